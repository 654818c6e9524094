/*
 * Runs JPQL lookups of task-resource assignments by task, resource, curve or timesheet period,
 * each method building one query and returning its result list with no shared state.
 * GenericDaoImpl, constructed for TaskResource, supplies the entity manager. Several queries keep
 * only local projects (null origProjId) with mspManagedFlagValue 'N' and open WBS nodes. Where a
 * list of ids is matched, JpqlUtils.getKeyORClause writes the ids into the query text, so only the
 * other values are bound as parameters.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TaskResourceDao;
import com.pelsavia.pr.model.Resource;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.TaskResource;
import com.pelsavia.pr.model.enums.ResourceType;

import java.util.Collection;
import java.util.List;

import javax.persistence.Query;

public class TaskResourceDaoImpl extends GenericDaoImpl
    implements TaskResourceDao
{
    public TaskResourceDaoImpl()
    {
        super(TaskResource.class);
    }


    /**
     * Only assignments that have a resource are returned; with activeOnly, those with an actual
     * end date or a pending timesheet end flag other than 'N' are also left out.
     */
    @Override
    public Collection getAssignmentsForTask(Integer taskId, boolean activeOnly)
    {
        StringBuilder jpql = new StringBuilder(32);
        jpql.append("select tr from TaskResource tr where tr.task.taskId = ?1");
        jpql.append(" and tr.resource is not null");

        if (activeOnly)
        {
            jpql.append(" and tr.actEndDate is null and tr.tsPendActEndFlagValue = ?2");
        }

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, taskId);

        // Parameter ?2 is bound only when its clause was appended, because setting a position the
        // query lacks throws IllegalArgumentException.
        if (activeOnly)
        {
            query.setParameter(2, "N");
        }

        return query.getResultList();
    }


    /**
     * Returns the Resource entities, not the assignments, of the task's labor assignments, matched
     * by task entity and the RT_Labor type.
     */
    @Override
    public List getLaborResourcesForTask(Task task)
    {
        String jpql = "select tr.resource from TaskResource tr " +
                      "where tr.task = ?1 and tr.rsrcType = ?2";
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, task);
        query.setParameter(2, ResourceType.RT_Labor);

        return query.getResultList();
    }


    @Override
    public List getTaskSummaries(Integer resourceId, boolean checkedOut)
    {
        StringBuilder jpql = new StringBuilder(64);
        jpql.append("select tr from TaskResource tr ");
        jpql.append("join fetch tr.task ");
        jpql.append("left outer join fetch tr.role ");
        jpql.append("where tr.resourceId=?1 ");
        jpql.append("and tr.task.project.origProjId IS NULL ");
        jpql.append("and tr.task.project.mspManagedFlagValue = 'N' ");
        jpql.append("and (tr.task.projectWBS.statusCode = com.pelsavia.pr.model.enums.ProjectWBSStatus.WS_Open");

        // Either leave out checked-out projects, or also include closed
        // WBS nodes of projects that show inactive activities
        if (checkedOut)
        {
            // The leading parenthesis closes the group opened before the open-WBS test, so in this
            // branch only open WBS nodes qualify.
            jpql.append(") and tr.task.project.checkoutFlagValue = 'N' ");
        }
        else
        {
            // The two closing parentheses end the nested closed-WBS test and the group opened
            // before the open-WBS test.
            jpql.append(" or (tr.task.project.tsRsrcVwInactActvFlagValue = 'Y' ");
            jpql.append("and tr.task.projectWBS.statusCode = com.pelsavia.pr.model.enums.ProjectWBSStatus.WS_Closed)) ");
        }

        Query query = getEntityManager().createQuery(jpql.toString());

        // Eager-load project and WBS corresponding to associated tasks
        query.setHint("eclipselink.join-fetch", "tr.task.project");
        query.setHint("eclipselink.join-fetch", "tr.task.projectWBS");
        query.setHint("eclipselink.join-fetch", "tr.task.projectWBS.obs");
        query.setParameter(1, resourceId);

        return query.getResultList();
    }
    

    /**
     * Returns the resource's assignments on local, not checked-out projects with open WBS nodes
     * that have at least one hour record in the period. Fetch-joining the hour collection yields
     * one row per hour, which DISTINCT collapses to one per assignment. The period test sits in
     * the EXISTS subquery, so it selects assignments but does not narrow the fetched hour
     * collection.
     */
    @Override
    public List getTSTaskSummaries(Integer resourceId, Integer timesheetPeriodId)
    {
        StringBuilder jpql = new StringBuilder(100);
        jpql.append("SELECT DISTINCT tr from TaskResource tr ");
        jpql.append("join fetch tr.task ");
        jpql.append("join fetch tr.rsrchourCollection ");
        jpql.append("left outer join fetch tr.role ");
        jpql.append("where tr.task.project.origProjId IS NULL ");
        jpql.append("and tr.task.project.checkoutFlagValue ='N' ");
        jpql.append("and tr.task.project.mspManagedFlagValue = 'N' ");
        jpql.append("and tr.task.projectWBS.statusCode = com.pelsavia.pr.model.enums.ProjectWBSStatus.WS_Open ");
        jpql.append("and exists ");
        jpql.append(" (SELECT rh ");
        jpql.append("  FROM ResourceHour rh ");
        jpql.append("  WHERE rh.timesheet.timesheetId.timesheetPeriodId = ?1 ");
        jpql.append("  AND tr = rh.taskResource) ");
        jpql.append("and tr.resource.resourceId = ?2");

        Query query = getEntityManager().createQuery(jpql.toString());
        // Positions follow the query text, so the period binds ?1 and the resource ?2, the reverse
        // of the argument order.
        query.setParameter(1, timesheetPeriodId);
        query.setParameter(2, resourceId);

        // Eager-load project corresponding to associated tasks
        query.setHint("eclipselink.join-fetch", "tr.task.project");
        query.setHint("eclipselink.join-fetch", "tr.task.projectWBS");

        return query.getResultList();
    }


    /**
     * Returns those of the listed assignment ids that belong to the resource, with task and
     * project fetched.
     */
    @Override
    public List getAssignmentsBetweenResourceAndTasks(Resource resource, List taskResourceIds)
    {
        String jpql = "SELECT tr FROM TaskResource tr join fetch tr.task join fetch tr.project " +
                "WHERE tr.resource = ?1 AND " + JpqlUtils.getKeyORClause("tr.taskrsrcId", taskResourceIds);
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, resource);
        return query.getResultList();
    }
    
    /**
     * Unlike getAssignmentsForTask, assignments without a resource are included here.
     */
    @Override
    public List getTaskResourcesbyTaskId(Integer taskId)
    {
        String jpql = "SELECT tr FROM TaskResource tr join fetch tr.task "+
        "WHERE tr.task.taskId = ?1";

        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1,taskId);
        return query.getResultList();
    }

    /**
     * The primary assignment is the one whose resource equals the task's own resourceId, which
     * must also equal resourceId.
     */
    @Override
    public TaskResource getPrimaryTaskResourcebyTaskIdAndResourceId(Integer taskId, Integer resourceId)
    {

        String jpql = "SELECT tr FROM TaskResource tr WHERE " +
         "tr.task.taskId = ?1 AND tr.task.resourceId = ?2 AND tr.task.resourceId = tr.resourceId";


        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, taskId);
        query.setParameter(2,resourceId);

        List<TaskResource> list= query.getResultList();

        // With no match this throws IndexOutOfBoundsException; with several, the first row is
        // returned, and the query sets no order.
        return list.get(0);
    }

    /**
     * Matches the task's assignments on curve curveId that have either a remainCrv or a non-zero
     * relagDrtnHrCnt.
     */
    @Override
    public List getTaskResourceByTaskIdAndCurvId(Integer taskId, Integer curveId)
    {
        String jpql = "select tr from TaskResource tr where tr.task.taskId = ?1 and " +
                "tr.curvId = ?2 and (tr.remainCrv is not null or tr.relagDrtnHrCnt <> 0)";

        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1,taskId);
        query.setParameter(2,curveId);

        return  query.getResultList();
    }

    @Override
    public List getTaskResourceWithResourceHours(Integer resourceId,
                                                 Integer timesheetPeriodId,
                                                 List taskIds)
    {

        // Hour records and assignments are joined in the where clause, so an assignment with
        // several hours in the period would repeat without distinct.
        StringBuilder jpql = new StringBuilder("select distinct tr from ResourceHour rh, TaskResource tr ");
        jpql.append("join fetch tr.task ");
        jpql.append("where rh.resource.resourceId = ?1 and rh.timesheet.timesheetId.timesheetPeriodId = ?2 ");
        jpql.append("and rh.taskResource.taskrsrcId = tr.taskrsrcId ");
        jpql.append("and ");
        jpql.append(JpqlUtils.getKeyORClause("tr.task.taskId", taskIds));

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, resourceId);
        query.setParameter(2, timesheetPeriodId);

        return query.getResultList();
    }

}
