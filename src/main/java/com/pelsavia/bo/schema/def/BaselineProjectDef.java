package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectRiskLevel;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.RateTypeDefault;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.UnitType;

import java.util.Map;

public class BaselineProjectDef extends StaticBusinessObjectDef {

  /**
   * Business Object name of this BO Definition.
   */
  public static final String BASELINEPROJECT_BO_NAME = "BaselineProject";

  /**
   * 
   * @exclude from Javadoc
   */
  public static final String BASELINEPROJECT_SERVER_BO_NAME = "Projwbs";

  /**
   * Business Object name used in integration for this BO Definition.
   */
  public static final String BASELINEPROJECT_INTEGRATION_BO_NAME = "BaselineProject";
  private static final String tableName15 = "project";
  private static final String schemaName = "PMDB";

  // fields

  /**
   * Field ID for the ProjectId field defined in this BOD. There is a matching
   * FLD_ProjectId field name String for this Field ID.
   */
  public static final int ID_ProjectId = 0;

  /**
   * Field name (String identifier) for the ProjectId field as has been defined in this BOD.
   */
  public static final String FLD_ProjectId = "ProjectId";

  /**
   * Field ID for the WbsId field defined in this BOD.
   * 
   * @exclude from Javadoc
   */
  public static final int ID_WbsId = 1;

  /**
   * Field name (String identifier) for the WbsId field as has been defined in this BOD.
   * 
   * @exclude from Javadoc
   */
  public static final String FLD_WbsId = "WbsId";

  /**
   * Field ID for the ParentWbsId field defined in this BOD.
   */
  public static final int ID_ParentWbsId = 2;

  /**
   * Field name (String identifier) for the ParentWbsId field as has been defined in this BOD.
   */
  public static final String FLD_ParentWbsId = "ParentWbsId";

  /**
   * Field ID for the SummaryBaselineProjectId field defined in this BOD.
   * 
   * @exclude from Javadoc
   */
  public static final int ID_SummaryBaselineProjectId = 3;

  /**
   * Field name (String identifier) for the SummaryBaselineProjectId field as has been defined in
   * this BOD.
   * 
   * @exclude from Javadoc
   */
  public static final String FLD_SummaryBaselineProjectId = "SummaryBaselineProjectId";

  /**
   * Field ID for the BasetypeId field defined in this BOD. There is a matching FLD_BasetypeId field
   * name String for this Field ID.
   */
  public static final int ID_BasetypeId = 4;

  /**
   * Field name (String identifier) for the BasetypeId field as has been defined in this BOD.
   */
  public static final String FLD_BasetypeId = "BasetypeId";

  /**
   * Field ID for the BaselineType field defined in this BOD. There is a matching FLD_BaselineType
   * field name String for this Field ID.
   */
  public static final int ID_BaselineType = 5;

  /**
   * Field name (String identifier) for the BaselineType field as has been defined in this BOD.
   */
  public static final String FLD_BaselineType = "BaselineType";

  /**
   * Field ID for the ProjectOriginalId field defined in this BOD. There is a matching
   * FLD_ProjectOriginalId field name String for this Field ID.
   */
  public static final int ID_ProjectOriginalId = 6;

  /**
   * Field name (String identifier) for the ProjectOriginalId field as has been defined in this BOD.
   */
  public static final String FLD_ProjectOriginalId = "ProjectOriginalId";

  /**
   * Field ID for the ProjectCalendarId field defined in this BOD. There is a matching
   * FLD_ProjectCalendarId field name String for this Field ID.
   */
  public static final int ID_ProjectCalendarId = 7;

  /**
   * Field name (String identifier) for the ProjectCalendarId field as has been defined in this BOD.
   */
  public static final String FLD_ProjectCalendarId = "ProjectCalendarId";

  /**
   * Field ID for the ProjectCostAccountId field defined in this BOD. There is a matching
   * FLD_ProjectCostAccountId field name String for this Field ID.
   */
  public static final int ID_ProjectCostAccountId = 8;

  /**
   * Field name (String identifier) for the ProjectCostAccountId field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectCostAccountId = "ProjectCostAccountId";

  /**
   * Field ID for the ProjectFlag field defined in this BOD. There is a matching FLD_ProjectFlag
   * field name String for this Field ID.
   */
  public static final int ID_ProjectFlag = 9;

  /**
   * Field name (String identifier) for the ProjectFlag field as has been defined in this BOD.
   */
  public static final String FLD_ProjectFlag = "ProjectFlag";

  /**
   * Field ID for the ProjectProjectFlag field defined in this BOD. There is a matching
   * FLD_ProjectProjectFlag field name String for this Field ID.
   */
  public static final int ID_ProjectProjectFlag = 10;

  /**
   * Field name (String identifier) for the ProjectProjectFlag field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectProjectFlag = "ProjectProjectFlag";

  /**
   * Field ID for the ProjwbsType field defined in this BOD. There is a matching FLD_ProjwbsType
   * field name String for this Field ID.
   */
  public static final int ID_ProjwbsType = 11;

  /**
   * Field name (String identifier) for the ProjwbsType field as has been defined in this BOD.
   */
  public static final String FLD_ProjwbsType = "ProjwbsType";

  /**
   * Field ID for the Name field defined in this BOD. There is a matching FLD_Name field name String
   * for this Field ID.
   */
  public static final int ID_Name = 12;

  /**
   * Field name (String identifier) for the Name field as has been defined in this BOD.
   */
  public static final String FLD_Name = "Name";

  /**
   * Field ID for the ShortName field defined in this BOD. There is a matching FLD_ShortName field
   * name String for this Field ID.
   */
  public static final int ID_ShortName = 13;

  /**
   * Field name (String identifier) for the ShortName field as has been defined in this BOD.
   */
  public static final String FLD_ShortName = "ShortName";

  /**
   * Field ID for the ProjectShortName field defined in this BOD. There is a matching
   * FLD_ProjectShortName field name String for this Field ID.
   */
  public static final int ID_ProjectShortName = 14;

  /**
   * Field name (String identifier) for the ProjectShortName field as has been defined in this BOD.
   */
  public static final String FLD_ProjectShortName = "ProjectShortName";

  /**
   * Field ID for the ObsId field defined in this BOD. There is a matching FLD_ObsId field name
   * String for this Field ID.
   */
  public static final int ID_ObsId = 15;

  /**
   * Field name (String identifier) for the ObsId field as has been defined in this BOD.
   */
  public static final String FLD_ObsId = "ObsId";

  /**
   * Field ID for the ObsName field defined in this BOD. There is a matching FLD_ObsName field name
   * String for this Field ID.
   */
  public static final int ID_ObsName = 16;

  /**
   * Field name (String identifier) for the ObsName field as has been defined in this BOD.
   */
  public static final String FLD_ObsName = "ObsName";

  /**
   * Field ID for the SequenceNum field defined in this BOD. There is a matching FLD_SequenceNum
   * field name String for this Field ID.
   */
  public static final int ID_SequenceNum = 17;

  /**
   * Field name (String identifier) for the SequenceNum field as has been defined in this BOD.
   */
  public static final String FLD_SequenceNum = "SequenceNum";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ProjectCodeTypesAssigned = 18;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ProjectCodeTypesAssigned = "ProjectCodeTypesAssigned";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ActivityCodeTypesAssigned = 19;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ActivityCodeTypesAssigned = "ActivityCodeTypesAssigned";

  /**
   * Field ID for the Guid field defined in this BOD. There is a matching FLD_Guid field name String
   * for this Field ID.
   */
  public static final int ID_Guid = 20;

  /**
   * Field name (String identifier) for the Guid field as has been defined in this BOD.
   */
  public static final String FLD_Guid = "Guid";

  /**
   * Field ID for the EstimatedWeight field defined in this BOD. There is a matching
   * FLD_EstimatedWeight field name String for this Field ID.
   */
  public static final int ID_EstimatedWeight = 21;

  /**
   * Field name (String identifier) for the EstimatedWeight field as has been defined in this BOD.
   */
  public static final String FLD_EstimatedWeight = "EstimatedWeight";

  /**
   * Field ID for the SummaryDataFlag field defined in this BOD. There is a matching
   * FLD_SummaryDataFlag field name String for this Field ID.
   */
  public static final int ID_SummaryDataFlag = 22;

  /**
   * Field name (String identifier) for the SummaryDataFlag field as has been defined in this BOD.
   */
  public static final String FLD_SummaryDataFlag = "SummaryDataFlag";

  /**
   * Field ID for the ProjectSumOnlyFlag field defined in this BOD. There is a matching
   * FLD_ProjectSumOnlyFlag field name String for this Field ID.
   */
  public static final int ID_ProjectSumOnlyFlag = 23;

  /**
   * Field name (String identifier) for the ProjectSumOnlyFlag field as has been defined in this BOD.
   */
  public static final String FLD_ProjectSumOnlyFlag = "ProjectSumOnlyFlag";

  /**
   * Field ID for the StatusCode field defined in this BOD. There is a matching FLD_StatusCode field
   * name String for this Field ID.
   */
  public static final int ID_StatusCode = 24;

  /**
   * Field name (String identifier) for the StatusCode field as has been defined in this BOD.
   */
  public static final String FLD_StatusCode = "StatusCode";

  /**
   * Field ID for the ProjectDefaultQuantityType field defined in this BOD. There is a matching
   * FLD_ProjectDefaultQuantityType field name String for this Field ID.
   */
  public static final int ID_ProjectDefaultQuantityType = 25;

  /**
   * Field name (String identifier) for the ProjectDefaultQuantityType field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectDefaultQuantityType = "ProjectDefaultQuantityType";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_CurrentBudget = 26;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_CurrentBudget = "CurrentBudget";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_DistributedCurrentBudget = 27;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_DistributedCurrentBudget = "DistributedCurrentBudget";

  /**
   * Field ID for the IndependentETCTotalCost field defined in this BOD.
   */
  public static final int ID_IndependentETCTotalCost = 28;

  /**
   * Field name (String identifier) for the IndependentETCTotalCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_IndependentETCTotalCost = "IndependentETCTotalCost";

  /**
   * Field ID for the IndependentETCLaborUnits field defined in this BOD.
   */
  public static final int ID_IndependentETCLaborUnits = 29;

  /**
   * Field name (String identifier) for the IndependentETCLaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_IndependentETCLaborUnits = "IndependentETCLaborUnits";

  /**
   * Field ID for the OriginalBudget field defined in this BOD. There is a matching
   * FLD_OriginalBudget field name String for this Field ID.
   */
  public static final int ID_OriginalBudget = 30;

  /**
   * Field name (String identifier) for the OriginalBudget field as has been defined in this BOD.
   */
  public static final String FLD_OriginalBudget = "OriginalBudget";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_TotalBenefitPlan = 31;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_TotalBenefitPlan = "TotalBenefitPlan";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_TotalBenefitPlanTally = 32;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_TotalBenefitPlanTally = "TotalBenefitPlanTally";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_TotalSpendingPlan = 33;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_TotalSpendingPlan = "TotalSpendingPlan";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_TotalSpendingPlanTally = 34;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_TotalSpendingPlanTally = "TotalSpendingPlanTally";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_StartDate = 35;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_StartDate = "StartDate";

  /**
   * Field ID for the FinishDate field defined in this BOD.
   */
  public static final int ID_FinishDate = 36;

  /**
   * Field name (String identifier) for the FinishDate field as has been defined in this BOD.
   */
  public static final String FLD_FinishDate = "FinishDate";

  /**
   * Field ID for the WBSSpread field defined in this BOD.
   * 
   * @exclude from Javadoc
   */
  public static final int ID_WBSSpread = 37;

  /**
   * Field name (String identifier) for the WBSSpread field as has been defined in this BOD.
   * 
   * @exclude from Javadoc
   */
  public static final String FLD_WBSSpread = "WBSSpread";

  /**
   * Field ID for the AnticipatedFinish field defined in this BOD. There is a matching
   * FLD_AnticipatedFinish field name String for this Field ID.
   */
  public static final int ID_AnticipatedFinish = 38;

  /**
   * Field name (String identifier) for the AnticipatedFinish field as has been defined in this BOD.
   */
  public static final String FLD_AnticipatedFinish = "AnticipatedFinish";

  /**
   * Field ID for the AnticipatedStart field defined in this BOD. There is a matching
   * FLD_AnticipatedStart field name String for this Field ID.
   */
  public static final int ID_AnticipatedStart = 39;

  /**
   * Field name (String identifier) for the AnticipatedStart field as has been defined in this BOD.
   */
  public static final String FLD_AnticipatedStart = "AnticipatedStart";

  /**
   * Field ID for the ProjectDataDate field defined in this BOD. There is a matching
   * FLD_ProjectDataDate field name String for this Field ID.
   */
  public static final int ID_ProjectDataDate = 40;

  /**
   * Field name (String identifier) for the ProjectDataDate field as has been defined in this BOD.
   */
  public static final String FLD_ProjectDataDate = "ProjectDataDate";

  /**
   * Field ID for the ProjectPlannedStart field defined in this BOD. There is a matching
   * FLD_ProjectPlannedStart field name String for this Field ID.
   */
  public static final int ID_ProjectPlannedStart = 41;

  /**
   * Field name (String identifier) for the ProjectPlannedStart field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectPlannedStart = "ProjectPlannedStart";

  /**
   * Field ID for the ProjectPlannedFinish field defined in this BOD. There is a matching
   * FLD_ProjectPlannedFinish field name String for this Field ID.
   */
  public static final int ID_ProjectPlannedFinish = 42;

  /**
   * Field name (String identifier) for the ProjectPlannedFinish field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectPlannedFinish = "ProjectPlannedFinish";

  /**
   * Field ID for the ProjectForecastStart field defined in this BOD. There is a matching
   * FLD_ProjectForecastStart field name String for this Field ID.
   */
  public static final int ID_ProjectForecastStart = 43;

  /**
   * Field name (String identifier) for the ProjectForecastStart field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectForecastStart = "ProjectForecastStart";

  /**
   * Field ID for the ForecastStartDate field defined in this BOD. There is a matching
   * FLD_ForecastStartDate field name String for this Field ID.
   */
  public static final int ID_ForecastStartDate = 44;

  /**
   * Field name (String identifier) for the ForecastStartDate field as has been defined in this BOD.
   */
  public static final String FLD_ForecastStartDate = "ForecastStartDate";

  /**
   * Field ID for the ForecastFinishDate field defined in this BOD. There is a matching
   * FLD_ForecastFinishDate field name String for this Field ID.
   */
  public static final int ID_ForecastFinishDate = 45;

  /**
   * Field name (String identifier) for the ForecastFinishDate field as has been defined in this
   * BOD.
   */
  public static final String FLD_ForecastFinishDate = "ForecastFinishDate";

  /**
   * Field ID for the ProjectScheduledFinish field defined in this BOD. There is a matching
   * FLD_ProjectScheduledFinish field name String for this Field ID.
   */
  public static final int ID_ProjectScheduledFinish = 46;

  /**
   * Field name (String identifier) for the ProjectScheduledFinish field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectScheduledFinish = "ProjectScheduledFinish";

  /**
   * Field ID for the ProjectTaskCodePrefixFlag field defined in this BOD. There is a matching
   * FLD_ProjectTaskCodePrefixFlag field name String for this Field ID.
   */
  public static final int ID_ProjectTaskCodePrefixFlag = 47;

  /**
   * Field name (String identifier) for the ProjectTaskCodePrefixFlag field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectTaskCodePrefixFlag = "ProjectTaskCodePrefixFlag";

  /**
   * Field ID for the ProjectAddedBy field defined in this BOD. There is a matching
   * FLD_ProjectAddedBy field name String for this Field ID.
   */
  public static final int ID_ProjectAddedBy = 48;

  /**
   * Field name (String identifier) for the ProjectAddedBy field as has been defined in this BOD.
   */
  public static final String FLD_ProjectAddedBy = "ProjectAddedBy";

  /**
   * Field ID for the ProjectAddDate field defined in this BOD. There is a matching
   * FLD_ProjectAddDate field name String for this Field ID.
   */
  public static final int ID_ProjectAddDate = 49;

  /**
   * Field name (String identifier) for the ProjectAddDate field as has been defined in this BOD.
   */
  public static final String FLD_ProjectAddDate = "ProjectAddDate";

