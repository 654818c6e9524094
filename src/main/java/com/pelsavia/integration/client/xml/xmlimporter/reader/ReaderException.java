/*
 * Reports failures while reading an import file as an XMLImporterException, with or without the
 * underlying cause.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

public class ReaderException extends XMLImporterException {
  public ReaderException(String strMessage, Throwable thE) {
    super(strMessage, thE);
  }

  public ReaderException(String strMessage) {
    super(strMessage);
  }
}
