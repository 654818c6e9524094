package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Applies the edits of one easy edit panel and then clears its dirty flag.
 */
public class EasyEditSaveAction
    extends BaseAction
{
    private static final long serialVersionUID = -5775641292533702415L;

    private final AbstractEasyEditPanel m_panel;

    /**
     * Constructs this command.
     * 
     * @param panel    The easy edit panel whose changes are applied.
     * @param context  The Gantt Context from which the action originated.
     */
    public EasyEditSaveAction(
        AbstractEasyEditPanel panel,
        GanttContext context)
    {
        super("editor.action.apply", context); //$NON-NLS-1$
        setIcon("/icons/save.gif"); //$NON-NLS-1$
        this.m_panel = panel;
    }

    /**
     * Applies any changes and marks the panel as no longer dirty.
     * 
     * @param  ae The ActionEvent object.
     */
    public void actionPerformed(
        ActionEvent ae)
    {
        // Apply comes first, so the panel is marked clean only after apply returns; if apply
        // throws, the panel stays dirty.
        m_panel.apply();
        m_panel.setPanelDirty(false);
    }
}
