package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;

// Schema definition of the project WBS business object: its business object names and the
// integer ID and name constants of its fields.
public class ProjwbsDef extends StaticBusinessObjectDef
{
  /**
   * These three names are blank finals with no initializer, so the Java language requires each to
   * be assigned exactly once while the class initializes. Reading them from a static context that
   * runs during that initialization, before the assignment, gives null.
   */
  public final static String PROJWBS_BO_NAME;
  public final static String PROJWBS_SERVER_BO_NAME;
  public final static String PROJWBS_INTEGRATION_BO_NAME;

  /**
   * The private suffix and prefix are blank finals too and must be assigned exactly once during
   * class initialization. Any public name built from them has to be assigned after them, or it is
   * built from null.
   */
  private final static String projwbsBoSuffix;
  private final static String projwbsFieldPrefix;

  /**
   * Field IDs are compile-time int constants, so code in other classes that uses them gets the
   * value copied in at compile time. Renumbering an ID therefore needs every class that uses it to
   * be recompiled as well. The IDs here run without a gap or a repeat from 0 for WbsId up to 199
   * for BaselineNotStartedActCount.
   */
  public final static int ID_WbsId                                          = 0;
  /**
   * Every FLD_ name is a blank final paired with the ID just above it. Unlike the ID, it is not a
   * compile-time constant, so users read it at run time and it is null until class initialization
   * assigns it.
   */
  public static final String FLD_WbsId;

  /**
   * ParentWbsId, ProjectWbsId and ParentWbsName sit beside WbsId at the head of the numbering.
   * Moving any of them shifts nothing else, because each ID is an explicit literal and not a
   * position in the file.
   */
  public final static int ID_ParentWbsId                                    = 1;
  public final static String FLD_ParentWbsId;

  public final static int ID_ProjectWbsId                                   = 2;
  public final static String FLD_ProjectWbsId;

  public final static int ID_ParentWbsName                                  = 3;
  public final static String FLD_ParentWbsName;

  public static final int ID_ProjectId                                      = 4;
  public static final String FLD_ProjectId;

  public static final int ID_PhaseId                                        = 5;
  public static final String FLD_PhaseId;

  public static final int ID_PhaseName                                      = 6;
  public static final String FLD_PhaseName;

  public final static int ID_BasetypeId                                     = 7;
  public static final String FLD_BasetypeId;

  public static final int ID_ParentNames                                    = 8;
  public static final String FLD_ParentNames;

  /**
   * BasetypeId (7) and BaselineType (9) are separate fields with distinct IDs, even though their
   * names are close.
   */
  public static final int ID_BaselineType                                   = 9;
  public static final String FLD_BaselineType;

  public static final int ID_ProjectAddActualToRemaining                    = 10;
  public static final String FLD_ProjectAddActualToRemaining;

  public static final int ID_ProjectActualPercentLinkFlag                   = 11;
  public static final String FLD_ProjectActualPercentLinkFlag;

  public static final int ID_ProjectActualThisPeriod                        = 12;
  public static final String FLD_ProjectActualThisPeriod;

  public static final int ID_ProjectDefaultActivityType                     = 13;
  public static final String FLD_ProjectDefaultActivityType;

  public static final int ID_ProjectSummaryAssignmentLevel                  = 14;
  public static final String FLD_ProjectSummaryAssignmentLevel;

  public static final int ID_ProjectCriticalPathType                        = 15;
  public static final String FLD_ProjectCriticalPathType;

  public static final int ID_ProjectTaskCodePrefixFlag                      = 16;
  public static final String FLD_ProjectTaskCodePrefixFlag;

  public final static int ID_ResourceId                                     = 17;
  public static final String FLD_ResourceId;

  public final static int ID_ResourceUserId                                 = 18;
  public final static String FLD_ResourceUserId;

  public final static int ID_ResourceShortName                              = 19;
  public final static String FLD_ResourceShortName;

  public final static int ID_ResourceName                                   = 20;
  public final static String FLD_ResourceName;

  public final static int ID_ProjectLinkRemainingToPlanned                   = 21;
  public final static String FLD_ProjectLinkRemainingToPlanned;

  public final static int ID_ProjectSetPlannedToRemaining                    = 22;
  public final static String FLD_ProjectSetPlannedToRemaining;

  public final static int ID_DriveActivityDatesDefault                      = 23;
  public final static String FLD_DriveActivityDatesDefault;

  public static final int ID_SummaryBaselineProjectId                       = 24;
  public static final String FLD_SummaryBaselineProjectId;

