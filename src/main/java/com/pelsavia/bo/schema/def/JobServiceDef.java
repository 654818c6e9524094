/*
 * Describes the JobService business object as static schema metadata: the table alias and schema,
 * 63 field definitions, a primary key on JobId, two unique field names, an outer join to JobLog
 * and a sequence number on SequenceNum. All of it sits in static arrays and maps that the private
 * constructor passes to StaticBusinessObjectDef, and the one shared instance is exposed as
 * JOBSERVICE_DEF. Callers address fields through the ID_ integers or the FLD_ names declared at
 * the top. Only some fields map straight to jobsvc columns; most take their source string from
 * JobDataParsed or RecurringData, and HasLog is read from the joined JobLog row.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.BiWeeklyWeekOrdinalType;
import com.pelsavia.enm.DayOfWeekType;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.enm.MinuteOfHourType;
import com.pelsavia.enm.MonthlyWeekOrdinalType;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.enm.ReportScheduleStateType;
import com.pelsavia.enm.TimeOfDayType;

import java.util.Map;

/**
 * Holds no per-instance state of its own: every schema value is a static constant handed to the
 * superclass once, so the class behaves as a singleton description of the JobService object.
 */
public class JobServiceDef
  extends StaticBusinessObjectDef
{
  /**
   * Passed to the superclass as the business object name; toString repeats the same name in its
   * own literal, so a rename must touch both.
   */
  public static final String JOBSERVICE_BO_NAME = "JobService";
  /**
   * Passed as the third name argument to the superclass constructor, after the object name and the
   * server name.
   */
  public static final String JOBSERVICE_INTEGRATION_BO_NAME = "";
  /**
   * Passed as the second name argument to the superclass constructor; it has the same text as
   * JOBSERVICE_BO_NAME.
   */
  public static final String JOBSERVICE_SERVER_BO_NAME = "JobService";
  
  /**
   * Every column expression in the fields array is written against this alias (for example
   * "=jobsvc.job_id"), as is the JobLog join condition, so changing it means rewriting those
   * strings as well.
   */
  private static final String tableAlias = "jobsvc";
  /**
   * Passed to the superclass next to the table alias.
   */
  private static final String schemaName = "PMDB";
  
  /**
   * Each ID_ constant equals the position of its entry in the fields array, and each FLD_ string
   * equals the name literal given as that entry's second argument. Both run from JobId at 0 to
   * HasLog at 62 with no gaps, so a new field must be appended with the next integer and the
   * matching array entry, or lookups by ID will land on the wrong definition.
   */
  public static final int ID_JobId = 0;
  public static final String FLD_JobId = "JobId";
  public static final int ID_Name = 1;
  public static final String FLD_Name = "Name";
  public static final int ID_JobType = 2;
  public static final String FLD_JobType = "JobType";
  public static final int ID_SequenceNum = 3;
  public static final String FLD_SequenceNum = "SequenceNum";
  public static final int ID_JobStatus = 4;
  public static final String FLD_JobStatus = "JobStatus";
  public static final int ID_RecurringData = 5;
  public static final String FLD_RecurringData = "RecurringData";
  public static final int ID_LastRunDate = 6;
  public static final String FLD_LastRunDate = "LastRunDate";
  public static final int ID_LastErrorDescription = 7;
  public static final String FLD_LastErrorDescription = "LastErrorDescription";
  public static final int ID_AuditFlag = 8;
  public static final String FLD_AuditFlag = "AuditFlag";
  public static final int ID_AuditFilePath = 9;
  public static final String FLD_AuditFilePath = "AuditFilePath";
  public static final int ID_UserId = 10;
  public static final String FLD_UserId = "UserId";
  public static final int ID_JobData = 11;
  public static final String FLD_JobData = "JobData";
  public static final int ID_JobRecurringType = 12;
  public static final String FLD_JobRecurringType = "JobRecurringType";
  public static final int ID_SubmittedDate = 13;
  public static final String FLD_SubmittedDate = "SubmittedDate";
  /**
   * JobDataParsed's source string in the fields array is "JobData, JobType", the stored job_data
   * column plus the job type, rather than a column expression.
   */
  public static final int ID_JobDataParsed = 14;
  public static final String FLD_JobDataParsed = "JobDataParsed";
  /**
   * ProjectList and every entry through ReportOutput give "JobDataParsed" as their source string
   * instead of a jobsvc column, so none of them maps to a column of its own. They also carry true
   * in the boolean slot where the column-backed entries carry false.
   */
  public static final int ID_ProjectList = 15;
  public static final String FLD_ProjectList = "ProjectList";
  public static final int ID_DataDate = 16;
  public static final String FLD_DataDate = "DataDate";
  public static final int ID_FinancialPeriodId = 17;
  public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
  public static final int ID_DefaultProjectId = 18;
  public static final String FLD_DefaultProjectId = "DefaultProjectId";
  public static final int ID_FileName = 19;
  public static final String FLD_FileName = "FileName";
  public static final int ID_RespectDurationType = 20;
  public static final String FLD_RespectDurationType = "RespectDurationType";
  public static final int ID_MethodologyId = 21;
  public static final String FLD_MethodologyId = "MethodologyId";
  public static final int ID_TargetProjectId = 22;
  public static final String FLD_TargetProjectId = "TargetProjectId";
  public static final int ID_TargetWbsId = 23;
  public static final String FLD_TargetWbsId = "TargetWbsId";
  public static final int ID_MergeToRootWBS = 24;
  public static final String FLD_MergeToRootWBS = "MergeToRootWBS";
  public static final int ID_ComplexityFactor = 25;
  public static final String FLD_ComplexityFactor = "ComplexityFactor";
  public static final int ID_UseWbsObsAssignmentsFromMM = 26;
  public static final String FLD_UseWbsObsAssignmentsFromMM =
    "UseWbsObsAssignmentsFromMM";
  public static final int ID_UsePricePerUnitFromMM = 27;
  public static final String FLD_UsePricePerUnitFromMM =
    "UsePricePerUnitFromMM";
  public static final int ID_Alias = 28;
  public static final String FLD_Alias = "Alias";
  public static final int ID_UserName = 29;
  public static final String FLD_UserName = "UserName";
  public static final int ID_Password = 30;
  public static final String FLD_Password = "Password";
  public static final int ID_GroupId = 31;
  public static final String FLD_GroupId = "GroupId";
  public static final int ID_SyncActionType = 32;
  public static final String FLD_SyncActionType = "SyncActionType";
  public static final int ID_SyncBOType = 33;
  public static final String FLD_SyncBOType = "SyncBOType";
  public static final int ID_ShowLog = 34;
  public static final String FLD_ShowLog = "ShowLog";
  public static final int ID_ReportBatchId = 35;
  public static final String FLD_ReportBatchId = "ReportBatchId";
  public static final int ID_ReportOutputType = 36;
  public static final String FLD_ReportOutputType = "ReportOutputType";
  public static final int ID_ReportHTMLFile = 37;
  public static final String FLD_ReportHTMLFile = "ReportHTMLFile";
  public static final int ID_ReportTextFile = 38;
  public static final String FLD_ReportTextFile = "ReportTextFile";
  public static final int ID_ReportFieldDelimiter = 39;
  public static final String FLD_ReportFieldDelimiter = "ReportFieldDelimiter";
  public static final int ID_ReportTextQualifier = 40;
  public static final String FLD_ReportTextQualifier = "ReportTextQualifier";
  public static final int ID_ReportUserNotes = 41;
  public static final String FLD_ReportUserNotes = "ReportUserNotes";
  public static final int ID_ReportId = 42;
  public static final String FLD_ReportId = "ReportId";
  public static final int ID_ReportProjects = 43;
  public static final String FLD_ReportProjects = "ReportProjects";
  public static final int ID_ReportOutput = 44;
  public static final String FLD_ReportOutput = "ReportOutput";
  /**
   * RecurringDataParsed's source string lists RecurringData, JobRecurringType and every schedule
   * field from RecurrenceScheduleType through DaysInPeriod, separated by commas with no spaces.
   * Any schedule field added or renamed below must also be kept in that list.
   */
  public static final int ID_RecurringDataParsed = 45;
  public static final String FLD_RecurringDataParsed = "RecurringDataParsed";
  /**
   * RecurrenceScheduleType and the fields after it up to DaysInPeriod give "RecurringData" as
   * their source string, pointing at the recur_data column field rather than JobDataParsed.
   */
  public static final int ID_RecurrenceScheduleType = 46;
  public static final String FLD_RecurrenceScheduleType =
    "RecurrenceScheduleType";
  public static final int ID_BiWeeklyWeekOrdinalType = 47;
  public static final String FLD_BiWeeklyWeekOrdinalType =
    "BiWeeklyWeekOrdinalType";
  public static final int ID_MonthlyWeekOrdinalType = 48;
  public static final String FLD_MonthlyWeekOrdinalType =
    "MonthlyWeekOrdinalType";
  /**
   * The day-of-week, time-of-day and minute-of-hour fields come in Daily, Weekly, BiWeekly and
   * Monthly variants that share one enum type each. For example all three DayOfWeekType entries
   * are built from DayOfWeekType.getDayOfWeekType("1"), and the four TimeOfDayType entries from
   * getTimeOfDayType("0.00").
   */
  public static final int ID_WeeklyDayOfWeekType = 49;
  public static final String FLD_WeeklyDayOfWeekType = "WeeklyDayOfWeekType";
  public static final int ID_BiWeeklyDayOfWeekType = 50;
  public static final String FLD_BiWeeklyDayOfWeekType =
    "BiWeeklyDayOfWeekType";
  public static final int ID_MonthlyDayOfWeekType = 51;
  public static final String FLD_MonthlyDayOfWeekType =
    "MonthlyDayOfWeekType";
  public static final int ID_DailyTimeOfDayType = 52;
  public static final String FLD_DailyTimeOfDayType = "DailyTimeOfDayType";
  public static final int ID_WeeklyTimeOfDayType = 53;
  public static final String FLD_WeeklyTimeOfDayType = "WeeklyTimeOfDayType";
  public static final int ID_BiWeeklyTimeOfDayType = 54;
  public static final String FLD_BiWeeklyTimeOfDayType =
    "BiWeeklyTimeOfDayType";
  public static final int ID_MonthlyTimeOfDayType = 55;
  public static final String FLD_MonthlyTimeOfDayType =
    "MonthlyTimeOfDayType";
  public static final int ID_DailyMinuteOfHourType = 56;
  public static final String FLD_DailyMinuteOfHourType =
    "DailyMinuteOfHourType";
  public static final int ID_WeeklyMinuteOfHourType = 57;
  public static final String FLD_WeeklyMinuteOfHourType =
    "WeeklyMinuteOfHourType";
  public static final int ID_BiWeeklyMinuteOfHourType = 58;
  public static final String FLD_BiWeeklyMinuteOfHourType =
    "BiWeeklyMinuteOfHourType";
  public static final int ID_MonthlyMinuteOfHourType = 59;
  public static final String FLD_MonthlyMinuteOfHourType =
    "MonthlyMinuteOfHourType";
  public static final int ID_ReportScheduleState = 60;
  public static final String FLD_ReportScheduleState = "ReportScheduleState";
  public static final int ID_DaysInPeriod = 61;
  public static final String FLD_DaysInPeriod = "DaysInPeriod";
  /**
   * HasLog is the only field whose source expression refers to the joined JobLog table and the
   * only one marked FieldAccess.ReadOnly, so it has no column in jobsvc to write back to.
   */
  public static final int ID_HasLog = 62;
  public static final String FLD_HasLog = "HasLog";
  
  /**
   * Holds field ID 0, which makes JobId the sole primary key field.
   */
  private static final int[] primaryKeyIds = { 0 };
  /**
   * Left empty, so there are no unique keys expressed as field IDs; uniqueness is given by name in
   * uniqueFieldNames instead.
   */
  private static final int[] uniqueKeyIds = new int[0];
  /**
   * Names the JobType and UserId fields by their FLD_ text rather than their IDs (2 and 10), so
   * these strings must follow any rename of those fields.
   */
  private static final String[] uniqueFieldNames = {
    "JobType", "UserId" };
  /**
   * Null means no default ordering string is supplied to the superclass.
   */
  private static final String defaultOrderBy = null;
  /**
   * Joins JobLog to JobService with the condition "jobsvc.job_id*=joblog.job_id", where *= is the
   * legacy outer-join operator, so a job row is kept even when it has no log row. The int arrays
   * pair JobService field 0 (JobId) with field 0 on the JobLog side. HasLog depends on this join:
   * without it, the joblog alias in its expression has nothing to refer to.
   */
  private static final JoinedObjectDef[] joinedObjects = {
    new JoinedObjectDef("JobLog", "jobsvc.job_id*=joblog.job_id", "JobService", new int[] { 0 }, "JobLog", new int[] { 0 }, DeleteMethod.Nothing, false) };
  
  /**
   * Holds 63 entries, in ID order. The third argument is either a column expression starting with
   * "=" over the jobsvc or joblog alias, or the name of other fields (JobDataParsed,
   * RecurringData, or a comma list). Enum-typed fields such as JobType and JobStatus fill the
   * eighth argument from an enum lookup like JobStatus.getJobStatus("js_pending").toString().
   * These lookups run while the class is initialized, so a lookup that fails throws at that moment
   * and the class cannot load. HasLog uses Oracle-style decode: when the outer join finds no log
   * row, joblog.job_id is null and the value is 'N', otherwise 'Y'. JobData alone is
   * FieldAccess.ServerOnly.
   */
  private static final FieldDef[] fields = {
    new FieldDef(
                 ID_JobId, "JobId", "=jobsvc.job_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_Name, "Name", "=jobsvc.job_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, null), 
    new FieldDef(
                 ID_JobType, "JobType", "=jobsvc.job_type", "", "", 4011, FieldAccess.None, JobType.getJobType("jt_sched").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "JobType", FieldDef.parseNumber("20"), null, null, null), 
    new FieldDef(
                 ID_SequenceNum, "SequenceNum", "=jobsvc.seq_num", "", "", 4007, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_JobStatus, "JobStatus", "=jobsvc.status_code", "", "", 4011, FieldAccess.None, JobStatus.getJobStatus("js_pending").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "JobStatus", FieldDef.parseNumber("20"), null, null, null), 
    new FieldDef(
                 ID_RecurringData, "RecurringData", "=jobsvc.recur_data", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, null), 
    new FieldDef(
                 ID_LastRunDate, "LastRunDate", "=jobsvc.last_run_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_LastErrorDescription, "LastErrorDescription", "=jobsvc.last_error_descr", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, null), 
    new FieldDef(
                 ID_AuditFlag, "AuditFlag", "=jobsvc.audit_flag", "", "", 4010, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), 
    new FieldDef(
                 ID_AuditFilePath, "AuditFilePath", "=jobsvc.audit_file_path", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, null), 
    new FieldDef(
                 ID_UserId, "UserId", "=jobsvc.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_JobData, "JobData", "=jobsvc.job_data", "", "", 4018, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_JobRecurringType, "JobRecurringType", "=jobsvc.recur_type", "", "", 4011, FieldAccess.None, JobRecurringType.getJobRecurringType("rt_asap").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "JobRecurringType", FieldDef.parseNumber("20"), null, null, null), 
    new FieldDef(
                 ID_SubmittedDate, "SubmittedDate", "=jobsvc.submitted_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_JobDataParsed, "JobDataParsed", "JobData, JobType", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ProjectList, "ProjectList", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_DataDate, "DataDate", "JobDataParsed", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_FinancialPeriodId, "FinancialPeriodId", "JobDataParsed", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_DefaultProjectId, "DefaultProjectId", "JobDataParsed", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_FileName, "FileName", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_RespectDurationType, "RespectDurationType", "JobDataParsed", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_MethodologyId, "MethodologyId", "JobDataParsed", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_TargetProjectId, "TargetProjectId", "JobDataParsed", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_TargetWbsId, "TargetWbsId", "JobDataParsed", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_MergeToRootWBS, "MergeToRootWBS", "JobDataParsed", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ComplexityFactor, "ComplexityFactor", "JobDataParsed", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("100"), null, null, null, null, null), 
    new FieldDef(
                 ID_UseWbsObsAssignmentsFromMM, "UseWbsObsAssignmentsFromMM", "JobDataParsed", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), 
    new FieldDef(
                 ID_UsePricePerUnitFromMM, "UsePricePerUnitFromMM", "JobDataParsed", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), 
    new FieldDef(
                 ID_Alias, "Alias", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_UserName, "UserName", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_Password, "Password", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, FieldDef.parseNumber("256"), null, null, null), 
    new FieldDef(
                 ID_GroupId, "GroupId", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_SyncActionType, "SyncActionType", "JobDataParsed", "", "", 4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, "SyncActionType", null, null, null, null), 
    new FieldDef(
                 ID_SyncBOType, "SyncBOType", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ShowLog, "ShowLog", "JobDataParsed", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportBatchId, "ReportBatchId", "JobDataParsed", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportOutputType, "ReportOutputType", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportHTMLFile, "ReportHTMLFile", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportTextFile, "ReportTextFile", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportFieldDelimiter, "ReportFieldDelimiter", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportTextQualifier, "ReportTextQualifier", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportUserNotes, "ReportUserNotes", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportId, "ReportId", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportProjects, "ReportProjects", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_ReportOutput, "ReportOutput", "JobDataParsed", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_RecurringDataParsed, "RecurringDataParsed", "RecurringData,JobRecurringType,RecurrenceScheduleType,BiWeeklyWeekOrdinalType,MonthlyWeekOrdinalType,WeeklyDayOfWeekType,BiWeeklyDayOfWeekType,MonthlyDayOfWeekType,DailyTimeOfDayType,WeeklyTimeOfDayType,BiWeeklyTimeOfDayType,MonthlyTimeOfDayType,DailyMinuteOfHourType,WeeklyMinuteOfHourType,BiWeeklyMinuteOfHourType,MonthlyMinuteOfHourType,ReportScheduleState,DaysInPeriod", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_RecurrenceScheduleType, "RecurrenceScheduleType", "RecurringData", "", "", 4011, FieldAccess.None, RecurrenceScheduleType.getRecurrenceScheduleType("rst_asap").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, "RecurrenceScheduleType", null, null, null, null), 
    new FieldDef(
                 ID_BiWeeklyWeekOrdinalType, "BiWeeklyWeekOrdinalType", "RecurringData", "", "", 4011, FieldAccess.None, BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType("1").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "BiWeeklyWeekOrdinalType", null, null, null, null), 
    new FieldDef(
                 ID_MonthlyWeekOrdinalType, "MonthlyWeekOrdinalType", "RecurringData", "", "", 4011, FieldAccess.None, MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType("1").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "MonthlyWeekOrdinalType", null, null, null, null), 
    new FieldDef(
                 ID_WeeklyDayOfWeekType, "WeeklyDayOfWeekType", "RecurringData", "", "", 4011, FieldAccess.None, DayOfWeekType.getDayOfWeekType("1").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "DayOfWeekType", null, null, null, null), 
    new FieldDef(
                 ID_BiWeeklyDayOfWeekType, "BiWeeklyDayOfWeekType", "RecurringData", "", "", 4011, FieldAccess.None, DayOfWeekType.getDayOfWeekType("1").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "DayOfWeekType", null, null, null, null), 
    new FieldDef(
                 ID_MonthlyDayOfWeekType, "MonthlyDayOfWeekType", "RecurringData", "", "", 4011, FieldAccess.None, DayOfWeekType.getDayOfWeekType("1").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "DayOfWeekType", null, null, null, null), 
    new FieldDef(
                 ID_DailyTimeOfDayType, "DailyTimeOfDayType", "RecurringData", "", "", 4011, FieldAccess.None, TimeOfDayType.getTimeOfDayType("0.00").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "TimeOfDayType", null, null, null, null), 
    new FieldDef(
                 ID_WeeklyTimeOfDayType, "WeeklyTimeOfDayType", "RecurringData", "", "", 4011, FieldAccess.None, TimeOfDayType.getTimeOfDayType("0.00").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "TimeOfDayType", null, null, null, null), 
    new FieldDef(
                 ID_BiWeeklyTimeOfDayType, "BiWeeklyTimeOfDayType", "RecurringData", "", "", 4011, FieldAccess.None, TimeOfDayType.getTimeOfDayType("0.00").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "TimeOfDayType", null, null, null, null), 
    new FieldDef(
                 ID_MonthlyTimeOfDayType, "MonthlyTimeOfDayType", "RecurringData", "", "", 4011, FieldAccess.None, TimeOfDayType.getTimeOfDayType("0.00").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "TimeOfDayType", null, null, null, null), 
    new FieldDef(
                 ID_DailyMinuteOfHourType, "DailyMinuteOfHourType", "RecurringData", "", "", 4011, FieldAccess.None, MinuteOfHourType.getMinuteOfHourType("0").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "MinuteOfHourType", null, null, null, null), 
    new FieldDef(
                 ID_WeeklyMinuteOfHourType, "WeeklyMinuteOfHourType", "RecurringData", "", "", 4011, FieldAccess.None, MinuteOfHourType.getMinuteOfHourType("0").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "MinuteOfHourType", null, null, null, null), 
    new FieldDef(
                 ID_BiWeeklyMinuteOfHourType, "BiWeeklyMinuteOfHourType", "RecurringData", "", "", 4011, FieldAccess.None, MinuteOfHourType.getMinuteOfHourType("0").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "MinuteOfHourType", null, null, null, null), 
    new FieldDef(
                 ID_MonthlyMinuteOfHourType, "MonthlyMinuteOfHourType", "RecurringData", "", "", 4011, FieldAccess.None, MinuteOfHourType.getMinuteOfHourType("0").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "MinuteOfHourType", null, null, null, null), 
    new FieldDef(
                 ID_ReportScheduleState, "ReportScheduleState", "RecurringData", "", "", 4011, FieldAccess.None, ReportScheduleStateType.getReportScheduleStateType("rsst_none").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ReportScheduleStateType", null, null, null, null), 
    new FieldDef(
                 ID_DaysInPeriod, "DaysInPeriod", "RecurringData", "", "", 4010, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, null, null, null, null, null), 
    new FieldDef(
                 ID_HasLog, "HasLog", "=decode(joblog.job_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null) };
  
  
  /**
   * An empty array, so this object declares no search indices; getSearchIndices returns this same
   * array instance on every call.
   */
  private static String[] searchIndices = new String[0];
  /**
   * Never assigned anywhere in the class, so it keeps the default null, and getSearchDisplayField
   * returns null.
   */
  private static String searchDisplayField;
  /**
   * An empty array, returned as the same instance by every call to getSearchStoredFields.
   */
  private static String[] searchStoredFields = new String[0];
  
  /**
   * Built from fields during static initialization, so it must stay below the fields array. Static
   * initializers run in textual order, and if this line were moved above it, the helper would
   * receive null.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fields);
  /**
   * Built by a second helper over the same field array; it is stored as fieldIdsByColumn and
   * passed to the superclass next to fieldIdsByName.
   */
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fields);
  
  /**
   * Must remain the last static initializer. The constructor reads fields, both maps,
   * joinedObjects and the key arrays, and any of those declared below this line would still be
   * null when the instance is built.
   */
  public static final JobServiceDef JOBSERVICE_DEF = new JobServiceDef();
  
  /**
   * Private, so JOBSERVICE_DEF is the only instance, and every caller shares the same definition
   * and the static arrays it was given.
   */
  private JobServiceDef()
  {
    // Passes the three names, alias and schema, the key arrays, the field array with both lookup
    // maps, the joins, the unique names and the ordering in the order the superclass constructor
    // expects. The two -1 values and the false flags are taken as they stand.
    super(JOBSERVICE_BO_NAME, JOBSERVICE_SERVER_BO_NAME, JOBSERVICE_INTEGRATION_BO_NAME, tableAlias, schemaName, false, false, primaryKeyIds, uniqueKeyIds, -1, -1, fields, fieldIdsByName, fieldIdsByColumn, joinedObjects, uniqueFieldNames, defaultOrderBy, false);
    
    // Runs after super, so the superclass is fully set up before its inherited sequenceNumber is
    // assigned. The array {3} is ID_SequenceNum, which is the field whose entry carries "0" in the
    // eighth argument.
    this.sequenceNumber = new SequenceNumberDef(this, new int[] { 3 });
  }
  
  /**
   * Returns a fixed label built from the object name, with no instance state involved, because
   * there is only the one instance.
   */
  @Override
  public String toString()
  {
    return "BusinessObjectDef[JobService]";
  }
  
  /**
   * Reports true unconditionally, with no check against job type, status or user.
   */
  @Override
  public boolean canCreate()
  {
    return true;
  }
  
  /**
   * Returns the shared empty searchIndices array rather than a copy, so a caller that writes into
   * the result would change it for every other caller as well.
   */
  @Override
  public String[] getSearchIndices()
  {
    return searchIndices;
  }
  
  /**
   * Returns null, since searchDisplayField is never set; callers must allow for a null display
   * field on this object.
   */
  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }
  
  /**
   * Returns the shared empty searchStoredFields array directly, the same way getSearchIndices
   * does.
   */
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
}
