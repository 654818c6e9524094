package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ProjwbsType;

import java.util.Map;

/**
 * EPS Business Object Definition.
 * This BO has one instance per EPS node. It is a singleton business object.
 */
public class EPSDef extends StaticBusinessObjectDef
{
	/**
	 * The logical name of this business object.
	 */
	public static final String EPS_BO_NAME = "EPS";

	/**
	 * The logical name of this business object as defined for use by
	 * server proxies.
	 */
	public static final String EPS_SERVER_BO_NAME = "EPS";
	
	/**
	 * The logical name of this business object as defined for use by
	 * integration applications.
	 */
	public static final String EPS_INTEGRATION_BO_NAME = "EPS";
	
	/*
	 * Basic Persistence Configuration.
	 */
	private static final String tableName = "projwbs";
	/**
	 * The owner name and table name are passed to the superclass constructor, together with the
	 * field SQL that refers to projwbs columns.
	 */
	private static final String ownerName = "PMDB";
	
	/**
	 * The friendly name of the ProjectId field of this business object.
	 * This field identifies the Project of which this EPS node is a part.
	 */
	public static final int ID_ProjectId = 0;
	/**
	 * The FLD_ string values are also used verbatim inside other fields' dependency lists.
	 * Renaming one here requires updating every list that mentions it.
	 */
	public static final String FLD_ProjectId = "ProjectId";
	
	/**
	 * The friendly name of the WbsId field of this business object.
	 * This identifies this EPS node.
	 */
	public static final int ID_WbsId = 1;
	public static final String FLD_WbsId = "WbsId";	
	
	/**
	 * The friendly name of the ParentWbsId field of this business object.
	 * This is the parent of this EPS node.
	 */
	public static final int ID_ParentWbsId = 2;
	public static final String FLD_ParentWbsId = "ParentWbsId";
	
	/**
	 * The friendly name of the ProjectFlag field of this business object.
	 * Projwbs.Proj_Node_Flag.
	 */
	public static final int ID_ProjectFlag = 3;
	/**
	 * ProjectFlag and ProjectProjectFlag are the two inputs from which ProjwbsType is derived in
	 * fieldDefs.
	 */
	public static final String FLD_ProjectFlag = "ProjectFlag";
	
	/**
	 * The friendly name of the ProjectProjectFlag field of this business object.
	 * Project.Project_Flag.
	 * Determines whether this EPS node is a project or not.
	 */
	public static final int ID_ProjectProjectFlag = 4;
	public static final String FLD_ProjectProjectFlag = "ProjectProjectFlag";
	
	/**
	 * The friendly name of the ProjwbsType field of this business object.
	 * This identifies the type of EPS node. Represents a ProjwbsType enum.
	 */
	public static final int ID_ProjwbsType = 5;
	/**
	 * ProjwbsType has no column of its own. It is computed from ProjectFlag and
	 * ProjectProjectFlag, and it defaults to the "wbs" ProjwbsType value.
	 */
	public static final String FLD_ProjwbsType = "ProjwbsType";
	
	/**
	 * The friendly name of the Name field of this business object.
	 * Projwbs.Wbs_Name.
	 * This is the name of the EPS node.
	 */
	public static final int ID_Name = 6;
	public static final String FLD_Name = "Name";
	
	/**
	 * The friendly name of the ShortName field of this business object.
	 * Projwbs.Wbs_Short_Name.
	 * This is the short name of the EPS node.
	 */
	public static final int ID_ShortName = 7;
	public static final String FLD_ShortName = "ShortName";
	
	/**
	 * The friendly name of the ProjectShortName field of this business object.
	 * Project.Proj_Short_Name.
	 * This is the shortName of the Project.
	 */
	public static final int ID_ProjectShortName = 8;
	public static final String FLD_ProjectShortName = "ProjectShortName";
	
	/**
	 * The friendly name of the ObsId field of this business object.
	 * Projwbs.OBS_Id.
	 * This is the ObsId for the EPS node.
	 */
	public static final int ID_ObsId = 9;
	public static final String FLD_ObsId = "ObsId";
	
	/**
	 * The friendly name of the ObsName field of this business object.
	 * OBS.OBS_Name.
	 * This is the Name of the OBS associated with the EPS node.
	 */
	public static final int ID_ObsName = 10;
	public static final String FLD_ObsName = "ObsName";
	/**
	 * The friendly name of the WBSSpread field of this business object.
	 * Represents the spread data of this EPS Node.
	 */
	public static final int ID_WBSSpread = 11;
	/**
	 * WBSSpread is backed by "SpreadData" rather than a column. It is ReadOnly, neither filterable
	 * nor orderable, and marked ODSExposed false.
	 */
	public static final String FLD_WBSSpread = "WBSSpread";
	
	/**
	 * The friendly name of the SequenceNum field of this business object.
	 * Projwbs.Seq_Num.
	 */
	public static final int ID_SequenceNum = 12;
	/**
	 * SequenceNum is the field that the SequenceNumberDef created in the constructor is built on.
	 */
	public static final String FLD_SequenceNum = "SequenceNum";
	
	/**
	 * The friendly name of the Guid field of this business object.
	 * Projwbs.guid.
	 * This is the Guid for the EPS node.
	 */
	public static final int ID_Guid = 13;
	public static final String FLD_Guid= "Guid";
	
	/**
	 * The friendly name of the StartDate field of this business object.
	 * Represents StartDate for the EPS Node.
	 */
	public static final int ID_StartDate = 14;
	/**
	 * StartDate is computed from RemainingStart, ActualStart and ProjectPlannedStart. Those three
	 * fields must stay defined for it to resolve.
	 */
	public static final String FLD_StartDate = "StartDate";
	
	/**
	 * The friendly name of the FinishDate field of this business object.
	 * Represents FinishDate for the EPS Node.
	 */
	public static final int ID_FinishDate = 15;
	/**
	 * FinishDate is computed from RemainingFinish and ActualFinish.
	 */
	public static final String FLD_FinishDate = "FinishDate";
	
	/**
	 * The friendly name of the CurrentBudget field of this business object.
	 * Represents CurrentBudget for the EPS Node.
	 */
	public static final int ID_CurrentBudget = 16;
	/**
	 * CurrentBudget depends on OriginalBudget and WbsId and is summed up the tree.
	 */
	public static final String FLD_CurrentBudget = "CurrentBudget";
	
	/**
	 * The friendly name of the DistributedCurrentBudget field of this business object.
	 * Represents DistributedCurrentBudget for the EPS Node.
	 */
	public static final int ID_DistributedCurrentBudget = 17;
	public static final String FLD_DistributedCurrentBudget = "DistributedCurrentBudget";
	
	/**
	 * The friendly name of the IndependentETCTotalCost field of this business object.
	 * Represents IndependentETCTotalCost for the EPS Node.
	 */
	public static final int ID_IndependentETCTotalCost = 18;
	public static final String FLD_IndependentETCTotalCost = "IndependentETCTotalCost";
	
	/**
	 * The friendly name of the ProjectPlannedStart field of this business object.
	 * Represents PlannedStartDate for the EPS Node.
	 */
	public static final int ID_ProjectPlannedStart = 19;
	public static final String FLD_ProjectPlannedStart = "ProjectPlannedStart";
	
	/**
	 * The friendly name of the CurrentVariance field of this business object.
	 * Represents CurrentVariance for the EPS Node.
	 */
	public static final int ID_CurrentVariance = 20;
	public static final String FLD_CurrentVariance = "CurrentVariance";
	
	/**
	 * The friendly name of the UndistributedCurrentVariance field of this business object.
	 * Represents UndistributedCurrentVariance for the EPS Node.
	 */
	public static final int ID_UndistributedCurrentVariance = 21;
	public static final String FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";
	
	/**
	 * The friendly name of the OriginalBudget field of this business object.
	 * Represents OriginalBudget for the EPS Node.
	 */
	public static final int ID_OriginalBudget = 22;
	public static final String FLD_OriginalBudget = "OriginalBudget";
	
	/**
	 * The friendly name of the TotalBenefitPlan field of this business object.
	 * Represents TotalBenefitPlan for the EPS Node.
	 */
	public static final int ID_TotalBenefitPlan = 23;
	public static final String FLD_TotalBenefitPlan = "TotalBenefitPlan";
	
	/**
	 * The friendly name of the TotalBenefitPlanTally field of this business object.
	 * Represents TotalBenefitPlanTally for the EPS Node.
	 */
	public static final int ID_TotalBenefitPlanTally = 24;
	public static final String FLD_TotalBenefitPlanTally = "TotalBenefitPlanTally";
	
	/**
	 * The friendly name of the TotalSpendingPlan field of this business object.
	 * Represents TotalSpendingPlan for the EPS Node.
	 */
	public static final int ID_TotalSpendingPlan = 25;
	public static final String FLD_TotalSpendingPlan = "TotalSpendingPlan";
	
	/**
	 * The friendly name of the TotalSpendingPlanTally field of this business object.
	 * Represents TotalSpendingPlanTally for the EPS Node.
	 */
	public static final int ID_TotalSpendingPlanTally = 26;
	public static final String FLD_TotalSpendingPlanTally = "TotalSpendingPlanTally";
	
	/**
	 * The friendly name of the ProjectLastSummarizedDate field of this business object.
	 * Represents the LastSummarizedDate for the EPS Node.
	 */
	public static final int ID_ProjectLastSummarizedDate = 27;
	public static final String FLD_ProjectLastSummarizedDate = "ProjectLastSummarizedDate";
	
	/**
	 * The friendly name of the UnallocatedBudget field of this business object.
	 * Represents the UnallocatedBudget for the EPS Node.
	 */
	public static final int ID_UnallocatedBudget = 28;
	/**
	 * UnallocatedBudget is derived from CurrentBudget and DistributedCurrentBudget and is not
	 * rolled up itself. For example, 1000 current and 700 distributed would correspond to 300
	 * unallocated, if the calculation is the difference.
	 */
	public static final String FLD_UnallocatedBudget = "UnallocatedBudget";
	
	/**
	 * The friendly name of the ProposedBudget field of this business object.
	 * Represents the ProposedBudget for the EPS Node.
	 */
	public static final int ID_ProposedBudget = 29;
	public static final String FLD_ProposedBudget = "ProposedBudget";
	
	/**
	 * The friendly name of the AnticipatedFinish field of this business object.
	 * Represents the AnticipatedFinish for the EPS Node.
	 */
	public static final int ID_AnticipatedFinish = 30;
	public static final String FLD_AnticipatedFinish = "AnticipatedFinish";
	
	/**
	 * The friendly name of the AnticipatedStart field of this business object.
	 * Represents the AnticipatedStart for the EPS Node.
	 */
	public static final int ID_AnticipatedStart = 31;
	public static final String FLD_AnticipatedStart = "AnticipatedStart";
	
	/**
	 * The friendly name of the IndependentETCLaborUnits field of this business object.
	 * Represents the IndependentETCLaborUnits for the EPS Node.
	 */
	public static final int ID_IndependentETCLaborUnits = 32;
	public static final String FLD_IndependentETCLaborUnits = "IndependentETCLaborUnits";
	
	/**
	 * The friendly name of the ActualCostACWP field of this business object.
	 * Represents actual cost to date (ACWP) for an EPS Node.
	 */
	public static final int ID_ActualCostACWP = 33;
	/**
	 * ActualCostACWP is the sum of actual labor, nonlabor, material and expense cost from tasksum.
	 * Several variance and forecast fields repeat this same four-column sum in their own SQL.
	 */
	public static final String FLD_ActualCostACWP = "ActualCostACWP";
	/**
	 * The friendly name of the PlannedValueCostBCWS field of this business object.
	 * Represents planned value cost (BCWS) for an EPS Node.
	 */
	public static final int ID_PlannedValueCostBCWS = 34;
	public static final String FLD_PlannedValueCostBCWS = "PlannedValueCostBCWS";
	
	/**
	 * The friendly name of the EarnedValueCostBCWP field of this business object.
	 * Represents the earned value cost(BCWP) for an EPS Node.
	 */
	public static final int ID_EarnedValueCostBCWP = 35;
	public static final String FLD_EarnedValueCostBCWP = "EarnedValueCostBCWP";
	
	/**
	 * The friendly name of the CostPerformanceIndex field of this business object.
	 * Represents the Cost Performance Index for an EPS Node.
	 */
	public static final int ID_CostPerformanceIndex = 36;
	public static final String FLD_CostPerformanceIndex = "CostPerformanceIndex";
	
