/*
 * Exports OBS records as XML to a PrintStream. Export forwards to a private routine that checks
 * the session and stream, resolves the fields to export, loads OBS records through the enterprise
 * load manager using the caller's where and order-by clauses, and writes header, records and
 * footer in that order. The same field set feeds both the load and the XML writer, and the stream
 * is flushed on every exit path.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class OBSExporter extends BusinessObjectXmlExporter
{
  // Construction
  protected OBSExporter(
    Session     session, 
    XMLFormatter formatter)
  {
    // Stores the session and formatter through the superclass; the session is checked for null
    // only when an export runs.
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
    exportOBS(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportOBS(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // Verify parameters.
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Clean and merge the fields with the file format criteria
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      OBS.getWritableFields(), 
      false, 
      false);

    // An array copy is made for the load call, while the original Set goes to writeObjects;
    // because a Set holds each name once, a name requested twice is loaded once.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Written before the load, so a failure there leaves an unterminated document.
      writeXmlHeader(ps);

      BOIterator<OBS> boi = session.getEnterpriseLoadManager().loadOBS(
        fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      // Skipped if loading or writing throws, since it sits inside the try block.
      writeXmlFooter(ps);
    }
    finally
    {
      // Ensures that any partial output reaches the stream, and leaves the stream open.
      ps.flush();
    }
  }
}
