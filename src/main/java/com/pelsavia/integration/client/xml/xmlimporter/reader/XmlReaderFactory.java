/*
 * Creates the XML object reader; the two-argument form passes includeAll as false, so only
 * writable fields and those FieldFilter keeps are read.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reader;

import java.util.logging.Logger;

public class XmlReaderFactory {

  public static ObjectReader create(String sFilePath, boolean includeAll, Logger logger) throws ReaderException {
    return new XmlObjectReader(sFilePath, includeAll, logger);
  }
  
  public static ObjectReader create(String sFilePath, Logger logger) throws ReaderException {
    return create(sFilePath, false, logger);
  }
}
