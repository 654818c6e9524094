package com.pelsavia.infr.srvcs;

/**
 * Listeners are registered per business object name, and invokeListeners fires every registered
 * listener.
 */
public interface TimestampService {
    /**
     * Add timestamp listener
     * @param boName - string business object name
     * @param listener - callback which will be fired
     * when considered business object timestamp changes.
     */

    public void addTimestampListener(
        String boName,
        TimestampListener listener);

    /**
     * Invoke all timestamp listeners
     */
    public void invokeListeners();
}
