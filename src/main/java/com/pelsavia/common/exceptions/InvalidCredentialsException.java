package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception thrown when invalid credentials are specified.
 */
//////////////////////////////////////////////////////////////////////////////

public class InvalidCredentialsException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = 8317628005848171367L;

  /**
   * Construct a InvalidCredentialsException with the given detail message.
   * @param strMsg the detailed message string
   */
  public InvalidCredentialsException (String strMsg)
  {
    // The message passes unchanged to PhoenixException; there is no cause constructor, so the
    // reason for rejecting credentials must be in the text.
    super (strMsg);
  }      

}
