/*
 * Runs an ActivityExporter export against a WhereSession, whose loads return null. It checks that
 * the output is a complete XML document that starts with a declaration and ends with the
 * APIBusinessObjects closing tag.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import static org.junit.Assert.assertTrue;

import com.pelsavia.integration.client.WhereSession;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ActivityExporterTest
{
    /** A plain export (fields, where clause, order by, no spread) loads the activities and writes a document. */
    @Test
    public void exportWithoutSpreadWritesTheActivities() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream writes UTF-8 with autoflush, and the check decodes with the same charset, so
        // the text matches what was written.
        PrintStream ps = new PrintStream(out, true, "UTF-8");
        // The concrete exporter from the exporters package is used through this package's
        // ActivityExporter type.
        ActivityExporter exporter = new com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExporter(
            new WhereSession(), new XMLFormatter("  ", "\n", "UTF-8"));

        exporter.export(ps, new String[] {"Id", "Name"}, "Id = 'A1000'", "Id");

        String xml = out.toString("UTF-8");
        // Passing the XML as the failure message puts the bad document into the test report.
        assertTrue(xml, xml.startsWith("<?xml") && xml.trim().endsWith("</APIBusinessObjects>"));
    }
}
