package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.exceptions.InvalidAuthenticationModeException;
import com.pelsavia.common.exceptions.InvalidCredentialsException;
import com.pelsavia.common.exceptions.UserAccountLockedException;
import com.pelsavia.common.exceptions.WebSSOMismatchException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.NormalCounterImpl;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.UserSessionInfo;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Map;

import javax.sql.DataSource;

/**
 * Helper class for handling user logins.
 *
 */
public class LoginHelper {
    protected static LoginHelper      instance;
    protected static NormalCounter    loginCounter;

    public final static boolean USE_DIGEST = false;

    public final static String DIGEST = "SHA-256";

    /**
     * Each construction replaces the shared static counter and registers it again. If setup fails,
     * loginCounter keeps whatever value it had before.
     */
    protected LoginHelper() {
        try {
            // Setup login count counters.

            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(
                Locale.getDefault());

            loginCounter = new NormalCounterImpl(
                sl.getLocalString("perfcounter.users"));

            SystemFacadeFactory.getSystemFacade().addCounter(loginCounter);
        }
        catch (Exception e) {
            // Counter setup failures are ignored.
        }
    }

    /**
     * Sets the active / plugged in LoginHelper.
     *
     * @param loginHelper LoginHelper to set as active
     */
    public static synchronized void setLoginHelper(LoginHelper loginHelper) {
        // The constructor is protected, so a subclass can be plugged in here. getInstance then
        // returns that subclass.
        instance = loginHelper;
    }

    /**
     * Returns the LoginHelper in use for this server instance.
     *
     * @return LoginHelper
     */
    public static synchronized LoginHelper getInstance() {
        // The instance is created lazily under the class lock. A helper set earlier is never
        // replaced.
        if (instance == null) {
            instance = new LoginHelper();
        }

        return instance;
    }

