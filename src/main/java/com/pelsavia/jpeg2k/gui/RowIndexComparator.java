package com.pelsavia.jpeg2k.gui;

import java.util.Comparator;

/** Orders model rows (Integer) from last to first, so removing them one by one keeps the others' indexes. */
class RowIndexComparator implements Comparator {
  RowIndexComparator(SelectActPanel panel) {
  }

  /**
   * Descending order: for example, rows 2, 7, 4 sort as 7, 4, 2.
   */
  public int compare(Object a, Object b) { return ((Integer) b).compareTo((Integer) a); }
}
