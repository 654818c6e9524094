/*
 * Declares the WBS business-object schema as static data and exposes it through one shared
 * instance, WBS_DEF, built by a private constructor. Java runs static initializers in textual
 * order, so the fields array and the two name-to-index maps built from it already exist when
 * WBS_DEF is created. Moving WBS_DEF above them would pass null to the superclass. Field
 * expressions starting with "=" read projwbs, project, obs or tasksum columns, and some carry two
 * variants between {ORA} and {SS} markers that return null on a zero divisor. For example,
 * NonLaborUnitsPercentComplete with 30 actual and 10 remaining units gives 30/40 = 0.75, while 0
 * and 0 give null.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.StatusCode;

import java.util.Map;

/**
 * Static definition of the WBS business object, mapped onto table projwbs in database PMDB. Each
 * ID_ constant is the position of its field in the fields array, so ID_ProjectId is 0 and
 * ID_IsBaseline is 181, and the array must list fields in exactly that order. Inserting or
 * removing a field means renumbering every later ID_ constant to match. The primary key is index 1
 * (WbsId). The parent key is index 2 (ParentWbsId), which makes WBS nodes a tree of parent and
 * child rows. Many fields have no column of their own and are listed as names of other fields.
 * CurrentVariance, for example, is declared from CurrentBudget and TotalSpendingPlan, so renaming
 * a FLD_ constant can silently change those dependency lists. Some dependency lists use literal
 * names instead of constants, such as "BLStart,BLFinish". These do not follow a renamed
 * constant.
 */
public class WBSDef extends StaticBusinessObjectDef
{
  // Constants for fields:

