package com.pelsavia.database.tools.dbmti;

/**
 * A database (or schema) on a server.
 */
public interface DatabaseInfo
{
    /**
     * Every database links back to the server that holds it.
     */
    ServerInfo getServer();

    String getName();

    String getUsername();
}
