/*
 * Holds one set of summarized activity figures as plain mutable values behind the
 * SummarizedActivityFields interface: status counts, durations, labor and non-labor units, costs
 * and dates. Each getter returns exactly what its matching setter last stored, with no validation,
 * conversion or derived values, so related fields agree only if the caller sets them that way. The
 * class has no constructor or initializers, so before any setter runs, numbers read as 0 and dates
 * as null.
 */
package com.pelsavia.summarizer.adapter;

import com.pelsavia.summarizer.inf.SummarizedActivityFields;

import java.util.Date;

/**
 * No method is synchronized and no field is final, so an instance written by several threads needs
 * coordination from its callers.
 */
public class SummarizedActivityFieldsAdapter implements  SummarizedActivityFields
{
    /**
     * The total is stored independently of the three status counts. Setting 10 here with 3, 4 and
     * 2 below keeps all four values as given, and nothing recomputes the total from the parts.
     */
    private int activityCount;
    private int activityNotStartedCount;
    private int activityInProgressCount;
    private int activityCompletedCount;
    
    /**
     * These BL counts have no BL total of their own; a caller that wants one must add the three
     * getters.
     */
    private int blActivityNotStartedCount;
    private int blActivityInProgressCount;
    private int blActivityCompletedCount;
    
    
    /**
     * Durations are kept as doubles with no unit attached, so whatever unit the caller used comes
     * back unchanged.
     */
    private double atCompletionDuration;
    private double actualDuration;
    private double remainingDuration;
    private double blDuration;
    private double totalFloat;
    
    /**
     * Unit totals are stored separately even where they overlap in meaning. Setting remaining
     * labor units does not change the ETC labor value here, and the reverse is also true.
     */
    private double estimateToCompletionLaborUnits;//ETC Labor
    private double plannedLaborUnits;//Budgeted Labor
    private double blPlannedLaborUnits;//Baseline Budgeted Labor
    private double blPlannedNonLaborUnits;//Baseline Budgeted Non-Labor
    
    private double actualLaborUnits;//Actual Labor Units
    private double actualNonLaborUnits;//Actual Non-Labor Units
    private double remainingLaborUnits;
    private double remainingNonLaborUnits;
    
    /**
     * Earned and planned value in units are kept apart from the cost versions further down, which
     * have their own setters.
     */
    private double earnedValueLaborUnits;//Earned Labor Units
    private double plannedValueLaborUnits;//Planned Labor Units
    private double actualThisPeriodLaborUnits;
    private double actualThisPeriodNonLaborUnits;
    
    /**
     * Costs are plain doubles with no currency or rounding applied; each is returned exactly as
     * stored.
     */
    private double actualExpenseCost;
    private double actualLaborCost;//Actual Labor Cost
    private double actualNonLaborCost;//Actual Non-Labor Cost
    private double actualMaterialCost;
    
    private double blPlannedExpenseCost;
    private double blPlannedLaborCost;
    private double blPlannedNonLaborCost;
    
    /**
     * estimateToComplete is a separate cost field from estimateToCompletionLaborUnits above, and
     * each has its own getter and setter.
     */
    private double remainingExpenseCost;
    private double remainingLaborCost;
    private double remainingNonLaborCost;
    private double remainingMaterialCost;
    private double earnedValueCost;
    private double estimateToComplete;
    private double plannedValueCost;
    
