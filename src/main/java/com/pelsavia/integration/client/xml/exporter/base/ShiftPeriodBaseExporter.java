/*
 * Abstract exporter that adds no behaviour of its own; its constructor passes the session and
 * spacing cache unchanged to BusinessObjectExporter.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;

public abstract class ShiftPeriodBaseExporter extends BusinessObjectExporter
{
    protected ShiftPeriodBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
}
