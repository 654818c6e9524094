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

  /** Text for a message dialog: lines longer than 80 characters are wrapped. */
  public static String format(String s) {
    StringBuilder b = new StringBuilder();
    int col = 0;
    for (String w : s.split(" ")) {
      if (col > 0 && col + w.length() > 80) {
        b.append('\n');
        col = 0;
      } else if (col > 0) {
        b.append(' ');
        col++;
      }
      b.append(w);
      int nl = w.lastIndexOf('\n');
      col = nl >= 0 ? w.length() - nl - 1 : col + w.length();
    }
    return b.toString();
  }

  /** Image key of the icon of an activity: overhead, milestone or by status, inactive when not the user's own. */
  public static String getTaskIconName(boolean overhead, boolean own, IDrTaskSummary task) {
    if (overhead) return "ACT_NW";
    String st = task.getStatusCode();
    String s = "TK_Complete".equals(st) ? "CM" : "TK_Active".equals(st) ? "IP" : "NS";
    String type = task.getTaskType();
    if ("TT_Mile".equals(type) || "TT_FinMile".equals(type)) return (own ? "MILE_" : "ACT_INACT_MS_") + (s.equals("CM") ? "CM" : "NS");
    return (own ? "ACT_" : "ACT_INACT_") + s;
  }
}
