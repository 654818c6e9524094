/*
 * Create engine for ProjectSet objects with no overrides; creation is handled entirely by
 * CreateEngineImpl.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateProjectSetEngine
	extends CreateEngineImpl
{
// ---------------------------------------------------------------------------
// Constructor
// ---------------------------------------------------------------------------
	public CreateProjectSetEngine(PTransaction tran)
	{
		super(tran);
	}
}
