package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectResourceCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class inherits from ProjectResourceCategoryBaseExporter and
 * implements the abstract methods defined in the base class.
 *
 **/
 
public class ProjectResourceCategoryExporter extends ProjectResourceCategoryBaseExporter
{
	
    /**
     * Name of BusinessObject
     */
    private static final String BONAME = "ProjectResourceCategory";

    /**
     * Constructs an instance of ProjectResourceCategoryExporter with the given Session
     *
     * @param session The Session instance
     */
    public ProjectResourceCategoryExporter(Session session, SpacingCache sc)
    {
        // Both arguments go straight to the base class; there is no extra state.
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
        // bo must be a ProjectResourceCategory, otherwise the cast throws ClassCastException.
        return ((ProjectResourceCategory) bo).getObjectId();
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
        // The cast happens before any write, so a wrong type produces no partial output.
        ProjectResourceCategory projectresourcecategory = (ProjectResourceCategory) bo;

        
        // Fields are written only when requested, in EXPORT_FIELDS order, which fixes the element
        // order in the output.
        if (fields.contains("CreateDate"))
        {                
            // A null value is written as a nil element, so a requested field is never silently
            // dropped.
            if (projectresourcecategory.isNull("CreateDate"))
            {
            	writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else 
            {
            	// Date values go through processXMLDate before output.
            	writeElement(ps, strPadding, "CreateDate", processXMLDate(projectresourcecategory.getCreateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("CreateUser"))
        {                
            if (projectresourcecategory.isNull("CreateUser"))
            {
            	writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "CreateUser", projectresourcecategory.getCreateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateDate"))
        {                
            if (projectresourcecategory.isNull("LastUpdateDate"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectresourcecategory.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser"))
        {                
            if (projectresourcecategory.isNull("LastUpdateUser"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateUser", projectresourcecategory.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("Name"))
        {                
             // Name and ObjectId have no null check and are always written with the getter's value
             // when requested.
             writeElement(ps, strPadding, "Name", projectresourcecategory.getName(), m_sLineSeparator);
        }
        
        if (fields.contains("ObjectId"))
        {                
             writeElement(ps, strPadding, "ObjectId", projectresourcecategory.getObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Stores array of supported Fields by this class
     */
	private static final String[] EXPORT_FIELDS = 
	{
		"CreateDate", 
		"CreateUser", 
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
        // A copy of the 6 names is returned, so callers cannot change the shared static array.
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
        // A new set is built per call and is independent of EXPORT_FIELDS.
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
    	// An empty array means no field is ignored.
    	return new String[0];    	
    }
}
