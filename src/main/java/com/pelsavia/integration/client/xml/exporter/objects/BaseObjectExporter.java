/*
 * Abstract base for object exporters that adds no members of its own and passes its session and
 * spacing cache straight to AbstractXMLExporter.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;

public abstract class BaseObjectExporter extends AbstractXMLExporter
{

  /**
   * Constructor.<p>
   *
   * @param session Session object.
   * @param sc SpacingCache object.
   */
  protected BaseObjectExporter(Session session, SpacingCache sc)
  {
    // Both arguments go up unchanged; no null checks are made here.
    super(session, sc);
  }

}
