/*
 * Reads the Log.* settings and attaches Log4J appenders to the root logger and the "com.pelsavia"
 * logger. Email, console and rolling file appenders are each added only when their Enabled setting
 * equals "true", ignoring case. When Log.Asynchronous is exactly "true" (its default), they are
 * collected under one AsyncAppender, which is attached to both loggers at the end; otherwise each
 * is attached to both loggers directly. If none is enabled, a NullAppender takes their place and
 * the "com.pelsavia" level drops to ERROR. Nothing here removes appenders already attached, so
 * each call adds new ones.
 */
package com.pelsavia.infr.log;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsManager;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Appender;
import org.apache.log4j.AsyncAppender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.net.SMTPAppender;
import org.apache.log4j.varia.NullAppender;

/**
 * Translates the Log.* settings into Log4J appenders for the root and "com.pelsavia" loggers.
 */
public class Log4JConfigurer implements LogConfigurer
{

    /**
     * Configures the Log4J root and "com.pelsavia" loggers with the email,
     * console and rolling file appenders enabled in the settings.
     */
    @Override
    public void configureLogger(SettingsManager settingsManager, MetaConfigProvider mcp)
    {
        String consoleEnabled = settingsManager.getStringSetting( "Log.ConsoleLogger.Enabled", "FALSE" );
        String rollingFileEnabled = settingsManager.getStringSetting( "Log.FileLogger.Enabled", "FALSE" );
        String emailEnabled = settingsManager.getStringSetting( "Log.EmailLogger.Enabled", "FALSE" );
        // Unlike the Enabled checks, this comparison is case-sensitive, so "TRUE" here turns
        // asynchronous logging off.
        boolean useAsyncLogging = "true".equals( settingsManager.getStringSetting( "Log.Asynchronous", "true" ) );
        boolean loggerConfigured = false;

        AsyncAppender asyncAppender = null;

        // Stays null when async is off; every later use is guarded by useAsyncLogging.
        if( useAsyncLogging ) asyncAppender = new AsyncAppender();

        Logger rootLogger = LogManager.getRootLogger();
        Logger primaveraLogger = LogManager.getLogger( "com.pelsavia" );
        // Without this, "com.pelsavia" events would also reach the root logger's appenders and be
        // written twice.
        primaveraLogger.setAdditivity( false );
        // Only "com.pelsavia" events get DEBUG; events from other loggers reach the root appenders
        // only at ERROR and above.
        rootLogger.setLevel( Level.ERROR );
        primaveraLogger.setLevel( Level.DEBUG );

        if ( "true".equalsIgnoreCase( emailEnabled ) )
        {
            SMTPAppender emailAppender = new SMTPAppender();
            emailAppender.setSMTPHost( settingsManager.getStringSetting( "Log.EmailLogger.SMTPHost", "non@non.com" ) );
            emailAppender.setTo( settingsManager.getStringSetting( "Log.EmailLogger.ToEmailAddress", "non@non.com" ) );
            emailAppender.setFrom( settingsManager.getStringSetting( "Log.EmailLogger.FromEmailAddress", "non@non.com" ) );
            emailAppender.setSubject( settingsManager.getStringSetting( "Log.EmailLogger.EmailSubject", "Default Subject" ) );
            emailAppender.setLayout( new SimpleLayout() );
            // activateOptions is called after the setters so the appender is set up with these
            // host, address and subject values.
            emailAppender.activateOptions();
            loggerConfigured = true;

            if( useAsyncLogging )
                asyncAppender.addAppender( emailAppender );
            else
            {
                primaveraLogger.addAppender( emailAppender );
                // Added to both loggers because additivity is off, so "com.pelsavia" events would
                // not otherwise reach it.
                rootLogger.addAppender( emailAppender );
            }
        }

        if ( "true".equalsIgnoreCase( consoleEnabled ) )
        {
            Layout consoleAppenderLayout = new PatternLayout( "%n[%c] %p %d{HH:mm:ss,SS}: %m%n" );
            ConsoleAppender consoleAppender = new ConsoleAppender( consoleAppenderLayout );
            // Level.toLevel maps an unrecognised name to DEBUG, so a mistyped severity lets every
            // level through.
            consoleAppender.setThreshold( Level.toLevel( settingsManager.getStringSetting( "Log.ConsoleLogger.SeverityLevel", "ERROR" ) ) );
            loggerConfigured = true;

            if( useAsyncLogging )
                asyncAppender.addAppender( consoleAppender );
            else
            {
                primaveraLogger.addAppender( consoleAppender );
                rootLogger.addAppender( consoleAppender );
            }
        }

        if ( "true".equalsIgnoreCase( rollingFileEnabled ) )
        {
            // Case-sensitive like the async flag; the default "true" gives an HTML file.
            boolean useHtmlLayout = "true".equals( settingsManager.getStringSetting( "Log.FileLogger.HTML", "true" ) );

            StringBuilder logFile = null;
            String baseName = null;

            // if the admin type is the compression server.
            if ( "COMPSVR".equals( System.getProperty( "admin.type" ) ) )
            {
                // The admin.type system property picks the base name; for example, with HTML on
                // and any other admin type, the file is P6WebAccess.html in the log directory.
                baseName = "CompressionServer";
            }
            else
            {
                baseName = "P6WebAccess";
            }

            // ensureLogDirectory creates the directory, if missing, before the appender opens the
            // file.
            logFile = new StringBuilder( ensureLogDirectory(mcp) ).append( File.separator ).append( useHtmlLayout ? baseName + ".html" : baseName + ".log" );

            Layout fileAppenderLayout = null;
            if ( useHtmlLayout )
            {
                //*** html log enabled ***

                PrimaveraHtmlLogLayout htmlLayout = new PrimaveraHtmlLogLayout();
                htmlLayout.setLocationInfo( true );
                htmlLayout.setTitle( "Application HTML Log" );
                fileAppenderLayout = htmlLayout;
            }
            else
            {
                //*** html log disabled ***

                fileAppenderLayout = new PatternLayout( "%n[%c] %p %d{HH:mm:ss,SS}: %m%n" );
            }

            Appender fileOrNullAppender = null;
            try
            {
                int maxBackupIndex = 0;
                try
                {
                    // A non-numeric ArchiveNumber falls back to 6 archives; "abc" gives 6, while
                    // "3" keeps three rolled files.
                    maxBackupIndex = Integer.parseInt( settingsManager.getStringSetting( "Log.FileLogger.ArchiveNumber", "6" ) );
                }
                catch( NumberFormatException e )
                {
                    maxBackupIndex = 6; // Set default value to 6 files archives
                }
                // This constructor opens the file and can throw IOException, which sends control
                // to the NullAppender branch.
                RollingFileAppender fileAppender = new RollingFileAppender( fileAppenderLayout, logFile.toString() );
                fileAppender.setAppend( false );
                fileAppender.setThreshold( Level.toLevel( settingsManager.getStringSetting( "Log.FileLogger.SeverityLevel", "ERROR" ) ) );
                fileAppender.setImmediateFlush( true );
                // The size is the setting with "KB" appended, so the setting must be a bare
                // number; the default "1000" rolls at 1000KB.
                fileAppender.setMaxFileSize( settingsManager.getStringSetting( "Log.FileLogger.LogFileSize", "1000" ) + "KB" );
                fileAppender.setMaxBackupIndex( maxBackupIndex );

                fileOrNullAppender = fileAppender;
            }
            catch( IOException e )
            {
                // File output is then dropped without any message, yet loggerConfigured is still
                // set, so the "com.pelsavia" level stays at DEBUG.
                fileOrNullAppender = new NullAppender();
            }

            loggerConfigured = true;

            if( useAsyncLogging )
                asyncAppender.addAppender( fileOrNullAppender );
            else
            {
                primaveraLogger.addAppender( fileOrNullAppender );
                rootLogger.addAppender( fileOrNullAppender );
            }
        }

        // if logging is not configured, set the log level to ERROR and
        // configure a NullAppender. Setting the level to ERROR causes all
        // DEBUG/INFO/WARN logging calls to return immediately without even
        // attempting to log anything.
        if ( loggerConfigured == false )
        {
            NullAppender nullApender = new NullAppender();
            primaveraLogger.setLevel( Level.ERROR );
            if( useAsyncLogging )
                asyncAppender.addAppender( nullApender );
            else
            {
                primaveraLogger.addAppender( nullApender );
                rootLogger.addAppender( nullApender );
            }
        }

        // Attached only after all its child appenders have been added, and once to each logger.
        if( useAsyncLogging )
        {
            primaveraLogger.addAppender( asyncAppender );
            rootLogger.addAppender( asyncAppender );
        }
    }

    private String ensureLogDirectory(MetaConfigProvider mcp)
    {
        // make sure the current log path exists; if not, then create it
        String logDir = "";
        try
        {
            logDir = mcp.getMetaConfig().getCurrentLogDir();
        }
        catch( PhoenixException pe )
        {
            // Fall back to the working directory.
            logDir = System.getProperty( "user.dir" );
        }

        File logDirRef = new File( logDir );
        if ( logDirRef.exists() == false ) logDirRef.mkdirs();
        return logDir;
    }
}
