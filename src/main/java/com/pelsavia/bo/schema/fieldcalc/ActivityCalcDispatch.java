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
        // The field name is turned into a numeric id by ActivityDef, and the case labels below are
        // those ids. If a field's id in ActivityDef changes, its case label must change with it.
        // Otherwise the switch silently calls the wrong calc method, or none at all.
        switch (ActivityDef.ACTIVITY_DEF.getFieldId(fieldName))
        {
            // Each case calls exactly one ActivityCE method and then breaks, so one field name
            // triggers one calculation. Without the break, control would fall through into the
            // next case's calc and compute a field nobody asked for.
            case 8 :
            {
                // The calc method gets the whole row set and the name-to-column map rather than a
                // single cell. It uses the map to find where in prs to write its result.
                ce.calc_WbsPhase(prs, fieldColMap);
                break;
            }
            case 9 :
            {
                ce.calc_CostAccountIDNamesList(prs, fieldColMap);
                break;
            }
            case 10 :
            {
                ce.calc_CostAccountNamesList(prs, fieldColMap);
                break;
            }
            // Ids that have no case here, such as 11 to 13 between 10 and 14, are fields of
            // ActivityDef that this method does not calculate. For those ids the switch reaches
            // the empty default.
            case 14 :
            {
                ce.calc_ProjectWbsId(prs, fieldColMap);
                break;
            }
            // Checked exceptions from any calc method (IOException, PhoenixException,
            // SQLException) are not caught here. They propagate straight to the caller of
            // dispatchField, and later fields for the same row set are not dispatched by this
            // call.
            case 46 :
            {
                ce.calc_DataDate(prs, fieldColMap);
                break;
            }
            case 47 :
            {
                ce.calc_HasManualCurveAssignment(prs, fieldColMap);
                break;
            }
            case 50 :
            {
                ce.calc_PlannedDuration(prs, fieldColMap);
                break;
            }
            // Case order has no effect on behaviour, because a switch jumps directly to the
            // matching label. The labels are kept in ascending id order only so a missing or
            // duplicate id is easy to spot. Java rejects duplicate labels at compile time.
            case 54 :
            {
                ce.calc_Costs(prs, fieldColMap);
                break;
            }
            case 58 :
            {
                ce.calc_PlannedCost(prs, fieldColMap);
                break;
            }
            case 61 :
            {
                ce.calc_ActualProgressDate(prs, fieldColMap);
                break;
            }
            case 62 :
            {
                ce.calc_ActualDuration(prs, fieldColMap);
                break;
            }
            case 69 :
            {
                ce.calc_ActualCost(prs, fieldColMap);
                break;
            }
            case 77 :
            {
                ce.calc_RemainingDuration(prs, fieldColMap);
                break;
            }
            case 78 :
            {
                ce.calc_RemainingLateDuration(prs, fieldColMap);
                break;
            }
            case 80 :
            {
                ce.calc_RemainingLateLaborUnits(prs, fieldColMap);
                break;
            }
            case 82 :
            {
                ce.calc_RemainingLateNonLaborUnits(prs, fieldColMap);
                break;
            }
            case 90 :
            {
                ce.calc_RemainingCost(prs, fieldColMap);
                break;
            }
            case 91 :
            {
                ce.calc_RemainingLateCost(prs, fieldColMap);
                break;
            }
            case 92 :
            {
                ce.calc_ExpenseCosts(prs, fieldColMap);
                break;
            }
            case 97 :
            {
                ce.calc_LaborUnitsCompletePercent(prs, fieldColMap);
                break;
            }
            case 98 :
            {
                ce.calc_NonLaborUnitsCompletePercent(prs, fieldColMap);
                break;
            }
            case 103 :
            {
                ce.calc_StartDate(prs, fieldColMap);
                break;
            }
            case 104 :
            {
                ce.calc_FinishDate(prs, fieldColMap);
                break;
            }
            case 110 :
            {
                ce.calc_AtCompletionDuration(prs, fieldColMap);
                break;
            }
            case 113 :
            {
                ce.calc_AtCompletionUnits(prs, fieldColMap);
                break;
            }
            case 114 :
            {
                ce.calc_AtCompletionLaborCost(prs, fieldColMap);
                break;
            }
            case 115 :
            {
                ce.calc_AtCompletionNonLaborCost(prs, fieldColMap);
                break;
            }
            // Ids 113 to 118 form a contiguous run of at-completion calculations. Adding a new
            // at-completion field means adding its id to ActivityDef and a new case here; neither
            // step alone is enough.
            case 116 :
            {
                ce.calc_AtCompletionMaterialCost(prs, fieldColMap);
                break;
            }
            case 117 :
            {
                ce.calc_AtCompletionCost(prs, fieldColMap);
                break;
            }
            case 118 :
            {
                ce.calc_AtCompletionExpenseCost(prs, fieldColMap);
                break;
            }
            case 123 :
            {
                ce.calc_DurationTypeAssigned(prs, fieldColMap);
                break;
            }
            case 129 :
            {
                ce.calc_PhysicalPercentComplete(prs, fieldColMap);
                break;
            }
            case 131 :
            {
                ce.calc_DurationPercentComplete(prs, fieldColMap);
                break;
            }
            case 132 :
            {
                ce.calc_UnitsPercentComplete(prs, fieldColMap);
                break;
            }
            case 133 :
            {
                ce.calc_PercentComplete(prs, fieldColMap);
                break;
            }
            case 135 :
            {
                ce.calc_TotalFloat(prs, fieldColMap);
                break;
            }
            case 137 :
            {
                ce.calc_DaysLate(prs, fieldColMap);
                break;
            }
            case 138 :
            {
                ce.calc_TimesheetActuals(prs, fieldColMap);
                break;
            }
            case 139 :
            {
                ce.calc_HasTimesheetActuals(prs, fieldColMap);
                break;
            }
            case 141 :
            {
                ce.calc_ResourceList(prs, fieldColMap);
                break;
            }
            case 142 :
            {
                ce.calc_RoleIDList(prs, fieldColMap);
                break;
            }
            case 143 :
            {
                ce.calc_RoleList(prs, fieldColMap);
                break;
            }
            case 144 :
            {
                ce.calc_PreviousActivities(prs, fieldColMap);
                break;
            }
            case 145 :
            {
                ce.calc_NextActivities(prs, fieldColMap);
                break;
            }
            case 146 :
            {
                ce.calc_StepList(prs, fieldColMap);
                break;
            }
            case 147 :
            {
                ce.calc_NotebookList(prs, fieldColMap);
                break;
            }
            case 148 :
            {
                ce.calc_ExpenseList(prs, fieldColMap);
                break;
            }
            case 149 :
            {
                ce.calc_SuccessorActivityShortNames(prs, fieldColMap);
                break;
            }
            case 150 :
            {
                ce.calc_PredecessorActivityShortNames(prs, fieldColMap);
                break;
            }
            case 151 :
            {
                ce.calc_AssignmentChanged(prs, fieldColMap);
                break;
            }
            // Ids 165 and 176 dispatch to separate calc methods even though both relate to
            // baseline values. Each id still needs its own case, because nothing here groups ids.
            case 165 :
            {
                ce.calc_BLCommon(prs, fieldColMap);
                break;
            }
            // Ids 286 to 295 mirror 186 to 195 one-for-one, calling the Var1 counterpart of each
            // Var method. When a Var case is added or removed, the matching Var1 case usually
            // needs the same change to keep the two runs aligned.
            case 176 :
            {
                ce.calc_BLDuration(prs, fieldColMap);
                break;
            }
            case 186 :
            {
                ce.calc_VarExpenseCost(prs, fieldColMap);
                break;
            }
            case 187 :
            {
                ce.calc_VarLaborCost(prs, fieldColMap);
                break;
            }
            case 188 :
            {
                ce.calc_VarNonLaborCost(prs, fieldColMap);
                break;
            }
            case 189 :
            {
                ce.calc_VarMaterialCost(prs, fieldColMap);
                break;
            }
            case 190 :
            {
                ce.calc_VarCost(prs, fieldColMap);
                break;
            }
            case 191 :
            {
                ce.calc_VarLaborUnits(prs, fieldColMap);
                break;
            }
            case 192 :
            {
                ce.calc_VarNonLaborUnits(prs, fieldColMap);
                break;
            }
            case 193 :
            {
                ce.calc_VarDuration(prs, fieldColMap);
                break;
            }
            case 194 :
            {
                ce.calc_VarStartDate(prs, fieldColMap);
                break;
            }
            case 195 :
            {
                ce.calc_VarFinishDate(prs, fieldColMap);
                break;
            }
            case 200 :
            {
                ce.calc_RemainingFloat(prs, fieldColMap);
                break;
            }
            case 201 :
            {
                ce.calc_PlannedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case 202 :
            {
                ce.calc_PlannedValueCost(prs, fieldColMap);
                break;
            }
            case 203 :
            {
                ce.calc_PerformancePercentComplete(prs, fieldColMap);
                break;
            }
            case 204 :
            {
                ce.calc_AccountingVariance(prs, fieldColMap);
                break;
            }
            case 205 :
            {
                ce.calc_AccountingVarianceLaborUnits(prs, fieldColMap);
                break;
            }
            case 206 :
            {
                ce.calc_ActivityPercentComplete(prs, fieldColMap);
                break;
            }
            case 207 :
            {
                ce.calc_BudgetAtCompletion(prs, fieldColMap);
                break;
            }
            case 208 :
            {
                ce.calc_BudgetAtCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            case 209 :
            {
                ce.calc_CostPercentComplete(prs, fieldColMap);
                break;
            }
            case 210 :
            {
                ce.calc_LaborCostPercentComplete(prs, fieldColMap);
                break;
            }
            case 211 :
            {
                ce.calc_NonLaborCostPercentComplete(prs, fieldColMap);
                break;
            }
            case 212 :
            {
                ce.calc_MaterialCostPercentComplete(prs, fieldColMap);
                break;
            }
            case 213 :
            {
                ce.calc_ExpenseCostPercentComplete(prs, fieldColMap);
                break;
            }
            case 214 :
            {
                ce.calc_CostPerformanceIndex(prs, fieldColMap);
                break;
            }
            case 215 :
            {
                ce.calc_CostPerformanceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case 216 :
            {
                ce.calc_CostVariance(prs, fieldColMap);
                break;
            }
            case 217 :
            {
                ce.calc_CostVarianceLaborUnits(prs, fieldColMap);
                break;
            }
            case 218 :
            {
                ce.calc_CostVarianceIndex(prs, fieldColMap);
                break;
            }
            case 219 :
            {
                ce.calc_CostVarianceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case 220 :
            {
                ce.calc_CostPercentOfPlanned(prs, fieldColMap);
                break;
            }
            case 221 :
            {
                ce.calc_DurationPercentOfPlanned(prs, fieldColMap);
                break;
            }
            case 222 :
            {
                ce.calc_EarnedValueCost(prs, fieldColMap);
                break;
            }
            case 223 :
            {
                ce.calc_EarnedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case 224 :
            {
                ce.calc_EstimateAtCompletionCost(prs, fieldColMap);
                break;
            }
            case 225 :
            {
                ce.calc_EstimateAtCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            case 226 :
            {
                ce.calc_EstimateToComplete(prs, fieldColMap);
                break;
            }
            case 227 :
            {
                ce.calc_EstimateToCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            case 228 :
            {
                ce.calc_SchedulePercentComplete(prs, fieldColMap);
                break;
            }
            case 229 :
            {
                ce.calc_ScheduleVariance(prs, fieldColMap);
                break;
            }
            case 230 :
            {
                ce.calc_ScheduleVarianceLaborUnits(prs, fieldColMap);
                break;
            }
            case 231 :
            {
                ce.calc_ScheduleVarianceIndex(prs, fieldColMap);
                break;
            }
            case 232 :
            {
                ce.calc_ScheduleVarianceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case 233 :
            {
                ce.calc_SchedulePerformanceIndex(prs, fieldColMap);
                break;
            }
            case 234 :
            {
                ce.calc_SchedulePerformanceIndexLaborUnits(prs, fieldColMap);
                break;
            }
            case 235 :
            {
                ce.calc_ToCompletePerformanceIndex(prs, fieldColMap);
                break;
            }
            case 236 :
            {
                ce.calc_VarianceAtCompletion(prs, fieldColMap);
                break;
            }
            case 237 :
            {
                ce.calc_VarianceAtCompletionLaborUnits(prs, fieldColMap);
                break;
            }
            case 243 :
            {
                ce.calc_ActivityCodeTypesAssigned(prs, fieldColMap);
                break;
            }
            case 244 :
            {
                ce.calc_UDFTypesAssigned(prs, fieldColMap);
                break;
            }
            case 249 :
            {
                ce.calc_ActivityCompletedCount(prs, fieldColMap);
                break;
            }
            case 250 :
            {
                ce.calc_ActivityInProgressCount(prs, fieldColMap);
                break;
            }
            case 251 :
            {
                ce.calc_ActivityNotStartedCount(prs, fieldColMap);
                break;
            }
            case 255 :
            {
                ce.calc_AssignmentCount(prs, fieldColMap);
                break;
            }
            case 256 :
            {
                ce.calc_StepCount(prs, fieldColMap);
                break;
            }
            case 257 :
            {
                ce.calc_StepsCompleted(prs, fieldColMap);
                break;
            }
            case 258 :
            {
                ce.calc_StepsInProgress(prs, fieldColMap);
                break;
            }
            case 259 :
            {
                ce.calc_StepsNotStarted(prs, fieldColMap);
                break;
            }
            case 262 :
            {
                ce.calc_ActualThisPeriodExpenseCost(prs, fieldColMap);
                break;
            }
            case 263 :
            {
                ce.calc_ThisPeriodEarnedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case 264 :
            {
                ce.calc_ThisPeriodEarnedValueCost(prs, fieldColMap);
                break;
            }
            case 265 :
            {
                ce.calc_ThisPeriodPlannedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case 266 :
            {
                ce.calc_ThisPeriodPlannedValueCost(prs, fieldColMap);
                break;
            }
            case 267 :
            {
                ce.calc_PeriodBasedThisPeriodValues(prs, fieldColMap);
                break;
            }
            case 268 :
            {
                ce.calc_TotalPastPeriodLaborUnits(prs, fieldColMap);
                break;
            }
            case 269 :
            {
                ce.calc_TotalPastPeriodNonLaborUnits(prs, fieldColMap);
                break;
            }
            case 270 :
            {
                ce.calc_TotalPastPeriodLaborCost(prs, fieldColMap);
                break;
            }
            case 271 :
            {
                ce.calc_TotalPastPeriodNonLaborCost(prs, fieldColMap);
                break;
            }
            case 272 :
            {
                ce.calc_TotalPastPeriodMaterialCost(prs, fieldColMap);
                break;
            }
            case 273 :
            {
                ce.calc_TotalPastPeriodExpenseCost(prs, fieldColMap);
                break;
            }
            case 274 :
            {
                ce.calc_TotalPastPeriodPlannedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case 275 :
            {
                ce.calc_TotalPastPeriodPlannedValueCost(prs, fieldColMap);
                break;
            }
            case 276 :
            {
                ce.calc_TotalPastPeriodEarnedValueLaborUnits(prs, fieldColMap);
                break;
            }
            case 277 :
            {
                ce.calc_TotalPastPeriodEarnedValueCostBCWP(prs, fieldColMap);
                break;
            }
            // Ids 268 to 277 each have their own calc method, and 278 has a further one of its
            // own. Requesting 278 does not by itself trigger the individual calculations for 268
            // to 277 through this switch.
            case 278 :
            {
                ce.calc_TotalPastPeriodValues(prs, fieldColMap);
                break;
            }
            case 285 :
            {
                ce.calc_BL1Duration(prs, fieldColMap);
                break;
            }
            case 286 :
            {
                ce.calc_Var1ExpenseCost(prs, fieldColMap);
                break;
            }
            case 287 :
            {
                ce.calc_Var1LaborCost(prs, fieldColMap);
                break;
            }
            case 288 :
            {
                ce.calc_Var1NonLaborCost(prs, fieldColMap);
                break;
            }
            case 289 :
            {
                ce.calc_Var1MaterialCost(prs, fieldColMap);
                break;
            }
            case 290 :
            {
                ce.calc_Var1Cost(prs, fieldColMap);
                break;
            }
            case 291 :
            {
                ce.calc_Var1LaborUnits(prs, fieldColMap);
                break;
            }
            case 292 :
            {
                ce.calc_Var1NonLaborUnits(prs, fieldColMap);
                break;
            }
            case 293 :
            {
                ce.calc_Var1Duration(prs, fieldColMap);
                break;
            }
            case 294 :
            {
                ce.calc_Var1StartDate(prs, fieldColMap);
                break;
            }
            case 295 :
            {
                ce.calc_Var1FinishDate(prs, fieldColMap);
                break;
            }
            case 310 :
            {
                ce.calc_OwnerNamesArray(prs, fieldColMap);
                break;
            }
            case 311 :
            {
                ce.calc_ActivitySpread(prs, fieldColMap);
                break;
            }
            // Any id without a case, including whatever getFieldId yields for a name it does not
            // know, lands here. The method then returns normally without touching prs, and nothing
            // is thrown.
            default:
        }
    }
}
