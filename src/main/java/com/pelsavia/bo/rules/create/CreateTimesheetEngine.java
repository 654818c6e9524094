/*
 * Gives each new timesheet a submitted status and the daily flag as defaults.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.Timesheet;
import com.pelsavia.enm.TimesheetStatus;

public class CreateTimesheetEngine extends CreateEngineImpl
{
    /**
     * Creates an instance of CreateTimesheetEngine.
     * 
     * @param pTran
     *          PTransaction
     */
    public CreateTimesheetEngine(PTransaction pTran)
    {
        super(pTran);
    }


    /**
     * Both values are written onto defaultBO without looking at newBO, so they are set the same
     * way for every timesheet. A default object of another type fails the cast.
     */
    @Override
    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
            throws PhoenixException
    {
        Timesheet defaultTimesheet = (Timesheet)  defaultBO;
        defaultTimesheet.setTimesheetStatus(TimesheetStatus.SUBMITTED);
        defaultTimesheet.setDailyFlag(true);
    }
}
