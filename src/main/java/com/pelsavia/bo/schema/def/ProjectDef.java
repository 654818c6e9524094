package com.pelsavia.bo.schema.def;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectRiskLevel;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.RateTypeDefault;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.SummaryAssignmentLevel;
import com.pelsavia.enm.UnitType;
import java.util.Map;

/**
 * Static business object definition for projects: field ids and field names.
 * The string constants are assigned in the static initializer.
 */
public class ProjectDef extends StaticBusinessObjectDef
{
    public static final String     PROJECT_BO_NAME        = "Project";
    public static final String     PROJECT_SERVER_BO_NAME = "Projwbs";
    public static final String     PROJECT_INTEGRATION_BO_NAME = "Project";
    private static final String    baseTableName        = "project";
    private static final String    projectBoNameSuffix  = "PMDB";

  /**
   * Each field has a pair: an int ID_ constant, then a FLD_ string constant declared just below
   * it. The ids run 0 through 127 with no gaps or repeats, which makes 128 fields. An array
   * indexed by id needs length 128, and the next new field would take id 128. Keep ids unique and
   * contiguous, because code that indexes or loops by id depends on it.
   */
  public static final int     ID_ProjectId                      = 0;

    public static final String     FLD_ProjectId = "ProjectId";                        // ObjectId
  public static final int     ID_WbsId                          = 1;

    public static final String     FLD_WbsId                            = "WbsId";             // WBSObjectId
  public static final int     ID_ParentWbsId                    = 2;

    public static final String     FLD_ParentWbsId                      = "ParentWbsId";       // ParentEPSObjectId
  public static final int     ID_ResourceId                     = 3;
    public static final String     FLD_ResourceId                       = "ResourceId";        // OwnerResourceObjectId
  /**
   * The ids follow declaration order, not any grouping by meaning. Several unrelated fields sit
   * next to each other, so never infer an id from the field name.
   */
  public static final int     ID_ProjectLinkRemainingToPlanned  = 4;
    public static final String     FLD_ProjectLinkRemainingToPlanned    = "ProjectLinkRemainingToPlanned"; // LinkPlannedAndAtCompletionFlag
  public static final int     ID_ProjectSetPlannedToRemaining   = 5;
    public static final String     FLD_ProjectSetPlannedToRemaining     = "ProjectSetPlannedToRemaining"; // ResetPlannedToRemainingFlag
  public static final int     ID_DriveActivityDatesDefault      = 6;
    public static final String     FLD_DriveActivityDatesDefault        = "DriveActivityDatesDefault";  // AssignmentDefaultDrivingFlag
  public static final int     ID_SummaryBaselineProjectId       = 7;
    public static final String     FLD_SummaryBaselineProjectId         = "SummaryBaselineProjectId"; // CurrentBaselineProjectObjectId
  public static final int     ID_LastBaselineUpdateDate         = 8;
    public static final String     FLD_LastBaselineUpdateDate           = "LastBaselineUpdateDate";
  public static final int     ID_ProjectOriginalId              = 9;
    public static final String     FLD_ProjectOriginalId                = "ProjectOriginalId";
  public static final int     ID_SourceProjectId                = 10;
    public static final String     FLD_SourceProjectId                  = "SourceProjectId";   // SourceProjectObjectId
  public static final int     ID_ProjectCalendarId              = 11;
    public static final String     FLD_ProjectCalendarId                = "ProjectCalendarId"; // ActivityDefaultCalendarObjectId
  public static final int     ID_ProjectCostAccountId           = 12;
    public static final String     FLD_ProjectCostAccountId             = "ProjectCostAccountId"; // ActivityDefaultCostAccountObjectId
  public static final int     ID_ProjectFlag                    = 13;
    public static final String     FLD_ProjectFlag                      = "ProjectFlag";                // ProjNodeFlag
  public static final int     ID_ProjectProjectFlag             = 14;
    public static final String     FLD_ProjectProjectFlag               = "ProjectProjectFlag";         // ProjectFlag
  public static final int     ID_ProjwbsType                    = 15;
    public static final String     FLD_ProjwbsType                      = "ProjwbsType";
  /**
   * Ids 49 to 52 are consecutive earned-value settings. Code should still refer to them by name
   * and not by range, because the numbering rule is only that ids are contiguous.
   */
  public static final int     ID_Name                           = 16;
    public static final String     FLD_Name                             = "Name";              // WBSName
  public static final int     ID_ShortName                      = 17;
    public static final String     FLD_ShortName                        = "ShortName";
  public static final int     ID_ProjectShortName               = 18;
    public static final String     FLD_ProjectShortName                 = "ProjectShortName";  // ID
  public static final int     ID_ObsId                          = 19;
    public static final String     FLD_ObsId                            = "ObsId";             // OBSObjectId
  public static final int     ID_ObsName                        = 20;
    public static final String     FLD_ObsName                          = "ObsName";           // OBSName
  public static final int     ID_SequenceNum                    = 21;
    public static final String     FLD_SequenceNum                      = "SequenceNum";       // SeqNum
  public static final int     ID_ProjectCodeTypesAssigned       = 22;
    public static final String     FLD_ProjectCodeTypesAssigned         = "ProjectCodeTypesAssigned";
  public static final int     ID_IsScenario                     = 23;
    public static final String     FLD_IsScenario                       = "IsScenario";
  public static final int     ID_ActivityCodeTypesAssigned      = 24;
    public static final String     FLD_ActivityCodeTypesAssigned        = "ActivityCodeTypesAssigned";
  public static final int     ID_Guid                           = 25;
    public static final String     FLD_Guid                             = "Guid";              // GUID
  public static final int     ID_EstimatedWeight                = 26;
    public static final String     FLD_EstimatedWeight                  = "EstimatedWeight";   // EST_WT
  public static final int     ID_SummaryDataFlag                = 27;
    public static final String     FLD_SummaryDataFlag                  = "SummaryDataFlag"; // ContainsSummaryData
  public static final int     ID_ProjectSumOnlyFlag             = 28;
    public static final String     FLD_ProjectSumOnlyFlag               = "ProjectSumOnlyFlag";
  public static final int     ID_ProjectLastRecalcDate          = 29;
    public static final String     FLD_ProjectLastRecalcDate            = "ProjectLastRecalcDate";
  public static final int     ID_StatusCode                     = 30;
    public static final String     FLD_StatusCode                       = "StatusCode";
  public static final int     ID_ProjectDefaultQuantityType     = 31;
    public static final String     FLD_ProjectDefaultQuantityType       = "ProjectDefaultQuantityType"; // DefaultPriceTimeUnits
  public static final int     ID_CurrentBudget                  = 32;
    public static final String     FLD_CurrentBudget                    = "CurrentBudget";
  public static final int     ID_DistributedCurrentBudget       = 33;
    public static final String     FLD_DistributedCurrentBudget         = "DistributedCurrentBudget";
  public static final int     ID_IndependentETCTotalCost        = 34;
    public static final String     FLD_IndependentETCTotalCost          = "IndependentETCTotalCost";
  public static final int     ID_IndependentETCLaborUnits       = 35;
    public static final String     FLD_IndependentETCLaborUnits         = "IndependentETCLaborUnits";
  public static final int     ID_OriginalBudget                 = 36;
    public static final String     FLD_OriginalBudget                   = "OriginalBudget"; // ORIG_COST
  public static final int     ID_TotalBenefitPlan               = 37;
    public static final String     FLD_TotalBenefitPlan                 = "TotalBenefitPlan";
  public static final int     ID_TotalBenefitPlanTally          = 38;
    public static final String     FLD_TotalBenefitPlanTally            = "TotalBenefitPlanTally";
  public static final int     ID_TotalSpendingPlan              = 39;
    public static final String     FLD_TotalSpendingPlan                = "TotalSpendingPlan";
  public static final int     ID_TotalSpendingPlanTally         = 40;
    public static final String     FLD_TotalSpendingPlanTally           = "TotalSpendingPlanTally";
  /**
   * Ids 97 to 127 are a block of budget, earned-value and period-actual fields. The last id in the
   * class is 127, for CostPercentOfBudget. A field added after it should take 128, so existing
   * numbers stay the same.
   */
  public static final int     ID_StartDate                      = 41;
    public static final String     FLD_StartDate                        = "StartDate";
  public static final int     ID_FinishDate                     = 42;
    public static final String     FLD_FinishDate                       = "FinishDate";
  public static final int     ID_ProjectScore                   = 43;
    public static final String     FLD_ProjectScore                     = "ProjectScore";
  public static final int     ID_WBSSpread                      = 44;
    public static final String     FLD_WBSSpread                        = "WBSSpread";
  public static final int     ID_ProjectResourceSpread          = 45;
    public static final String     FLD_ProjectResourceSpread            = "ProjectResourceSpread";
  public static final int     ID_ProjectRoleSpread              = 46;
    public static final String     FLD_ProjectRoleSpread                = "ProjectRoleSpread";
  public static final int     ID_AnticipatedFinish              = 47;
    public static final String     FLD_AnticipatedFinish                = "AnticipatedFinish"; //ANTICIP_END_DATE
  public static final int     ID_AnticipatedStart               = 48;
    public static final String     FLD_AnticipatedStart                 = "AnticipatedStart";  //ANTICIP_START_DATE
  public static final int     ID_EarnedValueComputeType         = 49;
    public static final String     FLD_EarnedValueComputeType           = "EarnedValueComputeType";
  public static final int     ID_EarnedValueETCComputeType      = 50;
    public static final String     FLD_EarnedValueETCComputeType        = "EarnedValueETCComputeType";
  public static final int     ID_EarnedValueETCUserValue        = 51;
    public static final String     FLD_EarnedValueETCUserValue          = "EarnedValueETCUserValue";
  public static final int     ID_EarnedValueUserPercent         = 52;
    public static final String     FLD_EarnedValueUserPercent           = "EarnedValueUserPercent";
  public static final int     ID_ProjectDataDate                = 53;
    public static final String     FLD_ProjectDataDate                  = "ProjectDataDate";
  public static final int     ID_ProjectPlannedStart            = 54;
    public static final String     FLD_ProjectPlannedStart              = "ProjectPlannedStart"; // PlanStartDate
  /**
   * CostPercentOfBudget has the highest id. A count of fields taken from it is 127 + 1 = 128.
   */
  public static final int     ID_ProjectPlannedFinish           = 55;
    public static final String     FLD_ProjectPlannedFinish             = "ProjectPlannedFinish";
  public static final int     ID_ProjectForecastStart           = 56;
    public static final String     FLD_ProjectForecastStart             = "ProjectForecastStart";
  public static final int     ID_ProjectScheduledFinish         = 57;
    public static final String     FLD_ProjectScheduledFinish           = "ProjectScheduledFinish";
  public static final int     ID_ProjectTaskCodePrefixFlag      = 58;
    public static final String     FLD_ProjectTaskCodePrefixFlag        = "ProjectTaskCodePrefixFlag"; // ActivityIdBasedOnSelectedActivity
  public static final int     ID_ProjectAddedBy                 = 59;
    public static final String     FLD_ProjectAddedBy                   = "ProjectAddedBy";    // AddedBy
  public static final int     ID_ProjectAddDate                 = 60;
    public static final String     FLD_ProjectAddDate                   = "ProjectAddDate";    // DateAdded
  public static final int     ID_ProjectCostQtyRecalcFlag       = 61;
    public static final String     FLD_ProjectCostQtyRecalcFlag         = "ProjectCostQtyRecalcFlag";    // CostQuantityRecalculateFlag
  public static final int     ID_ProjectActualPercentLinkFlag   = 62;
    public static final String     FLD_ProjectActualPercentLinkFlag     = "ProjectActualPercentLinkFlag"; // LinkPercentCompleteWithActual
  public static final int     ID_ProjectPriority                = 63;
    public static final String     FLD_ProjectPriority                  = "ProjectPriority"; // LevelingPriority
  public static final int     ID_ProjectWebsiteURL              = 64;
    public static final String     FLD_ProjectWebsiteURL                = "ProjectWebsiteURL"; // WebSiteURL
  public static final int     ID_RateTypeDefault                = 65;
    public static final String     FLD_RateTypeDefault                  = "RateTypeDefault";
  public static final int     ID_ProjectRiskLevel               = 66;
    public static final String     FLD_ProjectRiskLevel                 = "ProjectRiskLevel";
  public static final int     ID_ProjectStrategicPriority       = 67;
    public static final String     FLD_ProjectStrategicPriority         = "ProjectStrategicPriority"; // StrategicPriority
  public static final int     ID_WebsiteRootDirectory           = 68;
    public static final String     FLD_WebsiteRootDirectory             = "WebsiteRootDirectory"; // WebSiteRootDirectory
  public static final int     ID_ProjectLastSummarizedDate      = 69;
    public static final String     FLD_ProjectLastSummarizedDate        = "ProjectLastSummarizedDate"; // LastSummarizedDate
  public static final int     ID_SummarizedDataDate             = 70;
    public static final String     FLD_SummarizedDataDate               = "SummarizedDataDate";   // PROJECT.SUM_DATA_DATE
  public static final int     ID_ProjectBatchSumFlag            = 71;
    public static final String     FLD_ProjectBatchSumFlag              = "ProjectBatchSumFlag"; // EnableSummarization
  public static final int     ID_ProjectCheckoutFlag            = 72;
    public static final String     FLD_ProjectCheckoutFlag              = "ProjectCheckoutFlag"; // CheckOutStatus
  public static final int     ID_ProjectDefaultDurationType     = 73;
    public static final String     FLD_ProjectDefaultDurationType       = "ProjectDefaultDurationType"; // ActivityDefaultDurationType
  public static final int     ID_ProjectDefaultPctCptType       = 74;
    public static final String     FLD_ProjectDefaultPctCptType         = "ProjectDefaultPctCptType"; // ActivityDefaultPercentCompleteType
  public static final int     ID_ProjectDefaultActivityType     = 75;
    public static final String     FLD_ProjectDefaultActivityType       = "ProjectDefaultActivityType"; // ActivityDefaultActivityType
  public static final int     ID_ProjectTaskCodePrefix          = 76;
    public static final String     FLD_ProjectTaskCodePrefix            = "ProjectTaskCodePrefix"; // ActivityIdPrefix
  public static final int     ID_ProjectTaskCodeBase            = 77;
    public static final String     FLD_ProjectTaskCodeBase              = "ProjectTaskCodeBase"; // ActivityIdSuffix
  public static final int     ID_ProjectTaskCodeStep            = 78;
    public static final String     FLD_ProjectTaskCodeStep              = "ProjectTaskCodeStep"; // ActivityIdIncrement
  public static final int     ID_ProjectRsrcMultiAssignFlag     = 79;
    public static final String     FLD_ProjectRsrcMultiAssignFlag       = "ProjectRsrcMultiAssignFlag"; // Can Resource Be Assigned To Same Activity More Than Once
  public static final int     ID_ProjectAllowCompleteFlag       = 80;
    public static final String     FLD_ProjectAllowCompleteFlag         = "ProjectAllowCompleteFlag"; // PrimaryResourcesCanMarkActivitiesAsCompleted
  public static final int     ID_ProjectRsrcSelfAddFlag         = 81;
    public static final String     FLD_ProjectRsrcSelfAddFlag           = "ProjectRsrcSelfAddFlag"; // ResourcesCanSelfAssignToActs
  public static final int     ID_ProjectChngEffCmpPctFlag       = 82;
    public static final String     FLD_ProjectChngEffCmpPctFlag         = "ProjectChngEffCmpPctFlag"; // ResourcesCanEditAssignmentPercentComplete
  public static final int     ID_RsrcCanMarkAssgAsCompleted     = 83;
    public static final String     FLD_RsrcCanMarkAssgAsCompleted       = "RsrcCanMarkAssgAsCompleted"; // ResourcesCanMarkAssignmentAsCompleted
  public static final int     ID_RsrcCanViewInactiveActv        = 84;
    public static final String     FLD_RsrcCanViewInactiveActv          = "RsrcCanViewInactiveActv"; // ResourcesCanViewInactiveActivities
  public static final int     ID_AnnualDiscountRate             = 85;
    public static final String     FLD_AnnualDiscountRate               = "AnnualDiscountRate";
  public static final int     ID_DiscountApplicationPeriod      = 86;
    public static final String     FLD_DiscountApplicationPeriod        = "DiscountApplicationPeriod";
  public static final int     ID_ProjectMaxWBSSumLevel          = 87;
    public static final String     FLD_ProjectMaxWBSSumLevel            = "ProjectMaxWBSSumLevel";
  public static final int     ID_ProjectSummaryAssignmentLevel  = 88;
    public static final String     FLD_ProjectSummaryAssignmentLevel    = "ProjectSummaryAssignmentLevel";
  public static final int     ID_ProjectNameSepChar             = 89;
    public static final String     FLD_ProjectNameSepChar               = "ProjectNameSepChar";
  public static final int     ID_ProjectFiscalYearStartMonthNum = 90;
  public static final String  FLD_ProjectFiscalYearStartMonthNum;
  public static final int     ID_ProjectCriticalDrtnHrCnt       = 91;
  public static final String  FLD_ProjectCriticalDrtnHrCnt;
  public static final int     ID_ProjectCriticalPathType        = 92;
  public static final String  FLD_ProjectCriticalPathType;
  public static final int     ID_ProjectPhysicalPctCptUseSteps  = 93;
  public static final String  FLD_ProjectPhysicalPctCptUseSteps;
  public static final int     ID_ProjectDefaultCostPerQty       = 94;
  public static final String  FLD_ProjectDefaultCostPerQty;
  public static final int     ID_ProjectAddActualToRemaining    = 95;
  public static final String  FLD_ProjectAddActualToRemaining;
  public static final int     ID_ProjectActualThisPeriod        = 96;
  public static final String  FLD_ProjectActualThisPeriod;
  public static final int     ID_CurrentVariance                = 97;
  public static final String  FLD_CurrentVariance;
  public static final int     ID_UndistributedCurrentVariance   = 98;
  public static final String  FLD_UndistributedCurrentVariance;
  public static final int     ID_UnallocatedBudget              = 99;
  public static final String  FLD_UnallocatedBudget;
  public static final int     ID_ProposedBudget                 = 100;
  public static final String  FLD_ProposedBudget;
  public static final int     ID_ProjectedBudgetVariance        = 101;
  public static final String  FLD_ProjectedBudgetVariance;
  public static final int     ID_ActualCostACWP                 = 102;
  public static final String  FLD_ActualCostACWP;
  public static final int     ID_PlannedValueCostBCWS           = 103;
  public static final String  FLD_PlannedValueCostBCWS;
  public static final int     ID_EarnedValueCostBCWP            = 104;
  public static final String  FLD_EarnedValueCostBCWP;
  public static final int     ID_CostPerformanceIndex           = 105;
  public static final String  FLD_CostPerformanceIndex;
  public static final int     ID_ActualFinish                   = 106;
  public static final String  FLD_ActualFinish;
  public static final int     ID_RemainingFinish                = 107;
  public static final String  FLD_RemainingFinish;
  public static final int     ID_BaselineCost                   = 108;
  public static final String  FLD_BaselineCost;
  public static final int     ID_BudgetAtCompletion             = 109;
  public static final String  FLD_BudgetAtCompletion;
  public static final int     ID_EstimateToComplete             = 110;
  public static final String  FLD_EstimateToComplete;
  public static final int     ID_BLLaborUnits                   = 111;
  public static final String  FLD_BLLaborUnits;
  public static final int     ID_PlannedValueLaborUnits         = 112;
  public static final String  FLD_PlannedValueLaborUnits;
  public static final int     ID_EarnedValueLaborUnits          = 113;
  public static final String  FLD_EarnedValueLaborUnits;
  public static final int     ID_ActualLaborUnits               = 114;
  public static final String  FLD_ActualLaborUnits;
  public static final int     ID_AtCompletionLaborUnits         = 115;
  public static final String  FLD_AtCompletionLaborUnits;
  public static final int     ID_AtCompletionNonlaborUnits      = 116;
  public static final String  FLD_AtCompletionNonlaborUnits;
  public static final int     ID_BLBudgetedNonlaborUnits        = 117;
  public static final String  FLD_BLBudgetedNonlaborUnits;
  public static final int     ID_NonlaborUnitsVariance          = 118;
  public static final String  FLD_NonlaborUnitsVariance;
  public static final int     ID_LaborUnitsVariance             = 119;
  public static final String  FLD_LaborUnitsVariance;
  public static final int     ID_ActualThisPeriodLaborCost      = 120;
  public static final String  FLD_ActualThisPeriodLaborCost;
  public static final int     ID_ActualThisPeriodLaborUnits     = 121;
  public static final String  FLD_ActualThisPeriodLaborUnits;
  public static final int     ID_ActualThisPeriodNonLaborCost   = 122;
  public static final String  FLD_ActualThisPeriodNonLaborCost;
  public static final int     ID_ActualThisPeriodMaterialCost   = 123;
  public static final String  FLD_ActualThisPeriodMaterialCost;
  public static final int     ID_ActualThisPeriodNonLaborUnits  = 124;
  public static final String  FLD_ActualThisPeriodNonLaborUnits;
  public static final int     ID_ActualThisPeriodCost           = 125;
  public static final String  FLD_ActualThisPeriodCost;
  public static final int     ID_LaborUnitsPercentComplete      = 126;
  public static final String  FLD_LaborUnitsPercentComplete;
  public static final int     ID_CostPercentOfBudget            = 127;
  public static final String  FLD_CostPercentOfBudget;

