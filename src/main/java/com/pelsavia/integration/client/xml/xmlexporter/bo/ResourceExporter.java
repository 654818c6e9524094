/*
 * Writes a resource business object as XML child elements, supplying the base exporter with the
 * resource's own id, its parent id and its element name. The four-argument constructor also hands
 * the base two maps keyed by ObjectId, one of UDF values and one of resource code assignments.
 * exportFields writes each requested field in a fixed alphabetical order. Nullable values, such as
 * dates, numeric amounts and optional object ids, become a nil element when isNull reports them
 * unset; strings, booleans and plain ids are written straight from their getters. EXPORT_FIELDS
 * feeds getFields and getFieldsSet, and IGNORED_FIELDS lists two assignment names reported through
 * getIgnoredFields.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceExporter
extends ResourceBaseExporter
{
	private static final String BONAME = "Resource";

	public ResourceExporter(Session s, 
			SpacingCache sc)
	{
		super(s, sc);
	}

	/**
	 * Chains to the two-argument constructor first, so the base is fully built before the maps are
	 * stored through its setters.
	 */
	public ResourceExporter(Session s, 
			SpacingCache sc, 
			Map<ObjectId, List<UDFValue>> hmUDFValue,
			Map<ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments)
	{
		this(s, sc);
		setUDFValueMap(hmUDFValue);
		setCodeAssignmentMap(hmCodeAssignments);
	}

	protected ObjectId getObjectId(
			BusinessObject bo)
	throws BusinessObjectException
	{
		// Casts to Resource; any other BusinessObject type throws ClassCastException.
		return ((Resource)bo).getObjectId();
	}

	/**
	 * Uses the same cast as getObjectId. It returns the getter's value without the isNull check
	 * that exportFields applies to ParentObjectId.
	 */
	protected ObjectId getParentObjectId(
			BusinessObject bo)
	throws BusinessObjectException
	{
		return ((Resource)bo).getParentObjectId();
	}

	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Requested names with no branch here are skipped. For example, fields {"Title", "CreateDate",
	 * "UDFTypesAssigned"} writes CreateDate, then Title, and nothing for UDFTypesAssigned.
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
		Resource resource = (Resource)bo;
		if(fields.contains("AutoComputeActuals"))
			writeElement(ps, strPadding, "AutoComputeActuals", resource.getAutoComputeActuals(), m_sLineSeparator);
		if(fields.contains("CalculateCostFromUnits"))
			writeElement(ps, strPadding, "CalculateCostFromUnits", resource.getCalculateCostFromUnits(), m_sLineSeparator);
		if(fields.contains("CalendarName"))
			writeElement(ps, strPadding, "CalendarName", resource.getCalendarName(), m_sLineSeparator);
		if(fields.contains("CalendarObjectId"))
			writeElement(ps, strPadding, "CalendarObjectId", resource.getCalendarObjectId(), m_sLineSeparator);
		// Dates pass through processXMLDate only when set; an unset date gives a nil element
		// instead.
		if(fields.contains("CreateDate"))
		{
			if(resource.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "CreateDate", processXMLDate(resource.getCreateDate()), m_sLineSeparator);
		}
		if(fields.contains("CreateUser"))
			writeElement(ps, strPadding, "CreateUser", resource.getCreateUser(), m_sLineSeparator);
		if(fields.contains("CurrencyId"))
			writeElement(ps, strPadding, "CurrencyId", resource.getCurrencyId(), m_sLineSeparator);
		if(fields.contains("CurrencyName"))
			writeElement(ps, strPadding, "CurrencyName", resource.getCurrencyName(), m_sLineSeparator);
		if(fields.contains("CurrencyObjectId"))
			writeElement(ps, strPadding, "CurrencyObjectId", resource.getCurrencyObjectId(), m_sLineSeparator);
		// Numeric fields such as this one are guarded by isNull, so an unset amount writes a nil
		// element rather than whatever number the getter returns.
		if(fields.contains("DefaultUnitsPerTime"))
		{
			if(resource.isNull("DefaultUnitsPerTime"))
				writeNilElement(ps, strPadding, "DefaultUnitsPerTime", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "DefaultUnitsPerTime", resource.getDefaultUnitsPerTime(), m_sLineSeparator);
		}
		if(fields.contains("EffectiveDate"))
		{
			if(resource.isNull("EffectiveDate"))
				writeNilElement(ps, strPadding, "EffectiveDate", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "EffectiveDate", processXMLDate(resource.getEffectiveDate()), m_sLineSeparator);
		}
		if(fields.contains("EmailAddress"))
			writeElement(ps, strPadding, "EmailAddress", resource.getEmailAddress(), m_sLineSeparator);
		if(fields.contains("EmployeeId"))
			writeElement(ps, strPadding, "EmployeeId", resource.getEmployeeId(), m_sLineSeparator);
		if(fields.contains("GUID"))
			writeElement(ps, strPadding, "GUID", resource.getGUID(), m_sLineSeparator);
		// Id and the other plain string and boolean fields have no isNull guard and are always
		// written from the getter.
		if(fields.contains("Id"))
			writeElement(ps, strPadding, "Id", resource.getId(), m_sLineSeparator);
		if(fields.contains("IsActive"))
			writeElement(ps, strPadding, "IsActive", resource.getIsActive(), m_sLineSeparator);
		if(fields.contains("IsOverTimeAllowed"))
			writeElement(ps, strPadding, "IsOverTimeAllowed", resource.getIsOverTimeAllowed(), m_sLineSeparator);
		if(fields.contains("LastUpdateDate"))
		{
			if(resource.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resource.getLastUpdateDate()), m_sLineSeparator);
		}
		if(fields.contains("LastUpdateUser"))
			writeElement(ps, strPadding, "LastUpdateUser", resource.getLastUpdateUser(), m_sLineSeparator);
		if(fields.contains("MaxUnitsPerTime"))
		{
			if(resource.isNull("MaxUnitsPerTime"))
				writeNilElement(ps, strPadding, "MaxUnitsPerTime", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "MaxUnitsPerTime", resource.getMaxUnitsPerTime(), m_sLineSeparator);
		}
		if(fields.contains("Name"))
			writeElement(ps, strPadding, "Name", resource.getName(), m_sLineSeparator);
		if(fields.contains("ObjectId"))
			writeElement(ps, strPadding, "ObjectId", resource.getObjectId(), m_sLineSeparator);
		if(fields.contains("OfficePhone"))
			writeElement(ps, strPadding, "OfficePhone", resource.getOfficePhone(), m_sLineSeparator);
		if(fields.contains("OtherPhone"))
			writeElement(ps, strPadding, "OtherPhone", resource.getOtherPhone(), m_sLineSeparator);
		if(fields.contains("OvertimeFactor"))
		{
			if(resource.isNull("OvertimeFactor"))
				writeNilElement(ps, strPadding, "OvertimeFactor", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "OvertimeFactor", resource.getOvertimeFactor(), m_sLineSeparator);
		}
		// Optional object references like ParentObjectId, PrimaryRoleObjectId, ShiftObjectId,
		// TimesheetApprovalManagerObjectId, UnitOfMeasureObjectId and UserObjectId each get a nil
		// element when unset. CalendarObjectId and CurrencyObjectId are written without this
		// check.
		if(fields.contains("ParentObjectId"))
		{
			if(resource.isNull("ParentObjectId"))
				writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "ParentObjectId", resource.getParentObjectId(), m_sLineSeparator);
		}
		if(fields.contains("PricePerUnit"))
		{
			if(resource.isNull("PricePerUnit"))
				writeNilElement(ps, strPadding, "PricePerUnit", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "PricePerUnit", resource.getPricePerUnit(), m_sLineSeparator);
		}
		if(fields.contains("PrimaryRoleId"))
			writeElement(ps, strPadding, "PrimaryRoleId", resource.getPrimaryRoleId(), m_sLineSeparator);
		if(fields.contains("PrimaryRoleName"))
			writeElement(ps, strPadding, "PrimaryRoleName", resource.getPrimaryRoleName(), m_sLineSeparator);
		if(fields.contains("PrimaryRoleObjectId"))
		{
			if(resource.isNull("PrimaryRoleObjectId"))
				writeNilElement(ps, strPadding, "PrimaryRoleObjectId", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "PrimaryRoleObjectId", resource.getPrimaryRoleObjectId(), m_sLineSeparator);
		}
		if(fields.contains("ResourceNotes"))
			writeElement(ps, strPadding, "ResourceNotes", resource.getResourceNotes(), m_sLineSeparator);
		// The type goes out as its description text through writeEnumElement, not through
		// writeElement.
		if(fields.contains("ResourceType"))
			writeEnumElement(ps, strPadding, "ResourceType", resource.getResourceType().getDescription(), m_sLineSeparator);
		if(fields.contains("SequenceNumber"))
			writeElement(ps, strPadding, "SequenceNumber", resource.getSequenceNumber(), m_sLineSeparator);
		if(fields.contains("ShiftObjectId"))
		{
			if(resource.isNull("ShiftObjectId"))
				writeNilElement(ps, strPadding, "ShiftObjectId", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "ShiftObjectId", resource.getShiftObjectId(), m_sLineSeparator);
		}
		if(fields.contains("TimesheetApprovalManager"))
			writeElement(ps, strPadding, "TimesheetApprovalManager", resource.getTimesheetApprovalManager(), m_sLineSeparator);
		if(fields.contains("TimesheetApprovalManagerObjectId"))
		{
			if(resource.isNull("TimesheetApprovalManagerObjectId"))
				writeNilElement(ps, strPadding, "TimesheetApprovalManagerObjectId", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "TimesheetApprovalManagerObjectId", resource.getTimesheetApprovalManagerObjectId(), m_sLineSeparator);
		}
		if(fields.contains("Title"))
			writeElement(ps, strPadding, "Title", resource.getTitle(), m_sLineSeparator);
		if(fields.contains("UnitOfMeasureObjectId"))
		{
			if(resource.isNull("UnitOfMeasureObjectId"))
				writeNilElement(ps, strPadding, "UnitOfMeasureObjectId", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "UnitOfMeasureObjectId", resource.getUnitOfMeasureObjectId(), m_sLineSeparator);
		}
		if(fields.contains("UseTimesheets"))
			writeElement(ps, strPadding, "UseTimesheets", resource.getUseTimesheets(), m_sLineSeparator);
		if(fields.contains("UserName"))
			writeElement(ps, strPadding, "UserName", resource.getUserName(), m_sLineSeparator);
		if(fields.contains("UserObjectId"))
		{
			if(resource.isNull("UserObjectId"))
				writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
			else
				writeElement(ps, strPadding, "UserObjectId", resource.getUserObjectId(), m_sLineSeparator);
		}
	}

	/**
	 * Master list of the 41 exportable names, in the same alphabetical order as the branches in
	 * exportFields. Adding a name here without a branch there would list a field that is never
	 * written.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"AutoComputeActuals",
		"CalculateCostFromUnits",
		"CalendarName",
		"CalendarObjectId",
		"CreateDate",
		"CreateUser",
		"CurrencyId",
		"CurrencyName",
		"CurrencyObjectId",
		"DefaultUnitsPerTime",
		"EffectiveDate",
		"EmailAddress",
		"EmployeeId",
		"GUID",
		"Id",
		"IsActive",
		"IsOverTimeAllowed",
		"LastUpdateDate",
		"LastUpdateUser",
		"MaxUnitsPerTime",
		"Name",
		"ObjectId",
		"OfficePhone",
		"OtherPhone",
		"OvertimeFactor",
		"ParentObjectId",
		"PricePerUnit",
		"PrimaryRoleId",
		"PrimaryRoleName",
		"PrimaryRoleObjectId",
		"ResourceNotes",
		"ResourceType",
		"SequenceNumber",
		"ShiftObjectId",
		"TimesheetApprovalManager",
		"TimesheetApprovalManagerObjectId",
		"Title",
		"UnitOfMeasureObjectId",
		"UseTimesheets",
		"UserName",
		"UserObjectId",
	};

	/**
	 * Returns a copy so callers cannot change the shared static array; the result holds all 41
	 * names.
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
	 * exportFields, it writes all 41 fields.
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
	 * An instance field rather than static. Neither name appears in EXPORT_FIELDS, and
	 * exportFields has no branch for either.
	 */
	private final String[] IGNORED_FIELDS =
	{
		"ResourceCodeTypesAssigned",
		"UDFTypesAssigned",
	};

	/**
	 * Returns a copy, as getFields does, so callers cannot change the array; here it holds the 2
	 * ignored names.
	 */
	protected String[] getIgnoredFields()
	{
		int iNumFields = IGNORED_FIELDS.length;
		String[] fields = new String[iNumFields]; 
		System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}
}
