package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * Menu-item action that shows or hides one assignment column, identified by the item name given at
 * construction.
 */
public class CustomizeAssignmentColumnAction
    extends BaseAction
{
    private final AbstractEasyEditPanel m_panel;
    private final String                m_menuValue;

    private static final long           serialVersionUID = 216974124378426868L;

    /**
     * Constructs a new CustomizeAssignmentColumnAction.
     * 
     * @param panel
     *            the EasyEdit panel this Action affects.
     * @param c
     *            The Gantt Context from which the action originated.
     * @param itemName
     *            the column key passed to the panel when the item is toggled.
     */
    public CustomizeAssignmentColumnAction(
        AbstractEasyEditPanel panel,
        GanttContext c,
        String itemName)
    {
        // All column items share one label key; the column itself is chosen by m_menuValue.
        super("cmd.customizecolumn", c);   //$NON-NLS-1$

        m_panel = panel;
        m_menuValue = itemName;
    }

    /**
     * Callback for when the Customize Column action is called. Used to add or remove a column
     * from the easy edit panel.
     * 
     * @param ae
     *            an ActionEvent object.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // Only checkbox menu items may trigger this action, since the source is cast without a
        // check.
        JCheckBoxMenuItem item = (JCheckBoxMenuItem) ae.getSource();
        m_panel.customizeColumns(m_menuValue, item.isSelected());
    }
}
