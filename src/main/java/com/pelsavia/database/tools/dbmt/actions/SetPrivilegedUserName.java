package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Saves the value of the details page field "privusername" to the job's properties.
 */
public class SetPrivilegedUserName
    implements TransitionMap.TransitionOperation
{

    /**
     * Sets the {@link SchemaValidationOptionKeys#PRIVILEGED_USER_NAME_KEY} property to the
     * value of the "privusername" field and copies it into the script properties.
     * @see TransitionMap.TransitionOperation#process(WizardRunner,  WizardInteractorData, String, JobProperties)
     */
    public String process(WizardRunner runner,
                          WizardInteractorData data,
                          String pageName,
                          JobProperties jobProps)
        throws InteractorDataError,
               ValueNotFound,
               ConnectionNotFoundException,
               DBMTException
    {
        // Stored first, then read back so that both script keys get the same value.
        jobProps.setJobProperty(
            SchemaValidationOptionKeys.PRIVILEGED_USER_NAME_KEY,
            data.getValue(pageName, "privusername"));

        // The same user name is copied under both the pm and the mm script keys.
        jobProps.getScriptProperties().put(
                "pm.or.privileged_user",
                jobProps.getJobProperty(SchemaValidationOptionKeys.PRIVILEGED_USER_NAME_KEY));
        jobProps.getScriptProperties().put(
                "mm.or.privileged_user",
                jobProps.getJobProperty(SchemaValidationOptionKeys.PRIVILEGED_USER_NAME_KEY));

        return null;
    }

    /**
     * Removes the {@link SchemaValidationOptionKeys#PRIVILEGED_USER_NAME_KEY} property.
     * @see TransitionMap.TransitionOperation#unProcess(WizardRunner, JobProperties)
     */
    public void unProcess(WizardRunner runner, JobProperties jobProps)
        throws InteractorDataError
    {
        // Only the job property is cleared; the two script property entries stay in place.
        jobProps.clearJobProperty(SchemaValidationOptionKeys.PRIVILEGED_USER_NAME_KEY);
    }
}