	/**
	 * The friendly name of the ActualFinish field of this business object.
	 * Represents the ActualFinish for an EPS Node.
	 */
	public static final int ID_ActualFinish = 37;
	public static final String FLD_ActualFinish = "ActualFinish";
	
	/**
	 * The friendly name of the RemainingFinish field of this business object.
	 * Represents the RemainingFinish for an EPS Node.
	 */
	public static final int ID_RemainingFinish = 38;
	public static final String FLD_RemainingFinish = "RemainingFinish";
	
	/**
	 * The friendly name of the BaselineCost field of this business object.
	 * Represents the BaselineCost for an EPS Node.
	 */
	public static final int ID_BaselineCost = 39;
	public static final String FLD_BaselineCost = "BaselineCost";
	
	/**
	 * The friendly name of the BudgetAtCompletion field of this business object.
	 * Represents the BudgetAtCompletion for an EPS Node.
	 */
	public static final int ID_BudgetAtCompletion = 40;
	public static final String FLD_BudgetAtCompletion = "BudgetAtCompletion";
	
	/**
	 * The friendly name of the EstimateToComplete field of this business object.
	 * Represents the estimate to complete cost for an EPS Node.
	 */
	public static final int ID_EstimateToComplete = 41;
	public static final String FLD_EstimateToComplete = "EstimateToComplete";
	
	/**
	 * The friendly name of the BLLaborUnits field of this business object.
	 * Represents the baseline labor units (BaseWorkQty) for an EPS Node.
	 */
	public static final int ID_BLLaborUnits = 42;
	public static final String FLD_BLLaborUnits = "BLLaborUnits";
	
	/**
	 * The friendly name of the PlannedValueLaborUnits field of this business object.
	 * Represents the planned value total laborUnits (SchedWorkQty) for an EPS Node.
	 */
	public static final int ID_PlannedValueLaborUnits = 43;
	public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
	
	/**
	 * The friendly name of the EarnedValueLaborUnits field of this business object.
	 * Represents the Earned value Labor Units (PerfmWorkQty) for an EPS Node.
	 */
	public static final int ID_EarnedValueLaborUnits = 44;
	public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
	
	/**
	 * The friendly name of the ActualLaborUnits field of this business object.
	 * Represents the Actual Labor Units (ActWorkQty) for an EPS Node.
	 */
	public static final int ID_ActualLaborUnits = 45;
	public static final String FLD_ActualLaborUnits= "ActualLaborUnits";
	
	/**
	 * The friendly name of the AtCompletionLaborUnits field of this business object.
	 * Represents the current value of Labor Units at completion (ActWorkQty+ RemainWorkQty) for an EPS Node.
	 */
	public static final int ID_AtCompletionLaborUnits = 46;
	/**
	 * AtCompletionLaborUnits is act_work_qty + remain_work_qty. For 30 actual and 70 remaining it
	 * is 100.
	 */
	public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
	
	/**
	 * The friendly name of the AtCompletionNonlaborUnits field of this business object.
	 * Represents the current value of Non Labor Units at completion (ActEquipQty+ RemainEquipQty) for an EPS Node.
	 */
	public static final int ID_AtCompletionNonlaborUnits = 47;
	public static final String FLD_AtCompletionNonlaborUnits = "AtCompletionNonlaborUnits";
	
	/**
	 * The friendly name of the BLBudgetedNonlaborUnits field of this business object.
	 * Represents the Baseline non Labor Units(BaseEquipQty) for an EPS Node.
	 */
	public static final int ID_BLBudgetedNonlaborUnits = 48;
	public static final String FLD_BLBudgetedNonlaborUnits = "BLBudgetedNonlaborUnits";
	
	/**
	 * The friendly name of the NonlaborUnitsVariance field of this business object.
	 * Represents the NonLabor Units Variance(BLUnits- (Remain + Actual NonLabor Units)) for an EPS Node.
	 */
	public static final int ID_NonlaborUnitsVariance = 49;
	/**
	 * NonlaborUnitsVariance is base_equip_qty - (remain_equip_qty + act_equip_qty). For 120
	 * baseline, 50 remaining and 60 actual it is 10.
	 */
	public static final String FLD_NonlaborUnitsVariance = "NonlaborUnitsVariance";
	
	/**
	 * The friendly name of the LaborUnitsVariance field of this business object.
	 * Represents the Labor Units Variance ((BLUnits- (Remain + Actual Labor Units)) for an EPS Node.
	 */
	public static final int ID_LaborUnitsVariance = 50;
	/**
	 * LaborUnitsVariance is base_work_qty - (remain_work_qty + act_work_qty). For 100 baseline, 70
	 * remaining and 40 actual it is -10.
	 */
	public static final String FLD_LaborUnitsVariance = "LaborUnitsVariance";
	
	/**
	 * The friendly name of the ActualThisPeriodLaborCost field of this business object.
	 * Represents the actual this period Labor Cost for an EPS Node.
	 */
	public static final int ID_ActualThisPeriodLaborCost = 51;
	public static final String FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";
	
	/**
	 * The friendly name of the ActualThisPeriodLaborUnits field of this business object.
	 * Represents the actual this period Labor Units for an EPS Node.
	 */
	public static final int ID_ActualThisPeriodLaborUnits = 52;
	public static final String FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
	
	/**
	 * The friendly name of the ActualThisPeriodNonLaborCost field of this business object.
	 * Represents the actual this period Non Labor Cost for an EPS Node.
	 */
	public static final int ID_ActualThisPeriodNonLaborCost = 53;
	public static final String FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
	
	/**
	 * The friendly name of the ActualThisPeriodMaterialCost field of this business object.
	 * Represents the actual this period Material Cost for an EPS Node.
	 */
	public static final int ID_ActualThisPeriodMaterialCost = 54;
	public static final String FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
	
	/**
	 * The friendly name of the ActualThisPeriodNonLaborUnits field of this business object.
	 * Represents the actual this period Non-Labor Units of Activities for an EPS Node.
	 */
	public static final int ID_ActualThisPeriodNonLaborUnits = 55;
	public static final String FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
	
	/**
	 * The friendly name of the ActualThisPeriodCost field of this business object.
	 * Represents the actual This Period Total Cost for an EPS Node.
	 */
	public static final int ID_ActualThisPeriodCost = 56;
	/**
	 * ActualThisPeriodCost adds labor, nonlabor and material this-period cost only. No expense
	 * column is part of its SQL.
	 */
	public static final String FLD_ActualThisPeriodCost = "ActualThisPeriodCost";

	/**
	 * The friendly name of the LaborUnitsPercentComplete field of this business object.
	 * Represents the percentage of actual laborUnits vs total(Actual + Remaining) of an EPS Node.
	 */
	public static final int ID_LaborUnitsPercentComplete = 57;
	/**
	 * LaborUnitsPercentComplete is recomputed at each level from ActualLaborUnits and
	 * RemainingLaborUnits rather than summed.
	 */
	public static final String FLD_LaborUnitsPercentComplete = "LaborUnitsPercentComplete";
	
	/**
	 * The friendly name of the CostPercentOfBudget field of this business object.
	 * Represents Percentage of Actual to Date Cost i.e ActualCostACWP vs BaselineCost of an EPS Node.
	 */
	public static final int ID_CostPercentOfBudget = 58;
	public static final String FLD_CostPercentOfBudget = "CostPercentOfBudget";
	
	/**
	 * The friendly name of the BLStart field of this business object.
	 * Represents BaseLine Start for an EPS Node.
	 */
	public static final int ID_BLStart = 59;
	public static final String FLD_BLStart = "BLStart";
	
	/**
	 * The friendly name of the BLFinish field of this business object.
	 * Represents Baseline Finish for an EPS Node.
	 */
	public static final int ID_BLFinish = 60;
	public static final String FLD_BLFinish= "BLFinish";
	
	/**
	 * The friendly name of the RemainingDuration field of this business object.
	 * Represents the remaining Duration for an EPS Node.
	 */
	public static final int ID_RemainingDuration = 61;
	/**
	 * RemainingDuration reads remain_drtn_hr_cnt. At parent levels it is recomputed from
	 * RemainingStart and RemainingFinish.
	 */
	public static final String FLD_RemainingDuration= "RemainingDuration";
	
	/**
	 * The friendly name of the FinishDateVariance field of this business object.
	 * Represents the Finish Date Variance for an EPS Node.
	 */
	public static final int ID_FinishDateVariance = 62;
	public static final String FLD_FinishDateVariance= "FinishDateVariance";
	
	/**
	 * The friendly name of the FinishDateVariancePercent field of this business object.
	 * Represents the FinishDate Variance Percent for an EPS Node.
	 */
	public static final int ID_FinishDateVariancePercent = 63;
	public static final String FLD_FinishDateVariancePercent= "FinishDateVariancePercent";
	
	/**
	 * The friendly name of the BLDuration field of this business object.
	 * Represents the Baseline Duration for an EPS Node.
	 */
	public static final int ID_BLDuration = 64;
	/**
	 * BLDuration reads base_drtn_hr_cnt. At parent levels it is recomputed from BLStart and
	 * BLFinish.
	 */
	public static final String FLD_BLDuration= "BLDuration";
	
	/**
	 * The friendly name of the DurationPercentComplete field of this business object.
	 * Represents the Duration Percent Complete for an EPS Node.
	 */
	public static final int ID_DurationPercentComplete = 65;
	public static final String FLD_DurationPercentComplete= "DurationPercentComplete";
	
	/**
	 * The friendly name of the ProgressFinishDate field of this business object.
	 * Represents the Progress Finish Date for an EPS Node.
	 */
	public static final int ID_ProgressFinishDate = 66;
	public static final String FLD_ProgressFinishDate= "ProgressFinishDate";
	
	/**
	 * The friendly name of the EstimateToCompleteLaborUnits field of this business object.
	 * Represents the ETC LaborUnits for an EPS Node.
	 */
	public static final int ID_EstimateToCompleteLaborUnits = 67;
	public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
	
	/**
	 * The friendly name of the CostPerformanceIndexLaborUnits field of this business object.
	 * Represents the Cost Performance Index Labor Units for an EPS Node.
	 */
	public static final int ID_CostPerformanceIndexLaborUnits = 68;
	public static final String FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";
	
	/**
	 * The friendly name of the ScheduleVariance field of this business object.
	 * Represents the Schedule Variance for an EPS Node.
	 */
	public static final int ID_ScheduleVariance = 69;
	/**
	 * ScheduleVariance is bcwp - bcws. With 500 earned and 400 planned it is 100.
	 */
	public static final String FLD_ScheduleVariance = "ScheduleVariance";
	
	/**
	 * The friendly name of the ScheduleVariancePercent field of this business object.
	 * Represents the Schedule Variance Percent of an EPS Node.
	 */
	public static final int ID_ScheduleVariancePercent = 70;
	public static final String FLD_ScheduleVariancePercent = "ScheduleVariancePercent";
	
	/**
	 * The friendly name of the ScheduleVarianceLaborUnits field of this business object.
	 * Represents the Schedule Variance LaborUnits for an EPS Node.
	 */
	public static final int ID_ScheduleVarianceLaborUnits = 71;
	public static final String FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";
	
	/**
	 * The friendly name of the CostVariance field of this business object.
	 * Represents the Cost Variance of an EPS Node.
	 */
	public static final int ID_CostVariance = 72;
	public static final String FLD_CostVariance = "CostVariance";
	
	/**
	 * The friendly name of the CostVariancePercent field of this business object.
	 * Represents the Cost Variance Percent of an EPS Node.
	 */
	public static final int ID_CostVariancePercent = 73;
	public static final String FLD_CostVariancePercent = "CostVariancePercent";
	
	/**
	 * The friendly name of the CostVarianceLaborUnits field of this business object.
	 * Represents the Cost Variance LaborUnits of an EPS Node.
	 */
	public static final int ID_CostVarianceLaborUnits = 74;
	public static final String FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";
	
	/**
	 * The friendly name of the SchedulePerformanceIndex field of this business object.
	 * Represents the Schedule Performance Index of an EPS Node.
	 */
	public static final int ID_SchedulePerformanceIndex = 75;
	public static final String FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";
	
	/**
	 * The friendly name of the SchedPerfIndexLaborUnits field of this business object.
	 * Represents the Schedule Performance Index LaborUnits of an EPS Node.
	 */
	public static final int ID_SchedPerfIndexLaborUnits = 76;
	public static final String FLD_SchedPerfIndexLaborUnits = "SchedPerfIndexLaborUnits";
	
