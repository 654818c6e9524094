// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** Entry point: makes sessions and keeps the connection pools and the application cache. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    final Map<String, PoolConfiguration> pools = new HashMap<String, PoolConfiguration>();
    private final ApplicationCache cache = new ApplicationCache();

    public static SessionManager getInstance() { return INSTANCE; }

    public EnterpriseSession createEnterpriseSession() throws WorkteamException { return new EnterpriseSession(this); }
    public LibrarySession createLibrarySession() throws WorkteamException { return new LibrarySession(); }
    public ApplicationCache getApplicationCache() throws WorkteamException { return cache; }

    public synchronized boolean isLibraryPoolInitialized_b(String library) throws WorkteamException { return pools.containsKey(library.toLowerCase()); }

    public synchronized void startPoolsFor(PoolConfiguration[] configurations) throws WorkteamException {
        for (PoolConfiguration c : configurations) {
            if (c.size < 1) throw new WorkteamException("Pool for " + c.library + " needs at least one connection");
            Store.get(c.server, c.library).logon(c.server, c.user, c.password);
            pools.put(c.library.toLowerCase(), c);
        }
    }

    public synchronized void waitUntilPoolAvailable(String library) throws WorkteamException {
        if (!pools.containsKey(library.toLowerCase())) throw new WorkteamException("No connection pool for library " + library);
    }
}
