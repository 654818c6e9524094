package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * CR Oracle settings for new tablespaces; there is no user, so the base class stores empty values.
 */
public class SetCROnlyORPropertiesNewTablespaces
        extends SetCROnlyProperties
{

    @Override
    protected String getServerAbreviation()
    {
        return "or";
    }

    @Override
    protected String getUsernameValue(WizardInteractorData data, String page)
        throws InteractorDataError
    {
        // There is no user; an empty value is stored, as Properties.put rejects null.
        return "";
    }

    @Override
    protected String setDatabaseCreationParams(WizardInteractorData data,
            JobProperties jobProperties, String page) throws InteractorDataError
    {
        // Properties.setProperty throws NullPointerException if any of these page fields is unset.
        jobProperties.getScriptProperties().setProperty(
            "jr.or.data_tablespace",
            data.getValue(page,
                    "dbname"));
        jobProperties.getScriptProperties().setProperty(
            "jr.or.data_path",
            data.getValue(page,
                    "datafile"));
        jobProperties.getScriptProperties().setProperty(
            "jr.or.log_path",
            data.getValue(page,
                    "logfile"));
        return null;
    }

}
