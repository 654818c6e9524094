package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.rules.SearchCriteria;
import com.pelsavia.bo.schema.def.ActivityDef;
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
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.enm.RateSource;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.rules.ManualCurve;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.common.value.spread.FinancialPeriodDates;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.common.value.spread.SpreadFieldNotFoundException;
import com.pelsavia.common.value.spread.SpreadPeriod;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.RoleRate;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.BatchException;
import com.pelsavia.bo.base.datemgr.DateMgrFactory;
import com.pelsavia.bo.base.datemgr.SPRateMgr;
import com.pelsavia.bo.schema.server.ResourceHour;
import com.pelsavia.enm.ResourceHourStatus;

public class AssignmentUE extends ActivityAssignmentCommonUE {

    /**
     * Field ids whose change makes every field in this list required for synchronization.
     */
    static final int[] syncFieldIds = new int[] {
        AssignmentDef.ID_PlannedLag, AssignmentDef.ID_PlannedStart, AssignmentDef.ID_PlannedFinish,
        AssignmentDef.ID_PlannedDuration, AssignmentDef.ID_PlannedUnits,
        AssignmentDef.ID_PlannedCost, AssignmentDef.ID_PlannedUnitsPerTime,
        AssignmentDef.ID_ActualStart, AssignmentDef.ID_ActualFinish, AssignmentDef.ID_ActualUnits,
        AssignmentDef.ID_ActualCost, AssignmentDef.ID_ActualThisPeriodUnits,
        AssignmentDef.ID_RemainingLag, AssignmentDef.ID_DBRemainingLag,
        AssignmentDef.ID_RemainingStart, AssignmentDef.ID_RemainingFinish,
        AssignmentDef.ID_RemainingDuration, AssignmentDef.ID_RemainingUnits,
        AssignmentDef.ID_RemainingCost, AssignmentDef.ID_RemainingUnitsPerTime,
        AssignmentDef.ID_AssignmentId, AssignmentDef.ID_ResourceId, AssignmentDef.ID_CurveId,
        AssignmentDef.ID_RoleId, AssignmentDef.ID_ActivityId, AssignmentDef.ID_ProjectId,
        AssignmentDef.ID_ProjectWbsId, AssignmentDef.ID_PrimaryResourceFlag,
        AssignmentDef.ID_SyncUnitsFromCost, AssignmentDef.ID_CalendarId,
        AssignmentDef.ID_AtCompletionUnits, AssignmentDef.ID_AtCompletionCost,
        AssignmentDef.ID_ActualRegularUnits, AssignmentDef.ID_ActualRegularCost,
        AssignmentDef.ID_ActualOvertimeUnits, AssignmentDef.ID_ActualOvertimeCost,
        AssignmentDef.ID_ActualThisPeriodCost, AssignmentDef.ID_UnitPercentComplete,
        AssignmentDef.ID_PricePerTime, AssignmentDef.ID_PricePerUnit, AssignmentDef.ID_RateType,
        AssignmentDef.ID_RateSource, AssignmentDef.ID_CostPerQuantity,
        AssignmentDef.ID_ResourceType, AssignmentDef.ID_OvertimeFactor,
        AssignmentDef.ID_ResourceDefaultUnitsPerTime, AssignmentDef.ID_ResourceRequestData,
        AssignmentDef.ID_SearchCriteria, AssignmentDef.ID_DriveActivityDates,
        AssignmentDef.ID_PendingFinished, AssignmentDef.ID_PlannedCurve,
        AssignmentDef.ID_ActualCurve, AssignmentDef.ID_RemainingCurve,
        AssignmentDef.ID_HasManualCurve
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

	/**
	 * These flags record which dependent values this update touched: actuals for planned schedule
	 * edits, curves for remaining ones.
	 */
	private boolean actualsChanged = false;
  /**
   * Set to true only by calcType 31 or 41 when unit sync from cost is enabled. Those cases compute
   * no value themselves.
   */
  private boolean actualLinkedApplied = false;

    /**
     * Set together with recalcFlags bit 3 whenever remaining values or curves are rewritten.
     */
    private boolean curvesChanged = false;
    private boolean costRecalcNeeded = false;
    private boolean hasEarlierSiblings = false;

    /* The activity's other assignments (updateAssignmentList) and the earlier ones of a create batch (setRollup) */
    private Assignment[] siblingAssignments;
    private List<Assignment> batchAssignments;

    /* Relaxed rule switches, off unless a caller turns them on */
    boolean readPrimaryResourceFlag, allowEarlierPlannedStart, ignoreActivityStart, curveUpdateSuppressed,
        workTimeAdjusted, lenientValidation, spreadDiscardAllowed, startBeforeActivityAllowed, skipUpdate;

    protected boolean isCurveUpdateSuppressed() { return curveUpdateSuppressed; }
    protected boolean isWorkTimeAdjusted() { return workTimeAdjusted; }
    protected boolean isLenientValidation() { return lenientValidation; }
    protected boolean isSpreadDiscardAllowed() { return spreadDiscardAllowed; }
    protected boolean isStartBeforeActivityAllowed() { return startBeforeActivityAllowed; }
    protected boolean isSkipUpdate() { return skipUpdate; }

    static {
        for (int syncField : syncFieldIds) {
            changedFieldBits.set(syncField);
            syncFieldNames.add(AssignmentDef.ASSIGNMENT_DEF.getFieldName(syncField));
        }
    }

    /**
     * While true, updateActualUnitsFromPct leaves actual units alone.
     */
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
        siblingAssignments = null;
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet) {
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
        if (bo.isFieldChanged(AssignmentDef.ID_AssignmentProficiency))
            fieldSet.add(AssignmentDef.FLD_AssignmentProficiencyInt);

        if (bo.isFieldChanged(AssignmentDef.ID_TotalPastPeriodCost))
            fieldSet.add(AssignmentDef.FLD_TotalPastPeriodCost);

        if (bo.isFieldChanged(AssignmentDef.ID_TotalPastPeriodUnits))
            fieldSet.add(AssignmentDef.FLD_TotalPastPeriodUnits);

        if (bo.isFieldChanged(AssignmentDef.ID_ActivityId) || bo.isFieldChanged(AssignmentDef.ID_ResourceId)) {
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

        loadOldBOs(BOs);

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
                    arAssignments = hmActivity.get(activityId);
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
                List<Assignment> arAssignments = it.next();

                //activity recalculation runs only with the last assignment of the activity
                for (int idx=0; idx<arAssignments.size(); idx++) {
                    if (idx == arAssignments.size()-1)
                        autoCalcEnabled = true;

                    Assignment assignment = arAssignments.get(idx);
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

        if (assignment.isFieldChanged(AssignmentDef.ID_AssignmentProficiency)) {
            // Blank text sets proficiency to 0. Other text must be a whole number, or
            // Integer.parseInt throws NumberFormatException.
            String prof = (assignment.getValue(AssignmentDef.ID_AssignmentProficiency)).toString();
            if (prof != null && prof.trim().length() != 0) {
                int proficiency = Integer.parseInt(prof);
                assignment.setAssignmentProficiencyInt(proficiency);
            } else
                assignment.setAssignmentProficiencyInt(0);
        }

        //-- Search Criteria

        if (assignment.isFieldChanged(AssignmentDef.ID_SearchCriteria)) {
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
        if (assignment.isFieldChanged(AssignmentDef.ID_RoleId))
            updateRoleRate(assignment);

        if (assignment.isFieldChanged(AssignmentDef.ID_ResourceId))
            prepareAssignment(assignment);

        if (assignment.isFieldChanged(AssignmentDef.ID_ActivityId))
            recalculateUnits(assignment);

        //use percent to set actual values
        if (assignment.isFieldChanged(AssignmentDef.ID_UnitPercentComplete)) {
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
                if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits))
                    placeholderUnits = assignment.getActualUnits().doubleValue();
                else
                    placeholderUnits = assignment.getActualRegularUnits().doubleValue() + assignment.getActualOvertimeUnits().doubleValue();

                if (DoubleType.EQ(placeholderUnits, 0.0)) {
                    Unit remainingUnits = assignment.getRemainingUnits();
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
        if (assignment.isFieldChanged(AssignmentDef.ID_StartDate))
            setStartDates(assignment);

        if (assignment.isFieldChanged(AssignmentDef.ID_FinishDate))
            setFinishDates(assignment);

        //align changed dates to working time
        adjustDates(assignment);

        clearEmptyCurveId(assignment);

        //sync specific co fields for linked only
        if (isActivityLinkRemainingToPlanned(getActivity(assignment))) {
            // For linked activities, an at-completion change is copied to remaining unless
            // remaining was itself edited.
            if (assignment.isFieldChanged(AssignmentDef.ID_AtCompletionCost)
            && !assignment.isFieldChanged(AssignmentDef.ID_RemainingCost))
                assignment.setRemainingCost(assignment.getAtCompletionCost());

            if (assignment.isFieldChanged(AssignmentDef.ID_AtCompletionUnits)
            && !assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits))
                assignment.setRemainingUnits(assignment.getAtCompletionUnits());

            AssignmentUtil.syncPlannedAndRemaining(assignment);
        }

        syncAssignmentRules(assignment);

        if (costRecalcNeeded)
            updateRemainingValues(assignment);

        ObjectId curveId = assignment.getCurveId();
        if (curveId != null
        && curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID)
            updateCurveProfiles(assignment);

        if (assignment.isFieldChanged(AssignmentDef.ID_ResourceAssignmentSpread))
            applySpreadCurve(assignment);

        if(assignment.isFieldChanged(AssignmentDef.ID_PlannedCurve)
        || assignment.isFieldChanged(AssignmentDef.ID_RemainingCurve)) {
            updateActualUnitsFromPct(assignment);
        }

        if (isActivityLinkRemainingToPlanned(getActivity(assignment))
        && getActivity(assignment).isFieldChanged(ActivityDef.ID_ActivityStatus)) {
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
            if (assignment.isFieldChanged(AssignmentDef.ID_ActivityId)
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
                if (assignment1.isFieldChanged(AssignmentDef.ID_ActivityId)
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
            if (recalcFlags.get(ActivityDataChangeType.ACTUAL))
                recalcActual(getActivity(assignment));

            if (recalcFlags.get(ActivityDataChangeType.PLAN))
                recalcPlanned(getActivity(assignment));

            if (!isActivityLinkRemainingToPlanned(getActivity(assignment))
            && recalcFlags.get(ActivityDataChangeType.REMAIN))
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
            if (assignment.isFieldChanged(AssignmentDef.ID_PlannedDuration)
            && !assignment.isFieldChanged(AssignmentDef.ID_PlannedCurve)) {
                Duration newDrtn = assignment.getPlannedDuration();
                Duration oldDrtn = (Duration)assignment.getOriginalValue(AssignmentDef.ID_PlannedDuration);

                startDate = assignment.getPlannedStart();
                // The existing curve is laid over the old duration anchored at the new start.
                // setBucketNewEndDate then stretches or shrinks it to the new finish.
                Date oldFinishWithNewStart = CalendarUtil.getFinishDate(getCalendar3(assignment), startDate, oldDrtn);
                CumulativeCurve curve = CurveHelper.getManualCurve(assignment.getPlannedCurve());

                Unit origPlannedUnits = (Unit)assignment.getOriginalValue(AssignmentDef.ID_PlannedUnits);
                DateMgr dateMgr = getDateMgrCalculator(assignment)
                    .calculateDateMgrFromCurveProfile(
                        startDate,
                        oldFinishWithNewStart,
                        curve,
                        origPlannedUnits.doubleValue(),
                        ActivityAssignmentDatesUtil.PLANNED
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
                if (!assignment.isFieldChanged(AssignmentDef.ID_PlannedUnitsPerTime)) {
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
                    if(!assignment.isFieldChanged(AssignmentDef.ID_PlannedUnitsPerTime)
                    || newDuration.compareTo(newDrtn) != 0 ) {
                        assignment.setPlannedUnitsPerTime(
                            new UnitsPerTime(assignment.getPlannedUnits().doubleValue()
                                / newDuration.doubleValue()));
                    }
                }
            }
///////ACTUALS///////
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualFinish)) {
                Date actualFinish = assignment.getActualFinish();
                if (actualFinish != null) {
                    updateActualFinish(assignment);
                    // With an actual finish set, updateActualFinish takes over and the
                    // remaining-curve reshaping below is skipped.
                    return;
                }
            }
///////REMAINING///////
            if (assignment.getRemainingStart() != null
            && assignment.isFieldChanged(AssignmentDef.ID_RemainingDuration)
            && !assignment.isFieldChanged(AssignmentDef.ID_RemainingCurve)) {
                Duration newDrtn = assignment.getRemainingDuration();
                Duration oldDrtn = (Duration)assignment.getOriginalValue(AssignmentDef.ID_RemainingDuration);

                startDate = assignment.getRemainingStart();
                Date oldFinishWithNewStart = CalendarUtil.getFinishDate(getCalendar3(assignment), startDate, oldDrtn);
                CumulativeCurve curve = CurveHelper.getManualCurve(assignment.getRemainingCurve());

                Unit origRemUnits = (Unit)assignment.getOriginalValue(AssignmentDef.ID_RemainingUnits);
                DateMgr dateMgr = getDateMgrCalculator(assignment)
                    .calculateDateMgrFromCurveProfile(
                        startDate,
                        oldFinishWithNewStart,
                        curve,
                        origRemUnits.doubleValue(),
                        ActivityAssignmentDatesUtil.REMAINING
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
                if (!assignment.isFieldChanged(AssignmentDef.ID_RemainingUnitsPerTime)) {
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
                    if(!assignment.isFieldChanged(AssignmentDef.ID_RemainingUnitsPerTime)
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
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedStart)
        && assignment.getPlannedStart() != null)
            assignment.setPlannedStart(
                new BeginDate(
                    CalendarUtil.getNextWorkingStartDate(calendar,
                        assignment.getPlannedStart()))
            );

        ///////PLANNED END///////
        //-set end to start if prior to start
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)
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

            if (!assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
                assignment.setPlannedDuration(ActivityAssignmentDatesUtil.getDuration(
                    calendar,
                    ActivityStatus.NULL, /* we don't have activity here, no adjustment necessary */
                    assignment.getPlannedStart(),
                    assignment.getPlannedFinish(),
                    null, /* no interruptions for Planned */
                    null, /* no interruptions for Planned */
                    ActivityAssignmentDatesUtil.PLANNED));
            }
        }

        ///////ACTUAL END///////
        if(assignment.isFieldChanged(AssignmentDef.ID_ActualFinish)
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
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingStart)
        && assignment.getRemainingStart() != null)
            assignment.setRemainingStart(
                new BeginDate(
                    CalendarUtil.getNextWorkingStartDate(calendar,
                        assignment.getRemainingStart())));

        ///////REMAINING END///////
        //-set end to start if prior to start
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)
        && assignment.getRemainingFinish() != null) {
            // Remaining finish is moved to working time and clamped to the remaining start.
            // adjustFinishToWork then applies to the clamped value too.
            java.sql.Date newEndDate = CalendarUtil.getPrevWorkingFinishDate(
                calendar, assignment.getRemainingFinish());
            if (compareDates(newEndDate, assignment.getRemainingStart()) < 0)
                newEndDate = assignment.getRemainingStart();

            newEndDate = adjustFinishToWork(  calendar, newEndDate);

            assignment.setRemainingFinish(new EndDate(newEndDate));

            if (!assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
                Activity activity = getActivity(assignment);

                assignment.setRemainingDuration(ActivityAssignmentDatesUtil.getDuration(calendar,
                    activity.getActivityStatus(),
                    assignment.getRemainingStart(),
                    assignment.getRemainingFinish(),
                    activity.getSuspendDate(),
                    activity.getResumeDate(),
                    ActivityAssignmentDatesUtil.REMAINING));
            }
        }

    }

    @Override
    protected void prepareRowValidation(BusinessObject bo) throws PhoenixException {
        Assignment assignment = (Assignment)bo;
        CalendarFacade calendar = getCalendar3(assignment);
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
        // When ActualStart is changed with an actual start present, or RemainingStart with a
        // remaining start present, StartDate is reset so it is derived again.
        if ((assignment.isFieldChanged(AssignmentDef.ID_ActualStart) && (assignment.getActualStart() != null)) || (assignment.isFieldChanged(AssignmentDef.ID_RemainingStart) && (assignment.getRemainingStart() != null))) {
            assignment.resetField(AssignmentDef.ID_StartDate);
        }
        // This mirrors the reset above: a change to ActualFinish or RemainingFinish with a non-null
        // value resets FinishDate.
        if ((assignment.isFieldChanged(AssignmentDef.ID_ActualFinish) && (assignment.getActualFinish() != null)) || (assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish) && (assignment.getRemainingFinish() != null))) {
            assignment.resetField(AssignmentDef.ID_FinishDate);
        }
        // Remaining lag is forced to zero on a completed activity or when an actual finish was
        // just entered. Otherwise only a null lag is replaced by zero, and any non-null lag is
        // kept.
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingLag)) {
            if (activityStatus == ActivityStatus.COMPLETED) {
                assignment.setRemainingLag(Duration.ZERO_DURATION);
            }
            else if (assignment.isFieldChanged(AssignmentDef.ID_ActualFinish) && (assignment.getActualFinish() != null)) {
                assignment.setRemainingLag(Duration.ZERO_DURATION);
            }
            else if (assignment.getRemainingLag() == null) {
                assignment.setRemainingLag(Duration.ZERO_DURATION);
            }
        }
        // An actual finish earlier than the actual start is raised to equal it. For example, start
        // on day 10 and finish on day 8 gives a finish on day 10.
        if ((assignment.isFieldChanged(AssignmentDef.ID_ActualStart) || assignment.isFieldChanged(AssignmentDef.ID_ActualFinish)) &&
            (assignment.getActualStart() != null) &&
            (assignment.getActualFinish() != null) &&
            compareDates(assignment.getActualFinish(), assignment.getActualStart()) < 0) {
            assignment.setActualFinish(new EndDate(assignment.getActualStart()));
        }
        if ((assignment.isFieldChanged(AssignmentDef.ID_PlannedStart) || assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) &&
            (assignment.getPlannedStart() != null) &&
            (assignment.getPlannedFinish() != null) &&
            compareDates(assignment.getPlannedFinish(), assignment.getPlannedStart()) < 0) {
            assignment.setPlannedFinish(new EndDate(assignment.getPlannedStart()));
        }
        // Finish and duration were edited but start was not. The start is worked back from them,
        // and if it would fall before the activity planned start, the finish is recomputed forward
        // from the activity planned start instead.
        if (!assignment.isFieldChanged(AssignmentDef.ID_PlannedStart) && assignment.isFieldChanged(AssignmentDef.ID_PlannedDuration) && assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
            Date newPlannedStart = ActivityAssignmentDatesUtil.getStartDate(calendar, activityStatus, assignment.getPlannedFinish(), assignment.getPlannedDuration(),
                                                                            activity.getSuspendDate(), activity.getResumeDate(),
                                                                            ActivityAssignmentDatesUtil.PLANNED);
            if (compareDates(newPlannedStart, activity.getPlannedStart()) < 0) {
                assignment.setDate(AssignmentDef.ID_PlannedFinish, ActivityAssignmentDatesUtil.getFinishDate(calendar, activityStatus, activity.getPlannedStart(), assignment.getPlannedDuration(),
                                                                                 activity.getSuspendDate(), activity.getResumeDate(),
                                                                                 ActivityAssignmentDatesUtil.PLANNED));
            }
        }
        if ((assignment.isFieldChanged(AssignmentDef.ID_RemainingStart) || assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) &&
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
        if (assignment.isFieldChanged(AssignmentDef.ID_CurveId) && assignment.getCurveId() != null) {
            DurationType dt = activity.getDurationType();
            if (dt != DurationType.FIXED_DURATION && dt != DurationType.FIXED_DURATION_AND_UNITS) {
                assignment.setCurveId(null);
            }
        }
        // This does the same back-calculation as for planned dates, using the remaining finish,
        // remaining duration and the activity remaining start.
        if (!assignment.isFieldChanged(AssignmentDef.ID_RemainingStart) && assignment.isFieldChanged(AssignmentDef.ID_RemainingDuration) && assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
            Date newRemainingStart = ActivityAssignmentDatesUtil.getStartDate(calendar, activityStatus, assignment.getRemainingFinish(), assignment.getRemainingDuration(),
                                                                               activity.getSuspendDate(), activity.getResumeDate(),
                                                                               ActivityAssignmentDatesUtil.REMAINING);
            if (compareDates(newRemainingStart, activity.getRemainingStart()) < 0) {
                assignment.setDate(AssignmentDef.ID_RemainingFinish, ActivityAssignmentDatesUtil.getFinishDate(calendar, activityStatus, activity.getRemainingStart(), assignment.getRemainingDuration(),
                                                                                 activity.getSuspendDate(), activity.getResumeDate(),
                                                                                 ActivityAssignmentDatesUtil.REMAINING));
            }
        }
        // A remaining finish earlier than the actual start is raised to equal the actual start.
        if ((assignment.isFieldChanged(AssignmentDef.ID_ActualStart) || assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) &&
            (assignment.getActualStart() != null) &&
            (assignment.getRemainingFinish() != null) &&
            compareDates(assignment.getRemainingFinish(), assignment.getActualStart()) < 0) {
            assignment.setRemainingFinish(new EndDate(assignment.getActualStart()));
        }
        // If the chosen rate source has no resource or role behind it, the other source is used. A
        // null resource switches RESOURCE to ROLE, and a null role switches ROLE to RESOURCE.
        if ((assignment.isFieldChanged(AssignmentDef.ID_RateSource) || assignment.isFieldChanged(AssignmentDef.ID_RateType)) && assignment.fieldExists(AssignmentDef.FLD_RateSource)) {
            if (assignment.getRateSource() == RateSource.RESOURCE) {
                if ((assignment.isFieldChanged(AssignmentDef.ID_ResourceId) || assignment.fieldExists(AssignmentDef.FLD_ResourceId)) && assignment.getResourceId() == null) {
                    assignment.setRateSource(RateSource.ROLE);
                }
            }
            else if (assignment.getRateSource() == RateSource.ROLE && (assignment.isFieldChanged(AssignmentDef.ID_RoleId) || assignment.fieldExists(AssignmentDef.FLD_RoleId)) && assignment.getRoleId() == null) {
                assignment.setRateSource(RateSource.RESOURCE);
            }
        }
        DurationType durationType = activity.getDurationType();
        // Fixed-units activities carry no planned, actual or remaining curves. The manual curve id is
        // cleared here, and validation rejects it unless the object is being duplicated.
        if (durationType == DurationType.FIXED_UNITS || durationType == DurationType.FIXED_UNITS_PER_TIME) {
            assignment.setPlannedCurve(null);
            assignment.setActualCurve(null);
            assignment.setRemainingCurve(null);
            ObjectId curveId = assignment.getCurveId();
            if (curveId != null && curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID) {
                assignment.setCurveId(null);
            }
            if (assignment.isFieldChanged(AssignmentDef.ID_ResourceAssignmentSpread)) {
                assignment.setResourceAssignmentSpread(null);
            }
        }
        if (!calledByCreateEngine) {
            // Snap planned start to the activity planned start
            if (assignment.fieldExists(AssignmentDef.FLD_PlannedStart)) {
                BeginDate assignmentPlannedStart = assignment.getPlannedStart();
                if (assignmentPlannedStart != null) {
                    BeginDate actPlannedStart = activity.getPlannedStart();
                    // A start before the activity planned start is moved only if the value from
                    // adjustStartToWork is still before it.
                    if (assignmentPlannedStart.before(actPlannedStart)) {
                        if (adjustStartToWork(getCalendar3(assignment), assignmentPlannedStart).before(actPlannedStart)) {
                            assignmentPlannedStart = actPlannedStart;
                        }
                    }
                    // When PlannedDuration changed, PlannedFinish is reset and derived again. When
                    // only PlannedFinish changed, the duration is recomputed from the snapped
                    // start, so it must run before PlannedStart is written.
                    if (assignment.isFieldChanged(AssignmentDef.ID_PlannedDuration)) {
                        assignment.resetField(AssignmentDef.ID_PlannedFinish);
                    }
                    else if (assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
                        Date plannedFinish = assignment.getPlannedFinish();
                        if (plannedFinish != null) {
                            Duration plannedDuration = CalendarUtil.getDuration(getCalendar3(assignment), assignmentPlannedStart, plannedFinish);
                            assignment.setPlannedDuration(plannedDuration);
                        }
                        assignment.resetField(AssignmentDef.ID_PlannedFinish);
                    }
                    assignment.setValue(AssignmentDef.ID_PlannedStart, assignmentPlannedStart, true);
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
                    if (adjustStartToWork(getCalendar3(assignment), assignmentRemainingStart).before(actRemainingStart)) {
                        assignmentRemainingStart = actRemainingStart;
                    }
                }
                // This follows the planned-date logic above, with RemainingDuration and
                // RemainingFinish, and the duration is computed from the snapped remaining start.
                if (assignment.isFieldChanged(AssignmentDef.ID_RemainingDuration)) {
                    assignment.resetField(AssignmentDef.ID_RemainingFinish);
                }
                else if (assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
                    Date remainingFinish = assignment.getRemainingFinish();
                    if (remainingFinish != null) {
                        Duration remainingDuration = CalendarUtil.getDuration(getCalendar3(assignment), assignmentRemainingStart, remainingFinish);
                        assignment.setRemainingDuration(remainingDuration);
                    }
                    assignment.resetField(AssignmentDef.ID_RemainingFinish);
                }
                assignment.setValue(AssignmentDef.ID_RemainingStart, assignmentRemainingStart, true);
                cleanStartFinish = true;
            }

            // An actual start also makes the start and finish dates derived again
            if (assignment.fieldExists(AssignmentDef.FLD_ActualStart) && (assignment.getActualStart() != null)) {
                cleanStartFinish = true;
            }

            // Reset start and finish, or else re-apply the current start date
            if (cleanStartFinish) {
                assignment.resetField(AssignmentDef.ID_StartDate);
                assignment.resetField(AssignmentDef.ID_FinishDate);
            }
            else if (assignment.fieldExists(AssignmentDef.FLD_StartDate)) {
                assignment.setValue(AssignmentDef.ID_StartDate, assignment.getValue(AssignmentDef.ID_StartDate), true);
            }
        }
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe) throws PhoenixException {

        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        if (bUserChanged) {
            // ActivityId may change only through internal updates, and the check applies only to
            // user changes.
            if (!calledByCreateEngine && bo.isFieldChanged(AssignmentDef.ID_ActivityId)) {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeActivityIdInAssignment");
                bfe = BOFieldException.addFieldError(bfe, "ActivityId", sError); //$NON-NLS-1$
            }
        }

        Assignment assignment = (Assignment)bo;
        if (assignment.isFieldChanged(AssignmentDef.ID_CurveId) && (assignment.getCurveId() != null)) {
            try {

                // Bucketed curves cannot be assigned unless the object is being duplicated.

                ObjectId curveId = assignment.getCurveId();
                // getPrimaryKeyValue can throw MultipartObjectIdException, which is rethrown
                // wrapped in a PhoenixException.
                if (curveId.getPrimaryKeyValue() == CurveHelper.MANUAL_CURVE_ID) {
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
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) ||
            assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
            assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)) {
            costUpdatePending = true;
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_ResourceType)) {
            bfe = validateResourceType(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RoleId)) {
            bfe = validateRateSource(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_ResourceId)) {
            bfe = validateResourceRules(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_SyncUnitsFromCost)) {
            bfe = keepFieldError(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedStart)) {
            bfe = validatePlannedStart(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
            bfe = validatePlannedFinish(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_ActualStart)) {
            bfe = validateActualStart(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingStart)) {
            bfe = validateRemainingStart(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_StartDate)) {
            bfe = validateStartDate(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
            bfe = validateRemainingFinish(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_ActualThisPeriodUnits)) {
            bfe = validateActualThisPeriodUnits(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedUnits)) {
            bfe = validateNonNegativePlannedUnits(assignment, bfe);
         }

        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedCost)) {
            bfe = validateNonNegativePlannedCost(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedUnitsPerTime)) {
            bfe = validateNonNegativePlannedUnitsPerTime(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits)) {
            bfe = validateNonNegativeRemainingUnits(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingCost)) {
            bfe = validateNonNegativeRemainingCost(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingUnitsPerTime)) {
            bfe = validateNonNegativeRemainingUnitsPerTime(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_AtCompletionUnits)) {
            bfe = validateNonNegativeAtCompletionUnits(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_AtCompletionCost)) {
            bfe = validateNonNegativeAtCompletionCost(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_UnitPercentComplete)) {
            bfe = validateNonNegativeUnitPercentComplete(assignment, bfe);
        }

        // Overtime is validated only when a changed value is non-zero, so null and zero changes
        // are accepted.
        if ((assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) && ((assignment.getActualOvertimeCost() != null) && (assignment.getActualOvertimeCost().doubleValue() != 0))) ||
            (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) && ((assignment.getActualOvertimeUnits() != null) && (assignment.getActualOvertimeUnits().doubleValue() != 0))) ||
            (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) && (assignment.getOvertimeFactor() != 0))) {
            bfe = validateOvertimeFields(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PricePerUnit)) {
            bfe = validatePricePerUnit(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_ResourceAssignmentSpread)) {
            bfe = validateResourceSpread(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedCurve)) {
            bfe = validateSpreadPlannedCurve(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_ActualCurve)) {
            bfe = validateSpreadActualCurve(assignment, bfe);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingCurve)) {
            bfe = validateSpreadRemainingCurve(assignment, bfe);
        }

        return bfe;
    }

    /**
     * This applies the follow-up update for each changed field, then adjusts the activity status
     * from what changed.
     */
    protected void clearEmptyCurveId(Assignment assignment) throws PhoenixException {
        if (assignment.isFieldChanged(AssignmentDef.ID_ResourceAssignmentSpread)) {
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedCurve)) {
            checkPlannedCurve(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualCurve)) {
            checkActualCurve(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingCurve)) {
            checkRemainingCurve(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_RateType) ||
            assignment.isFieldChanged(AssignmentDef.ID_RateSource)) {
            updateCostPerQuantity(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_CurveId)) {
            recalcCurveActuals(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag)) {
            updatePrimaryResource(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_SyncUnitsFromCost)) {
            flagCurveChanged(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedLag)) {
            updatePlannedStart(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingLag)) {
            setRemainingLag(assignment, assignment.getRemainingLag());
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedStart)) {
            syncRemainingStart(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
            normalizeRemainingStart(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualStart)) {
            normalizeRemainingFinish(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualFinish)) {
            updateActualFinish(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingStart)) {
            updateRemainingStart(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
            normalizePlannedCurve(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedUnits)) {
            adjustActualUnitsForThisPeriod(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualThisPeriodUnits)) {
            distributeActualUnits(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits)) {
            updateRemainingUnits(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualThisPeriodCost)) {
            adjustActualCostForThisPeriod(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost)) {
            distributeActualCost(assignment);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
            assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)) {
            deriveActualValues(assignment, 21);
        }
        if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) ||
            assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)) {
            updateRemainingCost(assignment);
        }
        Activity activity = getActivity(assignment);
        // The status is read after all the update calls above, so both status checks see the same
        // value.
        ActivityStatus activityStatus = activity.getActivityStatus();

        // Entering actuals on a not-started activity puts it in progress
        if (activityStatus == ActivityStatus.NOT_STARTED &&
            ((assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) && (assignment.getActualUnits().compareTo(0.0) != 0)) ||
             (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) && assignment.getActualRegularUnits().compareTo(0.0) != 0) ||
             (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) && assignment.getActualOvertimeUnits().compareTo(0.0) != 0) ||
             (assignment.isFieldChanged(AssignmentDef.ID_UnitPercentComplete) && assignment.getUnitPercentComplete().compareTo(0.0) != 0))) {

            changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
        }

        // Remaining work on a completed activity puts it back in progress
        if (activityStatus == ActivityStatus.COMPLETED) {
            boolean bSetToInProgress = false;
            if (assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits)) {
                Unit remainingUnits = assignment.getRemainingUnits();
                if (remainingUnits != null && remainingUnits.compareTo(0.0) != 0) {
                    bSetToInProgress = true;
                }
            }

            if (!bSetToInProgress && assignment.isFieldChanged(AssignmentDef.ID_RemainingDuration)) {
                Duration remainingDuration = assignment.getRemainingDuration();
                if (remainingDuration != null && remainingDuration.compareTo(0.0) > 0) {
                    bSetToInProgress = true;
                }
            }
            if (!bSetToInProgress && assignment.isFieldChanged(AssignmentDef.ID_RemainingCost)) {
                Cost remainingCost = assignment.getRemainingCost();
                if (remainingCost != null && remainingCost.compareTo(0.0) != 0 && shouldSyncUnitsFromCost(assignment)) {
                    bSetToInProgress = true;
                }

            }
            if (bSetToInProgress) {
                changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
            }
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_PricePerTime) ||
            assignment.isFieldChanged(AssignmentDef.ID_PricePerUnit)) {
            syncCostPerQuantity(assignment);
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_DriveActivityDates)) {
           flagActualsDirty(assignment);
        }
    }

    /**
     * Writes spread bucket edits back onto the assignment: the planned side first, then the
     * remaining side. Nothing happens when there is no spread. The planned side can return early,
     * and then remaining edits in the same spread are not applied.
     */
    private void applySpreadCurve(Assignment assignment) throws PhoenixException {
        Activity activity = getActivity(assignment);
        CalendarFacade calendarFacade = getCalendar3(assignment);
        ResourceAssignmentSpread ras = assignment.getResourceAssignmentSpread();

        if (ras == null)
            return;

        ObjectId oid = assignment.getCurveId();
        // Any curve other than the manual curve goes through updateCurves first and is then replaced by it, so the
        // steps below always run with the manual curve set.
        if (oid == null || oid.toInteger().intValue() != CurveHelper.MANUAL_CURVE_ID) {
            updateCurves(assignment);
            assignment.setCurveId(new ObjectId(CurveHelper.MANUAL_CURVE_ID));
        }

        SpreadBucketDates spreadBucketDates = getBucketDates();

        SpreadBucketType spreadBucketType = ras.getSpreadBucketTypeEnum();
        // Financial-period dates are attached only with the revise setting on and financial-period
        // buckets.
        if (isProjectReviseFinancialPeriodPerformanceEnabled() && spreadBucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD) {
            spreadBucketDates.setFinancialPeriodDates(getFinancialPeriodDates());
        }

        boolean isPlannedStartUpdated = false;

        Date prevPlannedStart = null;

        if (ras.isPlannedUnitsEdited()) {
            // With the revise setting on, the stored curve is cleared first, so the manual curve
            // is built from null instead of the previous profile.
            if (isProjectReviseFinancialPeriodPerformanceEnabled())
                assignment.setPlannedCurve(null);

            BeginDate newPlannedStart = assignment.getPlannedStart();
            EndDate newPlannedFinish = assignment.getPlannedFinish();
            Unit newPlannedUnits = assignment.getPlannedUnits();

            // Construct manual curve
            ManualCurve manualCurve = CurveHelper.getManualCurve(assignment.getPlannedCurve());

            SpreadDateMgrCalculator calc = getDateMgrCalculator(assignment);

            DateMgr dateMgr = calc.calculateDateMgrFromCurveProfile(newPlannedStart, newPlannedFinish, manualCurve, newPlannedUnits.doubleValue(), ActivityAssignmentDatesUtil.PLANNED);

            BucketProfile bucketProfile = new BucketProfile(calendarFacade, spreadBucketDates, activity.getPlannedStart(),
                    newPlannedStart, newPlannedFinish, ras.getSpreadBucketTypeEnum(), getBucketType(), dateMgr,
                    getPTransaction().getStringLocalizer());

            Date spreadStart = ras.getSpreadStart();
            // Zero the buckets from the one holding the new start up to the first spread period,
            // so nothing before the spread keeps a value.
            if (isProjectReviseFinancialPeriodPerformanceEnabled()) {
                Date bucketStartDate = spreadBucketDates.getBucketStart(newPlannedStart, spreadBucketType);
                zeroBucketRange(bucketProfile, bucketStartDate, spreadStart, spreadBucketDates, spreadBucketType);
            }

            int valuesMovedForwardCount = 0;
            int totalSignum = newPlannedUnits.compareTo(0.0);
            Iterator<SpreadPeriod> it = ras.getSpreadIterator(false);
            Date previousEnd = null;
            while (it.hasNext()) {
                SpreadPeriod period = it.next();
                Unit unit = null;
                try {
                    unit = period.getUnits(AssignmentDef.FLD_PlannedUnits);
                } catch (SpreadFieldNotFoundException e) {
                }

                // With the revise setting on, a missing or NaN bucket counts as zero, so it still
                // moves previousEnd forward. With it off, such buckets are skipped entirely.
                if (isProjectReviseFinancialPeriodPerformanceEnabled() && (unit == null || Double.isNaN(unit.doubleValue()))) {
                    unit = Unit.ZERO_UNIT;
                }

                if (unit != null && !Double.isNaN(unit.doubleValue())) {
                    // Check to see prev unit is same sign
                    int nextSignum = unit.compareTo(0.0);
                    double signedValue = unit.doubleValue();
                    // totalSignum starts from the sign of the total units and then follows the
                    // latest nonzero bucket. An opposite sign throws err.mixedbucketvalues unless
                    // the revise setting is on. In that case the negated signedValue feeds only
                    // the nonzero test below, and the bucket still gets the unit's own value. For
                    // example, with a total of 10, buckets of 4 then -2 throw when the setting is
                    // off.
                    if (nextSignum * totalSignum < 0) {
                        if (!isProjectReviseFinancialPeriodPerformanceEnabled()) {
                            String msg = getPTransaction().getStringLocalizer().getLocalString("err.mixedbucketvalues");
                            throw new BusinessRuleException(msg);
                        } else {
                            signedValue = -signedValue;
                        }
                    } else if (nextSignum != 0) {
                        totalSignum = nextSignum;
                    }

                    Date startDate = period.getSpreadPeriodStart();
                    Date endDate = period.getSpreadPeriodEnd();

                    if (isProjectReviseFinancialPeriodPerformanceEnabled()) {
                        Duration duration = CalendarUtil.getDuration(calendarFacade, startDate, endDate);
                        // A zero-length period that holds zero units is dropped, and it cancels
                        // one pending forward shift. This keeps the later values from drifting one
                        // bucket too far.
                        if (duration.compareTo(0.0) <= 0 && unit.compareTo(0.0) == 0) {
                            if (valuesMovedForwardCount > 0) {
                                valuesMovedForwardCount--;
                            }
                            continue;
                        }

                        int i = 0;
                        // Apply the forward shift built up so far, so this period stays in order
                        // behind values that were already moved.
                        while (i++ < valuesMovedForwardCount) {
                            startDate = spreadBucketDates.getNextBucketStart(startDate, spreadBucketType);
                            endDate = spreadBucketDates.getBucketEnd(startDate, spreadBucketType);
                        }

                        // For a nonzero value, step forward past buckets that have no working time
                        // or that end on or before the new planned start. Each step raises
                        // valuesMovedForwardCount, so later periods shift by the same number of
                        // buckets. The k cap bounds the walk at 1000 steps. For example, a value
                        // in a bucket that ends on the new start moves to the next bucket, and
                        // every later period then moves one bucket too.
                        if (DoubleType.NE(signedValue, 0.0)) {
                            // ignore buckets that represent time before period start date
                            int k = 0;
                            Duration lastDuration;
                            do {
                                k++;
                                lastDuration = CalendarUtil.getDuration(calendarFacade, startDate, endDate);
                                if (lastDuration.compareTo(0.0) <= 0 || !endDate.after(newPlannedStart)) {
                                    startDate = spreadBucketDates.getNextBucketStart(startDate, spreadBucketType);
                                    endDate = spreadBucketDates.getBucketEnd(startDate, spreadBucketType);
                                    valuesMovedForwardCount++;
                                }
                            } while ((lastDuration.compareTo(0.0) <= 0 || !endDate.after(newPlannedStart)) && k < 1000);
                        }

                        // Zero any buckets between the previous value and this one, which covers
                        // gaps left by skipped or shifted periods.
                        if (previousEnd != null) {
                            zeroBucketRange(bucketProfile, previousEnd, startDate, spreadBucketDates, spreadBucketType);
                        }
                    }

                    bucketProfile.setTimescaleBucketValue(startDate, endDate, unit.doubleValue());
                    previousEnd = endDate;
                }
            }

            // Zero the trailing buckets through the end of the bucket that holds the new finish.
            if (isProjectReviseFinancialPeriodPerformanceEnabled()) {
                Date bucketEndDate = spreadBucketDates.getBucketEnd(newPlannedFinish, spreadBucketType);
                zeroBucketRange(bucketProfile, previousEnd, bucketEndDate, spreadBucketDates, spreadBucketType);
            }

            assignment.setPlannedCurve(bucketProfile.getProfileString());

            Date newPlannedStartDate = bucketProfile.getStartDate();
            isPlannedStartUpdated = compareDates(newPlannedStartDate, assignment.getPlannedStart()) != 0;
            // Keep the start the profile actually produced, which can differ from the requested
            // one. The remaining side compares against it.
            prevPlannedStart = newPlannedStartDate;
            assignment.setPlannedStart(new BeginDate(newPlannedStartDate));
            Date newPlannedFinishDate = bucketProfile.getEndDate();
            assignment.setPlannedFinish(new EndDate(newPlannedFinishDate));

            double planned = bucketProfile.getTotalUnits();
            assignment.setPlannedUnits(new Unit(planned));

            Duration drtn = CalendarUtil.getDuration(calendarFacade, newPlannedStartDate, newPlannedFinishDate);
            assignment.setPlannedDuration(drtn);
            // Units per time is units divided by duration, for example 40 units over 8 gives 5. A
            // zero duration with nonzero units sets it to zero. A zero duration with zero units
            // leaves it unchanged.
            if (drtn.compareTo(0.0) > 0)
                assignment.setPlannedUnitsPerTime(new UnitsPerTime(planned / drtn.doubleValue()));
            else if (DoubleType.NE(planned, 0.0)) {
                assignment.setPlannedUnitsPerTime(UnitsPerTime.ZERO_UNITSPERTIME);
            }
            // Planned lag is the working duration from the activity's planned start to the
            // assignment's new start.
            assignment.setPlannedLag(CalendarUtil.getDuration(calendarFacade, activity.getPlannedStart(), newPlannedStartDate));

            recalcFlags.set(ActivityDataChangeType.PLAN);
            actualsChanged = true;
            // When remaining is linked to planned, remaining is copied from the new planned
            // values. The method then returns, so remaining bucket edits are ignored.
            if (isActivityLinkRemainingToPlanned(activity)) {
                AssignmentUtil.copyPlannedToRemaining(assignment);
                recalcFlags.set(ActivityDataChangeType.REMAIN);
                curvesChanged = true;
                return;
            }

            // For a not-started activity whose remaining units were not edited, move the remaining
            // start to the new planned start. The remaining duration is kept, and the finish and
            // lag are recomputed. This applies only when a remaining start exists and differs.
            if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED && !ras.isRemainingUnitsEdited()) {
                BeginDate remStart = assignment.getRemainingStart();
                if (remStart != null && compareDates(remStart, newPlannedStartDate) != 0) {
                    assignment.setRemainingStart(new BeginDate(newPlannedStartDate));
                    assignment.setRemainingFinish(new EndDate(CalendarUtil.getFinishDate(calendarFacade,
                            newPlannedStartDate, assignment.getRemainingDuration())));
                    setRemainingLag(assignment, CalendarUtil.getDuration(calendarFacade, activity.getRemainingStart(),
                            newPlannedStartDate));
                    recalcFlags.set(ActivityDataChangeType.REMAIN);
                    curvesChanged = true;
                    return;
                }
            }
        }

        // Remaining buckets are applied only while there is no actual finish.
        if (assignment.getActualFinish() == null && ras.isRemainingUnitsEdited()) {
            if (isProjectReviseFinancialPeriodPerformanceEnabled())
                assignment.setRemainingCurve(null);

            Unit actualUnits = Unit.ZERO_UNIT;

            BeginDate newRemainingStart = assignment.getRemainingStart();
            EndDate newRemainingFinish = assignment.getRemainingFinish();
            Unit newRemainingUnits = assignment.getRemainingUnits();

            // Construct manual curve
            ManualCurve manualCurve = CurveHelper.getManualCurve(assignment.getRemainingCurve());
            SpreadDateMgrCalculator calc = getDateMgrCalculator(assignment);

            DateMgr dateMgr = calc.calculateDateMgrFromCurveProfile(newRemainingStart, newRemainingFinish, manualCurve, newRemainingUnits.doubleValue(), ActivityAssignmentDatesUtil.REMAINING);

            BucketProfile bucketProfile = new BucketProfile(getCalendar3(assignment), spreadBucketDates, activity.getRemainingStart(),
                    newRemainingStart, newRemainingFinish, ras.getSpreadBucketTypeEnum(), getBucketType(), dateMgr,
                    getPTransaction().getStringLocalizer());

            Date spreadStart = ras.getSpreadStart();
            if (isProjectReviseFinancialPeriodPerformanceEnabled()) {
                Date bucketStartDate = spreadBucketDates.getBucketStart(newRemainingStart, spreadBucketType);
                zeroBucketRange(bucketProfile, bucketStartDate, spreadStart, spreadBucketDates, spreadBucketType);
            }

            int valuesMovedForwardCount = 0;
            int totalSignum = newRemainingUnits.compareTo(0.0);
            Iterator<SpreadPeriod> it = ras.getSpreadIterator(false);
            Date previousEnd = null;
            while (it.hasNext()) {
                SpreadPeriod period = it.next();
                Unit unit = null;
                try {
                    unit = period.getUnits(AssignmentDef.FLD_RemainingUnits);
                } catch (SpreadFieldNotFoundException e) {
                    // ignore
                }

                if (isProjectReviseFinancialPeriodPerformanceEnabled() && (unit == null || Double.isNaN(unit.doubleValue()))) {
                    unit = Unit.ZERO_UNIT;
                }

                if (unit != null && !Double.isNaN(unit.doubleValue())) {
                    // Check to see prev unit is same sign
                    int nextSignum = unit.compareTo(0.0);
                    double signedValue = unit.doubleValue();
                    if (nextSignum * totalSignum < 0) {
                        if (!isProjectReviseFinancialPeriodPerformanceEnabled()) {
                            String msg = getPTransaction().getStringLocalizer().getLocalString("err.mixedbucketvalues");
                            throw new BusinessRuleException(msg);
                        } else {
                            signedValue = -signedValue;
                        }
                    } else if (nextSignum != 0) {
                        totalSignum = nextSignum;
                    }

                    Date startDate = period.getSpreadPeriodStart();
                    Date endDate = period.getSpreadPeriodEnd();

                    if (isProjectReviseFinancialPeriodPerformanceEnabled()) {
                        Duration duration = CalendarUtil.getDuration(calendarFacade, startDate, endDate);
                        if (duration.compareTo(0.0) <= 0 && unit.compareTo(0.0) == 0) {
                            if (valuesMovedForwardCount > 0) {
                                valuesMovedForwardCount--;
                            }
                            continue;
                        }

                        int i = 0;
                        while (i++ < valuesMovedForwardCount) {
                            startDate = spreadBucketDates.getNextBucketStart(startDate, spreadBucketType);
                            endDate = spreadBucketDates.getBucketEnd(startDate, spreadBucketType);
                        }

                        if (DoubleType.NE(signedValue, 0.0)) {
                            // ignore buckets that represent time before period start date
                            int k = 0;
                            Duration lastDuration;
                            do {
                                k++;
                                lastDuration = CalendarUtil.getDuration(calendarFacade, startDate, endDate);
                                if (lastDuration.compareTo(0.0) <= 0 || !endDate.after(newRemainingStart)) {
                                    startDate = spreadBucketDates.getNextBucketStart(startDate, spreadBucketType);
                                    endDate = spreadBucketDates.getBucketEnd(startDate, spreadBucketType);
                                    valuesMovedForwardCount++;
                                }
                            } while ((lastDuration.compareTo(0.0) <= 0 || !endDate.after(newRemainingStart)) && k < 1000);
                        }

                        if (previousEnd != null) {
                            zeroBucketRange(bucketProfile, previousEnd, startDate, spreadBucketDates, spreadBucketType);
                        }
                    }

                    bucketProfile.setTimescaleBucketValue(startDate, endDate, unit.doubleValue());
                    previousEnd = endDate;
                }
            }

            if (isProjectReviseFinancialPeriodPerformanceEnabled()) {
                Date bucketEndDate = spreadBucketDates.getBucketEnd(newRemainingFinish, spreadBucketType);
                zeroBucketRange(bucketProfile, previousEnd, bucketEndDate, spreadBucketDates, spreadBucketType);
            }

            Date newRemainingStartDate = bucketProfile.getStartDate();
            // If the activity is not started and the planned start just moved, the remaining start
            // is realigned to the planned start and keeps its duration. The remaining profile
            // built above is then discarded, not stored.
            if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED && isPlannedStartUpdated && compareDates(prevPlannedStart, newRemainingStartDate) != 0) {
                assignment.setRemainingStart(new BeginDate(prevPlannedStart));
                assignment.setRemainingFinish(new EndDate(CalendarUtil.getFinishDate(calendarFacade, prevPlannedStart, assignment.getRemainingDuration())));
                recalcFlags.set(ActivityDataChangeType.REMAIN);
                curvesChanged = true;
                return;
            }

            assignment.setRemainingCurve(bucketProfile.getProfileString());
            assignment.setRemainingStart(new BeginDate(newRemainingStartDate));
            Date newRemainingFinishDate = bucketProfile.getEndDate();
            assignment.setRemainingFinish(new EndDate(newRemainingFinishDate));

            double remaining = bucketProfile.getTotalUnits();
            assignment.setRemainingUnits(new Unit(remaining));

            Duration drtn = CalendarUtil.getDuration(calendarFacade, newRemainingStartDate, newRemainingFinishDate);
            assignment.setRemainingDuration(drtn);
            if (drtn.compareTo(0.0) > 0)
                assignment.setRemainingUnitsPerTime(new UnitsPerTime(remaining / drtn.doubleValue()));
            else if (DoubleType.NE(remaining, 0.0)) {
                assignment.setRemainingUnitsPerTime(UnitsPerTime.ZERO_UNITSPERTIME);
            }
            setRemainingLag(assignment, CalendarUtil.getDuration(calendarFacade, activity.getRemainingStart(),
                    newRemainingStartDate));

            recalcFlags.set(ActivityDataChangeType.REMAIN);
            curvesChanged = true;
            // For a not-started activity, either copy remaining into planned, or, if planned was
            // not edited in this spread, shift the planned dates to the remaining start and keep
            // the planned duration.
            if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
                if (isActivityLinkRemainingToPlanned(activity)) {
                    AssignmentUtil.copyRemainingToPlanned(assignment);
                    recalcFlags.set(ActivityDataChangeType.PLAN);
                    actualsChanged = true;
                } else {
                    if (!ras.isPlannedUnitsEdited()) {
                        assignment.setPlannedStart(new BeginDate(newRemainingStartDate));
                        assignment.setPlannedFinish(new EndDate(CalendarUtil.getFinishDate(calendarFacade,
                                newRemainingStartDate, assignment.getPlannedDuration())));
                        assignment.setPlannedLag(CalendarUtil.getDuration(calendarFacade, activity.getPlannedStart(),
                                newRemainingStartDate));
                        recalcFlags.set(ActivityDataChangeType.PLAN);
                        actualsChanged = true;
                    }
                }
            }
        }
    }

    /**
     * Writes zero into each bucket from firstStartDate onward while the bucket start is before
     * lastEndDate. The last bucket can end after lastEndDate. Nothing is written when
     * firstStartDate is not before lastEndDate.
     */
    private void zeroBucketRange(BucketProfile bucketProfile, Date firstStartDate, Date lastEndDate,
            SpreadBucketDates spreadBucketDates, SpreadBucketType spreadBucketType) throws PhoenixException {
        Date startDate;
        Date endDate;
        startDate = firstStartDate;
        while (startDate.before(lastEndDate)) {
            endDate = spreadBucketDates.getNextBucketStart(startDate, spreadBucketType);
            bucketProfile.setTimescaleBucketValue(startDate, endDate, 0.0);
            startDate = endDate;
        }
    }

    /**
     * Returns null, not an empty list, when the cache holds no financial periods. Entries keep the
     * cache's order.
     */
    private List<FinancialPeriodDates> getFinancialPeriodDates() throws PhoenixException {
        List<FinancialPeriodDates> financialPeriodDates = null;

        GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(getPTransaction().getDBID());
        List<FinancialPeriod> financialPeriods = globalCache.getFinancialPeriods(getPTransaction());
        if (financialPeriods != null && financialPeriods.size() > 0) {
            financialPeriodDates = new ArrayList<FinancialPeriodDates>();

            Iterator<FinancialPeriod> periodIter = financialPeriods.iterator();
            while (periodIter.hasNext()) {
                FinancialPeriod financialPeriod = periodIter.next();
                financialPeriodDates.add(new FinancialPeriodDates(financialPeriod.getFinancialPeriodStartDate(), financialPeriod.getFinancialPeriodEndDate()));
            }
        }

        return financialPeriodDates;
    }

    /**
     * Recomputes actual units from the curve when PlannedCurve or RemainingCurve changed, no cost
     * update is pending, percent is linked to actual, and the activity is in progress.
     */
    private void updateActualUnitsFromPct(Assignment assignment) throws PhoenixException {
        Activity activity = getActivity(assignment);

        // Check to see if pct work field was modified and we are supposed to update actual
        // units from a curve.
        if ((assignment.isFieldChanged(AssignmentDef.ID_PlannedCurve) || assignment
                .isFieldChanged(AssignmentDef.ID_RemainingCurve))
                && !costUpdatePending && isActivityLinkPctToActual(activity)
                && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {

            // These fields are reset before the curve is evaluated, so the recalculation does not
            // start from their edited values.
            assignment.resetField(AssignmentDef.ID_ActualUnits);
            assignment.resetField(AssignmentDef.ID_ActualRegularUnits);
            assignment.resetField(AssignmentDef.ID_ActualOvertimeUnits);

            updateActualUnitsFromCurve(assignment);

            Unit actualUnits = assignment.getActualUnits();
            if (actualUnits != null && actualUnits.compareTo(0.0) != 0) {
                double ar = assignment.getActualRegularUnits().doubleValue();
                double ao = assignment.getActualOvertimeUnits().doubleValue();
                double a = ar + ao;

                // Split the new actual units in the old regular-to-overtime ratio. For example, 6
                // and 2 with a new actual of 12 become 9 and 3. When the old sum is zero, regular
                // gets actual minus overtime so the sum still matches. Null or zero actual units
                // zero both.
                if (DoubleType.EQ(a, 0.0)) {
                    assignment.setActualRegularUnits(new Unit(actualUnits.doubleValue() - ao));
                } else {
                    assignment.setActualRegularUnits(new Unit(ar / a * actualUnits.doubleValue()));
                    assignment.setActualOvertimeUnits(new Unit(ao / a * actualUnits.doubleValue()));
                }
            } else {
                assignment.setActualRegularUnits(Unit.ZERO_UNIT);
                assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);
            }

            // Remaining moves from the old actual to the new actual unless actuals add to remaining
            // or RemainingUnits or RemainingCurve changed. The old actual is rebuilt from the
            // original values of ActualRegularUnits and ActualOvertimeUnits.
            if (!isActivityAddActualToRemaining(getActivity(assignment))
                    && !assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits)
                    && !assignment.isFieldChanged(AssignmentDef.ID_RemainingCurve)) {
                Unit oldActualReg = (Unit) assignment.getOriginalValue(AssignmentDef.ID_ActualRegularUnits);
                Unit oldActualOT = (Unit) assignment.getOriginalValue(AssignmentDef.ID_ActualOvertimeUnits);
                Unit oldActualUnits = new Unit(oldActualReg.doubleValue() + oldActualOT.doubleValue());
                double newActual = assignment.getActualRegularUnits().doubleValue()
                        + assignment.getActualOvertimeUnits().doubleValue();
                Unit newActualUnits = new Unit(newActual);

                Unit newRemUnits = new Unit(computeRemainingValue(assignment, oldActualUnits, newActualUnits,
                        assignment.getRemainingUnits(), assignment.getAtCompletionUnits()));

                assignment.setRemainingUnits(newRemUnits);

                Duration remDrtn = assignment.getRemainingDuration();
                // Units per time is refreshed only for a positive remaining duration, which avoids
                // dividing by zero.
                if (remDrtn.compareTo(0.0) > 0) {
                    assignment.setRemainingUnitsPerTime(new UnitsPerTime(newRemUnits.doubleValue()
                            / remDrtn.doubleValue()));
                }

                curvesChanged = true;
                recalcFlags.set(ActivityDataChangeType.REMAIN);
            }
            // These are set whenever this branch runs, even if remaining was left unchanged.
            actualLinkedApplied = true;
            recalcFlags.set(ActivityDataChangeType.ACTUAL);
        }
    }

	/**
	 * Recalculate the cumulative curves if necessary
	 */
	private void updateCurves(Assignment newObject) throws PhoenixException
	{
		// Don't re-calc GlobalCurves
		ObjectId origCurveId = (ObjectId) newObject.getOriginalValue(AssignmentDef.ID_CurveId);
		// An original manual curve id means the curves are left as they are. applyCurveProfile sets
		// that same id whenever a profile string is supplied, so a supplied profile is not
		// overwritten here.
		if (origCurveId != null 
			&& origCurveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID)
			return;

		// With no original curve, all three curves first get a simple profile from units and
		// duration. The planned curve is always replaced below. The actual and remaining profiles
		// stay only when the actual start or the remaining start is null.
		if (origCurveId == null)
		{
			// handle NULL curves
			newObject.setPlannedCurve(BucketProfile.createProfile(
					newObject.getPlannedUnits(), newObject.getPlannedDuration()));
			newObject.setActualCurve(BucketProfile.createProfile(
					newObject.getActualUnits(), getActualDuration(newObject)));
			newObject.setRemainingCurve(BucketProfile.createProfile(
					newObject.getRemainingUnits(), newObject.getRemainingDuration()));
		}

		SpreadBucketType bucketType = getBucketType();
		CalendarFacade calendar = getCalendar3(newObject);

		// Get parent activity dates from Activity object
		Activity activity = getActivity(newObject);
		Date activityDataDate = getDataDate(activity);

		// With no actual finish, the actual curve runs up to the activity's data date.
		Date endDate = newObject.getActualFinish();
		if (endDate == null)
			endDate = activityDataDate;

		// get the planned dates for curves
		Date plannedStartDate = newObject.getPlannedStart();
		Date plannedFinishDate = newObject.getPlannedFinish();

		com.pelsavia.bo.rules.CumulativeCurve globalCurve = CurveHelper.getGlobalResourceCurve(getPTransaction(), 
				origCurveId);
		// get planned datemgr then planned
		DateMgr datemgr = getDateMgrCalculator(newObject).calculatePlannedDateMgrFromGlobalCurve(
			plannedStartDate,
			plannedFinishDate,
			globalCurve,
			newObject.getPlannedUnits().doubleValue());

		BucketProfile newCurve = new BucketProfile(
			calendar,
			getBucketDates(),
			activity.getPlannedStart(), 
			plannedStartDate,
			plannedFinishDate, 
			bucketType,
			bucketType, 
			datemgr,
			getPTransaction().getStringLocalizer());
		newObject.setPlannedCurve(newCurve.getProfileString());

		Date actualStartDate = newObject.getActualStart();
		Date remainingStartDate = newObject.getRemainingStart();
		Date remainingFinishDate = newObject.getRemainingFinish();

		// planned datemgr calculated, now actual, if an actual start date exists
		if (actualStartDate != null)
		{
			datemgr = getDateMgrCalculator(newObject).calculateActualDateMgrFromGlobalCurve(
				actualStartDate,
				endDate,
				remainingStartDate,
				remainingFinishDate,
				globalCurve,
				newObject.getActualUnits().doubleValue());

			newCurve = new BucketProfile(
				calendar,
				getBucketDates(),
				activity.getActualStart(),
				actualStartDate, 
				endDate, 
				bucketType,
				bucketType, 
				datemgr,
				getPTransaction().getStringLocalizer());

			newObject.setActualCurve(newCurve.getProfileString());
		}

		// actual datemgr is calculated, now do remaining if remaining start date exists
		if (remainingStartDate != null)
		{
			// actualStartDate may be null here when only remaining dates exist.
			datemgr = getDateMgrCalculator(newObject).calculateRemainingDateMgrFromGlobalCurve(
					actualStartDate,
					endDate,
					remainingStartDate,
					remainingFinishDate,
					globalCurve,
					newObject.getRemainingUnits().doubleValue());

			newCurve = new BucketProfile(
				calendar,
				getBucketDates(),
				activity.getRemainingStart(),
				remainingStartDate, 
				remainingFinishDate,
				bucketType,
				bucketType, 
				datemgr, 
				getPTransaction().getStringLocalizer());

			newObject.setRemainingCurve(newCurve.getProfileString());
		}
	}
	
	/**
	 * If a planned curve profile is supplied, sets the curve id to the global curve id.
	 */
	private void checkPlannedCurve(Assignment object) 	throws PhoenixException
	{
		applyCurveProfile(object, AssignmentDef.ID_PlannedCurve);
	}
	
	/**
	 * If an actual curve profile is supplied, sets the curve id to the global curve id.
	 */
	private void checkActualCurve(Assignment object) throws PhoenixException
	{
		applyCurveProfile(object, AssignmentDef.ID_ActualCurve);
	}
	
	/**
	 * If a remaining curve profile is supplied, sets the curve id to the global curve id.
	 */
	private void checkRemainingCurve(Assignment object) throws PhoenixException
	{
		applyCurveProfile(object, AssignmentDef.ID_RemainingCurve);
	}

	/**
	 * Sets the curve id to the global curve id when the given curve field holds a profile.
	 */
	private void applyCurveProfile(Assignment object, int fieldId)
		throws PhoenixException
	{
		// A null or empty profile string leaves the curve id unchanged.
		String curveProfile = (String) object.getValue(fieldId);
		if (curveProfile != null && curveProfile.length() > 0)
			object.setCurveId(new ObjectId(CurveHelper.MANUAL_CURVE_ID));
	}


	/**
	 * @return the bucket dates using the preferred week start day.
	 */
	private SpreadBucketDates getBucketDates() throws PhoenixException
	{
		// A new instance is built on every call. updateCurves may call this up to three times.
		return new SpreadBucketDates(getGlobalPreferences().getWeekStartDay());
	}

	/**
	 * @return the daily spread bucket type.
	 */
	private SpreadBucketType getBucketType()
	{
		return SpreadBucketType.SBT_DAY;
	}

   /**
    * Adds at most one resource type error to bfe, which may be null on entry, and returns it. A
    * null or NULL type is invalid. A set resource must have the same type. Without a resource, a
    * role assignment cannot be material.
    */
   private BOFieldException validateResourceType(Assignment newObject, BOFieldException bfe)
      throws PhoenixException
   {
      ResourceType rtype = newObject.getResourceType();
      ObjectId rscId = newObject.getResourceId();

      if (rtype == null || rtype == ResourceType.NULL)
      {
         bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceType,
                 "Invalid ResourceType for Assignment.");
      }
      else if (rscId != null)
      {
         Resource resource = getResource(rscId);
         ResourceType rscType = resource.getResourceType();
         if (rtype != rscType)
         {
            bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceType,
                    "ResourceType for Assignment must be consistent with the assigned Resource.");
         }
      }
      else if (newObject.getRoleId() != null && ResourceType.MATERIAL == rtype)
      {
          bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceType,
                  "ResourceType cannot be Material for a Role assignment.");
      }

      return bfe;
   }

   /**
    * Ensure valid RateSource.
    * RateSource should be OVERRIDE if both ResourceId and RoleId are null.
    * Also if material, business roles cannot be assigned.
    */
   private BOFieldException validateResourceRules(Assignment newObject, BOFieldException bfe)
           throws PhoenixException
   {
       ObjectId resourceId = newObject.getResourceId();
       ObjectId origResourceId = (ObjectId) newObject.getOriginalValue(AssignmentDef.ID_ResourceId);
       RateSource source = newObject.getRateSource();
       // A missing rate source counts as OVERRIDE, so an assignment with neither resource nor role
       // passes this check.
       if (source == null)
           source = RateSource.OVERRIDE;

       if (resourceId == null && newObject.getRoleId() == null
            && RateSource.OVERRIDE != source)
       {
           String errMsg =
                 getPTransaction().getStringLocalizer().getLocalString("err.assignrsrc_nonoverride");
            bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }

       if (resourceId != null) {
           Resource rsrc = getResource(resourceId);
           if (ResourceType.MATERIAL == rsrc.getResourceType()
           		&& newObject.getRoleId() != null) {
               String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.assignmaterialrole");
               bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
           }
       }

       // cannot re-assign a resource that has actuals
       if (origResourceId != null
    		   && hasTimesheetHours(newObject))
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rsrchasactuals");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }
       // cannot re-assign a resource that has timesheets
       if (origResourceId != null
    		   && hasTimesheetEntries(newObject))
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rsrchastimesheet");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }

       // cannot re-assign a resource that has financial period data
       if (origResourceId != null
    		   && hasFinancialPeriods(newObject))
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rsrchasfinancialperiod");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }

       return bfe;
   }

   /*
    * Applies a resource change to the assignment: rate source, resource type, cost,
    * overtime, units per time, primary resource, role, rate type and dates.
    */
   private void prepareAssignment(Assignment newObject)
      throws PhoenixException
   {
      ObjectId newResourceId = newObject.getResourceId();
      ObjectId origResourceId = (ObjectId)newObject.getOriginalValue(AssignmentDef.ID_ResourceId);
      ObjectId origRoleId = (ObjectId) newObject.getOriginalValue(AssignmentDef.ID_RoleId);
      ObjectId newRoleId = newObject.getRoleId();

      boolean updatedResource = false;
      // The calendar id is set first because getCalendar3 is used for the date calculations below.
      newObject.setCalendarId(getCalendarId2(newObject));

      Activity activity = getActivity(newObject);

      // With no resource and a non-override source, the source becomes ROLE even when no role is
      // set.
      if (newResourceId == null
          && newObject.getRateSource() != RateSource.OVERRIDE)
      {
         newObject.setRateSource(RateSource.ROLE);
            
         if (newObject.getResourceType() == ResourceType.LABOR)
         {
            // Clear the primary resource if it was the removed resource
            if (origResourceId != null
               && origResourceId.equals(activity.getPrimaryResourceId()))
            {
               // newResourceId is null here, so this clears the primary resource.
               activity.setPrimaryResourceId(newResourceId);
            }
         }
      }
      else 
      {
         Projwbs wbs = getProjectWbs(newObject);
         boolean preserveRateValues = isPreserveRateSourceAndCosts();
         
         // If the caller did not set the rate source, ROLE switches to RESOURCE when there is no
         // role or rate values are not preserved. updateRoleRate switches the other way under the
         // opposite conditions.
         if (!newObject.isFieldChanged(AssignmentDef.ID_RateSource) &&
             (newObject.getRateSource() == RateSource.ROLE && 
              (newRoleId == null || preserveRateValues == false)))
         {
            newObject.setRateSource(RateSource.RESOURCE);
         }

         if (newResourceId != null)
         {
            // Prepare Resource specific things
            Resource resource = getResource(newResourceId);

            // Ensure resourcetype of Assignment is consistent with Resource's
            if (newObject.getResourceType() != resource.getResourceType())
            {
               updatedResource = true;
               newObject.setResourceType(resource.getResourceType());
            }


            if (preserveRateValues == false)
            {
                // resource changed, update cost from resource
                if (newObject.getRateSource() != RateSource.OVERRIDE)
                {
                    // An OVERRIDE source keeps its entered cost. Otherwise the cost is replaced
                    // unless rate values are preserved.
                    double pricePerHour = Double.parseDouble(getCostPerQtyOrDefault(newObject).getPricePerHour());
                    newObject.setCostPerQuantity(new Cost(pricePerHour));
                }
            }
            
            // keep the existing overtime factor and units per time when requested
            if (!isKeepExistingOvertimeFactor())
            {
	            // Both branches store the factor. A value that DoubleType treats as equal to zero
	            // is stored as exactly 0.0.
	            double otFactor = resource.getOvertimeFactor();
	            if (DoubleType.NE(otFactor, 0.0))
	               newObject.setOvertimeFactor(otFactor);
	            else
	               newObject.setOvertimeFactor(0.0);

               // default the remaining units per time to the resource's default units per time
               if (!newObject.isFieldChanged(AssignmentDef.ID_RemainingUnitsPerTime))
               {
                  // This default applies only when the caller did not set remaining units per
                  // time. A resource with no default gets one unit per time.
                  UnitsPerTime resMaxPerTime = resource.getDefaultUnitsPerTime();
                  
                  if (resMaxPerTime != null)
                     newObject.setRemainingUnitsPerTime(new UnitsPerTime(resMaxPerTime.doubleValue()));
                  else
                     newObject.setRemainingUnitsPerTime(UnitsPerTime.ONE_UNITSPERTIME);
               }
            }

            if (newObject.getResourceType() == ResourceType.LABOR)
            {
               ObjectId actPrimaryRsrcId = activity.getPrimaryResourceId();
               // The flag defaults to true. It is read only when readPrimaryResourceFlag is set
               // and this is not an import. A failed read keeps true.
               boolean preSetPrimaryRsrcFlag = true;
               if (readPrimaryResourceFlag &&
                   !isImporting())
               {
                   try
                   {
                       // the flag may not be loaded, so getting it might throw
                       preSetPrimaryRsrcFlag = newObject.getPrimaryResourceFlag();
                   }
                   catch (Exception ex)
                   {
                       // ignored
                   }
               }
               
               // The new resource becomes the activity's primary resource in two cases: the
               // activity has none and the flag allows it, or the resource being replaced was the
               // primary one.
               if (( actPrimaryRsrcId == null &&
                      preSetPrimaryRsrcFlag == true)
                    || ( origResourceId != null &&
                         origResourceId.equals(actPrimaryRsrcId)
                        )
                  )
               {
                  activity.setPrimaryResourceId(newResourceId);
               }
            } // resource.getResourceType() == ResourceType.LABOR

            // The role defaults to the resource's primary role only when the caller left the role
            // empty and did not change it.
            if(!newObject.isFieldChanged(AssignmentDef.ID_RoleId) && newObject.getRoleId() == null)
            {
               ObjectId primaryRoleId = resource.getPrimaryRoleId();

               // Default the role to the resource's primary role
               if (primaryRoleId != null)
                  newObject.setRoleId(primaryRoleId);
            }

            // new assignment without an explicit rate type takes the project default
            if (origResourceId == null && origRoleId == null && !newObject.isFieldChanged(AssignmentDef.ID_RateType))
            {
               // An unknown or NULL project default falls back to COSTPERQTY.
               RateType rateType = RateType.getRateType(wbs.getRateTypeDefault().toString());
               if (rateType == null || rateType == RateType.NULL)
                  rateType = RateType.COSTPERQTY;
               newObject.setRateType(rateType);
            }
            
            // This duplicate check runs only when the project forbids assigning the same resource
            // twice, and never in import mode. A match throws at once with code 13 instead of
            // adding to an accumulated error.
            if (!wbs.getProjectRsrcMultiAssignFlag() &&
                !isImporting())
            {
               Assignment[] assignments =  ServerDAOFactory.getInstance().getDAO(Assignment.class).loadJoinedObjects(
                     activity,
                     getPTransaction(),
                     "Assignment",
                     "AssignmentId, ResourceId");
               
               if (assignments != null)
               {
                  for (Assignment existingAssignment : assignments)
                  {
                     if (newResourceId.equals(existingAssignment.getResourceId()))
                     {
                         String errMsg = getPTransaction().getStringLocalizer()
                            .getLocalString("err.cantassignsameresource");
                         throw BOFieldException.addFieldError((BOFieldException) null,
                                                              "ResourceId",
                                                              errMsg,
                                                              13L);
                     }
                  }
               }
            }
         }
         else if (newObject.getResourceType() == ResourceType.LABOR
               && origResourceId != null
               && origResourceId.equals(activity.getPrimaryResourceId()))
         {
            activity.setPrimaryResourceId(newResourceId);
         }
      }
      
      // Events 1, 2 and 3 are raised only when the resource type had to be corrected.
      if (updatedResource)
      {
         recalcFlags.set(ActivityDataChangeType.PLAN);
         recalcFlags.set(ActivityDataChangeType.ACTUAL);
         recalcFlags.set(ActivityDataChangeType.REMAIN);
      }

      // recalculate the dates when the lag changed
      if (newObject.isFieldChanged(AssignmentDef.ID_CalendarId))
      {
         if (!newObject.isFieldChanged(AssignmentDef.ID_PlannedStart))
            newObject.setPlannedStart(
               new BeginDate(
                  ActivityAssignmentDatesUtil.getFinishDate(
                        getCalendar3(newObject),
                        activity.getActivityStatus(),
                        activity.getPlannedStart(),
                        newObject.getPlannedLag(),
                        /* suspendDate */ null,
                        /* resumeDate */ null,
                        ActivityAssignmentDatesUtil.PLANNED)));

         if (!newObject.isFieldChanged(AssignmentDef.ID_PlannedFinish))
            newObject.setPlannedFinish(
               new EndDate(
                  ActivityAssignmentDatesUtil.getFinishDate(
                        getCalendar3(newObject),
                        activity.getActivityStatus(),
                        newObject.getPlannedStart(),
                        newObject.getPlannedDuration(),
                        /* suspendDate */ null,
                        /* resumeDate */ null,
                        ActivityAssignmentDatesUtil.PLANNED)));

         if (!newObject.isFieldChanged(AssignmentDef.ID_RemainingStart))
         {
            java.sql.Date sqlFinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                  getCalendar3(newObject),
                  activity.getActivityStatus(),
                  activity.getRemainingStart(),
                  newObject.getRemainingLag(),
                  activity.getSuspendDate(),
                  activity.getResumeDate(),
                  ActivityAssignmentDatesUtil.REMAINING);
            // A null computed date clears the remaining start rather than keeping the old one.
            if (sqlFinishDate != null)
               newObject.setRemainingStart(new BeginDate(sqlFinishDate));
            else
               newObject.setRemainingStart(null);
         }

         if (!newObject.isFieldChanged(AssignmentDef.ID_RemainingFinish))
         {
            java.sql.Date sqlFinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                  getCalendar3(newObject),
                  activity.getActivityStatus(),
                  newObject.getRemainingStart(),
                  newObject.getRemainingDuration(),
                  activity.getSuspendDate(),
                  activity.getResumeDate(),
                  ActivityAssignmentDatesUtil.REMAINING);
                    
            if (sqlFinishDate != null)
               newObject.setRemainingFinish(new EndDate(sqlFinishDate));
            else
               newObject.setRemainingFinish(null);
         }
      }

      // Unit sync from cost forces the actuals, actual-link and curve recalculation flags on.
      if (isSyncUnitsFromCostEnabled(newObject))
      {
        actualsChanged = true;
        actualLinkedApplied = true;
        curvesChanged = true;
      }
   }

   /**
    * Sets the rate source, the rate type and the role rate cost of the assignment.
    */
   private void updateRoleRate(Assignment assignment)
      throws PhoenixException
   {
      ObjectId newResourceId = assignment.getResourceId();
      ObjectId roleId = assignment.getRoleId();
      if (roleId == null 
            && assignment.getRateSource() != RateSource.OVERRIDE)
      {
         assignment.setRateSource(RateSource.RESOURCE);
      }
      else
      {
         // If the caller did not set the rate source, RESOURCE becomes ROLE when there is no
         // resource or values are preserved.
         if (!assignment.isFieldChanged(AssignmentDef.ID_RateSource) 
               && assignment.getRateSource() == RateSource.RESOURCE) 
         {    
       	  boolean preserveValues = isPreserveRateSourceAndCosts();
       	  if (newResourceId == null || preserveValues)
       	  {
       		  assignment.setRateSource(RateSource.ROLE);
       	  }
         }
         
         // the role rate applies
         if (roleId != null && 
             assignment.getRateSource() == RateSource.ROLE)
         {
            // Check for Role Rate.
            RateType rateType = assignment.getRateType();
            Projwbs wbs = getProjectWbs(assignment);            
            if (rateType == null 
               || rateType == RateType.NULL) 
            {
               RateType defaultRateType = RateType.getRateType(
                     wbs.getRateTypeDefault().toString());
               if (defaultRateType == null
                  || defaultRateType == RateType.NULL)
                  defaultRateType = RateType.COSTPERQTY;
               assignment.setRateType(defaultRateType);
            }
            RoleRate[] roleRates = ServerDAOFactory.getInstance()
                     .getDAO(RoleRate.class).load(
                           getPTransaction(),
                           "RoleRateId,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5",
                           " RoleId= '"+roleId+"'");
            // Only the first role rate row is read. Each rate type picks the matching
            // CostPerQuantity column. For example, COSTPERQTY3 uses getCostPerQuantity3.
            if (roleRates != null && roleRates.length > 0)
            {
               if (rateType == RateType.COSTPERQTY)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity());
               }
               else if (rateType == RateType.COSTPERQTY2)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity2());
               }
               else if (rateType == RateType.COSTPERQTY3)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity3());
               }
               else if (rateType == RateType.COSTPERQTY4)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity4());
               }
               else if (rateType == RateType.COSTPERQTY5)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity5());
               }
            }
            else
            {
               RateType defaultRateType = RateType.getRateType(
                     wbs.getRateTypeDefault().toString());
               if (defaultRateType == null
                  || defaultRateType == RateType.NULL)
                  defaultRateType = RateType.COSTPERQTY;
               assignment.setRateType(defaultRateType);
            }
         }
      }
      
      if (isSyncUnitsFromCostEnabled(assignment))
      {
        actualsChanged = true;
        actualLinkedApplied = true;
        curvesChanged = true;
      }
   }

 /**
 * Recalculates the planned, actual and remaining units
 * of the assignment from its activity.
 */
   private void recalculateUnits(Assignment assignment)
      throws PhoenixException
   {
      // The previous activity is written at once through the DAO, separately from the current
      // activity loaded below.
      ObjectId oldActivityId = (ObjectId) 	assignment.getOriginalValue(AssignmentDef.ID_ActivityId);
      
      // mark the previous activity as having changed assignments
      if (oldActivityId != null)
      {
    	  Activity activity = new Activity(oldActivityId);
    	  activity.setAssignmentChanged(true);
    	  
         ServerDAOFactory.getInstance().getDAO(Activity.class)
            .update(getPTransaction(), activity);
      }
      
      Activity activity = getActivity(assignment);
      activity.setAssignmentChanged(true);
      // The assignment's project and WBS ids always follow its current activity.
      assignment.setProjectWbsId(activity.getProjectWbsId());
      assignment.setProjectId(activity.getProjectId());
      // Planned and remaining values are synchronized before units are computed, so the remaining
      // calculation sees the synced values.
      if (isActivityLinkRemainingToPlanned(activity))
      {
    	AssignmentUtil.syncPlannedAndRemaining(assignment);
      }
      
      // default units per time of a newly assigned resource
      UnitsPerTime defaultPerTime = null;
      if (assignment.isFieldChanged(AssignmentDef.ID_ResourceId)
          && assignment.getResourceId() != null)
	  {
    	  defaultPerTime = getResource(assignment).getDefaultUnitsPerTime();
	  } 

      // planned
      UnitsPerTime maxPerTime = defaultPerTime;
       // An explicitly set per-time value wins over the resource default. A null value keeps the
       // default.
       if (assignment.isFieldChanged(AssignmentDef.ID_PlannedUnitsPerTime))
       {
            UnitsPerTime perTimeValue = assignment.getPlannedUnitsPerTime();
            if (perTimeValue != null)
                maxPerTime = perTimeValue;
       }

      this.setDurationDrivenUnits(assignment,
        AssignmentDef.ID_PlannedDuration,
        AssignmentDef.ID_PlannedUnits,
        AssignmentDef.ID_PlannedUnitsPerTime,
        activity.getDurationType(),
        activity.getPlannedDuration(),
        activity.getPlannedLaborUnits(),
        activity.getPlannedNonLaborUnits(),
        maxPerTime);

      // Actual units are defaulted only once the activity has started.
      if (activity.getActivityStatus() != ActivityStatus.NOT_STARTED)
      {
    	  setDefaultActualUnits(assignment, 
    			  activity.getActualLaborUnits(), 
    			  activity.getActualNonLaborUnits());

      	 setDefaultActualUnits2(assignment, 
         activity.getActualThisPeriodLaborUnits(),
         activity.getActualThisPeriodNonLaborUnits());
      }

      // remaining
      UnitsPerTime remMaxPerTime = defaultPerTime;
      if (assignment.isFieldChanged(AssignmentDef.ID_RemainingUnitsPerTime))
      {
         UnitsPerTime perTimeValue = assignment.getRemainingUnitsPerTime();
    	 if (perTimeValue != null)
            remMaxPerTime = perTimeValue;
      }
      this.setDurationDrivenUnits(assignment,
        AssignmentDef.ID_RemainingDuration,
        AssignmentDef.ID_RemainingUnits,
        AssignmentDef.ID_RemainingUnitsPerTime,
        activity.getDurationType(),
        activity.getRemainingDuration(),
        activity.getRemainingLaborUnits(),
        activity.getRemainingNonLaborUnits(),
        remMaxPerTime);

      if (isActivityLinkPctToActual(activity))
      {
          // In a multiple update, every updated assignment whose PlannedUnits changed gets its
          // actual units from its curve, not just this one.
          if (batchAssignments != null && batchAssignments.size() > 0)
          {
              for (Assignment currentAssign : batchAssignments)
              {
              	if (currentAssign.isFieldChanged(AssignmentDef.ID_PlannedUnits))
            		updateActualUnitsFromCurve(currentAssign);
              }
          }
          else
          {
              updateActualUnitsFromCurve(assignment);
          }
      }
      
      // Planned and remaining are always flagged here, but actual is not.
      recalcFlags.set(ActivityDataChangeType.PLAN);
      recalcFlags.set(ActivityDataChangeType.REMAIN);
   }

   /**
    * Ensure valid RateSource.
    * RateSource should be OVERRIDE if both ResourceId and RoleId are null.
    * Also if material, business roles cannot be assigned.
    */
   private BOFieldException validateRateSource(Assignment newObject, BOFieldException bfe)
           throws PhoenixException 
   {
       RateSource source = newObject.getRateSource();
       if (source == null) {
           source = RateSource.OVERRIDE;
       }

       // This is the same rule as in validateResourceRules, but the error is reported on the
       // RoleId field.
       if (newObject.getRoleId() == null
               && newObject.getResourceId() == null 
               && RateSource.OVERRIDE != source)
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.assignrsrc_nonoverride");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_RoleId, errMsg);
       }

       ObjectId resourceId = newObject.getResourceId();
       if (resourceId != null) 
       {
           Resource rsrc = getResource(resourceId);
           if (ResourceType.MATERIAL == rsrc.getResourceType()
               && newObject.getRoleId() != null) 
           {
               String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.assignmaterialrole");
               bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
           }
       }

       // cannot change a role that has actuals
       ObjectId origRoleId = (ObjectId) newObject.getOriginalValue(AssignmentDef.ID_RoleId);
       // A role with timesheet hours is blocked only when the rate source is ROLE.
       if (origRoleId != null
           && hasTimesheetHours(newObject)
           && RateSource.ROLE == source) 
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rolehasactuals");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_RoleId, errMsg);
       }

       return bfe;
   }

   /**
    * Actual start wins over remaining start. If both are null, the result is null.
    */
   protected java.sql.Date getStartDate2(Assignment assignmentChanged)
		   throws PhoenixException
   {
      java.sql.Date startDate = null;

      java.sql.Date actualStart = assignmentChanged.getActualStart();
      java.sql.Date remainingStart = assignmentChanged.getRemainingStart();

      if (actualStart != null)
      {
         startDate = actualStart;
      }
      else
      {
         startDate = remainingStart;
      }

      return startDate;
   }
   
   /**
    * With no actual start, the duration is zero. Otherwise it runs from the actual start to the
    * activity's remaining start.
    */
   private Duration getActualDuration(Assignment assignment)
	   			throws PhoenixException
   {
      Duration actualDuration = null;

      Date actualStartDate = assignment.getActualStart();
      if (actualStartDate == null)
      {
         actualDuration = Duration.ZERO_DURATION;
      }
      else 
      {
    	 Activity activity = getActivity(assignment);
    	 Date remStartDate = getRemainingStartDate(activity);

         actualDuration = ActivityAssignmentDatesUtil.getDuration(getCalendar3(assignment),
               activity.getActivityStatus(),
               actualStartDate,
               remStartDate,
               activity.getSuspendDate(),
               activity.getResumeDate(),
               ActivityAssignmentDatesUtil.ACTUAL);
      }
      return actualDuration;
   }

   private Duration getRemainingDuration(Assignment assignment)
		throws PhoenixException
   {
      Duration remDuration = null;

      java.sql.Date remStartDate = assignment.getRemainingStart();
      java.sql.Date remFinishDate = assignment.getRemainingFinish();

      // If either remaining date is null, the duration is zero.
      if (remStartDate == null
            || remFinishDate == null) 
      {
         remDuration = Duration.ZERO_DURATION;
      }
      else
      {
    	 Activity activity = getActivity(assignment);

         remDuration = ActivityAssignmentDatesUtil.getDuration(getCalendar3(assignment),
               activity.getActivityStatus(),
               remStartDate,
               remFinishDate,
               activity.getSuspendDate(),
               activity.getResumeDate(),
               ActivityAssignmentDatesUtil.REMAINING);
      }
      return remDuration;
   }

    protected Percent calcPercentComplete(Assignment assignment) throws PhoenixException
    {
        Resource rsrc = getResource(assignment);
        // Without a curve, or for a timesheet resource, progress comes from the activity's percent
        // complete rather than from the assignment's own durations.
        if (assignment.getCurveId() == null ||
            (rsrc != null && isTimesheetResource(rsrc)))
        {
            Activity activity = getActivity(assignment);
            return computePercentComplete(activity);
        }
        
        Duration planDrtn = assignment.getPlannedDuration();
        Duration actDrtn = getActualDuration(assignment);
        Duration remDrtn = getRemainingDuration(assignment);
        
        // With a positive planned duration and no remaining duration left (null or at most zero),
        // the assignment counts as fully complete.
        if (planDrtn.compareTo(0.0d) > 0 &&
            (remDrtn == null || remDrtn.compareTo(0.0d) <= 0))
        {
            return new Percent(1.0d);
        }
        
        Percent pct;

        if (actDrtn != null && actDrtn.compareTo(0.0d) > 0)
        {
            // Actual share of the total duration, e.g. 3 days actual and 1 day remaining give 3 /
            // (3 + 1) = 0.75.
            double dPct = actDrtn.doubleValue()/
                          (actDrtn.doubleValue() + remDrtn.doubleValue());

            // Keeps the result within 0 to 100 percent, since a negative remaining duration can
            // push the ratio outside that range.
            if (DoubleType.LT(dPct, 0.0d))
            {
                pct = Percent.ZERO_PERCENT;   
            }
            else if (DoubleType.GT(dPct, 1.0d))
            {
                pct = Percent.HUNDRED_PERCENT;   
            }
            else
            {
                pct = new Percent(dPct);   
            }
        }
        else
        {
            pct = new Percent(Percent.ZERO_PERCENT);   
        }
                        
        return pct;                       
    }

    private boolean isCurveUnitsApplicable(Assignment assignment, int unit)
        throws PhoenixException
    {
        boolean result = false;
        double dUnits = 0.0d;

        // The curve only applies with unit sync from cost enabled, a resource rate source and a
        // curve set; otherwise the result is false.
        if (isSyncUnitsFromCostEnabled(assignment) == false ||
            assignment.getRateSource() != RateSource.RESOURCE ||
            assignment.getCurveId() == null)
        {
            return result;
        }
        
        Unit u = assignment.getUnit(unit);
        if (u != null) 
        {
            dUnits = u.doubleValue();     
        }

        // Null or zero units never use the curve.
        if (DoubleType.NE(dUnits, 0.0d))
        {
            Activity activity = getActivity(assignment);
                        
            DurationType durType = activity.getDurationType();
            if (durType == DurationType.FIXED_DURATION_AND_UNITS ||
                durType == DurationType.FIXED_DURATION)
            {
                Resource rsrc = getResource(assignment);

                // For these two unit fields the curve applies only to a non-timesheet resource;
                // any other unit field needs no resource check.
                if (unit == AssignmentDef.ID_ActualRegularUnits ||
                    unit == AssignmentDef.ID_ActualOvertimeUnits)
                {
                    if (rsrc == null || isTimesheetResource(rsrc) == false)
                    {
                        result = true;
                    }
                }
                else
                {
                    result = true;
                }
            }
        }
    
        return result;
    }

    private void updateActualUnitsFromCurve(Assignment assignment)
        throws PhoenixException
    {
        // Exits at once unless one of the three triggering fields changed in this update.
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedDuration) == false &&
            assignment.isFieldChanged(AssignmentDef.ID_RemainingDuration) == false &&
            assignment.isFieldChanged(AssignmentDef.ID_PlannedUnits) == false)
        {
            return;   
        }
        
        Activity activity = getActivity(assignment);

        ActivityStatus newStatus = activity.getActivityStatus();
        ActivityStatus oldStatus = (ActivityStatus)activity.getOriginalValue(ActivityDef.ID_ActivityStatus);

        // Actual units are derived only when the activity has just moved into in progress or
        // completed (it was not completed before) or a curve is set, and only when the activity
        // links percent complete to actuals.
        if (((newStatus == ActivityStatus.IN_PROGRESS &&
              oldStatus != ActivityStatus.COMPLETED) ||
             (newStatus == ActivityStatus.COMPLETED &&
              oldStatus != ActivityStatus.COMPLETED) ||
             assignment.getCurveId() != null) == false ||
            isActivityLinkPctToActual(activity) == false)
        {
            return;
        }
        
        DurationType durType = activity.getDurationType();
        
        if (durType == DurationType.FIXED_DURATION &&
            assignment.isFieldChanged(AssignmentDef.ID_PlannedUnits) == false &&
            (assignment.isFieldChanged(AssignmentDef.ID_PlannedDuration) ||
             assignment.isFieldChanged(AssignmentDef.ID_PlannedUnitsPerTime)))
        {
            // planned units follow duration times units per time
            assignment.setPlannedUnits(
                new Unit(assignment.getPlannedDuration().doubleValue() *
                         assignment.getPlannedUnitsPerTime().doubleValue()));
        }
        
        Unit planUnit = assignment.getPlannedUnits();
        Percent pctDrtn = calcPercentComplete(assignment);
            
        double dPlanUnits = 0.0d;

        if (planUnit != null)
        {
            dPlanUnits = planUnit.doubleValue();   
        }
        
        // Each actual or remaining field that was changed in this update keeps its new value; only
        // the others are derived here.
        if (pctDrtn.compareTo(Percent.ZERO_PERCENT) == 0)
        {
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) == false)
            {
                assignment.setActualUnits(Unit.ZERO_UNIT);   
            }

            if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) == false)
            {
                assignment.setActualRegularUnits(Unit.ZERO_UNIT);  
            }

            if (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) == false)
            {
                assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);   
            }
        }
        else if (pctDrtn.doubleValue() == 1.0d)
        {
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) == false)
            {
                assignment.setActualUnits(new Unit(dPlanUnits));
            }

            if (assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits) == false)
            {
                assignment.setRemainingUnits(Unit.ZERO_UNIT);   
            }
        }
        else if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) == false)
        {
            ObjectId curveId = assignment.getCurveId();
            if (curveId != null)
            {
                CumulativeCurve resCurve = null;
                // The manual curve id builds the curve from the assignment's own planned curve; any
                // other id is looked up as a global resource curve.
                if (curveId.toInteger().intValue() != CurveHelper.MANUAL_CURVE_ID)
                {
                    resCurve = CurveHelper.getGlobalResourceCurve(
                        getPTransaction(), curveId);
                }
                else
                {
                    resCurve = CurveHelper.getManualCurve(assignment.getPlannedCurve());
                }
                
                Resource rsrc = getResource(assignment);
    
                // Linear fallback when no curve resolves or the resource is a timesheet resource,
                // e.g. 40 planned units at 50% give 20 actual units.
                if (resCurve == null || (rsrc != null && isTimesheetResource(rsrc)))
                {
                    assignment.setActualUnits(new Unit(dPlanUnits * pctDrtn.doubleValue()));
                }
                else
                {
                    // The cumulative bin value is a percentage, e.g. 60 becomes 0.6, and 40
                    // planned units then give 24 actual units.
                    double usagePct = resCurve.getCumBinValueByPctDuration(pctDrtn.doubleValue()) / 100;
                    
                    assignment.setActualUnits(new Unit(dPlanUnits * usagePct));
                }
            }
            else
            {
                assignment.setActualUnits(new Unit(dPlanUnits * pctDrtn.doubleValue()));
            }
        }
    }

    private void recalcCurveActuals(Assignment assignment) throws PhoenixException
    {
        ObjectId curveId = assignment.getCurveId();
        
        // Curves are cleared before actual units are recomputed, except for the manual curve id.
        if (curveId == null ||
            curveId.toInteger().intValue() != CurveHelper.MANUAL_CURVE_ID)
        {
            clearCurves(assignment);
        }
        
        updateActualUnitsFromCurve(assignment);
        if (isSyncUnitsFromCostEnabled(assignment))
        {
            actualsChanged = true;
            actualLinkedApplied = true;
            curvesChanged = true;
        }
    }
    
    private void updatePrimaryResource(Assignment assignment)
        throws PhoenixException
    {
        Activity activity = getActivity(assignment);

        boolean primaryResourceFlag = assignment.getPrimaryResourceFlag();
        ObjectId primaryResourceId =  activity.getPrimaryResourceId();
        ObjectId resourceId = assignment.getResourceId();

        // Clearing the flag removes this resource as the activity's primary resource only if it
        // currently holds that role.
        if (primaryResourceFlag == false)
        {
           if ((primaryResourceId != null) &&
               (resourceId != null)        && 
               (primaryResourceId.equals(resourceId)))
           {
              activity.setPrimaryResourceId(null);   
           }
        }
        else
        {
            // Only labor resources can be primary.
            if (assignment.getResourceType() != ResourceType.LABOR)
            {
                String localString = 
                    getPTransaction().getStringLocalizer().
                    getLocalString("err.PrimRsrcLabor");
                
                throw new BOFieldException(AssignmentDef.FLD_PrimaryResourceFlag, localString);       
            }
            // The activity's primary resource is replaced when it has none or a different one.
            if ((primaryResourceId == null)  ||
                ((resourceId != null)        && 
                 (!primaryResourceId.equals(resourceId))))
            {
                activity.setPrimaryResourceId(assignment.getResourceId());   
            }                            
        }               
    }

    private BOFieldException keepFieldError(Assignment assignment,
                                            BOFieldException bfe)
    {
        return bfe;
    }

    private void updateCostPerQuantity(Assignment assignment) throws PhoenixException
    {
        RateType rateType = assignment.getRateType();
        com.pelsavia.enm.RateSource rateSource = assignment.getRateSource();

        if (rateSource == RateSource.RESOURCE)
        {
            ObjectId resourceId = assignment.getResourceId();

            // A resource rate source requires a resource.
            if (resourceId == null)
            {
                String localString = 
                    getPTransaction().getStringLocalizer().
                    getLocalString("err.ratesource_cannot_be_resource_for_unstaffed_assignment");

                throw new BusinessRuleException(localString);
            }
            
            String s = rateType.toString();

            com.pelsavia.bo.base.shiftrate.ResourceShiftMgr mgr = new com.pelsavia.bo.base.shiftrate.ResourceShiftMgr(getPTransaction(), resourceId.toString(), s);        
            
            // The rate is taken at the assignment's start date; with no start date the cost per
            // quantity is left unchanged, and with no rate there it becomes null.
            java.sql.Date date = getStartDate2(assignment);
            if (date != null)
            {
                if (mgr.hasNoValue(date))
                {
                    assignment.setCostPerQuantity(null);
                }
                else
                {
                    double e = mgr.getRateValue(date); 
                    assignment.setCostPerQuantity(new Cost(e));
                }
            }
        }
        else if (rateSource == RateSource.ROLE)
        {
            ObjectId roleId = assignment.getRoleId();

            // A role rate source requires a role.
            if (roleId == null)
            {
                String localString = 
                    getPTransaction().getStringLocalizer().
                    getLocalString("err.ratesource_cannot_be_role_for_assignment_with_no_role");

                throw new BusinessRuleException(localString);
            }

            RoleRate[] rates =
                ServerDAOFactory.getInstance().getDAO(RoleRate.class).load(
                    getPTransaction(), "RoleRateId,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5",
                    " RoleId= '"+roleId+"'");
            
            // The first loaded role rate row is used; with no rows the cost per quantity becomes
            // null, and a rate type not listed below leaves it unchanged.
            if (rates == null || rates.length <= 0)
            {
                assignment.setCostPerQuantity(null);
            }
            else if (rateType == RateType.COSTPERQTY)
            {                
                assignment.setCostPerQuantity(rates[0].getCostPerQuantity());
            }
            else if (rateType == RateType.COSTPERQTY2)
            {
                assignment.setCostPerQuantity(rates[0].getCostPerQuantity2());
            }
            else if (rateType == RateType.COSTPERQTY3)
            {
                assignment.setCostPerQuantity(rates[0].getCostPerQuantity3());
            }
            else if (rateType == RateType.COSTPERQTY4)
            {
                assignment.setCostPerQuantity(rates[0].getCostPerQuantity4());
            }
            else if (rateType == RateType.COSTPERQTY5)
            {
                assignment.setCostPerQuantity(rates[0].getCostPerQuantity5());
            }
        }

        // With unit sync from cost enabled, actuals and curves are flagged for recalculation after
        // the rate changes.
        if (isSyncUnitsFromCostEnabled(assignment))
        {
            actualsChanged = true;
            actualLinkedApplied = true;
            curvesChanged = true;
        }
    }

    private void flagCurveChanged(Assignment assignment) throws PhoenixException
    {
        if (isSyncUnitsFromCostEnabled(assignment))
        {
            actualsChanged = true;
            actualLinkedApplied = true;
            curvesChanged = true;
        }
    }

    private  BOFieldException validateStartDate(
            Assignment assignment, BOFieldException e) throws PhoenixException
    {
        BeginDate startDate = assignment.getStartDate();
        
        Activity activity = getActivity(assignment);
        
        String s  = (String) activity.getObject(ActivityDef.ID_ActivityStatus);
        
        // This check applies only to activities that have not started.
        if (ActivityStatus.NOT_STARTED != ActivityStatus.getActivityStatus(s))
            return e;
        
        BeginDate activityStartDate = activity.getStartDate();

        if (compareDates(startDate, activityStartDate) < 0)
        {
            String localString = 
                getPTransaction().getStringLocalizer().
                getLocalString("err.assignmentstartdatecantbeearlierthanactivitystartdate");
            e = BOFieldException.addFieldError(e, AssignmentDef.FLD_StartDate, localString);
        }
        
        return e;
    }

    private void setStartDates(Assignment assignment) throws PhoenixException
    {
         BeginDate startDate = assignment.getStartDate();
         
         // A start date is stored as remaining start until the activity starts, and as actual
         // start afterwards.
         if (getActivityStatus(assignment) == ActivityStatus.NOT_STARTED)
             assignment.setRemainingStart(startDate);
         else
             assignment.setActualStart(startDate);
    }

    private void setFinishDates(Assignment assignment) throws PhoenixException
    {
         EndDate finishDate = assignment.getFinishDate();
         
         // A finish date stays the remaining finish until the activity is completed.
         if (getActivityStatus(assignment) != ActivityStatus.COMPLETED)
             assignment.setRemainingFinish(finishDate);
         else
             assignment.setActualFinish(finishDate);
    }

    private void updatePlannedStart(Assignment assignment) throws PhoenixException
    {
        // The planned start is derived from the activity's planned start and planned lag only when
        // it was not changed in this update.
        if (assignment.isFieldChanged(AssignmentDef.ID_PlannedStart) == false)
        {
            Activity activity = getActivity(assignment);
    
            java.sql.Date activityStartDate = activity.getPlannedStart();

            CalendarFacade assignmentCalendar = getCalendar3(assignment);

            java.util.Date d =
                ActivityAssignmentDatesUtil.
                    getFinishDate(assignmentCalendar,
                                  activity.getActivityStatus(),
                                  activityStartDate,
                                  assignment.getPlannedLag(),
                                  null,
                                  null,
                                  ActivityAssignmentDatesUtil.PLANNED);

            // Moves the derived start to the next working time on the assignment's calendar.
            d = CalendarUtil.getNextWorkingStartDate(assignmentCalendar, d);

            assignment.setPlannedStart(new BeginDate(d));   
        }
    }

    private BOFieldException validatePlannedStart(Assignment assignment, BOFieldException e)
        throws PhoenixException
    {
        BeginDate startDate = assignment.getPlannedStart();
        
        // Errors are collected into e, so the remaining checks still run after this one and all
        // messages are returned together.
        if (startDate == null)
        {
            String localString = 
                getPTransaction().getStringLocalizer().
                getLocalString("err.planstartnull");

            e = BOFieldException.addFieldError(e, AssignmentDef.FLD_PlannedStart, localString);
        }

        Activity activity = getActivity(assignment);

        java.sql.Date dataDate = getDataDate(activity);

        if (!suppressDateChecks &&
            dataDate != null &&
            compareDates(startDate, dataDate) < 0)
        {
            String localString = 
                getPTransaction().getStringLocalizer().
                getLocalString("err.planstartearly");
            e = BOFieldException.addFieldError(e, AssignmentDef.FLD_PlannedStart, localString);
        }
        
        if ( compareDates(startDate, activity.getPlannedStart()) < 0 )
        {
                boolean reportError = true;
                            
                // With work-time adjustment, an earlier planned start is accepted outright when
                // allowed; otherwise it is rounded to working time first, so a start in
                // non-working time just before the activity's start still passes.
                if (isWorkTimeAdjusted())
                {
                    reportError = false;
                    if (allowEarlierPlannedStart == false)
                    {
                        // compare the start rounded to working time instead
                        CalendarFacade calendar = getCalendar3(assignment);
                        
                        java.sql.Date rndStartDate = adjustStartToWork(calendar, startDate);
                        
                        reportError = compareDates(rndStartDate, activity.getPlannedStart()) < 0;
                    }
                }
                if (reportError)
                {
                    String localString = 
                        getPTransaction().getStringLocalizer().
                        getLocalString("err.assignmentplannedstartcantbeearlierthanactivityplannedstart");
                    e = BOFieldException.addFieldError(e, AssignmentDef.FLD_PlannedStart, localString);               
                }
        }

        return e;
    }

    private void syncRemainingStart(Assignment assignment) throws PhoenixException
    {
        // Only a not-started activity keeps its remaining start equal to the planned start.
        if (getActivityStatus(assignment) == ActivityStatus.NOT_STARTED)
        {
            assignment.setRemainingStart(assignment.getPlannedStart());   
        }
    }

    private void refreshInProgressUnits(Assignment assignment) throws PhoenixException
    {
        Activity activity = getActivity(assignment);

        // Units are refreshed only for an in-progress activity that links percent complete to
        // actuals.
        if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS &&
            isActivityLinkPctToActual(activity) == true)
        {
            applyActualLinkedUnits(assignment);
        }
    }

    private BOFieldException validatePlannedFinish(Assignment assignment,
            BOFieldException e) throws PhoenixException
    {
        EndDate finishDate = assignment.getPlannedFinish();
        
        // Errors accumulate; the later checks still run when the planned finish is null.
        if (finishDate == null)
        {
            String localString = 
                getPTransaction().getStringLocalizer().
                getLocalString("err.planfinishnull");

            e = BOFieldException.addFieldError(e, AssignmentDef.FLD_PlannedFinish, localString);
        }

        Projwbs projwbs = getProjectWbs(assignment);

        if (!suppressDateChecks &&
            compareDates(finishDate, projwbs.getProjectPlannedStart()) < 0)
        {
            String localString = 
                getPTransaction().getStringLocalizer().
                getLocalString("err.planfinishearly");

            e = BOFieldException.addFieldError(e, AssignmentDef.FLD_PlannedFinish, localString);
        }

        if (compareDates(finishDate, assignment.getPlannedStart()) < 0)
        {
            String localString = 
                getPTransaction().getStringLocalizer().
                getLocalString("err.planfinishbeforeplanstart");

            e = BOFieldException.addFieldError(e, AssignmentDef.FLD_PlannedFinish, localString);
        }

        return e;
    }

    private  BOFieldException validateActualStart(Assignment assignment, BOFieldException e)
        throws PhoenixException
    {
        BeginDate startDate = assignment.getActualStart();

        if (startDate == null)
        {
            Unit actualUnits = assignment.getActualUnits();
            
            // The actual start can be removed only while no actual units are recorded.
            if (actualUnits != null && actualUnits.compareTo(0.0) != 0)
            {    
                String localString = getPTransaction().getStringLocalizer()
                        .getLocalString("err.noremoveActStart");
                e = BOFieldException.addFieldError(e, AssignmentDef.FLD_ActualStart,
                        localString);
            }
        }
        else
        {
            EndDate finishDate = assignment.getActualFinish();
    
            if (finishDate != null &&
                compareDates(startDate, finishDate) > 0)
            {
                String localString = 
                    getPTransaction().getStringLocalizer().
                    getLocalString("err.ActStartActFinish");
                e = BOFieldException.addFieldError(e, AssignmentDef.FLD_ActualStart, localString);
            }
        }

        return e;
    }

    private void applyActualStart(Assignment assignment) throws PhoenixException
    {
        java.sql.Date date = assignment.getActualStart();
        
        // Clearing the actual start reopens a completed activity and also clears the actual finish
        // and the pending-finished flag.
        if (date == null)
        {    
            if (getActivityStatus(assignment) == ActivityStatus.COMPLETED)
            {  
               changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
            }
            
            assignment.setPendingFinished(false);            
            assignment.setActualStart(null);
            assignment.setActualFinish(null);
            
            recalcFlags.set(ActivityDataChangeType.ACTUAL);
        }
        else
        {
            if (getActivityStatus(assignment) == ActivityStatus.NOT_STARTED)
            {
               changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
            }
            
            recalcFlags.set(ActivityDataChangeType.ACTUAL);
            
            java.sql.Date remainingStart = assignment.getRemainingStart(); 
    
            // The remaining start is only pushed forward to the actual start, and never when it
            // was set in this update or the activity is completed.
            if (assignment.isFieldChanged(AssignmentDef.ID_RemainingStart) == false &&
                getActivity(assignment).getActivityStatus() != ActivityStatus.COMPLETED)
            {            
                 if (remainingStart == null || 
                     compareDates(date, remainingStart) > 0)
                 {
                    assignment.setRemainingStart(new BeginDate(date));
                 }
            }
        }

        // Runs after any status change above, because the derivation compares the activity's new
        // status with its original one.
        updateActualUnitsFromCurve(assignment);
        if (isSyncUnitsFromCostEnabled(assignment))
        {
            actualLinkedApplied =  true;               
        }
    }

    private void updateActualFinish(Assignment assignment) throws PhoenixException
    {
        Activity activity = getActivity(assignment);
        
        EndDate date = assignment.getActualFinish();

        if (date != null)
        {
             BeginDate startDate = assignment.getActualStart();

             if (startDate != null &&
                 compareDates(date, startDate) < 0)
             {
                 String localString = 
                     getPTransaction().getStringLocalizer().
                     getLocalString("err.actfinishlessactstart");

                 // Unlike the validate methods, this error is thrown at once instead of being
                 // collected.
                 throw new BOFieldException(AssignmentDef.FLD_ActualFinish, localString);
             }
             
             if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)
            {
               changeActivityStatus(activity,
                  ActivityStatus.IN_PROGRESS);
            }

             if (startDate == null)
             {
                 BeginDate finishDate = assignment.getRemainingStart();

                 if (compareDates(finishDate, date) > 0)
                 {
                     assignment.setActualStart(new BeginDate(date));
                 }
                 else
                 {
                     assignment.setActualStart(new BeginDate(finishDate));
                 }
             }

             // Remaining units are read before they are zeroed, so with no actual units recorded
             // the remaining work becomes actual regular units.
             Unit actualUnits = assignment.getActualUnits();
             if (actualUnits == null || actualUnits.compareTo(0.0) == 0)
             {
                Unit regrUnits = assignment.getRemainingUnits();
    
                assignment.setActualRegularUnits(regrUnits);
             }
             assignment.setRemainingUnits(Unit.ZERO_UNIT);

             BeginDate startRemainingStart = assignment.getRemainingStart(); 

             // When the actual finish falls after the remaining start, both remaining dates
             // collapse onto the finish rounded to working time.
             if (startRemainingStart != null &&
                 compareDates(date, startRemainingStart) > 0)
             {

                 CalendarFacade assignmentCalendar = getCalendar3(assignment);

                 java.sql.Date d = adjustStartToWork(assignmentCalendar, date);
               
                 assignment.setRemainingStart(new BeginDate(d));          
                 assignment.setRemainingFinish(new EndDate(d));   
             }
             
             assignment.setPendingFinished(false);
             assignment.setRemainingCurve(null);
             
             // If all assignments complete, then mark activity complete
             boolean complete = true;
             for (Assignment as : activityAssignments)
             {
                 if (as.getActualFinish() == null)
                 {
                     complete = false;
                     break;
                 }
             }
    
            if (complete)
            {
                changeActivityStatus(getActivity(assignment),
                              ActivityStatus.COMPLETED);
            }
         }
        else
        {
           // Clearing the actual finish reopens a completed activity.
           if (activity.getActivityStatus() == ActivityStatus.COMPLETED)
           {
              changeActivityStatus(activity,  ActivityStatus.IN_PROGRESS);
           }
           assignment.setActualFinish(null);
        }

        recalcFlags.set(ActivityDataChangeType.ACTUAL);

        if (isSyncUnitsFromCostEnabled(assignment))
    {
        actualLinkedApplied = true;
    }
    }

    private void updateRemainingStart(Assignment assignment) throws PhoenixException
    {
        // A changed remaining lag is applied first, so the derived remaining start uses it.
        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingLag))
        {
            setRemainingLag(assignment, assignment.getRemainingLag());
        }

        if (assignment.isFieldChanged(AssignmentDef.ID_RemainingStart) == false)
        {
            Activity activity = getActivity(assignment);

            java.sql.Date activityStartDate = activity.getRemainingStart();

            CalendarFacade assignmentCalendar = getCalendar3(assignment);

            java.sql.Date d = CalendarUtil.getNextWorkingStartDate(assignmentCalendar,
                ActivityAssignmentDatesUtil.
                    getFinishDate(assignmentCalendar,
                                  activity.getActivityStatus(),
                                  activityStartDate,
                                  getRemainingLagByStatus(assignment),
                                  null,
                                  null,
                                  ActivityAssignmentDatesUtil.REMAINING));

            // A null derived date leaves the remaining start untouched.
            if (d != null)
            {
                // When work time is adjusted and the derived date would precede the actual start,
                // the remaining lag is reset and the remaining start is left as it was.
                if (isWorkTimeAdjusted() && assignment.getActualStart() != null 
                        && (d.before(assignment.getActualStart()) == true))
                {
                    assignment.resetField(AssignmentDef.ID_RemainingLag);
                }
                else
                {
                    assignment.setRemainingStart(new BeginDate(d));
                }
            }
        }
    }

	private boolean processing = false;

	/**
	 * Each failed check is chained onto fieldErr. The chain is returned, so the caller receives
	 * fieldErr unchanged when no check fails.
	 */
	private BOFieldException validateRemainingStart(Assignment assignment, BOFieldException fieldErr)
			throws PhoenixException
	{
		BOFieldException e = fieldErr;

		BeginDate remainStart = assignment.getRemainingStart();
		ActivityStatus status = getActivityStatus(assignment);

		// Validation
		if (remainStart != null)
		{
			// Remaining Start cannot be set when activity is COMPLETED
			if (status == ActivityStatus.COMPLETED)
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.CannotSetRemstartWhenActivityCompleted");
				e = BOFieldException.addFieldError(e, "RemainingStart", strMsg);
			}

			// Remaining Start Date cannot be earlier than data date.
			java.sql.Date dataDate = getDataDate(getActivity(assignment));
			// The data date limit applies only when project dates are enforced and the activity
			// has a data date.
			if (!suppressDateChecks && (dataDate != null) && (compareDates(remainStart, dataDate) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartearlyproj");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}

			// Remaining Start Date cannot be earlier than activity remaining start
			BeginDate actRemStart = getActivity(assignment).getRemainingStart();

			if ((actRemStart != null) && (compareDates(remainStart, actRemStart) < 0))
			{
				// In lenient mode only fail when the start adjusted to working time
				// is still earlier than the activity remaining start.
				boolean bFail = true;
				if (isLenientValidation())
				{
					// In lenient mode the error is raised only if activity start is not ignored
					// and the start, moved onto working time of the assignment calendar, is still
					// before the activity remaining start.
					if ((ignoreActivityStart == false)
							&& (compareDates(adjustStartToWork(getCalendar3(assignment), remainStart),
									actRemStart) < 0))
					{
						bFail = true;
					} else
					{
						bFail = false;
					}
				}

				if (bFail)
				{
					String strMsg = getPTransaction().getStringLocalizer()
							.getLocalString("err.assignmentremainstartcantbeearlierthanactivityremainstart");
					e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
				}
			}

			// Remaining Start Date cannot be earlier than assignment actual start
			if ((assignment.getActualStart() != null)
					&& (compareDates(remainStart, assignment.getActualStart()) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartearlyactstart");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}

			// Remaining Start Date cannot be earlier than assignment actual finish
			if ((assignment.getActualFinish() != null)
					&& (compareDates(remainStart, assignment.getActualFinish()) < 0) && !isLenientValidation())
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartearlyactfinish");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}
		} else
		// remainStart == null
		{
			// A null remaining start is an error only for not-started or in-progress activities.
			// Other statuses accept it.
			if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartnull");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}
		}

		return e;
	}

	private void normalizeRemainingStart(Assignment assignment) throws PhoenixException
	{
		final java.sql.Date remStart = assignment.getRemainingStart();
		if (remStart == null)
		{
			// A cleared remaining start also clears remaining finish. With the rule in
			// normalizeRemainingFinish, the two dates are null together.
			assignment.setRemainingFinish(null);
		} else
		{
			ActivityStatus status = getActivityStatus(assignment);

			// For a not-started activity the planned start follows the remaining start.
			if (status == ActivityStatus.NOT_STARTED)
				assignment.setPlannedStart(assignment.getRemainingStart());
		}

		// Called after the dates are normalized so it sees the adjusted values.
		updateActualUnitsFromCurve(assignment);
	}

	private void normalizeRemainingFinish(Assignment assignment) throws PhoenixException
	{
		final java.sql.Date remFinish = assignment.getRemainingFinish();

		if (remFinish == null)
		{
			// A cleared remaining finish also clears remaining start and the remaining curve.
			assignment.setRemainingStart(null);
			assignment.setRemainingCurve(null);
		}

		updateActualUnitsFromCurve(assignment);
	}

	private void normalizePlannedCurve(Assignment assignment) throws PhoenixException
	{
		Unit plannedUnits = assignment.getPlannedUnits();
		// A null or zero planned amount has no planned curve.
		if ((plannedUnits == null) || (plannedUnits.compareTo(0.0) == 0))
		{
			assignment.setPlannedCurve(null);
		}

		updateActualUnitsFromCurve(assignment);
	}

	/**
	 * Method to be used to adjust the actual units when the This Period Units
	 * changes.
	 *
	 * Incorporate the actual this period units to the assignment's actual units
	 * and set the new value to the assignment's actual units.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void adjustActualUnitsForThisPeriod(Assignment assignment) throws PhoenixException
	{
		Projwbs project = getProjectWbs(assignment);
		// The delta is applied only when the project links actual to this period and ActualUnits
		// was not edited directly, so a direct edit of that field is not overwritten. Example:
		// actual 10, old this-period 2, new this-period 5 gives actual 13.
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0
				&& !(assignment.isFieldChanged(AssignmentDef.ID_ActualUnits)))
		{
			Unit actThisPeriodUnits = assignment.getActualThisPeriodUnits();
			if (actThisPeriodUnits == null)
				actThisPeriodUnits = Unit.ZERO_UNIT;

			Unit oldActThisPeriodUnits = (Unit) assignment
					.getOriginalValue(AssignmentDef.ID_ActualThisPeriodUnits);
			if (oldActThisPeriodUnits == null)
				oldActThisPeriodUnits = Unit.ZERO_UNIT;

			Unit actUnits = assignment.getActualUnits();

			// Incorporate the actual this period units to the assignment's actual
			// units and set the new value to the assignment's actual units.
			assignment.setActualUnits(new Unit(actUnits.doubleValue()
					+ actThisPeriodUnits.doubleValue() - oldActThisPeriodUnits.doubleValue()));
		}

	}

	/**
	 * Keeps the actual units consistent with the actual regular and overtime
	 * units, depending on which of them were changed.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void distributeActualUnits(Assignment assignment) throws PhoenixException
	{
		Unit actualUnits = assignment.getActualUnits();

		// Null and zero are treated alike: the total and both parts are reset to zero and the
		// actual curve is cleared.
		if ((actualUnits == null) || (actualUnits.compareTo(0.0) == 0))
		{
			// Initialize the values related to actual units
			assignment.setActualUnits(Unit.ZERO_UNIT);
			assignment.setActualRegularUnits(Unit.ZERO_UNIT);
			assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);
			assignment.setActualCurve(null);
		} else
		{
			ActivityStatus status = getActivityStatus(assignment);

			// any non-zero actual (when activity is not started) will move to
			// started state
			if (status == ActivityStatus.NOT_STARTED)
				changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);

			// A missing assignment actual start is copied from the activity.
			if (assignment.getActualStart() == null)
				assignment.setActualStart(getActivity(assignment).getActualStart());

			Unit acRegUnitsOld = (Unit) assignment
					.getOriginalValue(AssignmentDef.ID_ActualRegularUnits);
			if (acRegUnitsOld == null)
				acRegUnitsOld = Unit.ZERO_UNIT;

			Unit acOvertimeUnitsOld = (Unit) assignment
					.getOriginalValue(AssignmentDef.ID_ActualOvertimeUnits);
			if (acOvertimeUnitsOld == null)
				acOvertimeUnitsOld = Unit.ZERO_UNIT;

			// This branch runs only when the actual total and both original split values are
			// non-negative. Otherwise the negative branch below does plain subtraction with no
			// clamping, so a split value may come out negative.
			if ((acRegUnitsOld.compareTo(0.0) >= 0) && (acOvertimeUnitsOld.compareTo(0.0) >= 0)
					&& (actualUnits.compareTo(0.0) >= 0))
			{
				if (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) && !assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits))
				{
					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					if (actualUnits.compareTo(acOvertimeUnits) >= 0)
					{
						// if (# actual units >= # overtime units), set # actual regular
						// units = (# actual units - # actual overtime units)
						assignment.setActualRegularUnits(
								new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
					} else if (acOvertimeUnits.compareTo(0.0) != 0)
					{
						// split the actual units proportionally between overtime and
						// regular units
						double room = (acOvertimeUnits.doubleValue()
								+ acRegUnits.doubleValue());
						Unit newAcOvertimeUnits = new Unit(
								acOvertimeUnits.doubleValue() * actualUnits.doubleValue() / room);
						assignment.setActualOvertimeUnits(newAcOvertimeUnits);

						Unit newAcRegUnits = new Unit(
								acRegUnits.doubleValue() * actualUnits.doubleValue() / room);
						assignment.setActualRegularUnits(newAcRegUnits);
					} else
					{
						assignment.setActualRegularUnits(
								new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
					}
				} else if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) == false)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					// Overtime was edited and regular was not, so overtime is kept. If actual is
					// below it, actual is raised to overtime and regular becomes 0. Example:
					// actual 5, overtime 8 gives regular 0 and actual 8.
					if (actualUnits.compareTo(acOvertimeUnits) < 0)
					{
						assignment.setActualRegularUnits(Unit.ZERO_UNIT);
						assignment.setActualUnits(acOvertimeUnits);
					} else
					{
						assignment.setActualRegularUnits(
								new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
					}
				} else if (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) == false)
				{
					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					// Regular was edited and overtime was not, so regular is kept. If actual is
					// below it, actual is raised to regular and overtime becomes 0.
					if (actualUnits.compareTo(acRegUnits) < 0)
					{
						assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);
						assignment.setActualUnits(acRegUnits);
					} else
					{
						assignment.setActualOvertimeUnits(
								new Unit(actualUnits.doubleValue() - acRegUnits.doubleValue()));
					}
				} else // else if (actual regular units and overtime units are
				// changed)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					// Both parts were edited, so the parts win and the total is rebuilt as their
					// sum.
					assignment.setActualUnits(
							new Unit(acOvertimeUnits.doubleValue() + acRegUnits.doubleValue()));
				}
			} else
			{
				// negative values involved
				if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) == false)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;
					assignment.setActualRegularUnits(
							new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
				} else if (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) == false)
				{
					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;
					assignment.setActualOvertimeUnits(
							new Unit(actualUnits.doubleValue() - acRegUnits.doubleValue()));
				} else // else if (actual regular units and overtime units are
				// changed)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					assignment.setActualUnits(
							new Unit(acOvertimeUnits.doubleValue() + acRegUnits.doubleValue()));
				}
			}
		}
	}

	/**
	 * Update Remaining Units
	 *
	 * When Actual updated for In Progress activities, the Remaining Units are
	 * recomputed from the change of the actual units.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void updateRemainingUnits(Assignment assignment) throws PhoenixException
	{
		Activity activity = getActivity(assignment);
		// Remaining units follow actuals only while the activity is in progress.
		if (activity.getActivityStatus() != ActivityStatus.IN_PROGRESS)
			return;

		boolean bPctChanged = false;
		// Check whether the activity actual units match the duration percent
		// complete of its planned units.
		if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish)
				|| activity.isFieldChanged(ActivityDef.ID_PlannedFinish))
		{
			CalendarFacade cal = getCalendar2(activity);
			Duration originalDuration = ActivityAssignmentDatesUtil.getDuration(cal,
					activity.getActivityStatus(), activity.getPlannedStart(),
					activity.getPlannedFinish(), activity.getSuspendDate(), activity.getResumeDate(),
					ActivityAssignmentDatesUtil.PLANNED);
			Duration remDuration = ActivityAssignmentDatesUtil.getDuration(cal,
					activity.getActivityStatus(), activity.getRemainingStart(),
					activity.getRemainingFinish(), activity.getSuspendDate(),
					activity.getResumeDate(), ActivityAssignmentDatesUtil.REMAINING);

			// get duration complete percentage
			double dDurCompetePct = 0d;
			// Percent complete is (original - remaining) / original, and stays 0 unless original
			// is positive and longer than remaining. Example: original 10, remaining 4 gives 0.6.
			if ((originalDuration.compareTo(0.0) > 0)
					&& (originalDuration.compareTo(remDuration) > 0))
				dDurCompetePct = (originalDuration.doubleValue() - remDuration.doubleValue())
				/ originalDuration.doubleValue();

			if (assignment.getResourceType() == ResourceType.LABOR)
			{
				Unit activityALU = activity.getActualLaborUnits();
				if (activityALU == null)
					activityALU = Unit.ZERO_UNIT;

				Unit activityPLU = activity.getPlannedLaborUnits();
				if (activityPLU == null)
					activityPLU = Unit.ZERO_UNIT;

				// This is an exact double comparison. Only when the activity's actual labor units
				// equal planned times percent complete exactly is bPctChanged set, which then
				// skips the remaining-units recompute below. Resource types other than labor and
				// nonlabor leave it false.
				if (activityALU.compareTo(activityPLU.doubleValue() * dDurCompetePct) == 0)
					bPctChanged = true;

			} else if (assignment.getResourceType() == ResourceType.NONLABOR)
			{
				Unit activityANLU = activity.getActualNonLaborUnits();
				if (activityANLU == null)
					activityANLU = Unit.ZERO_UNIT;

				Unit activityPNLU = activity.getPlannedNonLaborUnits();
				if (activityPNLU == null)
					activityPNLU = Unit.ZERO_UNIT;

				if (activityANLU.compareTo(activityPNLU.doubleValue() * dDurCompetePct) == 0)
					bPctChanged = true;
			}
		}

		// Remaining units are recomputed only when the activity does not add actual to remaining,
		// RemainingUnits was not edited directly, and the percent check above did not match.
		if (!isActivityAddActualToRemaining(getActivity(assignment))
				&& !assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits) && !bPctChanged)
		{
			Unit olActRegUnits = (Unit) assignment
					.getOriginalValue(AssignmentDef.ID_ActualRegularUnits);
			Unit olActOvertimeUnits = (Unit) assignment
					.getOriginalValue(AssignmentDef.ID_ActualOvertimeUnits);

			// Old total comes from the original values of ActualRegularUnits and
			// ActualOvertimeUnits, and new total from the current regular and overtime units.
			// computeRemainingValue receives both together with the current remaining and
			// at-completion units.
			Unit olActualUnits = new Unit(
					olActRegUnits.doubleValue() + olActOvertimeUnits.doubleValue());

			double newActualUnits = assignment.getActualRegularUnits().doubleValue()
					+ assignment.getActualOvertimeUnits().doubleValue();
			Unit actualUnits = new Unit(newActualUnits);

			Unit remUnits = new Unit(
					computeRemainingValue(assignment, olActualUnits, actualUnits,
							assignment.getRemainingUnits(), assignment.getAtCompletionUnits()));
			assignment.setRemainingUnits(remUnits);
		}
	}

	/**
	 * Method to be used to adjust the actual cost when the This Period Cost
	 * changes.
	 *
	 * Incorporate the actual this period cost to the assignment's actual cost and
	 * set the new value to the assignment's actual cost.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void adjustActualCostForThisPeriod(Assignment assignment) throws PhoenixException
	{
		Projwbs project = getProjectWbs(assignment);
		// Same delta rule as for units, using the total actual cost in ActualCost and
		// ActualThisPeriodCost. A direct edit of ActualCost suppresses it.
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0
				&& !(assignment.isFieldChanged(AssignmentDef.ID_ActualCost)))
		{
			Cost actThisPeriodCost = assignment.getActualThisPeriodCost();
			if (actThisPeriodCost == null)
				actThisPeriodCost = Cost.ZERO_COST;

			Cost oldActThisPeriodCost = (Cost) assignment
					.getOriginalValue(AssignmentDef.ID_ActualThisPeriodCost);
			if (oldActThisPeriodCost == null)
				oldActThisPeriodCost = Cost.ZERO_COST;

			Cost actCost = getActualCostTotal(assignment);

			// Incorporate the actual this period cost to the assignment's actual
			// cost and set the new value to the assignment's actual cost.
			assignment.setActualCost(new Cost(actCost.doubleValue()
					+ actThisPeriodCost.doubleValue() - oldActThisPeriodCost.doubleValue()));
		}

	}

	/**
	 * Keeps the actual cost consistent with the actual regular and overtime
	 * cost, depending on which of them were changed, and updates the remaining
	 * cost of an in-progress activity.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void distributeActualCost(Assignment assignment) throws PhoenixException
	{
		Cost actualCost = getActualCostTotal(assignment);

		if ((actualCost == null) || (actualCost.compareTo(0.0) == 0))
		{
			// Initialize the values related to actual cost
			assignment.setActualCost(Cost.ZERO_COST);
			assignment.setActualRegularCost(Cost.ZERO_COST);
			assignment.setActualOvertimeCost(Cost.ZERO_COST);

			// With zero actual cost on a not-started activity that is not syncing units from cost
			// and links remaining to planned, remaining cost is copied from planned cost. If the
			// project does not copy, change flag 3 is set instead.
			if (getActivityStatus(assignment) == ActivityStatus.NOT_STARTED)
			{
				if (!shouldSyncUnitsFromCost(assignment))
				{
					if (isActivityLinkRemainingToPlanned(getActivity(assignment)))
					{
						if (shouldProjectCopyPlannedToRemaining(getActivity(assignment)))
							assignment.setRemainingCost(assignment.getPlannedCost());
						else
							recalcFlags.set(ActivityDataChangeType.REMAIN);
					}
				}
			}
		} else
		{
			ActivityStatus status = getActivityStatus(assignment);

			// any non-zero actual (when activity is not started) will move to
			// started state
			if (status == ActivityStatus.NOT_STARTED && shouldSyncUnitsFromCost(assignment))
				changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);

			Cost acRegCostOld = (Cost) assignment.getOriginalValue(AssignmentDef.ID_ActualRegularCost);
			if (acRegCostOld == null)
				acRegCostOld = Cost.ZERO_COST;

			Cost acOvertimeCostOld = (Cost) assignment
					.getOriginalValue(AssignmentDef.ID_ActualOvertimeCost);
			if (acOvertimeCostOld == null)
				acOvertimeCostOld = Cost.ZERO_COST;

			if ((acRegCostOld.compareTo(0.0) >= 0) && (acOvertimeCostOld.compareTo(0.0) >= 0)
					&& (actualCost.compareTo(0.0) >= 0))
			{
				if (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) && !assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost))
				{
					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					if (actualCost.compareTo(acOvertimeCost) >= 0)
					{
						// if (# actual cost >= # overtime cost), set # actual regular
						// cost = (# actual cost - # actual overtime cost)
						assignment.setActualRegularCost(
								new Cost(actualCost.doubleValue() - acOvertimeCost.doubleValue()));
					} else if (acOvertimeCost.compareTo(0.0) > 0)
					{
						// split the actual cost proportionally between overtime and
						// regular cost
						double room = (acOvertimeCost.doubleValue() + acRegCost.doubleValue());
						Cost newAcOvertimeCost = new Cost(
								acOvertimeCost.doubleValue() * actualCost.doubleValue() / room);
						assignment.setActualOvertimeCost(newAcOvertimeCost);

						Cost newAcRegCost = new Cost(
								acRegCost.doubleValue() * actualCost.doubleValue() / room);
						assignment.setActualRegularCost(newAcRegCost);
					}
				} else if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) == false)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					if (actualCost.compareTo(acOvertimeCost) < 0)
					{
						assignment.setActualRegularCost(Cost.ZERO_COST);
						assignment.setActualCost(acOvertimeCost);
					} else
					{
						assignment.setActualRegularCost(
								new Cost(actualCost.doubleValue() - acOvertimeCost.doubleValue()));
					}
				} else if (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) == false)
				{
					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					if (actualCost.compareTo(acRegCost) < 0)
					{
						assignment.setActualOvertimeCost(Cost.ZERO_COST);
						assignment.setActualCost(acRegCost);
					} else
					{
						assignment.setActualOvertimeCost(
								new Cost(actualCost.doubleValue() - acRegCost.doubleValue()));
					}
				} else // else if (actual regular cost and overtime cost are
				// changed)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					assignment.setActualCost(
							new Cost(acOvertimeCost.doubleValue() + acRegCost.doubleValue()));
				}
			} else
			{
				// negative values involved; the remaining cost is left unchanged
				if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) == false)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;
					assignment.setActualRegularCost(
							new Cost(actualCost.doubleValue() - acOvertimeCost.doubleValue()));
				} else if (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) == false)
				{
					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;
					assignment.setActualOvertimeCost(
							new Cost(actualCost.doubleValue() - acRegCost.doubleValue()));
				} else // else if (actual regular cost and overtime cost are
				// changed)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					assignment.setActualCost(
							new Cost(acOvertimeCost.doubleValue() + acRegCost.doubleValue()));
				}
				// The early return skips the remaining-cost update below whenever negative values
				// are involved.
				return;
			}
		}

		// Update Remaining Cost
		if ((!assignment.isFieldChanged(AssignmentDef.ID_RemainingCost))
				&& !isActivityAddActualToRemaining(getActivity(assignment))
				&& getActivity(assignment).getActivityStatus() == ActivityStatus.IN_PROGRESS)
		{

			Cost atCompletionCost = assignment.getAtCompletionCost();
			Cost acCostTotal = getActualCostTotal(assignment);

			// compute remaining cost
			Cost remainingCost = null;

			// Remaining is at completion minus actual, floored at zero. Example: at completion 100
			// and actual 30 give 70. Actual 120 gives 0.
			if (acCostTotal.compareTo(atCompletionCost) > 0)
			{
				remainingCost = Cost.ZERO_COST;
			} else
			{
				remainingCost = new Cost(atCompletionCost.doubleValue() - acCostTotal.doubleValue());
			}
			assignment.setRemainingCost(remainingCost);

		}
	}

	/**
	 * Update Remaining Cost
	 *
	 * When Actual updated for In Progress activities, the Remaining Cost is
	 * recomputed from the change of the actual cost.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void updateRemainingCost(Assignment assignment) throws PhoenixException
	{
		Activity activity = getActivity(assignment);
		if (activity.getActivityStatus() != ActivityStatus.IN_PROGRESS)
			return;

		// Same rule as for units but without the percent-complete check. Old actual is the sum of
		// the original values of ActualRegularCost and ActualOvertimeCost, and new actual is the
		// sum of the current regular and overtime cost.
		if (!isActivityAddActualToRemaining(getActivity(assignment))
				&& !assignment.isFieldChanged(AssignmentDef.ID_RemainingCost))
		{
			Cost olActRegCost = (Cost) assignment.getOriginalValue(AssignmentDef.ID_ActualRegularCost);
			Cost olActOtCost = (Cost) assignment.getOriginalValue(AssignmentDef.ID_ActualOvertimeCost);

			Cost olActualCost = new Cost(olActRegCost.doubleValue() + olActOtCost.doubleValue());

			double newActualCost = assignment.getActualRegularCost().doubleValue()
					+ assignment.getActualOvertimeCost().doubleValue();
			Cost actualCost = new Cost(newActualCost);

			Cost remCost = new Cost(
					computeRemainingValue(assignment, olActualCost, actualCost,
							assignment.getRemainingCost(), assignment.getAtCompletionCost()));
			assignment.setRemainingCost(remCost);
		}
	}

	private BOFieldException validateRemainingFinish(Assignment assignment,
			BOFieldException fieldErr) throws PhoenixException
	{
		BOFieldException e = fieldErr;

		EndDate remFinish = assignment.getRemainingFinish();
		ActivityStatus status = getActivityStatus(assignment);

		// Validation
		if (remFinish != null)
		{
			// Remaining Finish cannot be set when activity is COMPLETED
			if (status == ActivityStatus.COMPLETED)
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.CannotSetRemfinishWhenActivityCompleted");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}

			// Remaining Finish Date cannot be earlier than data date.
			java.sql.Date dataDate = getDataDate(getActivity(assignment));

			if (!suppressDateChecks && (dataDate != null) && (compareDates(remFinish, dataDate) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remfinishbefore");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}

			// Remaining Finish Date cannot be earlier than assignment actual start
			BeginDate actualStart = assignment.getActualStart();
			if ((actualStart != null) && (compareDates(remFinish, actualStart) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remfinishearlierActStart");
				// Unlike the other checks, this one throws at once instead of adding to e, so
				// errors already chained in e are not returned with it.
				throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, strMsg);
			}

			// Remaining Finish Date cannot be earlier than the assignment remaining
			// start
			BeginDate remainingStart = assignment.getRemainingStart();
			// Finish may equal remaining start. Only a strictly earlier finish is rejected.
			if ((remainingStart != null) && (compareDates(remFinish, remainingStart) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.RemFinishearlyRemStart");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}
		} else
		// remFinish == null
		{
			// A null remaining finish is an error only for not-started or in-progress activities.
			if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.noremfinish");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}
		}

		return e;
	}
	
    /**
     * A negative value is rejected only when the activity's duration type is FIXED_UNITS or
     * FIXED_UNITS_PER_TIME; for any other duration type it is accepted. The error is appended to
     * the given exception, which is returned unchanged when there is nothing to report.
     */
    private BOFieldException validateNonNegativeUnits(Assignment assignment,
                               int fieldId,
                               BOFieldException fieldError) throws PhoenixException {
        if(isNegative((BusinessObject) assignment, fieldId)) {
            DurationType dType =
            getActivity(assignment).getDurationType();
            if(dType == DurationType.FIXED_UNITS ||
                dType == DurationType.FIXED_UNITS_PER_TIME) {
                String errMsg = getPTransaction().getStringLocalizer().
                        getLocalString("err.negativevalue2");
                return BOFieldException.addFieldError(
                        fieldError, AssignmentDef.
                        ASSIGNMENT_DEF.getFieldName(fieldId), errMsg);
            }
        }
        return fieldError;
    }

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativePlannedUnits(Assignment assignment,
                                                        BOFieldException bfe)
        throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_PlannedUnits,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativePlannedCost(Assignment assignment,
                                                        BOFieldException bfe)
            throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_PlannedCost,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativePlannedUnitsPerTime(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_PlannedUnitsPerTime,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeRemainingUnits(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_RemainingUnits,bfe);
	}

	
	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeRemainingCost(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_RemainingCost,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeRemainingUnitsPerTime(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_RemainingUnitsPerTime,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeAtCompletionUnits(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_AtCompletionUnits,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeAtCompletionCost(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_AtCompletionCost,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeUnitPercentComplete(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,AssignmentDef.ID_UnitPercentComplete,bfe);
	}

	/**
	 * Keeps CostPerQuantity in step with the price fields. When PricePerUnit is
	 * changed and CostPerQuantity is not, CostPerQuantity takes PricePerUnit.
	 * When PricePerTime is changed and CostPerQuantity is not, CostPerQuantity
	 * is parsed from PricePerTime. When CostPerQuantity is changed and units are
	 * synchronized from cost, the recalculation flags are set.
	 * 
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void syncCostPerQuantity (Assignment assignment) 
	throws PhoenixException {
		//if PricePerUnit is changed and CostPerQuantity is not changed, 
		// take PricePerUnit as CostPerQuantity.
		if (!assignment.isFieldChanged(AssignmentDef.ID_CostPerQuantity)
				&& assignment.isFieldChanged(AssignmentDef.ID_PricePerUnit)) {
			assignment.setCostPerQuantity(assignment.getPricePerUnit());
		}
		//if PricePerTime is changed and CostPerQuantity is not, 
		// derive CostPerQuantity from PricePerTime.
		if (!assignment.isFieldChanged(AssignmentDef.ID_CostPerQuantity)
				&& assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)) {
			StrCostPerUnit pricePerTime = assignment.getPricePerTime();
			// A null or empty PricePerTime clears CostPerQuantity instead of failing.
			if (pricePerTime == null || pricePerTime.toString() == null 
					|| pricePerTime.toString().length() <= 0) {
				assignment.setCostPerQuantity(null);
			} else {
				//the price is the part before ','
				String priceStr = pricePerTime.toString();
				// The price is the text before the first comma, so "12.5,x" parses to 12.5.
				// Everything after the comma is ignored here.
				priceStr = priceStr.substring(0, priceStr.indexOf(','));
				double price = 0.0;
				// A price that does not parse becomes a field error on PricePerTime. The localized
				// message names the bad text and the parse exception is kept as the cause.
				try {
					price = Double.parseDouble(priceStr);
				} catch (Exception e) {
					String localizedMessage = getPTransaction().getStringLocalizer()
							.getFormattedLocalString("err.invalidpriceval", 
									new String[]{priceStr});
					
					BOFieldException bfe = new BOFieldException(
							AssignmentDef.FLD_PricePerTime, localizedMessage);
					bfe.initCause(e);
					throw bfe;
				}
				assignment.setCostPerQuantity(new Cost(price));
			}
		}
		//if CostPerQuantity is changed and units are synchronized from cost,
		//flag the dependent values for recalculation.
		if (assignment.isFieldChanged(AssignmentDef.ID_CostPerQuantity) 
				&& isSyncUnitsFromCostEnabled(assignment)) {
			actualsChanged = true;
			actualLinkedApplied = true;
			curvesChanged = true;
		}
	}
	
	
	 /**
	 * Sets the dirty flags 1, 2 and 3.
	 * @exception PhoenixException
	 */
	private void flagActualsDirty(Assignment assignment)
			throws PhoenixException {
		recalcFlags.set(ActivityDataChangeType.PLAN);
		recalcFlags.set(ActivityDataChangeType.ACTUAL);
		recalcFlags.set(ActivityDataChangeType.REMAIN);
	}

	/**
	 * Unless the ActivityStatus is InProgress or Completed, we can't modify 
	 * ActualThisPeriodUnits at assignment level.
	 * 
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateActualThisPeriodUnits(Assignment assignment,
																											BOFieldException bfe)
																					throws PhoenixException {
		Unit actualThisPeriodUnits = assignment.getActualThisPeriodUnits();
		// A null or zero value is allowed in any activity status. Only a non-zero value requires
		// IN_PROGRESS or COMPLETED.
		if(actualThisPeriodUnits != null && actualThisPeriodUnits.compareTo(0.0) != 0) {
			ActivityStatus currentStatus = getActivityStatus(assignment);
			if(!(currentStatus == ActivityStatus.IN_PROGRESS
						|| currentStatus == ActivityStatus.COMPLETED)) {
				String errMsg = getPTransaction().getStringLocalizer().getLocalString(
																	"err.cannotModifyAssignmentThisPeriodUnits");
				// Import tolerates this rule as a logged warning instead of a field error.
				if(!getPTransaction().doingImport()) {
					bfe = BOFieldException.addFieldError(
																								bfe,
																								"ActualThisPeriodUnits",
																								errMsg);
				} else {
					LogMgrRegistry.getLogger2(AssignmentUE.class).warn(errMsg);
				}
			}
		}
		return bfe;
	}

	/**
	 * If Resource is Material, we can't modify overtime fields at assignment level.
	 * 
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateOvertimeFields(Assignment assignment,
																									BOFieldException bfe)
																					throws PhoenixException {
		
		Resource newResource = null;
		// When the resource is being changed, the new resource is checked. Otherwise the resource
		// from the original value is used, so the rule always applies to the resource in effect
		// after the update.
		if(assignment.isFieldChanged(AssignmentDef.ID_ResourceId)) {
			newResource = getResource(assignment);
		} else {
			ObjectId resourceId = (ObjectId) assignment.getOriginalValue(
																					AssignmentDef.ID_ResourceId);
			newResource = getResource(resourceId);
		}

		if(newResource != null &&
				ResourceType.MATERIAL == newResource.getResourceType()) {
			String errMsg = getPTransaction().getStringLocalizer().getLocalString(
						"err.cannotModifyAssignmentOvertimeFields");
			// During import the violation is only logged as a warning and the update goes on.
			// Otherwise it is reported as a field error.
			if(!getPTransaction().doingImport()) {
				bfe = BOFieldException.addFieldError(bfe,
							"ActualOvertimeCost,ActualOvertimeUnits,OvertimeFactor",
							errMsg);

			} else {
				LogMgrRegistry.getLogger2(AssignmentUE.class).warn(errMsg);
			}
		}
		return bfe;
	}

	/**
	 * If RateSource is not Override, we can't modify PricePerUnit.
	 * 
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validatePricePerUnit(Assignment assignment,
	                                              BOFieldException bfe)
			throws PhoenixException {

		// Any rate source other than OVERRIDE rejects PricePerUnit. The message names both fields
		// by their localized titles.
		if(assignment.getRateSource() != RateSource.OVERRIDE) {
			String errMsg = getPTransaction().getStringLocalizer().getFormattedLocalString(
		    "err.cannotModifyPricePerUnit",
		    new Object[] { getPTransaction().getFieldTitle(AssignmentDef.
				                                   ASSIGNMENT_BO_NAME,
			                                   "PricePerUnit"),
			                 getPTransaction().getFieldTitle(AssignmentDef.ASSIGNMENT_BO_NAME,
				                                   "RateSource") });
			// As with the other rules, import logs a warning instead of failing.
			if(!getPTransaction().doingImport()) {
				bfe = BOFieldException.addFieldError(bfe,
				      "PricePerUnit",
				      errMsg);
			} else {
				LogMgrRegistry.getLogger2(AssignmentUE.class).warn(errMsg);
			}
		}
		return bfe;
	}

	private BOFieldException validateResourceSpread(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		Activity activity = getActivity(assignment);
        DurationType dType = activity.getDurationType();
        // Spread editing requires FIXED_DURATION or FIXED_DURATION_AND_UNITS. When discarding is
        // allowed the spread is dropped instead of rejected.
        if(dType != DurationType.FIXED_DURATION &&
                dType != DurationType.FIXED_DURATION_AND_UNITS) {
            if(isSpreadDiscardAllowed()) {
                //clear the resource curve details for non fixed duration
                //activity or duration type.
                assignment.setResourceAssignmentSpread(null);
                // The curve fields PlannedCurve, ActualCurve and RemainingCurve are reset together
                // with the spread so no curve value remains once the spread is gone.
                assignment.resetField(AssignmentDef.ID_PlannedCurve);
                assignment.resetField(AssignmentDef.ID_ActualCurve);
                assignment.resetField(AssignmentDef.ID_RemainingCurve);
            } else {
                bfe = BOFieldException.addFieldError(bfe,
				          "ResourceAssignmentSpread",
				          getPTransaction().
                          getStringLocalizer().
                          getLocalString("err.editbucketrequirefixeddrtn"));
            }
        }

        // Check the edited buckets.
        if(assignment.isFieldChanged(AssignmentDef.ID_ResourceAssignmentSpread)) {
            // The spread is read after the duration-type block above. If that block discarded the
            // spread, this is null and the hourly and remaining-units checks are skipped.
            ResourceAssignmentSpread spread =
                    assignment.getResourceAssignmentSpread();
            if(spread != null &&
                spread.getSpreadBucketTypeEnum() ==
                SpreadBucketType.SBT_HOUR) {
                if(isSpreadDiscardAllowed()) {
                    //clear the resource curve details for hourly bucket.
                    assignment.setResourceAssignmentSpread(null);
                    assignment.resetField(AssignmentDef.ID_PlannedCurve);
                    assignment.resetField(AssignmentDef.ID_ActualCurve);
                    assignment.resetField(AssignmentDef.ID_RemainingCurve);
                } else {
                    bfe = BOFieldException.addFieldError(bfe,
                              "ResourceAssignmentSpread",
                              getPTransaction().
                                       getStringLocalizer().
                                       getLocalString("err.editbucketonhourlyorshiftnotsupported"));
                }
            }
            // The remaining-units curve of a completed activity, or of an assignment without
            // RemainingStart, may not be edited. When discarding is allowed this check is skipped
            // entirely.
            if((activity.getActivityStatus() == ActivityStatus.COMPLETED ||
                assignment.getRemainingStart() == null) &&
               !isSpreadDiscardAllowed()) {
                // For completed activity or missing remaining start, the
                // remaining units curve must not be edited
                if(spread != null && spread.isRemainingUnitsEdited()) {
                    bfe =
                            BOFieldException.addFieldError(bfe, "ResourceAssignmentSpread",
                                                           transaction.getStringLocalizer().
                                                           getLocalString("err.editremainingbucketincompletedactivity"));
                }
            }
        }
		return bfe;
	}

	private BOFieldException validateSpreadPlannedCurve(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		return validateSpreadCurveField(assignment,AssignmentDef.ID_PlannedCurve,bfe);
	}

	private BOFieldException validateSpreadActualCurve(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		return validateSpreadCurveField(assignment,AssignmentDef.ID_ActualCurve,bfe);
	}

	private BOFieldException validateSpreadRemainingCurve(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		return validateSpreadCurveField(assignment,AssignmentDef.ID_RemainingCurve,bfe);
	}

	private BOFieldException validateSpreadCurveField(Assignment assignment,int fid,BOFieldException bfe) throws PhoenixException {

		// An empty or null curve value needs no spread validation. Each non-empty curve field runs
		// the full spread validation again, so the same error can be added more than once.
		String curveProfile = (String) assignment.getValue(fid);
		if(curveProfile != null && curveProfile.length() > 0) {
            bfe = validateResourceSpread(assignment,bfe);
		}
		return bfe;
	}

    /**
     * Planned, then remaining, then actual dates. Each check throws on its first violation, so
     * later groups are not checked and earlier side effects such as status changes or cleared
     * dates may already have happened.
     */
    private void validateDates(Assignment assignment) throws
        PhoenixException {
        validatePlannedDates(assignment);
        validateRemainingDates(assignment);
        validateActualDates(assignment);
    }

	/****************************************
	 * PlannedStart should not be null
	 * PlannedFinish should not be null
	 * PlannedStart should not be earlier than the data date
	 * PlannedFinish must not be earlier than ProjectPlannedStart
	 * PlannedFinish must not be earlier than PlannedStart
	 ****************************************/

	private void validatePlannedDates(Assignment assignment) throws PhoenixException {
		Activity activity = getActivity(assignment);
		if(assignment.isFieldChanged(AssignmentDef.ID_PlannedStart)) {
			BeginDate plannedStart = assignment.getPlannedStart();
			if(plannedStart == null) {
				String errMsg = getPTransaction().
						getStringLocalizer().getLocalString("err.planstartnull");
				throw new BOFieldException(AssignmentDef.FLD_PlannedStart, errMsg);
			}
			java.sql.Date dataDate = getDataDate(activity);
			// The data-date limit applies only when project date limits are enforced and a data
			// date exists. The null check on PlannedStart always applies.
			if(!suppressDateChecks && dataDate != null) {
				if(compareDates(plannedStart, dataDate) < 0) {
					String errMsg = getPTransaction().getStringLocalizer().
							getLocalString("err.planstartearlierproj");
					throw new BOFieldException(AssignmentDef.FLD_PlannedStart, errMsg);
				}
			}
		}
		if(assignment.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
			EndDate plannedFinish = assignment.getPlannedFinish();
			if(plannedFinish == null) {
				String errMsg = getPTransaction().
						getStringLocalizer().getLocalString("err.planfinishnull");
				throw new BOFieldException(AssignmentDef.FLD_PlannedFinish, errMsg);
			}
			Projwbs projwbs = getProjectWbs(assignment);
			// The project planned-start limit is optional, but PlannedFinish before PlannedStart
			// is always rejected.
			if(!suppressDateChecks && compareDates(plannedFinish, projwbs.getProjectPlannedStart()) < 0) {
				String errMsg = getPTransaction().getStringLocalizer().
						getLocalString("err.planfinishearlyprojplan");
				throw new BOFieldException(AssignmentDef.FLD_PlannedFinish, errMsg);
			}
			if(compareDates(plannedFinish, assignment.getPlannedStart()) < 0) {
				String errMsg = getPTransaction().getStringLocalizer().
						getLocalString("err.planfinishearlyplanstart");
				throw new BOFieldException(AssignmentDef.FLD_PlannedFinish, errMsg);
			}
		}
	}

	/****************************************
	 7.RemainingStart should not be null, if the ActivityStatus is IN_PROGRESS or NOT_STARTED 
	 8.If RemainingStart is null, then set RemainingFinish = null. 
	 9.RemainingStart should not be earlier than ActualStart 
	 10.RemainingStart must not be later than RemainingFinish
	 11.if the status is COMPLETED and setting the remaining start, change activity status to IN_PROGRESS
	 12.If RemainingFinish is null, and if the ActivityStatus is IN_PROGRESS or NOT_STARTED then throw error
	 13.RemainingFinish should not be earlier than the data date
	 14.RemainingFinish should not be earlier than ActualStart
	 15.If RemainingFinish is earlier than ActualFinish then set ActualFinish to null
	 16.If RemainingFinish is earlier than RemainingStart, then throw an error
	 17.If the status is COMPLETED and setting the remaining finish, change activity status to IN_PROGRESS 
	 ****************************************/
	private void validateRemainingDates(Assignment assignment) throws PhoenixException {
		Activity activity = getActivity(assignment);
		// Status is read once here. A change to IN_PROGRESS made while checking RemainingStart
		// does not affect the RemainingFinish checks below, which still see the old status.
		ActivityStatus status = activity.getActivityStatus();
		if(assignment.isFieldChanged(AssignmentDef.ID_RemainingStart)) {
			BeginDate remainingStart = assignment.getRemainingStart();
			if(remainingStart == null) {
				// RemainingFinish is cleared before the status check. It is already null when the
				// error is thrown for NOT_STARTED or IN_PROGRESS.
				assignment.setRemainingFinish(null);
				if(status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remstartnull");
					throw new BOFieldException(AssignmentDef.FLD_RemainingStart, errMsg);
				}
			} else {				
				if(assignment.getActualStart() != null &&
					compareDates(remainingStart, assignment.getActualStart()) < 0) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remstartearlyactstart");
					throw new BOFieldException(AssignmentDef.FLD_RemainingStart, errMsg);
				}
				if(assignment.getRemainingFinish() != null && 
					compareDates(remainingStart, assignment.getRemainingFinish()) > 0) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remstartletremfinish");
					throw new BOFieldException(AssignmentDef.FLD_RemainingStart, errMsg);
				}
				// Giving a completed activity a remaining start reopens it as IN_PROGRESS.
				if(status == ActivityStatus.COMPLETED) {
					changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
				}
			}
		}
		if(assignment.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
			EndDate remainingFinish = assignment.getRemainingFinish();
			if(remainingFinish == null) {
				if(status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS) {
					String errMsg = getPTransaction().getStringLocalizer().
							getLocalString("err.remfinnotnullactnotsta");
					throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
				}
				// Clearing RemainingFinish on an activity not NOT_STARTED or IN_PROGRESS also
				// clears RemainingStart, keeping the pair both set or both null.
				assignment.setRemainingStart(null);
			} else {
				java.sql.Date dataDate = getDataDate(activity);
				if(!suppressDateChecks && dataDate != null) {
					if(compareDates(remainingFinish, dataDate) < 0) {
						String errMsg = getPTransaction().getStringLocalizer().
								getLocalString("err.remfinnotnullactnotsta");
						throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
					}
				}
				BeginDate actualStart = assignment.getActualStart();
				if(actualStart != null) {
					if(compareDates(remainingFinish, actualStart) < 0) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remfinishearlierActStart");
						throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
					}
				}
				EndDate actualFinish = assignment.getActualFinish();
				if(actualFinish != null &&
						compareDates(remainingFinish, actualFinish) < 0) {
					// A remaining finish before the actual finish clears ActualFinish instead of
					// raising an error.
					assignment.setActualFinish(null);
				}
				BeginDate remainingStart = assignment.getRemainingStart();
				if(remainingStart != null && 
					compareDates(remainingFinish, remainingStart) < 0) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.RemFinishearlyRemStart");
					throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
				}
				// A remaining finish on a completed activity reopens it, and the finish is set
				// again after the status change.
				if(status == ActivityStatus.COMPLETED) {
					changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
					assignment.setRemainingFinish(new EndDate(remainingFinish));
				}

			}
		}
	}

	/****************************************
	 18.If ActualStart is set to null then clear ActualFinish
	 19.ActualStart should not be later than ActualFinish
	 20.If ActualStart is updated and the status is NOT_STARTED, set status to IN_PROGRESS
	 21.If ActualFinish is updated and it is equals to null and the status is COMPLETED, set status to IN_PROGRESS
	 ****************************************/
	private void validateActualDates(Assignment assignment) throws PhoenixException {
		if(assignment.isFieldChanged(AssignmentDef.ID_ActualStart)) {
			BeginDate actualStart = assignment.getActualStart();
			if(actualStart == null) {
				// ActualStart cannot be removed while actual units are above zero.
				if(assignment.getActualUnits().compareTo(0.0) > 0) {
					String errMsg = getPTransaction().getStringLocalizer().
							getLocalString("err.noremoveActStart");
					throw new BOFieldException(AssignmentDef.FLD_ActualStart, errMsg);
				}
				// Removing ActualStart reopens a completed activity, and ActualFinish is always
				// cleared with it.
				if(getActivityStatus(assignment) == ActivityStatus.COMPLETED) {
					changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
				}
				assignment.setActualStart(null);
				assignment.setActualFinish(null);				
			} else {
				EndDate actualFinish = assignment.getActualFinish();
				if(actualFinish != null && compareDates(actualStart, actualFinish) > 0) {
					String errMsg = getPTransaction().
							getStringLocalizer().getLocalString("err.ActStartActFinish");
					throw new BOFieldException(AssignmentDef.FLD_ActualStart, errMsg);
				}
				// Setting an actual start on a not-started activity moves it to IN_PROGRESS.
				if(getActivityStatus(assignment) == ActivityStatus.NOT_STARTED) {
					changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
				}
			}			
		}
		if(assignment.isFieldChanged(AssignmentDef.ID_ActualFinish)) {
			EndDate actualFinish = assignment.getActualFinish();
			if(actualFinish == null) {
				// Clearing ActualFinish reopens a completed activity. A non-null finish only has
				// to be no earlier than ActualStart.
				if(getActivityStatus(assignment) == ActivityStatus.COMPLETED) {
					changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
				}
			}
			else {
				if(assignment.getActualStart() != null) {
					if(compareDates(actualFinish, assignment.getActualStart()) < 0) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.ActFinishActStart");
						throw new BOFieldException(AssignmentDef.FLD_ActualFinish, errMsg);
					}
				}
			}
		}	
	}

    	private void applyActualRules(Assignment assignment) throws
        PhoenixException {
		// The rule util must return exactly four entries, otherwise the whole update fails. A zero
		// entry means no rule applies in that slot. Each non-zero entry is a performed rule code
		// whose actual value is derived, and every derivation sets the ACTUAL recalc flag.
		int[] performedRules = AssignmentActualRuleUtil.
				getPerformedRules(assignment);
		if(performedRules == null || performedRules.length !=
				4) {
			throw new PhoenixException(
					"Error in finding actual value business rules.");
		}
		for(int i = 0; i < performedRules.length; i++) {

			int calcType = performedRules[i];

			if(calcType == 0) {
				continue;
			}
			deriveActualValues(assignment, calcType);
			recalcFlags.set(ActivityDataChangeType.ACTUAL);

		}
	}
	

	private void updateActualThisPeriod(Assignment assignment) throws PhoenixException {
		Projwbs project = getProjectWbs(assignment);
		
		if (project == null) {
			throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF);
		}

		// When this flag is YES, the this-period values follow every edit of the regular or
		// overtime actuals; otherwise they change only through the branch at the end.
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0) {
			// Actual this period is linked with actual regular and overtime
			if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) || assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)) {
				if (!calledByCreateEngine) {
					Unit actualRegUnits = assignment.getActualRegularUnits();
					Unit actualOtUnits = assignment.getActualOvertimeUnits();
					Unit origActualUnits = (Unit) assignment.getOriginalValue(AssignmentDef.ID_ActualUnits);
					Unit origActualThisPeriodUnits = (Unit) assignment.getOriginalValue(AssignmentDef.ID_ActualThisPeriodUnits);
					double actualUnitsVal = (actualRegUnits == null ? 0 : actualRegUnits.doubleValue()) + (actualOtUnits == null ? 0 : actualOtUnits.doubleValue());
					double origActualUnitsVal = origActualUnits == null ? 0 : origActualUnits.doubleValue();
					double origActualThisPeriodUnitsVal = origActualThisPeriodUnits == null ? 0 : origActualThisPeriodUnits.doubleValue();
					// This period = new actual total - original actual total + original
					// this-period value. Example: regular 30 + overtime 10 = 40, original actual
					// 25, original this period 5, giving 40 - 25 + 5 = 20.
					double dThisPeriodUnits = actualUnitsVal - origActualUnitsVal + origActualThisPeriodUnitsVal;
					
					// If the past period units changed too, only adjust when that change differs
					// from the change of the actuals
					if (assignment.isFieldChanged(AssignmentDef.ID_TotalPastPeriodUnits)) {
						double thisPeriodAdjustment  = actualUnitsVal - origActualUnitsVal; //adjustment of Actuals
						Unit originalTotalPastPeriodUnits = engineUtils.getSafeUnit((Unit) assignment.getOriginalValue(AssignmentDef.ID_TotalPastPeriodUnits));
						Unit currentTotalPastPeriodUnits = engineUtils.getSafeUnit((Unit) assignment.getValue(AssignmentDef.ID_TotalPastPeriodUnits));
						double pastPeriodAdjustment = currentTotalPastPeriodUnits.doubleValue()- originalTotalPastPeriodUnits.doubleValue(); //adjustment of PastPeriod
						// If TotalPastPeriodUnits moved by exactly the same amount as the actuals,
						// that change counts as past-period work and this-period units stay as they
						// were. Example: actuals +15 and past period +8 give 20 - 8 = 12; past
						// period +15 changes nothing.
						if (DoubleType.NE(pastPeriodAdjustment,thisPeriodAdjustment)) {
							assignment.setActualThisPeriodUnits(new Unit(dThisPeriodUnits - pastPeriodAdjustment));
						}
					}
					else {
						assignment.setActualThisPeriodUnits(new Unit(dThisPeriodUnits));
					}
				} else {
					// ThisPeriod units are the sum of ActualRegularUnits and ActualOvertimeUnits,
					// less the past period units when those changed
					Unit actualRegUnits = assignment.getActualRegularUnits();
					Unit actualOtUnits = assignment.getActualOvertimeUnits();
					double actualUnitsVal = (actualRegUnits == null ? 0 : actualRegUnits
							.doubleValue())
							+ (actualOtUnits == null ? 0
									: actualOtUnits.doubleValue());
					if (assignment.isFieldChanged(AssignmentDef.ID_TotalPastPeriodUnits)) {
						// A new assignment has no original values, so this period is the whole
						// actual total minus the past-period units.
						double dThisPeriodUnits = actualUnitsVal - assignment.getTotalPastPeriodUnits().doubleValue();
						assignment.setActualThisPeriodUnits(new Unit(dThisPeriodUnits));
					}
					else {
						assignment.setActualThisPeriodUnits(new Unit(actualUnitsVal));
					}
				}				
			}

			if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
					|| assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)) {

				if (!calledByCreateEngine) {
					Cost actualRegCost = assignment.getActualRegularCost();
					Cost actualOtCost = assignment.getActualOvertimeCost();
					Cost origActualCost =  (Cost)assignment.getOriginalValue(AssignmentDef.ID_ActualCost);
					Cost origActualThisPeriodCost = (Cost)assignment.getOriginalValue(AssignmentDef.ID_ActualThisPeriodCost);
					double actualCostVal = (actualRegCost == null ? 0 : actualRegCost.doubleValue())+ (actualOtCost == null ? 0 : actualOtCost.doubleValue());
					double origActualCostVal = origActualCost == null ? 0 : origActualCost.doubleValue();
					double origActualThisPeriodCostVal = origActualThisPeriodCost == null ? 0 : origActualThisPeriodCost.doubleValue();
					// Same arithmetic as the units above. Example: cost 400 + 100 = 500, original
					// actual 300, original this period 50, giving 500 - 300 + 50 = 250.
					double dThisPeriodCost = actualCostVal - origActualCostVal + origActualThisPeriodCostVal;
					// If the past period cost changed too, only adjust when that change differs
					// from the change of the actuals
					if (assignment.isFieldChanged(AssignmentDef.ID_TotalPastPeriodCost)) {
						double thisPeriodAdjustment  = actualCostVal - origActualCostVal; //adjustment of Actuals
						Cost originalTotalPeriodCost = engineUtils.getSafeCost((Cost) assignment.getOriginalValue(AssignmentDef.ID_TotalPastPeriodCost));
						Cost currentTotalPeriodCost = engineUtils.getSafeCost((Cost) assignment.getValue(AssignmentDef.ID_TotalPastPeriodCost));
						double pastPeriodAdjustment = currentTotalPeriodCost.doubleValue()- originalTotalPeriodCost.doubleValue(); //adjustment of PastPeriod
						if (DoubleType.NE(pastPeriodAdjustment,thisPeriodAdjustment)) {
							assignment.setActualThisPeriodCost(new Cost(dThisPeriodCost - pastPeriodAdjustment));
						}						
					}
					else {
						assignment.setActualThisPeriodCost(new Cost(dThisPeriodCost));					
					}
				} else {
					// same as units
					Cost actualRegCost = assignment.getActualRegularCost();
					Cost actualOtCost = assignment.getActualOvertimeCost();
					double actualCostVal = (actualRegCost == null ? 0 : actualRegCost.doubleValue())+ (actualOtCost == null ? 0 : actualOtCost.doubleValue());
					if (assignment.isFieldChanged(AssignmentDef.ID_TotalPastPeriodCost)) {
						double dThisPeriodCost = actualCostVal - assignment.getTotalPastPeriodCost().doubleValue();
						assignment.setActualThisPeriodCost(new Cost(dThisPeriodCost));
					}
					else {
						assignment.setActualThisPeriodCost(new Cost(actualCostVal));
					}
				}
			}
		} else if ((shouldSyncUnitsFromCost(assignment) || calledByCreateEngine)
				&& assignment.isFieldChanged(AssignmentDef.ID_ActualThisPeriodUnits)) {
			calculateCost(assignment, AssignmentDef.ID_ActualThisPeriodUnits, AssignmentDef.ID_ActualThisPeriodCost);
			recalcActivity(getActivity(assignment));
		}
	}
	

	

	private void updatePlannedValues(Assignment assignment) throws PhoenixException {
		// Get the business rules for planned values.
		int[] ruleIds = AssignmentPlannedRuleUtil.getPlannedRules(assignment,getActivity(assignment).getDurationType());

		// Exactly three rule ids are expected; a 0 entry means no rule for that slot and is
		// skipped below.
		if (ruleIds == null || ruleIds.length != 3) {
			throw new PhoenixException("Error in finding planned value business rules.");
		}

		// Run the business rules.
		for (int ruleId : ruleIds) {
			if (ruleId != 0) {
				applyDerivedValues(assignment, ruleId, AssignmentDef.ID_PlannedLag,
						AssignmentDef.ID_PlannedStart, AssignmentDef.ID_PlannedFinish,
						AssignmentDef.ID_PlannedDuration, AssignmentDef.ID_PlannedUnits,
						AssignmentDef.ID_PlannedUnitsPerTime, AssignmentDef.ID_PlannedCost,
						AssignmentDef.ID_CostPerQuantity,
						ActivityDef.ID_PlannedStart);
			
				recalcFlags.set(ActivityDataChangeType.PLAN);
			}
		}

		if (isScheduleFieldChanged(assignment, AssignmentDef.ID_PlannedDuration, AssignmentDef.ID_PlannedStart, AssignmentDef.ID_PlannedFinish)) {
			actualsChanged = true;
		}
		
		// If the activity is in progress and the planned duration or units change,
		// update the actuals curve.
		Activity activity = getActivity(assignment);
		// The actual units are rebuilt from the curve only for an in-progress activity whose
		// percent is linked to actuals, and only when units are synced from cost.
		if ((assignment.isFieldChanged(AssignmentDef.ID_PlannedDuration) || assignment.isFieldChanged(AssignmentDef.ID_PlannedUnits))  ) {
			if (activity.getActivityStatus()==ActivityStatus.IN_PROGRESS && isActivityLinkPctToActual(activity)){
				if (isSyncUnitsFromCostEnabled(assignment)) {
					updateActualUnitsFromCurve(assignment);
				}
			}
		}
	}

	
	private void updateRemainingValues(Assignment assignment)
			throws PhoenixException {

		// The flag is reset on every pass, whether or not any remaining value changes.
		if (costRecalcNeeded) {
			costRecalcNeeded = false;
		}

		// Get rules for Remaining values calc
		Activity activity = getActivity(assignment);

		// Remaining values of a completed activity are never recalculated; the at-completion
		// checks below are skipped too.
		if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
			return;
		}

		DurationType durationType = activity.getDurationType();

				
		// At-completion units drive remaining units only when RemainingUnits was not also edited,
		// so an explicit edit of it takes priority.
		if (assignment.isFieldChanged(AssignmentDef.ID_AtCompletionUnits) && !assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits) ) {
			
			// @At Completion Units/Cost -> Remaining Units/Cost
			Unit safeUnit = engineUtils.getSafeUnit(assignment.getAtCompletionUnits());
			Unit unit= getActualUnitsTotal(assignment);
		
			// Fixed-duration types may end with negative remaining units; every other type rejects
			// an at-completion total below the actuals. Example: at completion 100, actuals 40,
			// remaining 60.
			if (safeUnit.compareTo(unit)<0 && durationType!= DurationType.FIXED_DURATION  &&  durationType!=DurationType.FIXED_DURATION_AND_UNITS) {
				String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.acompunitlessact");
				throw new BOFieldException(AssignmentDef.FLD_AtCompletionUnits, errMsg );
			}
			assignment.setRemainingUnits(new Unit(safeUnit.doubleValue() - unit.doubleValue()));
		} else if (assignment.isFieldChanged(AssignmentDef.ID_AtCompletionCost) && !assignment.isFieldChanged(AssignmentDef.ID_RemainingCost)) {
			Cost safeCost = engineUtils.getSafeCost(assignment.getAtCompletionCost());
			Cost cost= getActualCostTotal(assignment);
			// Same rule for cost: below the actual cost is an error unless the duration type is
			// fixed duration.
			if (safeCost.compareTo(cost)<0 && durationType!= DurationType.FIXED_DURATION && durationType!=DurationType.FIXED_DURATION_AND_UNITS) {
				String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.acompcostlessact");
				throw new BOFieldException(AssignmentDef.FLD_AtCompletionCost, errMsg);
			}
			
			assignment.setRemainingCost(new Cost(safeCost.doubleValue() - cost.doubleValue()));
		}

		int[] ruleIds = AssignmentPlannedRuleUtil.getRemainingRules(assignment,durationType);

		if (ruleIds == null || ruleIds.length != 3) {
			String errMsg = getPTransaction().getStringLocalizer()
					.getLocalString("err.findremvalbusrule");
			throw new PhoenixException(errMsg);
		}

		// Run rules
		for (int ruleId : ruleIds) {
			if (ruleId != 0) {
				applyDerivedValues(assignment, ruleId, AssignmentDef.ID_RemainingLag,
						AssignmentDef.ID_RemainingStart, AssignmentDef.ID_RemainingFinish,
						AssignmentDef.ID_RemainingDuration,
						AssignmentDef.ID_RemainingUnits, AssignmentDef.ID_RemainingUnitsPerTime,
						AssignmentDef.ID_RemainingCost,
						AssignmentDef.ID_CostPerQuantity,
						ActivityDef.ID_RemainingStart
					 );
				
				recalcFlags.set(ActivityDataChangeType.REMAIN);
			}
		}
		
		if (isScheduleFieldChanged(assignment, AssignmentDef.ID_RemainingDuration, AssignmentDef.ID_RemainingStart, AssignmentDef.ID_RemainingFinish)) {
			curvesChanged = true;
		}
	}
	
		

	/**
	 * General method that acts based on the rule passed in. This method applies dates ->
	 * durations conversions.
	 * 
	 * @throws PhoenixException
	 */
	private void applyDerivedValues(Assignment assignment, int ruleType,
			int altDurationField,
			int startField, int finishField, int durationField,
			int unitsField, int unitsPerTimeField, int costField,
			int ratioField,int plannedStartField) throws PhoenixException {

		// Runs one derivation step picked by ruleType, on either the planned or the remaining
		// field set passed in. Unknown rule ids do nothing.
		CalendarFacade calFacade = getCalendar3(assignment);

		Activity activity = getActivity(assignment);
		java.sql.Date plannedStartDate = activity.getDate(plannedStartField);
		Object previousStart = null;
		Object previousFinish = null;
		Object previousDuration = null; 
		double runValue = 0;
		double weight = 0;
		double ratio = 0;
		// Planned fields are passed in, as opposed to remaining ones
		boolean isPlannedFields = (durationField == AssignmentDef.ID_PlannedDuration);
		switch (ruleType) {

		case 11:
			if (isSyncUnitsFromCostEnabled(assignment)  &&  assignment.isFieldChanged(unitsField)) {
				if (isPlannedFields) {
					actualsChanged = true;
				} else {
					curvesChanged = true;
				}
			}
			break;

		case 12:

				// Units = cost / cost per unit, and only when the rate is positive. Example: cost
				// 500 at 25 per unit gives 20 units. A zero or negative rate leaves the units
				// unchanged.
				if (shouldSyncUnitsFromCost(assignment)) {
					// Units from cost and cost per unit
					double costPerUnit = assignment.getDouble(ratioField);
					Cost cost = assignment.getCost(costField);
					if (cost != null) {
						double dCost = cost.doubleValue();
						if (DoubleType.GT(costPerUnit, 0)) {
							assignment.setUnit(unitsField, new Unit(dCost / costPerUnit));
						}
					}
		    
					// Linked actual units are updated only by the planned call, which passes 36 as
					// the units field.
					if (unitsField == AssignmentDef.ID_PlannedUnits) {
						applyActualLinkedUnits(assignment);
					}
				}
				break;

		case 13:

			if (shouldSyncUnitsFromCost(assignment)) {
				// Changing cost per unit ratio
				Unit unit = assignment.getUnit(unitsField);
				Cost cost = assignment.getCost(costField);
				if (unit != null && cost != null) {
					double dUnits = unit.doubleValue();
					double dCost = cost.doubleValue();
					// Cost and units of opposite signs would give a negative rate, so that case is
					// refused.
					if (DoubleType.GT(dCost, 0) && DoubleType.LT(dUnits, 0)
							|| DoubleType.LT(dCost, 0) && DoubleType.GT(dUnits, 0)) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.notallownegativerate");
						throw new BusinessRuleException(errMsg);
					}
					// With zero units the rate keeps its previous value rather than dividing by
					// zero.
					if (DoubleType.NE(dUnits, 0)) {
						assignment.setDouble(ratioField, dCost / dUnits);
					}
				}
			}
			break;

		case 21:
			{
				Duration duration = assignment.getDuration(durationField);
					
				if (duration != null) {
					// Units = units per time x duration. Example: 0.5 x 40 = 20.
					Unit plannedWorkUnits = new Unit(
							assignment.getDouble(unitsPerTimeField)
									* duration.doubleValue());
						
					assignment.setUnit(unitsField, plannedWorkUnits);
					if (unitsField == AssignmentDef.ID_PlannedUnits) {
						applyActualLinkedUnits(assignment);
					}
				}
				break;
			}

		case 22:
			{
				double unitsPerTime = assignment.getDouble(unitsPerTimeField);
				Unit unit = assignment.getUnit(unitsField);
				if (unit != null) {
					double dUnits = unit.doubleValue();
					// A negative duration would result from opposite signs of units and rate, so
					// that case is refused.
					if (DoubleType.GT(unitsPerTime, 0) && DoubleType.LT(dUnits, 0)
							|| DoubleType.LT(unitsPerTime, 0) && DoubleType.GT(dUnits, 0)) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.notallownegativeduration");
						throw new BusinessRuleException(errMsg);
					}
					// Duration = units / units per time. Example: 20 / 0.5 = 40. A zero rate
					// leaves the duration unchanged.
					if (DoubleType.NE(unitsPerTime, 0)) {
						assignment.setDuration(durationField,new Duration(dUnits / unitsPerTime));
					}
				}
				break;
			}
					

			
		case 23:
			{
				// Units per time from units and duration
				Duration duration = assignment.getDuration(durationField);
				Unit unit = assignment.getUnit(unitsField);
				
				if (unit != null && duration != null) {
					double dDur = duration.doubleValue();
					double dUnits = unit.doubleValue();				
					// Zero units: when a positive duration was just edited, the rate drops to 0.
					// Otherwise the fixed-units types collapse to a zero duration ending on the
					// start date.
					if (DoubleType.EQ(dUnits, 0)) {
		
						if (assignment.isFieldChanged(durationField)&& DoubleType.GT(dDur, 0) ) {						
							assignment.setDouble(unitsPerTimeField, 0);					
							break;
						}
							
						DurationType localtype = activity
								.getDurationType();
						if (localtype == DurationType.FIXED_UNITS
								|| localtype == DurationType.FIXED_UNITS_PER_TIME) {
							assignment.setDuration(durationField,
									Duration.ZERO_DURATION);
						
							assignment.setDate(finishField, assignment
									.getDate(startField));
						} else if (DoubleType.GT(dDur, 0)) {
							assignment.setDouble(unitsPerTimeField, 0);
						}					
						break;
					}
					if (DoubleType.GT(dDur, 0)) {
						// Normal case: rate = units / duration. Example: 20 / 40 = 0.5.
						assignment.setDouble(unitsPerTimeField, (dUnits / dDur));
						break;
					}
					// Zero duration
					double unitsPerTime = assignment.getDouble(unitsPerTimeField);
					if (DoubleType.NE(unitsPerTime, 0)) {

						// When only the duration was edited, the units follow it. Otherwise the
						// duration is rebuilt from units and rate.
						if (assignment.isFieldChanged(durationField)&& !assignment.isFieldChanged(unitsField)
								&& !assignment.isFieldChanged(unitsPerTimeField)) {
								assignment.setUnit(unitsField, new Unit(unitsPerTime * dDur));
								break;
						}

						Unit units = assignment.getUnit(unitsField);
						if (units != null) {
							dUnits = units.doubleValue();
						}
						
						Duration newDur = new Duration(dUnits
								/ unitsPerTime);
						// A negative quotient flips both duration and rate, so the duration is
						// never negative. Example: 10 units at -2 give -5, stored as duration 5
						// and rate 2.
						if (newDur.compareTo(0.0) < 0) {

							newDur.setDoubleValue(0.0 - newDur.doubleValue());
							assignment.setUnitsPerTime(unitsPerTimeField,new UnitsPerTime(
											0.0 - unitsPerTime));

						}
						assignment.setDuration(durationField, newDur);
						assignment
								.setDate(
										finishField,
										ActivityAssignmentDatesUtil
												.getFinishDate(
														calFacade,
														activity
																.getActivityStatus(),
														assignment
																.getDate(startField),
														newDur,
														activity
																.getSuspendDate(),
														activity
																.getResumeDate(),
														startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
																: ActivityAssignmentDatesUtil.PLANNED));
						break;
					}
					// When duration and rate are both zero, a duration edit made without a rate
					// edit is reverted to its original value.
					if (assignment.isFieldChanged(durationField) && !assignment.isFieldChanged(unitsPerTimeField)) {
						assignment.setValue(durationField, assignment.getOriginalValue(durationField));
					}
				}

				break;
			}

		case 31:
			{
				// Start date from the finish date and duration
				java.sql.Date startLagDate = ActivityAssignmentDatesUtil
						.getStartDate(calFacade, activity.getActivityStatus(),
								assignment.getDate(finishField),
								assignment.getDuration(durationField), activity
										.getSuspendDate(), activity
										.getResumeDate(),
								startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
										: ActivityAssignmentDatesUtil.PLANNED);
				// The start is worked backward from the finish. If it falls before the activity's
				// date from plannedStartField, the start is kept and the finish moved forward, or
				// an error is raised when that is not allowed.
				if (compareDates(startLagDate, plannedStartDate) < 0) {
					
					if (!isStartBeforeActivityAllowed()) {
						String errMessage;
						if (startField == AssignmentDef.ID_PlannedStart) {
							errMessage = getPTransaction().getStringLocalizer()
									.getLocalString("err.assignmentplannedstartcantbeearlierthanactivityplannedstart");
						} else {
							errMessage = getPTransaction().getStringLocalizer()
									.getLocalString("err.assignmentremainstartcantbeearlierthanactivityremainstart");
						}
						throw new BusinessRuleException(errMessage);
					} 
					assignment.setDate(finishField, ActivityAssignmentDatesUtil
							.getFinishDate(calFacade, activity.getActivityStatus(),
									assignment.getDate(startField), assignment
											.getDuration(durationField), activity
											.getSuspendDate(), activity
											.getResumeDate(),
											startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
													: ActivityAssignmentDatesUtil.PLANNED));
				} 
				else {
					assignment.setDate(startField, startLagDate);
				}

				// The remaining call passes 65, and its lag goes through setRemainingLag instead
				// of being written as a duration field.
				if (altDurationField == AssignmentDef.ID_RemainingLag) {
					// start lag
					setRemainingLag(
							assignment,
							ActivityAssignmentDatesUtil
									.getDuration(
											calFacade,
											activity.getActivityStatus(),
											plannedStartDate,
											assignment.getDate(startField),
											activity.getSuspendDate(),
											activity.getResumeDate(),
											startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
													: ActivityAssignmentDatesUtil.PLANNED));
				} else {
					assignment.setDuration(altDurationField,ActivityAssignmentDatesUtil.getDuration(
									calFacade,
									activity.getActivityStatus(),
									plannedStartDate,
									assignment.getDate(startField),
									activity.getSuspendDate(),
									activity.getResumeDate(),
									startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
											: ActivityAssignmentDatesUtil.PLANNED)
									 );
				}
				break;
			}

		case 32:
			// Figure finish date
			assignment.setDate(
					finishField,
					ActivityAssignmentDatesUtil
							.getFinishDate(
									calFacade,
									activity.getActivityStatus(),
									assignment.getDate(startField),
									assignment.getDuration(durationField),
									activity.getSuspendDate(),
									activity.getResumeDate(),
									startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
											: ActivityAssignmentDatesUtil.PLANNED)
								 );
		
			break;

		case 33:
			// Calc duration from start and finish date.
			Duration derivedDuration = ActivityAssignmentDatesUtil
					.getDuration(
							calFacade,
							activity.getActivityStatus(),
							assignment.getDate(startField),
							assignment.getDate(finishField),
							activity.getSuspendDate(),
							activity.getResumeDate(),
							startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
									: ActivityAssignmentDatesUtil.PLANNED)
							 ;
			assignment.setDuration(durationField, derivedDuration);
			break;


		case 34:


			if (altDurationField == AssignmentDef.ID_RemainingLag) {
				// start lag
				setRemainingLag(
						assignment,
						ActivityAssignmentDatesUtil
								.getDuration(
										calFacade,
										activity.getActivityStatus(),
										plannedStartDate,
										assignment.getDate(startField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
												: ActivityAssignmentDatesUtil.PLANNED));
			} else {
				assignment.setDuration(altDurationField,ActivityAssignmentDatesUtil.getDuration(
								calFacade,
								activity.getActivityStatus(),
								plannedStartDate,
								assignment.getDate(startField),
								activity.getSuspendDate(),
								activity.getResumeDate(),
								startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
										: ActivityAssignmentDatesUtil.PLANNED)
								 );
			}


			assignment.setDate(
					finishField,
					ActivityAssignmentDatesUtil
							.getFinishDate(
									calFacade,
									activity.getActivityStatus(),
									assignment.getDate(startField),
									assignment.getDuration(durationField),
									null,
									null,
									startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
											: ActivityAssignmentDatesUtil.PLANNED)
						);

			break;

		case 35:
			if (altDurationField == AssignmentDef.ID_RemainingLag) {
				// start lag
				setRemainingLag(
						assignment,
						ActivityAssignmentDatesUtil
								.getDuration(
										calFacade,
										activity.getActivityStatus(),
										plannedStartDate,
										assignment.getDate(startField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
												: ActivityAssignmentDatesUtil.PLANNED));
			} else {
				assignment.setDuration(altDurationField,ActivityAssignmentDatesUtil.getDuration(
								calFacade,
								activity.getActivityStatus(),
								plannedStartDate,
								assignment.getDate(startField),
								activity.getSuspendDate(),
								activity.getResumeDate(),
								startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
										: ActivityAssignmentDatesUtil.PLANNED)
								 );
			}

			assignment.setDuration(
					durationField,
					ActivityAssignmentDatesUtil
							.getDuration(
									calFacade,
									activity.getActivityStatus(),
									assignment.getDate(startField),
									assignment.getDate(finishField),
									activity.getSuspendDate(),
									activity.getResumeDate(),
									startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
											: ActivityAssignmentDatesUtil.PLANNED)
						 );
			break;

		// This rule calculates the start date from the start lag, then the finish date.
		case 36:
			{
				Object startLag = null;
				Duration activityDuration;
				if (altDurationField == AssignmentDef.ID_RemainingLag) {
					activityDuration = getRemainingLagByStatus(assignment);
				} else {
					activityDuration = assignment.getDuration(altDurationField);
				}
				// The lag is added to the activity's date on the calendar, then moved to the next
				// working start, so the assignment never starts in non-working time.
				assignment.setDate(startField, CalendarUtil.getNextWorkingStartDate(calFacade, CalendarUtil.getFinishDate(calFacade, plannedStartDate, activityDuration)));
				assignment.setDate(
						finishField,
						ActivityAssignmentDatesUtil
								.getFinishDate(
										calFacade,
										activity.getActivityStatus(),
										assignment.getDate(startField),
										assignment.getDuration(durationField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
												: ActivityAssignmentDatesUtil.PLANNED)
							);
				break;
			}

		// This rule calculates the start date from the start lag, then the duration.
		case 37:
			{
				Object startLag = null;
				Duration activityDuration;
				if (altDurationField == AssignmentDef.ID_RemainingLag) {
					activityDuration = getRemainingLagByStatus(assignment);
				} else {
					activityDuration = assignment.getDuration(altDurationField);
				}
				assignment.setDate(startField, CalendarUtil.getNextWorkingStartDate(calFacade, CalendarUtil.getFinishDate(calFacade, plannedStartDate, activityDuration)));

				assignment.setDuration(
						durationField,
						ActivityAssignmentDatesUtil
								.getDuration(
										calFacade,
										activity.getActivityStatus(),
										assignment.getDate(startField),
										assignment.getDate(finishField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == AssignmentDef.ID_RemainingStart ? ActivityAssignmentDatesUtil.REMAINING
												: ActivityAssignmentDatesUtil.PLANNED)
							 );
				break;
			}

		default:
			break;
		}
	}

  /*
   * Derives one actual cost/units value (or the rate/overtime factor)
   * from the related actual values, selected by calcType.
   */
  private void deriveActualValues(Assignment in_assignment, int calcType)
          throws PhoenixException
  {
    // Each case writes one field from fields already on the assignment. Any case whose inputs are
    // null leaves the assignment unchanged. Unknown calcType values do nothing.
    switch (calcType)
    {
      case 11:
      {
        // actual cost = regular + overtime
        Cost actualRegularCost = in_assignment.getActualRegularCost();
        Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
        if (actualRegularCost != null && actualOvertimeCost != null)
        {
          double dRegCost = actualRegularCost.doubleValue();
          double dOtCost = actualOvertimeCost.doubleValue();
          in_assignment.setActualCost(new Cost(dRegCost + dOtCost));
        }
        break;
      }
      case 12:
      {
        // actual regular cost = total - overtime
        Cost totalCost = getActualCostTotal(in_assignment);
        Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
        if (totalCost != null && actualOvertimeCost != null)
        {
          double dTotalCost = totalCost.doubleValue();
          double dOtCost = actualOvertimeCost.doubleValue();
          in_assignment.setActualRegularCost(new Cost(dTotalCost - dOtCost));
        }
        break;
      }
      case 13:
      {
        // actual overtime cost = total - regular
        Cost totalCost = getActualCostTotal(in_assignment);
        Cost actualRegularCost = in_assignment.getActualRegularCost();
        if (totalCost != null && actualRegularCost != null)
        {
          double dTotalCost = totalCost.doubleValue();
          double dRegCost = actualRegularCost.doubleValue();
          in_assignment.setActualOvertimeCost(new Cost(dTotalCost - dRegCost));
        }
        break;
      }
      case 21:
      {
        // actual units = regular + overtime
        Unit actualRegularUnits = in_assignment.getActualRegularUnits();
        Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
        if (actualRegularUnits != null && actualOvertimeUnits != null)
        {
          double dRegUnits = actualRegularUnits.doubleValue();
          double dOtUnits = actualOvertimeUnits.doubleValue();
          in_assignment.setActualUnits(new Unit(dRegUnits + dOtUnits));
        }
        break;
      }
      case 22:
      {
        // actual regular units = total - overtime
        Unit actualUnits = in_assignment.getActualUnits();
        Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
        if (actualUnits != null && actualOvertimeUnits != null)
        {
          double dUnits = actualUnits.doubleValue();
          double dOtUnits = actualOvertimeUnits.doubleValue();
          in_assignment.setActualRegularUnits(new Unit(dUnits - dOtUnits));
        }
        break;
      }
      case 23:
      {
        // actual overtime units = total - regular
        Unit actualUnits = in_assignment.getActualUnits();
        Unit actualRegularUnits = in_assignment.getActualRegularUnits();
        if (actualUnits != null && actualRegularUnits != null)
        {
          double dUnits = actualUnits.doubleValue();
          double dRegUnits = actualRegularUnits.doubleValue();
          in_assignment.setActualOvertimeUnits(new Unit(dUnits - dRegUnits));
        }
        break;
      }
      case 31:
      case 41:
        // Only raises costRecalcNeeded; no cost or unit field is written here.
        if (isSyncUnitsFromCostEnabled(in_assignment))
        {
          costRecalcNeeded = true;
        }
        break;
      case 32:
        // overtime units from overtime cost
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          // The rate falls back to the project default when the assignment's own rate is zero or
          // less. Both guards below keep the division away from zero and negative divisors.
          double rate = getEffectiveCostPerQty(in_assignment);
          double overtimeFactor = in_assignment.getOvertimeFactor();
          Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
          if (actualOvertimeCost != null)
          {
            double dOtCost = actualOvertimeCost.doubleValue();
            if (DoubleType.GT(rate, 0.0) && DoubleType.GT(overtimeFactor, 0.0))
            {
              // Example: overtime cost 150, factor 1.5, rate 50 gives 150 / 1.5 / 50 = 2 overtime
              // units. Actual units are then refreshed from the new overtime units.
              in_assignment.setActualOvertimeUnits(new Unit(dOtCost / overtimeFactor / rate));
              deriveActualValues(in_assignment, 21);
            }
          }
        }
        break;
      case 33:
        // cost per quantity from overtime cost and units
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
          double overtimeFactor = in_assignment.getOvertimeFactor();
          Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
          if (actualOvertimeCost != null)
          {
            double dOtCost = actualOvertimeCost.doubleValue();
            // A null or exactly zero overtime unit count skips the update, so no division by zero
            // occurs.
            if (actualOvertimeUnits != null && actualOvertimeUnits.compareTo(0.0) != 0
                    && DoubleType.GT(overtimeFactor, 0.0))
            {
              // Example: overtime cost 150, 2 units, factor 1.5 gives a cost per quantity of 150 /
              // 2 / 1.5 = 50.
              in_assignment.setCostPerQuantity(new Cost(dOtCost / actualOvertimeUnits.doubleValue()
                      / overtimeFactor));
            }
          }
        }
        break;
      case 34:
      {
        // overtime factor from overtime cost and units
        RateType rateType = in_assignment.getRateType();
        RateSource rateSource = in_assignment.getRateSource();
        // This runs only when ActualOvertimeUnits changed, and only when there is no rate type, the
        // rate type is NULL, or the rate source is OVERRIDE.
        if (in_assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
                && (rateType == null || rateSource == RateSource.OVERRIDE || rateType == RateType.NULL))
        {
          double rate = getEffectiveCostPerQty(in_assignment);
          Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
          Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
          if (actualOvertimeUnits != null && actualOvertimeCost != null)
          {
            double dOtUnits = actualOvertimeUnits.doubleValue();
            double dOtCost = actualOvertimeCost.doubleValue();
            if (DoubleType.NE(dOtUnits, 0.0) && DoubleType.GT(rate, 0.0))
            {
              // Example: overtime cost 150, 2 units, rate 50 gives a factor of 1.5. The rate is
              // positive here, so the result is negative only when cost and units have opposite
              // signs.
              double newOvertimeFactor = dOtCost / dOtUnits / rate;
              if (DoubleType.LT(newOvertimeFactor, 0.0))
              {
                String localString = getPTransaction().getStringLocalizer()
                        .getLocalString("err.notallownegativeotfactor");
                throw new BusinessRuleException(localString);
              }
              in_assignment.setOvertimeFactor(newOvertimeFactor);
            }
          }
        }
        break;
      }
      case 42:
        // regular units from regular cost
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          double rate = getEffectiveCostPerQty(in_assignment);
          Cost actualRegularCost = in_assignment.getActualRegularCost();
          if (actualRegularCost != null)
          {
            double dRegCost = actualRegularCost.doubleValue();
            if (DoubleType.GT(rate, 0.0))
            {
              // Example: regular cost 400 at rate 50 gives 8 regular units.
              in_assignment.setActualRegularUnits(new Unit(dRegCost / rate));
              deriveActualValues(in_assignment, 21);
            }
          }
        }
        break;
      case 43:
        // cost per quantity from regular cost and units
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          Cost actualRegularCost = in_assignment.getActualRegularCost();
          Unit actualRegularUnits = in_assignment.getActualRegularUnits();
          if (actualRegularCost != null && actualRegularUnits != null)
          {
            double dRegCost = actualRegularCost.doubleValue();
            double dRegUnits = actualRegularUnits.doubleValue();
            // Cost and units with opposite signs are rejected. If either one is zero, the check
            // passes.
            if (DoubleType.GT(dRegCost, 0.0) && DoubleType.LT(dRegUnits, 0.0)
                    || DoubleType.LT(dRegCost, 0.0) && DoubleType.GT(dRegUnits, 0.0))
            {
              String localString = getPTransaction().getStringLocalizer()
                      .getLocalString("err.notallownegativerate");
              throw new BusinessRuleException(localString);
            }
            if (DoubleType.NE(dRegUnits, 0.0))
            {
              // Example: regular cost 400 over 8 units gives a cost per quantity of 50. Zero units
              // leaves the rate unchanged.
              in_assignment.setCostPerQuantity(new Cost(dRegCost / dRegUnits));
            }
          }
        }
        break;
      default:
        break;
    }
  }

