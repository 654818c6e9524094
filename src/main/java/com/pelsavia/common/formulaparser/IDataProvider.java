package com.pelsavia.common.formulaparser;

/**
 * Supplies the variables of a formula (their data types and values) and the units and number
 * format the formula is written in.
 */
public interface IDataProvider {

  /** @return the data type code of the variable (see Formula). */
  int getObjectType(String varName);

  Object getObjectValue(String varName) throws Exception;

  /** @return the data type code the time unit converts to. */
  int getUnitType(String unitName);

  /** @return the number of hours in one of the time unit. */
  double getUnitFactor(String unitName) throws Exception;

  /**
   * The separators the formula's numbers are written with.
   */
  String getDecimalSeparator();

  String getGroupingSeparator();
}
