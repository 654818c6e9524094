/*
 * Singleton that connects the application to the workteam collaboration server. initialize stores
 * the SessionSettings in Constants and builds the one instance. The constructor then registers it
 * as a SettingListener, enables the application cache and starts a library connection pool. After
 * that, callers log on enterprise sessions, including as domain admin, open library sessions under
 * the admin account, and make sure users exist through WOMHelper. restart, called on setting
 * changes, runs the stop and setup steps under the instance lock. Constants.setSettings must come
 * before construction, because the settings field reads its value back through
 * Constants.getSettings.
 */
package com.pelsavia.collaboration.session;

import com.imanage.cms.api.workteam.ApplicationCache;
import com.imanage.cms.api.workteam.CacheControl;
import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.LibrarySession;
import com.imanage.cms.api.workteam.PoolConfiguration;
import com.imanage.cms.api.workteam.SessionManager;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.cal.imanageImpl.WOMHelper;
import com.pelsavia.collaboration.model.CollaborationConnectionException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Constants;
import com.pelsavia.collaboration.model.UserDetails;

public final class SessionFactory implements SettingListener
{
	/**
	 * Set once by initialize; getInstance returns null until then.
	 */
	private static SessionFactory instance;
	/**
	 * Field initializers run before the constructor body, so this throws CollaborationException if
	 * initialize has not stored settings first.
	 */
	private SessionSettings settings = Constants.getSettings();
	private SessionManager sessionManager;

	/**
	 * Registers as a listener, takes the SessionManager singleton, then sets up the cache and
	 * pool. If pool startup throws, the exception leaves the constructor, and initialize never
	 * assigns the instance.
	 */
	protected SessionFactory() throws PhoenixException
	{
		settings.addSettingListener(this);
		sessionManager = SessionManager.getInstance();
		initializeServices();
	}
	
	/**
	 * Cache first, then pool. Cache failures are only logged as warnings, while pool failures
	 * propagate as CollaborationException.
	 */
	private void initializeServices() throws PhoenixException
	{
		initializeCache();
		startConnectionPool();
	}
	
	/**
	 * Locks the instance, the same monitor that stopPool takes; Java monitors are reentrant, so
	 * the nested lock does not block. The finally block re-runs setup even if stopPool throws, and
	 * any exception is logged through settings.error instead of being rethrown.
	 */
	public void restart()
	{
		try
		{
			synchronized(SessionFactory.this)
			{
				settings.println("Attempting to restart the Collaboration Server with new settings.");
				try
				{
					stopPool();
				}
				finally
				{
					initializeServices();
				}
			}
		}
		catch(Exception exception)
		{
			settings.error("Failed to restart the Collaboration server", exception);
		}
	}

	public static SessionFactory getInstance() 
	{
		return SessionFactory.instance;
	}

	/**
	 * A second call throws PhoenixException. Settings go into Constants before construction,
	 * because the constructor's field initializer reads them from there.
	 */
	public static void initialize(
					SessionSettings settings) 
					throws PhoenixException 
	{
		if (isInitialized()) 
		{
			throw new PhoenixException("CollabSessionFactory already initialized");
		}
		Constants.setSettings(settings);
		
		instance = new SessionFactory();
	}
	
	public static boolean isInitialized()
	{
		return instance != null;
	}
	
