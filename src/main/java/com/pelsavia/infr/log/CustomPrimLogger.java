package com.pelsavia.infr.log;

/**
 *  This interface provides a way to log a custom event.
 */
public interface CustomPrimLogger
{

  /**
   * This type string tags log entries for CBO queries.
   */
  public static final String LOG_TYPE_CBOQUERIES = "CBOQUERY";

  public void log(String type, String message);
}
