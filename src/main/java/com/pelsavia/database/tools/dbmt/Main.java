package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ApplicationProperties;
import com.pelsavia.database.common.PropSet;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.common.connection.ConnectionUtil;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.util.DevelopmentStringLocalizer;
import com.pelsavia.database.tools.dbmt.util.DynamicClassFactory;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.actions.RunnerFactoryManager;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This class is the Main class for the DBMT utility.
 * This class is responsible for configuring the utility,
 * as well as kick-starting the associated use case.
 */
public class Main
{
    /**
     * Shared by every early return in findSchemaJarFiles, so callers must only iterate it and
     * never add to it, or later calls would see the added files.
     */
    private static final Collection<File> EMPTY_FILE_COLLECTION = new ArrayList<File>();
    private static final String MAIN_XML_BOOTSTRAP_FILE = "com/pelsavia/database/tools/dbmt/Core.xml";

    /**
     * Installed by the constructor only; a close failure is logged to the user channel at info
     * level and not rethrown, so the close does not abort the caller.
     */
    private static final ConnectionUtil.CloseErrorHandler INFORMING_CLOSE_ERROR_HANDLER = new ConnectionUtil.CloseErrorHandler()
        {
            /**
             *
             * @see com.pelsavia.database.common.connection.ConnectionUtil.CloseErrorHandler#handle(java.sql.SQLException)
             */
            public void handle(SQLException sqlExc) throws Exception
            {
                DBMTLogger.info(Channel.USER, sqlExc.getLocalizedMessage());
            }
        };

    public Main()
    {
        // Setup how connection closes are handled
        //  Normally we want to handle them appropriately and
        //  inform thed user.
        ConnectionUtil.setCloseErrorHandler(INFORMING_CLOSE_ERROR_HANDLER);            
    }

	/**
	 * Order matters here: properties are parsed first, then application state, then the bootstrap
	 * XML, then schema jars, and only then is the runner created from the
	 * "dbmt.application.runner" property those steps filled in.
	 */
	@SuppressWarnings("unchecked")
    public static void main(final String[] args)
	{
	    // reused to handle all of the DBMT property sets.
        PropSet[] applicationProperties = new PropSet[DBMTPropertySets.values().length];

        // Takes one property set per DBMTPropertySets value, in declaration order, so the array
        // index matches the enum ordinal.
        for(int ndx= 0; ndx < DBMTPropertySets.values().length; ++ndx)
        {
            applicationProperties[ndx] = DBMTPropertySets.values()[ndx].getProps();
        }

		try
		{
	        // Initialize the application parameters (build the property sets)
			ApplicationInitParams initParams = new ApplicationInitParams();

			// Process the environment variables
	        initParams.processEnvironment();

	        // Process each of the command line parameters/properties
	        initParams.processProperties(applicationProperties);
	        
	        // Write the property set values that were initialized
		    initParams.writeToProperties(ApplicationProperties.getProps());
		}
		catch (ApplicationInitParams.UsageException e)
		{
		    // A usage error exits with status 1 before any application state or XML is loaded.
		    System.err.println("Problem Invoking PDBMS: " + e.getLocalizedMessage());
			printUsageInformation(System.err);
			System.exit(1);
		}

		// Read in application state (from property files)
		ApplicationHelper.readApplicationState();
				
		// Setup a localizer.  This will be replaced once
		// the application runner is available and the core
		// xml is loaded.  This is needed to work with string 
		// values loaded from the xml.
		StringLocalizer.setInstance(new DevelopmentStringLocalizer());
		
		// Load the extension XML.  This includes all actions that are possible
		// within the DBMT tool.  Actions may add elements to the overall 
		// XML "tree".
		ExtentionManager.inst().loadExtention(MAIN_XML_BOOTSTRAP_FILE);

		// Schema jars are registered on the application before the runner is created, so the
		// runner's initialize and start see every schema found.
		findAndAddSchemaJarsToClassPath(ApplicationHelper.app());
		
		// If the runner property names no class that can be loaded, the runner comes back null and
		// the null check below stops the program.
		DynamicClassFactory<ApplicationRunner> factory = new DynamicClassFactory<ApplicationRunner>();
		try
		{
			// Create the runner class.
			ApplicationRunner applicationRunner = factory.createClassFromName(ApplicationProperties.getProps().getProperty("dbmt.application.runner"));

		    // Inititalize Logging so that log4j is initialized.
		    configureLogging(applicationRunner);

		    // Logging needs to perform initialization of Log4J before calling DBMTLogger functions
		    if(applicationRunner == null)
		    {
		    	// Without a runner no logging is configured, so the error goes to standard error.
		    	System.err.println("Unable to start app, because the application runner (dbmt.application.runner) could not be found");
		    	System.exit(1);
		    }
		    
		    // Initialize (check for things ok, server running, etc.)
			applicationRunner.initialize(ApplicationHelper.app());
			
			// Process the command line parameters in a generic way.
			// and set on the application.  Note that exceptions are
			// raised that will cause the application to exit.
			// The xml element "applicationOption" allows options to
			// be configure for a given runner.
			applicationRunner.processCmdLineParameters(args);
			
			// The actions are configured via the extension xml file.
			// The extension xml file includes action labels.  These 
			// labels must be mapped to factories/runners that know how 
			// to launch a use case, wizard, etc.  The "guiAction" element is 
			// used for this purpose.  In a similar fashion, a wizard can not 
			// really be shown if it isn't given a "title", a "label to all the
			// help information", and other such wizard specific things.  Rather than 
			// trying to "shoehorn" these specific things into a problematic generic
			// named type, there is a specific "runner" factory for each of the 
			// different action types. 
			RunnerFactoryManager.inst().setWizardRunnerFactory(applicationRunner.createWizardRunnerFactory());
			// Both factories must be set before start, because start may show a wizard or dialog
			// that looks them up in RunnerFactoryManager.
			RunnerFactoryManager.inst().setDialogRunnerFactory(applicationRunner.createDialogRunnerFactory());
			
			// Starting the applicationRunner fires up
			// the requested interface or prints some sort of output
			// depending upon the requested runner.
			// For example, a GUI application runner would show 
			// the main frame of the application.			
			applicationRunner.start(ApplicationHelper.app());
		}
        catch (final Throwable t)
        {
            // Any failure from runner creation through start is printed to stderr and main returns
            // normally, without calling System.exit with an error status.
            System.err.println("Error : " + t.toString());
            t.printStackTrace();
        }
	}
	
