package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.ActivitySpread;
import com.pelsavia.enm.ActivityPriority;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectStatusCode;
import com.pelsavia.enm.ReviewStatus;

import java.io.Serializable;

/**
 * Client-side business object bound to ActivityDef.ACTIVITY_DEF. Every setter takes its value as a
 * String and passes it to a typed helper inherited from UdfBO or BusinessObject, and every getter
 * returns a display String. The setters and the enum getters address fields by literal position
 * numbers, while the other getters use ActivityDef.FLD_ constants, and nothing in this class ties
 * the two together. If a field's position in ActivityDef changes, each literal used for that field
 * here has to be updated by hand. The class declares no fields of its own, so whatever is
 * serialized is held by the superclasses.
 */
public class Activity extends UdfBO implements Serializable
{
  /** Constructs an Activity object.
   *  @param session the session object.
   *  @throws PhoenixException whenever Phoenix error occurs.
   */
  public Activity(PSessionCommands session) throws PhoenixException
  {
    // A null ObjectId creates an activity with no identity yet, unlike the constructor below,
    // which binds to an existing one.
    super(session, ActivityDef.ACTIVITY_DEF, null);
  }

  public Activity(PSessionCommands session, ObjectId objID) throws PhoenixException
  {
    // Binds to the activity with the given id, using the same ACTIVITY_DEF definition as the other
    // constructor.
    super(session, ActivityDef.ACTIVITY_DEF, objID);
  }

  public static String addIconFieldNames(String fieldNames) throws PhoenixException
  {
    // Static, so callers can build a field list before any Activity exists. It only supplies this
    // class's definition to the shared BusinessObject routine.
    return BusinessObject.addIconFieldNames(ActivityDef.ACTIVITY_DEF, fieldNames);
  }

  /** Sets the long string - activityId*/
  public void setActivityId(String activityId) throws PhoenixException
  {
      // Id fields are written with setObjectId, which takes the id as text. The getters read them
      // back with formatIdValue rather than formatString.
      setObjectId(ActivityDef.ID_ActivityId, activityId);
  }

  /** Sets the long string - wbsId*/
  public void setWbsId(String wbsId) throws PhoenixException
  {
      // The WBS id is stored at position 1 through setObjectId. Related names such as wbsName can
      // only be read.
      setObjectId(ActivityDef.ID_WbsId, wbsId);
  }

  /** Sets the long string - projectId*/
  public void setProjectId(String projectId) throws PhoenixException
  {
      // The project id is stored at position 4. The project name getters have no setters.
      setObjectId(ActivityDef.ID_ProjectId, projectId);
  }

  /** Sets the long string - projectWbsId*/
  public void setProjectWbsId(String projectWbsId) throws PhoenixException
  {
      // The project WBS id is stored at position 14 as an object id.
      setObjectId(ActivityDef.ID_ProjectWbsId, projectWbsId);
  }

  /** Sets the long string - calendarId*/
  public void setCalendarId(String calendarId) throws PhoenixException
  {
      // The calendar id is stored at position 15. projectCalendarId and calendarName can only be
      // read.
      setObjectId(ActivityDef.ID_CalendarId, calendarId);
  }

  /** Sets the long string - primaryResourceId*/
  public void setPrimaryResourceId(String primaryResourceId) throws PhoenixException
  {
      // The primary resource id is stored at position 18. The resource name, short name and user
      // id can only be read.
      setObjectId(ActivityDef.ID_PrimaryResourceId, primaryResourceId);
  }

  /** Sets the long string - primaryResourceEmailAddress*/
  public void setPrimaryResourceEmailAddress(String primaryResourceEmailAddress) throws PhoenixException
  {
      // The email address is stored as a plain string at position 22, not as an id, and is read
      // with formatString.
      setStringValue(ActivityDef.ID_PrimaryResourceEmailAddress, primaryResourceEmailAddress);
  }

  /** Sets the long string - activityName*/
  public void setActivityName(String activityName) throws PhoenixException
  {
      // The activity name is stored at position 25, next to the activity type at 26.
      setStringValue(ActivityDef.ID_ActivityName, activityName);
  }

  /** Sets the enum item - activityType*/
  public void setActivityType(String activityType) throws PhoenixException
  {
    // The input is resolved through ActivityType.getActivityType, and that result's toString() is
    // what gets stored, so the stored text is the enum's own form rather than the caller's
    // spelling. The position, 26, must stay equal to the one getActivityType reads with
    // formatDefault.
    setStringValue(ActivityDef.ID_ActivityType, ActivityType.getActivityType(activityType).toString());
  }

