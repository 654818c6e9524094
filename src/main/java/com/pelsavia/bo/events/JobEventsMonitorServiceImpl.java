/*
 * Tracks job rows handed in by callers and, on a scheduled thread-pool task, queries the jobsvc
 * table for those that have reached a failed, complete or cancelled status, then builds and
 * publishes a business event for each. The database instance's Eventing settings (enabled flag,
 * event config, monitor and wait intervals) are read when the service starts. A duplicated-setting
 * listener re-reads them on change, starting or stopping the publisher or updating its intervals.
 * The map of monitored rows is shared between queueEventForJob and the publisher task under a
 * read/write lock. init must run after the setters, and destroy unregisters the listener and stops
 * publishing.
 */
package com.pelsavia.bo.events;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobType;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.BusinessEventPublisher;
import com.pelsavia.infr.events.EventConfig;
import com.pelsavia.infr.events.EventConfigParser;
import com.pelsavia.infr.events.JobEventsMonitorService;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class implements the JobEventsMonitorService interface and monitors
 * the database for complete jobs of monitored types.
 * <p>This service supports the following job types :</p>
 * <ul>
 * <li>JobType.SUMMARIZE - Perform Summarize</li>
 * <li>JobType.SCHEDULE - Perform Schedule</li>
 * <li>JobType.WEBSCHEDULE - Perform Web Schedule</li>
 * <li>JobType.APPLY_ACTUALS - Apply Actuals</li>
 * <li>JobType.PROJECT_ARCHITECT - Project Architect</li>
 * <li>JobType.BATCH_REPORT - Batch Report</li>
 * <li>JobType.STOREPERIODPERFORMANCE - Store Period Performance</li>
 * <li>JobType.SYNC_ACTUAL_THIS_PERIOD - Sync Actual This Period</li>
 * </ul>
 */
public class JobEventsMonitorServiceImpl implements JobEventsMonitorService, DatabaseService {

    /**
     * Used as the settings instance id, parsed as an int by the listener, and passed to the
     * connection pool to pick the data source; both setDatabaseId and setDbId write it.
     */
    private  String databaseId;
    private  SettingsListener settingsListener;
    private SettingsManager settingsManager;
    private AdminMgr adminManager;
    private ThreadPool threadPool;
    private SQLConnectionPoolMgr sqlConnectionPoolManager;

    /**
     * Parsed from the EventingConfig setting by start and replaced by the listener when that
     * setting changes; consulted per job type by isEventingEnabled.
     */
    private EventConfig eventConfig;
    /**
     * Volatile because the settings listener writes it outside the lock while other threads read
     * it.
     */
    private volatile boolean eventingEnabled;
    // Set of job types the monitor supports
    private static final EnumSet<JobType> monitoredJobTypes = EnumSet.noneOf(JobType.class);

    private BusinessEventPublisher eventPublisher;

    /**
     * Keyed by job id; each entry holds the job's row and the time it was queued, and queueing the
     * same id again replaces the entry and restarts its wait timer.
     */
    private Map<ObjectId, MonitoredRows> monitoredRows = new HashMap<ObjectId, MonitoredRows>();
    /**
     * Guards monitoredRows and also serialises start and stop with readers of the eventing state.
     */
    private ReadWriteLock rowsLock = new ReentrantReadWriteLock();

    /* Responsible for periodically checking if any of the monitored jobs are complete
     * or failed and generating event if one is.
     */
    private JobEventsPublisher jobEventsPublisher;

    @Override
    public void setDatabaseId(String dbId) {
        this.databaseId = dbId;
    }

