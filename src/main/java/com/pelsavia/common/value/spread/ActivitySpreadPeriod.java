package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

/** 
 * Provides a period of spread data from a Primavera activity spread.
 */
public interface ActivitySpreadPeriod 
    extends SpreadPeriod
{

/**
 * Retrieves the Baseline 1 Planned Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Planned Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1PlannedLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Planned Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Planned Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1PlannedLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselineActualTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselineActualTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Planned Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getPlannedNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativePlannedNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Estimate to Complete Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Estimate to Complete Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getEstimateToCompleteLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Estimate to Complete Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Estimate to Complete Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeEstimateToCompleteLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Labor Units value from this ActivitySpreadPeriod.
 *
 * @return At Completion Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getAtCompletionLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeAtCompletionLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Actual Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getActualMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeActualMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingLateNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingLateNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselinePlannedLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselinePlannedLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Planned Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Planned Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaseline1PlannedLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Planned Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Planned Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaseline1PlannedLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Planned Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getPlannedExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativePlannedExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Planned Non Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getPlannedNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Non Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativePlannedNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Planned Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Planned Non Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaseline1PlannedNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Planned Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Planned Non Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaseline1PlannedNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Planned Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getPlannedTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativePlannedTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Total Cost value from this ActivitySpreadPeriod.
 *
 * @return At Completion Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getAtCompletionTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeAtCompletionTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Actual Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getActualTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeActualTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Estimate At Completion Cost value from this ActivitySpreadPeriod.
 *
 * @return Estimate At Completion Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getEstimateAtCompletionCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Estimate At Completion Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Estimate At Completion Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeEstimateAtCompletionCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Value Cost value from this ActivitySpreadPeriod.
 *
 * @return Planned Value Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getPlannedValueCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Value Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Value Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativePlannedValueCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaselineActualNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaselineActualNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Nonlabor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Nonlabor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselineActualNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Nonlabor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Nonlabor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselineActualNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingLateTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingLateTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Planned Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Planned Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1PlannedNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Planned Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Planned Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1PlannedNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Cost value from this ActivitySpreadPeriod.
 *
 * @return Actual Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getActualCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeActualCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselinePlannedMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselinePlannedMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Total Planned Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Total Planned Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1PlannedTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Total Planned Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Total Planned Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1PlannedTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaseline1ActualLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaseline1ActualLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Non Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaseline1ActualNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Non Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaseline1ActualNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1ActualLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1ActualLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1ActualNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1ActualNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1ActualMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1ActualMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1ActualExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1ActualExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Actual Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Actual Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1ActualTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Actual Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Actual Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1ActualTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Planned Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getPlannedLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativePlannedLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return At Completion Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getAtCompletionLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeAtCompletionLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Actual Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getActualLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeActualLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Earned Value Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Earned Value Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getEarnedValueLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Earned Value Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Earned Value Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeEarnedValueLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Actual Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getActualNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeActualNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Planned Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Planned Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1PlannedMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Planned Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Planned Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1PlannedMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return Remaining Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getRemainingNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeRemainingNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getRemainingLateNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeRemainingLateNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return At Completion Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getAtCompletionNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeAtCompletionNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaselinePlannedLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaselinePlannedLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return At Completion Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getAtCompletionNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Non Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Non Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeAtCompletionNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Planned Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getPlannedLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativePlannedLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselinePlannedExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselinePlannedExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Planned Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getPlannedMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativePlannedMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselineActualMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselineActualMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Estimate At Completion Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Estimate At Completion Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getEstimateAtCompletionLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Estimate At Completion Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Estimate At Completion Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeEstimateAtCompletionLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingLateLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingLateLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Actual Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getActualLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeActualLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Nonlabor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Nonlabor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselinePlannedNonLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Nonlabor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Nonlabor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselinePlannedNonLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Material Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingLateMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingLateMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaselineActualLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaselineActualLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Labor Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselineActualLaborCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Labor Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Labor Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselineActualLaborCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Planned Value Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Planned Value Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getPlannedValueLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Planned Value Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Planned Value Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativePlannedValueLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Non Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getBaselinePlannedNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Non Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Non Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeBaselinePlannedNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Estimate to Complete Cost value from this ActivitySpreadPeriod.
 *
 * @return Estimate to Complete Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getEstimateToCompleteCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Estimate to Complete Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Estimate to Complete Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeEstimateToCompleteCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline 1 Planned Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline 1 Planned Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaseline1PlannedExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline 1 Planned Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline 1 Planned Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaseline1PlannedExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Planned Total Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Planned Total Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselinePlannedTotalCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Planned Total Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Planned Total Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselinePlannedTotalCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getRemainingLateExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeRemainingLateExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Actual Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getActualExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeActualExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Remaining Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getRemainingLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeRemainingLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Remaining Late Labor Units value from this ActivitySpreadPeriod.
 *
 * @return Remaining Late Labor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getRemainingLateLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Remaining Late Labor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Remaining Late Labor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeRemainingLateLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Baseline Actual Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return Baseline Actual Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getBaselineActualExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Baseline Actual Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Baseline Actual Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeBaselineActualExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Material Cost value from this ActivitySpreadPeriod.
 *
 * @return At Completion Material Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getAtCompletionMaterialCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Material Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Material Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeAtCompletionMaterialCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the At Completion Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return At Completion Expense Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getAtCompletionExpenseCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date At Completion Expense Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date At Completion Expense Cost value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeAtCompletionExpenseCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Earned Value Cost value from this ActivitySpreadPeriod.
 *
 * @return Earned Value Cost value
 * @throws SpreadFieldNotFoundException
 */
public Cost 
getEarnedValueCost()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Earned Value Cost value from this ActivitySpreadPeriod.
 *
 * @return To-Date Earned Value Cost  value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Cost 
getCumulativeEarnedValueCost()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

/**
 * Retrieves the Actual Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return Actual Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 */
public Unit 
getActualNonLaborUnits()
throws SpreadFieldNotFoundException;

/**
 * Retrieves the To-Date Actual Nonlabor Units value from this ActivitySpreadPeriod.
 *
 * @return To-Date Actual Nonlabor Units value
 * @throws SpreadFieldNotFoundException
 * @throws SpreadCumulativeDataNotLoadedException
 */
public Unit 
getCumulativeActualNonLaborUnits()
throws SpreadFieldNotFoundException,
       SpreadCumulativeDataNotLoadedException;

}
