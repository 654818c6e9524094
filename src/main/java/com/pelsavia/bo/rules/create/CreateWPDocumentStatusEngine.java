package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; document statuses are created with the inherited defaults.
 */
public class CreateWPDocumentStatusEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateWPDocumentStatusEngine.
	 * @param pTran PTransaction
	 */
	public CreateWPDocumentStatusEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
