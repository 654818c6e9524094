/*
 * Creation defaults for ProjectPortfolio objects. When the caller has not set UserId on the new
 * object, the default object's UserId is cleared to null, so no user is filled in by default.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.server.ProjectPortfolio;

public class CreateProjectPortfolioEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================

	public CreateProjectPortfolioEngine(PTransaction pTran)
	{
		super(pTran);
	}

// ---------------------------------------------------------------------------

// ===========================================================================
// Overrides
// ===========================================================================
	@Override
	protected void adjustDefaults(
		BusinessObject defaultBO,
		BusinessObject newBO)
		throws PhoenixException
	{
		ProjectPortfolio newPortfolio = (ProjectPortfolio) newBO;

		// Only an unset UserId triggers the clear; a value the caller set leaves the default
		// object alone.
		if (!newPortfolio.isFieldChanged(ProjectPortfolioDef.ID_UserId))
		{
			ProjectPortfolio dftPortfolio = (ProjectPortfolio)defaultBO;
			dftPortfolio.setUserId(null);
		}

	}
}
