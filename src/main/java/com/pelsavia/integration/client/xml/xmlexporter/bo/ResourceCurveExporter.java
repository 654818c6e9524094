/*
 * Writes a resource curve business object as XML child elements and gives the base exporter the
 * object's id, element name and field list. exportFields writes only the fields named in the
 * requested set. Output order is fixed by the order of its branches, not by the set. A date that
 * isNull reports as unset becomes a nil element instead of going through processXMLDate. getFields
 * and getFieldsSet both come from EXPORT_FIELDS, so a new field needs an entry there and a
 * matching branch in exportFields.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceCurveBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCurveExporter
extends ResourceCurveBaseExporter
{
	private static final String BONAME = "ResourceCurve";

	public ResourceCurveExporter(Session s, 
			SpacingCache sc)
	{
		super(s, sc);
	}

	/**
	 * Casts to ResourceCurve, so any other BusinessObject type throws ClassCastException.
	 */
	protected ObjectId getObjectId(
			BusinessObject bo)
	throws BusinessObjectException
	{
		return ((ResourceCurve)bo).getObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Requested names with no branch here are skipped without error. For example, fields {"Name",
	 * "CreateDate", "Foo"} writes CreateDate, then Name, and nothing for Foo.
	 */
	protected void exportFields(
			PrintStream ps,
			BusinessObject bo,
			Set<String> fields,
			String strPadding)
	throws ServerException, 
	NetworkException, 
	BusinessObjectException
	{ 
		ResourceCurve resourcecurve = (ResourceCurve)bo;
		if(fields.contains("CreateDate"))
		{
			// The null check comes before formatting, so an unset date never reaches
			// processXMLDate.
			if(resourcecurve.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcecurve.getCreateDate()), m_sLineSeparator);
		}
		if(fields.contains("CreateUser"))
			writeElement(ps, strPadding, "CreateUser", resourcecurve.getCreateUser(), m_sLineSeparator);
		if(fields.contains("IsDefault"))
			writeElement(ps, strPadding, "IsDefault", resourcecurve.getIsDefault(), m_sLineSeparator);
		if(fields.contains("LastUpdateDate"))
		{
			if(resourcecurve.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcecurve.getLastUpdateDate()), m_sLineSeparator);
		}
		if(fields.contains("LastUpdateUser"))
			writeElement(ps, strPadding, "LastUpdateUser", resourcecurve.getLastUpdateUser(), m_sLineSeparator);
		if(fields.contains("Name"))
			writeElement(ps, strPadding, "Name", resourcecurve.getName(), m_sLineSeparator);
		if(fields.contains("ObjectId"))
			writeElement(ps, strPadding, "ObjectId", resourcecurve.getObjectId(), m_sLineSeparator);
	}

	/**
	 * Master list of exportable names, in the same order as the branches in exportFields.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"CreateDate",
		"CreateUser",
		"IsDefault",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
	};

	/**
	 * Returns a copy so callers cannot change the shared static array; the 7 names give a new
	 * 7-element array on each call.
	 */
	public String[] getFields() 
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields]; 
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Builds a new HashSet on each call, so callers may change it freely; passed whole to
	 * exportFields, it writes all 7 fields.
	 */
	public Set<String> getFieldsSet()
	throws BusinessObjectException
	{
		Set<String> hs = new HashSet<String>();
		for(int i = 0; i < EXPORT_FIELDS.length; i++)
			hs.add(EXPORT_FIELDS[i]);
		return hs;
	}

	/**
	 * This type has no ignored fields, so the result is an empty array rather than null.
	 */
	protected String[] getIgnoredFields()
	{
		return new String[0];
	}
}
