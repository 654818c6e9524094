/*
 * Makes each newly created timesheet delegate active by setting its flag on the default object.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.TimesheetDelegate;

public class CreateTimesheetDelegateEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateTimesheetDelegateEngine.
	 * @param tran PTransaction
	 */
	public CreateTimesheetDelegateEngine( PTransaction tran )
	{
		super( tran );
	}


    /**
     * The flag goes on defaultBO and newBO is not read. The cast means a default object of any
     * other type fails with ClassCastException.
     */
    @Override
    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
            throws PhoenixException
    {
        TimesheetDelegate timesheetDelegate = (TimesheetDelegate) defaultBO;
        timesheetDelegate.setActiveFlag(true);
    }

}
