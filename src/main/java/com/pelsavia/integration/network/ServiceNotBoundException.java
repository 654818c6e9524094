/*
 * RMIInstanceFactory throws this with only the message of Naming.lookup's NotBoundException.
 */
package com.pelsavia.integration.network;

public class ServiceNotBoundException
  extends NetworkException
{
  public ServiceNotBoundException(String strMessage, Throwable thE)
  {
    super(strMessage, thE);
  }
  
  public ServiceNotBoundException(String strMessage)
  {
    super(strMessage);
  }
}
