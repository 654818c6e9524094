package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.common.logging.DBMTLogger;

public class LogFileUtil
{
  public static final String DEFAULT_LOG_FILE_NAME = "PrimaveraDatabaseSetup.log";
  public static final String LOG_FILE_NAME_PROPERTY = "com.pelsavia.database.logfile";

  /**
   * Method to return the log file name from system properties.  If the
   * log file name is not found in the system properties, then use the
   * default log name.
   */
  public static String getLogFileName()
  {
    // The system property, when set, takes precedence over the default name.
    return System.getProperty(LOG_FILE_NAME_PROPERTY, DEFAULT_LOG_FILE_NAME);
  }

  /**
   * Method to return the dev log level from the DBMT_DEV_LOG_LEVEL
   * system env variable.
   * 
   * Any value that is not a known log level is treated as the default (OFF).
   * 
   * The default log level is OFF.
   */
  public static DBMTLogger.LogLevel getDevLogLevel()
  {
    DBMTLogger.LogLevel emptyLevel = DBMTLogger.LogLevel.OFF;
    String emptyLevelStr = System.getenv("DBMT_DEV_LOG_LEVEL");
    if (emptyLevelStr == null)
    {
      return emptyLevel;
    }
    try
    {
      // The value is not case sensitive, so "debug" matches DEBUG. An unknown name makes valueOf
      // throw IllegalArgumentException, which falls back to OFF.
      return DBMTLogger.LogLevel.valueOf(emptyLevelStr.toUpperCase());
    }
    catch (Throwable t)
    {
      // Just consider default.
      return emptyLevel;
    }
  }
}
