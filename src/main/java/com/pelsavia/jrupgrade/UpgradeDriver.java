package com.pelsavia.jrupgrade;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.AdminSupportFactory;
import com.pelsavia.bo.SessionLifetimeFactory;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.bre.Application;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.infr.q.NullQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Controlling program for upgrade. Drives the upgrade process by invoking the
 * JackrabbitUpgrader
 * <p>
 */

public class UpgradeDriver
{
    // -------- fields --------

    /**
     * Logger.
     */
    public static final UpgradeLogger UPGRADE_LOGGER = new UpgradeLogger(UpgradeDriver.class);

    /**
     * The XML file used by JackRabbit for document imports and exports. 
     */
    public static final String JACKRABBIT_XML_FILE = "JackrabbitNativeExport.xml";

    /**
     * Fully qualified class name of the XML parser.
     */
    public static final String XML_PARSER_FQN = "org.apache.xerces.parsers.SAXParser";

    /**
     * The directory used for both input and output operations
     */
    private String inputOutputDir;

    // -------- public --------

    /**
     * Main entry point.
     */
    public static void main (String[] args)
    {
        // Both flags are always true here; export and import are gated instead by successInd.
        boolean doExport = true;
        boolean doImport = true;

        UpgradeDriver main = null;
        // Becomes the process exit code in the finally block, so any path that sets it to 1 makes
        // the run end with status 1.
        int successInd = 0; // upgrade status, 0 == success, 1 == fail
        SessionInfo sessionInfo = null;
        CRSessionTO session = null;
        ContentRepositoryService repositoryService = null;
        JRDetails jrDetails = null;
        Properties properties = null;
        // Stays empty when no argument is given, so login is tried with an empty password rather
        // than refused up front.
        String adminUserPassword = "";

        main = new UpgradeDriver();

        // Read properties file first
        try
        {
            // Runs first because primavera.bootstrap.home must be a system property before
            // Application.init reads its configuration. System.setProperty throws on a null value,
            // so a missing key also lands in the catch and exits.
            properties = main.loadProperties();
            System.setProperty("primavera.bootstrap.home", properties.getProperty("primavera.bootstrap.home"));
        }
        catch (Exception e)
        {
            UPGRADE_LOGGER.error("Failure while reading properties file; ", e);
            System.exit(1);
        }

        // Verify that we can write to the output folder
        try {
            // Also sets inputOutputDir, which the export/import filename depends on, so it must
            // run before the main try block.
            main.verifyOutputDirWritable(properties);
        }
        catch (Exception e)
        {
            UPGRADE_LOGGER.error("Failure while writing to output directory; ", e);
            System.exit(1);
        }
        
        if (args.length > 0)
        {
            adminUserPassword = args[0];
        }
        
        // read settings from the properties file
        String databaseInstanceName = properties.getProperty("databaseInstanceName");
        // getProperty returns null for a missing key; a null databaseInstanceName fails later in
        // getDbId with a NullPointerException, which the outer Throwable catch reports.
        String adminUsername = properties.getProperty("adminUsername");        
        String databaseID = null;   
        
        // load session
        session = new CRSessionTO();
        session.setUserName(adminUsername);
        session.setPassword(adminUserPassword);

        try
        {
            UPGRADE_LOGGER.info("Initializing application...");
            // The application must be started before the queue factory and the database list are
            // used, and before any login.
            Application.init("/com/pelsavia/jrupgrade/srvcconf.xml");
            Application.getInstance().start();

            // Installs a queue proxy factory before the login and repository calls; the flag
            // passed in is kept as given.
            QProxyObjectFactory.setFactory(new NullQProxyObjectFactory(true));
            QProxyObjectFactory.getFactory().init();
            
            // Throws PhoenixException, listing the valid names, when no database matches;
            // databaseID then stays null, so the finally block skips the session logout.
            databaseID = main.getDbId(databaseInstanceName );
            sessionInfo = SessionLifetimeFactory.getSessionLifetime().login(adminUsername, adminUserPassword, "jrupgrade", databaseID);
            String userId = String.valueOf(sessionInfo.getUserId());
            
            session.setUserId(userId);
            
            // create filename for export/import
            String jackrabbitXmlFilename = main.getInputOutputDir() + JACKRABBIT_XML_FILE;
            UPGRADE_LOGGER.info("I/O Filename is " + jackrabbitXmlFilename);
            
            File jackrabbitFile = new File(jackrabbitXmlFilename);
            
            UPGRADE_LOGGER.info("Beginning Jackrabbit upgrade process ...");

            jrDetails = new JRDetails();
            jrDetails.setDBID(databaseID);                   
            jrDetails.setSession(session);
            
            // use this to get the content repository for each session/db
            repositoryService = SubSystemFacadeFactory.getSubSystemFacade(jrDetails.getDBID());
            
            // Stays null unless the repository check passes; the successInd checks below keep it
            // from being used while null.
            JackrabbitUpgrader myJRUpgrader = null;
            
            // verify initialization
            if ((repositoryService.isContentRepositoryInitialized() && 
                    repositoryService.getJackrabbitUpgradeService() != null))
            {
        		// Logs in before the upgrader is built so that it works on a live repository
        		// session.
        		repositoryService.login(session);
        		myJRUpgrader = new JackrabbitUpgrader(jrDetails, repositoryService, session);
                
                UPGRADE_LOGGER.info("Logged in to repository...");            
            }
            else
            {
                UPGRADE_LOGGER.error("Jackrabbit Upgrade failure: ContentRepository not initialized.");
                successInd = 1;
            }
            
            // Export runs only if the repository check passed, and import only if the export
            // succeeded, because import reads the file export just wrote.
            if (successInd == 0)
            {
                try
                {
                    myJRUpgrader.exportXml(jackrabbitFile);
                }
                catch (Exception e) 
                {
                    UPGRADE_LOGGER.error("Export Failure: ", e);
                    successInd = 1;
                }
            }
            
            if (successInd == 0)
            {
                // Always true, so import follows a good export without the file being checked.
                if (main.isImportFileReady(jackrabbitXmlFilename))
                {
            		// Unlike export, an exception here is not caught locally; it reaches the outer
            		// catch, which sets the fail status.
            		myJRUpgrader.importXml(jackrabbitFile);
                }
                else
                {
                    UPGRADE_LOGGER.error("Import Failure: ");
                    successInd = 1;
                }
            }
            
            UPGRADE_LOGGER.info("Jackrabbit upgrade process is complete.");            
        }
        catch (Throwable e)
        {
            UPGRADE_LOGGER.error("Upgrade Failure: ", e);
            successInd = 1;
            // The return does not skip the finally block, which still cleans up and calls
            // System.exit(1).
            return;
        }
        finally
        {            
            // release resources             
            UPGRADE_LOGGER.info("Shutting down application...");
            try
            {
                // Repository logout happens only if the service was obtained and initialized, and
                // before the application is stopped.
                if (repositoryService != null && repositoryService.isContentRepositoryInitialized())
                {
                	repositoryService.logout(session);
                }
            
                // sessionInfo is null if login threw after getDbId succeeded; logout is still
                // called in that case.
                if (databaseID != null && SessionLifetimeFactory.getSessionLifetime() != null) 
                {
                    SessionLifetimeFactory.getSessionLifetime().logout(sessionInfo, databaseID, null);
                }
            }
            catch (Exception e)
            {
                UPGRADE_LOGGER.error("Upgrade failure while closing session; ", e);
            }
            
            // Runs even when logout fails, since that failure is caught and only logged.
            Application.getInstance().stop();

            String successMsg = successInd == 0 ? "successfully." : "unsuccessfully.";
            UPGRADE_LOGGER.info("Upgrade completed "+ successMsg);
            
            // terminate with the upgrade status as exit code
            System.exit(successInd);
        }
    }

