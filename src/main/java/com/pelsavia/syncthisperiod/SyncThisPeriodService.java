/*
 * Runs the sync this period background workers for one database. The setters must be called before
 * init, which reads the database type and the long-running data source. If the feature is enabled,
 * init starts the configured number of SyncWorker tasks on the thread pool and registers for
 * changes to the interval and thread-count settings. A changed interval is pushed into the running
 * workers, while a changed thread count terminates them and starts a new set. Workers reach the
 * data source, database type and id through the package-private getters.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.util.Collection;

import javax.sql.DataSource;

public class SyncThisPeriodService implements SettingsListener,
                                              DatabaseService {

     private String databaseId;
     private DataSource dataSource;
     private int dbType;
     private SQLConnectionPoolMgr connectionPoolManager;
     private ThreadPool threadPool;
     private SettingsManager settingsManager;
     private AdminMgr adminManager;
     /**
      * Null until workers are started, and set back to null when a restart asks for zero or fewer
      * threads.
      */
     private SyncWorker[] workers;

     @Override
     public void setDatabaseId(String databaseId) {
          this.databaseId = databaseId;
     }

     public void setSqlConnectionPoolManager(SQLConnectionPoolMgr cpm) {
          this.connectionPoolManager = cpm;
     }

     public void setSettingsManager(SettingsManager sm) {
          this.settingsManager = sm;
     }

     public void setAdminManager(AdminMgr adminMgr) {
          this.adminManager = adminMgr;
     }

     public void setThreadPool(ThreadPool tp) {
          this.threadPool = tp;
     }

     public void init() {

          this.dbType =
                  this.connectionPoolManager.getDBType(this.databaseId);
          this.dataSource =
                  this.connectionPoolManager.getLongRunningDataSource(this.databaseId);

          // The second arguments are the defaults: enabled, two threads, and 30000 ms between
          // runs.
          if (this.settingsManager.getBooleanSetting("Services.SyncActualThisPeriod.Enabled",
                                                     true)) {
               int numThreads =
                       this.settingsManager.getIntSetting("Services.SyncActualThisPeriod.ConcurrentThreads",
                                                          2);
               int interval =
                       this.settingsManager.getIntSetting("Services.SyncActualThisPeriod.ExecutionInterval",
                                                          30000);
               // If the service is disabled or the thread count is zero or less, no listener is
               // registered, so later changes to these settings have no effect until init runs
               // again.
               if (numThreads > 0) {
                    this.workers = new SyncWorker[numThreads];

                    this.adminManager.addSettingListener("Services.SyncActualThisPeriod.ExecutionInterval",
                                                         this);
                    this.adminManager.addSettingListener("Services.SyncActualThisPeriod.ConcurrentThreads",
                                                         this);

                    // Each worker gets its index as its id and the same interval, and is scheduled
                    // with an initial delay of 1000L.
                    for (int i = 0; i < numThreads; i++) {
                         SyncWorker asvcWorker = new SyncWorker(this, i, interval);
                         this.workers[i] = asvcWorker;
                         threadPool.schedule(asvcWorker, 1000L);
                    }
               }
          }
          LogMgrRegistry.getLogger2(SyncThisPeriodService.class).info(
                                   "Sync this period service initialized successfully for database " +
                                   databaseId);
     }

     public void destroy() {
          LogMgrRegistry.getLogger2(SyncThisPeriodService.class).info(
                                   "Sync this period service destroyed successfully for database " +
                                   databaseId);
     }

     @Override
     public void updated(String paramName,
                         int transactionType) {
          // Only the two registered setting names are acted on. An interval change keeps the
          // current workers, while a thread-count change rebuilds them and also rereads the
          // current interval.
          if (paramName.equals("Services.SyncActualThisPeriod.ExecutionInterval")) {
               updateSchedulingInterval(this.settingsManager.getIntSetting("Services.SyncActualThisPeriod.ExecutionInterval"));
          } else if (paramName.equals("Services.SyncActualThisPeriod.ConcurrentThreads")) {
               restartWorkers(this.settingsManager.getIntSetting("Services.SyncActualThisPeriod.ConcurrentThreads"),
                              this.settingsManager.getIntSetting("Services.SyncActualThisPeriod.ExecutionInterval"));
          }
     }

     /**
      * The per-item form of the notification is ignored.
      */
     @Override
     public void updated(String paramName,
                         int transactionType,
                         int id,
                         Collection<String> changedItem) {
     }

     /**
      * Synchronized with restartWorkers, so an interval change cannot run against a workers array
      * that is being replaced. The new value applies from each worker's next delay() call.
      */
     private synchronized void updateSchedulingInterval(int interval) {
          if (this.workers != null) {
               for (int i = 0; i < this.workers.length; i++) {
                    this.workers[i].setSchedulingInterval(interval);
               }
          }
     }

     private synchronized void restartWorkers(int numThreads,
                                              int interval) {
          if (this.workers != null) {
               for (int i = 0; i < this.workers.length; i++) {
                    // Old workers are not interrupted; their reschedule() turns false, and any run
                    // already in progress continues.
                    this.workers[i].setTerminate(true);
               }
               this.workers = null;
          }
          // For example, changing ConcurrentThreads from 2 to 3 terminates workers 0 and 1 and
          // schedules new workers 0, 1 and 2, while a value of 0 starts none.
          if (numThreads > 0) {
               this.workers = new SyncWorker[numThreads];
               for (int i = 0; i < numThreads; i++) {
                    SyncWorker tasksWorker = new SyncWorker(this, i, interval);
                    this.workers[i] = tasksWorker;
                    threadPool.schedule(tasksWorker, 1000L);
               }
          }
     }

     DataSource getDataSource() {
          return this.dataSource;
     }

     int getDbType() {
          return this.dbType;
     }

     String getDatabaseId() {
          return this.databaseId;
     }
}