    public void setDbId(String dbId) {
        this.databaseId = dbId;
    }

    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void setAdminManager (AdminMgr adminManager) {
        this.adminManager = adminManager;
    }

    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    public void setEventPublisher(BusinessEventPublisher eventPublisher) {
        this.eventPublisher = eventPublisher;
    }

    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolManager) {
        this.sqlConnectionPoolManager = sqlConnectionPoolManager;
    }

    /**
     * Initializes this service
     */
    public void init() {
        // The listener is registered before start so setting changes made after startup are not
        // missed.
        settingsListener = new EventingSettingListener();
        adminManager.addDuplicatedSettingListener("Database.Instance", settingsListener);
        start();
    }

    /**
     * Starts this service
     */
    private void start() {
        // The write lock keeps isEventingEnabled and queueEventForJob waiting while the publisher
        // and config are being replaced.
        rowsLock.writeLock().lock();
        try {
            Map<String,String> instanceAttributes =
            settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance",
                    "id", databaseId, "Eventing");
            // Boolean.parseBoolean gives false for a missing value or anything other than "true"
            // ignoring case, so an absent setting leaves eventing off.
            eventingEnabled = Boolean.parseBoolean(instanceAttributes.get("Enabled"));
            if (eventingEnabled == false) {
                LogMgrRegistry.getLogger2(JobEventsMonitorService.class).info(
                        "Job Events Monitor not enabled on database " + databaseId
                );
                return;
            }
            eventConfig = EventConfigParser.getEventConfig(instanceAttributes.get("EventingConfig"));
            // Integer.parseInt throws if either interval setting is missing or not numeric; the
            // exception leaves start, and the finally block still releases the lock.
            int monitorInterval = Integer.parseInt(instanceAttributes.get("JobEventsMonitorInterval"));
            int waitInterval = Integer.parseInt(instanceAttributes.get("JobEventsWaitInterval"));
            jobEventsPublisher = new JobEventsPublisher(monitorInterval, waitInterval);
            // The first run comes after monitorInterval; later runs are spaced by delay() and
            // continue while reschedule() returns true.
            threadPool.schedule(jobEventsPublisher, monitorInterval);
            LogMgrRegistry.getLogger2(JobEventsMonitorService.class).info(
                    "Started Job Events Monitor on database " + databaseId
            );
        } finally {
            rowsLock.writeLock().unlock();
        }
    }

    /**
     * Stops this service
     */
    private void stop() {
        rowsLock.writeLock().lock();
        try {
            // terminate only sets a flag, so an already scheduled run may still execute once;
            // clearing the rows means nothing queued before the stop is published after a restart.
            if (jobEventsPublisher != null) {
                jobEventsPublisher.terminate();
                jobEventsPublisher = null;
                monitoredRows.clear();
            }
            LogMgrRegistry.getLogger2(JobEventsMonitorService.class).info(
                    "Job Events Monitor terminated on database " + databaseId
            );
        } finally {
            rowsLock.writeLock().unlock();
        }
    }

    /**
     * Removes the settings listener of this service
     */
    public void destroy() {
        LogMgrRegistry.getLogger2(JobEventsMonitorService.class).info(
                "Terminated Job Events Monitor on database " + databaseId
        );
        // Unregistering first stops a later setting change from restarting the publisher after
        // stop.
        adminManager.removeDuplicatedSettingListener("Database.Instance", settingsListener);
        stop();
    }

    @Override
    public boolean isEventingEnabled(JobType jobType) {
        rowsLock.readLock().lock();
        try {
            // Short-circuit order means eventConfig is only asked when eventing is on and the type
            // is one of the monitored ones.
            return (eventingEnabled && monitoredJobTypes.contains(jobType) && eventConfig.isProcessEventEnabled(jobType));
        } finally {
            rowsLock.readLock().unlock();
        }
    }

    @Override
    public void queueEventForJob(PrmRowSet rs, int rowIdx) {
        // Initialised so the warning below can still name a type if the job id cannot be read.
        JobType jobType = JobType.NULL;
        try {
            jobType = JobType.getJobType(rs.getString(JobServiceDef.FLD_JobType));
            // Unmonitored types return here without taking the lock.
            if (!monitoredJobTypes.contains(jobType)) {
                return;
            }
            try {
                // The job id is read before locking so a bad row fails without holding the write
                // lock.
                ObjectId jobId = new ObjectId(rs.getInt(JobServiceDef.FLD_JobId));
                rowsLock.writeLock().lock();
                try {
                    // Built from rs at rowIdx with a count of 1; this row set is what the
                    // publisher later updates with the final status and turns into an event.
                    PrmRowSet rowSet = new PrmRowSet(rs, rowIdx, 1);
                    monitoredRows.put(jobId, new MonitoredRows(rowSet));
                }
                finally {
                    rowsLock.writeLock().unlock();
                }
            }catch (Exception e) {
                LogMgrRegistry.getLogger2(JobEventsMonitorService.class).warn(
                        "Not monitoring a job of type " + jobType + " unable to object Job Id", e
                );
            }
        } catch (PrmRowSetException e) {
            LogMgrRegistry.getLogger2(JobEventsMonitorService.class).warn(
                    "Job Type could not be determined, hence not monitoring a job", e
            );
        }
    }

    static {
        monitoredJobTypes.add(JobType.SUMMARIZE);
        monitoredJobTypes.add(JobType.SCHEDULE);
        monitoredJobTypes.add(JobType.WEBSCHEDULE);
        monitoredJobTypes.add(JobType.APPLY_ACTUALS);
        monitoredJobTypes.add(JobType.PROJECT_ARCHITECT);
        monitoredJobTypes.add(JobType.BATCH_REPORT);
        monitoredJobTypes.add(JobType.STOREPERIODPERFORMANCE);
        monitoredJobTypes.add(JobType.SYNC_ACTUAL_THIS_PERIOD);
    }

    /**
     * Reacts only to changes of this database's Eventing settings, each changed item handled
     * independently, so several items changed together are all applied.
     */
    private class EventingSettingListener implements SettingsListener {
        @Override
        public void updated(String settingPath, int settingChangeType) {
            // Unused, only duplicated setting updates are handled
            return;
        }

        @Override
        public void updated(String settingPath, int settingChangeType, int instanceId, Collection<String> changedItems) {
            // Throws NumberFormatException if the database id is not numeric.
            int dbInstanceId = Integer.parseInt(databaseId);
            // Check if the changed item belongs to this database
            if (instanceId != dbInstanceId || changedItems == null) {
                return;
            }
            Map<String,String> instanceAttributes =
                settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance",
                        "id", databaseId, "Eventing");
            // start and stop take the write lock themselves; start re-reads every Eventing
            // attribute, so a later interval change in the same call is applied on top of the new
            // publisher.
            if (changedItems.contains("Database.Instance.Eventing.Enabled")) {
                eventingEnabled = Boolean.parseBoolean(instanceAttributes.get("Enabled"));
                if (eventingEnabled) {
                    start();
                } else {
                    stop();
                }
            }
            if (changedItems.contains("Database.Instance.Eventing.EventingConfig")) {
                String newConfig = instanceAttributes.get("EventingConfig");
                // Replaced without taking the lock; readers pick up the new config on their next
                // call.
                eventConfig = EventConfigParser.getEventConfig(newConfig);
            }
            if (changedItems.contains("Database.Instance.Eventing.JobEventsMonitorInterval")) {
                int newInterval = Integer.parseInt(instanceAttributes.get("JobEventsMonitorInterval"));
                // Without a running publisher (eventing off) there is nothing to update; start
                // reads the intervals again.
                JobEventsPublisher publisher = jobEventsPublisher;
                if (publisher != null) {
                    // The field is volatile, so the next delay() after this call uses the new
                    // spacing.
                    publisher.setMonitorInterval(newInterval);
                }
            }
            if (changedItems.contains("Database.Instance.Eventing.JobEventsWaitInterval")) {
                int newInterval = Integer.parseInt(instanceAttributes.get("JobEventsWaitInterval"));
                JobEventsPublisher publisher = jobEventsPublisher;
                if (publisher != null) {
                    publisher.setWaitInterval(newInterval);
                }
            }
        }
    };

    /**
     * Pairs a job's row set with the time it entered monitoring, which pruneAndCopyRows compares
     * against waitInterval.
     */
    private static class MonitoredRows {
        PrmRowSet rowSet;
        long monitoredSince;

        MonitoredRows(PrmRowSet rs) {
            this.rowSet = rs;
            // Milliseconds since the epoch, matching the clock used when pruning.
            this.monitoredSince = System.currentTimeMillis();
        }
    }

    /**
     * Implementation of a thread pool executable, which will periodically check if any of
     * the monitored jobs are complete or failed and will publish events for them.
     */
    private class JobEventsPublisher implements Executable {
        /**
         * Volatile because terminate runs on the caller's thread while reschedule is read by the
         * thread pool.
         */
        private volatile boolean terminated;
        private volatile int monitorInterval;
        private volatile int waitInterval;

        public JobEventsPublisher(int monitorInterval, int waitInterval) {
            this.monitorInterval = monitorInterval;
            this.waitInterval = waitInterval;
        }

        public void setMonitorInterval(int monitorInterval) {
            this.monitorInterval = monitorInterval;
        }

        public void setWaitInterval(int waitInterval) {
            this.waitInterval = waitInterval;
        }

        /**
         * Read by the pool after each run, so setMonitorInterval changes the gap before the next
         * run rather than the current one.
         */
        @Override
        public long delay() {
            return monitorInterval;
        }

        /**
         * Iterate over the list of monitored job rows, removing entries that have
         * been waiting for more than the waitInterval and return a new map of
         * those retained.
         */
        private Map<ObjectId, MonitoredRows> pruneAndCopyRows() {
            // Entries past the wait window are dropped without an event: with monitoredSince 1000
            // and waitInterval 5000, an entry survives at time 6000 and is removed at 6001 because
            // the test is strictly less-than.
            long currentTime = System.currentTimeMillis();
            rowsLock.writeLock().lock();
            try
            {
                // Iterate over the values and remove those that exceed the waitInterval.
                for (Iterator<MonitoredRows> i = monitoredRows.values().iterator(); i.hasNext();) {
                    MonitoredRows value = i.next();
                    if ((value.monitoredSince + waitInterval) < currentTime) {
                        i.remove();
                    }
                }
                // A copy is returned so the database query runs without holding the lock; the
                // MonitoredRows objects themselves are shared with the live map, as HashMap's copy
                // constructor is shallow.
                return new HashMap<ObjectId, MonitoredRows>(monitoredRows);
            } finally {
                rowsLock.writeLock().unlock();
            }
        }

        /**
         * Remove the specified jobIds from the monitoredRows
         * @param jobIds A Set of jobIds that should be removed
         */
        private void removeRows (Set<ObjectId> jobIds) {
            rowsLock.writeLock().lock();
            try {
                // Removing through the key view deletes the matching entries from the map itself.
                monitoredRows.keySet().removeAll(jobIds);
            } finally {
                rowsLock.writeLock().unlock();
            }
        }

        @Override
        public void execute() {
            // Take a copy of the list of records to be monitored
            Map<ObjectId, MonitoredRows> jobs = pruneAndCopyRows();

            // If there are no jobs monitored, just return
            if (jobs.size() <= 0) {
                // Skips the database entirely when nothing is monitored.
                return;
            }
            // Find if any of the jobs are complete, failed or cancelled.
            PrmRowSet completedJobs;
            Connection conn = null;
            Statement stmt = null;
            ResultSet rs = null;
            try {
                conn = sqlConnectionPoolManager.getDataSource(databaseId).getConnection();
                stmt = conn.createStatement();
                // Selects only the monitored ids, via an OR clause built from the copied key set,
                // whose status is failed, complete or cancelled; unfinished jobs stay monitored
                // until pruned.
                rs = stmt.executeQuery(
                      "select job_id, status_code from jobsvc "
                    + "where status_code in ('JS_Failed', 'JS_Complete', 'JS_Cancelled') "
                    + "and " + SQLStatementUtil.getKeyORClause("job_id", jobs.keySet())
                );
                // The result set is closed in the finally block below, so completedJobs must carry
                // the rows past that point.
                completedJobs = new PrmRowSet(rs);
            } catch (Exception e) {
                LogMgrRegistry.getLogger2(JobEventsPublisher.class).error(
                        "Error occurred obtaining finished jobs", e
                );
                // On a query or connection error the rows stay monitored and are retried on the
                // next run unless pruned first.
                return;
            } finally {
                    DbCloser.closeResultSet(rs);
                    DbCloser.closeStatement(stmt);
                    DbCloser.closeConnection(conn);
            }
            try {Set<ObjectId> jobsSent = new HashSet<ObjectId>();
            completedJobs.beforeFirst();
            // Create a request used for all events
            PRequest request = new PRequest(databaseId,
                    new ObjectId(-1), ObjectId.USESSION_OVERRIDE_ID);

            // Iterate over the completed jobs and publish a complete job event for each.
            while (completedJobs.next()) {
                // Columns follow the select order: 1 is job_id, 2 is status_code.
                ObjectId jobId = new ObjectId(completedJobs.getInt(1)); // Job id is first column of rowSet
                // get the monitored row details.
                MonitoredRows oldRows = jobs.get(jobId);
                oldRows.rowSet.first();
                jobsSent.add(jobId);

                // The status column is added only when the stored row lacks it, so the row can be
                // updated with the final status.
                if (! oldRows.rowSet.columnExists(JobServiceDef.FLD_JobStatus)) {
                    oldRows.rowSet.appendField(JobServiceDef.FLD_JobStatus, 12); // VARCHAR
                }
                // Writes the finished status so the event builder sees the job's final state
                // rather than the status when it was queued.
                oldRows.rowSet.updateString(JobServiceDef.FLD_JobStatus, completedJobs.getString(2));
                // Publish the event if one was created.
                BusinessEvent event = new JobEventBuilder().createEvent(request, oldRows.rowSet);
                if (event != null) {
                    try {
                        eventPublisher.publishEvent(event);
                    } catch (Exception e) {
                        LogMgrRegistry.getLogger2(JobEventsPublisher.class).error(
                                "Failed to publish an event for a complete or failed job, will not re-attempt", e
                        );
                    }
                }
            }
            // Remove any jobs that we have sent from monitoredRows
            removeRows(jobsSent);
            } catch (PrmRowSetException e) {
                return;
            }
        }

        public void terminate() {
            // Takes effect at the pool's next reschedule check; a run already in progress
            // completes.
            this.terminated = true;
        }

        @Override
        public boolean reschedule() {
            // Returning false makes the pool drop this task instead of scheduling it again after
            // delay().
            return !terminated;
        }
    } // JobEventsPublisher
}
