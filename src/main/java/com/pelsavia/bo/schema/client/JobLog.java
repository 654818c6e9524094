/*
 * Wraps one JobLog record through BusinessObject helpers keyed by JobLogDef. Only the job id and
 * the log data can be set, through setObjectId and setLongString. The log date, job status, job
 * name and error message are read-only here. getJobStatus reads the raw status with formatDefault,
 * resolves it through JobStatus.getJobStatus and returns its description from the session's string
 * localizer.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.JobLogDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobStatus;

import java.io.Serializable;

/**
 * "Client-side" representation of a JobLog object.
 */
public class JobLog extends BusinessObject implements Serializable
{
    public JobLog(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, JobLogDef.JOBLOG_DEF, null);
    }


    public JobLog(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        super(sessionCommands, JobLogDef.JOBLOG_DEF, objID);
    }

    /**
     * Adds the icon field names of this object type to the given field names.
     *
     * @param fieldNames The String of field names.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return addIconFieldNames(JobLogDef.JOBLOG_DEF, fieldNames);
    }


    public void setJobId(java.lang.String jobId) throws PhoenixException
    {
        setObjectId(JobLogDef.ID_JobId, jobId);
    }


    /**
     * The log data takes the long-string path and is matched by formatLongString in getJobLogData.
     */
    public void setJobLogData(java.lang.String jobLogData) throws PhoenixException
    {
        setLongString(JobLogDef.ID_JobLogData, jobLogData);
    }


    public java.lang.String getJobId() throws PhoenixException
    {
        return formatIntAsString(JobLogDef.FLD_JobId);
    }


    public java.lang.String getJobLogData() throws PhoenixException
    {
        return formatLongString(JobLogDef.FLD_JobLogData);
    }


    public java.lang.String getLogDate() throws PhoenixException
    {
        return formatDate(JobLogDef.FLD_LogDate);
    }


    /**
     * Only the localized description is returned, never the stored status code itself, so a caller
     * that needs the code cannot get it from this getter.
     */
    public String getJobStatus() throws PhoenixException
    {
        String sType = formatDefault(JobLogDef.ID_JobStatus);
        JobStatus type = JobStatus.getJobStatus(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    public java.lang.String getJobName() throws PhoenixException
    {
        return getStringArray(JobLogDef.FLD_JobName);
    }


    public java.lang.String getErrorMessage() throws PhoenixException
    {
        return getStringArray(JobLogDef.FLD_ErrorMessage);
    }
}
