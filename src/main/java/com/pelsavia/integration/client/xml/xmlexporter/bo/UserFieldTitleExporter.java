/*
 * Writes the chosen fields of a UserFieldTitle as XML elements to a PrintStream. exportFields
 * checks each known field name against the caller's set and writes only the names present. A null
 * date becomes a nil element, and a set date goes through processXMLDate. EXPORT_FIELDS is the
 * single list of known names: getFields copies it to an array and getFieldsSet copies it to a
 * HashSet. The protected hooks getBOName and getObjectId hand out BONAME and the object's
 * ObjectId.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UserFieldTitleBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserFieldTitleExporter extends UserFieldTitleBaseExporter
{

	/**
	 * Fixed type name returned by getBOName; it matches the business object class this exporter
	 * casts to.
	 */
	private static final String BONAME = "UserFieldTitle";

	public UserFieldTitleExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * The cast throws ClassCastException if any other BusinessObject type is passed in.
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		return ((UserFieldTitle)bo).getObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Elements come out in the order of the checks below, not in the iteration order of fields,
	 * and names in fields that match no check are skipped. Example: fields {ObjectId, CreateDate}
	 * with a null create date gives a nil CreateDate element and then ObjectId.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		UserFieldTitle userfieldtitle = (UserFieldTitle)bo;

        if(fields.contains("CreateDate"))
        {
          // Dates are tested with isNull first, so processXMLDate is only reached when the date is
          // set.
          if(userfieldtitle.isNull("CreateDate")){

            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
          }else{			
          
		    writeElement(ps, strPadding, "CreateDate", processXMLDate(userfieldtitle.getCreateDate()), m_sLineSeparator);
          }
        }
        // Non-date fields skip the isNull test and pass the getter's result straight to
        // writeElement.
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", userfieldtitle.getCreateUser(), m_sLineSeparator);

        if(fields.contains("DefaultTitle"))
            writeElement(ps, strPadding, "DefaultTitle", userfieldtitle.getDefaultTitle(), m_sLineSeparator);

        if(fields.contains("LastUpdateDate"))
        {
          if(userfieldtitle.isNull("LastUpdateDate")){
		  
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(userfieldtitle.getLastUpdateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", userfieldtitle.getLastUpdateUser(), m_sLineSeparator);

        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", userfieldtitle.getObjectId(), m_sLineSeparator);

        if(fields.contains("ObjectName"))
            writeElement(ps, strPadding, "ObjectName", userfieldtitle.getObjectName(), m_sLineSeparator);

        if(fields.contains("UserDefinedTitle"))
            writeElement(ps, strPadding, "UserDefinedTitle", userfieldtitle.getUserDefinedTitle(), m_sLineSeparator);

        if(fields.contains("UserTableName"))
            writeElement(ps, strPadding, "UserTableName", userfieldtitle.getUserTableName(), m_sLineSeparator);

	}

	/**
	 * The nine names this exporter knows. Each has a matching check in exportFields, so a name
	 * added here also needs a check there before it shows up in the output.
	 */
	private final static String[] EXPORT_FIELDS = new String[]{
			"CreateDate",
			"CreateUser",
			"DefaultTitle",
			"LastUpdateDate",
			"LastUpdateUser",
			"ObjectId",
			"ObjectName",
			"UserDefinedTitle",
			"UserTableName"
	};

	/**
	 * Returns a fresh nine-element copy, so a caller that changes the array leaves EXPORT_FIELDS
	 * untouched.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String fields[] = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

    /**
     * Builds a new HashSet on every call. The names are distinct, so its size equals
     * EXPORT_FIELDS.length, which is nine here, and passing it to exportFields writes all nine
     * fields.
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
     * Returns an empty array, so this exporter excludes no field.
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
