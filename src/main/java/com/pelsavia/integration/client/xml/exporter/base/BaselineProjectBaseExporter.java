/*
 * Exports baseline projects as XML to a PrintStream, either every baseline of a given Project
 * filtered by where and order-by clauses, or those with the given ObjectIds. Both public methods
 * feed one private routine that checks the session and stream, settles the field list, writes the
 * header, loads and exports the objects, and closes the root element. Project code elements are
 * added for each baseline only when a code-assignment map has been set, and each code written is
 * recorded for getReferencedCodes.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaselineProjectBaseExporter extends BusinessObjectExporter
{
  protected BaselineProjectBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * @see BusinessObjectExporter#exportByWhereClause(PrintStream, BusinessObject, String[], String, String)
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent, 
    String[] fields, 
    String whereClause, 
    String orderByClause) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent also fails this check, so the where-clause path always has a Project to load
    // baselines from.
    if(!(parent instanceof Project))
    {
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent."
      );
    }

    processExportBaselineProjects(
      ps, null, (Project)parent, fields, whereClause, orderByClause
    );
  }

  /**
   * @see BusinessObjectExporter#exportByObjectId(PrintStream, String[], ObjectId[])
   */
  public void exportByObjectId(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objectIds) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Refused here because a null array would send the private routine down the parent branch,
    // where parent is null on this path.
    if((objectIds == null) || (objectIds.length == 0))
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    processExportBaselineProjects(ps, objectIds, null, fields, null, null);
  }


  private void processExportBaselineProjects(
    PrintStream ps,
    ObjectId[] objectIds,
    Project parent,
    String[] fields, 
    String whereClause, 
    String orderByClause) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    if(m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    
    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }
      
    // The returned set decides which fields are loaded and exported; the caller's array is
    // replaced by it so the load and the written elements use the same names.
    Set hsFields = validateFields(
      fields,
      getFieldsSet(),
      BaselineProject.getDefaultXMLExportFields(),
      true,
      true
    );

    fields = (String[])hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);

      BOIterator boi = null;
    
      if(objectIds != null)
      {
        boi = BaselineProject.load(m_session, fields, objectIds);
      }
      else
      {
        boi = parent.loadAllBaselineProjects(fields, whereClause, orderByClause);
      }

      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushing in finally pushes out whatever was written even when loading or exporting throws,
      // though in that case the root closing tag is not written.
      ps.flush();
    }
  }

  /**
   * @see BusinessObjectExporter#exportSpecialFields(PrintStream, BusinessObject, Set, int)
   */
  protected void exportSpecialFields(
    PrintStream ps,
    BusinessObject bo,
    Set fields,
    int iSpacingMultiple) 
    throws ServerException, NetworkException, BusinessObjectException
  {
      // The cast assumes each exported object is a BaselineProject, as the loads above produce;
      // the fields set is not consulted, so codes and UDFs are written regardless of it.
      exportProjectCodeFields(ps, (BaselineProject)bo, iSpacingMultiple);
      exportUDFFields(ps, bo, iSpacingMultiple);
  }

  private void exportProjectCodeFields(
    PrintStream ps,
    BaselineProject project,
    int iSpacingMultiple)
    throws BusinessObjectException
  {
    // Without a map set through setCodeAssignmentMap, no Code elements are written at all.
    if(m_hmCodeAssignments == null)
    {
      return;
    }

    ObjectId oid = project.getObjectId();

    // The map is keyed by the baseline's ObjectId and each value is a List of
    // ProjectCodeAssignment; a baseline with no entry gets no Code elements.
    List listValue = (List)m_hmCodeAssignments.get(oid);
    if(listValue == null)
    {
      return;
    }

    String strPadding = getSpacing(iSpacingMultiple + 1);
    
    Iterator it = listValue.iterator();
    while(it.hasNext())
    {        
      ProjectCodeAssignment pca = (ProjectCodeAssignment)it.next();

      ObjectId codeTypeObjId = pca.getProjectCodeTypeObjectId();
      ObjectId codeObjId = pca.getProjectCodeObjectId();
      // Records the type and value pair in m_codes, which is never cleared here, so it accumulates
      // across every export by this instance.
      trackCode(m_codes, codeTypeObjId, codeObjId);

      writeOpeningTag(ps, iSpacingMultiple, "Code");
      writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId, m_sLineSeparator);
      writeElement(ps, strPadding, "ValueObjectId", codeObjId, m_sLineSeparator);
      writeElement(ps, strPadding, "ValueName", pca.getProjectCodeValue(), m_sLineSeparator);
      writeClosingTag(ps, iSpacingMultiple, "Code");
    }
  }
  

  protected void setCodeAssignmentMap(Map hmCodeAssignments)
  {
    m_hmCodeAssignments = hmCodeAssignments;
  }
  

  /**
   * Returns the same map that trackCode fills, not a copy, so it reflects every Code element
   * written so far.
   */
  public Map getReferencedCodes()
  {
    return m_codes;
  }


  /************ INSTANCE DATA ************/
  
  private Map m_codes = new HashMap();
  private Map m_hmCodeAssignments;
}
