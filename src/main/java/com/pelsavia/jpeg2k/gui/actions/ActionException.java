package com.pelsavia.jpeg2k.gui.actions;

/** An application action that failed. */
public class ActionException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare it; the cause is kept for the stack trace.
   */
  public ActionException(String message, Throwable cause) { super(message, cause); }
}
