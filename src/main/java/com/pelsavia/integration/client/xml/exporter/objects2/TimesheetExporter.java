/*
 * Writes the fields of a Timesheet business object as XML elements, using a nil element for any
 * field the object reports as null, and lists the 13 field names it can export. It extends the
 * same-named exporter in the objects package and supplies the Timesheet's id, the name
 * "Timesheet", the field writer exportFields and an empty list of ignored fields. Element order
 * comes from the sequence of checks in exportFields, not from the caller's set.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Every method that takes a BusinessObject casts it to Timesheet, so any other type fails with a
 * ClassCastException.
 */
public class TimesheetExporter extends com.pelsavia.integration.client.xml.exporter.objects.TimesheetExporter
{
	public TimesheetExporter(Session session, SpacingCache sc)
		{ super(session, sc); }

	protected ObjectId getObjectId(BusinessObject bo)
		throws BusinessObjectException
		{ return ((Timesheet)bo).getObjectId(); }

	protected String getBOName()
		{ return "Timesheet"; }

	/**
	 * Writes one element for each field name that is both requested and handled here, prefixed by
	 * strPadding and ended by the inherited m_sLineSeparator. The overloaded writeElement is
	 * chosen by the type of the value passed. Unknown names are skipped and an empty set writes
	 * nothing.
	 */
	protected void exportFields(PrintStream printstream,
		BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		Timesheet timesheet = (Timesheet)bo;

		// Dates are converted by processXMLDate before writing, and nullable fields get a nil
		// element instead when isNull reports them empty.
		if (fields.contains("CreateDate")) {
			if (timesheet.isNull("CreateDate"))
				writeNilElement(printstream, strPadding, "CreateDate", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "CreateDate", processXMLDate(timesheet.getCreateDate()), m_sLineSeparator);
		}

		if (fields.contains("CreateUser")) {
			if (timesheet.isNull("CreateUser"))
				writeNilElement(printstream, strPadding, "CreateUser", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "CreateUser", timesheet.getCreateUser(), m_sLineSeparator);
		}

		// IsDaily has no nil branch, so when it is requested its value is always written.
		// ResourceId, ResourceObjectId, Status and TimesheetPeriodObjectId are treated the same
		// way.
		if (fields.contains("IsDaily"))
			writeElement(printstream, strPadding, "IsDaily", timesheet.getIsDaily(), m_sLineSeparator);

		if (fields.contains("LastReceivedDate")) {
			if (timesheet.isNull("LastReceivedDate"))
				writeNilElement(printstream, strPadding, "LastReceivedDate", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "LastReceivedDate", processXMLDate(timesheet.getLastReceivedDate()), m_sLineSeparator);
		}

		if (fields.contains("LastUpdateDate")) {
			if (timesheet.isNull("LastUpdateDate"))
				writeNilElement(printstream, strPadding, "LastUpdateDate", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "LastUpdateDate", processXMLDate(timesheet.getLastUpdateDate()), m_sLineSeparator);
		}

		if (fields.contains("LastUpdateUser")) {
			if (timesheet.isNull("LastUpdateUser"))
				writeNilElement(printstream, strPadding, "LastUpdateUser", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "LastUpdateUser", timesheet.getLastUpdateUser(), m_sLineSeparator);
		}

		if (fields.contains("Notes")) {
			if (timesheet.isNull("Notes"))
				writeNilElement(printstream, strPadding, "Notes", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "Notes", timesheet.getNotes(), m_sLineSeparator);
		}

		if (fields.contains("ResourceId"))
			writeElement(printstream, strPadding, "ResourceId", timesheet.getResourceId(), m_sLineSeparator);

		if (fields.contains("ResourceName")) {
			if (timesheet.isNull("ResourceName"))
				writeNilElement(printstream, strPadding, "ResourceName", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "ResourceName", timesheet.getResourceName(), m_sLineSeparator);
		}

		if (fields.contains("ResourceObjectId"))
			writeElement(printstream, strPadding, "ResourceObjectId", timesheet.getResourceObjectId(), m_sLineSeparator);

		// Status is written as its int value.
		if (fields.contains("Status"))
			writeElement(printstream, strPadding, "Status", timesheet.getStatus().intValue(), m_sLineSeparator);

		if (fields.contains("StatusDate")) {
			if (timesheet.isNull("StatusDate"))
				writeNilElement(printstream, strPadding, "StatusDate", m_sLineSeparator);
			else
				writeElement(printstream, strPadding, "StatusDate", processXMLDate(timesheet.getStatusDate()), m_sLineSeparator);
		}

		if (fields.contains("TimesheetPeriodObjectId"))
			writeElement(printstream, strPadding, "TimesheetPeriodObjectId", timesheet.getTimesheetPeriodObjectId(), m_sLineSeparator);
	}

	/**
	 * Must stay in step with exportFields: each name here has a matching check there, in the same
	 * order.
	 */
	private final static String[] DEFAULT_FIELDS =
	{
		"CreateDate",
		"CreateUser",
		"IsDaily",
		"LastReceivedDate",
		"LastUpdateDate",
		"LastUpdateUser",
		"Notes",
		"ResourceId",
		"ResourceName",
		"ResourceObjectId",
		"Status",
		"StatusDate",
		"TimesheetPeriodObjectId"
	};

	/**
	 * Returns a new HashSet on every call, so a caller can change it freely without affecting
	 * DEFAULT_FIELDS or other callers.
	 */
	public Set<String> getSupportedFields()
		throws BusinessObjectException
	{
		Set<String> hs = new HashSet<String>();

		for(int i=0; i<DEFAULT_FIELDS.length; i++)
			hs.add(DEFAULT_FIELDS[i]);

		return hs;
	}

	// Fields not supported by Timesheets
	protected String[] getIgnoredFields()
		{ return new String[0]; }
}
