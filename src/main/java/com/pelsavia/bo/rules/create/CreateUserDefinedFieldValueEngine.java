package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; user-defined field values are created with the inherited defaults.
 */
public class CreateUserDefinedFieldValueEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateUserDefinedFieldValueEngine.
	 * @param pTran PTransaction
	 */
	public CreateUserDefinedFieldValueEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