private Assignment[] updateAssignmentList(Assignment in_assignment)
        throws PhoenixException
  {
    /*
     * On first use, load the activity's assignments and
     * split them into all assignments (with this one
     * replacing or added to the loaded list) and the
     * sibling assignments (all except this one).
     */
    // no assignment exception
    if (in_assignment == null)
    {
      // A null assignment returns null and leaves both cached arrays as they were.
      return null;
    }
      // Loading happens only while siblingAssignments is null. Later calls return the cached
      // siblings unchanged, even for a different assignment. This relies on getAssignments leaving
      // activityAssignments non-null.
      final Activity activity = getActivity(in_assignment);
      // fetch from db
      if (siblingAssignments == null)
      {
        getAssignments(activity);
        // go over each assignment in the db) and see if exists
        // in the table. If it does use the entry from
        // the table, otherwise, copy the one
        // from the db to the table.
        if (activityAssignments.length > 0)
        {
          boolean bExisting = false;
          for (int idx = 0; idx < activityAssignments.length; idx++)
          {
            if (in_assignment.equals(activityAssignments[idx]))
            {
              // The loaded entry is replaced by the in-memory one, so its pending edits are the
              // ones used.
              activityAssignments[idx] = in_assignment;
              bExisting = true;
              break;
            }
          }
          // if found, siblings are all the others; if not in the db, it must be new
          if (bExisting)
          {
            // Example: 3 loaded assignments, this one among them, gives 2 siblings and 3 in all.
            // If it is not among them, the result is 3 siblings and 4 in all.
            siblingAssignments =
                new Assignment[activityAssignments.length - 1];
            int j = 0;
            for (int idx = 0; idx < activityAssignments.length; idx++)
            {
              if (!in_assignment.equals(activityAssignments[idx]))
              {
                siblingAssignments[j++] = activityAssignments[idx];
              }
            }
          }
          else
          {
            siblingAssignments = activityAssignments;
            // add the new one in the activityAssignments
            // list
            activityAssignments =
                new Assignment[siblingAssignments.length + 1];
            for (int idx = 0; idx < siblingAssignments.length; idx++)
            {
              activityAssignments[idx] = siblingAssignments[idx];
            }
            activityAssignments[siblingAssignments.length] =
                in_assignment;
          }
        }
        // doesn't exist in the db yet
        else
        {
          // With nothing loaded, there are no siblings and the list holds only this assignment.
          siblingAssignments = new Assignment[0];
          activityAssignments = new Assignment[1];
          activityAssignments[0] = in_assignment;
        }
      }
    return siblingAssignments;
  }
  
    
   protected Duration getRemainingLagByStatus(Assignment currentAssign)
            throws PhoenixException 
    {
        Activity act = getActivity(currentAssign);
        // Statuses other than the three below return null.
        ActivityStatus currentStatus = act.getActivityStatus();
        Duration remLag  = null;
        if (currentStatus == ActivityStatus.NOT_STARTED)
        {  // NotStarted
            // A not-started activity uses the stored database lag and ignores any pending edit.
            remLag = currentAssign.getDBRemainingLag();
        }
        else if (currentStatus == ActivityStatus.COMPLETED)
        { // Completed
            remLag = Duration.ZERO_DURATION;
        }
        else if (currentStatus == ActivityStatus.IN_PROGRESS)
        { // Started
            // Set the Remaining Lag
            Duration dRemainingLag = null;
            remLag = Duration.ZERO_DURATION;
            dRemainingLag = currentAssign.getRemainingLag();
            if (dRemainingLag != null) 
            {
                // An in-progress activity keeps the current remaining lag, or zero when it is
                // unset.
                remLag = new Duration(dRemainingLag.doubleValue());
            }   
        }
        return remLag;
    }
  
  // Return the Cost per Quantity of the resource for the activity start and rate_type.
  // If nothing found in that context, then fall back to use project default
  private StrCostPerUnit getCostPerQtyOrDefault(Assignment currentAssign) throws PhoenixException
  {
      if (currentAssign == null)
      {
          // The order is: the resource rate at the activity start, then the project default, then
          // "0.0".
          return new StrCostPerUnit("0.0");
      } 

      StrCostPerUnit costPerQ = getResourceCostPerQty(getResource(currentAssign), getActivity(currentAssign).getStartDate(), currentAssign.getRateType().toString());
      if (costPerQ == null)
      {
      // Use the project default cost per quantity; if not set, then use 0
          if (getProjectWbs(currentAssign).getProjectDefaultCostPerQty() == null) 
          {
              return new StrCostPerUnit("0.0");
          }
          else 
          {
              return new StrCostPerUnit(getProjectWbs(currentAssign).getProjectDefaultCostPerQty().toString());
          }
      }   
      else 
      {
          return costPerQ;
      }
  }
    
  public StrCostPerUnit getResourceCostPerQty(Resource res, java.sql.Date startDate, String sRateType) throws PhoenixException
  {
      ResourceShiftMgr ratemgr = null;
      StrCostPerUnit rsrcPrice = null;
        if (res != null)
        {
            String sResourceId = res.getResourceId().toString();
            if (sResourceId != null)      
            {
                ratemgr = new ResourceShiftMgr(getPTransaction(), sResourceId, sRateType);
                // No rate is returned when the rate type is NULL or when isWorkingTime reports
                // true for the start date. In either case, as with no resource, the caller falls
                // back to the project default.
                if (!sRateType.equalsIgnoreCase(RateType.NULL.toString()) && !ratemgr.isWorkingTime(startDate)) {
                    rsrcPrice = new StrCostPerUnit(Double.toString(ratemgr.getRate(startDate)));
                }
            }
        }
        return rsrcPrice;
  }
  
  
  
   private boolean shouldSyncUnitsFromCost(Assignment in_assignment) throws PhoenixException
   {
       // When spreading is disabled, this is always true. Otherwise the assignment's sync flag
       // must be YES and the project's cost/quantity recalc flag must be set.
       return !isSpreadEnabled() || ((in_assignment.getSyncUnitsFromCost().compareTo(YesNo.YES)) == 0 && (getProjectWbs(in_assignment).getProjectCostQtyRecalcFlag()));
   }

   private boolean isSyncUnitsFromCostEnabled(Assignment in_assignment) throws PhoenixException
   {
       // This is the same test without the project recalc flag.
       return !isSpreadEnabled() || (in_assignment.getSyncUnitsFromCost().compareTo(YesNo.YES)) == 0;
   }

   
  private double getEffectiveCostPerQty(Assignment in_assignment) throws PhoenixException {
        double rate = 0.0;

        // set the effective rate (needed below)
        Cost ct = in_assignment.getCostPerQuantity();
        if (ct != null) {
            rate = ct.doubleValue();
        }

        // if rate isn't set revert to WBS default
        if (DoubleType.LE(rate, 0.0)) // rate <= 0.0
        {
            ct = getProjectWbs(in_assignment).getProjectDefaultCostPerQty();
            if (ct != null) {
                rate = ct.doubleValue();
            }
        }
        // The result can still be zero or negative if the project default is unset or not
        // positive.
        return rate;
    }

   
  /*
   * Return the total actual units - actual units total if
   * it's set, otherwise, regular + OT total.
   */
  private Unit getActualUnitsTotal(Assignment in_assignment)
          throws PhoenixException
  {
    /*
     * If the actual units total is changed,
     * then use units overall.
     */
    if (in_assignment.isFieldChanged(AssignmentDef.ID_ActualUnits))
    {
      return in_assignment.getActualUnits();
    }
    Unit regUnits = in_assignment.getActualRegularUnits();
    Unit otUnits = in_assignment.getActualOvertimeUnits();
    // Null is returned only when both parts are null. A single missing part counts as 0, so
    // regular 6 with no overtime gives 6.
    if ((regUnits == null) &&
            (otUnits == null))
    {
      return null;
    }
    double dRegUnits = 0.0;
    double dOtUnits = 0.0;
    if (regUnits != null)
    {
      dRegUnits = regUnits.doubleValue();
    }
    if (otUnits != null)
    {
      dOtUnits = otUnits.doubleValue();
    }
    return new Unit(dRegUnits + dOtUnits);
  }

  /*
   * Return the total actual cost, actual cost total if it's set,
   * otherwise, regular + OT total. If both values are null, return
   * a ZERO_COST value.
   *
   */
  private Cost getActualCostTotal(Assignment in_assignment)
          throws PhoenixException
  {
    /*
     * If the actual cost total is changed,
     * then use the total overall.
     */
    if (in_assignment.isFieldChanged(AssignmentDef.ID_ActualCost))
    {
      Cost actCost = in_assignment.getActualCost();
      // Unlike the units version, this never returns null. A missing value becomes ZERO_COST.
      if (actCost == null)
      {
        actCost = Cost.ZERO_COST;
      }
      return actCost;
    }
    Cost regCost =
            in_assignment.getActualRegularCost();
    Cost otCost =
            in_assignment.getActualOvertimeCost();
    if ((regCost == null) &&
            (otCost == null))
    {
      return Cost.ZERO_COST;
    }
    double dRegCost = 0.0;
    double dOtCost = 0.0;
    if (regCost != null)
    {
      dRegCost = regCost.doubleValue();
    }
    if (otCost != null)
    {
      dOtCost = otCost.doubleValue();
    }
    return new Cost(dRegCost + dOtCost);

  }

