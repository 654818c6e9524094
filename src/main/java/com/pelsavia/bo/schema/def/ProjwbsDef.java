package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import java.util.Map;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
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

// Schema definition of the project WBS business object: its business object names and the
// integer ID and name constants of its fields.
public class ProjwbsDef extends StaticBusinessObjectDef
{
    public static final String PROJWBS_BO_NAME = "Projwbs";
    public static final String PROJWBS_SERVER_BO_NAME = PROJWBS_BO_NAME;
    public static final String PROJWBS_INTEGRATION_BO_NAME = "";

    private static final String projwbsBoSuffix = "projwbs";
    private static final String projwbsFieldPrefix = "PMDB";

  /**
   * Field IDs are compile-time int constants, so code in other classes that uses them gets the
   * value copied in at compile time. Renumbering an ID therefore needs every class that uses it to
   * be recompiled as well. The IDs here run without a gap or a repeat from 0 for WbsId up to 199
   * for BaselineNotStartedActCount.
   */
  public final static int ID_WbsId                                          = 0;

    public static final String FLD_WbsId                        = "WbsId";                        // 0

  /**
   * ParentWbsId, ProjectWbsId and ParentWbsName sit beside WbsId at the head of the numbering.
   * Moving any of them shifts nothing else, because each ID is an explicit literal and not a
   * position in the file.
   */
  public final static int ID_ParentWbsId                                    = 1;
    public static final String FLD_ParentWbsId                  = "ParentWbsId";                  // 1

  public final static int ID_ProjectWbsId                                   = 2;
    public static final String FLD_ProjectWbsId                 = "ProjectWbsId";                 // 2

  public final static int ID_ParentWbsName                                  = 3;
    public static final String FLD_ParentWbsName                = "ParentWbsName";                // 3

  public static final int ID_ProjectId                                      = 4;
    public static final String FLD_ProjectId                    = "ProjectId";                    // 4

  public static final int ID_PhaseId                                        = 5;
    public static final String FLD_PhaseId                      = "PhaseId";                      // 5

  public static final int ID_PhaseName                                      = 6;
    public static final String FLD_PhaseName                    = "PhaseName";                    // 6

  public final static int ID_BasetypeId                                     = 7;
    public static final String FLD_BasetypeId                   = "BasetypeId";                   // 7

  public static final int ID_ParentNames                                    = 8;
    public static final String FLD_ParentNames                  = "ParentNames";                  // 8

  /**
   * BasetypeId (7) and BaselineType (9) are separate fields with distinct IDs, even though their
   * names are close.
   */
  public static final int ID_BaselineType                                   = 9;
    public static final String FLD_BaselineType                 = "BaselineType";                 // 9

  public static final int ID_ProjectAddActualToRemaining                    = 10;
    public static final String FLD_ProjectAddActualToRemaining  = "ProjectAddActualToRemaining";  // 10

  public static final int ID_ProjectActualPercentLinkFlag                   = 11;
    public static final String FLD_ProjectActualPercentLinkFlag = "ProjectActualPercentLinkFlag"; // 11

  public static final int ID_ProjectActualThisPeriod                        = 12;
    public static final String FLD_ProjectActualThisPeriod      = "ProjectActualThisPeriod";      // 12

  public static final int ID_ProjectDefaultActivityType                     = 13;
    public static final String FLD_ProjectDefaultActivityType     = "ProjectDefaultActivityType";     // 13

  public static final int ID_ProjectSummaryAssignmentLevel                  = 14;
    public static final String FLD_ProjectSummaryAssignmentLevel  = "ProjectSummaryAssignmentLevel";  // 14

  public static final int ID_ProjectCriticalPathType                        = 15;
    public static final String FLD_ProjectCriticalPathType        = "ProjectCriticalPathType";        // 15

  public static final int ID_ProjectTaskCodePrefixFlag                      = 16;
    public static final String FLD_ProjectTaskCodePrefixFlag      = "ProjectTaskCodePrefixFlag";      // 16

  public final static int ID_ResourceId                                     = 17;
    public static final String FLD_ResourceId                   = "ResourceId";                   // 17

  public final static int ID_ResourceUserId                                 = 18;
    public static final String FLD_ResourceUserId               = "ResourceUserId";               // 18

  public final static int ID_ResourceShortName                              = 19;
    public static final String FLD_ResourceShortName            = "ResourceShortName";            // 19

  public final static int ID_ResourceName                                   = 20;
    public static final String FLD_ResourceName                 = "ResourceName";                 // 20

  public final static int ID_ProjectLinkRemainingToPlanned                   = 21;
    public static final String FLD_ProjectLinkRemainingToPlanned  = "ProjectLinkRemainingToPlanned";  // 21

  public final static int ID_ProjectSetPlannedToRemaining                    = 22;
    public static final String FLD_ProjectSetPlannedToRemaining   = "ProjectSetPlannedToRemaining";   // 22

  public final static int ID_DriveActivityDatesDefault                      = 23;
    public static final String FLD_DriveActivityDatesDefault      = "DriveActivityDatesDefault";      // 23

  public static final int ID_SummaryBaselineProjectId                       = 24;
    public static final String FLD_SummaryBaselineProjectId     = "SummaryBaselineProjectId";     // 24

  public static final int ID_SummaryBaselineProjectName                     = 25;
    public static final String FLD_SummaryBaselineProjectName   = "SummaryBaselineProjectName";   // 25

  public static final int ID_SummaryBaselineDataDate                        = 26;
    public static final String FLD_SummaryBaselineDataDate      = "SummaryBaselineDataDate";      // 26

  public static final int ID_ProjectProjectId                               = 27;
    public static final String FLD_ProjectProjectId             = "ProjectProjectId";             // 27

  public static final int ID_ProjectOriginalId                              = 28;
    public static final String FLD_ProjectOriginalId            = "ProjectOriginalId";            // 28

  public static final int ID_SourceProjectId                                = 29;
    public static final String FLD_SourceProjectId              = "SourceProjectId";              // 29

  public final static int ID_ProjwbsSummaryProjectId                        = 30;
    public static final String FLD_ProjwbsSummaryProjectId      = "ProjwbsSummaryProjectId";      // 30

  public final static int ID_ProjwbsSummaryId                               = 31;
    public static final String FLD_ProjwbsSummaryId             = "ProjwbsSummaryId";             // 31

  public final static int ID_ProjwbsSummaryWbsId                            = 32;
    public static final String FLD_ProjwbsSummaryWbsId          = "ProjwbsSummaryWbsId";          // 32

  public static final int ID_PortfolioId                                    = 33;
    public static final String FLD_PortfolioId                  = "PortfolioId";                  // 33

  public static final int ID_ProjectCodeTypeId                              = 34;
    public static final String FLD_ProjectCodeTypeId            = "ProjectCodeTypeId";            // 34

  public static final int ID_ProjectCodeId                                  = 35;
    public static final String FLD_ProjectCodeId                = "ProjectCodeId";                // 35

  /**
   * Name (36) and UpperName (37) have separate IDs. They are two fields, each with its own slot in
   * the numbering.
   */
  public static final int ID_Name                                           = 36;
    public static final String FLD_Name                         = "Name";                         // 36

  public final static int ID_UpperName                                      = 37;
    public static final String FLD_UpperName                    = "UpperName";                    // 37

  public static final int ID_ShortName                                      = 38;
    public static final String FLD_ShortName                    = "ShortName";                    // 38

  public static final int ID_ShortNamePath                                  = 39;
    public static final String FLD_ShortNamePath                = "ShortNamePath";                // 39

  public static final int ID_ProjectShortName                               = 40;
    public static final String FLD_ProjectShortName             = "ProjectShortName";             // 40

  public final static int ID_ObsId                                          = 41;
    public static final String FLD_ObsId                        = "ObsId";                        // 41

  public static final int ID_ObsUserIds                                     = 42;
    public static final String FLD_ObsUserIds                   = "ObsUserIds";                   // 42

  public final static int ID_ProjectFlag                                    = 43;
    public static final String FLD_ProjectFlag                  = "ProjectFlag";                  // 43

  public static final int ID_ProjectProjectFlag                             = 44;
    public static final String FLD_ProjectProjectFlag           = "ProjectProjectFlag";           // 44

  public final static int ID_ProjwbsType                                    = 45;
    public static final String FLD_ProjwbsType                  = "ProjwbsType";                  // 45

  public final static int ID_ProjectCalendarId                              = 46;
    public static final String FLD_ProjectCalendarId            = "ProjectCalendarId";            // 46

  public final static int ID_ProjectCalendarName                            = 47;
    public static final String FLD_ProjectCalendarName          = "ProjectCalendarName";          // 47

  public final static int ID_ProjectCostAccountId                           = 48;
    public static final String FLD_ProjectCostAccountId         = "ProjectCostAccountId";         // 48

  public final static int ID_ObsName                                        = 49;
    public static final String FLD_ObsName                      = "ObsName";                      // 49

  public static final int ID_OriginalBudget                                 = 50;
    public static final String FLD_OriginalBudget                 = "OriginalBudget";                 // 50

  public static final int ID_EarnedValueComputeType                         = 51;
    public static final String FLD_EarnedValueComputeType         = "EarnedValueComputeType";         // 51

  public static final int ID_EarnedValueETCComputeType                      = 52;
    public static final String FLD_EarnedValueETCComputeType      = "EarnedValueETCComputeType";      // 52

  public static final int ID_EarnedValueETCUserValue                        = 53;
    public static final String FLD_EarnedValueETCUserValue        = "EarnedValueETCUserValue";        // 53

  public static final int ID_EarnedValueUserPercent                         = 54;
    public static final String FLD_EarnedValueUserPercent         = "EarnedValueUserPercent";         // 54

  public static final int ID_SequenceNum                                    = 55;
    public static final String FLD_SequenceNum                  = "SequenceNum";                  // 55

  /**
   * SequenceNum (55) and MaxSequenceNum (56) are separate fields with separate IDs.
   */
  public static final int ID_MaxSequenceNum                                 = 56;
    public static final String FLD_MaxSequenceNum               = "MaxSequenceNum";               // 56

  /**
   * Guid takes ID 57. Like every ID here it must not collide with any other value in this class.
   */
  public static final int ID_Guid                                           = 57;
    public static final String FLD_Guid                         = "Guid";                         // 57

  public final static int ID_StatusCode                                     = 58;
    public static final String FLD_StatusCode                   = "StatusCode";                   // 58

  public final static int ID_EstimatedWeight                                = 59;
    public static final String FLD_EstimatedWeight               = "EstimatedWeight";               // 59

  public final static int ID_SummaryDataFlag                                = 60;
    public static final String FLD_SummaryDataFlag               = "SummaryDataFlag";               // 60

  public final static int ID_ProjectLastRecalcDate                           = 61;
    public static final String FLD_ProjectLastRecalcDate                        = "ProjectLastRecalcDate";                        // 61

  public final static int ID_ProjectPlannedStart                             = 62;
    public static final String FLD_ProjectPlannedStart                          = "ProjectPlannedStart";                          // 62

  public final static int ID_ProjectPlannedFinish                            = 63;
    public static final String FLD_ProjectPlannedFinish                         = "ProjectPlannedFinish";                         // 63

  public final static int ID_ProjectMustFinish                                = 64;
    public static final String FLD_ProjectMustFinish                            = "ProjectMustFinish";                            // 64

  public final static int ID_ProjectActivityPrice                            = 65;
    public static final String FLD_ProjectActivityPrice                         = "ProjectActivityPrice";                         // 65

  public final static int ID_ActualCostACWP                                  = 66;
    public static final String FLD_ActualCostACWP                               = "ActualCostACWP";                               // 66

  public final static int ID_PlannedValueCostBCWS                            = 67;
    public static final String FLD_PlannedValueCostBCWS                         = "PlannedValueCostBCWS";                         // 67

  public final static int ID_EarnedValueCostBCWP                             = 68;
    public static final String FLD_EarnedValueCostBCWP                          = "EarnedValueCostBCWP";                          // 68

  public final static int ID_TotalFunding                                    = 69;
    public static final String FLD_TotalFunding                                 = "TotalFunding";                                 // 69

  public final static int ID_CostPerformanceIndex                            = 70;
    public static final String FLD_CostPerformanceIndex                         = "CostPerformanceIndex";                         // 70

  public final static int ID_CostVarianceIndex                                = 71;
    public static final String FLD_CostVarianceIndex                            = "CostVarianceIndex";                            // 71

  public final static int ID_ScheduleVarianceIndex                           = 72;
    public static final String FLD_ScheduleVarianceIndex                        = "ScheduleVarianceIndex";                        // 72

  public final static int ID_ActualFinish                                    = 73;
    public static final String FLD_ActualFinish                                 = "ActualFinish";                                 // 73

  public final static int ID_RemainingFinish                                 = 74;
    public static final String FLD_RemainingFinish                              = "RemainingFinish";                              // 74

  public final static int ID_BaselineCost                                    = 75;
    public static final String FLD_BaselineCost                                 = "BaselineCost";                                 // 75

  public final static int ID_BudgetAtCompletion                              = 76;
    public static final String FLD_BudgetAtCompletion                           = "BudgetAtCompletion";                           // 76

  public final static int ID_TotalBenefitPlan                                = 77;
    public static final String FLD_TotalBenefitPlan                             = "TotalBenefitPlan";                             // 77

  public static final int ID_TotalBenefitPlanTally                          = 78;
    public static final String FLD_TotalBenefitPlanTally                        = "TotalBenefitPlanTally";                        // 78

  public final static int ID_TotalSpendingPlan                               = 79;
    public static final String FLD_TotalSpendingPlan                            = "TotalSpendingPlan";                            // 79

  public static final int ID_TotalSpendingPlanTally                          = 80;
    public static final String FLD_TotalSpendingPlanTally                       = "TotalSpendingPlanTally";                       // 80

  public final static int ID_CurrentBudget                                   = 81;
    public static final String FLD_CurrentBudget                                = "CurrentBudget";                                // 81

  public final static int ID_EstimateToComplete                              = 82;
    public static final String FLD_EstimateToComplete                           = "EstimateToComplete";                           // 82

  public final static int ID_BLLaborUnits                                    = 83;
    public static final String FLD_BLLaborUnits                                 = "BLLaborUnits";                                 // 83

  public final static int ID_PlannedValueLaborUnits                          = 84;
    public static final String FLD_PlannedValueLaborUnits                       = "PlannedValueLaborUnits";                       // 84

  public final static int ID_EarnedValueLaborUnits                           = 85;
    public static final String FLD_EarnedValueLaborUnits                        = "EarnedValueLaborUnits";                        // 85

  public final static int ID_ActualLaborUnits                                = 86;
    public static final String FLD_ActualLaborUnits                             = "ActualLaborUnits";                             // 86

  public final static int ID_AtCompletionLaborUnits                          = 87;
    public static final String FLD_AtCompletionLaborUnits                       = "AtCompletionLaborUnits";                       // 87

  public final static int ID_AtCompletionNonlaborUnits                       = 88;
    public static final String FLD_AtCompletionNonlaborUnits                    = "AtCompletionNonlaborUnits";                    // 88

  public final static int ID_BLBudgetedNonlaborUnits                         = 89;
    public static final String FLD_BLBudgetedNonlaborUnits                      = "BLBudgetedNonlaborUnits";                      // 89

  public final static int ID_NonlaborUnitsVariance                           = 90;
    public static final String FLD_NonlaborUnitsVariance                        = "NonlaborUnitsVariance";                        // 90

  public final static int ID_LaborUnitsVariance                              = 91;
    public static final String FLD_LaborUnitsVariance                           = "LaborUnitsVariance";                           // 91

  public final static int ID_PlannedLaborUnits                               = 92;
    public static final String FLD_PlannedLaborUnits                            = "PlannedLaborUnits";                            // 92

  public final static int ID_ActualThisPeriodLaborCost                       = 93;
    public static final String FLD_ActualThisPeriodLaborCost                    = "ActualThisPeriodLaborCost";                    // 93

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

	
	/**
	 * Constant representing the AtCompletionLaborCost field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionLaborCost = 200;

	/**
	 * Constant representing the AtCompletionLaborCost field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionLaborCost;
	
	/**
	 * Constant representing the AtCompletionNonlaborCost field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionNonlaborCost = 201;

	/**
	 * Constant representing the AtCompletionNonlaborCost field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionNonlaborCost;
	
	/**
	 * Constant representing the AtCompletionMaterialCost field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionMaterialCost = 202;

	/**
	 * Constant representing the AtCompletionMaterialCost field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionMaterialCost;
	
	/**
	 * Constant representing the VarianceTotalCost field ID.
     * 
     * 
	 */
	
	public static final int ID_VarianceTotalCost = 203;

	/**
	 * Constant representing the VarianceTotalCost field name.
     * 
     * 
	 */
	
	public static final String FLD_VarianceTotalCost;
	
	/**
	 * Constant representing the TotalFloat field ID.
     * 
     * 
	 */
	
	public static final int ID_TotalFloat = 204;

	/**
	 * Constant representing the TotalFloat field name.
     * 
     * 
	 */
	
	public static final String FLD_TotalFloat;
	
