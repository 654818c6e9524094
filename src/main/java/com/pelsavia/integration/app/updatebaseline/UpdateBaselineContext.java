/*
 * Application context for the Update Baseline tool. It titles the application frame, builds a
 * string localizer whose bundle name depends on the brand, and writes INFO and SEVERE records to
 * an XML log file. It can also carry a session supplied by the caller. Both log methods do nothing
 * until initLogger has turned m_loggingEnabled on. When a session is passed in, getSession returns
 * it instead of the base context's session.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.BaseApplicationContext;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineXMLFormatter;
import com.pelsavia.integration.client.Session;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UpdateBaselineContext extends BaseApplicationContext
{
    // For ApplicationLogger
    private Logger m_logger;
    
    protected StringLocalizer   m_localizer;
    
    /**
     * Stays null after the no-argument constructor, so getSession falls back to the base class.
     */
    private Session m_session = null;
    
    public UpdateBaselineContext ()
    {
        m_applicationName = getLocalizer().getLocalString("application.title","Primavera Update Baseline");
        getApplicationFrame().setTitle(m_applicationName);
    }
    
    public UpdateBaselineContext (Session session)
    {
        this();
        // this() has already titled the frame; here the frame is hidden and the given session is
        // kept for getSession.
        getApplicationFrame().setVisible(false);
        m_session = session;
    }

    /**
     * This creates a file logger that writes log messages to the application
     * log location.  The format of the log file is specified by the
     * UpdateBaselineXMLFormatter.
     */
    protected void initLogger()
    {
        String logsFolder = getLogLocation();
        File logDir = new File(logsFolder);
        m_loggingEnabled = true;
        // Logging stays on if the folder exists or mkdirs creates it; if mkdirs fails, no logger
        // or file handler is set up.
        if (!logDir.exists())
        {
            m_loggingEnabled = logDir.mkdirs();
        }
        if (m_loggingEnabled)
        {
            // For example, folder logs and name Primavera Update Baseline give logs/Primavera
            // Update BaselineLog.xml.
            StringBuffer fileName = new StringBuffer(logsFolder);
            fileName.append("/");
            fileName.append(m_applicationName);
            fileName.append("Log.xml");
            m_logFileName = fileName.toString();
            // The named logger is shared through the JDK LogManager, so each successful initLogger
            // call adds one more file handler to the same logger.
            m_logger = Logger.getLogger("ApplicationLogger");
            try
            {
                FileHandler logFileHandler = new FileHandler(m_logFileName);
                UpdateBaselineXMLFormatter xmlFrmt = new UpdateBaselineXMLFormatter("application");
                logFileHandler.setEncoding("UTF-8");
                logFileHandler.setFormatter(xmlFrmt);
                m_logger.addHandler(logFileHandler);
            }
            catch (IOException ex)
            {
                // The logger was looked up but has no file handler here, and both log methods
                // become no-ops.
                m_loggingEnabled = false;
                // This is OK because we cannot write a log file if something is wrong 
            }
        }
    }
    
    public void log(String message)
    {
        if (m_loggingEnabled)
        {
            m_logger.log(Level.INFO,message);
        }
    }

    public void log(Exception e)
    {
        if (m_loggingEnabled)
        {
            m_logger.log(Level.SEVERE,e.getMessage(),e);
        }
    }
   
    public void setLocalizer(String country, String language, String brand)
    {
        m_country = country;
        m_language = language;
        m_brand = brand;
        
        // brand must hold at least three characters or charAt throws. If the third character is E,
        // C or O, the bundle name is UBE; any other character, such as P, gives UBT.
        char fieldSetting = brand.charAt(2);
        brand = brand.substring(0,2);
        
        // The application name used for the localizer depends on the third brand character
        StringBuffer appName = new StringBuffer("UB");
        if ((fieldSetting == 'E')
           || (fieldSetting == 'C')
           || (fieldSetting == 'O'))
        {
            appName.append('E');
        }
        else
        {
            appName.append('T');
        }
        
        m_localizer = new StringLocalizer(language, country, appName.toString());
    }

    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }
    
    public Session getSession()
    {
        // A session given to the constructor takes precedence over the base class lookup.
        if( m_session != null )
            return m_session;
        return super.getSession();
    }
}
