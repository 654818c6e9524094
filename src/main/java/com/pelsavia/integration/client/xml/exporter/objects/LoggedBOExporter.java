package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The parent class of the specialized Logged Business Object XML exporters.
 * Logged Business Objects: ProjectBudgetChangeLog
 *
 *
 */
public abstract class LoggedBOExporter extends AbstractXMLExporter
{
  /**
   * Constructor.
   */
  protected LoggedBOExporter(Session session, SpacingCache dataPool)
  {
    super(session, dataPool);
  }


  /**
   * Exports all ProjectBudgetChangeLogs under the specified Project to an
   * XML file using the specified WHERE and ORDER BY clauses.
   * <p>
   * @param  ps  Print stream to use for writing to output file
   * @param  parent  The parent Project object
   * @param  fields  Names of fields to include in exported data
   * @param  whereClause  WHERE clause
   * @param  orderBy  ORDER BY clause
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent,
                String[] fields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // instanceof is false for null, so a null parent is rejected here too, before the PrintStream
    // is checked.
    if (!(parent instanceof Project))
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent.");

    // Null objectIds tells the shared method to load through the parent project.
    exportProjectBudgetChangeLogs(ps, null, (Project)parent, fields,
                                  whereClause, orderBy);
  }


  /**
   * Exports the specified ProjectBudgetChangeLog objects to an XML file.
   * @param  ps  Print stream to use for writing to output file
   * @param  fields  Names of fields to include in exported data
   * @param  objectIds  Array of unique IDs of the ProjectBudgetChangeLog
   *                    objects to return
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields,
                ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because the shared method picks the ID-based load whenever
    // objectIds is non-null.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");

    exportProjectBudgetChangeLogs(ps, objectIds, null, fields,
                                  null, null);
  }


  /**
   * One of objectIds and parentProject is expected to be set, and objectIds takes precedence.
   */
  private void exportProjectBudgetChangeLogs(
    PrintStream ps, ObjectId[] objectIds, Project parentProject,
    String[] fields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The resolved set replaces the caller's array, so the load and the written elements use the
    // same fields.
    Set<String> hsFields = selectFields(
                             fields,
                             getSupportedFields(),
                             ProjectBudgetChangeLog.getDefaultXMLExportFields(),
                             false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    // The header goes out before loading, so a failed load leaves a header with no root close.
    try {
      // Write the XML header
      writeXmlHeader(ps);

      // Retrieve the objects
      BOIterator<ProjectBudgetChangeLog> boi;
      if (objectIds != null)
      {
        boi = ProjectBudgetChangeLog.load(session, fields, objectIds);
      }
      else
      {
        boi = parentProject.loadAllProjectBudgetChangeLogs(fields, whereClause, orderBy);
      }

      // Write out the resulting objects
      exportAll(ps, boi, 1, hsFields, null);

      // Write out the XML footers
      writeRootClose(ps);
    }
    finally
    {
      // The stream is flushed on both success and failure. It is not closed here and remains the
      // caller's.
      ps.flush();
    }
  }
}
