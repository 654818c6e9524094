/*
 * Supplies the Oracle settings for existing tablespaces. The base class stores the page's
 * "admuser" value as both cr.or.user and cr.or.password. This class then copies dbname, datafile
 * and logfile into jr.or.* script properties.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class SetCROnlyORPropertiesExisingTablespaces
    extends SetCROnlyProperties
{

    @Override
    protected String getUsernameValue(WizardInteractorData data, String page)
        throws InteractorDataError
    {
        return data.getValue(page,
            "admuser");
    }

    @Override
    protected String getServerAbreviation()
    {
        return "or";
    }

    /**
     * Properties rejects null values, so each of the three fields must be set on the page. The
     * null return tells process that no error occurred.
     */
    @Override
    protected String setDatabaseCreationParams(WizardInteractorData data,
            JobProperties jobProperties, String page) throws InteractorDataError
    {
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
