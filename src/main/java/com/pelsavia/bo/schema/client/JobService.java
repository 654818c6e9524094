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
 * Client-side wrapper for a job record described by JobServiceDef. Every setter takes a String and
 * writes it by numeric field index; every getter returns a String. The indices in the setters must
 * stay in step with the field order in JobServiceDef, because nothing here maps names to
 * positions.
 */
public class JobService extends BusinessObject implements Serializable
{
    /**
     * Passes a null ObjectId to the base class, so this instance starts with no object id of its
     * own.
     */
    public JobService(PSessionCommands session) throws PhoenixException {
        super(session, JobServiceDef.JOBSERVICE_DEF, null);
    }

    /**
     * Binds this wrapper to the record identified by objID under the same definition.
     */
    public JobService(PSessionCommands session, ObjectId objID) throws PhoenixException {
        super(session, JobServiceDef.JOBSERVICE_DEF, objID);
    }

    /**
     * Delegates to the base class with this type's definition, so the icon fields added are the
     * ones JobServiceDef declares.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException {
        return BusinessObject.addIconFieldNames(JobServiceDef.JOBSERVICE_DEF, fieldNames);
    }

    /**
     * Index 0 is written as an object id, not as plain text; the matching getter reads it back as
     * an integer formatted to a string.
     */
    public void setJobId(String jobId) throws PhoenixException {
        setObjectId(0, jobId);
    }

    public void setName(String name) throws PhoenixException {
        setStringValue(1, name);
    }

    /**
     * The raw string is run through JobType and stored as that enum's toString form, so the stored
     * value is the enum's own text rather than the caller's spelling.
     */
    public void setJobType(String jobType) throws PhoenixException {
        setStringValue(2, JobType.getJobType(jobType).toString());
    }

    /**
     * Parsed through setIntValue, so the string must hold an integer the base class can convert.
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException {
        setIntValue(3, sequenceNum);
    }

    /**
     * Stored via JobStatus's toString form, the same way as setJobType.
     */
    public void setJobStatus(String jobStatus) throws PhoenixException {
        setStringValue(4, JobStatus.getJobStatus(jobStatus).toString());
    }

    public void setRecurringData(String recurringData) throws PhoenixException {
        setStringValue(5, recurringData);
    }

    /**
     * Dates arrive as strings and are converted by the base class's setDate; the format it accepts
     * is decided there.
     */
    public void setLastRunDate(String lastRunDate) throws PhoenixException {
        setDate(6, lastRunDate);
    }

    public void setLastErrorDescription(String lastErrorDescription) throws PhoenixException {
        setStringValue(7, lastErrorDescription);
    }

    public void setAuditFlag(String auditFlag) throws PhoenixException {
        setStringValue(8, auditFlag);
    }

    public void setAuditFilePath(String auditFilePath) throws PhoenixException {
        setStringValue(9, auditFilePath);
    }

    public void setUserId(String userId) throws PhoenixException {
        setObjectId(10, userId);
    }

    /**
     * Index 12 holds the JobRecurringType's toString form; getJobRecurringType reads the same
     * index back.
     */
    public void setJobRecurringType(String jobRecurringType) throws PhoenixException {
        setStringValue(12, JobRecurringType.getJobRecurringType(jobRecurringType).toString());
    }

    public void setSubmittedDate(String submittedDate) throws PhoenixException {
        setDate(13, submittedDate);
    }

    public void setProjectList(String projectList) throws PhoenixException {
        setStringValue(15, projectList);
    }

    public void setDataDate(String dataDate) throws PhoenixException {
        setDate(16, dataDate);
    }

    public void setFinancialPeriodId(String financialPeriodId) throws PhoenixException {
        setObjectId(17, financialPeriodId);
    }

    public void setDefaultProjectId(String defaultProjectId) throws PhoenixException {
        setObjectId(18, defaultProjectId);
    }

    public void setFileName(String fileName) throws PhoenixException {
        setStringValue(19, fileName);
    }

