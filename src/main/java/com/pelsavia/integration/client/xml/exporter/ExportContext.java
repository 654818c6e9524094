package com.pelsavia.integration.client.xml.exporter;

/**
 * The indent and line separator settings of one export, handed to the exporters that take an
 * export context in place of a spacing cache.
 */
public class ExportContext extends SpacingCache
{
    /**
     * Passes both settings unchanged to the spacing cache.
     */
    public ExportContext(String spacing, String separator)
    {
        super(spacing, separator);
    }
}
