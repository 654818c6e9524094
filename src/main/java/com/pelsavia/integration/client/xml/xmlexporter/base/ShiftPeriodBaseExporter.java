/*
 * Abstract exporter base that only passes the session and spacing cache to BusinessObjectExporter,
 * adding no query or child-export behaviour of its own.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;

public abstract class ShiftPeriodBaseExporter extends BusinessObjectExporter {

    protected ShiftPeriodBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

}