	/**
	 * Constant representing the ProjectTaskCodePrefix field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectTaskCodePrefix = 205;

	/**
	 * Constant representing the ProjectTaskCodePrefix field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectTaskCodePrefix;
	
	/**
	 * Constant representing the ProjectTaskCodeBase field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectTaskCodeBase = 206;

	/**
	 * Constant representing the ProjectTaskCodeBase field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectTaskCodeBase;
	
	/**
	 * Constant representing the ProjectAddedBy field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectAddedBy = 207;

	/**
	 * Constant representing the ProjectAddedBy field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectAddedBy;
	
	/**
	 * Constant representing the ProjectAddDate field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectAddDate = 208;

	/**
	 * Constant representing the ProjectAddDate field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectAddDate;
	
	/**
	 * Constant representing the ProjectDefaultPctCptType field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectDefaultPctCptType = 209;

	/**
	 * Constant representing the ProjectDefaultPctCptType field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectDefaultPctCptType;
	
	/**
	 * Constant representing the ProjectDefaultDurationType field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectDefaultDurationType = 210;

	/**
	 * Constant representing the ProjectDefaultDurationType field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectDefaultDurationType;
	
	/**
	 * Constant representing the ProjectDefaultQuantityType field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectDefaultQuantityType = 211;

	/**
	 * Constant representing the ProjectDefaultQuantityType field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectDefaultQuantityType;
	
	/**
	 * Constant representing the ProjectFiscalYearStartMonthNum field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectFiscalYearStartMonthNum = 212;

	/**
	 * Constant representing the ProjectFiscalYearStartMonthNum field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectFiscalYearStartMonthNum;
	
	/**
	 * Constant representing the ProjectDefaultCostPerQty field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectDefaultCostPerQty = 213;

	/**
	 * Constant representing the ProjectDefaultCostPerQty field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectDefaultCostPerQty;
	
	/**
	 * Constant representing the ProjectPriority field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectPriority = 214;

	/**
	 * Constant representing the ProjectPriority field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectPriority;
	
	/**
	 * Constant representing the ProjectRiskLevel field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectRiskLevel = 215;

	/**
	 * Constant representing the ProjectRiskLevel field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectRiskLevel;
	
	/**
	 * Constant representing the ProjectStrategicPriority field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectStrategicPriority = 216;

	/**
	 * Constant representing the ProjectStrategicPriority field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectStrategicPriority;
	
	/**
	 * Constant representing the ProjectScheduledFinish field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectScheduledFinish = 217;

	/**
	 * Constant representing the ProjectScheduledFinish field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectScheduledFinish;
	
	/**
	 * Constant representing the ProjectGuid field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectGuid = 218;

	/**
	 * Constant representing the ProjectGuid field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectGuid;
	
	/**
	 * Constant representing the ProjectForecastStart field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectForecastStart = 219;

	/**
	 * Constant representing the ProjectForecastStart field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectForecastStart;
	
	/**
	 * Constant representing the SummarizedDataDate field ID.
     * 
     * 
	 */
	
	public static final int ID_SummarizedDataDate = 220;

	/**
	 * Constant representing the SummarizedDataDate field name.
     * 
     * 
	 */
	
	public static final String FLD_SummarizedDataDate;
	
	/**
	 * Constant representing the WebsiteRootDirectory field ID.
     * 
     * 
	 */
	
	public static final int ID_WebsiteRootDirectory = 221;

	/**
	 * Constant representing the WebsiteRootDirectory field name.
     * 
     * 
	 */
	
	public static final String FLD_WebsiteRootDirectory;
	
	/**
	 * Constant representing the ActivityPrimaryResoures field ID.
     * 
     * 
	 */
	
	public static final int ID_ActivityPrimaryResoures = 222;

	/**
	 * Constant representing the ActivityPrimaryResoures field name.
     * 
     * 
	 */
	
	public static final String FLD_ActivityPrimaryResoures;
	
	/**
	 * Constant representing the LinkActualThisPeriod field ID.
     * 
     * 
	 */
	
	public static final int ID_LinkActualThisPeriod = 223;

	/**
	 * Constant representing the LinkActualThisPeriod field name.
     * 
     * 
	 */
	
	public static final String FLD_LinkActualThisPeriod;
	
	/**
	 * Constant representing the PerformancePercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_PerformancePercentComplete = 224;

	/**
	 * Constant representing the PerformancePercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_PerformancePercentComplete;
	
	/**
	 * Constant representing the PerformancePercentCompleteDeprecated field ID.
     * 
     * 
	 */
	
	public static final int ID_PerformancePercentCompleteDeprecated = 225;

	/**
	 * Constant representing the PerformancePercentCompleteDeprecated field name.
     * 
     * 
	 */
	
	public static final String FLD_PerformancePercentCompleteDeprecated;
	
	/**
	 * Constant representing the PerformancePercentCompleteLU field ID.
     * 
     * 
	 */
	
	public static final int ID_PerformancePercentCompleteLU = 226;

	/**
	 * Constant representing the PerformancePercentCompleteLU field name.
     * 
     * 
	 */
	
	public static final String FLD_PerformancePercentCompleteLU;
	
	/**
	 * Constant representing the SchedulePercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_SchedulePercentComplete = 227;

	/**
	 * Constant representing the SchedulePercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_SchedulePercentComplete;
	
	/**
	 * Constant representing the UnitsPercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_UnitsPercentComplete = 228;

	/**
	 * Constant representing the UnitsPercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_UnitsPercentComplete;
	
	/**
	 * Constant representing the SchedulePercentCompleteLU field ID.
     * 
     * 
	 */
	
	public static final int ID_SchedulePercentCompleteLU = 229;

	/**
	 * Constant representing the SchedulePercentCompleteLU field name.
     * 
     * 
	 */
	
	public static final String FLD_SchedulePercentCompleteLU;
	
	/**
	 * Constant representing the CostOverBudget field ID.
     * 
     * 
	 */
	
	public static final int ID_CostOverBudget = 230;

	/**
	 * Constant representing the CostOverBudget field name.
     * 
     * 
	 */
	
	public static final String FLD_CostOverBudget;
	
	/**
	 * Constant representing the CostOverBudgetLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_CostOverBudgetLaborUnits = 231;

	/**
	 * Constant representing the CostOverBudgetLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_CostOverBudgetLaborUnits;
	
	/**
	 * Constant representing the CostOverBudgetPercent field ID.
     * 
     * 
	 */
	
	public static final int ID_CostOverBudgetPercent = 232;

	/**
	 * Constant representing the CostOverBudgetPercent field name.
     * 
     * 
	 */
	
	public static final String FLD_CostOverBudgetPercent;
	
	/**
	 * Constant representing the CostOverBudgetLUPercent field ID.
     * 
     * 
	 */
	
	public static final int ID_CostOverBudgetLUPercent = 233;

	/**
	 * Constant representing the CostOverBudgetLUPercent field name.
     * 
     * 
	 */
	
	public static final String FLD_CostOverBudgetLUPercent;
	
	/**
	 * Constant representing the ActualProgressDate field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualProgressDate = 234;

	/**
	 * Constant representing the ActualProgressDate field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualProgressDate;
	
	/**
	 * Constant representing the ActualDuration field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualDuration = 235;

	/**
	 * Constant representing the ActualDuration field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualDuration;
	
	/**
	 * Constant representing the DurationBehindSchedule field ID.
     * 
     * 
	 */
	
	public static final int ID_DurationBehindSchedule = 236;

	/**
	 * Constant representing the DurationBehindSchedule field name.
     * 
     * 
	 */
	
	public static final String FLD_DurationBehindSchedule;
	
	/**
	 * Constant representing the DurationBehindScheduleLU field ID.
     * 
     * 
	 */
	
	public static final int ID_DurationBehindScheduleLU = 237;

	/**
	 * Constant representing the DurationBehindScheduleLU field name.
     * 
     * 
	 */
	
	public static final String FLD_DurationBehindScheduleLU;
	
	/**
	 * Constant representing the DurationPercentOfPlanned field ID.
     * 
     * 
	 */
	
	public static final int ID_DurationPercentOfPlanned = 238;

	/**
	 * Constant representing the DurationPercentOfPlanned field name.
     * 
     * 
	 */
	
	public static final String FLD_DurationPercentOfPlanned;
	
	/**
	 * Constant representing the ExpenseCostPercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_ExpenseCostPercentComplete = 239;

	/**
	 * Constant representing the ExpenseCostPercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_ExpenseCostPercentComplete;
	
	/**
	 * Constant representing the LaborCostPercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_LaborCostPercentComplete = 240;

	/**
	 * Constant representing the LaborCostPercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_LaborCostPercentComplete;
	
	/**
	 * Constant representing the MaterialCostPercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_MaterialCostPercentComplete = 241;

	/**
	 * Constant representing the MaterialCostPercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_MaterialCostPercentComplete;
	
	/**
	 * Constant representing the NonlaborCostPercentComplete field ID.
     * 
     * 
	 */
	
	public static final int ID_NonlaborCostPercentComplete = 242;

	/**
	 * Constant representing the NonlaborCostPercentComplete field name.
     * 
     * 
	 */
	
	public static final String FLD_NonlaborCostPercentComplete;
	
	/**
	 * Constant representing the DurationBehindSchedulePercent field ID.
     * 
     * 
	 */
	
	public static final int ID_DurationBehindSchedulePercent = 243;

	/**
	 * Constant representing the DurationBehindSchedulePercent field name.
     * 
     * 
	 */
	
	public static final String FLD_DurationBehindSchedulePercent;
	
	/**
	 * Constant representing the DurationBehindScheduleLUPercent field ID.
     * 
     * 
	 */
	
	public static final int ID_DurationBehindScheduleLUPercent = 244;

	/**
	 * Constant representing the DurationBehindScheduleLUPercent field name.
     * 
     * 
	 */
	
	public static final String FLD_DurationBehindScheduleLUPercent;
	
	/**
	 * Constant representing the ScheduleToDateVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_ScheduleToDateVariance = 245;

	/**
	 * Constant representing the ScheduleToDateVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_ScheduleToDateVariance;
	
	/**
	 * Constant representing the ProjectedCompletionVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectedCompletionVariance = 246;

	/**
	 * Constant representing the ProjectedCompletionVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectedCompletionVariance;
	
	/**
	 * Constant representing the ForecastAtCompletionSV field ID.
     * 
     * 
	 */
	
	public static final int ID_ForecastAtCompletionSV = 247;

	/**
	 * Constant representing the ForecastAtCompletionSV field name.
     * 
     * 
	 */
	
	public static final String FLD_ForecastAtCompletionSV;
	
	/**
	 * Constant representing the ForecastAtCompletionSVPercent field ID.
     * 
     * 
	 */
	
	public static final int ID_ForecastAtCompletionSVPercent = 248;

	/**
	 * Constant representing the ForecastAtCompletionSVPercent field name.
     * 
     * 
	 */
	
	public static final String FLD_ForecastAtCompletionSVPercent;
	
	/**
	 * Constant representing the ForecastAtCompletionCV field ID.
     * 
     * 
	 */
	
	public static final int ID_ForecastAtCompletionCV = 249;

	/**
	 * Constant representing the ForecastAtCompletionCV field name.
     * 
     * 
	 */
	
	public static final String FLD_ForecastAtCompletionCV;
	
	/**
	 * Constant representing the ForecastAtCompletionCVLU field ID.
     * 
     * 
	 */
	
	public static final int ID_ForecastAtCompletionCVLU = 250;

	/**
	 * Constant representing the ForecastAtCompletionCVLU field name.
     * 
     * 
	 */
	
	public static final String FLD_ForecastAtCompletionCVLU;
	
	/**
	 * Constant representing the ForecastAtCompletionCVPercent field ID.
     * 
     * 
	 */
	
	public static final int ID_ForecastAtCompletionCVPercent = 251;

	/**
	 * Constant representing the ForecastAtCompletionCVPercent field name.
     * 
     * 
	 */
	
	public static final String FLD_ForecastAtCompletionCVPercent;
	
	/**
	 * Constant representing the ForecastAtCompCVLUPercent field ID.
     * 
     * 
	 */
	
	public static final int ID_ForecastAtCompCVLUPercent = 252;

	/**
	 * Constant representing the ForecastAtCompCVLUPercent field name.
     * 
     * 
	 */
	
	public static final String FLD_ForecastAtCompCVLUPercent;
	
	/**
	 * Constant representing the EVForecastAtCompletionSV field ID.
     * 
     * 
	 */
	
	public static final int ID_EVForecastAtCompletionSV = 253;

	/**
	 * Constant representing the EVForecastAtCompletionSV field name.
     * 
     * 
	 */
	
	public static final String FLD_EVForecastAtCompletionSV;
	
	/**
	 * Constant representing the EVForecastAtCompletionSVLU field ID.
     * 
     * 
	 */
	
	public static final int ID_EVForecastAtCompletionSVLU = 254;

	/**
	 * Constant representing the EVForecastAtCompletionSVLU field name.
     * 
     * 
	 */
	
	public static final String FLD_EVForecastAtCompletionSVLU;
	
	/**
	 * Constant representing the EVForecastAtCompletionCV field ID.
     * 
     * 
	 */
	
	public static final int ID_EVForecastAtCompletionCV = 255;

	/**
	 * Constant representing the EVForecastAtCompletionCV field name.
     * 
     * 
	 */
	
	public static final String FLD_EVForecastAtCompletionCV;
	
	/**
	 * Constant representing the EVForecastAtCompletionCVLU field ID.
     * 
     * 
	 */
	
	public static final int ID_EVForecastAtCompletionCVLU = 256;

	/**
	 * Constant representing the EVForecastAtCompletionCVLU field name.
     * 
     * 
	 */
	
	public static final String FLD_EVForecastAtCompletionCVLU;
	
	/**
	 * Constant representing the BudgetData field ID.
     * 
     * 
	 */
	
	public static final int ID_BudgetData = 257;

	/**
	 * Constant representing the BudgetData field name.
     * 
     * 
	 */
	
	public static final String FLD_BudgetData;
	
	/**
	 * Constant representing the BudgetStartDate field ID.
     * 
     * 
	 */
	
	public static final int ID_BudgetStartDate = 258;

	/**
	 * Constant representing the BudgetStartDate field name.
     * 
     * 
	 */
	
	public static final String FLD_BudgetStartDate;
	
	/**
	 * Constant representing the BudgetFinishDate field ID.
     * 
     * 
	 */
	
	public static final int ID_BudgetFinishDate = 259;

	/**
	 * Constant representing the BudgetFinishDate field name.
     * 
     * 
	 */
	
	public static final String FLD_BudgetFinishDate;
	
	/**
	 * Constant representing the AnnualDiscountRate field ID.
     * 
     * 
	 */
	
	public static final int ID_AnnualDiscountRate = 260;

	/**
	 * Constant representing the AnnualDiscountRate field name.
     * 
     * 
	 */
	
	public static final String FLD_AnnualDiscountRate;
	
	/**
	 * Constant representing the DiscountApplicationPeriod field ID.
     * 
     * 
	 */
	
	public static final int ID_DiscountApplicationPeriod = 261;

	/**
	 * Constant representing the DiscountApplicationPeriod field name.
     * 
     * 
	 */
	
	public static final String FLD_DiscountApplicationPeriod;
	
	/**
	 * Constant representing the TotalSpendingPlanPV field ID.
     * 
     * 
	 */
	
	public static final int ID_TotalSpendingPlanPV = 262;

	/**
	 * Constant representing the TotalSpendingPlanPV field name.
     * 
     * 
	 */
	
	public static final String FLD_TotalSpendingPlanPV;
	
	/**
	 * Constant representing the TotalBenefitPlanPV field ID.
     * 
     * 
	 */
	
	public static final int ID_TotalBenefitPlanPV = 263;

	/**
	 * Constant representing the TotalBenefitPlanPV field name.
     * 
     * 
	 */
	
	public static final String FLD_TotalBenefitPlanPV;
	
	/**
	 * Constant representing the NetPresentValue field ID.
     * 
     * 
	 */
	
	public static final int ID_NetPresentValue = 264;

	/**
	 * Constant representing the NetPresentValue field name.
     * 
     * 
	 */
	
	public static final String FLD_NetPresentValue;
	
	/**
	 * Constant representing the ReturnOnInvestment field ID.
     * 
     * 
	 */
	
	public static final int ID_ReturnOnInvestment = 265;

	/**
	 * Constant representing the ReturnOnInvestment field name.
     * 
     * 
	 */
	
	public static final String FLD_ReturnOnInvestment;
	
	/**
	 * Constant representing the PaybackPeriod field ID.
     * 
     * 
	 */
	
	public static final int ID_PaybackPeriod = 266;

	/**
	 * Constant representing the PaybackPeriod field name.
     * 
     * 
	 */
	
	public static final String FLD_PaybackPeriod;
	
	/**
	 * Constant representing the RateTypeDefault field ID.
     * 
     * 
	 */
	
	public static final int ID_RateTypeDefault = 267;

	/**
	 * Constant representing the RateTypeDefault field name.
     * 
     * 
	 */
	
	public static final String FLD_RateTypeDefault;
	
	/**
	 * Constant representing the RateTypeTitle field ID.
     * 
     * 
	 */
	
	public static final int ID_RateTypeTitle = 268;

	/**
	 * Constant representing the RateTypeTitle field name.
     * 
     * 
	 */
	
	public static final String FLD_RateTypeTitle;
	
	/**
	 * Constant representing the SpendingPlan field ID.
     * 
     * 
	 */
	
	public static final int ID_SpendingPlan = 269;

	/**
	 * Constant representing the SpendingPlan field name.
     * 
     * 
	 */
	
	public static final String FLD_SpendingPlan;
	
	/**
	 * Constant representing the BenefitPlan field ID.
     * 
     * 
	 */
	
	public static final int ID_BenefitPlan = 270;

	/**
	 * Constant representing the BenefitPlan field name.
     * 
     * 
	 */
	
	public static final String FLD_BenefitPlan;
	
	/**
	 * Constant representing the BudgetDataPV field ID.
     * 
     * 
	 */
	
	public static final int ID_BudgetDataPV = 271;

	/**
	 * Constant representing the BudgetDataPV field name.
     * 
     * 
	 */
	
	public static final String FLD_BudgetDataPV;
	
