/*
 * Keeps three separate in-memory maps from numeric user, project and workgroup ids to node uuid
 * strings, so the same number can map to different uuids in different maps. Entries are only added
 * or replaced, never removed.
 */
package com.pelsavia.infr.srvcs.cr;

import java.util.HashMap;
import java.util.Map;

public class RootNodeCache
{
    private Map<Integer, String> userCache;
    private Map<Integer, String> projectCache;
    private Map<Integer, String> workgroupCache;
    
    public RootNodeCache() {
        this.userCache = new HashMap<Integer, String>();
        this.projectCache = new HashMap<Integer, String>();
        this.workgroupCache = new HashMap<Integer, String>();
    }
    
    public void addToUserCache(final Integer userId, final String uuid) {
        // A second call with the same id replaces the earlier uuid.
        this.userCache.put(userId, uuid);
    }
    
    public String getUserUuid(final Integer userId) {
        // Returns null for an id never added, which callers see as a cache miss; the other getters
        // behave the same.
        return this.userCache.get(userId);
    }
    
    public void addToProjectCache(final Integer projectId, final String uuid) {
        this.projectCache.put(projectId, uuid);
    }
    
    public String getProjectUuid(final Integer projectId) {
        return this.projectCache.get(projectId);
    }
    
    public void addToWorkgroupCache(final Integer workgroupId, final String uuid) {
        this.workgroupCache.put(workgroupId, uuid);
    }
    
    public String getWorkgroupUuid(final Integer workgroupId) {
        return this.workgroupCache.get(workgroupId);
    }
}
