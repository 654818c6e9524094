/*
 * Loads the user-defined field values attached to a task's processes, as a JPA query against the
 * UDFValue entity that GenericDaoImpl is bound to.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UDFValueDao;
import com.pelsavia.pr.model.UDFValue;
import com.pelsavia.pr.model.enums.UDFTableType;

import java.util.List;

import javax.persistence.Query;

public class UDFValueDaoImpl extends GenericDaoImpl implements UDFValueDao {

  public UDFValueDaoImpl() {
    super(UDFValue.class);
  }

  @Override
  public List<UDFValue> getTaskUDFValues(int taskId) {

    StringBuilder jpql = new StringBuilder(64);

    // Two subqueries filter the composite id. fkId must be the procId of a TaskProc under the
    // given task, and udfTypeId must belong to a UDFType whose table is TASKPROC. A task with no
    // processes yields an empty list.
    jpql.append("select uv from UDFValue uv ");
    jpql.append("where uv.id.fkId in ");
    jpql.append("(select tp.procId from TaskProc tp where  tp.task.taskId = ?1) ");

    jpql.append("and uv.id.udfTypeId in ");
    jpql.append("(select t.udfTypeId from UDFType t ");
    jpql.append("where t.tableName = ?2)");

    Query query = this.getEntityManager().
      createQuery(jpql.toString());

    query.setParameter(1, taskId);
    query.setParameter(2, UDFTableType.TASKPROC);

    return query.getResultList();
  }
}
