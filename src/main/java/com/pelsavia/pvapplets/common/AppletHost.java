/*
 * Runs one applet outside a browser by acting as its applet context. main creates the class named
 * in args[0] with its no-argument constructor. It copies the name=value arguments into a
 * PAppletStub, sets the code and document base, attaches a new AppletHost as the context and sets
 * the stub. Then, on the event thread, it puts the applet in a 1000 by 700 frame, shows it, and
 * calls init and start. As context, images and audio come from AWT, showDocument and showStatus
 * only print to standard output, streams live in an in-memory map, and getApplets lists just the
 * hosted applet.
 */
package com.pelsavia.pvapplets.common;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the browser's part for one applet: creates it in a frame, hands it its parameters, then runs
 * init and start. Usage: AppletHost <applet class> [name=value ...]; codebase=URL sets the code and
 * document base (default: the working folder).
 */
public class AppletHost implements AppletContext
{
    private final Applet m_applet;
    /**
     * Streams set by the applet, by key. Setting an existing key replaces its stream, and an
     * unknown key reads as null.
     */
    private final Map<String, InputStream> m_streams = new HashMap<String, InputStream>();

    public AppletHost(Applet applet)
    {
        m_applet = applet;
    }

    public static void main(String[] args) throws Exception
    {
        // args[0] must name an Applet subclass with a no-argument constructor.
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        PAppletStub stub = new PAppletStub();
        for (int i = 1; i < args.length; i++)
        {
            // Splits at the first '='. Example: "mode=a=b" gives name "mode" and value "a=b". "=x"
            // (eq 0) and "flag" (eq -1) are skipped.
            int eq = args[i].indexOf('=');
            if (eq > 0)
                stub.setParameter(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        String base = stub.getParameter("codebase");
        // Without a codebase argument, the absolute working folder is used as a file URL. A
        // codebase that is not a valid URL ends main with a MalformedURLException.
        URL url = base != null ? new URL(base) : new File(".").getAbsoluteFile().toURI().toURL();
        stub.setCodeBase(url);
        stub.setDocumentBase(url);
        // The stub gets its context before the applet gets the stub, so getAppletContext already
        // works inside init.
        stub.setContext(new AppletHost(applet));
        applet.setStub(stub);
        // invokeAndWait builds the Swing components on the event thread, and main waits until init
        // and start have returned.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                JFrame frame = new JFrame(applet.getClass().getSimpleName());
                // Closing the frame ends the whole JVM.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(applet);
                frame.setSize(1000, 700);
                frame.setVisible(true);
                // init and start run only after the frame is visible, and validate then lays out
                // whatever init added.
                applet.init();
                applet.start();
                frame.validate();
            }
        });
    }

    public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    /**
     * Looks up applets by name through PApplet, whereas getApplets returns only the hosted applet.
     */
    public Applet getApplet(String name) { return PApplet.getApplet(name); }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(m_applet)); }
    public void showDocument(URL url) { System.out.println("showDocument " + url); }
    public void showDocument(URL url, String target) { showDocument(url); }
    public void showStatus(String status) { System.out.println(status); }
    public void setStream(String key, InputStream stream) { m_streams.put(key, stream); }
    public InputStream getStream(String key) { return m_streams.get(key); }
    public Iterator<String> getStreamKeys() { return m_streams.keySet().iterator(); }
}
