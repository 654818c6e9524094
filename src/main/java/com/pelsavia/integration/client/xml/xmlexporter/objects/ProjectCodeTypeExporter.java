/*
 * Exports project code types to a PrintStream as an XML document. Export delegates to a private
 * routine that validates the session and stream, resolves the fields, loads matching code types
 * through the enterprise load manager, and writes header, types and footer in that order. A single
 * resolved field set is passed both to the load and to writeObjects. The stream is flushed on
 * every exit, successful or not.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectCodeTypeExporter extends BusinessObjectXmlExporter
{
  protected ProjectCodeTypeExporter(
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
    exportProjectCodeTypes(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportProjectCodeTypes(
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

    // Tested outside the try so that the flush in finally always has a stream.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Both flags are false, as in the project code assignment exporter; the result controls both
    // loading and output.
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      ProjectCodeType.getWritableFields(), 
      false, 
      false);

    // The array is only for the load call; since a Set has no repeats, neither does the array.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Written before the load, so a load exception leaves a header without a footer.
      writeXmlHeader(ps);

      BOIterator<ProjectCodeType> boi = session.getEnterpriseLoadManager()
        .loadProjectCodeTypes(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Pushes out partial output after an exception, leaving the stream open for the caller.
      ps.flush();
    }
  }
}
