package com.pelsavia.bo.datacaches;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import com.pelsavia.infr.srvcs.TimestampListener;

/**
 * Base for table-backed string caches; timestamp events for the table named in tableName trigger
 * invalidate.
 */
public class BaseCache implements CacheOperations, TimestampListener {

    // Synchronized map holding the cached values
    protected Map<String, String> values = new Hashtable<String, String>();
    
    protected String dbId;

    protected String tableName = "";

    // time the cache was loaded
    protected long loadTime = System.currentTimeMillis();

    public void clear() {
        values.clear();
    }

    public void put( String key, String value) {
        values.put(key, value);
    }

    public String get( String key) {
        return values.get(key);
    }

    public void timestampChanged( String prefixname, String tableName,
            Integer PK, int type, Timestamp ts) {
        
        // invalidate when the changed table is the one this cache holds
        if (this.tableName.equalsIgnoreCase(tableName)) {
            this.invalidate();
        }
    }

    /**
     * Reloads this cache; the base version only clears it.
     */
    public void reload() {
        clear();
    };

    /**
     * Empty here, so timestamp events have no effect unless a subclass overrides this.
     */
    public void invalidate() {
    }
    
    public long getLoadTime() {
        return loadTime;
    }
    
    /**
     * Returns the live map, so callers' changes affect the cache directly.
     */
    public Map<String,String> getValues(){
        return values;
    }

}
