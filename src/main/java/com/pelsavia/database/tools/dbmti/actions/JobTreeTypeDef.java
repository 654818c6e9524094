package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobFinishedEvent;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobListenerAdaptor;
import com.pelsavia.database.common.job.JobStartingEvent;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A TypeDef for a tree of <code>Job</code>s, where each <code>Job</code> can have zero to N other
 * <code>Job</code>s as its children. It also runs the jobs and tracks the status of each job.
 */
public class JobTreeTypeDef extends HomogeneousTreeTypeDef<Job> {
    private final JobStatusInformer m_informer = new JobStatusInformer();
    private final JobRunner m_jobRunner = new JobRunner(m_informer);
    /**
     * Jobs with no entry count as NOTSTART. Informer callbacks write to the map while holding its
     * lock.
     */
    private final Map<Job, CommitPageDataDef.JobStatus> m_statusMap = new HashMap<Job, CommitPageDataDef.JobStatus>();
    
    /**
     * True when every recorded status is FINISHED. It is also true when no job has reported at
     * all, since an empty map passes.
     */
    private boolean allJobsFinished() {
        for (CommitPageDataDef.JobStatus status : m_statusMap.values()) {
            if (status != CommitPageDataDef.JobStatus.FINISHED) {
                return false;
            }
        }
        
        return true;
    }
    
    
    /**
     * Constructor.
     */
    public JobTreeTypeDef() {
        super(JobTreeTypeDefClass.class);
    }
    
    public void reset() {
        // Status is cleared together with the tree, so a re-run does not see stale results.
        super.reset();
        m_statusMap.clear();
    }
    
    public JobRunnerInterface getJobRunner() {
        return m_jobRunner;
    }
    
    public void addListener(JobListener listener) {
        m_informer.addListener(listener);
    }
    
    public void removeListener(JobListener listener) {
        m_informer.removeListener(listener);
    }
    
    public interface JobRunnerInterface {
        public void runJobs(WizardRunner runner, List<Job> jobs);
        public boolean waitForFinish();
        public void cancelJobs();
        public void doThread(Thread thread);
    }
    
    /**
     * Runs the wizard's jobs through the WizardRunner, either on a new thread or on the calling
     * thread, and reports their progress to a JobStatusInformer.
     */
    private class JobRunner implements Runnable, JobRunnerInterface {
        private Thread m_thread;
        private JobWatcher m_watcher;
        private final JobStatusInformer m_informer;
        private final List<Job> m_jobs = new ArrayList<Job>();
        private WizardRunner m_runner;
        
        private JobRunner(JobStatusInformer informer) {
            m_informer = informer;
        }

        /**
         * Whether the given thread starts or runs inline depends on m_runner, so runJobs must have
         * been called first.
         */
        public void doThread(Thread thread) {
            if(m_runner.commitAsync()) {
                thread.start();
            } else {
                // Run synchronously on the calling thread.
                thread.run();
            }
        }

        /**
         * Runs a list of jobs, asynchronously if the runner commits asynchronously.
         * @param runner the WizardRunner running the jobs.
         * @param jobs jobs to run.
         */
        public void runJobs(WizardRunner runner, List<Job> jobs) {
            m_runner = runner;
            // The jobs replace any from an earlier runJobs on the same runner.
            m_jobs.clear();
            m_jobs.addAll(jobs);
            m_thread = new Thread(this);
            m_watcher = new JobWatcher();
            
            // In synchronous mode, run() executes in the caller and returns after the commit. The
            // thread is never started, so its state stays NEW.
            if(runner.commitAsync()) {
                m_thread.start();
            } else {
                // Run synchronously on the calling thread.
                m_thread.run();
            }
        }
        
        public void run() {
            m_runner.commit(m_informer, m_jobs, m_watcher);
        }
        
        public boolean waitForFinish() {
            // If the thread is NEW, it was run inline, so join returns immediately. A TERMINATED
            // thread needs no join.
            if (m_thread.getState() != Thread.State.TERMINATED) {
                try {
                    m_thread.join();
                } catch (InterruptedException e) {
                    DBMTLogger.warn(Channel.USER, StringLocalizer.get("dbmt.warn.jobthreadinterrupted"));
                }
            }
            
            // Clearing the watcher makes a later cancelJobs a no-op. waitForFinish cannot be
            // called again before the next runJobs, because m_thread is now null.
            m_thread = null;
            m_watcher = null;
            return allJobsFinished();
        }
        
