/*
 * Copies a wizard field value from the current page into the job properties under a chosen
 * property name. unProcess removes that entry again.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public class AddFieldValueToPropertiesTransOp 
        implements TransitionMap.TransitionOperation {

    /**
     * Property key under which the field value is stored.
     */
    public final String propertyName;
    public final String wizardField;
    
    public AddFieldValueToPropertiesTransOp(String wizardField, String propertyName) {
        this.wizardField = wizardField;
        this.propertyName = propertyName;
    }
    
    /**
     * Uses the field name as the property name.
     */
    public AddFieldValueToPropertiesTransOp(String wizardField) {
        this(wizardField, wizardField);
    }
    
    public String process(WizardRunner runner, WizardInteractorData wid, String pageId, JobProperties jp)
            throws InteractorDataError, 
                   ValueNotFound, 
                   ConnectionNotFoundException, 
                   DBMTException {
        // The page comes from the process call, so one instance can copy the same field from
        // whichever page it is attached to.
        String value = wid.getValue(pageId, wizardField);
        jp.setJobProperty(propertyName, value);
        // Returns null because no failure is reported; errors reading the field surface as
        // exceptions.
        return null;
    }

    public void unProcess(WizardRunner runner, JobProperties jp)
            throws InteractorDataError {
        jp.getJobPropertyEntries().remove(propertyName);
    }

}
