package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports CostAccount objects, either for a list of ObjectIds or for a where/order-by clause
 * applied through the global object manager.
 */
public abstract class AbstractCostAccountExporter
  extends BaseXmlExporter
{
  protected AbstractCostAccountExporter(Session session, ExportContext context)
  {
    super(session, context);
  }

  @Override
  public void exportByWhereClause(PrintStream stream,
                                  BusinessObject parent,
                                  String[] fields,
                                  String whereClause,
                                  String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent argument is ignored. Cost accounts are always loaded from the global object
    // manager.
    writeCostAccounts(stream, null, fields, whereClause, orderByClause);
  }

  @Override
  public void exportByObjectId(PrintStream stream,
                               String[] fields,
                               ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because writeCostAccounts treats any non-null array as the
    // load-by-ObjectId path.
    if (objectIds == null || objectIds.length == 0)
    { throw new BusinessObjectException("At least one ObjectId must be " +
                                        "specified."); }

    writeCostAccounts(stream, objectIds, fields, null, null);
  }

  /**
   * Writes CostAccount's within the given filter or for the given list of
   * ObjectIds. If the parameter 'objectIds' is supplied, only those objects
   * are loaded; otherwise the 'whereClause' and 'orderByClause' are used.
   *
   * @param printStream the target stream
   * @param objectIds the set of ObjectId values
   * @param fieldsRequested fields to return
   * @param whereClause filter
   * @param orderByClause sort order clause
   */
  private void writeCostAccounts(PrintStream printStream,
                                 ObjectId[] objectIds,
                                 String[] fieldsRequested,
                                 String whereClause,
                                 String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    { throw new IllegalArgumentException("Session may not be null."); }

    // Both checks come before the try block, so the finally clause never flushes a null stream.
    if (printStream == null)
    { throw new IllegalArgumentException("PrintStream may not be null."); }

    // Resolve the field arrays to be used and convert them to arrays of Strings
    Set allFieldSet =
      resolveFields(fieldsRequested,
                    getFieldSet(),
                    CostAccount.getDefaultXMLExportFields(),
                    false,
                    false);
    String[] allFields = (String[])allFieldSet.toArray(new String[allFieldSet.size()]);

    try
    {
      // The header is written before loading, so a failed load still leaves the header on the
      // flushed stream.
      this.writeDocumentHeader(printStream);

      BOIterator i = null;

      // A non-null objectIds takes precedence. In that case whereClause and orderByClause are not
      // used.
      if (objectIds != null)
      { // Load by ObjectId array
        i = CostAccount.load(session, allFields, objectIds); }
      else
      { // Get all costAccounts from the global object manager
        i = session.getGlobalObjectManager().loadCostAccounts(allFields,
          whereClause, orderByClause); }

      // Write.
      exportObjects(printStream, i, 1, allFieldSet, null);

      this.writeDocumentEnd(printStream);
    }
    finally
    { printStream.flush(); }
  }
}
