package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.util.GuidHelper;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.server.Obs;

/**
 * Create engine for OBS nodes; a node without a parent becomes a root, and every node gets a fresh
 * GUID.
 */
public class CreateObsEngine
	extends CreateEngineImpl
{
// ===========================================================================
// Constructors
// ===========================================================================
	public CreateObsEngine(PTransaction pTran)
	{
		super(pTran);
	}

// ===========================================================================
// CreateEngineImpl methods
// ===========================================================================
	@Override
	protected void adjustDefaults(
		BusinessObject defaultBO,
		BusinessObject newBO)
		throws PhoenixException
	{
		Obs defaultObs = (Obs)defaultBO;
		Obs newObs = (Obs)newBO;

		// if parent is not set, set parent to null
		if (!newObs.isFieldChanged(ObsDef.ID_ParentObsId))
		{
			// When the caller has not set the parent OBS id, the node is made a
			// root and any inherited default parent is dropped.
			defaultObs.setParentObsId(null);
		}
		// Set new value for Guid field
		defaultObs.setGuid(GuidHelper.getEncodedGuid());
	}
}
