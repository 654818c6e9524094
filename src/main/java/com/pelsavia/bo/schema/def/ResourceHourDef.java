/*
 * Describes the stored layout and query mapping of resource hour records, kept in table rsrchour
 * of database PMDB, as one immutable, shared definition object. Static initializers run in textual
 * order. They fill the field ID and name constants first, then the join list and the field list,
 * then the two lookup maps built from the field list, and last the single instance that hands all
 * of them to the StaticBusinessObjectDef constructor. Each numeric field ID is also the position
 * of its FieldDef in the field list, and the join definitions and key list refer to fields by
 * those positions. The definition reports that records cannot be created through it, and it
 * carries no search configuration.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Holds only static data plus a few fixed answers. Every per-field detail lives in the arrays
 * below, so adding a field means adding a matching ID, name, FieldDef entry and, where needed,
 * join.
 */
public class ResourceHourDef
    extends StaticBusinessObjectDef
{
    // ResourceHour
    public static final String RESOURCEHOUR_BO_NAME = "ResourceHour";
    /**
     * The server-side and integration names are set to the same string as the business object
     * name, so all three lookups resolve to "ResourceHour".
     */
    public static final String RESOURCEHOUR_SERVER_BO_NAME = "ResourceHour";
    /**
     * Passed to the superclass as the third name argument, right after the server name.
     */
    public static final String RESOURCEHOUR_INTEGRATION_BO_NAME = "ResourceHour";
    /**
     * Join conditions and column expressions below spell out "rsrchour." directly instead of using
     * this constant, so renaming the table here alone would leave them pointing at the old name.
     */
    private static final String tableName = "rsrchour";
    /**
     * Passed to the superclass together with tableName as the storage location of the records.
     */
    private static final String databaseName = "PMDB";

    // ResourceHour field IDs
    public static final int ID_ResourceHourId = 0;
    /**
     * ID 0 and this name belong to the record's own identifier; keyFieldIds lists ID 0, and its
     * options string gives it the name ObjectId.
     */
    public static final String FLD_ResourceHourId = "ResourceHourId";
    /**
     * Field 1 is the local side of the Assignment join, which links rsrchour.taskrsrc_id to
     * taskrsrc.taskrsrc_id.
     */
    public static final int ID_AssignmentId = 1;
    public static final String FLD_AssignmentId = "AssignmentId";
    /**
     * Read from taskrsrc.task_id, so it has a value only through the Assignment join; its options
     * string marks it ReadOnly.
     */
    public static final int ID_ActivityId = 2;
    public static final String FLD_ActivityId = "ActivityId";
    /**
     * Its expression names the ActivityId field instead of a column, so its value depends on field
     * 2 and, through that, on the Assignment join; it is neither filterable nor orderable.
     */
    public static final int ID_WbsId = 3;
    public static final String FLD_WbsId = "WbsId";
    /**
     * Field 4 is the local side of the NonWorkType join on nonwork_type_id.
     */
    public static final int ID_NonWorkTypeId = 4;
    public static final String FLD_NonWorkTypeId = "NonWorkTypeId";
    /**
     * Comes from nonwork.nonwork_code through the NonWorkType join; the FieldDef passes the number
     * 32 in the same slot where other text fields pass 100, 20 or 1.
     */
    public static final int ID_NonWorkCode = 5;
    public static final String FLD_NonWorkCode = "NonWorkCode";
    /**
     * Field 6 is the local side of the Resource join, which matches rsrchour.rsrc_id to
     * rsrc.rsrc_id.
     */
    public static final int ID_ResourceId = 6;
    public static final String FLD_ResourceId = "ResourceId";
    /**
     * ResourceName and ResourceShortName come from the rsrc table, so they depend on the Resource
     * join built from field 6.
     */
    public static final int ID_ResourceName = 7;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_ResourceShortName = 8;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    /**
     * Read from rsrchour.status_code; its options string exposes it under the name Status.
     */
    public static final int ID_ResourceHourStatus = 9;
    public static final String FLD_ResourceHourStatus = "ResourceHourStatus";
    /**
     * The options string gives this field both the name Date and an ODSName of ResourceHourDate.
     */
    public static final int ID_WorkDate = 10;
    public static final String FLD_WorkDate = "WorkDate";
    /**
     * HourCount and OverTimeHourCount map to hr_cnt and ot_hr_cnt and are named ApprovedHours and
     * ApprovedOvertimeHours in their options strings.
     */
    public static final int ID_HourCount = 11;
    public static final String FLD_HourCount = "HourCount";
    public static final int ID_OverTimeHourCount = 12;
    public static final String FLD_OverTimeHourCount = "OverTimeHourCount";
    /**
     * Mapped to rsrchour.task_ts_flag with the length-like value 1; its options string lists the
     * name first and gives ActivityTimesheetLinkFlag.
     */
    public static final int ID_TaskTimesheetFlag = 13;
    public static final String FLD_TaskTimesheetFlag = "TaskTimesheetFlag";
    /**
     * PendingHourCount (pend_hr_cnt) is named UnapprovedHours in its options string; four of the
     * derived hour fields below are built from it.
     */
    public static final int ID_PendingHourCount = 14;
    public static final String FLD_PendingHourCount = "PendingHourCount";
    /**
     * Its expression is the SQL aggregate sum(rsrchour.pend_hr_cnt), so it only makes sense in a
     * grouped query; its access is ReadOnly and it has no options string.
     */
    public static final int ID_SumPendingHourCount = 15;
    public static final String FLD_SumPendingHourCount = "SumPendingHourCount";
    /**
     * Its expression lists PendingHourCount and AssignmentId instead of a column, and its rollup
     * type is SUM.
     */
    public static final int ID_AssignmentPendingHourCount = 16;
    public static final String FLD_AssignmentPendingHourCount = "AssignmentPendingHourCount";
    /**
     * Same shape as field 16 but listing NonWorkTypeId in place of AssignmentId, also with SUM
     * rollup.
     */
    public static final int ID_OverheadPendingHourCount = 17;
    public static final String FLD_OverheadPendingHourCount = "OverheadPendingHourCount";
    /**
     * Mapped to rsrchour.pend_ot_hr_cnt and named UnapprovedOvertimeHours; fields 19, 20, 21 and
     * 22 are built from it.
     */
    public static final int ID_PendingOverTimeHourCount = 18;
    public static final String FLD_PendingOverTimeHourCount = "PendingOverTimeHourCount";
    /**
     * The overtime counterpart of field 15: sum(rsrchour.pend_ot_hr_cnt), ReadOnly.
     */
    public static final int ID_SumPendingOverTimeHourCount = 19;
    public static final String FLD_SumPendingOverTimeHourCount = "SumPendingOverTimeHourCount";
    /**
     * Lists PendingOverTimeHourCount and AssignmentId with SUM rollup, mirroring field 16 for
     * overtime.
     */
    public static final int ID_AssignmentPendingOverTimeHourCount = 20;
    public static final String FLD_AssignmentPendingOverTimeHourCount = "AssignmentPendingOverTimeHourCount";
    /**
     * Lists PendingOverTimeHourCount and NonWorkTypeId with SUM rollup, mirroring field 17 for
     * overtime.
     */
    public static final int ID_OverheadPendingOverTimeHourCount = 21;
    public static final String FLD_OverheadPendingOverTimeHourCount = "OverheadPendingOverTimeHourCount";
    /**
     * Lists the two pending counts, PendingHourCount and PendingOverTimeHourCount, with SUM
     * rollup. No approved hour field appears in its expression.
     */
    public static final int ID_TotalHourCount = 22;
    public static final String FLD_TotalHourCount = "TotalHourCount";
    /**
     * The seven weekday fields, IDs 23 to 29, all list AssignmentId as their expression. Unlike
     * most fields, they pass true in the fifteenth constructor argument.
     */
    public static final int ID_Monday = 23;
    public static final String FLD_Monday = "Monday";
    public static final int ID_Tuesday = 24;
    public static final String FLD_Tuesday = "Tuesday";
    public static final int ID_Wednesday = 25;
    public static final String FLD_Wednesday = "Wednesday";
    public static final int ID_Thursday = 26;
    public static final String FLD_Thursday = "Thursday";
    public static final int ID_Friday = 27;
    public static final String FLD_Friday = "Friday";
    public static final int ID_Saturday = 28;
    public static final String FLD_Saturday = "Saturday";
    public static final int ID_Sunday = 29;
    public static final String FLD_Sunday = "Sunday";
    /**
     * Its expression lists twelve other fields: AssignmentId, NonWorkTypeId, the seven weekday
     * fields, both pending counts and WorkDate. Changing any of those names means updating this
     * list as well.
     */
    public static final int ID_HoursForWeekDays = 30;
    public static final String FLD_HoursForWeekDays = "HoursForWeekDays";
    /**
     * Read from projwbs.wbs_name, so it depends on the Projwbs join, whose condition keeps only
     * rows with proj_node_flag 'Y' or hours without a project.
     */
    public static final int ID_ProjectName = 31;
    public static final String FLD_ProjectName = "ProjectName";
    /**
     * Built from AssignmentId, NonWorkTypeId and WorkCode, and WorkCode is itself built from the
     * first two, so this field sits two levels above the stored columns.
     */
    public static final int ID_WorkDescription = 32;
    public static final String FLD_WorkDescription = "WorkDescription";
    /**
     * Field 33 is the local side of both the Project and the Projwbs joins. Both conditions use
     * the *= legacy left-outer-join operator, so an hour row without a project is still returned.
     */
    public static final int ID_ProjectId = 33;
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * Read from project.proj_short_name through the Project join; its options string names it
     * ProjectId, which differs from the constant's own name.
     */
    public static final int ID_ProjectShortName = 34;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    /**
     * Field 35 is the local side of the Timesheet join (paired with field 6 in the SQL condition)
     * and of the TimesheetPeriod join on tsdates.ts_id.
     */
    public static final int ID_TimeSheetId = 35;
    public static final String FLD_TimeSheetId = "TimeSheetId";
    /**
     * Lists AssignmentId and NonWorkTypeId and passes true in the fifteenth argument, like the
     * weekday fields.
     */
    public static final int ID_WorkCode = 36;
    public static final String FLD_WorkCode = "WorkCode";
    /**
     * Read from timesht.status_code through the Timesheet join, so it differs from
     * ResourceHourStatus, which is this row's own status_code.
     */
    public static final int ID_TimesheetStatus = 37;
    public static final String FLD_TimesheetStatus = "TimesheetStatus";
    /**
     * Read from timesht.rsrc_id. Because the Timesheet join condition equates that column with
     * rsrchour.rsrc_id, it matches ResourceId on any joined row.
     */
    public static final int ID_TimesheetResourceId = 38;
    public static final String FLD_TimesheetResourceId = "TimesheetResourceId";
    /**
     * Read from timesht.daily_flag with the value 1 in the same slot as TaskTimesheetFlag.
     */
    public static final int ID_TimesheetDailyFlag = 39;
    public static final String FLD_TimesheetDailyFlag = "TimesheetDailyFlag";
    /**
     * TimesheetStartDate and TimesheetEndDate come from tsdates through the TimesheetPeriod join
     * on ts_id.
     */
    public static final int ID_TimesheetStartDate = 40;
    public static final String FLD_TimesheetStartDate = "TimesheetStartDate";
    public static final int ID_TimesheetEndDate = 41;
    public static final String FLD_TimesheetEndDate = "TimesheetEndDate";
    /**
     * The four audit fields, IDs 42 to 45, map to rsrchour create/update columns and are the only
     * column-backed fields here whose FieldDef access argument is ReadOnly.
     */
    public static final int ID_CreateDate = 42;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 43;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 44;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 45;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * Oracle's decode yields 'N' when project.orig_proj_id is null and 'Y' otherwise, so the value
     * depends on the Project join; an hour row with no project gets 'N'.
     */
    public static final int ID_IsBaseline = 46;
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * Holds field IDs, not names: the single entry 0 picks ResourceHourId as the key.
     */
    private static final int keyFieldIds[] = { 0 };
    /**
     * No alternate key is defined; the empty array is passed to the superclass as is.
     */
    private static final int altKeyFieldIds[] = { };

    // ResourceHour key field names
    private static final String keyFieldNames[] = { "ResourceId", "TimeSheetId" };

    /**
     * No filter is applied by default; the null goes straight into the superclass constructor.
     */
    private static final String defaultFilter = null;

    // joined object definitions
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {
        new JoinedObjectDef("Resource", "rsrchour.rsrc_id=rsrc.rsrc_id",
                            RESOURCEHOUR_BO_NAME, new int[] {6},
                            "Resource", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Timesheet", "rsrchour.ts_id=timesht.ts_id and rsrchour.rsrc_id=timesht.rsrc_id",
                            RESOURCEHOUR_BO_NAME, new int[] {35},
                            "Timesheet", new int[] {3}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Project", "rsrchour.proj_id*=project.proj_id",
                            RESOURCEHOUR_BO_NAME, new int[] {33},
                            "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Projwbs", "rsrchour.proj_id*=projwbs.proj_id AND (projwbs.proj_node_flag='Y' OR rsrchour.proj_id is null)",
                            RESOURCEHOUR_BO_NAME, new int[] {33},
                            "Projwbs", new int[] {4}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("TimesheetPeriod", "rsrchour.ts_id=tsdates.ts_id",
                            RESOURCEHOUR_BO_NAME, new int[] {35},
                            "TimesheetPeriod", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Assignment", "rsrchour.taskrsrc_id*=taskrsrc.taskrsrc_id",
                            RESOURCEHOUR_BO_NAME, new int[] {1},
                            "Assignment", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("NonWorkType", "rsrchour.nonwork_type_id*=nonwork.nonwork_type_id",
                            RESOURCEHOUR_BO_NAME, new int[] {4},
                            "NonWorkType", new int[] {0}, DeleteMethod.Nothing, false)
    };

    // ResourceHour field definitions
    private static final FieldDef fieldDefs[] = {
        // ResourceHourId
        new FieldDef(0, FLD_ResourceHourId, "=rsrchour.rsrc_hr_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ObjectId"),

        // AssignmentId
        new FieldDef(1, FLD_AssignmentId, "=rsrchour.taskrsrc_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ResourceAssignmentObjectId"),

        // ActivityId
        new FieldDef(2, FLD_ActivityId, "=taskrsrc.task_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|access,ReadOnly|name,ActivityObjectId"),

        // WbsId
        new FieldDef(3, FLD_WbsId, "ActivityId", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,WBSObjectId"),

        // NonWorkTypeId
        new FieldDef(4, FLD_NonWorkTypeId, "=rsrchour.nonwork_type_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,OverheadCodeObjectId"),

        // NonWorkCode
        new FieldDef(5, FLD_NonWorkCode, "=nonwork.nonwork_code", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null,
                "filterable,true|orderable,true|access,ReadOnly|name,OverheadCodeName"),

        // ResourceId
        new FieldDef(6, FLD_ResourceId, "=rsrchour.rsrc_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ResourceObjectId"),

        // ResourceName
        new FieldDef(7, FLD_ResourceName, "=rsrc.rsrc_name", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, FieldDef.parseNumber("100"), null, null,
                "filterable,true|orderable,true|access,ReadOnly|name,ResourceName"),

        // ResourceShortName
        new FieldDef(8, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, FieldDef.parseNumber("20"), null, null,
                "filterable,true|orderable,true|name,ResourceId|access,ReadOnly"),

        // ResourceHourStatus
        new FieldDef(9, FLD_ResourceHourStatus, "=rsrchour.status_code", "",
                "", 4011, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, "ResourceHourStatus", FieldDef.parseNumber("20"), null, null,
                "filterable,true|orderable,true|name,Status"),

        // WorkDate
        new FieldDef(10, FLD_WorkDate, "=rsrchour.work_date", "",
                "", 4001, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,Date|ODSName,ResourceHourDate"),

        // HourCount
        new FieldDef(11, FLD_HourCount, "=rsrchour.hr_cnt", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ApprovedHours"),

        // OverTimeHourCount
        new FieldDef(12, FLD_OverTimeHourCount, "=rsrchour.ot_hr_cnt", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ApprovedOvertimeHours"),

        // TaskTimesheetFlag
        new FieldDef(13, FLD_TaskTimesheetFlag, "=rsrchour.task_ts_flag", "",
                "", 4009, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null,
                "name,ActivityTimesheetLinkFlag|filterable,true|orderable,true"),

        // PendingHourCount
        new FieldDef(14, FLD_PendingHourCount, "=rsrchour.pend_hr_cnt", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,UnapprovedHours"),

        // SumPendingHourCount
        new FieldDef(15, FLD_SumPendingHourCount, "=sum(rsrchour.pend_hr_cnt)", "",
                "", 4005, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // AssignmentPendingHourCount
        new FieldDef(16, FLD_AssignmentPendingHourCount, "PendingHourCount,AssignmentId", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // OverheadPendingHourCount
        new FieldDef(17, FLD_OverheadPendingHourCount, "PendingHourCount,NonWorkTypeId", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // PendingOverTimeHourCount
        new FieldDef(18, FLD_PendingOverTimeHourCount, "=rsrchour.pend_ot_hr_cnt", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,UnapprovedOvertimeHours"),

        // SumPendingOverTimeHourCount
        new FieldDef(19, FLD_SumPendingOverTimeHourCount, "=sum(rsrchour.pend_ot_hr_cnt)", "",
                "", 4005, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // AssignmentPendingOverTimeHourCount
        new FieldDef(20, FLD_AssignmentPendingOverTimeHourCount, "PendingOverTimeHourCount,AssignmentId", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // OverheadPendingOverTimeHourCount
        new FieldDef(21, FLD_OverheadPendingOverTimeHourCount, "PendingOverTimeHourCount,NonWorkTypeId", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // TotalHourCount
        new FieldDef(22, FLD_TotalHourCount, "PendingHourCount,PendingOverTimeHourCount", "",
                "", 4005, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // Monday
        new FieldDef(23, FLD_Monday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // Tuesday
        new FieldDef(24, FLD_Tuesday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // Wednesday
        new FieldDef(25, FLD_Wednesday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // Thursday
        new FieldDef(26, FLD_Thursday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // Friday
        new FieldDef(27, FLD_Friday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // Saturday
        new FieldDef(28, FLD_Saturday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // Sunday
        new FieldDef(29, FLD_Sunday, "AssignmentId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // HoursForWeekDays
        new FieldDef(30, FLD_HoursForWeekDays, "AssignmentId,NonWorkTypeId,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday,PendingHourCount,PendingOverTimeHourCount,WorkDate", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // ProjectName
        new FieldDef(31, FLD_ProjectName, "=projwbs.wbs_name", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|access,ReadOnly|name,ProjectName"),

        // WorkDescription
        new FieldDef(32, FLD_WorkDescription, "AssignmentId,NonWorkTypeId,WorkCode", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // ProjectId
        new FieldDef(33, FLD_ProjectId, "=rsrchour.proj_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ProjectObjectId"),

        // ProjectShortName
        new FieldDef(34, FLD_ProjectShortName, "=project.proj_short_name", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null,
                "filterable,true|orderable,true|access,ReadOnly|name,ProjectId"),

        // TimeSheetId
        new FieldDef(35, FLD_TimeSheetId, "=rsrchour.ts_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,TimesheetPeriodObjectId"),

        // WorkCode
        new FieldDef(36, FLD_WorkCode, "AssignmentId,NonWorkTypeId", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, true, false,
                false, false, null, null, null, null, null, null, null, null),

        // TimesheetStatus
        new FieldDef(37, FLD_TimesheetStatus, "=timesht.status_code", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, null),

        // TimesheetResourceId
        new FieldDef(38, FLD_TimesheetResourceId, "=timesht.rsrc_id", "",
                "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // TimesheetDailyFlag
        new FieldDef(39, FLD_TimesheetDailyFlag, "=timesht.daily_flag", "",
                "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

        // TimesheetStartDate
        new FieldDef(40, FLD_TimesheetStartDate, "=tsdates.start_date", "",
                "", 4001, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // TimesheetEndDate
        new FieldDef(41, FLD_TimesheetEndDate, "=tsdates.end_date", "",
                "", 4001, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

        // CreateDate
        new FieldDef(42, FLD_CreateDate, "=rsrchour.create_date", "",
                "", 4001, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

        // LastUpdateDate
        new FieldDef(43, FLD_LastUpdateDate, "=rsrchour.update_date", "",
                "", 4001, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

        // CreateUser
        new FieldDef(44, FLD_CreateUser, "=rsrchour.create_user", "",
                "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

        // LastUpdateUser
        new FieldDef(45, FLD_LastUpdateUser, "=rsrchour.update_user", "",
                "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),

        // IsBaseline
        new FieldDef(46, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "",
                "", 4017, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null, null, null, null, null, null,
                "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly")
    };

    /**
     * No search indices are defined; getSearchIndices returns this same zero-length array.
     */
    private static String searchIndices[] = new String[] { };
    /**
     * Left null, so getSearchDisplayField returns null rather than a field name.
     */
    private static String searchDisplayField = null;
    /**
     * Zero-length, so no fields are listed for storing with search results.
     */
    private static String searchStoredFields[] = new String[] {  };

    // Fast field lookups
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(fieldDefs);
    /**
     * Both maps are built from fieldDefs, so they must be declared after it: static fields
     * initialize top to bottom, and a map built earlier would see a null array. For the same
     * reason, the singleton below is declared last.
     */
    private static final Map<String, Integer> fieldIdsByAlias =
        fieldIndexByIntegrationName(fieldDefs);

    // The one and only class instance
    public static final ResourceHourDef RESOURCEHOUR_DEF = new ResourceHourDef();


    /**
     * Private, so RESOURCEHOUR_DEF is the only instance. It runs during class initialization,
     * after every static field above it has been set.
     */
    private ResourceHourDef()
    {
        // Arguments must keep the superclass's positional order: the three names, the table and
        // database, two false flags, the key and alternate key ID arrays, two -1 values, the field
        // list, both lookup maps, the joins, the key names, the default filter and a final false.
        super(RESOURCEHOUR_BO_NAME, RESOURCEHOUR_SERVER_BO_NAME,
              RESOURCEHOUR_INTEGRATION_BO_NAME, tableName,
              databaseName, false, false,
              keyFieldIds, altKeyFieldIds, -1, -1, fieldDefs,
              fieldIdsByName, fieldIdsByAlias, joinedObjects, keyFieldNames, defaultFilter, false);
    }

    /**
     * Returns a fixed label that does not depend on any field or state.
     */
    public String toString()
    {
        // Identical for every call, since only one instance exists.
        return "BusinessObjectDef[ResourceHour]";
    }

    /**
     * Hard-wired to false regardless of data.
     */
    public boolean canCreate()
    {
        // No condition is checked before answering.
        return false;
    }

    /**
     * Returns the static array itself, with length zero, on every call.
     */
    public String[] getSearchIndices() {
        return searchIndices;
    }
    /**
     * Returns the static field, which is null since nothing here assigns it.
     */
    public String getSearchDisplayField() {
        return searchDisplayField;
    }
    /**
     * Returns the shared zero-length array.
     */
    public String[] getSearchStoredFields() {
        // No fields are configured, so callers iterating over the result do nothing.
        return searchStoredFields;
    }

}
