package com.pelsavia.database;

/**
 * Base of the database tools' checked exceptions; may carry the SQL error code and state.
 */
public class PrimaveraDatabaseException extends Exception
{
    private int errorCode;
    private String sqlState;

    public PrimaveraDatabaseException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public PrimaveraDatabaseException(String strMessage)
    {
        super(strMessage);
    }

    public void setSqlError(String message, int errorcode, String state)
    {
        errorCode = errorcode;
        sqlState = state;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getSqlState()
    {
        return sqlState;
    }
}
