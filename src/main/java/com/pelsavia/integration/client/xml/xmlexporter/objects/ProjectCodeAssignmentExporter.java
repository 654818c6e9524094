/*
 * Writes project code assignments as XML to a PrintStream. The public export routes to a private
 * method that checks the session and stream, resolves the requested fields against the supported
 * and writable sets, loads assignments matching the where and order-by clauses, and writes header,
 * assignments and footer in sequence. The resolved field set is used for both loading and writing,
 * so the two agree. The flush in a finally block means partial output is delivered even when an
 * exception stops the export.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectCodeAssignmentExporter
  extends BusinessObjectXmlExporter
{
  // Construction
  protected ProjectCodeAssignmentExporter(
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
    exportProjectCodeAssignments(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportProjectCodeAssignments(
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

    // Checked before the try, which lets the finally block flush without guarding against null.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Clean and merge the fields with the file format criteria
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      ProjectCodeAssignment.getWritableFields(), 
      false, 
      false);

    // Copied into an array for the load call; the Set is still needed by writeObjects, so both
    // forms are kept.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Precedes the load, so if the load throws, the header is already on the stream and no
      // footer follows.
      writeXmlHeader(ps);

      BOIterator<ProjectCodeAssignment> boi = session
        .getEnterpriseLoadManager().loadProjectCodeAssignments(
          fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Runs whether or not an exception escaped, and does not close the stream.
      ps.flush();
    }
  }
}
