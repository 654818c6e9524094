/*
 * Loads the document links of one task through JPQL, using GenericDaoImpl, which is constructed
 * for the TaskDocument entity and supplies the entity manager.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TaskDocumentDao;
import com.pelsavia.pr.model.TaskDocument;

import java.util.List;

import javax.persistence.Query;

public class TaskDocumentDaoImpl extends GenericDaoImpl
    implements TaskDocumentDao
{
    public TaskDocumentDaoImpl()
    {
        super(TaskDocument.class);
    }


    @Override
    public List getDocumentSummary(Integer taskId)
    {
        StringBuilder jpql = new StringBuilder(64);
        jpql.append("select td from TaskDocument td ");
        // The two fetch joins load each link's task and document in the same query, so reading
        // them from the returned rows needs no further lookups.
        jpql.append("join fetch td.task ");
        jpql.append("join fetch td.document ");
        jpql.append(" where ");
        jpql.append("td.task.taskId = ?1");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, taskId);

        return query.getResultList();
    }

}
