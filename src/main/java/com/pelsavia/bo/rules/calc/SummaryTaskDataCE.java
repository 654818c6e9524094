package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.SummaryTaskDataDef;

/**
 * Calculate Engine for the SummaryTaskData object
 */
public class SummaryTaskDataCE extends CalculateEngineImpl {
  static {
    // Registers the SummaryTaskData definition once when this class is first loaded.
    initFieldDefs(SummaryTaskDataDef.SUMMARYTASKDATA_DEF);
  }

  /**
   * Constructor.
   *
   * @param engine
   *          the engine
   */
  public SummaryTaskDataCE(LDBEngine engine) {
    super(engine, SummaryTaskDataDef.SUMMARYTASKDATA_DEF);
  }

}
