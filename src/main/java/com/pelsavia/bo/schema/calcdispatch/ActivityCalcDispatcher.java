/*
 * Routes a calculation request to exactly one calc_ method on an ActivityCE. It turns calcName
 * into an int with AlternativeStringHash.hashCodeOf, passing 8 as the first argument, and switches
 * on that int. The caller supplies the calc engine, the name, the row set and the requested-item
 * map, and the dispatcher forwards the last two untouched to the matching method. A hash that
 * matches no case ends the switch with no call and no error. The class keeps no state, so calls
 * need no setup and can come in any order.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Holds only the static dispatch method and no fields, so nothing has to be created or initialized
 * before a call, and concurrent calls share nothing here.
 */
public class ActivityCalcDispatcher {

    // Runs the calc_ method whose name hashes to the same value as calcName; unknown names do nothing.
    public static void dispatch(ActivityCE ce, String calcName, PrmRowSet rs, Map<String,Integer> requestedCIs) throws IOException, PhoenixException, SQLException{

        // The match is decided only by the int this call returns, never by comparing strings. To
        // route a new calc_ method, compute its case value with this same hashCodeOf(8, name)
        // call, first argument included, and add a case that calls it. A name left out of the
        // switch is silently ignored.
        switch(AlternativeStringHash.hashCodeOf(8, calcName)){
            // Each case ends with break, so one call runs at most one calc method. Without the
            // break under a case, control would fall into the next case as well. For example, a
            // hash of 1597 would then run calc_Costs and also calc_VarCost.
            case 1597:
                // Worked trace: when calcName hashes to 1597, this line runs ce.calc_Costs(rs,
                // requestedCIs), the break leaves the switch, and dispatch returns with no value.
                // Any result is whatever calc_Costs does with the engine, the row set or the map.
                ce.calc_Costs(rs, requestedCIs);
                break;
            case 3052:
                ce.calc_VarCost(rs, requestedCIs);
                break;
            case 12507:
                ce.calc_StepCount(rs, requestedCIs);
                break;
            case 12546:
                ce.calc_BLCommon(rs, requestedCIs);
                break;
            case 13491:
                ce.calc_WbsPhase(rs, requestedCIs);
                break;
            case 13614:
                ce.calc_DataDate(rs, requestedCIs);
                break;
            case 13758:
                ce.calc_DaysLate(rs, requestedCIs);
                break;
            case 14507:
                ce.calc_StartDate(rs, requestedCIs);
                break;
            case 15492:
                // calc_RoleList is reached through 15492 here, but through 2130 in
                // RolePortfolioCalcDispatcher, which calls hashCodeOf with 0. The case value for
                // one method name therefore depends on the first argument, so labels cannot be
                // copied from one dispatcher to another.
                ce.calc_RoleList(rs, requestedCIs);
                break;
            case 16124:
                ce.calc_Var1Cost(rs, requestedCIs);
                break;
            // The positive labels are listed in ascending numeric order, which makes it easy to
            // check that a new value is not already taken. Java rejects two equal case labels at
            // compile time, so a duplicate value surfaces as a build error rather than as a second
            // branch.
            case 50136:
                ce.calc_PlannedCost(rs, requestedCIs);
                break;
            case 56111:
                // Nothing in dispatch catches exceptions. An IOException, PhoenixException or
                // SQLException thrown by calc_ActualCost, or by any other calc method, leaves
                // dispatch at once and reaches the caller unchanged. The caller is responsible for
                // handling those failures.
                ce.calc_ActualCost(rs, requestedCIs);
                break;
            case 56740:
                ce.calc_RoleIDList(rs, requestedCIs);
                break;
            case 57026:
                ce.calc_TotalFloat(rs, requestedCIs);
                break;
            case 58298:
                ce.calc_BL1Duration(rs, requestedCIs);
                break;
            case 58356:
                ce.calc_VarDuration(rs, requestedCIs);
                break;
            case 60882:
                ce.calc_BLDuration(rs, requestedCIs);
                break;
            case 65116:
                ce.calc_FinishDate(rs, requestedCIs);
                break;
            case 201628:
                ce.calc_Var1StartDate(rs, requestedCIs);
                break;
            case 201700:
                ce.calc_VarFinishDate(rs, requestedCIs);
                break;
            case 207292:
                ce.calc_Var1LaborCost(rs, requestedCIs);
                break;
            case 207440:
                ce.calc_RemainingCost(rs, requestedCIs);
                break;
            // Every branch hands over the same rs and requestedCIs references it received. The
            // dispatcher neither reads these arguments nor replaces them, so whatever the chosen
            // calc method does to them is all that happens to them during the call.
            case 213280:
                ce.calc_ResourceList(rs, requestedCIs);
                break;
            case 214452:
                ce.calc_VarLaborCost(rs, requestedCIs);
                break;
            case 214708:
                ce.calc_VarLaborUnits(rs, requestedCIs);
                break;
            case 220797:
                ce.calc_ExpenseCosts(rs, requestedCIs);
                break;
            case 233788:
                ce.calc_Var1Duration(rs, requestedCIs);
                break;
            case 246685:
                ce.calc_CostVariance(rs, requestedCIs);
                break;
            case 250412:
                ce.calc_VarStartDate(rs, requestedCIs);
                break;
            case 257540:
                ce.calc_ProjectWbsId(rs, requestedCIs);
                break;
            case 819324:
                ce.calc_VarMaterialCost(rs, requestedCIs);
                break;
            case 824996:
                ce.calc_VarNonLaborCost(rs, requestedCIs);
                break;
            case 828151:
                ce.calc_EarnedValueCost(rs, requestedCIs);
                break;
            case 830876:
                ce.calc_Var1ExpenseCost(rs, requestedCIs);
                break;
            case 852763:
                ce.calc_StepsInProgress(rs, requestedCIs);
                break;
            case 853948:
                ce.calc_VarExpenseCost(rs, requestedCIs);
                break;
            case 858818:
                ce.calc_PercentComplete(rs, requestedCIs);
                break;
            case 869200:
                ce.calc_RemainingFloat(rs, requestedCIs);
                break;
            case 898748:
                ce.calc_Var1LaborUnits(rs, requestedCIs);
                break;
            case 905156:
                ce.calc_NextActivities(rs, requestedCIs);
                break;
            case 943023:
                ce.calc_AssignmentCount(rs, requestedCIs);
                break;
            case 946223:
                ce.calc_ActualDuration(rs, requestedCIs);
                break;
            case 951896:
                ce.calc_PlannedDuration(rs, requestedCIs);
                break;
            case 1003196:
                ce.calc_Var1FinishDate(rs, requestedCIs);
                break;
            case 1009097:
                ce.calc_OwnerNamesArray(rs, requestedCIs);
                break;
            case 1035227:
                ce.calc_StepsCompleted(rs, requestedCIs);
                break;
            case 1042427:
                ce.calc_StepsNotStarted(rs, requestedCIs);
                break;
            case 3417176:
                ce.calc_PlannedValueCost(rs, requestedCIs);
                break;
            case 3427409:
                ce.calc_AtCompletionUnits(rs, requestedCIs);
                break;
            case 3435857:
                ce.calc_AtCompletionCost(rs, requestedCIs);
                break;
            case 3440060:
                ce.calc_Var1MaterialCost(rs, requestedCIs);
                break;
            case 3444476:
                ce.calc_Var1NonLaborCost(rs, requestedCIs);
                break;
            case 3452924:
                ce.calc_Var1NonLaborUnits(rs, requestedCIs);
                break;
            case 3583534:
                ce.calc_TimesheetActuals(rs, requestedCIs);
                break;
            case 3602852:
                ce.calc_VarNonLaborUnits(rs, requestedCIs);
                break;
            case 3813456:
                ce.calc_RemainingDuration(rs, requestedCIs);
                break;
            case 3951613:
                ce.calc_UDFTypesAssigned(rs, requestedCIs);
                break;
            case 3972765:
                ce.calc_CostVarianceIndex(rs, requestedCIs);
                break;
            case 3982767:
                ce.calc_AssignmentChanged(rs, requestedCIs);
                break;
            case 3990941:
                ce.calc_ScheduleVariance(rs, requestedCIs);
                break;
            case 13715741:
                ce.calc_CostPercentComplete(rs, requestedCIs);
                break;
            case 14420836:
                ce.calc_PreviousActivities(rs, requestedCIs);
                break;
            case 15162128:
                ce.calc_BudgetAtCompletion(rs, requestedCIs);
                break;
            case 15576842:
                ce.calc_HasTimesheetActuals(rs, requestedCIs);
                break;
            case 15978175:
                ce.calc_AccountingVariance(rs, requestedCIs);
                break;
            case 16058699:
                ce.calc_EstimateToComplete(rs, requestedCIs);
                break;
            case 16196527:
                ce.calc_ActualProgressDate(rs, requestedCIs);
                break;
            case 52634781:
                ce.calc_CostPerformanceIndex(rs, requestedCIs);
                break;
            case 52832337:
                ce.calc_AtCompletionLaborCost(rs, requestedCIs);
                break;
            case 54829277:
                ce.calc_CostAccountNamesList(rs, requestedCIs);
                break;
            case 55304439:
                ce.calc_EarnedValueLaborUnits(rs, requestedCIs);
                break;
            case 60635292:
                ce.calc_VarianceAtCompletion(rs, requestedCIs);
                break;
            case 60795217:
                ce.calc_AtCompletionDuration(rs, requestedCIs);
                break;
            case 63180317:
                ce.calc_CostPercentOfPlanned(rs, requestedCIs);
                break;
            case 63248262:
                ce.calc_DurationTypeAssigned(rs, requestedCIs);
                break;
            case 63496349:
                ce.calc_ScheduleVarianceIndex(rs, requestedCIs);
                break;
            case 64269865:
                ce.calc_UnitsPercentComplete(rs, requestedCIs);
                break;
            case 64353538:
                ce.calc_TotalPastPeriodValues(rs, requestedCIs);
                break;
            case 211814993:
                ce.calc_AtCompletionExpenseCost(rs, requestedCIs);
                break;
            case 219413213:
                ce.calc_CostAccountIDNamesList(rs, requestedCIs);
                break;
            case 219527023:
                ce.calc_ActivityPercentComplete(rs, requestedCIs);
                break;
            case 219527837:
                ce.calc_SchedulePercentComplete(rs, requestedCIs);
                break;
            // Labels that lie close together, such as 219528312 and 219528326 (which differ by
            // 14), are still separate branches. The switch needs exact equality, and nearness
            // between two values carries no meaning.
            case 219528312:
                ce.calc_PhysicalPercentComplete(rs, requestedCIs);
                break;
            case 219528326:
                ce.calc_DurationPercentComplete(rs, requestedCIs);
                break;
            case 227760751:
                ce.calc_ActivityCompletedCount(rs, requestedCIs);
                break;
            case 230318680:
                ce.calc_PlannedValueLaborUnits(rs, requestedCIs);
                break;
            case 230324637:
                ce.calc_CostVarianceLaborUnits(rs, requestedCIs);
                break;
            case 239354735:
                ce.calc_ActivityNotStartedCount(rs, requestedCIs);
                break;
            case 241371503:
                ce.calc_ActivityInProgressCount(rs, requestedCIs);
                break;
            case 793307805:
                ce.calc_ScheduleVarianceIndexLaborUnits(rs, requestedCIs);
                break;
            case 802563132:
                ce.calc_ThisPeriodEarnedValueLaborUnits(rs, requestedCIs);
                break;
            case 842210717:
                ce.calc_SchedulePerformanceIndex(rs, requestedCIs);
                break;
            case 850797116:
                ce.calc_ThisPeriodEarnedValueCost(rs, requestedCIs);
                break;
            case 879699281:
                ce.calc_AtCompletionMaterialCost(rs, requestedCIs);
                break;
            case 880620875:
                ce.calc_EstimateAtCompletionCost(rs, requestedCIs);
                break;
            case 882664785:
                ce.calc_AtCompletionNonLaborCost(rs, requestedCIs);
                break;
            case 882702338:
                ce.calc_TotalPastPeriodLaborCost(rs, requestedCIs);
                break;
            case 884799746:
                ce.calc_TotalPastPeriodLaborUnits(rs, requestedCIs);
                break;
            case 892604834:
                ce.calc_HasManualCurveAssignment(rs, requestedCIs);
                break;
            case 951925462:
                ce.calc_LaborUnitsCompletePercent(rs, requestedCIs);
                break;
            case 1010938758:
                ce.calc_DurationPercentOfPlanned(rs, requestedCIs);
                break;
            case 1027898735:
                ce.calc_ActivityCodeTypesAssigned(rs, requestedCIs);
                break;
            case 1028373014:
                ce.calc_LaborCostPercentComplete(rs, requestedCIs);
                break;
            case 1514518448:
                ce.calc_NonLaborUnitsCompletePercent(rs, requestedCIs);
                break;
            case 1854887184:
                ce.calc_BudgetAtCompletionLaborUnits(rs, requestedCIs);
                break;
            case 1855701183:
                ce.calc_AccountingVarianceLaborUnits(rs, requestedCIs);
                break;
            case 1855847426:
                ce.calc_TotalPastPeriodNonLaborUnits(rs, requestedCIs);
                break;
            // Negative labels are ordinary int values from the same hash call and are matched
            // exactly like the positive ones. Their place after the positive cases does not affect
            // which branch runs, because a switch selects by value rather than by the order of its
            // cases.
            case -1927265630:
                ce.calc_TotalPastPeriodEarnedValueCostBCWP(rs, requestedCIs);
                break;
            case -1658828984:
                ce.calc_TotalPastPeriodEarnedValueLaborUnits(rs, requestedCIs);
                break;
            case -1473042565:
                ce.calc_SchedulePerformanceIndexLaborUnits(rs, requestedCIs);
                break;
            case -1382744318:
                ce.calc_TotalPastPeriodPlannedValueCost(rs, requestedCIs);
                break;
            case -1170406069:
                ce.calc_EstimateToCompletionLaborUnits(rs, requestedCIs);
                break;
            // -1170394468 and -1170394293 are adjacent in the list and close in value, yet each
            // selects its own method. Changing either digit string would reroute that calc to
            // nothing, or to a different method.
            case -1170394468:
                ce.calc_VarianceAtCompletionLaborUnits(rs, requestedCIs);
                break;
            case -1170394293:
                ce.calc_EstimateAtCompletionLaborUnits(rs, requestedCIs);
                break;
            case -1165807971:
                ce.calc_CostPerformanceIndexLaborUnits(rs, requestedCIs);
                break;
            case -926152846:
                ce.calc_ToCompletePerformanceIndex(rs, requestedCIs);
                break;
            case -923763966:
                ce.calc_TotalPastPeriodMaterialCost(rs, requestedCIs);
                break;
            case -912393470:
                ce.calc_TotalPastPeriodNonLaborCost(rs, requestedCIs);
                break;
            case -905654353:
                ce.calc_ActualThisPeriodExpenseCost(rs, requestedCIs);
                break;
            // The negative labels also run in ascending order, from -1927265630 up to -174799234.
            // A new negative value should go in the matching position so the order stays
            // checkable.
            case -795051518:
                ce.calc_TotalPastPeriodExpenseCost(rs, requestedCIs);
                break;
            case -791623364:
                ce.calc_ThisPeriodPlannedValueCost(rs, requestedCIs);
                break;
            case -782601552:
                ce.calc_NonLaborCostPercentComplete(rs, requestedCIs);
                break;
            case -782598777:
                ce.calc_MaterialCostPercentComplete(rs, requestedCIs);
                break;
            case -755723107:
                ce.calc_CostVarianceIndexLaborUnits(rs, requestedCIs);
                break;
            case -609816675:
                ce.calc_ScheduleVarianceLaborUnits(rs, requestedCIs);
                break;
            case -372182212:
                ce.calc_ThisPeriodPlannedValueLaborUnits(rs, requestedCIs);
                break;
            case -181497731:
                ce.calc_ExpenseCostPercentComplete(rs, requestedCIs);
                break;
            case -181493398:
                ce.calc_PerformancePercentComplete(rs, requestedCIs);
                break;
            case -176460078:
                ce.calc_PeriodBasedThisPeriodValues(rs, requestedCIs);
                break;
            case -174799234:
                ce.calc_TotalPastPeriodPlannedValueLaborUnits(rs, requestedCIs);
                // This is the last case, and the switch has no default branch. A hash outside
                // every label ends the switch without running anything, and dispatch returns
                // normally. A caller therefore cannot tell from the return whether any calc method
                // ran.
                break;
        }
    }
}
