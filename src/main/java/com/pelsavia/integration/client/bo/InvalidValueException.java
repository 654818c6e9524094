/*
 * Signals an invalid value given to a business object; both constructors only pass the message,
 * and optionally a cause, to BusinessObjectException.
 */
package com.pelsavia.integration.client.bo;

/**
 * Exception for invalid values passed to BusinessObjects.
 */
public class InvalidValueException
    extends BusinessObjectException
{
    public InvalidValueException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public InvalidValueException(String strMessage)
    {
        super(strMessage);
    }
}
