/*
 * Gives typed, string-based access to one job record held by BusinessObject and bound to
 * JobServiceDef.JOBSERVICE_DEF. Each setter hands its text argument, keyed by the field's ID_
 * constant, to one of the base class's typed writers. For an enumerated field, the setter first
 * parses the text with that enum's lookup and stores the result's toString(). Most getters read
 * through base formatters keyed by FLD_ constants. Enumerated fields are instead read with
 * formatDefault on their ID_ constant and returned as a localized description. The class declares
 * no fields, so all state lives in the inherited business object and its session.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.common.value.ObjectId;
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

import java.io.Serializable;

/**
 * Declares no fields of its own, so whatever Serializable writes for an instance is what
 * BusinessObject carries.
 */
public class JobService extends BusinessObject implements Serializable
{
    /**
     * Passes null as the object id to the base constructor, unlike the two-argument form, which
     * ties the instance to a given ObjectId.
     */
    public JobService(PSessionCommands session) throws PhoenixException {
        super(session, JobServiceDef.JOBSERVICE_DEF, null);
    }

    /**
     * Binds the instance to objID under the same definition; both constructors share the single
     * JOBSERVICE_DEF.
     */
    public JobService(PSessionCommands session, ObjectId objID) throws PhoenixException {
        super(session, JobServiceDef.JOBSERVICE_DEF, objID);
    }

