package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;

/**
 * Calculate Engine for the ThresholdParameter object
 */
public class ThresholdParameterCE extends CalculateEngineImpl {
  static {
    // Registers the ThresholdParameter definition once when this class is first loaded.
    initFieldDefs(ThresholdParameterDef.THRESHOLDPARAMETER_DEF);
  }

  /**
   * Constructor.
   * 
   * @param engine
   *          The Database Engine
   */
  public ThresholdParameterCE(LDBEngine engine) {
    super(engine, ThresholdParameterDef.THRESHOLDPARAMETER_DEF);
  }
}
