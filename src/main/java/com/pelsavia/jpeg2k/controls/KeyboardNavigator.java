package com.pelsavia.jpeg2k.controls;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Tab and Shift+Tab move the focus between tables showing the same rows (activities, hours,
 * totals), keeping the selected row; from the last (or first) table they go on to the next component,
 * or round to the first (last) one when wrap is set.
 */
public class KeyboardNavigator {
  private final List<JTable> tables = new ArrayList<JTable>();
  private final boolean wrap;

  public KeyboardNavigator(JTable first, JTable second, JTable third, boolean wrap) {
    // Null tables are skipped, so indexes count only the tables given.
    for (JTable t : new JTable[] {first, second, third}) if (t != null) tables.add(t);
    this.wrap = wrap;
  }

  public void install() {
    for (int i = 0; i < tables.size(); i++) {
      bind(i, "TAB", 1);
      bind(i, "shift TAB", -1);
    }
  }

  private void bind(final int index, String key, final int step) {
    final JTable t = tables.get(index);
    String name = step > 0 ? "navigateNextTable" : "navigatePreviousTable";
    // Bound while the table or its cell editor has the focus, so Tab no longer moves between
    // cells.
    t.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(key), name);
    t.getActionMap().put(name, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        int next = index + step;
        if (next < 0 || next >= tables.size()) {
          // Without wrap, the focus leaves the tables in the normal traversal order.
          if (!wrap) {
            if (step > 0) t.transferFocus();
            else t.transferFocusBackward();
            return;
          }
          // Stepping past the last table goes to index 0, and before the first goes to the last.
          next = (next + tables.size()) % tables.size();
        }
        JTable to = tables.get(next);
        int row = t.getSelectedRow();
        // The row is kept only if the target has that many rows; the target keeps its own column,
        // or column 0 if none.
        if (row >= 0 && row < to.getRowCount()) to.changeSelection(row, Math.max(0, to.getSelectedColumn()), false, false);
        to.requestFocusInWindow();
      }
    });
  }
}
