/*
 * Copies the "usereng" field of the current wizard page into the job under USERENG_KEY. The value
 * is stored as the raw string read, with no parsing or checks, and unProcess clears that key so
 * the job no longer holds it.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Class to set the userengOption
 */
public class SetUserengOption implements TransitionMap.TransitionOperation {

	@Override
	public String process(WizardRunner wizardRunner,
			WizardInteractorData wizardInteractorData,
			String wizardInteractorInfo, JobProperties job)
			throws InteractorDataError, ValueNotFound,
			ConnectionNotFoundException, DBMTException {
		// The page id passed in as wizardInteractorInfo selects which page's field is read.
		job.setJobProperty(InstallSuitePropertyAction.USERENG_KEY,
				wizardInteractorData.getValue(wizardInteractorInfo, "usereng"));
		return null;
	}

	@Override
	public void unProcess(WizardRunner wizardRunner, JobProperties job)
			throws InteractorDataError {
		job.clearJobProperty(InstallSuitePropertyAction.USERENG_KEY);
	}
}
