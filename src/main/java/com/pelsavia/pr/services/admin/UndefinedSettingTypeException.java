/*
 * Checked exception, so callers must catch or declare it; each of its four constructors passes its
 * message and cause straight to Exception and adds no state.
 */
package com.pelsavia.pr.services.admin;

public class UndefinedSettingTypeException extends Exception {

  private static final long serialVersionUID = -4345536241709726145L;

  public UndefinedSettingTypeException() {
    super();
  }

  public UndefinedSettingTypeException(String message, Throwable cause) {
    super(message, cause);
  }

  public UndefinedSettingTypeException(String message) {
    super(message);
  }

  public UndefinedSettingTypeException(Throwable cause) {
    super(cause);
  }

}
