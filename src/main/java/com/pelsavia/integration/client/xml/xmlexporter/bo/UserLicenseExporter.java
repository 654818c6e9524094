/*
 * Writes the chosen fields of a UserLicense as XML elements to a PrintStream. exportFields walks
 * its eight known names in a fixed order and writes only those found in the caller's set. Dates
 * get a nil element when null and processXMLDate otherwise, and LicenseType is written through
 * writeEnumElement. EXPORT_FIELDS is the shared list behind getFields, which returns an array
 * copy, and getFieldsSet, which returns a new set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UserLicenseBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserLicenseExporter extends UserLicenseBaseExporter
{

	/**
	 * Type name returned by getBOName.
	 */
	private static final String BONAME = "UserLicense";

	public UserLicenseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * Any non-UserLicense argument fails the cast with ClassCastException.
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		return ((UserLicense)bo).getObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Elements appear in the order of the checks, whatever order fields iterates in, and a name
	 * with no check is skipped.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		UserLicense userlicense = (UserLicense)bo;

        if(fields.contains("CreateDate"))
        {
          // The isNull test means processXMLDate never sees a null create date.
          if(userlicense.isNull("CreateDate")){

            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
          }else{			
          
		    writeElement(ps, strPadding, "CreateDate", processXMLDate(userlicense.getCreateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", userlicense.getCreateUser(), m_sLineSeparator);

        if(fields.contains("LastUpdateDate"))
        {
          if(userlicense.isNull("LastUpdateDate")){
		  
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(userlicense.getLastUpdateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", userlicense.getLastUpdateUser(), m_sLineSeparator);

        // LicenseType is the one field written with writeEnumElement, and it passes the
        // description of the license type value rather than the value itself.
        if(fields.contains("LicenseType"))
            writeEnumElement(ps, strPadding, "LicenseType", userlicense.getLicenseType().getDescription(), m_sLineSeparator);

        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", userlicense.getObjectId(), m_sLineSeparator);

        if(fields.contains("UserName"))
            writeElement(ps, strPadding, "UserName", userlicense.getUserName(), m_sLineSeparator);

        if(fields.contains("UserObjectId"))
            writeElement(ps, strPadding, "UserObjectId", userlicense.getUserObjectId(), m_sLineSeparator);

	}

	/**
	 * Eight names, one per check in exportFields; a name added here without a check is listed but
	 * never written.
	 */
	private final static String[] EXPORT_FIELDS = new String[]{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"LicenseType",
			"ObjectId",
			"UserName",
			"UserObjectId"
	};

	/**
	 * Returns an eight-element copy so the static array cannot be changed through it.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String fields[] = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

    /**
     * New set with all eight names on each call; passing it to exportFields writes the full
     * record.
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
     * No names listed, so nothing is excluded.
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
