/*
 * Opens help for a context id: when the os.name property contains "window" or "nt" it starts the
 * HTML Help viewer HH.EXE on a help file in the base location, opened at the topic mapped to
 * contextId, and otherwise it shows an information dialog pointing to the reference manual.
 */
package com.pelsavia.integration.app.common.util;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class HelpViewer
{
    private static String helpFile;

    static
    {
        // Built once at class load, so the shared context must already be set, and later locale
        // changes don't alter it; language "en" and country "US" give "en-US-PM.chm".
        helpFile = ApplicationContextHolder.getContext().getLanguage() + "-" + ApplicationContextHolder.getContext().getCountry() +  "-PM.chm";
    }

    public static void showHelp(int contextId)
    {
        try
        {
            String osName = (System.getProperty("os.name", "")).toLowerCase();
            // Any OS name containing neither "window" nor "nt", such as "linux", gets the dialog
            // instead of the viewer.
            if ( (osName.indexOf("window") < 0) && osName.indexOf("nt") < 0)
            {
                JOptionPane.showMessageDialog(ApplicationContextHolder.getContext().getApplicationDialog(),
                    ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("txt.documentationhelp",
                    "Please refer to the {0} Reference Manual for more information.",
                    "Project Manager"), ApplicationContextHolder.getContext().getLocalizer().getLocalString("help.title", "Primavera Update Baseline"),
                    JOptionPane.INFORMATION_MESSAGE);
            }
            else
            {
                // The command is passed as separate arguments, so a home directory with spaces
                // stays a single argument.
                Runtime.getRuntime().exec(new String[] {"HH.EXE", "-mapid", String.valueOf(contextId),
                    ApplicationContextHolder.getContext().getBaseLocation() +
                    File.separator + helpFile});
            }
        }
        catch(IOException ioEx)
        {
            // A failed launch is only logged; the user sees no message.
            ApplicationContextHolder.getContext().log(ioEx);
        }
    }

}
