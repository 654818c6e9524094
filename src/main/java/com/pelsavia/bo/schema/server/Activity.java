/*
 * Wraps one activity record as a typed business object: each public method reads or writes one
 * field of the record, picked by an ActivityDef.ID_ constant and handed to the matching typed
 * accessor inherited from BusinessObject (setCost, getUnit, setBeginDate and so on). Both
 * constructors bind the object to ActivityDef.ACTIVITY_DEF, which gives those ids their meaning,
 * so every accessor depends on that definition. Enumerated fields are kept as strings: setters
 * store an enum's toString() and getters turn the stored text back into a constant through the
 * enum's static lookup. Apart from that conversion and the null checks on most enum setters, the
 * class adds no logic, and many fields have a getter but no setter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ActivitySpread;
import com.pelsavia.enm.ActivityPriority;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectStatusCode;
import com.pelsavia.enm.ReviewStatus;

import java.sql.Date;

/**
 * Declares no fields of its own; all state lives in the BusinessObject base and is addressed by
 * ActivityDef ids, so any new accessor needs an id from ActivityDef and must use the typed helper
 * that matches that field's value type on both the read and the write side.
 */
public class Activity
  extends BusinessObject
{
  /**
   * Passes null as the object id, so the object starts without the id the other constructor
   * supplies; how BusinessObject treats a null id is settled in the base class, and any
   * PhoenixException it raises passes straight through.
   */
  public Activity()
    throws PhoenixException
  {
    super(ActivityDef.ACTIVITY_DEF, null);
  }


  /**
   * Hands the given id unchanged to the base constructor together with ACTIVITY_DEF, so any check
   * on the id, and any failure, happens there rather than in this class.
   */
  public Activity(ObjectId objID)
    throws PhoenixException
  {
    super(ActivityDef.ACTIVITY_DEF, objID);
  }


  /**
   * ObjectId fields are written through setIdField and read back through getIdField; getActivityId
   * returns whatever this call stored, and the same pair of helpers serves every ObjectId-typed
   * field in the class.
   */
  public void setActivityId(ObjectId activityId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_ActivityId, activityId);
  }
  /**
   * Writes only the WBS id; getWbsName and getWbsShortName read separate fields that this setter
   * does not touch, so after changing the id those names still hold whatever the base object has
   * for them.
   */
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_WbsId, wbsId);
  }

  /**
   * Changes only the project id field; getProjectName, getProjectIdName and getProjectStatusCode
   * read their own fields and are not refreshed by this call.
   */
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_ProjectId, projectId);
  }

  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_ProjectWbsId, projectWbsId);
  }

  public void setCalendarId(ObjectId calendarId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_CalendarId, calendarId);
  }

  public void setPrimaryResourceId(ObjectId primaryResourceId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_PrimaryResourceId, primaryResourceId);
  }

  /**
   * Stored as plain text through setStringField with no format check in this method, so any
   * string, including an empty one, is passed on as it is.
   */
  public void setPrimaryResourceEmailAddress(String primaryResourceEmailAddress)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_PrimaryResourceEmailAddress, primaryResourceEmailAddress);
  }

  public void setActivityName(String activityName)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ActivityName, activityName);
  }

  /**
   * For an accepted constant the text of toString() is what gets stored, and getActivityType turns
   * it back with ActivityType.getActivityType, so a round trip returns the same constant only if
   * that lookup accepts the toString form.
   */
  public void setActivityType(ActivityType activityType)
    throws PhoenixException
  {
    // Null is tested first so that toString() is never called on a null reference;
    // ActivityType.NULL is a real constant and needs its own comparison, since it would otherwise
    // be stored like any other value.
    if (activityType != null && activityType != ActivityType.NULL)
    {
      setStringField(ActivityDef.ID_ActivityType, activityType.toString());
    }
    else
    {
       // Both rejected cases give the same message, so a caller passing ActivityType.NULL sees the
       // same text as one passing null, and nothing is written in either case.
       throw new PhoenixException("ActivityType cannot be null.");
    }
  }

  public void setActivityCode(String activityCode)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ActivityCode, activityCode);
  }

  /**
   * Takes a primitive double, so a caller cannot pass a missing value; NaN or an infinity reaches
   * setDouble unchanged because this method does no range check.
   */
  public void setEstimatedWeight(double estimatedWeight)
    throws PhoenixException
  {
    setDouble(ActivityDef.ID_EstimatedWeight, estimatedWeight);
  }

  /**
   * Primitive boolean written with setBooleanField; from the caller's side there is no way to
   * express an unset flag, only true or false.
   */
  public void setAutoComputeActualFlag(boolean autoComputeActualFlag)
    throws PhoenixException
  {
    setBooleanField(ActivityDef.ID_AutoComputeActualFlag, autoComputeActualFlag);
  }

  /**
   * Unlike the boolean flags around it, this one is text: it goes through setStringField, so
   * getLockPlanFlag returns exactly the string written here and no conversion to true or false
   * takes place.
   */
  public void setLockPlanFlag(String lockPlanFlag)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_LockPlanFlag, lockPlanFlag);
  }

  /**
   * Same guard as setActivityType: null and ActivityPriority.NULL both raise PhoenixException and
   * leave the field unchanged. Only the text field is written; getSortActivityPriority reads a
   * separate int field that this setter leaves alone.
   */
  public void setActivityPriority(ActivityPriority activityPriority)
    throws PhoenixException
  {
    if (activityPriority != null && activityPriority != ActivityPriority.NULL)
    {
      setStringField(ActivityDef.ID_ActivityPriority, activityPriority.toString());
    }
    else
    {
       throw new PhoenixException("ActivityPriority cannot be null.");
    }
  }

  /**
   * Guarded like the other enum setters; for example setReviewStatus(ReviewStatus.NULL) throws
   * with the message "ReviewStatus cannot be null." and writes nothing, while a valid constant is
   * stored as its toString() text.
   */
  public void setReviewStatus(ReviewStatus reviewStatus)
    throws PhoenixException
  {
    if (reviewStatus != null && reviewStatus != ReviewStatus.NULL)
    {
      setStringField(ActivityDef.ID_ReviewStatus, reviewStatus.toString());
    }
    else
    {
       throw new PhoenixException("ReviewStatus cannot be null.");
    }
  }

  /**
   * Finish-type dates in this class are passed as EndDate and written with setEndDate;
   * getReviewFinishDate reads this field back with the matching getEndDate, so changing the
   * field's date type means changing both methods.
   */
  public void setReviewFinishDate(EndDate reviewFinishDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_ReviewFinishDate, reviewFinishDate);
  }

  /**
   * Written with setBooleanField, so getReviewFeedback returns this value as a primitive boolean.
   */
  public void setReviewFeedback(boolean reviewFeedback)
    throws PhoenixException
  {
    setBooleanField(ActivityDef.ID_ReviewFeedback, reviewFeedback);
  }

  /**
   * A per-activity flag; the project-level flags read by getProjectAddActualToRemaining and the
   * methods next to it have no setters in this class and can only be read here.
   */
  public void setUseProjectBaselineForEV(boolean useProjectBaselineForEV)
    throws PhoenixException
  {
    setBooleanField(ActivityDef.ID_UseProjectBaselineForEV, useProjectBaselineForEV);
  }

  /**
   * Start-type dates are passed as BeginDate and written with setBeginDate; getDataDate reads the
   * field back through getBeginDate.
   */
  public void setDataDate(BeginDate dataDate)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_DataDate, dataDate);
  }

  /**
   * Planned start, finish and duration are three independent fields here: each setter writes only
   * its own id and nothing in this class recomputes one from the other two, so a caller who
   * changes one must set the others if they are to agree.
   */
  public void setPlannedStart(BeginDate plannedStart)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_PlannedStart, plannedStart);
  }

  public void setPlannedFinish(EndDate plannedFinish)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_PlannedFinish, plannedFinish);
  }

  /**
   * Durations go through setDuration as Duration values; the same helper serves float, variance
   * and days-late fields as well as true durations.
   */
  public void setPlannedDuration(Duration plannedDuration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_PlannedDuration, plannedDuration);
  }

  /**
   * Labor and non-labor units are separate fields; getPlannedUnits reads a third field,
   * ID_PlannedUnits, which no setter in this class writes, so setting these two does not change
   * that read here.
   */
  public void setPlannedLaborUnits(Unit plannedLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_PlannedLaborUnits, plannedLaborUnits);
  }

  public void setPlannedNonLaborUnits(Unit plannedNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_PlannedNonLaborUnits, plannedNonLaborUnits);
  }

  /**
   * Stored as a plain int through setInt rather than as a Cost value, so it holds a whole number
   * and not an amount in the Cost type used by the neighbouring setters.
   */
  public void setCosts(int costs)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_Costs, costs);
  }

  /**
   * Planned cost is split into labor, non-labor and material fields, each written on its own;
   * getPlannedCost and getPlannedExpenseCost read other fields that Activity has no setter for, so
   * writing these three leaves those reads to the base object.
   */
  public void setPlannedLaborCost(Cost plannedLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_PlannedLaborCost, plannedLaborCost);
  }

  public void setPlannedNonLaborCost(Cost plannedNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_PlannedNonLaborCost, plannedNonLaborCost);
  }

  public void setPlannedMaterialCost(Cost plannedMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_PlannedMaterialCost, plannedMaterialCost);
  }

  /**
   * Actual start, finish, duration, units and costs are each their own field, written one at a
   * time; nothing in these setters checks that, for example, the actual finish falls after the
   * actual start.
   */
  public void setActualStart(BeginDate actualStart)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_ActualStart, actualStart);
  }

  public void setActualFinish(EndDate actualFinish)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_ActualFinish, actualFinish);
  }

  /**
   * Typed as an EndDate, the same type as the finish fields, and read back with getEndDate;
   * passing a BeginDate will not compile.
   */
  public void setActualProgressDate(EndDate actualProgressDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_ActualProgressDate, actualProgressDate);
  }

  public void setActualDuration(Duration actualDuration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_ActualDuration, actualDuration);
  }

  public void setActualLaborUnits(Unit actualLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_ActualLaborUnits, actualLaborUnits);
  }

  public void setActualNonLaborUnits(Unit actualNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_ActualNonLaborUnits, actualNonLaborUnits);
  }

  public void setActualLaborCost(Cost actualLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ActualLaborCost, actualLaborCost);
  }

  public void setActualNonLaborCost(Cost actualNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ActualNonLaborCost, actualNonLaborCost);
  }

  public void setActualMaterialCost(Cost actualMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ActualMaterialCost, actualMaterialCost);
  }

  /**
   * This-period costs are stored apart from the cumulative actual costs above; setting one does
   * not add to or replace the other in this class.
   */
  public void setActualThisPeriodLaborCost(Cost actualThisPeriodLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ActualThisPeriodLaborCost, actualThisPeriodLaborCost);
  }

  public void setActualThisPeriodNonLaborCost(Cost actualThisPeriodNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ActualThisPeriodNonLaborCost, actualThisPeriodNonLaborCost);
  }

  public void setActualThisPeriodMaterialCost(Cost actualThisPeriodMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ActualThisPeriodMaterialCost, actualThisPeriodMaterialCost);
  }

  /**
   * Remaining and remaining-late values come as parallel pairs (start, finish, duration, units and
   * costs); each member is its own field, so writing a remaining value never writes its late
   * counterpart.
   */
  public void setRemainingStart(BeginDate remainingStart)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_RemainingStart, remainingStart);
  }

  public void setRemainingFinish(EndDate remainingFinish)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_RemainingFinish, remainingFinish);
  }

  public void setRemainingLateStart(BeginDate remainingLateStart)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_RemainingLateStart, remainingLateStart);
  }

  public void setRemainingLateFinish(EndDate remainingLateFinish)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_RemainingLateFinish, remainingLateFinish);
  }

  /**
   * Duration fields here take the Duration value type; the late counterpart below is set by its
   * own call with the same helper.
   */
  public void setRemainingDuration(Duration remainingDuration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_RemainingDuration, remainingDuration);
  }

  public void setRemainingLateDuration(Duration remainingLateDuration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_RemainingLateDuration, remainingLateDuration);
  }

  public void setRemainingLaborUnits(Unit remainingLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_RemainingLaborUnits, remainingLaborUnits);
  }

  public void setRemainingLateLaborUnits(Unit remainingLateLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_RemainingLateLaborUnits, remainingLateLaborUnits);
  }

  public void setRemainingNonLaborUnits(Unit remainingNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_RemainingNonLaborUnits, remainingNonLaborUnits);
  }

  public void setRemainingLateNonLaborUnits(Unit remainingLateNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_RemainingLateNonLaborUnits, remainingLateNonLaborUnits);
  }

  public void setRemainingLaborCost(Cost remainingLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_RemainingLaborCost, remainingLaborCost);
  }

  public void setRemainingLateLaborCost(Cost remainingLateLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_RemainingLateLaborCost, remainingLateLaborCost);
  }

  public void setRemainingNonLaborCost(Cost remainingNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_RemainingNonLaborCost, remainingNonLaborCost);
  }

  public void setRemainingLateNonLaborCost(Cost remainingLateNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_RemainingLateNonLaborCost, remainingLateNonLaborCost);
  }

  public void setRemainingMaterialCost(Cost remainingMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_RemainingMaterialCost, remainingMaterialCost);
  }

  public void setRemainingLateMaterialCost(Cost remainingLateMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_RemainingLateMaterialCost, remainingLateMaterialCost);
  }

  /**
   * An int field written with setInt, separate from the Cost-typed expense fields such as
   * getPlannedExpenseCost, which this class only reads.
   */
  public void setExpenseCosts(int expenseCosts)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_ExpenseCosts, expenseCosts);
  }

  /**
   * Percent fields go through setPercent as Percent values; this method performs no range check of
   * its own, so any bound on the value lies in Percent or the base class.
   */
  public void setLaborUnitsCompletePercent(Percent laborUnitsCompletePercent)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_LaborUnitsCompletePercent, laborUnitsCompletePercent);
  }

  public void setNonLaborUnitsCompletePercent(Percent nonLaborUnitsCompletePercent)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_NonLaborUnitsCompletePercent, nonLaborUnitsCompletePercent);
  }

  /**
   * Early and late dates are four separate fields; the begin/end split holds here too, with the
   * start values as BeginDate and the finish values as EndDate.
   */
  public void setLateStart(BeginDate lateStart)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_LateStart, lateStart);
  }

  public void setLateFinish(EndDate lateFinish)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_LateFinish, lateFinish);
  }

  public void setEarlyStart(BeginDate earlyStart)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_EarlyStart, earlyStart);
  }

  public void setEarlyFinish(EndDate earlyFinish)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_EarlyFinish, earlyFinish);
  }

  /**
   * Separate from the planned, actual, early and late dates above; setting this field does not
   * change any of them in this class.
   */
  public void setStartDate(BeginDate startDate)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_StartDate, startDate);
  }

  public void setFinishDate(EndDate finishDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_FinishDate, finishDate);
  }

  public void setExpectFinishDate(EndDate expectFinishDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_ExpectFinishDate, expectFinishDate);
  }

  /**
   * The suspend date is stored as a BeginDate and the matching resume date as an EndDate,
   * following the same split as start and finish fields; each is written independently.
   */
  public void setSuspendDate(BeginDate suspendDate)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_SuspendDate, suspendDate);
  }

  public void setResumeDate(EndDate resumeDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_ResumeDate, resumeDate);
  }

  /**
   * At-completion duration, units and costs are written one field each; getAtCompletionUnits,
   * getAtCompletionCost and getAtCompletionExpenseCost read fields that have no setter here.
   */
  public void setAtCompletionDuration(Duration atCompletionDuration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_AtCompletionDuration, atCompletionDuration);
  }

  public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_AtCompletionLaborUnits, atCompletionLaborUnits);
  }

  public void setAtCompletionNonLaborUnits(Unit atCompletionNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_AtCompletionNonLaborUnits, atCompletionNonLaborUnits);
  }

  public void setAtCompletionLaborCost(Cost atCompletionLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_AtCompletionLaborCost, atCompletionLaborCost);
  }

  public void setAtCompletionNonLaborCost(Cost atCompletionNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_AtCompletionNonLaborCost, atCompletionNonLaborCost);
  }

  public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_AtCompletionMaterialCost, atCompletionMaterialCost);
  }

  /**
   * Rejects null and ActivityStatus.NULL with PhoenixException before writing; a valid status is
   * stored as its toString() text, and getSortActivityStatus reads a separate int field that this
   * call does not update.
   */
  public void setActivityStatus(ActivityStatus activityStatus)
    throws PhoenixException
  {
    if (activityStatus != null && activityStatus != ActivityStatus.NULL)
    {
      setStringField(ActivityDef.ID_ActivityStatus, activityStatus.toString());
    }
    else
    {
       throw new PhoenixException("ActivityStatus cannot be null.");
    }
  }

  /**
   * Same guard as the other enum setters: DurationType.NULL or null raises PhoenixException and
   * leaves the stored duration type as it was.
   */
  public void setDurationType(DurationType durationType)
    throws PhoenixException
  {
    if (durationType != null && durationType != DurationType.NULL)
    {
      setStringField(ActivityDef.ID_DurationType, durationType.toString());
    }
    else
    {
       throw new PhoenixException("DurationType cannot be null.");
    }
  }

  /**
   * A free text field, separate from the DurationType enum field; no enum check applies here, so
   * any string is stored as given.
   */
  public void setDurationTypeAssigned(String durationTypeAssigned)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_DurationTypeAssigned, durationTypeAssigned);
  }

  /**
   * Has no null or NULL-constant guard, unlike most enum setters in this class: a null argument
   * fails with a NullPointerException from toString() before anything is written, and any non-null
   * constant is stored as its text.
   */
  public void setConstraintType(ConstraintType constraintType)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ConstraintType, constraintType.toString());
  }

  /**
   * Takes java.sql.Date rather than BeginDate or EndDate and writes it through setDate;
   * getConstraintDate returns the same java.sql.Date type.
   */
  public void setConstraintDate(Date constraintDate)
    throws PhoenixException
  {
    setDate(ActivityDef.ID_ConstraintDate, constraintDate);
  }

  /**
   * Guarded like the other enum setters; a rejected value leaves the previous percent-complete
   * type in place and the PhoenixException message names PercentCompleteType.
   */
  public void setPercentCompleteType(PercentCompleteType percentCompleteType)
    throws PhoenixException
  {
    if (percentCompleteType != null && percentCompleteType != PercentCompleteType.NULL)
    {
      setStringField(ActivityDef.ID_PercentCompleteType, percentCompleteType.toString());
    }
    else
    {
       throw new PhoenixException("PercentCompleteType cannot be null.");
    }
  }

  /**
   * Physical percent complete and the DB-prefixed variant below are two fields written by separate
   * calls; setting one leaves the other as it was.
   */
  public void setPhysicalPercentComplete(Percent physicalPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_PhysicalPercentComplete, physicalPercentComplete);
  }

  /**
   * Written with setPercent like the field above, but under its own id, so a read of
   * getPhysicalPercentComplete is not affected by this call.
   */
  public void setDBPhysicalPercentComplete(Percent dBPhysicalPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_DBPhysicalPercentComplete, dBPhysicalPercentComplete);
  }

  public void setDurationPercentComplete(Percent durationPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_DurationPercentComplete, durationPercentComplete);
  }

  public void setUnitsPercentComplete(Percent unitsPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_UnitsPercentComplete, unitsPercentComplete);
  }

  public void setPercentComplete(Percent percentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_PercentComplete, percentComplete);
  }

  /**
   * The identifier is stored as plain text through setStringField; this method does not check its
   * format or uniqueness.
   */
  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_Guid, guid);
  }

  /**
   * Float values use the Duration type and setDuration, the same helper as real durations, so they
   * share that type's representation.
   */
  public void setTotalFloat(Duration totalFloat)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_TotalFloat, totalFloat);
  }

  public void setFreeFloat(Duration freeFloat)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_FreeFloat, freeFloat);
  }

  public void setDaysLate(Duration daysLate)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_DaysLate, daysLate);
  }

  /**
   * Written as a Unit; getHasTimesheetActuals reads a separate boolean field that has no setter
   * here and is not updated by this call.
   */
  public void setTimesheetActuals(Unit timesheetActuals)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TimesheetActuals, timesheetActuals);
  }

  /**
   * List fields are single strings; this class neither builds nor splits them, so the element
   * format is whatever the writer uses, and readers of getResourceIDList must expect that same
   * form.
   */
  public void setResourceIDList(String resourceIDList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ResourceIDList, resourceIDList);
  }

  public void setResourceList(String resourceList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ResourceList, resourceList);
  }

  public void setRoleIDList(String roleIDList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_RoleIDList, roleIDList);
  }

  public void setRoleList(String roleList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_RoleList, roleList);
  }

  /**
   * Predecessor and successor lists are plain strings like the other list fields; writing one does
   * not change the other, or the short-name lists further down.
   */
  public void setPreviousActivities(String previousActivities)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_PreviousActivities, previousActivities);
  }

  public void setNextActivities(String nextActivities)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_NextActivities, nextActivities);
  }

  public void setStepList(String stepList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_StepList, stepList);
  }

  public void setNotebookList(String notebookList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_NotebookList, notebookList);
  }

  public void setExpenseList(String expenseList)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ExpenseList, expenseList);
  }

  /**
   * Kept apart from getNextActivities and getPreviousActivities; each of the four relationship
   * strings is set by its own call.
   */
  public void setSuccessorActivityShortNames(String successorActivityShortNames)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_SuccessorActivityShortNames, successorActivityShortNames);
  }

  public void setPredecessorActivityShortNames(String predecessorActivityShortNames)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_PredecessorActivityShortNames, predecessorActivityShortNames);
  }

  /**
   * A boolean written with setBooleanField; this method only records the given value and does
   * nothing about the assignments themselves.
   */
  public void setAssignmentChanged(boolean assignmentChanged)
    throws PhoenixException
  {
    setBooleanField(ActivityDef.ID_AssignmentChanged, assignmentChanged);
  }

  public void setDrivingPathFlag(boolean drivingPathFlag)
    throws PhoenixException
  {
    setBooleanField(ActivityDef.ID_DrivingPathFlag, drivingPathFlag);
  }

  /**
   * This-period units live beside the this-period costs written above; units and costs are
   * independent fields, so setting units does not change any cost.
   */
  public void setActualThisPeriodLaborUnits(Unit actualThisPeriodLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_ActualThisPeriodLaborUnits, actualThisPeriodLaborUnits);
  }

  public void setActualThisPeriodNonLaborUnits(Unit actualThisPeriodNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_ActualThisPeriodNonLaborUnits, actualThisPeriodNonLaborUnits);
  }

  /**
   * Baseline start goes in as a BeginDate and baseline finish as an EndDate; getBLDuration and
   * getBLPlannedDuration read fields that have no setter in this class.
   */
  public void setBLStartDate(BeginDate bLStartDate)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_BLStartDate, bLStartDate);
  }

  public void setBLFinishDate(EndDate bLFinishDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_BLFinishDate, bLFinishDate);
  }

  /**
   * Stored as an EndDate and read back through getEndDate, in line with the other finish-type
   * dates.
   */
  public void setMilestoneDueDate(EndDate milestoneDueDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_MilestoneDueDate, milestoneDueDate);
  }

  /**
   * Only labor, non-labor and material baseline costs are settable here; getBLPlannedExpenseCost
   * and getBLPlannedCost read fields Activity never writes.
   */
  public void setBLPlannedLaborCost(Cost bLPlannedLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BLPlannedLaborCost, bLPlannedLaborCost);
  }

  public void setBLPlannedNonLaborCost(Cost bLPlannedNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BLPlannedNonLaborCost, bLPlannedNonLaborCost);
  }

  public void setBLPlannedMaterialCost(Cost bLPlannedMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BLPlannedMaterialCost, bLPlannedMaterialCost);
  }

  /**
   * Variance values for duration, start and finish are all Durations written with setDuration; the
   * cost and unit variances read by getVarCost and its neighbours have no setters here.
   */
  public void setVarDuration(Duration varDuration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_VarDuration, varDuration);
  }

  /**
   * Takes a Duration rather than a date type, and getVarStartDate returns a Duration too, so what
   * is stored here is a length of time and not a calendar date.
   */
  public void setVarStartDate(Duration varStartDate)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_VarStartDate, varStartDate);
  }

  public void setVarFinishDate(Duration varFinishDate)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_VarFinishDate, varFinishDate);
  }

  /**
   * Another Duration written with setDuration; it is independent of the total and free float
   * fields set above.
   */
  public void setRemainingFloat(Duration remainingFloat)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_RemainingFloat, remainingFloat);
  }

  /**
   * Planned value is kept both in units and as a cost, in two fields written by separate calls.
   */
  public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_PlannedValueLaborUnits, plannedValueLaborUnits);
  }

  public void setPlannedValueCost(Cost plannedValueCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_PlannedValueCost, plannedValueCost);
  }

  /**
   * A Percent stored under its own id; it is not derived here from the other percent-complete
   * fields.
   */
  public void setPerformancePercentComplete(Percent performancePercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_PerformancePercentComplete, performancePercentComplete);
  }

  /**
   * The cost and labor-unit forms of this variance are separate fields, each written by its own
   * setter.
   */
  public void setAccountingVariance(Cost accountingVariance)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_AccountingVariance, accountingVariance);
  }

  public void setAccountingVarianceLaborUnits(Unit accountingVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_AccountingVarianceLaborUnits, accountingVarianceLaborUnits);
  }

  public void setActivityPercentComplete(Percent activityPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_ActivityPercentComplete, activityPercentComplete);
  }

  /**
   * Budget at completion as a Cost and in labor units are two fields, neither computed by this
   * class.
   */
  public void setBudgetAtCompletion(Cost budgetAtCompletion)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BudgetAtCompletion, budgetAtCompletion);
  }

  public void setBudgetAtCompletionLaborUnits(Unit budgetAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_BudgetAtCompletionLaborUnits, budgetAtCompletionLaborUnits);
  }

  /**
   * Cost, labor-cost, non-labor-cost and expense-cost percent complete each have setters; the
   * material-cost percent has only a getter.
   */
  public void setCostPercentComplete(Percent costPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_CostPercentComplete, costPercentComplete);
  }

  public void setLaborCostPercentComplete(Percent laborCostPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_LaborCostPercentComplete, laborCostPercentComplete);
  }

  public void setNonLaborCostPercentComplete(Percent nonLaborCostPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_NonLaborCostPercentComplete, nonLaborCostPercentComplete);
  }

  public void setExpenseCostPercentComplete(Percent expenseCostPercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_ExpenseCostPercentComplete, expenseCostPercentComplete);
  }

  /**
   * Index values use FormattedDouble and setFormattedDouble instead of a plain double, so their
   * stored form is that type's, and the getters return FormattedDouble too.
   */
  public void setCostPerformanceIndex(FormattedDouble costPerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_CostPerformanceIndex, costPerformanceIndex);
  }

  public void setCostPerformanceIndexLaborUnits(FormattedDouble costPerformanceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_CostPerformanceIndexLaborUnits, costPerformanceIndexLaborUnits);
  }

  public void setCostVariance(Cost costVariance)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_CostVariance, costVariance);
  }

  public void setCostVarianceLaborUnits(Unit costVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_CostVarianceLaborUnits, costVarianceLaborUnits);
  }

  /**
   * Stored as FormattedDouble like the other indexes; the labor-units variant below is a separate
   * field.
   */
  public void setCostVarianceIndex(FormattedDouble costVarianceIndex)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_CostVarianceIndex, costVarianceIndex);
  }

  public void setCostVarianceIndexLaborUnits(FormattedDouble costVarianceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_CostVarianceIndexLaborUnits, costVarianceIndexLaborUnits);
  }

  public void setDurationPercentOfPlanned(Percent durationPercentOfPlanned)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_DurationPercentOfPlanned, durationPercentOfPlanned);
  }

  public void setEarnedValueCost(Cost earnedValueCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_EarnedValueCost, earnedValueCost);
  }

  public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_EarnedValueLaborUnits, earnedValueLaborUnits);
  }

  public void setEstimateAtCompletionCost(Cost estimateAtCompletionCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_EstimateAtCompletionCost, estimateAtCompletionCost);
  }

  public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_EstimateAtCompletionLaborUnits, estimateAtCompletionLaborUnits);
  }

  public void setEstimateToComplete(Cost estimateToComplete)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_EstimateToComplete, estimateToComplete);
  }

  public void setEstimateToCompletionLaborUnits(Unit estimateToCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_EstimateToCompletionLaborUnits, estimateToCompletionLaborUnits);
  }

  /**
   * The schedule percent, variance, variance index and performance index are each stored under
   * their own id; none is computed from another in this class.
   */
  public void setSchedulePercentComplete(Percent schedulePercentComplete)
    throws PhoenixException
  {
    setPercent(ActivityDef.ID_SchedulePercentComplete, schedulePercentComplete);
  }

  public void setScheduleVariance(Cost scheduleVariance)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_ScheduleVariance, scheduleVariance);
  }

  public void setScheduleVarianceLaborUnits(Unit scheduleVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_ScheduleVarianceLaborUnits, scheduleVarianceLaborUnits);
  }

  public void setScheduleVarianceIndex(FormattedDouble scheduleVarianceIndex)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_ScheduleVarianceIndex, scheduleVarianceIndex);
  }

  public void setScheduleVarianceIndexLaborUnits(FormattedDouble scheduleVarianceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_ScheduleVarianceIndexLaborUnits, scheduleVarianceIndexLaborUnits);
  }

  public void setSchedulePerformanceIndex(FormattedDouble schedulePerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_SchedulePerformanceIndex, schedulePerformanceIndex);
  }

  public void setSchedulePerformanceIndexLaborUnits(FormattedDouble schedulePerformanceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_SchedulePerformanceIndexLaborUnits, schedulePerformanceIndexLaborUnits);
  }

  /**
   * A FormattedDouble like the other indexes, with no labor-units counterpart among these setters.
   */
  public void setToCompletePerformanceIndex(FormattedDouble toCompletePerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(ActivityDef.ID_ToCompletePerformanceIndex, toCompletePerformanceIndex);
  }

  public void setVarianceAtCompletion(Cost varianceAtCompletion)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_VarianceAtCompletion, varianceAtCompletion);
  }

  public void setVarianceAtCompletionLaborUnits(Unit varianceAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_VarianceAtCompletionLaborUnits, varianceAtCompletionLaborUnits);
  }

  /**
   * A second constraint date, typed java.sql.Date like the first and written through setDate under
   * its own id.
   */
  public void setConstraintDate2(Date constraintDate2)
    throws PhoenixException
  {
    setDate(ActivityDef.ID_ConstraintDate2, constraintDate2);
  }

  /**
   * Like setConstraintType, no null or NULL-constant check is made: a null argument fails with a
   * NullPointerException from toString() before anything is stored.
   */
  public void setConstraintType2(ConstraintType constraintType2)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ConstraintType2, constraintType2.toString());
  }

  /**
   * Long text goes through setLongString as a LongString, not through setStringField, and
   * getNotesToResources returns the same type.
   */
  public void setNotesToResources(LongString notesToResources)
    throws PhoenixException
  {
    setLongString(ActivityDef.ID_NotesToResources, notesToResources);
  }

  /**
   * The note text and these two ids are separate fields; setting the text does not set the ids,
   * and setting the ids does not change the text.
   */
  public void setTaskNotesToResourcesId(ObjectId taskNotesToResourcesId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_TaskNotesToResourcesId, taskNotesToResourcesId);
  }

  public void setTaskNotesToResourcesProjectId(ObjectId taskNotesToResourcesProjectId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_TaskNotesToResourcesProjectId, taskNotesToResourcesProjectId);
  }

  /**
   * Both assigned-type lists are plain strings, stored without parsing like the other list fields.
   */
  public void setActivityCodeTypesAssigned(String activityCodeTypesAssigned)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_ActivityCodeTypesAssigned, activityCodeTypesAssigned);
  }

  public void setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(ActivityDef.ID_UDFTypesAssigned, uDFTypesAssigned);
  }

  /**
   * Long text stored with setLongString; getTaskFeedbackId and getTaskFeedbackProjectId read
   * separate id fields that this call leaves alone.
   */
  public void setFeedback(LongString feedback)
    throws PhoenixException
  {
    setLongString(ActivityDef.ID_Feedback, feedback);
  }

  public void setTaskFeedbackId(ObjectId taskFeedbackId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_TaskFeedbackId, taskFeedbackId);
  }

  public void setTaskFeedbackProjectId(ObjectId taskFeedbackProjectId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_TaskFeedbackProjectId, taskFeedbackProjectId);
  }

  /**
   * The four step counts are independent ints; nothing here checks that completed, in-progress and
   * not-started add up to the step count, so for example a count of 5 with 2, 1 and 1 is accepted.
   */
  public void setStepCount(int stepCount)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_StepCount, stepCount);
  }

  public void setStepsCompleted(int stepsCompleted)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_StepsCompleted, stepsCompleted);
  }

  public void setStepsInProgress(int stepsInProgress)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_StepsInProgress, stepsInProgress);
  }

  public void setStepsNotStarted(int stepsNotStarted)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_StepsNotStarted, stepsNotStarted);
  }

  /**
   * Float path and its order are two plain ints written by separate calls, with no range check
   * here.
   */
  public void setFloatPath(int floatPath)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_FloatPath, floatPath);
  }

  public void setFloatPathOrder(int floatPathOrder)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_FloatPathOrder, floatPathOrder);
  }

  /**
   * Past-period totals are stored apart from the this-period and cumulative actual fields; each
   * setter writes only its own id.
   */
  public void setTotalPastPeriodLaborUnits(Unit totalPastPeriodLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodLaborUnits, totalPastPeriodLaborUnits);
  }

  public void setTotalPastPeriodNonLaborUnits(Unit totalPastPeriodNonLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodNonLaborUnits, totalPastPeriodNonLaborUnits);
  }

  public void setTotalPastPeriodLaborCost(Cost totalPastPeriodLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_TotalPastPeriodLaborCost, totalPastPeriodLaborCost);
  }

  public void setTotalPastPeriodNonLaborCost(Cost totalPastPeriodNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_TotalPastPeriodNonLaborCost, totalPastPeriodNonLaborCost);
  }

  public void setTotalPastPeriodMaterialCost(Cost totalPastPeriodMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_TotalPastPeriodMaterialCost, totalPastPeriodMaterialCost);
  }

  /**
   * Takes a Unit and writes with setUnit, unlike the Cost-typed past-period costs just above;
   * getTotalPastPeriodExpenseCost returns a Unit to match.
   */
  public void setTotalPastPeriodExpenseCost(Unit totalPastPeriodExpenseCost)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodExpenseCost, totalPastPeriodExpenseCost);
  }

  public void setTotalPastPeriodPlannedValueLaborUnits(Unit totalPastPeriodPlannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodPlannedValueLaborUnits, totalPastPeriodPlannedValueLaborUnits);
  }

  /**
   * Stored as a Unit through setUnit, and its getter also returns a Unit, so the setter and getter
   * types stay in step.
   */
  public void setTotalPastPeriodPlannedValueCost(Unit totalPastPeriodPlannedValueCost)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodPlannedValueCost, totalPastPeriodPlannedValueCost);
  }

  public void setTotalPastPeriodEarnedValueLaborUnits(Unit totalPastPeriodEarnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodEarnedValueLaborUnits, totalPastPeriodEarnedValueLaborUnits);
  }

  /**
   * A Unit written with setUnit under its own id; the labor-units earned-value total above is a
   * different field.
   */
  public void setTotalPastPeriodEarnedValueCostBCWP(Unit totalPastPeriodEarnedValueCostBCWP)
    throws PhoenixException
  {
    setUnit(ActivityDef.ID_TotalPastPeriodEarnedValueCostBCWP, totalPastPeriodEarnedValueCostBCWP);
  }

  /**
   * The second baseline's start and finish follow the same BeginDate and EndDate split as the
   * first baseline, but under BL1 ids, so setting one baseline never changes the other.
   */
  public void setBL1StartDate(BeginDate bL1StartDate)
    throws PhoenixException
  {
    setBeginDate(ActivityDef.ID_BL1StartDate, bL1StartDate);
  }

  public void setBL1FinishDate(EndDate bL1FinishDate)
    throws PhoenixException
  {
    setEndDate(ActivityDef.ID_BL1FinishDate, bL1FinishDate);
  }

  /**
   * Second-baseline variances are Durations like the first-baseline ones; only duration, start and
   * finish are settable, while the cost and unit variances are read-only here.
   */
  public void setVar1Duration(Duration var1Duration)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_Var1Duration, var1Duration);
  }

  public void setVar1StartDate(Duration var1StartDate)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_Var1StartDate, var1StartDate);
  }

  public void setVar1FinishDate(Duration var1FinishDate)
    throws PhoenixException
  {
    setDuration(ActivityDef.ID_Var1FinishDate, var1FinishDate);
  }

  public void setBL1PlannedLaborCost(Cost bL1PlannedLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BL1PlannedLaborCost, bL1PlannedLaborCost);
  }

  public void setBL1PlannedNonLaborCost(Cost bL1PlannedNonLaborCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BL1PlannedNonLaborCost, bL1PlannedNonLaborCost);
  }

  public void setBL1PlannedMaterialCost(Cost bL1PlannedMaterialCost)
    throws PhoenixException
  {
    setCost(ActivityDef.ID_BL1PlannedMaterialCost, bL1PlannedMaterialCost);
  }

  /**
   * Uses the YesNo value type with setYesNo rather than a boolean, and getIsBaseline returns
   * YesNo.
   */
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(ActivityDef.ID_IsBaseline, isBaseline);
  }

  /**
   * Stored apart from the WBS id set by setWbsId; writing one leaves the other unchanged.
   */
  public void setParentWbsId(ObjectId parentWbsId)
    throws PhoenixException
  {
    setIdField(ActivityDef.ID_ParentWbsId, parentWbsId);
  }

  /**
   * A plain int written with setInt; this method does not check that the number is unique or in
   * order among activities.
   */
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(ActivityDef.ID_SequenceNum, sequenceNum);
  }

  /**
   * Getters mirror the setters: each reads one field with the typed helper that matches how its
   * setter writes it, here getIdField for an ObjectId.
   */
  public ObjectId getActivityId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ActivityId);
  }
  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_WbsId);
  }

  /**
   * Activity declares no setter for the WBS name or short name, so through this class they can
   * only be read.
   */
  public String getWbsName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_WbsName);
  }

  public String getWbsShortName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_WbsShortName);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ProjectId);
  }

  public String getProjectIdName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ProjectIdName);
  }

  public String getProjectName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ProjectName);
  }

  /**
   * Read-only here: no setter exists for this field in Activity.
   */
  public ProjectStatusCode getProjectStatusCode()
    throws PhoenixException
  {
    // The status is held as text; an unset field gives whatever getString returns for it.
    String sType = getString(ActivityDef.ID_ProjectStatusCode);
    // Turns the stored text back into an enum; what comes back for unset or unknown text is
    // decided by ProjectStatusCode.getProjectStatusCode.
    return ProjectStatusCode.getProjectStatusCode(sType);
  }

  /**
   * No setter exists for the phase in this class, so it can only be read here.
   */
  public String getWbsPhase()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_WbsPhase);
  }

  /**
   * Both cost-account lists are single strings returned as stored; neither has a setter in
   * Activity.
   */
  public String getCostAccountIDNamesList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_CostAccountIDNamesList);
  }

  public String getCostAccountNamesList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_CostAccountNamesList);
  }

  /**
   * Read-only here, like getResponsibleManager and getProjectSummaryBLProjectId below.
   */
  public ObjectId getObsId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ObsId);
  }

  public String getResponsibleManager()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ResponsibleManager);
  }

  public ObjectId getProjectSummaryBLProjectId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ProjectSummaryBLProjectId);
  }

  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ProjectWbsId);
  }

  public ObjectId getCalendarId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_CalendarId);
  }

  /**
   * A separate field from getCalendarId; setCalendarId writes only the activity's own calendar id,
   * not this one.
   */
  public ObjectId getProjectCalendarId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ProjectCalendarId);
  }

  public String getCalendarName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_CalendarName);
  }

  public ObjectId getPrimaryResourceId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_PrimaryResourceId);
  }

  /**
   * The resource name, short name and user id have no setters here; setPrimaryResourceId does not
   * refresh them in this class.
   */
  public String getPrimaryResourceName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_PrimaryResourceName);
  }

  public String getPrimaryResourceShortName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_PrimaryResourceShortName);
  }

  public ObjectId getPrimaryResourceUserId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_PrimaryResourceUserId);
  }

  public String getPrimaryResourceEmailAddress()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_PrimaryResourceEmailAddress);
  }

  public String getActivityName()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ActivityName);
  }

  /**
   * Reads the text written by setActivityType and maps it to a constant.
   */
  public ActivityType getActivityType()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_ActivityType);
    // The mapping of unset or unrecognised text is left to ActivityType.getActivityType; this
    // method neither checks for NULL nor throws on its own account.
    return ActivityType.getActivityType(sType);
  }

  /**
   * Returns an int field distinct from the ActivityType text; setActivityType does not write it,
   * so this class does nothing to keep the two in step.
   */
  public int getSortActivityType()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_SortActivityType);
  }

  public String getActivityCode()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ActivityCode);
  }

  /**
   * Returns a primitive double, so an unset field cannot show up as null here; the value for that
   * case comes from getDouble.
   */
  public double getEstimatedWeight()
    throws PhoenixException
  {
    return getDouble(ActivityDef.ID_EstimatedWeight);
  }

  public boolean getAutoComputeActualFlag()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_AutoComputeActualFlag);
  }

  /**
   * Returns the stored text as it is, without turning it into a boolean.
   */
  public String getLockPlanFlag()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_LockPlanFlag);
  }

  /**
   * Same pattern as getActivityType: read the text, then convert it with
   * ActivityPriority.getActivityPriority.
   */
  public ActivityPriority getActivityPriority()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_ActivityPriority);
    return ActivityPriority.getActivityPriority(sType);
  }

  /**
   * An int field separate from the priority text; no setter exists for it in this class.
   */
  public int getSortActivityPriority()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_SortActivityPriority);
  }

  /**
   * Converts the stored text with ReviewStatus.getReviewStatus; any handling of unknown text lives
   * there.
   */
  public ReviewStatus getReviewStatus()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_ReviewStatus);
    return ReviewStatus.getReviewStatus(sType);
  }

  public EndDate getReviewFinishDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_ReviewFinishDate);
  }

  public boolean getReviewFeedback()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_ReviewFeedback);
  }

  /**
   * This and the project-level flags below have no setters in Activity and are returned as
   * primitive booleans from getBooleanField.
   */
  public boolean getProjectPhysicalPctCptUseSteps()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_ProjectPhysicalPctCptUseSteps);
  }

  /**
   * A read-only double here, returned as a primitive.
   */
  public double getDefaultPricePerTime()
    throws PhoenixException
  {
    return getDouble(ActivityDef.ID_DefaultPricePerTime);
  }

  /**
   * Project planned and remaining starts are read-only BeginDate fields, distinct from this
   * activity's own getPlannedStart and getRemainingStart.
   */
  public BeginDate getProjectPlannedStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_ProjectPlannedStart);
  }

  public BeginDate getProjectRemainingStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_ProjectRemainingStart);
  }

  public boolean getProjectAddActualToRemaining()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_ProjectAddActualToRemaining);
  }

  public boolean getProjectSetPlannedToRemaining()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_ProjectSetPlannedToRemaining);
  }

  public boolean getProjectLinkRemainingToPlanned()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_ProjectLinkRemainingToPlanned);
  }

  public boolean getProjectLinkActualThisPeriod()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_ProjectLinkActualThisPeriod);
  }

  public boolean getUseProjectBaselineForEV()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_UseProjectBaselineForEV);
  }

  public BeginDate getDataDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_DataDate);
  }

  /**
   * Read-only boolean; Activity has no setter for it.
   */
  public boolean getHasManualCurveAssignment()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_HasManualCurveAssignment);
  }

  public BeginDate getPlannedStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_PlannedStart);
  }

  public EndDate getPlannedFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_PlannedFinish);
  }

  public Duration getPlannedDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_PlannedDuration);
  }

  public Unit getPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_PlannedLaborUnits);
  }

  public Unit getPlannedNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_PlannedNonLaborUnits);
  }

  /**
   * Read-only total field; setPlannedLaborUnits and setPlannedNonLaborUnits write other ids and do
   * not change what this returns in this class.
   */
  public Unit getPlannedUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_PlannedUnits);
  }

  /**
   * Returns the plain int written by setCosts.
   */
  public int getCosts()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_Costs);
  }

  public Cost getPlannedLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_PlannedLaborCost);
  }

  public Cost getPlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_PlannedNonLaborCost);
  }

  public Cost getPlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_PlannedMaterialCost);
  }

  /**
   * Read-only Cost field; the three planned cost setters write other ids, so this value is not
   * summed here from them.
   */
  public Cost getPlannedCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_PlannedCost);
  }

  public BeginDate getActualStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_ActualStart);
  }

  public EndDate getActualFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_ActualFinish);
  }

  public EndDate getActualProgressDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_ActualProgressDate);
  }

  public Duration getActualDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_ActualDuration);
  }

  public Unit getActualLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ActualLaborUnits);
  }

  public Unit getActualNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ActualNonLaborUnits);
  }

  /**
   * Read-only Unit; setting actual labor or non-labor units writes other fields.
   */
  public Unit getActualUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ActualUnits);
  }

  public Cost getActualLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualLaborCost);
  }

  public Cost getActualNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualNonLaborCost);
  }

  public Cost getActualMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualMaterialCost);
  }

  /**
   * Read-only Cost under its own id, not computed here from the labor, non-labor and material
   * actual costs.
   */
  public Cost getActualCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualCost);
  }

  public Cost getActualThisPeriodLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualThisPeriodLaborCost);
  }

  public Cost getActualThisPeriodNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualThisPeriodNonLaborCost);
  }

  public Cost getActualThisPeriodMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualThisPeriodMaterialCost);
  }

  public BeginDate getRemainingStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_RemainingStart);
  }

  public EndDate getRemainingFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_RemainingFinish);
  }

  public BeginDate getRemainingLateStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_RemainingLateStart);
  }

  public EndDate getRemainingLateFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_RemainingLateFinish);
  }

  public Duration getRemainingDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_RemainingDuration);
  }

  public Duration getRemainingLateDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_RemainingLateDuration);
  }

  public Unit getRemainingLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_RemainingLaborUnits);
  }

  public Unit getRemainingLateLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_RemainingLateLaborUnits);
  }

  public Unit getRemainingNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_RemainingNonLaborUnits);
  }

  public Unit getRemainingLateNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_RemainingLateNonLaborUnits);
  }

  /**
   * Read-only total; the remaining labor and non-labor unit setters write other fields.
   */
  public Unit getRemainingUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_RemainingUnits);
  }

  public Cost getRemainingLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingLaborCost);
  }

  public Cost getRemainingLateLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingLateLaborCost);
  }

  public Cost getRemainingNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingNonLaborCost);
  }

  public Cost getRemainingLateNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingLateNonLaborCost);
  }

  public Cost getRemainingMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingMaterialCost);
  }

  public Cost getRemainingLateMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingLateMaterialCost);
  }

  /**
   * This and getRemainingLateCost are read-only Cost fields, not sums computed in this class.
   */
  public Cost getRemainingCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingCost);
  }

  public Cost getRemainingLateCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingLateCost);
  }

  /**
   * Returns the int written by setExpenseCosts, which is separate from the Cost-typed expense
   * getters that follow.
   */
  public int getExpenseCosts()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_ExpenseCosts);
  }

  /**
   * Planned, actual, remaining and remaining-late expense costs are all read-only here; Activity
   * has no setters for them.
   */
  public Cost getPlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_PlannedExpenseCost);
  }

  public Cost getActualExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualExpenseCost);
  }

  public Cost getRemainingExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingExpenseCost);
  }

  public Cost getRemainingLateExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_RemainingLateExpenseCost);
  }

  /**
   * Returns the Percent written by setLaborUnitsCompletePercent, read through getPercent.
   */
  public Percent getLaborUnitsCompletePercent()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_LaborUnitsCompletePercent);
  }

  public Percent getNonLaborUnitsCompletePercent()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_NonLaborUnitsCompletePercent);
  }

  public BeginDate getLateStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_LateStart);
  }

  public EndDate getLateFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_LateFinish);
  }

  public BeginDate getEarlyStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_EarlyStart);
  }

  public EndDate getEarlyFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_EarlyFinish);
  }

  public BeginDate getStartDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_StartDate);
  }

  public EndDate getFinishDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_FinishDate);
  }

  /**
   * Anticipated start and finish have no setters here and follow the usual BeginDate and EndDate
   * split.
   */
  public BeginDate getAnticipatedStart()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_AnticipatedStart);
  }

  public EndDate getAnticipatedFinish()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_AnticipatedFinish);
  }

  /**
   * Returns the EndDate written by setExpectFinishDate.
   */
  public EndDate getExpectFinishDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_ExpectFinishDate);
  }

  public BeginDate getSuspendDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_SuspendDate);
  }

  public EndDate getResumeDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_ResumeDate);
  }

  public Duration getAtCompletionDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_AtCompletionDuration);
  }

  public Unit getAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_AtCompletionLaborUnits);
  }

  public Unit getAtCompletionNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_AtCompletionNonLaborUnits);
  }

  /**
   * Read-only total; only the labor and non-labor at-completion units are settable.
   */
  public Unit getAtCompletionUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_AtCompletionUnits);
  }

  public Cost getAtCompletionLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_AtCompletionLaborCost);
  }

  public Cost getAtCompletionNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_AtCompletionNonLaborCost);
  }

  public Cost getAtCompletionMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_AtCompletionMaterialCost);
  }

  /**
   * This and getAtCompletionExpenseCost are read-only Cost fields in Activity.
   */
  public Cost getAtCompletionCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_AtCompletionCost);
  }

  public Cost getAtCompletionExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_AtCompletionExpenseCost);
  }

  /**
   * Reads the text written by setActivityStatus.
   */
  public ActivityStatus getActivityStatus()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_ActivityStatus);
    // Mapping from text to constant, including any default for unset text, is done by
    // ActivityStatus.getActivityStatus.
    return ActivityStatus.getActivityStatus(sType);
  }

  /**
   * A separate int field that setActivityStatus does not write.
   */
  public int getSortActivityStatus()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_SortActivityStatus);
  }

  /**
   * Converts the stored text with DurationType.getDurationType; unlike the setter, this method
   * raises no error of its own when the result is DurationType.NULL.
   */
  public DurationType getDurationType()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_DurationType);
    return DurationType.getDurationType(sType);
  }

  /**
   * Read-only int kept apart from the duration type text.
   */
  public int getSortDurationType()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_SortDurationType);
  }

  /**
   * Returns the free text written by setDurationTypeAssigned, with no enum conversion.
   */
  public String getDurationTypeAssigned()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_DurationTypeAssigned);
  }

  /**
   * Reads back what setConstraintType stored, which is the constant's toString() text.
   */
  public ConstraintType getConstraintType()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_ConstraintType);
    // Whatever ConstraintType.getConstraintType gives for unset or unknown text is returned
    // unchanged.
    return ConstraintType.getConstraintType(sType);
  }

  /**
   * Returns java.sql.Date as written by setConstraintDate, not a BeginDate or EndDate.
   */
  public Date getConstraintDate()
    throws PhoenixException
  {
    return getDate(ActivityDef.ID_ConstraintDate);
  }

  /**
   * External early start and late finish are read-only, using BeginDate and EndDate respectively.
   */
  public BeginDate getExternalEarlyStartDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_ExternalEarlyStartDate);
  }

  public EndDate getExternalLateFinishDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_ExternalLateFinishDate);
  }

  /**
   * Converts the text written by setPercentCompleteType back to a constant with
   * PercentCompleteType.getPercentCompleteType.
   */
  public PercentCompleteType getPercentCompleteType()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_PercentCompleteType);
    return PercentCompleteType.getPercentCompleteType(sType);
  }

  public Percent getPhysicalPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_PhysicalPercentComplete);
  }

  public Percent getDBPhysicalPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_DBPhysicalPercentComplete);
  }

  public Percent getDurationPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_DurationPercentComplete);
  }

  public Percent getUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_UnitsPercentComplete);
  }

  public Percent getPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_PercentComplete);
  }

  /**
   * Returns the text as written by setGuid, with no parsing.
   */
  public String getGuid()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_Guid);
  }

  /**
   * Total float, free float and days late are Durations read through getDuration.
   */
  public Duration getTotalFloat()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_TotalFloat);
  }

  public Duration getFreeFloat()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_FreeFloat);
  }

  public Duration getDaysLate()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_DaysLate);
  }

  public Unit getTimesheetActuals()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TimesheetActuals);
  }

  /**
   * Read-only boolean, kept apart from the Unit value returned by getTimesheetActuals.
   */
  public boolean getHasTimesheetActuals()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_HasTimesheetActuals);
  }

  /**
   * Returns the list text exactly as stored; callers that need elements must split it themselves.
   */
  public String getResourceIDList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ResourceIDList);
  }

  public String getResourceList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ResourceList);
  }

  public String getRoleIDList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_RoleIDList);
  }

  public String getRoleList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_RoleList);
  }

  public String getPreviousActivities()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_PreviousActivities);
  }

  public String getNextActivities()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_NextActivities);
  }

  public String getStepList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_StepList);
  }

  public String getNotebookList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_NotebookList);
  }

  public String getExpenseList()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ExpenseList);
  }

  public String getSuccessorActivityShortNames()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_SuccessorActivityShortNames);
  }

  public String getPredecessorActivityShortNames()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_PredecessorActivityShortNames);
  }

  /**
   * Returns the flag written by setAssignmentChanged.
   */
  public boolean getAssignmentChanged()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_AssignmentChanged);
  }

  /**
   * A read-only Duration; Activity has no setter for it.
   */
  public Duration getProjectCriticalDrtnHrCnt()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_ProjectCriticalDrtnHrCnt);
  }

  public boolean getDrivingPathFlag()
    throws PhoenixException
  {
    return getBooleanField(ActivityDef.ID_DrivingPathFlag);
  }

  public Unit getActualThisPeriodLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ActualThisPeriodLaborUnits);
  }

  public Unit getActualThisPeriodNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ActualThisPeriodNonLaborUnits);
  }

  /**
   * Baseline activity and calendar ids for both baselines are read-only ObjectIds here.
   */
  public ObjectId getBLActivityId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_BLActivityId);
  }

  public ObjectId getBL1ActivityId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_BL1ActivityId);
  }

  public ObjectId getBLCalendarId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_BLCalendarId);
  }

  public ObjectId getBL1CalendarId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_BL1CalendarId);
  }

  /**
   * Suspend dates for the baselines are BeginDates and resume dates EndDates, all read-only in
   * this class.
   */
  public BeginDate getBLSuspendDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_BLSuspendDate);
  }

  public EndDate getBLResumeDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_BLResumeDate);
  }

  public BeginDate getBL1SuspendDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_BL1SuspendDate);
  }

  public EndDate getBL1ResumeDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_BL1ResumeDate);
  }

  public BeginDate getBLStartDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_BLStartDate);
  }

  public EndDate getBLFinishDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_BLFinishDate);
  }

  /**
   * BLDuration and BLPlannedDuration are two distinct read-only fields with different ids.
   */
  public Duration getBLDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_BLDuration);
  }

  public EndDate getMilestoneDueDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_MilestoneDueDate);
  }

  public Cost getBLPlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BLPlannedExpenseCost);
  }

  public Cost getBLPlannedLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BLPlannedLaborCost);
  }

  public Cost getBLPlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BLPlannedNonLaborCost);
  }

  public Cost getBLPlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BLPlannedMaterialCost);
  }

  /**
   * Read-only baseline total; the three settable baseline costs write other ids.
   */
  public Cost getBLPlannedCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BLPlannedCost);
  }

  public Unit getBLPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_BLPlannedLaborUnits);
  }

  public Unit getBLPlannedNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_BLPlannedNonLaborUnits);
  }

  public Duration getBLPlannedDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_BLPlannedDuration);
  }

  /**
   * Cost and unit variances against the baseline are read-only here; only the duration, start and
   * finish variances have setters.
   */
  public Cost getVarExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_VarExpenseCost);
  }

  public Cost getVarLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_VarLaborCost);
  }

  public Cost getVarNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_VarNonLaborCost);
  }

  public Cost getVarMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_VarMaterialCost);
  }

  public Cost getVarCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_VarCost);
  }

  public Unit getVarLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_VarLaborUnits);
  }

  public Unit getVarNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_VarNonLaborUnits);
  }

  public Duration getVarDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_VarDuration);
  }

  /**
   * Returns a Duration, matching setVarStartDate, not a calendar date.
   */
  public Duration getVarStartDate()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_VarStartDate);
  }

  public Duration getVarFinishDate()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_VarFinishDate);
  }

  public Duration getRemainingFloat()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_RemainingFloat);
  }

  public Unit getPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_PlannedValueLaborUnits);
  }

  public Cost getPlannedValueCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_PlannedValueCost);
  }

  public Percent getPerformancePercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_PerformancePercentComplete);
  }

  public Cost getAccountingVariance()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_AccountingVariance);
  }

  public Unit getAccountingVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_AccountingVarianceLaborUnits);
  }

  /**
   * Returns the Percent written by setActivityPercentComplete.
   */
  public Percent getActivityPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_ActivityPercentComplete);
  }

  public Cost getBudgetAtCompletion()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BudgetAtCompletion);
  }

  public Unit getBudgetAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_BudgetAtCompletionLaborUnits);
  }

  public Percent getCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_CostPercentComplete);
  }

  public Percent getLaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_LaborCostPercentComplete);
  }

  public Percent getNonLaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_NonLaborCostPercentComplete);
  }

  /**
   * Read-only here: Activity has setters for the other cost percents but none for the material
   * one.
   */
  public Percent getMaterialCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_MaterialCostPercentComplete);
  }

  public Percent getExpenseCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_ExpenseCostPercentComplete);
  }

  /**
   * Indexes come back as FormattedDouble, the same type their setters take.
   */
  public FormattedDouble getCostPerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_CostPerformanceIndex);
  }

  public FormattedDouble getCostPerformanceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_CostPerformanceIndexLaborUnits);
  }

  public Cost getCostVariance()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_CostVariance);
  }

  public Unit getCostVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_CostVarianceLaborUnits);
  }

  public FormattedDouble getCostVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_CostVarianceIndex);
  }

  public FormattedDouble getCostVarianceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_CostVarianceIndexLaborUnits);
  }

  /**
   * Read-only here, whereas getDurationPercentOfPlanned below has a matching setter.
   */
  public Percent getCostPercentOfPlanned()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_CostPercentOfPlanned);
  }

  public Percent getDurationPercentOfPlanned()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_DurationPercentOfPlanned);
  }

  public Cost getEarnedValueCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_EarnedValueCost);
  }

  public Unit getEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_EarnedValueLaborUnits);
  }

  public Cost getEstimateAtCompletionCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_EstimateAtCompletionCost);
  }

  public Unit getEstimateAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_EstimateAtCompletionLaborUnits);
  }

  public Cost getEstimateToComplete()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_EstimateToComplete);
  }

  public Unit getEstimateToCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_EstimateToCompletionLaborUnits);
  }

  public Percent getSchedulePercentComplete()
    throws PhoenixException
  {
    return getPercent(ActivityDef.ID_SchedulePercentComplete);
  }

  public Cost getScheduleVariance()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ScheduleVariance);
  }

  public Unit getScheduleVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ScheduleVarianceLaborUnits);
  }

  public FormattedDouble getScheduleVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_ScheduleVarianceIndex);
  }

  public FormattedDouble getScheduleVarianceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_ScheduleVarianceIndexLaborUnits);
  }

  public FormattedDouble getSchedulePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_SchedulePerformanceIndex);
  }

  public FormattedDouble getSchedulePerformanceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_SchedulePerformanceIndexLaborUnits);
  }

  public FormattedDouble getToCompletePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ActivityDef.ID_ToCompletePerformanceIndex);
  }

  public Cost getVarianceAtCompletion()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_VarianceAtCompletion);
  }

  public Unit getVarianceAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_VarianceAtCompletionLaborUnits);
  }

  public Date getConstraintDate2()
    throws PhoenixException
  {
    return getDate(ActivityDef.ID_ConstraintDate2);
  }

  /**
   * Same conversion as getConstraintType, applied to the second constraint's text.
   */
  public ConstraintType getConstraintType2()
    throws PhoenixException
  {
    String sType = getString(ActivityDef.ID_ConstraintType2);
    return ConstraintType.getConstraintType(sType);
  }

  /**
   * Returns the LongString written by setNotesToResources.
   */
  public LongString getNotesToResources()
    throws PhoenixException
  {
    return getLongString(ActivityDef.ID_NotesToResources);
  }

  public ObjectId getTaskNotesToResourcesId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_TaskNotesToResourcesId);
  }

  public ObjectId getTaskNotesToResourcesProjectId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_TaskNotesToResourcesProjectId);
  }

  public String getActivityCodeTypesAssigned()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_ActivityCodeTypesAssigned);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_UDFTypesAssigned);
  }

  public LongString getFeedback()
    throws PhoenixException
  {
    return getLongString(ActivityDef.ID_Feedback);
  }

  public ObjectId getTaskFeedbackId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_TaskFeedbackId);
  }

  public ObjectId getTaskFeedbackProjectId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_TaskFeedbackProjectId);
  }

  /**
   * Activity, completed, in-progress and not-started counts are read-only ints here, unlike the
   * step counts, which have setters.
   */
  public int getActivityCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_ActivityCount);
  }

  public int getActivityCompletedCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_ActivityCompletedCount);
  }

  public int getActivityInProgressCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_ActivityInProgressCount);
  }

  public int getActivityNotStartedCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_ActivityNotStartedCount);
  }

  /**
   * Baseline activity counts, read-only ints under their own ids.
   */
  public int getBLActivityCompletedCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_BLActivityCompletedCount);
  }

  public int getBLActivityInProgressCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_BLActivityInProgressCount);
  }

  public int getBLActivityNotStartedCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_BLActivityNotStartedCount);
  }

  /**
   * A read-only int in this class.
   */
  public int getAssignmentCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_AssignmentCount);
  }

  /**
   * Returns the int written by setStepCount; it is not computed from the three step-status counts.
   */
  public int getStepCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_StepCount);
  }

  public int getStepsCompleted()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_StepsCompleted);
  }

  public int getStepsInProgress()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_StepsInProgress);
  }

  public int getStepsNotStarted()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_StepsNotStarted);
  }

  public int getFloatPath()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_FloatPath);
  }

  public int getFloatPathOrder()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_FloatPathOrder);
  }

  /**
   * Read-only Cost; the other this-period costs have setters but the expense one does not.
   */
  public Cost getActualThisPeriodExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ActualThisPeriodExpenseCost);
  }

  /**
   * This-period earned and planned values, as units and as cost, are all read-only here.
   */
  public Unit getThisPeriodEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ThisPeriodEarnedValueLaborUnits);
  }

  public Cost getThisPeriodEarnedValueCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ThisPeriodEarnedValueCost);
  }

  public Unit getThisPeriodPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_ThisPeriodPlannedValueLaborUnits);
  }

  public Cost getThisPeriodPlannedValueCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_ThisPeriodPlannedValueCost);
  }

  /**
   * Returns the Unit written by setTotalPastPeriodLaborUnits.
   */
  public Unit getTotalPastPeriodLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodLaborUnits);
  }

  public Unit getTotalPastPeriodNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodNonLaborUnits);
  }

  public Cost getTotalPastPeriodLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_TotalPastPeriodLaborCost);
  }

  public Cost getTotalPastPeriodNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_TotalPastPeriodNonLaborCost);
  }

  public Cost getTotalPastPeriodMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_TotalPastPeriodMaterialCost);
  }

  /**
   * Returns a Unit, matching setTotalPastPeriodExpenseCost, rather than the Cost type used for the
   * other past-period costs.
   */
  public Unit getTotalPastPeriodExpenseCost()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodExpenseCost);
  }

  public Unit getTotalPastPeriodPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodPlannedValueLaborUnits);
  }

  /**
   * A Unit, as written by setTotalPastPeriodPlannedValueCost.
   */
  public Unit getTotalPastPeriodPlannedValueCost()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodPlannedValueCost);
  }

  public Unit getTotalPastPeriodEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodEarnedValueLaborUnits);
  }

  public Unit getTotalPastPeriodEarnedValueCostBCWP()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_TotalPastPeriodEarnedValueCostBCWP);
  }

  /**
   * Create and last-update dates come back as java.sql.Date through getDate and have no setters in
   * Activity.
   */
  public Date getCreateDate()
    throws PhoenixException
  {
    return getDate(ActivityDef.ID_CreateDate);
  }

  public Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(ActivityDef.ID_LastUpdateDate);
  }

  /**
   * Creating and last-updating users are read-only strings.
   */
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(ActivityDef.ID_LastUpdateUser);
  }

  public BeginDate getBL1StartDate()
    throws PhoenixException
  {
    return getBeginDate(ActivityDef.ID_BL1StartDate);
  }

  public EndDate getBL1FinishDate()
    throws PhoenixException
  {
    return getEndDate(ActivityDef.ID_BL1FinishDate);
  }

  /**
   * Read-only Duration for the second baseline, separate from getBL1PlannedDuration.
   */
  public Duration getBL1Duration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_BL1Duration);
  }

  public Cost getVar1ExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_Var1ExpenseCost);
  }

  public Cost getVar1LaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_Var1LaborCost);
  }

  public Cost getVar1NonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_Var1NonLaborCost);
  }

  public Cost getVar1MaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_Var1MaterialCost);
  }

  /**
   * Second-baseline cost and unit variances are read-only; only the duration, start and finish
   * variances are settable.
   */
  public Cost getVar1Cost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_Var1Cost);
  }

  public Unit getVar1LaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_Var1LaborUnits);
  }

  public Unit getVar1NonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_Var1NonLaborUnits);
  }

  public Duration getVar1Duration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_Var1Duration);
  }

  public Duration getVar1StartDate()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_Var1StartDate);
  }

  public Duration getVar1FinishDate()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_Var1FinishDate);
  }

  /**
   * Planned expense cost and total planned cost for the second baseline have no setters; labor,
   * non-labor and material do.
   */
  public Cost getBL1PlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BL1PlannedExpenseCost);
  }

  public Cost getBL1PlannedLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BL1PlannedLaborCost);
  }

  public Cost getBL1PlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BL1PlannedNonLaborCost);
  }

  public Cost getBL1PlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BL1PlannedMaterialCost);
  }

  public Cost getBL1PlannedCost()
    throws PhoenixException
  {
    return getCost(ActivityDef.ID_BL1PlannedCost);
  }

  public Unit getBL1PlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_BL1PlannedLaborUnits);
  }

  public Unit getBL1PlannedNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ActivityDef.ID_BL1PlannedNonLaborUnits);
  }

  public Duration getBL1PlannedDuration()
    throws PhoenixException
  {
    return getDuration(ActivityDef.ID_BL1PlannedDuration);
  }

  /**
   * Returns the YesNo value written by setIsBaseline.
   */
  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(ActivityDef.ID_IsBaseline);
  }

  /**
   * Second-baseline activity counts are read-only ints.
   */
  public int getBL1ActivityCompletedCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_BL1ActivityCompletedCount);
  }

  public int getBL1ActivityInProgressCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_BL1ActivityInProgressCount);
  }

  public int getBL1ActivityNotStartedCount()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_BL1ActivityNotStartedCount);
  }

  /**
   * Returns the id written by setParentWbsId, not the one from setWbsId.
   */
  public ObjectId getParentWbsId()
    throws PhoenixException
  {
    return getIdField(ActivityDef.ID_ParentWbsId);
  }

  /**
   * Returns the int written by setSequenceNum.
   */
  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(ActivityDef.ID_SequenceNum);
  }

  /**
   * Reads one element of an indexed string field; the index is passed straight to
   * getStringElement, so bounds handling and what an out-of-range index does are decided there.
   */
  public String getOwnerNamesArray(int index)
    throws PhoenixException
  {
    return getStringElement(ActivityDef.ID_OwnerNamesArray, index);
  }

  /**
   * Read-only: Activity has no setter for the spread field.
   */
  public ActivitySpread getActivitySpread()
    throws PhoenixException
  {
    // The base returns a general spread object that is cast here; if the field held a spread of
    // another class, the cast would throw ClassCastException, while a null result passes through
    // the cast as null.
    return(ActivitySpread)getBaseSpreadField(ActivityDef.ID_ActivitySpread);
  }

} // Activity
