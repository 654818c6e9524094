package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectProfileBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class inherits from ProjectProfileBaseExporter and
 * implements the abstract methods defined in the base class.
 *
 **/
 
public class ProjectProfileExporter extends ProjectProfileBaseExporter
{
	
    /**
     * Name of BusinessObject
     */
    private static final String BONAME = "ProjectProfile";

    /**
     * Constructs an instance of ProjectProfileExporter with the given Session
     *
     * @param session The Session instance
     */
    public ProjectProfileExporter(Session session, SpacingCache sc)
    {
        // Both arguments go to the base class; no extra state is kept here.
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
        // bo must be a ProjectProfile; any other type throws ClassCastException.
        return ((ProjectProfile) bo).getObjectId();
    }

    /**
     * Returns the name of the BusinessObject
     *
     * @return  String name of BusinessObject
     */
    protected String getBOName()
    {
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
        // The cast fails before any output if bo is not a ProjectProfile, so nothing partial is
        // written for a wrong type.
        ProjectProfile projectprofile = (ProjectProfile) bo;

        
        // Blocks run in EXPORT_FIELDS order, which fixes the element order in the output; add new
        // fields in matching positions.
        if (fields.contains("CreateDate"))
        {                
            if (projectprofile.isNull("CreateDate"))
            {
            	writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "CreateDate", processXMLDate(projectprofile.getCreateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("CreateUser"))
        {                
            if (projectprofile.isNull("CreateUser"))
            {
            	writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "CreateUser", projectprofile.getCreateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("IsDefault"))
        {                
             // IsDefault has no null check and is always written when requested, unlike
             // IsSuperUser below, which may appear as a nil element.
             writeElement(ps, strPadding, "IsDefault", projectprofile.getIsDefault(), m_sLineSeparator);
        }
        
        if (fields.contains("IsSuperUser"))
        {                
            // A null value becomes a nil element instead of being skipped, so requested fields
            // always appear in the output.
            if (projectprofile.isNull("IsSuperUser"))
            {
            	writeNilElement(ps, strPadding, "IsSuperUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "IsSuperUser", projectprofile.getIsSuperUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateDate"))
        {                
            if (projectprofile.isNull("LastUpdateDate"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else 
            {
            	// Dates are formatted through processXMLDate before writing.
            	writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectprofile.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser"))
        {                
            if (projectprofile.isNull("LastUpdateUser"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateUser", projectprofile.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("Name"))
        {                
             writeElement(ps, strPadding, "Name", projectprofile.getName(), m_sLineSeparator);
        }
        
        if (fields.contains("ObjectId"))
        {                
             writeElement(ps, strPadding, "ObjectId", projectprofile.getObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Stores array of supported Fields by this class
     */
	private static final String[] EXPORT_FIELDS = 
	{
		"CreateDate", 
		"CreateUser", 
		"IsDefault", 
		"IsSuperUser", 
		"LastUpdateDate", 
		"LastUpdateUser", 
		"Name", 
		"ObjectId"
	};


    /**
     * Returns an array of supported Fields by this class
     *
     * @return  String[] an array of field names (as strings)
     */
    public String[] getFields() 
    {
        // A copy of the 8 names is returned, so the static array cannot be changed through the
        // result.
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
        // A fresh set is built per call; changing it affects neither other callers nor
        // EXPORT_FIELDS.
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
    	// The empty array means nothing is ignored; every requested field that is supported gets
    	// exported.
    	return new String[0];    	
    }
}
