package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Adds nothing of its own; template categories are created with the inherited defaults.
 */
public class CreateTemplateCategoryEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateTemplateCategoryEngine.
	 * @param tran PTransaction
	 */
	public CreateTemplateCategoryEngine( PTransaction tran )
	{
		super( tran );
	}
}
