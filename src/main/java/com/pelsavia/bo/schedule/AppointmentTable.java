/*
 * Turns a newline-separated, tab-delimited list of appointments (subject, start time in epoch
 * milliseconds, duration in minutes) into AppointmentEntry objects kept sorted by start time, then
 * renders them as HTML table rows. Either constructor runs parse once, and malformed lines are
 * logged as warnings and dropped. toHtml combines the sorted list with DateLabels and Duration2 to
 * print exact and half-hour-rounded times. In editable mode it adds per-row form fields numbered
 * from 1 in the same sorted order, so field n matches getSchedule(n - 1).
 */
package com.pelsavia.bo.schedule;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.infr.SysServicesFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AppointmentTable
{
  /**
   * Always sorted by ascending start time; entries with equal start times keep their input order.
   */
  private List<AppointmentEntry> appointments = new ArrayList<AppointmentEntry>();

  private boolean editable;

  /* If editable is true, the user can edit appointments. If editable is false, the user cannot edit
   * appointments.
   */
  public AppointmentTable(String str, boolean plink)
  {
    editable = plink;
    parse(str);
  }

  /**
   * Read-only table: editable keeps its default of false.
   */
  public AppointmentTable(String str)
  {
    parse(str);
  }

  private void parse(String str)
  {
    // A null string yields an empty table; blank lines never reach the loop body because the
    // tokenizer collapses consecutive newlines.
    if (str == null)
    {
      return;
    }

    int total = 0;
    int line = 0;

    StringTokenizer linesTokenizer = new StringTokenizer(str, "\n");
    while (linesTokenizer.hasMoreTokens())
    {
      line++;
      String nextLine = linesTokenizer.nextToken().trim();
      StringTokenizer tokenizer = new StringTokenizer(nextLine, "\t");
      // Trimming removes leading or trailing tabs before counting, and empty fields between
      // adjacent tabs are skipped, so a line must hold exactly three non-empty tab-separated
      // fields.
      if (tokenizer.countTokens() != 3)
      {
        SysServicesFactory.getSysServices().warn("Improper number of tokens in string: [" + nextLine + "]");
        continue;
      }

      AppointmentEntry appt = new AppointmentEntry();
      // data keeps plain spaces because it ends up in a quoted hidden-input value; the subject's
      // spaces become &nbsp; so the cell does not break at them.
      appt.data = escape(nextLine, true);
      appt.subject = escape(tokenizer.nextToken().trim(), false);

      String date = "";
      try
      {
        date = tokenizer.nextToken();
        // A non-numeric start time or duration drops the whole line, since the entry is only added
        // after both numbers parse.
        appt.schedule.setStartTime(Long.parseLong(date));
      }
      catch (NumberFormatException ex)
      {
        SysServicesFactory.getSysServices().warn("Misformed date: " + date);
        continue;
      }

      String duration = "";
      try
      {
        duration = tokenizer.nextToken();
        appt.schedule.setDuration(Integer.parseInt(duration));
      }
      catch (NumberFormatException ex)
      {
        SysServicesFactory.getSysServices().warn("Misformed duration: " + duration);
        continue;
      }

      // keep the list ordered by start time
      boolean inserted = false;
      // Inserts before the first entry with a strictly later start, e.g. existing starts 100 and
      // 200 plus a new 200 give 100, 200, new 200; this costs O(n) per line.
      for (int i = 0; i < appointments.size(); i++)
      {
        AppointmentEntry existingAppt = appointments.get(i);
        if (appt.schedule.getStartTime() < existingAppt.schedule.getStartTime())
        {
          ((List) appointments).add(i, appt);
          inserted = true;
          break;
        }
      }

      if (!inserted)
      {
        ((List) appointments).add(appt);
      }

      total++;
    }

  }

  public String toHtml(PSessionCommands pSessionCommands)
  {
  
    StringLocalizer strloc = pSessionCommands.getStringLocalizer();
    StringBuilder buffer = new StringBuilder(64);
    String rowStyle = "EvenRow";
    for (int i = 0; i < appointments.size(); i++)
    {
      AppointmentEntry next = appointments.get(i);
      Duration2 duration = new Duration2(next.schedule.getDuration());
      DateLabels labels = new DateLabels(pSessionCommands.getFormatter(),
                                         next.schedule.getStartTime());
      // Row 0 is EvenRow, row 1 OddRow, and so on.
      rowStyle = (i % 2 == 0) ? "EvenRow" : "OddRow";
      buffer.append(" <tr class=\"")
            .append(rowStyle)
            .append("\">\n");

      buffer.append("    <td ").append((editable ? "width=\"44%\" " : " "))
            .append("class=\"ListString\" >")
            .append(next.subject)
            .append("</td>\n");

      // Editable tables show the exact date and exact duration before the rounded columns, and add
      // a checkbox and hidden data field.
      if (editable)
      {
        buffer.append("    <td width=\"11%\" class=\"ListString\"  nowrap>")
              .append(labels.getDisplayDate())
              .append("</td>\n");

        buffer.append("    <td width=\"11%\" class=\"ListString\" nowrap>")
              .append(duration.getText(strloc))
              .append("</td>\n");
      }

      buffer.append("    <td width=\"11%\" class=\"ListString\"  nowrap>")
            .append(labels.getRoundedDate())
            .append("</td>\n");

      buffer.append("    <td width=\"11%\" class=\"ListString\"  nowrap>")
            .append(duration.getRoundedText(strloc))
            .append("</td>\n");

      if (editable)
      {
        // Field names are 1-based: the third row gets Inc3 and Data3, matching getSchedule(2).
        buffer.append(
                   "    <td width=\"2%\" class=\"ListCheckbox\"><input type=\"checkbox\" name=\"Inc")
              .append((i + 1))
              .append("\" value=\"on\"></td>\n");

        buffer.append(
                   "    <input type=\"hidden\" name=\"Data").append((i + 1))
              .append("\" value=\"")
              .append(next.data)
              .append("\">\n");
      }
      buffer.append("  </tr>\n");

      // A blank line separates rows, but none follows the last one.
      if (i < appointments.size() - 1)
      {
        buffer.append("\n");
      }

    }
    return buffer.toString();
  }

  public String getCountString()
  {
    return Integer.toString(getCount());
  }

  public int getCount()
  {
    return appointments.size();
  }

  /**
   * index follows the sorted order; an out-of-range index makes the list throw
   * IndexOutOfBoundsException.
   */
  public SlotSchedule getSchedule(int index)
  {
    return appointments.get(index).schedule;
  }

  // HTML-escapes the string; when nbsp is false, spaces become &nbsp;
  private String escape(String str, boolean nbsp)
  {
    StringBuilder buffer = new StringBuilder(str.length());

    // Only >, <, & and the double quote are replaced; every other character passes through
    // unchanged.
    for (int i = 0; i < str.length(); i++)
    {
      char ch = str.charAt(i);
      switch(ch)
      {
        case '>':
          buffer.append("&gt;");
          break;
        case '<':
          buffer.append("&lt;");
          break;
        case '&':
          buffer.append("&amp;");
          break;
        case '"':
          buffer.append("&quot;");
          break;
        case ' ':
          if (nbsp)
          {
            buffer.append(ch);
          }
          else
          {
            buffer.append("&nbsp;");
          }
          break;
        default:
          buffer.append(ch);
      }
    }
    return buffer.toString();
  }

}
