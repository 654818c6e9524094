package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; units of measure are created with the inherited defaults.
 */
public class CreateUnitMeasureEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUnitMeasureEngine.
	 * @param pTran PTransaction
	 */
	public CreateUnitMeasureEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
