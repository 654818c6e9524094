package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/*
 * The base class for the ProjectCodeExporter.
 */
public abstract class ProjectCodeBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructs a new ProjectCodeBaseExporter with the specified Session and 
   * SpacingCache. Called internally only.
   * 
   * @param session The Session to use.
   * @param sc The SpacingCache to use.
   */
  protected ProjectCodeBaseExporter(Session session, SpacingCache sc)
  {
    // Session and spacing cache are handed to the base exporter unchanged; the session is only
    // checked for null later, when an export runs.
    super(session, sc);
  }


  /**
   * Exports ProjectCodes belonging to the specified parent BusinessObject, given 
   * the filtering conditions specified by the where clause and field names.
   * <p>
   * The <code>sWhereClause</code> parameter is used to specify what ProjectCodes 
   * should be exported.  If unspecified (passed in as null or pass <code>null</code> 
   * for whole object), all ProjectCodes belonging to <code>parent</code> will be 
   * exported.  For example:
   * <pre>
   * completed_flag = 'Y'
   * start_date &lt; '03/12/00'
   * cu_id != [10000,10001]
   * </pre>
   * <p>
   * The <code>sOrderBy</code> parameter is used to indicate what order the ProjectCodes 
   * should be displayed in.  Familiar SQL syntax governs the usage of the <code>sOrderBy</code> 
   * clause, for example the following are valid <code>sOrderBy</code> arguments:
   * <pre>
   * activity_id desc
   * start_date asc, remaining_drtn_hr_cnt desc
   * actual_start_date desc, early_start_date desc
   * </pre>
   * <p>
   * Only specific field names belonging to the ProjectCode type may be passed in to the <code>fields</code> parameter,
   * and only those specified will be exported.  Only fields belonging to the 
   * ProjectCode type may be passed in, or an exception is thrown.
   * <p>
   * @param ps The PrintStream that the XML exporter will write the output to.
   * @param parent The BusinessObject that represents the parent of ProjectCodes to 
   * be exported.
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
    // A null parent also fails this test, so callers get a BusinessObjectException rather than a
    // NullPointerException.
    if (!(parent instanceof com.pelsavia.integration.client.bo.object.ProjectCodeType))
      throw new BusinessObjectException("Only ProjectCodeType objects may be specified as the parent.");

    // Passing null ObjectIds selects the parent-based load path inside processExportProjectCodes.
    processExportProjectCodes(ps, null, (com.pelsavia.integration.client.bo.object.ProjectCodeType)parent, fields, sWhereClause, sOrderBy);     
  }



  /**
   * Exports ProjectCodes that are referenced by the given array of ObjectIds.  This 
   * method should be called only when the ObjectId array contains ObjectIds that 
   * represent ProjectCodes.  For example, do not call 
   * this method with an array of ObjectIds of ActivityCodes and expect export ProjectCodes. 
   * The behavior is undefined.
   * <p>
   * Only specific field names belonging to the ProjectCode type may be passed in to the <code>fields</code> parameter,
   * and only those specified will be exported.  Only fields belonging to the 
   * ProjectCode type may be passed in, or an exception is thrown.
   * <p>
   *
   * @param ps The PrintStream that the XML exporter will write the output to.
   * @param fields String names of fields to export.
   * @param objIds ObjectIds of ProjectCode objects to be exported.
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
    // An empty array is rejected here because a null ObjectId array is what switches the shared
    // routine to the parent path, which has no parent here.
    if (objIds == null || objIds.length == 0) 
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // this is the method that actually gets and writes the data 
    processExportProjectCodes(ps, objIds, null, fields, null, null);
  }

  /**
   * The method is responsible for actually writing the data out to a stream.  The difference between
   * this method and ProjectCodeExporter.exportByWhereClause is that this method accepts ObjectIds, and
   * that the other method accepts a parent object and a where clause.
   *
   * @param ps                     The PrintStream to write the output to.
   * @param objIds                 The ObjectIds of ProjectCodes to export.  If this parameter is specified, the
   *                               parent, where clause and order by parameters are ignored.
   * @param parentProjectCodeType  The ProjectCodeType that is the parent of ProjectCodes to 
   *                               be exported.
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
  private void processExportProjectCodes(PrintStream ps,
      ObjectId[] objIds,
      ProjectCodeType parentProjectCodeType,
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

    // No ID fields are forced in for ProjectCodes; the last argument is false, unlike the
    // document, estimate, funding and issue exporters.
    hsFields = validateFields(fields, //fields passed in 
                 getFieldsSet(), //all fields for this type  
                 ProjectCode.getDefaultXMLExportFields(), //default fields to export (if fields is null)
                 false, //validate as update fields?
                 false); //require ID fields?

    // Clean up the fields array.  We may have validated and changed it.
    fields = hsFields.toArray(new String[hsFields.size()]);    
    // Once the header is written, the finally block flushes whatever was produced even if loading
    // or exporting throws, so a partial document can reach the stream.
    try
    {
      // Be tidy, write the xml header
      writeHeader(ps);

      // ObjectIds take precedence; the where clause and order by are ignored whenever objIds is
      // non-null.
      BOIterator<ProjectCode> boi;
      if (objIds != null)
        boi = ProjectCode.load(m_session, fields, objIds);
      else
        boi = parentProjectCodeType.loadAllProjectCodes(fields, sWhereClause, sOrderBy);

      
      // Export the BOs and their descendants, if any.
      exportBusinessObjectHierarchy(ps,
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
