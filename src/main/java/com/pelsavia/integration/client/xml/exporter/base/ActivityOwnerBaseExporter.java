package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityOwner business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityOwner
 */
public abstract class ActivityOwnerBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityOwnerBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Exports ActivityOwner business objects based on a valid parent object.
   *
   * @param ps  PrintStream for output.
   * @param parent  Parent object of the ActivityOwner business objects.
   * @param fields  String array containing the names of ActivityOwner
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityOwner, ValueObject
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
    // instanceof also rejects null, giving a BusinessObjectException before any cast is attempted.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // objIds is null on this path, which selects loadAllActivityOwners on the project.
    processExportActivityOwners(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityOwner business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityOwner
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityOwner, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityOwner business objects.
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
    // An empty or null id array is refused, because a null objIds downstream means "load from
    // parent" and no parent is given on this path.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The where and order-by clauses are null because ActivityOwner.load takes only ids and
    // fields.
    processExportActivityOwners(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports ActivityOwner business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityOwner business objects.
   * @param parentProject  Parent object.
   * @param fields  String array containing the names of ActivityOwner
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityOwner, ValueObject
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
  private void processExportActivityOwners(PrintStream ps,
                                           ObjectId[] objIds,
                                           Project parentProject,
                                           String[] fields,
                                           String sWhereClause,
                                           String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // These guards throw IllegalArgumentException, distinct from the BusinessObjectException used
    // for bad parents, ids or fields.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The validated set, built with ActivityOwner's default export fields, replaces the caller's
    // field list for both loading and writing.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityOwner.getDefaultXMLExportFields(),
                                          false, true);

    // Rebuilding the array from the set drops any duplicate names the caller passed.
    fields = new String[hsFields.size()];
    hsFields.toArray(fields);

    try
    {
      // Output starts before the load, so load failures leave a partial document in the stream.
      writeHeader(ps);

      BOIterator<ActivityOwner> boi;

      if (objIds != null)
        boi = ActivityOwner.load(m_session, fields, objIds);
      else
        boi = parentProject.loadAllActivityOwners(fields, sWhereClause, sOrderBy);

      // The literal 1 is the same value every exporter in this package passes here.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // The root closing tag is reached only after the whole collection has been written.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed even when an exception propagates, but it is not closed.
      ps.flush();
    }
  }

}
