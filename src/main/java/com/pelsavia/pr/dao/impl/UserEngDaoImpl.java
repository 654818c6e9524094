/*
 * Queries UserEng rows by database engine type. One method tests whether a user has any of four
 * engine types. The other returns the users whose engine type is one of two.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UserEngDao;
import com.pelsavia.pr.model.UserEng;
import com.pelsavia.pr.model.enums.DBEngineType;

import java.util.List;

import javax.persistence.Query;

public class UserEngDaoImpl extends GenericDaoImpl implements UserEngDao {

  public UserEngDaoImpl() {
    super(UserEng.class);
  }

  @Override
  public boolean isTSUser(Integer userId) {
    Query query = this.getEntityManager().createQuery(
      "select ue from UserEng ue where ue.dataBaseEngineType in (?1, ?2, ?3, ?4) and ue.userId = ?5");
    query.setParameter(1, DBEngineType.TS);
    query.setParameter(2, DBEngineType.TS_ONLY);
    query.setParameter(3, DBEngineType.P3E_TS);
    query.setParameter(4, DBEngineType.TP_TS);
    query.setParameter(5, userId);
    // Whole rows are loaded only to test whether the list is empty. A match on any one of the four
    // types makes the result true, and an unknown userId gives false.
    List<UserEng> results = query.getResultList();
    return (!results.isEmpty());
  }

  @Override
  public List<UserEng> getUsersWithTSDBEngineTypeAndYesFlag() {

    StringBuilder jpql = new StringBuilder(64);

    // The select projects ue.user, so the elements are the associated user objects even though the
    // list is declared as UserEng. Only TS and TS_ONLY match here, not P3E_TS or TP_TS.
    jpql.append("select ue.user from UserEng ue ");
        
    jpql.append("where ue.dataBaseEngineType IN (?1, ?2)");
        
    Query query = this.getEntityManager().
      createQuery(jpql.toString());

    query.setParameter( 1, DBEngineType.TS );
    query.setParameter( 2, DBEngineType.TS_ONLY );

    return  query.getResultList();
  }

    
}
