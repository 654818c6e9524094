/*
 * Provides the shared startup and session base for a Swing desktop application. The constructor
 * reads locale, brand, server URL, product code and directory settings from system properties with
 * fixed defaults. It then applies the native look and feel and calls the subclass hooks
 * setLocalizer and getLocalizer to build the window title. Next it creates and shows an
 * undecorated splash dialog and a frame, and finally calls buildUi. After construction, login
 * opens a Session and keeps the credentials so relogin can repeat them. init writes a default
 * server configuration when the current local one is absent.
 */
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

public abstract class AbstractApplication implements ApplicationContext {

    private static final String DEFAULT_APP_NAME = "Project Manager";

    private static final String CALLING_APP_PROPERTY = "user.callingapp";

    public static final String APP_DATA_DIR_NAME = "appdata";

    public static final String ICONS_DIR_NAME = "icons";

    public static final String LOGS_DIR_NAME = "logs";

    public static final String BRAND_PROPERTY = "api.schedulecomparison.brand";

    public static final String REMOTE_URL_PROPERTY = "api.remoteurl";

    public static final String BOOTSTRAP_HOME_PROPERTY = "primavera.bootstrap.home";

    public static final String BOOTSTRAP_CONFIG_PROPERTY = "primavera.bootstrap.config";

    public static final String DELAY_EPS_PROPERTY = "delay.eps";

    public static final String HOME_PROPERTY = "api.schedulecomparison.home";

    public static final String LOGIN_DB_NAME_PROPERTY = "login.dbName";

    public static final String DB_CONFIG_FILE_NAME = "dbconfig.xml";

    // System Properties
    public static final String REGION_PROPERTY = "user.region";

    public static final String LANGUAGE_PROPERTY = "user.language";

    public static final String USER_DIR_PROPERTY = "user.dir";

    // Defaults
    public static final String DEFAULT_REGION = "US";

    public static final String DEFAULT_LANGUAGE = "en";

    public static final String DEFAULT_BRAND = "ECE";

    public static final String CURRENT_DIR = ".";

    public static final String APP_ICON_FILE_NAME = "app.gif";

    public static final String PRODUCT_CODE_PROPERTY = "primavera.product.code";

    public static final String DEFAULT_PRODUCT_CODE = "PM";

    public static final String DEFAULT_CONFIG_PRODUCT_CODE = "PCON";

    public static final String DEFAULT_SHORT_PRODUCT_CODE = "PM";

    /**
     * Base for the appdata, icons and logs paths. The constructor sets it from
     * primavera.bootstrap.home and falls back to userDir, which itself falls back to ".". It is
     * therefore non-null after construction unless a subclass clears it.
     */
    protected String homeDir;

    protected JDialog splashDialog;

    protected JFrame frame;

    protected JDialog dialog;

    protected String userName;

    protected String databaseName;

    /**
     * Kept in memory after the last successful login so relogin can send the same credentials
     * again.
     */
    protected String password;

    protected String windowTitle;

    protected boolean initialized;

    protected PrintWriter logWriter;

    /**
     * Set by log(Exception) and never cleared in this class, so getErrorMessages stays true after
     * the first logged error.
     */
    protected boolean errorOccurred;

    protected String brand;

    protected String region;

    protected String language;

    protected boolean delayEnabled;

    protected String userDir;

    protected String remoteUrl;

    protected String applicationTitle;

    protected String loginDbName;

    protected Session session;

    protected String productCode;

    private String callingApp;

    // =================================================================
    // Public methods
    // =================================================================

    public AbstractApplication() {
        // Runs before the splash dialog and frame are created, so those components pick up the
        // native look and feel.
        setLookAndFeel();

        userDir = System.getProperty(USER_DIR_PROPERTY, CURRENT_DIR);

        // No default, so this is null when the property is unset; it is passed as given to
        // Session.login and Session.getDatabaseInstances.
        remoteUrl = System.getProperty(REMOTE_URL_PROPERTY, null);

        brand = System.getProperty(BRAND_PROPERTY, DEFAULT_BRAND);

        callingApp = System.getProperty(CALLING_APP_PROPERTY, DEFAULT_APP_NAME);
        region = System.getProperty(REGION_PROPERTY, DEFAULT_REGION);

        language = System.getProperty(LANGUAGE_PROPERTY, DEFAULT_LANGUAGE);

        // Unset or any case of "true" gives true. Any other value, such as "false" or "yes", gives
        // false.
        delayEnabled = "true".equalsIgnoreCase(System.getProperty(
                DELAY_EPS_PROPERTY, "true"));

        // No default, so this is null when unset; ensureConfigExists treats null the same as an
        // empty name.
        loginDbName = System.getProperty(LOGIN_DB_NAME_PROPERTY);

        productCode = System.getProperty(PRODUCT_CODE_PROPERTY,
                DEFAULT_PRODUCT_CODE);

        // setLocalizer must run before getLocalizer is used for the title below, because subclasses
        // build the localizer in setLocalizer.
        setLocalizer(region, language, brand);

        applicationTitle = getLocalizer().getLocalString(
                "title.application", "Primavera");

        homeDir = System.getProperty(BOOTSTRAP_HOME_PROPERTY, userDir);
        splashDialog = new JDialog();
        splashDialog.setTitle(applicationTitle);
        frame = new JFrame(applicationTitle);

        splashDialog.setUndecorated(true);
        splashDialog.setBounds(-1, -1, -1, -1);

        // Shown before buildUi, so the splash is on screen while the subclass builds its
        // interface.
        splashDialog.setVisible(true);
        Toolkit.getDefaultToolkit().getImage(
                getImagesLocation() + File.separator + APP_ICON_FILE_NAME);

        // buildUi runs inside this constructor, so it executes before any subclass field
        // initializer or subclass constructor body; it must not rely on them.
        buildUi();

    }

