/*
 * Maps the database field of the current page to a schema type and stores it under the expedition
 * schema key; unProcess removes it.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.InvalidDialogField;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public class SetExpeditionDatabaseTypeTransOp implements TransitionMap.TransitionOperation {


    public String process(WizardRunner r, WizardInteractorData d, String p, JobProperties opts) throws
        InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException,
        DBMTException {
    	
    	opts.setJobProperty(InstallSuiteOptionKeys.EXPEDITION_SCHEMA_KEY, getSchemaType(d.getValue(p, "database")));
        
        return null;
    }

    /**
     * The value is uppercased with the default locale before the comparison, so exp gives
     * SchemaType.EXP and Admin gives SchemaType.EXPADM, and anything else throws
     * InvalidDialogField carrying the raw value. It is the same mapping SetExpSchemaTypeTransOp
     * uses, but with a different key and exception.
     */
    private static SchemaType getSchemaType(String value) throws InvalidDialogField {
    	if (value.toUpperCase().equals("EXP"))
    		return SchemaType.EXP;
    	if (value.toUpperCase().equals("ADMIN"))
    		return SchemaType.EXPADM;
    	
    	throw new InvalidDialogField(value);
    }

	public void unProcess(WizardRunner r, JobProperties opts) throws
			InteractorDataError {
		opts.clearJobProperty(InstallSuiteOptionKeys.EXPEDITION_SCHEMA_KEY);
	}
}
