/*
 * Routes a request to compute one activity field to the matching method of an ActivityCE
 * calculation engine. The caller passes the field name, and dispatchField turns it into a field id
 * through the shared ActivityDef.ACTIVITY_DEF definition. A switch over 140 id constants then
 * calls exactly one calc_ method, handing it the same PrmRowSet and field-to-column map it
 * received. The class keeps no state of its own; where a computed value lands in the row set is
 * decided by the engine using fieldColMap. An id with no matching case ends the call with no
 * effect, and any IOException, PhoenixException or SQLException raised by the engine passes
 * straight to the caller, since nothing here catches.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityCE;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for activity
 */
public class ActivityCalcDispatch
{
    /**
     * Calculates the value of the indicated field.
     * 
     * @param ce the calculation engine that computes the field
     * @param fieldName the name of the field to be calculated
     * @param prs the PrmRowSet currently under construction
     * @param fieldColMap a Map<String, Integer> from field name to column position
     * @throws PhoenixException
     */
    public static void dispatchField(ActivityCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // getFieldId is called once, before any case is chosen, so the name-to-id mapping lives
        // entirely in ActivityDef and this switch only pairs ids with engine methods. Java
        // requires every case label to be a constant and forbids two labels with the same value,
        // so each ID_ constant used here must be distinct or the class will not compile. Only one
        // field is computed per call; to fill several fields the caller must call dispatchField
        // once per name.
        switch (ActivityDef.ACTIVITY_DEF.getFieldId(fieldName))
        {
            // Worked case: if getFieldId returns the value of ID_WbsPhase, control enters this
            // block and calc_WbsPhase receives prs and fieldColMap unchanged. The break then
            // leaves the switch, so none of the other 139 calculations run for this call.
            case ActivityDef.ID_WbsPhase :
            {
                ce.calc_WbsPhase(prs, fieldColMap);
                // Every block ends with a break like this one. Removing it would let control fall
                // through into the next case and run that field's calculation as well, even though
                // the caller asked for only one field.
                break;
            }
            // The ID-names list and the names list have separate ids routed to separate engine
            // methods, so requesting one never runs the other through this switch.
            case ActivityDef.ID_CostAccountIDNamesList :
            {
                ce.calc_CostAccountIDNamesList(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostAccountNamesList :
            {
                ce.calc_CostAccountNamesList(prs, fieldColMap);
                break;
            }
            // Case order has no effect on the outcome, because the breaks make every block
            // exclusive. A new field can be added anywhere in the switch, as long as its ID_
            // constant and its calc_ method are paired the same way as the existing ones.
            case ActivityDef.ID_ProjectWbsId :
            {
                ce.calc_ProjectWbsId(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_DataDate :
            {
                ce.calc_DataDate(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_HasManualCurveAssignment :
            {
                ce.calc_HasManualCurveAssignment(prs, fieldColMap);
                break;
            }
            // Each block pairs one ID_ constant from ActivityDef with the calc_ method of the same
            // suffix on ActivityCE. All these methods take the same two arguments. Pairing an id
            // with the wrong method would therefore still compile but would silently compute a
            // different field.
            case ActivityDef.ID_PlannedDuration :
            {
                ce.calc_PlannedDuration(prs, fieldColMap);
                break;
            }
            // Costs and PlannedCost are dispatched separately, so requesting one does not compute
            // the other here.
            case ActivityDef.ID_Costs :
            {
                ce.calc_Costs(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_PlannedCost :
            {
                ce.calc_PlannedCost(prs, fieldColMap);
                break;
            }
            // The engine method alone decides how the value is derived. This dispatcher passes
            // nothing beyond prs and fieldColMap, so any other input a calculation needs must
            // already be held by ce.
            case ActivityDef.ID_ActualProgressDate :
            {
                ce.calc_ActualProgressDate(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ActualDuration :
            {
                ce.calc_ActualDuration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ActualCost :
            {
                ce.calc_ActualCost(prs, fieldColMap);
                break;
            }
            // Six remaining-value ids follow, each with its own engine method: duration, late
            // duration, late labor units, late nonlabor units, cost and late cost. They are routed
            // independently, and none of these blocks calls another.
            case ActivityDef.ID_RemainingDuration :
            {
                ce.calc_RemainingDuration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RemainingLateDuration :
            {
                ce.calc_RemainingLateDuration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RemainingLateLaborUnits :
            {
                ce.calc_RemainingLateLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RemainingLateNonLaborUnits :
            {
                ce.calc_RemainingLateNonLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RemainingCost :
            {
                ce.calc_RemainingCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RemainingLateCost :
            {
                ce.calc_RemainingLateCost(prs, fieldColMap);
                break;
            }
            // The expense-cost total here has a different id from the at-completion expense cost
            // and the variance expense costs further down. Each of those reaches its own method.
            case ActivityDef.ID_ExpenseCosts :
            {
                ce.calc_ExpenseCosts(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_LaborUnitsCompletePercent :
            {
                ce.calc_LaborUnitsCompletePercent(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_NonLaborUnitsCompletePercent :
            {
                ce.calc_NonLaborUnitsCompletePercent(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_StartDate :
            {
                ce.calc_StartDate(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_FinishDate :
            {
                ce.calc_FinishDate(prs, fieldColMap);
                break;
            }
            // Seven at-completion ids follow: duration, units, labor, nonlabor, material, total
            // and expense cost. The total has its own id, so this switch does not add up the other
            // results; any combining is left to the engine.
            case ActivityDef.ID_AtCompletionDuration :
            {
                ce.calc_AtCompletionDuration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AtCompletionUnits :
            {
                ce.calc_AtCompletionUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AtCompletionLaborCost :
            {
                ce.calc_AtCompletionLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AtCompletionNonLaborCost :
            {
                ce.calc_AtCompletionNonLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AtCompletionMaterialCost :
            {
                ce.calc_AtCompletionMaterialCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AtCompletionCost :
            {
                ce.calc_AtCompletionCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AtCompletionExpenseCost :
            {
                ce.calc_AtCompletionExpenseCost(prs, fieldColMap);
                break;
            }
            // A request for this field runs only calc_DurationTypeAssigned, regardless of which
            // other fields have or have not been dispatched for the same row set.
            case ActivityDef.ID_DurationTypeAssigned :
            {
                ce.calc_DurationTypeAssigned(prs, fieldColMap);
                break;
            }
            // Four percent-complete ids follow: physical, duration, units and the plain
            // PercentComplete. Each runs only its own method, so requesting PercentComplete does
            // not compute the three before it here.
            case ActivityDef.ID_PhysicalPercentComplete :
            {
                ce.calc_PhysicalPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_DurationPercentComplete :
            {
                ce.calc_DurationPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_UnitsPercentComplete :
            {
                ce.calc_UnitsPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_PercentComplete :
            {
                ce.calc_PercentComplete(prs, fieldColMap);
                break;
            }
            // TotalFloat and RemainingFloat, lower down, are separate ids with separate methods,
            // and requesting one has no effect on the other.
            case ActivityDef.ID_TotalFloat :
            {
                ce.calc_TotalFloat(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_DaysLate :
            {
                ce.calc_DaysLate(prs, fieldColMap);
                break;
            }
            // The flag field on the next case has its own id, so asking for it does not run
            // calc_TimesheetActuals first. Any dependency between the two is handled inside the
            // engine, not by this switch.
            case ActivityDef.ID_TimesheetActuals :
            {
                ce.calc_TimesheetActuals(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_HasTimesheetActuals :
            {
                ce.calc_HasTimesheetActuals(prs, fieldColMap);
                break;
            }
            // The list fields from here through ExpenseList are each a single call. The dispatcher
            // does not build or merge any list itself; whatever is placed in prs comes from the
            // engine.
            case ActivityDef.ID_ResourceList :
            {
                ce.calc_ResourceList(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RoleIDList :
            {
                ce.calc_RoleIDList(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_RoleList :
            {
                ce.calc_RoleList(prs, fieldColMap);
                break;
            }
            // PreviousActivities and NextActivities are distinct from the short-name fields
            // further down. Each of the four ids has its own engine method.
            case ActivityDef.ID_PreviousActivities :
            {
                ce.calc_PreviousActivities(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_NextActivities :
            {
                ce.calc_NextActivities(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_StepList :
            {
                ce.calc_StepList(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_NotebookList :
            {
                ce.calc_NotebookList(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ExpenseList :
            {
                ce.calc_ExpenseList(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_SuccessorActivityShortNames :
            {
                ce.calc_SuccessorActivityShortNames(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_PredecessorActivityShortNames :
            {
                ce.calc_PredecessorActivityShortNames(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AssignmentChanged :
            {
                ce.calc_AssignmentChanged(prs, fieldColMap);
                break;
            }
            // ID_BLCommon and ID_BLDuration are dispatched separately, so a request for the
            // duration does not run calc_BLCommon through this switch.
            case ActivityDef.ID_BLCommon :
            {
                ce.calc_BLCommon(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_BLDuration :
            {
                ce.calc_BLDuration(prs, fieldColMap);
                break;
            }
            // Ten Var ids follow: expense, labor, nonlabor, material and total cost, labor and
            // nonlabor units, duration, start date and finish date. The Var1 block near the end
            // mirrors these ten one for one. A field added to one set needs its own case if it is
            // to reach the other.
            case ActivityDef.ID_VarExpenseCost :
            {
                ce.calc_VarExpenseCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarLaborCost :
            {
                ce.calc_VarLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarNonLaborCost :
            {
                ce.calc_VarNonLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarMaterialCost :
            {
                ce.calc_VarMaterialCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarCost :
            {
                ce.calc_VarCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarLaborUnits :
            {
                ce.calc_VarLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarNonLaborUnits :
            {
                ce.calc_VarNonLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarDuration :
            {
                ce.calc_VarDuration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarStartDate :
            {
                ce.calc_VarStartDate(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarFinishDate :
            {
                ce.calc_VarFinishDate(prs, fieldColMap);
                break;
            }
            // This is the RemainingFloat case noted beside TotalFloat above; it reaches only
            // calc_RemainingFloat.
            case ActivityDef.ID_RemainingFloat :
            {
                ce.calc_RemainingFloat(prs, fieldColMap);
                break;
            }
            // The earned-value ids from here through VarianceAtCompletionLaborUnits mostly come in
            // pairs: one plain id and one LaborUnits id. Each member of a pair has its own method,
            // so requesting one does not compute the other here.
            case ActivityDef.ID_PlannedValueLaborUnits :
            {
                ce.calc_PlannedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_PlannedValueCost :
            {
                ce.calc_PlannedValueCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_PerformancePercentComplete :
            {
                ce.calc_PerformancePercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AccountingVariance :
            {
                ce.calc_AccountingVariance(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AccountingVarianceLaborUnits :
            {
                ce.calc_AccountingVarianceLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ActivityPercentComplete :
            {
                ce.calc_ActivityPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_BudgetAtCompletion :
            {
                ce.calc_BudgetAtCompletion(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_BudgetAtCompletionLaborUnits :
            {
                ce.calc_BudgetAtCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostPercentComplete :
            {
                ce.calc_CostPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_LaborCostPercentComplete :
            {
                ce.calc_LaborCostPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_NonLaborCostPercentComplete :
            {
                ce.calc_NonLaborCostPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_MaterialCostPercentComplete :
            {
                ce.calc_MaterialCostPercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ExpenseCostPercentComplete :
            {
                ce.calc_ExpenseCostPercentComplete(prs, fieldColMap);
                break;
            }
            // CostPerformanceIndex and its LaborUnits form are routed to two methods, and the same
            // split holds for every variance and index pair below.
            case ActivityDef.ID_CostPerformanceIndex :
            {
                ce.calc_CostPerformanceIndex(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostPerformanceIndexLaborUnits :
            {
                ce.calc_CostPerformanceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostVariance :
            {
                ce.calc_CostVariance(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostVarianceLaborUnits :
            {
                ce.calc_CostVarianceLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostVarianceIndex :
            {
                ce.calc_CostVarianceIndex(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostVarianceIndexLaborUnits :
            {
                ce.calc_CostVarianceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_CostPercentOfPlanned :
            {
                ce.calc_CostPercentOfPlanned(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_DurationPercentOfPlanned :
            {
                ce.calc_DurationPercentOfPlanned(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_EarnedValueCost :
            {
                ce.calc_EarnedValueCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_EarnedValueLaborUnits :
            {
                ce.calc_EarnedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_EstimateAtCompletionCost :
            {
                ce.calc_EstimateAtCompletionCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_EstimateAtCompletionLaborUnits :
            {
                ce.calc_EstimateAtCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            // ID_EstimateToComplete pairs with calc_EstimateToComplete, while its labor-units
            // sibling is spelled EstimateToCompletion. Search by the exact spelling when tracing
            // either one.
            case ActivityDef.ID_EstimateToComplete :
            {
                ce.calc_EstimateToComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_EstimateToCompletionLaborUnits :
            {
                ce.calc_EstimateToCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_SchedulePercentComplete :
            {
                ce.calc_SchedulePercentComplete(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ScheduleVariance :
            {
                ce.calc_ScheduleVariance(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ScheduleVarianceLaborUnits :
            {
                ce.calc_ScheduleVarianceLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ScheduleVarianceIndex :
            {
                ce.calc_ScheduleVarianceIndex(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ScheduleVarianceIndexLaborUnits :
            {
                ce.calc_ScheduleVarianceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_SchedulePerformanceIndex :
            {
                ce.calc_SchedulePerformanceIndex(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_SchedulePerformanceIndexLaborUnits :
            {
                ce.calc_SchedulePerformanceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            // ToCompletePerformanceIndex has no LaborUnits counterpart in this switch, unlike the
            // indices around it.
            case ActivityDef.ID_ToCompletePerformanceIndex :
            {
                ce.calc_ToCompletePerformanceIndex(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarianceAtCompletion :
            {
                ce.calc_VarianceAtCompletion(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_VarianceAtCompletionLaborUnits :
            {
                ce.calc_VarianceAtCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            // The two types-assigned fields each run their own method, and neither case depends on
            // the order in which fields are requested.
            case ActivityDef.ID_ActivityCodeTypesAssigned :
            {
                ce.calc_ActivityCodeTypesAssigned(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_UDFTypesAssigned :
            {
                ce.calc_UDFTypesAssigned(prs, fieldColMap);
                break;
            }
            // Three activity counts follow: completed, in progress and not started. Each has its
            // own method, so a caller wanting all three must dispatch all three names.
            case ActivityDef.ID_ActivityCompletedCount :
            {
                ce.calc_ActivityCompletedCount(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ActivityInProgressCount :
            {
                ce.calc_ActivityInProgressCount(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ActivityNotStartedCount :
            {
                ce.calc_ActivityNotStartedCount(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_AssignmentCount :
            {
                ce.calc_AssignmentCount(prs, fieldColMap);
                break;
            }
            // Four step fields follow: the total count, then completed, in progress and not
            // started. Each is computed by its own engine method, not derived here from the
            // others.
            case ActivityDef.ID_StepCount :
            {
                ce.calc_StepCount(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_StepsCompleted :
            {
                ce.calc_StepsCompleted(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_StepsInProgress :
            {
                ce.calc_StepsInProgress(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_StepsNotStarted :
            {
                ce.calc_StepsNotStarted(prs, fieldColMap);
                break;
            }
            // The this-period ids run through PeriodBasedThisPeriodValues. That final id is a
            // separate field with its own method, not a trigger for the five ids before it.
            case ActivityDef.ID_ActualThisPeriodExpenseCost :
            {
                ce.calc_ActualThisPeriodExpenseCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ThisPeriodEarnedValueLaborUnits :
            {
                ce.calc_ThisPeriodEarnedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ThisPeriodEarnedValueCost :
            {
                ce.calc_ThisPeriodEarnedValueCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ThisPeriodPlannedValueLaborUnits :
            {
                ce.calc_ThisPeriodPlannedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_ThisPeriodPlannedValueCost :
            {
                ce.calc_ThisPeriodPlannedValueCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_PeriodBasedThisPeriodValues :
            {
                ce.calc_PeriodBasedThisPeriodValues(prs, fieldColMap);
                break;
            }
            // Eleven total-past-period ids follow. TotalPastPeriodValues at the end is dispatched
            // like any other single field and does not call the ten before it here.
            case ActivityDef.ID_TotalPastPeriodLaborUnits :
            {
                ce.calc_TotalPastPeriodLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodNonLaborUnits :
            {
                ce.calc_TotalPastPeriodNonLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodLaborCost :
            {
                ce.calc_TotalPastPeriodLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodNonLaborCost :
            {
                ce.calc_TotalPastPeriodNonLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodMaterialCost :
            {
                ce.calc_TotalPastPeriodMaterialCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodExpenseCost :
            {
                ce.calc_TotalPastPeriodExpenseCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodPlannedValueLaborUnits :
            {
                ce.calc_TotalPastPeriodPlannedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodPlannedValueCost :
            {
                ce.calc_TotalPastPeriodPlannedValueCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodEarnedValueLaborUnits :
            {
                ce.calc_TotalPastPeriodEarnedValueLaborUnits(prs, fieldColMap);
                break;
            }
            // This id and its method carry the suffix BCWP, unlike the other TotalPastPeriod
            // names. Use the full spelling exactly as written when adding or searching for it.
            case ActivityDef.ID_TotalPastPeriodEarnedValueCostBCWP :
            {
                ce.calc_TotalPastPeriodEarnedValueCostBCWP(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_TotalPastPeriodValues :
            {
                ce.calc_TotalPastPeriodValues(prs, fieldColMap);
                break;
            }
            // BL1Duration opens the Var1 block, matching how BLDuration sits just before the Var
            // ids above.
            case ActivityDef.ID_BL1Duration :
            {
                ce.calc_BL1Duration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1ExpenseCost :
            {
                ce.calc_Var1ExpenseCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1LaborCost :
            {
                ce.calc_Var1LaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1NonLaborCost :
            {
                ce.calc_Var1NonLaborCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1MaterialCost :
            {
                ce.calc_Var1MaterialCost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1Cost :
            {
                ce.calc_Var1Cost(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1LaborUnits :
            {
                ce.calc_Var1LaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1NonLaborUnits :
            {
                ce.calc_Var1NonLaborUnits(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1Duration :
            {
                ce.calc_Var1Duration(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1StartDate :
            {
                ce.calc_Var1StartDate(prs, fieldColMap);
                break;
            }
            case ActivityDef.ID_Var1FinishDate :
            {
                ce.calc_Var1FinishDate(prs, fieldColMap);
                break;
            }
            // OwnerNamesArray and ActivitySpread are the last two ids handled. A field added after
            // them needs its own case placed before default.
            case ActivityDef.ID_OwnerNamesArray :
            {
                ce.calc_OwnerNamesArray(prs, fieldColMap);
                break;
            }
            // As in every block, calc_ActivitySpread receives the caller's prs and fieldColMap,
            // and the following break ends dispatch.
            case ActivityDef.ID_ActivitySpread :
            {
                ce.calc_ActivitySpread(prs, fieldColMap);
                break;
            }
            // Any id not listed above, including one ActivityDef defines but this switch omits,
            // lands here. The method then returns normally without touching prs and without
            // throwing, so the caller gets no signal that nothing was computed.
            default:
        }
    }
}
