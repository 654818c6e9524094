package com.pelsavia.integration.client.bo;

/**
 * Exception for invalid fields used by BusinessObjects.
 */
public class InvalidFieldException
    extends BusinessObjectException
{
    /**
     * Subtypes of this exception mark bad where clause and order by fields.
     */
    public InvalidFieldException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public InvalidFieldException(String strMessage)
    {
        super(strMessage);
    }
}
