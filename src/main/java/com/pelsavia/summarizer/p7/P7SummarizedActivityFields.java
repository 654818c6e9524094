/*
 * Adapts one Activity record to the SummarizedActivityFields interface, so summarizing code can
 * read and write rollup values as plain ints, doubles and Dates. Each getter calls the matching
 * Activity accessor and turns wrapped numbers into doubles with doubleValue(), and any
 * PhoenixException is swallowed: numeric getters then return 0 and date getters return null.
 * Setters wrap the primitive in an Integer, Cost, Unit, Duration, BeginDate or EndDate, or pass
 * the Date as is. They store it either through setValue with an ActivityDef field constant or
 * through a typed Activity setter, and failures are ignored. The only state is the wrapped
 * activity, which setActivity can swap so one adapter serves several activities in turn.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Unit;
import com.pelsavia.summarizer.inf.SummarizedActivityFields;

import java.util.Date;

/**
 * Works only by delegation and keeps no copy of any value, so every read reflects the wrapped
 * activity at call time and every write lands on it directly.
 */
public class P7SummarizedActivityFields implements SummarizedActivityFields
{
  /**
   * Target of all reads and writes. It is never null-checked, so with a null activity any accessor
   * throws NullPointerException, which the PhoenixException handlers do not catch.
   */
  private Activity activity;

  /**
   * Keeps the passed rollup by reference, so writes made through this adapter change the caller's
   * Activity object itself.
   */
  public P7SummarizedActivityFields(Activity rollup)
  {
    this.activity = rollup;
  }

  /**
   * Returns the same wrapped instance, which lets callers reach members the interface does not
   * expose, or keep the activity after the setters have filled it.
   */
  public Activity getActivity()
  {
    return activity;
  }

