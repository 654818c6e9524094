package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.RoleRate;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import java.util.BitSet;

public class AssignmentUE extends ActivityAssignmentCommonUE
{
    /**
     * Static, so this set is shared by every instance of the class.
     */
    static BitSet changedFieldBits = new BitSet();

    private boolean autoCalcEnabled = true;
    private boolean actualsChanged = false;
    private boolean actualLinkedApplied = false;
    private boolean curvesChanged = false;
    private boolean costRecalcNeeded = false;
    private boolean costUpdatePending = false;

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
                if (unit == 54 ||
                    unit == 55)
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
        if (assignment.isFieldChanged(38) == false &&
            assignment.isFieldChanged(79) == false &&
            assignment.isFieldChanged(36) == false)
        {
            return;   
        }
        
        Activity activity = getActivity(assignment);

        ActivityStatus newStatus = activity.getActivityStatus();
        ActivityStatus oldStatus = (ActivityStatus)activity.getOriginalValue(119);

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
            assignment.isFieldChanged(36) == false &&
            (assignment.isFieldChanged(38) ||
             assignment.isFieldChanged(37)))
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
            if (assignment.isFieldChanged(56) == false)
            {
                assignment.setActualUnits(Unit.ZERO_UNIT);   
            }

            if (assignment.isFieldChanged(54) == false)
            {
                assignment.setActualRegularUnits(Unit.ZERO_UNIT);  
            }

            if (assignment.isFieldChanged(55) == false)
            {
                assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);   
            }
        }
        else if (pctDrtn.doubleValue() == 1.0d)
        {
            if (assignment.isFieldChanged(56) == false)
            {
                assignment.setActualUnits(new Unit(dPlanUnits));
            }

            if (assignment.isFieldChanged(66) == false)
            {
                assignment.setRemainingUnits(Unit.ZERO_UNIT);   
            }
        }
        else if (assignment.isFieldChanged(56) == false)
        {
            ObjectId curveId = assignment.getCurveId();
            if (curveId != null)
            {
                CumulativeCurve resCurve = null;
                // A curve id of 9 builds the curve from the assignment's own planned curve; any
                // other id is looked up as a global resource curve.
                if (curveId.toInteger().intValue() != 9)
                {
                    resCurve = CurveHelper.getGlobalResourceCurve(
                        curveContext, curveId);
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
        
        // Curves are cleared before actual units are recomputed, except when the curve id is 9.
        if (curveId == null ||
            curveId.toInteger().intValue() != 9)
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

            ResourceShiftMgr mgr = new ResourceShiftMgr(getPTransaction(), resourceId.toString(), s);        
            
            // The rate is taken at the assignment's start date; with no start date the cost per
            // quantity is left unchanged, and with no rate there it becomes null.
            java.sql.Date date = getStartDate2(assignment);
            if (date != null)
            {
                if (mgr.hasNoRate(date))
                {
                    assignment.setCostPerQuantity(null);
                }
                else
                {
                    double e = mgr.getRate(date); 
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
                (RoleRate [])ServerDAOFactory.getInstance().getDAO(RoleRate.class).load(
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
        
        String s  = (String) activity.getObject(119);
        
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
        if (assignment.isFieldChanged(34) == false)
        {
            Activity activity = getActivity(assignment);
    
            java.sql.Date activityStartDate = activity.getPlannedStart();

            CalendarFacade t = getCalendar3(assignment);

            java.util.Date d =
                ActivityAssignmentDatesUtil.
                    getFinishDate(t,
                                  activity.getActivityStatus(),
                                  activityStartDate,
                                  assignment.getPlannedLag(),
                                  null,
                                  null,
                                  1);

            // Moves the derived start to the next working time on the assignment's calendar.
            d = CalendarUtil.getNextWorkingStartDate(t, d);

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

        if (checkEarlyDates &&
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

        if (checkEarlyDates &&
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
            
            updatedFields.set(2);
        }
        else
        {
            if (getActivityStatus(assignment) == ActivityStatus.NOT_STARTED)
            {
               changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
            }
            
            updatedFields.set(2);
            
            java.sql.Date remainingStart = assignment.getRemainingStart(); 
    
            // The remaining start is only pushed forward to the actual start, and never when it
            // was set in this update or the activity is completed.
            if (assignment.isFieldChanged(60) == false &&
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

                 CalendarFacade t = getCalendar3(assignment);

                 java.sql.Date d = adjustStartToWork(t, date);
               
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

        updatedFields.set(2);

        if (isSyncUnitsFromCostEnabled(assignment))
    {
        actualLinkedApplied = true;
    }
    }

    private void updateRemainingStart(Assignment assignment) throws PhoenixException
    {
        // A changed remaining lag is applied first, so the derived remaining start uses it.
        if (assignment.isFieldChanged(65))
        {
            setRemainingLag(assignment, assignment.getRemainingLag());
        }

        if (assignment.isFieldChanged(60) == false)
        {
            Activity activity = getActivity(assignment);

            java.sql.Date activityStartDate = activity.getRemainingStart();

            CalendarFacade t = getCalendar3(assignment);

            java.sql.Date d = CalendarUtil.getNextWorkingStartDate(t,
                ActivityAssignmentDatesUtil.
                    getFinishDate(t,
                                  activity.getActivityStatus(),
                                  activityStartDate,
                                  getRemainingLagByStatus(assignment),
                                  null,
                                  null,
                                  2));

            // A null derived date leaves the remaining start untouched.
            if (d != null)
            {
                // When work time is adjusted and the derived date would precede the actual start,
                // the remaining lag is reset and the remaining start is left as it was.
                if (isWorkTimeAdjusted() && assignment.getActualStart() != null 
                        && (d.before(assignment.getActualStart()) == true))
                {
                    assignment.resetField(65);
                }
                else
                {
                    assignment.setRemainingStart(new BeginDate(d));
                }
            }
        }
    }

}
