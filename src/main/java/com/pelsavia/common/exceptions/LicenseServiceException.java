package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * An exception for when the license service has problems. 
 */
//////////////////////////////////////////////////////////////////////////////

public class LicenseServiceException extends PhoenixException
{
  /**
   * Serial version.
   */
  private static final long serialVersionUID = -3089047766557518102L;

  /**
   * Creates a new <code>LicenseServiceException</code> instance.
   * 
   * @param msg the exception message
   */
  public LicenseServiceException(String msg)
  {
    // Message-only form, for license service problems detected directly rather than caught from a
    // lower layer.
    super(msg);
  }
  
  /**
   * Creates a new <code>LicenseServiceException</code> instance.
   * 
   * @param msg the exception message
   * @param cause the exception cause
   */
  public LicenseServiceException(String msg, Throwable cause)
  {
    // Chains the underlying failure so its stack trace stays reachable through getCause().
    super(msg, cause);
  }
}
