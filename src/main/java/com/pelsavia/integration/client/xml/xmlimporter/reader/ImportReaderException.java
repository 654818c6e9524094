package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

/**
 * ImportReaderException is thrown for exceptional conditions from
 * import readers.
 */
public class ImportReaderException extends XMLImporterException
{

    /**
     * Constructs an ImportReaderException with exception
     * chain data.
     * 
     * @param msg
     *            - ImportReaderException msg
     * @param cause
     *            - Object causing this exception
     */
    public ImportReaderException(String msg, Throwable cause)
    {
        // Chains the reader failure so callers catching XMLImporterException still reach the
        // original cause.
        super(msg, cause);
    }

    /**
     * Constructs an ImportReaderException with a message.
     * 
     * @param msg
     *            - Exception message
     */
    public ImportReaderException(String msg)
    {
        // Message-only form, with no chained cause.
        super(msg);
    }
}