    /**
     * Written with setBoolean, while getRespectDurationType reads the field through formatEnum.
     */
    public void setRespectDurationType(String respectDurationType) throws PhoenixException {
        setBoolean(20, respectDurationType);
    }

    public void setMethodologyId(String methodologyId) throws PhoenixException {
        setObjectId(21, methodologyId);
    }

    public void setTargetProjectId(String targetProjectId) throws PhoenixException {
        setObjectId(22, targetProjectId);
    }

    public void setTargetWbsId(String targetWbsId) throws PhoenixException {
        setObjectId(23, targetWbsId);
    }

    public void setMergeToRootWBS(String mergeToRootWBS) throws PhoenixException {
        setBoolean(24, mergeToRootWBS);
    }

    public void setComplexityFactor(String complexityFactor) throws PhoenixException {
        setIntValue(25, complexityFactor);
    }

    /**
     * Written with setYesNo and read back with formatYesNo, unlike the setBoolean fields above.
     */
    public void setUseWbsObsAssignmentsFromMM(String useWbsObsAssignmentsFromMM) throws PhoenixException {
        setYesNo(26, useWbsObsAssignmentsFromMM);
    }

    public void setUsePricePerUnitFromMM(String usePricePerUnitFromMM) throws PhoenixException {
        setYesNo(27, usePricePerUnitFromMM);
    }

    public void setAlias(String alias) throws PhoenixException {
        setStringValue(28, alias);
    }

    public void setUserName(String userName) throws PhoenixException {
        setStringValue(29, userName);
    }

    /**
     * Stored through setStringValue exactly as passed, like any other text field.
     */
    public void setPassword(String password) throws PhoenixException {
        setStringValue(30, password);
    }

    public void setGroupId(String groupId) throws PhoenixException {
        setStringValue(31, groupId);
    }

    /**
     * Stored as the SyncActionType's toString form at index 32, which getSyncActionType decodes.
     */
    public void setSyncActionType(String syncActionType) throws PhoenixException {
        setStringValue(32, SyncActionType.getSyncActionType(syncActionType).toString());
    }

    public void setSyncBOType(String syncBOType) throws PhoenixException {
        setStringValue(33, syncBOType);
    }

    public void setShowLog(String showLog) throws PhoenixException {
        setBoolean(34, showLog);
    }

    public void setReportBatchId(String reportBatchId) throws PhoenixException {
        setObjectId(35, reportBatchId);
    }

    public void setReportOutputType(String reportOutputType) throws PhoenixException {
        setStringValue(36, reportOutputType);
    }

    public void setReportHTMLFile(String reportHTMLFile) throws PhoenixException {
        setStringValue(37, reportHTMLFile);
    }

    public void setReportTextFile(String reportTextFile) throws PhoenixException {
        setStringValue(38, reportTextFile);
    }

    public void setReportFieldDelimiter(String reportFieldDelimiter) throws PhoenixException {
        setStringValue(39, reportFieldDelimiter);
    }

    public void setReportTextQualifier(String reportTextQualifier) throws PhoenixException {
        setStringValue(40, reportTextQualifier);
    }

    public void setReportUserNotes(String reportUserNotes) throws PhoenixException {
        setStringValue(41, reportUserNotes);
    }

    public void setReportId(String reportId) throws PhoenixException {
        setStringValue(42, reportId);
    }

    public void setReportProjects(String reportProjects) throws PhoenixException {
        setStringValue(43, reportProjects);
    }

    public void setReportOutput(String reportOutput) throws PhoenixException {
        setStringValue(44, reportOutput);
    }

    /**
     * Indices 46 through 60 all hold enum toString forms. Each setter and its getter must use the
     * same index and the same enum type, or the getter will decode another field.
     */
    public void setRecurrenceScheduleType(String recurrenceScheduleType) throws PhoenixException {
        setStringValue(46, RecurrenceScheduleType.getRecurrenceScheduleType(recurrenceScheduleType).toString());
    }

