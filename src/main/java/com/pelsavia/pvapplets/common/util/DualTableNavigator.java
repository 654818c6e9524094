package com.pelsavia.pvapplets.common.util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Installs keyboard navigation between two tables.
 */
public class DualTableNavigator
{
    JTable leftTable;
    JTable rightTable;

    /**
     * Constructor.
     * 
     * @param leftTable  The left table.
     * @param rightTable The right table.
     */
    public DualTableNavigator(JTable leftTable, JTable rightTable)
    {
        this.leftTable = leftTable;
        this.rightTable = rightTable;
    }

    /**
     * Registers this navigator on the two source tables.
     */
    public void installNavigator()
    {
        // get base actions for each column table
        Action leftTableNextColumnCellAction = getAction(leftTable, KeyEvent.VK_TAB, 0);
        Action leftTablePrevColumnCellAction = getAction(leftTable, KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);

        Action rightTableNextColumnCellAction = getAction(rightTable, KeyEvent.VK_TAB, 0);
        Action rightTablePrevColumnCellAction = getAction(rightTable, KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);

        // for column table, install listener on tab key to switch column tables
        // on the last column's tab and the first column's shift-tab.
        setAction(leftTable, "selectNextColumn", new LeftTableNextCellAction(leftTableNextColumnCellAction));
        setAction(rightTable, "selectNextColumn", new RightTableNextCellAction(rightTableNextColumnCellAction));

        setAction(leftTable, "selectPreviousColumn",
            new LeftTablePreviousCellAction(leftTablePrevColumnCellAction));
        setAction(rightTable, "selectPreviousColumn",
            new RightTablePreviousCellAction(rightTablePrevColumnCellAction));

        setAction(leftTable, "selectNextColumnCell", new LeftTableNextCellAction(leftTableNextColumnCellAction));
        setAction(rightTable, "selectNextColumnCell", new RightTableNextCellAction(rightTableNextColumnCellAction));

        setAction(leftTable, "selectPreviousColumnCell",
            new LeftTablePreviousCellAction(leftTablePrevColumnCellAction));
        setAction(rightTable, "selectPreviousColumnCell",
            new RightTablePreviousCellAction(rightTablePrevColumnCellAction));

        // installed right table first column action to bring focus back to left table
        setAction(rightTable, "selectFirstColumn", new RightTableFirstColumnCellAction());

        // installed left table last column action to bring focus to right table
        setAction(leftTable, "selectLastColumn", new LeftTableLastColumnCellAction());
    }

