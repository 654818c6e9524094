/*
 * Create engine for ProjectSetData objects that adds no rules of its own; every creation step
 * comes from CreateEngineImpl.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateProjectSetDataEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================

	public CreateProjectSetDataEngine(PTransaction tran)
	{
		super(tran);
	}

// ---------------------------------------------------------------------------

}
