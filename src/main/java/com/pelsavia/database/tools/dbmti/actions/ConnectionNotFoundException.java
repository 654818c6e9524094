/*
 * Checked exception for a connection class that has no connection defined. Its localized message
 * fills the class's toString() into the "dbmt.error.connection.not.defined" text.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.ConnectionClass;

public class ConnectionNotFoundException extends Exception
{
    private static final long serialVersionUID = -1488941602578118782L;

    private final ConnectionClass m_connectString;
    
    public ConnectionNotFoundException(ConnectionClass connectClass)
    {
        m_connectString = connectClass;
    }
    
    @Override
    public String getLocalizedMessage()
    {
        return StringLocalizer.get("dbmt.error.connection.not.defined", new String[]{m_connectString.toString()});
    }

}
