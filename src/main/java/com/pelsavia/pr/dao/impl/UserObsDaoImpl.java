/*
 * Resolves the profile id from the UserObs row that pairs a user with the obs of the given task's
 * projectWBS.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UserObsDao;
import com.pelsavia.pr.model.UserObs;

import java.util.List;

import javax.persistence.Query;

public class UserObsDaoImpl extends GenericDaoImpl implements UserObsDao {

  public UserObsDaoImpl() {
    super(UserObs.class);
  }

  @Override
  public Integer getProfIdFromUserObs(Integer userId, Integer taskId) {
    StringBuilder jpql = new StringBuilder(64);
    jpql.append("select u.profile.profileId from UserObs u ");
    jpql.append("where u.id.userId = ?1 ");
    jpql.append("and u.id.obsId in ");
    jpql.append("(select t.projectWBS.obs.obsId from Task t where t.taskId = ?2)");
    Query query = this.getEntityManager().createQuery(jpql.toString());
    query.setParameter(1, userId);
    query.setParameter(2, taskId);
    List<Integer> result = query.getResultList();
    // Exactly one match returns its profile id. No match and several matches both return null, so
    // a caller cannot tell those two cases apart.
    if (result.size() == 1) {
      return result.get(0);
    } else {
      return null;
    }
  }
}
