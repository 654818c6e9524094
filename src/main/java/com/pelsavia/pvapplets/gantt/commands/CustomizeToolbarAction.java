/*
 * Menu action that shows or hides the toolbar identified by m_key within a composite toolbar,
 * following the checked state of the menu item that fired it.
 */
package com.pelsavia.pvapplets.gantt.commands;

import com.pelsavia.pvapplets.gantt.CompositeToolbar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

public class CustomizeToolbarAction extends AbstractAction
{
    private static final long serialVersionUID = -377486911294741491L;

    private CompositeToolbar m_toolbar;
    private String m_key;

    public CustomizeToolbarAction(
        String displayValue,
        String key,
        CompositeToolbar toolbar)
    {
        m_toolbar = toolbar;
        m_key = key;
        putValue(Action.NAME, displayValue);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The event source must be a JCheckBoxMenuItem; any other source throws
        // ClassCastException.
        m_toolbar.setToolbarVisible(
            m_key, ((JCheckBoxMenuItem) e.getSource()).isSelected());
    }
}
