/*
 * Editor action that shifts the contents of an easy-edit panel one step up by calling shiftUp on
 * the panel it was built with.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class MoveUpStepAction extends BaseAction
{
    private static final long serialVersionUID = 4190037866043011822L;
    /**
     * Final, so each action stays bound to the one panel passed in at construction.
     */
    private final AbstractEasyEditPanel m_panel;

    public MoveUpStepAction(AbstractEasyEditPanel panel, GanttContext gc)
    {
        super("editor.action.shiftup", gc);
        setIcon("/icons/up_arrow.gif");
        m_panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        m_panel.shiftUp();
    }
}
