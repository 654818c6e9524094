/*
 * Client-side stub that forwards data loading, storing, updating and mail sending to a server-side
 * class named by string, through a QProxyObject. Each static method creates a fresh proxy, adds
 * its arguments in the server signature's order with their declared types, runs the named static
 * method, then checks for a captured exception before reading the result. A captured exception is
 * rethrown as the declared checked type, as a RuntimeException, or else wrapped in
 * UndeclaredThrowableException. Instances hold a proxy created by the constructor, which finalize
 * releases locally or finalizes remotely, depending on isLocal().
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.infr.queue.MinimalTORemoteMarker;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

/**
 * This class executes remote/server method calls.
 */
public class RemoteRequest implements MinimalTORemoteMarker{

/* Remoting - begin */
  // when local, the server-side object is used directly instead of going through the proxy object
  private static QProxyContext proxyFactory = QProxyContext.getInstance();
  /**
   * The per-instance proxy created in the constructor; here only finalize uses it, through its ID
   * or its remote finalizer.
   */
  private QProxyObject proxyObject;

  public static RemoteDataStore loadData(RemoteDataLoader loader) throws RemoteDataException{
    // A new proxy per call means static calls share no argument list with one another or with the
    // instance's proxyObject.
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    // Parameters are positional, so the order and the class given must match the server method's
    // signature for that method to be resolved.
    proxyObject.addParm(loader, RemoteDataLoader.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteRequest","loadData");
    // The proxy records a server-side failure instead of throwing it, so this check must come
    // before getResult, or a failed call would return whatever result the proxy holds.
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof RemoteDataException) {
        throw (RemoteDataException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        // A checked exception other than the declared one cannot be thrown from this signature, so
        // it is wrapped and callers find it through getCause().
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    // The cast throws ClassCastException if the server returns anything other than a
    // RemoteDataStore.
    return (RemoteDataStore) proxyObject.getResult();
  }
  
  public static void storeData(RemoteDataStore data, RemoteDataSaver saver) throws RemoteDataException{
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    proxyObject.addParm(data, RemoteDataStore.class);
    proxyObject.addParm(saver, RemoteDataSaver.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteRequest","storeData");
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof RemoteDataException) {
        throw (RemoteDataException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
  }
  
  public static RemoteDataStore updateData(RemoteDataStore data, RemoteDataSaver saver) throws RemoteDataException{
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    proxyObject.addParm(data, RemoteDataStore.class);
    proxyObject.addParm(saver, RemoteDataSaver.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteRequest","updateData");
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof RemoteDataException) {
        throw (RemoteDataException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    return (RemoteDataStore) proxyObject.getResult();
  }
  
  /**
   * The six strings are sent in the order to, from, msg, subject, cc, bcc; swapping two of them
   * still compiles but changes their meaning on the server.
   */
  public static void sendMail(final String to, final String from, final String msg, final String subject, final String cc, final String bcc) throws com.pelsavia.PhoenixException {
    QProxyObject proxyObject = proxyFactory.createProxyObject();
    proxyObject.addParm(to, String.class);
    proxyObject.addParm(from, String.class);
    proxyObject.addParm(msg, String.class);
    proxyObject.addParm(subject, String.class);
    proxyObject.addParm(cc, String.class);
    proxyObject.addParm(bcc, String.class);
    proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.RemoteRequest","sendMail");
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
  
  @Override
  protected void finalize() throws Throwable {
    // In local mode the object kept in the manager's state under this proxy's ID is released;
    // otherwise the server is asked to finalize its instance.
    if (proxyFactory.isLocal()) {
      RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().releaseObject(proxyObject.getID());
    } else {
      proxyObject.executeFinalizer();
    }
    super.finalize();
  }
  public RemoteRequest() {
    proxyObject = proxyFactory.createProxyObject();
    // This creates the server-side instance bound to proxyObject, whose ID finalize later uses to
    // release it.
    proxyObject.executeConstructor("com.pelsavia.bo.remotable.RemoteRequest");
  }
/* Remoting - end */


}
