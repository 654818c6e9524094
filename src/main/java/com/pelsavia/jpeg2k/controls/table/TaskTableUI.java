package com.pelsavia.jpeg2k.controls.table;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableUI;

/** Table look of the activity lists: a horizontal gap between the cells and no grid. */
public class TaskTableUI extends BasicTableUI {
  private final int gap;

  public TaskTableUI(JTable table, int gap) {
    this.gap = gap;
  }

  @Override
  public void installUI(JComponent c) {
    // super.installUI assigns the inherited table field, so the calls below must follow it. The
    // vertical spacing keeps its current value.
    super.installUI(c);
    table.setIntercellSpacing(new Dimension(gap, table.getIntercellSpacing().height));
    table.setShowGrid(false);
  }
}
