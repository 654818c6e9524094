/*
 * Declares the fixed schema of the ActivityRisk business object, whose rows in the taskrisk table
 * of database PMDB pair a risk with an activity and are keyed by RiskId plus ActivityId. Each of
 * its 111 fields has an ID_ index and a FLD_ name constant that match one FieldDef entry. Entries
 * whose expression starts with '=' read a column or SQL expression from taskrisk or from a joined
 * table (projwbs, project, task, risk); the rest list other fields of this object by name. During
 * class initialization the field array feeds two lookup maps, and the private constructor of the
 * single shared instance passes both, with the joins and key arrays, to StaticBusinessObjectDef.
 * The definition reports that records cannot be created and offers ProjectShortName as its only
 * search index.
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
 *  ActivityRisk Business Object Definition
 *
 */
public class ActivityRiskDef extends StaticBusinessObjectDef
{
    /**
     *  The friendly name of the ActivityRisk business object.
     */
    public static final String ACTIVITYRISK_BO_NAME = "ActivityRisk";
    /**
     *  The name of the server counterpart to the ActivityRiskDef BO.
     */
    public static final String ACTIVITYRISK_SERVER_BO_NAME = "ActivityRisk";
    /** 
     *  The name exposed to integration clients.
     */
    public static final String ACTIVITYRISK_INTEGRATION_BO_NAME = "ActivityRisk";
    
    /**
     * The field expressions and join conditions below spell out the taskrisk. prefix as literal
     * text, so renaming the table here alone would leave those strings pointing at the old name.
     */
    private static final String primaryTableName = "taskrisk";
    /**
     * Passed to the superclass next to the table name; nothing else in this class reads it.
     */
    private static final String databaseName = "PMDB";
    /**
     * Null, so no parent business object is named; it goes in as the last superclass argument.
     */
    private static final String parentBoName = null;
    
    /**
     * Each ID_ constant equals both the first argument and the array position of its FieldDef in
     * fieldDefs6, running from 0 to 110 with no gaps. Each FLD_ constant equals that entry's
     * second argument, so adding or reordering a field means shifting all three together. WbsId
     * reads projwbs.wbs_id, so its value comes from the Projwbs join.
     */
    public static final int  ID_WbsId = 0;
    public static final String FLD_WbsId = "WbsId";
    
    /**
     * Read from taskrisk.proj_id and used as the link field of both the Projwbs and Project joins.
     * Integration clients see it as ProjectObjectId, which refers to Project and is notNull. It
     * has FieldAccess.None rather than ReadOnly, as do the two key columns.
     */
    public static final int  ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";
    
    /**
     * Reads projwbs.wbs_name rather than a project column, so it depends on the Projwbs join and
     * its proj_node_flag filter. The length is capped at 100.
     */
    public static final int  ID_ProjectName = 2;
    public static final String FLD_ProjectName = "ProjectName";
    
    /**
     * Reads project.proj_short_name through the Project join and is the only entry in
     * searchIndices. Its integration name is ProjectId, while the field named ProjectId is exposed
     * as ProjectObjectId, so the two names cross over between this class and integration clients.
     */
    public static final int  ID_ProjectShortName = 3;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    
    /**
     * First part of both primaryKeyIds and keyFieldNames, read from taskrisk.risk_id, and the link
     * field of the Risk join. Integration calls it RiskObjectId and marks it notNull.
     */
    public static final int  ID_RiskId = 4;
    public static final String FLD_RiskId = "RiskId";
    
    /**
     * Reads risk.id, capped at 40 characters, and is exposed to integration as RiskId. It is the
     * only field given a setODS call, which sets exposed,false.
     */
    public static final int  ID_RiskName = 5;
    public static final String FLD_RiskName = "RiskName";
    
    /**
     * Reads risk.name, capped at 200 characters, and is exposed to integration as RiskName. It is
     * the only field whose attributes set supportsEventing to false.
     */
    public static final int  ID_RiskTitle = 6;
    public static final String FLD_RiskTitle = "RiskTitle";
    
    /**
     * Second part of the primary key, read from taskrisk.task_id, and the link field of the
     * Activity join. Many derived fields list ActivityId first, among them ExpenseCosts, Costs,
     * ActualCost, RemainingCost, PlannedCost, both planned value fields, SchedulePercentComplete
     * and BLCommon.
     */
    public static final int  ID_ActivityId = 7;
    public static final String FLD_ActivityId = "ActivityId";
    
    /**
     * Reads task.task_code, capped at 40 characters. Integration exposes it under the name
     * ActivityId with notEmpty and notNull, which is distinct from the ActivityId field above,
     * exposed as ActivityObjectId.
     */
    public static final int  ID_ActivityCode = 8;
    public static final String FLD_ActivityCode = "ActivityCode";
    
    /**
     * Reads task.task_name, capped at 120 characters; integration marks it both notEmpty and
     * notNull.
     */
    public static final int  ID_ActivityName = 9;
    public static final String FLD_ActivityName = "ActivityName";
    
    /**
     * Reads task.task_type, capped at 10 characters, and passes the string ActivityType as the
     * last FieldDef argument. ActivityStatus fills the same slot with its own name, and both
     * constraint fields share the value ConstraintType. Costs, ActualCost, RemainingCost and
     * PlannedCost list this field.
     */
    public static final int  ID_ActivityType = 10;
    public static final String FLD_ActivityType = "ActivityType";
    
    /**
     * Rolls up with MIN, and PlannedFinish rolls up with MAX. For two rows starting on the 3rd and
     * 5th and finishing on the 10th and 8th, the combined span runs from the 3rd to the 10th. The
     * early, remaining, BL and BL1 date pairs follow the same pattern.
     */
    public static final int  ID_PlannedStart = 11;
    public static final String FLD_PlannedStart = "PlannedStart";
    
    public static final int  ID_PlannedFinish = 12;
    public static final String FLD_PlannedFinish = "PlannedFinish";
    
