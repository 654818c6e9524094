package com.pelsavia.integration.app.updatebaseline.util;

import com.pelsavia.integration.app.updatebaseline.UpdateBaselineOptions;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * This helper class is used to write messages to the log file.
 */
public class BaselineLogger 
{
	private static Logger logger = null;
	private static FileHandler fileHandler = null;		
		
    /**
     * Log message based on log level.
     */
    public static void logInfo(String message)
    {
    	if (logger != null)
    		logger.log(Level.INFO, message);    			
    }    

    /**
     * Log message based on log level.
     */
    public static void logWarning(String warning)
    {
    	if (logger != null)
    		logger.log(Level.WARNING, warning);
    }

    /**
     * Log message based on log level.
     */
    public static void logError(Exception e)
    {
    	if (logger != null)
    	{
    		// The record message is the exception message, which may be null; the stack trace
    		// travels in the thrown field.
    		LogRecord logRecord = new LogRecord(
    				Level.SEVERE, 
    				e.getMessage());
    		logRecord.setThrown(e);
    		logger.log(logRecord);
    	}
    }            
    
    /**
     * Remove existing log handlers (i.e., file, console, etc.).
     */
	public static void removeHandlers()
	{		
    	if (logger != null)
    	{    		
    		Handler[] handlers = logger.getHandlers();
    		if (handlers != null)
    		{
	    		int totalHandlers = handlers.length;
	    		// Each handler is closed before removal so its file is flushed and released.
	    		for (int i = 0; i < totalHandlers; i++)
	    		{
	    			handlers[i].close();
	    			logger.removeHandler(handlers[i]);
	    		}
    		}    		
    	}    	
	}
	
	/**
	 *  Enable logging of log messages.  Before enabling, any available log 
	 *  handlers are removed before new handlers are added.
	 */
	public static void enableFileLogging()
		throws IOException
	{
        if (UpdateBaselineOptions.getOptions().GeneralOptions.getLogToFile())
        {
        	logger = Logger.getLogger("UpdateBaselineLogger");
        	Handler[] handlers = logger.getHandlers();
        	if (handlers != null)
        	{        		
	    		int totalHandlers = handlers.length;
	    		if (totalHandlers > 0)
		    	{
		    		// Handlers are dropped without being closed, so a handler from an earlier call
		    		// keeps its file open; removeHandlers closes them.
		    		for (int i = 0; i < totalHandlers; i++)
		    			logger.removeHandler(handlers[i]);
		    	}	    		

	    		File logFile = new File(UpdateBaselineOptions.getOptions().GeneralOptions.getLogFileName());
	    		if (!logFile.exists())
	    			logFile.createNewFile();	    		
    			
	    		// FileHandler opens the path itself; the file was created above only when it did
	    		// not yet exist.
	    		fileHandler = new FileHandler(logFile.getAbsolutePath());
	    		if (fileHandler != null)
	    		{
	    			fileHandler.setEncoding("UTF-8");
	    			// A ".txt" log name gives plain text; any other name gives XML that points at
	    			// the update-baseline stylesheet, which the report dialog can render.
	    			if (logFile.getName().endsWith(".txt"))
	    				fileHandler.setFormatter(new SimpleFormatter());
	    			else
	    				// add XML formatting with stylesheet
	    				fileHandler.setFormatter(new XslLogFormatter("updatebaseline"));    				
	    			
	    			logger.addHandler(fileHandler);
	    		}
			}
        }
        else
        {
        	// With file logging off, every log method returns at once because the logger is null.
        	logger = null;        		
        }
	}
	
}
