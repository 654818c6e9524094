/*
 * Task assignment data access that works from both sides of the task-resource link. It lists labor
 * resources and assignments for a task and summaries for a resource or a project. It also matches
 * a resource against tasks, finds primary or curve-specific assignments, and loads assignments
 * together with their hours.
 */
package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.Resource;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.TaskResource;

import java.util.Collection;
import java.util.List;

public interface TaskResourceDao extends GenericDao {

	public List getLaborResourcesForTask( Task task );

	public Collection getAssignmentsForTask(Integer taskId, boolean flag);

	public List getTaskSummaries(Integer resourceId, boolean projectsOnly );

	public List getAssignmentsBetweenResourceAndTasks(Resource resource, List tasks);

	/**
	 * Get back all TaskResources associated with the passed in TaskId.
	 * @param taskObjId
	 * @return List containing TaskResources
	 */
	public List getTaskResourcesbyTaskId(Integer taskObjId);

	/**
	 * Returns a single TaskResource rather than a list, so callers get at most the one primary
	 * assignment for the pair.
	 */
	public TaskResource getPrimaryTaskResourcebyTaskIdAndResourceId(Integer taskId, Integer resourceObjId);

	public List getTaskResourceByTaskIdAndCurvId( Integer taskId, Integer rsrcCurvId );

	public List getTSTaskSummaries(Integer projectId, Integer rsrcId);

	/**
	 * The date list narrows which resource hours come back with the assignments; its element type
	 * is untyped here.
	 */
	public List getTaskResourceWithResourceHours(Integer taskId, Integer rsrcId, List dateList );

}
