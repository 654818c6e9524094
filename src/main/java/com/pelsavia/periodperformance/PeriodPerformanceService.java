/*
 * Runs the period performance work for one database as a set of StoreWorker tasks scheduled on a
 * thread pool. The setters must inject the managers and the database id before init, which
 * resolves the long-running data source, reads the enabled, thread-count and interval settings,
 * and starts the workers. Settings listeners registered in init either replace the workers when
 * the thread count changes or push a new interval to the running ones; stop unregisters them and
 * terminates every worker. Workers reach back through the package-level getters for the data
 * source, database type and id.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.util.Collection;

import javax.sql.DataSource;

public class PeriodPerformanceService implements SettingsListener, DatabaseService
{
  public void setAdminManager(AdminMgr adminManager)
  {
    this.adminManager = adminManager;
  }

  public void setThreadPool(ThreadPool threadPool)
  {
    this.threadPool = threadPool;
  }

  public void setSettingsManager(SettingsManager sm)
  {
    this.settingsManager = sm;
  }
  
  public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr)
  {
    this.sqlConnectionPoolManager = sqlConnectionPoolMgr;
  }

  @Override
  public void setDatabaseId(String dbId) 
  {
    this.databaseId = dbId;
  }

  public void init() throws PhoenixException
  {
    dbType = sqlConnectionPoolManager.getDBType(databaseId);
    dataSource = sqlConnectionPoolManager.getLongRunningDataSource(databaseId);
    
    // Fails init before any workers start when the pool has no data source for this id.
    if (dataSource == null)
    {
      throw new PhoenixException("Datasource: " + databaseId + 
                                 " is not available."); 
    }
    
    // Defaults to enabled; when disabled no workers or listeners are set up, but init still logs
    // success.
    boolean enabled = settingsManager.getBooleanSetting(
      "Services.PeriodPerformance.Enabled", true);

    if (enabled)
    {
      int numWorkerThreads = settingsManager.getIntSetting(
        "Services.PeriodPerformance.ConcurrentThreads", 2);

      // The default interval is 30 * 1000 = 30000.
      int schedulingInterval = settingsManager.getIntSetting(
        "Services.PeriodPerformance.ExecutionInterval", 30 * 1000);

      // A thread count of zero or less leaves storeWorkers null and registers no listeners.
      if (numWorkerThreads > 0)
      {
        storeWorkers = new StoreWorker[numWorkerThreads];

        adminManager.addSettingListener("Services.PeriodPerformance.ExecutionInterval", this);
        adminManager.addSettingListener("Services.PeriodPerformance.ConcurrentThreads", this);

        for (int i = 0; i < numWorkerThreads; i++)
        {
          StoreWorker storeWorker = new StoreWorker(this, i, schedulingInterval);
          storeWorkers[i] = storeWorker;
          // Each worker gets its index and the interval and is first scheduled with a 1000L delay.
          threadPool.schedule(storeWorker, 1000L);
        }
      }
    }

    LogMgrRegistry.getLogger2(PeriodPerformanceService.class).info(
      "Period Performance Service initialized successfully for database " + databaseId);
  }
 
  public void destroy()
  {
    LogMgrRegistry.getLogger2(PeriodPerformanceService.class).info(
      "Period Performance service destroyed successfully for database " + databaseId);
  }

  public void stop()
  {
    adminManager.removeSettingListener("Services.PeriodPerformance.ExecutionInterval", this);
    adminManager.removeSettingListener("Services.PeriodPerformance.ConcurrentThreads", this);
    // A count of zero terminates the current workers and starts none.
    restartWorkers(0, 0);

    LogMgrRegistry.getLogger2(PeriodPerformanceService.class).info(
      "Period Performance Service destroyed successfully for database " + databaseId);
  }

  /**
   * @see com.pelsavia.infr.admin.SettingsListener#updated(java.lang.String, int)
   */
  @Override
  public void updated(String settingName, int updateType)
  {
    // An interval change keeps the current workers and only updates their interval; a thread-count
    // change replaces them all, using the new count and the current interval.
    if (settingName.equals("Services.PeriodPerformance.ExecutionInterval"))
    {
      applySchedulingInterval(settingsManager.
        getIntSetting("Services.PeriodPerformance.ExecutionInterval"));
    }
    else if (settingName.equals("Services.PeriodPerformance.ConcurrentThreads"))
    {
      restartWorkers(
        settingsManager.getIntSetting("Services.PeriodPerformance.ConcurrentThreads"),
        settingsManager.getIntSetting("Services.PeriodPerformance.ExecutionInterval"));
    }
  }

  /**
   * @see com.pelsavia.infr.admin.SettingsListener#updated(java.lang.String, int, int, java.util.Collection)
   */
  @Override
  public void updated(String settingName, int updateType, int id, Collection<String> changedItem)
  {
  }

  /**
   * Synchronized with restartWorkers so an interval change cannot touch an array that is being
   * replaced.
   */
  private synchronized void applySchedulingInterval(int schedulingInterval)
  {
    if (storeWorkers != null)
    {
      for (int i = 0; i < storeWorkers.length; i++)
      {
        storeWorkers[i].setSchedulingInterval(schedulingInterval);
      }
    }
  }

  private synchronized void restartWorkers(int count, int schedulingInterval)
  {
    if (storeWorkers != null)
    {
      for (int i = 0; i < storeWorkers.length; i++)
      {
        // Workers are only flagged to terminate; the array reference is then dropped.
        storeWorkers[i].setTerminate(true);
      }

      storeWorkers = null;
    }

    // New workers get indexes from zero and the given interval, and are scheduled as in init.
    if (count > 0)
    {
      storeWorkers = new StoreWorker[count];
      for (int i = 0; i < count; i++)
      {
        StoreWorker storeWorker = new StoreWorker(this, i, schedulingInterval);
        storeWorkers[i] = storeWorker;
        threadPool.schedule(storeWorker, 1000L);
      }
    }
  }

  DataSource getDataSource()
  {
    return dataSource;
  }
  
  int getDbType()
  {
    return dbType;
  }
  
  String getDatabaseId()
  {
    return databaseId;
  }  

  private AdminMgr adminManager;
  private SettingsManager settingsManager;
  private ThreadPool threadPool;
  private SQLConnectionPoolMgr sqlConnectionPoolManager;

  private StoreWorker[] storeWorkers;
  
  private DataSource dataSource;
  private int dbType;
  private String databaseId;
}
