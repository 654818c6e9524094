package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.dbmt.ApplicationRunner;
import com.pelsavia.database.tools.dbmt.xml.util.LogFileUtil;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.actions.DialogRunner;
import com.pelsavia.database.tools.dbmti.actions.DialogRunnerFactory;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CmdLineApplicationRunner implements ApplicationRunner
  {
  CommandLineActionObject m_action = null;
  Map<String, String> m_paramterMap = new HashMap<String, String>();
  String[] m_args = new String[0];

  public void initialize(Application instance) throws InitializationException
    {
    CommandlineUI.initializeActionLogicActions(instance);
    }

  /**
   * Look up the action and perform it.
   *
   * @throws UnableToInitializeCommands
   */
  public void start(Application instance) throws UnableToInitializeCommands
    {
    // This requires processCmdLineParameters to have run first, since otherwise m_action is null.
    ActionOperation operation = m_action.getActionOperation();

    operation.contextLogic().resetFromContext(new ActionContext(instance));

    try
      {
      operation.perform();
      }
    catch (ActionFailed e)
      {
      e.printStackTrace();
      System.exit(1);
      }

    }

  /**
   * Finds the command named by the first argument, lets it validate the command line and
   * collects the remaining arguments as name/value pairs.
   *
   * @param cmdLine the command line arguments
   */
  public final void processCmdLineParameters(String[] cmdLine) throws InvalidCommandLineArgument
    {
    this.m_args = cmdLine;
    if (cmdLine.length == 0)
      {
      // The first argument is the command name, and the rest must be name/value pairs.
      throw new CommandNotSpecified();
      }

    String command = cmdLine[0];
    try
      {
      DBMTLogger.info(Channel.DEV, "Calling command " + command);

      CommandLineActionMap actionMap = CommandLineActionMap.inst();
      CommandLineActionObject action = actionMap.findAction(command);

      DBMTLogger.info(Channel.DEV, "Command = " + action);

      m_action = action;

      //as an extra chequer, give the action command line class the opportunity to validate
      //the command line provided by the user, throwing the invalid argument exception if the user
      //did not come with the right arguments
      action.validateCommandLine(cmdLine);

      // The validation method returned, thus, there's no problem validating the
      // line so, we can start it.
      for (int i = 1; i < cmdLine.length; i = i + 2)
        {
        String paramName = cmdLine[i].substring(1);
        paramName = paramName.toLowerCase();

        if (i + 1 >= cmdLine.length)
          {
          throw new InvalidCommandLineArgument(action, cmdLine, i + 1);
          }

        String paramValue = cmdLine[i + 1];

        // When a name is repeated, the later value replaces the earlier one.
        m_paramterMap.put(paramName, paramValue);
        }
      }
    catch (InvalidCommandLineArgument e)
      {
      // The message is printed for the action carried by the exception before it is rethrown to
      // the caller.
      e.getCmdLineAction().printInvalidArgumentMessage(command, e);
      throw e;
      }
    }

  public DialogRunnerFactory createDialogRunnerFactory()
    {
    return new DialogRunnerFactory()
    {
    public DialogRunner createDialogRunner(InteractorData dialogData, String title)
      {
      return new CmdLineDialogRunner(dialogData, title);
      }
    };
    }

  public void initializeLogging()
    {
    DBMTLogger.LogLevel devLogLevel = LogFileUtil.getDevLogLevel();

    DBMTLogger.addAppender(DBMTLogger.LOG4J_APPENDER);
    DBMTLogger.addAppender(DBMTLogger.CONSOLE_APPENDER);

    DBMTLogger.addChannel(Channel.DEV);
    DBMTLogger.addChannel(Channel.USER);

    DBMTLogger.setLogLevel(Channel.DEV, DBMTLogger.CONSOLE_APPENDER, devLogLevel);

    DBMTLogger.setLogLevel(Channel.USER, DBMTLogger.CONSOLE_APPENDER, DBMTLogger.LogLevel.INFO);

    DBMTLogger.setLogLevel(Channel.USER, DBMTLogger.LOG4J_APPENDER, DBMTLogger.LogLevel.INFO);

    String logFileDirectory = System.getProperty("user.home");
    Log.setLogFileName(logFileDirectory + File.separatorChar + LogFileUtil.getLogFileName());

    Log.setProperty("log4j.appender.CONSOLE.Threshold", "ERROR");
    Log.setProperty("log4j.appender.FILE.Threshold", "INFO");

    }

  public WizardRunnerFactory createWizardRunnerFactory()
    {
    // The factory receives the action and parameter map captured during argument processing, so
    // this must be called after that step.
    return new CmdLineWizardRunnerFactory(m_action, m_paramterMap);
    }

  }
