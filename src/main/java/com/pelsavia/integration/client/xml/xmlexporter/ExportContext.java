package com.pelsavia.integration.client.xml.xmlexporter;

/**
 * The indent, line separator and encoding settings of one export, handed to the exporters that
 * take an export context in place of a formatter.
 */
public class ExportContext extends XMLFormatter
{
    /**
     * Adds nothing to XMLFormatter. The spacing, line separator and encoding go straight to its
     * constructor.
     */
    public ExportContext(String spacing, String lineSeparator, String encoding)
    {
        super(spacing, lineSeparator, encoding);
    }
}
