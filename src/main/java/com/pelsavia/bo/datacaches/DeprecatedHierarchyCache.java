package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;

import java.util.Map;
import java.util.Set;

/**
 * Deprecated WBS hierarchy cache; its singleton accessors throw.
 */

public class DeprecatedHierarchyCache extends AbstractWbsHierCache {

    // The singleton instance
    private static DeprecatedHierarchyCache instance = null;
    private static Object instanceLock = new Object();

    /**
     * Always returns null, so lookups through this class never find a node or a map.
     */
    @Override
    protected WbsHierCacheData.WbsData loadWbsData( PRequest req, String key) {
        // Deprecated
        return null;
    }

    @Override
    protected Map<String, WbsHierCacheData.WbsData> loadProjectHier( PRequest req, String key) {
        // Deprecated
        return null;
    }

    @Override
    protected void preloadProjectsById( PRequest req, Set<String> projIds) {
        // Deprecated
    }


    /**
     * @return the singleton instance; throws while it is not set.
     */
    public static DeprecatedHierarchyCache getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                throw new RuntimeException("Method deprecated");
            }
        }
        return instance;
    }

    /**
     * Always throws, whether or not an instance exists.
     */
    public static void reset() {
        synchronized (instanceLock) {
            throw new RuntimeException("Method deprecated");
        }
    }

    private DeprecatedHierarchyCache(WbsHierCacheData data) {
        super(data);
    }

    /**
     * Does nothing, so no keys are ever cleared through this class.
     */
    protected void clearKeys( Set keys) {
        return;
    }

}
