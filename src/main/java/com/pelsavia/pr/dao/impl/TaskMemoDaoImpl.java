/*
 * Loads the memos of one task through JPQL, on top of GenericDaoImpl, which is constructed for the
 * TaskMemo entity and supplies the entity manager.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TaskMemoDao;
import com.pelsavia.pr.model.TaskMemo;

import java.util.Collection;

import javax.persistence.Query;

public class TaskMemoDaoImpl extends GenericDaoImpl
    implements TaskMemoDao
{
    public TaskMemoDaoImpl()
    {
        super(TaskMemo.class);
    }


    @Override
    public Collection getTaskMemos(int taskId)
    {
        // The inner join on memoType leaves out memos with no memo type, and results come back
        // ordered by that type's sequence number.
        String jpql = "select tm from TaskMemo tm " +
                      "inner join tm.task as t " +
                      "inner join tm.memoType as mt " +
                      "where tm.task.taskId = ?1 " +
                      "order by tm.memoType.seqNum";

        Query query = getEntityManager().createQuery(jpql);
        query.setParameter(1, taskId);

        return query.getResultList();
    }

}
