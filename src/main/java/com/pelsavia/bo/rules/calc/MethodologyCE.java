/*
 * Calculate engine for the methodology definition; it registers the field definitions at class
 * load and adds no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MethodologyDef;

public class MethodologyCE extends CalculateEngineImpl
{
  static {
    initFieldDefs(MethodologyDef.METHODOLOGY_DEF);
  }

  public MethodologyCE(LDBEngine l)
  {
    super(l, MethodologyDef.METHODOLOGY_DEF);
  }
}
