/*
 * Turns the yes/no value of a wizard page field into a suffix and stores it in the job under
 * UNICODE_KEY. The suffix is "_nvarchar" when the field reads true in any letter case, and an
 * empty string otherwise. The field name defaults to "unicode" and can be set through the
 * constructor; unProcess removes the property again.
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
 * Class to set the unicode value
 */
public class SetUseUnicodeParameter implements TransitionMap.TransitionOperation {
	
	private final String m_useUnicodeFieldName;
	
	public SetUseUnicodeParameter() {
		this("unicode");
	}
	
	public SetUseUnicodeParameter( final String useUnicodeFieldName )
	{
		m_useUnicodeFieldName = useUnicodeFieldName;
	}
	
	@Override
	public String process(WizardRunner wizardRunner,
			WizardInteractorData wizardInteractorData,
			String wizardInteractorInfo, JobProperties job)
			throws InteractorDataError, ValueNotFound,
			ConnectionNotFoundException, DBMTException {
		// The suffix is worked out on each call, so a later process call overwrites the value set
		// by an earlier one.
		job.setJobProperty(InstallSuitePropertyAction.UNICODE_KEY,
				getUseUnicodeDataSuffix(wizardInteractorInfo, wizardInteractorData));
		return null;
	}

	private Object getUseUnicodeDataSuffix(String wizardInteractorInfo, WizardInteractorData wizardInteractorData)
			throws InteractorDataError {
		// Both sides are upper-cased, so "true", "TRUE" and "True" all match, while "yes" or "1"
		// give the empty suffix.
		if (wizardInteractorData.getValue(wizardInteractorInfo, m_useUnicodeFieldName).toUpperCase()
				.equals(Boolean.TRUE.toString().toUpperCase())) {
			return "_nvarchar";
		}
		return "";
	}

	@Override
	public void unProcess(WizardRunner wizardRunner, JobProperties job)
			throws InteractorDataError {
		// Removes the suffix that process stored.
		job.clearJobProperty(InstallSuitePropertyAction.UNICODE_KEY);
	}
}
