/*
 * Reports a login failure as a PhoenixException, with a message and, through the second
 * constructor, the underlying cause.
 */
package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;

public class LoginException extends PhoenixException
{

  private static final long serialVersionUID = -8588115782501530860L;

  public LoginException(String strMessage)
  {
    super(strMessage);
  }

  public LoginException(String strMessage,
    Throwable thE)
  {
    super(strMessage, thE);
  } 

}
