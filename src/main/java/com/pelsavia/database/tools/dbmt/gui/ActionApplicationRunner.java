/*
 * Runs the tool so that it performs a single named action without building the main window. The
 * constructor sets the look and feel. initializeLogging wires the log channels to their appenders,
 * and processCmdLineParameters records the action name from the first argument. start then loads
 * layouts, registers the action operations, looks up the recorded name, performs that action and
 * saves the application state. processCmdLineParameters must run before start, or the lookup
 * receives a null name.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.dbmt.ActionLogicManagerImpl;
import com.pelsavia.database.tools.dbmt.ApplicationHelper;
import com.pelsavia.database.tools.dbmt.ApplicationRunner;
import com.pelsavia.database.tools.dbmt.InvalidDBMTCommandLine;
import com.pelsavia.database.tools.dbmt.cmd.InitializationException;
import com.pelsavia.database.tools.dbmt.gui.util.LookAndFeelUtil;
import com.pelsavia.database.tools.dbmt.xml.util.LogFileUtil;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.actions.DialogRunnerFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

import java.io.File;

import javax.swing.UIManager;

public class ActionApplicationRunner implements ApplicationRunner {

    /**
     * Action path looked up in start; it is null until processCmdLineParameters stores the first
     * command-line argument.
     */
    private String m_actionName;

    public ActionApplicationRunner() {
        LookAndFeelUtil.setLookAndFeelAndUIDefaults();
    }    

    public void initializeLogging() {
        DBMTLogger.LogLevel devLogLevel = LogFileUtil.getDevLogLevel();
        
        DBMTLogger.addAppender(DBMTLogger.LOG4J_APPENDER); 
        DBMTLogger.addAppender(DBMTLogger.CONSOLE_APPENDER);
        
        DBMTLogger.addChannel(Channel.DEV);
        DBMTLogger.addChannel(Channel.USER);       
        
        // The USER channel is set to INFO on the log4j appender, while the DEV channel follows the
        // configured developer level on the console appender.
        DBMTLogger.setLogLevel(Channel.USER, DBMTLogger.LOG4J_APPENDER, DBMTLogger.LogLevel.INFO);
        DBMTLogger.setLogLevel(Channel.DEV, DBMTLogger.CONSOLE_APPENDER, devLogLevel);        
        
        // now that the channels are set up, configure the log file and appender thresholds
        
        String userHome = System.getProperty("user.home");
        // The log file sits directly in the user's home directory; for example, a home of /home/u
        // and a name x.log give /home/u/x.log on Unix.
        Log.setLogFileName(userHome + File.separatorChar + LogFileUtil.getLogFileName());        
        
        // These log4j thresholds let the console appender pass only errors, while the file
        // appender keeps INFO and above.
        Log.setProperty("log4j.appender.CONSOLE.Threshold", "ERROR");
        Log.setProperty("log4j.appender.FILE.Threshold","INFO");
        
        DBMTLogger.info(Channel.DEV, "Look and feel is " + UIManager.getSystemLookAndFeelClassName());
    }

    public void processCmdLineParameters(String[] args) throws InvalidDBMTCommandLine {
        // An empty argument list is rejected, and any arguments after the first are ignored.
        if (args.length == 0) {
            throw new InvalidDBMTCommandLine();
        }
        
        m_actionName = args[0];        
    }

    public void initialize(Application application) throws InitializationException {
        //do nothing
    }

    public void start(Application application) {
        // Layouts come from the resource named by this property, and the action operations are
        // placed in the menu action map with an initial context before the named action is looked
        // up.
        LayoutManager.addFromProperty("dbmt.layout.resource");
        ApplicationUI.initializeActionLogicActions(application);
        ActionLogicManager manager = ActionLogicManagerImpl.inst();
        ActionOperation op = manager.findAction(m_actionName);
        
        // An unknown action name is logged on the DEV channel, and start returns without writing
        // application state.
        if (op == null)  {
            DBMTLogger.error(Channel.DEV, "No action found at " + m_actionName);
            return;
        }
        
        // A failed action only prints its stack trace; application state is still written
        // afterwards.
        try {
            op.perform();
        } catch (ActionFailed e) {            
            e.printStackTrace();
        }
        
        ApplicationHelper.writeApplicationState();
    }

    
    /**
     * In this mode, dialogs and wizards use the default GUI runner factories, and each call
     * returns a new factory.
     */
    public DialogRunnerFactory createDialogRunnerFactory() {
        DialogRunnerFactory factory = new DefaultGuiDialogRunnerFactory();
        return factory;
    }

    @Override
    public WizardRunnerFactory createWizardRunnerFactory() {
        DefaultGuiFrameWizardRunnerFactory factory = new DefaultGuiFrameWizardRunnerFactory();
        return factory;
    }


}
