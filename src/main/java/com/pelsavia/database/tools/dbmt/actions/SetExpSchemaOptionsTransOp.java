/*
 * Records the EXP option chosen on the current page, but only when the schema type stored earlier
 * is SchemaType.EXPADM; for any other or missing type it does nothing. The schema_options field
 * value is mapped to an option string and stored under the EXP option key, and unProcess removes
 * it.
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

public class SetExpSchemaOptionsTransOp implements TransitionMap.TransitionOperation {

    public String process(WizardRunner r, WizardInteractorData d, String p, JobProperties opts) throws
        InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException,
        DBMTException {
        // Compares by reference with the stored constant, so this step has effect only after the
        // schema type property has been set.
        if(opts.getJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY) != SchemaType.EXPADM)
        	return null;

        opts.setJobProperty(InstallSuiteOptionKeys.EXP_OPTION_KEY, getSchemaType(d.getValue(p, "schema_options")));
        	
        return null;
    }

    /**
     * Matching ignores case, so EXP_Same_Instance gives PM_SAME_INSTANCE. Any other value throws
     * UknownSchemaTypeException, so process fails instead of leaving the option unset.
     */
    private Object getSchemaType(String value) throws DBMTException {
        if (value.equalsIgnoreCase("exp_same_instance"))
        	return "PM_SAME_INSTANCE";
        if (value.equalsIgnoreCase("exp_diff_instance"))
        	return "PM_DIFF_INSTANCE";
        if (value.equalsIgnoreCase("workflow_only"))
        	return "WORKFLOW_ONLY";
        
        throw new UknownSchemaTypeException(value);
    }

    public void unProcess(WizardRunner r, JobProperties opts) throws
        InteractorDataError {
        opts.clearJobProperty(InstallSuiteOptionKeys.EXP_OPTION_KEY);
    }
}
