package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/*
 * The base class for the ProjectCodeTypeExporter.
 */
public abstract class ProjectCodeTypeBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructs a new ProjectCodeTypeBaseExporter with the specified Session and 
   * SpacingCache. Called internally only.
   * 
   * @param session The Session to use.
   * @param sc The SpacingCache to use.
   */
  protected ProjectCodeTypeBaseExporter(Session session, SpacingCache sc)
  {
    // Session and spacing cache are handed to the base exporter unchanged.
    super(session, sc);
  }


  /**
   * Exports ProjectCodeTypes, given 
   * the filtering conditions specified by the where clause and field names.
   * <p>
   * The <code>sWhereClause</code> parameter is used to specify what ProjectCodeTypes 
   * should be exported.  If unspecified (passed in as null or pass <code>null</code> 
   * for whole object), all ProjectCodeTypes will be 
   * exported.  For example:
   * <pre>
   * completed_flag = 'Y'
   * start_date &lt; '03/12/00'
   * cu_id != [10000,10001]
   * </pre>
   * <p>
   * The <code>sOrderBy</code> parameter is used to indicate what order the ProjectCodeTypes 
   * should be displayed in.  Familiar SQL syntax governs the usage of the <code>sOrderBy</code> 
   * clause, for example the following are valid <code>sOrderBy</code> arguments:
   * <pre>
   * activity_id desc
   * start_date asc, remaining_drtn_hr_cnt desc
   * actual_start_date desc, early_start_date desc
   * </pre>
   * <p>
   * Only specific field names belonging to the ProjectCodeType type may be passed in to the <code>fields</code> parameter,
   * and only those specified will be exported.  Only fields belonging to the 
   * ProjectCodeType type may be passed in, or an exception is thrown.
   * <p>
   * @param ps The PrintStream that the XML exporter will write the output to.
   * @param parent Not used; ProjectCodeTypes are global objects.
   * @param fields String names of fields to export.
   * @param sWhereClause String indicating where clause.
   * @param sOrderBy String indicating order by criteria.
   * @throws ServerException An error has occurred while communicating 
   * with the server.
   * @throws NetworkException An error has occurred while communicating 
   * across the network.
   * @throws BusinessObjectException An error has occurred in the client-side
   * object.
   */ 
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent argument is dropped; any object, including null, is accepted because
    // ProjectCodeTypes are loaded from the global object manager.
    processExportProjectCodeTypes(ps, null, fields, sWhereClause, sOrderBy);     
  }



  /**
   * Exports ProjectCodeTypes that are referenced by the given array of ObjectIds.  This 
   * method should be called only when the ObjectId array contains ObjectIds that 
   * represent ProjectCodeTypes.  For example, do not call 
   * this method with an array of ObjectIds of ActivityCodes and expect export ProjectCodeTypes. 
   * The behavior is undefined.
   * <p>
   * Only specific field names belonging to the ProjectCodeType type may be passed in to the <code>fields</code> parameter,
   * and only those specified will be exported.  Only fields belonging to the 
   * ProjectCodeType type may be passed in, or an exception is thrown.
   * <p>
   *
   * @param ps The PrintStream that the XML exporter will write the output to.
   * @param fields String names of fields to export.
   * @param objIds ObjectIds of ProjectCodeType objects to be exported.
   * @throws ServerException An error has occurred while communicating 
   *         with the server.
   * @throws NetworkException An error has occurred while communicating 
   *         across the network.
   * @throws BusinessObjectException An error has occurred in the client-side
   *         object.
   */
  public void exportByObjectId(PrintStream ps, String[] fields, ObjectId[] objIds) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because a null ObjectId array would fall through to loading every
    // ProjectCodeType.
    if (objIds == null || objIds.length == 0) 
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // this is the method that actually gets and writes the data 
    processExportProjectCodeTypes(ps, objIds, fields, null, null);
  }

  /**
   * The method is responsible for actually writing the data out to a stream.  The difference between
   * this method and ProjectCodeTypeExporter.exportByWhereClause is that this method accepts ObjectIds, and
   * that the other method accepts a parent object and a where clause.
   *
   * @param ps                     The PrintStream to write the output to.
   * @param objIds                 The ObjectIds of ProjectCodeTypes to export.  If this parameter is specified, the
   *                               where clause and order by parameters are ignored.
   * @param fields                 Array of field names that should be exported.
   * @param sWhereClause           String indicating where clause.
   * @param sOrderBy               String indicating order by criteria.
   * @throws ServerException An error has occurred while communicating 
   *         with the server.
   * @throws NetworkException An error has occurred while communicating 
   *         across the network.
   * @throws BusinessObjectException An error has occurred in the client-side
   *         object.
   */
  private void processExportProjectCodeTypes(PrintStream ps,
      ObjectId[] objIds,
      String[] fields,
      String sWhereClause,
      String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // Session and stream are checked before any output, so a bad argument leaves the stream
    // untouched.
    Set<String> hsFields;
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // No ID fields are forced in for ProjectCodeTypes; the last argument is false.
    hsFields = validateFields(fields, //fields passed in 
                 getFieldsSet(), //all fields for this type  
                 ProjectCodeType.getDefaultXMLExportFields(), //default fields to export (if fields is null)
                 false, //validate as update fields?
                 false); //require ID fields?

    // Clean up the fields array.  We may have validated and changed it.
    fields = hsFields.toArray(new String[hsFields.size()]);    
    // Once the header is written, the finally block flushes whatever was produced even if loading
    // or exporting throws.
    try
    {
      // Be tidy, write the xml header
      writeHeader(ps);

      // With no ObjectIds, all global ProjectCodeTypes matching the where clause are loaded.
      BOIterator<ProjectCodeType> boi;
      if (objIds != null)
        boi = ProjectCodeType.load(m_session, fields, objIds);
      else
        boi = m_session.getGlobalObjectManager().loadProjectCodeTypes(fields, sWhereClause, sOrderBy);

      
      // A flat collection is written here, whereas ProjectCodes go through the hierarchy export.
      exportBusinessObjectCollection(ps,
          boi,
          1,
          hsFields,
          null);

      // clean up
      writeRootClosingTag(ps);
    }
    finally
    {
      // Only flushes; the caller still owns the stream and must close it.
      ps.flush();
    }
  }

}
