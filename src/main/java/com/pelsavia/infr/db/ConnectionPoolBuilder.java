/*
 * Builds ConnectionPool objects from three string maps, database, pool and session settings, and
 * starts them on a shared ThreadPool. Each build sets session settings, then database settings,
 * then pool settings, registers an SQLPerfMonitor keyed by database and pool id, and only then
 * starts the pool. The monitor comes after both apply steps because its key uses the ids they set.
 * reinitPool reapplies new maps to an existing pool and calls reinitialize only when
 * sessionSettingsChanged reports a change or the session map differs. A pool not yet started goes
 * down the same path as getConnectionPool.
 */
package com.pelsavia.infr.db;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.db.DatabaseURLParser;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Initializes and configures the connection pool with database/pool settings passed in through
 * getConnectionPool
 */
public class ConnectionPoolBuilder {
	/**
	 * Shared by every pool this builder starts; perfMgr is handed to each pool's SQLPerfMonitor.
	 */
	private final ThreadPool threadPool;
	private final PerformanceMgr perfMgr;
	
	public ConnectionPoolBuilder(ThreadPool tp, PerformanceMgr pm) {
		this.threadPool = tp;
		this.perfMgr = pm;
	}
	
	/**
	 * Create and initialize which starts the connection pool
	 */
	public ConnectionPool getConnectionPool(Map<String, String> databaseSettings, Map<String, String> poolSettings, Map<String, String> sessionSettings) throws PhoenixException {
		ConnectionPool pool = new ConnectionPool();
		pool.setSessionSettings(sessionSettings);
		applyDatabaseSettings(databaseSettings, pool);
		applyPoolSettings(poolSettings, pool);
		// Registered before start so the monitor exists once the pool is running.
		SQLPerfMonitor.registerMonitor(pool.getDatabaseId(), pool.getPoolId(), new SQLPerfMonitor(pool.getDatabaseId(), pool.getPoolId(), perfMgr));
		pool.start(threadPool);  // start the pool
		return pool;
	}
	
	private void applyPoolSettings(Map<String, String> poolSettings, ConnectionPool pool) throws PhoenixException {
        // Map.get yields null for a missing key, so an absent setting reaches the setter as null.
        pool.setResizeRate(poolSettings.get("ConnectionPoolResizeRate"));
        pool.setMaintenanceFrequency(poolSettings.get("MaintenanceFrequency"));
        pool.setRenewableLeases(poolSettings.get("RenewableLeases"));
        pool.setWaitTimeout(poolSettings.get("LeaseRequestWaitTimeout"));
        pool.setMaxConnections(poolSettings.get("MaxConnections"));
        pool.setRenewableFreeLimit(poolSettings.get("RenewableFreeLimit"));
        pool.setMaxLeaseDuration(poolSettings.get("MaxLeaseDuration"));
        pool.setFetchSize(poolSettings.get("FetchSize"));
        pool.setTraceSql(poolSettings.get("TraceSQL"));
        pool.setPoolId(poolSettings.get("id"));
	}

	private void applyDatabaseSettings(Map<String, String> databaseSettings, ConnectionPool pool) throws PhoenixException {
        try {
            // Id and URL are set first because the parser below reads the URL back from the pool.
            pool.setDatabaseId(databaseSettings.get("id"));
            pool.setUrl(databaseSettings.get("URL"));
            DatabaseURLParser parser = new DatabaseURLParser(pool.getURL()); 
            // The driver class comes from the parsed URL, not from the settings map.
            pool.setDriverClass(parser.getDriverName());
            pool.setDatabaseName(databaseSettings.get("Name"));
            pool.setInstanceId(databaseSettings.get("PublicGroupId"));
            // Isolation level is fixed here rather than read from the settings.
            pool.setIsolationLevel("TRANSACTION_READ_UNCOMMITTED");
            pool.setLogMatchingSql(databaseSettings.get("DumpMatchingSQL"));
            pool.setCboEnabled(databaseSettings.get("EnableCBO"));
            pool.setTableOwner(databaseSettings.get("TableOwner"));
            pool.setUserName(databaseSettings.get("UserName"));
            pool.setPassword(databaseSettings.get("Password"));
            pool.setDbType(databaseSettings.get("Type"));
            pool.setSchema(databaseSettings.get("Schema"));
            pool.setEncoding(databaseSettings.get("Encoding"));
            pool.setAuthentication(databaseSettings.get("Authentication"));
            pool.setOptimalRefresh(databaseSettings.get("OptimalRefresh"));
        } catch (SQLException se) {
            // An SQLException from the URL parser or any setter is rethrown with the URL in the
            // message.
            throw new PhoenixException("Failed to parse database url: " + pool.getURL(), se);
        }		
	}

	/**
	 * Reconfigures an already started connection pool, or starts it if it is not started yet
	 */
	void reinitPool(Map<String, String> databaseSettings, Map<String, String> poolSettings, Map<String, String> sessionSettings, ConnectionPool pool) throws PhoenixException
    {
        if (pool.isStarted()) {
        	// Either a credential, instance or type change, or any difference in the session map,
        	// triggers a full reinitialize.
        	if (sessionSettingsChanged(databaseSettings, pool) || ! Objects.equals(sessionSettings, pool.getSessionSettings())) {
        		pool.setSessionSettings(sessionSettings);
        		applyDatabaseSettings(databaseSettings, pool);
        		applyPoolSettings(poolSettings, pool);
        		pool.reinitialize();
        	} else {
        		// No change detected: the new values are still stored on the pool, but it is not
        		// reinitialized.
        		pool.setSessionSettings(sessionSettings);
        		applyDatabaseSettings(databaseSettings, pool);
        		applyPoolSettings(poolSettings, pool);
        	}
        } else {
        	pool.setSessionSettings(sessionSettings);
        	applyDatabaseSettings(databaseSettings, pool);
    		applyPoolSettings(poolSettings, pool);
    		// Same register-then-start order as getConnectionPool, for a pool that was never
    		// started.
    		SQLPerfMonitor.registerMonitor(pool.getDatabaseId(), pool.getPoolId(), new SQLPerfMonitor(pool.getDatabaseId(), pool.getPoolId(), perfMgr));
    		pool.start(threadPool);  // start the pool
        }
    }

	private boolean sessionSettingsChanged(Map<String, String> databaseSettings, ConnectionPool pool) {
        // Instance id and type are compared as strings through String.valueOf, since the map holds
        // only strings.
        if ( ! pool.getPassword().equals(databaseSettings.get("Password")) ||
             ! pool.getUserName().equals(databaseSettings.get("UserName")) ||
             ! String.valueOf(pool.getInstanceId()).equals(databaseSettings.get("PublicGroupId")) ||
             ! String.valueOf(pool.getDbType()).equals(databaseSettings.get("Type")) ) {
            return true;
        }
        
        Map<String, String> currentSessionSettings = pool.getSessionSettings();
        // Only the first session setting entry is compared
        Iterator<Map.Entry<String, String>> it = currentSessionSettings.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String newValue = entry.getValue();
            String currentValue = currentSessionSettings.get(key);
            if (newValue != null) {
                return currentValue != null && ! newValue.equals(currentValue);
            }
            return currentValue != null;
        }
        
        // No difference was found in the fields compared above.
        return false;
	}
}
