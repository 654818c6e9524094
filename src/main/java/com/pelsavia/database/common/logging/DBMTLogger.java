/*
 * Routes log messages from static calls to a set of registered appenders, filtering each message
 * by a level set per channel and appender pair. Callers first add appenders with addAppender and
 * set levels with setLogLevel. Every write then asks getAppenders for a snapshot of the appenders
 * whose level for that channel is at or below the message level, and calls each one while holding
 * that appender's lock. The shared static state is the appender set, the channel set and the level
 * map; the add, remove and set methods change it under the class lock. Unset pairs default to OFF,
 * so nothing is written until a level is set.
 */
package com.pelsavia.database.common.logging;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DBMTLogger
{
    
    /**
     * Declared from most to least verbose; filtering relies on this ordinal order, and OFF sorts
     * above every real level.
     */
    public enum LogLevel
    {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        OFF
    }

    // ==========================
    // Private Data
    // ==========================
    private static final DBMTLogger.LogLevel DEFAULT_LOG_LEVEL = LogLevel.OFF;
    /**
     * Holds only pairs set to something other than the default; a missing key means OFF.
     */
    private static Map<DBMTLogger.ChannelAppenderLogLevelMapKey, DBMTLogger.LogLevel> m_logLevelMap = new HashMap<DBMTLogger.ChannelAppenderLogLevelMapKey, DBMTLogger.LogLevel>();
    /**
     * The appenders that write consults. The public appender constants are not in it until they
     * are passed to addAppender.
     */
    private static Set<DBMTLogger.Appender> m_appenderSet = new HashSet<DBMTLogger.Appender>();
    /**
     * Names registered through addChannel. write and getAppenders never read it, so a channel need
     * not be registered to be logged.
     */
    private static Set<DBMTLogger.Channel> m_channelSet = new HashSet<DBMTLogger.Channel>();
    
    // ==========================
    // Public Static Data
    // ==========================
    public static final DBMTLogger.Appender CONSOLE_APPENDER = new ConsoleAppender();
	/**
	 * Channel used by the level shortcuts that take no channel name.
	 */
	public static final DBMTLogger.Channel DEFAULT_CHANNEL = new Channel("DEFAULT");
	public static final DBMTLogger.Appender LOG4J_APPENDER = new Log4JAppender();
	    
    // ====================================================================
    // Public API
    // ====================================================================
    
    public static synchronized void addChannel(String name)
    {
    	// Channels compare by interned name, so adding a name twice keeps one entry, and removal
    	// works with a fresh instance.
    	Channel channel = new Channel(name);
        m_channelSet.add(channel);
    }
    
    public static synchronized void removeChanel(String name)
    {
    	Channel chanel = new Channel(name);
    	m_channelSet.remove(chanel);
    }

    public static synchronized void addAppender(Appender appender)
    {
        m_appenderSet.add(appender);
    }
    
    public static synchronized void removeAppender(Appender appender)
    {
        m_appenderSet.remove(appender);
    }
    
    /**
     * Returns the set itself rather than a copy, read without the class lock.
     */
    public static Iterable<Channel> getChannels()
    {
        return m_channelSet;
    }
    
    public static Iterable<Appender> getAppenders()
    {
        return m_appenderSet;
    }
    
    /**
     * Builds a new list under the class lock, so the caller's loop is not affected by appenders
     * added or removed while it runs.
     */
    private static synchronized Iterable<Appender> getAppenders(
            Channel ch,
            LogLevel level
            )
    {
        Collection<Appender> m_results = new ArrayList<DBMTLogger.Appender>();
        // Use this to filter only those appenters that are set to log this channel
        //  (and the loglevel)
        for (Appender appender : m_appenderSet)
        {
            // Skips the appender when its level is above the message level. With WARN set and an
            // INFO message, WARN.compareTo(INFO) > 0, so it is skipped; an ERROR message gives a
            // negative result and is kept; an equal level is kept. Unset pairs return OFF, which
            // skips every level below OFF.
            if (findLogLevel(ch.getName(), appender).compareTo(level) > 0)
                continue;
            
            m_results.add(appender);
        }
        return m_results;
    }
    
    public static synchronized void setLogLevel(
            String ch,
            Appender appender,
            LogLevel logLevel
            )
    {
        DBMTLogger.ChannelAppenderLogLevelMapKey key = new DBMTLogger.ChannelAppenderLogLevelMapKey(new Channel(ch), appender);
        // Setting OFF removes the entry instead of storing it, which findLogLevel treats the same
        // way, so the map holds only real settings.
        if (logLevel.equals(DEFAULT_LOG_LEVEL))
        {
            m_logLevelMap.remove(key);
        }
        else
        {
            m_logLevelMap.put(key, logLevel);
        }
    }
    
    public static LogLevel findLogLevel(
            String ch,
            Appender appender)
    {
        // Builds a throwaway key; it matches by appender identity and interned name, so any
        // Channel instance with the same name finds the stored level.
        DBMTLogger.ChannelAppenderLogLevelMapKey key = new DBMTLogger.ChannelAppenderLogLevelMapKey(new Channel(ch), appender);
        LogLevel level = m_logLevelMap.get(key);
        if (level != null)
            return level;
        else
            return DEFAULT_LOG_LEVEL;
    }
    
    public static void write(Channel ch, LogLevel ll, String msg)
    {
        // Only the appenders set to log this channel at this level
        for (Appender appender : getAppenders(ch, ll))
        {
            // Locking the appender keeps two threads from interleaving output on it. The lock is
            // per appender, so different appenders can write at the same time.
            synchronized(appender)
            {
                appender.write(ch, ll, msg);
            }
        }
    }

    /**
     * Same filtering as the three-argument write, passing the throwable on for the appender to
     * print.
     */
    public static void write(Channel ch, LogLevel ll, String msg, Throwable e)
    {
        // Only the appenders set to log this channel at this level
        for (Appender appender : getAppenders(ch, ll))
        {
            synchronized(appender)
            {
                appender.write(ch, ll, msg, e);
            }
        }
    }
    
    /**
     * The shortcuts without a channel name all log to DEFAULT_CHANNEL at the level their name
     * gives.
     */
    public static void error(String msg)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.ERROR, msg);
    }
    
    public static void error(String msg, Throwable e)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.ERROR, msg, e);
    }

    public static void warn(String msg)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.WARN, msg);
    }

    public static void warn(String msg, Throwable e)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.WARN, msg, e);
    }

    public static void info(String msg)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.INFO, msg);
    }

    public static void info(String msg, Throwable e)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.INFO, msg, e);
    }

    public static void debug(String msg)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.DEBUG, msg);
    }

    public static void debug(String msg, Throwable e)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.DEBUG, msg, e);
    }

    public static void trace(String msg)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.TRACE, msg);
    }

    public static void trace(String msg, Throwable e)
    {
       write(DBMTLogger.DEFAULT_CHANNEL, LogLevel.TRACE, msg, e);
    }

    /**
     * These shortcuts build a new Channel on each call; because names are interned, it matches
     * levels set through setLogLevel for that name.
     */
    public static void error(String chanel, String msg)
    {
       write(new Channel(chanel), LogLevel.ERROR, msg);
    }

    public static void warn(String chanel, String msg)
    {
       write(new Channel(chanel), LogLevel.WARN, msg);
    }

    public static void info(String chanel, String msg)
    {
       write(new Channel(chanel), LogLevel.INFO, msg);
    }

    public static void debug(String chanel, String msg)
    {
       write(new Channel(chanel), LogLevel.DEBUG, msg);
    }

    public static void trace(String chanel, String msg)
    {
       write(new Channel(chanel), LogLevel.TRACE, msg);
    }
    
    public static void error(String chanel, String msg, Throwable e)
    {
       write(new Channel(chanel), LogLevel.ERROR, msg, e);
    }

    public static void warn(String chanel, String msg, Throwable e)
    {
       write(new Channel(chanel), LogLevel.WARN, msg, e);
    }

    public static void info(String chanel, String msg, Throwable e)
    {
       write(new Channel(chanel), LogLevel.INFO, msg, e);
    }

    public static void debug(String chanel, String msg, Throwable e)
    {
       write(new Channel(chanel), LogLevel.DEBUG, msg, e);
    }

    public static void trace(String chanel, String msg, Throwable e)
    {
       write(new Channel(chanel), LogLevel.TRACE, msg, e);
    }

    /**
     * A channel's identity is its name alone. The constructor interns the name so that equals can
     * compare with ==; a null name throws NullPointerException at intern.
     */
    public static final class Channel
    {
        public Channel(String name)
        {
        	m_name = name.intern();
        }
        public String getName()
        {
        	return m_name;
        }
        @Override
        public int hashCode()
        {
        	return m_name.hashCode();
        }
        @Override
        public boolean equals(Object obj)
        {
        	if (obj instanceof Channel)
        	{
        		Channel ch = (Channel)obj;
        		// Reference comparison holds only because every m_name passed through intern in
        		// the constructor.
        		return (ch.m_name == this.m_name);
        	}
        	else
        	{
        		return false;
        	}
        }
        private String m_name;
    }
    
    // ==============================================================
    // Appender interface
    // ==============================================================
    public interface Appender
    {
        /**
         * Returns a character count; the appenders here return the formatted message length, or 0
         * in some cases where they write nothing.
         */
        public int write(DBMTLogger.Channel ch, LogLevel level, String str);
        
        public int write(DBMTLogger.Channel ch, LogLevel level, String str, Throwable e);
    }
    
    // =======================================================
    //
    // a console appender
    //
    // =======================================================
    public static class ConsoleAppender implements Appender
    {
        /**
         * Prints "channel [LEVEL] : message" to standard output and returns its length without the
         * line break; DEFAULT, INFO and "hi" give "DEFAULT [INFO] : hi", length 19.
         */
        public synchronized int write(DBMTLogger.Channel ch, LogLevel level, String str)
        {
            String fmtstr = ch.getName() + " [" + level.toString() + "] : " + str;
            System.out.println(fmtstr);
            return  fmtstr.length();
        }
        
        public int write(DBMTLogger.Channel ch, LogLevel level, String str, Throwable e) 
        {
            String fmtstr = ch.getName() + " [" + level.toString() + "] : " + str;
            System.out.println(fmtstr);
            // The stack trace follows the line on standard output but is not counted in the
            // returned length.
            e.printStackTrace(System.out);
            return fmtstr.length();
        }
    }

    // =======================================================
    //
    // a log4j appender
    //
    // =======================================================
    public static class Log4JAppender implements Appender
    {
         /**
          * Sends the text to the Log method named after the level; message "x" on channel DB
          * becomes "[DB] x".
          */
         public int write(DBMTLogger.Channel ch, LogLevel level, String str)
         {
             // Creates a message in the following format
             //    [<channel>] <string>
         	 String msg = "[" + ch.getName() + "] " + str;
 		 	
         	 int len = msg.length();
 		 	
 		 	if (level == LogLevel.DEBUG)
 		 	{
 		 		Log.debug(msg);
 		 		return len;
 		 	}
 		 	else if (level == LogLevel.ERROR)
 		 	{
 		 		Log.error(msg);
 		 		return len;
 		 	}
 		 	else if (level == LogLevel.INFO)
 		 	{
 		 		Log.info(msg);
 		 		return len;
 		 	}
 		 	else if (level == LogLevel.TRACE)
 		 	{
 		 		Log.trace(msg);
 		 		return len;
 		 	}
 		 	else if (level == LogLevel.WARN)
 		 	{
 		 		Log.warn(msg);
 		 		return len;
 		 	}
 		 	
 		 	// Only OFF reaches here: nothing goes to Log and 0 is returned. OFF messages do reach
 		 	// every appender through write, since no level compares above OFF.
 		 	return 0;
         }

         public int write(DBMTLogger.Channel ch, LogLevel level, String str, Throwable e) 
         {
             // Creates a message in the following format
             //    [<channel>] <string>\n<stack trace>
        	 return write(ch, level, str + "\n" + getStackTraceString(e));
         }
         
         /**
          * Renders only this throwable's own frames, one line each made of a tab, "in", class,
          * method and "at line" with the number; causes are not included.
          */
         private static String getStackTraceString(Throwable e)
         {
             StringBuffer sbuf = new StringBuffer();
     		 StackTraceElement[] ste = e.getStackTrace();
             for(StackTraceElement frame : ste)
             {
             	// A negative line number, which marks line information as unavailable, prints
             	// Unknown.
             	String lineIndicator 
             			= frame.getLineNumber() < 0 
             				? "Unknown" : Integer.toString(frame.getLineNumber());
				sbuf.append("\tin " + frame.getClassName()
					+ " " + frame.getMethodName() + " at line " + lineIndicator + "\n");
             }
             return sbuf.toString();
         }


    }
    
    // =======================================================
    //
    // a file appender
    //
    // =======================================================
  public static class FileAppender implements Appender
    {
        /**
         * FileWriter opens the file for overwriting, so any existing content is replaced when the
         * appender is built.
         */
        public FileAppender(String filename)
        {
            try
            {
                // If opening fails the error is only printed and out stays null, so later writes
                // are skipped.
                out = new BufferedWriter(new FileWriter(filename));
            }
            catch (IOException e) 
            {
                e.printStackTrace();
            }
        }
        
        public synchronized int write(Channel ch, LogLevel level, String str)
        {
            if (out == null)
                return 0;
            String fmtstr = ch.getName() + " [" + level.toString() + "] : " + str;
            try
            {
                out.write(fmtstr);
                out.newLine();
                // Flushing after each line puts every message in the file at once rather than
                // leaving it in the buffer.
                out.flush();
            }
            catch (IOException e) 
            {
                // A failed write is printed, and the formatted length is still returned.
                e.printStackTrace();
            }
            
            return fmtstr.length();
        }
        
        public synchronized int write(Channel ch, LogLevel level, String str, Throwable e) 
        {
            if (out == null)
                return 0;
            String fmtstr = ch.getName() + " [" + level.toString() + "] : " + str;
            try
            {
                out.write(fmtstr);
                out.newLine();
                // The PrintWriter writes into the same buffered writer, so the trace lands after
                // the message line and is pushed out by the flush that follows.
                e.printStackTrace(new PrintWriter(out));
                out.flush();
            }
            catch (IOException e1) 
            {
                e1.printStackTrace();
            }
            // The returned length counts only the message line, not the trace.
            return fmtstr.length();
        }
        
        private BufferedWriter out;
    }

    
    // ==============================================================
    // 
    // Purely a utility class used by the logger. 
    //    (there is no user ability to directly to interact with this part)
    // ==============================================================
    private static class ChannelAppenderLogLevelMapKey 
    {
        /**
         * Pairs a channel with an appender as the level-map key.
         */
        public ChannelAppenderLogLevelMapKey (
                Channel chanel,
                Appender appender
                )
        {
            m_appender = appender;
            m_channel = chanel;
        }
        @Override
        public boolean equals(Object obj) 
        {
            if (obj instanceof ChannelAppenderLogLevelMapKey)
            {
                ChannelAppenderLogLevelMapKey key = (ChannelAppenderLogLevelMapKey)obj;
                // Appenders match by identity and channels by interned name, so two separately
                // built keys for the same pair are equal.
                return (m_appender == key.m_appender 
                                && m_channel.getName() == key.m_channel.getName());
            }
            else
            {
                return false;
            }
        }
        @Override
        public int hashCode()
        {
            // Hashes only the channel, so all appenders on one channel share a bucket; equals then
            // tells them apart by appender.
            return m_channel.hashCode();
        }
        private Appender m_appender;
        private Channel m_channel;
    };
}
