/*
 * Declares an RMI contract for business objects named by a string, plus project-level queries. It
 * extends Remote, and every method throws RemoteException. Each call takes a session id string
 * first. Row data moves in both directions as PrmRowSet, and objects are identified by ObjectId.
 * The load, create, update and delete calls also take request options and a RemoteTXId, so one
 * transaction handle can be passed through a series of calls.
 */
package com.pelsavia.integration.network;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

public abstract interface IBusinessObjectManager
  extends Remote
{
  public PrmRowSet load(String sSessionId, String sBOName, String[] asFields, String sFilter, String sOrderBy, PRequestOptions options, RemoteTXId transaction)
    throws RemoteException, ServerException;
  
  public ObjectId[] create(String sSessionId, String sBOName, PrmRowSet prs, PRequestOptions options, RemoteTXId transaction)
    throws RemoteException, ServerException;
  
  public void update(String sSessionId, String sBOName, PrmRowSet prs, PRequestOptions options, RemoteTXId transaction)
    throws RemoteException, ServerException;
  
  public void delete(String sSessionId, String sBOName, ObjectId parentID, ObjectId ID, PRequestOptions options, RemoteTXId transaction)
    throws RemoteException, ServerException;
  
  /**
   * This overload puts the child id array before the parent id, the reverse of the other delete's
   * parent-then-id order, so argument positions change when switching between them.
   */
  public void delete(String sSessionId, String sBOName, ObjectId[] childIDs, ObjectId parentID, PRequestOptions options, RemoteTXId transaction)
    throws RemoteException, ServerException;
  
  public ObjectId[] getActivitiesWithCodeChanges(String sSessionId, ObjectId projectObjectId, Date date)
    throws ServerException, RemoteException;
  
  public ObjectId[] getActivitiesWithUDFChanges(String sSessionId, ObjectId projectObjectId, Date date)
    throws ServerException, RemoteException;
  
  public int setProjectAccessLevel(String sSessionId, ObjectId ProjectObjectId, ProjectAccessLevel projectAccessLevel)
    throws ServerException, RemoteException;
  
  public boolean isProjectLocked(String sSessionId, ObjectId ProjectObjectId, boolean checkOnly)
    throws ServerException, RemoteException;
}
