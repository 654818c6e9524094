/*
 * Writes ProjectFunding records to a PrintStream as one XML document. The records are found either
 * by ObjectId or as children of a Project, with an optional where clause and order. Both public
 * entry points check their own input, then call one private routine with exactly one of objectIds
 * or parent non-null. That routine checks the session and stream, resolves the fields, writes the
 * header, loads and exports the records, writes the end and flushes the stream.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectFundingExporter
  extends BaseXmlExporter
{
  protected ProjectFundingExporter(Session session, ExportContext context)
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
    // A null parent also fails this test, so it gets the same exception and never reaches the load
    // call.
    if (!(parent instanceof Project))
    {
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent."
        );
    }

    // Passing null for objectIds is what makes the private routine load through the parent.
    exportProjectFundings(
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
    // An empty array is rejected as well as null, because a non-null array selects the by-id load
    // below.
    if ((objectIds == null) ||
        (objectIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified."
        );
    }

    exportProjectFundings(
      printStream,
      objectIds,
      null,
      xmlExportFields,
      null,
      null
      );
  }

  private void exportProjectFundings(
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
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null."
        );
    }

    // This check sits before the try block, so the finally clause never calls flush on a null
    // stream.
    if (printStream == null)
    {
      throw new IllegalArgumentException(
        "PrintStream may not be null."
        );
    }

    // Fields are resolved before anything is written, so a failure here leaves the stream
    // untouched.
    Set fieldSet = resolveFields(
                     xmlExportFields,
                     getFieldSet(),
                     ProjectFunding.getDefaultXMLExportFields(),
                     false,
                     true
                     );

    // The same fields go to the load call as an array and to exportAll as the set.
    String[] fieldNames = (String[])fieldSet.toArray(new String[fieldSet.size()]);

    try
    {
      writeDocumentHeader(printStream);

      BOIterator boi;
      if (objectIds != null)
      {
        boi = ProjectFunding.load(session, fieldNames, objectIds);
      }
      else
      {
        boi = parent.loadProjectFundings(fieldNames, whereClause, orderBy);
      }

      exportAll(printStream, boi, 1, fieldSet, null);

      writeDocumentEnd(printStream);
    }
    finally
    {
      // Runs even when loading or exporting throws, so any header already written still reaches
      // the stream.
      printStream.flush();
    }
  }
}
