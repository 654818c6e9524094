package com.pelsavia.integration.app.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.common.LoginException;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.DefaultCfg;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.integration.app.common.gui.ErrorDialog;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.network.NetworkException;

import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
* Common methods for applications. Provides common functionality + extend-able.
*
*
*/
public abstract class BaseApplicationContext implements ApplicationContext
{
    /**
     * This is the default name of the application.
     */
    private static final String DEFAULT_APP_NAME = "Project Manager";

    /**
     * This is the application name property, if this is found in the environment
     * it will override the default name.
     */
    private static final String APP_NAME_PROPERTY = "user.callingapp";

    /**
     * This is the application data directory/folder name.
     */
    public static final String APP_DATA_FOLDER = "appdata";

    /**
     * This is the application icons directory/folder name.
     */
    public static final String APP_IMAGES_FOLDER = "icons";

    /**
     * This is the application logs directory/folder name.
     */
    public static final String APP_LOGS_FOLDER = "logs";

    /**
     * This is the brand property (key) value.
     */
    public static final String APP_BRAND_PROPERTY = "api.schedulecomparison.brand";

    /**
     * This is the remote URL property (key) value.
     */
    public static final String APP_REMOTE_URL_PROPERTY = "api.remoteurl";

    /**
     * This is the bootstrap home directory property (key) value.
     */
    public static final String APP_BOOTSTRAP_HOME = "primavera.bootstrap.home";

    /**
     * This is the bootstrap config property (key) value.
     */
    public static final String APP_BOOTSTRAP_CONFIG = "primavera.bootstrap.config";

    /**
     * This is the delay eps property (key) value.
     */
    public static final String APP_EPS_DELAY = "delay.eps";

    /**
     * This is the application home directory property (key) value.
     */
    public static final String APP_HOME = "api.schedulecomparison.home";

    /**
     * This is the login db property (key) value.
     */
    public static final String APP_LOGIN_DB = "login.dbName";


    /**
     * db config xml name
     */
    public static final String CONFIG_XML = "dbconfig.xml";

    /**
     * This property is the user's current region
     */
    public static final String USER_REGION = "user.region";

    /**
     * This property is the user's current language
     */
    public static final String USER_LANGUAGE = "user.language";

    /**
     * This property is the user's current directory (location)
     */
    public static final String USER_DIR = "user.dir";

    /**
     * This is the default country used by applications and it is US.
     */
    public static final String DEFAULT_COUNTRY = "US";

    /**
     * This is the default language used by applications and it is English.
     */
    public static final String DEFAULT_LANGUAGE = "en";

    /**
     * This is the default brand name which is ECE.
     */
    public static final String DEFAULT_BRAND = "ECE";

    /**
     * This is the default user directory name (current).
     */
    public static final String DEFAULT_USER_DIR = ".";


    /**
     * This is the application image name.
     */
    public static final String APPLICATION_GIF = "app.gif";

    /**
     * This is the product code property (key) value.
     */
    public static final String APP_PRODUCT_CODE_PROPERTY = "primavera.product.code";

    /**
     * Product code for PM.
     */
    public static final String PRODUCT_CODE_PM = "PM";
	
	/**
     * Product code for CONTRACTOR.
     */
    public static final String PRODUCT_CODE_CONTRACTOR = "PCON";	

    /**
     * This is the default product code used by applications and it is PM.
     */
    public static final String DEFAULT_PRODUCT_CODE = PRODUCT_CODE_PM;

    /**
     * This is the base directory in which the application starts.
     */
    protected String m_strapHome;

    /**
     * This is the main dialog for the application.
     */
    protected JDialog m_mainFrame;

    /**
     * This is the splash frame for the application.
     */
    protected JFrame m_splashFrame;

    /**
     * This is the application dialog.
     */
    protected JDialog m_applicationDialog;

    /**
     * This is the current user name.
     */
    protected String m_userName;

    /**
     * This is the current database id.
     */
    protected String m_dbID;