        public void cancelJobs() {
            if (m_watcher != null) {
                m_watcher.stop();
            }
        }
    }
    
    /**
     * Facilitates a JobListener which can handle JobListener requests from various threads.  That means
     * that if two jobs fire events simultaneously, they will be synchronized on this informer.
     */
    private class JobStatusInformer extends JobListenerAdaptor {
        private final Set<JobListener> m_listeners = new HashSet<JobListener>();
        public synchronized void addListener(JobListener listener) {
            m_listeners.add(listener);
        }
        
        public synchronized void removeListener(JobListener listener) {
            m_listeners.remove(listener);
        }

        /**
         * The informer's lock serializes events from concurrent jobs. m_statusMap is also locked
         * separately because getStatus reads it without the informer lock.
         */
        public synchronized void jobFailed(JobFailedEvent evt) {
            DBMTLogger.info(Channel.DEV, "Job Failed: " + evt.getJob());
            synchronized (m_statusMap) {
                m_statusMap.put(evt.getJob(), CommitPageDataDef.JobStatus.FAILED);
            }

            for (JobListener listener : m_listeners) {
                listener.jobFailed(evt);
            }
        }
        
        public synchronized void jobFinished(JobFinishedEvent evt) {
            DBMTLogger.info(Channel.DEV, "Job Finished: " + evt.getJob());
            synchronized (m_statusMap) {
                m_statusMap.put(evt.getJob(), CommitPageDataDef.JobStatus.FINISHED);
            }
            
            for (JobListener listener : m_listeners) {
                listener.jobFinished(evt);
            }
        }
        
        public synchronized void jobStarting(JobStartingEvent evt, boolean isIndeterminate) {
            DBMTLogger.info(Channel.DEV, "Job Starting: " + evt.getJob());
            
            synchronized (m_statusMap) {
                m_statusMap.put(evt.getJob(), CommitPageDataDef.JobStatus.RUNNING);
            }

            for (JobListener listener : m_listeners) {
                listener.jobStarting(evt, isIndeterminate);
            }
        }
        
        /**
         * Progress updates only forward the event. They do not change a job's status.
         */
        public synchronized void jobProgressed(int processedStatements, int totalStatements) {
            for (JobListener listener : m_listeners) {
                listener.jobProgressed(processedStatements, totalStatements);
            }

        }
    }
    
    /**
     * Gets the {@link JobListener} which records the status of running jobs and forwards their
     * events to the registered listeners.
     */
    public JobListener getListener() {
        return m_informer;
    }
    
    /**
     * Gets the status of a particular job.
     * @param job the job to check.
     * @return the status associated with the job.
     */
    public CommitPageDataDef.JobStatus getStatus(Job job) {
        CommitPageDataDef.JobStatus status = null;
        synchronized (m_statusMap) {
            status = m_statusMap.get(job);
        }
        
        if (status == null) {
            return CommitPageDataDef.JobStatus.NOTSTART;
        }
        else {
            return status;
        }
    }
    
    public static class JobNode extends JobParent implements TreeNode<Job> {
        public JobNode(Job job) {
            super(job);
        }

        public Job object() {
            return getJob();
        }
        
        public String toString() {
            return getJob().toString();
        }
    }
    
    /**
     * Children are built from subjobs when the node is created, so later changes to the job's
     * subjobs are not reflected.
     */
    public static class JobParent implements TreeNodeParent<Job> {
        private final Job m_job;
        private final List<TreeNode<Job>> m_children = new ArrayList<TreeNode<Job>>();
        
        public JobParent(Job job) {
            m_job = job;
            List<TreeNode<Job>> children = new ArrayList<TreeNode<Job>>();
            for (Job subJob : job.subjobs()) {
                children.add(new JobNode(subJob));
            }
            
            m_children.addAll(children);
        }

        public List<TreeNode<Job>> children() {
            return m_children;
        }
        
        public final Job getJob() {
            return m_job;
        }

        public int hashCode() {
            return m_job.hashCode();
        }

        /**
         * Equality is by wrapped job and only with TreeNode instances. A bare JobParent, which is
         * not a TreeNode, never equals another JobParent.
         */
        public boolean equals(Object other) {
            if (other instanceof TreeNode) {
                TreeNode node = (TreeNode)other;
                return m_job.equals(node.object());
            }
            
            return false;
        }
    }
    
    /**
     * Marker class passed to the HomogeneousTreeTypeDef constructor.
     */
    public static class JobTreeTypeDefClass {
    }
}
