package com.pelsavia.bo.schema.def;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

/**
 * Static business object definition for projects: field ids and field names.
 * The string constants are assigned in the static initializer.
 */
public class ProjectDef extends StaticBusinessObjectDef
{
  /**
   * These three names are blank finals, so Java requires each to be assigned exactly once in the
   * static initializer. Reading one before that initializer finishes, for example from another
   * class's static initializer during a class-loading cycle, yields null.
   */
  public static final String  PROJECT_BO_NAME;
  public static final String  PROJECT_SERVER_BO_NAME;
  public static final String  PROJECT_INTEGRATION_BO_NAME;
  /**
   * These two are private, so only this class can use them when it builds its names. Like the
   * other string constants, they are assigned once in the static initializer.
   */
  private static final String baseTableName;
  private static final String projectBoNameSuffix;

  /**
   * Each field has a pair: an int ID_ constant, then a FLD_ string constant declared just below
   * it. The ids run 0 through 127 with no gaps or repeats, which makes 128 fields. An array
   * indexed by id needs length 128, and the next new field would take id 128. Keep ids unique and
   * contiguous, because code that indexes or loops by id depends on it.
   */
  public static final int     ID_ProjectId                      = 0;
  /**
   * The FLD_ strings are blank finals, not compile-time constants. Unlike the ID_ ints, they
   * cannot serve as switch case labels or annotation values. Each one must be assigned exactly
   * once in the static initializer, or the class will not compile.
   */
  public static final String  FLD_ProjectId;
  public static final int     ID_WbsId                          = 1;
  public static final String  FLD_WbsId;
  public static final int     ID_ParentWbsId                    = 2;
  public static final String  FLD_ParentWbsId;
  public static final int     ID_ResourceId                     = 3;
  public static final String  FLD_ResourceId;
  /**
   * The ids follow declaration order, not any grouping by meaning. Several unrelated fields sit
   * next to each other, so never infer an id from the field name.
   */
  public static final int     ID_ProjectLinkRemainingToPlanned  = 4;
  public static final String  FLD_ProjectLinkRemainingToPlanned;
  public static final int     ID_ProjectSetPlannedToRemaining   = 5;
  public static final String  FLD_ProjectSetPlannedToRemaining;
  public static final int     ID_DriveActivityDatesDefault      = 6;
  public static final String  FLD_DriveActivityDatesDefault;
  public static final int     ID_SummaryBaselineProjectId       = 7;
  public static final String  FLD_SummaryBaselineProjectId;
  public static final int     ID_LastBaselineUpdateDate         = 8;
  public static final String  FLD_LastBaselineUpdateDate;
  public static final int     ID_ProjectOriginalId              = 9;
  public static final String  FLD_ProjectOriginalId;
  public static final int     ID_SourceProjectId                = 10;
  public static final String  FLD_SourceProjectId;
  public static final int     ID_ProjectCalendarId              = 11;
  public static final String  FLD_ProjectCalendarId;
  public static final int     ID_ProjectCostAccountId           = 12;
  public static final String  FLD_ProjectCostAccountId;
  public static final int     ID_ProjectFlag                    = 13;
  public static final String  FLD_ProjectFlag;
  public static final int     ID_ProjectProjectFlag             = 14;
  public static final String  FLD_ProjectProjectFlag;
  public static final int     ID_ProjwbsType                    = 15;
  public static final String  FLD_ProjwbsType;
  /**
   * Ids 49 to 52 are consecutive earned-value settings. Code should still refer to them by name
   * and not by range, because the numbering rule is only that ids are contiguous.
   */
  public static final int     ID_Name                           = 16;
  public static final String  FLD_Name;
  public static final int     ID_ShortName                      = 17;
  public static final String  FLD_ShortName;
  public static final int     ID_ProjectShortName               = 18;
  public static final String  FLD_ProjectShortName;
  public static final int     ID_ObsId                          = 19;
  public static final String  FLD_ObsId;
  public static final int     ID_ObsName                        = 20;
  public static final String  FLD_ObsName;
  public static final int     ID_SequenceNum                    = 21;
  public static final String  FLD_SequenceNum;
  public static final int     ID_ProjectCodeTypesAssigned       = 22;
  public static final String  FLD_ProjectCodeTypesAssigned;
  public static final int     ID_IsScenario                     = 23;
  public static final String  FLD_IsScenario;
  public static final int     ID_ActivityCodeTypesAssigned      = 24;
  public static final String  FLD_ActivityCodeTypesAssigned;
  public static final int     ID_Guid                           = 25;
  public static final String  FLD_Guid;
  public static final int     ID_EstimatedWeight                = 26;
  public static final String  FLD_EstimatedWeight;
  public static final int     ID_SummaryDataFlag                = 27;
  public static final String  FLD_SummaryDataFlag;
  public static final int     ID_ProjectSumOnlyFlag             = 28;
  public static final String  FLD_ProjectSumOnlyFlag;
  public static final int     ID_ProjectLastRecalcDate          = 29;
  public static final String  FLD_ProjectLastRecalcDate;
  public static final int     ID_StatusCode                     = 30;
  public static final String  FLD_StatusCode;
  public static final int     ID_ProjectDefaultQuantityType     = 31;
  public static final String  FLD_ProjectDefaultQuantityType;
  public static final int     ID_CurrentBudget                  = 32;
  public static final String  FLD_CurrentBudget;
  public static final int     ID_DistributedCurrentBudget       = 33;
  public static final String  FLD_DistributedCurrentBudget;
  public static final int     ID_IndependentETCTotalCost        = 34;
  public static final String  FLD_IndependentETCTotalCost;
  public static final int     ID_IndependentETCLaborUnits       = 35;
  public static final String  FLD_IndependentETCLaborUnits;
  public static final int     ID_OriginalBudget                 = 36;
  public static final String  FLD_OriginalBudget;
  public static final int     ID_TotalBenefitPlan               = 37;
  public static final String  FLD_TotalBenefitPlan;
  public static final int     ID_TotalBenefitPlanTally          = 38;
  public static final String  FLD_TotalBenefitPlanTally;
  public static final int     ID_TotalSpendingPlan              = 39;
  public static final String  FLD_TotalSpendingPlan;
  public static final int     ID_TotalSpendingPlanTally         = 40;
  public static final String  FLD_TotalSpendingPlanTally;
  /**
   * Ids 97 to 127 are a block of budget, earned-value and period-actual fields. The last id in the
   * class is 127, for CostPercentOfBudget. A field added after it should take 128, so existing
   * numbers stay the same.
   */
  public static final int     ID_StartDate                      = 41;
  public static final String  FLD_StartDate;
  public static final int     ID_FinishDate                     = 42;
  public static final String  FLD_FinishDate;
  public static final int     ID_ProjectScore                   = 43;
  public static final String  FLD_ProjectScore;
  public static final int     ID_WBSSpread                      = 44;
  public static final String  FLD_WBSSpread;
  public static final int     ID_ProjectResourceSpread          = 45;
  public static final String  FLD_ProjectResourceSpread;
  public static final int     ID_ProjectRoleSpread              = 46;
  public static final String  FLD_ProjectRoleSpread;
  public static final int     ID_AnticipatedFinish              = 47;
  public static final String  FLD_AnticipatedFinish;
  public static final int     ID_AnticipatedStart               = 48;
  public static final String  FLD_AnticipatedStart;
  public static final int     ID_EarnedValueComputeType         = 49;
  public static final String  FLD_EarnedValueComputeType;
  public static final int     ID_EarnedValueETCComputeType      = 50;
  public static final String  FLD_EarnedValueETCComputeType;
  public static final int     ID_EarnedValueETCUserValue        = 51;
  public static final String  FLD_EarnedValueETCUserValue;
  public static final int     ID_EarnedValueUserPercent         = 52;
  public static final String  FLD_EarnedValueUserPercent;
  public static final int     ID_ProjectDataDate                = 53;
  public static final String  FLD_ProjectDataDate;
  public static final int     ID_ProjectPlannedStart            = 54;
  public static final String  FLD_ProjectPlannedStart;
  /**
   * CostPercentOfBudget has the highest id. A count of fields taken from it is 127 + 1 = 128.
   */
  public static final int     ID_ProjectPlannedFinish           = 55;
  public static final String  FLD_ProjectPlannedFinish;
  public static final int     ID_ProjectForecastStart           = 56;
  public static final String  FLD_ProjectForecastStart;
  public static final int     ID_ProjectScheduledFinish         = 57;
  public static final String  FLD_ProjectScheduledFinish;
  public static final int     ID_ProjectTaskCodePrefixFlag      = 58;
  public static final String  FLD_ProjectTaskCodePrefixFlag;
  public static final int     ID_ProjectAddedBy                 = 59;
  public static final String  FLD_ProjectAddedBy;
  public static final int     ID_ProjectAddDate                 = 60;
  public static final String  FLD_ProjectAddDate;
  public static final int     ID_ProjectCostQtyRecalcFlag       = 61;
  public static final String  FLD_ProjectCostQtyRecalcFlag;
  public static final int     ID_ProjectActualPercentLinkFlag   = 62;
  public static final String  FLD_ProjectActualPercentLinkFlag;
  public static final int     ID_ProjectPriority                = 63;
  public static final String  FLD_ProjectPriority;
  public static final int     ID_ProjectWebsiteURL              = 64;
  public static final String  FLD_ProjectWebsiteURL;
  public static final int     ID_RateTypeDefault                = 65;
  public static final String  FLD_RateTypeDefault;
  public static final int     ID_ProjectRiskLevel               = 66;
  public static final String  FLD_ProjectRiskLevel;
  public static final int     ID_ProjectStrategicPriority       = 67;
  public static final String  FLD_ProjectStrategicPriority;
  public static final int     ID_WebsiteRootDirectory           = 68;
  public static final String  FLD_WebsiteRootDirectory;
  public static final int     ID_ProjectLastSummarizedDate      = 69;
  public static final String  FLD_ProjectLastSummarizedDate;
  public static final int     ID_SummarizedDataDate             = 70;
  public static final String  FLD_SummarizedDataDate;
  public static final int     ID_ProjectBatchSumFlag            = 71;
  public static final String  FLD_ProjectBatchSumFlag;
  public static final int     ID_ProjectCheckoutFlag            = 72;
  public static final String  FLD_ProjectCheckoutFlag;
  public static final int     ID_ProjectDefaultDurationType     = 73;
  public static final String  FLD_ProjectDefaultDurationType;
  public static final int     ID_ProjectDefaultPctCptType       = 74;
  public static final String  FLD_ProjectDefaultPctCptType;
  public static final int     ID_ProjectDefaultActivityType     = 75;
  public static final String  FLD_ProjectDefaultActivityType;
  public static final int     ID_ProjectTaskCodePrefix          = 76;
  public static final String  FLD_ProjectTaskCodePrefix;
  public static final int     ID_ProjectTaskCodeBase            = 77;
  public static final String  FLD_ProjectTaskCodeBase;
  public static final int     ID_ProjectTaskCodeStep            = 78;
  public static final String  FLD_ProjectTaskCodeStep;
  public static final int     ID_ProjectRsrcMultiAssignFlag     = 79;
  public static final String  FLD_ProjectRsrcMultiAssignFlag;
  public static final int     ID_ProjectAllowCompleteFlag       = 80;
  public static final String  FLD_ProjectAllowCompleteFlag;
  public static final int     ID_ProjectRsrcSelfAddFlag         = 81;
  public static final String  FLD_ProjectRsrcSelfAddFlag;
  public static final int     ID_ProjectChngEffCmpPctFlag       = 82;
  public static final String  FLD_ProjectChngEffCmpPctFlag;
  public static final int     ID_RsrcCanMarkAssgAsCompleted     = 83;
  public static final String  FLD_RsrcCanMarkAssgAsCompleted;
  public static final int     ID_RsrcCanViewInactiveActv        = 84;
  public static final String  FLD_RsrcCanViewInactiveActv;
  public static final int     ID_AnnualDiscountRate             = 85;
  public static final String  FLD_AnnualDiscountRate;
  public static final int     ID_DiscountApplicationPeriod      = 86;
  public static final String  FLD_DiscountApplicationPeriod;
  public static final int     ID_ProjectMaxWBSSumLevel          = 87;
  public static final String  FLD_ProjectMaxWBSSumLevel;
  public static final int     ID_ProjectSummaryAssignmentLevel  = 88;
  public static final String  FLD_ProjectSummaryAssignmentLevel;
  public static final int     ID_ProjectNameSepChar             = 89;
  public static final String  FLD_ProjectNameSepChar;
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


}
