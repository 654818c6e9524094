/*
 * RMIInstanceFactory throws this on RemoteException, unknown hosts, disabled HTTP tunneling or a
 * badly shaped URL.
 */
package com.pelsavia.integration.network;

public class RMIConnectionException
  extends NetworkException
{
  public RMIConnectionException(String strMessage, Throwable thE)
  {
    super(strMessage, thE);
  }
  
  public RMIConnectionException(String strMessage)
  {
    super(strMessage);
  }
}
