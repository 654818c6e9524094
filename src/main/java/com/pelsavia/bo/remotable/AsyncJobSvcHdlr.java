/*
 * Runs an AsyncExecutable on the system facade's scheduler on behalf of the current job's queue
 * proxy, and when a positive timeout is given, races it against a TxnTimeoutJob. TxnJob does the
 * work and pushes the result or exception onto the proxy. If the timeout fires first,
 * Boolean.FALSE is pushed instead. The two jobs coordinate through the synchronized execute and
 * hasTimedOut of the timeout job, so only the first of them to take that lock answers the client.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.threadpool.AsyncExecutable;
import com.pelsavia.infr.threadpool.Executable;

public class AsyncJobSvcHdlr {
    public static Boolean processTransaction(AsyncExecutable ae,
                                          int timeout,
                                          AsyncQ asyncFlag) {
        QProxyObject qpo = (QProxyObject) 
           SystemFacadeFactory.getSystemFacade().getCurrentJob();
        
        // Only the ASYNC flag marks the proxy asynchronous; any other value leaves it unchanged.
        if (asyncFlag.equals(AsyncQ.ASYNC)) {
            qpo.setAsynchronous(true);
        }
                       
        TxnJob tJob = new TxnJob(qpo, ae, 0);
        if (timeout > 0) {
            // Constructing the timeout job links it into tJob, which happens before tJob is
            // scheduled so its execute can see it; a timeout of zero or less means no timeout job.
            TxnTimeoutJob ttoJob = new TxnTimeoutJob(tJob, timeout);
            SystemFacadeFactory.getSystemFacade().schedule(ttoJob, timeout);
        }
               
        SystemFacadeFactory.getSystemFacade().schedule(tJob, 0);
        
        // Always null; the real answer reaches the caller through qpo.qpush.
        return null;
    }
    
    static class TxnJob implements Executable {
        private TxnTimeoutJob timeoutJob = null;        
        private final QProxyObject qpo;
        private final AsyncExecutable executable;
        private final Long delayMs;
        
        public TxnJob(QProxyObject qpo, AsyncExecutable ae, long delay) {
            this.qpo = qpo;
            this.executable = ae;
            this.delayMs = delay;
        }
        
        public long delay() {
            return delayMs;
        }
        
        public boolean reschedule() {
            return false;
        }
        
        /**
         * After the work ends, calling hasTimedOut cancels a timeout that has not yet fired. The
         * result is then pushed; if the timeout already answered, the result is dropped.
         */
        public void execute() {            
            try {
              executable.execute();
              //if we have timed out, 
              if (timeoutJob != null && timeoutJob.hasTimedOut()) {
                // value already set to timeout marker
              }
              //Timeout has not happened.  Return result
              else {
                qpo.setResult(executable.getResult());
                qpo.qpush(qpo);
              }                
            }
            catch(Exception e) {
              //if we have timed out, 
              if (timeoutJob != null && timeoutJob.hasTimedOut()) {
                // value already set to timeout marker
              }
              //Timeout has not happened.  Return result
              else {
                qpo.setException(e);
                qpo.qpush(qpo);                
              }
            }
        }
        
        public void setTimeoutJob(TxnTimeoutJob ttoJob) {
            this.timeoutJob = ttoJob;
        }
        
        /**
         * Runs under the timeout job's lock; Boolean.FALSE is the marker the client receives in
         * place of the real result.
         */
        public void sendDelayedResponse() {
           try {
            qpo.setResult(Boolean.FALSE);
              qpo.qpush(qpo);
           }
           catch(Exception exp) {
              System.err.println("Exception " + exp.getClass().getName());
               qpo.setException(exp);
            qpo.qpush(qpo);           
           }
          
        }
    }
    
    static class TxnTimeoutJob implements Executable {
        private final TxnJob job;
        private boolean timedOut = false;
        private boolean cancelled = false;
        private final Long delayMs;
        
        
        public TxnTimeoutJob(TxnJob job, long delay) {
            this.job = job;
            // Registers itself so TxnJob.execute can consult hasTimedOut.
            job.setTimeoutJob(this);
            this.delayMs = delay;
        }
        
        public long delay() {
            return delayMs;
        }
        
        public boolean reschedule() {
            return false;
        }
        
        /**
         * Synchronized with hasTimedOut, so the timeout and the finishing job cannot both decide
         * to respond.
         */
        public synchronized void execute() {
            try {
              if (cancelled) {
                return;
              }

              timedOut = true;
              job.sendDelayedResponse();
            }
            catch(Exception e) {
               
                String exceptionMsg;

                exceptionMsg = 
                    "Failure executing job timeout task";
                LogMgrRegistry.getLogger2(TxnTimeoutJob.class).error(exceptionMsg, e);
            }
        }
        
        /**
         * A false answer also sets cancelled, so a later execute returns without responding.
         */
        public synchronized boolean hasTimedOut() {
            if(!timedOut) {
              cancelled = true;
            }
            return timedOut;
        }
    }    
}
