/*
 * Turns resource code assignments into an XML document written to a PrintStream. The export entry
 * delegates to a private routine that rejects a null session or stream, merges the caller's fields
 * with the supported and writable sets, loads assignments through the enterprise load manager, and
 * writes header, assignments and footer in that order. The same field set governs the load and the
 * writer. The stream is flushed in a finally block, so partial output is delivered even on
 * failure.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceCodeAssignmentExporter
  extends BusinessObjectXmlExporter
{
  protected ResourceCodeAssignmentExporter(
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
    exportResourceCodeAssignments(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportResourceCodeAssignments(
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

    // Checked before the try, so the finally block never flushes a null stream.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Clean and merge the fields with the file format criteria
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      ResourceCodeAssignment.getWritableFields(), 
      false, 
      false);

    // The load call needs an array, while writeObjects needs the Set, so both are kept; a Set
    // holds each name once, so no field is requested twice.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Comes before loading, so if the load fails, the header has no matching footer.
      writeXmlHeader(ps);

      BOIterator<ResourceCodeAssignment> boi = session.getEnterpriseLoadManager()
        .loadResourceCodeAssignments(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Runs on success or failure; it flushes but does not close the stream.
      ps.flush();
    }
  }
}
