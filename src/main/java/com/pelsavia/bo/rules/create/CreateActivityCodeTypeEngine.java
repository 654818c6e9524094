/*
 * Create engine for activity code types that adjusts the default object before creation, clearing
 * the project and setting a code length only where the caller left those fields unset.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.server.ActivityCodeType;

public class CreateActivityCodeTypeEngine extends CreateEngineImpl {
	public CreateActivityCodeTypeEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * Unset project id defaults to null. An unset maximum code length defaults to 7.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		ActivityCodeType dftActivityCodeType = (ActivityCodeType) defaultBO;
		ActivityCodeType newActivityCodeType = (ActivityCodeType) newBO;
		if (!newActivityCodeType.isFieldChanged(ActivityCodeTypeDef.ID_ProjectId)) {
			dftActivityCodeType.setProjectId(null);
		}

		// The default of 7 applies only when the caller did not set MaxCodeLength, so any value
		// the caller set is kept.
		if (!newActivityCodeType.isFieldChanged(ActivityCodeTypeDef.ID_MaxCodeLength)) {
			dftActivityCodeType.setMaxCodeLength(7);
		}

	}
}
