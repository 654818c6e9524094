/*
 * Keeps one GlobalCache per database id in a static table and creates a GlobalCacheImpl the first
 * time an id is asked for. getGlobalCache reads under a shared lock and upgrades the lock only
 * when the id is missing. setGlobalCache replaces an entry directly, without taking the lock.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.common.RLWLock;

import java.util.Hashtable;

public class GlobalCacheContainer 
{
    static Hashtable<String, GlobalCache> globalCacheByDb = new Hashtable<String, GlobalCache>();
    // Static lock is required as multiple client threads could perform a getGlobalCache 
    //   and set it simultaneously.
    static RLWLock cacheLock = new RLWLock();
    
    /**
     * @param dbID
     * @return GlobalCache associated with dbID
     */
    public static GlobalCache getGlobalCache(String dbID)
    {
        int iLockType = RLWLock.TYPE_NULL;        
        try
        {
            iLockType = cacheLock.acquireReadLock();
            GlobalCache gc = globalCacheByDb.get(dbID);
            if (gc == null) 
            {
                iLockType = cacheLock.upgradeLock(iLockType);
                // Checked again after the upgrade because another thread may have created the
                // entry while this one waited.
                gc = globalCacheByDb.get(dbID); 
                if (gc == null)
                {   
                    gc = new GlobalCacheImpl(dbID);
                    iLockType = cacheLock.upgradeLock(iLockType);
                    globalCacheByDb.put(dbID, gc);
                }
            }
            
            return gc;
        }
        catch (InterruptedException ie)
        {
            // An interrupt while waiting for the lock returns null, so callers must handle a null
            // cache.
            return null;
        }
        finally
        {
            cacheLock.dropLock(iLockType);
        }
    }
    
    public static void setGlobalCache(GlobalCache gc, String dbID)
    {
        globalCacheByDb.put(dbID, gc);
    }
}
