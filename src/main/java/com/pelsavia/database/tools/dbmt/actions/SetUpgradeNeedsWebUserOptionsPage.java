/*
 * Decides during an upgrade whether the web user options page applies. It checks whether the job's
 * product key holds the PM schema type and writes the answer as a "true" or "false" string into
 * the current page's data under the "webuseroptions" field.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Determines if the webuser options is applicable during upgrade.
 */
public class SetUpgradeNeedsWebUserOptionsPage implements TransitionMap.TransitionOperation {

    private static final String NEEDS_WEBUSER_OPTIONS_FIELD_NAME = "webuseroptions";

    @Override
    public String process(WizardRunner wizardRunner, WizardInteractorData wizardInteractorData, String wizardInteractorInfo, JobProperties job) throws InteractorDataError, ValueNotFound, ConnectionNotFoundException,
            DBMTException {
       
        // This is an identity comparison, true only when the stored property is the SchemaType.PM
        // object itself; any other value gives false.
        boolean needsWebuserOptions = job.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY) == SchemaType.PM;
        
        wizardInteractorData.getPageData(wizardInteractorInfo).setValue(NEEDS_WEBUSER_OPTIONS_FIELD_NAME, Boolean.toString(needsWebuserOptions));
        return null;
    }

    /**
     * Nothing is undone here, so the page field keeps the value that process last wrote.
     */
    @Override
    public void unProcess(WizardRunner wizardRunner, JobProperties job) throws InteractorDataError {
    }
}
