package com.pelsavia.infr.db;

/**
 * Receives performance events; sentinel is the lock its implementations and their settings
 * share.
 */
public interface PerfCounterHook
{
    /**
     * Fields of an interface are static and final, so every implementation and its settings lock
     * on this one shared object.
     */
    Object sentinel = new Object();

    void recordEvent(String eventName, int messageType);
}
