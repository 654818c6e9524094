package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;

/**
 * An implementation of {@link AbstractXMLExporter} that processes exporting
 * specific business objects.
 */

public abstract class SessionExporter extends AbstractXMLExporter
{
  /**
   * Abstract with no export overrides; it only passes the session and spacing cache up to the base
   * exporter.
   */
  protected SessionExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }
}