	/**
	 * The friendly name of the EstimateAtCompletion field of this business object.
	 * Represents an estimate of the total Completion Cost of an EPS Node.
	 */
	public static final int ID_EstimateAtCompletion = 77;
	/**
	 * EstimateAtCompletion is the four actual cost columns plus etc. With 600 actual and 300 etc
	 * it is 900.
	 */
	public static final String FLD_EstimateAtCompletion = "EstimateAtCompletion";
	
	/**
	 * The friendly name of the EstimateAtCompletionLow field of this business object.
	 * Represents an estimate of the total Completion Cost of an EPS Node low range.
	 */
	public static final int ID_EstimateAtCompletionLow = 78;
	public static final String FLD_EstimateAtCompletionLow = "EstimateAtCompletionLow";
	
	/**
	 * The friendly name of the EstimateAtCompletionHigh field of this business object.
	 * Represents an estimate of the total Completion Cost of an EPS Node High range.
	 */
	public static final int ID_EstimateAtCompletionHigh = 79;
	public static final String FLD_EstimateAtCompletionHigh = "EstimateAtCompletionHigh";
	
	/**
	 * The friendly name of the TotalCostHigh field of this business object.
	 * Represents a high estimate of the total project cost. 
	 */
	public static final int ID_TotalCostHigh = 80;
	/**
	 * TotalCostHigh uses a guarded SQL expression. With baseline 1000, actual 600, bcwp 500 and
	 * bcws 400 it is 960, and it is null when bcwp is 0.
	 */
	public static final String FLD_TotalCostHigh = "TotalCostHigh";
	/**
	 * The friendly name of the TotalCostLow field of this business object.
	 * Represents a low estimate of the total project cost. 
	 */
	public static final int ID_TotalCostLow = 81;
	/**
	 * TotalCostLow uses a guarded SQL expression. With baseline 1000, actual 600 and bcwp 500 it
	 * is 1200, and it is null when bcwp is 0.
	 */
	public static final String FLD_TotalCostLow = "TotalCostLow";
	
	/**
	 * The friendly name of the TotalCostHighPercent field of this business object.
	 * Represents a percentage of the High estimate of the total project cost to  its baseline Cost.
	 */
	public static final int ID_TotalCostHighPercent = 82;
	public static final String FLD_TotalCostHighPercent = "TotalCostHighPercent";
	
	/**
	 * The friendly name of the TotalCostLowPercent field of this business object.
	 * Represents a percentage of the low estimate of the total project cost to  its baseline Cost.
	 */
	public static final int ID_TotalCostLowPercent = 83;
	public static final String FLD_TotalCostLowPercent = "TotalCostLowPercent";
	
	/**
	 * The friendly name of the EstimateAtCompletionLaborUnits field of this business object.
	 * Represents an estimate of the total Completion LaborUnits of an EPS Node.
	 */
	public static final int ID_EstimateAtCompletionLaborUnits = 84;
	public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
	
	/**
	 * The friendly name of the EstimateAtCompletionLaborUnitsLow field of this business object.
	 * Represents an estimate of the total Completion LaborUnits of an EPS Node low range.
	 */
	public static final int ID_EstimateAtCompletionLaborUnitsLow = 85;
	public static final String FLD_EstimateAtCompletionLaborUnitsLow
		= "EstimateAtCompletionLaborUnitsLow";
	
	/**
	 * The friendly name of the EstimateAtCompletionLaborUnitsHigh field of this business object.
	 * Represents an estimate of the total Completion LaborUnits of an EPS Node high range.
	 */
	public static final int ID_EstimateAtCompletionLaborUnitsHigh = 86;
	public static final String FLD_EstimateAtCompletionLaborUnitsHigh
		= "EstimateAtCompletionLaborUnitsHigh";
	
	/**
	 * The friendly name of the ToCompletePerformanceIndex field of this business object.
	 * Represents the To Complete Performance Index for this EPS Node.
	 */
	public static final int ID_ToCompletePerformanceIndex = 87;
	public static final String FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";
	
	/**
	 * The friendly name of the ToCompletePerformanceIndexLaborUnits field of this business object.
	 * Represents the To Complete Performance Index Labor Units for this EPS Node.
	 */
	public static final int ID_ToCompletePerformanceIndexLaborUnits = 88;
	public static final String FLD_ToCompletePerformanceIndexLaborUnits
		= "ToCompletePerformanceIndexLaborUnits";
	
	/**
	 * The friendly name of the VACLaborUnits field of this business object.
	 * Represents the LaborUnits Variance at Completion for this EPS Node.
	 */
	public static final int ID_VACLaborUnits = 89;
	/**
	 * VACLaborUnits is base_work_qty - (act_work_qty + etc_work_qty). For 100 baseline, 40 actual
	 * and 50 etc it is 10.
	 */
	public static final String FLD_VACLaborUnits = "VACLaborUnits";
	
	/**
	 * The friendly name of the ActualStart field of this business object.
	 * Represents the ActualStart for an EPS Node.
	 */
	public static final int ID_ActualStart = 90;
	public static final String FLD_ActualStart = "ActualStart";
	
	/**
	 * The friendly name of the RemainingStart field of this business object.
	 * Represents the RemainingStart for an EPS Node.
	 */
	public static final int ID_RemainingStart = 91;
	public static final String FLD_RemainingStart = "RemainingStart";
	
	/**
	 * The friendly name of the ActualNonlaborUnits field of this business object.
	 * Represents the ActualNonlaborUnits for an EPS Node.
	 */
	public static final int ID_ActualNonlaborUnits = 92;
	public static final String FLD_ActualNonlaborUnits = "ActualNonlaborUnits";
	
	/**
	 * The friendly name of the ActualLaborCost field of this business object.
	 * Represents the total Actual labor Cost for an EPS Node.
	 */
	public static final int ID_ActualLaborCost = 93;
	public static final String FLD_ActualLaborCost = "ActualLaborCost";
	
	/**
	 * The friendly name of the ActualNonLaborCost field of this business object.
	 * Represents the total Actual Non-labor Cost for an EPS Node.
	 */
	public static final int ID_ActualNonLaborCost = 94;
	public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
	
	/**
	 * The friendly name of the ActualMaterialCost field of this business object.
	 * Represents the total Actual MaterialCost for an EPS Node.
	 */
	public static final int ID_ActualMaterialCost = 95;
	public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
	
	/**
	 * The friendly name of the RemainingCost field of this business object.
	 * Represents the total RemainingCost for an EPS Node.
	 */
	public static final int ID_RemainingCost = 96;
	public static final String FLD_RemainingCost = "RemainingCost";
	
	/**
	 * The friendly name of the RemainingNonlaborUnits field of this business object.
	 * Represents the total RemainingNonlaborUnits for an EPS Node.
	 */
	public static final int ID_RemainingNonlaborUnits = 97;
	public static final String FLD_RemainingNonlaborUnits = "RemainingNonlaborUnits";
	
	/**
	 * The friendly name of the ActualExpenseCost field of this business object.
	 * Represents the total ActualExpenseCost for an EPS Node.
	 */
	public static final int ID_ActualExpenseCost = 98;
	public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
	
	/**
	 * The friendly name of the RemainingLaborUnits field of this business object.
	 * Represents the total RemainingLaborUnits for an EPS Node.
	 */
	public static final int ID_RemainingLaborUnits = 99;
	public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
	
	/**
	 * The friendly name of the EstimatedTotalCostAC field of this business object.
	 * Represents AtCompletionTotalCost for an EPS Node.
	 */
	public static final int ID_EstimatedTotalCostAC = 100;
	/**
	 * EstimatedTotalCostAC adds all four actual cost columns and all four remaining cost columns.
	 */
	public static final String FLD_EstimatedTotalCostAC = "EstimatedTotalCostAC";
	
	/**
	 * The friendly name of the RemainingLaborCost field of this business object.
	 * Represents the total RemainingLaborCost for an EPS Node.
	 */
	public static final int ID_RemainingLaborCost = 101;
	public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
	
	/**
	 * The friendly name of the RemainingNonLaborCost field of this business object.
	 * Represents the total RemainingNonLaborCost for an EPS Node.
	 */
	public static final int ID_RemainingNonLaborCost = 102;
	public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
	
	/**
	 * The friendly name of the RemainingMaterialCost field of this business object.
	 * Represents the total RemainingMaterialCost for an EPS Node.
	 */
	public static final int ID_RemainingMaterialCost = 103;
	public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
	
	/**
	 * The friendly name of the RemainingExpenseCost field of this business object.
	 * Represents the total RemainingExpenseCost for an EPS Node.
	 */
	public static final int ID_RemainingExpenseCost = 104;
	public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
	
	/**
	 * The friendly name of the BaseExpenseCost field of this business object.
	 * Represents the baseline for Expense Cost for an EPS Node.
	 */
	public static final int ID_BaseExpenseCost = 105;
	public static final String FLD_BaseExpenseCost = "BaseExpenseCost";
	
	/**
	 * The friendly name of the BaseLaborCost field of this business object.
	 * Represents the baseline for Labor Cost for an EPS Node.
	 */
	public static final int ID_BaseLaborCost = 106;
	public static final String FLD_BaseLaborCost = "BaseLaborCost";
	
	/**
	 * The friendly name of the BaseNonLaborCost field of this business object.
	 * Represents the baseline for Non Labor Cost for an EPS Node.
	 */
	public static final int ID_BaseNonLaborCost = 107;
	public static final String FLD_BaseNonLaborCost = "BaseNonLaborCost";
	
	/**
	 * The friendly name of the BaseMaterialCost field of this business object.
	 * Represents the baseline for Material Cost for an EPS Node.
	 */
	public static final int ID_BaseMaterialCost = 108;
	public static final String FLD_BaseMaterialCost = "BaseMaterialCost";
	
	/**
	 * The friendly name of the AtCompletionDuration field of this business object.
	 * Represents the AtCompletion Duration for an EPS Node.
	 */
	public static final int ID_AtCompletionDuration = 109;
	public static final String FLD_AtCompletionDuration = "AtCompletionDuration";
	
	/**
	 * The friendly name of the DurationVariance field of this business object.
	 * Represents the Duration Variance for an EPS Node.
	 */
	public static final int ID_DurationVariance = 110;
	public static final String FLD_DurationVariance = "DurationVariance";
	
	/**
	 * The friendly name of the StartDateVariance field of this business object.
	 * Represents the StartDate Variance for an EPS Node.
	 */
	public static final int ID_StartDateVariance = 111;
	public static final String FLD_StartDateVariance = "StartDateVariance";
	
	/**
	 * The friendly name of the ActivityCount field of this business object.
	 * Represents the Activity Count for an EPS Node.
	 */
	public static final int ID_ActivityCount = 112;
	/**
	 * ActivityCount is the sum of active, complete and not-started counts. For 3, 5 and 2 it is
	 * 10.
	 */
	public static final String FLD_ActivityCount = "ActivityCount";
	
	/**
	 * The friendly name of the ActualCompletedActCount field of this business object.
	 * Represents the Actual Completed Activity Count for an EPS Node.
	 */
	public static final int ID_ActualCompletedActCount = 113;
	public static final String FLD_ActualCompletedActCount = "ActualCompletedActCount";
	
	/**
	 * The friendly name of the ActualInProgressActCount field of this business object.
	 * Represents the InProgress Activity Count for an EPS Node.
	 */
	public static final int ID_ActualInProgressActCount = 114;
	public static final String FLD_ActualInProgressActCount = "ActualInProgressActCount";
	
	/**
	 * The friendly name of the ActualNotStartedActCount field of this business object.
	 * Represents the NotStarted Activity Count for an EPS Node.
	 */
	public static final int ID_ActualNotStartedActCount = 115;
	public static final String FLD_ActualNotStartedActCount = "ActualNotStartedActCount";
	
	/**
	 * The friendly name of the BaselineCompletedActCount field of this business object.
	 * Represents the Baseline Completed Activity Count for an EPS Node.
	 */
	public static final int ID_BaselineCompletedActCount = 116;
	public static final String FLD_BaselineCompletedActCount = "BaselineCompletedActCount";
	
	/**
	 * The friendly name of the BaselineInProgressActCount field of this business object.
	 * Represents the In Progress Baseline Activity Count for an EPS Node.
	 */
	public static final int ID_BaselineInProgressActCount = 117;
	public static final String FLD_BaselineInProgressActCount = "BaselineInProgressActCount";
	
