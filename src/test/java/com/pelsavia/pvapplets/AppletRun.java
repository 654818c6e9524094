package com.pelsavia.pvapplets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

import com.pelsavia.infr.q.AbstractQProxyObject;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.pvapplets.common.AppletHost;

/**
 * Test support: runs an applet in AppletHost and takes the requests it sends on a local port, one
 * for the whole run (the applets' remote calls keep the first server address they are given). The
 * port reads each request and closes the connection unanswered, so the applet sees its request fail.
 */
public class AppletRun
{
    /** A request as it came in: method, path with query, and body. */
    public static class Request
    {
        public final String method;
        public final String path;
        public final byte[] body;

        Request(String method, String path, byte[] body)
        {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The body read back as the remote call it carries. */
        public AbstractQProxyObject readCall() throws Exception
        {
            // The body must be a Java-serialized AbstractQProxyObject; anything else fails the
            // cast or the read.
            return (AbstractQProxyObject) new ObjectInputStream(new ByteArrayInputStream(body)).readObject();
        }
    }

    /**
     * One server and one queue shared by every test in the JVM, which is why start() clears the
     * queue.
     */
    private static HttpServer s_server;
    private static final BlockingQueue<Request> s_requests = new LinkedBlockingQueue<Request>();

    /**
     * Written on the applet thread and read by finish() on the test thread.
     */
    private volatile Throwable m_failure;
    private final Thread m_thread;

    private AppletRun(final String[] args)
    {
        m_thread = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    AppletHost.main(args);
                }
                catch (Throwable t)
                {
                    m_failure = t;
                }
            }
        }, "AppletRun");
        // As a daemon, an applet that never returns cannot keep the JVM from exiting.
        m_thread.setDaemon(true);
        m_thread.start();
    }

    /**
     * The session parameters of the applets on the web client's pages, with their server at /p6 of
     * the local port, and more.
     */
    public static String[] session(String... more) throws IOException
    {
        String[] session = { "ServerURL=" + url("/p6"), "UserId=1", "DBId=1", "Language=en", "Country=US",
            "Brand=P6", "USessionId=1" };
        String[] all = new String[session.length + more.length];
        System.arraycopy(session, 0, all, 0, session.length);
        System.arraycopy(more, 0, all, session.length, more.length);
        return all;
    }

    /** Starts the applet class in AppletHost with the given name=value parameters. */
    public static AppletRun start(String appletClass, String... params)
    {
        // AppletHost.main takes the applet class name first and the parameters after it.
        String[] args = new String[params.length + 1];
        args[0] = appletClass;
        System.arraycopy(params, 0, args, 1, params.length);
        // Drops requests from earlier runs so next() sees this run's requests; requests from an
        // earlier applet still running can still arrive later.
        s_requests.clear();
        // as in a fresh plug-in: the remote calls go through the factory the applet sets up, not
        // through a context that an in-process server of an earlier test left behind
        QProxyContext.setInstance(null);
        return new AppletRun(args);
    }

    /** Waits for AppletHost to have run init and start; fails with what they threw. */
    public void finish() throws Throwable
    {
        // Bounded at 60 seconds so a hanging init or start fails the test instead of blocking it.
        m_thread.join(60000);
        if (m_thread.isAlive())
            throw new AssertionError("init/start did not return");
        if (m_failure != null)
            throw m_failure.getCause() != null ? m_failure.getCause() : m_failure;
    }

    /** http://localhost:port + path of the local port. */
    public static synchronized String url(String path) throws IOException
    {
        if (s_server == null)
        {
            // Created on the first call only, bound to localhost on a port the system picks, with
            // a backlog of 50. Synchronized so concurrent callers get the same server.
            s_server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 50);
            s_server.createContext("/", exchange -> {
                s_requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestBody().readAllBytes()));
                exchange.close(); // no response: the connection closes unanswered
            });
            s_server.start();
        }
        return "http://localhost:" + s_server.getAddress().getPort() + path;
    }

    /** http://localhost:port + path of a port nobody listens on. */
    public static String refusingUrl(String path) throws IOException
    {
        // Binding and closing a server socket yields a port that nothing then listens on, so
        // connections to it are refused.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        free.close();
        return "http://localhost:" + free.getLocalPort() + path;
    }

    /** The next request to a path starting with pathPrefix, or null when none comes within 30 seconds. */
    public static Request next(String pathPrefix) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 30000;
        // The wait left is recomputed each pass, so the total stays 30 seconds. Requests with
        // other paths are taken off the queue and lost.
        for (long left; (left = end - System.currentTimeMillis()) > 0;)
        {
            Request r = s_requests.poll(left, TimeUnit.MILLISECONDS);
            if (r != null && r.path.startsWith(pathPrefix))
                return r;
        }
        return null;
    }

    /** The first component of the type in a shown window within 30 seconds, or null. */
    public static <T> T shown(final Class<T> type) throws Exception
    {
        final Object[] found = new Object[1];
        // 300 tries with 100 ms sleeps give about 30 seconds.
        for (int i = 0; i < 300; i++)
        {
            // Windows are scanned on the event thread; the array carries the result out of the
            // lambda.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w.isVisible() && found[0] == null)
                        found[0] = find(w, type);
            });
            if (found[0] != null)
                return type.cast(found[0]);
            Thread.sleep(100);
        }
        return null;
    }

    /** The message of the first message dialog shown within 30 seconds, which is then closed with its first button. */
    public static String closeMessageDialog() throws Exception
    {
        JOptionPane pane = shown(JOptionPane.class);
        if (pane == null)
            return null;
        // Clicks the first button in depth-first order, later on the event thread; the message is
        // read before the click runs.
        SwingUtilities.invokeLater(find(pane, JButton.class)::doClick);
        return String.valueOf(pane.getMessage());
    }

    /** Closes every window the applets left open. */
    public static void closeWindows() throws Exception
    {
        // Disposes every window, shown or hidden.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /**
     * Depth first: c itself if it matches, else the first match among its children in order, or
     * null.
     */
    private static <T> T find(Component c, Class<T> type)
    {
        if (type.isInstance(c))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
            {
                T found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
