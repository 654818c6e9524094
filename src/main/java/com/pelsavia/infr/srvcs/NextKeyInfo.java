/*
 * Mutable holder for three public int values set by its constructor and writable directly
 * afterwards.
 */
package com.pelsavia.infr.srvcs;

class NextKeyInfo {
    public int m_NextKey;
    public int m_MaxKey;
    public int m_FetchSize;
    
    /**
     * Stores the arguments as given; no range or ordering check among the three values.
     */
    protected NextKeyInfo(int nextKey, int maxKey, int fetchSize) {
        this.m_NextKey = nextKey;
        this.m_MaxKey = maxKey;
        this.m_FetchSize = fetchSize;
    }
}
