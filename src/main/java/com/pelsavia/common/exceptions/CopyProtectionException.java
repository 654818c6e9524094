package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

///////////////////////////////////////////////////////////////////////////////
/**
 * An exception indicating that the system appears to be a copy of the 
 * application. 
 */
//////////////////////////////////////////////////////////////////////////////

public class CopyProtectionException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = 6753844717823874549L;


  
  /**
   * Construct a CopyProtectionException with the given detail message.
   * @param strMsg The detailed message string
   */
  public CopyProtectionException (String strMsg)
  {
    // The message passes unchanged to PhoenixException; this type carries no cause, so callers
    // wrapping another failure must pick a different exception.
    super (strMsg);
  }      

}
