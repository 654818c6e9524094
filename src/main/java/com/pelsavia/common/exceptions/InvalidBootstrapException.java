package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

/**
 * An exception thrown when certain required values are not present in the bootstrap.
 */
public class InvalidBootstrapException extends PhoenixException
{

  private static final long serialVersionUID = 6147246110168053818L;

  /**
   * Construct a new InvalidBootstrapException with a default message
   */
  public InvalidBootstrapException()
  {
    // With no argument the message always names the 'primavera.bootstrap.home' property, even if
    // another required bootstrap value is missing.
    super("System property 'primavera.bootstrap.home' not found");
  }

  /**
   * Construct a new InvalidBootstrapException with a default message and the given Exception.
   * 
   * @param t The cause for this Exception.
   */
  public InvalidBootstrapException(Throwable t)
  {
    // Delegates to the two-argument form so the fixed property message and the given cause are
    // both kept.
    this("System property 'primavera.bootstrap.home' not found", t);
  }

  /**
   * Construct a new InvalidBootstrapException with the given message and cause.
   * 
   * @param strMsg The message for this exception.
   * @param t The cause for this exception.
   */
  public InvalidBootstrapException(String strMsg, Throwable t)
  {
    // Both message and cause go to PhoenixException; this is the only constructor that lets a
    // caller replace the default property message.
    super(strMsg, t);
  }

  
}
