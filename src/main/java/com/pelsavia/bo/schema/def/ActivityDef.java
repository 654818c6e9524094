/*
 * Defines the fixed schema of the Activity business object and hands it to StaticBusinessObjectDef
 * through one shared instance, ACTIVITY_DEF. For each field there is an integer ID and a string
 * name (the ID_ and FLD_ constants) and a FieldDef that carries the field's formula, access level,
 * rollup type, default and property string. A formula either starts with '=' and is a SQL
 * expression over task, project, projwbs and the joined tables, or it is a comma-separated list of
 * the other fields it is derived from, so the FLD_ strings also act as references inside those
 * lists. The joinedObjectDefs describe how related rows (assignments, WBS, calendar, resources,
 * dependencies, baseline copies and others) attach to a task row, using the same field positions.
 * Static initialization runs top to bottom, and that order matters: first the literal names, then
 * the block that assigns the remaining names, then fieldDefs, then the two name maps, and last the
 * singleton, whose constructor reads all of them.
 */
package com.pelsavia.bo.schema.def;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import java.util.Map;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ActivityPriority;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ReviewStatus;

/**
 * Declares no instance fields of its own; all tables are static, and the private constructor means
 * ACTIVITY_DEF, built at the end of class initialization, is the only instance. Fields are
 * addressed by position throughout: ID_ constants index fieldDefs, the FLD_ constants name the
 * same fields, and the join definitions and the unique constraint refer to fields by these same
 * numbers, so renumbering one field means updating every place that uses its number.
 */
