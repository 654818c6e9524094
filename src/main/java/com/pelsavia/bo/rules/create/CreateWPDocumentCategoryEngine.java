package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; document categories are created with the inherited defaults.
 */
public class CreateWPDocumentCategoryEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateWPDocumentCategoryEngine.
	 * @param pTran PTransaction
	 */
	public CreateWPDocumentCategoryEngine( PTransaction pTran )
	{
		super( pTran );
	}
}
