// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import com.jidesoft.validation.ValidationResult;
import java.awt.Component;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/** A text cell editor whose new value is checked by validate before the edit is committed. */
public class StringCellEditor extends DefaultCellEditor {
    private Object oldValue;

    public StringCellEditor() { super(new JTextField()); }

    public JTextField getTextField() { return (JTextField) getComponent(); }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        oldValue = value;
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    /** Accepts every value; subclasses refuse the ones they cannot take. */
    public ValidationResult validate(Object oldValue, Object newValue) { return ValidationResult.OK; }

    ValidationResult validateEdit() { return validate(oldValue, getCellEditorValue()); }
}
