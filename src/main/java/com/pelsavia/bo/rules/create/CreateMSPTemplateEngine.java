/*
 * Create engine for MSPTemplate objects that adds no behavior of its own; all creation logic is
 * inherited from CreateEngineImpl.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateMSPTemplateEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================

	public CreateMSPTemplateEngine(PTransaction tran)
	{
		super(tran);
	}
	
// ---------------------------------------------------------------------------

}