    /**
     * Installs a listener on each table for table cell editor changes.
     */
    public void installTableCellEditingPropertyChangeListener()
    {
        // When one table starts or stops editing, any open editor in the other table is stopped,
        // so only one editor is active at a time.
        leftTable.addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                if ("tableCellEditor".equals(evt.getPropertyName()))
                {
                    if (rightTable.isEditing())
                    {
                        // close the other table's cell editor if opened
                        rightTable.getCellEditor().stopCellEditing();
                    }
                }
            }
        });

        rightTable.addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                if ("tableCellEditor".equals(evt.getPropertyName()))
                {
                    if (leftTable.isEditing())
                    {
                        // close the other table's cell editor if opened
                        leftTable.getCellEditor().stopCellEditing();
                    }
                }
            }
        });
    }

    /**
     * Helper to set an action in a component.
     */
    private void setAction(JComponent component, String name, Action action)
    {
        component.getActionMap().put(name, action);
    }

    /**
     * Helper to find an action in an ancestor of the specified component.
     */
    private Action getAction(JComponent component, int keyCode, int modifiers)
    {
        // Each parent is searched in turn until one binds the keystroke; null is returned if none
        // does.
        int condition = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

        KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers);

        Object object = component.getInputMap(condition).get(keyStroke);

        if (object == null)
        {
            // didn't find an action, so try another ancestor
            if (component.getParent() instanceof JComponent)
            {
                return getAction((JComponent) component.getParent(), keyCode, modifiers);
            }
            return null;
        }

        // The action is always looked up in the right table's action map, even when searching from
        // the left table. Both tables use the same action names, but this relies on that.
        return rightTable.getActionMap().get(object);
    }

    private class LeftTableNextCellAction extends AbstractAction
    {
        private final Action m_baseAction;

        private LeftTableNextCellAction(Action baseAction)
        {
            m_baseAction = baseAction;
        }

        public void actionPerformed(ActionEvent e)
        {
            // If the editor rejects its value, navigation stops so the edit is not lost.
            if (leftTable.isEditing() && !leftTable.getCellEditor().stopCellEditing())
            {
                // activity is complete, do not pass focus
                return;
            }
            // Tab from the last left column moves to column 0 of the right table in the same row.
            if (DualTableNavigator.this.leftTable.getSelectedColumn() ==
                DualTableNavigator.this.leftTable.getColumnCount() - 1)
            {
                // reached the end of the left table. Set selection to the 0th
                // column in the other table with the same row selected
                DualTableNavigator.this.rightTable.requestFocus();
                DualTableNavigator.this.rightTable.changeSelection(
                    DualTableNavigator.this.leftTable.getSelectedRow(), 0, false, false);
            }
            else
            {
                m_baseAction.actionPerformed(e);
            }
        }
    }

    private class RightTableNextCellAction extends AbstractAction
    {
        private final Action m_baseAction;

        private RightTableNextCellAction(Action baseAction)
        {
            m_baseAction = baseAction;
        }

        public void actionPerformed(ActionEvent e)
        {
            if (DualTableNavigator.this.rightTable.isEditing() &&
                !DualTableNavigator.this.rightTable.getCellEditor().stopCellEditing())
            {
                // activity is complete, do not pass focus
                return;
            }
            if (DualTableNavigator.this.rightTable.getSelectedColumn() ==
                DualTableNavigator.this.rightTable.getColumnCount() - 1)
            {
                // reached the end of the right table. Set selection to the 0th
                // column of the other table, in the next row
                if (DualTableNavigator.this.rightTable.getSelectedRow() <
                    DualTableNavigator.this.rightTable.getRowCount() - 1)
                {
                    DualTableNavigator.this.leftTable.requestFocus();
                    DualTableNavigator.this.leftTable.changeSelection(
                        DualTableNavigator.this.rightTable.getSelectedRow() + 1, 0,
                        false, false);
                }
                else
                {
                    // handle user hitting tab at end of right table, move selection to top left
                    DualTableNavigator.this.leftTable.requestFocus();
                    DualTableNavigator.this.leftTable.changeSelection(0, 0, false, false);
                }
            }
            else
            {
                m_baseAction.actionPerformed(e);
            }
        }
    }

    private class LeftTablePreviousCellAction extends AbstractAction
    {
        private final Action m_baseAction;

        private LeftTablePreviousCellAction(Action baseAction)
        {
            m_baseAction = baseAction;
        }

        public void actionPerformed(ActionEvent e)
        {
            if (DualTableNavigator.this.leftTable.isEditing() &&
                !DualTableNavigator.this.leftTable.getCellEditor().stopCellEditing())
            {
                // activity is complete, do not pass focus
                return;
            }
            if (DualTableNavigator.this.leftTable.getSelectedColumn() == 0)
            {
                // reached the beginning of the left table. Set selection
                // to the last column in the right table, in the previous row
                if (DualTableNavigator.this.leftTable.getSelectedRow() == 0)
                {
                    // bring selection to the max row/column in the right table.
                    // basically user is hitting shift-tab at the far top left of the left table,
                    // and we need to focus the right table at the far bottom right cell
                    DualTableNavigator.this.rightTable.requestFocus();
                    DualTableNavigator.this.rightTable.changeSelection(
                        DualTableNavigator.this.rightTable.getRowCount() - 1,
                        DualTableNavigator.this.rightTable.getColumnCount() - 1,
                        false, false);
                }
                else
                {
                    DualTableNavigator.this.rightTable.requestFocus();
                    DualTableNavigator.this.rightTable.changeSelection(
                        DualTableNavigator.this.leftTable.getSelectedRow() - 1,
                        DualTableNavigator.this.rightTable.getColumnCount() - 1,
                        false, false);
                }
            }
            else
            {
                m_baseAction.actionPerformed(e);
            }
        }
    }

    private class RightTablePreviousCellAction extends AbstractAction
    {
        private final Action m_baseAction;

        private RightTablePreviousCellAction(Action baseAction)
        {
            m_baseAction = baseAction;
        }

        public void actionPerformed(ActionEvent e)
        {
            if (DualTableNavigator.this.rightTable.isEditing() &&
                !DualTableNavigator.this.rightTable.getCellEditor().stopCellEditing())
            {
                // activity is complete, do not pass focus
                return;
            }
            // Shift-Tab from the first right column moves back to the last left column in the same
            // row.
            if (DualTableNavigator.this.rightTable.getSelectedColumn() == 0)
            {
                // reached the beginning of the right table. Set selection to
                // the last column of the left table, with the same row selected
                DualTableNavigator.this.leftTable.requestFocus();
                DualTableNavigator.this.leftTable.changeSelection(
                    DualTableNavigator.this.rightTable.getSelectedRow(),
                    DualTableNavigator.this.leftTable.getColumnCount() - 1,
                    false,
                    false);
            }
            else
            {
                m_baseAction.actionPerformed(e);
            }
        }
    }

    private class LeftTableLastColumnCellAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            // Allow focus to be transferred to the right table,
            // in the same row.
            DualTableNavigator.this.rightTable.requestFocus();
            DualTableNavigator.this.rightTable.changeSelection(
                DualTableNavigator.this.leftTable.getSelectedRow(),
                DualTableNavigator.this.rightTable.getColumnCount() - 1,
                false,
                false);
        }
    }

    private class RightTableFirstColumnCellAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            if (DualTableNavigator.this.rightTable.isEditing() &&
                !DualTableNavigator.this.rightTable.getCellEditor().stopCellEditing())
            {
                // activity is complete, do not pass focus
                return;
            }
            // Allow focus to be transferred to the first column of the
            // left table, with the same row selected
            DualTableNavigator.this.leftTable.requestFocus();
            DualTableNavigator.this.leftTable.changeSelection(
                DualTableNavigator.this.rightTable.getSelectedRow(), 0, false, false);
        }
    }

}
