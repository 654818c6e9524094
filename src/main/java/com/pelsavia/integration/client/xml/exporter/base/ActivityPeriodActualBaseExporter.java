package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityPeriodActual business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityPeriodActual
 */
public abstract class ActivityPeriodActualBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityPeriodActualBaseExporter(Session session, SpacingCache sc)
  {
    // The session and SpacingCache are handed straight to BusinessObjectExporter; m_session used
    // below comes from there.
    super(session, sc);
  }

  /**
   * Exports ActivityPeriodActual business objects based on a valid parent object.
   *
   * @param ps  PrintStream for output.
   * @param parent  Parent object of the ActivityPeriodActual business objects.
   * @param fields  String array containing the names of ActivityPeriodActual
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityPeriodActual, ValueObject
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
    // A null parent fails instanceof as well, so it is reported as a BusinessObjectException.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // Passing a null objIds routes the export through loadAllActivityPeriodActuals on the project.
    processExportActivityPeriodActuals(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityPeriodActual business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityPeriodActual
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityPeriodActual, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityPeriodActual business objects.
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
    // At least one id is required; a null objIds would otherwise be taken downstream as the
    // parent-load signal with a null project.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The parent is null on this path and is never dereferenced, because objIds is non-null.
    processExportActivityPeriodActuals(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports ActivityPeriodActual business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityPeriodActual business objects.
   * @param parentProject  Parent object.
   * @param fields  String array containing the names of ActivityPeriodActual
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityPeriodActual, ValueObject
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
  private void processExportActivityPeriodActuals(PrintStream ps,
                                                  ObjectId[] objIds,
                                                  Project parentProject,
                                                  String[] fields,
                                                  String sWhereClause,
                                                  String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Both checks precede any writing, so invalid arguments never produce partial output.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The default fields come from ActivityPeriodActual; the returned set drives both the load and
    // the export.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityPeriodActual.getDefaultXMLExportFields(),
                                          false, true);

    // The caller's array is replaced, so duplicate or unvalidated names never reach the load.
    fields = new String[hsFields.size()];
    // The presized array is filled in place by toArray.
    hsFields.toArray(fields);

    try
    {
      // Because the header is written first, an exception from the load leaves it in the stream.
      writeHeader(ps);

      BOIterator<ActivityPeriodActual> boi;

      if (objIds != null)
        boi = ActivityPeriodActual.load(m_session, fields, objIds);
      else
        boi = parentProject.loadAllActivityPeriodActuals(fields, sWhereClause, sOrderBy);

      // ActivityPeriodActual has no special-field override, so only ordinary fields are written.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // An earlier exception skips this line and leaves the root element open.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed in all cases; closing it is left to the caller.
      ps.flush();
    }
  }

}