  /**
   * Field ID for the ProjectCostQtyRecalcFlag field defined in this BOD. There is a matching
   * FLD_ProjectCostQtyRecalcFlag field name String for this Field ID.
   */
  public static final int ID_ProjectCostQtyRecalcFlag = 50;

  /**
   * Field name (String identifier) for the ProjectCostQtyRecalcFlag field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectCostQtyRecalcFlag = "ProjectCostQtyRecalcFlag";

  /**
   * Field ID for the ProjectActualPercentLinkFlag field defined in this BOD. There is a matching
   * FLD_ProjectActualPercentLinkFlag field name String for this Field ID.
   */
  public static final int ID_ProjectActualPercentLinkFlag = 51;

  /**
   * Field name (String identifier) for the ProjectActualPercentLinkFlag field as has been defined
   * in this BOD.
   */
  public static final String FLD_ProjectActualPercentLinkFlag = "ProjectActualPercentLinkFlag";

  /**
   * Field ID for the ProjectPriority field defined in this BOD. There is a matching
   * FLD_ProjectPriority field name String for this Field ID.
   */
  public static final int ID_ProjectPriority = 52;

  /**
   * Field name (String identifier) for the ProjectPriority field as has been defined in this BOD.
   */
  public static final String FLD_ProjectPriority = "ProjectPriority";

  /**
   * Field ID for the ProjectWebsiteURL field defined in this BOD. There is a matching
   * FLD_ProjectWebsiteURL field name String for this Field ID.
   */
  public static final int ID_ProjectWebsiteURL = 53;

  /**
   * Field name (String identifier) for the ProjectWebsiteURL field as has been defined in this BOD.
   */
  public static final String FLD_ProjectWebsiteURL = "ProjectWebsiteURL";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_RateTypeDefault = 54;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_RateTypeDefault = "RateTypeDefault";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ProjectRiskLevel = 55;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ProjectRiskLevel = "ProjectRiskLevel";

  /**
   * Field ID for the ProjectStrategicPriority field defined in this BOD. There is a matching
   * FLD_ProjectStrategicPriority field name String for this Field ID.
   */
  public static final int ID_ProjectStrategicPriority = 56;

  /**
   * Field name (String identifier) for the ProjectStrategicPriority field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectStrategicPriority = "ProjectStrategicPriority";

  /**
   * Field ID for the WebsiteRootDirectory field defined in this BOD. There is a matching
   * FLD_WebsiteRootDirectory field name String for this Field ID.
   */
  public static final int ID_WebsiteRootDirectory = 57;

  /**
   * Field name (String identifier) for the WebsiteRootDirectory field as has been defined in this
   * BOD.
   */
  public static final String FLD_WebsiteRootDirectory = "WebsiteRootDirectory";

  /**
   * Field ID for the ProjectLastSummarizedDate field defined in this BOD. There is a matching
   * FLD_ProjectLastSummarizedDate field name String for this Field ID.
   */
  public static final int ID_ProjectLastSummarizedDate = 58;

  /**
   * Field name (String identifier) for the ProjectLastSummarizedDate field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectLastSummarizedDate = "ProjectLastSummarizedDate";

  /**
   * Field ID for the SummarizedDataDate field defined in this BOD. There is a matching
   * FLD_SummarizedDataDate field name String for this Field ID.
   */
  public static final int ID_SummarizedDataDate = 59;

  /**
   * Field name (String identifier) for the SummarizedDataDate field as has been defined in this
   * BOD.
   */
  public static final String FLD_SummarizedDataDate = "SummarizedDataDate";

  /**
   * Field ID for the ProjectBatchSumFlag field defined in this BOD. There is a matching
   * FLD_ProjectBatchSumFlag field name String for this Field ID.
   */
  public static final int ID_ProjectBatchSumFlag = 60;

  /**
   * Field name (String identifier) for the ProjectBatchSumFlag field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectBatchSumFlag = "ProjectBatchSumFlag";

  /**
   * Field ID for the ProjectCheckoutFlag field defined in this BOD. There is a matching
   * FLD_ProjectCheckoutFlag field name String for this Field ID.
   */
  public static final int ID_ProjectCheckoutFlag = 61;

  /**
   * Field name (String identifier) for the ProjectCheckoutFlag field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectCheckoutFlag = "ProjectCheckoutFlag";

  /**
   * Field ID for the CheckedOutDate field defined in this BOD.
   */
  public static final int ID_CheckedOutDate = 62;

  /**
   * Field name (String identifier) for the CheckedOutDate field as has been defined in this BOD.
   */
  public static final String FLD_CheckedOutDate = "CheckedOutDate";

  /**
   * Field ID for the CheckedOutUserId field defined in this BOD.
   */
  public static final int ID_CheckedOutUserId = 63;

  /**
   * Field name (String identifier) for the CheckedOutUserId field as has been defined in this BOD.
   */
  public static final String FLD_CheckedOutUserId = "CheckedOutUserId";

  /**
   * Field ID for the ProjectDefaultDurationType field defined in this BOD. There is a matching
   * FLD_ProjectDefaultDurationType field name String for this Field ID.
   */
  public static final int ID_ProjectDefaultDurationType = 64;

  /**
   * Field name (String identifier) for the ProjectDefaultDurationType field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectDefaultDurationType = "ProjectDefaultDurationType";

  /**
   * Field ID for the ProjectDefaultPctCptType field defined in this BOD. There is a matching
   * FLD_ProjectDefaultPctCptType field name String for this Field ID.
   */
  public static final int ID_ProjectDefaultPctCptType = 65;

  /**
   * Field name (String identifier) for the ProjectDefaultPctCptType field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectDefaultPctCptType = "ProjectDefaultPctCptType";

  /**
   * Field ID for the ProjectDefaultActivityType field defined in this BOD. There is a matching
   * FLD_ProjectDefaultActivityType field name String for this Field ID.
   */
  public static final int ID_ProjectDefaultActivityType = 66;

  /**
   * Field name (String identifier) for the ProjectDefaultActivityType field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectDefaultActivityType = "ProjectDefaultActivityType";

  /**
   * Field ID for the ProjectTaskCodePrefix field defined in this BOD. There is a matching
   * FLD_ProjectTaskCodePrefix field name String for this Field ID.
   */
  public static final int ID_ProjectTaskCodePrefix = 67;

  /**
   * Field name (String identifier) for the ProjectTaskCodePrefix field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectTaskCodePrefix = "ProjectTaskCodePrefix";

  /**
   * Field ID for the ProjectTaskCodeBase field defined in this BOD. There is a matching
   * FLD_ProjectTaskCodeBase field name String for this Field ID.
   */
  public static final int ID_ProjectTaskCodeBase = 68;

  /**
   * Field name (String identifier) for the ProjectTaskCodeBase field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectTaskCodeBase = "ProjectTaskCodeBase";

  /**
   * Field ID for the ProjectTaskCodeStep field defined in this BOD. There is a matching
   * FLD_ProjectTaskCodeStep field name String for this Field ID.
   */
  public static final int ID_ProjectTaskCodeStep = 69;

  /**
   * Field name (String identifier) for the ProjectTaskCodeStep field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectTaskCodeStep = "ProjectTaskCodeStep";

  /**
   * Field ID for the ProjectRsrcMultiAssignFlag field defined in this BOD. There is a matching
   * FLD_ProjectRsrcMultiAssignFlag field name String for this Field ID.
   */
  public static final int ID_ProjectRsrcMultiAssignFlag = 70;

  /**
   * Field name (String identifier) for the ProjectRsrcMultiAssignFlag field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectRsrcMultiAssignFlag = "ProjectRsrcMultiAssignFlag";

  /**
   * Field ID for the ProjectAllowCompleteFlag field defined in this BOD. There is a matching
   * FLD_ProjectAllowCompleteFlag field name String for this Field ID.
   */
  public static final int ID_ProjectAllowCompleteFlag = 71;

  /**
   * Field name (String identifier) for the ProjectAllowCompleteFlag field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectAllowCompleteFlag = "ProjectAllowCompleteFlag";

  /**
   * Field ID for the ProjectRsrcSelfAddFlag field defined in this BOD. There is a matching
   * FLD_ProjectRsrcSelfAddFlag field name String for this Field ID.
   */
  public static final int ID_ProjectRsrcSelfAddFlag = 72;

  /**
   * Field name (String identifier) for the ProjectRsrcSelfAddFlag field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectRsrcSelfAddFlag = "ProjectRsrcSelfAddFlag";

  /**
   * Field ID for the ProjectChngEffCmpPctFlag field defined in this BOD. There is a matching
   * FLD_ProjectChngEffCmpPctFlag field name String for this Field ID.
   */
  public static final int ID_ProjectChngEffCmpPctFlag = 73;

  /**
   * Field name (String identifier) for the ProjectChngEffCmpPctFlag field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectChngEffCmpPctFlag = "ProjectChngEffCmpPctFlag";

  /**
   * Field ID for the AnnualDiscountRate field defined in this BOD. There is a matching
   * FLD_AnnualDiscountRate field name String for this Field ID.
   */
  public static final int ID_AnnualDiscountRate = 74;

  /**
   * Field name (String identifier) for the AnnualDiscountRate field as has been defined in this
   * BOD.
   */
  public static final String FLD_AnnualDiscountRate = "AnnualDiscountRate";

  /**
   * Field ID for the DiscountApplicationPeriod field defined in this BOD. There is a matching
   * FLD_DiscountApplicationPeriod field name String for this Field ID.
   */
  public static final int ID_DiscountApplicationPeriod = 75;

  /**
   * Field name (String identifier) for the DiscountApplicationPeriod field as has been defined in
   * this BOD.
   */
  public static final String FLD_DiscountApplicationPeriod = "DiscountApplicationPeriod";

  /**
   * Field ID for the ProjectMaxWBSSumLevel field defined in this BOD. There is a matching
   * FLD_ProjectMaxWBSSumLevel field name String for this Field ID.
   */
  public static final int ID_ProjectMaxWBSSumLevel = 76;

  /**
   * Field name (String identifier) for the ProjectMaxWBSSumLevel field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectMaxWBSSumLevel = "ProjectMaxWBSSumLevel";

  /**
   * Field ID for the ProjectNameSepChar field defined in this BOD. There is a matching
   * FLD_ProjectNameSepChar field name String for this Field ID.
   */
  public static final int ID_ProjectNameSepChar = 77;

  /**
   * Field name (String identifier) for the ProjectNameSepChar field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProjectNameSepChar = "ProjectNameSepChar";

  /**
   * Field ID for the ProjectFiscalYearStartMonthNum field defined in this BOD. There is a matching
   * FLD_ProjectFiscalYearStartMonthNum field name String for this Field ID.
   */
  public static final int ID_ProjectFiscalYearStartMonthNum = 78;

  /**
   * Field name (String identifier) for the ProjectFiscalYearStartMonthNum field as has been defined
   * in this BOD.
   */
  public static final String FLD_ProjectFiscalYearStartMonthNum = "ProjectFiscalYearStartMonthNum";

  /**
   * Field ID for the ProjectCriticalDrtnHrCnt field defined in this BOD. There is a matching
   * FLD_ProjectCriticalDrtnHrCnt field name String for this Field ID.
   */
  public static final int ID_ProjectCriticalDrtnHrCnt = 79;

  /**
   * Field name (String identifier) for the ProjectCriticalDrtnHrCnt field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectCriticalDrtnHrCnt = "ProjectCriticalDrtnHrCnt";

  /**
   * Field ID for the ProjectCriticalPathType field defined in this BOD. There is a matching
   * FLD_ProjectCriticalPathType field name String for this Field ID.
   */
  public static final int ID_ProjectCriticalPathType = 80;

  /**
   * Field name (String identifier) for the ProjectCriticalPathType field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectCriticalPathType = "ProjectCriticalPathType";

  /**
   * Field ID for the ProjectPhysicalPctCptUseSteps field defined in this BOD. There is a matching
   * FLD_ProjectPhysicalPctCptUseSteps field name String for this Field ID.
   */
  public static final int ID_ProjectPhysicalPctCptUseSteps = 81;

  /**
   * Field name (String identifier) for the ProjectPhysicalPctCptUseSteps field as has been defined
   * in this BOD.
   */
  public static final String FLD_ProjectPhysicalPctCptUseSteps = "ProjectPhysicalPctCptUseSteps";

  /**
   * Field ID for the ProjectDefaultCostPerQty field defined in this BOD. There is a matching
   * FLD_ProjectDefaultCostPerQty field name String for this Field ID.
   */
  public static final int ID_ProjectDefaultCostPerQty = 82;

  /**
   * Field name (String identifier) for the ProjectDefaultCostPerQty field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectDefaultCostPerQty = "ProjectDefaultCostPerQty";

  /**
   * Field ID for the ProjectAddActualToRemaining field defined in this BOD. There is a matching
   * FLD_ProjectAddActualToRemaining field name String for this Field ID.
   */
  public static final int ID_ProjectAddActualToRemaining = 83;

  /**
   * Field name (String identifier) for the ProjectAddActualToRemaining field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectAddActualToRemaining = "ProjectAddActualToRemaining";

  /**
   * Field ID for the ProjectActualThisPeriod field defined in this BOD. There is a matching
   * FLD_ProjectActualThisPeriod field name String for this Field ID.
   */
  public static final int ID_ProjectActualThisPeriod = 84;

  /**
   * Field name (String identifier) for the ProjectActualThisPeriod field as has been defined in
   * this BOD.
   */
  public static final String FLD_ProjectActualThisPeriod = "ProjectActualThisPeriod";

  /**
   * Field ID for the CurrentVariance field defined in this BOD. There is a matching
   * FLD_CurrentVariance field name String for this Field ID.
   */
  public static final int ID_CurrentVariance = 85;

  /**
   * Field name (String identifier) for the CurrentVariance field as has been defined in this BOD.
   */
  public static final String FLD_CurrentVariance = "CurrentVariance";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_UndistributedCurrentVariance = 86;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_UndistributedCurrentVariance = "UndistributedCurrentVariance";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_UnallocatedBudget = 87;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_UnallocatedBudget = "UnallocatedBudget";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ProposedBudget = 88;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ProposedBudget = "ProposedBudget";

  /**
   * Field ID for the ResourceId field defined in this BOD. There is a matching FLD_ResourceId field
   * name String for this Field ID.
   */
  public static final int ID_ResourceId = 89;

  /**
   * Field name (String identifier) for the ResourceId field as has been defined in this BOD.
   */
  public static final String FLD_ResourceId = "ResourceId";

  /**
   * Field ID for the ProjectLinkRemainingToPlanned field defined in this BOD.
   */
  public static final int ID_ProjectLinkRemainingToPlanned = 90;

  /**
   * Field name (String identifier) for the ProjectLinkRemainingToPlanned field as has been defined
   * in this BOD.
   */
  public static final String FLD_ProjectLinkRemainingToPlanned = "ProjectLinkRemainingToPlanned";

  /**
   * Field ID for the ProjectSetPlannedToRemaining field defined in this BOD.
   */
  public static final int ID_ProjectSetPlannedToRemaining = 91;

  /**
   * Field name (String identifier) for the ProjectSetPlannedToRemaining field as has been defined
   * in this BOD.
   */
  public static final String FLD_ProjectSetPlannedToRemaining = "ProjectSetPlannedToRemaining";

  /**
   * Field ID for the DriveActivityDatesDefault field defined in this BOD.
   */
  public static final int ID_DriveActivityDatesDefault = 92;

  /**
   * Field name (String identifier) for the DriveActivityDatesDefault field as has been defined in
   * this BOD.
   */
  public static final String FLD_DriveActivityDatesDefault = "DriveActivityDatesDefault";

  /**
   * Field ID for the UDFTypesAssigned field defined in this BOD. There is a matching
   * FLD_UDFTypesAssigned field name String for this Field ID.
   */
  public static final int ID_UDFTypesAssigned = 93;

  /**
   * Field name (String identifier) for the UDFTypesAssigned field as has been defined in this BOD.
   */
  public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";

  /**
   * Field ID for the ActivityUDFTypesAssigned field defined in this BOD. There is a matching
   * FLD_ActivityUDFTypesAssigned field name String for this Field ID.
   */
  public static final int ID_ActivityUDFTypesAssigned = 94;

