/*
 * Writes one ResourceCode business object as XML child elements, one for each requested field, on
 * top of ResourceCodeBaseExporter. Unlike the other exporters here, it also exposes the code's
 * parent id through getParentObjectId. EXPORT_FIELDS feeds getFields and getFieldsSet. The eleven
 * hard-coded branches in exportFields must stay in step with that array.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCodeExporter extends ResourceCodeBaseExporter
{
	/**
	 * Hands both arguments to the base class; instances hold no extra state.
	 */
	public ResourceCodeExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}
	
	protected ObjectId getObjectId(BusinessObject bo)
	throws BusinessObjectException
	{
		return ((ResourceCode)bo).getObjectId();
	}
	
	/**
	 * Returns the getter's value directly, with no isNull check, unlike the ParentObjectId branch
	 * in exportFields; a non-ResourceCode argument throws ClassCastException.
	 */
	protected ObjectId getParentObjectId(BusinessObject bo)
	throws BusinessObjectException
	{
		return ((ResourceCode)bo).getParentObjectId();
	}
	
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * Output order follows the branches below: for fields = {"SequenceNumber", "CodeValue"},
	 * CodeValue is written before SequenceNumber. Unknown names are skipped, and an empty set
	 * writes nothing.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) 
	throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCode resourcecode = (ResourceCode)bo;

		if (fields.contains("CodeTypeName")) { if (resourcecode.isNull("CodeTypeName")) writeNilElement(ps, strPadding, "CodeTypeName", m_sLineSeparator); else writeElement(ps, strPadding, "CodeTypeName", resourcecode.getCodeTypeName(), m_sLineSeparator); }
		// CodeTypeObjectId, CodeValue, ObjectId and SequenceNumber are written with no isNull
		// check, so these four never produce a nil element.
		if (fields.contains("CodeTypeObjectId")) { writeElement(ps, strPadding, "CodeTypeObjectId", resourcecode.getCodeTypeObjectId(), m_sLineSeparator); }
		if (fields.contains("CodeValue")) { writeElement(ps, strPadding, "CodeValue", resourcecode.getCodeValue(), m_sLineSeparator); }
		// The date fields are passed through processXMLDate, and only after isNull has ruled out
		// an unset value.
		if (fields.contains("CreateDate")) { if (resourcecode.isNull("CreateDate")) writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator); else writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcecode.getCreateDate()), m_sLineSeparator); }
		if (fields.contains("CreateUser")) { if (resourcecode.isNull("CreateUser")) writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator); else writeElement(ps, strPadding, "CreateUser", resourcecode.getCreateUser(), m_sLineSeparator); }
		if (fields.contains("Description")) { if (resourcecode.isNull("Description")) writeNilElement(ps, strPadding, "Description", m_sLineSeparator); else writeElement(ps, strPadding, "Description", resourcecode.getDescription(), m_sLineSeparator); }
		if (fields.contains("LastUpdateDate")) { if (resourcecode.isNull("LastUpdateDate")) writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcecode.getLastUpdateDate()), m_sLineSeparator); }
		if (fields.contains("LastUpdateUser")) { if (resourcecode.isNull("LastUpdateUser")) writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateUser", resourcecode.getLastUpdateUser(), m_sLineSeparator); }
		if (fields.contains("ObjectId")) { writeElement(ps, strPadding, "ObjectId", resourcecode.getObjectId(), m_sLineSeparator); }
		// ParentObjectId is the one ObjectId-typed field here with a null check, so a code without
		// a parent is written as a nil element.
		if (fields.contains("ParentObjectId")) { if (resourcecode.isNull("ParentObjectId")) writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator); else writeElement(ps, strPadding, "ParentObjectId", resourcecode.getParentObjectId(), m_sLineSeparator); }
		if (fields.contains("SequenceNumber")) { writeElement(ps, strPadding, "SequenceNumber", resourcecode.getSequenceNumber(), m_sLineSeparator); }
	}

	/**
	 * Keep this order and content matched to the branches in exportFields.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"CodeTypeName",
		"CodeTypeObjectId",
		"CodeValue",
		"CreateDate",
		"CreateUser",
		"Description",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ParentObjectId",
		"SequenceNumber",
	};

	/**
	 * Copies the static array so that callers cannot change it; the result has 11 entries.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * A fresh set on each call; given to exportFields, it selects all eleven fields.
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
	
	private static final String BONAME = "ResourceCode";
}
