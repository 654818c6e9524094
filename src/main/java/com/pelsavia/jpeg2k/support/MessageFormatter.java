package com.pelsavia.jpeg2k.support;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.awt.Dimension;
import java.awt.Toolkit;

/** Formatting helpers of the timesheet client. */
public final class MessageFormatter {
  private MessageFormatter() {
  }

  public static Dimension getScreenSize() { return Toolkit.getDefaultToolkit().getScreenSize(); }

  public static String formatAccessibleDate(java.util.Date d) { return DateFormatter.formatAccessibleDate(d); }

  /** Enter on the button presses that button rather than the dialog's default button. */
  public static void bindEnterTo(final javax.swing.JButton button, javax.swing.JButton defaultButton) {
    // Only while the button has focus; the binding lives in that button's own maps.
    button.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(javax.swing.KeyStroke.getKeyStroke("ENTER"), "pressFocused");
    button.getActionMap().put("pressFocused", new javax.swing.AbstractAction() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent e) {
        button.doClick();
      }
    });
  }

  public static java.util.Date[] dateRange(java.util.Date start, java.util.Date end) { return new java.util.Date[] {start, end}; }

  /** True when the text has unbalanced tags: more "<" than ">" or a tag left open at the end. */
  public static boolean isMalformedHtml(String s) {
    int open = 0;
    for (char c : s.toCharArray()) {
      if (c == '<') open++;
      else if (c == '>') open--;
      // A second "<" before a ">" counts as malformed. "a<b>" is fine; "a>b", "<b" and "a<b<c>>"
      // are not.
      if (open < 0 || open > 1) return true;
    }
    return open != 0;
  }

  /** Shows malformed HTML as plain text, framed in the highlight colour. */
  public static String repairHtml(String s, String highlight, String background) {
    // "&" is escaped first, or the "&" of "&lt;" would be escaped again.
    String text = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<HTML><BODY BGCOLOR=" + background + "><TABLE BORDER=1 BGCOLOR=" + highlight + "><TR><TD>" + text + "</TD></TR></TABLE></BODY></HTML>";
  }

  /** Puts HTML content, with or without its own HTML and BODY tags, on a page of the background colour. */
  public static String wrapHtml(String s, String background) {
    // Drops every HTML and BODY tag, opening or closing, in any case, so the page is not nested:
    // "<html><body>x</body></html>" becomes "x".
    String body = s.replaceAll("(?is)</?(html|body)[^>]*>", "");
    return "<HTML><BODY BGCOLOR=" + background + ">" + body + "</BODY></HTML>";
  }

  /** Hours as "regular/overtime" (English digits, read back by TimesheetCellRenderer); the overtime part only when not 0 or when asked. */
  public static String formatHourTotal(double regular, double overtime, boolean showZeroOvertime) {
    // ENGLISH symbols keep "." as the decimal mark. Examples: (7.5, 0, false) gives "7.5"; (8,
    // 1.25, false) "8/1.25"; (8, 0, true) "8/0". At most two decimals.
    java.text.DecimalFormat f = new java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ENGLISH));
    return overtime != 0 || showZeroOvertime ? f.format(regular) + "/" + f.format(overtime) : f.format(regular);
  }

  public static String formatHours(com.pelsavia.pr.common.dataif.IDrRsrcHourDetail h, boolean z) {
    // Missing hours count as 0.
    Double r = h.getPendingHours(), o = h.getPendingOvertimeHours();
    return formatHourTotal(r == null ? 0 : r, o == null ? 0 : o, z);
  }

  /** The day the given number of days after start. */
  public static DateFormatter getDay(java.util.Date start, int days) {
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.setTime(start);
    c.add(java.util.Calendar.DATE, days);
    return new DateFormatter(c.getTime());
  }

  public static String formatMessage(String s) { return format(s); }

  public static String formatForDialog(String s) { return format(s); }

  /** Text for a message dialog: lines longer than 80 characters are wrapped. */
  public static String format(String s) {
    StringBuilder b = new StringBuilder();
    int col = 0;
    for (String w : s.split(" ")) {
      // Words are split on single spaces. The joining space is not part of the test, so a line can
      // reach 81: 75 + 1 + 5.
      if (col > 0 && col + w.length() > 80) {
        b.append('\n');
        col = 0;
      } else if (col > 0) {
        b.append(' ');
        col++;
      }
      b.append(w);
      int nl = w.lastIndexOf('\n');
      // A word containing a line end restarts the count after its last one. A word over 80
      // characters stays whole on its own line.
      col = nl >= 0 ? w.length() - nl - 1 : col + w.length();
    }
    return b.toString();
  }

  /** Image key of the icon of an activity: overhead, milestone or by status, inactive when not the user's own. */
  public static String getTaskIconName(boolean overhead, boolean own, IDrTaskSummary task) {
    // Checked before the task is read, so task may be null only for overhead. Milestones have only
    // CM or NS, so an active milestone shows NS.
    if (overhead) return "ACT_NW";
    String st = task.getStatusCode();
    String s = "TK_Complete".equals(st) ? "CM" : "TK_Active".equals(st) ? "IP" : "NS";
    String type = task.getTaskType();
    if ("TT_Mile".equals(type) || "TT_FinMile".equals(type)) return (own ? "MILE_" : "ACT_INACT_MS_") + (s.equals("CM") ? "CM" : "NS");
    return (own ? "ACT_" : "ACT_INACT_") + s;
  }

  public static boolean isSortedColumn(int column, com.pelsavia.jpeg2k.constants.FieldConfig fc) { return fc != null && fc.getSortColumn() == column; }

  /** True for text that is an HTML page (has an HTML or BODY tag). */
  public static boolean isHtml(String s) { return s != null && s.matches("(?is).*<(html|body)[\\s>].*"); }

  /** HTML text in the given text colour on a page of the background colour; malformed HTML is shown as text. */
  public static String formatHtml(String s, String textColor, String background) {
    // Malformed text is shown escaped in the highlight colour; textColor is not used then.
    if (isMalformedHtml(s)) return repairHtml(s, Messages.highlightColor, background);
    return wrapHtml("<FONT COLOR=" + textColor + ">" + s + "</FONT>", background);
  }

  /** Text as it is stored: line ends as "\n", no control characters but tabs. */
  public static String encodeText(String s) {
    // "\r\n" goes first so it becomes one "\n", not two. The range keeps tab (09) and line feed
    // (0A); "\r" is already gone.
    return s.replace("\r\n", "\n").replace('\r', '\n').replaceAll("[\\x00-\\x08\\x0B-\\x1F]", "");
  }
}
