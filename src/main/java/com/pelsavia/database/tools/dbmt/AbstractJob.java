package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobFailedEvent;
import com.pelsavia.database.common.job.JobFinishedEvent;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobStartingEvent;
import com.pelsavia.database.common.job.JobThrewExceptionEvent;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstract base class for all jobs. It takes care of the job listener management so that subclasses can focus on implementing the doJob routine and
 * specifying whether the progress will be indeterminate or not.
 */
public abstract class AbstractJob implements Job
{
    // jobs that have already been executed; a job found here is not executed again (execute returns true)
    private static final Set<Job> s_jobsThatHaveRun = new HashSet<Job>();

    /**
     * {@inheritDoc}
     */
    public boolean execute(JobListener parentListener, JobWatcher consistencyWatcher)
    {
        // Membership is checked and recorded under one lock so two threads calling execute on the
        // same instance cannot both get past this point.
        synchronized (s_jobsThatHaveRun)
        {
            // Lookup uses the job's equals and hashCode, so jobs that compare equal count as one
            // and only the first of them runs.
            if (s_jobsThatHaveRun.contains(this))
            {
                DBMTLogger.warn(Channel.DEV, "This Job (" + this + ", " + this.hashCode() + ") has already run?");
                // A repeated call reports success without notifying the listener, so no starting
                // or finished event is sent for it.
                return true;
            }
            // The job is marked before doJob runs, so a job that fails or throws is still never
            // retried through execute.
            s_jobsThatHaveRun.add(this);
        }

        try
        {
            parentListener.jobStarting(new JobStartingEvent(this), isIndeterminateProgress());

            if (doJob(parentListener, consistencyWatcher))
            {
                parentListener.jobFinished(new JobFinishedEvent(this));

                return true;
            } else
            {
                parentListener.jobFailed(new JobFailedEvent(this));

                return false;
            }
        } catch (Throwable e)
        {
            DBMTLogger.warn(Channel.USER, StringLocalizer.get("dbmt.error.commandline.jobfailed", new String[] { this.toString() }), e);

            parentListener.jobFailed(new JobThrewExceptionEvent(this, e));

            return false;
        }
    }

    /**
     * This takes the place of the execute method in classes that subclass from Abstract Job. It is only called once per job instance.
     * 
     * @param parentListener
     *            listener that is registered with the job and gets updated on the progress of the job
     * @param consistencyWatcher
     *            watcher passed on from the execute call
     * @return if the job execution was completed successfully
     */
    protected abstract boolean doJob(JobListener parentListener, JobWatcher consistencyWatcher) throws Exception;

    /**
     * {@inheritDoc}
     */
    public List<Job> subjobs()
    {
        // All jobs share this one list; putting a job into it would give that job as a subjob of
        // every job that does not override subjobs.
        return EMPTY_JOB_LIST;
    }

    private static final List<Job> EMPTY_JOB_LIST = new ArrayList<Job>();
}