    /**
     * Load the properties file
     * @return A {@link Properties} object
     * @throws FileNotFoundException If the properties file does not exist
     * @throws IOException If the properties file cannot be read
     */
    protected Properties loadProperties() throws FileNotFoundException, IOException
    {
        Properties properties = new Properties();
        FileInputStream in = null;
        try
        {
            // Resolved against the working directory, so the tool has to be started from the
            // folder that holds upgrade.properties.
            String s = "upgrade.properties";
            File f = new File(s);
            in = new FileInputStream(f);
            properties.load(in);
        }
        catch (FileNotFoundException e)
        {
            UPGRADE_LOGGER.error("Could not find the properties file: " + e.getMessage(), e);
            // Rethrown after logging so that main exits with status 1.
            throw e;

        }
        catch (IOException ex)
        {
            UPGRADE_LOGGER.error("Could not read the properties file: " + ex.getMessage(), ex);
            throw ex;

        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                // ignore
            }
        }

        return properties;
    }

    /**
     * Add a File.separator to the end of <code>filePath</code>, if
     * it is missing.
     * @param filePath
     * @return A file path rendered with a trailing File.separator
     */
    protected String ensureTrailingSeparator(String filePath)
    {
        // Example: "/data/out" becomes "/data/out/", while "/data/out/" is returned as it is. A
        // null path throws NullPointerException.
        return filePath.endsWith(File.separator)
            ? filePath
            : filePath + File.separator;
    }

    /**
     * Given a valid database name, return the database id
     * @param dbName
     */
    public String getDbId(String dbName) throws PhoenixException
    {

        // Collects every name it checks so that the exception can list them when none match.
        StringBuffer validDatabases = new StringBuffer(50);
        validDatabases.append("Valid DbName values are:");
        Collection<Map<String,String>> dbList = AdminSupportFactory.getInstance().getDBList();
        Iterator<Map<String,String>> iter = dbList.iterator();

        while (iter.hasNext())
        {
            Map<String,String> props = iter.next();

            String id = props.get("id");
            String name = props.get("Name");
            validDatabases.append("\n" + name );
            // The match ignores case and returns the first database whose name fits. A null Name
            // entry throws NullPointerException.
            if (name.equalsIgnoreCase(dbName))
            {
                return id;
            }

        }
        throw new PhoenixException("Invalid value for dbName: {" + dbName +"}\n" + validDatabases);
    }
    
    /**
     * Verify that file is ready to be read
     * @param importFileName Fully qualified name of the file to import
     * @return true if file to be imported is ready. False otherwise.
     */
	private boolean isImportFileReady(String importFileName) {
		// Never checks the file; it always reports it ready.
		return true;
	}

    /**
     * Verify that inputOutputDir, as set in upgrade.properties, is available and writable
     * @param properties The properties loaded from upgrade.properties
     * @throws UpgradeException If inputOutputDir not set
     * @throws IOException If can't write to inputOutputDir
     */
	protected void verifyOutputDirWritable(Properties properties)
			throws UpgradeException, IOException {
				
		// This key must be present; the rest of the tool calls the resolved value inputOutputDir.
		String outputFilePath = (String)properties.get("outputFilesPath");
		if (outputFilePath == null) throw new UpgradeException("No outputFilesPath specified in upgrade.properties");
		
		// Ensure trailing file separator
		setInputOutputDir(ensureTrailingSeparator(outputFilePath));

		// Verify write access
		String verifyWriteAccessPath = getInputOutputDir() + "verifyWriteAccess.txt";
		FileWriter fileWriter = null;
	    try {
	    	fileWriter = new FileWriter(verifyWriteAccessPath);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			bufferedWriter.write("verifying write access");
			// Closing the buffered writer flushes the text, so write errors show up inside this
			// try.
			bufferedWriter.close();
	    } catch(IOException e) {
	    	// The cause is passed on only as text; the original stack trace is lost.
	    	throw new IOException("Failure writing to " + verifyWriteAccessPath + "\n" + e.getMessage());
	    } finally {
	    	try {
		    	if (fileWriter != null) {
		        	fileWriter.close();
		        	// This is only For the purpose of verifying write access which we already know exists given that we were able to write to the file. 
		        	// We need to ensure that we delete the temporary file we used for this purpose.
		        	File verifyFile = new File(getInputOutputDir() + "verifyWriteAccess.txt");
		        	// The probe file is removed so that no stray file is left in the output
		        	// folder. A failed delete is only logged and does not stop the upgrade.
		        	boolean wasAbleToDeleteFile = verifyFile.delete();
		        	if (!wasAbleToDeleteFile) {
		        		UPGRADE_LOGGER.error("Failure: Unable to delete verifyWriteAccess.txt.");
		        	}
		    	}
	    	} catch (IOException e){
	    		UPGRADE_LOGGER.error("Failure: Unable to close file writer.");
	    	} 
	    }		
	}
	
	//-----------------------------------------------------------
	// Getters/setters
	//-----------------------------------------------------------	
	public String getInputOutputDir() {
		return inputOutputDir;
	}
	
	public void setInputOutputDir(String inputDir) {
		inputOutputDir = inputDir;
	}	
}
