package com.pelsavia.jpeg2k.support;

import java.text.DateFormat;
import java.util.Date;

/** Dates as the user reads them. */
public final class DateFormatter {
  private DateFormatter() {
  }

  public static String format(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(d); }

  public static String formatDate(Date d) { return format(d); }

  public static String formatDisplayDate(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.SHORT).format(d); }

  public static String formatAccessibleDate(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.FULL).format(d); }
}
