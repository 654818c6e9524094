/*
 * Calculate engine for the MM WBS-note definition; it registers field definitions at class load
 * and adds no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MMWbsNoteDef;

public class MMWbsNoteCE extends CalculateEngineImpl
{
  static {
    initFieldDefs(MMWbsNoteDef.MMWBSNOTE_DEF);
  }

  public MMWbsNoteCE(LDBEngine l)
  {
    super(l, MMWbsNoteDef.MMWBSNOTE_DEF);
  }
}
