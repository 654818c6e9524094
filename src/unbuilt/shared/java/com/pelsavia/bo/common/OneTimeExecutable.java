/*
 * Wraps a job that runs once, either in the system facade thread pool or directly on the caller's
 * thread. The job reports failure as a returned exception, which the caller's method rethrows.
 */
package com.pelsavia.bo.common;

import com.pelsavia.bre.SystemFacade;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.Future;

public abstract class OneTimeExecutable implements Executable<Exception> {

    Future<Exception> m_result = null; 
    
    // Override as needed.
    public boolean reschedule() {
        return false;
    }

    public long delay() {
        return 0;
    }
    
    /*
     * Schedules this job once in the system facade pool of threads.
     */
    public void scheduleOnce() {
        SystemFacade sysFacade = SystemFacadeFactory.getSystemFacade();
        // The future is kept so that waitAndThrow can block on it, so this must be called before
        // waitAndThrow.
        m_result = sysFacade.schedule(this, 0L);
    }

    public void executeNowOnCurrentThread() throws Exception {
        // execute returns its failure instead of throwing it, so it is rethrown here.
        Exception e = execute();
        if (e != null) {
            throw e;
        }
    }

    public void waitAndThrow ()  throws Exception {
        
        if (m_result == null) {
            throw new IllegalStateException("Error: Job was never scheduled");
        }
        
        // Blocks until the pooled job finishes. Clearing the future afterwards makes a second wait
        // without rescheduling throw IllegalStateException.
        Exception e = m_result.get();
        m_result = null;
        if (e != null) {
           throw e; 
        }
    }
}
