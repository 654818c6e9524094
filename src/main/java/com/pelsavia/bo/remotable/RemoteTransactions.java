/*
 * Exposes static create, commit and rollback calls that each delegate to the shared
 * RemoteTransactionManager; create returns the RemoteTXId that a caller later passes to commit or
 * rollback to end that transaction.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.RemoteTransactionManager;
import com.pelsavia.bo.common.PRequest;

public class RemoteTransactions
{ 
  public static RemoteTXId create(PRequest request) throws PhoenixException
  {
    return RemoteTransactionManager.getRemoteTransactionManager().create(request);
  }
  
  public static void commit(RemoteTXId transactionId) throws PhoenixException 
  {
    RemoteTransactionManager.getRemoteTransactionManager().commit(transactionId);
  }

  public static void rollback(RemoteTXId transactionId) throws PhoenixException
  {
    RemoteTransactionManager.getRemoteTransactionManager().rollback(transactionId);
  }
}