    // Applies the platform's native look and feel.
    public void setLookAndFeel() {

        String lookAndFeelClassName = UIManager.getSystemLookAndFeelClassName();
        setLookAndFeel(lookAndFeelClassName);
    }

    /**
     * Any failure, such as a class name that cannot be loaded, is swallowed and the previous look
     * and feel stays in effect.
     */
    public void setLookAndFeel(String lookAndFeelClassName) {
        try {
            UIManager.setLookAndFeel(lookAndFeelClassName);
        }
        catch (Exception e) {
        }
    }

    protected abstract void buildUi();

    /**
     * Example: with homeDir "/opt/app" on a system whose separator is "/", the result is
     * "/opt/app/appdata"; with a null homeDir it is the relative name "appdata".
     */
    public String getAppDataLocation() {
        if (homeDir != null) {
            return homeDir + File.separator + APP_DATA_DIR_NAME;
        }
        return APP_DATA_DIR_NAME;
    }

    public JDialog getApplicationDialog() {
        return dialog;
    }

    /**
     * Returns the splash dialog built in the constructor, not the frame field.
     */
    public JDialog getApplicationFrame() {
        return splashDialog;
    }

    public String getDatabaseId() {
        return databaseName;
    }

    public boolean getErrorMessages() {
        return errorOccurred;
    }

    /**
     * Casts whatever UIManager stores under the key. The result is null when the key is absent,
     * and a ClassCastException is thrown if the value is not a Font.
     */
    public Font getGuiFont(String fontKey) {
        return (Font) UIManager.getDefaults().get(fontKey);
    }

    public String getImagesLocation() {
        if (homeDir != null) {
            return homeDir + File.separator + ICONS_DIR_NAME;
        }
        return ICONS_DIR_NAME;
    }

    public abstract void setLocalizer(String region, String language, String brand);

    /**
     * Passes language before region to the localizer, which is a different order from
     * setLocalizer's region, language, brand.
     */
    public void setLanguage(String language, String region, String brand) {
        getLocalizer().setLanguage(language, region, brand);
    }

    public abstract StringLocalizer getLocalizer();

    /**
     * Returns windowTitle, which this class never assigns, so it stays null unless a subclass sets
     * it.
     */
    public String getLogFileName() {
        return windowTitle;
    }

