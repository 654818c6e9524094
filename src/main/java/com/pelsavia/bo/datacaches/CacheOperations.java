/*
 * Declares the string key-to-value cache contract: clear, put, get, reload, invalidate.
 */
package com.pelsavia.bo.datacaches;

public interface CacheOperations {
    public void clear();
    public void put(String key, String value);
    public String get(String key);
    public void reload();
    public void invalidate();
}
