package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.infr.log.LogFactory;

import java.util.List;

/**
 * Update engine whose business rule only logs the object it is given.
 */

public class GenericUE extends UpdateEngineImpl
{
	public GenericUE(PTransaction pTran)
	{
		super(pTran);
	}

	@Override
	public List<? extends BusinessObject> performBizRule(BusinessObject bObj)
					throws PhoenixException
	{
		// Runs bObj.toString() even when debug logging is off, so a null bObj throws here.
		LogFactory.getLogger(GenericUE.class).debug(
						"Invoked performBizRule in GenericUE and BObj is " + bObj.toString());

		// Returns null rather than an empty list, so callers must handle null.
		return null;
	}
}
