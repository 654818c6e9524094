package com.pelsavia.infr.log;

public final class LogMgrRegistry {

	    private LogMgrRegistry() {
	    	
	    }
	    
	    /**
	     * Read and written without synchronization.
	     */
	    private static LogMgr instance;
	    
	    /**
	     * Obtain the log manager instance. If no instance has been
	     * set then a new NullLogMgr is returned, which disregards all logging
	     * calls.
	     *
	     * @return the log manager
	     */
	    private static LogMgr getManager()
	    {
	        if ( instance == null )
	        {
	            // Each call made before setManager, or after destroy, allocates a new discarding
	            // manager.
	            return new NullLogMgr();
	        }
	        return instance;
	    }
	    
	    /**
	     * Set the implementation instance.
	     */
	    static void setManager( LogMgr logMgr )
	    {
	        LogMgrRegistry.instance = logMgr;
	    }
	    
	    public static PrimLogger getLogger2( Class<?> clazz ) {
	    	
	    	// The manager is looked up on every call, so a logger obtained before init stays a
	    	// NullLogger.
	    	LogMgr logManager = LogMgrRegistry.getManager();
	    	
	    	return logManager.getLogger( clazz );
	    }

	    /** The same as getLogger2, under the name most infrastructure classes call. */
	    public static PrimLogger getLogger( Class<?> clazz ) {
	    	return getLogger2( clazz );
	    }
}
