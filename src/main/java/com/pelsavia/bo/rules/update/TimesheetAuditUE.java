/*
 * Update engine for timesheet audits that relies entirely on the base update engine, overriding
 * nothing.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class TimesheetAuditUE extends UpdateEngineImpl
{
  public TimesheetAuditUE(PTransaction tran)
  {
    super(tran);
  }

}
