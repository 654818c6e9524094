/*
 * Exports units of measure as XML to a PrintStream. export delegates to a private routine that
 * validates the session and stream, then resolves the requested fields against the supported and
 * writable sets. It writes the header, loads the units matching the where clause and order, writes
 * them through writeObjects, and ends with the footer. The stream is flushed whether the export
 * finishes or throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UnitOfMeasureExporter extends BusinessObjectXmlExporter
{
  protected UnitOfMeasureExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportUnitOfMeasures(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportUnitOfMeasures(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Validation happens before the header, so a null session or stream throws with no output
    // written.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // fields is rebound to the resolved array, so the load requests only what writeObjects will
    // output.
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), UnitOfMeasure.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // A failure after the header leaves the document without a footer; the finally block still
      // flushes the partial output.
      writeXmlHeader(ps);

      BOIterator<UnitOfMeasure> boi =
        session.getEnterpriseLoadManager().loadUnitOfMeasures(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      ps.flush();
    }
  }
}
