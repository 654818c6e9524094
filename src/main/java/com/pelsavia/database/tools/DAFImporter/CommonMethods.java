/*
 * Runs the SQL install scripts of a DAF import, each on its own connection. Each step builds a
 * resource name from the server type, a step name and the product version. runScript then opens a
 * connection, finds the script through ScriptHelper, applies the extra properties and runs the
 * script with a RunScriptListener. The create steps use the system or master login, and the
 * install and auxiliary steps use the schema login.
 */
package com.pelsavia.database.tools.DAFImporter;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.ScriptRunner.RunScriptListener;
import com.pelsavia.database.tools.ScriptRunner.ScriptHelper;
import com.pelsavia.database.tools.ScriptRunner.ScriptRunner;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;

import java.net.URL;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Script steps shared by the DAF importer's server operations. Scripts are read from the schema
 * resources install/&lt;pmVersion&gt;/&lt;or|ss&gt;_&lt;step&gt;.sql.
 */
public class CommonMethods
{
    static String scriptName(String dbType, String step, String pmVersion)
    {
        // Any dbType other than oracle, in any case, maps to ss. For example, ("ORACLE", "aux",
        // "9") gives /install/9/or_aux.sql.
        String prefix = dbType.equalsIgnoreCase("oracle") ? "or" : "ss";
        return "/install/" + pmVersion + "/" + prefix + "_" + step + ".sql";
    }

    /** Runs one script on a connection, its variables taken from props. */
    public static void runScript(String connectString, String scriptName, Properties props) throws DatabaseToolException, SQLException
    {
        ScriptRunner sr = new ScriptRunner();
        DatabaseConnection dbconn = new DatabaseConnection(connectString);
        // The finally block closes the connection whether the script is missing, fails or
        // completes.
        try
        {
            sr.setDbconn(dbconn);
            URL url = ScriptHelper.findScript(sr, scriptName);
            if (url == null)
                throw new DatabaseToolException("No Script Found: " + scriptName);
            Log.info("Running Script: " + url.getPath());
            sr.setScriptUrl(url);
            // props may be null, and then no extended properties are passed to the runner.
            if (props != null)
                sr.setExtendedProperties(props);
            sr.addListener(new RunScriptListener());
            sr.run();
        }
        finally
        {
            dbconn.close();
        }
    }

    /** Creates the SQL Server database and its logins through the master database. */
    public static void runCreateScriptSS(String dbType, String systemConnect, String admConnect, Properties props, String pmVersion)
        throws DatabaseToolException, SQLException
    {
        ConnectStringParse adm = new ConnectStringParse(admConnect);
        // This changes the caller's props object: the schema login's user and password are added
        // under pm.ss keys for the create script to use.
        props.setProperty("pm.ss.administrative_user", adm.getUsername());
        props.setProperty("pm.ss.administrative_password", adm.getPassword());
        runScript(systemConnect, scriptName(dbType, "create_database", pmVersion), props);
    }

    /** Creates the Oracle users and tablespaces through the system account. */
    public static void runCreateScriptOR(String dbType, String systemConnect, Properties props, String pmVersion)
        throws DatabaseToolException, SQLException
    {
        runScript(systemConnect, scriptName(dbType, "create_database", pmVersion), props);
    }

    public static void runInstallScript(String dbType, String connectString, Properties props, String pmVersion)
        throws DatabaseToolException, SQLException
    {
        runScript(connectString, scriptName(dbType, "install_schema", pmVersion), props);
    }

    public static void runAuxScripts(String dbType, String connectString, Properties props, String pmVersion)
        throws DatabaseToolException, SQLException
    {
        runScript(connectString, scriptName(dbType, "aux", pmVersion), props);
    }

    public static String getMasterFileDirectory(DatabaseConnection dbconn)
    {
        // Works on the caller's connection; this method neither opens nor closes one.
        return SqlServerLogic.getMasterFileDirectory(dbconn);
    }
}
