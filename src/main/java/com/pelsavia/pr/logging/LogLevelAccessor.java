/*
 * Read-only view of the current log level and of its load and change state.
 */
package com.pelsavia.pr.logging;

public interface LogLevelAccessor
{
    public static final String LOG_LEVEL_KEY = "logging.loglevel";
    
    boolean isInited();
    
    boolean isDirty();
    
    String getLogLevel();
}
