/*
 * Prepares a SQL Server database-creation wizard page by proposing a database name and deriving
 * its data and log file paths. Subclasses supply the schema type through getSchemaType. If the
 * user has left the name field at its default, the default is replaced by a name that no existing
 * database uses. The data and log paths are always rebuilt in the server's master file directory
 * from the name field's current value. initializePage opens one connection per call and closes it
 * in finally, returns null on success, and returns error text for SQL or connection failures.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

public abstract class ConfigSSDBInitialize implements TransitionMap.PageInitializer
{
    private static final String FIELD_ID_DATABASE = "dbname";
    private static final String FIELD_ID_DATABASE_FILE = "datafile";
    private static final String FIELD_ID_LOG_FILE = "logfile";

    /**
     * Selects which connect string in the job properties is used to reach the server.
     */
    private final ConnectionClass m_connectionName;

    public ConfigSSDBInitialize(ConnectionClass connectionName)
    {
        m_connectionName = connectionName;
    }

    @Override
    public String initializePage(JobProperties jobProps,
                                 WizardInteractorData data,
                                 String pageId)
        throws InteractorDataError, JobPropertyNotFound
    {
        String file = "";
        String log = "";

        // Read outside the try, so a JobPropertyNotFound propagates to the caller instead of being
        // returned as error text.
        SchemaType st = getSchemaType(jobProps);

        // Remember what they set the database name to.
        String nameBefore = data.getValue(pageId, FIELD_ID_DATABASE);

        // Get the default value for database name.
        String nameDefault = data.getPageData(pageId)
                                 .getDef()
                                 .get(FIELD_ID_DATABASE)
                                 .getDefaultValue();

        String datafile = "";
        DatabaseConnection conn = null;

        try
        {
            // Null field values become empty strings so the equals comparison below cannot throw.
            if (nameBefore == null)
            {
                nameBefore = "";
            }

            if (nameDefault == null)
            {
                nameDefault = "";
            }

            conn = new DatabaseConnection(jobProps.getConnection(m_connectionName));

            if ((nameBefore == null && nameDefault == null) || (nameBefore != null && nameDefault != null))
            {
                // The name is only regenerated when the field still equals its default; a name the
                // user typed is kept.
                if (nameBefore.equals(nameDefault))
                {
                    String dbName = getDefaultDbName(st,
                                                     data,
                                                     SqlServerLogic.getDatabaseNames(conn));

                    if (dbName != null)
                    {
                        data.getPageData(pageId)
                            .setValue(FIELD_ID_DATABASE, dbName);
                    }
                }
            }

            // The paths use the name as it stands after any replacement above and a backslash
            // separator, e.g. directory C:\Data with name PMDB gives C:\Data\PMDB_DAT.MDF and
            // C:\Data\PMDB_LOG.LDF.
            String dataFilePath = SqlServerLogic.getMasterFileDirectory(conn);
            datafile = dataFilePath + "\\" + data.getPageData(pageId).getValue(FIELD_ID_DATABASE) + "_DAT.MDF";
            String logFile = dataFilePath + "\\" + data.getPageData(pageId).getValue(FIELD_ID_DATABASE) + "_LOG.LDF";

            data.getPageData(pageId)
                .setValue(FIELD_ID_DATABASE_FILE, datafile);
            data.getPageData(pageId)
                .setValue(FIELD_ID_LOG_FILE, logFile);
        }

        catch (SQLException e)
        {
            // Failures are reported as "SimpleClassName: message" text for the page to show; the
            // null returned at the end means success.
            return e.getClass()
                    .getSimpleName() + ": " + e.getLocalizedMessage();
        }
        catch (ConnectionNotFoundException e)
        {
            return e.getClass()
                    .getSimpleName() + ": " + e.getLocalizedMessage();
        }

        finally
        {
            // A failed close is only logged, so it never replaces the method's result.
            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (SQLException e)
                {
                    DBMTLogger.warn(Channel.USER,
                                    "dbmt.warn.connection.not.closed");
                }
            }
        }

        return null;
    }

    protected abstract SchemaType getSchemaType(JobProperties properties)
        throws JobPropertyNotFound;

    /**
     * Maps the schema type to a base name and returns the first candidate no existing database
     * uses: the bare base, then base1, base2 and so on. Any other schema type, including null,
     * leaves the base empty.
     */
    public static String getDefaultDbName(SchemaType st,
                                          WizardInteractorData data,
                                          Set<String> names)
        throws InteractorDataError
    {
        String schemaName = "";

        if (st == SchemaType.MM)
        {
            schemaName = "MMDB";
        }
        else if (st == SchemaType.PM)
        {
            schemaName = "PMDB";
        }
        else if (st == SchemaType.JR)
        {
            schemaName = "REPO";
        }
        else if (st == SchemaType.EXP)
        {
            schemaName = "CMPROJ";
        }
        else if (st == SchemaType.EXPADM)
        {
            schemaName = "EXPADMIN";
        }

        // The base names are upper case, so existing names are upper-cased to make the comparison
        // case-insensitive.
        Set<String> compareNames = new HashSet<String>();

        for (String name : names)
        {
            compareNames.add(name.toUpperCase());
        }

        if (!compareNames.contains(schemaName))
        {
            return schemaName;
        }

        // Example: existing {"pmdb", "PMDB1"} rejects PMDB and PMDB1 and returns PMDB2; the loop
        // ends because the set of names is finite.
        int modifier = 1;

        while (true)
        {
            String name = schemaName + modifier;

            if (!compareNames.contains(name))
            {
                return name;
            }

            modifier++;
        }
    }
}
