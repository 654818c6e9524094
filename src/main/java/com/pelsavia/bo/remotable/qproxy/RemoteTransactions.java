package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

/** 
* A set of operations for managing transactions.
* Clients can call <code>create(PRequest pRequest)</code> to create a <code>RemoteTXId</code>
* object and they need to call commit or rollback to complete or cancel the transaction. 
*
* @see RemoteTXId
*/
public class RemoteTransactions {

/* Remoting - begin */
  // when local, the server-side class is called directly instead of going through a proxy object
  private static QProxyContext proxyFactory = QProxyContext.getInstance();
  /**
   * Instance handle used only by finalize; the static methods below each make their own proxy
   * object.
   */
  private QProxyObject proxyObject;

  /** 
   * Creates a transaction started with pRequest properties.
   * 
   * @param pRequest request containing properties to be used in the transaction
   * @throws PhoenixException 
   */
  public static RemoteTXId create(com.pelsavia.bo.common.PRequest pRequest) throws com.pelsavia.PhoenixException{
    // In local mode the server-side class is called directly, skipping parameter marshalling and
    // the exception unwrapping below.
    if (proxyFactory.isLocal()) {
      return com.pelsavia.bo.remotable.RemoteTransactions.create(pRequest);
    }
    // Remote path: a new proxy object per call, since the operation is static.
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    proxyObject.addParm(pRequest, PRequest.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteTransactions","create");
    // The server-side exception is returned and not thrown, so it is checked before the result is
    // read.
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      // PhoenixException and unchecked exceptions pass through unchanged; any other checked
      // exception is wrapped so the declared throws clause still holds.
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    // Cast assumes the server-side create returns a RemoteTXId; the caller must later pass it to
    // commit or rollback.
    return (com.pelsavia.bo.base.RemoteTXId) proxyObject.getResult();
  }
  
  /**
   * Commits a transaction represented by the txId.  
   * 
   * @param txId 
   * @throws PhoenixException 
   */
  public static void commit(com.pelsavia.bo.base.RemoteTXId txId) throws com.pelsavia.PhoenixException{
    // Local mode calls straight through and returns early, so the remote steps below never run.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.RemoteTransactions.commit(txId);
      return;
    }
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    // The same RemoteTXId returned by create is sent back to identify the transaction on the
    // server.
    proxyObject.addParm(txId, RemoteTXId.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteTransactions","commit");
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
  }
  
  /**
   * Rolls back a transaction represented by the txId.  
   * 
   * @param txId 
   * @throws PhoenixException 
   */
  public static void rollback(com.pelsavia.bo.base.RemoteTXId txId) throws com.pelsavia.PhoenixException{
    // Same local shortcut as commit; the early return keeps the remote path from running a second
    // time.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.RemoteTransactions.rollback(txId);
      return;
    }
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    proxyObject.addParm(txId, RemoteTXId.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteTransactions","rollback");
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
  }
  
  /**
   * Local mode releases the registered object by ID; remote mode asks the server to run its
   * finalizer. Both rely on the constructor having set proxyObject.
   */
  @Override
  protected void finalize() throws Throwable {
    if (proxyFactory.isLocal()) {
      RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().releaseObject(proxyObject.getID());
    } else {
      proxyObject.executeFinalizer();
    }
    super.finalize();
  }
  /**
   * Builds a server-side instance even though all public operations are static.
   */
  public RemoteTransactions() {
    proxyObject = proxyFactory.createProxyObject();
    proxyObject.executeConstructor("com.pelsavia.bo.remotable.RemoteTransactions");
  }
/* Remoting - end */


}