    /**
     * This is the current password.
     */
    protected String m_password;

    /**
     * The log file name.
     */
    protected String m_logFileName;

    /**
     * Flag used to indicate whether or not to create the log file.
     */
    protected boolean m_loggingEnabled;

    /**
     * This is the writer used to write log messages to the log file.
     */
    protected PrintWriter m_logWriter;

    /**
     * Flag used to indicate whether or not any error messages have been
     * output to the log file.
     */
    protected boolean m_errorMessages;


    /**
     * This is the current brand name.
     */
    protected String m_brand;

    /**
     * This is the current country.
     */
    protected String m_country;

    /**
     * This is the current language.
     */
    protected String m_language;

    /**
     * This is the "delayEps" standard property.
     */
    protected boolean m_delayEps;

    /**
     * This is the current directory (location) for the application.
     */
    protected String m_currentDir;

    /**
     * This is the remote URL for the database.
     */
    protected String m_remoteURL;

    /**
     * This is the application name (extendable).
     */
    protected String m_applicationName;

    /**
     * This is the selected database name.
     */
    protected String m_selectedDatabase;

    /**
     * This is the API session value.
     */
    protected Session m_session;

    /**
     * This is the product code (application type)
     */
    protected String m_productCode;

    /**
     * This is the name of the application that invokes this one.
     */
    private String m_callingApplication;

    /**
     * The default constructor.
     */
    public BaseApplicationContext()
    {
        // Runs before any Swing window is built below, so the main dialog and splash frame pick up
        // the system look and feel; a failure to set it is swallowed and the default stays.
        setLookAndFeel();
        m_currentDir = System.getProperty( USER_DIR, DEFAULT_USER_DIR);
        m_remoteURL =
                System.getProperty( BaseApplicationContext.APP_REMOTE_URL_PROPERTY, null);

        m_brand = System.getProperty( BaseApplicationContext.APP_BRAND_PROPERTY,
                                      BaseApplicationContext.DEFAULT_BRAND);
        m_callingApplication =
                System.getProperty( BaseApplicationContext.APP_NAME_PROPERTY,
                                    BaseApplicationContext.DEFAULT_APP_NAME);

        m_country =
                System.getProperty( BaseApplicationContext.USER_REGION,
                                    BaseApplicationContext.DEFAULT_COUNTRY);
        m_language =
                System.getProperty( BaseApplicationContext.USER_LANGUAGE,
                                    BaseApplicationContext.DEFAULT_LANGUAGE);

        // Missing property counts as "true", so EPS delay loading is on unless delay.eps is set to
        // something other than true in any case.
        m_delayEps =
                "true".equalsIgnoreCase( System.getProperty( APP_EPS_DELAY, "true"));

        // No default: stays null unless login.dbName is set, and createConfiguration then falls
        // back to the plain DefaultCfg.
        m_selectedDatabase = System.getProperty( APP_LOGIN_DB);

        m_productCode =
                System.getProperty( BaseApplicationContext.APP_PRODUCT_CODE_PROPERTY,
                                    BaseApplicationContext.DEFAULT_PRODUCT_CODE);

        // Must precede the getLocalizer call below; the subclass builds the localizer here, and
        // the title falls back to "Primavera" when the key is absent.
        setLocalizer( m_country, m_language, m_brand);
        m_applicationName = getLocalizer().getLocalString(
                "title.application", "Primavera");

        // Without primavera.bootstrap.home the working directory is used, so the images, appdata
        // and logs paths resolve under user.dir.
        m_strapHome =
                System.getProperty( BaseApplicationContext.APP_BOOTSTRAP_HOME,
                                    m_currentDir);
        m_mainFrame = new JDialog();
        m_mainFrame.setTitle( m_applicationName);
        m_splashFrame = new JFrame( m_applicationName);
        m_mainFrame.setUndecorated( true);
        // The dialog is undecorated and given -1 bounds before being shown, so it stays visible
        // yet off screen while serving as an owner for other windows.
        m_mainFrame.setBounds( -1, -1, -1, -1);
        m_mainFrame.setVisible( true);
        // The returned image is discarded, so this line only asks the toolkit for the icon file.
        Toolkit.getDefaultToolkit().getImage(  getImagesLocation()
                + File.separator + APPLICATION_GIF);
        // Called last, so a subclass's initLogger already sees the base location, locale and names
        // set above; subclass fields initialised in their own declarations are not yet set at this
        // point.
        initLogger();
    }

