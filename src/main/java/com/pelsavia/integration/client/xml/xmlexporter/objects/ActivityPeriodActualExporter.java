/*
 * Streams activity period actuals from the enterprise load manager into an XML document on a
 * PrintStream. The export entry point delegates to a private routine that checks its inputs,
 * resolves the requested fields against the supported and writable sets, then writes a header,
 * each loaded object and a footer. One resolved set drives both the load query and the XML output.
 * The stream is flushed on every exit, whether the export succeeds or fails.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityPeriodActualExporter extends BusinessObjectXmlExporter
{
  protected ActivityPeriodActualExporter(
    Session     session, 
    XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    exportActivityPeriodActuals(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportActivityPeriodActuals(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    // Checked before the try block, so the flush in finally can never be called on null.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Unlike the activity code exporter, this call passes true as the last flag; the returned set
    // is what gets loaded and written.
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      ActivityPeriodActual.getWritableFields(), 
      false, 
      true);

    // The array form is what the load call accepts, and the Set is kept for writeObjects.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Written before the load starts, so if the load throws, the output holds a header and no
      // footer.
      writeXmlHeader(ps);

      BOIterator<ActivityPeriodActual> boi = session.getEnterpriseLoadManager().loadActivityPeriodActuals(
        fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Flushes partial output even after an exception, without closing the stream.
      ps.flush();
    }
  }
}
