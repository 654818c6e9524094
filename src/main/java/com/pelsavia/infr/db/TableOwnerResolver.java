package com.pelsavia.infr.db;

/**
 * Resolves a table name string to its owner.
 */
public interface TableOwnerResolver
{
    /**
     * Returns the owner of the table.
     *
     * @param tableName name of the table whose owner should be
     *     returned
     * @return the table's owner
     */
    public String getTableOwner(String tableName);
}
