package com.pelsavia.bre;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.srvcs.MailService;
import com.pelsavia.infr.srvcs.RegistryService;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.infr.tracer.Tracer;

import javax.sql.DataSource;

/**
 * The services of the whole server (settings, jobs, counters, tracing, mail, the databases),
 * as against SubSystemFacade, which serves one database.
 */
public interface SystemFacade extends SettingsManager, AdminMgr, ThreadPool, PerformanceMgr, Tracer,
        MailService, MetaConfigProvider, RegistryService
{
    DataSource getDataSource(String dbId);

    DataSource getTransactionalDataSource(String dbId);

    DataSource getMMDataSource(String dbId);

    DataSource getLongRunningDataSource(String dbId);

    /** @return the engine type of the database, 0 for Oracle. */
    int getDBType(String dbId);

    String getAuthenticationMode(String dbId);
}
