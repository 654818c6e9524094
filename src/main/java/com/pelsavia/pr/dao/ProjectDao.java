package com.pelsavia.pr.dao;

import java.util.Collection;

/**
 * DAO for projects, filtered for timesheet use or by open status.
 */
public interface ProjectDao extends GenericDao {

	/**
	 * Load the projects that may be on a timesheet for the given user OBS.
	 */
	public Collection getTimesheetProjects(int userObs);

	/**
	 * Load the open projects.
	 */
	public Collection getOpenProjects();
}
