package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; timesheet audits are created with the inherited defaults.
 */
public class CreateTimesheetAuditEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateTimesheetAuditEngine.
	 * @param tran PTransaction
	 */
	public CreateTimesheetAuditEngine( PTransaction tran )
	{
		super( tran );
	}
}
