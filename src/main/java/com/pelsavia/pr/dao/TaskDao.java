/*
 * Task data access for timesheet task lists, per-resource and pattern searches, milestone
 * summaries and single-task lookup. The three loadTimesheetTasks overloads differ only in their
 * parameters, so a call's argument types pick the variant.
 */
package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.enums.ProjectWBSStatus;

import java.util.Collection;
import java.util.List;

public interface TaskDao extends GenericDao {

	/**
	 * Filters by user OBS and WBS status; it is chosen when three arguments are passed.
	 */
	public Collection loadTimesheetTasks( Integer projObjId, Integer userObs, ProjectWBSStatus projectWBSStatus );

	public Collection loadTimesheetTasks(Integer projObjId, ProjectWBSStatus projectWBSStatus);

	public Collection loadTasksForResourceInProject(Integer projectObjId, Integer userId);
	
	public Collection loadTasksByPattern( Integer projObjId, Integer UserID, String searchPattern,
			String searchField, Integer timeInterval );

	/**
	 * Select milestone summaries for the given project.
	 */
	public List getMilestoneTaskSummaries(Integer projectId);

	/**
	 * Takes a resource id, not a user OBS, so a call with two Integer values resolves here rather
	 * than to the status variant.
	 */
	public Collection loadTimesheetTasks( Integer projObjId, Integer rsrcObjId);

	public Object getTaskById(Integer userObs, Integer currentTS, Integer projObjId, Integer taskId);
}
