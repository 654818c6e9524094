package com.pelsavia.common.formulaparser;

/**
 * Maps the names a user writes in a formula to the internal variable and unit names.
 */
public interface ITranslator {

  /** @return the internal name of the variable, or null when there is none. */
  String getVarName(String varName);

  /** @return the internal name of the time unit. */
  String getUnitName(String unitName);
}
