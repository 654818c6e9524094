/*
 * Keeps one process-wide map from job ID to the object built for that job, with a metric counting
 * entries. AbstractQProxyObject registers the object its constructor operation creates, looks it
 * up for method calls and unregisters it on finalize; these three methods synchronize on the
 * registry.
 */
package com.pelsavia.infr.queue;

import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.common.strcon.StringConstantsFactory;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.performance.MutableMetric;
import com.pelsavia.infr.performance.WritableMetric;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProxyRegistry implements StringCodes
{
    private static Object instanceLock = new Object();
    private static ProxyRegistry instance = null;

    private Map<String, Serializable> proxies;
    private WritableMetric objectCounter;

    private ProxyRegistry()
    {
        proxies = new HashMap<String, Serializable> ();

        // If metric setup fails, the error is logged and construction still completes.
        try
        {
            objectCounter =
                new MutableMetric
                (StringConstantsFactory.getStringConstant
                (145));

            SysServicesFactory.getSysServices().getPerfMgr().
                addCounter(objectCounter);
        }
        catch(Exception e)
        {
            SysServicesFactory.getSysServices().error(e, "TBD");
        }
    }

    public static ProxyRegistry getInstance()
    {
        // Thread-safe singleton pattern
        synchronized(instanceLock)
        {
            // instanceLock guards this check, so concurrent first calls build only one registry.
            if (instance == null)
                instance = new ProxyRegistry();

            //return the instance
            return instance;
        }
    }

    public synchronized void register(String jobId, Serializable proxy)
    {
        // A duplicate jobId replaces the earlier object but still increments the counter.
        proxies.put(jobId, proxy);
        objectCounter.increment();
    }

    public synchronized Object lookup(String jobId)
    {
        return proxies.get(jobId);
    }

    public synchronized void unregister(String jobId)
    {
        // The counter is decremented even when jobId has no entry.
        objectCounter.decrement();
        proxies.remove(jobId);
    }
}
