// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** A user's session with one library. */
public class LibrarySession {
    private Library library;

    LibrarySession() { }

    public void logon(String application, String server, String library, String user, String password) throws WorkteamException {
        Store s = Store.get(server, library);
        this.library = new Library(s, s.logon(server, user, password));
    }

    public Library getLibraryByName(String name) throws WorkteamException {
        if (library == null) throw new WorkteamException("Not logged on");
        if (!library.store.name.equalsIgnoreCase(name)) throw new WorkteamException("This session is logged on to " + library.store.name + ", not " + name);
        return library;
    }

    public void logoff() throws WorkteamException { library = null; }
}
