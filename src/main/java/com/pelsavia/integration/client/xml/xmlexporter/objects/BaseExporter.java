/*
 * An abstract exporter base that adds nothing of its own and only forwards the session and
 * formatter to BusinessObjectXmlExporter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;

public abstract class BaseExporter extends BusinessObjectXmlExporter
{
  protected BaseExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }
}
