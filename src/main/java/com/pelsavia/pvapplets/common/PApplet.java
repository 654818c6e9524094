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
    /**
     * Shared by every PApplet in the JVM and guarded by its own lock. Entries are never removed,
     * and a later registration under the same ref replaces the earlier one.
     */
    private static final Map<String, JApplet> s_applets = new HashMap<String, JApplet>();

    /** Applet parameters; putting a null value (a missing parameter) leaves the key unset. */
    protected Properties m_params = new Params();

    /** The parameters' table: static so that it serializes without the applet. */
    private static class Params extends Properties
    {
        private static final long serialVersionUID = 1L;
        public synchronized Object put(Object key, Object value)
        {
            // Hashtable rejects null values. Turning them into a removal keeps put(key, null) from
            // throwing and still returns the previous value.
            return value == null ? remove(key) : super.put(key, value);
        }
    }

    /** Registers this applet under ref so the page's other applets find it with getApplet. */
    protected void addApplet(String ref)
    {
        synchronized (s_applets) { s_applets.put(ref, this); }
    }

    public static JApplet getApplet(String ref)
    {
        synchronized (s_applets) { return s_applets.get(ref); }
    }

    /**
     * The script window of the page hosting applet. Java 17 no longer hands applets their page's window
     * (JSObject.getWindow is gone) and the applets run outside a browser, so there is none.
     */
    public static JSObject getWindow(Applet applet)
    {
        // Always null here. Callers must expect that, as callJSMethod does.
        return null;
    }

    /** Calls the page's script function; does nothing when no page window is known. */
    public void callJSMethod(String method, Object[] args)
    {
        JSObject window = getWindow(this);
        if (window != null)
            window.call(method, args);
    }
}
