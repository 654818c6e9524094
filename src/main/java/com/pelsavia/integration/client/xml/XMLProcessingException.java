package com.pelsavia.integration.client.xml;

import com.pelsavia.integration.client.ClientException;

/**
 * Thrown to indicate a fatal error during XML processing,
 * either export or import.
 */
public class XMLProcessingException
extends  ClientException
{
  /**
   * Constructs an <code>XMLProcessingException</code>.
   *
   * @param strMessage Message describing exception.
   * @param thE        Throwable that caused the error.
   */
  public XMLProcessingException(
    String    strMessage,
    Throwable thE)
  {
    // The cause is kept so callers can unwrap the underlying parser or I/O failure.
    super(strMessage, thE);
  }



  /**
   * Constructs an <code>XMLProcessingException</code>.
   *
   * @param strMessage Message describing exception.
   */
  public XMLProcessingException(
    String    strMessage)
  {
    // Used when there is no underlying throwable, such as a failure found by this package's own
    // checks.
    super(strMessage);
  }
}
