package com.pelsavia.jpeg2k.controls.table;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/** Find in the timesheet searches the table that has the focus. */
class FindContext implements TableFinder.Context {
  public JTable getTable() {
    Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    // The focus owner may be an editor inside a table, so the enclosing table is searched; with no
    // table, this gives null.
    return c instanceof JTable ? (JTable) c : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, c);
  }
}
