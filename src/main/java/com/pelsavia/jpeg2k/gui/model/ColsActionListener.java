package com.pelsavia.jpeg2k.gui.model;

import javax.swing.JList;

/** Owns the two lists of the column chooser (available and selected columns) and carries out its commands. */
public interface ColsActionListener {
  /**
   * The columns not shown. getSelList holds the chosen columns, in the order moveUp arranges.
   */
  JList getAvailList();

  JList getSelList();

  /** Reloads both lists from the current column settings. */
  void refresh();

  /** Moves the selected available columns (or all of them) to the selected list. */
  void moveRight(boolean all);

  /** Moves the selected chosen columns (or all of them) back to the available list. */
  void moveLeft(boolean all);

  /** Moves the selected chosen columns one place up (or down). */
  void moveUp(boolean up);

  /** Makes the selected list the shown columns. */
  void apply();

  /** Puts the default columns in the selected list. */
  void restoreDefaults();
}
