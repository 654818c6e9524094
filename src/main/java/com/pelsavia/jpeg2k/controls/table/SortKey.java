package com.pelsavia.jpeg2k.controls.table;

/** A sort column and direction (1 ascending, -1 descending). */
public class SortKey {
  public final int column;
  public final int direction;

  public SortKey(int column, int direction) {
    this.column = column;
    this.direction = direction;
  }

  /**
   * Zero counts as ascending, as does any positive direction.
   */
  public boolean isAscending() { return direction >= 0; }
}
