package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityCE extends OriCalculateEngine
{

  /**
   * Performance Percent Complete.
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_PerformancePercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int colEarnedValueComputeType = getFieldColumn(196, fieldColMap);
    int colPerformancePercentComplete = getFieldColumn(203, fieldColMap);
    int colPercentComplete = getFieldColumn(133, fieldColMap);
    int colEarnedValueUserPercent = getFieldColumn(197, fieldColMap);
    int colUnitsPercentComplete = getFieldColumn(132, fieldColMap);
    int colActivityStatus = getFieldColumn(119, fieldColMap);
    int colActivityId = getFieldColumn(0, fieldColMap);
    int colWbsId = getFieldColumn(1, fieldColMap);

    // The activity id column is required, because the resource curve branch passes the activity id
    // to hasCurveAssignment.
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    // Get WBS milestones percent if it is possible that it will be used.
    Map<Object, Double> wbsPCMap = getWbsMilestonePercentages(prs, fieldColMap);

    // The performance percent is written into the row set, and the earned value methods read it
    // back. Because of this, it has to be computed before calc_EarnedValueCost and
    // calc_EarnedValueLaborUnits.
    prs.beforeFirst();
    while (prs.next())
    {
      // Every row is written, so any compute type not matched below, or a null map, stores 0.
      double dPct = 0;

      // Get Earned Value Compute type
      EarnedValueComputeType evCalcType = EarnedValueComputeType.getEarnedValueComputeType(prs
          .getString(colEarnedValueComputeType));
      if (evCalcType == EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE)
      {
        // dPct is activity percent complete
        dPct = prs.getDouble(colPercentComplete);
      }
      else if (evCalcType == EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE)
      {
        int actId = prs.getInt(colActivityId);
        // The units percent complete is used only when the activity has a curve assignment.
        // Otherwise this branch falls back to the plain activity percent complete.
        if (hasCurveAssignment(prs, fieldColMap, actId))
        {
          dPct = prs.getDouble(colUnitsPercentComplete);
        }
        else
        {
          dPct = prs.getDouble(colPercentComplete);
        }
      }
      else  // user-defined types of EV calculation
        if (evCalcType == EarnedValueComputeType.ZERO_HUNDRED)
      {
        // Only COMPLETED earns anything; every other status earns 0.
        ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));

        if (activityStatus == ActivityStatus.COMPLETED)
        {
          dPct = 1.0;
        }
        else
          // not started or in progress
        {
          dPct = 0.0;
        }
      }
      else if (evCalcType == EarnedValueComputeType.FIFTY_FIFTY)
      {
        // Any status other than these three leaves dPct at 0.
        ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));
        if (activityStatus == ActivityStatus.COMPLETED)
        {
          dPct = 1.0;
        }
        else if (activityStatus == ActivityStatus.IN_PROGRESS)
        {
          dPct = 0.5;
        }
        else if (activityStatus == ActivityStatus.NOT_STARTED)
        {
          dPct = 0.0;
        }
      }
      else if (evCalcType == EarnedValueComputeType.CUSTOM_PERCENT_COMPLETE)
      {
        // The user-entered percent is copied as is, with no range check.
        dPct = prs.getDouble(colEarnedValueUserPercent);
      }
      else if (evCalcType == EarnedValueComputeType.WBS_MILESTONES_PERCENT_COMPLETE && wbsPCMap != null)
      {
        // The map is keyed by the raw WBS column object. A WBS missing from the map leaves dPct at
        // 0.
        Double dblVal = wbsPCMap.get(prs.getObject(colWbsId));
        if (dblVal != null)
        {
          dPct = dblVal.doubleValue();
        }
      }

      // update PerformancePercentComplete
      prs.updateDouble(colPerformancePercentComplete, dPct);
    }
  }

  /**
   * Accounting Variance = Planned Value Cost - Actual Cost
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_AccountingVariance(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colAccountingVariance = getFieldColumn(204, fieldColMap);
    int colPlannedValueCost = getFieldColumn(202, fieldColMap);
    int colActualCost = getFieldColumn(69, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // A positive result means planned value exceeds actual cost. For example, 500 - 420 = 80.
      prs.updateDouble(colAccountingVariance, prs.getDouble(colPlannedValueCost) - prs.getDouble(colActualCost));
    }
  }

  /**
   * Accounting Variance Labor Units
   * = Planned Value Labor Units - Actual Labor Units
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_AccountingVarianceLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colAccountingVarianceLU = getFieldColumn(205, fieldColMap);
    int colPlannedValueLU = getFieldColumn(201, fieldColMap);
    int colActualLU = getFieldColumn(63, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // For example, planned units 40 and actual units 55 give -15.
      prs.updateDouble(colAccountingVarianceLU, prs.getDouble(colPlannedValueLU) - prs.getDouble(colActualLU));
    }
  }

  /**
   * Activity Percent Complete
   * = Percent complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_ActivityPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colPercentComplete = getFieldColumn(133, fieldColMap);
    int colActivityPercentComplete = getFieldColumn(206, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // This copies the percent complete across unchanged.
      prs.updateDouble(colActivityPercentComplete, prs.getDouble(colPercentComplete));
    }
  }

  /**
   * BAC
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_BudgetAtCompletion(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colBLPlannedCost = getFieldColumn(182, fieldColMap);
    int colBL1PlannedCost = getFieldColumn(300, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    int colBudgetAtCompletion = getFieldColumn(207, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // Determine if we're to use the Baseline Project number or the Current Baseline Project number.
      double dValue;

      // Anything other than "Y", ignoring case, selects the current baseline planned cost.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y"))
        // Get the non-current baseline planned cost.
        dValue = prs.getDouble(colBLPlannedCost);
      else
        // Get the current baseline planned cost.
        dValue = prs.getDouble(colBL1PlannedCost);

      prs.updateDouble(colBudgetAtCompletion, dValue);
    }
  }

  /**
   * BAC Labor Units
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_BudgetAtCompletionLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colBLPlannedLaborUnits = getFieldColumn(183, fieldColMap);
    int colBL1PlannedLaborUnits = getFieldColumn(301, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    int colBudgetAtCompletionLaborUnits = getFieldColumn(208, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      if (prs.wasNull() == false)
      {
        // Determine if we're to use the Baseline Project number or the Current Baseline Project number.
        if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y"))
          // Get the non-current baseline planned labor units.
          prs.updateDouble(colBudgetAtCompletionLaborUnits, prs.getDouble(colBLPlannedLaborUnits));
        else
          // Get the current baseline planned labor units.
          prs.updateDouble(colBudgetAtCompletionLaborUnits, prs.getDouble(colBL1PlannedLaborUnits));
      }
    }
  }

  /**
   * Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCostPercentComplete = getFieldColumn(209, fieldColMap);
    int colActualCost = getFieldColumn(69, fieldColMap);
    int colRemainingCost = getFieldColumn(90, fieldColMap);

    prs.beforeFirst();

    // The activity id column only has to be present; its value is not read in this method.
    int colActivityId = getFieldColumn(0, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualCost);
      double remaining = prs.getDouble(colRemainingCost);

      // update cost percent complete
      double dPct = 0;
      // The guard requires a positive total, so a zero or negative sum stores 0. For example,
      // actual 30 and remaining 70 give 0.3.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colCostPercentComplete, dPct);
    }
  }

  /**
   * Labor Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_LaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colLaborCostPercentComplete = getFieldColumn(210, fieldColMap);
    int colActualLaborCost = getFieldColumn(66, fieldColMap);
    int colRemainingLaborCost = getFieldColumn(84, fieldColMap);

    prs.beforeFirst();

    int colActivityId = getFieldColumn(0, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualLaborCost);
      double remaining = prs.getDouble(colRemainingLaborCost);

      // update labor cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 25 and remaining 75 give 0.25.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colLaborCostPercentComplete, dPct);
    }
  }

  /**
   * Non-Labor Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_NonLaborCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colNonLaborCostPercentComplete = getFieldColumn(211, fieldColMap);
    int colActualNonLaborCost = getFieldColumn(67, fieldColMap);
    int colRemainingNonLaborCost = getFieldColumn(86, fieldColMap);

    prs.beforeFirst();

    int colActivityId = getFieldColumn(0, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualNonLaborCost);
      double remaining = prs.getDouble(colRemainingNonLaborCost);

      // update non-labor cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 10 and remaining 40 give 0.2.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colNonLaborCostPercentComplete, dPct);
    }
  }


  /**
   * Material Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_MaterialCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colMaterialCostPercentComplete = getFieldColumn(212, fieldColMap);
    int colActualMaterialCost = getFieldColumn(68, fieldColMap);
    int colRemainingMaterialCost = getFieldColumn(88, fieldColMap);

    prs.beforeFirst();

    int colActivityId = getFieldColumn(0, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualMaterialCost);
      double remaining = prs.getDouble(colRemainingMaterialCost);

      // update material cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 60 and remaining 20 give 0.75.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colMaterialCostPercentComplete, dPct);
    }
  }

  /**
   * Expense Cost Percent Complete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_ExpenseCostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colExpenseCostPercentComplete = getFieldColumn(213, fieldColMap);
    int colActualExpenseCost = getFieldColumn(94, fieldColMap);
    int colRemainingExpenseCost = getFieldColumn(95, fieldColMap);

    prs.beforeFirst();

    int colActivityId = getFieldColumn(0, fieldColMap);
    if (colActivityId == -1)
      throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");

    while (prs.next())
    {
      double actual = prs.getDouble(colActualExpenseCost);
      double remaining = prs.getDouble(colRemainingExpenseCost);

      // update expense cost percent complete
      double dPct = 0;
      // A zero or negative total stores 0. For example, actual 5 and remaining 15 give 0.25.
      if ((actual + remaining) > 0)
        dPct = actual / (actual + remaining);

      prs.updateDouble(colExpenseCostPercentComplete, dPct);
    }
  }

  /**
   * Cost Performance Index
   * = BCWP / ACWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPerformanceIndex(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCPI = getFieldColumn(214, fieldColMap);
    int colEarnedValueCost = getFieldColumn(222, fieldColMap);
    int colActualCost = getFieldColumn(69, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwp = prs.getDouble(colEarnedValueCost);
      double acwp = prs.getDouble(colActualCost);

      double dCPI = 0;
      // A zero actual cost stores 0 rather than infinity. For example, earned 80 and actual 100
      // give 0.8. A negative actual is still divided.
      if (acwp != 0)
        // only divide by non-zero
        dCPI = bcwp / acwp;

      prs.updateDouble(colCPI, dCPI);
    }
  }

  /**
   * Cost Performance Index Labor Units
   * = BCWP Labor Units / ACWP Labor Units
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPerformanceIndexLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCPILU = getFieldColumn(215, fieldColMap);
    int colEarnedValueLaborUnits = getFieldColumn(223, fieldColMap);
    int colActualLaborUnits = getFieldColumn(63, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwpLU = prs.getDouble(colEarnedValueLaborUnits);
      double acwpLU = prs.getDouble(colActualLaborUnits);
      double dCPILU = 0;

      // A zero actual stores 0. For example, earned 40 and actual 50 give 0.8.
      if (acwpLU != 0)
        // don't divide by zero
        dCPILU = bcwpLU / acwpLU;

      prs.updateDouble(colCPILU, dCPILU);
    }
  }

  /**
   * Cost Variance
   * = BCWP - ACWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVariance(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colCostVariance = getFieldColumn(216, fieldColMap);
    int colEarnedValueCost = getFieldColumn(222, fieldColMap);
    int colActualCost = getFieldColumn(69, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwp = prs.getDouble(colEarnedValueCost);
      double acwp = prs.getDouble(colActualCost);

      // update cost variance
      prs.updateDouble(colCostVariance, bcwp - acwp);
    }
  }

  /**
   * Cost Variance Labor Units
   * = BCWP - ACWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVarianceLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCVLU = getFieldColumn(217, fieldColMap);
    int colEarnedValueLaborUnits = getFieldColumn(223, fieldColMap);
    int colActualLaborUnits = getFieldColumn(63, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwpLU = prs.getDouble(colEarnedValueLaborUnits);
      double acwpLU = prs.getDouble(colActualLaborUnits);

      prs.updateDouble(colCVLU, bcwpLU - acwpLU);
    }
  }

  /**
   * Cost Variance Index
   * = (BCWP - ACWP) / BCWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVarianceIndex(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCostVarianceIndex = getFieldColumn(218, fieldColMap);
    int colEarnedValueCost = getFieldColumn(222, fieldColMap);
    int colActualCost = getFieldColumn(69, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwp = prs.getDouble(colEarnedValueCost);
      double acwp = prs.getDouble(colActualCost);
      double dCVI = 0;

      // The result is relative to earned value, so zero earned value stores 0. For example, earned
      // 100 and actual 120 give -0.2.
      if (bcwp != 0)
        dCVI = (bcwp - acwp) / bcwp;

      prs.updateDouble(colCostVarianceIndex, dCVI);
    }
  }

  /**
   * Cost Variance Index Labor Units
   * = (BCWP - ACWP) / BCWP
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostVarianceIndexLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCVILU = getFieldColumn(219, fieldColMap);
    int colEarnedValueLaborUnits = getFieldColumn(223, fieldColMap);
    int colActualLaborUnits = getFieldColumn(63, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double bcwpLU = prs.getDouble(colEarnedValueLaborUnits);
      double acwpLU = prs.getDouble(colActualLaborUnits);
      double dCVILU = 0;

      // Zero earned units store 0. For example, earned 50 and actual 40 give 0.2.
      if (bcwpLU != 0)
        dCVILU = (bcwpLU - acwpLU) / bcwpLU;

      prs.updateDouble(colCVILU, dCVILU);
    }
  }

  /**
   * Cost Percent of Planned Field
   * = Actual Cost / Cost Budget
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_CostPercentOfPlanned(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colCostPercentOfPlanned = getFieldColumn(220, fieldColMap);
    int colActualCost = getFieldColumn(69, fieldColMap);
    int colBLPlannedCost = getFieldColumn(182, fieldColMap);
    int colBL1PlannedCost = getFieldColumn(300, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double dActualCost = prs.getDouble(colActualCost);
      double dBLPlannedCost = prs.getDouble(colBLPlannedCost);

      // Only an explicit "N" switches to the current baseline. Any other value keeps the
      // non-current baseline planned cost. This is the reverse test of calc_BudgetAtCompletion,
      // where anything other than "Y" selects the current baseline.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        dBLPlannedCost = prs.getDouble(colBL1PlannedCost);

      double dPct = 0;
      // Zero or negative planned cost stores 0. For example, actual 150 and planned 100 give 1.5,
      // since the result is not capped.
      if (dBLPlannedCost > 0)
        // only divide by non-zero
        dPct = dActualCost / dBLPlannedCost;

      prs.updateDouble(colCostPercentOfPlanned, dPct);
    }
  }

  /**
   * Duration Percent of Planned Field
   * = Actual Duration / Baseline Planned Duration
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_DurationPercentOfPlanned(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colDurationPercentOfPlanned = getFieldColumn(221, fieldColMap);
    int colActualDuration = getFieldColumn(62, fieldColMap);
    int colBLPlannedDuration = getFieldColumn(185, fieldColMap);
    int colBL1PlannedDuration = getFieldColumn(303, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double dActualDuration = prs.getDouble(colActualDuration);
      double dBLPlannedDuration = prs.getDouble(colBLPlannedDuration);

      // As in calc_CostPercentOfPlanned, only "N" selects the current baseline duration. Every
      // other flag value keeps the non-current one.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        dBLPlannedDuration = prs.getDouble(colBL1PlannedDuration);

      double dPct = 0;
      // Zero or negative planned duration stores 0. For example, actual 5 and planned 10 give 0.5.
      if (dBLPlannedDuration > 0)
        // only divide by non-zero
        dPct = dActualDuration / dBLPlannedDuration;

      prs.updateDouble(colDurationPercentOfPlanned, dPct);
    }
  }

  private BaselineProjectInfo baselineProjectInfo;

  /**
   * Earned Value Cost
   * = (BL Planned Labor Cost + BL Planned Non Labor Cost + BL Planned Material Cost)
   * * PerformancePercentComplete + Expense Earned Value
   *
   * The expense earned value is computed separately by computeExpenseCost.
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_EarnedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException, PhoenixException
  {
    int colEarnedValueCost = getFieldColumn(222, fieldColMap);

    int colBLActivityId = getFieldColumn(166, fieldColMap);
    int colBL1ActivityId = getFieldColumn(167, fieldColMap);

    int colBLPlannedLaborCost = getFieldColumn(179, fieldColMap);
    int colBLPlannedNonLaborCost = getFieldColumn(180, fieldColMap);
    int colBLPlannedMaterialCost = getFieldColumn(181, fieldColMap);

    int colBL1PlannedLaborCost = getFieldColumn(297, fieldColMap);
    int colBL1PlannedNonLaborCost = getFieldColumn(298, fieldColMap);
    int colBL1PlannedMaterialCost = getFieldColumn(299, fieldColMap);

    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    int colPerformancePercentComplete = getFieldColumn(203, fieldColMap);

    // Baseline project information is not fetched through the row set; it is fetched
    // and cached once, on first use.
    int blActId;

    // This must run before the loop, because computeExpenseCost relies on the cached baseline
    // project information. It is built only once per engine instance, from the first row set and
    // field map passed in, and is reused for later calls.
    ensureBaselineProjectInfo(fieldColMap, prs);

    prs.beforeFirst();
    while (prs.next())
    {
      // The flag is compared ignoring case. Any value other than "Y" selects the current baseline
      // activity id.
      boolean useProjectBaselineForEV = prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y");

      if (useProjectBaselineForEV)
      {
        // Get the non-current baseline activity id.
        blActId = prs.getInt(colBLActivityId);
      }
      else
      {
        // Get the current baseline activity id.
        blActId = prs.getInt(colBL1ActivityId);
      }

      // wasNull refers to the baseline activity id read just above, so a row whose chosen baseline
      // has no activity keeps its earlier earned value cost rather than being written.
      if (prs.wasNull() == false)
      {
        // Initialize the current baseline labor/non-labor/material values to the non current baseline level.
        int colCurrentBLPlannedLaborCost = colBLPlannedLaborCost;
        int colCurrentBLPlannedNonLaborCost = colBLPlannedNonLaborCost;
        int colCurrentBLPlannedMaterialCost = colBLPlannedMaterialCost;

        // This check tests for "N", while the id choice above tests for "Y". A flag that is
        // neither keeps the non-current baseline cost columns here but uses the current baseline
        // activity id above.
        if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        {
          // Since we're using the current baseline level, change the current baseline labor/non-labor/material values.
          colCurrentBLPlannedLaborCost = colBL1PlannedLaborCost;
          colCurrentBLPlannedNonLaborCost = colBL1PlannedNonLaborCost;
          colCurrentBLPlannedMaterialCost = colBL1PlannedMaterialCost;
        }

        // Compute the Planned Cost Earned Value.
        double actPctComplete = prs.getDouble(colPerformancePercentComplete);
        // The expense part is computed separately and added after the multiplication, so it is not
        // scaled again by the performance percent. For example, labor 100, non-labor 50, material
        // 50, percent 0.4 and expense 30 give 200 * 0.4 + 30 = 110.
        double bcwpExpense = computeExpenseCost(prs, fieldColMap, blActId, actPctComplete);

        double bcwp = ((prs.getDouble(colCurrentBLPlannedLaborCost)) +
            (prs.getDouble(colCurrentBLPlannedNonLaborCost)) +
            (prs.getDouble(colCurrentBLPlannedMaterialCost))) * actPctComplete + bcwpExpense;

        // update earned value cost
        prs.updateDouble(colEarnedValueCost, bcwp);
      }
    }
  }

  private void ensureBaselineProjectInfo(Map<String, Integer> fieldColMap, PrmRowSet prs)
      throws PhoenixException, PrmRowSetException
  {
    if (baselineProjectInfo == null)
    {
      // Build and cache the baseline project information.
      baselineProjectInfo = new BaselineProjectInfo(transactionContext.getPTransaction(), getBODef(), fieldColMap, prs);
      baselineProjectInfo.constructBaselineProjectInfo();
    }
  }

  /**
   * Earned Value Labor Units
   * = BL Planned Labor Units * PerformancePercentComplete
   *
   * @param prs
   * @param fieldColMap
   * @throws SQLException
   * @throws PrmRowSetException
   */
  public void calc_EarnedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException
  {
    int colEarnedValueLaborUnits = getFieldColumn(223, fieldColMap);
    int colBLPlannedLaborUnits = getFieldColumn(183, fieldColMap);
    int colBL1PlannedLaborUnits = getFieldColumn(301, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    int colPerformancePercentComplete = getFieldColumn(203, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      // Get the non-current baseline planned labor units.
      double baselineLaborUnits = prs.getDouble(colBLPlannedLaborUnits);

      // Only "N" switches to the current baseline labor units. Otherwise the non-current value
      // read above is used.
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
      {
        // Get the current baseline planned labor units.
        baselineLaborUnits = prs.getDouble(colBL1PlannedLaborUnits);
      }

      // update earned value labor units
      prs.updateDouble(colEarnedValueLaborUnits, baselineLaborUnits * prs.getDouble(colPerformancePercentComplete));
    }
  }

}
