package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;

/**
 * Public API for obtaining an increasing, unique key per keypool.
 */
public interface NextKeyService {

    /**
     * Gets the next unique key.
     *
     * @param keyPool The given (case insensitive) keypool name
     * @return The next available unique key
     * @throws PhoenixException If there was a problem getting a key
     */
    public int getNextKey(String keyPool) throws PhoenixException;

    /**
     * Gets the next unique key range.
     *
     * @param keyPool The given (case insensitive) keypool name
     * @param reqKeys number of keys
     * @return The next available unique key
     * @throws PhoenixException If there was a problem getting a key
     */
    public int getNextKeyRange(String keyPool, int reqKeys)
        throws PhoenixException;

}
