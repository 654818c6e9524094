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
	public JobService()
		throws PhoenixException
	{
		super(JobServiceDef.JOBSERVICE_DEF,
				  null);
	}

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
		setIdField(0,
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
		setStringField(1,name);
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
		// Both a Java null and the JobType.NULL constant are rejected, so field 2 only ever
		// receives a real job type's string form through this setter.
		if ((jobType == null) || (jobType == JobType.NULL))
		{
			throw new PhoenixException("JobType cannot be null.");
		}
		// The type is stored as its string form, and getJobType turns that string back into a
		// JobType. Anything that writes field 2 directly must use the same string form.
		setStringField(2,jobType.toString());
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
		setInt(3,sequenceNum);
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
		// Same rule as setJobType: a null reference and the JobStatus.NULL constant both raise
		// PhoenixException before anything is stored.
		if ((jobStatus == null) || (jobStatus == JobStatus.NULL))
		{
			throw new PhoenixException("JobStatus cannot be null.");
		}
		// The status is stored as a string in field 4 and read back through
		// JobStatus.getJobStatus.
		setStringField(4,jobStatus.toString());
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
		setStringField(5,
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
		setDate(6,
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
		setStringField(7,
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
		setStringField(8,auditFlag);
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
		setStringField(9,auditFilePath);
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
		setIdField(10,userId);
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
		setLongString(11,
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
		// There is no null guard here, so a null argument fails with a NullPointerException on
		// toString rather than with a PhoenixException.
		setStringField(12,
		               jobRecurringType.toString());
	}

	public void setSubmittedDate(Date submittedDate)
		throws PhoenixException
	{
		setDate(13,
		        submittedDate);
	}

	public void setProjectList(String projectList)
		throws PhoenixException
	{
		// Index 14 is skipped. No accessor in this class reads or writes it.
		setStringField(15,
		               projectList);
	}

	public void setDataDate(Date dataDate)
		throws PhoenixException
	{
		setDate(16,
		        dataDate);
	}

	public void setFinancialPeriodId(ObjectId financialPeriodId)
		throws PhoenixException
	{
		setIdField(17,
		           financialPeriodId);
	}

	public void setDefaultProjectId(ObjectId defaultProjectId)
		throws PhoenixException
	{
		setIdField(18,
		           defaultProjectId);
	}

	public void setFileName(String fileName)
		throws PhoenixException
	{
		setStringField(19,
		               fileName);
	}


	public void setRespectDurationType(boolean respectDurationType)
		throws PhoenixException
	{
		setBooleanField(20,
		                respectDurationType);
	}

	public void setMethodologyId(ObjectId methodologyId)
		throws PhoenixException
	{
		setIdField(21,
		           methodologyId);
	}

	public void setTargetProjectId(ObjectId targetProjectId)
		throws PhoenixException
	{
		setIdField(22,
		          targetProjectId);
	}

	public void setTargetWbsId(ObjectId targetWbsId)
		throws PhoenixException
	{
		setIdField(23,
		           targetWbsId);
	}

	public void setMergeToRootWBS(boolean mergeToRootWBS)
		throws PhoenixException
	{
		setBooleanField(24,
		                mergeToRootWBS);
	}

	public void setComplexityFactor(int complexityFactor)
		throws PhoenixException
	{
		setInt(25,
		       complexityFactor);
	}

	public void setUseWbsObsAssignmentsFromMM(YesNo useWbsObsAssignmentsFromMM)
		throws PhoenixException
	{
		setYesNo(26,
		         useWbsObsAssignmentsFromMM);
	}

	public void setUsePricePerUnitFromMM(YesNo usePricePerUnitFromMM)
		throws PhoenixException
	{
		setYesNo(27,
		         usePricePerUnitFromMM);
	}

	public void setAlias(String alias)
		throws PhoenixException
	{
		setStringField(28,
		               alias);
	}

	public void setUserName(String userName)
		throws PhoenixException
	{
		setStringField(29,
		               userName);
	}

	public void setPassword(String password)
		throws PhoenixException
	{
		// The value goes into field 30 exactly as given, and getPassword returns it the same way.
		// This class does not transform it.
		setStringField(30,
		               password);
	}

	public void setGroupId(String groupId)
		throws PhoenixException
	{
		setStringField(31,
		               groupId);
	}

	public void setSyncActionType(SyncActionType syncActionType)
		throws PhoenixException
	{
		// There is no null guard, so passing null raises a NullPointerException from toString.
		setStringField(32,
		               syncActionType.toString());
	}

	public void setSyncBOType(String syncBOType)
		throws PhoenixException
	{
		setStringField(33,
		               syncBOType);
	}

	public void setShowLog(boolean showLog)
		throws PhoenixException
	{
		setBooleanField(34,
		                showLog);
	}

	public void setReportBatchId(ObjectId reportBatchId)
		throws PhoenixException
	{
		setIdField(35,reportBatchId);
	}

	public void setReportOutputType(String reportOutputType)
		throws PhoenixException
	{
		setStringField(36, reportOutputType);
	}

	public void setReportHTMLFile(String reportHTMLFile)
		throws PhoenixException
	{
		setStringField(37, reportHTMLFile);
	}

	public void setReportTextFile(String reportTextFile)
		throws PhoenixException
	{
		setStringField(38, reportTextFile);
	}

	public void setReportFieldDelimiter(String reportFieldDelimiter)
		throws PhoenixException
	{
		setStringField(39, reportFieldDelimiter);
	}

	public void setReportTextQualifier(String reportTextQualifier)
		throws PhoenixException
	{
		setStringField(40, reportTextQualifier);
	}

	public void setReportUserNotes(String reportUserNotes)
		throws PhoenixException
	{
		setStringField(41, reportUserNotes);
	}

	public void setReportId(String reportId)
		throws PhoenixException
	{
		setStringField(42, reportId);
	}

	public void setReportProjects(String reportProjects)
		throws PhoenixException
	{
		setStringField(43, reportProjects);
	}

	public void setReportOutput(String reportOutput)
		throws PhoenixException
	{
		setStringField(44, reportOutput);
	}

	public void setRecurrenceScheduleType(RecurrenceScheduleType recurrenceScheduleType)
		throws PhoenixException
	{
		// Index 45 is skipped. There is no null guard, so a null argument raises a
		// NullPointerException rather than a PhoenixException.
		setStringField(46,
		               recurrenceScheduleType.toString());
	}

	public void setBiWeeklyWeekOrdinalType(BiWeeklyWeekOrdinalType biWeeklyWeekOrdinalType)
		throws PhoenixException
	{
		// Every recurrence-detail setter from here through setReportScheduleState follows the same
		// rule. A null or the enum's NULL constant throws PhoenixException, so those fields can
		// only be cleared by writing to them another way.
		if ((biWeeklyWeekOrdinalType == null) || (biWeeklyWeekOrdinalType == BiWeeklyWeekOrdinalType.NULL))
		{
			throw new PhoenixException("BiWeeklyWeekOrdinalType cannot be null.");
		}
		setStringField(47,
		               biWeeklyWeekOrdinalType.toString());
	}

	public void setMonthlyWeekOrdinalType(MonthlyWeekOrdinalType monthlyWeekOrdinalType)
		throws PhoenixException
	{
		if ((monthlyWeekOrdinalType == null) || (monthlyWeekOrdinalType == MonthlyWeekOrdinalType.NULL))
		{
			throw new PhoenixException("MonthlyWeekOrdinalType cannot be null.");
		}
		setStringField(48,
		               monthlyWeekOrdinalType.toString());
	}

	public void setWeeklyDayOfWeekType(DayOfWeekType weeklyDayOfWeekType)
		throws PhoenixException
	{
		if ((weeklyDayOfWeekType == null) || (weeklyDayOfWeekType == DayOfWeekType.NULL))
		{
			throw new PhoenixException("WeeklyDayOfWeekType cannot be null.");
		}
		// The weekly, bi-weekly and monthly day-of-week values are kept in separate fields, 49, 50
		// and 51. Each schedule kind keeps its own value when you switch between them.
		setStringField(49, weeklyDayOfWeekType.toString());
	}

	public void setBiWeeklyDayOfWeekType(DayOfWeekType biWeeklyDayOfWeekType)
		throws PhoenixException
	{
		if ((biWeeklyDayOfWeekType == null) || (biWeeklyDayOfWeekType == DayOfWeekType.NULL))
		{
			throw new PhoenixException("BiWeeklyDayOfWeekType cannot be null.");
		}
		setStringField(50, biWeeklyDayOfWeekType.toString());
	}

	public void setMonthlyDayOfWeekType(DayOfWeekType monthlyDayOfWeekType)
		throws PhoenixException
	{
		if ((monthlyDayOfWeekType == null) || (monthlyDayOfWeekType == DayOfWeekType.NULL))
		{
			throw new PhoenixException("MonthlyDayOfWeekType cannot be null.");
		}
		setStringField(51, monthlyDayOfWeekType.toString());
	}

	public void setDailyTimeOfDayType(TimeOfDayType dailyTimeOfDayType)
		throws PhoenixException
	{
		if ((dailyTimeOfDayType == null) || (dailyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("DailyTimeOfDayType cannot be null.");
		}
		// Time of day is stored per schedule kind in fields 52 to 55. Minute of hour is stored
		// separately in fields 56 to 59.
		setStringField(52, dailyTimeOfDayType.toString());
	}

	public void setWeeklyTimeOfDayType(TimeOfDayType weeklyTimeOfDayType)
		throws PhoenixException
	{
		if ((weeklyTimeOfDayType == null) || (weeklyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("WeeklyTimeOfDayType cannot be null.");
		}
		setStringField(53, weeklyTimeOfDayType.toString());
	}

	public void setBiWeeklyTimeOfDayType(TimeOfDayType biWeeklyTimeOfDayType)
		throws PhoenixException
	{
		if ((biWeeklyTimeOfDayType == null) || (biWeeklyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("BiWeeklyTimeOfDayType cannot be null.");
		}
		setStringField(54, biWeeklyTimeOfDayType.toString());
	}

	public void setMonthlyTimeOfDayType(TimeOfDayType monthlyTimeOfDayType)
		throws PhoenixException
	{
		if ((monthlyTimeOfDayType == null) || (monthlyTimeOfDayType == TimeOfDayType.NULL))
		{
			throw new PhoenixException("MonthlyTimeOfDayType cannot be null.");
		}
		setStringField(55, monthlyTimeOfDayType.toString());
	}

	public void setDailyMinuteOfHourType(MinuteOfHourType dailyMinuteOfHourType)
		throws PhoenixException
	{
		if ((dailyMinuteOfHourType == null) || (dailyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("DailyMinuteOfHourType cannot be null.");
		}
		setStringField(56, dailyMinuteOfHourType.toString());
	}

	public void setWeeklyMinuteOfHourType(MinuteOfHourType weeklyMinuteOfHourType)
		throws PhoenixException
	{
		if ((weeklyMinuteOfHourType == null) || (weeklyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("WeeklyMinuteOfHourType cannot be null.");
		}
		setStringField(57, weeklyMinuteOfHourType.toString());
	}

	public void setBiWeeklyMinuteOfHourType(MinuteOfHourType biWeeklyMinuteOfHourType)
		throws PhoenixException
	{
		if ((biWeeklyMinuteOfHourType == null) || (biWeeklyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("BiWeeklyMinuteOfHourType cannot be null.");
		}
		setStringField(58, biWeeklyMinuteOfHourType.toString());
	}

	public void setMonthlyMinuteOfHourType(MinuteOfHourType monthlyMinuteOfHourType)
		throws PhoenixException
	{
		if ((monthlyMinuteOfHourType == null) || (monthlyMinuteOfHourType == MinuteOfHourType.NULL))
		{
			throw new PhoenixException("MonthlyMinuteOfHourType cannot be null.");
		}
		setStringField(59, monthlyMinuteOfHourType.toString());
	}

	public void setReportScheduleState(ReportScheduleStateType reportScheduleState)
		throws PhoenixException
	{
		if ((reportScheduleState == null) || (reportScheduleState == ReportScheduleStateType.NULL))
		{
			throw new PhoenixException("ReportScheduleState cannot be null.");
		}
		setStringField(60, reportScheduleState.toString());
	}

	public void setDaysInPeriod(String daysInPeriod)
		throws PhoenixException
	{
		setStringField(61, daysInPeriod);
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
		return getIdField(0);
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
		return getString(1);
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
		// The raw string from field 2 is mapped back through JobType.getJobType. That gives the
		// reverse of the toString conversion done in setJobType.
		String sType = getString(2);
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
		return getInt(3);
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
		String sType = getString(4);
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
		return getString(5);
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
		return getDate(6);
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
		return getString(7);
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
		return getString(8);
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
		return getString(9);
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
		// The local variable only holds the value before returning it. Reading the field has no
		// other effect.
		ObjectId userId = getIdField(10);
		return userId;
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
		// The job-type-specific payload in field 11 is a LongString, not a String, so it is read
		// with getLongString.
		LongString idStringData = getLongString(11);
		return idStringData;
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
		// Field 12 has no null guard on the write side, so what ends up here depends on what was
		// last stored there.
		String sType = getString(12);
		JobRecurringType jrType = JobRecurringType.getJobRecurringType(sType);
		return jrType;
	}

	public Date getSubmittedDate()
		throws PhoenixException
	{
		return getDate(13);
	}

	public String getProjectList()
		throws PhoenixException
	{
		return getString(15);
	}

	public Date getDataDate()
		throws PhoenixException
	{
		return getDate(16);
	}

	public ObjectId getFinancialPeriodId()
		throws PhoenixException
	{
		return getIdField(17);
	}

	public ObjectId getDefaultProjectId()
		throws PhoenixException
	{
		return getIdField(18);
	}

	public String getFileName()
		throws PhoenixException
	{
		return getString(19);
	}

	public boolean getRespectDurationType()
		throws PhoenixException
	{
			return getBooleanField(20);
	}

	public ObjectId getMethodologyId()
		throws PhoenixException
	{
		return getIdField(21);
	}

	public ObjectId getTargetProjectId()
		throws PhoenixException
	{
		return getIdField(22);
	}

	public ObjectId getTargetWbsId()
		throws PhoenixException
	{
		return getIdField(23);
	}

	public boolean getMergeToRootWBS()
		throws PhoenixException
	{
		return getBooleanField(24);
	}

	public int getComplexityFactor()
		throws PhoenixException
	{
		return getInt(25);
	}

	public YesNo getUseWbsObsAssignmentsFromMM()
		throws PhoenixException
	{
		return getYesNo(26);
	}

	public YesNo getUsePricePerUnitFromMM()
		throws PhoenixException
	{
		return getYesNo(27);
	}

	public String getAlias()
		throws PhoenixException
	{
		return getString(28);
	}

	public String getUserName()
		throws PhoenixException
	{
		return getString(29);
	}

	public String getPassword()
		throws PhoenixException
	{
		return getString(30);
	}

	public String getGroupId()
		throws PhoenixException
	{
		return getString(31);
	}

	public SyncActionType getSyncActionType()
		throws PhoenixException
	{
		String sType = getString(32);
		SyncActionType satType = SyncActionType.getSyncActionType(sType);
		return satType;
	}

	public String getSyncBOType()
		throws PhoenixException
	{
		return getString(33);
	}

	public boolean getShowLog()
		throws PhoenixException
	{
		return getBooleanField(34);
	}

	public ObjectId getReportBatchId()
		throws PhoenixException
	{
		return getIdField(35);
	}

	public String getReportOutputType()
		throws PhoenixException
	{
		return getString(36);
	}

	public String getReportHTMLFile()
		throws PhoenixException
	{
		return getString(37);
	}

	public String getReportTextFile()
		throws PhoenixException
	{
		return getString(38);
	}

	public String getReportFieldDelimiter()
		throws PhoenixException
	{
		return getString(39);
	}

	public String getReportTextQualifier()
		throws PhoenixException
	{
		return getString(40);
	}

	public String getReportUserNotes()
		throws PhoenixException
	{
		return getString(41);
	}

	public String getReportId()
		throws PhoenixException
	{
		return getString(42);
	}

	public String getReportProjects()
		throws PhoenixException
	{
		return getString(43);
	}

	public String getReportOutput()
		throws PhoenixException
	{
		return getString(44);
	}

	public RecurrenceScheduleType getRecurrenceScheduleType()
		throws PhoenixException
	{
		// This string-to-enum mapping pattern repeats for every recurrence getter below. Each one
		// reads its own field index and uses the matching enum lookup.
		String sType = getString(46);
		RecurrenceScheduleType rstType = RecurrenceScheduleType.getRecurrenceScheduleType(sType);
		return rstType;
	}

	public BiWeeklyWeekOrdinalType getBiWeeklyWeekOrdinalType()
		throws PhoenixException
	{
		String sType = getString(47);
		BiWeeklyWeekOrdinalType bwrType = BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(sType);
		return bwrType;
	}

	public MonthlyWeekOrdinalType getMonthlyWeekOrdinalType()
		throws PhoenixException
	{
		String sType = getString(48);
		MonthlyWeekOrdinalType mwoType = MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(sType);
		return mwoType;
	}

	public DayOfWeekType getWeeklyDayOfWeekType()
		throws PhoenixException
	{
		// Fields 49, 50 and 51 all go through the same DayOfWeekType lookup. They differ only in
		// which field index is read.
		String sType = getString(49);
		DayOfWeekType dowType = DayOfWeekType.getDayOfWeekType(sType);
		return dowType;
	}

	public DayOfWeekType getBiWeeklyDayOfWeekType()
		throws PhoenixException
	{
		String sType = getString(50);
		DayOfWeekType dowType = DayOfWeekType.getDayOfWeekType(sType);
		return dowType;
	}

	public DayOfWeekType getMonthlyDayOfWeekType()
		throws PhoenixException
	{
		String sType = getString(51);
		DayOfWeekType dowType = DayOfWeekType.getDayOfWeekType(sType);
		return dowType;
	}

	public TimeOfDayType getDailyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(52);
		TimeOfDayType todType = TimeOfDayType.getTimeOfDayType(sType);
		return todType;
	}

	public TimeOfDayType getWeeklyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(53);
		TimeOfDayType todType = TimeOfDayType.getTimeOfDayType(sType);
		return todType;
	}

	public TimeOfDayType getBiWeeklyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(54);
		TimeOfDayType todType = TimeOfDayType.getTimeOfDayType(sType);
		return todType;
	}

	public TimeOfDayType getMonthlyTimeOfDayType()
		throws PhoenixException
	{
		String sType = getString(55);
		TimeOfDayType todType = TimeOfDayType.getTimeOfDayType(sType);
		return todType;
	}

	public MinuteOfHourType getDailyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(56);
		MinuteOfHourType mhrType = MinuteOfHourType.getMinuteOfHourType(sType);
		return mhrType;
	}

	public MinuteOfHourType getWeeklyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(57);
		MinuteOfHourType mhrType = MinuteOfHourType.getMinuteOfHourType(sType);
		return mhrType;
	}

	public MinuteOfHourType getBiWeeklyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(58);
		MinuteOfHourType mhrType = MinuteOfHourType.getMinuteOfHourType(sType);
		return mhrType;
	}

	public MinuteOfHourType getMonthlyMinuteOfHourType()
		throws PhoenixException
	{
		String sType = getString(59);
		MinuteOfHourType mhrType = MinuteOfHourType.getMinuteOfHourType(sType);
		return mhrType;
	}

	public ReportScheduleStateType getReportScheduleState()
		throws PhoenixException
	{
		String sType = getString(60);
		ReportScheduleStateType rssType = ReportScheduleStateType.getReportScheduleStateType(sType);
		return rssType;
	}

	public String getDaysInPeriod()
		throws PhoenixException
	{
		return getString(61);
	}

	public YesNo getHasLog()
		throws PhoenixException
	{
		// This getter is read-only here: no method in this class writes index 62.
		return getYesNo(62);
	}
}
