package com.pelsavia.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.infr.srvcs.License;

/**
 * Defines the session logic which applies to the database.
 * @exclude
 */

public interface SessionLifetime
{

  /**
   * Get an initial session.
   */
  public SessionInfo login(String userName, String pwd, String product) 
    throws PhoenixException;
  
  /**
   * Get an initial session.
   * @param defaultAuth whether to use the default authentication
   */
  public SessionInfo login(boolean defaultAuth, String userName, String pwd, String product) 
    throws PhoenixException;

  /**
   * Perform session release logic when logging out a session.
   */
  public void logout(SessionInfo sessionInfo, String clientString, License licenses[])
    throws PhoenixException;
  
  /**
   * Change the password.
   */
  public void changePassword(String userId, String oldPwd, String newPwd, String clientString,
                                    String product)
    throws PhoenixException;
}
