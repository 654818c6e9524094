/*
 * Keeps a table's sort column, sort direction and column widths. It converts them to and from one
 * comma-separated string: sort column, ascending flag, then any number of widths.
 */
package com.pelsavia.jpeg2k.constants;

import java.util.ArrayList;
import java.util.List;

/** Stored column widths and sort of a table. */
public class TableLayout {
  public int sortColumn = -1;
  public boolean ascending = true;
  private final List<Integer> widths = new ArrayList<Integer>();

  public int getSortColumn() { return sortColumn; }

  public int getWidthCount() { return widths.size(); }

  public int getWidth(int i) { return widths.get(i); }

  public void addWidth(int w) { widths.add(w); }

  public int getColumnCount() { return getWidthCount(); }

  public int getColumnWidth(int i) { return getWidth(i); }

  @Override
  public String toString() {
    // Sort column 2, ascending, with widths 80 and 120 gives "2,true,80,120", and parse reads the
    // same order back.
    StringBuilder b = new StringBuilder().append(sortColumn).append(',').append(ascending);
    for (Integer w : widths) b.append(',').append(w);
    return b.toString();
  }

  public static TableLayout parse(String s) {
    // Fewer than two parts throws ArrayIndexOutOfBoundsException, and a non-numeric sort column or
    // width throws NumberFormatException.
    String[] p = s.split(",");
    TableLayout t = new TableLayout();
    t.sortColumn = Integer.parseInt(p[0]);
    t.ascending = Boolean.parseBoolean(p[1]);
    for (int i = 2; i < p.length; i++) t.addWidth(Integer.parseInt(p[i]));
    return t;
  }
}
