/*
 * Builds fixed sets of field-name strings, one set per record definition. Each set is filled once
 * by a static block that runs during class initialization, right after its field creates the empty
 * HashSet. Most sets list cost, price, budget, earned-value and spread fields. Separate sets list
 * assignment proficiency, resource-role skill level, WBS budget plan, budget change-log amount and
 * project risk expense fields. Static getters hand out the same set instances the blocks filled,
 * so a caller tests a property name with an exact, case-sensitive contains on the set for its
 * record type; a name in one set tells nothing about any other set.
 */
package com.pelsavia.bo.security;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility collection useful in determining if a user has access to
 * financial related properties.
 */
public class FinancialColumns
{


    // add financial columns to projwbs financial cols
    static Set<String>
        projwbsFinancialCols=new HashSet<>();

    /**
     * Java runs static field initializers and static blocks in textual order, so this block sees
     * the HashSet already created by the declaration above; placed before that declaration it
     * would call add on null and class initialization would fail with ExceptionInInitializerError.
     * Unlike every other set here, this field is not final, so code in this package can replace
     * the set, and getProjwbsFinancialCols then returns whatever set the field holds at that
     * moment.
     */
    static
    {
        // Each entry is the string value of a ProjwbsDef constant; later matching depends on that
        // value, not on the constant's name, so two constants with equal values fill one slot.
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualCostACWP);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualExpenseCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualMaterialCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualNonLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualThisPeriodMaterialCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualThisPeriodCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionNonlaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionExpenseCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionMaterialCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseExpenseCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseNonLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseMaterialCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaselineCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BenefitPlan);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BudgetAtCompletion);
        projwbsFinancialCols.add(ProjwbsDef.FLD_CostOverBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_CostOverBudgetPercent);
        projwbsFinancialCols.add(ProjwbsDef.FLD_CostVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_CostVariancePercent);
        projwbsFinancialCols.add(ProjwbsDef.FLD_CurrentBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EVForecastAtCompletionCV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EVForecastAtCompletionSV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EarnedValueCostBCWP);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimateAtCompletion);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimateAtCompletionHigh);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimateAtCompletionLow);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimateToComplete);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimatedTotalCostAC);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ForecastAtCompletionCV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ForecastAtCompletionCVPercent);
        projwbsFinancialCols.add(ProjwbsDef.FLD_NetPresentValue);
        projwbsFinancialCols.add(ProjwbsDef.FLD_OriginalBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_PlannedValueCostBCWS);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ProjectedBudgetVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingMaterialCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingExpenseCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingNonLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ScheduleVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ScheduleVariancePercent);
        projwbsFinancialCols.add(ProjwbsDef.FLD_SpendingPlan);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalBenefitPlan);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalBenefitPlanPV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalCostHigh);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalCostLow);
        // This entry is a literal rather than a ProjwbsDef constant, so it matches only a property
        // name spelled exactly this way, and renaming a constant in ProjwbsDef will not change it.
        projwbsFinancialCols.add("TotalPresentValueDiscounted");
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalSpendingPlan);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalSpendingPlanPV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalSpendingPlanTally);
        projwbsFinancialCols.add(ProjwbsDef.FLD_VarianceTotalCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ReturnOnInvestment);
        projwbsFinancialCols.add(ProjwbsDef.FLD_PaybackPeriod);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ProjectActivityPrice);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ProjectDefaultCostPerQty);
        projwbsFinancialCols.add(ProjwbsDef.FLD_SpendingPlanPV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BenefitPlanPV);
        projwbsFinancialCols.add(ProjwbsDef.FLD_NetPresentValueSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_PlannedLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_PlannedNonlaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_PlannedExpenseCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualNonLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualExpenseCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingNonLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingExpenseCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_PlannedCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_RemainingCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ACWPSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BCWSSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BCWPSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimateToCompleteSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_EstimateAtCompletionSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseNonLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_BaseExpenseCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionLaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionNonlaborCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionExpenseCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionCostSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_IndependentETCTotalCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_CurrentVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_UndistributedCurrentVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_UnallocatedBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ProposedBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_AccountingVarianceByCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualTotalCost);
        // This name was already added among the at-completion costs earlier in the block;
        // HashSet.add returns false and the set is unchanged, so the block makes more add calls
        // than the set has entries, and deleting only one of the two calls leaves the name in the
        // set.
        projwbsFinancialCols.add(ProjwbsDef.FLD_AtCompletionExpenseCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_LaborCostVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_NonLaborCostVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ExpenseCostVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalCostVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_DistributedCurrentBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualThisPeriodLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualThisPeriodNonLaborCost);
        // These three calls repeat the three just above and add nothing; taking any of these names
        // out of the set means removing both of its calls.
        projwbsFinancialCols.add(ProjwbsDef.FLD_DistributedCurrentBudget);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualThisPeriodLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ActualThisPeriodNonLaborCost);
        projwbsFinancialCols.add(ProjwbsDef.FLD_WBSSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ProjectResourceSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_ProjectRoleSpread);
        projwbsFinancialCols.add(ProjwbsDef.FLD_DiscountApplicationPeriod);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalBenefitPlanTally);
        projwbsFinancialCols.add(ProjwbsDef.FLD_MaterialCostVariance);
        projwbsFinancialCols.add(ProjwbsDef.FLD_TotalFunding);
    }

    // add financial columns to activity financial cols
    final static Set<String>
        activityFinancialCols=new HashSet<>();

    /**
     * Filled in its own block after the ProjWBS one; the field is final, so the reference is fixed
     * at class initialization, but the contents can still change through add or remove on the set
     * a getter returns.
     */
    static
    {
        
        // Planned, actual, this-period, remaining and at-completion names come in labor,
        // non-labor, material and expense forms, plus BL and BL1 planned and Var and Var1
        // variants; a new cost kind is covered by a check on this set only once each of its forms
        // is added here.
        activityFinancialCols.add(ActivityDef.FLD_PlannedLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_PlannedNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_PlannedMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualThisPeriodLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualThisPeriodNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualThisPeriodMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_RemainingLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_RemainingNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_RemainingMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_AtCompletionLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_AtCompletionNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_AtCompletionMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_PlannedExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_RemainingExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_AtCompletionExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_BLPlannedExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_BLPlannedLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_BLPlannedNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_BLPlannedCost);
        activityFinancialCols.add(ActivityDef.FLD_BLPlannedMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_BL1PlannedExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_BL1PlannedLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_BL1PlannedNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_BL1PlannedCost);
        activityFinancialCols.add(ActivityDef.FLD_BL1PlannedMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_VarExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_VarLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_VarNonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_VarCost);
        activityFinancialCols.add(ActivityDef.FLD_VarMaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_Var1ExpenseCost);
        activityFinancialCols.add(ActivityDef.FLD_Var1LaborCost);
        activityFinancialCols.add(ActivityDef.FLD_Var1NonLaborCost);
        activityFinancialCols.add(ActivityDef.FLD_Var1Cost);
        activityFinancialCols.add(ActivityDef.FLD_Var1MaterialCost);
        activityFinancialCols.add(ActivityDef.FLD_PlannedCost);
        activityFinancialCols.add(ActivityDef.FLD_ActualCost);
        activityFinancialCols.add(ActivityDef.FLD_EstimateAtCompletionCost);
        activityFinancialCols.add(ActivityDef.FLD_PlannedValueCost);
        activityFinancialCols.add(ActivityDef.FLD_AccountingVariance);
        activityFinancialCols.add(ActivityDef.FLD_BudgetAtCompletion);
        activityFinancialCols.add(ActivityDef.FLD_CostVariance);
        activityFinancialCols.add(ActivityDef.FLD_EarnedValueCost);
        activityFinancialCols.add(ActivityDef.FLD_EstimateToComplete);
        activityFinancialCols.add(ActivityDef.FLD_ScheduleVariance);
        activityFinancialCols.add(ActivityDef.FLD_VarianceAtCompletion);
        activityFinancialCols.add(ActivityDef.FLD_RemainingCost);
        activityFinancialCols.add(ActivityDef.FLD_AtCompletionCost);
    }


    /**
     * A set with a single name, so checking it is the same as comparing a property name against
     * ProjectFundingDef.FLD_FundingExpense.
     */
    final static Set<String> projectFundingFinancialCols=new HashSet<>();
    static
    {
        projectFundingFinancialCols.add(ProjectFundingDef.FLD_FundingExpense);
    }

    /**
     * Contains only AssignmentDef constants, so an assignment property is matched here and not
     * against the ProjWBS set, even where a ProjwbsDef constant has a similar name such as
     * ProjectDefaultCostPerQty.
     */
    final static Set<String> assignmentFinancialCols=new HashSet<>();
    static
    {
        assignmentFinancialCols.add(AssignmentDef.FLD_PlannedCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_ActualCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_RemainingCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_PricePerTime);
        assignmentFinancialCols.add(AssignmentDef.FLD_ActualRegularCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_ActualOvertimeCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_AtCompletionCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_DefaultCostPerQty);
        assignmentFinancialCols.add(AssignmentDef.FLD_ProjectDefaultCostPerQty);
        assignmentFinancialCols.add(AssignmentDef.FLD_CostPerQuantity);
        assignmentFinancialCols.add(AssignmentDef.FLD_ActualThisPeriodCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_StaffedRemainingCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_UnstaffedRemainingCost);
        assignmentFinancialCols.add(AssignmentDef.FLD_ResourceAssignmentSpread);
        assignmentFinancialCols.add(AssignmentDef.FLD_PricePerUnit);
    }

    /**
     * The declaration spans two lines, and the block below still runs after the set exists because
     * of textual order. The at-completion constant here is FLD_AtCompletionCosts, plural, unlike
     * the singular names in the assignment and activity sets.
     */
    final static Set<String> activityExpenseFinancialCols=
        new HashSet<>();
    static
    {
        activityExpenseFinancialCols.add(ActivityExpenseDef.FLD_PlannedCost);
        activityExpenseFinancialCols.add(ActivityExpenseDef.FLD_ActualCost);
        activityExpenseFinancialCols.add(ActivityExpenseDef.FLD_RemainingCost);
        activityExpenseFinancialCols.add(ActivityExpenseDef.FLD_PricePerUnit);
        activityExpenseFinancialCols.add(ActivityExpenseDef.FLD_AtCompletionCosts);
    } 

    /**
     * Resource-level rates only; the tiered rate names live in the separate rate set below, built
     * from ResourceRateDef.
     */
    final static Set<String> resourceFinancialCols=new HashSet<>();
    static
    {
        resourceFinancialCols.add(ResourceDef.FLD_PricePerUnit);
        resourceFinancialCols.add(ResourceDef.FLD_PricePerTime);
    }

    /**
     * Despite its field name, built entirely from ResourceRateDef constants: five tiers of
     * cost-per-quantity and price-per-unit pairs, the first tier unnumbered and the rest suffixed
     * 2 through 5, ten adds in all.
     */
    final static Set<String> resourceRoleRateFinancialCols=new HashSet<>();
    static
    {
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_CostPerQuantity);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_PricePerUnit);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_CostPerQuantity2);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_PricePerUnit2);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_CostPerQuantity3);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_PricePerUnit3);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_CostPerQuantity4);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_PricePerUnit4);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_CostPerQuantity5);
        resourceRoleRateFinancialCols.add(ResourceRateDef.FLD_PricePerUnit5);
    }

    /**
     * Holds only AssignmentSummaryDef spread fields; the summed assignment costs are in the
     * assignment set, so each kind of name is found only in its own set.
     */
    final static Set<String> assignmentSummaryFinancialCols=
    new HashSet<>();
    static
    {
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_PlannedCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_ActualRegularCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_ActualOvertimeCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_RemainingCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_ActualCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_StaffedRemainingCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_UnstaffedRemainingCostSpread);
        assignmentSummaryFinancialCols.add(AssignmentSummaryDef.FLD_AtCompletionCostSpread);
    }

    /**
     * Not a cost set: both the integer and the plain proficiency names are listed, so a check
     * matches whichever of the two a caller passes.
     */
    final static Set<String> assignmentProficiencyCols=new HashSet<>();
    static
    {
        assignmentProficiencyCols.add(AssignmentDef.FLD_AssignmentProficiencyInt);
        assignmentProficiencyCols.add(AssignmentDef.FLD_AssignmentProficiency);
    }
    
    /**
     * Same pattern as the assignment proficiency set, with the plain and enum forms of the skill
     * level name.
     */
    final static Set<String> resourceRoleProficiencyCols=new HashSet<>();
    static
    {
        resourceRoleProficiencyCols.add(ResourceRoleDef.FLD_SkillLevel);
        resourceRoleProficiencyCols.add(ResourceRoleDef.FLD_SkillLevelEnum);
    }
    
    /**
     * Only the spending-plan and benefit-plan names of WbsBudgetDef; the ProjwbsDef constants with
     * those names sit in the ProjWBS set instead.
     */
    final static Set<String> wbsBudgetCols=new HashSet<>();
    static
    {
        wbsBudgetCols.add(WbsBudgetDef.FLD_SpendingPlan);
        wbsBudgetCols.add(WbsBudgetDef.FLD_BenefitPlan);
    }
    
    /**
     * One name, the amount field of BudgetChangeLogDef.
     */
    final static Set<String> budgetChangeLogCols=new HashSet<>();
    static
    {
        budgetChangeLogCols.add(BudgetChangeLogDef.FLD_Amount);
    }   
    
    /**
     * Two expense fields of ProjectRiskDef, impact and exposure.
     */
    final static Set<String> projectRiskCols=new HashSet<>();
    static
    {
        projectRiskCols.add(ProjectRiskDef.FLD_ImpactExpenseCost);
        projectRiskCols.add(ProjectRiskDef.FLD_ExposureExpenses);
    }
    
    /**
     * Returns the live set, not a copy or an unmodifiable view, so an add or remove by any caller
     * changes what every later caller of this getter sees; HashSet has no synchronization of its
     * own for changes made after class initialization.
     */
    public static Set<String> getProjwbsFinancialCols()
    {
        return projwbsFinancialCols;
    }

    /**
     * Same sharing as the ProjWBS getter; because the field is final, this always returns the one
     * set created at class initialization.
     */
    public static Set<String> getActivityFinancialCols()
    {
        return activityFinancialCols;
    }

    /**
     * Returns a one-element set; contains gives true only for the funding expense name.
     */
    public static Set<String> getProjectFundingFinancialCols()
    {
        return projectFundingFinancialCols;
    }

    /**
     * Returns the assignment cost set only; summary spreads and proficiency names come from their
     * own getters.
     */
    public static Set<String> getAssignmentFinancialCols()
    {
        return assignmentFinancialCols;
    }

    public static Set<String> getActivityExpenseFinancialCols()
    {
        return activityExpenseFinancialCols;
    }

    public static Set<String> getResourceFinancialCols()
    {
        return resourceFinancialCols;
    }
    
    /**
     * Returns the ResourceRateDef tier set that is built under the role-rate field name.
     */
    public static Set<String> getResourceRoleRateFinancialCols()
    {
        return resourceRoleRateFinancialCols;
    }

    public static Set<String> getAssignmentSummaryFinancialCols()
    {
        return assignmentSummaryFinancialCols;
    }
    
    /**
     * Returns proficiency names, not cost names, even though it sits among the financial getters.
     */
    public static Set<String> getAssignmentProficiencyCols()
    {
        return assignmentProficiencyCols;
    }

    public static Set<String> getResourceRoleProficiencyCols()
    {
        return resourceRoleProficiencyCols;
    }

    public static Set<String> getWbsBudgetCols()
    {
        return wbsBudgetCols;
    }
    
    /**
     * The returned set holds one name, so contains is true only for the value of
     * BudgetChangeLogDef.FLD_Amount.
     */
    public static Set<String> getBudgetChangeLogCols()
    {
        return budgetChangeLogCols;
    }
    
    public static Set<String> getProjectRiskCols()
    {
        // Each of the thirteen sets above has exactly one getter, and each getter returns its set
        // itself.
        return projectRiskCols;
    }
}
