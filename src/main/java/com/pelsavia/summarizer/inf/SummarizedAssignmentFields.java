/*
 * Declares a getter and setter pair for each summarized assignment value, all doubles, as the
 * assignment-level counterpart of SummarizedActivityFields under the shared SummarizedFields type.
 * Each quantity appears as both a cost and a units accessor.
 */
package com.pelsavia.summarizer.inf;

/**
 * Defines a set of methods for accessing Summarized Assignment spread fields.
 */
public interface SummarizedAssignmentFields extends SummarizedFields
{
	/**
	 * Actual values have a total plus regular and overtime parts; the interface does not tie the
	 * total to the sum of its parts.
	 */
	public double getActualCost();
	public void setActualCost(double value);
	public double getActualOvertimeCost();
	public void setActualOvertimeCost(double value);
	public double getActualOvertimeUnits();
	public void setActualOvertimeUnits(double value);
	public double getActualUnits();
	public void setActualUnits(double value);
	public double getActualRegularCost();
	public void setActualRegularCost(double value);
	public double getActualRegularUnits();
	public void setActualRegularUnits(double value);
	/**
	 * Remaining values likewise have a total plus staffed and unstaffed parts, declared further
	 * down.
	 */
	public double getRemainingCost();
	public void setRemainingCost(double value);
	public double getRemainingUnits();
	public void setRemainingUnits(double value);
	public double getStaffedRemainingCost();
	public void setStaffedRemainingCost(double value);
	public double getStaffedRemainingUnits();
	public void setStaffedRemainingUnits(double value);
	/**
	 * Planned and at-completion values have only totals, each as cost and units.
	 */
	public double getPlannedCost();
	public void setPlannedCost(double value);
	public double getPlannedUnits();
	public void setPlannedUnits(double value);
	public double getAtCompletionCost();
	public void setAtCompletionCost(double value);
	public double getAtCompletionUnits();
	public void setAtCompletionUnits(double value);
	public double getUnstaffedRemainingCost();
	public void setUnstaffedRemainingCost(double value);
	public double getUnstaffedRemainingUnits();
	public void setUnstaffedRemainingUnits(double value);
}
