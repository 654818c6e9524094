/*
 * Renders table cells as a centered check box. Boolean values show their own state, strings "Y" or
 * "TRUE" in any case show checked, other non-null values show unchecked, and null shows a blank
 * panel instead. styleRenderer sets the background, foreground and focus border on whichever
 * component is returned, so the check box and the blank panel both follow the table's selection
 * and editability.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class BooleanCellRenderer extends JCheckBox
        implements TableCellRenderer
{
    /**
     * One panel is reused for every null cell and restyled on each call, so no colors carry over
     * from the previous null cell.
     */
    private JPanel m_blankRenderer = new JPanel();


    //
    // Constructors
    //

    public BooleanCellRenderer()
    {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
        setFocusable(true);
        setBorderPainted(true);
        setBorderPaintedFlat(true);
    }


    //
    // Overridden TableCellRenderer methods
    //

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected,
            boolean hasFocus,
            int row, int column)
    {
        if (value == null)
        {
            // Passing true for isGroup makes an unselected, uneditable blank cell take the table's
            // background instead of the uneditable-cell color.
            styleRenderer(m_blankRenderer, table, isSelected, hasFocus, row, column, true);
            return m_blankRenderer;
        }

        styleRenderer(this, table, isSelected, hasFocus, row, column, false);
        // This one check box is reused for every cell, so it is cleared first; a value that is
        // neither Boolean nor String would otherwise show the previous cell's state.
        this.setSelected(false);
        if (value instanceof Boolean)
        {
            setSelected(((Boolean) value).booleanValue());
        }
        else if (value instanceof String)
        {
            // For example, "true" and "y" check the box, while "yes" or "1" leave it unchecked.
            setSelected("Y".equalsIgnoreCase((String) value) || "TRUE".equalsIgnoreCase((String) value));
        }

        return this;
    }


    //
    // Protected methods
    //

    protected void styleRenderer(JComponent renderer,
                                 JTable table,
                                 boolean isSelected,
                                 boolean hasFocus,
                                 int row,
                                 int column,
                                 boolean isGroup)
    {
        if (isSelected)
        {
            renderer.setBackground(table.getSelectionBackground());
            renderer.setForeground(table.getSelectionForeground());
        }
        else
        {
            // Selection wins over everything else; otherwise editable cells are white and
            // uneditable cells are grey, except the blank null case, which uses the table
            // background.
            if (table.isCellEditable(row, column))
            {
                renderer.setBackground(Color.WHITE);
            }
            else if (isGroup)
            {
                renderer.setBackground(table.getBackground());
            }
            else
            {
                renderer.setBackground(UIConstants.UNEDITABLE_CELL_COLOR);
            }

            renderer.setForeground(table.getForeground());
        }

        if (hasFocus)
        {
            renderer.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
        else
        {
            renderer.setBorder(UIConstants.NO_FOCUS_BORDER);
        }
    }
}
