/*
 * Writes connection credentials and database creation settings into the job's script properties.
 * Subclasses choose the server abbreviation, the username and the creation keys.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public abstract class SetCROnlyProperties
    implements TransitionMap.TransitionOperation
{
    public String process(WizardRunner runner, WizardInteractorData data,
                          String page, JobProperties jobProperties)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException
    {
        // The same value is stored under both the user key and the password key. With abbreviation
        // "or" the keys are cr.or.user and cr.or.password.
        String usernameValue = this.getUsernameValue(data, page);
        
        jobProperties.getScriptProperties().
            put("cr." + this.getServerAbreviation() + ".user", usernameValue);
        jobProperties.getScriptProperties().
            put("cr." + this.getServerAbreviation() + ".password", usernameValue);
        
        // Whatever the subclass returns becomes the transition result, so non-null means failure.
        return this.setDatabaseCreationParams(data, jobProperties, page);
    }
    
    protected abstract String setDatabaseCreationParams(WizardInteractorData data,
        JobProperties jobProperties, String page)
        throws InteractorDataError;

    protected abstract String getUsernameValue(WizardInteractorData data, String page)
        throws InteractorDataError;
    
    protected abstract String getServerAbreviation();
    
    /**
     * Nothing is removed, so the values written stay in the script properties after going back.
     */
    public void unProcess(WizardRunner runner, JobProperties jobProperties)
        throws InteractorDataError
    {
        //no op
    }
}
