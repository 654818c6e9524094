package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectCodeAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Subclass of {@link ProjectCodeAssignmentBaseExporter} which is used to serialize
 * {@link ProjectCodeAssignment} fields.
 *  @see com.pelsavia.integration.client.xml.exporter.base.ProjectCodeAssignmentBaseExporter
 *  
 */
public class ProjectCodeAssignmentExporter extends ProjectCodeAssignmentBaseExporter
{	
	
	/**
	 * The name of this exporter's associated business object.
	 */
	private static final String BONAME = "ProjectCodeAssignment";
	
	/**
	 * Constructor.
	 * 
	 * @param session <code>Session</code> in which the {@link ProjectCodeAssignment}
	 * 			object is to be retrieved.
	 * @param sc <code>SpacingCache</code> which maintains the spacing for the
	 * 			exporter.
	 */
	public ProjectCodeAssignmentExporter(Session                   session,
	                               SpacingCache              sc)
	{
	  super(session, sc);
	}
	
	/**
	 * Returns the ObjectId of the {@link ProjectCodeAssignment} object.
	 *
	 * @param bo The {@link BusinessObject} from which the ObjectId is to be found.
	 * @return the ObjectId.
	 * @throws BusinessObjectException
	 */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((ProjectCodeAssignment)bo).getObjectId();
  }
	
  
  /**
   * Returns the name of the {@link ProjectCodeAssignment} object.
   * @return the name of the object.
   */
  protected String getBOName()
  {
    return BONAME;
  }

	/**
	 * Exports the {@link ProjectCodeAssignment} fields.
	 *
	 * @param ps the PrintStream to which the data should be written.
	 * @param bo the {@link BusinessObject} from which the data should be read.
	 * @param fields the field names to be written to the output stream.
	 * @param strPadding the indentation to be applied to the output stream.
	 *
	 * @throws ServerException
	 * @throws NetworkException
	 * @throws BusinessObjectException
	 */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast assumes the caller passes only ProjectCodeAssignment objects; any other type fails
    // here with a ClassCastException before anything is written.
    ProjectCodeAssignment projectcodeassignment = (ProjectCodeAssignment) bo;

    // Fields are emitted in this fixed order whatever the order of the requested set, and names
    // not in the set are skipped silently.
    if (fields.contains("CreateDate")) {
       if (projectcodeassignment.isNull("CreateDate"))
       {
         writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "CreateDate",
          processXMLDate(projectcodeassignment.getCreateDate()), m_sLineSeparator);
       }
    }

    if (fields.contains("CreateUser")) {
       if (projectcodeassignment.isNull("CreateUser"))
       {
         writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "CreateUser",
          projectcodeassignment.getCreateUser(), m_sLineSeparator);
       }
    }

    // IsBaseline, ProjectCodeObjectId and ProjectObjectId are written without a null check, so
    // their getters are called directly.
    if (fields.contains("IsBaseline")) {
       writeElement(ps, strPadding, "IsBaseline",
        projectcodeassignment.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate")) {
       if (projectcodeassignment.isNull("LastUpdateDate"))
       {
         writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "LastUpdateDate",
          processXMLDate(projectcodeassignment.getLastUpdateDate()), m_sLineSeparator);
       }
    }

    if (fields.contains("LastUpdateUser")) {
       if (projectcodeassignment.isNull("LastUpdateUser"))
       {
         writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "LastUpdateUser",
          projectcodeassignment.getLastUpdateUser(), m_sLineSeparator);
       }
    }

    // Nullable fields emit a nil element when empty, so a requested field always produces exactly
    // one element.
    if (fields.contains("ProjectCodeDescription")) {
       if (projectcodeassignment.isNull("ProjectCodeDescription"))
       {
         writeNilElement(ps, strPadding, "ProjectCodeDescription", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectCodeDescription",
          projectcodeassignment.getProjectCodeDescription(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectCodeObjectId")) {
       writeElement(ps, strPadding, "ProjectCodeObjectId",
        projectcodeassignment.getProjectCodeObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectCodeTypeName")) {
       if (projectcodeassignment.isNull("ProjectCodeTypeName"))
       {
         writeNilElement(ps, strPadding, "ProjectCodeTypeName", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectCodeTypeName",
          projectcodeassignment.getProjectCodeTypeName(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectCodeTypeObjectId")) {
       if (projectcodeassignment.isNull("ProjectCodeTypeObjectId"))
       {
         writeNilElement(ps, strPadding, "ProjectCodeTypeObjectId", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectCodeTypeObjectId",
          projectcodeassignment.getProjectCodeTypeObjectId(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectCodeValue")) {
       if (projectcodeassignment.isNull("ProjectCodeValue"))
       {
         writeNilElement(ps, strPadding, "ProjectCodeValue", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectCodeValue",
          projectcodeassignment.getProjectCodeValue(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectId")) {
       if (projectcodeassignment.isNull("ProjectId"))
       {
         writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectId",
          projectcodeassignment.getProjectId(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectName")) {
       if (projectcodeassignment.isNull("ProjectName"))
       {
         writeNilElement(ps, strPadding, "ProjectName", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectName",
          projectcodeassignment.getProjectName(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectObjectId")) {
       writeElement(ps, strPadding, "ProjectObjectId",
        projectcodeassignment.getProjectObjectId(), m_sLineSeparator);
    }

  }
    
 
	/**
   * The list of fields which can be exported.
   */
  private static final String[] EXPORT_FIELDS = { 
    "CreateDate", 
    "CreateUser", 
    "IsBaseline", 
    "LastUpdateDate", 
    "LastUpdateUser", 
    "ProjectCodeDescription", 
    "ProjectCodeObjectId", 
    "ProjectCodeTypeName", 
    "ProjectCodeTypeObjectId", 
    "ProjectCodeValue", 
    "ProjectId", 
    "ProjectName", 
    "ProjectObjectId" 
  };
    
	

  /**
   * Returns a copy of the 13 field names so the static array cannot be changed through the result.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * A new set is built on each call; it must be kept in step with the checks in exportFields,
   * since a name present in only one place is never written.
   */
  public java.util.Set<String> getFieldsSet() throws BusinessObjectException
  {
    java.util.Set<String> hs = new java.util.HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++) {
        hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  /**
   * Nothing is ignored for this object; the empty array lets callers loop without a null check.
   */
  protected String[] getIgnoredFields() {
    return new String[0] ;
  }
 
}
