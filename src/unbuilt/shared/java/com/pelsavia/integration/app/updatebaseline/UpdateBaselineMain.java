/*
 * Runs the Update Baseline tool from the command line. It installs an UpdateBaselineContext as the
 * application context, shows an initializing dialog, initializes the context, picks a database and
 * logs in. It then either shows the update dialog or runs the update directly, and exits with
 * status 0 on success or 999 otherwise. System properties drive the run: updatebaseline.autoUpdate
 * turns on automatic login and a non-interactive update, and autoLogin turns on automatic login
 * alone. login.username, login.password and login.dbName supply the credentials and database.
 * Swing work runs on the event thread through invokeAndWait, which blocks main until each step
 * ends, and results return through static fields.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.bo.common.LoginException;
import com.pelsavia.integration.app.common.ApplicationContext;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.common.gui.ErrorDialog;
import com.pelsavia.integration.app.common.gui.GeneralProgressDlg;
import com.pelsavia.integration.app.common.gui.LoginDlg;
import com.pelsavia.integration.app.updatebaseline.gui.UpdateBaselineDlg;
import com.pelsavia.integration.common.DatabaseInstance;

import java.awt.EventQueue;

/**
 * UpdateBaselineMain Main class for the baseline tool. This class does the following:
 * Initializes the application context Logs-in the user Updates the baseline.
 */
public class UpdateBaselineMain
{
    // Sets the visibility of the update baseline dialog
    private static boolean s_autoUpdate;

    /**
     * Set inside an event-thread Runnable, which cannot assign a local of main, then read after
     * the last invokeAndWait to choose the exit status.
     */
    private static boolean s_result;

    /**
     * Static so the second Runnable can dispose the dialog created by the first.
     */
    private static GeneralProgressDlg s_progressDlg = null;

