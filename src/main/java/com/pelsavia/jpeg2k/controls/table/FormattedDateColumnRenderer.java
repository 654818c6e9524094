/*
 * Renders Date cells with display-formatted text and an accessible-format name, keeping the
 * default label look plus a cell border.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.DateFormatter;

import java.awt.Component;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class FormattedDateColumnRenderer extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Clearing the name first keeps a reused renderer from carrying the previous cell's name
        // into a null cell.
        getAccessibleContext().setAccessibleName(null);

        if (value != null) {
            // The cast requires every non-null value in this column to be a Date.
            String displayText = DateFormatter.formatDisplayDate((Date)value);
            String accessibleText = DateFormatter.formatAccessibleDate((Date)value);
            setText(displayText);
            getAccessibleContext().setAccessibleName(accessibleText);
        }
        
		setBorder(BorderFactory.createCompoundBorder(getBorder(), UIManager.getBorder("TableCell.border")));
        return this;
    }
}
