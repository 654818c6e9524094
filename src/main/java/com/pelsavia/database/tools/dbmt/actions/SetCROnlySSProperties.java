/*
 * Supplies SQL Server settings: the fixed text "admuser" becomes cr.ss.user and cr.ss.password,
 * and the page's database fields go into pm.ss.* properties.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class SetCROnlySSProperties
    extends SetCROnlyProperties
{
    
    @Override
    protected String getUsernameValue(WizardInteractorData data, String page)
    {
        // Fixed text, not a field read from the page.
        return "admuser";
    }

    @Override
    protected String getServerAbreviation()
    {
        return "ss";
    }

    @Override
    protected String setDatabaseCreationParams(WizardInteractorData data,
            JobProperties jobProperties, String page) throws InteractorDataError
    {
        jobProperties.getScriptProperties().setProperty(
            "pm.ss.database_name",
            data.getValue(page, "dbname"));
        jobProperties.getScriptProperties().setProperty(
            "pm.ss.data_path",
            data.getValue(page, "datafile"));
        jobProperties.getScriptProperties().setProperty(
            "pm.ss.log_path",
            data.getValue(page, "logfile"));
        
        // The choice DATABASE_DEFAULT, in any letter case, is stored as an empty string, and any
        // other value is stored as entered. dbcodepage must be non-null, because equalsIgnoreCase
        // is called on it.
        jobProperties.getScriptProperties().setProperty(
            "pm.ss.codepage",
                data.getValue(page, "dbcodepage").
                    equalsIgnoreCase(
                        "DATABASE_DEFAULT") ? "" :
                            data.getValue(page, "dbcodepage"));
        
        return null;
    }

}
