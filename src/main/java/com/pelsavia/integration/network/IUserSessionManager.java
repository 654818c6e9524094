package com.pelsavia.integration.network;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;

import java.rmi.RemoteException;

/**
 * The UserSession Manager is Responsible for all User Sessions
 */
public abstract interface IUserSessionManager
{
  /**
   * Returns the user session object id.
   * @param uSessionId The <code>USession</code> id.
   * @return The user session object id.
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract ObjectId getUSessionId(String uSessionId)
    throws RemoteException, ServerException;

  /**
   * Logs a user in.
   * @param username
   * @param password
   * @param domain
   * @return The <code>USession</code> id that uniquely identifies this session
   * until logout is called.
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract String login(String username, String password, String domain)
    throws RemoteException, ServerException;

  /**
   * Logs a user out.
   * @param uSessionId The <code>USession</code> id returned by the login
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract void logout(String uSessionId)
    throws RemoteException, ServerException;

  /**
   * Checks if the user's session is still valid.
   * @param uSessionId The <code>USession</code> id returned by the login
   * @return <code>true</code> if session is valid.
   * @throws RemoteException
   */
  public abstract boolean isSessionValid(String uSessionId)
    throws RemoteException;

  /**
   * Gets the user's object ID.
   * @param uSessionId The <code>USession</code> id returned by the login
   * @return the user's object ID.
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract int getUserObjectId(String uSessionId)
    throws RemoteException, ServerException;

  /**
   * Returns true if the user is a super user, false if not.
   * @param uSessionId The <code>USession</code> id returned by the login
   * @param userId The user id.
   * @return true if the user is a super user, false if not.
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract boolean isSuperUser(String uSessionId, ObjectId userId)
    throws RemoteException, ServerException;
}
