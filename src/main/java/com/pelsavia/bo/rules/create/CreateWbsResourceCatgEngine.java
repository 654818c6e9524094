/*
 * Creates WBS resource category records with the inherited create behavior, adding no rules of its
 * own.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateWbsResourceCatgEngine extends CreateEngineImpl
{

	public CreateWbsResourceCatgEngine(PTransaction pTran)
	{
		super(pTran);
	}
}
