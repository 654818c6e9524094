// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

/** Settings of one library's connection pool. */
public class PoolConfiguration {
    final String library, server, user, password;
    final int size;

    public PoolConfiguration(String library, String server, int size, String user, String password) {
        this.library = library;
        this.server = server;
        this.size = size;
        this.user = user;
        this.password = password;
    }
}