    /**
     * Reads task.target_drtn_hr_cnt with a lower bound of 0 and no upper bound. Its rollup is CALC
     * naming PlannedStart and PlannedFinish rather than SUM.
     */
    public static final int  ID_PlannedDuration = 13;
    public static final String FLD_PlannedDuration = "PlannedDuration";
    
    /**
     * MIN rollup, like the other start dates; it is listed by ActualDuration, ActualProgressDate
     * and StartDate.
     */
    public static final int  ID_ActualStart = 14;
    public static final String FLD_ActualStart = "ActualStart";
    
    /**
     * The only field rolled up with MAXNULL; every other finish date uses MAX.
     */
    public static final int  ID_ActualFinish = 15;
    public static final String FLD_ActualFinish = "ActualFinish";
    
    public static final int  ID_EarlyStart = 16;
    public static final String FLD_EarlyStart = "EarlyStart";
    
    public static final int  ID_EarlyFinish = 17;
    public static final String FLD_EarlyFinish = "EarlyFinish";
    
    public static final int  ID_RemainingStart = 18;
    public static final String FLD_RemainingStart = "RemainingStart";
    
    public static final int  ID_RemainingFinish = 19;
    public static final String FLD_RemainingFinish = "RemainingFinish";
    
    /**
     * Reads task.remain_drtn_hr_cnt with the same lower bound of 0 as PlannedDuration; its CALC
     * rollup names RemainingStart and RemainingFinish.
     */
    public static final int  ID_RemainingDuration = 20;
    public static final String FLD_RemainingDuration = "RemainingDuration";
    
    /**
     * Reads task.total_float_hr_cnt. Unlike the three duration fields, it has no setValueRanges
     * call. Its CALC rollup names EarlyFinish and LateFinish.
     */
    public static final int  ID_TotalFloat = 21;
    public static final String FLD_TotalFloat = "TotalFloat";
    
    public static final int  ID_LateFinish = 22;
    public static final String FLD_LateFinish = "LateFinish";
    
    /**
     * SuspendDate and ResumeDate have no rollup rule, unlike most activity dates. Both are listed
     * by ActualDuration, AtCompletionDuration and the two planned value fields.
     */
    public static final int  ID_SuspendDate = 23;
    public static final String FLD_SuspendDate = "SuspendDate";
    
    public static final int  ID_ResumeDate = 24;
    public static final String FLD_ResumeDate = "ResumeDate";
    
    /**
     * Reads task.clndr_id; ActualDuration, SchedulePercentComplete and AtCompletionDuration list
     * it.
     */
    public static final int  ID_CalendarId = 25;
    public static final String FLD_CalendarId = "CalendarId";
    
    /**
     * Comes through the Project join and, with ProjectRemainingStart (project.last_recalc_date),
     * is one of the only two fields DataDate names.
     */
    public static final int  ID_ProjectPlannedStart = 26;
    public static final String FLD_ProjectPlannedStart = "ProjectPlannedStart";
    
    public static final int  ID_ProjectRemainingStart = 27;
    public static final String FLD_ProjectRemainingStart = "ProjectRemainingStart";
    
    /**
     * Has no column of its own; its expression names ProjectPlannedStart and
     * ProjectRemainingStart, and it has no rollup. ActualDuration, ActualProgressDate,
     * SchedulePercentComplete and both planned value fields list DataDate in turn, so changing its
     * inputs reaches all of them.
     */
    public static final int  ID_DataDate = 28;
    public static final String FLD_DataDate = "DataDate";
    
    /**
     * Lists eight fields: the actual dates, DataDate, ActivityStatus, RemainingStart, CalendarId
     * and the suspend/resume pair. Its lower bound is 0. Its CALC rollup names a different set,
     * ActualProgressDate, ActualStart and ProjectCalendarId, so the two lists must be edited
     * separately.
     */
    public static final int  ID_ActualDuration = 29;
    public static final String FLD_ActualDuration = "ActualDuration";
    
    /**
     * Has FieldAccess.None where its neighbours are ReadOnly. It names the actual dates,
     * ActivityStatus, DataDate and RemainingStart, and rolls up with MAX.
     */
    public static final int  ID_ActualProgressDate = 30;
    public static final String FLD_ActualProgressDate = "ActualProgressDate";
    
    /**
     * Reads project.clndr_id and rolls up with MIN; ActualDuration's CALC rollup names it.
     */
    public static final int  ID_ProjectCalendarId = 31;
    public static final String FLD_ProjectCalendarId = "ProjectCalendarId";
    
    /**
     * Reads task.status_code, capped at 12 characters. It is the sole input named by the three
     * activity count fields, and it is also listed by ActualDuration, ActualProgressDate,
     * StartDate, FinishDate and both planned value fields.
     */
    public static final int  ID_ActivityStatus = 32;
    public static final String FLD_ActivityStatus = "ActivityStatus";
    
    /**
     * ConstraintType and ConstraintType2 read task.cstr_type and task.cstr_type2, each capped at
     * 12 characters; StartDate and FinishDate both list the pair.
     */
    public static final int  ID_ConstraintType = 33;
    public static final String FLD_ConstraintType = "ConstraintType";
    
    public static final int  ID_ConstraintType2 = 34;
    public static final String FLD_ConstraintType2 = "ConstraintType2";
    
    /**
     * Listed only by StartDate, as ExternalLateFinishDate is only by FinishDate; neither has a
     * rollup.
     */
    public static final int  ID_ExternalEarlyStartDate = 35;
    public static final String FLD_ExternalEarlyStartDate = "ExternalEarlyStartDate";
    
    public static final int  ID_ExternalLateFinishDate = 36;
    public static final String FLD_ExternalLateFinishDate = "ExternalLateFinishDate";
    
    /**
     * Names ActualStart, RemainingStart, ActivityStatus, both constraint types and
     * ExternalEarlyStartDate, with a MIN rollup. FinishDate names the matching finish fields with
     * MAX. BLCommon, AtCompletionDuration and the BL/BL1 date fields list these two.
     */
    public static final int  ID_StartDate = 37;
    public static final String FLD_StartDate = "StartDate";
    
