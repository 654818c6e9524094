package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.ResourceHour;
import com.pelsavia.pr.model.TimesheetId;
import com.pelsavia.pr.model.enums.TimesheetStatus;

import java.util.Collection;
import java.util.Date;

import javax.persistence.PersistenceException;

/**
 * DAO for hours logged by resources on timesheets; most methods key on the resource and timesheet
 * object ids.
 */
public interface ResourceHourDao extends GenericDao {
	
	public Collection getTimesheetHours(int resourceId, int timesheetObjId);

	/**
	 * Returns only hours on tasks whose timesheet flag is yes; nonlabor hours are included only
	 * when includeNonLabor is true.
	 */
	public Collection getHoursWithYesTaskTimesheetFlag(int resourceId, 
				int timesheetObjId, boolean includeNonLabor);

	/** Get ResourceHours associated through TaskResource where TaskId = taskObjId
	 * 
	 * @param taskObjId
	 * @return Collection containing ResourceHours associated with TaskResource
	 */
	public Collection getResourceHourByTaskResourceTaskId( Integer taskObjId );

	/**
	 * Narrows the hours to one task assignment within one timesheet.
	 */
	public Collection getResourceHoursAssociatedWithTaskResource( int taskResourceObjId, 
			int timesheetObjId );

	/** delete ResourceHour entries for a task from a timesheet
	 * 
	 * @param taskObjId
	 * @param timesheetObjId
	 */
	public void deleteTaskFromTimesheet( int taskObjId, int timesheetObjId );

	/** delete non-work ResourceHour entries for a timesheet
	 * 
	 * @param timesheetObjId
	 * @param timesheetStatus
	 * @param nonWorkTypeObjId
	 */
	public void deleteTaskFromTimesheetWithNonWorkTypeId( int timesheetObjId, 
			int timesheetStatus, int nonWorkTypeObjId );

	/** Get a ResourceHour for the given resource, task, and hours date. 
	 * 
	 * @param resourceObjId
	 * @param taskObjId
	 * @param hoursDate
	 * @param timesheetStatus
	 * @param nonLabor
	 * @return ResourceHour
	 */
	public ResourceHour getTimesheetHour( int resourceObjId, int taskObjId, Date hoursDate, int timesheetStatus, boolean nonLabor) throws PersistenceException;

	/**
	 * Set statusCode on ResourceHours for the given resource and timesheet ID. 
	 * @param timesheetId
	 * @param statusCode
	 * @param rsrcObjId
	 */
	public void setStatusOnHours(TimesheetId timesheetId,
			TimesheetStatus statusCode,	
			int rsrcObjId);
}
