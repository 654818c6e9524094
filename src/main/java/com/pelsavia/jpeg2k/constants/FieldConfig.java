/*
 * Holds the FieldList column ids the activity side shows, their stored widths and the sort. It
 * converts all of this to and from one string of four semicolon-separated parts: ids, widths, sort
 * column and ascending flag. There may be fewer widths than columns, and getWidths fills in the
 * missing ones.
 */
package com.pelsavia.jpeg2k.constants;

/** Columns of the timesheet's activity side: the FieldList ids shown, their widths and the sort column. */
public class FieldConfig {
  private int[] columnIds = {0, 1, 2, 3};
  private int[] widths = new int[0];
  private int sortColumn = -1;
  private boolean sortAscending = true;

  public int[] getColumnIds() { return columnIds; }


  /** One width per column; columns without a stored width get defaultWidth. */
  public int[] getWidths(int defaultWidth) {
    int[] w = new int[columnIds.length];
    for (int i = 0; i < w.length; i++) w[i] = i < widths.length ? widths[i] : defaultWidth;
    return w;
  }

  /**
   * Stores a copy, so later changes to the caller's array don't reach the kept widths.
   */
  public void setWidths(int[] w) { widths = w.clone(); }

  public int getSortColumn() { return sortColumn; }

  public boolean isSortAscending() { return sortAscending; }

  public void setSort(int column, boolean ascending) {
    sortColumn = column;
    sortAscending = ascending;
  }

  /**
   * The defaults give "0,1,2,3;;-1;true", with an empty widths part.
   */
  @Override
  public String toString() { return join(columnIds) + ";" + join(widths) + ";" + sortColumn + ";" + sortAscending; }

  private static String join(int[] a) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < a.length; i++) b.append(i > 0 ? "," : "").append(a[i]);
    return b.toString();
  }

  private static int[] split(String s) {
    // Without this check, an empty part would split into one empty string and parseInt would
    // throw.
    String[] p = s.length() == 0 ? new String[0] : s.split(",");
    int[] a = new int[p.length];
    for (int i = 0; i < a.length; i++) a[i] = Integer.parseInt(p[i]);
    return a;
  }

  public static FieldConfig parse(String s) {
    // The -1 limit keeps empty trailing parts, so empty parts still count toward the four. A
    // string with fewer than four parts throws ArrayIndexOutOfBoundsException.
    String[] p = s.split(";", -1);
    FieldConfig f = new FieldConfig();
    f.columnIds = split(p[0]);
    f.widths = split(p[1]);
    f.setSort(Integer.parseInt(p[2]), Boolean.parseBoolean(p[3]));
    return f;
  }
}
