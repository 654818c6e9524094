/*
 * Maps a ServerType to a ServerLogic instance created once when the class loads, so every caller
 * gets the same object for a given type.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.ServerLogic;

/**
 * A lookup service for parts of the ServerLogic interface
 */
public class ServerOperationHelper
{
    private static final ServerLogic s_oracleLogic = new OracleLogic();
    private static final ServerLogic s_sqlsvrLogic = new SqlServerLogic();
    private static final ServerLogic s_sybaseLogic = new SybaseLogic();

    /**
     * Any type other than the three handled, and null, gives null.
     */
    public static ServerLogic getServerLogic(ServerType s)
    {
        if (s == ServerType.ORACLE)
            return s_oracleLogic;
        else if (s == ServerType.SQLSERVER)
            return s_sqlsvrLogic;
        else if (s == ServerType.SYBASE)
            return s_sybaseLogic;
        else
            return null;
    }
}
