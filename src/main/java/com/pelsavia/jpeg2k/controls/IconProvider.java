package com.pelsavia.jpeg2k.controls;

import javax.swing.Icon;

/** Gives the icon of a table row, by model row. */
public interface IconProvider {
  /**
   * Takes a model row, so a sorted table maps its view row first.
   */
  Icon getIcon(int modelRow);

  /** The table model the rows belong to; providers indexed by model row need nothing of it. */
  default void attachModel(javax.swing.table.TableModel model) {
  }
}
