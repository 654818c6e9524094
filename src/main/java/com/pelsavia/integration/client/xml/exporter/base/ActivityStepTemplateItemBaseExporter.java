package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityStepTemplateItem business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityStepTemplateItem
 */
public abstract class ActivityStepTemplateItemBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityStepTemplateItemBaseExporter(Session session, SpacingCache sc)
  {
    // m_session, checked in processExportActivityStepTemplateItems, is set by this superclass
    // constructor.
    super(session, sc);
  }

  /**
   * Exports ActivityStepTemplateItem business objects based on a valid parent object.
   *
   * @param ps  PrintStream for output.
   * @param parent  Parent object of the ActivityStepTemplateItem business objects.
   * @param fields  String array containing the names of ActivityStepTemplateItem
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStepTemplateItem, ValueObject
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
    // The parent here is an ActivityStepTemplate, not a Project; null also fails this test and is
    // reported as a BusinessObjectException.
    if (!(parent instanceof ActivityStepTemplate))
      throw new BusinessObjectException("Only ActivityStepTemplate objects may be specified as the parent.");

    // A null objIds selects loadActivityStepTemplateItems on the template.
    processExportActivityStepTemplateItems(ps, null, (ActivityStepTemplate)parent, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityStepTemplateItem business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityStepTemplateItem
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStepTemplateItem, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityStepTemplateItem business objects.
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
    // A null or empty array is refused because a null objIds downstream selects the parent path,
    // and there is no parent here.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The template is null on this path and is never dereferenced, because objIds is non-null.
    processExportActivityStepTemplateItems(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports ActivityStepTemplateItem business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityStepTemplateItem business objects.
   * @param parentActivityStepTemplate  Parent object.
   * @param fields  String array containing the names of ActivityStepTemplateItem
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityStepTemplateItem, ValueObject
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
  private void processExportActivityStepTemplateItems(PrintStream ps,
                                                      ObjectId[] objIds,
                                                      ActivityStepTemplate parentActivityStepTemplate,
                                                      String[] fields,
                                                      String sWhereClause,
                                                      String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The session and stream are validated before fields are validated and before any output is
    // written.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The returned set, with ActivityStepTemplateItem's defaults, is the field list used for both
    // the load and the export.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityStepTemplateItem.getDefaultXMLExportFields(),
                                          false, true);

    // Replacing the caller's array keeps the requested fields aligned with those written and drops
    // duplicates.
    fields = new String[hsFields.size()];
    // toArray fills the array in place because it is already the set's size.
    hsFields.toArray(fields);

    try
    {
      // Writing the header before the load means a load failure leaves partial output.
      writeHeader(ps);

      BOIterator<ActivityStepTemplateItem> boi;

      if (objIds != null)
        boi = ActivityStepTemplateItem.load(m_session, fields, objIds);
      else
        boi = parentActivityStepTemplate.loadActivityStepTemplateItems(fields, sWhereClause, sOrderBy);

      // The UDF values for each item are written through the exportSpecialFields override below.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // Any exception above skips this line and leaves the root element unclosed.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed in all cases but not closed.
      ps.flush();
    }
  }

  /**
   * Exports the values of special fields not supported directly by
   * the business object; here, the UDF values.
   *
   * @see com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem
   * @see BusinessObjectExporter
   */
  @Override
  protected void exportSpecialFields(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> hsFields,
                                     int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // hsFields is not passed on, so UDF output does not depend on which fields were requested.
    exportUDFFields(ps, bo, iSpacingMultiple);
  }


}
