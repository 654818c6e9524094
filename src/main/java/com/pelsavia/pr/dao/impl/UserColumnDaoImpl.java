/*
 * Lists UserColumn entities whose tableName exactly equals the given name, using a JPA query.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UserColumnDao;
import com.pelsavia.pr.model.UserColumn;

import java.util.List;

import javax.persistence.Query;

public class UserColumnDaoImpl extends GenericDaoImpl implements UserColumnDao {

  public UserColumnDaoImpl() {
    super(UserColumn.class);
  }

  @Override
  public List getUserColumnsByTableName(String tableName) {

    StringBuilder jpql = new StringBuilder("select uc from UserColumn uc ");
    jpql.append("where uc.tableName = ?1");
    Query query = this.getEntityManager().
      createQuery(jpql.toString());
    query.setParameter(1, tableName);

    // The list is raw-typed. An unknown table name gives an empty list, not null.
    return query.getResultList();
  }
}
