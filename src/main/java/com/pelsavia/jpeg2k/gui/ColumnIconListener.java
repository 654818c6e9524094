package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.IconChangeListener;

import javax.swing.Icon;

/** Repaints the column chooser when one of its arrow icons changes. */
class ColumnIconListener implements IconChangeListener {
  private final EditActListColsPanel panel;

  ColumnIconListener(EditActListColsPanel panel) { this.panel = panel; }

  /**
   * Repaints the whole panel. The changed icon itself is not used.
   */
  public void iconChanged(Icon icon) { panel.repaint(); }
}
