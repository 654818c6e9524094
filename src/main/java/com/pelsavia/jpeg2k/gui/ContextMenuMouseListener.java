package com.pelsavia.jpeg2k.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/** A right click on an activity selects it before the context menu shows. */
class ContextMenuMouseListener extends MouseAdapter {
  private final ActivityViewPanel panel;

  ContextMenuMouseListener(ActivityViewPanel panel) {
    this.panel = panel;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    JTable t = panel.getTaskTable();
    if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
      // Only a click on the task table itself picks a row. Other sources give -1.
      int r = e.getSource() == t ? t.rowAtPoint(e.getPoint()) : -1;
      // rowAtPoint gives -1 below the last row, which leaves the selection unchanged.
      if (r >= 0) t.setRowSelectionInterval(r, r);
    }
  }
}
