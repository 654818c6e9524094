/*
 * Command-line entry point for the DAF importer: parses slash-prefixed arguments into static
 * fields, takes the database type from the target connect string, and picks OROperations for
 * "oracle" or SSOperations for "sqlserver". The chosen operator gets the target connect string,
 * the DAF file path prefixed with "file:", the admin credentials and the pm_version system
 * property. With /TRUNCATE it reloads an existing database; otherwise it creates and loads a new
 * one. All state is static, so parsing must finish before the operator is set up.
 */
package com.pelsavia.database.tools.DAFImporter;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.tools.DatabaseToolException;

import java.io.File;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.xpath.XPathExpressionException;

public class WorkflowResolver
{
    private static String m_pmVersion = null;
    private static Boolean verbose = false;
    private static Boolean truncate = false;
    private static String dbType = null;
    private static ConnectStringParse primaryConnection = null;
    private static ConnectStringParse connectFile = null;
    private static String admUsername = null;
    private static String admPassword = null;
    
    private static Logger myLog = null;

    public static void main(String[] args) throws XPathExpressionException, DatabaseToolException, SQLException
    {
        
        // The level is WARNING while parseInputParameters runs, so its info messages are below the
        // level; setUp changes the level only after parsing.
        myLog = Logger.getLogger("log4j.rootLogger");
        myLog.setLevel((Level.WARNING));
        System.out.println(myLog.getLevel());
        setUp(args);
        
        DBOperations dbOperator =null;
        
        // Only "oracle" and "sqlserver", compared ignoring case, assign an operator.
        if(dbType.equalsIgnoreCase("oracle"))
        {
            dbOperator = new OROperations();
            myLog.info("DBType: Oracle");
        }
        else if(dbType.equalsIgnoreCase("sqlserver"))
        {
            dbOperator = new SSOperations();
            myLog.info("DBType: SQLServer");
        }
        
        myLog.info("Using DAF File: " + connectFile.getFilename());
        dbOperator.setUp(primaryConnection.getConnectstring(), "file:"+connectFile.getFilename(), admUsername, admPassword,m_pmVersion);

        // With /TRUNCATE the existing schema is kept and reloaded; otherwise a new schema is
        // created and loaded.
        if (truncate)
        {
            dbOperator.truncateLoadDB();
            myLog.info("Truncate:");
        }
        
        else
        {
            dbOperator.createLoadDB();
            myLog.info("Create new database schema");
        }
        
    }
    
    private static void setUp(String[] args)
    {
        parseInputParameters(args);
        // Requires a /TARGETSTRING argument, since the type comes from its parsed connect string.
        dbType = primaryConnection.getDbtype().getConnectionTypeName();
        if(!verbose) myLog.setLevel(Level.FINE);
        else myLog.setLevel(Level.INFO);
    }

    private static void parseInputParameters(String[] args)
    {
        // Read from the JVM option -Dpm_version; null when unset, and passed on unchanged to the
        // operator.
        m_pmVersion = System.getProperty("pm_version");
        

        // Only the count is checked; which options are present is not, and unrecognised arguments
        // are skipped by the loop.
        if (args.length < 2)
        {
            myLog.info("Missing input parameters.");
            myLog.info("\nUsage: java -Dpm_version=\"%PM_XX_XX_XX%\" -jar WorkflowResolver.jar [-options] /SOURCESTRING:file:c:\\DAF_DB.zip /TARGETSTRING:user/pass@servertype:host:port:name  [/VERBOSE] [/TRUNCATE] /ADMUSER:admuser /ADMPASSWORD:admpassword ");
            
            System.out.println("\nUsage: java WorkflowResolver [-options] /SOURCESTRING:file:c:\\DAF_DB.zip /TARGETSTRING:user/pass@servertype:host:port:name  [/VERBOSE] [/TRUNCATE] ");

            System.exit(1);
        }
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].startsWith("/SOURCESTRING"))
            {
                String DAFfile = null;
                DAFfile = args[i].substring(14); // truncate the /SOURCESTRING:
                // The remainder, e.g. "file:c:\DAF_DB.zip", is parsed as a connect string, and the
                // file path is later read back with getFilename.
                connectFile = new ConnectStringParse(DAFfile);
                myLog.info("DAF file("+DAFfile+") successfully parsed.");
            }
            else if (args[i].startsWith("/TARGETSTRING"))
            {
                // The whole argument, prefix included, is rearranged by translateDBconnection
                // before parsing.
                String dbTarget = translateDBconnection(args[i]);
                primaryConnection = new ConnectStringParse(dbTarget);
                myLog.info("DB connection has been successfully parsed.");
            }
            else if (args[i].startsWith("/VERBOSE"))
            {
                verbose = true;
                myLog.info("Verbose flag is set.");
            }
             else if (args[i].startsWith("/TRUNCATE"))
             {
                truncate = true;
                myLog.info("Truncate flag is set.");
            }
            else if (args[i].startsWith("/ADMUSER:"))
            {
                // The value is everything after the first ':', so it may itself contain colons.
                admUsername = args[i].substring(args[i].indexOf(":")+1);
            }
            else if (args[i].startsWith("/ADMPASS:"))
            {
                // Same rule as /ADMUSER:, and the option must be spelled /ADMPASS: to match.
                admPassword = args[i].substring(args[i].indexOf(":")+1);
            }

        }
        System.out.println("ADMUSER = "+admUsername);
        // Masked, so the output shows only whether a password was given.
        System.out.println("ADMPASS = "+(admPassword == null ? null : "********"));
        // file test        
        File f = new File(connectFile.getFilename());   
        // Exit status -1 when the path is not on disk; this check needs /SOURCESTRING, since
        // connectFile is set only there.
        if (!f.exists())
        {
            System.err.println("The DAF file (" + connectFile.getFilename() + ") does not exist");
            myLog.warning(connectFile.getFilename() + " does not exist.");
            System.exit(-1);            
        }

    }
    
    /**
     * Example: "/TARGETSTRING:a:sqlserver:u/p@h:1433:db" loses the 14-character prefix and the
     * "a:" segment, takes "sqlserver" as server type, and moves it after '@' to give
     * "u/p@sqlserver:h:1433:db".
     */
    public static String translateDBconnection(String db)
    {        
        db = db.substring(14);       // truncate the /TARGETSTRING:
        int colon = db.indexOf(':');
        db = db.substring(colon+1);   
        colon = db.indexOf(':'); // locate server type
        String serverType = db.substring(0,colon);        
        db = db.substring(colon+1);   // truncate server type
        // put the server type right after the '@'
        int at = db.indexOf('@');
        db = db.substring(0,at+1)+serverType+":"+db.substring(at+1);
        return db;
    }
}
