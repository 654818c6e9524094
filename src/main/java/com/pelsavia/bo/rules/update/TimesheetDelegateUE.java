/*
 * Update engine for timesheet delegates that relies entirely on the base update engine, overriding
 * nothing.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class TimesheetDelegateUE extends UpdateEngineImpl
{
  public TimesheetDelegateUE(PTransaction tran)
  {
    super(tran);
  }

}
