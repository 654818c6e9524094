/*
 * Calculate engine for the MM roles definition, registering field definitions at class load and
 * adding no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MMRolesDef;

public class MMRolesCE extends CalculateEngineImpl
{
  static {
    initFieldDefs(MMRolesDef.MMROLES_DEF);
  }

  public MMRolesCE(LDBEngine l)
  {
    super(l, MMRolesDef.MMROLES_DEF);
  }
}
