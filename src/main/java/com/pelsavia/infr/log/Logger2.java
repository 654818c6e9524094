package com.pelsavia.infr.log;

/**
 * Logging calls at the levels debug, info, warn and error.
 */
public interface Logger2
{
    /**
     * Each level has a message-only form and a form that also takes a throwable.
     */
    void debug(Object msg);

    void debug(Object msg, Throwable th);

    void info(Object msg);

    void info(Object msg, Throwable th);

    void warn(Object msg);

    void warn(Object msg, Throwable th);

    void error(Object msg);

    void error(Object msg, Throwable th);
}