  // Field names set in the static initializer.
  public static final String
      FLD_BLStart, FLD_BLFinish, FLD_RemainingDuration, FLD_FinishDateVariance, FLD_FinishDateVariancePercent,
      FLD_BLDuration, FLD_DurationPercentComplete, FLD_ProgressFinishDate, FLD_EstimateToCompleteLaborUnits,
      FLD_CostPerformanceIndexLaborUnits, FLD_ScheduleVariance, FLD_ScheduleVariancePercent,
      FLD_ScheduleVarianceLaborUnits, FLD_CostVariance, FLD_CostVariancePercent, FLD_CostVarianceLaborUnits,
      FLD_SchedulePerformanceIndex, FLD_SchedPerfIndexLaborUnits, FLD_EstimateAtCompletion,
      FLD_EstimateAtCompletionLow, FLD_EstimateAtCompletionHigh, FLD_TotalCostHigh, FLD_TotalCostLow,
      FLD_TotalCostHighPercent, FLD_TotalCostLowPercent, FLD_EstimateAtCompletionLaborUnits,
      FLD_EstimateAtCompletionLaborUnitsLow, FLD_EstimateAtCompletionLaborUnitsHigh,
      FLD_ToCompletePerformanceIndex, FLD_ToCompletePerformanceIndexLaborUnits, FLD_VACLaborUnits,
      FLD_ActualStart, FLD_RemainingStart, FLD_ForecastStartDate, FLD_ForecastFinishDate,
      FLD_ActualNonlaborUnits, FLD_ActualLaborCost, FLD_ActualNonLaborCost, FLD_ActualMaterialCost,
      FLD_RemainingCost, FLD_RemainingNonlaborUnits, FLD_ActualExpenseCost, FLD_RemainingLaborUnits,
      FLD_EstimatedTotalCostAC, FLD_RemainingLaborCost, FLD_RemainingNonLaborCost, FLD_RemainingMaterialCost,
      FLD_RemainingExpenseCost, FLD_BaseExpenseCost, FLD_BaseLaborCost, FLD_BaseNonLaborCost,
      FLD_BaseMaterialCost, FLD_AtCompletionDuration, FLD_DurationVariance, FLD_StartDateVariance,
      FLD_ActivityCount, FLD_ActualCompletedActCount, FLD_ActualInProgressActCount,
      FLD_ActualNotStartedActCount, FLD_BaselineCompletedActCount, FLD_BaselineInProgressActCount,
      FLD_BaselineNotStartedActCount, FLD_AtCompletionLaborCost, FLD_AtCompletionNonlaborCost,
      FLD_AtCompletionMaterialCost, FLD_VarianceTotalCost, FLD_TotalFloat, FLD_PerformancePercentComplete,
      FLD_PerformancePercentCompleteDeprecated, FLD_SchedulePercentComplete, FLD_CostOverBudget,
      FLD_CostOverBudgetPercent, FLD_ActualDuration, FLD_DurationBehindSchedule,
      FLD_DurationBehindSchedulePercent, FLD_ScheduleToDateVariance, FLD_ProjectedCompletionVariance,
      FLD_ForecastAtCompletionSV, FLD_ForecastAtCompletionSVPercent, FLD_ForecastAtCompletionCV,
      FLD_ForecastAtCompletionCVPercent, FLD_EVForecastAtCompletionSV, FLD_EVForecastAtCompletionCV,
      FLD_ActualValueByLaborUnits, FLD_AccountingVarianceByLaborUnits, FLD_AccountingVarianceByCost,
      FLD_BudgetAtCompletionByLaborUnits, FLD_CostVarianceIndexByLaborUnits, FLD_SVIByLaborUnits,
      FLD_EACLowPercentByLaborUnits, FLD_EACHighPercentByLaborUnits, FLD_PPCByLaborUnits, FLD_SPCByLaborUnits,
      FLD_ActualTotalCost, FLD_AtCompletionExpenseCost, FLD_LaborCostVariance, FLD_MaterialCostVariance,
      FLD_NonLaborCostVariance, FLD_ExpenseCostVariance, FLD_TotalCostVariance,
      FLD_NonLaborUnitsPercentComplete, FLD_ProjectUDFTypesAssigned, FLD_ActivityUDFTypesAssigned,
      FLD_ProjectMSPManagedFlag, FLD_CheckedOutDate, FLD_CheckedOutUserId, FLD_LastFinancialPeriodId,
      FLD_CreateDate, FLD_LastUpdateDate, FLD_CreateUser, FLD_LastUpdateUser, FLD_UseProjectBaselineForEV,
      FLD_MaterialCostPercentComplete, FLD_NonlaborCostPercentComplete, FLD_DurationPercentOfPlanned,
      FLD_ExpenseCostPercentComplete, FLD_LaborCostPercentComplete, FLD_ProjectAllowNegActUnitsFlag,
      FLD_LastApplyActualsDate, FLD_CostPercentComplete, FLD_CostVarianceIndex, FLD_ScheduleVarianceIndex,
      FLD_TotalFunding, FLD_UnitsPercentComplete, FLD_ProjectHasManualCurveAssignment,
      FLD_IntegratedProjectType;
  public static final ProjectDef PROJECT_DEF;