	/**
	 * Constant representing the SpendingPlanPV field ID.
     * 
     * 
	 */
	
	public static final int ID_SpendingPlanPV = 272;

	/**
	 * Constant representing the SpendingPlanPV field name.
     * 
     * 
	 */
	
	public static final String FLD_SpendingPlanPV;
	
	/**
	 * Constant representing the BenefitPlanPV field ID.
     * 
     * 
	 */
	
	public static final int ID_BenefitPlanPV = 273;

	/**
	 * Constant representing the BenefitPlanPV field name.
     * 
     * 
	 */
	
	public static final String FLD_BenefitPlanPV;
	
	/**
	 * Constant representing the NetPresentValueSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_NetPresentValueSpread = 274;

	/**
	 * Constant representing the NetPresentValueSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_NetPresentValueSpread;
	
	/**
	 * Constant representing the SpreadCalc field ID.
     * 
     * 
	 */
	
	public static final int ID_SpreadCalc = 275;

	/**
	 * Constant representing the SpreadCalc field name.
     * 
     * 
	 */
	
	public static final String FLD_SpreadCalc;
	
	/**
	 * Constant representing the ActualLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualLaborUnitsSpread = 276;

	/**
	 * Constant representing the ActualLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualLaborUnitsSpread;
	
	/**
	 * Constant representing the RemainingLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingLaborUnitsSpread = 277;

	/**
	 * Constant representing the RemainingLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingLaborUnitsSpread;
	
	/**
	 * Constant representing the PlannedLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedLaborUnitsSpread = 278;

	/**
	 * Constant representing the PlannedLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedLaborUnitsSpread;
	
	/**
	 * Constant representing the PlannedNonLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedNonLaborUnitsSpread = 279;

	/**
	 * Constant representing the PlannedNonLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedNonLaborUnitsSpread;
	
	/**
	 * Constant representing the ActualNonlaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualNonlaborUnitsSpread = 280;

	/**
	 * Constant representing the ActualNonlaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualNonlaborUnitsSpread;
	
	/**
	 * Constant representing the RemainingNonlaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingNonlaborUnitsSpread = 281;

	/**
	 * Constant representing the RemainingNonlaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingNonlaborUnitsSpread;
	
	/**
	 * Constant representing the PlannedLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedLaborCostSpread = 282;

	/**
	 * Constant representing the PlannedLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedLaborCostSpread;
	
	/**
	 * Constant representing the PlannedNonlaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedNonlaborCostSpread = 283;

	/**
	 * Constant representing the PlannedNonlaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedNonlaborCostSpread;
	
	/**
	 * Constant representing the PlannedExpenseCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedExpenseCostSpread = 284;

	/**
	 * Constant representing the PlannedExpenseCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedExpenseCostSpread;
	
	/**
	 * Constant representing the ActualLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualLaborCostSpread = 285;

	/**
	 * Constant representing the ActualLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualLaborCostSpread;
	
	/**
	 * Constant representing the ActualNonLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualNonLaborCostSpread = 286;

	/**
	 * Constant representing the ActualNonLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualNonLaborCostSpread;
	
	/**
	 * Constant representing the ActualExpenseCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualExpenseCostSpread = 287;

	/**
	 * Constant representing the ActualExpenseCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualExpenseCostSpread;
	
	/**
	 * Constant representing the RemainingLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingLaborCostSpread = 288;

	/**
	 * Constant representing the RemainingLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingLaborCostSpread;
	
	/**
	 * Constant representing the RemainingNonLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingNonLaborCostSpread = 289;

	/**
	 * Constant representing the RemainingNonLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingNonLaborCostSpread;
	
	/**
	 * Constant representing the RemainingExpenseCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingExpenseCostSpread = 290;

	/**
	 * Constant representing the RemainingExpenseCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingExpenseCostSpread;
	
	/**
	 * Constant representing the PlannedCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedCostSpread = 291;

	/**
	 * Constant representing the PlannedCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedCostSpread;
	
	/**
	 * Constant representing the ActualCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualCostSpread = 292;

	/**
	 * Constant representing the ActualCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualCostSpread;
	
	/**
	 * Constant representing the RemainingCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingCostSpread = 293;

	/**
	 * Constant representing the RemainingCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingCostSpread;
	
	/**
	 * Constant representing the AtCompletionLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionLaborUnitsSpread = 294;

	/**
	 * Constant representing the AtCompletionLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionLaborUnitsSpread;
	
	/**
	 * Constant representing the AtCompletionNonlaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionNonlaborUnitsSpread = 295;

	/**
	 * Constant representing the AtCompletionNonlaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionNonlaborUnitsSpread;
	
	/**
	 * Constant representing the ACWPSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ACWPSpread = 296;

	/**
	 * Constant representing the ACWPSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ACWPSpread;
	
	/**
	 * Constant representing the BCWSSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BCWSSpread = 297;

	/**
	 * Constant representing the BCWSSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BCWSSpread;
	
	/**
	 * Constant representing the BCWPSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BCWPSpread = 298;

	/**
	 * Constant representing the BCWPSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BCWPSpread;
	
	/**
	 * Constant representing the EstimateToCompleteSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_EstimateToCompleteSpread = 299;

	/**
	 * Constant representing the EstimateToCompleteSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_EstimateToCompleteSpread;
	
	/**
	 * Constant representing the ETCLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ETCLaborUnitsSpread = 300;

	/**
	 * Constant representing the ETCLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ETCLaborUnitsSpread;
	
	/**
	 * Constant representing the BaseNonlaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseNonlaborUnitsSpread = 301;

	/**
	 * Constant representing the BaseNonlaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseNonlaborUnitsSpread;
	
	/**
	 * Constant representing the BaseLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseLaborUnitsSpread = 302;

	/**
	 * Constant representing the BaseLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseLaborUnitsSpread;
	
	/**
	 * Constant representing the BaseCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseCostSpread = 303;

	/**
	 * Constant representing the BaseCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseCostSpread;
	
	/**
	 * Constant representing the BaseNonLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseNonLaborCostSpread = 304;

	/**
	 * Constant representing the BaseNonLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseNonLaborCostSpread;
	
	/**
	 * Constant representing the BaseLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseLaborCostSpread = 305;

	/**
	 * Constant representing the BaseLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseLaborCostSpread;
	
	/**
	 * Constant representing the BaseExpenseCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseExpenseCostSpread = 306;

	/**
	 * Constant representing the BaseExpenseCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseExpenseCostSpread;
	
	/**
	 * Constant representing the EarnedValueLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_EarnedValueLaborUnitsSpread = 307;

	/**
	 * Constant representing the EarnedValueLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_EarnedValueLaborUnitsSpread;
	
	/**
	 * Constant representing the PlannedValueLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedValueLaborUnitsSpread = 308;

	/**
	 * Constant representing the PlannedValueLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedValueLaborUnitsSpread;
	
	/**
	 * Constant representing the EstimateAtCompletionSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_EstimateAtCompletionSpread = 309;

	/**
	 * Constant representing the EstimateAtCompletionSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_EstimateAtCompletionSpread;
	
	/**
	 * Constant representing the EACLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_EACLaborUnitsSpread = 310;

	/**
	 * Constant representing the EACLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_EACLaborUnitsSpread;
	
	/**
	 * Constant representing the AtCompletionLaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionLaborCostSpread = 311;

	/**
	 * Constant representing the AtCompletionLaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionLaborCostSpread;
	
	/**
	 * Constant representing the AtCompletionNonlaborCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionNonlaborCostSpread = 312;

	/**
	 * Constant representing the AtCompletionNonlaborCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionNonlaborCostSpread;
	
	/**
	 * Constant representing the AtCompletionExpenseCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionExpenseCostSpread = 313;

	/**
	 * Constant representing the AtCompletionExpenseCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionExpenseCostSpread;
	
	/**
	 * Constant representing the AtCompletionCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionCostSpread = 314;

	/**
	 * Constant representing the AtCompletionCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionCostSpread;
	
	/**
	 * Constant representing the PlannedMaterialCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PlannedMaterialCostSpread = 315;

	/**
	 * Constant representing the PlannedMaterialCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PlannedMaterialCostSpread;
	
	/**
	 * Constant representing the ActualMaterialCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualMaterialCostSpread = 316;

	/**
	 * Constant representing the ActualMaterialCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualMaterialCostSpread;
	
	/**
	 * Constant representing the RemainingMaterialCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_RemainingMaterialCostSpread = 317;

	/**
	 * Constant representing the RemainingMaterialCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_RemainingMaterialCostSpread;
	
	/**
	 * Constant representing the AtCompletionMaterialCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionMaterialCostSpread = 318;

	/**
	 * Constant representing the AtCompletionMaterialCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionMaterialCostSpread;
	
	/**
	 * Constant representing the BaseMaterialCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_BaseMaterialCostSpread = 319;

	/**
	 * Constant representing the BaseMaterialCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_BaseMaterialCostSpread;
	
	/**
	 * Constant representing the PastPeriodActualLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodActualLaborUnitsSpread = 320;

	/**
	 * Constant representing the PastPeriodActualLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodActualLaborUnitsSpread;
	
	/**
	 * Constant representing the PastPeriodActualCostSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodActualCostSpread = 321;

	/**
	 * Constant representing the PastPeriodActualCostSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodActualCostSpread;
	
	/**
	 * Constant representing the PastPeriodBCWPLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodBCWPLaborUnitsSpread = 322;

	/**
	 * Constant representing the PastPeriodBCWPLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodBCWPLaborUnitsSpread;
	
	/**
	 * Constant representing the PastPeriodBCWPSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodBCWPSpread = 323;

	/**
	 * Constant representing the PastPeriodBCWPSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodBCWPSpread;
	
	/**
	 * Constant representing the PastPeriodBCWSLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodBCWSLaborUnitsSpread = 324;

	/**
	 * Constant representing the PastPeriodBCWSLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodBCWSLaborUnitsSpread;
	
	/**
	 * Constant representing the PastPeriodBCWSSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodBCWSSpread = 325;

	/**
	 * Constant representing the PastPeriodBCWSSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodBCWSSpread;
	
	/**
	 * Constant representing the PastPeriodEACLaborUnitsSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodEACLaborUnitsSpread = 326;

	/**
	 * Constant representing the PastPeriodEACLaborUnitsSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodEACLaborUnitsSpread;
	
	/**
	 * Constant representing the PastPeriodEACSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_PastPeriodEACSpread = 327;

	/**
	 * Constant representing the PastPeriodEACSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_PastPeriodEACSpread;
	
	/**
	 * Constant representing the ProjectScore field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectScore = 328;

	/**
	 * Constant representing the ProjectScore field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectScore;
	
	/**
	 * Constant representing the SelectedCodesAssigned field ID.
     * 
     * 
	 */
	
	public static final int ID_SelectedCodesAssigned = 329;

	/**
	 * Constant representing the SelectedCodesAssigned field name.
     * 
     * 
	 */
	
	public static final String FLD_SelectedCodesAssigned;
	
	/**
	 * Constant representing the WBSSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_WBSSpread = 330;

	/**
	 * Constant representing the WBSSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_WBSSpread;
	
	/**
	 * Constant representing the ProjectResourceSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectResourceSpread = 331;

	/**
	 * Constant representing the ProjectResourceSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectResourceSpread;
	
	/**
	 * Constant representing the ProjectRoleSpread field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectRoleSpread = 332;

	/**
	 * Constant representing the ProjectRoleSpread field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectRoleSpread;
	
	/**
	 * Constant representing the AnticipatedFinish field ID.
     * 
     * 
	 */
	
	public static final int ID_AnticipatedFinish = 333;

	/**
	 * Constant representing the AnticipatedFinish field name.
     * 
     * 
	 */
	
	public static final String FLD_AnticipatedFinish;
	
	/**
	 * Constant representing the AnticipatedStart field ID.
     * 
     * 
	 */
	
	public static final int ID_AnticipatedStart = 334;

	/**
	 * Constant representing the AnticipatedStart field name.
     * 
     * 
	 */
	
	public static final String FLD_AnticipatedStart;
	
	/**
	 * Constant representing the IndependentETCTotalCost field ID.
     * 
     * 
	 */
	
	public static final int ID_IndependentETCTotalCost = 335;

	/**
	 * Constant representing the IndependentETCTotalCost field name.
     * 
     * 
	 */
	
	public static final String FLD_IndependentETCTotalCost;
	
	/**
	 * Constant representing the IndependentETCLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_IndependentETCLaborUnits = 336;

	/**
	 * Constant representing the IndependentETCLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_IndependentETCLaborUnits;
	
	/**
	 * Constant representing the CurrentVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_CurrentVariance = 337;

	/**
	 * Constant representing the CurrentVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_CurrentVariance;
	
	/**
	 * Constant representing the UndistributedCurrentVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_UndistributedCurrentVariance = 338;

	/**
	 * Constant representing the UndistributedCurrentVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_UndistributedCurrentVariance;
	
	/**
	 * Constant representing the UnallocatedBudget field ID.
     * 
     * 
	 */
	
	public static final int ID_UnallocatedBudget = 339;

	/**
	 * Constant representing the UnallocatedBudget field name.
     * 
     * 
	 */
	
	public static final String FLD_UnallocatedBudget;
	
	/**
	 * Constant representing the ProposedBudget field ID.
     * 
     * 
	 */
	
	public static final int ID_ProposedBudget = 340;

	/**
	 * Constant representing the ProposedBudget field name.
     * 
     * 
	 */
	
	public static final String FLD_ProposedBudget;
	
	/**
	 * Constant representing the ProjectCodeTypesAssigned field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectCodeTypesAssigned = 341;

	/**
	 * Constant representing the ProjectCodeTypesAssigned field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectCodeTypesAssigned;
	
	/**
	 * Constant representing the ActivityCodeTypesAssigned field ID.
     * 
     * 
	 */
	
	public static final int ID_ActivityCodeTypesAssigned = 342;

	/**
	 * Constant representing the ActivityCodeTypesAssigned field name.
     * 
     * 
	 */
	
	public static final String FLD_ActivityCodeTypesAssigned;
	
	/**
	 * Constant representing the UDFTypesAssigned field ID.
     * 
     * 
	 */
	
	public static final int ID_UDFTypesAssigned = 343;

	/**
	 * Constant representing the UDFTypesAssigned field name.
     * 
     * 
	 */
	
	public static final String FLD_UDFTypesAssigned;
	
	/**
	 * Constant representing the ProjectUDFTypesAssigned field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectUDFTypesAssigned = 344;

	/**
	 * Constant representing the ProjectUDFTypesAssigned field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectUDFTypesAssigned;
	
	/**
	 * Constant representing the ActivityUDFTypesAssigned field ID.
     * 
     * 
	 */
	
	public static final int ID_ActivityUDFTypesAssigned = 345;

	/**
	 * Constant representing the ActivityUDFTypesAssigned field name.
     * 
     * 
	 */
	
	public static final String FLD_ActivityUDFTypesAssigned;
	
	/**
	 * Constant representing the ActualValueByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualValueByLaborUnits = 346;

	/**
	 * Constant representing the ActualValueByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualValueByLaborUnits;
	
	/**
	 * Constant representing the AccountingVarianceByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_AccountingVarianceByLaborUnits = 347;

	/**
	 * Constant representing the AccountingVarianceByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_AccountingVarianceByLaborUnits;
	
	/**
	 * Constant representing the AccountingVarianceByCost field ID.
     * 
     * 
	 */
	
	public static final int ID_AccountingVarianceByCost = 348;

	/**
	 * Constant representing the AccountingVarianceByCost field name.
     * 
     * 
	 */
	
	public static final String FLD_AccountingVarianceByCost;
	
	/**
	 * Constant representing the BudgetAtCompletionByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_BudgetAtCompletionByLaborUnits = 349;

	/**
	 * Constant representing the BudgetAtCompletionByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_BudgetAtCompletionByLaborUnits;
	
	/**
	 * Constant representing the CostVarianceIndexByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_CostVarianceIndexByLaborUnits = 350;

	/**
	 * Constant representing the CostVarianceIndexByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_CostVarianceIndexByLaborUnits;
	
	/**
	 * Constant representing the SVIByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_SVIByLaborUnits = 351;

	/**
	 * Constant representing the SVIByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_SVIByLaborUnits;
	
	/**
	 * Constant representing the EACLowPercentByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_EACLowPercentByLaborUnits = 352;

	/**
	 * Constant representing the EACLowPercentByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_EACLowPercentByLaborUnits;
	
	/**
	 * Constant representing the EACHighPercentByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_EACHighPercentByLaborUnits = 353;

	/**
	 * Constant representing the EACHighPercentByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_EACHighPercentByLaborUnits;
	
	/**
	 * Constant representing the PPCByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_PPCByLaborUnits = 354;

	/**
	 * Constant representing the PPCByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_PPCByLaborUnits;
	
	/**
	 * Constant representing the SPCByLaborUnits field ID.
     * 
     * 
	 */
	
	public static final int ID_SPCByLaborUnits = 355;

	/**
	 * Constant representing the SPCByLaborUnits field name.
     * 
     * 
	 */
	
	public static final String FLD_SPCByLaborUnits;
	
	/**
	 * Constant representing the ActualTotalCost field ID.
     * 
     * 
	 */
	
	public static final int ID_ActualTotalCost = 356;

	/**
	 * Constant representing the ActualTotalCost field name.
     * 
     * 
	 */
	
	public static final String FLD_ActualTotalCost;
	
	/**
	 * Constant representing the AtCompletionExpenseCost field ID.
     * 
     * 
	 */
	
	public static final int ID_AtCompletionExpenseCost = 357;

	/**
	 * Constant representing the AtCompletionExpenseCost field name.
     * 
     * 
	 */
	
