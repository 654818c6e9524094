package com.pelsavia.database;

/**
 * Base of the database tools' checked exceptions; may carry the SQL error code.
 */
public class PrimaveraDatabaseException extends Exception
{
    private int errorCode;

    public PrimaveraDatabaseException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }

    public PrimaveraDatabaseException(String strMessage)
    {
        super(strMessage);
    }

    /**
     * Only the numeric code is stored; getErrorCode returns 0 until this is called.
     */
    public void setSqlError(String message, int errorcode, String state)
    {
        errorCode = errorcode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
