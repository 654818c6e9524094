package com.pelsavia.infr.q.nullq;

import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;
import com.pelsavia.infr.q.AbstractQProxyObject;
import com.pelsavia.infr.q.QProxyObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The "Null Q" implementation.  There is no queue, so Job's are either
 * run directly (synchronously) or scheduled (asynchronously).
 */
public class NullQProxyObject extends AbstractQProxyObject
{
    /**
     * Shared by all Null Q instances; logs job failures in enqueue() and interruptions in
     * dequeue().
     */
    private static final PrimLogger logger =
            LogMgrRegistry.getLogger2(NullQProxyObject.class);
    
    //------------------------------------------------------------------------
    private static Map<String, QProxyObject> pendingJobs =
            new HashMap<String, QProxyObject>();  // k: QProxyObject.ID; 

    //------------------------------------------------------------------------
    @Override
    public void enqueue()
    {
        // Run the method as requested by the client context, and get the
        // return object.
        if (isAsynchronous())
        {
            // No outcome is set here. A later dequeue() waits for a job with the same ID to be
            // passed to qpush().
            schedule();
        }
        else
        {
            try
            {
                performAction();
            }
            catch (Exception e)
            {
                logger.error(
                        "Attempt to execute a Job on behalf of a user failed.",
                        e);

                // A failure is reported through the exception with a null result, not thrown back
                // to the caller.
                setException(e);
                setResult(null);
            }
        }
    }

    //------------------------------------------------------------------------
    @Override
    public void dequeue()
    {
        // Synchronous jobs already stored their outcome in enqueue(), so there is nothing to
        // collect.
        if (isAsynchronous())
        {
            NullQProxyObject nqpo = null;

            String id = getID();

            // Keeps looping until the job with this ID appears. Each notifyAll() wakes every
            // waiter, and waiters for other IDs wait again.
            while (!Thread.interrupted())
            {
                try
                {
                    synchronized (pendingJobs)
                    {
                        // Removing the entry, not just reading it, hands each outcome out once. A
                        // second dequeue() with the same ID waits again.
                        nqpo = (NullQProxyObject) pendingJobs.remove(id);

                        if (nqpo == null)
                        {
                            // The job has not yet run.  Wait until it does.
                            //
                            pendingJobs.wait();
                        }
                        else
                        {
                            // Found it!
                            //
                            setException(nqpo.getException());
                            setResult(nqpo.getResult());
                            break;
                        }
                    }
                }
                catch (InterruptedException ie)
                {
                    // Log the interruption and keep waiting for the job.
                    //
                    logger.debug("dequeue", ie);
                }
            }
        }
    }    

    //------------------------------------------------------------------------
    @Override
    public void qpush(QProxyObject qpo)
    {
        // pendingJobs is static, so every instance shares this map and its monitor. The lock must
        // be the one dequeue() waits on.
        synchronized (pendingJobs)
        {
            /*
             * Register the finished job so that a waiting dequeue() can
             * pick up its outcome.
             */
            pendingJobs.put(qpo.getID(), qpo);
            // Waiters are looking for different IDs, and notify() could wake one that is not
            // waiting for this job.
            pendingJobs.notifyAll();
        }
    }

    //------------------------------------------------------------------------
    @Override
    public boolean start()
    {
        // There is nothing to start or stop, so both always report success.
        return true;
    }

    //------------------------------------------------------------------------
    @Override
    public boolean stop()
    {
        return true;
    }

    //------------------------------------------------------------------------
    @Override
    public void initQ(Object params)
    {
        // Just to be clear, do absolutely nothing with whatever was
        // dropped in the parameter.  Null Q does nothing!
    }
}