    public void setBiWeeklyWeekOrdinalType(String biWeeklyWeekOrdinalType) throws PhoenixException {
        setStringValue(47, BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(biWeeklyWeekOrdinalType).toString());
    }

    public void setMonthlyWeekOrdinalType(String monthlyWeekOrdinalType) throws PhoenixException {
        setStringValue(48, MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(monthlyWeekOrdinalType).toString());
    }

    /**
     * The weekly, bi-weekly and monthly day-of-week fields (49, 50, 51) share DayOfWeekType and
     * differ only by index.
     */
    public void setWeeklyDayOfWeekType(String weeklyDayOfWeekType) throws PhoenixException {
        setStringValue(49, DayOfWeekType.getDayOfWeekType(weeklyDayOfWeekType).toString());
    }

    public void setBiWeeklyDayOfWeekType(String biWeeklyDayOfWeekType) throws PhoenixException {
        setStringValue(50, DayOfWeekType.getDayOfWeekType(biWeeklyDayOfWeekType).toString());
    }

    public void setMonthlyDayOfWeekType(String monthlyDayOfWeekType) throws PhoenixException {
        setStringValue(51, DayOfWeekType.getDayOfWeekType(monthlyDayOfWeekType).toString());
    }

    /**
     * Indices 52 to 55 share TimeOfDayType, one per recurrence kind, in daily, weekly, bi-weekly,
     * monthly order.
     */
    public void setDailyTimeOfDayType(String dailyTimeOfDayType) throws PhoenixException {
        setStringValue(52, TimeOfDayType.getTimeOfDayType(dailyTimeOfDayType).toString());
    }

    public void setWeeklyTimeOfDayType(String weeklyTimeOfDayType) throws PhoenixException {
        setStringValue(53, TimeOfDayType.getTimeOfDayType(weeklyTimeOfDayType).toString());
    }

    public void setBiWeeklyTimeOfDayType(String biWeeklyTimeOfDayType) throws PhoenixException {
        setStringValue(54, TimeOfDayType.getTimeOfDayType(biWeeklyTimeOfDayType).toString());
    }

    public void setMonthlyTimeOfDayType(String monthlyTimeOfDayType) throws PhoenixException {
        setStringValue(55, TimeOfDayType.getTimeOfDayType(monthlyTimeOfDayType).toString());
    }

    /**
     * Indices 56 to 59 share MinuteOfHourType, in the same daily, weekly, bi-weekly, monthly order
     * as the time-of-day fields.
     */
    public void setDailyMinuteOfHourType(String dailyMinuteOfHourType) throws PhoenixException {
        setStringValue(56, MinuteOfHourType.getMinuteOfHourType(dailyMinuteOfHourType).toString());
    }

    public void setWeeklyMinuteOfHourType(String weeklyMinuteOfHourType) throws PhoenixException {
        setStringValue(57, MinuteOfHourType.getMinuteOfHourType(weeklyMinuteOfHourType).toString());
    }

    public void setBiWeeklyMinuteOfHourType(String biWeeklyMinuteOfHourType) throws PhoenixException {
        setStringValue(58, MinuteOfHourType.getMinuteOfHourType(biWeeklyMinuteOfHourType).toString());
    }

    public void setMonthlyMinuteOfHourType(String monthlyMinuteOfHourType) throws PhoenixException {
        setStringValue(59, MinuteOfHourType.getMinuteOfHourType(monthlyMinuteOfHourType).toString());
    }

    public void setReportScheduleState(String reportScheduleState) throws PhoenixException {
        setStringValue(60, ReportScheduleStateType.getReportScheduleStateType(reportScheduleState).toString());
    }

    /**
     * Kept as plain text, not parsed as a number.
     */
    public void setDaysInPeriod(String daysInPeriod) throws PhoenixException {
        setStringValue(61, daysInPeriod);
    }


