/*
 * Fetches the UserData rows of every user linked to one resource, limited to a single topic.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UserDataDao;
import com.pelsavia.pr.model.UserData;

import java.util.List;

import javax.persistence.Query;

public class UserDataDaoImpl extends GenericDaoImpl implements UserDataDao {

  public UserDataDaoImpl() {
    super(UserData.class);
  }

  @Override
  public List<UserData> getUserDateByResource(int resourceId){
    StringBuilder jpql = new StringBuilder("select ud from UserData ud ");

    jpql.append("inner join ud.user u ");

    jpql.append("where u.resource.resourceId = ?1 ");
    jpql.append("and ud.topicName = ?2");

    Query query = this.getEntityManager().createQuery(jpql.toString());
    query.setParameter(1, resourceId);
    // The topic is fixed to pm_settings, so entries under other topics never come back. The inner
    // join also drops UserData rows that have no user.
    query.setParameter(2,"pm_settings");


    return  query.getResultList();
  }
}
