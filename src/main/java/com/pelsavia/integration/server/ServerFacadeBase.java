package com.pelsavia.integration.server;

import com.pelsavia.ServerException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.SessionLifetimeFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.SessionInfo;
import com.pelsavia.bre.Application;
import com.pelsavia.bre.InitializationException;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.q.ServiceFactoryImpl;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.LicenseServiceImpl;
import com.pelsavia.infr.srvcs.LicenseType;
import com.pelsavia.integration.common.ContextManager;
import com.pelsavia.integration.common.DatabaseInstance;

import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class ServerFacadeBase
{
    /**
     *	Protected constructor so that only subclasses access it.
     */
    protected ServerFacadeBase()
    {
        try
        {
            // start BRE if it's not already started
            if (!Application.isStarted())
            {
                Application.init(
                    "/com/pelsavia/bre/integration/intgconf.xml");
                Application.getInstance().start();

                // quasi proxy context services initialization
                QProxyContext.setServiceFactory(new ServiceFactoryImpl());
                QProxyContext.getInstance().initialize();
            }

            // MD5 is part of every standard JRE, so the catch below only turns a missing provider
            // into an InitializationException.
            digest = MessageDigest.getInstance("MD5");

            // see if we have an integration specific session timeout setting (30 minutes by default)
            sessionTimeoutMillis =
                SystemFacadeFactory.getSystemFacade().getIntSetting(
                    "IntegrationServer.SessionTimeOut", 30);

           // A setting of zero or less falls back to 30 minutes. For example, 30 becomes 30 * 60 *
           // 1000 = 1,800,000 ms below.
           if (sessionTimeoutMillis <= 0)
            	sessionTimeoutMillis = 30;

           // convert minutes to millis
            sessionTimeoutMillis = sessionTimeoutMillis * 60 * 1000;
        }
        catch (ClassNotFoundException ex)
        {
            throw new InitializationException(ex.getMessage(), ex);
        }
        catch (NoSuchAlgorithmException ex)
        {
            throw new InitializationException(ex.getMessage(), ex);
        }
    }

    /**
     *	@return True if the session ID corresponds to a valid session, false otherwise
     */
    public boolean isSessionValid(String sSessionId)
    {
        ServerSession appSession = null;
        // Only the lookup is locked. Unlike getSession, this check does not touch the session, so
        // it never extends its life.
        synchronized (sessions)
        {
            appSession = sessions.get(sSessionId);
        }

        if (appSession == null ||
            appSession.isExpired())
        {
            return false;
        }

        return true;
    }

    /**
     *	Return the user session Id associated to this client-side asession
     */
    public ObjectId getUSessionId(String sSessionId)
        throws ServerException
    {
        ServerSession serverSession = getSession(sSessionId);
        // A missing session is reported as null here, not by an exception.
        if (serverSession != null)
        {
            if (serverSession.getLicense() != null)
            {
                return new ObjectId (serverSession.getLicense().getUSessionID());
            }
            else
            {
                // sessions without a license report the override user session id
                return ObjectId.USESSION_OVERRIDE_ID;
            }
        }
        else
            return null;
    }



   /**
     *	@return The <code>ServerSession</code> corresponding to the given sessionId
     *	        This method <b>never</b> returns <code>null</code>.
     *	        This method touches the <code>ServerSession</code> so that the
     *	        session access time-stamps are updated.
     */
    protected ServerSession getSession(String sSessionId)
        throws ServerSessionNotFoundException
    {
        // Lookup and expiry check are separate steps. An expired session still in the map is
        // rejected here even before the reaper removes it.
        ServerSession appSession = null;
        synchronized (sessions)
        {
            appSession = sessions.get(sSessionId);
        }

        // validate session Id
        if (appSession == null)
        {
            throw new ServerSessionNotFoundException(
                "The session is invalid or has timed out.");
        }

        // validate the session
        if (appSession.isExpired())
        {
            throw new ServerSessionNotFoundException(
                "The session has timed out.");
        }

        // session is valid - touch it and return it
        appSession.touch();
        return appSession;
    }

    /**
     *	Creates a new <code>ServerSession</code> for the given <code>SessionInfo</code> and
     *	adds it to our internal <code>ServerSession</code> collection.
     */
    ServerSession createSession(SessionInfo oSessionInfo,
                            int     userId,
                            String  sDbID,
                            License license)
    {
        // The reaper starts with the first session and is replaced whenever it has died. Until
        // then no session is ever removed in the background.
        if (reapThread == null || !reapThread.isAlive())
            reapThread = new SessionReapThread();

        String sSessionId = generateSessionId();

        ServerSession appSession = new ServerSession(oSessionInfo, sSessionId, userId, sDbID, license);
        // This overwrites the constructor's default. For example, 1,800,000 ms gives 1800 seconds.
        appSession.setTimeoutSeconds(sessionTimeoutMillis / 1000);

        synchronized (sessions)
        {
            sessions.put(sSessionId, appSession);
        }
        return appSession;
    }


    /**
     * Generate a random session id
     */
    protected String generateSessionId()
    {
        // MessageDigest keeps state between calls, so id generation is serialized on the shared
        // instance.
        synchronized (digest)
        {
            // 16 random bytes are hashed to 16 bytes and written as 32 uppercase hex characters.
            // For example, the byte 0x3F becomes "3F".
            byte[] bytes = new byte[sessionIdByteCount];
            random.nextBytes(bytes);

            // Compute the MD5 of the bytes (this compresses them into 16 bytes)
            try { digest.reset();  bytes = digest.digest(bytes); }
            catch (Exception ex) { }

            // If digesting throws, the raw random bytes are encoded instead, which still gives two
            // hex characters per byte.
            StringBuffer idBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++)
            {
                // get the 2 hex digits from byte[i] and append to idBuffer
                byte high = (byte)((bytes[i] & 0xF0) >> 4);
                byte low  = (byte)( bytes[i] & 0x0F);

                if (high < 10)
                    idBuffer.append((char)('0' + high));
                else
                    idBuffer.append((char)('A' + (high - 10)));

                if (low < 10)
                    idBuffer.append((char)('0' + low));
                else
                    idBuffer.append((char)('A' + (low - 10)));
            }

            return idBuffer.toString();
        }
    }

    /**
     * Clean the session pool of timed out sessions
     */
    protected void reapTimedOutSessions()
    {
        // Expired sessions are collected under the lock, but logged out after it is released. A
        // slow logout therefore does not block session lookups.
        java.util.List<ServerSession> toReap = new java.util.ArrayList<ServerSession>();
        synchronized (sessions)
        {
            for (java.util.Iterator<Map.Entry<String, ServerSession>> it = sessions.entrySet().iterator(); it.hasNext(); )
            {
                Map.Entry<String, ServerSession> mapEntry = it.next();
                ServerSession appSession = mapEntry.getValue();

                // Null and unexpired entries are skipped. The block below runs only for expired
                // sessions.
                if (appSession == null || appSession.isExpired() == false) continue;
                {
                    it.remove();
                    toReap.add(appSession);
                }
            }
        }

        for (int i = 0; i < toReap.size(); i++)
        {
        	ServerSession appSession = toReap.get(i);
            // A failed logout is ignored so the remaining expired sessions are still logged out.
            try {
                SessionLifetimeFactory.getSessionLifetime().logout(
                        appSession.getSessionInfo(),
                        appSession.getDbID(),
                        new License [] {appSession.getLicense()});
            }
            catch (Exception e)
            {}
        }
    }





    String generateLicenseKey()
    {
        // time stamp followed by the tail of a generated fake hard disk code
        String sFakeHDCode = LicenseServiceImpl.generateFakeHDCode();
        // The millisecond time string overwrites the head of the fake code and keeps its length.
        // For example, 13 time digits replace the first 13 characters. The fake code must be at
        // least as long as the time string, or substring throws.
        long ltime = new Date(). getTime();
        String sTime = Long.toString(ltime);
        return sTime + sFakeHDCode.substring(sTime.length());
    }

    /**
     *	Logs the user in, creates a new server session and
     *	returns its unique sessionID string.
     *
      *	@throws ServerException
     */
    public String login(
        String sDbId,
        String sUserName,
        String sPassword
        )
        throws ServerException
    {
        if (sDbId == null)
        {
            // if only one db exists there really is no choice
            DatabaseInstance[] dbs = getDBInstances();
            if ((dbs != null) && (dbs.length == 1))
            {
                sDbId = dbs[0].getDatabaseId();
            }
        }

        if (sDbId == null)
            throw new IllegalArgumentException(
                "Database instance parameter may not be null when you " +
                "have multiple database instances.");

        // try to decrypt the password that was passed in (if there was an encrypted one at all)
        // if we failed, then the password we got was not encrypted
        if ((sPassword != null) && (sPassword.length() > 20))
        {
            try
            {
                String decPassword = PasswordCipher.decrypt(sPassword);
                sPassword = decPassword;
            }
            catch(Exception e){}
        }

        String remoteAddr;
        try
        {
            // The address passed to login is this host's own address, or the loopback address when
            // it cannot be resolved.
            remoteAddr = InetAddress.getLocalHost().getHostAddress();
        }
        catch (java.net.UnknownHostException uhe)
        {
            remoteAddr = "127.0.0.1";
        }


        // Lets log in
        SessionInfo sessionInfo =
            SessionLifetimeFactory.getSessionLifetime().login(
                true, sUserName, sPassword, remoteAddr, sDbId);

        License license = null;


        // we need to check if this is a web service call or not
        boolean webServiceCall = ContextManager.getInstance().getRefCount() > 0;
        if (webServiceCall)
        {
            ContextManager.getInstance().decrementRefCount();

            Set<LicenseType> products = SubSystemFacadeFactory.getSubSystemFacade(sDbId).getLicensedProducts(sessionInfo.getUserId());
            if (products == null || products.contains(LicenseType.WEB_SERVICES_LICENSE) == false)
            {
                // The user is already logged in at this point, so each rejection logs out first.
                // Otherwise the backend session would stay open.
                SessionLifetimeFactory.getSessionLifetime().logout(sessionInfo, sDbId, null);
                throw new ServerException("You are not allowed to run Web Services as a user " +
                                          "license has not been assigned to you.  The license can " +
                                          "be assigned by opening the Users dialog in the Project " +
                                          "Management application and checking the appropriate " +
                                          "checkbox on the Licensing tab.  Please contact your " +
                                          "administrator.");
            }

            // this is a web services call
            LicenseType licenseType = LicenseType.WEB_SERVICES_LICENSE;
            license = SubSystemFacadeFactory.getSubSystemFacade(sDbId).getPermanentLicense(
                    sessionInfo.getUserId(),
                    this.generateLicenseKey(),
                    licenseType);

            if (license == null)
            {
                SessionLifetimeFactory.getSessionLifetime().logout(sessionInfo, sDbId, null);
                throw new ServerException("License not available for Web Services.");
            }
        }
        else if (isTrustedCaller() == false)
    	{
            Set<LicenseType> products = SubSystemFacadeFactory.getSubSystemFacade(sDbId).getLicensedProducts(sessionInfo.getUserId());
            if (products == null ||
                products.contains(LicenseType.INTEGRATION_API_LICENSE) == false)
            {
                SessionLifetimeFactory.getSessionLifetime().logout(sessionInfo, sDbId, null);
                throw new ServerException("You are not allowed to run the Integration API " +
                                          "as a user license has not been assigned to you.  " +
                                          "The license can be assigned by opening the " +
                                          "Users dialog in the Project Management application " +
                                          "and checking the appropriate checkbox on the Licensing " +
                                          "tab.  Please contact your administrator.");
            }

    		LicenseType licenseType = LicenseType.INTEGRATION_API_LICENSE;
    		license = SubSystemFacadeFactory.getSubSystemFacade(sDbId).getPermanentLicense(
    				sessionInfo.getUserId(),
    				this.generateLicenseKey(),
        				licenseType);

    		if (license == null)
            {
                SessionLifetimeFactory.getSessionLifetime().logout(sessionInfo, sDbId, null);
                throw new ServerException("License not available for Integration API.");
            }
    	}
        else
        {
            // Callers that pass the signature check get the override license type. A null result
            // is not rejected here; such a session then reports the override user session id.
            license = SubSystemFacadeFactory.getSubSystemFacade(sDbId).
                    getPermanentLicense(sessionInfo.getUserId(),
                                        this.generateLicenseKey(),
                                        LicenseType.INTEGRATION_API_OVERRIDE_LICENSE);
        }

        // now we're ready to try to create a session


        ServerSession appSession = createSession(
            sessionInfo,
            sessionInfo.getUserId(),
            sDbId,
            license);

        return appSession.getId();
    }

    private boolean isTrustedCaller()
    {
        try
        {
        	// The class context starts with this class's own frames. Those are skipped, and the
        	// search runs up the stack for the first LocalSession subclass.
        	Class[] classes = TempSecurityManager.callerClasses();
        	Class localSessionClass = com.pelsavia.integration.client.LocalSession.class;
    		Class sessionClass = com.pelsavia.integration.client.Session.class;
    		for (int i = 3; i < classes.length; i++)
    		{
    			// When the next frame is a Session, the class checked is three frames above;
    			// otherwise it is the frame right after. An index past the end of the stack
    			// throws, which the catch turns into false.
    			if (localSessionClass.isAssignableFrom(classes[i]))
    			{
    				// is it the local LocalSession though?
    				if (sessionClass.isAssignableFrom(classes[i + 1]) == true)
					{
						// this is not the local localsession
						// check if the guy above the session has the right signature
						return isSignedByVendor(classes[i + 3]);
					}
					else
					{
						// this is the "local" LocalSession class - local as opposed to the remote Session
						return isSignedByVendor(classes[i + 1]);
					}
    			}
    		}
        }
        catch (Exception e){}

        // Any failure during the check, including one thrown from isSignedByVendor, makes the
        // caller untrusted.
        return false;
    }

    /**
     *	Checks to see if the caller of the API is signed with the expected
     *	certificate of the Integration API
     */
    private boolean isSignedByVendor(Class<?> clazz)
    {
		// get the protection domain of the caller
		java.security.ProtectionDomain pd = clazz.getProtectionDomain();

		// A null code source throws here and ends as false in isTrustedCaller.
		Certificate[] cert = pd.getCodeSource().getCertificates();

		if (cert == null)
		{
			return false;
		}

		// check to make sure we're dealing with a certificate whose signature matches the vendor
		for (int i = 0; i < cert.length; i++)
		{
			// A certificate that is not X.509 throws ClassCastException, which also ends as false.
			X509Certificate x509cert = (X509Certificate) cert[i];
			byte[] sig = x509cert.getSignature();


			boolean bSignatureMatch = true;
			// Only the leading bytes of the signature are compared, as many as expectedSignature
			// holds. A shorter signature throws.
			for (int j = 0; j < expectedSignature.length; j++)
			{
				if (sig[j] != expectedSignature[j])
				{
					bSignatureMatch = false;
					break;
				}
			}

			// BigInteger.toString(16) gives lowercase hex without leading zeros. The comparison
			// ignores case, so the expected serial must carry no leading zeros either.
			if (bSignatureMatch == true &&
			 	expectedSerialHex.equalsIgnoreCase(x509cert.getSerialNumber().toString(16)) == true)
		    {
		    	return true;
		    }
		}
		return false;
	}


    private static class TempSecurityManager extends SecurityManager
    {
    	/**
    	 * getClassContext is protected in SecurityManager. This subclass exposes it without
    	 * installing itself as the JVM security manager.
    	 */
    	private static TempSecurityManager instance = new TempSecurityManager();

    	@Override
    	protected Class<?>[] getClassContext()
    	{
    		return super.getClassContext();
    	}

    	static Class<?>[] callerClasses()
    	{
    		return instance.getClassContext();
    	}
    }

    /**
     *	Remove from our internal <code>ServerSession</code> collection the
     *	<code>ServerSession</code> which corresponds to the given sessionId.
     *	If no such user session exists then do nothing
     */
    public void logout(String sSessionID)
        throws ServerException
    {

        ServerSession appSession = null;
        synchronized (sessions)
        {
            // Removing under the lock means only one concurrent caller gets the session and
            // performs the backend logout. An unknown id is a no-op.
            appSession = sessions.remove(sSessionID);
        }

        if (appSession == null) return;

        License [] lics = new License[] {appSession.getLicense()};
        SessionLifetimeFactory.getSessionLifetime().logout(appSession.getSessionInfo(),
                                                           appSession.getDbID(), lics);
    }




    /**
     *	Get list of active databases
     */
    public DatabaseInstance[] getDBInstances()
        throws ServerException
    {
        // get database list from conf object
        Collection<Map<String, String>> dbList = SystemFacadeFactory.getSystemFacade().getDBList();
        // A null list is retried once after reading a setting, and only when the bootstrap home
        // property is set. An empty list is rejected separately below.
        if (dbList == null)
        {
            // getDBList returned null so let's try calling getDBList again
            // after reading a setting from the system facade
            String sBootstrapHome = System.getProperty("primavera.bootstrap.home");
            if (sBootstrapHome != null)
            {
                SystemFacadeFactory.getSystemFacade().getStringSetting("Authentication.Mode");

            dbList = SystemFacadeFactory.getSystemFacade().getDBList();
            }
            if (dbList == null)
            {
                throw new com.pelsavia.ServerException(
                    "Unable to load the list of database instances.  Verify " +
                    "that the name attribute of the \"BootStrap.Configurations.BRE\" " +
                    "element in BREBootStrap.xml lists a valid configuration.  If not, " +
                    "use the Database Configuration Setup utility or Administrator " +
                    "application to add a new configuration.");
            }
        }
        if (dbList.size() <= 0)
        {
            throw new com.pelsavia.ServerException(
                "No database instance is defined.  Use the Administrator application to add a new database instance.");
        }

        // Entries follow the collection's iteration order. Each instance costs two backend
        // queries, one for encoding and one for type.
        DatabaseInstance[] dbIns = new DatabaseInstance[dbList.size()];
        int i = 0;

        Iterator<Map<String, String>> iter = dbList.iterator();
        while (iter.hasNext())
        {
            Map<String, String> dbHM = iter.next();

            String sDbId   = dbHM.get("id");
            String sDBName = dbHM.get("Name");
            String url   = dbHM.get("URL");
            String dbEncoding = ReqMgrFactory.getReqMgr().getDBEncoding(new PRequest(sDbId,(ObjectId)null,(ObjectId)null));
            int dbType = ReqMgrFactory.getReqMgr().getDBType(new PRequest(sDbId,(ObjectId)null,(ObjectId)null));
            dbIns[i]  = new DatabaseInstance(sDbId,  sDBName, url, dbType, dbEncoding);

            i++;
        }

        return dbIns;
    }

    /**
     *	@return The encoding of the database the session is connected to
     */
    public String getDBEncoding(String sSessionId)
        throws ServerSessionNotFoundException, ServerException
        {
            // this will throw a ServerSessionNotFoundException if the sessionId
            //  is invalid
            ServerSession session = getSession(sSessionId);
            // getSession also touches the session, so this call keeps it alive.
            return ReqMgrFactory.getReqMgr().getDBEncoding(new PRequest(session.getDbID(),new ObjectId(session.getUserID()),session.getUSessionId()));
        }

    /**
     *	@return The type of the database the session is connected to
     */
    public int getDBType(String sSessionId)
        throws ServerSessionNotFoundException, ServerException
        {
            // this will throw a ServerSessionNotFoundException if the sessionId
            //  is invalid
            ServerSession session = getSession(sSessionId);
            return ReqMgrFactory.getReqMgr().getDBType(new PRequest(session.getDbID(),new ObjectId(session.getUserID()),session.getUSessionId()));
        }

    /**
     *	Flushes the user privilege and WBS hierarchy caches of the given database
     */
    public static void flushBRECache(String sDbId)
    {
            // This is static and not tied to any session, so it flushes the caches for every user
            // of that database.
            PrivilegeHdlrFactory.getPrivilegeHdlr().flushUserPrivsCache(sDbId,true);
            ReqMgrFactory.getReqMgr().flushWbsHierarchyCache(sDbId);
        }

    /**
     *	@return True if the given user is a super user
     */
    public boolean isSuperUser(String sSessionId, ObjectId userObjectId)
        throws ServerSessionNotFoundException
        {
            ServerSession session = getSession(sSessionId);
            return ReqMgrFactory.getReqMgr().isSuperUser(new PRequest(session.getDbID(), userObjectId, session.getUSessionId()));
        }


    /**
     * The thread that cleans up timed out sessions
     * from the session pool.
     */
    private class SessionReapThread extends Thread
    {
        /**
         * Construct and start a SessionReapThread
         */
        public SessionReapThread()
        {
            // A priority just below normal keeps reaping behind request threads.
            setPriority(NORM_PRIORITY - 1);
            start();
        }

        /**
         * Run this thread
         */
        @Override
        public void run()
        {
            try
            {
                while (true)
                {
                    reapTimedOutSessions();
                    // Reaping every half timeout means an expired session can stay mapped for up
                    // to about half a timeout. For example, 30 minutes gives a 900,000 ms sleep.
                    sleep(sessionTimeoutMillis / 2);
                }
            }
            catch (InterruptedException ex)
            { /* exit.... */ }
        }
    }

    //
    // Service members
    //

    // int value in the range [3 .. 255], it's not worth the overhead of more than
    //  16 byte id's.
    private static int sessionIdByteCount = 16;
    /**
     * The serial is compared as lowercase hex without leading zeros.
     */
    private static String expectedSerialHex = "44bba5ee";
    private static byte[] expectedSignature =
	{0x30, 0x2c, 0x02, 0x14, 0x0e, (byte) 0xde, (byte) 0xf2};

    /**
     * This default only applies until the constructor reads the setting.
     */
    private long sessionTimeoutMillis = 30 * 60 * 1000;

    /** Random number generator */
    private final java.util.Random random =
        new java.security.SecureRandom();

    /** The MessageDigest used to create md5 digests for session IDs */
    private MessageDigest digest;

    /** The collection of ServerSession objects */
    private final Map<String, ServerSession> sessions =
        new HashMap<String, ServerSession>();

    /** The session-reaping thread */
    private SessionReapThread reapThread;
}
