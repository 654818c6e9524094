package com.pelsavia.infr.events;

import com.pelsavia.enm.JobType;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * Raises the process events of jobs (the job types enabled in the eventing configuration).
 */
public interface JobEventsMonitorService
{
    /**
     * True when process events for this job type are enabled in the eventing configuration.
     */
    boolean isEventingEnabled(JobType jobType);

    /** Queues an event for the job in row index of jobRowSet. */
    void queueEventForJob(PrmRowSet jobRowSet, int index);
}
