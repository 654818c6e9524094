/*
 * Finds dependency links by task id: one method returns relationships where the task is the
 * successor, the other where it is the predecessor. Both keep only rows whose project has no
 * origProjId and whose WBS status is WS_Open or WS_Closed. The first checks these on the
 * predecessor task's path, the second on r.project and r.task.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.RelationshipDao;
import com.pelsavia.pr.model.Relationship;
import com.pelsavia.pr.model.enums.ProjectWBSStatus;

import java.util.List;

import javax.persistence.Query;

public class RelationshipDaoImpl extends GenericDaoImpl implements RelationshipDao {

    public RelationshipDaoImpl() {
        super(Relationship.class);
    }

    /**
     * Returns list of Relationships for which the specified task is a successor.
     */
    @Override
    public List getRelationshipsWhereTaskIsSucc(int taskId) {
        StringBuilder sb = new StringBuilder(64);
        sb.append("select r from Relationship r ");
        // The conditions test the predecessor task, not the successor being looked up. A link is
        // returned only when the predecessor's project has no origProjId and its WBS status is
        // open or closed.
        sb.append("where r.predTask.project.origProjId is NULL ");
        sb.append("and (r.predTask.projectWBS.statusCode = ?1 OR r.predTask.projectWBS.statusCode =?2) ");
        sb.append("and r.succTaskId = ?3");

        String jpql = sb.toString();
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, ProjectWBSStatus.WS_Open);
        query.setParameter(2, ProjectWBSStatus.WS_Closed);
        query.setParameter(3, taskId);

        return query.getResultList();
    }

    /**
     * Returns list of Relationships for which the specified task is an predecessor.
     */
    @Override
    public List getRelationshipWhereTaskIsPred(int taskId) {
        StringBuilder sb = new StringBuilder(64);
        sb.append("select r from Relationship r ");
        // This query tests r.project and r.task rather than the predecessor-task path used above.
        // So the two methods do not apply the same conditions to the same side of a link.
        sb.append("where r.project.origProjId is NULL ");
        sb.append("and (r.task.projectWBS.statusCode = ?1 OR r.task.projectWBS.statusCode =?2) ");
        sb.append("and r.predTaskId = ?3");

        String jpql = sb.toString();
        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, ProjectWBSStatus.WS_Open);
        query.setParameter(2, ProjectWBSStatus.WS_Closed);

        query.setParameter(3, taskId);

        return query.getResultList();
    }

}
