package com.pelsavia.jpeg2k.gui.tabs;

/** Gives the text a table search compares for a cell value. */
public interface SearchFormatResolver {
  /**
   * Takes the column as well as the value, so the text may depend on both.
   */
  String toSearchText(Object value, int column);
}