    /**
     * This method will set the system look and feel.
     */
    public void setLookAndFeel()
    {
        setLookAndFeel( UIManager.getSystemLookAndFeelClassName());
    }

    /**
     * This method will set the given look and feel.
     */
    public void setLookAndFeel( String lookandFeelClassName)
    {
        try
        {
            // Any failure, such as an unknown or unsupported class name, is ignored and the
            // current look and feel is kept.
            UIManager.setLookAndFeel(lookandFeelClassName);
        }
        catch( Exception ex)
        {
            //Do Nothing
        }
    }

    /**
     * This method will initialize the logger.
     */
    protected abstract void initLogger();

    /**
     * This method will get the default location of application data files.
     *
     * @return String
     */
    public String getAppDataLocation()
    {
        if( m_strapHome != null)
        {
            return  m_strapHome +File.separator + APP_DATA_FOLDER;
        }
        else
        {
            return  APP_DATA_FOLDER;
        }
    }

    /**
     * This method will get the application dialog.
     *
     * @return JDialog
     */
    public JDialog getApplicationDialog()
    {
        return m_applicationDialog;
    }

    /**
     * This method will get the application frame.
     *
     * @return JDialog
     */
    public JDialog getApplicationFrame()
    {
        return m_mainFrame;
    }

    /**
     * This method will get the database id used by the application.
     *
     * @return String
     */
    public String getDatabaseId()
    {
        return m_dbID;
    }

    /**
     * This method returns true if the error messages occured else false.
     *
     * @return boolean
     */
    public boolean getErrorMessages()
    {
        return m_errorMessages;
    }

    /**
     * This method will get the Font for GUI elements.
     *
     * @param guiElement String This is the GUI element name
     * @return Font
     */
    public Font getGuiFont( String guiElement)
    {
        // Returns null when the key is absent; a non-Font value under that key throws
        // ClassCastException.
        return (Font)UIManager.getDefaults().get( guiElement);
    }

    /**
     * This method will get the default location of application image files.
     *
     * @return String
     */
    public String getImagesLocation()
    {
        if( m_strapHome != null)
        {
            return  m_strapHome + File.separator + APP_IMAGES_FOLDER;
        }
        else
        {
            return  APP_IMAGES_FOLDER;
        }
    }

    /**
     * This method will initialize the localizer.
     *
     * @param country String
     * @param language String
     * @param brand String
     */
    public abstract void setLocalizer( String country, String language,
                                       String brand);

    public void setLanguage( String lang, String country, String variant)
    {
        getLocalizer().setLanguage( lang, country, variant);
    }

    /**
     * This method returns the localizer instance.
     *
     * @return StringLocalizer
     */
    public abstract StringLocalizer getLocalizer();

    /**
     * This method will get the log file name.
     *
     * @return String
     */
    public String getLogFileName()
    {
        return m_logFileName;
    }

    /**
     * This method returns the session and it will be used to call APIs
     * returned from API.
     *
     * @return Session
     */
    public Session getSession()
    {
        return m_session;
    }

    /**
     * This method will get the current user name.
     *
     * @return String
     */
    public String getUserName()
    {
        return m_userName;
    }

    /**
     * This method is to check if the eps delay is enabled for this application.
     *
     * @return boolean
     */
    public boolean isEpsDelayLoaded()
    {
        return m_delayEps;
    }

