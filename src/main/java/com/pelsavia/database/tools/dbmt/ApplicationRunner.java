package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmt.cmd.InitializationException;
import com.pelsavia.database.tools.dbmt.cmd.InvalidCommandLineArgument;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.actions.DialogRunnerFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

/**
 * Responsible for running the application.
 */
public interface ApplicationRunner
{
    /**
     * Processes the command line parameters
     * 
     * @param args - The command line parameters
     * @throws InvalidDBMTCommandLine - Thrown if the parameters were not valid
     */
    public void processCmdLineParameters(String args[])
        throws InvalidDBMTCommandLine, InvalidCommandLineArgument;
    
    
    /**
     * Starts the runner.  This can lock the thread.
     * 
     * @param application - The application whose UI is to be started.
     * @throws Exception - Thrown on any error
     */
    public void start(Application application) throws Exception;
    
    
    /** Creates a class to handle invoking the wizards and collecting the data */
    public WizardRunnerFactory createWizardRunnerFactory();
    
    
    /** 
     * Creates a class to handle invoking the dialogs and collecting the data 
     */
    public DialogRunnerFactory createDialogRunnerFactory();
    
    
    /** Initializes the logging mechanism */
    public void initializeLogging();
    
    
    /**
     * Performs initialization for this runner
     * @param application - The application being run
     */
    public void initialize(Application application)
        throws InitializationException;
    
}
