package com.pelsavia.guisupport.util;

import com.pelsavia.common.util.IOCloserUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
* Pings a web server by performing an HTTP GET at fixed intervals and can be
* used to keep a connection alive.
*/
public class Pinger implements Runnable
{
    private final URL serverUrl;
    private final Thread pingThread;
    private final int delayMillis;

    /**
    * Constructs a Pinger that makes an HTTP GET request at a default
    * fixed interval of 10 minutes.
    * @param serverUrl
    *  the <code>URL</code> of a page on the target web server; must not be
    *  <code>null</code>
    */
    public Pinger(URL serverUrl)
    {
        // Default interval: 10 * 60 * 1000 = 600000 ms, which is 10 minutes.
        this(serverUrl, 10 * 60 * 1000); 
    }

    /**
    * Constructs a Pinger that makes an HTTP GET request at the specified
    * fixed interval.
    * @param serverURL
    *  the <code>URL</code> of a page on the target web server; must not be
    *  <code>null</code>
    * @param delay
    *  the number of milliseconds to wait between sending HTTP GET requests
    *  to the server
    */
    public Pinger(URL serverURL, int delay)
    {
        this.serverUrl = serverURL;
        this.delayMillis = delay;
        // The runnable is this object, so each Pinger owns exactly one thread; beginPinging can be
        // called only once, because a second Thread.start throws IllegalThreadStateException.
        pingThread = new Thread(this);
        
        // setting this thread to be a daemon means that pinging will stop
        // when the client application exits
        pingThread.setDaemon(true);

        // keep this thread's priority low
        pingThread.setPriority(Thread.MIN_PRIORITY);
    }
    
    public void beginPinging()
    {
        pingThread.start();
    }

    /**
    * Waits for this <code>Pinger</code>'s specified delay, sends an HTTP GET
    * request to this <code>Pinger</code>'s server URL and then repeats the action
    * until <code>Thread.interrupt</code> is called on the pinging thread. Catches
    * any exceptions that occur, prints them to <code>stderr</code>, and exits
    * the method.
    */
    @Override
    public void run()
    {
        HttpURLConnection connection = null;
        InputStream is = null;
        
        try
        {
            // Thread.interrupted clears the flag; an interrupt during sleep instead arrives as
            // InterruptedException.
            while(!Thread.interrupted())
            {
                // Sleeping first means the first request is sent only after one full delay.
                Thread.sleep(delayMillis);
                
                // try to open a connection to the server
                connection = (HttpURLConnection)serverUrl.openConnection();
                
                // set up the connection to be an HTTP GET
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setUseCaches(false);
                connection.connect();
                
                // get the response from the server
                is = connection.getInputStream();
                // Reads a single byte, enough to get the server's response; the body is not used.
                is.read();
         
                // close this connection immediately so it won't
                // lock up resources that can be used for other
                // connections.
                connection.disconnect();
                
                // waiting time is handled at the top to allow delays 
                // when the client app first loads
            }
        }
        catch(InterruptedException ie)
        {
            // this thread may get interrupted at any time,
            // so just return normally in this case
            return;
        }
        catch (Exception e)
        {
            // print the stack trace for any other exception
            // that may be encountered during pinging
            e.printStackTrace();
            
            // Any I/O failure ends pinging for good; nothing restarts the thread.
            return;
        }
        finally
        {
            // Only the last connection is still open here; earlier ones were disconnected inside
            // the loop.
            if (connection != null)
            {
                // clean up the connection to free resources
                IOCloserUtils.close(is);
                connection.disconnect();
                connection = null;
            }
        }
    }
}
