/*
 * Exports ResourceAssignmentPeriodActual records to a PrintStream as a single XML document. The
 * records are selected either by a list of ObjectIds or by loading all of them under a Project
 * with an optional where clause and order. Each public method validates its own argument and
 * forwards to one private method, leaving the other source null. That method checks the session
 * and stream and resolves the fields. Inside a try block it writes the header, loads the records,
 * exports them, writes the end and flushes.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceAssignmentExporter2
  extends BaseXmlExporter
{
  protected ResourceAssignmentExporter2(Session session, ExportContext context)
  {
    super(session, context);
  }

  @Override
  public void exportByWhereClause(PrintStream printStream,
                                  BusinessObject       parent,
                                  String[]             xmlExportFields,
                                  String               whereClause,
                                  String               orderBy)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Rejects a null parent too, since null is never an instance of Project.
    if (!(parent instanceof Project))
    {
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent."
        );
    }

    // The cast is safe after the check above, and the null objectIds send the load through the
    // parent.
    exportResourceAssignmentPeriodActuals(
      printStream,
      null,
      (Project)parent,
      xmlExportFields,
      whereClause,
      orderBy
      );
  }

  @Override
  public void exportByObjectId(PrintStream printStream,
                               String[]     xmlExportFields,
                               ObjectId[]   objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // A non-null, non-empty array is required because its presence alone decides the load path
    // below.
    if ((objectIds == null) ||
        (objectIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified."
        );
    }

    exportResourceAssignmentPeriodActuals(
      printStream,
      objectIds,
      null,
      xmlExportFields,
      null,
      null
      );
  }

  private void exportResourceAssignmentPeriodActuals(
    PrintStream printStream,
    ObjectId[]   objectIds,
    Project      parent,
    String[]     xmlExportFields,
    String       whereClause,
    String       orderBy)
    throws
       ServerException,
       NetworkException,
       BusinessObjectException
  {
    // The session is checked only after the argument checks, so a bad parent or empty id list
    // reports a BusinessObjectException first.
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null."
        );
    }

    // Kept outside the try block so the finally clause can rely on a non-null stream.
    if (printStream == null)
    {
      throw new IllegalArgumentException(
        "PrintStream may not be null."
        );
    }

    // Resolution happens before the header is written, so an error here produces no partial
    // output.
    Set fieldSet = resolveFields(
                     xmlExportFields,
                     getFieldSet(),
                     ResourceAssignmentPeriodActual.getDefaultXMLExportFields(),
                     false,
                     true
                     );

    String[] fieldNames = (String[])fieldSet.toArray(new String[fieldSet.size()]);

    try
    {
      writeDocumentHeader(printStream);

      BOIterator boi;
      // objectIds non-null means a by-id load; otherwise parent is guaranteed non-null by the
      // public callers.
      if (objectIds != null)
      {
        boi = ResourceAssignmentPeriodActual.load(session, fieldNames, objectIds);
      }
      else
      {
        boi = parent.loadAllResourceAssignmentPeriodActuals(fieldNames, whereClause, orderBy);
      }

      exportAll(printStream, boi, 1, fieldSet, null);

      writeDocumentEnd(printStream);
    }
    finally
    {
      // Flushes on success and on failure, pushing out whatever part of the document was already
      // written.
      printStream.flush();
    }
  }
}
