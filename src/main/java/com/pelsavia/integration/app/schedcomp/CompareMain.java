/*
 * Starts the schedule comparison program: registers a ComparisonApp as the shared application,
 * writes start lines to the log, initializes the app, logs the user in and then shows the
 * comparison dialog. Command-line arguments supply the login name, password and a source id in
 * that order; with none, the login dialog always opens. Any exception on the way is logged and
 * main simply returns.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.LoginDlg;
import com.pelsavia.integration.app.schedcomp.diff.report.ReportSettings;
import com.pelsavia.integration.app.schedcomp.compare.CompareDialog;

import java.util.Date;

/**
 * Main program to drive the schedule comparison.
 */
public class CompareMain
{
    /**
     * Main compare program
     *
     * @param args command-line arguments for the login dialog and the comparison dialog
     *
     */
    public static void main(String[] args)
    {

        ComparisonApp app = new ComparisonApp();
        AppContextHolder.setInstance(app);

        // isLoggingEnabled reflects whether the log file opened, so this timestamped line goes to the
        // log only when logging works.
        if (AppContextHolder.getInstance().isLoggingEnabled()) {
            StringBuffer title = new StringBuffer(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.executing", "Executing"));
            title.append("    -    ");
            title.append(AppContextHolder.getInstance().getApplicationName());
            title.append("    -    ");
            title.append(new Date());
            AppContextHolder.getInstance().log(title.toString());
        }

        // Set unconditionally; log itself ignores the text when logging is disabled.
        StringBuffer title = new StringBuffer(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.executing", "Executing"));
        title.append("-");
        title.append(AppContextHolder.getInstance().getApplicationName());

        AppContextHolder.getInstance().log(title.toString());

        // Empty strings are the defaults for any argument not given; sourceId stays empty unless
        // at least three arguments are passed.
        String login = "";
        String password = "";
        String sourceId = "";
        try
        {
            app.init();
            if (args.length == 0) {
                LoginDlg connDialog = new LoginDlg(login, password);
                connDialog.setVisible(true);
            } else {
                // Arguments past the third are ignored, and a single argument fills only the
                // login, leaving the password empty.
                if (args.length > 2) {
                    login = args[0];
                    password = args[1];
                    sourceId = args[2];
                } else if (args.length > 1) {
                    login = args[0];
                    password = args[1];
                } else if (args.length > 0) {
                    login = args[0];
                }

                LoginDlg connDialog = new LoginDlg(login, password);

                // The dialog is shown only when the automatic login with the given values fails.
                if (!connDialog.autoLogin()) {
                    connDialog.setVisible(true);
                }
            }

            // Runs after login so the user name recorded for reports is the one just logged in.
            ReportSettings.setExecutedBy(AppContextHolder.getInstance().getUserName());
            CompareDialog dlg = new CompareDialog(sourceId);
            dlg.setVisible(true);
        }
        catch (Exception e)
        {
            AppContextHolder.getInstance().log(e);
        }
    }

}
