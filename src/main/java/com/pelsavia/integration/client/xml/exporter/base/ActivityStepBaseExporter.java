package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityStep business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityStep
 */
public abstract class ActivityStepBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityStepBaseExporter(Session session, SpacingCache sc)
  {
    // m_session, checked later, is set by this superclass constructor.
    super(session, sc);
  }

  /**
   * Exports ActivityStep business objects based on a valid parent object.
   *
   * @param ps  PrintStream for output.
   * @param parent  Parent object of the ActivityStep business objects.
   * @param fields  String array containing the names of ActivityStep
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStep, ValueObject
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
    // The instanceof test covers null too, so a missing parent fails here with a
    // BusinessObjectException.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // objIds is null, which makes processExportActivitySteps call loadAllActivitySteps on the
    // project.
    processExportActivitySteps(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityStep business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityStep
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStep, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityStep business objects.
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
    // The id path requires a non-empty array; null is reserved downstream for the parent path.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The project is null on this path and is never used, because objIds is non-null.
    processExportActivitySteps(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports ActivityStep business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityStep business objects.
   * @param parentProject  Parent object.
   * @param fields  String array containing the names of ActivityStep
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStep, ValueObject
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
  private void processExportActivitySteps(PrintStream ps,
                                          ObjectId[] objIds,
                                          Project parentProject,
                                          String[] fields,
                                          String sWhereClause,
                                          String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The session and stream are checked before validation and before any output.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The validated set, with ActivityStep's defaults, becomes the single field list for the load
    // and the export.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityStep.getDefaultXMLExportFields(),
                                          false, true);

    // Rebuilding the array from the set removes duplicates; for example, three names with one
    // repeated become two.
    fields = new String[hsFields.size()];
    // toArray fills this array because it already matches the set's size.
    hsFields.toArray(fields);

    try
    {
      // The header is written before the load can fail, so failures leave partial output.
      writeHeader(ps);

      BOIterator<ActivityStep> boi;

      if (objIds != null)
        boi = ActivityStep.load(m_session, fields, objIds);
      else
        boi = parentProject.loadAllActivitySteps(fields, sWhereClause, sOrderBy);

      // Each object's UDF values are added through the exportSpecialFields override below.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // This line is skipped on any exception, leaving the document unclosed.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed but not closed, in success and failure alike.
      ps.flush();
    }
  }

  /**
   * Exports the values of special fields not supported directly by
   * the business object; here, the UDF values.
   *
   * @see com.pelsavia.integration.client.bo.object.ActivityStep
   * @see BusinessObjectExporter
   */
  @Override
  protected void exportSpecialFields(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> hsFields,
                                     int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The requested field set is not consulted here; the UDF output depends only on the object and
    // the spacing level.
    exportUDFFields(ps, bo, iSpacingMultiple);
  }


}
