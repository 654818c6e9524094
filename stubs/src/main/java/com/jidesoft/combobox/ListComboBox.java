// Stands in for the JIDE combo-box component that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.combobox;

import java.util.Vector;
import javax.swing.JComboBox;

/** A combo box choosing from a list. */
public class ListComboBox extends JComboBox<Object> {
    public ListComboBox() { }
    public ListComboBox(Vector<?> items) { super(new Vector<Object>(items)); }
    public ListComboBox(Object[] items) { super(items); }
}