	/**
	 * The friendly name of the BaselineNotStartedActCount field of this business object.
	 * Represents the Not Started Baseline Activity Count for an EPS Node.
	 */
	public static final int ID_BaselineNotStartedActCount = 118;
	public static final String FLD_BaselineNotStartedActCount = "BaselineNotStartedActCount";
	
	/**
	 * The friendly name of the AtCompletionLaborCost field of this business object.
	 * Represents the AtCompletion Labor Cost for an EPS Node.
	 */
	public static final int ID_AtCompletionLaborCost = 119;
	public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
	
	/**
	 * The friendly name of the AtCompletionNonlaborCost field of this business object.
	 * Represents the AtCompletion Non labor Cost for an EPS Node.
	 */
	public static final int ID_AtCompletionNonlaborCost = 120;
	public static final String FLD_AtCompletionNonlaborCost = "AtCompletionNonlaborCost";
	
	/**
	 * The friendly name of the AtCompletionMaterialCost field of this business object.
	 * Represents the AtCompletion Material Cost for an EPS Node.
	 */
	public static final int ID_AtCompletionMaterialCost = 121;
	public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
	
	/**
	 * The friendly name of the VarianceTotalCost field of this business object.
	 * Represents the Variance Total Cost for an EPS Node.
	 */
	public static final int ID_VarianceTotalCost = 122;
	public static final String FLD_VarianceTotalCost= "VarianceTotalCost";
	
	/**
	 * The friendly name of the TotalFloat field of this business object.
	 * Represents the Total Float for an EPS Node.
	 */
	public static final int ID_TotalFloat = 123;
	public static final String FLD_TotalFloat= "TotalFloat";
	
	/**
	 * The friendly name of the PerformancePercentComplete field of this business object.
	 * Represents the Performance Percent Complete for an EPS Node.
	 */
	public static final int ID_PerformancePercentComplete = 124;
	public static final String FLD_PerformancePercentComplete = "PerformancePercentComplete";
	
	/**
	 * The friendly name of the PerformancePercentCompleteDeprecated field of this business object.
	 * Represents the Performance Percent Complete for an EPS Node.
	 */
	public static final int ID_PerformancePercentCompleteDeprecated = 125;
	/**
	 * This field uses the same CALC inputs as PerformancePercentComplete. It has FieldAccess.None
	 * and is marked WSExposed false.
	 */
	public static final String FLD_PerformancePercentCompleteDeprecated 
		= "PerformancePercentCompleteDeprecated";
	
	/**
	 * The friendly name of the SchedulePercentComplete field of this business object.
	 * Represents the Schedule Percent Complete for an EPS Node.
	 */
	public static final int ID_SchedulePercentComplete = 126;
	public static final String FLD_SchedulePercentComplete = "SchedulePercentComplete";
	
	/**
	 * The friendly name of the CostOverBudget field of this business object.
	 * Represents the Cost Over Budget for an EPS Node.
	 */
	public static final int ID_CostOverBudget = 127;
	public static final String FLD_CostOverBudget = "CostOverBudget";
	
	/**
	 * The friendly name of the CostOverBudgetPercent field of this business object.
	 * Represents the CostOverBudgetPercent for an EPS Node.
	 */
	public static final int ID_CostOverBudgetPercent = 128;
	public static final String FLD_CostOverBudgetPercent = "CostOverBudgetPercent";
	
	/**
	 * The friendly name of the ActualDuration field of this business object.
	 * Represents the Actual Duration for an EPS Node.
	 */
	public static final int ID_ActualDuration = 129;
	public static final String FLD_ActualDuration = "ActualDuration";
	
	/**
	 * The friendly name of the DurationBehindSchedule field of this business object.
	 * Represents the Duration Behind Schedule for an EPS Node.
	 */
	public static final int ID_DurationBehindSchedule = 130;
	public static final String FLD_DurationBehindSchedule = "DurationBehindSchedule";
	
	/**
	 * The friendly name of the DurationBehindSchedulePercent field of this business object.
	 * Represents the Duration Behind Schedule Percent for an EPS Node.
	 */
	public static final int ID_DurationBehindSchedulePercent = 131;
	public static final String FLD_DurationBehindSchedulePercent = "DurationBehindSchedulePercent";
	
	/**
	 * The friendly name of the ScheduleToDateVariance field of this business object.
	 * Represents the Schedule To Date Variance for an EPS Node.
	 */
	public static final int ID_ScheduleToDateVariance = 132;
	/**
	 * ScheduleToDateVariance has a zero guard on the baseline total cost. For 80 baseline hours,
	 * bcwp 500, bcws 400 and baseline 1000 it is 8.
	 */
	public static final String FLD_ScheduleToDateVariance = "ScheduleToDateVariance";
	
	/**
	 * The friendly name of the ProjectedCompletionVariance field of this business object.
	 * Represents the Projected Completion Variance for an EPS Node.
	 */
	public static final int ID_ProjectedCompletionVariance = 133;
	public static final String FLD_ProjectedCompletionVariance 
								= "ProjectedCompletionVariance";
	
	/**
	 * The friendly name of the ForecastAtCompletionSV field of this business object.
	 * Represents the ForecastAtCompletionSV for an EPS Node.
	 */
	public static final int ID_ForecastAtCompletionSV = 134;
	public static final String FLD_ForecastAtCompletionSV 
								= "ForecastAtCompletionSV";
	
	/**
	 * The friendly name of the ForecastAtCompletionSVPercent field of this business object.
	 * Represents the ForecastAtCompletionSVPercent for an EPS Node.
	 */
	public static final int ID_ForecastAtCompletionSVPercent = 135;
	public static final String FLD_ForecastAtCompletionSVPercent 
								= "ForecastAtCompletionSVPercent";
	
	/**
	 * The friendly name of the ForecastAtCompletionCV field of this business object.
	 * Represents the ForecastAtCompletionCV for an EPS Node.
	 */
	public static final int ID_ForecastAtCompletionCV = 136;
	/**
	 * ForecastAtCompletionCV is baseline total minus (actual + etc). For example, 1000 - (600 +
	 * 300) = 100.
	 */
	public static final String FLD_ForecastAtCompletionCV 
								= "ForecastAtCompletionCV";
	
	/**
	 * The friendly name of the ForecastAtCompletionCVPercent field of this business object.
	 * Represents the ForecastAtCompletionCVPercent for an EPS Node.
	 */
	public static final int ID_ForecastAtCompletionCVPercent = 137;
	public static final String FLD_ForecastAtCompletionCVPercent 
								= "ForecastAtCompletionCVPercent";
	
	/**
	 * The friendly name of the EVForecastAtCompletionSV field of this business object.
	 * Represents the EVForecastAtCompletionSV for an EPS Node.
	 */
	public static final int ID_EVForecastAtCompletionSV = 138;
	/**
	 * EVForecastAtCompletionSV is null when bcws is 0. Otherwise, for example, 1000 * (500 - 400)
	 * / 400 = 250.
	 */
	public static final String FLD_EVForecastAtCompletionSV 
								= "EVForecastAtCompletionSV";
	
	/**
	 * The friendly name of the EVForecastAtCompletionCV field of this business object.
	 * Represents the EVForecastAtCompletionCV for an EPS Node.
	 */
	public static final int ID_EVForecastAtCompletionCV = 139;
	/**
	 * EVForecastAtCompletionCV is null when bcwp is 0. Otherwise, for example, 1000 * (500 - 600)
	 * / 500 = -200.
	 */
	public static final String FLD_EVForecastAtCompletionCV 
								= "EVForecastAtCompletionCV";
	
	/**
	 * The friendly name of the NonLaborUnitsPercentComplete field of this business object.
	 * Represents the NonLaborUnitsPercentComplete for an EPS Node.
	 */
	public static final int ID_NonLaborUnitsPercentComplete = 140;
	public static final String FLD_NonLaborUnitsPercentComplete = "NonLaborUnitsPercentComplete";
	
	/**
	 * The friendly name of the ActualValueByLaborUnits field of this business object.
	 * Represents the Actual Value By Labor Units for an EPS Node.
	 */
	public static final int ID_ActualValueByLaborUnits = 141;
	public static final String FLD_ActualValueByLaborUnits = "ActualValueByLaborUnits";
	
	/**
	 * The friendly name of the AccountingVarianceByLaborUnits field of this business object.
	 * Represents the Accounting Variance By LaborUnits for an EPS Node.
	 */
	public static final int ID_AccountingVarianceByLaborUnits = 142;
	public static final String FLD_AccountingVarianceByLaborUnits= "AccountingVarianceByLaborUnits";
	
	/**
	 * The friendly name of the AccountingVarianceByCost field of this business object.
	 * Represents the Accounting Variance By Cost for an EPS Node.
	 */
	public static final int ID_AccountingVarianceByCost = 143;
	public static final String FLD_AccountingVarianceByCost = "AccountingVarianceByCost";
	
	/**
	 * The friendly name of the BudgetAtCompletionByLaborUnits field of this business object.
	 * Represents the Budget At Completion By LaborUnits for an EPS Node.
	 */
	public static final int ID_BudgetAtCompletionByLaborUnits = 144;
	public static final String FLD_BudgetAtCompletionByLaborUnits= "BudgetAtCompletionByLaborUnits";
	
	/**
	 * The friendly name of the CostVarianceIndexByLaborUnits field of this business object.
	 * Represents the CostVarianceIndexByLaborUnits for an EPS Node.
	 */
	public static final int ID_CostVarianceIndexByLaborUnits = 145;
	public static final String FLD_CostVarianceIndexByLaborUnits= "CostVarianceIndexByLaborUnits";
	
	/**
	 * The friendly name of the SVIByLaborUnits field of this business object.
	 * Represents the Schedule Variance Index By LaborUnits for an EPS Node.
	 */
	public static final int ID_SVIByLaborUnits = 146;
	public static final String FLD_SVIByLaborUnits= "SVIByLaborUnits";
	
	/**
	 * The friendly name of the EACLowPercentByLaborUnits field of this business object.
	 * Represents the EAC By Low Percent By Labor Units for an EPS Node.
	 */
	public static final int ID_EACLowPercentByLaborUnits = 147;
	public static final String FLD_EACLowPercentByLaborUnits= "EACLowPercentByLaborUnits";
	
	/**
	 * The friendly name of the EACHighPercentByLaborUnits field of this business object.
	 * Represents the EAC By High Percent By Labor Units for an EPS Node.
	 */
	public static final int ID_EACHighPercentByLaborUnits = 148;
	public static final String FLD_EACHighPercentByLaborUnits= "EACHighPercentByLaborUnits";
	
	/**
	 * The friendly name of the PPCByLaborUnits field of this business object.
	 * Represents the Performance Percent Complete By LaborUnits for an EPS Node.
	 */
	public static final int ID_PPCByLaborUnits = 149;
	public static final String FLD_PPCByLaborUnits= "PPCByLaborUnits";
	
	/**
	 * The friendly name of the SPCByLaborUnits field of this business object.
	 * Represents the Schedule Percent Complete By LaborUnits for an EPS Node.
	 */
	public static final int ID_SPCByLaborUnits = 150;
	public static final String FLD_SPCByLaborUnits= "SPCByLaborUnits";
	
	/**
	 * The friendly name of the ActualTotalCost field of this business object.
	 * Represents the ActualTotalCost for an EPS Node.
	 */
	public static final int ID_ActualTotalCost = 151;
	public static final String FLD_ActualTotalCost = "ActualTotalCost";
	
	/**
	 * The friendly name of the AtCompletionExpenseCost field of this business object.
	 * Represents the AtCompletionExpenseCost for an EPS Node.
	 */
	public static final int ID_AtCompletionExpenseCost = 152;
	public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
	
	/**
	 * The friendly name of the LaborCostVariance field of this business object.
	 * Represents the Labor Cost Variance for an EPS Node.
	 */
	public static final int ID_LaborCostVariance = 153;
	public static final String FLD_LaborCostVariance = "LaborCostVariance";
	
	/**
	 * The friendly name of the NonLaborCostVariance field of this business object.
	 * Represents the Non Labor Cost Variance for an EPS Node.
	 */
	public static final int ID_NonLaborCostVariance = 154;
	public static final String FLD_NonLaborCostVariance = "NonLaborCostVariance";
	
	/**
	 * The friendly name of the ExpenseCostVariance field of this business object.
	 * Represents the Expense Cost Variance for an EPS Node.
	 */
	public static final int ID_ExpenseCostVariance = 155;
	public static final String FLD_ExpenseCostVariance = "ExpenseCostVariance";
	
