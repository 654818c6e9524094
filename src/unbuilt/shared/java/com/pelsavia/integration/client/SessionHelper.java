/*
 * Exposes protected wrappers that each forward one call to a Session or BusinessObjectBase and
 * hand back its result or exceptions unchanged. No state is kept between calls. The RemoteTXId
 * that beginTransaction returns is the kind of value that commitTransaction and
 * rollbackTransaction take.
 */
package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

/**
 * Gives subclasses outside this package access to the package-private
 * operations of Session and BusinessObjectBase.
 */
public abstract class SessionHelper
{
  /**
   * Protected on an abstract class, so instances come only from subclasses.
   */
  protected SessionHelper()
  {
    super();
  }
  
  /**
   * The result is what isFieldSet reports, whether the field is set, with no further check of its
   * value here.
   */
  protected boolean isFieldValid(BusinessObjectBase incomingBo, String fieldName) throws InvalidFieldException, BusinessObjectException
  {
    return incomingBo.isFieldSet(fieldName);
  }
  
  protected RemoteTXId beginTransaction(Session session) throws ServerException, NetworkException
  {
    return session.beginTransaction();
  }

  protected void commitTransaction(Session session, RemoteTXId txId) throws ServerException, NetworkException
  {
    session.commitTransaction(txId);
  }

  protected void rollbackTransaction(Session session, RemoteTXId txId) throws ServerException, NetworkException
  {
    session.rollbackTransaction(txId);
  }
  
  /**
   * Passes straight to Session.isSuperUser, and the result is whatever the session returns.
   */
  protected boolean isSuperUser(Session session, ObjectId userId) throws ServerException, NetworkException
  {
    return session.isSuperUser(userId);
  }
  
  /**
   * Server and network failures propagate to the caller as thrown.
   */
  protected void setProjectAccessLevel(Session session, ObjectId projectId, ProjectAccessLevel level) throws ServerException, NetworkException
  {
    session.setProjectAccessLevel(projectId, level);
  }
}
