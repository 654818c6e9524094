/*
 * Writes one ResourceCodeType business object as XML child elements, one for each requested field,
 * on top of ResourceCodeTypeBaseExporter. The nine names in EXPORT_FIELDS back getFields and
 * getFieldsSet. Each name also has a matching branch in exportFields, and the two must change
 * together.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceCodeTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCodeTypeExporter extends ResourceCodeTypeBaseExporter
{
	public ResourceCodeTypeExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}
	
	/**
	 * The unchecked cast throws ClassCastException for any other BusinessObject type.
	 */
	protected ObjectId getObjectId(BusinessObject bo)
	throws BusinessObjectException
	{
		return ((ResourceCodeType)bo).getObjectId();
	}
	
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * Writes in branch order, not set order, and ignores names it has no branch for. Only the four
	 * create and update audit fields go through isNull; the date fields among them are formatted
	 * by processXMLDate.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) 
	throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCodeType resourcecodetype = (ResourceCodeType)bo;

		if (fields.contains("CreateDate")) { if (resourcecodetype.isNull("CreateDate")) writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator); else writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcecodetype.getCreateDate()), m_sLineSeparator); }
		if (fields.contains("CreateUser")) { if (resourcecodetype.isNull("CreateUser")) writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator); else writeElement(ps, strPadding, "CreateUser", resourcecodetype.getCreateUser(), m_sLineSeparator); }
		// IsSecureCode, Length, Name, ObjectId and SequenceNumber are written directly from their
		// getters, without a nil case.
		if (fields.contains("IsSecureCode")) { writeElement(ps, strPadding, "IsSecureCode", resourcecodetype.getIsSecureCode(), m_sLineSeparator); }
		if (fields.contains("LastUpdateDate")) { if (resourcecodetype.isNull("LastUpdateDate")) writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcecodetype.getLastUpdateDate()), m_sLineSeparator); }
		if (fields.contains("LastUpdateUser")) { if (resourcecodetype.isNull("LastUpdateUser")) writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateUser", resourcecodetype.getLastUpdateUser(), m_sLineSeparator); }
		if (fields.contains("Length")) { writeElement(ps, strPadding, "Length", resourcecodetype.getLength(), m_sLineSeparator); }
		if (fields.contains("Name")) { writeElement(ps, strPadding, "Name", resourcecodetype.getName(), m_sLineSeparator); }
		if (fields.contains("ObjectId")) { writeElement(ps, strPadding, "ObjectId", resourcecodetype.getObjectId(), m_sLineSeparator); }
		if (fields.contains("SequenceNumber")) { writeElement(ps, strPadding, "SequenceNumber", resourcecodetype.getSequenceNumber(), m_sLineSeparator); }
	}

	/**
	 * The order matches the branches in exportFields; the trailing comma adds no entry.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"CreateDate",
		"CreateUser",
		"IsSecureCode",
		"LastUpdateDate",
		"LastUpdateUser",
		"Length",
		"Name",
		"ObjectId",
		"SequenceNumber",
	};

	/**
	 * Returns a nine-entry copy, so the static array cannot be changed through the result.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * A new HashSet is built on each call; used as the fields argument to exportFields, it writes
	 * every field.
	 */
	public Set<String> getFieldsSet()
	throws BusinessObjectException
	{
		Set<String> hs = new HashSet<String>();
		for (int i = 0; i < EXPORT_FIELDS.length; i++)
			hs.add(EXPORT_FIELDS[i]);
		return hs;
	}
	 
	/**
	 * Nothing is excluded for this type.
	 */
	protected String[] getIgnoredFields()
	{
		return new String[] {};
	}
	
	private static final String BONAME = "ResourceCodeType";
}
