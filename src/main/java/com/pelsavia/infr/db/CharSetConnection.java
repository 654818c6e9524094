package com.pelsavia.infr.db;

/**
 * A connection that exposes its character set encoding.
 */
public interface CharSetConnection {
    /**
     * Returns the character set encoding
     * 
     * @return the character set property
     */
	String getCharSetEncoding();

}
