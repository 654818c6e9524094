/*
 * Holds an applet's host links as plain settable fields and answers the AppletStub calls from
 * them. The parameters live in one Properties table: getParameter reads it and setParameter writes
 * it. getParameters returns that same table rather than a copy, so changes made through it show in
 * later getParameter calls, and setParams replaces the table outright.
 */
package com.pelsavia.pvapplets.common;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Properties;

/**
 * An applet's link to its host: code and document base, the applet context, and the applet
 * parameters, which the applications also read and change as their settings.
 */
public class PAppletStub implements AppletStub
{
    private URL m_codeBase;
    private URL m_documentBase;
    private AppletContext m_context;
    private Properties m_params = new Properties();

    public boolean isActive()
    {
        return true;
    }

    public URL getDocumentBase()
    {
        return m_documentBase;
    }

    public void setDocumentBase(URL documentBase)
    {
        m_documentBase = documentBase;
    }

    public URL getCodeBase()
    {
        return m_codeBase;
    }

    public void setCodeBase(URL codeBase)
    {
        m_codeBase = codeBase;
    }

    public AppletContext getAppletContext()
    {
        return m_context;
    }

    public void setContext(AppletContext context)
    {
        m_context = context;
    }

    public String getParameter(String name)
    {
        return m_params.getProperty(name);
    }

    public void setParameter(String name, String value)
    {
        // Properties.setProperty stores into a Hashtable, which throws NullPointerException on a
        // null name or value, so a missing parameter cannot be stored as null here.
        m_params.setProperty(name, value);
    }

    public Properties getParameters()
    {
        return m_params;
    }

    public void setParams(Properties params)
    {
        m_params = params;
    }

    public void appletResize(int width, int height)
    {
    }
}
