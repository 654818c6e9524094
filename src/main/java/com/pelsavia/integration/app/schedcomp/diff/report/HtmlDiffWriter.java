/*
 * Writes the report as an HTML page. A row opens a bordered table if none is open, and a title or
 * the end of the page closes the open table first, so each run of rows between titles becomes one
 * table. Every title and cell is escaped before it is written.
 */
package com.pelsavia.integration.app.schedcomp.diff.report;

/**
 * HTML report: a heading table, then one heading and table per report section.
 */
public class HtmlDiffWriter extends DiffWriter
{
    /**
     * True from the first row after a title until the next title or the end of the page, and
     * records whether a closing table tag is still owed.
     */
    private boolean inTable;

    protected void begin()
    {
        out.println("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body>");
    }

    protected void end()
    {
        closeTable();
        out.println("</body></html>");
    }

    protected void writeTitle(String title, int level)
    {
        closeTable();
        out.println("<h" + level + ">" + escape(title) + "</h" + level + ">");
    }

    protected void writeRow(String[] cells, boolean header)
    {
        if (!inTable)
        {
            out.println("<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">");
            inTable = true;
        }
        String tag = header ? "th" : "td";
        out.print("<tr>");
        for (int i = 0; i < cells.length; i++)
            out.print("<" + tag + ">" + escape(cells[i]) + "</" + tag + ">");
        out.println("</tr>");
    }

    private void closeTable()
    {
        if (inTable)
        {
            out.println("</table>");
            inTable = false;
        }
    }

    private static String escape(String value)
    {
        String s = text(value);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default:
                    // ASCII passes through, and any other character becomes a numeric reference to
                    // its full code point, with the index stepping over the second char of a
                    // surrogate pair. For example, é becomes &#233; and U+1F600 becomes the single
                    // reference &#128512;.
                    if (c < 128)
                        sb.append(c);
                    else
                    {
                        int cp = s.codePointAt(i);
                        sb.append("&#").append(cp).append(';');
                        i += Character.charCount(cp) - 1;
                    }
            }
        }
        return sb.toString();
    }
}
