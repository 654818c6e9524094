// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** Cache limits and the libraries whose objects are cached. */
public class CacheControl {
    final int maxObjects, lowWater, refreshMillis, checkMillis;
    final List<String[]> libraries = new ArrayList<String[]>();

    CacheControl(int maxObjects, int lowWater, int refreshMillis, int checkMillis) {
        this.maxObjects = maxObjects;
        this.lowWater = lowWater;
        this.refreshMillis = refreshMillis;
        this.checkMillis = checkMillis;
    }

    public void addClusterLibrary(String server, String library, String user, String password) throws WorkteamException {
        Store.get(server, library).logon(server, user, password);
        libraries.add(new String[] { server, library });
    }
}