    public Session getSession() {
        return session;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isEpsDelayLoaded() {
        return delayEnabled;
    }

    /**
     * The fields are updated only after Session.login returns. If it throws, the previous session
     * and credentials stay unchanged.
     */
    public Session login(String user, String passwd, String dbName)
            throws LoginException, ServerException, NetworkException,
            ClientException {

        session = Session.login(remoteUrl, dbName, user, passwd);
        databaseName = dbName;
        userName = user;
        password = passwd;
        return session;
    }

    // Logs back in using the saved connection information.
    public void relogin() throws LoginException, ServerException,
            NetworkException, ClientException {

        // Uses the database, user and password saved by the last successful login; before any
        // login they are all null. The new session replaces the field without logging out the old
        // one.
        session = Session.login(remoteUrl, databaseName, userName, password);
    }

    /**
     * Returns true only if the project can be reloaded by its object id through the current
     * session. Any exception, including a null session or null project, yields false.
     */
    public boolean verifyLogin(Project project) {
        try {
            Project.load(session, null, project.getObjectId());
            return true;

        }
        catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Requires a session from login; while session is null this throws NullPointerException. The
     * field still holds the logged-out session afterwards.
     */
    public void logout() {
        session.logout();
    }

    public void setApplicationDialog(JDialog dialog) {
        this.dialog = dialog;
    }

    // Sets the common font keys in UIManager to the given font.
    public void setGuiFont(Font font) {
        // UIManager defaults are read when a component is created or its UI is updated, so
        // components that already exist keep their old font until then.
        UIManager.getDefaults().put("Button.font", font);
        UIManager.getDefaults().put("CheckBox.font", font);
        UIManager.getDefaults().put("Label.font", font);
        UIManager.getDefaults().put("List.font", font);
        UIManager.getDefaults().put("TextArea.font", font);
        UIManager.getDefaults().put("TextField.font", font);
        UIManager.getDefaults().put("Table.font", font);
        UIManager.getDefaults().put("ProgressBar.font", font);
        UIManager.getDefaults().put("Label.font", font);
        UIManager.getDefaults().put("ComboBox.font", font);
        UIManager.getDefaults().put("Tree.font", font);
        UIManager.getDefaults().put("Menu.font", font);
        UIManager.getDefaults().put("RadioButton.font", font);
        UIManager.getDefaults().put("ScrollPane.font", font);
    }

    // Records that an error has occurred.
    public void log(Exception e) {
        // Only sets the flag that getErrorMessages reports. The exception itself is not logged or
        // rethrown.
        errorOccurred = true;
    }

    public void log(String message) {
    }

    /**
     * When homeDir is null this returns the root-based separator + "logs", unlike
     * getAppDataLocation and getImagesLocation, which fall back to a relative name.
     */
    public String getLogLocation() {
        String logsDirectory = null;
        if (homeDir != null) {
            logsDirectory = homeDir + File.separator + LOGS_DIR_NAME;
        }
        else {
            logsDirectory = File.separator + LOGS_DIR_NAME;
        }
        return logsDirectory;
    }

    public String getBrand() {
        return brand;
    }

    public String getCountry() {
        return region;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * On any failure a modal ErrorDialog is shown and null is returned, so callers must handle a
     * null array.
     */
    public DatabaseInstance[] getDatabaseInstances() {
        DatabaseInstance[] databaseInstances = null;
        try {
            databaseInstances = Session.getDatabaseInstances(remoteUrl);
        }
        catch (Exception e) {
            ErrorDialog.showErrorDialog(e);
        }

        return databaseInstances;
    }

    public String getSelectedDataBaseName() {
        return loginDbName;
    }

    public void setSelectedDataBaseName(String loginDbName) {
        this.loginDbName = loginDbName;
    }

    public String getBaseLocation() {
        return homeDir;
    }

    public String getApplicationName() {
        return applicationTitle;
    }

    /**
     * Returns initialized, which this class never sets, so it is false unless a subclass changes
     * it.
     */
    public boolean isLoggingEnabled() {
        return initialized;
    }

    /**
     * Does nothing when a configuration under the current local name already exists. Otherwise it
     * builds a DefaultCfg and writes it both as the factory default and under that local name.
     */
    private void ensureConfigExists() throws PhoenixException {
        try {
            MetaCfg metaCfg = new MetaCfg();
            CfgAccessMgr cams = new CfgAccessMgr(metaCfg);
            String crtLocal = metaCfg.getCurrentLocalCfgName();

            if (!cams.doesConfigExist(crtLocal)) {
                DefaultCfg cfg = new DefaultCfg();

                String loginDbName = this.getSelectedDataBaseName();
                // A null or empty name keeps the plain DefaultCfg. Otherwise the meta JDBC URL,
                // user, password and group id are combined with the name, which is passed for both
                // name arguments, plus the show flags of the plain default.
                if (loginDbName != null && !loginDbName.equals("")) {
                    String metaJdbcURL = metaCfg.getMetaJDBCURL();
                    String metaJdbcUser = metaCfg.getMetaJDBCUser();
                    String metaJdbcPasswd = metaCfg.getMetaJDBCPasswd();
                    String metaJdbcGroupId = metaCfg.getMetaJDBCGroupId();

                    cfg = new DefaultCfg(metaJdbcURL,
                            metaJdbcUser, metaJdbcPasswd, metaJdbcGroupId,
                            loginDbName, loginDbName, cfg.getShowFlags());
                }

                // The BRE text is the fallback. If XML conversion fails, the error is recorded
                // through log and the BRE form is written instead.
                String cfgText = cfg.toBREString();

                try {
                    cfgText = cfg.toXMLString();
                }
                catch (Exception e) {
                    this.log(e);
                }
                // The same text and version string are used for both writes below.
                String version = "6.0";
                cams.writeFactoryDefaultConfig(cfgText, version);
                cams.writeConfig(crtLocal, cfgText, version);
            }
        }
        catch (SQLException e) {
            // Only the message is carried into the PhoenixException; the original exception is not
            // attached as its cause. Exception types other than SQLException and IOException
            // propagate unchanged.
            throw new PhoenixException(e.getMessage());
        }
        catch (IOException e) {
            throw new PhoenixException(e.getMessage());
        }
    }

    /**
     * Its only step is ensureConfigExists, whose PhoenixException reaches the caller.
     */
    public void init() throws PhoenixException {
        ensureConfigExists();
    }

    public final String getProductCode() {
        return productCode;
    }

    public final String getInvokingApplicationName() {
        return callingApp;
    }

    public String getSettingsFileExtension() {
        return "properties";
    }

}
