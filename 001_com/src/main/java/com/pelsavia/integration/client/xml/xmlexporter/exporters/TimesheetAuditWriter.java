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

/**
 * Writes TimesheetAudit objects as XML, covering approver, hour totals, project, resource and
 * timesheet period fields.
 */
public class TimesheetAuditWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.TimesheetAuditExporter
{

	public TimesheetAuditWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "TimesheetAudit";
	}
	
	
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// Fields are written in the order of the checks below, whatever the order of fieldNames.
		TimesheetAudit o = (TimesheetAudit) bizObj;
		
		if (fieldNames.contains("ApproverUserName"))
			writeBrowseInput(out, padding, "ApproverUserName", o.getApproverUserName(), m_XMLns);
		// Numeric ids and hour totals that may be unset go through isNull first and are written as
		// a null element instead of reading the getter.
		if (fieldNames.contains("ApproverUserObjectId"))
			if (o.isNull("ApproverUserObjectId"))
		        writeNullBrowseInput(out, padding, "ApproverUserObjectId", m_XMLns);
			else
		        writeOutput(out, padding, "ApproverUserObjectId", o.getApproverUserObjectId(), m_XMLns);
		if (fieldNames.contains("AuditDate"))
			if (o.isNull("AuditDate"))
		        writeNullBrowseInput(out, padding, "AuditDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "AuditDate", formatDate(o.getAuditDate()), m_XMLns);
		// ObjectId is written without a null check, so it is taken to be always set on an audit
		// record.
		if (fieldNames.contains("ObjectId"))
			writeOutput(out, padding, "ObjectId", o.getObjectId(), m_XMLns);
		if (fieldNames.contains("OverheadHours"))
			if (o.isNull("OverheadHours"))
		        writeNullBrowseInput(out, padding, "OverheadHours", m_XMLns);
			else
		        writeOutput(out, padding, "OverheadHours", o.getOverheadHours(), m_XMLns);
		if (fieldNames.contains("OverheadOvertimeHours"))
			if (o.isNull("OverheadOvertimeHours"))
		        writeNullBrowseInput(out, padding, "OverheadOvertimeHours", m_XMLns);
			else
		        writeOutput(out, padding, "OverheadOvertimeHours", o.getOverheadOvertimeHours(), m_XMLns);
		if (fieldNames.contains("PendingOverheadHours"))
			if (o.isNull("PendingOverheadHours"))
		        writeNullBrowseInput(out, padding, "PendingOverheadHours", m_XMLns);
			else
		        writeOutput(out, padding, "PendingOverheadHours", o.getPendingOverheadHours(), m_XMLns);
		if (fieldNames.contains("PendingOverheadOvertimeHours"))
			if (o.isNull("PendingOverheadOvertimeHours"))
		        writeNullBrowseInput(out, padding, "PendingOverheadOvertimeHours", m_XMLns);
			else
		        writeOutput(out, padding, "PendingOverheadOvertimeHours", o.getPendingOverheadOvertimeHours(), m_XMLns);
		if (fieldNames.contains("PendingProjectHours"))
			if (o.isNull("PendingProjectHours"))
		        writeNullBrowseInput(out, padding, "PendingProjectHours", m_XMLns);
			else
		        writeOutput(out, padding, "PendingProjectHours", o.getPendingProjectHours(), m_XMLns);
		if (fieldNames.contains("PendingProjectOvertimeHours"))
			if (o.isNull("PendingProjectOvertimeHours"))
		        writeNullBrowseInput(out, padding, "PendingProjectOvertimeHours", m_XMLns);
			else
		        writeOutput(out, padding, "PendingProjectOvertimeHours", o.getPendingProjectOvertimeHours(), m_XMLns);
		if (fieldNames.contains("ProjectHours"))
			if (o.isNull("ProjectHours"))
		        writeNullBrowseInput(out, padding, "ProjectHours", m_XMLns);
			else
		        writeOutput(out, padding, "ProjectHours", o.getProjectHours(), m_XMLns);
		if (fieldNames.contains("ProjectId"))
			writeBrowseInput(out, padding, "ProjectId", o.getProjectId(), m_XMLns);
		if (fieldNames.contains("ProjectObjectId"))
			if (o.isNull("ProjectObjectId"))
		        writeNullBrowseInput(out, padding, "ProjectObjectId", m_XMLns);
			else
		        writeOutput(out, padding, "ProjectObjectId", o.getProjectObjectId(), m_XMLns);
		if (fieldNames.contains("ProjectOvertimeHours"))
			if (o.isNull("ProjectOvertimeHours"))
		        writeNullBrowseInput(out, padding, "ProjectOvertimeHours", m_XMLns);
			else
		        writeOutput(out, padding, "ProjectOvertimeHours", o.getProjectOvertimeHours(), m_XMLns);
		if (fieldNames.contains("ResourceId"))
			writeBrowseInput(out, padding, "ResourceId", o.getResourceId(), m_XMLns);
		if (fieldNames.contains("ResourceName"))
			writeBrowseInput(out, padding, "ResourceName", o.getResourceName(), m_XMLns);
		if (fieldNames.contains("ResourceObjectId"))
			if (o.isNull("ResourceObjectId"))
		        writeNullBrowseInput(out, padding, "ResourceObjectId", m_XMLns);
			else
		        writeOutput(out, padding, "ResourceObjectId", o.getResourceObjectId(), m_XMLns);
		// The three status fields have no null check; getTimesheetActivityStatus,
		// getTimesheetApprovingAs and getTimesheetStatus must each return a value, or
		// getDescription fails and the export of this object stops.
		if (fieldNames.contains("TimesheetActivityStatus"))
			writeOutput(out, padding, "TimesheetActivityStatus", o.getTimesheetActivityStatus().getDescription(), m_XMLns);
		if (fieldNames.contains("TimesheetApprovingAs"))
			writeOutput(out, padding, "TimesheetApprovingAs", o.getTimesheetApprovingAs().getDescription(), m_XMLns);
		// The period start and end dates follow the same rule as AuditDate: null is checked before
		// formatDate is called.
		if (fieldNames.contains("TimesheetPeriodEndDate"))
			if (o.isNull("TimesheetPeriodEndDate"))
		        writeNullBrowseInput(out, padding, "TimesheetPeriodEndDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "TimesheetPeriodEndDate", formatDate(o.getTimesheetPeriodEndDate()), m_XMLns);
		if (fieldNames.contains("TimesheetPeriodObjectId"))
			if (o.isNull("TimesheetPeriodObjectId"))
		        writeNullBrowseInput(out, padding, "TimesheetPeriodObjectId", m_XMLns);
			else
		        writeOutput(out, padding, "TimesheetPeriodObjectId", o.getTimesheetPeriodObjectId(), m_XMLns);
		if (fieldNames.contains("TimesheetPeriodStartDate"))
			if (o.isNull("TimesheetPeriodStartDate"))
		        writeNullBrowseInput(out, padding, "TimesheetPeriodStartDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "TimesheetPeriodStartDate", formatDate(o.getTimesheetPeriodStartDate()), m_XMLns);
		if (fieldNames.contains("TimesheetStatus"))
			writeOutput(out, padding, "TimesheetStatus", o.getTimesheetStatus().getDescription(), m_XMLns);
		
	}
	
	// Fields this writer can export
	private static final String[] TIMESHEET_AUDIT_FIELDS = {
		"ApproverUserName", "ApproverUserObjectId", "AuditDate", "ObjectId", "OverheadHours", "OverheadOvertimeHours",
		"PendingOverheadHours", "PendingOverheadOvertimeHours", "PendingProjectHours", "PendingProjectOvertimeHours", 
		"ProjectHours", "ProjectId", "ProjectObjectId", "ProjectOvertimeHours", "ResourceId", "ResourceName",
		"ResourceObjectId", "TimesheetActivityStatus", "TimesheetApprovingAs", "TimesheetPeriodEndDate", 
		"TimesheetPeriodObjectId", "TimesheetPeriodStartDate", "TimesheetStatus"		
	};
	
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		// A fresh HashSet is returned on each call, so callers cannot change the shared array
		// through it.
		for (int i=0; i<TIMESHEET_AUDIT_FIELDS.length; i++)
			hs.add(TIMESHEET_AUDIT_FIELDS[i]);
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields()
	{
		// No field is ignored for this object type.
		return new String[] { };
	}
	
}
