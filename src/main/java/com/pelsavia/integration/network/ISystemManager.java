package com.pelsavia.integration.network;

import com.pelsavia.ServerException;
import com.pelsavia.integration.common.DatabaseInstance;

import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * The system manager allows for system level requests to be made from WS.<br>
 */
public abstract interface ISystemManager
{
  /**
   *
   * @return <code>DatabaseInstance</code> array for all the database
   * repositories for the web services server.
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract DatabaseInstance[] getDBInstances()
    throws RemoteException, ServerException;

  /**
   * This is the Safety Date.
   * <br>
   * In Progress Reporting Mode, The User is not allowed to select dates that are earlier than this Safety Date.
   * The Safety Date is defined as the minimum of history time or the control time (the current data date).
   * @param uSessionId
   * @param dataDate The Data Date of the current Project's Schedule.
   * @return The data range for the Project selected and the current user. This is the date which will be
   * returned if the date requested is invalid.
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract Timestamp getSafetyDate(String uSessionId, Timestamp dataDate)
    throws RemoteException, ServerException;

  /**
   * Returns the database type being used
   * @param uSessionId The <code>USession</code> id
   * @return The type of database being used
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract int getDBType(String uSessionId)
    throws RemoteException, ServerException;

  /**
   * Returns the database encoding
   * @param uSessionId The <code>USession</code> id
   * @return The encoding of the database
   * @throws RemoteException
   * @throws ServerException
   */
  public abstract String getDBEncoding(String uSessionId)
    throws RemoteException, ServerException;
}
