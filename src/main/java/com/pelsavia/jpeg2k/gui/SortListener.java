package com.pelsavia.jpeg2k.gui;

/** Told when a SortAnnouncingJTable has been sorted. */
public interface SortListener {
  /**
   * ascending is the direction after the sort. column is the value passed to setSorter.
   */
  void tableSorted(int column, boolean ascending);
}
