package com.pelsavia.infr;

import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.performance.MonitorControl;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.infr.queue.QProxyObject;
import com.pelsavia.infr.threadpool.Task;

import javax.sql.DataSource;

/**
 * The services of the running process (server, business rule engine or applet): logging,
 * settings, jobs, counters and the databases.
 */
public interface SysServiceable
{
    void debug(String msg);

    void warn(String msg);

    void warn(String msg, Throwable th);

    void error(String msg);

    void error(String msg, Throwable th);

    void error(Throwable th, String msg);

    /** Logs th with the string constant iStringID as message. */
    void error(Throwable th, int iStringID);

    /** @return the string constant iStringID of the system language. */
    String getLocalString(int iStringID);

    SettingsManager getCfgMgr();

    MonitorControl getPerfMgr();

    /**
     * millisFromNow is a delay measured from the call.
     */
    void scheduleJob(Task job, long millisFromNow);

    QProxyObject getCurrentThreadJob();

    QProxyObjectFactory getQProxyObjectFactory();

    /**
     * databaseName selects the database; getDBType takes the same name.
     */
    DataSource getDataSource(String databaseName);

    int getDBType(String databaseName);

    /**
     * One check for each process kind named on this interface.
     */
    boolean runningAsPS();

    boolean runningAsBRE();

    boolean runningAsApplet();
}
