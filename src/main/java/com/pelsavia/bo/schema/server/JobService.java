/*
 * Holds one job record as a BusinessObject whose values sit in slots indexed by the constants of
 * JobServiceDef.JOBSERVICE_DEF, and gives each slot a typed setter and getter. Plain values go
 * straight to the matching base call: ids through setIdField/getIdField, text through
 * setStringField/getString, and dates, ints, booleans, YesNo and LongString through their own
 * calls. Enum-valued fields are stored as the enum's toString text and rebuilt on read by that
 * enum's static lookup, so the text written must be text the lookup accepts. Most enum setters
 * reject both null and the enum's NULL constant with a PhoenixException before writing.
 * setJobRecurringType, setSyncActionType and setRecurrenceScheduleType have no such check.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.BiWeeklyWeekOrdinalType;
import com.pelsavia.enm.DayOfWeekType;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.enm.MinuteOfHourType;
import com.pelsavia.enm.MonthlyWeekOrdinalType;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.enm.ReportScheduleStateType;
import com.pelsavia.enm.SyncActionType;
import com.pelsavia.enm.TimeOfDayType;

import java.sql.Date;

/**
 * Represents a task the Job Service needs to perform.
 * Field values are addressed by their index in JobServiceDef.JOBSERVICE_DEF.
 */