  public static final int ID_SummaryBaselineProjectName                     = 25;
  public static final String FLD_SummaryBaselineProjectName;

  public static final int ID_SummaryBaselineDataDate                        = 26;
  public static final String FLD_SummaryBaselineDataDate;

  public static final int ID_ProjectProjectId                               = 27;
  public static final String FLD_ProjectProjectId;

  public static final int ID_ProjectOriginalId                              = 28;
  public static final String FLD_ProjectOriginalId;

  public static final int ID_SourceProjectId                                = 29;
  public static final String FLD_SourceProjectId;

  public final static int ID_ProjwbsSummaryProjectId                        = 30;
  public final static String FLD_ProjwbsSummaryProjectId;

  public final static int ID_ProjwbsSummaryId                               = 31;
  public final static String FLD_ProjwbsSummaryId;

  public final static int ID_ProjwbsSummaryWbsId                            = 32;
  public final static String FLD_ProjwbsSummaryWbsId;

  public static final int ID_PortfolioId                                    = 33;
  public static final String FLD_PortfolioId;

  public static final int ID_ProjectCodeTypeId                              = 34;
  public static final String FLD_ProjectCodeTypeId;

  public static final int ID_ProjectCodeId                                  = 35;
  public static final String FLD_ProjectCodeId;

  /**
   * Name (36) and UpperName (37) have separate IDs. They are two fields, each with its own slot in
   * the numbering.
   */
  public static final int ID_Name                                           = 36;
  public static final String FLD_Name;

  public final static int ID_UpperName                                      = 37;
  public final static String FLD_UpperName;

  public static final int ID_ShortName                                      = 38;
  public static final String FLD_ShortName;

  public static final int ID_ShortNamePath                                  = 39;
  public static final String FLD_ShortNamePath;

  public static final int ID_ProjectShortName                               = 40;
  public static final String FLD_ProjectShortName;

  public final static int ID_ObsId                                          = 41;
  public final static String FLD_ObsId;

  public static final int ID_ObsUserIds                                     = 42;
  public static final String FLD_ObsUserIds;

  public final static int ID_ProjectFlag                                    = 43;
  public static final String FLD_ProjectFlag;

  public static final int ID_ProjectProjectFlag                             = 44;
  public static final String FLD_ProjectProjectFlag;

  public final static int ID_ProjwbsType                                    = 45;
  public final static String FLD_ProjwbsType;

  public final static int ID_ProjectCalendarId                              = 46;
  public final static String FLD_ProjectCalendarId;

  public final static int ID_ProjectCalendarName                            = 47;
  public final static String FLD_ProjectCalendarName;

  public final static int ID_ProjectCostAccountId                           = 48;
  public final static String FLD_ProjectCostAccountId;

  public final static int ID_ObsName                                        = 49;
  public final static String FLD_ObsName;

  public static final int ID_OriginalBudget                                 = 50;
  public static final String FLD_OriginalBudget;

  public static final int ID_EarnedValueComputeType                         = 51;
  public static final String FLD_EarnedValueComputeType;

  public static final int ID_EarnedValueETCComputeType                      = 52;
  public static final String FLD_EarnedValueETCComputeType;

  public static final int ID_EarnedValueETCUserValue                        = 53;
  public static final String FLD_EarnedValueETCUserValue;

  public static final int ID_EarnedValueUserPercent                         = 54;
  public static final String FLD_EarnedValueUserPercent;

  public static final int ID_SequenceNum                                    = 55;
  public static final String FLD_SequenceNum;

  /**
   * SequenceNum (55) and MaxSequenceNum (56) are separate fields with separate IDs.
   */
  public static final int ID_MaxSequenceNum                                 = 56;
  public static final String FLD_MaxSequenceNum;

  /**
   * Guid takes ID 57. Like every ID here it must not collide with any other value in this class.
   */
  public static final int ID_Guid                                           = 57;
  public static final String FLD_Guid;

  public final static int ID_StatusCode                                     = 58;
  public final static String FLD_StatusCode;

  public final static int ID_EstimatedWeight                                = 59;
  public final static String FLD_EstimatedWeight;

  public final static int ID_SummaryDataFlag                                = 60;
  public final static String FLD_SummaryDataFlag;

  public final static int ID_ProjectLastRecalcDate                           = 61;
  public final static String FLD_ProjectLastRecalcDate;

  public final static int ID_ProjectPlannedStart                             = 62;
  public final static String FLD_ProjectPlannedStart;

