/*
 * Loads the TaskProc rows of one task in seqNumber order, using GenericDaoImpl, which is built for
 * the TaskProc entity and provides the entity manager.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TaskProcDao;
import com.pelsavia.pr.model.TaskProc;

import java.util.List;

import javax.persistence.Query;

public class TaskProcDaoImpl extends GenericDaoImpl
    implements TaskProcDao
{
    /**
     * Package-private, so only code in this package can create the DAO directly.
     */
    TaskProcDaoImpl()
    {
        super(TaskProc.class);
    }


    @Override
    public List getTaskProcs(int taskId)
    {
        StringBuilder jpql = new StringBuilder(32);
        jpql.append("select tp from TaskProc tp ");
        jpql.append("where tp.task.taskId = ?1 order by tp.seqNumber");

        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, taskId);

        return query.getResultList();
    }

}
