// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.awt.Component;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/** Shows a Boolean cell as a centred check box. */
public class BooleanCheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {
    public BooleanCheckBoxCellRenderer() { setHorizontalAlignment(SwingConstants.CENTER); setBorderPainted(false); }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelected(Boolean.TRUE.equals(value));
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        return this;
    }
}
