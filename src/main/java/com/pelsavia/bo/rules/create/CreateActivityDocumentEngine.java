package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityDocument;

public class CreateActivityDocumentEngine extends CreateEngineImpl {
	public CreateActivityDocumentEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * Project id is copied from the cached parent activity only when field 3 was set and field 1
	 * was not. If the activity is not cached, the default stays as it is.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		ActivityDocument defaultActivityDocument = (ActivityDocument) defaultBO;
		ActivityDocument newActivityDocument = (ActivityDocument) newBO;
		if (newActivityDocument.isFieldChanged(3) && !newActivityDocument.isFieldChanged(1)) {
			Activity parentActivity = (Activity) this.transaction.getCachedBusinessObject("Activity",
					"ProjectId", newActivityDocument.getActivityId());
			if (parentActivity != null) {
				defaultActivityDocument.setProjectId(parentActivity.getProjectId());
			}
		}

	}
}