/* 
Returns the duration field's changed value if set; otherwise computes the
planned or remaining duration from its dates and stores it on the assignment.
*/
    protected Duration calculateDuration(Assignment in_assignment, int durId)
            throws com.pelsavia.PhoenixException
    {

        java.sql.Date start = null;
        java.sql.Date finish = null;
        Duration drtn = null;
        // A changed value is returned as is and not stored back. Only PlannedDuration and
        // RemainingDuration are computed from dates; other ids return null unless changed.
        if (in_assignment.isFieldChanged(durId)) {
            drtn = (Duration)in_assignment.getValue(durId);
        }
        else if (durId == AssignmentDef.ID_PlannedDuration) {  //planned duration
            start = in_assignment.getPlannedStart();
            finish = in_assignment.getPlannedFinish();
        }
        else if (durId == AssignmentDef.ID_RemainingDuration){ // rem_drtn_hr_cnt
            start = in_assignment.getRemainingStart();
            finish = in_assignment.getRemainingFinish();
        }
        // A missing start or finish leaves the duration null and the assignment untouched.
        if (start != null && finish != null) {
          CalendarFacade cal = getCalendar3(in_assignment);
          Activity act = getActivity(in_assignment);
          drtn = ActivityAssignmentDatesUtil.getDuration(
                  cal, act.getActivityStatus(), 
                  start, 
                  finish,
                  act.getSuspendDate(), 
                  act.getResumeDate(),
                  durId == AssignmentDef.ID_RemainingDuration ? ActivityAssignmentDatesUtil.REMAINING : ActivityAssignmentDatesUtil.PLANNED
                  );
          	
        in_assignment.setValue(durId, drtn);
        }
        return drtn;
    }

   protected void setDurationDrivenUnits(
            Assignment in_assignment,
            int durationID,
            int unitsID,
            int unitsPerTimeID,
            DurationType in_durType,
            Duration in_duration, 
            Unit in_labUnits, 
            Unit in_nonLabUnits, 
            UnitsPerTime in_upt)
            throws PhoenixException
  {
    // This reads siblingAssignments without a null check, so updateAssignmentList must have run
    // first.
    if (this.isSkipUpdate())
    {
      return;
    }
    if (in_upt == null)
    {
      in_upt = UnitsPerTime.ONE_UNITSPERTIME;
    }
    if (in_labUnits == null)
    {
      in_labUnits = Unit.ZERO_UNIT;
    }
    if (in_nonLabUnits == null)
    {
      in_nonLabUnits = Unit.ZERO_UNIT;
    }

   Duration dur = calculateDuration(in_assignment, durationID);
    if (dur == null)
    {
        dur = Duration.ZERO_DURATION;
    }
    // get the number of units with the same resource type as this
    // one
    int numSimilarSiblings = 0;
    int numBatchSiblings = 0;
    double totalUpt = 0;
    for (Assignment sibling : siblingAssignments)
    {
      if (sibling.getResourceType() ==
              in_assignment.getResourceType())
      {
        numSimilarSiblings++;
        totalUpt += getUnitsPerTimeRatio(sibling, unitsPerTimeID);
      }
    }

    if (batchAssignments != null && batchAssignments.size() > 0)
    {
      for (Assignment assign : batchAssignments)
      {
        // Batch entries are compared by identity, while siblings were split by equals.
        if (assign != in_assignment && assign.getResourceType() == in_assignment.getResourceType())
        {
          numBatchSiblings++;
          totalUpt += getUnitsPerTimeRatio(assign, unitsPerTimeID);
        }
      }
    }

    // Lone assignment of its resource type. Example: duration 40 at the default UPT of 1 gives 40
    // units. For a labor or nonlabor resource, nonzero activity units of the same type replace
    // that value unless duration is fixed.
    if ((numSimilarSiblings == 0) && (numBatchSiblings == 0))
    {
      // set units from duration * UPT unless units, or both duration and UPT, were changed
      if (!in_assignment.isFieldChanged(unitsID) && ((!in_assignment.isFieldChanged(durationID) || !in_assignment.isFieldChanged(unitsPerTimeID))))
      {
        in_assignment.setValue(unitsID, new Unit(dur.doubleValue() * in_upt.doubleValue()));

        // unless duration is fixed, take the activity's units of the same resource type when set
        if (in_durType != DurationType.FIXED_DURATION)
        {  
           if((in_assignment.getResourceType() == ResourceType.LABOR)&& DoubleType.NE(in_labUnits.doubleValue(), 0.0))
            {                  
             in_assignment.setValue(unitsID, in_labUnits);
            }
            else if (in_assignment.getResourceType() == ResourceType.NONLABOR && DoubleType.NE(in_nonLabUnits.doubleValue(), 0.0))
            {
              in_assignment.setValue(unitsID, in_nonLabUnits);
            }
        }
      }
      // set units_per_time only when it was not set explicitly
       if ((!in_assignment.isFieldChanged(unitsPerTimeID)))
       {
          if (in_durType != DurationType.FIXED_DURATION_AND_UNITS) 
          {
              in_assignment.setValue(unitsPerTimeID, in_upt);
          }
          else                  
          {
              Duration durationValue = in_assignment.getDuration(durationID);
              if ((durationValue != null) && (durationValue.compareTo(0.0) > 0))
              {
                  Unit units =  in_assignment.getUnit(unitsID);
                  // Under fixed duration and units, UPT is derived from the stored units. Example:
                  // 40 units over duration 8 gives UPT 5. A zero or missing duration leaves UPT
                  // unset.
                  UnitsPerTime newUpt =  new UnitsPerTime(units.doubleValue() / durationValue.doubleValue());      
                  in_assignment.setValue(unitsPerTimeID, newUpt );              
              }
          }
       }
    }
    else
    {
      // Under fixed duration and units, redistribution is allowed only when the activity has no
      // mixed values for this resource type.
      boolean bCanRedistribute = (in_durType != DurationType.FIXED_DURATION_AND_UNITS) || !hasMixedValues(getActivity(in_assignment), in_assignment.getResourceType());

      if (bCanRedistribute && isRespectDurationType() && in_durType == DurationType.FIXED_DURATION_AND_UNITS)
      {
        // The divisor is at least 1 in this branch. Example: sibling ratios totalling 3 over 2
        // assignments with an incoming UPT of 1 give UPT 1.5.
        in_upt = new UnitsPerTime(totalUpt / (numSimilarSiblings + numBatchSiblings) * in_upt.doubleValue());
      }

      /*
       * Set units based on duration * UPT, unless
       * units is changed; then no redistribution is done.
       */
      if (!in_assignment.isFieldChanged(unitsID))
      {
        in_assignment.setValue(unitsID, new Unit(
                dur.doubleValue() * in_upt.doubleValue()));
      }
      else
      {
        // Explicitly entered units are kept, so nothing is scaled for this assignment or its
        // siblings.
        bCanRedistribute = false;
      }
      /*
       * Distribute the units over the assignments of the same
       * resource type only if type is not fixed duration and
       * the resource is not a material.
       */
      
      if (bCanRedistribute && 
              in_durType != DurationType.FIXED_DURATION && isRespectDurationType()
                  && in_assignment.getResourceType() != ResourceType.MATERIAL)
      {
        Unit actUnits = in_assignment.
                getResourceType() == ResourceType.LABOR ? in_labUnits : in_nonLabUnits;

        Unit baseUnits = (Unit)in_assignment.getValue(unitsID);
        if (baseUnits == null)
        {
          baseUnits = Unit.ZERO_UNIT;
        }

        // factor = activity units / (activity units + this assignment's units), 0 if the sum is 0
        double distributionFactor = actUnits.doubleValue() + baseUnits.doubleValue();
        // Example: activity units 60 and assignment units 40 give a factor of 60 / 100 = 0.6. This
        // assignment then becomes 24, and each same-type sibling and batch entry is multiplied by
        // 0.6. Both sums at zero give a factor of 0, which zeroes them all.
        if (DoubleType.NE(distributionFactor, 0.0))
        {
          distributionFactor = actUnits.doubleValue() / distributionFactor;
        }
        else
        {
          distributionFactor = 0.0;
        }

          Unit sourceUnits = (Unit)in_assignment.getValue(unitsID);
          if (sourceUnits == null)
          {
              sourceUnits = Unit.ZERO_UNIT;
          }

          in_assignment.setValue(unitsID, new Unit(sourceUnits.doubleValue() * distributionFactor));
          for (Assignment m_sibling : this.siblingAssignments)
          {
              Unit siblingUnits = (Unit)m_sibling.getValue(unitsID);
              if (siblingUnits == null)
              {
                  siblingUnits = Unit.ZERO_UNIT;
              }
              if (m_sibling.getResourceType() ==
                      in_assignment.getResourceType())
              {

                  // scale the sibling's units by the same factor
                  m_sibling.setValue(unitsID,
                          new Unit(siblingUnits.doubleValue() * distributionFactor));
                  // Sibling objects are modified in place, so callers see their new units and,
                  // under fixed duration and units, their new UPT.
                  if (in_durType == DurationType.FIXED_DURATION_AND_UNITS)
                  {
                      setUnitsPerTimeValue(m_sibling,
                              in_durType,
                              in_upt, durationID, unitsID, unitsPerTimeID);
                  }
              }
          }
          if (batchAssignments != null && batchAssignments.size() > 0)
          {
              for (Assignment assign : batchAssignments)
              {
                  if (assign != in_assignment && assign.getResourceType() ==
                          in_assignment.getResourceType())
                  {
                      Unit batchUnits = (Unit)assign.getValue(unitsID);
                      batchUnits = batchUnits == null ? Unit.ZERO_UNIT : batchUnits;
                      assign.setValue(unitsID, new Unit(batchUnits.doubleValue() * distributionFactor));
                      if (in_durType == DurationType.FIXED_DURATION_AND_UNITS)
                      {
                          setUnitsPerTimeValue(assign, in_durType, in_upt, durationID, unitsID, unitsPerTimeID);
                      }
                  }
              }
          }
      }
      // set units_per_time for this assignment
      setUnitsPerTimeValue(
              in_assignment,
              in_durType,
              in_upt, durationID, unitsID, unitsPerTimeID);
    }
  }
  protected void setDefaultActualUnits(Assignment in_assignment, Unit in_actLabUnits, Unit in_actNonLabUnits) throws PhoenixException
  {

      // act units are only defaulted when none of the actual unit fields was set explicitly
      if(in_assignment.isFieldChanged(AssignmentDef.ID_ActualUnits)|| 
         in_assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
         in_assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits))
          return;

   // get the number of units with the same resource type as this
    // one
    int numSimilarSiblings = 0;
    int numBatchSiblings = 0;
    // Only existence matters, so the loop stops at the first match. Any same-type sibling or batch
    // entry means nothing is defaulted.
    for (Assignment sibling : siblingAssignments)
    {
      if (sibling.getResourceType() ==
              in_assignment.getResourceType())
      {
        numSimilarSiblings++;
        break;
      }
    }

    if (batchAssignments != null && batchAssignments.size() > 0)
    {
     for (Assignment assign : batchAssignments)
         {
             if (assign != in_assignment && assign.getResourceType() == in_assignment.getResourceType())
         {
          numBatchSiblings++;
          break;
        }
      }
    }
    if ((numSimilarSiblings != 0) || (numBatchSiblings != 0))
       return;
    
    if(in_actLabUnits == null){
        in_actLabUnits = Unit.ZERO_UNIT;
    }
    
    if(in_actNonLabUnits == null){
        in_actNonLabUnits = Unit.ZERO_UNIT;
    }


    // Only an empty or zero actual value is replaced. Material resources are never defaulted.
    if (in_assignment.getActualUnits() == null || in_assignment.getActualUnits().equals(Unit.ZERO_UNIT))
    {
    
        if (in_assignment.getResourceType() == ResourceType.LABOR)
        {
            in_assignment.setActualUnits(in_actLabUnits);
        }
        else if (in_assignment.getResourceType() == ResourceType.NONLABOR)
        {
            in_assignment.setActualUnits(in_actNonLabUnits);
        }
    }

}
    protected void setDefaultActualUnits2(Assignment newObj, Unit actThisPeriodLaborUnits, Unit actThisPeriodNonLaborUnits) throws PhoenixException {
        boolean sameResourceTypeFound = false;
        boolean sameResourceTypeInBatch = false;
        Projwbs project = this.getProjectWbs(newObj);
        if (project == null) {
            // A missing project is an error, not a skip, because the link flag below is read from
            // it.
            throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF);
        } else if ((newObj.isFieldChanged(AssignmentDef.ID_ActualUnits) || newObj.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) || newObj.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)) && (project.getLinkActualThisPeriod().compareTo(YesNo.NO) != 0 || newObj.isFieldChanged(AssignmentDef.ID_ActualThisPeriodUnits))) {
            return;
        } else {
            for (Assignment obj : this.siblingAssignments) {
                if (obj.getResourceType() == newObj.getResourceType()) {
                    sameResourceTypeFound = true;
                    break;
                }
            }

            if (this.batchAssignments != null && this.batchAssignments.size() > 0) {
                Iterator batchIterator = this.batchAssignments.iterator();
                while (batchIterator.hasNext()) {
                    Assignment obj = (Assignment) batchIterator.next();
                    // The identity check skips newObj itself, because the batch can hold it.
                    if (obj != newObj && obj.getResourceType() == newObj.getResourceType()) {
                        sameResourceTypeInBatch = true;
                        break;
                    }
                }
            }

            // The activity figure is copied only when no sibling and no other batch assignment
            // shares this resource type. With two matching assignments neither one gets it.
            if (!sameResourceTypeFound && !sameResourceTypeInBatch) {
                // Null activity figures count as zero, so a null or zero value here may be set to
                // zero.
                if (actThisPeriodLaborUnits == null) {
                    actThisPeriodLaborUnits = Unit.ZERO_UNIT;
                }

                if (actThisPeriodNonLaborUnits == null) {
                    actThisPeriodNonLaborUnits = Unit.ZERO_UNIT;
                }

                // An existing nonzero value is never replaced. Resource types other than LABOR and
                // NONLABOR are left alone.
                if (newObj.getActualThisPeriodUnits() == null || newObj.getActualThisPeriodUnits().equals(Unit.ZERO_UNIT)) {
                    if (newObj.getResourceType() == ResourceType.LABOR) {
                        newObj.setActualThisPeriodUnits(actThisPeriodLaborUnits);
                    } else if (newObj.getResourceType() == ResourceType.NONLABOR) {
                        newObj.setActualThisPeriodUnits(actThisPeriodNonLaborUnits);
                    }
                }
            }

        }
    }

    /**
     * Pairs unit fields with cost fields: PlannedUnits to PlannedCost, RemainingUnits to
     * RemainingCost, ActualRegularUnits to ActualRegularCost, and ActualOvertimeUnits to
     * ActualOvertimeCost with the overtime factor.
     */
    protected void calculateCosts(Assignment newObj) throws PhoenixException {
        Activity activity = this.getActivity(newObj);
        // These two checks can never both fire. The first needs actualLinkedApplied set and the
        // second needs it clear, and neither changes that flag before the other runs. For an
        // in-progress activity, an actuals change also reprices RemainingUnits when it is
        // curve-driven. A curve change also reprices ActualRegularUnits and ActualOvertimeUnits
        // when either is curve-driven.
        if (this.actualLinkedApplied && !this.curvesChanged && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS && this.isCurveUnitsApplicable(newObj, AssignmentDef.ID_RemainingUnits)) {
            this.curvesChanged = true;
        }

        if (!this.actualLinkedApplied && this.curvesChanged && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS && (this.isCurveUnitsApplicable(newObj, AssignmentDef.ID_ActualRegularUnits) || this.isCurveUnitsApplicable(newObj, AssignmentDef.ID_ActualOvertimeUnits))) {
            this.actualLinkedApplied = true;
        }

        if (this.actualsChanged) {
            this.calculateCost(newObj, AssignmentDef.ID_PlannedUnits, AssignmentDef.ID_PlannedCost);
        }

        if (this.curvesChanged) {
            this.calculateCost(newObj, AssignmentDef.ID_RemainingUnits, AssignmentDef.ID_RemainingCost);
        }

        if (this.actualLinkedApplied) {
            this.calculateCost(newObj, AssignmentDef.ID_ActualRegularUnits, AssignmentDef.ID_ActualRegularCost);
        }

        if (this.actualLinkedApplied) {
            // Only the 55 to 58 pair carries the overtime factor. Every other pair goes through
            // calculateCost with 1.0.
            this.calculateCostWithFactor(newObj, AssignmentDef.ID_ActualOvertimeUnits, AssignmentDef.ID_ActualOvertimeCost, newObj.getOvertimeFactor());
        }

        // Reached only if every cost step returned. An exception leaves the flags set for the next
        // call.
        this.actualsChanged = false;
        this.actualLinkedApplied = false;
        this.curvesChanged = false;
    }

    protected void calculateCost(Assignment newObj, int unitId, int costId) throws PhoenixException {
        this.calculateCostWithFactor(newObj, unitId, costId, 1.0);
    }

    protected void calculateCostWithFactor(Assignment newObj, int unitId, int costId, double factor) throws PhoenixException {
        double cost = 0.0;
        Unit units = newObj.getUnit(unitId);
        // Null or zero units write a cost of 0 and skip everything below, including the
        // actual-cost total and the 41/78 copy.
        if (units == null) {
            newObj.setCost(costId, new Cost(0.0));
        } else {
            double qty = units.doubleValue();
            if (qty == 0.0) {
                newObj.setCost(costId, new Cost(0.0));
            } else {
                ObjectId resourceId = newObj.getResourceId();
                ObjectId roleId = newObj.getRoleId();
                RateType rateType = newObj.getRateType();
                RateSource rateSource = newObj.getRateSource();
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("resource id: " + resourceId);
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("rate type: " + rateType);
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("rate source: " + rateSource);
                // OVERRIDE prices at qty times CostPerQuantity times factor, or at the project
                // default per quantity when getCostPerQuantity is null. For example, 8 units at 50
                // with factor 1.5 gives 600.
                if (rateSource == RateSource.OVERRIDE) {
                    if (newObj.getCostPerQuantity() != null) {
                        cost = qty * newObj.getDouble(AssignmentDef.ID_CostPerQuantity) * factor;
                    } else {
                        Cost defThisPeriodProjCost = this.getProjectWbs(newObj).getProjectDefaultCostPerQty();
                        double defThisPeriodCost = 0.0D;
                        if (defThisPeriodProjCost != null) {
                            defThisPeriodCost = defThisPeriodProjCost.doubleValue();
                        }

                        cost = qty * defThisPeriodCost * factor;
                    }
                } else if (resourceId != null && rateSource == RateSource.RESOURCE) {
                    double costPerHr;
                    if (this.isCurveUnitsApplicable(newObj, unitId)) {
                        costPerHr = this.computeCurvedCost(newObj, unitId);
                    } else {
                        costPerHr = this.computeShiftedCost(newObj, unitId);
                    }

                    cost = costPerHr * factor;
                } else if (roleId != null && rateSource == RateSource.ROLE) {
                    cost = this.computeShiftedCost(newObj, unitId);
                }

                newObj.setCost(costId, new Cost(cost));
                // After ActualRegularCost or ActualOvertimeCost is written, the actual cost is
                // rebuilt as regular plus overtime actual cost, so it reflects whichever half just
                // changed.
                if (costId == AssignmentDef.ID_ActualRegularCost || costId == AssignmentDef.ID_ActualOvertimeCost) {
                    newObj.setActualCost(new Cost(this.toDouble(newObj.getActualRegularCost()) + this.toDouble(newObj.getActualOvertimeCost())));
                }

                // When remaining is linked to planned, PlannedCost and RemainingCost are kept
                // equal: writing either one copies it to the other. Null or zero units return
                // earlier, so no copy is made then.
                if (this.isActivityLinkRemainingToPlanned(this.getActivity(newObj))) {
                    if (costId == AssignmentDef.ID_PlannedCost) {
                        newObj.setCost(AssignmentDef.ID_RemainingCost, new Cost(cost));
                    } else if (costId == AssignmentDef.ID_RemainingCost) {
                        newObj.setCost(AssignmentDef.ID_PlannedCost, new Cost(cost));
                    }
                }

            }
        }
    }

    /**
     * Returns the total cost for the units in field unitId. Ids other than PlannedUnits,
     * ActualRegularUnits, ActualOvertimeUnits, ActualThisPeriodUnits and RemainingUnits leave both
     * dates null and return 0, as does any null date.
     */
    private double computeShiftedCost(Assignment newObj, int unitId) throws PhoenixException {
        Date calStartDate = null;
        Date calEndDate = null;
        double units = 0.0D;
        double containerCost = 0.0D;
        double cost = 0.0D;
        double uPT = 0.0D;
        double containedWorkingTime = 0.0D;
        UnitsPerTime uptUnit = null;
        RateSource rateSrc = null;
        Activity activity = this.getActivity(newObj);
        Unit singleUnit = newObj.getUnit(unitId);
        if (singleUnit != null) {
            units = singleUnit.doubleValue();
        }

        RateType rateTyp = newObj.getRateType();
        String rTypeString = rateTyp.toString();
        rateSrc = newObj.getRateSource();
        CalendarFacade useCalendar = this.getCalendar3(newObj);
        switch (unitId) {
        case AssignmentDef.ID_PlannedUnits:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Planned Cost");
            calStartDate = newObj.getPlannedStart();
            calEndDate = newObj.getPlannedFinish();
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(useCalendar, ActivityStatus.NULL, calStartDate, calEndDate, (BeginDate) null, (EndDate) null, ActivityAssignmentDatesUtil.PLANNED).doubleValue();
            uptUnit = newObj.getPlannedUnitsPerTime();
            uPT = uptUnit.doubleValue();
            break;
        case AssignmentDef.ID_ActualRegularUnits:
        case AssignmentDef.ID_ActualOvertimeUnits:
        case AssignmentDef.ID_ActualThisPeriodUnits:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Actual Regular Cost / Actual Overtime Cost/ Actual This Period Cost-----");
            calStartDate = newObj.getActualStart();
            calEndDate = this.getRemainingStartDate(activity);
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.ACTUAL).doubleValue();
            // With no working time the units per time stays 0.
            if (containedWorkingTime > 0.0D) {
                uPT = units / containedWorkingTime;
            }
            break;
        case AssignmentDef.ID_RemainingUnits:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Remaining Cost-----");
            calStartDate = newObj.getRemainingStart();
            calEndDate = newObj.getRemainingFinish();
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.REMAINING).doubleValue();
            uptUnit = newObj.getRemainingUnitsPerTime();
            uPT = uptUnit.doubleValue();
            break;
        default:

        }

        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Start: " + calStartDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- End:   " + calEndDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Drtn:  " + containedWorkingTime);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- UPT:   " + uPT);
        if (calStartDate != null && calEndDate != null) {
            Projwbs projectWbs = this.getProjectWbs(newObj);
            Cost projectDefCostPerQty = projectWbs.getProjectDefaultCostPerQty();
            if (projectDefCostPerQty == null) {
                projectDefCostPerQty = new Cost(0.0D);
            }

            // Role rates come from the first row loaded for the role, with the rate type picking
            // one of five columns. No rows, a null column, or a rate type outside the five falls
            // back to the project default per quantity, or 0 when the project has none. The cost
            // is units times that rate, with no calendar involved.
            if (rateSrc == RateSource.ROLE) {
                double costPerQty = 0.0D;
                String roleId = newObj.getRoleId().toString();
                String bcols = "RoleRateId,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5";
                String wherebit = " RoleId= '" + roleId + "'";
                RoleRate[] roleRates = ServerDAOFactory.getInstance().getDAO(RoleRate.class).load(this.getPTransaction(), bcols, wherebit);
                if (roleRates == null || roleRates.length <= 0) {
                    costPerQty = projectDefCostPerQty.doubleValue();
                }

                if (roleRates != null && roleRates.length > 0) {
                    Cost costpq = null;
                    if (rateTyp == RateType.COSTPERQTY) {
                        costpq = roleRates[0].getCostPerQuantity();
                    } else if (rateTyp == RateType.COSTPERQTY2) {
                        costpq = roleRates[0].getCostPerQuantity2();
                    } else if (rateTyp == RateType.COSTPERQTY3) {
                        costpq = roleRates[0].getCostPerQuantity3();
                    } else if (rateTyp == RateType.COSTPERQTY4) {
                        costpq = roleRates[0].getCostPerQuantity4();
                    } else if (rateTyp == RateType.COSTPERQTY5) {
                        costpq = roleRates[0].getCostPerQuantity5();
                    }

                    if (costpq != null) {
                        costPerQty = costpq.doubleValue();
                    } else {
                        costPerQty = projectDefCostPerQty.doubleValue();
                    }
                }

                cost = units * costPerQty;
            } else if (rateSrc == RateSource.RESOURCE) {
                String resourceId = newObj.getResourceId().toString();
                ResourceShiftMgr resourceShiftMgr = new ResourceShiftMgr(this.getPTransaction(), resourceId, rTypeString);
                // With no working time, or no rate change across the window, one rate covers all
                // the units.
                if (containedWorkingTime == 0.0D || !resourceShiftMgr.hasRateChangeBetween(calStartDate, calEndDate, false)) {
                    double rate;
                    if (resourceShiftMgr.isWorkingTime(calStartDate)) {
                        rate = projectDefCostPerQty.doubleValue();
                    } else {
                        rate = resourceShiftMgr.getRate(calStartDate);
                    }

                    cost = rate * units;
                    LogMgrRegistry.getLogger2(AssignmentUE.class).debug("Cost (non-varying): " + cost);
                    return cost;
                }

                Resource resource = this.getResource(newObj);
                // Timesheet resources on ActualRegularUnits or ActualOvertimeUnits are priced by
                // calcTimesheetCost, not by walking shifts.
                if ((unitId == AssignmentDef.ID_ActualRegularUnits || unitId == AssignmentDef.ID_ActualOvertimeUnits) && resource != null && this.isTimesheetResource(resource)) {
                    return this.calcTimesheetCost(newObj, unitId, calStartDate, calEndDate, units);
                }

                LogMgrRegistry.getLogger2(AssignmentUE.class).debug(resourceShiftMgr.toString());
                // walk shift by shift, splitting each shift at its rate changes
                Date endDate;
                // Each piece costs rate times working duration times units per time. For example,
                // 3 hours at 20 plus 5 hours at 25 with units per time 1 gives 185. The shift end
                // is clamped to the window end, so the last piece never passes calEndDate.
                for (Date segmentDate = calStartDate; segmentDate.before(calEndDate); segmentDate = endDate) {
                    endDate = resourceShiftMgr.getNextShiftStart(segmentDate);
                    if (endDate.after(calEndDate)) {
                        endDate = calEndDate;
                    }

                    // The next change is queried again from the advanced segmentDate, and this
                    // loop stops once that change is at or after the shift end.
                    for (Date rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true); rateChangeDate.before(endDate); rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true)) {
                        double containedDuration = ActivityAssignmentDatesUtil.getDuration(useCalendar, ActivityStatus.NULL, segmentDate, rateChangeDate, (BeginDate) null, (EndDate) null, ActivityAssignmentDatesUtil.PLANNED).doubleValue();
                        double containedRate;
                        if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                            containedRate = projectDefCostPerQty.doubleValue();
                        } else {
                            containedRate = resourceShiftMgr.getRate(segmentDate);
                        }

                        cost += containedRate * containedDuration * uPT;
                        segmentDate = rateChangeDate;
                    }

                    double containedDuration = ActivityAssignmentDatesUtil.getDuration(useCalendar, ActivityStatus.NULL, segmentDate, endDate, (BeginDate) null, (EndDate) null, ActivityAssignmentDatesUtil.PLANNED).doubleValue();
                    double containedRate;
                    if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                        containedRate = projectDefCostPerQty.doubleValue();
                    } else {
                        containedRate = resourceShiftMgr.getRate(segmentDate);
                    }

                    cost += containedRate * containedDuration * uPT;
                }
            }

            return cost;
        } else {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("ERROR: NULL Date found");
            return 0.0D;
        }
    }

    /**
     * Like computeShiftedCost, but the units are spread along a cumulative curve so each piece
     * gets the curve's share for its duration. Ids other than PlannedUnits, ActualRegularUnits,
     * ActualOvertimeUnits and RemainingUnits, including ActualThisPeriodUnits, leave the dates null
     * and return 0.
     */
    private double computeCurvedCost(Assignment newObj, int unitId) throws PhoenixException {
        Date calStartDate = null;
        Date calEndDate = null;
        BeginDate curveStartDate = null;
        java.sql.Date curveEndDate = null;
        double units = 0.0D;
        double containerCost = 0.0D;
        double cost = 0.0D;
        double uPT = 0.0D;
        double containedWorkingTime = 0.0D;
        double containedWorkingTime1 = 0.0D;
        double containedWorkingTime2 = 0.0D;
        double start = 0.0D;
        UnitsPerTime uptUnit = null;
        Activity activity = this.getActivity(newObj);
        Unit singleUnit = newObj.getUnit(unitId);
        if (singleUnit != null) {
            units = singleUnit.doubleValue();
        }

        // Only reached from the RESOURCE branch, which has already checked that the resource id is
        // not null.
        String resourceId = newObj.getResourceId().toString();
        String rTypeString = newObj.getRateType().toString();
        CalendarFacade f_useCalendar = this.getCalendar3(newObj);
        int accrualType = ActivityAssignmentDatesUtil.PLANNED;
        switch (unitId) {
        case AssignmentDef.ID_PlannedUnits:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Planned Cost-----");
            calStartDate = newObj.getPlannedStart();
            calEndDate = newObj.getPlannedFinish();
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ActivityStatus.NULL, calStartDate, calEndDate, (BeginDate) null, (EndDate) null, ActivityAssignmentDatesUtil.PLANNED).doubleValue();
            uptUnit = newObj.getPlannedUnitsPerTime();
            uPT = uptUnit.doubleValue();
            curveStartDate = (BeginDate) calStartDate;
            curveEndDate = (java.sql.Date) calEndDate;
            accrualType = ActivityAssignmentDatesUtil.PLANNED;
            break;
        case AssignmentDef.ID_ActualRegularUnits:
        case AssignmentDef.ID_ActualOvertimeUnits: {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Actual Regular Cost-----");
            BeginDate remainingStart = newObj.getRemainingStart();
            EndDate remainingFinish = newObj.getRemainingFinish();
            containedWorkingTime2 = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), remainingStart, remainingFinish, activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.REMAINING).doubleValue();
            calStartDate = newObj.getActualStart();
            calEndDate = newObj.getActualFinish();
            // Without an actual finish, actuals run up to the data date. The curve itself extends
            // to the remaining finish when there is one.
            if (calEndDate == null) {
                calEndDate = this.getDataDate(activity);
            }

            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.ACTUAL).doubleValue();
            containedWorkingTime1 = containedWorkingTime;
            if (containedWorkingTime > 0.0D) {
                uPT = units / containedWorkingTime;
            }

            curveStartDate = (BeginDate) calStartDate;
            curveEndDate = newObj.getRemainingFinish();
            if (curveEndDate == null) {
                curveEndDate = (java.sql.Date) calEndDate;
            }

            accrualType = ActivityAssignmentDatesUtil.ACTUAL;
            break;
        }
        case AssignmentDef.ID_RemainingUnits: {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Remaining Cost-----");
            BeginDate actualStart = newObj.getActualStart();
            java.sql.Date actualFinish = newObj.getActualFinish();
            if (actualFinish == null) {
                actualFinish = this.getDataDate(activity);
            }

            containedWorkingTime1 = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), actualStart, actualFinish, activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.ACTUAL).doubleValue();

            calStartDate = newObj.getRemainingStart();
            calEndDate = newObj.getRemainingFinish();

            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), ActivityAssignmentDatesUtil.REMAINING).doubleValue();
            containedWorkingTime2 = containedWorkingTime;
            uptUnit = newObj.getRemainingUnitsPerTime();
            uPT = uptUnit.doubleValue();
            // The remaining curve starts at the actual start when there is one, so earlier actual
            // time counts toward the curve position.
            curveStartDate = newObj.getActualStart();
            accrualType = ActivityAssignmentDatesUtil.REMAINING;
            if (curveStartDate == null) {
                curveStartDate = (BeginDate) calStartDate;
            }

            curveEndDate = (java.sql.Date) calEndDate;
            break;
        }
        default:
            break;
        }

        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Start: " + calStartDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- End:   " + calEndDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Drtn:  " + containedWorkingTime);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- UPT:   " + uPT);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Curve Start: " + curveStartDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Curve End:   " + curveEndDate);
        if (calStartDate != null && calEndDate != null) {
            ResourceShiftMgr resourceShiftMgr = new ResourceShiftMgr(this.getPTransaction(), resourceId, rTypeString);
            Projwbs projectWbs = this.getProjectWbs(newObj);
            Cost projectDefCostPerQty = projectWbs.getProjectDefaultCostPerQty();
            // Same flat-rate shortcut as the shifted path, but a null project default reads as 0
            // here.
            if (containedWorkingTime == 0.0D || !resourceShiftMgr.hasRateChangeBetween(calStartDate, calEndDate, false)) {
                double rate;
                if (resourceShiftMgr.isWorkingTime(calStartDate)) {
                    if (projectDefCostPerQty == null) {
                        rate = 0.0D;
                    } else {
                        rate = projectDefCostPerQty.doubleValue();
                    }
                } else {
                    rate = resourceShiftMgr.getRate(calStartDate);
                }

                cost = rate * units;
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("Cost (non-varying): " + cost);
                return cost;
            }

            ObjectId curveId = newObj.getCurveId();
            ActivityStatus ppActivityStatus = activity.getActivityStatus();
            BeginDate suspendDate = activity.getSuspendDate();
            EndDate resumeDate = activity.getResumeDate();
            // A null curve id yields 0 even when units exist.
            if (curveId == null) {
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--ERROR: NULL CurveId--");
                return 0.0D;
            } else {
                CumulativeCurve resourceCurve;
                double totalDuration;
                double unitsFraction;
                // the manual curve is kept on the assignment itself
                if (curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID) {
                    BeginDate calStartDate1 = (BeginDate) calStartDate;
                    java.sql.Date calEndDate1 = (java.sql.Date) calEndDate;
                    String curveName = null;
                    switch (unitId) {
                    case 36:
                        curveName = newObj.getPlannedCurve();
                        break;
                    case 54:
                    case 55:
                        curveName = newObj.getActualCurve();
                        break;
                    case 66:
                        curveName = newObj.getRemainingCurve();
                        break;
                    default:

                    }

                    // The curve text comes from the planned, actual or remaining curve field,
                    // chosen by unitId. The window is the curve's full span, so unitsFraction is
                    // 1.
                    resourceCurve = CurveHelper.getManualCurve(curveName);
                    totalDuration = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ppActivityStatus, calStartDate1, calEndDate1, suspendDate, resumeDate, accrualType).doubleValue();
                    unitsFraction = 1.0D;
                } else {
                    resourceCurve = CurveHelper.getGlobalResourceCurve(getPTransaction(), curveId);
                    if (accrualType == ActivityAssignmentDatesUtil.REMAINING) {
                        int actualAccrualType = ActivityAssignmentDatesUtil.ACTUAL;
                    }

                    if (accrualType == ActivityAssignmentDatesUtil.PLANNED) {
                        totalDuration = containedWorkingTime;
                        unitsFraction = 1.0D;
                    } else {
                        // For ACTUAL and REMAINING accrual types the curve spans actual plus remaining working
                        // time. With 10 actual and 30 remaining hours, 0.25 of the duration is
                        // elapsed. The curve maps that to its cumulative percent, divided by 100.
                        // Actuals take that fraction of the curve; remaining takes the rest.
                        totalDuration = containedWorkingTime1 + containedWorkingTime2;
                        double actualFraction = containedWorkingTime1 / totalDuration;
                        if (resourceCurve != null) {
                            actualFraction = resourceCurve.getCumBinValueByPctDuration(containedWorkingTime1 / totalDuration) / 100.0D;
                        }

                        if (accrualType == ActivityAssignmentDatesUtil.ACTUAL) {
                            unitsFraction = actualFraction;
                        } else {
                            unitsFraction = 1.0D - actualFraction;
                            // Remaining pieces are read from the curve starting after the actual
                            // hours, so the curve position lines up with the whole assignment and
                            // not just this window.
                            start = containedWorkingTime1;
                        }
                    }
                }

                double curDuration = 0.0D;
                // prevFraction starts at the curve value at the offset, so the first difference
                // measures only what falls inside the window.
                double prevFraction = this.getResourceCurvePct(resourceCurve, start, totalDuration);
                // walk shift by shift, splitting each shift at its rate changes
                Date endDate;
                for (Date segmentDate = calStartDate; segmentDate.before(calEndDate); segmentDate = endDate) {
                    endDate = resourceShiftMgr.getNextShiftStart(segmentDate);
                    if (endDate.after(calEndDate)) {
                        endDate = calEndDate;
                    }

                    for (Date rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true); rateChangeDate.before(endDate); rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true)) {
                        double containedDuration = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ppActivityStatus, segmentDate, rateChangeDate, suspendDate, resumeDate, accrualType).doubleValue();
                        double tempFraction = this.getResourceCurvePct(resourceCurve, start + curDuration + containedDuration, totalDuration);
                        double finFraction = tempFraction - prevFraction;
                        prevFraction = tempFraction;
                        curDuration += containedDuration;
                        if (unitsFraction > 0.0D) {
                            double rate;
                            if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                                if (projectDefCostPerQty == null) {
                                    rate = 0.0D;
                                } else {
                                    rate = projectDefCostPerQty.doubleValue();
                                }
                            } else {
                                rate = resourceShiftMgr.getRate(segmentDate);
                            }

                            // finFraction is this piece's share of the whole curve. Dividing by
                            // unitsFraction rescales it to a share of this window alone, so the
                            // pieces add up to all the units. For example, a window holding 0.4 of
                            // the curve with a piece covering 0.1 gives that piece 0.25 of the
                            // units. When unitsFraction is 0 nothing is added, though prevFraction
                            // and curDuration still advance.
                            cost += rate * finFraction * units / unitsFraction;
                        }

                        segmentDate = rateChangeDate;
                    }

                    double containedDuration = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ppActivityStatus, segmentDate, endDate, suspendDate, resumeDate, accrualType).doubleValue();
                    double tempFraction = this.getResourceCurvePct(resourceCurve, start + curDuration + containedDuration, totalDuration);
                    double finFraction = tempFraction - prevFraction;
                    prevFraction = tempFraction;
                    curDuration += containedDuration;
                    if (unitsFraction > 0.0D) {
                        double rate;
                        if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                            if (projectDefCostPerQty == null) {
                                rate = 0.0D;
                            } else {
                                rate = projectDefCostPerQty.doubleValue();
                            }
                        } else {
                            rate = resourceShiftMgr.getRate(segmentDate);
                        }

                        cost += rate * finFraction * units / unitsFraction;
                    }
                }

                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("Cost (Varying): " + cost);
                return cost;
            }
        } else {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("ERROR: NULL Date found");
            return 0.0D;
        }
    }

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
                Unit tpu = engineUtils.getSafeUnit(assignment.getActualThisPeriodUnits());
                Cost tpc = engineUtils.getSafeCost(assignment.getActualThisPeriodCost());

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
            ServerDAOFactory.getInstance().getDAO(ResourceHour.class).load(
                getPTransaction(),
                fields,
                filter);

        if (hours != null && hours.length > 0) {
            int weekStartDay = getGlobalPreferences().getWeekStartDay();
            dateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(null, SpreadBucketType.SBT_DAY, weekStartDay);
            for (ResourceHour hour : hours) {
                double unusedValue = 0;
                double hourCount = 0;
                // ActualRegularUnits selects regular hours; any other field id selects overtime
                // hours.
                if (fieldId == AssignmentDef.ID_ActualRegularUnits) {
                    hourCount = hour.getHourCount();
                } else {
                    hourCount = hour.getOverTimeHourCount();
                }
                dateMgr.addValueToDate(hour.getWorkDate(), hourCount);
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
                    double periodQty = dateMgr.getRangeSum(periodStart, periodEnd);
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
                CalendarFacade assignmentCalendar = getCalendar3(assignment);

                periodStart = start;

                if (dateMgr != null) {
                    periodStart = dateMgr.getMaxDate();
                }
                double drtn = ActivityAssignmentDatesUtil.getDuration(
                    assignmentCalendar,
                    ActivityStatus.NULL,
                    periodStart,
                    end,
                    null,
                    null,
                    ActivityAssignmentDatesUtil.PLANNED).doubleValue();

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
                            assignmentCalendar,
                            ActivityStatus.NULL,
                            periodStart,
                            nextRateChange,
                            null,
                            null,
                            ActivityAssignmentDatesUtil.PLANNED).doubleValue();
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

    /** Financial period mode of the request: spread edits in financial-period buckets revise past period values. */
    protected boolean isProjectReviseFinancialPeriodPerformanceEnabled() throws PhoenixException {
        return isOptionTrue(PRequestOptionItem.FINANCIAL_PERIOD_MODE);
    }

    protected boolean isOptionTrue(PRequestOptionItem item) throws PhoenixException {

        PRequestOptions options = transaction.getRequest().getRequestOptions();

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
        if (suppressDefaultRules) {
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
            // Checked only when ResourceId or ActivityId changed and the project disallows
            // assigning one resource to an activity more than once.
            if ((objects[i].isFieldChanged(AssignmentDef.ID_ResourceId)
                || objects[i].isFieldChanged(AssignmentDef.ID_ActivityId))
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
                // Actuals run before remaining only when one of UnitPercentComplete,
                // AtCompletionCost or AtCompletionUnits and one of ActualCost, ActualUnits,
                // ActualRegularCost, ActualRegularUnits, ActualOvertimeCost or ActualOvertimeUnits
                // changed together and RemainingUnits did not; otherwise remaining runs first.
                if ((assignment.isFieldChanged(AssignmentDef.ID_UnitPercentComplete)
                    || assignment.isFieldChanged(AssignmentDef.ID_AtCompletionCost) || assignment
                    .isFieldChanged(AssignmentDef.ID_AtCompletionUnits))
                    && (assignment.isFieldChanged(AssignmentDef.ID_ActualCost)
                        || assignment.isFieldChanged(AssignmentDef.ID_ActualUnits)
                        || assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
                        || assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
                        || assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) || assignment
                        .isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits))
                    && !assignment.isFieldChanged(AssignmentDef.ID_RemainingUnits)) {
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
                        // The primary resource flag is honoured only when PrimaryResourceFlag was
                        // changed on this assignment.
                        if (assignment.isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag)) {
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
                                if (!assignment.isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag)
                                    && activity.getPrimaryResourceId() == null) {
                                    activity.setPrimaryResourceId(rsrcId);
                                }
                            }
                        }
                    } else {
                        // Non-labor assignments have PrimaryResourceFlag reset whenever it was
                        // changed.
                        if (assignment.isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag)) {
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
                        && assignment.isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag)) {
                        resetPrimaryResourceFlag(assignment);
                    }
                }
            }
        }
    }

    private void resetPrimaryResourceFlag(Assignment assign) throws PhoenixException {
        assign.resetField(AssignmentDef.ID_PrimaryResourceFlag);
    }

    private void resetFixedUnitsFields(Assignment assign, DurationType dt) throws PhoenixException {
        // Applies only when called by the create engine.
        if (!getCalledByCreateEngine()) {
            return;
        }

        //If the activity duration type is fixed units
        if ((dt == DurationType.FIXED_UNITS_PER_TIME) || (dt == DurationType.FIXED_UNITS)) {

            if (assign.isFieldChanged(AssignmentDef.ID_PlannedDuration)) {
                assign.resetField(AssignmentDef.ID_PlannedDuration);
            }

            if (assign.isFieldChanged(AssignmentDef.ID_RemainingDuration)) {
                assign.resetField(AssignmentDef.ID_RemainingDuration);
            }

            if (assign.isFieldChanged(AssignmentDef.ID_PlannedFinish)) {
                assign.resetField(AssignmentDef.ID_PlannedFinish);
            }

            if (assign.isFieldChanged(AssignmentDef.ID_RemainingFinish)) {
                assign.resetField(AssignmentDef.ID_RemainingFinish);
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
