package com.pelsavia.integration.common;

import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.JobStatus;
import com.pelsavia.integration.client.bo.enm.JobType;

import java.io.Serializable;
import java.util.Date;

/**
 *  Information about a job. 
 */
public class JobInfo
   implements Serializable
{
    /**
     * Constructor.
     * 
     * @param jobId The unique id for this job
     * @param type The type of this job
     * @param status The status of this job
     * @param submittedDate The date when the job was submitted
     * @param lastRunDate The last date on which the job was executed
     * @param projectObjIds The ObjectIds of the projects associated with this job
     * @param epsObjIds The ObjectIds of the EPSs associated with this job
     */     
    public JobInfo(
        ObjectId jobId, JobType type, JobStatus status, Date submittedDate,
        Date lastRunDate, ObjectId[] projectObjIds, ObjectId[] epsObjIds)
    {
        try
        {
            // Only the primary key value and the numeric type and status codes are kept.
            // getJobType and getJobStatus rebuild the enums from these codes.
            m_iJobId = jobId.getPrimaryKeyValue();
            m_iJobType = type.intValue();
            m_iJobStatus = status.intValue();
            m_submittedDate = submittedDate;
            m_lastRunDate = lastRunDate;
            // The arrays and dates are stored as given, without copying, so later changes by the
            // caller show through here.
            m_ProjectObjectIds = projectObjIds;
            m_EPSObjectIds = epsObjIds;
            
        }
        catch(MultipartObjectIdException e)
        {
            // Should not happen.
        }
    }

    /**
     *  Gets the JobId.  This method does not require any
     *  database access.
     */
    public JobId getJobId()
    {
        // Default jobType to Schedule.
        int iJobType = JobProperties.JOB_SCHEDULE;

        // Only these five types get their own code. Any other type, copy project included, falls
        // back to schedule.
        JobType jobType = getJobType();
        if (jobType == JobType.SCHEDULE)
            iJobType = JobProperties.JOB_SCHEDULE;
        else if (jobType == JobType.STORE_PERIOD_PERFORMANCE)
            iJobType = JobProperties.JOB_STORE_PERIOD_PERFORMANCE;
        else if (jobType == JobType.APPLY_ACTUALS)
            iJobType = JobProperties.JOB_APPLY_ACTUALS;
        else if (jobType == JobType.SUMMARIZE)
            iJobType = JobProperties.JOB_SUMMARIZE;
        else if (jobType == JobType.BATCH_REPORT)
            iJobType = JobProperties.JOB_BATCH_REPORT;

        return new JobId(new ObjectId(m_iJobId), iJobType);
    }

    /**
     *  Gets the type of this job.
     */
    public JobType getJobType()
    {
        return JobType.getJobType(m_iJobType);
    }


    /**
     *  Gets the status of this job.
     */
    public JobStatus getJobStatus()
    {
        return JobStatus.getJobStatus(m_iJobStatus);
    }


    /**
     *  Gets the date when the job was submitted.
     */
    public Date getSubmittedDate()
    {
        if (m_submittedDate == null)
            return null;
        // Returns a clone so callers cannot change the stored date.
        return (Date)m_submittedDate.clone();
    }


    /**
     *  Gets the last date on which the job was executed.
     */
    public Date getLastRunDate()
    {
        if (m_lastRunDate == null)
            return null;
        return (Date)m_lastRunDate.clone();
    }

    /**
     *  Returns the ObjectIds of all the projects associated with this job.
     *  @return An array of ObjectIds of the projects associated with this job.
     */
    public ObjectId[] getProjectObjectIds()
    {
        // Returns a new array so callers cannot change the stored one, but the ObjectId elements
        // are shared. Needs the array given to the constructor to be non-null.
        ObjectId[] ids = new ObjectId[m_ProjectObjectIds.length];
        System.arraycopy(m_ProjectObjectIds, 0, ids, 0, 
                         m_ProjectObjectIds.length);
        return ids;
    }


    /**
     *  Returns the ObjectIds of all the EPSs associated with this job.
     *  @return An array of ObjectIds of the EPSs associated with this job.
     */
    public ObjectId[] getEPSObjectIds()
    {
        ObjectId[] ids = new ObjectId[m_EPSObjectIds.length];
        System.arraycopy(m_EPSObjectIds, 0, ids, 0, 
                         m_EPSObjectIds.length);
        return ids;
    }


    /**
     * This field is the job id
	 */
	private int m_iJobId;

    /**
     * This field is the type of the job
     */
    private int m_iJobType;

    /**
     * This field is the status of the job
     */
    private int m_iJobStatus;

    /**
     * This field is the date on which the job was submitted
     */
    private Date m_submittedDate;

    /**
     * This field is the job's last run date
     */
    private Date m_lastRunDate;

    /**
     * This field is the List of projects ObjectId
     */
    private ObjectId[] m_ProjectObjectIds = null;

    /**
     * This field is the List of EPS ObjectId
     */
    private ObjectId[] m_EPSObjectIds = null;

    /**
     * JobInfo uses default serialization, so field names and types are part of the stored form.
     * Keep this value fixed.
     */
    static final long serialVersionUID = 5329461353148834381L;

}
