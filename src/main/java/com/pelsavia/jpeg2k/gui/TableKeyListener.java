/*
 * On Ctrl+C, copies every row of the activity view's table to the system clipboard unless
 * clipboard access is turned off. Columns are separated by tabs and each row ends in a newline.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/** Ctrl+C copies the rows of the activity view, tab separated, to the clipboard. */
class TableKeyListener extends KeyAdapter {
  private final ActivityViewPanel panel;

  TableKeyListener(ActivityViewPanel panel) {
    this.panel = panel;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() != KeyEvent.VK_C || !e.isControlDown() || Messages.noClipboardAccess) return;
    JTable t = panel.getTaskTable();
    StringBuilder b = new StringBuilder();
    for (int r = 0; r < t.getRowCount(); r++) {
      // getValueAt takes view indexes, so the copy follows the on-screen sort and column order; a
      // null cell is appended as the text null.
      for (int c = 0; c < t.getColumnCount(); c++) b.append(c > 0 ? "\t" : "").append(t.getValueAt(r, c));
      b.append('\n');
    }
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(b.toString()), null);
    e.consume();
  }
}
