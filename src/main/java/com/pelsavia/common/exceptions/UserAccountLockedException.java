package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception thrown when user account is locked.
 */
//////////////////////////////////////////////////////////////////////////////

public class UserAccountLockedException extends PhoenixException
{
  /**
   * Serial version.
   */
  private static final long serialVersionUID = 4288137068194581411L;

  /**
   * Construct a UserAccountLockedException with the given detail message.
   * @param strMsg the detailed message string
   */
  public UserAccountLockedException (String strMsg)
  {
    // The message passes unchanged to PhoenixException; there is no cause form, because a locked
    // account is a state, not a wrapped failure.
    super (strMsg);
  }      

}
