package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The parent class of the specialized Code Business Object XML exporters.
 * Code Business Objects: DocumentStatusCode
 *
 *
 */
public abstract class CodeBOExporter extends AbstractXMLExporter
{
  /**
   * Constructor.
   */
  protected CodeBOExporter(Session session, SpacingCache dataPool)
  {
    super(session, dataPool);
  }


  /**
   * Exports all global DocumentStatusCodes to an XML file using the
   * specified WHERE and ORDER BY clauses.
   * <p>
   * @param  ps  Print stream to use for writing to output file
   * @param  parent  Not used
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
    // The parent is never read and may be null. The global codes are exported, filtered and sorted
    // by the given clauses.
    exportDocumentStatusCodes(ps, (ObjectId[])null, fields, whereClause, orderBy);
  }


  /**
   * Exports the specified DocumentStatusCode objects to an XML file.
   * @param  ps  Print stream to use for writing to output file
   * @param  fields  Names of fields to include in exported data
   * @param  objectIds  Array of unique IDs of the DocumentStatusCode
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
    // An empty array is rejected because any non-null objectIds selects the ID-based load.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");

    exportDocumentStatusCodes(ps, objectIds, fields, null, null);
  }


  /**
   * A non-null objectIds takes precedence, and the clauses are then ignored. Without IDs, all
   * global codes matching the clauses are loaded.
   */
  private void exportDocumentStatusCodes(PrintStream ps,
                                         ObjectId[] objectIds,
                                         String[] fields,
                                         String whereClause,
                                         String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The resolved set replaces the caller's array, so the load and the output share one field
    // list.
    Set<String> hsFields = selectFields(
                             fields,
                             getSupportedFields(),
                             DocumentStatusCode.getDefaultXMLExportFields(),
                             false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    // The header precedes loading, so a failed load leaves a header with no root close.
    try {
      // Write the XML header
      writeXmlHeader(ps);

      // Retrieve the objects
      BOIterator<DocumentStatusCode> boi;
      if (objectIds != null)
      {
        boi = DocumentStatusCode.load(session, fields, objectIds);
      }
      else
      {
        // Without IDs the codes come from the global object manager, not from any parent object.
        boi = session.getGlobalObjectManager()
          .loadDocumentStatusCodes(fields, whereClause, orderBy);
      }

      // Write out the resulting objects
      exportAll(ps, boi, 1, hsFields, null);

      // Write out the XML footers
      writeRootClose(ps);
    }
    finally
    {
      // The stream is flushed on success and failure alike. It is not closed here.
      ps.flush();
    }
  }
}
