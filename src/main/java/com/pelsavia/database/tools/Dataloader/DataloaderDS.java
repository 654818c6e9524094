/*
 * Holds a data source's type, which defaults to DATABASE, and its database connection. setDbconn
 * replaces the connection, closing the old one and checking that the new one is open.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.DatabaseToolException;

import java.sql.Connection;
import java.sql.SQLException;

public class DataloaderDS
{
    private   DSType  m_dsType = DSType.DATABASE;
    private   DatabaseConnection m_dbconn;

    public    DSType           getDSType()
    {
        return m_dsType;
    }

    public   void              setDSType(DSType dstype)
    {
        m_dsType = dstype;
    }

    /**
     * Requires setDbconn to have stored a connection first.
     */
    public   Connection        getConnection()
    {
         return m_dbconn.getConnection();
    }

    public boolean isDatabase()
    {
        return m_dsType == DSType.DATABASE;
    }
    public boolean isFile()
    {
        return m_dsType == DSType.FILE;
    }

    public DatabaseConnection getDbconn()
    {
        return m_dbconn;
    }

    /**
     * Closes any connection already held, then stores the new one before checking it. A failed
     * null or closed check therefore still leaves the new connection stored and the old one
     * closed; only success marks the source as DATABASE.
     */
    public void setDbconn(DatabaseConnection dbconn) throws DatabaseToolException
    {
        if (dbconn == null)
        {
            throw new DatabaseToolException("Database connection is null");
        }

        try
        {
            if (m_dbconn != null)
            {
                m_dbconn.close();
            }

            m_dbconn = dbconn;

            Connection conn = dbconn.getConnection();

            if (conn == null)
            {
                throw new DatabaseToolException("Connection cannot be null");
            }

            if (conn.isClosed())
            {
                throw new DatabaseToolException("Connection must be open");
            }

            m_dsType = DSType.DATABASE;
        }
        catch (SQLException e)
        {
            // SQL errors from closing or from the open check are wrapped with the message
            // prefixed.
            throw new DatabaseToolException("Set connection failed " + e.getMessage(), e);
        }
    }
}