    public static final int  ID_FinishDate = 38;
    public static final String FLD_FinishDate = "FinishDate";
    
    /**
     * Each of the four expense cost fields names only ExpenseCosts, defaults to "0" and rolls up
     * with SUM.
     */
    public static final int  ID_ActualExpenseCost = 39;
    public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
    
    /**
     * FieldAccess.ServerOnly and names only ActivityId. It feeds the four expense fields, as Costs
     * feeds the labor, nonlabor and material fields.
     */
    public static final int  ID_ExpenseCosts = 40;
    public static final String FLD_ExpenseCosts = "ExpenseCosts";
    
    public static final int  ID_PlannedExpenseCost = 41;
    public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
    
    public static final int  ID_RemainingExpenseCost = 42;
    public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
    
    public static final int  ID_RemainingLateExpenseCost = 43;
    public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
    
    /**
     * Each labor or nonlabor cost names its units field plus Costs; for example, ActualLaborCost
     * names ActualLaborUnits and Costs. Material costs name only Costs because they have no units
     * field.
     */
    public static final int  ID_ActualLaborCost = 44;
    public static final String FLD_ActualLaborCost = "ActualLaborCost";
    
    /**
     * Reads task.act_work_qty with a SUM rollup. Like the other units fields read straight from
     * task, it has no default value, unlike the cost fields.
     */
    public static final int  ID_ActualLaborUnits = 45;
    public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
    
    /**
     * FieldAccess.ServerOnly and names ActivityId, ProjectId, DefaultPricePerTime, ActivityType,
     * RemainingLateLaborUnits and RemainingLateNonLaborUnits. Every labor, nonlabor and material
     * cost field lists Costs, so a change here reaches all of them.
     */
    public static final int  ID_Costs = 46;
    public static final String FLD_Costs = "Costs";
    
    /**
     * Names only RemainingLaborUnits and defaults to "0". This forms a chain: task.remain_work_qty
     * becomes RemainingLaborUnits, then this field, then Costs, then every cost field that lists
     * Costs. RemainingLateNonLaborUnits repeats the chain for nonlabor units.
     */
    public static final int  ID_RemainingLateLaborUnits = 47;
    public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
    
    public static final int  ID_RemainingLateNonLaborUnits = 48;
    public static final String FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";
    
    public static final int  ID_RemainingNonLaborUnits = 49;
    public static final String FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";
    
    /**
     * Reads project.def_cost_per_qty and has no rollup. Costs, ActualCost, RemainingCost and
     * PlannedCost list it.
     */
    public static final int  ID_DefaultPricePerTime = 50;
    public static final String FLD_DefaultPricePerTime = "DefaultPricePerTime";
    
    /**
     * Lists the four actual cost parts together with ActivityId, DefaultPricePerTime and
     * ActivityType, defaults to "0" and rolls up with SUM. RemainingCost and PlannedCost have the
     * same shape with their own parts.
     */
    public static final int  ID_ActualCost = 51;
    public static final String FLD_ActualCost = "ActualCost";
    
    public static final int  ID_ActualNonLaborCost = 52;
    public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
    
    public static final int  ID_ActualNonLaborUnits = 53;
    public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
    
    public static final int  ID_ActualMaterialCost = 54;
    public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
    
    /**
     * The three this-period units and cost pairs follow the actual ones: units read
     * task.act_this_per_* columns, and costs name those units plus Costs.
     */
    public static final int  ID_ActualThisPeriodLaborCost = 55;
    public static final String FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";
    
    public static final int  ID_ActualThisPeriodLaborUnits = 56;
    public static final String FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
    
    public static final int  ID_ActualThisPeriodMaterialCost = 57;
    public static final String FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
    
    public static final int  ID_ActualThisPeriodNonLaborCost = 58;
    public static final String FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
    
    public static final int  ID_ActualThisPeriodNonLaborUnits = 59;
    public static final String FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
    
    /**
     * Names PlannedLaborUnits and Costs. The BL and BL1 planned labor cost fields each name
     * PlannedLaborCost plus BLCommon.
     */
    public static final int  ID_PlannedLaborCost = 60;
    public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
    
    public static final int  ID_PlannedLaborUnits = 61;
    public static final String FLD_PlannedLaborUnits = "PlannedLaborUnits";
    
    public static final int  ID_PlannedMaterialCost = 62;
    public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
    
    public static final int  ID_PlannedNonLaborCost = 63;
    public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
    
    public static final int  ID_PlannedNonLaborUnits = 64;
    public static final String FLD_PlannedNonLaborUnits = "PlannedNonLaborUnits";
    
    /**
     * Reads project.use_project_baseline_flag, capped at one character. SchedulePercentComplete
     * and both planned value fields list it.
     */
    public static final int  ID_UseProjectBaselineForEV = 65;
    public static final String FLD_UseProjectBaselineForEV = "UseProjectBaselineForEV";
    
    public static final int  ID_RemainingNonLaborCost = 66;
    public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
    
    public static final int  ID_RemainingLateNonLaborCost = 67;
    public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
    
    public static final int  ID_RemainingMaterialCost = 68;
    public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
    
    public static final int  ID_RemainingLateMaterialCost = 69;
    public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
    
    /**
     * Lists the four remaining cost parts with ActivityId, DefaultPricePerTime and ActivityType,
     * and defaults to "0". AtCompletionCost names it together with ActualCost.
     */
    public static final int  ID_RemainingCost = 70;
    public static final String FLD_RemainingCost = "RemainingCost";
    
    /**
     * Same shape as ActualCost and RemainingCost but with no setDefaultValue call. BLCommon lists
     * it.
     */
    public static final int  ID_PlannedCost = 71;
    public static final String FLD_PlannedCost = "PlannedCost";
    
    /**
     * Names 16 fields, among them ActivityStatus, the suspend/resume pair, DataDate,
     * SchedulePercentComplete, UseProjectBaselineForEV, both baseline activity ids and the six
     * BL/BL1 planned labor, nonlabor and material costs. It rolls up with SUM.
     */
    public static final int  ID_PlannedValueCost = 72;
    public static final String FLD_PlannedValueCost = "PlannedValueCost";
    