	public static final String FLD_AtCompletionExpenseCost;
	
	/**
	 * Constant representing the TotalCostVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_TotalCostVariance = 358;

	/**
	 * Constant representing the TotalCostVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_TotalCostVariance;
	
	/**
	 * Constant representing the LaborCostVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_LaborCostVariance = 359;

	/**
	 * Constant representing the LaborCostVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_LaborCostVariance;
	
	/**
	 * Constant representing the MaterialCostVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_MaterialCostVariance = 360;

	/**
	 * Constant representing the MaterialCostVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_MaterialCostVariance;
	
	/**
	 * Constant representing the NonLaborCostVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_NonLaborCostVariance = 361;

	/**
	 * Constant representing the NonLaborCostVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_NonLaborCostVariance;
	
	/**
	 * Constant representing the ExpenseCostVariance field ID.
     * 
     * 
	 */
	
	public static final int ID_ExpenseCostVariance = 362;

	/**
	 * Constant representing the ExpenseCostVariance field name.
     * 
     * 
	 */
	
	public static final String FLD_ExpenseCostVariance;
	
	/**
	 * Constant representing the InvitedUserIdList field ID.
     * 
     * 
	 */
	
	public static final int ID_InvitedUserIdList = 363;

	/**
	 * Constant representing the InvitedUserIdList field name.
     * 
     * 
	 */
	
	public static final String FLD_InvitedUserIdList;
	
	/**
	 * Constant representing the InvitedUserIdArray field ID.
     * 
     * 
	 */
	
	public static final int ID_InvitedUserIdArray = 364;

	/**
	 * Constant representing the InvitedUserIdArray field name.
     * 
     * 
	 */
	
	public static final String FLD_InvitedUserIdArray;
	
	/**
	 * Constant representing the IssueFormIdArray field ID.
     * 
     * 
	 */
	
	public static final int ID_IssueFormIdArray = 365;

	/**
	 * Constant representing the IssueFormIdArray field name.
     * 
     * 
	 */
	
	public static final String FLD_IssueFormIdArray;
	
	/**
	 * Constant representing the ProjectMSPManagedFlag field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectMSPManagedFlag = 366;

	/**
	 * Constant representing the ProjectMSPManagedFlag field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectMSPManagedFlag;
	
	/**
	 * Constant representing the CheckedOutDate field ID.
     * 
     * 
	 */
	
	public static final int ID_CheckedOutDate = 367;

	/**
	 * Constant representing the CheckedOutDate field name.
     * 
     * 
	 */
	
	public static final String FLD_CheckedOutDate;
	
	/**
	 * Constant representing the CheckedOutUserId field ID.
     * 
     * 
	 */
	
	public static final int ID_CheckedOutUserId = 368;

	/**
	 * Constant representing the CheckedOutUserId field name.
     * 
     * 
	 */
	
	public static final String FLD_CheckedOutUserId;
	
	/**
	 * Constant representing the CheckedOutUserName field ID.
     * 
     * 
	 */
	
	public static final int ID_CheckedOutUserName = 369;

	/**
	 * Constant representing the CheckedOutUserName field name.
     * 
     * 
	 */
	
	public static final String FLD_CheckedOutUserName;
	
	/**
	 * Constant representing the ActivitiesView field ID.
     * 
     * 
	 */
	
	public static final int ID_ActivitiesView = 370;

	/**
	 * Constant representing the ActivitiesView field name.
     * 
     * 
	 */
	
	public static final String FLD_ActivitiesView;
	
	/**
	 * Constant representing the LastFinancialPeriodId field ID.
     * 
     * 
	 */
	
	public static final int ID_LastFinancialPeriodId = 371;

	/**
	 * Constant representing the LastFinancialPeriodId field name.
     * 
     * 
	 */
	
	public static final String FLD_LastFinancialPeriodId;
	
	/**
	 * Constant representing the CreateDate field ID.
     * 
     * 
	 */
	
	public static final int ID_CreateDate = 372;

	/**
	 * Constant representing the CreateDate field name.
     * 
     * 
	 */
	
	public static final String FLD_CreateDate;
	
	/**
	 * Constant representing the LastUpdateDate field ID.
     * 
     * 
	 */
	
	public static final int ID_LastUpdateDate = 373;

	/**
	 * Constant representing the LastUpdateDate field name.
     * 
     * 
	 */
	
	public static final String FLD_LastUpdateDate;
	
	/**
	 * Constant representing the CreateUser field ID.
     * 
     * 
	 */
	
	public static final int ID_CreateUser = 374;

	/**
	 * Constant representing the CreateUser field name.
     * 
     * 
	 */
	
	public static final String FLD_CreateUser;
	
	/**
	 * Constant representing the LastUpdateUser field ID.
     * 
     * 
	 */
	
	public static final int ID_LastUpdateUser = 375;

	/**
	 * Constant representing the LastUpdateUser field name.
     * 
     * 
	 */
	
	public static final String FLD_LastUpdateUser;
	
	/**
	 * Constant representing the UseProjectBaselineForEV field ID.
     * 
     * 
	 */
	
	public static final int ID_UseProjectBaselineForEV = 376;

	/**
	 * Constant representing the UseProjectBaselineForEV field name.
     * 
     * 
	 */
	
	public static final String FLD_UseProjectBaselineForEV;
	
	/**
	 * Constant representing the LastBaselineUpdateDate field ID.
     * 
     * 
	 */
	
	public static final int ID_LastBaselineUpdateDate = 377;

	/**
	 * Constant representing the LastBaselineUpdateDate field name.
     * 
     * 
	 */
	
	public static final String FLD_LastBaselineUpdateDate;
	
	/**
	 * Constant representing the HasOBSAccess field ID.
     * 
     * 
	 */
	
	public static final int ID_HasOBSAccess = 378;

	/**
	 * Constant representing the HasOBSAccess field name.
     * 
     * 
	 */
	
	public static final String FLD_HasOBSAccess;
	
	/**
	 * Constant representing the IsInvited field ID.
     * 
     * 
	 */
	
	public static final int ID_IsInvited = 379;

	/**
	 * Constant representing the IsInvited field name.
     * 
     * 
	 */
	
	public static final String FLD_IsInvited;
	
	/**
	 * Constant representing the IsProjectOwner field ID.
     * 
     * 
	 */
	
	public static final int ID_IsProjectOwner = 380;

	/**
	 * Constant representing the IsProjectOwner field name.
     * 
     * 
	 */
	
	public static final String FLD_IsProjectOwner;
	
	/**
	 * Constant representing the IsProjectMember field ID.
     * 
     * 
	 */
	
	public static final int ID_IsProjectMember = 381;

	/**
	 * Constant representing the IsProjectMember field name.
     * 
     * 
	 */
	
	public static final String FLD_IsProjectMember;
	
	/**
	 * Constant representing the IsBaseline field ID.
     * 
     * 
	 */
	
	public static final int ID_IsBaseline = 382;

	/**
	 * Constant representing the IsBaseline field name.
     * 
     * 
	 */
	
	public static final String FLD_IsBaseline;
	
	/**
	 * Constant representing the IsScenario field ID.
     * 
     * 
	 */
	
	public static final int ID_IsScenario = 383;

	/**
	 * Constant representing the IsScenario field name.
     * 
     * 
	 */
	
	public static final String FLD_IsScenario;
	
	/**
	 * Constant representing the ProjectHasManualCurveAssignment field ID.
     * 
     * 
	 */
	
	public static final int ID_ProjectHasManualCurveAssignment = 384;

	/**
	 * Constant representing the ProjectHasManualCurveAssignment field name.
     * 
     * 
	 */
	
	public static final String FLD_ProjectHasManualCurveAssignment;
	
	/**
	 * Constant representing the ExternalCRKey field ID.
     * 
     * 
	 */
	
	public static final int ID_ExternalCRKey = 385;

	/**
	 * Constant representing the ExternalCRKey field name.
     * 
     * 
	 */
	
	public static final String FLD_ExternalCRKey;
	
	/**
	 * Constant representing the LastApplyActualsDate field ID.
     * 
     * 
	 */
	
	public static final int ID_LastApplyActualsDate = 386;

	/**
	 * Constant representing the LastApplyActualsDate field name.
     * 
     * 
	 */
	
	public static final String FLD_LastApplyActualsDate;
	
	/**
	 * Constant representing the IntegratedProjectType field ID.
     * 
     * 
	 */
	
	public static final int ID_IntegratedProjectType = 387;

	/**
	 * Constant representing the IntegratedProjectType field name.
     * 
     * 
	 */
	
	public static final String FLD_IntegratedProjectType;

    private static final int[] activityIds = new int[]{ 0 };
    private static final int[] projectIds = new int[]{ 1 };
    private static final String[] hierarchyFields = new String[]{ FLD_ParentWbsId, FLD_ProjwbsType };
    private static final String defaultOrderBy = null;

