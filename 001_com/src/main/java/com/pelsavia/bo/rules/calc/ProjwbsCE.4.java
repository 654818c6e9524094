package com.pelsavia.bo.rules.calc;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Row-by-row calculators for derived WBS fields. Each calc_ method finds its columns through
 * getColumnIndex, rewinds the row set, and writes one result per row, so the inputs it reads must
 * already be filled in. Nothing is summed across rows.
 */
public class ProjwbsCE extends FinancialSpreadCalcEngine
{
  /**
   * Three equal codes. This class never reads them; any meaning comes from code outside it.
   */
  static final int[] defaultCodes = { 4002, 4002, 4002 };

  public void calc_PerformancePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colPerformancePercentComplete = getColumnIndex(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);
    calcPerformancePercentComplete(prs, fieldColMap, colPerformancePercentComplete);
  }

  /**
   * Writes the same ratio into the deprecated column so that both fields stay equal.
   */
  public void calc_PerformancePercentCompleteDeprecated(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colPerformancePercentCompleteDeprecated = getColumnIndex(ProjwbsDef.FLD_PerformancePercentCompleteDeprecated, fieldColMap);
    calcPerformancePercentComplete(prs, fieldColMap, colPerformancePercentCompleteDeprecated);
  }

  /**
   * Shared body for the current and deprecated performance % fields. Both hold earned value cost
   * over baseline cost. Null and zero cases are left to computeRatio.
   */
  public void calcPerformancePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap, int colPerformancePercentComplete)
    throws SQLException, PrmRowSetException
  {
    int colEarnedValueCostBCWP = getColumnIndex(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);
    int colBaselineCost = getColumnIndex(ProjwbsDef.FLD_BaselineCost, fieldColMap);

    // Rewind before looping, since an earlier calculator may have left the cursor at the end.
    prs.beforeFirst();
    while (prs.next())
    {
      Double dPPC = computeRatio((Number)prs.getObject(colEarnedValueCostBCWP), (Number)prs.getObject(colBaselineCost));

      prs.updateObject(colPerformancePercentComplete, dPPC);
    }
  }

  /**
   * Labor-unit performance %: earned value labor units over baseline labor units, through
   * computeRatio.
   */
  public void calc_PerformancePercentCompleteLU(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colPerformancePercentCompleteLU = getColumnIndex(ProjwbsDef.FLD_PerformancePercentCompleteLU, fieldColMap);
    int colEarnedValueLaborUnits = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);
    int colBLLaborUnits = getColumnIndex(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dPPC = computeRatio((Number)prs.getObject(colEarnedValueLaborUnits), (Number)prs.getObject(colBLLaborUnits));

      prs.updateObject(colPerformancePercentCompleteLU, dPPC);
    }
  }

  /**
   * Schedule % complete: planned value cost (BCWS) over baseline cost. calc_DurationBehindSchedule
   * and the variance methods read this result.
   */
  public void calc_SchedulePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colSchedulePercentComplete = getColumnIndex(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);
    int colPlannedValueCostBCWS = getColumnIndex(ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap);
    int colBaselineCost = getColumnIndex(ProjwbsDef.FLD_BaselineCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dSPC = computeRatio((Number)prs.getObject(colPlannedValueCostBCWS), (Number)prs.getObject(colBaselineCost));

      prs.updateObject(colSchedulePercentComplete, dSPC);
    }
  }

  /**
   * Units % complete = (actual labor + nonlabor units) / (actual + remaining units). How a null
   * addend is handled depends on add.
   */
  public void calc_UnitsPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colUnitsPercentComplete = getColumnIndex(ProjwbsDef.FLD_UnitsPercentComplete, fieldColMap);
    int colActualLaborUnits = getColumnIndex(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
    int colActualNonlaborUnits = getColumnIndex(ProjwbsDef.FLD_ActualNonlaborUnits, fieldColMap);
    int colRemainingLaborUnits = getColumnIndex(ProjwbsDef.FLD_RemainingLaborUnits, fieldColMap);
    int colRemainingNonlaborUnits = getColumnIndex(ProjwbsDef.FLD_RemainingNonlaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double actual = add((Number)prs.getObject(colActualLaborUnits), (Number)prs.getObject(colActualNonlaborUnits));

      Double remain = add((Number)prs.getObject(colRemainingLaborUnits), (Number)prs.getObject(colRemainingNonlaborUnits));

      Double total = add(actual, remain);

      // No units or a zero total gives 0.0, not null. Only then is safeDivide called. Example: 30
      // actual and 70 remaining give 0.3.
      Double upc = (total == null) || (total.doubleValue() == 0.0D) ? new Double(0.0D) : safeDivide(actual, total);

      prs.updateObject(colUnitsPercentComplete, upc);
    }
  }

  /**
   * Labor-unit schedule %: planned value labor units over baseline labor units.
   */
  public void calc_SchedulePercentCompleteLU(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colSchedulePercentCompleteLU = getColumnIndex(ProjwbsDef.FLD_SchedulePercentCompleteLU, fieldColMap);
    int colPlannedValueLaborUnits = getColumnIndex(ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap);
    int colBLLaborUnits = getColumnIndex(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Double dSPC = computeRatio((Number)prs.getObject(colPlannedValueLaborUnits), (Number)prs.getObject(colBLLaborUnits));

      prs.updateObject(colSchedulePercentCompleteLU, dSPC);
    }
  }

  /**
   * Cost over budget divided by earned value (BCWP). A missing input gives null, but a zero BCWP
   * gives 0.0. This differs from the duration and cost percent methods, which give null on a zero
   * divisor. Example: 500 over 2000 gives 0.25.
   */
  public void calc_CostOverBudgetPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostOverBudgetPercent = getColumnIndex(ProjwbsDef.FLD_CostOverBudgetPercent, fieldColMap);
    int colCostOverBudget = getColumnIndex(ProjwbsDef.FLD_CostOverBudget, fieldColMap);
    int colEarnedValueCostBCWP = getColumnIndex(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dCostOverBudget = (Number)prs.getObject(colCostOverBudget);
      Number dBCWP = (Number)prs.getObject(colEarnedValueCostBCWP);

      if ((dCostOverBudget == null) || (dBCWP == null))
      {
        prs.updateObject(colCostOverBudgetPercent, null);
      }
      else
      {
        if (dBCWP.doubleValue() == 0.0D)
        {
          prs.updateObject(colCostOverBudgetPercent, new Double(0.0D));
        }
        else
        {
          // The divisor is known to be nonzero here, so there is no infinity or NaN.
          double d = dCostOverBudget.doubleValue() / dBCWP.doubleValue();
          prs.updateObject(colCostOverBudgetPercent, new Double(d));
        }
      }
    }
  }

  /**
   * Labor-unit form of calc_CostOverBudgetPercent, with the same null and zero rules. Earned value
   * labor units take the place of BCWP.
   */
  public void calc_CostOverBudgetLUPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostOverBudgetLUPercent = getColumnIndex(ProjwbsDef.FLD_CostOverBudgetLUPercent, fieldColMap);
    int colCostOverBudgetLaborUnits = getColumnIndex(ProjwbsDef.FLD_CostOverBudgetLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dCostOverBudget = (Number)prs.getObject(colCostOverBudgetLaborUnits);
      Number dBCWP = (Number)prs.getObject(colEarnedValueLaborUnits);

      if ((dCostOverBudget == null) || (dBCWP == null))
      {
        prs.updateObject(colCostOverBudgetLUPercent, null);
      }
      else
      {
        if (dBCWP.doubleValue() == 0.0D)
        {
          prs.updateObject(colCostOverBudgetLUPercent, new Double(0.0D));
        }
        else
        {
          double d = dCostOverBudget.doubleValue() / dBCWP.doubleValue();
          prs.updateObject(colCostOverBudgetLUPercent, new Double(d));
        }
      }
    }
  }

  /**
   * Baseline duration times (schedule % minus performance %). It reads the SPC and PPC columns
   * already stored in the row, so calc_SchedulePercentComplete and calc_PerformancePercentComplete
   * must run first. Example: 100 x (0.6 - 0.5) = 10.
   */
  public void calc_DurationBehindSchedule(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindSchedule = getColumnIndex(ProjwbsDef.FLD_DurationBehindSchedule, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colSchedulePercentComplete = getColumnIndex(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);
    int colPerformancePercentComplete = getColumnIndex(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dSPC = (Number)prs.getObject(colSchedulePercentComplete);
      Number dPPC = (Number)prs.getObject(colPerformancePercentComplete);

      // Any missing input gives null. No range check is made, so a negative result means ahead of
      // schedule.
      if ((dBLDuration == null) || (dSPC == null) || (dPPC == null))
      {
        prs.updateObject(colDurationBehindSchedule, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * (dSPC.doubleValue() - dPPC.doubleValue());
        prs.updateObject(colDurationBehindSchedule, new Double(d));
      }
    }
  }

  /**
   * Same as calc_DurationBehindSchedule, but it uses the labor-unit percent columns. Those are
   * filled by the LU calculators, which must run first.
   */
  public void calc_DurationBehindScheduleLU(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindScheduleLU = getColumnIndex(ProjwbsDef.FLD_DurationBehindScheduleLU, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colSchedulePercentCompleteLU = getColumnIndex(ProjwbsDef.FLD_SchedulePercentCompleteLU, fieldColMap);
    int colPerformancePercentCompleteLU = getColumnIndex(ProjwbsDef.FLD_PerformancePercentCompleteLU, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dSPC = (Number)prs.getObject(colSchedulePercentCompleteLU);
      Number dPPC = (Number)prs.getObject(colPerformancePercentCompleteLU);

      if ((dBLDuration == null) || (dSPC == null) || (dPPC == null))
      {
        prs.updateObject(colDurationBehindScheduleLU, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * (dSPC.doubleValue() - dPPC.doubleValue());
        prs.updateObject(colDurationBehindScheduleLU, new Double(d));
      }
    }
  }

  /**
   * Actual duration divided by baseline duration. A missing value or a zero baseline gives null,
   * not zero, as in the other cost and duration percent methods below. Example: 12 actual over 10
   * baseline gives 1.2.
   */
  public void calc_DurationPercentOfPlanned(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationPercentOfPlanned = getColumnIndex(ProjwbsDef.FLD_DurationPercentOfPlanned, fieldColMap);
    int colActualDuration = getColumnIndex(ProjwbsDef.FLD_ActualDuration, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualDuration = (Number)prs.getObject(colActualDuration);
      Number dBLDuration = (Number)prs.getObject(colBLDuration);

      if ((dActualDuration == null) || (dBLDuration == null) || (dBLDuration.doubleValue() == 0.0D))
      {
        prs.updateObject(colDurationPercentOfPlanned, null);
      }
      else
      {
        double d = dActualDuration.doubleValue() / dBLDuration.doubleValue();
        prs.updateObject(colDurationPercentOfPlanned, new Double(d));
      }
    }
  }

  /**
   * Actual expense cost over at-completion expense cost. A missing value or a zero at-completion
   * cost gives null. Example: 250 over 1000 gives 0.25.
   */
  public void calc_ExpenseCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colExpenseCostPercentComplete = getColumnIndex(ProjwbsDef.FLD_ExpenseCostPercentComplete, fieldColMap);
    int colActualExpenseCost = getColumnIndex(ProjwbsDef.FLD_ActualExpenseCost, fieldColMap);
    int colAtCompletionExpenseCost = getColumnIndex(ProjwbsDef.FLD_AtCompletionExpenseCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualExpenseCost = (Number)prs.getObject(colActualExpenseCost);
      Number dAtCompletionExpenseCost = (Number)prs.getObject(colAtCompletionExpenseCost);

      if ((dActualExpenseCost == null) || (dAtCompletionExpenseCost == null) || (dAtCompletionExpenseCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colExpenseCostPercentComplete, null);
      }
      else
      {
        double d = dActualExpenseCost.doubleValue() / dAtCompletionExpenseCost.doubleValue();

        prs.updateObject(colExpenseCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Same rule for labor cost.
   */
  public void calc_LaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colLaborCostPercentComplete = getColumnIndex(ProjwbsDef.FLD_LaborCostPercentComplete, fieldColMap);
    int colActualLaborCost = getColumnIndex(ProjwbsDef.FLD_ActualLaborCost, fieldColMap);
    int colAtCompletionLaborCost = getColumnIndex(ProjwbsDef.FLD_AtCompletionLaborCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualLaborCost = (Number)prs.getObject(colActualLaborCost);
      Number dAtCompletionLaborCost = (Number)prs.getObject(colAtCompletionLaborCost);

      if ((dActualLaborCost == null) || (dAtCompletionLaborCost == null) || (dAtCompletionLaborCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colLaborCostPercentComplete, null);
      }
      else
      {
        double d = dActualLaborCost.doubleValue() / dAtCompletionLaborCost.doubleValue();

        prs.updateObject(colLaborCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Same rule for material cost.
   */
  public void calc_MaterialCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colMaterialCostPercentComplete = getColumnIndex(ProjwbsDef.FLD_MaterialCostPercentComplete, fieldColMap);
    int colActualMaterialCost = getColumnIndex(ProjwbsDef.FLD_ActualMaterialCost, fieldColMap);
    int colAtCompletionMaterialCost = getColumnIndex(ProjwbsDef.FLD_AtCompletionMaterialCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualMaterialCost = (Number)prs.getObject(colActualMaterialCost);
      Number dAtCompletionMaterialCost = (Number)prs.getObject(colAtCompletionMaterialCost);

      if ((dActualMaterialCost == null) || (dAtCompletionMaterialCost == null) || (dAtCompletionMaterialCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colMaterialCostPercentComplete, null);
      }
      else
      {
        double d = dActualMaterialCost.doubleValue() / dAtCompletionMaterialCost.doubleValue();

        prs.updateObject(colMaterialCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Same rule for nonlabor cost. The actual column constant is spelled FLD_ActualNonLaborCost.
   */
  public void calc_NonlaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colNonlaborCostPercentComplete = getColumnIndex(ProjwbsDef.FLD_NonlaborCostPercentComplete, fieldColMap);
    int colActualNonlaborCost = getColumnIndex(ProjwbsDef.FLD_ActualNonLaborCost, fieldColMap);
    int colAtCompletionNonlaborCost = getColumnIndex(ProjwbsDef.FLD_AtCompletionNonlaborCost, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dActualNonlaborCost = (Number)prs.getObject(colActualNonlaborCost);
      Number dAtCompletionNonlaborCost = (Number)prs.getObject(colAtCompletionNonlaborCost);

      if ((dActualNonlaborCost == null) || (dAtCompletionNonlaborCost == null) || (dAtCompletionNonlaborCost.doubleValue() == 0.0D))
      {
        prs.updateObject(colNonlaborCostPercentComplete, null);
      }
      else
      {
        double d = dActualNonlaborCost.doubleValue() / dAtCompletionNonlaborCost.doubleValue();

        prs.updateObject(colNonlaborCostPercentComplete, new Double(d));
      }
    }
  }

  /**
   * Reads DurationBehindSchedule from the row, so calc_DurationBehindSchedule must run first.
   * Otherwise the old or null value is used. Zero baseline duration gives null.
   */
  public void calc_DurationBehindSchedulePercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindSchedulePercent = getColumnIndex(ProjwbsDef.FLD_DurationBehindSchedulePercent, fieldColMap);
    int colDurationBehindSchedule = getColumnIndex(ProjwbsDef.FLD_DurationBehindSchedule, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dDurationBehindSchedule = (Number)prs.getObject(colDurationBehindSchedule);
      Number dBLDuration = (Number)prs.getObject(colBLDuration);

      if ((dDurationBehindSchedule == null) || (dBLDuration == null) || (dBLDuration.doubleValue() == 0.0D))
      {
        prs.updateObject(colDurationBehindSchedulePercent, null);
      }
      else
      {
        double d = dDurationBehindSchedule.doubleValue() / dBLDuration.doubleValue();

        prs.updateObject(colDurationBehindSchedulePercent, new Double(d));
      }
    }
  }

  /**
   * Labor-unit form that reads DurationBehindScheduleLU. calc_DurationBehindScheduleLU must run
   * first.
   */
  public void calc_DurationBehindScheduleLUPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colDurationBehindScheduleLUPercent = getColumnIndex(ProjwbsDef.FLD_DurationBehindScheduleLUPercent, fieldColMap);
    int colDurationBehindScheduleLU = getColumnIndex(ProjwbsDef.FLD_DurationBehindScheduleLU, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dDurationBehindScheduleLU = (Number)prs.getObject(colDurationBehindScheduleLU);
      Number dBLDuration = (Number)prs.getObject(colBLDuration);

      if ((dDurationBehindScheduleLU == null) || (dBLDuration == null) || (dBLDuration.doubleValue() == 0.0D))
      {
        prs.updateObject(colDurationBehindScheduleLUPercent, null);
      }
      else
      {
        double d = dDurationBehindScheduleLU.doubleValue() / dBLDuration.doubleValue();

        prs.updateObject(colDurationBehindScheduleLUPercent, new Double(d));
      }
    }
  }

  /**
   * Uses the reverse sign of calc_DurationBehindSchedule: baseline duration times (PPC minus SPC).
   * Example: 100 x (0.5 - 0.6) = -10.
   */
  public void calc_ScheduleToDateVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colScheduleToDateVariance = getColumnIndex(ProjwbsDef.FLD_ScheduleToDateVariance, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colPerformancePercentComplete = getColumnIndex(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);
    int colSchedulePercentComplete = getColumnIndex(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dPerformancePercentComplete = (Number)prs.getObject(colPerformancePercentComplete);
      Number dSchedulePercentComplete = (Number)prs.getObject(colSchedulePercentComplete);

      if ((dBLDuration == null) || (dPerformancePercentComplete == null) || (dSchedulePercentComplete == null))
      {
        prs.updateObject(colScheduleToDateVariance, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * (dPerformancePercentComplete.doubleValue() - dSchedulePercentComplete.doubleValue());

        prs.updateObject(colScheduleToDateVariance, new Double(d));
      }
    }
  }

  /**
   * Gives the same value as calc_ScheduleToDateVariance, but the two products are computed apart.
   * Rounding in the last bits can differ from the factored form.
   */
  public void calc_ProjectedCompletionVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colProjectedCompletionVariance = getColumnIndex(ProjwbsDef.FLD_ProjectedCompletionVariance, fieldColMap);
    int colBLDuration = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colPerformancePercentComplete = getColumnIndex(ProjwbsDef.FLD_PerformancePercentComplete, fieldColMap);
    int colSchedulePercentComplete = getColumnIndex(ProjwbsDef.FLD_SchedulePercentComplete, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      Number dBLDuration = (Number)prs.getObject(colBLDuration);
      Number dPerformancePercentComplete = (Number)prs.getObject(colPerformancePercentComplete);
      Number dSchedulePercentComplete = (Number)prs.getObject(colSchedulePercentComplete);

      if ((dBLDuration == null) || (dPerformancePercentComplete == null) || (dSchedulePercentComplete == null))
      {
        prs.updateObject(colProjectedCompletionVariance, null);
      }
      else
      {
        double d = dBLDuration.doubleValue() * dPerformancePercentComplete.doubleValue() - dBLDuration.doubleValue() * dSchedulePercentComplete.doubleValue();

        prs.updateObject(colProjectedCompletionVariance, new Double(d));
      }
    }
  }

}
