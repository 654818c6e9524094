/*
 * Closes every docked frame except the four fixed views. actionPerformed reads all frame keys from
 * the context's docking manager and sets aside those in STATIC_DOCK_KEYS. It then removes each
 * remaining key through the context's docking helper.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.activities.DockingHelper;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CloseAllDetailsAction
    extends BaseAction
{
    /**
     * Frame keys that actionPerformed never closes. The static block fills the set once, and
     * nothing changes it afterwards.
     */
    private static final Set<String> STATIC_DOCK_KEYS = new HashSet<String>();

    private static final long serialVersionUID = -3929740195896686837L;

    static
    {
        STATIC_DOCK_KEYS.add("ganttview"); //$NON-NLS-1$
        STATIC_DOCK_KEYS.add("calendarview"); //$NON-NLS-1$
        STATIC_DOCK_KEYS.add("pertview"); //$NON-NLS-1$
        STATIC_DOCK_KEYS.add("tableview"); //$NON-NLS-1$
    }

    /**
     * Constructs a new CloseAllDetailsAction.
     * 
     * @param ganttContext
     *            a GanttContext.
     */
    public CloseAllDetailsAction(
        GanttContext ganttContext)
    {
        super("gantt.action.closeall", ganttContext); //$NON-NLS-1$
        setIcon("/icons/close_all.gif");
    }

    /**
     * Closes all opened details dialogs.
     * 
     * @param e
     *            an ActionEvent
     */
    @Override
    public void actionPerformed(
        ActionEvent e)
    {
        DockingHelper dockingHelper = m_context.getDockingHelper();
        Collection<String> allOpenWindows =
            m_context.getDockingManager().getAllFrames();
        // Removal happens in a second pass, so no panel is removed while allOpenWindows is still
        // being iterated.
        Set<String> windowsToClose = new HashSet<String>();

        // Example: with frames ganttview, tableview and one detail key open, only the detail key
        // ends up in windowsToClose.
        for(String key : allOpenWindows)
            if(!CloseAllDetailsAction.STATIC_DOCK_KEYS.contains(key))
                windowsToClose.add(key);

        for(String key : windowsToClose)
        {
            dockingHelper.removeDockingPanel(key);
        }
    }
}
