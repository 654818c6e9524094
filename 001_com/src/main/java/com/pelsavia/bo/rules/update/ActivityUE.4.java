package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityStep;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

/**
 * Update rules for activities.
 */
public class ActivityUE extends ActivityAssignmentCommonUE {
  static BitSet       fieldFlags = new BitSet();

  static DurationType defaultDurationType = DurationType.FIXED_DURATION;

  /**
   * Maps a constraint type to the secondary constraint types allowed with it.
   */
  static Map<ConstraintType, Set<ConstraintType>> compatibleConstraintTypes =
    new EnumMap<>(ConstraintType.class);

  /**
   * Check the activity estimated weight field.
   *
   * @param activity  The activity being updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @exception PhoenixException
   */
  private BOFieldException validateEstimatedWeight(Activity activity,
                                                  BOFieldException error)
                                                    throws PhoenixException
  {
    // A milestone must carry no positive weight. Zero or negative weights pass this check.
    if (DoubleType.GT(activity.getEstimatedWeight(), 0.0) &&
        isMilestone(activity)) {
      error = BOFieldException.addFieldError(error,
                      "EstimatedWeight",
                      getPTransaction().getStringLocalizer().
                                        getLocalString("err.estwght"));
    }
    return error;
  }

  /**
   * Recalculate a start/duration/finish field triple of the given
   * assignment/activity.  field1 is the start field, field2 the duration
   * field and field3 the finish field.
   */
  private void recalcDatePair(BusinessObject obj, int field1, int field2,
                              int field3) throws PhoenixException
  {
    Duration duration = Duration.ZERO_DURATION;
    Activity activity = null;
    Assignment assignment = null;
    boolean isActvRec = false;
    CalendarFacade calendar = null;

    BeginDate startDate = (BeginDate)obj.getValue(field1);
    // The value passed to the date utilities defaults to 2. For an activity it is 1 only when
    // recalculating start field 48. For an assignment it is 1 only for planned start 34.
    int extFinCalcType = 2;
    if (obj instanceof Activity) {
      activity = (Activity)obj;
      calendar = getCalendar2(activity);
      extFinCalcType = (field1 == 48 ? 1 : 2);
      isActvRec = true;
    }
    else {
      assignment = (Assignment)obj;
      activity = getActivity(assignment);
      calendar = getCalendar3(assignment);
      if(field1 == 34) { // Planned start
        extFinCalcType = 1;
      }
      else if(field1 == 60) { // Remaining start
        extFinCalcType = 2;
      }

      // For an assignment, the start is taken from the activity, not from the assignment's own
      // field. The lag is added to it below, so the assignment starts that many working units
      // after its activity.
      if(field1 == 34) { // Planned start
        startDate = activity.getPlannedStart();
        duration = assignment.getPlannedLag();
      }
      else if (field1 == 60) { // Remaining start
        startDate = activity.getRemainingStart();
        // Only a positive stored remaining lag is adjusted. A null or zero lag leaves duration at
        // zero and the remaining lag field untouched.
        Duration remLag = assignment.getDBRemainingLag();
        if (remLag != null && remLag.compareTo(0.0) > 0) {
          CalendarFacade cal = getCalendar3(assignment);
          Duration remDur = ActivityAssignmentDatesUtil.getDuration(cal,
            activity.getActivityStatus(), activity.getActualStart(),
            getRestartDate(activity, true), activity.getSuspendDate(),
            activity.getResumeDate(), 3);
          // Only the part of the remaining lag still ahead of the progress point is kept. For
          // example, a remaining lag of 5 with 3 already elapsed leaves 2. If 5 or more have
          // elapsed, duration stays ZERO_DURATION, so the lag is written back as zero.
          if (remDur.compareTo(remLag.doubleValue()) < 0) {
            duration = new Duration(remLag.doubleValue() - remDur.doubleValue());
          }

          // Keep only the part of the remaining lag that has not elapsed yet.
          assignment.setRemainingLag(new Duration(duration));
        }
      }
    }

    if (startDate != null) {

      // The lag is laid over the calendar as a span of working time, not calendar time. This keeps
      // the shifted start on working time of this calendar.
      if (duration.compareTo(0.0) > 0) {
        startDate = new BeginDate(
                          CalendarUtil.getFinishDate(calendar, startDate,
                                                     duration));
      }

      BeginDate res1 = startDate;
      // Start fields 59 (activity) and 42 (assignment) are not moved to the
      // next working time.
      if ((isActvRec && field1 == 59) ||
          (!isActvRec && field1 == 42)) {
      }
      else {
        res1 = new BeginDate(CalendarUtil.getNextWorkingStartDate(calendar,
                                                                  startDate));
        obj.setValue(field1, res1);
      }
      EndDate res2 = (EndDate)obj.getValue(field3);
      // The finish and duration are derived only when a finish exists and neither the start nor
      // the duration was changed in this update. A changed start or duration is left as the caller
      // set it.
      if (res2 != null && !obj.isFieldChanged(field2) &&
          !obj.isFieldChanged(field1)) {
        EndDate res3 = null;
        // The duration is derived from start and finish when the finish itself was changed, or
        // when it is the remaining finish (activity field 60, assignment field 53). Otherwise the
        // finish is derived from start and duration.
        if (obj.isFieldChanged(field3) ||
           (isActvRec && field3 == 60) ||
           (!isActvRec && field3 == 53)) {
          res3 = new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar,
                             res2));
          // If pulling the finish back to working time puts it before the adjusted start, while
          // the given finish was not before the start, the finish collapses onto the start and the
          // duration becomes zero. This keeps the finish from ever ending up before the start in
          // that case.
          if (res3.before(res1) && !res2.before(startDate)) {
            obj.setValue(field3, res1);
            obj.setValue(field2, new Duration(0.0));
          }
          else {
            obj.setValue(field3, res3);
            duration = ActivityAssignmentDatesUtil.getDuration(calendar,
                           (ActivityStatus)obj.getValue("ActivityStatus"),
                           res1, res3, (Date)obj.getValue("SuspendDate"),
                           (Date)obj.getValue("ResumeDate"), extFinCalcType);
            obj.setValue(field2, duration);
          }
        }
        else {
          res3 = new EndDate(ActivityAssignmentDatesUtil.getFinishDate(calendar,
                       (ActivityStatus)obj.getValue("ActivityStatus"), res1,
                       (Duration)obj.getValue(field2),
                       (Date)obj.getValue("SuspendDate"),
                       (Date)obj.getValue("ResumeDate"), extFinCalcType));
          obj.setValue(field3, res3);
        }
      }
    }
  }

  /**
   * Adjust activity dates.  Goes through all assignments of this activity and
   * updates their dates.  Without assignments the activity's own dates are
   * adjusted, unless a resource dependent activity is being imported.
   *
   * @param activity
   *
   * @exception PhoenixException
   */
  private void adjustActivityDates(Activity activity) throws PhoenixException
  {
    Assignment[] assns = null;
    assns = getAssignments(activity);
    // With assignments, only the assignment dates are recalculated, in the order planned, then
    // field 42, then remaining. The activity's own dates are left alone.
    if (assns != null && assns.length != 0) {
      for (int i = 0; i < assns.length; i++) {
        recalcDatePair(assns[i], 34, 38, 35);
        recalcDatePair(assns[i], 42, 47, 53);
        recalcDatePair(assns[i], 60, 79, 61);
      }
    }
    else {
      boolean trimDates = true;
      // A resource dependent activity being imported without assignments keeps its dates exactly
      // as imported.
      if (isImporting() &&
          ActivityType.RESOURCE_DEPENDENT == activity.getActivityType()) {
        trimDates = false;
      }
      if (trimDates) {
        recalcDatePair(activity, 48, 50, 49);
        recalcDatePair(activity, 59, 62, 60);
        recalcDatePair(activity, 73, 77, 74);
      }
    }
  }

  /**
   * Validate the constraint type.
   *
   * @param activity  The activity being created/updated.
   */
  private void validateConstraintType(Activity activity)
    throws PhoenixException
  {
    ConstraintType constraintType = activity.getConstraintType();
    ConstraintType constraintType2 ;

    // A fixed date primary constraint clears both the secondary constraint and both dates, and
    // ends validation here. validateConstraint is then not run.
    if( isFixedDateConstraint(constraintType) ) {
      // A fixed date constraint allows no secondary constraint.
      activity.setConstraintType2(ConstraintType.NULL);
      activity.setConstraintDate(null);
      activity.setConstraintDate2(null);
      return;
    }

    // As late as possible carries no date. The secondary constraint is not checked in this case.
    if (constraintType == ConstraintType.AS_LATE_AS_POSSIBLE) {
      activity.setConstraintDate(null);
      return;
    }

    constraintType2 = activity.getConstraintType2();
    // When the secondary type was not touched in this update, the stored value is the one checked.
    // This way a change of the primary type is tested against the secondary that was already
    // saved.
    if( !activity.isFieldChanged(239) ) {
      constraintType2 = (ConstraintType)activity.getOriginalValue(239);
    }

    // If the constraint type is valid per above then we need to check
    // if the secondary constraint is valid for this constraint type.

    Set validSecondaries = compatibleConstraintTypes.get(constraintType);
    // A primary type with no map entry allows no secondary. Any secondary is then cleared together
    // with its date.
    if (validSecondaries == null || !validSecondaries.contains(constraintType2)){
       activity.setConstraintType2( ConstraintType.NULL );
       activity.setConstraintDate2(null);
    }

    // Auto-populate constraint date
    if (activity.getConstraintDate() == null) {
      if (isStartConstraint(constraintType))
        activity.setConstraintDate(pickForwardStart(activity));
      else if (isFinishConstraint(constraintType))
        activity.setConstraintDate(pickForwardFinish(activity));
    }

    if (!validateConstraint(activity)) {
      String errMsg = getPTransaction().getStringLocalizer().
                                        getLocalString("err.constrainttype");
      throw new BOFieldException("ConstraintType", errMsg);
    }
  }

  /**
   * Validate the secondary constraint type.
   *
   * @param activity  The activity being created/updated.
   */
  private void validateSecondaryConstraint(Activity activity)
    throws PhoenixException
  {
    ConstraintType constraintType2 = activity.getConstraintType2();

    // A fixed date secondary has its date cleared and skips both validations.
    if( isFixedDateConstraint(constraintType2) ) {
      // We can only have one fixed date constraint.
      activity.setConstraintDate2(null);
      return;
    }

    // Auto-populate constraint date
    if (activity.getConstraintDate2() == null) {
      if (isStartConstraint(constraintType2))
        activity.setConstraintDate2(pickForwardStart(activity));
      else if (isFinishConstraint(constraintType2))
        activity.setConstraintDate2(pickForwardFinish(activity));
    }

    // Call validation of normal constraint to see if there is a dependency
    validateConstraintType(activity);

    //since there might be a dependency between constraints validate both.
    if (!validateConstraint(activity)) {
      String errMsg = getPTransaction().getStringLocalizer().
                                        getLocalString("err.constrainttype");
      throw new BOFieldException("ConstraintType", errMsg);
    }
  }

  /**
   * Validate the constraint date.
   *
   * @param activity  The activity being created/updated.
   */
  private void validateConstraintDate(Activity activity)
    throws PhoenixException
  {
    // A dated constraint type without a date falls back to NULL instead of raising an error.
    // AS_LATE_AS_POSSIBLE and NULL need no date, so they go to validation.
    if (activity.getConstraintDate() == null &&
        activity.getConstraintType() != ConstraintType.AS_LATE_AS_POSSIBLE &&
        activity.getConstraintType() != ConstraintType.NULL) {
      activity.setConstraintType(ConstraintType.NULL);
    }
    else {
      if (!validateConstraint(activity)) {
        String errMsg = getPTransaction().getStringLocalizer().
                                          getLocalString("err.constraintdate");
        throw new BOFieldException("ConstraintDate", errMsg);
      }
    }
  }

  /**
   * Validate the specified percent field.
   *
   * @param pctPercent  The percent value to be validated.
   * @param error       The BOFieldException to add errors to.
   * @param fieldName   The name of the field being validated.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   */
  private BOFieldException validatePercent(Percent pctPercent,
                                          BOFieldException error,
                                          String fieldName)
  {
    double value = pctPercent.doubleValue();
    // Percent values are fractions. The bounds 0.0 and 1.0 are inclusive, so 1.0 means 100%.
    if (DoubleType.LT(value, 0.0) || DoubleType.GT(value, 1.0)) {
      error = BOFieldException.addFieldError(error,
                      fieldName,
                      getPTransaction().getStringLocalizer().
                                        getLocalString("err.percompl"));
    }
    return error;
  }

  /**
   * Add an error if the activity has steps, since its physical percent
   * complete cannot be modified directly then.
   *
   * @param  activity  The activity being created/updated.
   * @param  error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   */
  private BOFieldException checkPhysicalPercentSteps(Activity activity,
                                                    BOFieldException error)
    throws PhoenixException
  {
    // Any step at all blocks the edit. A null or empty result adds no error.
    ActivityStep[] actvSteps = (ActivityStep[])ServerDAOFactory.getInstance().
                                  getDAO(ActivityStep.class).
                                  loadJoinedObjects(activity, activityStepJoin,
                                                    "ActivityStep",
                                                    "ActivityStepId");

    if ( actvSteps != null && actvSteps.length > 0 ) {
      error = BOFieldException.addFieldError(error,
                                  "PhysicalPercentComplete",
                                  getPTransaction().getStringLocalizer().
                                  getLocalString("err.cannotModifypercompl"));
    }

    return error;
  }

  /**
   * Validate the percent complete.
   * Percent complete must be between 0 and 1.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validatePercentComplete(Activity activity,
                                                  BOFieldException error)
                                                    throws PhoenixException
  {
    Percent percent = activity.getPercentComplete();

    // A null percent is stored as zero before the change check. This means even unchanged
    // activities leave with a non-null value, and the range check runs only when the field
    // changed.
    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setPercentComplete(percent);

    if (!activity.isFieldChanged(133)) {
      return error;
    }

    // With stepped physical percent, the value comes from the steps. A direct edit is rejected
    // when steps exist, unless step validation is skipped.
    if( !skipStepValidation && activity.getProjectPhysicalPctCptUseSteps() &&
        activity.getPercentCompleteType() == PercentCompleteType.PHYSICAL ) {
      error = checkPhysicalPercentSteps(activity, error);
    }

    error = validatePercent(percent, error, "PercentComplete");
    return error;
  }

  /**
   * Validate the duration percent complete.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validateDurationPercentComplete(Activity activity,
                                                          BOFieldException error)
                                                            throws PhoenixException
  {
    Percent percent = activity.getDurationPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setDurationPercentComplete(percent);

    if (!activity.isFieldChanged(131)) {
      return error;
    }

    error = validatePercent(percent, error, "DurationPercentComplete");
    return error;
  }

  /**
   * Validate the Units percent complete.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validateUnitsPercentComplete(Activity activity,
                                                        BOFieldException error)
                                                          throws PhoenixException
  {
    Percent percent = activity.getUnitsPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setUnitsPercentComplete(percent);

    if (!activity.isFieldChanged(132)) {
      return error;
    }

    error = validatePercent(percent, error, "UnitsPercentComplete");
    return error;
  }

  /**
   * Validate the Physical percent complete.
   *
   * @param activity  The activity being created/updated.
   * @param error     The BOFieldException to add errors to.
   *
   * @return The given BOFieldException, with potential additional errors added
   *         to it.
   *
   * @exception PhoenixException
   */
  private BOFieldException validatePhysicalPercentComplete(Activity activity,
                                                          BOFieldException error)
                                                            throws PhoenixException
  {
    Percent percent = activity.getPhysicalPercentComplete();

    if (percent == null) {
      percent = new Percent(0.0);
    }
    activity.setPhysicalPercentComplete(percent);

    if (!activity.isFieldChanged(129)) {
      return error;
    }

    error = validatePercent(percent, error, "PhysicalPercentComplete");
    return error;
  }

  /**
   * Sync the activity status with the given percent complete.  At zero
   * percent a milestone becomes not started and a completed activity in
   * progress.  Above zero a not started activity, or one that was and still
   * is completed, becomes in progress.
   *
   * @param activity The activity being created/updated.
   * @param percent The new percent value used for syncing with status.
   * @exception PhoenixException
   */
  private void updateStatusFromPercent(Activity activity, double percent)
    throws PhoenixException
  {
    // At zero percent, a milestone always becomes not started. A non-milestone is only moved back
    // from completed to in progress. Other statuses are kept.
    if (DoubleType.EQ(percent, 0.0)) {
      if (isMilestone(activity)) {
        changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
      }
      else if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
        changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
      }
    }
    else {
      // && binds tighter than ||. So this holds for NOT_STARTED, or for COMPLETED only when the
      // stored status before this update was also COMPLETED. An activity completed in this same
      // update is left completed.
      if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED ||
          activity.getActivityStatus() == ActivityStatus.COMPLETED &&
          (ActivityStatus)activity.
                getOriginalValue(119) ==
                                              ActivityStatus.COMPLETED){
        changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
      }
    }
    return;
  }

  /**
   * This method will ensure that the different percent complete fields get
   * synchronized with the main percent complete field.
   */
  private void syncPercentCompleteFields(Activity activity)
    throws PhoenixException
  {
    double percent = 0.0;
    Percent pctComplete = activity.getPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    percent = pctComplete.doubleValue();
    updateStatusFromPercent(activity, percent);

    PercentCompleteType pctType = activity.getPercentCompleteType();
    // Only the field matching the percent complete type receives the main percent. The physical
    // field is written through the DB setter.
    if (pctType == PercentCompleteType.DURATION) {
      activity.setDurationPercentComplete(pctComplete);
    }
    else {
      // The PhysicalPct update rule will further process the non-stepped
      // physical percentage to determine activity status.
      if (pctType == PercentCompleteType.UNITS) {
        activity.setUnitsPercentComplete(pctComplete);
      }
      else {
        activity.setDBPhysicalPercentComplete(pctComplete);
      }
    }
  }

  /**
   * The update of activity status is handled based on
   * whether the project is set for stepped/non-stepped percentage.
   */
  private void syncPhysicalPercentComplete(Activity activity)
    throws PhoenixException
  {
    PercentCompleteType pctType = activity.getPercentCompleteType();
    if (pctType != PercentCompleteType.PHYSICAL) {
      return;
    }

    double percent = 0.0;
    Percent pctComplete = activity.getPhysicalPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    Projwbs projwbs = getProjectWbs(activity);
    boolean usesSteps = projwbs.getProjectPhysicalPctCptUseSteps();
    // With steps, the status is not derived from the physical percent here. The percent is still
    // written through in both cases.
    if (!usesSteps) {
      percent = pctComplete.doubleValue();
      updateStatusFromPercent(activity, percent);
    }

    activity.setDBPhysicalPercentComplete(pctComplete);
  }

  /**
   * This method will update the remaining duration field based on the duration
   * % complete. Remaining duration = (planned duration * (1.0 - %complete));
   */
  private void updateRemainingFromDurationPercent(Activity activity)
    throws PhoenixException
  {
    double percent = 0.0;
    Percent pctComplete = activity.getDurationPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    percent = pctComplete.doubleValue();
    updateStatusFromPercent(activity, percent);

    // Unless the activity is completed or its remaining duration was changed
    // directly, derive the remaining values from the duration percent.
    if (activity.getActivityStatus() != ActivityStatus.COMPLETED &&
        !activity.isFieldChanged(77)) {

      // At 100% fixed units activities get zero remaining units.
      if (DoubleType.EQ(percent, 1.0)) {
        DurationType durType = activity.getDurationType();
        if (durType == DurationType.FIXED_UNITS ||
            durType == DurationType.FIXED_DURATION_AND_UNITS) {
          activity.setRemainingLaborUnits(new Unit(0.0));
          activity.setRemainingNonLaborUnits(new Unit(0.0));
        }
      }

      Duration dur = activity.getPlannedDuration();
      if (dur != null) {
        // Remaining duration is the planned duration scaled by what is left. For example, a
        // planned duration of 10 at 0.3 gives 7. A null planned duration leaves the remaining
        // duration unchanged.
        activity.setRemainingDuration(new Duration(dur.doubleValue() *
                                                   (1 - percent)));
      }
      // If the remaining finish date is also not changed, calculate it
      // based on remaining start and remaining duration.
      if (!activity.isFieldChanged(74)) {
        CalendarFacade cal = getCalendar2(activity);
        activity.setRemainingFinish(new EndDate(
          ActivityAssignmentDatesUtil.getFinishDate(cal,
          activity.getActivityStatus(), activity.getRemainingStart(),
          activity.getRemainingDuration(), activity.getSuspendDate(),
          activity.getResumeDate(), 2)));
      }
    }
  }

  /**
   * This method calculates the remaining units based on percent complete.
   * The following is the formula to calculate remaining units given a percent
   * complete value:
   *
   *  (actualUnits * (1-pct)) / pct
   */
  private void updateRemainingUnitsFromPercent(Activity activity)
    throws PhoenixException
  {
    double percent = 0.0;
    Percent pctComplete = activity.getUnitsPercentComplete();
    if (pctComplete == null) {
      pctComplete = Percent.ZERO_PERCENT;
    }

    percent = pctComplete.doubleValue();
    updateStatusFromPercent(activity, percent);

    // At zero percent, the actuals are always cleared, even if they were entered in this update.
    // The remaining units are reset to the totals unless the remaining field itself was changed.
    if (DoubleType.EQ(percent, 0.0)) {

      // If activity percentage is set to 0, then set actual units to zero,
      // and set remaining units to budget units.
      // Labor units.
      activity.setActualLaborUnits(Unit.ZERO_UNIT);
      if (!activity.isFieldChanged(79)) {
        Unit dCurTotalQty = getTotalLaborUnits(activity);
        activity.setRemainingLaborUnits(dCurTotalQty);
      }
      // NonLabor units.
      activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
      if (!activity.isFieldChanged(81)) {
        Unit dCurTotalNLQty = getTotalNonLaborUnits(activity);
        activity.setRemainingNonLaborUnits(dCurTotalNLQty);
      }
    }
    else if (DoubleType.GT(percent, 0.0)) {
      // Calculate Labor units.
      if (activity.getActualLaborUnits().compareTo(0.0) == 0) {
        // Without actuals, the current remaining units are split by the percent. For example,
        // remaining 100 at 0.4 gives 40 actual and 60 remaining. The split happens only when the
        // remaining units are above zero. Fields changed directly in this update are not
        // overwritten.
        Unit dCurRemainQty = activity.getRemainingLaborUnits();
        if (dCurRemainQty.compareTo(0.0) > 0) {
          if (!activity.isFieldChanged(63)) {
            activity.setActualLaborUnits(new Unit(
              (dCurRemainQty.doubleValue() * percent)));
          }
          if (!activity.isFieldChanged(79)) {
            activity.setRemainingLaborUnits(new Unit(
              (dCurRemainQty.doubleValue() * (1.0 - percent))));
          }
        }
      }
      else {
        // With existing actuals, the remaining units are scaled so that actual over actual plus
        // remaining equals the percent. For example, actual 30 at 0.25 gives 30*0.75/0.25 = 90,
        // making a total of 120. This branch is reached only for percent > 0, so the division is
        // safe.
        if (!activity.isFieldChanged(79)) {
          activity.setRemainingLaborUnits(new Unit(
            (activity.getActualLaborUnits().doubleValue() *
            (1.0 - percent)) / percent));
        }
      }

      // Calculate NonLabor units.
      if (activity.getActualNonLaborUnits().
                                      compareTo(0.0) == 0) {

        Unit dCurRemainNLQty = activity.getRemainingNonLaborUnits();
        if (dCurRemainNLQty.compareTo(0.0) > 0) {
          if (!activity.isFieldChanged(64)) {
            activity.setActualNonLaborUnits(new Unit(
              (dCurRemainNLQty.doubleValue() * percent)));
          }
          if (!activity.isFieldChanged(81)) {
            activity.setRemainingNonLaborUnits(new Unit(
              (dCurRemainNLQty.doubleValue() * (1.0 - percent))));
          }
        }
      }
      else {
        if (!activity.isFieldChanged(81)) {
          activity.setRemainingNonLaborUnits(new Unit(
            (activity.getActualNonLaborUnits().doubleValue() *
            (1.0 - percent)) / percent));
        }
      }
    }
  }

  /**
   * Handle a change of the duration type.  Going from fixed units to fixed
   * duration on an in progress activity linked to actuals updates the
   * assignments' actual units; going from fixed duration to fixed units
   * removes the assignments' resource curves.
   */
  private void handleDurationTypeChange(Activity activity)
    throws PhoenixException
  {
    DurationType oldDur = (DurationType)activity.getOriginalValue(121);
    // Going from a fixed units type to a fixed duration type recomputes the assignment actual
    // units. This happens only on an in progress activity that links percent to actuals.
    if (oldDur == DurationType.FIXED_UNITS ||
        oldDur == DurationType.FIXED_UNITS_PER_TIME) {
      DurationType newDur = activity.getDurationType();
      if ((newDur == DurationType.FIXED_DURATION ||
           newDur == DurationType.FIXED_DURATION_AND_UNITS)) {
        // LinkPercentToActual(Project) && IN Progress.
        if (isActivityLinkPctToActual(activity) &&
            activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
          updateAssignmentActualUnits(activity);
        }
      }
    }

    DurationType newDurType = activity.getDurationType();
    // Going from a fixed duration type to a fixed units type drops the resource curve of every
    // assignment.
    if ((newDurType == DurationType.FIXED_UNITS ||
         newDurType == DurationType.FIXED_UNITS_PER_TIME)) {
      if ((oldDur == DurationType.FIXED_DURATION ||
           oldDur == DurationType.FIXED_DURATION_AND_UNITS)) {
        Assignment[] assns = getAssignments(activity);
        for (int i = 0; i < assns.length; i++) {
          ObjectId setId = assns[i].getCurveId();
          if (setId != null) {
            // Curve 9 needs no clearing; the curve id is reset in any case.
            if (setId.toInteger().intValue() != 9) {
              clearCurves(assns[i]);
            }
            assns[i].setCurveId(null);
          }
        }
      }
    }
  }

  private BOFieldException validateActualThisPeriodLaborUnits(Activity activity,
                                                   BOFieldException error)
                                                       throws PhoenixException
  {
    Unit thisPeriodQty = activity.getActualThisPeriodLaborUnits();
    // A non-zero this-period value is allowed only once the activity is in progress or completed.
    // A null or zero value always passes.
    if (thisPeriodQty != null && thisPeriodQty.compareTo(0.0) != 0) {
      ActivityStatus status = activity.getActivityStatus();
      if (status != ActivityStatus.IN_PROGRESS &&
          status != ActivityStatus.COMPLETED) {
        error = BOFieldException.addFieldError(error,
                               "ActualThisPeriodLaborUnits",
                               getPTransaction().getStringLocalizer().
                               getLocalString("err.cannotModifyActThisPeriodUnits"));
      }
    }

    return error;
  }

  private BOFieldException validateActualThisPeriodNonLaborUnits(Activity activity,
                                                      BOFieldException error)
                                                           throws PhoenixException
  {
    Unit thisPeriodNonLabor = activity.getActualThisPeriodNonLaborUnits();
    // The same status rule applies to non-labor this-period units.
    if (thisPeriodNonLabor != null && thisPeriodNonLabor.compareTo(0.0) != 0) {
      ActivityStatus status = activity.getActivityStatus();
      if (status != ActivityStatus.IN_PROGRESS &&
          status != ActivityStatus.COMPLETED) {
        error = BOFieldException.addFieldError(error,
                             "ActualThisPeriodNonLaborUnits",
                             getPTransaction().getStringLocalizer().
                             getLocalString("err.cannotModifyActThisPeriodNonlaborUnits"));
      }
    }

    return error;
  }

  private void updateActualLaborCost(Activity activity) throws PhoenixException
  {
    Cost actlCost, tpCost, oldTpCost;
    Projwbs projwbs = getProjectWbs(activity);
    YesNo linkActThisPeriod = projwbs.getLinkActualThisPeriod();
    if (linkActThisPeriod.compareTo(YesNo.YES) == 0 &&
        !activity.isFieldChanged(66)) {
      tpCost = activity.getActualThisPeriodLaborCost();
      if (tpCost == null) {
        tpCost = Cost.ZERO_COST;
      }
      oldTpCost = (Cost)activity.getOriginalValue(70);
      if (oldTpCost == null) {
        oldTpCost = Cost.ZERO_COST;
      }
      actlCost = activity.getActualLaborCost();
      // The actual cost moves by the change in this-period cost, not by its full value. For
      // example, actual 500, this period raised from 100 to 150, gives 550. A null old or new
      // this-period value counts as zero. Nothing happens if the actual cost was edited directly
      // or the project does not link this period to actuals.
      actlCost = new Cost(actlCost.doubleValue() + tpCost.doubleValue() -
                          oldTpCost.doubleValue());
      activity.setActualLaborCost(actlCost);
    }
  }

  private void updateActualLaborUnits(Activity activity) throws PhoenixException
  {
    Unit tpUnits, actlUnits, oldTpUnits;
    Projwbs projwbs = getProjectWbs(activity);
    YesNo linkActThisPeriod = projwbs.getLinkActualThisPeriod();
    if (linkActThisPeriod.compareTo(YesNo.YES) == 0 && 
        !activity.isFieldChanged(63)) {
      tpUnits = activity.getActualThisPeriodLaborUnits();
      if (tpUnits == null) {
        tpUnits = Unit.ZERO_UNIT;
      }
      oldTpUnits = (Unit)activity.getOriginalValue(163);
      if (oldTpUnits == null) {
        oldTpUnits = Unit.ZERO_UNIT;
      }
      actlUnits = activity.getActualLaborUnits();
      // The actual units move by the change in this-period units. For example, actual 20, this
      // period from 5 to 8, gives 23. Null this-period values count as zero.
      actlUnits = new Unit(actlUnits.doubleValue() + tpUnits.doubleValue() -
                           oldTpUnits.doubleValue());
      activity.setActualLaborUnits(actlUnits);
    }
  }

  private void updateActualNonLaborCost(Activity activity) throws PhoenixException
  {
    Cost actlCost, tpCost, oldTpCost;
    Projwbs projwbs = getProjectWbs(activity);
    YesNo linkActThisPeriod = projwbs.getLinkActualThisPeriod();
    if (linkActThisPeriod.compareTo(YesNo.YES) == 0 &&
        !activity.isFieldChanged(67)) {
      tpCost = activity.getActualThisPeriodNonLaborCost();
      if (tpCost == null) {
        tpCost = Cost.ZERO_COST;
      }
      oldTpCost = (Cost)activity.getOriginalValue(71);
      if (oldTpCost == null) {
        oldTpCost = Cost.ZERO_COST;
      }
      actlCost = activity.getActualNonLaborCost();
      // The actual non-labor cost is adjusted by the change in this-period non-labor cost, as for
      // labor cost. Null values count as zero.
      actlCost = new Cost(actlCost.doubleValue() + tpCost.doubleValue() -
                          oldTpCost.doubleValue());
      activity.setActualNonLaborCost(actlCost);
    }
  }

}
