/*
 * Renders radio-button header cells by reconfiguring one shared JRadioButton for each cell.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class RadioButtonRenderer extends JRadioButton
   implements TableCellRenderer
   {
  private static final long serialVersionUID = 7731454103246094878L;

    public RadioButtonRenderer()
    {
        this(null);
    }

    public RadioButtonRenderer(SpreadData data)
    {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
        setFocusPainted(false);
        // The background is set only when data is given; the no-argument constructor passes null.
        if(data != null)setBackground(data.getBgColor());
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Requires a RadioHeaderLabel value, a SpreadsheetHeaderModel, and a SpreadLabel at
        // column+1 that supplies the background colour.
        SpreadLabel label = (RadioHeaderLabel)value;
        DataCellDef def = label.getCellDef();
        SpreadsheetHeaderModel headerModel = (SpreadsheetHeaderModel)table.getModel();
        setSelected(label.isChecked());
        setText("");
        SpreadLabel nextLabel = (SpreadLabel)headerModel.getValueAt(row, column+1);
        setBackground(nextLabel.getCellDef().getBgColor());
        setForeground(def.getFgColor());
        return this;
    }
}
