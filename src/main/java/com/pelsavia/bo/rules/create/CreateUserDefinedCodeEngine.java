package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; user-defined codes are created with the inherited defaults.
 */
public class CreateUserDefinedCodeEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUserDefinedCodeEngine.
	 * @param pTran PTransaction
	 */
	public CreateUserDefinedCodeEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
