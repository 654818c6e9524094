package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.LoginHelper;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PasswordPolicyChecker;
import com.pelsavia.bo.common.PasswordPolicyException;
import com.pelsavia.bo.common.PasswordPolicySettings;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bre.SubSystemFacade;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.util.List;
import java.util.Map;

/**
 * Login, logout and password handling for one database at a time; login and logout themselves are
 * delegated to LoginHelper.
 */
public class SessionLifetime
{
  /**
   * Log user in.
   * @param sUserName String
   * @param sPassword String
   * @param sHost String
   * @param sDatabaseId String
   * @return SessionInfo
   */
  public com.pelsavia.bo.common.SessionInfo login(
    String sUserName, String sPassword,
    String sHost, String sDatabaseId) throws
    PhoenixException
  {
    return LoginHelper.getInstance().login(sUserName, sPassword, sHost, sDatabaseId);
  }

  /**
   * Log user in.
   * @param treatSSOLikeLDAP boolean
   * @param sUserName String
   * @param sPassword String
   * @param sHost String
   * @param sDatabaseId String
   * @return SessionInfo
   */
  public com.pelsavia.bo.common.SessionInfo login(
    boolean treatSSOLikeLDAP, String sUserName, String sPassword,
    String sHost, String sDatabaseId
    ) throws
    PhoenixException
  {
    return LoginHelper.getInstance().login(treatSSOLikeLDAP, sUserName, sPassword, sHost, sDatabaseId);
  }

  /**
   * Log user out.
   * @param sessionInfo SessionInfo
   * @param sDatabaseId String
   * @param licenses License[]
   */
  public void logout(
    SessionInfo sessionInfo,
    String sDatabaseId,
    License[] licenses
    ) throws
    PhoenixException
  {
    // The content repository logout runs first. Its ContentRepositoryException is swallowed so
    // LoginHelper logout still happens; any other exception skips it.
    try
    {
      CRSessionTO session = new CRSessionTO();
      session.setDbId(sDatabaseId);
      session.setUserId(String.valueOf(sessionInfo.getUserId()));
      ContentManagement.logout(session);
    }
    catch (ContentRepositoryException cre)
    {
      // Ignore any error while logging out from the content repository.
    }
    
    LoginHelper.getInstance().logout(sDatabaseId, licenses);
  }


  /**
   * Change user password.
   * @param sUserName String the name of the user, used to validate oldPassword
   * @param sOldPassword String the user's current password
   * @param sHost String the remote address used for the validating login
   * @param sDatabaseId String the database ID
   * @param sNewPassword1 String the new password
   * @param sNewPassword2 String must match newPassword parameter
   * @throws PhoenixException if password is invalid or password change fails
   */
  public void changePassword(String  sUserName,
                             String  sOldPassword, String  sHost,
                             String  sDatabaseId, String sNewPassword1,
                             String  sNewPassword2
    ) throws PhoenixException
  {

    // A null old password is verified as an empty string, so the login check never receives null.
    if(sOldPassword == null) sOldPassword = "";

    // Verify old password.
    //
    com.pelsavia.bo.common.SessionInfo sessionInfo =
      login(sUserName, sOldPassword, sHost, sDatabaseId);

    // A null session here means the old password was not accepted.
    if(sessionInfo == null) {
      throw new PhoenixException("Invalid password");
    }

    // The new passwords are compared only after the old one is verified, so a wrong old password
    // is always reported first.
    if (!sNewPassword1.equals(sNewPassword2)) {
        throw new PhoenixException("Passwords do not match.");
    }
    
    // The transaction acts as the user just verified, with ObjectId.USESSION_OVERRIDE_ID as its
    // session.
    PTransaction pt = PTransactionFactory.createPTransaction(
      new PRequest(sDatabaseId,
                   new ObjectId(sessionInfo.getUserId()),
                   ObjectId.USESSION_OVERRIDE_ID), false, false);
    
    // Check password against password policy.
    enforcePasswordPolicy(sNewPassword1, pt);
    
    // Change the user entry.
    User user = new User(new ObjectId(sessionInfo.getUserId()));
    // An empty new password clears the stored value to null instead of storing an encoded empty
    // string.
    if(sNewPassword1.length() == 0)
    {
      user.setUserPassword(null);
    }
    else
    {
      // Only the encoded and truncated form is stored, never the plain text.
      user.setUserPassword(PasswordCipher.truncate(
        PasswordCipher.encode(sNewPassword1, false)));
    }
    // Runs after the policy check, so a rejected password throws before any write.
    ServerDAOFactory.getInstance().getDAO(User.class).update(pt, user);
  }

