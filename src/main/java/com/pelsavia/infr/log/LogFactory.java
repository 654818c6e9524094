package com.pelsavia.infr.log;

/**
 * Implementation of the Factory pattern for retrieving loggers.
 */
public final class LogFactory
{
    /**
     * Null until setLogMgr is called; getLogMgr then substitutes a fresh NullLogMgr on each call
     * rather than caching one.
     */
    private static LogMgr logMgr;

    /**
     * Private construction for this utility class
     */
    private LogFactory()
    {
        // Do nothing here
    }

    /**
     * Returns the explicitly set logMgr, or a NullLogMgr
     * if none is installed.
     *
     * @return LogMgr
     */
    private static LogMgr getLogMgr()
    {
        if (logMgr == null)
        {
            // Allocates a new NullLogMgr per lookup, so loggers obtained before setLogMgr keep
            // their null manager and are not upgraded later.
            return new NullLogMgr();
        }
        else
        {
            return logMgr;
        }
    }

    /**
     * Sets the LogMgr used to retrieve loggers.
     *
     * @param mgr LogMgr
     */
    static void setLogMgr(LogMgr mgr)
    {
        // Package-private, so only code in this package can install the manager; passing null
        // reverts lookups to NullLogMgr.
        logMgr = mgr;
    }

    /**
     * Returns a logger for the class specified, obtained from the
     * installed LogMgr.
     *
     * @param classIn The class for the log space
     *
     * @return A Logger Instance
     */
    public static PrimLogger getLogger(Class<?> classIn)
    {
        return getLogMgr().getLogger(classIn);
    }
}
