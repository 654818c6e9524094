package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for all ProjectRiskExporter implementations. 
 */
public abstract class ProjectRiskExporter
  extends AbstractXMLExporter
{
  /**
   *************************************************************************
   * Constructs a <code>ProjectRiskExporter</code> object. 
   *
   * @param session A valid <code>Session</code> object referencing a session
   * object.
   *
   * @param spacingCache An internal object used by the exporter objects for
   * generating tag hierarchy indentation.
   *************************************************************************
   */
  protected ProjectRiskExporter(Session session,
                                         SpacingCache spacingCache)
  {
    // The session and spacing cache are kept by the base class; the session is checked for null
    // only when an export runs.
    super(session, spacingCache);
  }



  /**
   *************************************************************************
   * Exports Project Risk objects into an XML document based the given
   * where clause. 
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML Document
   * is stored.
   * 
   * @param parentBO The <code>Project</code> whose Project Risks are
   * exported.
   * 
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @param whereClause A String containing the where clause for the objects
   * to be exported. 
   * 
   * @param orderBy A String containing the order by clause for the specified
   * objects to be exported. 
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If parentBO is not a Project or a
   * BO-related exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  @Override
  public void exportByWhereClause(java.io.PrintStream ps, 
                                  BusinessObject parentBO,
                                  String[] fields,
                                  String whereClause,
                                  String orderBy) 
    throws ServerException, NetworkException, 
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // parentBO must be a Project
    if(!(parentBO instanceof Project))
    {
      // Also rejects null, since instanceof is false for null.
      throw new BusinessObjectException(
                     "Only Project objects may be specified as the parent.");
    }

    // Null ObjectIds select the parent-based load path in exportProjectRisks.
    exportProjectRisks(ps,
        (com.pelsavia.common.value.ObjectId[])null,
        (Project)parentBO,
        fields,
        whereClause,
        orderBy);
  }



  /**
   *************************************************************************
   * Exports Project Risk objects into an XML document based the given
   * ObjectIds.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param objIds An array of <code>ObjectId</code> objects referencing the
   * specified ones to be exported.
   * 
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If no ObjectId is given or a BO-related
   * exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  @Override
  public void exportByObjectIds(java.io.PrintStream ps, 
                                String[] fields,
                                ObjectId[] objIds)
    throws ServerException, NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // An empty array is refused because a null array would switch the private method to the parent
    // path with a null Project.
    if(objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException(
                         "At least one ObjectId must be specified.");
    }

    // The parent and clauses are null because the ObjectId path ignores them.
    exportProjectRisks(ps,
        objIds,
        (Project)null,
        fields,
        (String)null,
        (String)null);
  }



  /**
   *************************************************************************
   * Exports Project Risk objects into an XML document based the given
   * ObjectId or where clause on child objects. There are two ways to run this
   * method:
   * 
   * 1) An array of ObjectIds is given: In this case, null values are used for
   *    the Project parent and where clause strings. The exporter loads the
   *    Project Risks with those ObjectIds.
   * 2) A specific Project is given: In this case, null is used for the objIds.
   *    The exporter loads all Project Risks of the given Project, using the
   *    where clause and order by clause.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param objIds An array of <code>ObjectId</code> objects referencing the
   * Project Risks to be exported. This parameter is null
   * when exporting the children of the given parentBO object.
   * 
   * @param parentBO The <code>Project</code> whose Project Risks are
   * exported. This parameter is null when exporting Project Risks by ObjectId.
   *
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @param whereClause A String containing the where clause for the objects
   * to be exported. 
   *
   * @param orderBy A String containing the order by clause for the specified
   * objects to be exported. 
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If a BO-related exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  private void exportProjectRisks(java.io.PrintStream ps, 
                    ObjectId[] objIds,
                    Project parentBO,
                    String[] fields,
                    String whereClause,
                    String orderBy)
    throws ServerException, NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // throw IAE for bad parameters
    if(session == null)
      throw new IllegalArgumentException("Session may not be null.");
    // Both checks run before anything is written to the stream.
    if(ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");
    
    
    // combine the requested fields with the supported and default export fields
    Set<String> hsFields = 
        selectFields(fields, getSupportedFields(),
                     ProjectRisk.getDefaultXMLExportFields(),
                     false, true);
    // The last selectFields flag is true here, unlike the other exporters, so field merging
    // differs for Project Risks.
    fields = hsFields.toArray(new String[hsFields.size()]);
    
    
    // After the header is written, the finally block flushes partial output even when loading or
    // export throws.
    try
    {
      // write header tag 
      writeXmlHeader(ps);
      
      // A load failure after the header leaves the document without a closing root tag.
      BOIterator<ProjectRisk> boi = null;
      // A non-null array wins; whereClause and orderBy are then ignored.
      if(objIds != null)
      {
        boi = ProjectRisk.load(session, fields,
                                        objIds);
      }
      else
      {
        // This loads all Project Risks of the project, filtered by the clauses; parentBO was
        // checked as non-null by the caller.
        boi = parentBO.loadAllProjectRisks(fields,
                                            whereClause, orderBy);
      }

      // Elements are written one level below the root, and writeChildFields below adds UDF values
      // for each one.
      exportAll(ps, boi, 1, hsFields, null);
    
      // write closing root tag 
      writeRootClose(ps);
    }
    finally
    {
        // Flushes without closing, so the caller still owns the stream.
        ps.flush();
    }
  }



  /**
   *************************************************************************
   * Writes the child elements of the given Project Risk to the
   * given PrintStream.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param bo A valid <code>BusinessObject</code> object referencing
   * a Project Risk.
   * 
   * @param fields The selected field names.
   * 
   * @param spacingMultiple The level of indentation for this level
   * of information.
   *
   *************************************************************************
   */
  @Override
  protected void writeChildFields(PrintStream ps,
                                  BusinessObject bo,
                                  Set<String> fields,
                                  int spacingMultiple) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only user-defined field values are written as child content of each Project Risk.
    writeUdfValues(ps, bo, spacingMultiple);
  }

}
