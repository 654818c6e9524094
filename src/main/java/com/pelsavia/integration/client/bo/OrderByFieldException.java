/*
 * Signals a bad order-by field; as an InvalidFieldException it is also caught by handlers for that
 * type and for BusinessObjectException.
 */
package com.pelsavia.integration.client.bo;

/**
 * Exception for invalid order by fields.
 */
public class OrderByFieldException
    extends InvalidFieldException
{
    public OrderByFieldException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public OrderByFieldException(String strMessage)
    {
        super(strMessage);
    }
}
