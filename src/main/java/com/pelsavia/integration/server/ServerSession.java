package com.pelsavia.integration.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.bo.remotable.qproxy.RemoteTransactions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.srvcs.License;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 *  The <code>ServerSession</code> class encapsulates an application session and
 *  maintains session-specific data.
 */
 public class ServerSession
    implements Serializable
{

    static
    {
        // Each public field of UserPreferences yields one column name, in field order. These are
        // the columns loaded for the user row.
        Field[] fields = UserPreferences.class.getFields();
        preferenceNames = new String[fields.length];
        for (int i=0; i < fields.length; i++)
        {
            try
            {
                Object o = fields[i].get(null);

                // fields that are not preferences load the user id column
                if (o instanceof UserPreferences)
                {
                    UserPreferences preferences = (UserPreferences)o;
                    ServerSession.preferenceNames[i] = preferences.getPreferenceName();
                }
                else
                {
                    ServerSession.preferenceNames[i] = "UserId";
                }
            }
            catch (IllegalAccessException iae)
            {
                ServerSession.preferenceNames[i] = "UserId";
            }
        }

        cacheLock = new Object();
        userPreferenceCache = new HashMap<ObjectId, PrmRowSet>();
    }



    /**
     *  Creates a new <code>ServerSession</code> with the given identifier.
     *  @param sSessionId The identifier for the new <code>ServerSession</code>.
     */
    ServerSession(SessionInfo oSessionInfo,
                  String      sSessionId,
                  int         iUserId,
                  String      sDBID,
                  License     lic)
    {
        sessionInfo = oSessionInfo;
        sessionId = sSessionId;
        // The constructor's 60 becomes 3600 seconds below. createSession always replaces it with
        // the configured timeout.
        timeoutSeconds = 60;  // replaced in ServerFacadeBase.createSession()

        userId   = iUserId;
        dbId = sDBID;
        license = lic;


        // A timeout of -1 means the session never expires.
        if (timeoutSeconds != -1)
            timeoutSeconds *= 60;
    }


    /**
     *  @return The identifier for this <code>ServerSession</code>.
     */
    public String getId() {
        return sessionId;
    }

    /**
     *  Return the user Object id associated to this server session
     */
    public int getUserID() {
        return userId;
    }



    /**
     *  Return the user name associated to this server session
     */
    public String getUserName() {
        // Any failure reading the preference is reported as a null name.
        try {
            return getUserPreference(UserPreferences.USER_NAME);
        }
        catch (Exception ex) { }
        return null;
    }


    /**
     *  Return the db id  associated to this server session
     */
    public String getDbID() {
        return dbId;
    }

    /**
     *  Return the session info  associated to this server session
     */
    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    /**
     *  Return the license  associated to this server session
     */
    public License getLicense() {
        return license;
    }

    /**
     *  Return the user session id of the license, or the override id
     *  when the session has no license
     */
    public ObjectId getUSessionId()
    {
        // Sessions without a license all share the override user session id.
        if (license != null)
        {
            return new ObjectId(license.getUSessionID());
        }
        else
        {
            return ObjectId.USESSION_OVERRIDE_ID;
        }
    }

    /*** The session creation time */
    private final long createdTime = System.currentTimeMillis();

    /*** The time of last access */
    private long lastAccessTime = createdTime;

    /*** The time of 2nd to last access */
    private long previousAccessTime = createdTime;

    /*** Timeout length in seconds */
    private long timeoutSeconds = -1;

    /*** Is this session enabled? */
    private final boolean enabled = true;

    /**
     *  Updates the last-access time-stamp of this <code>ServerSession</code>.
     */
    void touch()
    {
        previousAccessTime = lastAccessTime;
        lastAccessTime = System.currentTimeMillis();
    }


    /**
     *  @return True if this <code>ServerSession</code> has expired, else false.
     */
    boolean isExpired() {

        if (timeoutSeconds == -1) return false;

        // Idle time is measured from the access before the latest one, in whole seconds. The
        // session expires only once this strictly exceeds the timeout.
        long thisInterval = (System.currentTimeMillis() - previousAccessTime) / 1000;
        if (thisInterval > timeoutSeconds)
        {
            return true;
        }
        return false;
    }

    /**
     *  Sets the timeout length in seconds for this <code>ServerSession</code>
     *  @param iTimeout the timeout length in seconds
     */
    void setTimeoutSeconds(long iTimeout) {
        timeoutSeconds = iTimeout;
    }

    /**
     *  @return The value of the given preference for this session's user,
     *  or null if it could not be read.
     */
    public String getUserPreference(UserPreferences userPref)
        throws ServerException
    {

        String sPrefValue = null;
        // The cache is static and keyed by user, so all sessions of one user share a single row
        // set, and access goes through one global lock.
        synchronized (cacheLock)
        {
            ObjectId userObjectId = new ObjectId(sessionInfo.getUserId());
            // A null load result is not kept, so the next call loads again.
            if (userPreferenceCache.get(userObjectId) == null)
            {
                ServerFacade serverFacade = ServerFacade.getInstance();

                userPreferenceCache.put(userObjectId,
                                        serverFacade.load(
                    sessionId,
                    "User",
                    preferenceNames,
                    "UserId = " + sessionInfo.getUserId(),
                    (String)null,
                    (PRequestOptions)null, null));
            }

            if (userPreferenceCache.get(userObjectId) != null)
            {
                try {
                    PrmRowSet rowSet = userPreferenceCache.get(userObjectId);



                    // The row set is shared, so its cursor is rewound before every read.
                    rowSet.first();

                    sPrefValue = rowSet.getString(userPref.getPreferenceName());

                } catch(PrmRowSetException e){
                    sPrefValue = null;
                }
            }
        }
        return sPrefValue;
    }


    /**
     * Dropping the entry makes the next preference read reload from the database.
     */
    public static void resetUserPreferences(ObjectId userObjectId)
    {

        synchronized (cacheLock)
        {
            userPreferenceCache.remove(userObjectId);
        }
    }

    public int setProjectAccessLevel (PRequest req,
                                      ObjectId projectWbsObjectId,
                                      ObjectId usessionObjectId,
                                      ProjectAccessLevel accessLevel)
    throws PhoenixException
    {
        return ReqMgrFactory.getReqMgr().markProjectAsOpened(req, projectWbsObjectId, usessionObjectId, accessLevel);
    }

    public boolean isProjectLocked (PRequest req,
                                    ObjectId projectObjectId,
                                    boolean includeCurrentSession)
    throws PhoenixException
    {
        return ReqMgrFactory.getReqMgr().isProjectLocked (
                                    req,
                                    projectObjectId.toString(),
                                    includeCurrentSession);

    }

    //
    // User preference members
    //

    /**
     * The user fields loaded into the user preference cache.
     */

    private final static Object    cacheLock;
    private static String[]        preferenceNames;


    private static Map<ObjectId, PrmRowSet>             userPreferenceCache;


    /*** The session info objecg  */
    private final SessionInfo sessionInfo;

    /*** The session identifier */
    private final String sessionId;

    /*** The user Object id */
    private final int userId;

    /*** The user's server unique database id */
    private final String dbId;

    /*** The sesion's license object  */
    private final License license;


    /** Currently active transactions */
    protected Set<RemoteTXId> ownedTransactions =
        new HashSet<RemoteTXId>();

    public RemoteTXId beginTransaction()
        throws PhoenixException
    {
        RemoteTXId txId = RemoteTransactions.create(new PRequest(getDbID(), new ObjectId(getUserID()), getUSessionId()));
        // Only transactions begun through this session may later be committed, rolled back or
        // attached to a request.
        ownedTransactions.add(txId);
        return txId;
    }

    public void commitTransaction(RemoteTXId xaId)
        throws PhoenixException
    {
        if (ownedTransactions.contains(xaId))
        {
            RemoteTransactions.commit(xaId);
            // The id is removed only after a successful commit. If commit throws, the session
            // still owns the transaction.
            ownedTransactions.remove(xaId);
        }
        else
        {
            throw new PhoenixException("Cannot commit transaction as session is not the owner");
        }
    }

    public void rollbackTransaction(RemoteTXId xaId)
        throws PhoenixException
    {
        if (ownedTransactions.contains(xaId))
        {
            RemoteTransactions.rollback(xaId);
            // The id is removed only after a successful rollback. If rollback throws, the session
            // still owns the transaction.
            ownedTransactions.remove(xaId);
        }
        else
        {
            throw new PhoenixException("Cannot rollback transaction as session is not the owner");
        }
    }

    public PRequest getPRequest(PRequestOptions opts, RemoteTXId transaction)
        throws ServerException
    {
        ObjectId userObjId = new ObjectId(getUserID());
        // Every request carries the fixed locale en_US with the INTG variant, whatever the user's
        // own settings are.
        String sLanguage   = "en";
        String sCountry    = "US";
        String sVariant    = "INTG";
        String sBrand      = "";
        PRequest req = new PRequest(getDbID(), userObjId, getUSessionId(), sLanguage, sCountry, sVariant, sBrand);

        // A transaction this session did not begin is refused rather than ignored.
        if (transaction != null)
        {
            //Validate the current session is the correct owner
            if (ownedTransactions.contains(transaction))
                req.setTransactionId(transaction);
            else
                throw new ServerException("Session is not the owner of the specified transaction");
        }

        if (opts != null)
            req.setRequestOptions(opts);

        return req;
    }
}
