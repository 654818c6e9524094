/*
 * Finds users either by name, ignoring case, or by a collection of ids through a where clause that
 * JpqlUtils builds.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UserDao;
import com.pelsavia.pr.model.User;

import java.util.Collection;
import java.util.List;

import javax.persistence.PersistenceException;
import javax.persistence.Query;

public class UserDaoImpl extends GenericDaoImpl implements UserDao {

  public UserDaoImpl() {
    super(User.class);
  }

  @Override
  public User findByName(String userName) throws PersistenceException {
    Query query = this.getEntityManager().
        createQuery("SELECT u FROM User AS u WHERE lower(u.userName) = ?1");
    // Both the column and the argument are lowercased, so an argument of "Admin" matches a stored
    // "admin". A null name is bound unchanged.
    query.setParameter(1, userName != null ? userName.toLowerCase() : userName);
    List<User> results = query.getResultList();
    // If several users match, the first row returned wins. If none match, the result is null.
    return results.size() > 0 ? (results.get(0)) : null;
  }

  @Override
  public List<User> getByIds(Collection ids) {
    StringBuilder jpql = new StringBuilder();
    // No parameters are bound, so the id values go into the query text that getKeyORClause
    // produces.
    jpql.append("SELECT u FROM User AS u WHERE " + JpqlUtils.getKeyORClause("u.userId", ids));
    Query query = this.getEntityManager().createQuery(jpql.toString());
    return query.getResultList();
  }
}
