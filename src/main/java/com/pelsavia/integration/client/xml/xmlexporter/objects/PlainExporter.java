package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;

/**
 *  Base exporter that adds nothing to
 *  {@link com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter}.
 */
public abstract class PlainExporter
	extends BusinessObjectXmlExporter
{
	/**
	 *  Constructs a new exporter.
	 *
	 *  @param    session    The session to use for retrieval of data.
	 *  @param    sc         Object used to format Xml elements.
	 */
	protected PlainExporter(Session session, XMLFormatter sc)
	{
		// Unlike the typed exporters in this package, this constructor documents no null check on
		// the session.
		super(session, sc);
	}
}