  public final static int ID_ProjectPlannedFinish                            = 63;
  public final static String FLD_ProjectPlannedFinish;

  public final static int ID_ProjectMustFinish                                = 64;
  public final static String FLD_ProjectMustFinish;

  public final static int ID_ProjectActivityPrice                            = 65;
  public final static String FLD_ProjectActivityPrice;

  public final static int ID_ActualCostACWP                                  = 66;
  public final static String FLD_ActualCostACWP;

  public final static int ID_PlannedValueCostBCWS                            = 67;
  public final static String FLD_PlannedValueCostBCWS;

  public final static int ID_EarnedValueCostBCWP                             = 68;
  public final static String FLD_EarnedValueCostBCWP;

  public final static int ID_TotalFunding                                    = 69;
  public final static String FLD_TotalFunding;

  public final static int ID_CostPerformanceIndex                            = 70;
  public final static String FLD_CostPerformanceIndex;

  public final static int ID_CostVarianceIndex                                = 71;
  public final static String FLD_CostVarianceIndex;

  public final static int ID_ScheduleVarianceIndex                           = 72;
  public final static String FLD_ScheduleVarianceIndex;

  public final static int ID_ActualFinish                                    = 73;
  public final static String FLD_ActualFinish;

  public final static int ID_RemainingFinish                                 = 74;
  public final static String FLD_RemainingFinish;

  public final static int ID_BaselineCost                                    = 75;
  public final static String FLD_BaselineCost;

  public final static int ID_BudgetAtCompletion                              = 76;
  public final static String FLD_BudgetAtCompletion;

  public final static int ID_TotalBenefitPlan                                = 77;
  public final static String FLD_TotalBenefitPlan;

  public static final int ID_TotalBenefitPlanTally                          = 78;
  public static final String FLD_TotalBenefitPlanTally;

  public final static int ID_TotalSpendingPlan                               = 79;
  public final static String FLD_TotalSpendingPlan;

  public static final int ID_TotalSpendingPlanTally                          = 80;
  public static final String FLD_TotalSpendingPlanTally;

  public final static int ID_CurrentBudget                                   = 81;
  public final static String FLD_CurrentBudget;

  public final static int ID_EstimateToComplete                              = 82;
  public final static String FLD_EstimateToComplete;

  public final static int ID_BLLaborUnits                                    = 83;
  public final static String FLD_BLLaborUnits;

  public final static int ID_PlannedValueLaborUnits                          = 84;
  public final static String FLD_PlannedValueLaborUnits;

  public final static int ID_EarnedValueLaborUnits                           = 85;
  public final static String FLD_EarnedValueLaborUnits;

  public final static int ID_ActualLaborUnits                                = 86;
  public final static String FLD_ActualLaborUnits;

  public final static int ID_AtCompletionLaborUnits                          = 87;
  public final static String FLD_AtCompletionLaborUnits;

  public final static int ID_AtCompletionNonlaborUnits                       = 88;
  public final static String FLD_AtCompletionNonlaborUnits;

  public final static int ID_BLBudgetedNonlaborUnits                         = 89;
  public final static String FLD_BLBudgetedNonlaborUnits;

  public final static int ID_NonlaborUnitsVariance                           = 90;
  public final static String FLD_NonlaborUnitsVariance;

  public final static int ID_LaborUnitsVariance                              = 91;
  public final static String FLD_LaborUnitsVariance;

  public final static int ID_PlannedLaborUnits                               = 92;
  public final static String FLD_PlannedLaborUnits;

  public final static int ID_ActualThisPeriodLaborCost                       = 93;
  public final static String FLD_ActualThisPeriodLaborCost;

  public final static int ID_ActualThisPeriodLaborUnits                      = 94;
  public final static String FLD_ActualThisPeriodLaborUnits;

  public final static int ID_ActualThisPeriodNonLaborCost                    = 95;
  public final static String FLD_ActualThisPeriodNonLaborCost;

  public final static int ID_ActualThisPeriodMaterialCost                    = 96;
  public final static String FLD_ActualThisPeriodMaterialCost;

  public final static int ID_ActualThisPeriodNonLaborUnits                   = 97;
  public final static String FLD_ActualThisPeriodNonLaborUnits;

  public final static int ID_ActualThisPeriodCost                            = 98;
  public final static String FLD_ActualThisPeriodCost;

  public final static int ID_LaborUnitsPercentComplete                       = 99;
  public final static String FLD_LaborUnitsPercentComplete;

