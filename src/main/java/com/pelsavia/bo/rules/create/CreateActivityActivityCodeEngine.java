package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityActivityCode;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;

public class CreateActivityActivityCodeEngine extends CreateEngineImpl {
	public CreateActivityActivityCodeEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * Copies the type id of the chosen activity code into the activity code type id of the default
	 * object. An IOException or row set error is rethrown as PhoenixException.
	 */
	@Override
	protected BusinessObject createDefaultBO(BusinessObject newObj) throws PhoenixException {
		BusinessObject defaultBO = super.createDefaultBO(newObj);

		try {

			PrmRowSet rowSet = this.executeSelect(
					"select actvcode.actv_code_type_id from actvcode where actvcode.actv_code_id = ?", 4,
					newObj.getValue(ActivityActivityCodeDef.ID_ActivityCodeId));
			// A null result means the lookup failed; it is raised as not found rather than
			// returning a default without a type.
			if (rowSet == null) {
				throw new BONotFoundException(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
						"Unable to load the associated activity code type");
			} else {
				// Only the first row is read; the select is by a single code id.
				rowSet.first();
				defaultBO.setValue(ActivityActivityCodeDef.ID_ActivityCodeTypeId, new ObjectId(rowSet.getInt(1)));
				return defaultBO;
			}
		} catch (IOException ex) {
			throw new PhoenixException(ex.getMessage(), ex);
		} catch (PrmRowSetException ex) {
			throw new PhoenixException(ex.getMessage(), ex);
		}
	}

	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		ActivityActivityCode newActivityActivityCode = (ActivityActivityCode) newBO;
		// When the project id was not set, it is taken from the activity the new object
		// names. A missing activity is an error rather than leaving the project unset.
		if (!newActivityActivityCode.isFieldChanged(ActivityActivityCodeDef.ID_ProjectId)) {
			Activity activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load(this.transaction,
					"ProjectId", newActivityActivityCode.getActivityId());
			if (activity == null) {
				throw new BONotFoundException(ActivityDef.ACTIVITY_DEF, "Unable to load associated activity");
			}

			ActivityActivityCode dftActivityActivityCode = (ActivityActivityCode) defaultBO;
			dftActivityActivityCode.setProjectId(activity.getProjectId());
		}

	}
}
