/*
 * Describes an assignment business object as a single, fixed definition that maps each field onto
 * the taskrsrc table of the PMDB schema or onto columns of joined tables such as task, project,
 * rsrc, roles, account and rsrccurv. Each field has an int ID and a string name constant, and the
 * ID equals the position of its FieldDef in fieldDefs. Primary keys, joins and the two lookup maps
 * refer to fields by these positions. A field's expression either starts with '=' and holds SQL,
 * or lists other field names. All tables are static and built during class initialization in
 * source order, and the constructor runs last, through ASSIGNMENT_DEF.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.AssignmentProficiency;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;

import java.util.Map;

/**
 * Extends StaticBusinessObjectDef with a fixed schema. The constructor is private, so
 * ASSIGNMENT_DEF is the one instance made here. The ID constants fix each field's position. The
 * literals in primaryKeyIds and joinedObjectDefs repeat those values, so they must be edited
 * together with any ID that changes.
 */
public class AssignmentDef extends StaticBusinessObjectDef
{
    /**
     * The object name is the first constructor argument, the owning object of every entry in
     * joinedObjectDefs and the text inside toString. The server name below holds the same text.
     */
    public static final String ASSIGNMENT_BO_NAME="Assignment";
    public static final String ASSIGNMENT_SERVER_BO_NAME="Assignment";
    /**
     * Differs from the two names above and is passed as the third constructor argument; toString
     * never shows it.
     */
    public static final String ASSIGNMENT_INTEGRATION_BO_NAME="ResourceAssignment";
    /**
     * The base table. Every '=' expression that reads an assignment's own columns qualifies them
     * with taskrsrc, and every join condition has a taskrsrc column on its left side.
     */
    private static final String tableName13="taskrsrc";
    /**
     * Passed to the superclass next to the table name; none of the expressions in this class carry
     * this prefix.
     */
    private static final String schemaName="PMDB";
    /**
     * Position 0 is the only entry of primaryKeyIds and the left field of the
     * AssignmentPeriodActual join. Its FieldDef reads taskrsrc.taskrsrc_id, and its attribute
     * string exposes it as ObjectId with eventing. AssignmentHasTimesheets, TotalPastPeriodUnits,
     * TotalPastPeriodCost and UDFTypesAssigned list it first among their sources.
     */
    public static final int ID_AssignmentId=0 ;
    public static final String FLD_AssignmentId=   "AssignmentId";
    /**
     * Position 1 reads taskrsrc.task_id and is the one name in requiredFieldNames. It is the left
     * field of the join to Activity field 0 through taskrsrc.task_id=task.task_id. That join uses
     * plain equality, whereas the resource, curve, role and account joins use *=. Every task.*
     * column used below, such as task_code, clndr_id and wbs_id, belongs to that joined table.
     */
    public static final int ID_ActivityId=1 ;
    public static final String FLD_ActivityId=   "ActivityId";
    /**
     * Position 2 reads taskrsrc.proj_id and is marked ReadOnly only in its attribute string; its
     * FieldAccess is None. It is the left field of the join named Project, which targets field 27
     * of Projwbs. ProjectWbsId and ProjectWbsCode are each defined from this field alone.
     */
    public static final int ID_ProjectId=2 ;
    public static final String FLD_ProjectId=   "ProjectId";
    /**
     * Position 3 reads taskrsrc.curv_id and starts the ResourceCurve join,
     * taskrsrc.curv_id*=rsrccurv.curv_id, through which CurveName reads rsrccurv.curv_name.
     * HasManualCurve tests the same column: decode gives 'Y' only when curv_id equals 9, and 'N'
     * for every other value, including null.
     */
    public static final int ID_CurveId=3 ;
    public static final String FLD_CurveId=   "CurveId";
    public static final int ID_CurveName=4 ;
    public static final String FLD_CurveName=   "CurveName";
    /**
     * Reads rsrchour.ts_id, so its value comes through the ResourceHour join, which pairs
     * ResourceId at position 8 with ResourceHour field 6. Its attribute string is null.
     */
    public static final int ID_TimeSheetId=5 ;
    public static final String FLD_TimeSheetId=   "TimeSheetId";
    /**
     * Reads project.proj_short_name, but its attribute string carries name,ProjectId, the same
     * text as FLD_ProjectId, while the field named ProjectId is exposed as ProjectObjectId.
     * Lookups must not mix FLD names with attribute names. ActivityCode and ResourceShortName
     * repeat this pattern with ActivityId and ResourceId, and PrimaryRoleShortName does so with
     * RoleId.
     */
    public static final int ID_ProjectName=6 ;
    public static final String FLD_ProjectName=   "ProjectName";
    /**
     * Has no column of its own, since its definition names only ProjectId. ProjectShortNamePath is
     * built from ProjectWbsId, WbsId, ProjectWbsCode and ProjectNameSepChar. That chain therefore
     * reaches back to taskrsrc.proj_id, task.wbs_id and project.name_sep_char.
     */
    public static final int ID_ProjectWbsId=7 ;
    public static final String FLD_ProjectWbsId=   "ProjectWbsId";
    /**
     * Position 8 reads taskrsrc.rsrc_id. Two joins start from it: an equality join to ResourceHour
     * field 6, and taskrsrc.rsrc_id*=rsrc.rsrc_id to Resource field 0, which supplies every rsrc.*
     * column below. *= is the old-style left outer-join notation, so an assignment without a
     * resource still matches, with null rsrc columns. Several expressions branch on this column
     * being null.
     */
    public static final int ID_ResourceId=8 ;
    public static final String FLD_ResourceId=   "ResourceId";
    /**
     * Reads task.rsrc_id through the Activity join. PrimaryResourceFlag is defined from ResourceId
     * and this field, pairing the assignment's resource column with the task's.
     */
    public static final int ID_ActivityResourceId=9 ;
    public static final String FLD_ActivityResourceId=   "ActivityResourceId";
    /**
     * Reads rsrc.active_flag and is ReadOnly both in FieldAccess and in its attribute string,
     * where it is named IsActive. Because the Resource join uses *=, an assignment without a
     * resource leaves this column null.
     */
    public static final int ID_Active=10 ;
    public static final String FLD_Active=   "Active";
    /**
     * Reads taskrsrc.create_user, the same column as CreateUser. Both are ReadOnly, but only
     * CreateUser has an attribute string.
     */
    public static final int ID_AssignedBy=11 ;
    public static final String FLD_AssignedBy=   "AssignedBy";
    /**
     * Reads taskrsrc.create_date, as CreateDate does, so a change to that column mapping has to be
     * made in both FieldDefs.
     */
    public static final int ID_AssignedDate=12 ;
    public static final String FLD_AssignedDate=   "AssignedDate";
    /**
     * Defined from ResourceId and ActivityResourceId rather than a column. Its attribute string
     * exposes it as IsPrimaryResource with filterable,false and orderable,false.
     */
    public static final int ID_PrimaryResourceFlag=13 ;
    public static final String FLD_PrimaryResourceFlag=   "PrimaryResourceFlag";
    /**
     * Reads task.clndr_id, the value CalendarId falls back to when the resource calendar is not
     * chosen.
     */
    public static final int ID_ActivityCalendarId=14 ;
    public static final String FLD_ActivityCalendarId=   "ActivityCalendarId";
    /**
     * Reads rsrc.clndr_id through the outer Resource join. ResourceCalendarName is defined from
     * this field the way CalendarName is defined from CalendarId.
     */
    public static final int ID_ResourceCalendarId=15 ;
    public static final String FLD_ResourceCalendarId=   "ResourceCalendarId";
    /**
     * The CASE expression picks rsrc.clndr_id only when task.task_type is 'TT_Rsrc' and
     * taskrsrc.rsrc_id is not null; otherwise it picks task.clndr_id. A TT_Rsrc task with a
     * resource uses rsrc.clndr_id. The same task without a resource, or a task of any other type,
     * uses task.clndr_id. PlannedDuration, ActualDuration, RemainingLag, RemainingDuration and
     * ResourceAssignmentSpread all list CalendarId as a source.
     */
    public static final int ID_CalendarId=16 ;
    public static final String FLD_CalendarId=   "CalendarId";
    /**
     * Defined from CalendarId alone and ReadOnly. ResourceCalendarName is the only other field
     * whose attribute string carries exposed,true.
     */
    public static final int ID_CalendarName=17 ;
    public static final String FLD_CalendarName=   "CalendarName";
    public static final int ID_ResourceCalendarName=18 ;
    public static final String FLD_ResourceCalendarName=   "ResourceCalendarName";
    /**
     * Reads taskrsrc.role_id and starts the join taskrsrc.role_id*=roles.role_id. That join
     * targets Roles field 1, where the Resource, ResourceCurve and Account joins target field 0.
     * RoleName and PrimaryRoleName both read roles.role_name, but PrimaryRoleName has neither
     * ReadOnly access nor an attribute string.
     */
    public static final int ID_RoleId=19 ;
    public static final String FLD_RoleId=   "RoleId";
    public static final int ID_RoleName=20 ;
    public static final String FLD_RoleName=   "RoleName";
    /**
     * The expression holds two variants, one between {ORA} and {/ORA}, the other between {SS} and
     * {/SS}. The first returns NULL when NVL(roles.role_short_name,'') equals ''; otherwise it
     * joins short name, ' - ' and name with ||. The second returns null only when the short name
     * IS null, and joins with +. With short name ENG and name Engineer both give 'ENG - Engineer'.
     * With no matching role, the outer join leaves both null.
     */
    public static final int ID_RoleIDName=21 ;
    public static final String FLD_RoleIDName=   "RoleIDName";
    /**
     * Reads task.task_code. Its attribute name, ActivityId, is the text of FLD_ActivityId, while
     * the field named ActivityId is exposed as ActivityObjectId.
     */
    public static final int ID_ActivityCode=22 ;
    public static final String FLD_ActivityCode=   "ActivityCode";
    /**
     * Reads rsrc.rsrc_short_name and is exposed as ResourceId, the text of FLD_ResourceId;
     * ResourceIDName prefixes the same column to rsrc.rsrc_name.
     */
    public static final int ID_ResourceShortName=23 ;
    public static final String FLD_ResourceShortName=   "ResourceShortName";
    /**
     * Reads task.task_name with the number 120 and is marked ReadOnly only in its attribute
     * string.
     */
    public static final int ID_ActivityName=24 ;
    public static final String FLD_ActivityName=   "ActivityName";
    /**
     * Reads task.status_code and names the enum ActivityStatus in its FieldDef. SortByStartDate
     * and SortByFinishDate compare the raw column with 'TK_Active' and 'TK_Complete' instead of
     * using this field. ActualDuration, RemainingLag and ResourceAssignmentSpread list
     * ActivityStatus as a source.
     */
    public static final int ID_ActivityStatus=25 ;
    public static final String FLD_ActivityStatus=   "ActivityStatus";
    /**
     * Reads rsrc.auto_compute_act_flag and is exposed as AutoComputeActuals. The value belongs to
     * the resource reached through the outer join, not to the assignment row.
     */
    public static final int ID_AutoComputeActualFlag=26 ;
    public static final String FLD_AutoComputeActualFlag=   "AutoComputeActualFlag";
    /**
     * Reads task.duration_type, names the enum DurationType and is ReadOnly in FieldAccess; no
     * attribute string is given.
     */
    public static final int ID_DurationType=27 ;
    public static final String FLD_DurationType=   "DurationType";
    /**
     * Reads task.restart_date, the task-level counterpart of RemainingStart, which reads
     * taskrsrc.restart_date. SortByStartDate uses the taskrsrc column, not this one.
     */
    public static final int ID_ActivityRemainingStart=28 ;
    public static final String FLD_ActivityRemainingStart=   "ActivityRemainingStart";
    /**
     * Reads project.plan_start_date; together with ProjectLastRecalcDate it is the source of
     * ProjectRemainingStart.
     */
    public static final int ID_ProjectPlannedStart=29 ;
    public static final String FLD_ProjectPlannedStart=   "ProjectPlannedStart";
    public static final int ID_ProjectLastRecalcDate=30 ;
    public static final String FLD_ProjectLastRecalcDate=   "ProjectLastRecalcDate";
    /**
     * Defined from ProjectLastRecalcDate and ProjectPlannedStart rather than a column.
     * ActualDuration, RemainingLag and ResourceAssignmentSpread all list it among their sources.
     */
    public static final int ID_ProjectRemainingStart=31 ;
    public static final String FLD_ProjectRemainingStart=   "ProjectRemainingStart";
    /**
     * SuspendDate and ResumeDate read task.suspend_date and task.resume_date, not taskrsrc, and
     * both are ReadOnly. ActualDuration, RemainingLag and ResourceAssignmentSpread each list both
     * of them.
     */
    public static final int ID_SuspendDate=32 ;
    public static final String FLD_SuspendDate=   "SuspendDate";
    public static final int ID_ResumeDate=33 ;
    public static final String FLD_ResumeDate=   "ResumeDate";
    /**
     * Reads taskrsrc.target_start_date. Only this field and PlannedFinish carry notNull,true in
     * their attribute strings.
     */
    public static final int ID_PlannedStart=34 ;
    public static final String FLD_PlannedStart=   "PlannedStart";
    public static final int ID_PlannedFinish=35 ;
    public static final String FLD_PlannedFinish=   "PlannedFinish";
    /**
     * Reads taskrsrc.target_qty and passes '0' in the slot after FieldAccess, as do most cost,
     * unit and duration fields here. PlannedUnitsPerTime passes '1' there, while PendingRemaining
     * and RemainingUnitsPerTime pass null.
     */
    public static final int ID_PlannedUnits=36 ;
    public static final String FLD_PlannedUnits=   "PlannedUnits";
    public static final int ID_PlannedUnitsPerTime=37 ;
    public static final String FLD_PlannedUnitsPerTime=   "PlannedUnitsPerTime";
    /**
     * Has no column and is defined from PlannedUnits, PlannedUnitsPerTime, PlannedStart,
     * PlannedFinish and CalendarId. FieldDef.parseNumber("0") follows 'false, null' here, as it
     * does for PlannedLag, DBRemainingLag, RemainingLag, RemainingDuration and PricePerUnit.
     */
    public static final int ID_PlannedDuration=38 ;
    public static final String FLD_PlannedDuration=   "PlannedDuration";
    public static final int ID_PlannedLag=39 ;
    public static final String FLD_PlannedLag=   "PlannedLag";
    /**
     * Reads taskrsrc.pend_remain_qty and is exposed as PendingRemainingUnits. Unlike
     * RemainingUnits, it passes null instead of '0' after FieldAccess.
     */
    public static final int ID_PendingRemaining=40 ;
    public static final String FLD_PendingRemaining=   "PendingRemaining";
    /**
     * Reads taskrsrc.target_cost; the pending fields, by contrast, have no matching cost field
     * here.
     */
    public static final int ID_PlannedCost=41 ;
    public static final String FLD_PlannedCost=   "PlannedCost";
    public static final int ID_ActualStart=42 ;
    public static final String FLD_ActualStart=   "ActualStart";
    /**
     * Defined from ActualStart and RemainingStart, and FinishDate from ActualFinish and
     * RemainingFinish, both without a column. PricePerTime lists both StartDate and FinishDate as
     * sources.
     */
    public static final int ID_StartDate=43 ;
    public static final String FLD_StartDate=   "StartDate";
    public static final int ID_FinishDate=44 ;
    public static final String FLD_FinishDate=   "FinishDate";
    /**
     * Decode returns taskrsrc.act_start_date when task.status_code is 'TK_Active' or
     * 'TK_Complete', and taskrsrc.restart_date for any other status. SortByFinishDate uses
     * act_end_date only for 'TK_Complete' and reend_date otherwise. So a 'TK_Active' row sorts by
     * act_start_date on start but by reend_date on finish.
     */
    public static final int ID_SortByStartDate=45 ;
    public static final String FLD_SortByStartDate=   "SortByStartDate";
    public static final int ID_SortByFinishDate=46 ;
    public static final String FLD_SortByFinishDate=   "SortByFinishDate";
    /**
     * Defined from eight fields: ActivityStatus, CalendarId, ProjectRemainingStart, ActualStart,
     * ActualFinish, SuspendDate, ResumeDate and RemainingStart. It is ReadOnly both in FieldAccess
     * and in its attribute string.
     */
    public static final int ID_ActualDuration=47 ;
    public static final String FLD_ActualDuration=   "ActualDuration";
    /**
     * Defined from ActualDuration and RemainingDuration, neither of which has a column, and
     * ReadOnly like ActualDuration.
     */
    public static final int ID_AtCompletionDuration=48 ;
    public static final String FLD_AtCompletionDuration=   "AtCompletionDuration";
    /**
     * The four staffed and unstaffed fields split taskrsrc.remain_qty and remain_cost on whether
     * taskrsrc.rsrc_id is null. With remain_qty 40 and a resource, StaffedRemainingUnits is 40 and
     * UnstaffedRemainingUnits is 0; with no resource they are 0 and 40. For any non-null
     * remain_qty the two add up to RemainingUnits. All four are ReadOnly.
     */
    public static final int ID_StaffedRemainingUnits=49 ;
    public static final String FLD_StaffedRemainingUnits=   "StaffedRemainingUnits";
    public static final int ID_StaffedRemainingCost=50 ;
    public static final String FLD_StaffedRemainingCost=   "StaffedRemainingCost";
    public static final int ID_UnstaffedRemainingUnits=51 ;
    public static final String FLD_UnstaffedRemainingUnits=   "UnstaffedRemainingUnits";
    public static final int ID_UnstaffedRemainingCost=52 ;
    public static final String FLD_UnstaffedRemainingCost=   "UnstaffedRemainingCost";
    /**
     * Reads taskrsrc.act_end_date, which SortByFinishDate picks for 'TK_Complete' rows.
     */
    public static final int ID_ActualFinish=53 ;
    public static final String FLD_ActualFinish=   "ActualFinish";
    /**
     * ActualUnits is computed in SQL from the columns behind this field and ActualOvertimeUnits,
     * not from the fields. 30 regular plus 5 overtime units gives 35. As with any SQL addition, a
     * null in either column makes the sum null.
     */
    public static final int ID_ActualRegularUnits=54 ;
    public static final String FLD_ActualRegularUnits=   "ActualRegularUnits";
    public static final int ID_ActualOvertimeUnits=55 ;
    public static final String FLD_ActualOvertimeUnits=   "ActualOvertimeUnits";
    public static final int ID_ActualUnits=56 ;
    public static final String FLD_ActualUnits=   "ActualUnits";
    /**
     * ActualCost adds act_reg_cost and act_ot_cost in SQL the way ActualUnits adds the quantities.
     * 1200 regular plus 300 overtime cost gives 1500.
     */
    public static final int ID_ActualRegularCost=57 ;
    public static final String FLD_ActualRegularCost=   "ActualRegularCost";
    public static final int ID_ActualOvertimeCost=58 ;
    public static final String FLD_ActualOvertimeCost=   "ActualOvertimeCost";
    public static final int ID_ActualCost=59 ;
    public static final String FLD_ActualCost=   "ActualCost";
    /**
     * Reads taskrsrc.restart_date, the column SortByStartDate falls back to for statuses other
     * than 'TK_Active' and 'TK_Complete'.
     */
    public static final int ID_RemainingStart=60 ;
    public static final String FLD_RemainingStart=   "RemainingStart";
    public static final int ID_RemainingFinish=61 ;
    public static final String FLD_RemainingFinish=   "RemainingFinish";
    /**
     * FieldAccess is None, but the attribute string says access,ReadOnly, as it does for
     * RemainingLateFinish and the two pending actual unit fields. The two access settings
     * therefore differ for one field.
     */
    public static final int ID_RemainingLateStart=62 ;
    public static final String FLD_RemainingLateStart=   "RemainingLateStart";
    public static final int ID_RemainingLateFinish=63 ;
    public static final String FLD_RemainingLateFinish=   "RemainingLateFinish";
    /**
     * Holds the stored column taskrsrc.relag_drtn_hr_cnt and has no attribute string.
     * RemainingLag, exposed by name, has no column and is defined from ActivityStatus,
     * DBRemainingLag, CalendarId, ActualStart, RemainingStart, ProjectRemainingStart,
     * ActivityActualStart, SuspendDate and ResumeDate.
     */
    public static final int ID_DBRemainingLag=64 ;
    public static final String FLD_DBRemainingLag=   "DBRemainingLag";
    public static final int ID_RemainingLag=65 ;
    public static final String FLD_RemainingLag=   "RemainingLag";
    public static final int ID_RemainingUnits=66 ;
    public static final String FLD_RemainingUnits=   "RemainingUnits";
    /**
     * Reads taskrsrc.remain_qty_per_hr with null after FieldAccess, where PlannedUnitsPerTime
     * passes '1'. RemainingDuration lists it together with RemainingStart, RemainingFinish,
     * CalendarId and RemainingUnits.
     */
    public static final int ID_RemainingUnitsPerTime=67 ;
    public static final String FLD_RemainingUnitsPerTime=   "RemainingUnitsPerTime";
    /**
     * Reads rsrc.rsrc_name through the outer Resource join, so it is null for an assignment
     * without a resource.
     */
    public static final int ID_ResourceName=68 ;
    public static final String FLD_ResourceName=   "ResourceName";
    /**
     * Uses the same two-variant pattern as RoleIDName on rsrc columns. Short name R1 and name
     * Crane give 'R1 - Crane', while a null short name gives null in both variants.
     */
    public static final int ID_ResourceIDName=69 ;
    public static final String FLD_ResourceIDName=   "ResourceIDName";
    /**
     * TimesheetFlag and ResourceTimesheetFlag both read rsrc.timesheet_flag but pass different
     * codes, 4017 and 4009, and different access, None and ReadOnly. ResourceAssignmentSpread
     * lists ResourceTimesheetFlag, not this field.
     */
    public static final int ID_TimesheetFlag=70 ;
    public static final String FLD_TimesheetFlag=   "TimesheetFlag";
    public static final int ID_ResourceDefaultUnitsPerTime=71 ;
    public static final String FLD_ResourceDefaultUnitsPerTime=   "ResourceDefaultUnitsPerTime";
    /**
     * UserId, EmployeeId, OfficePhone and OtherPhone read rsrc columns and are ReadOnly.
     * EmailAddress reads rsrc.email_addr with FieldAccess None. All of them come through the outer
     * Resource join.
     */
    public static final int ID_UserId=72 ;
    public static final String FLD_UserId=   "UserId";
    public static final int ID_EmailAddress=73 ;
    public static final String FLD_EmailAddress=   "EmailAddress";
    public static final int ID_ResourceTimesheetFlag=74 ;
    public static final String FLD_ResourceTimesheetFlag=   "ResourceTimesheetFlag";
    public static final int ID_EmployeeId=75 ;
    public static final String FLD_EmployeeId=   "EmployeeId";
    public static final int ID_OfficePhone=76 ;
    public static final String FLD_OfficePhone=   "OfficePhone";
    public static final int ID_OtherPhone=77 ;
    public static final String FLD_OtherPhone=   "OtherPhone";
    public static final int ID_RemainingCost=78 ;
    public static final String FLD_RemainingCost=   "RemainingCost";
    /**
     * Defined from RemainingStart, RemainingFinish, CalendarId, RemainingUnitsPerTime and
     * RemainingUnits, with the same parsed 0 that PlannedDuration carries.
     */
    public static final int ID_RemainingDuration=79 ;
    public static final String FLD_RemainingDuration=   "RemainingDuration";
    /**
     * Sums act_reg_qty, act_ot_qty and remain_qty in SQL, so 30 regular, 5 overtime and 10
     * remaining units give 45. AtCompletionCost adds remain_cost, act_reg_cost and act_ot_cost the
     * same way. UnitPercentComplete is defined from ActualUnits and this field.
     */
    public static final int ID_AtCompletionUnits=80 ;
    public static final String FLD_AtCompletionUnits=   "AtCompletionUnits";
    public static final int ID_AtCompletionCost=81 ;
    public static final String FLD_AtCompletionCost=   "AtCompletionCost";
    /**
     * Reads taskrsrc.rollup_dates_flag, passes the string 'true' after FieldAccess and is exposed
     * as DrivingActivityDatesFlag.
     */
    public static final int ID_DriveActivityDates=82 ;
    public static final String FLD_DriveActivityDates=   "DriveActivityDates";
    /**
     * Its FieldDef calls ResourceType.getResourceType("rt_labor").toString() while fieldDefs is
     * initialized, so that lookup runs during class initialization. A null result would throw
     * NullPointerException, which Java reports as ExceptionInInitializerError, leaving
     * AssignmentDef unusable. RateType, RateSource and AssignmentProficiency make similar calls
     * with "cost_per_qty", "st_rsrc" and "3". UnitAbbrev and UnitName are defined from ResourceId
     * and ResourceType.
     */
    public static final int ID_ResourceType=83 ;
    public static final String FLD_ResourceType=   "ResourceType";
    public static final int ID_UnitAbbrev=84 ;
    public static final String FLD_UnitAbbrev=   "UnitAbbrev";
    public static final int ID_UnitName=85 ;
    public static final String FLD_UnitName=   "UnitName";
    /**
     * Reads taskrsrc.cost_qty_link_flag with 'Y' after FieldAccess, where DriveActivityDates
     * passes 'true'. The two use different codes, 4017 and 4009, and this one is exposed as
     * IsCostUnitsLinked.
     */
    public static final int ID_SyncUnitsFromCost=86 ;
    public static final String FLD_SyncUnitsFromCost=   "SyncUnitsFromCost";
    /**
     * Holds the raw taskrsrc.skill_level with '3' after FieldAccess. AssignmentProficiency has no
     * column and is defined from this field alone. Its own slot holds
     * getAssignmentProficiency("3").toString(), so both pass values derived from "3".
     */
    public static final int ID_AssignmentProficiencyInt=87 ;
    public static final String FLD_AssignmentProficiencyInt=   "AssignmentProficiencyInt";
    /**
     * Its attribute string carries enumType,Proficiency, securityHideable,true and
     * xsdMinInclusive,-1, and no filterable or orderable entry.
     */
    public static final int ID_AssignmentProficiency=88 ;
    public static final String FLD_AssignmentProficiency=   "AssignmentProficiency";
    public static final int ID_OvertimeAllowed=89 ;
    public static final String FLD_OvertimeAllowed=   "OvertimeAllowed";
    /**
     * Reads taskrsrc.ot_factor and is the only field that passes two parsed numbers, 0 and 10,
     * after the string 'false'. OvertimeAllowed reads rsrc.ot_flag from the resource instead.
     */
    public static final int ID_OvertimeFactor=90 ;
    public static final String FLD_OvertimeFactor=   "OvertimeFactor";
    /**
     * Defined from ProjectDefaultCostPerQty and CostQtyType. ProjectDefaultCostPerQty,
     * CostPerQuantity and CostQtyType are the only three fields that pass true in the boolean
     * opening the line after the first three booleans.
     */
    public static final int ID_DefaultCostPerQty=91 ;
    public static final String FLD_DefaultCostPerQty=   "DefaultCostPerQty";
    public static final int ID_ProjectDefaultCostPerQty=92 ;
    public static final String FLD_ProjectDefaultCostPerQty=   "ProjectDefaultCostPerQty";
    /**
     * Defined from nine fields: CostPerQuantity, CostQtyType, ProjectDefaultCostPerQty, RateType,
     * RateSource, ResourceId, RoleId, StartDate and FinishDate. PricePerUnit uses only
     * CostPerQuantity, ProjectDefaultCostPerQty and RateSource.
     */
    public static final int ID_PricePerTime=93 ;
    public static final String FLD_PricePerTime=   "PricePerTime";
    public static final int ID_PricePerUnit=94 ;
    public static final String FLD_PricePerUnit=   "PricePerUnit";
    public static final int ID_CostPerQuantity=95 ;
    public static final String FLD_CostPerQuantity=   "CostPerQuantity";
    /**
     * Both variants choose project.def_qty_type when taskrsrc.rsrc_id is null and
     * rsrc.cost_qty_type otherwise. An unstaffed assignment therefore takes its quantity type from
     * the project, and a staffed one from its resource.
     */
    public static final int ID_CostQtyType=96 ;
    public static final String FLD_CostQtyType=   "CostQtyType";
    /**
     * Reads taskrsrc.guid with the number 22 and is exposed as GUID.
     */
    public static final int ID_Guid=97 ;
    public static final String FLD_Guid=   "Guid";
    public static final int ID_UnitPercentComplete=98 ;
    public static final String FLD_UnitPercentComplete=   "UnitPercentComplete";
    /**
     * Reads task.task_type, the column CalendarId compares with 'TT_Rsrc', and names the enum
     * ActivityType.
     */
    public static final int ID_ActivityType=99 ;
    public static final String FLD_ActivityType=   "ActivityType";
    public static final int ID_PrimaryRoleName=100 ;
    public static final String FLD_PrimaryRoleName=   "PrimaryRoleName";
    public static final int ID_PrimaryRoleShortName=101 ;
    public static final String FLD_PrimaryRoleShortName=   "PrimaryRoleShortName";
    /**
     * Defined from ActualUnits and AssignmentId. AssignmentHasTimesheets is defined from
     * AssignmentId alone, and neither has an attribute string.
     */
    public static final int ID_AssignmentHasActuals=102 ;
    public static final String FLD_AssignmentHasActuals=   "AssignmentHasActuals";
    public static final int ID_AssignmentHasTimesheets=103 ;
    public static final String FLD_AssignmentHasTimesheets=   "AssignmentHasTimesheets";
    /**
     * Reads taskrsrc.acct_id and starts the outer join to Account field 0. AccountName and
     * AccountCode read account.acct_name and account.acct_short_name through it, so both are null
     * when no account matches.
     */
    public static final int ID_AccountId=104 ;
    public static final String FLD_AccountId=   "AccountId";
    /**
     * Reads task.wbs_id, not a taskrsrc column, so it depends on the Activity join. WbsName is
     * defined from it alone.
     */
    public static final int ID_WbsId=105 ;
    public static final String FLD_WbsId=   "WbsId";
    public static final int ID_AccountName=106 ;
    public static final String FLD_AccountName=   "AccountName";
    public static final int ID_AccountCode=107 ;
    public static final String FLD_AccountCode=   "AccountCode";
    public static final int ID_ProjectWbsCode=108 ;
    public static final String FLD_ProjectWbsCode=   "ProjectWbsCode";
    public static final int ID_WbsName=109 ;
    public static final String FLD_WbsName=   "WbsName";
    /**
     * Reads project.name_sep_char with the number 2 and is one of the four sources of
     * ProjectShortNamePath.
     */
    public static final int ID_ProjectNameSepChar=110 ;
    public static final String FLD_ProjectNameSepChar=   "ProjectNameSepChar";
    public static final int ID_ProjectShortNamePath=111 ;
    public static final String FLD_ProjectShortNamePath=   "ProjectShortNamePath";
    /**
     * Reads taskrsrc.rsrc_request_data. SearchCriteria is defined from it alone and is exposed as
     * ResourceRequest with filtering, ordering, scripting and ODSExposed all set to false.
     */
    public static final int ID_ResourceRequestData=112 ;
    public static final String FLD_ResourceRequestData=   "ResourceRequestData";
    public static final int ID_SearchCriteria=113 ;
    public static final String FLD_SearchCriteria=   "SearchCriteria";
    /**
     * Reads taskrsrc.rate_type. RateTypeTitle is defined from this field alone and has no
     * attribute string.
     */
    public static final int ID_RateType=114 ;
    public static final String FLD_RateType=   "RateType";
    /**
     * Reads taskrsrc.cost_per_qty_source_type and names the enum RateSource. PricePerTime,
     * PricePerUnit and ResourceAssignmentSpread all list RateSource.
     */
    public static final int ID_RateSource=115 ;
    public static final String FLD_RateSource=   "RateSource";
    public static final int ID_RateTypeTitle=116 ;
    public static final String FLD_RateTypeTitle=   "RateTypeTitle";
    /**
     * ActualThisPeriodUnits and ActualThisPeriodCost read act_this_per_qty and act_this_per_cost
     * directly and pass '0' after FieldAccess.
     */
    public static final int ID_ActualThisPeriodUnits=117 ;
    public static final String FLD_ActualThisPeriodUnits=   "ActualThisPeriodUnits";
    public static final int ID_ActualThisPeriodCost=118 ;
    public static final String FLD_ActualThisPeriodCost=   "ActualThisPeriodCost";
    /**
     * Reads task.act_start_date, the task's own actual start. RemainingLag and
     * ResourceAssignmentSpread list it beside the assignment's ActualStart.
     */
    public static final int ID_ActivityActualStart=119 ;
    public static final String FLD_ActivityActualStart=   "ActivityActualStart";
    /**
     * Defined from 43 other fields, the longest source list in this class, and exposed with
     * ODSExposed,false. The list includes PlannedDuration, RemainingDuration and
     * ProjectRemainingStart, which have no column, and the three curve fields, which carry
     * access,NoAccess.
     */
    public static final int ID_ResourceAssignmentSpread=120 ;
    public static final String FLD_ResourceAssignmentSpread=   "ResourceAssignmentSpread";
    /**
     * PendingActualOvertimeUnits and PendingActualRegularUnits read pend_act_ot_qty and
     * pend_act_reg_qty. Their FieldAccess is None, but their attribute strings say ReadOnly.
     * PendingPercentComplete reads pend_complete_pct without any access entry.
     */
    public static final int ID_PendingActualOvertimeUnits=121 ;
    public static final String FLD_PendingActualOvertimeUnits=   "PendingActualOvertimeUnits";
    public static final int ID_PendingActualRegularUnits=122 ;
    public static final String FLD_PendingActualRegularUnits=   "PendingActualRegularUnits";
    public static final int ID_PendingPercentComplete=123 ;
    public static final String FLD_PendingPercentComplete=   "PendingPercentComplete";
    /**
     * TotalPastPeriodUnits and TotalPastPeriodCost are defined from AssignmentId alone. Along with
     * PendingFinished, they are the only three ServerOnly fields here.
     */
    public static final int ID_TotalPastPeriodUnits=124 ;
    public static final String FLD_TotalPastPeriodUnits=   "TotalPastPeriodUnits";
    public static final int ID_TotalPastPeriodCost=125 ;
    public static final String FLD_TotalPastPeriodCost=   "TotalPastPeriodCost";
    /**
     * Defined from AssignmentId and ProjectId, with access,NoAccess and exportByDefault,false in
     * its attribute string.
     */
    public static final int ID_UDFTypesAssigned=126 ;
    public static final String FLD_UDFTypesAssigned=   "UDFTypesAssigned";
    /**
     * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser read taskrsrc.create_date,
     * update_date, create_user and update_user. All four are ReadOnly in both settings.
     */
    public static final int ID_CreateDate=127 ;
    public static final String FLD_CreateDate=   "CreateDate";
    public static final int ID_LastUpdateDate=128 ;
    public static final String FLD_LastUpdateDate=   "LastUpdateDate";
    public static final int ID_CreateUser=129 ;
    public static final String FLD_CreateUser=   "CreateUser";
    public static final int ID_LastUpdateUser=130 ;
    public static final String FLD_LastUpdateUser=   "LastUpdateUser";
    /**
     * Decode returns 'N' when project.orig_proj_id is null and 'Y' for any non-null value. A
     * project row without an orig_proj_id therefore gives 'N'.
     */
    public static final int ID_IsBaseline=131 ;
    public static final String FLD_IsBaseline=   "IsBaseline";
    /**
     * Exposed as HasFutureBucketData rather than HasManualCurve. It is ReadOnly with 'false' after
     * FieldAccess and marked ODSExposed,false.
     */
    public static final int ID_HasManualCurve=132 ;
    public static final String FLD_HasManualCurve=   "HasManualCurve";
    /**
     * Reads taskrsrc.ts_pend_act_end_flag and is ServerOnly, with no attribute string.
     */
    public static final int ID_PendingFinished=133 ;
    public static final String FLD_PendingFinished=   "PendingFinished";
    /**
     * PlannedCurve, ActualCurve and RemainingCurve read target_crv, actual_crv and remain_crv.
     * Their attribute strings say access,NoAccess alongside exportable,true and ODSExposed,false.
     * All three are sources of ResourceAssignmentSpread.
     */
    public static final int ID_PlannedCurve=134 ;
    public static final String FLD_PlannedCurve=   "PlannedCurve";
    public static final int ID_ActualCurve=135 ;
    public static final String FLD_ActualCurve=   "ActualCurve";
    public static final int ID_RemainingCurve=136 ;
    public static final String FLD_RemainingCurve=   "RemainingCurve";
    /**
     * PriorActualRegularUnits and PriorActualOvertimeUnits read prior_ts_act_reg_qty and
     * prior_ts_act_ot_qty. They are ReadOnly in FieldAccess but have no access entry in their
     * attribute strings, the reverse of RemainingLateStart.
     */
    public static final int ID_PriorActualRegularUnits=137 ;
    public static final String FLD_PriorActualRegularUnits=   "PriorActualRegularUnits";
    public static final int ID_PriorActualOvertimeUnits=138 ;
    public static final String FLD_PriorActualOvertimeUnits=   "PriorActualOvertimeUnits";

