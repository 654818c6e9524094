package com.pelsavia.database.common.job;

import java.util.List;

/**
 * A unit of work of the database tools, run once, reporting progress to a listener.
 */
public interface Job
{
    /**
     * Runs the job.
     *
     * @return true when the job completed successfully
     */
    boolean execute(JobListener listener, JobWatcher watcher);

    /** The jobs this job runs as its parts; empty for a simple job. */
    List<Job> subjobs();

    /** True when the job cannot report how far it has progressed. */
    boolean isIndeterminateProgress();
}
