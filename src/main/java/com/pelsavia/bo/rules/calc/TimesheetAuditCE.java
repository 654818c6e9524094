package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;

/**
 * Calculate Engine for the TimesheetAudit object
 */
public class TimesheetAuditCE extends CalculateEngineImpl {

  /**
   * Constructor.
   * 
   * @param engine The Database Engine
   */
  public TimesheetAuditCE(LDBEngine engine) {
    // No static registration here, unlike the other engines; only the constructor binds the
    // definition.
    super(engine, TimesheetAuditDef.TIMESHEETAUDIT_DEF);
  }
}