    /**
     * This method will log in with the user name and password and
     * return the new session.
     *
     * @param userName String
     * @param password String
     * @param dbID String
     * @return Session
     * @exception LoginException
     * @exception ServerException
     * @exception NetworkException
     */
    public Session login( String userName, String password, String dbID)
            throws LoginException,
                   ServerException,
                   NetworkException,ClientException
    {
        // Fields change only after Session.login succeeds, so a failed login keeps the previous
        // session and credentials for relogin.
        m_session = Session.login( m_remoteURL, dbID, userName, password);
        m_dbID = dbID;
        m_userName = userName;
        m_password = password;
        return m_session;
    }

    /**
     * This method re-establishes the login with the stored credentials
     * and replaces the current session.
     *
     * @exception LoginException
     * @exception ServerException
     * @exception NetworkException
     */
    public void relogin()
            throws LoginException, ServerException, NetworkException,ClientException
    {
        // Uses the credentials from the last successful login; before any login all are null.
        m_session = Session.login( m_remoteURL, m_dbID, m_userName, m_password);
    }

    /**
     * This method will check whether the current logged in user can access a
     * project or not.
     *
     * @param prj Project
     * @return boolean
     */
    public boolean verifyLogin( Project prj)
    {
        try
        {
            // Any failure to load the project with the current session, including a null session,
            // counts as no access.
            Project.load( m_session, null, prj.getObjectId());
        }
        catch( Exception ex)
        {
            return false;
        }
        return true;
    }

    /**
     * This method will close the connection to the database.
     */
    public void logout()
    {
        // Throws NullPointerException if no login has succeeded yet.
        m_session.logout();
    }

    /**
     * This method will set the application dialog.
     *
     * @param dlg JDialog
     */
    public void setApplicationDialog( JDialog dlg)
    {
        m_applicationDialog = dlg;
    }

    /**
     * This method will set the Font to GUI elements.
     *
     * @param font Font This is the new font to be used by all applications.
     */
    public void setGuiFont( Font font)
    {
        // Writes into the current look and feel defaults, so a later setLookAndFeel call may
        // replace these fonts; only components created afterwards pick them up.
        UIManager.getDefaults().put( "Button.font", font);
        UIManager.getDefaults().put( "CheckBox.font", font);
        UIManager.getDefaults().put( "Label.font", font);
        UIManager.getDefaults().put( "List.font", font);
        UIManager.getDefaults().put( "TextArea.font", font);
        UIManager.getDefaults().put( "TextField.font", font);
        UIManager.getDefaults().put( "Table.font", font);
        UIManager.getDefaults().put( "ProgressBar.font", font);
        UIManager.getDefaults().put( "Label.font", font);
        UIManager.getDefaults().put( "ComboBox.font", font);
        UIManager.getDefaults().put( "Tree.font", font);
        UIManager.getDefaults().put( "Menu.font", font);
        UIManager.getDefaults().put( "RadioButton.font", font);
        UIManager.getDefaults().put( "ScrollPane.font", font);
    }

    /**
     * This method records that an error has occurred.
     * <p>
     * @param ex Exception
     */
    public void log( Exception ex)
    {
        // Only sets the flag reported by getErrorMessages; the exception itself is not recorded
        // here.
        m_errorMessages = true;
    }

    /**
     * This method does nothing in this base class.
     * <p>
     * @param message String
     */
    public void log( String message)
    {
    }

    /**
     * This method will get the default location of application log files.
     *
     * @return String
     */
    public String getLogLocation()
    {
        String logsFolder;
        if( m_strapHome != null)
        {
            logsFolder = m_strapHome + File.separator + APP_LOGS_FOLDER;
        }
        else
        {
            // Unlike the images and appdata folders, the fallback is rooted at the filesystem
            // root, for example "/logs", not a relative folder.
            logsFolder = File.separator + APP_LOGS_FOLDER;
        }

        return logsFolder;
    }

    /**
     * This method will provide the brand name.
     *
     * @return String
     */
    public String getBrand()
    {
        return m_brand;
    }

