package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception thrown when an invalid authentication mode is specified.
 *  
 */
//////////////////////////////////////////////////////////////////////////////

public class InvalidAuthenticationModeException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = -2310409134777276378L;


  /**
   * Construct a InvalidAuthenticationModeException with the given detail
   * message.
   * @param strMsg the detailed message string
   */
  public InvalidAuthenticationModeException (String strMsg)
  {
    // The message passes unchanged to PhoenixException; no cause is kept, so any underlying error
    // behind the invalid mode is not chained.
    super (strMsg);
  }      

  

}
