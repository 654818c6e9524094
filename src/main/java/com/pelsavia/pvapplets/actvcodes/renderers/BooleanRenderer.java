/*
 * Renders Boolean table cells as a centered checkbox whose background follows row selection and
 * whose border follows focus; null cells fall back to the standard empty label.
 */
package com.pelsavia.pvapplets.actvcodes.renderers;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class BooleanRenderer
        extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 9193330056276330986L;

    /**
     * One checkbox is reused for every cell, so each call resets its checked state, background and
     * border.
     */
    private JCheckBox m_checkBox;

    public BooleanRenderer()
    {
        m_checkBox = new JCheckBox();
        m_checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        m_checkBox.setFocusable(true);
        m_checkBox.setBorderPainted(true);
        m_checkBox.setBorderPaintedFlat(true);
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column
    )
    {

        if (value == null)
        {
            // No value: render an empty cell.
            return super.getTableCellRendererComponent(
                        table, "", isSelected, hasFocus, row, column);
        }

        // Any non-null value must be a Boolean; any other type throws a ClassCastException here.
        m_checkBox.setSelected(((Boolean) value).booleanValue());
        if (isSelected)
        {
            m_checkBox.setBackground(table.getSelectionBackground());
        }
        else
        {
            m_checkBox.setBackground(table.getBackground());
        }

        if (hasFocus)
        {
            // The look and feel's focus border marks the focused cell; other cells get the shared
            // no-focus border.
            m_checkBox.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
        else
        {
            m_checkBox.setBorder(UIConstants.NO_FOCUS_BORDER);
        }
        return m_checkBox;
    }
}
