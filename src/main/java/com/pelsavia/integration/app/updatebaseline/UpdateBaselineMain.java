/*
 * Command-line entry point that shows a splash screen, initializes the application context, logs
 * in either automatically from system properties or through a login dialog, then runs the baseline
 * update dialog on a worker thread. Auto-update mode runs the update without showing the dialog
 * and takes its result, while interactive mode shows it. Once the work finishes or throws an
 * Exception, the process exits with 0 on success and 999 otherwise.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContext;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.gui.LoginDlg;
import com.pelsavia.integration.app.common.gui.ProgressDlg;
import com.pelsavia.integration.app.updatebaseline.gui.UpdateBaselineDlg;
import com.pelsavia.integration.common.DatabaseInstance;

import java.awt.EventQueue;

public class UpdateBaselineMain
{
    private static boolean autoUpdate;
    /**
     * Static so the worker thread's Runnable can set it; main reads it only after join, which
     * makes the worker's write visible.
     */
    private static boolean succeeded;
    /**
     * Static because one event-thread Runnable assigns it and a later one disposes it.
     */
    private static ProgressDlg splash = null;

    public static void main(String[] args)
    {
        succeeded = false;

        try
        {
            String dbId = "-1";
            autoUpdate = false;
            boolean bAutoLogin = false;
            boolean bLoginSuccessful = false;
            boolean bFoundDBName = false;

            ApplicationContext context = new UpdateBaselineApplication();
            ApplicationContextHolder.setContext(context);

            // invokeAndWait blocks until the splash is built and shown on the event thread, so it
            // is visible before init runs.
            EventQueue.invokeAndWait(new Runnable() {
                                         public void run() {
                                            splash = new ProgressDlg();

                                            //hide progress bar on splash
                                            splash.hideProgressBar(false);
                                            splash.setVisible(true);
                                            splash.setMessage(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.initializing", "Initializing..."));
                                         }
                                    });

            StringBuffer logStart = new StringBuffer(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.executing", "Executing"));
            logStart.append("-");
            logStart.append(ApplicationContextHolder.getContext().getApplicationName());

            ApplicationContextHolder.getContext().log(logStart.toString());
            ((UpdateBaselineApplication)context).init();

            // updatebaseline.autoUpdate=true implies auto-login; otherwise the separate autoLogin
            // property alone decides it.
            String autoUpdateProp = System.getProperty("updatebaseline.autoUpdate", "false");
            if(autoUpdateProp.equalsIgnoreCase("true"))
            {
                autoUpdate = true;
                bAutoLogin = true;
            }
            else
            {
                String autoLogin = System.getProperty("autoLogin", "false");
                if(autoLogin.equalsIgnoreCase("true"))
                {
                    bAutoLogin = true;
                }
            }

            String username = System.getProperty("login.username", "");
            String password = System.getProperty("login.password", "");
            String dbName = System.getProperty("login.dbName", "");

            // With no login.dbName given, no database is chosen and both automatic modes are
            // switched off below.
            if(!dbName.equals(""))
            {
                DatabaseInstance[] dbInstances = context.getDatabaseInstances();
                if(dbInstances != null)
                {
                    for (int i = 0; i < dbInstances.length; i++)
                    {
                        String instDBName = dbInstances[i].getDatabaseName();
                        // Names match case-insensitively; the instance's own spelling is stored as
                        // the selected name.
                        if (dbName.equalsIgnoreCase(instDBName))
                        {
                            dbId = dbInstances[i].getDatabaseId();
                            context.setSelectedDataBaseName(instDBName);
                            bFoundDBName = true;
                            break;
                        }
                    }

                    //if the DB name specified above doesn't show up in the list and there's only
                    //one instance, use it
                    if(!bFoundDBName && (dbInstances.length == 1))
                    {
                        dbId = dbInstances[0].getDatabaseId();
                        context.setSelectedDataBaseName(dbInstances[0].getDatabaseName());
                        bFoundDBName = true;
                    }
                }
            }

            if(!bFoundDBName)
            {
                //without a usable database, fall back to the interactive login
                autoUpdate = false;
                bAutoLogin = false;
            }

            if(bAutoLogin && !bLoginSuccessful)
            {
                try
                {
                    // "-1" is the value dbId starts with before a database is chosen.
                    if(dbId.equals("-1"))
                    {
                        ApplicationContextHolder.getContext().log("Database name is not valid.");
                    }
                    else
                    {
                        ApplicationContextHolder.getContext().login(username, password, dbId);
                        bLoginSuccessful = true;
                    }
                }
                catch(com.pelsavia.bo.common.LoginException logEx)
                {
                    ApplicationContextHolder.getContext().log(logEx);
                    // The rejected password is cleared so it is not passed on to the login dialog.
                    password = "";
                }
            }

            // The dialog is the fallback for interactive runs and for any failed or skipped
            // automatic login.
            if(!bAutoLogin || !bLoginSuccessful)
            {
                LoginDlg loginDlg = new LoginDlg(username, password);
                loginDlg.setVisible(true);
            }

            EventQueue.invokeAndWait(new Runnable() {
                                         public void run() {
                                            if (splash != null)
                                            {
                                                splash.dispose();
                                            }
                                         }
                                    });


            // A null session here ends the run without the update dialog; succeeded stays false,
            // giving exit code 999.
            if(ApplicationContextHolder.getContext().getSession() != null)
            {
                Thread t = new Thread(
                   new Runnable() {
                      public void run() {
                          UpdateBaselineDlg dlg = new UpdateBaselineDlg(ApplicationContextHolder.getContext().getApplicationFrame(),
                                !autoUpdate);

                          //interactive mode shows the dialog; auto-update runs the update
                          //without showing it
                          dlg.setSize(650, 675);
                          dlg.setLocationRelativeTo(null);

                          if(autoUpdate)
                          {
                              // In auto-update mode the exit code follows runUpdate's result.
                              succeeded = dlg.runUpdate();
                              dlg.dispose();
                          }
                          else
                          {
                              dlg.setVisible(true);
                              // Interactive runs count as successful once setVisible returns,
                              // whatever the user did in the dialog.
                              succeeded = true;
                          }

                          ApplicationContextHolder.getContext().logout();
                      }
                   });
                t.start();
                // join keeps main waiting until the worker has finished and logged out, so the
                // exit below doesn't cut the update short.
                t.join();
            }
            else
            {
                ApplicationContextHolder.getContext().log("Login failed for user=" + username);
            }

        }
        catch(Exception e)
        {
            // Any exception, including one from initialization or the event-thread calls, is
            // reported on the console and in an error dialog, then falls through to the exit with
            // 999 unless succeeded was already set.
            e.printStackTrace();
            com.pelsavia.integration.app.common.gui.ErrorDialog.showErrorDialog(e);
        }

        if(succeeded)
        {
            System.exit(0);
        }
        else
        {
            System.exit(999);
        }
    }


}
