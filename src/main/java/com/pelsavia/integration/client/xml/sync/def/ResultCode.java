/*
 * Outcome of syncing one object; NONE means no result set.
 */
package com.pelsavia.integration.client.xml.sync.def;

public enum ResultCode
{  
  SUCCESS,
  WARNING,
  ERROR,
  NONE;
}
