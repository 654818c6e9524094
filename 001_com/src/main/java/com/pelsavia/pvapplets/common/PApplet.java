package com.pelsavia.pvapplets.common;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

/**
 * Base of the web client's applets: the applet parameters (m_params), the applets of one page found
 * by reference name, and calls into the hosting page's script window.
 */
public class PApplet extends JApplet
{
    private static final long serialVersionUID = 1L;
    private static final Map<String, JApplet> s_applets = new HashMap<String, JApplet>();
    private static final Map<Applet, JSObject> s_windows = new HashMap<Applet, JSObject>();

    /** Applet parameters; putting a null value (a missing parameter) leaves the key unset. */
    protected Properties m_params = new Properties()
    {
        private static final long serialVersionUID = 1L;
        public synchronized Object put(Object key, Object value)
        {
            return value == null ? remove(key) : super.put(key, value);
        }
    };

    /** Registers this applet under ref so the page's other applets find it with getApplet. */
    protected void addApplet(String ref)
    {
        synchronized (s_applets) { s_applets.put(ref, this); }
    }

    public static JApplet getApplet(String ref)
    {
        synchronized (s_applets) { return s_applets.get(ref); }
    }

    /** The script window of the page hosting applet, as set by the host; null without one. */
    public static JSObject getWindow(Applet applet)
    {
        synchronized (s_windows) { return s_windows.get(applet); }
    }

    public static void setWindow(Applet applet, JSObject window)
    {
        synchronized (s_windows) { s_windows.put(applet, window); }
    }

    /** Calls the page's script function; does nothing when no page window is known. */
    public void callJSMethod(String method, Object[] args)
    {
        JSObject window = getWindow(this);
        if (window != null)
            window.call(method, args);
    }
}
