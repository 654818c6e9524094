/*
 * Exception describing a tablespace lookup that found nothing. It records the connect string,
 * tablespace type and query when it is constructed. Subclasses can read these through the final
 * getters, and the localized message reports all three.
 */
package com.pelsavia.database.tools.dbmt.dbservers;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;

public class TablespaceNotFoundException extends Exception
{
    private static final long serialVersionUID = 4741255770450086352L;

    private static final String MESSAGE_KEY = "dbmt.error.tablespacenotfound";
    
    private final String m_connectString;
    private final String m_tablespaceType;
    private final String m_query;
    
    public TablespaceNotFoundException(DatabaseConnection dbconn, String tablespaceType, String query)
    {
        super();
        // Copies the string at construction, so dbconn must not be null. Later changes to the
        // connection do not alter this exception.
        m_connectString = dbconn.getConnectionString();
        m_tablespaceType = tablespaceType;
        m_query = query;
    }

    protected final String getConnectString()
    {
        return m_connectString;
    }

    protected final String getTablespaceType()
    {
        return m_tablespaceType;
    }

    protected final String getQuery()
    {
        return m_query;
    }

    public String getLocalizedMessage()
    {
        // The template arguments are passed in the order tablespace type, connect string, query,
        // and the placeholders follow that order.
        return StringLocalizer.get( MESSAGE_KEY,
                new String[]{ m_tablespaceType, m_connectString, m_query });
    }
}
