/*
 * Exports activity steps as XML to a PrintStream and adds each step's user-defined field values to
 * its element. The export entry delegates to a private routine that validates the session and
 * stream, resolves the fields, loads the steps through the enterprise load manager, and writes
 * header, objects and footer in sequence. The writeExtraDetails override adds the UDF values. The
 * stream is flushed in a finally block, so output reaches it even when a step fails.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityStepExporter extends BusinessObjectXmlExporter
{
  protected ActivityStepExporter(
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
    exportActivitySteps(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportActivitySteps(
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

    // Validated outside the try so that the finally block can flush without its own null check.
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The last flag is true here, as in the activity period actual exporter; the result drives
    // both the load and the writing.
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      ActivityStep.getWritableFields(), 
      false, 
      true);

    // The Set becomes an array for the load call; a Set holds each name once, so no field is
    // requested twice.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeXmlHeader(ps);

      BOIterator<ActivityStep> boi = session.getEnterpriseLoadManager()
        .loadActivitySteps(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Output written before an exception is still flushed; the stream stays open for the caller.
      ps.flush();
    }
  }

  /**
   * Overrides the superclass hook so that each step's user-defined field values are written at the
   * given spacing multiple; hsFields is not consulted, so the UDF output does not depend on which
   * fields were requested.
   */
  @Override
  protected void writeExtraDetails(
    PrintStream     ps, 
    BusinessObject bo, 
    Set<String>     hsFields, 
    int             iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    writeUdfValues(ps, bo, iSpacingMultiple);
  }
}
