/*
 * Declares remote transaction control: begin returns a RemoteTXId, which is then passed to commit
 * or rollback to end that transaction.
 */
package com.pelsavia.integration.network;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;

import java.rmi.RemoteException;

public abstract interface ITransactionManager
{
  public abstract RemoteTXId beginTransaction(String sessionId)
    throws RemoteException, ServerException;

  public abstract void commitTransaction(String sessionId, RemoteTXId txId)
    throws RemoteException, ServerException;

  public abstract void rollbackTransaction(String sessionId, RemoteTXId txId)
    throws RemoteException, ServerException;
}
