package com.pelsavia.integration.client.xml.importer.refiners;

/**
 * This exception is thrown when an error is encountered by a {@link Refiner}
 */
public class RefinerException extends RuntimeException
{
  /**
   * Unchecked, so refiners can throw it through interface methods that do not declare it.
   */
  private static final long serialVersionUID = 1L;

  public RefinerException()
  {
  }

  public RefinerException(String message)
  {
    super(message);
  }
}
