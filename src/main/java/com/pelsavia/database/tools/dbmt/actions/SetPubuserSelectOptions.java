package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.List;

/**
 * Gets a list of user names from the database that are possible public user
 * accounts, and sets the "pubusername" field's options to that collection.
 */
public class SetPubuserSelectOptions
    implements TransitionMap.PageInitializer
{
    /**
     * Just a default constructor for creating this on the fly.
     */
    public SetPubuserSelectOptions()
    {
        super();
    }

    public String initializePage(JobProperties props,
                                 WizardInteractorData data,
                                 String pageName)
        throws Exception
    {
        // The candidates are read on a separate connection built from the administrative
        // connection string, and that connection is closed afterwards.
        final List<String> userList = getUserList(
            props.getConnection(ConnectionClass.ADMINISTRATIVE));

        final SelectTypeDef def = (SelectTypeDef)
            data.getPageData(pageName).getDef().getTypeDef("pubusername");

        // set the options up with the values from the database
        def.reset();
        // reset() comes first so that revisiting the page does not duplicate options.
        for (String user : userList)
        {
            def.addValue(new EnumDataEntry(user, user, user, ""));
        }

        // pick first one as a suggestion
        if (def.getValues().size() > 0)
        {
            // The first option becomes the default selection; an empty list leaves the field value
            // as it was.
            data.getPageData(pageName).setValue(
                "pubusername",
                def.getValues().get(0).getId());
        }

        return null;
    }

    /*
     * Fetches a list of possible public users from the database.
     */
    private List<String> getUserList(String connectStr)
        throws SQLException
    {
        DatabaseConnection connection = null;
        try
        {
            // The candidates always come from OracleLogic, whatever the server type.
            connection = new DatabaseConnection(connectStr);
            return OracleLogic.getPossiblePubusers(connection);
        }
        finally
        {
            if (connection != null)
            {
                try
                {
                    // A failure while closing is only logged, so it does not hide the result or
                    // the original exception.
                    connection.close();
                }
                catch (SQLException e)
                {
                    DBMTLogger.warn(Channel.USER, e.getLocalizedMessage());
                }
            }
        }
    }
}
