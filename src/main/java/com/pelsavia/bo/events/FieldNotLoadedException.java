package com.pelsavia.bo.events;

/**
 * An exception to be thrown when a field has not been loaded in a message object
 */
public class FieldNotLoadedException extends MessageObjectException {

  /**
   * Creates the exception
   * 
   * @param strMessage - the detail message
   * @param thE - the cause
   */
  public FieldNotLoadedException (String strMessage, Throwable thE) {
    // A MessageObjectException that marks a field read before it was loaded.
    super(strMessage, thE);
  }

  /**
   * Creates the exception
   * 
   * @param strMessage - the detail message
   */
  public FieldNotLoadedException (String strMessage) {
    super(strMessage);
  }

}
