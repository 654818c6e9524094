package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports ResourceCodeType objects, either for a list of ObjectIds or for a where/order-by clause
 * applied through the global object manager.
 */
public abstract class AbstractResourceCodeTypeExporter
    extends BaseXmlExporter
{
  protected AbstractResourceCodeTypeExporter(Session session,
                                             ExportContext context)
  {
    super(session, context);
  }

  /**
   * The parent argument is ignored. Code types are always loaded from the global object manager.
   */
  @Override
  public void exportByWhereClause(PrintStream stream,
                                  BusinessObject parent,
                                  String[] fields,
                                  String whereClause,
                                  String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    writeResourceCodeTypes(stream, null, fields, whereClause, orderByClause);
  }

  @Override
  public void exportByObjectId(PrintStream stream,
                               String[] fields,
                               ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because writeResourceCodeTypes treats any non-null array as the
    // load-by-ObjectId path.
    if (objectIds == null || objectIds.length == 0)
    { throw new BusinessObjectException("At least one ObjectId must be " +
                                        "specified."); }

    writeResourceCodeTypes(stream, objectIds, fields, null, null);
  }

  /**
   * Writes ResourceCodeType's within the given filter or for the given list
   * of ObjectIds. If the parameter 'objectIds' is supplied, only those
   * objects are loaded; otherwise the 'whereClause' and 'orderByClause' are
   * used.
   *
   * @param printStream the target stream
   * @param objectIds the set of ObjectId values
   * @param fieldsRequested fields to return
   * @param whereClause filter
   * @param orderByClause sort order clause
   */
  private void writeResourceCodeTypes(PrintStream printStream,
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
                    ResourceCodeType.getDefaultXMLExportFields(),
                    false,
                    false);
    String[] allFields = (String[])allFieldSet.toArray(new String[allFieldSet.size()]);

    try
    {
      // The header is written before anything is loaded. If the load fails, the header is still
      // left on the stream and is flushed by the finally clause.
      this.writeDocumentHeader(printStream);

      BOIterator i = null;

      // A non-null objectIds takes precedence. In that case whereClause and orderByClause are not
      // used.
      if (objectIds != null)
      { // Load by ObjectId array
        i = ResourceCodeType.load(session, allFields, objectIds); }
      else
      { // Get all resourceCodeTypes from the global object manager
        i = session.getGlobalObjectManager().loadResourceCodeTypes(allFields,
          whereClause, orderByClause); }

      // Write.
      exportAll(printStream, i, 1, allFieldSet, null);

      this.writeDocumentEnd(printStream);
    }
    finally
    { printStream.flush(); }
  }
}
