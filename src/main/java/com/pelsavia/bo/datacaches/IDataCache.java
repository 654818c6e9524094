package com.pelsavia.bo.datacaches;

/**
 * Interface for BO data caches.
 *
 */
public interface IDataCache {

	/**
	 * Clears the cache.
	 */
    void clear();

    
    void addStringData(String strDbKey, String strData);
    
    String getStringData(String strDbKey);

    
    void loadData();

    void reLoadData();

}
