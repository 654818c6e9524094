/*
 * Reads user-defined field type definitions through the JPA entity manager of GenericDaoImpl,
 * which the constructor binds to UDFType. The single query returns task-process field types other
 * than the static data type, ordered by id.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UDFTypeDao;
import com.pelsavia.pr.model.UDFType;
import com.pelsavia.pr.model.enums.UDFDataType;
import com.pelsavia.pr.model.enums.UDFTableType;

import java.util.List;

import javax.persistence.Query;

import org.springmodules.cache.annotations.Cacheable;

public class UDFTypeDaoImpl extends GenericDaoImpl implements UDFTypeDao {

  public UDFTypeDaoImpl() {
    super(UDFType.class);
  }

  /**
   * Results of this no-argument method are served from the cache model named timedCache, so later
   * calls can return a list that does not yet show changed UDFType rows.
   */
  @Cacheable(modelId = "timedCache")
  @Override
  public List<UDFType> loadTaskProcUDFTypes() {
    StringBuilder jpql = new StringBuilder();
    jpql.append("SELECT u FROM UDFType u WHERE u.");
    jpql.append("tableName = ?1 AND u.logicalDataType <> ?2 ");
    jpql.append("ORDER BY u.udfTypeId");
    Query query = this.getEntityManager().
      createQuery(jpql.toString());
        
    query.setParameter(1, UDFTableType.TASKPROC);
    query.setParameter(2, UDFDataType.FT_STATICTYPE);
    return query.getResultList();
  }
}
