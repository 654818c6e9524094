/*
 * Declares a getter and setter pair for each summarized activity value: int counts, double
 * durations, units and costs, and Date start and finish values. Objects of this type travel
 * through SummarizerEntityDAO's buildSummarizedFields and persistFields as SummarizedFields map
 * values, so a caller holding one must cast to this interface to reach these accessors. The
 * interface holds no state and requires no call order; any checks or defaults belong to the
 * implementing class.
 */
package com.pelsavia.summarizer.inf;

import java.util.Date;

/**
 * Defines a set of methods for accessing Summarized WBS spread fields.
 */
public interface SummarizedActivityFields extends SummarizedFields
{
	/**
	 * Counts are ints, unlike every other numeric value here; the total count has only a plain
	 * form.
	 */
	public int getActivityCount();
	public void setActivityCount(int value);
	public int getActivityNotStartedCount();
	public void setActivityNotStartedCount(int value);
	public int getActivityInProgressCount();
	public void setActivityInProgressCount(int value);
	public int getActivityCompletedCount();
	public void setActivityCompletedCount(int value);
	/**
	 * The not-started, in-progress and completed counts each have a BL-prefixed twin with the same
	 * int type, so code that fills one set usually has a matching set to fill.
	 */
	public int getBLActivityNotStartedCount();
	public void setBLActivityNotStartedCount(int value);
	public int getBLActivityInProgressCount();
	public void setBLActivityInProgressCount(int value);
	public int getBLActivityCompletedCount();
	public void setBLActivityCompletedCount(int value);
	/**
	 * Durations, total float included, are doubles; nothing in the interface fixes their unit or
	 * sign.
	 */
	public double getAtCompletionDuration();
	public void setAtCompletionDuration(double value);
	public double getActualDuration();
	public void setActualDuration(double value);
	public double getRemainingDuration();
	public void setRemainingDuration(double value);
	public double getBLDuration();
	public void setBLDuration(double value);
	public double getTotalFloat();
	public void setTotalFloat(double value);
	/**
	 * Unit totals are split by labor and non-labor, but not evenly: estimate to completion,
	 * planned, earned value and planned value come only as labor units, while actual, remaining,
	 * actual this period and BL planned have both halves.
	 */
	public double getEstimateToCompletionLaborUnits();
	public void setEstimateToCompletionLaborUnits(double value);
	public double getPlannedLaborUnits();
	public void setPlannedLaborUnits(double value);
	public double getBLPlannedLaborUnits();
	public void setBLPlannedLaborUnits(double value);
	public double getBLPlannedNonLaborUnits();
	public void setBLPlannedNonLaborUnits(double value);
	public double getActualNonLaborUnits();
	public void setActualNonLaborUnits(double value);
	public double getActualLaborUnits();
	public void setActualLaborUnits(double value);
	public double getRemainingLaborUnits();
	public void setRemainingLaborUnits(double value);
	public double getRemainingNonLaborUnits();
	public void setRemainingNonLaborUnits(double value);
	public double getEarnedValueLaborUnits();
	public void setEarnedValueLaborUnits(double value);
	public double getPlannedValueLaborUnits();
	public void setPlannedValueLaborUnits(double value);
	public double getActualThisPeriodLaborUnits();
	public void setActualThisPeriodLaborUnits(double value);
	public double getActualThisPeriodNonLaborUnits();
	public void setActualThisPeriodNonLaborUnits(double value);
	/**
	 * Cost totals split expense, labor and non-labor, with a material part only for actual and
	 * remaining; earned value, estimate to complete and planned value are single undivided costs.
	 */
	public double getBLPlannedExpenseCost();
	public void setBLPlannedExpenseCost(double value);
	public double getBLPlannedLaborCost();
	public void setBLPlannedLaborCost(double value);
	public double getBLPlannedNonLaborCost();
	public void setBLPlannedNonLaborCost(double value);
	public double getActualExpenseCost();
	public void setActualExpenseCost(double value);
	public double getActualLaborCost();
	public void setActualLaborCost(double value);
	public double getActualNonLaborCost();
	public void setActualNonLaborCost(double value);
	public double getActualMaterialCost();
	public void setActualMaterialCost(double value);
	public double getRemainingExpenseCost();
	public void setRemainingExpenseCost(double value);
	public double getRemainingLaborCost();
	public void setRemainingLaborCost(double value);
	public double getRemainingNonLaborCost();
	public void setRemainingNonLaborCost(double value);
	public double getRemainingMaterialCost();
	public void setRemainingMaterialCost(double value);
	public double getEarnedValueCost();
	public void setEarnedValueCost(double value);
	public double getEstimateToComplete();
	public void setEstimateToComplete(double value);
	public double getPlannedValueCost();
	public void setPlannedValueCost(double value);
	/**
	 * Dates come in start and finish pairs for actual, remaining and BL values.
	 */
	public Date getActualStart();
	public void setActualStart(Date date);
	public Date getActualFinish();
	public void setActualFinish(Date date);
	public Date getRemainingStart();
	public void setRemainingStart(Date date);
	public Date getRemainingFinish();
	public void setRemainingFinish(Date date);
	public Date getBLStartDate();
	public void setBLStartDate(Date date);
	public Date getBLFinishDate();
	public void setBLFinishDate(Date date);
}