  /**
   * A PhoenixException yields 0, so a failed read looks the same as a real count of zero. The
   * other count getters, baseline ones included, follow the same rule.
   */
  public int getActivityCompletedCount() {
      try {
      return activity.getActivityCompletedCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public int getActivityCount() {
      try {
      return activity.getActivityCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public int getActivityInProgressCount() {
      try {
      return activity.getActivityInProgressCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public int getActivityNotStartedCount() {
      try {
      return activity.getActivityNotStartedCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * The Duration from the activity is reduced to a double through doubleValue(). If the accessor
   * throws, the caller gets 0 instead.
   */
  public double getActualDuration() {
      try {
      return activity.getActualDuration().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Reads through the typed getter, while the matching setter further down writes through setValue
   * with the field constant.
   */
  public double getActualThisPeriodLaborUnits() {
      try {
      return activity.getActualThisPeriodLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getActualThisPeriodNonLaborUnits() {
      try {
      return activity.getActualThisPeriodNonLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Any PhoenixException from setValue is dropped, so the caller gets no sign that the value was
   * not stored. Every setter in this class handles failure this way.
   */
  public void setActualThisPeriodLaborUnits(double actualThisPeriodLaborUnits) {
      try {
      activity.setValue(ActivityDef.FLD_ActualThisPeriodLaborUnits, new Unit(actualThisPeriodLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public void setActualThisPeriodNonLaborUnits(double actualThisPeriodNonLaborUnits) {
      try {
      activity.setValue(ActivityDef.FLD_ActualThisPeriodNonLaborUnits, new Unit(actualThisPeriodNonLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public double getActualExpenseCost()
  {
    try {
      return activity.getActualExpenseCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Unlike the numeric getters, the date getters return null when the read throws, so callers must
   * handle null for an unreadable date.
   */
  public Date getActualFinish()
  {
    try {
      return activity.getActualFinish();
    } catch (PhoenixException pe) {
      return null;
    }
  }

  public double getActualLaborCost()
  {
    try {
      return activity.getActualLaborCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getActualLaborUnits()
  {
    try {
      return activity.getActualLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Material cost is read separately from the labor and nonlabor costs, and this adapter does no
   * summing between them.
   */
  public double getActualMaterialCost()
  {
    try {
      return activity.getActualMaterialCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getActualNonLaborCost()
  {
    try {
      return activity.getActualNonLaborCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getActualNonLaborUnits()
  {
    try {
      return activity.getActualNonLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public Date getActualStart()
  {
    try {
      return activity.getActualStart();
    } catch (PhoenixException pe) {
      return null;
    }
  }

  public double getAtCompletionDuration()
  {
    try {
      return activity.getAtCompletionDuration().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Baseline counterpart of getActivityCompletedCount, with the same rule that a failed read gives
   * 0.
   */
  public int getBLActivityCompletedCount()
  {
    try {
      return activity.getBLActivityCompletedCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public int getBLActivityInProgressCount()
  {
    try {
      return activity.getBLActivityInProgressCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public int getBLActivityNotStartedCount()
  {
    try {
      return activity.getBLActivityNotStartedCount();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getBLDuration()
  {
    try {
      return activity.getBLDuration().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Hands back the activity's value as a plain Date, or null on failure. The matching setter
   * stores a raw Date with no wrapper.
   */
  public Date getBLFinishDate()
  {
    try {
      return activity.getBLFinishDate();
    } catch (PhoenixException pe) {
      return null;
    }
  }

  public double getBLPlannedExpenseCost()
  {
    try {
      return activity.getBLPlannedExpenseCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getBLPlannedLaborCost()
  {
    try {
      return activity.getBLPlannedLaborCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getBLPlannedLaborUnits()
  {
    try {
      return activity.getBLPlannedLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getBLPlannedNonLaborCost()
  {
    try {
      return activity.getBLPlannedNonLaborCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getBLPlannedNonLaborUnits()
  {
    try {
      return activity.getBLPlannedNonLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public Date getBLStartDate()
  {
    try {
      return activity.getBLStartDate();
    } catch (PhoenixException pe) {
      return null;
    }
  }

  public double getEarnedValueCost()
  {
    try {
      return activity.getEarnedValueCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getEarnedValueLaborUnits()
  {
    try {
      return activity.getEarnedValueLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Same conversion path as the other cost getters: doubleValue() on success, 0 if the activity
   * throws.
   */
  public double getEstimateToComplete()
  {
    try {
      return activity.getEstimateToComplete().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getEstimateToCompletionLaborUnits()
  {
    try {
      return activity.getEstimateToCompletionLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getPlannedLaborUnits()
  {
    try {
      return activity.getPlannedLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getPlannedValueCost()
  {
    try {
      return activity.getPlannedValueCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getPlannedValueLaborUnits()
  {
    try {
      return activity.getPlannedValueLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getRemainingDuration()
  {
    try {
      return activity.getRemainingDuration().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getRemainingExpenseCost()
  {
    try {
      return activity.getRemainingExpenseCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Returns null if the read throws, matching getRemainingStart and the actual and baseline date
   * getters.
   */
  public Date getRemainingFinish()
  {
    try {
      return activity.getRemainingFinish();
    } catch (PhoenixException pe) {
      return null;
    }
  }

  public double getRemainingLaborCost()
  {
    try {
      return activity.getRemainingLaborCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getRemainingLaborUnits()
  {
    try {
      return activity.getRemainingLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getRemainingMaterialCost()
  {
    try {
      return activity.getRemainingMaterialCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getRemainingNonLaborCost()
  {
    try {
      return activity.getRemainingNonLaborCost().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public double getRemainingNonLaborUnits()
  {
    try {
      return activity.getRemainingNonLaborUnits().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  public Date getRemainingStart()
  {
    try {
      return activity.getRemainingStart();
    } catch (PhoenixException pe) {
      return null;
    }
  }

  /**
   * Like the other getters, a failure yields 0, which is also a legitimate float value, so callers
   * cannot tell the two apart.
   */
  public double getTotalFloat()
  {
    try {
      return activity.getTotalFloat().doubleValue();
    } catch (PhoenixException pe) {
      return 0;
    }
  }

  /**
   * Rebinds the adapter. Later calls read and write the new activity, while the previous one keeps
   * whatever was already written to it.
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * The int is boxed with Integer.valueOf before it goes to setValue. For example,
   * setActivityCompletedCount(7) stores Integer 7 under FLD_ActivityCompletedCount.
   */
  public void setActivityCompletedCount(int numCompletedActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActivityCompletedCount, Integer.valueOf(numCompletedActivities));
    } catch (PhoenixException pe) {
    }
  }

  public void setActivityCount(int numActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActivityCount,  Integer.valueOf(numActivities));
    } catch (PhoenixException pe) {
    }
  }

  public void setActivityInProgressCount(int numInProgressActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActivityInProgressCount, Integer.valueOf(numInProgressActivities));
    } catch (PhoenixException pe) {
    }
  }

  public void setActivityNotStartedCount(int numNotStartedActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActivityNotStartedCount, Integer.valueOf(numNotStartedActivities));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Writes through the generic setValue path with a field constant, whereas setRemainingDuration
   * and setTotalFloat use typed Activity setters with a Duration.
   */
  public void setActualDuration(double actualDuration)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActualDuration, new Duration(actualDuration));
    } catch (PhoenixException pe) {
    }
  }

  public void setActualExpenseCost(double actualExpenseCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActualExpenseCost, new Cost(actualExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * The Date is wrapped in an EndDate and passed to the typed setter, while the getter returns a
   * plain Date. setActualStart and the remaining dates pair BeginDate and EndDate the same way.
   */
  public void setActualFinish(Date actualFinish)
  {
      try {
      this.activity.setActualFinish(new EndDate(actualFinish));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Uses the typed Activity setter, while the actual expense and material costs go through
   * setValue under their field constants.
   */
  public void setActualLaborCost(double actualLaborExpenseCost)
  {
      try {
      this.activity.setActualLaborCost(new Cost(actualLaborExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setActualLaborUnits(double actualLaborUnits)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActualLaborUnits, new Cost(actualLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public void setActualMaterialCost(double actualMaterialExpenseCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_ActualMaterialCost, new Cost(actualMaterialExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setActualNonLaborCost(double actualNonLaborExpenseCost)
  {
      try {
      this.activity.setActualNonLaborCost(new Cost(actualNonLaborExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Uses a typed setter with a Unit wrapper, whereas setActualNonLaborCost pairs a typed setter
   * with a Cost.
   */
  public void setActualNonLaborUnits(double actualNonLaborUnits)
  {
      try {
      this.activity.setActualNonLaborUnits(new Unit(actualNonLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public void setActualStart(Date actualStart)
  {
      try {
      this.activity.setActualStart(new BeginDate(actualStart));
    } catch (PhoenixException pe) {
    }
  }

  public void setAtCompletionDuration(double atCompletionDuration)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_AtCompletionDuration, new Duration(atCompletionDuration));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Baseline counts are boxed and stored the same way as the current-schedule counts above, each
   * under its own BL field constant.
   */
  public void setBLActivityCompletedCount(int numBLCompletedActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLActivityCompletedCount, Integer.valueOf(numBLCompletedActivities));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLActivityInProgressCount(int numBLInProgressActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLActivityInProgressCount, Integer.valueOf(numBLInProgressActivities));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLActivityNotStartedCount(int numBLNotStartedActivities)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLActivityNotStartedCount, Integer.valueOf(numBLNotStartedActivities));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLDuration(double blDuration)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLDuration, new Duration(blDuration));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * The Date is passed to setValue as is, without the EndDate wrapper used for the actual and
   * remaining finish dates.
   */
  public void setBLFinishDate(Date blFinishDate)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLFinishDate, blFinishDate);
    } catch (PhoenixException pe) {
    }
  }

  public void setBLPlannedExpenseCost(double blPlannedExpenseCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLPlannedExpenseCost, new Cost(blPlannedExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLPlannedLaborCost(double blPlannedLaborCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLPlannedLaborCost, new Cost(blPlannedLaborCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLPlannedLaborUnits(double blPlannedLaborUnit)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLPlannedLaborUnits, new Duration(blPlannedLaborUnit));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLPlannedNonLaborCost(double blPlannedNonLaborCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLPlannedNonLaborCost, new Cost(blPlannedNonLaborCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setBLPlannedNonLaborUnits(double blPlannedNonLaborUnit)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLPlannedNonLaborUnits, new Duration(blPlannedNonLaborUnit));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Follows the same unwrapped Date path as setBLFinishDate, with no BeginDate wrapper.
   */
  public void setBLStartDate(Date blStartDate)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_BLStartDate, blStartDate);
    } catch (PhoenixException pe) {
    }
  }

  public void setEarnedValueCost(double earnedValueCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_EarnedValueCost, new Cost(earnedValueCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setEarnedValueLaborUnits(double earnedValueLaborUnits)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_EarnedValueLaborUnits, new Cost(earnedValueLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public void setEstimateToComplete(double estimateToComplete)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_EstimateToComplete, new Cost(estimateToComplete));
    } catch (PhoenixException pe) {
    }
  }

  public void setEstimateToCompletionLaborUnits(double estimateToCompletionLaborUnits)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_EstimateToCompletionLaborUnits, new Duration(estimateToCompletionLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Uses a typed setter with a Unit wrapper, whereas the baseline labor units above are stored
   * through setValue under a field constant.
   */
  public void setPlannedLaborUnits(double plannedLaborUnits)
  {
      try {
      this.activity.setPlannedLaborUnits(new Unit(plannedLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public void setPlannedValueCost(double plannedValueCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_PlannedValueCost, new Cost(plannedValueCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setPlannedValueLaborUnits(double plannedValueLaborUnits)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_PlannedValueLaborUnits, new Cost(plannedValueLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Unlike setActualDuration and setBLDuration, this goes through the typed Activity setter rather
   * than setValue.
   */
  public void setRemainingDuration(double remainingDuration)
  {
      try {
      this.activity.setRemainingDuration(new Duration(remainingDuration));
    } catch (PhoenixException pe) {
    }
  }

  public void setRemainingExpenseCost(double remainingExpenseCost)
  {
      try {
      this.activity.setValue(ActivityDef.FLD_RemainingExpenseCost, new Cost(remainingExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Uses an EndDate wrapper and a typed setter, matching setActualFinish. A null Date is passed
   * into the wrapper unchecked.
   */
  public void setRemainingFinish(Date remainingFinish)
  {
      try {
      this.activity.setRemainingFinish(new EndDate(remainingFinish));
    } catch (PhoenixException pe) {
    }
  }

  public void setRemainingLaborCost( double remainingLaborExpenseCost)
  {
      try {
      this.activity.setRemainingLaborCost(new Cost(remainingLaborExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setRemainingLaborUnits(double remainingLaborUnits)
  {
      try {
      this.activity.setRemainingLaborUnits(new Unit(remainingLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  public void setRemainingMaterialCost( double remainingMaterialExpenseCost)
  {
      try {
      this.activity.setRemainingMaterialCost(new Cost(remainingMaterialExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setRemainingNonLaborCost( double remainingNonLaborExpenseCost)
  {
      try {
      this.activity.setRemainingNonLaborCost(new Cost(remainingNonLaborExpenseCost));
    } catch (PhoenixException pe) {
    }
  }

  public void setRemainingNonLaborUnits(double remainingNonLaborUnits)
  {
      try {
      this.activity.setRemainingNonLaborUnits(new Unit(remainingNonLaborUnits));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * Uses a BeginDate wrapper, matching setActualStart. A null Date is passed into the wrapper
   * unchecked.
   */
  public void setRemainingStart(Date remainingStart)
  {
      try {
      this.activity.setRemainingStart(new BeginDate(remainingStart));
    } catch (PhoenixException pe) {
    }
  }

  /**
   * The double goes through a typed setter as a Duration. As in every other setter, a
   * PhoenixException is dropped and the call returns normally.
   */
  public void setTotalFloat(double totalFloat)
  {
      try {
      this.activity.setTotalFloat(new Duration(totalFloat));
    } catch (PhoenixException pe) {
    }
  }

}
