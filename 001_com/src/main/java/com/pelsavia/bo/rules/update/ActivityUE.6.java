package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;

import java.sql.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public class ActivityUE extends ActivityAssignmentCommonUE {

    // The default duration type an activity is created with.
    static DurationType defaultDurationType = DurationType.FIXED_DURATION;

    static Map<ConstraintType, Set<ConstraintType>> compatibleConstraintTypes = new EnumMap<ConstraintType, Set<ConstraintType>>(
            ConstraintType.class);

    /**
     * Update remaining labor units
     */
    private void updateRemainingLaborUnits(Activity activity) throws PhoenixException {

        // If user entered Actual Labor Hours when Activity NOT_STARTED,
        // change activity status to IN_PROGRESS
        if ((activity.getActualLaborUnits() != null) && (activity.getActualLaborUnits().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            // Entering any non-zero actual on a not-started activity starts it, and this must
            // happen first so the in-progress check below sees the new status.
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Remaining is derived only when the user did not edit it directly and actuals are not
        // being added on top of remaining; the pre-edit value of field 63 is the baseline.
        if (!activity.isFieldChanged(79) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {
            Unit remUnits = new Unit(computeRemainingValue(activity, (Unit) activity.getOriginalValue(63),
                    activity.getActualLaborUnits(), activity.getRemainingLaborUnits(),
                    activity.getAtCompletionLaborUnits()));
            activity.setRemainingLaborUnits(remUnits);
        }
    }

    /**
     * Update remaining non labor cost
     */
    private void updateRemainingNonLaborCost(Activity activity) throws PhoenixException {

        // If user entered Actual Non Labor Cost when Activity NOT_STARTED,
        // change status to IN_PROGRESS
        if ((activity.getActualNonLaborCost() != null) && (activity.getActualNonLaborCost().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Same derivation as for labor units, using field 86 as the edited flag and field 67's
        // original value as the baseline.
        if (!activity.isFieldChanged(86) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {

            Cost remCost = new Cost(computeRemainingValue(activity, (Cost) activity.getOriginalValue(67),
                    activity.getActualNonLaborCost(), activity.getRemainingNonLaborCost(),
                    activity.getAtCompletionNonLaborCost()));

            activity.setRemainingNonLaborCost(remCost);
        }
    }

    /**
     * Update remaining nonlabor units
     */
    private void updateRemainingNonLaborUnits(Activity activity) throws PhoenixException {

        // If user entered Actual Non Labor Hours when Activity NOT_STARTED,
        // change activity status to IN_PROGRESS
        if ((activity.getActualNonLaborUnits() != null) && (activity.getActualNonLaborUnits().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Same derivation as for labor units, using field 81 as the edited flag and field 64's
        // original value as the baseline.
        if (!activity.isFieldChanged(81) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {
            Unit remUnits = new Unit(computeRemainingValue(activity, 
                    (Unit) activity.getOriginalValue(64),
                    activity.getActualNonLaborUnits(), 
                    activity.getRemainingNonLaborUnits(), 
                    activity.getAtCompletionNonLaborUnits()));
            activity.setRemainingNonLaborUnits(remUnits);
        }
    }

    /**
     * Update remaining Material Cost
     */
    private void updateRemainingMaterialCost(Activity activity) throws PhoenixException {

        // If user entered Actual Material Cost when Activity NOT_STARTED,
        // change status to IN_PROGRESS
        if ((activity.getActualMaterialCost() != null) && (activity.getActualMaterialCost().compareTo(0d) != 0)
                && (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)) {
            changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
        }

        // Same derivation as for labor units, using field 88 as the edited flag and field 68's
        // original value as the baseline.
        if (!activity.isFieldChanged(88) && !isActivityAddActualToRemaining(activity)
                && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {

            Cost remCost = new Cost(computeRemainingValue(activity, (Cost) activity.getOriginalValue(68),
                    activity.getActualMaterialCost(), activity.getRemainingMaterialCost(),
                    activity.getAtCompletionMaterialCost()));

            activity.setRemainingMaterialCost(remCost);
        }
    }

    /**
     * Get the total labor units for this activity. An empty ActualLaborUnits or RemainingLaborUnits counts as 0.
     * 
     * @param activity
     *            the activity
     * @throws PhoenixException
     *             on error
     */
    private Unit getTotalLaborUnits(Activity activity) throws PhoenixException {
        // ActualLaborUnits may be null
        Unit alu = activity.getActualLaborUnits();
        Unit rlu = activity.getRemainingLaborUnits();

        if (alu == null) {
            alu = Unit.ZERO_UNIT;
        }
        if (rlu == null) {
            rlu = Unit.ZERO_UNIT;
        }

        // Example: 12 actual and null remaining gives a total of 12.
        return new Unit(alu.doubleValue() + rlu.doubleValue());
    }

    /**
     * Get the total nonlabor units for this activity. An empty ActualNonLaborUnits or RemainingNonLaborUnits
     * counts as 0.
     * 
     * @param activity
     *            the activity
     * @throws PhoenixException
     *             on error
     */
    private Unit getTotalNonLaborUnits(Activity activity) throws PhoenixException {
        // ActualNonLaborUnits may be null
        Unit anlu = activity.getActualNonLaborUnits();
        Unit rnlu = activity.getRemainingNonLaborUnits();

        if (anlu == null) {
            anlu = Unit.ZERO_UNIT;
        }
        if (rnlu == null) {
            rnlu = Unit.ZERO_UNIT;
        }

        // Example: null actual and 5.5 remaining gives a total of 5.5.
        return new Unit(anlu.doubleValue() + rnlu.doubleValue());

    }

    private BOFieldException checkPlannedStart(Activity activity, BOFieldException e) throws PhoenixException {
        BeginDate plannedStart = activity.getPlannedStart();

        if (plannedStart == null) {
            e = BOFieldException.addFieldError(e, "PlannedStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planstartnull"));
        }

        // The null error above does not stop this comparison, so compareDates receives the null
        // start as it is.
        if (validateProjectDates && (compareDates(plannedStart, getProjectWbs(activity).getProjectPlannedStart()) < 0)) {
            e = BOFieldException.addFieldError(e, "PlannedStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planstartproj"));
        }
        return e;
    }

    private BOFieldException checkPlannedDuration(Activity activity, BOFieldException e) throws PhoenixException {
        Duration val = activity.getPlannedDuration();
        // A missing planned duration is not an error; it is stored as zero.
        if (val == null) {
            activity.setPlannedDuration(new Duration(0D));
        } else if (val.compareTo(Duration.MAX_DURATION) > 0) {
            Formatter formatter = new SimpleFormatter();
            String upperLimit = formatter.durationToString(Duration.MAX_DURATION);
            String lowerLimit = formatter.durationToString(new Duration(0D));
            String[] extra = new String[] { lowerLimit, upperLimit };
            // Exceeding the maximum throws at once, with the valid range from zero to the maximum
            // in the message, instead of collecting further errors.
            throw BOFieldException.addFieldError(e, "Original Duration",
                    getPTransaction().getStringLocalizer().getFormattedLocalString("err.orgduration",
                            new Object[] { extra[0], extra[1] }));
        }
        return e;
    }

    private BOFieldException checkRemainingDuration(Activity activity, boolean durChanged, BOFieldException e)
            throws PhoenixException {
        Duration val = activity.getRemainingDuration();

        // The remaining duration is validated only when the caller reports it changed.
        if (!durChanged) {
            return e;
        }

        // Only a completed activity may have no remaining duration.
        if (val == null) {
            // if activity status IS completed, then remaining duration can be
            // null
            if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
                e = BOFieldException.addFieldError(e, "RemainingDuration", getPTransaction().getStringLocalizer()
                        .getLocalString("err.remdurationtonull"));
            }
        } else if ((val.compareTo(0D) == 0) && (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)) {
            // a zero remaining duration is not allowed for fixed units or
            // fixed duration and units, unless remaining units are zero too
            DurationType dt = activity.getDurationType();
            if ((dt == DurationType.FIXED_UNITS) || (dt == DurationType.FIXED_DURATION_AND_UNITS)) {
                // Zero remaining duration is accepted only when remaining units are zero too, e.g.
                // 0d with 0h passes but 0d with 8h fails.
                if ((activity.getRemainingUnits().compareTo(0D) == 0) && (val.compareTo(0D) == 0)) {
                    return e;
                }
                StringLocalizer sl = getPTransaction().getStringLocalizer();
                e = BOFieldException.addFieldError(e, "RemainingDuration", sl.getFormattedLocalString(
                        "err.remduration", new String[] { dt.getDescription(sl) }));
            }
        } else if (activity.isFieldChanged(110)) {
            if (val.compareTo(activity.getAtCompletionDuration()) > 0) {
                e = BOFieldException.addFieldError(e, "RemainingDuration", getPTransaction().getStringLocalizer()
                        .getLocalString("err.remdurationgreaterthentotalduration"));
            }
        }

        return e;
    }

    private BOFieldException checkPlannedFinish(Activity activity, BOFieldException e) throws PhoenixException {
        EndDate plannedFinish = activity.getPlannedFinish();
        if (plannedFinish == null) {
            e = BOFieldException.addFieldError(e, "PlannedFinish", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planfinishnull"));
        }
        if (validateProjectDates && (compareDates(plannedFinish, getProjectWbs(activity).getProjectPlannedStart()) < 0)) {
            e = BOFieldException.addFieldError(e, "PlannedFinish", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planfinishproj"));
        }
        // Milestones are exempt because they have a single date and no span between start and
        // finish.
        if (!isMilestone(activity) && (compareDates(plannedFinish, activity.getPlannedStart()) < 0)) {
            e = BOFieldException.addFieldError(e, "PlannedFinish", getPTransaction().getStringLocalizer()
                    .getLocalString("err.planfinishplannedstart"));
        }
        return e;
    }

    private void adjustActualStart(Activity activity) throws PhoenixException {

        // A finish milestone's dates are driven by its actual finish, so the actual start is not
        // adjusted here.
        if (ActivityType.FINISH_MILESTONE == activity.getActivityType()) {
            return;
        }

        BeginDate actStart = activity.getActualStart();
        // if actual start is null then activity is not started
        if (actStart == null) {
            changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            activity.setSuspendDate(null);
            activity.setResumeDate(null);
        } else {
            // actual start and actual finish for start milestones are always
            // equal
            if (isMilestone(activity)) {
                activity.setActualStart(new BeginDate(actStart));
                activity.setActualFinish(new EndDate(actStart));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
                return;
            }
            EndDate actFinish = activity.getActualFinish();
            // The milestone test here is always true, since milestones returned above; finish
            // earlier than start aborts the whole update instead of collecting a field error.
            if ((actFinish != null) && !isMilestone(activity)) {
                if (compareDates(actStart, actFinish) > 0) {
                    String errMsg = getPTransaction().getStringLocalizer().getFormattedLocalString("err.actstart",
                            new Object[] { activity.getActivityId() });
                    throw new BOFieldException("ActualStart", errMsg);
                }
            }
            // if activity was completed and the actual finish wasn't updated,
            // then recompute the actual duration
            if (activity.getActivityStatus() == ActivityStatus.COMPLETED && actFinish != null
                    && !activity.isFieldChanged(62)) {
                if (compareDates(actStart, actFinish) > 0) {
                    activity.setActualFinish(new EndDate(actStart));
                }
                activity.setActualDuration(ActivityAssignmentDatesUtil.getDuration(getCalendar2(activity),
                        activity.getActivityStatus(), activity.getActualStart(), activity.getActualFinish(),
                        activity.getSuspendDate(), activity.getResumeDate(), 3));
            }

            // A non-null actual start with no actual finish means work has begun, so a not-started
            // activity moves to in progress; a completed one is left alone.
            if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED && activity.getActualFinish() == null) {
                changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
            }
            // Remaining work cannot begin before the actual start; e.g. actual start on the 10th
            // with remaining start on the 8th moves remaining start to the 10th.
            if ((activity.getRemainingStart() != null) && (compareDates(actStart, activity.getRemainingStart()) > 0)) {
                // remaining start must not be before actual start: make them equal
                activity.setRemainingStart(new BeginDate(actStart));
            }
        }

    }

    private BOFieldException checkActualFinish(Activity activity, BOFieldException e) throws PhoenixException {
        Object resume = null;
        EndDate actFinish = activity.getActualFinish();
        if (actFinish != null) {
            BeginDate actStart = activity.getActualStart();
            if ((actStart != null) && !isMilestone(activity)) {
                if (compareDates(actFinish, actStart) < 0) {
                    e = BOFieldException.addFieldError(e, "ActualFinish", getPTransaction().getStringLocalizer()
                            .getFormattedLocalString("err.actfinish", new Object[] { activity.getActivityId() }));
                }
            }

            BeginDate suspend = activity.getSuspendDate();
            java.util.Date resumeDate = activity.getResumeDate();

            // A suspended activity can only finish after it has resumed, and not before the resume
            // date.
            if (suspend != null) { // check if resume is also provided
                if (resumeDate == null) {
                    e = BOFieldException.addFieldError(e, "ActualFinish", getPTransaction().getStringLocalizer()
                            .getLocalString("err.actualfinish_requires_resume"));
                } else if (resumeDate.after(actFinish)) {
                    e = BOFieldException.addFieldError(e, "ActualFinish", getPTransaction().getStringLocalizer()
                            .getLocalString("err.resume_later_than_actualfinish"));
                }
            }
        }
        return e;
    }

    private void adjustActualFinish(Activity activity) throws PhoenixException {

        // A start milestone's dates are driven by its actual start, so the actual finish is not
        // adjusted here.
        if (ActivityType.MILESTONE == activity.getActivityType()) {
            return;
        }
        Date actFinishDt = activity.getActualFinish();
        if (actFinishDt == null) {
            if (isMilestone(activity)) {
                activity.setActualStart(null);
                // A milestone with no actual finish also has no actual start; both are cleared so
                // the pair stays equal and the status returns to not started.
                activity.setActualFinish(null);
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            } else {
                // clearing the actual finish of a completed activity puts it back in progress
                if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
                    changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
                }
            }
        } else {
            // The finish date is copied to the start as well, keeping the milestone's start and
            // finish equal.
            if (isMilestone(activity)) {
                activity.setActualStart(new BeginDate(actFinishDt));
                activity.setActualFinish(new EndDate(actFinishDt));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            } else if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
                Date actualStart = activity.getActualStart();
                Date remainingStart = activity.getRemainingStart();
                // If there is no actual start and remaining start is later than
                // actual finish, set actual start to the value of actual finish
                if ((actualStart == null) && (remainingStart != null)) {
                    if (compareDates(remainingStart, actFinishDt) > 0) {
                        activity.setActualStart(new BeginDate(actFinishDt));
                    }
                }

                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }
        }
    }

    private BOFieldException checkRemainingStart(Activity activity, BOFieldException e) throws PhoenixException {
        ActivityStatus status = activity.getActivityStatus();
        BeginDate remStart = activity.getRemainingStart();
        // Activities with remaining work need a remaining start, and completed ones must not have
        // one.
        if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS)) {
            if (remStart == null) {
                e = BOFieldException.addFieldError(e, "RemainingStart",
                        getPTransaction().getStringLocalizer().getLocalString("err.remstartnull"));
            }
        } else {
            if (remStart != null) {
                e = BOFieldException.addFieldError(e, "RemainingStart", getPTransaction().getStringLocalizer()
                        .getLocalString("err.CannotSetRemstartWhenActivityCompleted"));
            }
        }
        // When remaining dates may be null and this one is, the ordering, data date and constraint
        // checks below are skipped because they need a date.
        if ((remStart == null) && allowsNullRemainingDates()) {
            return e;
        }
        // Ordering against the actual start applies to in-progress work, and to completed work
        // only while field 119 is unchanged.
        if (!isMilestone(activity) && ((status == ActivityStatus.IN_PROGRESS) || (!activity
                .isFieldChanged(119) && (status == ActivityStatus.COMPLETED)))) {
            // A remaining start before the actual start clears all remaining units, both on every
            // assignment of the activity and on the activity's labor and nonlabor totals.
            if (compareDates(remStart, activity.getActualStart()) < 0) {
                // if new remaining start is less than the existing actual start
                // then clear all the remaining units of each resource and the
                // activities remaining units.
                int remUnits = 0;
                Assignment[] assignments = null;
                assignments = (Assignment[]) ServerDAOFactory.getInstance().getDAO(Assignment.class).load(
                        getPTransaction(), "RemainingUnits", "ActivityId=" + activity.getActivityId());
                if (assignments != null) {
                    for (Assignment assignment : assignments) {
                        remUnits += assignment.getRemainingUnits().intValue();
                    }
                    // Assignment units are summed as truncated integers, so fractional amounts
                    // below 1 each can leave the sum at 0 and the assignments untouched.
                    if (remUnits > 0) {
                        for (Assignment assignment : assignments) {
                            assignment.setRemainingUnits(new Unit(0D));
                        }
                    }
                }
                activity.setRemainingLaborUnits(new Unit(0D));
                activity.setRemainingNonLaborUnits(new Unit(0D));
            }
        }

        Date dd = getDataDate(activity);
        // Remaining work cannot be scheduled before the data date when project dates are
        // validated.
        if (validateProjectDates && (dd != null) && (compareDates(remStart, dd) < 0)) {
            e = BOFieldException.addFieldError(e, "RemainingStart",
                    getPTransaction().getStringLocalizer().getLocalString("err.remstartproj"));
        }
        if (!validateConstraintDates) {
            return e;
        }
        // The remaining start must lie within the window given by the earliest and latest
        // constraint dates; either bound may be absent.
        Date early = getMinConstraintDate(activity);
        Date late = getMaxConstraintDate(activity);
        if ((early != null) && (compareDates(remStart, early) < 0)) {
            e = BOFieldException.addFieldError(e, "RemainingStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.remstartearlyrem"));
        }
        if ((late != null) && (compareDates(remStart, late) > 0)) {
            e = BOFieldException.addFieldError(e, "RemainingStart", getPTransaction().getStringLocalizer()
                    .getLocalString("err.remstartlaterem"));
        }
        return e;
    }

    private BOFieldException checkRemainingFinish(Activity activity, BOFieldException e) throws PhoenixException {
        ActivityStatus status = activity.getActivityStatus();
        ConstraintType constraintType = activity.getConstraintType();

        EndDate remFinish = activity.getRemainingFinish();
        if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS)) {
            if (remFinish == null) {
                e = BOFieldException.addFieldError(e, "RemainingFinish",
                        getPTransaction().getStringLocalizer().getLocalString("err.remfinishnull"));
            } else if (!isMilestone(activity) && (compareDates(remFinish, activity.getRemainingStart()) < 0)) {
                e = BOFieldException.addFieldError(e, "RemainingFinish", getPTransaction().getStringLocalizer()
                        .getLocalString("err.remfinishearlystart"));
            }
        } else {
            if (remFinish != null) {
                e = BOFieldException.addFieldError(e, "RemainingFinish", getPTransaction().getStringLocalizer()
                        .getLocalString("err.CannotSetRemfinishWhenActivityCompleted"));
            }
        }
        // Same rule as for remaining start: a permitted null finish skips every later comparison.
        if ((remFinish == null) && allowsNullRemainingDates()) {
            return e;
        }
        if (!isMilestone(activity) && ((status == ActivityStatus.IN_PROGRESS) || (!activity
                .isFieldChanged(119) && (status == ActivityStatus.COMPLETED)))) {

            // The remaining finish may not come before the actual start, and this is checked only
            // when an actual start exists.
            if ((activity.getActualStart() != null) && (compareDates(remFinish, activity.getActualStart()) < 0)) {
                e = BOFieldException.addFieldError(e, "RemainingFinish",
                        getPTransaction().getStringLocalizer().getLocalString("err.remfinishactstart"));
            }
        }

        Date dd = getDataDate(activity);
        if (validateProjectDates && (dd != null) && (compareDates(remFinish, dd) < 0)) {
            e = BOFieldException.addFieldError(e, "RemainingFinish",
                    getPTransaction().getStringLocalizer().getLocalString("err.remfinishprojplanstart"));
        }

        if (!validateConstraintDates) {
            return e;
        }

        // Without a constraint, or with as-late-as-possible, there is no date the remaining finish
        // has to match.
        if ((constraintType == ConstraintType.NULL) || (constraintType == ConstraintType.AS_LATE_AS_POSSIBLE)) {
            return e;
        }
        // Constraint checks apply only to activities with remaining work; completed ones have no
        // remaining finish to test.
        if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS)) {
            if (constraintType == ConstraintType.FINISH_ON) {
                // The constraint date is copied into a java.sql.Date before comparing; finish
                // constraints and start constraints are compared the same way against the
                // remaining finish.
                Date cd = new Date(activity.getConstraintDate().getTime());
                if (compareDates(remFinish, new Date(cd.getTime())) != 0) {
                    e = BOFieldException.addFieldError(e, "RemainingFinish", getPTransaction().getStringLocalizer()
                            .getLocalString("err.remfinishmustend"));
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_BEFORE) {
                Date cd = new Date(activity.getConstraintDate().getTime());
                if (compareDates(remFinish, new Date(cd.getTime())) > 0) {
                    // end date > constraint date? Rem Finish must be on or
                    // before
                    // constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmustendbefore"));
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_AFTER) {
                Date cd = new Date(activity.getConstraintDate().getTime());
                if (compareDates(remFinish, new Date(cd.getTime())) < 0) {
                    // end date < constraint? Rem Finish must be on or after
                    // constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmustendafter"));
                }
            } else if (constraintType == ConstraintType.START_ON) {
                if (compareDates(remFinish, activity.getConstraintDate()) != 0) {
                    // Rem Finish must be on the constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmuststart"));
                }
            } else if (constraintType == ConstraintType.START_ON_OR_AFTER) {
                if (compareDates(remFinish, activity.getConstraintDate()) < 0) {
                    // Rem Finish must be on or after the constraint date
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmuststartbefore"));
                }
            } else if (constraintType == ConstraintType.MANDATORY_FINISH) {
                if (compareDates(remFinish, activity.getConstraintDate()) != 0) {
                    // finish date != constraint? Must equal constraint
                    e = BOFieldException.addFieldError(e, "RemainingFinish",
                            getPTransaction().getStringLocalizer().getLocalString("err.remfinishmandatory"));
                }
            }
        }
        return e;
    }

    private BOFieldException checkExpectFinishDate(Activity activity, BOFieldException e)
            throws PhoenixException {
        if (activity.getExpectFinishDate() == null) {
            return e;
        }

        // Expected finish applies only to activities with a duration; milestones, level of effort
        // and WBS summary activities reject it.
        if ((isMilestone(activity)) || (activity.getActivityType() == ActivityType.LEVEL_OF_EFFORT)
                || (activity.getActivityType() == ActivityType.WBS_SUMMARY)) {
            e = BOFieldException.addFieldError(
                    e,
                    "ExpectFinishDate",
                    getPTransaction().getStringLocalizer().getFormattedLocalString(
                            "err.MilestoneLevelOfEffortWBSSummaryNoExpectFinish",
                            new String[] { getPTransaction().getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                    "ExpectFinishDate") }));
        }
        return e;
    }

    private BOFieldException checkActualDuration(Activity activity, BOFieldException e)
            throws PhoenixException {
        // There shouldn't be an Actual Duration if the Activity is Milestone,
        // of type
        // Level of Effort, or of type WBS Summary.
        if (activity.getActualDuration() == null) {
            return e;
        }
        if ((isMilestone(activity)) || (activity.getActivityType() == ActivityType.LEVEL_OF_EFFORT)
                || (activity.getActivityType() == ActivityType.WBS_SUMMARY)) {
            e = BOFieldException
                    .addFieldError(
                            e,
                            "ActualDuration",
                            getPTransaction().getStringLocalizer().getLocalString(
                                    "err.MilestoneLevelOfEffortWBSSummaryEditActualDurationNotAllowed"));
        }

        // Editing the actual duration needs a completed activity or an actual finish; the error is
        // reported against ActualFinish.
        if ((activity.getActivityStatus() != ActivityStatus.COMPLETED)
                && (activity.getActualFinish() == null)) {
            e = BOFieldException.addFieldError(
                    e,
                    "ActualFinish",
                    getPTransaction().getStringLocalizer().getLocalString(
                            "err.EditActualDurationForNotCompletedActivitynotAllowed"));
        }
        return e;
    }

}
