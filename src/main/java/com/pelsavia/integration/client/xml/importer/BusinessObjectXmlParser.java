package com.pelsavia.integration.client.xml.importer;

import java.io.InputStream;

/**
 * The project parser under the names XmlImportTree uses: parses on its own thread and hands out
 * one finished node at a time.
 */
class BusinessObjectXmlParser extends XmlImportHandler
{
    /**
     * Passes the flag to setImportAll unchanged, so true here is true there.
     */
    void setSkipReadonlyFields(boolean skip) { setImportAll(skip); }

    void start(InputStream in) throws Exception { startParsing(in); }

    BONode takeNextNode() throws XMLImporterException { return nextNode(); }
}
