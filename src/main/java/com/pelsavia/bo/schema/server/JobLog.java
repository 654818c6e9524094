package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.JobLogDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobStatus;

/**
 * JobLogs
 */
public class JobLog extends BusinessObject
{

    /**
     * Default constructor.
     */
    public JobLog()
        throws PhoenixException
    {
        // Binds this object to the JOBLOG_DEF layout. Only jobId (0) and jobLogData (1) can be set
        // here. Fields 2 to 5 are read-only in this class.
        super(JobLogDef.JOBLOG_DEF, null);
    }


    /**
     * Constructor.
     * @param objID  Java object identifier to configure for.
     */
    public JobLog(ObjectId objID)
        throws PhoenixException
    {
        super(JobLogDef.JOBLOG_DEF, objID);
    }


    /**
     * Set the "jobId" value.
     * @param jobId ObjectId
     */
    public void setJobId(ObjectId jobId)
        throws PhoenixException
    {
        setIdField(JobLogDef.ID_JobId, jobId);
    }


    /**
     * Set the "jobLogData" value.
     * @param jobLogData LongString
     */
    public void setJobLogData(LongString jobLogData)
        throws PhoenixException
    {
        // The log body uses the LongString field type, the same as IssueHistory's history text.
        setLongString(JobLogDef.ID_JobLogData, jobLogData);
    }


    /**
     * Get the "jobId" value.
     * @return ObjectId
     */
    public ObjectId getJobId()
        throws PhoenixException
    {
        return getIdField(JobLogDef.ID_JobId);
    }


    /**
     * Get the "jobLogData" value.
     * @return LongString
     */
    public LongString getJobLogData()
        throws PhoenixException
    {
        return getLongString(JobLogDef.ID_JobLogData);
    }


    /**
     * Get the "logDate" value.
     * @return Date
     */
    public java.sql.Date getLogDate()
        throws PhoenixException
    {
        return getDate(JobLogDef.ID_LogDate);
    }


    /**
     * Get the "jobStatus" value.
     * @return JobStatus
     */
    public JobStatus getJobStatus()
        throws PhoenixException
    {
        
        // The stored status text is converted by JobStatus.getJobStatus. Whatever that lookup
        // returns for an absent or unknown value is returned unchanged.
        String sType = getString(JobLogDef.ID_JobStatus);
        {
            return JobStatus.getJobStatus(sType);
        }

    }


    /**
     * Get the "jobName" value.
     * @return String
     */
    public String getJobName()
        throws PhoenixException
    {
        return getString(JobLogDef.ID_JobName);
    }


    /**
     * Get the "errorMessage" value.
     * @return String
     */
    public String getErrorMessage()
        throws PhoenixException
    {
        return getString(JobLogDef.ID_ErrorMessage);
    }


}
