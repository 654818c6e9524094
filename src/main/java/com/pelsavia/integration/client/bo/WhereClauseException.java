/*
 * Signals an invalid where clause; it extends BusinessObjectException directly, so handlers for
 * InvalidFieldException do not catch it.
 */
package com.pelsavia.integration.client.bo;

/**
 * Exception for invalid where clauses.
*/
public class WhereClauseException
    extends BusinessObjectException
{
    public WhereClauseException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public WhereClauseException(String strMessage)
    {
        super(strMessage);
    }
}
