package com.pelsavia.integration.app.common.util;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * This class provides a convenience method for accessing the help documentation.
 * <p>
 * This method supports creating calls to Html Help viewer.
 * <p>
 * The HH.EXE viewer is used on Windows. The help file name is created with a expected naming convention i.e. 
 *  LL-CC-PM.chm, where LL is the language code and CC is the country.
 *  On other systems a message pointing to the reference manual is shown instead.
 */
public class Help
{
    
    /**
     * Built once, when the class is first loaded, from the context's language and country, so a
     * later locale change does not alter the file name. For language "en" and country "US" the
     * name is "en-US-PM.chm".
     */
    static private String helpFileName = ApplicationContextFactory.getApplicationContext().getLanguage() + "-" +
        ApplicationContextFactory.getApplicationContext().getCountry() + "-PM.chm";
    
    /**
     * This method shows the help for the supplied context id, passed to the viewer as its map id.
     */
    static public void showHelp(int contextId)
    {
        int mapId = contextId;

        try
        {
            String osName = System.getProperty("os.name", "").toLowerCase();
            // Any os.name containing "window" or "nt" counts as Windows. The match is on the
            // lowercased name, so "Windows 10" passes.
            if ((osName.indexOf("window") >= 0) || (osName.indexOf("nt") >= 0))
            {
            // The command is passed as separate arguments, so a base location
            // containing spaces stays a single argument.
            Runtime.getRuntime().exec(new String[] {"HH.EXE", "-mapid", String.valueOf(mapId),
                ApplicationContextFactory.getApplicationContext().getBaseLocation() + File.separator + helpFileName});
            }
            else
            {
                // On other systems no viewer is started, and the context id is not used.
                JOptionPane.showMessageDialog(ApplicationContextFactory.getApplicationContext().getApplicationDialog(),
                    ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString(
                    "txt.documentationhelp", "Please refer to the {0} Reference Manual for more information.",
                    "Project Manager"),
                    ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                    "help.title", "Primavera Update Baseline"), JOptionPane.INFORMATION_MESSAGE);
            }
        }
        catch (IOException ioEx)
        {
            // Only a failure to start the viewer is caught and logged. A non-zero exit from the
            // viewer is never seen here.
            ApplicationContextFactory.getApplicationContext().log(ioEx);
        }    
    }
}
