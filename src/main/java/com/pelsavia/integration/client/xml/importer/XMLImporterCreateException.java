package com.pelsavia.integration.client.xml.importer;

/**
 * Exception thrown if the object was not created.
 * This is a sub-class of the 
 * {@link XMLImporterException}.
 * 
 */
public class XMLImporterCreateException extends XMLImporterException 
{
    /**
     * Creates an XMLImporterCreateException using a message and an exception
     * <p>
     *
     * @param strMessage The detail message.
     * @param thE The exception causing this failure.     */
    public XMLImporterCreateException(String strMessage, Throwable thE)
    {
        // Keeps the cause, so the failure that stopped the object being created can be recovered
        // from the exception.
        super(strMessage, thE);
    }
	
    /**
     * Creates an XMLImporterCreateException using a message
     * <p>
     *
     * @param strMessage The detail message.     */
    public XMLImporterCreateException(String strMessage)
    {
        super(strMessage);
    }
}