  /**
   * Field name (String identifier) for the ActivityUDFTypesAssigned field as has been defined in
   * this BOD.
   */
  public static final String FLD_ActivityUDFTypesAssigned = "ActivityUDFTypesAssigned";

  /**
   * Field ID for the LastFinancialPeriodId field defined in this BOD. There is a matching
   * FLD_LastFinancialPeriodId field name String for this Field ID.
   */
  public static final int ID_LastFinancialPeriodId = 95;

  /**
   * Field name (String identifier) for the LastFinancialPeriodId field as has been defined in this
   * BOD.
   */
  public static final String FLD_LastFinancialPeriodId = "LastFinancialPeriodId";

  /**
   * Field ID for the CreateDate field defined in this BOD. There is a matching FLD_CreateDate field
   * name String for this Field ID.
   */
  public static final int ID_CreateDate = 96;

  /**
   * Field name (String identifier) for the CreateDate field as has been defined in this BOD.
   */
  public static final String FLD_CreateDate = "CreateDate";

  /**
   * Field ID for the LastUpdateDate field defined in this BOD. There is a matching
   * FLD_LastUpdateDate field name String for this Field ID.
   */
  public static final int ID_LastUpdateDate = 97;

  /**
   * Field name (String identifier) for the LastUpdateDate field as has been defined in this BOD.
   */
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * Field ID for the CreateUser field defined in this BOD. There is a matching FLD_CreateUser field
   * name String for this Field ID.
   */
  public static final int ID_CreateUser = 98;

  /**
   * Field name (String identifier) for the CreateUser field as has been defined in this BOD.
   */
  public static final String FLD_CreateUser = "CreateUser";

  /**
   * Field ID for the LastUpdateUser field defined in this BOD. There is a matching
   * FLD_LastUpdateUser field name String for this Field ID.
   */
  public static final int ID_LastUpdateUser = 99;

  /**
   * Field name (String identifier) for the LastUpdateUser field as has been defined in this BOD.
   */
  public static final String FLD_LastUpdateUser = "LastUpdateUser";

  /**
   * Field ID for the LastBaselineUpdateDate field defined in this BOD.
   */
  public static final int ID_LastBaselineUpdateDate = 100;

  /**
   * Field name (String identifier) for the LastBaselineUpdateDate field as has been defined in this
   * BOD.
   */
  public static final String FLD_LastBaselineUpdateDate = "LastBaselineUpdateDate";

  /**
   * Field ID for the ProjectHasManualCurveAssignment field defined in this BOD. There is a matching
   * FLD_ProjectHasManualCurveAssignment field name String for this Field ID.
   */
  public static final int ID_ProjectHasManualCurveAssignment = 101;

  /**
   * Field name (String identifier) for the ProjectHasManualCurveAssignment field as has been
   * defined in this BOD.
   */
  public static final String FLD_ProjectHasManualCurveAssignment = "ProjectHasManualCurveAssignment";

  /**
   * Field ID for the AccountingVarianceByCost field defined in this BOD.
   */
  public static final int ID_AccountingVarianceByCost = 102;

  /**
   * Field name (String identifier) for the AccountingVarianceByCost field as has been defined in
   * this BOD.
   */
  public static final String FLD_AccountingVarianceByCost = "AccountingVarianceByCost";

  /**
   * Field ID for the AccountingVarianceByLaborUnits field defined in this BOD.
   */
  public static final int ID_AccountingVarianceByLaborUnits = 103;

  /**
   * Field name (String identifier) for the AccountingVarianceByLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_AccountingVarianceByLaborUnits = "AccountingVarianceByLaborUnits";

  /**
   * Field ID for the ActivityCount field defined in this BOD. There is a matching FLD_ActivityCount
   * field name String for this Field ID.
   */
  public static final int ID_ActivityCount = 104;

  /**
   * Field name (String identifier) for the ActivityCount field as has been defined in this BOD.
   */
  public static final String FLD_ActivityCount = "ActivityCount";

  /**
   * Field ID for the ActualDuration field defined in this BOD. There is a matching
   * FLD_ActualDuration field name String for this Field ID.
   */
  public static final int ID_ActualDuration = 105;

  /**
   * Field name (String identifier) for the ActualDuration field as has been defined in this BOD.
   */
  public static final String FLD_ActualDuration = "ActualDuration";

  /**
   * Field ID for the ActualExpenseCost field defined in this BOD. There is a matching
   * FLD_ActualExpenseCost field name String for this Field ID.
   */
  public static final int ID_ActualExpenseCost = 106;

  /**
   * Field name (String identifier) for the ActualExpenseCost field as has been defined in this BOD.
   */
  public static final String FLD_ActualExpenseCost = "ActualExpenseCost";

  /**
   * Field ID for the ActualFinish field defined in this BOD. There is a matching FLD_ActualFinish
   * field name String for this Field ID.
   */
  public static final int ID_ActualFinish = 107;

  /**
   * Field name (String identifier) for the ActualFinish field as has been defined in this BOD.
   */
  public static final String FLD_ActualFinish = "ActualFinish";

  /**
   * Field ID for the ActualLaborCost field defined in this BOD. There is a matching
   * FLD_ActualLaborCost field name String for this Field ID.
   */
  public static final int ID_ActualLaborCost = 108;

  /**
   * Field name (String identifier) for the ActualLaborCost field as has been defined in this BOD.
   */
  public static final String FLD_ActualLaborCost = "ActualLaborCost";

  /**
   * Field ID for the ActualLaborUnits field defined in this BOD. There is a matching
   * FLD_ActualLaborUnits field name String for this Field ID.
   */
  public static final int ID_ActualLaborUnits = 109;

  /**
   * Field name (String identifier) for the ActualLaborUnits field as has been defined in this BOD.
   */
  public static final String FLD_ActualLaborUnits = "ActualLaborUnits";

  /**
   * Field ID for the ActualMaterialCost field defined in this BOD. There is a matching
   * FLD_ActualMaterialCost field name String for this Field ID.
   */
  public static final int ID_ActualMaterialCost = 110;

  /**
   * Field name (String identifier) for the ActualMaterialCost field as has been defined in this BOD.
   */
  public static final String FLD_ActualMaterialCost = "ActualMaterialCost";

  /**
   * Field ID for the ActualNonLaborCost field defined in this BOD. There is a matching
   * FLD_ActualNonLaborCost field name String for this Field ID.
   */
  public static final int ID_ActualNonLaborCost = 111;

  /**
   * Field name (String identifier) for the ActualNonLaborCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";

  /**
   * Field ID for the ActualNonlaborUnits field defined in this BOD. There is a matching
   * FLD_ActualNonlaborUnits field name String for this Field ID.
   */
  public static final int ID_ActualNonlaborUnits = 112;

  /**
   * Field name (String identifier) for the ActualNonlaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_ActualNonlaborUnits = "ActualNonlaborUnits";

  /**
   * Field ID for the ActualStart field defined in this BOD. There is a matching FLD_ActualStart
   * field name String for this Field ID.
   */
  public static final int ID_ActualStart = 113;

  /**
   * Field name (String identifier) for the ActualStart field as has been defined in this BOD.
   */
  public static final String FLD_ActualStart = "ActualStart";

  /**
   * Field ID for the ActualThisPeriodCost field defined in this BOD. There is a matching
   * FLD_ActualThisPeriodCost field name String for this Field ID.
   */
  public static final int ID_ActualThisPeriodCost = 114;

  /**
   * Field name (String identifier) for the ActualThisPeriodCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_ActualThisPeriodCost = "ActualThisPeriodCost";

  /**
   * Field ID for the ActualThisPeriodLaborCost field defined in this BOD. There is a matching
   * FLD_ActualThisPeriodLaborCost field name String for this Field ID.
   */
  public static final int ID_ActualThisPeriodLaborCost = 115;

  /**
   * Field name (String identifier) for the ActualThisPeriodLaborCost field as has been defined in
   * this BOD.
   */
  public static final String FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";

  /**
   * Field ID for the ActualThisPeriodLaborUnits field defined in this BOD. There is a matching
   * FLD_ActualThisPeriodLaborUnits field name String for this Field ID.
   */
  public static final int ID_ActualThisPeriodLaborUnits = 116;

  /**
   * Field name (String identifier) for the ActualThisPeriodLaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_ActualThisPeriodLaborUnits = "ActualThisPeriodLaborUnits";

  /**
   * Field ID for the ActualThisPeriodMaterialCost field defined in this BOD. There is a matching
   * FLD_ActualThisPeriodMaterialCost field name String for this Field ID.
   */
  public static final int ID_ActualThisPeriodMaterialCost = 117;

  /**
   * Field name (String identifier) for the ActualThisPeriodMaterialCost field as has been defined
   * in this BOD.
   */
  public static final String FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";

  /**
   * Field ID for the ActualThisPeriodNonLaborCost field defined in this BOD. There is a matching
   * FLD_ActualThisPeriodNonLaborCost field name String for this Field ID.
   */
  public static final int ID_ActualThisPeriodNonLaborCost = 118;

  /**
   * Field name (String identifier) for the ActualThisPeriodNonLaborCost field as has been defined
   * in this BOD.
   */
  public static final String FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";

  /**
   * Field ID for the ActualThisPeriodNonLaborUnits field defined in this BOD. There is a matching
   * FLD_ActualThisPeriodNonLaborUnits field name String for this Field ID.
   */
  public static final int ID_ActualThisPeriodNonLaborUnits = 119;

  /**
   * Field name (String identifier) for the ActualThisPeriodNonLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_ActualThisPeriodNonLaborUnits = "ActualThisPeriodNonLaborUnits";

  /**
   * Field ID for the ActualTotalCost field defined in this BOD. There is a matching
   * FLD_ActualTotalCost field name String for this Field ID.
   */
  public static final int ID_ActualTotalCost = 120;

  /**
   * Field name (String identifier) for the ActualTotalCost field as has been defined in this BOD.
   */
  public static final String FLD_ActualTotalCost = "ActualTotalCost";

  /**
   * Field ID for the ActualCostACWP field defined in this BOD. There is a matching
   * FLD_ActualCostACWP field name String for this Field ID.
   */
  public static final int ID_ActualCostACWP = 121;

  /**
   * Field name (String identifier) for the ActualCostACWP field as has been defined in this BOD.
   */
  public static final String FLD_ActualCostACWP = "ActualCostACWP";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ActualValueByLaborUnits = 122;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ActualValueByLaborUnits = "ActualValueByLaborUnits";

  /**
   * Field ID for the AtCompletionDuration field defined in this BOD.
   */
  public static final int ID_AtCompletionDuration = 123;

  /**
   * Field name (String identifier) for the AtCompletionDuration field as has been defined in this
   * BOD.
   */
  public static final String FLD_AtCompletionDuration = "AtCompletionDuration";

  /**
   * Field ID for the AtCompletionExpenseCost field defined in this BOD.
   */
  public static final int ID_AtCompletionExpenseCost = 124;

  /**
   * Field name (String identifier) for the AtCompletionExpenseCost field as has been defined in
   * this BOD.
   */
  public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";

  /**
   * Field ID for the AtCompletionLaborCost field defined in this BOD.
   */
  public static final int ID_AtCompletionLaborCost = 125;

  /**
   * Field name (String identifier) for the AtCompletionLaborCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";

  /**
   * Field ID for the AtCompletionLaborUnits field defined in this BOD.
   */
  public static final int ID_AtCompletionLaborUnits = 126;

  /**
   * Field name (String identifier) for the AtCompletionLaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";

  /**
   * Field ID for the AtCompletionMaterialCost field defined in this BOD.
   */
  public static final int ID_AtCompletionMaterialCost = 127;

  /**
   * Field name (String identifier) for the AtCompletionMaterialCost field as has been defined in
   * this BOD.
   */
  public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";

  /**
   * Field ID for the AtCompletionNonlaborCost field defined in this BOD.
   */
  public static final int ID_AtCompletionNonlaborCost = 128;

  /**
   * Field name (String identifier) for the AtCompletionNonlaborCost field as has been defined in
   * this BOD.
   */
  public static final String FLD_AtCompletionNonlaborCost = "AtCompletionNonlaborCost";

  /**
   * Field ID for the AtCompletionNonlaborUnits field defined in this BOD.
   */
  public static final int ID_AtCompletionNonlaborUnits = 129;

  /**
   * Field name (String identifier) for the AtCompletionNonlaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_AtCompletionNonlaborUnits = "AtCompletionNonlaborUnits";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_EstimatedTotalCostAC = 130;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_EstimatedTotalCostAC = "EstimatedTotalCostAC";

  /**
   * Field ID for the TotalCostVariance field defined in this BOD.
   */
  public static final int ID_TotalCostVariance = 131;

  /**
   * Field name (String identifier) for the TotalCostVariance field as has been defined in this BOD.
   */
  public static final String FLD_TotalCostVariance = "TotalCostVariance";

  /**
   * Field ID for the BaselineCompletedActCount field defined in this BOD. There is a matching
   * FLD_BaselineCompletedActCount field name String for this Field ID.
   */
  public static final int ID_BaselineCompletedActCount = 132;

  /**
   * Field name (String identifier) for the BaselineCompletedActCount field as has been defined in
   * this BOD.
   */
  public static final String FLD_BaselineCompletedActCount = "BaselineCompletedActCount";

  /**
   * Field ID for the BLDuration field defined in this BOD. There is a matching FLD_BLDuration field
   * name String for this Field ID.
   */
  public static final int ID_BLDuration = 133;

  /**
   * Field name (String identifier) for the BLDuration field as has been defined in this BOD.
   */
  public static final String FLD_BLDuration = "BLDuration";

  /**
   * Field ID for the BaseExpenseCost field defined in this BOD. There is a matching
   * FLD_BaseExpenseCost field name String for this Field ID.
   */
  public static final int ID_BaseExpenseCost = 134;

  /**
   * Field name (String identifier) for the BaseExpenseCost field as has been defined in this BOD.
   */
  public static final String FLD_BaseExpenseCost = "BaseExpenseCost";

  /**
   * Field ID for the BLFinish field defined in this BOD. There is a matching FLD_BLFinish field name
   * String for this Field ID.
   */
  public static final int ID_BLFinish = 135;

  /**
   * Field name (String identifier) for the BLFinish field as has been defined in this BOD.
   */
  public static final String FLD_BLFinish = "BLFinish";

  /**
   * Field ID for the BaselineInProgressActCount field defined in this BOD. There is a matching
   * FLD_BaselineInProgressActCount field name String for this Field ID.
   */
  public static final int ID_BaselineInProgressActCount = 136;

  /**
   * Field name (String identifier) for the BaselineInProgressActCount field as has been defined in
   * this BOD.
   */
  public static final String FLD_BaselineInProgressActCount = "BaselineInProgressActCount";

  /**
   * Field ID for the BaseLaborCost field defined in this BOD. There is a matching FLD_BaseLaborCost
   * field name String for this Field ID.
   */
  public static final int ID_BaseLaborCost = 137;

  /**
   * Field name (String identifier) for the BaseLaborCost field as has been defined in this BOD.
   */
  public static final String FLD_BaseLaborCost = "BaseLaborCost";

  /**
   * Field ID for the BLLaborUnits field defined in this BOD. There is a matching FLD_BLLaborUnits
   * field name String for this Field ID.
   */
  public static final int ID_BLLaborUnits = 138;

  /**
   * Field name (String identifier) for the BLLaborUnits field as has been defined in this BOD.
   */
  public static final String FLD_BLLaborUnits = "BLLaborUnits";

  /**
   * Field ID for the BaseMaterialCost field defined in this BOD. There is a matching
   * FLD_BaseMaterialCost field name String for this Field ID.
   */
  public static final int ID_BaseMaterialCost = 139;

  /**
   * Field name (String identifier) for the BaseMaterialCost field as has been defined in this BOD.
   */
  public static final String FLD_BaseMaterialCost = "BaseMaterialCost";

  /**
   * Field ID for the BaseNonLaborCost field defined in this BOD. There is a matching
   * FLD_BaseNonLaborCost field name String for this Field ID.
   */
  public static final int ID_BaseNonLaborCost = 140;

  /**
   * Field name (String identifier) for the BaseNonLaborCost field as has been defined in this BOD.
   */
  public static final String FLD_BaseNonLaborCost = "BaseNonLaborCost";

  /**
   * Field ID for the BLBudgetedNonlaborUnits field defined in this BOD. There is a matching
   * FLD_BLBudgetedNonlaborUnits field name String for this Field ID.
   */
  public static final int ID_BLBudgetedNonlaborUnits = 141;

