package com.pelsavia.infr.srvcs;

/**
 * Represents a block of keys that all fall between 2 bounds 
 * like a range
 */
class KeyBlock{
    
    public int currentKey;
    public int endKey;
    public int blockSize;
    
    /**
     * Values are stored as given with no range check, even when nextKey is above maxKey.
     */
    protected KeyBlock(int nextKey, int maxKey, int fetchSize){
        this.currentKey = nextKey;
        this.endKey = maxKey;
        this.blockSize = fetchSize;
    }
    
}
