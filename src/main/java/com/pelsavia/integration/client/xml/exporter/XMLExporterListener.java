package com.pelsavia.integration.client.xml.exporter;

import java.util.EventListener;

/**
 * Receives an {@link XMLExporterEvent} before each business object type is exported; the listener
 * may change the event's parameters (fields to export, exclusion).
 */
public interface XMLExporterListener extends EventListener
{
    /**
     * Runs once per business object type before it is exported; changes to the event steer that
     * export.
     */
    void businessObjectExporting(XMLExporterEvent event);
}
