// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** The client-side object cache: off until enabled with a cache control. */
public class ApplicationCache {
    private CacheControl control;

    public synchronized boolean isCachingEnabled_b() throws WorkteamException { return control != null; }

    public CacheControl makeCacheControl(int maxObjects, int lowWater, int refreshMillis, int checkMillis) throws WorkteamException {
        if (maxObjects < 0 || lowWater > maxObjects) throw new WorkteamException("Invalid cache limits " + maxObjects + "/" + lowWater);
        return new CacheControl(maxObjects, lowWater, refreshMillis, checkMillis);
    }

    public synchronized void enable(CacheControl control) throws WorkteamException { this.control = control; }
}