  public final static int ID_NonLaborUnitsPercentComplete                    = 100;
  public final static String FLD_NonLaborUnitsPercentComplete;

  public final static int ID_CostPercentOfBudget                             = 101;
  public final static String FLD_CostPercentOfBudget;

  public static final int ID_CostPercentComplete                            = 102;
  public static final String FLD_CostPercentComplete;

  public final static int ID_DistributedCurrentBudget                        = 103;
  public final static String FLD_DistributedCurrentBudget;

  public final static int ID_FundingSource                                   = 104;
  public final static String FLD_FundingSource;

  /**
   * SpreadData (105) and TaskSpreadData (106) are distinct fields and must keep distinct IDs.
   */
  public final static int ID_SpreadData                                      = 105;
  public final static String FLD_SpreadData;

  public final static int ID_TaskSpreadData                                  = 106;
  public final static String FLD_TaskSpreadData;

  public final static int ID_StartDate                                       = 107;
  public final static String FLD_StartDate;

  public final static int ID_FinishDate                                      = 108;
  public final static String FLD_FinishDate;

  public static final int ID_BLStart                                        = 109;
  public static final String FLD_BLStart;


  public static final int ID_BLFinish                                       = 110;
  public static final String FLD_BLFinish;

  public static final int ID_RemainingDuration                              = 111;
  public static final String FLD_RemainingDuration;

  public final static int ID_FinishDateVariance                              = 112;
  public final static String FLD_FinishDateVariance;

  public static final int ID_FinishDateVariancePercent                      = 113;
  public static final String FLD_FinishDateVariancePercent;

  public final static int ID_BLDuration                                      = 114;
  public final static String FLD_BLDuration;

  public final static int ID_DurationPercentComplete                         = 115;
  public final static String FLD_DurationPercentComplete;

  public final static int ID_ProgressFinishDate                              = 116;
  public final static String FLD_ProgressFinishDate;

  public static final int ID_ProjectDataDate                                = 117;
  public static final String FLD_ProjectDataDate;

  public static final int ID_ProjectWebsiteURL                              = 118;
  public static final String FLD_ProjectWebsiteURL;

  public static final int ID_ProjectLastSummarizedDate                      = 119;
  public static final String FLD_ProjectLastSummarizedDate;

  public static final int ID_ProjectMaxWBSSumLevel                          = 120;
  public static final String FLD_ProjectMaxWBSSumLevel;

  public static final int ID_LastChecksum                                   = 121;
  public static final String FLD_LastChecksum;

  public final static int ID_EstimateToCompleteLaborUnits                    = 122;
  public final static String FLD_EstimateToCompleteLaborUnits;

  public final static int ID_CostPerformanceIndexLaborUnits                  = 123;
  public final static String FLD_CostPerformanceIndexLaborUnits;

  public final static int ID_ScheduleVariance                                = 124;
  public final static String FLD_ScheduleVariance;

  public static final int ID_ScheduleVariancePercent                        = 125;
  public static final String FLD_ScheduleVariancePercent;

  public final static int ID_ScheduleVarianceLaborUnits                      = 126;
  public final static String FLD_ScheduleVarianceLaborUnits;

  public final static int ID_ScheduleVarianceLUPercent                       = 127;
  public final static String FLD_ScheduleVarianceLUPercent;

  public final static int ID_CostVariance                                    = 128;
  public final static String FLD_CostVariance;

  public static final int ID_CostVariancePercent                            = 129;
  public static final String FLD_CostVariancePercent;

  public final static int ID_CostVarianceLaborUnits                          = 130;
  public final static String FLD_CostVarianceLaborUnits;

  public final static int ID_CostVarianceLaborUnitsPercent                   = 131;
  public final static String FLD_CostVarianceLaborUnitsPercent;

  public final static int ID_SchedulePerformanceIndex                        = 132;
  public final static String FLD_SchedulePerformanceIndex;

  public final static int ID_SchedPerfIndexLaborUnits                       = 133;
  public final static String FLD_SchedPerfIndexLaborUnits;

  public final static int ID_EstimateAtCompletion                            = 134;
  public final static String FLD_EstimateAtCompletion;

  public final static int ID_EstimateAtCompletionLow                         = 135;
  public final static String FLD_EstimateAtCompletionLow;

  public final static int ID_EstimateAtCompletionHigh                        = 136;
  public final static String FLD_EstimateAtCompletionHigh;

