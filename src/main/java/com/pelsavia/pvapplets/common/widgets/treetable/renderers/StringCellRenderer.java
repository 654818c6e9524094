package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell value as text; subclasses change the text by overriding getValue. Editable cells are
 * white, read-only ones take the uneditable colour.
 */
public class StringCellRenderer extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;

    public StringCellRenderer()
    {
        this(SwingConstants.LEFT);
    }

    public StringCellRenderer(int alignment)
    {
        setHorizontalAlignment(alignment);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // The superclass sets selection colours. When the cell is selected they are kept, and only
        // the unselected branch below replaces them.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Null shows as empty text, so getValue is never called with null.
        setText(value == null ? "" : getValue(value, table));
        if (!isSelected)
        {
            setBackground(table.isCellEditable(row, column) ? Color.WHITE : UIConstants.UNEDITABLE_CELL_COLOR);
            setForeground(table.getForeground());
        }
        // The border is set on every call so that a focus border does not carry over to the next
        // cell painted with this reused component.
        setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : UIConstants.NO_FOCUS_BORDER);
        return this;
    }

    /** The text shown for a non-null value. */
    protected String getValue(Object value, JTable table)
    {
        return value.toString();
    }
}
