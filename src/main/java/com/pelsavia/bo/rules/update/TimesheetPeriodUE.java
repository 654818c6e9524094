/*
 * Makes timesheet periods write-once. The business-rule hook throws a PhoenixException for any
 * update to an existing period; during creation it passes and returns null. All other update
 * behaviour comes from the base engine.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

import java.util.List;

public class TimesheetPeriodUE extends UpdateEngineImpl
{
  public TimesheetPeriodUE(PTransaction pTran)
      throws PhoenixException
  {
    super(pTran);
  }
  
  /** A timesheet period may only be set when it is created. */
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo)
      throws PhoenixException
  {
    if (calledByCreateEngine == false)
    {
      throw new PhoenixException(
        "TimesheetPeriod cannot be changed.");
    }

    return null;
  }

}
