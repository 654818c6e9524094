package com.pelsavia.integration.app.common.util;

import com.pelsavia.integration.app.common.AppContextHolder;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Class wrapper to show help file.
 */
public class HelpLauncher
{
    //**************************************************************************
    // Public Methods...
    //**************************************************************************

    /**
     * Display the help file for the given resource Id if OS is Windows.
     *
     * @param resourceId Integer resource Id of a help file entry.
     */
    public static void showHelp(int resourceId)
    {
        // Only IOException from launching the viewer is caught here; other failures propagate to
        // the caller.
        try {
            // The empty default keeps toLowerCase from failing when os.name is unset, which then
            // shows the dialog instead.
            String osName = System.getProperty("os.name", "").toLowerCase();

            // Any name containing "nt" also matches here, so this branch is broader than Windows
            // names alone.
            if (osName.indexOf("window") > -1 || osName.indexOf("nt") > -1) {
                // The command is passed as separate arguments, so a home directory containing
                // spaces stays a single argument.
                Runtime.getRuntime().
                    exec(new String[] {"HH.EXE", "-mapid", String.valueOf(resourceId),
                         AppContextHolder.getInstance().
                             getBaseLocation() + File.separator + helpFileName});
            } else {
                // On other systems no help file is opened; the user is pointed to the reference
                // manual instead.
                JOptionPane.showMessageDialog(AppContextHolder.getInstance().
                        getApplicationDialog(),
                        AppContextHolder.getInstance().getLocalizer().
                                    getFormattedLocalString(
                                    "txt.documentationhelp",
                                    "Please refer to the {0} Reference Manual for more information.",
                                    "Project Manager"),
                        AppContextHolder.getInstance().getLocalizer().getLocalString("help.title",
                             "Acme Baseline Updater"),
                        JOptionPane.INFORMATION_MESSAGE);
            }

        }
        catch (IOException e)
        {
            // Routed to the application handler so the failure is reported and, in ComparisonApp,
            // written to the log.
            AppContextHolder.getInstance().log(e);
        }
    }

    //**************************************************************************
    // Private Fields...
    //**************************************************************************
    private static String helpFileName =
        AppContextHolder.getInstance().getLanguage() +
        "-" +
        AppContextHolder.getInstance().getCountry() +
        "-PM.chm";

}
