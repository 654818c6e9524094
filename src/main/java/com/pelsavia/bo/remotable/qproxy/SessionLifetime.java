package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.common.PasswordPolicyException;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.srvcs.License;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** 
* This class manages user sessions i.e. logging in or logging out. This is also where any
* of the user password information is set.
*/
public class SessionLifetime {

/* Remoting - begin */
  // when local, the server-side object is used directly instead of going through the proxy object
  private static QProxyContext proxyFactory = QProxyContext.getInstance();
  /**
   * Identifies this proxy's server-side SessionLifetime; every instance method works on the object
   * it refers to.
   */
  private QProxyObject proxyObject;

  /** 
   * This method logs in a user.
   *
   * It returns a SessionInfo which is to be used to logout a user.
   * 
   * @param machineId
   * @param machineDetail
   * @param password
   * @param language
   * @return SessionInfo
   *         This is an object which can be used to track a user session.
   * @throws PhoenixException
   * @see SessionInfo
   */
  public SessionInfo login(java.lang.String machineId, java.lang.String machineDetail, java.lang.String password, java.lang.String language) throws com.pelsavia.PhoenixException, com.pelsavia.PhoenixException{
    // In local mode the server object registered under this proxy's ID is fetched and called
    // directly, so the constructor must already have registered it.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.login(machineId, machineDetail, password, language);
    }
    // Parameters are sent in the order of the server method signature; all four are Strings, so
    // the order alone keeps them apart.
    proxyObject.addParm(machineId, String.class);
    proxyObject.addParm(machineDetail, String.class);
    proxyObject.addParm(password, String.class);
    proxyObject.addParm(language, String.class);
    // The overload is picked on the server from the name plus the added parameter types.
    proxyObject.executeMethod("login");
    // The exception is read from the proxy and not thrown by executeMethod, so it is checked
    // before the result.
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    // Read only after the exception check; the cast assumes the server returns SessionInfo.
    return (com.pelsavia.bo.common.SessionInfo) proxyObject.getResult();
  }
  
  /** 
   * Logs in a user, optionally forcing the login.
   *
   * It returns a SessionInfo which is to be used to logout a user.
   * 
   * @param forceLogin
   *        This identifies if the caller wants to force login the user.
   * @param machineId
   * @param machineDetail
   * @param password
   * @param language
   * @return SessionInfo
   *         This is an object which can be used to track a user session.
   * @throws PhoenixException
   * @see SessionInfo
   */
  public SessionInfo login(boolean forceLogin, java.lang.String machineId, java.lang.String machineDetail, java.lang.String password, java.lang.String language) throws com.pelsavia.PhoenixException, com.pelsavia.PhoenixException{
    // Same local shortcut as the four-argument login, passing forceLogin through unchanged.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.login(forceLogin, machineId, machineDetail, password, language);
    }
    // The boolean is added first and with boolean.class, so the server picks the five-argument
    // overload and not the four-String one.
    proxyObject.addParm(forceLogin, boolean.class);
    proxyObject.addParm(machineId, String.class);
    proxyObject.addParm(machineDetail, String.class);
    proxyObject.addParm(password, String.class);
    proxyObject.addParm(language, String.class);
    proxyObject.executeMethod("login");
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    return (com.pelsavia.bo.common.SessionInfo) proxyObject.getResult();
  }
  
  /** 
   * This method logs out a user. 
   * 
   * @param si
   *        The SessionInfo referring to the client to be logged out.
   * @param machineDetail
   * @param licenses
   *        The licenses held by the session.
   * @throws PhoenixException
   * @see SessionInfo
   */
  public void logout(com.pelsavia.bo.common.SessionInfo si, java.lang.String machineDetail, com.pelsavia.infr.srvcs.License[] licenses) throws com.pelsavia.PhoenixException{
    // The local call returns early, so none of the remote parameters are added.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      obj.logout(si, machineDetail, licenses);
      return;
    }
    proxyObject.addParm(si, SessionInfo.class);
    proxyObject.addParm(machineDetail, String.class);
    // Declared as License[].class so the server matches the array parameter type even when
    // licenses is null.
    proxyObject.addParm(licenses, License[].class);
    proxyObject.executeMethod("logout");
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
   * Changes the password for a user.
   * 
   * @param machineId 
   * @param oldPassword 
   *        The original password.
   * @param newPassword 
   *        The new password.
   * @param newPasswordExpiryDate
   *        The new password expiry date.
   * @param oldSaltedDigest
   *        The salted digest of the old password.
   * @param newSaltedDigest
   *        The salted digest of the new password.
   * @throws PhoenixException 
   */
  public void changePassword(java.lang.String machineId, java.lang.String oldPassword, java.lang.String newPassword, java.lang.String newPasswordExpiryDate, java.lang.String oldSaltedDigest, java.lang.String newSaltedDigest) throws com.pelsavia.PhoenixException{
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      obj.changePassword(machineId, oldPassword, newPassword, newPasswordExpiryDate, oldSaltedDigest, newSaltedDigest);
      return;
    }
    // Six String parameters in the server's order; swapping old and new values would not be caught
    // by the compiler.
    proxyObject.addParm(machineId, String.class);
    proxyObject.addParm(oldPassword, String.class);
    proxyObject.addParm(newPassword, String.class);
    proxyObject.addParm(newPasswordExpiryDate, String.class);
    proxyObject.addParm(oldSaltedDigest, String.class);
    proxyObject.addParm(newSaltedDigest, String.class);
    proxyObject.executeMethod("changePassword");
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
   * Checks that the password for a user satisfies the password policy settings.
   * 
   * @param userName 
   *        The user to be validated.
   * @param userFullName 
   * @param userId
   *        The id of the user.
   * @throws PasswordPolicyException 
   *        This exception is expected if the password violates the policy.
   * @throws PhoenixException 
   */
  public void checkPasswordPolicy(java.lang.String userName, java.lang.String userFullName, ObjectId userId) throws com.pelsavia.PhoenixException, com.pelsavia.bo.common.PasswordPolicyException{
    // Local path calls the server object directly; its exceptions propagate without the unwrapping
    // below.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      obj.checkPasswordPolicy(userName, userFullName, userId);
      return;
    }
    proxyObject.addParm(userName, String.class);
    proxyObject.addParm(userFullName, String.class);
    proxyObject.addParm(userId, ObjectId.class);
    proxyObject.executeMethod("checkPasswordPolicy");
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      // Checked before PasswordPolicyException; if that class extends PhoenixException, the first
      // branch catches it and it is still rethrown with its own type.
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof com.pelsavia.bo.common.PasswordPolicyException) {
        throw (com.pelsavia.bo.common.PasswordPolicyException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
  }
  
  /** 
   * This method returns a map of the users which have sessions.
   * 
   * @param methodName 
   * @throws PhoenixException 
   */
  public Map<String, String> getUsersWithSessions(java.lang.String methodName) throws com.pelsavia.PhoenixException{
    // The methodName argument is passed on unchanged to the server method.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getUsersWithSessions(methodName);
    }
    proxyObject.addParm(methodName, String.class);
    proxyObject.executeMethod("getUsersWithSessions");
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
    // Unchecked cast to a raw Map; element types are not verified at runtime.
    return (java.util.Map) proxyObject.getResult();
  }
  
  /** 
   * This method returns a map of sessions with their user data.
   * 
   * @param methodName 
   * @throws PhoenixException 
   */
  public Map<String, List<String>> getSessionsWithUserData(java.lang.String methodName) throws com.pelsavia.PhoenixException{
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getSessionsWithUserData(methodName);
    }
    proxyObject.addParm(methodName, String.class);
    proxyObject.executeMethod("getSessionsWithUserData");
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
    // Unchecked cast; the List values are taken as returned by the server.
    return (java.util.Map) proxyObject.getResult();
  }
  
  /** 
   * This method resets a user.
   * 
   * @param userName 
   * @param machineDetail 
   * @throws PhoenixException 
   */
  public void resetUser(java.lang.String userName, java.lang.String machineDetail) throws com.pelsavia.PhoenixException{
    // Local path returns early after calling the server object.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      obj.resetUser(userName, machineDetail);
      return;
    }
    proxyObject.addParm(userName, String.class);
    proxyObject.addParm(machineDetail, String.class);
    proxyObject.executeMethod("resetUser");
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
   * Returns the global preferences.
   * 
   * @param ptr PTransaction created for the current user session
   * @throws PhoenixException
   * @return {@link GlobalPreferences}
   */
  public com.pelsavia.bo.schema.server.GlobalPreferences getGlobalPreferences(com.pelsavia.bo.base.PTransaction ptr) throws com.pelsavia.PhoenixException{
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getGlobalPreferences(ptr);
    }
    // The cast to Serializable is needed because addParm takes Serializable; a non-serializable
    // PTransaction fails here with ClassCastException. The declared type stays PTransaction for
    // method matching.
    proxyObject.addParm((Serializable) ptr, PTransaction.class);
    proxyObject.executeMethod("getGlobalPreferences");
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
    return (com.pelsavia.bo.schema.server.GlobalPreferences ) proxyObject.getResult();
  }
  
  /** 
   * This method determines the validity of a database session.
   * @param dbUser 
   * @param dbPassword 
   * @param dbUrl
   * @return true, if the DB session is valid else false.
   * @throws PhoenixException
   */
  public java.lang.Boolean isDBSessionValid(java.lang.String dbUser, java.lang.String dbPassword, java.lang.String dbUrl) throws com.pelsavia.PhoenixException{
    // Returns a boxed Boolean; the result is passed back as returned by the server.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SessionLifetime obj = (com.pelsavia.bo.remotable.SessionLifetime)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.isDBSessionValid(dbUser, dbPassword, dbUrl);
    }
    proxyObject.addParm(dbUser, String.class);
    proxyObject.addParm(dbPassword, String.class);
    proxyObject.addParm(dbUrl, String.class);
    proxyObject.executeMethod("isDBSessionValid");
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
    return (java.lang.Boolean) proxyObject.getResult();
  }
  
  /**
   * Releases this proxy's server object: by ID from the local object state, or by having the
   * server run its finalizer.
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
   * Creating the proxy registers the server-side SessionLifetime; every instance method above
   * depends on it.
   */
  public SessionLifetime() {
    proxyObject = proxyFactory.createProxyObject();
    proxyObject.executeConstructor("com.pelsavia.bo.remotable.SessionLifetime");
  }
/* Remoting - end */


}
