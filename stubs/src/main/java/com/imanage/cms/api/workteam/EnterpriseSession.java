// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** A user's session with a server, reaching any of its libraries. */
public class EnterpriseSession {
    private final SessionManager manager;
    String server, domain, user, password;

    EnterpriseSession(SessionManager manager) { this.manager = manager; }

    /** Logs on as the user of the given domain. */
    public void logon(String application, String server, String domain, String user, String password) throws WorkteamException {
        this.server = server;
        this.domain = domain;
        this.user = user;
        this.password = password;
        try {
            home().logon(domain, user, password);
        } catch (WorkteamException e) {
            this.user = null;
            throw e;
        }
    }

    private Store home() throws WorkteamException {
        if (user == null) throw new WorkteamException("Not logged on");
        synchronized (manager) {
            for (PoolConfiguration c : manager.pools.values())
                if (server == null || server.equalsIgnoreCase(c.server)) return Store.get(c.server, c.library);
        }
        return Store.get(server, domain);
    }

    public Library getLibraryByName(String name) throws WorkteamException {
        if (user == null) throw new WorkteamException("Not logged on");
        Store s = Store.get(server, name);
        return new Library(s, s.logon(domain, user, password));
    }

    public User getLoggedOnUser() throws WorkteamException {
        Store s = home();
        return s.logon(domain, user, password);
    }

    public void logoff() throws WorkteamException { user = null; }
}
