/*
 * Calculate engine for the MM resource definition; it registers field definitions at class load
 * and adds no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MMResourceDef;

public class MMResourceCE extends CalculateEngineImpl
{
  static {
    initFieldDefs(MMResourceDef.MMRESOURCE_DEF);
  }

  public MMResourceCE(LDBEngine l)
  {
    super(l, MMResourceDef.MMRESOURCE_DEF);
  }
}