    /**
     * BLActivityId and BL1ActivityId each name only BLCommon. Both planned value fields list the
     * pair.
     */
    public static final int  ID_BLActivityId = 73;
    public static final String FLD_BLActivityId = "BLActivityId";
    
    public static final int  ID_BL1ActivityId = 74;
    public static final String FLD_BL1ActivityId = "BL1ActivityId";
    
    /**
     * Names ActivityId, CalendarId, the four BL/BL1 start and finish dates, DataDate and
     * UseProjectBaselineForEV, and uses a CALC rollup. Both planned value fields list it.
     */
    public static final int  ID_SchedulePercentComplete = 75;
    public static final String FLD_SchedulePercentComplete = "SchedulePercentComplete";
    
    /**
     * Each BL/BL1 start date names StartDate, PlannedStart and BLCommon with MIN; each finish date
     * names FinishDate, PlannedFinish and BLCommon with MAX.
     */
    public static final int  ID_BLStartDate = 76;
    public static final String FLD_BLStartDate = "BLStartDate";
    
    public static final int  ID_BL1StartDate = 77;
    public static final String FLD_BL1StartDate = "BL1StartDate";
    
    /**
     * The BL and BL1 IDs are not grouped in pairs (BL1FinishDate is 78, BLFinishDate 79), so look
     * fields up by constant rather than by assuming an order.
     */
    public static final int  ID_BL1FinishDate = 78;
    public static final String FLD_BL1FinishDate = "BL1FinishDate";
    
    public static final int  ID_BLFinishDate = 79;
    public static final String FLD_BLFinishDate = "BLFinishDate";
    
    /**
     * Each BL/BL1 planned cost names its planned counterpart plus BLCommon and rolls up with SUM
     * with no default, whereas the planned costs they name default to "0".
     */
    public static final int  ID_BLPlannedNonLaborCost = 80;
    public static final String FLD_BLPlannedNonLaborCost = "BLPlannedNonLaborCost";
    
    public static final int  ID_BL1PlannedLaborCost = 81;
    public static final String FLD_BL1PlannedLaborCost = "BL1PlannedLaborCost";
    
    public static final int  ID_BL1PlannedNonLaborCost = 82;
    public static final String FLD_BL1PlannedNonLaborCost = "BL1PlannedNonLaborCost";
    
    public static final int  ID_BL1PlannedMaterialCost = 83;
    public static final String FLD_BL1PlannedMaterialCost = "BL1PlannedMaterialCost";
    
    public static final int  ID_BLPlannedMaterialCost = 84;
    public static final String FLD_BLPlannedMaterialCost = "BLPlannedMaterialCost";
    
    /**
     * Names RemainingLaborUnits and Costs. AtCompletionLaborCost names this field together with
     * ActualLaborCost.
     */
    public static final int  ID_RemainingLaborCost = 85;
    public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
    
    /**
     * Reads task.remain_work_qty; RemainingLateLaborUnits and AtCompletionLaborUnits also use this
     * column or field.
     */
    public static final int  ID_RemainingLaborUnits = 86;
    public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
    
    /**
     * Names RemainingLateLaborUnits and Costs, so it sits two steps down the chain from
     * RemainingLaborUnits.
     */
    public static final int  ID_RemainingLateLaborCost = 87;
    public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
    
    public static final int  ID_BLPlannedLaborCost = 88;
    public static final String FLD_BLPlannedLaborCost = "BLPlannedLaborCost";
    
    /**
     * Has FieldAccess.None and names 26 fields: the ids, planned dates and costs, StartDate and
     * FinishDate, the AtCompletion fields and the three activity counts. Every BL and BL1 field
     * lists it, so adding a field here widens what all of them name.
     */
    public static final int  ID_BLCommon = 89;
    public static final String FLD_BLCommon = "BLCommon";
    
    /**
     * Reads project.sum_base_proj_id; BLCommon is the only field that lists it.
     */
    public static final int  ID_ProjectSummaryBLProjectId = 90;
    public static final String FLD_ProjectSummaryBLProjectId = "ProjectSummaryBLProjectId";
    
    /**
     * Adds two task columns in SQL, so 30 actual plus 10 remaining work gives 40. It defaults to
     * "0" and rolls up with SUM. AtCompletionNonLaborUnits does the same with the equipment
     * columns.
     */
    public static final int  ID_AtCompletionLaborUnits = 91;
    public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
    
    /**
     * The completed, in-progress and not-started counts each name only ActivityStatus and roll up
     * with SUM. BLCommon lists all three.
     */
    public static final int  ID_ActivityCompletedCount = 92;
    public static final String FLD_ActivityCompletedCount = "ActivityCompletedCount";
    
    public static final int  ID_ActivityInProgressCount = 93;
    public static final String FLD_ActivityInProgressCount = "ActivityInProgressCount";
    
    public static final int  ID_ActivityNotStartedCount = 94;
    public static final String FLD_ActivityNotStartedCount = "ActivityNotStartedCount";
    
    public static final int  ID_AtCompletionNonLaborUnits = 95;
    public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    
    /**
     * Each AtCompletion labor, nonlabor, material and expense cost names its actual and remaining
     * parts, defaults to "0" and rolls up with SUM.
     */
    public static final int  ID_AtCompletionLaborCost = 96;
    public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
    
    public static final int  ID_AtCompletionNonLaborCost = 97;
    public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
    
    public static final int  ID_AtCompletionMaterialCost = 98;
    public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
    
    public static final int  ID_AtCompletionExpenseCost = 99;
    public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
    
    /**
     * Names ActualCost and RemainingCost. Unlike the four AtCompletion part costs, it has no
     * default value.
     */
    public static final int  ID_AtCompletionCost = 100;
    public static final String FLD_AtCompletionCost = "AtCompletionCost";
    
