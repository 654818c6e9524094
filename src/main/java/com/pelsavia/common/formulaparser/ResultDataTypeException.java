package com.pelsavia.common.formulaparser;

/**
 * The result of a formula is not of the data type expected of it.
 */
public class ResultDataTypeException extends ParseException {

  private static final long serialVersionUID = 1L;

  /**
   * Extends ParseException, so code catching parse errors also catches this.
   */
  public ResultDataTypeException(String message) {
    super(message);
  }
}
