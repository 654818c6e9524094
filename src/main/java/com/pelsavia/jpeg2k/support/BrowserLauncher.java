/*
 * Opens a URL or an existing file path. It first tries the JNLP BasicService, which is reached
 * only through reflection so the class still loads when the JNLP API is absent. If that fails, it
 * starts an external process: the browser named by deployment.browser.path off Windows, or
 * explorer for URLs and cmd /C for file paths on Windows. The service object and its class are
 * looked up once when the class loads and stay null when JNLP is unavailable.
 */
package com.pelsavia.jpeg2k.support;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Utility Class. Opens URLs and files, using the JNLP BasicService when it is available.
 **/
public class BrowserLauncher
{
    private BrowserLauncher()
    {
    }

    /**
     * Set once during class initialization. A null value makes showDocument return false and
     * getCodeBase return null.
     */
    private static final Object service = lookupService();
    private static final Class serviceClass = loadServiceClass();

    private static boolean isWindows = System.getProperty("os.name").startsWith("Windows");

    /**
     * Opens the given URL or file path. The JNLP BasicService is tried first; otherwise the configured browser is
     * started or, on Windows, explorer or cmd.
     * 
     * @param url
     *            the url or file path to show.
     * @throws IOException
     *             if the path is neither a URL nor an existing file, or if it could not be launched.
     **/
    public static void openURL(String url) throws IOException
    {
        String browserPath = System.getProperty("deployment.browser.path");
        Messages.log("BrowserLauncher.openURL  browserPath: " + browserPath + ", URL: " + url);
        String showStr = url;
        Process p = null;

        boolean isUrl = true;
        try {
            URL website = new URL(url);
            // On Windows, file: URLs skip the service and go straight to explorer.
            if (!isWindows || !website.toString().startsWith("file:")) {
                if (showDocument(website)) {
                    return;
                }
            }
        }
        catch (MalformedURLException malformedURL) {
            // A string that cannot be parsed as a URL is treated as a file path, and that file
            // must exist.
            isUrl = false;
            File file = new File(showStr);
            if (!file.exists()) {
                IOException ie = new IOException("Failed to launch '" + showStr + "'.");
                ie.initCause(malformedURL);
                throw ie;
            }
        }

        // Off Windows with no browser path set, p stays null. The call then fails with an
        // IOException, even for a valid URL the service could not show.
        if (browserPath != null && !isWindows) {

            p = Runtime.getRuntime().exec(new String[] { browserPath, url });
        }
        else if (isWindows) {
            if (isUrl) {
                p = Runtime.getRuntime().exec(new String[] { "explorer", showStr });
            }
            else {
                // Backslashes become forward slashes before the path is passed to cmd /C.
                showStr = showStr.replace('\\', '/');
                p = Runtime.getRuntime().exec(new String[] { "cmd", "/C", showStr });
            }
        }

        if (p != null) {
            try {
                // The 500 ms pause gives a launch that fails quickly time to exit before its code
                // is checked.
                Thread.sleep(500);
            }
            catch (Exception ignore) {
            }

            try {
                // exitValue throws IllegalThreadStateException while the process is still running.
                // That exception is caught below and counted as success, and exit codes 0 and 1
                // are also accepted.
                int exitCode = p.exitValue();
                if (!(exitCode == 0 || exitCode == 1)) {
                    throw new IOException("Failed to lunch '" + showStr + "'.");
                }
            }
            catch (RuntimeException r) {
                return;
            }
        }
        else {
            throw new IOException("Failed to lunch '" + showStr + "'.");
        }
    }

    private static boolean showDocument(URL url)
    {
        if (service == null) {
            return false;
        }

        try {
            Method m = serviceClass.getMethod("showDocument", new Class[] { java.net.URL.class });
            // Any failure here, such as a null result failing to unbox or the method being
            // missing, yields false.
            return ((Boolean) m.invoke(service, new Object[] { url })).booleanValue();

        }
        catch (Exception e) {
            return false;
        }
    }

    public static URL getCodeBase()
    {
        try {
            if (service == null) {
                return null;
            }

            Method m = serviceClass.getMethod("getCodeBase", new Class[] {});
            return (URL) m.invoke(service, new Object[] {});

        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object lookupService()
    {
        try {
            Class<?> serviceMngrClass = Class.forName("javax.jnlp.ServiceManager");
            Method m = serviceMngrClass.getMethod("lookup", new Class[] { java.lang.String.class });
            // Any exception, for example when not running under Web Start, leaves the service
            // null.
            return m.invoke(null, new Object[] { "javax.jnlp.BasicService" });

        }
        catch (Exception e) {
            return null;
        }
    }

    private static Class loadServiceClass()
    {
        try {
            return Class.forName("javax.jnlp.BasicService");
        }
        catch (Exception e) {
            return null;
        }
    }
}
