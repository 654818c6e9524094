/*
 * Configures one log4j logger from an in-memory Properties set and offers static methods that log
 * through it at each level. The static initializer sets up console output of bare messages.
 * setLogFileName adds a file appender that writes date, level and message, and setProperty can
 * change any log4j key. Every change reapplies the whole accumulated configuration, so later
 * settings add to earlier ones rather than replacing them.
 */
package com.pelsavia.database.common.logging;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * log4j logger of the database tools: a CONSOLE appender, and a FILE appender once a log file
 * name is set. Appender settings are log4j property names, e.g. log4j.appender.FILE.Threshold.
 */
public class Log
{
    private static final String NAME = "com.pelsavia.database";
    private static final Properties s_props = new Properties();
    private static final Logger s_logger = Logger.getLogger(NAME);

    static
    {
        // TRACE lets every level through to the appenders. With additivity off, these messages do
        // not also reach the root logger's appenders.
        s_props.setProperty("log4j.logger." + NAME, "TRACE, CONSOLE");
        s_props.setProperty("log4j.additivity." + NAME, "false");
        s_props.setProperty("log4j.appender.CONSOLE", "org.apache.log4j.ConsoleAppender");
        s_props.setProperty("log4j.appender.CONSOLE.layout", "org.apache.log4j.PatternLayout");
        s_props.setProperty("log4j.appender.CONSOLE.layout.ConversionPattern", "%m%n");
        // The FILE layout is prepared here but is unused until setLogFileName defines the appender
        // and adds it to the logger.
        s_props.setProperty("log4j.appender.FILE.layout", "org.apache.log4j.PatternLayout");
        s_props.setProperty("log4j.appender.FILE.layout.ConversionPattern", "%d %-5p %m%n");
        configure();
    }

    private static synchronized void configure()
    {
        PropertyConfigurator.configure(s_props);
    }

    public static synchronized void setLogFileName(String fileName)
    {
        s_props.setProperty("log4j.logger." + NAME, "TRACE, CONSOLE, FILE");
        s_props.setProperty("log4j.appender.FILE", "org.apache.log4j.FileAppender");
        s_props.setProperty("log4j.appender.FILE.File", fileName);
        configure();
    }

    public static synchronized void setProperty(String key, String value)
    {
        // The properties are kept and reapplied, so a key set before setLogFileName, such as the
        // FILE threshold, still holds after the file appender is added.
        s_props.setProperty(key, value);
        configure();
    }

    public static void error(String msg)
    {
        s_logger.error(msg);
    }

    public static void error(String msg, Throwable e)
    {
        s_logger.error(msg, e);
    }

    public static void warn(String msg)
    {
        s_logger.warn(msg);
    }

    public static void info(String msg)
    {
        s_logger.info(msg);
    }

    public static void debug(String msg)
    {
        s_logger.debug(msg);
    }

    public static void trace(String msg)
    {
        s_logger.trace(msg);
    }
}