    /**
     * Dates start as null. The setters keep the Date object they are given rather than a copy, so
     * callers share that object with this adapter.
     */
    private Date actualFinish;
    private Date actualStart;
    private Date remainingStart;
    private Date remainingFinish;
    private Date blStartDate;
    private Date blFinishDate;
    
    
    /**
     * Returns 0 until setActivityCount has been called.
     */
    @Override
    public int getActivityCount()
    {
        return activityCount;
    }
    /**
     * Any int is accepted, including negative values, and no check ties it to the status counts.
     */
    @Override
    public void setActivityCount(int numActivities)
    {
        this.activityCount = numActivities;
    }
    @Override
    public int getActivityCompletedCount()
    {
        return activityCompletedCount;
    }
    @Override
    public void setActivityCompletedCount(int numCompletedActivities)
    {
        this.activityCompletedCount = numCompletedActivities;
    }
    @Override
    public int getActivityInProgressCount()
    {
        return activityInProgressCount;
    }
    @Override
    public void setActivityInProgressCount(int numInProgressActivities)
    {
        this.activityInProgressCount = numInProgressActivities;
    }
    @Override
    public int getActivityNotStartedCount()
    {
        return activityNotStartedCount;
    }
    @Override
    public void setActivityNotStartedCount(int numNotStartedActivities)
    {
        this.activityNotStartedCount = numNotStartedActivities;
    }
    
    
    /**
     * Each BL getter reads only its own BL field, never the matching current-status count above.
     */
    @Override
    public int getBLActivityCompletedCount()
    {
        return blActivityCompletedCount;
    }
    @Override
    public int getBLActivityInProgressCount()
    {
        return blActivityInProgressCount;
    }
    @Override
    public int getBLActivityNotStartedCount()
    {
        return blActivityNotStartedCount;
    }
    /**
     * Stores the value unchanged; zero and negative counts are kept as given.
     */
    @Override
    public void setBLActivityCompletedCount(int numBLCompletedActivities)
    {
        this.blActivityCompletedCount = numBLCompletedActivities;
    }
    @Override
    public void setBLActivityInProgressCount(int numBLInProgressActivities)
    {
        this.blActivityInProgressCount = numBLInProgressActivities;
    }
    @Override
    public void setBLActivityNotStartedCount(int numBLNotStartedActivities)
    {
        this.blActivityNotStartedCount = numBLNotStartedActivities;
    }
    @Override
    public double getAtCompletionDuration()
    {
        return atCompletionDuration;
    }
    /**
     * NaN and infinite doubles are stored as they are, and the getter returns them unchanged.
     */
    @Override
    public void setAtCompletionDuration(double atCompletionDuration)
    {
        this.atCompletionDuration = atCompletionDuration;
    }
    @Override
    public double getActualDuration()
    {
        return actualDuration;
    }
    @Override
    public void setActualDuration(double actualDuration)
    {
        this.actualDuration = actualDuration;
    }
    @Override
    public double getRemainingDuration()
    {
        return remainingDuration;
    }
    @Override
    public void setRemainingDuration(double remainingDuration)
    {
        this.remainingDuration = remainingDuration;
    }
    @Override
    public double getBLDuration()
    {
        return blDuration;
    }
    @Override
    public void setBLDuration(double blDuration)
    {
        this.blDuration = blDuration;
    }
    /**
     * Total float is returned exactly as set. No range check applies, so a negative value from the
     * caller is kept.
     */
    @Override
    public double getTotalFloat()
    {
        return totalFloat;
    }
    @Override
    public void setTotalFloat(double totalFloat)
    {
        this.totalFloat = totalFloat;
    }
    @Override
    public double getEstimateToCompletionLaborUnits()
    {
        return estimateToCompletionLaborUnits;
    }
    /**
     * Setting this does not touch remainingLaborUnits or plannedLaborUnits; each unit field
     * changes only through its own setter.
     */
    @Override
    public void setEstimateToCompletionLaborUnits(double estimateToCompletionLaborUnits)
    {
        this.estimateToCompletionLaborUnits = estimateToCompletionLaborUnits;
    }
    @Override
    public double getPlannedLaborUnits()
    {
        return plannedLaborUnits;
    }
    @Override
    public void setPlannedLaborUnits(double plannedLaborUnits)
    {
        this.plannedLaborUnits = plannedLaborUnits;
    }
    @Override
    public double getActualLaborUnits()
    {
        return actualLaborUnits;
    }
    @Override
    public void setActualLaborUnits(double actualLaborUnits)
    {
        this.actualLaborUnits = actualLaborUnits;
    }
    @Override
    public double getActualNonLaborUnits()
    {
        return actualNonLaborUnits;
    }
    @Override
    public void setActualNonLaborUnits(double actualNonLaborUnits)
    {
        this.actualNonLaborUnits = actualNonLaborUnits;
    }
    @Override
    public double getBLPlannedLaborUnits()
    {
        return blPlannedLaborUnits;
    }
    @Override
    public void setBLPlannedLaborUnits(double BLPlannedLaborUnits)
    {
        this.blPlannedLaborUnits = BLPlannedLaborUnits;
    }
    @Override
    public double getBLPlannedNonLaborUnits()
    {
        return blPlannedNonLaborUnits;
    }
    @Override
    public void setBLPlannedNonLaborUnits(double BLPlannedNonLaborUnits)
    {
        this.blPlannedNonLaborUnits = BLPlannedNonLaborUnits;
    }
    @Override
    public double getRemainingLaborUnits()
    {
        return remainingLaborUnits;
    }
    @Override
    public void setRemainingLaborUnits(double remainingLaborUnits)
    {
        this.remainingLaborUnits = remainingLaborUnits;
    }
    @Override
    public double getRemainingNonLaborUnits()
    {
        return remainingNonLaborUnits;
    }
    @Override
    public void setRemainingNonLaborUnits(double remainingNonLaborUnits)
    {
        this.remainingNonLaborUnits = remainingNonLaborUnits;
    }
    /**
     * Earned value in labor units is independent of earnedValueCost. Setting one leaves the other
     * at its previous value, or at 0 if it was never set.
     */
    @Override
    public double getEarnedValueLaborUnits()
    {
        return earnedValueLaborUnits;
    }
    @Override
    public void setEarnedValueLaborUnits(double earnedValueLaborUnits)
    {
        this.earnedValueLaborUnits = earnedValueLaborUnits;
    }
    @Override
    public double getPlannedValueLaborUnits()
    {
        return plannedValueLaborUnits;
    }
    @Override
    public void setPlannedValueLaborUnits(double plannedValueLaborUnits)
    {
        this.plannedValueLaborUnits = plannedValueLaborUnits;
    }
    /**
     * This-period actuals are not added into actualLaborUnits; the two are kept as separate
     * numbers.
     */
    @Override
    public double getActualThisPeriodLaborUnits()
    {
        return actualThisPeriodLaborUnits;
    }
    @Override
    public void setActualThisPeriodLaborUnits(double actualThisPeriodLaborUnits)
    {
        this.actualThisPeriodLaborUnits = actualThisPeriodLaborUnits;
    }
    @Override
    public double getActualThisPeriodNonLaborUnits()
    {
        return actualThisPeriodNonLaborUnits;
    }
    /**
     * Non-labor this-period units are stored separately from actualNonLaborUnits, just as the
     * labor pair is.
     */
    @Override
    public void setActualThisPeriodNonLaborUnits(double actualThisPeriodNonLaborUnits)
    {
        this.actualThisPeriodNonLaborUnits = actualThisPeriodNonLaborUnits;
    }
    @Override
    public double getBLPlannedExpenseCost()
    {
        return blPlannedExpenseCost;
    }
    @Override
    public void setBLPlannedExpenseCost(double blPlannedExpenseCost)
    {
        this.blPlannedExpenseCost = blPlannedExpenseCost;
    }
    @Override
    public double getBLPlannedLaborCost()
    {
        return blPlannedLaborCost;
    }
    @Override
    public void setBLPlannedLaborCost(double blPlannedLaborCost)
    {
        this.blPlannedLaborCost = blPlannedLaborCost;
    }
    @Override
    public double getBLPlannedNonLaborCost()
    {
        return blPlannedNonLaborCost;
    }
    @Override
    public void setBLPlannedNonLaborCost(double blPlannedNonLaborCost)
    {
        this.blPlannedNonLaborCost = blPlannedNonLaborCost;
    }
    @Override
    public double getActualExpenseCost()
    {
        return actualExpenseCost;
    }
    /**
     * Actual costs for expense, labor, non-labor and material are four independent fields, and no
     * total actual cost is stored here.
     */
    @Override
    public void setActualExpenseCost(double actualExpenseCost)
    {
        this.actualExpenseCost = actualExpenseCost;
    }
    @Override
    public double getActualLaborCost()
    {
        return actualLaborCost;
    }
    @Override
    public void setActualLaborCost(double actualLaborCost)
    {
        this.actualLaborCost = actualLaborCost;
    }
    @Override
    public double getActualNonLaborCost()
    {
        return actualNonLaborCost;
    }
    @Override
    public void setActualNonLaborCost(double actualNonLaborCost)
    {
        this.actualNonLaborCost = actualNonLaborCost;
    }
    @Override
    public double getActualMaterialCost()
    {
        return actualMaterialCost;
    }
    @Override
    public void setActualMaterialCost(double actualMaterialCost)
    {
        this.actualMaterialCost = actualMaterialCost;
    }
    @Override
    public double getRemainingExpenseCost()
    {
        return remainingExpenseCost;
    }
    @Override
    public void setRemainingExpenseCost(double remainingExpenseCost)
    {
        this.remainingExpenseCost = remainingExpenseCost;
    }
    @Override
    public double getRemainingLaborCost()
    {
        return remainingLaborCost;
    }
    @Override
    public void setRemainingLaborCost(double remainingLaborCost)
    {
        this.remainingLaborCost = remainingLaborCost;
    }
    @Override
    public double getRemainingNonLaborCost()
    {
        return remainingNonLaborCost;
    }
    @Override
    public void setRemainingNonLaborCost(double remainingNonLaborCost)
    {
        this.remainingNonLaborCost = remainingNonLaborCost;
    }
    @Override
    public double getRemainingMaterialCost()
    {
        return remainingMaterialCost;
    }
    /**
     * Material has remaining and actual cost fields, but this class has no BL planned material
     * cost.
     */
    @Override
    public void setRemainingMaterialCost(double remainingMaterialCost)
    {
        this.remainingMaterialCost = remainingMaterialCost;
    }
    @Override
    public double getEarnedValueCost()
    {
        return earnedValueCost;
    }
    @Override
    public void setEarnedValueCost(double earnedValueCost)
    {
        this.earnedValueCost = earnedValueCost;
    }
    /**
     * Returns the cost estimate stored by setEstimateToComplete, not anything computed from the
     * remaining cost fields.
     */
    @Override
    public double getEstimateToComplete()
    {
        return estimateToComplete;
    }
    @Override
    public void setEstimateToComplete(double estimateToComplete)
    {
        this.estimateToComplete = estimateToComplete;
    }
    @Override
    public double getPlannedValueCost()
    {
        return plannedValueCost;
    }
    @Override
    public void setPlannedValueCost(double plannedValueCost)
    {
        this.plannedValueCost = plannedValueCost;
    }
    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this adapter's actual finish.
     */
    @Override
    public Date getActualFinish()
    {
        return actualFinish;
    }
    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * through getActualFinish. Passing null clears the value.
     */
    @Override
    public void setActualFinish(Date actualFinish)
    {
        this.actualFinish = actualFinish;
    }
    @Override
    public Date getActualStart()
    {
        return actualStart;
    }
    @Override
    public void setActualStart(Date actualStart)
    {
        this.actualStart = actualStart;
    }
    /**
     * Remaining start and remaining finish are independent, and nothing checks that the start
     * comes before the finish.
     */
    @Override
    public Date getRemainingStart()
    {
        return remainingStart;
    }
    @Override
    public void setRemainingStart(Date remainingStart)
    {
        this.remainingStart = remainingStart;
    }
    @Override
    public Date getRemainingFinish()
    {
        return remainingFinish;
    }
    @Override
    public void setRemainingFinish(Date remainingFinish)
    {
        this.remainingFinish = remainingFinish;
    }
    /**
     * Like the other dates, the BL start is null until set and is returned as the same object.
     */
    @Override
    public Date getBLStartDate()
    {
        return blStartDate;
    }
    @Override
    public void setBLStartDate(Date blStartDate)
    {
        this.blStartDate = blStartDate;
    }
    @Override
    public Date getBLFinishDate()
    {
        return blFinishDate;
    }
    /**
     * Accepts null, which makes getBLFinishDate return null again; nothing checks the value
     * against the BL start date.
     */
    @Override
    public void setBLFinishDate(Date blFinishDate)
    {
        this.blFinishDate = blFinishDate;
    }
    
    
}
