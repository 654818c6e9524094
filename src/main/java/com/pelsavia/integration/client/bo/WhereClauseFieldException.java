/*
 * Signals a bad field inside a where clause; it is an InvalidFieldException, not a
 * WhereClauseException, so the two need separate handlers.
 */
package com.pelsavia.integration.client.bo;

/**
 * Exception for invalid where clause fields.
 */
public class WhereClauseFieldException
    extends InvalidFieldException
{
    public WhereClauseFieldException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public WhereClauseFieldException(String strMessage)
    {
        super(strMessage);
    }
}
