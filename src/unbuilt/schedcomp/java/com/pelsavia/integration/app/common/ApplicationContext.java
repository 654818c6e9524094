/*
 * Declares the services a desktop application exposes to its shared GUI code. These cover locale
 * and localized strings, fonts and look and feel, directory locations, the server Session with
 * login, logout and reconnect, database selection, and error state.
 */
package com.pelsavia.integration.app.common;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.LoginException;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.network.NetworkException;

import java.awt.Font;

import javax.swing.JDialog;

public interface ApplicationContext {

    /**
     * Returns true if the delay.eps system property is enabled (the default).
     */
    boolean isDelayEnabled();

    /**
     * Returns the font associated with the given key or null if no such
     * font exists.
     */
    Font lookupFont(String fontKey);

    void setDefaultFont(Font font);

    Session getSession();

    /**
     * initLocale and setLanguage both take region, language and brand in that order.
     */
    void initLocale(String region, String language, String brand);

    void setLanguage(String region, String language, String brand);

    StringLocalizer getLocalizer();

    String getIconsDir();

    String getAppDataDir();

    JDialog getSplashDialog();

    void setDialog(JDialog dialog);

    public JDialog getDialog();

    String getUserName();

    String getDatabaseName();

    void setStatusText(String status);

    void handleException(Exception e);

    boolean hasError();

    String getWindowTitle();

    /**
     * The parameter order is user name, password, then database.
     */
    public Session login(String userName, String password, String db)
            throws LoginException, ServerException, NetworkException,
            ClientException;

    public void logout();

    /**
     * Declares the same four checked exceptions as login.
     */
    void reconnect() throws LoginException, ServerException, NetworkException,
            ClientException;

    boolean isProjectLoadable(Project project);

    String getLogsDir();

    DatabaseInstance[] getDatabaseInstances();

    String getBrand();

    String getRegion();

    String getLanguage();

    String getLoginDbName();

    void setLoginDbName(String loginDbName);

    public String getHomeDir();

    String getApplicationTitle();

    boolean isInitialized();

    void initLookAndFeel();

    void setLookAndFeel(String className);

    public String getProductCode();

    public String getCallingApp();

}
