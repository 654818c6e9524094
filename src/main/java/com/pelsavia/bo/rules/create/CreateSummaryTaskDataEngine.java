package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own to the base create engine; summary task data is created with the
 * inherited defaults.
 */
public class CreateSummaryTaskDataEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateSummaryTaskDataEngine.
	 * @param tran PTransaction
	 */
	public CreateSummaryTaskDataEngine( PTransaction tran )
	{
		super( tran );
	}
}
