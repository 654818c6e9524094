/*
 * Writes the chosen fields of a UserOBS as XML elements to a PrintStream. exportFields checks ten
 * known names in a fixed order against the caller's set and writes each one that is present. Only
 * the two date fields have an isNull branch; the rest go straight to writeElement. EXPORT_FIELDS
 * lists the same ten names and backs getFields, which returns a copy, and getFieldsSet, which
 * returns a new HashSet.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UserOBSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserOBSExporter extends UserOBSBaseExporter
{

	/**
	 * Type name returned by getBOName.
	 */
	private static final String BONAME = "UserOBS";

	public UserOBSExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * ClassCastException results if bo is not a UserOBS.
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		return ((UserOBS)bo).getObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Output follows the order of checks below, not the order of fields. Example: fields
	 * {UserName, OBSName} gives OBSName then UserName, and a name such as Name, which has no check
	 * here, is dropped.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		UserOBS userobs = (UserOBS)bo;

        if(fields.contains("CreateDate"))
        {
          // A null create date yields a nil element; otherwise the date is formatted by
          // processXMLDate.
          if(userobs.isNull("CreateDate")){
		  
            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "CreateDate", processXMLDate(userobs.getCreateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", userobs.getCreateUser(), m_sLineSeparator);

        if(fields.contains("LastUpdateDate"))
        {
          // Same null handling as CreateDate, applied to the last update date.
          if(userobs.isNull("LastUpdateDate")){
		  
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(userobs.getLastUpdateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", userobs.getLastUpdateUser(), m_sLineSeparator);

        // The OBS and profile fields each appear as a name and object id pair, written one after
        // the other when both are requested.
        if(fields.contains("OBSName"))
            writeElement(ps, strPadding, "OBSName", userobs.getOBSName(), m_sLineSeparator);

        if(fields.contains("OBSObjectId"))
            writeElement(ps, strPadding, "OBSObjectId", userobs.getOBSObjectId(), m_sLineSeparator);

        if(fields.contains("ProfileName"))
            writeElement(ps, strPadding, "ProfileName", userobs.getProfileName(), m_sLineSeparator);

        if(fields.contains("ProjectProfileObjectId"))
            writeElement(ps, strPadding, "ProjectProfileObjectId", userobs.getProjectProfileObjectId(), m_sLineSeparator);

        if(fields.contains("UserName"))
            writeElement(ps, strPadding, "UserName", userobs.getUserName(), m_sLineSeparator);

        if(fields.contains("UserObjectId"))
            writeElement(ps, strPadding, "UserObjectId", userobs.getUserObjectId(), m_sLineSeparator);

	}

	/**
	 * Ten names, each paired with a check in exportFields; change both together.
	 */
	private final static String[] EXPORT_FIELDS = new String[]{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"OBSName",
			"OBSObjectId",
			"ProfileName",
			"ProjectProfileObjectId",
			"UserName",
			"UserObjectId"
	};

	/**
	 * Returns a ten-element copy, leaving EXPORT_FIELDS unchanged whatever the caller does with
	 * the result.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String fields[] = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

    /**
     * Builds a new set of all ten names; with it, exportFields writes every field.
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
     * Empty array, so no field is excluded.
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
