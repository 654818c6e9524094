// Stand-in for the services of the host process (the application server or business rule engine, not part of
// this source): used when no host has registered its SysServiceable, e.g. by a tool started on its own.
// It logs to the standard error stream and runs scheduled jobs on a timer; it has no settings, registry,
// counters, job queue or databases.
package com.pelsavia.infr;

import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.performance.MonitorControl;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.infr.queue.QProxyObject;
import com.pelsavia.infr.threadpool.Task;

import java.util.Timer;
import java.util.TimerTask;
import javax.sql.DataSource;

final class StandAloneSysServices implements SysServiceable
{
    static final SysServiceable INSTANCE = new StandAloneSysServices();

    private Timer timer;

    private void log(String level, String msg, Throwable th)
    {
        System.err.println(level + " " + msg);
        if (th != null)
            th.printStackTrace();
    }

    public void debug(String msg) { log("DEBUG", msg, null); }
    public void warn(String msg) { log("WARN", msg, null); }
    public void warn(String msg, Throwable th) { log("WARN", msg, th); }
    public void error(String msg) { log("ERROR", msg, null); }
    public void error(String msg, Throwable th) { log("ERROR", msg, th); }
    public void error(Throwable th, String msg) { log("ERROR", msg, th); }
    public void error(Throwable th, int iStringID) { log("ERROR", getLocalString(iStringID), th); }

    /** No string table without the host: the constant's number stands for its text. */
    public String getLocalString(int iStringID) { return String.valueOf(iStringID); }

    public SettingsManager getCfgMgr() { return null; }
    public MonitorControl getPerfMgr() { return null; }

    public synchronized void scheduleJob(final Task job, long millisFromNow)
    {
        if (timer == null)
            timer = new Timer("jobs", true);
        timer.schedule(new TimerTask() {
            public void run()
            {
                job.execute();
                if (job.reschedule())
                    scheduleJob(job, job.delay());
            }
        }, Math.max(0, millisFromNow));
    }

    public QProxyObject getCurrentThreadJob() { return null; }
    public QProxyObjectFactory getQProxyObjectFactory() { return null; }
    public DataSource getDataSource(String databaseName) { return null; }
    public int getDBType(String databaseName) { return -1; }
    public boolean runningAsPS() { return false; }
    public boolean runningAsBRE() { return false; }
    public boolean runningAsApplet() { return false; }
}
