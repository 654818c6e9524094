/*
 * Declares the services an application's shared context offers: opening, renewing and closing a
 * server Session, string localization, Swing fonts and look and feel, folder locations, logging
 * and the selected database. BaseApplicationContext implements it with defaults read from system
 * properties, and ApplicationContextFactory holds the instance others look up.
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

public interface ApplicationContext
{
    boolean isEpsDelayLoaded();

    Font getGuiFont( String guiElementName);

    void setGuiFont(Font font);

    Session getSession();

    void setLocalizer( String lang,  String country,  String brand);

    void setLanguage( String lang,  String country,  String brand);

    StringLocalizer getLocalizer();

    String getImagesLocation();

    String getAppDataLocation();

    JDialog getApplicationFrame();

    void setApplicationDialog( JDialog dlg);

    JDialog getApplicationDialog();

    String getUserName();

    String getDatabaseId();

    void log( String text);

    void log( Exception ex);

    boolean getErrorMessages();

    String getLogFileName();

    /**
     * In BaseApplicationContext a successful call stores the user, password and database id that
     * relogin later reuses; if Session.login throws, none of them is stored.
     */
    Session login( String userName,  String password,  String databaseId) throws
            LoginException, ServerException, NetworkException, ClientException;

    void logout();

    void relogin() throws LoginException, ServerException, NetworkException, ClientException;

    /**
     * Returns false when the project cannot be loaded by its object id through the current
     * session, whatever exception is thrown.
     */
    boolean verifyLogin( Project rootEPS);

    String getLogLocation();

    /**
     * May return null: BaseApplicationContext shows an error dialog and returns null when the
     * lookup fails.
     */
    DatabaseInstance[] getDatabaseInstances();

    String getBrand();

    String getCountry();

    String getLanguage();

    String getSelectedDataBaseName();

    void setSelectedDataBaseName( String databaseName);

    String getBaseLocation();

    String getApplicationName();

    boolean isLoggingEnabled();

    void setLookAndFeel();

    void setLookAndFeel( String lookandFeelClassName);

    String getProductCode();

    String getInvokingApplicationName();

    /** Extension of the user settings file named after the application. */
    String getSettingsFileExtension();

}