    // Field names declared with the remaining members of this class; they must be set before the field table below.
    static
    {
        FLD_ProjectFiscalYearStartMonthNum = "ProjectFiscalYearStartMonthNum";
        FLD_ProjectCriticalDrtnHrCnt = "ProjectCriticalDrtnHrCnt";
        FLD_ProjectCriticalPathType = "ProjectCriticalPathType";
        FLD_ProjectPhysicalPctCptUseSteps = "ProjectPhysicalPctCptUseSteps";
        FLD_ProjectDefaultCostPerQty = "ProjectDefaultCostPerQty";
        FLD_ProjectAddActualToRemaining = "ProjectAddActualToRemaining";
        FLD_ProjectActualThisPeriod = "ProjectActualThisPeriod";
        FLD_CurrentVariance = "CurrentVariance";
        FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";
        FLD_UnallocatedBudget = "UnallocatedBudget";
        FLD_ProposedBudget = "ProposedBudget";
        FLD_ProjectedBudgetVariance = "ProjectedBudgetVariance";
        FLD_ActualCostACWP = "ActualCostACWP";
        FLD_PlannedValueCostBCWS = "PlannedValueCostBCWS";
        FLD_EarnedValueCostBCWP = "EarnedValueCostBCWP";
        FLD_CostPerformanceIndex = "CostPerformanceIndex";
        FLD_ActualFinish = "ActualFinish";
        FLD_RemainingFinish = "RemainingFinish";
        FLD_BaselineCost = "BaselineCost";
        FLD_BudgetAtCompletion = "BudgetAtCompletion";
        FLD_EstimateToComplete = "EstimateToComplete";
        FLD_BLLaborUnits = "BLLaborUnits";
        FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
        FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
        FLD_ActualLaborUnits = "ActualLaborUnits";
        FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
        FLD_AtCompletionNonlaborUnits = "AtCompletionNonlaborUnits";
        FLD_BLBudgetedNonlaborUnits = "BLBudgetedNonlaborUnits";
        FLD_NonlaborUnitsVariance = "NonlaborUnitsVariance";
        FLD_LaborUnitsVariance = "LaborUnitsVariance";
        FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";
        FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
        FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
        FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
        FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
        FLD_ActualThisPeriodCost = "ActualThisPeriodCost";
        FLD_LaborUnitsPercentComplete = "LaborUnitsPercentComplete";
        FLD_CostPercentOfBudget = "CostPercentOfBudget";
        FLD_BLStart = "BLStart";
        FLD_BLFinish = "BLFinish";
        FLD_RemainingDuration = "RemainingDuration";
        FLD_FinishDateVariance = "FinishDateVariance";
        FLD_FinishDateVariancePercent = "FinishDateVariancePercent";
        FLD_BLDuration = "BLDuration";
        FLD_DurationPercentComplete = "DurationPercentComplete";
        FLD_ProgressFinishDate = "ProgressFinishDate";
        FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
        FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";
        FLD_ScheduleVariance = "ScheduleVariance";
        FLD_ScheduleVariancePercent = "ScheduleVariancePercent";
        FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";
        FLD_CostVariance = "CostVariance";
        FLD_CostVariancePercent = "CostVariancePercent";
        FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";
        FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";
        FLD_SchedPerfIndexLaborUnits = "SchedPerfIndexLaborUnits";
        FLD_EstimateAtCompletion = "EstimateAtCompletion";
        FLD_EstimateAtCompletionLow = "EstimateAtCompletionLow";
        FLD_EstimateAtCompletionHigh = "EstimateAtCompletionHigh";
        FLD_TotalCostHigh = "TotalCostHigh";
        FLD_TotalCostLow = "TotalCostLow";
        FLD_TotalCostHighPercent = "TotalCostHighPercent";
        FLD_TotalCostLowPercent = "TotalCostLowPercent";
        FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
        FLD_EstimateAtCompletionLaborUnitsLow = "EstimateAtCompletionLaborUnitsLow";
        FLD_EstimateAtCompletionLaborUnitsHigh = "EstimateAtCompletionLaborUnitsHigh";
        FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";
        FLD_ToCompletePerformanceIndexLaborUnits = "ToCompletePerformanceIndexLaborUnits";
        FLD_VACLaborUnits = "VACLaborUnits";
        FLD_ActualStart = "ActualStart";
        FLD_RemainingStart = "RemainingStart";
        FLD_ForecastStartDate = "ForecastStartDate";
        FLD_ForecastFinishDate = "ForecastFinishDate";
        FLD_ActualNonlaborUnits = "ActualNonlaborUnits";
        FLD_ActualLaborCost = "ActualLaborCost";
        FLD_ActualNonLaborCost = "ActualNonLaborCost";
        FLD_ActualMaterialCost = "ActualMaterialCost";
        FLD_RemainingCost = "RemainingCost";
        FLD_RemainingNonlaborUnits = "RemainingNonlaborUnits";
        FLD_ActualExpenseCost = "ActualExpenseCost";
        FLD_RemainingLaborUnits = "RemainingLaborUnits";
        FLD_EstimatedTotalCostAC = "EstimatedTotalCostAC";
        FLD_RemainingLaborCost = "RemainingLaborCost";
        FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
        FLD_RemainingMaterialCost = "RemainingMaterialCost";
        FLD_RemainingExpenseCost = "RemainingExpenseCost";
        FLD_BaseExpenseCost = "BaseExpenseCost";
        FLD_BaseLaborCost = "BaseLaborCost";
        FLD_BaseNonLaborCost = "BaseNonLaborCost";
        FLD_BaseMaterialCost = "BaseMaterialCost";
        FLD_AtCompletionDuration = "AtCompletionDuration";
        FLD_DurationVariance = "DurationVariance";
        FLD_StartDateVariance = "StartDateVariance";
        FLD_ActivityCount = "ActivityCount";
        FLD_ActualCompletedActCount = "ActualCompletedActCount";
        FLD_ActualInProgressActCount = "ActualInProgressActCount";
        FLD_ActualNotStartedActCount = "ActualNotStartedActCount";
        FLD_BaselineCompletedActCount = "BaselineCompletedActCount";
        FLD_BaselineInProgressActCount = "BaselineInProgressActCount";
        FLD_BaselineNotStartedActCount = "BaselineNotStartedActCount";
        FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
        FLD_AtCompletionNonlaborCost = "AtCompletionNonlaborCost";
        FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
        FLD_VarianceTotalCost = "VarianceTotalCost";
        FLD_TotalFloat = "TotalFloat";
        FLD_PerformancePercentComplete = "PerformancePercentComplete";
        FLD_PerformancePercentCompleteDeprecated = "PerformancePercentCompleteDeprecated";
        FLD_SchedulePercentComplete = "SchedulePercentComplete";
        FLD_CostOverBudget = "CostOverBudget";
        FLD_CostOverBudgetPercent = "CostOverBudgetPercent";
        FLD_ActualDuration = "ActualDuration";
        FLD_DurationBehindSchedule = "DurationBehindSchedule";
        FLD_DurationBehindSchedulePercent = "DurationBehindSchedulePercent";
        FLD_ScheduleToDateVariance = "ScheduleToDateVariance";
        FLD_ProjectedCompletionVariance = "ProjectedCompletionVariance";
        FLD_ForecastAtCompletionSV = "ForecastAtCompletionSV";
        FLD_ForecastAtCompletionSVPercent = "ForecastAtCompletionSVPercent";
        FLD_ForecastAtCompletionCV = "ForecastAtCompletionCV";
        FLD_ForecastAtCompletionCVPercent = "ForecastAtCompletionCVPercent";
        FLD_EVForecastAtCompletionSV = "EVForecastAtCompletionSV";
        FLD_EVForecastAtCompletionCV = "EVForecastAtCompletionCV";
        FLD_ActualValueByLaborUnits = "ActualValueByLaborUnits";
        FLD_AccountingVarianceByLaborUnits = "AccountingVarianceByLaborUnits";
        FLD_AccountingVarianceByCost = "AccountingVarianceByCost";
        FLD_BudgetAtCompletionByLaborUnits = "BudgetAtCompletionByLaborUnits";
        FLD_CostVarianceIndexByLaborUnits = "CostVarianceIndexByLaborUnits";
        FLD_SVIByLaborUnits = "SVIByLaborUnits";
        FLD_EACLowPercentByLaborUnits = "EACLowPercentByLaborUnits";
        FLD_EACHighPercentByLaborUnits = "EACHighPercentByLaborUnits";
        FLD_PPCByLaborUnits = "PPCByLaborUnits";
        FLD_SPCByLaborUnits = "SPCByLaborUnits";
        FLD_ActualTotalCost = "ActualTotalCost";
        FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
        FLD_LaborCostVariance = "LaborCostVariance";
        FLD_MaterialCostVariance = "MaterialCostVariance";
        FLD_NonLaborCostVariance = "NonLaborCostVariance";
        FLD_ExpenseCostVariance = "ExpenseCostVariance";
        FLD_TotalCostVariance = "TotalCostVariance";
        FLD_NonLaborUnitsPercentComplete = "NonLaborUnitsPercentComplete";
        FLD_ProjectUDFTypesAssigned = "ProjectUDFTypesAssigned";
        FLD_ActivityUDFTypesAssigned = "ActivityUDFTypesAssigned";
        FLD_ProjectMSPManagedFlag = "ProjectMSPManagedFlag";
        FLD_CheckedOutDate = "CheckedOutDate";
        FLD_CheckedOutUserId = "CheckedOutUserId";
        FLD_LastFinancialPeriodId = "LastFinancialPeriodId";
        FLD_CreateDate = "CreateDate";
        FLD_LastUpdateDate = "LastUpdateDate";
        FLD_CreateUser = "CreateUser";
        FLD_LastUpdateUser = "LastUpdateUser";
        FLD_UseProjectBaselineForEV = "UseProjectBaselineForEV";
        FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";
        FLD_NonlaborCostPercentComplete = "NonlaborCostPercentComplete";
        FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";
        FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";
        FLD_LaborCostPercentComplete = "LaborCostPercentComplete";
        FLD_ProjectAllowNegActUnitsFlag = "ProjectAllowNegActUnitsFlag";
        FLD_LastApplyActualsDate = "LastApplyActualsDate";
        FLD_CostPercentComplete = "CostPercentComplete";
        FLD_CostVarianceIndex = "CostVarianceIndex";
        FLD_ScheduleVarianceIndex = "ScheduleVarianceIndex";
        FLD_TotalFunding = "TotalFunding";
        FLD_UnitsPercentComplete = "UnitsPercentComplete";
        FLD_ProjectHasManualCurveAssignment = "ProjectHasManualCurveAssignment";
        FLD_IntegratedProjectType = "IntegratedProjectType";
    }

