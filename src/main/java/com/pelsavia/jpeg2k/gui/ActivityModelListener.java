package com.pelsavia.jpeg2k.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/** AddUnActPanel: the assign buttons are usable only while there are results (and, to add, an editable timesheet). */
class ActivityModelListener implements TableModelListener {
  private final AddUnActPanel panel;

  ActivityModelListener(AddUnActPanel panel) { this.panel = panel; }

  /**
   * Runs on every model change; with no rows both buttons are disabled whatever canAssign returns.
   */
  public void tableChanged(TableModelEvent e) {
    boolean rows = panel.activityTable.getRowCount() > 0;
    panel.assignButton.setEnabled(rows);
    panel.assignAndAddButton.setEnabled(rows && AddUnActPanel.canAssign());
  }
}
