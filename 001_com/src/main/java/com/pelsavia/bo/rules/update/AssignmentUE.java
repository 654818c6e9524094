package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.rules.SearchCriteria;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.spread.BucketProfile;
import com.pelsavia.bo.spread.SpreadDateMgrCalculator;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AssignmentUE extends ActivityAssignmentCommonUE {

    /**
     * Field ids whose change makes every field in this list required for synchronization.
     */
    static final int[] syncFieldIds = new int[] {
        39, 34, 35, 38, 36, 41, 37, 42, 53, 56, 59, 117, 65, 64, 60, 61, 79, 66, 78, 67, 0, 8, 3,
        19, 1, 2, 7, 13, 86, 16, 80, 81, 54, 57, 55, 58, 118, 98, 93, 94, 114, 115, 95, 83, 90, 71, 112, 113, 82,
        133, 134, 135, 136, 132
    };

    /**
     * Static initializers run in textual order, so these must stay above the static block that
     * fills them.
     */
    static BitSet changedFieldBits = new BitSet();
    static Set<String> syncFieldNames = new TreeSet<>();

    /**
     * Per-assignment flags are cleared by reset(). autoCalcEnabled is driven by the update loop
     * instead.
     */
    private boolean autoCalcEnabled = true;
    private boolean actualsChanged = false;
    private boolean actualLinkedApplied = false;
    private boolean curvesChanged = false;
    private boolean costRecalcNeeded = false;
    private boolean hasEarlierSiblings = false;

    static {
        for (int syncField : syncFieldIds) {
            changedFieldBits.set(syncField);
            syncFieldNames.add(AssignmentDef.ASSIGNMENT_DEF.getFieldName(syncField));
        }
    }

    private boolean costUpdatePending = false;

    public AssignmentUE(PTransaction pTran) {
        super(pTran);
    }

    @Override
    public void reset() {
        super.reset();
        actualsChanged = false;
        actualLinkedApplied = false;
        curvesChanged = false;
        costRecalcNeeded = false;

        costUpdatePending = false;
        spreadCalculator = null;
    }

    @Override
    protected void addRequiredFieldNames(BusinessObject bo, Set<String> fieldSet) {
        // BitSet.and narrows in place. Cloning keeps the set returned by getModifiedFields
        // unchanged.
        BitSet bs = (BitSet)bo.getModifiedFields().clone();
        bs.and(changedFieldBits);

        fieldSet.add(AssignmentDef.FLD_ProjectId);
        fieldSet.add(AssignmentDef.FLD_ActivityId);
        fieldSet.add(AssignmentDef.FLD_AccountId);
        fieldSet.add(AssignmentDef.FLD_ResourceId);
        fieldSet.add(AssignmentDef.FLD_RoleId);

        // If any sync field changed, every sync field name is loaded, not just the changed ones.
        if (bs.length() > 0)
            fieldSet.addAll(syncFieldNames);

        //if assign prof changes, may need to use it
        if (bo.isFieldChanged(88))
            fieldSet.add(AssignmentDef.FLD_AssignmentProficiencyInt);

        if (bo.isFieldChanged(125))
            fieldSet.add(AssignmentDef.FLD_TotalPastPeriodCost);

        if (bo.isFieldChanged(124))
            fieldSet.add(AssignmentDef.FLD_TotalPastPeriodUnits);

        if (bo.isFieldChanged(1) || bo.isFieldChanged(8)) {
            String activityId = AssignmentDef.FLD_ActivityId;
            if (!bo.fieldExists(activityId)) {
                fieldSet.add(activityId);
            }

            String resourceId = AssignmentDef.FLD_ResourceId;
            if (!bo.fieldExists(resourceId)) {
                fieldSet.add(resourceId);
            }
        }
    }

    @Override
    public void update(BusinessObject[] BOs) throws PhoenixException {
        // Null or empty input returns before any fields are loaded or a transaction is opened.
        if (BOs == null || BOs.length == 0)
            return;

        loadRequiredFields(BOs);

        boolean beganTransaction = false;
        try {
            // beginTransaction reports whether this call opened the transaction. Commit, rollback
            // and post-commit happen only in that case, leaving them to the outer owner when
            // nested.
            beganTransaction = beginTransaction();

            performFieldValidationRow(BOs);

            applyAssignmentPrimaryResourceFlagBizRule(BOs);

            processSequenceNumber(BOs);

            //group assignments by activity
            Map<ObjectId, List<Assignment>> hmActivity = new HashMap<>();
            // Null entries and non-Assignment objects are left out of grouping. Non-null ones
            // still get doPostCommit.
            for (BusinessObject bo : BOs) {
                if (bo == null
                || !(bo instanceof Assignment))
                    continue;

                Assignment assignment = (Assignment)bo;
                ObjectId activityId = assignment.getActivityId();

                // Grouped by activity id in a HashMap, so activities are processed in no fixed
                // order. Within one activity the input order is kept.
                List<Assignment> arAssignments = null;
                if (hmActivity.containsKey(activityId)) {
                    arAssignments = (List<Assignment>)hmActivity.get(activityId);
                } else {
                    arAssignments = new ArrayList<>();
                    hmActivity.put(activityId, arAssignments);
                }
                arAssignments.add(assignment);
            }

            for (Iterator<List<Assignment>> it = hmActivity.values().iterator(); it.hasNext();) {
                // autoCalcEnabled stays false for every assignment of an activity but the last, so
                // recalcActual/recalcPlanned/recalcRemaining run once per activity. With three
                // assignments on one activity, only the third triggers them; a single assignment
                // triggers them at once.
                autoCalcEnabled = false;
                List<Assignment> arAssignments = (List<Assignment>)it.next();

                //activity recalculation runs only with the last assignment of the activity
                for (int idx=0; idx<arAssignments.size(); idx++) {
                    if (idx == arAssignments.size()-1)
                        autoCalcEnabled = true;

                    Assignment assignment = (Assignment)arAssignments.get(idx);
                    performUpdate(assignment);

                    // Clears per-assignment state, including the cached spread calculator, which
                    // was built from this assignment's activity and calendar.
                    reset();
                }
                // recalcFlags accumulate across one activity's assignments until the last one
                // consumes them. A fresh set per group keeps them from carrying into the next
                // activity.
                recalcFlags = new BitSet(4);
            }

            if (beganTransaction) {
                commitTransaction();

                for (BusinessObject bo : BOs) {
                    if (bo != null)
                        doPostCommit(bo);
                }
            }

        } catch(PhoenixException e) {
            // The exception is rethrown after rollback, so callers still see the failure.
            if (beganTransaction)
                rollbackTransaction();

            throw e;
        }
    }

    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException {
        Assignment assignment = (Assignment)bo;

        // -- Pick/Adjust Assignment Proficiency

        if (assignment.isFieldChanged(88)) {
            // Blank text sets proficiency to 0. Other text must be a whole number, or
            // Integer.parseInt throws NumberFormatException.
            String prof = (assignment.getValue(88)).toString();
            if (prof != null && prof.trim().length() != 0) {
                int proficiency = Integer.parseInt(prof);
                assignment.setAssignmentProficiencyInt(proficiency);
            } else
                assignment.setAssignmentProficiencyInt(0);
        }

        //-- Search Criteria

        if (assignment.isFieldChanged(113)) {
            SearchCriteria searchparser = new SearchCriteria();
            searchparser.writeSearchCriteria(bo);
        }

        updateAssignmentList(assignment);

        //run against current assignment
        synchronize(assignment, true);

        //declare collection of changed records
        List<BusinessObject> result = new ArrayList<>();

        //add sibilings if needed
        if (siblingAssignments != null && siblingAssignments.length > 0) {
            for (Assignment m_sibling : siblingAssignments)
                result.add(m_sibling);
        }

        //add the assignments handled before this one
        if (hasEarlierSiblings && batchAssignments != null) {
            for (Assignment assign : batchAssignments) {
                // Identity comparison: only batch entries that come before the current assignment
                // are included.
                if (assign == assignment)
                    break;

                result.add(assign);
            }
        }

        Activity activity = getActivity(assignment);
        if (activity.isChanged())
            result.add(activity);

        return result;
    }

    public void synchronize(Assignment assignment, boolean propagate) throws PhoenixException {
        if (assignment.isFieldChanged(19))
            updateRoleRate(assignment);

        if (assignment.isFieldChanged(8))
            prepareAssignment(assignment);

        if (assignment.isFieldChanged(1))
            recalculateUnits(assignment);

        //use percent to set actual values
        if (assignment.isFieldChanged(98)) {
            Percent unitPercentComplete = assignment.getUnitPercentComplete();
            // pct is used as a fraction of 1. A null percent counts as 0, which clears all three
            // actual unit fields.
            double pct = (unitPercentComplete == null) ? 0.0 : unitPercentComplete.doubleValue();
            if (DoubleType.EQ(pct, 0.0)) {
                assignment.setActualUnits(Unit.ZERO_UNIT);
                assignment.setActualRegularUnits(Unit.ZERO_UNIT);
                assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);
            } else {
                double placeholderUnits = 0.0d;
                // When actual units were entered, they are the basis. Otherwise regular plus
                // overtime actuals are used.
                if (assignment.isFieldChanged(56))
                    placeholderUnits = assignment.getActualUnits().doubleValue();
                else
                    placeholderUnits = assignment.getActualRegularUnits().doubleValue() + assignment.getActualOvertimeUnits().doubleValue();

                if (DoubleType.EQ(placeholderUnits, 0.0)) {
                    Unit remainingUnits = (Unit)assignment.getRemainingUnits();
                    if (remainingUnits != null && remainingUnits.compareTo(0.0) > 0 ) {
                        // Existing remaining is split by pct. For example, remaining 100 and pct
                        // 0.25 give actual regular 25 and remaining 75. Nothing changes when
                        // remaining is null or not above zero.
                        assignment.setActualRegularUnits(
                            new Unit(remainingUnits.doubleValue() * pct));
                        assignment.setRemainingUnits(
                            new Unit(remainingUnits.doubleValue() * (1.0 - pct)));
                    }
                } else {
                    assignment.setRemainingUnits(
                        new Unit( placeholderUnits  * (1.0 - pct) / pct));
                }
            }
        }

        // Start and finish are set before adjustDates so the new values are moved onto working
        // time.
        if (assignment.isFieldChanged(43))
            setStartDates(assignment);

        if (assignment.isFieldChanged(44))
            setFinishDates(assignment);

        //align changed dates to working time
        adjustDates(assignment);

        clearEmptyCurveId(assignment);

        //sync specific co fields for linked only
        if (isActivityLinkRemainingToPlanned(getActivity(assignment))) {
            // For linked activities, an at-completion change is copied to remaining unless
            // remaining was itself edited.
            if (assignment.isFieldChanged(81)
            && !assignment.isFieldChanged(78))
                assignment.setRemainingCost(assignment.getAtCompletionCost());

            if (assignment.isFieldChanged(80)
            && !assignment.isFieldChanged(66))
                assignment.setRemainingUnits(assignment.getAtCompletionUnits());

            AssignmentUtil.syncLinkedRemaining(assignment);
        }

        syncAssignmentRules(assignment);

        if (costRecalcNeeded)
            updateRemainingValues(assignment);

        ObjectId curveId = assignment.getCurveId();
        if (curveId != null
        && curveId.toInteger().intValue() == 9)
            updateCurveProfiles(assignment);

        if (assignment.isFieldChanged(120))
            applySpreadCurve(assignment);

        if(assignment.isFieldChanged(134)
        || assignment.isFieldChanged(136)) {
            updateActualUnitsFromPct(assignment);
        }

        if (isActivityLinkRemainingToPlanned(getActivity(assignment))
        && getActivity(assignment).isFieldChanged(119)) {
            if (shouldProjectCopyPlannedToRemaining(getActivity(assignment)))
                AssignmentUtil.copyPlannedToRemaining(assignment);
            else
                AssignmentUtil.copyRemainingToPlanned(assignment);
        }

        //final validations
        validateDates(assignment);

        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- about to run: recalculateAssignmentCost");
        if (isSyncUnitsFromCostEnabled(assignment))
            calculateCosts(assignment);

        // Recursive calls pass propagate=false, so a sibling re-sync never fans out again and the
        // recursion stays one level deep.
        if (propagate
        && siblingAssignments != null
        && siblingAssignments.length > 0) {
            DurationType durationType = getActivity(assignment).getDurationType();
            if (assignment.isFieldChanged(1)
            && isRespectDurationType()
            && durationType != DurationType.FIXED_DURATION) {
                // Each sibling has its fixed-units fields reset for the activity's duration type
                // before it is synchronized again.
                for (Assignment assignment1 : siblingAssignments) {
                    resetFixedUnitsFields(assignment1, durationType);

                    //-then re-sync record
                    synchronize(assignment1, false);
                }
            }
        }

        if (propagate
        && batchAssignments != null
        && batchAssignments.size() > 0) {
            // Stops at the current assignment, so only entries already processed are re-synced.
            for (Assignment assignment1 : batchAssignments) {
                if (assignment1 == assignment)
                    break;

                DurationType durationType = getActivity(assignment1).getDurationType();
                if (assignment1.isFieldChanged(1)
                && isRespectDurationType()
                && durationType != DurationType.FIXED_DURATION) {
                    resetFixedUnitsFields(assignment1, durationType);

                    //-then re-sync record
                    synchronize(assignment1, false);
                }
            }
        }

        // Runs after every other sync so it sees the final actual values.
        updateActualThisPeriod(assignment);

        // Activity totals are recomputed only by the top-level call for the last assignment of its
        // activity. Remaining is skipped for linked activities because their remaining values
        // follow planned.
        if (autoCalcEnabled
        && propagate) {
            if (recalcFlags.get(2))
                recalcActual(getActivity(assignment));

            if (recalcFlags.get(1))
                recalcPlanned(getActivity(assignment));

            if (!isActivityLinkRemainingToPlanned(getActivity(assignment))
            && recalcFlags.get(3))
                recalcRemaining(getActivity(assignment));
        }
    }

    private SpreadDateMgrCalculator spreadCalculator = null;

    /**
     * Built lazily on first use and reused until reset() clears it, so activity status and
     * calendar come from the first assignment that asked.
     */
    private SpreadDateMgrCalculator getDateMgrCalculator(Assignment assignment) throws PhoenixException {
        if (spreadCalculator == null) {
            Activity activity = getActivity(assignment);
            ActivityStatus activityStatus = activity.getActivityStatus();
            CalendarFacade calendar = getCalendar3(assignment);
            SpreadBucketType userPrefBucketType = getBucketType();
            spreadCalculator = new SpreadDateMgrCalculator(calendar, activityStatus,
                null, null, getBucketDates(), userPrefBucketType);
        }
        return spreadCalculator;
    }

    ////////////////
