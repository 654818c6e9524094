package com.pelsavia.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PasswordPolicyException;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.License;

import java.util.List;
import java.util.Map;

/**
 * Defines the session logic which applies to the database.
 * @exclude
 */

public interface SessionLifetime
{

  /**
   * Get an initial session.
   */
  public SessionInfo login(String userName, String pwd, String remoteAddress, String dbId) 
    throws PhoenixException;
  
  /**
   * Get an initial session.
   * @param defaultAuth whether to use the default authentication
   */
  public SessionInfo login(boolean defaultAuth, String userName, String pwd, String remoteAddress, String dbId) 
    throws PhoenixException;

  /**
   * Perform session release logic when logging out a session.
   */
  public void logout(SessionInfo sessionInfo, String clientString, License licenses[])
    throws PhoenixException;
  
  /**
   * Change the password.
   */
  public void changePassword(String userId, String oldPwd, String remoteAddress, String dbId,
                                    String newPwd, String retypedNewPwd)
    throws PhoenixException;

  public Boolean isDBSessionValid(String userId, String sessionId, String dbId) throws PhoenixException;

  public void checkPasswordPolicy(String dbid, String strPassword, ObjectId userId)
    throws PhoenixException, PasswordPolicyException;

  public Map<String, String> getUsersWithSessions(String dbId) throws PhoenixException;

  public void resetUser(String userToReset, String dbId) throws PhoenixException;

  public Map<String, List<String>> getSessionsWithUserData(String dbId) throws PhoenixException;
}
