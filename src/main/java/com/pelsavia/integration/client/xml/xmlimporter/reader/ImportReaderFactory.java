package com.pelsavia.integration.client.xml.xmlimporter.reader;

import java.util.logging.Logger;

/**
 * This class is responsible for creating an instance of {@link ImportReader}.
 */
public class ImportReaderFactory
{
    /**
     * Create an instance of {@link ImportReader}, which takes in the import file
     * path to be parsed.
     * 
     * @param sFilePath The file path of import file
     * @param includeAll true, to include readonly fields, otherwise false. readonly fields is one that
     *                   either not defined in the xml schema or readonly field in xml schema
     * @param logger The logger to be used
     * 
     * @return The {@link ImportReader} instance created
     * 
     * @throws ImportReaderException
     */
    public static ImportReader createImportReader(String sFilePath, boolean includeAll, Logger logger) throws ImportReaderException
    {
        // Always returns the StAX cursor reader; the file is opened and read up to the first
        // object while it is built.
        return new StAXCursorReader(sFilePath, includeAll, logger);
    }

    
    /**
     * Create an instance of {@link ImportReader}, which takes in the import file
     * path to be parsed.
     * 
     * @param sFilePath The file path of import file
     * @param logger The logger to be used
     * 
     * @return The {@link ImportReader} instance created
     * 
     * @throws ImportReaderException
     */
    public static ImportReader createImportReader(String sFilePath, Logger logger) throws ImportReaderException
    {
        // Read-only fields are dropped by default, apart from those listed in ImportReaderHelper.
        return createImportReader(sFilePath, false, logger);
    }
}
