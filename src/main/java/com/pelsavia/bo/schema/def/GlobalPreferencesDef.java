package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.enm.SummarySpreadInterval;

import java.util.Map;

/**
 * Definition of the single GlobalPreferences business object, mapped to table alias "prefer" in
 * schema PMDB. Each ID_ constant must equal the position of its FieldDef in fieldDefs44:
 * ID_PreferId is 0 and is the first entry, and ID_ExpeditionRootUrl is 86 and is the last.
 * Inserting, removing or reordering an entry without renumbering every ID_ constant after it would
 * make ID_ lookups return the wrong FieldDef. Static fields are initialized top to bottom, so
 * GLOBALPREFERENCES_DEF has to stay below fieldDefs44, the two name maps and the key arrays.
 * Otherwise the private constructor would pass nulls to the superclass.
 */
public class GlobalPreferencesDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
    //
    // Name of the static BO represented by this object
    //
    public static final String GLOBALPREFERENCES_BO_NAME                          = "GlobalPreferences";
    
    //
    // Name of the static BO represented by this object on the server
    //
    public static final String GLOBALPREFERENCES_SERVER_BO_NAME                   = "GlobalPreferences";

    //
    // Name of the static BO represented by this object on the integration service
    //
    public static final String GLOBALPREFERENCES_INTEGRATION_BO_NAME              = "GlobalPreferences";

    //
    // Table alias
    //
    private static final String tableAlias   = "prefer";

    //
    // Schema name of the database that the underlying data store for this BusinessObjectDef is in
    //
    private static final String schemaName   = "PMDB";

    //
    // Field ID static fields and definitions for fields that live in this BO.
    // These fields identify the fields (columns, attributes) that belong to
    // the static BO represented by this object.
    //
    
    /**
     * 
     * Primary key integer.
     */
    public static final int         ID_PreferId                                   = 0;
    /**
     * Column prefer.prefer_id, and the only entry in primaryKeyIds. Fields 1, 8 and 9 use this
     * field's name, "PreferId", as their expression instead of a "=prefer." column, so renaming it
     * touches those entries too.
     */
    public static final String   FLD_PreferId = "PreferId";

    /**
     * 
     * Include summarization preferences from settings table.
     */
    public static final int         ID_PreferencesFromSettingsTable               = 1;
    /**
     * Unlike most fields, its expression is the field name "PreferId" rather than a "=prefer."
     * column, and it is declared ReadOnly. Fields 2 to 7 use this field's name as their
     * expression, so renaming it means updating all six entries.
     */
    public static final String   FLD_PreferencesFromSettingsTable = "PreferencesFromSettingsTable";

    /**
     * 
     * This option determines date intervals to use in spreadsheet.
     */
    public static final int         ID_SummarizeByCalendar                        = 2;
    /**
     * Expression is the field name "PreferencesFromSettingsTable", not a column. The value passed
     * in the default slot is "Y", while fields 3, 4, 6 and 7 pass "N". Its published name
     * annotation is SummarizeByCalendar, and filtering and ordering are turned off.
     */
    public static final String   FLD_SummarizeByCalendar = "SummarizeByCalendar";

    /**
     * 
     * This option determines date intervals to use in spreadsheet.
     */
    public static final int         ID_SummarizeByFinancialPeriods                = 3;
    /**
     * Shares the expression "PreferencesFromSettingsTable" with fields 2 to 7, and "N" is passed
     * in the slot where field 2 has "Y". It is annotated as not filterable and not orderable.
     */
    public static final String   FLD_SummarizeByFinancialPeriods = "SummarizeByFinancialPeriods";

    /**
     * 
     * Set to Y if timesheets use the maximum resource hours.
     */
    public static final int         ID_MaxTimesheetResourceHourFlag               = 4;
    /**
     * The published name in the annotation is UseMaxTimesheetResourceHours, which differs from
     * this constant. Anything matching on the annotation name must use that spelling, not
     * FLD_MaxTimesheetResourceHourFlag.
     */
    public static final String   FLD_MaxTimesheetResourceHourFlag = "MaxTimesheetResourceHourFlag";

    /**
     * 
     * If the max timesheet Resource Hours Per Time Period gets set, the system will restrict users
     * from entering more than the max number of hours into the resources' timesheets.
     */
    public static final int         ID_MaxTimesheetResourceHours                  = 5;
    /**
     * Bounded from 1 to 24 inclusive, which is one value per hour of a single day. It is the only
     * field drawn from "PreferencesFromSettingsTable" that carries both a minimum and a maximum.
     * Its expression is that field name rather than a column.
     */
    public static final String   FLD_MaxTimesheetResourceHours = "MaxTimesheetResourceHours";

    /**
     * 
     * Track (Y) or do not track (N) timesheet changes.
     */
    public static final int         ID_EnableTSAudit                              = 6;
    /**
     * Expression is the field name "PreferencesFromSettingsTable", and "N" is passed in the same
     * slot that field 2 fills with "Y". Its published name matches the constant, EnableTSAudit.
     */
    public static final String   FLD_EnableTSAudit = "EnableTSAudit";

    /**
     * 
     * Enable (Y) or disable (N) the password policy.
     */
    public static final int         ID_EnablePasswordPolicy                       = 7;
    /**
     * Expression is the field name "PreferencesFromSettingsTable", and "N" is passed in the same
     * position as fields 3, 4 and 6. It is annotated as not filterable and not orderable.
     */
    public static final String   FLD_EnablePasswordPolicy = "EnablePasswordPolicy";

    /**
     * 
     * Set to Y if Nonlabor Resource has been decided to be of resource_type_id 'Material'.
     */
    public static final int         ID_NonlaborIsMaterial                         = 8;
    /**
     * Expression is the field name "PreferId", and there is no customAnnotations string, so no
     * published name or filter or order flags are set for this field.
     */
    public static final String   FLD_NonlaborIsMaterial = "NonlaborIsMaterial";

    /**
     * 
     * The default Activity Level EV Calculation type.
     */
    public static final int         ID_EVCalculation                              = 9;
    /**
     * Expression is "PreferId", and access is ReadOnly. Fields 10 and 11 use this field's name,
     * "EVCalculation", as their expression, so a rename must be carried into both.
     */
    public static final String   FLD_EVCalculation = "EVCalculation";

    /**
     * 
     * Whether earned value uses the baseline At Completion value.
     */
    public static final int         ID_BaselineUseAtCompletionValue               = 10;
    /**
     * Expression is the field name "EVCalculation". FieldAccess is None, but the annotation adds
     * "access,ReadOnly", so the published access differs from the FieldDef access. The published
     * name is BaselineUseAtCompletionValueForEV.
     */
    public static final String   FLD_BaselineUseAtCompletionValue = "BaselineUseAtCompletionValue";

    /**
     * 
     * Whether earned value uses baseline budgeted values with planned dates.
     */
    public static final int         ID_BaselineUseBudgetedValuesWithPlannedDates  = 11;
    /**
     * Also derived from "EVCalculation", with "access,ReadOnly" given only in the annotation. The
     * published name gains an "ForEV" suffix: BaselineUseBudgetedValuesWithPlannedDatesForEV.
     */
    public static final String   FLD_BaselineUseBudgetedValuesWithPlannedDates = "BaselineUseBudgetedValuesWithPlannedDates";

    /**
     * 
     * Indicates how the number of digits for the decimal hour timesheet template will be displayed.
     */
    public static final int         ID_TSHourDigits                               = 12;
    /**
     * Column prefer.hr_decimal_cnt. The published name is TimesheetDecimalDigits, not the
     * constant's name. No minimum or maximum is set.
     */
    public static final String   FLD_TSHourDigits = "TSHourDigits";

    /**
     * 
     * The maximum number of calendar data days to display when auditing not started activities.
     */
    public static final int         ID_NotStartedActTimeWindow                    = 13;
    /**
     * Column prefer.xfer_notstart_day_cnt, published as TimeWindowNotStartedActivities. No range
     * is enforced here.
     */
    public static final String   FLD_NotStartedActTimeWindow = "NotStartedActTimeWindow";

    /**
     * 
     * The maximum number of calendar data days to display when auditing completed activities.
     */
    public static final int         ID_CompletedActTimeWindow                     = 14;
    /**
     * Column prefer.xfer_complete_day_cnt, published as TimeWindowCompletedActivities. No range is
     * enforced here.
     */
    public static final String   FLD_CompletedActTimeWindow = "CompletedActTimeWindow";

    /**
     * 
     * The maximum number of levels allowed in the Work Breakdown Structure.
     */
    public static final int         ID_MaxWBSTreeLevels                           = 15;
    /**
     * Column prefer.max_wbs_level_cnt, accepting 1 to 50 levels. The EPS limit in field 36 also
     * tops out at 50, while the other hierarchy limits stop at 25.
     */
    public static final String   FLD_MaxWBSTreeLevels = "MaxWBSTreeLevels";

    /**
     * 
     * The maximum number of levels allowed in the resource hierarchy.
     */
    public static final int         ID_MaxRSRCTreeLevels                          = 16;
    /**
     * Column prefer.max_rsrc_level_cnt, range 1 to 25. Field 39 (MaxResourceTreeLevels) maps to
     * the same column with the same range, so a write through either field changes the value both
     * report. This one has no customAnnotations, so only field 39 carries a published name.
     */
    public static final String   FLD_MaxRSRCTreeLevels = "MaxRSRCTreeLevels";

    /**
     * 
     * The maximum number of levels allowed in the cost account hierarchy.
     */
    public static final int         ID_MaxCostAccntTreeLevels                     = 17;
    /**
     * Column prefer.max_acct_level_cnt, range 1 to 25, published as MaxCostAccountTreeLevels.
     */
    public static final String   FLD_MaxCostAccntTreeLevels = "MaxCostAccntTreeLevels";

    /**
     * 
     * The maximum number of activity code types that are allowed to be associated to a project.
     */
    public static final int         ID_MaxActCodesPerProject                      = 18;
    /**
     * Column prefer.max_task_actv_type_cnt, with no minimum or maximum. It is also one of the
     * column fields whose third boolean flag is false, unlike most of the level and length limits
     * near it. Published as MaxActivityCodesPerProject.
     */
    public static final String   FLD_MaxActCodesPerProject = "MaxActCodesPerProject";

    /**
     * 
     * The number of future timesheets which a user can access.
     */
    public static final int         ID_FutureTSToAccess                           = 19;
    /**
     * Column prefer.future_ts_cnt. The range starts at 0, not 1, so zero future timesheets is a
     * valid setting; the maximum is 200. Published as NumberOfAccessibleFutureTimesheets.
     */
    public static final String   FLD_FutureTSToAccess = "FutureTSToAccess";

    /**
     * 
     * The maximum number of levels allowed in the Organizational Breakdown Structure.
     */
    public static final int         ID_MaxOBSTreeLevels                           = 20;
    /**
     * Column prefer.max_obs_level_cnt, range 1 to 25.
     */
    public static final String   FLD_MaxOBSTreeLevels = "MaxOBSTreeLevels";

    /**
     * 
     * Day of the week on which the week begins.
     */
    public static final int         ID_WeekStartDay                               = 21;
    /**
     * Column prefer.week_start_day_num, range 1 to 7, one value per day of the week. Published as
     * StartDayOfWeek.
     */
    public static final String   FLD_WeekStartDay = "WeekStartDay";

    /**
     * 
     * The Timesheet Approval Levels.
     */
    public static final int         ID_TSApprovalLevels                           = 22;
    /**
     * Column prefer.ts_approval_level, with no range given here. Published as
     * TimesheetApprovalLevel, singular, unlike the constant.
     */
    public static final String   FLD_TSApprovalLevels = "TSApprovalLevels";

    /**
     * 
     * Allowable number of characters in the activity ID.
     */
    public static final int         ID_MaxActivityIDLength                        = 23;
    /**
     * Column prefer.task_code_len, range 1 to 20 characters, published as MaxActivityIdLength with
     * a lower-case "d".
     */
    public static final String   FLD_MaxActivityIDLength = "MaxActivityIDLength";

    /**
     * 
     * Allowable number of characters in the project ID.
     */
    public static final int         ID_MaxProjectIDLength                         = 24;
    /**
     * Column prefer.proj_short_len, range 1 to 20, published as MaxProjectIdLength.
     */
    public static final String   FLD_MaxProjectIDLength = "MaxProjectIDLength";

    /**
     * 
     * Allowable number of characters in the WBS short name.
     */
    public static final int         ID_MaxWBSCodeLength                           = 25;
    /**
     * Column prefer.wbs_short_len, range 1 to 20.
     */
    public static final String   FLD_MaxWBSCodeLength = "MaxWBSCodeLength";

    /**
     * 
     * Allowable number of characters in the resource ID.
     */
    public static final int         ID_MaxResourceIDLength                        = 26;
    /**
     * Column prefer.rsrc_short_len. Unlike the other ID-length fields 23 to 28, it has no minimum
     * or maximum here. Published as MaxResourceIdLength.
     */
    public static final String   FLD_MaxResourceIDLength = "MaxResourceIDLength";

    /**
     * 
     * Allowable number of characters in the cost account short name.
     */
    public static final int         ID_MaxCostAccountIDLength                     = 27;
    /**
     * Column prefer.acct_short_len, range 1 to 20, published as MaxCostAccountLength without "ID".
     */
    public static final String   FLD_MaxCostAccountIDLength = "MaxCostAccountIDLength";

    /**
     * 
     * Allowable number of characters in the role ID.
     */
    public static final int         ID_MaxRoleIDLength                            = 28;
    /**
     * Column prefer.role_short_len, range 1 to 20, published as MaxRoleIdLength.
     */
    public static final String   FLD_MaxRoleIDLength = "MaxRoleIDLength";

    /**
     * 
     * Maximum number of baselines for each project.
     */
    public static final int         ID_MaxBaselinesPerProject                     = 29;
    /**
     * Column prefer.max_base_cnt. It has a minimum of 1 but no maximum, so only zero and negatives
     * are ruled out by this definition.
     */
    public static final String   FLD_MaxBaselinesPerProject = "MaxBaselinesPerProject";

    /**
     * 
     * Default duration of an activity, in hours.
     */
    public static final int         ID_ActivityDefaultDuration                    = 30;
    /**
     * Column prefer.def_target_drtn_hr_cnt. The minimum is 0, so a zero default duration is
     * allowed, and there is no maximum. Its type code differs from the other hour-count fields 31
     * to 34. Published as DefaultDuration.
     */
    public static final String   FLD_ActivityDefaultDuration = "ActivityDefaultDuration";

    /**
     * 
     * Establish number of hours in a duration for a day.
     */
    public static final int         ID_HoursPerDay                                = 31;
    /**
     * Column prefer.day_hr_cnt, range 1 to 24 hours; 24 is the number of hours in one day.
     */
    public static final String   FLD_HoursPerDay = "HoursPerDay";

    /**
     * 
     * Establish number of hours in a duration for a week.
     */
    public static final int         ID_HoursPerWeek                               = 32;
    /**
     * Column prefer.week_hr_cnt, range 1 to 168 hours, where 7 days × 24 hours = 168.
     */
    public static final String   FLD_HoursPerWeek = "HoursPerWeek";

    /**
     * 
     * Establish number of hours in a duration for a year.
     */
    public static final int         ID_HoursPerYear                               = 33;
    /**
     * Column prefer.year_hr_cnt, range 1 to 8784 hours, where 366 days × 24 hours = 8784, which
     * covers a leap year.
     */
    public static final String   FLD_HoursPerYear = "HoursPerYear";

    /**
     * 
     * Establish number of hours in a duration for a month.
     */
    public static final int         ID_HoursPerMonth                              = 34;
    /**
     * Column prefer.month_hr_cnt, range 1 to 744 hours, where 31 days × 24 hours = 744, the
     * longest month.
     */
    public static final String   FLD_HoursPerMonth = "HoursPerMonth";

    /**
     * 
     * The maximum number of levels in the Activity Code Hierarchy.
     */
    public static final int         ID_MAxActivityCodeTreeLevels                  = 35;
    /**
     * Column prefer.max_actv_level_cnt, range 1 to 25. The constant keeps the "MAx"
     * capitalization, while the published name is MaxActivityCodeTreeLevels.
     */
    public static final String   FLD_MAxActivityCodeTreeLevels = "MAxActivityCodeTreeLevels";

    /**
     * 
     * The maximum number of levels in the EPS hierarchy.
     */
    public static final int         ID_MAxEPSTreeLevels                           = 36;
    /**
     * Column prefer.max_eps_level_cnt, range 1 to 50. The annotation adds "WSExposed,false" and
     * "includeInAllWritableFields,false", which no other field here sets.
     */
    public static final String   FLD_MAxEPSTreeLevels = "MAxEPSTreeLevels";

    /**
     * 
     * The maximum number of levels in the Project Code hierarchy.
     */
    public static final int         ID_MAxProjectCodeTreeLevels                   = 37;
    /**
     * Column prefer.max_pcat_level_cnt, range 1 to 25, published as MaxProjectCodeTreeLevels.
     */
    public static final String   FLD_MAxProjectCodeTreeLevels = "MAxProjectCodeTreeLevels";

    /**
     * 
     * The maximum number of levels in the Resource Code hierarchy.
     */
    public static final int         ID_MAxResourceCodeTreeLevels                  = 38;
    /**
     * Column prefer.max_rcat_level_cnt, range 1 to 25, published as MaxResourceCodeTreeLevels.
     */
    public static final String   FLD_MAxResourceCodeTreeLevels = "MAxResourceCodeTreeLevels";

    /**
     * 
     * The maximum number of levels in the Resource hierarchy.
     */
    public static final int         ID_MaxResourceTreeLevels                      = 39;
    /**
     * Column prefer.max_rsrc_level_cnt, the same column and the same 1 to 25 range as field 16
     * (MaxRSRCTreeLevels). The two must stay consistent, because they read and write one stored
     * value.
     */
    public static final String   FLD_MaxResourceTreeLevels = "MaxResourceTreeLevels";

    /**
     * 
     * Y = log or allow actual hours for activity completed outside activity's target dates.
     */
    public static final int         ID_LogCompletedActFlag                        = 40;
    /**
     * Column prefer.complete_task_hrs_flag. Flag fields 40 to 49 and 82 all pass 1 in the same
     * later slot, where text fields pass larger numbers such as 4, 20 or 255. Published as
     * LogHoursCompletedActivities.
     */
    public static final String   FLD_LogCompletedActFlag = "LogCompletedActFlag";

    /**
     * 
     * Y = Timesheets will be the default way to report activity status.
     */
    public static final int         ID_ResourceUseTSFlag                          = 41;
    /**
     * Column prefer.default_timesheet_flag, published as UseTimesheets.
     */
    public static final String   FLD_ResourceUseTSFlag = "ResourceUseTSFlag";

    /**
     * 
     * Y = allow self-picking of activities from resource timesheet.
     */
    public static final int         ID_RsrcSelfAddFlag                            = 42;
    /**
     * Column prefer.ts_rsrc_def_asgn_actv_flag. It is the only field whose annotation sets
     * filterable and orderable to true, and its annotation lists the name first. Published as
     * ResourcesCanAssignThemselvesToActivities.
     */
    public static final String   FLD_RsrcSelfAddFlag = "RsrcSelfAddFlag";

    /**
     * 
     * Y = log actual hours for future periods outside activity's target dates.
     */
    public static final int         ID_LogFutureTSFlag                            = 43;
    /**
     * Column prefer.future_ts_hrs_flag, published as LogHoursInFuture.
     */
    public static final String   FLD_LogFutureTSFlag = "LogFutureTSFlag";

    /**
     * 
     * Y = include material and expense resource actual and planned costs in EV calculations.
     */
    public static final int         ID_IncExpensesInEVFlag                        = 44;
    /**
     * Column prefer.ev_fix_cost_flag. There is no customAnnotations string, so no published name
     * or filter or order flags are set.
     */
    public static final String   FLD_IncExpensesInEVFlag = "IncExpensesInEVFlag";

    /**
     * 
     * Y = Daily resource Timesheets will be used (with weekly as the default).
     */
    public static final int         ID_TimesheetDailyFlag                         = 45;
    /**
     * Column prefer.ts_daily_flag, published as TimesheetInterval even though it is a Y/N flag.
     */
    public static final String   FLD_TimesheetDailyFlag = "TimesheetDailyFlag";

    /**
     * 
     * Y = allow actual hours for not started activities.
     */
    public static final int         ID_LogNotStartedActFlag                       = 46;
    /**
     * Column prefer.notstart_task_hrs_flag, published as LogHoursNotStartedActivities.
     */
    public static final String   FLD_LogNotStartedActFlag = "LogNotStartedActFlag";

    /**
     * 
     * Y = allow actual hours to be logged before the actual start.
     */
    public static final int         ID_LogHrsBeforeActStartFlag                   = 47;
    /**
     * Column prefer.prestart_task_hrs_flag, published as LogHoursBeforeActualStart.
     */
    public static final String   FLD_LogHrsBeforeActStartFlag = "LogHrsBeforeActStartFlag";

    /**
     * 
     * Y = allow actual hours to be logged after the actual finish.
     */
    public static final int         ID_LogHrsAfterActFinishFlag                   = 48;
    /**
     * Column prefer.postend_task_hrs_flag, published as LogHoursAfterActualFinish.
     */
    public static final String   FLD_LogHrsAfterActFinishFlag = "LogHrsAfterActFinishFlag";

    /**
     * 
     * Whether Project Architect is used.
     */
    public static final int         ID_ProjArchEnabledFlag                        = 49;
    /**
     * Column prefer.ermm_enabled_flag, published as UseProjectArchitect. The column name does not
     * follow the constant name, so search by column when tracing storage.
     */
    public static final String   FLD_ProjArchEnabledFlag = "ProjArchEnabledFlag";

    /**
     * 
     * WBS code separator.
     */
    public static final int         ID_WBSCodeSeparator                           = 50;
    /**
     * Column prefer.name_sep_char, with 2 in the slot where the flag fields pass 1. Published as
     * WBSCodeSeparator.
     */
    public static final String   FLD_WBSCodeSeparator = "WBSCodeSeparator";

    /**
     * 
     * The abbreviation for years.
     */
    public static final int         ID_YearChar                                   = 51;
    /**
     * Column prefer.year_char. The abbreviation fields 51 to 56 all pass 4 in the same slot, and
     * each is published with an "Abbreviation" suffix, here YearAbbreviation.
     */
    public static final String   FLD_YearChar = "YearChar";

    /**
     * 
     * The abbreviation for months.
     */
    public static final int         ID_MonthChar                                  = 52;
    /**
     * Column prefer.month_char, published as MonthAbbreviation.
     */
    public static final String   FLD_MonthChar = "MonthChar";

    /**
     * 
     * The abbreviation for weeks.
     */
    public static final int         ID_WeekChar                                   = 53;
    /**
     * Column prefer.week_char, published as WeekAbbreviation.
     */
    public static final String   FLD_WeekChar = "WeekChar";

    /**
     * 
     * The abbreviation for days.
     */
    public static final int         ID_DayChar                                    = 54;
    /**
     * Column prefer.day_char, published as DayAbbreviation.
     */
    public static final String   FLD_DayChar = "DayChar";

    /**
     * 
     * The abbreviation for hours.
     */
    public static final int         ID_HourChar                                   = 55;
    /**
     * Column prefer.hour_char, published as HourAbbreviation.
     */
    public static final String   FLD_HourChar = "HourChar";

    /**
     * 
     * The abbreviation for minutes.
     */
    public static final int         ID_MinuteChar                                 = 56;
    /**
     * Column prefer.minute_char, published as MinuteAbbreviation.
     */
    public static final String   FLD_MinuteChar = "MinuteChar";

    /**
     * 
     * Order of the second-level timesheet approval.
     */
    public static final int         ID_Level2TSApprovalOrder                      = 57;
    /**
     * Column prefer.ts_approval_type, published as UseProjectManagerApproval. Neither name matches
     * the constant, so match on the annotation when looking for the published field.
     */
    public static final String   FLD_Level2TSApprovalOrder = "Level2TSApprovalOrder";

    /**
     * 
     * DB Name.
     */
    public static final int         ID_DatabaseName                               = 58;
    /**
     * Column prefer.db_name. There is no customAnnotations string, so no published name is given.
     */
    public static final String   FLD_DatabaseName = "DatabaseName";

    /**
     * 
     * Interval to spread summary WBS time periods.
     */
    public static final int         ID_TaskSumPeriodType                          = 59;
    /**
     * Column prefer.tasksum_period_type, typed through the enum name "SummarySpreadInterval". The
     * value passed in the default slot comes from getSummarySpreadInterval("sp_month").toString(),
     * which is evaluated once while the class initializes. Published as SummaryWBSSpreadInterval.
     */
    public static final String   FLD_TaskSumPeriodType = "TaskSumPeriodType";

    /**
     * 
     * Interval to spread summary resource assignment time periods.
     */
    public static final int         ID_TaskrsrcSumPeriodType                      = 60;
    /**
     * Column prefer.trsrcsum_period_type. It uses the same enum and the same "sp_month" lookup as
     * field 59, so changing the shared interval means editing both entries. Published as
     * SummaryResourceSpreadInterval.
     */
    public static final String   FLD_TaskrsrcSumPeriodType = "TaskrsrcSumPeriodType";

    /**
     * 
     * The current Database Version.
     */
    public static final int         ID_DatabaseVersion                            = 61;
    /**
     * Column prefer.database_version, with 30 in the slot where other text fields pass 20 or 255.
     * There is no customAnnotations string.
     */
    public static final String   FLD_DatabaseVersion = "DatabaseVersion";

    /**
     * 
     * WBS Category label.
     */
    public static final int         ID_WBSCategoryLabel                           = 62;
    /**
     * Column prefer.phase_label, with 40 in that same slot. Published as WBSCategoryLabel.
     */
    public static final String   FLD_WBSCategoryLabel = "WBSCategoryLabel";

    /**
     * 
     * The default timesheet approval manager.
     */
    public static final int         ID_DefaultTSApprovalMgr                       = 63;
    /**
     * Column prefer.ts_approve_user_id, with the same type code as the PreferId key. Published as
     * DefaultTimesheetApprovalManager.
     */
    public static final String   FLD_DefaultTSApprovalMgr = "DefaultTSApprovalMgr";

    /**
     * 
     * When EV technique is set to custom, this field is used in the performance percent complete
     * calculation.
     */
    public static final int         ID_EvUserPct                                  = 64;
    /**
     * Column prefer.ev_user_pct. Its type code differs from every other field here, and no range
     * is set. Published as EVPerformancePctCompleteCustomPct.
     */
    public static final String   FLD_EvUserPct = "EvUserPct";

    /**
     * 
     * Factor used in earned value estimate-to-complete calculations.
     */
    public static final int         ID_EvEtcUserValue                             = 65;
    /**
     * Column prefer.ev_etc_user_value, with a minimum of 0 and no maximum. Published as
     * EVEstimateToCompleteFactor.
     */
    public static final String   FLD_EvEtcUserValue = "EvEtcUserValue";

    /**
     * 
     * Default project earned value performance percent complete calculation method.
     */
    public static final int         ID_EvComputeType                              = 66;
    /**
     * Column prefer.ev_compute_type, typed through the enum name "EarnedValueComputeType". The
     * same enum name is repeated as enumType in the annotation, so the two must be changed
     * together.
     */
    public static final String   FLD_EvComputeType = "EvComputeType";

    /**
     * 
     * Default project earned value ETC calculation method.
     */
    public static final int         ID_EvEtcComputeType                           = 67;
    /**
     * Column prefer.ev_etc_compute_type, with the enum name "EarnedValueETCComputeType" given both
     * as an argument and as an annotation. Published as EVEstimateToCompleteTechnique.
     */
    public static final String   FLD_EvEtcComputeType = "EvEtcComputeType";

    /**
     * 
     * First label that appears in the header of all reports.
     */
    public static final int         ID_HeaderLabel1                               = 68;
    /**
     * Column prefer.rpt_header_1. Fields 68 to 76 all pass 255 in the slot where shorter text
     * fields pass 4 or 20.
     */
    public static final String   FLD_HeaderLabel1 = "HeaderLabel1";

    /**
     * 
     * Second label that appears in the header of all reports.
     */
    public static final int         ID_HeaderLabel2                               = 69;
    /**
     * Column prefer.rpt_header_2, defined the same way as HeaderLabel1.
     */
    public static final String   FLD_HeaderLabel2 = "HeaderLabel2";

    /**
     * 
     * Third label that appears in the header of all reports.
     */
    public static final int         ID_HeaderLabel3                               = 70;
    /**
     * Column prefer.rpt_header_3, defined the same way as HeaderLabel1.
     */
    public static final String   FLD_HeaderLabel3 = "HeaderLabel3";

    /**
     * 
     * First label that appears in the footer of all reports.
     */
    public static final int         ID_FooterLabel1                               = 71;
    /**
     * Column prefer.rpt_footer_1, with 255 in the same slot as the header labels.
     */
    public static final String   FLD_FooterLabel1 = "FooterLabel1";

    /**
     * 
     * Second label that appears in the footer of all reports.
     */
    public static final int         ID_FooterLabel2                               = 72;
    /**
     * Column prefer.rpt_footer_2.
     */
    public static final String   FLD_FooterLabel2 = "FooterLabel2";

    /**
     * 
     * Third label that appears in the footer of all reports.
     */
    public static final int         ID_FooterLabel3                               = 73;
    /**
     * Column prefer.rpt_footer_3.
     */
    public static final String   FLD_FooterLabel3 = "FooterLabel3";

    /**
     * 
     * First custom text that appears in all reports.
     */
    public static final int         ID_CustomLabel1                               = 74;
    /**
     * Column prefer.rpt_user_1. The constant says Label while the column says "user".
     */
    public static final String   FLD_CustomLabel1 = "CustomLabel1";

    /**
     * 
     * Second custom text that appears in all reports.
     */
    public static final int         ID_CustomLabel2                               = 75;
    /**
     * Column prefer.rpt_user_2.
     */
    public static final String   FLD_CustomLabel2 = "CustomLabel2";

    /**
     * 
     * Third custom text that appears in all reports.
     */
    public static final int         ID_CustomLabel3                               = 76;
    /**
     * Column prefer.rpt_user_3.
     */
    public static final String   FLD_CustomLabel3 = "CustomLabel3";

    /**
     * 
     * The maximum number of levels in the Role hierarchy.
     */
    public static final int         ID_MaxRoleTreeLevels                          = 77;
    /**
     * Column prefer.max_role_level_cnt, range 1 to 25.
     */
    public static final String   FLD_MaxRoleTreeLevels = "MaxRoleTreeLevels";

    /**
     * 
     * Identifies a unique currency.
     */
    public static final int         ID_CurrencyId                                 = 78;
    /**
     * Column prefer.curr_id, published as BaseCurrencyObjectId, so external callers see a
     * different name from this constant.
     */
    public static final String   FLD_CurrencyId = "CurrencyId";

    /**
     * 
     * The owner of project work authorization requests.
     */
    public static final int         ID_InitiationAdministrator                    = 79;
    /**
     * Column prefer.projinit_admin_user_id, with the same type code as the other user-id fields
     * such as DefaultTSApprovalMgr.
     */
    public static final String   FLD_InitiationAdministrator = "InitiationAdministrator";

    /**
     * 
     * The number of past timesheet periods which are viewable/editable by user.
     */
    public static final int         ID_PastTimesheetPeriods                       = 80;
    /**
     * Column prefer.past_ts_cnt, range 0 to 200, mirroring FutureTSToAccess. Zero is allowed.
     * Published as NumberOfAccessiblePastTimesheets.
     */
    public static final String   FLD_PastTimesheetPeriods = "PastTimesheetPeriods";

    /**
     * 
     * Record creation date.
     */
    public static final int         ID_CreateDate                                 = 81;
    /**
     * Column prefer.create_date. It is ReadOnly both in FieldAccess and in the annotation, unlike
     * fields 10 and 11, which are ReadOnly only in the annotation.
     */
    public static final String   FLD_CreateDate = "CreateDate";

    /**
     * 
     * Y = allow users to set time periods.
     */
    public static final int         ID_UseCalendarTimePeriodsFlag                 = 82;
    /**
     * Column prefer.allow_user_time_period_flag. It is a flag field, passing 1 in the same slot as
     * fields 40 to 49.
     */
    public static final String   FLD_UseCalendarTimePeriodsFlag = "UseCalendarTimePeriodsFlag";

    /**
     * 
     * Record last update date.
     */
    public static final int         ID_LastUpdateDate                             = 83;
    /**
     * Column prefer.update_date, ReadOnly in both the FieldDef and the annotation.
     */
    public static final String   FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * 
     * Record creation user ID.
     */
    public static final int         ID_CreateUser                                 = 84;
    /**
     * Column prefer.create_user, ReadOnly. Its annotation string has no trailing customAnnotations
     * marker, but it sits in the same argument position as the others.
     */
    public static final String   FLD_CreateUser = "CreateUser";

    /**
     * 
     * Record last update user ID.
     */
    public static final int         ID_LastUpdateUser                             = 85;
    /**
     * Column prefer.update_user, ReadOnly.
     */
    public static final String   FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * 
     * Expedition Root URL.
     */
    public static final int         ID_ExpeditionRootUrl                          = 86;
    /**
     * Column prefer.exp_root_url, with 255 in the same slot as the report labels. This is the last
     * entry, so its ID, 86, is one less than the length of fieldDefs44.
     */
    public static final String   FLD_ExpeditionRootUrl = "ExpeditionRootUrl";

    //
    // Primary key field ids.
    //
    
    private static final int[]                       primaryKeyIds                            = new int[]
                                                                                              {
                                                                                              ID_PreferId
                                                                                              };

    //
    // Secondary key field ids (none).
    //
    
    private static final int[] secondaryKeyIds = new int[]
                                                                                             {
                                                                                             };
    
    //
    // Reference attribute names (none).
    //

    private static final String[] referenceNames = null;

    //
    // Reference attribute name (none).
    //

    private static final String referenceName = null;

    //
    // Joined object definitions; empty, as this object has no joined objects.
    //
    private static final JoinedObjectDef[]                 joinedObjectDefs                     = new JoinedObjectDef[]
                                                                                                 {
                                                                                                 };
    
    //
    // Field def for each field (attribute) that belongs to the static BO represented by this BusinessObjectDef.
    //
    private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs44                       = new com.pelsavia.bo.defs.FieldDef[]
                                                                                            {


            //
            // FieldDef for field 0.
            // Primary key integer.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_PreferId,
                FLD_PreferId,
                "=prefer.prefer_id",
                "",
                "",
                4006,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                null
            ),


            //
            // FieldDef for field 1.
            // Include summarization preferences from settings table.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_PreferencesFromSettingsTable,
                FLD_PreferencesFromSettingsTable,
                "PreferId",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.ReadOnly,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                null
            ),


            //
            // FieldDef for field 2.
            // This option determines date intervals to use in spreadsheet.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_SummarizeByCalendar,
                FLD_SummarizeByCalendar,
                "PreferencesFromSettingsTable",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                "Y",
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,SummarizeByCalendar"// customAnnotations
            ),


            //
            // FieldDef for field 3.
            // This option determines date intervals to use in spreadsheet.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_SummarizeByFinancialPeriods,
                FLD_SummarizeByFinancialPeriods,
                "PreferencesFromSettingsTable",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                "N",
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,SummarizeByFinancialPeriods"// customAnnotations
            ),


            //
            // FieldDef for field 4.
            // Set to Y if timesheets use the maximum resource hours.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxTimesheetResourceHourFlag,
                FLD_MaxTimesheetResourceHourFlag,
                "PreferencesFromSettingsTable",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                "N",
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,UseMaxTimesheetResourceHours"// customAnnotations
            ),


            //
            // FieldDef for field 5.
            // If the max timesheet Resource Hours Per Time Period gets set, the system will restrict users
            // from entering more than the max number of hours into the resources' timesheets.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxTimesheetResourceHours,
                FLD_MaxTimesheetResourceHours,
                "PreferencesFromSettingsTable",
                "",
                "",
                4005,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("24"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxTimesheetResourceHours"// customAnnotations
            ),


            //
            // FieldDef for field 6.
            // Track (Y) or do not track (N) timesheet changes.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EnableTSAudit,
                FLD_EnableTSAudit,
                "PreferencesFromSettingsTable",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                "N",
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,EnableTSAudit"// customAnnotations
            ),


            //
            // FieldDef for field 7.
            // Enable (Y) or disable (N) the password policy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EnablePasswordPolicy,
                FLD_EnablePasswordPolicy,
                "PreferencesFromSettingsTable",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                "N",
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,EnablePasswordPolicy"// customAnnotations
            ),


            //
            // FieldDef for field 8.
            // Set to Y if Nonlabor Resource has been decided to be of resource_type_id 'Material'.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_NonlaborIsMaterial,
                FLD_NonlaborIsMaterial,
                "PreferId",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                null
            ),


            //
            // FieldDef for field 9.
            // The default Activity Level EV Calculation type.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EVCalculation,
                FLD_EVCalculation,
                "PreferId",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.ReadOnly,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                null
            ),


            //
            // FieldDef for field 10.
            // Whether earned value uses the baseline At Completion value.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_BaselineUseAtCompletionValue,
                FLD_BaselineUseAtCompletionValue,
                "EVCalculation",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,BaselineUseAtCompletionValueForEV|access,ReadOnly"// customAnnotations
            ),


            //
            // FieldDef for field 11.
            // Whether earned value uses baseline budgeted values with planned dates.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_BaselineUseBudgetedValuesWithPlannedDates,
                FLD_BaselineUseBudgetedValuesWithPlannedDates,
                "EVCalculation",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,BaselineUseBudgetedValuesWithPlannedDatesForEV|access,ReadOnly"// customAnnotations
            ),


            //
            // FieldDef for field 12.
            // Indicates how the number of digits for the decimal hour timesheet template will be displayed.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_TSHourDigits,
                FLD_TSHourDigits,
                "=prefer.hr_decimal_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,TimesheetDecimalDigits"// customAnnotations
            ),


            //
            // FieldDef for field 13.
            // The maximum number of calendar data days to display when auditing not started activities.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_NotStartedActTimeWindow,
                FLD_NotStartedActTimeWindow,
                "=prefer.xfer_notstart_day_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,TimeWindowNotStartedActivities"// customAnnotations
            ),


            //
            // FieldDef for field 14.
            // The maximum number of calendar data days to display when auditing completed activities.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CompletedActTimeWindow,
                FLD_CompletedActTimeWindow,
                "=prefer.xfer_complete_day_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,TimeWindowCompletedActivities"// customAnnotations
            ),


            //
            // FieldDef for field 15.
            // The maximum number of levels allowed in the Work Breakdown Structure.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxWBSTreeLevels,
                FLD_MaxWBSTreeLevels,
                "=prefer.max_wbs_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("50"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxWBSTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 16.
            // The maximum number of levels allowed in the resource hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxRSRCTreeLevels,
                FLD_MaxRSRCTreeLevels,
                "=prefer.max_rsrc_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                null
            ),


            //
            // FieldDef for field 17.
            // The maximum number of levels allowed in the cost account hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxCostAccntTreeLevels,
                FLD_MaxCostAccntTreeLevels,
                "=prefer.max_acct_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxCostAccountTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 18.
            // The maximum number of activity code types that are allowed to be associated to a project.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxActCodesPerProject,
                FLD_MaxActCodesPerProject,
                "=prefer.max_task_actv_type_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxActivityCodesPerProject"// customAnnotations
            ),


            //
            // FieldDef for field 19.
            // The number of future timesheets which a user can access.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_FutureTSToAccess,
                FLD_FutureTSToAccess,
                "=prefer.future_ts_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("0"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("200"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,NumberOfAccessibleFutureTimesheets"// customAnnotations
            ),


            //
            // FieldDef for field 20.
            // The maximum number of levels allowed in the Organizational Breakdown Structure.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxOBSTreeLevels,
                FLD_MaxOBSTreeLevels,
                "=prefer.max_obs_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxOBSTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 21.
            // Day of the week on which the week begins.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_WeekStartDay,
                FLD_WeekStartDay,
                "=prefer.week_start_day_num",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("7"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,StartDayOfWeek"// customAnnotations
            ),


            //
            // FieldDef for field 22.
            // The Timesheet Approval Levels.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_TSApprovalLevels,
                FLD_TSApprovalLevels,
                "=prefer.ts_approval_level",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,TimesheetApprovalLevel"// customAnnotations
            ),


            //
            // FieldDef for field 23.
            // Allowable number of characters in the activity ID.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxActivityIDLength,
                FLD_MaxActivityIDLength,
                "=prefer.task_code_len",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxActivityIdLength"// customAnnotations
            ),


            //
            // FieldDef for field 24.
            // Allowable number of characters in the project ID.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxProjectIDLength,
                FLD_MaxProjectIDLength,
                "=prefer.proj_short_len",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxProjectIdLength"// customAnnotations
            ),


            //
            // FieldDef for field 25.
            // Allowable number of characters in the WBS short name.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxWBSCodeLength,
                FLD_MaxWBSCodeLength,
                "=prefer.wbs_short_len",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxWBSCodeLength"// customAnnotations
            ),


            //
            // FieldDef for field 26.
            // Allowable number of characters in the resource ID.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxResourceIDLength,
                FLD_MaxResourceIDLength,
                "=prefer.rsrc_short_len",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxResourceIdLength"// customAnnotations
            ),


            //
            // FieldDef for field 27.
            // Allowable number of characters in the cost account short name.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxCostAccountIDLength,
                FLD_MaxCostAccountIDLength,
                "=prefer.acct_short_len",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxCostAccountLength"// customAnnotations
            ),


            //
            // FieldDef for field 28.
            // Allowable number of characters in the role ID.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxRoleIDLength,
                FLD_MaxRoleIDLength,
                "=prefer.role_short_len",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxRoleIdLength"// customAnnotations
            ),


            //
            // FieldDef for field 29.
            // Maximum number of baselines for each project.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxBaselinesPerProject,
                FLD_MaxBaselinesPerProject,
                "=prefer.max_base_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxBaselinesPerProject"// customAnnotations
            ),


            //
            // FieldDef for field 30.
            // Default duration of an activity, in hours.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_ActivityDefaultDuration,
                FLD_ActivityDefaultDuration,
                "=prefer.def_target_drtn_hr_cnt",
                "",
                "",
                4004,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("0"), // minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,DefaultDuration"// customAnnotations
            ),


            //
            // FieldDef for field 31.
            // Establish number of hours in a duration for a day.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HoursPerDay,
                FLD_HoursPerDay,
                "=prefer.day_hr_cnt",
                "",
                "",
                4005,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("24"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,HoursPerDay"// customAnnotations
            ),


            //
            // FieldDef for field 32.
            // Establish number of hours in a duration for a week.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HoursPerWeek,
                FLD_HoursPerWeek,
                "=prefer.week_hr_cnt",
                "",
                "",
                4005,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("168"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,HoursPerWeek"// customAnnotations
            ),


            //
            // FieldDef for field 33.
            // Establish number of hours in a duration for a year.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HoursPerYear,
                FLD_HoursPerYear,
                "=prefer.year_hr_cnt",
                "",
                "",
                4005,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("8784"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,HoursPerYear"// customAnnotations
            ),


            //
            // FieldDef for field 34.
            // Establish number of hours in a duration for a month.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HoursPerMonth,
                FLD_HoursPerMonth,
                "=prefer.month_hr_cnt",
                "",
                "",
                4005,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("744"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,HoursPerMonth"// customAnnotations
            ),


            //
            // FieldDef for field 35.
            // The maximum number of levels in the Activity Code Hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MAxActivityCodeTreeLevels,
                FLD_MAxActivityCodeTreeLevels,
                "=prefer.max_actv_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxActivityCodeTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 36.
            // The maximum number of levels in the EPS hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MAxEPSTreeLevels,
                FLD_MAxEPSTreeLevels,
                "=prefer.max_eps_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("50"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxEPSTreeLevels|WSExposed,false|includeInAllWritableFields,false"// customAnnotations
            ),


            //
            // FieldDef for field 37.
            // The maximum number of levels in the Project Code hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MAxProjectCodeTreeLevels,
                FLD_MAxProjectCodeTreeLevels,
                "=prefer.max_pcat_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxProjectCodeTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 38.
            // The maximum number of levels in the Resource Code hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MAxResourceCodeTreeLevels,
                FLD_MAxResourceCodeTreeLevels,
                "=prefer.max_rcat_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxResourceCodeTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 39.
            // The maximum number of levels in the Resource hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxResourceTreeLevels,
                FLD_MaxResourceTreeLevels,
                "=prefer.max_rsrc_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxResourceTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 40.
            // Y = log or allow actual hours for activity completed outside activity's target dates.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LogCompletedActFlag,
                FLD_LogCompletedActFlag,
                "=prefer.complete_task_hrs_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,LogHoursCompletedActivities"// customAnnotations
            ),


            //
            // FieldDef for field 41.
            // Y = Timesheets will be the default way to report activity status.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_ResourceUseTSFlag,
                FLD_ResourceUseTSFlag,
                "=prefer.default_timesheet_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,UseTimesheets"// customAnnotations
            ),


            //
            // FieldDef for field 42.
            // Y = allow self-picking of activities from resource timesheet.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_RsrcSelfAddFlag,
                FLD_RsrcSelfAddFlag,
                "=prefer.ts_rsrc_def_asgn_actv_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "name,ResourcesCanAssignThemselvesToActivities|filterable,true|orderable,true"// customAnnotations
            ),


            //
            // FieldDef for field 43.
            // Y = log actual hours for future periods outside activity's target dates.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LogFutureTSFlag,
                FLD_LogFutureTSFlag,
                "=prefer.future_ts_hrs_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,LogHoursInFuture"// customAnnotations
            ),


            //
            // FieldDef for field 44.
            // Y = include material and expense resource actual and planned costs in EV calculations.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_IncExpensesInEVFlag,
                FLD_IncExpensesInEVFlag,
                "=prefer.ev_fix_cost_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                null
            ),


            //
            // FieldDef for field 45.
            // Y = Daily resource Timesheets will be used (with weekly as the default).
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_TimesheetDailyFlag,
                FLD_TimesheetDailyFlag,
                "=prefer.ts_daily_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,TimesheetInterval"// customAnnotations
            ),


            //
            // FieldDef for field 46.
            // Y = allow actual hours for not started activities.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LogNotStartedActFlag,
                FLD_LogNotStartedActFlag,
                "=prefer.notstart_task_hrs_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,LogHoursNotStartedActivities"// customAnnotations
            ),


            //
            // FieldDef for field 47.
            // Y = allow actual hours to be logged before the actual start.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LogHrsBeforeActStartFlag,
                FLD_LogHrsBeforeActStartFlag,
                "=prefer.prestart_task_hrs_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,LogHoursBeforeActualStart"// customAnnotations
            ),


            //
            // FieldDef for field 48.
            // Y = allow actual hours to be logged after the actual finish.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LogHrsAfterActFinishFlag,
                FLD_LogHrsAfterActFinishFlag,
                "=prefer.postend_task_hrs_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,LogHoursAfterActualFinish"// customAnnotations
            ),


            //
            // FieldDef for field 49.
            // Whether Project Architect is used.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_ProjArchEnabledFlag,
                FLD_ProjArchEnabledFlag,
                "=prefer.ermm_enabled_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,false|orderable,false|name,UseProjectArchitect"// customAnnotations
            ),


            //
            // FieldDef for field 50.
            // WBS code separator.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_WBSCodeSeparator,
                FLD_WBSCodeSeparator,
                "=prefer.name_sep_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("2"),
                null,
                null,
                "filterable,false|orderable,false|name,WBSCodeSeparator"// customAnnotations
            ),


            //
            // FieldDef for field 51.
            // The abbreviation for years.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_YearChar,
                FLD_YearChar,
                "=prefer.year_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("4"),
                null,
                null,
                "filterable,false|orderable,false|name,YearAbbreviation"// customAnnotations
            ),


            //
            // FieldDef for field 52.
            // The abbreviation for months.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MonthChar,
                FLD_MonthChar,
                "=prefer.month_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("4"),
                null,
                null,
                "filterable,false|orderable,false|name,MonthAbbreviation"// customAnnotations
            ),


            //
            // FieldDef for field 53.
            // The abbreviation for weeks.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_WeekChar,
                FLD_WeekChar,
                "=prefer.week_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("4"),
                null,
                null,
                "filterable,false|orderable,false|name,WeekAbbreviation"// customAnnotations
            ),


            //
            // FieldDef for field 54.
            // The abbreviation for days.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_DayChar,
                FLD_DayChar,
                "=prefer.day_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("4"),
                null,
                null,
                "filterable,false|orderable,false|name,DayAbbreviation"// customAnnotations
            ),


            //
            // FieldDef for field 55.
            // The abbreviation for hours.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HourChar,
                FLD_HourChar,
                "=prefer.hour_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("4"),
                null,
                null,
                "filterable,false|orderable,false|name,HourAbbreviation"// customAnnotations
            ),


            //
            // FieldDef for field 56.
            // The abbreviation for minutes.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MinuteChar,
                FLD_MinuteChar,
                "=prefer.minute_char",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("4"),
                null,
                null,
                "filterable,false|orderable,false|name,MinuteAbbreviation"// customAnnotations
            ),


            //
            // FieldDef for field 57.
            // Order of the second-level timesheet approval.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_Level2TSApprovalOrder,
                FLD_Level2TSApprovalOrder,
                "=prefer.ts_approval_type",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),
                null,
                null,
                "filterable,false|orderable,false|name,UseProjectManagerApproval"// customAnnotations
            ),


            //
            // FieldDef for field 58.
            // DB Name.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_DatabaseName,
                FLD_DatabaseName,
                "=prefer.db_name",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),
                null,
                null,
                null
            ),


            //
            // FieldDef for field 59.
            // Interval to spread summary WBS time periods.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_TaskSumPeriodType,
                FLD_TaskSumPeriodType,
                "=prefer.tasksum_period_type",
                "",
                "",
                4011,
                com.pelsavia.bo.support.FieldAccess.None,
                SummarySpreadInterval.getSummarySpreadInterval("sp_month").toString(),
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                "SummarySpreadInterval",
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),
                null,
                null,
                "filterable,false|orderable,false|name,SummaryWBSSpreadInterval"// customAnnotations
            ),


            //
            // FieldDef for field 60.
            // Interval to spread summary resource assignment time periods.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_TaskrsrcSumPeriodType,
                FLD_TaskrsrcSumPeriodType,
                "=prefer.trsrcsum_period_type",
                "",
                "",
                4011,
                com.pelsavia.bo.support.FieldAccess.None,
                SummarySpreadInterval.getSummarySpreadInterval("sp_month").toString(),
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                "SummarySpreadInterval",
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),
                null,
                null,
                "filterable,false|orderable,false|name,SummaryResourceSpreadInterval"// customAnnotations
            ),


            //
            // FieldDef for field 61.
            // The current Database Version.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_DatabaseVersion,
                FLD_DatabaseVersion,
                "=prefer.database_version",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("30"),
                null,
                null,
                null
            ),


            //
            // FieldDef for field 62.
            // WBS Category label.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_WBSCategoryLabel,
                FLD_WBSCategoryLabel,
                "=prefer.phase_label",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("40"),
                null,
                null,
                "filterable,false|orderable,false|name,WBSCategoryLabel"// customAnnotations
            ),


            //
            // FieldDef for field 63.
            // The default timesheet approval manager.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_DefaultTSApprovalMgr,
                FLD_DefaultTSApprovalMgr,
                "=prefer.ts_approve_user_id",
                "",
                "",
                4006,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,DefaultTimesheetApprovalManager"// customAnnotations
            ),


            //
            // FieldDef for field 64.
            // When EV technique is set to custom, this field is used in the performance percent complete calculation.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EvUserPct,
                FLD_EvUserPct,
                "=prefer.ev_user_pct",
                "",
                "",
                4012,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,EVPerformancePctCompleteCustomPct"// customAnnotations
            ),


            //
            // FieldDef for field 65.
            // Factor used in earned value estimate-to-complete calculations.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EvEtcUserValue,
                FLD_EvEtcUserValue,
                "=prefer.ev_etc_user_value",
                "",
                "",
                4003,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("0"), // minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,EVEstimateToCompleteFactor"// customAnnotations
            ),


            //
            // FieldDef for field 66.
            // Default project earned value performance percent complete calculation method.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EvComputeType,
                FLD_EvComputeType,
                "=prefer.ev_compute_type",
                "",
                "",
                4011,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                "EarnedValueComputeType",
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),
                null,
                null,
                "filterable,false|orderable,false|name,EVPerformancePctCompleteTechnique|enumType,EarnedValueComputeType"// customAnnotations
            ),


            //
            // FieldDef for field 67.
            // Default project earned value ETC calculation method.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_EvEtcComputeType,
                FLD_EvEtcComputeType,
                "=prefer.ev_etc_compute_type",
                "",
                "",
                4011,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                "EarnedValueETCComputeType",
                com.pelsavia.bo.defs.FieldDef.parseNumber("20"),
                null,
                null,
                "filterable,false|orderable,false|name,EVEstimateToCompleteTechnique|enumType,EarnedValueETCComputeType"// customAnnotations
            ),


            //
            // FieldDef for field 68.
            // First label that appears in the header of all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HeaderLabel1,
                FLD_HeaderLabel1,
                "=prefer.rpt_header_1",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,HeaderLabel1"// customAnnotations
            ),


            //
            // FieldDef for field 69.
            // Second label that appears in the header of all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HeaderLabel2,
                FLD_HeaderLabel2,
                "=prefer.rpt_header_2",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,HeaderLabel2"// customAnnotations
            ),


            //
            // FieldDef for field 70.
            // Third label that appears in the header of all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_HeaderLabel3,
                FLD_HeaderLabel3,
                "=prefer.rpt_header_3",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,HeaderLabel3"// customAnnotations
            ),


            //
            // FieldDef for field 71.
            // First label that appears in the footer of all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_FooterLabel1,
                FLD_FooterLabel1,
                "=prefer.rpt_footer_1",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,FooterLabel1"// customAnnotations
            ),


            //
            // FieldDef for field 72.
            // Second label that appears in the footer of all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_FooterLabel2,
                FLD_FooterLabel2,
                "=prefer.rpt_footer_2",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,FooterLabel2"// customAnnotations
            ),


            //
            // FieldDef for field 73.
            // Third label that appears in the footer of all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_FooterLabel3,
                FLD_FooterLabel3,
                "=prefer.rpt_footer_3",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,FooterLabel3"// customAnnotations
            ),


            //
            // FieldDef for field 74.
            // First custom text that appears in all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CustomLabel1,
                FLD_CustomLabel1,
                "=prefer.rpt_user_1",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,CustomLabel1"// customAnnotations
            ),


            //
            // FieldDef for field 75.
            // Second custom text that appears in all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CustomLabel2,
                FLD_CustomLabel2,
                "=prefer.rpt_user_2",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,CustomLabel2"// customAnnotations
            ),


            //
            // FieldDef for field 76.
            // Third custom text that appears in all reports.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CustomLabel3,
                FLD_CustomLabel3,
                "=prefer.rpt_user_3",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                "filterable,false|orderable,false|name,CustomLabel3"// customAnnotations
            ),


            //
            // FieldDef for field 77.
            // The maximum number of levels in the Role hierarchy.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_MaxRoleTreeLevels,
                FLD_MaxRoleTreeLevels,
                "=prefer.max_role_level_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("25"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,MaxRoleTreeLevels"// customAnnotations
            ),


            //
            // FieldDef for field 78.
            // Identifies a unique currency.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CurrencyId,
                FLD_CurrencyId,
                "=prefer.curr_id",
                "",
                "",
                4006,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,BaseCurrencyObjectId"// customAnnotations
            ),


            //
            // FieldDef for field 79.
            // The owner of project work authorization requests.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_InitiationAdministrator,
                FLD_InitiationAdministrator,
                "=prefer.projinit_admin_user_id",
                "",
                "",
                4006,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,InitiationAdministrator"// customAnnotations
            ),


            //
            // FieldDef for field 80.
            // The number of past timesheet periods which are viewable/editable by user.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_PastTimesheetPeriods,
                FLD_PastTimesheetPeriods,
                "=prefer.past_ts_cnt",
                "",
                "",
                4007,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("0"), // minimum
                com.pelsavia.bo.defs.FieldDef.parseNumber("200"),   // maximum
                null,
                null,
                null,
                null,
                "filterable,false|orderable,false|name,NumberOfAccessiblePastTimesheets"// customAnnotations
            ),


            //
            // FieldDef for field 81.
            // Record creation date.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CreateDate,
                FLD_CreateDate,
                "=prefer.create_date",
                "",
                "",
                4001,
                com.pelsavia.bo.support.FieldAccess.ReadOnly,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "name,CreateDate|filterable,false|orderable,false|access,ReadOnly"// customAnnotations
            ),


            //
            // FieldDef for field 82.
            // Y = allow users to set time periods.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_UseCalendarTimePeriodsFlag,
                FLD_UseCalendarTimePeriodsFlag,
                "=prefer.allow_user_time_period_flag",
                "",
                "",
                4009,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                true,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("1"),
                null,
                null,
                "name,UseCalendarTimePeriodsFlag|filterable,false|orderable,false"// customAnnotations
            ),


            //
            // FieldDef for field 83.
            // Record last update date.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LastUpdateDate,
                FLD_LastUpdateDate,
                "=prefer.update_date",
                "",
                "",
                4001,
                com.pelsavia.bo.support.FieldAccess.ReadOnly,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "name,LastUpdateDate|filterable,false|orderable,false|access,ReadOnly"// customAnnotations
            ),


            //
            // FieldDef for field 84.
            // Record creation user ID.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_CreateUser,
                FLD_CreateUser,
                "=prefer.create_user",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.ReadOnly,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "name,CreateUser|filterable,false|orderable,false|access,ReadOnly"
            ),


            //
            // FieldDef for field 85.
            // Record last update user ID.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_LastUpdateUser,
                FLD_LastUpdateUser,
                "=prefer.update_user",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.ReadOnly,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                null,
                null,
                null,
                "name,LastUpdateUser|filterable,false|orderable,false|access,ReadOnly"
            ),


            //
            // FieldDef for field 86.
            // Expedition Root URL.
            //
             new com.pelsavia.bo.defs.FieldDef
            (
                ID_ExpeditionRootUrl,
                FLD_ExpeditionRootUrl,
                "=prefer.exp_root_url",
                "",
                "",
                4010,
                com.pelsavia.bo.support.FieldAccess.None,
                null,
                null,
                com.pelsavia.bo.support.FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,// minimum
                null,   // maximum
                null,
                com.pelsavia.bo.defs.FieldDef.parseNumber("255"),
                null,
                null,
                null
            ) 
        };

    //
    // Indices supported by this class for search
    //
    private static         String[]                        searchIndices                            = new String[0];
    
    //
    // Display field for this class for search. Can be null.
    //
    private static         String                        searchDisplayField                        = null;
    
    //
    // Stored fields for this class for search. Can be null.
    //
    private static         String[]                        searchStoredFields                        = new String[0];
    

    //
    // Maps from field names (Strings) to their ids (Integers).
    //
    private static final Map<String, Integer>
                                                                                                    fieldIdsByName                                            = fieldIndexByName(fieldDefs44);

    //
    // Maps from column names (Strings) to their ids (Integers).
    //
    private static final Map<String, Integer>
                                                                                                    fieldIdsByColumn                                        = fieldIndexByIntegrationName(fieldDefs44);

    //
    // Static instance for accessing this class (the Definition
    // of the BusinessObject):
    // The single instance we export is a static singleton.
    //
    public static final GlobalPreferencesDef GLOBALPREFERENCES_DEF        = new GlobalPreferencesDef();

    /**
     * The definition describes one global preferences record, not per-project data.
     */
    @Override
    public boolean isGlobal() {
        return true;
    }

    /**
     * The constructor is private, so the GLOBALPREFERENCES_DEF singleton is the only instance.
     * Every array and map it passes is read from static fields, which must already be initialized.
     * That holds only while the singleton declaration stays below them. Both -1 arguments and
     * every boolean are literal values fixed for this object.
     */
    private GlobalPreferencesDef()
    {
        //
        // Initialize the static BO with the following parameters
        //
         super(
                GLOBALPREFERENCES_BO_NAME,
                GLOBALPREFERENCES_SERVER_BO_NAME,
                GLOBALPREFERENCES_INTEGRATION_BO_NAME,

                tableAlias,
                schemaName,

                false,
                false,

                primaryKeyIds,
                secondaryKeyIds,

                -1,

                -1,

                fieldDefs44,// the field definitions

                fieldIdsByName,
                fieldIdsByColumn,

                joinedObjectDefs,
                referenceNames,
                referenceName,

                false);
    }

    /**
     * Returns a fixed label built from the BO name, for example
     * "BusinessObjectDef[GlobalPreferences]".
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + GLOBALPREFERENCES_BO_NAME + "]";
    }

    /**
     * Always returns false, so callers may not create a new record through this definition. The
     * preferences row is only read and updated.
     */
    @Override
    public boolean canCreate()
    {
        return false;
    }

    /**
     * Returns the shared static array, which is empty. Callers receive the same instance each time
     * rather than a copy.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    /**
     * Returns null, since no display field is set for search. Callers have to handle the null.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    /**
     * Returns the shared empty array. Like getSearchIndices, callers receive the same instance
     * each time.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
