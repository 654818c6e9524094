package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; summary tasks are created with the inherited defaults.
 */
public class CreateSummaryTaskEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateSummaryTaskEngine.
	 * @param tran PTransaction
	 */
	public CreateSummaryTaskEngine( PTransaction tran )
	{
		super( tran );
	}
}
