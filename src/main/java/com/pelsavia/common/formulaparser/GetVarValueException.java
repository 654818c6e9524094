package com.pelsavia.common.formulaparser;

/**
 * An exception thrown if retrieving the value of a variable fails.
 */
public class GetVarValueException extends ParseException
{
  /**
   * Constructor.
   * @param message Error message.
   */
  public GetVarValueException(final String message )
  {
    // The message is passed on unchanged.
    super(message);
  }

  /**
   * Constructor.
   * @param message   Error message
   * @param cause     The cause of the error
   */
  public GetVarValueException(final String message, final Throwable cause )
  {
    super(message);
    // The cause is attached here because the superclass constructor takes only a message.
    initCause(cause);
  }
}
