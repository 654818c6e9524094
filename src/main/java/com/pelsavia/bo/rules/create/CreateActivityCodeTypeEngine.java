package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.ActivityCodeType;

public class CreateActivityCodeTypeEngine extends CreateEngineImpl {
	public CreateActivityCodeTypeEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * Unset project id defaults to null. Unset field 6 defaults the maximum code length to 7.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		ActivityCodeType dftActivityCodeType = (ActivityCodeType) defaultBO;
		ActivityCodeType newActivityCodeType = (ActivityCodeType) newBO;
		if (!newActivityCodeType.isFieldChanged(1)) {
			dftActivityCodeType.setProjectId(null);
		}

		if (!newActivityCodeType.isFieldChanged(6)) {
			dftActivityCodeType.setMaxCodeLength(7);
		}

	}
}
