/*
 * Timesheet period data access that finds periods starting before or after a date.
 */
package com.pelsavia.pr.dao;

import java.util.Date;
import java.util.List;

import javax.persistence.PersistenceException;

public interface TimesheetPeriodDao extends GenericDao {

	/**
	 * Both finders share the second int argument and may throw PersistenceException.
	 */
	public List findPeriodsStartingBeforeDate ( Date startDate, int objId ) throws PersistenceException;

	public List findPeriodsStartingAfterDate ( Date endDate, int objId ) throws PersistenceException;
}