    /**
     * Initializes Logging
     * 
     * @param runner
     */
	private static void configureLogging(
        final ApplicationRunner runner)
    {
        // Must run before any DBMTLogger call that needs the logging configuration the runner sets
        // up.
        if (runner != null)
            runner.initializeLogging();
    }

	/**
	 * Writes usage information to the given PrintStream
	 * passed as a parameter.
	 * 
	 * @param out
	 */
	public static void printUsageInformation(
		final PrintStream out)
	{
	    // TODO: Create Usage Information Message
	    out.println("TODO: Create Usage Information Message");
	}
	
	/**
	 * Finds all the schema jars in the directory given by the
	 * dbmt.dbschema.package.location system property ("schemas" by default),
	 * and adds their schema specifications to the Application object.
	 * 
	 * @param app
	 */
    public static void findAndAddSchemaJarsToClassPath(
	   final Application  	app)
    {
        // A relative default such as "schemas" resolves against the working directory.
        for(final File schemaJarFile : findSchemaJarFiles(System.getProperty("dbmt.dbschema.package.location", "schemas")))
        {
        	app.addSchemaInfo(schemaJarFile);
        }
    }
		    
    /**
     * This method scans all the external schema jar files,
     * and returns a collection of File objects pointing to each file
     * 
     * TODO: Make this a common DBMTI helper function, instead of a DBMT specific function.
     * 
     * @param schemaJarLoc          A string representing the name of the schema directory
     * @return                      A collection containing all the file objects which represent the schema files.
     */
    private static Collection<File> findSchemaJarFiles(
    	final String 		schemaJarLoc)
    {
            
        // Files are matched by what SchemaInfoImpl.createFromFile recognises, not by a ".jar"
        // suffix; a listed file yields a jar only if the file named by its SchemaInfo also exists
        // in the same directory.
        final File schemaJarLocationDirectory = new File(schemaJarLoc);
        // This fallback is the parent path; it is replaced by the directory's own canonical path
        // below, and is kept only when canonicalisation throws.
        String schemaJarFullDirectoryName = schemaJarLocationDirectory.getParent();

        if(!schemaJarLocationDirectory.exists())
        {
            DBMTLogger.error("Directory " + schemaJarLocationDirectory.toString() + " does not exist");
            return EMPTY_FILE_COLLECTION;            
        }
        else if(!schemaJarLocationDirectory.isDirectory())
        {
            DBMTLogger.error(schemaJarLocationDirectory.toString() + " is not a directory");
            return EMPTY_FILE_COLLECTION;
        }
            
        // Ensure we are on an absolute path of the schema jar directory
        try
        {
            // An IOException here is ignored, leaving the parent path from above as the directory
            // the jar names are joined to.
            schemaJarFullDirectoryName = schemaJarLocationDirectory.getCanonicalPath();
        }
        catch(final IOException e)
        {
            // Do nothing with the exception..
        }
        
        
        // listFiles returns null when the directory cannot be read, and the loop below would then
        // throw a NullPointerException.
        final File[] schemaJarListing = schemaJarLocationDirectory.listFiles();
        
        // Let's read the properties file, and add each schema to the list
        final Collection<File> jarFileCollection = new ArrayList<File>();
        
        for(final File schemaFile : schemaJarListing)
        {
            if(!schemaFile.isDirectory())
            {

                // Files it does not recognise come back as null and are skipped without logging.
                final SchemaInfo info = SchemaInfoImpl.createFromFile(schemaFile);
                
                if(info != null)
                {
                    final File schemaJarFile = new File(schemaJarFullDirectoryName + File.separator + info.getFileName());
                    
                    // A name that points at a missing file or a directory is dropped without an
                    // error.
                    if(schemaJarFile.exists()  && !schemaJarFile.isDirectory())
                    {
                        DBMTLogger.info(Channel.DEV, "Adding Schema Jar File: " + schemaJarFile.getAbsolutePath());
                        jarFileCollection.add(schemaJarFile);
                    }
                }
            }
        }
        return jarFileCollection;
    }
}