	/**
	 * The friendly name of the TotalCostVariance field of this business object.
	 * Represents the Total Cost Variance for an EPS Node.
	 */
	public static final int ID_TotalCostVariance = 156;
	public static final String FLD_TotalCostVariance = "TotalCostVariance";
	
	/**
	 * The friendly name of the ProjectUDFTypesAssigned field of this business object.
	 * Represents the ProjectUDFTypesAssigned for an EPS Node.
	 */
	public static final int ID_ProjectUDFTypesAssigned = 157;
	/**
	 * ProjectUDFTypesAssigned is marked NoAccess and exportByDefault false, and it is derived from
	 * ProjectId.
	 */
	public static final String FLD_ProjectUDFTypesAssigned = "ProjectUDFTypesAssigned";
	/**
	 * The friendly name of the CreateDate field of this business object.
	 * Represents the CreateDate for an EPS Node.
	 */
	public static final int ID_CreateDate = 158;
	public static final String FLD_CreateDate = "CreateDate";
	/**
	 * The friendly name of the LastUpdateDate field of this business object.
	 * Represents the LastUpdateDate for an EPS Node.
	 */
	public static final int ID_LastUpdateDate = 159;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	/**
	 * The friendly name of the CreateUser field of this business object.
	 * Represents the CreateUser for an EPS Node.
	 */
	public static final int ID_CreateUser = 160;
	public static final String FLD_CreateUser = "CreateUser";
	/**
	 * The friendly name of the LastUpdateUser field of this business object.
	 * Represents the LastUpdateUser for an EPS Node.
	 */
	public static final int ID_LastUpdateUser = 161;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
		
	/**
	 * The friendly name of the MaterialCostPercentComplete field of this business object.
	 * Represents the MaterialCostPercentComplete for an EPS Node.
	 */
	public static final int ID_MaterialCostPercentComplete = 162;
	public static final String FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";
	
	/**
	 * The friendly name of the NonlaborCostPercentComplete field of this business object.
	 * Represents the NonlaborCostPercentComplete for an EPS Node.
	 */
	public static final int ID_NonlaborCostPercentComplete = 163;
	public static final String FLD_NonlaborCostPercentComplete = "NonlaborCostPercentComplete";
	
	/**
	 * The friendly name of the DurationPercentOfPlanned field of this business object.
	 * Represents the DurationPercentOfPlanned for an EPS Node.
	 */
	public static final int ID_DurationPercentOfPlanned = 164;
	public static final String FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";
	
	/**
	 * The friendly name of the ExpenseCostPercentComplete field of this business object.
	 * Represents the ExpenseCostPercentComplete for an EPS Node.
	 */
	public static final int ID_ExpenseCostPercentComplete = 165;
	public static final String FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";
	
	/**
	 * The friendly name of the LaborCostPercentComplete field of this business object.
	 * Represents the LaborCostPercentComplete for an EPS Node.
	 */
	public static final int ID_LaborCostPercentComplete = 166;
	public static final String FLD_LaborCostPercentComplete = "LaborCostPercentComplete";
	
	/**
	 * The friendly name of the MaterialCostVariance field of this business object.
	 * Represents the MaterialCostVariance for an EPS Node.
	 */
	public static final int ID_MaterialCostVariance = 167;
	public static final String FLD_MaterialCostVariance = "MaterialCostVariance";
	
	/**
	 * The friendly name of the CostPercentComplete field of this business object.
	 * Represents the CostPercentComplete for an EPS Node.
	 */
	public static final int ID_CostPercentComplete = 168;
	public static final String FLD_CostPercentComplete = "CostPercentComplete";
	
	/**
	 * The friendly name of the CostVarianceIndex field of this business object.
	 * Represents the CostVarianceIndex for an EPS Node.
	 */
	public static final int ID_CostVarianceIndex = 169;
	public static final String FLD_CostVarianceIndex = "CostVarianceIndex";
	
	/**
	 * The friendly name of the ScheduleVarianceIndex field of this business object.
	 * Represents the ScheduleVarianceIndex for an EPS Node.
	 */
	public static final int ID_ScheduleVarianceIndex = 170;
	public static final String FLD_ScheduleVarianceIndex = "ScheduleVarianceIndex";
	
	/**
	 * The friendly name of the TotalFunding field of this business object.
	 * Represents the TotalFunding for an EPS Node.
	 */
	public static final int ID_TotalFunding = 171;
	public static final String FLD_TotalFunding = "TotalFunding";
	
	/**
	 * The friendly name of the UnitsPercentComplete field of this business object.
	 * Represents the UnitsPercentComplete for an EPS Node.
	 */
	public static final int ID_UnitsPercentComplete = 172;
	/**
	 * UnitsPercentComplete is recomputed from both labor and nonlabor actual and remaining units,
	 * not from labor alone.
	 */
	public static final String FLD_UnitsPercentComplete = "UnitsPercentComplete";	

	// Primary key and parent key field ids.
	private static final int[] primaryKeyIds = { ID_WbsId };
	/**
	 * Together with the primary key, ParentWbsId makes EPS nodes a tree of projwbs rows. Each row
	 * points to its parent's WbsId.
	 */
	private static final int[] parentKeyIds = { ID_ParentWbsId };
	
	
	// No auxiliary tables.
	private static final String[] auxiliaryNames = null;
	
	/**
	 * Both auxiliary values are null, and they are passed to the superclass as they are.
	 */
	private static final String auxiliaryName = null;
	
