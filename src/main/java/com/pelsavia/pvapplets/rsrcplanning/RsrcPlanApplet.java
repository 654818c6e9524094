/*
 * Applet that reads its page parameters into a map, builds the resource planning application from
 * them, and places that application's content pane in the centre of its own.
 */
package com.pelsavia.pvapplets.rsrcplanning;

import com.pelsavia.pvapplets.common.PApplet;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

/** Hosts the resource planning application in the page; the page reaches it through getApplication. */
public class RsrcPlanApplet extends PApplet
{
    private static final long serialVersionUID = 1L;
    /**
     * Each of these 18 names is read with getParameter. A parameter the page does not set is
     * stored as null, so the map always holds all 18 keys.
     */
    private static final String[] PARAMS = { "LANGUAGE", "COUNTRY", "VARIANT", "ImageContext", "RequestorLocale",
        "SelectedColumns", "dateformat", "decimalplaces", "decimalsymbol", "groupingsize", "groupingsymbol",
        "resourceplanningdate", "resourceplanningid", "resourceplanningtype", "servleturl", "showminutes",
        "timeformat", "whatif_project" };

    private RsrcPlanApplicationImpl m_application;

    public void init()
    {
        Map<String, String> params = new HashMap<String, String>();
        for (String name : PARAMS)
            params.put(name, getParameter(name));
        m_application = new RsrcPlanApplicationImpl(params);
        // The application gets a link back to this applet before its content pane is added.
        m_application.setApplet(this);
        getContentPane().add(m_application.getContentPane(), BorderLayout.CENTER);
    }

    public RsrcPlanApplication getApplication()
    {
        // This is null until init has run.
        return m_application;
    }
}
