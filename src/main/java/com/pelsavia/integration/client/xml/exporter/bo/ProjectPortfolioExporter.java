package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectPortfolioBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class inherits from ProjectPortfolioBaseExporter and
 * implements the abstract methods defined in the base class.
 *
 **/
 
public class ProjectPortfolioExporter extends ProjectPortfolioBaseExporter
{
	
    /**
     * Name of BusinessObject
     */
    private static final String BONAME = "ProjectPortfolio";

    /**
     * Constructs an instance of ProjectPortfolioExporter with the given Session
     *
     * @param session The Session instance
     */
    public ProjectPortfolioExporter(Session session, SpacingCache sc)
    {
        // Both arguments go straight to the base class; this exporter keeps no state of its own
        // beyond static constants.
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
        // The caller must pass a ProjectPortfolio; any other BusinessObject type throws
        // ClassCastException here.
        return ((ProjectPortfolio) bo).getObjectId();
    }

    /**
     * Returns the name of the BusinessObject
     *
     * @return  String name of BusinessObject
     */
    protected String getBOName()
    {
        // The same constant is returned for every instance, so all portfolios export under one
        // object name.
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
        // Same precondition as getObjectId: bo must be a ProjectPortfolio, or the cast throws
        // before anything is written.
        ProjectPortfolio projectportfolio = (ProjectPortfolio) bo;

        
        // Each field is written only if it is in the requested set, and the order of these blocks
        // sets the element order in the output. That order follows EXPORT_FIELDS, so keep both in
        // step when adding a field.
        if (fields.contains("CreateDate"))
        {                
            // A requested field that is null is written as a nil element rather than left out.
            // This lets a reader tell "requested but empty" from "not requested".
            if (projectportfolio.isNull("CreateDate"))
            {
            	writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else 
            {
            	// Dates go through processXMLDate before writing; they are not passed raw like the
            	// string fields.
            	writeElement(ps, strPadding, "CreateDate", processXMLDate(projectportfolio.getCreateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("CreateUser"))
        {                
            if (projectportfolio.isNull("CreateUser"))
            {
            	writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "CreateUser", projectportfolio.getCreateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("Description"))
        {                
            if (projectportfolio.isNull("Description"))
            {
            	writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "Description", projectportfolio.getDescription(), m_sLineSeparator);
            }
        }
        
        // This field has no isNull check, so whenever it is requested it is always written with
        // whatever the getter returns.
        if (fields.contains("IncludeClosedProjects"))
        {                
             writeElement(ps, strPadding, "IncludeClosedProjects", projectportfolio.getIncludeClosedProjects(), m_sLineSeparator);
        }
        
        if (fields.contains("IncludeWhatIfProjects"))
        {                
             writeElement(ps, strPadding, "IncludeWhatIfProjects", projectportfolio.getIncludeWhatIfProjects(), m_sLineSeparator);
        }
        
        if (fields.contains("LastUpdateDate"))
        {                
            if (projectportfolio.isNull("LastUpdateDate"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectportfolio.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser"))
        {                
            if (projectportfolio.isNull("LastUpdateUser"))
            {
            	writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "LastUpdateUser", projectportfolio.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("Name"))
        {                
             writeElement(ps, strPadding, "Name", projectportfolio.getName(), m_sLineSeparator);
        }
        
        if (fields.contains("ObjectId"))
        {                
             writeElement(ps, strPadding, "ObjectId", projectportfolio.getObjectId(), m_sLineSeparator);
        }
        
        if (fields.contains("Type"))
        {                
             // The enum is written as its int value through writeEnumElement. With no isNull check
             // here, getType() must not return null, or intValue() throws.
             writeEnumElement(ps, strPadding, "Type", projectportfolio.getType().intValue(), m_sLineSeparator);
        }
        
        if (fields.contains("UserName"))
        {                
            if (projectportfolio.isNull("UserName"))
            {
            	writeNilElement(ps, strPadding, "UserName", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "UserName", projectportfolio.getUserName(), m_sLineSeparator);
            }
        }
        
        if (fields.contains("UserObjectId"))
        {                
            if (projectportfolio.isNull("UserObjectId"))
            {
            	writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
            }
            else 
            {
            	writeElement(ps, strPadding, "UserObjectId", projectportfolio.getUserObjectId(), m_sLineSeparator);
            }
        }
    }

    /**
     * Stores array of supported Fields by this class
     */
	private static final String[] EXPORT_FIELDS = 
	{
		"CreateDate", 
		"CreateUser", 
		"Description", 
		"IncludeClosedProjects", 
		"IncludeWhatIfProjects", 
		"LastUpdateDate", 
		"LastUpdateUser", 
		"Name", 
		"ObjectId", 
		"Type", 
		"UserName", 
		"UserObjectId"
	};


    /**
     * Returns an array of supported Fields by this class
     *
     * @return  String[] an array of field names (as strings)
     */
    public String[] getFields() 
    {
        // A copy is returned so callers cannot change the shared static array. For example, 12
        // names are copied into a new 12-slot array.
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
        // A new set is built on each call, so callers may add or remove entries without affecting
        // other calls.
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
    	// An empty array means no field is ignored: every requested field that this class supports
    	// gets exported.
    	return new String[0];    	
    }
}
