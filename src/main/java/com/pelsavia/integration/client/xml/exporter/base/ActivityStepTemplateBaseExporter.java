package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityStepTemplate business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityStepTemplate
 */
public abstract class ActivityStepTemplateBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityStepTemplateBaseExporter(Session session, SpacingCache sc)
  {
    // m_session, used to reach the global object manager, is set by this superclass constructor.
    super(session, sc);
  }

  /**
   * Exports ActivityStepTemplate business objects based on a where clause.
   *
   * @param ps  PrintStream for output.
   * @param parent  Not used; ActivityStepTemplate objects are global.
   * @param fields  String array containing the names of ActivityStepTemplate
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStepTemplate, ValueObject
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
    // parent is ignored and never checked; the templates are loaded from the session's global
    // object manager, so any value, including null, is accepted.
    processExportActivityStepTemplates(ps, null, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityStepTemplate business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityStepTemplate
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStepTemplate, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityStepTemplate business objects.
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
    // At least one id is required because a null objIds downstream switches the export to the
    // global where-clause load.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The clauses are null because ActivityStepTemplate.load takes only ids and fields.
    processExportActivityStepTemplates(ps, objIds, fields, null, null);
  }

  /**
   * Exports ActivityStepTemplate business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityStepTemplate business objects.
   * @param fields  String array containing the names of ActivityStepTemplate
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStepTemplate, ValueObject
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
  private void processExportActivityStepTemplates(PrintStream ps,
                                                  ObjectId[] objIds,
                                                  String[] fields,
                                                  String sWhereClause,
                                                  String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This session check also guards the getGlobalObjectManager call below.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The final argument is false, as in the Note exporter; the defaults come from
    // ActivityStepTemplate.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityStepTemplate.getDefaultXMLExportFields(),
                                          false, false);

    // The load uses the validated set, which has no duplicate names.
    fields = new String[hsFields.size()];
    // The presized array is filled in place.
    hsFields.toArray(fields);

    try
    {
      // The header precedes the load, so a failed load leaves only a header in the stream.
      writeHeader(ps);

      BOIterator<ActivityStepTemplate> boi;

      // With no parent, the alternative to the id load is a global load that is filtered only by
      // sWhereClause and ordered by sOrderBy.
      if (objIds != null)
        boi = ActivityStepTemplate.load(m_session, fields, objIds);
      else
        boi = m_session.getGlobalObjectManager().
          loadActivityStepTemplates(fields, sWhereClause, sOrderBy);

      // No exportSpecialFields override exists here, so only ordinary fields are written.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // This line is reached only if the whole collection was written without an exception.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed even on failure and left open for the caller.
      ps.flush();
    }
  }
}
