/*
 * Keeps the last search text, shared by the find and find-again actions. findNext scans the
 * context's current table for it, starting below the selection and wrapping round.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/** Finds the next row of a table holding a text, asked from the user. */
public class TableFinder {
  /** Gives the table to search. */
  public interface Context {
    JTable getTable();
  }

  private final Context context;
  private String text;

  public TableFinder(Context context) {
    this.context = context;
  }

  public Action getFindAction() {
    return new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        String s = JOptionPane.showInputDialog(context.getTable(), Messages.getString("LBL_FIND"), text);
        // Cancel gives null and an empty entry is ignored, so in both cases the previous text
        // stays and nothing is searched.
        if (s != null && s.length() > 0) {
          text = s;
          findNext();
        }
      }
    };
  }

  public Action getFindAgainAction() {
    return new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (text != null) findNext();
      }
    };
  }

  void findNext() {
    JTable t = context.getTable();
    String s = text.toLowerCase();
    int n = t.getRowCount();
    for (int k = 1; k <= n; k++) {
      // The scan starts just after the selection and wraps. With 5 rows and row 3 selected, rows
      // 4, 0, 1, 2 and 3 are checked; with no selection (-1) it starts at row 0.
      int r = (t.getSelectedRow() + k) % n;
      for (int c = 0; c < t.getColumnCount(); c++) {
        Object v = t.getValueAt(r, c);
        // A match is a case-insensitive substring of a cell's text; if no cell matches, the
        // selection is left unchanged.
        if (v != null && v.toString().toLowerCase().contains(s)) {
          t.setRowSelectionInterval(r, r);
          t.scrollRectToVisible(t.getCellRect(r, c, true));
          return;
        }
      }
    }
  }
}
