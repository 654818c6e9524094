package com.pelsavia.pvapplets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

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
            return (AbstractQProxyObject) new ObjectInputStream(new ByteArrayInputStream(body)).readObject();
        }
    }

    private static ServerSocket s_server;
    private static final BlockingQueue<Request> s_requests = new LinkedBlockingQueue<Request>();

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
        String[] args = new String[params.length + 1];
        args[0] = appletClass;
        System.arraycopy(params, 0, args, 1, params.length);
        s_requests.clear();
        // as in a fresh plug-in: the remote calls go through the factory the applet sets up, not
        // through a context that an in-process server of an earlier test left behind
        QProxyContext.setInstance(null);
        return new AppletRun(args);
    }

    /** Waits for AppletHost to have run init and start; fails with what they threw. */
    public void finish() throws Throwable
    {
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
            s_server = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
            Thread accept = new Thread(new Runnable()
            {
                public void run()
                {
                    while (true)
                    {
                        try
                        {
                            final Socket socket = s_server.accept();
                            Thread reader = new Thread(new Runnable()
                            {
                                public void run()
                                {
                                    try
                                    {
                                        socket.setSoTimeout(5000);
                                        s_requests.add(read(socket.getInputStream()));
                                    }
                                    catch (IOException e)
                                    {
                                        // a connection that broke off or sent nothing
                                    }
                                    finally
                                    {
                                        try
                                        {
                                            socket.close();
                                        }
                                        catch (IOException e)
                                        {
                                        }
                                    }
                                }
                            });
                            reader.setDaemon(true);
                            reader.start();
                        }
                        catch (IOException e)
                        {
                            return;
                        }
                    }
                }
            }, "AppletRun port");
            accept.setDaemon(true);
            accept.start();
        }
        return "http://localhost:" + s_server.getLocalPort() + path;
    }

    /** http://localhost:port + path of a port nobody listens on. */
    public static String refusingUrl(String path) throws IOException
    {
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        free.close();
        return "http://localhost:" + free.getLocalPort() + path;
    }

    /** The next request to a path starting with pathPrefix, or null when none comes within 30 seconds. */
    public static Request next(String pathPrefix) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 30000;
        for (long left; (left = end - System.currentTimeMillis()) > 0;)
        {
            Request r = s_requests.poll(left, TimeUnit.MILLISECONDS);
            if (r != null && r.path.startsWith(pathPrefix))
                return r;
        }
        return null;
    }

    /** The message of the first message dialog shown within 30 seconds, which is then closed with its first button. */
    public static String closeMessageDialog() throws Exception
    {
        for (int i = 0; i < 300; i++)
        {
            final JOptionPane[] pane = new JOptionPane[1];
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isVisible() && pane[0] == null)
                            pane[0] = find(w, JOptionPane.class);
                }
            });
            if (pane[0] != null)
            {
                final JButton ok = find(pane[0], JButton.class);
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        ok.doClick();
                    }
                });
                return String.valueOf(pane[0].getMessage());
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Closes every window the applets left open. */
    public static void closeWindows() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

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

    private static Request read(InputStream in) throws IOException
    {
        String[] requestLine = line(in).split(" ");
        int length = 0;
        boolean chunked = false;
        for (String header; (header = line(in)).length() > 0;)
        {
            String h = header.toLowerCase();
            if (h.startsWith("content-length:"))
                length = Integer.parseInt(h.substring(15).trim());
            else if (h.startsWith("transfer-encoding:") && h.contains("chunked"))
                chunked = true;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (chunked)
        {
            for (int size; (size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in))
                copy(in, body, size);
        }
        else
            copy(in, body, length);
        return new Request(requestLine[0], requestLine[1], body.toByteArray());
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, int n) throws IOException
    {
        for (int i = 0; i < n; i++)
        {
            int b = in.read();
            if (b < 0)
                throw new IOException("body cut off");
            out.write(b);
        }
    }

    private static String line(InputStream in) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n';)
        {
            if (c < 0)
                throw new IOException("request cut off");
            if (c != '\r')
                sb.append((char) c);
        }
        return sb.toString();
    }
}
