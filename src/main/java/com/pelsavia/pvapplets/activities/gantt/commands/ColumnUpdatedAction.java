/*
 * Plain Swing action, not a BaseAction, that turns a check-box menu toggle into a column change on
 * an easy-edit panel. The key fixed at construction goes to customizeColumns along with the item's
 * selected state.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

public class ColumnUpdatedAction
    extends AbstractAction
{
    private static final long serialVersionUID = -8265074807836126897L;
    private AbstractEasyEditPanel m_panel;
    private String m_key;

    public ColumnUpdatedAction(
        String text,
        String key,
        AbstractEasyEditPanel pnl)
    {
        m_panel = pnl;
        m_key = key;
        putValue(Action.NAME, text);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The event source must be a JCheckBoxMenuItem; any other source makes this cast throw
        // ClassCastException.
        m_panel.customizeColumns(m_key, ((JCheckBoxMenuItem) e.getSource()).isSelected());
    }
}
