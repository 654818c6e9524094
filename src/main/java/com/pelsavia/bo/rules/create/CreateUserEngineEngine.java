package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; these objects are created with the inherited defaults.
 */
public class CreateUserEngineEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUserEngineEngine.
	 * @param pTran PTransaction
	 */
	public CreateUserEngineEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