public class ActivityDef
    extends StaticBusinessObjectDef
{
  /**
   * Passed three times to the superclass constructor (as name, server name and integration name),
   * used as the owning-object argument of each JoinedObjectDef, and embedded in toString, which
   * yields "BusinessObjectDef[Activity]". The baseline, TaskNotesToResources and TaskFeedback
   * joins name "Activity" as their target with a literal rather than this constant, so a rename
   * has to touch those strings as well.
   */
  public static final String ACTIVITY_BO_NAME = "Activity";
    
  /**
   * Both aliases are initialized from a constant expression, so they are compile-time constants
   * whose value is copied into any class that reads them; changing the string requires recompiling
   * those callers, not just this class.
   */
  public static final String ACTIVITY_SERVER_BO_NAME     = ACTIVITY_BO_NAME;
  public static final String ACTIVITY_INTEGRATION_BO_NAME =ACTIVITY_BO_NAME;
  /**
   * Besides going to the superclass, this prefix is spliced into the Critical formula (ID 162) as
   * the table name of its correlated subquery and as the outer table in
   * internal_alias_task.task_id = task.task_id. Every other formula writes "task." literally, so
   * changing this value changes only that one SQL expression and the superclass argument.
   */
  private static final String boNamePrefix   = "task";
  /**
   * Read nowhere in this class except as an argument to the superclass constructor.
   */
  private static final String fieldNamePrefix   = "PMDB";

    //
    // Field IDs
    //
    public static final int ID_ActivityId = 0;


  // Field name constants
  public static final String    FLD_ActivityId                     =  "ActivityId";
    /**
     * FieldDef 1 reads task.wbs_id and its property string names it WBSObjectId with refersTo WBS.
     * The Projwbs join uses this position as its local side, together with the condition
     * task.proj_id=projwbs.proj_id, and the projwbs columns read by WbsName, WbsShortName,
     * ProjectStatusCode, ObsId, the anticipated dates and the earned-value settings (IDs 196 to
     * 199) all depend on that table being joined.
     */
    public static final int ID_WbsId = 1;
  /**
   * The only entry of the fieldNames array passed to the superclass; as a literal-initialized
   * final it is a compile-time constant, so reading it elsewhere does not trigger initialization
   * of this class.
   */
  public static final String    FLD_WbsId                          =  "WbsId";
    /**
     * FieldDef 2 reads projwbs.wbs_name with FieldAccess.ReadOnly; it is the first entry of
     * fieldAliases, the array getSearchIndices returns.
     */
    public static final int ID_WbsName = 2;
  public static final String    FLD_WbsName                        =  "WbsName";
    /**
     * Reads projwbs.wbs_short_name, read-only, and its property string names it WBSCode; it is the
     * second search index.
     */
    public static final int ID_WbsShortName = 3;
  public static final String    FLD_WbsShortName                   =  "WbsShortName";
    /**
     * Reads task.proj_id, named ProjectObjectId with refersTo Project. Position 4 is the local
     * side of the Project join, and the pair {4, 28} is the field list of the unique constraint
     * that the constructor builds, so ProjectId and ActivityCode must keep these positions.
     */
    public static final int ID_ProjectId = 4;
  public static final String    FLD_ProjectId                      =  "ProjectId";
    /**
     * Reads project.proj_short_name but its property string names it ProjectId, while the field
     * actually called ProjectId (position 4) is named ProjectObjectId; keep this crossover in mind
     * when mapping external names back to fields.
     */
    public static final int ID_ProjectIdName = 5;
  public static final String    FLD_ProjectIdName                  =  "ProjectIdName";
    /**
     * Reads alias_projwbs.wbs_name, and alias_projwbs is brought in by the WbsOfProject join,
     * which matches task.proj_id against a projwbs row flagged proj_node_flag='Y'. The name
     * therefore comes from that flagged WBS row of the same project, not from the project table
     * that ProjectIdName reads.
     */
    public static final int ID_ProjectName = 6;
  public static final String    FLD_ProjectName                    =  "ProjectName";
    /**
     * Reads projwbs.status_code and passes "ProjectStatusCode" as its enum-type argument; it
     * carries no property string, unlike most fields above.
     */
    public static final int ID_ProjectStatusCode = 7;
  public static final String    FLD_ProjectStatusCode              =  "ProjectStatusCode";
    /**
     * Has no '=' column expression; its formula lists ActivityId and WbsId as the fields it is
     * derived from, and it is read-only without a property string.
     */
    public static final int ID_WbsPhase = 8;
  public static final String    FLD_WbsPhase                       =  "WbsPhase";
    /**
     * Derived from ActivityId alone, as is CostAccountNamesList; both are read-only and both
     * appear in the search indices.
     */
    public static final int ID_CostAccountIDNamesList = 9;
  public static final String    FLD_CostAccountIDNamesList         =  "CostAccountIDNamesList";
    public static final int ID_CostAccountNamesList = 10;
  public static final String    FLD_CostAccountNamesList           =  "CostAccountNamesList";
    /**
     * Reads projwbs.obs_id. The Obs join uses this position and the condition
     * projwbs.obs_id=obs.obs_id, so ResponsibleManager needs both the Projwbs and the Obs joins to
     * resolve.
     */
    public static final int ID_ObsId = 11;
  public static final String    FLD_ObsId                          =  "ObsId";
    /**
     * Reads obs.obs_name; it is the only FieldDef here whose fifth argument is non-empty
     * ("projwbs"), which ties it to the table its Obs join condition refers to. It is also a
     * search index.
     */
    public static final int ID_ResponsibleManager = 12;
  public static final String    FLD_ResponsibleManager             =  "ResponsibleManager";
    /**
     * Reads project.sum_base_proj_id and is one of the inputs listed by BLCommon (ID 165), which
     * every BL and BL1 field in turn lists.
     */
    public static final int ID_ProjectSummaryBLProjectId = 13;
  public static final String    FLD_ProjectSummaryBLProjectId      =  "ProjectSummaryBLProjectId";
    /**
     * Its formula is just "ProjectId", and the WbsOfProject join uses position 14 as its local
     * side, so that join is keyed by the same value as ProjectId; FieldDef 6 (ProjectName) depends
     * on it.
     */
    public static final int ID_ProjectWbsId = 14;
  public static final String    FLD_ProjectWbsId                   =  "ProjectWbsId";
    /**
     * Reads task.clndr_id and is the local side of the unnamed join to BOCalendar that supplies
     * CalendarName. It is also an input to AtCompletionDuration, DaysLate, RemainingFloat, the
     * start and finish variance fields, SchedulePercentComplete, BLCalendarId, BL1CalendarId and
     * ActivitySpread.
     */
    public static final int ID_CalendarId = 15;
  public static final String    FLD_CalendarId                     =  "CalendarId";
    /**
     * Reads project.clndr_id with rollup MIN; ActualDuration names this field, not CalendarId, in
     * its CALC list, while it names CalendarId among its inputs.
     */
    public static final int ID_ProjectCalendarId = 16;
  public static final String    FLD_ProjectCalendarId              =  "ProjectCalendarId";
    /**
     * Reads calendar.clndr_name through the calendar join on CalendarId; it is read-only and a
     * search index.
     */
    public static final int ID_CalendarName = 17;
  public static final String    FLD_CalendarName                   =  "CalendarName";
    /**
     * Reads task.rsrc_id, named PrimaryResourceObjectId with refersTo Resource. The
     * PrimaryResource join on this position fetches the rsrc row that IDs 19 to 22 read.
     */
    public static final int ID_PrimaryResourceId = 18;
  public static final String    FLD_PrimaryResourceId		         =  "PrimaryResourceId";
    /**
     * Reads rsrc.rsrc_name, read-only, and is a search index.
     */
    public static final int ID_PrimaryResourceName = 19;
  public static final String    FLD_PrimaryResourceName		     =  "PrimaryResourceName";
    /**
     * Reads rsrc.rsrc_short_name but its property string names it PrimaryResourceId, the same
     * crossover as ProjectIdName: the field named PrimaryResourceId here (18) is published as
     * PrimaryResourceObjectId.
     */
    public static final int ID_PrimaryResourceShortName = 20;
  public static final String    FLD_PrimaryResourceShortName	     =  "PrimaryResourceShortName";
    /**
     * Reads rsrc.user_id, read-only, with no property string.
     */
    public static final int ID_PrimaryResourceUserId = 21;
  public static final String    FLD_PrimaryResourceUserId		     =  "PrimaryResourceUserId";
    /**
     * Reads rsrc.email_addr; unlike IDs 19 to 21, which also come from the rsrc join, its access
     * is FieldAccess.None rather than ReadOnly.
     */
    public static final int ID_PrimaryResourceEmailAddress = 22;
  public static final String    FLD_PrimaryResourceEmailAddress    =  "PrimaryResourceEmailAddress";
    /**
     * Reads taskactv.actv_code_type_id through the unnamed join that matches task.task_id to
     * taskactv and targets ActivityActivityCode with DeleteMethod.DeleteRow.
     */
    public static final int ID_ActivityCodeTypeId = 23;
  public static final String    FLD_ActivityCodeTypeId             =  "ActivityCodeTypeId";
    /**
     * Reads taskactv.actv_code_id through the same taskactv join as ActivityCodeTypeId.
     */
    public static final int ID_ActivityCodeId = 24;
  public static final String    FLD_ActivityCodeId                 =  "ActivityCodeId";
    /**
     * Reads task.task_name with default "New Activity"; the property string names it Name and
     * marks it notEmpty. It is searchDisplayField and the eleventh search index.
     */
    public static final int ID_ActivityName = 25;
  public static final String    FLD_ActivityName                   =  "ActivityName";
    /**
     * Reads task.task_type. Its default is computed by
     * ActivityType.getActivityType("tt_task").toString() while this class initializes, so that
     * enum lookup runs as part of ActivityDef's static setup. SortActivityType and the Critical
     * formula read the same column.
     */
    public static final int ID_ActivityType = 26;
  public static final String    FLD_ActivityType                   =  "ActivityType";
    /**
     * Maps task.task_type to a sort key with decode: TT_Task 1, TT_Rsrc 2, TT_LOE 3, TT_Mile 4,
     * TT_FinMile 5, TT_WBS 6, and any other value 1. A TT_Mile row therefore sorts as 4, and an
     * unrecognized type sorts together with TT_Task.
     */
    public static final int ID_SortActivityType = 27;
  public static final String    FLD_SortActivityType               =  "SortActivityType";
    /**
     * Reads task.task_code with default "Activity code"; its property string names it Id with
     * lengthConstraint MaxActivityIdLength and notEmpty. The baseline join uses position 28 on
     * both sides and the condition task.task_code*=blalias_task.task_code, so baseline rows are
     * matched by code rather than by task_id.
     */
    public static final int ID_ActivityCode = 28;
  public static final String    FLD_ActivityCode                   =  "ActivityCode";
    /**
     * Reads task.est_wt with default "1" and is filterable and orderable under the name
     * EstimatedWeight.
     */
    public static final int ID_EstimatedWeight = 29;
  public static final String    FLD_EstimatedWeight                =  "EstimatedWeight";
    /**
     * Reads task.auto_compute_act_flag with default "N"; its property string names it
     * AutoComputeActuals.
     */
    public static final int ID_AutoComputeActualFlag = 30;
  public static final String    FLD_AutoComputeActualFlag          =  "AutoComputeActualFlag";
    /**
     * Reads task.lock_plan_flag with default "N" and has no property string.
     */
    public static final int ID_LockPlanFlag = 31;
  public static final String    FLD_LockPlanFlag                   =  "LockPlanFlag";
    /**
     * Reads task.priority_type with default
     * ActivityPriority.getActivityPriority("pt_normal").toString(); its property string names it
     * LevelingPriority with enumType LevelingPriority.
     */
    public static final int ID_ActivityPriority = 32;
  public static final String    FLD_ActivityPriority               =  "ActivityPriority";
    /**
     * Decodes task.priority_type: PT_Top 1, PT_High 2, PT_Normal 3, PT_Low 4, PT_Lowest 5,
     * anything else 1. PT_Low sorts as 4, and an unknown value sorts together with PT_Top.
     */
    public static final int ID_SortActivityPriority = 33;
  public static final String    FLD_SortActivityPriority           =  "SortActivityPriority";
    /**
     * Reads task.review_type with default ReviewStatus.getReviewStatus("rv_ok").toString(); the
     * property string says access ReadOnly while the FieldAccess argument is None.
     */
    public static final int ID_ReviewStatus = 34;
  public static final String    FLD_ReviewStatus                   =  "ReviewStatus";
    /**
     * Reads task.review_end_date and is exposed, filterable and orderable, marked ReadOnly in its
     * property string.
     */
    public static final int ID_ReviewFinishDate = 35;
  public static final String    FLD_ReviewFinishDate               =  "ReviewFinishDate";
    /**
     * Reads task.rev_fdbk_flag with default "N"; the property string names it IsNewFeedback, and
     * it is the last search index.
     */
    public static final int ID_ReviewFeedback = 36;
  public static final String    FLD_ReviewFeedback                 =  "ReviewFeedback";
    /**
     * Reads project.step_complete_flag and is one of the three inputs of PhysicalPercentComplete
     * (ID 129).
     */
    public static final int ID_ProjectPhysicalPctCptUseSteps = 37;
  public static final String    FLD_ProjectPhysicalPctCptUseSteps  =  "ProjectPhysicalPctCptUseSteps";
    /**
     * Reads project.def_cost_per_qty. It is an input of Costs and of the four total-cost fields
     * PlannedCost, ActualCost, RemainingCost and RemainingLateCost.
     */
    public static final int ID_DefaultPricePerTime = 38;
  public static final String    FLD_DefaultPricePerTime            =  "DefaultPricePerTime";
    /**
     * Reads project.plan_start_date and, with ProjectRemainingStart, is the input of DataDate (ID
     * 46).
     */
    public static final int ID_ProjectPlannedStart = 39;
  public static final String    FLD_ProjectPlannedStart            =  "ProjectPlannedStart";
    /**
     * Reads project.last_recalc_date; besides feeding DataDate it is listed directly by
     * ActivitySpread.
     */
    public static final int ID_ProjectRemainingStart = 40;
  public static final String    FLD_ProjectRemainingStart          =  "ProjectRemainingStart";
    /**
     * Reads project.add_act_remain_flag, read-only, like the other project flags at IDs 42 to 44.
     */
    public static final int ID_ProjectAddActualToRemaining = 41;
  public static final String    FLD_ProjectAddActualToRemaining    =  "ProjectAddActualToRemaining";
    /**
     * Reads project.reset_planned_flag, read-only.
     */
    public static final int ID_ProjectSetPlannedToRemaining = 42;
  public static final String    FLD_ProjectSetPlannedToRemaining   =  "ProjectSetPlannedToRemaining";
    /**
     * Reads project.rem_target_link_flag, read-only.
     */
    public static final int ID_ProjectLinkRemainingToPlanned = 43;
  public static final String    FLD_ProjectLinkRemainingToPlanned  =  "ProjectLinkRemainingToPlanned";
    /**
     * Reads project.act_this_per_link_flag, read-only.
     */
    public static final int ID_ProjectLinkActualThisPeriod = 44;
  public static final String    FLD_ProjectLinkActualThisPeriod    =  "ProjectLinkActualThisPeriod";
    /**
     * Reads project.use_project_baseline_flag with access None rather than ReadOnly.
     * PlannedValueLaborUnits, PlannedValueCost, BudgetAtCompletion, BudgetAtCompletionLaborUnits,
     * CostPercentOfPlanned, DurationPercentOfPlanned, EarnedValueCost, EarnedValueLaborUnits,
     * EstimateToCompletionLaborUnits, SchedulePercentComplete and VarianceAtCompletionLaborUnits
     * list it next to both a BL and a BL1 input.
     */
    public static final int ID_UseProjectBaselineForEV = 45;
  public static final String    FLD_UseProjectBaselineForEV        =  "UseProjectBaselineForEV";
    /**
     * Derived from ProjectPlannedStart and ProjectRemainingStart, and neither filterable nor
     * orderable. ActualProgressDate, ActualDuration, both planned-value fields and
     * SchedulePercentComplete list it as an input.
     */
    public static final int ID_DataDate = 46;
  public static final String    FLD_DataDate                       =  "DataDate";
    /**
     * Derived from ActivityId with default "false"; its property string names it
     * HasFutureBucketData, and it is marked ODSExposed false and not filterable.
     */
    public static final int ID_HasManualCurveAssignment = 47;
  public static final String    FLD_HasManualCurveAssignment       =  "HasManualCurveAssignment";
    /**
     * Reads task.target_start_date with rollup MIN and notNull true in its property string;
     * PlannedDuration's CALC list and the BL start dates refer to it by name.
     */
    public static final int ID_PlannedStart = 48;
  public static final String    FLD_PlannedStart                   =  "PlannedStart";
    /**
     * Reads task.target_end_date with rollup MAX; the baseline-finish formulas at IDs 157 to 160
     * read the same column directly from task and blalias_task.
     */
    public static final int ID_PlannedFinish = 49;
  public static final String    FLD_PlannedFinish                  =  "PlannedFinish";
    /**
     * Reads task.target_drtn_hr_cnt with default "40". Its rollup is CALC over PlannedStart and
     * PlannedFinish rather than SUM, so a rolled-up duration follows those dates instead of adding
     * the child durations.
     */
    public static final int ID_PlannedDuration = 50;
  public static final String    FLD_PlannedDuration                =  "PlannedDuration";
    /**
     * Reads task.target_work_qty with default "0" and rollup SUM; PlannedLaborCost is derived from
     * it together with Costs.
     */
    public static final int ID_PlannedLaborUnits = 51;
  public static final String    FLD_PlannedLaborUnits              =  "PlannedLaborUnits";
    /**
     * Reads task.target_equip_qty with default "0" and rollup SUM.
     */
    public static final int ID_PlannedNonLaborUnits = 52;
  public static final String    FLD_PlannedNonLaborUnits           =  "PlannedNonLaborUnits";
    /**
     * Adds the two planned quantity columns in SQL, so 30 labor units and 10 non-labor units give
     * 40; it is read-only and its property string names it PlannedTotalUnits.
     */
    public static final int ID_PlannedUnits = 53;
  public static final String    FLD_PlannedUnits                   =  "PlannedUnits";
    /**
     * Server-only; derived from ActivityId, ProjectId, DefaultPricePerTime, ActivityType and the
     * two remaining-late unit fields. The labor, non-labor and material cost fields for planned,
     * actual, this-period and remaining values all list Costs as an input.
     */
    public static final int ID_Costs = 54;
  public static final String    FLD_Costs                          =  "Costs";
    /**
     * Derived from PlannedLaborUnits and Costs, default "0", notNull; its rollup is SUM.
     */
    public static final int ID_PlannedLaborCost = 55;
  public static final String    FLD_PlannedLaborCost               =  "PlannedLaborCost";
    /**
     * Derived from PlannedNonLaborUnits and Costs, default "0", notNull.
     */
    public static final int ID_PlannedNonLaborCost = 56;
  public static final String    FLD_PlannedNonLaborCost            =  "PlannedNonLaborCost";
    /**
     * Derived from Costs alone, with no units field; FieldAccess is None while the property string
     * marks it ReadOnly.
     */
    public static final int ID_PlannedMaterialCost = 57;
  public static final String    FLD_PlannedMaterialCost            =  "PlannedMaterialCost";
    /**
     * Derived from ActivityId, the four planned cost components, DefaultPricePerTime and
     * ActivityType; its property string names it PlannedTotalCost. BudgetAtCompletion,
     * BLPlannedCost and BL1PlannedCost list it.
     */
    public static final int ID_PlannedCost = 58;
  public static final String    FLD_PlannedCost                    =  "PlannedCost";
    /**
     * Reads task.act_start_date with rollup MIN; SortByStartDate uses this column for active and
     * completed rows.
     */
    public static final int ID_ActualStart = 59;
  public static final String    FLD_ActualStart                    =  "ActualStart";
    /**
     * Reads task.act_end_date with rollup MAXNULL, whereas the other finish dates here use MAX.
     */
    public static final int ID_ActualFinish = 60;
  public static final String    FLD_ActualFinish                   =  "ActualFinish";
    /**
     * Derived from ActualStart, ActualFinish, ActivityStatus, DataDate and RemainingStart, with
     * rollup MAX; ActualDuration's CALC list refers to it.
     */
    public static final int ID_ActualProgressDate = 61;
  public static final String    FLD_ActualProgressDate             =  "ActualProgressDate";
    /**
     * Its inputs are eight fields including CalendarId and the suspend and resume dates, while its
     * CALC rollup list is ActualProgressDate, ActualStart and ProjectCalendarId; the two lists
     * differ, so a change to one does not imply the same change to the other.
     */
    public static final int ID_ActualDuration = 62;
  public static final String    FLD_ActualDuration                 =  "ActualDuration";
    /**
     * Reads task.act_work_qty with default "0" and rollup SUM.
     */
    public static final int ID_ActualLaborUnits = 63;
  public static final String    FLD_ActualLaborUnits               =  "ActualLaborUnits";
    /**
     * Reads task.act_equip_qty with default "0" and rollup SUM.
     */
    public static final int ID_ActualNonLaborUnits = 64;
  public static final String    FLD_ActualNonLaborUnits            =  "ActualNonLaborUnits";
    /**
     * Adds the two actual quantity columns in SQL, so 12 labor and 3 non-labor units give 15;
     * read-only, named ActualTotalUnits.
     */
    public static final int ID_ActualUnits = 65;
  public static final String    FLD_ActualUnits                    =  "ActualUnits";
    /**
     * Derived from ActualLaborUnits and Costs, default "0", notNull.
     */
    public static final int ID_ActualLaborCost = 66;
  public static final String    FLD_ActualLaborCost                =  "ActualLaborCost";
    /**
     * Derived from ActualNonLaborUnits and Costs, default "0", notNull.
     */
    public static final int ID_ActualNonLaborCost = 67;
  public static final String    FLD_ActualNonLaborCost             =  "ActualNonLaborCost";
    /**
     * Derived from Costs alone, like PlannedMaterialCost.
     */
    public static final int ID_ActualMaterialCost = 68;
  public static final String    FLD_ActualMaterialCost             =  "ActualMaterialCost";
    /**
     * Combines the four actual cost components with DefaultPricePerTime and ActivityType, default
     * "0". AtCompletionCost, CostPercentComplete, the cost performance and variance fields,
     * EstimateAtCompletionCost, ToCompletePerformanceIndex, AccountingVariance and
     * CostPercentOfPlanned list it.
     */
    public static final int ID_ActualCost = 69;
  public static final String    FLD_ActualCost                     =  "ActualCost";
    /**
     * Derived from ActualThisPeriodLaborUnits (ID 163, declared much further down) and Costs;
     * order of declaration does not matter here because the link is by name.
     */
    public static final int ID_ActualThisPeriodLaborCost = 70;
  public static final String    FLD_ActualThisPeriodLaborCost      =  "ActualThisPeriodLaborCost";
    /**
     * Derived from ActualThisPeriodNonLaborUnits (ID 164) and Costs, default "0".
     */
    public static final int ID_ActualThisPeriodNonLaborCost = 71;
  public static final String    FLD_ActualThisPeriodNonLaborCost   =  "ActualThisPeriodNonLaborCost";
    /**
     * Derived from Costs alone, default "0".
     */
    public static final int ID_ActualThisPeriodMaterialCost = 72;
  public static final String    FLD_ActualThisPeriodMaterialCost   =  "ActualThisPeriodMaterialCost";
    /**
     * Reads task.restart_date and its property string names it RemainingEarlyStartDate;
     * SortByStartDate falls back to this column for rows that are neither active nor complete.
     */
    public static final int ID_RemainingStart = 73;
  public static final String    FLD_RemainingStart                 =  "RemainingStart";
    /**
     * Reads task.reend_date, named RemainingEarlyFinishDate; SortByFinishDate, SelfFinish and the
     * baseline-finish formulas use this column for rows that are not complete.
     */
    public static final int ID_RemainingFinish = 74;
  public static final String    FLD_RemainingFinish                =  "RemainingFinish";
    /**
     * Reads task.rem_late_start_date with rollup MIN.
     */
    public static final int ID_RemainingLateStart = 75;
  public static final String    FLD_RemainingLateStart             =  "RemainingLateStart";
    /**
     * Reads task.rem_late_end_date with rollup MAX; RemainingFloat lists it next to
     * RemainingFinish.
     */
    public static final int ID_RemainingLateFinish = 76;
  public static final String    FLD_RemainingLateFinish            =  "RemainingLateFinish";
    /**
     * Reads task.remain_drtn_hr_cnt with default "40" and a CALC rollup over RemainingStart and
     * RemainingFinish; DurationPercentComplete and the CP_Drtn branch of SortByPercentComplete use
     * it.
     */
    public static final int ID_RemainingDuration = 77;
  public static final String    FLD_RemainingDuration              =  "RemainingDuration";
    /**
     * Its formula and its CALC list are the same pair of names, RemainingLateStart and
     * RemainingLateFinish; it has no property string.
     */
    public static final int ID_RemainingLateDuration = 78;
  public static final String    FLD_RemainingLateDuration          =  "RemainingLateDuration";
    /**
     * Reads task.remain_work_qty with default "0"; RemainingLateLaborUnits is derived from it.
     */
    public static final int ID_RemainingLaborUnits = 79;
  public static final String    FLD_RemainingLaborUnits            =  "RemainingLaborUnits";
    /**
     * Its formula is just "RemainingLaborUnits", and Costs lists this field, so the cost
     * computation depends on a value that itself follows the remaining labor units.
     */
    public static final int ID_RemainingLateLaborUnits = 80;
  public static final String    FLD_RemainingLateLaborUnits        =  "RemainingLateLaborUnits";
    /**
     * Reads task.remain_equip_qty with default "0".
     */
    public static final int ID_RemainingNonLaborUnits = 81;
  public static final String    FLD_RemainingNonLaborUnits         =  "RemainingNonLaborUnits";
    /**
     * Its formula is just "RemainingNonLaborUnits"; Costs lists it as an input.
     */
    public static final int ID_RemainingLateNonLaborUnits = 82;
  public static final String    FLD_RemainingLateNonLaborUnits     =  "RemainingLateNonLaborUnits";
    /**
     * Adds task.remain_work_qty and task.remain_equip_qty in SQL, so 28 and 4 give 32; default
     * "0", named RemainingTotalUnits.
     */
    public static final int ID_RemainingUnits = 83;
  public static final String    FLD_RemainingUnits                 =  "RemainingUnits";
    /**
     * Derived from RemainingLaborUnits and Costs, default "0".
     */
    public static final int ID_RemainingLaborCost = 84;
  public static final String    FLD_RemainingLaborCost             =  "RemainingLaborCost";
    /**
     * Derived from RemainingLateLaborUnits and Costs and has no property string.
     */
    public static final int ID_RemainingLateLaborCost = 85;
  public static final String    FLD_RemainingLateLaborCost         =  "RemainingLateLaborCost";
    /**
     * Derived from RemainingNonLaborUnits and Costs, default "0".
     */
    public static final int ID_RemainingNonLaborCost = 86;
  public static final String    FLD_RemainingNonLaborCost          =  "RemainingNonLaborCost";
    /**
     * Derived from RemainingLateNonLaborUnits and Costs.
     */
    public static final int ID_RemainingLateNonLaborCost = 87;
  public static final String    FLD_RemainingLateNonLaborCost      =  "RemainingLateNonLaborCost";
    /**
     * Derived from Costs alone, marked ReadOnly in its property string.
     */
    public static final int ID_RemainingMaterialCost = 88;
  public static final String    FLD_RemainingMaterialCost          =  "RemainingMaterialCost";
    /**
     * Derived from Costs alone and has no property string.
     */
    public static final int ID_RemainingLateMaterialCost = 89;
  public static final String    FLD_RemainingLateMaterialCost      =  "RemainingLateMaterialCost";
    /**
     * Combines the four remaining cost components with DefaultPricePerTime and ActivityType;
     * CostPercentComplete and EstimateToComplete list it.
     */
    public static final int ID_RemainingCost = 90;
  public static final String    FLD_RemainingCost                  =  "RemainingCost";
    /**
     * Combines the four remaining-late cost components in the same way as RemainingCost and has no
     * property string.
     */
    public static final int ID_RemainingLateCost = 91;
  public static final String    FLD_RemainingLateCost              =  "RemainingLateCost";
    /**
     * Server-only and derived from ActivityId alone; the four expense cost fields at IDs 93 to 96
     * are derived only from it.
     */
    public static final int ID_ExpenseCosts = 92;
  public static final String    FLD_ExpenseCosts                   =  "ExpenseCosts";
    /**
     * Derived from ExpenseCosts, read-only, default "0"; PlannedCost and BLPlannedExpenseCost list
     * it.
     */
    public static final int ID_PlannedExpenseCost = 93;
  public static final String    FLD_PlannedExpenseCost             =  "PlannedExpenseCost";
    /**
     * Derived from ExpenseCosts, read-only; ActualCost and ActualThisPeriodExpenseCost list it.
     */
    public static final int ID_ActualExpenseCost = 94;
  public static final String    FLD_ActualExpenseCost              =  "ActualExpenseCost";
    /**
     * First field whose name constant has no initializer; from here to ID 311 each FLD_ string is
     * assigned in the static block further down, and this field is derived from ExpenseCosts like
     * its neighbours.
     */
    public static final int ID_RemainingExpenseCost = 95;
    public static final String FLD_RemainingExpenseCost;
    /**
     * Derived from ExpenseCosts and has no property string.
     */
    public static final int ID_RemainingLateExpenseCost = 96;
    public static final String FLD_RemainingLateExpenseCost;
    /**
     * Its rollup is CALC over ActualLaborUnits and AtCompletionLaborUnits, the same two fields it
     * is derived from; its property string names it LaborUnitsPercentComplete, with the words in a
     * different order.
     */
    public static final int ID_LaborUnitsCompletePercent = 97;
    public static final String FLD_LaborUnitsCompletePercent;
    /**
     * Same shape as LaborUnitsCompletePercent over the non-labor fields; its property string,
     * unlike that one, does not mark it ReadOnly.
     */
    public static final int ID_NonLaborUnitsCompletePercent = 98;
    public static final String FLD_NonLaborUnitsCompletePercent;
    /**
     * Reads task.late_start_date with rollup MIN; FieldAccess is None while the property string
     * marks it ReadOnly, as for the other three early and late dates.
     */
    public static final int ID_LateStart = 99;
    public static final String FLD_LateStart;
    /**
     * Reads task.late_end_date with rollup MAX.
     */
    public static final int ID_LateFinish = 100;
    public static final String FLD_LateFinish;
    /**
     * Reads task.early_start_date with rollup MIN.
     */
    public static final int ID_EarlyStart = 101;
    public static final String FLD_EarlyStart;
    /**
     * Reads task.early_end_date with rollup MAX; TotalFloat's CALC list names EarlyFinish and
     * LateFinish.
     */
    public static final int ID_EarlyFinish = 102;
    public static final String FLD_EarlyFinish;
    /**
     * Derived from ActualStart, RemainingStart, ActivityStatus, both constraint types and
     * ExternalEarlyStartDate, with rollup MIN. AtCompletionDuration, BLStartDate, BL1StartDate,
     * BLCommon and the start variance fields depend on it.
     */
    public static final int ID_StartDate = 103;
    public static final String FLD_StartDate;
    /**
     * Derived from ActualFinish, RemainingFinish, ActivityStatus, both constraint types and
     * ExternalLateFinishDate, rollup MAX; DaysLate, MilestoneDueDate and the finish variance
     * fields list it.
     */
    public static final int ID_FinishDate = 104;
    public static final String FLD_FinishDate;
    /**
     * Reads projwbs.anticip_start_date, read-only, no property string.
     */
    public static final int ID_AnticipatedStart = 105;
    public static final String FLD_AnticipatedStart;
    /**
     * Reads projwbs.anticip_end_date, read-only, no property string.
     */
    public static final int ID_AnticipatedFinish = 106;
    public static final String FLD_AnticipatedFinish;
    /**
     * Reads task.expect_end_date with rollup MAX; its property string names it ExpectedFinishDate.
     */
    public static final int ID_ExpectFinishDate = 107;
    public static final String FLD_ExpectFinishDate;
    /**
     * Reads task.suspend_date with rollup NONE; ActualDuration, AtCompletionDuration,
     * RemainingFloat, both planned-value fields, BLSuspendDate, BL1SuspendDate and ActivitySpread
     * list it.
     */
    public static final int ID_SuspendDate = 108;
    public static final String FLD_SuspendDate;
    /**
     * Reads task.resume_date, rollup NONE, listed by the same fields as SuspendDate.
     */
    public static final int ID_ResumeDate = 109;
    public static final String FLD_ResumeDate;
    /**
     * Derived from StartDate, FinishDate, CalendarId and the suspend and resume dates, with a CALC
     * rollup over only StartDate and FinishDate; exportByDefault is false.
     */
    public static final int ID_AtCompletionDuration = 110;
    public static final String FLD_AtCompletionDuration;
    /**
     * Computed in SQL as task.act_work_qty + task.remain_work_qty rather than from the
     * ActualLaborUnits and RemainingLaborUnits fields, so 12 actual and 28 remaining give 40 even
     * when those fields are not loaded.
     */
    public static final int ID_AtCompletionLaborUnits = 111;
    public static final String FLD_AtCompletionLaborUnits;
    /**
     * Computed in SQL as task.act_equip_qty + task.remain_equip_qty; 3 actual and 4 remaining give
     * 7.
     */
    public static final int ID_AtCompletionNonLaborUnits = 112;
    public static final String FLD_AtCompletionNonLaborUnits;
    /**
     * Unlike IDs 111 and 112, not an SQL sum: derived from ActualUnits and RemainingUnits,
     * read-only, with a CALC rollup over the same two; UnitsPercentComplete lists it.
     */
    public static final int ID_AtCompletionUnits = 113;
    public static final String FLD_AtCompletionUnits;
    /**
     * Derived from ActualLaborCost and RemainingLaborCost with rollup SUM, default "0", notNull.
     */
    public static final int ID_AtCompletionLaborCost = 114;
    public static final String FLD_AtCompletionLaborCost;
    /**
     * Derived from ActualNonLaborCost and RemainingNonLaborCost, default "0".
     */
    public static final int ID_AtCompletionNonLaborCost = 115;
    public static final String FLD_AtCompletionNonLaborCost;
    /**
     * Derived from ActualMaterialCost and RemainingMaterialCost, marked ReadOnly in its property
     * string.
     */
    public static final int ID_AtCompletionMaterialCost = 116;
    public static final String FLD_AtCompletionMaterialCost;
    /**
     * Derived from ActualCost and RemainingCost, read-only, with no default given; VarCost and
     * Var1Cost list it.
     */
    public static final int ID_AtCompletionCost = 117;
    public static final String FLD_AtCompletionCost;
    /**
     * Derived from ActualExpenseCost and RemainingExpenseCost, read-only, default "0".
     */
    public static final int ID_AtCompletionExpenseCost = 118;
    public static final String FLD_AtCompletionExpenseCost;
    /**
     * Reads task.status_code with default
     * ActivityStatus.getActivityStatus("tk_notstart").toString(); its property string names it
     * Status. The sort, percent-complete, float, planned-value and count fields list it, and
     * several formulas test task.status_code directly.
     */
    public static final int ID_ActivityStatus = 119;
    public static final String FLD_ActivityStatus;
    /**
     * Decodes task.status_code: TK_NotStart 1, TK_Active 2, TK_Complete 3, TK_Hold 4, anything
     * else 5. TK_Hold sorts as 4; unlike the type and priority sort keys, an unknown value gets
     * its own key 5 and sorts after all known ones.
     */
    public static final int ID_SortActivityStatus = 120;
    public static final String FLD_SortActivityStatus;
    /**
     * Reads task.duration_type with default
     * DurationType.getDurationType("dt_fixeddrtn").toString().
     */
    public static final int ID_DurationType = 121;
    public static final String FLD_DurationType;
    /**
     * Decodes task.duration_type: DT_FixedDUR2 1, DT_FixedDrtn 2, DT_FixedQty 3, DT_FixedRate 4,
     * anything else 1, so an unknown value sorts with DT_FixedDUR2.
     */
    public static final int ID_SortDurationType = 122;
    public static final String FLD_SortDurationType;
    /**
     * Derived from ActivityId with no property string; among the four booleans it is the only one
     * here with the last of them set.
     */
    public static final int ID_DurationTypeAssigned = 123;
    public static final String FLD_DurationTypeAssigned;
    /**
     * Reads task.cstr_type; it and ConstraintType2 both pass "ConstraintType" as their enum-type
     * argument, and its property string names it PrimaryConstraintType.
     */
    public static final int ID_ConstraintType = 124;
    public static final String FLD_ConstraintType;
    /**
     * Reads task.cstr_date and is named PrimaryConstraintDate.
     */
    public static final int ID_ConstraintDate = 125;
    public static final String FLD_ConstraintDate;
    /**
     * Reads task.external_early_start_date; FieldAccess is ReadOnly while its property string says
     * access ReadWrite, and StartDate lists it as an input.
     */
    public static final int ID_ExternalEarlyStartDate = 126;
    public static final String FLD_ExternalEarlyStartDate;
    /**
     * Reads task.external_late_end_date with the same ReadOnly versus ReadWrite split; FinishDate
     * lists it.
     */
    public static final int ID_ExternalLateFinishDate = 127;
    public static final String FLD_ExternalLateFinishDate;
    /**
     * Reads task.complete_pct_type with default
     * PercentCompleteType.getPercentCompleteType("cp_drtn").toString(); SortByPercentComplete
     * branches on this column's values CP_Phys, CP_Drtn and CP_Units.
     */
    public static final int ID_PercentCompleteType = 128;
    public static final String FLD_PercentCompleteType;
    /**
     * Derived from ActivityId, DBPhysicalPercentComplete and ProjectPhysicalPctCptUseSteps; the
     * value stored in task.phys_complete_pct is carried by ID 130, not by this field.
     */
    public static final int ID_PhysicalPercentComplete = 129;
    public static final String FLD_PhysicalPercentComplete;
    /**
     * Reads task.phys_complete_pct as a server-only field whose property string sets exposed
     * false.
     */
    public static final int ID_DBPhysicalPercentComplete = 130;
    public static final String FLD_DBPhysicalPercentComplete;
    /**
     * Derived from PlannedDuration, RemainingDuration, ActivityId and ActivityStatus, with a CALC
     * rollup over the two durations.
     */
    public static final int ID_DurationPercentComplete = 131;
    public static final String FLD_DurationPercentComplete;
    /**
     * Derived from ActualUnits, AtCompletionUnits, ActivityId and ActivityStatus, with a CALC
     * rollup over the two unit fields.
     */
    public static final int ID_UnitsPercentComplete = 132;
    public static final String FLD_UnitsPercentComplete;
    /**
     * Lists PercentCompleteType together with the inputs used by each of the physical, duration
     * and units percentages, plus ActivityType and ActivityStatus; its rollup is NONE, and
     * ActivityPercentComplete and PerformancePercentComplete are derived from it.
     */
    public static final int ID_PercentComplete = 133;
    public static final String FLD_PercentComplete;
    /**
     * Reads task.guid and its property string names it GUID.
     */
    public static final int ID_Guid = 134;
    public static final String FLD_Guid;
    /**
     * Reads task.total_float_hr_cnt with a CALC rollup over EarlyFinish and LateFinish; the
     * Critical formula compares the same column with project.critical_drtn_hr_cnt.
     */
    public static final int ID_TotalFloat = 135;
    public static final String FLD_TotalFloat;
    /**
     * Reads task.free_float_hr_cnt and is marked ReadOnly in its property string.
     */
    public static final int ID_FreeFloat = 136;
    public static final String FLD_FreeFloat;
    /**
     * Derived from CalendarId, FinishDate and BLFinishDate, with no property string.
     */
    public static final int ID_DaysLate = 137;
    public static final String FLD_DaysLate;
    /**
     * Derived from ActivityId with rollup SUM.
     */
    public static final int ID_TimesheetActuals = 138;
    public static final String FLD_TimesheetActuals;
    /**
     * Derived from ActivityId, read-only, rollup NONE.
     */
    public static final int ID_HasTimesheetActuals = 139;
    public static final String FLD_HasTimesheetActuals;
    /**
     * Derived from ResourceList rather than from ActivityId, so it is computed after that list.
     */
    public static final int ID_ResourceIDList = 140;
    public static final String FLD_ResourceIDList;
    /**
     * Derived from ActivityId; ResourceIDList depends on it.
     */
    public static final int ID_ResourceList = 141;
    public static final String FLD_ResourceList;
    /**
     * Derived from ActivityId, like RoleList.
     */
    public static final int ID_RoleIDList = 142;
    public static final String FLD_RoleIDList;
    /**
     * Derived from ActivityId.
     */
    public static final int ID_RoleList = 143;
    public static final String FLD_RoleList;
    /**
     * Derived from ActivityId; the Predecessor join matches task.task_id against taskpred.task_id.
     */
    public static final int ID_PreviousActivities = 144;
    public static final String FLD_PreviousActivities;
    /**
     * Derived from ActivityId; the Successor join matches task.task_id against
     * taskpred.pred_task_id.
     */
    public static final int ID_NextActivities = 145;
    public static final String FLD_NextActivities;
    /**
     * Derived from ActivityId; the step join (its name is spelled "ActivitStep") matches task_id
     * to taskproc and targets ActivityStep.
     */
    public static final int ID_StepList = 146;
    public static final String FLD_StepList;
    /**
     * Derived from ActivityId; the unnamed taskmemo join targets ActivityNote.
     */
    public static final int ID_NotebookList = 147;
    public static final String FLD_NotebookList;
    /**
     * Derived from ActivityId.
     */
    public static final int ID_ExpenseList = 148;
    public static final String FLD_ExpenseList;
    /**
     * Derived from ActivityId with no property string.
     */
    public static final int ID_SuccessorActivityShortNames = 149;
    public static final String FLD_SuccessorActivityShortNames;
    /**
     * Derived from ActivityId with no property string.
     */
    public static final int ID_PredecessorActivityShortNames = 150;
    public static final String FLD_PredecessorActivityShortNames;
    /**
     * Server-only and derived from ActivityId.
     */
    public static final int ID_AssignmentChanged = 151;
    public static final String FLD_AssignmentChanged;
    /**
     * Uses task.act_start_date when task.status_code is TK_Active or TK_Complete and
     * task.restart_date otherwise, so a TK_NotStart row sorts by its remaining start and a
     * TK_Active row by the day it actually started.
     */
    public static final int ID_SortByStartDate = 152;
    public static final String FLD_SortByStartDate;
    /**
     * Uses task.act_end_date for TK_Complete rows and task.reend_date for all others; SelfFinish
     * (ID 156) chooses the same way.
     */
    public static final int ID_SortByFinishDate = 153;
    public static final String FLD_SortByFinishDate;
    /**
     * Has two tagged SQL variants. In the first, TK_Hold and TK_NotStart give 0, TK_Complete gives
     * 100, and TK_Active is computed from complete_pct_type; for CP_Drtn with a planned duration
     * of 40 and 10 remaining that is (40 - 10) / 40 = 0.75, and a planned duration of 0 gives null
     * rather than dividing. CP_Units divides actual units by actual plus remaining units with the
     * same zero guard.
     */
    public static final int ID_SortByPercentComplete = 154;
    public static final String FLD_SortByPercentComplete;
    /**
     * Reads project.critical_drtn_hr_cnt, read-only; the Critical formula reads the same column
     * directly.
     */
    public static final int ID_ProjectCriticalDrtnHrCnt = 155;
    public static final String FLD_ProjectCriticalDrtnHrCnt;
    /**
     * Two tagged variants of one choice: task.act_end_date when the status is TK_Complete, else
     * task.reend_date.
     */
    public static final int ID_SelfFinish = 156;
    public static final String FLD_SelfFinish;
    /**
     * Reads task.target_end_date when the joined baseline row has the same proj_id or has none,
     * and blalias_task.target_end_date otherwise; blalias_task comes from the baseline join on
     * task_code. An activity with no baseline match thus reports its own planned finish.
     */
    public static final int ID_BaselineFinish1 = 157;
    public static final String FLD_BaselineFinish1;
    /**
     * Same choice as BaselineFinish1 except the baseline side uses that baseline row's
     * act_end_date if it is TK_Complete and its reend_date otherwise.
     */
    public static final int ID_BaselineFinish2 = 158;
    public static final String FLD_BaselineFinish2;
    /**
     * Subtracts SelfFinish's expression from BaselineFinish1's. With a baseline finish on day 20
     * and a remaining finish on day 18 the first variant yields 2, positive when the activity ends
     * before the baseline; the second variant casts the difference to numeric.
     */
    public static final int ID_SortByFinishDateVariance1 = 159;
    public static final String FLD_SortByFinishDateVariance1;
    /**
     * The same subtraction using BaselineFinish2's expression for the baseline side.
     */
    public static final int ID_SortByFinishDateVariance2 = 160;
    public static final String FLD_SortByFinishDateVariance2;
    /**
     * Reads task.driving_path_flag and is named IsLongestPath; the Critical formula tests the same
     * column for 'Y'.
     */
    public static final int ID_DrivingPathFlag = 161;
    public static final String FLD_DrivingPathFlag;
    /**
     * Returns 't' when a subquery finds the task not TT_LOE, not TK_Complete, and either the
     * project's critical_path_type is CT_DrivPath and driving_path_flag is 'Y', or it is not
     * CT_DrivPath and total_float_hr_cnt is at most critical_drtn_hr_cnt; otherwise 'f'. With
     * float 0 and threshold 0 an active task gives 't', the same task when complete 'f'. The table
     * name comes from boNamePrefix.
     */
    public static final int ID_Critical = 162;
    public static final String FLD_Critical;
    /**
     * Reads task.act_this_per_work_qty with default "0"; ActualThisPeriodLaborCost (ID 70) is
     * derived from it.
     */
    public static final int ID_ActualThisPeriodLaborUnits = 163;
    public static final String FLD_ActualThisPeriodLaborUnits;

    /**
     * Reads task.act_this_per_equip_qty with default "0"; ActualThisPeriodNonLaborCost (ID 71) is
     * derived from it.
     */
    public static final int ID_ActualThisPeriodNonLaborUnits = 164;
    public static final String FLD_ActualThisPeriodNonLaborUnits;

    /**
     * Lists 26 fields: the IDs, ProjectSummaryBLProjectId, the planned and current dates, every
     * planned and at-completion cost and unit, both durations and the three status counts. Each BL
     * and BL1 field names BLCommon, so this is the shared input through which baseline values are
     * obtained.
     */
    public static final int ID_BLCommon = 165;
    public static final String FLD_BLCommon;

    /**
     * Derived from BLCommon only, read-only; BLDuration, the planned-value and earned-value fields
     * and ActivitySpread list it.
     */
    public static final int ID_BLActivityId = 166;
    public static final String FLD_BLActivityId;

    /**
     * Derived from BLCommon only, the BL1 counterpart of BLActivityId; BL1Duration lists it.
     */
    public static final int ID_BL1ActivityId = 167;
    public static final String FLD_BL1ActivityId;

    /**
     * Derived from ActivityId, CalendarId and BLCommon; BLDuration lists it.
     */
    public static final int ID_BLCalendarId = 168;
    public static final String FLD_BLCalendarId;

    /**
     * Same inputs as BLCalendarId, feeding BL1Duration.
     */
    public static final int ID_BL1CalendarId = 169;
    public static final String FLD_BL1CalendarId;

    /**
     * Derived from ActivityId, SuspendDate and BLCommon.
     */
    public static final int ID_BLSuspendDate = 170;
    public static final String FLD_BLSuspendDate;

    /**
     * Derived from ActivityId, ResumeDate and BLCommon.
     */
    public static final int ID_BLResumeDate = 171;
    public static final String FLD_BLResumeDate;

    /**
     * The BL1 counterpart of BLSuspendDate, with identical inputs.
     */
    public static final int ID_BL1SuspendDate = 172;
    public static final String FLD_BL1SuspendDate;

    /**
     * The BL1 counterpart of BLResumeDate, with identical inputs.
     */
    public static final int ID_BL1ResumeDate = 173;
    public static final String FLD_BL1ResumeDate;

    /**
     * Derived from StartDate, PlannedStart and BLCommon with rollup MIN and group Baseline;
     * SchedulePercentComplete and VarStartDate use it.
     */
    public static final int ID_BLStartDate = 174;
    public static final String FLD_BLStartDate;

    /**
     * Derived from FinishDate, PlannedFinish and BLCommon with rollup MAX; DaysLate,
     * SchedulePercentComplete and VarFinishDate use it.
     */
    public static final int ID_BLFinishDate = 175;
    public static final String FLD_BLFinishDate;

    /**
     * Derived from the two BL IDs, the BL calendar and the BL start, finish, suspend and resume
     * dates, with a CALC rollup over BLStartDate and BLFinishDate; VarDuration compares it with
     * AtCompletionDuration.
     */
    public static final int ID_BLDuration = 176;
    public static final String FLD_BLDuration;

    /**
     * Derived from FinishDate and BLCommon with rollup MAX and no property string.
     */
    public static final int ID_MilestoneDueDate = 177;
    public static final String FLD_MilestoneDueDate;

    /**
     * Derived from PlannedExpenseCost and BLCommon; VarExpenseCost compares it with
     * AtCompletionExpenseCost.
     */
    public static final int ID_BLPlannedExpenseCost = 178;
    public static final String FLD_BLPlannedExpenseCost;

    /**
     * Derived from PlannedLaborCost and BLCommon; the planned-value and earned-value cost fields
     * list it.
     */
    public static final int ID_BLPlannedLaborCost = 179;
    public static final String FLD_BLPlannedLaborCost;

    /**
     * Derived from PlannedNonLaborCost and BLCommon.
     */
    public static final int ID_BLPlannedNonLaborCost = 180;
    public static final String FLD_BLPlannedNonLaborCost;

    /**
     * Derived from PlannedMaterialCost and BLCommon.
     */
    public static final int ID_BLPlannedMaterialCost = 181;
    public static final String FLD_BLPlannedMaterialCost;

    /**
     * Derived from PlannedCost and BLCommon; BudgetAtCompletion, CostPercentOfPlanned and VarCost
     * list it.
     */
    public static final int ID_BLPlannedCost = 182;
    public static final String FLD_BLPlannedCost;

    /**
     * Derived from PlannedLaborUnits and BLCommon; the labor-unit earned-value fields list it.
     */
    public static final int ID_BLPlannedLaborUnits = 183;
    public static final String FLD_BLPlannedLaborUnits;

    /**
     * Derived from PlannedNonLaborUnits and BLCommon.
     */
    public static final int ID_BLPlannedNonLaborUnits = 184;
    public static final String FLD_BLPlannedNonLaborUnits;

    /**
     * Derived from PlannedDuration and BLCommon, but its CALC rollup is over BLStartDate and
     * BLFinishDate; DurationPercentOfPlanned lists it.
     */
    public static final int ID_BLPlannedDuration = 185;
    public static final String FLD_BLPlannedDuration;

    /**
     * Pairs BLPlannedExpenseCost with AtCompletionExpenseCost and is named ExpenseCostVariance;
     * the other Var fields down to ID 192 follow the same pattern for their component, all with
     * rollup SUM.
     */
    public static final int ID_VarExpenseCost = 186;
    public static final String FLD_VarExpenseCost;

    /**
     * Pairs BLPlannedLaborCost with AtCompletionLaborCost; named LaborCostVariance.
     */
    public static final int ID_VarLaborCost = 187;
    public static final String FLD_VarLaborCost;

    /**
     * Pairs BLPlannedNonLaborCost with AtCompletionNonLaborCost.
     */
    public static final int ID_VarNonLaborCost = 188;
    public static final String FLD_VarNonLaborCost;

    /**
     * Pairs BLPlannedMaterialCost with AtCompletionMaterialCost.
     */
    public static final int ID_VarMaterialCost = 189;
    public static final String FLD_VarMaterialCost;

    /**
     * Pairs BLPlannedCost with AtCompletionCost; named TotalCostVariance.
     */
    public static final int ID_VarCost = 190;
    public static final String FLD_VarCost;

    /**
     * Pairs BLPlannedLaborUnits with AtCompletionLaborUnits.
     */
    public static final int ID_VarLaborUnits = 191;
    public static final String FLD_VarLaborUnits;

    /**
     * Pairs BLPlannedNonLaborUnits with AtCompletionNonLaborUnits.
     */
    public static final int ID_VarNonLaborUnits = 192;
    public static final String FLD_VarNonLaborUnits;

    /**
     * Pairs BLDuration with AtCompletionDuration; unlike the cost and unit variances its rollup is
     * CALC over the same two, and exportByDefault is false.
     */
    public static final int ID_VarDuration = 193;
    public static final String FLD_VarDuration;

    /**
     * Derived from CalendarId, StartDate and BLStartDate with a CALC rollup over all three; named
     * StartDateVariance.
     */
    public static final int ID_VarStartDate = 194;
    public static final String FLD_VarStartDate;

    /**
     * Derived from CalendarId, FinishDate and BLFinishDate, but its CALC list omits CalendarId.
     */
    public static final int ID_VarFinishDate = 195;
    public static final String FLD_VarFinishDate;

    /**
     * Reads projwbs.ev_compute_type with enum-type argument "EarnedValueComputeType";
     * PerformancePercentComplete lists it.
     */
    public static final int ID_EarnedValueComputeType = 196;
    public static final String FLD_EarnedValueComputeType;

    /**
     * Reads projwbs.ev_user_pct; PerformancePercentComplete lists it.
     */
    public static final int ID_EarnedValueUserPercent = 197;
    public static final String FLD_EarnedValueUserPercent;

    /**
     * Reads projwbs.ev_etc_compute_type with enum-type argument "EarnedValueETCComputeType"; both
     * estimate-to-complete fields list it.
     */
    public static final int ID_EarnedValueETCComputeType = 198;
    public static final String FLD_EarnedValueETCComputeType;

    /**
     * Reads projwbs.ev_etc_user_value; both estimate-to-complete fields list it.
     */
    public static final int ID_EarnedValueETCUserValue = 199;
    public static final String FLD_EarnedValueETCUserValue;

    /**
     * Derived from CalendarId, RemainingFinish, RemainingLateFinish, the suspend and resume dates
     * and ActivityStatus, with rollup NONE and exportByDefault false.
     */
    public static final int ID_RemainingFloat = 200;
    public static final String FLD_RemainingFloat;

    /**
     * Derived from twelve inputs including both baseline IDs, both baseline labor units,
     * SchedulePercentComplete, DataDate and UseProjectBaselineForEV; with rollup SUM.
     */
    public static final int ID_PlannedValueLaborUnits = 201;
    public static final String FLD_PlannedValueLaborUnits;

    /**
     * The cost counterpart of PlannedValueLaborUnits, listing the three BL and three BL1 cost
     * components instead of labor units.
     */
    public static final int ID_PlannedValueCost = 202;
    public static final String FLD_PlannedValueCost;

    /**
     * Derived from the earned-value compute type and user percent, UnitsPercentComplete,
     * PercentComplete and status, but its CALC rollup is over EarnedValueCost and
     * BudgetAtCompletion, so a rolled-up value is taken from those two rather than from its
     * inputs.
     */
    public static final int ID_PerformancePercentComplete = 203;
    public static final String FLD_PerformancePercentComplete;

    /**
     * Derived from PlannedValueCost and ActualCost with rollup SUM; named AccountingVariance.
     */
    public static final int ID_AccountingVariance = 204;
    public static final String FLD_AccountingVariance;

    /**
     * The labor-unit counterpart, from PlannedValueLaborUnits and ActualLaborUnits.
     */
    public static final int ID_AccountingVarianceLaborUnits = 205;
    public static final String FLD_AccountingVarianceLaborUnits;

    /**
     * Derived from ActivityId and PercentComplete with no property string.
     */
    public static final int ID_ActivityPercentComplete = 206;
    public static final String FLD_ActivityPercentComplete;

    /**
     * Derived from PlannedCost, BLPlannedCost, BL1PlannedCost and UseProjectBaselineForEV;
     * EstimateToComplete, ToCompletePerformanceIndex and VarianceAtCompletion list it.
     */
    public static final int ID_BudgetAtCompletion = 207;
    public static final String FLD_BudgetAtCompletion;

    /**
     * The labor-unit counterpart, from the BL and BL1 planned labor units and
     * UseProjectBaselineForEV, with no property string.
     */
    public static final int ID_BudgetAtCompletionLaborUnits = 208;
    public static final String FLD_BudgetAtCompletionLaborUnits;

    /**
     * CALC over ActualCost and RemainingCost, the same pair AtCompletionCost adds.
     */
    public static final int ID_CostPercentComplete = 209;
    public static final String FLD_CostPercentComplete;

    /**
     * CALC over ActualLaborCost and RemainingLaborCost.
     */
    public static final int ID_LaborCostPercentComplete = 210;
    public static final String FLD_LaborCostPercentComplete;

    /**
     * CALC over ActualNonLaborCost and RemainingNonLaborCost.
     */
    public static final int ID_NonLaborCostPercentComplete = 211;
    public static final String FLD_NonLaborCostPercentComplete;

    /**
     * CALC over ActualMaterialCost and RemainingMaterialCost; unlike its siblings its FieldAccess
     * is ReadOnly.
     */
    public static final int ID_MaterialCostPercentComplete = 212;
    public static final String FLD_MaterialCostPercentComplete;

    /**
     * CALC over ActualExpenseCost and RemainingExpenseCost.
     */
    public static final int ID_ExpenseCostPercentComplete = 213;
    public static final String FLD_ExpenseCostPercentComplete;

    /**
     * CALC over EarnedValueCost and ActualCost; EstimateToComplete lists it.
     */
    public static final int ID_CostPerformanceIndex = 214;
    public static final String FLD_CostPerformanceIndex;

    /**
     * CALC over EarnedValueLaborUnits and ActualLaborUnits; EstimateToCompletionLaborUnits lists
     * it.
     */
    public static final int ID_CostPerformanceIndexLaborUnits = 215;
    public static final String FLD_CostPerformanceIndexLaborUnits;

    /**
     * Derived from EarnedValueCost and ActualCost with rollup SUM rather than CALC.
     */
    public static final int ID_CostVariance = 216;
    public static final String FLD_CostVariance;

    /**
     * Derived from EarnedValueLaborUnits and ActualLaborUnits with rollup SUM.
     */
    public static final int ID_CostVarianceLaborUnits = 217;
    public static final String FLD_CostVarianceLaborUnits;

    /**
     * Same inputs as CostVariance but with a CALC rollup.
     */
    public static final int ID_CostVarianceIndex = 218;
    public static final String FLD_CostVarianceIndex;

    /**
     * Same inputs as CostVarianceLaborUnits with a CALC rollup.
     */
    public static final int ID_CostVarianceIndexLaborUnits = 219;
    public static final String FLD_CostVarianceIndexLaborUnits;

    /**
     * Derived from ActualCost, BLPlannedCost, BL1PlannedCost and UseProjectBaselineForEV;
     * read-only, with CALC over ActualCost and BLPlannedCost.
     */
    public static final int ID_CostPercentOfPlanned = 220;
    public static final String FLD_CostPercentOfPlanned;

    /**
     * Derived from ActualDuration and the BL and BL1 planned durations; CALC over ActualDuration
     * and BLPlannedDuration.
     */
    public static final int ID_DurationPercentOfPlanned = 221;
    public static final String FLD_DurationPercentOfPlanned;

    /**
     * Derived from the three BL and three BL1 cost components, PerformancePercentComplete, both
     * baseline IDs and UseProjectBaselineForEV; many performance and variance fields list it.
     */
    public static final int ID_EarnedValueCost = 222;
    public static final String FLD_EarnedValueCost;

    /**
     * The labor-unit counterpart, from the BL and BL1 planned labor units, UseProjectBaselineForEV
     * and PerformancePercentComplete.
     */
    public static final int ID_EarnedValueLaborUnits = 223;
    public static final String FLD_EarnedValueLaborUnits;

    /**
     * Derived from EstimateToComplete and ActualCost; VarianceAtCompletion and
     * ToCompletePerformanceIndex list it.
     */
    public static final int ID_EstimateAtCompletionCost = 224;
    public static final String FLD_EstimateAtCompletionCost;

    /**
     * Derived from EstimateToCompletionLaborUnits and ActualLaborUnits.
     */
    public static final int ID_EstimateAtCompletionLaborUnits = 225;
    public static final String FLD_EstimateAtCompletionLaborUnits;

    /**
     * Derived from the ETC compute type and user value, both performance indexes, RemainingCost,
     * BudgetAtCompletion and EarnedValueCost, with rollup SUM.
     */
    public static final int ID_EstimateToComplete = 226;
    public static final String FLD_EstimateToComplete;

    /**
     * The labor-unit counterpart; its property string names it EstimateToCompleteLaborUnits, not
     * EstimateToCompletionLaborUnits.
     */
    public static final int ID_EstimateToCompletionLaborUnits = 227;
    public static final String FLD_EstimateToCompletionLaborUnits;

    /**
     * Derived from calendar, the BL and BL1 start and finish dates, DataDate and
     * UseProjectBaselineForEV, with CALC over PlannedValueCost and BudgetAtCompletion; both
     * planned-value fields list it, so it is computed before them.
     */
    public static final int ID_SchedulePercentComplete = 228;
    public static final String FLD_SchedulePercentComplete;

    /**
     * Derived from EarnedValueCost and PlannedValueCost with rollup SUM.
     */
    public static final int ID_ScheduleVariance = 229;
    public static final String FLD_ScheduleVariance;

    /**
     * Derived from EarnedValueLaborUnits and PlannedValueLaborUnits with rollup SUM.
     */
    public static final int ID_ScheduleVarianceLaborUnits = 230;
    public static final String FLD_ScheduleVarianceLaborUnits;

    /**
     * Same inputs as ScheduleVariance with a CALC rollup.
     */
    public static final int ID_ScheduleVarianceIndex = 231;
    public static final String FLD_ScheduleVarianceIndex;

    /**
     * Same inputs as ScheduleVarianceLaborUnits with CALC; its property string also sets ODSName
     * ScheduleVarIndexLaborUnits.
     */
    public static final int ID_ScheduleVarianceIndexLaborUnits = 232;
    public static final String FLD_ScheduleVarianceIndexLaborUnits;

    /**
     * CALC over EarnedValueCost and PlannedValueCost; EstimateToComplete lists it.
     */
    public static final int ID_SchedulePerformanceIndex = 233;
    public static final String FLD_SchedulePerformanceIndex;

    /**
     * CALC over EarnedValueLaborUnits and PlannedValueLaborUnits, with ODSName
     * SchedulePerfIndexLaborUnits.
     */
    public static final int ID_SchedulePerformanceIndexLaborUnits = 234;
    public static final String FLD_SchedulePerformanceIndexLaborUnits;

    /**
     * CALC over EarnedValueCost, ActualCost, BudgetAtCompletion and EstimateAtCompletionCost.
     */
    public static final int ID_ToCompletePerformanceIndex = 235;
    public static final String FLD_ToCompletePerformanceIndex;

    /**
     * Derived from BudgetAtCompletion and EstimateAtCompletionCost; named AtCompletionVariance.
     */
    public static final int ID_VarianceAtCompletion = 236;
    public static final String FLD_VarianceAtCompletion;

    /**
     * Derived from the BL and BL1 planned labor units, EstimateAtCompletionLaborUnits and
     * UseProjectBaselineForEV; named AtCompletionLaborUnitsVariance.
     */
    public static final int ID_VarianceAtCompletionLaborUnits = 237;
    public static final String FLD_VarianceAtCompletionLaborUnits;

    /**
     * Reads task.cstr_date2, named SecondaryConstraintDate.
     */
    public static final int ID_ConstraintDate2 = 238;
    public static final String FLD_ConstraintDate2;

    /**
     * Reads task.cstr_type2 with enum-type argument "ConstraintType"; StartDate and FinishDate
     * list it with ConstraintType.
     */
    public static final int ID_ConstraintType2 = 239;
    public static final String FLD_ConstraintType2;

    /**
     * Reads tasknote.task_notes, the table joined by TaskNotesToResources on task_id; ODSExposed
     * false.
     */
    public static final int ID_NotesToResources = 240;
    public static final String FLD_NotesToResources;

    /**
     * Reads tasknote.task_id, server-only. The TaskNotesToResources join names 241 with target
     * "Activity", which matches this ID.
     */
    public static final int ID_TaskNotesToResourcesId = 241;
    public static final String FLD_TaskNotesToResourcesId;

    /**
     * Reads tasknote.proj_id, server-only.
     */
    public static final int ID_TaskNotesToResourcesProjectId = 242;
    public static final String FLD_TaskNotesToResourcesProjectId;

    /**
     * Derived from ActivityId; its property string sets access NoAccess and exportByDefault false.
     */
    public static final int ID_ActivityCodeTypesAssigned = 243;
    public static final String FLD_ActivityCodeTypesAssigned;

    /**
     * Derived from ActivityId and ProjectId, also NoAccess.
     */
    public static final int ID_UDFTypesAssigned = 244;
    public static final String FLD_UDFTypesAssigned;

    /**
     * Reads taskfdbk.task_fdbk through the TaskFeedback join on task_id; ODSExposed false.
     */
    public static final int ID_Feedback = 245;
    public static final String FLD_Feedback;

    /**
     * Reads taskfdbk.task_id, server-only; the TaskFeedback join names 246 with target "Activity",
     * which matches this ID.
     */
    public static final int ID_TaskFeedbackId = 246;
    public static final String FLD_TaskFeedbackId;

    /**
     * Reads taskfdbk.proj_id, server-only.
     */
    public static final int ID_TaskFeedbackProjectId = 247;
    public static final String FLD_TaskFeedbackProjectId;

    /**
     * Its formula is the SQL constant "=1" with rollup SUM, so every row contributes 1 and three
     * rows roll up to 3.
     */
    public static final int ID_ActivityCount = 248;
    public static final String FLD_ActivityCount;

    /**
     * Derived from ActivityStatus with rollup SUM; the BL and BL1 completed counts list it.
     */
    public static final int ID_ActivityCompletedCount = 249;
    public static final String FLD_ActivityCompletedCount;

    /**
     * Derived from ActivityStatus with rollup SUM.
     */
    public static final int ID_ActivityInProgressCount = 250;
    public static final String FLD_ActivityInProgressCount;

    /**
     * Derived from ActivityStatus with rollup SUM.
     */
    public static final int ID_ActivityNotStartedCount = 251;
    public static final String FLD_ActivityNotStartedCount;

    /**
     * Derived from ActivityCompletedCount and BLCommon; BLCommon in turn lists
     * ActivityCompletedCount.
     */
    public static final int ID_BLActivityCompletedCount = 252;
    public static final String FLD_BLActivityCompletedCount;

    /**
     * Derived from ActivityInProgressCount and BLCommon.
     */
    public static final int ID_BLActivityInProgressCount = 253;
    public static final String FLD_BLActivityInProgressCount;

    /**
     * Derived from ActivityNotStartedCount and BLCommon.
     */
    public static final int ID_BLActivityNotStartedCount = 254;
    public static final String FLD_BLActivityNotStartedCount;

    /**
     * Derived from ActivityId, read-only, rollup SUM.
     */
    public static final int ID_AssignmentCount = 255;
    public static final String FLD_AssignmentCount;

    /**
     * Derived from ActivityId with rollup SUM.
     */
    public static final int ID_StepCount = 256;
    public static final String FLD_StepCount;

    /**
     * Derived from ActivityId with rollup SUM.
     */
    public static final int ID_StepsCompleted = 257;
    public static final String FLD_StepsCompleted;

    /**
     * Derived from ActivityId with rollup SUM.
     */
    public static final int ID_StepsInProgress = 258;
    public static final String FLD_StepsInProgress;

    /**
     * Derived from ActivityId with rollup SUM.
     */
    public static final int ID_StepsNotStarted = 259;
    public static final String FLD_StepsNotStarted;

    /**
     * Reads task.float_path, marked ReadOnly in its property string.
     */
    public static final int ID_FloatPath = 260;
    public static final String FLD_FloatPath;

    /**
     * Reads task.float_path_order, marked ReadOnly.
     */
    public static final int ID_FloatPathOrder = 261;
    public static final String FLD_FloatPathOrder;

    /**
     * Derived from ActualExpenseCost and ActivityId, read-only, rollup NONE;
     * PeriodBasedThisPeriodValues lists it.
     */
    public static final int ID_ActualThisPeriodExpenseCost = 262;
    public static final String FLD_ActualThisPeriodExpenseCost;

    /**
     * Derived from EarnedValueLaborUnits; one of the five fields grouped by
     * PeriodBasedThisPeriodValues.
     */
    public static final int ID_ThisPeriodEarnedValueLaborUnits = 263;
    public static final String FLD_ThisPeriodEarnedValueLaborUnits;

    /**
     * Derived from EarnedValueCost; grouped by PeriodBasedThisPeriodValues.
     */
    public static final int ID_ThisPeriodEarnedValueCost = 264;
    public static final String FLD_ThisPeriodEarnedValueCost;

    /**
     * Derived from PlannedValueLaborUnits; grouped by PeriodBasedThisPeriodValues.
     */
    public static final int ID_ThisPeriodPlannedValueLaborUnits = 265;
    public static final String FLD_ThisPeriodPlannedValueLaborUnits;

    /**
     * Derived from PlannedValueCost; grouped by PeriodBasedThisPeriodValues.
     */
    public static final int ID_ThisPeriodPlannedValueCost = 266;
    public static final String FLD_ThisPeriodPlannedValueCost;

    /**
     * Lists IDs 262 to 266 as its formula and, unlike any other entry except ID 278, passes a
     * non-empty third argument naming the four earned and planned value fields; the second of its
     * four booleans is true.
     */
    public static final int ID_PeriodBasedThisPeriodValues = 267;
    public static final String FLD_PeriodBasedThisPeriodValues;

    /**
     * Server-only, derived from ActivityId; IDs 268 to 277 share this shape and are grouped by
     * TotalPastPeriodValues.
     */
    public static final int ID_TotalPastPeriodLaborUnits = 268;
    public static final String FLD_TotalPastPeriodLaborUnits;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodNonLaborUnits = 269;
    public static final String FLD_TotalPastPeriodNonLaborUnits;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodLaborCost = 270;
    public static final String FLD_TotalPastPeriodLaborCost;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodNonLaborCost = 271;
    public static final String FLD_TotalPastPeriodNonLaborCost;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodMaterialCost = 272;
    public static final String FLD_TotalPastPeriodMaterialCost;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodExpenseCost = 273;
    public static final String FLD_TotalPastPeriodExpenseCost;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodPlannedValueLaborUnits = 274;
    public static final String FLD_TotalPastPeriodPlannedValueLaborUnits;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodPlannedValueCost = 275;
    public static final String FLD_TotalPastPeriodPlannedValueCost;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodEarnedValueLaborUnits = 276;
    public static final String FLD_TotalPastPeriodEarnedValueLaborUnits;

    /**
     * Server-only, derived from ActivityId.
     */
    public static final int ID_TotalPastPeriodEarnedValueCostBCWP = 277;
    public static final String FLD_TotalPastPeriodEarnedValueCostBCWP;

    /**
     * Lists the ten past-period fields in a different order from their IDs; like ID 267 it is
     * read-only with its second boolean true.
     */
    public static final int ID_TotalPastPeriodValues = 278;
    public static final String FLD_TotalPastPeriodValues;

    /**
     * Reads task.create_date, read-only.
     */
    public static final int ID_CreateDate = 279;
    public static final String FLD_CreateDate;

    /**
     * Reads task.update_date, read-only, named LastUpdateDate.
     */
    public static final int ID_LastUpdateDate = 280;
    public static final String FLD_LastUpdateDate;

    /**
     * Reads task.create_user, read-only.
     */
    public static final int ID_CreateUser = 281;
    public static final String FLD_CreateUser;

    /**
     * Reads task.update_user, read-only.
     */
    public static final int ID_LastUpdateUser = 282;
    public static final String FLD_LastUpdateUser;

    /**
     * The BL1 counterpart of BLStartDate with identical inputs, rollup MIN and ODSExposed false;
     * SchedulePercentComplete and Var1StartDate list it.
     */
    public static final int ID_BL1StartDate = 283;
    public static final String FLD_BL1StartDate;

    /**
     * The BL1 counterpart of BLFinishDate; SchedulePercentComplete and Var1FinishDate list it.
     */
    public static final int ID_BL1FinishDate = 284;
    public static final String FLD_BL1FinishDate;

    /**
     * The BL1 counterpart of BLDuration, derived from the BL1 ID, calendar and dates; Var1Duration
     * compares it with AtCompletionDuration.
     */
    public static final int ID_BL1Duration = 285;
    public static final String FLD_BL1Duration;

    /**
     * Pairs BL1PlannedExpenseCost with AtCompletionExpenseCost; the Var1 fields to ID 295 mirror
     * the Var fields at 186 to 195 with BL1 inputs.
     */
    public static final int ID_Var1ExpenseCost = 286;
    public static final String FLD_Var1ExpenseCost;

    /**
     * Pairs BL1PlannedLaborCost with AtCompletionLaborCost.
     */
    public static final int ID_Var1LaborCost = 287;
    public static final String FLD_Var1LaborCost;

    /**
     * Pairs BL1PlannedNonLaborCost with AtCompletionNonLaborCost.
     */
    public static final int ID_Var1NonLaborCost = 288;
    public static final String FLD_Var1NonLaborCost;

    /**
     * Pairs BL1PlannedMaterialCost with AtCompletionMaterialCost.
     */
    public static final int ID_Var1MaterialCost = 289;
    public static final String FLD_Var1MaterialCost;

    /**
     * Pairs BL1PlannedCost with AtCompletionCost.
     */
    public static final int ID_Var1Cost = 290;
    public static final String FLD_Var1Cost;

    /**
     * Pairs BL1PlannedLaborUnits with AtCompletionLaborUnits.
     */
    public static final int ID_Var1LaborUnits = 291;
    public static final String FLD_Var1LaborUnits;

    /**
     * Pairs BL1PlannedNonLaborUnits with AtCompletionNonLaborUnits.
     */
    public static final int ID_Var1NonLaborUnits = 292;
    public static final String FLD_Var1NonLaborUnits;

    /**
     * Pairs BL1Duration with AtCompletionDuration with a CALC rollup.
     */
    public static final int ID_Var1Duration = 293;
    public static final String FLD_Var1Duration;

    /**
     * Derived from CalendarId, StartDate and BL1StartDate with CALC over all three.
     */
    public static final int ID_Var1StartDate = 294;
    public static final String FLD_Var1StartDate;

    /**
     * Derived from CalendarId, FinishDate and BL1FinishDate, with CALC omitting CalendarId as
     * VarFinishDate does.
     */
    public static final int ID_Var1FinishDate = 295;
    public static final String FLD_Var1FinishDate;

    /**
     * Derived from PlannedExpenseCost and BLCommon, ODSExposed false; the BL1 planned fields to ID
     * 303 mirror IDs 178 to 185.
     */
    public static final int ID_BL1PlannedExpenseCost = 296;
    public static final String FLD_BL1PlannedExpenseCost;

    /**
     * Derived from PlannedLaborCost and BLCommon.
     */
    public static final int ID_BL1PlannedLaborCost = 297;
    public static final String FLD_BL1PlannedLaborCost;

    /**
     * Derived from PlannedNonLaborCost and BLCommon.
     */
    public static final int ID_BL1PlannedNonLaborCost = 298;
    public static final String FLD_BL1PlannedNonLaborCost;

    /**
     * Derived from PlannedMaterialCost and BLCommon.
     */
    public static final int ID_BL1PlannedMaterialCost = 299;
    public static final String FLD_BL1PlannedMaterialCost;

    /**
     * Derived from PlannedCost and BLCommon; BudgetAtCompletion and CostPercentOfPlanned list it.
     */
    public static final int ID_BL1PlannedCost = 300;
    public static final String FLD_BL1PlannedCost;

    /**
     * Derived from PlannedLaborUnits and BLCommon.
     */
    public static final int ID_BL1PlannedLaborUnits = 301;
    public static final String FLD_BL1PlannedLaborUnits;

    /**
     * Derived from PlannedNonLaborUnits and BLCommon.
     */
    public static final int ID_BL1PlannedNonLaborUnits = 302;
    public static final String FLD_BL1PlannedNonLaborUnits;

    /**
     * Derived from PlannedDuration and BLCommon with CALC over BL1StartDate and BL1FinishDate.
     */
    public static final int ID_BL1PlannedDuration = 303;
    public static final String FLD_BL1PlannedDuration;

    /**
     * Decodes project.orig_proj_id: null gives 'N' and any other value 'Y', so a project row with
     * no original project is not a baseline.
     */
    public static final int ID_IsBaseline = 304;
    public static final String FLD_IsBaseline;

    /**
     * Derived from ActivityCompletedCount and BLCommon; its formula has a space after the comma,
     * unlike the matching BL field.
     */
    public static final int ID_BL1ActivityCompletedCount = 305;
    public static final String FLD_BL1ActivityCompletedCount;

    /**
     * Derived from ActivityInProgressCount and BLCommon.
     */
    public static final int ID_BL1ActivityInProgressCount = 306;
    public static final String FLD_BL1ActivityInProgressCount;

    /**
     * Derived from ActivityNotStartedCount and BLCommon.
     */
    public static final int ID_BL1ActivityNotStartedCount = 307;
    public static final String FLD_BL1ActivityNotStartedCount;

    /**
     * Reads projwbs.parent_wbs_id with no property string.
     */
    public static final int ID_ParentWbsId = 308;
    public static final String FLD_ParentWbsId;

    /**
     * Reads projwbs.seq_num.
     */
    public static final int ID_SequenceNum = 309;
    public static final String FLD_SequenceNum;

    /**
     * Derived from ActivityId, read-only; the ActivityOwner join on task_id to taskuser supplies
     * the owner rows.
     */
    public static final int ID_OwnerNamesArray = 310;
    public static final String FLD_OwnerNamesArray;

    /**
     * Lists over sixty inputs covering units, costs, dates, durations and earned-value figures;
     * AtCompletionDuration and ActualCost each appear twice in the list.
     */
    public static final int ID_ActivitySpread = 311;
    public static final String FLD_ActivitySpread;

  /**
   * Holds only position 0, which is ID_ActivityId; passed to the superclass constructor.
   */
  private static final int fieldIds[] = new int[] {
    0,
  };

  /**
   * Empty, so no extra key positions are passed to the superclass.
   */
  private static final int extraKeyIndexes[] = new int[] {
  };

  /**
   * Holds the single name "WbsId"; passed to the superclass constructor.
   */
  private static final String[] fieldNames = new String[] {FLD_WbsId,
  };

  /**
   * Passed as null to the superclass constructor.
   */
  private static final String keyFieldName = null;

  // Joined BO
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]{
      new JoinedObjectDef("Assignment", "task.task_id*=taskrsrc.task_id", ACTIVITY_BO_NAME,
      new int[]{0},"Assignment",new int[]{1},
            DeleteMethod.DeleteRow,false),

      new JoinedObjectDef("Project",
                          "task.proj_id=project.proj_id",ACTIVITY_BO_NAME,
            new int[]{4}, "Projwbs",
            new int[]{27},DeleteMethod.Nothing,false),

      new JoinedObjectDef("Projwbs",
                          "(task.wbs_id=projwbs.wbs_id AND task.proj_id=projwbs.proj_id)",ACTIVITY_BO_NAME,
            new int[]{1}, "Projwbs",
            new int[]{0},DeleteMethod.Nothing,false),

       new JoinedObjectDef("WbsOfProject",
                           "task.proj_id=alias_projwbs.proj_id and alias_projwbs.proj_node_flag='Y'",ACTIVITY_BO_NAME,
                           new int[]{14}, "Projwbs",
                           new int[]{2}, DeleteMethod.Nothing,false),

       // Calendar
      new JoinedObjectDef(null,
            "task.clndr_id=calendar.clndr_id",ACTIVITY_BO_NAME,
             new int[]{15},"BOCalendar",
             new int[]{0},DeleteMethod.Nothing,false),

 new JoinedObjectDef("ActivitStep",
            "task.task_id*=taskproc.task_id",ACTIVITY_BO_NAME,
            new int[]{0},"ActivityStep",
            new int[]{1},DeleteMethod.DeleteRow,false),

      new JoinedObjectDef(null,
            "task.task_id=taskactv.task_id",ACTIVITY_BO_NAME,
             new int[]{0},"ActivityActivityCode",
             new int[]{0},DeleteMethod.DeleteRow,false),

      new JoinedObjectDef("Predecessor",
            "task.task_id*=taskpred.task_id",ACTIVITY_BO_NAME,
            new int[]{0},"Dependency",
            new int[]{1},DeleteMethod.DeleteRow,false),

      new JoinedObjectDef("Successor",
            "task.task_id*=taskpred.pred_task_id",ACTIVITY_BO_NAME,
            new int[]{0},"Dependency",
            new int[]{4},DeleteMethod.DeleteRow,false),

       // Primary resource
     new JoinedObjectDef("PrimaryResource",
                         "task.rsrc_id*=rsrc.rsrc_id",ACTIVITY_BO_NAME,
                         new int[]{18}, "Resource",
                         new int[]{0},DeleteMethod.Nothing,false),

     new JoinedObjectDef(null,
            "task.task_id*=taskmemo.task_id",ACTIVITY_BO_NAME,
            new int[]{0},"ActivityNote",
            new int[]{3},DeleteMethod.DeleteRow,false),

     new JoinedObjectDef(null,
            "task.task_id*=projissu.task_id",ACTIVITY_BO_NAME,
            new int[]{0},"ProjectIssue",
            new int[]{7},DeleteMethod.DeleteRow,false),

      new JoinedObjectDef("baseline",
            "task.task_code*=blalias_task.task_code",ACTIVITY_BO_NAME,
             new int[]{28}, "Activity",
             new int[]{28},DeleteMethod.Nothing,false),

      new JoinedObjectDef("Obs",
            "projwbs.obs_id=obs.obs_id",ACTIVITY_BO_NAME,
            new int[]{11},"Obs",new int[]{0},DeleteMethod.Nothing,false),

      new JoinedObjectDef(
                          "TaskNotesToResources",
                          "task.task_id*=tasknote.task_id",
                          ACTIVITY_BO_NAME,
                          new int[] { 0 },
                          "Activity",
                          new int[] { 241 },
                          DeleteMethod.Nothing,false),

      new JoinedObjectDef("TaskFeedback",
            "task.task_id*=taskfdbk.task_id",ACTIVITY_BO_NAME,
            new int[]{0},"Activity",
            new int[]{246},DeleteMethod.Nothing,false),

      // ActivityPeriodActual
      new JoinedObjectDef("ActivityPeriodActual",
            "task.task_id*=taskfin.task_id",ACTIVITY_BO_NAME,
            new int[]{0},"ActivityPeriodActual",
            new int[]{1},DeleteMethod.Nothing,false),

       // ActivityOwner(User), multi-valued BO
      new JoinedObjectDef(
              "ActivityOwner",
              "task.task_id*=taskuser.task_id",
              ACTIVITY_BO_NAME,
              new int[]{0},
              "ActivityOwner",
              new int[]{0},
              DeleteMethod.DeleteRow,false)

  };

  // Field name constants declared with the rest of the class
  static
  {
    // From here on each assignment gives a value to a name declared without an initializer. These
    // finals are not compile-time constants, so they cannot be switch case labels or annotation
    // values, and reading one from another class runs this class's full static initialization,
    // including construction of ACTIVITY_DEF.
    FLD_RemainingExpenseCost = "RemainingExpenseCost";
    // "RemainingLateExpenseCost" appears literally in the formula lists of RemainingLateCost and
    // ActivitySpread, so renaming this string requires editing those lists too.
    FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
    FLD_LaborUnitsCompletePercent = "LaborUnitsCompletePercent";
    FLD_NonLaborUnitsCompletePercent = "NonLaborUnitsCompletePercent";
    FLD_LateStart = "LateStart";
    FLD_LateFinish = "LateFinish";
    FLD_EarlyStart = "EarlyStart";
    FLD_EarlyFinish = "EarlyFinish";
    // "StartDate" is written literally in the formula lists of AtCompletionDuration, BLStartDate,
    // BL1StartDate, BLCommon, VarStartDate and Var1StartDate; changing it here without those lists
    // breaks those references.
    FLD_StartDate = "StartDate";
    // "FinishDate" is likewise written literally in AtCompletionDuration, BLFinishDate,
    // BL1FinishDate, MilestoneDueDate, DaysLate, BLCommon and the finish variance lists.
    FLD_FinishDate = "FinishDate";
    FLD_AnticipatedStart = "AnticipatedStart";
    FLD_AnticipatedFinish = "AnticipatedFinish";
    FLD_ExpectFinishDate = "ExpectFinishDate";
    // "SuspendDate" appears in ActualDuration, AtCompletionDuration, RemainingFloat, the
    // planned-value lists and the BL and BL1 suspend dates.
    FLD_SuspendDate = "SuspendDate";
    FLD_ResumeDate = "ResumeDate";
    FLD_AtCompletionDuration = "AtCompletionDuration";
    FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
    FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    FLD_AtCompletionUnits = "AtCompletionUnits";
    FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
    FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
    FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
    FLD_AtCompletionCost = "AtCompletionCost";
    FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
    // "ActivityStatus" is referenced by name in more formula lists than any other field here, from
    // ActualProgressDate to the three status counts.
    FLD_ActivityStatus = "ActivityStatus";
    FLD_SortActivityStatus = "SortActivityStatus";
    FLD_DurationType = "DurationType";
    FLD_SortDurationType = "SortDurationType";
    FLD_DurationTypeAssigned = "DurationTypeAssigned";
    FLD_ConstraintType = "ConstraintType";
    FLD_ConstraintDate = "ConstraintDate";
    FLD_ExternalEarlyStartDate = "ExternalEarlyStartDate";
    FLD_ExternalLateFinishDate = "ExternalLateFinishDate";
    FLD_PercentCompleteType = "PercentCompleteType";
    FLD_PhysicalPercentComplete = "PhysicalPercentComplete";
    FLD_DBPhysicalPercentComplete = "DBPhysicalPercentComplete";
    FLD_DurationPercentComplete = "DurationPercentComplete";
    FLD_UnitsPercentComplete = "UnitsPercentComplete";
    FLD_PercentComplete = "PercentComplete";
    FLD_Guid = "Guid";
    FLD_TotalFloat = "TotalFloat";
    FLD_FreeFloat = "FreeFloat";
    FLD_DaysLate = "DaysLate";
    FLD_TimesheetActuals = "TimesheetActuals";
    FLD_HasTimesheetActuals = "HasTimesheetActuals";
    FLD_ResourceIDList = "ResourceIDList";
    FLD_ResourceList = "ResourceList";
    FLD_RoleIDList = "RoleIDList";
    FLD_RoleList = "RoleList";
    FLD_PreviousActivities = "PreviousActivities";
    FLD_NextActivities = "NextActivities";
    FLD_StepList = "StepList";
    FLD_NotebookList = "NotebookList";
    FLD_ExpenseList = "ExpenseList";
    FLD_SuccessorActivityShortNames = "SuccessorActivityShortNames";
    FLD_PredecessorActivityShortNames = "PredecessorActivityShortNames";
    FLD_AssignmentChanged = "AssignmentChanged";
    FLD_SortByStartDate = "SortByStartDate";
    FLD_SortByFinishDate = "SortByFinishDate";
    FLD_SortByPercentComplete = "SortByPercentComplete";
    FLD_ProjectCriticalDrtnHrCnt = "ProjectCriticalDrtnHrCnt";
    FLD_SelfFinish = "SelfFinish";
    FLD_BaselineFinish1 = "BaselineFinish1";
    FLD_BaselineFinish2 = "BaselineFinish2";
    FLD_SortByFinishDateVariance1 = "SortByFinishDateVariance1";
    FLD_SortByFinishDateVariance2 = "SortByFinishDateVariance2";
    FLD_DrivingPathFlag = "DrivingPathFlag";
    FLD_Critical = "Critical";
    FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
    FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
    // "BLCommon" is named in the formula list of every BL and BL1 field, so this string and those
    // lists must stay in step.
    FLD_BLCommon = "BLCommon";
    FLD_BLActivityId = "BLActivityId";
    FLD_BL1ActivityId = "BL1ActivityId";
    FLD_BLCalendarId = "BLCalendarId";
    FLD_BL1CalendarId = "BL1CalendarId";
    FLD_BLSuspendDate = "BLSuspendDate";
    FLD_BLResumeDate = "BLResumeDate";
    FLD_BL1SuspendDate = "BL1SuspendDate";
    FLD_BL1ResumeDate = "BL1ResumeDate";
    FLD_BLStartDate = "BLStartDate";
    FLD_BLFinishDate = "BLFinishDate";
    FLD_BLDuration = "BLDuration";
    FLD_MilestoneDueDate = "MilestoneDueDate";
    FLD_BLPlannedExpenseCost = "BLPlannedExpenseCost";
    FLD_BLPlannedLaborCost = "BLPlannedLaborCost";
    FLD_BLPlannedNonLaborCost = "BLPlannedNonLaborCost";
    FLD_BLPlannedMaterialCost = "BLPlannedMaterialCost";
    FLD_BLPlannedCost = "BLPlannedCost";
    FLD_BLPlannedLaborUnits = "BLPlannedLaborUnits";
    FLD_BLPlannedNonLaborUnits = "BLPlannedNonLaborUnits";
    FLD_BLPlannedDuration = "BLPlannedDuration";
    FLD_VarExpenseCost = "VarExpenseCost";
    FLD_VarLaborCost = "VarLaborCost";
    FLD_VarNonLaborCost = "VarNonLaborCost";
    FLD_VarMaterialCost = "VarMaterialCost";
    FLD_VarCost = "VarCost";
    FLD_VarLaborUnits = "VarLaborUnits";
    FLD_VarNonLaborUnits = "VarNonLaborUnits";
    FLD_VarDuration = "VarDuration";
    FLD_VarStartDate = "VarStartDate";
    FLD_VarFinishDate = "VarFinishDate";
    FLD_EarnedValueComputeType = "EarnedValueComputeType";
    FLD_EarnedValueUserPercent = "EarnedValueUserPercent";
    FLD_EarnedValueETCComputeType = "EarnedValueETCComputeType";
    FLD_EarnedValueETCUserValue = "EarnedValueETCUserValue";
    FLD_RemainingFloat = "RemainingFloat";
    FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    FLD_PlannedValueCost = "PlannedValueCost";
    FLD_PerformancePercentComplete = "PerformancePercentComplete";
    FLD_AccountingVariance = "AccountingVariance";
    FLD_AccountingVarianceLaborUnits = "AccountingVarianceLaborUnits";
    FLD_ActivityPercentComplete = "ActivityPercentComplete";
    FLD_BudgetAtCompletion = "BudgetAtCompletion";
    FLD_BudgetAtCompletionLaborUnits = "BudgetAtCompletionLaborUnits";
    FLD_CostPercentComplete = "CostPercentComplete";
    FLD_LaborCostPercentComplete = "LaborCostPercentComplete";
    FLD_NonLaborCostPercentComplete = "NonLaborCostPercentComplete";
    FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";
    FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";
    FLD_CostPerformanceIndex = "CostPerformanceIndex";
    FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";
    FLD_CostVariance = "CostVariance";
    FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";
    FLD_CostVarianceIndex = "CostVarianceIndex";
    FLD_CostVarianceIndexLaborUnits = "CostVarianceIndexLaborUnits";
    FLD_CostPercentOfPlanned = "CostPercentOfPlanned";
    FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";
    // "EarnedValueCost" is listed by the cost and schedule performance fields, the variances,
    // EstimateToComplete, ThisPeriodEarnedValueCost, PeriodBasedThisPeriodValues and
    // ActivitySpread.
    FLD_EarnedValueCost = "EarnedValueCost";
    FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
    FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";
    FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
    FLD_EstimateToComplete = "EstimateToComplete";
    FLD_EstimateToCompletionLaborUnits = "EstimateToCompletionLaborUnits";
    FLD_SchedulePercentComplete = "SchedulePercentComplete";
    FLD_ScheduleVariance = "ScheduleVariance";
    FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";
    FLD_ScheduleVarianceIndex = "ScheduleVarianceIndex";
    FLD_ScheduleVarianceIndexLaborUnits = "ScheduleVarianceIndexLaborUnits";
    FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";
    FLD_SchedulePerformanceIndexLaborUnits = "SchedulePerformanceIndexLaborUnits";
    FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";
    FLD_VarianceAtCompletion = "VarianceAtCompletion";
    FLD_VarianceAtCompletionLaborUnits = "VarianceAtCompletionLaborUnits";
    FLD_ConstraintDate2 = "ConstraintDate2";
    FLD_ConstraintType2 = "ConstraintType2";
    FLD_NotesToResources = "NotesToResources";
    FLD_TaskNotesToResourcesId = "TaskNotesToResourcesId";
    FLD_TaskNotesToResourcesProjectId = "TaskNotesToResourcesProjectId";
    FLD_ActivityCodeTypesAssigned = "ActivityCodeTypesAssigned";
    FLD_UDFTypesAssigned = "UDFTypesAssigned";
    FLD_Feedback = "Feedback";
    FLD_TaskFeedbackId = "TaskFeedbackId";
    FLD_TaskFeedbackProjectId = "TaskFeedbackProjectId";
    FLD_ActivityCount = "ActivityCount";
    FLD_ActivityCompletedCount = "ActivityCompletedCount";
    FLD_ActivityInProgressCount = "ActivityInProgressCount";
    FLD_ActivityNotStartedCount = "ActivityNotStartedCount";
    FLD_BLActivityCompletedCount = "BLActivityCompletedCount";
    FLD_BLActivityInProgressCount = "BLActivityInProgressCount";
    FLD_BLActivityNotStartedCount = "BLActivityNotStartedCount";
    FLD_AssignmentCount = "AssignmentCount";
    FLD_StepCount = "StepCount";
    FLD_StepsCompleted = "StepsCompleted";
    FLD_StepsInProgress = "StepsInProgress";
    FLD_StepsNotStarted = "StepsNotStarted";
    FLD_FloatPath = "FloatPath";
    FLD_FloatPathOrder = "FloatPathOrder";
    FLD_ActualThisPeriodExpenseCost = "ActualThisPeriodExpenseCost";
    FLD_ThisPeriodEarnedValueLaborUnits = "ThisPeriodEarnedValueLaborUnits";
    FLD_ThisPeriodEarnedValueCost = "ThisPeriodEarnedValueCost";
    FLD_ThisPeriodPlannedValueLaborUnits = "ThisPeriodPlannedValueLaborUnits";
    FLD_ThisPeriodPlannedValueCost = "ThisPeriodPlannedValueCost";
    FLD_PeriodBasedThisPeriodValues = "PeriodBasedThisPeriodValues";
    FLD_TotalPastPeriodLaborUnits = "TotalPastPeriodLaborUnits";
    FLD_TotalPastPeriodNonLaborUnits = "TotalPastPeriodNonLaborUnits";
    FLD_TotalPastPeriodLaborCost = "TotalPastPeriodLaborCost";
    FLD_TotalPastPeriodNonLaborCost = "TotalPastPeriodNonLaborCost";
    FLD_TotalPastPeriodMaterialCost = "TotalPastPeriodMaterialCost";
    FLD_TotalPastPeriodExpenseCost = "TotalPastPeriodExpenseCost";
    FLD_TotalPastPeriodPlannedValueLaborUnits = "TotalPastPeriodPlannedValueLaborUnits";
    FLD_TotalPastPeriodPlannedValueCost = "TotalPastPeriodPlannedValueCost";
    FLD_TotalPastPeriodEarnedValueLaborUnits = "TotalPastPeriodEarnedValueLaborUnits";
    FLD_TotalPastPeriodEarnedValueCostBCWP = "TotalPastPeriodEarnedValueCostBCWP";
    FLD_TotalPastPeriodValues = "TotalPastPeriodValues";
    FLD_CreateDate = "CreateDate";
    FLD_LastUpdateDate = "LastUpdateDate";
    FLD_CreateUser = "CreateUser";
    FLD_LastUpdateUser = "LastUpdateUser";
    FLD_BL1StartDate = "BL1StartDate";
    FLD_BL1FinishDate = "BL1FinishDate";
    FLD_BL1Duration = "BL1Duration";
    FLD_Var1ExpenseCost = "Var1ExpenseCost";
    FLD_Var1LaborCost = "Var1LaborCost";
    FLD_Var1NonLaborCost = "Var1NonLaborCost";
    FLD_Var1MaterialCost = "Var1MaterialCost";
    FLD_Var1Cost = "Var1Cost";
    FLD_Var1LaborUnits = "Var1LaborUnits";
    FLD_Var1NonLaborUnits = "Var1NonLaborUnits";
    FLD_Var1Duration = "Var1Duration";
    FLD_Var1StartDate = "Var1StartDate";
    FLD_Var1FinishDate = "Var1FinishDate";
    FLD_BL1PlannedExpenseCost = "BL1PlannedExpenseCost";
    FLD_BL1PlannedLaborCost = "BL1PlannedLaborCost";
    FLD_BL1PlannedNonLaborCost = "BL1PlannedNonLaborCost";
    FLD_BL1PlannedMaterialCost = "BL1PlannedMaterialCost";
    FLD_BL1PlannedCost = "BL1PlannedCost";
    FLD_BL1PlannedLaborUnits = "BL1PlannedLaborUnits";
    FLD_BL1PlannedNonLaborUnits = "BL1PlannedNonLaborUnits";
    FLD_BL1PlannedDuration = "BL1PlannedDuration";
    FLD_IsBaseline = "IsBaseline";
    FLD_BL1ActivityCompletedCount = "BL1ActivityCompletedCount";
    FLD_BL1ActivityInProgressCount = "BL1ActivityInProgressCount";
    FLD_BL1ActivityNotStartedCount = "BL1ActivityNotStartedCount";
    FLD_ParentWbsId = "ParentWbsId";
    FLD_SequenceNum = "SequenceNum";
    FLD_OwnerNamesArray = "OwnerNamesArray";
    // Last assignment; fieldDefs is declared after this block so all these names are set before
    // any FieldDef is built. Placing fieldDefs above the block would not compile, because a blank
    // final read by simple name must be definitely assigned first.
    FLD_ActivitySpread = "ActivitySpread";
  }

  // Field definitions, indexed by their position
  private static final FieldDef[] fieldDefs =
  {
       // ActivityId, task.task_id
       new FieldDef(0, FLD_ActivityId, "=task.task_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.COUNT, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, "exposed,true|filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),

       // WbsId, task.wbs_id
       new FieldDef(1, FLD_WbsId, "=task.wbs_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null,
                "filterable,true|orderable,true|name,WBSObjectId|notNull,false|refersTo,WBS|supportsEventing,true"),

       // WbsName, projwbs.wbs_name
       new FieldDef(2, FLD_WbsName, "=projwbs.wbs_name", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,WBSName|access,ReadOnly"),

       // WbsShortName, projwbs.wbs_short_name
       new FieldDef(3, FLD_WbsShortName, "=projwbs.wbs_short_name", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("20"), null, null,
                "exposed,true|filterable,true|orderable,true|name,WBSCode|access,ReadOnly"),

       // ProjectId, task.proj_id
       new FieldDef(4, FLD_ProjectId, "=task.proj_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null,
                "exposed,true|filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|supportsEventing,true"),

       // ProjectIdName, project.proj_short_name
       new FieldDef(5, FLD_ProjectIdName, "=project.proj_short_name", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "access,ReadOnly|filterable,true|orderable,true|name,ProjectId"),

       // ProjectName, alias_projwbs.wbs_name (alias of projwbs)
       new FieldDef(6, FLD_ProjectName, "=alias_projwbs.wbs_name", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "access,ReadOnly|filterable,true|orderable,true|name,ProjectName"),

       // ProjectStatusCode, projwbs.status_code
       new FieldDef(7, FLD_ProjectStatusCode, "=projwbs.status_code", "", "", 4011, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                "ProjectStatusCode", null, null, null, null),

       // WbsPhase
       new FieldDef(8, FLD_WbsPhase, "ActivityId,WbsId", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

       // CostAccountIDNamesList
       new FieldDef(9, FLD_CostAccountIDNamesList, "ActivityId", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

       // CostAccountNamesList
       new FieldDef(10, FLD_CostAccountNamesList, "ActivityId", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

       // ObsId, projwbs.obs_id
       new FieldDef(11, FLD_ObsId, "=projwbs.obs_id", "", "", 4006, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

       // Responsible manager, obs.obs_name, joined via projwbs
       new FieldDef(12, FLD_ResponsibleManager, "=obs.obs_name", "", "projwbs", 4010, FieldAccess.ReadOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

       // ProjectSummaryBLProjectId, project.sum_base_proj_id
       new FieldDef(13, FLD_ProjectSummaryBLProjectId, "=project.sum_base_proj_id", "", "", 4006,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

       // ProjectWbsId
       new FieldDef(14, FLD_ProjectWbsId, "ProjectId", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

       // CalendarId, task.clndr_id
       new FieldDef(15, FLD_CalendarId, "=task.clndr_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, "exposed,true|filterable,true|orderable,true|name,CalendarObjectId|refersTo,Calendar"),

       // ProjectCalendarId, project.clndr_id
       new FieldDef(16, FLD_ProjectCalendarId, "=project.clndr_id", "", "", 4006, FieldAccess.ReadOnly, null,
                null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

       // CalendarName, calendar.clndr_name
       new FieldDef(17, FLD_CalendarName, "=calendar.clndr_name", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("60"), null, null,
                "exposed,true|filterable,true|orderable,true|access,ReadOnly|name,CalendarName"),

       // PrimaryResourceId, task.rsrc_id
       new FieldDef(18, FLD_PrimaryResourceId, "=task.rsrc_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null,
                "exposed,true|filterable,true|orderable,true|name,PrimaryResourceObjectId|refersTo,Resource"),

       // PrimaryResourceName, rsrc.rsrc_name
       new FieldDef(19, FLD_PrimaryResourceName, "=rsrc.rsrc_name", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null,
                "exposed,true|filterable,true|orderable,true|name,PrimaryResourceName|access,ReadOnly"),

       // PrimaryResourceShortName, rsrc.rsrc_short_name
       new FieldDef(20, FLD_PrimaryResourceShortName, "=rsrc.rsrc_short_name", "", "", 4010,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("20"), null, null,
                "exposed,true|filterable,true|orderable,true|name,PrimaryResourceId|access,ReadOnly"),

       // PrimaryResourceUserId, rsrc.user_id
       new FieldDef(21, FLD_PrimaryResourceUserId, "=rsrc.user_id", "", "", 4006, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

       // PrimaryResourceEmailAddress, rsrc.email_addr
       new FieldDef(22, FLD_PrimaryResourceEmailAddress, "=rsrc.email_addr", "", "", 4010, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, FieldDef.parseNumber("120"), null, null, null),

      // ActivityCodeTypeId, taskactv.actv_code_type_id
      new FieldDef(23, FLD_ActivityCodeTypeId, "=taskactv.actv_code_type_id", "", "", 4006, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

      // ActivityCodeId, taskactv.actv_code_id
      new FieldDef(24, FLD_ActivityCodeId, "=taskactv.actv_code_id", "", "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

        // ActivityName, task.task_name
        new FieldDef(25, FLD_ActivityName, "=task.task_name", "", "", 4010, FieldAccess.None, "New Activity",
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("120"), null, null,
                "exposed,true|filterable,true|orderable,true|notEmpty,true|name,Name|supportsEventing,true"),

        // ActivityType, task.task_type
        new FieldDef(26, FLD_ActivityType, "=task.task_type", "", "", 4011, FieldAccess.None,
                ActivityType.getActivityType("tt_task").toString(), null, FieldRollupType.NONE, null, null, 1111, null,
                false, false, true, false, null, null, null, "ActivityType", FieldDef.parseNumber("10"), null, null,
                "filterable,true|orderable,true|name,Type"),

            // SortActivityType
            new FieldDef(27, FLD_SortActivityType,
                "=decode(task.task_type,'TT_Task',1,'TT_Rsrc',2,'TT_LOE',3,'TT_Mile',4,'TT_FinMile',5,'TT_WBS',6,1)",
                "", "", 4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),

            // ActivityCode, task.task_code
            new FieldDef(28, FLD_ActivityCode, "=task.task_code", "", "", 4010, FieldAccess.None, "Activity code",
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("20"), null, null,
                "filterable,true|orderable,true|name,Id|lengthConstraint,MaxActivityIdLength|notEmpty,true|supportsEventing,true"),

            // EstimatedWeight, task.est_wt. The default value is 1
            new FieldDef(29, FLD_EstimatedWeight, "=task.est_wt", "", "", 4005, FieldAccess.None, "1", null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, "false", null, null, null,
                null, null, null, "filterable,true|orderable,true|name,EstimatedWeight"),

            // AutoComputeActualFlag, task.auto_compute_act_flag
            new FieldDef(30, FLD_AutoComputeActualFlag, "=task.auto_compute_act_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null,
                "filterable,true|orderable,true|name,AutoComputeActuals"),

            // LockPlanFlag, task.lock_plan_flag
            new FieldDef(31, FLD_LockPlanFlag, "=task.lock_plan_flag", "", "", 4010, FieldAccess.None, "N", null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("1"), null, null, null),

            // ActivityPriority, task.priority_type
            new FieldDef(32, FLD_ActivityPriority, "=task.priority_type", "", "", 4011, FieldAccess.None,
                ActivityPriority.getActivityPriority("pt_normal").toString(), null, FieldRollupType.NONE, null, null,
                1111, null, false, false, true, false, null, null, null, "ActivityPriority", FieldDef.parseNumber("12"),
                null, null, "filterable,true|orderable,true|name,LevelingPriority|enumType,LevelingPriority"),

            // SortActivityPriority
            new FieldDef(33, FLD_SortActivityPriority,
                "=decode(task.priority_type,'PT_Top',1,'PT_High',2,'PT_Normal',3,'PT_Low',4,'PT_Lowest',5,1)", "", "",
                4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

            // ReviewStatus, task.review_type
            new FieldDef(34, FLD_ReviewStatus, "=task.review_type", "", "", 4011, FieldAccess.None,
                ReviewStatus.getReviewStatus("rv_ok").toString(), null, FieldRollupType.NONE, null, null, 1111, null,
                false, false, true, false, null, null, null, "ReviewStatus", FieldDef.parseNumber("12"), null, null,
                "filterable,true|orderable,true|name,ReviewStatus|access,ReadOnly"),

            // ReviewFinishDate, task.review_end_date
            new FieldDef(35, FLD_ReviewFinishDate, "=task.review_end_date", "", "", 4016, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "exposed,true|filterable,true|orderable,true|name,ReviewFinishDate|access,ReadOnly"),

            // ReviewFeedback (exposed as IsNewFeedback), task.rev_fdbk_flag
            new FieldDef(36, FLD_ReviewFeedback, "=task.rev_fdbk_flag", "", "", 4009, FieldAccess.None, "N", null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsNewFeedback"),

            // ProjectPhysicalPctCptUseSteps, project.step_complete_flag
            new FieldDef(37, FLD_ProjectPhysicalPctCptUseSteps, "=project.step_complete_flag", "", "", 4009,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

            // DefaultPricePerTime, project.def_cost_per_qty
            new FieldDef(38, FLD_DefaultPricePerTime, "=project.def_cost_per_qty", "", "", 4005,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

            // ProjectPlannedStart, project.plan_start_date
            new FieldDef(39, FLD_ProjectPlannedStart, "=project.plan_start_date", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

            // ProjectRemainingStart, project.last_recalc_date
            new FieldDef(40, FLD_ProjectRemainingStart, "=project.last_recalc_date", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

            // ProjectAddActualToRemaining
            new FieldDef(41, FLD_ProjectAddActualToRemaining, "=project.add_act_remain_flag", "", "", 4009,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

            // ProjectSetPlannedToRemaining
            new FieldDef(42, FLD_ProjectSetPlannedToRemaining, "=project.reset_planned_flag", "", "", 4009,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

            // ProjectLinkRemainingToPlanned
            new FieldDef(43, FLD_ProjectLinkRemainingToPlanned, "=project.rem_target_link_flag", "", "", 4009,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

            // ProjectLinkActualThisPeriod
            new FieldDef(44, FLD_ProjectLinkActualThisPeriod, "=project.act_this_per_link_flag", "", "", 4009,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

            // UseProjectBaselineForEV
            new FieldDef(45, FLD_UseProjectBaselineForEV, "=project.use_project_baseline_flag", "", "", 4009,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

            // DataDate
            new FieldDef(46, FLD_DataDate, "ProjectPlannedStart,ProjectRemainingStart", "", "", 4015,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,DataDate"),

            // HasManualCurveAssignment
            new FieldDef(47, FLD_HasManualCurveAssignment, "ActivityId", "", "", 4009, FieldAccess.ReadOnly,
                "false", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null,
                "name,HasFutureBucketData|filterable,false|orderable,false|access,ReadOnly|ODSExposed,false"),

            // PlannedStart, task.target_start_date
            new FieldDef(48, FLD_PlannedStart, "=task.target_start_date", "", "", 4015, FieldAccess.None, null,
                null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "exposed,true|filterable,true|orderable,true|name,PlannedStartDate|notNull,true"),

            // PlannedFinish, task.target_end_date
            new FieldDef(49, FLD_PlannedFinish, "=task.target_end_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "exposed,true|filterable,true|orderable,true|name,PlannedFinishDate|notNull,true"),

            // PlannedDuration, task.target_drtn_hr_cnt
            new FieldDef(50, FLD_PlannedDuration, "=task.target_drtn_hr_cnt", "", "", 4004, FieldAccess.None, "40",
                null, FieldRollupType.CALC, "PlannedStart, PlannedFinish", null, 1111, null, false, false, false, false,
                null, FieldDef.parseNumber("0"), null, null, null, null, null,
                "filterable,true|orderable,true|name,PlannedDuration|notNull,true"),

            // PlannedLaborUnits, task.target_work_qty
            new FieldDef(51, FLD_PlannedLaborUnits, "=task.target_work_qty", "", "", 4003, FieldAccess.None, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "filterable,true|orderable,true|name,PlannedLaborUnits"),

            // PlannedNonLaborUnits, task.target_equip_qty
            new FieldDef(52, FLD_PlannedNonLaborUnits, "=task.target_equip_qty", "", "", 4003, FieldAccess.None,
                "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, "filterable,true|orderable,true|name,PlannedNonLaborUnits"),

            // PlannedUnits, task.target_work_qty + task.target_equip_qty
            new FieldDef(53, FLD_PlannedUnits, "=task.target_work_qty + task.target_equip_qty", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,PlannedTotalUnits|access,ReadOnly"),

            // Costs, server-only
            new FieldDef(54, FLD_Costs,
                "ActivityId,ProjectId,DefaultPricePerTime,ActivityType,RemainingLateLaborUnits,RemainingLateNonLaborUnits",
                "", "", 4007, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),

            // PlannedLaborCost
            new FieldDef(55, FLD_PlannedLaborCost, "PlannedLaborUnits,Costs", "", "", 4002, FieldAccess.None, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, "filterable,false|orderable,false|name,PlannedLaborCost|notNull,true"),

            // PlannedNonLaborCost
            new FieldDef(56, FLD_PlannedNonLaborCost, "PlannedNonLaborUnits,Costs", "", "", 4002, FieldAccess.None,
                "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null, "filterable,false|orderable,false|name,PlannedNonLaborCost|notNull,true"),

             // PlannedMaterialCost
             new FieldDef(57, FLD_PlannedMaterialCost, "Costs", "", "", 4002, FieldAccess.None, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,PlannedMaterialCost|access,ReadOnly"),

             // PlannedCost, read-only
             new FieldDef(58, FLD_PlannedCost,
                "ActivityId,PlannedExpenseCost,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,DefaultPricePerTime,ActivityType",
                "", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,PlannedTotalCost|access,ReadOnly"),

            // ActualStart, task.act_start_date
            new FieldDef(59, FLD_ActualStart, "=task.act_start_date", "", "", 4015, FieldAccess.None, null, null,
                FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "exposed,true|filterable,true|orderable,true|name,ActualStartDate"),

             // ActualFinish, task.act_end_date
             new FieldDef(60, FLD_ActualFinish, "=task.act_end_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "exposed,true|filterable,true|orderable,true|name,ActualFinishDate"),

             // ActualProgressDate
             new FieldDef(61, FLD_ActualProgressDate,
                "ActualStart,ActualFinish,ActivityStatus,DataDate,RemainingStart", "", "", 4016, FieldAccess.None, null,
                null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

             // ActualDuration
             new FieldDef(62, FLD_ActualDuration,
                "ActualStart,ActualFinish,DataDate,ActivityStatus,RemainingStart,CalendarId,SuspendDate,ResumeDate", "",
                "", 4004, FieldAccess.None, null, null, FieldRollupType.CALC,
                "ActualProgressDate,ActualStart,ProjectCalendarId", null, 1111, null, false, false, false, false, null,
                FieldDef.parseNumber("0"), null, null, null, null, null,
                "filterable,false|orderable,false|name,ActualDuration"),

             // ActualLaborUnits, task.act_work_qty
             new FieldDef(63, FLD_ActualLaborUnits, "=task.act_work_qty", "", "", 4003, FieldAccess.None, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,ActualLaborUnits"),

             // ActualNonLaborUnits, task.act_equip_qty
             new FieldDef(64, FLD_ActualNonLaborUnits, "=task.act_equip_qty", "", "", 4003, FieldAccess.None, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "filterable,true|orderable,true|name,ActualNonLaborUnits"),

             // ActualUnits, task.act_work_qty + task.act_equip_qty
             new FieldDef(65, FLD_ActualUnits, "=task.act_work_qty + task.act_equip_qty", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ActualTotalUnits|access,ReadOnly"),

             // ActualLaborCost
             new FieldDef(66, FLD_ActualLaborCost, "ActualLaborUnits,Costs", "", "", 4002, FieldAccess.None, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, "filterable,false|orderable,false|name,ActualLaborCost|notNull,true"),

             // ActualNonLaborCost
             new FieldDef(67, FLD_ActualNonLaborCost, "ActualNonLaborUnits,Costs", "", "", 4002, FieldAccess.None,
                "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null, "filterable,false|orderable,false|name,ActualNonLaborCost|notNull,true"),

             // ActualMaterialCost
             new FieldDef(68, FLD_ActualMaterialCost, "Costs", "", "", 4002, FieldAccess.None, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,ActualMaterialCost|access,ReadOnly"),

             // ActualCost, read-only
             new FieldDef(69, FLD_ActualCost,
                "ActivityId,ActualExpenseCost,ActualLaborCost,ActualNonLaborCost,ActualMaterialCost,DefaultPricePerTime,ActivityType",
                "", "", 4002, FieldAccess.ReadOnly, "0", null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ActualTotalCost|access,ReadOnly"),

             // ActualThisPeriodLaborCost
             new FieldDef(70, FLD_ActualThisPeriodLaborCost, "ActualThisPeriodLaborUnits,Costs", "", "", 4002,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ActualThisPeriodLaborCost|notNull,true"),

             // ActualThisPeriodNonLaborCost
             new FieldDef(71, FLD_ActualThisPeriodNonLaborCost, "ActualThisPeriodNonLaborUnits,Costs", "", "", 4002,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ActualThisPeriodNonLaborCost|notNull,true"),

             // ActualThisPeriodMaterialCost
             new FieldDef(72, FLD_ActualThisPeriodMaterialCost, "Costs", "", "", 4002, FieldAccess.None, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,ActualThisPeriodMaterialCost|access,ReadOnly"),

            // RemainingStart, task.restart_date
            new FieldDef(73, FLD_RemainingStart, "=task.restart_date", "", "", 4015, FieldAccess.None, null, null,
                FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,RemainingEarlyStartDate"),

            // RemainingFinish, task.reend_date
             new FieldDef(74, FLD_RemainingFinish, "=task.reend_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,RemainingEarlyFinishDate"),

            // RemainingLateStart, task.rem_late_start_date
            new FieldDef(75, FLD_RemainingLateStart, "=task.rem_late_start_date", "", "", 4015, FieldAccess.None,
                null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, "filterable,true|orderable,true|name,RemainingLateStartDate"),

             // RemainingLateFinish, task.rem_late_end_date
             new FieldDef(76, FLD_RemainingLateFinish, "=task.rem_late_end_date", "", "", 4016, FieldAccess.None,
                null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, "filterable,true|orderable,true|name,RemainingLateFinishDate"),

             // RemainingDuration, task.remain_drtn_hr_cnt
             new FieldDef(77, FLD_RemainingDuration, "=task.remain_drtn_hr_cnt", "", "", 4004, FieldAccess.None,
                "40", null, FieldRollupType.CALC, "RemainingStart, RemainingFinish", null, 1111, null, false, false,
                false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null,
                "filterable,true|orderable,true|name,RemainingDuration"),

             // RemainingLateDuration
             new FieldDef(78, FLD_RemainingLateDuration, "RemainingLateStart, RemainingLateFinish", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "RemainingLateStart, RemainingLateFinish", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null, null),

             // RemainingLaborUnits, task.remain_work_qty
             new FieldDef(79, FLD_RemainingLaborUnits, "=task.remain_work_qty", "", "", 4003, FieldAccess.None, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "filterable,true|orderable,true|name,RemainingLaborUnits"),

             // RemainingLateLaborUnits
             new FieldDef(80, FLD_RemainingLateLaborUnits, "RemainingLaborUnits", "", "", 4003, FieldAccess.None,
                "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

             // RemainingNonLaborUnits, task.remain_equip_qty
             new FieldDef(81, FLD_RemainingNonLaborUnits, "=task.remain_equip_qty", "", "", 4003, FieldAccess.None,
                "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, "filterable,true|orderable,true|name,RemainingNonLaborUnits"),

             // RemainingLateNonLaborUnits
              new FieldDef(82, FLD_RemainingLateNonLaborUnits, "RemainingNonLaborUnits", "", "", 4003,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),

             // RemainingUnits, task.remain_work_qty + task.remain_equip_qty, read-only
             new FieldDef(83, FLD_RemainingUnits, "=task.remain_work_qty + task.remain_equip_qty", "", "", 4003,
                FieldAccess.ReadOnly, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,RemainingTotalUnits|access,ReadOnly"),

              // RemainingLaborCost
             new FieldDef(84, FLD_RemainingLaborCost, "RemainingLaborUnits,Costs", "", "", 4002, FieldAccess.None,
                "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null, "filterable,false|orderable,false|name,RemainingLaborCost"),

              // RemainingLateLaborCost
             new FieldDef(85, FLD_RemainingLateLaborCost, "RemainingLateLaborUnits,Costs", "", "", 4002,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null, null),

             // RemainingNonLaborCost
            new FieldDef(86, FLD_RemainingNonLaborCost, "RemainingNonLaborUnits,Costs", "", "", 4002,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null, "filterable,false|orderable,false|name,RemainingNonLaborCost"),

             // RemainingLateNonLaborCost
             new FieldDef(87, FLD_RemainingLateNonLaborCost, "RemainingLateNonLaborUnits,Costs", "", "", 4002,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null, null),

             // RemainingMaterialCost
             new FieldDef(88, FLD_RemainingMaterialCost, "Costs", "", "", 4002, FieldAccess.None, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,RemainingMaterialCost|access,ReadOnly"),

             // RemainingLateMaterialCost
             new FieldDef(89, FLD_RemainingLateMaterialCost, "Costs", "", "", 4002, FieldAccess.None, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, null),

             // RemainingCost, read-only
             new FieldDef(90, FLD_RemainingCost,
                "ActivityId,RemainingExpenseCost,RemainingLaborCost,RemainingNonLaborCost,RemainingMaterialCost,DefaultPricePerTime,ActivityType",
                "", "", 4002, FieldAccess.ReadOnly, "0", null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,RemainingTotalCost|access,ReadOnly"),

             // RemainingLateCost, read-only
             new FieldDef(91, FLD_RemainingLateCost,
                "ActivityId,RemainingLateExpenseCost,RemainingLateLaborCost,RemainingLateNonLaborCost,RemainingLateMaterialCost,DefaultPricePerTime,ActivityType",
                "", "", 4002, FieldAccess.ReadOnly, "0", null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),

             // ExpenseCosts, server-only
             new FieldDef(92, FLD_ExpenseCosts, "ActivityId", "", "", 4007, FieldAccess.ServerOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

             // PlannedExpenseCost, read-only
             new FieldDef(93, FLD_PlannedExpenseCost, "ExpenseCosts", "", "", 4002, FieldAccess.ReadOnly, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,PlannedExpenseCost|access,ReadOnly"),

             // ActualExpenseCost, read-only
             new FieldDef(94, FLD_ActualExpenseCost, "ExpenseCosts", "", "", 4002, FieldAccess.ReadOnly, "0", null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,ActualExpenseCost|access,ReadOnly"),

             // RemainingExpenseCost, read-only
             new FieldDef(95, FLD_RemainingExpenseCost, "ExpenseCosts", "", "", 4002, FieldAccess.ReadOnly, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, "filterable,false|orderable,false|name,RemainingExpenseCost|access,ReadOnly"),

             // RemainingLateExpenseCost, read-only
             new FieldDef(96, FLD_RemainingLateExpenseCost, "ExpenseCosts", "", "", 4002, FieldAccess.ReadOnly, "0",
                null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, null),

            // LaborUnitsCompletePercent, derived from ActualLaborUnits and AtCompletionLaborUnits
            new FieldDef(97, FLD_LaborUnitsCompletePercent, "ActualLaborUnits,AtCompletionLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualLaborUnits,AtCompletionLaborUnits", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,LaborUnitsPercentComplete"),

            // NonLaborUnitsCompletePercent, derived from ActualNonLaborUnits and AtCompletionNonLaborUnits
            new FieldDef(98, FLD_NonLaborUnitsCompletePercent, "ActualNonLaborUnits,AtCompletionNonLaborUnits", "",
                "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "ActualNonLaborUnits,AtCompletionNonLaborUnits", null, 1111, null, false, false, false, false, null,
                null, null, null, null, null, null,
                "filterable,false|orderable,false|name,NonLaborUnitsPercentComplete"),

             // LateStart, task.late_start_date
             new FieldDef(99, FLD_LateStart, "=task.late_start_date", "", "", 4015, FieldAccess.None, null, null,
                FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,LateStartDate|access,ReadOnly"),

             // LateFinish, task.late_end_date
             new FieldDef(100, FLD_LateFinish, "=task.late_end_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,LateFinishDate|access,ReadOnly"),

             // EarlyStart, task.early_start_date
             new FieldDef(101, FLD_EarlyStart, "=task.early_start_date", "", "", 4015, FieldAccess.None, null, null,
                FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,EarlyStartDate|access,ReadOnly"),

             // EarlyFinish, task.early_end_date
             new FieldDef(102, FLD_EarlyFinish, "=task.early_end_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,EarlyFinishDate|access,ReadOnly"),

            // StartDate, calculated
            new FieldDef(103, FLD_StartDate,
                "ActualStart,RemainingStart,ActivityStatus,ConstraintType,ConstraintType2,ExternalEarlyStartDate", "",
                "", 4015, FieldAccess.None, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, true,
                false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,StartDate"),

           // FinishDate, calculated
            new FieldDef(104, FLD_FinishDate,
                "ActualFinish,RemainingFinish,ActivityStatus,ConstraintType,ConstraintType2,ExternalLateFinishDate", "",
                "", 4016, FieldAccess.None, null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, true,
                false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,FinishDate"),

            // AnticipatedStart, projwbs.anticip_start_date
            new FieldDef(105, FLD_AnticipatedStart, "=projwbs.anticip_start_date", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

            // AnticipatedFinish, projwbs.anticip_end_date
            new FieldDef(106, FLD_AnticipatedFinish, "=projwbs.anticip_end_date", "", "", 4016,
                FieldAccess.ReadOnly, null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

            // ExpectFinishDate, task.expect_end_date
            new FieldDef(107, FLD_ExpectFinishDate, "=task.expect_end_date", "", "", 4016, FieldAccess.None, null,
                null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "filterable,true|orderable,true|name,ExpectedFinishDate"),

            // SuspendDate, task.suspend_date
            new FieldDef(108, FLD_SuspendDate, "=task.suspend_date", "", "", 4015, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "exposed,true|filterable,true|orderable,true|name,SuspendDate"),

            // ResumeDate, task.resume_date
            new FieldDef(109, FLD_ResumeDate, "=task.resume_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "exposed,true|filterable,true|orderable,true|name,ResumeDate"),

             // AtCompletionDuration
             new FieldDef(110, FLD_AtCompletionDuration, "StartDate,FinishDate,CalendarId,SuspendDate,ResumeDate",
                "", "", 4004, FieldAccess.None, null, null, FieldRollupType.CALC, "StartDate,FinishDate", null, 1111,
                null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null,
                "filterable,false|orderable,false|exportByDefault,false|name,AtCompletionDuration|notNull,true"),

             // AtCompletionLaborUnits
             new FieldDef(111, FLD_AtCompletionLaborUnits, "=task.act_work_qty + task.remain_work_qty", "", "", 4003,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, "filterable,true|orderable,true|name,AtCompletionLaborUnits"),

             // AtCompletionNonLaborUnits
             new FieldDef(112, FLD_AtCompletionNonLaborUnits, "=task.act_equip_qty + task.remain_equip_qty", "", "",
                4003, FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,AtCompletionNonLaborUnits"),

              // AtCompletionUnits
              new FieldDef(113, FLD_AtCompletionUnits, "ActualUnits,RemainingUnits", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualUnits,RemainingUnits", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,AtCompletionTotalUnits|access,ReadOnly"),

             // AtCompletionLaborCost
             new FieldDef(114, FLD_AtCompletionLaborCost, "ActualLaborCost,RemainingLaborCost", "", "", 4002,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,AtCompletionLaborCost|notNull,true"),

             // AtCompletionNonLaborCost
             new FieldDef(115, FLD_AtCompletionNonLaborCost, "ActualNonLaborCost,RemainingNonLaborCost", "", "",
                4002, FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,AtCompletionNonLaborCost|notNull,true"),

             // AtCompletionMaterialCost
             new FieldDef(116, FLD_AtCompletionMaterialCost, "ActualMaterialCost,RemainingMaterialCost", "", "",
                4002, FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,AtCompletionMaterialCost|access,ReadOnly"),

             // AtCompletionCost, read-only
             new FieldDef(117, FLD_AtCompletionCost, "ActualCost,RemainingCost", "", "", 4002, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, "filterable,false|orderable,false|name,AtCompletionTotalCost|access,ReadOnly"),

             // AtCompletionExpenseCost, read-only
             new FieldDef(118, FLD_AtCompletionExpenseCost, "ActualExpenseCost,RemainingExpenseCost", "", "", 4002,
                FieldAccess.ReadOnly, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,AtCompletionExpenseCost|access,ReadOnly"),

            // ActivityStatus, task.status_code
            new FieldDef(119, FLD_ActivityStatus, "=task.status_code", "", "", 4011, FieldAccess.None,
                ActivityStatus.getActivityStatus("tk_notstart").toString(), null, FieldRollupType.NONE, null, null,
                1111, null, false, false, true, false, null, null, null, "ActivityStatus", FieldDef.parseNumber("12"),
                null, null, "filterable,true|orderable,true|name,Status"),

            // SortActivityStatus, used for sorting by status
             new FieldDef(120, FLD_SortActivityStatus,
                "=decode(task.status_code,'TK_NotStart',1,'TK_Active',2,'TK_Complete',3,'TK_Hold',4,5)", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

            // DurationType, task.duration_type
            new FieldDef(121, FLD_DurationType, "=task.duration_type", "", "", 4011, FieldAccess.None,
                DurationType.getDurationType("dt_fixeddrtn").toString(), null, FieldRollupType.NONE, null, null, 1111,
                null, false, false, true, false, null, null, null, "DurationType", FieldDef.parseNumber("12"), null,
                null, "filterable,true|orderable,true|name,DurationType"),

            // SortDurationType
            new FieldDef(122, FLD_SortDurationType,
                "=decode(task.duration_type,'DT_FixedDUR2',1,'DT_FixedDrtn',2,'DT_FixedQty',3,'DT_FixedRate',4,1)", "",
                "", 4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

            // DurationTypeAssigned
            new FieldDef(123, FLD_DurationTypeAssigned, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, true, null, null, null, null, null,
                null, null, null),

            // ConstraintType, task.cstr_type
            new FieldDef(124, FLD_ConstraintType, "=task.cstr_type", "", "", 4011, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                "ConstraintType", FieldDef.parseNumber("12"), null, null,
                "filterable,true|orderable,true|name,PrimaryConstraintType"),

            // ConstraintDate, task.cstr_date
            new FieldDef(125, FLD_ConstraintDate, "=task.cstr_date", "", "", 4001, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,PrimaryConstraintDate"),

            // ExternalEarlyStartDate, task.external_early_start_date
            new FieldDef(126, FLD_ExternalEarlyStartDate, "=task.external_early_start_date", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ExternalEarlyStartDate|exportByDefault,false|access,ReadWrite"),

            // ExternalLateFinishDate, task.external_late_end_date
            new FieldDef(127, FLD_ExternalLateFinishDate, "=task.external_late_end_date", "", "", 4016,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ExternalLateFinishDate|exportByDefault,false|access,ReadWrite"),

            // PercentCompleteType, task.complete_pct_type
            new FieldDef(128, FLD_PercentCompleteType, "=task.complete_pct_type", "", "", 4011, FieldAccess.None,
                PercentCompleteType.getPercentCompleteType("cp_drtn").toString(), null, FieldRollupType.NONE, null,
                null, 1111, null, false, false, true, false, null, null, null, "PercentCompleteType",
                FieldDef.parseNumber("10"), null, null, "filterable,true|orderable,true|name,PercentCompleteType"),

            // PhysicalPercentComplete
            new FieldDef(129, FLD_PhysicalPercentComplete,
                "ActivityId, DBPhysicalPercentComplete, ProjectPhysicalPctCptUseSteps", "", "", 4012, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                null, null, null, null, "filterable,false|orderable,false|name,PhysicalPercentComplete"),

           // DBPhysicalPercentComplete, task.phys_complete_pct, server-only
           new FieldDef(130, FLD_DBPhysicalPercentComplete, "=task.phys_complete_pct", "", "", 4012,
                FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, "false", null, null, null, null, null, null, "exposed,false"),

            // DurationPercentComplete
            new FieldDef(131, FLD_DurationPercentComplete,
                "PlannedDuration,RemainingDuration,ActivityId,ActivityStatus", "", "", 4012, FieldAccess.None, null,
                null, FieldRollupType.CALC, "PlannedDuration,RemainingDuration", null, 1111, null, false, false, false,
                false, "false", FieldDef.parseNumber("0"), null, null, null, null, null,
                "filterable,false|orderable,false|name,DurationPercentComplete"),

            // UnitsPercentComplete
            new FieldDef(132, FLD_UnitsPercentComplete, "ActualUnits,AtCompletionUnits,ActivityId,ActivityStatus",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ActualUnits,AtCompletionUnits", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,UnitsPercentComplete"),

            // PercentComplete
            new FieldDef(133, FLD_PercentComplete,
                "PercentCompleteType,PhysicalPercentComplete,PlannedDuration,RemainingDuration,ActualUnits,AtCompletionUnits,ActivityType,ActivityStatus",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,PercentComplete"),

             // Guid, task.guid
             new FieldDef(134, FLD_Guid, "=task.guid", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("22"), null, null, "filterable,true|orderable,true|name,GUID"),

             // TotalFloat, task.total_float_hr_cnt
             new FieldDef(135, FLD_TotalFloat, "=task.total_float_hr_cnt", "", "", 4004, FieldAccess.None, null,
                null, FieldRollupType.CALC, "EarlyFinish, LateFinish", null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,TotalFloat|access,ReadOnly"),

             // FreeFloat, task.free_float_hr_cnt
              new FieldDef(136, FLD_FreeFloat, "=task.free_float_hr_cnt", "", "", 4004, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,FreeFloat|access,ReadOnly"),

              // DaysLate
             new FieldDef(137, FLD_DaysLate, "CalendarId,FinishDate,BLFinishDate", "", "", 4004, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null,
                FieldDef.parseNumber("0"), null, null, null, null, null, null),

              // TimesheetActuals
             new FieldDef(138, FLD_TimesheetActuals, "ActivityId", "", "", 4003, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

             // HasTimesheetActuals
             new FieldDef(139, FLD_HasTimesheetActuals, "ActivityId", "", "", 4009, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

             // ResourceIDList
             new FieldDef(140, FLD_ResourceIDList, "ResourceList", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, null),

            // ResourceList
            new FieldDef(141, FLD_ResourceList, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // RoleIDList
            new FieldDef(142, FLD_RoleIDList, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // RoleList
            new FieldDef(143, FLD_RoleList, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // PreviousActivities
            new FieldDef(144, FLD_PreviousActivities, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

             // NextActivities
             new FieldDef(145, FLD_NextActivities, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // StepList
            new FieldDef(146, FLD_StepList, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // NotebookList
             new FieldDef(147, FLD_NotebookList, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

             // ExpenseList
             new FieldDef(148, FLD_ExpenseList, "ActivityId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // SuccessorActivityShortNames
            new FieldDef(149, FLD_SuccessorActivityShortNames, "ActivityId", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

            // PredecessorActivityShortNames
            new FieldDef(150, FLD_PredecessorActivityShortNames, "ActivityId", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

           // AssignmentChanged, server-only
           new FieldDef(151, FLD_AssignmentChanged, "ActivityId", "", "", 4009, FieldAccess.ServerOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

           // SortByStartDate: actual start for active or completed activities, else remaining start
            new FieldDef(152, FLD_SortByStartDate,
                "=decode(task.status_code,'TK_Active',task.act_start_date,'TK_Complete',task.act_start_date,task.restart_date)",
                "", "", 4015, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

           // SortByFinishDate: actual finish for completed activities, else remaining finish
            new FieldDef(153, FLD_SortByFinishDate,
                "=decode(task.status_code,'TK_Complete',task.act_end_date,task.reend_date)", "", "", 4016,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),

           // SortByPercentComplete, with separate Oracle and SQL Server expressions
            new FieldDef(154, FLD_SortByPercentComplete,
                "={ORA}decode(task.status_code,'TK_Hold', 0,'TK_NotStart', 0,'TK_Complete', 100,'TK_Active',decode(task.complete_pct_type,'CP_Phys',task.phys_complete_pct/100,'CP_Drtn',decode(task.target_drtn_hr_cnt,'0',null,((task.target_drtn_hr_cnt-task.remain_drtn_hr_cnt)/task.target_drtn_hr_cnt)),'CP_Units',decode(task.act_work_qty + task.act_equip_qty + task.remain_work_qty + task.remain_equip_qty,'0',null,(task.act_work_qty + task.act_equip_qty)/(task.act_work_qty + task.act_equip_qty + task.remain_work_qty + task.remain_equip_qty)))){/ORA} {SS}CASE task.status_code WHEN 'TK_NotStart' THEN 0 WHEN 'TK_Complete' THEN 100 ELSE CASE task.complete_pct_type WHEN 'CP_Phys' THEN task.phys_complete_pct/100 WHEN 'CP_Drtn' THEN CASE task.target_drtn_hr_cnt WHEN '0' THEN NULL ELSE ((task.target_drtn_hr_cnt-task.remain_drtn_hr_cnt)/task.target_drtn_hr_cnt) END WHEN 'CP_Units' THEN CASE (task.act_work_qty + task.act_equip_qty + task.remain_work_qty + task.remain_equip_qty) WHEN '0' THEN NULL ELSE (task.act_work_qty + task.act_equip_qty)/(task.act_work_qty + task.act_equip_qty + task.remain_work_qty + task.remain_equip_qty) END END END{/SS}",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

          // ProjectCriticalDrtnHrCnt, project.critical_drtn_hr_cnt
          new FieldDef(155, FLD_ProjectCriticalDrtnHrCnt, "=project.critical_drtn_hr_cnt", "", "", 4004,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),

           // SelfFinish
           new FieldDef(156, FLD_SelfFinish,
                "={ORA}decode(task.status_code, 'TK_Complete', task.act_end_date, task.reend_date){/ORA}{SS}CASE task.status_code WHEN 'TK_Complete' THEN task.act_end_date ELSE task.reend_date END{/SS}",
                "", "", 4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

           // BaselineFinish1
           new FieldDef(157, FLD_BaselineFinish1,
                "={ORA}decode(blalias_task.proj_id, task.proj_id , task.target_end_date, NULL, task.target_end_date, blalias_task.target_end_date){/ORA}{SS}CASE WHEN blalias_task.proj_id=task.proj_id THEN task.target_end_date WHEN blalias_task.proj_id IS NULL THEN task.target_end_date ELSE blalias_task.target_end_date END{/SS}",
                "", "", 4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

           // BaselineFinish2
           new FieldDef(158, FLD_BaselineFinish2,
                "={ORA}decode(blalias_task.proj_id, task.proj_id , task.target_end_date, NULL, task.target_end_date, decode(blalias_task.status_code, 'TK_Complete', blalias_task.act_end_date, blalias_task.reend_date)){/ORA}{SS}CASE WHEN blalias_task.proj_id=task.proj_id THEN task.target_end_date WHEN blalias_task.proj_id IS NULL THEN task.target_end_date ELSE CASE WHEN blalias_task.status_code='TK_Complete' THEN blalias_task.act_end_date ELSE blalias_task.reend_date END END{/SS}",
                "", "", 4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

            // SortByFinishDateVariance1
            new FieldDef(159, FLD_SortByFinishDateVariance1,
                "={ORA}(decode(blalias_task.proj_id, task.proj_id , task.target_end_date, NULL, task.target_end_date, blalias_task.target_end_date)-decode(task.status_code, 'TK_Complete', task.act_end_date, task.reend_date)){/ORA}{SS}cast((CASE WHEN blalias_task.proj_id=task.proj_id THEN task.target_end_date WHEN blalias_task.proj_id IS NULL THEN task.target_end_date ELSE blalias_task.target_end_date END - CASE WHEN task.status_code='TK_Complete' THEN task.act_end_date ELSE task.reend_date END) as numeric){/SS}",
                "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

            // SortByFinishDateVariance2
           new FieldDef(160, FLD_SortByFinishDateVariance2,
                "={ORA}(decode(blalias_task.proj_id, task.proj_id , task.target_end_date, NULL, task.target_end_date, decode(blalias_task.status_code, 'TK_Complete', blalias_task.act_end_date, blalias_task.reend_date))-decode(task.status_code, 'TK_Complete', task.act_end_date, task.reend_date)){/ORA}{SS}cast((CASE WHEN blalias_task.proj_id=task.proj_id THEN task.target_end_date WHEN blalias_task.proj_id IS NULL THEN task.target_end_date ELSE CASE WHEN blalias_task.status_code='TK_Complete' THEN blalias_task.act_end_date ELSE blalias_task.reend_date END END - CASE WHEN task.status_code='TK_Complete' THEN task.act_end_date ELSE task.reend_date END) as numeric){/SS}",
                "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

           // DrivingPathFlag, task.driving_path_flag
           new FieldDef(161, FLD_DrivingPathFlag, "=task.driving_path_flag", "", "", 4009, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("1"), null, null,
                "filterable,true|orderable,true|name,IsLongestPath|access,ReadOnly"),

           // Critical
           new FieldDef(162, FLD_Critical,
                    "={ORA}decode((select distinct 'y' from " + boNamePrefix + " internal_alias_task " +
                    "where internal_alias_task.task_type <> 'TT_LOE' and internal_alias_task.status_code <> 'TK_Complete' " +
                    "and ((project.critical_path_type = 'CT_DrivPath' and internal_alias_task.driving_path_flag = 'Y') " +
                    "or (project.critical_path_type <> 'CT_DrivPath' and internal_alias_task.total_float_hr_cnt <= project.critical_drtn_hr_cnt)) " +
                    "and internal_alias_task.task_id = " + boNamePrefix + ".task_id),'y','t','f'){/ORA}{SS}CASE (select distinct 'y' from " +
                           boNamePrefix + " internal_alias_task where internal_alias_task.task_type <> 'TT_LOE' and " +
                           "internal_alias_task.status_code <> 'TK_Complete' and ((project.critical_path_type = 'CT_DrivPath' " +
                           "and internal_alias_task.driving_path_flag = 'Y') or (project.critical_path_type <> 'CT_DrivPath' " +
                           "and internal_alias_task.total_float_hr_cnt <= project.critical_drtn_hr_cnt)) and internal_alias_task.task_id = " +
                           boNamePrefix + ".task_id) WHEN 'y' THEN 't' ELSE 'f' END{/SS}",
                "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,IsCritical|exportByDefault,false|access,ReadOnly"),

            // ActualThisPeriodLaborUnits, task.act_this_per_work_qty
            new FieldDef(163, FLD_ActualThisPeriodLaborUnits, "=task.act_this_per_work_qty", "", "", 4003,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ActualThisPeriodLaborUnits"),

            // ActualThisPeriodNonLaborUnits, task.act_this_per_equip_qty
            new FieldDef(164, FLD_ActualThisPeriodNonLaborUnits, "=task.act_this_per_equip_qty", "", "", 4003,
                FieldAccess.None, "0", null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,ActualThisPeriodNonLaborUnits"),

           // BL Fields

            // BLCommon
             new FieldDef(165, FLD_BLCommon,
                "ActivityId,ProjectId,ProjectSummaryBLProjectId,PlannedStart,PlannedFinish,StartDate,FinishDate,PlannedExpenseCost,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,PlannedCost,PlannedLaborUnits,PlannedNonLaborUnits,PlannedDuration,AtCompletionLaborUnits,AtCompletionLaborCost,AtCompletionNonLaborUnits,AtCompletionNonLaborCost,AtCompletionMaterialCost,AtCompletionExpenseCost,AtCompletionCost,AtCompletionDuration,ActivityCompletedCount,ActivityInProgressCount,ActivityNotStartedCount",
                "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),

             // BLActivityId
            new FieldDef(166, FLD_BLActivityId, "BLCommon", "", "", 4006, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, null),

             // BL1ActivityId
            new FieldDef(167, FLD_BL1ActivityId, "BLCommon", "", "", 4006, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, null),

            // BLCalendarId
            new FieldDef(168, FLD_BLCalendarId, "ActivityId,CalendarId,BLCommon", "", "", 4006,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // BL1CalendarId
            new FieldDef(169, FLD_BL1CalendarId, "ActivityId,CalendarId,BLCommon", "", "", 4006,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // BLSuspendDate
            new FieldDef(170, FLD_BLSuspendDate, "ActivityId,SuspendDate,BLCommon", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // BLResumeDate
            new FieldDef(171, FLD_BLResumeDate, "ActivityId,ResumeDate,BLCommon", "", "", 4016,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

             // BL1SuspendDate
            new FieldDef(172, FLD_BL1SuspendDate, "ActivityId,SuspendDate,BLCommon", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

             // BL1ResumeDate
            new FieldDef(173, FLD_BL1ResumeDate, "ActivityId,ResumeDate,BLCommon", "", "", 4016,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // BLStartDate
            new FieldDef(174, FLD_BLStartDate, "StartDate,PlannedStart,BLCommon", "", "", 4015, FieldAccess.None,
                null, null, FieldRollupType.MIN, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|orderable,false|name,BaselineStartDate|access,ReadOnly|group,Baseline"),

             // BLFinishDate
            new FieldDef(175, FLD_BLFinishDate, "FinishDate,PlannedFinish,BLCommon", "", "", 4016, FieldAccess.None,
                null, null, FieldRollupType.MAX, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|orderable,false|name,BaselineFinishDate|access,ReadOnly|group,Baseline"),

            // BLDuration
            new FieldDef(176, FLD_BLDuration,
                "ActivityId,BLActivityId,BLCalendarId,BLStartDate,BLFinishDate,BLSuspendDate,BLResumeDate", "", "",
                4004, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "BLStartDate, BLFinishDate", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselineDuration|access,ReadOnly|group,Baseline"),

             // MilestoneDueDate
            new FieldDef(177, FLD_MilestoneDueDate, "FinishDate,BLCommon", "", "", 4016, FieldAccess.None, null,
                null, FieldRollupType.MAX, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, null),

            // BLPlannedExpenseCost
            new FieldDef(178, FLD_BLPlannedExpenseCost, "PlannedExpenseCost,BLCommon", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedExpenseCost|access,ReadOnly|group,Baseline"),

            // BLPlannedLaborCost
            new FieldDef(179, FLD_BLPlannedLaborCost, "PlannedLaborCost,BLCommon", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedLaborCost|access,ReadOnly|group,Baseline"),

            // BLPlannedNonLaborCost
            new FieldDef(180, FLD_BLPlannedNonLaborCost, "PlannedNonLaborCost,BLCommon", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedNonLaborCost|access,ReadOnly|group,Baseline"),

            // BLPlannedMaterialCost
            new FieldDef(181, FLD_BLPlannedMaterialCost, "PlannedMaterialCost,BLCommon", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedMaterialCost|access,ReadOnly|group,Baseline"),

            // BLPlannedCost
            new FieldDef(182, FLD_BLPlannedCost, "PlannedCost,BLCommon", "", "", 4002, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedTotalCost|access,ReadOnly|group,Baseline"),

            // BLPlannedLaborUnits
            new FieldDef(183, FLD_BLPlannedLaborUnits, "PlannedLaborUnits,BLCommon", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedLaborUnits|access,ReadOnly|group,Baseline"),

             // BLPlannedNonLaborUnits
            new FieldDef(184, FLD_BLPlannedNonLaborUnits, "PlannedNonLaborUnits,BLCommon", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedNonLaborUnits|access,ReadOnly|group,Baseline"),

             // BLPlannedDuration
            new FieldDef(185, FLD_BLPlannedDuration, "PlannedDuration,BLCommon", "", "", 4004, FieldAccess.ReadOnly,
                null, null, FieldRollupType.CALC, "BLStartDate,BLFinishDate", null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,BaselinePlannedDuration|access,ReadOnly|group,Baseline"),

                // Fields for compare

             // VarExpenseCost
            new FieldDef(186, FLD_VarExpenseCost, "BLPlannedExpenseCost,AtCompletionExpenseCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ExpenseCostVariance|access,ReadOnly|group,Baseline"),

            // VarLaborCost
            new FieldDef(187, FLD_VarLaborCost, "BLPlannedLaborCost,AtCompletionLaborCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,LaborCostVariance|group,Baseline"),

             // VarNonLaborCost
            new FieldDef(188, FLD_VarNonLaborCost, "BLPlannedNonLaborCost,AtCompletionNonLaborCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,NonLaborCostVariance|group,Baseline"),

            // VarMaterialCost
            new FieldDef(189, FLD_VarMaterialCost, "BLPlannedMaterialCost,AtCompletionMaterialCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,MaterialCostVariance|group,Baseline"),

            // VarCost
            new FieldDef(190, FLD_VarCost, "BLPlannedCost,AtCompletionCost", "", "", 4002, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,TotalCostVariance|group,Baseline"),

            // VarLaborUnits
            new FieldDef(191, FLD_VarLaborUnits, "BLPlannedLaborUnits,AtCompletionLaborUnits", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,LaborUnitsVariance|group,Baseline"),

            // VarNonLaborUnits
            new FieldDef(192, FLD_VarNonLaborUnits, "BLPlannedNonLaborUnits,AtCompletionNonLaborUnits", "", "",
                4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,NonLaborUnitsVariance|group,Baseline"),

            // VarDuration
            new FieldDef(193, FLD_VarDuration, "BLDuration,AtCompletionDuration", "", "", 4004, FieldAccess.None,
                null, null, FieldRollupType.CALC, "BLDuration,AtCompletionDuration", null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|exportByDefault,false|name,DurationVariance|group,Baseline"),

            // VarStartDate
            new FieldDef(194, FLD_VarStartDate, "CalendarId,StartDate,BLStartDate", "", "", 4004, FieldAccess.None,
                null, null, FieldRollupType.CALC, "CalendarId,StartDate,BLStartDate", null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,StartDateVariance|group,Baseline"),

            // VarFinishDate
            new FieldDef(195, FLD_VarFinishDate, "CalendarId,FinishDate,BLFinishDate", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "FinishDate,BLFinishDate", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,FinishDateVariance|group,Baseline"),

            // EV Fields

             // EarnedValueComputeType, projwbs.ev_compute_type
             new FieldDef(196, FLD_EarnedValueComputeType, "=projwbs.ev_compute_type", "", "", 4011,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, "EarnedValueComputeType", FieldDef.parseNumber("20"), null, null, null),

            // EarnedValueUserPercent, projwbs.ev_user_pct
            new FieldDef(197, FLD_EarnedValueUserPercent, "=projwbs.ev_user_pct", "", "", 4012, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

            // EarnedValueETCComputeType, projwbs.ev_etc_compute_type
            new FieldDef(198, FLD_EarnedValueETCComputeType, "=projwbs.ev_etc_compute_type", "", "", 4011,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, "EarnedValueETCComputeType", FieldDef.parseNumber("20"), null, null, null),

            // EarnedValueETCUserValue, projwbs.ev_etc_user_value
            new FieldDef(199, FLD_EarnedValueETCUserValue, "=projwbs.ev_etc_user_value", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),

            // RemainingFloat
            new FieldDef(200, FLD_RemainingFloat,
                "CalendarId,RemainingFinish,RemainingLateFinish,SuspendDate,ResumeDate,ActivityStatus", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|exportByDefault,false|access,ReadOnly|name,RemainingFloat"),

            // PlannedValueLaborUnits
            new FieldDef(201, FLD_PlannedValueLaborUnits,
                "ActivityId,ActivityStatus,SuspendDate,ResumeDate,ProjectId,BLPlannedLaborUnits,BL1PlannedLaborUnits,SchedulePercentComplete,DataDate,BLActivityId,BL1ActivityId,UseProjectBaselineForEV",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,PlannedValueLaborUnits"),

            // PlannedValueCost
            new FieldDef(202, FLD_PlannedValueCost,
                "ActivityId,ActivityStatus,SuspendDate,ResumeDate,ProjectId,BLPlannedLaborCost,BLPlannedNonLaborCost,BLPlannedMaterialCost,BL1PlannedLaborCost,BL1PlannedNonLaborCost,BL1PlannedMaterialCost,SchedulePercentComplete,DataDate,BLActivityId,BL1ActivityId,UseProjectBaselineForEV",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,PlannedValueCost"),

            // PerformancePercentComplete
             new FieldDef(203, FLD_PerformancePercentComplete,
                "ActivityId,ProjectId,EarnedValueComputeType,UnitsPercentComplete,PercentComplete,ActivityStatus,WbsId,EarnedValueUserPercent",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCost,BudgetAtCompletion",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,PerformancePercentComplete"),

            // AccountingVariance
           new FieldDef(204, FLD_AccountingVariance, "ActivityId,PlannedValueCost,ActualCost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,AccountingVariance"),

            // AccountingVarianceLaborUnits
            new FieldDef(205, FLD_AccountingVarianceLaborUnits,
                "ActivityId,PlannedValueLaborUnits,ActualLaborUnits", "", "", 4003, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,AccountingVarianceLaborUnits"),

            // ActivityPercentComplete
           new FieldDef(206, FLD_ActivityPercentComplete, "ActivityId,PercentComplete", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),

           // BudgetAtCompletion
           new FieldDef(207, FLD_BudgetAtCompletion,
                "ActivityId,PlannedCost,BLPlannedCost,BL1PlannedCost,UseProjectBaselineForEV", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,BudgetAtCompletion"),

            // BudgetAtCompletionLaborUnits
            new FieldDef(208, FLD_BudgetAtCompletionLaborUnits,
                "BLPlannedLaborUnits,BL1PlannedLaborUnits,UseProjectBaselineForEV", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

            // CostPercentComplete
             new FieldDef(209, FLD_CostPercentComplete, "ActivityId,ActualCost,RemainingCost", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualCost,RemainingCost", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostPercentComplete"),

            // LaborCostPercentComplete
            new FieldDef(210, FLD_LaborCostPercentComplete, "ActivityId,ActualLaborCost,RemainingLaborCost", "", "",
                4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ActualLaborCost,RemainingLaborCost", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,LaborCostPercentComplete"),

            // NonLaborCostPercentComplete
            new FieldDef(211, FLD_NonLaborCostPercentComplete,
                "ActivityId,ActualNonLaborCost,RemainingNonLaborCost", "", "", 4012, FieldAccess.None, null, null,
                FieldRollupType.CALC, "ActualNonLaborCost,RemainingNonLaborCost", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,NonLaborCostPercentComplete"),

            // MaterialCostPercentComplete
            new FieldDef(212, FLD_MaterialCostPercentComplete,
                "ActivityId,ActualMaterialCost,RemainingMaterialCost", "", "", 4012, FieldAccess.ReadOnly, null, null,
                FieldRollupType.CALC, "ActualMaterialCost,RemainingMaterialCost", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|name,MaterialCostPercentComplete|access,ReadOnly"),

            // ExpenseCostPercentComplete
            new FieldDef(213, FLD_ExpenseCostPercentComplete, "ActivityId,ActualExpenseCost,RemainingExpenseCost",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "ActualExpenseCost,RemainingExpenseCost", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ExpenseCostPercentComplete"),

            // CostPerformanceIndex
            new FieldDef(214, FLD_CostPerformanceIndex, "ActivityId,EarnedValueCost,ActualCost", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCost,ActualCost", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostPerformanceIndex"),

            // CostPerformanceIndexLaborUnits
            new FieldDef(215, FLD_CostPerformanceIndexLaborUnits,
                "ActivityId,EarnedValueLaborUnits,ActualLaborUnits", "", "", 4020, FieldAccess.None, null, null,
                FieldRollupType.CALC, "EarnedValueLaborUnits,ActualLaborUnits", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostPerformanceIndexLaborUnits"),

            // CostVariance
            new FieldDef(216, FLD_CostVariance, "ActivityId,EarnedValueCost,ActualCost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostVariance"),

            // CostVarianceLaborUnits
            new FieldDef(217, FLD_CostVarianceLaborUnits, "ActivityId,EarnedValueLaborUnits,ActualLaborUnits", "",
                "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostVarianceLaborUnits"),

            // CostVarianceIndex
            new FieldDef(218, FLD_CostVarianceIndex, "ActivityId,EarnedValueCost,ActualCost", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCost,ActualCost", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostVarianceIndex"),

            // CostVarianceIndexLaborUnits
            new FieldDef(219, FLD_CostVarianceIndexLaborUnits, "ActivityId,EarnedValueLaborUnits,ActualLaborUnits",
                "", "", 4020, FieldAccess.None, null, null, FieldRollupType.CALC,
                "EarnedValueLaborUnits,ActualLaborUnits", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostVarianceIndexLaborUnits"),

             // CostPercentOfPlanned
            new FieldDef(220, FLD_CostPercentOfPlanned,
                "ActivityId,ActualCost,BLPlannedCost,BL1PlannedCost,UseProjectBaselineForEV", "", "", 4012,
                FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualCost,BLPlannedCost", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,CostPercentOfPlanned"),

            // DurationPercentOfPlanned
            new FieldDef(221, FLD_DurationPercentOfPlanned,
                "ActivityId,ActualDuration,BLPlannedDuration,BL1PlannedDuration,UseProjectBaselineForEV", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualDuration,BLPlannedDuration", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,DurationPercentOfPlanned"),

            // EarnedValueCost
            new FieldDef(222, FLD_EarnedValueCost,
                "ActivityId,BLPlannedLaborCost,BLPlannedNonLaborCost,BLPlannedMaterialCost,BL1PlannedLaborCost,BL1PlannedNonLaborCost,BL1PlannedMaterialCost,PerformancePercentComplete,BLActivityId,BL1ActivityId,UseProjectBaselineForEV",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,EarnedValueCost"),

            // EarnedValueLaborUnits
            new FieldDef(223, FLD_EarnedValueLaborUnits,
                "ActivityId,BLPlannedLaborUnits,BL1PlannedLaborUnits,UseProjectBaselineForEV,PerformancePercentComplete",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,EarnedValueLaborUnits"),

             // EstimateAtCompletionCost
            new FieldDef(224, FLD_EstimateAtCompletionCost, "ActivityId,EstimateToComplete,ActualCost", "", "",
                4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,EstimateAtCompletionCost"),

             // EstimateAtCompletionLaborUnits
            new FieldDef(225, FLD_EstimateAtCompletionLaborUnits,
                "ActivityId,EstimateToCompletionLaborUnits,ActualLaborUnits", "", "", 4003, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,EstimateAtCompletionLaborUnits"),

             // EstimateToComplete
             new FieldDef(226, FLD_EstimateToComplete,
                "ActivityId,EarnedValueETCComputeType,CostPerformanceIndex,SchedulePerformanceIndex,EarnedValueETCUserValue,RemainingCost,BudgetAtCompletion,EarnedValueCost",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,EstimateToComplete"),

             // EstimateToCompletionLaborUnits
             new FieldDef(227, FLD_EstimateToCompletionLaborUnits,
                "ActivityId,EarnedValueETCComputeType,CostPerformanceIndexLaborUnits,SchedulePerformanceIndexLaborUnits,EarnedValueETCUserValue,RemainingLaborUnits,BLPlannedLaborUnits,BL1PlannedLaborUnits,EarnedValueLaborUnits,UseProjectBaselineForEV",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|name,EstimateToCompleteLaborUnits|access,ReadOnly"),

             // SchedulePercentComplete
             new FieldDef(228, FLD_SchedulePercentComplete,
                "ActivityId,CalendarId,BLStartDate,BLFinishDate,BL1StartDate,BL1FinishDate,DataDate,UseProjectBaselineForEV",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC, "PlannedValueCost,BudgetAtCompletion",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,SchedulePercentComplete"),

             // ScheduleVariance
             new FieldDef(229, FLD_ScheduleVariance, "ActivityId,EarnedValueCost,PlannedValueCost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ScheduleVariance"),

             // ScheduleVarianceLaborUnits
             new FieldDef(230, FLD_ScheduleVarianceLaborUnits,
                "ActivityId,EarnedValueLaborUnits,PlannedValueLaborUnits", "", "", 4003, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ScheduleVarianceLaborUnits"),

             // ScheduleVarianceIndex
             new FieldDef(231, FLD_ScheduleVarianceIndex, "ActivityId,EarnedValueCost,PlannedValueCost", "", "",
                4020, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCost,PlannedValueCost", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ScheduleVarianceIndex"),

             // ScheduleVarianceIndexLaborUnits
             new FieldDef(232, FLD_ScheduleVarianceIndexLaborUnits,
                "ActivityId,EarnedValueLaborUnits,PlannedValueLaborUnits", "", "", 4020, FieldAccess.None, null, null,
                FieldRollupType.CALC, "EarnedValueLaborUnits,PlannedValueLaborUnits", null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ScheduleVarianceIndexLaborUnits|ODSName,ScheduleVarIndexLaborUnits"),

             // SchedulePerformanceIndex
              new FieldDef(233, FLD_SchedulePerformanceIndex, "ActivityId,EarnedValueCost,PlannedValueCost", "", "",
                4020, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCost,PlannedValueCost", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,SchedulePerformanceIndex"),

             // SchedulePerformanceIndexLaborUnits
              new FieldDef(234, FLD_SchedulePerformanceIndexLaborUnits,
                "ActivityId,EarnedValueLaborUnits,PlannedValueLaborUnits", "", "", 4020, FieldAccess.None, null, null,
                FieldRollupType.CALC, "EarnedValueLaborUnits,PlannedValueLaborUnits", null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,SchedulePerformanceIndexLaborUnits|ODSName,SchedulePerfIndexLaborUnits"),

             // ToCompletePerformanceIndex
             new FieldDef(235, FLD_ToCompletePerformanceIndex,
                "ActivityId,EarnedValueCost,ActualCost,BudgetAtCompletion,EstimateAtCompletionCost", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC,
                "EarnedValueCost,ActualCost,BudgetAtCompletion,EstimateAtCompletionCost", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,ToCompletePerformanceIndex"),

            // VarianceAtCompletion
            new FieldDef(236, FLD_VarianceAtCompletion, "ActivityId,BudgetAtCompletion,EstimateAtCompletionCost",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,AtCompletionVariance"),

            // VarianceAtCompletionLaborUnits
            new FieldDef(237, FLD_VarianceAtCompletionLaborUnits,
                "ActivityId,BLPlannedLaborUnits,BL1PlannedLaborUnits,EstimateAtCompletionLaborUnits,UseProjectBaselineForEV",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "exposed,true|filterable,false|orderable,false|access,ReadOnly|name,AtCompletionLaborUnitsVariance"),

              // ConstraintDate2, task.cstr_date2
               new FieldDef(238, FLD_ConstraintDate2, "=task.cstr_date2", "", "", 4001, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,true|orderable,true|name,SecondaryConstraintDate"),

              // ConstraintType2, task.cstr_type2
              new FieldDef(239, FLD_ConstraintType2, "=task.cstr_type2", "", "", 4011, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                "ConstraintType", FieldDef.parseNumber("12"), null, null,
                "filterable,true|orderable,true|name,SecondaryConstraintType"),

              // NotesToResources, tasknote.task_notes
               new FieldDef(240, FLD_NotesToResources, "=tasknote.task_notes", "", "", 4018, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "filterable,false|orderable,false|name,NotesToResources|ODSExposed,false"),

              // TaskNotesToResourcesId, tasknote.task_id, server-only
               new FieldDef(241, FLD_TaskNotesToResourcesId, "=tasknote.task_id", "", "", 4006, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

               // TaskNotesToResourcesProjectId, tasknote.proj_id, server-only
               new FieldDef(242, FLD_TaskNotesToResourcesProjectId, "=tasknote.proj_id", "", "", 4006,
                FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

               // ActivityCodeTypesAssigned
               new FieldDef(243, FLD_ActivityCodeTypesAssigned, "ActivityId", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null,
                "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,ActivityCodeTypesAssigned"),

               // UDFTypesAssigned
               new FieldDef(244, FLD_UDFTypesAssigned, "ActivityId,ProjectId", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null,
                "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned"),

            // Feedback, taskfdbk.task_fdbk
               new FieldDef(245, FLD_Feedback, "=taskfdbk.task_fdbk", "", "", 4018, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "filterable,false|orderable,false|name,Feedback|ODSExposed,false"),

               // TaskFeedbackId, taskfdbk.task_id, server-only
               new FieldDef(246, FLD_TaskFeedbackId, "=taskfdbk.task_id", "", "", 4006, FieldAccess.ServerOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),

               // TaskFeedbackProjectId, taskfdbk.proj_id, server-only
               new FieldDef(247, FLD_TaskFeedbackProjectId, "=taskfdbk.proj_id", "", "", 4006, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

              // ActivityCount, formula "1", summed
               new FieldDef(248, FLD_ActivityCount, "=1", "", "", 4007, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

              // ActivityCompletedCount
               new FieldDef(249, FLD_ActivityCompletedCount, "ActivityStatus", "", "", 4007, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

              // activity in progress count
              new FieldDef(250, FLD_ActivityInProgressCount, "ActivityStatus", "", "", 4007, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

              // activity not started count
              new FieldDef(251, FLD_ActivityNotStartedCount, "ActivityStatus", "", "", 4007, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

              // BL activity completed count
              new FieldDef(252, FLD_BLActivityCompletedCount, "ActivityCompletedCount,BLCommon", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

              // BL activity in progress count
              new FieldDef(253, FLD_BLActivityInProgressCount, "ActivityInProgressCount,BLCommon", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

              // BL activity not started count
              new FieldDef(254, FLD_BLActivityNotStartedCount, "ActivityNotStartedCount,BLCommon", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

              // AssignmentCount
              new FieldDef(255, FLD_AssignmentCount, "ActivityId", "", "", 4007, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

              // StepCount
              new FieldDef(256, FLD_StepCount, "ActivityId", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

              // StepsCompleted
              new FieldDef(257, FLD_StepsCompleted, "ActivityId", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

              // StepsInProgress
              new FieldDef(258, FLD_StepsInProgress, "ActivityId", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

              // StepsNotStarted
              new FieldDef(259, FLD_StepsNotStarted, "ActivityId", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

                // FloatPath, task.float_path
               new FieldDef(260, FLD_FloatPath, "=task.float_path", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "name,FloatPath|filterable,true|orderable,true|access,ReadOnly"),

               // FloatPathOrder, task.float_path_order
               new FieldDef(261, FLD_FloatPathOrder, "=task.float_path_order", "", "", 4007, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "name,FloatPathOrder|filterable,true|orderable,true|access,ReadOnly"),

               // ActualThisPeriodExpenseCost
               new FieldDef(262, FLD_ActualThisPeriodExpenseCost, "ActualExpenseCost,ActivityId", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
               new FieldDef(263, FLD_ThisPeriodEarnedValueLaborUnits, "EarnedValueLaborUnits,ActivityId", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
               new FieldDef(264, FLD_ThisPeriodEarnedValueCost, "EarnedValueCost,ActivityId", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
               new FieldDef(265, FLD_ThisPeriodPlannedValueLaborUnits, "PlannedValueLaborUnits,ActivityId", "", "",
                4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
               new FieldDef(266, FLD_ThisPeriodPlannedValueCost, "PlannedValueCost,ActivityId", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
    new FieldDef(267, FLD_PeriodBasedThisPeriodValues,
                "ActualThisPeriodExpenseCost,ThisPeriodEarnedValueLaborUnits,ThisPeriodEarnedValueCost,ThisPeriodPlannedValueLaborUnits,ThisPeriodPlannedValueCost",
                "EarnedValueLaborUnits,EarnedValueCost,PlannedValueLaborUnits,PlannedValueCost", "", 1111,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, true, false,
                false, null, null, null, null, null, null, null, null),

              // TotalPastPeriodLaborUnits
               new FieldDef(268, FLD_TotalPastPeriodLaborUnits, "ActivityId", "", "", 4003, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

                // TotalPastPeriodNonLaborUnits
               new FieldDef(269, FLD_TotalPastPeriodNonLaborUnits, "ActivityId", "", "", 4003, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

               // TotalPastPeriodLaborCost
               new FieldDef(270, FLD_TotalPastPeriodLaborCost, "ActivityId", "", "", 4002, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

               // TotalPastPeriodNonLaborCost
                new FieldDef(271, FLD_TotalPastPeriodNonLaborCost, "ActivityId", "", "", 4002, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

               // TotalPastPeriodMaterialCost
               new FieldDef(272, FLD_TotalPastPeriodMaterialCost, "ActivityId", "", "", 4002, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

               // TotalPastPeriodExpenseCost
               new FieldDef(273, FLD_TotalPastPeriodExpenseCost, "ActivityId", "", "", 4003, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),

               // TotalPastPeriodPlannedValueLaborUnits
               new FieldDef(274, FLD_TotalPastPeriodPlannedValueLaborUnits, "ActivityId", "", "", 4003,
                FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

               // TotalPastPeriodPlannedValueCost
               new FieldDef(275, FLD_TotalPastPeriodPlannedValueCost, "ActivityId", "", "", 4003,
                FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

               // TotalPastPeriodEarnedValueLaborUnits
               new FieldDef(276, FLD_TotalPastPeriodEarnedValueLaborUnits, "ActivityId", "", "", 4003,
                FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

               // TotalPastPeriodEarnedValueCostBCWP
               new FieldDef(277, FLD_TotalPastPeriodEarnedValueCostBCWP, "ActivityId", "", "", 4003,
                FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),

              // TotalPastPeriodValues
               new FieldDef(278, FLD_TotalPastPeriodValues,
                "TotalPastPeriodLaborUnits,TotalPastPeriodLaborCost,TotalPastPeriodNonLaborUnits,TotalPastPeriodNonLaborCost,TotalPastPeriodMaterialCost,TotalPastPeriodExpenseCost,TotalPastPeriodEarnedValueCostBCWP,TotalPastPeriodEarnedValueLaborUnits,TotalPastPeriodPlannedValueCost,TotalPastPeriodPlannedValueLaborUnits",
                "", "", 1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                true, false, false, null, null, null, null, null, null, null, null),

              // CreateDate, task.create_date
              new FieldDef(279, FLD_CreateDate, "=task.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

               // LastUpdateDate, task.update_date
              new FieldDef(280, FLD_LastUpdateDate, "=task.update_date", "", "", 4001, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

               // CreateUser, task.create_user
              new FieldDef(281, FLD_CreateUser, "=task.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

               // LastUpdateUser, task.update_user
              new FieldDef(282, FLD_LastUpdateUser, "=task.update_user", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),

               // BL1StartDate
            new FieldDef(283, FLD_BL1StartDate, "StartDate,PlannedStart,BLCommon", "", "", 4015, FieldAccess.None,
                null, null, FieldRollupType.MIN, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1StartDate|access,ReadOnly|group,Baseline|ODSExposed,false"),

              // BL1FinishDate
            new FieldDef(284, FLD_BL1FinishDate, "FinishDate,PlannedFinish,BLCommon", "", "", 4016,
                FieldAccess.None, null, null, FieldRollupType.MAX, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1FinishDate|access,ReadOnly|group,Baseline|ODSExposed,false"),

              // BL1Duration
            new FieldDef(285, FLD_BL1Duration,
                "ActivityId,BL1ActivityId,BL1CalendarId,BL1StartDate,BL1FinishDate,BL1SuspendDate,BL1ResumeDate", "",
                "", 4004, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "BL1StartDate, BL1FinishDate", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1Duration|access,ReadOnly|group,Baseline|ODSExposed,false"),

              // Var1ExpenseCost
            new FieldDef(286, FLD_Var1ExpenseCost, "BL1PlannedExpenseCost,AtCompletionExpenseCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ExpenseCost1Variance|access,ReadOnly|group,Baseline"),

            // Var1LaborCost
            new FieldDef(287, FLD_Var1LaborCost, "BL1PlannedLaborCost,AtCompletionLaborCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,LaborCost1Variance|group,Baseline"),

            // Var1NonLaborCost
            new FieldDef(288, FLD_Var1NonLaborCost, "BL1PlannedNonLaborCost,AtCompletionNonLaborCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,NonLaborCost1Variance|group,Baseline"),

            // Var1MaterialCost
            new FieldDef(289, FLD_Var1MaterialCost, "BL1PlannedMaterialCost,AtCompletionMaterialCost", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,MaterialCost1Variance|group,Baseline"),

            // Var1Cost
           new FieldDef(290, FLD_Var1Cost, "BL1PlannedCost,AtCompletionCost", "", "", 4002, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,TotalCost1Variance|group,Baseline"),

            // Var1LaborUnits
            new FieldDef(291, FLD_Var1LaborUnits, "BL1PlannedLaborUnits,AtCompletionLaborUnits", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|name,LaborUnits1Variance|group,Baseline"),

            // Var1NonLaborUnits
            new FieldDef(292, FLD_Var1NonLaborUnits, "BL1PlannedNonLaborUnits,AtCompletionNonLaborUnits", "", "",
                4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,NonLaborUnits1Variance|group,Baseline"),

            // Var1Duration
            new FieldDef(293, FLD_Var1Duration, "BL1Duration,AtCompletionDuration", "", "", 4004, FieldAccess.None,
                null, null, FieldRollupType.CALC, "BL1Duration,AtCompletionDuration", null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null,
                "filterable,false|access,ReadOnly|orderable,false|exportByDefault,false|name,Duration1Variance|group,Baseline"),

             // Var1StartDate
            new FieldDef(294, FLD_Var1StartDate, "CalendarId,StartDate,BL1StartDate", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "CalendarId,StartDate,BL1StartDate", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,StartDate1Variance|group,Baseline"),

             // Var1FinishDate
             new FieldDef(295, FLD_Var1FinishDate, "CalendarId,FinishDate,BL1FinishDate", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "FinishDate,BL1FinishDate", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|access,ReadOnly|name,FinishDate1Variance|group,Baseline"),

            // BL1PlannedExpenseCost
            new FieldDef(296, FLD_BL1PlannedExpenseCost, "PlannedExpenseCost,BLCommon", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedExpenseCost|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // BL1PlannedLaborCost
            new FieldDef(297, FLD_BL1PlannedLaborCost, "PlannedLaborCost,BLCommon", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null,
                null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedLaborCost|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // BL1PlannedNonLaborCost
            new FieldDef(298, FLD_BL1PlannedNonLaborCost, "PlannedNonLaborCost,BLCommon", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedNonLaborCost|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // BL1PlannedMaterialCost
            new FieldDef(299, FLD_BL1PlannedMaterialCost, "PlannedMaterialCost,BLCommon", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedMaterialCost|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // BL1PlannedCost
            new FieldDef(300, FLD_BL1PlannedCost, "PlannedCost,BLCommon", "", "", 4002, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedTotalCost|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // BL1PlannedLaborUnits
            new FieldDef(301, FLD_BL1PlannedLaborUnits, "PlannedLaborUnits,BLCommon", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedLaborUnits|access,ReadOnly|group,Baseline|ODSExposed,false"),

             // BL1PlannedNonLaborUnits
            new FieldDef(302, FLD_BL1PlannedNonLaborUnits, "PlannedNonLaborUnits,BLCommon", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedNonLaborUnits|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // BL1PlannedDuration
            new FieldDef(303, FLD_BL1PlannedDuration, "PlannedDuration,BLCommon", "", "", 4004,
                FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "BL1StartDate,BL1FinishDate", null, 1111, null,
                true, false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,Baseline1PlannedDuration|access,ReadOnly|group,Baseline|ODSExposed,false"),

            // IsBaseline
            new FieldDef(304, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, null, null, null,
                "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),

            // BL1ActivityCompletedCount
            new FieldDef(305, FLD_BL1ActivityCompletedCount, "ActivityCompletedCount, BLCommon", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // BL1ActivityInProgressCount
            new FieldDef(306, FLD_BL1ActivityInProgressCount, "ActivityInProgressCount, BLCommon", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // BL1ActivityNotStartedCount
           new  FieldDef(307, FLD_BL1ActivityNotStartedCount, "ActivityNotStartedCount, BLCommon", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, true, false, false,
                false, null, null, null, null, null, null, null, null),

            // ParentWbsId, projwbs.parent_wbs_id
           new FieldDef(308, FLD_ParentWbsId, "=projwbs.parent_wbs_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // SequenceNum, projwbs.seq_num
           new FieldDef(309, FLD_SequenceNum, "=projwbs.seq_num", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),

            // OwnerNamesArray
           new FieldDef(310, FLD_OwnerNamesArray, "ActivityId", "", "", 1111, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),

            // ActivitySpread
           new FieldDef(311, FLD_ActivitySpread,
                "ActivityId,BLActivityId,BL1ActivityId,CalendarId,PlannedLaborUnits,PlannedNonLaborUnits,ActualLaborUnits,ActualNonLaborUnits,RemainingLaborUnits,RemainingNonLaborUnits,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,PlannedExpenseCost,PlannedCost,ActualLaborCost,ActualNonLaborCost,ActualMaterialCost,ActualExpenseCost,ActualCost,RemainingLaborCost,RemainingNonLaborCost,RemainingMaterialCost,RemainingExpenseCost,RemainingCost,AtCompletionLaborUnits,AtCompletionNonLaborUnits,AtCompletionLaborCost,AtCompletionNonLaborCost,PlannedStart,PlannedFinish,RemainingStart,RemainingFinish,RemainingLateStart,RemainingLateFinish,ActualStart,ActualFinish,ProjectRemainingStart,ActivityStatus,ActualProgressDate,SuspendDate,ResumeDate,PlannedDuration,ActualDuration,RemainingDuration,AtCompletionDuration,EarnedValueCost,AtCompletionDuration,EarnedValueLaborUnits,EstimateToComplete,EstimateToCompletionLaborUnits,PlannedValueCost,PlannedValueLaborUnits,ActualCost,EstimateAtCompletionCost,EstimateAtCompletionLaborUnits,RemainingLateDuration,RemainingLateLaborUnits,RemainingLateNonLaborUnits,RemainingLateCost,RemainingLateExpenseCost,RemainingLateLaborCost,RemainingLateNonLaborCost,RemainingLateMaterialCost",
                "", "", 4022, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null,
                "filterable,false|orderable,false|name,ActivitySpread|access,ReadOnly|ODSExposed,false")
  };

  // Fields used for search indexing
  private static String[] fieldAliases = {
            FLD_WbsName,
          FLD_WbsShortName,
          FLD_ProjectIdName,
          FLD_ProjectName,
          FLD_CostAccountIDNamesList,
          FLD_CostAccountNamesList,
          FLD_ResponsibleManager,
            FLD_CalendarName,
            FLD_PrimaryResourceName,
            FLD_PrimaryResourceShortName,
            FLD_ActivityName,
            FLD_ReviewFeedback
            };

  /**
   * Not final, and getSearchDisplayField returns it directly; it holds "ActivityName", the name of
   * FieldDef 25.
   */
  static private String searchDisplayField = FLD_ActivityName;

    /**
     * An empty array, not null, so getSearchStoredFields always yields a zero-length result.
     */
    private static String[] joinedFieldNames = {
        };

   /**
    * Built by the inherited helper from fieldDefs and passed to the superclass; it must be
    * declared after fieldDefs so the array is already filled when this initializer runs.
    */
   private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
   /**
    * Built from fieldDefs by the inherited helper for integration names, then passed to the
    * superclass as the alias map.
    */
   private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Assigned only in the static block below, after every table it depends on.
     */
    public static final ActivityDef ACTIVITY_DEF;

  // The singleton is created last, after all definitions above are initialized
  static
  {
    // Runs last in class initialization; the constructor reads fieldDefs, the maps and
    // joinedObjectDefs, which by now hold their values. Moving this block higher would compile but
    // hand the superclass null tables.
    ACTIVITY_DEF = new ActivityDef();
  }

  /**
   * Private, so ACTIVITY_DEF is the only instance; it passes the static tables to the superclass
   * and then sets the inherited uniqueConstraints.
   */
  private ActivityDef()
  {
    // Passes the three object names, both prefixes, the key tables, fieldDefs, both maps, the
    // joins and the key name in one call; uniqueConstraints is set after it, once the superclass
    // has been initialized with the field definitions the constraint refers to by positions 4 and
    // 28.
    super(ACTIVITY_BO_NAME, ACTIVITY_SERVER_BO_NAME, ACTIVITY_INTEGRATION_BO_NAME, boNamePrefix, fieldNamePrefix,
            true, true, fieldIds, extraKeyIndexes, -1, -1, fieldDefs,
            fieldIndexByName, fieldIndexByAlias, joinedObjectDefs,
            fieldNames, keyFieldName, true);
      // ProjectId and ActivityCode are unique together
      uniqueConstraints = new UniqueConstraintDef[]{ new UniqueConstraintDef(this,
            new int[] { 4, 28 },"null")};
  }

  /**
   * Identifies the definition by object name only, giving "BusinessObjectDef[Activity]".
   */
  @Override
  public String toString()
  {
      return "BusinessObjectDef[" + ACTIVITY_BO_NAME + "]";
  }

  /**
   * Always reports that Activity objects may be created.
   */
  @Override
  public boolean canCreate()
  {
      return true;
  }

    /**
     * Returns the shared fieldAliases array itself, the twelve names from WbsName to
     * ReviewFeedback; a caller that writes into it changes what every later call sees.
     */
    @Override
    public String[] getSearchIndices()
    {
        return fieldAliases;
    }

    /**
     * Returns the current value of searchDisplayField, "ActivityName" unless that static is
     * reassigned.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    /**
     * Returns joinedFieldNames, which is empty, so no stored search fields are reported.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return joinedFieldNames;
    }
}
