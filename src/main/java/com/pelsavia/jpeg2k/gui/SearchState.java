package com.pelsavia.jpeg2k.gui;

/** What the AddUnActPanel searched last, restored when it opens again. */
public class SearchState {
  public String text = "";
  public int fieldIndex;
  public boolean filterByParent = true;
  /**
   * Defaults to -1, the usual Swing value for no row.
   */
  public int projectRow = -1;
}