    /**
     * This method will provide the country.
     *
     * @return String
     */
    public String getCountry()
    {
        return m_country;
    }

    /**
     * This method will provide the language.
     *
     * @return String
     */
    public String getLanguage()
    {
        return m_language;
    }

    /**
     * This method will provide the array of DatabaseInstances configuerd in the system.
     *
     * @return DatabaseInstance[]
     */
    public DatabaseInstance[] getDatabaseInstances()
    {
        try
        {
            // On failure the error is shown in a dialog and null is returned, so callers must
            // handle a null array.
            return Session.getDatabaseInstances( m_remoteURL);
        }
        catch( Exception ex)
        {
            ErrorDialog.showErrorDialog( ex);
        }
        return null;
    }

    /**
     * This method will provide the selected database name.
     *
     * @return String
     */
    public String getSelectedDataBaseName()
    {
        return m_selectedDatabase;
    }

    /**
     * This method will set the selected database name.
     *
     * @param databaseName String
     */
    public void setSelectedDataBaseName( String databaseName)
    {
        m_selectedDatabase = databaseName;
    }

    /**
     * This method will provide the application base location (strap home).
     *
     * @return String
     */
    public String getBaseLocation()
    {
        return m_strapHome;
    }

    /**
     * This method will provide the application name.
     *
     * @return String
     */
    public String getApplicationName()
    {
        return m_applicationName;
    }

    /**
     * This method will provide whether the logging is enabled or not
     *
     * @return boolean
     */
    public boolean isLoggingEnabled()
    {
        return m_loggingEnabled;
    }

    private void createConfiguration() throws PhoenixException
    {
        try
        {
            MetaCfg metaCfg = new MetaCfg();
            CfgAccessMgr cam = new CfgAccessMgr( metaCfg);
            String localConfigName = metaCfg.getCurrentLocalCfgName();

            // An existing local configuration is never overwritten; both the factory default and
            // the local copy are written only when it is missing.
            if( !cam.doesConfigExist( localConfigName))
            {
                DefaultCfg dc = new DefaultCfg();

                String dbName = getSelectedDataBaseName();
                // A null or empty selected database keeps the parameterless DefaultCfg; otherwise
                // the database name fills both name arguments of the new DefaultCfg.
                if( dbName != null && !dbName.equals( ""))
                {
                    dc = new DefaultCfg( metaCfg.getMetaJDBCURL(),
                                         metaCfg.getMetaJDBCUser(),
                                         metaCfg.getMetaJDBCPasswd(),
                                         metaCfg.getMetaJDBCGroupId(),
                                         dbName,
                                         dbName,
                                         dc.getShowFlags());

                }
                // The BRE string is the fallback; if XML conversion throws, the error is flagged
                // through log and the BRE form is written instead.
                String strDefaultConfig = dc.toBREString();
                try
                {
                    strDefaultConfig = dc.toXMLString();
                }
                catch( Exception ex)
                {
                    log( ex);
                }
                String strVersion = "7.0" ;

                cam.writeFactoryDefaultConfig( strDefaultConfig, strVersion);
                cam.writeConfig( localConfigName, strDefaultConfig, strVersion);
            }
        }
        catch( SQLException ex)
        {
          // SQL and IO failures are rethrown as PhoenixException carrying only the message, so the
          // original cause is not chained.
          throw new PhoenixException( ex.getMessage());
        }
        catch( IOException ex)
        {
          throw new PhoenixException( ex.getMessage());
        }
    }

    public void init() throws PhoenixException
    {
        // Separate from the constructor so that configuration is written only when a caller asks
        // for it, after the selected database name can be set.
        createConfiguration();
    }

    public final String getProductCode()
    {
        return m_productCode;
    }

    /**
     * This method will get the name of application that invokes this utility.
     *
     * @return String
     */
    public final String getInvokingApplicationName()
    {
        return m_callingApplication;
    }

    public String getSettingsFileExtension()
    {
        return "properties";
    }

}
