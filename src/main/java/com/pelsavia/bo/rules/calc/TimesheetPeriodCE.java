package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;

/**
 * Calculate Engine for the TimesheetPeriod object
 */
public class TimesheetPeriodCE extends CalculateEngineImpl {
  static {
    // Registers the TimesheetPeriod definition once when this class is first loaded.
    initFieldDefs(TimesheetPeriodDef.TIMESHEETPERIOD_DEF);
  }

  /**
   * Constructor.
   * 
   * @param engine
   *          The Database Engine
   */
  public TimesheetPeriodCE(LDBEngine engine) {
    super(engine, TimesheetPeriodDef.TIMESHEETPERIOD_DEF);
  }
}
