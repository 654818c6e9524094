/*
 * Calculation engine for timesheet delegate rows that registers the delegate definition and adds
 * no calculated fields of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;

/**
 * The TimesheetDelegate calc entity
 */
public class TimesheetDelegateCE extends CalculateEngineImpl {

  static {
    // Registers the field definitions once, when the class loads.
    initFieldDefs(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF);
  }

  /**
   * Constructor.
   * 
   * @param engine
   *          the engine
   */
  public TimesheetDelegateCE(LDBEngine engine) {
    // Binds the database engine to the delegate definition.
    super(engine, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF);
  }

}
