package com.pelsavia.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PasswordPolicyException;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.License;

import java.util.List;
import java.util.Map;

/**
 * SessionLifetime manages login/logout to the database.
 *
 */
public class DBSessionLifetime implements SessionLifetime
{
    /**
     * Login to database
     *
     * @param strUsername String token used as a part of the user's login
     *                    info (i.e. username)
     * @param password String token used as a part of the user's login info
     *                  (i.e. password)
     * @param remoteAddress String the remote address of the client
     * @param dbID String the database id of the database to work against
     * @return a user session
     * @throws PhoenixException invalid login/password
     */
    @Override
    public SessionInfo login(String strUsername,
                             String password,
                             String remoteAddress,
                             String dbID)
        throws PhoenixException, PhoenixException
    {
        // The credentials go straight to the proxy; the password is not checked or transformed
        // here.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        return q.login(strUsername, password, remoteAddress, dbID);
    }

    /**
     * Login to database
     *
     * @param treatSSOLikeLDAP whether a single sign-on login is treated like an LDAP login
     * @param strUsername String token used as a part of the user's login
     *                    info (i.e. username)
     * @param password String token used as a part of the user's login info
     *                  (i.e. password)
     * @param remoteAddress String the remote address of the client
     * @param dbID String the database id of the database to work against
     * @return a user session
     * @throws PhoenixException invalid login/password
     */
    @Override
    public SessionInfo login(boolean treatSSOLikeLDAP,
                             String strUsername,
                             String password,
                             String remoteAddress,
                             String dbID)
        throws PhoenixException, PhoenixException
    {
        // treatSSOLikeLDAP only chooses the proxy overload; no logic depends on it in this class.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        return q.login(treatSSOLikeLDAP, strUsername, password, remoteAddress, dbID);
    }

    /**
     * Log out of db
     *
     * @param session the session to end
     * @param dbID the database id
     * @param licenses the licenses held by the session
     * @throws PhoenixException
     */
    @Override
    public void logout(SessionInfo session,
                       String dbID,
                       License[] licenses)
        throws PhoenixException
    {
        // The licenses array is forwarded as given; releasing it is left to the proxy.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        q.logout(session, dbID, licenses);
    }

    /**
     * Changes a user's password in the system.
     *
     * @param strUserName is the name of the user changing the passwd
     * @param strOldPassword is the user's current passwd
     * @param remoteAddress is the remote address of the client
     * @param dbid is the database id of the database to change against
     * @param strNewPassword is the new password
     * @param strReTypeNewPassword is the new password re-typed
     * @throws PhoenixException if error message is to be passed on to the caller
     */
    @Override
    public void changePassword(String strUserName, String strOldPassword,
                               String remoteAddress, String dbid,
                               String strNewPassword, String strReTypeNewPassword)
        throws PhoenixException
    {
        // Whether the two new passwords match is not checked here; the proxy decides that.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        q.changePassword(strUserName, strOldPassword, remoteAddress, dbid, strNewPassword, strReTypeNewPassword);
    }

    /**
     * Checks whether the session identified by the userId and sessionId is a valid session on the database.
     *
     * @param userId of the user
     * @param sessionId of the session
     * @param dbId of the db
     * @return true/false depending upon validity of the session
     */
    @Override
    public Boolean isDBSessionValid(String userId,
                                          String sessionId,
                                          String dbId)
        throws PhoenixException
    {
        // Returns a boxed Boolean taken from the proxy.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        return q.isDBSessionValid(userId, sessionId, dbId);
    }

    /**
     * Make sure the new password conforms to the policy
     *
     * @param dbid is the database id
     * @param strPassword is the new password
     * @param userId is the user's ObjectId
     */
    @Override
    public void checkPasswordPolicy(String dbid,
                                              String strPassword,
                                              ObjectId userId)
        throws PhoenixException,PasswordPolicyException
    {
        // Throws PasswordPolicyException when the proxy rejects the password; finishing normally
        // means it passed.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime sl = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        sl.checkPasswordPolicy(dbid, strPassword, userId);
    }

    /**
     * Returns the proxy's map as is; this class does not copy it.
     */
    @Override
    public Map<String, String> getUsersWithSessions(String dbId)
        throws PhoenixException
    {
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        return q.getUsersWithSessions(dbId);
    }

    /**
     * Resets the user named by userToReset on the given database through the proxy.
     */
    @Override
    public void resetUser(String userToReset, String dbId)
        throws PhoenixException
    {
        // No confirmation comes back; failures arrive as PhoenixException.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        q.resetUser(userToReset, dbId);
    }

    /**
     * The map comes back from the proxy without copying.
     */
    @Override
    public Map<String, List<String>>getSessionsWithUserData(String dbId) throws 
        PhoenixException{
        // Each call queries the proxy again; nothing is cached.
        com.pelsavia.bo.remotable.qproxy.SessionLifetime q = new com.pelsavia.bo.remotable.qproxy.SessionLifetime();
        return q.getSessionsWithUserData(dbId);
    }
}
