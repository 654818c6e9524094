/*
 * Describes the RiskMitigation business object to the shared business-object framework as fixed
 * static data: its riskmit table in PMDB, 153 fields, its keys, its joins to related tables and
 * its search settings. Each field has an int ID and a name constant, and fieldDefs holds one
 * FieldDef per ID in ID order. Each FieldDef is either tied to a column expression starting with =
 * or derived from the other fields it lists by name. Static initializers build the definitions,
 * then the two lookup maps, then the single instance, whose private constructor hands it all to
 * StaticBusinessObjectDef and adds a unique constraint on response and name.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.RiskMitigationStatus;

import java.util.Map;

/**
 * Definition of the RiskMitigation business object. RiskMitigation is a static BusinessObject.
 */
public class RiskMitigationDef
	extends StaticBusinessObjectDef
{
	/**
	 * Business object name. It is the first name passed to the superclass, toString embeds it, and
	 * every JoinedObjectDef passes it as its third argument. RISKMITIGATION_SERVER_BO_NAME carries
	 * the same text separately.
	 */
	public static final String RISKMITIGATION_BO_NAME = "RiskMitigation";
    /**
     * Third name handed to the superclass. The field definitions' integration attributes follow
     * the same naming, such as RiskResponsePlanObjectId and the enumType RiskResponseActionStatus
     * on the status field.
     */
    public static final String RISKMITIGATION_INTEGRATION_BO_NAME = "RiskResponseAction";
    public static final String RISKMITIGATION_SERVER_BO_NAME = "RiskMitigation";
	/**
	 * Base table. Every expression starting with =riskmit. reads from it, and each join condition
	 * names it on the left-hand side.
	 */
	private static final String tableName = "riskmit";
	/**
	 * Database name, passed to the superclass right after the table name.
	 */
	private static final String dbName = "PMDB";

 	/**
 	 * Comma-separated text passed unchanged as the last superclass argument, immediately after the
 	 * string Risk.
 	 */
 	private static final String relationAttributes = "name,RiskResponseAction";

    /**
     * IDs run from 0 to 152 without gaps, and each equals the index of its FieldDef in fieldDefs,
     * which lists the definitions in exactly this order. To keep that alignment, a new field is
     * appended to both lists with the next ID. Each FLD_ string equals its constant's suffix and
     * is the name that derived fields use in their dependency lists.
     */
    public static final int ID_RiskId = 0;
	/**
	 * Read from risk.risk_id, a table reached only through the two-step RiskId join: riskmit to
	 * riskrsppln by response_id, then riskrsppln to risk. It is read-only and goes out to
	 * integration as RiskObjectId. RiskExposure depends on it.
	 */
	public static final String FLD_RiskId = "RiskId";	
	/**
	 * Reads risk.id, capped at 40 characters and marked notNull and notEmpty. Its integration name
	 * is RiskId, which differs from this class's own RiskId field above.
	 */
	public static final int ID_RiskShortName = 1;
	public static final String FLD_RiskShortName = "RiskShortName";	
	/**
	 * Server-only copy of risk.status. Its last constructor argument holds the name RiskStatusWeb,
	 * the same slot that ActivityStatus, ConstraintType, ActivityType and RiskMitigationStatus
	 * fill with their own names.
	 */
	public static final int ID_RiskStatusWeb = 2;
	public static final String FLD_RiskStatusWeb = "RiskStatusWeb";	
	/**
	 * The only primary key field, read from riskmit.mitigation_id. The RiskMitigationImpact join
	 * and the ImpactThresholdValues and ScoreValues derivations all list it. Integration exposes
	 * it as ObjectId with eventing support.
	 */
	public static final int ID_MitigationId = 3;
	public static final String FLD_MitigationId = "MitigationId";	
	/**
	 * Links each mitigation to its response plan through the RiskResponsePlan join, and the RiskId
	 * join reuses the same condition. Together with Name it forms keyFieldNames and the unique
	 * constraint set in the constructor.
	 */
	public static final int ID_ResponseId = 4;
	public static final String FLD_ResponseId = "ResponseId";	
	/**
	 * Optional link to rsrc. The Resource join uses the *= outer-join form, so a mitigation
	 * without a resource keeps its row, and ResourceName and ResourceShortName then come back
	 * null.
	 */
	public static final int ID_ResourceId = 5;
	public static final String FLD_ResourceId = "ResourceId";	
	/**
	 * Read from rsrc.rsrc_name through the Resource join. It is capped at 100 characters and
	 * hidden from ODS with exposed,false.
	 */
	public static final int ID_ResourceName = 6;
	public static final String FLD_ResourceName = "ResourceName";
	/**
	 * Read from rsrc.rsrc_short_name and capped at 20 characters. Its integration name is
	 * ResourceId, while the link column itself goes out as ResourceObjectId.
	 */
	public static final int ID_ResourceShortName = 7;
	public static final String FLD_ResourceShortName = "ResourceShortName";
	/**
	 * Reads riskrsppln.id, while ResponseTitle reads riskrsppln.name. Integration names them
	 * RiskResponsePlanId and RiskResponsePlanName, and both are marked notNull and notEmpty there.
	 */
	public static final int ID_ResponseName = 8;
	public static final String FLD_ResponseName = "ResponseName";
	public static final int ID_ResponseTitle = 9;
	public static final String FLD_ResponseTitle = "ResponseTitle";	
	/**
	 * riskmit.proj_id drives both the Projwbs and the Project joins. It is declared to refer to
	 * Project for integration and feeds Costs, ImpactThresholdValues, ScoreValues, BLCommon and
	 * both planned-value fields.
	 */
	public static final int ID_ProjectId = 10;
	public static final String FLD_ProjectId = "ProjectId";
	/**
	 * Read from project.proj_short_name and hidden from ODS. It is the only entry in
	 * searchIndexFields.
	 */
	public static final int ID_ProjectShortName = 11;
	public static final String FLD_ProjectShortName = "ProjectShortName";
	/**
	 * Taken from projwbs.wbs_name rather than from the project table. It depends on the Projwbs
	 * join, whose condition keeps only projwbs rows with proj_node_flag='Y'.
	 */
	public static final int ID_ProjectName = 12;
	public static final String FLD_ProjectName = "ProjectName";
	/**
	 * Read-only projwbs.wbs_id with no integration attributes, so unlike its neighbours it sets no
	 * integration name.
	 */
	public static final int ID_WbsId = 13;
	public static final String FLD_WbsId = "WbsId";	
	/**
	 * Optional activity link. The Activity join uses *=, so a mitigation without an activity keeps
	 * its row and every task. column reads null. TaskId heads the dependency lists of DateMapping,
	 * CostMapping, Costs, ExpenseCosts, BLCommon and the activity cost totals.
	 */
	public static final int ID_TaskId = 14;
	public static final String FLD_TaskId = "TaskId";
	/**
	 * Read from task.task_code and declared notEmpty for integration as ActivityId.
	 * ActivityDisplayName concatenates it with the activity name.
	 */
	public static final int ID_ActivityCode = 15;
	public static final String FLD_ActivityCode = "ActivityCode";	
	public static final int ID_ActivityName = 16;
	public static final String FLD_ActivityName = "ActivityName";	
	/**
	 * Its expression carries two dialect variants: an Oracle decode between {ORA} tags and a SQL
	 * Server CASE between {SS} tags. Both return an empty string when task_code is empty and
	 * otherwise task_code, then ' - ', then task_name. For example, code A100 and name Pour give
	 * A100 - Pour.
	 */
	public static final int ID_ActivityDisplayName = 17;
	public static final String FLD_ActivityDisplayName = "ActivityDisplayName";	
	/**
	 * This field and the following activity dates are read-only copies of task columns. Fields
	 * ending in Start share one type code with the other start dates, and those ending in Finish
	 * share another.
	 */
	public static final int ID_PlannedStart = 18;
	public static final String FLD_PlannedStart = "PlannedStart";	
	public static final int ID_PlannedFinish = 19;
	public static final String FLD_PlannedFinish = "PlannedFinish";	
	public static final int ID_ActualStart = 20;
	public static final String FLD_ActualStart = "ActualStart";	
	public static final int ID_ActualFinish = 21;
	public static final String FLD_ActualFinish = "ActualFinish";	
	/**
	 * Has no column. It is derived from ActualStart, RemainingStart, ActivityStatus, both
	 * constraint types and ExternalEarlyStartDate. ActivityFinishDate mirrors it on the finish
	 * side, and both feed DateMapping, BLCommon, the baseline dates and AtCompletionDuration.
	 */
	public static final int ID_ActivityStartDate = 22;
	public static final String FLD_ActivityStartDate = "ActivityStartDate";	
	public static final int ID_ActivityFinishDate = 23;
	public static final String FLD_ActivityFinishDate = "ActivityFinishDate";	
	public static final int ID_RemainingStart = 24;
	public static final String FLD_RemainingStart = "RemainingStart";	
	public static final int ID_RemainingFinish = 25;
	public static final String FLD_RemainingFinish = "RemainingFinish";	
	/**
	 * Rolls up with MIN, while EarlyFinish and LateFinish roll up with MAX. ProjectCalendarId and
	 * the BL start dates also use MIN, and the BL finish dates use MAX.
	 */
	public static final int ID_EarlyStart = 26;
	public static final String FLD_EarlyStart = "EarlyStart";	
	public static final int ID_EarlyFinish = 27;
	public static final String FLD_EarlyFinish = "EarlyFinish";	
	/**
	 * The value range sets a lower bound of 0 and no upper bound. Rollup is CALC over PlannedStart
	 * and PlannedFinish, just as RemainingDuration pairs with the remaining dates and TotalFloat
	 * with EarlyFinish and LateFinish.
	 */
	public static final int ID_PlannedDuration = 28;
	public static final String FLD_PlannedDuration = "PlannedDuration";	
	public static final int ID_RemainingDuration = 29;
	public static final String FLD_RemainingDuration = "RemainingDuration";	
	public static final int ID_TotalFloat = 30;
	public static final String FLD_TotalFloat = "TotalFloat";	
	public static final int ID_ProjectPlannedStart = 31;
	public static final String FLD_ProjectPlannedStart = "ProjectPlannedStart";	
	public static final int ID_ProjectRemainingStart = 32;
	public static final String FLD_ProjectRemainingStart = "ProjectRemainingStart";
	/**
	 * Derived from actual and remaining dates, DataDate, status, calendar and suspend/resume
	 * dates, with a floor of 0. Its CALC rollup lists ActualProgressDate, ActualStart and
	 * ProjectCalendarId.
	 */
	public static final int ID_ActualDuration = 33;
	public static final String FLD_ActualDuration = "ActualDuration";	
	/**
	 * Derived from the actual dates, status, DataDate and RemainingStart, and rolls up with MAX.
	 * Unlike the other derived activity dates, it has FieldAccess.None rather than ReadOnly.
	 */
	public static final int ID_ActualProgressDate = 34;
	public static final String FLD_ActualProgressDate = "ActualProgressDate";	
	/**
	 * The activity's own calendar from task.clndr_id, listed as an input to ActualDuration,
	 * SchedulePercentComplete and AtCompletionDuration. ProjectCalendarId instead reads
	 * project.clndr_id.
	 */
	public static final int ID_CalendarId = 35;
	public static final String FLD_CalendarId = "CalendarId";	
	public static final int ID_ProjectCalendarId = 36;
	public static final String FLD_ProjectCalendarId = "ProjectCalendarId";	
	/**
	 * SuspendDate and ResumeDate feed the duration calculations and both planned-value fields,
	 * next to ActivityStatus.
	 */
	public static final int ID_SuspendDate = 37;
	public static final String FLD_SuspendDate = "SuspendDate";	
	public static final int ID_ResumeDate = 38;
	public static final String FLD_ResumeDate = "ResumeDate";	
	/**
	 * task.status_code, capped at 12 characters. The three Activity...Count fields derive from it
	 * alone, and it is also an input to several derived dates and durations.
	 */
	public static final int ID_ActivityStatus = 39;
	public static final String FLD_ActivityStatus = "ActivityStatus";	
	/**
	 * Both constraint fields read separate task columns but carry the same ConstraintType name in
	 * their last argument and the same 12-character cap.
	 */
	public static final int ID_ConstraintType = 40;
	public static final String FLD_ConstraintType = "ConstraintType";	
	public static final int ID_ConstraintType2 = 41;
	public static final String FLD_ConstraintType2 = "ConstraintType2";	
	public static final int ID_ExternalEarlyStartDate = 42;
	public static final String FLD_ExternalEarlyStartDate = "ExternalEarlyStartDate";	
	public static final int ID_ExternalLateFinishDate = 43;
	public static final String FLD_ExternalLateFinishDate = "ExternalLateFinishDate";	
	/**
	 * Reads riskmit.id, capped at 40 characters, and is exposed to integration as Id. Description,
	 * below it, reads riskmit.name up to 200 characters and is exposed as Name.
	 */
	public static final int ID_Name = 44;
	public static final String FLD_Name = "Name";	
	public static final int ID_Description = 45;
	public static final String FLD_Description = "Description";	
	/**
	 * StartDate, FinishDate, BaseStartDate and BaseFinishDate have no column and all depend on
	 * DateMapping. Each pairs with a ServerOnly Physical field that holds the riskmit column, and
	 * the ODS name setting points each visible date at its physical twin. Integration renames the
	 * base pair PlannedStartDate and PlannedFinishDate and marks all four non-filterable.
	 */
	public static final int ID_StartDate = 46;
	public static final String FLD_StartDate = "StartDate";
	/**
	 * Server-only holder of riskmit.start_date. It is listed in DateMapping's inputs and named by
	 * StartDate's ODS setting.
	 */
	public static final int ID_PhysicalStartDate = 47;
	public static final String FLD_PhysicalStartDate = "PhysicalStartDate";		
	public static final int ID_FinishDate = 48;
	public static final String FLD_FinishDate = "FinishDate";	
	public static final int ID_PhysicalFinishDate = 49;
	public static final String FLD_PhysicalFinishDate = "PhysicalFinishDate";	
	public static final int ID_BaseStartDate = 50;
	public static final String FLD_BaseStartDate = "BaseStartDate";	
	public static final int ID_PhysicalBaseStartDate = 51;
	public static final String FLD_PhysicalBaseStartDate = "PhysicalBaseStartDate";	
	public static final int ID_BaseFinishDate = 52;
	public static final String FLD_BaseFinishDate = "BaseFinishDate";	
	public static final int ID_PhysicalBaseFinishDate = 53;
	public static final String FLD_PhysicalBaseFinishDate = "PhysicalBaseFinishDate";
	/**
	 * Server-only field combining TaskId, the activity's planned dates and derived start and
	 * finish, and the four physical riskmit dates. It is the single declared input of the four
	 * visible mitigation dates.
	 */
	public static final int ID_DateMapping = 54;
	public static final String FLD_DateMapping = "DateMapping";
	/**
	 * The costs follow the date pattern. PhysicalRemainingCost, PhysicalActualCost and
	 * PhysicalBudgetCost hold riskmit columns with default 0, while RemainingCost, ActualCost and
	 * BudgetCost derive from CostMapping. Integration renames BudgetCost to PlannedCost and marks
	 * all three notNull and xsdNillable.
	 */
	public static final int ID_PhysicalRemainingCost = 55;
	public static final String FLD_PhysicalRemainingCost = "PhysicalRemainingCost";
	public static final int ID_RemainingCost = 56;
	public static final String FLD_RemainingCost = "RemainingCost";
	public static final int ID_PhysicalActualCost = 57;
	public static final String FLD_PhysicalActualCost = "PhysicalActualCost";
	public static final int ID_ActualCost = 58;
	public static final String FLD_ActualCost = "ActualCost";
	public static final int ID_PhysicalBudgetCost = 59;
	public static final String FLD_PhysicalBudgetCost = "PhysicalBudgetCost";
	public static final int ID_BudgetCost = 60;
	public static final String FLD_BudgetCost = "BudgetCost";	
	/**
	 * Server-only field over TaskId, the activity's remaining, actual and planned cost totals, and
	 * the three physical riskmit costs. The visible cost fields depend on it.
	 */
	public static final int ID_CostMapping = 61;
	public static final String FLD_CostMapping = "CostMapping";
	/**
	 * Reads riskmit.status, capped at 10 characters. Its default comes from
	 * RiskMitigationStatus.getRiskMitigationStatus("ms_propose").toString(), evaluated once while
	 * fieldDefs is initialized. Integration names it Status with enumType
	 * RiskResponseActionStatus.
	 */
	public static final int ID_RiskMitigationStatus = 62;
	public static final String FLD_RiskMitigationStatus = "RiskMitigationStatus";
	/**
	 * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are read-only riskmit audit
	 * columns. The two user fields are capped at 255 characters.
	 */
	public static final int ID_CreateDate = 63;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 64;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 65;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 66;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";	
	/**
	 * decode yields N when project.orig_proj_id is null and Y for any other value. A project row
	 * that has an originating project id therefore reads Y.
	 */
	public static final int ID_IsBaseline = 67;
	public static final String FLD_IsBaseline = "IsBaseline";
	/**
	 * Server-only flag that reads Y only when the joined projwbs row has status_code WS_Template,
	 * and N for every other status.
	 */
	public static final int ID_IsTemplate = 68;
	public static final String FLD_IsTemplate = "IsTemplate";
	/**
	 * This field and the six threshold and score-type IDs after it are derived solely from
	 * ImpactThresholdValues. Together they form the first stage of the scoring chain.
	 */
	public static final int ID_ProbabilityThresholdId = 69;
	public static final String FLD_ProbabilityThresholdId = "ProbabilityThresholdId";
	public static final int ID_CostThresholdId = 70;
	public static final String FLD_CostThresholdId = "CostThresholdId";
	public static final int ID_ScheduleThresholdId = 71;
	public static final String FLD_ScheduleThresholdId = "ScheduleThresholdId";
	public static final int ID_ProbabilityScoreTypeId = 72;
	public static final String FLD_ProbabilityScoreTypeId = "ProbabilityScoreTypeId";
	public static final int ID_ScheduleScoreTypeId = 73;
	public static final String FLD_ScheduleScoreTypeId = "ScheduleScoreTypeId";
	public static final int ID_CostScoreTypeId = 74;
	public static final String FLD_CostScoreTypeId = "CostScoreTypeId";
	public static final int ID_TolerenceScoreTypeId = 75;
	public static final String FLD_TolerenceScoreTypeId = "TolerenceScoreTypeId";
	/**
	 * Server-only source for the thresholds and the two midpoints. It depends only on MitigationId
	 * and ProjectId.
	 */
	public static final int ID_ImpactThresholdValues = 76;
	public static final String FLD_ImpactThresholdValues = "ImpactThresholdValues";
	/**
	 * Score, ScoreText and ScoreColor all derive from ScoreValues. ScoreText is capped at 40
	 * characters, and ScoreColor at 6 with integrationFieldType Color; ScoreColor's FieldAccess is
	 * None while its integration access is ReadOnly.
	 */
	public static final int ID_Score = 77;
	public static final String FLD_Score = "Score";
	public static final int ID_ScoreText = 78;
	public static final String FLD_ScoreText = "ScoreText";
	public static final int ID_ScoreColor = 79;
	public static final String FLD_ScoreColor = "ScoreColor";
	/**
	 * Second scoring stage. It takes MitigationId, ProjectId and the seven threshold and
	 * score-type IDs, so a score flows from ImpactThresholdValues to those IDs to ScoreValues to
	 * Score.
	 */
	public static final int ID_ScoreValues = 80;
	public static final String FLD_ScoreValues = "ScoreValues";
	/**
	 * ProbabilityMidpoint and CostMidpoint are server-only values derived from
	 * ImpactThresholdValues. RiskExposure combines them with RiskId.
	 */
	public static final int ID_ProbabilityMidpoint = 81;
	public static final String FLD_ProbabilityMidpoint = "ProbabilityMidpoint";
	public static final int ID_CostMidpoint = 82;
	public static final String FLD_CostMidpoint = "CostMidpoint";
	/**
	 * Read-only and without integration attributes. Its inputs are RiskId and the two midpoints.
	 */
	public static final int ID_RiskExposure = 83;
	public static final String FLD_RiskExposure = "RiskExposure";
	/**
	 * Default 0 with SUM rollup, derived from ExpenseCosts. Planned, remaining and remaining-late
	 * expense costs follow the same pattern.
	 */
	public static final int ID_ActualExpenseCost = 84;
	public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
	/**
	 * task.late_end_date with MAX rollup. It appears in TotalFloat's CALC list.
	 */
	public static final int ID_LateFinish = 85;
	public static final String FLD_LateFinish = "LateFinish";
	/**
	 * Derived from project.plan_start_date and project.last_recalc_date, via ProjectPlannedStart
	 * and ProjectRemainingStart. It feeds durations, SchedulePercentComplete and both
	 * planned-value fields.
	 */
	public static final int ID_DataDate = 86;
	public static final String FLD_DataDate = "DataDate";
	/**
	 * Server-only, and its only input is TaskId. The four expense cost fields all depend on it.
	 */
	public static final int ID_ExpenseCosts = 87;
	public static final String FLD_ExpenseCosts = "ExpenseCosts";
	public static final int ID_PlannedExpenseCost = 88;
	public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
	public static final int ID_RemainingExpenseCost = 89;
	public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
	public static final int ID_RemainingLateExpenseCost = 90;
	public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
	/**
	 * Each labor or nonlabor cost pairs its matching units field with Costs. Material costs list
	 * Costs alone. All of them default to 0 and roll up with SUM.
	 */
	public static final int ID_ActualLaborCost = 91;
	public static final String FLD_ActualLaborCost = "ActualLaborCost";
	public static final int ID_ActualLaborUnits = 92;
	public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
	/**
	 * Server-only cost source built from TaskId, ProjectId, DefaultPricePerTime, ActivityType and
	 * the two remaining-late unit fields. Nearly every activity cost field lists it.
	 */
	public static final int ID_Costs = 93;
	public static final String FLD_Costs = "Costs";
	/**
	 * Derived from RemainingLaborUnits, whose definition sits later at ID 134. A dependency list
	 * can therefore name a field defined further down the array.
	 */
	public static final int ID_RemainingLateLaborUnits = 94;
	public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
	public static final int ID_RemainingLateNonLaborUnits = 95;
	public static final String FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";
	public static final int ID_RemainingNonLaborUnits = 96;
	public static final String FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";
	/**
	 * Read from project.def_cost_per_qty. Costs and the three Activity cost totals list it.
	 */
	public static final int ID_DefaultPricePerTime = 97;
	public static final String FLD_DefaultPricePerTime = "DefaultPricePerTime";
	/**
	 * Combines the four actual cost kinds with DefaultPricePerTime and ActivityType.
	 * AtCompletionCost builds on this total together with ActivityRemainingCost.
	 */
	public static final int ID_ActivityActualCost = 98;
	public static final String FLD_ActivityActualCost = "ActivityActualCost";
	public static final int ID_ActualNonLaborCost = 99;
	public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
	public static final int ID_ActualNonLaborUnits = 100;
	public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
	public static final int ID_ActualMaterialCost = 101;
	public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
	public static final int ID_ActualThisPeriodLaborCost = 102;
	public static final String FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";
	public static final int ID_ActualThisPeriodLaborUnits = 103;
	public static final String FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
	public static final int ID_ActualThisPeriodMaterialCost = 104;
	public static final String FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
	public static final int ID_ActualThisPeriodNonLaborCost = 105;
	public static final String FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
	public static final int ID_ActualThisPeriodNonLaborUnits = 106;
	public static final String FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
	public static final int ID_PlannedLaborCost = 107;
	public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
	public static final int ID_PlannedLaborUnits = 108;
	public static final String FLD_PlannedLaborUnits = "PlannedLaborUnits";
	public static final int ID_PlannedMaterialCost = 109;
	public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
	public static final int ID_PlannedNonLaborCost = 110;
	public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
	public static final int ID_PlannedNonLaborUnits = 111;
	public static final String FLD_PlannedNonLaborUnits = "PlannedNonLaborUnits";
	/**
	 * Read from project.use_project_baseline_flag and capped at 1 character.
	 * SchedulePercentComplete and both planned-value fields list it.
	 */
	public static final int ID_UseProjectBaselineForEV = 112;
	public static final String FLD_UseProjectBaselineForEV = "UseProjectBaselineForEV";
	public static final int ID_RemainingNonLaborCost = 113;
	public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
	public static final int ID_RemainingLateNonLaborCost = 114;
	public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
	public static final int ID_RemainingMaterialCost = 115;
	public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
	public static final int ID_RemainingLateMaterialCost = 116;
	public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
	/**
	 * task.task_type, capped at 10 characters. Costs and the Activity cost totals take it as an
	 * input.
	 */
	public static final int ID_ActivityType = 117;
	public static final String FLD_ActivityType = "ActivityType";
	public static final int ID_ActivityRemainingCost = 118;
	public static final String FLD_ActivityRemainingCost = "ActivityRemainingCost";
	public static final int ID_ActivityPlannedCost = 119;
	public static final String FLD_ActivityPlannedCost = "ActivityPlannedCost";
	/**
	 * Combines activity status and dates, both baselines' labor, nonlabor and material costs,
	 * SchedulePercentComplete, DataDate, both baseline activity IDs and the baseline flag, then
	 * rolls up with SUM.
	 */
	public static final int ID_PlannedValueCost = 120;
	public static final String FLD_PlannedValueCost = "PlannedValueCost";
	/**
	 * BLActivityId and BL1ActivityId are read-only and derived from BLCommon alone.
	 */
	public static final int ID_BLActivityId = 121;
	public static final String FLD_BLActivityId = "BLActivityId";
	public static final int ID_BL1ActivityId = 122;
	public static final String FLD_BL1ActivityId = "BL1ActivityId";
	public static final int ID_SchedulePercentComplete = 123;
	public static final String FLD_SchedulePercentComplete = "SchedulePercentComplete";
	/**
	 * Every BL and BL1 field names its non-baseline counterpart plus BLCommon. The start dates
	 * also list ActivityStartDate, and the finish dates ActivityFinishDate.
	 */
	public static final int ID_BLStartDate = 124;
	public static final String FLD_BLStartDate = "BLStartDate";
	public static final int ID_BL1StartDate = 125;
	public static final String FLD_BL1StartDate = "BL1StartDate";
	public static final int ID_BL1FinishDate = 126;
	public static final String FLD_BL1FinishDate = "BL1FinishDate";
	public static final int ID_BLFinishDate = 127;
	public static final String FLD_BLFinishDate = "BLFinishDate";
	public static final int ID_BLPlannedNonLaborCost = 128;
	public static final String FLD_BLPlannedNonLaborCost = "BLPlannedNonLaborCost";
	public static final int ID_BL1PlannedLaborCost = 129;
	public static final String FLD_BL1PlannedLaborCost = "BL1PlannedLaborCost";
	public static final int ID_BL1PlannedNonLaborCost = 130;
	public static final String FLD_BL1PlannedNonLaborCost = "BL1PlannedNonLaborCost";
	public static final int ID_BL1PlannedMaterialCost = 131;
	public static final String FLD_BL1PlannedMaterialCost = "BL1PlannedMaterialCost";
	public static final int ID_BLPlannedMaterialCost = 132;
	public static final String FLD_BLPlannedMaterialCost = "BLPlannedMaterialCost";
	public static final int ID_RemainingLaborCost = 133;
	public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
	public static final int ID_RemainingLaborUnits = 134;
	public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
	public static final int ID_RemainingLateLaborCost = 135;
	public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
	public static final int ID_BLPlannedLaborCost = 136;
	public static final String FLD_BLPlannedLaborCost = "BLPlannedLaborCost";
	/**
	 * Takes 26 inputs covering the activity's planned and at-completion values and status counts.
	 * It has FieldAccess.None and the same type code as the text fields, and every BL and BL1
	 * field depends on it.
	 */
	public static final int ID_BLCommon = 137;
	public static final String FLD_BLCommon = "BLCommon";
	/**
	 * Read from project.sum_base_proj_id. BLCommon is the only field that lists it.
	 */
	public static final int ID_ProjectSummaryBLProjectId = 138;
	public static final String FLD_ProjectSummaryBLProjectId = "ProjectSummaryBLProjectId";
	/**
	 * Adds the actual and remaining work columns in SQL. For example, 30 actual plus 10 remaining
	 * gives 40. The default is 0, with SUM rollup.
	 */
	public static final int ID_AtCompletionLaborUnits = 139;
	public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
	/**
	 * ActivityCompletedCount, ActivityInProgressCount and ActivityNotStartedCount are each derived
	 * from ActivityStatus alone and roll up with SUM.
	 */
	public static final int ID_ActivityCompletedCount = 140;
	public static final String FLD_ActivityCompletedCount = "ActivityCompletedCount";
	public static final int ID_ActivityInProgressCount = 141;
	public static final String FLD_ActivityInProgressCount = "ActivityInProgressCount";
	public static final int ID_ActivityNotStartedCount = 142;
	public static final String FLD_ActivityNotStartedCount = "ActivityNotStartedCount";
	/**
	 * Adds task.act_equip_qty and task.remain_equip_qty. For example, 5 plus 3 gives 8.
	 */
	public static final int ID_AtCompletionNonLaborUnits = 143;
	public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
	/**
	 * Each at-completion cost pairs the actual and remaining fields of the same cost kind.
	 * AtCompletionCost does the same with the two Activity totals.
	 */
	public static final int ID_AtCompletionLaborCost = 144;
	public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
	public static final int ID_AtCompletionNonLaborCost = 145;
	public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
	public static final int ID_AtCompletionMaterialCost = 146;
	public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
	public static final int ID_AtCompletionExpenseCost = 147;
	public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
	public static final int ID_AtCompletionCost = 148;
	public static final String FLD_AtCompletionCost = "AtCompletionCost";
	/**
	 * Derived from the activity's start and finish, calendar and suspend/resume dates. It has a
	 * floor of 0 and a CALC rollup over the two activity dates.
	 */
	public static final int ID_AtCompletionDuration = 149;
	public static final String FLD_AtCompletionDuration = "AtCompletionDuration";
	/**
	 * Labor-unit counterpart of PlannedValueCost. It lists BLPlannedLaborUnits and
	 * BL1PlannedLaborUnits instead of the baseline costs.
	 */
	public static final int ID_PlannedValueLaborUnits = 150;
	public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
	public static final int ID_BLPlannedLaborUnits = 151;
	public static final String FLD_BLPlannedLaborUnits = "BLPlannedLaborUnits";
	public static final int ID_BL1PlannedLaborUnits = 152;
	public static final String FLD_BL1PlannedLaborUnits = "BL1PlannedLaborUnits";

    /**
     * The only primary key, given by field ID rather than by name.
     */
    private static final int[] primaryKeyIds = new int[] {
    	ID_MitigationId
    };
    
    /**
     * An empty array rather than null is passed to the superclass.
     */
    private static final int[] secondaryKeyIds = new int[] {};
    /**
     * Given by field name, not ID. It names the same ResponseId and Name pair that the
     * constructor's UniqueConstraintDef uses.
     */
    private static final String[] keyFieldNames =
    	new String[]{
    		FLD_ResponseId, FLD_Name
    	};	
    /**
     * Passed to the superclass as null.
     */
    private static final String rootRelation = null;
    /**
     * Each entry gives a join name, its condition strings, this object's name, the local field IDs
     * used, the target object, an int array, a delete method, false and a marker. Resource,
     * RiskMitigationImpact and Activity use the *= outer-join form; the others use plain =.
     * Projwbs also filters on proj_node_flag='Y'. RiskMitigationImpact is the only entry with
     * DeleteMethod.DeleteRow and marker n instead of 1. Every table prefix used in fieldDefs
     * expressions appears in these conditions.
     */
    private static final JoinedObjectDef[] joinedObjects =
    	new JoinedObjectDef[] {
    		new JoinedObjectDef("Projwbs", new String[] { "(riskmit.proj_id=projwbs.proj_id AND projwbs.proj_node_flag='Y')" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_ProjectId}, "Projwbs", new int[]{5}, DeleteMethod.Nothing, false, "1"),
    		new JoinedObjectDef("Resource", new String[] { "riskmit.rsrc_id*=rsrc.rsrc_id" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_ResourceId}, "Resource", new int[]{0}, DeleteMethod.Nothing, false, "1"),
    		new JoinedObjectDef("Project", new String[] { "riskmit.proj_id=project.proj_id" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_ProjectId}, "Projwbs", new int[]{35}, DeleteMethod.Nothing, false, "1"),
    		new JoinedObjectDef("RiskResponsePlan", new String[] { "riskmit.response_id=riskrsppln.response_id" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_ResponseId}, "RiskResponsePlan", new int[]{0}, DeleteMethod.Nothing, false, "1"),
    		new JoinedObjectDef("RiskMitigationImpact", new String[] { "riskmit.mitigation_id*=riskmitimp.mitigation_id" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_MitigationId}, "RiskMitigationImpact", new int[]{0}, DeleteMethod.DeleteRow, false, "n"),
    		new JoinedObjectDef("Activity", new String[] { "riskmit.task_id*=task.task_id" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_TaskId}, "Activity", new int[]{0}, DeleteMethod.Nothing, false, "1"),
    		new JoinedObjectDef("RiskId", new String[] { "riskrsppln.risk_id=risk.risk_id", "riskmit.response_id=riskrsppln.response_id" },
			    RISKMITIGATION_BO_NAME, new int[]{ID_RiskId}, "Risk", new int[]{0}, DeleteMethod.Nothing, false, "1")
    };
    
    
    /**
     * Field definitions.
     */    
    private static final FieldDef[] fieldDefs = new FieldDef[] {
    		new FieldDef(ID_RiskId, FLD_RiskId, "=risk.risk_id", 4006, FieldAccess.ReadOnly, false, true, null, null)
				.setIntegrationAttributes("filterable,true|orderable,true|name,RiskObjectId|notNull,true|access,ReadOnly"),    		
    		new FieldDef(ID_RiskShortName, FLD_RiskShortName, "=risk.id", 4010, FieldAccess.None, false, true, null, null)
				.setLengthRanges(null, 40)
				.setIntegrationAttributes("filterable,true|orderable,true|name,RiskId|notNull,true|notEmpty,true|access,ReadOnly"),
    		new FieldDef(ID_RiskStatusWeb, FLD_RiskStatusWeb, "=risk.status", 4011, FieldAccess.ServerOnly, false, true, null, "RiskStatusWeb"),
    		new FieldDef(ID_MitigationId, FLD_MitigationId, "=riskmit.mitigation_id", 4006, FieldAccess.None, false, true, null, null)
				.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId|notNull,true|supportsEventing,true"),
    		new FieldDef(ID_ResponseId, FLD_ResponseId, "=riskmit.response_id", 4006, FieldAccess.None, false, true, null, null)
    			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,RiskResponsePlanObjectId|notNull,true|supportsEventing,true"),
    		new FieldDef(ID_ResourceId, FLD_ResourceId, "=riskmit.rsrc_id", 4006, FieldAccess.None, false, false, null, null)
    			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ResourceObjectId"),
    		new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
	            .setLengthRanges(null, 100)
	            .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ResourceName|access,ReadOnly")
	            .setODS("exposed,false"),
    		new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrc.rsrc_short_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
	            .setLengthRanges(null, 20)
	            .setIntegrationAttributes("filterable,true|orderable,true|access,ReadOnly|name,ResourceId")
	            .setODS("exposed,false"),
	        new FieldDef(ID_ResponseName, FLD_ResponseName, "=riskrsppln.id", 4010, FieldAccess.ReadOnly, false, true, null, null)
				.setIntegrationAttributes("filterable,true|orderable,true|name,RiskResponsePlanId|access,ReadOnly|notEmpty,true|notNull,true")
				.setODS("exposed,false"),
    		new FieldDef(ID_ResponseTitle, FLD_ResponseTitle, "=riskrsppln.name", 4010, FieldAccess.ReadOnly, false, true, null, null)
				.setIntegrationAttributes("filterable,true|orderable,true|name,RiskResponsePlanName|access,ReadOnly|notEmpty,true|notNull,true")
				.setODS("exposed,false"),
    		new FieldDef(ID_ProjectId, FLD_ProjectId, "=riskmit.proj_id", 4006, FieldAccess.None, false, true, null, null)
				.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|refersTo,Project|notNull,true|supportsEventing,true"),
    		new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
				.setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,ProjectId")
				.setODS("exposed,false"),
    		new FieldDef(ID_ProjectName, FLD_ProjectName, "=projwbs.wbs_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
				.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProjectName|access,ReadOnly")
				.setODS("exposed,false"),
			new FieldDef(ID_WbsId, FLD_WbsId, "=projwbs.wbs_id", 4006, FieldAccess.ReadOnly, false, true, null, null),
    		new FieldDef(ID_TaskId, FLD_TaskId, "=riskmit.task_id", 4006, FieldAccess.None, false, false, null, null)
    			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ActivityObjectId"),
    		new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=task.task_code", 4010, FieldAccess.ReadOnly, false, false, null, null)
    			.setIntegrationAttributes("filterable,true|orderable,true|name,ActivityId|notEmpty,true|access,ReadOnly")
                .setODS("exposed,false"),
    		new FieldDef(ID_ActivityName, FLD_ActivityName, "=task.task_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
    			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|notEmpty,true|name,ActivityName|access,ReadOnly")
                .setODS("exposed,false"),
    		new FieldDef(ID_ActivityDisplayName, FLD_ActivityDisplayName, "={ORA}decode(task.task_code,'','',task.task_code || ' - ' || task.task_name){/ORA}{SS}CASE task.task_code WHEN '' THEN '' ELSE task.task_code + ' - ' + task.task_name END{/SS}", 4010, FieldAccess.ReadOnly, false, false, null, null),    		
			new FieldDef(ID_PlannedStart, FLD_PlannedStart, "=task.target_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null),	
			new FieldDef(ID_PlannedFinish, FLD_PlannedFinish, "=task.target_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ActualStart, FLD_ActualStart, "=task.act_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ActualFinish, FLD_ActualFinish, "=task.act_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ActivityStartDate, FLD_ActivityStartDate, "ActualStart,RemainingStart,ActivityStatus,ConstraintType,ConstraintType2,ExternalEarlyStartDate", 4015, FieldAccess.ReadOnly, false, false, null, null),	
			new FieldDef(ID_ActivityFinishDate, FLD_ActivityFinishDate, "ActualFinish,RemainingFinish,ActivityStatus,ConstraintType,ConstraintType2,ExternalLateFinishDate", 4016, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_RemainingStart, FLD_RemainingStart, "=task.restart_date", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_RemainingFinish, FLD_RemainingFinish, "=task.reend_date", 4016, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_EarlyStart, FLD_EarlyStart, "=task.early_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.MIN, null),
			new FieldDef(ID_EarlyFinish, FLD_EarlyFinish, "=task.early_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.MAX, null),
			new FieldDef(ID_PlannedDuration, FLD_PlannedDuration, "=task.target_drtn_hr_cnt", 4004, FieldAccess.ReadOnly, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setRollupInfo(FieldRollupType.CALC, "PlannedStart, PlannedFinish"),
			new FieldDef(ID_RemainingDuration, FLD_RemainingDuration, "=task.remain_drtn_hr_cnt", 4004, FieldAccess.ReadOnly, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setRollupInfo(FieldRollupType.CALC, "RemainingStart, RemainingFinish"),
			new FieldDef(ID_TotalFloat, FLD_TotalFloat, "=task.total_float_hr_cnt", 4004, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.CALC, "EarlyFinish, LateFinish"),
			new FieldDef(ID_ProjectPlannedStart, FLD_ProjectPlannedStart, "=project.plan_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ProjectRemainingStart, FLD_ProjectRemainingStart, "=project.last_recalc_date", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ActualDuration, FLD_ActualDuration, "ActualStart,ActualFinish,DataDate,ActivityStatus,RemainingStart,CalendarId,SuspendDate,ResumeDate", 4004, FieldAccess.ReadOnly, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setRollupInfo(FieldRollupType.CALC, "ActualProgressDate,ActualStart,ProjectCalendarId"),
			new FieldDef(ID_ActualProgressDate, FLD_ActualProgressDate, "ActualStart,ActualFinish,ActivityStatus,DataDate,RemainingStart", 4016, FieldAccess.None, false, false, null, null).setRollupInfo(FieldRollupType.MAX, null),
			new FieldDef(ID_CalendarId, FLD_CalendarId, "=task.clndr_id", 4006, FieldAccess.ReadOnly, false, true, null, null),
			new FieldDef(ID_ProjectCalendarId, FLD_ProjectCalendarId, "=project.clndr_id", 4006, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.MIN, null),
			new FieldDef(ID_SuspendDate, FLD_SuspendDate, "=task.suspend_date", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ResumeDate, FLD_ResumeDate, "=task.resume_date", 4016, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ActivityStatus, FLD_ActivityStatus, "=task.status_code", 4011, FieldAccess.ReadOnly, false, false, null, "ActivityStatus").setLengthRanges(null, 12),
			new FieldDef(ID_ConstraintType, FLD_ConstraintType, "=task.cstr_type", 4011, FieldAccess.ReadOnly, false, false, null, "ConstraintType").setLengthRanges(null, 12),
			new FieldDef(ID_ConstraintType2, FLD_ConstraintType2, "=task.cstr_type2", 4011, FieldAccess.ReadOnly, false, false, null, "ConstraintType").setLengthRanges(null, 12),
			new FieldDef(ID_ExternalEarlyStartDate, FLD_ExternalEarlyStartDate, "=task.external_early_start_date", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ExternalLateFinishDate, FLD_ExternalLateFinishDate, "=task.external_late_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_Name, FLD_Name, "=riskmit.id", 4010, FieldAccess.None, false, true, null, null)
				.setLengthRanges(null, 40)
			    .setIntegrationAttributes("filterable,true|orderable,true|name,Id|notNull,true|notEmpty,true|supportsEventing,true"),
			new FieldDef(ID_Description, FLD_Description, "=riskmit.name", 4010, FieldAccess.None, false, false, null, null)
				.setLengthRanges(null, 200)
			    .setIntegrationAttributes("filterable,true|orderable,true|name,Name"),
			new FieldDef(ID_StartDate, FLD_StartDate, "DateMapping", 4015, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,StartDate|notNull,true")
				.setODS("name,PhysicalStartDate"),
			new FieldDef(ID_PhysicalStartDate, FLD_PhysicalStartDate, "=riskmit.start_date", 4015, FieldAccess.ServerOnly, false, true, null, null),
			new FieldDef(ID_FinishDate, FLD_FinishDate, "DateMapping", 4016, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,FinishDate|notNull,true")
				.setODS("name,PhysicalFinishDate"),
			new FieldDef(ID_PhysicalFinishDate, FLD_PhysicalFinishDate, "=riskmit.finish_date", 4016, FieldAccess.ServerOnly, false, true, null, null),
			new FieldDef(ID_BaseStartDate, FLD_BaseStartDate, "DateMapping", 4015, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,PlannedStartDate|notNull,true")
				.setODS("name,PhysicalBaseStartDate"),
			new FieldDef(ID_PhysicalBaseStartDate, FLD_PhysicalBaseStartDate, "=riskmit.base_start_date", 4015, FieldAccess.ServerOnly, false, true, null, null),
			new FieldDef(ID_BaseFinishDate, FLD_BaseFinishDate, "DateMapping", 4016, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,PlannedFinishDate|notNull,true")
				.setODS("name,PhysicalBaseFinishDate"),
			new FieldDef(ID_PhysicalBaseFinishDate, FLD_PhysicalBaseFinishDate, "=riskmit.base_finish_date", 4016, FieldAccess.ServerOnly, false, true, null, null),
			new FieldDef(ID_DateMapping, FLD_DateMapping, "TaskId,PlannedStart,PlannedFinish,ActivityStartDate,ActivityFinishDate,PhysicalStartDate,PhysicalFinishDate,PhysicalBaseStartDate,PhysicalBaseFinishDate", 4007, FieldAccess.ServerOnly, false, false, null, null),
			new FieldDef(ID_PhysicalRemainingCost, FLD_PhysicalRemainingCost, "=riskmit.remaining_cost", 4002, FieldAccess.None, false, true, null, null).setDefaultValue("0", null),
			new FieldDef(ID_RemainingCost, FLD_RemainingCost, "CostMapping", 4002, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,RemainingCost|notNull,true|xsdNillable,true"),
			new FieldDef(ID_PhysicalActualCost, FLD_PhysicalActualCost, "=riskmit.actual_cost", 4002, FieldAccess.None, false, true, null, null).setDefaultValue("0", null),
			new FieldDef(ID_ActualCost, FLD_ActualCost, "CostMapping", 4002, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,ActualCost|notNull,true|xsdNillable,true"),
			new FieldDef(ID_PhysicalBudgetCost, FLD_PhysicalBudgetCost, "=riskmit.budget_cost", 4002, FieldAccess.None, false, true, null, null).setDefaultValue("0", null),
			new FieldDef(ID_BudgetCost, FLD_BudgetCost, "CostMapping", 4002, FieldAccess.None, true, true, null, null)
				.setIntegrationAttributes("filterable,false|orderable,false|name,PlannedCost|notNull,true|xsdNillable,true"),
			new FieldDef(ID_CostMapping, FLD_CostMapping, "TaskId,ActivityRemainingCost,ActivityActualCost,ActivityPlannedCost,PhysicalBudgetCost,PhysicalActualCost,PhysicalRemainingCost", 4007, FieldAccess.ServerOnly, false, false, null, null),
			new FieldDef(ID_RiskMitigationStatus, FLD_RiskMitigationStatus, "=riskmit.status", 4011, FieldAccess.None , false, true, null, "RiskMitigationStatus")
				.setDefaultValue(RiskMitigationStatus.getRiskMitigationStatus("ms_propose").toString(), null)
				.setLengthRanges(null, 10)
				.setIntegrationAttributes("filterable,true|orderable,true|name,Status|notNull,true|enumType,RiskResponseActionStatus")
				.setODS("exposed,false"),    			    			 	    			
    		new FieldDef(ID_CreateDate, FLD_CreateDate, "=riskmit.create_date", 4001, FieldAccess.ReadOnly, false, false, null , null)
    		     .setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
    		new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=riskmit.update_date" , 4001, FieldAccess.ReadOnly, false, false, null , null)
    			.setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
    		new FieldDef(ID_CreateUser, FLD_CreateUser, "=riskmit.create_user", 4010, FieldAccess.ReadOnly, false, false, null , null).setLengthRanges(null, 255)
    		     .setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
    		new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=riskmit.update_user", 4010, FieldAccess.ReadOnly, false, false, null , null).setLengthRanges(null, 255)
    		 	 .setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),	 		
    		new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", 4017, FieldAccess.None, false, true, null, null)
    			.setIntegrationAttributes("name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    		 new FieldDef(ID_IsTemplate, FLD_IsTemplate, "=decode(projwbs.status_code, 'WS_Template', 'Y', 'N')",
		            	    4017, FieldAccess.ServerOnly, false, true, null, null)
		            	    .setIntegrationAttributes("name,IsTemplate|filterable,true|orderable,true|access,ReadOnly"),    			
    		new FieldDef(ID_ProbabilityThresholdId, FLD_ProbabilityThresholdId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
			new FieldDef(ID_CostThresholdId, FLD_CostThresholdId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
			new FieldDef(ID_ScheduleThresholdId, FLD_ScheduleThresholdId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
			new FieldDef(ID_ProbabilityScoreTypeId, FLD_ProbabilityScoreTypeId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
			new FieldDef(ID_ScheduleScoreTypeId, FLD_ScheduleScoreTypeId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
			new FieldDef(ID_CostScoreTypeId, FLD_CostScoreTypeId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
			new FieldDef(ID_TolerenceScoreTypeId, FLD_TolerenceScoreTypeId, "ImpactThresholdValues", 4006, FieldAccess.None, true, false, null, null),
    		new FieldDef(ID_ImpactThresholdValues, FLD_ImpactThresholdValues, "MitigationId,ProjectId", 4007, FieldAccess.ServerOnly, false, false, null, null),
    		new FieldDef(ID_Score, FLD_Score, "ScoreValues", 4007, FieldAccess.ReadOnly, true, false, null, null)
    			.setIntegrationAttributes("name,Score|filterable,false|orderable,false|access,ReadOnly"),
    		new FieldDef(ID_ScoreText, FLD_ScoreText, "ScoreValues", 4010, FieldAccess.ReadOnly, true, false, null, null)
    			.setLengthRanges(null, 40)
				.setIntegrationAttributes("name,ScoreText|filterable,false|orderable,false|access,ReadOnly"),
			new FieldDef(ID_ScoreColor, FLD_ScoreColor, "ScoreValues", 4010, FieldAccess.None, true, false, null, null)
				.setLengthRanges(null, 6)
    			.setIntegrationAttributes("name,ScoreColor|filterable,false|orderable,false|integrationFieldType,Color|access,ReadOnly"),
			new FieldDef(ID_ScoreValues, FLD_ScoreValues, "MitigationId,ProjectId,ProbabilityScoreTypeId,ScheduleScoreTypeId,CostScoreTypeId,TolerenceScoreTypeId,ProbabilityThresholdId,CostThresholdId,ScheduleThresholdId", 4007, FieldAccess.ServerOnly, false, false, null, null),
			new FieldDef(ID_ProbabilityMidpoint, FLD_ProbabilityMidpoint, "ImpactThresholdValues", 4012, FieldAccess.ServerOnly, true, false, null, null),
			new FieldDef(ID_CostMidpoint, FLD_CostMidpoint, "ImpactThresholdValues", 4002, FieldAccess.ServerOnly, true, false, null, null),
    	    new FieldDef(ID_RiskExposure, FLD_RiskExposure, "RiskId, ProbabilityMidpoint, CostMidpoint", 4002, FieldAccess.ReadOnly, false, false, null, null),
    	    new FieldDef(ID_ActualExpenseCost, FLD_ActualExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_LateFinish, FLD_LateFinish, "=task.late_end_date", 4016, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.MAX, null),    			
			new FieldDef(ID_DataDate, FLD_DataDate, "ProjectPlannedStart,ProjectRemainingStart", 4015, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ExpenseCosts, FLD_ExpenseCosts, "TaskId", 4007, FieldAccess.ServerOnly, false, false, null, null),
			new FieldDef(ID_PlannedExpenseCost, FLD_PlannedExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
	  		new FieldDef(ID_RemainingExpenseCost, FLD_RemainingExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
	  		new FieldDef(ID_RemainingLateExpenseCost, FLD_RemainingLateExpenseCost, "ExpenseCosts", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
	  		new FieldDef(ID_ActualLaborCost, FLD_ActualLaborCost, "ActualLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualLaborUnits, FLD_ActualLaborUnits, "=task.act_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_Costs, FLD_Costs, "TaskId,ProjectId,DefaultPricePerTime,ActivityType,RemainingLateLaborUnits,RemainingLateNonLaborUnits", 4007, FieldAccess.ServerOnly, false, false, null, null),
			new FieldDef(ID_RemainingLateLaborUnits, FLD_RemainingLateLaborUnits, "RemainingLaborUnits", 4003, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingLateNonLaborUnits, FLD_RemainingLateNonLaborUnits, "RemainingNonLaborUnits", 4003, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingNonLaborUnits, FLD_RemainingNonLaborUnits, "=task.remain_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_DefaultPricePerTime, FLD_DefaultPricePerTime, "=project.def_cost_per_qty", 4005, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_ActivityActualCost, FLD_ActivityActualCost, "TaskId,ActualExpenseCost,ActualLaborCost,ActualNonLaborCost,ActualMaterialCost,DefaultPricePerTime,ActivityType", 4002, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualNonLaborCost, FLD_ActualNonLaborCost, "ActualNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualNonLaborUnits, FLD_ActualNonLaborUnits, "=task.act_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualMaterialCost, FLD_ActualMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualThisPeriodLaborCost, FLD_ActualThisPeriodLaborCost, "ActualThisPeriodLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualThisPeriodLaborUnits, FLD_ActualThisPeriodLaborUnits, "=task.act_this_per_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualThisPeriodMaterialCost, FLD_ActualThisPeriodMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualThisPeriodNonLaborCost, FLD_ActualThisPeriodNonLaborCost, "ActualThisPeriodNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActualThisPeriodNonLaborUnits, FLD_ActualThisPeriodNonLaborUnits, "=task.act_this_per_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_PlannedLaborCost, FLD_PlannedLaborCost, "PlannedLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_PlannedLaborUnits, FLD_PlannedLaborUnits, "=task.target_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_PlannedMaterialCost, FLD_PlannedMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_PlannedNonLaborCost, FLD_PlannedNonLaborCost, "PlannedNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_PlannedNonLaborUnits, FLD_PlannedNonLaborUnits, "=task.target_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_UseProjectBaselineForEV, FLD_UseProjectBaselineForEV, "=project.use_project_baseline_flag", 4009, FieldAccess.ReadOnly, false, true, null, null).setLengthRanges(null, 1),
			new FieldDef(ID_RemainingNonLaborCost, FLD_RemainingNonLaborCost, "RemainingNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingLateNonLaborCost, FLD_RemainingLateNonLaborCost, "RemainingLateNonLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingMaterialCost, FLD_RemainingMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingLateMaterialCost, FLD_RemainingLateMaterialCost, "Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActivityType, FLD_ActivityType, "=task.task_type", 4011, FieldAccess.ReadOnly, false, true, null, "ActivityType").setLengthRanges(null, 10),
			new FieldDef(ID_ActivityRemainingCost, FLD_ActivityRemainingCost, "TaskId,RemainingExpenseCost,RemainingLaborCost,RemainingNonLaborCost,RemainingMaterialCost,DefaultPricePerTime,ActivityType", 4002, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActivityPlannedCost, FLD_ActivityPlannedCost, "TaskId,PlannedExpenseCost,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,DefaultPricePerTime,ActivityType", 4002, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_PlannedValueCost, FLD_PlannedValueCost, "TaskId,ActivityStatus,SuspendDate,ResumeDate,ProjectId,BLPlannedLaborCost,BLPlannedNonLaborCost,BLPlannedMaterialCost,BL1PlannedLaborCost,BL1PlannedNonLaborCost,BL1PlannedMaterialCost,SchedulePercentComplete,DataDate,BLActivityId,BL1ActivityId,UseProjectBaselineForEV", 4002, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BLActivityId, FLD_BLActivityId, "BLCommon", 4006, FieldAccess.ReadOnly, true, false, null, null),
			new FieldDef(ID_BL1ActivityId, FLD_BL1ActivityId, "BLCommon", 4006, FieldAccess.ReadOnly, true, false, null, null),
			new FieldDef(ID_SchedulePercentComplete, FLD_SchedulePercentComplete, "TaskId,CalendarId,BLStartDate,BLFinishDate,BL1StartDate,BL1FinishDate,DataDate,UseProjectBaselineForEV", 4012, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.CALC, "PlannedValueCost,BudgetAtCompletion"),
			new FieldDef(ID_BLStartDate, FLD_BLStartDate, "ActivityStartDate,PlannedStart,BLCommon", 4015, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.MIN, null),
			new FieldDef(ID_BL1StartDate, FLD_BL1StartDate, "ActivityStartDate,PlannedStart,BLCommon", 4015, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.MIN, null),
			new FieldDef(ID_BL1FinishDate, FLD_BL1FinishDate, "ActivityFinishDate,PlannedFinish,BLCommon", 4016, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.MAX, null),
			new FieldDef(ID_BLFinishDate, FLD_BLFinishDate, "ActivityFinishDate,PlannedFinish,BLCommon", 4016, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.MAX, null),
			new FieldDef(ID_BLPlannedNonLaborCost, FLD_BLPlannedNonLaborCost, "PlannedNonLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BL1PlannedLaborCost, FLD_BL1PlannedLaborCost, "PlannedLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BL1PlannedNonLaborCost, FLD_BL1PlannedNonLaborCost, "PlannedNonLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BL1PlannedMaterialCost, FLD_BL1PlannedMaterialCost, "PlannedMaterialCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BLPlannedMaterialCost, FLD_BLPlannedMaterialCost, "PlannedMaterialCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingLaborCost, FLD_RemainingLaborCost, "RemainingLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingLaborUnits, FLD_RemainingLaborUnits, "=task.remain_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_RemainingLateLaborCost, FLD_RemainingLateLaborCost, "RemainingLateLaborUnits,Costs", 4002, FieldAccess.ReadOnly, true, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BLPlannedLaborCost, FLD_BLPlannedLaborCost, "PlannedLaborCost,BLCommon", 4002, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BLCommon, FLD_BLCommon, "TaskId,ProjectId,ProjectSummaryBLProjectId,PlannedStart,PlannedFinish,ActivityStartDate,ActivityFinishDate,PlannedExpenseCost,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,ActivityPlannedCost,PlannedLaborUnits,PlannedNonLaborUnits,PlannedDuration,AtCompletionLaborUnits,AtCompletionLaborCost,AtCompletionNonLaborUnits,AtCompletionNonLaborCost,AtCompletionMaterialCost,AtCompletionExpenseCost,AtCompletionCost,AtCompletionDuration,ActivityCompletedCount,ActivityInProgressCount,ActivityNotStartedCount", 4010, FieldAccess.None, false, false, null, null),
			new FieldDef(ID_ProjectSummaryBLProjectId, FLD_ProjectSummaryBLProjectId, "=project.sum_base_proj_id", 4006, FieldAccess.ReadOnly, false, false, null, null),
			new FieldDef(ID_AtCompletionLaborUnits, FLD_AtCompletionLaborUnits, "=task.act_work_qty + task.remain_work_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActivityCompletedCount, FLD_ActivityCompletedCount, "ActivityStatus", 4007, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActivityInProgressCount, FLD_ActivityInProgressCount, "ActivityStatus", 4007, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_ActivityNotStartedCount, FLD_ActivityNotStartedCount, "ActivityStatus", 4007, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionNonLaborUnits, FLD_AtCompletionNonLaborUnits, "=task.act_equip_qty + task.remain_equip_qty", 4003, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionLaborCost, FLD_AtCompletionLaborCost, "ActualLaborCost,RemainingLaborCost", 4002, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionNonLaborCost, FLD_AtCompletionNonLaborCost, "ActualNonLaborCost,RemainingNonLaborCost", 4002, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionMaterialCost, FLD_AtCompletionMaterialCost, "ActualMaterialCost,RemainingMaterialCost", 4002, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionExpenseCost, FLD_AtCompletionExpenseCost, "ActualExpenseCost,RemainingExpenseCost", 4002, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionCost, FLD_AtCompletionCost, "ActivityActualCost,ActivityRemainingCost", 4002, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_AtCompletionDuration, FLD_AtCompletionDuration, "ActivityStartDate,ActivityFinishDate,CalendarId,SuspendDate,ResumeDate", 4004, FieldAccess.ReadOnly, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setRollupInfo(FieldRollupType.CALC, "ActivityStartDate,ActivityFinishDate"),
			new FieldDef(ID_PlannedValueLaborUnits, FLD_PlannedValueLaborUnits, "TaskId,ActivityStatus,SuspendDate,ResumeDate,ProjectId,BLPlannedLaborUnits,BL1PlannedLaborUnits,SchedulePercentComplete,DataDate,BLActivityId,BL1ActivityId,UseProjectBaselineForEV", 4003, FieldAccess.ReadOnly, false, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BLPlannedLaborUnits, FLD_BLPlannedLaborUnits, "PlannedLaborUnits,BLCommon", 4003, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null),
			new FieldDef(ID_BL1PlannedLaborUnits, FLD_BL1PlannedLaborUnits, "PlannedLaborUnits,BLCommon", 4003, FieldAccess.ReadOnly, true, false, null, null).setRollupInfo(FieldRollupType.SUM, null)
    };    	
    
 
	/**
	 * Returned by getSearchIndices. Its only entry is the project short name.
	 */
	private static String[] searchIndexFields = new String[] {
		FLD_ProjectShortName
	};

	/**
	 * getSearchDisplayField returns this, so callers receive null.
	 */
	private static String searchDisplayFieldName = null;

	/**
	 * An empty array, so getSearchStoredFields never returns null.
	 */
	private static String[] searchStoredFieldNames = new String[0];

	/**
	 * Built from fieldDefs by an inherited helper. Static initializers run in textual order, so
	 * this map has to stay below fieldDefs and above RISKMITIGATION_DEF; otherwise the constructor
	 * would receive null.
	 */
	private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    /**
     * Built by the integration-name helper from the same fieldDefs. The same ordering constraint
     * applies as for fieldIndexByName.
     */
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Created last so that every static it reads is already initialized. getInstance returns this
     * one object.
     */
    public static final RiskMitigationDef RISKMITIGATION_DEF = new RiskMitigationDef();
    
    /**
     * Returns BusinessObjectDef[RiskMitigation].
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + RISKMITIGATION_BO_NAME + "]";
    }
	/**
	 * private access to force singleton use.
	 */
	private RiskMitigationDef()
	{
		// Passes the three names, table, database, key arrays, field definitions, both lookup
		// maps, joins, key names, root relation, the string Risk and relationAttributes.
		// Everything reaches the superclass before the unique constraint is set below.
		super(RISKMITIGATION_BO_NAME, RISKMITIGATION_SERVER_BO_NAME, RISKMITIGATION_INTEGRATION_BO_NAME, tableName, dbName, true, true,
			primaryKeyIds, secondaryKeyIds, -1, -1,
			fieldDefs, fieldIndexByName, fieldIndexByColumn,
			joinedObjects, keyFieldNames, rootRelation,
			false, "Risk", relationAttributes);

		// Assigned after the superclass constructor has run. It passes this together with the
		// ResponseId and Name IDs, and the text null is passed as a string, not a null reference.
		uniqueConstraints = new UniqueConstraintDef[]{
			new UniqueConstraintDef(this, new int[]{RiskMitigationDef.ID_ResponseId, RiskMitigationDef.ID_Name}, "null")};
		
	}
	
	/**
	 * No other instance can exist, because the constructor is private.
	 */
	public static RiskMitigationDef getInstance()
	{
		return RISKMITIGATION_DEF;
	}
	
	/**
	 * Always reports false, regardless of the fields or keys defined above.
	 */
	@Override
	public boolean canCreate()
	{
	    return false;
	}
	
    /**
     * Returns the static array itself rather than a copy.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndexFields;
    }
    
    /**
     * Returns null, because searchDisplayFieldName is never set to anything else.
     */
    @Override
    public String getSearchDisplayField()
	{
	    return searchDisplayFieldName;
	}
	
	/**
	 * Returns the shared empty array.
	 */
	@Override
	public String[] getSearchStoredFields()
	{
	    return searchStoredFieldNames;
	}

}
