package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TaskDao;
import com.pelsavia.pr.model.Project;
import com.pelsavia.pr.model.ResourceHour;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.enums.ActivityStatus;
import com.pelsavia.pr.model.enums.ActivityType;
import com.pelsavia.pr.model.enums.ProjectWBSStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Query;

/**
 * Data access for Task entities; each query is JPQL built at call time and run through the entity
 * manager from GenericDaoImpl.
 */
public class TaskDaoImpl extends GenericDaoImpl
    implements TaskDao
{
    public TaskDaoImpl()
    {
        super(Task.class);
    }


    /**
     * Get all tasks for the specified <code>resource</code> that matches
     * the task codes from the <code>ResourceHour</code> records in the
     * specified time period.
     *
     * @param resourceId The id for the resource to get tasks for.
     * @param timesheetPeriodId The id for the timesheet time period to get tasks for.
     * @return A collection of <code>Task</code> objects.
     */
    @Override
    public Collection loadTimesheetTasks(Integer resourceId,
                                         Integer timesheetPeriodId)
    {
        // Use a map keyed by task id to skip duplicate tasks
        Map taskMap = new HashMap();

        // Get only resource hour records with an assignment
        // and the dummy flag set
        StringBuilder jpql = new StringBuilder("select rh from ResourceHour rh");
        jpql.append(" where rh.resourceId = ?1");
        jpql.append(" and rh.timesheetPeriod.timesheetPeriodId = ?2");
        // Without this filter the getTaskResource().getTask() call below would throw a
        // NullPointerException for hours that have no assignment.
        jpql.append(" and rh.taskResource is not null");
        jpql.append(" and rh.dummyFlagValue = 'Y'");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, resourceId);
        query.setParameter(2, timesheetPeriodId);
        List hours = query.getResultList();

        // Several hour records can point at the same task, for example one per day of the period,
        // so the map keeps each task id once and the first instance seen wins.
        for (Iterator it = hours.iterator();  it.hasNext();)
        {
            ResourceHour resourceHour = (ResourceHour) it.next();

            Task task = resourceHour.getTaskResource().getTask();

            // Add task to collection if not already present and has a valid project
            if (!taskMap.containsKey(task.getTaskId()) && isTimesheetEligible(task))
            {
                taskMap.put(task.getTaskId(), task);
            }
        }
        // The result is the map's live value view, in HashMap order rather than query order.
        return taskMap.values();
    }


    /**
     * Applies in memory the same project and WBS rule that getMilestoneTaskSummaries puts in JPQL.
     * A task or project with no WBS would throw here.
     */
    private static boolean isTimesheetEligible(Task task)
    {
        // Only show tasks with no original project id (ie local projects)
        // whose WBS is open, or closed when the project shows inactive activities
        Project project = task.getProject();
        if (project.getOrigProjId() == null)
        {
            ProjectWBSStatus wbsStatus = task.getProjectWBS().getStatusCode();
            // && binds tighter than ||, so a closed WBS only counts when the project flag is set,
            // while an open WBS always counts.
            if (wbsStatus == ProjectWBSStatus.WS_Open ||
                wbsStatus == ProjectWBSStatus.WS_Closed &&
                    project.getTsRsrcVwInactActvFlag())
            {
                return true;
            }
        }

        return false;
    }


    /**
     * Get all tasks for the specified <code>resource</code>.
     *
     * @param timesheetPeriodId The id for the timesheet time period to get tasks for.
     * @param resourceId The id for the resource to get tasks for.
     * @param statusCode ProjectWBS status code.  Either WS_Open or WS_Closed
     * @return A collection of <code>Task</code> objects.
     */
    @Override
    public Collection loadTimesheetTasks(Integer resourceId,
                                         Integer timesheetPeriodId,
                                         ProjectWBSStatus statusCode)
    {
        // The inner joins return one row per matching hour record, so distinct is needed to
        // return a task with several hours in the period only once.
        StringBuilder jpql = new StringBuilder("select distinct t from Task t");
        jpql.append(" inner join t.taskrsrcCollection tr");
        jpql.append(" inner join tr.rsrchourCollection rh");
        jpql.append(" inner join rh.timesheetPeriod tp");
        jpql.append(" where t.project.origProjId is null");
        // Both flag columns are compared as the character 'N', bound as parameters 1 and 2.
        jpql.append(" and t.project.checkoutFlagValue = ?1");
        jpql.append(" and t.project.mspManagedFlagValue = ?2");
        jpql.append(" and t.projectWBS.statusCode = ?3");
        jpql.append(" and tr.resourceId = ?4");
        jpql.append(" and tp.timesheetPeriodId = ?5");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, "N");
        query.setParameter(2, "N");
        query.setParameter(3, statusCode);
        query.setParameter(4, resourceId);
        query.setParameter(5, timesheetPeriodId);
        return query.getResultList();
    }


    /**
     * Get all tasks for the specified <code>resource</code>.
     *
     * @param resourceId The id for the resource to get tasks for.
     * @param statusCode ProjectWBS status code.  Either WS_Open or WS_Closed
     * @return A collection of <code>Task</code> objects.
     */
    @Override
    public Collection loadTimesheetTasks(Integer resourceId, ProjectWBSStatus statusCode)
    {
        // This is the same filter as the overload above but with no timesheet period, so a task
        // appears once per assignment the resource holds on it.
        StringBuilder jpql = new StringBuilder("select t from Task t");
        jpql.append(" inner join t.taskrsrcCollection tr");
        jpql.append(" where t.project.origProjId is null");
        jpql.append(" and t.project.checkoutFlagValue = ?1");
        jpql.append(" and t.project.mspManagedFlagValue = ?2");
        jpql.append(" and t.projectWBS.statusCode = ?3");
        jpql.append(" and tr.resourceId = ?4");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, "N");
        query.setParameter(2, "N");
        query.setParameter(3, statusCode);
        query.setParameter(4, resourceId);
        return query.getResultList();
    }


    /**
     * Get all milestone type tasks whose resource is the specified
     * <code>resourceId</code>.
     * 
     * @param resourceId The resource to get milestone tasks for
     * @return A <code>List</code> of <code>Task</code> objects.
     */
    @Override
    public List getMilestoneTaskSummaries(Integer resourceId)
    {
        StringBuilder jpql = new StringBuilder(64);
        jpql.append("select t from Task t ");
        jpql.append("join fetch t.project ");
        jpql.append("join fetch t.projectWBS ");
        // This matches the task's own resourceId column, not its assignments, so only tasks whose
        // primary resource is this one are returned.
        jpql.append("where t.resourceId=?1 ");
        jpql.append("and t.project.origProjId IS NULL ");
        jpql.append("and t.project.mspManagedFlagValue = 'N' ");
        // Enum constants are written as fully qualified literals in the JPQL; renaming or moving
        // the enum breaks this query when it runs, not when it compiles.
        jpql.append("and (t.projectWBS.statusCode = com.pelsavia.pr.model.enums.ProjectWBSStatus.WS_Open ");
        jpql.append("or (t.project.tsRsrcVwInactActvFlagValue = 'Y' and ");
        jpql.append("t.projectWBS.statusCode = com.pelsavia.pr.model.enums.ProjectWBSStatus.WS_Closed)) ");
        jpql.append("and (t.taskType = com.pelsavia.pr.model.enums.ActivityType.TT_Mile ");
        jpql.append("or t.taskType = com.pelsavia.pr.model.enums.ActivityType.TT_FinMile)");

        Query query = getEntityManager().createQuery(jpql.toString()).setParameter(1, resourceId);

        // This is an EclipseLink-specific hint that loads the WBS's obs along with the result;
        // other JPA providers ignore it.
        query.setHint("eclipselink.join-fetch", "t.projectWBS.obs");
        
        return query.getResultList();
    }


    /**
     * Find all <code>Task</code> records for the resource that are
     * assigned to a specific project.  The query <em>does not</em>
     * return milestone tasks, completed tasks or tasks whose WBS
     * is not open.
     *
     * @param resourceId The id for the resource that is assigned to the task
     * @param projectId The id for the project the task belongs to
     * @return The matching <code>Task</code> records.
     */
    @Override
    public Collection loadTasksForResourceInProject(Integer resourceId, Integer projectId)
    {
        StringBuilder jpql = new StringBuilder(126);
        // distinct is needed because the join to taskrsrcCollection yields one row per assignment
        // of the task.
        jpql.append("select distinct t from Task t ");
        jpql.append("inner join t.taskrsrcCollection as tr ");
        jpql.append("inner join t.projectWBS as w ");
        jpql.append("where tr.resource.resourceId = ?1 and ");
        jpql.append("t.project.projId = ?2 and ");
        jpql.append("w.statusCode = ?3 and ");
        jpql.append("t.statusCode <> ?4 and ");
        jpql.append("t.taskType <> ?5 and t.taskType <> ?6");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, resourceId);
        query.setParameter(2, projectId);
        query.setParameter(3, ProjectWBSStatus.WS_Open);
        query.setParameter(4, ActivityStatus.TK_Complete);
        query.setParameter(5, ActivityType.TT_Mile);
        query.setParameter(6, ActivityType.TT_FinMile);

        return query.getResultList();
    }


    /**
     * Fetch non-milestone tasks in open WBS nodes of the specified <code>projectId</code>
     * whose name or code (chosen by <code>searchField</code>) matches <code>pattern</code>.
     * If the specified project allows multiple resource assignments (ie its
     * <code>Project.rsrcMultiAssignFlag</code> property is checked) then all tasks
     * matching the criteria will be returned, otherwise tasks already assigned to the
     * specified resource are left out.
     *
     * @param projectId The id for the project to get tasks for.
     * @param resourceId The id for the resource assigned to the tasks.
     * @param pattern The search pattern to match the task code against.
     * @param searchField The column to search in (either task_name or task_code)
     * @param maxResults The maximum number of hits to return.  If this parameter
     *                   has a value less than or equal to zero, no constraint
     *                   on the result size is set.
     * @return A collection of <code>Task</code> objects.
     */
    @Override
    public Collection loadTasksByPattern(Integer projectId,
                                         Integer resourceId,
                                         String searchField,
                                         String pattern,
                                         Integer maxResults)
    {
        // Check whether the project allows multiple resource assignments to tasks
        String jpql = "select p from Project p where p.projId = ?1";
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, projectId);
        Project project = (Project) query.getSingleResult();

        if (project.getRsrcMultiAssignFlag())
        {
            return findOpenTasksByPattern(projectId, searchField, pattern, maxResults);
        }
        else
        {
            // Multiple assignment not allowed to this project.  Find all
            // tasks matching the pattern parameter and remove the ones
            // which are already assigned to the specified resource

            Collection tasks = findOpenTasksByPattern(projectId, searchField, pattern, -1);
            if (tasks.isEmpty())
            {
                return tasks;       // no matches
            }

            // Copy all the retrieved task ids to a List
            List taskIds = new ArrayList(tasks.size());
            for (Iterator it = tasks.iterator();  it.hasNext();)
            {
                Task currentTask = (Task) it.next();
                taskIds.add(currentTask.getTaskId());
            }

            // Get the ids for the tasks that are assigned to
            // the specified resource
            jpql = "select tr.taskId from TaskResource tr where tr.resourceId = ?1 " +
                   "and " + JpqlUtils.getKeyORClause("tr.taskId", taskIds);

            query = getEntityManager().createQuery(jpql);
            query.setParameter(1, resourceId);

            Set assignedTaskIds = new HashSet(query.getResultList());

            // If no tasks are already assigned to the specified
            // resource; return only the respecting maxResults parameter
            if (assignedTaskIds.isEmpty())
            {
                // The check maxResults <= 0 means unlimited, so all matches are returned
                // unchanged.
                if (maxResults <= 0 || tasks.size() <= maxResults)
                {
                    return tasks;
                }
                else
                {
                    // Only reached when tasks.size() > maxResults > 0, so the loop always returns
                    // before it ends.
                    ArrayList limitedMatches = new ArrayList();
                    for (Iterator it = tasks.iterator();  it.hasNext();)
                    {
                        limitedMatches.add(it.next());

                        // If max results limit set, skip rest of result set
                        if (maxResults > 0 && limitedMatches.size() >= maxResults)
                        {
                            return limitedMatches;
                        }
                    }
                }
            }

            // Copy all tasks that are not yet assigned to the
            // specified resource to a separate list
            List filteredTasks = new ArrayList(tasks.size() - assignedTaskIds.size());
            for (Iterator it = tasks.iterator();  it.hasNext();)
            {
                Task currentTask = (Task) it.next();

                // Add task to result set if the specified resource
                // isn't assigned to it
                if (!assignedTaskIds.contains(currentTask.getTaskId()))
                {
                    filteredTasks.add(currentTask);

                    // If max results limit set, skip rest of result set
                    if (maxResults > 0 && filteredTasks.size() >= maxResults)
                    {
                        return filteredTasks;
                    }
                }
            }
            
            return filteredTasks;
        }
    }


    /**
     * Returns non-milestone tasks of the project in open WBS nodes whose upper-cased name or code
     * matches the pattern. Any searchField other than "task_name" searches the task code.
     */
    private Collection findOpenTasksByPattern(Integer projectId,
                                              String searchField,
                                              String pattern,
                                              Integer maxResults)
    {
        StringBuilder jpql = new StringBuilder(64);
        jpql.append("select t from Task t ");
        jpql.append("inner join t.projectWBS as w ");

        jpql.append("where ");

        if ("task_name".equals(searchField))
        {
            jpql.append("UPPER(t.taskName)");
        }
        else
        {
            jpql.append("UPPER(t.taskCode)");
        }
        jpql.append(" like ?1 and ");
        jpql.append("w.statusCode = ?2 and ");
        jpql.append("t.project.projId = ?3 and ");
        jpql.append("t.taskType <> ?4 and t.taskType <> ?5");

        Query query = getEntityManager().createQuery(jpql.toString());
        // The user wildcard '*' becomes the SQL '%', and the pattern is upper-cased to match
        // UPPER() on the column, so the match ignores case. For example, "ab*" becomes "AB%". A
        // null pattern throws.
        query.setParameter(1, pattern.replace('*','%').toUpperCase());
        query.setParameter(2, ProjectWBSStatus.WS_Open);
        query.setParameter(3, projectId);
        query.setParameter(4, ActivityType.TT_Mile);
        query.setParameter(5, ActivityType.TT_FinMile);

        if (maxResults > 0)
        {
            query.setMaxResults(maxResults);
        }

        return query.getResultList();
    }


    /**
     * Returns a task record for the specified <code>taskId</code> in the
     * specified <code>projectId</code> to which the optional specified
     * <code>resourceId</code> is assigned via the optional specified
     * <code>taskResourceId</code>.  If <code>taskResourceId</code> is omitted
     * the matching task record will be returned even though no assignment
     * exists to any resource.
     *
     * @param taskId The id (surrogate key) for the task to get.
     * @param projectId The id for the project this task belongs to.
     *                  This along with <code>taskId</code> forms a
     *                  unique record identifier.
     * @param taskResourceId The id (surrogate key) for the task's
     *                       resource assignment.
     * @param resourceId The id for the resource assigned to the task.
     * @return The matching task and project, plus the assignment when
     *         <code>taskResourceId</code> is given.
     */
    @Override
    public Object getTaskById(Integer taskId,
                              Integer projectId,
                              Integer taskResourceId,
                              Integer resourceId)
    {
        StringBuilder jpql = new StringBuilder(64);
        boolean useTaskResource = false;

        // A null, zero or negative taskResourceId means no assignment join; in that case
        // resourceId is ignored.
        if (taskResourceId != null && taskResourceId > 0)
        {
            useTaskResource = true;
        }

        if (useTaskResource)
        {
            jpql.append("select t, p, tr from Task t ");
            jpql.append("inner join t.project as p ");
            jpql.append("inner join t.taskrsrcCollection as tr ");
            jpql.append("where t.taskId = ?1 ");
            jpql.append("and p.projId = ?2 ");
            jpql.append("and tr.taskrsrcId = ?3 ");
            jpql.append("and tr.resourceId = ?4");
        }
        else
        {
            jpql.append("select t, p from Task t ");
            jpql.append("inner join t.project as p ");
            jpql.append("where t.taskId = ?1 ");
            jpql.append("and p.projId = ?2 ");
        }

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, taskId);
        query.setParameter(2, projectId);

        if (useTaskResource)
        {
            query.setParameter(3, taskResourceId);
            query.setParameter(4, resourceId);
        }

        // Returns an Object[] of {Task, Project} or {Task, Project, TaskResource}. It throws
        // NoResultException when nothing matches, and NonUniqueResultException when several rows
        // match.
        return query.getSingleResult();
    }
}
