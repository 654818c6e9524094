/*
 * Declares a single lookup that returns a table owner string for given SQL text.
 */
package com.pelsavia.infr.db;

public interface TableOwnerConnection {

    public String getTableOwner(String sql);
}
