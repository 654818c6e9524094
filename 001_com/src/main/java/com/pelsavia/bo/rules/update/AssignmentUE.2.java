package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.spread.SpreadDateMgrCalculator;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import java.util.BitSet;
import java.util.Date;

/**
 * Update rules for a single assignment. They keep its dates, lag, curve, rate source and status
 * consistent with its activity.
 */
public class AssignmentUE extends ActivityAssignmentCommonUE {

    static BitSet changedFieldBits = new BitSet();

    private boolean autoCalcEnabled = true;

    private boolean actualsChanged = false;

    private boolean actualLinkedApplied = false;

    private boolean curvesChanged = false;

    private boolean costRecalcNeeded = false;

    private boolean hasEarlierSiblings = false;

    private boolean costUpdatePending = false;

    private SpreadDateMgrCalculator spreadCalculator = null;

    @Override
    protected void applyAssignmentRules(BusinessObject bo) throws PhoenixException {
        Assignment assignment = (Assignment)bo;
        CalendarFacade calendar = getAssignmentCalendar(assignment);
        Activity activity = getActivity(assignment);
        ActivityStatus activityStatus = activity.getActivityStatus();

        // A completed activity has no remaining work. Remaining dates become null and remaining
        // units and duration become zero. Remaining cost is zeroed only when
        // isSyncUnitsFromCostEnabled holds, so otherwise it is left unchanged.
        if (activityStatus == ActivityStatus.COMPLETED) {
            assignment.setRemainingFinish(null);
            assignment.setRemainingStart(null);
            assignment.setRemainingUnits(Unit.ZERO_UNIT);
            assignment.setRemainingDuration(Duration.ZERO_DURATION);
            if (isSyncUnitsFromCostEnabled(assignment)) {
                assignment.setRemainingCost(Cost.ZERO_COST);
            }
        }
        // When field 42 is changed with an actual start present, or field 60 with a remaining
        // start present, field 43 is reset so it is derived again.
        if ((assignment.isFieldChanged(42) && (assignment.getActualStart() != null)) || (assignment.isFieldChanged(60) && (assignment.getRemainingStart() != null))) {
            assignment.resetField(43);
        }
        // This mirrors the reset above: a change to field 53 or 61 with a non-null value resets
        // field 44.
        if ((assignment.isFieldChanged(53) && (assignment.getActualFinish() != null)) || (assignment.isFieldChanged(61) && (assignment.getRemainingFinish() != null))) {
            assignment.resetField(44);
        }
        // Remaining lag is forced to zero on a completed activity or when an actual finish was
        // just entered. Otherwise only a null lag is replaced by zero, and any non-null lag is
        // kept.
        if (assignment.isFieldChanged(65)) {
            if (activityStatus == ActivityStatus.COMPLETED) {
                assignment.setRemainingLag(Duration.ZERO_DURATION);
            }
            else if (assignment.isFieldChanged(53) && (assignment.getActualFinish() != null)) {
                assignment.setRemainingLag(Duration.ZERO_DURATION);
            }
            else if (assignment.getRemainingLag() == null) {
                assignment.setRemainingLag(Duration.ZERO_DURATION);
            }
        }
        // An actual finish earlier than the actual start is raised to equal it. For example, start
        // on day 10 and finish on day 8 gives a finish on day 10.
        if ((assignment.isFieldChanged(42) || assignment.isFieldChanged(53)) &&
            (assignment.getActualStart() != null) &&
            (assignment.getActualFinish() != null) &&
            compareDates(assignment.getActualFinish(), assignment.getActualStart()) < 0) {
            assignment.setActualFinish(new EndDate(assignment.getActualStart()));
        }
        if ((assignment.isFieldChanged(34) || assignment.isFieldChanged(35)) &&
            (assignment.getPlannedStart() != null) &&
            (assignment.getPlannedFinish() != null) &&
            compareDates(assignment.getPlannedFinish(), assignment.getPlannedStart()) < 0) {
            assignment.setPlannedFinish(new EndDate(assignment.getPlannedStart()));
        }
        // Finish and duration were edited but start was not. The start is worked back from them,
        // and if it would fall before the activity planned start, the finish is recomputed forward
        // from the activity planned start instead.
        if (!assignment.isFieldChanged(34) && assignment.isFieldChanged(38) && assignment.isFieldChanged(35)) {
            Date newPlannedStart = ActivityAssignmentDatesUtil.getStartDate(calendar, activityStatus, assignment.getPlannedFinish(), assignment.getPlannedDuration(),
                                                                            activity.getSuspendDate(), activity.getResumeDate(),
                                                                            1);
            if (compareDates(newPlannedStart, activity.getPlannedStart()) < 0) {
                assignment.setDate(35, ActivityAssignmentDatesUtil.getFinishDate(calendar, activityStatus, activity.getPlannedStart(), assignment.getPlannedDuration(),
                                                                                 activity.getSuspendDate(), activity.getResumeDate(),
                                                                                 1));
            }
        }
        if ((assignment.isFieldChanged(60) || assignment.isFieldChanged(61)) &&
            (assignment.getRemainingStart() != null) &&
            (assignment.getRemainingFinish() != null) &&
            compareDates(assignment.getRemainingFinish(), assignment.getRemainingStart()) < 0) {
            assignment.setRemainingFinish(new EndDate(assignment.getRemainingStart()));
        }
        // This uses fieldExists rather than isFieldChanged, so the rule holds whenever either date
        // is present: the remaining start is never left before the actual start.
        if ((assignment.fieldExists(AssignmentDef.FLD_ActualStart) || assignment.fieldExists(AssignmentDef.FLD_RemainingStart)) &&
            (assignment.getActualStart() != null) &&
            (assignment.getRemainingStart() != null) && compareDates(assignment.getRemainingStart(), assignment.getActualStart()) < 0) {
            assignment.setRemainingStart(assignment.getActualStart());
        }
        // A curve stays only on fixed-duration activities. Validation reports an error for the
        // same case.
        if (assignment.isFieldChanged(3) && assignment.getCurveId() != null) {
            DurationType dt = activity.getDurationType();
            if (dt != DurationType.FIXED_DURATION && dt != DurationType.FIXED_DURATION_AND_UNITS) {
                assignment.setCurveId(null);
            }
        }
        // This does the same back-calculation as for planned dates, using the remaining finish,
        // remaining duration and the activity remaining start.
        if (!assignment.isFieldChanged(60) && assignment.isFieldChanged(79) && assignment.isFieldChanged(61)) {
            Date newRemainingStart = ActivityAssignmentDatesUtil.getStartDate(calendar, activityStatus, assignment.getRemainingFinish(), assignment.getRemainingDuration(),
                                                                               activity.getSuspendDate(), activity.getResumeDate(),
                                                                               2);
            if (compareDates(newRemainingStart, activity.getRemainingStart()) < 0) {
                assignment.setDate(61, ActivityAssignmentDatesUtil.getFinishDate(calendar, activityStatus, activity.getRemainingStart(), assignment.getRemainingDuration(),
                                                                                 activity.getSuspendDate(), activity.getResumeDate(),
                                                                                 2));
            }
        }
        // A remaining finish earlier than the actual start is raised to equal the actual start.
        if ((assignment.isFieldChanged(42) || assignment.isFieldChanged(61)) &&
            (assignment.getActualStart() != null) &&
            (assignment.getRemainingFinish() != null) &&
            compareDates(assignment.getRemainingFinish(), assignment.getActualStart()) < 0) {
            assignment.setRemainingFinish(new EndDate(assignment.getActualStart()));
        }
        // If the chosen rate source has no resource or role behind it, the other source is used. A
        // null resource switches RESOURCE to ROLE, and a null role switches ROLE to RESOURCE.
        if ((assignment.isFieldChanged(115) || assignment.isFieldChanged(114)) && assignment.fieldExists(AssignmentDef.FLD_RateSource)) {
            if (assignment.getRateSource() == RateSource.RESOURCE) {
                if ((assignment.isFieldChanged(8) || assignment.fieldExists(AssignmentDef.FLD_ResourceId)) && assignment.getResourceId() == null) {
                    assignment.setRateSource(RateSource.ROLE);
                }
            }
            else if (assignment.getRateSource() == RateSource.ROLE && (assignment.isFieldChanged(19) || assignment.fieldExists(AssignmentDef.FLD_RoleId)) && assignment.getRoleId() == null) {
                assignment.setRateSource(RateSource.RESOURCE);
            }
        }
        DurationType durationType = activity.getDurationType();
        // Fixed-units activities carry no planned, actual or remaining curves. Curve id 9 is
        // cleared here, and validation rejects it unless the object is being duplicated.
        if (durationType == DurationType.FIXED_UNITS || durationType == DurationType.FIXED_UNITS_PER_TIME) {
            assignment.setPlannedCurve(null);
            assignment.setActualCurve(null);
            assignment.setRemainingCurve(null);
            ObjectId curveId = assignment.getCurveId();
            if (curveId != null && curveId.toInteger().intValue() == 9) {
                assignment.setCurveId(null);
            }
            if (assignment.isFieldChanged(120)) {
                assignment.setResourceAssignmentSpread(null);
            }
        }
        if (!internalUpdate) {
            // Snap planned start to the activity planned start
            if (assignment.fieldExists(AssignmentDef.FLD_PlannedStart)) {
                BeginDate assignmentPlannedStart = assignment.getPlannedStart();
                if (assignmentPlannedStart != null) {
                    BeginDate actPlannedStart = activity.getPlannedStart();
                    // A start before the activity planned start is moved only if the value from
                    // adjustStartToWork is still before it.
                    if (assignmentPlannedStart.before(actPlannedStart)) {
                        if (adjustStartToWork(getAssignmentCalendar(assignment), assignmentPlannedStart).before(actPlannedStart)) {
                            assignmentPlannedStart = actPlannedStart;
                        }
                    }
                    // When field 38 changed, field 35 is reset and derived again. When only field
                    // 35 changed, the duration is recomputed from the snapped start, so it must
                    // run before field 34 is written.
                    if (assignment.isFieldChanged(38)) {
                        assignment.resetField(35);
                    }
                    else if (assignment.isFieldChanged(35)) {
                        Date plannedFinish = assignment.getPlannedFinish();
                        if (plannedFinish != null) {
                            Duration plannedDuration = CalendarUtil.getDuration(getAssignmentCalendar(assignment), assignmentPlannedStart, plannedFinish);
                            assignment.setPlannedDuration(plannedDuration);
                        }
                        assignment.resetField(35);
                    }
                    assignment.setValue(34, assignmentPlannedStart, true);
                }
            }

            boolean cleanStartFinish = false;

            // Snap remaining start to the activity remaining start
            BeginDate assignmentRemainingStart = assignment.getRemainingStart();
            if (assignment.fieldExists(AssignmentDef.FLD_RemainingStart) && (assignmentRemainingStart != null)) {
                BeginDate actRemainingStart = activity.getRemainingStart();
                BeginDate actActualStart = activity.getActualStart();
                // A remaining start before the activity actual start takes the activity remaining
                // start.
                if (actActualStart != null && assignmentRemainingStart.before(actActualStart)) {
                    assignmentRemainingStart = actRemainingStart;
                }
                if (actRemainingStart != null && assignmentRemainingStart.before(actRemainingStart)) {
                    if (adjustStartToWork(getAssignmentCalendar(assignment), assignmentRemainingStart).before(actRemainingStart)) {
                        assignmentRemainingStart = actRemainingStart;
                    }
                }
                // This follows the planned-date logic above, with fields 79 and 61, and the
                // duration is computed from the snapped remaining start.
                if (assignment.isFieldChanged(79)) {
                    assignment.resetField(61);
                }
                else if (assignment.isFieldChanged(61)) {
                    Date remainingFinish = assignment.getRemainingFinish();
                    if (remainingFinish != null) {
                        Duration remainingDuration = CalendarUtil.getDuration(getAssignmentCalendar(assignment), assignmentRemainingStart, remainingFinish);
                        assignment.setRemainingDuration(remainingDuration);
                    }
                    assignment.resetField(61);
                }
                assignment.setValue(60, assignmentRemainingStart, true);
                cleanStartFinish = true;
            }

            // An actual start also makes the start and finish dates derived again
            if (assignment.fieldExists(AssignmentDef.FLD_ActualStart) && (assignment.getActualStart() != null)) {
                cleanStartFinish = true;
            }

            // Reset start and finish, or else re-apply the current start date
            if (cleanStartFinish) {
                assignment.resetField(43);
                assignment.resetField(44);
            }
            else if (assignment.fieldExists(AssignmentDef.FLD_StartDate)) {
                assignment.setValue(43, assignment.getValue(43), true);
            }
        }
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe) throws PhoenixException {

        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        if (bUserChanged) {
            // Field 1 may change only through internal updates, and the check applies only to user
            // changes.
            if (!internalUpdate && bo.isFieldChanged(1)) {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeActivityIdInAssignment");
                bfe = BOFieldException.addFieldError(bfe, "ActivityId", sError); //$NON-NLS-1$
            }
        }

        Assignment assignment = (Assignment)bo;
        if (assignment.isFieldChanged(3) && (assignment.getCurveId() != null)) {
            try {

                // Bucketed curves cannot be assigned unless the object is being duplicated.

                ObjectId curveId = assignment.getCurveId();
                // getPrimaryKeyValue can throw MultipartObjectIdException, which is rethrown
                // wrapped in a PhoenixException.
                if (curveId.getPrimaryKeyValue() == 9) {
                    PTransaction transaction = getPTransaction();
                    PRequestOptions options = transaction.getRequest().getRequestOptions();
                    // A missing options object counts as not duplicating. The option must equal
                    // the exact string "true".
                    if ((options == null) || (!"true".equals(options.getOption(PRequestOptionItem.DUPLICATING_OBJECT)))) {
                        String sError = transaction.getStringLocalizer().getLocalString("err.CannotAssignBucketCurveToAssignment");
                        bfe = BOFieldException.addFieldError(bfe, "CurveId", sError); //$NON-NLS-1$
                    }
                }
            }
            catch (MultipartObjectIdException mpoie) {
                throw new PhoenixException("Failure updating CurveId",mpoie);
            }

            // Only FixedDuration Activities can be assigned Resource Curves.

            Activity act = getActivity(assignment);
            DurationType dt = act.getDurationType();

            if (dt != DurationType.FIXED_DURATION && dt != DurationType.FIXED_DURATION_AND_UNITS) {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotAssignResourceCurveToAssignment");
                bfe = BOFieldException.addFieldError(bfe, "CurveId", sError); //$NON-NLS-1$
            }
        }

        // This adds no error; it only records that cost work is pending.
        if (assignment.isFieldChanged(56) ||
            assignment.isFieldChanged(54) ||
            assignment.isFieldChanged(55)) {
            costUpdatePending = true;
        }

        if (assignment.isFieldChanged(83)) {
            bfe = validateResourceType(assignment, bfe);
        }

        if (assignment.isFieldChanged(19)) {
            bfe = validateRateSource(assignment, bfe);
        }

        if (assignment.isFieldChanged(8)) {
            bfe = validateResourceRules(assignment, bfe);
        }

        if (assignment.isFieldChanged(86)) {
            bfe = keepFieldError(assignment, bfe);
        }

        if (assignment.isFieldChanged(34)) {
            bfe = validatePlannedStart(assignment, bfe);
        }

        if (assignment.isFieldChanged(35)) {
            bfe = validatePlannedFinish(assignment, bfe);
        }

        if (assignment.isFieldChanged(42)) {
            bfe = validateActualStart(assignment, bfe);
        }

        if (assignment.isFieldChanged(60)) {
            bfe = validateRemainingStart(assignment, bfe);
        }

        if (assignment.isFieldChanged(43)) {
            bfe = validateStartDate(assignment, bfe);
        }

        if (assignment.isFieldChanged(61)) {
            bfe = validateRemainingFinish(assignment, bfe);
        }

        if (assignment.isFieldChanged(117)) {
            bfe = validateActualThisPeriodUnits(assignment, bfe);
        }

        if (assignment.isFieldChanged(36)) {
            bfe = validateNonNegativeField36(assignment, bfe);
         }

        if (assignment.isFieldChanged(41)) {
            bfe = validateNonNegativeField41(assignment, bfe);
        }

        if (assignment.isFieldChanged(37)) {
            bfe = validateNonNegativeField37(assignment, bfe);
        }

        if (assignment.isFieldChanged(66)) {
            bfe = validateNonNegativeField66(assignment, bfe);
        }

        if (assignment.isFieldChanged(78)) {
            bfe = validateNonNegativeField78(assignment, bfe);
        }

        if (assignment.isFieldChanged(67)) {
            bfe = validateNonNegativeField67(assignment, bfe);
        }

        if (assignment.isFieldChanged(80)) {
            bfe = validateNonNegativeField80(assignment, bfe);
        }

        if (assignment.isFieldChanged(81)) {
            bfe = validateNonNegativeField81(assignment, bfe);
        }

        if (assignment.isFieldChanged(98)) {
            bfe = validateNonNegativeField98(assignment, bfe);
        }

        // Overtime is validated only when a changed value is non-zero, so null and zero changes
        // are accepted.
        if ((assignment.isFieldChanged(58) && ((assignment.getActualOvertimeCost() != null) && (assignment.getActualOvertimeCost().doubleValue() != 0))) ||
            (assignment.isFieldChanged(55) && ((assignment.getActualOvertimeUnits() != null) && (assignment.getActualOvertimeUnits().doubleValue() != 0))) ||
            (assignment.isFieldChanged(90) && (assignment.getOvertimeFactor() != 0))) {
            bfe = validateOvertimeFields(assignment, bfe);
        }

        if (assignment.isFieldChanged(94)) {
            bfe = validatePricePerUnit(assignment, bfe);
        }

        if (assignment.isFieldChanged(120)) {
            bfe = validateResourceSpread(assignment, bfe);
        }

        if (assignment.isFieldChanged(134)) {
            bfe = validateSpreadField134(assignment, bfe);
        }

        if (assignment.isFieldChanged(135)) {
            bfe = validateSpreadField135(assignment, bfe);
        }

        if (assignment.isFieldChanged(136)) {
            bfe = validateSpreadField136(assignment, bfe);
        }

        return bfe;
    }