  /**
   * The high/low cost and labor-unit group runs from 137 to 144 with no blank lines between
   * entries. Each ID is still paired with the FLD_ name on the line just after it.
   */
  public final static int ID_TotalCostHigh                                   = 137;
  public final static String FLD_TotalCostHigh;
  public final static int ID_TotalCostLow                                    = 138;
  public final static String FLD_TotalCostLow;
  public final static int ID_TotalCostHighPercent                            = 139;
  public final static String FLD_TotalCostHighPercent;
  public final static int ID_TotalCostLowPercent                             = 140;
  public final static String FLD_TotalCostLowPercent;
  public final static int ID_TotalLaborUnitsHigh                             = 141;
  public final static String FLD_TotalLaborUnitsHigh;
  public final static int ID_TotalLaborUnitsLow                              = 142;
  public final static String FLD_TotalLaborUnitsLow;
  public final static int ID_TotalLaborUnitsHighPercent                      = 143;
  public final static String FLD_TotalLaborUnitsHighPercent;
  public final static int ID_TotalLaborUnitsLowPercent                       = 144;
  public final static String FLD_TotalLaborUnitsLowPercent;

  /**
   * The labor-unit estimate-at-completion trio uses 145 to 147 in the order base, Low, High. The
   * cost trio at 134 to 136 follows the same order.
   */
  public final static int ID_EstimateAtCompletionLaborUnits                  = 145;
  public final static String FLD_EstimateAtCompletionLaborUnits;

  public final static int ID_EstimateAtCompletionLaborUnitsLow               = 146;
  public final static String FLD_EstimateAtCompletionLaborUnitsLow;

  public final static int ID_EstimateAtCompletionLaborUnitsHigh              = 147;
  public final static String FLD_EstimateAtCompletionLaborUnitsHigh;

  public final static int ID_ToCompletePerformanceIndex                      = 148;
  public final static String FLD_ToCompletePerformanceIndex;

  public final static int ID_ToCompletePerformanceIndexLU                   = 149;
  public final static String FLD_ToCompletePerformanceIndexLU;

  public final static int ID_VACLaborUnits                                   = 150;
  public final static String FLD_VACLaborUnits;

  public final static int ID_ActualStart                                     = 151;
  public final static String FLD_ActualStart;

  public final static int ID_RemainingStart                                  = 152;
  public final static String FLD_RemainingStart;

  public final static int ID_ForecastDates                                   = 153;
  public final static String FLD_ForecastDates;

  public final static int ID_ForecastStartDate                               = 154;
  public final static String FLD_ForecastStartDate;

  public final static int ID_ForecastFinishDate                              = 155;
  public final static String FLD_ForecastFinishDate;

  public final static int ID_ActualNonlaborUnits                             = 156;
  public final static String FLD_ActualNonlaborUnits;

  public final static int ID_ActualLaborCost                                 = 157;
  public final static String FLD_ActualLaborCost;

  public final static int ID_ActualNonLaborCost                              = 158;
  public final static String FLD_ActualNonLaborCost;

  public final static int ID_ActualMaterialCost                              = 159;
  public final static String FLD_ActualMaterialCost;

  public final static int ID_RemainingCost                                   = 160;
  public final static String FLD_RemainingCost;

  public final static int ID_RemainingNonlaborUnits                          = 161;
  public final static String FLD_RemainingNonlaborUnits;

  public final static int ID_ActualExpenseCost                               = 162;
  public final static String FLD_ActualExpenseCost;

  public final static int ID_RemainingLaborUnits                             = 163;
  public final static String FLD_RemainingLaborUnits;

  public final static int ID_EstimatedTotalCostAC                            = 164;
  public final static String FLD_EstimatedTotalCostAC;

  public final static int ID_ProjectedBudgetVariance                         = 165;
  public final static String FLD_ProjectedBudgetVariance;

  public final static int ID_RemainingLaborCost                              = 166;
  public final static String FLD_RemainingLaborCost;

  public final static int ID_RemainingNonLaborCost                           = 167;
  public final static String FLD_RemainingNonLaborCost;

  public final static int ID_RemainingMaterialCost                           = 168;
  public final static String FLD_RemainingMaterialCost;

  public final static int ID_RemainingExpenseCost                            = 169;
  public final static String FLD_RemainingExpenseCost;

  public final static int ID_BaseExpenseCost                                 = 170;
  public final static String FLD_BaseExpenseCost;

  public final static int ID_BaseLaborCost                                   = 171;
  public final static String FLD_BaseLaborCost;

  public final static int ID_BaseNonLaborCost                                = 172;
  public final static String FLD_BaseNonLaborCost;

