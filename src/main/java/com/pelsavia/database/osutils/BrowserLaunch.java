package com.pelsavia.database.osutils;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class BrowserLaunch
{

    /**
     * Evaluated once at class load from the os.name property.
     */
    public static final boolean isWindows = System.getProperty("os.name").startsWith("Windows");

    /**
     * method used to launch browser window
     * @param url passed
     * @throws IOException
     */
    public static void launch(String url) throws IOException
    {
        // Throws UnsupportedOperationException on platforms without desktop support.
        Desktop d =Desktop.getDesktop();

        File f = new File(url);
        // A missing file is silently ignored
        if(f.exists())
        {
            d.browse(f.toURI());
        }
    }

    public static void main(String[] args) throws IOException {
          launch("C:\\temp\\prm_sv.html");
   }

}
