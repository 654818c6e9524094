/*
 * Fills the Oracle user page for EXP schemas. The job's schema property selects a default username
 * and password for EXP or EXPADM; any other value yields localized error text. The page then
 * connects with the SYSADMIN connect string and lists existing users. OracleLogic picks a username
 * from that list and the field's default, and the result overwrites the field. Any earlier entry
 * in the field is therefore always replaced on each initialization.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

public class InitializeORExpUsersPage
    implements TransitionMap.PageInitializer
{
    private static final String FIELD_ID_USERNAME = "username";
    private static final String FIELD_ID_PASSWORD = "password";

    private final static ConnectionClass CONNECTION_CLASS = ConnectionClass.SYSADMIN;

    public String initializePage(JobProperties jobProps,
                                 WizardInteractorData data,
                                 String instanceId)
        throws Exception
    {
        // Set default username and password for the schema type
        Object schemaType = jobProps.getJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY);
        // Identity comparison, so the property must hold the SchemaType constant itself; an equal
        // string falls through to the error branch.
        if (schemaType == SchemaType.EXP)
        {
            data.getPageData(instanceId)
                    .setValue(FIELD_ID_USERNAME, "exp");
            data.getPageData(instanceId)
                    .setValue(FIELD_ID_PASSWORD, "sql");
        }
        else if (schemaType == SchemaType.EXPADM)
        {
            data.getPageData(instanceId)
                    .setValue(FIELD_ID_USERNAME, "expadmin");
            data.getPageData(instanceId)
                    .setValue(FIELD_ID_PASSWORD, "expadmin");
        }
        else
        {
            // If the property is missing, schemaType is null and toString throws NullPointerException
            // before the error text can be returned.
            return StringLocalizer.get("dbmt.action.error.invalidschematype", new String[]
            { schemaType.toString() });
        }

        // Collect the existing user names so the default does not clash
        String sysadmin = jobProps.getConnection(CONNECTION_CLASS);

        Set<String> dropDownValues = new HashSet<String>();

        dropDownValues.addAll(getExistingUsers(sysadmin));

        // The field value passed here is the default set just above, not anything the user typed.
        String defaultUserName = OracleLogic.getDefaultOracleUserName(dropDownValues, data.getValue(instanceId,
                                                                                                   FIELD_ID_USERNAME));
        data.getPageData(instanceId)
                .setValue(FIELD_ID_USERNAME, defaultUserName);

        return null;
    }

    /**
     * Opens a connection for this one query and closes it in finally. A SQLException is rethrown
     * as a RuntimeException carrying only its localized message.
     */
    public static Set<String> getExistingUsers(String connectString)
    {

        DatabaseConnection connection = null;
        try
        {
            // If the constructor throws, the variable stays null and the finally block skips the
            // close.
            connection = new DatabaseConnection(connectString);
            return OracleLogic.getExistingUsers(connection);
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e.getLocalizedMessage());
        }
        finally
        {
            // Close the connection
            if (connection != null)
            {
                try
                {
                    connection.close();
                }
                catch (SQLException error)
                {
                    // A failed close is only logged, so it cannot mask the returned set or an
                    // exception already in flight.
                    DBMTLogger.warn(Channel.USER,
                                    error.getLocalizedMessage());
                }
            }
        }
    }

}
