/*
 * Create engine for ProjectFunding objects that only passes the transaction to CreateEngineImpl
 * and overrides nothing, so all creation behavior is inherited.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateProjectFundingEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================

	public CreateProjectFundingEngine(PTransaction pTran)
	{
		super(pTran);
	}

// ---------------------------------------------------------------------------

}
