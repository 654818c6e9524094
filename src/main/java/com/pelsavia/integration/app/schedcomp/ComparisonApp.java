/*
 * Application object for the schedule comparison: the constructor registers it and defaults
 * bootstrap system properties, buildUi opens a log file, and the log methods write timestamped
 * text and stack traces to that file. One flag, initialized, records whether the log directory
 * exists and the file opened; both log methods check it, so logging quietly stops when the file
 * could not be created. setLocalizer derives a three-letter bundle code from the brand and builds
 * the localizer that getLocalizer returns.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.AbstractApplication;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.util.StringLocalizer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Class represents the application.
 */
public class ComparisonApp extends AbstractApplication
{
    //**************************************************************************
    // Public Constructors
    //**************************************************************************

    /**
     * Create an application instance.
     */
    public ComparisonApp()
    {
        super();

        // Registered as the shared instance already during construction; CompareMain registers the
        // same object again after the constructor returns.
        AppContextHolder.setInstance(this);

        // Default the bootstrap properties unless they are already set
        if (ComparisonOptions2.isEnabled()) {
            String bootstrapHome =
                System.getProperty("primavera.bootstrap.home");
            if (bootstrapHome == null || bootstrapHome.length() == 0) {
                System.setProperty("primavera.bootstrap.home", userDir);
            }
        } else {
            String bootstrapConfig =
                System.getProperty("primavera.bootstrap.config");
            if (bootstrapConfig == null || bootstrapConfig.length() == 0) {
                System.setProperty("primavera.bootstrap.config",
                                   userDir +
                                       File.separator +
                                       "dbconfig.xml");
            }
        }
    }

    //**************************************************************************
    // Protected Methods...
    //**************************************************************************


    @Override
    protected void buildUi()
    {
        String logsDir = getLogLocation();

        File file = new File(logsDir);
        // Stays true when the directory already exists; otherwise it holds the result of mkdirs,
        // so a failed create turns logging off.
        initialized = true; // default
        if (!file.exists())
        {
            // create the dir if there isn't one
            initialized = file.mkdirs();
        }

        StringBuffer path = new StringBuffer(logsDir);
        path.append(File.separator);
        path.append(applicationTitle);
        path.append(LOG_EXTENSION);
        // windowTitle here holds the full log file path: log directory, separator,
        // applicationTitle, then ".log".
        windowTitle = path.toString();

        /*
         * open log file writer, logging is enabled if file is opened,
         * otherwise disabled
         */
        try {
            if (initialized) {
                logWriter = new PrintWriter(new FileWriter(windowTitle), true);
                // autoflush
            }
        } catch (IOException err) {
            initialized = false;
        }
    }

    @Override
    public void log(String text)
    {
        if (initialized)
        {
            // print then println keeps date and text on one line, and with autoflush the println
            // pushes the whole line to the file.
            logWriter.print(new Date());
            logWriter.print("    -    ");
            logWriter.println(text);
        }
    }

    @Override
    public void log(Exception error)
    {
        // The base class handles the exception first, whatever the flag; the file copy follows
        // only when logging is on.
        super.log(error);

        if (initialized)
        {
            logWriter.println(new Date());
            error.printStackTrace(logWriter);
            logWriter.println();
        }
    }

    @Override
    public void setLocalizer(String region, String language, String brand)
    {
        this.region    = region;
        this.language  = language;
        this.brand = brand;

        // brand must have at least three characters, or charAt(2) throws. Example: brand "ECX"
        // gives "CD" plus 'T', so "CDT"; brand "XYC" gives "SC" plus 'E', so "SCE".
        char c = brand.charAt(2);

        String s = brand.substring(0, 2);

        StringBuffer sb = null;

        if(s.equalsIgnoreCase("EC") ||
           s.equalsIgnoreCase("MT"))
        {
            sb = new StringBuffer("CD");
        }
        else
        {
            sb =  new StringBuffer("SC");
        }

        if(c != 'E' && c != 'C' && c != 'O')
        {
            sb.append('T');
        }
        else
        {
            sb.append('E');
        }

        localizer = new StringLocalizer(language, region, sb.toString());
    }

    @Override
    public StringLocalizer getLocalizer()
    {
        return localizer;
    }

    //**************************************************************************
    // Constants...
    //**************************************************************************
    /** Default log file extension. */
    public static final String LOG_EXTENSION = ".log";

    //**************************************************************************
    // Protected Variables...
    //**************************************************************************

    /** Message bundle locale. */
    protected StringLocalizer localizer;
}
