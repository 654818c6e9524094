/*
 * Holds shared string constants: short codes for the equality, ordering and range operators, and
 * the suffixes for indicator, color, expression and summary names.
 */
package com.pelsavia.common.indicators;

public class ExpressionOperatorConstants
{
  public static final String EQUAL_TO = "eq";
  public static final String NOT_EQUAL_TO = "neq";
  public static final String GREATER_THAN = "gt";
  public static final String LESS_THAN = "lt";
  public static final String GREATER_THAN_EQUAL_TO = "ge";
  public static final String LESS_THAN_EQUAL_TO = "le";
  public static final String BETWEEN = "btwn";
  public static final String NOT_BETWEEN = "nbtwn";
  /**
   * Each suffix starts with a hyphen, so it stays set apart from the name it is appended to.
   */
  public static final String INDICATOR_SUFFIX = "-IND";
  public static final String COLOR_SUFFIX = "-COLOR";
  public static final String EXPRESSION_SUFFIX = "-EXP";
  public static final String SUMMARY_SUFFIX = "-SUM";
}