    @Override
    public boolean isGlobal()
    {
        return true;
    }

    private static final int[] fieldIds = new int[] {0};


    private static final int[]          fieldTypes = new int[0];
    private static final String[]       fieldNames =
    {
        FLD_ParentWbsId
    };

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

    private static final        FieldDef[] fieldDefs73 =
    new FieldDef[]
    {

      new FieldDef(0, FLD_ProjectId, "=projwbs.proj_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|notNull,true|supportsEventing,true"),
      new FieldDef(1, FLD_WbsId, "=projwbs.wbs_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,WBSObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly|ODSExposed,false"),
      new FieldDef(2, FLD_ParentWbsId, "=projwbs.parent_wbs_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,ParentEPSObjectId"),
      new FieldDef(3, FLD_ResourceId, "=project.rsrc_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,OwnerResourceObjectId|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(4, FLD_ProjectLinkRemainingToPlanned, "=project.rem_target_link_flag", "", "",  4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,LinkPlannedAndAtCompletionFlag|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(5, FLD_ProjectSetPlannedToRemaining, "=project.reset_planned_flag", "", "",  4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ResetPlannedToRemainingFlag|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(6, FLD_DriveActivityDatesDefault, "=project.def_rollup_dates_flag", "", "",  4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,AssignmentDefaultDrivingFlag"),
      new FieldDef(7, FLD_SummaryBaselineProjectId, "=project.sum_base_proj_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CurrentBaselineProjectObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|refersTo,BaselineProject"),
      new FieldDef(8, FLD_LastBaselineUpdateDate, "=project.last_baseline_update_date", "", "",  4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(9, FLD_ProjectOriginalId, "=project.orig_proj_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(10, FLD_SourceProjectId, "=project.source_proj_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SourceProjectObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|className,Project|access,ReadOnly|ODSExposed,false"),
      new FieldDef(11, FLD_ProjectCalendarId, "=project.clndr_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ActivityDefaultCalendarObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ActivityDefCalendarObjectId"),
      new FieldDef(12, FLD_ProjectCostAccountId, "=project.acct_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ActivityDefaultCostAccountObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|refersTo,CostAccount|ODSName,ActivityDefCostAcctObjectId"),
      new FieldDef(13, FLD_ProjectFlag, "=projwbs.proj_node_flag", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
      new FieldDef(14, FLD_ProjectProjectFlag, "=project.project_flag", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
      new FieldDef(15, FLD_ProjwbsType, "ProjectFlag, ProjectProjectFlag", "", "",  4011, FieldAccess.None, ProjwbsType.getProjwbsType("wbs").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "ProjwbsType", null, null, null, null),
      new FieldDef(16, FLD_Name, "=projwbs.wbs_name", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "exposed,true|filterable,true|orderable,true|sourceSchema,Projwbs|name,Name|notEmpty,true|notNull,true|supportsEventing,true"),
      new FieldDef(17, FLD_ShortName, "=projwbs.wbs_short_name", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, null),
      new FieldDef(18, FLD_ProjectShortName, "=project.proj_short_name", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,Id|lengthConstraint,MaxProjectIdLength|filterable,true|orderable,true|sourceSchema,Projwbs|notEmpty,true|notNull,true|supportsEventing,true"),
      new FieldDef(19, FLD_ObsId, "=projwbs.obs_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,OBSObjectId|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(20, FLD_ObsName, "=obs.obs_name", "", "",  4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,OBSName|access,ReadOnly|sourceSchema,Projwbs"),
      new FieldDef(21, FLD_SequenceNum, "=projwbs.seq_num", "", "",  4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
      new FieldDef(22, FLD_ProjectCodeTypesAssigned, "ProjectId", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|sourceSchema,Projwbs|name,ProjectCodeTypesAssigned"),
      new FieldDef(23, FLD_IsScenario, "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')", "", "",  4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
      new FieldDef(24, FLD_ActivityCodeTypesAssigned, "ProjectId", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|sourceSchema,Projwbs|name,ActivityCodeTypesAssigned"),
      new FieldDef(25, FLD_Guid, "=projwbs.guid", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("22"), null, null, "filterable,true|orderable,true|name,GUID|sourceSchema,Projwbs"),
      new FieldDef(26, FLD_EstimatedWeight, "=projwbs.est_wt", "", "",  4003, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,EstimatedWeight"),
      new FieldDef(27, FLD_SummaryDataFlag, "=projwbs.sum_data_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ContainsSummaryData|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
      new FieldDef(28, FLD_ProjectSumOnlyFlag, "=project.sum_only_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ContainsSummaryDataOnly|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(29, FLD_ProjectLastRecalcDate, "=project.last_recalc_date", "", "",  4001, FieldAccess.None, null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(30, FLD_StatusCode, "=projwbs.status_code", "", "",  4011, FieldAccess.None, StatusCode.getStatusCode("ws_open").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "StatusCode", FieldDef.parseNumber("20"), null, null, "name,Status|filterable,true|orderable,true|sourceSchema,Projwbs|enumType,ProjectStatus|StarExposed,true"),
      new FieldDef(31, FLD_ProjectDefaultQuantityType, "=project.def_qty_type", "", "",  4011, FieldAccess.None, UnitType.getUnitType("qt_hour").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "UnitType", FieldDef.parseNumber("24"), null, null, "name,DefaultPriceTimeUnits|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(32, FLD_CurrentBudget, "OriginalBudget, WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,CurrentBudget|StarExposed,true"),
      new FieldDef(33, FLD_DistributedCurrentBudget, "WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,DistributedCurrentBudget|StarExposed,true"),
      new FieldDef(34, FLD_IndependentETCTotalCost, "=projwbs.indep_remain_total_cost", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,IndependentETCTotalCost|StarExposed,true"),
      new FieldDef(35, FLD_IndependentETCLaborUnits, "=projwbs.indep_remain_work_qty", "", "",  4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,IndependentETCLaborUnits|StarExposed,true"),
      new FieldDef(36, FLD_OriginalBudget, "=projwbs.orig_cost", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,OriginalBudget"),
      new FieldDef(37, FLD_TotalBenefitPlan, "WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,TotalBenefitPlan|StarName,TotalBenefitPlan|StarExposed,true"),
      new FieldDef(38, FLD_TotalBenefitPlanTally, "WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,TotalBenefitPlanTally|StarName,TotalBenefitPlanTally|StarExposed,true"),
      new FieldDef(39, FLD_TotalSpendingPlan, "WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,TotalSpendingPlan|StarName,TotalSpendingPlan|StarExposed,true"),
      new FieldDef(40, FLD_TotalSpendingPlanTally, "WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,TotalSpendingPlanTally|StarName,TotalSpendingPlanTally|StarExposed,true"),
      new FieldDef(41, FLD_StartDate, "RemainingStart, ActualStart, ProjectPlannedStart", "", "",  4015, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "RemainingStart, ActualStart, ProjectPlannedStart", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|sourceSchema,Projwbs|access,ReadOnly|name,StartDate"),
      new FieldDef(42, FLD_FinishDate, "RemainingFinish, ActualFinish", "", "",  4016, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "RemainingFinish, ActualFinish", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|sourceSchema,Projwbs|access,ReadOnly|name,FinishDate"),
      new FieldDef(43, FLD_ProjectScore, "ProjwbsType,ProjectId,WbsId,SelectedCodesAssigned", "", "",  4007, FieldAccess.None, null, null, FieldRollupType.AVG, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,OverallProjectScore|StarExposed,true"),
      new FieldDef(44, FLD_WBSSpread, "SpreadData", "", "",  4022, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|sourceSchema,Projwbs|access,ReadOnly|name,ProjectSpread|ODSExposed,false"),
      new FieldDef(45, FLD_ProjectResourceSpread, "ProjectId", "", "",  1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|sourceSchema,Projwbs|access,ReadOnly|name,ProjectResourceSpread|ODSExposed,false"),
      new FieldDef(46, FLD_ProjectRoleSpread, "ProjectId", "", "",  1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|sourceSchema,Projwbs|access,ReadOnly|name,ProjectRoleSpread|ODSExposed,false"),
      new FieldDef(47, FLD_AnticipatedFinish, "=projwbs.anticip_end_date", "", "",  4016, FieldAccess.Full, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,AnticipatedFinishDate"),
      new FieldDef(48, FLD_AnticipatedStart, "=projwbs.anticip_start_date", "", "",  4015, FieldAccess.Full, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,AnticipatedStartDate"),
      new FieldDef(49, FLD_EarnedValueComputeType, "=projwbs.ev_compute_type", "", "",  4011, FieldAccess.None, EarnedValueComputeType.getEarnedValueComputeType("ec_cmp_pct").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "EarnedValueComputeType", FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,EarnedValueComputeType"),
      new FieldDef(50, FLD_EarnedValueETCComputeType, "=projwbs.ev_etc_compute_type", "", "",  4011, FieldAccess.None, EarnedValueETCComputeType.getEarnedValueETCComputeType("ee_rem_hr").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "EarnedValueETCComputeType", FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,EarnedValueETCComputeType"),
      new FieldDef(51, FLD_EarnedValueETCUserValue, "=projwbs.ev_etc_user_value", "", "",  4003, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,EarnedValueETCUserValue"),
      new FieldDef(52, FLD_EarnedValueUserPercent, "=projwbs.ev_user_pct", "", "",  4012, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,EarnedValueUserPercent|StarExposed,true"),
      new FieldDef(53, FLD_ProjectDataDate, "ProjectLastRecalcDate, ProjectPlannedStart, ProjwbsType", "", "",  4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,DataDate|filterable,false|orderable,false|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(54, FLD_ProjectPlannedStart, "=project.plan_start_date", "", "",  4015, FieldAccess.None, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,PlannedStartDate|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(55, FLD_ProjectPlannedFinish, "=project.plan_end_date", "", "",  4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,MustFinishByDate|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(56, FLD_ProjectForecastStart, "=project.fcst_start_date", "", "",  4015, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,ProjectForecastStartDate|StarExposed,true"),
      new FieldDef(57, FLD_ProjectScheduledFinish, "=project.scd_end_date", "", "",  4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ScheduledFinishDate|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(58, FLD_ProjectTaskCodePrefixFlag, "=project.task_code_prefix_flag", "", "",  4009, FieldAccess.None, "N", "p3ec\u0001Y", FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ActivityIdBasedOnSelectedActivity|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ActivityIdBasedOnSelActivity"),
      new FieldDef(59, FLD_ProjectAddedBy, "=project.add_by_name", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "name,AddedBy|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(60, FLD_ProjectAddDate, "=project.add_date", "", "",  4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,DateAdded|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(61, FLD_ProjectCostQtyRecalcFlag, "=project.cost_qty_recalc_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,CostQuantityRecalculateFlag|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(62, FLD_ProjectActualPercentLinkFlag, "=project.act_pct_link_flag", "", "",  4009, FieldAccess.None, "N",  "p3ec\u0001Y", FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,LinkPercentCompleteWithActual|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(63, FLD_ProjectPriority, "=project.priority_num", "", "",  4007, FieldAccess.None, "10", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("1"), FieldDef.parseNumber("100"), null, null, null, null, "name,LevelingPriority|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true|notNull,true"),
      new FieldDef(64, FLD_ProjectWebsiteURL, "=project.proj_url", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("200"), null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,WebSiteURL"),
      new FieldDef(65, FLD_RateTypeDefault, "=project.def_rate_type", "", "",  4011, FieldAccess.None, RateTypeDefault.getRateTypeDefault("cost_per_qty").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "RateTypeDefault", FieldDef.parseNumber("14"), null, null, "name,AssignmentDefaultRateType|filterable,true|orderable,true|sourceSchema,Projwbs|enumType,DefaultRateType"),
      new FieldDef(66, FLD_ProjectRiskLevel, "ProjectRiskLevel", "", "",  4011, FieldAccess.None, ProjectRiskLevel.getProjectRiskLevel("3").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "ProjectRiskLevel", null, null, null, "name,RiskLevel|filterable,false|orderable,false|sourceSchema,Projwbs"),
      new FieldDef(67, FLD_ProjectStrategicPriority, "=project.strgy_priority_num", "", "",  4007, FieldAccess.None, "500", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("1"), FieldDef.parseNumber("10000"), null, null, null, null, "name,StrategicPriority|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(68, FLD_WebsiteRootDirectory, "=project.web_local_root_path", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,WebSiteRootDirectory"),
      new FieldDef(69, FLD_ProjectLastSummarizedDate, "=project.last_tasksum_date", "", "",  4001, FieldAccess.None, null, null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastSummarizedDate|filterable,true|orderable,true|access,ReadOnly|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(70, FLD_SummarizedDataDate, "=project.sum_data_date", "", "",  4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,SummarizedDataDate|StarName,SummarizedDataDate|StarExposed,true"),
      new FieldDef(71, FLD_ProjectBatchSumFlag, "=project.batch_sum_flag", "", "",  4009, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,EnableSummarization|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(72, FLD_ProjectCheckoutFlag, "=project.checkout_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,CheckOutStatus|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(73, FLD_ProjectDefaultDurationType, "=project.def_duration_type", "", "",  4011, FieldAccess.None, DurationType.getDurationType("dt_fixedrate").toString(), "p3ec\u0001DT_FixedDUR2", FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "DurationType", FieldDef.parseNumber("12"), null, null, "name,ActivityDefaultDurationType|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(74, FLD_ProjectDefaultPctCptType, "=project.def_complete_pct_type", "", "",  4011, FieldAccess.None, PercentCompleteType.getPercentCompleteType("cp_drtn").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "PercentCompleteType", FieldDef.parseNumber("10"), null, null, "name,ActivityDefaultPercentCompleteType|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ActivityDefaultPctCmpType"),
      new FieldDef(75, FLD_ProjectDefaultActivityType, "=project.def_task_type", "", "",  4011, FieldAccess.None, ActivityType.getActivityType("tt_task").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "ActivityType", null, null, null, "name,ActivityDefaultActivityType|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(76, FLD_ProjectTaskCodePrefix, "=project.task_code_prefix", "", "",  4010, FieldAccess.None, "A", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,ActivityIdPrefix|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(77, FLD_ProjectTaskCodeBase, "=project.task_code_base", "", "",  4007, FieldAccess.None, "1000", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ActivityIdSuffix|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(78, FLD_ProjectTaskCodeStep, "=project.task_code_step", "", "",  4007, FieldAccess.None, "10", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ActivityIdIncrement|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(79, FLD_ProjectRsrcMultiAssignFlag, "=project.rsrc_multi_assign_flag", "", "",  4009, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ResourceCanBeAssignedToSameActivityMoreThanOnce|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ResourceCanAssignToSameAct"),
      new FieldDef(80, FLD_ProjectAllowCompleteFlag, "=project.allow_complete_flag", "", "",  4009, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,PrimaryResourcesCanMarkActivitiesAsCompleted|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,PrimaryResCanMarkActsAsCmp"),
      new FieldDef(81, FLD_ProjectRsrcSelfAddFlag, "=project.rsrc_self_add_flag", "", "",  4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ResourcesCanAssignThemselvesToActivities|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ResourcesCanSelfAssignToActs"),
      new FieldDef(82, FLD_ProjectChngEffCmpPctFlag, "=project.chng_eff_cmp_pct_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ResourcesCanEditAssignmentPercentComplete|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ResourcesCanEditAsgnmtPctCmp"),
      new FieldDef(83, FLD_RsrcCanMarkAssgAsCompleted, "=project.ts_rsrc_mark_act_finish_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ResourcesCanMarkAssignmentAsCompleted|filterable,true|orderable,true|sourceSchema,Projwbs|ODSExposed,false"),
      new FieldDef(84, FLD_RsrcCanViewInactiveActv, "=project.ts_rsrc_vw_inact_actv_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ResourcesCanViewInactiveActivities|filterable,true|orderable,true|sourceSchema,Projwbs|ODSExposed,false"),
      new FieldDef(85, FLD_AnnualDiscountRate, "=projwbs.ann_dscnt_rate_pct", "", "",  4020, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("100"), null, null, null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,AnnualDiscountRate|StarExposed,true"),
      new FieldDef(86, FLD_DiscountApplicationPeriod, "=projwbs.dscnt_period_type", "", "",  4011, FieldAccess.None, DiscountApplicationPeriod.getDiscountApplicationPeriod("month").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "DiscountApplicationPeriod", FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|sourceSchema,Projwbs|name,DiscountApplicationPeriod"),
      new FieldDef(87, FLD_ProjectMaxWBSSumLevel, "=project.wbs_max_sum_level", "", "",  4007, FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("50"), null, null, null, null, "name,SummarizeToWBSLevel|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(88, FLD_ProjectSummaryAssignmentLevel, "=project.sum_assign_level", "", "",  4011, FieldAccess.None, SummaryAssignmentLevel.getSummaryAssignmentLevel("sl_taskrsrc").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "SummaryAssignmentLevel", FieldDef.parseNumber("12"), null, null, "name,SummaryLevel|filterable,true|orderable,true|sourceSchema,Projwbs|enumType,SummaryLevel|ODSExposed,false"),
      new FieldDef(89, FLD_ProjectNameSepChar, "=project.name_sep_char", "", "",  4010, FieldAccess.None, ".", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("2"), null, null, "name,WBSCodeSeparator|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(90, FLD_ProjectFiscalYearStartMonthNum, "=project.fy_start_month_num", "", "",  4007, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,FiscalYearStartMonth|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(91, FLD_ProjectCriticalDrtnHrCnt, "=project.critical_drtn_hr_cnt", "", "",  4004, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CriticalActivityFloatLimit|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(92, FLD_ProjectCriticalPathType, "=project.critical_path_type", "", "",  4011, FieldAccess.None, CriticalActivityPathType.getCriticalActivityPathType("ct_totfloat").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "CriticalActivityPathType", FieldDef.parseNumber("12"), null, null, "name,CriticalActivityPathType|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(93, FLD_ProjectPhysicalPctCptUseSteps, "=project.step_complete_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,ActivityPercentCompleteBasedOnActivitySteps|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,ActivityPctCmpBasedOnSteps"),
      new FieldDef(94, FLD_ProjectDefaultCostPerQty, "=project.def_cost_per_qty", "", "",  4002, FieldAccess.ServerOnly, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, "name,ActivityDefaultPricePerUnit|filterable,true|orderable,true|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(95, FLD_ProjectAddActualToRemaining, "=project.add_act_remain_flag", "", "",  4009, FieldAccess.None, "Y",  "p3ec\u0001N", FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,AddActualToRemaining|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(96, FLD_ProjectActualThisPeriod, "=project.act_this_per_link_flag", "", "",  4009, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,LinkActualToActualThisPeriod|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(97, FLD_CurrentVariance, "CurrentBudget,TotalSpendingPlan", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,CurrentVariance|StarExposed,true"),
      new FieldDef(98, FLD_UndistributedCurrentVariance, "TotalSpendingPlan,TotalSpendingPlanTally", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,UndistributedCurrentVariance|StarName,UndistributedCurrentVariance|StarExposed,true"),
      new FieldDef(99, FLD_UnallocatedBudget, "CurrentBudget,DistributedCurrentBudget", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,UnallocatedBudget|StarName,UnallocatedBudget|StarExposed,true"),
      new FieldDef(100, FLD_ProposedBudget, "OriginalBudget, WbsId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|sourceSchema,Projwbs|name,ProposedBudget|StarExposed,true"),
      new FieldDef(101, FLD_ProjectedBudgetVariance, "EstimatedTotalCostAC,CurrentBudget", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.CALC, "EstimatedTotalCostAC,CurrentBudget", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(102, FLD_ActualCostACWP, "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualValueByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualValueByCost|StarName,SumActualValueByCost|StarExposed,true"),
      new FieldDef(103, FLD_PlannedValueCostBCWS, "=tasksum.bcws", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryPlannedValueByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPlannedValueByCost|StarName,SumPlannedValueByCost|StarExposed,true"),
      new FieldDef(104, FLD_EarnedValueCostBCWP, "=tasksum.bcwp", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEarnedValueByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEarnedValueByCost|StarName,SumEarnedValueByCost|StarExposed,true"),
      new FieldDef(105, FLD_CostPerformanceIndex, "EarnedValueCostBCWP, ActualCostACWP", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, ActualCostACWP", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostPerformanceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPerfIndexByCost|StarName,SumCostPerfIndexByCost|StarExposed,true"),
      new FieldDef(106, FLD_ActualFinish, "=tasksum.act_end_date", "", "",  4016, FieldAccess.ReadOnly, null, null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualFinishDate|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualFinishDate|StarName,SumActualFinishDate|StarExposed,true"),
      new FieldDef(107, FLD_RemainingFinish, "=tasksum.reend_date", "", "",  4016, FieldAccess.ReadOnly, null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingFinishDate|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingFinishDate|StarName,SumRemainingFinishDate|StarExposed,true"),
      new FieldDef(108, FLD_BaselineCost, "=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineTotalCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineTotalCost|StarName,SumBaselineTotalCost|StarExposed,true"),
      new FieldDef(109, FLD_BudgetAtCompletion, "=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBudgetAtCompletionByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBudgetAtCompletionByCost|StarName,SumBudgetAtCompletionByCost|StarExposed,true"),
      new FieldDef(110, FLD_EstimateToComplete, "=tasksum.etc", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEstimateToCompleteByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumETCByCost|StarName,SumETCByCost|StarExposed,true"),
      new FieldDef(111, FLD_BLLaborUnits, "=tasksum.base_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineLaborUnits|StarName,SumBaselineLaborUnits|StarExposed,true"),
      new FieldDef(112, FLD_PlannedValueLaborUnits, "=tasksum.sched_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryPlannedValueByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPlannedValueByLaborUnits|StarName,SumPlannedValueByLaborUnits|StarExposed,true"),
      new FieldDef(113, FLD_EarnedValueLaborUnits, "=tasksum.perfm_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEarnedValueByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEarnedValueByLaborUnits|StarName,SumEarnedValueByLaborUnits|StarExposed,true"),
      new FieldDef(114, FLD_ActualLaborUnits, "=tasksum.act_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualLaborUnits|StarName,SumActualLaborUnits|StarExposed,true"),
      new FieldDef(115, FLD_AtCompletionLaborUnits, "=tasksum.act_work_qty + tasksum.remain_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionLaborUnits|StarName,SumAtCompletionLaborUnits|StarExposed,true"),
      new FieldDef(116, FLD_AtCompletionNonlaborUnits, "=tasksum.act_equip_qty + tasksum.remain_equip_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionNonLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionNonLaborUnits|StarName,SumAtCompletionNonLaborUnits|StarExposed,true"),
      new FieldDef(117, FLD_BLBudgetedNonlaborUnits, "=tasksum.base_equip_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineNonLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineNonLaborUnits|StarName,SumBaselineNonLaborUnits|StarExposed,true"),
      new FieldDef(118, FLD_NonlaborUnitsVariance, "=tasksum.base_equip_qty - (tasksum.remain_equip_qty + tasksum.act_equip_qty)", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryNonLaborUnitsVariance|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumNonLaborUnitsVariance|StarName,SumNonLaborUnitsVariance|StarExposed,true"),
      new FieldDef(119, FLD_LaborUnitsVariance, "=tasksum.base_work_qty - (tasksum.remain_work_qty + tasksum.act_work_qty)", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryLaborUnitsVariance|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumLaborUnitsVariance|StarName,SumLaborUnitsVariance|StarExposed,true"),
      new FieldDef(120, FLD_ActualThisPeriodLaborCost, "=tasksum.act_this_per_work_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualThisPeriodLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualThisPeriodLaborCost|StarName,SumActualThisPeriodLaborCost|StarExposed,true"),
      new FieldDef(121, FLD_ActualThisPeriodLaborUnits, "=tasksum.act_this_per_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualThisPeriodLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualThisPeriodLaborUnits|StarName,SumActualThisPeriodLaborUnits|StarExposed,true"),
      new FieldDef(122, FLD_ActualThisPeriodNonLaborCost, "=tasksum.act_this_per_equip_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualThisPeriodNonLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActThisPeriodNonLaborCost|StarName,SumActThisPeriodNonLaborCost|StarExposed,true"),
      new FieldDef(123, FLD_ActualThisPeriodMaterialCost, "=tasksum.act_this_per_mat_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualThisPeriodMaterialCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActThisPeriodMaterialCost|StarName,SumActThisPeriodMaterialCost|StarExposed,true"),
      new FieldDef(124, FLD_ActualThisPeriodNonLaborUnits, "=tasksum.act_this_per_equip_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualThisPeriodNonLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActThisPeriodNonLaborUnits|StarName,SumActThisPeriodNonLaborUnits|StarExposed,true"),
      new FieldDef(125, FLD_ActualThisPeriodCost, "=tasksum.act_this_per_work_cost+tasksum.act_this_per_equip_cost+tasksum.act_this_per_mat_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualThisPeriodCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualThisPeriodCost|StarName,SumActualThisPeriodCost|StarExposed,true"),
      new FieldDef(126, FLD_LaborUnitsPercentComplete, "ActualLaborUnits, RemainingLaborUnits", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualLaborUnits, RemainingLaborUnits", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryLaborUnitsPercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumLaborUnitsPercentComplete|StarName,SumLaborUnitsPercentComplete|StarExposed,true"),
      new FieldDef(127, FLD_CostPercentOfBudget, "ActualCostACWP, BaselineCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostPercentOfPlanned|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumCostPercentOfPlanned|StarName,SumCostPercentOfPlanned|StarExposed,true"),
      new FieldDef(128, FLD_BLStart, "=tasksum.base_start_date", "", "",  4015, FieldAccess.ReadOnly, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineStartDate|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumBaselineStartDate|StarName,SumBaselineStartDate|StarExposed,true"),
      new FieldDef(129, FLD_BLFinish, "=tasksum.base_end_date", "", "",  4016, FieldAccess.ReadOnly, null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineFinishDate|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumBaselineFinishDate|StarName,SumBaselineFinishDate|StarExposed,true"),
      new FieldDef(130, FLD_RemainingDuration, "=tasksum.remain_drtn_hr_cnt", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "RemainingStart, RemainingFinish", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingDuration|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingDuration|StarName,SumRemainingDuration|StarExposed,true"),
      new FieldDef(131, FLD_FinishDateVariance, "ProjectCalendarId, BLFinish, FinishDate", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryFinishDateVariance|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumFinishDateVariance|StarName,SumFinishDateVariance|StarExposed,true"),
      new FieldDef(132, FLD_FinishDateVariancePercent, "FinishDateVariance, BLDuration", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "FinishDateVariance, BLDuration", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(133, FLD_BLDuration, "=tasksum.base_drtn_hr_cnt", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "BLStart,BLFinish", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineDuration|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineDuration|StarName,SumBaselineDuration|StarExposed,true"),
      new FieldDef(134, FLD_DurationPercentComplete, "BLDuration, RemainingDuration", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "BLDuration, RemainingDuration", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryDurationPercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumDurationPercentComplete|StarName,SumDurationPercentComplete|StarExposed,true"),
      new FieldDef(135, FLD_ProgressFinishDate, "StartDate, FinishDate, DurationPercentComplete", "", "",  4016, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryProgressFinishDate|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumProgressFinishDate|StarName,SumProgressFinishDate|StarExposed,true"),
      new FieldDef(136, FLD_EstimateToCompleteLaborUnits, "=tasksum.etc_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEstimateToCompleteByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumETCByLaborUnits|StarName,SumETCByLaborUnits|StarExposed,true"),
      new FieldDef(137, FLD_CostPerformanceIndexLaborUnits, "EarnedValueLaborUnits, ActualLaborUnits", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueLaborUnits, ActualLaborUnits", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostPerformanceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPerfIndexByLaborUnits|StarName,SumCostPerfIndexByLaborUnits|StarExposed,true"),
      new FieldDef(138, FLD_ScheduleVariance, "=tasksum.bcwp - tasksum.bcws", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryScheduleVarianceByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumScheduleVarianceByCost|StarName,SumScheduleVarianceByCost|StarExposed,true"),
      new FieldDef(139, FLD_ScheduleVariancePercent, "ScheduleVariance, PlannedValueCostBCWS", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ScheduleVariance, PlannedValueCostBCWS", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryScheduleVarianceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdVarianceIndexByCost|StarName,SumSchdVarianceIndexByCost|StarExposed,true"),
      new FieldDef(140, FLD_ScheduleVarianceLaborUnits, "=tasksum.perfm_work_qty - tasksum.sched_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryScheduleVarianceByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdVarianceByLaborUnits|StarName,SumSchdVarianceByLaborUnits|StarExposed,true"),
      new FieldDef(141, FLD_CostVariance, "=tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostVarianceByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceByCost|StarName,SumCostVarianceByCost|StarExposed,true"),
      new FieldDef(142, FLD_CostVariancePercent, "CostVariance, EarnedValueCostBCWP", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "CostVariance, EarnedValueCostBCWP", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostVarianceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceIndexByCost|StarName,SumCostVarianceIndexByCost|StarExposed,true"),
      new FieldDef(143, FLD_CostVarianceLaborUnits, "=tasksum.perfm_work_qty - tasksum.act_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostVarianceByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceByLaborUnits|StarName,SumCostVarianceByLaborUnits|StarExposed,true"),
      new FieldDef(144, FLD_SchedulePerformanceIndex, "EarnedValueCostBCWP, PlannedValueCostBCWS", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, PlannedValueCostBCWS", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummarySchedulePerformanceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchedulePerfIndexByCost|StarName,SumSchedulePerfIndexByCost|StarExposed,true"),
      new FieldDef(145, FLD_SchedPerfIndexLaborUnits, "EarnedValueLaborUnits, PlannedValueLaborUnits", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueLaborUnits, PlannedValueLaborUnits", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummarySchedulePerformanceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdPerfIndexByLaborUnits|StarName,SumSchdPerfIndexByLaborUnits|StarExposed,true"),
      new FieldDef(146, FLD_EstimateAtCompletion, "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEstimateAtCompletionByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACByCost|StarName,SumEACByCost|StarExposed,true"),
      new FieldDef(147, FLD_EstimateAtCompletionLow, "ActualLaborCost, ActualCostACWP, BaselineCost, EarnedValueCostBCWP, CostPerformanceIndex", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(148, FLD_EstimateAtCompletionHigh, "ActualLaborCost, ActualCostACWP, BaselineCost, EarnedValueCostBCWP, CostPerformanceIndex, SchedulePerformanceIndex", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(149, FLD_TotalCostHigh, "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp), 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp)){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp) END{/SS}", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(150, FLD_TotalCostLow, "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp END{/SS}", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(151, FLD_TotalCostHighPercent, "TotalCostHigh,BaselineCost", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "TotalCostHigh,BaselineCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(152, FLD_TotalCostLowPercent, "TotalCostLow,BaselineCost", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "TotalCostLow,BaselineCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(153, FLD_EstimateAtCompletionLaborUnits, "=tasksum.act_work_qty+tasksum.etc_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEstimateAtCompletionByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACByLaborUnits|StarName,SumEACByLaborUnits|StarExposed,true"),
      new FieldDef(154, FLD_EstimateAtCompletionLaborUnitsLow, "ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, CostPerformanceIndexLaborUnits", "", "",  4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(155, FLD_EstimateAtCompletionLaborUnitsHigh, "ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, CostPerformanceIndexLaborUnits, SchedPerfIndexLaborUnits", "", "",  4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(156, FLD_ToCompletePerformanceIndex, "EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryToCompletePerformanceIndexByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumToCompletePerfIndexByCost|StarName,SumToCompletePerfIndexByCost|StarExposed,true"),
      new FieldDef(157, FLD_ToCompletePerformanceIndexLaborUnits, "ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, EstimateAtCompletionLaborUnits", "", "",  4020, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(158, FLD_VACLaborUnits, "=tasksum.base_work_qty-(tasksum.act_work_qty+tasksum.etc_work_qty)", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryVarianceAtCompletionByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumVarAtCmpByLaborUnits|StarName,SumVarAtCmpByLaborUnits|StarExposed,true"),
      new FieldDef(159, FLD_ActualStart, "=tasksum.act_start_date", "", "",  4015, FieldAccess.ReadOnly, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualStartDate|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualStartDate|StarName,SumActualStartDate|StarExposed,true"),
      new FieldDef(160, FLD_RemainingStart, "=tasksum.restart_date", "", "",  4015, FieldAccess.ReadOnly, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingStartDate|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingStartDate|StarName,SumRemainingStartDate|StarExposed,true"),
      new FieldDef(161, FLD_ForecastStartDate, "ForecastDates", "", "",  4015, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "sourceSchema,Projwbs|access,ReadOnly|group,Summary|name,ForecastStartDate|StarExposed,true"),
      new FieldDef(162, FLD_ForecastFinishDate, "ForecastDates", "", "",  4016, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "sourceSchema,Projwbs|access,ReadOnly|group,Summary|name,ForecastFinishDate|StarExposed,true"),
      new FieldDef(163, FLD_ActualNonlaborUnits, "=tasksum.act_equip_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualNonLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualNonLaborUnits|StarName,SumActualNonLaborUnits|StarExposed,true"),
      new FieldDef(164, FLD_ActualLaborCost, "=tasksum.act_work_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualLaborCost|StarName,SumActualLaborCost|StarExposed,true"),
      new FieldDef(165, FLD_ActualNonLaborCost, "=tasksum.act_equip_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualNonLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualNonLaborCost|StarName,SumActualNonLaborCost|StarExposed,true"),
      new FieldDef(166, FLD_ActualMaterialCost, "=tasksum.act_mat_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualMaterialCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualMaterialCost|StarName,SumActualMaterialCost|StarExposed,true"),
      new FieldDef(167, FLD_RemainingCost, "=tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingTotalCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingTotalCost|StarName,SumRemainingTotalCost|StarExposed,true"),
      new FieldDef(168, FLD_RemainingNonlaborUnits, "=tasksum.remain_equip_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingNonLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingNonLaborUnits|StarName,SumRemainingNonLaborUnits|StarExposed,true"),
      new FieldDef(169, FLD_ActualExpenseCost, "=tasksum.act_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualExpenseCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualExpenseCost|StarName,SumActualExpenseCost|StarExposed,true"),
      new FieldDef(170, FLD_RemainingLaborUnits, "=tasksum.remain_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingLaborUnits|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingLaborUnits|StarName,SumRemainingLaborUnits|StarExposed,true"),
      new FieldDef(171, FLD_EstimatedTotalCostAC, "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionTotalCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionTotalCost|StarName,SumAtCompletionTotalCost|StarExposed,true"),
      new FieldDef(172, FLD_RemainingLaborCost, "=tasksum.remain_work_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingLaborCost|StarName,SumRemainingLaborCost|StarExposed,true"),
      new FieldDef(173, FLD_RemainingNonLaborCost, "=tasksum.remain_equip_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingNonLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingNonLaborCost|StarName,SumRemainingNonLaborCost|StarExposed,true"),
      new FieldDef(174, FLD_RemainingMaterialCost, "=tasksum.remain_mat_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingMaterialCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingMaterialCost|StarName,SumRemainingMaterialCost|StarExposed,true"),
      new FieldDef(175, FLD_RemainingExpenseCost, "=tasksum.remain_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryRemainingExpenseCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumRemainingExpenseCost|StarName,SumRemainingExpenseCost|StarExposed,true"),
      new FieldDef(176, FLD_BaseExpenseCost, "=tasksum.base_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineExpenseCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineExpenseCost|StarName,SumBaselineExpenseCost|StarExposed,true"),
      new FieldDef(177, FLD_BaseLaborCost, "=tasksum.base_work_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineLaborCost|StarName,SumBaselineLaborCost|StarExposed,true"),
      new FieldDef(178, FLD_BaseNonLaborCost, "=tasksum.base_equip_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineNonLaborCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineNonLaborCost|StarName,SumBaselineNonLaborCost|StarExposed,true"),
      new FieldDef(179, FLD_BaseMaterialCost, "=tasksum.base_mat_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineMaterialCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBaselineMaterialCost|StarName,SumBaselineMaterialCost|StarExposed,true"),
      new FieldDef(180, FLD_AtCompletionDuration, "=tasksum.total_drtn_hr_cnt", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionDuration|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionDuration|StarName,SumAtCompletionDuration|StarExposed,true"),
      new FieldDef(181, FLD_DurationVariance, "=tasksum.base_drtn_hr_cnt - tasksum.total_drtn_hr_cnt", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryDurationVariance|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumDurationVariance|StarName,SumDurationVariance|StarExposed,true"),
      new FieldDef(182, FLD_StartDateVariance, "ProjectCalendarId, BLStart, StartDate", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryStartDateVariance|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumStartDateVariance|StarName,SumStartDateVariance|StarExposed,true"),
      new FieldDef(183, FLD_ActivityCount, "=tasksum.active_cnt + tasksum.complete_cnt + tasksum.notstarted_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActivityCount|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActivityCount|StarName,SumActivityCount|StarExposed,true"),
      new FieldDef(184, FLD_ActualCompletedActCount, "=tasksum.complete_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCompletedActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCompletedActivityCount|StarName,SumCompletedActivityCount|StarExposed,true"),
      new FieldDef(185, FLD_ActualInProgressActCount, "=tasksum.active_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryInProgressActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumInProgressActivityCount|StarName,SumInProgressActivityCount|StarExposed,true"),
      new FieldDef(186, FLD_ActualNotStartedActCount, "=tasksum.notstarted_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryNotStartedActivityCount|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNotStartedActivityCount|StarName,SumNotStartedActivityCount|StarExposed,true"),
      new FieldDef(187, FLD_BaselineCompletedActCount, "=tasksum.base_complete_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineCompletedActivityCount|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumBaselineCompActivityCount|StarName,SumBaselineCompActivityCount|StarExposed,true"),
      new FieldDef(188, FLD_BaselineInProgressActCount, "=tasksum.base_active_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineInProgressActivityCount|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumBLInProgressActivityCount|StarName,SumBLInProgressActivityCount|StarExposed,true"),
      new FieldDef(189, FLD_BaselineNotStartedActCount, "=tasksum.base_notstarted_cnt", "", "",  4007, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBaselineNotStartedActivityCount|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumBaselineNotStartedActCnt|StarName,SumBaselineNotStartedActCnt|StarExposed,true"),
      new FieldDef(190, FLD_AtCompletionLaborCost, "=tasksum.remain_work_cost + tasksum.act_work_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionLaborCost|StarName,SumAtCompletionLaborCost|StarExposed,true"),
      new FieldDef(191, FLD_AtCompletionNonlaborCost, "=tasksum.remain_equip_cost + tasksum.act_equip_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionNonLaborCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionNonLaborCost|StarName,SumAtCompletionNonLaborCost|StarExposed,true"),
      new FieldDef(192, FLD_AtCompletionMaterialCost, "=tasksum.remain_mat_cost + tasksum.act_mat_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionMaterialCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumAtCompletionMaterialCost|StarName,SumAtCompletionMaterialCost|StarExposed,true"),
      new FieldDef(193, FLD_VarianceTotalCost, "=tasksum.bcwp - (tasksum.act_expense_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_work_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryTotalCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumTotalCostVariance|StarName,SumTotalCostVariance|StarExposed,true"),
      new FieldDef(194, FLD_TotalFloat, "=tasksum.total_float_hr_cnt", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryTotalFloat|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumTotalFloat|StarName,SumTotalFloat|StarExposed,true"),
      new FieldDef(195, FLD_PerformancePercentComplete, "EarnedValueCostBCWP,BaselineCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP,BaselineCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryPerformancePercentCompleteByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPerfPctCompleteByCost"),
      new FieldDef(196, FLD_PerformancePercentCompleteDeprecated, "EarnedValueCostBCWP,BaselineCost", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP,BaselineCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummarySchedulePercentCompleteByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchedulePctCompleteByCost|StarName,SumSchedulePctCompleteByCost|StarExposed,true|WSExposed,false"),
      new FieldDef(197, FLD_SchedulePercentComplete, "PlannedValueCostBCWS,BaselineCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "PlannedValueCostBCWS,BaselineCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummarySchedulePercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumSchedulePercentComplete|StarName,SumSchedulePercentComplete|StarExposed,true"),
      new FieldDef(198, FLD_CostOverBudget, "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost-tasksum.bcwp", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(199, FLD_CostOverBudgetPercent, "CostOverBudget,EarnedValueCostBCWP", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "CostOverBudget,EarnedValueCostBCWP", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(200, FLD_ActualDuration, "=tasksum.act_drtn_hr_cnt", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualDuration|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualDuration|StarName,SumActualDuration|StarExposed,true"),
      new FieldDef(201, FLD_DurationBehindSchedule, "BLDuration,SchedulePercentComplete,PerformancePercentComplete", "", "",  4004, FieldAccess.None, null, null, FieldRollupType.CALC, "BLDuration,SchedulePercentComplete,PerformancePercentComplete", null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
      new FieldDef(202, FLD_DurationBehindSchedulePercent, "DurationBehindSchedule,BLDuration", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "DurationBehindSchedule,BLDuration", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(203, FLD_ScheduleToDateVariance, "={ORA}decode((tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 1, tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 0, null, tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)){/ORA} {SS}CASE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost) WHEN 0 THEN null ELSE (tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost +tasksum.base_expense_cost)) END{/SS}", "", "",  4004, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(204, FLD_ProjectedCompletionVariance, "BLDuration,PerformancePercentComplete,SchedulePercentComplete", "", "",  4004, FieldAccess.None, null, null, FieldRollupType.CALC, "BLDuration,PerformancePercentComplete,SchedulePercentComplete", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(205, FLD_ForecastAtCompletionSV, "ProjectCalendarId,RemainingFinish,BLFinish", "", "",  4004, FieldAccess.None, null, null, FieldRollupType.CALC, "RemainingFinish,BLFinish", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(206, FLD_ForecastAtCompletionSVPercent, "ForecastAtCompletionSV,BLDuration", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionSV,BLDuration", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(207, FLD_ForecastAtCompletionCV, "=(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc)", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(208, FLD_ForecastAtCompletionCVPercent, "ForecastAtCompletionCV,BaselineCost", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionCV,BaselineCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(209, FLD_EVForecastAtCompletionSV, "={ORA}decode(tasksum.bcws, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws){/ORA} {SS}CASE tasksum.bcws WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws END{/SS}", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(210, FLD_EVForecastAtCompletionCV, "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp END{/SS}", "", "",  4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
      new FieldDef(211, FLD_ActualValueByLaborUnits, "=tasksum.act_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualValueByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumActualValueByLaborUnits|StarName,SumActualValueByLaborUnits|StarExposed,true"),
      new FieldDef(212, FLD_AccountingVarianceByLaborUnits, "=tasksum.sched_work_qty - tasksum.act_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAccountingVarianceByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAccountingVarByLaborUnits|StarName,SumAccountingVarByLaborUnits|StarExposed,true"),
      new FieldDef(213, FLD_AccountingVarianceByCost, "=tasksum.bcws - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAccountingVarianceByCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAccountingVarianceByCost|StarName,SumAccountingVarianceByCost|StarExposed,true"),
      new FieldDef(214, FLD_BudgetAtCompletionByLaborUnits, "=tasksum.base_work_qty", "", "",  4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryBudgetAtCompletionByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumBudgetAtCmpByLaborUnits|StarName,SumBudgetAtCmpByLaborUnits|StarExposed,true"),
      new FieldDef(215, FLD_CostVarianceIndexByLaborUnits, "ActualLaborUnits,EarnedValueLaborUnits", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostVarianceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarIndexByLaborUnits|StarName,SumCostVarIndexByLaborUnits|StarExposed,true"),
      new FieldDef(216, FLD_SVIByLaborUnits, "EarnedValueLaborUnits,PlannedValueLaborUnits", "", "",  4020, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryScheduleVarianceIndexByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdVarIndexByLaborUnits|StarName,SumSchdVarIndexByLaborUnits|StarExposed,true"),
      new FieldDef(217, FLD_EACLowPercentByLaborUnits, "ActualLaborUnits,EarnedValueLaborUnits", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEstimateAtCompletionLowPercentByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACLowPctByLaborUnits|StarName,SumEACLowPctByLaborUnits|StarExposed,true"),
      new FieldDef(218, FLD_EACHighPercentByLaborUnits, "ActualLaborUnits,PlannedValueLaborUnits,EarnedValueLaborUnits", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryEstimateAtCompletionHighPercentByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumEACHighPctByLaborUnits|StarName,SumEACHighPctByLaborUnits|StarExposed,true"),
      new FieldDef(219, FLD_PPCByLaborUnits, "EarnedValueLaborUnits,BLLaborUnits", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryPerformancePercentCompleteByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumPerfPctCmpByLaborUnits|StarName,SumPerfPctCmpByLaborUnits|StarExposed,true"),
      new FieldDef(220, FLD_SPCByLaborUnits, "PlannedValueLaborUnits,BLLaborUnits", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummarySchedulePercentCompleteByLaborUnits|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumSchdPctCmpByLaborUnits|StarName,SumSchdPctCmpByLaborUnits|StarExposed,true"),
      new FieldDef(221, FLD_ActualTotalCost, "=tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryActualTotalCost|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumActualTotalCost|StarName,SumActualThisPeriodCost|StarExposed,true"),
      new FieldDef(222, FLD_AtCompletionExpenseCost, "=tasksum.act_expense_cost + tasksum.remain_expense_cost", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionExpenseCost|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionExpenseCost|StarName,SumAtCompletionExpenseCost|StarExposed,true"),
      new FieldDef(223, FLD_LaborCostVariance, "=tasksum.base_work_cost - (tasksum.act_work_cost + tasksum.remain_work_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryLaborCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumLaborCostVariance|StarName,SumLaborCostVariance|StarExposed,true"),
      new FieldDef(224, FLD_MaterialCostVariance, "=tasksum.base_mat_cost - (tasksum.act_mat_cost + tasksum.remain_mat_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, "var_mat_cost", "name,SummaryMaterialCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumMaterialCostVariance|StarName,SumMaterialCostVariance|StarExposed,true"),
      new FieldDef(225, FLD_NonLaborCostVariance, "=tasksum.base_equip_cost - (tasksum.act_equip_cost + tasksum.remain_equip_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryNonLaborCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNonLaborCostVariance|StarName,SumNonLaborCostVariance|StarExposed,true"),
      new FieldDef(226, FLD_ExpenseCostVariance, "=tasksum.base_expense_cost - (tasksum.act_expense_cost + tasksum.remain_expense_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryExpenseCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumExpenseCostVariance|StarName,SumExpenseCostVariance|StarExposed,true"),
      new FieldDef(227, FLD_TotalCostVariance, "=(tasksum.base_work_cost + tasksum.base_equip_cost + tasksum.base_expense_cost) - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_expense_cost + tasksum.remain_work_cost + tasksum.remain_equip_cost + tasksum.remain_expense_cost)", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryAtCompletionTotalCostVariance|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumAtCompletionTotalCostVar|StarName,SumAtCompletionTotalCostVar|StarExposed,true"),
      new FieldDef(228, FLD_NonLaborUnitsPercentComplete, "={ORA}decode((tasksum.act_equip_qty + tasksum.remain_equip_qty), 0, null, tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty)){/ORA} {SS}CASE (tasksum.act_equip_qty + tasksum.remain_equip_qty) WHEN 0 THEN null ELSE tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty) END{/SS}", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryNonLaborUnitsPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumNonLaborUnitsPctComplete|StarName,SumNonLaborUnitsPctComplete|StarExposed,true"),
      new FieldDef(229, FLD_ProjectUDFTypesAssigned, "ProjectId", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|sourceSchema,Projwbs|name,UDFTypesAssigned"),
      new FieldDef(230, FLD_ActivityUDFTypesAssigned, "ProjectId", "", "",  4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|sourceSchema,Projwbs|name,ActivityUDFTypesAssigned"),
      new FieldDef(231, FLD_ProjectMSPManagedFlag, "=project.msp_managed_flag", "", "",  4009, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,MSProjectManagedFlag|filterable,true|orderable,true|access,ReadOnly|sourceSchema,Projwbs"),
      new FieldDef(232, FLD_CheckedOutDate, "=project.checkout_date", "", "",  4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CheckOutDate|filterable,true|orderable,true|access,ReadOnly|sourceSchema,Projwbs|StarExposed,true"),
      new FieldDef(233, FLD_CheckedOutUserId, "=project.checkout_user_id", "", "",  4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CheckOutUserObjectId|filterable,true|orderable,true|access,ReadOnly|sourceSchema,Projwbs"),
      new FieldDef(234, FLD_LastFinancialPeriodId, "=project.last_fin_dates_id", "", "",  4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastFinancialPeriodObjectId|filterable,true|orderable,true|sourceSchema,Projwbs|className,FinancialPeriod|refersTo,FinancialPeriod"),
      new FieldDef(235, FLD_CreateDate, "=project.create_date", "", "",  4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
      new FieldDef(236, FLD_LastUpdateDate, "=project.update_date", "", "",  4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
      new FieldDef(237, FLD_CreateUser, "=project.create_user", "", "",  4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
      new FieldDef(238, FLD_LastUpdateUser, "=project.update_user", "", "",  4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
      new FieldDef(239, FLD_UseProjectBaselineForEV, "=project.use_project_baseline_flag", "", "",  4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,UseProjectBaselineForEarnedValue|filterable,true|orderable,true|sourceSchema,Projwbs|ODSName,UseProjectBLForEarnedValue"),
      new FieldDef(240, FLD_MaterialCostPercentComplete, "ActualMaterialCost,AtCompletionMaterialCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualMaterialCost,AtCompletionMaterialCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryMaterialCostPercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumMaterialCostPctComplete|StarName,SumMaterialCostPctComplete|StarExposed,true"),
      new FieldDef(241, FLD_NonlaborCostPercentComplete, "ActualNonLaborCost,AtCompletionNonlaborCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualNonLaborCost,AtCompletionNonlaborCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryNonLaborCostPercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumNonLaborCostPctComplete|StarName,SumNonLaborCostPctComplete|StarExposed,true"),
      new FieldDef(242, FLD_DurationPercentOfPlanned, "ActualDuration,BLDuration", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualDuration,BLDuration", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryDurationPercentOfPlanned|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumDurationPercentOfPlanned|StarName,SumDurationPercentOfPlanned|StarExposed,true"),
      new FieldDef(243, FLD_ExpenseCostPercentComplete, "ActualExpenseCost,AtCompletionExpenseCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualExpenseCost,AtCompletionExpenseCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryExpenseCostPercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumExpenseCostPctComplete|StarName,SumExpenseCostPctComplete|StarExposed,true"),
      new FieldDef(244, FLD_LaborCostPercentComplete, "ActualLaborCost,AtCompletionLaborCost", "", "",  4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualLaborCost,AtCompletionLaborCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryLaborCostPercentComplete|sourceSchema,Projwbs|access,ReadOnly|group,Summary|ODSName,SumLaborCostPercentComplete|StarName,SumLaborCostPercentComplete|StarExposed,true"),
      new FieldDef(245, FLD_ProjectAllowNegActUnitsFlag, "=project.allow_neg_act_flag", "", "",  4009, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "name,AllowNegativeActualUnitsFlag|filterable,true|orderable,true|sourceSchema,Projwbs"),
      new FieldDef(246, FLD_LastApplyActualsDate, "=project.apply_actuals_date", "", "",  4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastApplyActualsDate|filterable,true|orderable,true|sourceSchema,Projwbs|access,ReadOnly"),
      new FieldDef(247, FLD_CostPercentComplete, "ActualCostACWP, RemainingCost", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ActualCostACWP, RemainingCost", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostPercentComplete|StarName,SumCostPercentComplete|StarExposed,true"),
      new FieldDef(248, FLD_CostVarianceIndex, "EarnedValueCostBCWP, ActualCostACWP", "", "",  4020, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, ActualCostACWP", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryCostVarianceIndex|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumCostVarianceIndex|StarName,SumCostVarianceIndex|StarExposed,true"),
      new FieldDef(249, FLD_ScheduleVarianceIndex, "EarnedValueCostBCWP, PlannedValueCostBCWS", "", "",  4020, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, PlannedValueCostBCWS", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryScheduleVarianceIndex|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumScheduleVarianceIndex|StarName,SumScheduleVarianceIndex|StarExposed,true"),
      new FieldDef(250, FLD_TotalFunding, "ProjectId", "", "",  4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,TotalFunding|sourceSchema,Projwbs|access,ReadOnly|StarName,TotalFunding|StarExposed,true"),
      new FieldDef(251, FLD_UnitsPercentComplete, "ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits,RemainingNonlaborUnits", "", "",  4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits,RemainingNonlaborUnits", null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,SummaryUnitsPercentComplete|sourceSchema,Projwbs|group,Summary|access,ReadOnly|ODSName,SumUnitsPercentComplete|StarName,SumUnitsPercentComplete|StarExposed,true"),
      new FieldDef(252, FLD_ProjectHasManualCurveAssignment, "ProjectId", "", "",  4009, FieldAccess.ReadOnly, "false", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,HasFutureBucketData|sourceSchema,Projwbs|filterable,false|orderable,false|access,ReadOnly|ODSExposed,false"),


  new FieldDef(253, FLD_IntegratedProjectType,"=project.intg_proj_type" , "", "",4011,  FieldAccess.None, null, null,FieldRollupType.NONE,null, null, 1111,null,false,false,false,false,null,null,null,"IntegratedProjectType",FieldDef.parseNumber("7"),
      null, null, "name,IntegratedType|sourceSchema,Projwbs|filterable,true|orderable,true"),


    };


    private static String[]       lookupNames 		= new String[] {};
    private static String searchDisplayField = null;
    private static String[]       columnNames 		= new String[] {};

    private static final Map<String,Integer> fieldIndexByName = fieldIndexByName(fieldDefs73);
    private static final Map<String,Integer> fieldIndexByAlias = fieldIndexByIntegrationName(fieldDefs73);

    // Instantiated last, once all field tables above are built.
    static
    {
        PROJECT_DEF = new ProjectDef();
    }

    /**
     * Private so that only the static initializer creates the instance.
     */
    private ProjectDef()
    {
        super(
              PROJECT_BO_NAME,
              PROJECT_SERVER_BO_NAME,
              PROJECT_INTEGRATION_BO_NAME,
              baseTableName,
              projectBoNameSuffix,
              true,
              true,
              fieldIds,
              fieldTypes,
              0,
              0,
              fieldDefs73,
              fieldIndexByName,
              fieldIndexByAlias,
              joinedObjectDefs,
              fieldNames,
              "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectOriginalId is null",
              false);
    }

    /**
     * Returns the project business object def name
     *
     * @return the name of this business object def
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef["+PROJECT_BO_NAME+"]";
    }

    @Override
    public boolean canCreate()
    {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        return lookupNames;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return columnNames;
    }
}
