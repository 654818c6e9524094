/*
 * Base for the RMI lookup exceptions; each constructor passes its message and optional cause to
 * PrimaveraException.
 */
package com.pelsavia.integration.network;

import com.pelsavia.PrimaveraException;

public class NetworkException
  extends PrimaveraException
{
  public NetworkException(String strMessage, Throwable thE)
  {
    super(strMessage, thE);
  }
  
  public NetworkException(String strMessage)
  {
    super(strMessage);
  }
}