  /**
   * Check that the password passed in is valid according to the requirements that
   * are set in the password policy
   * @param dbid
   * @param newPass New Password to check
   * @param userId ObjectId of the user that the new password is being
   *               assigned to.
   * @throws PhoenixException
   * @throws PasswordPolicyException
   */
  public void checkPasswordPolicy(String dbid,
                                  String newPass, ObjectId userId) throws PhoenixException, PasswordPolicyException
  {
    // Same check as changePassword, but with no login and no write; userId only sets the request
    // context.
    PRequest req = new PRequest(dbid, userId, ObjectId.USESSION_OVERRIDE_ID);
    PTransaction pt = PTransactionFactory.createPTransaction(req, false, false);
    
    enforcePasswordPolicy(newPass, pt);
  }
  
  /**
   * Method to return a map of the users connected to the provided database.
   * 
   * @param dbId Identifier of the database whose users we're after
   * @return Map containing the details of the users connected to the 
   *         provided database
   * @exception PhoenixException if error occurs 
   */
  public Map<String, String> getUsersWithSessions(String dbId) throws PhoenixException
  {
    SubSystemFacade facade = SubSystemFacadeFactory.getSubSystemFacade(dbId);
    return facade.getUsersWithSessions();
  }
  
  /**
   * Method to return the sessions connected to the provided database
   * with their user data.
   * 
   * @param dbId ID of the database to check sessions from 
   * @return Map of session data
   * @exception PhoenixException if error occurs
   */
  
  public Map<String, List<String>> getSessionsWithUserData(String dbId) throws PhoenixException
  {
    SubSystemFacade facade = SubSystemFacadeFactory.getSubSystemFacade(dbId);
    return facade.getSessionsWithUserData();
  }

  /**
   * Method to reset a user's login state.
   * 
   * @param sUserName Login of user to reset
   * @param dbId ID of the database to reset
   * @exception PhoenixException if error occurs
   */
  public void resetUser(String sUserName, String dbId) throws PhoenixException
  {
    SubSystemFacade facade = SubSystemFacadeFactory.getSubSystemFacade(dbId);
    facade.resetUser(sUserName);
  }
  
  /**
   * Check the password against the password policy. This method only checks the 
   * password if the password policy is enabled in the global preferences, otherwise
   * this does nothing.
   * @param newPass String The password to be checked against policy requirements
   * @param pt PTransaction to interact with database
   * @throws PhoenixException For any unforseen errors
   * @throws PasswordPolicyException When the supplied password
   *                                 fails to pass the policy requirements
   */
  private void enforcePasswordPolicy(String newPass, PTransaction pt) throws
   PhoenixException,PasswordPolicyException
  {
    // Preferences are read through the global cache of the transaction's database.
    GlobalPreferences prefs = getGlobalPreferences(pt);
    // With the policy disabled, any password passes, including an empty one.
    if (prefs.getEnablePasswordPolicy())
    {
      // Built anew for each check.
      PasswordPolicySettings policySettings = new PasswordPolicySettings();
      // Check password against policy
      PasswordPolicyChecker checker = new PasswordPolicyChecker(policySettings);
      if (!checker.isValid(newPass)) {
        throw new PasswordPolicyException("Password did not meet password policy requirements. " + "Password must be between 8 and 20 characters and contain at least 1 letter and 1 number.");
      }
    }
    
  }
  
  /**
   * Get the site global settings for the current instance.
   * 
   * @param  pTransaction database connection context
   * @return GlobalPreferences of the current instance 
   * @throws PhoenixException
   */
  public GlobalPreferences getGlobalPreferences(PTransaction pTransaction) throws PhoenixException
  {
        // Keyed by the transaction's database ID, so the preferences belong to the database the
        // transaction works on.
        GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(pTransaction.getDBID());
        return globalCache.getGlobalPreferences(pTransaction);
    }
    
  /**
   * Check if the given database session id and user are valid
   * @return Boolean True if the session information is valid for the given user
   * @throws PhoenixException 
   */
  public Boolean isDBSessionValid(String sUserId,
                                  String sDbSessionId,
                                  String dbId) throws PhoenixException
  {
    // The boxed Boolean from LoginHelper is returned as is.
    return LoginHelper.getInstance().isDBSessionValid(sUserId, sDbSessionId, dbId);
  }


}
