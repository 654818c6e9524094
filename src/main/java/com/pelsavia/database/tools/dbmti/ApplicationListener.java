package com.pelsavia.database.tools.dbmti;

import java.util.Collection;

/**
 * Told of changes to the servers and databases the application knows.
 */
public interface ApplicationListener
{
    /**
     * Each callback takes a collection, so one call can report several servers or databases
     * together.
     */
    void serversAdded(Collection<ServerInfo> servers);

    void serversAltered(Collection<ServerInfo> servers);

    void serversDeleted(Collection<ServerInfo> servers);

    void databasesAdded(Collection<DatabaseInfo> databases);

    void databasesAltered(Collection<DatabaseInfo> databases);

    void databasesDeleted(Collection<DatabaseInfo> databases);
}
