package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.integration.client.ClientException;

/**
 * Base type of exception thrown if an error occurred during the import.
 */
public class XMLImporterException extends ClientException
{
  /**
   * Creates a new instance of this exception with the specified detail message
   * and cause.
   * @param strMessage The text of the exception.
   * @param thE The cause of this exception.
   */
  public XMLImporterException(String strMessage, Throwable thE)
  {
      // XMLImporter uses this form to wrap IOException, keeping the original exception as the
      // cause.
      super(strMessage, thE);
  }

  /**
   * Creates a new instance of this exception with the specified detail message
   * and no cause.
   * @param strMessage The text of the exception.
   */
  public XMLImporterException(String strMessage)
  {
      // For failures that have no underlying exception to chain.
      super(strMessage);
  }
}
