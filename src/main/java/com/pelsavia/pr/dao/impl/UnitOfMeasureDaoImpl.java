/*
 * Looks up the single unit of measure that has a given abbreviation, using a JPA query.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UnitOfMeasureDao;
import com.pelsavia.pr.model.UnitOfMeasure;

import javax.persistence.Query;

public class UnitOfMeasureDaoImpl extends GenericDaoImpl implements UnitOfMeasureDao {


  public UnitOfMeasureDaoImpl() {
    super(UnitOfMeasure.class);
  }

  @Override
  public UnitOfMeasure getUnitOfMeasureAssociatedWithAbb(
    String abbreviation) {
    StringBuilder jpql = new StringBuilder(32);
    jpql.append("select u from UnitOfMeasure u ");
    jpql.append("where u.abbreviation = ?1");

    Query query = this.getEntityManager().
      createQuery(jpql.toString());

    query.setParameter(1, abbreviation);

    // getSingleResult throws NoResultException when no unit matches and NonUniqueResultException
    // when several match; it never returns null.
    return (UnitOfMeasure) query.getSingleResult();
  }
}
