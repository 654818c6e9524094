/*
 * A NetworkException subtype thrown by RMIInstanceFactory for a null URL or a URL that
 * Naming.lookup rejects.
 */
package com.pelsavia.integration.network;

public class MalformedRMIURLException
  extends NetworkException
{
  public MalformedRMIURLException(String strMessage, Throwable thE)
  {
    super(strMessage, thE);
  }
  
  public MalformedRMIURLException(String strMessage)
  {
    super(strMessage);
  }
}
