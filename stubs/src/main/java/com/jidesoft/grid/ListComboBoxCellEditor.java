// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import com.jidesoft.combobox.ListComboBox;
import java.util.Vector;
import javax.swing.DefaultCellEditor;

/** Edits a cell by picking from a list of items. */
public class ListComboBoxCellEditor extends DefaultCellEditor {
    public ListComboBoxCellEditor(Vector items) { super(new ListComboBox(items)); }

    public ListComboBox getComboBox() { return (ListComboBox) getComponent(); }
}