  /** Sets the long string - activityCode*/
  public void setActivityCode(String activityCode) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_ActivityCode, activityCode);
  }

  /** Sets the double value - estimatedWeight*/
  public void setEstimatedWeight(String estimatedWeight) throws PhoenixException
  {
      // The weight goes through setNonNegativeValue rather than setFormattedDouble, which the
      // index fields use. It is the only field in this class written with that helper.
      setNonNegativeValue(ActivityDef.ID_EstimatedWeight, estimatedWeight);
  }

  /** Sets the boolean value - autoComputeActualFlag*/
  public void setAutoComputeActualFlag(String autoComputeActualFlag) throws PhoenixException
  {
      // Boolean flags go through setBoolean and are read with formatBoolean. isBaseline is the
      // exception and uses the yes/no helpers.
      setBoolean(ActivityDef.ID_AutoComputeActualFlag, autoComputeActualFlag);
  }

  /** Sets the long string - lockPlanFlag*/
  public void setLockPlanFlag(String lockPlanFlag) throws PhoenixException
  {
      // Despite its name, this flag is stored through setStringValue, not setBoolean.
      // getLockPlanFlag reads it back with formatString.
      setStringValue(ActivityDef.ID_LockPlanFlag, lockPlanFlag);
  }

  /** Sets the enum item - activityPriority*/
  public void setActivityPriority(String activityPriority) throws PhoenixException
  {
    // Stores the ActivityPriority toString() form, not the raw input. Position 32 is shared with
    // getActivityPriority.
    setStringValue(ActivityDef.ID_ActivityPriority, ActivityPriority.getActivityPriority(activityPriority).toString());
  }

  /** Sets the enum item - reviewStatus*/
  public void setReviewStatus(String reviewStatus) throws PhoenixException
  {
    // Stores the ReviewStatus toString() form at position 34, the position getReviewStatus reads.
    setStringValue(ActivityDef.ID_ReviewStatus, ReviewStatus.getReviewStatus(reviewStatus).toString());
  }

  /** Sets the date2 - reviewFinishDate*/
  public void setReviewFinishDate(String reviewFinishDate) throws PhoenixException
  {
      // reviewFinishDate is handled as a finish date: it is written with setEndDate2 and read with
      // formatDateTime.
      setEndDate2(ActivityDef.ID_ReviewFinishDate, reviewFinishDate);
  }

  /** Sets the boolean value - reviewFeedback*/
  public void setReviewFeedback(String reviewFeedback) throws PhoenixException
  {
      setBoolean(ActivityDef.ID_ReviewFeedback, reviewFeedback);
  }

  /** Sets the boolean value - useProjectBaselineForEV*/
  public void setUseProjectBaselineForEV(String useProjectBaselineForEV) throws PhoenixException
  {
      setBoolean(ActivityDef.ID_UseProjectBaselineForEV, useProjectBaselineForEV);
  }

  /** Sets the date1 - dataDate*/
  public void setDataDate(String dataDate) throws PhoenixException
  {
      // The data date uses the start-date helper, and getDataDate formats it with formatTime like
      // the other start dates.
      setBeginDate(ActivityDef.ID_DataDate, dataDate);
  }

  /** Sets the date1 - plannedStart*/
  public void setPlannedStart(String plannedStart) throws PhoenixException
  {
      // Start dates go through setBeginDate and finish dates through setEndDate2. On the read
      // side, getPlannedStart uses formatTime and getPlannedFinish uses formatDateTime. A new date
      // field should use the same helpers as its start or finish siblings so that the setter and
      // getter stay paired.
      setBeginDate(ActivityDef.ID_PlannedStart, plannedStart);
  }

  /** Sets the date2 - plannedFinish*/
  public void setPlannedFinish(String plannedFinish) throws PhoenixException
  {
      // Finish dates use setEndDate2, the counterpart of the setBeginDate used for plannedStart.
      // getPlannedFinish reads it with formatDateTime.
      setEndDate2(ActivityDef.ID_PlannedFinish, plannedFinish);
  }

  /** Sets the duration - plannedDuration*/
  public void setPlannedDuration(String plannedDuration) throws PhoenixException
  {
      // Durations go through setDuration. Floats and the start/finish variance fields also use
      // this helper.
      setDuration(ActivityDef.ID_PlannedDuration, plannedDuration);
  }

  /** Sets the Unit - plannedLaborUnits*/
  public void setPlannedLaborUnits(String plannedLaborUnits) throws PhoenixException
  {
      // Units go through setUnit and are read with formatUnit.
      setUnit(ActivityDef.ID_PlannedLaborUnits, plannedLaborUnits);
  }

  /** Sets the Unit - plannedNonLaborUnits*/
  public void setPlannedNonLaborUnits(String plannedNonLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_PlannedNonLaborUnits, plannedNonLaborUnits);
  }

  /** Sets the cost - plannedLaborCost*/
  public void setPlannedLaborCost(String plannedLaborCost) throws PhoenixException
  {
      // Costs go through setCost and are read with formatCost.
      setCost(ActivityDef.ID_PlannedLaborCost, plannedLaborCost);
  }

  /** Sets the cost - plannedNonLaborCost*/
  public void setPlannedNonLaborCost(String plannedNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_PlannedNonLaborCost, plannedNonLaborCost);
  }

  /** Sets the cost - plannedMaterialCost*/
  public void setPlannedMaterialCost(String plannedMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_PlannedMaterialCost, plannedMaterialCost);
  }

  /** Sets the date1 - actualStart*/
  public void setActualStart(String actualStart) throws PhoenixException
  {
      // Actual start uses the start-date helper. getActualStart reads it with formatTime.
      setBeginDate(ActivityDef.ID_ActualStart, actualStart);
  }

  /** Sets the date2 - actualFinish*/
  public void setActualFinish(String actualFinish) throws PhoenixException
  {
      // Actual finish uses the finish-date helper. getActualFinish reads it with formatDateTime.
      setEndDate2(ActivityDef.ID_ActualFinish, actualFinish);
  }

  /** Sets the date2 - actualProgressDate*/
  public void setActualProgressDate(String actualProgressDate) throws PhoenixException
  {
      // The progress date is treated as a finish date, not a start, so it goes through
      // setEndDate2.
      setEndDate2(ActivityDef.ID_ActualProgressDate, actualProgressDate);
  }

  /** Sets the duration - actualDuration*/
  public void setActualDuration(String actualDuration) throws PhoenixException
  {
      setDuration(ActivityDef.ID_ActualDuration, actualDuration);
  }

  /** Sets the Unit - actualLaborUnits*/
  public void setActualLaborUnits(String actualLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_ActualLaborUnits, actualLaborUnits);
  }

  /** Sets the Unit - actualNonLaborUnits*/
  public void setActualNonLaborUnits(String actualNonLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_ActualNonLaborUnits, actualNonLaborUnits);
  }

  /** Sets the cost - actualLaborCost*/
  public void setActualLaborCost(String actualLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_ActualLaborCost, actualLaborCost);
  }

  /** Sets the cost - actualNonLaborCost*/
  public void setActualNonLaborCost(String actualNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_ActualNonLaborCost, actualNonLaborCost);
  }

  /** Sets the cost - actualMaterialCost*/
  public void setActualMaterialCost(String actualMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_ActualMaterialCost, actualMaterialCost);
  }

  /** Sets the cost - actualThisPeriodLaborCost*/
  public void setActualThisPeriodLaborCost(String actualThisPeriodLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_ActualThisPeriodLaborCost, actualThisPeriodLaborCost);
  }

  /** Sets the cost - actualThisPeriodNonLaborCost*/
  public void setActualThisPeriodNonLaborCost(String actualThisPeriodNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_ActualThisPeriodNonLaborCost, actualThisPeriodNonLaborCost);
  }

  /** Sets the cost - actualThisPeriodMaterialCost*/
  public void setActualThisPeriodMaterialCost(String actualThisPeriodMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_ActualThisPeriodMaterialCost, actualThisPeriodMaterialCost);
  }

  /** Sets the date1 - remainingStart*/
  public void setRemainingStart(String remainingStart) throws PhoenixException
  {
      // Remaining start uses the start-date helper, paired with formatTime in the getter.
      setBeginDate(ActivityDef.ID_RemainingStart, remainingStart);
  }

  /** Sets the date2 - remainingFinish*/
  public void setRemainingFinish(String remainingFinish) throws PhoenixException
  {
      // Remaining finish uses the finish-date helper, paired with formatDateTime.
      setEndDate2(ActivityDef.ID_RemainingFinish, remainingFinish);
  }

  /** Sets the date1 - remainingLateStart*/
  public void setRemainingLateStart(String remainingLateStart) throws PhoenixException
  {
      // Remaining late start is handled like the other start dates.
      setBeginDate(ActivityDef.ID_RemainingLateStart, remainingLateStart);
  }

  /** Sets the date2 - remainingLateFinish*/
  public void setRemainingLateFinish(String remainingLateFinish) throws PhoenixException
  {
      // Remaining late finish is handled like the other finish dates.
      setEndDate2(ActivityDef.ID_RemainingLateFinish, remainingLateFinish);
  }

  /** Sets the duration - remainingDuration*/
  public void setRemainingDuration(String remainingDuration) throws PhoenixException
  {
      setDuration(ActivityDef.ID_RemainingDuration, remainingDuration);
  }

  /** Sets the duration - remainingLateDuration*/
  public void setRemainingLateDuration(String remainingLateDuration) throws PhoenixException
  {
      setDuration(ActivityDef.ID_RemainingLateDuration, remainingLateDuration);
  }

  /** Sets the Unit - remainingLaborUnits*/
  public void setRemainingLaborUnits(String remainingLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_RemainingLaborUnits, remainingLaborUnits);
  }

  /** Sets the Unit - remainingLateLaborUnits*/
  public void setRemainingLateLaborUnits(String remainingLateLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_RemainingLateLaborUnits, remainingLateLaborUnits);
  }

  /** Sets the Unit - remainingNonLaborUnits*/
  public void setRemainingNonLaborUnits(String remainingNonLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_RemainingNonLaborUnits, remainingNonLaborUnits);
  }

  /** Sets the Unit - remainingLateNonLaborUnits*/
  public void setRemainingLateNonLaborUnits(String remainingLateNonLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_RemainingLateNonLaborUnits, remainingLateNonLaborUnits);
  }

  /** Sets the cost - remainingLaborCost*/
  public void setRemainingLaborCost(String remainingLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_RemainingLaborCost, remainingLaborCost);
  }

  /** Sets the cost - remainingLateLaborCost*/
  public void setRemainingLateLaborCost(String remainingLateLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_RemainingLateLaborCost, remainingLateLaborCost);
  }

  /** Sets the cost - remainingNonLaborCost*/
  public void setRemainingNonLaborCost(String remainingNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_RemainingNonLaborCost, remainingNonLaborCost);
  }

  /** Sets the cost - remainingLateNonLaborCost*/
  public void setRemainingLateNonLaborCost(String remainingLateNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_RemainingLateNonLaborCost, remainingLateNonLaborCost);
  }

  /** Sets the cost - remainingMaterialCost*/
  public void setRemainingMaterialCost(String remainingMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_RemainingMaterialCost, remainingMaterialCost);
  }

  /** Sets the cost - remainingLateMaterialCost*/
  public void setRemainingLateMaterialCost(String remainingLateMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_RemainingLateMaterialCost, remainingLateMaterialCost);
  }

  /** Sets the percent value - laborUnitsCompletePercent*/
  public void setLaborUnitsCompletePercent(String laborUnitsCompletePercent) throws PhoenixException
  {
      // Percent fields all go through setPercent, and their getters use formatPercent, so both
      // sides share one percent format.
      setPercent(ActivityDef.ID_LaborUnitsCompletePercent, laborUnitsCompletePercent);
  }

  /** Sets the percent value - nonLaborUnitsCompletePercent*/
  public void setNonLaborUnitsCompletePercent(String nonLaborUnitsCompletePercent) throws PhoenixException
  {
      setPercent(ActivityDef.ID_NonLaborUnitsCompletePercent, nonLaborUnitsCompletePercent);
  }

  /** Sets the date1 - lateStart*/
  public void setLateStart(String lateStart) throws PhoenixException
  {
      // Late start uses setBeginDate.
      setBeginDate(ActivityDef.ID_LateStart, lateStart);
  }

  /** Sets the date2 - lateFinish*/
  public void setLateFinish(String lateFinish) throws PhoenixException
  {
      // Late finish uses setEndDate2.
      setEndDate2(ActivityDef.ID_LateFinish, lateFinish);
  }

  /** Sets the date1 - earlyStart*/
  public void setEarlyStart(String earlyStart) throws PhoenixException
  {
      // Early start uses setBeginDate.
      setBeginDate(ActivityDef.ID_EarlyStart, earlyStart);
  }

  /** Sets the date2 - earlyFinish*/
  public void setEarlyFinish(String earlyFinish) throws PhoenixException
  {
      // Early finish uses setEndDate2.
      setEndDate2(ActivityDef.ID_EarlyFinish, earlyFinish);
  }

  /** Sets the date1 - startDate*/
  public void setStartDate(String startDate) throws PhoenixException
  {
      // The general start date uses setBeginDate and is read back with formatTime.
      setBeginDate(ActivityDef.ID_StartDate, startDate);
  }

  /** Sets the date2 - finishDate*/
  public void setFinishDate(String finishDate) throws PhoenixException
  {
      // The general finish date uses setEndDate2 and is read back with formatDateTime.
      setEndDate2(ActivityDef.ID_FinishDate, finishDate);
  }

  /** Sets the date2 - expectFinishDate*/
  public void setExpectFinishDate(String expectFinishDate) throws PhoenixException
  {
      // The expected finish is a finish date and uses setEndDate2.
      setEndDate2(ActivityDef.ID_ExpectFinishDate, expectFinishDate);
  }

  /** Sets the date1 - suspendDate*/
  public void setSuspendDate(String suspendDate) throws PhoenixException
  {
      // The suspend date is treated as a start date, while the matching resume date below is
      // treated as a finish date.
      setBeginDate(ActivityDef.ID_SuspendDate, suspendDate);
  }

  /** Sets the date2 - resumeDate*/
  public void setResumeDate(String resumeDate) throws PhoenixException
  {
      // The resume date uses the finish-date helper, unlike suspendDate, which uses the start-date
      // helper.
      setEndDate2(ActivityDef.ID_ResumeDate, resumeDate);
  }

  /** Sets the duration - atCompletionDuration*/
  public void setAtCompletionDuration(String atCompletionDuration) throws PhoenixException
  {
      setDuration(ActivityDef.ID_AtCompletionDuration, atCompletionDuration);
  }

  /** Sets the Unit - atCompletionLaborUnits*/
  public void setAtCompletionLaborUnits(String atCompletionLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_AtCompletionLaborUnits, atCompletionLaborUnits);
  }

  /** Sets the Unit - atCompletionNonLaborUnits*/
  public void setAtCompletionNonLaborUnits(String atCompletionNonLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_AtCompletionNonLaborUnits, atCompletionNonLaborUnits);
  }

  /** Sets the cost - atCompletionLaborCost*/
  public void setAtCompletionLaborCost(String atCompletionLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_AtCompletionLaborCost, atCompletionLaborCost);
  }

  /** Sets the cost - atCompletionNonLaborCost*/
  public void setAtCompletionNonLaborCost(String atCompletionNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_AtCompletionNonLaborCost, atCompletionNonLaborCost);
  }

  /** Sets the cost - atCompletionMaterialCost*/
  public void setAtCompletionMaterialCost(String atCompletionMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_AtCompletionMaterialCost, atCompletionMaterialCost);
  }

  /** Sets the enum item - activityStatus*/
  public void setActivityStatus(String activityStatus) throws PhoenixException
  {
    // The status is normalized through ActivityStatus before storing at position 119, which
    // getActivityStatus also reads.
    setStringValue(ActivityDef.ID_ActivityStatus, ActivityStatus.getActivityStatus(activityStatus).toString());
  }

  /** Sets the enum item - durationType*/
  public void setDurationType(String durationType) throws PhoenixException
  {
    // Normalized through DurationType and stored at 121. This is separate from
    // setDurationTypeAssigned, which stores its text unchanged at 123.
    setStringValue(ActivityDef.ID_DurationType, DurationType.getDurationType(durationType).toString());
  }

  /** Sets the long string - durationTypeAssigned*/
  public void setDurationTypeAssigned(String durationTypeAssigned) throws PhoenixException
  {
      // Stored as given through setStringValue. Unlike durationType at 121, it is not resolved
      // through an enum.
      setStringValue(ActivityDef.ID_DurationTypeAssigned, durationTypeAssigned);
  }

  /** Sets the enum item - constraintType*/
  public void setConstraintType(String constraintType) throws PhoenixException
  {
    // First constraint type, normalized through ConstraintType and stored at 124. Its date is
    // written separately by setConstraintDate at 125.
    setStringValue(ActivityDef.ID_ConstraintType, ConstraintType.getConstraintType(constraintType).toString());
  }

  /** Sets the date - constraintDate*/
  public void setConstraintDate(String constraintDate) throws PhoenixException
  {
      // Constraint dates use plain setDate rather than the begin or end helpers, and
      // getConstraintDate reads them back with formatDate.
      setDate(ActivityDef.ID_ConstraintDate, constraintDate);
  }

  /** Sets the enum item - percentCompleteType*/
  public void setPercentCompleteType(String percentCompleteType) throws PhoenixException
  {
    // Normalized through PercentCompleteType and stored at 128, the position
    // getPercentCompleteType reads.
    setStringValue(ActivityDef.ID_PercentCompleteType, PercentCompleteType.getPercentCompleteType(percentCompleteType).toString());
  }

  /** Sets the percent value - physicalPercentComplete*/
  public void setPhysicalPercentComplete(String physicalPercentComplete) throws PhoenixException
  {
      // The physical percent complete is written with setPercent, like the other percent fields.
      setPercent(ActivityDef.ID_PhysicalPercentComplete, physicalPercentComplete);
  }

  /** Sets the percent value - durationPercentComplete*/
  public void setDurationPercentComplete(String durationPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_DurationPercentComplete, durationPercentComplete);
  }

  /** Sets the percent value - unitsPercentComplete*/
  public void setUnitsPercentComplete(String unitsPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_UnitsPercentComplete, unitsPercentComplete);
  }

  /** Sets the percent value - percentComplete*/
  public void setPercentComplete(String percentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_PercentComplete, percentComplete);
  }

  /** Sets the long string - guid*/
  public void setGuid(String guid) throws PhoenixException
  {
      // The GUID is written as a plain string, with no conversion in this class.
      setStringValue(ActivityDef.ID_Guid, guid);
  }

  /** Sets the Float - totalFloat*/
  public void setTotalFloat(String totalFloat) throws PhoenixException
  {
      // Float values are stored through setDuration, so they accept the same input as durations.
      // getTotalFloat reads them back with formatDuration to match.
      setDuration(ActivityDef.ID_TotalFloat, totalFloat);
  }

  /** Sets the Float - freeFloat*/
  public void setFreeFloat(String freeFloat) throws PhoenixException
  {
      // Free float is also handled as a duration on both the write and the read side.
      setDuration(ActivityDef.ID_FreeFloat, freeFloat);
  }

  /** Sets the duration - daysLate*/
  public void setDaysLate(String daysLate) throws PhoenixException
  {
      setDuration(ActivityDef.ID_DaysLate, daysLate);
  }

  /** Sets the Unit - timesheetActuals*/
  public void setTimesheetActuals(String timesheetActuals) throws PhoenixException
  {
      // Timesheet actuals are written as units. hasTimesheetActuals has no setter.
      setUnit(ActivityDef.ID_TimesheetActuals, timesheetActuals);
  }

  /** Sets the long string - resourceIDList*/
  public void setResourceIDList(String resourceIDList) throws PhoenixException
  {
      // The resource id list is stored as one string value, not through setObjectId like the
      // single id fields.
      setStringValue(ActivityDef.ID_ResourceIDList, resourceIDList);
  }

  /** Sets the long string - resourceList*/
  public void setResourceList(String resourceList) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_ResourceList, resourceList);
  }

  /** Sets the long string - roleIDList*/
  public void setRoleIDList(String roleIDList) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_RoleIDList, roleIDList);
  }

  /** Sets the long string - roleList*/
  public void setRoleList(String roleList) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_RoleList, roleList);
  }

  /** Sets the long string - previousActivities*/
  public void setPreviousActivities(String previousActivities) throws PhoenixException
  {
      // Predecessor and successor lists are stored as single string values at positions 144 and
      // 145.
      setStringValue(ActivityDef.ID_PreviousActivities, previousActivities);
  }

  /** Sets the long string - nextActivities*/
  public void setNextActivities(String nextActivities) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_NextActivities, nextActivities);
  }

  /** Sets the long string - stepList*/
  public void setStepList(String stepList) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_StepList, stepList);
  }

  /** Sets the long string - notebookList*/
  public void setNotebookList(String notebookList) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_NotebookList, notebookList);
  }

  /** Sets the long string - expenseList*/
  public void setExpenseList(String expenseList) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_ExpenseList, expenseList);
  }

  /** Sets the long string - successorActivityShortNames*/
  public void setSuccessorActivityShortNames(String successorActivityShortNames) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_SuccessorActivityShortNames, successorActivityShortNames);
  }

  /** Sets the long string - predecessorActivityShortNames*/
  public void setPredecessorActivityShortNames(String predecessorActivityShortNames) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_PredecessorActivityShortNames, predecessorActivityShortNames);
  }

  /** Sets the boolean value - drivingPathFlag*/
  public void setDrivingPathFlag(String drivingPathFlag) throws PhoenixException
  {
      // The driving-path flag uses setBoolean, paired with formatBoolean in getDrivingPathFlag.
      setBoolean(ActivityDef.ID_DrivingPathFlag, drivingPathFlag);
  }

  /** Sets the Unit - actualThisPeriodLaborUnits*/
  public void setActualThisPeriodLaborUnits(String actualThisPeriodLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_ActualThisPeriodLaborUnits, actualThisPeriodLaborUnits);
  }

  /** Sets the Unit - actualThisPeriodNonLaborUnits*/
  public void setActualThisPeriodNonLaborUnits(String actualThisPeriodNonLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_ActualThisPeriodNonLaborUnits, actualThisPeriodNonLaborUnits);
  }

  /** Sets the date1 - blStartDate*/
  public void setBLStartDate(String blStartDate) throws PhoenixException
  {
      // Baseline start uses the same start-date helper as the current schedule's start dates.
      setBeginDate(ActivityDef.ID_BLStartDate, blStartDate);
  }

  /** Sets the date2 - blFinishDate*/
  public void setBLFinishDate(String blFinishDate) throws PhoenixException
  {
      // Baseline finish uses the finish-date helper.
      setEndDate2(ActivityDef.ID_BLFinishDate, blFinishDate);
  }

  /** Sets the date2 - milestoneDueDate*/
  public void setMilestoneDueDate(String milestoneDueDate) throws PhoenixException
  {
      // The milestone due date is written as a finish date and read with formatDateTime.
      setEndDate2(ActivityDef.ID_MilestoneDueDate, milestoneDueDate);
  }

  /** Sets the cost - blPlannedLaborCost*/
  public void setBLPlannedLaborCost(String blPlannedLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_BLPlannedLaborCost, blPlannedLaborCost);
  }

  /** Sets the cost - blPlannedNonLaborCost*/
  public void setBLPlannedNonLaborCost(String blPlannedNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_BLPlannedNonLaborCost, blPlannedNonLaborCost);
  }

  /** Sets the cost - blPlannedMaterialCost*/
  public void setBLPlannedMaterialCost(String blPlannedMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_BLPlannedMaterialCost, blPlannedMaterialCost);
  }

  /** Sets the duration - varDuration*/
  public void setVarDuration(String varDuration) throws PhoenixException
  {
      setDuration(ActivityDef.ID_VarDuration, varDuration);
  }

  /** Sets the Duration - varStartDate*/
  public void setVarStartDate(String varStartDate) throws PhoenixException
  {
      // Despite its name, varStartDate is a duration and not a date. It is written through
      // setDuration and getVarStartDate formats it with formatDuration, so a date string passed
      // here is handled as a duration.
      setDuration(ActivityDef.ID_VarStartDate, varStartDate);
  }

  /** Sets the Duration - varFinishDate*/
  public void setVarFinishDate(String varFinishDate) throws PhoenixException
  {
      // varFinishDate is a duration, like varStartDate. Keep it on setDuration so it stays paired
      // with formatDuration in the getter.
      setDuration(ActivityDef.ID_VarFinishDate, varFinishDate);
  }

  /** Sets the Float - remainingFloat*/
  public void setRemainingFloat(String remainingFloat) throws PhoenixException
  {
      // Remaining float is written with setDuration and read with formatDuration, like the other
      // float fields.
      setDuration(ActivityDef.ID_RemainingFloat, remainingFloat);
  }

  /** Sets the Unit - plannedValueLaborUnits*/
  public void setPlannedValueLaborUnits(String plannedValueLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_PlannedValueLaborUnits, plannedValueLaborUnits);
  }

  /** Sets the cost - plannedValueCost*/
  public void setPlannedValueCost(String plannedValueCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_PlannedValueCost, plannedValueCost);
  }

  /** Sets the percent value - performancePercentComplete*/
  public void setPerformancePercentComplete(String performancePercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_PerformancePercentComplete, performancePercentComplete);
  }

  /** Sets the cost - accountingVariance*/
  public void setAccountingVariance(String accountingVariance) throws PhoenixException
  {
      setCost(ActivityDef.ID_AccountingVariance, accountingVariance);
  }

  /** Sets the Unit - accountingVarianceLaborUnits*/
  public void setAccountingVarianceLaborUnits(String accountingVarianceLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_AccountingVarianceLaborUnits, accountingVarianceLaborUnits);
  }

  /** Sets the percent value - activityPercentComplete*/
  public void setActivityPercentComplete(String activityPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_ActivityPercentComplete, activityPercentComplete);
  }

  /** Sets the cost - budgetAtCompletion*/
  public void setBudgetAtCompletion(String budgetAtCompletion) throws PhoenixException
  {
      setCost(ActivityDef.ID_BudgetAtCompletion, budgetAtCompletion);
  }

  /** Sets the Unit - budgetAtCompletionLaborUnits*/
  public void setBudgetAtCompletionLaborUnits(String budgetAtCompletionLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_BudgetAtCompletionLaborUnits, budgetAtCompletionLaborUnits);
  }

  /** Sets the percent value - costPercentComplete*/
  public void setCostPercentComplete(String costPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_CostPercentComplete, costPercentComplete);
  }

  /** Sets the percent value - laborCostPercentComplete*/
  public void setLaborCostPercentComplete(String laborCostPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_LaborCostPercentComplete, laborCostPercentComplete);
  }

  /** Sets the percent value - nonLaborCostPercentComplete*/
  public void setNonLaborCostPercentComplete(String nonLaborCostPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_NonLaborCostPercentComplete, nonLaborCostPercentComplete);
  }

  /** Sets the percent value - expenseCostPercentComplete*/
  public void setExpenseCostPercentComplete(String expenseCostPercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_ExpenseCostPercentComplete, expenseCostPercentComplete);
  }

  /** Sets the double value - costPerformanceIndex*/
  public void setCostPerformanceIndex(String costPerformanceIndex) throws PhoenixException
  {
      // Performance and variance indexes are written through setFormattedDouble and read back with
      // formatDouble. Costs and units use their own helpers instead.
      setFormattedDouble(ActivityDef.ID_CostPerformanceIndex, costPerformanceIndex);
  }

  /** Sets the double value - costPerformanceIndexLaborUnits*/
  public void setCostPerformanceIndexLaborUnits(String costPerformanceIndexLaborUnits) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_CostPerformanceIndexLaborUnits, costPerformanceIndexLaborUnits);
  }

  /** Sets the cost - costVariance*/
  public void setCostVariance(String costVariance) throws PhoenixException
  {
      setCost(ActivityDef.ID_CostVariance, costVariance);
  }

  /** Sets the Unit - costVarianceLaborUnits*/
  public void setCostVarianceLaborUnits(String costVarianceLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_CostVarianceLaborUnits, costVarianceLaborUnits);
  }

  /** Sets the double value - costVarianceIndex*/
  public void setCostVarianceIndex(String costVarianceIndex) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_CostVarianceIndex, costVarianceIndex);
  }

  /** Sets the double value - costVarianceIndexLaborUnits*/
  public void setCostVarianceIndexLaborUnits(String costVarianceIndexLaborUnits) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_CostVarianceIndexLaborUnits, costVarianceIndexLaborUnits);
  }

  /** Sets the percent value - durationPercentOfPlanned*/
  public void setDurationPercentOfPlanned(String durationPercentOfPlanned) throws PhoenixException
  {
      setPercent(ActivityDef.ID_DurationPercentOfPlanned, durationPercentOfPlanned);
  }

  /** Sets the cost - earnedValueCost*/
  public void setEarnedValueCost(String earnedValueCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_EarnedValueCost, earnedValueCost);
  }

  /** Sets the Unit - earnedValueLaborUnits*/
  public void setEarnedValueLaborUnits(String earnedValueLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_EarnedValueLaborUnits, earnedValueLaborUnits);
  }

  /** Sets the cost - estimateAtCompletionCost*/
  public void setEstimateAtCompletionCost(String estimateAtCompletionCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_EstimateAtCompletionCost, estimateAtCompletionCost);
  }

  /** Sets the Unit - estimateAtCompletionLaborUnits*/
  public void setEstimateAtCompletionLaborUnits(String estimateAtCompletionLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_EstimateAtCompletionLaborUnits, estimateAtCompletionLaborUnits);
  }

  /** Sets the cost - estimateToComplete*/
  public void setEstimateToComplete(String estimateToComplete) throws PhoenixException
  {
      setCost(ActivityDef.ID_EstimateToComplete, estimateToComplete);
  }

  /** Sets the Unit - estimateToCompletionLaborUnits*/
  public void setEstimateToCompletionLaborUnits(String estimateToCompletionLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_EstimateToCompletionLaborUnits, estimateToCompletionLaborUnits);
  }

  /** Sets the percent value - schedulePercentComplete*/
  public void setSchedulePercentComplete(String schedulePercentComplete) throws PhoenixException
  {
      setPercent(ActivityDef.ID_SchedulePercentComplete, schedulePercentComplete);
  }

  /** Sets the cost - scheduleVariance*/
  public void setScheduleVariance(String scheduleVariance) throws PhoenixException
  {
      setCost(ActivityDef.ID_ScheduleVariance, scheduleVariance);
  }

  /** Sets the Unit - scheduleVarianceLaborUnits*/
  public void setScheduleVarianceLaborUnits(String scheduleVarianceLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_ScheduleVarianceLaborUnits, scheduleVarianceLaborUnits);
  }

  /** Sets the double value - scheduleVarianceIndex*/
  public void setScheduleVarianceIndex(String scheduleVarianceIndex) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_ScheduleVarianceIndex, scheduleVarianceIndex);
  }

  /** Sets the double value - scheduleVarianceIndexLaborUnits*/
  public void setScheduleVarianceIndexLaborUnits(String scheduleVarianceIndexLaborUnits) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_ScheduleVarianceIndexLaborUnits, scheduleVarianceIndexLaborUnits);
  }

  /** Sets the double value - schedulePerformanceIndex*/
  public void setSchedulePerformanceIndex(String schedulePerformanceIndex) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_SchedulePerformanceIndex, schedulePerformanceIndex);
  }

  /** Sets the double value - schedulePerformanceIndexLaborUnits*/
  public void setSchedulePerformanceIndexLaborUnits(String schedulePerformanceIndexLaborUnits) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_SchedulePerformanceIndexLaborUnits, schedulePerformanceIndexLaborUnits);
  }

  /** Sets the double value - toCompletePerformanceIndex*/
  public void setToCompletePerformanceIndex(String toCompletePerformanceIndex) throws PhoenixException
  {
      setFormattedDouble(ActivityDef.ID_ToCompletePerformanceIndex, toCompletePerformanceIndex);
  }

  /** Sets the cost - varianceAtCompletion*/
  public void setVarianceAtCompletion(String varianceAtCompletion) throws PhoenixException
  {
      setCost(ActivityDef.ID_VarianceAtCompletion, varianceAtCompletion);
  }

  /** Sets the Unit - varianceAtCompletionLaborUnits*/
  public void setVarianceAtCompletionLaborUnits(String varianceAtCompletionLaborUnits) throws PhoenixException
  {
      setUnit(ActivityDef.ID_VarianceAtCompletionLaborUnits, varianceAtCompletionLaborUnits);
  }

  /** Sets the date - constraintDate2*/
  public void setConstraintDate2(String constraintDate2) throws PhoenixException
  {
      // The second constraint date also uses plain setDate and is read with formatDate. Position
      // 238 sits next to its type at 239.
      setDate(ActivityDef.ID_ConstraintDate2, constraintDate2);
  }

  /** Sets the enum item - constraintType2*/
  public void setConstraintType2(String constraintType2) throws PhoenixException
  {
    // Second constraint type at 239, using the same ConstraintType conversion as position 124. Its
    // date is written by setConstraintDate2 at 238.
    setStringValue(ActivityDef.ID_ConstraintType2, ConstraintType.getConstraintType(constraintType2).toString());
  }

  /** Sets the long string - notesToResources*/
  public void setNotesToResources(String notesToResources) throws PhoenixException
  {
      // Written with setLongString, not the setStringValue used by the other text fields.
      // getNotesToResources reads it with formatLongString, so the two form a pair.
      setLongString(ActivityDef.ID_NotesToResources, notesToResources);
  }

  /** Sets the long string - activityCodeTypesAssigned*/
  public void setActivityCodeTypesAssigned(String activityCodeTypesAssigned) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_ActivityCodeTypesAssigned, activityCodeTypesAssigned);
  }

  /** Sets the long string - uDFTypesAssigned*/
  public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
  {
      setStringValue(ActivityDef.ID_UDFTypesAssigned, uDFTypesAssigned);
  }

  /** Sets the long string - feedback*/
  public void setFeedback(String feedback) throws PhoenixException
  {
      // Same long-string pair as notesToResources: setLongString here and formatLongString in
      // getFeedback.
      setLongString(ActivityDef.ID_Feedback, feedback);
  }

  /** Sets the int value - stepCount*/
  public void setStepCount(String stepCount) throws PhoenixException
  {
      // Counts and path numbers go through setIntValue and are read back with formatInt.
      setIntValue(ActivityDef.ID_StepCount, stepCount);
  }

  /** Sets the int value - stepsCompleted*/
  public void setStepsCompleted(String stepsCompleted) throws PhoenixException
  {
      setIntValue(ActivityDef.ID_StepsCompleted, stepsCompleted);
  }

  /** Sets the int value - stepsInProgress*/
  public void setStepsInProgress(String stepsInProgress) throws PhoenixException
  {
      setIntValue(ActivityDef.ID_StepsInProgress, stepsInProgress);
  }

  /** Sets the int value - stepsNotStarted*/
  public void setStepsNotStarted(String stepsNotStarted) throws PhoenixException
  {
      setIntValue(ActivityDef.ID_StepsNotStarted, stepsNotStarted);
  }

  /** Sets the int value - floatPath*/
  public void setFloatPath(String floatPath) throws PhoenixException
  {
      // The float path is written as an int at position 260, and its order at 261.
      setIntValue(ActivityDef.ID_FloatPath, floatPath);
  }

  /** Sets the int value - floatPathOrder*/
  public void setFloatPathOrder(String floatPathOrder) throws PhoenixException
  {
      setIntValue(ActivityDef.ID_FloatPathOrder, floatPathOrder);
  }

  /** Sets the date1 - bl1StartDate*/
  public void setBL1StartDate(String bl1StartDate) throws PhoenixException
  {
      // Baseline-1 start uses setBeginDate, like blStartDate.
      setBeginDate(ActivityDef.ID_BL1StartDate, bl1StartDate);
  }

  /** Sets the date2 - bl1FinishDate*/
  public void setBL1FinishDate(String bl1FinishDate) throws PhoenixException
  {
      // Baseline-1 finish uses setEndDate2, like blFinishDate.
      setEndDate2(ActivityDef.ID_BL1FinishDate, bl1FinishDate);
  }

  /** Sets the duration - var1Duration*/
  public void setVar1Duration(String var1Duration) throws PhoenixException
  {
      setDuration(ActivityDef.ID_Var1Duration, var1Duration);
  }

  /** Sets the Duration - var1StartDate*/
  public void setVar1StartDate(String var1StartDate) throws PhoenixException
  {
      // Baseline-1 start variance is a duration, the same as varStartDate.
      setDuration(ActivityDef.ID_Var1StartDate, var1StartDate);
  }

  /** Sets the Duration - var1FinishDate*/
  public void setVar1FinishDate(String var1FinishDate) throws PhoenixException
  {
      // Baseline-1 finish variance is a duration, the same as varFinishDate.
      setDuration(ActivityDef.ID_Var1FinishDate, var1FinishDate);
  }

  /** Sets the cost - bl1PlannedLaborCost*/
  public void setBL1PlannedLaborCost(String bl1PlannedLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_BL1PlannedLaborCost, bl1PlannedLaborCost);
  }

  /** Sets the cost - bl1PlannedNonLaborCost*/
  public void setBL1PlannedNonLaborCost(String bl1PlannedNonLaborCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_BL1PlannedNonLaborCost, bl1PlannedNonLaborCost);
  }

  /** Sets the cost - bl1PlannedMaterialCost*/
  public void setBL1PlannedMaterialCost(String bl1PlannedMaterialCost) throws PhoenixException
  {
      setCost(ActivityDef.ID_BL1PlannedMaterialCost, bl1PlannedMaterialCost);
  }

  /** Sets the boolean value - isBaseline*/
  public void setIsBaseline(String isBaseline) throws PhoenixException
  {
      // This flag uses setYesNo instead of the setBoolean used by the other flags. getIsBaseline
      // reads it with formatYesNo, so the setter and getter have to change together.
      setYesNo(ActivityDef.ID_IsBaseline, isBaseline);
  }

  /** Sets the long string - parentWbsId*/
  public void setParentWbsId(String parentWbsId) throws PhoenixException
  {
      // The parent WBS id is stored as an object id at position 308, next to sequenceNum at 309.
      setObjectId(ActivityDef.ID_ParentWbsId, parentWbsId);
  }

  /** Sets the int value - sequenceNum*/
  public void setSequenceNum(String sequenceNum) throws PhoenixException
  {
      setIntValue(ActivityDef.ID_SequenceNum, sequenceNum);
  }

  /** Gets the long string - activityId*/
  public String getActivityId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_ActivityId);
  }

  /** Gets the long string - wbsId*/
  public String getWbsId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_WbsId);
  }

  /** Gets the long string - wbsName*/
  public String getWbsName() throws PhoenixException
  {
      // This class has no setter for wbsName; only wbsId can be written, at position 1.
      return formatString(ActivityDef.FLD_WbsName);
  }

  /** Gets the long string - wbsShortName*/
  public String getWbsShortName() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_WbsShortName);
  }

  /** Gets the long string - projectId*/
  public String getProjectId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_ProjectId);
  }

  /** Gets the long string - projectIdName*/
  public String getProjectIdName() throws PhoenixException
  {
      // Read-only here: only projectId can be set, at position 4.
      return formatString(ActivityDef.FLD_ProjectIdName);
  }

  /** Gets the long string - projectName*/
  public String getProjectName() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ProjectName);
  }

  /** Gets the default item - projectStatusCode*/
  public String getProjectStatusCode() throws PhoenixException
  {
    // Position 7 is read with formatDefault and turned into a localized ProjectStatusCode
    // description. This class has no setter for position 7, so the status can only be read through
    // it.
    String sType = formatDefault(ActivityDef.ID_ProjectStatusCode);
    ProjectStatusCode type = ProjectStatusCode.getProjectStatusCode(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the long string - wbsPhase*/
  public String getWbsPhase() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_WbsPhase);
  }

  /** Gets the long string - costAccountIDNamesList*/
  public String getCostAccountIDNamesList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_CostAccountIDNamesList);
  }

  /** Gets the long string - costAccountNamesList*/
  public String getCostAccountNamesList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_CostAccountNamesList);
  }

  /** Gets the long string - obsId*/
  public String getObsId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_ObsId);
  }

  /** Gets the long string - responsibleManager*/
  public String getResponsibleManager() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ResponsibleManager);
  }

  /** Gets the long string - projectSummaryBLProjectId*/
  public String getProjectSummaryBLProjectId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_ProjectSummaryBLProjectId);
  }

  /** Gets the long string - projectWbsId*/
  public String getProjectWbsId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_ProjectWbsId);
  }

  /** Gets the long string - calendarId*/
  public String getCalendarId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_CalendarId);
  }

  /** Gets the long string - projectCalendarId*/
  public String getProjectCalendarId() throws PhoenixException
  {
      // Read-only, unlike calendarId, which can be set at position 15.
      return formatIdValue(ActivityDef.FLD_ProjectCalendarId);
  }

  /** Gets the long string - calendarName*/
  public String getCalendarName() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_CalendarName);
  }

  /** Gets the long string - primaryResourceId*/
  public String getPrimaryResourceId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_PrimaryResourceId);
  }

  /** Gets the long string - primaryResourceName*/
  public String getPrimaryResourceName() throws PhoenixException
  {
      // Read-only; only the primary resource id can be written, at position 18.
      return formatString(ActivityDef.FLD_PrimaryResourceName);
  }

  /** Gets the long string - primaryResourceShortName*/
  public String getPrimaryResourceShortName() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_PrimaryResourceShortName);
  }

  /** Gets the long string - primaryResourceUserId*/
  public String getPrimaryResourceUserId() throws PhoenixException
  {
      // Read as an id with formatIdValue, but this class has no setter for it.
      return formatIdValue(ActivityDef.FLD_PrimaryResourceUserId);
  }

  /** Gets the long string - primaryResourceEmailAddress*/
  public String getPrimaryResourceEmailAddress() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_PrimaryResourceEmailAddress);
  }

  /** Gets the long string - activityName*/
  public String getActivityName() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ActivityName);
  }

  /** Gets the default item - activityType*/
  public String getActivityType() throws PhoenixException
  {
    // Reads position 26, the same position setActivityType writes. The result is the description
    // from the session's string localizer, not the stored enum text, so it changes with the
    // session locale. Do not compare it against fixed strings or treat it as the value to write
    // back.
    String sType = formatDefault(ActivityDef.ID_ActivityType);
    ActivityType type = ActivityType.getActivityType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the int value - sortActivityType*/
  public String getSortActivityType() throws PhoenixException
  {
      // The sort fields are read as ints and have no setters; only the enum field they accompany
      // can be set.
      return formatInt(ActivityDef.FLD_SortActivityType);
  }

  /** Gets the long string - activityCode*/
  public String getActivityCode() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ActivityCode);
  }

  /** Gets the double value - estimatedWeight*/
  public String getEstimatedWeight() throws PhoenixException
  {
      // Read with getStringOrEmpty rather than formatDouble, so the weight is not passed through
      // the double formatter used by the index fields.
      return getStringOrEmpty(ActivityDef.FLD_EstimatedWeight);
  }

  /** Gets the boolean value - autoComputeActualFlag*/
  public String getAutoComputeActualFlag() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_AutoComputeActualFlag);
  }

  /** Gets the long string - lockPlanFlag*/
  public String getLockPlanFlag() throws PhoenixException
  {
      // Read as a plain string to match setLockPlanFlag, not with formatBoolean.
      return formatString(ActivityDef.FLD_LockPlanFlag);
  }

  /** Gets the default item - activityPriority*/
  public String getActivityPriority() throws PhoenixException
  {
    // Position 32 must match the one setActivityPriority writes. The returned text is a localized
    // description that depends on the session locale, not the stored enum form.
    String sType = formatDefault(ActivityDef.ID_ActivityPriority);
    ActivityPriority type = ActivityPriority.getActivityPriority(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the int value - sortActivityPriority*/
  public String getSortActivityPriority() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_SortActivityPriority);
  }

  /** Gets the default item - reviewStatus*/
  public String getReviewStatus() throws PhoenixException
  {
    // Position 34 pairs with setReviewStatus. Like the other enum getters, it returns
    // locale-dependent description text rather than the stored value.
    String sType = formatDefault(ActivityDef.ID_ReviewStatus);
    ReviewStatus type = ReviewStatus.getReviewStatus(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the date2 - reviewFinishDate*/
  public String getReviewFinishDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_ReviewFinishDate);
  }

  /** Gets the boolean value - reviewFeedback*/
  public String getReviewFeedback() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_ReviewFeedback);
  }

  /** Gets the boolean value - projectPhysicalPctCptUseSteps*/
  public String getProjectPhysicalPctCptUseSteps() throws PhoenixException
  {
      // The project-level flags read here have no setters in this class.
      return formatBoolean(ActivityDef.FLD_ProjectPhysicalPctCptUseSteps);
  }

  /** Gets the double value - defaultPricePerTime*/
  public String getDefaultPricePerTime() throws PhoenixException
  {
      // Read with getStringOrEmpty, like estimatedWeight. This class has no setter for it.
      return getStringOrEmpty(ActivityDef.FLD_DefaultPricePerTime);
  }

  /** Gets the time - projectPlannedStart*/
  public String getProjectPlannedStart() throws PhoenixException
  {
      // Project dates are read-only here and formatted with formatTime like other start dates.
      return formatTime(ActivityDef.FLD_ProjectPlannedStart);
  }

  /** Gets the time - projectRemainingStart*/
  public String getProjectRemainingStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_ProjectRemainingStart);
  }

  /** Gets the boolean value - projectAddActualToRemaining*/
  public String getProjectAddActualToRemaining() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_ProjectAddActualToRemaining);
  }

  /** Gets the boolean value - projectSetPlannedToRemaining*/
  public String getProjectSetPlannedToRemaining() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_ProjectSetPlannedToRemaining);
  }

  /** Gets the boolean value - projectLinkRemainingToPlanned*/
  public String getProjectLinkRemainingToPlanned() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_ProjectLinkRemainingToPlanned);
  }

  /** Gets the boolean value - projectLinkActualThisPeriod*/
  public String getProjectLinkActualThisPeriod() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_ProjectLinkActualThisPeriod);
  }

  /** Gets the boolean value - useProjectBaselineForEV*/
  public String getUseProjectBaselineForEV() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_UseProjectBaselineForEV);
  }

  /** Gets the time - dataDate*/
  public String getDataDate() throws PhoenixException
  {
      // Formatted like a start date, matching setBeginDate in setDataDate.
      return formatTime(ActivityDef.FLD_DataDate);
  }

  /** Gets the boolean value - hasManualCurveAssignment*/
  public String getHasManualCurveAssignment() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_HasManualCurveAssignment);
  }

  /** Gets the time - plannedStart*/
  public String getPlannedStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_PlannedStart);
  }

  /** Gets the date2 - plannedFinish*/
  public String getPlannedFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_PlannedFinish);
  }

  /** Gets the duration - plannedDuration*/
  public String getPlannedDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_PlannedDuration, false);
  }

  /** Gets the Unit - plannedLaborUnits*/
  public String getPlannedLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_PlannedLaborUnits, false);
  }

  /** Gets the Unit - plannedNonLaborUnits*/
  public String getPlannedNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_PlannedNonLaborUnits, false);
  }

  /** Gets the Unit - plannedUnits*/
  public String getPlannedUnits() throws PhoenixException
  {
      // Read-only. Only the labor and non-labor unit parts can be set.
      return formatUnit(ActivityDef.FLD_PlannedUnits, false);
  }

  /** Gets the cost - plannedLaborCost*/
  public String getPlannedLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_PlannedLaborCost, false);
  }

  /** Gets the cost - plannedNonLaborCost*/
  public String getPlannedNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_PlannedNonLaborCost, false);
  }

  /** Gets the cost - plannedMaterialCost*/
  public String getPlannedMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_PlannedMaterialCost, false);
  }

  /** Gets the cost - plannedCost*/
  public String getPlannedCost() throws PhoenixException
  {
      // Read-only. Setters exist only for the labor, non-labor and material cost parts.
      return formatCost(ActivityDef.FLD_PlannedCost, false);
  }

  /** Gets the time - actualStart*/
  public String getActualStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_ActualStart);
  }

  /** Gets the date2 - actualFinish*/
  public String getActualFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_ActualFinish);
  }

  /** Gets the date2 - actualProgressDate*/
  public String getActualProgressDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_ActualProgressDate);
  }

  /** Gets the duration - actualDuration*/
  public String getActualDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_ActualDuration, false);
  }

  /** Gets the Unit - actualLaborUnits*/
  public String getActualLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ActualLaborUnits, false);
  }

  /** Gets the Unit - actualNonLaborUnits*/
  public String getActualNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ActualNonLaborUnits, false);
  }

  /** Gets the Unit - actualUnits*/
  public String getActualUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ActualUnits, false);
  }

  /** Gets the cost - actualLaborCost*/
  public String getActualLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualLaborCost, false);
  }

  /** Gets the cost - actualNonLaborCost*/
  public String getActualNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualNonLaborCost, false);
  }

  /** Gets the cost - actualMaterialCost*/
  public String getActualMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualMaterialCost, false);
  }

  /** Gets the cost - actualCost*/
  public String getActualCost() throws PhoenixException
  {
      // Read-only. Setters exist only for the labor, non-labor and material cost parts.
      return formatCost(ActivityDef.FLD_ActualCost, false);
  }

  /** Gets the cost - actualThisPeriodLaborCost*/
  public String getActualThisPeriodLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualThisPeriodLaborCost, false);
  }

  /** Gets the cost - actualThisPeriodNonLaborCost*/
  public String getActualThisPeriodNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualThisPeriodNonLaborCost, false);
  }

  /** Gets the cost - actualThisPeriodMaterialCost*/
  public String getActualThisPeriodMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualThisPeriodMaterialCost, false);
  }

  /** Gets the time - remainingStart*/
  public String getRemainingStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_RemainingStart);
  }

  /** Gets the date2 - remainingFinish*/
  public String getRemainingFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_RemainingFinish);
  }

  /** Gets the time - remainingLateStart*/
  public String getRemainingLateStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_RemainingLateStart);
  }

  /** Gets the date2 - remainingLateFinish*/
  public String getRemainingLateFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_RemainingLateFinish);
  }

  /** Gets the duration - remainingDuration*/
  public String getRemainingDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_RemainingDuration, false);
  }

  /** Gets the duration - remainingLateDuration*/
  public String getRemainingLateDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_RemainingLateDuration, false);
  }

  /** Gets the Unit - remainingLaborUnits*/
  public String getRemainingLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_RemainingLaborUnits, false);
  }

  /** Gets the Unit - remainingLateLaborUnits*/
  public String getRemainingLateLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_RemainingLateLaborUnits, false);
  }

  /** Gets the Unit - remainingNonLaborUnits*/
  public String getRemainingNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_RemainingNonLaborUnits, false);
  }

  /** Gets the Unit - remainingLateNonLaborUnits*/
  public String getRemainingLateNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_RemainingLateNonLaborUnits, false);
  }

  /** Gets the Unit - remainingUnits*/
  public String getRemainingUnits() throws PhoenixException
  {
      // Read-only. Only the labor and non-labor remaining units can be set.
      return formatUnit(ActivityDef.FLD_RemainingUnits, false);
  }

  /** Gets the cost - remainingLaborCost*/
  public String getRemainingLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingLaborCost, false);
  }

  /** Gets the cost - remainingLateLaborCost*/
  public String getRemainingLateLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingLateLaborCost, false);
  }

  /** Gets the cost - remainingNonLaborCost*/
  public String getRemainingNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingNonLaborCost, false);
  }

  /** Gets the cost - remainingLateNonLaborCost*/
  public String getRemainingLateNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingLateNonLaborCost, false);
  }

  /** Gets the cost - remainingMaterialCost*/
  public String getRemainingMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingMaterialCost, false);
  }

  /** Gets the cost - remainingLateMaterialCost*/
  public String getRemainingLateMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingLateMaterialCost, false);
  }

  /** Gets the cost - remainingCost*/
  public String getRemainingCost() throws PhoenixException
  {
      // Read-only total. Its parts have setters at positions 84 to 89.
      return formatCost(ActivityDef.FLD_RemainingCost, false);
  }

  /** Gets the cost - remainingLateCost*/
  public String getRemainingLateCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingLateCost, false);
  }

  /** Gets the cost - plannedExpenseCost*/
  public String getPlannedExpenseCost() throws PhoenixException
  {
      // Expense costs have no setters in this class, unlike the labor, non-labor and material
      // costs.
      return formatCost(ActivityDef.FLD_PlannedExpenseCost, false);
  }

  /** Gets the cost - actualExpenseCost*/
  public String getActualExpenseCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ActualExpenseCost, false);
  }

  /** Gets the cost - remainingExpenseCost*/
  public String getRemainingExpenseCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingExpenseCost, false);
  }

  /** Gets the cost - remainingLateExpenseCost*/
  public String getRemainingLateExpenseCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_RemainingLateExpenseCost, false);
  }

  /** Gets the percent value - laborUnitsCompletePercent*/
  public String getLaborUnitsCompletePercent() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_LaborUnitsCompletePercent);
  }

  /** Gets the percent value - nonLaborUnitsCompletePercent*/
  public String getNonLaborUnitsCompletePercent() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_NonLaborUnitsCompletePercent);
  }

  /** Gets the time - lateStart*/
  public String getLateStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_LateStart);
  }

  /** Gets the date2 - lateFinish*/
  public String getLateFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_LateFinish);
  }

  /** Gets the time - earlyStart*/
  public String getEarlyStart() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_EarlyStart);
  }

  /** Gets the date2 - earlyFinish*/
  public String getEarlyFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_EarlyFinish);
  }

  /** Gets the time - startDate*/
  public String getStartDate() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_StartDate);
  }

  /** Gets the date2 - finishDate*/
  public String getFinishDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_FinishDate);
  }

  /** Gets the time - anticipatedStart*/
  public String getAnticipatedStart() throws PhoenixException
  {
      // The anticipated dates are read-only and follow the same split: formatTime for start,
      // formatDateTime for finish.
      return formatTime(ActivityDef.FLD_AnticipatedStart);
  }

  /** Gets the date2 - anticipatedFinish*/
  public String getAnticipatedFinish() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_AnticipatedFinish);
  }

  /** Gets the date2 - expectFinishDate*/
  public String getExpectFinishDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_ExpectFinishDate);
  }

  /** Gets the time - suspendDate*/
  public String getSuspendDate() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_SuspendDate);
  }

  /** Gets the date2 - resumeDate*/
  public String getResumeDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_ResumeDate);
  }

  /** Gets the duration - atCompletionDuration*/
  public String getAtCompletionDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_AtCompletionDuration, false);
  }

  /** Gets the Unit - atCompletionLaborUnits*/
  public String getAtCompletionLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_AtCompletionLaborUnits, false);
  }

  /** Gets the Unit - atCompletionNonLaborUnits*/
  public String getAtCompletionNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_AtCompletionNonLaborUnits, false);
  }

  /** Gets the Unit - atCompletionUnits*/
  public String getAtCompletionUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_AtCompletionUnits, false);
  }

  /** Gets the cost - atCompletionLaborCost*/
  public String getAtCompletionLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_AtCompletionLaborCost, false);
  }

  /** Gets the cost - atCompletionNonLaborCost*/
  public String getAtCompletionNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_AtCompletionNonLaborCost, false);
  }

  /** Gets the cost - atCompletionMaterialCost*/
  public String getAtCompletionMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_AtCompletionMaterialCost, false);
  }

  /** Gets the cost - atCompletionCost*/
  public String getAtCompletionCost() throws PhoenixException
  {
      // Read-only total. Its labor, non-labor and material parts are set at 114 to 116.
      return formatCost(ActivityDef.FLD_AtCompletionCost, false);
  }

  /** Gets the cost - atCompletionExpenseCost*/
  public String getAtCompletionExpenseCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_AtCompletionExpenseCost, false);
  }

  /** Gets the default item - activityStatus*/
  public String getActivityStatus() throws PhoenixException
  {
    // Position 119 pairs with setActivityStatus. The text comes from the session's string
    // localizer, so two sessions with different locales return different strings for the same
    // stored status.
    String sType = formatDefault(ActivityDef.ID_ActivityStatus);
    ActivityStatus type = ActivityStatus.getActivityStatus(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the int value - sortActivityStatus*/
  public String getSortActivityStatus() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_SortActivityStatus);
  }

  /** Gets the default item - durationType*/
  public String getDurationType() throws PhoenixException
  {
    // Position 121 pairs with setDurationType. Position 123 holds durationTypeAssigned, a separate
    // plain string that is not read through the DurationType enum.
    String sType = formatDefault(ActivityDef.ID_DurationType);
    DurationType type = DurationType.getDurationType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the int value - sortDurationType*/
  public String getSortDurationType() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_SortDurationType);
  }

  /** Gets the long string - durationTypeAssigned*/
  public String getDurationTypeAssigned() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_DurationTypeAssigned);
  }

  /** Gets the default item - constraintType*/
  public String getConstraintType() throws PhoenixException
  {
    // Reads position 124, the first constraint, written by setConstraintType. Position 239 uses
    // the same ConstraintType enum for the second constraint, so only the number tells the two
    // apart.
    String sType = formatDefault(ActivityDef.ID_ConstraintType);
    ConstraintType type = ConstraintType.getConstraintType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the date - constraintDate*/
  public String getConstraintDate() throws PhoenixException
  {
      return formatDate(ActivityDef.FLD_ConstraintDate);
  }

  /** Gets the time - externalEarlyStartDate*/
  public String getExternalEarlyStartDate() throws PhoenixException
  {
      // The external dates have no setters. Start and finish follow the usual formatTime and
      // formatDateTime split.
      return formatTime(ActivityDef.FLD_ExternalEarlyStartDate);
  }

  /** Gets the date2 - externalLateFinishDate*/
  public String getExternalLateFinishDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_ExternalLateFinishDate);
  }

  /** Gets the default item - percentCompleteType*/
  public String getPercentCompleteType() throws PhoenixException
  {
    // Position 128 pairs with setPercentCompleteType. Returns the localized description of the
    // stored type.
    String sType = formatDefault(ActivityDef.ID_PercentCompleteType);
    PercentCompleteType type = PercentCompleteType.getPercentCompleteType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the percent value - physicalPercentComplete*/
  public String getPhysicalPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_PhysicalPercentComplete);
  }

  /** Gets the percent value - durationPercentComplete*/
  public String getDurationPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_DurationPercentComplete);
  }

  /** Gets the percent value - unitsPercentComplete*/
  public String getUnitsPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_UnitsPercentComplete);
  }

  /** Gets the percent value - percentComplete*/
  public String getPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_PercentComplete);
  }

  /** Gets the long string - guid*/
  public String getGuid() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_Guid);
  }

  /** Gets the Float - totalFloat*/
  public String getTotalFloat() throws PhoenixException
  {
      // Float is formatted as a duration, matching setTotalFloat.
      return formatDuration(ActivityDef.FLD_TotalFloat, false);
  }

  /** Gets the Float - freeFloat*/
  public String getFreeFloat() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_FreeFloat, false);
  }

  /** Gets the duration - daysLate*/
  public String getDaysLate() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_DaysLate, false);
  }

  /** Gets the Unit - timesheetActuals*/
  public String getTimesheetActuals() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_TimesheetActuals, false);
  }

  /** Gets the boolean value - hasTimesheetActuals*/
  public String getHasTimesheetActuals() throws PhoenixException
  {
      // Read-only, although timesheetActuals itself can be set at position 138.
      return formatBoolean(ActivityDef.FLD_HasTimesheetActuals);
  }

  /** Gets the long string - resourceIDList*/
  public String getResourceIDList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ResourceIDList);
  }

  /** Gets the long string - resourceList*/
  public String getResourceList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ResourceList);
  }

  /** Gets the long string - roleIDList*/
  public String getRoleIDList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_RoleIDList);
  }

  /** Gets the long string - roleList*/
  public String getRoleList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_RoleList);
  }

  /** Gets the long string - previousActivities*/
  public String getPreviousActivities() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_PreviousActivities);
  }

  /** Gets the long string - nextActivities*/
  public String getNextActivities() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_NextActivities);
  }

  /** Gets the long string - stepList*/
  public String getStepList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_StepList);
  }

  /** Gets the long string - notebookList*/
  public String getNotebookList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_NotebookList);
  }

  /** Gets the long string - expenseList*/
  public String getExpenseList() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ExpenseList);
  }

  /** Gets the long string - successorActivityShortNames*/
  public String getSuccessorActivityShortNames() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_SuccessorActivityShortNames);
  }

  /** Gets the long string - predecessorActivityShortNames*/
  public String getPredecessorActivityShortNames() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_PredecessorActivityShortNames);
  }

  /** Gets the duration - projectCriticalDrtnHrCnt*/
  public String getProjectCriticalDrtnHrCnt() throws PhoenixException
  {
      // Read as a duration. This class has no setter for it.
      return formatDuration(ActivityDef.FLD_ProjectCriticalDrtnHrCnt, false);
  }

  /** Gets the boolean value - drivingPathFlag*/
  public String getDrivingPathFlag() throws PhoenixException
  {
      return formatBoolean(ActivityDef.FLD_DrivingPathFlag);
  }

  /** Gets the Unit - actualThisPeriodLaborUnits*/
  public String getActualThisPeriodLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ActualThisPeriodLaborUnits, false);
  }

  /** Gets the Unit - actualThisPeriodNonLaborUnits*/
  public String getActualThisPeriodNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ActualThisPeriodNonLaborUnits, false);
  }

  /** Gets the long string - blActivityId*/
  public String getBLActivityId() throws PhoenixException
  {
      // Baseline ids are read with formatIdValue, but none of them has a setter here.
      return formatIdValue(ActivityDef.FLD_BLActivityId);
  }

  /** Gets the long string - bl1ActivityId*/
  public String getBL1ActivityId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_BL1ActivityId);
  }

  /** Gets the long string - blCalendarId*/
  public String getBLCalendarId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_BLCalendarId);
  }

  /** Gets the long string - bl1CalendarId*/
  public String getBL1CalendarId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_BL1CalendarId);
  }

  /** Gets the time - blSuspendDate*/
  public String getBLSuspendDate() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_BLSuspendDate);
  }

  /** Gets the date2 - blResumeDate*/
  public String getBLResumeDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_BLResumeDate);
  }

  /** Gets the time - bl1SuspendDate*/
  public String getBL1SuspendDate() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_BL1SuspendDate);
  }

  /** Gets the date2 - bl1ResumeDate*/
  public String getBL1ResumeDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_BL1ResumeDate);
  }

  /** Gets the time - blStartDate*/
  public String getBLStartDate() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_BLStartDate);
  }

  /** Gets the date2 - blFinishDate*/
  public String getBLFinishDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_BLFinishDate);
  }

  /** Gets the duration - blDuration*/
  public String getBLDuration() throws PhoenixException
  {
      // Read-only. blStartDate and blFinishDate can be set, but the baseline duration cannot.
      return formatDuration(ActivityDef.FLD_BLDuration, false);
  }

  /** Gets the date2 - milestoneDueDate*/
  public String getMilestoneDueDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_MilestoneDueDate);
  }

  /** Gets the cost - blPlannedExpenseCost*/
  public String getBLPlannedExpenseCost() throws PhoenixException
  {
      // Read-only. Baseline planned costs can be set only for labor, non-labor and material.
      return formatCost(ActivityDef.FLD_BLPlannedExpenseCost, false);
  }

  /** Gets the cost - blPlannedLaborCost*/
  public String getBLPlannedLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BLPlannedLaborCost, false);
  }

  /** Gets the cost - blPlannedNonLaborCost*/
  public String getBLPlannedNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BLPlannedNonLaborCost, false);
  }

  /** Gets the cost - blPlannedMaterialCost*/
  public String getBLPlannedMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BLPlannedMaterialCost, false);
  }

  /** Gets the cost - blPlannedCost*/
  public String getBLPlannedCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BLPlannedCost, false);
  }

  /** Gets the Unit - blPlannedLaborUnits*/
  public String getBLPlannedLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_BLPlannedLaborUnits, false);
  }

  /** Gets the Unit - blPlannedNonLaborUnits*/
  public String getBLPlannedNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_BLPlannedNonLaborUnits, false);
  }

  /** Gets the duration - blPlannedDuration*/
  public String getBLPlannedDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_BLPlannedDuration, false);
  }

  /** Gets the cost - varExpenseCost*/
  public String getVarExpenseCost() throws PhoenixException
  {
      // The variance costs and units have no setters. Only the variance durations can be written.
      return formatCost(ActivityDef.FLD_VarExpenseCost, false);
  }

  /** Gets the cost - varLaborCost*/
  public String getVarLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_VarLaborCost, false);
  }

  /** Gets the cost - varNonLaborCost*/
  public String getVarNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_VarNonLaborCost, false);
  }

  /** Gets the cost - varMaterialCost*/
  public String getVarMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_VarMaterialCost, false);
  }

  /** Gets the cost - varCost*/
  public String getVarCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_VarCost, false);
  }

  /** Gets the Unit - varLaborUnits*/
  public String getVarLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_VarLaborUnits, false);
  }

  /** Gets the Unit - varNonLaborUnits*/
  public String getVarNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_VarNonLaborUnits, false);
  }

  /** Gets the duration - varDuration*/
  public String getVarDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_VarDuration, false);
  }

  /** Gets the Duration - varStartDate*/
  public String getVarStartDate() throws PhoenixException
  {
      // Formatted as a duration to match setVarStartDate, which writes it through setDuration.
      return formatDuration(ActivityDef.FLD_VarStartDate, false);
  }

  /** Gets the Duration - varFinishDate*/
  public String getVarFinishDate() throws PhoenixException
  {
      // Duration formatting, matching setVarFinishDate.
      return formatDuration(ActivityDef.FLD_VarFinishDate, false);
  }

  /** Gets the Float - remainingFloat*/
  public String getRemainingFloat() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_RemainingFloat, false);
  }

  /** Gets the Unit - plannedValueLaborUnits*/
  public String getPlannedValueLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_PlannedValueLaborUnits, false);
  }

  /** Gets the cost - plannedValueCost*/
  public String getPlannedValueCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_PlannedValueCost, false);
  }

  /** Gets the percent value - performancePercentComplete*/
  public String getPerformancePercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_PerformancePercentComplete);
  }

  /** Gets the cost - accountingVariance*/
  public String getAccountingVariance() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_AccountingVariance, false);
  }

  /** Gets the Unit - accountingVarianceLaborUnits*/
  public String getAccountingVarianceLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_AccountingVarianceLaborUnits, false);
  }

  /** Gets the percent value - activityPercentComplete*/
  public String getActivityPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_ActivityPercentComplete);
  }

  /** Gets the cost - budgetAtCompletion*/
  public String getBudgetAtCompletion() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BudgetAtCompletion, false);
  }

  /** Gets the Unit - budgetAtCompletionLaborUnits*/
  public String getBudgetAtCompletionLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_BudgetAtCompletionLaborUnits, false);
  }

  /** Gets the percent value - costPercentComplete*/
  public String getCostPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_CostPercentComplete);
  }

  /** Gets the percent value - laborCostPercentComplete*/
  public String getLaborCostPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_LaborCostPercentComplete);
  }

  /** Gets the percent value - nonLaborCostPercentComplete*/
  public String getNonLaborCostPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_NonLaborCostPercentComplete);
  }

  /** Gets the percent value - materialCostPercentComplete*/
  public String getMaterialCostPercentComplete() throws PhoenixException
  {
      // Read-only, unlike the labor, non-labor and expense cost percent fields.
      return formatPercent(ActivityDef.FLD_MaterialCostPercentComplete);
  }

  /** Gets the percent value - expenseCostPercentComplete*/
  public String getExpenseCostPercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_ExpenseCostPercentComplete);
  }

  /** Gets the double value - costPerformanceIndex*/
  public String getCostPerformanceIndex() throws PhoenixException
  {
      // formatDouble pairs with setFormattedDouble in setCostPerformanceIndex.
      return formatDouble(ActivityDef.FLD_CostPerformanceIndex);
  }

  /** Gets the double value - costPerformanceIndexLaborUnits*/
  public String getCostPerformanceIndexLaborUnits() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_CostPerformanceIndexLaborUnits);
  }

  /** Gets the cost - costVariance*/
  public String getCostVariance() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_CostVariance, false);
  }

  /** Gets the Unit - costVarianceLaborUnits*/
  public String getCostVarianceLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_CostVarianceLaborUnits, false);
  }

  /** Gets the double value - costVarianceIndex*/
  public String getCostVarianceIndex() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_CostVarianceIndex);
  }

  /** Gets the double value - costVarianceIndexLaborUnits*/
  public String getCostVarianceIndexLaborUnits() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_CostVarianceIndexLaborUnits);
  }

  /** Gets the percent value - costPercentOfPlanned*/
  public String getCostPercentOfPlanned() throws PhoenixException
  {
      // Read-only. durationPercentOfPlanned can be set at 221, but this one cannot.
      return formatPercent(ActivityDef.FLD_CostPercentOfPlanned);
  }

  /** Gets the percent value - durationPercentOfPlanned*/
  public String getDurationPercentOfPlanned() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_DurationPercentOfPlanned);
  }

  /** Gets the cost - earnedValueCost*/
  public String getEarnedValueCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_EarnedValueCost, false);
  }

  /** Gets the Unit - earnedValueLaborUnits*/
  public String getEarnedValueLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_EarnedValueLaborUnits, false);
  }

  /** Gets the cost - estimateAtCompletionCost*/
  public String getEstimateAtCompletionCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_EstimateAtCompletionCost, false);
  }

  /** Gets the Unit - estimateAtCompletionLaborUnits*/
  public String getEstimateAtCompletionLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_EstimateAtCompletionLaborUnits, false);
  }

  /** Gets the cost - estimateToComplete*/
  public String getEstimateToComplete() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_EstimateToComplete, false);
  }

  /** Gets the Unit - estimateToCompletionLaborUnits*/
  public String getEstimateToCompletionLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_EstimateToCompletionLaborUnits, false);
  }

  /** Gets the percent value - schedulePercentComplete*/
  public String getSchedulePercentComplete() throws PhoenixException
  {
      return formatPercent(ActivityDef.FLD_SchedulePercentComplete);
  }

  /** Gets the cost - scheduleVariance*/
  public String getScheduleVariance() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ScheduleVariance, false);
  }

  /** Gets the Unit - scheduleVarianceLaborUnits*/
  public String getScheduleVarianceLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ScheduleVarianceLaborUnits, false);
  }

  /** Gets the double value - scheduleVarianceIndex*/
  public String getScheduleVarianceIndex() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_ScheduleVarianceIndex);
  }

  /** Gets the double value - scheduleVarianceIndexLaborUnits*/
  public String getScheduleVarianceIndexLaborUnits() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_ScheduleVarianceIndexLaborUnits);
  }

  /** Gets the double value - schedulePerformanceIndex*/
  public String getSchedulePerformanceIndex() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_SchedulePerformanceIndex);
  }

  /** Gets the double value - schedulePerformanceIndexLaborUnits*/
  public String getSchedulePerformanceIndexLaborUnits() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_SchedulePerformanceIndexLaborUnits);
  }

  /** Gets the double value - toCompletePerformanceIndex*/
  public String getToCompletePerformanceIndex() throws PhoenixException
  {
      return formatDouble(ActivityDef.FLD_ToCompletePerformanceIndex);
  }

  /** Gets the cost - varianceAtCompletion*/
  public String getVarianceAtCompletion() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_VarianceAtCompletion, false);
  }

  /** Gets the Unit - varianceAtCompletionLaborUnits*/
  public String getVarianceAtCompletionLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_VarianceAtCompletionLaborUnits, false);
  }

  /** Gets the date - constraintDate2*/
  public String getConstraintDate2() throws PhoenixException
  {
      return formatDate(ActivityDef.FLD_ConstraintDate2);
  }

  /** Gets the default item - constraintType2*/
  public String getConstraintType2() throws PhoenixException
  {
    // Reads position 239, written by setConstraintType2. It shares the ConstraintType enum with
    // position 124, and swapping the two numbers would silently return the other constraint.
    String sType = formatDefault(ActivityDef.ID_ConstraintType2);
    ConstraintType type = ConstraintType.getConstraintType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

  /** Gets the long string - notesToResources*/
  public String getNotesToResources() throws PhoenixException
  {
      // Must stay formatLongString to match setLongString in setNotesToResources.
      return formatLongString(ActivityDef.FLD_NotesToResources);
  }

  /** Gets the long string - activityCodeTypesAssigned*/
  public String getActivityCodeTypesAssigned() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_ActivityCodeTypesAssigned);
  }

  /** Gets the long string - uDFTypesAssigned*/
  public String getUDFTypesAssigned() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_UDFTypesAssigned);
  }

  /** Gets the long string - feedback*/
  public String getFeedback() throws PhoenixException
  {
      // Must stay formatLongString to match setLongString in setFeedback.
      return formatLongString(ActivityDef.FLD_Feedback);
  }

  /** Gets the int value - activityCount*/
  public String getActivityCount() throws PhoenixException
  {
      // Activity counts are read-only here. Only the step counts have int setters.
      return formatInt(ActivityDef.FLD_ActivityCount);
  }

  /** Gets the int value - activityCompletedCount*/
  public String getActivityCompletedCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_ActivityCompletedCount);
  }

  /** Gets the int value - activityInProgressCount*/
  public String getActivityInProgressCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_ActivityInProgressCount);
  }

  /** Gets the int value - activityNotStartedCount*/
  public String getActivityNotStartedCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_ActivityNotStartedCount);
  }

  /** Gets the int value - blActivityCompletedCount*/
  public String getBLActivityCompletedCount() throws PhoenixException
  {
      // Baseline counts are read-only.
      return formatInt(ActivityDef.FLD_BLActivityCompletedCount);
  }

  /** Gets the int value - blActivityInProgressCount*/
  public String getBLActivityInProgressCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_BLActivityInProgressCount);
  }

  /** Gets the int value - blActivityNotStartedCount*/
  public String getBLActivityNotStartedCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_BLActivityNotStartedCount);
  }

  /** Gets the int value - assignmentCount*/
  public String getAssignmentCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_AssignmentCount);
  }

  /** Gets the int value - stepCount*/
  public String getStepCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_StepCount);
  }

  /** Gets the int value - stepsCompleted*/
  public String getStepsCompleted() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_StepsCompleted);
  }

  /** Gets the int value - stepsInProgress*/
  public String getStepsInProgress() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_StepsInProgress);
  }

  /** Gets the int value - stepsNotStarted*/
  public String getStepsNotStarted() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_StepsNotStarted);
  }

  /** Gets the int value - floatPath*/
  public String getFloatPath() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_FloatPath);
  }

  /** Gets the int value - floatPathOrder*/
  public String getFloatPathOrder() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_FloatPathOrder);
  }

  /** Gets the cost - actualThisPeriodExpenseCost*/
  public String getActualThisPeriodExpenseCost() throws PhoenixException
  {
      // Read-only. The other actual-this-period costs can be set at 70 to 72.
      return formatCost(ActivityDef.FLD_ActualThisPeriodExpenseCost, false);
  }

  /** Gets the Unit - thisPeriodEarnedValueLaborUnits*/
  public String getThisPeriodEarnedValueLaborUnits() throws PhoenixException
  {
      // This-period earned and planned values have no setters.
      return formatUnit(ActivityDef.FLD_ThisPeriodEarnedValueLaborUnits, false);
  }

  /** Gets the cost - thisPeriodEarnedValueCost*/
  public String getThisPeriodEarnedValueCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ThisPeriodEarnedValueCost, false);
  }

  /** Gets the Unit - thisPeriodPlannedValueLaborUnits*/
  public String getThisPeriodPlannedValueLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_ThisPeriodPlannedValueLaborUnits, false);
  }

  /** Gets the cost - thisPeriodPlannedValueCost*/
  public String getThisPeriodPlannedValueCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_ThisPeriodPlannedValueCost, false);
  }

  /** Gets the date - createDate*/
  public String getCreateDate() throws PhoenixException
  {
      // Create and update stamps are read-only and use formatDate, not the begin or end date
      // formats.
      return formatDate(ActivityDef.FLD_CreateDate);
  }

  /** Gets the date - lastUpdateDate*/
  public String getLastUpdateDate() throws PhoenixException
  {
      return formatDate(ActivityDef.FLD_LastUpdateDate);
  }

  /** Gets the long string - createUser*/
  public String getCreateUser() throws PhoenixException
  {
      // The create and update users are read-only strings.
      return formatString(ActivityDef.FLD_CreateUser);
  }

  /** Gets the long string - lastUpdateUser*/
  public String getLastUpdateUser() throws PhoenixException
  {
      return formatString(ActivityDef.FLD_LastUpdateUser);
  }

  /** Gets the time - bl1StartDate*/
  public String getBL1StartDate() throws PhoenixException
  {
      return formatTime(ActivityDef.FLD_BL1StartDate);
  }

  /** Gets the date2 - bl1FinishDate*/
  public String getBL1FinishDate() throws PhoenixException
  {
      return formatDateTime(ActivityDef.FLD_BL1FinishDate);
  }

  /** Gets the duration - bl1Duration*/
  public String getBL1Duration() throws PhoenixException
  {
      // Read-only, like blDuration.
      return formatDuration(ActivityDef.FLD_BL1Duration, false);
  }

  /** Gets the cost - var1ExpenseCost*/
  public String getVar1ExpenseCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_Var1ExpenseCost, false);
  }

  /** Gets the cost - var1LaborCost*/
  public String getVar1LaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_Var1LaborCost, false);
  }

  /** Gets the cost - var1NonLaborCost*/
  public String getVar1NonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_Var1NonLaborCost, false);
  }

  /** Gets the cost - var1MaterialCost*/
  public String getVar1MaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_Var1MaterialCost, false);
  }

  /** Gets the cost - var1Cost*/
  public String getVar1Cost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_Var1Cost, false);
  }

  /** Gets the Unit - var1LaborUnits*/
  public String getVar1LaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_Var1LaborUnits, false);
  }

  /** Gets the Unit - var1NonLaborUnits*/
  public String getVar1NonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_Var1NonLaborUnits, false);
  }

  /** Gets the duration - var1Duration*/
  public String getVar1Duration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_Var1Duration, false);
  }

  /** Gets the Duration - var1StartDate*/
  public String getVar1StartDate() throws PhoenixException
  {
      // Duration formatting, matching setVar1StartDate.
      return formatDuration(ActivityDef.FLD_Var1StartDate, false);
  }

  /** Gets the Duration - var1FinishDate*/
  public String getVar1FinishDate() throws PhoenixException
  {
      // Duration formatting, matching setVar1FinishDate.
      return formatDuration(ActivityDef.FLD_Var1FinishDate, false);
  }

  /** Gets the cost - bl1PlannedExpenseCost*/
  public String getBL1PlannedExpenseCost() throws PhoenixException
  {
      // Read-only. Baseline-1 planned costs can be set only for labor, non-labor and material, at
      // 297 to 299.
      return formatCost(ActivityDef.FLD_BL1PlannedExpenseCost, false);
  }

  /** Gets the cost - bl1PlannedLaborCost*/
  public String getBL1PlannedLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BL1PlannedLaborCost, false);
  }

  /** Gets the cost - bl1PlannedNonLaborCost*/
  public String getBL1PlannedNonLaborCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BL1PlannedNonLaborCost, false);
  }

  /** Gets the cost - bl1PlannedMaterialCost*/
  public String getBL1PlannedMaterialCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BL1PlannedMaterialCost, false);
  }

  /** Gets the cost - bl1PlannedCost*/
  public String getBL1PlannedCost() throws PhoenixException
  {
      return formatCost(ActivityDef.FLD_BL1PlannedCost, false);
  }

  /** Gets the Unit - bl1PlannedLaborUnits*/
  public String getBL1PlannedLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_BL1PlannedLaborUnits, false);
  }

  /** Gets the Unit - bl1PlannedNonLaborUnits*/
  public String getBL1PlannedNonLaborUnits() throws PhoenixException
  {
      return formatUnit(ActivityDef.FLD_BL1PlannedNonLaborUnits, false);
  }

  /** Gets the duration - bl1PlannedDuration*/
  public String getBL1PlannedDuration() throws PhoenixException
  {
      return formatDuration(ActivityDef.FLD_BL1PlannedDuration, false);
  }

  /** Gets the boolean value - isBaseline*/
  public String getIsBaseline() throws PhoenixException
  {
      // Uses the yes/no form written by setIsBaseline, not the formatBoolean used by the other
      // flags.
      return formatYesNo(ActivityDef.FLD_IsBaseline);
  }

  /** Gets the int value - bl1ActivityCompletedCount*/
  public String getBL1ActivityCompletedCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_BL1ActivityCompletedCount);
  }

  /** Gets the int value - bl1ActivityInProgressCount*/
  public String getBL1ActivityInProgressCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_BL1ActivityInProgressCount);
  }

  /** Gets the int value - bl1ActivityNotStartedCount*/
  public String getBL1ActivityNotStartedCount() throws PhoenixException
  {
      return formatInt(ActivityDef.FLD_BL1ActivityNotStartedCount);
  }

  /** Gets the long string - parentWbsId*/
  public String getParentWbsId() throws PhoenixException
  {
      return formatIdValue(ActivityDef.FLD_ParentWbsId);
  }

  /** Gets the int value - sequenceNum*/
  public String getSequenceNum() throws PhoenixException
  {
      // Pairs with setSequenceNum, which writes the int at position 309.
      return formatInt(ActivityDef.FLD_SequenceNum);
  }

  /** Gets the long string - ownerNamesArray*/
  public String getOwnerNamesArray(int index) throws PhoenixException
  {
      // Reads one entry of the list at position 310. It is the same list that getOwnerNamesArray()
      // returns whole.
      return getListItem(ActivityDef.ID_OwnerNamesArray, index);
  }

  /** Gets the long string[] - ownerNamesArray*/
  public String[] getOwnerNamesArray() throws PhoenixException
  {
      // Returns the whole list at position 310. This class has no setter for it.
      return getStringArray(ActivityDef.ID_OwnerNamesArray);
  }

  /** Gets the activitySpread spread.*/
  public ActivitySpread getActivitySpread() throws PhoenixException
  {
    // The spread is fetched generically and cast. The cast succeeds only if
    // ActivityDef.FLD_ActivitySpread holds an ActivitySpread; otherwise it throws a
    // ClassCastException.
    return (ActivitySpread)getSpread(ActivityDef.FLD_ActivitySpread);
  }
}
