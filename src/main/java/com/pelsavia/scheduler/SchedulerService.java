/*
 * Runs a set of Scheduler tasks against one database, plus a recurring cleanup job for completed
 * ASAP web-scheduled jobs. The setters must be called before init, which gets the long-running
 * data source, reads three settings, registers for their change notices and schedules
 * concurrentSchedulers Scheduler instances on the thread pool. asapSchedule borrows an idle
 * scheduler through its active flag, hands it a ScheduleCalculator for the named job and releases
 * it. Setting changes adjust the interval, the mode or the scheduler count, and destroy stops the
 * cleanup and shrinks the set to zero.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.srvcs.asap.AsapScheduler;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.scheduler.inf.SCDataFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.sql.DataSource;

public class SchedulerService implements SettingsListener, DatabaseService,
        AsapScheduler, SchedulerConstants {
    public static final int BLOB_BUFFER_SIZE = 1024;
    /**
     * Empty until init reads the scheduler.debug property, so debug prints nothing before then.
     */
    private String debugLevel = "";

    private DataSource dataSource;
    boolean activeSchedulerMode;
    /**
     * Current target count; resizeSchedulers computes its delta against this, so it must match the
     * size of the schedulers set.
     */
    int concurrentSchedulers;
    int schedulingInterval;
    private Set<Scheduler> schedulers;

    private String databaseId;
    private SQLConnectionPoolMgr sqlConnectionPoolManager;
    private SettingsManager settingsManager;
    private AdminMgr adminManager;
    private ThreadPool threadPool;
    private AsapCleanupJob asapCleanupJob;
    private int dbType;

    @Override
    public void setDatabaseId(String dbId) {
        databaseId = dbId;
    }

    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr) {
        sqlConnectionPoolManager = sqlConnectionPoolMgr;
    }

    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void setAdminManager(AdminMgr adminManager) {
        this.adminManager = adminManager;
    }

    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * Initializes the Service.
     */
    public void init() throws PhoenixException {
        // A value of "verbose" prints every debug message and "terse" prints only important ones,
        // compared ignoring case.
        debugLevel = System.getProperty("scheduler.debug", "");

        dataSource = sqlConnectionPoolManager.getLongRunningDataSource(databaseId);

        dbType = sqlConnectionPoolManager.getDBType(databaseId);

        // Failing here stops init before any scheduler or cleanup job is created.
        if (dataSource == null)
            throw new PhoenixException("Datasource: " + databaseId + " is not available.");


        schedulers = new HashSet<Scheduler>();

        schedulingInterval = settingsManager.getIntSetting("Services.WebScheduler.SchedulingInterval");
        concurrentSchedulers = settingsManager.getIntSetting("Services.WebScheduler.ConcurrentSchedulers");
        activeSchedulerMode = settingsManager.getBooleanSetting("Services.WebScheduler.ActiveSchedulerMode");

        adminManager.addSettingListener("Services.WebScheduler.SchedulingInterval", this);
        adminManager.addSettingListener("Services.WebScheduler.ConcurrentSchedulers", this);
        adminManager.addSettingListener("Services.WebScheduler.ActiveSchedulerMode", this);
        // Item-level notices for this setting arrive through the four-argument updated, which
        // ignores them.
        adminManager.addDuplicatedSettingListener("Database.Instance", this);



        //Start the schedulers
        for (int i = 0; i < concurrentSchedulers; i++) {
            Scheduler scheduler = new Scheduler(this);
            schedulers.add(scheduler);
            // Each initial scheduler first runs after a 1000 ms delay.
            threadPool.schedule(scheduler, 1000L);
        }

        // The cleanup rate is read twice: once as the job's rate and again below as its first
        // delay, so a rate of 60000 starts cleanup 60000 ms after init.
        asapCleanupJob = new AsapCleanupJob(dataSource,dbType, settingsManager.getIntSetting("Services.WebScheduler.ASAPCleanupRate"));
        // Limits cleanup to completed web-scheduled jobs of the ASAP recurrence type.
        asapCleanupJob.setFilter(" job_type = 'JT_WebSched' and status_code = 'JS_Complete' and recur_type = 'RT_WebASAP' ");
        threadPool.schedule(asapCleanupJob, settingsManager.getIntSetting("Services.WebScheduler.ASAPCleanupRate") );

        LogMgrRegistry.getLogger2(SchedulerService.class).info("Scheduler Service initialized successfully for database " + databaseId);
    }

    /**
     * Destroys this SchedulerService.
     */
    public void destroy() {
        asapCleanupJob.terminate();

        // A target of zero removes and terminates every scheduler and sets concurrentSchedulers to
        // 0.
        resizeSchedulers(0);

        LogMgrRegistry.getLogger2(SchedulerService.class).info("Scheduler Service initialized destroyed for database " + databaseId);
    }

    public void debug(String s, boolean important) {
        if ("verbose".compareToIgnoreCase(debugLevel) == 0 ||
                (important && "terse".compareToIgnoreCase(debugLevel) == 0)) {
            System.out.println(s);
        }
    }

    /**
     * Synchronized so two callers cannot claim the same idle scheduler; marks the first inactive
     * one active and returns it, or returns null if all are busy or the set is empty. HashSet
     * order is unspecified, so which idle scheduler is picked is arbitrary.
     */
    public synchronized Scheduler getAScheduler() {
        Iterator<Scheduler> it = schedulers.iterator();

        while (it.hasNext()) {
            Scheduler s = it.next();
            if (!s.isActive()) {
                s.setActive(true);
                return s;
            }
        }

        return null;
    }

    @Override
    public boolean asapSchedule(String jobName) {
        Scheduler s = null;
        Scheduler2 si = null;

        try {
            s = getAScheduler();
            //If there are no schedulers available, then just return false.
            if (s == null) return false;


            si = new ScheduleCalculator(this, SCDataFactory.getSCDataFactory(dataSource, jobName));

            s.schedule(si);

        } catch (Exception e) {  //Return false, the ASAP schedule was not scheduled here.
            return false;
        } finally {
            // Runs on every path, so the borrowed scheduler is marked inactive again after success
            // as well as after failure.
            if (s != null) s.setActive(false);
        }
        return true;
    }


    @Override
    public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {
        // nothing to do for item-level changes
    }

    @Override
    public void updated(String settingName, int updateType) {
        // Any other setting name is ignored.
        if (settingName.equals("Services.WebScheduler.SchedulingInterval")) {
            schedulingInterval = settingsManager.getIntSetting("Services.WebScheduler.SchedulingInterval");
        } else if (settingName.equals("Services.WebScheduler.ConcurrentSchedulers")) {
            resizeSchedulers(settingsManager.getIntSetting("Services.WebScheduler.ConcurrentSchedulers"));
        } else if (settingName.equals("Services.WebScheduler.ActiveSchedulerMode")) {
            activeSchedulerMode = settingsManager.getBooleanSetting("Services.WebScheduler.ActiveSchedulerMode");
        }
    }

    /**
     * Negative counts clamp to zero. Growing from 3 to 5 gives delta 2 and schedules new
     * schedulers with delays 0 and 5000 ms; shrinking from 5 to 2 gives delta -3 and removes and
     * terminates three schedulers in iteration order.
     */
    private synchronized void resizeSchedulers(int newCount) {
        if (newCount < 0)
            newCount = 0;

        int delta = newCount - concurrentSchedulers;
        concurrentSchedulers = newCount;

        if (delta > 0) {
            for (int i = 0; i < delta; i++) {
                Scheduler s = new Scheduler(this);
                schedulers.add(s);

                threadPool.schedule(s, 5000 * i);
            }
        } else if (delta < 0) {
            delta = delta * -1;

            for (int i = 0; i < delta; i++) {
                // A fresh iterator each pass is needed because removing from the set invalidates
                // the previous one.
                Iterator<Scheduler> it = schedulers.iterator();
                if (it.hasNext()) {
                    Scheduler s = it.next();
                    schedulers.remove(s);
                    s.terminate();
                }
            }
        }
    }

    DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Schedules any job on the same thread pool that runs the schedulers, after the given delay.
     */
    public void executeJob(Executable job, int millisFromNow) {
        threadPool.schedule(job, millisFromNow);
    }
}
