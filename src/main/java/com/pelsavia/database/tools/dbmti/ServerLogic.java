package com.pelsavia.database.tools.dbmti;

import java.util.Set;

/**
 * Server specific operations of the tools.
 */
public abstract class ServerLogic
{
    /** The databases of a connected server. */
    public abstract Set<DatabaseInfo> getDatabases(ServerInfo server);
}
