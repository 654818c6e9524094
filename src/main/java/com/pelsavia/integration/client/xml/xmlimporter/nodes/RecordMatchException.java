/*
 * Signals a failed or invalid record match, carrying a message and, when one exists, the
 * lower-level exception that caused it.
 */
package com.pelsavia.integration.client.xml.xmlimporter.nodes;

import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

public class RecordMatchException extends XMLImporterException
{
    /**
     * Keeping the cause preserves the original stack trace.
     */
    public RecordMatchException(String strMessage, Throwable cause)
    {
        super(strMessage, cause);
    }
    
    public RecordMatchException(String strMessage)
    {
        super(strMessage);
    }
    
}
