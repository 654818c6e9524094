/*
 * Fills the rollup engine's field map with the activity fields it derives, and supplies one
 * calculation of its own. initializeFieldMap keys each derived activity field to a two-element
 * array: the name of a calculation, then either null or an array of the fields that feed it.
 * Several inputs are themselves derived fields with their own entries. For example, the duration
 * variances are built on the baseline and at-completion durations. calcActualDuration is the
 * calculation named by the actual duration entry, and it measures that duration on the default
 * calendar.
 */
package com.pelsavia.pvapplets.gantt.pmapp.actlist;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupEngine;

import java.util.Date;

public final class ActivityRollupEngine extends RollupEngine
{
  public ActivityRollupEngine(PSessionCommands session)
  {
    super(session);
  }

  @Override
  protected void initializeFieldMap()
  {
    // Duration entries list their inputs as {start, finish}. Remaining, planned and both baseline
    // planned durations use calcDuration on their own date pair.
    m_fieldMap.put(ActivityDef.FLD_RemainingDuration,
                   new Object[]{ "calcDuration", new Object[]{
                                 ActivityDef.FLD_RemainingStart,
                                 ActivityDef.FLD_RemainingFinish }});
    // No input fields are listed; calcActualDuration reads the actual start and progress dates
    // from the node's business object itself.
    m_fieldMap.put(ActivityDef.FLD_ActualDuration,
                   new Object[]{ "calcActualDuration", null });
    m_fieldMap.put(ActivityDef.FLD_PlannedDuration,
                   new Object[]{ "calcDuration", new Object[]{
                                 ActivityDef.FLD_PlannedStart,
                                 ActivityDef.FLD_PlannedFinish }});
    m_fieldMap.put(ActivityDef.FLD_BLPlannedDuration,
                   new Object[]{ "calcDuration", new Object[]{
                                 ActivityDef.FLD_BLStartDate,
                                 ActivityDef.FLD_BLFinishDate }});
    m_fieldMap.put(ActivityDef.FLD_BL1PlannedDuration,
                   new Object[]{ "calcDuration", new Object[]{
                                 ActivityDef.FLD_BL1StartDate,
                                 ActivityDef.FLD_BL1FinishDate }});
    // calcDurationDelta entries carry three slots: the first is null and the next two are the
    // dates being compared. Total float pairs early finish with late finish.
    m_fieldMap.put(ActivityDef.FLD_TotalFloat,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_EarlyFinish,
                                 ActivityDef.FLD_LateFinish }});
    m_fieldMap.put(ActivityDef.FLD_AtCompletionDuration,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_StartDate,
                                 ActivityDef.FLD_FinishDate }});

    // At-completion units takes actual and remaining units, and it is in turn the second input for
    // units percent complete further down.
    m_fieldMap.put(ActivityDef.FLD_AtCompletionUnits,
                   new Object[]{ "calcSumUnits", new Object[]{
                                 ActivityDef.FLD_ActualUnits,
                                 ActivityDef.FLD_RemainingUnits }});
    // Cost percent-complete entries pair an actual field with its remaining counterpart under
    // calcSimpleDivision1. Entries pairing an actual field with a planned or total figure use
    // calcSimpleDivision instead.
    m_fieldMap.put(ActivityDef.FLD_CostPercentComplete,
                   new Object[]{ "calcSimpleDivision1", new Object[]{
                                 ActivityDef.FLD_ActualCost,
                                 ActivityDef.FLD_RemainingCost }});
    m_fieldMap.put(ActivityDef.FLD_CostPercentOfPlanned,
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_ActualCost,
                                 ActivityDef.FLD_BLPlannedCost }}); 
    // Both inputs are themselves derived durations defined above, built from planned and remaining
    // start and finish dates.
    m_fieldMap.put(ActivityDef.FLD_DurationPercentComplete,
                   new Object[]{ "calcSimpleDivision2", new Object[]{
                                 ActivityDef.FLD_PlannedDuration,
                                 ActivityDef.FLD_RemainingDuration }}); 
    // Takes actual duration and baseline planned duration, both derived fields with entries
    // earlier in this map.
    m_fieldMap.put(ActivityDef.FLD_DurationPercentOfPlanned,
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_ActualDuration,
                                 ActivityDef.FLD_BLPlannedDuration }});
    m_fieldMap.put(ActivityDef.FLD_ExpenseCostPercentComplete,
                   new Object[]{ "calcSimpleDivision1", new Object[]{
                                 ActivityDef.FLD_ActualExpenseCost,
                                 ActivityDef.FLD_RemainingExpenseCost }});
    m_fieldMap.put(ActivityDef.FLD_LaborCostPercentComplete,
                   new Object[]{ "calcSimpleDivision1", new Object[]{
                                 ActivityDef.FLD_ActualLaborCost,
                                 ActivityDef.FLD_RemainingLaborCost }});
    m_fieldMap.put(ActivityDef.FLD_LaborUnitsCompletePercent,
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_ActualLaborUnits,
                                 ActivityDef.FLD_AtCompletionLaborUnits }});
    m_fieldMap.put(ActivityDef.FLD_NonLaborUnitsCompletePercent,
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_ActualNonLaborUnits,
                                 ActivityDef.FLD_AtCompletionNonLaborUnits }});
    m_fieldMap.put(ActivityDef.FLD_NonLaborCostPercentComplete,
                   new Object[]{ "calcSimpleDivision1", new Object[]{
                                 ActivityDef.FLD_ActualNonLaborCost,
                                 ActivityDef.FLD_RemainingNonLaborCost }});
    // Performance and schedule percent complete both take budget at completion as the second
    // field, with earned value or planned value as the first.
    m_fieldMap.put(ActivityDef.FLD_PerformancePercentComplete,
                   new Object[]{ "calcSimpleDivision", new Object [] {
                                 ActivityDef.FLD_EarnedValueCost,
                                 ActivityDef.FLD_BudgetAtCompletion }});
    m_fieldMap.put(ActivityDef.FLD_SchedulePercentComplete,
                   new Object[]{ "calcSimpleDivision", new Object [] {
                                 ActivityDef.FLD_PlannedValueCost,
                                 ActivityDef.FLD_BudgetAtCompletion }});
    m_fieldMap.put(ActivityDef.FLD_MaterialCostPercentComplete,
                   new Object[]{ "calcSimpleDivision1", new Object[]{
                                 ActivityDef.FLD_ActualMaterialCost,
                                 ActivityDef.FLD_RemainingMaterialCost }});
    m_fieldMap.put(ActivityDef.FLD_UnitsPercentComplete,
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_ActualUnits,
                                 ActivityDef.FLD_AtCompletionUnits }});
    // Variance dates pair the current date with its baseline date: finish with baseline finish,
    // start with baseline start, and the same again for the second baseline.
    m_fieldMap.put(ActivityDef.FLD_VarFinishDate,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_FinishDate,
                                 ActivityDef.FLD_BLFinishDate }});
    m_fieldMap.put(ActivityDef.FLD_Var1FinishDate,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_FinishDate,
                                 ActivityDef.FLD_BL1FinishDate }});
    m_fieldMap.put(ActivityDef.FLD_VarStartDate,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_StartDate,
                                 ActivityDef.FLD_BLStartDate }});
    m_fieldMap.put(ActivityDef.FLD_Var1StartDate,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_StartDate,
                                 ActivityDef.FLD_BL1StartDate }});
    // Uses subtractFields rather than a date calculation. Its inputs, baseline duration and
    // at-completion duration, are both derived by calcDurationDelta entries in this map.
    m_fieldMap.put(ActivityDef.FLD_VarDuration,
                   new Object[]{ "subtractFields", new Object[]{
                                 ActivityDef.FLD_BLDuration,
                                 ActivityDef.FLD_AtCompletionDuration }});
    m_fieldMap.put(ActivityDef.FLD_Var1Duration,
                   new Object[]{ "subtractFields", new Object[]{
                                 ActivityDef.FLD_BL1Duration,
                                 ActivityDef.FLD_AtCompletionDuration }});
    m_fieldMap.put(ActivityDef.FLD_BLDuration,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_BLStartDate,
                                 ActivityDef.FLD_BLFinishDate }});
    m_fieldMap.put(ActivityDef.FLD_BL1Duration,
                   new Object[]{ "calcDurationDelta", new Object[]{
                                 null,
                                 ActivityDef.FLD_BL1StartDate,
                                 ActivityDef.FLD_BL1FinishDate }});
    // Performance and variance indexes each come in a cost form and a labor-unit form. Each
    // variance index takes the same field pair as the matching performance index but uses
    // calcSimpleDivision2 or calcSimpleDivision3.
    m_fieldMap.put(ActivityDef.FLD_CostPerformanceIndex, 
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_EarnedValueCost,
                                 ActivityDef.FLD_ActualCost }});
    m_fieldMap.put(ActivityDef.FLD_CostPerformanceIndexLaborUnits, 
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_EarnedValueLaborUnits,
                                 ActivityDef.FLD_ActualLaborUnits }});
    m_fieldMap.put(ActivityDef.FLD_CostVarianceIndex, 
                   new Object[]{ "calcSimpleDivision2", new Object[]{
                                 ActivityDef.FLD_EarnedValueCost,
                                 ActivityDef.FLD_ActualCost }});
    m_fieldMap.put(ActivityDef.FLD_CostVarianceIndexLaborUnits, 
                   new Object[]{ "calcSimpleDivision2", new Object[]{
                                 ActivityDef.FLD_EarnedValueLaborUnits,
                                 ActivityDef.FLD_ActualLaborUnits }});
    m_fieldMap.put(ActivityDef.FLD_SchedulePerformanceIndex, 
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_EarnedValueCost,
                                 ActivityDef.FLD_PlannedValueCost }});
    m_fieldMap.put(ActivityDef.FLD_SchedulePerformanceIndexLaborUnits, 
                   new Object[]{ "calcSimpleDivision", new Object[]{
                                 ActivityDef.FLD_EarnedValueLaborUnits,
                                 ActivityDef.FLD_PlannedValueLaborUnits }});
    m_fieldMap.put(ActivityDef.FLD_ScheduleVarianceIndex,
                   new Object[]{ "calcSimpleDivision3", new Object[]{
                                 ActivityDef.FLD_EarnedValueCost,
                                 ActivityDef.FLD_PlannedValueCost }});
    m_fieldMap.put(ActivityDef.FLD_ScheduleVarianceIndexLaborUnits, 
                   new Object[]{ "calcSimpleDivision3", new Object[]{
                                 ActivityDef.FLD_EarnedValueLaborUnits,
                                 ActivityDef.FLD_PlannedValueLaborUnits }});
    // The only entry with four input fields: budget at completion, earned value, estimate at
    // completion and actual cost, in that order.
    m_fieldMap.put(ActivityDef.FLD_ToCompletePerformanceIndex, 
                   new Object[]{ "calcSimpleDivision4", new Object[]{
                                 ActivityDef.FLD_BudgetAtCompletion,
                                 ActivityDef.FLD_EarnedValueCost,
                                 ActivityDef.FLD_EstimateAtCompletionCost,
                                 ActivityDef.FLD_ActualCost }});
  }

  /**
   * Named by the actual duration entry in the field map. Measures from actual start to actual
   * progress date on the engine's default calendar, and returns a zero duration when either date
   * is missing.
   */
  public Object calcActualDuration(PmAppTreeNode node) throws PhoenixException
  {
    
    // Raw values are read straight from the node's business object and cast to Date.
    Date actualStart = (Date) node.getBO().getRawValue(ActivityDef.FLD_ActualStart);
    
    Date actualProgress = (Date) node.getBO().getRawValue(ActivityDef.FLD_ActualProgressDate);

    // Both dates are needed, so a started activity with no progress date also yields zero.
    if ( actualStart != null && actualProgress != null)
    {
      return CalendarUtil.getDuration( getDefaultCalendar(), actualStart, actualProgress );
    }
    else
    {
      return Duration.ZERO_DURATION;
    }
  }
}