    /**
     * Static shortcut that supplies this class's definition to the base helper, so callers extend
     * a field-name list without naming JobServiceDef.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException {
        return BusinessObject.addIconFieldNames(JobServiceDef.JOBSERVICE_DEF, fieldNames);
    }

    /**
     * Written through setObjectId but read back by getJobId through formatIntAsString, so the id
     * travels as text in both directions.
     */
    public void setJobId(String jobId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_JobId, jobId);
    }

    public void setName(String name) throws PhoenixException {
        setStringValue(JobServiceDef.ID_Name, name);
    }

    /**
     * The raw text is parsed by JobType.getJobType and its toString() is stored, so the field
     * holds the enum's own text rather than the caller's exact spelling; getJobType later reverses
     * this lookup.
     */
    public void setJobType(String jobType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_JobType, JobType.getJobType(jobType).toString());
    }

    /**
     * The argument stays a string here; turning it into an integer is left to setIntValue.
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException {
        setIntValue(JobServiceDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Same parse-then-toString pattern as setJobType, using JobStatus.
     */
    public void setJobStatus(String jobStatus) throws PhoenixException {
        setStringValue(JobServiceDef.ID_JobStatus, JobStatus.getJobStatus(jobStatus).toString());
    }

    public void setRecurringData(String recurringData) throws PhoenixException {
        setStringValue(JobServiceDef.ID_RecurringData, recurringData);
    }

    /**
     * Stored through setDate and read back through formatDate, so getLastRunDate returns the
     * formatter's text rather than echoing this argument.
     */
    public void setLastRunDate(String lastRunDate) throws PhoenixException {
        setDate(JobServiceDef.ID_LastRunDate, lastRunDate);
    }

    public void setLastErrorDescription(String lastErrorDescription) throws PhoenixException {
        setStringValue(JobServiceDef.ID_LastErrorDescription, lastErrorDescription);
    }

    /**
     * Kept as a plain string with no conversion, unlike the true/false fields below that go
     * through setBoolean.
     */
    public void setAuditFlag(String auditFlag) throws PhoenixException {
        setStringValue(JobServiceDef.ID_AuditFlag, auditFlag);
    }

    public void setAuditFilePath(String auditFilePath) throws PhoenixException {
        setStringValue(JobServiceDef.ID_AuditFilePath, auditFilePath);
    }

    /**
     * Uses setObjectId like the other *Id fields except GroupId and ReportId, which are written as
     * plain strings.
     */
    public void setUserId(String userId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_UserId, userId);
    }

    /**
     * Parsed with JobRecurringType before storing; the recurrence details themselves go in
     * separate fields written by the setters from setRecurrenceScheduleType onward.
     */
    public void setJobRecurringType(String jobRecurringType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_JobRecurringType, JobRecurringType.getJobRecurringType(jobRecurringType).toString());
    }

    /**
     * Date field handled like LastRunDate: setDate on write, formatDate on read.
     */
    public void setSubmittedDate(String submittedDate) throws PhoenixException {
        setDate(JobServiceDef.ID_SubmittedDate, submittedDate);
    }

    public void setProjectList(String projectList) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ProjectList, projectList);
    }

    /**
     * Date field, written with setDate and read by getDataDate through formatDate.
     */
    public void setDataDate(String dataDate) throws PhoenixException {
        setDate(JobServiceDef.ID_DataDate, dataDate);
    }

    /**
     * Object-id field; getFinancialPeriodId reads it back with formatIntAsString.
     */
    public void setFinancialPeriodId(String financialPeriodId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_FinancialPeriodId, financialPeriodId);
    }

    public void setDefaultProjectId(String defaultProjectId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_DefaultProjectId, defaultProjectId);
    }

    public void setFileName(String fileName) throws PhoenixException {
        setStringValue(JobServiceDef.ID_FileName, fileName);
    }

    /**
     * Written with setBoolean and read back by getRespectDurationType with formatEnum;
     * MergeToRootWBS and ShowLog follow the same pair.
     */
    public void setRespectDurationType(String respectDurationType) throws PhoenixException {
        setBoolean(JobServiceDef.ID_RespectDurationType, respectDurationType);
    }

    public void setMethodologyId(String methodologyId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_MethodologyId, methodologyId);
    }

    public void setTargetProjectId(String targetProjectId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_TargetProjectId, targetProjectId);
    }

    public void setTargetWbsId(String targetWbsId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_TargetWbsId, targetWbsId);
    }

    public void setMergeToRootWBS(String mergeToRootWBS) throws PhoenixException {
        setBoolean(JobServiceDef.ID_MergeToRootWBS, mergeToRootWBS);
    }

    /**
     * Integer field; its getter uses formatInt, as the existing getter comment notes.
     */
    public void setComplexityFactor(String complexityFactor) throws PhoenixException {
        setIntValue(JobServiceDef.ID_ComplexityFactor, complexityFactor);
    }

    /**
     * setYesNo pairs with formatYesNo in getUseWbsObsAssignmentsFromMM, so this flag is a yes/no
     * field rather than a boolean one.
     */
    public void setUseWbsObsAssignmentsFromMM(String useWbsObsAssignmentsFromMM) throws PhoenixException {
        setYesNo(JobServiceDef.ID_UseWbsObsAssignmentsFromMM, useWbsObsAssignmentsFromMM);
    }

    /**
     * Yes/no field like the one above, read back through formatYesNo.
     */
    public void setUsePricePerUnitFromMM(String usePricePerUnitFromMM) throws PhoenixException {
        setYesNo(JobServiceDef.ID_UsePricePerUnitFromMM, usePricePerUnitFromMM);
    }

    public void setAlias(String alias) throws PhoenixException {
        setStringValue(JobServiceDef.ID_Alias, alias);
    }

    public void setUserName(String userName) throws PhoenixException {
        setStringValue(JobServiceDef.ID_UserName, userName);
    }

    public void setPassword(String password) throws PhoenixException {
        setStringValue(JobServiceDef.ID_Password, password);
    }

    /**
     * Stored as a plain string even though the name ends in Id, so it gets no object-id handling;
     * getGroupId reads it with getStringArray.
     */
    public void setGroupId(String groupId) throws PhoenixException {
        setStringValue(JobServiceDef.ID_GroupId, groupId);
    }

    /**
     * Parsed through SyncActionType before storing; SyncBOType, just below, receives no such
     * check.
     */
    public void setSyncActionType(String syncActionType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_SyncActionType, SyncActionType.getSyncActionType(syncActionType).toString());
    }

    /**
     * Plain string with no enum lookup, unlike setSyncActionType.
     */
    public void setSyncBOType(String syncBOType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_SyncBOType, syncBOType);
    }

    public void setShowLog(String showLog) throws PhoenixException {
        setBoolean(JobServiceDef.ID_ShowLog, showLog);
    }

    /**
     * Object-id field; getReportBatchId reads it back with formatIntAsString.
     */
    public void setReportBatchId(String reportBatchId) throws PhoenixException {
        setObjectId(JobServiceDef.ID_ReportBatchId, reportBatchId);
    }

    /**
     * The output type is free text here, not passed through any enum lookup.
     */
    public void setReportOutputType(String reportOutputType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportOutputType, reportOutputType);
    }

    public void setReportHTMLFile(String reportHTMLFile) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportHTMLFile, reportHTMLFile);
    }

    public void setReportTextFile(String reportTextFile) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportTextFile, reportTextFile);
    }

    public void setReportFieldDelimiter(String reportFieldDelimiter) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportFieldDelimiter, reportFieldDelimiter);
    }

    public void setReportTextQualifier(String reportTextQualifier) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportTextQualifier, reportTextQualifier);
    }

    public void setReportUserNotes(String reportUserNotes) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportUserNotes, reportUserNotes);
    }

    /**
     * Unlike ReportBatchId, this id is written with setStringValue, and getReportId matches that
     * by reading with getStringArray.
     */
    public void setReportId(String reportId) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportId, reportId);
    }

    public void setReportProjects(String reportProjects) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportProjects, reportProjects);
    }

    public void setReportOutput(String reportOutput) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportOutput, reportOutput);
    }

    /**
     * Parsed with RecurrenceScheduleType; the week-ordinal, day, time and minute setters that
     * follow each hold one part of a schedule.
     */
    public void setRecurrenceScheduleType(String recurrenceScheduleType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_RecurrenceScheduleType, RecurrenceScheduleType.getRecurrenceScheduleType(recurrenceScheduleType).toString());
    }

    /**
     * Parsed with BiWeeklyWeekOrdinalType, which is a different enum from the monthly ordinal one
     * below.
     */
    public void setBiWeeklyWeekOrdinalType(String biWeeklyWeekOrdinalType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_BiWeeklyWeekOrdinalType, BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(biWeeklyWeekOrdinalType).toString());
    }

    /**
     * Parsed with MonthlyWeekOrdinalType before storing.
     */
    public void setMonthlyWeekOrdinalType(String monthlyWeekOrdinalType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_MonthlyWeekOrdinalType, MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(monthlyWeekOrdinalType).toString());
    }

    /**
     * DayOfWeekType is shared by the weekly, biweekly and monthly setters, but each writes its own
     * field, so setting one leaves the others unchanged.
     */
    public void setWeeklyDayOfWeekType(String weeklyDayOfWeekType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_WeeklyDayOfWeekType, DayOfWeekType.getDayOfWeekType(weeklyDayOfWeekType).toString());
    }

    public void setBiWeeklyDayOfWeekType(String biWeeklyDayOfWeekType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_BiWeeklyDayOfWeekType, DayOfWeekType.getDayOfWeekType(biWeeklyDayOfWeekType).toString());
    }

    public void setMonthlyDayOfWeekType(String monthlyDayOfWeekType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_MonthlyDayOfWeekType, DayOfWeekType.getDayOfWeekType(monthlyDayOfWeekType).toString());
    }

    /**
     * TimeOfDayType is reused by all four time-of-day setters (daily, weekly, biweekly, monthly),
     * each targeting its own field.
     */
    public void setDailyTimeOfDayType(String dailyTimeOfDayType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_DailyTimeOfDayType, TimeOfDayType.getTimeOfDayType(dailyTimeOfDayType).toString());
    }

    public void setWeeklyTimeOfDayType(String weeklyTimeOfDayType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_WeeklyTimeOfDayType, TimeOfDayType.getTimeOfDayType(weeklyTimeOfDayType).toString());
    }

    public void setBiWeeklyTimeOfDayType(String biWeeklyTimeOfDayType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_BiWeeklyTimeOfDayType, TimeOfDayType.getTimeOfDayType(biWeeklyTimeOfDayType).toString());
    }

    public void setMonthlyTimeOfDayType(String monthlyTimeOfDayType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_MonthlyTimeOfDayType, TimeOfDayType.getTimeOfDayType(monthlyTimeOfDayType).toString());
    }

    /**
     * MinuteOfHourType is reused by four setters, again one field per recurrence kind.
     */
    public void setDailyMinuteOfHourType(String dailyMinuteOfHourType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_DailyMinuteOfHourType, MinuteOfHourType.getMinuteOfHourType(dailyMinuteOfHourType).toString());
    }

    public void setWeeklyMinuteOfHourType(String weeklyMinuteOfHourType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_WeeklyMinuteOfHourType, MinuteOfHourType.getMinuteOfHourType(weeklyMinuteOfHourType).toString());
    }

    public void setBiWeeklyMinuteOfHourType(String biWeeklyMinuteOfHourType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_BiWeeklyMinuteOfHourType, MinuteOfHourType.getMinuteOfHourType(biWeeklyMinuteOfHourType).toString());
    }

    public void setMonthlyMinuteOfHourType(String monthlyMinuteOfHourType) throws PhoenixException {
        setStringValue(JobServiceDef.ID_MonthlyMinuteOfHourType, MinuteOfHourType.getMinuteOfHourType(monthlyMinuteOfHourType).toString());
    }

    /**
     * The parameter has no Type suffix, but the value is still parsed through
     * ReportScheduleStateType before storing.
     */
    public void setReportScheduleState(String reportScheduleState) throws PhoenixException {
        setStringValue(JobServiceDef.ID_ReportScheduleState, ReportScheduleStateType.getReportScheduleStateType(reportScheduleState).toString());
    }

    /**
     * Kept as text with no numeric conversion, so nothing here checks that it is a number.
     */
    public void setDaysInPeriod(String daysInPeriod) throws PhoenixException {
        setStringValue(JobServiceDef.ID_DaysInPeriod, daysInPeriod);
    }


    /**
     * Reads with formatIntAsString although setJobId writes with setObjectId; both sides exchange
     * the id as a string.
     */
    public String getJobId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_JobId);
    }

    /**
     * getStringArray is the read path for every plain-text field in this class and still returns a
     * single String.
     */
    public String getName() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_Name);
    }

    /**
     * Reads the stored text with formatDefault under the ID_ constant rather than an FLD_ one. It
     * maps the text back to a JobType and returns that type's description from the session's
     * string localizer. The result is display text, not the value setJobType stored.
     */
    public String getJobType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_JobType);
        JobType type = JobType.getJobType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Read through formatInt, matching setSequenceNum, which writes the field with setIntValue.
     */
    public String getSequenceNum() throws PhoenixException {
        return formatInt(JobServiceDef.FLD_SequenceNum);
    }

    /**
     * Same lookup-and-describe pattern as getJobType, so the result is a localized JobStatus
     * description.
     */
    public String getJobStatus() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_JobStatus);
        JobStatus type = JobStatus.getJobStatus(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Plain text field, returned as stored through getStringArray.
     */
    public String getRecurringData() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_RecurringData);
    }

    /**
     * Formatted through formatDate, the counterpart of setDate in setLastRunDate.
     */
    public String getLastRunDate() throws PhoenixException {
        return formatDate(JobServiceDef.FLD_LastRunDate);
    }

    public String getLastErrorDescription() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_LastErrorDescription);
    }

    public String getAuditFlag() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_AuditFlag);
    }

    public String getAuditFilePath() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_AuditFilePath);
    }

    /**
     * Object-id field returned as text through formatIntAsString, like the other ids written with
     * setObjectId.
     */
    public String getUserId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_UserId);
    }

    /**
     * Returns a localized JobRecurringType description, not the stored text.
     */
    public String getJobRecurringType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_JobRecurringType);
        JobRecurringType type = JobRecurringType.getJobRecurringType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Date field formatted through formatDate.
     */
    public String getSubmittedDate() throws PhoenixException {
        return formatDate(JobServiceDef.FLD_SubmittedDate);
    }

    public String getProjectList() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ProjectList);
    }

    /**
     * Date field formatted through formatDate.
     */
    public String getDataDate() throws PhoenixException {
        return formatDate(JobServiceDef.FLD_DataDate);
    }

    public String getFinancialPeriodId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_FinancialPeriodId);
    }

    public String getDefaultProjectId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_DefaultProjectId);
    }

    public String getFileName() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_FileName);
    }

    /**
     * Boolean field rendered by formatEnum, so the returned text comes from that formatter rather
     * than from the string passed to setRespectDurationType.
     */
    public String getRespectDurationType() throws PhoenixException {
        return formatEnum(JobServiceDef.FLD_RespectDurationType);
    }

    public String getMethodologyId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_MethodologyId);
    }

    public String getTargetProjectId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_TargetProjectId);
    }

    public String getTargetWbsId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_TargetWbsId);
    }

    /**
     * Boolean field rendered by formatEnum, like getRespectDurationType.
     */
    public String getMergeToRootWBS() throws PhoenixException {
        return formatEnum(JobServiceDef.FLD_MergeToRootWBS);
    }

    /**
     * Read through formatInt, matching setComplexityFactor, which writes the field with setIntValue.
     */
    public String getComplexityFactor() throws PhoenixException {
        return formatInt(JobServiceDef.FLD_ComplexityFactor);
    }

    /**
     * Yes/no field rendered by formatYesNo, the counterpart of setYesNo.
     */
    public String getUseWbsObsAssignmentsFromMM() throws PhoenixException {
        return formatYesNo(JobServiceDef.FLD_UseWbsObsAssignmentsFromMM);
    }

    public String getUsePricePerUnitFromMM() throws PhoenixException {
        return formatYesNo(JobServiceDef.FLD_UsePricePerUnitFromMM);
    }

    public String getAlias() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_Alias);
    }

    public String getUserName() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_UserName);
    }

    public String getPassword() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_Password);
    }

    public String getGroupId() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_GroupId);
    }

    /**
     * Localized description of the stored SyncActionType, obtained the same way as getJobType.
     */
    public String getSyncActionType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_SyncActionType);
        SyncActionType type = SyncActionType.getSyncActionType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Returned as stored, since this field never went through an enum lookup.
     */
    public String getSyncBOType() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_SyncBOType);
    }

    /**
     * Boolean field rendered by formatEnum.
     */
    public String getShowLog() throws PhoenixException {
        return formatEnum(JobServiceDef.FLD_ShowLog);
    }

    /**
     * Object-id field returned through formatIntAsString.
     */
    public String getReportBatchId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_ReportBatchId);
    }

    public String getReportOutputType() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportOutputType);
    }

    public String getReportHTMLFile() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportHTMLFile);
    }

    public String getReportTextFile() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportTextFile);
    }

    public String getReportFieldDelimiter() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportFieldDelimiter);
    }

    public String getReportTextQualifier() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportTextQualifier);
    }

    public String getReportUserNotes() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportUserNotes);
    }

    /**
     * Read as plain text to match setReportId's setStringValue write.
     */
    public String getReportId() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportId);
    }

    public String getReportProjects() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportProjects);
    }

    public String getReportOutput() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ReportOutput);
    }

    /**
     * Returns the RecurrenceScheduleType description in the session's language.
     */
    public String getRecurrenceScheduleType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_RecurrenceScheduleType);
        RecurrenceScheduleType type = RecurrenceScheduleType.getRecurrenceScheduleType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The stored text is mapped back to BiWeeklyWeekOrdinalType and described; the monthly ordinal
     * getter below uses its own enum.
     */
    public String getBiWeeklyWeekOrdinalType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_BiWeeklyWeekOrdinalType);
        BiWeeklyWeekOrdinalType type = BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyWeekOrdinalType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_MonthlyWeekOrdinalType);
        MonthlyWeekOrdinalType type = MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The three day-of-week getters share DayOfWeekType but each reads its own ID_ field.
     */
    public String getWeeklyDayOfWeekType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_WeeklyDayOfWeekType);
        DayOfWeekType type = DayOfWeekType.getDayOfWeekType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyDayOfWeekType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_BiWeeklyDayOfWeekType);
        DayOfWeekType type = DayOfWeekType.getDayOfWeekType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyDayOfWeekType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_MonthlyDayOfWeekType);
        DayOfWeekType type = DayOfWeekType.getDayOfWeekType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The four time-of-day getters share TimeOfDayType, each reading its own field.
     */
    public String getDailyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_DailyTimeOfDayType);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getWeeklyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_WeeklyTimeOfDayType);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_BiWeeklyTimeOfDayType);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_MonthlyTimeOfDayType);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The four minute-of-hour getters share MinuteOfHourType, each reading its own field.
     */
    public String getDailyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_DailyMinuteOfHourType);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getWeeklyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_WeeklyMinuteOfHourType);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_BiWeeklyMinuteOfHourType);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_MonthlyMinuteOfHourType);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Returns the ReportScheduleStateType description for the stored state.
     */
    public String getReportScheduleState() throws PhoenixException {
        String sType = formatDefault(JobServiceDef.ID_ReportScheduleState);
        ReportScheduleStateType type = ReportScheduleStateType.getReportScheduleStateType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Returned as stored text with no numeric formatting.
     */
    public String getDaysInPeriod() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_DaysInPeriod);
    }

    /**
     * Read-only in this class because no setter writes HasLog; its value comes from whatever
     * filled the base object.
     */
    public String getHasLog() throws PhoenixException {
        return formatYesNo(JobServiceDef.FLD_HasLog);
    }

}
