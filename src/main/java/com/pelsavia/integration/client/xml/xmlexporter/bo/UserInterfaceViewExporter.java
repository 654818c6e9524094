/*
 * Writes the chosen fields of a UserInterfaceView as XML elements to a PrintStream. exportFields
 * tests each of its seven known names against the caller's set and writes only those present.
 * CreateDate, LastUpdateDate and UserObjectId each get an isNull branch that writes a nil element
 * when the value is null. EXPORT_FIELDS holds the known names; getFields returns a copy of it and
 * getFieldsSet returns it as a new set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UserInterfaceViewBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserInterfaceViewExporter extends UserInterfaceViewBaseExporter
{

	/**
	 * Type name handed out by getBOName.
	 */
	private static final String BONAME = "UserInterfaceView";

	public UserInterfaceViewExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * Throws ClassCastException if bo is not a UserInterfaceView.
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		return ((UserInterfaceView)bo).getObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Output order follows the checks below, and unknown names in fields are ignored. Example:
	 * fields {Name, CreateDate} writes CreateDate first, then Name.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		UserInterfaceView userinterfaceview = (UserInterfaceView)bo;

        if(fields.contains("CreateDate"))
        {
          // A null date gives a nil element; only a set date reaches processXMLDate.
          if(userinterfaceview.isNull( "CreateDate")){
            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
          }else{
          
		    writeElement(ps, strPadding, "CreateDate", processXMLDate(userinterfaceview.getCreateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", userinterfaceview.getCreateUser(), m_sLineSeparator);

        if(fields.contains("LastUpdateDate"))
        {
          if(userinterfaceview.isNull("LastUpdateDate")){
          
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(userinterfaceview.getLastUpdateDate()), m_sLineSeparator);
          }
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", userinterfaceview.getLastUpdateUser(), m_sLineSeparator);

        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", userinterfaceview.getName(), m_sLineSeparator);

        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", userinterfaceview.getObjectId(), m_sLineSeparator);

        // Unlike the other id fields in this group of exporters, UserObjectId is checked with
        // isNull here, so a missing user link is written as a nil element rather than passed to
        // writeElement.
        if(fields.contains("UserObjectId"))
        {
          if(userinterfaceview.isNull("UserObjectId")){
          
            writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
          }else{
          
            writeElement(ps, strPadding, "UserObjectId", userinterfaceview.getUserObjectId(), m_sLineSeparator);
          }
        }

	}

	/**
	 * Seven names, each matched by one check in exportFields; keep the two in step when adding a
	 * field.
	 */
	private final static String[] EXPORT_FIELDS = new String[]{
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"UserObjectId"
	};

	/**
	 * The copy keeps callers from altering the shared static array.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String fields[] = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

    /**
     * A fresh set of all seven names; handing it to exportFields writes every field.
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
