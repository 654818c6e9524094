package com.pelsavia.jpeg2k.support;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/** Dates as the user reads them. */
public final class DateFormatter {
  private final Date date;

  public DateFormatter(Date date) {
    this.date = date;
  }

  /** The date given at construction in the display format. */
  public String format() { return formatDisplayDate(date); }

  /** The date given at construction written out in full. */
  public String formatFull() { return formatAccessibleDate(date); }

  /**
   * Medium style, while display dates use short style; null gives an empty text.
   */
  public static String format(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(d); }

  /** The user's date pattern, with the time as AppSettings.timeFormat asks. */
  public static String getDateFormat() {
    String t = com.pelsavia.jpeg2k.constants.AppSettings.timeFormat;
    // For example, pattern dd/MM/yyyy with tf24Hour gives "dd/MM/yyyy HH:mm". tfDontShowTime or
    // any other value adds nothing.
    return com.pelsavia.jpeg2k.constants.AppSettings.getDateFormatPattern() + ("tf12Hour".equals(t) ? " h:mm a" : "tf24Hour".equals(t) ? " HH:mm" : "");
  }

  /**
   * A new SimpleDateFormat on each call, since one instance is not safe to share between threads.
   */
  public static String format(Date d, String pattern) { return d == null ? "" : new java.text.SimpleDateFormat(pattern).format(d); }

  /** A range as "start - end". */
  public static String format(Date[] range) { return format(range[0]) + " - " + format(range[1]); }

  /** The date typed in the display format; null when it is empty or no date. */
  public static Date parse(String s) {
    try {
      // Short style matches formatDisplayDate, so displayed text parses back. Text after a valid
      // date is ignored.
      return s == null || s.trim().length() == 0 ? null : DateFormat.getDateInstance(DateFormat.SHORT).parse(s.trim());
    } catch (ParseException e) {
      return null;
    }
  }

  /** An empty text or a date in the display format. */
  public static boolean isValid(String s) { return s == null || s.trim().length() == 0 || parse(s) != null; }

  /** The text rewritten in the display format. */
  public static String normalize(String s) { return formatDisplayDate(parse(s)); }

  public static String normalize(Date d) { return formatDisplayDate(d); }

  /** The date at the start of its day. */
  public static Date adjust(Date d) {
    // Uses the default time zone; for example, 14:35:10.250 becomes 00:00:00.000 on the same day.
    // A null date throws NullPointerException.
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  /**
   * The same as formatDisplayDate.
   */
  public static String formatShortDate(Date d) { return formatDisplayDate(d); }

  public static String formatLongDate(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.LONG).format(d); }

  public static String formatDate(Date d) { return format(d); }

  /**
   * Short style in the default locale; null gives an empty text.
   */
  public static String formatDisplayDate(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.SHORT).format(d); }

  /**
   * Full style, spelled out for reading aloud; null gives an empty text.
   */
  public static String formatAccessibleDate(Date d) { return d == null ? "" : DateFormat.getDateInstance(DateFormat.FULL).format(d); }
}
