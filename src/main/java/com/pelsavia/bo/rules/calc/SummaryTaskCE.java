package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.SummaryTaskDef;

/**
 * Calculate Engine for the SummaryTask object
 */
public class SummaryTaskCE extends CalculateEngineImpl {
  static {
    // Registers the SummaryTask definition once when the class is loaded.
    initFieldDefs(SummaryTaskDef.SUMMARYTASK_DEF);
  }

  /**
   * Constructor.
   *
   * @param engine
   *          the engine
   */
  public SummaryTaskCE(LDBEngine engine) {
    super(engine, SummaryTaskDef.SUMMARYTASK_DEF);
  }
}