    /**
     * Holds the literal 0, the value of ID_AssignmentId, so an assignment is keyed by
     * taskrsrc.taskrsrc_id alone. Changing that constant means changing this literal too.
     */
    private static final int[] primaryKeyIds =
    {
0,     };
    /**
     * Empty, so the superclass receives no key fields beyond the primary key.
     */
    private static final int[] additionalKeyIds =
    {
};
    /**
     * Names ActivityId by its constant rather than by ID, so renaming FLD_ActivityId keeps this
     * entry in step. ProjectId, ResourceId and every other field are not listed.
     */
    private static final String[] requiredFieldNames =
    {
FLD_ActivityId,     };
    /**
     * Passed as null. SortByStartDate and SortByFinishDate are not referred to anywhere in this
     * class's constructor arguments.
     */
    private static final String defaultOrderField = null;
    /**
     * Each entry gives a first name, null in five entries and Project, ResourceCurve or
     * AssignmentPeriodActual in the other three. It then gives a condition, this object's name,
     * literal left-field IDs, the target object, target field positions, DeleteMethod.Nothing and
     * false. The left IDs are 1 ActivityId, 2 ProjectId, 8 ResourceId twice, 3 CurveId, 19 RoleId,
     * 104 AccountId and 0 AssignmentId. The rsrc, rsrccurv, roles and account conditions use *=;
     * the task, project, rsrchour and trsrcfin ones use plain equality.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
    {
        new JoinedObjectDef(null,
            "taskrsrc.task_id=task.task_id",
 ASSIGNMENT_BO_NAME,new int[] { 1 }, "Activity", new int[] { 0 },DeleteMethod.Nothing, false),
        new JoinedObjectDef("Project",
 "taskrsrc.proj_id=project.proj_id",
 ASSIGNMENT_BO_NAME,new int[] { 2 }, "Projwbs", new int[] { 27 },DeleteMethod.Nothing, false),
        new JoinedObjectDef(null,
 "taskrsrc.rsrc_id=rsrchour.rsrc_id",
 ASSIGNMENT_BO_NAME,new int[] { 8 }, "ResourceHour", new int[] { 6 },DeleteMethod.Nothing, false),
        new JoinedObjectDef(null,
            "taskrsrc.rsrc_id*=rsrc.rsrc_id",
 ASSIGNMENT_BO_NAME,new int[] { 8 }, "Resource", new int[] { 0 },DeleteMethod.Nothing, false),
        new JoinedObjectDef("ResourceCurve",
            "taskrsrc.curv_id*=rsrccurv.curv_id",
 ASSIGNMENT_BO_NAME,new int[] { 3 }, "ResourceCurve", new int[] { 0 },DeleteMethod.Nothing, false),
        new JoinedObjectDef(null,
            "taskrsrc.role_id*=roles.role_id",
 ASSIGNMENT_BO_NAME,new int[] { 19 }, "Roles", new int[] { 1 },DeleteMethod.Nothing, false),
        new JoinedObjectDef(null,
            "taskrsrc.acct_id*=account.acct_id",
 ASSIGNMENT_BO_NAME,new int[] { 104 }, "Account", new int[] { 0 },DeleteMethod.Nothing, false),
        new JoinedObjectDef("AssignmentPeriodActual",
 "taskrsrc.taskrsrc_id=trsrcfin.taskrsrc_id",
 ASSIGNMENT_BO_NAME,new int[] { 0 }, "AssignmentPeriodActual", new int[] { 1 },DeleteMethod.Nothing, false),
    };

    /**
     * The constructor reads fieldDefs, fieldIdsByName and fieldIdsByKey, which are declared below
     * it in the source. This works only because Java initializes static fields in source order and
     * ASSIGNMENT_DEF is declared after all of them. Moving ASSIGNMENT_DEF above fieldDefs or the
     * two maps would hand null arrays and maps to the superclass.
     */
    private AssignmentDef()
    {
        super(ASSIGNMENT_BO_NAME,
              ASSIGNMENT_SERVER_BO_NAME,
              ASSIGNMENT_INTEGRATION_BO_NAME,
              tableName13,
              schemaName,
              true,
              true,
              primaryKeyIds,
              additionalKeyIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByKey,
              joinedObjectDefs,
              requiredFieldNames,
              defaultOrderField,
              true);
    }


