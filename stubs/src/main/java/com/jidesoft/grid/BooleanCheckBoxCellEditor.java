// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/** Edits a Boolean cell with a centred check box. */
public class BooleanCheckBoxCellEditor extends DefaultCellEditor {
    public BooleanCheckBoxCellEditor() {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
    }
}