//////SPREAD METHODS//////
    ////////////////

    private void updateCurveProfiles(Assignment assignment)  throws PhoenixException {
        if (isCurveUpdateSuppressed())
            return;

        Activity activity = getActivity(assignment);
        CalendarFacade calendar = getCalendar3(assignment);
        SpreadBucketType userPrefBucketType = getBucketType();
        Date startDate = null;
        Date endDate = null;

        DurationType durationType = activity.getDurationType();
        // For fixed-duration types, a curve with no duration or no units to spread is cleared. A
        // null remaining duration also clears the remaining curve.
        if (durationType == DurationType.FIXED_DURATION
        || durationType == DurationType.FIXED_DURATION_AND_UNITS) {
            if (assignment.getPlannedDuration().compareTo(0.0d) == 0
            || assignment.getPlannedUnits().compareTo(0.0d) == 0)
                assignment.setPlannedCurve(null);

            Duration remainingDrtn = assignment.getRemainingDuration();
            if (remainingDrtn == null
            || remainingDrtn.compareTo(0.0d) == 0
            || assignment.getRemainingUnits().compareTo(0.0d) == 0)
                assignment.setRemainingCurve(null);
        }

        // Only fixed duration reshapes curves when durations change.
        if (durationType == DurationType.FIXED_DURATION) {
            if (assignment.isFieldChanged(38)
            && !assignment.isFieldChanged(134)) {
                Duration newDrtn = assignment.getPlannedDuration();
                Duration oldDrtn = (Duration)assignment.getOriginalValue(38);

                startDate = assignment.getPlannedStart();
                // The existing curve is laid over the old duration anchored at the new start.
                // setBucketNewEndDate then stretches or shrinks it to the new finish.
                Date oldFinishWithNewStart = CalendarUtil.getFinishDate(getCalendar3(assignment), startDate, oldDrtn);
                CumulativeCurve curve = CurveHelper.getManualCurve(assignment.getPlannedCurve());

                Unit origPlannedUnits = (Unit)assignment.getOriginalValue(36);
                DateMgr dateMgr = getDateMgrCalculator(assignment)
                    .calculateDateMgrFromCurveProfile(
                        startDate,
                        oldFinishWithNewStart,
                        curve,
                        origPlannedUnits.doubleValue(),
                        1
                    );

                BucketProfile bucketProfile = new BucketProfile(
                    calendar, getBucketDates(),
                    activity.getPlannedStart(),
                    startDate,
                    oldFinishWithNewStart,
                    userPrefBucketType,
                    userPrefBucketType,
                    dateMgr,
                    getPTransaction().getStringLocalizer()
                );

                bucketProfile.setBucketNewEndDate(assignment.getPlannedFinish());

                assignment.setPlannedCurve(
                    bucketProfile.getProfileString()
                );

                // Units entered directly by the user win. Otherwise the total of the reshaped
                // profile becomes the new planned units.
                if (!assignment.isFieldChanged(37)) {
                    //accept Units from recalculation
                    double newUnits = bucketProfile.getTotalUnits();
                    assignment.setPlannedUnits(new Unit(newUnits));
                }

                //accept finish mapped from Duration
                endDate = bucketProfile.getEndDate();
                assignment.setPlannedFinish(new EndDate(endDate));

                //recalc duration to have raw data match
                Duration newDuration = CalendarUtil.getDuration(calendar, startDate, endDate);
                assignment.setPlannedDuration(newDuration);

                //if duration not zero, go ahead with UPT
                if (newDuration.compareTo(0.0d) > 0) {
                    // Recomputed unless units were entered directly and the resulting duration
                    // equals the requested one.
                    if(!assignment.isFieldChanged(37)
                    || newDuration.compareTo(newDrtn) != 0 ) {
                        assignment.setPlannedUnitsPerTime(
                            new UnitsPerTime(assignment.getPlannedUnits().doubleValue()
                                / newDuration.doubleValue()));
                    }
                }
            }
///////ACTUALS///////
            if (assignment.isFieldChanged(53)) {
                Date actualFinish = assignment.getActualFinish();
                if (actualFinish != null) {
                    handleActualFinishChange(assignment);
                    // With an actual finish set, handleActualFinishChange takes over and the
                    // remaining-curve reshaping below is skipped.
                    return;
                }
            }
///////REMAINING///////
            if (assignment.getRemainingStart() != null
            && assignment.isFieldChanged(79)
            && !assignment.isFieldChanged(136)) {
                Duration newDrtn = assignment.getRemainingDuration();
                Duration oldDrtn = (Duration)assignment.getOriginalValue(79);

                startDate = assignment.getRemainingStart();
                Date oldFinishWithNewStart = CalendarUtil.getFinishDate(getCalendar3(assignment), startDate, oldDrtn);
                CumulativeCurve curve = CurveHelper.getManualCurve(assignment.getRemainingCurve());

                Unit origRemUnits = (Unit)assignment.getOriginalValue(66);
                DateMgr dateMgr = getDateMgrCalculator(assignment)
                    .calculateDateMgrFromCurveProfile(
                        startDate,
                        oldFinishWithNewStart,
                        curve,
                        origRemUnits.doubleValue(),
                        2
                    );

                BucketProfile bucketProfile = new BucketProfile(
                    calendar,
                    getBucketDates(),
                    activity.getRemainingStart(),
                    startDate,
                    oldFinishWithNewStart,
                    userPrefBucketType,
                    userPrefBucketType,
                    dateMgr,
                    getPTransaction().getStringLocalizer()
                );

                bucketProfile.setBucketNewEndDate(assignment.getRemainingFinish());

                assignment.setRemainingCurve(
                    bucketProfile.getProfileString());

                // Same rule as planned: directly entered remaining units are kept, otherwise the
                // reshaped profile's total is taken.
                if (!assignment.isFieldChanged(67)) {
                    //accept Units from recalculation
                    double newUnits = bucketProfile.getTotalUnits();
                    assignment.setRemainingUnits(new Unit(newUnits));
                }

                //accept finish mapped from Duration
                endDate = bucketProfile.getEndDate();
                assignment.setRemainingFinish(new EndDate(endDate));

                //recalc duration to have raw data match
                Duration newDuration = CalendarUtil.getDuration(calendar, startDate, endDate);
                assignment.setRemainingDuration(newDuration);

                //if duration not zero, go ahead with UPT
                if (newDuration.compareTo(0.0d) > 0) {
                    if(!assignment.isFieldChanged(67)
                    || newDuration.compareTo(newDrtn) != 0 ) {
                        assignment.setRemainingUnitsPerTime(
                            new UnitsPerTime(assignment.getRemainingUnits().doubleValue()
                                / newDuration.doubleValue()));
                    }
                }
            }
        }
    }

    private void adjustDates(Assignment assignment) throws PhoenixException {
        //do final adjustments with updated dates

        CalendarFacade calendar = getCalendar3(assignment);

        ////////PLANNED START///////
        if (assignment.isFieldChanged(34)
        && assignment.getPlannedStart() != null)
            assignment.setPlannedStart(
                new BeginDate(
                    CalendarUtil.getNextWorkingStartDate(calendar,
                        assignment.getPlannedStart()))
            );

        ///////PLANNED END///////
        //-set end to start if prior to start
        if (assignment.isFieldChanged(35)
        && assignment.getPlannedFinish() != null) {
            // Finish is pulled back to the previous working finish, then clamped so it never
            // precedes the planned start.
            assignment.setPlannedFinish(
                new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar,
                        assignment.getPlannedFinish())));

            //adjust for start date
            if (compareDates(assignment.getPlannedStart(),
            assignment.getPlannedFinish()) > 0)
                assignment.setPlannedFinish(
                    new EndDate(assignment.getPlannedStart()));

            if (!assignment.isFieldChanged(35)) {
                assignment.setPlannedDuration(ActivityAssignmentDatesUtil.getDuration(
                    calendar,
                    ActivityStatus.NULL, /* we don't have activity here, no adjustment necessary */
                    assignment.getPlannedStart(),
                    assignment.getPlannedFinish(),
                    null, /* no interruptions for Planned */
                    null, /* no interruptions for Planned */
                    1));
            }
        }

        ///////ACTUAL END///////
        if(assignment.isFieldChanged(53)
        && assignment.getActualFinish() != null
        && assignment.getActualStart() != null) {
            // Actual finish is clamped so it never precedes actual start.
            java.sql.Date newActFinish = assignment.getActualFinish();
            java.sql.Date actualStart = assignment.getActualStart();
            if(compareDates(newActFinish, actualStart) < 0)
                newActFinish.setTime(actualStart.getTime());

            assignment.setActualFinish(
                new EndDate(newActFinish));
        }

        ///////REMAINING START///////
        if (assignment.isFieldChanged(60)
        && assignment.getRemainingStart() != null)
            assignment.setRemainingStart(
                new BeginDate(
                    CalendarUtil.getNextWorkingStartDate(calendar,
                        assignment.getRemainingStart())));

        ///////REMAINING END///////
        //-set end to start if prior to start
        if (assignment.isFieldChanged(61)
        && assignment.getRemainingFinish() != null) {
            // Remaining finish is moved to working time and clamped to the remaining start.
            // adjustFinishToWork then applies to the clamped value too.
            java.sql.Date newEndDate = CalendarUtil.getPrevWorkingFinishDate(
                calendar, assignment.getRemainingFinish());
            if (compareDates(newEndDate, assignment.getRemainingStart()) < 0)
                newEndDate = assignment.getRemainingStart();

            newEndDate = adjustFinishToWork(  calendar, newEndDate);

            assignment.setRemainingFinish(new EndDate(newEndDate));

            if (!assignment.isFieldChanged(61)) {
                Activity activity = getActivity(assignment);

                assignment.setRemainingDuration(ActivityAssignmentDatesUtil.getDuration(calendar,
                    activity.getActivityStatus(),
                    assignment.getRemainingStart(),
                    assignment.getRemainingFinish(),
                    activity.getSuspendDate(),
                    activity.getResumeDate(),
                    2));
            }
        }

    }

}
