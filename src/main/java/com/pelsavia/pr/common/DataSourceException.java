/*
 * Checked exception, with or without a message, declared by several ProgressReporterService
 * methods.
 */
package com.pelsavia.pr.common;

public class DataSourceException extends Exception {
  public DataSourceException() {}
  public DataSourceException(String message) { super(message); }
}
