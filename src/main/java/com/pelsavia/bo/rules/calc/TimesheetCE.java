package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.TimesheetDef;

/**
 * The TimesheetCE - the Base Timesheet Calculated Entity
 */
public class TimesheetCE extends CalculateEngineImpl {

  static {
    // Registers the Timesheet definition once when this class is first loaded.
    initFieldDefs(TimesheetDef.TIMESHEET_DEF);
  }

  /**
   * Constructor.
   * 
   * @param engine
   *          the engine
   */
  public TimesheetCE(LDBEngine engine) {
    super(engine, TimesheetDef.TIMESHEET_DEF);
  }
}