    /**
     * Names the final dates, CalendarId and the suspend/resume pair, with a lower bound of 0. Its
     * CALC rollup names StartDate and FinishDate.
     */
    public static final int  ID_AtCompletionDuration = 101;
    public static final String FLD_AtCompletionDuration = "AtCompletionDuration";
    
    /**
     * The units counterpart of PlannedValueCost. It names 12 fields, using the BL/BL1 planned
     * labor units in place of the six BL/BL1 costs.
     */
    public static final int  ID_PlannedValueLaborUnits = 102;
    public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    
    /**
     * BLPlannedLaborUnits and BL1PlannedLaborUnits name PlannedLaborUnits plus BLCommon; like
     * PlannedLaborUnits, neither has a default.
     */
    public static final int  ID_BLPlannedLaborUnits = 103;
    public static final String FLD_BLPlannedLaborUnits = "BLPlannedLaborUnits";
    
    public static final int  ID_BL1PlannedLaborUnits = 104;
    public static final String FLD_BL1PlannedLaborUnits = "BL1PlannedLaborUnits";
    
    /**
     * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are the only fields read from
     * taskrisk audit columns. Integration exposes each under its own name as filterable and
     * orderable.
     */
    public static final int  ID_CreateDate = 105;
    public static final String FLD_CreateDate = "CreateDate";
    
    public static final int  ID_LastUpdateDate = 106;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    
    /**
     * Capped at 255 characters, as is LastUpdateUser.
     */
    public static final int  ID_CreateUser = 107;
    public static final String FLD_CreateUser = "CreateUser";
    
    public static final int  ID_LastUpdateUser = 108;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    
    /**
     * SQL decode gives 'N' when project.orig_proj_id is null and 'Y' for any other value, so a row
     * whose project has an orig_proj_id of 42 reads 'Y'. Its FieldAccess is None, while
     * integration marks it ReadOnly.
     */
    public static final int  ID_IsBaseline = 109;
    public static final String FLD_IsBaseline = "IsBaseline";
    
    /**
     * Gives 'Y' only when projwbs.status_code equals 'WS_Template' and 'N' otherwise, so it relies
     * on the Projwbs join. It is FieldAccess.ServerOnly, unlike IsBaseline.
     */
    public static final int  ID_IsTemplate = 110;
    public static final String FLD_IsTemplate = "IsTemplate";
    
    /**
     *  The field IDs which comprise the primary key for this business object.
     */
    private static final int[] primaryKeyIds =  {ID_RiskId, ID_ActivityId};
    
    /**
     *  The field IDs which comprise the secondary key for this business object.
     */
    private static final int[] secondaryKeyIds = {};
    
    /**
     *  The fields that uniquely identify a ActivityRisk on the server. This value is
     *  the set of field names.
     */
    private static final String[] keyFieldNames = {FLD_RiskId, FLD_ActivityId};
    
    /**
     *  Alias name of the key fields. May be null.
     */
    private static final String keyFieldAlias = null;
    
