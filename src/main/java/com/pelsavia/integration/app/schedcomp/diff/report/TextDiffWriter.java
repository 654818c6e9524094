/*
 * Writes the report as delimited plain text: a blank line comes before each title, and cells are
 * joined by the separator, which falls back to a tab when it is null or empty.
 */
package com.pelsavia.integration.app.schedcomp.diff.report;

import java.io.File;
import java.io.IOException;

/**
 * Plain text report with the given column separator; a relative file name is placed in the
 * output directory.
 */
public class TextDiffWriter extends DiffWriter
{
    private String separator;
    private String outputDir;

    public TextDiffWriter(String separator, String outputDir)
    {
        this.separator = (separator == null || separator.length() == 0) ? "\t" : separator;
        this.outputDir = outputDir;
    }

    public void open(String fileName) throws IOException
    {
        File file = new File(fileName);
        // Only a relative name with a non-empty output directory is redirected, so report.txt with
        // directory out becomes out/report.txt, while an absolute path is kept as given.
        if (!file.isAbsolute() && outputDir != null && outputDir.length() > 0)
            file = new File(outputDir, fileName);
        super.open(file.getPath());
    }

    protected void writeTitle(String title, int level)
    {
        out.println();
        out.println(text(title));
    }

    protected void writeRow(String[] cells, boolean header)
    {
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < cells.length; i++)
        {
            if (i > 0)
                line.append(separator);
            line.append(text(cells[i]));
        }
        out.println(line);
    }
}
