/*
 * Provides only a protected constructor that hands the session and spacing cache to
 * BusinessObjectExporter, adding no export behaviour.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;

public abstract class ResourceHourBaseExporter extends BusinessObjectExporter
{
	protected ResourceHourBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}
}
