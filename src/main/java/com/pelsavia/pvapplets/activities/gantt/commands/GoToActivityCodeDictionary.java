/*
 * Abstract action that switches the applet to the project activity codes view. It ends table
 * editing, asks the ActivitiesApplet to load that view, then calls a page JavaScript method to
 * update the title. Subclasses must supply getProjectDetails.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.ActivitiesApplet;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public abstract class GoToActivityCodeDictionary extends BaseAction implements Action
{
    private static final long serialVersionUID = 0L;

    /**
     * These are kept here because this BaseAction, from the common widgets package, takes a
     * localizer instead of a Gantt context.
     */
    private final StringLocalizer m_localizer;
    private final GanttContext m_context;

    /**
     * Instantiates this action and gets it in sync with environment
     */
    public GoToActivityCodeDictionary(StringLocalizer localizer, GanttContext context)
    {
        super(localizer, "activitycodes.action.gotoprojectactivitycodes");
        setIcon("activityCode.gif");
        m_localizer = localizer;
        m_context = context;
    }

    protected abstract String[] getProjectDetails();
    
    public void actionPerformed(ActionEvent event)
    {
        // Nothing to do when running as an application
        if (m_context.isApplication())
        	return;
        
        // Assumes the docking manager's root pane container is the ActivitiesApplet; any other
        // type throws ClassCastException.
        ActivitiesApplet activityApplet = (ActivitiesApplet) m_context.getDockingManager().getRootPaneContainer();

        // The localized title is wrapped in a one-element array, which is passed as the argument
        // list of the JavaScript call.
        String[] title = {m_localizer.getJSLocalString("admin.activitycodes.pagetitle")};

        // Table editing is stopped before the activity codes view is loaded.
        m_context.getGanttContainer().stopAllTablesEditing(false);
        activityApplet.loadProjectActivityCodesApplet();
 
        activityApplet.callJSMethod("updatePageTitle", title);
    }
}