	/**
	 * No joined objects are defined for this business object.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = 
		new JoinedObjectDef[] {
		};
	/**
	 * Each entry's first argument repeats its ID_ constant, and the entries are listed in
	 * ascending ID order from 0 to 172. When adding or removing a field, keep the ID_ constant,
	 * the first argument and the entry's position in step. The name maps below are built from this
	 * array, and the key arrays refer to fields by ID.
	 */
	private static final FieldDef[] fieldDefs = new FieldDef[] {
		new FieldDef(0, FLD_ProjectId, "=projwbs.proj_id", "", "", 4006, FieldAccess.None, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,ProjectObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
		new FieldDef(1, FLD_WbsId, "=projwbs.wbs_id", "", "", 4006, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null, "name,ObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|notNull,true"),
		new FieldDef(2, FLD_ParentWbsId, "=projwbs.parent_wbs_id", "", "", 4006, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null, "name,ParentObjectId|filterable,true|orderable,true|sourceSchema,Projwbs"),
		new FieldDef(3, FLD_ProjectFlag, "=projwbs.proj_node_flag", "", "", 4010, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
			FieldDef.parseNumber("1"), null, null, null),
		new FieldDef(4, FLD_ProjectProjectFlag, "=project.project_flag", "", "", 4010, FieldAccess.None, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
			FieldDef.parseNumber("1"), null, null, null),
		new FieldDef(5, FLD_ProjwbsType, "ProjectFlag, ProjectProjectFlag", "", "", 4011, FieldAccess.None,
			ProjwbsType.getProjwbsType("wbs").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false,
			false, true, false, null, null, null, "ProjwbsType", null, null, null, null),
		new FieldDef(6, FLD_Name, "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			FieldDef.parseNumber("100"), null, null,
			"name,Name|filterable,true|orderable,true|sourceSchema,Projwbs|notEmpty,true|notNull,true"),
		new FieldDef(7, FLD_ShortName, "=projwbs.wbs_short_name", "", "", 4010, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			FieldDef.parseNumber("20"), null, null, null),
		new FieldDef(8, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, FieldAccess.None, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			FieldDef.parseNumber("20"), null, null,
			"name,Id|filterable,true|orderable,true|sourceSchema,Projwbs|notEmpty,true|notNull,true"),
		new FieldDef(9, FLD_ObsId, "=projwbs.obs_id", "", "", 4006, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
			null, null, "name,OBSObjectId|filterable,true|orderable,true|sourceSchema,Projwbs"),
		// a non-local field on Projwbs.ObsId -> Obs.ObsId
		new FieldDef(10, FLD_ObsName, "=obs.obs_name", "", "", 4010, FieldAccess.ReadOnly, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			FieldDef.parseNumber("100"), null, null,
			"filterable,true|orderable,true|name,OBSName|sourceSchema,Projwbs|access,ReadOnly"),
		new FieldDef(11, FLD_WBSSpread, "SpreadData", "", "", 4022, FieldAccess.ReadOnly, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,EPSSpread|access,ReadOnly|ODSExposed,false"),
		new FieldDef(12, FLD_SequenceNum, "=projwbs.seq_num", "", "", 4007, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
			null, null, "name,SequenceNumber|filterable,true|orderable,true|sourceSchema,Projwbs"),
		new FieldDef(13, FLD_Guid, "=projwbs.guid", "", "", 4010, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			FieldDef.parseNumber("22"), null, null, "filterable,true|orderable,true|name,GUID|sourceSchema,Projwbs"),
		// StartDate
		new FieldDef(14, FLD_StartDate, "RemainingStart, ActualStart, ProjectPlannedStart", "", "", 4015,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"RemainingStart, ActualStart, ProjectPlannedStart", null, 1111, null, false, false, false, false, null,
			null, null, null, null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,StartDate|access,ReadOnly"),
		// FinishDate
		new FieldDef(15, FLD_FinishDate, "RemainingFinish, ActualFinish", "", "", 4016, FieldAccess.ReadOnly,
			null, null, FieldRollupType.CALC, "RemainingFinish, ActualFinish", null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,FinishDate|access,ReadOnly"),
		// CurrentBudget
		new FieldDef(16, FLD_CurrentBudget, "OriginalBudget, WbsId", "", "", 4002, FieldAccess.ReadOnly, null,
			null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,CurrentBudget|access,ReadOnly"),
		// DistributedCurrentBudget
		new FieldDef(17, FLD_DistributedCurrentBudget, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,DistributedCurrentBudget|access,ReadOnly"),
		// IndependentETCTotalCost
		new FieldDef(18, FLD_IndependentETCTotalCost, "=projwbs.indep_remain_total_cost", "", "", 4002,
			FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
			null, FieldDef.parseNumber("0"), null, null, null, null, null,
			"filterable,true|orderable,true|sourceSchema,Projwbs|name,IndependentETCTotalCost|access,ReadOnly"),
		// PlannedStartDate
		new FieldDef(19, FLD_ProjectPlannedStart, "=project.plan_start_date", "", "", 4015, FieldAccess.None,
			null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, true, false, null, null, null,
			null, null, null, null,
			"name,PlannedStartDate|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly|xsdNillable,true"),
		// CurrentVariance
		new FieldDef(20, FLD_CurrentVariance, "CurrentBudget,TotalSpendingPlan", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,CurrentVariance|access,ReadOnly"),
		// Undistributed Current Variance
		new FieldDef(21, FLD_UndistributedCurrentVariance, "TotalSpendingPlan,TotalSpendingPlanTally", "", "",
			4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,UndistributedCurrentVariance|access,ReadOnly"),
		// OriginalBudget
		new FieldDef(22, FLD_OriginalBudget, "=projwbs.orig_cost", "", "", 4002, FieldAccess.None, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,OriginalBudget"),
		// TotalBenefitPlan
		new FieldDef(23, FLD_TotalBenefitPlan, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,TotalBenefitPlan|access,ReadOnly"),
		// TotalBenefitPlanTally
		new FieldDef(24, FLD_TotalBenefitPlanTally, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,TotalBenefitPlanTally|access,ReadOnly"),
		// TotalSpendingPlan
		new FieldDef(25, FLD_TotalSpendingPlan, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,TotalSpendingPlan|access,ReadOnly"),
		// TotalSpendingPlanTally
		new FieldDef(26, FLD_TotalSpendingPlanTally, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,TotalSpendingPlanTally|access,ReadOnly"),
		// LastSummarizedDate
		new FieldDef(27, FLD_ProjectLastSummarizedDate, "=project.last_tasksum_date", "", "", 4001,
			FieldAccess.None, null, null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,LastSummarizedDate|filterable,true|orderable,true|access,ReadOnly|sourceSchema,Projwbs"),
		// UnallocatedBudget
		new FieldDef(28, FLD_UnallocatedBudget, "CurrentBudget,DistributedCurrentBudget", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,UnallocatedBudget|access,ReadOnly"),
		// ProposedBudget
		new FieldDef(29, FLD_ProposedBudget, "OriginalBudget, WbsId", "", "", 4002, FieldAccess.ReadOnly, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"filterable,false|orderable,false|sourceSchema,Projwbs|name,ProposedBudget|access,ReadOnly"),
		new FieldDef(30, FLD_AnticipatedFinish, "=projwbs.anticip_end_date", "", "", 4016, FieldAccess.Full,
			null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"filterable,true|orderable,true|sourceSchema,Projwbs|name,AnticipatedFinishDate"),
		new FieldDef(31, FLD_AnticipatedStart, "=projwbs.anticip_start_date", "", "", 4015, FieldAccess.Full,
			null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,AnticipatedStartDate"),
		new FieldDef(32, FLD_IndependentETCLaborUnits, "=projwbs.indep_remain_work_qty", "", "", 4003,
			FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
			null, null, null, null, null, null, null,
			"filterable,true|orderable,true|sourceSchema,Projwbs|name,IndependentETCLaborUnits|access,ReadOnly"),
		new FieldDef(33, FLD_ActualCostACWP,
			"=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost", "", "",
			4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryActualValueByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualValueByCost"),
		new FieldDef(34, FLD_PlannedValueCostBCWS, "=tasksum.bcws", "", "", 4002, FieldAccess.ReadOnly, null,
			null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryPlannedValueByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPlannedValueByCost"),
		new FieldDef(35, FLD_EarnedValueCostBCWP, "=tasksum.bcwp", "", "", 4002, FieldAccess.ReadOnly, null,
			null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryEarnedValueByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEarnedValueByCost"),
		new FieldDef(36, FLD_CostPerformanceIndex, "EarnedValueCostBCWP, ActualCostACWP", "", "", 4020,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, ActualCostACWP", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryCostPerformanceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPerfIndexByCost"),
		new FieldDef(37, FLD_ActualFinish, "=tasksum.act_end_date", "", "", 4016, FieldAccess.ReadOnly, null,
			null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualFinishDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualFinishDate"),
		new FieldDef(38, FLD_RemainingFinish, "=tasksum.reend_date", "", "", 4016, FieldAccess.ReadOnly, null,
			null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryRemainingFinishDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingFinishDate"),
		new FieldDef(39, FLD_BaselineCost,
			"=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost", "",
			"", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryBaselineTotalCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineTotalCost"),
		new FieldDef(40, FLD_BudgetAtCompletion,
			"=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost", "",
			"", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryBudgetAtCompletionByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBudgetAtCompletionByCost"),
		new FieldDef(41, FLD_EstimateToComplete, "=tasksum.etc", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"name,SummaryEstimateToCompleteByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumETCByCost"),
		new FieldDef(42, FLD_BLLaborUnits, "=tasksum.base_work_qty", "", "", 4003, FieldAccess.ReadOnly, null,
			null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryBaselineLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineLaborUnits"),
		new FieldDef(43, FLD_PlannedValueLaborUnits, "=tasksum.sched_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryPlannedValueByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPlannedValueByLaborUnits"),
		new FieldDef(44, FLD_EarnedValueLaborUnits, "=tasksum.perfm_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryEarnedValueByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEarnedValueByLaborUnits"),
		new FieldDef(45, FLD_ActualLaborUnits, "=tasksum.act_work_qty", "", "", 4003, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualLaborUnits"),
		new FieldDef(46, FLD_AtCompletionLaborUnits, "=tasksum.act_work_qty + tasksum.remain_work_qty", "", "",
			4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionLaborUnits"),
		// Non Labor Units
		new FieldDef(47, FLD_AtCompletionNonlaborUnits, "=tasksum.act_equip_qty + tasksum.remain_equip_qty", "",
			"", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionNonLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionNonLaborUnits"),
		new FieldDef(48, FLD_BLBudgetedNonlaborUnits, "=tasksum.base_equip_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryBaselineNonLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineNonLaborUnits"),
		new FieldDef(49, FLD_NonlaborUnitsVariance,
			"=tasksum.base_equip_qty - (tasksum.remain_equip_qty + tasksum.act_equip_qty)", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryNonLaborUnitsVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNonLaborUnitsVariance"),
		new FieldDef(50, FLD_LaborUnitsVariance,
			"=tasksum.base_work_qty - (tasksum.remain_work_qty + tasksum.act_work_qty)", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryLaborUnitsVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumLaborUnitsVariance"),
		new FieldDef(51, FLD_ActualThisPeriodLaborCost, "=tasksum.act_this_per_work_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualThisPeriodLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualThisPeriodLaborCost"),
		new FieldDef(52, FLD_ActualThisPeriodLaborUnits, "=tasksum.act_this_per_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualThisPeriodLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualThisPeriodLaborUnits"),
		new FieldDef(53, FLD_ActualThisPeriodNonLaborCost, "=tasksum.act_this_per_equip_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualThisPeriodNonLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActThisPeriodNonLaborCost"),
		new FieldDef(54, FLD_ActualThisPeriodMaterialCost, "=tasksum.act_this_per_mat_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualThisPeriodMaterialCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActThisPeriodMaterialCost"),
		new FieldDef(55, FLD_ActualThisPeriodNonLaborUnits, "=tasksum.act_this_per_equip_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualThisPeriodNonLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActThisPeriodNonLaborUnits"),
		new FieldDef(56, FLD_ActualThisPeriodCost,
			"=tasksum.act_this_per_work_cost+tasksum.act_this_per_equip_cost+tasksum.act_this_per_mat_cost", "", "",
			4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryActualThisPeriodCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualThisPeriodCost"),
		new FieldDef(57, FLD_LaborUnitsPercentComplete, "ActualLaborUnits, RemainingLaborUnits", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualLaborUnits, RemainingLaborUnits", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryLaborUnitsPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumLaborUnitsPercentComplete"),
		// Cost Percent Of Budget
		new FieldDef(58, FLD_CostPercentOfBudget, "ActualCostACWP, BaselineCost", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryCostPercentOfPlanned|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPercentOfPlanned"),
		// Baseline Start
		new FieldDef(59, FLD_BLStart, "=tasksum.base_start_date", "", "", 4015, FieldAccess.ReadOnly, null,
			null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryBaselineStartDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineStartDate"),
		// Baseline Finish
		new FieldDef(60, FLD_BLFinish, "=tasksum.base_end_date", "", "", 4016, FieldAccess.ReadOnly, null, null,
			FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"name,SummaryBaselineFinishDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineFinishDate"),
		// Remaining Duration
		new FieldDef(61, FLD_RemainingDuration, "=tasksum.remain_drtn_hr_cnt", "", "", 4004,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "RemainingStart, RemainingFinish", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryRemainingDuration|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingDuration"),
		// Finish Date Variance
		new FieldDef(62, FLD_FinishDateVariance, "ProjectCalendarId, BLFinish, FinishDate", "", "", 4004,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryFinishDateVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumFinishDateVariance"),
		// Finish Date Variance Percent
		new FieldDef(63, FLD_FinishDateVariancePercent, "FinishDateVariance, BLDuration", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "FinishDateVariance, BLDuration", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null, null),
		// Baseline Duration
		new FieldDef(64, FLD_BLDuration, "=tasksum.base_drtn_hr_cnt", "", "", 4004, FieldAccess.ReadOnly, null,
			null, FieldRollupType.CALC, "BLStart,BLFinish", null, 1111, null, false, false, false, false, null,
			null, null, null, null, null, null,
			"name,SummaryBaselineDuration|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineDuration"),
		// Duration Percent Complete
		new FieldDef(65, FLD_DurationPercentComplete, "BLDuration, RemainingDuration", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "BLDuration, RemainingDuration", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryDurationPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumDurationPercentComplete"),
		// Progress Finish Date
		new FieldDef(66, FLD_ProgressFinishDate, "StartDate, FinishDate, DurationPercentComplete", "", "", 4016,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryProgressFinishDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumProgressFinishDate"),
		// EstimateToCompleteLaborUnits
		new FieldDef(67, FLD_EstimateToCompleteLaborUnits, "=tasksum.etc_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryEstimateToCompleteByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumETCByLaborUnits"),
		// Cost Performance Index Labor Units
		new FieldDef(68, FLD_CostPerformanceIndexLaborUnits, "EarnedValueLaborUnits, ActualLaborUnits", "", "",
			4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueLaborUnits, ActualLaborUnits",
			null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryCostPerformanceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPerfIndexByLaborUnits"),
		// Schedule Variance
		new FieldDef(69, FLD_ScheduleVariance, "=tasksum.bcwp - tasksum.bcws", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryScheduleVarianceByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumScheduleVarianceByCost"),
		// ScheduleVariancePercent
		new FieldDef(70, FLD_ScheduleVariancePercent, "ScheduleVariance, PlannedValueCostBCWS", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ScheduleVariance, PlannedValueCostBCWS", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryScheduleVarianceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdVarianceIndexByCost"),
		// Schedule Variance Labor Units
		new FieldDef(71, FLD_ScheduleVarianceLaborUnits, "=tasksum.perfm_work_qty - tasksum.sched_work_qty", "",
			"", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryScheduleVarianceByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdVarianceByLaborUnits"),
		// Cost Variance
		new FieldDef(72, FLD_CostVariance,
			"=tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryCostVarianceByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceByCost"),
		// Cost Variance Percent
		new FieldDef(73, FLD_CostVariancePercent, "CostVariance, EarnedValueCostBCWP", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "CostVariance, EarnedValueCostBCWP", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryCostVarianceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceIndexByCost"),
		// Cost Variance Labor Units
		new FieldDef(74, FLD_CostVarianceLaborUnits, "=tasksum.perfm_work_qty - tasksum.act_work_qty", "", "",
			4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryCostVarianceByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceByLaborUnits"),
		// Schedule Performance Index
		new FieldDef(75, FLD_SchedulePerformanceIndex, "EarnedValueCostBCWP, PlannedValueCostBCWS", "", "",
			4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"EarnedValueCostBCWP, PlannedValueCostBCWS", null, 1111, null, false, false, false, false, null, null,
			null, null, null, null, null,
			"name,SummarySchedulePerformanceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchedulePerfIndexByCost"),
		// Schedule Performance Index Labor Units
		new FieldDef(76, FLD_SchedPerfIndexLaborUnits, "EarnedValueLaborUnits, PlannedValueLaborUnits", "", "",
			4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"EarnedValueLaborUnits, PlannedValueLaborUnits", null, 1111, null, false, false, false, false, null,
			null, null, null, null, null, null,
			"name,SummarySchedulePerformanceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdPerfIndexByLaborUnits"),
		// Estimate At Completion
		new FieldDef(77, FLD_EstimateAtCompletion,
			"=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryEstimateAtCompletionByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACByCost"),
		// EstimateAtCompletionLow
		new FieldDef(78, FLD_EstimateAtCompletionLow,
			"ActualLaborCost, ActualCostACWP, BaselineCost, EarnedValueCostBCWP, CostPerformanceIndex", "", "",
			4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// EstimateAtCompletionHigh
		new FieldDef(79, FLD_EstimateAtCompletionHigh,
			"ActualLaborCost, ActualCostACWP, BaselineCost, EarnedValueCostBCWP, CostPerformanceIndex, SchedulePerformanceIndex",
			"", "", 4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// TotalCostHigh
		new FieldDef(80, FLD_TotalCostHigh,
			"={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp), 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp)){/ORA} " +
			"{SS}CASE tasksum.bcwp WHEN 0 THEN null " +
			"ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp) " +
			"END{/SS}",
			"", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// TotalCostLow
		new FieldDef(81, FLD_TotalCostLow,
			"={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp){/ORA} " +
			"{SS}CASE tasksum.bcwp WHEN 0 THEN null " +
			"ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp " +
			"END{/SS}",
			"", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// TotalCostHighPercent
		new FieldDef(82, FLD_TotalCostHighPercent, "TotalCostHigh,BaselineCost", "", "", 4012, FieldAccess.None,
			null, null, FieldRollupType.CALC, "TotalCostHigh,BaselineCost", null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null, null),
		// TotalCostLowPercent
		new FieldDef(83, FLD_TotalCostLowPercent, "TotalCostLow,BaselineCost", "", "", 4012, FieldAccess.None,
			null, null, FieldRollupType.CALC, "TotalCostLow,BaselineCost", null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null, null),
		// EstimateAtCompletionLaborUnits
		new FieldDef(84, FLD_EstimateAtCompletionLaborUnits, "=tasksum.act_work_qty+tasksum.etc_work_qty", "",
			"", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryEstimateAtCompletionByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACByLaborUnits"),
		// EstimateAtCompletionLaborUnitsLow
		new FieldDef(85, FLD_EstimateAtCompletionLaborUnitsLow,
			"ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, CostPerformanceIndexLaborUnits", "", "", 4003,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
			null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// EstimateAtCompletionLaborUnitsHigh
		new FieldDef(86, FLD_EstimateAtCompletionLaborUnitsHigh,
			"ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, CostPerformanceIndexLaborUnits, SchedPerfIndexLaborUnits",
			"", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// ToCompletePerformanceIndex
		new FieldDef(87, FLD_ToCompletePerformanceIndex,
			"EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", "", "", 4020,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryToCompletePerformanceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumToCompletePerfIndexByCost"),
		// ToCompletePerformanceIndexLaborUnits
		new FieldDef(88, FLD_ToCompletePerformanceIndexLaborUnits,
			"ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, EstimateAtCompletionLaborUnits", "", "", 4020,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
			null, null, null, null, null, null, null, null),
		// VACLaborUnits
		new FieldDef(89, FLD_VACLaborUnits,
			"=tasksum.base_work_qty-(tasksum.act_work_qty+tasksum.etc_work_qty)", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryVarianceAtCompletionByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumVarAtCmpByLaborUnits"),
		// ActualStart
		new FieldDef(90, FLD_ActualStart, "=tasksum.act_start_date", "", "", 4015, FieldAccess.ReadOnly, null,
			null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryActualStartDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualStartDate"),
		// RemainingStart
		new FieldDef(91, FLD_RemainingStart, "=tasksum.restart_date", "", "", 4015, FieldAccess.ReadOnly, null,
			null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryRemainingStartDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingStartDate"),
		// ActualNonlaborUnits
		new FieldDef(92, FLD_ActualNonlaborUnits, "=tasksum.act_equip_qty", "", "", 4003, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualNonLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualNonLaborUnits"),
		// ActualLaborCost
		new FieldDef(93, FLD_ActualLaborCost, "=tasksum.act_work_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualLaborCost"),
		// ActualNonLaborCost
		new FieldDef(94, FLD_ActualNonLaborCost, "=tasksum.act_equip_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualNonLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualNonLaborCost"),
		// ActualMaterialCost
		new FieldDef(95, FLD_ActualMaterialCost, "=tasksum.act_mat_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualMaterialCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualMaterialCost"),
		// RemainingCost
		new FieldDef(96, FLD_RemainingCost,
			"=tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryRemainingTotalCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingTotalCost"),
		// RemainingNonlaborUnits
		new FieldDef(97, FLD_RemainingNonlaborUnits, "=tasksum.remain_equip_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryRemainingNonLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingNonLaborUnits"),
		// ActualExpenseCost
		new FieldDef(98, FLD_ActualExpenseCost, "=tasksum.act_expense_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualExpenseCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualExpenseCost"),
		// RemainingLaborUnits
		new FieldDef(99, FLD_RemainingLaborUnits, "=tasksum.remain_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryRemainingLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingLaborUnits"),
		// EstimatedTotalCostAC
		new FieldDef(100, FLD_EstimatedTotalCostAC,
			"=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionTotalCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionTotalCost"),
		// RemainingLaborCost
		new FieldDef(101, FLD_RemainingLaborCost, "=tasksum.remain_work_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryRemainingLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingLaborCost"),
		// remaining non labor cost
		new FieldDef(102, FLD_RemainingNonLaborCost, "=tasksum.remain_equip_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryRemainingNonLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingNonLaborCost"),
		// remaining material cost
		new FieldDef(103, FLD_RemainingMaterialCost, "=tasksum.remain_mat_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryRemainingMaterialCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingMaterialCost"),
		// remaining expense cost
		new FieldDef(104, FLD_RemainingExpenseCost, "=tasksum.remain_expense_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryRemainingExpenseCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumRemainingExpenseCost"),
		// base expense cost
		new FieldDef(105, FLD_BaseExpenseCost, "=tasksum.base_expense_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryBaselineExpenseCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineExpenseCost"),
		// base labor cost
		new FieldDef(106, FLD_BaseLaborCost, "=tasksum.base_work_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryBaselineLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineLaborCost"),
		// base non labor cost
		new FieldDef(107, FLD_BaseNonLaborCost, "=tasksum.base_equip_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryBaselineNonLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineNonLaborCost"),
		// base material cost
		new FieldDef(108, FLD_BaseMaterialCost, "=tasksum.base_mat_cost", "", "", 4002, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryBaselineMaterialCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineMaterialCost"),
		// AtCompletionDuration
		new FieldDef(109, FLD_AtCompletionDuration, "=tasksum.total_drtn_hr_cnt", "", "", 4004,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionDuration|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionDuration"),
		// DurationVariance
		new FieldDef(110, FLD_DurationVariance, "=tasksum.base_drtn_hr_cnt - tasksum.total_drtn_hr_cnt", "", "",
			4004, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryDurationVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumDurationVariance"),
		// StartDateVariance
		new FieldDef(111, FLD_StartDateVariance, "ProjectCalendarId, BLStart, StartDate", "", "", 4004,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryStartDateVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumStartDateVariance"),
		// ActivityCount
		new FieldDef(112, FLD_ActivityCount,
			"=tasksum.active_cnt + tasksum.complete_cnt + tasksum.notstarted_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActivityCount"),
		// ActualCompletedActCount
		new FieldDef(113, FLD_ActualCompletedActCount, "=tasksum.complete_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryCompletedActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCompletedActivityCount"),
		// ActualInProgressActCount
		new FieldDef(114, FLD_ActualInProgressActCount, "=tasksum.active_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryInProgressActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumInProgressActivityCount"),
		// ActualNotStartedActCount
		new FieldDef(115, FLD_ActualNotStartedActCount, "=tasksum.notstarted_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryNotStartedActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNotStartedActivityCount"),
		// BaselineCompletedActCount
		new FieldDef(116, FLD_BaselineCompletedActCount, "=tasksum.base_complete_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryBaselineCompletedActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineCompActivityCount"),
		// BaselineInProgressActCount
		new FieldDef(117, FLD_BaselineInProgressActCount, "=tasksum.base_active_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryBaselineInProgressActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBLInProgressActivityCount"),
		// BaselineNotStartedActCount
		new FieldDef(118, FLD_BaselineNotStartedActCount, "=tasksum.base_notstarted_cnt", "", "", 4007,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryBaselineNotStartedActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineNotStartedActCnt"),
		// AtCompletionLaborCost
		new FieldDef(119, FLD_AtCompletionLaborCost, "=tasksum.remain_work_cost + tasksum.act_work_cost", "",
			"", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionLaborCost"),
		// AtCompletionNonlaborCost
		new FieldDef(120, FLD_AtCompletionNonlaborCost, "=tasksum.remain_equip_cost + tasksum.act_equip_cost",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionNonLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionNonLaborCost"),
		// AtCompletionMaterialCost
		new FieldDef(121, FLD_AtCompletionMaterialCost, "=tasksum.remain_mat_cost + tasksum.act_mat_cost", "",
			"", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionMaterialCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionMaterialCost"),
		// VarianceTotalCost
		new FieldDef(122, FLD_VarianceTotalCost,
			"=tasksum.bcwp - (tasksum.act_expense_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_work_cost)",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryTotalCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumTotalCostVariance"),
		// TotalFloat
		new FieldDef(123, FLD_TotalFloat, "=tasksum.total_float_hr_cnt", "", "", 4004, FieldAccess.ReadOnly,
			null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryTotalFloat|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumTotalFloat"),
		// PerformancePercentComplete
		new FieldDef(124, FLD_PerformancePercentComplete, "EarnedValueCostBCWP,BaselineCost", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP,BaselineCost", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryPerformancePercentCompleteByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPerfPctCompleteByCost"),
		// old PerformancePercentComplete
		new FieldDef(125, FLD_PerformancePercentCompleteDeprecated, "EarnedValueCostBCWP,BaselineCost", "", "",
			4012, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP,BaselineCost", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummarySchedulePercentCompleteByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchedulePctCompleteByCost|WSExposed,false"),
		// SchedulePercentComplete
		new FieldDef(126, FLD_SchedulePercentComplete, "PlannedValueCostBCWS,BaselineCost", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "PlannedValueCostBCWS,BaselineCost", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummarySchedulePercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchedulePercentComplete"),
		// CostOverBudget
		new FieldDef(127, FLD_CostOverBudget,
			"=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost-tasksum.bcwp",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null, null),
		// CostOverBudgetPercent
		new FieldDef(128, FLD_CostOverBudgetPercent, "CostOverBudget,EarnedValueCostBCWP", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "CostOverBudget,EarnedValueCostBCWP", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		// ActualDuration
		new FieldDef(129, FLD_ActualDuration, "=tasksum.act_drtn_hr_cnt", "", "", 4004, FieldAccess.ReadOnly,
			null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryActualDuration|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualDuration"),
		// DurationBehindSchedule
		new FieldDef(130, FLD_DurationBehindSchedule,
			"BLDuration,SchedulePercentComplete,PerformancePercentComplete", "", "", 4004, FieldAccess.None, null,
			null, FieldRollupType.CALC, "BLDuration,SchedulePercentComplete,PerformancePercentComplete", null, 1111,
			null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
		// DurationBehindSchedulePercent
		new FieldDef(131, FLD_DurationBehindSchedulePercent, "DurationBehindSchedule,BLDuration", "", "", 4012,
			FieldAccess.None, null, null, FieldRollupType.CALC, "DurationBehindSchedule,BLDuration", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null, null),
		// ScheduleToDateVariance
		new FieldDef(132, FLD_ScheduleToDateVariance,
			"={ORA}decode((tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 1, " +
			"tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 0, null, " +
			"tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)){/ORA} " +
			"{SS}CASE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost) " +
			"WHEN 0 THEN null " +
			"ELSE (tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost +tasksum.base_expense_cost)) " +
			"END{/SS}",
			"", "", 4004, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null, null),
		// ProjectedCompletionVariance
		new FieldDef(133, FLD_ProjectedCompletionVariance,
			"BLDuration,PerformancePercentComplete,SchedulePercentComplete", "", "", 4004, FieldAccess.None, null,
			null, FieldRollupType.CALC, "BLDuration,PerformancePercentComplete,SchedulePercentComplete", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null, null),
		// ForecastAtCompletionSV
		new FieldDef(134, FLD_ForecastAtCompletionSV, "ProjectCalendarId,RemainingFinish,BLFinish", "", "",
			4004, FieldAccess.None, null, null, FieldRollupType.CALC, "RemainingFinish,BLFinish", null, 1111, null,
			false, false, false, false, null, null, null, null, null, null, null, null),
		// ForecastAtCompletionSVPercent
		new FieldDef(135, FLD_ForecastAtCompletionSVPercent, "ForecastAtCompletionSV,BLDuration", "", "", 4012,
			FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionSV,BLDuration", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null, null),
		// ForecastAtCompletionCV
		new FieldDef(136, FLD_ForecastAtCompletionCV,
			"=(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)-" +
			"(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc)",
			"", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null, null),
		// ForecastAtCompletionCVPercent
		new FieldDef(137, FLD_ForecastAtCompletionCVPercent, "ForecastAtCompletionCV,BaselineCost", "", "",
			4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionCV,BaselineCost", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		// EVForecastAtCompletionSV
		new FieldDef(138, FLD_EVForecastAtCompletionSV,
			"={ORA}decode(tasksum.bcws, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws){/ORA} " +
			"{SS}CASE tasksum.bcws " +
			"WHEN 0 THEN null " +
			"ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws " +
			"END{/SS}",
			"", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null, null),
		// EVForecastAtCompletionCV
		new FieldDef(139, FLD_EVForecastAtCompletionCV,
			"={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp, 0, null, " +
			"(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp){/ORA} " +
			"{SS}CASE tasksum.bcwp " +
			"WHEN 0 THEN null " +
			"ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp " +
			"END{/SS}",
			"", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null, null),
		// NonLaborUnitsPercentComplete
		new FieldDef(140, FLD_NonLaborUnitsPercentComplete,
			"={ORA}decode((tasksum.act_equip_qty + tasksum.remain_equip_qty), 0, null, tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty)){/ORA} " +
			"{SS}CASE (tasksum.act_equip_qty + tasksum.remain_equip_qty) WHEN 0 THEN null " +
			"ELSE tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty) " +
			"END{/SS}", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryNonLaborUnitsPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNonLaborUnitsPctComplete"),
		// ActualValueByLaborUnits
		new FieldDef(141, FLD_ActualValueByLaborUnits, "=tasksum.act_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualValueByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualValueByLaborUnits"),
		// AccountingVarianceByLaborUnits
		new FieldDef(142, FLD_AccountingVarianceByLaborUnits, "=tasksum.sched_work_qty - tasksum.act_work_qty",
			"", "", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryAccountingVarianceByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAccountingVarByLaborUnits"),
		// AccountingVarianceByCost
		new FieldDef(143, FLD_AccountingVarianceByCost,
			"=tasksum.bcws - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost)", "", "",
			4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryAccountingVarianceByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAccountingVarianceByCost"),
		// BudgetAtCompletionByLaborUnits
		new FieldDef(144, FLD_BudgetAtCompletionByLaborUnits, "=tasksum.base_work_qty", "", "", 4003,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryBudgetAtCompletionByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBudgetAtCmpByLaborUnits"),
		// CostVarianceIndexByLaborUnits
		new FieldDef(145, FLD_CostVarianceIndexByLaborUnits, "ActualLaborUnits,EarnedValueLaborUnits", "", "",
			4020, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
			false, false, null, null, null, null, null, null, null,
			"name,SummaryCostVarianceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarIndexByLaborUnits"),
		// SVIByLaborUnits
		new FieldDef(146, FLD_SVIByLaborUnits, "EarnedValueLaborUnits,PlannedValueLaborUnits", "", "", 4020,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryScheduleVarianceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdVarIndexByLaborUnits"),
		// EACLowPercentByLaborUnits
		new FieldDef(147, FLD_EACLowPercentByLaborUnits, "ActualLaborUnits,EarnedValueLaborUnits", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryEstimateAtCompletionLowPercentByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACLowPctByLaborUnits"),
		// EACHighPercentByLaborUnits
		new FieldDef(148, FLD_EACHighPercentByLaborUnits,
			"ActualLaborUnits,PlannedValueLaborUnits,EarnedValueLaborUnits", "", "", 4012, FieldAccess.ReadOnly,
			null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
			null, null, null, null,
			"name,SummaryEstimateAtCompletionHighPercentByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACHighPctByLaborUnits"),
		// PPCByLaborUnits
		new FieldDef(149, FLD_PPCByLaborUnits, "EarnedValueLaborUnits,BLLaborUnits", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryPerformancePercentCompleteByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPerfPctCmpByLaborUnits"),
		// SPCByLaborUnits
		new FieldDef(150, FLD_SPCByLaborUnits, "PlannedValueLaborUnits,BLLaborUnits", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummarySchedulePercentCompleteByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdPctCmpByLaborUnits"),
		// ActualTotalCost
		new FieldDef(151, FLD_ActualTotalCost,
			"=tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryActualTotalCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualTotalCost"),
		// AtCompletionExpenseCost
		new FieldDef(152, FLD_AtCompletionExpenseCost,
			"=tasksum.act_expense_cost + tasksum.remain_expense_cost", "", "", 4002, FieldAccess.ReadOnly, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,SummaryAtCompletionExpenseCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionExpenseCost"),
		// LaborCostVariance
		new FieldDef(153, FLD_LaborCostVariance,
			"=tasksum.base_work_cost - (tasksum.act_work_cost + tasksum.remain_work_cost)", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryLaborCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumLaborCostVariance"),
		// NonLaborCostVariance
		new FieldDef(154, FLD_NonLaborCostVariance,
			"=tasksum.base_equip_cost - (tasksum.act_equip_cost + tasksum.remain_equip_cost)", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryNonLaborCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNonLaborCostVariance"),
		// ExpenseCostVariance
		new FieldDef(155, FLD_ExpenseCostVariance,
			"=tasksum.base_expense_cost - (tasksum.act_expense_cost + tasksum.remain_expense_cost)", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, null,
			"name,SummaryExpenseCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumExpenseCostVariance"),
		// TotalCostVariance
		new FieldDef(156, FLD_TotalCostVariance,
			"=(tasksum.base_work_cost + tasksum.base_equip_cost + tasksum.base_expense_cost) - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost + tasksum.remain_work_cost + tasksum.remain_equip_cost + tasksum.remain_expense_cost)",
			"", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
			false, false, false, null, null, null, null, null, null, null,
			"name,SummaryAtCompletionTotalCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionTotalCostVar"),
		// ProjectUDFTypesAssigned
		new FieldDef(157, FLD_ProjectUDFTypesAssigned, "ProjectId", "", "", 4010, FieldAccess.None, null, null,
			FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null,
			"filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned|sourceSchema,Projwbs"),
		// CreateDate
		new FieldDef(158, FLD_CreateDate, "=projwbs.create_date", "", "", 4001, FieldAccess.ReadOnly, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null, "name,CreateDate|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
		// LastUpdateDate
		new FieldDef(159, FLD_LastUpdateDate, "=projwbs.update_date", "", "", 4001, FieldAccess.ReadOnly, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
		// CreateUser
		new FieldDef(160, FLD_CreateUser, "=projwbs.create_user", "", "", 4010, FieldAccess.ReadOnly, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null, "name,CreateUser|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
		// LastUpdateUser
		new FieldDef(161, FLD_LastUpdateUser, "=projwbs.update_user", "", "", 4010, FieldAccess.ReadOnly, null,
			null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
			null, null, null,
			"name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
		// MaterialCostPercentComplete
		new FieldDef(162, FLD_MaterialCostPercentComplete, "ActualMaterialCost,AtCompletionMaterialCost", "",
			"", 4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"ActualMaterialCost,AtCompletionMaterialCost", null, 1111, null, false, false, false, false, null, null,
			null, null, null, null, null,
			"name,SummaryMaterialCostPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumMaterialCostPctComplete"),
		// NonLaborCostPercentComplete
		new FieldDef(163, FLD_NonlaborCostPercentComplete, "ActualNonLaborCost,AtCompletionNonlaborCost", "",
			"", 4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"ActualNonLaborCost,AtCompletionNonlaborCost", null, 1111, null, false, false, false, false, null, null,
			null, null, null, null, null,
			"name,SummaryNonLaborCostPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNonLaborCostPctComplete"),
		// DurationPercentOfPlanned
		new FieldDef(164, FLD_DurationPercentOfPlanned, "ActualDuration,BLDuration", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualDuration,BLDuration", null, 1111, null,
			false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryDurationPercentOfPlanned|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumDurationPercentOfPlanned"),
		// ExpenseCostPercentComplete
		new FieldDef(165, FLD_ExpenseCostPercentComplete, "ActualExpenseCost,AtCompletionExpenseCost", "", "",
			4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
			"ActualExpenseCost,AtCompletionExpenseCost", null, 1111, null, false, false, false, false, null, null,
			null, null, null, null, null,
			"name,SummaryExpenseCostPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumExpenseCostPctComplete"),
		// LaborCostPercentComplete
		new FieldDef(166, FLD_LaborCostPercentComplete, "ActualLaborCost,AtCompletionLaborCost", "", "", 4012,
			FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualLaborCost,AtCompletionLaborCost", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryLaborCostPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumLaborCostPercentComplete"),
		// MaterialCostVariance
		new FieldDef(167, FLD_MaterialCostVariance,
			"=tasksum.base_mat_cost - (tasksum.act_mat_cost + tasksum.remain_mat_cost)", "", "", 4002,
			FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
			false, null, null, null, null, null, null, "var_mat_cost",
			"name,SummaryMaterialCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumMaterialCostVariance"),
		// CostPercentComplete
		new FieldDef(168, FLD_CostPercentComplete, "ActualCostACWP, RemainingCost", "", "", 4012,
			FieldAccess.None, null, null, FieldRollupType.CALC, "ActualCostACWP, RemainingCost", null, 1111, null,
			false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryCostPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPercentComplete"),
		// CostVarianceIndex
		new FieldDef(169, FLD_CostVarianceIndex, "EarnedValueCostBCWP, ActualCostACWP", "", "", 4020,
			FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, ActualCostACWP", null, 1111,
			null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryCostVarianceIndex|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceIndex"),
		// ScheduleVarianceIndex
		new FieldDef(170, FLD_ScheduleVarianceIndex, "EarnedValueCostBCWP, PlannedValueCostBCWS", "", "", 4020,
			FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, PlannedValueCostBCWS", null,
			1111, null, false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryScheduleVarianceIndex|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumScheduleVarianceIndex"),
		// TotalFunding
		new FieldDef(171, FLD_TotalFunding, "ProjectId", "", "", 4002, FieldAccess.ReadOnly, null, null,
			FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
			null, null, "name,TotalFunding|sourceSchema,Projwbs|access,ReadOnly"),
		// UnitsPercentComplete
		new FieldDef(172, FLD_UnitsPercentComplete,
			"ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits,RemainingNonlaborUnits", "", "", 4012,
			FieldAccess.None, null, null, FieldRollupType.CALC,
			"ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits,RemainingNonlaborUnits", null, 1111, null,
			false, false, false, false, null, null, null, null, null, null, null,
			"name,SummaryUnitsPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumUnitsPercentComplete")
	};
	
	/**
	 * These three search settings are non-final statics returned directly by the getters below.
	 * Callers receive these same instances, so they see empty arrays and a null display field.
	 */
	private static String[] searchIndices = new String[0];
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];
	
	/*
	 * The field map by qualified name.
	 */
	private static final Map<String, Integer> fieldIdsByName 
		= fieldIndexByName(fieldDefs);
	
	/*
	 * The field map by integration name.
	 */
	private static final Map<String, Integer> fieldIdsByOdsName 
		= fieldIndexByIntegrationName(fieldDefs);

	/**
	 * The singleton EPS Business Object Definition.
	 */
	public static final EPSDef EPS_DEF = new EPSDef();
	
	
	// The EPS BO is global.
	@Override
	public boolean isGlobal()
	{
		// Returning true marks EPS nodes as global rather than scoped to a single project.
		return true;
	}
	
	/*
	 * Private constructor ensures Singleton access.
	 */
	private EPSDef()
	{
		// The order of static declarations matters here. Java runs static initializers top to
		// bottom, and EPS_DEF is declared after fieldDefs, fieldIdsByName, fieldIdsByOdsName and
		// the key arrays. So this constructor sees them already filled in. If the EPS_DEF
		// declaration moved above any of them, the constructor would receive null for that
		// argument.
		super(EPS_BO_NAME,
             EPS_SERVER_BO_NAME,
             EPS_INTEGRATION_BO_NAME,
             tableName,
             ownerName,
			 false,
			 false,
			 primaryKeyIds,
			 parentKeyIds,
			 -1,
			 -1,
			 fieldDefs,
			 fieldIdsByName,
			 fieldIdsByOdsName,
			 joinedObjectDefs,
			 auxiliaryNames,
			 auxiliaryName,
			 false
			 );
		
		// The sequence number definition is attached only after super(...) has run, because it
		// takes this definition as an argument. It orders siblings by the SequenceNum field, which
		// reads projwbs.seq_num.
		this.sequenceNumber = new SequenceNumberDef(this, 
							 new int[] { ID_SequenceNum });
	}

	/**
	 * The fixed text identifies this definition in logs without listing its fields.
	 */
	@Override
	public String toString()
	{
		return "BusinessObjectDef[EPS]";
	}
	
	/**
	 * Returning false declares that EPS nodes cannot be created through this business object
	 * definition.
	 */
	@Override
	public boolean canCreate()
	{
		return false;
	}
	
	 /**
	  * This returns an empty array rather than null, so callers can iterate over the result
	  * without a null check.
	  */
	 @Override
	 public String[] getSearchIndices()
	    {
	        return searchIndices;
	    }

	    /**
	     * The search display field is null. No field is designated for display in search results.
	     */
	    @Override
	    public String getSearchDisplayField()
	    {
	        return searchDisplayField;
	    }

	    /**
	     * This returns an empty array, so no fields are stored for search.
	     */
	    @Override
	    public String[] getSearchStoredFields()
	    {
	        return searchStoredFields;
	    }
}
