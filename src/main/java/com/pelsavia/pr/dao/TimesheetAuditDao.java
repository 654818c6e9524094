/*
 * Records an audit entry for each timesheet submission with status and resource.
 */
package com.pelsavia.pr.dao;

public interface TimesheetAuditDao extends GenericDao {
	
	public void auditTimesheetSubmission( Integer timesheetId, Integer timesheetStatus, Integer resourceId);
}
