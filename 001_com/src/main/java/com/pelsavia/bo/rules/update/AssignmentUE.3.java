package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.rules.ManualCurve;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.spread.BucketProfile;
import com.pelsavia.bo.spread.SpreadDateMgrCalculator;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.spread.FinancialPeriodDates;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.common.value.spread.SpreadFieldNotFoundException;
import com.pelsavia.common.value.spread.SpreadPeriod;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AssignmentUE extends ActivityAssignmentCommonUE {

    /**
     * Set together with changeFlags bit 1 whenever planned values are rewritten.
     */
    private boolean actualsChanged = false;

    /**
     * Set together with changeFlags bit 2 once actual units are taken from the curve.
     */
    private boolean actualLinkedApplied = false;

    /**
     * Set together with changeFlags bit 3 whenever remaining values or curves are rewritten.
     */
    private boolean curvesChanged = false;

    /**
     * While true, updateActualUnitsFromPct leaves actual units alone.
     */
    private boolean costUpdatePending = false;

    private SpreadDateMgrCalculator spreadCalculator = null;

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
        // Any curve other than 9 goes through updateCurves first and is then replaced by 9, so the
        // steps below always run with curve 9 set.
        if (oid == null || oid.toInteger().intValue() != 9) {
            updateCurves(assignment);
            assignment.setCurveId(new ObjectId(9));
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

            DateMgr dateMgr = calc.calculateDateMgrFromCurveProfile(newPlannedStart, newPlannedFinish, manualCurve, newPlannedUnits.doubleValue(), 1);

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

            changeFlags.set(1);
            actualsChanged = true;
            // When remaining is linked to planned, remaining is copied from the new planned
            // values. The method then returns, so remaining bucket edits are ignored.
            if (isActivityLinkRemainingToPlanned(activity)) {
                AssignmentUtil.copyPlannedToRemaining(assignment);
                changeFlags.set(3);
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
                    updateRemainingLag(assignment, CalendarUtil.getDuration(calendarFacade, activity.getRemainingStart(),
                            newPlannedStartDate));
                    changeFlags.set(3);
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

            DateMgr dateMgr = calc.calculateDateMgrFromCurveProfile(newRemainingStart, newRemainingFinish, manualCurve, newRemainingUnits.doubleValue(), 2);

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
                changeFlags.set(3);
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
            updateRemainingLag(assignment, CalendarUtil.getDuration(calendarFacade, activity.getRemainingStart(),
                    newRemainingStartDate));

            changeFlags.set(3);
            curvesChanged = true;
            // For a not-started activity, either copy remaining into planned, or, if planned was
            // not edited in this spread, shift the planned dates to the remaining start and keep
            // the planned duration.
            if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
                if (isActivityLinkRemainingToPlanned(activity)) {
                    AssignmentUtil.copyRemainingToPlanned(assignment);
                    changeFlags.set(1);
                    actualsChanged = true;
                } else {
                    if (!ras.isPlannedUnitsEdited()) {
                        assignment.setPlannedStart(new BeginDate(newRemainingStartDate));
                        assignment.setPlannedFinish(new EndDate(CalendarUtil.getFinishDate(calendarFacade,
                                newRemainingStartDate, assignment.getPlannedDuration())));
                        assignment.setPlannedLag(CalendarUtil.getDuration(calendarFacade, activity.getPlannedStart(),
                                newRemainingStartDate));
                        changeFlags.set(1);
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

            Iterator<FinancialPeriod> it2 = financialPeriods.iterator();
            while (it2.hasNext()) {
                FinancialPeriod financialPeriod = it2.next();
                financialPeriodDates.add(new FinancialPeriodDates(financialPeriod.getFinancialPeriodStartDate(), financialPeriod.getFinancialPeriodEndDate()));
            }
        }

        return financialPeriodDates;
    }

    /**
     * Recomputes actual units from the curve when field 134 or 136 changed, no cost update is
     * pending, percent is linked to actual, and the activity is in progress.
     */
    private void updateActualUnitsFromPct(Assignment assignment) throws PhoenixException {
        Activity activity = getActivity(assignment);

        // Check to see if pct work field was modified and we are supposed to update actual
        // units from a curve.
        if ((assignment.isFieldChanged(134) || assignment
                .isFieldChanged(136))
                && !costUpdatePending && isActivityLinkPctToActual(activity)
                && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {

            // These fields are reset before the curve is evaluated, so the recalculation does not
            // start from their edited values.
            assignment.resetField(56);
            assignment.resetField(54);
            assignment.resetField(55);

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

            // Remaining moves from the old actual to the new actual unless actuals add to
            // remaining or field 66 or 136 changed. The old actual is rebuilt from the original
            // values of fields 54 and 55.
            if (!isActivityAddActualToRemaining(getActivity(assignment))
                    && !assignment.isFieldChanged(66)
                    && !assignment.isFieldChanged(136)) {
                Unit oldActualReg = (Unit) assignment.getOriginalValue(54);
                Unit oldActualOT = (Unit) assignment.getOriginalValue(55);
                Unit oldActualUnits = new Unit(oldActualReg.doubleValue() + oldActualOT.doubleValue());
                double newActual = assignment.getActualRegularUnits().doubleValue()
                        + assignment.getActualOvertimeUnits().doubleValue();
                Unit newActualUnits = new Unit(newActual);

                Unit newRemUnits = new Unit(calculateRemainingUnits(assignment, oldActualUnits, newActualUnits,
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
                changeFlags.set(3);
            }
            // These are set whenever this branch runs, even if remaining was left unchanged.
            actualLinkedApplied = true;
            changeFlags.set(2);
        }
    }

}
