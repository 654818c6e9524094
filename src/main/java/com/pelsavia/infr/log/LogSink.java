package com.pelsavia.infr.log;

/**
 * Interface for clients to write specific events to the log. This
 * implementation of logging requires that an event (type) and message be
 * received. An event type is dependent upon the system the logging will be
 * applied to.
 * 
 */

public interface LogSink
{
    /**
     * Event tag callers pass to log() for query trace entries.
     */
    public static final String QUERY_TAG = "CBOQUERY";    

    public void log(String event, String message);
}
