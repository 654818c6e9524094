package com.pelsavia.infr.srvcs;

/**
 * Represents a block of keys that all fall between 2 bounds 
 * like a range
 */
class KeyBlock{
    
    public int nextKey;
    public int maxKey;
    public int fetchSize;
    
    /**
     * Values are stored as given with no range check, even when nextKey is above maxKey.
     */
    protected KeyBlock(int nextKey, int maxKey, int fetchSize){
        this.nextKey = nextKey;
        this.maxKey = maxKey;
        this.fetchSize = fetchSize;
    }
    
}
