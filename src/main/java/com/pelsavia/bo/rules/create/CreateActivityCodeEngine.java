package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.server.ActivityCode;

public class CreateActivityCodeEngine extends CreateEngineImpl {
	public CreateActivityCodeEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * When the parent code id was not set, the default parent code is cleared, so the new code is
	 * created with no parent.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		ActivityCode newActivityCode = (ActivityCode) newBO;
		if (!newActivityCode.isFieldChanged(ActivityCodeDef.ID_ParentActivityCodeId)) {
			ActivityCode dftActivityCode = (ActivityCode) defaultBO;
			dftActivityCode.setParentActivityCodeId(null);
		}

	}
}
