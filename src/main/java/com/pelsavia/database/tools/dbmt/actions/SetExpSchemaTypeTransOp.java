/*
 * Turns the database field of the current page into a schema type and stores it under the EXP
 * schema name key, where SetExpSchemaOptionsTransOp and SetExpInstallSchemaInfoListTransOp later
 * read it; unProcess clears it.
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

public class SetExpSchemaTypeTransOp implements TransitionMap.TransitionOperation {
	
    public String process(WizardRunner r, WizardInteractorData d, String p, JobProperties opts) throws
        InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException,
        DBMTException {
    	opts.setJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY, getSchemaType(d.getValue(p, "database")));
        	
        return null;
    }

    /**
     * Matching ignores case: exp or EXP gives SchemaType.EXP, admin gives SchemaType.EXPADM, and
     * any other text throws UknownSchemaTypeException, so no value is stored.
     */
    private Object getSchemaType(String value) throws DBMTException {
        if (value.equalsIgnoreCase("exp"))
        	return SchemaType.EXP;
        if (value.equalsIgnoreCase("admin"))
        	return SchemaType.EXPADM;
        
        throw new UknownSchemaTypeException(value);
    }

    public void unProcess(WizardRunner r, JobProperties opts) throws
        InteractorDataError {
        opts.clearJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY);
    }
}
