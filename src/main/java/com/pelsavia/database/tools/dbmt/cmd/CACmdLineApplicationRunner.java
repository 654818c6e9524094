/*
 * Drives the installsuite action from the command line by turning arguments into page field values
 * for a wizard that runs without user input. processCmdLineParameters first stores defaults and
 * then, argument by argument, records page/field/value entries in m_dataMap through
 * updatePageMappings, so later entries overwrite earlier ones. start looks up the action and
 * performs it, and the wizard runner from createWizardRunnerFactory walks the pages, applying on
 * each the entries stored under that page id. m_dataMap is the state shared between parsing and
 * the wizard, so parameters must be processed before the wizard runs.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.RegQuery;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.dbmt.ActionLogicManagerImpl;
import com.pelsavia.database.tools.dbmt.ApplicationRunner;
import com.pelsavia.database.tools.dbmt.InvalidDBMTCommandLine;
import com.pelsavia.database.tools.dbmt.actions.PasswordTypeDef;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.xml.util.LogFileUtil;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.actions.BaseWizardRunner;
import com.pelsavia.database.tools.dbmti.actions.DialogRunnerFactory;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CACmdLineApplicationRunner implements ApplicationRunner
  {

  /**
   * Action path looked up in start; an argument equal to it is accepted and ignored by
   * mapArgsToPageValues.
   */
  private final String m_actionPath = "application/installsuite";

  //nested map represents list of values that must be set based on commmand line args for each page
  private Map<String, Map<String, String>> m_dataMap = new HashMap<String, Map<String, String>>();

  /**
   * Runs the wizard pages one after another, filling in values taken from the command line.
   */
  private class CACmdLineWizardRunner extends BaseWizardRunner
    {
    public CACmdLineWizardRunner(WizardInteractorData wizardData, String title)
      {
      super(wizardData, title);

      Log.info("Starting to run wizard in commandline mode");
      }

    public boolean commitAsync()
      {
      return false;
      }

    /* Begin running the wizard
 */
    protected boolean performWizardAction()
      {
      // One JobProperties instance is passed to every page callback in this run.
      JobProperties jobProperties = new JobProperties();

      try
        {
        Log.info("Calling Perform Action");
        // finalPage keeps the page just processed, because page moves to the next id before the
        // finish and leave calls that still need the current one.
        String finalPage, page = getData().getStart();
        Log.info("Start Page = " + page);
        while (true)
          {

          // The loop ends here, when the data reports the current page can finish, or through an
          // exception.
          if (getData().canFinish(page))
            {
            break;
            }

          pushPage(page);

          // The page is prepared before the overrides are applied, so command-line values are
          // written after anything preparePage sets.
          getAction().preparePage(this, getData(), jobProperties, page);
          //set any required overrides from command line
          Map map = m_dataMap.get(page);
          InteractorData dialogData = getData().getPageData(page);
          // Pages with no stored entries keep their prepared values.
          if (map != null)
            {
            for (Map.Entry<String, String> entry: (Set<Map.Entry>) map.entrySet())
              {
              String loggedValue = entry.getValue();
              // Only the log text is masked, when the field's type def has the password value
              // class; the real value is still stored below.
              if ((dialogData.getDef().getTypeDef(entry.getKey())).getValueClass() == PasswordTypeDef.inst().getValueClass())
                {
                loggedValue = "*********";
                }
              Log.info("Setting Value for " + entry.getKey() + " to " + loggedValue);
              dialogData.setValue(entry.getKey(), entry.getValue());
              // Setting dbname also rewrites the config_ss_db log and data file paths through
              // updateDependentData.
              updateDependentData(page, entry.getKey(), entry.getValue(), getData());
              }

            }
          finalPage = page;
          // A non-null result is an error message; throwing sends it to the catch below, which
          // makes the whole run return false.
          String error = getAction().postProcess(this, getData(), jobProperties, page);
          if (error != null)
            {
            Log.info(error);
            throw new RuntimeException("Leave Page Failed: " + error);
            }
          page = getData().getNextPage(page);
          Log.info("Next Page = " + page);
          // A null next page means no pages remain, so finishing is tried on the last processed
          // page.
          if (page == null)
            {
            //no more pages
            error = getAction().tryToFinish(this, getData(), jobProperties, finalPage);
            if (error != null)
              {
              System.err.println(error);
              throw new RuntimeException("Finish Wizard Failed: " + error);
              }
            }

          // Leaving is checked after every page, including the last one, where page is then null.
          error = getAction().tryToLeavePage(this, getData(), jobProperties, finalPage, page);
          if (error != null)
            {
            Log.info(error);
            throw new RuntimeException("Leave Page Failed: " + error);
            }
          }
        }
      catch (Exception e)
        {

        // Any exception, including the ones thrown above for page errors, is logged with its stack
        // trace and turned into a false result.
        Log.info("ERROR: " + e.toString());

        e.printStackTrace();

        return false;
        }
      return true;
      }

    /**
     * Messages go to standard error rather than to a dialog.
     */
    public void displayMessage(String message)
      {
      System.err.println(message);
      }
    }

  /**
   * Runs before the arguments are mapped, so /sampledata can overwrite this FALSE with TRUE.
   */
  private void setCommandLineDefaults()
    {
    updatePageMappings("pm_install_options", "sample", "FALSE");
    }

  public void initialize(com.pelsavia.database.tools.dbmti.Application application) throws InitializationException
    {
    }

  /**
   * Expects five colon-separated parts: "/sourcestring:DB:ss:usr/pw@srv\inst1:pmdb" gives server
   * type "ss", username "usr", password "pw", host "srv" and database "pmdb" for the SQL Server
   * connect pages. Any other part count maps nothing, and so do the FILE and JDBC kinds.
   */
  private void processConnectString(String arg)
    {
    String[] parts = arg.split(":");
    if (parts.length == 5)
      {
      if (parts[1].equalsIgnoreCase("DB"))
        {
        updatePageMappings("operation_pm", "servertype", parts[2]);
        //username
        String[] pieces = parts[3].split("/");
        updatePageMappings("connect_install_ss", "username", pieces[0]);
        updatePageMappings("connect_upgrade_ss", "username", pieces[0]);
        //pwd
        pieces = pieces[1].split("@");
        updatePageMappings("connect_install_ss", "password", pieces[0]);
        updatePageMappings("connect_upgrade_ss", "password", pieces[0]);
        //host
        String hostname;
        // With a backslash, the text after it is the instance name; hostname then holds that
        // instance name, otherwise the host, and is used only to build the registry key.
        if (pieces[1].contains("\\"))
          {
          String[] hostAndInstance = pieces[1].split("\\\\");

          updatePageMappings("connect_install_ss", "host", hostAndInstance[0]);
          updatePageMappings("connect_upgrade_ss", "host", hostAndInstance[0]);
          hostname = hostAndInstance[1];
          }
        else
          {
          updatePageMappings("connect_install_ss", "host", pieces[1]);
          updatePageMappings("connect_upgrade_ss", "host", pieces[1]);
          hostname = pieces[1];
          }
        //databasename
        updatePageMappings("config_ss_db", "dbname", parts[4]);
        updatePageMappings("connect_upgrade_ss", "database", parts[4]);

        // For "ss" the port is read from the registry under that name; for "asa" a fixed port is
        // set on the install page only.
        if (parts[2].equalsIgnoreCase("ss"))
          {
          //grab port number from registry
          String port = RegQuery.getKeyValue("HKLM\\SOFTWARE\\Microsoft\\Microsoft SQL Server\\" + hostname + "\\" + "MSSQLServer\\SuperSocketNetLib\\Tcp", "TcpPort");
          updatePageMappings("connect_install_ss", "port", port);
          updatePageMappings("connect_upgrade_ss", "port", port);
          }
        else if (parts[2].equalsIgnoreCase("asa"))
          {
          //set default port number
          updatePageMappings("connect_install_ss", "port", "2638");
          }

        }
      else if (parts[1].equalsIgnoreCase("FILE"))
        {
        //do nothing
        }
      else if (parts[1].equalsIgnoreCase("JDBC"))
        {
        //do nothing
        }
      }
    }

  /**
   * Returns null for anything but PMDB or MMDB, and that null is stored as the schema value.
   */
  private String getSchema(String s)
    {
    if (s.equalsIgnoreCase("PMDB"))
      {
      return "pm";
      }
    else if (s.equalsIgnoreCase("MMDB"))
      {
      return "mm";
      }

    return null;
    }

  /**
   * Creates the page's inner map on first use; a repeated field on the same page keeps only the
   * last value. The log masks the value only when the field is named password.
   */
  private void updatePageMappings(String page, String field, String value)
    {
    //update map
    Map map = m_dataMap.get(page);
    DBMTLogger.info(Channel.DEV, "Update Page Mapping: pageId=" + page + " fieldId=" + field + " value=" + ("password".equals(field) ? "*********" : value));
    if (map == null)
      {
      map = new HashMap<String, String>();
      m_dataMap.put(page, map);
      }
    map.put(field, value);
    }

  private void mapArgsToPageValues(String arg)
    {
    // The limit of 2 splits only at the first colon, so "/license:C:\lic.txt" keeps "C:\lic.txt"
    // whole in s[1].
    String[] s = arg.split(":", 2);
    if (s[0].equalsIgnoreCase("CREATE"))
      {
      updatePageMappings("operation_pm", "operation", "INSTALL");

      }
    else if (s[0].equalsIgnoreCase("UPGRADE"))
      {
      updatePageMappings("operation_pm", "operation", "UPGRADE");
      // An upgrade also fills in the upgrade confirm page's proceed field with YES.
      updatePageMappings("pm_upgrade_confirm", "proceed", "YES");

      }
    else if (s[0].equalsIgnoreCase("/dbtype"))
      {
      updatePageMappings("pm_install", "schema", getSchema(s[1]));
      updatePageMappings("pm_upgrade", "schema", getSchema(s[1]));

      }
    else if (s[0].equalsIgnoreCase("/sourcestring"))
      {
      // The whole argument is passed, so the option name becomes part 0 of the five-part split.
      processConnectString(arg);
      }
    else if (s[0].equalsIgnoreCase("/targetstring"))
      {
      //requires same processing as /sourcestring
      processConnectString(arg);
      }
    else if (s[0].equalsIgnoreCase("/logfile"))
      {
      //do nothing
      }
    else if (s[0].equalsIgnoreCase("/verbose"))
      {
      //do nothing
      }
    else if (s[0].equalsIgnoreCase("/productkey"))
      {
      updatePageMappings("operation_pm", "key", s[1]);
      }
    else if (s[0].equalsIgnoreCase("/sampledata"))
      {
      updatePageMappings("pm_install_options", "sample", "TRUE");
      }
    else if (s[0].equalsIgnoreCase("/license"))
      {
      updatePageMappings("pm_install_options", "loadlic", "true");
      updatePageMappings("pm_install_options", "licfile", s[1]);
      }
    else if (s[0].equalsIgnoreCase(m_actionPath))
      {

      }
    else
      {
      // An unrecognised option name logs a localized error and ends the JVM with status 1, before
      // any later arguments are read.
      DBMTLogger.error(Channel.USER,
        StringLocalizer.get("dbmt.ca.cmdline.invalidparameter", new String[]{s[0]}));

      System.exit(1);
      }
    }

  /**
   * When the field is dbname, in any case, the config_ss_db logfile and datafile are recomputed
   * from that page's current dbname, whatever page was passed. Data errors are logged and
   * swallowed, and the value is returned unchanged.
   */
  public static String updateDependentData(String page, String field, String value, WizardInteractorData wizardData)
    {
    try
      {
      if (field.equalsIgnoreCase("dbname"))
        {
        //set logfile and datafile to new dbname
        wizardData.getPageData("config_ss_db").setValue("logfile", SqlServerLogic.setLogFileDirectory(wizardData.getPageData("config_ss_db").getValue("dbname"), wizardData.getPageData("config_ss_db").getValue("logfile")));
        wizardData.getPageData("config_ss_db").setValue("datafile", SqlServerLogic.setDataFileDirectory(wizardData.getPageData("config_ss_db").getValue("dbname"), wizardData.getPageData("config_ss_db").getValue("datafile")));
        }
      }
    catch (InteractorDataError e)
      {
        Log.info("ERROR: " + e.toString());
        e.printStackTrace();
      }

    return value;
    }

  public DialogRunnerFactory createDialogRunnerFactory()
    {
    return null;
    }

  public WizardRunnerFactory createWizardRunnerFactory()
    {
    return new WizardRunnerFactory()
    {

    public WizardRunner createWizardRunner(WizardInteractorData wizardData, String title)
      {
      return new CACmdLineWizardRunner(wizardData, title);
      }
    };
    }

  /**
   * Reads DBMT_DEV_LOG_LEVEL and uppercases it, so "error" becomes valueOf("ERROR"); an unset
   * variable, or a name that is not a LogLevel constant, falls back to WARN.
   */
  private static DBMTLogger.LogLevel getDevLogLevel()
    {

    String logLevelString = System.getenv("DBMT_DEV_LOG_LEVEL");
    if (logLevelString == null)
      {
      return DBMTLogger.LogLevel.WARN;
      }

    try
      {
      return DBMTLogger.LogLevel.valueOf(logLevelString.toUpperCase());
      }
    catch (Throwable e)
      {
      return DBMTLogger.LogLevel.WARN;
      }
    }

  /**
   * DEV messages reach the log4j appender only at ERROR and reach the console at the level chosen
   * by the environment; USER messages reach log4j at INFO. The log file goes in the user's home
   * directory.
   */
  public void initializeLogging()
    {
    DBMTLogger.LogLevel devLogLevel = getDevLogLevel();

    DBMTLogger.addAppender(DBMTLogger.LOG4J_APPENDER);
    DBMTLogger.addAppender(DBMTLogger.CONSOLE_APPENDER);

    DBMTLogger.addChannel(Channel.DEV);
    DBMTLogger.addChannel(Channel.USER);

    DBMTLogger.setLogLevel(Channel.DEV, DBMTLogger.LOG4J_APPENDER, DBMTLogger.LogLevel.ERROR);
    DBMTLogger.setLogLevel(Channel.USER, DBMTLogger.LOG4J_APPENDER, DBMTLogger.LogLevel.INFO);
    DBMTLogger.setLogLevel(Channel.DEV, DBMTLogger.CONSOLE_APPENDER, devLogLevel);

    String logFileDirectory = System.getProperty("user.home");
    Log.setLogFileName(logFileDirectory + File.separatorChar + LogFileUtil.getLogFileName());

    Log.setProperty("log4j.appender.CONSOLE.Threshold", "ERROR");
    Log.setProperty("log4j.appender.FILE.Threshold", "INFO");

    }

  /**
   * Throws when there are no arguments; otherwise logs the joined arguments, stores the defaults,
   * then maps each argument in order, so later arguments override earlier ones and the defaults.
   */
  public void processCmdLineParameters(String[] cmdLine) throws InvalidDBMTCommandLine
    {
    if (cmdLine.length == 0)
      {
      throw new InvalidDBMTCommandLine();
      }

    String line = "";
    for (int index = 0; index < cmdLine.length; index++)
      {
      line += cmdLine[index] + " ";
      }

    DBMTLogger.info(Channel.DEV, "Command line=" + line);

    //enforce defaults for command line
    setCommandLineDefaults();

    for (int index = 0; index < cmdLine.length; index++)
      {
      mapArgsToPageValues(cmdLine[index]);
      }
    }

  public void start(com.pelsavia.database.tools.dbmti.Application application)
    {
    // The operation is always the fixed installsuite action, whatever the arguments were.
    // ActionFailed is printed, and the JVM then ends with status 1.
    ActionOperation operation = ActionLogicManagerImpl.inst().findAction(m_actionPath);
    Log.info("Action Operation is " + operation.getClass().getSimpleName());

    ActionContext actionContext = new ActionContext(application);

    // The action's context logic is reset from this application's context before the action is
    // performed.
    operation.contextLogic().resetFromContext(actionContext);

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
  }
