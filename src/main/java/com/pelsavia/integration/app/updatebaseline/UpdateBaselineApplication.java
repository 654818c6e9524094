package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.BaseApplicationContext;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.app.updatebaseline.util.XslLogFormatter;
import com.pelsavia.integration.client.Session;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Application context of the Update Baseline application.
 */
public class UpdateBaselineApplication extends BaseApplicationContext {
  private Logger logger;
  protected StringLocalizer localizer;
  private Session session2 = null;

  /**
   * Constructor to be used when creating an application from command
   * line.
   */
  public UpdateBaselineApplication() {
    // The title is read through the localizer, so setLocalizer must already have run, or getLocalizer
    // returns null here.
    m_applicationName = getLocalizer().getLocalString("application.title",
        "Primavera Update Baseline");
    getApplicationFrame().setTitle(m_applicationName);
  }

  /**
   * Constructor that hides the main dialog and uses the given session.
   */
  public UpdateBaselineApplication(Session session) {
    this();
    getApplicationFrame().setVisible(false);
    // A non-null session here takes precedence over the base context's session in getSession.
    session2 = session;
  }

  /**
   * Set up the XML log file in the logs folder.
   */
  @Override
  protected void initLogger() {
    String logsFolder = getLogLocation();
    File logDir = new File(logsFolder);

    // m_loggingEnabled gates all later logging; it stays false if the folder can't be created or the
    // handler can't be opened.
    m_loggingEnabled = true;
    if (!logDir.exists()) {
      m_loggingEnabled = logDir.mkdirs();
    }

    if (m_loggingEnabled) {
      StringBuffer fileName = new StringBuffer(logsFolder);
      fileName.append("/");
      // The log file name is built from the localized title, so each language writes to its own
      // file.
      fileName.append(m_applicationName);
      fileName.append("Log.xml");
      m_logFileName = fileName.toString();

      // Handlers are added to a shared named logger, so initializing twice attaches a second file
      // handler.
      logger = Logger.getLogger("ApplicationLogger");

      try {
        FileHandler logFileHandler = new FileHandler(m_logFileName);
        XslLogFormatter xmlFormatter = new XslLogFormatter("application");
        logFileHandler.setEncoding("UTF-8");
        logFileHandler.setFormatter(xmlFormatter);
        logger.addHandler(logFileHandler);
      } catch (IOException ex) {
        // Fail silently.
        m_loggingEnabled = false;
      }
    }
  }

  /**
   * Log an informational message.
   */
  @Override
  public void log(String message) {
    // Messages are dropped without notice when logging was not set up.
    if (m_loggingEnabled) {
      logger.log(Level.INFO, message);
    }
  }

  /**
   * Log the cause of a failure.
   */
  @Override
  public void log(Exception e) {
    if (m_loggingEnabled) {
      logger.log(Level.SEVERE, e.getMessage(), e);
    }
  }

  /**
   * Configure the application.
   */
  @Override
  public void setLocalizer(String country, String language, String brand) {
    m_country = country;
    m_language = language;
    m_brand = brand;

    // The brand must have at least three characters; the third picks the string bundle and only
    // the first two are kept.
    char fieldSetting = brand.charAt(2);
    // This reassigns only the parameter; the field keeps the full brand.
    brand = brand.substring(0, 2);

    StringBuffer appName = new StringBuffer("UB");

    // E, C or O select the "UBE" bundle; any other letter selects "UBT".
    if ((fieldSetting == 'E') || (fieldSetting == 'C')
        || (fieldSetting == 'O')) {
      appName.append('E');
    } else {
      appName.append('T');
    }

    localizer = new StringLocalizer("strings_" + appName, language, country,
        "");
  }

  /**
   * Obtain localizer for this application.
   */
  @Override
  public StringLocalizer getLocalizer() {
    return localizer;
  }

  /**
   * @see com.pelsavia.integration.app.common.BaseApplicationContext#getSession()
   */
  @Override
  public Session getSession()
  {
    if( session2 != null )
      return session2;
    
    return super.getSession();
  }
}
