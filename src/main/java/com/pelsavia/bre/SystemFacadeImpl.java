/*
 * Builds the SystemFacade as a dynamic proxy whose handler is this object. The setters fill a map
 * from each service interface to its bean, and every call on the proxy is forwarded to the bean
 * stored under the interface that declares the called method. init publishes the proxy and a
 * BRESysServices over it, then asks the SubSystemInitializer to start each listed database that
 * has a data source. destroy withdraws both registrations.
 */
package com.pelsavia.bre;

import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.SubSystemInitializer;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.srvcs.MailService;
import com.pelsavia.infr.srvcs.RegistryService;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.infr.tracer.Tracer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the SystemFacade of this server out of the service beans: each call goes to the bean
 * set for the interface that declares the method. init registers the facade in
 * SystemFacadeFactory and a BRESysServices over it in SysServicesFactory, then starts the sub
 * system of each database whose pools are up.
 */
public class SystemFacadeImpl implements InvocationHandler
{
    private final Map<Class<?>, Object> delegates = new HashMap<Class<?>, Object>();
    private SubSystemInitializer subSystemInitializer;

    public SystemFacadeImpl()
    {
        // Methods the proxy receives from Object, such as equals, hashCode and toString, are
        // declared by Object and so run on this handler.
        delegates.put(Object.class, this);
    }

    public void setSettingsManager(SettingsManager settingsManager)
    {
        delegates.put(SettingsManager.class, settingsManager);
    }

    public void setAdminManager(AdminMgr adminManager)
    {
        delegates.put(AdminMgr.class, adminManager);
    }

    public void setThreadPool(ThreadPool threadPool)
    {
        delegates.put(ThreadPool.class, threadPool);
    }

    public void setPerformanceManager(PerformanceMgr performanceManager)
    {
        delegates.put(PerformanceMgr.class, performanceManager);
    }

    public void setTracer(Tracer tracer)
    {
        delegates.put(Tracer.class, tracer);
    }

    public void setMailService(MailService mailService)
    {
        delegates.put(MailService.class, mailService);
    }

    public void setMetaConfigProvider(MetaConfigProvider metaConfigProvider)
    {
        delegates.put(MetaConfigProvider.class, metaConfigProvider);
    }

    public void setRegistryService(RegistryService registryService)
    {
        delegates.put(RegistryService.class, registryService);
    }

    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolManager)
    {
        delegates.put(SQLConnectionPoolMgr.class, sqlConnectionPoolManager);
    }

    public void setSubSystemInitializer(SubSystemInitializer subSystemInitializer)
    {
        this.subSystemInitializer = subSystemInitializer;
    }

    public void init()
    {
        SystemFacade facade = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
                new Class<?>[] {SystemFacade.class}, this);
        SystemFacadeFactory.setSystemFacade(facade);
        SysServicesFactory.setSysServices(new BRESysServices(facade));
        // These calls already go through the proxy, so the beans serving getDBList and
        // getDataSource must be set before init runs.
        for (Map<String, String> db : facade.getDBList())
        {
            // A database whose regular pool did not start has a null data source, and its sub
            // system is skipped.
            if (facade.getDataSource(db.get("id")) != null)
            {
                subSystemInitializer.init(db.get("id"));
            }
        }
    }

    public void destroy()
    {
        // Clears the registrations in the reverse order of init; sub systems already started are
        // not stopped here.
        SysServicesFactory.setSysServices(null);
        SystemFacadeFactory.setSystemFacade(null);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        try
        {
            // The lookup is by the declaring interface, so a method inherited from a
            // super-interface of a service needs an entry under that super-interface.
            return method.invoke(delegates.get(method.getDeclaringClass()), args);
        }
        catch (InvocationTargetException e)
        {
            // Unwraps the reflective wrapper so callers get the delegate's own exception.
            throw e.getCause();
        }
    }
}
