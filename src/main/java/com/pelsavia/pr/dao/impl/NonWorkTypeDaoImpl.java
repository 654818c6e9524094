/*
 * Gives NonWorkType the generic operations, plus one cached query that returns every non-work type
 * sorted by sequence number.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.NonWorkTypeDao;
import com.pelsavia.pr.model.NonWorkType;

import java.util.Collection;

import javax.persistence.Query;

import org.springmodules.cache.annotations.Cacheable;

public class NonWorkTypeDaoImpl extends GenericDaoImpl implements NonWorkTypeDao {

    public NonWorkTypeDaoImpl() {
        super(NonWorkType.class);
    }

    /**
     * Returns all NonWork Types for Timesheet ordered by
     * {@link NonWorkType#getSequenceNumber()}
     * 
     * @return the ordered NonWork Types
     */
    @Override
    @Cacheable(modelId = "timedCache")
    public Collection getNonWorkForTimesheet() {
        // No where clause is applied, so every NonWorkType row comes back. The order by gives a
        // stable order, unlike the unordered inherited getList.
        String jpql = "select n from NonWorkType n order by n.sequenceNumber";
        Query query = getEntityManager().createQuery(jpql);
        return query.getResultList();
    }
}
