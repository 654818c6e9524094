package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The parent class of the specialized BaselineProject XML exporters.
 *
 *
 */
public abstract class BusinessObjectExporter extends AbstractXMLExporter
{
  /**
   * This collects every code type to code ObjectId pair seen while writing Code elements. It fills
   * up across all projects exported by this instance and is never cleared here.
   */
  private Map<ObjectId, Set<ObjectId>> codeTypeToCodeIds = new HashMap<ObjectId, Set<ObjectId>>();
  /**
   * Keyed by BaselineProject ObjectId. While it is null, writeProjectCodes writes no Code
   * elements.
   */
  private Map<ObjectId, List<ProjectCodeAssignment>> projectCodeAssignments;  

  /**
   * Constructor.
   */
  protected BusinessObjectExporter(Session session, SpacingCache dataPool)
  {
    super(session, dataPool);
  }


  /**
   * Exports all BaselineProjects under the specified Project to an 
   * XML file using the specified WHERE and ORDER BY clauses.
   * <p>
   * @param  ps  Print stream to use for writing to output file
   * @param  parent  The parent Project object
   * @param  fields  Names of fields to include in exported data
   * @param  whereClause  WHERE clause
   * @param  orderBy  ORDER BY clause
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, 
                String[] fields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // instanceof is false for null, so a null parent is rejected as well, before the PrintStream
    // is checked.
    if (!(parent instanceof Project))
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent.");
    
    exportBaselineProjects(ps, null, (Project)parent, fields, 
                           whereClause, orderBy);
  }


  /**
   * Exports the specified BaselineProject objects to an XML file.
   * @param  ps  Print stream to use for writing to output file
   * @param  fields  Names of fields to include in exported data
   * @param  objectIds  Array of unique IDs of the BaselineProject objects to return
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields, 
                ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because any non-null objectIds selects the ID-based load.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    
    exportBaselineProjects(ps, objectIds, null, fields, 
                           null, null);
  }


  /**
   * Exports BaselineProject objects to an XML file using the specified 
   * WHERE and ORDER BY clauses.
   * <p>
   * @param  ps  Print stream to use for writing to output file
   * @param  objectIds  Array of unique IDs of the BaselineProject objects to return, if applicable
   * @param  parentProject  The parent Project object
   * @param  fields  Names of fields to include in exported data
   * @param  whereClause  WHERE clause
   * @param  orderBy  ORDER BY clause
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  private void exportBaselineProjects(PrintStream ps, 
    ObjectId[] objectIds, Project parentProject, String[] fields, 
    String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The resolved set replaces the caller's array, so the load and the written elements use the
    // same fields.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), 
                             BaselineProject.getDefaultXMLExportFields(),
                             true, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    // The header is written before loading, so a failed load leaves a header with no root close.
    try {
      // Write the XML header
      writeXmlHeader(ps);

      // Retrieve the objects
      BOIterator<BaselineProject> boi;
      if (objectIds != null)
      {
        boi = BaselineProject.load(session, fields, objectIds);
      }
      else
      {
        boi = parentProject.loadAllBaselineProjects(fields, whereClause, orderBy);               
      }

      // Write out the resulting objects
      exportAll(ps, boi, 1, hsFields, null);

      // Write out the XML footers
      writeRootClose(ps); 
    }
    finally
    {
      // The stream is flushed on success and failure. It is not closed and stays the caller's.
      ps.flush();
    }
  }

  
  /**
   * Codes are written before UDF values, fixing their order inside each BaselineProject element.
   * The cast holds because this exporter only loads BaselineProject objects.
   */
  @Override
  protected void writeChildFields(PrintStream   ps,
                                  BusinessObject bo,
                                  Set<String>    hsFields,
                                  int            spacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    writeProjectCodes(ps, (BaselineProject)bo, spacingMultiple);
    writeUdfValues(ps, bo, spacingMultiple);
  }
  
  
  /**
   * Writes one Code element per assignment recorded for the project's ObjectId. A null map, or no
   * entry for that ID, writes nothing.
   */
  private void writeProjectCodes(PrintStream      ps,
                                 BaselineProject  project,
                                 int              spacingMultiple)
    throws BusinessObjectException
  {
    if (projectCodeAssignments == null)
      return;

    ObjectId oid = project.getObjectId();
    List<ProjectCodeAssignment> listValue = projectCodeAssignments.get(oid);
    if (listValue == null)
      return;

    // Child elements sit one level deeper than the Code tags. With spacingMultiple 2, the tags use
    // level 2, while TypeObjectId, ValueObjectId and ValueName use level 3.
    String strPadding = padding(spacingMultiple+1);
    for (ProjectCodeAssignment pca : listValue)
    {
      // Each pair is recorded in codeTypeToCodeIds before its Code element is written.
      ObjectId codeTypeObjId = pca.getProjectCodeTypeObjectId();
      ObjectId codeObjId = pca.getProjectCodeObjectId();    

      // Track the Code Type/Code relationships
      addCodeValue(codeTypeToCodeIds, codeTypeObjId, codeObjId);
 
      writeOpenTag(ps, spacingMultiple, "Code");
      writeObjectIdElement(ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
      writeObjectIdElement(ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);
      writeStringElement(ps, strPadding, "ValueName", pca.getProjectCodeValue(), lineSeparator);
      writeCloseTag(ps, spacingMultiple, "Code");
    }
  }
}
