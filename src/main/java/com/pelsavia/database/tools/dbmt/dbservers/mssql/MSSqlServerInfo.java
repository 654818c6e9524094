/*
 * Server description for SQL Server, always of type SQLSERVER. Its static helpers build SQL Server
 * JDBC URLs from separate connection parts.
 */
package com.pelsavia.database.tools.dbmt.dbservers.mssql;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;

public class MSSqlServerInfo extends BaseServerInfo
{

    public MSSqlServerInfo(String label, String jdbcUrlString)
    {

        super(label, jdbcUrlString);
    }

    public ServerType getType()
    {
        return ServerType.SQLSERVER;
    }
    
    public static String createJdbcUrl(
            String username, 
            String password, 
            String host, 
            int port)
    {
        return "jdbc:sqlserver://" + host + ":" + port + ";username=" + username + ";password=" + password + ";";
    }

    public static String createJdbcUrl(
            String username, 
            String password, 
            String host, 
            int port, 
            String instance)
    {
        // This is the same URL with ";database=" plus instance added before the final semicolon.
        return "jdbc:sqlserver://" + host + ":" + port + ";username=" + username + ";password=" + password + ";database=" + instance + ";";
    }
}
