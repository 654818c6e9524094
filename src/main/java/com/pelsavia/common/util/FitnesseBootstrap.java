package com.pelsavia.common.util;

import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class FitnesseBootstrap {

    
    private FitnesseBootstrap(){}
    
    public static final String PRIMAVERA_FITNESSE_ENABLED = "primavera.fitnesse.enabled";
    public static final String PRIMAVERA_FITNESSE_PORT = "primavera.fitnesse.port";
    public static final String PRIMAVERA_FITNESSE_HOME = "primavera.fitnesse.home";
    public static final String PRIMAVERA_FITNESSE_LOGDIR = "primavera.fitnesse.logdir";
    
    public static final String DEFAULT_FITNESSE_ROOT = "FitNesseRoot";
    private static final String tempDir = System.getProperty("java.io.tmpdir");
    
    /**
     * Each setting is resolved once at class load, so changing the system property or environment
     * variable later has no effect on these fields.
     */
    private static String fitnessePort = resolveSetting(PRIMAVERA_FITNESSE_PORT, "80");
    private static String fitnesseHome = resolveSetting(PRIMAVERA_FITNESSE_HOME, "t:");
    private static String fitnesseLogDir = resolveSetting(PRIMAVERA_FITNESSE_LOGDIR, tempDir);
    /**
     * Boolean.valueOf treats any value other than a case-insensitive "true" as false, including
     * "yes" or "1".
     */
    private static Boolean fitnesseEnabled = Boolean.valueOf(resolveSetting(PRIMAVERA_FITNESSE_ENABLED, "false"));

    /**
    * Launch the Fitnesse web server in another Thread (to avoid blocking the
    * calling Thread), only if the <tt>primavera.fitnesse.enabled</tt> system
    * property/environment variable is <tt>"true"</tt> and the server is not
    * already running. It uses the TCP port number assigned to the
    * <tt>primavera.fitnesse.port</tt> property, the root files directory
    * assigned to the <tt>primavera.fitnesse.home</tt> property and the log
    * directory assigned to the <tt>primavera.fitnesse.logdir</tt> property.
    */
    public static void startFitnesse()
    {
        // Unboxing fitnesseEnabled is safe here because it is always assigned from
        // Boolean.valueOf, which never returns null.
        if (!fitnesseEnabled || isFitnesseRunning(fitnessePort))
        {
            return;
        }

        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    String[] ss =
                    {
                            "-p",   fitnessePort,
                            "-d",   fitnesseHome,
                            "-r",   DEFAULT_FITNESSE_ROOT,
                            "-l",   fitnesseLogDir
                    };

                    Class[] cs = { String[].class };
                    // FitNesse is loaded reflectively, so this class compiles and loads without it
                    // on the classpath; a missing class only prints a stack trace on the worker
                    // thread.
                    Class.forName("fitnesse.FitNesse").getDeclaredMethod("main", cs)
                         .invoke(null, new Object[] { ss });
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        };

        // The thread is not a daemon, so a FitNesse main that keeps running also keeps the JVM
        // alive.
        new Thread(r).start();
    }

    /**
     * Return true if Fitnesse is running, by attempting to bind a
     * ServerSocket to the given port.
     */
    public static boolean isFitnesseRunning(String port)
    {
        try
        {
            // Any failure to bind counts as running, including a port already used by another
            // program, a port needing privileges (the default 80), or a non-numeric port string.
            ServerSocket s = new ServerSocket(Integer.parseInt(port));
            s.close();
            return false;
        }
        catch (Throwable t)
        {
            return true;
        }
    }

    /**
     * Stop the Fitnesse server, if enabled, by sending it a
     * <tt>GET /?responder=shutdown</tt> request at the <tt>fitnessePort</tt>
     * value.  Any Exception thrown is reported on the error stream.
     */
    public static void stopFitnesse()
    {
        if (fitnesseEnabled == false)
            return;

        Socket s = null;
        OutputStreamWriter out = null;
        try
        {
            // This connects to the address from getLocalHost rather than loopback, so a server
            // bound only to loopback may not be reached.
            s = new Socket(InetAddress.getLocalHost(), Integer.parseInt(fitnessePort));
            out = new OutputStreamWriter(s.getOutputStream());
            out.write("GET /?responder=shutdown\r\n\r\n");
            out.flush();
            // This only reports that the request was written; no response is read, so it does not
            // confirm the server actually stopped.
            System.out.println("Fitnesse successfully stopped");
        }
        catch (Exception e)
        {
            System.err.println("could not stop fitnesse server on port : " +
                                fitnessePort + "; exception: " + e.getMessage());
        }
        finally
        {
            IOCloserUtils.close(out);
            IOCloserUtils.close(s);
        }
    }

    /**
     * Return the value of a resolved runtime setting from the following
     * sources in order of evaluation:<br/>
     * - a JVM system property (e.g. -D<tt>propName=\" value \"</tt>)<br/>
     * - an environment variable (e.g. <tt>set propName=\" value \"</tt>)<br/>
     * - the supplied <tt>defaultVal</tt> parameter, if not found by either of
     *   the former means<br/>
     * The resolved value is also stored as a system property.
     *
     * @param       propName    the resolved property name
     * @param       defaultVal  the default value if not resolved
     * @return      the trimmed value, sans quotes if present
     */
    private static String resolveSetting(String propName, String defaultVal)
    {
        String val = System.getProperty(propName);
        if (val == null)
        {
            val = System.getenv(propName);
        }

        val = (val != null) ? stripQuotes(val.trim()) : defaultVal;
        // Storing the resolved value back makes later System.getProperty calls see the same value,
        // including the default when nothing was set.
        System.setProperty(propName, val);
        return val;
    }

    private static String stripQuotes(String val)
    {
        // Only a matching pair of surrounding quotes is removed, e.g. "\"8080\"" becomes "8080"
        // while "\"8080" stays as is.
        if ((val.startsWith("\"") && val.endsWith("\"")) ||
            (val.startsWith("\'") && val.endsWith("\'")))
        {
            // A lone quote character both starts and ends with itself, so it becomes the empty
            // string.
            val = val.substring(1, val.length() - 1);
        }
        return val;
    }
}
