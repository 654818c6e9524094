/*
 * Routes a request for one Projwbs field, given by name, to the ProjwbsCE method that computes it.
 * ProjwbsDef.PROJWBS_DEF turns the name into an id, and the switch jumps to the one case whose
 * label equals that id. That case hands the caller's row set and column map, unchanged, to a
 * single calc_ method on ce. The class holds no state and returns nothing, so calls are
 * independent and every result is left to ce or the passed objects. For a new field to be reached
 * through here, it needs an ID_ constant in ProjwbsDef, a calc_ method in ProjwbsCE and a case in
 * this switch.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjwbsCE;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Offers only a static entry point, so callers use it without creating an instance.
 */
public class ProjwbsFieldCalc
{

    /**
     * Computes a single field per call, and at most one calc_ method on ce runs. If the id matches
     * no case, the switch ends without touching ce: an unknown field is ignored silently and a
     * null ce is not dereferenced. When a case does match, a null ce throws NullPointerException.
     * IOException, PhoenixException and SQLException from the chosen method are not caught here.
     */
    public static void calculateField(ProjwbsCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        // Looked up once before the switch. Every case compares against this same value, and the
        // field name is not used again.
        int fieldid = ProjwbsDef.PROJWBS_DEF.getFieldId(fieldname);

        // case labels are the field ids of ProjwbsDef
        switch (fieldid)
        {
            // Case labels must be compile-time constants with distinct values. Two ProjwbsDef ids
            // sharing a number would stop this class from compiling rather than route one field to
            // two methods.
            case ProjwbsDef.ID_ProjectWbsId:
            {
                ce.calc_ProjectWbsId(prs, columnMap);
                // Each break ends its case; without it, control would fall through and also run
                // calc_ParentNames.
                break;
            }
            case ProjwbsDef.ID_ParentNames:
            {
                ce.calc_ParentNames(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_BaselineType:
            {
                ce.calc_BaselineType(prs, columnMap);
                break;
            }
            // The summary baseline name and data date are two ids with two methods, and asking for
            // one never runs the other from here.
            case ProjwbsDef.ID_SummaryBaselineProjectName:
            {
                ce.calc_SummaryBaselineProjectName(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SummaryBaselineDataDate:
            {
                ce.calc_SummaryBaselineDataDate(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ShortNamePath:
            {
                ce.calc_ShortNamePath(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ObsUserIds:
            {
                ce.calc_ObsUserIds(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjwbsType:
            {
                ce.calc_ProjwbsType(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjectMustFinish:
            {
                ce.calc_ProjectMustFinish(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjectActivityPrice:
            {
                ce.calc_ProjectActivityPrice(prs, columnMap);
                break;
            }
            // Plan totals and their Tally counterparts are distinct ids. TotalBenefitPlan and
            // TotalBenefitPlanTally, and likewise the spending pair, are requested and computed
            // separately.
            case ProjwbsDef.ID_TotalFunding:
            {
                ce.calc_TotalFunding(prs, columnMap);
                break;
            }
            // The order of the cases has no effect on which one runs, because the switch matches
            // by value. A new case can go anywhere in the block.
            case ProjwbsDef.ID_CostPerformanceIndex:
            {
                ce.calc_CostPerformanceIndex(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_CostVarianceIndex:
            {
                ce.calc_CostVarianceIndex(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ScheduleVarianceIndex:
            {
                ce.calc_ScheduleVarianceIndex(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalBenefitPlan:
            {
                ce.calc_TotalBenefitPlan(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalBenefitPlanTally:
            {
                ce.calc_TotalBenefitPlanTally(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalSpendingPlan:
            {
                ce.calc_TotalSpendingPlan(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalSpendingPlanTally:
            {
                ce.calc_TotalSpendingPlanTally(prs, columnMap);
                break;
            }
            // CurrentBudget here and DistributedCurrentBudget below are separate ids. The
            // distributed value is not taken from this case's result.
            case ProjwbsDef.ID_CurrentBudget:
            {
                ce.calc_CurrentBudget(prs, columnMap);
                break;
            }
            // Labor and nonlabor unit percent complete are two cases rather than one method with a
            // flag, so each call computes just one of them.
            case ProjwbsDef.ID_LaborUnitsPercentComplete:
            {
                ce.calc_LaborUnitsPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_NonLaborUnitsPercentComplete:
            {
                ce.calc_NonLaborUnitsPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_CostPercentOfBudget:
            {
                ce.calc_CostPercentOfBudget(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_CostPercentComplete:
            {
                ce.calc_CostPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DistributedCurrentBudget:
            {
                ce.calc_DistributedCurrentBudget(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_FundingSource:
            {
                ce.calc_FundingSource(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TaskSpreadData:
            {
                ce.calc_TaskSpreadData(prs, columnMap);
                break;
            }
            // Date and duration fields follow, each mapped to its own method with no shared
            // pre-step in this class. Any dependence between them has to be handled inside
            // ProjwbsCE.
            case ProjwbsDef.ID_StartDate:
            {
                ce.calc_StartDate(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_FinishDate:
            {
                ce.calc_FinishDate(prs, columnMap);
                break;
            }
            // RemainingDuration, FinishDateVariance and FinishDateVariancePercent are requested
            // one at a time. The percent form is not derived here from the plain variance.
            case ProjwbsDef.ID_RemainingDuration:
            {
                ce.calc_RemainingDuration(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_FinishDateVariance:
            {
                ce.calc_FinishDateVariance(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_FinishDateVariancePercent:
            {
                ce.calc_FinishDateVariancePercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_BLDuration:
            {
                ce.calc_BLDuration(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationPercentComplete:
            {
                ce.calc_DurationPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProgressFinishDate:
            {
                ce.calc_ProgressFinishDate(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjectDataDate:
            {
                ce.calc_ProjectDataDate(prs, columnMap);
                break;
            }
            // Several fields come in a cost form and a labor-unit form, such as
            // CostPerformanceIndex and CostPerformanceIndexLaborUnits. They are separate cases, so
            // changing one calc_ method leaves its partner unchanged.
            case ProjwbsDef.ID_CostPerformanceIndexLaborUnits:
            {
                ce.calc_CostPerformanceIndexLaborUnits(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ScheduleVariancePercent:
            {
                ce.calc_ScheduleVariancePercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ScheduleVarianceLUPercent:
            {
                ce.calc_ScheduleVarianceLUPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_CostVariancePercent:
            {
                ce.calc_CostVariancePercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_CostVarianceLaborUnitsPercent:
            {
                ce.calc_CostVarianceLaborUnitsPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SchedulePerformanceIndex:
            {
                ce.calc_SchedulePerformanceIndex(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SchedPerfIndexLaborUnits:
            {
                ce.calc_SchedPerfIndexLaborUnits(prs, columnMap);
                break;
            }
            // High and Low variants are split the same way. Requesting EstimateAtCompletionLow
            // calls only calc_EstimateAtCompletionLow, and the High value is computed only when it
            // is asked for by its own id.
            case ProjwbsDef.ID_EstimateAtCompletionLow:
            {
                ce.calc_EstimateAtCompletionLow(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EstimateAtCompletionHigh:
            {
                ce.calc_EstimateAtCompletionHigh(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalCostHigh:
            {
                ce.calc_TotalCostHigh(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalCostLow:
            {
                ce.calc_TotalCostLow(prs, columnMap);
                break;
            }
            // Percent variants such as TotalCostHighPercent have their own ids rather than being
            // derived here from TotalCostHigh.
            case ProjwbsDef.ID_TotalCostHighPercent:
            {
                ce.calc_TotalCostHighPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalCostLowPercent:
            {
                ce.calc_TotalCostLowPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalLaborUnitsHigh:
            {
                ce.calc_TotalLaborUnitsHigh(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalLaborUnitsLow:
            {
                ce.calc_TotalLaborUnitsLow(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalLaborUnitsHighPercent:
            {
                ce.calc_TotalLaborUnitsHighPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalLaborUnitsLowPercent:
            {
                ce.calc_TotalLaborUnitsLowPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EstimateAtCompletionLaborUnitsLow:
            {
                ce.calc_EstimateAtCompletionLaborUnitsLow(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EstimateAtCompletionLaborUnitsHigh:
            {
                ce.calc_EstimateAtCompletionLaborUnitsHigh(prs, columnMap);
                break;
            }
            // ToCompletePerformanceIndex and its LU form are two ids for two methods. A caller
            // wanting both makes two calculateField calls with the same prs and columnMap.
            case ProjwbsDef.ID_ToCompletePerformanceIndex:
            {
                ce.calc_ToCompletePerformanceIndex(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ToCompletePerformanceIndexLU:
            {
                ce.calc_ToCompletePerformanceIndexLU(prs, columnMap);
                break;
            }
            // Example: if fieldname resolves to ProjwbsDef.ID_ForecastDates, the switch jumps
            // straight here and calc_ForecastDates receives prs and columnMap. The break then
            // returns control to the caller without visiting any other case.
            case ProjwbsDef.ID_ForecastDates:
            {
                ce.calc_ForecastDates(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjectedBudgetVariance:
            {
                ce.calc_ProjectedBudgetVariance(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_AtCompletionDuration:
            {
                ce.calc_AtCompletionDuration(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationVariance:
            {
                ce.calc_DurationVariance(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_StartDateVariance:
            {
                ce.calc_StartDateVariance(prs, columnMap);
                break;
            }
            // Nothing in this class aggregates or caches across calls, so requesting
            // TotalActivityCount or any other field again runs its calc_ method again.
            case ProjwbsDef.ID_TotalActivityCount:
            {
                ce.calc_TotalActivityCount(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ActivityPrimaryResoures:
            {
                ce.calc_ActivityPrimaryResoures(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_PerformancePercentComplete:
            {
                ce.calc_PerformancePercentComplete(prs, columnMap);
                break;
            }
            // This case is separate from PerformancePercentComplete above, and each of the two ids
            // reaches only its own method.
            case ProjwbsDef.ID_PerformancePercentCompleteDeprecated:
            {
                ce.calc_PerformancePercentCompleteDeprecated(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_PerformancePercentCompleteLU:
            {
                ce.calc_PerformancePercentCompleteLU(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SchedulePercentComplete:
            {
                ce.calc_SchedulePercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_UnitsPercentComplete:
            {
                ce.calc_UnitsPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SchedulePercentCompleteLU:
            {
                ce.calc_SchedulePercentCompleteLU(prs, columnMap);
                break;
            }
            // The Percent and LUPercent forms of cost over budget are distinct ids, and each call
            // runs only the method of the one named.
            case ProjwbsDef.ID_CostOverBudgetPercent:
            {
                ce.calc_CostOverBudgetPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_CostOverBudgetLUPercent:
            {
                ce.calc_CostOverBudgetLUPercent(prs, columnMap);
                break;
            }
            // ActualProgressDate, ActualDuration and the behind-schedule fields each run
            // independently. The LU and Percent suffixes mark separate ids, never options passed
            // to one method.
            case ProjwbsDef.ID_ActualProgressDate:
            {
                ce.calc_ActualProgressDate(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ActualDuration:
            {
                ce.calc_ActualDuration(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationBehindSchedule:
            {
                ce.calc_DurationBehindSchedule(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationBehindScheduleLU:
            {
                ce.calc_DurationBehindScheduleLU(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationPercentOfPlanned:
            {
                ce.calc_DurationPercentOfPlanned(prs, columnMap);
                break;
            }
            // Expense, labor, material and nonlabor cost percents are four separate cases with
            // four methods, and none is invoked as part of another's case.
            case ProjwbsDef.ID_ExpenseCostPercentComplete:
            {
                ce.calc_ExpenseCostPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_LaborCostPercentComplete:
            {
                ce.calc_LaborCostPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_MaterialCostPercentComplete:
            {
                ce.calc_MaterialCostPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_NonlaborCostPercentComplete:
            {
                ce.calc_NonlaborCostPercentComplete(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationBehindSchedulePercent:
            {
                ce.calc_DurationBehindSchedulePercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_DurationBehindScheduleLUPercent:
            {
                ce.calc_DurationBehindScheduleLUPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ScheduleToDateVariance:
            {
                ce.calc_ScheduleToDateVariance(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjectedCompletionVariance:
            {
                ce.calc_ProjectedCompletionVariance(prs, columnMap);
                break;
            }
            // The forecast-at-completion SV and CV fields, with and without Percent and LU, each
            // have a distinct id and a distinct method.
            case ProjwbsDef.ID_ForecastAtCompletionSV:
            {
                ce.calc_ForecastAtCompletionSV(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ForecastAtCompletionSVPercent:
            {
                ce.calc_ForecastAtCompletionSVPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ForecastAtCompletionCVPercent:
            {
                ce.calc_ForecastAtCompletionCVPercent(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ForecastAtCompCVLUPercent:
            {
                ce.calc_ForecastAtCompCVLUPercent(prs, columnMap);
                break;
            }
            // The EV forecast fields pair a base form with an LU form, SV with SVLU and CV with
            // CVLU, and each is reached only through its own id.
            case ProjwbsDef.ID_EVForecastAtCompletionSV:
            {
                ce.calc_EVForecastAtCompletionSV(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EVForecastAtCompletionSVLU:
            {
                ce.calc_EVForecastAtCompletionSVLU(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EVForecastAtCompletionCV:
            {
                ce.calc_EVForecastAtCompletionCV(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EVForecastAtCompletionCVLU:
            {
                ce.calc_EVForecastAtCompletionCVLU(prs, columnMap);
                break;
            }
            // BudgetData, its start and finish dates, and BudgetDataPV below are requested one at
            // a time. A caller needing several must call calculateField once per name.
            case ProjwbsDef.ID_BudgetData:
            {
                ce.calc_BudgetData(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_BudgetStartDate:
            {
                ce.calc_BudgetStartDate(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_BudgetFinishDate:
            {
                ce.calc_BudgetFinishDate(prs, columnMap);
                break;
            }
            // The PV plan totals are separate from TotalSpendingPlan and TotalBenefitPlan above,
            // and each is reached by its own id.
            case ProjwbsDef.ID_TotalSpendingPlanPV:
            {
                ce.calc_TotalSpendingPlanPV(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_TotalBenefitPlanPV:
            {
                ce.calc_TotalBenefitPlanPV(prs, columnMap);
                break;
            }
            // NetPresentValue, ReturnOnInvestment and PaybackPeriod each take the same prs and
            // columnMap. This class adds no inputs of its own, so whatever they need must already
            // be in the row set or in ce.
            case ProjwbsDef.ID_NetPresentValue:
            {
                ce.calc_NetPresentValue(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ReturnOnInvestment:
            {
                ce.calc_ReturnOnInvestment(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_PaybackPeriod:
            {
                ce.calc_PaybackPeriod(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_RateTypeTitle:
            {
                ce.calc_RateTypeTitle(prs, columnMap);
                break;
            }
            // SpendingPlan and BenefitPlan are separate from their TotalSpendingPlan and
            // TotalBenefitPlan counterparts above, each with its own id.
            case ProjwbsDef.ID_SpendingPlan:
            {
                ce.calc_SpendingPlan(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_BenefitPlan:
            {
                ce.calc_BenefitPlan(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_BudgetDataPV:
            {
                ce.calc_BudgetDataPV(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_NetPresentValueSpread:
            {
                ce.calc_NetPresentValueSpread(prs, columnMap);
                break;
            }
            // This ProjwbsDef.ID_SpreadCalc is a different constant from the AssignmentSummaryDef
            // one of the same name. Each switch compares only against its own Def's ids.
            case ProjwbsDef.ID_SpreadCalc:
            {
                ce.calc_SpreadCalc(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProjectScore:
            {
                ce.calc_ProjectScore(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_WBSSpread:
            {
                ce.calc_WBSSpread(prs, columnMap);
                break;
            }
            // ResourceDef has its own ID_ProjectResourceSpread, dispatched to ResourceCE in
            // ResourceFieldCalc. A request through one class never reaches the other's method.
            case ProjwbsDef.ID_ProjectResourceSpread:
            {
                ce.calc_ProjectResourceSpread(prs, columnMap);
                break;
            }            
            case ProjwbsDef.ID_ProjectRoleSpread:
            {
                ce.calc_ProjectRoleSpread(prs, columnMap);
                break;
            }
            // The variance and budget fields that follow are grouped only by position. No case
            // shares code with another, and each block has the same call-then-break shape.
            case ProjwbsDef.ID_CurrentVariance:
            {
                ce.calc_CurrentVariance(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_UndistributedCurrentVariance:
            {
                ce.calc_UndistributedCurrentVariance(prs, columnMap);
                break;
            }
            // UnallocatedBudget and ProposedBudget run on their own, and neither case reads or
            // adjusts CurrentBudget.
            case ProjwbsDef.ID_UnallocatedBudget:
            {
                ce.calc_UnallocatedBudget(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ProposedBudget:
            {
                ce.calc_ProposedBudget(prs, columnMap);
                break;
            }
            // UDFTypesAssigned, ProjectUDFTypesAssigned and ActivityUDFTypesAssigned below are
            // distinct ids, as are the project and activity code-type lists. Each must be
            // requested by its own id to be computed.
            case ProjwbsDef.ID_ProjectCodeTypesAssigned:
            {
                ce.calc_ProjectCodeTypesAssigned(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ActivityCodeTypesAssigned:
            {
                ce.calc_ActivityCodeTypesAssigned(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_UDFTypesAssigned:
            {
                ce.calc_UDFTypesAssigned(prs, columnMap);
                break;
            }

            case ProjwbsDef.ID_ProjectUDFTypesAssigned:
            {
                ce.calc_ProjectUDFTypesAssigned(prs, columnMap);
                break;
            }

            case ProjwbsDef.ID_ActivityUDFTypesAssigned:
            {
                ce.calc_ActivityUDFTypesAssigned(prs, columnMap);
                break;
            }

            // The name a caller passes is whatever PROJWBS_DEF maps to these ids, which need not
            // match the method names seen here.
            case ProjwbsDef.ID_CostVarianceIndexByLaborUnits:
            {
                ce.calc_CostVarianceIndexByLaborUnits(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SVIByLaborUnits:
            {
                ce.calc_SVIByLaborUnits(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EACLowPercentByLaborUnits:
            {
                ce.calc_EACLowPercentByLaborUnits(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_EACHighPercentByLaborUnits:
            {
                ce.calc_EACHighPercentByLaborUnits(prs, columnMap);
                break;
            }
            // PPCByLaborUnits and SPCByLaborUnits are separate from PerformancePercentCompleteLU
            // and SchedulePercentCompleteLU above, each with its own id and method.
            case ProjwbsDef.ID_PPCByLaborUnits:
            {
                ce.calc_PPCByLaborUnits(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_SPCByLaborUnits:
            {
                ce.calc_SPCByLaborUnits(prs, columnMap);
                break;
            }

            // The invited users come as two fields, a list and an array, with separate methods.
            // Requesting one does not produce the other.
            case ProjwbsDef.ID_InvitedUserIdList:
            {
                ce.calc_InvitedUserIdList(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_InvitedUserIdArray:
            {
                ce.calc_InvitedUserIdArray(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_IssueFormIdArray:
            {
                ce.calc_IssueFormIdArray(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_ActivitiesView:
            {
                ce.calc_ActivitiesView(prs, columnMap);
                break;
            }
            // HasOBSAccess and the checks after it are dispatched exactly like the numeric fields.
            // This class does no access checking of its own.
            case ProjwbsDef.ID_HasOBSAccess:
            {
                ce.calc_HasOBSAccess(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_IsInvited:
            {
                ce.calc_IsInvited(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_IsProjectOwner:
            {
                ce.calc_IsProjectOwner(prs, columnMap);
                break;
            }
            case ProjwbsDef.ID_IsProjectMember:
            {
                ce.calc_IsProjectMember(prs, columnMap);
                break;
            }
            // This is the last case, and the switch has no default. An id not listed anywhere
            // above falls out of the switch, and the method returns normally with nothing
            // computed.
            case ProjwbsDef.ID_ProjectHasManualCurveAssignment:
            {
                ce.calc_ProjectHasManualCurveAssignment(prs, columnMap);
                break;
            }

        }
    }
}
