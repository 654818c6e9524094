/*
 * Wraps a log4j Logger so callers can log through integer level codes. One static Properties
 * table, shared by every instance, routes the com.pelsavia.jrupgrade category to a console
 * appender at info level. The first constructor call applies that table through initialize, and
 * setLogProperty applies it again after each change. Each instance then logs through the log4j
 * logger named after the class it was built with.
 */
package com.pelsavia.jrupgrade;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 *  Log messages for the docman upgrade driver. 
 */
public class UpgradeLogger {
	/**
	 * Level codes for the log methods; any other value matches no switch case, so that message is
	 * dropped.
	 */
	public static final int FATAL = 0;
	public static final int ERROR = 1;
	public static final int WARN  = 2;
	public static final int INFO  = 3;
	public static final int DEBUG = 4;
	
    /**
     * Set before configure runs, so a configure call that fails is not retried by later
     * constructors.
     */
    private static boolean initialized = false;

    private static Properties properties = new Properties();

    static {
        // The loggers of this tool, named after its classes, get the console appender.
        properties.put("log4j.category.com.pelsavia.jrupgrade", "info, CONSOLE");
        properties.put("log4j.appender.CONSOLE", "org.apache.log4j.ConsoleAppender");
        properties.put("log4j.appender.CONSOLE.Threshold", "DEBUG");
        properties.put("log4j.appender.CONSOLE.layout", "org.apache.log4j.PatternLayout");
        properties.put("log4j.appender.CONSOLE.layout.ConversionPattern","<%d{MM.dd.yyyy HH:mm:ss}> <PMBI> [%p] (%c{1}) - %m%n");
    }


    
    private Logger logger = null;
 	    
    public UpgradeLogger(Class className) {
    	// The unsynchronized check only skips the call; initialize repeats it under its lock, so
    	// configure runs at most once from here.
    	if (!initialized) initialize();
    	logger = Logger.getLogger(className);
    	// With additivity on, events also reach appenders attached to ancestor loggers, such as
    	// root.
    	logger.setAdditivity(true);
    }
    
    
    /**
     * Changes the static table shared by all instances, then reconfigures log4j from the whole
     * table.
     */
    public void setLogProperty(String property, String value) {
    	properties.put(property, value);
    	PropertyConfigurator.configure(properties);
    }
    
    /**
     * Returns the shared table itself, so edits made through it take effect at the next configure.
     */
    public Properties getLogProperties()  {
    	return properties;
    }
    
    public static synchronized void initialize() {
    	if (!initialized) {
    		initialized = true;
    	    try {
    	        PropertyConfigurator.configure(properties);
    	    } catch (Exception ex) {
    	        System.out.println("ImportLogger.initialize error: " + ex.getLocalizedMessage());
    	    }
    	}
    }

    
    public void log(String s, Throwable e, int lvl) {
		switch(lvl) {
	        case(FATAL): 
	        	logger.fatal(s, e);
	        	break;
	        case(ERROR): 
	        	logger.error(s, e);
	        	break;
	        case(WARN): 
	        	logger.warn(s, e);
	        	break;
	        case(INFO): 
	        	logger.info(s,e);
	            break;
	        case(DEBUG):
	        	logger.debug(s, e);
	        	break;
		}    	
    }

    public void error(Throwable e) {
    	log("", e, ERROR);
    }
    
    public void error(String s, Throwable e) {
    	log(s, e, ERROR);
    }
    
    public void info(String s, Throwable e) {
		log(s, e, INFO);
    }
    
    public void error(String s) {
    	log(s, ERROR);
    }
    
    /**
     * Logs at DEBUG, not at some general level.
     */
    public void log(String s) {
    	log(s, DEBUG);
    }

    public void debug(String s) {
    	log(s, DEBUG);
    }
    
    public void info(String s) {
    	log(s, INFO);
    }
    
	public void log(String s, int lvl) {
		switch(lvl) {
        case(FATAL): 
        	logger.fatal(s);
        	break;
        case(ERROR): 
        	logger.error(s);
        	break;
        case(WARN): 
        	logger.warn(s);
        	break;
        case(INFO): 
        	logger.info(s);
            break;
        case(DEBUG):
        	logger.debug(s);
        	break;
		}
	}
	
	/**
	 * Builds a new empty Properties object that has nothing to do with the static logging table.
	 */
	public static Properties getProperties() {
		Properties properties = new Properties();
        return properties;
	}

}
