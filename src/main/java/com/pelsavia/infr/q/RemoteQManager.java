package com.pelsavia.infr.q;

import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.NormalCounterImpl;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

/**
 * The server side of the proxy queue: keeps the server objects that proxies refer to, runs
 * asynchronous calls on the thread pool and counts the calls served.
 */
public class RemoteQManager
{
    /** Runs jobs without waiting for them. */
    public interface AsynQExecutor
    {
        void execute(Executable job);
    }

    private final QProxyObjectState state;
    private final NormalCounter jobsCounter;
    private final NormalCounter jobsTimeCounter;
    private final AsynQExecutor asynQExecutor;

    public RemoteQManager(final ThreadPool threadPool, PerformanceMgr perfMgr)
    {
        this.state = new QProxyObjectState(perfMgr);
        // These labels are fixed text, unlike the localized label of the stateful-object counter.
        this.jobsCounter = new NormalCounterImpl("Client jobs processed");
        this.jobsTimeCounter = new NormalCounterImpl("Client jobs execution time (ms)");
        perfMgr.addCounter(jobsCounter);
        perfMgr.addCounter(jobsTimeCounter);
        this.asynQExecutor = new AsynQExecutor()
        {
            public void execute(Executable job)
            {
                // With zero delay, execute returns at once and the job runs on a pool thread.
                threadPool.schedule(job, 0L);
            }
        };
    }

    public QProxyObjectState getQProxyObjectState()
    {
        return state;
    }

    public AsynQExecutor getAsynQExecutor()
    {
        return asynQExecutor;
    }

    /** Counts one served call that took millis milliseconds. */
    public void processedClientJob(int millis)
    {
        // Average time per job is the time counter over the job counter; jobs of 10, 20 and 30 ms
        // give 60 / 3 = 20 ms.
        jobsCounter.incrementCounter();
        jobsTimeCounter.incrementCounter(millis);
    }
}
