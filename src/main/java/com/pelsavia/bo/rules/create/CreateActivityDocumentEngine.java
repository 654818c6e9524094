package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityDocument;

public class CreateActivityDocumentEngine extends CreateEngineImpl {
	public CreateActivityDocumentEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * Project id is copied from the cached parent activity only when the activity id was set and
	 * the project id was not. If the activity is not cached, the default stays as it is.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		ActivityDocument defaultActivityDocument = (ActivityDocument) defaultBO;
		ActivityDocument newActivityDocument = (ActivityDocument) newBO;
		if (newActivityDocument.isFieldChanged(ActivityDocumentDef.ID_ActivityId) && !newActivityDocument.isFieldChanged(ActivityDocumentDef.ID_ProjectId)) {
			Activity parentActivity = (Activity) this.transaction.getCachedBusinessObject("Activity",
					"ProjectId", newActivityDocument.getActivityId());
			if (parentActivity != null) {
				defaultActivityDocument.setProjectId(parentActivity.getProjectId());
			}
		}

	}
}
