package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.log.LogMgr;

import java.sql.Date;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Update rules for the Activity business object.
 */
public class ActivityUE extends ActivityAssignmentCommonUE
{   
    private void updateActualLaborThisPeriod(Activity activity)
    throws PhoenixException
    {
        Projwbs project = getProjectWbs(activity);

        if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0)
        {
            final Unit actualLaborUnits = activity.getActualLaborUnits();
            final Unit origActualLaborUnits = (Unit)activity.getOriginalValue(63);
            final Unit origThisPeriodLaborUnits = (Unit)activity.getOriginalValue(163);
            double actualLaborUnitsVal = actualLaborUnits != null ? actualLaborUnits.doubleValue() : 0D;
            double origActualLaborUnitsVal =  origActualLaborUnits != null ? origActualLaborUnits.doubleValue() : 0D;
            double origThisPeriodLaborUnitsVal = origThisPeriodLaborUnits != null ? origThisPeriodLaborUnits.doubleValue() : 0D;
            // Actual-this-period = new actual - original actual + original this-period. E.g.
            // actual going from 10 to 14 with this-period at 3 gives 7, so an actual edit adds its
            // delta to the period total.
            double dThisLaborPeriod = actualLaborUnitsVal - origActualLaborUnitsVal + origThisPeriodLaborUnitsVal;

            // When the past-period total changed as well, the part of the actual delta it accounts
            // for is taken out of this period. This happens only when the two deltas differ;
            // otherwise this-period is left as stored.
            if (activity.isFieldChanged(268))
            {
                double thisPeriodAdjustment = actualLaborUnitsVal - origActualLaborUnitsVal;
                
                Unit originalTotalPastPeriodLaborUnits = ruleHelper.getSafeUnit((Unit)activity.getOriginalValue(268));
                Unit currentTotalPastPeriodLaborUnits = ruleHelper.getSafeUnit((Unit)activity.getValue(268));
                
                double pastPeriodAdjustment = currentTotalPastPeriodLaborUnits.doubleValue() - originalTotalPastPeriodLaborUnits.doubleValue();
                
                // E.g. actual 10 to 14 (delta 4) with past-period 20 to 21 (delta 1): this-period
                // becomes 3 + 4 - 1 = 6.
                if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment))
                {
                    activity.setActualThisPeriodLaborUnits(new Unit(dThisLaborPeriod - pastPeriodAdjustment));
                }
            }
            else if (activity.isFieldChanged(270))
            {
                double thisPeriodAdjustment = actualLaborUnitsVal - origActualLaborUnitsVal;

                Cost originalTotalPastPeriodLaborCost = ruleHelper.getSafeCost((Cost)activity.getOriginalValue(270));
                Cost currentTotalPastPeriodLaborCost = ruleHelper.getSafeCost((Cost)activity.getValue(270));
                
                Cost cpq = getProjectWbs(activity).getProjectDefaultCostPerQty();

                // With no rate, or a rate of zero, the past-period cost can't be converted, so
                // this-period is left unchanged.
                if (cpq != null && DoubleType.NE(cpq.doubleValue(), 0.0))
                {
                    double pastPeriodAdjustment =  (currentTotalPastPeriodLaborCost.doubleValue() 
                    		     - originalTotalPastPeriodLaborCost.doubleValue()) / cpq.doubleValue();

                    if (DoubleType.NE(thisPeriodAdjustment, pastPeriodAdjustment))
                    {
                        activity.setActualThisPeriodLaborUnits(new Unit(dThisLaborPeriod - pastPeriodAdjustment));
                    }
                }
            }
            else
            {
                activity.setActualThisPeriodLaborUnits(new Unit(dThisLaborPeriod));
            }
        }
        else
        {
            // When actuals are not linked to this period, a this-period edit is pushed down to the
            // assignments. Cost is reconciled with units first, so both values are current before
            // distribution.
            if (activity.isFieldChanged(70) || activity.isFieldChanged(163))
            {
                syncCostWithUnits(activity, 70, 163);

                Assignment[] assignments = getAssignments(activity);

                if (assignments != null && assignments.length > 0)
                {                   
                    // A cost edit takes priority over a units edit when both changed.
                    if (activity.isFieldChanged(70))
                    {
                        distributeCost(activity, 70, assignments, 118, ResourceType.LABOR);
                    }
                    else
                    {
                        distributeUnits(activity, 163, activityAssignments, 117, ResourceType.LABOR);
                    }
                }
            }
        }
    }

    private void adjustActualsByType(Activity activity, ResourceType type)
    throws PhoenixException
    {
        if (activity.getActivityStatus() == ActivityStatus.COMPLETED)
        {
            syncDatesAndDuration(activity, 59,
                                 60,
                                 62);
        }

        if (type == ResourceType.LABOR)
        {
            syncCostWithUnits(activity, 66,
                              63);
        }
        else if (type == ResourceType.NONLABOR)
        {
            syncCostWithUnits(activity, 67,
                              64);
        }
    }

    private void adjustPlannedByType(Activity activity, ResourceType type)
    throws PhoenixException
    {
        syncDatesAndDuration(activity, 48,
                             49,
                             50);

        if (type == ResourceType.LABOR)
        {
            syncCostWithUnits(activity, 55,
                              51);
        }
        else if (type == ResourceType.NONLABOR)
        {
            syncCostWithUnits(activity, 56,
                              52);
        }
    }

    private void adjustRemainingByType(Activity activity, ResourceType type)
    throws PhoenixException
    {
        syncDatesAndDuration(activity, 73,
                             74,
                             77);

        if (type == ResourceType.LABOR)
        {
            syncCostWithUnits(activity, 84,
                              79);
        }
        else if (type == ResourceType.NONLABOR)
        {
            syncCostWithUnits(activity, 86,
                              81);
        }
    }

    /**
     * Keeps a cost field and its units field consistent through the project default cost per
     * quantity. Units win when both changed: cost = units * rate, e.g. 8 units at 50.0 gives
     * 400.0. A changed cost alone gives units = cost / rate, so 400.0 at 50.0 gives 8. With no
     * rate, or a rate of zero, nothing is touched, which also keeps the division from running on
     * zero.
     */
    private void syncCostWithUnits(Activity activity, int cost, int units)
    throws PhoenixException
    {
        //Check for the case where the project default cost per quantity
        //is null or zero before one does the calculation
        double dDefCostPerQty = 0.0;
        // The rate is only fetched when one of the pair changed; otherwise dDefCostPerQty stays
        // 0.0, and neither branch below runs either, so that zero is never used.
        if (activity.isFieldChanged(units) || activity.isFieldChanged(cost))
        {
            Cost cpq = getProjectWbs(activity).getProjectDefaultCostPerQty();
            if (cpq == null)
            {
                return;
            }
            dDefCostPerQty = cpq.doubleValue();

            if (DoubleType.EQ(dDefCostPerQty, 0.0))
            {
                return;
            }
        }

        if (activity.isFieldChanged(units))
        {
            if (activity.getUnit(units) != null)
            {
                activity.setCost(cost, new Cost(activity.getUnit(units).doubleValue() * dDefCostPerQty));
            }
        }
        else
        if (activity.isFieldChanged(cost))
        {
            if (activity.getCost(cost) != null)
            {
                activity.setUnit(units, new Unit(activity.getCost(cost).doubleValue() / dDefCostPerQty));
            }
        }
    }

    /**
     * Recomputes the one value of start, finish and duration the user did not set, using the
     * activity calendar and the suspend/resume window. Finish is derived when start and duration
     * both changed, or finish is untouched. Start is derived when duration and finish both
     * changed. Otherwise duration is derived from start and finish.
     */
    private void syncDatesAndDuration(Activity activity,
                                      int start,
                                      int finish,
                                      int duration)
    throws PhoenixException
    {
        if (activity.isFieldChanged(start) ||
            activity.isFieldChanged(duration) ||
            activity.isFieldChanged(finish))
        {
            if ((activity.isFieldChanged(start) && activity.isFieldChanged(duration)) ||
                !activity.isFieldChanged(finish))
            {
                // Actual finish (60) is never derived from start and duration here.
                if (finish != 60)
                {
                    CalendarFacade calendar = getCalendar2(activity);

                    // The last argument is 2 for the remaining start field (73) and 1 otherwise.
                    activity.setDate(finish, ActivityAssignmentDatesUtil.getFinishDate(calendar, activity.getActivityStatus(),
                                     activity.getDate(start), activity.getDuration(duration), activity.getSuspendDate(),
                                     activity.getResumeDate(), (start == 73 ? 2 : 1)));
                }
            }
            else
            {
                if (activity.isFieldChanged(duration) && activity.isFieldChanged(finish))
                {
                    // Actual start (59) is never moved back from finish. For other pairs, start is
                    // recomputed only when start plus duration would not land exactly on the given
                    // finish, so a consistent start is kept.
                    if (start != 59)
                    {
                        BeginDate startDate = new BeginDate(activity.getDate(start));
                        EndDate endDate = new EndDate(activity.getDate(finish));

                        CalendarFacade calendar = getCalendar2(activity);
                        
                        EndDate testEnd = new EndDate(ActivityAssignmentDatesUtil.getFinishDate(calendar, activity.getActivityStatus(),
                                                             startDate, activity.getDuration(duration),
                                                             activity.getSuspendDate(), activity.getResumeDate(), 
                                                             (start == 73 ? 2 : 1)));

                        if (testEnd.getTime() != endDate.getTime())
                        {
                            activity.setDate(start, ActivityAssignmentDatesUtil.getStartDate(calendar, activity.getActivityStatus(),
                                    activity.getDate(finish), activity.getDuration(duration),
                                    activity.getSuspendDate(), activity.getResumeDate(), 
                                    (start == 73 ? 2 : 1)));
                        }
                    }
                }
                else // duration is not changed
                {
                    CalendarFacade calendar = getCalendar2(activity);

                    // Note the mode flag here is 1 only for planned start (48), unlike the other
                    // calls, which use 2 only for remaining start (73).
                    activity.setDuration(duration, ActivityAssignmentDatesUtil.getDuration(calendar, activity.getActivityStatus(),
                                             activity.getDate(start), activity.getDate(finish), activity.getSuspendDate(),
                                             activity.getResumeDate(), (start != 48 ? 2 : 1)));
                }
            }
        }
    }

    /**
     * Zero-duration handling: a date edit copies the same date into its partner dates, zeros the
     * durations and sets status. The else-if chain means only the first changed field in the order
     * planned start, actual start, actual finish, remaining start, remaining finish is applied.
     */
    private void syncStatusDates(Activity activity)
    throws PhoenixException
    {
        if (activity.isFieldChanged(121))
        {
            activity.setDurationType(defaultDurationType);
        }

        if (activity.isFieldChanged(48))
        {
            BeginDate date = activity.getPlannedStart();
            activity.setPlannedFinish(new EndDate(date));
           
            // A completed activity keeps its remaining dates; only open ones follow the planned
            // start.
            if (activity.getActivityStatus() != ActivityStatus.COMPLETED)
            {
                activity.setRemainingStart(date);
                activity.setRemainingFinish(new EndDate(date));
            }

            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setRemainingDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(59) &&
            ActivityType.FINISH_MILESTONE != activity.getActivityType())
        {
            Date date = activity.getActualStart();

            // Clearing actual start clears actual finish and sets the status back to not started.
            // Setting it completes the activity on the same date.
            if (date == null)
            {
                activity.setActualFinish(null);
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setActualFinish(new EndDate(date));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setActualDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(60))
        {
            Date date = activity.getActualFinish();

            if (date == null)
            {
                activity.setActualStart(null);
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setActualStart(new BeginDate(date));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setActualDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(73))
        {
            Date date = activity.getRemainingStart();

            // Having a remaining date means work is left, so the status is not started. Clearing
            // it marks the activity completed.
            if (date != null)
            {
                activity.setPlannedStart(new BeginDate(date));
                activity.setPlannedFinish(new EndDate(date));
                activity.setRemainingFinish(new EndDate(date));

                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setRemainingFinish(null);
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setRemainingDuration(Duration.ZERO_DURATION);
        }
        else
        if (activity.isFieldChanged(74))
        {
            Date date = activity.getRemainingFinish();

            if (date != null)
            {
                activity.setPlannedStart(new BeginDate(date));
                activity.setPlannedFinish(new EndDate(date));
                activity.setRemainingStart(new BeginDate(date));
                
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            }
            else
            {
                activity.setRemainingStart(null);
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }

            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setRemainingDuration(Duration.ZERO_DURATION);
        }
    }

    /**
     * Moves the finish field back to the previous working finish on the calendar. If that moves it
     * before the start, it is clamped to the start only when the start was just edited, or the
     * span between them is zero working time. Otherwise the earlier finish is stored as computed.
     * If either date is null, nothing is done.
     */
    private void adjustFinishToPrevWorking(Activity activity,
                                           int start,
                                           int finish)
    throws PhoenixException
    {
        Date startDate = activity.getDate(start);
        Date finishDate = activity.getDate(finish);

        if (startDate == null || finishDate == null)
        {
            return;
        }

        CalendarFacade calendar = getCalendar2(activity);

        finishDate = new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar, finishDate));

        if (compareDates(finishDate, startDate) < 0)
        {
            if (activity.isFieldChanged(start) || 
                (ActivityAssignmentDatesUtil.getDuration(calendar, activity.getActivityStatus(), finishDate, startDate, 
                                          activity.getSuspendDate(), activity.getResumeDate(), 
                                          (start == 73 ? 2 : 1)).compareTo(0.0) == 0))
            {
                finishDate = new EndDate(startDate);
            }
        }

        activity.setDate(finish, finishDate);
    }

    private void trimDatesToWorkingDays(Activity activity)
    throws PhoenixException
    {
        CalendarFacade calendar = getCalendar2(activity);

        if (activity.isFieldChanged(107) && activity.getExpectFinishDate() != null)
        {
            activity.setExpectFinishDate(new EndDate(CalendarUtil.getPrevWorkingFinishDate(calendar, activity.getExpectFinishDate())));
        }

        // Resource-dependent activities with assignments have their dates driven by the
        // assignments, so only the expected finish is trimmed.
        if (activity.getActivityType() == ActivityType.RESOURCE_DEPENDENT && activityAssignments != null && activityAssignments.length > 0)
        {
            return;
        }

        // During import, resource-dependent activities are not trimmed at all.
        boolean needTrimDates = !isImporting() || ActivityType.RESOURCE_DEPENDENT != activity.getActivityType();

        if (!needTrimDates)
        {
            return;
        }

        if (activity.isFieldChanged(48) && activity.getPlannedStart() != null)
        {
            activity.setPlannedStart(new BeginDate(CalendarUtil.getNextWorkingStartDate(calendar, activity.getPlannedStart())));
        }

        if (activity.isFieldChanged(49) && activity.getPlannedFinish() != null)
        {
            adjustFinishToPrevWorking(activity, 48, 49);
        }

        if (activity.isFieldChanged(60) && activity.getActualFinish() != null)
        {
            Date newActFinish = activity.getActualFinish();
            Date actStart = activity.getActualStart();

            if (newActFinish != null
                && actStart != null
                && compareDates(newActFinish, actStart) < 0)
            {
                // An actual finish before the actual start is pulled up to the start, except for
                // finish milestones. This mutates the Date returned by the getter before it is
                // stored again.
                if (activity.getActivityType() != ActivityType.FINISH_MILESTONE)
                {
                    newActFinish.setTime(actStart.getTime());
                }
            }            
            
            activity.setActualFinish(new EndDate(newActFinish));
        }

        if (activity.isFieldChanged(73) && activity.getRemainingStart() != null)
        {
            BeginDate startDate = new BeginDate(CalendarUtil.getNextWorkingStartDate(calendar, activity.getRemainingStart()));

            if (!isImporting())
            {
                activity.setRemainingStart(startDate);
            }
            else
            {
                // While importing, the value is stored through setValue with the extra flag
                // instead of the setter.
                activity.setValue(73, startDate, true);
            }
        }

        if (activity.isFieldChanged(74) && activity.getRemainingFinish() != null)
        {
            adjustFinishToPrevWorking(activity, 73, 74);
        }
    }

    /**
     * Records a "no price, no cost" error against field s and returns the accumulated exception.
     * During import it only logs a warning and returns e unchanged, so imports don't fail on this
     * rule.
     */
    private BOFieldException addNoPriceNoCostError(String s, BOFieldException e)
    {
        String sErr = getPTransaction().getStringLocalizer().getLocalString("err.NoPriceNoCost");
        
        if(!getPTransaction().doingImport()){
            e = BOFieldException.addFieldError(e, s, sErr);
        } else{
            LogMgr.getLogger(ActivityUE.class).warn(sErr);
        }
        return e;
    }

    /**
     * Runs the base validation, then one check per changed field, and folds every error into the
     * single returned exception. The validators run in the order written.
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
                                                         boolean bNoFailError, 
                                                         BOFieldException originalBoe)
         throws PhoenixException
     {
        BOFieldException boe = super.performFieldValidationRow(bo, bNoFailError, originalBoe);
        
        Activity activity = (Activity)bo;

         if (activity.isFieldChanged(28))
            boe = validateActivityCode(activity, boe);

        if (activity.isFieldChanged(25))
            boe = validateActivityName(activity, boe);

        if (activity.isFieldChanged(29))
            boe = validateEstimatedWeight(activity, boe);

        if (activity.isFieldChanged(18))
            boe = validatePrimaryResource(activity, boe);

        if (activity.isFieldChanged(121))
             boe = validateDurationType(activity, boe);

        if (activity.isFieldChanged(26))
            boe = validateActivityType(activity, boe);

        if (activity.isFieldChanged(121))
            boe = validateMilestoneDuration(activity, boe);

        if (activity.isFieldChanged(15))
            boe = validateCalendar(activity, boe);

        if (activity.isFieldChanged(124))
            boe = validateConstraintCombination(activity, boe);

        if (activity.isFieldChanged(239))
            boe = validateSecondaryConstraint(activity, boe);

        if (activity.isFieldChanged(125))
            boe = validatePrimaryConstraintDate(activity, boe);

        if (activity.isFieldChanged(238))
            boe = validateSecondaryConstraintDate(activity, boe);

        if (activity.isFieldChanged(133))
            boe = validatePercentComplete(activity, boe);

        if (activity.isFieldChanged(131))
            boe = validateDurationPercentComplete(activity, boe);

        if (activity.isFieldChanged(132))
            boe = validateUnitsPercentComplete(activity, boe);

        if (activity.isFieldChanged(129))
            boe = validatePhysicalPercentComplete(activity, boe);

        if (activity.isFieldChanged(163))
            boe = validateActualThisPeriodLaborUnits(activity, boe);

        if (activity.isFieldChanged(164))
            boe = validateActualThisPeriodNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(111))
            boe = validateAtCompletionLaborUnits(activity, boe);

        if (activity.isFieldChanged(114))
            boe = validateAtCompletionLaborCost(activity, boe);

        if (activity.isFieldChanged(112))
            boe = validateAtCompletionNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(115))
            boe = validateAtCompletionNonLaborCost(activity, boe);

        if (activity.isFieldChanged(51))
            boe = validatePlannedLaborUnits(activity, boe);

        if (activity.isFieldChanged(55))
            boe = validatePlannedLaborCost(activity, boe);

        if (activity.isFieldChanged(52))
            boe = validatePlannedNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(56))
            boe = validatePlannedNonLaborCost(activity, boe);

        if (activity.isFieldChanged(57))
            boe = validatePlannedMaterialUnits(activity, boe);

        if (activity.isFieldChanged(79))
            boe = validateRemainingLaborUnits(activity, boe);

        if (activity.isFieldChanged(84))
            boe = validateRemainingLaborCost(activity, boe);

        if (activity.isFieldChanged(81))
            boe = validateRemainingNonLaborUnits(activity, boe);

        if (activity.isFieldChanged(86))
            boe = validateRemainingNonLaborCost(activity, boe);

        if (activity.isFieldChanged(88))
            boe = validateRemainingMaterialCost(activity, boe);

        if (activity.isFieldChanged(63))
            boe = validateActualLaborUnitsSigns(activity, boe);

        if (activity.isFieldChanged(66))
            boe = validateActualLaborCostSigns(activity, boe);

        if (activity.isFieldChanged(64))
            boe = validateActualNonLaborUnitsSigns(activity, boe);

        if (activity.isFieldChanged(67))
            boe = validateActualNonLaborCostSigns(activity, boe);

        if (activity.isFieldChanged(68))
            boe = validateActualMaterialCostSigns(activity, boe);

        if (activity.isFieldChanged(108) || activity.isFieldChanged(109)
            || activity.isFieldChanged(59)
            || activity.isFieldChanged(119))
            boe = validateSuspendResume(activity, boe);

        Projwbs projwbs = getProjectWbs(activity);

        // without a project default price per unit, costs can only come from assignments
        if ((projwbs.getProjectDefaultCostPerQty() == null) 
            || projwbs.getProjectDefaultCostPerQty().compareTo(Cost.ZERO_COST) == 0)
        {
            
            // A nonzero cost is only rejected when no assignment of that resource type could
            // supply it.
            if (!hasAssignmentsOfType(activity, ResourceType.LABOR))
            {
                if (activity.isFieldChanged(55)
                    && activity.getPlannedLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("PlannedLaborCost", boe);

                if (activity.isFieldChanged(66)
                    && activity.getActualLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualLaborCost", boe);

                if (activity.isFieldChanged(70)
                    && activity.getActualThisPeriodLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualThisPeriodLaborCost", boe);
                
                if (activity.isFieldChanged(114)
                    && activity.getAtCompletionLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("AtCompletionLaborCost", boe);

                if (activity.isFieldChanged(84)
                    && activity.getRemainingLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("RemainingLaborCost", boe);
            }

            if (!hasAssignmentsOfType(activity, ResourceType.NONLABOR))
            {
                if (activity.isFieldChanged(56)
                    && activity.getPlannedNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("PlannedNonLaborCost", boe);

                if (activity.isFieldChanged(67)
                    && activity.getActualNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualNonLaborCost", boe);

                if (activity.isFieldChanged(71)
                    && activity.getActualThisPeriodNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("ActualThisPeriodNonLaborCost", boe);

                if (activity.isFieldChanged(115)
                    && activity.getAtCompletionNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("AtCompletionNonLaborCost", boe);

                if (activity.isFieldChanged(86)
                    && activity.getRemainingNonLaborCost().compareTo(Cost.ZERO_COST) != 0)
                    boe = addNoPriceNoCostError("RemainingNonLaborCost", boe);
            }

            if (activity.isFieldChanged(57))
                boe = validatePlannedMaterialUnits(activity, boe);

            if (activity.isFieldChanged(88))
                boe = validateRemainingMaterialCost(activity, boe);

            if (activity.isFieldChanged(68))
                boe = validateActualMaterialCostSigns(activity, boe);

        }

        if (activity.isFieldChanged(50))
        {
            boe = checkPlannedDuration(activity,boe);
        }

        if (activity.isFieldChanged(77))
        {
            boe = checkRemainingDuration(activity, bNoFailError,boe);
        }

        // Start-date and finish-date propagation run here, inside validation, before the date
        // checks below see the values.
        if (activity.isFieldChanged(103))
            updateStartDates(activity);

        if (activity.isFieldChanged(104))
            propagateFinishDate(activity);

        if (activity.isFieldChanged(48))
        {
            boe = checkPlannedStart(activity, boe);
        }

        if (activity.isFieldChanged(49))
        {
            boe = checkPlannedFinish(activity, boe);
        }

        if (activity.isFieldChanged(60))
        {
            boe = checkActualFinish(activity, boe);
        }

        if (activity.isFieldChanged(73))
        {
            boe = checkRemainingStart(activity, boe);
        }

        if (activity.isFieldChanged(74))
        {
            boe = checkRemainingFinish(activity,  boe);
        }

        if (activity.isFieldChanged(107))
        {
            boe = checkExpectFinishDate(activity, boe);
        }
        
        if (activity.isFieldChanged(62))
        {
            boe = checkActualDuration(activity, boe);
        }

        // The WBS and project ids are always checked last, whichever fields changed.
        boe = this.ruleHelper.validateWbsIdProjId(getPTransaction(), bo, 4, 
                                                           1, boe);
        return boe;
     }

     static BitSet fieldFlags = new BitSet();

     static Set<String> fieldNames = new TreeSet<String>();

     /**
      * Applied whenever field 121 changes, in syncStatusDates.
      */
     static DurationType defaultDurationType = DurationType.FIXED_DURATION;

     static Map<ConstraintType, Set<ConstraintType>> compatibleConstraintTypes =
             new EnumMap<ConstraintType, Set<ConstraintType>>(ConstraintType.class);
}