  public final static int ID_BaseMaterialCost                                = 173;
  public final static String FLD_BaseMaterialCost;


  /**
   * The project behavior flags from ProjectCheckoutFlag (174) through ProjectCriticalDrtnHrCnt
   * (187) continue the single numbering and share no range with the cost fields.
   */
  public final static int ID_ProjectCheckoutFlag                             = 174;
  public final static String FLD_ProjectCheckoutFlag;

  public static final int ID_ProjectNameSepChar                              = 175;
  public static final String FLD_ProjectNameSepChar;

  public final static int ID_ProjectChngEffCmpPctFlag                        = 176;
  public final static String FLD_ProjectChngEffCmpPctFlag;

  public final static int ID_RsrcCanMarkAssgAsCompleted                      = 177;
  public final static String FLD_RsrcCanMarkAssgAsCompleted;

  public final static int ID_RsrcCanViewInactiveActv                         = 178;
  public final static String FLD_RsrcCanViewInactiveActv;

  public static final int ID_ProjectAllowCompleteFlag                        = 179;
  public static final String FLD_ProjectAllowCompleteFlag;

  public static final int ID_ProjectAllowNegActUnitsFlag                      = 180;
  public static final String FLD_ProjectAllowNegActUnitsFlag;

  public static final int ID_ProjectRsrcSelfAddFlag                          = 181;
  public static final String FLD_ProjectRsrcSelfAddFlag;

  public static final int ID_ProjectRsrcMultiAssignFlag                      = 182;
  public static final String FLD_ProjectRsrcMultiAssignFlag;

  public static final int ID_ProjectPhysicalPctCptUseSteps                 = 183;
  public static final String FLD_ProjectPhysicalPctCptUseSteps;

  /**
   * The wide gap before the equals sign is only spacing. The ID value is still 184, following 183
   * and preceding 185.
   */
  public static final int ID_ProjectSumOnlyFlag             = 184;
  public static final String FLD_ProjectSumOnlyFlag;

  public static final int ID_ProjectBatchSumFlag                            = 185;
  public static final String FLD_ProjectBatchSumFlag;

  public static final int ID_ProjectCostQtyRecalcFlag                       = 186;
  public static final String FLD_ProjectCostQtyRecalcFlag;

  public static final int ID_ProjectCriticalDrtnHrCnt                       = 187;
  public static final String FLD_ProjectCriticalDrtnHrCnt;

  public final static int ID_AtCompletionDuration                            = 188;
  public final static String FLD_AtCompletionDuration;

  public final static int ID_DurationVariance                                = 189;
  public final static String FLD_DurationVariance;

  public final static int ID_StartDateVariance                               = 190;
  public final static String FLD_StartDateVariance;


  /**
   * ProjectTaskCodeStep takes 191, after the variance fields at 188 to 190. It is far from
   * ProjectTaskCodePrefixFlag (16) because IDs follow their order in this file, not topic.
   */
  public static final int ID_ProjectTaskCodeStep                               = 191;
  public static final String FLD_ProjectTaskCodeStep;

  /**
   * TotalActivityCount (192) and ActivityCount (193) are separate fields with separate IDs.
   */
  public final static int ID_TotalActivityCount                              = 192;
  public final static String FLD_TotalActivityCount;

  public final static int ID_ActivityCount                                   = 193;
  public final static String FLD_ActivityCount;

  /**
   * The six activity-count fields from 194 to 199 come as three actual counts (completed, in
   * progress, not started) followed by the same three baseline counts. A field added after them
   * would take 200 to keep the numbering without a gap or a repeat.
   */
  public final static int ID_ActualCompletedActCount  = 194;
  public final static String FLD_ActualCompletedActCount;

  public final static int ID_ActualInProgressActCount  = 195;
  public final static String FLD_ActualInProgressActCount;

  public final static int ID_ActualNotStartedActCount  = 196;
  public final static String FLD_ActualNotStartedActCount;

  public final static int ID_BaselineCompletedActCount  = 197;
  public final static String FLD_BaselineCompletedActCount;

  public final static int ID_BaselineInProgressActCount  = 198;
  public final static String FLD_BaselineInProgressActCount;

  /**
   * BaselineNotStartedActCount holds the highest ID in the class, 199. With IDs from 0 through 199
   * there are 200 fields in all.
   */
  public final static int ID_BaselineNotStartedActCount  = 199;
  public final static String FLD_BaselineNotStartedActCount;

}
