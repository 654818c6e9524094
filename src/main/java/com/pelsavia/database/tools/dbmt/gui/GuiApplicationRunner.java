package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.ApplicationRunner;
import com.pelsavia.database.tools.dbmt.cmd.InitializationException;
import com.pelsavia.database.tools.dbmt.gui.util.LookAndFeelUtil;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.actions.DialogRunnerFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

/**
 * This is the Gui DBMTI runner; it sets up the Gui and dispatches to it.
 */
public class GuiApplicationRunner
  implements ApplicationRunner
{
  private final ApplicationUI m_ui;

  /**
   * The runner shares the single ApplicationUI instance, so the wizard factory and start() act on
   * the same UI.
   */
  public GuiApplicationRunner()
  {
    m_ui = ApplicationUI.inst();
  }

  /**
   * This method is called when the application has to initialize logging.
   * The GUI version logs warnings of the developer and user channels to the
   * console.
   */
  public void initializeLogging()
  {
    // Both channels go to the console at WARN, so info and debug messages are not shown in GUI
    // mode.
    DBMTLogger.addAppender(DBMTLogger.CONSOLE_APPENDER);
    DBMTLogger.addChannel(Channel.DEV);
    DBMTLogger.addChannel(Channel.USER);
    DBMTLogger.setLogLevel(Channel.DEV, DBMTLogger.CONSOLE_APPENDER,
        DBMTLogger.LogLevel.WARN);
    DBMTLogger.setLogLevel(Channel.USER, DBMTLogger.CONSOLE_APPENDER,
        DBMTLogger.LogLevel.WARN);
  }

  /**
   * This method is not used for Gui applications
   */
  public void processCmdLineParameters(String[] args)
  {
  }

  /**
   * This method is called when the application is initializing. The GUI
   * version does not use this entry point.
   * 
   * @param application the application that was created
   */
  public void initialize(Application application)
      throws InitializationException
  {
  }

  /**
   * This method is called to actually start the application. The GUI version
   * simply hands off control to the GUI.
   */
  public void start(Application application)
  {
    // The application must be set before show(), since the frame is shown with it already
    // attached.
    m_ui.setApplication(application);
    // Apply the look and feel and UI defaults
    LookAndFeelUtil.setLookAndFeelAndUIDefaults();
    // Invoke the main Gui Frame
    m_ui.show();
  }

  public DialogRunnerFactory createDialogRunnerFactory()
  {
    return new DefaultGuiDialogRunnerFactory();
  }

  public WizardRunnerFactory createWizardRunnerFactory()
  {
    // Wizards run inside the shared application UI rather than in their own dialogs.
    return new ApplicationUIWizardRunnerFactory(m_ui);
  }

}
