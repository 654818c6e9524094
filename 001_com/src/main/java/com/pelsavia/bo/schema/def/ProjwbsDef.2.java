package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

import java.util.Map;

/**
 * Field ID and field name constants for project WBS fields, along with the
 * class's static lookup tables.
 */
public class ProjwbsDef extends StaticBusinessObjectDef
{
	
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

	

	/**
	 * The blank finals here and the FLD_ name constants above get no value at their declarations.
	 * Java requires each of them to be assigned exactly once, in a static initializer, before the
	 * class finishes initializing. Reading one before that point yields null or the default value.
	 */
	private static final int[] activityIds;

    /**
     * Like activityIds, this array reference is final, but its elements can still be written.
     * Anything handed this array shares it unless it is copied first.
     */
    private static final int[] projectIds;

    /**
     * This is a final reference to a mutable array. Writing to its slots changes it for every
     * reader of this class.
     */
    private static final String[] hierarchyFields;

    /**
     * This is assigned once during class initialization and cannot be reassigned afterwards.
     */
    private static final String defaultOrderBy;

    /**
     * The array reference cannot change after class initialization, though its elements can.
     */
    private static final JoinedObjectDef[] joinedObjectDefs;

    /**
     * Keep the name exactly as written. The field IDs declared above run from 200 to 387 with no
     * gaps, so any table built from them should take in all 188 values.
     */
    private static final FieldDef[] fieldDefs85;

    /**
     * Unlike the blank finals above, this field is not final. It starts as null and can be
     * reassigned at any time after class initialization.
     */
    private static String[] cachedFieldNames;

    /**
     * This field is not final. It is null until something assigns it, so readers must allow for a
     * null value.
     */
    private static String cachedObjectName;

    /**
     * This field is not final and can be replaced after class initialization, so readers may see a
     * different array over time.
     */
    private static String[] fieldAliases;

    // Field IDs looked up by field name and by alias
    private static final Map<String, Integer> fieldIdsByName;
    /**
     * Both lookup maps must be assigned in the static initializer. The final modifier fixes only
     * the reference, not the entries, so the contents can still change after initialization.
     * Looking up a name or alias that is missing gives null, and unboxing that null into an int
     * throws a NullPointerException.
     */
    private static final Map<String, Integer> fieldIdsByAlias;

    /**
     * This shared instance is a blank final like the rest. If the static initializer builds it
     * before the tables it reads are assigned, it will see null or default values there, so the
     * order of assignments in that initializer matters.
     */
    public static final ProjwbsDef PROJWBS_DEF;

}
