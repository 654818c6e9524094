/*
 * Adapts the server-wide SystemFacade to the SysServiceable calls of shared infrastructure code.
 * Log calls go to a logger looked up on each call, settings, data sources and database types are
 * read from the facade, and tasks are wrapped so the facade's thread pool can run them;
 * getCurrentThreadJob unwraps that wrapper again. The engine reports itself as the business rule
 * engine, not as either of the other runtimes.
 */
package com.pelsavia.bre;

import com.pelsavia.common.strcon.StringConstantsFactory;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;
import com.pelsavia.infr.performance.MonitorControl;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.infr.queue.QProxyObject;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.LongRunningJob;
import com.pelsavia.infr.threadpool.LongRunningTask;
import com.pelsavia.infr.threadpool.Task;

import javax.sql.DataSource;

/**
 * The SysServiceable of the business rule engine: logs through LogMgrRegistry, takes settings, jobs and
 * databases from the SystemFacade.
 * SystemFacadeImpl registers it in SysServicesFactory.
 */
class BRESysServices implements SysServiceable
{
    private final SystemFacade facade;

    BRESysServices(SystemFacade facade)
    {
        this.facade = facade;
    }

    private static PrimLogger log()
    {
        return LogMgrRegistry.getLogger2(BRESysServices.class);
    }

    public void debug(String msg) { log().debug(msg); }
    public void warn(String msg) { log().warn(msg); }
    public void warn(String msg, Throwable th) { log().warn(msg, th); }
    public void error(String msg) { log().error(msg); }
    public void error(String msg, Throwable th) { log().error(msg, th); }
    public void error(Throwable th, String msg) { log().error(msg, th); }
    /**
     * Resolves the message id through StringConstantsFactory, the same lookup getLocalString
     * makes.
     */
    public void error(Throwable th, int iStringID) { log().error(getLocalString(iStringID), th); }

    public String getLocalString(int iStringID)
    {
        return StringConstantsFactory.getStringConstant(iStringID);
    }

    /**
     * The facade itself serves as the settings manager, since SystemFacade extends
     * SettingsManager.
     */
    public SettingsManager getCfgMgr() { return facade; }

    /** No service of the engine is a MonitorControl. */
    public MonitorControl getPerfMgr() { return null; }

    public void scheduleJob(Task job, long millisFromNow)
    {
        // A LongRunningTask gets a LongJob, which also carries the LongRunningJob type, so the
        // pool can tell long jobs apart; any other task gets a plain Job.
        facade.schedule(job instanceof LongRunningTask ? new LongJob(job) : new Job(job), millisFromNow);
    }

    public QProxyObject getCurrentThreadJob()
    {
        Object job = facade.getCurrentJob();
        // A job scheduled through scheduleJob is a Job wrapper, so its Task is taken out before
        // the QProxyObject check; any other job, or none, yields null unless it is itself a
        // QProxyObject.
        if (job instanceof Job)
            job = ((Job) job).task;
        return job instanceof QProxyObject ? (QProxyObject) job : null;
    }

    public QProxyObjectFactory getQProxyObjectFactory() { return QProxyObjectFactory.getFactory(); }

    public DataSource getDataSource(String databaseName) { return facade.getDataSource(databaseName); }
    public int getDBType(String databaseName) { return facade.getDBType(databaseName); }
    public boolean runningAsPS() { return false; }
    public boolean runningAsBRE() { return true; }
    public boolean runningAsApplet() { return false; }

    /** Runs a Task on the thread pool, whose Executable has the same three methods. */
    private static class Job implements Executable
    {
        /**
         * The wrapped task, which getCurrentThreadJob reads back.
         */
        final Task task;

        Job(Task task) { this.task = task; }

        public void execute() { task.execute(); }
        public boolean reschedule() { return task.reschedule(); }
        public long delay() { return task.delay(); }
    }

    private static class LongJob extends Job implements LongRunningJob
    {
        LongJob(Task task) { super(task); }
    }
}
