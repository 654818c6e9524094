/*
 * Keyboard action that moves the row selection in the current view's table by a fixed step and
 * scrolls the new row into view. It does nothing when the view's focus target is not a JTable.
 */
package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/** Selects the next (1) or previous (-1) activity in the table of the current view. */
class NextPrevTaskAction extends AbstractAction {
  private final int step;

  NextPrevTaskAction(int step) {
    this.step = step;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ChildPanel p = Messages.main.getCurrentChildPanel();
    if (p == null || !(p.getJumpFocusComponent() instanceof JTable)) return;
    JTable t = (JTable) p.getJumpFocusComponent();
    // Clamps the row to the table. With 5 rows and row 4 selected, step 1 stays at 4. With nothing
    // selected (-1), either step gives row 0.
    int row = Math.max(0, Math.min(t.getRowCount() - 1, t.getSelectedRow() + step));
    // In an empty table the clamp still yields 0, which this check rejects.
    if (row < t.getRowCount()) {
      t.setRowSelectionInterval(row, row);
      t.scrollRectToVisible(t.getCellRect(row, 0, true));
    }
  }
}
