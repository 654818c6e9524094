package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.table.TableFinder;

import javax.swing.JTable;

/** Lets the finder search the activity view's table. */
class TableFindHandler implements TableFinder.Context {
  private final ActivityViewPanel panel;

  TableFindHandler(ActivityViewPanel panel) {
    this.panel = panel;
  }

  /**
   * The table is fetched on every call, so the finder always searches the panel's current table.
   */
  @Override
  public JTable getTable() { return panel.getTaskTable(); }
}