    /**
     * Builds the text from the object name, so it reads BusinessObjectDef[Assignment] and never
     * shows the integration name ResourceAssignment.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + ASSIGNMENT_BO_NAME + "]";
    }

    /**
     * Returns true without looking at any field, join or caller, so the answer is the same for
     * every assignment.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }



    /**
     * Holds one FieldDef per ID, from 0 to 138, in ID order, which makes 139 entries; entry i must
     * describe the field whose ID constant is i. Each final string is a pipe-separated list of
     * key,value attributes. The name entries expose the Id fields as ObjectId names, for example
     * ResourceId as ResourceObjectId and WbsId as WBSObjectId. Every field defined from a field
     * list whose attribute string has a filterable entry sets it to false.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef (ID_AssignmentId, FLD_AssignmentId, 
 "=taskrsrc.taskrsrc_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),
        new FieldDef (ID_ActivityId, FLD_ActivityId, 
 "=taskrsrc.task_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActivityObjectId|refersTo,Activity|supportsEventing,true"),
        new FieldDef (ID_ProjectId, FLD_ProjectId, 
 "=taskrsrc.proj_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|supportsEventing,true"),
        new FieldDef (ID_CurveId, FLD_CurveId, 
 "=taskrsrc.curv_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ResourceCurveObjectId|refersTo,ResourceCurve"),
        new FieldDef (ID_CurveName, FLD_CurveName, 
 "=rsrccurv.curv_name",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("60"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ResourceCurveName"),
        new FieldDef (ID_TimeSheetId, FLD_TimeSheetId, 
 "=rsrchour.ts_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ProjectName, FLD_ProjectName, 
 "=project.proj_short_name",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ProjectId"),
        new FieldDef (ID_ProjectWbsId, FLD_ProjectWbsId, 
 "ProjectId",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ResourceId, FLD_ResourceId, 
 "=taskrsrc.rsrc_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ResourceObjectId|supportsEventing,true"),
        new FieldDef (ID_ActivityResourceId, FLD_ActivityResourceId, 
 "=task.rsrc_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_Active, FLD_Active, 
 "=rsrc.active_flag",
                      "", "", 4009, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,IsActive"),
        new FieldDef (ID_AssignedBy, FLD_AssignedBy, 
 "=taskrsrc.create_user",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_AssignedDate, FLD_AssignedDate, 
 "=taskrsrc.create_date",
                      "", "", 4001, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_PrimaryResourceFlag, FLD_PrimaryResourceFlag, 
 "ResourceId,ActivityResourceId",
                      "", "", 4009, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,IsPrimaryResource"),
        new FieldDef (ID_ActivityCalendarId, FLD_ActivityCalendarId, 
 "=task.clndr_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ResourceCalendarId, FLD_ResourceCalendarId, 
 "=rsrc.clndr_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_CalendarId, FLD_CalendarId, 
 "=CASE WHEN task.task_type = 'TT_Rsrc' AND taskrsrc.rsrc_id IS NOT NULL THEN rsrc.clndr_id ELSE task.clndr_id END",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,CalendarObjectId"),
        new FieldDef (ID_CalendarName, FLD_CalendarName, 
 "CalendarId",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CalendarName"),
        new FieldDef (ID_ResourceCalendarName, FLD_ResourceCalendarName, 
 "ResourceCalendarId",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ResourceCalendarName"),
        new FieldDef (ID_RoleId, FLD_RoleId, 
 "=taskrsrc.role_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RoleObjectId|refersTo,Role|supportsEventing,true"),
        new FieldDef (ID_RoleName, FLD_RoleName, 
 "=roles.role_name",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,RoleName"),
        new FieldDef (ID_RoleIDName, FLD_RoleIDName, 
 "={ORA}decode(NVL(roles.role_short_name,''), '', NULL, roles.role_short_name || ' - ' || roles.role_name){/ORA}{SS}CASE WHEN roles.role_short_name IS null THEN null ELSE roles.role_short_name + ' - ' + roles.role_name END{/SS}",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("200"), null, null, null),
        new FieldDef (ID_ActivityCode, FLD_ActivityCode, 
 "=task.task_code",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ActivityId"),
        new FieldDef (ID_ResourceShortName, FLD_ResourceShortName, 
 "=rsrc.rsrc_short_name",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ResourceId"),
        new FieldDef (ID_ActivityName, FLD_ActivityName, 
 "=task.task_name",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ActivityName"),
        new FieldDef (ID_ActivityStatus, FLD_ActivityStatus, 
 "=task.status_code",
                      "", "", 4011, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "ActivityStatus",
                      FieldDef.parseNumber("12"), null, null, null),
        new FieldDef (ID_AutoComputeActualFlag, FLD_AutoComputeActualFlag, 
 "=rsrc.auto_compute_act_flag",
                      "", "", 4009, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,AutoComputeActuals"),
        new FieldDef (ID_DurationType, FLD_DurationType, 
 "=task.duration_type",
                      "", "", 4011, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "DurationType",
                      FieldDef.parseNumber("12"), null, null, null),
        new FieldDef (ID_ActivityRemainingStart, FLD_ActivityRemainingStart, 
 "=task.restart_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ProjectPlannedStart, FLD_ProjectPlannedStart, 
 "=project.plan_start_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ProjectLastRecalcDate, FLD_ProjectLastRecalcDate, 
 "=project.last_recalc_date",
                      "", "", 4001, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ProjectRemainingStart, FLD_ProjectRemainingStart, 
 "ProjectLastRecalcDate,ProjectPlannedStart",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_SuspendDate, FLD_SuspendDate, 
 "=task.suspend_date",
                      "", "", 4015, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ResumeDate, FLD_ResumeDate, 
 "=task.resume_date",
                      "", "", 4016, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_PlannedStart, FLD_PlannedStart, 
 "=taskrsrc.target_start_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PlannedStartDate|notNull,true"),
        new FieldDef (ID_PlannedFinish, FLD_PlannedFinish, 
 "=taskrsrc.target_end_date",
                      "", "", 4016, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PlannedFinishDate|notNull,true"),
        new FieldDef (ID_PlannedUnits, FLD_PlannedUnits, 
 "=taskrsrc.target_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PlannedUnits"),
        new FieldDef (ID_PlannedUnitsPerTime, FLD_PlannedUnitsPerTime, 
 "=taskrsrc.target_qty_per_hr",
                      "", "", 4013, FieldAccess.None,
                      "1", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PlannedUnitsPerTime"),
        new FieldDef (ID_PlannedDuration, FLD_PlannedDuration, 
 "PlannedUnits,PlannedUnitsPerTime,PlannedStart,PlannedFinish,CalendarId",
                      "", "", 4004, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, FieldDef.parseNumber("0"),
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,PlannedDuration"),
        new FieldDef (ID_PlannedLag, FLD_PlannedLag, 
 "=taskrsrc.target_lag_drtn_hr_cnt",
                      "", "", 4004, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, FieldDef.parseNumber("0"),
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PlannedLag"),
        new FieldDef (ID_PendingRemaining, FLD_PendingRemaining, 
 "=taskrsrc.pend_remain_qty",
                      "", "", 4005, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PendingRemainingUnits"),
        new FieldDef (ID_PlannedCost, FLD_PlannedCost, 
 "=taskrsrc.target_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PlannedCost"),
        new FieldDef (ID_ActualStart, FLD_ActualStart, 
 "=taskrsrc.act_start_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualStartDate"),
        new FieldDef (ID_StartDate, FLD_StartDate, 
 "ActualStart,RemainingStart",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,StartDate"),
        new FieldDef (ID_FinishDate, FLD_FinishDate, 
 "ActualFinish,RemainingFinish",
                      "", "", 4016, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,FinishDate"),
        new FieldDef (ID_SortByStartDate, FLD_SortByStartDate, 
 "=decode(task.status_code,'TK_Active',taskrsrc.act_start_date,'TK_Complete',taskrsrc.act_start_date,taskrsrc.restart_date)",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_SortByFinishDate, FLD_SortByFinishDate, 
 "=decode(task.status_code,'TK_Complete',taskrsrc.act_end_date,taskrsrc.reend_date)",
                      "", "", 4016, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ActualDuration, FLD_ActualDuration, 
 "ActivityStatus,CalendarId,ProjectRemainingStart,ActualStart,ActualFinish,SuspendDate,ResumeDate,RemainingStart",
                      "", "", 4004, FieldAccess.ReadOnly,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,ActualDuration"),
        new FieldDef (ID_AtCompletionDuration, FLD_AtCompletionDuration, 
 "ActualDuration,RemainingDuration",
                      "", "", 4004, FieldAccess.ReadOnly,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,AtCompletionDuration"),
        new FieldDef (ID_StaffedRemainingUnits, FLD_StaffedRemainingUnits, 
 "=decode(taskrsrc.rsrc_id, null, 0, taskrsrc.remain_qty)",
                      "", "", 4003, FieldAccess.ReadOnly,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,StaffedRemainingUnits"),
        new FieldDef (ID_StaffedRemainingCost, FLD_StaffedRemainingCost, 
 "=decode(taskrsrc.rsrc_id, null, 0, taskrsrc.remain_cost)",
                      "", "", 4002, FieldAccess.ReadOnly,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,StaffedRemainingCost"),
        new FieldDef (ID_UnstaffedRemainingUnits, FLD_UnstaffedRemainingUnits, 
 "=decode(taskrsrc.rsrc_id, null, taskrsrc.remain_qty, 0)",
                      "", "", 4003, FieldAccess.ReadOnly,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,UnstaffedRemainingUnits"),
        new FieldDef (ID_UnstaffedRemainingCost, FLD_UnstaffedRemainingCost, 
 "=decode(taskrsrc.rsrc_id, null, taskrsrc.remain_cost, 0)",
                      "", "", 4002, FieldAccess.ReadOnly,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,UnstaffedRemainingCost"),
        new FieldDef (ID_ActualFinish, FLD_ActualFinish, 
 "=taskrsrc.act_end_date",
                      "", "", 4016, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualFinishDate"),
        new FieldDef (ID_ActualRegularUnits, FLD_ActualRegularUnits, 
 "=taskrsrc.act_reg_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualRegularUnits"),
        new FieldDef (ID_ActualOvertimeUnits, FLD_ActualOvertimeUnits, 
 "=taskrsrc.act_ot_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualOvertimeUnits"),
        new FieldDef (ID_ActualUnits, FLD_ActualUnits, 
 "=taskrsrc.act_reg_qty+taskrsrc.act_ot_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualUnits"),
        new FieldDef (ID_ActualRegularCost, FLD_ActualRegularCost, 
 "=taskrsrc.act_reg_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualRegularCost"),
        new FieldDef (ID_ActualOvertimeCost, FLD_ActualOvertimeCost, 
 "=taskrsrc.act_ot_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualOvertimeCost"),
        new FieldDef (ID_ActualCost, FLD_ActualCost, 
 "=taskrsrc.act_reg_cost+taskrsrc.act_ot_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualCost"),
        new FieldDef (ID_RemainingStart, FLD_RemainingStart, 
 "=taskrsrc.restart_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RemainingStartDate"),
        new FieldDef (ID_RemainingFinish, FLD_RemainingFinish, 
 "=taskrsrc.reend_date",
                      "", "", 4016, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RemainingFinishDate"),
        new FieldDef (ID_RemainingLateStart, FLD_RemainingLateStart, 
 "=taskrsrc.rem_late_start_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RemainingLateStartDate|access,ReadOnly"),
        new FieldDef (ID_RemainingLateFinish, FLD_RemainingLateFinish, 
 "=taskrsrc.rem_late_end_date",
                      "", "", 4016, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RemainingLateFinishDate|access,ReadOnly"),
        new FieldDef (ID_DBRemainingLag, FLD_DBRemainingLag, 
 "=taskrsrc.relag_drtn_hr_cnt",
                      "", "", 4004, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, FieldDef.parseNumber("0"),
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_RemainingLag, FLD_RemainingLag, 
 "ActivityStatus,DBRemainingLag,CalendarId,ActualStart,RemainingStart,ProjectRemainingStart,ActivityActualStart,SuspendDate,ResumeDate",
                      "", "", 4004, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, FieldDef.parseNumber("0"),
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,RemainingLag"),
        new FieldDef (ID_RemainingUnits, FLD_RemainingUnits, 
 "=taskrsrc.remain_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RemainingUnits"),
        new FieldDef (ID_RemainingUnitsPerTime, FLD_RemainingUnitsPerTime, 
 "=taskrsrc.remain_qty_per_hr",
                      "", "", 4013, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,RemainingUnitsPerTime"),
        new FieldDef (ID_ResourceName, FLD_ResourceName, 
 "=rsrc.rsrc_name",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ResourceName"),
        new FieldDef (ID_ResourceIDName, FLD_ResourceIDName, 
 "={ORA}decode(NVL(rsrc.rsrc_short_name,''), '', NULL, rsrc.rsrc_short_name || ' - ' || rsrc.rsrc_name){/ORA}{SS}CASE WHEN rsrc.rsrc_short_name IS null THEN null ELSE rsrc.rsrc_short_name + ' - ' + rsrc.rsrc_name END{/SS}",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("200"), null, null, null),
        new FieldDef (ID_TimesheetFlag, FLD_TimesheetFlag, 
 "=rsrc.timesheet_flag",
                      "", "", 4017, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ResourceDefaultUnitsPerTime, FLD_ResourceDefaultUnitsPerTime, 
 "=rsrc.def_qty_per_hr",
                      "", "", 4013, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_UserId, FLD_UserId, 
 "=rsrc.user_id",
                      "", "", 4006, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_EmailAddress, FLD_EmailAddress, 
 "=rsrc.email_addr",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("120"), null, null, null),
        new FieldDef (ID_ResourceTimesheetFlag, FLD_ResourceTimesheetFlag, 
 "=rsrc.timesheet_flag",
                      "", "", 4009, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("1"), null, null, null),
        new FieldDef (ID_EmployeeId, FLD_EmployeeId, 
 "=rsrc.employee_code",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("40"), null, null, null),
        new FieldDef (ID_OfficePhone, FLD_OfficePhone, 
 "=rsrc.office_phone",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("32"), null, null, null),
        new FieldDef (ID_OtherPhone, FLD_OtherPhone, 
 "=rsrc.other_phone",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("32"), null, null, null),
        new FieldDef (ID_RemainingCost, FLD_RemainingCost, 
 "=taskrsrc.remain_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null,  "filterable,true|orderable,true|name,RemainingCost"),
        new FieldDef (ID_RemainingDuration, FLD_RemainingDuration, 
 "RemainingStart,RemainingFinish,CalendarId,RemainingUnitsPerTime,RemainingUnits",
                      "", "", 4004, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, FieldDef.parseNumber("0"),
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,RemainingDuration"),
        new FieldDef (ID_AtCompletionUnits, FLD_AtCompletionUnits, 
 "=taskrsrc.act_reg_qty+taskrsrc.act_ot_qty+taskrsrc.remain_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,AtCompletionUnits"),
        new FieldDef (ID_AtCompletionCost, FLD_AtCompletionCost, 
 "=taskrsrc.remain_cost+taskrsrc.act_reg_cost+taskrsrc.act_ot_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,AtCompletionCost"),
        new FieldDef (ID_DriveActivityDates, FLD_DriveActivityDates, 
 "=taskrsrc.rollup_dates_flag",
                      "", "", 4009, FieldAccess.None,
                      "true", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,DrivingActivityDatesFlag"),
        new FieldDef (ID_ResourceType, FLD_ResourceType, 
 "=taskrsrc.rsrc_type",
                      "", "", 4011, FieldAccess.None,
                      ResourceType.getResourceType("rt_labor").toString(), null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "ResourceType",
                      null, null, null, "filterable,true|orderable,true|name,ResourceType"),
        new FieldDef (ID_UnitAbbrev, FLD_UnitAbbrev, 
 "ResourceId,ResourceType",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_UnitName, FLD_UnitName, 
 "ResourceId,ResourceType",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_SyncUnitsFromCost, FLD_SyncUnitsFromCost, 
 "=taskrsrc.cost_qty_link_flag",
                      "", "", 4017, FieldAccess.None,
                      "Y", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsCostUnitsLinked"),
        new FieldDef (ID_AssignmentProficiencyInt, FLD_AssignmentProficiencyInt, 
 "=taskrsrc.skill_level",
                      "", "", 4007, FieldAccess.None,
                      "3", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_AssignmentProficiency, FLD_AssignmentProficiency, 
 "AssignmentProficiencyInt",
                      "", "", 4011, FieldAccess.None,
                      AssignmentProficiency.getAssignmentProficiency("3").toString(), null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "AssignmentProficiency",
                      null, null, null, "enumType,Proficiency|name,Proficiency|securityHideable,true|xsdMinInclusive,-1"),
        new FieldDef (ID_OvertimeAllowed, FLD_OvertimeAllowed, 
 "=rsrc.ot_flag",
                      "", "", 4009, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,IsOvertimeAllowed"),
        new FieldDef (ID_OvertimeFactor, FLD_OvertimeFactor, 
 "=taskrsrc.ot_factor",
                      "", "", 4005, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, "false", FieldDef.parseNumber("0"),
                      FieldDef.parseNumber("10"), null,
                      null, null, null, "filterable,true|orderable,true|name,OvertimeFactor"),
        new FieldDef (ID_DefaultCostPerQty, FLD_DefaultCostPerQty, 
 "ProjectDefaultCostPerQty,CostQtyType",
                      "", "", 4014, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ProjectDefaultCostPerQty, FLD_ProjectDefaultCostPerQty, 
 "=project.def_cost_per_qty",
                      "", "", 4014, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      true, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_PricePerTime, FLD_PricePerTime, 
 "CostPerQuantity,CostQtyType,ProjectDefaultCostPerQty,RateType,RateSource,ResourceId,RoleId,StartDate,FinishDate",
                      "", "", 4014, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_PricePerUnit, FLD_PricePerUnit, 
 "CostPerQuantity,ProjectDefaultCostPerQty,RateSource",
                      "", "", 4002, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, FieldDef.parseNumber("0"),
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,PricePerUnit"),
        new FieldDef (ID_CostPerQuantity, FLD_CostPerQuantity, 
 "=taskrsrc.cost_per_qty",
                      "", "", 4002, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      true, "false", null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_CostQtyType, FLD_CostQtyType, 
 "={ORA}decode(taskrsrc.rsrc_id, null, project.def_qty_type, rsrc.cost_qty_type){/ORA} {SS}CASE WHEN taskrsrc.rsrc_id IS null THEN project.def_qty_type ELSE rsrc.cost_qty_type END{/SS}",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      true, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_Guid, FLD_Guid, 
 "=taskrsrc.guid",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("22"), null, null, "filterable,true|orderable,true|name,GUID"),
        new FieldDef (ID_UnitPercentComplete, FLD_UnitPercentComplete, 
 "ActualUnits,AtCompletionUnits",
                      "", "", 4012, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,UnitsPercentComplete"),
        new FieldDef (ID_ActivityType, FLD_ActivityType, 
 "=task.task_type",
                      "", "", 4011, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "ActivityType",
                      FieldDef.parseNumber("10"), null, null, null),
        new FieldDef (ID_PrimaryRoleName, FLD_PrimaryRoleName, 
 "=roles.role_name",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("100"), null, null, null),
        new FieldDef (ID_PrimaryRoleShortName, FLD_PrimaryRoleShortName, 
 "=roles.role_short_name",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,RoleId"),
        new FieldDef (ID_AssignmentHasActuals, FLD_AssignmentHasActuals, 
 "ActualUnits,AssignmentId",
                      "", "", 4009, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_AssignmentHasTimesheets, FLD_AssignmentHasTimesheets, 
 "AssignmentId",
                      "", "", 4009, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_AccountId, FLD_AccountId, 
 "=taskrsrc.acct_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,CostAccountObjectId|refersTo,CostAccount|supportsEventing,true"),
        new FieldDef (ID_WbsId, FLD_WbsId, 
 "=task.wbs_id",
                      "", "", 4006, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,WBSObjectId"),
        new FieldDef (ID_AccountName, FLD_AccountName, 
 "=account.acct_name",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,CostAccountName"),
        new FieldDef (ID_AccountCode, FLD_AccountCode, 
 "=account.acct_short_name",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,CostAccountId|access,ReadOnly"),
        new FieldDef (ID_ProjectWbsCode, FLD_ProjectWbsCode, 
 "ProjectId",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_WbsName, FLD_WbsName, 
 "WbsId",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ProjectNameSepChar, FLD_ProjectNameSepChar, 
 "=project.name_sep_char",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      FieldDef.parseNumber("2"), null, null, null),
        new FieldDef (ID_ProjectShortNamePath, FLD_ProjectShortNamePath, 
 "ProjectWbsId,WbsId,ProjectWbsCode,ProjectNameSepChar",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ResourceRequestData, FLD_ResourceRequestData, 
 "=taskrsrc.rsrc_request_data",
                      "", "", 4018, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_SearchCriteria, FLD_SearchCriteria, 
 "ResourceRequestData",
                      "", "", 4021, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,ResourceRequest|supportsScripting,false|ODSExposed,false"),
        new FieldDef (ID_RateType, FLD_RateType, 
 "=taskrsrc.rate_type",
                      "", "", 4011, FieldAccess.None,
                      RateType.getRateType("cost_per_qty").toString(), null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "RateType",
                      FieldDef.parseNumber("14"), null, null, "filterable,true|orderable,true|name,RateType"),
        new FieldDef (ID_RateSource, FLD_RateSource, 
 "=taskrsrc.cost_per_qty_source_type",
                      "", "", 4011, FieldAccess.None,
                      RateSource.getRateSource("st_rsrc").toString(), null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, "RateSource",
                      FieldDef.parseNumber("24"), null, null, "filterable,true|orderable,true|name,RateSource"),
        new FieldDef (ID_RateTypeTitle, FLD_RateTypeTitle, 
 "RateType",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ActualThisPeriodUnits, FLD_ActualThisPeriodUnits, 
 "=taskrsrc.act_this_per_qty",
                      "", "", 4003, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualThisPeriodUnits"),
        new FieldDef (ID_ActualThisPeriodCost, FLD_ActualThisPeriodCost, 
 "=taskrsrc.act_this_per_cost",
                      "", "", 4002, FieldAccess.None,
                      "0", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,ActualThisPeriodCost"),
        new FieldDef (ID_ActivityActualStart, FLD_ActivityActualStart, 
 "=task.act_start_date",
                      "", "", 4015, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_ResourceAssignmentSpread, FLD_ResourceAssignmentSpread, 
 "ActivityId,AssignmentId,CalendarId,ResourceId,RoleId,CurveId,PlannedUnits,ActualUnits,ActualRegularUnits,ActualOvertimeUnits,RemainingUnits,AtCompletionUnits,PlannedCost,ActualCost,ActualRegularCost,ActualOvertimeCost,RemainingCost,AtCompletionCost,PlannedStart,PlannedFinish,PlannedDuration,RemainingStart,RemainingFinish,RemainingDuration,ActualStart,ActualFinish,RemainingLateStart,RemainingLateFinish,ProjectRemainingStart,ActivityRemainingStart,ActivityActualStart,ActivityStatus,ResourceTimesheetFlag,ProjectDefaultCostPerQty,CostPerQuantity,RateType,RateSource,OvertimeFactor,SuspendDate,ResumeDate,PlannedCurve,ActualCurve,RemainingCurve",
                      "", "", 4022, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|name,ResourceAssignmentSpread|ODSExposed,false"),
        new FieldDef (ID_PendingActualOvertimeUnits, FLD_PendingActualOvertimeUnits, 
 "=taskrsrc.pend_act_ot_qty",
                      "", "", 4003, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PendingActualOvertimeUnits|access,ReadOnly"),
        new FieldDef (ID_PendingActualRegularUnits, FLD_PendingActualRegularUnits, 
 "=taskrsrc.pend_act_reg_qty",
                      "", "", 4003, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PendingActualRegularUnits|access,ReadOnly"),
        new FieldDef (ID_PendingPercentComplete, FLD_PendingPercentComplete, 
 "=taskrsrc.pend_complete_pct",
                      "", "", 4012, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PendingPercentComplete"),
        new FieldDef (ID_TotalPastPeriodUnits, FLD_TotalPastPeriodUnits, 
 "AssignmentId",
                      "", "", 4003, FieldAccess.ServerOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_TotalPastPeriodCost, FLD_TotalPastPeriodCost, 
 "AssignmentId",
                      "", "", 4002, FieldAccess.ServerOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_UDFTypesAssigned, FLD_UDFTypesAssigned, 
 "AssignmentId,ProjectId",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned"),
        new FieldDef (ID_CreateDate, FLD_CreateDate, 
 "=taskrsrc.create_date",
                      "", "", 4001, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (ID_LastUpdateDate, FLD_LastUpdateDate, 
 "=taskrsrc.update_date",
                      "", "", 4001, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (ID_CreateUser, FLD_CreateUser, 
 "=taskrsrc.create_user",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (ID_LastUpdateUser, FLD_LastUpdateUser, 
 "=taskrsrc.update_user",
                      "", "", 4010, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (ID_IsBaseline, FLD_IsBaseline, 
 "=decode(project.orig_proj_id, null, 'N', 'Y')",
                      "", "", 4017, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, true,
                      false, null, null,
                      null, null,
                      null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (ID_HasManualCurve, FLD_HasManualCurve, 
 "=decode(taskrsrc.curv_id, 9, 'Y', 'N')",
                      "", "", 4009, FieldAccess.ReadOnly,
                      "false", null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,HasFutureBucketData|filterable,true|orderable,true|access,ReadOnly|ODSExposed,false"),
        new FieldDef (ID_PendingFinished, FLD_PendingFinished, 
 "=taskrsrc.ts_pend_act_end_flag",
                      "", "", 4009, FieldAccess.ServerOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, null),
        new FieldDef (ID_PlannedCurve, FLD_PlannedCurve, 
 "=taskrsrc.target_crv",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,PlannedCurve|filterable,true|orderable,true|access,NoAccess|exportable,true|ODSExposed,false"),
        new FieldDef (ID_ActualCurve, FLD_ActualCurve, 
 "=taskrsrc.actual_crv",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,ActualCurve|filterable,true|orderable,true|access,NoAccess|exportable,true|ODSExposed,false"),
        new FieldDef (ID_RemainingCurve, FLD_RemainingCurve, 
 "=taskrsrc.remain_crv",
                      "", "", 4010, FieldAccess.None,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "name,RemainingCurve|filterable,true|orderable,true|access,NoAccess|exportable,true|ODSExposed,false"),
        new FieldDef (ID_PriorActualRegularUnits, FLD_PriorActualRegularUnits, 
 "=taskrsrc.prior_ts_act_reg_qty",
                      "", "", 4003, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PriorActualRegularUnits"),
        new FieldDef (ID_PriorActualOvertimeUnits, FLD_PriorActualOvertimeUnits, 
 "=taskrsrc.prior_ts_act_ot_qty",
                      "", "", 4003, FieldAccess.ReadOnly,
                      null, null, FieldRollupType.NONE,
                      null, null,
                      1111,
                      null, false, false, false,
                      false, null, null,
                      null, null,
                      null, null, null, "filterable,true|orderable,true|name,PriorActualOvertimeUnits"),
    };


    /**
     * Built from fieldDefs by the inherited fieldIndexByName. It must stay declared after
     * fieldDefs, because an earlier declaration would run while fieldDefs is still null.
     */
    private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    /**
     * Built from the same array by fieldIndexByIntegrationName and passed to the superclass next
     * to fieldIdsByName. Like that map, it must follow fieldDefs and precede ASSIGNMENT_DEF.
     */
    private static final Map<String,Integer> fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs);




    /**
     * An empty array, so this object declares no text-search indices. It is static but not final,
     * and nothing in this class assigns it again.
     */
    private static String[] searchIndices = new String[0];

    /**
     * Return a list of the search indices used for Text Search on this BO.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared array itself, the same instance on every call. With length zero, it
        // has no elements a caller could change.
        return searchIndices;
    }

    /**
     * Left null, so this object names no field for the search result grid.
     */
    private static String searchDisplayField = null;

    /**
     * Returns the name of a field that contains data to display in the
     * Text Search result grid.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns null rather than a field name or an empty string, so a caller that uses the
        // result as a field name has to allow for null.
        return searchDisplayField;
    }

    /**
     * An empty array, so no fields are listed for storing on a search index; like searchIndices,
     * it is not reassigned in this class.
     */
    private static String[] searchStoredFields = new String[0];

    /**
     * Returns list of field names that should be stored on the
     * search index.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same empty shared array on every call, matching getSearchIndices.
        return searchStoredFields;
    }


    /**
     * Declared last, so every static table and map above is built before the private constructor
     * runs. It is the only instance of this class that the code here creates.
     */
    public static final AssignmentDef ASSIGNMENT_DEF = new AssignmentDef();
}
