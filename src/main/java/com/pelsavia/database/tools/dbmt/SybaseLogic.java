package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.ServerLogic;

import java.util.Set;

/**
 * Sybase Server Functionality
 */
class SybaseLogic extends ServerLogic
{


    /**
     * Database listing is not supported for Sybase.
     */
    @Override
    public Set<DatabaseInfo> getDatabases(ServerInfo sInfo)
    {
        return null;
    }
}
