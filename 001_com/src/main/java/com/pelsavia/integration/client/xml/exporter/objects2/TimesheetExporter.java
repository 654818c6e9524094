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
 * Timesheet exporter; writes only the requested fields, in the order of writeBusinessObject.
 */
public class TimesheetExporter extends com.pelsavia.integration.client.xml.exporter.objects.TimesheetExporter
{
	public TimesheetExporter(Session session, SpacingCache sc)
		{ super(session, sc); }

	protected ObjectId getObjectId(BusinessObject bo)
		throws BusinessObjectException
		{ return ((Timesheet)bo).getObjectId(); }

	protected String getElementName()
		{ return "Timesheet"; }

	/**
	 * Fields missing from the set are skipped entirely; an empty set writes no child elements.
	 */
	protected void writeBusinessObject(PrintStream printstream,
		BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		Timesheet timesheet = (Timesheet)bo;

		if (fields.contains("CreateDate")) {
			if (timesheet.isNull("CreateDate"))
				writeNilElement(printstream, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "CreateDate", formatDateTime(timesheet.getCreateDate()), lineSeparator);
		}

		if (fields.contains("CreateUser")) {
			if (timesheet.isNull("CreateUser"))
				writeNilElement(printstream, strPadding, "CreateUser", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "CreateUser", timesheet.getCreateUser(), lineSeparator);
		}

		// IsDaily, ResourceId, ResourceObjectId, Status and TimesheetPeriodObjectId have no isNull
		// check, so their getters are always called.
		if (fields.contains("IsDaily"))
			writeBooleanElement(printstream, strPadding, "IsDaily", timesheet.getIsDaily(), lineSeparator);

		if (fields.contains("LastReceivedDate")) {
			if (timesheet.isNull("LastReceivedDate"))
				writeNilElement(printstream, strPadding, "LastReceivedDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "LastReceivedDate", formatDateTime(timesheet.getLastReceivedDate()), lineSeparator);
		}

		if (fields.contains("LastUpdateDate")) {
			if (timesheet.isNull("LastUpdateDate"))
				writeNilElement(printstream, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "LastUpdateDate", formatDateTime(timesheet.getLastUpdateDate()), lineSeparator);
		}

		if (fields.contains("LastUpdateUser")) {
			if (timesheet.isNull("LastUpdateUser"))
				writeNilElement(printstream, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "LastUpdateUser", timesheet.getLastUpdateUser(), lineSeparator);
		}

		if (fields.contains("Notes")) {
			if (timesheet.isNull("Notes"))
				writeNilElement(printstream, strPadding, "Notes", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "Notes", timesheet.getNotes(), lineSeparator);
		}

		if (fields.contains("ResourceId"))
			writeStringElement(printstream, strPadding, "ResourceId", timesheet.getResourceId(), lineSeparator);

		if (fields.contains("ResourceName")) {
			if (timesheet.isNull("ResourceName"))
				writeNilElement(printstream, strPadding, "ResourceName", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "ResourceName", timesheet.getResourceName(), lineSeparator);
		}

		if (fields.contains("ResourceObjectId"))
			writeObjectIdElement(printstream, strPadding, "ResourceObjectId", timesheet.getResourceObjectId(), lineSeparator);

		// intValue() is called on the result, so a null Status would throw rather than write a nil
		// element.
		if (fields.contains("Status"))
			writeIntElement(printstream, strPadding, "Status", timesheet.getStatus().intValue(), lineSeparator);

		if (fields.contains("StatusDate")) {
			if (timesheet.isNull("StatusDate"))
				writeNilElement(printstream, strPadding, "StatusDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "StatusDate", formatDateTime(timesheet.getStatusDate()), lineSeparator);
		}

		if (fields.contains("TimesheetPeriodObjectId"))
			writeObjectIdElement(printstream, strPadding, "TimesheetPeriodObjectId", timesheet.getTimesheetPeriodObjectId(), lineSeparator);
	}

	/**
	 * Must list every field handled in writeBusinessObject, or getSupportedFields will not offer
	 * it.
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
	 * A fresh set on each call, so changes by the caller do not reach DEFAULT_FIELDS.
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