    /**
     * Getters address fields by JobServiceDef.FLD_ constants, while setters use bare indices. Both
     * must refer to the same field for a value to round-trip.
     */
    public String getJobId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_JobId);
    }

    public String getName() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_Name);
    }

    /**
     * Reads the raw stored form at index 2, maps it back to a JobType and returns its description
     * from the session's string localizer. The result is display text for the current session, not
     * the stored value.
     */
    public String getJobType() throws PhoenixException {
        String sType = formatDefault(2);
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
     * Returns localized display text for the status, decoded from index 4.
     */
    public String getJobStatus() throws PhoenixException {
        String sType = formatDefault(4);
        JobStatus type = JobStatus.getJobStatus(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getRecurringData() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_RecurringData);
    }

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

    public String getUserId() throws PhoenixException {
        return formatIntAsString(JobServiceDef.FLD_UserId);
    }

    /**
     * Decodes index 12 and returns the localized description, as getJobType does.
     */
    public String getJobRecurringType() throws PhoenixException {
        String sType = formatDefault(12);
        JobRecurringType type = JobRecurringType.getJobRecurringType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getSubmittedDate() throws PhoenixException {
        return formatDate(JobServiceDef.FLD_SubmittedDate);
    }

    public String getProjectList() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_ProjectList);
    }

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

    public String getMergeToRootWBS() throws PhoenixException {
        return formatEnum(JobServiceDef.FLD_MergeToRootWBS);
    }

    /**
     * Read through formatInt, matching setComplexityFactor, which writes the field with setIntValue.
     */
    public String getComplexityFactor() throws PhoenixException {
        return formatInt(JobServiceDef.FLD_ComplexityFactor);
    }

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
     * Returns localized display text for the sync action stored at index 32.
     */
    public String getSyncActionType() throws PhoenixException {
        String sType = formatDefault(32);
        SyncActionType type = SyncActionType.getSyncActionType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getSyncBOType() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_SyncBOType);
    }

    public String getShowLog() throws PhoenixException {
        return formatEnum(JobServiceDef.FLD_ShowLog);
    }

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
     * Each getter in this group reads the same index its setter writes and returns localized text.
     * Passing that text to a setter is not the same as passing the stored value.
     */
    public String getRecurrenceScheduleType() throws PhoenixException {
        String sType = formatDefault(46);
        RecurrenceScheduleType type = RecurrenceScheduleType.getRecurrenceScheduleType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyWeekOrdinalType() throws PhoenixException {
        String sType = formatDefault(47);
        BiWeeklyWeekOrdinalType type = BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyWeekOrdinalType() throws PhoenixException {
        String sType = formatDefault(48);
        MonthlyWeekOrdinalType type = MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getWeeklyDayOfWeekType() throws PhoenixException {
        String sType = formatDefault(49);
        DayOfWeekType type = DayOfWeekType.getDayOfWeekType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyDayOfWeekType() throws PhoenixException {
        String sType = formatDefault(50);
        DayOfWeekType type = DayOfWeekType.getDayOfWeekType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyDayOfWeekType() throws PhoenixException {
        String sType = formatDefault(51);
        DayOfWeekType type = DayOfWeekType.getDayOfWeekType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getDailyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(52);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getWeeklyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(53);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(54);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyTimeOfDayType() throws PhoenixException {
        String sType = formatDefault(55);
        TimeOfDayType type = TimeOfDayType.getTimeOfDayType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getDailyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(56);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getWeeklyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(57);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getBiWeeklyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(58);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMonthlyMinuteOfHourType() throws PhoenixException {
        String sType = formatDefault(59);
        MinuteOfHourType type = MinuteOfHourType.getMinuteOfHourType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getReportScheduleState() throws PhoenixException {
        String sType = formatDefault(60);
        ReportScheduleStateType type = ReportScheduleStateType.getReportScheduleStateType(sType);

        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getDaysInPeriod() throws PhoenixException {
        return getStringArray(JobServiceDef.FLD_DaysInPeriod);
    }

    /**
     * HasLog has only a getter here, so this class can read the field but never write it.
     */
    public String getHasLog() throws PhoenixException {
        return formatYesNo(JobServiceDef.FLD_HasLog);
    }

}
