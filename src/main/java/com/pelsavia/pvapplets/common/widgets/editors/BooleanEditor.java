package com.pelsavia.pvapplets.common.widgets.editors;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Editor for Boolean data
 */
public class BooleanEditor
        extends AbstractCellEditor
        implements FocusListener, TableCellEditor
{

    /**
     * Checkbox editor that toggles the value on double-click and ends editing immediately.
     */
    private static final long serialVersionUID = -2481627131832511916L;

    // The checkbox to display at the editor, this will always be the same
    // component
    private final JCheckBox m_checkbox = new JCheckBox();

    // The associated table
    private JTable m_table;

    public BooleanEditor()
    {
        m_checkbox.setBorderPaintedFlat(true);
        m_checkbox.setHorizontalAlignment(SwingConstants.CENTER);
        m_checkbox.setFocusable(true);
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
     */
    public Component getTableCellEditorComponent(
            final JTable table,
            final Object value,
            final boolean isSelected,
            final int row,
            final int column)
    {
        // Non-Boolean or null values get no editor component.
        if ((value != null) && (value instanceof Boolean))
        {
            m_table = table;

            // Negating the value, because we stop the cell editing as soon as
            // it starts
            final Boolean valueToSet = (Boolean) value ? Boolean.FALSE : Boolean.TRUE;
            m_checkbox.setSelected(valueToSet.booleanValue());

            // The listener is added on each edit and removed in focusGained, so it is not
            // registered twice.
            m_checkbox.addFocusListener(this);

            return m_checkbox;
        }

        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.swing.CellEditor#getCellEditorValue()
     */
    public Object getCellEditorValue()
    {
        return m_checkbox.isSelected() ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.swing.CellEditor#isCellEditable(java.util.EventObject)
     */
    public boolean isCellEditable(final EventObject event)
    {

        if (event instanceof MouseEvent)
        {
            // Only start editing on a double click.
            return ((MouseEvent) event).getClickCount() >= 2;
        }

        // Non-mouse triggers such as keyboard editing start the editor right away.
        return true;
    }

    // //////////////////////////////////////////////////////////////////////////
    // Implementation of the interface FocusListener
    // //////////////////////////////////////////////////////////////////////////

    public void focusGained(final FocusEvent e)
    {
        // The first focus gain commits the toggled value, then detaches this listener and returns
        // focus to the table.
        stopCellEditing();
        m_checkbox.removeFocusListener(this);
        m_table.requestFocus();
    }

    public void focusLost(final FocusEvent e)
    {
    }
}
