package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.enm.ReportState;
import com.pelsavia.enm.ReportType;

import java.sql.Date;

/**
 * The holder class for the Phoenix ReportJob business object. Contains accessor methods for this object only.
 */
public class ReportJob extends BusinessObject
{
    /**
     * A null id creates a holder with no object id assigned yet; field slots are laid out by
     * REPORTJOB_DEF, so every index used below must match that definition.
     */
    public ReportJob() throws PhoenixException
    {
        super(ReportJobDef.REPORTJOB_DEF, null);
    }

    /**
     * Binds the holder to an existing object id; the field layout still comes from REPORTJOB_DEF.
     */
    public ReportJob(final ObjectId objID) throws PhoenixException
    {
        super(ReportJobDef.REPORTJOB_DEF, objID);
    }

    /**
     * Set the job id
     * @param jobId - The job id
     */    
	public void setJobId(final ObjectId jobId) throws PhoenixException
	{
		// Field slots are positional: index 0 here must stay in step with getJobId and with the
		// order in REPORTJOB_DEF.
		setIdField(ReportJobDef.ID_JobId, jobId);
	}

    /**
     * Set the report id
     * @param reportId - The report id
     */    
	public void setReportId(final ObjectId reportId) throws PhoenixException
	{
		setIdField(ReportJobDef.ID_ReportId, reportId);
	}

    /**
     * Set the report filter id
     * @param reportFilterId - The report filter id
     */    
	public void setReportFilterId(final ObjectId reportFilterId) throws PhoenixException
	{
		setIdField(ReportJobDef.ID_ReportFilterId, reportFilterId);
	}

    /**
     * Set the report filter type
     * @param reportFilterType - The type of report filter
     */    
	public void setReportFilterType(final String reportFilterType) throws PhoenixException
	{
		setStringField(ReportJobDef.ID_ReportFilterType, reportFilterType);
	}

    /**
     * Set the Personal WS Flag
     * @param personalWSFlag - The personal WS flag
     */    
	public void setPersonalWSFlag(final String personalWSFlag) throws PhoenixException
	{
		setStringField(ReportJobDef.ID_PersonalWSFlag, personalWSFlag);
	}

    /**
     * Set the Recurrence Schedule Type for this job
     * @param recurrenceScheduleType - The RecurrenceScheduleType object
     */    
	public void setRecurrenceScheduleType(final RecurrenceScheduleType recurrenceScheduleType) throws PhoenixException
	{
		// Calls toString on the argument without a null check, so a null schedule type throws
		// before reaching the field. The stored text is what getRecurrenceScheduleType parses
		// back, so toString and getRecurrenceScheduleType must stay inverse.
		setStringField(ReportJobDef.ID_RecurrenceScheduleType, recurrenceScheduleType.toString());
	}

    /**
     * Get the job id
     * @return The job id
     */    
    public ObjectId getJobId() throws PhoenixException
    {
        return getIdField(ReportJobDef.ID_JobId);
    }

    /**
     * Get the report id
     * @return The report id
     */    
	public ObjectId getReportId() throws PhoenixException
	{
		return getIdField(ReportJobDef.ID_ReportId);
	}

    /**
     * Get the report filter id
     * @return The report filter id
     */    
	public ObjectId getReportFilterId() throws PhoenixException
	{
		return getIdField(ReportJobDef.ID_ReportFilterId);
	}

    /**
     * Get the report filter type
     * @return The type of report filter
     */    
	public String getReportFilterType() throws PhoenixException
	{
		return getString(ReportJobDef.ID_ReportFilterType);
	}

    /**
     * Get the Personal WS Flag
     * @return The personal WS flag
     */    
	public String getPersonalWSFlag() throws PhoenixException
	{
		return getString(ReportJobDef.ID_PersonalWSFlag);
	}

