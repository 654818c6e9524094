/*
 * Calculation engine bound to WBSSTEP_DEF; the static block registers that definition's fields
 * once, at class load.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WbsStepDef;

public class WbsStepCE
  extends CalculateEngineImpl
{
  public WbsStepCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, WbsStepDef.WBSSTEP_DEF);
  }
  
  static
  {
    initFieldDefs(WbsStepDef.WBSSTEP_DEF);
  }
}