    private static final JoinedObjectDef[] joinedObjectDefs =
            new JoinedObjectDef[]{new JoinedObjectDef("Project",
            "projwbs.proj_id=project.proj_id", PROJWBS_BO_NAME, new int[]{4}, "Projwbs",
            new int[]{27}, DeleteMethod.Nothing, false),
            new JoinedObjectDef("ProjectActivity", "projwbs.proj_id*=task.proj_id", PROJWBS_BO_NAME,
            new int[]{4}, "Activity", new int[]{4},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef("Activity", "projwbs.wbs_id*=task.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "Activity", new int[]{1},
            DeleteMethod.DeleteRow, true),
            new JoinedObjectDef(null, "projwbs.proj_id*=taskrsrc.proj_id", PROJWBS_BO_NAME,
            new int[]{4}, "Assignment", new int[]{2},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef(null, "projwbs.wbs_id*=wbsstep.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "WbsStep", new int[]{1},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef("ProjwbsSummary", "projwbs.wbs_id*=tasksum.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "Projwbs", new int[]{32},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef("calendar", "project.clndr_id=calendar.clndr_id", PROJWBS_BO_NAME,
            new int[]{46}, "BOCalendar", new int[]{0},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef(null, "projwbs.obs_id=obs.obs_id", PROJWBS_BO_NAME,
            new int[]{41}, "Obs", new int[]{0},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef(null, "projwbs.proj_id=projpcat.proj_id", PROJWBS_BO_NAME,
            new int[]{4}, "ProjectProjectCode", new int[]{0},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef(null, "projwbs.wbs_id=prpfolio.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "ProjectProjectPortfolio", new int[]{1},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef("Siblings", "projwbs.parent_wbs_id*=alias_projwbs.wbs_id", PROJWBS_BO_NAME,
            new int[]{1}, "Projwbs", new int[]{0},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef("Children", "projwbs.wbs_id*=projwbs.parent_wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "Projwbs", new int[]{1},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef(null, "projwbs.wbs_id*=wbsmemo.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "WbsNote", new int[]{3},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef(null, "projwbs.wbs_id*=wbsbudg.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "WbsBudget", new int[]{3},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef(null, "projwbs.wbs_id*=projissu.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "ProjectIssue", new int[]{27},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef(null, "projwbs.wbs_id*=projest.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "EstimateHistory", new int[]{2},
            DeleteMethod.DeleteRow, false),
            new JoinedObjectDef(null, "projwbs.wbs_id*=projrisk.wbs_id", PROJWBS_BO_NAME,
            new int[]{0}, "ProjectRisk", new int[]{1},
            DeleteMethod.DeleteRow, true),
            new JoinedObjectDef(null, "project.rsrc_id*=rsrc.rsrc_id", PROJWBS_BO_NAME,
            new int[]{17}, "Resource", new int[]{0},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef(null, "project.checkout_user_id*=users.user_id", PROJWBS_BO_NAME,
            new int[]{368}, "User", new int[]{1},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef("Initiation", "projwbs.proj_id*=workflow.proj_id", PROJWBS_BO_NAME,
            new int[]{4}, "Initiation", new int[]{1},
            DeleteMethod.Nothing, false),
            new JoinedObjectDef(null, "projwbs.phase_id*=phase.phase_id", PROJWBS_BO_NAME,
            new int[]{5}, "Phase", new int[]{0},
            DeleteMethod.Nothing, false)};

    static {
        FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";
        FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
        FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
        FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";
        FLD_ActualThisPeriodCost = "ActualThisPeriodCost";
        FLD_LaborUnitsPercentComplete = "LaborUnitsPercentComplete";
        FLD_NonLaborUnitsPercentComplete = "NonLaborUnitsPercentComplete";
        FLD_CostPercentOfBudget = "CostPercentOfBudget";
        FLD_CostPercentComplete = "CostPercentComplete";
        FLD_DistributedCurrentBudget = "DistributedCurrentBudget";
        FLD_FundingSource = "FundingSource";
        FLD_SpreadData = "SpreadData";
        FLD_TaskSpreadData = "TaskSpreadData";
        FLD_StartDate = "StartDate";
        FLD_FinishDate = "FinishDate";
        FLD_BLStart = "BLStart";
        FLD_BLFinish = "BLFinish";
        FLD_RemainingDuration = "RemainingDuration";
        FLD_FinishDateVariance = "FinishDateVariance";
        FLD_FinishDateVariancePercent = "FinishDateVariancePercent";
        FLD_BLDuration = "BLDuration";
        FLD_DurationPercentComplete = "DurationPercentComplete";
        FLD_ProgressFinishDate = "ProgressFinishDate";
        FLD_ProjectDataDate = "ProjectDataDate";
        FLD_ProjectWebsiteURL = "ProjectWebsiteURL";
        FLD_ProjectLastSummarizedDate = "ProjectLastSummarizedDate";
        FLD_ProjectMaxWBSSumLevel = "ProjectMaxWBSSumLevel";
        FLD_LastChecksum = "LastChecksum";
        FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
        FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";
        FLD_ScheduleVariance = "ScheduleVariance";
        FLD_ScheduleVariancePercent = "ScheduleVariancePercent";
        FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";
        FLD_ScheduleVarianceLUPercent = "ScheduleVarianceLUPercent";
        FLD_CostVariance = "CostVariance";
        FLD_CostVariancePercent = "CostVariancePercent";
        FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";
        FLD_CostVarianceLaborUnitsPercent = "CostVarianceLaborUnitsPercent";
        FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";
        FLD_SchedPerfIndexLaborUnits = "SchedPerfIndexLaborUnits";
        FLD_EstimateAtCompletion = "EstimateAtCompletion";
        FLD_EstimateAtCompletionLow = "EstimateAtCompletionLow";
        FLD_EstimateAtCompletionHigh = "EstimateAtCompletionHigh";
        FLD_TotalCostHigh = "TotalCostHigh";
        FLD_TotalCostLow = "TotalCostLow";
        FLD_TotalCostHighPercent = "TotalCostHighPercent";
        FLD_TotalCostLowPercent = "TotalCostLowPercent";
        FLD_TotalLaborUnitsHigh = "TotalLaborUnitsHigh";
        FLD_TotalLaborUnitsLow = "TotalLaborUnitsLow";
        FLD_TotalLaborUnitsHighPercent = "TotalLaborUnitsHighPercent";
        FLD_TotalLaborUnitsLowPercent = "TotalLaborUnitsLowPercent";
        FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
        FLD_EstimateAtCompletionLaborUnitsLow = "EstimateAtCompletionLaborUnitsLow";
        FLD_EstimateAtCompletionLaborUnitsHigh = "EstimateAtCompletionLaborUnitsHigh";
        FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";
        FLD_ToCompletePerformanceIndexLU = "ToCompletePerformanceIndexLU";
        FLD_VACLaborUnits = "VACLaborUnits";
        FLD_ActualStart = "ActualStart";
        FLD_RemainingStart = "RemainingStart";
        FLD_ForecastDates = "ForecastDates";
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
        FLD_ProjectedBudgetVariance = "ProjectedBudgetVariance";
        FLD_RemainingLaborCost = "RemainingLaborCost";
        FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
        FLD_RemainingMaterialCost = "RemainingMaterialCost";
        FLD_RemainingExpenseCost = "RemainingExpenseCost";
        FLD_BaseExpenseCost = "BaseExpenseCost";
        FLD_BaseLaborCost = "BaseLaborCost";
        FLD_BaseNonLaborCost = "BaseNonLaborCost";
        FLD_BaseMaterialCost = "BaseMaterialCost";
        FLD_ProjectCheckoutFlag = "ProjectCheckoutFlag";
        FLD_ProjectNameSepChar = "ProjectNameSepChar";
        FLD_ProjectChngEffCmpPctFlag = "ProjectChngEffCmpPctFlag";
        FLD_RsrcCanMarkAssgAsCompleted = "RsrcCanMarkAssgAsCompleted";
        FLD_RsrcCanViewInactiveActv = "RsrcCanViewInactiveActv";
        FLD_ProjectAllowCompleteFlag = "ProjectAllowCompleteFlag";
        FLD_ProjectAllowNegActUnitsFlag = "ProjectAllowNegActUnitsFlag";
        FLD_ProjectRsrcSelfAddFlag = "ProjectRsrcSelfAddFlag";
        FLD_ProjectRsrcMultiAssignFlag = "ProjectRsrcMultiAssignFlag";
        FLD_ProjectPhysicalPctCptUseSteps = "ProjectPhysicalPctCptUseSteps";
        FLD_ProjectSumOnlyFlag = "ProjectSumOnlyFlag";
        FLD_ProjectBatchSumFlag = "ProjectBatchSumFlag";
        FLD_ProjectCostQtyRecalcFlag = "ProjectCostQtyRecalcFlag";
        FLD_ProjectCriticalDrtnHrCnt = "ProjectCriticalDrtnHrCnt";
        FLD_AtCompletionDuration = "AtCompletionDuration";
        FLD_DurationVariance = "DurationVariance";
        FLD_StartDateVariance = "StartDateVariance";
        FLD_ProjectTaskCodeStep = "ProjectTaskCodeStep";
        FLD_TotalActivityCount = "TotalActivityCount";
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
        FLD_ProjectTaskCodePrefix = "ProjectTaskCodePrefix";
        FLD_ProjectTaskCodeBase = "ProjectTaskCodeBase";
        FLD_ProjectAddedBy = "ProjectAddedBy";
        FLD_ProjectAddDate = "ProjectAddDate";
        FLD_ProjectDefaultPctCptType = "ProjectDefaultPctCptType";
        FLD_ProjectDefaultDurationType = "ProjectDefaultDurationType";
        FLD_ProjectDefaultQuantityType = "ProjectDefaultQuantityType";
        FLD_ProjectFiscalYearStartMonthNum = "ProjectFiscalYearStartMonthNum";
        FLD_ProjectDefaultCostPerQty = "ProjectDefaultCostPerQty";
        FLD_ProjectPriority = "ProjectPriority";
        FLD_ProjectRiskLevel = "ProjectRiskLevel";
        FLD_ProjectStrategicPriority = "ProjectStrategicPriority";
        FLD_ProjectScheduledFinish = "ProjectScheduledFinish";
        FLD_ProjectGuid = "ProjectGuid";
        FLD_ProjectForecastStart = "ProjectForecastStart";
        FLD_SummarizedDataDate = "SummarizedDataDate";
        FLD_WebsiteRootDirectory = "WebsiteRootDirectory";
        FLD_ActivityPrimaryResoures = "ActivityPrimaryResoures";
        FLD_LinkActualThisPeriod = "LinkActualThisPeriod";
        FLD_PerformancePercentComplete = "PerformancePercentComplete";
        FLD_PerformancePercentCompleteDeprecated = "PerformancePercentCompleteDeprecated";
        FLD_PerformancePercentCompleteLU = "PerformancePercentCompleteLU";
        FLD_SchedulePercentComplete = "SchedulePercentComplete";
        FLD_UnitsPercentComplete = "UnitsPercentComplete";
        FLD_SchedulePercentCompleteLU = "SchedulePercentCompleteLU";
        FLD_CostOverBudget = "CostOverBudget";
        FLD_CostOverBudgetLaborUnits = "CostOverBudgetLaborUnits";
        FLD_CostOverBudgetPercent = "CostOverBudgetPercent";
        FLD_CostOverBudgetLUPercent = "CostOverBudgetLUPercent";
        FLD_ActualProgressDate = "ActualProgressDate";
        FLD_ActualDuration = "ActualDuration";
        FLD_DurationBehindSchedule = "DurationBehindSchedule";
        FLD_DurationBehindScheduleLU = "DurationBehindScheduleLU";
        FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";
        FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";
        FLD_LaborCostPercentComplete = "LaborCostPercentComplete";
        FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";
        FLD_NonlaborCostPercentComplete = "NonlaborCostPercentComplete";
        FLD_DurationBehindSchedulePercent = "DurationBehindSchedulePercent";
        FLD_DurationBehindScheduleLUPercent = "DurationBehindScheduleLUPercent";
        FLD_ScheduleToDateVariance = "ScheduleToDateVariance";
        FLD_ProjectedCompletionVariance = "ProjectedCompletionVariance";
        FLD_ForecastAtCompletionSV = "ForecastAtCompletionSV";
        FLD_ForecastAtCompletionSVPercent = "ForecastAtCompletionSVPercent";
        FLD_ForecastAtCompletionCV = "ForecastAtCompletionCV";
        FLD_ForecastAtCompletionCVLU = "ForecastAtCompletionCVLU";
        FLD_ForecastAtCompletionCVPercent = "ForecastAtCompletionCVPercent";
        FLD_ForecastAtCompCVLUPercent = "ForecastAtCompCVLUPercent";
        FLD_EVForecastAtCompletionSV = "EVForecastAtCompletionSV";
        FLD_EVForecastAtCompletionSVLU = "EVForecastAtCompletionSVLU";
        FLD_EVForecastAtCompletionCV = "EVForecastAtCompletionCV";
        FLD_EVForecastAtCompletionCVLU = "EVForecastAtCompletionCVLU";
        FLD_BudgetData = "BudgetData";
        FLD_BudgetStartDate = "BudgetStartDate";
        FLD_BudgetFinishDate = "BudgetFinishDate";
        FLD_AnnualDiscountRate = "AnnualDiscountRate";
        FLD_DiscountApplicationPeriod = "DiscountApplicationPeriod";
        FLD_TotalSpendingPlanPV = "TotalSpendingPlanPV";
        FLD_TotalBenefitPlanPV = "TotalBenefitPlanPV";
        FLD_NetPresentValue = "NetPresentValue";
        FLD_ReturnOnInvestment = "ReturnOnInvestment";
        FLD_PaybackPeriod = "PaybackPeriod";
        FLD_RateTypeDefault = "RateTypeDefault";
        FLD_RateTypeTitle = "RateTypeTitle";
        FLD_SpendingPlan = "SpendingPlan";
        FLD_BenefitPlan = "BenefitPlan";
        FLD_BudgetDataPV = "BudgetDataPV";
        FLD_SpendingPlanPV = "SpendingPlanPV";
        FLD_BenefitPlanPV = "BenefitPlanPV";
        FLD_NetPresentValueSpread = "NetPresentValueSpread";
        FLD_SpreadCalc = "SpreadCalc";
        FLD_ActualLaborUnitsSpread = "ActualLaborUnitsSpread";
        FLD_RemainingLaborUnitsSpread = "RemainingLaborUnitsSpread";
        FLD_PlannedLaborUnitsSpread = "PlannedLaborUnitsSpread";
        FLD_PlannedNonLaborUnitsSpread = "PlannedNonLaborUnitsSpread";
        FLD_ActualNonlaborUnitsSpread = "ActualNonlaborUnitsSpread";
        FLD_RemainingNonlaborUnitsSpread = "RemainingNonlaborUnitsSpread";
        FLD_PlannedLaborCostSpread = "PlannedLaborCostSpread";
        FLD_PlannedNonlaborCostSpread = "PlannedNonlaborCostSpread";
        FLD_PlannedExpenseCostSpread = "PlannedExpenseCostSpread";
        FLD_ActualLaborCostSpread = "ActualLaborCostSpread";
        FLD_ActualNonLaborCostSpread = "ActualNonLaborCostSpread";
        FLD_ActualExpenseCostSpread = "ActualExpenseCostSpread";
        FLD_RemainingLaborCostSpread = "RemainingLaborCostSpread";
        FLD_RemainingNonLaborCostSpread = "RemainingNonLaborCostSpread";
        FLD_RemainingExpenseCostSpread = "RemainingExpenseCostSpread";
        FLD_PlannedCostSpread = "PlannedCostSpread";
        FLD_ActualCostSpread = "ActualCostSpread";
        FLD_RemainingCostSpread = "RemainingCostSpread";
        FLD_AtCompletionLaborUnitsSpread = "AtCompletionLaborUnitsSpread";
        FLD_AtCompletionNonlaborUnitsSpread = "AtCompletionNonlaborUnitsSpread";
        FLD_ACWPSpread = "ACWPSpread";
        FLD_BCWSSpread = "BCWSSpread";
        FLD_BCWPSpread = "BCWPSpread";
        FLD_EstimateToCompleteSpread = "EstimateToCompleteSpread";
        FLD_ETCLaborUnitsSpread = "ETCLaborUnitsSpread";
        FLD_BaseNonlaborUnitsSpread = "BaseNonlaborUnitsSpread";
        FLD_BaseLaborUnitsSpread = "BaseLaborUnitsSpread";
        FLD_BaseCostSpread = "BaseCostSpread";
        FLD_BaseNonLaborCostSpread = "BaseNonLaborCostSpread";
        FLD_BaseLaborCostSpread = "BaseLaborCostSpread";
        FLD_BaseExpenseCostSpread = "BaseExpenseCostSpread";
        FLD_EarnedValueLaborUnitsSpread = "EarnedValueLaborUnitsSpread";
        FLD_PlannedValueLaborUnitsSpread = "PlannedValueLaborUnitsSpread";
        FLD_EstimateAtCompletionSpread = "EstimateAtCompletionSpread";
        FLD_EACLaborUnitsSpread = "EACLaborUnitsSpread";
        FLD_AtCompletionLaborCostSpread = "AtCompletionLaborCostSpread";
        FLD_AtCompletionNonlaborCostSpread = "AtCompletionNonlaborCostSpread";
        FLD_AtCompletionExpenseCostSpread = "AtCompletionExpenseCostSpread";
        FLD_AtCompletionCostSpread = "AtCompletionCostSpread";
        FLD_PlannedMaterialCostSpread = "PlannedMaterialCostSpread";
        FLD_ActualMaterialCostSpread = "ActualMaterialCostSpread";
        FLD_RemainingMaterialCostSpread = "RemainingMaterialCostSpread";
        FLD_AtCompletionMaterialCostSpread = "AtCompletionMaterialCostSpread";
        FLD_BaseMaterialCostSpread = "BaseMaterialCostSpread";
        FLD_PastPeriodActualLaborUnitsSpread = "PastPeriodActualLaborUnitsSpread";
        FLD_PastPeriodActualCostSpread = "PastPeriodActualCostSpread";
        FLD_PastPeriodBCWPLaborUnitsSpread = "PastPeriodBCWPLaborUnitsSpread";
        FLD_PastPeriodBCWPSpread = "PastPeriodBCWPSpread";
        FLD_PastPeriodBCWSLaborUnitsSpread = "PastPeriodBCWSLaborUnitsSpread";
        FLD_PastPeriodBCWSSpread = "PastPeriodBCWSSpread";
        FLD_PastPeriodEACLaborUnitsSpread = "PastPeriodEACLaborUnitsSpread";
        FLD_PastPeriodEACSpread = "PastPeriodEACSpread";
        FLD_ProjectScore = "ProjectScore";
        FLD_SelectedCodesAssigned = "SelectedCodesAssigned";
        FLD_WBSSpread = "WBSSpread";
        FLD_ProjectResourceSpread = "ProjectResourceSpread";
        FLD_ProjectRoleSpread = "ProjectRoleSpread";
        FLD_AnticipatedFinish = "AnticipatedFinish";
        FLD_AnticipatedStart = "AnticipatedStart";
        FLD_IndependentETCTotalCost = "IndependentETCTotalCost";
        FLD_IndependentETCLaborUnits = "IndependentETCLaborUnits";
        FLD_CurrentVariance = "CurrentVariance";
        FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";
        FLD_UnallocatedBudget = "UnallocatedBudget";
        FLD_ProposedBudget = "ProposedBudget";
        FLD_ProjectCodeTypesAssigned = "ProjectCodeTypesAssigned";
        FLD_ActivityCodeTypesAssigned = "ActivityCodeTypesAssigned";
        FLD_UDFTypesAssigned = "UDFTypesAssigned";
        FLD_ProjectUDFTypesAssigned = "ProjectUDFTypesAssigned";
        FLD_ActivityUDFTypesAssigned = "ActivityUDFTypesAssigned";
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
        FLD_TotalCostVariance = "TotalCostVariance";
        FLD_LaborCostVariance = "LaborCostVariance";
        FLD_MaterialCostVariance = "MaterialCostVariance";
        FLD_NonLaborCostVariance = "NonLaborCostVariance";
        FLD_ExpenseCostVariance = "ExpenseCostVariance";
        FLD_InvitedUserIdList = "InvitedUserIdList";
        FLD_InvitedUserIdArray = "InvitedUserIdArray";
        FLD_IssueFormIdArray = "IssueFormIdArray";
        FLD_ProjectMSPManagedFlag = "ProjectMSPManagedFlag";
        FLD_CheckedOutDate = "CheckedOutDate";
        FLD_CheckedOutUserId = "CheckedOutUserId";
        FLD_CheckedOutUserName = "CheckedOutUserName";
        FLD_ActivitiesView = "ActivitiesView";
        FLD_LastFinancialPeriodId = "LastFinancialPeriodId";
        FLD_CreateDate = "CreateDate";
        FLD_LastUpdateDate = "LastUpdateDate";
        FLD_CreateUser = "CreateUser";
        FLD_LastUpdateUser = "LastUpdateUser";
        FLD_UseProjectBaselineForEV = "UseProjectBaselineForEV";
        FLD_LastBaselineUpdateDate = "LastBaselineUpdateDate";
        FLD_HasOBSAccess = "HasOBSAccess";
        FLD_IsInvited = "IsInvited";
        FLD_IsProjectOwner = "IsProjectOwner";
        FLD_IsProjectMember = "IsProjectMember";
        FLD_IsBaseline = "IsBaseline";
        FLD_IsScenario = "IsScenario";
        FLD_ProjectHasManualCurveAssignment = "ProjectHasManualCurveAssignment";
        FLD_ExternalCRKey = "ExternalCRKey";
        FLD_LastApplyActualsDate = "LastApplyActualsDate";
        FLD_IntegratedProjectType = "IntegratedProjectType";
    }

    private static final FieldDef[] fieldDefs85 = new FieldDef[]{
            new FieldDef(0, FLD_WbsId, "=projwbs.wbs_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(1, FLD_ParentWbsId, "=projwbs.parent_wbs_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(2, FLD_ProjectWbsId, "ProjectId", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(3, FLD_ParentWbsName, "=alias_projwbs.wbs_name", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(4, FLD_ProjectId, "=projwbs.proj_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(5, FLD_PhaseId, "=projwbs.phase_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(6, FLD_PhaseName, "=phase.phase_name", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, null),
            new FieldDef(7, FLD_BasetypeId, "=project.base_type_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(8, FLD_ParentNames, "WbsId", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(9, FLD_BaselineType, "BasetypeId,ProjectOriginalId,ProjwbsType", "", "", 4010,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(10, FLD_ProjectAddActualToRemaining, "=project.add_act_remain_flag", "", "", 4009,
                FieldAccess.None, "Y", "p3ec\u0001N", FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(11, FLD_ProjectActualPercentLinkFlag, "=project.act_pct_link_flag", "", "", 4009,
                FieldAccess.None, "N", "p3ec\u0001Y", FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(12, FLD_ProjectActualThisPeriod, "=project.act_this_per_link_flag", "", "", 4009,
                FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(13, FLD_ProjectDefaultActivityType, "=project.def_task_type", "", "", 4011,
                FieldAccess.None, ActivityType.getActivityType("tt_task").toString(), null, FieldRollupType.NONE, null,
                null, 1111, null, false, false, true, false, null, null, null, "ActivityType", null, null, null, null),
            new FieldDef(14, FLD_ProjectSummaryAssignmentLevel, "=project.sum_assign_level", "", "", 4011,
                FieldAccess.None, SummaryAssignmentLevel.getSummaryAssignmentLevel("sl_taskrsrc").toString(), null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                "SummaryAssignmentLevel", FieldDef.parseNumber("12"), null, null, null),
            new FieldDef(15, FLD_ProjectCriticalPathType, "=project.critical_path_type", "", "", 4011,
                FieldAccess.None, CriticalActivityPathType.getCriticalActivityPathType("ct_totfloat").toString(), null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                "CriticalActivityPathType", FieldDef.parseNumber("12"), null, null, null),
            new FieldDef(16, FLD_ProjectTaskCodePrefixFlag, "=project.task_code_prefix_flag", "", "", 4009,
                FieldAccess.None, "N", "p3ec\u0001Y", FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(17, FLD_ResourceId, "=project.rsrc_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(18, FLD_ResourceUserId, "=rsrc.user_id", "", "", 4006, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(19, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(20, FLD_ResourceName, "=rsrc.rsrc_name", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, null),
            new FieldDef(21, FLD_ProjectLinkRemainingToPlanned, "=project.rem_target_link_flag", "", "", 4009,
                FieldAccess.None, "Y", "p3ec\u0001N", FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(22, FLD_ProjectSetPlannedToRemaining, "=project.reset_planned_flag", "", "", 4009,
                FieldAccess.None, "Y", "p3ec\u0001N", FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(23, FLD_DriveActivityDatesDefault, "=project.def_rollup_dates_flag", "", "", 4009,
                FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(24, FLD_SummaryBaselineProjectId, "=project.sum_base_proj_id", "", "", 4006,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(25, FLD_SummaryBaselineProjectName,
                "SummaryBaselineProjectId,ProjectProjectId,ProjectOriginalId", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(26, FLD_SummaryBaselineDataDate, "SummaryBaselineProjectId, ProjectDataDate", "", "", 4015,
                FieldAccess.ReadOnly, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(27, FLD_ProjectProjectId, "=project.proj_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(28, FLD_ProjectOriginalId, "=project.orig_proj_id", "", "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(29, FLD_SourceProjectId, "=project.source_proj_id", "", "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(30, FLD_ProjwbsSummaryProjectId, "=tasksum.proj_id", "", "", 4006, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(31, FLD_ProjwbsSummaryId, "=tasksum.task_sum_id", "", "", 4006, FieldAccess.ServerOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(32, FLD_ProjwbsSummaryWbsId, "=tasksum.wbs_id", "", "", 4006, FieldAccess.ServerOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(33, FLD_PortfolioId, "=prpfolio.pfolio_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(34, FLD_ProjectCodeTypeId, "=projpcat.proj_catg_type_id", "", "", 4006, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(35, FLD_ProjectCodeId, "=projpcat.proj_catg_id", "", "", 4006, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(36, FLD_Name, "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, "New Name", null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, null),
            new FieldDef(37, FLD_UpperName, "=upper(projwbs.wbs_name)", "", "", 4010, FieldAccess.ServerOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(38, FLD_ShortName, "=projwbs.wbs_short_name", "", "", 4010, FieldAccess.None,
                "New Short Name", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null,
                null, null, null, FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(39, FLD_ShortNamePath, "ProjectWbsId,WbsId,ProjectNameSepChar", "", "", 4010,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(40, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, FieldAccess.ServerOnly,
                "New Short Name", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null,
                null, null, null, FieldDef.parseNumber("20"), FieldDef.parseNumber("1"), null, null),
            new FieldDef(41, FLD_ObsId, "=projwbs.obs_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(42, FLD_ObsUserIds, "ObsId", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(43, FLD_ProjectFlag, "=projwbs.proj_node_flag", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(44, FLD_ProjectProjectFlag, "=project.project_flag", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.MAX, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(45, FLD_ProjwbsType, "ProjectFlag, ProjectProjectFlag", "", "", 4011, FieldAccess.None,
                ProjwbsType.getProjwbsType("wbs").toString(), null, FieldRollupType.CALC,
                "ProjectFlag, ProjectProjectFlag", null, 1111, null, false, false, true, false, null, null, null,
                "ProjwbsType", null, null, null, null),
            new FieldDef(46, FLD_ProjectCalendarId, "=project.clndr_id", "", "", 4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(47, FLD_ProjectCalendarName, "=calendar.clndr_name", "", "project,calendar", 4010,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(48, FLD_ProjectCostAccountId, "=project.acct_id", "", "", 4006, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(49, FLD_ObsName, "=obs.obs_name", "", "", 4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, null),
            new FieldDef(50, FLD_OriginalBudget, "=projwbs.orig_cost", "", "", 4002, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(51, FLD_EarnedValueComputeType, "=projwbs.ev_compute_type", "", "", 4011, FieldAccess.None,
                EarnedValueComputeType.getEarnedValueComputeType("ec_cmp_pct").toString(), null, FieldRollupType.NONE,
                null, null, 1111, null, false, false, false, false, null, null, null, "EarnedValueComputeType",
                FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(52, FLD_EarnedValueETCComputeType, "=projwbs.ev_etc_compute_type", "", "", 4011,
                FieldAccess.None, EarnedValueETCComputeType.getEarnedValueETCComputeType("ee_rem_hr").toString(), null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                "EarnedValueETCComputeType", FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(53, FLD_EarnedValueETCUserValue, "=projwbs.ev_etc_user_value", "", "", 4003,
                FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(54, FLD_EarnedValueUserPercent, "=projwbs.ev_user_pct", "", "", 4012, FieldAccess.None,
                "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(55, FLD_SequenceNum, "=projwbs.seq_num", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(56, FLD_MaxSequenceNum, "=projwbs.seq_num", "", "", 4007, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(57, FLD_Guid, "=projwbs.guid", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("22"), null, null, null),
            new FieldDef(58, FLD_StatusCode, "=projwbs.status_code", "", "", 4011, FieldAccess.None,
                StatusCode.getStatusCode("ws_open").toString(), null, FieldRollupType.NONE, null, null, 1111, null,
                false, false, true, false, null, null, null, "StatusCode", FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(59, FLD_EstimatedWeight, "=projwbs.est_wt", "", "", 4003, FieldAccess.None, "1", null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null,
                FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(60, FLD_SummaryDataFlag, "=projwbs.sum_data_flag", "", "", 4009, FieldAccess.None, "N",
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(61, FLD_ProjectLastRecalcDate, "=project.last_recalc_date", "", "", 4001, FieldAccess.None,
                null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(62, FLD_ProjectPlannedStart, "=project.plan_start_date", "", "", 4015, FieldAccess.None,
                null, null, FieldRollupType.MIN, null, null, 1111, null, false, false, true, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(63, FLD_ProjectPlannedFinish, "=project.plan_end_date", "", "", 4016, FieldAccess.None,
                null, null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(64, FLD_ProjectMustFinish, "ProjectPlannedFinish, ProjwbsType", "", "", 4016,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ProjectPlannedFinish, ProjwbsType", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(65, FLD_ProjectActivityPrice, "ProjectDefaultQuantityType, ProjectDefaultCostPerQty", "",
                "", 4014, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                true, false, null, null, null, null, null, null, null, null),
            new FieldDef(66, FLD_ActualCostACWP,
                "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost", "", "",
                4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(67, FLD_PlannedValueCostBCWS, "=tasksum.bcws", "", "", 4002, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(68, FLD_EarnedValueCostBCWP, "=tasksum.bcwp", "", "", 4002, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(69, FLD_TotalFunding, "ProjectId", "", "", 4002, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(70, FLD_CostPerformanceIndex, "EarnedValueCostBCWP, ActualCostACWP", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, ActualCostACWP", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(71, FLD_CostVarianceIndex, "EarnedValueCostBCWP, ActualCostACWP", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, ActualCostACWP", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(72, FLD_ScheduleVarianceIndex, "EarnedValueCostBCWP, PlannedValueCostBCWS", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, PlannedValueCostBCWS", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(73, FLD_ActualFinish, "=tasksum.act_end_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(74, FLD_RemainingFinish, "=tasksum.reend_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(75, FLD_BaselineCost,
                "=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost", "",
                "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "base_cost", null),
            new FieldDef(76, FLD_BudgetAtCompletion,
                "=tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost", "",
                "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "BAC", null),
            new FieldDef(77, FLD_TotalBenefitPlan, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(78, FLD_TotalBenefitPlanTally, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(79, FLD_TotalSpendingPlan, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(80, FLD_TotalSpendingPlanTally, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(81, FLD_CurrentBudget, "OriginalBudget, WbsId", "", "", 4002, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(82, FLD_EstimateToComplete, "=tasksum.etc", "", "", 4002, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(83, FLD_BLLaborUnits, "=tasksum.base_work_qty", "", "", 4003, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(84, FLD_PlannedValueLaborUnits, "=tasksum.sched_work_qty", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(85, FLD_EarnedValueLaborUnits, "=tasksum.perfm_work_qty", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(86, FLD_ActualLaborUnits, "=tasksum.act_work_qty", "", "", 4003, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(87, FLD_AtCompletionLaborUnits, "=tasksum.act_work_qty + tasksum.remain_work_qty", "", "",
                4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "total_work_qty", null),
            new FieldDef(88, FLD_AtCompletionNonlaborUnits, "=tasksum.act_equip_qty + tasksum.remain_equip_qty", "",
                "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "total_equip_qty", null),
            new FieldDef(89, FLD_BLBudgetedNonlaborUnits, "=tasksum.base_equip_qty", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(90, FLD_NonlaborUnitsVariance,
                "=tasksum.base_equip_qty - (tasksum.remain_equip_qty + tasksum.act_equip_qty)", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, "var_equip_qty", null),
            new FieldDef(91, FLD_LaborUnitsVariance,
                "=tasksum.base_work_qty - (tasksum.remain_work_qty + tasksum.act_work_qty)", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, "var_work_qty", null),
            new FieldDef(92, FLD_PlannedLaborUnits, "=tasksum.base_work_qty", "", "", 4003, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(93, FLD_ActualThisPeriodLaborCost, "=tasksum.act_this_per_work_cost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(94, FLD_ActualThisPeriodLaborUnits, "=tasksum.act_this_per_work_qty", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(95, FLD_ActualThisPeriodNonLaborCost, "=tasksum.act_this_per_equip_cost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(96, FLD_ActualThisPeriodMaterialCost, "=tasksum.act_this_per_mat_cost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(97, FLD_ActualThisPeriodNonLaborUnits, "=tasksum.act_this_per_equip_qty", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(98, FLD_ActualThisPeriodCost,
                "=tasksum.act_this_per_work_cost+tasksum.act_this_per_equip_cost+tasksum.act_this_per_mat_cost", "", "",
                4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "act_this_per_cost", null),
            new FieldDef(99, FLD_LaborUnitsPercentComplete, "ActualLaborUnits, RemainingLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualLaborUnits, RemainingLaborUnits", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(100, FLD_NonLaborUnitsPercentComplete, "ActualNonlaborUnits, RemainingNonlaborUnits", "",
                "", 4012, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC,
                "ActualNonlaborUnits, RemainingNonlaborUnits", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, "equip_complete_pct", null),
            new FieldDef(101, FLD_CostPercentOfBudget, "ActualCostACWP, BaselineCost", "", "", 4012,
                FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualCostACWP, BaselineCost", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(102, FLD_CostPercentComplete, "ActualCostACWP, RemainingCost", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualCostACWP, RemainingCost", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(103, FLD_DistributedCurrentBudget, "WbsId", "", "", 4002, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(104, FLD_FundingSource, "WbsId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(105, FLD_SpreadData, "=tasksum.spread_data", "", "", 4018, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(106, FLD_TaskSpreadData, "SpreadData", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(107, FLD_StartDate, "RemainingStart, ActualStart, ProjectPlannedStart,ProjwbsType", "", "",
                4015, FieldAccess.None, null, null, FieldRollupType.CALC,
                "RemainingStart, ActualStart, ProjectPlannedStart,ProjwbsType", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(108, FLD_FinishDate, "RemainingFinish, ActualFinish", "", "", 4016, FieldAccess.None, null,
                null, FieldRollupType.CALC, "RemainingFinish, ActualFinish", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(109, FLD_BLStart, "=tasksum.base_start_date", "", "", 4015, FieldAccess.None, null, null,
                FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(110, FLD_BLFinish, "=tasksum.base_end_date", "", "", 4016, FieldAccess.None, null, null,
                FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(111, FLD_RemainingDuration, "=tasksum.remain_drtn_hr_cnt", "", "", 4004, FieldAccess.None,
                null, null, FieldRollupType.CALC, "RemainingStart, RemainingFinish", null, 1111, null, false, false,
                false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(112, FLD_FinishDateVariance, "ProjectCalendarId, BLFinish, FinishDate", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "BLFinish, FinishDate", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(113, FLD_FinishDateVariancePercent, "FinishDateVariance, BLDuration", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "FinishDateVariance, BLDuration", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(114, FLD_BLDuration, "=tasksum.base_drtn_hr_cnt", "", "", 4004, FieldAccess.None, null,
                null, FieldRollupType.CALC, "BLStart,BLFinish", null, 1111, null, false, false, false, false, null,
                FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(115, FLD_DurationPercentComplete, "BLDuration, RemainingDuration", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "BLDuration, RemainingDuration", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(116, FLD_ProgressFinishDate, "StartDate, FinishDate, DurationPercentComplete", "", "",
                4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(117, FLD_ProjectDataDate, "ProjectLastRecalcDate, ProjectPlannedStart, ProjwbsType", "",
                "", 4001, FieldAccess.None, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(118, FLD_ProjectWebsiteURL, "=project.proj_url", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("200"), null, null, null),
            new FieldDef(119, FLD_ProjectLastSummarizedDate, "=project.last_tasksum_date", "", "", 4001,
                FieldAccess.None, null, null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(120, FLD_ProjectMaxWBSSumLevel, "=project.wbs_max_sum_level", "", "", 4007,
                FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(121, FLD_LastChecksum, "=project.last_checksum", "", "", 4007, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(122, FLD_EstimateToCompleteLaborUnits, "=tasksum.etc_work_qty", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(123, FLD_CostPerformanceIndexLaborUnits, "EarnedValueLaborUnits, ActualLaborUnits", "", "",
                4020, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueLaborUnits, ActualLaborUnits",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(124, FLD_ScheduleVariance, "=tasksum.bcwp - tasksum.bcws", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, "SV", null),
            new FieldDef(125, FLD_ScheduleVariancePercent, "ScheduleVariance, PlannedValueCostBCWS", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ScheduleVariance, PlannedValueCostBCWS", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(126, FLD_ScheduleVarianceLaborUnits, "=tasksum.perfm_work_qty - tasksum.sched_work_qty",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "sv_work", null),
            new FieldDef(127, FLD_ScheduleVarianceLUPercent, "ScheduleVarianceLaborUnits, PlannedValueLaborUnits",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "ScheduleVarianceLaborUnits, PlannedValueLaborUnits", null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(128, FLD_CostVariance,
                "=tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "CV", null),
            new FieldDef(129, FLD_CostVariancePercent, "CostVariance, EarnedValueCostBCWP", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "CostVariance, EarnedValueCostBCWP", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(130, FLD_CostVarianceLaborUnits, "=tasksum.perfm_work_qty - tasksum.act_work_qty", "", "",
                4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "cv_work", null),
            new FieldDef(131, FLD_CostVarianceLaborUnitsPercent, "CostVarianceLaborUnits, EarnedValueLaborUnits",
                "", "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "CostVarianceLaborUnits, EarnedValueLaborUnits", null, 1111, null, false, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(132, FLD_SchedulePerformanceIndex, "EarnedValueCostBCWP, PlannedValueCostBCWS", "", "",
                4020, FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP, PlannedValueCostBCWS",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(133, FLD_SchedPerfIndexLaborUnits, "EarnedValueLaborUnits, PlannedValueLaborUnits", "", "",
                4020, FieldAccess.None, null, null, FieldRollupType.CALC,
                "EarnedValueLaborUnits, PlannedValueLaborUnits", null, 1111, null, false, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(134, FLD_EstimateAtCompletion,
                "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "EAC", null),
            new FieldDef(135, FLD_EstimateAtCompletionLow,
                "ActualLaborCost, ActualCostACWP, BaselineCost, EarnedValueCostBCWP, CostPerformanceIndex", "", "",
                4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(136, FLD_EstimateAtCompletionHigh,
                "ActualLaborCost, ActualCostACWP, BaselineCost, EarnedValueCostBCWP, CostPerformanceIndex, SchedulePerformanceIndex",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(137, FLD_TotalCostHigh,
                "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp), 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp)){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*((tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp)*(tasksum.bcws/tasksum.bcwp) END{/SS}",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BaselineCost,PlannedValueCostBCWS,ActualCostACWP,EarnedValueCostBCWP", null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(138, FLD_TotalCostLow,
                "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost)/tasksum.bcwp END{/SS}",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BaselineCost,ActualCostACWP,EarnedValueCostBCWP", null, 1111, null, false, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(139, FLD_TotalCostHighPercent, "TotalCostHigh,BaselineCost", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "TotalCostHigh,BaselineCost", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(140, FLD_TotalCostLowPercent, "TotalCostLow,BaselineCost", "", "", 4012, FieldAccess.None,
                null, null, FieldRollupType.CALC, "TotalCostLow,BaselineCost", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(141, FLD_TotalLaborUnitsHigh,
                "={ORA}decode(tasksum.perfm_work_qty, 1, (tasksum.base_work_qty)*((tasksum.act_work_qty)/tasksum.perfm_work_qty)*(tasksum.sched_work_qty/tasksum.perfm_work_qty), 0, null, (tasksum.base_work_qty)*((tasksum.act_work_qty)/tasksum.perfm_work_qty)*(tasksum.sched_work_qty/tasksum.perfm_work_qty)){/ORA} {SS}CASE tasksum.perfm_work_qty WHEN 0 THEN null ELSE (tasksum.base_work_qty)*((tasksum.act_work_qty)/tasksum.perfm_work_qty)*(tasksum.sched_work_qty/tasksum.perfm_work_qty) END{/SS}",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BLLaborUnits,PlannedValueLaborUnits,ActualLaborUnits,EarnedValueLaborUnits", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(142, FLD_TotalLaborUnitsLow,
                "={ORA}decode(tasksum.perfm_work_qty, 1, (tasksum.base_work_qty)*(tasksum.act_work_qty)/tasksum.perfm_work_qty, 0, null, (tasksum.base_work_qty)*(tasksum.act_work_qty)/tasksum.perfm_work_qty){/ORA} {SS}CASE tasksum.perfm_work_qty WHEN 0 THEN null ELSE (tasksum.base_work_qty)*(tasksum.act_work_qty)/tasksum.perfm_work_qty END{/SS}",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BLLaborUnits,ActualLaborUnits,EarnedValueLaborUnits", null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(143, FLD_TotalLaborUnitsHighPercent, "TotalLaborUnitsHigh,BLLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "TotalLaborUnitsHigh,BLLaborUnits", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(144, FLD_TotalLaborUnitsLowPercent, "TotalLaborUnitsLow,BLLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "TotalLaborUnitsLow,BLLaborUnits", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(145, FLD_EstimateAtCompletionLaborUnits, "=tasksum.act_work_qty+tasksum.etc_work_qty", "",
                "", 4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "eac_work", null),
            new FieldDef(146, FLD_EstimateAtCompletionLaborUnitsLow,
                "ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, CostPerformanceIndexLaborUnits", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(147, FLD_EstimateAtCompletionLaborUnitsHigh,
                "ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, CostPerformanceIndexLaborUnits, SchedPerfIndexLaborUnits",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(148, FLD_ToCompletePerformanceIndex,
                "EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC,
                "EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(149, FLD_ToCompletePerformanceIndexLU,
                "ActualLaborUnits, BLLaborUnits, EarnedValueLaborUnits, EstimateAtCompletionLaborUnits", "", "", 4020,
                FieldAccess.None, null, null, FieldRollupType.CALC,
                "EarnedValueLaborUnits, BLLaborUnits, EstimateAtCompletionLaborUnits, ActualLaborUnits", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(150, FLD_VACLaborUnits,
                "=tasksum.base_work_qty-(tasksum.act_work_qty+tasksum.etc_work_qty)", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(151, FLD_ActualStart, "=tasksum.act_start_date", "", "", 4015, FieldAccess.None, null,
                null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(152, FLD_RemainingStart, "=tasksum.restart_date", "", "", 4015, FieldAccess.None, null,
                null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(153, FLD_ForecastDates,
                "WbsId,ProjwbsType,ProjectForecastStart,RemainingStart,RemainingFinish,ProjectCalendarId,ProjectId", "",
                "", 4001, FieldAccess.None, null, null, FieldRollupType.MIN, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(154, FLD_ForecastStartDate, "ForecastDates", "", "", 4015, FieldAccess.ReadOnly, null,
                null, FieldRollupType.MIN, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(155, FLD_ForecastFinishDate, "ForecastDates", "", "", 4016, FieldAccess.ReadOnly, null,
                null, FieldRollupType.MAX, null, null, 1111, null, true, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(156, FLD_ActualNonlaborUnits, "=tasksum.act_equip_qty", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(157, FLD_ActualLaborCost, "=tasksum.act_work_cost", "", "", 4002, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(158, FLD_ActualNonLaborCost, "=tasksum.act_equip_cost", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(159, FLD_ActualMaterialCost, "=tasksum.act_mat_cost", "", "", 4002, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(160, FLD_RemainingCost,
                "=tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "remain_cost", null),
            new FieldDef(161, FLD_RemainingNonlaborUnits, "=tasksum.remain_equip_qty", "", "", 4003,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(162, FLD_ActualExpenseCost, "=tasksum.act_expense_cost", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(163, FLD_RemainingLaborUnits, "=tasksum.remain_work_qty", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(164, FLD_EstimatedTotalCostAC,
                "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.remain_work_cost+tasksum.remain_equip_cost+tasksum.remain_mat_cost+tasksum.remain_expense_cost",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "total_cost", null),
            new FieldDef(165, FLD_ProjectedBudgetVariance, "EstimatedTotalCostAC,CurrentBudget", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EstimatedTotalCostAC,CurrentBudget", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(166, FLD_RemainingLaborCost, "=tasksum.remain_work_cost", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(167, FLD_RemainingNonLaborCost, "=tasksum.remain_equip_cost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(168, FLD_RemainingMaterialCost, "=tasksum.remain_mat_cost", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(169, FLD_RemainingExpenseCost, "=tasksum.remain_expense_cost", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(170, FLD_BaseExpenseCost, "=tasksum.base_expense_cost", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(171, FLD_BaseLaborCost, "=tasksum.base_work_cost", "", "", 4002, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(172, FLD_BaseNonLaborCost, "=tasksum.base_equip_cost", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(173, FLD_BaseMaterialCost, "=tasksum.base_mat_cost", "", "", 4002, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(174, FLD_ProjectCheckoutFlag, "=project.checkout_flag", "", "", 4009, FieldAccess.None,
                "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(175, FLD_ProjectNameSepChar, "=project.name_sep_char", "", "", 4010, FieldAccess.None, ".",
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("2"), null, null, null),
            new FieldDef(176, FLD_ProjectChngEffCmpPctFlag, "=project.chng_eff_cmp_pct_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(177, FLD_RsrcCanMarkAssgAsCompleted, "=project.ts_rsrc_mark_act_finish_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(178, FLD_RsrcCanViewInactiveActv, "=project.ts_rsrc_vw_inact_actv_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(179, FLD_ProjectAllowCompleteFlag, "=project.allow_complete_flag", "", "", 4009,
                FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(180, FLD_ProjectAllowNegActUnitsFlag, "=project.allow_neg_act_flag", "", "", 4009,
                FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(181, FLD_ProjectRsrcSelfAddFlag, "=project.rsrc_self_add_flag", "", "", 4009,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(182, FLD_ProjectRsrcMultiAssignFlag, "=project.rsrc_multi_assign_flag", "", "", 4009,
                FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(183, FLD_ProjectPhysicalPctCptUseSteps, "=project.step_complete_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(184, FLD_ProjectSumOnlyFlag, "=project.sum_only_flag", "", "", 4009, FieldAccess.ReadOnly,
                "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(185, FLD_ProjectBatchSumFlag, "=project.batch_sum_flag", "", "", 4009,
                FieldAccess.ReadOnly, "Y", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(186, FLD_ProjectCostQtyRecalcFlag, "=project.cost_qty_recalc_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(187, FLD_ProjectCriticalDrtnHrCnt, "=project.critical_drtn_hr_cnt", "", "", 4004,
                FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(188, FLD_AtCompletionDuration, "=tasksum.total_drtn_hr_cnt", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "StartDate, FinishDate", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(189, FLD_DurationVariance, "=tasksum.base_drtn_hr_cnt - tasksum.total_drtn_hr_cnt", "", "",
                4004, FieldAccess.None, null, null, FieldRollupType.CALC, "BLDuration, AtCompletionDuration", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, "var_drtn_hr_cnt", null),
            new FieldDef(190, FLD_StartDateVariance, "ProjectCalendarId, BLStart, StartDate", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "BLStart, StartDate", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(191, FLD_ProjectTaskCodeStep, "=project.task_code_step", "", "", 4007, FieldAccess.None,
                "10", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(192, FLD_TotalActivityCount, "ProjectId, ProjectFlag, ProjectProjectFlag", "", "", 4007,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(193, FLD_ActivityCount,
                "=tasksum.active_cnt + tasksum.complete_cnt + tasksum.notstarted_cnt", "", "", 4007, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, "task_cnt", null),
            new FieldDef(194, FLD_ActualCompletedActCount, "=tasksum.complete_cnt", "", "", 4007, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(195, FLD_ActualInProgressActCount, "=tasksum.active_cnt", "", "", 4007, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(196, FLD_ActualNotStartedActCount, "=tasksum.notstarted_cnt", "", "", 4007,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(197, FLD_BaselineCompletedActCount, "=tasksum.base_complete_cnt", "", "", 4007,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(198, FLD_BaselineInProgressActCount, "=tasksum.base_active_cnt", "", "", 4007,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(199, FLD_BaselineNotStartedActCount, "=tasksum.base_notstarted_cnt", "", "", 4007,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(200, FLD_AtCompletionLaborCost, "=tasksum.remain_work_cost + tasksum.act_work_cost", "",
                "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "total_work_cost", null),
            new FieldDef(201, FLD_AtCompletionNonlaborCost, "=tasksum.remain_equip_cost + tasksum.act_equip_cost",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "total_equip_cost", null),
            new FieldDef(202, FLD_AtCompletionMaterialCost, "=tasksum.remain_mat_cost + tasksum.act_mat_cost", "",
                "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "total_mat_cost", null),
            new FieldDef(203, FLD_VarianceTotalCost,
                "=tasksum.bcwp - (tasksum.act_expense_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_work_cost)",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(204, FLD_TotalFloat, "=tasksum.total_float_hr_cnt", "", "", 4004, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null,
                FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(205, FLD_ProjectTaskCodePrefix, "=project.task_code_prefix", "", "", 4010,
                FieldAccess.None, "A", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(206, FLD_ProjectTaskCodeBase, "=project.task_code_base", "", "", 4007, FieldAccess.None,
                "1000", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(207, FLD_ProjectAddedBy, "=project.add_by_name", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("32"), null, null, null),
            new FieldDef(208, FLD_ProjectAddDate, "=project.add_date", "", "", 4001, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(209, FLD_ProjectDefaultPctCptType, "=project.def_complete_pct_type", "", "", 4011,
                FieldAccess.None, PercentCompleteType.getPercentCompleteType("cp_drtn").toString(), null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                "PercentCompleteType", FieldDef.parseNumber("10"), null, null, null),
            new FieldDef(210, FLD_ProjectDefaultDurationType, "=project.def_duration_type", "", "", 4011,
                FieldAccess.None, DurationType.getDurationType("dt_fixedrate").toString(), "p3ec\u0001DT_FixedDUR2",
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                "DurationType", FieldDef.parseNumber("12"), null, null, null),
            new FieldDef(211, FLD_ProjectDefaultQuantityType, "=project.def_qty_type", "", "", 4011,
                FieldAccess.ServerOnly, UnitType.getUnitType("hour").toString(), null, FieldRollupType.NONE, null, null,
                1111, null, false, false, false, false, null, null, null, "UnitType", FieldDef.parseNumber("24"), null,
                null, null),
            new FieldDef(212, FLD_ProjectFiscalYearStartMonthNum, "=project.fy_start_month_num", "", "", 4007,
                FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(213, FLD_ProjectDefaultCostPerQty, "=project.def_cost_per_qty", "", "", 4002,
                FieldAccess.ServerOnly, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(214, FLD_ProjectPriority, "=project.priority_num", "", "", 4007, FieldAccess.None, "10",
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null,
                FieldDef.parseNumber("1"), FieldDef.parseNumber("100"), null, null, null, null, null),
            new FieldDef(215, FLD_ProjectRiskLevel, "=project.risk_level", "", "", 4011, FieldAccess.None,
                ProjectRiskLevel.getProjectRiskLevel("3").toString(), null, FieldRollupType.NONE, null, null, 1111,
                null, false, false, true, false, null, null, null, "ProjectRiskLevel", null, null, null, null),
            new FieldDef(216, FLD_ProjectStrategicPriority, "=project.strgy_priority_num", "", "", 4007,
                FieldAccess.None, "500", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, FieldDef.parseNumber("1"), FieldDef.parseNumber("10000"), null, null, null, null, null),
            new FieldDef(217, FLD_ProjectScheduledFinish, "=project.scd_end_date", "", "", 4016, FieldAccess.None,
                null, null, FieldRollupType.MAXNULL, null, null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(218, FLD_ProjectGuid, "=project.guid", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("22"), null, null, null),
            new FieldDef(219, FLD_ProjectForecastStart, "=project.fcst_start_date", "", "", 4015, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(220, FLD_SummarizedDataDate, "=project.sum_data_date", "", "", 4001, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(221, FLD_WebsiteRootDirectory, "=project.web_local_root_path", "", "", 4010,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, FieldDef.parseNumber("120"), null, null, null),
            new FieldDef(222, FLD_ActivityPrimaryResoures, "ProjectId", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(223, FLD_LinkActualThisPeriod, "=project.act_this_per_link_flag", "", "", 4017,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(224, FLD_PerformancePercentComplete, "EarnedValueCostBCWP,BaselineCost", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueCostBCWP,BaselineCost", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(225, FLD_PerformancePercentCompleteDeprecated, "EarnedValueCostBCWP,BaselineCost", "", "",
                4012, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(226, FLD_PerformancePercentCompleteLU, "EarnedValueLaborUnits,BLLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "EarnedValueLaborUnits,BLLaborUnits", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(227, FLD_SchedulePercentComplete, "PlannedValueCostBCWS,BaselineCost", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "PlannedValueCostBCWS,BaselineCost", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(228, FLD_UnitsPercentComplete,
                "ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits,RemainingNonlaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC,
                "ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits,RemainingNonlaborUnits", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(229, FLD_SchedulePercentCompleteLU, "PlannedValueLaborUnits,BLLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "PlannedValueLaborUnits,BLLaborUnits", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(230, FLD_CostOverBudget,
                "=tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost-tasksum.bcwp",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(231, FLD_CostOverBudgetLaborUnits, "=tasksum.act_work_qty-tasksum.perfm_work_qty", "", "",
                4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(232, FLD_CostOverBudgetPercent, "CostOverBudget,EarnedValueCostBCWP", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "CostOverBudget,EarnedValueCostBCWP", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(233, FLD_CostOverBudgetLUPercent, "CostOverBudgetLaborUnits,EarnedValueLaborUnits", "", "",
                4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "CostOverBudgetLaborUnits,EarnedValueLaborUnits", null, 1111, null, false, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(234, FLD_ActualProgressDate,
                "ActualStart,ActualFinish,ActualCompletedActCount,ActivityCount,ActualDuration", "", "", 4016,
                FieldAccess.None, null, null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(235, FLD_ActualDuration, "=tasksum.act_drtn_hr_cnt", "", "", 4004, FieldAccess.None, null,
                null, FieldRollupType.CALC, "ActualStart, ActualProgressDate", null, 1111, null, false, false, false,
                false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(236, FLD_DurationBehindSchedule,
                "BLDuration,SchedulePercentComplete,PerformancePercentComplete", "", "", 4004, FieldAccess.None, null,
                null, FieldRollupType.CALC, "BLDuration,SchedulePercentComplete,PerformancePercentComplete", null, 1111,
                null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, null),
            new FieldDef(237, FLD_DurationBehindScheduleLU,
                "BLDuration,SchedulePercentCompleteLU,PerformancePercentCompleteLU", "", "", 4004, FieldAccess.None,
                null, null, FieldRollupType.CALC, "BLDuration,SchedulePercentCompleteLU,PerformancePercentCompleteLU",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(238, FLD_DurationPercentOfPlanned, "ActualDuration,BLDuration", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualDuration,BLDuration", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(239, FLD_ExpenseCostPercentComplete, "ActualExpenseCost,AtCompletionExpenseCost", "", "",
                4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ActualExpenseCost,AtCompletionExpenseCost",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(240, FLD_LaborCostPercentComplete, "ActualLaborCost,AtCompletionLaborCost", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ActualLaborCost,AtCompletionLaborCost", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(241, FLD_MaterialCostPercentComplete, "ActualMaterialCost,AtCompletionMaterialCost", "",
                "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "ActualMaterialCost,AtCompletionMaterialCost", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(242, FLD_NonlaborCostPercentComplete, "ActualNonLaborCost,AtCompletionNonlaborCost", "",
                "", 4012, FieldAccess.None, null, null, FieldRollupType.CALC,
                "ActualNonLaborCost,AtCompletionNonlaborCost", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(243, FLD_DurationBehindSchedulePercent, "DurationBehindSchedule,BLDuration", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "DurationBehindSchedule,BLDuration", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(244, FLD_DurationBehindScheduleLUPercent, "DurationBehindScheduleLU,BLDuration", "", "",
                4012, FieldAccess.None, null, null, FieldRollupType.CALC, "DurationBehindScheduleLU,BLDuration", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(245, FLD_ScheduleToDateVariance,
                "={ORA}decode((tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 1, tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost), 0, null, tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)){/ORA} {SS}CASE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost) WHEN 0 THEN null ELSE (tasksum.base_drtn_hr_cnt*(tasksum.bcwp-tasksum.bcws)/(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost +tasksum.base_expense_cost)) END{/SS}",
                "", "", 4004, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BLDuration,PerformancePercentComplete,SchedulePercentComplete", null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(246, FLD_ProjectedCompletionVariance,
                "BLDuration,PerformancePercentComplete,SchedulePercentComplete", "", "", 4004, FieldAccess.None, null,
                null, FieldRollupType.CALC, "BLDuration,PerformancePercentComplete,SchedulePercentComplete", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(247, FLD_ForecastAtCompletionSV, "ProjectCalendarId,FinishDate,BLFinish", "", "", 4004,
                FieldAccess.None, null, null, FieldRollupType.CALC, "FinishDate,BLFinish", null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(248, FLD_ForecastAtCompletionSVPercent, "ForecastAtCompletionSV,BLDuration", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionSV,BLDuration", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(249, FLD_ForecastAtCompletionCV,
                "=(tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost+tasksum.etc)",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, null, null),
            new FieldDef(250, FLD_ForecastAtCompletionCVLU,
                "=(tasksum.base_work_qty)-(tasksum.act_work_qty+tasksum.etc_work_qty)", "", "", 4003, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(251, FLD_ForecastAtCompletionCVPercent, "ForecastAtCompletionCV,BaselineCost", "", "",
                4012, FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionCV,BaselineCost", null,
                1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(252, FLD_ForecastAtCompCVLUPercent, "ForecastAtCompletionCVLU,BLLaborUnits", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "ForecastAtCompletionCVLU,BLLaborUnits", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(253, FLD_EVForecastAtCompletionSV,
                "={ORA}decode(tasksum.bcws, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws){/ORA} {SS}CASE tasksum.bcws WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-tasksum.bcws)/tasksum.bcws END{/SS}",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BaselineCost,ScheduleVariancePercent", null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(254, FLD_EVForecastAtCompletionSVLU,
                "={ORA}decode(tasksum.sched_work_qty, 1, (tasksum.base_work_qty)*(tasksum.perfm_work_qty-tasksum.sched_work_qty)/tasksum.sched_work_qty, 0, null, (tasksum.base_work_qty)*(tasksum.perfm_work_qty-tasksum.sched_work_qty)/tasksum.sched_work_qty){/ORA} {SS}CASE tasksum.sched_work_qty WHEN 0 THEN null ELSE (tasksum.base_work_qty)*(tasksum.perfm_work_qty-tasksum.sched_work_qty)/tasksum.sched_work_qty END{/SS}",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BLLaborUnits,ScheduleVarianceLUPercent", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(255, FLD_EVForecastAtCompletionCV,
                "={ORA}decode(tasksum.bcwp, 1, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp, 0, null, (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp){/ORA} {SS}CASE tasksum.bcwp WHEN 0 THEN null ELSE (tasksum.base_work_cost+tasksum.base_equip_cost+tasksum.base_mat_cost+tasksum.base_expense_cost)*(tasksum.bcwp-(tasksum.act_work_cost+tasksum.act_equip_cost+tasksum.act_mat_cost+tasksum.act_expense_cost))/tasksum.bcwp END{/SS}",
                "", "", 4002, FieldAccess.None, null, null, FieldRollupType.CALC, "BaselineCost,CostVariancePercent",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(256, FLD_EVForecastAtCompletionCVLU,
                "={ORA}decode(tasksum.perfm_work_qty, 1, (tasksum.base_work_qty)*(tasksum.perfm_work_qty-(tasksum.act_work_qty))/tasksum.perfm_work_qty, 0, null, (tasksum.base_work_qty)*(tasksum.perfm_work_qty-(tasksum.act_work_qty))/tasksum.perfm_work_qty){/ORA} {SS}CASE tasksum.perfm_work_qty WHEN 0 THEN null ELSE (tasksum.base_work_qty)*(tasksum.perfm_work_qty-(tasksum.act_work_qty))/tasksum.perfm_work_qty END{/SS}",
                "", "", 4003, FieldAccess.None, null, null, FieldRollupType.CALC,
                "BLLaborUnits,CostVarianceLaborUnitsPercent", null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(257, FLD_BudgetData, "WbsId, ProjectFlag", "", "", 4019, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(258, FLD_BudgetStartDate, "BudgetData, StartDate", "", "", 4015, FieldAccess.None, null,
                null, FieldRollupType.MIN, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(259, FLD_BudgetFinishDate, "BudgetData, FinishDate", "", "", 4016, FieldAccess.None, null,
                null, FieldRollupType.MAX, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(260, FLD_AnnualDiscountRate, "=projwbs.ann_dscnt_rate_pct", "", "", 4020, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null,
                FieldDef.parseNumber("0"), FieldDef.parseNumber("100"), null, null, null, null, null),
            new FieldDef(261, FLD_DiscountApplicationPeriod, "=projwbs.dscnt_period_type", "", "", 4011,
                FieldAccess.None, DiscountApplicationPeriod.getDiscountApplicationPeriod("month").toString(), null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null,
                "DiscountApplicationPeriod", FieldDef.parseNumber("20"), null, null, null),
            new FieldDef(262, FLD_TotalSpendingPlanPV,
                "BudgetData, DiscountApplicationPeriod, AnnualDiscountRate, StartDate", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(263, FLD_TotalBenefitPlanPV,
                "BudgetData, DiscountApplicationPeriod, AnnualDiscountRate, StartDate", "", "", 4002, FieldAccess.None,
                null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(264, FLD_NetPresentValue, "TotalSpendingPlanPV, TotalBenefitPlanPV", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(265, FLD_ReturnOnInvestment, "NetPresentValue, TotalSpendingPlanPV", "", "", 4012,
                FieldAccess.None, null, null, FieldRollupType.CALC, "NetPresentValue, TotalSpendingPlanPV", null, 1111,
                null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(266, FLD_PaybackPeriod,
                "BudgetData, DiscountApplicationPeriod, AnnualDiscountRate, StartDate, ProjwbsType", "", "", 4007,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(267, FLD_RateTypeDefault, "=project.def_rate_type", "", "", 4011, FieldAccess.None,
                RateTypeDefault.getRateTypeDefault("cost_per_qty").toString(), null, FieldRollupType.NONE, null, null,
                1111, null, false, false, true, false, null, null, null, "RateTypeDefault", FieldDef.parseNumber("14"),
                null, null, null),
            new FieldDef(268, FLD_RateTypeTitle, "RateTypeDefault", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(269, FLD_SpendingPlan, "BudgetData", "", "", 4019, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(270, FLD_BenefitPlan, "BudgetData", "", "", 4019, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(271, FLD_BudgetDataPV,
                "BudgetData, DiscountApplicationPeriod, AnnualDiscountRate, StartDate", "", "", 4019, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(272, FLD_SpendingPlanPV, "BudgetDataPV", "", "", 4019, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(273, FLD_BenefitPlanPV, "BudgetDataPV", "", "", 4019, FieldAccess.None, null, null,
                FieldRollupType.SUM, null, null, 1111, null, true, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(274, FLD_NetPresentValueSpread, "SpendingPlanPV,BenefitPlanPV", "", "", 4019,
                FieldAccess.None, null, null, FieldRollupType.CALC, "SpendingPlanPV,BenefitPlanPV", null, 1111, null,
                false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(275, FLD_SpreadCalc, "SpreadData", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(276, FLD_ActualLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=act_work_qty", 4003, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(277, FLD_RemainingLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=remain_work_qty", 4003, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(278, FLD_PlannedLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=target_work_qty", 4003, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(279, FLD_PlannedNonLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=target_equip_qty", 4003, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(280, FLD_ActualNonlaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=act_equip_qty", 4003, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(281, FLD_RemainingNonlaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=remain_equip_qty", 4003, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(282, FLD_PlannedLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=target_work_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(283, FLD_PlannedNonlaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=target_equip_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(284, FLD_PlannedExpenseCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=target_expense_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(285, FLD_ActualLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=act_work_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(286, FLD_ActualNonLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=act_equip_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(287, FLD_ActualExpenseCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=act_expense_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(288, FLD_RemainingLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=remain_work_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(289, FLD_RemainingNonLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=remain_equip_cost", 4002, null, true, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(290, FLD_RemainingExpenseCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=remain_expense_cost", 4002, null, true, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(291, FLD_PlannedCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=target_cost", 4002, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(292, FLD_ActualCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=act_cost", 4002, null, true, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(293, FLD_RemainingCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=remain_cost", 4002, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(294, FLD_AtCompletionLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=total_work_qty", 4003, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(295, FLD_AtCompletionNonlaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=total_equip_qty", 4003, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(296, FLD_ACWPSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=ACWP", 4002, null, true, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(297, FLD_BCWSSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=BCWS", 4002, null, true, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(298, FLD_BCWPSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=BCWP", 4002, null, true, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(299, FLD_EstimateToCompleteSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=ETC", 4002, null, true, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(300, FLD_ETCLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=etc_work_qty", 4003, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(301, FLD_BaseNonlaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=base_equip_qty", 4003, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(302, FLD_BaseLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=base_work_qty", 4003, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(303, FLD_BaseCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=base_cost", 4002, null, true, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(304, FLD_BaseNonLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=base_equip_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(305, FLD_BaseLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=base_work_cost", 4002, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(306, FLD_BaseExpenseCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=base_expense_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(307, FLD_EarnedValueLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=perfm_work_qty", 4003, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(308, FLD_PlannedValueLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=sched_work_qty", 4003, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(309, FLD_EstimateAtCompletionSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=EAC", 4002, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(310, FLD_EACLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=eac_work", 4003, null, true, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(311, FLD_AtCompletionLaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=total_work_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(312, FLD_AtCompletionNonlaborCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=total_equip_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(313, FLD_AtCompletionExpenseCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=total_expense_cost", 4002, null, true, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(314, FLD_AtCompletionCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=total_cost", 4002, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(315, FLD_PlannedMaterialCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=target_mat_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(316, FLD_ActualMaterialCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=act_mat_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(317, FLD_RemainingMaterialCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=remain_mat_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(318, FLD_AtCompletionMaterialCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=total_mat_cost", 4002, null, true, false, false, false, null,
                null, null, null, null, null, null, null),
            new FieldDef(319, FLD_BaseMaterialCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=base_mat_cost", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(320, FLD_PastPeriodActualLaborUnitsSpread, "SpreadCalc", "", "", 4019,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, "=fin_period_act_work_qty", 4003, null,
                true, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(321, FLD_PastPeriodActualCostSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=fin_period_act_cost", 4002, null, true, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(322, FLD_PastPeriodBCWPLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=fin_period_perfm_work_qty", 4003, null, true, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(323, FLD_PastPeriodBCWPSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=fin_period_bcwp", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(324, FLD_PastPeriodBCWSLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=fin_period_sched_work_qty", 4003, null, true, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(325, FLD_PastPeriodBCWSSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, "=fin_period_bcws", 4002, null, true, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(326, FLD_PastPeriodEACLaborUnitsSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly,
                null, null, FieldRollupType.SUM, null, "=fin_period_eac_work", 4003, null, true, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(327, FLD_PastPeriodEACSpread, "SpreadCalc", "", "", 4019, FieldAccess.ReadOnly, null, null,
                FieldRollupType.SUM, null, "=fin_period_eac", 4002, null, true, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(328, FLD_ProjectScore, "ProjwbsType,ProjectId,WbsId,SelectedCodesAssigned", "", "", 4007,
                FieldAccess.None, null, null, FieldRollupType.AVG, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(329, FLD_SelectedCodesAssigned, "WbsId", "", "", 4009, FieldAccess.None, "Y", null,
                FieldRollupType.AND, null, null, 1111, null, true, false, true, true, null, null, null, null, null,
                null, null, null),
            new FieldDef(330, FLD_WBSSpread, "SpreadData", "", "", 4022, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(331, FLD_ProjectResourceSpread, "ProjectId", "", "", 1111, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(332, FLD_ProjectRoleSpread, "ProjectId", "", "", 1111, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(333, FLD_AnticipatedFinish, "=projwbs.anticip_end_date", "", "", 4016, FieldAccess.Full,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(334, FLD_AnticipatedStart, "=projwbs.anticip_start_date", "", "", 4015, FieldAccess.Full,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(335, FLD_IndependentETCTotalCost, "=projwbs.indep_remain_total_cost", "", "", 4002,
                FieldAccess.Full, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(336, FLD_IndependentETCLaborUnits, "=projwbs.indep_remain_work_qty", "", "", 4003,
                FieldAccess.Full, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(337, FLD_CurrentVariance, "CurrentBudget,TotalSpendingPlan", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(338, FLD_UndistributedCurrentVariance, "TotalSpendingPlan,TotalSpendingPlanTally", "", "",
                4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(339, FLD_UnallocatedBudget, "CurrentBudget,DistributedCurrentBudget", "", "", 4002,
                FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(340, FLD_ProposedBudget, "OriginalBudget, WbsId", "", "", 4002, FieldAccess.None, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(341, FLD_ProjectCodeTypesAssigned, "ProjectId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(342, FLD_ActivityCodeTypesAssigned, "ProjectId", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(343, FLD_UDFTypesAssigned, "WbsId,ProjectId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(344, FLD_ProjectUDFTypesAssigned, "ProjectId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(345, FLD_ActivityUDFTypesAssigned, "ProjectId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(346, FLD_ActualValueByLaborUnits, "=tasksum.act_work_qty", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "dummy", null),
            new FieldDef(347, FLD_AccountingVarianceByLaborUnits, "=tasksum.sched_work_qty - tasksum.act_work_qty",
                "", "", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(348, FLD_AccountingVarianceByCost,
                "=tasksum.bcws - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_expense_cost)",
                "", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, "AV", null),
            new FieldDef(349, FLD_BudgetAtCompletionByLaborUnits, "=tasksum.base_work_qty", "", "", 4003,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(350, FLD_CostVarianceIndexByLaborUnits, "ActualLaborUnits,EarnedValueLaborUnits", "", "",
                4020, FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "ActualLaborUnits, EarnedValueLaborUnits",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(351, FLD_SVIByLaborUnits, "EarnedValueLaborUnits,PlannedValueLaborUnits", "", "", 4020,
                FieldAccess.ReadOnly, null, null, FieldRollupType.CALC, "EarnedValueLaborUnits,PlannedValueLaborUnits",
                null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(352, FLD_EACLowPercentByLaborUnits, "ActualLaborUnits,EarnedValueLaborUnits", "", "", 4012,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(353, FLD_EACHighPercentByLaborUnits,
                "ActualLaborUnits,PlannedValueLaborUnits,EarnedValueLaborUnits", "", "", 4012, FieldAccess.ReadOnly,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(354, FLD_PPCByLaborUnits, "EarnedValueLaborUnits,BLLaborUnits", "", "", 4012,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(355, FLD_SPCByLaborUnits, "PlannedValueLaborUnits,BLLaborUnits", "", "", 4012,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(356, FLD_ActualTotalCost,
                "=tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_expense_cost", "",
                "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false,
                false, false, null, null, null, null, null, null, "act_cost", null),
            new FieldDef(357, FLD_AtCompletionExpenseCost,
                "=tasksum.act_expense_cost + tasksum.remain_expense_cost", "", "", 4002, FieldAccess.ReadOnly, null,
                null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, "total_expense_cost", null),
            new FieldDef(358, FLD_TotalCostVariance,
                "=(tasksum.base_work_cost + tasksum.base_equip_cost + tasksum.base_mat_cost + tasksum.base_expense_cost) - (tasksum.act_work_cost + tasksum.act_equip_cost + tasksum.act_mat_cost + tasksum.act_expense_cost + tasksum.remain_work_cost + tasksum.remain_equip_cost + tasksum.remain_mat_cost + tasksum.remain_expense_cost)",
                "", "", 4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false,
                false, false, false, null, null, null, null, null, null, "var_cost", null),
            new FieldDef(359, FLD_LaborCostVariance,
                "=tasksum.base_work_cost - (tasksum.act_work_cost + tasksum.remain_work_cost)", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "var_work_cost", null),
            new FieldDef(360, FLD_MaterialCostVariance,
                "=tasksum.base_mat_cost - (tasksum.act_mat_cost + tasksum.remain_mat_cost)", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "var_mat_cost", null),
            new FieldDef(361, FLD_NonLaborCostVariance,
                "=tasksum.base_equip_cost - (tasksum.act_equip_cost + tasksum.remain_equip_cost)", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "var_equip_cost", null),
            new FieldDef(362, FLD_ExpenseCostVariance,
                "=tasksum.base_expense_cost - (tasksum.act_expense_cost + tasksum.remain_expense_cost)", "", "", 4002,
                FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, "var_expense_cost", null),
            new FieldDef(363, FLD_InvitedUserIdList, "ProjectId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(364, FLD_InvitedUserIdArray, "ProjectId", "", "", 1111, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(365, FLD_IssueFormIdArray, "ProjectId", "", "", 1111, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(366, FLD_ProjectMSPManagedFlag, "=project.msp_managed_flag", "", "", 4009,
                FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(367, FLD_CheckedOutDate, "=project.checkout_date", "", "", 4001, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(368, FLD_CheckedOutUserId, "=project.checkout_user_id", "", "", 4006, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                null, null, null, null, null),
            new FieldDef(369, FLD_CheckedOutUserName, "=users.user_name", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, null),
            new FieldDef(370, FLD_ActivitiesView, "WbsId", "", "", 4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(371, FLD_LastFinancialPeriodId, "=project.last_fin_dates_id", "", "", 4006,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(372, FLD_CreateDate, "=projwbs.create_date", "", "", 4001, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(373, FLD_LastUpdateDate, "=projwbs.update_date", "", "", 4001, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(374, FLD_CreateUser, "=projwbs.create_user", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(375, FLD_LastUpdateUser, "=projwbs.update_user", "", "", 4010, FieldAccess.ReadOnly, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(376, FLD_UseProjectBaselineForEV, "=project.use_project_baseline_flag", "", "", 4009,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
            new FieldDef(377, FLD_LastBaselineUpdateDate, "=project.last_baseline_update_date", "", "", 4001,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(378, FLD_HasOBSAccess, "WbsId, ProjectId", "", "", 4009, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(379, FLD_IsInvited, "WbsId", "", "", 4009, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(380, FLD_IsProjectOwner, "WbsId", "", "", 4009, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(381, FLD_IsProjectMember, "WbsId", "", "", 4009, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null,
                null, null, null),
            new FieldDef(382, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017,
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null, null, null, null, null, null),
            new FieldDef(383, FLD_IsScenario, "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')", "",
                "project", 4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                false, true, false, null, null, null, null, null, null, null, null),
            new FieldDef(384, FLD_ProjectHasManualCurveAssignment, "ProjectId", "", "", 4009, FieldAccess.ReadOnly,
                "false", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                null, null, null, null, null, null),
            new FieldDef(385, FLD_ExternalCRKey, "=project.cr_external_key", "", "", 4010, FieldAccess.None, null,
                null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                null, null, null, null),
            new FieldDef(386, FLD_LastApplyActualsDate, "=project.apply_actuals_date", "", "", 4001,
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                false, null, null, null, null, null, null, null, null),
            new FieldDef(387, FLD_IntegratedProjectType, "=project.intg_proj_type", "", "", 4011, FieldAccess.None,
                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                "IntegratedProjectType", null, null, null, null)
    };


    private static String[] cachedFieldNames =
            new String[]{FLD_ParentWbsName, FLD_ResourceShortName,
                    FLD_ResourceName, FLD_Name, FLD_ShortName, FLD_ShortNamePath,
                    FLD_ProjectShortName, FLD_ProjectFlag,
                    FLD_ProjectProjectFlag, FLD_ProjectCalendarName,
                    FLD_ObsName};

    private static String cachedObjectName = FLD_Name;

    private static String[] fieldAliases = new String[]{FLD_ProjectFlag,
            FLD_ProjectProjectFlag};

    private static final Map<String, Integer> fieldIdsByName =
            fieldIndexByName(fieldDefs85);

    private static final Map<String, Integer> fieldIdsByAlias =
            fieldIndexByIntegrationName(fieldDefs85);

    /**
     * This shared instance is a blank final like the rest. If the static initializer builds it
     * before the tables it reads are assigned, it will see null or default values there, so the
     * order of assignments in that initializer matters.
     */
    public static final ProjwbsDef PROJWBS_DEF;

    // The singleton instance.
    static {
        PROJWBS_DEF = new ProjwbsDef();
    }


    private ProjwbsDef()
    {
                super(PROJWBS_BO_NAME, PROJWBS_SERVER_BO_NAME, PROJWBS_INTEGRATION_BO_NAME, projwbsBoSuffix, projwbsFieldPrefix, true, true,
                activityIds, projectIds, -1, -1, fieldDefs85,
                fieldIdsByName,
                fieldIdsByAlias, joinedObjectDefs, hierarchyFields,
                defaultOrderBy, true);

        // Sequence numbers over ProjectId, ParentWbsId and SequenceNum.
        this.sequenceNumber = new SequenceNumberDef(this,
            new int[]{4, 1, 55});

        // Short name unique under a parent; name unique under a parent within a project.
        this.uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this,
                new int[]{1, 38}, "IsScenario='N'"),
            new UniqueConstraintDef(this,
                new int[]{1, 4, 36},
                "IsScenario='N'"),
        };
    }



    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + PROJWBS_BO_NAME + "]";
    }

    @Override
    public boolean canCreate()
    {
        return true;
    }

    @Override
    public String[] getSearchIndices() {
        return cachedFieldNames;
    }

    @Override
    public String getSearchDisplayField() {
        return cachedObjectName;
    }

    @Override
    public String[] getSearchStoredFields() {
        return fieldAliases;
    }
}
