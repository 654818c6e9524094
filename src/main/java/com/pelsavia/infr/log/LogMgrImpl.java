package com.pelsavia.infr.log;

public abstract class LogMgrImpl
{

    /**
     * Instance of the implementation.
     * This is setup by the {@link #setInstance(LogMgr)} method.
     */
    private static LogMgr instance;

    /**
     * Obtain the log manager instance. If no instance has been
     * set then a new NullLogMgr is returned, which disregards all logging
     * calls.
     *
     * @return the log manager
     */
    public static LogMgr getInstance()
    {
        // A new NullLogMgr is created on each call while unset, and is never stored.
        if ( instance == null )
        {
            return new NullLogMgr();
        }
        return instance;
    }
    
    /**
     * Set the implementation instance.
     */
    public static void setInstance( LogMgr mgr )
    {
        // Holds a LogMgr reference separate from the one in LogMgrRegistry.
        LogMgrImpl.instance = mgr;
    }

    public abstract PrimLogger getLogger( Class<?> clazz );

    public abstract void configureLogger();
}
