package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;

/**
 * ResourceHour exporter base class. Note that this class should not be
 * instantiated directly because BusinessObjectExporter defines more methods 
 * than needed for exporting resource hour, including importing of objects 
 * from XML. 
 */
public abstract class ResourceHourBaseExporter
    extends BusinessObjectExporter
{
    /** 
     * Constructor with specified session.
     * 
     * @param session the Session object
     */
    protected ResourceHourBaseExporter(Session session, SpacingCache sc)
    {
        // This class defines no export operation of its own; only the session and spacing cache
        // are passed up to the parent.
        super(session, sc);
    }
}
