/*
 * Builds and keeps the connection pools of every database listed under Database.Instance. init
 * reads each instance's settings and merges its cost-based optimization section. Through one
 * ConnectionPoolBuilder over the set thread pool and performance manager, it builds the regular,
 * transactional and long-running pools, plus the methodology pool when a MethodologyManagement URL
 * is set. Pools are stored under the database id, '#' and the pool id, which the data source
 * getters look up; destroy terminates them all. The three setters must run before init.
 */
package com.pelsavia.bre;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.ConnectionPool;
import com.pelsavia.infr.db.ConnectionPoolBuilder;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

/**
 * Starts the connection pools of each configured database (Database.Instance): the regular,
 * transactional and long-running pools, and the methodology management pool where the instance
 * has a MethodologyManagement section. A database whose pools cannot start gets no data source.
 */
public class SQLConnectionPoolMgrImpl implements SQLConnectionPoolMgr
{
    private static final String DB = "Database.Instance";

    /**
     * Keyed by database id, '#' and pool id; filled by init and emptied by destroy.
     */
    private final Map<String, ConnectionPool> pools = new ConcurrentHashMap<String, ConnectionPool>();
    private SettingsManager settingsManager;
    private ThreadPool threadPool;
    private PerformanceMgr performanceManager;

    public void setSettingsManager(SettingsManager settingsManager)
    {
        this.settingsManager = settingsManager;
    }

    public void setThreadPool(ThreadPool threadPool)
    {
        this.threadPool = threadPool;
    }

    public void setPerformanceManager(PerformanceMgr performanceManager)
    {
        this.performanceManager = performanceManager;
    }

    public void init()
    {
        Collection<Map<String, String>> dbs = settingsManager.getDuplicatedSettingMap(DB);
        // No configured instance: no pool starts, every data source getter then returns null and
        // getDBType returns DBTYPE_UNINITIALIZED.
        if (dbs == null)
        {
            return;
        }
        ConnectionPoolBuilder builder = new ConnectionPoolBuilder(threadPool, performanceManager);
        for (Map<String, String> db : dbs)
        {
            String id = db.get("id");
            try
            {
                // A copy, so merging sections into it leaves the map returned by the settings
                // manager unchanged.
                Map<String, String> settings = new HashMap<String, String>(db);
                Map<String, String> cbo = sub(id, "CostBasedOptimizationSettings");
                if (cbo != null)
                {
                    settings.putAll(cbo);
                }
                Map<String, String> session = sub(id, "SessionSettings");
                for (String poolId : new String[] {PROJECT_MGMT_REGULAR_POOL, PROJECT_MGMT_TRANSACT_POOL,
                        PROJECT_MGMT_LONG_POOL})
                {
                    // The session section may be absent; start then passes an empty map instead.
                    start(builder, settings, poolId, session);
                }
                Map<String, String> mm = sub(id, "MethodologyManagement");
                if (mm != null && mm.get("URL") != null)
                {
                    // The methodology section may carry its own id, which would overwrite the
                    // database id. The database id is put back because start finds the
                    // ConnectionPool section and builds the pool key from settings.get("id").
                    settings.putAll(mm);
                    settings.put("id", id);
                    start(builder, settings, METHODOLOGY_MGMT_REGULAR_POOL, session);
                }
            }
            catch (Exception e)
            {
                // A failure ends the work for this database only; pools it already started stay
                // registered, and the loop goes on with the next database.
                LogMgrRegistry.getLogger2(SQLConnectionPoolMgrImpl.class).error(
                        "Connection pools of database " + id + " could not be started", e);
            }
        }
    }

    public void destroy()
    {
        for (ConnectionPool pool : pools.values())
        {
            pool.terminate();
        }
        // Cleared after terminating, so later lookups return null rather than a terminated pool.
        pools.clear();
    }

    private Map<String, String> sub(String id, String name)
    {
        return settingsManager.getAttributeDuplicatedSettingMapEx(DB, "id", id, name);
    }

    private void start(ConnectionPoolBuilder builder, Map<String, String> settings, String poolId,
            Map<String, String> session) throws PhoenixException
    {
        Map<String, String> poolSettings = new HashMap<String, String>(
                settingsManager.getAttributeNestedDuplicatedSettingMapEx(DB, "id", settings.get("id"),
                        "ConnectionPool", "id", poolId));
        // The pool's own id overrides any id in its section, so the builder sees the pool id while
        // settings keeps the database id.
        poolSettings.put("id", poolId);
        Map<String, String> sessionSettings = session == null ? new HashMap<String, String>() : session;
        pools.put(settings.get("id") + '#' + poolId, builder.getConnectionPool(settings, poolSettings, sessionSettings));
    }

    private ConnectionPool pool(String dbId, String poolId)
    {
        // A null id returns null without a lookup, so it cannot match a key built from the text
        // "null".
        return dbId == null ? null : pools.get(dbId + '#' + poolId);
    }

    public String getExpectedDBVersion()
    {
        return DBVERSION_EXPECTED;
    }

    public int getDBType(String dbId)
    {
        ConnectionPool pool = pool(dbId, PROJECT_MGMT_REGULAR_POOL);
        // The type comes from the regular pool only; a database without one reads as
        // uninitialized.
        return pool == null ? DBTYPE_UNINITIALIZED : pool.getDbType();
    }

    public String getAuthenticationMode(String dbId)
    {
        ConnectionPool pool = pool(dbId, PROJECT_MGMT_REGULAR_POOL);
        return pool == null ? null : pool.getAuthentication();
    }

    public DataSource getDataSource(String dbId)
    {
        return pool(dbId, PROJECT_MGMT_REGULAR_POOL);
    }

    public DataSource getTransactionalDataSource(String dbId)
    {
        return pool(dbId, PROJECT_MGMT_TRANSACT_POOL);
    }

    public DataSource getLongRunningDataSource(String dbId)
    {
        return pool(dbId, PROJECT_MGMT_LONG_POOL);
    }

    public DataSource getMMDataSource(String dbId)
    {
        return pool(dbId, METHODOLOGY_MGMT_REGULAR_POOL);
    }
}
