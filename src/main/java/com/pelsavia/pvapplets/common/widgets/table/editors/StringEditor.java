/*
 * Edits a table cell as free text and will not finish the edit until the text passes a Validator
 * built from the row's business object formatter. getTableCellEditorComponent must run first,
 * because it records the table, row and column that stopCellEditing later uses to find the model
 * row and field definition. On failure the user sees a localized error dialog and the text field
 * keeps focus. On success the AbstractCellEditor stop path notifies listeners, and the table reads
 * the text back through getCellEditorValue.
 */
package com.pelsavia.pvapplets.common.widgets.table.editors;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.gantt.rules.Validator;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class StringEditor extends AbstractCellEditor
    implements TableCellEditor
{
  private static final long serialVersionUID = 2878498360356619011L;
  
  protected JTextField m_textField;
  /**
   * Table, row and column of the cell now being edited. They are captured in
   * getTableCellEditorComponent and read in stopCellEditing.
   */
  private JTable       m_table;
  private int          m_row;
  private int          m_column;
  
  protected final StringLocalizer m_localizer;

  public StringEditor(StringLocalizer localizer)
  {
    m_textField = new JTextField();
    m_localizer = localizer;
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column)
  {
    m_table = table;
    m_row = row;
    m_column = column;

    // A null cell value shows an empty field rather than the text "null".
    if (value != null)
    {
      m_textField.setText(value.toString());
    }
    else
    {
      m_textField.setText("");
    }

    // Selecting all text lets the first keystroke replace the old value.
    m_textField.selectAll();

    return m_textField;
  }

  public Object getCellEditorValue()
  {
    return m_textField.getText();
  }

  public boolean stopCellEditing()
  {
    BOTableModel tm = (BOTableModel)m_table.getModel();
    BOTableRow tr = tm.getTableRow(m_row);

    Formatter formatter = tr.getBusinessObject().getFormatter();

    Validator validator = new Validator(formatter);
    
    BusinessObjectDef boDef = tr.getBusinessObject().getBODef();
    // Both the field type and its definition are looked up by the model's field name for this
    // column, and the validator checks the text against them.
    int fieldType = boDef.getFieldType(tm.getColumnFieldName(m_column));
    FieldDef fieldDef = boDef.findField(tm.getColumnFieldName(m_column));
    boolean result = validator.validate(getCellEditorValue().toString(),
                                    fieldType, fieldDef);

    if (!result)
    {
      // The error key and its arguments come from the failed validate call, and the column's
      // display name is passed in so the message can name the field.
      String message = m_localizer.getFormattedLocalString(validator.getLastErrorKey()
                                                 , validator.getLastValues(
                                                 tm.getColumnName(m_column)));

      JOptionPane.showMessageDialog(m_textField.getRootPane(), message,
                                    m_localizer.getLocalString("title" +
                                    ".primavera"),
                                    JOptionPane.ERROR_MESSAGE);
      // Keeps the caret in the field so the user can correct the value while the table stays in
      // edit mode.
      m_textField.requestFocus();
      
      // Returns false because validation failed, and without calling super. Listeners are not
      // told the edit stopped, and the value is not stored.
      return false;
    }

    // Only text that passed validation reaches this point. The superclass fires editingStopped,
    // after which JTable stores the string from getCellEditorValue in the model.
    return super.stopCellEditing();
  }

}