    /**
     * Performs a login and returns the newly created SessionInfo object.
     *
     * @param userName User name to use for the login
     * @param passWord Password associated with user name
     * @param remoteAddress Remote address or host name for the logged in user
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo login(String userName, String passWord,
                             String remoteAddress, String dbId)
    throws PhoenixException {
        return login(false, userName, passWord, remoteAddress, dbId);
    }

    /**
     * Performs a login using the configured authentication mode and returns
     * the newly created SessionInfo object.
     *
     * @param treatSSOLikeLDAP Treats WebSSO mode as if it were set up for LDAP
     *        authentication
     *
     * @param userName User name to use for the login
     * @param passWord Password associated with user name
     * @param remoteAddress Remote address or host name for the logged in user
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo login(
        boolean treatSSOLikeLDAP, String userName, String passWord,
        String remoteAddress, String dbId)
    throws PhoenixException {
        String authmode =
            SystemFacadeFactory.getSystemFacade().getStringSetting(
                "Authentication.Mode");

        String authmodeDBSetting =
            SystemFacadeFactory.getSystemFacade().getAuthenticationMode(dbId);

        if (authmode == null || authmode.length() == 0) {
            throw new InvalidAuthenticationModeException("No " +
                "Authentication node was found in the"+
                " database configuration.  Please add a new " +
                "configuration using the Database Configuration " +
                "Setup utility.");
        }

        // A missing per-database mode also fails here, because equalsIgnoreCase returns false for
        // null. The global and per-database modes must agree, ignoring case.
        if (!authmode.equalsIgnoreCase(authmodeDBSetting)) {
            throw new InvalidAuthenticationModeException(
                "Invalid database instance. This can be caused by " +
                "specifying an invalid database instance string " +
                "or by specifying a database instance that connects " +
                "to a database intended to be used with a " +
                "different version of this product.");
        }

        // Check for multiple session violations
        Map<String, String> userSecurityDbMap =
            SystemFacadeFactory.getSystemFacade().getAttributeDuplicatedSettingMapEx(
                "Database.Instance",
                "id",
                dbId ,
                "UserSecurity");

        // With no UserSecurity map the multi-session check is skipped. Any AllowMultiSessionUser
        // value other than No or Single_Machine also allows parallel sessions.
        if (userSecurityDbMap != null) {
            AllowMultiUserSessions allowMultiSession =
                AllowMultiUserSessions.fromAdminSetting(userSecurityDbMap.get(
                    "AllowMultiSessionUser"));

            //    Check for 'No' multi user sessions
            if (allowMultiSession == AllowMultiUserSessions.No){
                // With No, the address is passed as null. With Single_Machine, the remote address
                // is passed on.
                if (SubSystemFacadeFactory.getSubSystemFacade(dbId).isMultiUserSessionViolated(userName,null)) {
                    throw new MultiUserSessionViolationException(
                        "User "+userName+" is already logged on in another session.");
                }
            }
            //    Check for 'Single_Machine' multi user sessions
            else if (allowMultiSession == AllowMultiUserSessions.Single_Machine) {
                if (SubSystemFacadeFactory.getSubSystemFacade(dbId).isMultiUserSessionViolated(
                        userName, remoteAddress)) {
                    throw new MultiUserSessionViolationException(
                        "User "+userName+" is already logged on in another session.");
                }
            }
        }

        // Rewriting the mode sends WebSSO callers through authenticate, so a password is checked
        // instead of the user name alone.
        if (treatSSOLikeLDAP && authmode.equalsIgnoreCase(
            "WebSSO")) {
            authmode = "LDAP";
        }

        SessionInfo sessionInfo;

        try {
            if (authmode.equalsIgnoreCase(
                "WebSSO")) {
                sessionInfo = loginWebSSO(userName, dbId);
            }
            else if (authmode.equalsIgnoreCase(
                "LDAP")){
                sessionInfo = loginLDAP(
                    userName, passWord, dbId);
            }
            else {
                sessionInfo = loginNative(userName, passWord, dbId);
            }

            // Keep track of successful log ins
            recordLoginAttempt(dbId, userName, true);
        } catch (InvalidCredentialsException ice) {
            // Keep track of unsuccessful log ins
            recordLoginAttempt(dbId, userName, false );
            throw ice;
        }

        try {
            CRSessionTO session = new CRSessionTO();
            session.setDbId(dbId);
            session.setUserId(String.valueOf(sessionInfo.getUserId()));
            session.setUserName(userName);
            session.setLoginName(userName);
            // The plain password from the caller is passed to the content repository login.
            session.setPassword(passWord);

            // A content repository not being configured is not a blocking
            // error for the application.
            ContentManagement cm = ContentManagementFactory.getContentManagement();
            // Repository errors are ignored, so login still returns the session created above.
            cm.login(session);
        } catch (ContentRepositoryException cre) {

        }
        return sessionInfo;
    }


    /**
     * Performs a web SSO login and returns the newly created SessionInfo
     * object.
     *
     * @param userName User name to use for the login
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo loginWebSSO(
        String userName, String dbId)
    throws PhoenixException {
        Connection conn = null;
        PreparedStatement statement = null;
        ResultSet rs = null;

        try {
            conn = SystemFacadeFactory.getSystemFacade().getDataSource(dbId).
                                                                 getConnection();

            statement = conn.prepareStatement(
                "select user_id from users where upper(user_name)=?");

            statement.setString(1, userName.toUpperCase());

            rs = statement.executeQuery();

            if (rs != null) {
                if (rs.next()) {
                    SessionInfo sessionInfo = null;

                    int user_id = rs.getInt(1);
                    int sessionId = 1;
                    sessionInfo = new SessionInfo(user_id, sessionId);

                    // Flush out the security cache for the user so it is up-to-date.
                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbId);
                    upc.flushUserData(Integer.toString(sessionInfo.getUserId()));

                    loginCounter.incrementCounter();

                    return sessionInfo;
                }
            }
        }
        catch (Exception e) {
            // Any failure inside the lookup, including from the cache flush, is wrapped as a
            // PhoenixException. An unknown user falls through to WebSSOMismatchException below.
            throw new PhoenixException(e.getMessage(), e);
        }
        finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(statement);
            DbCloser.closeConnection(conn);
        }

        throw new WebSSOMismatchException("Invalid WEBSSO mismatch.");
    }

    /**
     * Performs an LDAP login and returns the newly created SessionInfo
     * object.
     *
     * @param userName User name to use for the login
     * @param passWord Password associated with user name
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo loginLDAP(
        String userName, String passWord, String dbId)
    throws PhoenixException {
        // The value returned by authenticate is looked up by loginWebSSO as a user name. A null
        // return means the credentials were rejected.
        String userID = SubSystemFacadeFactory.getSubSystemFacade(dbId).authenticate(userName,passWord);

        if (userID == null){
            throw new InvalidCredentialsException(
                "Invalid user name and/or password.");
        }

        return loginWebSSO(userID, dbId);
    }

    /**
     * Performs a native login and returns the newly created SessionInfo
     * object.
     *
     * @param userName User name to use for the login
     * @param passWord Password associated with user name
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo loginNative(
        String userName, String passWord, String dbId)
    throws PhoenixException {
        SessionInfo     sessionInfo = null;
        boolean         usingDigest = true;

        // Any exception from the digest check, including a wrong password, falls through to the
        // proprietary check. The caller therefore only sees the proprietary result or error.
        try {
            return loginNativeDigest(userName, passWord, dbId);
        }
        catch (Exception e) {
            sessionInfo = loginNativeProprietary(userName, passWord, dbId);
            usingDigest = false;
        }
        finally {
        }

        return sessionInfo;
    }

    /**
     * Performs a native login and returns the newly created SessionInfo object.
     * Used as the fallback when the digest password validation fails.
     *
     * @param userName User name to use for the login
     * @param passWord Password associated with user name
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo loginNativeProprietary(
        String userName, String passWord, String dbId)
    throws PhoenixException {
        Connection conn = null;
        PreparedStatement statement = null;
        ResultSet rs = null;

        try {
            conn = openConnection(dbId);

            // This path matches the name in lower case, while the digest path and WebSSO match it
            // in upper case.
            statement = conn.prepareStatement(
                "select user_id,passwd from users where lower(user_name)=?");

            statement.setString(1, userName.toLowerCase());

            rs = statement.executeQuery();

            if (rs != null) {
                if (rs.next()) {
                    SessionInfo sessionInfo = null;

                    // Decrypt the stored password before comparing it with
                    // the password passed in.
                    //
                    String pw = rs.getString(2);
                    // A null stored password is compared as an empty string, so such an account
                    // accepts an empty password.
                    if (pw == null) {
                        pw = "";
                    }
                    else {
                        pw = com.pelsavia.common.PasswordCipher.decrypt(pw);
                    }

                    if (!pw.equals(passWord)) {
                        throw new InvalidCredentialsException(
                            "Login failed due to invalid user name or password.");
                    }

                    int user_id = rs.getInt(1);
                    sessionInfo = new SessionInfo(user_id, 1);

                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbId);
                    upc.flushUserData(Integer.toString(sessionInfo.getUserId()));

                    loginCounter.incrementCounter();

                    return sessionInfo;
                }
            }
        }
        catch (PhoenixException pe) {
            throw pe;
        }
        catch (Exception e) {
            throw new LoginException(
                "Login failed. Original exception \"" + e.getMessage() +
                "\"", e);
        }
        finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(statement);
            DbCloser.closeConnection(conn);
        }

        throw new InvalidCredentialsException(
            "Login failed due to invalid user name or password.");
    }

    /**
     * Updates the database accordingly keeping track of the users login
     * attempts before eventually getting locked out based on how the database
     * instance has been configured.
     *
     * @param dbId Database id associated with the DB instance name
     * @param userName User name to use for the login
     * @param successful User supplied the correct user name and password for
     *                   the login attempt.
     *
     * @throws PhoenixException -
     *             UserAccountLockedException - The account is locked out
     */
    private void recordLoginAttempt(String dbId, String userName,
                               boolean successful) throws PhoenixException {


        Connection       connection   = null;
        PreparedStatement  statement  = null;
        ResultSet                set  = null;

        int                attempts   = 0  ;
        boolean            locked     = false;

       try {
           connection =
               SystemFacadeFactory.getSystemFacade().getDataSource(dbId).getConnection();
           connection.setAutoCommit(true);

           // When the connection supports auditing, it is tagged with the user name before the row
           // is updated.
           if (connection instanceof UserAuditor) {
               ((UserAuditor)connection).auditUser(0, 0, userName);
           }

           int dbType = SystemFacadeFactory.getSystemFacade().getDBType(dbId);

           // The row is read FOR UPDATE with an updatable cursor, so the count written back by
           // updateRow below comes from the same locked row. The current time comes from the
           // database (sysdate when the type is 0, getdate() otherwise), so lockout timing follows
           // the database clock, not the JVM clock.
           statement = connection.prepareStatement("select " +
               "failed_login_attempts_cnt, update_date," +
               (dbType == 0 ? "sysdate" : "getdate()") +
               ",user_id " +
               "from users where user_name = ? for update",
                   ResultSet.TYPE_FORWARD_ONLY,
                   ResultSet.CONCUR_UPDATABLE);

           statement.setString(1, userName);

           set = statement.executeQuery();

           // If no row matches user_name exactly as given, nothing is counted and no lock can
           // apply.
           if(set.next()) {
               attempts = set.getInt(1);

               // Get the Lock out settings for this instance
               Map userSecurity =
                   SystemFacadeFactory.getSystemFacade().
                   getAttributeDuplicatedSettingMapEx(
                       "Database.Instance",
                       "id",
                       dbId,
                       "UserSecurity");

               // Get number of attempts and lock out duration
               int loginLockoutCount = Integer.parseInt((String)
                   userSecurity.get("LoginLockoutCount"));

               // Check for rejection
               if (loginLockoutCount > 0 && attempts >=
                   loginLockoutCount) {

                   // Extract the duration and locked dates from the db
                   Timestamp lockedDate = set.getTimestamp(2);
                   Timestamp curDate    = set.getTimestamp(3);

                   long loginLockoutDuration = Long.parseLong((String)
                       userSecurity.get("LoginLockoutDuration"));

                   // Check for reset timeout
                   if (curDate.after(new Timestamp(lockedDate.getTime() +
                       loginLockoutDuration))) {

                       attempts = 0;

                   } else {

                       locked = true;

                   }

               }

               // While the account is locked the stored count is written back unchanged, so
               // neither a correct nor a wrong password moves it until the duration runs out.
               if (!locked) {

                    attempts = (successful ? 0 : attempts + 1);

               }

               set.updateInt(1, attempts);

               set.updateRow();

               if (successful) {
                   // Column 4 is user_id, read from the same row so the history record matches the
                   // counted account.
                   int userId = set.getInt(4);

                   // Record the log in attempt
                   UserSessionInfo.createHistoricLoginRecord(connection,
                                                             dbType,
                                                             userId);
               }

               connection.commit();
            }
       } catch(Exception e) {
          try {
              if (connection != null) {
                  connection.rollback();
              }
          } catch (SQLException sqle) {}

          LogMgrRegistry.getLogger2(LoginHelper.class).error(
              "Failed to adjust login attempt " +
              "count for user " + userName, e);

       } finally {
           try {
               if (connection != null){
                   // Auto-commit is switched off again before the connection is closed.
                   connection.setAutoCommit(false);
               }
           } catch (SQLException sqle) {}

           DbCloser.closeResultSet(set);
           DbCloser.closeStatement(statement);
           DbCloser.closeConnection(connection);
       }

       // Check for account locked status
       if (locked) {
           throw new UserAccountLockedException("The user " +
              userName +
              " has been locked out for to many failed log in attempts (" +
              attempts +")");
       }

       return;

   } // recordLoginAttempt