    /**
     * Get the report data
     * @return The report data
     */    
	public String getReportData() throws PhoenixException
	{
		// Slots 5 through 19 have getters only; this class offers no setter for them.
		return getString(ReportJobDef.ID_ReportData);
	}

    /**
     * Get the report type
     * @return The report type object
     */    
	public ReportType getReportType() throws PhoenixException
	{
		// The type is kept as text and mapped back through ReportType, so the stored string must
		// be one that ReportType.getReportType recognises.
		final String sType = getString(ReportJobDef.ID_ReportType);
        return ReportType.getReportType(sType);
	}

    /**
     * Get the report name
     * @return The report name
     */    
	public String getReportName() throws PhoenixException
	{
		return getString(ReportJobDef.ID_ReportName);
	}

    /**
     * Get the Global flag
     * @return The global flag value
     */    
	public String getGlobalFlag() throws PhoenixException
	{
		return getString(ReportJobDef.ID_GlobalFlag);
	}

    /**
     * Get the project id
     * @return The project id
     */    
	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ReportJobDef.ID_ProjectId);
	}

    /**
     * Get the report state
     * @return The report state object
     */    
	public ReportState getReportState() throws PhoenixException
	{
		// Same text-to-enum round trip as the report type, here through ReportState.
		final String sType = getString(ReportJobDef.ID_ReportState);
        return ReportState.getReportState(sType);
	}

    /**
     * Get the user id value
     * @return The user id
     */    
	public ObjectId getUserId() throws PhoenixException
	{
		return getIdField(ReportJobDef.ID_UserId);
	}

    /**
     * Get the job name
     * @return The job name
     */    
	public String getJobName() throws PhoenixException
	{
		return getString(ReportJobDef.ID_JobName);
	}

    /**
     * Get the job type
     * @return The job type object
     */    
	public JobType getJobType() throws PhoenixException
	{
		// Job type is stored as text in slot 13 and converted on every read.
		final String sType = getString(ReportJobDef.ID_JobType);
        return JobType.getJobType(sType);
	}

    /**
     * Get the job status
     * @return The job status object
     */    
	public JobStatus getJobStatus() throws PhoenixException
	{
		// Job status is parsed from slot 14 on each call; a changed status shows up only after the
		// field itself changes.
		final String sType = getString(ReportJobDef.ID_JobStatus);
        return JobStatus.getJobStatus(sType);
	}

    /**
     * Get the date the last job run occurred
     * @return The last job run date
     */    
	public Date getLastRunDate() throws PhoenixException
	{
		return getDate(ReportJobDef.ID_LastRunDate);
	}

    /**
     * Get the last job error description
     * @return The last error description
     */    
	public String getLastErrorDescription() throws PhoenixException
	{
		return getString(ReportJobDef.ID_LastErrorDescription);
	}

    /**
     * Get the jobs recurring type
     * @return The JobRecurringType object
     */    
	public JobRecurringType getJobRecurringType() throws PhoenixException
	{
		// Recurring type text in slot 17 is separate from the schedule type in slot 20; they are
		// read and parsed independently.
		final String sType = getString(ReportJobDef.ID_JobRecurringType);
        return JobRecurringType.getJobRecurringType(sType);
	}

    /**
     * Get the date the job was submitted
     * @return The submitted date
     */    
	public Date getSubmittedDate() throws PhoenixException
	{
		return getDate(ReportJobDef.ID_SubmittedDate);
	}

    /**
     * Get the recurring data
     * @return The recurring data
     */    
	public String getRecurringData() throws PhoenixException
	{
		return getString(ReportJobDef.ID_RecurringData);
	}

    /**
     * Get the Recurrence Schedule Type for this job
     * @return The RecurrenceScheduleType object
     */    
	public RecurrenceScheduleType getRecurrenceScheduleType() throws PhoenixException
	{
		final String sType = getString(ReportJobDef.ID_RecurrenceScheduleType);
        return RecurrenceScheduleType.getRecurrenceScheduleType(sType);
	}


}