    /**
     * Four joins from taskrisk. Projwbs and Project both hang off ProjectId, Activity off
     * ActivityId, and Risk off RiskId, as the int[] after the business object name shows. The
     * Projwbs condition also requires projwbs.proj_node_flag='Y', so only projwbs rows with that
     * flag match; the other three are plain id equalities. Every join passes DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjectDefs4  = {
        new JoinedObjectDef("Projwbs",
            new String[] {"(taskrisk.proj_id=projwbs.proj_id AND projwbs.proj_node_flag='Y')"},
            ACTIVITYRISK_BO_NAME, new int[] {ID_ProjectId}, "Projwbs",//$NON-NLS-1$
            new int[] {5}, DeleteMethod.Nothing, false, "1"),//$NON-NLS-1$
        
        new JoinedObjectDef("Project",
            new String[] {"taskrisk.proj_id=project.proj_id"},
            ACTIVITYRISK_BO_NAME, new int[] {ID_ProjectId}, "Projwbs",//$NON-NLS-1$
            new int[] {35}, DeleteMethod.Nothing, false, "1"),//$NON-NLS-1$
        
        new JoinedObjectDef("Activity",
            new String[] {"taskrisk.task_id=task.task_id"},
            ACTIVITYRISK_BO_NAME, new int[] {ID_ActivityId}, "Activity",//$NON-NLS-1$
            new int[] {0}, DeleteMethod.Nothing, false, "1"),//$NON-NLS-1$
        
        new JoinedObjectDef("Risk",
            new String[] {"taskrisk.risk_id=risk.risk_id"},
            ACTIVITYRISK_BO_NAME, new int[] {ID_RiskId}, "Risk",//$NON-NLS-1$
            new int[] {0}, DeleteMethod.Nothing, false, "1"),//$NON-NLS-1$
    };
    
    /**
     * Field table in ID order. Chained builder calls add length caps, lower bounds, "0" defaults,
     * integration attributes written as pipe-separated name,value pairs, and rollup rules. Most
     * start dates use MIN and most finish dates MAX; quantities, costs and counts use SUM;
     * durations, total float and SchedulePercentComplete use CALC with a field list. The maps
     * below are built from this array.
     */
    private static final FieldDef[] fieldDefs6 = {
        new FieldDef(0, FLD_WbsId, "=projwbs.wbs_id", 4006, FieldAccess.ReadOnly, false, true, null, null),//$NON-NLS-1$
        new FieldDef(1, FLD_ProjectId, "=taskrisk.proj_id", 4006, FieldAccess.None, false, true, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly|refersTo,Project|notNull,true|supportsEventing,true"),//$NON-NLS-1$
        new FieldDef(2, FLD_ProjectName, "=projwbs.wbs_name", 4010, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 100)
            .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProjectName|access,ReadOnly")//$NON-NLS-1$
                
            ,
        new FieldDef(3, FLD_ProjectShortName, "=project.proj_short_name", 4010, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,ProjectId")//$NON-NLS-1$
            ,
        new FieldDef(4, FLD_RiskId, "=taskrisk.risk_id", 4006, FieldAccess.None, false, true, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,RiskObjectId|notNull,true|supportsEventing,true"),//$NON-NLS-1$
        new FieldDef(5, FLD_RiskName, "=risk.id", 4010, FieldAccess.ReadOnly, false, true, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 40)
            .setIntegrationAttributes("filterable,true|orderable,true|name,RiskId|access,ReadOnly|notNull,true")//$NON-NLS-1$
            .setODS("exposed,false"),//$NON-NLS-1$
        new FieldDef(6, FLD_RiskTitle, "=risk.name", 4010, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 200)
            .setIntegrationAttributes("filterable,true|orderable,true|name,RiskName|access,ReadOnly|supportsEventing,false"),//$NON-NLS-1$
        new FieldDef(7, FLD_ActivityId, "=taskrisk.task_id", 4006, FieldAccess.None, false, true, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId|notNull,true|supportsEventing,true"),//$NON-NLS-1$
        new FieldDef(8, FLD_ActivityCode, "=task.task_code", 4010, FieldAccess.ReadOnly, false, true, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 40)
            .setIntegrationAttributes("filterable,true|orderable,true|name,ActivityId|notEmpty,true|access,ReadOnly|notNull,true")//$NON-NLS-1$
            ,
        new FieldDef(9, FLD_ActivityName, "=task.task_name", 4010, FieldAccess.ReadOnly, false, true, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 120)
            .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|notEmpty,true|name,ActivityName|notNull,true|access,ReadOnly"),//$NON-NLS-1$
        new FieldDef(10, FLD_ActivityType, "=task.task_type", 4011, FieldAccess.ReadOnly, false, true, null, "ActivityType")//$NON-NLS-1$
            .setLengthRanges(null, 10),
        new FieldDef(11, FLD_PlannedStart, "=task.target_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(12, FLD_PlannedFinish, "=task.target_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(13, FLD_PlannedDuration, "=task.target_drtn_hr_cnt", 4004, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setValueRanges(FieldDef.parseNumber("0"), null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.CALC, "PlannedStart, PlannedFinish"),//$NON-NLS-1$
        new FieldDef(14, FLD_ActualStart, "=task.act_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(15, FLD_ActualFinish, "=task.act_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAXNULL, null),
        new FieldDef(16, FLD_EarlyStart, "=task.early_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(17, FLD_EarlyFinish, "=task.early_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(18, FLD_RemainingStart, "=task.restart_date", 4015, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(19, FLD_RemainingFinish, "=task.reend_date", 4016, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(20, FLD_RemainingDuration, "=task.remain_drtn_hr_cnt", 4004, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setValueRanges(FieldDef.parseNumber("0"), null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.CALC, "RemainingStart, RemainingFinish"),//$NON-NLS-1$
        new FieldDef(21, FLD_TotalFloat, "=task.total_float_hr_cnt", 4004, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.CALC, "EarlyFinish, LateFinish"),//$NON-NLS-1$
        new FieldDef(22, FLD_LateFinish, "=task.late_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(23, FLD_SuspendDate, "=task.suspend_date", 4015, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(24, FLD_ResumeDate, "=task.resume_date", 4016, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(25, FLD_CalendarId, "=task.clndr_id", 4006, FieldAccess.ReadOnly, false, true, null, null),//$NON-NLS-1$
        new FieldDef(26, FLD_ProjectPlannedStart, "=project.plan_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(27, FLD_ProjectRemainingStart, "=project.last_recalc_date", 4015, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            ,
        new FieldDef(28, FLD_DataDate, "ProjectPlannedStart,ProjectRemainingStart", 4015, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(29, FLD_ActualDuration, "ActualStart,ActualFinish,DataDate,ActivityStatus,RemainingStart,CalendarId,SuspendDate,ResumeDate", 4004, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setValueRanges(FieldDef.parseNumber("0"), null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.CALC, "ActualProgressDate,ActualStart,ProjectCalendarId"),//$NON-NLS-1$
        new FieldDef(30, FLD_ActualProgressDate, "ActualStart,ActualFinish,ActivityStatus,DataDate,RemainingStart", 4016, FieldAccess.None, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(31, FLD_ProjectCalendarId, "=project.clndr_id", 4006, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(32, FLD_ActivityStatus, "=task.status_code", 4011, FieldAccess.ReadOnly, false, false, null, "ActivityStatus")//$NON-NLS-1$
            .setLengthRanges(null, 12)
        ,
        new FieldDef(33, FLD_ConstraintType, "=task.cstr_type", 4011, FieldAccess.ReadOnly, false, false, null, "ConstraintType")//$NON-NLS-1$
            .setLengthRanges(null, 12),
        new FieldDef(34, FLD_ConstraintType2, "=task.cstr_type2", 4011, FieldAccess.ReadOnly, false, false, null, "ConstraintType")//$NON-NLS-1$
            .setLengthRanges(null, 12)
        ,
        new FieldDef(35, FLD_ExternalEarlyStartDate, "=task.external_early_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(36, FLD_ExternalLateFinishDate, "=task.external_late_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(37, FLD_StartDate, "ActualStart,RemainingStart,ActivityStatus,ConstraintType,ConstraintType2,ExternalEarlyStartDate", 4015, FieldAccess.ReadOnly, false, true, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(38, FLD_FinishDate, "ActualFinish,RemainingFinish,ActivityStatus,ConstraintType,ConstraintType2,ExternalLateFinishDate", 4016, FieldAccess.ReadOnly, false, true, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(39, FLD_ActualExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(40, FLD_ExpenseCosts, "ActivityId", 4007, FieldAccess.ServerOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(41, FLD_PlannedExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(42, FLD_RemainingExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(43, FLD_RemainingLateExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(44, FLD_ActualLaborCost, "ActualLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(45, FLD_ActualLaborUnits, "=task.act_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(46, FLD_Costs, "ActivityId,ProjectId,DefaultPricePerTime,ActivityType,RemainingLateLaborUnits,RemainingLateNonLaborUnits", 4007, FieldAccess.ServerOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(47, FLD_RemainingLateLaborUnits, "RemainingLaborUnits", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(48, FLD_RemainingLateNonLaborUnits, "RemainingNonLaborUnits", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(49, FLD_RemainingNonLaborUnits, "=task.remain_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(50, FLD_DefaultPricePerTime, "=project.def_cost_per_qty", 4005, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(51, FLD_ActualCost, "ActivityId,ActualExpenseCost,ActualLaborCost,ActualNonLaborCost,ActualMaterialCost,DefaultPricePerTime,ActivityType", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(52, FLD_ActualNonLaborCost, "ActualNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(53, FLD_ActualNonLaborUnits, "=task.act_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(54, FLD_ActualMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(55, FLD_ActualThisPeriodLaborCost, "ActualThisPeriodLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(56, FLD_ActualThisPeriodLaborUnits, "=task.act_this_per_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(57, FLD_ActualThisPeriodMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(58, FLD_ActualThisPeriodNonLaborCost, "ActualThisPeriodNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(59, FLD_ActualThisPeriodNonLaborUnits, "=task.act_this_per_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(60, FLD_PlannedLaborCost, "PlannedLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(61, FLD_PlannedLaborUnits, "=task.target_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(62, FLD_PlannedMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(63, FLD_PlannedNonLaborCost, "PlannedNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(64, FLD_PlannedNonLaborUnits, "=task.target_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(65, FLD_UseProjectBaselineForEV, "=project.use_project_baseline_flag", 4009, FieldAccess.ReadOnly, false, true, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 1),
        new FieldDef(66, FLD_RemainingNonLaborCost, "RemainingNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(67, FLD_RemainingLateNonLaborCost, "RemainingLateNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(68, FLD_RemainingMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(69, FLD_RemainingLateMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(70, FLD_RemainingCost, "ActivityId,RemainingExpenseCost,RemainingLaborCost,RemainingNonLaborCost,RemainingMaterialCost,DefaultPricePerTime,ActivityType", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(71, FLD_PlannedCost, "ActivityId,PlannedExpenseCost,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,DefaultPricePerTime,ActivityType", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(72, FLD_PlannedValueCost, "ActivityId,ActivityStatus,SuspendDate,ResumeDate,ProjectId,BLPlannedLaborCost,BLPlannedNonLaborCost,BLPlannedMaterialCost,BL1PlannedLaborCost,BL1PlannedNonLaborCost,BL1PlannedMaterialCost,SchedulePercentComplete,DataDate,BLActivityId,BL1ActivityId,UseProjectBaselineForEV", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(73, FLD_BLActivityId, "BLCommon", 4006, FieldAccess.ReadOnly, true, false, null, null),//$NON-NLS-1$
        new FieldDef(74, FLD_BL1ActivityId, "BLCommon", 4006, FieldAccess.ReadOnly, true, false, null, null),//$NON-NLS-1$
        new FieldDef(75, FLD_SchedulePercentComplete, "ActivityId,CalendarId,BLStartDate,BLFinishDate,BL1StartDate,BL1FinishDate,DataDate,UseProjectBaselineForEV", 4012, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.CALC, "PlannedValueCost,BudgetAtCompletion"),//$NON-NLS-1$
        new FieldDef(76, FLD_BLStartDate, "StartDate,PlannedStart,BLCommon", 4015, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(77, FLD_BL1StartDate, "StartDate,PlannedStart,BLCommon", 4015, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(78, FLD_BL1FinishDate, "FinishDate,PlannedFinish,BLCommon", 4016, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(79, FLD_BLFinishDate, "FinishDate,PlannedFinish,BLCommon", 4016, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(80, FLD_BLPlannedNonLaborCost, "PlannedNonLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(81, FLD_BL1PlannedLaborCost, "PlannedLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(82, FLD_BL1PlannedNonLaborCost, "PlannedNonLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(83, FLD_BL1PlannedMaterialCost, "PlannedMaterialCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(84, FLD_BLPlannedMaterialCost, "PlannedMaterialCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(85, FLD_RemainingLaborCost, "RemainingLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(86, FLD_RemainingLaborUnits, "=task.remain_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(87, FLD_RemainingLateLaborCost, "RemainingLateLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(88, FLD_BLPlannedLaborCost, "PlannedLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(89, FLD_BLCommon, "ActivityId,ProjectId,ProjectSummaryBLProjectId,PlannedStart,PlannedFinish,StartDate,FinishDate,PlannedExpenseCost,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,PlannedCost,PlannedLaborUnits,PlannedNonLaborUnits,PlannedDuration,AtCompletionLaborUnits,AtCompletionLaborCost,AtCompletionNonLaborUnits,AtCompletionNonLaborCost,AtCompletionMaterialCost,AtCompletionExpenseCost,AtCompletionCost,AtCompletionDuration,ActivityCompletedCount,ActivityInProgressCount,ActivityNotStartedCount", 4010, FieldAccess.None, false, false, null, null),//$NON-NLS-1$
        new FieldDef(90, FLD_ProjectSummaryBLProjectId, "=project.sum_base_proj_id", 4006, FieldAccess.ReadOnly, false, false, null, null),//$NON-NLS-1$
        new FieldDef(91, FLD_AtCompletionLaborUnits, "=task.act_work_qty + task.remain_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(92, FLD_ActivityCompletedCount, "ActivityStatus", 4007, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(93, FLD_ActivityInProgressCount, "ActivityStatus", 4007, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(94, FLD_ActivityNotStartedCount, "ActivityStatus", 4007, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(95, FLD_AtCompletionNonLaborUnits, "=task.act_equip_qty + task.remain_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(96, FLD_AtCompletionLaborCost, "ActualLaborCost,RemainingLaborCost", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(97, FLD_AtCompletionNonLaborCost, "ActualNonLaborCost,RemainingNonLaborCost", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(98, FLD_AtCompletionMaterialCost, "ActualMaterialCost,RemainingMaterialCost", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(99, FLD_AtCompletionExpenseCost, "ActualExpenseCost,RemainingExpenseCost", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setDefaultValue("0", null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(100, FLD_AtCompletionCost, "ActualCost,RemainingCost", 4002, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(101, FLD_AtCompletionDuration, "StartDate,FinishDate,CalendarId,SuspendDate,ResumeDate", 4004, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setValueRanges(FieldDef.parseNumber("0"), null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.CALC, "StartDate,FinishDate"),//$NON-NLS-1$
        new FieldDef(102, FLD_PlannedValueLaborUnits, "ActivityId,ActivityStatus,SuspendDate,ResumeDate,ProjectId,BLPlannedLaborUnits,BL1PlannedLaborUnits,SchedulePercentComplete,DataDate,BLActivityId,BL1ActivityId,UseProjectBaselineForEV", 4003, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(103, FLD_BLPlannedLaborUnits, "PlannedLaborUnits,BLCommon", 4003, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(104, FLD_BL1PlannedLaborUnits, "PlannedLaborUnits,BLCommon", 4003, FieldAccess.ReadOnly, true, false, null, null)//$NON-NLS-1$
            .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(105, FLD_CreateDate, "=taskrisk.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),//$NON-NLS-1$
        new FieldDef(106, FLD_LastUpdateDate, "=taskrisk.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),//$NON-NLS-1$
        new FieldDef(107, FLD_CreateUser, "=taskrisk.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 255)
            .setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),//$NON-NLS-1$
        new FieldDef(108, FLD_LastUpdateUser, "=taskrisk.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null)//$NON-NLS-1$
            .setLengthRanges(null, 255)
            .setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),//$NON-NLS-1$
        new FieldDef(109, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", 4017, FieldAccess.None, false, true, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),//$NON-NLS-1$
        new FieldDef(110, FLD_IsTemplate, "=decode(projwbs.status_code, 'WS_Template', 'Y', 'N')", 4017, FieldAccess.ServerOnly, false, true, null, null)//$NON-NLS-1$
            .setIntegrationAttributes("name,IsTemplate|filterable,true|orderable,true|access,ReadOnly"),//$NON-NLS-1$
    };
    
    /**
     *  Search indices configuration
     */
    private static String[] searchIndices = {
            FLD_ProjectShortName,
        }; 
    
    /**
     *  Search document display field configuration
     */
    private static String searchDisplayField = null;
    
    /**
     *  Search stored fields configuration
     */
    private static String[] searchStoredFields = {
     };
    
    /**
     * Built from fieldDefs6 during static initialization. Java runs static initializers in textual
     * order, so this line must stay after fieldDefs6 (a forward reference would not compile) and
     * before ACTIVITYRISK_DEF, whose constructor would otherwise receive null.
     */
    private static final Map<String,Integer> fieldIdsByName4 = getFieldIndexByName(fieldDefs6);
    /**
     * Same ordering rule as fieldIdsByName4. Several fields carry an integration name entry that
     * differs from their FLD_ name, such as ProjectShortName as ProjectId and RiskName as RiskId,
     * so the two maps are passed separately.
     */
    private static final Map<String,Integer> fieldIdsByKey = getFieldIndexByIntegrationName(fieldDefs6);
    /**
     *  Singleton instance of ActivityRiskDef.
     */
    public static final ActivityRiskDef ACTIVITYRISK_DEF = new ActivityRiskDef(); 

    /**
     *  Get ActivityRisk BO Definition
     * 
     *  @return the ActivityRisk BO Definition
     */
    public static ActivityRiskDef getInstance()
    {
        // Returns the instance built during class initialization, so every call yields the same
        // object. The JVM finishes that initialization before any caller can reach it, so no
        // locking is needed here.
        return ACTIVITYRISK_DEF;
    }
    
    /**
     * Private, so ACTIVITYRISK_DEF is the only instance this class creates.
     */
    private ActivityRiskDef ()
    {
        // Passes the three names, the table, the database, the key ID arrays, fieldDefs6 with its
        // two maps, the joins, the key names and alias, the string Risk and the null parent name.
        // All of these must already be initialized, which the declaration order above ensures.
        super(ACTIVITYRISK_BO_NAME, ACTIVITYRISK_SERVER_BO_NAME, ACTIVITYRISK_INTEGRATION_BO_NAME, primaryTableName, databaseName, false, 
                true, primaryKeyIds, secondaryKeyIds, -1, -1, 
                fieldDefs6, fieldIdsByName4, fieldIdsByKey, joinedObjectDefs4,
                keyFieldNames, keyFieldAlias, false, "Risk", parentBoName); //$NON-NLS-1$
    }
    
    
    /**
     * Return a string representation of the ActivityRiskDef object.
     *
     * @return a string representation of the ActivityRiskDef object.
     */
    @Override
    public String toString()
    {
        // Fixed text with no field values, so every instance and call gives the same string.
        return "BusinessObjectDef[ActivityRisk]";//$NON-NLS-1$
    }
    
    /**
     * Determine whether this business object may be created.
     *
     * @return <b>true</b> if this business object may be created,<br>
     * <b>false</b> otherwise.
     */
    @Override
    public boolean canCreate()
    {
        // Unconditional: no field or argument is consulted, so the answer is the same for every
        // caller.
        return false;
    }
    
    /**
     * Get the names of search indices supported by this business object.
     *
     * @return names of search indices supported by this business object or null.
     */
    @Override
    public String[] getSearchIndices()
    {
       // Returns the array itself rather than a copy; it holds one entry, FLD_ProjectShortName.
       // Because the field is not final, reassigning it would change what later calls return.
       return searchIndices;
    }
    
    /**
     * Get the name of the field that is used as the display field 
     * for search.
     *
     * @return the name of the field that is used as the display field 
     * for search
     */
    @Override
    public String getSearchDisplayField()
    {    
        // Null, since nothing in this class assigns searchDisplayField after its initializer;
        // callers have to handle a null display field.
        return searchDisplayField;
    }
    
    /**
     * Get the names of fields that are stored in search index.
     *
     * @return the names of fields that are stored in search index
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns a zero-length array rather than null, so callers can loop over it without a null
        // check.
        return searchStoredFields;
    }
}
