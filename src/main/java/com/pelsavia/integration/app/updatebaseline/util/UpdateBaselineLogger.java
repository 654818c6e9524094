package com.pelsavia.integration.app.updatebaseline.util;

import com.pelsavia.integration.app.updatebaseline.UpdateBaselineOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * UpdateBaselineLogger class is a wrapper class for Logging Utility. It uses the Java logging library. 
 * 
 */
public class UpdateBaselineLogger {

    /**
     *   logger
     */
	private static Logger logger = null;
	
    /**
     *   fileHandler
     */
	private static FileHandler logFileHandler = null;

	/**
	 * This method logs a simple message using the following parameters.
	 * <pre>Level.INFO</pre>
	 * The level to be used is INFO
	 * 
	 * @param message
	 */
	public static void logMessage(String message) {
		// Each log method does nothing until start has set up a logger, and after start runs with
		// file logging off.
		if (logger != null) {
			logger.log(Level.INFO, message);
		}
	}

	/**
	 * This method logs a Warning to the system.
	 * 
	 * @param warning
	 */
	public static void logWarning(String warning) {
		if (logger != null) {
			logger.log(Level.WARNING, warning);
		}
	}

	/**
	 * This method logs an error as a SEVERE logger event.
	 * 
	 * @param e
	 */
	public static void logError(Exception e) {
		if (logger != null) {
			// The exception must not be null; getMessage may be null, and the stack trace is
			// attached to the record.
			LogRecord logRecord = new LogRecord(Level.SEVERE, e.getMessage());
			logRecord.setThrown(e);
			logger.log(logRecord);
		}
	}

	/**
	 * This method takes care of closing the active event handler and ending the
	 * process of the logger.
	 * 
	 */
	public static void stop() {
		if (logger != null) {
			// Closing each handler flushes it and closes the log file before the handler is
			// removed.
			Handler[] handlers = logger.getHandlers();
			if (handlers != null) {
				int size = handlers.length;
				for (int i = 0; i < size; i++) {
					handlers[i].close();
					logger.removeHandler(handlers[i]);
				}
			}
		}
	}

	/**
	 * This method starts the Java logger
	 *
	 */
	public static void start() 
    throws IOException
    {
        // With file logging off, the logger is cleared so every log call becomes a no-op.
        if (UpdateBaselineOptions.getOptions().GeneralOptions.getLogToFile()) {
            
            logger = Logger.getLogger("UpdateBaselineLogger");
            // Handlers left by an earlier start are removed so records are not written twice; they
            // are not closed here.
            Handler[] handlers = logger.getHandlers();
            
            if (handlers != null) {
                int size = handlers.length;
                
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        logger.removeHandler(handlers[i]);
                    }
                }

                // The formatter drops the DTD declaration from the XML header and adds the XSL stylesheet.
                UpdateBaselineXMLFormatter xmlFrmt = new UpdateBaselineXMLFormatter("updatebaseline");

                File logFile = new File(UpdateBaselineOptions.getOptions().GeneralOptions.getLogFileName());
                
                if (!logFile.exists())
                    logFile.createNewFile();

                // A path with no colon, that is without a drive letter, is taken as a network or
                // relative location, so the stylesheet is copied beside the log and referenced by
                // bare name.
                String absoluteLogFilePath = logFile.getAbsolutePath();
                
                if (absoluteLogFilePath.indexOf(":") < 0) {
                    String logFolder = logFile.getParent();
                    String absoluteXSLFilePath = logFolder +
                            System.getProperty("file.separator") +
                            xmlFrmt.getDefaultXSLName();

                    // Check whether the file exists. Otherwise, transfer the master XSL file to the correct location.
                    File xslFile = new File(absoluteXSLFilePath);

                    // An existing stylesheet is kept and never overwritten.
                    if (!xslFile.exists()) {
                        BufferedReader br = new BufferedReader(new FileReader(xmlFrmt.getDefaultXSL()));
                        PrintWriter pw = new PrintWriter(new FileWriter(xslFile));

                        String fileLine = br.readLine();

                        while (fileLine != null) {
                            pw.println(fileLine);
                            pw.flush();
                            fileLine = br.readLine();
                        }

                        pw.close();
                        br.close();
                    }

                    // Makes the header's stylesheet reference the bare file name, which resolves
                    // against the log's own folder.
                    xmlFrmt.setNetworkLocation(true);
                }

                // The FileHandler constructor never returns null, so the check that follows always
                // passes.
                logFileHandler = new FileHandler(absoluteLogFilePath);

                if (logFileHandler != null) {
                    // The encoding must be set before records are written, so it matches the UTF-8
                    // header the formatter writes.
                    logFileHandler.setEncoding("UTF-8");
                    logFileHandler.setFormatter(xmlFrmt);                    
                    logger.addHandler(logFileHandler);
                }
            }
        }
        else
            logger = null;
	}
}
