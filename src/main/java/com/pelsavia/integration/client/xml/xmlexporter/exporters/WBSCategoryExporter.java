package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The WBSCategoryExporter class is responsible for exporting data from business
 * objects belonging to the WBSCategory class to an XML document.
 */
public class WBSCategoryExporter 
		extends com.pelsavia.integration.client.xml.xmlexporter.objects.WBSCategoryExporter
{
	
	public WBSCategoryExporter(Session session, XMLFormatter formaterIn)
	{
		// All setup is left to the WBS category base exporter.
		super(session, formaterIn);
	}
	
    /**
     * Gets the name of the XML tag which represents the classes
     * that this exporter deals with.
     */
	protected String getTagName()
    {
        // This string names the XML element for each WBSCategory.
        return "WBSCategory";
    }
	
    /**
     * Writes each requested field of the given WBSCategory as an XML element.
     */
	protected void writeBody(
    	PrintStream ps, 
    	BusinessObject bo, 
    	Set<String> fields, 
    	String strPadding)
        throws ServerException, NetworkException, BusinessObjectException 
    {

    	// The cast throws ClassCastException for any other business object type.
    	WBSCategory wbscategory = ((WBSCategory)bo);
    	
        // CreateDate
        if (fields.contains("CreateDate"))
        {
           // Only the two date fields are checked for null; the remaining fields are written
           // directly.
           if (wbscategory.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDate(wbscategory.getCreateDate()), lineSeparator);
            }
        }
    	
        // CreateUser
        if (fields.contains("CreateUser")) 
        {
            writeStringElement(ps, strPadding, "CreateUser",
                    wbscategory.getCreateUser(), lineSeparator);
        }
    	
        // LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
           if (wbscategory.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "LastUpdateDate",
                        formatDate(wbscategory.getLastUpdateDate()), lineSeparator);
            }
        }
    	 
        // LastUpdateUser
        if (fields.contains("LastUpdateUser")) 
        {
            writeStringElement(ps, strPadding, "LastUpdateUser",
                    wbscategory.getLastUpdateUser(), lineSeparator);
        }
    	 
        // Name
        if (fields.contains("Name")) 
        {
            writeStringElement(ps, strPadding, "Name",
                    wbscategory.getName(), lineSeparator);
        }
    	 
        // ObjectId
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ObjectId",
                    wbscategory.getObjectId(), lineSeparator);
        }
    	 
        // SequenceNumber
        if (fields.contains("SequenceNumber"))
        {
            // SequenceNumber is written as an integer with no nil check.
            writeIntElement(ps, strPadding, "SequenceNumber",
            		    wbscategory.getSequenceNumber(), lineSeparator);
        }
    }

	/**
	 * Every name here must match a branch in writeBody, or the field is accepted but not exported.
	 */
	private static final String[] fieldNames = 
	{
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber",
	};

	/**
	 * Gets the set of field names that may be exported from this class.
	 * 
	 * @return hs set of field names that may be exported from this class
	 */
	public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new set is built on every call, so callers may change it freely.
        Set<String> hs = new HashSet<String>();

        for ( int i=0; i< fieldNames.length; i++)
        {
            hs.add(fieldNames[i]);
        }

        return hs;
    }
	
	/**
	 * @return an empty array, as this exporter uses no extra fields.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
		// A new empty array is returned on each call, so this exporter adds no extra fields.
		return new String[0];
	}
	
}
