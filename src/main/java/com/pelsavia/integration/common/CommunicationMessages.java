package com.pelsavia.integration.common;

/**
 * Interface used to hold user interface string constants.
 */
public interface CommunicationMessages
{
    /**
	 * Message text for a communication exception.
	 */
	final static String COMMUNICATION_EXCEPTION = "Communication Exception";
	
}
