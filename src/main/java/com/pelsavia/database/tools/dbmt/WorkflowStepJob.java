/*
 * A job that runs its child jobs in list order with the same listener and watcher, and stops at
 * the first one that returns false.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A Taskflow that coordinates the status of other jobs
 */
public class WorkflowStepJob extends AbstractJob
{
    private final List<Job> m_jobs;
    private final String m_name;

    public WorkflowStepJob(String name, List<Job> jobs)
    {
        // Copies the given list, so later changes to the caller's list do not change the steps.
        m_jobs = new ArrayList<Job>();
        m_name = name;
        m_jobs.addAll(jobs);
    }

    @Override
    public boolean isIndeterminateProgress()
    {
        // Always reports indeterminate progress, so no completion fraction is offered.
        return true;
    }

    /**
     * An empty list succeeds. Exceptions thrown by a child propagate unchanged, and the remaining
     * children are skipped.
     */
    @Override
    protected boolean doJob(JobListener jl, JobWatcher watcher) throws Exception
    {
        for (Job j : m_jobs)
        {
            if (!j.execute(jl, watcher))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public List<Job> subjobs()
    {
        // Returns the internal list itself, so changes made through it alter what doJob runs.
        return m_jobs;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
