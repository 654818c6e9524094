package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception thrown when the Web SSO certificate does not match an existing user.
 */
//////////////////////////////////////////////////////////////////////////////

public class WebSSOMismatchException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = -5925531612844466099L;

  /**
   * Construct a WebSSOMismatchException with the given detail message.
   * @param strMsg the detailed message string
   */
  public WebSSOMismatchException (String strMsg)
  {
    // The message passes unchanged to PhoenixException; naming the certificate subject in the
    // message is the only way to show which user failed to match.
    super (strMsg);
  }      

}