  //The BO name.
  public static final String WBS_BO_NAME = "WBS";
  //The integration BO name.
  public static final String WBS_INTEGRATION_BO_NAME = "WBS";
  //The server BO name.
  public static final String WBS_SERVER_BO_NAME = "WBS";
  //The table name.
  private static final String tableName = "projwbs";
  //The database name.
  private static final String databaseName = "PMDB";
  //The index of the field ProjectId.
  public static final int ID_ProjectId = 0;
  //The name of the field ProjectId.
  public static final String FLD_ProjectId = "ProjectId";
  //The index of the field WbsId.
  public static final int ID_WbsId = 1;
  //The name of the field WbsId.
  public static final String FLD_WbsId = "WbsId";
  //The index of the field ParentWbsId.
  public static final int ID_ParentWbsId = 2;
  //The name of the field ParentWbsId.
  public static final String FLD_ParentWbsId = "ParentWbsId";
  //The index of the field ProjectFlag.
  public static final int ID_ProjectFlag = 3;
  //The name of the field ProjectFlag.
  public static final String FLD_ProjectFlag = "ProjectFlag";
  //The index of the field ProjectProjectFlag.
  public static final int ID_ProjectProjectFlag = 4;
  //The name of the field ProjectProjectFlag.
  public static final String FLD_ProjectProjectFlag = "ProjectProjectFlag";
  //The index of the field ProjwbsType.
  public static final int ID_ProjwbsType = 5;
  //The name of the field ProjwbsType.
  public static final String FLD_ProjwbsType = "ProjwbsType";
  //The index of the field Name.
  public static final int ID_Name = 6;
  //The name of the field Name.
  public static final String FLD_Name = "Name";
  //The index of the field ShortName.
  public static final int ID_ShortName = 7;
  //The name of the field ShortName.
  public static final String FLD_ShortName = "ShortName";
  //The index of the field ProjectShortName.
  public static final int ID_ProjectShortName = 8;
  //The name of the field ProjectShortName.
  public static final String FLD_ProjectShortName = "ProjectShortName";
  //The index of the field ObsId.
  public static final int ID_ObsId = 9;
  //The name of the field ObsId.
  public static final String FLD_ObsId = "ObsId";
  //The index of the field ObsName.
  public static final int ID_ObsName = 10;
  //The name of the field ObsName.
  public static final String FLD_ObsName = "ObsName";
  //The index of the field PhaseId.
  public static final int ID_PhaseId = 11;
  //The name of the field PhaseId.
  public static final String FLD_PhaseId = "PhaseId";
  //The index of the field SequenceNum.
  public static final int ID_SequenceNum = 12;
  //The name of the field SequenceNum.
  public static final String FLD_SequenceNum = "SequenceNum";
  //The index of the field Guid.
  public static final int ID_Guid = 13;
  //The name of the field Guid.
  public static final String FLD_Guid = "Guid";
  //The index of the field EstimatedWeight.
  public static final int ID_EstimatedWeight = 14;
  //The name of the field EstimatedWeight.
  public static final String FLD_EstimatedWeight = "EstimatedWeight";
  //The index of the field SummaryDataFlag.
  public static final int ID_SummaryDataFlag = 15;
  //The name of the field SummaryDataFlag.
  public static final String FLD_SummaryDataFlag = "SummaryDataFlag";
  //The index of the field StatusCode.
  public static final int ID_StatusCode = 16;
  //The name of the field StatusCode.
  public static final String FLD_StatusCode = "StatusCode";
  //The index of the field CurrentBudget.
  public static final int ID_CurrentBudget = 17;
  //The name of the field CurrentBudget.
  public static final String FLD_CurrentBudget = "CurrentBudget";
  //The index of the field DistributedCurrentBudget.
  public static final int ID_DistributedCurrentBudget = 18;
  //The name of the field DistributedCurrentBudget.
  public static final String FLD_DistributedCurrentBudget = "DistributedCurrentBudget";
  //The index of the field IndependentETCTotalCost.
  public static final int ID_IndependentETCTotalCost = 19;
  //The name of the field IndependentETCTotalCost.
  public static final String FLD_IndependentETCTotalCost = "IndependentETCTotalCost";
  //The index of the field IndependentETCLaborUnits.
  public static final int ID_IndependentETCLaborUnits = 20;
  //The name of the field IndependentETCLaborUnits.
  public static final String FLD_IndependentETCLaborUnits = "IndependentETCLaborUnits";
  //The index of the field OriginalBudget.
  public static final int ID_OriginalBudget = 21;
  //The name of the field OriginalBudget.
  public static final String FLD_OriginalBudget = "OriginalBudget";
  //The index of the field TotalBenefitPlan.
  public static final int ID_TotalBenefitPlan = 22;
  //The name of the field TotalBenefitPlan.
  public static final String FLD_TotalBenefitPlan = "TotalBenefitPlan";
  //The index of the field TotalBenefitPlanTally.
  public static final int ID_TotalBenefitPlanTally = 23;
  //The name of the field TotalBenefitPlanTally.
  public static final String FLD_TotalBenefitPlanTally = "TotalBenefitPlanTally";
  //The index of the field TotalSpendingPlan.
  public static final int ID_TotalSpendingPlan = 24;
  //The name of the field TotalSpendingPlan.
  public static final String FLD_TotalSpendingPlan = "TotalSpendingPlan";
  //The index of the field TotalSpendingPlanTally.
  public static final int ID_TotalSpendingPlanTally = 25;
  //The name of the field TotalSpendingPlanTally.
  public static final String FLD_TotalSpendingPlanTally = "TotalSpendingPlanTally";
  //The index of the field WBSSpread.
  public static final int ID_WBSSpread = 26;
  //The name of the field WBSSpread.
  public static final String FLD_WBSSpread = "WBSSpread";
  //The index of the field AnticipatedFinish.
  public static final int ID_AnticipatedFinish = 27;
  //The name of the field AnticipatedFinish.
  public static final String FLD_AnticipatedFinish = "AnticipatedFinish";
  //The index of the field AnticipatedStart.
  public static final int ID_AnticipatedStart = 28;
  //The name of the field AnticipatedStart.
  public static final String FLD_AnticipatedStart = "AnticipatedStart";
  //The index of the field EarnedValueComputeType.
  public static final int ID_EarnedValueComputeType = 29;
  //The name of the field EarnedValueComputeType.
  public static final String FLD_EarnedValueComputeType = "EarnedValueComputeType";
  //The index of the field EarnedValueETCComputeType.
  public static final int ID_EarnedValueETCComputeType = 30;
  //The name of the field EarnedValueETCComputeType.
  public static final String FLD_EarnedValueETCComputeType = "EarnedValueETCComputeType";
  //The index of the field EarnedValueETCUserValue.
  public static final int ID_EarnedValueETCUserValue = 31;
  //The name of the field EarnedValueETCUserValue.
  public static final String FLD_EarnedValueETCUserValue = "EarnedValueETCUserValue";
  //The index of the field EarnedValueUserPercent.
  public static final int ID_EarnedValueUserPercent = 32;
  //The name of the field EarnedValueUserPercent.
  public static final String FLD_EarnedValueUserPercent = "EarnedValueUserPercent";
  //The index of the field CurrentVariance.
  public static final int ID_CurrentVariance = 33;
  //The name of the field CurrentVariance.
  public static final String FLD_CurrentVariance = "CurrentVariance";
  //The index of the field UndistributedCurrentVariance.
  public static final int ID_UndistributedCurrentVariance = 34;
  //The name of the field UndistributedCurrentVariance.
  public static final String FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";
  //The index of the field UnallocatedBudget.
  public static final int ID_UnallocatedBudget = 35;
  //The name of the field UnallocatedBudget.
  public static final String FLD_UnallocatedBudget = "UnallocatedBudget";
  //The index of the field ProposedBudget.
  public static final int ID_ProposedBudget = 36;
  //The name of the field ProposedBudget.
  public static final String FLD_ProposedBudget = "ProposedBudget";
  //The index of the field StartDate.
  public static final int ID_StartDate = 37;
  //The name of the field StartDate.
  public static final String FLD_StartDate = "StartDate";
  //The index of the field FinishDate.
  public static final int ID_FinishDate = 38;
  //The name of the field FinishDate.
  public static final String FLD_FinishDate = "FinishDate";
  //The index of the field ActualCostACWP.
  public static final int ID_ActualCostACWP = 39;
  //The name of the field ActualCostACWP.
  public static final String FLD_ActualCostACWP = "ActualCostACWP";
  //The index of the field PlannedValueCostBCWS.
  public static final int ID_PlannedValueCostBCWS = 40;
  //The name of the field PlannedValueCostBCWS.
  public static final String FLD_PlannedValueCostBCWS = "PlannedValueCostBCWS";
  //The index of the field EarnedValueCostBCWP.
  public static final int ID_EarnedValueCostBCWP = 41;
  //The name of the field EarnedValueCostBCWP.
  public static final String FLD_EarnedValueCostBCWP = "EarnedValueCostBCWP";
  //The index of the field CostPerformanceIndex.
  public static final int ID_CostPerformanceIndex = 42;
  //The name of the field CostPerformanceIndex.
  public static final String FLD_CostPerformanceIndex = "CostPerformanceIndex";
  //The index of the field ActualFinish.
  public static final int ID_ActualFinish = 43;
  //The name of the field ActualFinish.
  public static final String FLD_ActualFinish = "ActualFinish";
  //The index of the field RemainingFinish.
  public static final int ID_RemainingFinish = 44;
  //The name of the field RemainingFinish.
  public static final String FLD_RemainingFinish = "RemainingFinish";
  //The index of the field BaselineCost.
  public static final int ID_BaselineCost = 45;
  //The name of the field BaselineCost.
  public static final String FLD_BaselineCost = "BaselineCost";
  //The index of the field BudgetAtCompletion.
  public static final int ID_BudgetAtCompletion = 46;
  //The name of the field BudgetAtCompletion.
  public static final String FLD_BudgetAtCompletion = "BudgetAtCompletion";
  //The index of the field EstimateToComplete.
  public static final int ID_EstimateToComplete = 47;
  //The name of the field EstimateToComplete.
  public static final String FLD_EstimateToComplete = "EstimateToComplete";
  //The index of the field BLLaborUnits.
  public static final int ID_BLLaborUnits = 48;
  //The name of the field BLLaborUnits.
  public static final String FLD_BLLaborUnits = "BLLaborUnits";
  //The index of the field PlannedValueLaborUnits.
  public static final int ID_PlannedValueLaborUnits = 49;
  //The name of the field PlannedValueLaborUnits.
  public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
  //The index of the field EarnedValueLaborUnits.
  public static final int ID_EarnedValueLaborUnits = 50;
  //The name of the field EarnedValueLaborUnits.
  public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
  //The index of the field ActualLaborUnits.
  public static final int ID_ActualLaborUnits = 51;
  //The name of the field ActualLaborUnits.
  public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
  //The index of the field AtCompletionLaborUnits.
  public static final int ID_AtCompletionLaborUnits = 52;
  //The name of the field AtCompletionLaborUnits.
  public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
  //The index of the field AtCompletionNonlaborUnits.
  public static final int ID_AtCompletionNonlaborUnits = 53;
  //The name of the field AtCompletionNonlaborUnits.
  public static final String FLD_AtCompletionNonlaborUnits = "AtCompletionNonlaborUnits";
  //The index of the field BLBudgetedNonlaborUnits.
  public static final int ID_BLBudgetedNonlaborUnits = 54;
  //The name of the field BLBudgetedNonlaborUnits.
  public static final String FLD_BLBudgetedNonlaborUnits = "BLBudgetedNonlaborUnits";
  //The index of the field NonlaborUnitsVariance.
  public static final int ID_NonlaborUnitsVariance = 55;
  //The name of the field NonlaborUnitsVariance.
  public static final String FLD_NonlaborUnitsVariance = "NonlaborUnitsVariance";
  //The index of the field LaborUnitsVariance.
  public static final int ID_LaborUnitsVariance = 56;
  //The name of the field LaborUnitsVariance.
  public static final String FLD_LaborUnitsVariance = "LaborUnitsVariance";
  //The index of the field ActualThisPeriodLaborCost.
  public static final int ID_ActualThisPeriodLaborCost = 57;
  //The name of the field ActualThisPeriodLaborCost.
  public static final String FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";
  //The index of the field ActualThisPeriodLaborUnits.
  public static final int ID_ActualThisPeriodLaborUnits = 58;
  //The name of the field ActualThisPeriodLaborUnits.
  public static final String FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
  //The index of the field ActualThisPeriodNonLaborCost.
  public static final int ID_ActualThisPeriodNonLaborCost = 59;
  //The name of the field ActualThisPeriodNonLaborCost.
  public static final String FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
  //The index of the field ActualThisPeriodMaterialCost.
  public static final int ID_ActualThisPeriodMaterialCost = 60;
  //The name of the field ActualThisPeriodMaterialCost.
  public static final String FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
  //The index of the field ActualThisPeriodNonLaborUnits.
  public static final int ID_ActualThisPeriodNonLaborUnits = 61;
  //The name of the field ActualThisPeriodNonLaborUnits.
  public static final String FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
  //The index of the field ActualThisPeriodCost.
  public static final int ID_ActualThisPeriodCost = 62;
  //The name of the field ActualThisPeriodCost.
  public static final String FLD_ActualThisPeriodCost = "ActualThisPeriodCost";
  //The index of the field LaborUnitsPercentComplete.
  public static final int ID_LaborUnitsPercentComplete = 63;
  //The name of the field LaborUnitsPercentComplete.
  public static final String FLD_LaborUnitsPercentComplete = "LaborUnitsPercentComplete";
  //The index of the field CostPercentOfBudget.
  public static final int ID_CostPercentOfBudget = 64;
  //The name of the field CostPercentOfBudget.
  public static final String FLD_CostPercentOfBudget = "CostPercentOfBudget";
  //The index of the field BLStart.
  public static final int ID_BLStart = 65;
  //The name of the field BLStart.
  public static final String FLD_BLStart = "BLStart";
  //The index of the field BLFinish.
  public static final int ID_BLFinish = 66;
  //The name of the field BLFinish.
  public static final String FLD_BLFinish = "BLFinish";
  //The index of the field RemainingDuration.
  public static final int ID_RemainingDuration = 67;
  //The name of the field RemainingDuration.
  public static final String FLD_RemainingDuration = "RemainingDuration";
  //The index of the field FinishDateVariance.
  public static final int ID_FinishDateVariance = 68;
  //The name of the field FinishDateVariance.
  public static final String FLD_FinishDateVariance = "FinishDateVariance";
  //The index of the field FinishDateVariancePercent.
  public static final int ID_FinishDateVariancePercent = 69;
  //The name of the field FinishDateVariancePercent.
  public static final String FLD_FinishDateVariancePercent = "FinishDateVariancePercent";
  //The index of the field BLDuration.
  public static final int ID_BLDuration = 70;
  //The name of the field BLDuration.
  public static final String FLD_BLDuration = "BLDuration";
  //The index of the field DurationPercentComplete.
  public static final int ID_DurationPercentComplete = 71;
  //The name of the field DurationPercentComplete.
  public static final String FLD_DurationPercentComplete = "DurationPercentComplete";
  //The index of the field ProgressFinishDate.
  public static final int ID_ProgressFinishDate = 72;
  //The name of the field ProgressFinishDate.
  public static final String FLD_ProgressFinishDate = "ProgressFinishDate";
  //The index of the field EstimateToCompleteLaborUnits.
  public static final int ID_EstimateToCompleteLaborUnits = 73;
  //The name of the field EstimateToCompleteLaborUnits.
  public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
  //The index of the field CostPerformanceIndexLaborUnits.
  public static final int ID_CostPerformanceIndexLaborUnits = 74;
  //The name of the field CostPerformanceIndexLaborUnits.
  public static final String FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";
  //The index of the field ScheduleVariance.
  public static final int ID_ScheduleVariance = 75;
  //The name of the field ScheduleVariance.
  public static final String FLD_ScheduleVariance = "ScheduleVariance";
  //The index of the field ScheduleVariancePercent.
  public static final int ID_ScheduleVariancePercent = 76;
  //The name of the field ScheduleVariancePercent.
  public static final String FLD_ScheduleVariancePercent = "ScheduleVariancePercent";
  //The index of the field ScheduleVarianceLaborUnits.
  public static final int ID_ScheduleVarianceLaborUnits = 77;
  //The name of the field ScheduleVarianceLaborUnits.
  public static final String FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";
  //The index of the field CostVariance.
  public static final int ID_CostVariance = 78;
  //The name of the field CostVariance.
  public static final String FLD_CostVariance = "CostVariance";
  //The index of the field CostVariancePercent.
  public static final int ID_CostVariancePercent = 79;
  //The name of the field CostVariancePercent.
  public static final String FLD_CostVariancePercent = "CostVariancePercent";
  //The index of the field CostVarianceLaborUnits.
  public static final int ID_CostVarianceLaborUnits = 80;
  //The name of the field CostVarianceLaborUnits.
  public static final String FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";
  //The index of the field SchedulePerformanceIndex.
  public static final int ID_SchedulePerformanceIndex = 81;
  //The name of the field SchedulePerformanceIndex.
  public static final String FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";
  //The index of the field SchedPerfIndexLaborUnits.
  public static final int ID_SchedPerfIndexLaborUnits = 82;
  //The name of the field SchedPerfIndexLaborUnits.
  public static final String FLD_SchedPerfIndexLaborUnits = "SchedPerfIndexLaborUnits";
  //The index of the field EstimateAtCompletion.
  public static final int ID_EstimateAtCompletion = 83;
  //The name of the field EstimateAtCompletion.
  public static final String FLD_EstimateAtCompletion = "EstimateAtCompletion";
  //The index of the field EstimateAtCompletionLow.
  public static final int ID_EstimateAtCompletionLow = 84;
  //The name of the field EstimateAtCompletionLow.
  public static final String FLD_EstimateAtCompletionLow = "EstimateAtCompletionLow";
  //The index of the field EstimateAtCompletionHigh.
  public static final int ID_EstimateAtCompletionHigh = 85;
  //The name of the field EstimateAtCompletionHigh.
  public static final String FLD_EstimateAtCompletionHigh = "EstimateAtCompletionHigh";
  //The index of the field TotalCostHigh.
  public static final int ID_TotalCostHigh = 86;
  //The name of the field TotalCostHigh.
  public static final String FLD_TotalCostHigh = "TotalCostHigh";
  //The index of the field TotalCostLow.
  public static final int ID_TotalCostLow = 87;
  //The name of the field TotalCostLow.
  public static final String FLD_TotalCostLow = "TotalCostLow";
  //The index of the field TotalCostHighPercent.
  public static final int ID_TotalCostHighPercent = 88;
  //The name of the field TotalCostHighPercent.
  public static final String FLD_TotalCostHighPercent = "TotalCostHighPercent";
  //The index of the field TotalCostLowPercent.
  public static final int ID_TotalCostLowPercent = 89;
  //The name of the field TotalCostLowPercent.
  public static final String FLD_TotalCostLowPercent = "TotalCostLowPercent";
  //The index of the field EstimateAtCompletionLaborUnits.
  public static final int ID_EstimateAtCompletionLaborUnits = 90;
  //The name of the field EstimateAtCompletionLaborUnits.
  public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
  //The index of the field EstimateAtCompletionLaborUnitsLow.
  public static final int ID_EstimateAtCompletionLaborUnitsLow = 91;
  //The name of the field EstimateAtCompletionLaborUnitsLow.
  public static final String FLD_EstimateAtCompletionLaborUnitsLow = "EstimateAtCompletionLaborUnitsLow";
  //The index of the field EstimateAtCompletionLaborUnitsHigh.
  public static final int ID_EstimateAtCompletionLaborUnitsHigh = 92;
  //The name of the field EstimateAtCompletionLaborUnitsHigh.
  public static final String FLD_EstimateAtCompletionLaborUnitsHigh = "EstimateAtCompletionLaborUnitsHigh";
  //The index of the field ToCompletePerformanceIndex.
  public static final int ID_ToCompletePerformanceIndex = 93;
  //The name of the field ToCompletePerformanceIndex.
  public static final String FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";
  //The index of the field ToCompletePerformanceIndexLaborUnits.
  public static final int ID_ToCompletePerformanceIndexLaborUnits = 94;
  //The name of the field ToCompletePerformanceIndexLaborUnits.
  public static final String FLD_ToCompletePerformanceIndexLaborUnits = "ToCompletePerformanceIndexLaborUnits";
  //The index of the field VACLaborUnits.
  public static final int ID_VACLaborUnits = 95;
  //The name of the field VACLaborUnits.
  public static final String FLD_VACLaborUnits = "VACLaborUnits";
  //The index of the field ActualStart.
  public static final int ID_ActualStart = 96;
  //The name of the field ActualStart.
  public static final String FLD_ActualStart = "ActualStart";
  //The index of the field RemainingStart.
  public static final int ID_RemainingStart = 97;
  //The name of the field RemainingStart.
  public static final String FLD_RemainingStart = "RemainingStart";
  //The index of the field ForecastStartDate.
  public static final int ID_ForecastStartDate = 98;
  //The name of the field ForecastStartDate.
  public static final String FLD_ForecastStartDate = "ForecastStartDate";
  //The index of the field ForecastFinishDate.
  public static final int ID_ForecastFinishDate = 99;
  //The name of the field ForecastFinishDate.
  public static final String FLD_ForecastFinishDate = "ForecastFinishDate";
  //The index of the field ActualNonlaborUnits.
  public static final int ID_ActualNonlaborUnits = 100;
  //The name of the field ActualNonlaborUnits.
  public static final String FLD_ActualNonlaborUnits = "ActualNonlaborUnits";
  //The index of the field ActualLaborCost.
  public static final int ID_ActualLaborCost = 101;
  //The name of the field ActualLaborCost.
  public static final String FLD_ActualLaborCost = "ActualLaborCost";
  //The index of the field ActualNonLaborCost.
  public static final int ID_ActualNonLaborCost = 102;
  //The name of the field ActualNonLaborCost.
  public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
  //The index of the field ActualMaterialCost.
  public static final int ID_ActualMaterialCost = 103;
  //The name of the field ActualMaterialCost.
  public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
  //The index of the field RemainingCost.
  public static final int ID_RemainingCost = 104;
  //The name of the field RemainingCost.
  public static final String FLD_RemainingCost = "RemainingCost";
  //The index of the field RemainingNonlaborUnits.
  public static final int ID_RemainingNonlaborUnits = 105;
  //The name of the field RemainingNonlaborUnits.
  public static final String FLD_RemainingNonlaborUnits = "RemainingNonlaborUnits";
  //The index of the field ActualExpenseCost.
  public static final int ID_ActualExpenseCost = 106;
  //The name of the field ActualExpenseCost.
  public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
  //The index of the field RemainingLaborUnits.
  public static final int ID_RemainingLaborUnits = 107;
  //The name of the field RemainingLaborUnits.
  public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
  //The index of the field EstimatedTotalCostAC.
  public static final int ID_EstimatedTotalCostAC = 108;
  //The name of the field EstimatedTotalCostAC.
  public static final String FLD_EstimatedTotalCostAC = "EstimatedTotalCostAC";
  //The index of the field RemainingLaborCost.
  public static final int ID_RemainingLaborCost = 109;
  //The name of the field RemainingLaborCost.
  public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
  //The index of the field RemainingNonLaborCost.
  public static final int ID_RemainingNonLaborCost = 110;
  //The name of the field RemainingNonLaborCost.
  public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
  //The index of the field RemainingMaterialCost.
  public static final int ID_RemainingMaterialCost = 111;
  //The name of the field RemainingMaterialCost.
  public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
  //The index of the field RemainingExpenseCost.
  public static final int ID_RemainingExpenseCost = 112;
  //The name of the field RemainingExpenseCost.
  public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
  //The index of the field BaseExpenseCost.
  public static final int ID_BaseExpenseCost = 113;
  //The name of the field BaseExpenseCost.
  public static final String FLD_BaseExpenseCost = "BaseExpenseCost";
  //The index of the field BaseLaborCost.
  public static final int ID_BaseLaborCost = 114;
  //The name of the field BaseLaborCost.
  public static final String FLD_BaseLaborCost = "BaseLaborCost";
  //The index of the field BaseNonLaborCost.
  public static final int ID_BaseNonLaborCost = 115;
  //The name of the field BaseNonLaborCost.
  public static final String FLD_BaseNonLaborCost = "BaseNonLaborCost";
  //The index of the field BaseMaterialCost.
  public static final int ID_BaseMaterialCost = 116;
  //The name of the field BaseMaterialCost.
  public static final String FLD_BaseMaterialCost = "BaseMaterialCost";
  //The index of the field AtCompletionDuration.
  public static final int ID_AtCompletionDuration = 117;
  //The name of the field AtCompletionDuration.
  public static final String FLD_AtCompletionDuration = "AtCompletionDuration";
  //The index of the field DurationVariance.
  public static final int ID_DurationVariance = 118;
  //The name of the field DurationVariance.
  public static final String FLD_DurationVariance = "DurationVariance";
  //The index of the field StartDateVariance.
  public static final int ID_StartDateVariance = 119;
  //The name of the field StartDateVariance.
  public static final String FLD_StartDateVariance = "StartDateVariance";
  //The index of the field ActivityCount.
  public static final int ID_ActivityCount = 120;
  //The name of the field ActivityCount.
  public static final String FLD_ActivityCount = "ActivityCount";
  //The index of the field ActualCompletedActCount.
  public static final int ID_ActualCompletedActCount = 121;
  //The name of the field ActualCompletedActCount.
  public static final String FLD_ActualCompletedActCount = "ActualCompletedActCount";
  //The index of the field ActualInProgressActCount.
  public static final int ID_ActualInProgressActCount = 122;
  //The name of the field ActualInProgressActCount.
  public static final String FLD_ActualInProgressActCount = "ActualInProgressActCount";
  //The index of the field ActualNotStartedActCount.
  public static final int ID_ActualNotStartedActCount = 123;
  //The name of the field ActualNotStartedActCount.
  public static final String FLD_ActualNotStartedActCount = "ActualNotStartedActCount";
  //The index of the field BaselineCompletedActCount.
  public static final int ID_BaselineCompletedActCount = 124;
  //The name of the field BaselineCompletedActCount.
  public static final String FLD_BaselineCompletedActCount = "BaselineCompletedActCount";
  //The index of the field BaselineInProgressActCount.
  public static final int ID_BaselineInProgressActCount = 125;
  //The name of the field BaselineInProgressActCount.
  public static final String FLD_BaselineInProgressActCount = "BaselineInProgressActCount";
  //The index of the field BaselineNotStartedActCount.
  public static final int ID_BaselineNotStartedActCount = 126;
  //The name of the field BaselineNotStartedActCount.
  public static final String FLD_BaselineNotStartedActCount = "BaselineNotStartedActCount";
  //The index of the field AtCompletionLaborCost.
  public static final int ID_AtCompletionLaborCost = 127;
  //The name of the field AtCompletionLaborCost.
  public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
  //The index of the field AtCompletionNonlaborCost.
  public static final int ID_AtCompletionNonlaborCost = 128;
  //The name of the field AtCompletionNonlaborCost.
  public static final String FLD_AtCompletionNonlaborCost = "AtCompletionNonlaborCost";
  //The index of the field AtCompletionMaterialCost.
  public static final int ID_AtCompletionMaterialCost = 129;
  //The name of the field AtCompletionMaterialCost.
  public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
  //The index of the field VarianceTotalCost.
  public static final int ID_VarianceTotalCost = 130;
  //The name of the field VarianceTotalCost.
  public static final String FLD_VarianceTotalCost = "VarianceTotalCost";
  //The index of the field TotalFloat.
  public static final int ID_TotalFloat = 131;
  //The name of the field TotalFloat.
  public static final String FLD_TotalFloat = "TotalFloat";
  //The index of the field PerformancePercentComplete.
  public static final int ID_PerformancePercentComplete = 132;
  //The name of the field PerformancePercentComplete.
  public static final String FLD_PerformancePercentComplete = "PerformancePercentComplete";
  //The index of the field PerformancePercentCompleteDeprecated.
  public static final int ID_PerformancePercentCompleteDeprecated = 133;
  //The name of the field PerformancePercentCompleteDeprecated.
  public static final String FLD_PerformancePercentCompleteDeprecated = "PerformancePercentCompleteDeprecated";
  //The index of the field SchedulePercentComplete.
  public static final int ID_SchedulePercentComplete = 134;
  //The name of the field SchedulePercentComplete.
  public static final String FLD_SchedulePercentComplete = "SchedulePercentComplete";
  //The index of the field CostOverBudget.
  public static final int ID_CostOverBudget = 135;
  //The name of the field CostOverBudget.
  public static final String FLD_CostOverBudget = "CostOverBudget";
  //The index of the field CostOverBudgetPercent.
  public static final int ID_CostOverBudgetPercent = 136;
  //The name of the field CostOverBudgetPercent.
  public static final String FLD_CostOverBudgetPercent = "CostOverBudgetPercent";
  //The index of the field ActualDuration.
  public static final int ID_ActualDuration = 137;
  //The name of the field ActualDuration.
  public static final String FLD_ActualDuration = "ActualDuration";
  //The index of the field DurationBehindSchedule.
  public static final int ID_DurationBehindSchedule = 138;
  //The name of the field DurationBehindSchedule.
  public static final String FLD_DurationBehindSchedule = "DurationBehindSchedule";
  //The index of the field DurationBehindSchedulePercent.
  public static final int ID_DurationBehindSchedulePercent = 139;
  //The name of the field DurationBehindSchedulePercent.
  public static final String FLD_DurationBehindSchedulePercent = "DurationBehindSchedulePercent";
  //The index of the field ScheduleToDateVariance.
  public static final int ID_ScheduleToDateVariance = 140;
  //The name of the field ScheduleToDateVariance.
  public static final String FLD_ScheduleToDateVariance = "ScheduleToDateVariance";
  //The index of the field ProjectedCompletionVariance.
  public static final int ID_ProjectedCompletionVariance = 141;
  //The name of the field ProjectedCompletionVariance.
  public static final String FLD_ProjectedCompletionVariance = "ProjectedCompletionVariance";
  //The index of the field ForecastAtCompletionSV.
  public static final int ID_ForecastAtCompletionSV = 142;
  //The name of the field ForecastAtCompletionSV.
  public static final String FLD_ForecastAtCompletionSV = "ForecastAtCompletionSV";
  //The index of the field ForecastAtCompletionSVPercent.
  public static final int ID_ForecastAtCompletionSVPercent = 143;
  //The name of the field ForecastAtCompletionSVPercent.
  public static final String FLD_ForecastAtCompletionSVPercent = "ForecastAtCompletionSVPercent";
  //The index of the field ForecastAtCompletionCV.
  public static final int ID_ForecastAtCompletionCV = 144;
  //The name of the field ForecastAtCompletionCV.
  public static final String FLD_ForecastAtCompletionCV = "ForecastAtCompletionCV";
  //The index of the field ForecastAtCompletionCVPercent.
  public static final int ID_ForecastAtCompletionCVPercent = 145;
  //The name of the field ForecastAtCompletionCVPercent.
  public static final String FLD_ForecastAtCompletionCVPercent = "ForecastAtCompletionCVPercent";
  //The index of the field EVForecastAtCompletionSV.
  public static final int ID_EVForecastAtCompletionSV = 146;
  //The name of the field EVForecastAtCompletionSV.
  public static final String FLD_EVForecastAtCompletionSV = "EVForecastAtCompletionSV";
  //The index of the field EVForecastAtCompletionCV.
  public static final int ID_EVForecastAtCompletionCV = 147;
  //The name of the field EVForecastAtCompletionCV.
  public static final String FLD_EVForecastAtCompletionCV = "EVForecastAtCompletionCV";
  //The index of the field NonLaborUnitsPercentComplete.
  public static final int ID_NonLaborUnitsPercentComplete = 148;
  //The name of the field NonLaborUnitsPercentComplete.
  public static final String FLD_NonLaborUnitsPercentComplete = "NonLaborUnitsPercentComplete";
  //The index of the field ActualValueByLaborUnits.
  public static final int ID_ActualValueByLaborUnits = 149;
  //The name of the field ActualValueByLaborUnits.
  public static final String FLD_ActualValueByLaborUnits = "ActualValueByLaborUnits";
  //The index of the field AccountingVarianceByLaborUnits.
  public static final int ID_AccountingVarianceByLaborUnits = 150;
  //The name of the field AccountingVarianceByLaborUnits.
  public static final String FLD_AccountingVarianceByLaborUnits = "AccountingVarianceByLaborUnits";
  //The index of the field AccountingVarianceByCost.
  public static final int ID_AccountingVarianceByCost = 151;
  //The name of the field AccountingVarianceByCost.
  public static final String FLD_AccountingVarianceByCost = "AccountingVarianceByCost";
  //The index of the field BudgetAtCompletionByLaborUnits.
  public static final int ID_BudgetAtCompletionByLaborUnits = 152;
  //The name of the field BudgetAtCompletionByLaborUnits.
  public static final String FLD_BudgetAtCompletionByLaborUnits = "BudgetAtCompletionByLaborUnits";
  //The index of the field CostVarianceIndexByLaborUnits.
  public static final int ID_CostVarianceIndexByLaborUnits = 153;
  //The name of the field CostVarianceIndexByLaborUnits.
  public static final String FLD_CostVarianceIndexByLaborUnits = "CostVarianceIndexByLaborUnits";
  //The index of the field SVIByLaborUnits.
  public static final int ID_SVIByLaborUnits = 154;
  //The name of the field SVIByLaborUnits.
  public static final String FLD_SVIByLaborUnits = "SVIByLaborUnits";
  //The index of the field EACLowPercentByLaborUnits.
  public static final int ID_EACLowPercentByLaborUnits = 155;
  //The name of the field EACLowPercentByLaborUnits.
  public static final String FLD_EACLowPercentByLaborUnits = "EACLowPercentByLaborUnits";
  //The index of the field EACHighPercentByLaborUnits.
  public static final int ID_EACHighPercentByLaborUnits = 156;
  //The name of the field EACHighPercentByLaborUnits.
  public static final String FLD_EACHighPercentByLaborUnits = "EACHighPercentByLaborUnits";
  //The index of the field PPCByLaborUnits.
  public static final int ID_PPCByLaborUnits = 157;
  //The name of the field PPCByLaborUnits.
  public static final String FLD_PPCByLaborUnits = "PPCByLaborUnits";
  //The index of the field SPCByLaborUnits.
  public static final int ID_SPCByLaborUnits = 158;
  //The name of the field SPCByLaborUnits.
  public static final String FLD_SPCByLaborUnits = "SPCByLaborUnits";
  //The index of the field ActualTotalCost.
  public static final int ID_ActualTotalCost = 159;
  //The name of the field ActualTotalCost.
  public static final String FLD_ActualTotalCost = "ActualTotalCost";
  //The index of the field AtCompletionExpenseCost.
  public static final int ID_AtCompletionExpenseCost = 160;
  //The name of the field AtCompletionExpenseCost.
  public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
  //The index of the field LaborCostVariance.
  public static final int ID_LaborCostVariance = 161;
  //The name of the field LaborCostVariance.
  public static final String FLD_LaborCostVariance = "LaborCostVariance";
  //The index of the field NonLaborCostVariance.
  public static final int ID_NonLaborCostVariance = 162;
  //The name of the field NonLaborCostVariance.
  public static final String FLD_NonLaborCostVariance = "NonLaborCostVariance";
  //The index of the field ExpenseCostVariance.
  public static final int ID_ExpenseCostVariance = 163;
  //The name of the field ExpenseCostVariance.
  public static final String FLD_ExpenseCostVariance = "ExpenseCostVariance";
  //The index of the field TotalCostVariance.
  public static final int ID_TotalCostVariance = 164;
  //The name of the field TotalCostVariance.
  public static final String FLD_TotalCostVariance = "TotalCostVariance";
  //The index of the field UDFTypesAssigned.
  public static final int ID_UDFTypesAssigned = 165;
  //The name of the field UDFTypesAssigned.
  public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";
  //The index of the field CreateDate.
  public static final int ID_CreateDate = 166;
  //The name of the field CreateDate.
  public static final String FLD_CreateDate = "CreateDate";
  //The index of the field LastUpdateDate.
  public static final int ID_LastUpdateDate = 167;
  //The name of the field LastUpdateDate.
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  //The index of the field CreateUser.
  public static final int ID_CreateUser = 168;
  //The name of the field CreateUser.
  public static final String FLD_CreateUser = "CreateUser";
  //The index of the field LastUpdateUser.
  public static final int ID_LastUpdateUser = 169;
  //The name of the field LastUpdateUser.
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  //The index of the field MaterialCostPercentComplete.
  public static final int ID_MaterialCostPercentComplete = 170;
  //The name of the field MaterialCostPercentComplete.
  public static final String FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";
  //The index of the field NonlaborCostPercentComplete.
  public static final int ID_NonlaborCostPercentComplete = 171;
  //The name of the field NonlaborCostPercentComplete.
  public static final String FLD_NonlaborCostPercentComplete = "NonlaborCostPercentComplete";
  //The index of the field DurationPercentOfPlanned.
  public static final int ID_DurationPercentOfPlanned = 172;
  //The name of the field DurationPercentOfPlanned.
  public static final String FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";
  //The index of the field ExpenseCostPercentComplete.
  public static final int ID_ExpenseCostPercentComplete = 173;
  //The name of the field ExpenseCostPercentComplete.
  public static final String FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";
  //The index of the field LaborCostPercentComplete.
  public static final int ID_LaborCostPercentComplete = 174;
  //The name of the field LaborCostPercentComplete.
  public static final String FLD_LaborCostPercentComplete = "LaborCostPercentComplete";
  //The index of the field MaterialCostVariance.
  public static final int ID_MaterialCostVariance = 175;
  //The name of the field MaterialCostVariance.
  public static final String FLD_MaterialCostVariance = "MaterialCostVariance";
  //The index of the field CostPercentComplete.
  public static final int ID_CostPercentComplete = 176;
  //The name of the field CostPercentComplete.
  public static final String FLD_CostPercentComplete = "CostPercentComplete";
  //The index of the field CostVarianceIndex.
  public static final int ID_CostVarianceIndex = 177;
  //The name of the field CostVarianceIndex.
  public static final String FLD_CostVarianceIndex = "CostVarianceIndex";
  //The index of the field ScheduleVarianceIndex.
  public static final int ID_ScheduleVarianceIndex = 178;
  //The name of the field ScheduleVarianceIndex.
  public static final String FLD_ScheduleVarianceIndex = "ScheduleVarianceIndex";
  //The index of the field UnitsPercentComplete.
  public static final int ID_UnitsPercentComplete = 179;
  //The name of the field UnitsPercentComplete.
  public static final String FLD_UnitsPercentComplete = "UnitsPercentComplete";
  //The index of the field IsScenario.
  public static final int ID_IsScenario = 180;
  //The name of the field IsScenario.
  public static final String FLD_IsScenario = "IsScenario";
  //The index of the field IsBaseline.
  public static final int ID_IsBaseline = 181;
  //The name of the field IsBaseline.
  public static final String FLD_IsBaseline = "IsBaseline";
  // Primary key
  private static final int[] primaryKeyIds = {1};
  // Foreign keys
  private static final int[] parentKeyIds = {2};
  // Parent key field names
  private static final String[] parentKeyFieldNames = {FLD_ParentWbsId};
  // Hierarchy field name
  private static final String hierarchyFieldName = null;
  // Joined objects
  private static final JoinedObjectDef[] joinedObjects = {};
  // Fields
  private static final FieldDef[] fields = {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=projwbs.proj_id",
            "",
            "",
            4006,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,ProjectObjectId" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "refersTo,Project" +
             "|" +
            "notEmpty,true" +
             "|" +
            "supportsEventing,true"),
        new FieldDef(
            ID_WbsId,
            FLD_WbsId,
            "=projwbs.wbs_id",
            "",
            "",
            4006,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,ObjectId" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "supportsEventing,true"),
        new FieldDef(
            ID_ParentWbsId,
            FLD_ParentWbsId,
            "=projwbs.parent_wbs_id",
            "",
            "",
            4006,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,ParentObjectId" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "refersTo,WBS" +
             "|" +
            "supportsEventing,true"),
        new FieldDef(
            ID_ProjectFlag,
            FLD_ProjectFlag,
            "=projwbs.proj_node_flag",
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("1"),
             null,
             null,
             null),
        new FieldDef(
            ID_ProjectProjectFlag,
            FLD_ProjectProjectFlag,
            "=project.project_flag",
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("1"),
             null,
             null,
             null),
        new FieldDef(
            ID_ProjwbsType,
            FLD_ProjwbsType,
            FLD_ProjectFlag + ", " +  FLD_ProjectProjectFlag,
            "",
            "",
            4011,
            FieldAccess.None,
            ProjwbsType.getProjwbsType("wbs").toString(),
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
            "ProjwbsType",
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_Name,
            FLD_Name,
            "=projwbs.wbs_name",
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("100"),
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,Name" +
             "|" +
            "notEmpty,true" +
             "|" +
            "notNull,true" +
             "|" +
            "supportsEventing,true"),
        new FieldDef(
            ID_ShortName,
            FLD_ShortName,
            "=projwbs.wbs_short_name",
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("20"),
             null,
             null,
            "name,Code" +
             "|" +
            "lengthConstraint,MaxWBSCodeLength" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "notEmpty,true" +
             "|" +
            "notNull,true" +
             "|" +
            "supportsEventing,true"),
        new FieldDef(
            ID_ProjectShortName,
            FLD_ProjectShortName,
            "=project.proj_short_name",
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("20"),
             null,
             null,
            "name,ProjectId" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "sourceSchema,Projwbs"),
        new FieldDef(
            ID_ObsId,
            FLD_ObsId,
            "=projwbs.obs_id",
            "",
            "",
            4006,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,OBSObjectId" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "refersTo,OBS"),
        new FieldDef(
            ID_ObsName,
            FLD_ObsName,
            "=obs.obs_name",
            "",
            "",
            4010,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("100"),
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "name,OBSName" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_PhaseId,
            FLD_PhaseId,
            "=projwbs.phase_id",
            "",
            "",
            4006,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,WBSCategoryObjectId" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "refersTo,WBSCategory"),
        new FieldDef(
            ID_SequenceNum,
            FLD_SequenceNum,
            "=projwbs.seq_num",
            "",
            "",
            4007,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SequenceNumber" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs"),
        new FieldDef(
            ID_Guid,
            FLD_Guid,
            "=projwbs.guid",
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("22"),
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "name,GUID" +
             "|" +
            "sourceSchema,Projwbs"),
        new FieldDef(
            ID_EstimatedWeight,
            FLD_EstimatedWeight,
            "=projwbs.est_wt",
            "",
            "",
            4003,
            FieldAccess.None,
            "1",
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,EstimatedWeight"),
        new FieldDef(
            ID_SummaryDataFlag,
            FLD_SummaryDataFlag,
            "=projwbs.sum_data_flag",
            "",
            "",
            4009,
            FieldAccess.None,
            "N",
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
             null,
            FieldDef.parseNumber("1"),
             null,
             null,
            "name,ContainsSummaryData" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_StatusCode,
            FLD_StatusCode,
            "=projwbs.status_code",
            "",
            "",
            4011,
            FieldAccess.None,
            StatusCode.getStatusCode("ws_open").toString(),
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
            false,
             null,
             null,
             null,
            "StatusCode",
            FieldDef.parseNumber("20"),
             null,
             null,
            "name,Status" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "enumType,ProjectStatus"),
        new FieldDef(
            ID_CurrentBudget,
            FLD_CurrentBudget,
            FLD_OriginalBudget + ", " +  FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,CurrentBudget" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_DistributedCurrentBudget,
            FLD_DistributedCurrentBudget,
            "" +  FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,DistributedCurrentBudget" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_IndependentETCTotalCost,
            FLD_IndependentETCTotalCost,
            "=projwbs.indep_remain_total_cost",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,IndependentETCTotalCost"),
        new FieldDef(
            ID_IndependentETCLaborUnits,
            FLD_IndependentETCLaborUnits,
            "=projwbs.indep_remain_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,IndependentETCLaborUnits"),
        new FieldDef(
            ID_OriginalBudget,
            FLD_OriginalBudget,
            "=projwbs.orig_cost",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,OriginalBudget"),
        new FieldDef(
            ID_TotalBenefitPlan,
            FLD_TotalBenefitPlan,
            FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,TotalBenefitPlan" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_TotalBenefitPlanTally,
            FLD_TotalBenefitPlanTally,
            FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,TotalBenefitPlanTally" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_TotalSpendingPlan,
            FLD_TotalSpendingPlan,
            FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,TotalSpendingPlan" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_TotalSpendingPlanTally,
            FLD_TotalSpendingPlanTally,
            FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,TotalSpendingPlanTally" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_WBSSpread,
            FLD_WBSSpread,
            "SpreadData",
            "",
            "",
            4022,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,WBSSpread" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSExposed,false"),
        new FieldDef(
            ID_AnticipatedFinish,
            FLD_AnticipatedFinish,
            "=projwbs.anticip_end_date",
            "",
            "",
            4016,
            FieldAccess.Full,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,AnticipatedFinishDate"),
        new FieldDef(
            ID_AnticipatedStart,
            FLD_AnticipatedStart,
            "=projwbs.anticip_start_date",
            "",
            "",
            4015,
            FieldAccess.Full,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,AnticipatedStartDate"),
        new FieldDef(
            ID_EarnedValueComputeType,
            FLD_EarnedValueComputeType,
            "=projwbs.ev_compute_type",
            "",
            "",
            4011,
            FieldAccess.None,
            EarnedValueComputeType.getEarnedValueComputeType("ec_cmp_pct").toString(),
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
            "EarnedValueComputeType",
            FieldDef.parseNumber("20"),
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,EarnedValueComputeType"),
        new FieldDef(
            ID_EarnedValueETCComputeType,
            FLD_EarnedValueETCComputeType,
            "=projwbs.ev_etc_compute_type",
            "",
            "",
            4011,
            FieldAccess.None,
            EarnedValueETCComputeType.getEarnedValueETCComputeType("ee_rem_hr").toString(),
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
            "EarnedValueETCComputeType",
            FieldDef.parseNumber("20"),
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,EarnedValueETCComputeType"),
        new FieldDef(
            ID_EarnedValueETCUserValue,
            FLD_EarnedValueETCUserValue,
            "=projwbs.ev_etc_user_value",
            "",
            "",
            4003,
            FieldAccess.None,
            "0",
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,EarnedValueETCUserValue"),
        new FieldDef(
            ID_EarnedValueUserPercent,
            FLD_EarnedValueUserPercent,
            "=projwbs.ev_user_pct",
            "",
            "",
            4012,
            FieldAccess.None,
            "0",
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,EarnedValueUserPercent"),
        new FieldDef(
            ID_CurrentVariance,
            FLD_CurrentVariance,
            FLD_CurrentBudget + "," + FLD_TotalSpendingPlan,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,CurrentVariance" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_UndistributedCurrentVariance,
            FLD_UndistributedCurrentVariance,
            FLD_TotalSpendingPlan + "," + FLD_TotalSpendingPlanTally,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,UndistributedCurrentVariance" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_UnallocatedBudget,
            FLD_UnallocatedBudget,
            FLD_CurrentBudget + "," + FLD_DistributedCurrentBudget,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,UnallocatedBudget" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_ProposedBudget,
            FLD_ProposedBudget,
            FLD_OriginalBudget + ", " +  FLD_WbsId,
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,ProposedBudget" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_StartDate,
            FLD_StartDate,
            FLD_RemainingStart + ", " + FLD_ActualStart + ", ProjectPlannedStart",
            "",
            "",
            4015,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_RemainingStart + ", " + FLD_ActualStart + ", ProjectPlannedStart",
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "sourceSchema,Projwbs" +
             "|" +
            "name,StartDate" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_FinishDate,
            FLD_FinishDate,
            FLD_RemainingFinish + ", " + FLD_ActualFinish,
            "",
            "",
            4016,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_RemainingFinish + ", " + FLD_ActualFinish,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "sourceSchema,Projwbs" +
             "|" +
            "name,FinishDate" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_ActualCostACWP,
            FLD_ActualCostACWP,
            "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualValueByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualValueByCost"),
        new FieldDef(
            ID_PlannedValueCostBCWS,
            FLD_PlannedValueCostBCWS,
            "=tasksum.bcws",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryPlannedValueByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumPlannedValueByCost"),
        new FieldDef(
            ID_EarnedValueCostBCWP,
            FLD_EarnedValueCostBCWP,
            "=tasksum.bcwp",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEarnedValueByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumEarnedValueByCost"),
        new FieldDef(
            ID_CostPerformanceIndex,
            FLD_CostPerformanceIndex,
            FLD_EarnedValueCostBCWP + ", " +  FLD_ActualCostACWP,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + ", " +  FLD_ActualCostACWP,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostPerformanceIndexByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostPerfIndexByCost"),
        new FieldDef(
            ID_ActualFinish,
            FLD_ActualFinish,
            "=tasksum.act_end_date",
            "",
            "",
            4016,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.MAXNULL,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualFinishDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualFinishDate"),
        new FieldDef(
            ID_RemainingFinish,
            FLD_RemainingFinish,
            "=tasksum.reend_date",
            "",
            "",
            4016,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.MAX,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingFinishDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingFinishDate"),
        new FieldDef(
            ID_BaselineCost,
            FLD_BaselineCost,
            "=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineTotalCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineTotalCost"),
        new FieldDef(
            ID_BudgetAtCompletion,
            FLD_BudgetAtCompletion,
            "=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBudgetAtCompletionByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBudgetAtCompletionByCost"),
        new FieldDef(
            ID_EstimateToComplete,
            FLD_EstimateToComplete,
            "=tasksum.etc",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEstimateToCompleteByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumETCByCost"),
        new FieldDef(
            ID_BLLaborUnits,
            FLD_BLLaborUnits,
            "=tasksum.base_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineLaborUnits"),
        new FieldDef(
            ID_PlannedValueLaborUnits,
            FLD_PlannedValueLaborUnits,
            "=tasksum.sched_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryPlannedValueByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumPlannedValueByLaborUnits"),
        new FieldDef(
            ID_EarnedValueLaborUnits,
            FLD_EarnedValueLaborUnits,
            "=tasksum.perfm_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEarnedValueByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumEarnedValueByLaborUnits"),
        new FieldDef(
            ID_ActualLaborUnits,
            FLD_ActualLaborUnits,
            "=tasksum.act_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualLaborUnits"),
        new FieldDef(
            ID_AtCompletionLaborUnits,
            FLD_AtCompletionLaborUnits,
            "=tasksum.act_work_qty + tasksum.remain_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionLaborUnits"),
        new FieldDef(
            ID_AtCompletionNonlaborUnits,
            FLD_AtCompletionNonlaborUnits,
            "=tasksum.act_equip_qty + tasksum.remain_equip_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionNonLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionNonLaborUnits"),
        new FieldDef(
            ID_BLBudgetedNonlaborUnits,
            FLD_BLBudgetedNonlaborUnits,
            "=tasksum.base_equip_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineNonLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineNonLaborUnits"),
        new FieldDef(
            ID_NonlaborUnitsVariance,
            FLD_NonlaborUnitsVariance,
            "=tasksum.base_equip_qty - (tasksum.remain_equip_qty + tasksum.act_equip_qty)",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryNonLaborUnitsVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumNonLaborUnitsVariance"),
        new FieldDef(
            ID_LaborUnitsVariance,
            FLD_LaborUnitsVariance,
            "=tasksum.base_work_qty - (tasksum.remain_work_qty + tasksum.act_work_qty)",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryLaborUnitsVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumLaborUnitsVariance"),
        new FieldDef(
            ID_ActualThisPeriodLaborCost,
            FLD_ActualThisPeriodLaborCost,
            "=tasksum.act_this_per_work_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualThisPeriodLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualThisPeriodLaborCost"),
        new FieldDef(
            ID_ActualThisPeriodLaborUnits,
            FLD_ActualThisPeriodLaborUnits,
            "=tasksum.act_this_per_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualThisPeriodLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualThisPeriodLaborUnits"),
        new FieldDef(
            ID_ActualThisPeriodNonLaborCost,
            FLD_ActualThisPeriodNonLaborCost,
            "=tasksum.act_this_per_equip_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualThisPeriodNonLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActThisPeriodNonLaborCost"),
        new FieldDef(
            ID_ActualThisPeriodMaterialCost,
            FLD_ActualThisPeriodMaterialCost,
            "=tasksum.act_this_per_mat_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualThisPeriodMaterialCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActThisPeriodMaterialCost"),
        new FieldDef(
            ID_ActualThisPeriodNonLaborUnits,
            FLD_ActualThisPeriodNonLaborUnits,
            "=tasksum.act_this_per_equip_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualThisPeriodNonLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActThisPeriodNonLaborUnits"),
        new FieldDef(
            ID_ActualThisPeriodCost,
            FLD_ActualThisPeriodCost,
            "=tasksum.act_this_per_work_cost+tasksum.act_this_per_equip_cost+tasksum.act_this_per_mat_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualThisPeriodCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualThisPeriodCost"),
        new FieldDef(
            ID_LaborUnitsPercentComplete,
            FLD_LaborUnitsPercentComplete,
            FLD_ActualLaborUnits + ", " +  FLD_RemainingLaborUnits,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualLaborUnits + ", " +  FLD_RemainingLaborUnits,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryLaborUnitsPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumLaborUnitsPercentComplete"),
        new FieldDef(
            ID_CostPercentOfBudget,
            FLD_CostPercentOfBudget,
            FLD_ActualCostACWP + ", " +  FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostPercentOfPlanned" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostPercentOfPlanned"),
        new FieldDef(
            ID_BLStart,
            FLD_BLStart,
            "=tasksum.base_start_date",
            "",
            "",
            4015,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.MIN,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineStartDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineStartDate"),
        new FieldDef(
            ID_BLFinish,
            FLD_BLFinish,
            "=tasksum.base_end_date",
            "",
            "",
            4016,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.MAX,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineFinishDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineFinishDate"),
        new FieldDef(
            ID_RemainingDuration,
            FLD_RemainingDuration,
            "=tasksum.remain_drtn_hr_cnt",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_RemainingStart + ", " + FLD_RemainingFinish,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingDuration" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingDuration"),
        new FieldDef(
            ID_FinishDateVariance,
            FLD_FinishDateVariance,
            "ProjectCalendarId, " + FLD_BLFinish + ", " + FLD_FinishDate,
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryFinishDateVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumFinishDateVariance"),
        new FieldDef(
            ID_FinishDateVariancePercent,
            FLD_FinishDateVariancePercent,
            FLD_FinishDateVariance + ", " + FLD_BLDuration,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_FinishDateVariance + ", " + FLD_BLDuration,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_BLDuration,
            FLD_BLDuration,
            "=tasksum.base_drtn_hr_cnt",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
             "BLStart,BLFinish",
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineDuration" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineDuration"),
        new FieldDef(
            ID_DurationPercentComplete,
            FLD_DurationPercentComplete,
            FLD_BLDuration + ", " + FLD_RemainingDuration,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_BLDuration + ", " + FLD_RemainingDuration,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryDurationPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumDurationPercentComplete"),
        new FieldDef(
            ID_ProgressFinishDate,
            FLD_ProgressFinishDate,
            FLD_StartDate + ", " + FLD_FinishDate + ", " + FLD_DurationPercentComplete,
            "",
            "",
            4016,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryProgressFinishDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumProgressFinishDate"),
        new FieldDef(
            ID_EstimateToCompleteLaborUnits,
            FLD_EstimateToCompleteLaborUnits,
            "=tasksum.etc_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEstimateToCompleteByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumETCByLaborUnits"),
        new FieldDef(
            ID_CostPerformanceIndexLaborUnits,
            FLD_CostPerformanceIndexLaborUnits,
            FLD_EarnedValueLaborUnits + ", " + FLD_ActualLaborUnits,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueLaborUnits + ", " + FLD_ActualLaborUnits,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostPerformanceIndexByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostPerfIndexByLaborUnits"),
        new FieldDef(
            ID_ScheduleVariance,
            FLD_ScheduleVariance,
            "=tasksum.bcwp - tasksum.bcws",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryScheduleVarianceByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumScheduleVarianceByCost"),
        new FieldDef(
            ID_ScheduleVariancePercent,
            FLD_ScheduleVariancePercent,
            FLD_ScheduleVariance + ", " + FLD_PlannedValueCostBCWS,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ScheduleVariance + ", " +  FLD_PlannedValueCostBCWS,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryScheduleVarianceIndexByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchdVarianceIndexByCost"),
        new FieldDef(
            ID_ScheduleVarianceLaborUnits,
            FLD_ScheduleVarianceLaborUnits,
            "=tasksum.perfm_work_qty - tasksum.sched_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryScheduleVarianceByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchdVarianceByLaborUnits"),
        new FieldDef(
            ID_CostVariance,
            FLD_CostVariance,
            "=tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostVarianceByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostVarianceByCost"),
        new FieldDef(
            ID_CostVariancePercent,
            FLD_CostVariancePercent,
            FLD_CostVariance + ", " + FLD_EarnedValueCostBCWP,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
             FLD_CostVariance + ", " +  FLD_EarnedValueCostBCWP,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostVarianceIndexByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostVarianceIndexByCost"),
        new FieldDef(
            ID_CostVarianceLaborUnits,
            FLD_CostVarianceLaborUnits,
            "=tasksum.perfm_work_qty - tasksum.act_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostVarianceByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostVarianceByLaborUnits"),
        new FieldDef(
            ID_SchedulePerformanceIndex,
            FLD_SchedulePerformanceIndex,
            FLD_EarnedValueCostBCWP + ", " + FLD_PlannedValueCostBCWS,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + ", " +  FLD_PlannedValueCostBCWS,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummarySchedulePerformanceIndexByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchedulePerfIndexByCost"),
        new FieldDef(
            ID_SchedPerfIndexLaborUnits,
            FLD_SchedPerfIndexLaborUnits,
            FLD_EarnedValueLaborUnits + ", " + FLD_PlannedValueLaborUnits,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueLaborUnits + ", " + FLD_PlannedValueLaborUnits,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummarySchedulePerformanceIndexByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchdPerfIndexByLaborUnits"),
        new FieldDef(
            ID_EstimateAtCompletion,
            FLD_EstimateAtCompletion,
            "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEstimateAtCompletionByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumEACByCost"),
        new FieldDef(
            ID_EstimateAtCompletionLow,
            FLD_EstimateAtCompletionLow,
            FLD_ActualLaborCost + ", " + FLD_ActualCostACWP + ", " + FLD_BaselineCost + ", " + FLD_EarnedValueCostBCWP + ", " + FLD_CostPerformanceIndex,
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_EstimateAtCompletionHigh,
            FLD_EstimateAtCompletionHigh,
            FLD_ActualLaborCost + ", " + FLD_ActualCostACWP + ", " + FLD_BaselineCost + ", " + FLD_EarnedValueCostBCWP + ", " + FLD_CostPerformanceIndex + ", " + FLD_SchedulePerformanceIndex,
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_TotalCostHigh,
            FLD_TotalCostHigh,
            "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp), 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp)){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp) END{/SS}",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_TotalCostLow,
            FLD_TotalCostLow,
            "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp END{/SS}",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_TotalCostHighPercent,
            FLD_TotalCostHighPercent,
            FLD_TotalCostHigh + "," + FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_TotalCostHigh + "," +  FLD_BaselineCost,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            null),
        new FieldDef(
            ID_TotalCostLowPercent,
            FLD_TotalCostLowPercent,
            FLD_TotalCostLow + "," + FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_TotalCostLow + "," +  FLD_BaselineCost,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            null),
        new FieldDef(
            ID_EstimateAtCompletionLaborUnits,
            FLD_EstimateAtCompletionLaborUnits,
            "=tasksum.act_work_qty+tasksum.etc_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEstimateAtCompletionByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumEACByLaborUnits"),
        new FieldDef(
            ID_EstimateAtCompletionLaborUnitsLow,
            FLD_EstimateAtCompletionLaborUnitsLow,
            FLD_ActualLaborUnits + ", " + FLD_BLLaborUnits + ", " + FLD_EarnedValueLaborUnits + ", " + FLD_CostPerformanceIndexLaborUnits,
            "",
            "",
            4003,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_EstimateAtCompletionLaborUnitsHigh,
            FLD_EstimateAtCompletionLaborUnitsHigh,
            FLD_ActualLaborUnits + ", " + FLD_BLLaborUnits + ", " + FLD_EarnedValueLaborUnits + ", " + FLD_CostPerformanceIndexLaborUnits + ", " + FLD_SchedPerfIndexLaborUnits,
            "",
            "",
            4003,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ToCompletePerformanceIndex,
            FLD_ToCompletePerformanceIndex,
            FLD_EarnedValueCostBCWP + ", " + FLD_BaselineCost + ", " + FLD_EstimateAtCompletion + ", " + FLD_ActualCostACWP,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + ", " +  FLD_BaselineCost + ", " + FLD_EstimateAtCompletion + ", " + FLD_ActualCostACWP,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryToCompletePerformanceIndexByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumToCompletePerfIndexByCost"),
        new FieldDef(
            ID_ToCompletePerformanceIndexLaborUnits,
            FLD_ToCompletePerformanceIndexLaborUnits,
            FLD_ActualLaborUnits + ", " + FLD_BLLaborUnits + ", " + FLD_EarnedValueLaborUnits + ", " + FLD_EstimateAtCompletionLaborUnits,
            "",
            "",
            4020,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_VACLaborUnits,
            FLD_VACLaborUnits,
            "=tasksum.base_work_qty-(tasksum.act_work_qty+tasksum.etc_work_qty)",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryVarianceAtCompletionByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumVarAtCmpByLaborUnits"),
        new FieldDef(
            ID_ActualStart,
            FLD_ActualStart,
            "=tasksum.act_start_date",
            "",
            "",
            4015,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.MIN,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualStartDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualStartDate"),
        new FieldDef(
            ID_RemainingStart,
            FLD_RemainingStart,
            "=tasksum.restart_date",
            "",
            "",
            4015,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.MIN,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingStartDate" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingStartDate"),
        new FieldDef(
            ID_ForecastStartDate,
            FLD_ForecastStartDate,
             "ForecastDates",
            "",
            "",
            4015,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "name,ForecastStartDate" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_ForecastFinishDate,
            FLD_ForecastFinishDate,
            "ForecastDates",
            "",
            "",
            4016,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "name,ForecastFinishDate" +
             "|" +
            "access,ReadOnly"),
        new FieldDef(
            ID_ActualNonlaborUnits,
            FLD_ActualNonlaborUnits,
            "=tasksum.act_equip_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualNonLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualNonLaborUnits"),
        new FieldDef(
            ID_ActualLaborCost,
            FLD_ActualLaborCost,
            "=tasksum.act_work_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualLaborCost"),
        new FieldDef(
            ID_ActualNonLaborCost,
            FLD_ActualNonLaborCost,
            "=tasksum.act_equip_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualNonLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualNonLaborCost"),
        new FieldDef(
            ID_ActualMaterialCost,
            FLD_ActualMaterialCost,
            "=tasksum.act_mat_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualMaterialCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualMaterialCost"),
        new FieldDef(
            ID_RemainingCost,
            FLD_RemainingCost,
            "=tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingTotalCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingTotalCost"),
        new FieldDef(
            ID_RemainingNonlaborUnits,
            FLD_RemainingNonlaborUnits,
            "=tasksum.remain_equip_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingNonLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingNonLaborUnits"),
        new FieldDef(
            ID_ActualExpenseCost,
            FLD_ActualExpenseCost,
            "=tasksum.act_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualExpenseCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualExpenseCost"),
        new FieldDef(
            ID_RemainingLaborUnits,
            FLD_RemainingLaborUnits,
            "=tasksum.remain_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingLaborUnits"),
        new FieldDef(
            ID_EstimatedTotalCostAC,
            FLD_EstimatedTotalCostAC,
            "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost" +
                "+tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionTotalCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionTotalCost"),
        new FieldDef(
            ID_RemainingLaborCost,
            FLD_RemainingLaborCost,
            "=tasksum.remain_work_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingLaborCost"),
        new FieldDef(
            ID_RemainingNonLaborCost,
            FLD_RemainingNonLaborCost,
            "=tasksum.remain_equip_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingNonLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingNonLaborCost"),
        new FieldDef(
            ID_RemainingMaterialCost,
            FLD_RemainingMaterialCost,
            "=tasksum.remain_mat_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingMaterialCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingMaterialCost"),
        new FieldDef(
            ID_RemainingExpenseCost,
            FLD_RemainingExpenseCost,
            "=tasksum.remain_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryRemainingExpenseCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumRemainingExpenseCost"),
        new FieldDef(
            ID_BaseExpenseCost,
            FLD_BaseExpenseCost,
            "=tasksum.base_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineExpenseCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineExpenseCost"),
        new FieldDef(
            ID_BaseLaborCost,
            FLD_BaseLaborCost,
            "=tasksum.base_work_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineLaborCost"),
        new FieldDef(
            ID_BaseNonLaborCost,
            FLD_BaseNonLaborCost,
            "=tasksum.base_equip_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineNonLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineNonLaborCost"),
        new FieldDef(
            ID_BaseMaterialCost,
            FLD_BaseMaterialCost,
            "=tasksum.base_mat_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineMaterialCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineMaterialCost"),
        new FieldDef(
            ID_AtCompletionDuration,
            FLD_AtCompletionDuration,
            "=tasksum.total_drtn_hr_cnt",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionDuration" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionDuration"),
        new FieldDef(
            ID_DurationVariance,
            FLD_DurationVariance,
            "=tasksum.base_drtn_hr_cnt - tasksum.total_drtn_hr_cnt",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryDurationVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumDurationVariance"),
        new FieldDef(
            ID_StartDateVariance,
            FLD_StartDateVariance,
            "ProjectCalendarId, " +  FLD_BLStart + ", " + FLD_StartDate,
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryStartDateVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumStartDateVariance"),
        new FieldDef(
            ID_ActivityCount,
            FLD_ActivityCount,
            "=tasksum.active_cnt + tasksum.complete_cnt + tasksum.notstarted_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActivityCount"),
        new FieldDef(
            ID_ActualCompletedActCount,
            FLD_ActualCompletedActCount,
            "=tasksum.complete_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCompletedActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCompletedActivityCount"),
        new FieldDef(
            ID_ActualInProgressActCount,
            FLD_ActualInProgressActCount,
            "=tasksum.active_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryInProgressActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumInProgressActivityCount"),
        new FieldDef(
            ID_ActualNotStartedActCount,
            FLD_ActualNotStartedActCount,
            "=tasksum.notstarted_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryNotStartedActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumNotStartedActivityCount"),
        new FieldDef(
            ID_BaselineCompletedActCount,
            FLD_BaselineCompletedActCount,
            "=tasksum.base_complete_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineCompletedActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineCompActivityCount"),
        new FieldDef(
            ID_BaselineInProgressActCount,
            FLD_BaselineInProgressActCount,
            "=tasksum.base_active_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineInProgressActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBLInProgressActivityCount"),
        new FieldDef(
            ID_BaselineNotStartedActCount,
            FLD_BaselineNotStartedActCount,
            "=tasksum.base_notstarted_cnt",
            "",
            "",
            4007,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBaselineNotStartedActivityCount" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBaselineNotStartedActCnt"),
        new FieldDef(
            ID_AtCompletionLaborCost,
            FLD_AtCompletionLaborCost,
            "=tasksum.remain_work_cost + tasksum.act_work_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionLaborCost"),
        new FieldDef(
            ID_AtCompletionNonlaborCost,
            FLD_AtCompletionNonlaborCost,
            "=tasksum.remain_equip_cost + tasksum.act_equip_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionNonLaborCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionNonLaborCost"),
        new FieldDef(
            ID_AtCompletionMaterialCost,
            FLD_AtCompletionMaterialCost,
            "=tasksum.remain_mat_cost + tasksum.act_mat_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionMaterialCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionMaterialCost"),
        new FieldDef(
            ID_VarianceTotalCost,
            FLD_VarianceTotalCost,
            "=tasksum.bcwp - (tasksum.act_expense_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_work_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryTotalCostVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumTotalCostVariance"),
        new FieldDef(
            ID_TotalFloat,
            FLD_TotalFloat,
            "=tasksum.total_float_hr_cnt",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryTotalFloat" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumTotalFloat"),
        new FieldDef(
            ID_PerformancePercentComplete,
            FLD_PerformancePercentComplete,
            FLD_EarnedValueCostBCWP + "," + FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + "," +  FLD_BaselineCost,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryPerformancePercentCompleteByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumPerfPctCompleteByCost"),
        new FieldDef(
            ID_PerformancePercentCompleteDeprecated,
            FLD_PerformancePercentCompleteDeprecated,
            FLD_EarnedValueCostBCWP + "," +  FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + "," +  FLD_BaselineCost,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummarySchedulePercentCompleteByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchedulePctCompleteByCost" +
             "|" +
            "WSExposed,false"),
        new FieldDef(
            ID_SchedulePercentComplete,
            FLD_SchedulePercentComplete,
            FLD_PlannedValueCostBCWS + "," +  FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_PlannedValueCostBCWS + "," +  FLD_BaselineCost,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummarySchedulePercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchedulePercentComplete"),
        new FieldDef(
            ID_CostOverBudget,
            FLD_CostOverBudget,
            "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost-tasksum.bcwp",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_CostOverBudgetPercent,
            FLD_CostOverBudgetPercent,
            FLD_CostOverBudget + "," + FLD_EarnedValueCostBCWP,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_CostOverBudget + "," +  FLD_EarnedValueCostBCWP,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ActualDuration,
            FLD_ActualDuration,
            "=tasksum.act_drtn_hr_cnt",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualDuration" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualDuration"),
        new FieldDef(
            ID_DurationBehindSchedule,
            FLD_DurationBehindSchedule,
            FLD_BLDuration + ",SchedulePercentComplete,PerformancePercentComplete",
            "",
            "",
            4004,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            "BLDuration,SchedulePercentComplete,PerformancePercentComplete",
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
            FieldDef.parseNumber("0"),
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_DurationBehindSchedulePercent,
            FLD_DurationBehindSchedulePercent,
            FLD_DurationBehindSchedule + "," + FLD_BLDuration,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_DurationBehindSchedule + "," +  FLD_BLDuration,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ScheduleToDateVariance,
            FLD_ScheduleToDateVariance,
            "={ORA}decode((tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 1, tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 0, null, tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)){/ORA} {SS}CASE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost) WHEN 0 THEN null ELSE (tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost +tasksum.base_expense_cost)) END{/SS}",
            "",
            "",
            4004,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ProjectedCompletionVariance,
            FLD_ProjectedCompletionVariance,
            FLD_BLDuration + ",PerformancePercentComplete,SchedulePercentComplete",
            "",
            "",
            4004,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_BLDuration + ",PerformancePercentComplete,SchedulePercentComplete",
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ForecastAtCompletionSV,
            FLD_ForecastAtCompletionSV,
            "ProjectCalendarId," +  FLD_RemainingFinish + "," + FLD_BLFinish,
            "",
            "",
            4004,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
             FLD_RemainingFinish + "," +  FLD_BLFinish,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ForecastAtCompletionSVPercent,
            FLD_ForecastAtCompletionSVPercent,
            FLD_ForecastAtCompletionSV + "," + FLD_BLDuration,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ForecastAtCompletionSV + "," +  FLD_BLDuration,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ForecastAtCompletionCV,
            FLD_ForecastAtCompletionCV,
            "=(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)"
                + "-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc)",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_ForecastAtCompletionCVPercent,
            FLD_ForecastAtCompletionCVPercent,
            FLD_ForecastAtCompletionCV + "," + FLD_BaselineCost,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ForecastAtCompletionCV + "," +  FLD_BaselineCost,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_EVForecastAtCompletionSV,
            FLD_EVForecastAtCompletionSV,
            "={ORA}decode(tasksum.bcws, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws){/ORA} {SS}CASE tasksum.bcws WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws END{/SS}",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_EVForecastAtCompletionCV,
            FLD_EVForecastAtCompletionCV,
            "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp END{/SS}",
            "",
            "",
            4002,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null),
        new FieldDef(
            ID_NonLaborUnitsPercentComplete,
            FLD_NonLaborUnitsPercentComplete,
            "={ORA}decode((tasksum.act_equip_qty + tasksum.remain_equip_qty), 0, null, tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty)){/ORA} {SS}CASE (tasksum.act_equip_qty + tasksum.remain_equip_qty) WHEN 0 THEN null ELSE tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty) END{/SS}",
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryNonLaborUnitsPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumNonLaborUnitsPctComplete"),
        new FieldDef(
            ID_ActualValueByLaborUnits,
            FLD_ActualValueByLaborUnits,
            "=tasksum.act_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualValueByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualValueByLaborUnits"),
        new FieldDef(
            ID_AccountingVarianceByLaborUnits,
            FLD_AccountingVarianceByLaborUnits,
            "=tasksum.sched_work_qty - tasksum.act_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAccountingVarianceByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAccountingVarByLaborUnits"),
        new FieldDef(
            ID_AccountingVarianceByCost,
            FLD_AccountingVarianceByCost,
            "=tasksum.bcws - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAccountingVarianceByCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAccountingVarianceByCost"),
        new FieldDef(
            ID_BudgetAtCompletionByLaborUnits,
            FLD_BudgetAtCompletionByLaborUnits,
            "=tasksum.base_work_qty",
            "",
            "",
            4003,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryBudgetAtCompletionByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumBudgetAtCmpByLaborUnits"),
        new FieldDef(
            ID_CostVarianceIndexByLaborUnits,
            FLD_CostVarianceIndexByLaborUnits,
            FLD_ActualLaborUnits + "," + FLD_EarnedValueLaborUnits,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostVarianceIndexByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostVarIndexByLaborUnits"),
        new FieldDef(
            ID_SVIByLaborUnits,
            FLD_SVIByLaborUnits,
            FLD_EarnedValueLaborUnits + "," + FLD_PlannedValueLaborUnits,
            "",
            "",
            4020,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryScheduleVarianceIndexByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchdVarIndexByLaborUnits"),
        new FieldDef(
            ID_EACLowPercentByLaborUnits,
            FLD_EACLowPercentByLaborUnits,
            FLD_ActualLaborUnits + "," + FLD_EarnedValueLaborUnits,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEstimateAtCompletionLowPercentByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumEACLowPctByLaborUnits"),
       new FieldDef(
            ID_EACHighPercentByLaborUnits,
            FLD_EACHighPercentByLaborUnits,
            FLD_ActualLaborUnits + "," + FLD_PlannedValueLaborUnits + "," + FLD_EarnedValueLaborUnits,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryEstimateAtCompletionHighPercentByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumEACHighPctByLaborUnits"),
       new FieldDef(
            ID_PPCByLaborUnits,
            FLD_PPCByLaborUnits,
            FLD_EarnedValueLaborUnits + "," + FLD_BLLaborUnits,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
            false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryPerformancePercentCompleteByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumPerfPctCmpByLaborUnits"),
       new FieldDef(
            ID_SPCByLaborUnits,
            FLD_SPCByLaborUnits,
            FLD_PlannedValueLaborUnits + "," + FLD_BLLaborUnits,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummarySchedulePercentCompleteByLaborUnits" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumSchdPctCmpByLaborUnits"),
       new FieldDef(
            ID_ActualTotalCost,
            FLD_ActualTotalCost,
            "=tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryActualTotalCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumActualTotalCost"),
       new FieldDef(
            ID_AtCompletionExpenseCost,
            FLD_AtCompletionExpenseCost,
            "=tasksum.act_expense_cost + tasksum.remain_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionExpenseCost" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionExpenseCost"),
       new FieldDef(
            ID_LaborCostVariance,
            FLD_LaborCostVariance,
            "=tasksum.base_work_cost - (tasksum.act_work_cost + tasksum.remain_work_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryLaborCostVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumLaborCostVariance"),
       new FieldDef(
            ID_NonLaborCostVariance,
            FLD_NonLaborCostVariance,
            "=tasksum.base_equip_cost - (tasksum.act_equip_cost + tasksum.remain_equip_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryNonLaborCostVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumNonLaborCostVariance"),
       new FieldDef(
            ID_ExpenseCostVariance,
            FLD_ExpenseCostVariance,
            "=tasksum.base_expense_cost - (tasksum.act_expense_cost + tasksum.remain_expense_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryExpenseCostVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumExpenseCostVariance"),
       new FieldDef(
            ID_TotalCostVariance,
            FLD_TotalCostVariance,
            "=(tasksum.base_work_cost + tasksum.base_equip_cost + tasksum.base_expense_cost) - (" +
                "tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost + " +
                "tasksum.remain_work_cost + tasksum.remain_equip_cost + tasksum.remain_expense_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryAtCompletionTotalCostVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumAtCompletionTotalCostVar"),
       new FieldDef(
            ID_UDFTypesAssigned,
            FLD_UDFTypesAssigned,
            FLD_WbsId,
            "",
            "",
            4010,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "filterable,false" +
             "|" +
            "orderable,false" +
             "|" +
            "access,NoAccess" +
             "|" +
            "exportByDefault,false" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "name,UDFTypesAssigned"),
       new FieldDef(
            ID_CreateDate,
            FLD_CreateDate,
            "=projwbs.create_date",
            "",
            "",
            4001,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,CreateDate" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "access,ReadOnly"),
       new FieldDef(
            ID_LastUpdateDate,
            FLD_LastUpdateDate,
            "=projwbs.update_date",
            "",
            "",
            4001,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,LastUpdateDate" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "access,ReadOnly"),
       new FieldDef(
            ID_CreateUser,
            FLD_CreateUser,
            "=projwbs.create_user",
            "",
            "",
            4010,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,CreateUser" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "access,ReadOnly"),
       new FieldDef(
            ID_LastUpdateUser,
            FLD_LastUpdateUser,
            "=projwbs.update_user",
            "",
            "",
            4010,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,LastUpdateUser" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "access,ReadOnly"),
       new FieldDef(
            ID_MaterialCostPercentComplete,
            FLD_MaterialCostPercentComplete,
            FLD_ActualMaterialCost + "," + FLD_AtCompletionMaterialCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualMaterialCost + "," +  FLD_AtCompletionMaterialCost,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryMaterialCostPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumMaterialCostPctComplete"),
       new FieldDef(
            ID_NonlaborCostPercentComplete,
            FLD_NonlaborCostPercentComplete,
            FLD_ActualNonLaborCost + "," + FLD_AtCompletionNonlaborCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualNonLaborCost + "," +  FLD_AtCompletionNonlaborCost,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryNonLaborCostPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumNonLaborCostPctComplete"),
       new FieldDef(
            ID_DurationPercentOfPlanned,
            FLD_DurationPercentOfPlanned,
            FLD_ActualDuration + "," + FLD_BLDuration,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualDuration + "," + FLD_BLDuration,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryDurationPercentOfPlanned" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumDurationPercentOfPlanned"),
       new FieldDef(
            ID_ExpenseCostPercentComplete,
            FLD_ExpenseCostPercentComplete,
            FLD_ActualExpenseCost + "," + FLD_AtCompletionExpenseCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualExpenseCost + "," +  FLD_AtCompletionExpenseCost,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryExpenseCostPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumExpenseCostPctComplete"),
       new FieldDef(
            ID_LaborCostPercentComplete,
            FLD_LaborCostPercentComplete,
            FLD_ActualLaborCost + "," + FLD_AtCompletionLaborCost,
            "",
            "",
            4012,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualLaborCost + "," +  FLD_AtCompletionLaborCost,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryLaborCostPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumLaborCostPercentComplete"),
       new FieldDef(
            ID_MaterialCostVariance,
            FLD_MaterialCostVariance,
            "=tasksum.base_mat_cost - (tasksum.act_mat_cost + tasksum.remain_mat_cost)",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.SUM,
             null,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
            "var_mat_cost",
            "name,SummaryMaterialCostVariance" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumMaterialCostVariance"),
       new FieldDef(
            ID_CostPercentComplete,
            FLD_CostPercentComplete,
            FLD_ActualCostACWP + ", " + FLD_RemainingCost,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualCostACWP + ", " +  FLD_RemainingCost,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostPercentComplete"),
       new FieldDef(
            ID_CostVarianceIndex,
            FLD_CostVarianceIndex,
            FLD_EarnedValueCostBCWP + ", " + FLD_ActualCostACWP,
            "",
            "",
            4020,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + ", " +  FLD_ActualCostACWP,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryCostVarianceIndex" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumCostVarianceIndex"),
       new FieldDef(
            ID_ScheduleVarianceIndex,
            FLD_ScheduleVarianceIndex,
            FLD_EarnedValueCostBCWP + ", " + FLD_PlannedValueCostBCWS,
            "",
            "",
            4020,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_EarnedValueCostBCWP + ", " +  FLD_PlannedValueCostBCWS,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryScheduleVarianceIndex" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumScheduleVarianceIndex"),
       new FieldDef(
            ID_UnitsPercentComplete,
            FLD_UnitsPercentComplete,
            FLD_ActualLaborUnits + "," + FLD_ActualNonlaborUnits + "," + FLD_RemainingLaborUnits + "," + FLD_RemainingNonlaborUnits,
            "",
            "",
            4012,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.CALC,
            FLD_ActualLaborUnits + "," + FLD_ActualNonlaborUnits + "," +  FLD_RemainingLaborUnits + "," + FLD_RemainingNonlaborUnits,
             null,
            1111,
             null,
            false,
            false,
            false,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,SummaryUnitsPercentComplete" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "group,Summary" +
             "|" +
            "access,ReadOnly" +
             "|" +
            "ODSName,SumUnitsPercentComplete"),
       new FieldDef(
            ID_IsScenario,
            FLD_IsScenario,
            "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')",
            "",
            "",
            4017,
            FieldAccess.ReadOnly,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            null),
       new FieldDef(
            ID_IsBaseline,
            FLD_IsBaseline,
            "=decode(project.orig_proj_id, null, 'N', 'Y')",
            "",
            "",
            4017,
            FieldAccess.None,
             null,
             null,
            FieldRollupType.NONE,
             null,
             null,
            1111,
             null,
            false,
            false,
            true,
             false,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            "name,IsBaseline" +
             "|" +
            "sourceSchema,Projwbs" +
             "|" +
            "filterable,true" +
             "|" +
            "orderable,true" +
             "|" +
            "access,ReadOnly")
        };
  // Search index names
  private static String[] searchIndices = {};
  // Search display field name
  private static String searchDisplayField = null;
  // Search stored field names
  private static String[] searchStoredFields = {};
  // Field-by-name index
  private static final Map<String, Integer> fieldIndexByName =
    fieldIndexByName(fields);
  // Field-by-integration-name index
  private static final Map<String, Integer> fieldIndexByAltName =
    fieldIndexByIntegrationName(fields);
  // Singleton instance
  public static final WBSDef WBS_DEF = new WBSDef();
  /**
   * Creates a new WBSDef instance.
   */
  private WBSDef()
  {
    // Java requires this to be the first statement. It hands every static table to the superclass
    // in one call: the three BO names (all "WBS"), table projwbs, database PMDB, primaryKeyIds {1}
    // for WbsId, parentKeyIds {2} for ParentWbsId, the fields array, and both lookup maps computed
    // from that same array. The key arrays hold plain positions in fields, so they stay correct
    // only while WbsId sits at slot 1 and ParentWbsId at slot 2.
    super(WBS_BO_NAME, WBS_SERVER_BO_NAME, WBS_INTEGRATION_BO_NAME, tableName, databaseName, true,
      true, primaryKeyIds, parentKeyIds, -1, -1, fields, fieldIndexByName, fieldIndexByAltName, joinedObjects,
      parentKeyFieldNames, hierarchyFieldName, false);
    // This runs after super returns, so the superclass has finished its own setup before this
    // object is handed to SequenceNumberDef. The index list holds only slot 12, the SequenceNum
    // field mapped to projwbs.seq_num. It uses the ID_ constant rather than a literal, so it stays
    // aligned as long as the constant matches the field's position in the array.
    sequenceNumber = new SequenceNumberDef(this, new int[] {ID_SequenceNum});
    // This assigns the inherited uniqueConstraints field two composite index lists. The first
    // covers ParentWbsId and ShortName (slots 2 and 7), and the second covers ParentWbsId,
    // ProjectId and Name (slots 2, 0 and 6). For example, two rows under parent 500 both coded
    // "A1" share the value pair (500, "A1") for the first list, while the same code under parents
    // 500 and 501 gives different pairs. The last argument of each is the string literal "null",
    // not a null reference.
    uniqueConstraints = new UniqueConstraintDef []
    {
      new UniqueConstraintDef(this, new int[] {ID_ParentWbsId, ID_ShortName, },
        "null"),
      new UniqueConstraintDef(this, new int[] {ID_ParentWbsId, ID_ProjectId, ID_Name, },
        "null")
    };
  }
  // Public overrides:
  @Override
  public String toString()
  {
    // This returns a fixed literal rather than building it from WBS_BO_NAME, so renaming that
    // constant leaves this text unchanged.
    return "BusinessObjectDef[WBS]";
  }

  /**
   * This reports false on every call, independent of any field or argument. The private
   * constructor is called only for WBS_DEF in this class, so every caller holding this definition
   * sees the same false result.
   */
  @Override
  public boolean canCreate() {
    return false;
  }

  /**
   * This returns the static searchIndices array itself, which starts empty. Callers get an array
   * of length 0, and the same array object on every call.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  /**
   * This returns searchDisplayField, which starts as null and is not assigned anywhere else in
   * this class. Callers therefore receive null and must check for it before use.
   */
  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  /**
   * This returns the static searchStoredFields array, which starts empty. Callers get length 0 and
   * the same array object each time.
   */
  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }

}
