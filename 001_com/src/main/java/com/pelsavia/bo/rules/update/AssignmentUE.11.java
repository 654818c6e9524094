package com.pelsavia.bo.rules.update;

import com.pelsavia.BatchException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.datemgr.DateMgrFactory;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.bo.base.datemgr.SPRateMgr;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.ResourceHour;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignmentUE extends ActivityAssignmentCommonUE {

    private boolean autoCalcEnabled = true;
    private boolean actualsChanged = false;
    private boolean actualLinkedApplied = false;
    private boolean costRecalcNeeded = false;
    private boolean hasEarlierSiblings = false;

    /*
     * Returns the cumulative usage fraction at the given position along the curve duration.
     */
    private double getResourceCurvePct(
        CumulativeCurve resCurve,
        double posDrtn,
        double curveDrtn) {
        // A curve duration that is zero or negative means all usage has occurred, so the fraction
        // is 1.
        double dPct = 1;

        if (DoubleType.GT(curveDrtn, 0)) {
            dPct = posDrtn / curveDrtn;

            if (resCurve != null) {
                // The curve returns a cumulative percentage from 0 to 100; dividing by 100 gives a
                // fraction. Example: position 4 of 8 is 50%, and a curve value of 70 there gives
                // 0.7.
                dPct = resCurve.getCumBinValueByPctDuration(dPct) / 100;
            }
        }

        return dPct;

    }

    /**
     * Get the percentage of usage for a particular time bucket.
     *
     * @return the percentage of usage percentage.
     */
    public static double getBucketPercentageUsage(
        CumulativeCurve rsrcCurve,
        CalendarFacade cal,
        Duration curveDrtn,
        Date bucketStart,
        Date bucketEnd,
        Date curveStart,
        Date curveEnd,
        ActivityStatus status,
        Date suspendDate,
        Date resumeDate,
        int type) throws PhoenixException {
        double dPct = 0;

        // A zero or negative curve duration puts all usage into this bucket.
        if (curveDrtn.compareTo(0) <= 0) {
            dPct = 1;
        } else if (rsrcCurve == null) {

            if (bucketStart.after(curveEnd)) {
                dPct = 0;
            } else if (bucketEnd.before(curveStart)) {
                dPct = 0;
            } else {
                // Without a curve usage is linear, so the bucket is clipped to the curve range and
                // its share is its duration over the curve duration. Example: 2 working days of a
                // 10-day curve gives 0.2.
                if (bucketStart.before(curveStart)) {
                    bucketStart = curveStart;
                }
                if (bucketEnd.after(curveEnd)) {
                    bucketEnd = curveEnd;
                }

                Duration bucketDrtn =
                    ActivityAssignmentDatesUtil.getDuration(
                        cal,
                        status,
                        bucketStart,
                        bucketEnd,
                        suspendDate,
                        resumeDate,
                        type);

                dPct = bucketDrtn.doubleValue() / curveDrtn.doubleValue();
            }
        } else {

            Duration startDrtn =
                ActivityAssignmentDatesUtil.getDuration(
                    cal,
                    status,
                    curveStart,
                    bucketStart,
                    suspendDate,
                    resumeDate,
                    type);
            Duration finishDrtn =
                ActivityAssignmentDatesUtil.getDuration(
                    cal,
                    status,
                    curveStart,
                    bucketEnd,
                    suspendDate,
                    resumeDate,
                    type);

            // With a curve the bucket share is the difference of cumulative values at its end and
            // start; a null duration counts as position 0.
            double startDrtnPct = startDrtn == null ? 0
                : startDrtn.doubleValue() / curveDrtn.doubleValue();
            double finishDrtnPct = finishDrtn == null ? 0
                : finishDrtn.doubleValue() / curveDrtn.doubleValue();

            dPct =
                (rsrcCurve.getCumBinValueByPctDuration(finishDrtnPct) - rsrcCurve
                    .getCumBinValueByPctDuration(startDrtnPct))
                    / 100;
        }

        return dPct;
    }

    private void applyActualLinkedUnits(Assignment assignment) throws PhoenixException {
        Activity activity = getActivity(assignment);

        // Runs only for in-progress activities that link percent complete to actuals; actual units
        // are taken from the curve and distributed before remaining units are derived from them.
        if (isActivityLinkPctToActual(activity)
            && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
            updateActualUnitsFromCurve(assignment);
            distributeActualUnits(assignment);
            if (isSyncUnitsFromCostEnabled(assignment)) {
                actualLinkedApplied = true;
            }
            applyActualToRemaining(assignment);
        }
    }

    private void applyActualToRemaining(Assignment assignment) throws PhoenixException {
        Activity activity = getActivity(assignment);
        // Remaining units are recalculated only when actuals are not added to remaining, and costs
        // are then flagged for recalculation.
        if (!isActivityAddActualToRemaining(activity)
            && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
            updateRemainingUnits(assignment);
            costRecalcNeeded = true;
        }
    }

    /**
     * Add assignment actual this period values to the parent activity
     */
    private void addActualThisPeriodTotals(Activity activity) throws PhoenixException {

        boolean bHaveLabor = false;
        boolean bHaveNonLabor = false;

        Assignment[] assignments = getAssignments(activity);
        if (assignments != null && assignments.length > 0) {
            double totThisPeriodWorkQty = 0;
            double totThisPeriodEquipQty = 0;
            double totThisPeriodWorkCost = 0;
            double totThisPeriodEquipCost = 0;

            for (Assignment assignment : assignments) {
                Unit tpu = DateMgr.getSafeUnit(assignment.getActualThisPeriodUnits());
                Cost tpc = DateMgr.getSafeCost(assignment.getActualThisPeriodCost());

                if (assignment.getResourceType() == ResourceType.LABOR) {
                    bHaveLabor = true;
                    totThisPeriodWorkQty += tpu.doubleValue();
                    totThisPeriodWorkCost += tpc.doubleValue();
                } else if (assignment.getResourceType() == ResourceType.NONLABOR) {
                    bHaveNonLabor = true;
                    totThisPeriodEquipQty += tpu.doubleValue();
                    totThisPeriodEquipCost += tpc.doubleValue();
                }
            }
            // Activity totals are written only for resource types that have at least one
            // assignment, so a type with none keeps its previous values; resource types other than
            // labor and nonlabor are ignored.
            if (bHaveLabor) {
                activity.setActualThisPeriodLaborUnits(new Unit(totThisPeriodWorkQty));
                activity.setActualThisPeriodLaborCost(new Cost(totThisPeriodWorkCost));
            }
            if (bHaveNonLabor) {
                activity.setActualThisPeriodNonLaborUnits(new Unit(totThisPeriodEquipQty));
                activity.setActualThisPeriodNonLaborCost(new Cost(totThisPeriodEquipCost));
            }
        }
    }

    /*
     * Costs the target quantity from approved timesheet hours at the resource's shift rates,
     * spreading any quantity left over across the calendar duration up to the end date.
     */
    private double calcTimesheetCost(
        Assignment assignment,
        int fieldId,
        Date start,
        Date end,
        double target) throws PhoenixException {
        DateMgr dateMgr = null;
        double totalCost = 0;
        double totalQty = 0;
        String fields = "AssignmentId,WorkDate,HourCount,OverTimeHourCount";
        // Only approved or status-less hours for the assignment's own resource count, excluding
        // task timesheet rows and non-work time, in work-date order.
        String filter =
            "AssignmentId="
                + assignment.getAssignmentId()
                + " AND ResourceId=TimesheetResourceId"
                + " AND TaskTimesheetFlag='N'"
                + " AND NonWorkTypeId IS NULL"
                + " AND (ResourceHourStatus IS NULL"
                + " OR ResourceHourStatus='"
                + ResourceHourStatus.APPROVED.toString()
                + "')"
                + " order by Work_Date";

        Cost projectDefaultCostPerQty = getProjectWbs(assignment).getProjectDefaultCostPerQty();
        ResourceHour[] hours =
            (ResourceHour[]) ServerDAOFactory.getInstance().getDAO(ResourceHour.class).load(
                getPTransaction(),
                fields,
                filter);

        if (hours != null && hours.length > 0) {
            int weekStartDay = getGlobalPreferences().getWeekStartDay();
            dateMgr = DateMgrFactory.getInstance().create(null, SpreadBucketType.SBT_DAY, weekStartDay);
            for (ResourceHour hour : hours) {
                double unusedValue = 0;
                double hourCount = 0;
                // Field 54 selects regular hours; any other field id selects overtime hours.
                if (fieldId == 54) {
                    hourCount = hour.getHourCount();
                } else {
                    hourCount = hour.getOverTimeHourCount();
                }
                dateMgr.addHours(hour.getWorkDate(), hourCount);
            }
        }

        Date periodStart = start;
        Date periodEnd = start;
        String resourceId = assignment.getResourceId() == null ? null : assignment.getResourceId().toString();
        String rateType = assignment.getRateType() == null ? null : assignment.getRateType().toString();
        // Without a resource or a rate type no cost can be priced, so the method returns 0.
        if (resourceId != null && rateType != null) {
            Object unusedObject = null;
            SPRateMgr spRateMgr = null;
            Object unusedObject1 = null;

            ResourceShiftMgr resourceShiftMgr = new ResourceShiftMgr(
                getPTransaction(),
                resourceId,
                rateType);

            spRateMgr = resourceShiftMgr.getShiftPeriodRate(0);
            if (spRateMgr != null && dateMgr != null) {
                double unusedCost = 0;
                double unusedQty = 0;
                periodStart = start;
                periodEnd = start;
                Date prevPeriodEnd = null;
                totalQty = 0;

                // Total the actuals if they fall within the rate period.
                while (periodEnd.before(end)) {
                    periodEnd = spRateMgr.getNextRateChange(periodStart);

                    if (periodEnd.after(end)) {
                        periodEnd = end;
                    }
                    double rateValue;
                    // An inactive rate period is costed at the project default cost per quantity,
                    // or at zero when the project has none.
                    if (spRateMgr.getRateMgr().isInactive(periodStart)) {
                        // Inactive, use default
                        if (projectDefaultCostPerQty == null) {
                            rateValue = 0;
                        } else {
                            rateValue = projectDefaultCostPerQty.doubleValue();
                        }
                    } else {
                        rateValue = spRateMgr.getRateMgr().getRate(periodStart);
                    }
                    double periodQty = dateMgr.sumRange(periodStart, periodEnd);
                    // Caps the running quantity at target, so hours past it are never costed.
                    // Example: target 10 with 6 already counted and 7 in this period costs only 4.
                    if (totalQty + periodQty > target) {
                        periodQty = target - totalQty;
                    }

                    if (periodQty < 0) {
                        periodQty = 0;
                    }

                    totalCost += (periodQty * rateValue);
                    totalQty += periodQty;

                    // Stops the loop when the next rate change does not move past the previous
                    // period end, which happens once no later rate change exists; without it the
                    // loop would never end while end is still ahead.
                    if (periodEnd.equals(prevPeriodEnd)) {
                        break;
                    }

                    prevPeriodEnd = periodEnd;
                    periodStart = periodEnd;
                }
            }

            // Quantity not covered by timesheet hours is spread evenly over calendar duration,
            // starting after the last timesheet day, or at start when there are no hours.
            if (totalQty < target) {
                double unusedA = 0;
                double unusedB = 0;
                double unusedC = 0;
                double unusedD = 0;
                double unusedE = 0;
                CalendarFacade calendar3 = getCalendar3(assignment);

                periodStart = start;

                if (dateMgr != null) {
                    periodStart = dateMgr.getFinishDate();
                }
                double drtn = ActivityAssignmentDatesUtil.getDuration(
                    calendar3,
                    ActivityStatus.NULL,
                    periodStart,
                    end,
                    null,
                    null,
                    1).doubleValue();

                if (spRateMgr != null && !(drtn <= 0)) {
                    // Each rate period gets a share in proportion to its duration. Example: 8 left
                    // over a duration of 4 gives 2 per unit, so a period of 1 unit at rate 50 adds
                    // 100.
                    double qtyPerDrtn = (target - totalQty) / drtn;
                    periodEnd = periodStart;
                    Date nextRateChange;
                    for (; periodStart.before(end) && totalQty < target; periodStart = nextRateChange) {
                        nextRateChange = spRateMgr.getNextRateChange(periodStart);
                        if (nextRateChange.after(end)) {
                            nextRateChange = end;
                        }
                        double periodDrtn = ActivityAssignmentDatesUtil.getDuration(
                            calendar3,
                            ActivityStatus.NULL,
                            periodStart,
                            nextRateChange,
                            null,
                            null,
                            1).doubleValue();
                        double periodRate;
                        if (spRateMgr.getRateMgr().isInactive(periodStart)) {
                            // Inactive, use default
                            if (projectDefaultCostPerQty == null) {
                                periodRate = 0;
                            } else {
                                periodRate = projectDefaultCostPerQty.doubleValue();
                            }
                        } else {
                            periodRate = spRateMgr.getRateMgr().getRate(periodStart);
                        }
                        double periodQty = periodDrtn * qtyPerDrtn;
                        totalQty += periodQty;
                        totalCost += periodRate * periodQty;
                    }

                } else if (spRateMgr != null && !spRateMgr.getRateMgr().isInactive(periodStart)) {
                    totalCost += (target - totalQty) * spRateMgr.getRateMgr().getRate(periodStart);
                } else {
                    double defaultRate;
                    if (projectDefaultCostPerQty == null) {
                        defaultRate = 0;
                    } else {
                        defaultRate = projectDefaultCostPerQty.doubleValue();
                    }

                    totalCost += (target - totalQty) * defaultRate;
                }
            }
            return totalCost;
        }

        return 0;
    }

    /**
     * Get the PreserveRateSourceAndCosts option value
     */
    protected boolean isPreserveRateSourceAndCosts() throws PhoenixException {

        return isOptionTrue(PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS);
    }

    /**
     * Get the KeepExistingOvertimeFactor option value
     */
    protected boolean isKeepExistingOvertimeFactor() throws PhoenixException {
        return isOptionTrue(PRequestOptionItem.KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME);
    }

    protected boolean isOptionTrue(PRequestOptionItem item) throws PhoenixException {

        PRequestOptions options = pTransaction.getRequest().getRequestOptions();

        String sOptionValue = null;
        if (options != null) {
            sOptionValue = (String) options.getOption(item);
        }

        // A missing option counts as false; only the exact string "true" counts as true.
        if (sOptionValue == null) {
            return false;
        }

        return sOptionValue.equals("true");
    }

    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] objects)
        throws PhoenixException {
        if (shouldSkipBizRules()) {
            return null;
        }
        BatchException bex = null;
        boolean bContinueOnError = false;
        PRequestOptions requestOptions = getPTransaction().getRequest().getRequestOptions();
        if (requestOptions != null) {
            Object option = requestOptions
                .getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
            if (option != null) {
                // Only a Boolean option value enables continue-on-error; any other type leaves it
                // off.
                if (option instanceof Boolean) {
                    bContinueOnError = ((Boolean) option);
                }
            }
        }

        //To verify if the same resource is assigned multiple times to the same activity
        //when multi-assignments on one project is not allowed
        for (int i = 0; i < objects.length; i++) {
            // Checked only when field 8 or field 1 changed and the project disallows assigning one
            // resource to an activity more than once.
            if ((objects[i].isFieldChanged(8)
                || objects[i].isFieldChanged(1))
                && !getProjectWbs((Assignment) objects[i]).getProjectRsrcMultiAssignFlag()) {
                for (int j = 0; j < objects.length; j++) {
                    if (i != j && ((Assignment) objects[i]).getResourceId() != null) {
                        if (((Assignment) objects[i]).getResourceId().equals(
                            ((Assignment) objects[j]).getResourceId())) {
                            if (((Assignment) objects[i]).getActivityId().equals(
                                ((Assignment) objects[j]).getActivityId())) {
                                // With batch-process-all-records on, each duplicate is recorded
                                // against its index and all are thrown together at the end;
                                // otherwise the first duplicate throws at once.
                                if (bContinueOnError) {
                                    BusinessRuleException rex = new BusinessRuleException(
                                                                                          "This project does not permit the same resource to be assigned to an activity more than once.");
                                    bex = BatchException.addBatchException(bex, rex, i);
                                } else {
                                    throw new BusinessRuleException(
                                        "This project does not permit the same resource to be assigned to an activity more than once.");
                                }
                            }
                        }
                    }
                }
                // Duplicates are also checked against the assignments handed over through
                // setRollup.
                if (batchAssignments != null && batchAssignments.size() > 0) {
                    for (Assignment otherAssignment : batchAssignments) {
                        if (((Assignment) objects[i]).getResourceId() != null) {
                            if (((Assignment) objects[i]).getResourceId().equals(
                                otherAssignment.getResourceId())) {
                                if (((Assignment) objects[i]).getActivityId().equals(
                                    otherAssignment.getActivityId())) {
                                    if (bContinueOnError) {
                                        BusinessRuleException rex = new BusinessRuleException(
                                                                                              "This project does not permit the same resource to be assigned to an activity more than once.");
                                        bex = BatchException.addBatchException(bex, rex, i);
                                    } else {
                                        throw new BusinessRuleException(
                                            "This project does not permit the same resource to be assigned to an activity more than once.");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (bex != null) {
            throw bex;
        }
        return null;
    }

    /**
     * Resets autoCalcEnabled to true on every call and stores lastInBatch in hasEarlierSiblings.
     */
    public void setRollup(boolean lastInBatch, List<Assignment> assignmentsInBatch) {
        autoCalcEnabled = true;
        hasEarlierSiblings = lastInBatch;
        batchAssignments = assignmentsInBatch;
    }

    protected void syncAssignmentRules(Assignment assignment) throws PhoenixException {
        DurationType durationType = getActivity(assignment).getDurationType();
        int[] plannedRulesPerformed = AssignmentPlannedRuleUtil.getPlannedRules(
            assignment,
            durationType);
        int[] actualRulesPerformed = AssignmentActualRuleUtil.getPerformedRules(assignment);
        int[] remainingRulesPerformed = AssignmentPlannedRuleUtil.getRemainingRules(
            assignment,
            durationType);
        boolean bSyncUnitsFromCost = shouldSyncUnitsFromCost(assignment);
        // A rate change is detected only when units are synced from cost: codes 33 or 43 in any of
        // the first four actual rules, or code 13 in any of the first three planned or remaining
        // rules.
        boolean bRateChangedInActual = bSyncUnitsFromCost
            && ((actualRulesPerformed[0] == 33)
                || (actualRulesPerformed[0] == 43)
                || (actualRulesPerformed[1] == 33)
                || (actualRulesPerformed[1] == 43)
                || (actualRulesPerformed[2] == 33)
                || (actualRulesPerformed[2] == 43)
                || (actualRulesPerformed[3] == 33) || (actualRulesPerformed[3] == 43));
        boolean bRateChangedInPlanned = bSyncUnitsFromCost
            && ((plannedRulesPerformed[0] == 13)
                || (plannedRulesPerformed[1] == 13) || (plannedRulesPerformed[2] == 13));
        boolean bRateChangedInRemaining = bSyncUnitsFromCost
            && ((remainingRulesPerformed[0] == 13)
                || (remainingRulesPerformed[1] == 13) || (remainingRulesPerformed[2] == 13));
        // The reordered branches run only when no actual rate change was found and a planned or
        // remaining rate change was; an actual rate change, or none at all, falls to the default
        // order of actual, planned, remaining.
        if (!bRateChangedInActual
            && (bRateChangedInActual || bRateChangedInPlanned || bRateChangedInRemaining)) {
            // With only a remaining rate change, remaining values are settled first so that
            // actuals and then planned values derive from them.
            if (!bRateChangedInPlanned && bRateChangedInRemaining) {
                //If both planned and remaining rates change, planned takes focus.
                if (bRateChangedInRemaining) {
                    updateRemainingValues(assignment);
                    applyActualRules(assignment);
                    updatePlannedValues(assignment);
                }
            } else {
                updatePlannedValues(assignment);
                // Actuals run before remaining only when one of fields 98, 81 or 80 and one of
                // fields 59, 56, 57, 54, 58 or 55 changed together and field 66 did not; otherwise
                // remaining runs first.
                if ((assignment.isFieldChanged(98)
                    || assignment.isFieldChanged(81) || assignment
                    .isFieldChanged(80))
                    && (assignment.isFieldChanged(59)
                        || assignment.isFieldChanged(56)
                        || assignment.isFieldChanged(57)
                        || assignment.isFieldChanged(54)
                        || assignment.isFieldChanged(58) || assignment
                        .isFieldChanged(55))
                    && !assignment.isFieldChanged(66)) {
                    applyActualRules(assignment);
                    updateRemainingValues(assignment);
                } else {
                    updateRemainingValues(assignment);
                    applyActualRules(assignment);
                }
            }
        } else {
            applyActualRules(assignment);
            updatePlannedValues(assignment);
            updateRemainingValues(assignment);
        }
    }

    public void applyAssignmentPrimaryResourceFlagBizRule(BusinessObject bo[])
        throws PhoenixException {
        if (getCalledByCreateEngine()) {
            Map<ObjectId, Activity> hmActivity = new HashMap<ObjectId, Activity>();

            for (BusinessObject boj : bo) {
                if (boj instanceof Assignment) {
                    Assignment assignment = (Assignment) boj;
                    if (assignment.getResourceType() == ResourceType.LABOR) {
                        boolean primaryRsrcFlag = false;
                        // The primary resource flag is honoured only when field 13 was changed on
                        // this assignment.
                        if (assignment.isFieldChanged(13)) {
                            primaryRsrcFlag = assignment.getPrimaryResourceFlag();
                        }

                        ObjectId actId = assignment.getActivityId();
                        ObjectId rsrcId = assignment.getResourceId();

                        Activity activity;
                        // Activities are cached by id so several assignments to one activity
                        // update the same activity object.
                        if (hmActivity.containsKey(actId)) {
                            activity = hmActivity.get(actId);
                        } else {
                            activity = getActivity(assignment);
                            hmActivity.put(activity.getActivityId(), activity);
                        }

                        if (rsrcId != null) {
                            if (primaryRsrcFlag) {
                                activity.setPrimaryResourceId(rsrcId);
                            } else {
                                // An assignment without an explicit flag becomes primary only when
                                // the activity has no primary resource yet, so the first such
                                // labor assignment in the batch wins; an explicit false leaves the
                                // activity unchanged.
                                if (!assignment.isFieldChanged(13)
                                    && activity.getPrimaryResourceId() == null) {
                                    activity.setPrimaryResourceId(rsrcId);
                                }
                            }
                        }
                    } else {
                        // Non-labor assignments have field 13 reset whenever it was changed.
                        if (assignment.isFieldChanged(13)) {
                            resetPrimaryResourceFlag(assignment);
                        }
                    }
                }
            }
        } else {
            for (BusinessObject boj : bo) {
                if (boj instanceof Assignment) {
                    Assignment assignment = (Assignment) boj;
                    if (assignment.getResourceType() != ResourceType.LABOR
                        && assignment.isFieldChanged(13)) {
                        resetPrimaryResourceFlag(assignment);
                    }
                }
            }
        }
    }

    private void resetPrimaryResourceFlag(Assignment assign) throws PhoenixException {
        assign.resetField(13);
    }

    private void resetFixedUnitsFields(Assignment assign, DurationType dt) throws PhoenixException {
        // Applies only when called by the create engine.
        if (!getCalledByCreateEngine()) {
            return;
        }

        //If the activity duration type is fixed units
        if ((dt == DurationType.FIXED_UNITS_PER_TIME) || (dt == DurationType.FIXED_UNITS)) {

            if (assign.isFieldChanged(38)) {
                assign.resetField(38);
            }

            if (assign.isFieldChanged(79)) {
                assign.resetField(79);
            }

            if (assign.isFieldChanged(35)) {
                assign.resetField(35);
            }

            if (assign.isFieldChanged(61)) {
                assign.resetField(61);
            }
        }
    }

    private void setUnitsPerTimeValue(
        Assignment assign,
        DurationType activityDurationType,
        UnitsPerTime defaultUnitsPerTime,
        int durationId,
        int unitsId,
        int unitsPerTimeId) throws PhoenixException {
        // Units per time is derived as units over duration only when duration is positive;
        // otherwise the field stays as it is. Example: 40 units over 8 gives 5.
        if ((activityDurationType == DurationType.FIXED_DURATION_AND_UNITS)
            && isRespectDurationType()) {
            Duration d = assign.getDuration(durationId);
            if (d != null && d.compareTo(0) > 0) {
                Unit units = assign.getUnit(unitsId);
                UnitsPerTime newUpt = new UnitsPerTime(units.doubleValue() / d.doubleValue());
                assign.setValue(unitsPerTimeId, newUpt);
            }
        } else {
            // The default is applied only when the caller did not set units per time.
            if (!assign.isFieldChanged(unitsPerTimeId)) {
                assign.setValue(unitsPerTimeId, defaultUnitsPerTime);
            }
        }
    }
    
    private double getUnitsPerTimeRatio(Assignment assignment, int fieldId) throws PhoenixException {
        // A missing or zero resource default leaves the divisor at 1, which avoids division by
        // zero. Example: 2 against a default of 8 gives 0.25.
        double resourceDefault = 1;
        double ratio = 0;
        
        if (assignment.getResourceId() != null && assignment.fieldExists("ResourceDefaultUnitsPerTime")) {
            UnitsPerTime resourceDefaultUnitsPerTime = assignment.getResourceDefaultUnitsPerTime();
            if (resourceDefaultUnitsPerTime != null && resourceDefaultUnitsPerTime.compareTo(0) != 0) {
                resourceDefault = resourceDefaultUnitsPerTime.doubleValue();
            }
        }
        UnitsPerTime unitsPerTime = assignment.getUnitsPerTime(fieldId);
        // A null units per time gives a ratio of 0.
        if (unitsPerTime != null) {
            ratio = unitsPerTime.doubleValue() / resourceDefault;
        }
        return ratio;
    }
    
    private boolean isScheduleFieldChanged(Assignment assignment, int duration, int start, int finish) throws PhoenixException {
        // Always false when syncing units from cost is disabled.
        return isSyncUnitsFromCostEnabled(assignment) && (assignment.isFieldChanged(start) || assignment.isFieldChanged(finish) || assignment.isFieldChanged(duration));
    }
}
