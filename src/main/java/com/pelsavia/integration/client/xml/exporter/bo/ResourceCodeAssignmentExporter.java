/*
 * Writes one ResourceCodeAssignment business object as a run of XML child elements, one per
 * requested field, using the write helpers and m_sLineSeparator it inherits from
 * ResourceCodeAssignmentBaseExporter. EXPORT_FIELDS is the one list behind getFields and
 * getFieldsSet. exportFields has its own hard-coded branch for each of those twelve names, so the
 * array and the branches must be changed together when a field is added or removed. getBOName and
 * getObjectId return the fixed name and the object's ObjectId.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceCodeAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCodeAssignmentExporter extends ResourceCodeAssignmentBaseExporter
{
	/**
	 * The session and spacing cache go straight to the base class; this class keeps no
	 * per-instance state of its own.
	 */
	public ResourceCodeAssignmentExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}
	
	/**
	 * Casts without checking, so any BusinessObject that is not a ResourceCodeAssignment throws
	 * ClassCastException.
	 */
	protected ObjectId getObjectId(BusinessObject bo)
	throws BusinessObjectException
	{
		return ((ResourceCodeAssignment)bo).getObjectId();
	}
	
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * Elements come out in the fixed order of the checks below, not in the iteration order of
	 * fields: with fields = {"ResourceName", "CreateUser"}, CreateUser is written first and
	 * ResourceName second. Names in fields that match no branch are skipped without error, and an
	 * empty set writes nothing.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) 
	throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCodeAssignment resourcecodeassignment = (ResourceCodeAssignment)bo;

		// Nullable fields are checked with isNull first, so an unset value is written as a nil
		// element instead of being read through its getter; date values also pass through
		// processXMLDate before they are written.
		if (fields.contains("CreateDate")) { if (resourcecodeassignment.isNull("CreateDate")) writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator); else writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcecodeassignment.getCreateDate()), m_sLineSeparator); }
		if (fields.contains("CreateUser")) { if (resourcecodeassignment.isNull("CreateUser")) writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator); else writeElement(ps, strPadding, "CreateUser", resourcecodeassignment.getCreateUser(), m_sLineSeparator); }
		if (fields.contains("LastUpdateDate")) { if (resourcecodeassignment.isNull("LastUpdateDate")) writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcecodeassignment.getLastUpdateDate()), m_sLineSeparator); }
		if (fields.contains("LastUpdateUser")) { if (resourcecodeassignment.isNull("LastUpdateUser")) writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator); else writeElement(ps, strPadding, "LastUpdateUser", resourcecodeassignment.getLastUpdateUser(), m_sLineSeparator); }
		if (fields.contains("ResourceCodeDescription")) { if (resourcecodeassignment.isNull("ResourceCodeDescription")) writeNilElement(ps, strPadding, "ResourceCodeDescription", m_sLineSeparator); else writeElement(ps, strPadding, "ResourceCodeDescription", resourcecodeassignment.getResourceCodeDescription(), m_sLineSeparator); }
		// The three ObjectId-typed fields here, ResourceCodeObjectId, ResourceCodeTypeObjectId and
		// ResourceObjectId, are written straight from their getters with no isNull check.
		if (fields.contains("ResourceCodeObjectId")) { writeElement(ps, strPadding, "ResourceCodeObjectId", resourcecodeassignment.getResourceCodeObjectId(), m_sLineSeparator); }
		if (fields.contains("ResourceCodeTypeName")) { if (resourcecodeassignment.isNull("ResourceCodeTypeName")) writeNilElement(ps, strPadding, "ResourceCodeTypeName", m_sLineSeparator); else writeElement(ps, strPadding, "ResourceCodeTypeName", resourcecodeassignment.getResourceCodeTypeName(), m_sLineSeparator); }
		if (fields.contains("ResourceCodeTypeObjectId")) { writeElement(ps, strPadding, "ResourceCodeTypeObjectId", resourcecodeassignment.getResourceCodeTypeObjectId(), m_sLineSeparator); }
		if (fields.contains("ResourceCodeValue")) { if (resourcecodeassignment.isNull("ResourceCodeValue")) writeNilElement(ps, strPadding, "ResourceCodeValue", m_sLineSeparator); else writeElement(ps, strPadding, "ResourceCodeValue", resourcecodeassignment.getResourceCodeValue(), m_sLineSeparator); }
		if (fields.contains("ResourceId")) { if (resourcecodeassignment.isNull("ResourceId")) writeNilElement(ps, strPadding, "ResourceId", m_sLineSeparator); else writeElement(ps, strPadding, "ResourceId", resourcecodeassignment.getResourceId(), m_sLineSeparator); }
		if (fields.contains("ResourceName")) { if (resourcecodeassignment.isNull("ResourceName")) writeNilElement(ps, strPadding, "ResourceName", m_sLineSeparator); else writeElement(ps, strPadding, "ResourceName", resourcecodeassignment.getResourceName(), m_sLineSeparator); }
		if (fields.contains("ResourceObjectId")) { writeElement(ps, strPadding, "ResourceObjectId", resourcecodeassignment.getResourceObjectId(), m_sLineSeparator); }
	}

	/**
	 * The order here matches the branch order in exportFields; the trailing comma is legal in a
	 * Java array initializer and adds no element.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"ResourceCodeDescription",
		"ResourceCodeObjectId",
		"ResourceCodeTypeName",
		"ResourceCodeTypeObjectId",
		"ResourceCodeValue",
		"ResourceId",
		"ResourceName",
		"ResourceObjectId",
	};

	/**
	 * Returns a new copy on each call so that callers cannot change the shared static array; here
	 * the copy has 12 entries.
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}
	
	/**
	 * Builds a new HashSet on each call, so the caller may change it freely; passing it to
	 * exportFields writes all twelve fields.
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
	 * Nothing is excluded for this object type; a new empty array is returned on each call.
	 */
	protected String[] getIgnoredFields()
	{
		return new String[] {};
	}
	
	private static final String BONAME = "ResourceCodeAssignment";
}