  /**
   * Field name (String identifier) for the BLBudgetedNonlaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_BLBudgetedNonlaborUnits = "BLBudgetedNonlaborUnits";

  /**
   * Field ID for the BaselineNotStartedActCount field defined in this BOD. There is a matching
   * FLD_BaselineNotStartedActCount field name String for this Field ID.
   */
  public static final int ID_BaselineNotStartedActCount = 142;

  /**
   * Field name (String identifier) for the BaselineNotStartedActCount field as has been defined in
   * this BOD.
   */
  public static final String FLD_BaselineNotStartedActCount = "BaselineNotStartedActCount";

  /**
   * Field ID for the BLStart field defined in this BOD. There is a matching FLD_BLStart field name
   * String for this Field ID.
   */
  public static final int ID_BLStart = 143;

  /**
   * Field name (String identifier) for the BLStart field as has been defined in this BOD.
   */
  public static final String FLD_BLStart = "BLStart";

  /**
   * Field ID for the BaselineCost field defined in this BOD. There is a matching FLD_BaselineCost
   * field name String for this Field ID.
   */
  public static final int ID_BaselineCost = 144;

  /**
   * Field name (String identifier) for the BaselineCost field as has been defined in this BOD.
   */
  public static final String FLD_BaselineCost = "BaselineCost";

  /**
   * Field ID for the BudgetAtCompletion field defined in this BOD. There is a matching
   * FLD_BudgetAtCompletion field name String for this Field ID.
   */
  public static final int ID_BudgetAtCompletion = 145;

  /**
   * Field name (String identifier) for the BudgetAtCompletion field as has been defined in this BOD.
   */
  public static final String FLD_BudgetAtCompletion = "BudgetAtCompletion";

  /**
   * Field ID for the BudgetAtCompletionByLaborUnits field defined in this BOD. There is a matching
   * FLD_BudgetAtCompletionByLaborUnits field name String for this Field ID.
   */
  public static final int ID_BudgetAtCompletionByLaborUnits = 146;

  /**
   * Field name (String identifier) for the BudgetAtCompletionByLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_BudgetAtCompletionByLaborUnits = "BudgetAtCompletionByLaborUnits";

  /**
   * Field ID for the ActualCompletedActCount field defined in this BOD. There is a matching
   * FLD_ActualCompletedActCount field name String for this Field ID.
   */
  public static final int ID_ActualCompletedActCount = 147;

  /**
   * Field name (String identifier) for the ActualCompletedActCount field as has been defined in
   * this BOD.
   */
  public static final String FLD_ActualCompletedActCount = "ActualCompletedActCount";

  /**
   * Field ID for the CostPercentComplete field defined in this BOD. There is a matching
   * FLD_CostPercentComplete field name String for this Field ID.
   */
  public static final int ID_CostPercentComplete = 148;

  /**
   * Field name (String identifier) for the CostPercentComplete field as has been defined in this
   * BOD.
   */
  public static final String FLD_CostPercentComplete = "CostPercentComplete";

  /**
   * Field ID for the CostPercentOfBudget field defined in this BOD. There is a matching
   * FLD_CostPercentOfBudget field name String for this Field ID.
   */
  public static final int ID_CostPercentOfBudget = 149;

  /**
   * Field name (String identifier) for the CostPercentOfBudget field as has been defined in this
   * BOD.
   */
  public static final String FLD_CostPercentOfBudget = "CostPercentOfBudget";

  /**
   * Field ID for the CostPerformanceIndex field defined in this BOD. There is a matching
   * FLD_CostPerformanceIndex field name String for this Field ID.
   */
  public static final int ID_CostPerformanceIndex = 150;

  /**
   * Field name (String identifier) for the CostPerformanceIndex field as has been defined in this
   * BOD.
   */
  public static final String FLD_CostPerformanceIndex = "CostPerformanceIndex";

  /**
   * Field ID for the CostPerformanceIndexLaborUnits field defined in this BOD. There is a matching
   * FLD_CostPerformanceIndexLaborUnits field name String for this Field ID.
   */
  public static final int ID_CostPerformanceIndexLaborUnits = 151;

  /**
   * Field name (String identifier) for the CostPerformanceIndexLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";

  /**
   * Field ID for the CostVariance field defined in this BOD. There is a matching FLD_CostVariance
   * field name String for this Field ID.
   */
  public static final int ID_CostVariance = 152;

  /**
   * Field name (String identifier) for the CostVariance field as has been defined in this BOD.
   */
  public static final String FLD_CostVariance = "CostVariance";

  /**
   * Field ID for the CostVarianceLaborUnits field defined in this BOD. There is a matching
   * FLD_CostVarianceLaborUnits field name String for this Field ID.
   */
  public static final int ID_CostVarianceLaborUnits = 153;

  /**
   * Field name (String identifier) for the CostVarianceLaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";

  /**
   * Field ID for the CostVarianceIndex field defined in this BOD. There is a matching
   * FLD_CostVarianceIndex field name String for this Field ID.
   */
  public static final int ID_CostVarianceIndex = 154;

  /**
   * Field name (String identifier) for the CostVarianceIndex field as has been defined in this BOD.
   */
  public static final String FLD_CostVarianceIndex = "CostVarianceIndex";

  /**
   * Field ID for the CostVarianceIndexByLaborUnits field defined in this BOD.
   */
  public static final int ID_CostVarianceIndexByLaborUnits = 155;

  /**
   * Field name (String identifier) for the CostVarianceIndexByLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_CostVarianceIndexByLaborUnits = "CostVarianceIndexByLaborUnits";

  /**
   * Field ID for the CostVariancePercent field defined in this BOD. There is a matching
   * FLD_CostVariancePercent field name String for this Field ID.
   */
  public static final int ID_CostVariancePercent = 156;

  /**
   * Field name (String identifier) for the CostVariancePercent field as has been defined in this
   * BOD.
   */
  public static final String FLD_CostVariancePercent = "CostVariancePercent";

  /**
   * Field ID for the DurationPercentComplete field defined in this BOD. There is a matching
   * FLD_DurationPercentComplete field name String for this Field ID.
   */
  public static final int ID_DurationPercentComplete = 157;

  /**
   * Field name (String identifier) for the DurationPercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_DurationPercentComplete = "DurationPercentComplete";

  /**
   * Field ID for the DurationPercentOfPlanned field defined in this BOD. There is a matching
   * FLD_DurationPercentOfPlanned field name String for this Field ID.
   */
  public static final int ID_DurationPercentOfPlanned = 158;

  /**
   * Field name (String identifier) for the DurationPercentOfPlanned field as has been defined in
   * this BOD.
   */
  public static final String FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";

  /**
   * Field ID for the DurationVariance field defined in this BOD. There is a matching
   * FLD_DurationVariance field name String for this Field ID.
   */
  public static final int ID_DurationVariance = 159;

  /**
   * Field name (String identifier) for the DurationVariance field as has been defined in this BOD.
   */
  public static final String FLD_DurationVariance = "DurationVariance";

  /**
   * Field ID for the EarnedValueCostBCWP field defined in this BOD. There is a matching
   * FLD_EarnedValueCostBCWP field name String for this Field ID.
   */
  public static final int ID_EarnedValueCostBCWP = 160;

  /**
   * Field name (String identifier) for the EarnedValueCostBCWP field as has been defined in this
   * BOD.
   */
  public static final String FLD_EarnedValueCostBCWP = "EarnedValueCostBCWP";

  /**
   * Field ID for the EarnedValueLaborUnits field defined in this BOD. There is a matching
   * FLD_EarnedValueLaborUnits field name String for this Field ID.
   */
  public static final int ID_EarnedValueLaborUnits = 161;

  /**
   * Field name (String identifier) for the EarnedValueLaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";

  /**
   * Field ID for the EstimateAtCompletion field defined in this BOD. There is a matching
   * FLD_EstimateAtCompletion field name String for this Field ID.
   */
  public static final int ID_EstimateAtCompletion = 162;

  /**
   * Field name (String identifier) for the EstimateAtCompletion field as has been defined in this
   * BOD.
   */
  public static final String FLD_EstimateAtCompletion = "EstimateAtCompletion";

  /**
   * Field ID for the EstimateAtCompletionLaborUnits field defined in this BOD.
   */
  public static final int ID_EstimateAtCompletionLaborUnits = 163;

  /**
   * Field name (String identifier) for the EstimateAtCompletionLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";

  /**
   * Field ID for the EACHighPercentByLaborUnits field defined in this BOD.
   */
  public static final int ID_EACHighPercentByLaborUnits = 164;

  /**
   * Field name (String identifier) for the EACHighPercentByLaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_EACHighPercentByLaborUnits = "EACHighPercentByLaborUnits";

  /**
   * Field ID for the EACLowPercentByLaborUnits field defined in this BOD.
   */
  public static final int ID_EACLowPercentByLaborUnits = 165;

  /**
   * Field name (String identifier) for the EACLowPercentByLaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_EACLowPercentByLaborUnits = "EACLowPercentByLaborUnits";

  /**
   * Field ID for the EstimateToComplete field defined in this BOD. There is a matching
   * FLD_EstimateToComplete field name String for this Field ID.
   */
  public static final int ID_EstimateToComplete = 166;

  /**
   * Field name (String identifier) for the EstimateToComplete field as has been defined in this
   * BOD.
   */
  public static final String FLD_EstimateToComplete = "EstimateToComplete";

  /**
   * Field ID for the EstimateToCompleteLaborUnits field defined in this BOD. There is a matching
   * FLD_EstimateToCompleteLaborUnits field name String for this Field ID.
   */
  public static final int ID_EstimateToCompleteLaborUnits = 167;

  /**
   * Field name (String identifier) for the EstimateToCompleteLaborUnits field as has been defined
   * in this BOD.
   */
  public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";

  /**
   * Field ID for the ExpenseCostPercentComplete field defined in this BOD. There is a matching
   * FLD_ExpenseCostPercentComplete field name String for this Field ID.
   */
  public static final int ID_ExpenseCostPercentComplete = 168;

  /**
   * Field name (String identifier) for the ExpenseCostPercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";

  /**
   * Field ID for the ExpenseCostVariance field defined in this BOD. There is a matching
   * FLD_ExpenseCostVariance field name String for this Field ID.
   */
  public static final int ID_ExpenseCostVariance = 169;

  /**
   * Field name (String identifier) for the ExpenseCostVariance field as has been defined in this
   * BOD.
   */
  public static final String FLD_ExpenseCostVariance = "ExpenseCostVariance";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_FinishDateVariance = 170;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_FinishDateVariance = "FinishDateVariance";

  /**
   * Field ID for the ActualInProgressActCount field defined in this BOD. There is a matching
   * FLD_ActualInProgressActCount field name String for this Field ID.
   */
  public static final int ID_ActualInProgressActCount = 171;

  /**
   * Field name (String identifier) for the ActualInProgressActCount field as has been defined in
   * this BOD.
   */
  public static final String FLD_ActualInProgressActCount = "ActualInProgressActCount";

  /**
   * Field ID for the LaborCostPercentComplete field defined in this BOD. There is a matching
   * FLD_LaborCostPercentComplete field name String for this Field ID.
   */
  public static final int ID_LaborCostPercentComplete = 172;

  /**
   * Field name (String identifier) for the LaborCostPercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_LaborCostPercentComplete = "LaborCostPercentComplete";

  /**
   * Field ID for the LaborCostVariance field defined in this BOD. There is a matching
   * FLD_LaborCostVariance field name String for this Field ID.
   */
  public static final int ID_LaborCostVariance = 173;

  /**
   * Field name (String identifier) for the LaborCostVariance field as has been defined in this BOD.
   */
  public static final String FLD_LaborCostVariance = "LaborCostVariance";

  /**
   * Field ID for the LaborUnitsPercentComplete field defined in this BOD. There is a matching
   * FLD_LaborUnitsPercentComplete field name String for this Field ID.
   */
  public static final int ID_LaborUnitsPercentComplete = 174;

  /**
   * Field name (String identifier) for the LaborUnitsPercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_LaborUnitsPercentComplete = "LaborUnitsPercentComplete";

  /**
   * Field ID for the LaborUnitsVariance field defined in this BOD. There is a matching
   * FLD_LaborUnitsVariance field name String for this Field ID.
   */
  public static final int ID_LaborUnitsVariance = 175;

  /**
   * Field name (String identifier) for the LaborUnitsVariance field as has been defined in this BOD.
   */
  public static final String FLD_LaborUnitsVariance = "LaborUnitsVariance";

  /**
   * Field ID for the MaterialCostPercentComplete field defined in this BOD. There is a matching
   * FLD_MaterialCostPercentComplete field name String for this Field ID.
   */
  public static final int ID_MaterialCostPercentComplete = 176;

  /**
   * Field name (String identifier) for the MaterialCostPercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";

  /**
   * Field ID for the MaterialCostVariance field defined in this BOD. There is a matching
   * FLD_MaterialCostVariance field name String for this Field ID.
   */
  public static final int ID_MaterialCostVariance = 177;

  /**
   * Field name (String identifier) for the MaterialCostVariance field as has been defined in this
   * BOD.
   */
  public static final String FLD_MaterialCostVariance = "MaterialCostVariance";

  /**
   * Field ID for the NonlaborCostPercentComplete field defined in this BOD.
   */
  public static final int ID_NonlaborCostPercentComplete = 178;

  /**
   * Field name (String identifier) for the NonlaborCostPercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_NonlaborCostPercentComplete = "NonlaborCostPercentComplete";

  /**
   * Field ID for the NonLaborCostVariance field defined in this BOD. There is a matching
   * FLD_NonLaborCostVariance field name String for this Field ID.
   */
  public static final int ID_NonLaborCostVariance = 179;

  /**
   * Field name (String identifier) for the NonLaborCostVariance field as has been defined in this
   * BOD.
   */
  public static final String FLD_NonLaborCostVariance = "NonLaborCostVariance";

  /**
   * Field ID for the NonLaborUnitsPercentComplete field defined in this BOD. There is a matching
   * FLD_NonLaborUnitsPercentComplete field name String for this Field ID.
   */
  public static final int ID_NonLaborUnitsPercentComplete = 180;

  /**
   * Field name (String identifier) for the NonLaborUnitsPercentComplete field as has been defined
   * in this BOD.
   */
  public static final String FLD_NonLaborUnitsPercentComplete = "NonLaborUnitsPercentComplete";

  /**
   * Field ID for the NonlaborUnitsVariance field defined in this BOD. There is a matching
   * FLD_NonlaborUnitsVariance field name String for this Field ID.
   */
  public static final int ID_NonlaborUnitsVariance = 181;

  /**
   * Field name (String identifier) for the NonlaborUnitsVariance field as has been defined in this
   * BOD.
   */
  public static final String FLD_NonlaborUnitsVariance = "NonlaborUnitsVariance";

  /**
   * Field ID for the ActualNotStartedActCount field defined in this BOD. There is a matching
   * FLD_ActualNotStartedActCount field name String for this Field ID.
   */
  public static final int ID_ActualNotStartedActCount = 182;

  /**
   * Field name (String identifier) for the ActualNotStartedActCount field as has been defined in
   * this BOD.
   */
  public static final String FLD_ActualNotStartedActCount = "ActualNotStartedActCount";

  /**
   * Field ID for the PPCByLaborUnits field defined in this BOD.
   */
  public static final int ID_PPCByLaborUnits = 183;

  /**
   * Field name (String identifier) for the PPCByLaborUnits field as has been defined in this BOD.
   */
  public static final String FLD_PPCByLaborUnits = "PPCByLaborUnits";

  /**
   * Field ID for the PlannedValueCostBCWS field defined in this BOD. There is a matching
   * FLD_PlannedValueCostBCWS field name String for this Field ID.
   */
  public static final int ID_PlannedValueCostBCWS = 184;

  /**
   * Field name (String identifier) for the PlannedValueCostBCWS field as has been defined in this
   * BOD.
   */
  public static final String FLD_PlannedValueCostBCWS = "PlannedValueCostBCWS";

  /**
   * Field ID for the PlannedValueLaborUnits field defined in this BOD. There is a matching
   * FLD_PlannedValueLaborUnits field name String for this Field ID.
   */
  public static final int ID_PlannedValueLaborUnits = 185;

