/*
 * Adapts the PrimLogger calls to a commons-logging Log. getLogger wraps the Log that LogFactory
 * returns for the given class, and each method forwards its message, plus the throwable when one
 * is given, to the Log method of the same level. The adapter adds no filtering or formatting of
 * its own, so level checks and output format come from the backend that commons-logging is
 * configured with.
 */
package com.pelsavia.infr.log;

import org.apache.commons.logging.Log;

/**
 *  PrimLoggerAdapter for CommonsLogging. This adapter is used to facilitate where the commons-logging
 *  package is used for logging.
 */
final class CommonsLoggingAdapter implements PrimLogger
{
    /*=======================================================================
    ** Methods
    **=====================================================================*/
    private CommonsLoggingAdapter(Class<?> p_clazz)
    {
        // The Log is set only here and never reassigned, and every forwarding method relies on it.
        m_log = org.apache.commons.logging.LogFactory.getLog(p_clazz);
    }

    /**
     * The constructor is private, so this factory is the only way to get an adapter, and each call
     * creates a new one.
     */
    public static CommonsLoggingAdapter getLogger(Class<?> p_clazz)
    {
        return new CommonsLoggingAdapter(p_clazz);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#debug(java.lang.Object)
 */
    public void debug(Object p_msg)
    {
        m_log.debug(p_msg);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#debug(java.lang.Object, java.lang.Throwable)
 */
    public void debug(Object p_msg, Throwable p_throwable)
    {
        m_log.debug(p_msg, p_throwable);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#error(java.lang.Object)
 */
    public void error(Object p_msg)
    {
        m_log.error(p_msg);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#error(java.lang.Object, java.lang.Throwable)
 */
    public void error(Object p_msg, Throwable p_throwable)
    {
        m_log.error(p_msg, p_throwable);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#info(java.lang.Object)
 */
    public void info(Object p_msg)
    {
        m_log.info(p_msg);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#info(java.lang.Object, java.lang.Throwable)
 */
    public void info(Object p_msg, Throwable p_throwable)
    {
        m_log.info(p_msg, p_throwable);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#warn(java.lang.Object)
 */
    public void warn(Object p_msg)
    {
        m_log.warn(p_msg);
    }
    
/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#warn(java.lang.Object, java.lang.Throwable)
 */
    public void warn(Object p_msg, Throwable p_throwable)
    {
        m_log.warn(p_msg, p_throwable);
    }

/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#trace(java.lang.Object)
 */
    public void trace(Object p_msg)
    {
        // trace is the least severe commons-logging level, so backends commonly leave it disabled.
        m_log.trace(p_msg);
    }

/* (non-Javadoc)
 * @see com.pelsavia.infr.log.PrimLogger#trace(java.lang.Object, java.lang.Throwable)
 */
    public void trace(Object p_msg, Throwable p_throwable)
    {
        m_log.trace(p_msg, p_throwable);
    }

    /**
     * fatal forwards to the most severe commons-logging level, in the same way as the other
     * levels.
     */
    public void fatal(Object p_msg)
    {
        m_log.fatal(p_msg);
    }
    
    public void fatal(Object p_msg, Throwable p_throwable)
    {
        m_log.fatal(p_msg, p_throwable);
    }

    /*=======================================================================
    ** Members
    **=====================================================================*/
    private Log m_log;
}