    /**
     * Takes the password that was supplied during login and encrypt it using
     * DIGEST method such that we can do a comparison with what is in the
     * database.
     *
     * @param passWord Password associated with user name.  It should be
     *                 clear text and will be converted to digest for database
     *                 comparison
     *
     * @return the digest prefixed with the algorithm name
     */
    public static String getDigest(String passWord)
        throws PhoenixException
    {
        try {
            // A SHA-256 digest is 32 bytes. The stored form is "SHA-256:" followed by those bytes
            // as rendered by byteOctetsToString. A null password fails with a
            // NullPointerException, which is wrapped in a PhoenixException.
            MessageDigest algorithm = MessageDigest.getInstance(DIGEST);

            algorithm.reset();

            // The password is encoded as UTF-8 so that the same text always gives the same digest.
            algorithm.update(passWord.getBytes("UTF-8"));

            byte digest[] = algorithm.digest();

            // Add algorithm key/name prefix.
            return DIGEST + ":" + StrUtil.byteOctetsToString(digest);
        }
        catch (Exception e) {
            throw new PhoenixException("Unable to compute password digest", e);
        }
    }

    /**
     * Performs a native login and returns the newly created SessionInfo
     * object.
     *
     * @param userName User name to use for the login
     * @param passWord Password associated with user name
     * @param dbId Database id associated with the DB instance name
     *
     * @return SessionInfo object for the newly created login session
     *
     * @throws PhoenixException -
     *             LoginException - Error logging in
     */
    public SessionInfo loginNativeDigest(
        String userName, String passWord, String dbId)
    throws PhoenixException {
        Connection conn = null;
        PreparedStatement statement = null;
        ResultSet rs = null;

        try {
            conn = openConnection(dbId);

            // Digest out the password.
            passWord = LoginHelper.getDigest(passWord);

            // The digest is compared in SQL, so the stored value must carry the same "SHA-256:"
            // prefix and rendering.
            statement = conn.prepareStatement(
                "select user_id from users where upper(user_name)=? and passwd = ?");

            statement.setString(1, userName.toUpperCase());
            statement.setString(2, passWord);

            rs = statement.executeQuery();

            if (rs != null) {
                if (rs.next()) {
                    SessionInfo sessionInfo = null;

                    int user_id = rs.getInt(1);

                    sessionInfo = new SessionInfo(user_id,
                                                  1);

                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbId);
                    upc.flushUserData(Integer.toString(sessionInfo.getUserId()));

                    loginCounter.incrementCounter();

                    return sessionInfo;
                }
            }
        }
        catch (PhoenixException pe) {
            throw pe;
        }
        catch (Exception e) {
            throw new LoginException(
                "Login failed. Original exception \"" + e.getMessage() +
                "\"", e);
        }
        finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(statement);
            DbCloser.closeConnection(conn);
        }

        throw new InvalidCredentialsException(
            "Login failed due to invalid user name or password.");
    }

    /**
     * Performs any necessary logout tasks for a user session, dropping the
     * licenses consumed by the user.
     *
     * @param dbId Database id associated with the DB instance name
     * @param lics Array of License objects for licenses that were consumed by
     * the logged in user
     *
     * @throws PhoenixException
     */
    public void logout(String dbId, License[] lics)
    throws PhoenixException {
        // A null array and null entries are skipped. The counter drops by one on every call,
        // whatever was passed.
        if (lics != null) {
            for (int i = 0; i < lics.length; i++) {
                if (lics[i] != null) {
                    SubSystemFacadeFactory.getSubSystemFacade(dbId).dropLicense(lics[i]);
                }
            }
        }

        loginCounter.decrementCounter();
    }

    /**
     * checks if UserId and SessionId exists in DataSource if for given Instance
     *
     * @param userId to check in the database instance $dbID
     * @param sessionId to check in the database instance $dbID
     * @param dbId Database id associated with the DB instance name
     *
     * @return Boolean TRUE if the entry for the userid and sessionid is present in the database instance $dbID
     * @return Boolean FALSE if the entry for the userid and sessionid is not present in the database instance $dbID
     *
     * @throws PhoenixException
     */
    public Boolean isDBSessionValid(String userId, String sessionId, String dbId) throws PhoenixException {
        Connection conn = null;
        PreparedStatement statement = null;
        ResultSet rs = null;

        try {
            conn = openConnection(dbId);

            // Only rows whose DELETE_SESSION_ID is null count as valid sessions. Query failures
            // are reported as LoginException.
            statement = conn.prepareStatement("select user_id, session_id, app_name from usession where user_id=? and session_id = ? and DELETE_SESSION_ID IS NULL");

            statement.setString(1, userId);
            statement.setString(2, sessionId);

            rs = statement.executeQuery();

            if (rs != null) {
                if (rs.next()) {
                    return Boolean.TRUE;
                }
            }
        } catch (PhoenixException pe) {
            throw pe;
        } catch (Exception e) {
            throw new LoginException(
                      "Login failed. Original exception \"" + e.getMessage() +
                      "\"", e);
        } finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(statement);
            DbCloser.closeConnection(conn);
        }

        return Boolean.FALSE;
    }

    private Connection openConnection(String dbId)
    throws InvalidInstanceLoginException, SQLException, LoginException {
        DataSource ds = SystemFacadeFactory.getSystemFacade().getDataSource(dbId);

        // A dbId without a data source is rejected before any connection is attempted.
        if (ds == null) {
            throw new InvalidInstanceLoginException(
                "Login failed due to invalid database instance.");
        }

        Connection conn = ds.getConnection();

        if (conn == null) {
            throw new ConnectionFailedLoginException(
                "Unable to obtain a database connection. Login failed.");
        }

        return conn;
    }
}
