/*
 * Binds GenericDaoImpl to UserSession and adds no queries of its own.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.UserSessionDao;
import com.pelsavia.pr.model.UserSession;

public class UserSessionDaoImpl extends GenericDaoImpl implements UserSessionDao {

  public UserSessionDaoImpl() {
    super(UserSession.class);
  }
}
