/*
 * Exports user-defined field types as XML to a PrintStream. Export forwards to a private routine
 * that checks the session and stream, resolves the fields, loads the types by the caller's where
 * and order-by clauses, and writes header, types and footer in sequence. One field set drives both
 * the load and the output. The stream is flushed on every exit path.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UDFTypeExporter extends BusinessObjectXmlExporter
{
  protected UDFTypeExporter(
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
    exportUDFTypes(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportUDFTypes(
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

    // Validated before the try, so the flush in the finally block always has a stream to act on.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Clean and merge the fields with the file format criteria
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      UDFType.getWritableFields(), 
      false, 
      false);

    // An array copy goes to the load call and the Set goes to writeObjects; since a Set holds each
    // name once, a field cannot be requested twice.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Emitted before the load, so a load failure leaves a header with no footer.
      writeXmlHeader(ps);
      
      BOIterator<UDFType> boi = session.getEnterpriseLoadManager()
        .loadUDFTypes(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Flushes whatever was written, even after an exception, and leaves the stream open.
      ps.flush();
    }
  }
}
