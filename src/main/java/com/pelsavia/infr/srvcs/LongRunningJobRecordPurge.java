package com.pelsavia.infr.srvcs;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Collection;

import javax.sql.DataSource;

/**
 * LongRunningJobRecordPurge periodically purges records from the JobSVC table for long-running
 * (asynchronous request) job types that are older than the configured grace time.
 */
public class LongRunningJobRecordPurge implements SettingsListener, DatabaseService {

    /** Reference to the relevant database ID entry */
    private String databaseId;

    /** Interval at which to run the purge job */
    private long purgeInterval;

    /** Elapsed period at which a job is presumed to be unrunnable and we may allow its record to be purged */
    private long graceTime;

    /** Injected AdminMgr component */
    private AdminMgr adminManager;

    /** Injected ThreadPool component */
    private ThreadPool threadPool;

    /**
     * Injected SQLConnectionPoolMgr component.
     */
    public SQLConnectionPoolMgr m_sqlConnectionPoolMgr;

    /** Injected SettingsManager component */
    private SettingsManager settingsManager;

    /** Cached DataSource reference */
    private DataSource dataSource;

    public LongRunningJobRecordPurge() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public void setDatabaseId(String dbId) {
        this.databaseId = dbId;
    }

    /**
     * Injected AdminManager component
     *
     * @param adminManager The AdminManager
     */
    public void setAdminManager(AdminMgr adminManager) {
        this.adminManager = adminManager;
    }

    /**
     * Injected ThreadPool component
     *
     * @param threadPool The ThreadPool
     */
    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * Injected SQLConnectionPoolManager component
     *
     * @param sqlConnectionPoolMgr The SQLConnectionPoolManager
     */
    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr) {
        this.m_sqlConnectionPoolMgr
                = sqlConnectionPoolMgr;
    }

    /**
     * Injected SettingsManager component
     *
     * @param settingsManager The SettingsManager
     */
    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Initializes this service.
     */
    public void init() {
        // Settings are loaded before the job is scheduled so that delay() already returns clamped
        // values.
        loadSettings();

        // databaseId must be set before init, because the data source is resolved once here and
        // cached.
        this.dataSource = m_sqlConnectionPoolMgr.getDataSource(this.databaseId);

        this.adminManager
                .addSettingListener("Services.AsynchJobs.PurgeInterval", this);
        this.adminManager
                .addSettingListener("Services.AsynchJobs.GraceTime", this);

        // The first purge runs 30000 ms (30 s) after init; later runs wait purgeInterval, which
        // delay() returns.
        this.threadPool.schedule(new PurgeJob(), 30000);

        LogMgrRegistry.getLogger(LongRunningJobRecordPurge.class).info(
                "Long Running Job Record Purge initialized successfully on database " + this.databaseId);
    }

    /**
     * Tears down the service, and releases any resources that need be released.
     */
    public void destroy() {
        LogMgrRegistry.getLogger(LongRunningJobRecordPurge.class).info(
                "Long Running Job Record Purge destroyed successfully on database " + this.databaseId);
    }

    /**
     * Loads cached settings from the configuration
     */
    private void loadSettings() {
        this.purgeInterval = this.settingsManager
                .getIntSetting("Services.AsynchJobs.PurgeInterval");
        this.graceTime = this.settingsManager
                .getIntSetting("Services.AsynchJobs.GraceTime");

        // 60 * 5 * 1000 = 300000 ms, so the purge never runs more often than every five minutes,
        // whatever the setting says.
        if (this.purgeInterval < (60 * 5 * 1000)) {
            this.purgeInterval = (60 * 5 * 1000); // enforce minimum of five minutes
        }
        // 60 * 60 * 1000 = 3600000 ms, so records younger than one hour are never deleted.
        if (this.graceTime < (60 * 60 * 1000)) {
            this.graceTime = (60 * 60 * 1000); // enforce minimum of one hour
        }
    }

    /**
     * {@inheritDoc}
     */
    public void updated(String name, int type) {
        // reload these settings when they change
        this.loadSettings();
    }

    /**
     * {@inheritDoc}
     */
    public void updated(String name, int type, int singleIndex, Collection<String> target) {
        // reload these settings when they change
        this.loadSettings();
    }

    /**
     * A simple purge job that just deletes stale asynch JobSVC records.
     */
    private final class PurgeJob implements Executable {

        /**
         * {@inheritDoc}
         */
        public void execute() {
            Connection dbCon = null;
            CallableStatement cstmt = null;
            try {
                dbCon = LongRunningJobRecordPurge.this.dataSource.getConnection();
                // A connection that supports auditing is tagged with user 0 before the delete
                // runs.
                if (dbCon instanceof UserAuditor) {
                    ((UserAuditor)dbCon).auditUser(0, 0, "My Primavera");
                }

                cstmt = dbCon.prepareCall("delete from jobsvc where "
                                + "job_type='JT_AsyncRequest' and submitted_date < " + "?");
                // Cutoff is now minus graceTime; with graceTime 3600000, a run at 12:00 deletes
                // async requests submitted before 11:00.
                cstmt.setTimestamp(1, new Timestamp(System.currentTimeMillis()
                        - LongRunningJobRecordPurge.this.graceTime));
                cstmt.execute();
            } catch (Exception ex) {
                // Failures are logged at debug level and swallowed, so the job keeps its schedule.
                LogMgrRegistry.getLogger(PurgeJob.class)
                            .debug(
                                    "Error purging Long Running Job Service records.",
                                    ex);
            } finally {
                // Both may be null if getConnection failed; the statement is closed before its
                // connection.
                DbCloser.closeStatement(cstmt);
                DbCloser.closeConnection(dbCon);
            }
        }

        /**
         * {@inheritDoc}
         */
        public boolean reschedule() {
            // Always true, so the job keeps being rescheduled even after destroy().
            return true; // never give up retrying...
        }

        /**
         * {@inheritDoc}
         */
        public long delay() {
            // Read on every reschedule, so a changed interval takes effect from the next cycle.
            return LongRunningJobRecordPurge.this.purgeInterval;
        }
    }

}
