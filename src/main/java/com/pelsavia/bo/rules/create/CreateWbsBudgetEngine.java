package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; WBS budgets are created with the inherited defaults.
 */
public class CreateWbsBudgetEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateWbsBudgetEngine.
	 * @param pTran PTransaction
	 */
	public CreateWbsBudgetEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
