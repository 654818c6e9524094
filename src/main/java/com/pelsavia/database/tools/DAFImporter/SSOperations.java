/*
 * Drives a SQL Server load for the DAF importer. setUp splits the target connect string into a
 * database name and a second connect string that points at the master database on the same server.
 * It keeps both, with the load file and version, in static fields. createLoadDB builds
 * database-specific properties, then runs the create script as master and the install script, data
 * loader and auxiliary scripts as the target connection, in that order. truncateLoadDB instead
 * runs a script, reloads data and runs a second script into an existing database. setUp must run
 * before either method, since both read the fields it fills.
 */
package com.pelsavia.database.tools.DAFImporter;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.Dataloader.DAFImporterDataloaderListener;
import com.pelsavia.database.tools.Dataloader.Dataloader;
import com.pelsavia.database.tools.Dataloader.RunDataloader;
import com.pelsavia.database.tools.ScriptRunner.RunScript;

import java.sql.SQLException;
import java.util.Properties;

import javax.xml.xpath.XPathExpressionException;

public class SSOperations implements DBOperations
{

    
    /**
     * Fixed to "sqlserver", so the branch in setUpProperties is always taken and every
     * CommonMethods call receives this type.
     */
    private static String dbType ="sqlserver";
    /**
     * Same server as the target but database "master"; used for the create script and to look up
     * the master file directory.
     */
    private static ConnectStringParse connectDBAsSystem = null;
    private static ConnectStringParse connectDBAsAdmuser = null;
    private static String connectFileLoad = null;
    private static String m_pmVersion = null;
    private static String m_dbName = null;

    @Override
    public void createAux()
    {
    }

    @Override
    public void createLoadDB() throws XPathExpressionException, DatabaseToolException, SQLException
    {
        // Properties come first because setUpProperties opens a connection to master to find the
        // file directory; the resulting paths are passed to every script call below.
        Properties extendedProperties = setUpProperties();
        System.out.println("system - "+ connectDBAsSystem.getConnectstring());
        System.out.println("Admuser - "+connectDBAsAdmuser.getConnectstring());
        try
        {
            // A failure of the create script is only printed, and the install script below still
            // runs against the target connection.
            CommonMethods.runCreateScriptSS(dbType, connectDBAsSystem.getConnectstring(), 
                                            connectDBAsAdmuser.getConnectstring(), extendedProperties,
                                            m_pmVersion);
        }
        catch(DatabaseToolException e)
        {
            e.printStackTrace();
        }
        CommonMethods.runInstallScript(dbType, connectDBAsAdmuser.getConnectstring(), extendedProperties, m_pmVersion);
        
        // Loader arguments: the "file:"-prefixed load file from WorkflowResolver first, then the
        // target connect string.
        String[] rdParameters = {connectFileLoad,
                                 connectDBAsAdmuser.getConnectstring()
        };
        try
        {
            Dataloader dataloader = new Dataloader();
            dataloader.addListener(new DAFImporterDataloaderListener());
            dataloader.setSourceConnectString(connectDBAsAdmuser.getConnectstring());
        }catch(DatabaseToolException e){
            Log.error("Failure to set source: "+connectDBAsAdmuser.getConnectstring());
            // Exit status -2 sets a failed source setup apart from the importer's other exits, 1
            // and -1 in WorkflowResolver.
            System.exit(-2);
        }
        // The order is create, install, load, then auxiliary scripts; each step is called only
        // after the previous call returns.
        RunDataloader.main(rdParameters);
        CommonMethods.runAuxScripts(dbType, connectDBAsAdmuser.getConnectstring(), extendedProperties, m_pmVersion);
        
    }

    @Override
    public void createTables()
    {
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public void setLog(Log log)
    {
    }

    @Override
    public void setUp(String connectString, String connectFileString, String admUsername, String admPassword, String pmVersion)
    {
        // Example: "u/p@sqlserver:h:1433:pmdb" gives m_dbName "pmdb" and the system string
        // "u/p@sqlserver:h:1433:master", so the database name must be the last colon-separated
        // field.
        int colon =  connectString.lastIndexOf(":");
        m_dbName = connectString.substring(colon+1);
        
        // same server, but connected to the master database
        String DBAsystem = connectString.substring(0,colon)+":master";
    
        connectDBAsSystem = new ConnectStringParse(DBAsystem);
        System.out.println(connectDBAsSystem.getConnectstring());
        connectDBAsAdmuser = new ConnectStringParse(connectString);
        m_pmVersion = pmVersion;
        connectFileLoad = connectFileString;
        
    }

    @Override
    public Properties setUpProperties() throws SQLException        
    {
        Properties extendedProperties = new Properties();
        if(dbType.equalsIgnoreCase("sqlserver"))
        {
            DatabaseConnection dbconn = new DatabaseConnection(connectDBAsSystem.getConnectstring());
            // Data and log file paths are built from the directory of master's files, e.g.
            // directory D with database "pmdb" gives D/pmdb_DAT.mdf.
            String masterFileDirectory = CommonMethods.getMasterFileDirectory(dbconn);
            extendedProperties.setProperty("pm.ss.database_name", m_dbName);
            extendedProperties.setProperty("pm.ss.data_path", masterFileDirectory+"/"+ m_dbName +"_DAT.mdf");
            extendedProperties.setProperty("pm.ss.log_path", masterFileDirectory +"/"+ m_dbName +"_lOG.mdf");
            extendedProperties.setProperty("pm.ss.privileged_user", "privuser");
            extendedProperties.setProperty("pm.ss.codepage", "");
        }
        return extendedProperties;        
    }

    @Override
    public void truncateLoadDB()
    {
        System.out.println("the truncating user "+connectDBAsAdmuser.getConnectstring());
        // One argument array serves both script runs: index 0 stays the target connect string and
        // index 1 is swapped to the second script after the load.
        String[] dbScripts = {connectDBAsAdmuser.getConnectstring(),
                              "res/ss_disable_truncate_schema.sql",
        };
        // The disable-named script runs before the reload and the enable-named script after it;
        // keep that pairing when reordering these steps.
        RunScript.main(dbScripts);
        

        String[] rdParameters = new String[2];
            rdParameters[0]= connectFileLoad;
            rdParameters[1]= connectDBAsAdmuser.getConnectstring();
        RunDataloader.main(rdParameters);
        dbScripts[1] ="res/ss_enable_contraints_triggers.sql";        
        RunScript.main(dbScripts);
    }
}
