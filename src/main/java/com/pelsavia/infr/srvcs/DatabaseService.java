package com.pelsavia.infr.srvcs;

/**
 * A service that works for one database: the subsystem initializer hands every such bean the id
 * of its database before it is used.
 */
public interface DatabaseService
{
    /**
     * Receives the id of the one database this bean works for, before its first use.
     */
    void setDatabaseId(String databaseId);
}