  /**
   * Field name (String identifier) for the PlannedValueLaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";

  /**
   * Field ID for the ProgressFinishDate field defined in this BOD.
   */
  public static final int ID_ProgressFinishDate = 186;

  /**
   * Field name (String identifier) for the ProgressFinishDate field as has been defined in this
   * BOD.
   */
  public static final String FLD_ProgressFinishDate = "ProgressFinishDate";

  /**
   * Field ID for the RemainingDuration field defined in this BOD. There is a matching
   * FLD_RemainingDuration field name String for this Field ID.
   */
  public static final int ID_RemainingDuration = 187;

  /**
   * Field name (String identifier) for the RemainingDuration field as has been defined in this BOD.
   */
  public static final String FLD_RemainingDuration = "RemainingDuration";

  /**
   * Field ID for the RemainingExpenseCost field defined in this BOD. There is a matching
   * FLD_RemainingExpenseCost field name String for this Field ID.
   */
  public static final int ID_RemainingExpenseCost = 188;

  /**
   * Field name (String identifier) for the RemainingExpenseCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";

  /**
   * Field ID for the RemainingFinish field defined in this BOD. There is a matching
   * FLD_RemainingFinish field name String for this Field ID.
   */
  public static final int ID_RemainingFinish = 189;

  /**
   * Field name (String identifier) for the RemainingFinish field as has been defined in this BOD.
   */
  public static final String FLD_RemainingFinish = "RemainingFinish";

  /**
   * Field ID for the RemainingLaborCost field defined in this BOD. There is a matching
   * FLD_RemainingLaborCost field name String for this Field ID.
   */
  public static final int ID_RemainingLaborCost = 190;

  /**
   * Field name (String identifier) for the RemainingLaborCost field as has been defined in this BOD.
   */
  public static final String FLD_RemainingLaborCost = "RemainingLaborCost";

  /**
   * Field ID for the RemainingLaborUnits field defined in this BOD. There is a matching
   * FLD_RemainingLaborUnits field name String for this Field ID.
   */
  public static final int ID_RemainingLaborUnits = 191;

  /**
   * Field name (String identifier) for the RemainingLaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";

  /**
   * Field ID for the RemainingMaterialCost field defined in this BOD. There is a matching
   * FLD_RemainingMaterialCost field name String for this Field ID.
   */
  public static final int ID_RemainingMaterialCost = 192;

  /**
   * Field name (String identifier) for the RemainingMaterialCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";

  /**
   * Field ID for the RemainingNonLaborCost field defined in this BOD.
   */
  public static final int ID_RemainingNonLaborCost = 193;

  /**
   * Field name (String identifier) for the RemainingNonLaborCost field as has been defined in this
   * BOD.
   */
  public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";

  /**
   * Field ID for the RemainingNonlaborUnits field defined in this BOD. There is a matching
   * FLD_RemainingNonlaborUnits field name String for this Field ID.
   */
  public static final int ID_RemainingNonlaborUnits = 194;

  /**
   * Field name (String identifier) for the RemainingNonlaborUnits field as has been defined in this
   * BOD.
   */
  public static final String FLD_RemainingNonlaborUnits = "RemainingNonlaborUnits";

  /**
   * Field ID for the RemainingStart field defined in this BOD. There is a matching FLD_RemainingStart
   * field name String for this Field ID.
   */
  public static final int ID_RemainingStart = 195;

  /**
   * Field name (String identifier) for the RemainingStart field as has been defined in this BOD.
   */
  public static final String FLD_RemainingStart = "RemainingStart";

  /**
   * Field ID for the RemainingCost field defined in this BOD. There is a matching FLD_RemainingCost
   * field name String for this Field ID.
   */
  public static final int ID_RemainingCost = 196;

  /**
   * Field name (String identifier) for the RemainingCost field as has been defined in this BOD.
   */
  public static final String FLD_RemainingCost = "RemainingCost";

  /**
   * Field ID for the SchedulePercentComplete field defined in this BOD. There is a matching
   * FLD_SchedulePercentComplete field name String for this Field ID.
   */
  public static final int ID_SchedulePercentComplete = 197;

  /**
   * Field name (String identifier) for the SchedulePercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_SchedulePercentComplete = "SchedulePercentComplete";

  /**
   * Field ID for the PerformancePercentComplete field defined in this BOD. There is a matching
   * FLD_PerformancePercentComplete field name String for this Field ID.
   */
  public static final int ID_PerformancePercentComplete = 198;

  /**
   * Field name (String identifier) for the PerformancePercentComplete field as has been defined in
   * this BOD.
   */
  public static final String FLD_PerformancePercentComplete = "PerformancePercentComplete";

  /**
   * Field ID for the SPCByLaborUnits field defined in this BOD.
   */
  public static final int ID_SPCByLaborUnits = 199;

  /**
   * Field name (String identifier) for the SPCByLaborUnits field as has been defined in this BOD.
   */
  public static final String FLD_SPCByLaborUnits = "SPCByLaborUnits";

  /**
   * Field ID for the SchedulePerformanceIndex field defined in this BOD. There is a matching
   * FLD_SchedulePerformanceIndex field name String for this Field ID.
   */
  public static final int ID_SchedulePerformanceIndex = 200;

  /**
   * Field name (String identifier) for the SchedulePerformanceIndex field as has been defined in
   * this BOD.
   */
  public static final String FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";

  /**
   * Field ID for the SchedPerfIndexLaborUnits field defined in this BOD.
   */
  public static final int ID_SchedPerfIndexLaborUnits = 201;

  /**
   * Field name (String identifier) for the SchedPerfIndexLaborUnits field as has been defined in
   * this BOD.
   */
  public static final String FLD_SchedPerfIndexLaborUnits = "SchedPerfIndexLaborUnits";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ScheduleVariance = 202;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ScheduleVariance = "ScheduleVariance";

  /**
   * Field ID for the ScheduleVarianceIndex field defined in this BOD.
   */
  public static final int ID_ScheduleVarianceIndex = 203;

  /**
   * Field name (String identifier) for the ScheduleVarianceIndex field as has been defined in this
   * BOD.
   */
  public static final String FLD_ScheduleVarianceIndex = "ScheduleVarianceIndex";

  /**
   * Field ID for the ScheduleVariancePercent field defined in this BOD.
   */
  public static final int ID_ScheduleVariancePercent = 204;

  /**
   * Field name (String identifier) for the ScheduleVariancePercent field as has been defined in this
   * BOD.
   */
  public static final String FLD_ScheduleVariancePercent = "ScheduleVariancePercent";

  /**
   * @exclude from Javadoc
   */
  public static final int ID_ScheduleVarianceLaborUnits = 205;

  /**
   * @exclude from Javadoc
   */
  public static final String FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";

  /**
   * Field ID for the SVIByLaborUnits field defined in this BOD.
   */
  public static final int ID_SVIByLaborUnits = 206;

  /**
   * Field name (String identifier) for the SVIByLaborUnits field as has been defined in this BOD.
   */
  public static final String FLD_SVIByLaborUnits = "SVIByLaborUnits";

  /**
   * Field ID for the StartDateVariance field defined in this BOD. There is a matching
   * FLD_StartDateVariance field name String for this Field ID.
   */
  public static final int ID_StartDateVariance = 207;

  /**
   * Field name (String identifier) for the StartDateVariance field as has been defined in this BOD.
   */
  public static final String FLD_StartDateVariance = "StartDateVariance";

  /**
   * Field ID for the ToCompletePerformanceIndex field defined in this BOD. There is a matching
   * FLD_ToCompletePerformanceIndex field name String for this Field ID.
   */
  public static final int ID_ToCompletePerformanceIndex = 208;

  /**
   * Field name (String identifier) for the ToCompletePerformanceIndex field as has been defined in
   * this BOD.
   */
  public static final String FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";

  /**
   * Field ID for the VarianceTotalCost field defined in this BOD. There is a matching
   * FLD_VarianceTotalCost field name String for this Field ID.
   */
  public static final int ID_VarianceTotalCost = 209;

  /**
   * Field name (String identifier) for the VarianceTotalCost field as has been defined in this BOD.
   */
  public static final String FLD_VarianceTotalCost = "VarianceTotalCost";

  /**
   * Field ID for the TotalFloat field defined in this BOD.
   */
  public static final int ID_TotalFloat = 210;

  /**
   * Field name (String identifier) for the TotalFloat field as has been defined in this BOD.
   */
  public static final String FLD_TotalFloat = "TotalFloat";

  /**
   * Field ID for the UnitsPercentComplete field defined in this BOD. There is a matching
   * FLD_UnitsPercentComplete field name String for this Field ID.
   */
  public static final int ID_UnitsPercentComplete = 211;

  /**
   * Field name (String identifier) for the UnitsPercentComplete field as has been defined in this BOD.
   */
  public static final String FLD_UnitsPercentComplete = "UnitsPercentComplete";

  /**
   * Field ID for the VACLaborUnits field defined in this BOD. There is a matching FLD_VACLaborUnits
   * field name String for this Field ID.
   */
  public static final int ID_VACLaborUnits = 212;

  /**
   * Field name (String identifier) for the VACLaborUnits field as has been defined in this BOD.
   */
  public static final String FLD_VACLaborUnits = "VACLaborUnits";

  // key indices
  private static final int[] primaryKeyIndices = { 0 };
  private static final int[] uniqueKeyIndices = {};

  // joins

  // list of fields that make join relationships with other objects
  private static final String[] joinedObjectNames = null;

