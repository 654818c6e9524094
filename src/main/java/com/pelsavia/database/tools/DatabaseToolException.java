/*
 * Exception for database tool failures that can also carry the SQL text involved; each constructor
 * starts that text as the empty string until setSql is called.
 */
package com.pelsavia.database.tools;

import com.pelsavia.database.PrimaveraDatabaseException;

public class DatabaseToolException
extends PrimaveraDatabaseException
{
    private String sql;

    public DatabaseToolException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
        sql = "";
    }

    public DatabaseToolException(String strMessage)
    {
        super(strMessage);
        sql = "";
    }

    public DatabaseToolException(String strMessage, int errorcode, String state,Throwable thE)
    {
        super(strMessage, thE);
        // thE must not be null here, since its message is read.
        setSqlError(thE.getMessage(), errorcode, state);
        sql = "";
    }

    public String getSql()
    {
        return sql;
    }

    public void setSql(String sql)
    {
        this.sql = sql;
    }
}
