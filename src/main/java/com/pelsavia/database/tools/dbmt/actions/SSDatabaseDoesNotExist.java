/*
 * Validator for a wizard page: it reads a database name from the configured field, opens a
 * connection of the configured class, and compares the name, ignoring case, with each database
 * name SqlServerLogic reports. A match returns a localized message containing the name. An SQL
 * failure returns the exception's class and message. No match returns null, meaning the page may
 * be left.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;

/**
 * Validator that stops when the SQL Server database named on the page already exists.
 */
public class SSDatabaseDoesNotExist implements TransitionMap.TransitionValidator
{
    private final ConnectionClass m_connectionClass;
    private final String m_fieldId;

    public SSDatabaseDoesNotExist(ConnectionClass connectionClass, String fieldId)
    {
        m_connectionClass = connectionClass;
        m_fieldId = fieldId;
    }

    public String validate(WizardInteractorData data, JobProperties props, String page)
        throws ConnectionNotFoundException, InteractorDataError
    {
        String name = data.getValue(page, m_fieldId);
        // Stays null if opening fails, so finally closes only a connection that was actually
        // opened.
        DatabaseConnection con = null;
        try
        {
            con = new DatabaseConnection(props.getConnection(m_connectionClass));
            for (String existing : SqlServerLogic.getDatabaseNames(con))
                if (existing.equalsIgnoreCase(name))
                    return StringLocalizer.get("dbmt.error.install.sqlserver.databaseexists", new String[]{name});
            return null;
        }
        catch (SQLException e)
        {
            return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        finally
        {
            // The connection is closed on every path, including the early return on a match; a
            // close failure is swallowed so it cannot replace the result.
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException e)
            {
                // nothing more to do with a connection that will not close
            }
        }
    }
}
