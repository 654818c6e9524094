/*
 * Toolbar action that, when triggered, asks the earned value panel it was built with to apply its
 * settings to child nodes. The label key and icon are fixed in the constructor.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.pvapplets.activities.dialogs.EditEarnedValuePanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class ApplyEVToChildrenAction extends BaseAction
{
    private static final long serialVersionUID = 8440480693426217291L;
    private final EditEarnedValuePanel m_panel;
    
    public ApplyEVToChildrenAction(EditEarnedValuePanel panel, GanttContext ganttContext)
    {
        super("editor.action.applytochildren", ganttContext);
        setIcon("/icons/push_down.gif");
        m_panel = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent event)
    {
        m_panel.applyEarnedValueSettingsToChildren();
    }
}
