package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exporter for the {@link ExpenseCategory} composite object.
 */
public abstract class ExpenseCategoryExporter extends AbstractXMLExporter
{
  /**
   * Constructs an object exporter.
   *
   * @param session session
   * @param sc SpacingCache
   */
  protected ExpenseCategoryExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * Exports {@link ExpenseCategory ExpenseCategory} objects based on the where clause, order by, and requested fields.
   * The specified where clause and order by can be <b>null</b> (not specified).
   * This method ignores the parent business object.
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.
   *
   * @param ps PrintStream ps to which serialized XML will be exported.
   * @param parent {@link BusinessObject} (ignored).
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify <b>null</b> (not specified).
   * @param sWhereClause SQL where clause. To perform no filtering specify <b>null</b> (not specified).
   * @param sOrderBy SQL order by clause. To perform no ordering specify <b>null</b> (not specified).
   *
   * @throws ServerException If the session no longer exists on the remote proxy.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If an invalid field is requested. Usually this exception occurs when attempting to load
   *                                 a field that is not directly on this BO nor a relationship from this BO to another BO.
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent is ignored because expense categories are loaded through the global object
    // manager.
    exportExpenseCategories(ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
  }


  /**
   * Exports {@link ExpenseCategory ExpenseCategory} objects based on their object IDs and
   * requested fields.  The fields array may not contain requested fields for deep relationships loaded outside of
   * the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify <b>null</b> (not specified).
   * @param objIds Array of object IDs for objects to be exported.
   *
   * @throws ServerException If there is no {@link ExpenseCategory ExpenseCategory} for the specified object IDs or the
   *                         requested IDs are invalid.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If no object IDs are given or an invalid field is requested. Usually this exception occurs when attempting to load
   *                                 a field that is not directly on this BO nor a relationship from this BO to another BO.
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected here because the helper treats any non-null objIds as the ID
    // path.
    if (objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    exportExpenseCategories(ps, objIds, fields, null, null);
  }


  /**
   * A null objIds selects the where clause path; the where clause and order by apply only there.
   */
  private void exportExpenseCategories(PrintStream ps, ObjectId[] objIds, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The selected set drives both the load and the export, so the loaded fields always match the
    // written ones.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), ExpenseCategory.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header comes before loading, so a failed load leaves partial XML on the stream.
      writeXmlHeader(ps);

      BOIterator<ExpenseCategory> boi;
      if (objIds != null)
      {
        boi = ExpenseCategory.load(session, fields, objIds);
      }
      else
      {
        // A null where clause exports every expense category.
        boi = session.getGlobalObjectManager().loadExpenseCategories(fields, sWhereClause, sOrderBy);
      }

      // The categories are written as a flat list at depth 1.
      exportAll(ps, boi, 1, hsFields, null);

      writeRootClose(ps);
    }
    finally
    {
      // The flush runs on every exit; closing the stream is left to the caller.
      ps.flush();
    }
  }
}
