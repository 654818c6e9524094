package com.pelsavia.integration.client.xml.xmlimporter;

/**
 * Thrown to indicate that an error occurred during the import of some or all
 * of the objects of a specified object type.
 */
public class ObjectTypeAbortException extends XMLImporterException
{
  /**
   * Creates a new instance of this exception with the specified detail message
   * and cause.
   * @param strMessage The text of the exception.
   * @param thE The cause of this exception.
   */
  public ObjectTypeAbortException(String strMessage, Throwable thE)
  {
      // As a subclass, this is also caught by any handler for XMLImporterException, so catch it
      // first to handle it on its own.
      super(strMessage, thE);
  }

  /**
   * Creates a new instance of this exception with the specified detail message
   * and no cause.
   * @param strMessage The text of the exception.
   */
  public ObjectTypeAbortException(String strMessage)
  {
      // No cause is attached, so use the two-argument form when wrapping another exception.
      super(strMessage);
  }

}
