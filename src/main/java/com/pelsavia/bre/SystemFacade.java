package com.pelsavia.bre;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.srvcs.MailService;
import com.pelsavia.infr.srvcs.RegistryService;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.infr.tracer.Tracer;

/**
 * The services of the whole server (settings, jobs, counters, tracing, mail, the databases),
 * as against SubSystemFacade, which serves one database. SystemFacadeImpl builds it.
 */
public interface SystemFacade extends SettingsManager, AdminMgr, ThreadPool, PerformanceMgr, Tracer,
        MailService, MetaConfigProvider, RegistryService, SQLConnectionPoolMgr
{
}
