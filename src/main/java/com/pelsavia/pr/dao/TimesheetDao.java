package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.enums.TimesheetStatus;

import java.util.List;
import java.util.Set;

import javax.persistence.PersistenceException;

/**
 * DAO for timesheets.
 */
public interface TimesheetDao extends GenericDao {

	public List findByStatus ( TimesheetStatus status ) throws PersistenceException;


	/**
	 * Get the timesheets for the given resource ID which have periods with 
	 * the given sequence numbers in the given years.
	 */
	public List findTimesheetsWithPeriods(
		Integer resourceId,
		Set sequenceNumbers,
		Set years) throws PersistenceException;
}
