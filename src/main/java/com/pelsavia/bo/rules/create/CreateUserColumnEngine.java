package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; user columns are created with the inherited defaults.
 */
public class CreateUserColumnEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUserColumnEngine.
	 * @param pTran PTransaction
	 */
	public CreateUserColumnEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
