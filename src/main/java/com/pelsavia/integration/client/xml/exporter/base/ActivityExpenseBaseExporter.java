package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityExpense business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityExpense
 */
public abstract class ActivityExpenseBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityExpenseBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Exports ActivityExpense business objects based on a valid parent object.
   *
   * @param ps  PrintStream for output.
   * @param parent  Parent object of the ActivityExpense business objects.
   * @param fields  String array containing the names of ActivityExpense
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityExpense, ValueObject
   *                and EVTResources.
   * @param sWhereClause  Where clause for the load operation.
   * @param sOrderBy  Order by clause for the load operation.
   *
   * @throws ServerException  Thrown due to the specified sWhereClause
   *                          parameter value being invalid or if a relationship
   *                          depth of 3 was detected in the fields array.
   * @throws NetworkException  Thrown due to a network problem in the underlying
   *                           infrastructure used to service a request.
   * @throws BusinessObjectException  Thrown due to the fields array
   *                                  parameter being empty or containing
   *                                  an invalid field name.
   */
  @Override
  public void exportByWhereClause(PrintStream ps,
                                  BusinessObject parent,
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The instanceof test is false for null, so a null parent is rejected here with a
    // BusinessObjectException rather than failing later on the cast or the load call.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // Passing null for objIds is what sends processExportActivityExpenses down the parent-project
    // load path instead of loading by ObjectId.
    processExportActivityExpenses(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityExpense business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityExpense
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityExpense, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityExpense business objects.
   *
   * @throws ServerException  Thrown if a relationship depth of 3 was
   *                          detected in the fields array.
   * @throws NetworkException  Thrown due to a network problem in the underlying
   *                           infrastructure used to service a request.
   * @throws BusinessObjectException  Thrown due to the fields array
   *                                  parameter being empty or containing
   *                                  an invalid field name.
   */
  @Override
  public void exportByObjectId(PrintStream ps,
                               String[] fields,
                               ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null or empty array is refused here because processExportActivityExpenses treats a
    // non-null objIds as the signal to load by ObjectId; only a null value selects the project
    // path.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The where and order-by clauses are always null on this path, since loading by ObjectId takes
    // no clauses.
    processExportActivityExpenses(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports ActivityExpense business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityExpense business objects.
   * @param parentProject  Parent object.
   * @param fields  String array containing the names of ActivityExpense
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityExpense, ValueObject
   *                and EVTResources.
   * @param sWhereClause  Optional where clause for the load operation
   *                      (not allowed if objIds is not null).
   * @param sOrderBy  Optional order by clause for the load operation.
   *
   * @throws ServerException  Thrown due to the specified sWhereClause
   *                          parameter value being invalid or if a relationship
   *                          depth of 3 was detected in the fields array.
   * @throws NetworkException  Thrown due to a network problem in the underlying
   *                           infrastructure used to service a request.
   * @throws BusinessObjectException  Thrown due to the fields array
   *                                  parameter being empty or containing
   *                                  an invalid field name.
   */
  private void processExportActivityExpenses(PrintStream ps,
                                             ObjectId[] objIds,
                                             Project parentProject,
                                             String[] fields,
                                             String sWhereClause,
                                             String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The session and stream checks come before field validation and before any output, so a bad
    // call writes nothing to the stream.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The returned set is the authoritative field list from here on; the default export fields of
    // ActivityExpense are supplied for validateFields to fall back on. The final argument is true
    // here, as in the Owner, PeriodActual, Step and StepTemplateItem exporters, but false in the
    // Note and StepTemplate exporters.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityExpense.getDefaultXMLExportFields(),
                                          false, true);

    // The caller's array is replaced with the validated set so the load requests exactly the
    // fields that will be written; a Set holds no duplicates, so {"A", "A", "B"} would become two
    // entries.
    fields = new String[hsFields.size()];
    // Because the array is sized to the set, toArray fills this same array rather than allocating
    // a new one.
    hsFields.toArray(fields);

    try
    {
      // The header is written before loading, so if the load throws, the stream already holds a
      // partial document.
      writeHeader(ps);

      BOIterator<ActivityExpense> boi;

      if (objIds != null)
        boi = ActivityExpense.load(m_session, fields, objIds);
      else
        boi = parentProject.loadAllActivityExpenses(fields, sWhereClause, sOrderBy);

      // Both load paths yield the same iterator type, so a single call writes the collection
      // whichever path was taken.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // The root closing tag is written only when every object was exported; any exception skips
      // it and leaves the document unterminated.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed on both success and failure but never closed, so the caller keeps
      // ownership of it.
      ps.flush();
    }
  }

  /**
   * Exports the values of special fields not supported directly by
   * the business object; here, the UDF values.
   *
   * @see com.pelsavia.integration.client.bo.object.ActivityExpense
   * @see BusinessObjectExporter
   */
  @Override
  protected void exportSpecialFields(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> hsFields,
                                     int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // hsFields is not passed on, so which UDF values are written does not depend on the requested
    // field set.
    exportUDFFields(ps, bo, iSpacingMultiple);
  }


}