public class JobService
	extends BusinessObject
{
	/**
	 * Creates a job with no ObjectId handed to the base class, using the same field definition as
	 * the id-taking constructor below.
	 */
	public JobService()
		throws PhoenixException
	{
		super(JobServiceDef.JOBSERVICE_DEF,
				  null);
	}

	/**
	 * Binds the new object to the given objID; both constructors pass
	 * JobServiceDef.JOBSERVICE_DEF, so every accessor below addresses the same slot layout either
	 * way.
	 */
	public JobService(ObjectId objID)
		throws PhoenixException
	{
		super(JobServiceDef.JOBSERVICE_DEF,
		      objID);
	}

	/**
	 * Set the job ID
	 *
	 * @param   jobId
	 *				  the job Id
	 *
	 * @exception PhoenixException
	 */
	public void setJobId( ObjectId jobId)
		throws PhoenixException
	{
		// Stored in the ID_JobId slot, which getJobId reads back; a setter and its getter must
		// name the same ID_ constant or values land in one slot and are read from another.
		setIdField(JobServiceDef.ID_JobId,
							 jobId);
	}

	/**
	 * Set the job name
	 *
	 * @param   name    the job name
	 *
	 * @throws PhoenixException
	 */
	public void setName(String name)
		throws PhoenixException
	{
		// The name is kept as given in a string slot; this class does no trimming or length check.
		setStringField(JobServiceDef.ID_Name,name);
	}

	/**
	 * Set the job type
	 *
	 * @param   jobType
	 *            the job type
	 *
	 * @exception PhoenixException
	 */
	public void setJobType(JobType jobType)
		throws PhoenixException
	{
		// Both the Java null and the enum's own NULL constant count as missing. For example,
		// setJobType(JobType.NULL) throws here, and the slot keeps whatever it held before,
		// because the write below is never reached.
		if ((jobType == null) || (jobType == JobType.NULL))
		{
			throw new PhoenixException("JobType cannot be null.");
		}
		// Only the toString text is stored; getJobType turns it back into a JobType through
		// JobType.getJobType.
		setStringField(JobServiceDef.ID_JobType,jobType.toString());
	}

	/**
	 * Set the sequence number of when the job should run
	 *
	 * @param   sequenceNum
	 *            the sequence number
	 *
	 * @exception PhoenixException
	 */
	public void setSequenceNum(int sequenceNum)
		throws PhoenixException
	{
		// The sequence number is a plain int with no range check here; zero and negative values
		// are written as given.
		setInt(JobServiceDef.ID_SequenceNum,sequenceNum);
	}

	/**
	 * Set the job status
	 *
	 * @param   jobStatus
	 *
	 * @exception PhoenixException
	 */
	public void setJobStatus(JobStatus jobStatus)
		throws PhoenixException
	{
		// Same guard as setJobType: null and JobStatus.NULL both raise a PhoenixException and
		// leave the stored status untouched.
		if ((jobStatus == null) || (jobStatus == JobStatus.NULL))
		{
			throw new PhoenixException("JobStatus cannot be null.");
		}
		// Stored as text and parsed back by JobStatus.getJobStatus in getJobStatus.
		setStringField(JobServiceDef.ID_JobStatus,jobStatus.toString());
	}

	/**
	 * Set the recurring data
	 *
	 * @param   recurringData
	 *            recurrance specific data
	 * @exception PhoenixException
	 */
	public void setRecurringData(String recurringData)
		throws PhoenixException
	{
		// Recurring data is an opaque string to this class; nothing here parses or validates it
		// against the recurrence enums set further down.
		setStringField(JobServiceDef.ID_RecurringData,
		               recurringData);
	}

	/**
	 * Set the last date when the job ran.
	 *
	 * @param   lastRunDate
	 * @exception PhoenixException
	 */
	public void setLastRunDate(Date lastRunDate)
		throws PhoenixException
	{
		// Takes a java.sql.Date, the type getLastRunDate returns from the same slot.
		setDate(JobServiceDef.ID_LastRunDate,
		        lastRunDate);
	}

	/**
	 * Set the last error message.
	 *
	 * @param   lastErrorDescription
	 *            last error message.
	 * @exception PhoenixException
	 */
	public void setLastErrorDescription(String lastErrorDescription)
		throws PhoenixException
	{
		// The last error text is written as given; nothing here clears it when the status changes.
		setStringField(JobServiceDef.ID_LastErrorDescription,
		               lastErrorDescription);
	}

	/**
	 * Set the audit flag
	 *
	 * @param   auditFlag
	 *            audit flag
	 * @exception PhoenixException
	 */
	public void setAuditFlag(String auditFlag)
		throws PhoenixException
	{
		// The audit flag is kept as a String, not a boolean or YesNo, so its meaning is left to
		// whoever reads getAuditFlag.
		setStringField(JobServiceDef.ID_AuditFlag,auditFlag);
	}

	/**
	 * Set the audit file path
	 *
	 * @param   auditFilePath
	 *            audit file path
	 * @exception PhoenixException
	 */
	public void setAuditFilePath(String auditFilePath)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_AuditFilePath,auditFilePath);
	}

	/**
	 * Set the user id
	 *
	 * @param   userId
	 *            user id
	 * @exception PhoenixException
	 */
	public void setUserId(ObjectId userId)
		throws PhoenixException
	{
		// The owning user's ObjectId goes in an id slot, separate from the text stored by
		// setUserName.
		setIdField(JobServiceDef.ID_UserId,userId);
	}

	/**
	 * Set the job type specific data
	 *
	 * @param   jobData
	 *            job type specific data
	 * @exception PhoenixException
	 */
	public void setJobData(LongString jobData)
		throws PhoenixException
	{
		// Job-specific data uses the LongString slot type, and getJobData reads it back with
		// getLongString.
		setLongString(JobServiceDef.ID_JobData,
		              jobData);
	}

	/**
	 * Set the RecurringType
	 *
	 * @param   jobRecurringType
	 *            Once/Recurring
	 * @exception PhoenixException
	 */
	public void setJobRecurringType(JobRecurringType jobRecurringType)
		throws PhoenixException
	{
		// No null or NULL check here: JobRecurringType.NULL is written as its text, and a null
		// reference throws NullPointerException at toString before anything is stored.
		setStringField(JobServiceDef.ID_JobRecurringType,
		               jobRecurringType.toString());
	}

	/**
	 * The submission date shares the java.sql.Date type used by the last-run and data dates.
	 */
	public void setSubmittedDate(Date submittedDate)
		throws PhoenixException
	{
		setDate(JobServiceDef.ID_SubmittedDate,
		        submittedDate);
	}

	/**
	 * The project list is one String; any separator format is up to the code that builds and reads
	 * it.
	 */
	public void setProjectList(String projectList)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ProjectList,
		               projectList);
	}

	/**
	 * The data date has its own slot, apart from the submitted and last-run dates.
	 */
	public void setDataDate(Date dataDate)
		throws PhoenixException
	{
		setDate(JobServiceDef.ID_DataDate,
		        dataDate);
	}

	/**
	 * Each of the following id setters writes one ObjectId slot that a matching getter reads back.
	 */
	public void setFinancialPeriodId(ObjectId financialPeriodId)
		throws PhoenixException
	{
		setIdField(JobServiceDef.ID_FinancialPeriodId,
		           financialPeriodId);
	}

	public void setDefaultProjectId(ObjectId defaultProjectId)
		throws PhoenixException
	{
		setIdField(JobServiceDef.ID_DefaultProjectId,
		           defaultProjectId);
	}

	public void setFileName(String fileName)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_FileName,
		               fileName);
	}


	/**
	 * Stored through setBooleanField, unlike the YesNo-typed options further down, so callers must
	 * use the matching getter type.
	 */
	public void setRespectDurationType(boolean respectDurationType)
		throws PhoenixException
	{
		setBooleanField(JobServiceDef.ID_RespectDurationType,
		                respectDurationType);
	}

	public void setMethodologyId(ObjectId methodologyId)
		throws PhoenixException
	{
		setIdField(JobServiceDef.ID_MethodologyId,
		           methodologyId);
	}

	public void setTargetProjectId(ObjectId targetProjectId)
		throws PhoenixException
	{
		setIdField(JobServiceDef.ID_TargetProjectId,
		          targetProjectId);
	}

	public void setTargetWbsId(ObjectId targetWbsId)
		throws PhoenixException
	{
		setIdField(JobServiceDef.ID_TargetWbsId,
		           targetWbsId);
	}

	/**
	 * A boolean slot, read back by getMergeToRootWBS.
	 */
	public void setMergeToRootWBS(boolean mergeToRootWBS)
		throws PhoenixException
	{
		setBooleanField(JobServiceDef.ID_MergeToRootWBS,
		                mergeToRootWBS);
	}

	/**
	 * An int with no range check in this class.
	 */
	public void setComplexityFactor(int complexityFactor)
		throws PhoenixException
	{
		setInt(JobServiceDef.ID_ComplexityFactor,
		       complexityFactor);
	}

	/**
	 * Uses the YesNo value type rather than boolean; getUseWbsObsAssignmentsFromMM returns the
	 * same type.
	 */
	public void setUseWbsObsAssignmentsFromMM(YesNo useWbsObsAssignmentsFromMM)
		throws PhoenixException
	{
		setYesNo(JobServiceDef.ID_UseWbsObsAssignmentsFromMM,
		         useWbsObsAssignmentsFromMM);
	}

	/**
	 * Also a YesNo slot, read back by getUsePricePerUnitFromMM.
	 */
	public void setUsePricePerUnitFromMM(YesNo usePricePerUnitFromMM)
		throws PhoenixException
	{
		setYesNo(JobServiceDef.ID_UsePricePerUnitFromMM,
		         usePricePerUnitFromMM);
	}

	public void setAlias(String alias)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_Alias,
		               alias);
	}

	public void setUserName(String userName)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_UserName,
		               userName);
	}

	/**
	 * The password goes into an ordinary string slot like any other text field; this class applies
	 * no transformation before storing it.
	 */
	public void setPassword(String password)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_Password,
		               password);
	}

	public void setGroupId(String groupId)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_GroupId,
		               groupId);
	}

	/**
	 * Like setJobRecurringType, there is no guard: SyncActionType.NULL is stored as text and a
	 * null argument fails at toString.
	 */
	public void setSyncActionType(SyncActionType syncActionType)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_SyncActionType,
		               syncActionType.toString());
	}

	/**
	 * The business-object type for synchronization is free text, not an enum.
	 */
	public void setSyncBOType(String syncBOType)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_SyncBOType,
		               syncBOType);
	}

	public void setShowLog(boolean showLog)
		throws PhoenixException
	{
		setBooleanField(JobServiceDef.ID_ShowLog,
		                showLog);
	}

	/**
	 * The report batch id is the only ObjectId among the report fields; the rest are strings.
	 */
	public void setReportBatchId(ObjectId reportBatchId)
		throws PhoenixException
	{
		setIdField(JobServiceDef.ID_ReportBatchId,reportBatchId);
	}

	/**
	 * The report settings from here to setReportOutput are each a plain string slot with no
	 * validation in this class.
	 */
	public void setReportOutputType(String reportOutputType)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportOutputType, reportOutputType);
	}

	public void setReportHTMLFile(String reportHTMLFile)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportHTMLFile, reportHTMLFile);
	}

	public void setReportTextFile(String reportTextFile)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportTextFile, reportTextFile);
	}

	/**
	 * The delimiter is stored as a String, so it may hold more than one character or be empty.
	 */
	public void setReportFieldDelimiter(String reportFieldDelimiter)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportFieldDelimiter, reportFieldDelimiter);
	}

	/**
	 * The text qualifier is likewise a String, stored as given.
	 */
	public void setReportTextQualifier(String reportTextQualifier)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportTextQualifier, reportTextQualifier);
	}

	public void setReportUserNotes(String reportUserNotes)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportUserNotes, reportUserNotes);
	}

	/**
	 * The report id is stored as a String, unlike the ObjectId-typed ids above.
	 */
	public void setReportId(String reportId)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportId, reportId);
	}

	public void setReportProjects(String reportProjects)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportProjects, reportProjects);
	}

	public void setReportOutput(String reportOutput)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_ReportOutput, reportOutput);
	}

	/**
	 * No null or NULL check: a null schedule type throws NullPointerException from toString.
	 */
	public void setRecurrenceScheduleType(RecurrenceScheduleType recurrenceScheduleType)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_RecurrenceScheduleType,
		               recurrenceScheduleType.toString());
	}

	public void setBiWeeklyWeekOrdinalType(BiWeeklyWeekOrdinalType biWeeklyWeekOrdinalType)
		throws PhoenixException
	{
		// Guarded like setJobType: null and BiWeeklyWeekOrdinalType.NULL raise a PhoenixException
		// before any write.
		if ((biWeeklyWeekOrdinalType == null) || (biWeeklyWeekOrdinalType == BiWeeklyWeekOrdinalType.NULL))
		{
			throw new PhoenixException("BiWeeklyWeekOrdinalType cannot be null.");
		}
		setStringField(JobServiceDef.ID_BiWeeklyWeekOrdinalType,
		               biWeeklyWeekOrdinalType.toString());
	}

	public void setMonthlyWeekOrdinalType(MonthlyWeekOrdinalType monthlyWeekOrdinalType)
		throws PhoenixException
	{
		// Same guard for the monthly week ordinal.
		if ((monthlyWeekOrdinalType == null) || (monthlyWeekOrdinalType == MonthlyWeekOrdinalType.NULL))
		{
			throw new PhoenixException("MonthlyWeekOrdinalType cannot be null.");
		}
		setStringField(JobServiceDef.ID_MonthlyWeekOrdinalType,
		               monthlyWeekOrdinalType.toString());
	}

	/**
	 * Three slots share DayOfWeekType (weekly, biweekly, monthly); each setter writes only its own
	 * slot, so setting the weekly day leaves the other two as they were.
	 */
	public void setWeeklyDayOfWeekType(DayOfWeekType weeklyDayOfWeekType)
		throws PhoenixException
	{
		if ((weeklyDayOfWeekType == null) || (weeklyDayOfWeekType == DayOfWeekType.NULL))
		{
			throw new PhoenixException("WeeklyDayOfWeekType cannot be null.");
		}
		setStringField(JobServiceDef.ID_WeeklyDayOfWeekType, weeklyDayOfWeekType.toString());
	}

	public void setBiWeeklyDayOfWeekType(DayOfWeekType biWeeklyDayOfWeekType)
		throws PhoenixException
	{
		if ((biWeeklyDayOfWeekType == null) || (biWeeklyDayOfWeekType == DayOfWeekType.NULL))
		{
			throw new PhoenixException("BiWeeklyDayOfWeekType cannot be null.");
		}
		setStringField(JobServiceDef.ID_BiWeeklyDayOfWeekType, biWeeklyDayOfWeekType.toString());
	}

	public void setMonthlyDayOfWeekType(DayOfWeekType monthlyDayOfWeekType)
		throws PhoenixException
	{
		if ((monthlyDayOfWeekType == null) || (monthlyDayOfWeekType == DayOfWeekType.NULL))
		{
			throw new PhoenixException("MonthlyDayOfWeekType cannot be null.");
		}
		setStringField(JobServiceDef.ID_MonthlyDayOfWeekType, monthlyDayOfWeekType.toString());
	}

	/**
	 * Four TimeOfDayType slots follow, one per daily, weekly, biweekly and monthly schedule, each
	 * guarded against null and TimeOfDayType.NULL.
	 */
	public void setDailyTimeOfDayType(TimeOfDayType dailyTimeOfDayType)
		throws PhoenixException
	{
		if ((dailyTimeOfDayType == null) || (dailyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("DailyTimeOfDayType cannot be null.");
		}
		setStringField(JobServiceDef.ID_DailyTimeOfDayType, dailyTimeOfDayType.toString());
	}

	public void setWeeklyTimeOfDayType(TimeOfDayType weeklyTimeOfDayType)
		throws PhoenixException
	{
		if ((weeklyTimeOfDayType == null) || (weeklyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("WeeklyTimeOfDayType cannot be null.");
		}
		setStringField(JobServiceDef.ID_WeeklyTimeOfDayType, weeklyTimeOfDayType.toString());
	}

	public void setBiWeeklyTimeOfDayType(TimeOfDayType biWeeklyTimeOfDayType)
		throws PhoenixException
	{
		if ((biWeeklyTimeOfDayType == null) || (biWeeklyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("BiWeeklyTimeOfDayType cannot be null.");
		}
		setStringField(JobServiceDef.ID_BiWeeklyTimeOfDayType, biWeeklyTimeOfDayType.toString());
	}

	public void setMonthlyTimeOfDayType(TimeOfDayType monthlyTimeOfDayType)
		throws PhoenixException
	{
		if ((monthlyTimeOfDayType == null) || (monthlyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("MonthlyTimeOfDayType cannot be null.");
		}
		setStringField(JobServiceDef.ID_MonthlyTimeOfDayType, monthlyTimeOfDayType.toString());
	}

	/**
	 * Four MinuteOfHourType slots follow with the same per-schedule split and the same guard.
	 */
	public void setDailyMinuteOfHourType(MinuteOfHourType dailyMinuteOfHourType)
		throws PhoenixException
	{
		if ((dailyMinuteOfHourType == null) || (dailyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("DailyMinuteOfHourType cannot be null.");
		}
		setStringField(JobServiceDef.ID_DailyMinuteOfHourType, dailyMinuteOfHourType.toString());
	}

	public void setWeeklyMinuteOfHourType(MinuteOfHourType weeklyMinuteOfHourType)
		throws PhoenixException
	{
		if ((weeklyMinuteOfHourType == null) || (weeklyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("WeeklyMinuteOfHourType cannot be null.");
		}
		setStringField(JobServiceDef.ID_WeeklyMinuteOfHourType, weeklyMinuteOfHourType.toString());
	}

	public void setBiWeeklyMinuteOfHourType(MinuteOfHourType biWeeklyMinuteOfHourType)
		throws PhoenixException
	{
		if ((biWeeklyMinuteOfHourType == null) || (biWeeklyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("BiWeeklyMinuteOfHourType cannot be null.");
		}
		setStringField(JobServiceDef.ID_BiWeeklyMinuteOfHourType, biWeeklyMinuteOfHourType.toString());
	}

	public void setMonthlyMinuteOfHourType(MinuteOfHourType monthlyMinuteOfHourType)
		throws PhoenixException
	{
		if ((monthlyMinuteOfHourType == null) || (monthlyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("MonthlyMinuteOfHourType cannot be null.");
		}
		setStringField(JobServiceDef.ID_MonthlyMinuteOfHourType, monthlyMinuteOfHourType.toString());
	}

	/**
	 * Guarded like the other schedule enums; the state is stored as ReportScheduleStateType text.
	 */
	public void setReportScheduleState(ReportScheduleStateType reportScheduleState)
		throws PhoenixException
	{
		if ((reportScheduleState == null) || (reportScheduleState == ReportScheduleStateType.NULL))
		{
			throw new PhoenixException("ReportScheduleState cannot be null.");
		}
		setStringField(JobServiceDef.ID_ReportScheduleState, reportScheduleState.toString());
	}

	/**
	 * Days in period is kept as a String, not a number, so no arithmetic or range check happens
	 * here.
	 */
	public void setDaysInPeriod(String daysInPeriod)
		throws PhoenixException
	{
		setStringField(JobServiceDef.ID_DaysInPeriod, daysInPeriod);
	}
	/**
	 * Get the job ID
	 *
	 * @return objID ObjectId
	 *
	 * @exception PhoenixException
	 */
	public ObjectId getJobId()
		throws PhoenixException
	{
		// Returns whatever ObjectId the base class holds in the ID_JobId slot.
		return getIdField(JobServiceDef.ID_JobId);
	}

	/**
	 * Get the job name
	  *
	 * @return String
	 *
	 * @exception PhoenixException
	 */
	public String getName()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_Name);
	}

	/**
	 * Get the job type
	 *
	 * @return jobType
	 *
	 * @exception PhoenixException
	 */
	public JobType getJobType()
		throws PhoenixException
	{
		// The stored text is read first and then handed to the enum lookup; the getter does no
		// check of its own on the text.
		String sType = getString(JobServiceDef.ID_JobType);
		return JobType.getJobType(sType);
	}

	/**
	 * Get the job sequence number
	 *
	 * @return sequenceNum
	 *
	 * @exception PhoenixException
	 */
	public int getSequenceNum()
		throws PhoenixException
	{
		// Read as an int through getInt, matching the setInt call in setSequenceNum.
		return getInt(JobServiceDef.ID_SequenceNum);
	}

	/**
	 * Get the job status
	 *
	 * @return  JobStatus instance
	 *
	 * @exception PhoenixException
	 */
	public JobStatus getJobStatus()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_JobStatus);
		// JobStatus.getJobStatus decides what an unknown or missing text yields.
		return JobStatus.getJobStatus(sType);
	}

	/**
	 * Get the recurring data
	 *
	 * @return recurringData
	 *
	 * @exception PhoenixException
	 */
	public String getRecurringData()
		throws PhoenixException
	{
		// Returned exactly as read from the string slot.
		return getString(JobServiceDef.ID_RecurringData);
	}

	/**
	 * Get the last date when the job ran.
	 *
	 * @return lastRunDate
	 *
	 * @exception PhoenixException
	 */
	public Date getLastRunDate()
		throws PhoenixException
	{
		return getDate(JobServiceDef.ID_LastRunDate);
	}

	/**
	 * Get the last error message.
	 *
	 * @return lastErrorDescription
	 *
	 * @exception PhoenixException
	 */
	public String getLastErrorDescription()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_LastErrorDescription);
	}

	/**
	 * Get the audit flag
	 *
	 * @return auditFlag
	 *
	 * @exception PhoenixException
	 */
	public String getAuditFlag()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_AuditFlag);
	}

	/**
	 * Get the audit file path
	 *
	 * @return auditFilePath
	 *
	 * @exception PhoenixException
	 */
	public String getAuditFilePath()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_AuditFilePath);
	}

	/**
	 * Get the user id
	 *
	 * @return userId
	 *
	 * @exception PhoenixException
	 */
	public ObjectId getUserId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_UserId);
	}

	/**
	 * Get the job data
	 *
	 * @return jobData
	 *
	 * @exception PhoenixException
	 */
	public LongString getJobData()
		throws PhoenixException
	{
		// Read with getLongString, the counterpart of setLongString in setJobData.
		return getLongString(JobServiceDef.ID_JobData);
	}

	/**
	 * Get the RecurringType
	 *
	 * @return JobRecurringType
	 *
	 * @exception PhoenixException
	 */
	public JobRecurringType getJobRecurringType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_JobRecurringType);
		// JobRecurringType.getJobRecurringType decides how unrecognized text, including text
		// written for JobRecurringType.NULL, is mapped.
		return JobRecurringType.getJobRecurringType(sType);
	}

	public Date getSubmittedDate()
		throws PhoenixException
	{
		return getDate(JobServiceDef.ID_SubmittedDate);
	}

	public String getProjectList()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ProjectList);
	}

	public Date getDataDate()
		throws PhoenixException
	{
		return getDate(JobServiceDef.ID_DataDate);
	}

	public ObjectId getFinancialPeriodId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_FinancialPeriodId);
	}

	public ObjectId getDefaultProjectId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_DefaultProjectId);
	}

	public String getFileName()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_FileName);
	}

	/**
	 * Read with getBooleanField, the counterpart of setBooleanField in setRespectDurationType.
	 */
	public boolean getRespectDurationType()
		throws PhoenixException
	{
			return getBooleanField(JobServiceDef.ID_RespectDurationType);
	}

	public ObjectId getMethodologyId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_MethodologyId);
	}

	public ObjectId getTargetProjectId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_TargetProjectId);
	}

	public ObjectId getTargetWbsId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_TargetWbsId);
	}

	public boolean getMergeToRootWBS()
		throws PhoenixException
	{
		return getBooleanField(JobServiceDef.ID_MergeToRootWBS);
	}

	public int getComplexityFactor()
		throws PhoenixException
	{
		return getInt(JobServiceDef.ID_ComplexityFactor);
	}

	/**
	 * Returns a YesNo, so callers must not expect a boolean here.
	 */
	public YesNo getUseWbsObsAssignmentsFromMM()
		throws PhoenixException
	{
		return getYesNo(JobServiceDef.ID_UseWbsObsAssignmentsFromMM);
	}

	public YesNo getUsePricePerUnitFromMM()
		throws PhoenixException
	{
		return getYesNo(JobServiceDef.ID_UsePricePerUnitFromMM);
	}

	public String getAlias()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_Alias);
	}

	public String getUserName()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_UserName);
	}

	public String getPassword()
		throws PhoenixException
	{
		// Returned through getString, the same call used for every other text slot.
		return getString(JobServiceDef.ID_Password);
	}

	public String getGroupId()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_GroupId);
	}

	public SyncActionType getSyncActionType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_SyncActionType);
		// Parsed back with SyncActionType.getSyncActionType from the text setSyncActionType
		// stored.
		return SyncActionType.getSyncActionType(sType);
	}

	public String getSyncBOType()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_SyncBOType);
	}

	public boolean getShowLog()
		throws PhoenixException
	{
		return getBooleanField(JobServiceDef.ID_ShowLog);
	}

	public ObjectId getReportBatchId()
		throws PhoenixException
	{
		return getIdField(JobServiceDef.ID_ReportBatchId);
	}

	public String getReportOutputType()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportOutputType);
	}

	public String getReportHTMLFile()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportHTMLFile);
	}

	public String getReportTextFile()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportTextFile);
	}

	public String getReportFieldDelimiter()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportFieldDelimiter);
	}

	public String getReportTextQualifier()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportTextQualifier);
	}

	public String getReportUserNotes()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportUserNotes);
	}

	public String getReportId()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportId);
	}

	public String getReportProjects()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportProjects);
	}

	public String getReportOutput()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_ReportOutput);
	}

	public RecurrenceScheduleType getRecurrenceScheduleType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_RecurrenceScheduleType);
		// Converted back with RecurrenceScheduleType.getRecurrenceScheduleType.
		return RecurrenceScheduleType.getRecurrenceScheduleType(sType);
	}

	public BiWeeklyWeekOrdinalType getBiWeeklyWeekOrdinalType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_BiWeeklyWeekOrdinalType);
		return BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(sType);
	}

	public MonthlyWeekOrdinalType getMonthlyWeekOrdinalType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_MonthlyWeekOrdinalType);
		return MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(sType);
	}

	public DayOfWeekType getWeeklyDayOfWeekType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_WeeklyDayOfWeekType);
		// The weekly, biweekly and monthly day getters all call DayOfWeekType.getDayOfWeekType,
		// differing only in which slot they read.
		return DayOfWeekType.getDayOfWeekType(sType);
	}

	public DayOfWeekType getBiWeeklyDayOfWeekType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_BiWeeklyDayOfWeekType);
		return DayOfWeekType.getDayOfWeekType(sType);
	}

	public DayOfWeekType getMonthlyDayOfWeekType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_MonthlyDayOfWeekType);
		return DayOfWeekType.getDayOfWeekType(sType);
	}

	public TimeOfDayType getDailyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_DailyTimeOfDayType);
		// The four time-of-day getters share TimeOfDayType.getTimeOfDayType and differ only in the
		// slot index.
		return TimeOfDayType.getTimeOfDayType(sType);
	}

	public TimeOfDayType getWeeklyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_WeeklyTimeOfDayType);
		return TimeOfDayType.getTimeOfDayType(sType);
	}

	public TimeOfDayType getBiWeeklyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_BiWeeklyTimeOfDayType);
		return TimeOfDayType.getTimeOfDayType(sType);
	}

	public TimeOfDayType getMonthlyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_MonthlyTimeOfDayType);
		return TimeOfDayType.getTimeOfDayType(sType);
	}

	public MinuteOfHourType getDailyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_DailyMinuteOfHourType);
		// The four minute getters share MinuteOfHourType.getMinuteOfHourType and differ only in
		// the slot index.
		return MinuteOfHourType.getMinuteOfHourType(sType);
	}

	public MinuteOfHourType getWeeklyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_WeeklyMinuteOfHourType);
		return MinuteOfHourType.getMinuteOfHourType(sType);
	}

	public MinuteOfHourType getBiWeeklyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_BiWeeklyMinuteOfHourType);
		return MinuteOfHourType.getMinuteOfHourType(sType);
	}

	public MinuteOfHourType getMonthlyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_MonthlyMinuteOfHourType);
		return MinuteOfHourType.getMinuteOfHourType(sType);
	}

	public ReportScheduleStateType getReportScheduleState()
		throws PhoenixException
	{
		String sType = getString(JobServiceDef.ID_ReportScheduleState);
		// The enum lookup here is named getReportScheduleStateType although the accessor is
		// getReportScheduleState.
		return ReportScheduleStateType.getReportScheduleStateType(sType);
	}

	public String getDaysInPeriod()
		throws PhoenixException
	{
		return getString(JobServiceDef.ID_DaysInPeriod);
	}

	public YesNo getHasLog()
		throws PhoenixException
	{
		// Read-only in this class: ID_HasLog has no setter here, and the value comes back as
		// YesNo, not as the boolean used by getShowLog.
		return getYesNo(JobServiceDef.ID_HasLog);
	}
}