	/**
	 * Both server and library name must be non-null and contain at least one non-whitespace
	 * character. For example, server "host" with library "  " gives false, and "host" with "lib"
	 * gives true.
	 */
	public static boolean isValidSettings(
			SessionSettings settings)
	{
		String serverName   = settings.getServerName();
		String libraryName  = settings.getLibraryName();
		
		boolean isValid = false;
		if (serverName  != null && serverName.trim().length() > 0 &&
		    libraryName != null && libraryName.trim().length() > 0)
		{
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Creates a fresh enterprise session and logs it on with the app and server names from
	 * settings; the profile name is passed before the user type. A WorkteamException is logged and
	 * rethrown as CollaborationConnectionException, so a session is returned only after logon
	 * succeeds.
	 */
	public EnterpriseSession logonEnterprise(
			String userType,
			String userProfileName,
			String password)
	throws CollaborationConnectionException
	{
		EnterpriseSession enterpriseSession = null;
		try 
		{
			enterpriseSession = sessionManager.createEnterpriseSession();
			enterpriseSession.logon(
				settings.getAppName(), 
				settings.getServerName(), 
				userProfileName, 
				userType, 
				password);
		} 
		catch (WorkteamException exception) 
		{
			settings.error(
						"CollabSessionFactory: Exception ocurred while attempting to connect to collaboration server: "
							+ settings.getServerName(), exception);
			throw new CollaborationConnectionException(
						"Exception ocurred while attempting to connect to collaboration server: "
						+ settings.getServerName(), exception);
		}
		return enterpriseSession;
	}
	
	/**
	 * Enterprise logon with the DomainAdmin user type and an empty password.
	 */
	public EnterpriseSession logonDomainAdmin(String userProfileName)
	throws CollaborationException 
	{
		return logonEnterprise(
				Constants.DOMAIN_ADMIN_USER, 
				userProfileName, 
				Constants.EMPTY_STRING);
	}
	
	/**
	 * Creates a new library session and logs it on with the admin account from settings. Nothing
	 * here keeps a reference to it, so the caller is responsible for the returned session. A
	 * WorkteamException becomes a CollaborationException.
	 */
	public LibrarySession createLibrarySession2() throws PhoenixException
	{
		try
		{
			LibrarySession formalLibSession = SessionManager.getInstance().createLibrarySession();
			formalLibSession.logon(
					settings.getAppName(),
					settings.getServerName(), 
					settings.getLibraryName(), 
					settings.getAdminUserName(), 
					settings.getAdminUserPassword());
			return formalLibSession;
		}catch(final WorkteamException ex)
		{
			throw new CollaborationException("Error getting library session", ex);
		}
	}

	/**
	 * Refuses to start if a pool already exists for the library. Otherwise it starts one pool
	 * configured from settings and calls waitUntilPoolAvailable before logging success. A
	 * WorkteamException is logged and rethrown as CollaborationException.
	 */
	private void startConnectionPool() throws PhoenixException
	{
		settings.println("Initializing Collaboration Connection Pool (" 
						+ settings.getPoolSize() + " connections).");
		try
		{
			boolean libPoolStarted = sessionManager.isLibraryPoolInitialized_b(settings.getLibraryName());
			if (libPoolStarted) 
				throw new CollaborationException("Pool already initialized !");
			PoolConfiguration[] poolConfigurations = new PoolConfiguration[] { 
					new PoolConfiguration(
						settings.getLibraryName(),
						settings.getServerName(), 
						settings.getPoolSize(), 
						settings.getConnectionPoolUserName(), 
						settings.getConnectionPoolUserPassword()) };

			sessionManager.startPoolsFor(poolConfigurations);
			sessionManager.waitUntilPoolAvailable(settings.getLibraryName());
		}
		catch (WorkteamException exception)
		{
			String msg = "Exception ocurred while attempting to initialize Collaboration connection pool for server "
				+ settings.getServerName();
			settings.println(msg);
			throw new CollaborationException(msg, exception);
		}
		settings.println("Collaboration Connection Pool started.");
	}
	
	/**
	 * Configures the application cache only when caching is not yet enabled. The limit from
	 * settings is the first size argument and half of it, by integer division, the second; for
	 * example, a limit of 1000 gives 1000 and 500, and a limit of 5 gives 5 and 2. Workteam and
	 * Phoenix failures are collected and logged as warnings, so startup continues without a cache.
	 */
	private void initializeCache()
	{
		Exception caught = null;
		try
		{
			ApplicationCache appCache = sessionManager.getApplicationCache();
			if (!appCache.isCachingEnabled_b())
			{
				int limit = settings.getCacheLimit();
				// Setup CacheControl
				CacheControl cache = appCache.makeCacheControl(
						limit,
						limit/2,
						30000, 0x0bb8);
				cache.addClusterLibrary(settings.getServerName(), 
							settings.getLibraryName(), 
							settings.getCacheUserName(), 
							settings.getCachePassword());
				appCache.enable(cache);
			}
		}
		catch (WorkteamException exception)
		{
			caught = exception;
		}
		catch (PhoenixException exception)
		{
			caught = exception;
		}
		if (caught != null)
		{
			settings.warn("Exception occurred while attempting to initialize Collaboration cache for server "
						+ settings.getServerName(), 
							caught);
		}
	}

	/**
	 * With no instance it returns at once. Otherwise it only records through settings.error that
	 * terminating the pool is unsupported.
	 */
	private void stopPool()
	{
		synchronized(SessionFactory.this)
		{
			if (!isInitialized())
			{
				// Not initialized, nothing to stop
				return;
			}
			settings.error("Attempting to terminate the connection pool. This operation is not supported.", null);
		}
	}
	
	/**
	 * Delegates the lookup to WOMHelper.getUser and releases the helper's sessions in finally,
	 * whatever the outcome. Both WorkteamException and PhoenixException are wrapped as
	 * CollaborationException.
	 */
	public void ensureUserExists(UserDetails userDetails) throws CollaborationException
	{
		WOMHelper womHelper = new WOMHelper();
		try
		{
			womHelper.getUser(userDetails);
		}
		catch (WorkteamException te)
		{
			throw new CollaborationException("error in ensureCollabUserExists", te);
		}
		catch (PhoenixException pe)
		{
			throw new CollaborationException(pe.getMessage(), pe);
		}
		finally
		{
			womHelper.releaseSessions();
			womHelper = null;
		}
	}
	
	/**
	 * Builds a multi-line summary of the connection settings. The pool password is shown as
	 * asterisks when set and as null otherwise, so the actual password never appears in the text.
	 */
	public String getSettingsSummary() throws PhoenixException
	{
		StringBuilder settingsStr = new StringBuilder("SessionFactory Settings\n");
		settingsStr.append("Library Name : " + settings.getLibraryName() + '\n');
		settingsStr.append("Server Name : " + settings.getServerName() + '\n');
		settingsStr.append("App Name : " + settings.getAppName() + '\n');
		settingsStr.append("Pool User Name : " + settings.getConnectionPoolUserName() + '\n');
		settingsStr.append("Pool Pasword: " + (settings.getConnectionPoolUserPassword() != null ? "********" : "null") + '\n');
		return settingsStr.toString();
	}
	
	
	
}
