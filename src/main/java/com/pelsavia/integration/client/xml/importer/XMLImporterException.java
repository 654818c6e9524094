package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.ClientException;

/**
 * Exception thrown from the XML Importer.
 * This is a sub-class of the ClientException
 * which is generated for client-side errors.
 * 
 * 
 */
public class XMLImporterException extends ClientException {
	/**
	 * Creates an XMLImporterException using a message and an exception
	 * <p>
	 * 
	 * @param strMessage
	 *            The detail message.
	 * @param thE
	 *            The exception causing this failure.
	 */
	public XMLImporterException(String strMessage, Throwable thE) {
		// The cause is passed on to ClientException for chaining.
		super(strMessage, thE);
	}

	/**
	 * Creates an XMLImporterException using a message
	 * <p>
	 * 
	 * @param strMessage
	 *            The detail message.
	 */
	public XMLImporterException(String strMessage) {
		super(strMessage);
	}
}
