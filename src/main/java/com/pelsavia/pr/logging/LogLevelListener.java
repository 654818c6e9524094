/*
 * Callback that a log level target invokes after it writes new log level properties.
 */
package com.pelsavia.pr.logging;

public interface LogLevelListener
{
    void logLevelChanged();
}
