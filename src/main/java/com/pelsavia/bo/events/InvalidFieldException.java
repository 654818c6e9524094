package com.pelsavia.bo.events;

/**
 * An exception to be thrown when the value of one or more fields are not valid
 */
public class InvalidFieldException extends MessageObjectException {

  /**
   * Creates the exception
   * 
   * @param strMessage - the detail message
   * @param thE - the cause
   */
  public InvalidFieldException (String strMessage, Throwable thE) {
    // A MessageObjectException that marks field values failing validation.
    super(strMessage, thE);
  }

  /**
   * Creates the exception
   * 
   * @param strMessage - the detail message
   */
  public InvalidFieldException (String strMessage) {
    super(strMessage);
  }

}
