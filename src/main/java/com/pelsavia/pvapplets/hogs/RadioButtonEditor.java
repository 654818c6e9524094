/*
 * Edits a radio-button header cell with one shared JRadioButton, ending the edit as soon as the
 * button is toggled.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class RadioButtonEditor extends AbstractCellEditor
  implements ItemListener, TableCellEditor
  {
  private static final long serialVersionUID = -6142529513281647001L;
    private final JRadioButton button;
    private JTable m_table;

    public RadioButtonEditor(SpreadData data)
    {
        super();
        button = new JRadioButton();
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setFocusPainted(false);
        button.setBackground(data.getBgColor());
    }

    /**
     * value must be a RadioHeaderLabel, and the model a SpreadsheetHeaderModel holding a
     * SpreadLabel at column+1. The background comes from that neighbouring cell, the foreground
     * from this one, and the editor registers itself as item listener here.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        m_table = table;
        RadioHeaderLabel label = (RadioHeaderLabel)value;
        button.setSelected(label.isChecked());
        DataCellDef cellDef = label.getCellDef();
        SpreadsheetHeaderModel model = (SpreadsheetHeaderModel)table.getModel();
        SpreadLabel nextLabel = (SpreadLabel)model.getValueAt(row, column+1);
        button.setBackground(nextLabel.getCellDef().getBgColor());
        button.setForeground(cellDef.getFgColor());
        button.addItemListener(this);
        return button;
    }
    public Object getCellEditorValue()
    {
        // The value is "true" or "false" as a string.
        return String.valueOf(button.isSelected());
    }
    /**
     * The first toggle ends editing and detaches the listener added when editing began.
     */
    public void itemStateChanged(ItemEvent e)
   {
        stopCellEditing();
        button.removeItemListener(this);
    }
    public boolean stopCellEditing()
    {
        boolean result = super.stopCellEditing();
        // Uses the table saved at the most recent edit start.
        m_table.revalidate();
        m_table.repaint();
        return result;
    }
}
