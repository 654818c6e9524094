/*
 * Writes the chosen fields of a WBSCategory as XML elements to a PrintStream. exportFields tests
 * seven known names in a fixed order against the caller's set and writes each one present. A null
 * date becomes a nil element, and a set date goes through processXMLDate. EXPORT_FIELDS is the
 * shared name list: getFields returns an array copy of it and getFieldsSet returns a new set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.WBSCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class WBSCategoryExporter extends WBSCategoryBaseExporter
{

	/**
	 * Type name returned by getBOName.
	 */
	private static final String BONAME = "WBSCategory";

	public WBSCategoryExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * The cast fails with ClassCastException for any type other than WBSCategory.
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		return ((WBSCategory)bo).getObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Element order is fixed by the checks below, and unrecognised names in fields are skipped.
	 * Example: fields {SequenceNumber, Name} writes Name and then SequenceNumber.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		WBSCategory wbscategory = (WBSCategory)bo;

        if(fields.contains("CreateDate"))
        {
          // Checking isNull first keeps a null date away from processXMLDate.
          if(wbscategory.isNull("CreateDate")){
		  
            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
          }else{
          
		    writeElement(ps, strPadding, "CreateDate", processXMLDate(wbscategory.getCreateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", wbscategory.getCreateUser(), m_sLineSeparator);

        if(fields.contains("LastUpdateDate"))
        {
          if(wbscategory.isNull("LastUpdateDate")){
          
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(wbscategory.getLastUpdateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", wbscategory.getLastUpdateUser(), m_sLineSeparator);

        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", wbscategory.getName(), m_sLineSeparator);

        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", wbscategory.getObjectId(), m_sLineSeparator);

        // SequenceNumber is passed straight to writeElement like the other non-date fields.
        if(fields.contains("SequenceNumber"))
            writeElement(ps, strPadding, "SequenceNumber", wbscategory.getSequenceNumber(), m_sLineSeparator);

	}

	/**
	 * Seven names, each with one check in exportFields; add a check whenever a name is added here.
	 */
	private final static String[] EXPORT_FIELDS = new String[]{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"SequenceNumber"
	};

	/**
	 * The copy of seven names shields the static array from callers.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String fields[] = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

    /**
     * Returns a fresh set of all seven names; passing it to exportFields writes each field.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		for(int i = 0; i < EXPORT_FIELDS.length; i++)
		{
			hs.add(EXPORT_FIELDS[i]);
		}
		return hs;
	}

    /**
     * Empty, so no field is excluded for this type.
     */
    protected String[] getIgnoredFields()
    {
        // Fields that need to be ignored from being exported to the XML:
        String[] ignore = 
        {
        };

        return ignore;
    }
 
}
