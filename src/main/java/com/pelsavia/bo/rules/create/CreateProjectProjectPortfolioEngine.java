/*
 * Create engine for ProjectProjectPortfolio objects; it only hands the transaction to
 * CreateEngineImpl and overrides nothing, so creation works exactly as in the base class.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateProjectProjectPortfolioEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================
	public CreateProjectProjectPortfolioEngine(PTransaction pTran)
	{
		super(pTran);
	}

// ---------------------------------------------------------------------------
}
