package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.integration.client.ClientException;

/**
 * An error that occurred during an XML export.
 */
public class XMLExporterException extends ClientException
{
    /**
     * Keeps the underlying cause so callers can see what went wrong below the export layer.
     */
    public XMLExporterException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }
    
    /**
     * For failures that the export code detects itself, where there is no underlying exception to
     * carry.
     */
    public XMLExporterException(String strMessage)
    {
        super(strMessage);
    }
    
}
