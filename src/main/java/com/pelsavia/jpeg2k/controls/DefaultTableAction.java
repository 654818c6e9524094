package com.pelsavia.jpeg2k.controls;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Default action of a table row (Enter): edits the selected cell. */
class DefaultTableAction extends AbstractAction {
  private final SortableTable table;

  DefaultTableAction(SortableTable table) {
    this.table = table;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // With no selected column, editing starts in column 0; with no selected row nothing happens.
    int r = table.getSelectedRow(), c = Math.max(0, table.getSelectedColumn());
    if (r >= 0) table.editCellAt(r, c);
  }
}
