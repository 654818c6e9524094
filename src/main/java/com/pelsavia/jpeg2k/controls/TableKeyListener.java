/*
 * Key listener that runs the table's action when plain Enter is pressed.
 */
package com.pelsavia.jpeg2k.controls;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter runs the table's action on the selected row. */
class TableKeyListener extends KeyAdapter {
  private final SortableTable table;

  TableKeyListener(SortableTable table) {
    this.table = table;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // Only Enter with no modifiers counts. Consuming the event keeps the table's own Enter
    // binding, such as moving to the next row, from running too.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getModifiersEx() == 0 && table.getAction() != null) {
      table.getAction().actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "enter"));
      e.consume();
    }
  }
}
