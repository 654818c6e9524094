/*
 * Writes the requested fields of a ProjectResource business object as XML elements to a
 * PrintStream, one element per field, each prefixed with the caller's padding and ended with the
 * inherited line separator m_sLineSeparator. The class plugs into ProjectResourceBaseExporter by
 * supplying the object name, the ObjectId lookup, the field lists and an empty ignore list.
 * exportFields walks a fixed sequence of if blocks, so output order comes from the code rather
 * than from the requested set. Fields that can be empty are tested with isNull and written as nil
 * elements. Dates pass through processXMLDate, and Status is written as an enum through its
 * integer value.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectResourceBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class inherits from ProjectResourceBaseExporter and
 * implements the abstract methods defined in the base class.
 *
 **/
 
public class ProjectResourceExporter extends ProjectResourceBaseExporter
{
	
    /**
     * Name of BusinessObject
     */
    private static final String BONAME = "ProjectResource";

    /**
     * Constructs an instance of ProjectResourceExporter with the given Session
     *
     * @param session The Session instance
     */
    public ProjectResourceExporter(Session session, SpacingCache sc)
    {
        // Passes the session and spacing cache straight to the parent; this class keeps no
        // per-instance state of its own, so every method below reads only its arguments, the
        // static constants and inherited members.
        super(session, sc);
    }

    /**
     * Gets the ObjectId of the given BusinessObject
     *
     * @param bo  BusinessObject instance
     * @return ObjectId of the BusinessObject
     *
     * @exception BusinessObjectException general business object problem
     */
    protected ObjectId getObjectId(BusinessObject bo) 
        throws BusinessObjectException
    {
        // The cast assumes the caller passes only ProjectResource objects; any other
        // BusinessObject subtype raises a ClassCastException here, not a BusinessObjectException.
        return ((ProjectResource) bo).getObjectId();
    }

    /**
     * Returns the name of the BusinessObject
     *
     * @return  String name of BusinessObject
     */
    protected String getBOName()
    {
        // Returns the fixed name "ProjectResource"; BONAME is a static constant, so every instance
        // reports the same string.
        return BONAME;
    }

