/*
 * Carries out the Oracle DAF import steps. setUp parses the schema connect string and derives an
 * administrative one for the same server, storing both, along with the data file and version, in
 * static fields shared by all instances. Every other step reads these fields, so setUp must run
 * first. createLoadDB creates, installs, loads and runs the auxiliary scripts in that order, and
 * truncateLoadDB reloads an existing schema between two scripts.
 */
package com.pelsavia.database.tools.DAFImporter;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.Dataloader.RunDataloader;
import com.pelsavia.database.tools.ScriptRunner.RunScript;

import java.sql.SQLException;
import java.util.Properties;

import javax.xml.xpath.XPathExpressionException;

/**
 * Oracle implementation of the DAF import steps: the schema owner's users are created through the
 * administrative account given by /ADMUSER and /ADMPASS.
 */
public class OROperations implements DBOperations
{
    private static String dbType = "oracle";
    private static ConnectStringParse connectDBAsSystem = null;
    private static ConnectStringParse connectDBAsAdmuser = null;
    private static String connectFileLoad = null;
    private static String m_pmVersion = null;

    public void setUp(String connectString, String connectFileString, String admUsername, String admPassword, String pmVersion)
    {
        connectDBAsAdmuser = new ConnectStringParse(connectString);
        // same server and instance, logged in as the administrative account
        connectDBAsSystem = new ConnectStringParse(admUsername + "/" + admPassword + connectString.substring(connectString.lastIndexOf('@')));
        m_pmVersion = pmVersion;
        connectFileLoad = connectFileString;
    }

    public Properties setUpProperties()
    {
        Properties extendedProperties = new Properties();
        extendedProperties.setProperty("pm.or.administrative_user", connectDBAsAdmuser.getUsername());
        extendedProperties.setProperty("pm.or.administrative_password", connectDBAsAdmuser.getPassword());
        extendedProperties.setProperty("pm.or.privileged_user", "privuser");
        return extendedProperties;
    }

    public void createLoadDB() throws XPathExpressionException, DatabaseToolException, SQLException
    {
        // The create script runs as the administrative account, which sets up the schema owner's
        // users. Installation, loading and the auxiliary scripts then run as the schema owner.
        Properties extendedProperties = setUpProperties();
        CommonMethods.runCreateScriptOR(dbType, connectDBAsSystem.getConnectstring(), extendedProperties, m_pmVersion);
        CommonMethods.runInstallScript(dbType, connectDBAsAdmuser.getConnectstring(), extendedProperties, m_pmVersion);
        RunDataloader.main(new String[] {connectFileLoad, connectDBAsAdmuser.getConnectstring()});
        CommonMethods.runAuxScripts(dbType, connectDBAsAdmuser.getConnectstring(), extendedProperties, m_pmVersion);
    }

    public void truncateLoadDB()
    {
        String[] dbScripts = {connectDBAsAdmuser.getConnectstring(), "res/or_disable_truncate_schema.sql"};
        RunScript.main(dbScripts);
        RunDataloader.main(new String[] {connectFileLoad, connectDBAsAdmuser.getConnectstring()});
        // The array is reused with only the script changed, so both scripts run on the schema
        // owner's connection, one before and one after the data reload.
        dbScripts[1] = "res/or_enable_contraints_triggers.sql";
        RunScript.main(dbScripts);
    }

    public void createAux()
    {
    }

    public void createTables()
    {
    }

    public void loadData()
    {
    }

    public void setLog(Log log)
    {
    }
}
