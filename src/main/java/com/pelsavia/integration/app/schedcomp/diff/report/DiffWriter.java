/*
 * Turns DiffTableMap reports into one output file through the template methods begin, end,
 * writeTitle and writeRow, which each format's subclass fills in. Calls must go open, then any
 * number of writeAll, then close: writeAll writes to the stream that open creates, and close runs
 * end and drops the stream so that a second close does nothing. The heading rows take their values
 * from ReportSettings and the current date.
 */
package com.pelsavia.integration.app.schedcomp.diff.report;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.app.schedcomp.diff.DiffTable;
import com.pelsavia.integration.app.schedcomp.diff.DiffTableMap;
import com.pelsavia.integration.app.schedcomp.exceptions.ComparisonStateException;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Writes comparison reports to one file: open writes the heading, each writeAll adds the tables
 * of one comparison, close ends the file. Subclasses give the format.
 */
public abstract class DiffWriter
{
    /**
     * Null before open and after close, and subclasses write only through it.
     */
    protected PrintWriter out;

    public void open(String fileName) throws IOException
    {
        out = new PrintWriter(new FileWriter(fileName));
        // begin runs before the heading rows so that a format's preamble, such as the HTML head,
        // comes before them.
        begin();
        StringLocalizer loc = AppContextHolder.getInstance().getLocalizer();
        writeRow(new String[] {loc.getLocalString("rep.executedBy", "Executed By"), ReportSettings.getExecutedBy()}, false);
        writeRow(new String[] {loc.getLocalString("rep.date", "Date"), new Date().toString()}, false);
        writeRow(new String[] {loc.getLocalString("rep.project", "Project"), ReportSettings.getFirstProject()}, false);
        writeRow(new String[] {loc.getLocalString("rep.comparedTo", "Compared To"), ReportSettings.getSecondProject()}, false);
    }

    public void writeAll(DiffTableMap report) throws IOException, ComparisonStateException
    {
        for (Iterator tables = report.tableIterator(); tables.hasNext();)
        {
            DiffTable table = (DiffTable) tables.next();
            writeTitle(table.getName(), 1);
            for (Iterator sections = table.sectionIterator(); sections.hasNext();)
            {
                DiffTable.Section section = (DiffTable.Section) sections.next();
                // Plain sections sit directly under the table title, and any other kind gets a
                // level-2 title of its own.
                if (section.getKind() != DiffTable.SectionKind.PLAIN)
                    writeTitle(section.getName(), 2);
                // Headers are copied into a list so each row can be read column by column in the
                // same order as the header row.
                List headers = new ArrayList();
                for (Iterator it = section.headerIterator(); it.hasNext();)
                    headers.add(it.next());
                writeRow((String[]) headers.toArray(new String[0]), true);
                for (Iterator rows = section.rowIterator(); rows.hasNext();)
                {
                    DiffTable.Section.Row row = (DiffTable.Section.Row) rows.next();
                    // For example, with headers Name and Start, the row is written as
                    // getValue("Name") followed by getValue("Start").
                    String[] cells = new String[headers.size()];
                    for (int i = 0; i < cells.length; i++)
                        cells[i] = row.getValue((String) headers.get(i));
                    writeRow(cells, false);
                }
            }
        }
        // Pushes this report's text to the file before the next writeAll or close.
        out.flush();
    }

    public void close()
    {
        if (out != null)
        {
            // end runs only while the stream is open, so a format's closing text is written once.
            end();
            out.close();
            out = null;
        }
    }

    protected void begin() {}
    protected void end() {}
    protected abstract void writeTitle(String title, int level);
    protected abstract void writeRow(String[] cells, boolean header);

    protected static String text(String value)
    {
        return value == null ? "" : value;
    }
}