    /** 
     * Exports a set of fields for a given BusinessObject
     *
     * @param ps Print stream to dump XML data into
     * @param bo  The BusinessObject being exported
     * @param fields  The set of fields to export
     * @param  strPadding whitespace to indent output to make it easier to read
     *
     * @exception ServerException general server problem
     * @exception NetworkException general connection problem
     * @exception BusinessObjectException general business object problem
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Carries the same precondition as getObjectId: a non-ProjectResource argument fails at
        // this cast before anything is written, so no partial output reaches ps in that case.
        ProjectResource projectresource = (ProjectResource) bo;

        
        // Each block tests membership in the caller's set by exact string, so names not in fields
        // are skipped and an empty set writes nothing. Because the blocks run in this fixed order,
        // a request of {"Status", "CommittedFlag"} emits CommittedFlag first and Status second,
        // whatever order the set iterates in.
        if (fields.contains("CommittedFlag"))
        {                
            // Testing isNull before calling the getter makes an empty value come out as a nil
            // element, while the getter is called only when a value is present.
            if (projectresource.isNull("CommittedFlag"))
            {
            	writeNilElement(ps, strPadding, "CommittedFlag", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "CommittedFlag", projectresource.getCommittedFlag(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("CreateDate"))
        {                
            if (projectresource.isNull("CreateDate"))
            {
            	writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else 
            {
            	// processXMLDate turns the date into the text written inside the element;
            	// FinishDate, LastUpdateDate and StartDate below follow the same
            	// null-check-then-convert pattern.
            	writeElement(ps, strPadding, "CreateDate", processXMLDate(projectresource.getCreateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("CreateUser"))
        {                
            if (projectresource.isNull("CreateUser"))
            {
            	writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "CreateUser", projectresource.getCreateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("FinishDate"))
        {                
            if (projectresource.isNull("FinishDate"))
            {
            	writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "FinishDate", processXMLDate(projectresource.getFinishDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("IsBaseline"))
        {                
             // IsBaseline has no isNull branch, so whatever its getter returns is written
             // directly. LifeOfProjectFlag, ObjectId and ProjectObjectId below are handled the
             // same way and never produce a nil element.
             writeElement(ps, strPadding, "IsBaseline", projectresource.getIsBaseline(), m_sLineSeparator);
        }
        
        if (fields.contains("LastUpdateDate"))
        {                
            if (projectresource.isNull("LastUpdateDate"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectresource.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser"))
        {                
            if (projectresource.isNull("LastUpdateUser"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateUser", projectresource.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LifeOfProjectFlag"))
        {                
             writeElement(ps, strPadding, "LifeOfProjectFlag", projectresource.getLifeOfProjectFlag(), m_sLineSeparator);
        }
        
        if (fields.contains("ObjectId"))
        {                
             // ObjectId is written whenever requested, with no nil branch; it is the same value
             // getObjectId returns for this object.
             writeElement(ps, strPadding, "ObjectId", projectresource.getObjectId(), m_sLineSeparator);
        }
        
        if (fields.contains("ProjectId"))
        {                
            if (projectresource.isNull("ProjectId"))
            {
            	writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "ProjectId", projectresource.getProjectId(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("ProjectObjectId"))
        {                
             writeElement(ps, strPadding, "ProjectObjectId", projectresource.getProjectObjectId(), m_sLineSeparator);
        }
        
        if (fields.contains("ProjectResourceCategoryName"))
        {                
            if (projectresource.isNull("ProjectResourceCategoryName"))
            {
            	writeNilElement(ps, strPadding, "ProjectResourceCategoryName", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "ProjectResourceCategoryName", projectresource.getProjectResourceCategoryName(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("ProjectResourceCategoryObjectId"))
        {                
            if (projectresource.isNull("ProjectResourceCategoryObjectId"))
            {
            	writeNilElement(ps, strPadding, "ProjectResourceCategoryObjectId", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "ProjectResourceCategoryObjectId", projectresource.getProjectResourceCategoryObjectId(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("ResourceName"))
        {                
            if (projectresource.isNull("ResourceName"))
            {
            	writeNilElement(ps, strPadding, "ResourceName", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "ResourceName", projectresource.getResourceName(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("ResourceObjectId"))
        {                
            if (projectresource.isNull("ResourceObjectId"))
            {
            	writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "ResourceObjectId", projectresource.getResourceObjectId(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("RoleName"))
        {                
            if (projectresource.isNull("RoleName"))
            {
            	writeNilElement(ps, strPadding, "RoleName", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "RoleName", projectresource.getRoleName(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("RoleObjectId"))
        {                
            if (projectresource.isNull("RoleObjectId"))
            {
            	writeNilElement(ps, strPadding, "RoleObjectId", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "RoleObjectId", projectresource.getRoleObjectId(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("StartDate"))
        {                
            if (projectresource.isNull("StartDate"))
            {
            	writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "StartDate", processXMLDate(projectresource.getStartDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("Status"))
        {                
            if (projectresource.isNull("Status"))
            {
            	writeNilElement(ps, strPadding, "Status", m_sLineSeparator);
            }
            else 
            {
            	// Status goes through writeEnumElement with the integer from intValue() rather
            	// than through writeElement. Because this call sits in the else branch, intValue
            	// is only reached when isNull reported a value.
            	writeEnumElement(ps, strPadding, "Status", projectresource.getStatus().intValue(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("WBSCode"))
        {                
            if (projectresource.isNull("WBSCode"))
            {
            	writeNilElement(ps, strPadding, "WBSCode", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "WBSCode", projectresource.getWBSCode(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("WBSObjectId"))
        {                
            if (projectresource.isNull("WBSObjectId"))
            {
            	writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "WBSObjectId", projectresource.getWBSObjectId(), m_sLineSeparator);
            }
        }
    }

    /**
     * Stores array of supported Fields by this class
     */
	private static final String[] EXPORT_FIELDS = 
	{
		"CommittedFlag", 
		"CreateDate", 
		"CreateUser", 
		"FinishDate", 
		"IsBaseline", 
		"LastUpdateDate", 
		"LastUpdateUser", 
		"LifeOfProjectFlag", 
		"ObjectId", 
		"ProjectId", 
		"ProjectObjectId", 
		"ProjectResourceCategoryName", 
		"ProjectResourceCategoryObjectId", 
		"ResourceName", 
		"ResourceObjectId", 
		"ResourceRequest", 
		"RoleName", 
		"RoleObjectId", 
		"StartDate", 
		"Status", 
		"WBSCode", 
		"WBSObjectId"
	};


    /**
     * Returns an array of supported Fields by this class
     *
     * @return  String[] an array of field names (as strings)
     */
    public String[] getFields() 
    {
        // Copies EXPORT_FIELDS into a new array of the same length, so a caller that edits the
        // returned array cannot change the static list that all instances share. The strings
        // themselves are shared, which is harmless because String is immutable.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns only those Fields supported by this class in a Set
     * (needed in order to use Set functions such as "contains")
     *
     * @return  Set the Fields in a Set
     *
     * @exception BusinessObjectException general business object problem
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Builds a fresh HashSet from EXPORT_FIELDS on every call, so callers may add to or remove
        // from the result without affecting later calls. Any duplicate names would collapse into
        // one entry, and the set does not keep the array's order.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        
        return hs;
    }
    
    
    /**
     * Returns only those Fields This class should ignore and not export even if
     * the caller requests them in the field list
     *
     * @return  the list of fields to ignore
     *
     */
    protected String[] getIgnoredFields()
    {
    	// Returns a new zero-length array on each call, so this class adds no fields to be skipped
    	// beyond what the caller leaves out of the requested set.
    	return new String[0];    	
    }
}
