/*
 * Change kinds for one synced object; NONE marks no action.
 */
package com.pelsavia.integration.client.xml.sync.def;

public enum ActionCode
{  
  CREATE,
  UPDATE,
  DELETE,
  NONE;
}