    public static void main(final String args[])
    {
        s_result = false;

        try
        {
            // Stays -1 unless a database instance is chosen below.
            String dbId = "-1";
            // initialize
            s_autoUpdate = false;
            boolean bAutoLogin = false;
            boolean bLoginSuccessful = false;
            boolean bFoundDBName = false;

            // create application context encapsulating session
            ApplicationContext context = new UpdateBaselineContext();

            // set so other methods within the application can get the
            // application context
            ApplicationContextFactory.setApplicationContext(context);
    
            // Show the progress dialog
            EventQueue.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    s_progressDlg = new GeneralProgressDlg();
                    s_progressDlg.setShowProgressBar(false);
                    s_progressDlg.setVisible(true);
                    s_progressDlg.setDescription(ApplicationContextFactory
                        .getApplicationContext().getLocalizer().getLocalString(
                            "txt.initializing", "Initializing..."));
                }
            });
    
            StringBuffer logStart = new StringBuffer(ApplicationContextFactory
                    .getApplicationContext().getLocalizer().getLocalString(
                            "txt.executing","Executing"));
            logStart.append("-");
            logStart.append(ApplicationContextFactory.getApplicationContext()
                    .getApplicationName());
            ApplicationContextFactory.getApplicationContext().log(logStart.toString());
    
            // initialize object meta data information for application context
            ((UpdateBaselineContext) context).init();
    
            String autoUpdate = System.getProperty("updatebaseline.autoUpdate",
                    "false");
            // Auto update implies auto login; the autoLogin property is read only when auto update
            // is off.
            if (autoUpdate.equalsIgnoreCase("true"))
            {
                s_autoUpdate = true;
                bAutoLogin = true;
            }
            else
            {
                String autoLogin = System.getProperty("autoLogin", "false");
    
                if (autoLogin.equalsIgnoreCase("true"))
                {
                    bAutoLogin = true;
                }
            }
    
            // get default settings
            String username = System.getProperty("login.username", "");
            String password = System.getProperty("login.password", "");
    
            // get database name
            String dbName = System.getProperty("login.dbName", "");
            // An empty login.dbName leaves bFoundDBName false, which below turns off both
            // automatic modes.
            if (!dbName.equals(""))
            {
                DatabaseInstance[] dbInstances = context.getDatabaseInstances();
                // match database names with system property
                if (dbInstances != null)
                {
                    for (int i = 0; i < dbInstances.length; i++)
                    {
                        String instDBName = dbInstances[i].getDatabaseName();
                        // Names match case-insensitively and the first match wins; the selected
                        // name takes the instance's own spelling.
                        if (dbName.equalsIgnoreCase(instDBName))
                        {
                            dbId = dbInstances[i].getDatabaseId();
                            context.setSelectedDataBaseName(instDBName);
                            bFoundDBName = true;
                            break;
                        }
                    }
    
                    // OK just pick the database Id of the only database if there
                    // is only one
                    if (!bFoundDBName && dbInstances.length == 1)
                    {
                        // For example, if login.dbName names an unknown database but exactly one
                        // instance exists, that instance is used anyway.
                        dbId = dbInstances[0].getDatabaseId();
                        context
                                .setSelectedDataBaseName(dbInstances[0]
                                        .getDatabaseName());
                        bFoundDBName = true;
                    }
                }
            }
            // Do not execute if specified database is invalid
            if (!bFoundDBName)
            {
                // Both flags drop together, so the login dialog appears and the update dialog
                // later runs interactively.
                s_autoUpdate = false;
                bAutoLogin = false;
            }
    
            // if autologin then try it; if it fails present the
            // login dialog
            if (bAutoLogin && !bLoginSuccessful)
            {
                try
                {
                    if (dbId.equals("-1"))
                    {
                        ApplicationContextFactory.getApplicationContext().log("Database name is not valid.");
                    }
                    else
                    {
                        ApplicationContextFactory.getApplicationContext().login(
                                username, password, dbId);
                        bLoginSuccessful = true;
                    }
                }
                catch (LoginException logEx)
                {
                    ApplicationContextFactory.getApplicationContext().log(logEx);
                    // Cleared so the login dialog below does not show the rejected password.
                    password = "";
                }
            }
    
            // Reached when automatic login is off or has failed; the username is prefilled either
            // way.
            if (!bAutoLogin || !bLoginSuccessful)
            {
                LoginDlg loginDlg = new LoginDlg(username, password);
    
                loginDlg.setVisible(true);
            }
    
            // Dispose of the progress dialog
            EventQueue.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    if (s_progressDlg != null)
                    {
                        s_progressDlg.dispose();
                    }
                }
            });
    
            // Whether a session now exists decides the outcome. Without one, the run only logs the
            // failure and exits with 999.
            if (ApplicationContextFactory.getApplicationContext().getSession() != null)
            {
                // process user selection
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        UpdateBaselineDlg dlg = new UpdateBaselineDlg(
                                ApplicationContextFactory
                                        .getApplicationContext()
                                        .getApplicationFrame(), !s_autoUpdate);
                        // Fixed size in pixels; passing null to setLocationRelativeTo centres the
                        // dialog on the screen.
                        dlg.setSize(650, 675);
                        dlg.setLocationRelativeTo(null);
                        if (s_autoUpdate)
                        {
                            // Auto mode runs the update without showing the dialog, and its
                            // boolean result becomes the exit status.
                            s_result = dlg.doUpdate();
                            dlg.dispose();

                        }
                        else
                        {
                            dlg.setVisible(true);
                            // Interactive mode counts as success once setVisible returns, whatever
                            // was done in the dialog.
                            s_result = true;
                        }
                        // Logout happens in both modes, on the event thread, after the dialog
                        // work.
                        ApplicationContextFactory.getApplicationContext()
                                .logout();
                    }
                });
            }
            else
            {
                ApplicationContextFactory.getApplicationContext().log(
                        "Login failed for user=" + username);
            }
        }
        catch (Exception e)
        {
            // s_result keeps its last value, so an exception raised before it is set leads to exit
            // status 999.
            e.printStackTrace();
            ErrorDialog.displayException(e);
        }
        if (s_result)
            System.exit(0);
        else
            System.exit(999);
    }
}