  // array of objects with definitions of each join query that may be performed on this object
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};

  // field definitions
  private static final FieldDef[] fieldDefs21 = new FieldDef[] {
  // [0]
      new FieldDef(0, // ID
          FLD_ProjectId, // name
          "=projwbs.proj_id", // serverQuery
          "", // serverPath // values
          "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ObjectId" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"
              + "|supportsEventing,true"

      ),
      // [1]
      new FieldDef(1, // ID
          FLD_WbsId, // name
          "=projwbs.wbs_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,WBSObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|ODSExposed,false"

      ), new FieldDef(2, // ID
          FLD_ParentWbsId, // name
          "=projwbs.parent_wbs_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs" + "|name,ParentEPSObjectId"

      ), new FieldDef(3, // ID
          FLD_SummaryBaselineProjectId, // name
          "=project.sum_base_proj_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          null

      ), new FieldDef(4, // ID
          FLD_BasetypeId, // name
          "=project.base_type_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,BaselineTypeObjectId"

      ), new FieldDef(5, // ID
          FLD_BaselineType, // name
          "BasetypeId,ProjectOriginalId,ProjwbsType", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,BaselineTypeName"
              + "|access,ReadOnly"

      ), new FieldDef(6, // ID
          FLD_ProjectOriginalId, // name
          "=project.orig_proj_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,OriginalProjectObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|className,Project"
              + "|access,ReadOnly"

      ), new FieldDef(7, // ID
          FLD_ProjectCalendarId, // name
          "=project.clndr_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ActivityDefaultCalendarObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|ODSName,ActivityDefCalendarObjectId"

      ), new FieldDef(8, // ID
          FLD_ProjectCostAccountId, // name
          "=project.acct_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ActivityDefaultCostAccountObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|ODSName,ActivityDefCostAcctObjectId"

      ), new FieldDef(9, // ID
          FLD_ProjectFlag, // name
          "=projwbs.proj_node_flag", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          null), // [10]
      new FieldDef(10, // ID
          FLD_ProjectProjectFlag, // name
          "=project.project_flag", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          null), // [11]
      new FieldDef(11, // ID
          FLD_ProjwbsType, // name
          "ProjectFlag, ProjectProjectFlag", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          ProjwbsType.getProjwbsType("wbs").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "ProjwbsType", // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          null
      ), new FieldDef(12, // ID
          FLD_Name, // name
          "=projwbs.wbs_name", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("100"), // length
          null, // storedValueField
          null, // special properties
          "exposed,true"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,Name"
              + "|notEmpty,true"
              + "|supportsEventing,true"

      ), new FieldDef(13, // ID
          FLD_ShortName, // name
          "=projwbs.wbs_short_name", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("20"), // length
          null, // storedValueField
          null, // special properties
          null), // [14]
      new FieldDef(14, // ID
          FLD_ProjectShortName, // name
          "=project.proj_short_name", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("20"), // length
          null, // storedValueField
          null, // special properties
          "name,Id"
              + "|exposed,true"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|notEmpty,true"
              + "|supportsEventing,true"

      ), new FieldDef(15, // ID
          FLD_ObsId, // name
          "=projwbs.obs_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,OBSObjectId" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), new FieldDef(16, // ID
          FLD_ObsName, // name
          "=obs.obs_name", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("100"), // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|name,OBSName"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), new FieldDef(17, // ID
          FLD_SequenceNum, // name
          "=projwbs.seq_num", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          null), // [18]
      new FieldDef(18, // ID
          FLD_ProjectCodeTypesAssigned, // name
          "ProjectId", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|access,NoAccess"
              + "|exportByDefault,false"
              + "|sourceSchema,Projwbs"
              + "|" + "name"
              + ",ProjectCodeTypesAssigned"

      ), // [19]
      new FieldDef(19, // ID
          FLD_ActivityCodeTypesAssigned, // name
          "ProjectId", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|access,NoAccess"
              + "|exportByDefault,false"
              + "|sourceSchema,Projwbs"
              + "|" + "name" + ",ActivityCodeTypesAssigned"

      ), // [20]
      new FieldDef(20, // ID
          FLD_Guid, // name
          "=projwbs.guid", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("22"), // length
          null, // storedValueField
          null, // special properties
          "filterable,true" + "|orderable,true" + "|name,GUID" + "|sourceSchema,Projwbs"

      ), // [21]
      new FieldDef(21, // ID
          FLD_EstimatedWeight, // name
          "=projwbs.est_wt", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.None, // access
          "1", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("0"), // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,EstimatedWeight"

      ), // [22]
      new FieldDef(22, // ID
          FLD_SummaryDataFlag, // name
          "=projwbs.sum_data_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ContainsSummaryData"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [23]
      new FieldDef(23, // ID
          FLD_ProjectSumOnlyFlag, // name
          "=project.sum_only_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ContainsSummaryDataOnly"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [24]
      new FieldDef(24, // ID
          FLD_StatusCode, // name
          "=projwbs.status_code", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          StatusCode.getStatusCode("ws_open").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "StatusCode", // enumType
          FieldDef.parseNumber("20"), // length
          null, // storedValueField
          null, // special properties
          "name,Status"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|enumType,ProjectStatus"

      ), // [25]
      new FieldDef(25, // ID
          FLD_ProjectDefaultQuantityType, // name
          "=project.def_qty_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          UnitType.getUnitType("qt_hour").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "UnitType", // enumType
          FieldDef.parseNumber("24"), // length
          null, // storedValueField
          null, // special properties
          "name,DefaultPriceTimeUnits" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [26]
      new FieldDef(26, // ID
          FLD_CurrentBudget, // name
          "OriginalBudget, WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("0"), // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,CurrentBudget"
              + "|access,ReadOnly"

      ), // [27]
      new FieldDef(27, // ID
          FLD_DistributedCurrentBudget, // name
          "WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,DistributedCurrentBudget"
              + "|access,ReadOnly"

      ), // [28]
      new FieldDef(28, // ID
          FLD_IndependentETCTotalCost, // name
          "=projwbs.indep_remain_total_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,IndependentETCTotalCost"

      ), // [29]
      new FieldDef(29, // ID
          FLD_IndependentETCLaborUnits, // name
          "=projwbs.indep_remain_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,IndependentETCLaborUnits"

      ), // [30]
      new FieldDef(30, // ID
          FLD_OriginalBudget, // name
          "=projwbs.orig_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("0"), // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs" + "|name,OriginalBudget"

      ), // [31]
      new FieldDef(31, // ID
          FLD_TotalBenefitPlan, // name
          "WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,TotalBenefitPlan"
              + "|access,ReadOnly"

      ), // [32]
      new FieldDef(32, // ID
          FLD_TotalBenefitPlanTally, // name
          "WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,TotalBenefitPlanTally"
              + "|access,ReadOnly"

      ), // [33]
      new FieldDef(33, // ID
          FLD_TotalSpendingPlan, // name
          "WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,TotalSpendingPlan"
              + "|access,ReadOnly"

      ), // [34]
      new FieldDef(34, // ID
          FLD_TotalSpendingPlanTally, // name
          "WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,TotalSpendingPlanTally"
              + "|access,ReadOnly"

      ), // [35]
      new FieldDef(35, // ID
          FLD_StartDate, // name
          "RemainingStart, ActualStart, ProjectPlannedStart", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "RemainingStart, ActualStart, ProjectPlannedStart", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,StartDate"
              + "|access,ReadOnly"

      ), // [36]
      new FieldDef(36, // ID
          FLD_FinishDate, // name
          "RemainingFinish, ActualFinish", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "RemainingFinish, ActualFinish", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,FinishDate"
              + "|access,ReadOnly"

      ), // [37]
      new FieldDef(37, // ID
          FLD_WBSSpread, // name
          "SpreadData", // serverQuery
          "", "", // values
          4022, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|" + "name" + ",ProjectSpread"
              + "|access,ReadOnly"
              + "|ODSExposed,false"

      ), new FieldDef(38, // ID
          FLD_AnticipatedFinish, // name
          "=projwbs.anticip_end_date", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.Full, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,AnticipatedFinishDate"

      ), new FieldDef(39, // ID
          FLD_AnticipatedStart, // name
          "=projwbs.anticip_start_date", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.Full, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,AnticipatedStartDate"

      ), // [40]
      new FieldDef(40, // ID
          FLD_ProjectDataDate, // name
          "ProjectLastRecalcDate, ProjectPlannedStart, ProjwbsType", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,DataDate" + "|filterable,false" + "|orderable,false" + "|sourceSchema,Projwbs"

      ), // [41]
      new FieldDef(41, // ID
          FLD_ProjectPlannedStart, // name
          "=project.plan_start_date", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MIN, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,PlannedStartDate" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), new FieldDef(42, // ID
          FLD_ProjectPlannedFinish, // name
          "=project.plan_end_date", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,MustFinishByDate"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [43]
      new FieldDef(43, // ID
          FLD_ProjectForecastStart, // name
          "=project.fcst_start_date", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,ProjectForecastStartDate"

      ), new FieldDef(44, // ID
          FLD_ForecastStartDate, // name
          "ForecastDates", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "sourceSchema,Projwbs" + "|name,ForecastStartDate" + "|access,ReadOnly"

      ), // [45]
      new FieldDef(45, // ID
          FLD_ForecastFinishDate, // name
          "ForecastDates", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "sourceSchema,Projwbs" + "|name,ForecastFinishDate" + "|access,ReadOnly"

      ), // [46]
      new FieldDef(46, // ID
          FLD_ProjectScheduledFinish, // name
          "=project.scd_end_date", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ScheduledFinishDate"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [47]
      new FieldDef(47, // ID
          FLD_ProjectTaskCodePrefixFlag, // name
          "=project.task_code_prefix_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          "p3ec\u0001Y", // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ActivityIdBasedOnSelectedActivity"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|" + "ODSName"
              + "," + "ActivityIdBasedOnSelActivity"

      ), // [48]
      new FieldDef(48, // ID
          FLD_ProjectAddedBy, // name
          "=project.add_by_name", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("32"), // length
          null, // storedValueField
          null, // special properties
          "name,AddedBy" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [49]
      new FieldDef(49, // ID
          FLD_ProjectAddDate, // name
          "=project.add_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,DateAdded" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [50]
      new FieldDef(50, // ID
          FLD_ProjectCostQtyRecalcFlag, // name
          "=project.cost_qty_recalc_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,CostQuantityRecalculateFlag" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [51]
      new FieldDef(51, // ID
          FLD_ProjectActualPercentLinkFlag, // name
          "=project.act_pct_link_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          "p3ec\u0001Y", // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,LinkPercentCompleteWithActual"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [52]
      new FieldDef(52, // ID
          FLD_ProjectPriority, // name
          "=project.priority_num", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          "10", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("1"), // min
          FieldDef.parseNumber("100"), // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,LevelingPriority"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|notNull,true"

      ), // [53]
      new FieldDef(53, // ID
          FLD_ProjectWebsiteURL, // name
          "=project.proj_url", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("200"), // length
          null, // storedValueField
          null, // special properties
          "filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs" + "|name,WebSiteURL"

      ), // [54]
      new FieldDef(54, // ID
          FLD_RateTypeDefault, // name
          "=project.def_rate_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          RateTypeDefault.getRateTypeDefault("cost_per_qty").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "RateTypeDefault", // enumType
          FieldDef.parseNumber("14"), // length
          null, // storedValueField
          null, // special properties
          "name,AssignmentDefaultRateType"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|enumType,DefaultRateType"

      ), // [55]
      new FieldDef(55, // ID
          FLD_ProjectRiskLevel, // name
          "ProjectRiskLevel", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          ProjectRiskLevel.getProjectRiskLevel("3").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "ProjectRiskLevel", // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,RiskLevel" + "|filterable,false" + "|orderable,false" + "|sourceSchema,Projwbs"

      ), // [56]
      new FieldDef(56, // ID
          FLD_ProjectStrategicPriority, // name
          "=project.strgy_priority_num", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          "500", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("1"), // min
          FieldDef.parseNumber("10000"), // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,StrategicPriority" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [57]
      new FieldDef(57, // ID
          FLD_WebsiteRootDirectory, // name
          "=project.web_local_root_path", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("120"), // length
          null, // storedValueField
          null, // special properties
          "name,WebSiteRootDirectory" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [58]
      new FieldDef(58, // ID
          FLD_ProjectLastSummarizedDate, // name
          "=project.last_tasksum_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MAXNULL, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,LastSummarizedDate"
              + "|filterable,true"
              + "|orderable,true"
              + "|access,ReadOnly"
              + "|sourceSchema,Projwbs"

      ), // [59]
      new FieldDef(59, // ID
          FLD_SummarizedDataDate, // name
          "=project.sum_data_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs" + "|name,SummarizedDataDate"
              + "|access,ReadOnly"

      ), // [60]
      new FieldDef(60, // ID
          FLD_ProjectBatchSumFlag, // name
          "=project.batch_sum_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "Y", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,EnableSummarization"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [61]
      new FieldDef(61, // ID
          FLD_ProjectCheckoutFlag, // name
          "=project.checkout_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,CheckOutStatus"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [62]
      new FieldDef(62, // ID
          FLD_CheckedOutDate, // name
          "=project.checkout_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,CheckOutDate"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [63]
      new FieldDef(63, // ID
          FLD_CheckedOutUserId, // name
          "=project.checkout_user_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,CheckOutUserObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [64]
      new FieldDef(64, // ID
          FLD_ProjectDefaultDurationType, // name
          "=project.def_duration_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          DurationType.getDurationType("dt_fixedrate").toString(), // specialOp
          "p3ec\u0001DT_FixedDUR2", // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "DurationType", // enumType
          FieldDef.parseNumber("12"), // length
          null, // storedValueField
          null, // special properties
          "name,ActivityDefaultDurationType"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [65]
      new FieldDef(65, // ID
          FLD_ProjectDefaultPctCptType, // name
          "=project.def_complete_pct_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          PercentCompleteType.getPercentCompleteType("cp_drtn").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "PercentCompleteType", // enumType
          FieldDef.parseNumber("10"), // length
          null, // storedValueField
          null, // special properties
          "name,ActivityDefaultPercentCompleteType"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|ODSName"
              + "," + "ActivityDefaultPctCmpType"

      ), // [66]
      new FieldDef(66, // ID
          FLD_ProjectDefaultActivityType, // name
          "=project.def_task_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          ActivityType.getActivityType("tt_task").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "ActivityType", // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ActivityDefaultActivityType"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [67]
      new FieldDef(67, // ID
          FLD_ProjectTaskCodePrefix, // name
          "=project.task_code_prefix", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          "A", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("20"), // length
          null, // storedValueField
          null, // special properties
          "name,ActivityIdPrefix"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [68]
      new FieldDef(68, // ID
          FLD_ProjectTaskCodeBase, // name
          "=project.task_code_base", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          "1000", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ActivityIdSuffix"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [69]
      new FieldDef(69, // ID
          FLD_ProjectTaskCodeStep, // name
          "=project.task_code_step", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          "10", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ActivityIdIncrement"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [70]
      new FieldDef(70, // ID
          FLD_ProjectRsrcMultiAssignFlag, // name
          "=project.rsrc_multi_assign_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "Y", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ResourceCanBeAssignedToSameActivityMoreThanOnce" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs" + "|ODSName"
              + "," + "ResourceCanAssignToSameAct"

      ), // [71]
      new FieldDef(71, // ID
          FLD_ProjectAllowCompleteFlag, // name
          "=project.allow_complete_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "Y", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,PrimaryResourcesCanMarkActivitiesAsCompleted"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|ODSName"
              + "," + "PrimaryResCanMarkActsAsCmp"

      ), // [72]
      new FieldDef(72, // ID
          FLD_ProjectRsrcSelfAddFlag, // name
          "=project.rsrc_self_add_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "Y", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ResourcesCanAssignThemselvesToActivities" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs" + "|ODSName"
              + "," + "ResourcesCanSelfAssignToActs"

      ), // [73]
      new FieldDef(73, // ID
          FLD_ProjectChngEffCmpPctFlag, // name
          "=project.chng_eff_cmp_pct_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ResourcesCanEditAssignmentPercentComplete" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs" + "|ODSName"
              + "," + "ResourcesCanEditAsgnmtPctCmp"

      ), // [74]
      new FieldDef(74, // ID
          FLD_AnnualDiscountRate, // name
          "=projwbs.ann_dscnt_rate_pct", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("0"), // min
          FieldDef.parseNumber("100"), // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs" + "|name,AnnualDiscountRate"

      ), // [75]
      new FieldDef(75, // ID
          FLD_DiscountApplicationPeriod, // name
          "=projwbs.dscnt_period_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          DiscountApplicationPeriod.getDiscountApplicationPeriod("month").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "DiscountApplicationPeriod", // enumType
          FieldDef.parseNumber("20"), // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,DiscountApplicationPeriod"

      ), // [76]
      new FieldDef(76, // ID
          FLD_ProjectMaxWBSSumLevel, // name
          "=project.wbs_max_sum_level", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          "2", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummarizeToWBSLevel"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [77]
      new FieldDef(77, // ID
          FLD_ProjectNameSepChar, // name
          "=project.name_sep_char", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          ".", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("2"), // length
          null, // storedValueField
          null, // special properties
          "name,WBSCodeSeparator" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [78]
      new FieldDef(78, // ID
          FLD_ProjectFiscalYearStartMonthNum, // name
          "=project.fy_start_month_num", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.None, // access
          "1", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,FiscalYearStartMonth" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [79]
      new FieldDef(79, // ID
          FLD_ProjectCriticalDrtnHrCnt, // name
          "=project.critical_drtn_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.None, // access
          "0", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("0"), // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,CriticalActivityFloatLimit"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [80]
      new FieldDef(80, // ID
          FLD_ProjectCriticalPathType, // name
          "=project.critical_path_type", // serverQuery
          "", "", // values
          4011, // type
          FieldAccess.None, // access
          CriticalActivityPathType.getCriticalActivityPathType("ct_totfloat").toString(), // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          "CriticalActivityPathType", // enumType
          FieldDef.parseNumber("12"), // length
          null, // storedValueField
          null, // special properties
          "name,CriticalActivityPathType"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [81]
      new FieldDef(81, // ID
          FLD_ProjectPhysicalPctCptUseSteps, // name
          "=project.step_complete_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "N", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ActivityPercentCompleteBasedOnActivitySteps" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs" + "|ODSName"
              + "," + "ActivityPctCmpBasedOnSteps"

      ), // [82]
      new FieldDef(82, // ID
          FLD_ProjectDefaultCostPerQty, // name
          "=project.def_cost_per_qty", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ServerOnly, // access
          "0", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          FieldDef.parseNumber("0"), // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,ActivityDefaultPricePerUnit" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [83]
      new FieldDef(83, // ID
          FLD_ProjectAddActualToRemaining, // name
          "=project.add_act_remain_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "Y", // specialOp
          "p3ec\u0001N", // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,AddActualToRemaining" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [84]
      new FieldDef(84, // ID
          FLD_ProjectActualThisPeriod, // name
          "=project.act_this_per_link_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          "Y", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,LinkActualToActualThisPeriod" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [85]
      new FieldDef(85, // ID
          FLD_CurrentVariance, // name
          "CurrentBudget,TotalSpendingPlan", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,CurrentVariance"
              + "|access,ReadOnly"

      ), // [86]
      new FieldDef(86, // ID
          FLD_UndistributedCurrentVariance, // name
          "TotalSpendingPlan,TotalSpendingPlanTally", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,UndistributedCurrentVariance"
              + "|access,ReadOnly"

      ), // [87]
      new FieldDef(87, // ID
          FLD_UnallocatedBudget, // name
          "CurrentBudget,DistributedCurrentBudget", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,UnallocatedBudget"
              + "|access,ReadOnly"

      ), // [88]
      new FieldDef(88, // ID
          FLD_ProposedBudget, // name
          "OriginalBudget, WbsId", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|sourceSchema,Projwbs"
              + "|name,ProposedBudget"
              + "|access,ReadOnly"

      ), // [89]
      new FieldDef(89, // ID
          FLD_ResourceId, // name
          "=project.rsrc_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,OwnerResourceObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [90]
      new FieldDef(90, // ID
          FLD_ProjectLinkRemainingToPlanned, // name
          "=project.rem_target_link_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,LinkPlannedAndAtCompletionFlag" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [91]
      new FieldDef(91, // ID
          FLD_ProjectSetPlannedToRemaining, // name
          "=project.reset_planned_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "name,ResetPlannedToRemainingFlag" + "|filterable,true" + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [92]
      new FieldDef(92, // ID
          FLD_DriveActivityDatesDefault, // name
          "=project.def_rollup_dates_flag", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          true, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          FieldDef.parseNumber("1"), // length
          null, // storedValueField
          null, // special properties
          "filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|name,AssignmentDefaultDrivingFlag"

      ), // [93]
      new FieldDef(93, // ID
          FLD_UDFTypesAssigned, // name
          "ProjectId", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|access,NoAccess"
              + "|exportByDefault,false"
              + "|name,UDFTypesAssigned"
              + "|sourceSchema,Projwbs"

      ), // [94]
      new FieldDef(94, // ID
          FLD_ActivityUDFTypesAssigned, // name
          "ProjectId", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "filterable,false"
              + "|orderable,false"
              + "|access,NoAccess"
              + "|exportByDefault,false"
              + "|sourceSchema,Projwbs"
              + "|name,ActivityUDFTypesAssigned"

      ), // [95]
      new FieldDef(95, // ID
          FLD_LastFinancialPeriodId, // name
          "=project.last_fin_dates_id", // serverQuery
          "", "", // values
          4006, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,LastFinancialPeriodObjectId"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"

      ), // [96]
      new FieldDef(96, // ID
          FLD_CreateDate, // name
          "=project.create_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,CreateDate"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [97]
      new FieldDef(97, // ID
          FLD_LastUpdateDate, // name
          "=project.update_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,LastUpdateDate"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [98]
      new FieldDef(98, // ID
          FLD_CreateUser, // name
          "=project.create_user", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,CreateUser" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [99]
      new FieldDef(99, // ID
          FLD_LastUpdateUser, // name
          "=project.update_user", // serverQuery
          "", "", // values
          4010, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,LastUpdateUser"
              + "|filterable,true"
              + "|orderable,true"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"

      ), // [100]
      new FieldDef(100, // ID
          FLD_LastBaselineUpdateDate, // name
          "=project.last_baseline_update_date", // serverQuery
          "", "", // values
          4001, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,LastBaselineUpdateDate" + "|filterable,true" + "|orderable,true" + "|sourceSchema,Projwbs"

      ), // [101]
      new FieldDef(101, // ID
          FLD_ProjectHasManualCurveAssignment, // name
          "ProjectId", // serverQuery
          "", "", // values
          4009, // type
          FieldAccess.ReadOnly, // access
          "false", // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,HasFutureBucketData"
              + "|sourceSchema,Projwbs"
              + "|" + "filterable"
              + ",false" + "|orderable,false"
              + "|access,ReadOnly"
              + "|ODSExposed,false"

      ), // [102]
      new FieldDef(102, // ID
          FLD_AccountingVarianceByCost, // name
          "=tasksum.bcws - (tasksum.act_work_cost + " + "tasksum.act_equip_cost + "
              + "tasksum.act_expense_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAccountingVarianceByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumAccountingVarianceByCost"
              + "|ODSExposed,false"

      ), // [103]
      new FieldDef(103, // ID
          FLD_AccountingVarianceByLaborUnits, // name
          "=tasksum.sched_work_qty - tasksum.act_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAccountingVarianceByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumAccountingVarByLaborUnits"
              + "|ODSExposed,false"

      ), // [104]
      new FieldDef(104, // ID
          FLD_ActivityCount, // name
          "=tasksum.active_cnt + tasksum.complete_cnt + " + "tasksum.notstarted_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActivityCount"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActivityCount"
              + "|ODSExposed,false"

      ), // [105]
      new FieldDef(105, // ID
          FLD_ActualDuration, // name
          "=tasksum.act_drtn_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualDuration"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualDuration"
              + "|ODSExposed,false"

      ), // [106]
      new FieldDef(106, // ID
          FLD_ActualExpenseCost, // name
          "=tasksum.act_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualExpenseCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualExpenseCost"
              + "|ODSExposed,false"

      ), // [107]
      new FieldDef(107, // ID
          FLD_ActualFinish, // name
          "=tasksum.act_end_date", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MAXNULL, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualFinishDate"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualFinishDate"
              + "|ODSExposed,false"

      ), // [108]
      new FieldDef(108, // ID
          FLD_ActualLaborCost, // name
          "=tasksum.act_work_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualLaborCost"
              + "|ODSExposed,false"

      ), // [109]
      new FieldDef(109, // ID
          FLD_ActualLaborUnits, // name
          "=tasksum.act_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualLaborUnits"
              + "|ODSExposed,false"

      ), // [110]
      new FieldDef(110, // ID
          FLD_ActualMaterialCost, // name
          "=tasksum.act_mat_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualMaterialCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualMaterialCost"
              + "|ODSExposed,false"

      ), // [111]
      new FieldDef(111, // ID
          FLD_ActualNonLaborCost, // name
          "=tasksum.act_equip_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualNonLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualNonLaborCost"
              + "|ODSExposed,false"

      ), // [112]
      new FieldDef(112, // ID
          FLD_ActualNonlaborUnits, // name
          "=tasksum.act_equip_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualNonLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualNonLaborUnits"
              + "|ODSExposed,false"

      ), // [113]
      new FieldDef(113, // ID
          FLD_ActualStart, // name
          "=tasksum.act_start_date", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MIN, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualStartDate"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualStartDate"
              + "|ODSExposed,false"

      ), // [114]
      new FieldDef(114, // ID
          FLD_ActualThisPeriodCost, // name
          "=tasksum.act_this_per_work_cost+" + "tasksum.act_this_per_equip_cost+"
              + "tasksum.act_this_per_mat_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualThisPeriodCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualThisPeriodCost"
              + "|ODSExposed,false"

      ), // [115]
      new FieldDef(115, // ID
          FLD_ActualThisPeriodLaborCost, // name
          "=tasksum.act_this_per_work_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualThisPeriodLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualThisPeriodLaborCost"
              + "|ODSExposed,false"

      ), // [116]
      new FieldDef(116, // ID
          FLD_ActualThisPeriodLaborUnits, // name
          "=tasksum.act_this_per_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualThisPeriodLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualThisPeriodLaborUnits"
              + "|ODSExposed,false"

      ), // [117]
      new FieldDef(117, // ID
          FLD_ActualThisPeriodMaterialCost, // name
          "=tasksum.act_this_per_mat_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualThisPeriodMaterialCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActThisPeriodMaterialCost"
              + "|ODSExposed,false"

      ), // [118]
      new FieldDef(118, // ID
          FLD_ActualThisPeriodNonLaborCost, // name
          "=tasksum.act_this_per_equip_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualThisPeriodNonLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActThisPeriodNonLaborCost"
              + "|ODSExposed,false"

      ), // [119]
      new FieldDef(119, // ID
          FLD_ActualThisPeriodNonLaborUnits, // name
          "=tasksum.act_this_per_equip_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualThisPeriodNonLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActThisPeriodNonLaborUnits"
              + "|ODSExposed,false"

      ), // [120]
      new FieldDef(120, // ID
          FLD_ActualTotalCost, // name
          "=tasksum.act_work_cost + " + "tasksum.act_equip_cost + " + "tasksum.act_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualTotalCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumActualTotalCost"
              + "|ODSExposed,false"

      ), // [121]
      new FieldDef(121, // ID
          FLD_ActualCostACWP, // name
          "=tasksum.act_work_cost+tasksum.act_equip_cost+" + "tasksum.act_mat_cost+"
              + "tasksum.act_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualValueByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumActualValueByCost"
              + "|ODSExposed,false"

      ), // [122]
      new FieldDef(122, // ID
          FLD_ActualValueByLaborUnits, // name
          "=tasksum.act_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryActualValueByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumActualValueByLaborUnits"
              + "|ODSExposed,false"

      ), // [123]
      new FieldDef(123, // ID
          FLD_AtCompletionDuration, // name
          "=tasksum.total_drtn_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionDuration"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionDuration"
              + "|ODSExposed,false"

      ), // [124]
      new FieldDef(124, // ID
          FLD_AtCompletionExpenseCost, // name
          "=tasksum.act_expense_cost + tasksum.remain_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionExpenseCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumAtCompletionExpenseCost"
              + "|ODSExposed,false"

      ), // [125]
      new FieldDef(125, // ID
          FLD_AtCompletionLaborCost, // name
          "=tasksum.remain_work_cost + tasksum.act_work_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionLaborCost"
              + "|ODSExposed,false"

      ), // [126]
      new FieldDef(126, // ID
          FLD_AtCompletionLaborUnits, // name
          "=tasksum.act_work_qty + tasksum.remain_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionLaborUnits"
              + "|ODSExposed,false"

      ), // [127]
      new FieldDef(127, // ID
          FLD_AtCompletionMaterialCost, // name
          "=tasksum.remain_mat_cost + tasksum.act_mat_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionMaterialCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionMaterialCost"
              + "|ODSExposed,false"

      ), // [128]
      new FieldDef(128, // ID
          FLD_AtCompletionNonlaborCost, // name
          "=tasksum.remain_equip_cost + tasksum.act_equip_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionNonLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionNonLaborCost"
              + "|ODSExposed,false"

      ), // [129]
      new FieldDef(129, // ID
          FLD_AtCompletionNonlaborUnits, // name
          "=tasksum.act_equip_qty + tasksum.remain_equip_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionNonLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionNonLaborUnits"
              + "|ODSExposed,false"

      ), // [130]
      new FieldDef(130, // ID
          FLD_EstimatedTotalCostAC, // name
          "=tasksum.act_work_cost+tasksum.act_equip_cost+" + "tasksum.act_mat_cost+"
              + "tasksum.act_expense_cost+" + "tasksum.remain_work_cost+"
              + "tasksum.remain_equip_cost+" + "tasksum.remain_mat_cost+"
              + "tasksum.remain_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionTotalCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumAtCompletionTotalCost"
              + "|ODSExposed,false"

      ), // [131]
      new FieldDef(131, // ID
          FLD_TotalCostVariance, // name
          "=(tasksum.base_work_cost + " + "tasksum.base_equip_cost + "
              + "tasksum.base_expense_cost)" + " - (" + "tasksum.act_work_cost + "
              + "tasksum.act_equip_cost + "
              + "tasksum.act_expense_cost + " + "tasksum.remain_work_cost + "
              + "tasksum.remain_equip_cost + "
              + "tasksum.remain_expense_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryAtCompletionTotalCostVariance"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumAtCompletionTotalCostVar"
              + "|ODSExposed,false"

      ), // [132]
      new FieldDef(132, // ID
          FLD_BaselineCompletedActCount, // name
          "=tasksum.base_complete_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineCompletedActivityCount"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumBaselineCompActivityCount"
              + "|ODSExposed,false"

      ), // [133]
      new FieldDef(133, // ID
          FLD_BLDuration, // name
          "=tasksum.base_drtn_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "BLStart,BLFinish", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineDuration"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineDuration"
              + "|ODSExposed,false"

      ), // [134]
      new FieldDef(134, // ID
          FLD_BaseExpenseCost, // name
          "=tasksum.base_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineExpenseCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineExpenseCost"
              + "|ODSExposed,false"

      ), // [135]
      new FieldDef(135, // ID
          FLD_BLFinish, // name
          "=tasksum.base_end_date", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MAX, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineFinishDate"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumBaselineFinishDate"
              + "|ODSExposed,false"

      ), // [136]
      new FieldDef(136, // ID
          FLD_BaselineInProgressActCount, // name
          "=tasksum.base_active_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineInProgressActivityCount"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumBLInProgressActivityCount"
              + "|ODSExposed,false"

      ), // [137]
      new FieldDef(137, // ID
          FLD_BaseLaborCost, // name
          "=tasksum.base_work_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineLaborCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineLaborCost"
              + "|ODSExposed,false"

      ), // [138]
      new FieldDef(138, // ID
          FLD_BLLaborUnits, // name
          "=tasksum.base_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineLaborUnits"
              + "|ODSExposed,false"

      ), // [139]
      new FieldDef(139, // ID
          FLD_BaseMaterialCost, // name
          "=tasksum.base_mat_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineMaterialCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineMaterialCost"
              + "|ODSExposed,false"

      ), // [140]
      new FieldDef(140, // ID
          FLD_BaseNonLaborCost, // name
          "=tasksum.base_equip_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineNonLaborCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineNonLaborCost"
              + "|ODSExposed,false"

      ), // [141]
      new FieldDef(141, // ID
          FLD_BLBudgetedNonlaborUnits, // name
          "=tasksum.base_equip_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineNonLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineNonLaborUnits"
              + "|ODSExposed,false"

      ), // [142]
      new FieldDef(142, // ID
          FLD_BaselineNotStartedActCount, // name
          "=tasksum.base_notstarted_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineNotStartedActivityCount"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumBaselineNotStartedActCnt"
              + "|ODSExposed,false"

      ), // [143]
      new FieldDef(143, // ID
          FLD_BLStart, // name
          "=tasksum.base_start_date", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MIN, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineStartDate"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumBaselineStartDate"
              + "|ODSExposed,false"

      ), // [144]
      new FieldDef(144, // ID
          FLD_BaselineCost, // name
          "=tasksum.base_work_cost+tasksum.base_equip_cost+" + "tasksum.base_mat_cost+"
              + "tasksum.base_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBaselineTotalCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBaselineTotalCost"
              + "|ODSExposed,false"

      ), // [145]
      new FieldDef(145, // ID
          FLD_BudgetAtCompletion, // name
          "=tasksum.base_work_cost+tasksum.base_equip_cost+" + "tasksum.base_mat_cost+"
              + "tasksum.base_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBudgetAtCompletionByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBudgetAtCompletionByCost"
              + "|ODSExposed,false"

      ), // [146]
      new FieldDef(146, // ID
          FLD_BudgetAtCompletionByLaborUnits, // name
          "=tasksum.base_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryBudgetAtCompletionByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumBudgetAtCmpByLaborUnits"
              + "|ODSExposed,false"

      ), // [147]
      new FieldDef(147, // ID
          FLD_ActualCompletedActCount, // name
          "=tasksum.complete_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCompletedActivityCount"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCompletedActivityCount"
              + "|ODSExposed,false"

      ), // [148]
      new FieldDef(148, // ID
          FLD_CostPercentComplete, // name
          "ActualCostACWP, RemainingCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualCostACWP, RemainingCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostPercentComplete"
              + "|ODSExposed,false"

      ), // [149]
      new FieldDef(149, // ID
          FLD_CostPercentOfBudget, // name
          "ActualCostACWP, BaselineCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostPercentOfPlanned"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumCostPercentOfPlanned"
              + "|ODSExposed,false"

      ), // [150]
      new FieldDef(150, // ID
          FLD_CostPerformanceIndex, // name
          "EarnedValueCostBCWP, ActualCostACWP", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueCostBCWP, ActualCostACWP", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostPerformanceIndexByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostPerfIndexByCost"
              + "|ODSExposed,false"

      ), // [151]
      new FieldDef(151, // ID
          FLD_CostPerformanceIndexLaborUnits, // name
          "EarnedValueLaborUnits, ActualLaborUnits", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueLaborUnits, ActualLaborUnits", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostPerformanceIndexByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostPerfIndexByLaborUnits"
              + "|ODSExposed,false"

      ), // [152]
      new FieldDef(152, // ID
          FLD_CostVariance, // name
          "=tasksum.bcwp-(tasksum.act_work_cost+" + "tasksum.act_equip_cost+"
              + "tasksum.act_mat_cost+" + "tasksum.act_expense_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostVarianceByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostVarianceByCost"
              + "|ODSExposed,false"

      ), // [153]
      new FieldDef(153, // ID
          FLD_CostVarianceLaborUnits, // name
          "=tasksum.perfm_work_qty - tasksum.act_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostVarianceByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostVarianceByLaborUnits"
              + "|ODSExposed,false"

      ), // [154]
      new FieldDef(154, // ID
          FLD_CostVarianceIndex, // name
          "EarnedValueCostBCWP, ActualCostACWP", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueCostBCWP, ActualCostACWP", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostVarianceIndex"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostVarianceIndex"
              + "|ODSExposed,false"

      ), // [155]
      new FieldDef(155, // ID
          FLD_CostVarianceIndexByLaborUnits, // name
          "ActualLaborUnits,EarnedValueLaborUnits", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostVarianceIndexByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostVarIndexByLaborUnits"
              + "|ODSExposed,false"

      ), // [156]
      new FieldDef(156, // ID
          FLD_CostVariancePercent, // name
          "CostVariance, EarnedValueCostBCWP", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "CostVariance, EarnedValueCostBCWP", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryCostVarianceIndexByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumCostVarianceIndexByCost"
              + "|ODSExposed,false"

      ), // [157]
      new FieldDef(157, // ID
          FLD_DurationPercentComplete, // name
          "BLDuration, RemainingDuration", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "BLDuration, RemainingDuration", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryDurationPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumDurationPercentComplete"
              + "|ODSExposed,false"

      ), // [158]
      new FieldDef(158, // ID
          FLD_DurationPercentOfPlanned, // name
          "ActualDuration,BLDuration", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualDuration,BLDuration", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryDurationPercentOfPlanned"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumDurationPercentOfPlanned"
              + "|ODSExposed,false"

      ), // [159]
      new FieldDef(159, // ID
          FLD_DurationVariance, // name
          "=tasksum.base_drtn_hr_cnt - tasksum.total_drtn_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryDurationVariance"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumDurationVariance"
              + "|ODSExposed,false"

      ), // [160]
      new FieldDef(160, // ID
          FLD_EarnedValueCostBCWP, // name
          "=tasksum.bcwp", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEarnedValueByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumEarnedValueByCost"
              + "|ODSExposed,false"

      ), // [161]
      new FieldDef(161, // ID
          FLD_EarnedValueLaborUnits, // name
          "=tasksum.perfm_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEarnedValueByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumEarnedValueByLaborUnits"
              + "|ODSExposed,false"

      ), // [162]
      new FieldDef(162, // ID
          FLD_EstimateAtCompletion, // name
          "=tasksum.act_work_cost+tasksum.act_equip_cost+" + "tasksum.act_mat_cost+"
              + "tasksum.act_expense_cost+tasksum.etc", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEstimateAtCompletionByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumEACByCost"
              + "|ODSExposed,false"

      ), // [163]
      new FieldDef(163, // ID
          FLD_EstimateAtCompletionLaborUnits, // name
          "=tasksum.act_work_qty+tasksum.etc_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEstimateAtCompletionByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumEACByLaborUnits"
              + "|ODSExposed,false"

      ), // [164]
      new FieldDef(164, // ID
          FLD_EACHighPercentByLaborUnits, // name
          "ActualLaborUnits,PlannedValueLaborUnits,EarnedValueLaborUnits", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEstimateAtCompletionHighPercentByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumEACHighPctByLaborUnits"
              + "|ODSExposed,false"

      ), // [165]
      new FieldDef(165, // ID
          FLD_EACLowPercentByLaborUnits, // name
          "ActualLaborUnits,EarnedValueLaborUnits", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEstimateAtCompletionLowPercentByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumEACLowPctByLaborUnits"
              + "|ODSExposed,false"

      ), // [166]
      new FieldDef(166, // ID
          FLD_EstimateToComplete, // name
          "=tasksum.etc", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEstimateToCompleteByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumETCByCost"
              + "|ODSExposed,false"

      ), // [167]
      new FieldDef(167, // ID
          FLD_EstimateToCompleteLaborUnits, // name
          "=tasksum.etc_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryEstimateToCompleteByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumETCByLaborUnits"
              + "|ODSExposed,false"

      ), // [168]
      new FieldDef(168, // ID
          FLD_ExpenseCostPercentComplete, // name
          "ActualExpenseCost,AtCompletionExpenseCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualExpenseCost,AtCompletionExpenseCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryExpenseCostPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumExpenseCostPctComplete"
              + "|ODSExposed,false"

      ), // [169]
      new FieldDef(169, // ID
          FLD_ExpenseCostVariance, // name
          "=tasksum.base_expense_cost - (" + "tasksum.act_expense_cost + "
              + "tasksum.remain_expense_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryExpenseCostVariance"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumExpenseCostVariance"
              + "|ODSExposed,false"

      ), // [170]
      new FieldDef(170, // ID
          FLD_FinishDateVariance, // name
          "ProjectCalendarId, BLFinish, FinishDate", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryFinishDateVariance"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumFinishDateVariance"
              + "|ODSExposed,false"

      ), // [171]
      new FieldDef(171, // ID
          FLD_ActualInProgressActCount, // name
          "=tasksum.active_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryInProgressActivityCount"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumInProgressActivityCount"
              + "|ODSExposed,false"

      ), // [172]
      new FieldDef(172, // ID
          FLD_LaborCostPercentComplete, // name
          "ActualLaborCost,AtCompletionLaborCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualLaborCost,AtCompletionLaborCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryLaborCostPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumLaborCostPercentComplete"
              + "|ODSExposed,false"

      ), // [173]
      new FieldDef(173, // ID
          FLD_LaborCostVariance, // name
          "=tasksum.base_work_cost - (" + "tasksum.act_work_cost + "
              + "tasksum.remain_work_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryLaborCostVariance"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumLaborCostVariance"
              + "|ODSExposed,false"

      ), // [174]
      new FieldDef(174, // ID
          FLD_LaborUnitsPercentComplete, // name
          "ActualLaborUnits, RemainingLaborUnits", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualLaborUnits, RemainingLaborUnits", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryLaborUnitsPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumLaborUnitsPercentComplete"
              + "|ODSExposed,false"

      ), // [175]
      new FieldDef(175, // ID
          FLD_LaborUnitsVariance, // name
          "=tasksum.base_work_qty - (" + "tasksum.remain_work_qty + "
              + "tasksum.act_work_qty)", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryLaborUnitsVariance"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumLaborUnitsVariance"
              + "|ODSExposed,false"

      ), // [176]
      new FieldDef(176, // ID
          FLD_MaterialCostPercentComplete, // name
          "ActualMaterialCost,AtCompletionMaterialCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualMaterialCost,AtCompletionMaterialCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryMaterialCostPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumMaterialCostPctComplete"
              + "|ODSExposed,false"

      ), // [177]
      new FieldDef(177, // ID
          FLD_MaterialCostVariance, // name
          "=tasksum.base_mat_cost - (" + "tasksum.act_mat_cost + "
              + "tasksum.remain_mat_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          "var_mat_cost", // special properties
          "name,SummaryMaterialCostVariance"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumMaterialCostVariance"
              + "|ODSExposed,false"

      ), // [178]
      new FieldDef(178, // ID
          FLD_NonlaborCostPercentComplete, // name
          "ActualNonLaborCost,AtCompletionNonlaborCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualNonLaborCost,AtCompletionNonlaborCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryNonLaborCostPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumNonLaborCostPctComplete"
              + "|ODSExposed,false"

      ), // [179]
      new FieldDef(179, // ID
          FLD_NonLaborCostVariance, // name
          "=tasksum.base_equip_cost - (" + "tasksum.act_equip_cost + "
              + "tasksum.remain_equip_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryNonLaborCostVariance"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumNonLaborCostVariance"
              + "|ODSExposed,false"

      ), // [180]
      new FieldDef(180, // ID
          FLD_NonLaborUnitsPercentComplete, // name
          "={ORA}decode((tasksum.act_equip_qty + tasksum.remain_equip_qty), 0, null, "
              + "tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty)){/ORA} "
              + "{SS}CASE (tasksum.act_equip_qty + tasksum.remain_equip_qty) WHEN 0 THEN null "
              + "ELSE tasksum.act_equip_qty / (tasksum.act_equip_qty + tasksum.remain_equip_qty) END{/SS}", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryNonLaborUnitsPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumNonLaborUnitsPctComplete"
              + "|ODSExposed,false"

      ), // [181]
      new FieldDef(181, // ID
          FLD_NonlaborUnitsVariance, // name
          "=tasksum.base_equip_qty - (" + "tasksum.remain_equip_qty + "
              + "tasksum.act_equip_qty)", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryNonLaborUnitsVariance"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumNonLaborUnitsVariance"
              + "|ODSExposed,false"

      ), // [182]
      new FieldDef(182, // ID
          FLD_ActualNotStartedActCount, // name
          "=tasksum.notstarted_cnt", // serverQuery
          "", "", // values
          4007, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryNotStartedActivityCount"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumNotStartedActivityCount"
              + "|ODSExposed,false"

      ), // [183]
      new FieldDef(183, // ID
          FLD_PPCByLaborUnits, // name
          "EarnedValueLaborUnits,BLLaborUnits", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryPerformancePercentCompleteByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumPerfPctCmpByLaborUnits"
              + "|ODSExposed,false"

      ), // [184]
      new FieldDef(184, // ID
          FLD_PlannedValueCostBCWS, // name
          "=tasksum.bcws", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryPlannedValueByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumPlannedValueByCost"
              + "|ODSExposed,false"

      ), // [185]
      new FieldDef(185, // ID
          FLD_PlannedValueLaborUnits, // name
          "=tasksum.sched_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryPlannedValueByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumPlannedValueByLaborUnits"
              + "|ODSExposed,false"

      ), // [186]
      new FieldDef(186, // ID
          FLD_ProgressFinishDate, // name
          "StartDate, FinishDate, DurationPercentComplete", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryProgressFinishDate"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumProgressFinishDate"
              + "|ODSExposed,false"

      ), // [187]
      new FieldDef(187, // ID
          FLD_RemainingDuration, // name
          "=tasksum.remain_drtn_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "RemainingStart, RemainingFinish", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingDuration"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingDuration"
              + "|ODSExposed,false"

      ), // [188]
      new FieldDef(188, // ID
          FLD_RemainingExpenseCost, // name
          "=tasksum.remain_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingExpenseCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingExpenseCost"
              + "|ODSExposed,false"

      ), // [189]
      new FieldDef(189, // ID
          FLD_RemainingFinish, // name
          "=tasksum.reend_date", // serverQuery
          "", "", // values
          4016, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MAX, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingFinishDate"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingFinishDate"
              + "|ODSExposed,false"

      ), // [190]
      new FieldDef(190, // ID
          FLD_RemainingLaborCost, // name
          "=tasksum.remain_work_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingLaborCost"
              + "|ODSExposed,false"

      ), // [191]
      new FieldDef(191, // ID
          FLD_RemainingLaborUnits, // name
          "=tasksum.remain_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingLaborUnits"
              + "|ODSExposed,false"

      ), // [192]
      new FieldDef(192, // ID
          FLD_RemainingMaterialCost, // name
          "=tasksum.remain_mat_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingMaterialCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingMaterialCost"
              + "|ODSExposed,false"

      ), // [193]
      new FieldDef(193, // ID
          FLD_RemainingNonLaborCost, // name
          "=tasksum.remain_equip_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingNonLaborCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingNonLaborCost"
              + "|ODSExposed,false"

      ), // [194]
      new FieldDef(194, // ID
          FLD_RemainingNonlaborUnits, // name
          "=tasksum.remain_equip_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingNonLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingNonLaborUnits"
              + "|ODSExposed,false"

      ), // [195]
      new FieldDef(195, // ID
          FLD_RemainingStart, // name
          "=tasksum.restart_date", // serverQuery
          "", "", // values
          4015, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.MIN, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingStartDate"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingStartDate"
              + "|ODSExposed,false"

      ), // [196]
      new FieldDef(196, // ID
          FLD_RemainingCost, // name
          "=tasksum.remain_work_cost+tasksum.remain_equip_cost+" + "tasksum.remain_mat_cost+"
              + "tasksum.remain_expense_cost", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryRemainingTotalCost"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumRemainingTotalCost"
              + "|ODSExposed,false"

      ), // [197]
      new FieldDef(197, // ID
          FLD_SchedulePercentComplete, // name
          "PlannedValueCostBCWS,BaselineCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "PlannedValueCostBCWS,BaselineCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummarySchedulePercentComplete"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumSchedulePercentComplete"
              + "|ODSExposed,false"

      ), // [198]
      new FieldDef(198, // ID
          FLD_PerformancePercentComplete, // name
          "EarnedValueCostBCWP,BaselineCost", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueCostBCWP,BaselineCost", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummarySchedulePercentCompleteByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchedulePctCompleteByCost"
              + "|ODSExposed,false" + "|WSExposed,false"

      ), // [199]
      new FieldDef(199, // ID
          FLD_SPCByLaborUnits, // name
          "PlannedValueLaborUnits,BLLaborUnits", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummarySchedulePercentCompleteByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchdPctCmpByLaborUnits"
              + "|ODSExposed,false"

      ), // [200]
      new FieldDef(200, // ID
          FLD_SchedulePerformanceIndex, // name
          "EarnedValueCostBCWP, PlannedValueCostBCWS", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueCostBCWP, PlannedValueCostBCWS", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummarySchedulePerformanceIndexByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchedulePerfIndexByCost"
              + "|ODSExposed,false"

      ), // [201]
      new FieldDef(201, // ID
          FLD_SchedPerfIndexLaborUnits, // name
          "EarnedValueLaborUnits, PlannedValueLaborUnits", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueLaborUnits, PlannedValueLaborUnits", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummarySchedulePerformanceIndexByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchdPerfIndexByLaborUnits"
              + "|ODSExposed,false"

      ), // [202]
      new FieldDef(202, // ID
          FLD_ScheduleVariance, // name
          "=tasksum.bcwp - tasksum.bcws", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryScheduleVarianceByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumScheduleVarianceByCost"
              + "|ODSExposed,false"

      ), // [203]
      new FieldDef(203, // ID
          FLD_ScheduleVarianceIndex, // name
          "EarnedValueCostBCWP, PlannedValueCostBCWS", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueCostBCWP, PlannedValueCostBCWS", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryScheduleVarianceIndex" + "|sourceSchema,Projwbs" + "|group,Summary"
              + "|access,ReadOnly" + "|ODSName" + ","
              + "SumScheduleVarianceIndex" + "|ODSExposed,false"

      ), // [204]
      new FieldDef(204, // ID
          FLD_ScheduleVariancePercent, // name
          "ScheduleVariance, PlannedValueCostBCWS", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ScheduleVariance, PlannedValueCostBCWS", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryScheduleVarianceIndexByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchdVarianceIndexByCost"
              + "|ODSExposed,false"

      ), // [205]
      new FieldDef(205, // ID
          FLD_ScheduleVarianceLaborUnits, // name
          "=tasksum.perfm_work_qty - tasksum.sched_work_qty", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryScheduleVarianceByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchdVarianceByLaborUnits"
              + "|ODSExposed,false"

      ), // [206]
      new FieldDef(206, // ID
          FLD_SVIByLaborUnits, // name
          "EarnedValueLaborUnits,PlannedValueLaborUnits", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryScheduleVarianceIndexByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumSchdVarIndexByLaborUnits"
              + "|ODSExposed,false"

      ), // [207]
      new FieldDef(207, // ID
          FLD_StartDateVariance, // name
          "ProjectCalendarId, BLStart, StartDate", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.NONE, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryStartDateVariance"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumStartDateVariance"
              + "|ODSExposed,false"

      ), // [208]
      new FieldDef(208, // ID
          FLD_ToCompletePerformanceIndex, // name
          "EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", // serverQuery
          "", "", // values
          4020, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "EarnedValueCostBCWP, BaselineCost, EstimateAtCompletion, ActualCostACWP", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryToCompletePerformanceIndexByCost"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumToCompletePerfIndexByCost"
              + "|ODSExposed,false"

      ), // [209]
      new FieldDef(209, // ID
          FLD_VarianceTotalCost, // name
          "=tasksum.bcwp - (tasksum.act_expense_cost + " + "tasksum.act_equip_cost + "
              + "tasksum.act_mat_cost + " + "tasksum.act_work_cost)", // serverQuery
          "", "", // values
          4002, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryTotalCostVariance"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumTotalCostVariance"
              + "|ODSExposed,false"

      ), // [210]
      new FieldDef(210, // ID
          FLD_TotalFloat, // name
          "=tasksum.total_float_hr_cnt", // serverQuery
          "", "", // values
          4004, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryTotalFloat"
              + "|sourceSchema,Projwbs"
              + "|access,ReadOnly"
              + "|group,Summary"
              + "|ODSName" + "," + "SumTotalFloat"
              + "|ODSExposed,false"

      ), // [211]
      new FieldDef(211, // ID
          FLD_UnitsPercentComplete, // name
          "ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits," + "RemainingNonlaborUnits", // serverQuery
          "", "", // values
          4012, // type
          FieldAccess.None, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.CALC, // rollupType
          "ActualLaborUnits,ActualNonlaborUnits,RemainingLaborUnits," + "RemainingNonlaborUnits", // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryUnitsPercentComplete"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumUnitsPercentComplete"
              + "|ODSExposed,false"

      ), // [212]
      new FieldDef(212, // ID
          FLD_VACLaborUnits, // name
          "=tasksum.base_work_qty-(tasksum.act_work_qty+" + "tasksum.etc_work_qty)", // serverQuery
          "", "", // values
          4003, // type
          FieldAccess.ReadOnly, // access
          null, // specialOp
          null, // specialValues
          FieldRollupType.SUM, // rollupType
          null, // rollupFields
          null, // rollupWhere
          1111, // rollupPlaces
          null, // default value
          false, // serverWritable
          false, // lazy
          false, // required
          false, // notNull
          null, // displayField
          null, // min
          null, // max
          null, // enumType
          null, // length
          null, // storedValueField
          null, // special properties
          "name,SummaryVarianceAtCompletionByLaborUnits"
              + "|sourceSchema,Projwbs"
              + "|group,Summary"
              + "|access,ReadOnly"
              + "|ODSName" + "," + "SumVarAtCmpByLaborUnits"
              + "|ODSExposed,false"

      ), };

  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  // field name index
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs21);

  // field integration name index
  private static final Map<String, Integer> fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs21);

  /**
   * @exclude from Javadoc
   */
  public static final BaselineProjectDef BASELINEPROJECT_DEF = new BaselineProjectDef();

  private BaselineProjectDef() {
    super(BASELINEPROJECT_BO_NAME, BASELINEPROJECT_SERVER_BO_NAME, BASELINEPROJECT_INTEGRATION_BO_NAME, tableName15,
        schemaName, false, true, primaryKeyIndices, uniqueKeyIndices, -1, -1, fieldDefs21, fieldIdsByName, fieldIdsByKey,
        joinedObjectDefs, joinedObjectNames, "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y'"
            + " and ProjectId <> ProjectOriginalId and ProjectOriginalId is not null", false);
  }

  @Override
  public String toString() {
    return "BusinessObjectDef[BaselineProject]";
  }

  /**
   * @exclude from Javadoc
   */
  @Override
  public boolean canCreate() {
    return false;
  }

  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }
}
