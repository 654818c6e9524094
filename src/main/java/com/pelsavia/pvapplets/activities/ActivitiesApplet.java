/*
 * Hosts the activities Gantt container in a docking panel and swaps the content pane between that
 * view and the project activity codes dictionary. init builds one GanttContext and hands it to the
 * docking helper, the container and the toolbar, then lays out the toolbar and docking panel
 * before any data is loaded. loadProjectActivityCodesApplet sets up the ActivityCodesContext
 * singleton and puts the dictionary in the content pane. returnToActivitiesApplet clears that
 * singleton and reloads the container with its existing domain. JavaScript calls run on daemon
 * threads.
 */
package com.pelsavia.pvapplets.activities;

import com.jidesoft.docking.DockingManager;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.pvapplets.activities.rules.ActivityRules;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.Application;
import com.pelsavia.pvapplets.actvcodes.ProjectActivityCodesContainer;
import com.pelsavia.pvapplets.common.JSThread;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.gantt.ActivitiesToolbar;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttDomain;
import java.awt.BorderLayout;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Date;

/**
 * Applet of the activities view; can switch to the project activity codes dictionary and back.
 */
public class ActivitiesApplet extends AppletBase implements Application
{
    protected GanttContext m_context;
    protected ActivitiesContainer m_container;
    protected PrmDockableHolderPanel m_dockableHolderPanel;
    protected ActivitiesDockingHelper m_dockingHelper;
    protected ProjectActivityCodesContainer m_codesContainer;

    public void init()
    {
        super.init();
        m_context = new GanttContext();
        // The context is created first because the docking helper, container and toolbar below all
        // receive it.
        m_context.setEditRules(new ActivityRules());
        m_dockableHolderPanel = new PrmDockableHolderPanel(this);
        // The docking manager comes from the holder panel, so the panel has to be built before
        // this line.
        m_context.setDockingManager(getDockingManager());
        m_dockingHelper = new ActivitiesDockingHelper(m_context);
        m_context.setDockingHelper(m_dockingHelper);
        m_container = new ActivitiesContainer(m_params, m_context, this);
        // The toolbar is not kept in a field; showActivities gets it back through
        // m_context.getActivitiesToolbar().
        new ActivitiesToolbar(m_context);
        getContentPane().setLayout(new BorderLayout());
        // The layout is shown before the data load, so a failed load still leaves the toolbar and
        // an empty docking panel.
        showActivities();
        try {
            // The docking windows read the view and localizer that initialize loads.
            m_container.initialize(new ActivitiesDomain());
            m_dockingHelper.createDockableWindows();
        } catch (RemoteDataException e) {
            e.printStackTrace();
        } catch (UndeclaredThrowableException e) {
            // a failed request (refused connection) comes back wrapped by the remote request
            e.printStackTrace();
        }
    }

    protected void showActivities()
    {
        // removeAll is needed because the codes dictionary may be filling the pane; validate and
        // repaint make the swapped children appear.
        getContentPane().removeAll();
        getContentPane().add(m_context.getActivitiesToolbar(), BorderLayout.NORTH);
        getContentPane().add(m_dockableHolderPanel, BorderLayout.CENTER);
        validate();
        repaint();
    }

    public PrmDockableHolderPanel getDockableHolderPanel()
    {
        return m_dockableHolderPanel;
    }

    public DockingManager getDockingManager()
    {
        return m_dockableHolderPanel.getDockingManager();
    }

    /** Replaces the activities view by the project activity codes dictionary. */
    public void loadProjectActivityCodesApplet()
    {
        // init must run before getInstance so the instance below exists and carries these
        // parameters.
        ActivityCodesContext.init(m_params, this);
        ActivityCodesContext ctx = ActivityCodesContext.getInstance();
        ctx.setActivityCodesApplet(this);
        m_codesContainer = new ProjectActivityCodesContainer();
        ctx.setProgressUpdateable(m_codesContainer);
        ctx.setContainer(m_codesContainer);
        m_codesContainer.initGUI();
        getContentPane().removeAll();
        getContentPane().add(m_codesContainer, BorderLayout.CENTER);
        validate();
        repaint();
    }

    /** Goes back from the activity codes dictionary and reloads the activities, whose codes may have changed. */
    public void returnToActivitiesApplet()
    {
        // Dropping the container and the singleton lets the next loadProjectActivityCodesApplet
        // start from a fresh context.
        m_codesContainer = null;
        ActivityCodesContext.clearInstance();
        showActivities();
        try {
            // Reusing the current domain keeps its data date across the reload; a load error is
            // only printed.
            m_container.initialize(m_container.getGanttDomain());
        } catch (RemoteDataException e) {
            e.printStackTrace();
        }
    }

    public void reinit()
    {
        // The dictionary GUI is rebuilt only while it is showing, that is between
        // loadProjectActivityCodesApplet and returnToActivitiesApplet.
        ActivityCodesContext.getInstance().clearStore();
        if (m_codesContainer != null)
            m_codesContainer.reinitGUI();
    }

    public void callJSMethod(String jsMethodName, Object[] params)
    {
        // As a daemon the thread cannot keep the JVM running, and the caller does not wait for the
        // JavaScript call.
        Thread thread = new JSThread(this, jsMethodName, params, 0);
        thread.setDaemon(true);
        thread.start();
    }

    /** Domain of the activities view: its data date. */
    protected class ActivitiesDomain implements GanttDomain
    {
        private Date m_dataDate;

        public Date getDataDate()
        {
            return m_dataDate;
        }

        public boolean setDataDate(Date date)
        {
            // Reports whether the date changed: null to null gives false, null to a date gives
            // true, and two equal dates give false.
            boolean changed = date == null ? m_dataDate != null : !date.equals(m_dataDate);
            m_dataDate = date;
            return changed;
        }

        public void showDetails()
        {
            // Refreshes the detail panels for the rows that are currently selected.
            m_container.loadEasyEditPanelsFromView();
        }
    }
}
