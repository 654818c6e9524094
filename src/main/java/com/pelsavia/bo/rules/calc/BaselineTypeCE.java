/*
 * Calculate engine for BaselineType: field definitions are registered once at class load, and each
 * instance is bound to them.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.BaselineTypeDef;

public class BaselineTypeCE extends CalculateEngineImpl {
  static {
    CalculateEngineImpl.initFieldDefs(BaselineTypeDef.BASELINETYPE_DEF);
  }

  public BaselineTypeCE(LDBEngine engine) {
    super(engine, BaselineTypeDef.BASELINETYPE_DEF);
  }
}
