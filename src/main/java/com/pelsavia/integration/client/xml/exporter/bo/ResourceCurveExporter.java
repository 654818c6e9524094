/*
 * Writes one ResourceCurve business object as XML child elements, one for each requested field, on
 * top of ResourceCurveBaseExporter. EXPORT_FIELDS lists its seven fields for getFields and
 * getFieldsSet. exportFields has one matching hard-coded branch per name.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceCurveBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCurveExporter extends ResourceCurveBaseExporter
{
	/**
	 * Both arguments go to the base class; no other state is kept.
	 */
	public ResourceCurveExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}
	
	/**
	 * A non-ResourceCurve argument fails the cast with ClassCastException.
	 */
	protected ObjectId getObjectId(BusinessObject bo)
	throws BusinessObjectException
	{
		return ((ResourceCurve)bo).getObjectId();
	}
	
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * Elements follow the branch order below: for fields = {"Name", "IsDefault"}, IsDefault is
	 * written first. The four audit fields go through isNull and can be written as nil elements,
	 * while IsDefault, Name and ObjectId are always written from their getters when requested.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) 
	throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCurve resourcecurve = (ResourceCurve)bo;

		if (fields.contains("CreateDate")) { if (resourcecurve.isNull("CreateDate")) writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator); else writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcecurve.getCreateDate()), m_sLineSeparator); }
		if (fields.contains("CreateUser")) { if (resourcecurve.isNull("CreateUser")) writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator); else writeElement(ps, strPadding, "CreateUser", resourcecurve.getCreateUser(), m_sLineSeparator); }
		if (fields.contains("IsDefault")) { writeElement(ps, strPadding, "IsDefault", resourcecurve.getIsDefault(), m_sLineSeparator); }
		if (fields.contains("LastUpdateDate")) { if (resourcecurve.isNull("LastUpdateDate")) writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcecurve.getLastUpdateDate()), m_sLineSeparator); }
		if (fields.contains("LastUpdateUser")) { if (resourcecurve.isNull("LastUpdateUser")) writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateUser", resourcecurve.getLastUpdateUser(), m_sLineSeparator); }
		if (fields.contains("Name")) { writeElement(ps, strPadding, "Name", resourcecurve.getName(), m_sLineSeparator); }
		if (fields.contains("ObjectId")) { writeElement(ps, strPadding, "ObjectId", resourcecurve.getObjectId(), m_sLineSeparator); }
	}

	/**
	 * Keep this array and the exportFields branches in the same order and content.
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
	 * Returns a seven-entry copy on each call.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * A new, modifiable set of all seven names on each call.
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
	 * No fields are excluded; a new empty array is returned.
	 */
	protected String[] getIgnoredFields()
	{
		return new String[] {};
	}
	
	private static final String BONAME = "ResourceCurve";
}