    /**
     * This applies the follow-up update for each changed field, then adjusts the activity status
     * from what changed.
     */
    protected void clearEmptyCurveId(Assignment assignment) throws PhoenixException {
        if (assignment.isFieldChanged(120)) {
        }
        if (assignment.isFieldChanged(134)) {
            checkPlannedCurve(assignment);
        }
        if (assignment.isFieldChanged(135)) {
            checkActualCurve(assignment);
        }
        if (assignment.isFieldChanged(136)) {
            checkRemainingCurve(assignment);
        }
        if (assignment.isFieldChanged(114) ||
            assignment.isFieldChanged(115)) {
            updateCostPerQuantity(assignment);
        }
        if (assignment.isFieldChanged(3)) {
            updateCurve(assignment);
        }
        if (assignment.isFieldChanged(13)) {
            updatePrimaryResource(assignment);
        }
        if (assignment.isFieldChanged(86)) {
            flagCurveChanged(assignment);
        }
        if (assignment.isFieldChanged(39)) {
            updatePlannedStart(assignment);
        }
        if (assignment.isFieldChanged(65)) {
            updateRemainingLag(assignment);
        }
        if (assignment.isFieldChanged(34)) {
            syncRemainingStart(assignment);
        }
        if (assignment.isFieldChanged(35)) {
            normalizeRemainingStart(assignment);
        }
        if (assignment.isFieldChanged(42)) {
            normalizeRemainingFinish(assignment);
        }
        if (assignment.isFieldChanged(53)) {
            updateActualFinish(assignment);
        }
        if (assignment.isFieldChanged(60)) {
            updateRemainingStart(assignment);
        }
        if (assignment.isFieldChanged(61)) {
            normalizePlannedCurve(assignment);
        }
        if (assignment.isFieldChanged(36)) {
            adjustActualUnitsForThisPeriod(assignment);
        }
        if (assignment.isFieldChanged(117)) {
            distributeActualUnits(assignment);
        }
        if (assignment.isFieldChanged(56)) {
            updateRemainingUnits(assignment);
        }
        if (assignment.isFieldChanged(118)) {
            adjustActualCostForThisPeriod(assignment);
        }
        if (assignment.isFieldChanged(59)) {
            distributeActualCost(assignment);
        }
        if (assignment.isFieldChanged(54) ||
            assignment.isFieldChanged(55)) {
            sumActualUnits(assignment);
        }
        if (assignment.isFieldChanged(57) ||
            assignment.isFieldChanged(58)) {
            updateRemainingCost(assignment);
        }
        Activity activity = getActivity(assignment);
        // The status is read after all the update calls above, so both status checks see the same
        // value.
        ActivityStatus activityStatus = activity.getActivityStatus();

        // Entering actuals on a not-started activity puts it in progress
        if (activityStatus == ActivityStatus.NOT_STARTED &&
            ((assignment.isFieldChanged(56) && (assignment.getActualUnits().compareTo(0.0) != 0)) ||
             (assignment.isFieldChanged(54) && assignment.getActualRegularUnits().compareTo(0.0) != 0) ||
             (assignment.isFieldChanged(55) && assignment.getActualOvertimeUnits().compareTo(0.0) != 0) ||
             (assignment.isFieldChanged(98) && assignment.getUnitPercentComplete().compareTo(0.0) != 0))) {

            changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
        }

        // Remaining work on a completed activity puts it back in progress
        if (activityStatus == ActivityStatus.COMPLETED) {
            boolean bSetToInProgress = false;
            if (assignment.isFieldChanged(66)) {
                Unit remainingUnits = assignment.getRemainingUnits();
                if (remainingUnits != null && remainingUnits.compareTo(0.0) != 0) {
                    bSetToInProgress = true;
                }
            }

            if (!bSetToInProgress && assignment.isFieldChanged(79)) {
                Duration remainingDuration = assignment.getRemainingDuration();
                if (remainingDuration != null && remainingDuration.compareTo(0.0) > 0) {
                    bSetToInProgress = true;
                }
            }
            if (!bSetToInProgress && assignment.isFieldChanged(78)) {
                Cost remainingCost = assignment.getRemainingCost();
                if (remainingCost != null && remainingCost.compareTo(0.0) != 0 && shouldSyncUnitsFromCost(assignment)) {
                    bSetToInProgress = true;
                }

            }
            if (bSetToInProgress) {
                changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
            }
        }

        if (assignment.isFieldChanged(93) ||
            assignment.isFieldChanged(94)) {
            syncCostPerQuantity(assignment);
        }

        if (assignment.isFieldChanged(82)) {
           flagActualsDirty(assignment);
        }
    }

}
