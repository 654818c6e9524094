/*
 * Writes a timesheet audit business object as XML elements, covering the approver, the resource,
 * the project, the hour totals and the timesheet period and statuses. writeBody goes through
 * twenty-three fixed membership tests against the caller's field-name set in a set order. Most
 * numeric, date and linked-id fields are checked with isNull first and become nil elements when
 * unset. Hours go through writeDoubleElement, dates through formatDate, and the three status enums
 * through their description text. getSupportedFields returns the same twenty-three names, and
 * getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class TimesheetAuditWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.TimesheetAuditExporter
{

	/**
	 * Forwards both arguments to the superclass and adds no instance state.
	 */
	public TimesheetAuditWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "TimesheetAudit";
	}
	
	
	/**
	 * The element order comes from the branch order, not from fieldNames. For example, with
	 * fieldNames {"ProjectHours", "AuditDate"}, the AuditDate element is written before
	 * ProjectHours because its branch comes first. Names that match no branch are dropped without
	 * error.
	 */
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// Throws ClassCastException unless bizObj is a TimesheetAudit.
		TimesheetAudit o = (TimesheetAudit) bizObj;
		
		// The approver name has no isNull check, but the approver object id that follows does, so
		// only the id can be written as a nil element.
		if (fieldNames.contains("ApproverUserName"))
			writeStringElement(out, padding, "ApproverUserName", o.getApproverUserName(), lineSeparator);
		if (fieldNames.contains("ApproverUserObjectId"))
			if (o.isNull("ApproverUserObjectId"))
		        writeNilElement(out, padding, "ApproverUserObjectId", lineSeparator);
			else
		        writeObjectIdElement(out, padding, "ApproverUserObjectId", o.getApproverUserObjectId(), lineSeparator);
		// Only a present AuditDate is passed to formatDate; a null one becomes a nil element.
		if (fieldNames.contains("AuditDate"))
			if (o.isNull("AuditDate"))
		        writeNilElement(out, padding, "AuditDate", lineSeparator);
			else
		        writeStringElement(out, padding, "AuditDate", formatDate(o.getAuditDate()), lineSeparator);
		// This object's own ObjectId is written with no nil check, unlike the project, resource
		// and period ids below.
		if (fieldNames.contains("ObjectId"))
			writeObjectIdElement(out, padding, "ObjectId", o.getObjectId(), lineSeparator);
		// Each of the eight hour fields uses the same pattern: a null value becomes a nil element,
		// and any other value is passed as a double to writeDoubleElement.
		if (fieldNames.contains("OverheadHours"))
			if (o.isNull("OverheadHours"))
		        writeNilElement(out, padding, "OverheadHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "OverheadHours", o.getOverheadHours(), lineSeparator);
		if (fieldNames.contains("OverheadOvertimeHours"))
			if (o.isNull("OverheadOvertimeHours"))
		        writeNilElement(out, padding, "OverheadOvertimeHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "OverheadOvertimeHours", o.getOverheadOvertimeHours(), lineSeparator);
		if (fieldNames.contains("PendingOverheadHours"))
			if (o.isNull("PendingOverheadHours"))
		        writeNilElement(out, padding, "PendingOverheadHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "PendingOverheadHours", o.getPendingOverheadHours(), lineSeparator);
		if (fieldNames.contains("PendingOverheadOvertimeHours"))
			if (o.isNull("PendingOverheadOvertimeHours"))
		        writeNilElement(out, padding, "PendingOverheadOvertimeHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "PendingOverheadOvertimeHours", o.getPendingOverheadOvertimeHours(), lineSeparator);
		if (fieldNames.contains("PendingProjectHours"))
			if (o.isNull("PendingProjectHours"))
		        writeNilElement(out, padding, "PendingProjectHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "PendingProjectHours", o.getPendingProjectHours(), lineSeparator);
		if (fieldNames.contains("PendingProjectOvertimeHours"))
			if (o.isNull("PendingProjectOvertimeHours"))
		        writeNilElement(out, padding, "PendingProjectOvertimeHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "PendingProjectOvertimeHours", o.getPendingProjectOvertimeHours(), lineSeparator);
		if (fieldNames.contains("ProjectHours"))
			if (o.isNull("ProjectHours"))
		        writeNilElement(out, padding, "ProjectHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "ProjectHours", o.getProjectHours(), lineSeparator);
		// ProjectId, ResourceId and ResourceName are plain strings with no isNull check, so their
		// getter results go straight to writeStringElement.
		if (fieldNames.contains("ProjectId"))
			writeStringElement(out, padding, "ProjectId", o.getProjectId(), lineSeparator);
		if (fieldNames.contains("ProjectObjectId"))
			if (o.isNull("ProjectObjectId"))
		        writeNilElement(out, padding, "ProjectObjectId", lineSeparator);
			else
		        writeObjectIdElement(out, padding, "ProjectObjectId", o.getProjectObjectId(), lineSeparator);
		if (fieldNames.contains("ProjectOvertimeHours"))
			if (o.isNull("ProjectOvertimeHours"))
		        writeNilElement(out, padding, "ProjectOvertimeHours", lineSeparator);
			else
		        writeDoubleElement(out, padding, "ProjectOvertimeHours", o.getProjectOvertimeHours(), lineSeparator);
		if (fieldNames.contains("ResourceId"))
			writeStringElement(out, padding, "ResourceId", o.getResourceId(), lineSeparator);
		if (fieldNames.contains("ResourceName"))
			writeStringElement(out, padding, "ResourceName", o.getResourceName(), lineSeparator);
		if (fieldNames.contains("ResourceObjectId"))
			if (o.isNull("ResourceObjectId"))
		        writeNilElement(out, padding, "ResourceObjectId", lineSeparator);
			else
		        writeObjectIdElement(out, padding, "ResourceObjectId", o.getResourceObjectId(), lineSeparator);
		// The activity status, approving-as and timesheet status enums are each written as the
		// text from getDescription, with no isNull check on the enum.
		if (fieldNames.contains("TimesheetActivityStatus"))
			writeStringElement(out, padding, "TimesheetActivityStatus", o.getTimesheetActivityStatus().getDescription(), lineSeparator);
		if (fieldNames.contains("TimesheetApprovingAs"))
			writeStringElement(out, padding, "TimesheetApprovingAs", o.getTimesheetApprovingAs().getDescription(), lineSeparator);
		// The period end and start dates are checked and formatted the same way as AuditDate, with
		// the period object id checked between them.
		if (fieldNames.contains("TimesheetPeriodEndDate"))
			if (o.isNull("TimesheetPeriodEndDate"))
		        writeNilElement(out, padding, "TimesheetPeriodEndDate", lineSeparator);
			else
		        writeStringElement(out, padding, "TimesheetPeriodEndDate", formatDate(o.getTimesheetPeriodEndDate()), lineSeparator);
		if (fieldNames.contains("TimesheetPeriodObjectId"))
			if (o.isNull("TimesheetPeriodObjectId"))
		        writeNilElement(out, padding, "TimesheetPeriodObjectId", lineSeparator);
			else
		        writeObjectIdElement(out, padding, "TimesheetPeriodObjectId", o.getTimesheetPeriodObjectId(), lineSeparator);
		if (fieldNames.contains("TimesheetPeriodStartDate"))
			if (o.isNull("TimesheetPeriodStartDate"))
		        writeNilElement(out, padding, "TimesheetPeriodStartDate", lineSeparator);
			else
		        writeStringElement(out, padding, "TimesheetPeriodStartDate", formatDate(o.getTimesheetPeriodStartDate()), lineSeparator);
		if (fieldNames.contains("TimesheetStatus"))
			writeStringElement(out, padding, "TimesheetStatus", o.getTimesheetStatus().getDescription(), lineSeparator);
		
	}
	
	// Fields this writer can export
	private static final String[] TIMESHEET_AUDIT_FIELDS = {
		"ApproverUserName", "ApproverUserObjectId", "AuditDate", "ObjectId", "OverheadHours", "OverheadOvertimeHours",
		"PendingOverheadHours", "PendingOverheadOvertimeHours", "PendingProjectHours", "PendingProjectOvertimeHours", 
		"ProjectHours", "ProjectId", "ProjectObjectId", "ProjectOvertimeHours", "ResourceId", "ResourceName",
		"ResourceObjectId", "TimesheetActivityStatus", "TimesheetApprovingAs", "TimesheetPeriodEndDate", 
		"TimesheetPeriodObjectId", "TimesheetPeriodStartDate", "TimesheetStatus"		
	};
	
	/**
	 * Returns a new HashSet of the twenty-three names each time, one for each branch in writeBody,
	 * so callers can change it freely.
	 */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		for (int i=0; i<TIMESHEET_AUDIT_FIELDS.length; i++)
			hs.add(TIMESHEET_AUDIT_FIELDS[i]);
		return hs;
	}
	
	/**
	 * Returns a new empty array, so no timesheet audit field is marked as ignored.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
		return new String[] { };
	}
	
}
