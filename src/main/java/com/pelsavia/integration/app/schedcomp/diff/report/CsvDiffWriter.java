/*
 * Writes the report as CSV: each title becomes a blank line followed by a one-cell line, and each
 * row joins its cells with commas after quoting them as needed.
 */
package com.pelsavia.integration.app.schedcomp.diff.report;

/**
 * Comma separated report; values holding commas, quotes or line breaks are quoted.
 */
public class CsvDiffWriter extends DiffWriter
{
    protected void writeTitle(String title, int level)
    {
        out.println();
        out.println(quote(title));
    }

    protected void writeRow(String[] cells, boolean header)
    {
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < cells.length; i++)
        {
            if (i > 0)
                line.append(',');
            line.append(quote(cells[i]));
        }
        out.println(line);
    }

    private static String quote(String value)
    {
        String s = text(value);
        // A value with no comma, quote or line break passes through unchanged, and text turns null
        // into an empty cell.
        if (s.indexOf(',') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0 && s.indexOf('\r') < 0)
            return s;
        StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Each quote is doubled inside the surrounding quotes, so a"b is written as "a""b".
            if (c == '"')
                sb.append('"');
            sb.append(c);
        }
        return sb.append('"').toString();
    }
}
