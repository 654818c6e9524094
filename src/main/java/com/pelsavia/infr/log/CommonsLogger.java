package com.pelsavia.infr.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wrapper around a standard Commons Logging Log object.
 */
final class CommonsLogger implements PrimLogger
{

    /**
     * Logger Object.
     */
    private Log log;

    /**
     * Creates a logger bound to the given class.
     *
     * @param p_clazz
     *            The class to bind this logger to
     */
    private CommonsLogger( Class< ? > p_clazz )
    {
        // Commons Logging chooses the backend; with Log4J, output follows the configuration
        // applied by Log4JConfigurer.
        log = LogFactory.getLog( p_clazz );
    }

    /**
     * Static constructor to be used when creating a new CommonsLogger instance.
     * 
     * @param p_clazz
     *            The class to bind this logger to
     */
    public static CommonsLogger create( Class< ? > p_clazz )
    {
        // Each call builds a new wrapper; nothing is cached.
        return new CommonsLogger( p_clazz );
    }


    /**
     * Issues a log message of type DEBUG.
     */
    @Override
    public void debug( Object p_msg )
    {
        // Every method delegates directly to Commons Logging; level filtering takes place in the
        // backend.
        log.debug( p_msg );
    }

    /**
     * Issues a log message of type DEBUG.
     */
    @Override
    public void debug( Object p_msg, Throwable p_throwable )
    {
        log.debug( p_msg, p_throwable );
    }

    /**
     * Issues a log message of type ERROR.
     */
    @Override
    public void error( Object p_msg )
    {
        log.error( p_msg );
    }

    /**
     * Issues a log message of type ERROR.
     */
    @Override
    public void error( Object p_msg, Throwable p_throwable )
    {
        log.error( p_msg, p_throwable );
    }

    /**
     * Issues a log message of type INFO.
     */
    @Override
    public void info( Object p_msg )
    {
        log.info( p_msg );
    }

    /**
     * Issues a log message of type INFO.
     */
    @Override
    public void info( Object p_msg, Throwable p_throwable )
    {
        log.info( p_msg, p_throwable );
    }

    /**
     * Issues a log message of type WARN.
     */
    @Override
    public void warn( Object p_msg )
    {
        log.warn( p_msg );
    }

    /**
     * Issues a log message of type WARN.
     */
    @Override
    public void warn( Object p_msg, Throwable p_throwable )
    {
        log.warn( p_msg, p_throwable );
    }

    /**
     * With the Log4J configuration in use, trace output is written only if a threshold permits it.
     */
    @Override
    public void trace( Object p_msg )
    {
        log.trace( p_msg );
    }

    @Override
    public void trace( Object p_msg, Throwable p_throwable )
    {
        log.trace( p_msg, p_throwable );
    }
}
