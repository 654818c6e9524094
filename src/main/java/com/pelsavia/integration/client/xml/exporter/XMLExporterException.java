package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.integration.client.ClientException;

/**
 * Thrown to indicate an error during XML exporting to file.
 */
public class XMLExporterException
extends  ClientException
{
  /**
   * Constructs a <code>XMLExporterException</code>.
   *
   * @param strMessage Message describing exception.
   * @param thE        Throwable that caused the error.
   */
  public XMLExporterException(
    String    strMessage,
    Throwable thE)
  {
    // Keeps the cause for stream or server errors hit while writing the file.
    super(strMessage, thE);
  }



  /**
   * Constructs a <code>XMLExporterException</code>.
   *
   * @param strMessage Message describing exception.
   */
  public XMLExporterException(
    String    strMessage)
  {
    // For errors found by the exporter itself, with no underlying cause.
    super(strMessage);
  }

}
