package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.PrmDateUtil;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityStep;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.spread.BucketProfile;
import com.pelsavia.bo.spread.SpreadDateMgrCalculator;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.ReviewStatus;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

public abstract class ActivityAssignmentCommonUE extends UpdateEngineImpl
{
    public static final String PROJECT_FIELDS =        "ProjectId,ProjectPlannedStart,ProjectLastRecalcDate,ProjectDataDate,ProjectAllowCompleteFlag,ProjectPhysicalPctCptUseSteps,ProjectCostQtyRecalcFlag,RateTypeDefault,ProjectDefaultCostPerQty, ProjectRsrcMultiAssignFlag, ProjectAddActualToRemaining, ProjectActualPercentLinkFlag, ProjectDefaultActivityType, LinkActualThisPeriod,ProjectLinkRemainingToPlanned,ProjectSetPlannedToRemaining,WbsId";
    public static final String ACTIVITYSTEP_FIELDS =   "Weight";
    public static final String RESOURCE_FIELDS =       "ResourceId,CalendarId,ResourceType,OvertimeFactor,DefaultUnitsPerTime,ShiftId,DefCostQtyLinkFlag,PrimaryRoleId,TimesheetFlag,OverTimeAllowedFlag,UserId";
    public static final String ROLE_FIELDS =           "RoleId,CostQuantityLinkFlag";
    public static final String PREFERENCES_FIELDS =    "PreferId,ActivityDefaultDuration,MaxActivityIDLength,TSHourDigits";
    public static final String SHIFTPERIOD_FIELDS =    "ShiftId, ShiftPeriodId, ShiftStartTime, ShiftStartHour";
    public static final String RESOURCERATE_FIELDS =   "ResourceRateId, ResourceId, StartDate, PricePerUnit, PricePerUnit2, PricePerUnit3, PricePerUnit4, PricePerUnit5";

    public static final boolean PEGASUS_MODE = false;

    public static final String ACTIVITY_FIELDS =
        "PlannedStart,PlannedFinish,PlannedDuration,PlannedLaborUnits,PlannedNonLaborUnits,PlannedLaborCost,PlannedNonLaborCost,PlannedMaterialCost,PlannedUnits,PlannedCost,ActualStart,ActualFinish,ActualDuration,ActualLaborUnits,ActualNonLaborUnits,ActualLaborCost,ActualThisPeriodLaborUnits,ActualThisPeriodNonLaborUnits,ActualNonLaborCost,ActualMaterialCost,ActualUnits,ActualCost,RemainingStart,RemainingFinish,RemainingDuration,RemainingLaborUnits,RemainingNonLaborUnits,RemainingLaborCost,RemainingNonLaborCost,RemainingMaterialCost,RemainingUnits,RemainingCost,ActivityId,ActivityName,ActivityStatus,ActivityType,EstimatedWeight,CalendarId,ProjectId,ProjectWbsId,DurationType,PrimaryResourceId,ActivityCode,ConstraintType,ConstraintDate,PercentComplete,AtCompletionLaborUnits,AtCompletionLaborCost,AtCompletionNonLaborUnits,AtCompletionNonLaborCost,AtCompletionMaterialCost,AtCompletionDuration,StartDate,FinishDate,LateStart,LateFinish,ReviewStatus,ReviewFinishDate,ExpectFinishDate,AssignmentChanged,SuspendDate,ResumeDate"
        .intern();

    public static final String ASSIGNMENT_FIELDS =
        "PlannedLag,PlannedStart,PlannedFinish,PlannedDuration,PlannedUnits,PlannedCost,PlannedUnitsPerTime,ActualStart,ActualFinish,ActualUnits,ActualThisPeriodUnits,ActualCost,RemainingLag,DBRemainingLag,RemainingStart,RemainingFinish,RemainingDuration,RemainingUnits,RemainingCost,RemainingUnitsPerTime,AssignmentId,ResourceId,RoleId,ActivityId,ProjectId,ProjectWbsId,PrimaryResourceFlag,SyncUnitsFromCost,CalendarId,ResourceCalendarId,AtCompletionUnits,AtCompletionCost,ActualRegularUnits,ActualRegularCost,ActualOvertimeUnits,ActualOvertimeCost,ActualThisPeriodCost,UnitPercentComplete,PricePerTime,CostPerQuantity,ResourceType,OvertimeFactor,CurveId,RateType,RateSource,ResourceDefaultUnitsPerTime,DriveActivityDates,ActivityStatus,SuspendDate,ResumeDate,AssignmentId,PendingFinished,PlannedCurve,ActualCurve,RemainingCurve";

    public static final String EXPENSE_FIELDS =
        "PlannedUnit,ActualUnit,RemainingUnit,PlannedCost,ActualCost,RemainingCost";

    /** An inner class to indicate what phases the data has changed in. */
    static class ActivityDataChangeType
    {
        public static final int NONE = 0;
        public static final int PLAN = 1;
        public static final int ACTUAL = 2;
        public static final int REMAIN = 3;
    }

    /** Recalculation flags to indicate when planned/actual/remaining
    recalculation has to be performed. Accessable to subclasses */
    BitSet recalcFlags = new BitSet(ActivityDataChangeType.REMAIN+1);  // starts all off

    /** Indicates whether default rules should be suppressed. */
    boolean suppressDefaultRules;

    /* Suppresses checking of date flow */
    boolean suppressDateChecks;

    /* Caching: related activity */
    private Activity cachedActivity = null;

    /* Caching: all assignments */
    Assignment[] activityAssignments = null;

    /* Cached assignments, cleared on reset */
    Assignment[] cachedAssignments = null;

    /**
     * Contains list of new assignments that don't exist in the db but are being added to an actvity.
     * Only used in sync service mode.
     */
    List<Assignment> extraAssignments;

    /* Caching: activity steps */
    ActivityStep[] activitySteps = null;

    /* Flags on whether labor and non-labor assignments exist */
    boolean hasLaborAssignments = false;
    boolean hasNonLaborAssignments = false;

    /** Constructs a ActivityAssignmentCommonUE. */
    public ActivityAssignmentCommonUE(PTransaction ptr)
    {
        super(ptr);
        resolveDataSource();
    }

    /** Resets the suppression flags. */
    final protected void resolveDataSource()
    {
        suppressDefaultRules = false;
        suppressDateChecks = false;
    }

    /** Resets any local state variables when a transaction is reset or rolled back.*/
    @Override
    public void reset()
    {
        recalcFlags = new BitSet(ActivityDataChangeType.REMAIN+1);
        cachedActivity = null;
        activityAssignments = null;
        cachedAssignments = null;
        activitySteps = null;
    }

    /***************************************************************************
    * Object loading and caching functions
    **************************************************************************/

    /** Gets the global preferences for the activity business object */
    protected GlobalPreferences getGlobalPreferences() throws PhoenixException
    {
        /* Get DBID for GlobalPreferences object.  Multiple DB's and multiple
        GlobalPreferences objects are supported. */
        GlobalCache gCache = GlobalCacheContainer.getGlobalCache(transaction.getDBID());

        /* Get the GlobalPreferences from the DB's cache */
        return gCache.getGlobalPreferences(transaction);
    }

    /** Gets the project object from the cache. */
    protected Projwbs getProjectWbs(Assignment a) throws PhoenixException
    {
        return (Projwbs) getPTransaction().getCachedBusinessObjectWithFields(
           "Projwbs", PROJECT_FIELDS, a.getProjectWbsId());
    }

    /** Gets the project object from the cache. */
    protected Projwbs getProjectWbs(Activity a) throws PhoenixException
    {
        return (Projwbs) getPTransaction().getCachedBusinessObjectWithFields(
           "Projwbs", PROJECT_FIELDS, a.getProjectWbsId());
    }

    /** Gets and caches the related activity.*/
    protected Activity getActivity(Assignment a) throws PhoenixException
    {
        if (cachedActivity != null) return cachedActivity;
        cachedActivity = (Activity) getPTransaction().getCachedBusinessObject(
           ActivityDef.ACTIVITY_BO_NAME, ACTIVITY_FIELDS, a.getActivityId());
        return cachedActivity;
    }

    /** Resets the activity cache to the new activity.*/
    public void setActivity(Activity newActivity)
    {
        cachedActivity = newActivity;
    }

    /** Gets and caches the related assignments for an activity.*/
    protected Assignment[] getAssignments(Activity a) throws PhoenixException
    {
        if (a == null) return null;

        // In sync service mode an activity engine never loads stored assignments; extra
        // assignments are merged in getAllAssignments instead.
        if (isSyncService() && this instanceof ActivityUE)
        {
            activityAssignments = new Assignment[0];
            return activityAssignments;
        }

        if (activityAssignments == null)
        {
            activityAssignments = ServerDAOFactory.getInstance().
                getDAO(Assignment.class).loadJoinedObjects(a, getPTransaction(),
                "Assignment", ASSIGNMENT_FIELDS);
            /* Possibly cache failed load, reduce future attempts */
            if (activityAssignments == null)
                activityAssignments = new Assignment[0];
        }
        return activityAssignments;
    }

    /**
    * Gets the union of the related assignments for an activity and any
    * additional assignment not yet persisted in the DB. The additional
    * assignments are only used in sync service mode.
    */
    protected Assignment[] getAllAssignments(Activity a) throws PhoenixException
    {
        Assignment[] assignmentArray = getAssignments(a);

        if (isSyncService() && extraAssignments != null &&
            extraAssignments.size() > 0)
        {
            List<Assignment> newAssignmentList = extraAssignments;

            // The extra assignments are copied before merging so the cached loaded array and the
            // extraAssignments list are not altered; new assignments come first.
            if (assignmentArray != null && assignmentArray.length > 0)
            {
                newAssignmentList = new ArrayList<Assignment>(extraAssignments);
                newAssignmentList.addAll(Arrays.asList(assignmentArray));
            }
            assignmentArray = newAssignmentList.
                toArray(new Assignment[newAssignmentList.size()]);
        }
        return assignmentArray;
    }

    /** Pre-sets the assignment cache.*/
    public void setActivityAssignments(Assignment[] tasks)
    {
        activityAssignments = tasks;
    }

    /** Pre-sets the assignment cache.*/
    public void setActivityAssignments(Assignment[] tasks, boolean hasLabor, boolean hasNonLabor)
    {
        activityAssignments = tasks;
        hasLaborAssignments = hasLabor;
        hasNonLaborAssignments = hasNonLabor;
    }

    /** Determines whether an activity has assignments of the given type.*/
    protected boolean hasAssignmentsOfType(Activity a, ResourceType rsrcType) throws PhoenixException
    {
        boolean hasAssignments = false;
        Assignment[] tasks = getAssignments(a);
        if (tasks != null && tasks.length > 0)
        {
            for (Assignment task : tasks)
            {
                if (task.getResourceType() == rsrcType)
                {
                    hasAssignments = true;
                    break;
                }
            }
        }
        return hasAssignments;
    }

    /**
    * Determines a valid calendar id for an assignment.
    * @return ObjectId   Calendar id.
    */
    protected ObjectId getCalendarId2(Assignment task) throws PhoenixException
    {
        /* Determine calendar id */
        ObjectId calendarId = null;
        Activity p = getActivity(task);
        if (p.getActivityType() == ActivityType.RESOURCE_DEPENDENT)
        {
            // A changed resource on a resource dependent activity takes that resource's calendar;
            // an activity calendar change falls back to the activity calendar when the assignment
            // has no resource calendar.
            if (task.isFieldChanged(AssignmentDef.ID_ResourceId)  &&
                task.getResourceId() != null)
            {
                /* The resource changed */
                Resource r = ServerDAOFactory.getInstance().
                        getDAO(Resource.class).load(getPTransaction(),
                            "CalendarId",
                            task.getResourceId());
                calendarId = r.getCalendarId();
            } else
            if (p.isFieldChanged(ActivityDef.ID_ActivityType))
            {
                calendarId = task.getResourceCalendarId();
                if (calendarId == null)
                    calendarId = p.getCalendarId();
            } else
            {
                /* Just use the assignment calendar id */
                calendarId = task.getCalendarId();
            }
        } else
        {
            /* Just use the activity calendar id */
            calendarId = p.getCalendarId();
        }
        return calendarId;
    }

    /**
     * Retrieves the calendar to be used for an assignment and returns it as an instance of
     * Calendar.
     * @return CalendarFacade   Calendar object.
     */
    protected CalendarFacade getCalendar3(Assignment task) throws PhoenixException
    {
        return getCalendar4(getCalendarId2(task));
    }

    /** Retrieves the calendar to be used for an activity.
     * @return CalendarFacade   Calendar object.
     */
    protected CalendarFacade getCalendar2(Activity a) throws PhoenixException
    {
        return getCalendar4(a.getCalendarId());
    }

    /** Retrieves a calendar based on a calendar object id.
     * @return CalendarFacade   Calendar object.
     */
    protected CalendarFacade getCalendar4(ObjectId calendarId)
        throws PhoenixException
    {
        try
        {
            return getPTransaction().getCalendar(calendarId.getPrimaryKeyValue());
        } catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Invalid object id.", e);
        }
    }

    /** Gets the resource for an assignment. */
    protected Resource getResource(Assignment a) throws PhoenixException
    {
        return (Resource) getPTransaction().getCachedBusinessObject(
           "Resource", RESOURCE_FIELDS, a.getResourceId());
    }

    /** Gets the resource for an Object id. */
    protected Resource getResource(ObjectId a_objectId) throws PhoenixException
    {
        return (Resource) getPTransaction().getCachedBusinessObject(
           "Resource", RESOURCE_FIELDS, a_objectId);
    }

    /** Gets the status of the assignment's activity. */
    protected ActivityStatus getActivityStatus(Assignment a)
    throws PhoenixException
    {
        Activity p = getActivity(a);
        return p.getActivityStatus();
    }

    /***************************************************************************
    * Common Functions for Planned and Actual Data Checking
    **************************************************************************/

    /**
     * Checks whether the activity units of the given field require the assignment
     * units of the given type to be recalculated.
     */
    private boolean checkUnitTotals(Activity p, ResourceType rsrcType,
                                      int newActivityUnitField, int origAsgnUnitField)
    throws PhoenixException {
        Assignment[] assignments = getAssignments(p);
        double total = 0.0;
        int asgnCount = 0;
        boolean hasNonZeroAssignmentUnits = false;

        /* 1.) Compute total units from assignments of the given type. */
        for (Assignment task : assignments) {
            if (task.getResourceType() == rsrcType) {
                    Unit unit = task.getUnit(origAsgnUnitField);
                    if (unit != null && unit.compareTo(0) != 0) {
                        hasNonZeroAssignmentUnits = true;
                        total += unit.doubleValue();
                    }
                asgnCount++;
            }
        }

        /* 1b.) No assignments of this type, nothing to recalculate. */
        if (asgnCount == 0)
        {
            // An activity without assignments of this type never triggers a recalculation.
            return false;
        }

        /* 2.) Compare the values to those in the activity. */
        double unitsOther = 0;
        if (p.getUnit(newActivityUnitField) != null)
        {
            unitsOther = p.getUnit(newActivityUnitField).doubleValue();
        }

        /*
         * 2b.) If the total is zero but there were some assignments with non-zero values
         *      then we don't need to recalculate.
         */
        if (DoubleType.EQ(total, 0) && hasNonZeroAssignmentUnits) {
            return false;
        }

        /*
         * 3.) If the activity field has not changed, no recalculation is needed when
         *     the activity units are within the assignment total or the assignments
         *     carry values of the opposite sign.
         */
        if (!p.isFieldChanged(newActivityUnitField)) {
            // For positive totals an activity value below the assignment sum, or any negative
            // assignment value, means the units already agree; negative totals use the mirrored
            // test.
            if (DoubleType.GT(total, 0.0)) {
                if (DoubleType.LT(unitsOther, total) || hasNegativeValues(p, rsrcType)) {
                    return false;
                }
            } else if (DoubleType.LT(total, 0.0)) {
                if (DoubleType.GT(unitsOther, total) || hasPositiveValues(p, rsrcType)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks whether a change of the activity duration requires the assignment units
     * of the given resource type to be recalculated.
     */
    protected boolean needsUnitRecalc(Activity p, ResourceType rsrcType) throws PhoenixException {
        DurationType dt = p.getDurationType();
        if ((dt == DurationType.FIXED_UNITS || dt == DurationType.FIXED_UNITS_PER_TIME ||
            dt == DurationType.FIXED_DURATION_AND_UNITS)
            && p.isFieldChanged(ActivityDef.ID_AssignmentChanged))
        {
            // With the request option turning duration types off, a duration change never
            // recalculates units.
            if (!isRespectDurationType())
                return false;

            if (rsrcType == ResourceType.LABOR) {
                // Both the planned and the remaining unit pairs must call for a recalculation;
                // either pair agreeing stops it.
                return checkUnitTotals(p, rsrcType, ActivityDef.ID_PlannedLaborUnits,
                                       AssignmentDef.ID_PlannedUnits)
                    && checkUnitTotals(p, rsrcType, ActivityDef.ID_RemainingLaborUnits,
                                       AssignmentDef.ID_RemainingUnits);
            } else if (rsrcType == ResourceType.NONLABOR) {
                return checkUnitTotals(p, rsrcType, ActivityDef.ID_PlannedNonLaborUnits,
                                       AssignmentDef.ID_PlannedUnits)
                    && checkUnitTotals(p, rsrcType, ActivityDef.ID_RemainingNonLaborUnits,
                                       AssignmentDef.ID_RemainingUnits);
            }
        }
        return false;
    }

    /**
    * Indicates whether the specified resource is marked as a timesheet resource.
    *
    * @param rsrc   Resource to be examined.
    * @return boolean   <code>true</code> if Resource is timesheet resource;
    *                   <code>false</code> otherwise.
    */
    protected boolean isTimesheetResource(Resource rsrc) throws PhoenixException
    {
        return rsrc.getTimesheetFlag() == YesNo.YES;
    }

    protected boolean isSpreadEnabled() throws PhoenixException
    {
        // spread is always enabled
        return true;
    }

    /**
     * Fetches the request option value to determine if the activity duration types should be
     * respected.
     */
    protected boolean isRespectDurationType() throws PhoenixException
    {
        PRequestOptions options = transaction.getRequest().getRequestOptions();

        String respect = null;

        if (options != null)
            respect = (String)options.getOption(PRequestOptionItem.RESPECT_ACTIVITY_DURATION_TYPE);

        return respect == null || respect.equals("true");
    }

    /**
     * Determines the data date which is to be used for remaining date calcuations.
     */
    protected Date getDataDate(Activity p) throws PhoenixException
    {
        Projwbs projwbs = getProjectWbs(p);
        if (projwbs == null)
        {
            String msg = getPTransaction().getStringLocalizer().
                getLocalString("err.nofindproject");
            throw new BOFieldException(ActivityDef.FLD_ProjectId, msg);
        }

        Date dataDate = projwbs.getProjectPlannedStart();

        // The last recalculation date is used when set and not before the planned start; otherwise
        // the planned start, which may be null.
        if (projwbs.getProjectLastRecalcDate() != null &&
            (dataDate == null || compareDates(projwbs.getProjectLastRecalcDate(),
                dataDate) >= 0))
        {
            dataDate = projwbs.getProjectLastRecalcDate();
        }
        else
            dataDate = projwbs.getProjectPlannedStart();

        return dataDate;
    }

    /**
    * Determines the restart date of an in-progress or completed activity.
    * For in-progress activities the data date is used if requested or if it
    * lies between the actual start and the remaining start.
    */
    protected Date getRestartDate(Activity activity, boolean forNegatedLag)
    throws PhoenixException
    {
        Date restartDate = null;
        ActivityStatus status = activity.getActivityStatus();

        if (status == ActivityStatus.IN_PROGRESS)
        {
            Date dataDate = getDataDate(activity);
            restartDate = activity.getRemainingStart();
            if (dataDate != null)
            {
                // For lag handling the data date always wins; otherwise it is used only when it
                // falls after the actual start and before the current remaining start.
                if (forNegatedLag)
                {
                    restartDate = dataDate;
                } else if (compareDates(activity.getActualStart(), dataDate) < 0 &&
                        compareDates(restartDate, dataDate) > 0)
                {
                    restartDate = dataDate;
                }
            }
        } else if (status == ActivityStatus.COMPLETED)
            restartDate = activity.getActualFinish();

        return restartDate;
    }

    /** Determines remaining start date for an activity based on remaining start/
    finish values and activity data date. */
    protected Date getRemainingStartDate(Activity activity)
    throws PhoenixException
    {
        return getRestartDate(activity, false);
    }

    /**
    * Sets the remaining lag of an assignment. For in-progress activities the
    * expired lag is added to the stored lag.
    */
    protected void setRemainingLag(Assignment task, Duration rl)
    throws PhoenixException
    {
        Activity p = getActivity(task);
        ActivityStatus activityType = p.getActivityStatus();
        if (activityType == ActivityStatus.NOT_STARTED)
        {
            setDBRemainingLag(task, rl);
            task.setRemainingLag(new Duration(rl.doubleValue()));
        } else if (activityType == ActivityStatus.IN_PROGRESS)
        {
            Duration rem = ActivityAssignmentDatesUtil.getDuration(
                getCalendar3(task), p.getActivityStatus(),
                p.getActualStart(), getRestartDate(p, true), p.getSuspendDate(),
                p.getResumeDate(), ActivityAssignmentDatesUtil.ACTUAL);

            // The stored lag is rewritten only when the new lag is positive or the stored lag
            // exceeds the elapsed time since actual start; in every other case both lags are left
            // unchanged.
            if (rl.compareTo(0) > 0 || task.getDBRemainingLag().compareTo(rem) > 0)
            {
                // The stored lag covers the elapsed part plus the new remaining lag, e.g. 3 days
                // elapsed and a 2 day lag store 5 days while the remaining lag stays 2.
                setDBRemainingLag(task, new Duration(rem.doubleValue() + rl.doubleValue()));
                task.setRemainingLag(new Duration(rl.doubleValue()));
            }
        } else if  ((activityType == ActivityStatus.COMPLETED) &&
            (rl != null) && (rl.compareTo(0) > 0))
        {
            String msg = getPTransaction().getStringLocalizer().
                getLocalString("err.noremlag");
            throw new BOFieldException(AssignmentDef.FLD_RemainingLag, msg);
        }
    }


    /**
     * Stores the remaining lag of an assignment. A positive lag moves a completed
     * activity back to in progress.
     */
    protected void setDBRemainingLag(Assignment task, Duration rl)
    throws PhoenixException
    {
        Activity p = getActivity(task);

        // Storing a positive lag on a completed activity reopens it, because completed activities
        // cannot carry remaining lag.
        if (rl.compareTo(0) > 0 && p.getActivityStatus() == ActivityStatus.COMPLETED)
        {
            changeActivityStatus(p, ActivityStatus.IN_PROGRESS);
        }

        task.setDBRemainingLag(rl);
        recalcFlags.set(ActivityDataChangeType.REMAIN);
    }

    /***************************************************************************
    * Support functions: calculations
    **************************************************************************/

    /** Forces the date argument to the nearest work time/finish time.
    Used for remaining start date calculations. */
    protected Date adjustStartToWork(Activity activity, Date date2work,
        boolean ignoreMilestones)
    throws PhoenixException
    {
        Date restart = null;
        Date mindate = null;

        if (date2work == null)
            return null;

        CalendarFacade calendar = getCalendar2(activity);

        /* If activity is a milestone, get new finish + milestone date */
        if (ignoreMilestones == false)
        {
            if (isMilestone(activity))
                mindate = calcFinishDate(activity, date2work, true);
        }

        /* Find start/finish time responsive to input date */
        restart = CalendarUtil.getNextWorkTime(calendar, date2work);
        if (mindate != null && compareDates(mindate, restart) < 0)
        {
            restart = mindate;
        }

        return restart;
    }

    /** Forces the date argument to the nearest earlier finish time.
    Used for remaining finish date calculations. */
    protected Date adjustFinishToWork( Activity activity, Date date2work,
        boolean ignoreMilestones ) throws PhoenixException
    {
        if ( date2work == null )
            return ( null );

        Date mindate = null;
        Date next = null;
        Date finish = null;

        CalendarFacade calendar = getCalendar2( activity );

        /*
         * 1.) If this is a milestone, get the min allowed date.
         */
        if ( ignoreMilestones == false ) {
            if ( isMilestone( activity ) == true ) {
                mindate = calcStartDate( activity, date2work, true );
            }
        }

        /*
         * 2.) 2 cases:
         *     1) Input finish date is already on a work time.
         *     2) Input finish date is not on a work time.
         */
        if ( CalendarUtil.isWork( calendar, date2work ) == false ) {
            date2work = CalendarUtil.getPreviousWorkTime( calendar,
                date2work );
        }

        /*
         * 3.) Get the next work time starting one minute later.
         */
        Date oneMinuteLater = new Date( date2work.getTime() + 60000 );
        next = CalendarUtil.getNextWorkTime( calendar, oneMinuteLater );

        /*
         * 4.) If the next work time is later than one minute after date2work, then
         *     the new remaining finish date is minus one minute
         *     of the date2work.
         */
        if ( compareDates( next, oneMinuteLater) > 0 ) {
            finish = new Date( date2work.getTime() - 60000 );
        }
        else { /* The dates are the same. */
            finish = date2work;
        }

        /*
         *  5.) Get the later of the two dates.
         */
        if ( mindate != null && compareDates( mindate, finish ) > 0 ) {
            finish = mindate;
        }

        return ( finish );
    }

    /**
    * Keeps a given remaining finish date on an availible work time by deriving an
    * earlier work time.
    *
    * @param calendar       Calendar to be used.
    * @param remainingFinish    Input remaining finish date.
    * @return Date              Revised remaining finish date.
    * @throws PhoenixException
    */
    protected Date adjustFinishToWork(CalendarFacade calendar,
        Date remainingFinish )
    throws PhoenixException
    {
        // The minute before the finish is checked because a finish at the end of a work period is
        // itself not work time.
        Date adjustedRemainingFinish = new Date( remainingFinish.getTime() - 60000 );

        if ( CalendarUtil.isWork( calendar,  adjustedRemainingFinish) == false )
        {
            /*
            * The date is not actually on a work time.
            */
            return CalendarUtil.getPreviousWorkTime( calendar, adjustedRemainingFinish );
        }

        return remainingFinish;
    }

    /**
    * Keeps a given remaining start date on an availible work time by deriving a
    * later work time.
    *
    * @param calendar       Calendar to be used.
    * @param remainingStart Input remaining start date.
    * @return Date              Revised remaining start date.
    * @throws PhoenixException
    */
    protected Date adjustStartToWork(CalendarFacade calendar, Date remainingStart)
    throws PhoenixException
    {
        if ( CalendarUtil.isWork( calendar,  remainingStart ) == false )
        {
            /*
            * The date is not actually on a work time.
            */
            return CalendarUtil.getNextWorkTime( calendar, remainingStart );
        }

        return remainingStart;
    }

    /** Extends the date argument to the nearest later finish time.
    Used for remaining finish date calculations. */
    protected Date calcFinishDate(Activity activity, Date date2calc,
        boolean ignoreMilestones)
    throws PhoenixException
    {
        if (date2calc == null)
            return null;

        Date date2 = null;
        Date next = null;
        Date finish = null;
        Date mindate = null;

        CalendarFacade calendar = getCalendar2(activity);

        /* If activity is a milestone, get new start + milestone date */
        if (ignoreMilestones == false)
        {
            if (isMilestone(activity))
                mindate = adjustStartToWork(activity, date2calc, true);
        }

        /* Find start/finish time responsive to input date */
        date2 = new Date(date2calc.getTime() - 60000);
        if (CalendarUtil.isWork(calendar, date2) == false)
        {
            date2calc = CalendarUtil.getNextWorkTime(calendar, date2calc);
        }
        date2 = new Date(date2.getTime());
        next = CalendarUtil.getPreviousWorkTime(calendar, date2);
        if (compareDates(next, date2) < 0)
        {
            finish = new Date(date2calc.getTime() + 60000);
            // When date2calc is exactly on a midnight boundary, the +1 minute result compares
            // equal at day precision, so the finish is rounded up to the next midnight; 86400000
            // ms is one day.
            if (compareDates(finish, date2calc) == 0)  //if date2calc is day boundary, round 24 hrs
            {
                Date dateWorking = new Date((date2calc.getTime()/86400000)*86400000);
                dateWorking.setTime(dateWorking.getTime()+86400000);
                finish = dateWorking;
            }
        }
        else
        {
            finish = date2calc;
        }

        if (mindate != null && compareDates(mindate, finish) < 0)
        {
            finish = mindate;
        }

        return finish;
    }

    /** Backs off the date argument to the nearest prior date with work capacity.
    Used for remaining start date calculations. */
    protected Date calcStartDate(Activity activity, Date date2calc, boolean ignoreMilestones)
    throws PhoenixException
    {
        if (date2calc == null)
            return null;

        Date back = null;
        Date mindate = null;

        CalendarFacade calendar = getCalendar2(activity);

        /* If activity is a milestone, get start + mindate */
        if (ignoreMilestones == false)
        {
            if (isMilestone(activity))
                mindate = adjustFinishToWork(activity, date2calc, true);
        }

        /* Find start time responsive to input date */
        back = CalendarUtil.getPreviousWorkTime(calendar, date2calc);

        if (mindate != null && compareDates(mindate, back) > 0)
            back = mindate;

        return back;
    }

    /***************************************************************************
    * Support functions
    **************************************************************************/

    /** Whether the given field of the given business object has a value less
    than zero. */
    protected boolean isNegative(BusinessObject bo, int fieldId)
    throws PhoenixException
    {
        boolean negative = false;
        PrmNumber pn = (PrmNumber) bo.getValue(fieldId);
        if (pn != null)
            negative = pn.compareTo(0) < 0;
        return negative;
    }

    /** Whether the given field of the given business object has a value greater
    than zero. */
    protected boolean isPositive(BusinessObject bo, int fieldId)
    throws PhoenixException
    {
        boolean positive = false;
        PrmNumber pn = (PrmNumber) bo.getValue(fieldId);
        if (pn != null)
            positive = pn.compareTo(0) > 0;
        return positive;
    }

    /** Whether any assignment units/cost is < 0 */
    protected boolean hasNegativeValues(Assignment a)
    throws PhoenixException
    {
        return (isNegative(a, AssignmentDef.ID_PlannedUnits) ||
                isNegative(a, AssignmentDef.ID_PlannedCost) ||
                isNegative(a, AssignmentDef.ID_RemainingUnits) ||
                isNegative(a, AssignmentDef.ID_RemainingCost));
    }

    /** Whether any assignment units/cost is > 0 */
    protected boolean hasPositiveValues(Assignment a)
    throws PhoenixException
    {
        return (isPositive(a, AssignmentDef.ID_PlannedUnits) ||
                isPositive(a, AssignmentDef.ID_PlannedCost) ||
                isPositive(a, AssignmentDef.ID_RemainingUnits) ||
                isPositive(a, AssignmentDef.ID_RemainingCost));
    }

    /** Whether any activity units / cost is < 0 */
    protected boolean hasNegativeUnits(Activity p)
    throws PhoenixException
    {
        return (isNegative(p, ActivityDef.ID_PlannedLaborUnits) ||
                isNegative(p, ActivityDef.ID_PlannedLaborCost) ||

                isNegative(p, ActivityDef.ID_PlannedNonLaborUnits) ||
                isNegative(p, ActivityDef.ID_PlannedNonLaborCost) ||

                isNegative(p, ActivityDef.ID_PlannedMaterialCost) ||

                isNegative(p, ActivityDef.ID_RemainingLaborUnits) ||
                isNegative(p, ActivityDef.ID_RemainingLaborCost) ||

                isNegative(p, ActivityDef.ID_RemainingNonLaborUnits) ||
                isNegative(p, ActivityDef.ID_RemainingNonLaborCost) ||

                isNegative(p, ActivityDef.ID_RemainingMaterialCost));

    }

    /** Whether any assignment units/cost of the given type is < 0 */
    protected boolean hasNegativeValues(Activity a, ResourceType rsrcType) throws PhoenixException
    {
        boolean negValues = false;
        Assignment[] tasks = getAssignments(a);
        if (tasks != null && tasks.length > 0)
        {
            for (Assignment task : tasks)
            {
                if (task.getResourceType() == rsrcType)
                {
                    negValues = hasNegativeValues(task);
                    if (negValues)
                        break;
                }
            }
        }
        return negValues;
    }

    /** Whether any assignment units/cost of the given type is > 0 */
    protected boolean hasPositiveValues(Activity a, ResourceType rsrcType) throws PhoenixException
    {
        boolean posValues = false;
        Assignment[] tasks = getAssignments(a);
        if (tasks != null && tasks.length > 0)
        {
            for (Assignment task : tasks)
            {
                if (task.getResourceType() == rsrcType)
                {
                    posValues = hasPositiveValues(task);
                    if (posValues)
                        break;
                }
            }
        }
        return posValues;
    }

    /** Whether any assignment units/cost of the given type are > 0 and any are < 0 */
    protected boolean hasMixedValues(Activity a, ResourceType rsrcType) throws PhoenixException
    {
        return (hasNegativeValues(a, rsrcType) && hasPositiveValues(a, rsrcType));
    }

    /**
    * Determine whether there are any driving assignments.
    *
    * @param     a    the activity
    * @returns  boolean    True if there are driving assignments otherwise False
    */
    protected boolean hasDrivingAssignments(Activity a) throws PhoenixException
    {
        boolean drivingAssignment = false;
        Assignment[] tasks = getAssignments(a);
        if (tasks != null && tasks.length > 0)
        {
            for (Assignment task : tasks)
            {
                drivingAssignment = task.getDriveActivityDates();
                if (drivingAssignment)
                    break;
            }
        }
        return drivingAssignment;
    }

    /**
    * Computes the remaining value from the at completion and actual values.
    * The remaining value is zero when the original actual, original remaining
    * and at completion values share a sign and the at completion value does not
    * exceed the actual value.
    */
    protected double computeRemainingValue(BusinessObject bo,
                                         PrmNumber origActValue,
                                         PrmNumber actValue,
                                         PrmNumber origRemValue,
                                         PrmNumber atValue)
        throws PhoenixException
    {
        // if orig act >=0
        // and orig rem >=0
        // and at is >= 0
        // and atValue <= acvalue
        // or orig act <=0
        // and orig rem <=0
        // and at is <= 0
        // and atValue >= acvalue
        // then compute new rem = 0
        // else compute new rem = atvalue - actvalue

        double remValue = 0.0;

        // A null original actual always uses at-completion minus actual. Otherwise remaining is
        // zero when actual, remaining and at-completion share a sign and at-completion does not
        // exceed actual; e.g. orig actual 10, orig rem 5, at-completion 8, actual 10 gives 0,
        // while at-completion 15 gives 5.
        if (origActValue == null ||

                !((origActValue.compareTo(0) >= 0 &&
                        origRemValue.compareTo(0) >= 0 &&
                        atValue.compareTo(0) >= 0 &&
                        atValue.compareTo(actValue) <= 0
                        )

                        ||
                        (origActValue.compareTo(0) <= 0 &&
                                origRemValue.compareTo(0) <= 0 &&
                                atValue.compareTo(0) <= 0 &&
                                atValue.compareTo(actValue) >= 0
                        )
                )
                )
        {
            remValue = atValue.doubleValue() -
                    (actValue == null ? 0 : actValue.doubleValue());
        }
        else
        {
            remValue = 0.0;
        }

        // negative remaining values are reset to zero for fixed units durations
        if (remValue < 0)
        {
            Activity activity = null;
            if (bo instanceof Assignment)
            {
                activity = getActivity((Assignment) bo);
            } else
            {
                activity = (Activity) bo;
            }
            DurationType dt = activity.getDurationType();
            if (dt == DurationType.FIXED_UNITS || dt == DurationType.FIXED_UNITS_PER_TIME)
            {
                remValue = 0.0;
            }
        }

        return remValue;
    }

    /**
    * Indicates that the activity already has actual units, or, if requested,
    * that one of its assignments has timesheet hours.
    */
    protected boolean hasActualUnits(Activity activity, boolean checkTimesheetHours)
    throws PhoenixException
    {
        Unit alu = activity.getActualLaborUnits();
        Unit anlu = activity.getActualNonLaborUnits();
        if ((alu != null && alu.compareTo(0) != 0) ||
            (anlu != null && anlu.compareTo(0) != 0))
        {
            return true;
        }
        else if (checkTimesheetHours)
        {
            Assignment[] assignments = getAssignments(activity);
            for (Assignment asgn : assignments)
            {
                if (hasTimesheetHours(asgn))
                    return true;
            }
        }
        return false;
    }

    /** Indicates that the assignment has actual units or timesheet hours */
    protected boolean hasTimesheetHours(Assignment assignment)
    throws PhoenixException
    {
        // uses the original values of the assignment
        Unit defaultZeroUnit = (Unit) assignment.getOriginalValue(AssignmentDef.ID_ActualUnits);
        if (defaultZeroUnit != null && defaultZeroUnit.compareTo(0) != 0)
        {
            return true;
        }
        try
        {
            ObjectId taskrsrcId = (ObjectId) assignment.getOriginalValue(AssignmentDef.ID_AssignmentId);
            // Hours tied to non-work types or task timesheet rows do not count; only regular or
            // overtime hours that are non-zero do.
            String query  = "SELECT rsrc_hr_id FROM rsrchour WHERE taskrsrc_id=" + taskrsrcId.toString() +
                            " AND nonwork_type_id IS NULL" +
                            " AND task_ts_flag='N'" +
                            " AND ((hr_cnt <> 0) OR (ot_hr_cnt <> 0))";
            PrmRowSet prs = selectObjects(query);
            return (prs != null && prs.size() > 0);
        } catch (SQLException sqle)
        {
            throw new PhoenixException("Assignment Update Engine: " + sqle.getMessage(), sqle);
        } catch (IOException ioe)
        {
            throw new PhoenixException("Assignment Update Engine: " + ioe.getMessage(), ioe);
        }
    }

    /** Checks for any task related timesheet entries.
     @return - true if timesheet entries exist; otherwise, false
     */
    protected boolean hasTimesheetEntries(Assignment task) throws PhoenixException {

        try {

            ObjectId rsrcTaskId = (ObjectId) task.getOriginalValue(AssignmentDef.ID_AssignmentId);
            StringBuilder queryBuffer = new StringBuilder(
                "SELECT rsrc_hr_id FROM rsrchour WHERE taskrsrc_id=");
            queryBuffer.append(rsrcTaskId.toString());
            queryBuffer.append(" AND task_ts_flag <> 'Y'");

            PrmRowSet prs = selectObjects(queryBuffer.toString());

            return (prs != null && prs.size() > 0);

        }
        catch (SQLException exc) {
            throw new PhoenixException(
                "ActivityAssignmentCommonUE.assignmentHasTimesheet(): "
                + exc.getMessage(), exc);
        }

        catch (IOException exc) {
            throw new PhoenixException(
                "ActivityAssignmentCommonUE.assignmentHasTimesheet(): "
                + exc.getMessage(), exc);
        }
    }

    /**
     * Checks for financial periods for the given assignment.
     *
     * @param assignment the assignment
     * @throws PhoenixException on any database error
     */
    protected boolean hasFinancialPeriods(Assignment assignment) throws PhoenixException {
        try {
            PrmRowSet rowSet = executeSelect(
                "select * from trsrcfin where taskrsrc_id = ?",
                Types.INTEGER, assignment.getAssignmentId());
            return rowSet.size() != 0;
        } catch (IOException exc) {
            throw new PhoenixException(exc.getMessage(), exc);
        } catch (PrmRowSetException exc) {
            throw new PhoenixException(exc.getMessage(), exc);
        }
    }

    /**
    * Changes activity status.
    * 1) not started
    * 2) in-progress
    * 3) completed
    *
    */
    protected void changeActivityStatus(Activity p, ActivityStatus status)
    throws PhoenixException
    {
        Date dataDate;
        ActivityStatus statusChange = null;

        if (status == null)
        {
            String msg = getPTransaction().getStringLocalizer().
                getLocalString("err.activitynull");
            throw new BOFieldException(ActivityDef.FLD_ActivityStatus, msg);
        }

        statusChange = (ActivityStatus)p.getOriginalValue(ActivityDef.ID_ActivityStatus);

        /*
        * 1.) If status change is already been accounted for,
        *     then do nothing.
        */
        if (status != statusChange && status != p.getActivityStatus())
        {
            /* 2.) Get the project. */
            Projwbs project = getProjectWbs(p);

            if (status == ActivityStatus.NOT_STARTED)
            {
                /*
                 * 2a.) If the activity currently has actuals, throw an exception.
                 */
                if (hasActualUnits(p, false))
                {
                    StringLocalizer errLocal = getPTransaction().getStringLocalizer();
                    String args[] = new String[1];
                    args[0] = status.getDescription(errLocal);
                    String msg = errLocal.getFormattedLocalString(
                        "err.acthasactval", args);
                    throw new BOFieldException(
                        ActivityDef.FLD_ActivityStatus, msg);
                }

                /*
                * 3.) If the status changed from completed, move the remaining
                *     start to the actual finish or the data date.
                */
                if (statusChange == ActivityStatus.COMPLETED)
                {
                    dataDate = getDataDate(p);
                    if (p.getActualFinish() != null)
                    {
                        p.setRemainingStart(p.getActualFinish().toBeginDate());
                    }
                    else if (dataDate != null)
                    {
                        p.setRemainingStart(new BeginDate(dataDate));
                    }
                    CalendarFacade calendar = getCalendar2(p);
                    if (isMilestone(p))
                    {
                        p.setRemainingDuration(Duration.ZERO_DURATION);
                        p.setRemainingFinish(p.getRemainingStart().
                            toEndDate());
                    } else
                    {
                        p.setRemainingFinish(new EndDate(
                            CalendarUtil.getFinishDate(calendar, p.getRemainingStart(), Duration.ZERO_DURATION)));
                    }
                }
                p.setActualStart(null);
                p.setActualFinish(null);

                p.setReviewFinishDate(null);
                p.setReviewStatus(ReviewStatus.OK);

                Assignment[] tasks = getAssignments(p);
                // Unless steps drive physical percent, reverting to not started zeroes it.
                if (project.getProjectPhysicalPctCptUseSteps() == false)
                    p.setDBPhysicalPercentComplete(Percent.ZERO_PERCENT);

                if(shouldProjectCopyPlannedToRemaining(p))
                {
                    if (getProjectWbs(p).getProjectLinkRemainingToPlanned())
                        AssignmentUtil.copyActivityPlannedToRemaining(p);
                    else
                        p.setRemainingStart(p.getPlannedStart());
                }
                else
                {
                    p.setPlannedStart(p.getRemainingStart());
                    if ((tasks == null || tasks.length == 0) &&
                        getProjectWbs(p).getProjectLinkRemainingToPlanned())
                    {
                        p.setPlannedDuration(p.getRemainingDuration());
                        p.setPlannedFinish(p.getRemainingFinish());
                    }
                }
                /* Change status for all assignments */
                if (tasks != null && tasks.length > 0)
                {
                    for (Assignment task : tasks)
                    {
                        task.setActualStart(null);
                        task.setActualFinish(null);
                        // do not allow assignment to be pending against a not started activity
                        task.setPendingFinished(false);
                        task.setActualCurve(null);

                        if(shouldProjectCopyPlannedToRemaining(p))
                        {
                            if (getProjectWbs(p).getProjectLinkRemainingToPlanned())
                                AssignmentUtil.copyPlannedToRemaining(task);
                            else
                            {
                                task.setRemainingStart(task.getPlannedStart());
                                task.setRemainingLag(task.getPlannedLag());
                            }
                        }
                        else
                        {
                            if (statusChange == ActivityStatus.COMPLETED)
                            {
                                if (!task.isFieldChanged(AssignmentDef.ID_RemainingStart))
                                {
                                    task.setRemainingStart(p.getRemainingStart());
                                }
                                if (!task.isFieldChanged(AssignmentDef.ID_RemainingFinish))
                                {
                                    task.setRemainingFinish(p.getRemainingStart().toEndDate());
                                }
                            }
                            task.setPlannedStart(task.getRemainingStart());
                            task.setPlannedLag(task.getRemainingLag());
                        }
                        // The stored lag is synced to the remaining lag so no elapsed lag carries
                        // into the not started state.
                        task.setDBRemainingLag(task.getRemainingLag());
                    }
                }
            }
            /*
             * 4.) Otherwise move status to in-progress.
             */
            else if (status == ActivityStatus.IN_PROGRESS)
            {
                /*
                 * 4a.) Validate milestone.
                 */
                if (statusChange == ActivityStatus.NOT_STARTED )
                {
                    // A milestone cannot stay in progress; moving it from not started goes
                    // straight to completed and the recursive call performs the whole completion
                    // path.
                    if (isMilestone(p) == true)
                    {
                        changeActivityStatus(p, ActivityStatus.COMPLETED);
                        return;
                    }

                    /*
                    * 5.) If the actual start date is not set,
                    *     then actual start date = rem start date
                    */
                    if (p.isFieldChanged(ActivityDef.ID_ActualStart) == false)
                    {
                        p.setActualStart(p.getRemainingStart());

                        // validate actual vs suspend date
                        BeginDate actual = p.getActualStart();
                        java.util.Date suspend = p.getSuspendDate();
                        if (actual != null && suspend != null)
                        {
                            if (suspend.before(actual))
                            {
                                String msg =
                                getPTransaction().getStringLocalizer()
                                    .getLocalString(
                                        "err.suspend_earlier_than_actual");
                                throw new
                                    BOFieldException(ActivityDef.
                                        FLD_SuspendDate, msg);
                            }
                        }
                    }

                    /*
                    * 6.) The actual finish is automatically blanked
                    */
                    p.setActualFinish(null);

                    /*
                    * 7.) Set assignment data fields.
                    */
                    Assignment[] tasks = getAssignments(p);

                    if (tasks != null && tasks.length > 0)
                    {
                        for (Assignment task :  tasks)
                        {
                            if(compareDates(task.getRemainingStart(),
                                p.getRemainingStart()) <= 0)
                            {
                                if (!task.isFieldChanged(AssignmentDef.ID_ActualStart))
                                    task.setActualStart(p.getActualStart());
                            }
                            if (!task.isFieldChanged(AssignmentDef.ID_ActualFinish))
                            {
                                task.setActualFinish(null);
                            }
                        }
                    }
                } else
                /*
                 * 8.) If the previous status was completed then
                 *     future start = next work date
                 */
                if (statusChange == ActivityStatus.COMPLETED)
                {
                    /*
                    * 8a.) Validate milestone.
                    */
                    if(isMilestone(p) == true)
                    {
                        // A completed milestone cannot be in progress either, so it is rolled back
                        // to not started instead.
                        changeActivityStatus(p, ActivityStatus.NOT_STARTED);
                        return;
                    }
                    dataDate = getDataDate(p);
                    BeginDate startDate = null;
                    if (p.getActualFinish() != null)
                    {
                        startDate = p.getActualFinish().toBeginDate();
                    }
                    // allow importer to set remaining start
                    else if (isImporting() && p.isFieldChanged(ActivityDef.ID_RemainingStart))
                    {
                        startDate = p.getRemainingStart();
                    }
                    else if (dataDate != null)
                    {
                        startDate = new BeginDate(dataDate);
                    }

                    /*
                    * 9.) Roll the remaining start to the next working start.
                    */
                    CalendarFacade restartCal = getCalendar2(p);
                    p.setRemainingStart(new BeginDate(CalendarUtil.getNextWorkingStartDate(restartCal, startDate)));
                    p.setRemainingFinish(p.getRemainingStart().toEndDate());

                    /*
                    * 10.) Roll the act finish to null.
                    */
                    p.setActualFinish(null);

                    /* 11.) Assignment data fields. */
                    Assignment[] tasks = getAssignments(p);

                    if (tasks != null && tasks.length > 0)
                    {
                        for (Assignment task : tasks)
                        {
                            if (!task.isFieldChanged(AssignmentDef.ID_RemainingStart))
                                task.setRemainingStart(p.getRemainingStart());
                            if (!task.isFieldChanged(AssignmentDef.ID_RemainingFinish))
                                task.setRemainingFinish(p.getRemainingStart().toEndDate());
                            if (!task.isFieldChanged(AssignmentDef.ID_ActualFinish))
                                task.setActualFinish(null);
                        }
                    }
                }
            }
            //In case activity status is completed
            else if (status == ActivityStatus.COMPLETED)
            {
                /*
                 * 5.) A reviewed activity whose project does not allow completion
                 *     only gets its finish date from the review finish date.
                 */
                if (project.getProjectAllowCompleteFlag() == false &&
                    p.getReviewStatus() == ReviewStatus.REVIEW &&
                    p.getReviewFinishDate() != null)
                {
                    p.setReviewStatus(ReviewStatus.OK);
                    applyFinishDate(p, p.getReviewFinishDate());
                    return;
                }

                /*
                 * 6.) If the activity has no actual start then
                 *     the actual start = remaining start.
                 */
                if (p.getActualStart() == null)
                {
                    p.setActualStart(p.getRemainingStart());
                }
                if (p.getActualFinish() == null && p.getRemainingFinish() != null)
                {
                    if (compareDates(p.getRemainingFinish(), p.getActualStart()) >= 0)
                        p.setActualFinish(p.getRemainingFinish());
                    else
                        p.setActualFinish(p.getActualStart().toEndDate());
                }

                validateActualFinish(p, p.getActualFinish());

                /*
                 * 7.) Set physical percent complete unless steps are used.
                 */
                if (project.getProjectPhysicalPctCptUseSteps() == false)
                {
                    p.setDBPhysicalPercentComplete(new Percent(1.0));
                }

                /*
                 * 8.) Set the remaining stuff.
                 */
                p.setRemainingDuration(Duration.ZERO_DURATION);
                p.setRemainingLaborUnits(Unit.ZERO_UNIT);
                p.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
                p.setRemainingLaborCost(Cost.ZERO_COST);
                p.setRemainingNonLaborCost(Cost.ZERO_COST);
                p.setRemainingStart(null);
                p.setRemainingFinish(null);

                /*
                * 9.) Null out early/late dates.
                */

                p.setExpectFinishDate(null);
                p.setEarlyStart(null);
                p.setEarlyFinish(null);
                p.setLateStart(null);
                p.setLateFinish(null);

                // reset progress status in review mode to OK.
                p.setReviewStatus(ReviewStatus.OK);

                /*
                * 10.) Assignment data fields.
                */
                Assignment[] tasks = getAssignments(p);

                if (tasks != null && tasks.length > 0)
                {
                    for (Assignment task : tasks)
                    {
                        if(task.getActualStart() == null)
                            task.setActualStart(task.getRemainingStart());
                        if(task.getActualFinish() == null)
                        {
                            if(compareDates(task.getRemainingFinish(), task.getActualStart()) >= 0)
                            {
                                // driving assignments do not finish after the activity
                                EndDate asgnRemFinish = task.getRemainingFinish();
                                EndDate actualFinish = p.getActualFinish();

                                // A driving assignment never finishes after the activity actual
                                // finish; non-driving ones keep their own finish.
                                if (compareDates(asgnRemFinish, actualFinish) > 0
                                        && task.getDriveActivityDates())
                                    task.setActualFinish(actualFinish);
                                else
                                    task.setActualFinish(asgnRemFinish);
                            }
                            else
                                task.setActualFinish(task.getActualStart().
                                    toEndDate());
                        }
                        ObjectId curveId = task.getCurveId();
                        // Manual-curve assignments rebuild their actual curve before the remaining
                        // curve is cleared below.
                        if (curveId != null && curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID)
                            recalcActualCurve(task);
                        task.setRemainingCurve(null);
                        task.setRemainingStart(null);
                        task.setRemainingFinish(null);
                        task.setRemainingUnits(Unit.ZERO_UNIT);
                        task.setRemainingCost(Cost.ZERO_COST);
                        // do not allow asgn pending against completed activity
                        task.setPendingFinished(false);
                    }
                }
            }
            /*
             * 11.) Roll the status field.
             */
            p.setActivityStatus(status);

            /*
             * 12.) Force a recalc of the planned, actual and remaining data.
             */
            recalcFlags.set(ActivityDataChangeType.PLAN);
            recalcFlags.set(ActivityDataChangeType.ACTUAL);
            recalcFlags.set(ActivityDataChangeType.REMAIN);
        }
    }

    /**
    * Add back the manual remaining curve to the actual curve and trim
    * it to the actual finish date.
    */
    protected void recalcActualCurve(Assignment a) throws PhoenixException
    {
        if (a.isFieldChanged(AssignmentDef.ID_ActualCurve) == true)
            return;
        java.util.Date aFin = a.getActualFinish();
        Duration oRD = (Duration) a.getOriginalValue(AssignmentDef.ID_RemainingDuration);
        Unit oRU = (Unit) a.getOriginalValue(AssignmentDef.ID_RemainingUnits);
        Duration oRL = (Duration) a.getOriginalValue(AssignmentDef.ID_RemainingLag);
        String rprofile = null;
        // if there is expiring remaining to concat
        if (oRD != null && oRD.compareTo(0) > 0 && oRU != null && oRU.compareTo(0) != 0)
        {
            java.util.Date oRS = (java.util.Date) a.getOriginalValue(AssignmentDef.ID_RemainingStart);
            java.util.Date oRF = (java.util.Date) a.getOriginalValue(AssignmentDef.ID_RemainingFinish);
            if (oRS != null && oRF != null)
            {
                CalendarFacade cal = getCalendar3(a);
                // When the actual finish passes the original remaining start, the old remaining
                // profile is respread by day and cut at the actual finish; otherwise the expired
                // time is subtracted from the original lag, never going below zero.
                if (compareDates(aFin, oRS) > 0)
                {
                    rprofile = (String) a.getOriginalValue(AssignmentDef.ID_RemainingCurve);
                    Activity p = getActivity(a);
                    SpreadBucketType bucketType = SpreadBucketType.SBT_DAY;
                    SpreadBucketDates sbDates = new SpreadBucketDates(getGlobalPreferences().getWeekStartDay());
                    CumulativeCurve curve = CurveHelper.getManualCurve(rprofile);
                    ActivityStatus status = p.getActivityStatus();
                    SpreadDateMgrCalculator spreadDateMgrCalculator = new SpreadDateMgrCalculator(cal, status, p.getSuspendDate(), p.getResumeDate(), sbDates, bucketType);
                    // use the prior remaining values
                    DateMgr dmgr = spreadDateMgrCalculator.calculateDateMgrFromCurveProfile(oRS, oRF, curve, oRU.doubleValue(), ActivityAssignmentDatesUtil.REMAINING);
                    BucketProfile bp = new BucketProfile(cal, sbDates, oRS,
                                    oRS, oRF, bucketType,
                                    bucketType, dmgr,
                                    transaction.getStringLocalizer());
                    if (compareDates(aFin, oRF) < 0) // trim the remaining profile to actual
                    {
                        bp.setBucketNewEndDate(aFin);
                    }
                    rprofile = bp.getProfileString();
                }
                else
                {
                    Duration dur = CalendarUtil.getDuration(cal, aFin, oRS);
                    if (dur.compareTo(oRL) >= 0)
                        oRL = Duration.ZERO_DURATION;
                    else
                        oRL = new Duration(oRL.doubleValue() - dur.doubleValue());
                }
            }
        }
        String actualCurve = a.getActualCurve();
        /* Add expired remaining lag. */
        if (oRL != null && oRL.compareTo(0) > 0 && rprofile != null && rprofile.length() > 0)
        {
            String lagProfile = BucketProfile.createLagProfile(oRL);
            actualCurve = BucketProfile.concatProfiles(actualCurve, lagProfile);
        }
        actualCurve = BucketProfile.concatProfiles(actualCurve, rprofile);
        a.setActualCurve(actualCurve);
        return;
    }

    /**
     * Applies a finish date: the remaining finish (and the planned finish if linked)
     * of an uncompleted activity, otherwise the validated actual finish.
     */
    protected void applyFinishDate(Activity activity, Date finishDate) throws PhoenixException
    {
        ActivityStatus status = activity.getActivityStatus();
        if (status != ActivityStatus.COMPLETED)
        {
            activity.setRemainingFinish(new EndDate(finishDate));
            if (isActivityLinkRemainingToPlanned(activity))
                activity.setPlannedFinish(new EndDate(finishDate));
        }
        else
        {
            validateActualFinish(activity, finishDate);
            activity.setActualFinish(new EndDate(finishDate));
        }
    }

    /**
     * Validates an actual finish date against the suspend and resume dates.
     */
    public void validateActualFinish(Activity activity, Date date) throws PhoenixException
    {
        BeginDate suspendDate = activity.getSuspendDate();
        java.util.Date resumeDate = activity.getResumeDate();
        if (date != null && suspendDate != null)
        {
            if (resumeDate == null)
            {
                String msg = getPTransaction().getStringLocalizer()
                    .getLocalString("err.actual_finish_requires_resume");
                throw new BOFieldException("ResumeDate", msg);
            }
            // An actual finish on a suspended activity needs a resume date no later than that
            // finish.
            if (resumeDate.compareTo(date) > 0)
            {
                String msg = getPTransaction().getStringLocalizer()
                    .getLocalString("err.resume_later_than_actualfinish");
                throw new BOFieldException("ResumeDate", msg);
            }
        }
    }

    /** Copies the planned values of the activity to its remaining values. */
    protected void copyPlannedToRemaining(Activity activity)
    throws PhoenixException
    {
        activity.setRemainingStart(activity.getPlannedStart());
        activity.setRemainingFinish(activity.getPlannedFinish());
        activity.setRemainingDuration(activity.getPlannedDuration());

        activity.setRemainingLaborUnits(activity.getPlannedLaborUnits());
        activity.setRemainingLaborCost(activity.getPlannedLaborCost());

        activity.setRemainingNonLaborUnits(activity.getPlannedNonLaborUnits());
        activity.setRemainingNonLaborCost(activity.getPlannedNonLaborCost());

        activity.setRemainingMaterialCost(activity.getPlannedMaterialCost());

    }

    /** Copies the remaining values of the activity to its planned values. */
    protected void copyRemainingToPlanned(Activity activity)
    throws PhoenixException
    {
        activity.setPlannedStart(activity.getRemainingStart());
        activity.setPlannedFinish(activity.getRemainingFinish());
        activity.setPlannedDuration(activity.getRemainingDuration());

        activity.setPlannedLaborUnits(activity.getRemainingLaborUnits());
        activity.setPlannedLaborCost(activity.getRemainingLaborCost());

        activity.setPlannedNonLaborUnits(activity.getRemainingNonLaborUnits());
        activity.setPlannedNonLaborCost(activity.getRemainingNonLaborCost());

        activity.setPlannedMaterialCost(activity.getRemainingMaterialCost());
    }

    /**
     * Recalculates the planned dates, units and costs of the activity.
     */
    protected void recalcPlanned(Activity activity) throws PhoenixException
    {
        CalendarFacade cal = getCalendar2(activity);

        /*
         * Handle milestones.
         */
        if (isMilestone(activity))
        {
            activity.setPlannedStart(new BeginDate(CalendarUtil.
                getNextWorkingStartDate(cal, activity.getPlannedStart())));
            activity.setPlannedLaborUnits(Unit.ZERO_UNIT);
            activity.setPlannedNonLaborUnits(Unit.ZERO_UNIT);
            activity.setPlannedLaborCost(Cost.ZERO_COST);
            activity.setPlannedNonLaborCost(Cost.ZERO_COST);
            activity.setPlannedDuration(Duration.ZERO_DURATION);
            activity.setPlannedFinish(activity.getPlannedStart().toEndDate());
        }
        else
        {
            /* Handle normal. */
            Assignment[] tasks = getAllAssignments(activity);

            /* If there are assignments, sum them up. */
            if (tasks != null && tasks.length > 0)
            {
                /*
                 * Init the start min / finish max dates.
                 */
                Date minPlannedStart = null;
                Date maxPlannedFinish = null;
                double reqPlannedWorkQty = 0.0D;
                double reqPlannedEquipQty = 0.0D;
                double reqPlannedWorkCost = 0.0D;
                double reqPlannedEquipCost = 0.0D;
                boolean hasLabor = false;
                boolean hasNonLabor = false;

                // for each assignment
                for (Assignment task : tasks)
                {
                    clearEmptyCurveId(task);

                    // add the hours and cost up
                    Unit plannedUnits = task.getPlannedUnits();
                    Cost plannedCost = task.getPlannedCost();
                    if (task.getResourceType() == ResourceType.LABOR)
                    {
                        hasLabor = true;
                        reqPlannedWorkQty += plannedUnits == null ? 0 : plannedUnits.doubleValue();
                        reqPlannedWorkCost += plannedCost == null ? 0 : plannedCost.doubleValue();
                    } else if (task.getResourceType() == ResourceType.NONLABOR)
                    {
                        hasNonLabor = true;
                        reqPlannedEquipQty += plannedUnits == null ? 0 : plannedUnits.doubleValue();
                        reqPlannedEquipCost += plannedCost == null ? 0 : plannedCost.doubleValue();
                    }

                    // The planned start includes the planned lag on the assignment calendar, but
                    // only assignments with a planned start take part in the minimum.
                    Date start = ActivityAssignmentDatesUtil.getStartDate(getCalendar3(task), ActivityStatus.NULL, task.getPlannedStart(), task.getPlannedLag(), null, null, ActivityAssignmentDatesUtil.PLANNED);
                    if (task.getPlannedStart() != null)
                        if(minPlannedStart == null || compareDates(start, minPlannedStart) < 0)
                            minPlannedStart = start;

                    // Only driving assignments set the activity finish; without any, the finish is
                    // derived from start and planned duration.
                    if (task.getPlannedFinish() != null && task.getDriveActivityDates())
                        if(maxPlannedFinish == null || compareDates(task.getPlannedFinish(), maxPlannedFinish) > 0)
                            maxPlannedFinish = task.getPlannedFinish();

                }

                /* Set planned units, costs */
                if (hasLabor)
                {
                    activity.setPlannedLaborUnits(new Unit(reqPlannedWorkQty));
                    activity.setPlannedLaborCost(new Cost(reqPlannedWorkCost));
                }
                if (hasNonLabor)
                {
                    activity.setPlannedNonLaborUnits(new Unit(reqPlannedEquipQty));
                    activity.setPlannedNonLaborCost(new Cost(reqPlannedEquipCost));
                }

                /*
                 * Set the start/finish dates only when they differ.
                 */
                if (minPlannedStart != null)
                {
                    if (compareDates(activity.getPlannedStart(), minPlannedStart) != 0)
                        activity.setPlannedStart(new BeginDate(minPlannedStart));
                }
                if (maxPlannedFinish != null)
                {
                    if (compareDates(activity.getPlannedFinish(), maxPlannedFinish) != 0)
                        activity.setPlannedFinish(new EndDate(maxPlannedFinish));
                }
                else if(minPlannedStart != null && maxPlannedFinish == null)
                {
                    activity.setPlannedFinish(new EndDate(ActivityAssignmentDatesUtil.getFinishDate(cal,
                        ActivityStatus.NULL,
                        activity.getPlannedStart(),
                        activity.getPlannedDuration(),
                        null,
                        null,
                        ActivityAssignmentDatesUtil.PLANNED)));
                }
                activity.setPlannedDuration(ActivityAssignmentDatesUtil.getDuration(cal,
                    ActivityStatus.NULL,
                    activity.getPlannedStart(),
                    activity.getPlannedFinish(),
                    null,
                    null,
                    ActivityAssignmentDatesUtil.PLANNED));
            } else
            {
                /*
                 * NO Assignments, so planned dates must be set.
                 */
                if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)
                {
                    activity.setPlannedStart(new BeginDate(CalendarUtil.getNextWorkingStartDate(cal, activity.getPlannedStart())));
                }
                activity.setPlannedFinish(new EndDate(ActivityAssignmentDatesUtil.getFinishDate(cal,
                    ActivityStatus.NULL,
                    activity.getPlannedStart(),
                    activity.getPlannedDuration(),
                    null,
                    null,
                    ActivityAssignmentDatesUtil.PLANNED)));
            }
        }

        /* Handle planned=remaining. */
        if (isActivityLinkRemainingToPlanned(activity))
        {
            copyPlannedToRemaining(activity);
            recalcFlags.clear(ActivityDataChangeType.REMAIN);
        }

        recalcFlags.clear(ActivityDataChangeType.PLAN);

    }
    /**
     * Clears the manual curve id if the assignment does not have any curve data.
     */
    private void clearEmptyCurveId(Assignment task) throws PhoenixException
    {
        ObjectId curveId = task.getCurveId();
        // The manual curve id is only kept while any planned, actual or remaining curve text exists.
        if (curveId != null && curveId.toInteger().intValue() == CurveHelper.MANUAL_CURVE_ID)
        {
            String curve = task.getPlannedCurve();
            if (curve == null || curve.trim().length() == 0)
            {
                curve = task.getActualCurve();
                if (curve == null || curve.trim().length() == 0)
                {
                    curve = task.getRemainingCurve();
                    if (curve == null || curve.trim().length() == 0)
                        task.setCurveId(null);
                }
            }
        }
    }

    /**
    * Recalculates the remaining dates, units and costs of the activity from
    * its assignments.
    */
    protected void recalcRemaining(Activity activity) throws PhoenixException
    {
        if (isMilestone(activity))
        {
            activity.setRemainingStart( new BeginDate(adjustStartToWork(activity, activity.getRemainingStart(), false)));
            activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
            activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);

            Date rstart = activity.getRemainingStart();
            activity.setRemainingFinish(new EndDate(rstart));

            // A milestone with a remaining start is treated as not started; without one it is
            // completed.
            if (rstart != null)
            {
                changeActivityStatus(activity, ActivityStatus.NOT_STARTED);
            } else
            {
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }
        } else
        {
            ActivityStatus status = activity.getActivityStatus();

            if (status != ActivityStatus.COMPLETED) // NOT_STARTED, IN_PROGRESS
            {
                CalendarFacade taskCal = getCalendar2(activity);
                Assignment[] tasks = getAllAssignments(activity);

                /* 1.) IF there are assignments. */
                if (tasks != null && tasks.length > 0)
                {
                    activity.setRemainingStart(new BeginDate(adjustStartToWork(activity,
                        activity.getRemainingStart(), false)));
                    Date minRestartDate = null;
                    Date maxRefinishDate = null;

                    double reqRemainingWorkQty = 0.0D;
                    double reqRemainingEquipQty = 0.0D;
                    double reqRemainingWorkCost = 0.0D;
                    double reqRemainingEquipCost = 0.0D;
                    boolean hasLabor = false;
                    boolean hasNonLabor = false;

                    // for each assignment
                    for(Assignment task : tasks)
                    {
                        clearEmptyCurveId(task);

                        Unit remainingUnits = task.getRemainingUnits();
                        Cost remainingCost = task.getRemainingCost();
                        if (task.getResourceType() == ResourceType.LABOR)
                        {
                            hasLabor = true;
                            reqRemainingWorkQty += remainingUnits == null ? 0 : remainingUnits.doubleValue();
                            reqRemainingWorkCost += remainingCost == null ? 0 : remainingCost.doubleValue();
                        } else if (task.getResourceType() == ResourceType.NONLABOR)
                        {
                            hasNonLabor = true;
                            reqRemainingEquipQty += remainingUnits == null ? 0 : remainingUnits.doubleValue();
                            reqRemainingEquipCost += remainingCost == null ? 0 : remainingCost.doubleValue();
                        }

                        Date start = ActivityAssignmentDatesUtil.getStartDate(getCalendar3(task),activity.getActivityStatus(),task.getRemainingStart(),task.getRemainingLag(),null,null,ActivityAssignmentDatesUtil.REMAINING);
                        if (task.getRemainingStart() != null)
                            if(minRestartDate == null || (compareDates(start, minRestartDate) < 0))
                                minRestartDate = start;
                        
                        if (task.getRemainingFinish() != null && task.getDriveActivityDates())
                            if(maxRefinishDate == null || compareDates(task.getRemainingFinish(), maxRefinishDate) > 0)
                                maxRefinishDate = task.getRemainingFinish();

                    }

                    /* Set remaining units, costs */
                    if (hasLabor)
                    {
                        activity.setRemainingLaborUnits(new Unit(reqRemainingWorkQty));
                        activity.setRemainingLaborCost(new Cost(reqRemainingWorkCost));
                    }
                    if (hasNonLabor)
                    {
                        activity.setRemainingNonLaborUnits(new Unit(reqRemainingEquipQty));
                        activity.setRemainingNonLaborCost(new Cost(reqRemainingEquipCost));
                    }

                    /* Set the start/finish dates. */
                    if (status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS)
                    {
                        if (minRestartDate != null)
                        {
                            // Remaining start and finish are written only when they differ,
                            // avoiding needless field changes.
                            if (activity.getRemainingStart() == null ||
                                compareDates(activity.getRemainingStart(), minRestartDate) != 0)
                            {
                                activity.setRemainingStart(new BeginDate(
                                    minRestartDate));
                            }
                        }
                        if (maxRefinishDate != null)
                        {
                            if (activity.getRemainingFinish() == null ||
                                compareDates(activity.getRemainingFinish(),
                                maxRefinishDate) != 0)
                            {
                                // The driving assignment finish is shifted one minute back to
                                // check it sits on work time before it becomes the activity
                                // finish.
                                activity.setRemainingFinish(new EndDate(
                                    adjustFinishToWork(taskCal, maxRefinishDate)));
                            }
                        }
                        else if(minRestartDate != null && maxRefinishDate == null)
                        {
                        	/* no driving assignment finish, derive it from the duration */
                            Date localFinish = ActivityAssignmentDatesUtil.
                                getFinishDate(taskCal, activity.getActivityStatus(),
                                            activity.getRemainingStart(),
                                            activity.getRemainingDuration(),
                                            activity.getSuspendDate(),
                                            activity.getResumeDate(),
                                            ActivityAssignmentDatesUtil.REMAINING);
                            activity.setRemainingFinish(new EndDate(localFinish));
                        }

                        final Duration remDrtn = ActivityAssignmentDatesUtil.
                            getDuration(taskCal, activity.getActivityStatus(),
                                activity.getRemainingStart(),
                                activity.getRemainingFinish(),
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                ActivityAssignmentDatesUtil.REMAINING );
                        activity.setRemainingDuration(remDrtn);
                    }
                    else if (status == ActivityStatus.COMPLETED)
                    {
                        /*
                         * Remaining dates don't make sense now.
                         */
                        activity.setRemainingStart(null);
                        activity.setRemainingFinish(null);
                        activity.setRemainingDuration(Duration.ZERO_DURATION);
                    }
                } // if assignments
                else // NO assignments
                {
                    activity.setRemainingStart(new BeginDate(adjustStartToWork(activity,
                        activity.getRemainingStart(), false)));

                    if (status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS)
                    {
                        Date localFinish = ActivityAssignmentDatesUtil.
                            getFinishDate(taskCal, activity.getActivityStatus(),
                                activity.getRemainingStart(),
                                activity.getRemainingDuration(),
                                null,
                                null,
                                ActivityAssignmentDatesUtil.REMAINING );
                        activity.setRemainingFinish(new EndDate(localFinish));
                    }
                }
            } else // COMPLETED
                if (status == ActivityStatus.COMPLETED)
                {

                    /*
                     Remaining dates don't make sense now.
                     */

                    activity.setRemainingStart(null);
                    activity.setRemainingFinish(null);
                    activity.setRemainingDuration(Duration.ZERO_DURATION);

                    activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
                    activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
                    Assignment[] tasks = getAssignments(activity);

                    if (tasks != null && tasks.length > 0)
                    {
                        // assignment remaining costs sum up
                        double reqRemainingWorkCost = 0.0D;
                        double reqRemainingEquipCost = 0.0D;
                        boolean hasLabor = false;
                        boolean hasNonLabor = false;

                        for (Assignment task : tasks)
                        {
                            Cost remainingCost = task.getRemainingCost();
                            if (task.getResourceType() == ResourceType.LABOR)
                            {
                                hasLabor = true;
                                reqRemainingWorkCost += remainingCost == null ? 0 : remainingCost.doubleValue();
                            } else if (task.getResourceType() == ResourceType.NONLABOR)
                            {
                                hasNonLabor = true;
                                reqRemainingEquipCost += remainingCost == null ? 0 : remainingCost.doubleValue();
                            }
                        }
                        if (hasLabor)
                        {
                            activity.setRemainingLaborCost(new Cost(reqRemainingWorkCost));
                        }
                        if (hasNonLabor)
                        {
                            activity.setRemainingNonLaborCost(new Cost(reqRemainingEquipCost));
                        }
                    }
                    else
                    {
                        activity.setRemainingLaborCost(Cost.ZERO_COST);
                        activity.setRemainingNonLaborCost(Cost.ZERO_COST);
                    }
                }
        }

        /* Handle planned=remaining. */
        if (isActivityLinkRemainingToPlanned(activity))
        {
            copyRemainingToPlanned(activity);
            recalcFlags.clear(ActivityDataChangeType.PLAN);
        }

        recalcFlags.clear(ActivityDataChangeType.REMAIN);

    }

    /**
     * Recalculates the actual dates, units and costs of the activity from
     * its assignments.
     */
    protected void recalcActual(Activity activity) throws PhoenixException
    {
        /*
         * Are we dealing with a milestone.
         */
        if (isMilestone(activity))
        {
            activity.setActualLaborUnits(Unit.ZERO_UNIT);
            activity.setActualNonLaborUnits(Unit.ZERO_UNIT);

            // a milestone with an actual start is completed
            Date actualStart = activity.getActualStart();
            // A milestone with an actual start is complete at that same instant.
            if (actualStart != null)
            {
                activity.setActualFinish(new EndDate(actualStart));
                changeActivityStatus(activity, ActivityStatus.COMPLETED);
            }
            else
                activity.setActualFinish(null);
            return;
        }

        Assignment[] tasks = getAllAssignments(activity);

        if (tasks != null && tasks.length > 0)
        {
            boolean hasLabor = false;
            boolean hasNonLabor = false;
            Date minActStart = null;
            Date maxActFinish = null;
            double totActWorkQty = 0.0D;
            double totThisPeriodWorkQty = 0.0D;
            double totActEquipment = 0.0D;
            double totThisPeriodNonlaborUnits = 0.0D;
            double totActWorkCost = 0.0D;
            double totThisPeriodLaborCost = 0.0D;
            double totActEquipCost = 0.0D;
            double totThisPeriodNonLaborCost = 0.0D;

            // regular and overtime values are added together
            for (Assignment task : tasks)
            {
                clearEmptyCurveId(task);
                Unit actualReg = task.getActualRegularUnits();
                Unit actualOT = task.getActualOvertimeUnits();
                Cost costReg = task.getActualRegularCost();
                Cost costOvertime = task.getActualOvertimeCost();

                Unit actualThisPeriodUnits = engineUtils.getSafeUnit(task.getActualThisPeriodUnits());
                Cost actualThisPeriodCost = engineUtils.getSafeCost(task.getActualThisPeriodCost());

                if (task.getResourceType() == ResourceType.LABOR)
                {
                    hasLabor = true;
                    totActWorkQty +=
                            (actualReg == null ? 0 : actualReg.doubleValue()) + (actualOT == null ? 0 : actualOT.doubleValue());

                    totActWorkCost +=
                            (costReg == null ? 0 : costReg.doubleValue()) + (costOvertime == null ? 0 : costOvertime.
                            doubleValue());

                    totThisPeriodWorkQty += actualThisPeriodUnits.doubleValue();
                    totThisPeriodLaborCost += actualThisPeriodCost.doubleValue();

                } else if (task.getResourceType() == ResourceType.NONLABOR)
                {
                    hasNonLabor = true;
                    totActEquipment +=
                            (actualReg == null ? 0 : actualReg.doubleValue()) + (actualOT == null ? 0 : actualOT.doubleValue());

                    totActEquipCost +=
                            (costReg == null ? 0 : costReg.doubleValue()) + (costOvertime == null ? 0 : costOvertime.
                            doubleValue());

                    totThisPeriodNonlaborUnits += actualThisPeriodUnits.doubleValue();
                    totThisPeriodNonLaborCost += actualThisPeriodCost.doubleValue();
                }

                if(task.getActualStart() != null)
                    if(minActStart == null || (compareDates(task.getActualStart(), minActStart) < 0))
                        minActStart = task.getActualStart();

                if (task.getActualFinish() != null && task.getDriveActivityDates())
                    if(maxActFinish == null || compareDates(task.getActualFinish(), maxActFinish) > 0)
                        maxActFinish = task.getActualFinish();

            }
            if (hasLabor)
            {
                activity.setActualThisPeriodLaborUnits(new Unit(totThisPeriodWorkQty));
                activity.setActualThisPeriodLaborCost(new Cost(totThisPeriodLaborCost));

                activity.setActualLaborUnits(new Unit(totActWorkQty));
                activity.setActualLaborCost(new Cost(totActWorkCost));
            }
            if (hasNonLabor)
            {
                activity.setActualThisPeriodNonLaborUnits(new Unit(totThisPeriodNonlaborUnits));
                activity.setActualThisPeriodNonLaborCost(new Cost(totThisPeriodNonLaborCost));

                activity.setActualNonLaborUnits(new Unit(totActEquipment));
                activity.setActualNonLaborCost(new Cost(totActEquipCost));
            }

            /*
             * Set the actual dates according to the activity status.
             */
            ActivityStatus status = activity.getActivityStatus();
            // Not started activities drop the actual dates and units even though assignment sums
            // were set just above; their actual costs stay as summed.
            if (status == ActivityStatus.NOT_STARTED)
            {
                activity.setActualStart(null);
                activity.setActualFinish(null);
                activity.setActualLaborUnits(Unit.ZERO_UNIT);
                activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
            }
            else if (status == ActivityStatus.IN_PROGRESS)
            {
                if(minActStart != null)
                {
                    // In progress keeps the earlier of its own and the assignments' actual start,
                    // while completed takes the assignment minimum exactly.
                    if(activity.getActualStart() == null || (compareDates(
                        activity.getActualStart(), minActStart) > 0))
                        activity.setActualStart(new BeginDate(minActStart));
                }
                if(activity.getActualStart() == null)
                {
                    activity.setActualStart(activity.getRemainingStart());
                }
                activity.setActualFinish(null);
            }
            else if (status == ActivityStatus.COMPLETED)
            {
                if(minActStart != null)
                {
                    if(activity.getActualStart() == null || (compareDates(
                        activity.getActualStart(), minActStart) != 0))
                        activity.setActualStart(new BeginDate(minActStart));
                }
                if(activity.getActualStart() == null)
                {
                    activity.setActualStart(activity.getRemainingStart());
                }

                if(maxActFinish != null)
                {
                    if(activity.getActualFinish() == null || (compareDates(
                        activity.getActualFinish(), maxActFinish) != 0))
                        activity.setActualFinish(new EndDate(maxActFinish));
                }
                if(activity.getActualFinish() == null)
                    activity.setActualFinish(activity.getRemainingFinish());

                // the actual finish may not be before the actual start
                EndDate actualFinishDate = activity.getActualFinish();
                BeginDate actualStartDate = activity.getActualStart();
                // An actual finish that is missing or before the actual start collapses to the
                // actual start so the range is never reversed.
                if (actualFinishDate == null ||
                    compareDates(actualFinishDate, actualStartDate) < 0)
                {
                    activity.setActualFinish( actualStartDate.toEndDate() );
                }
            }
        }
        recalcFlags.clear(ActivityDataChangeType.ACTUAL);
    }

    /**
     * Recalculates the activity values.
     * @param activity activity to recalculate
     */
    public void recalcActivity(Activity activity) throws PhoenixException
    {
        // Remaining is recalculated before planned so a linked activity copies fresh remaining
        // values into planned; recalcRemaining clears the PLAN flag in that case, which skips the
        // planned pass.
        if (recalcFlags.get(ActivityDataChangeType.REMAIN))
            recalcRemaining(activity);
        if (recalcFlags.get(ActivityDataChangeType.PLAN))
            recalcPlanned(activity);
        if (recalcFlags.get(ActivityDataChangeType.ACTUAL))
            recalcActual(activity);

        recalcFlags.clear(ActivityDataChangeType.REMAIN);
        recalcFlags.clear(ActivityDataChangeType.PLAN);
        recalcFlags.clear(ActivityDataChangeType.ACTUAL);
    }

    /** Gets the constraint date if the current activity status and the
    constraint type supports a minimum date. Otherwise, returns null. */
    protected Date getMinConstraintDate(Activity activity)
    throws PhoenixException
    {
        Date mindate = null;
        ConstraintType constraintType = activity.getConstraintType();

        /* Get min date based on constraint type. */
        if (constraintType != ConstraintType.START_ON &&
            constraintType != ConstraintType.START_ON_OR_AFTER &&
            constraintType != ConstraintType.FINISH_ON &&
            constraintType != ConstraintType.FINISH_ON_OR_AFTER &&
            constraintType != ConstraintType.MANDATORY_START &&
            constraintType != ConstraintType.MANDATORY_FINISH)
        {
            // other constraint types not handled.
            return null;
        }

        /* Activity status */
        ActivityStatus status = activity.getActivityStatus();

        if (constraintType == ConstraintType.START_ON ||
            constraintType == ConstraintType.START_ON_OR_AFTER ||
            constraintType == ConstraintType.MANDATORY_START)
        {
            if(status == ActivityStatus.NOT_STARTED)
                mindate = activity.getConstraintDate();
        }
        else if ((constraintType == ConstraintType.FINISH_ON ||
            constraintType == ConstraintType.FINISH_ON_OR_AFTER ||
            constraintType == ConstraintType.MANDATORY_FINISH) &&
            (status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS))
        {
            Date restart = null;
            // Finish constraints become a start bound by stepping the constraint finish back by
            // the remaining duration.
            restart = calcFinishDate(activity, activity.getConstraintDate(), false);
            restart = ActivityAssignmentDatesUtil.getStartDate( getCalendar2(activity),
                activity.getActivityStatus(),
                restart,
                activity.getRemainingDuration(),
                activity.getSuspendDate(),
                activity.getResumeDate(),
                ActivityAssignmentDatesUtil.REMAINING);
            mindate = restart;
        }

        if(mindate != null)
            mindate = adjustStartToWork(activity, mindate, false);

        return mindate;
    }

    /** Gets the constraint date if the current activity status and the
    constraint type supports a maximum date. Otherwise, returns null. */
    protected Date getMaxConstraintDate(Activity activity)
    throws PhoenixException
    {
        Date maxdate = null;
        ConstraintType constraintType = activity.getConstraintType();

        /* Get max date based on constraint type. */
        if (constraintType != ConstraintType.START_ON &&
            constraintType != ConstraintType.START_ON_OR_BEFORE &&
            constraintType != ConstraintType.FINISH_ON &&
            constraintType != ConstraintType.FINISH_ON_OR_BEFORE &&
            constraintType != ConstraintType.MANDATORY_START &&
            constraintType != ConstraintType.MANDATORY_FINISH)
        {
            // other constraint types not handled.
            return null;
        }

        /* Activity status */
        ActivityStatus status = activity.getActivityStatus();

        if (constraintType == ConstraintType.START_ON ||
            constraintType == ConstraintType.START_ON_OR_BEFORE ||
            constraintType == ConstraintType.MANDATORY_START)
        {
            if(status == ActivityStatus.NOT_STARTED)
                maxdate = activity.getConstraintDate();
        }
        else if ((constraintType == ConstraintType.FINISH_ON ||
            constraintType == ConstraintType.FINISH_ON_OR_BEFORE ||
            constraintType == ConstraintType.MANDATORY_FINISH) &&
            (status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS))
        {
            Date restart = null;
            restart = calcFinishDate(activity, activity.getConstraintDate(), false);
            restart = ActivityAssignmentDatesUtil.getStartDate( getCalendar2(activity),
                activity.getActivityStatus(),
                restart,
                activity.getRemainingDuration(),
                activity.getSuspendDate(),
                activity.getResumeDate(),
                ActivityAssignmentDatesUtil.REMAINING);
            maxdate = restart;
        }

        if(maxdate != null)
            maxdate = adjustFinishToWork(activity, maxdate, false);

        return(maxdate);
    }

    /**
     * Indicates whether the specified activity's type is MILESTONE or FINISH_MILESTONE.
     *
     * @param   activity Activity to be examined.
     * @return  boolean     <code>true</code> if activity is a milestone, otherwise, false.
     */
    public static boolean isMilestone(Activity activity) throws PhoenixException
    {
        return activity.getActivityType() == ActivityType.MILESTONE ||
            activity.getActivityType() == ActivityType.FINISH_MILESTONE;
    }

    /**
     * Indicates whether the activity was, at the time of load, a milestone.
     *
     * @param   activity Activity to be examined.
     * @return  boolean     <code>true</code> if activity was a milestone, otherwise, false.
     */
    public static boolean wasMilestone(Activity activity) throws PhoenixException
    {
        return (activity.getOriginalValue(ActivityDef.ID_ActivityType) ==
                    ActivityType.MILESTONE) ||
               (activity.getOriginalValue(ActivityDef.ID_ActivityType) ==
                    ActivityType.FINISH_MILESTONE);
    }

    /**
     * Compares two dates. Uses utility because the PrmDates may
     * <tt>null</tt>.
     *
     * @param   dt1     The first date.
     * @param   dt2     The second date.
     * @return  int     The value <tt>0</tt> if the dates are the same;
     *          a value less than <tt>0</tt> if <tt>dt1</tt> is before
     *          <tt>dt2</tt>; and a value greater than <tt>0</tt> if
     *          <tt>dt1</tt> is after <tt>dt2</tt>.
     */
    protected static int compareDates(java.util.Date dt1, java.util.Date dt2)
    throws PhoenixException
    {
        return PrmDateUtil.compareTwoDates(dt1, dt2);
    }

    /**
     * Indicates whether actual units are added to remaining for the activity:
     * always for fixed duration activities, otherwise per project setting.
     */
    public boolean isActivityAddActualToRemaining(Activity activity)
    throws PhoenixException
    {
        // Fixed duration activities always add actuals to remaining regardless of the project
        // setting.
        return activity.getDurationType() == DurationType.FIXED_DURATION ||
            getProjectWbs(activity).getProjectAddActualToRemaining();
    }
    public boolean isActivityLinkPctToActual(Activity activity) throws PhoenixException
    {
        if (getProjectWbs(activity).getProjectActualPercentLinkFlag())
        {
            DurationType dt =  activity.getDurationType();
            return (dt == DurationType.FIXED_DURATION || dt == DurationType.FIXED_DURATION_AND_UNITS);
        }
        return false;
    }

    public boolean isActivityLinkRemainingToPlanned(Activity activity) throws PhoenixException
    {
        return (activity.getActivityStatus() == ActivityStatus.NOT_STARTED &&
            getProjectWbs(activity).getProjectLinkRemainingToPlanned());
    }

    public boolean shouldProjectCopyPlannedToRemaining(Activity activity) throws PhoenixException
    {
        // The project flag is inverted: planned is copied to remaining only when the project does
        // not set planned to remaining.
        return !getProjectWbs(activity).getProjectSetPlannedToRemaining();
    }

    /**
     * Gets the planned finish, using the latest previous working finish of the
     * driving assignments if the planned finish has changed.
     */
    private Date getPlannedFinishForDriving(Activity activity) throws PhoenixException
    {
        Date finishDate = null;
        // Driving finish uses the latest previous working finish over all driving assignment
        // calendars, and only when the finish changed; activityAssignments must already be loaded.
        if (activity.isFieldChanged(ActivityDef.ID_PlannedFinish) &&
            activityAssignments.length > 0)
        {
            Date activityFinish = activity.getPlannedFinish();

            for (Assignment task : activityAssignments)
            {
                if (task.getDriveActivityDates())
                {
                    CalendarFacade calendar = getCalendar3(task);
                    Date date = CalendarUtil.getPrevWorkingFinishDate(calendar, activityFinish);
                    if (finishDate == null || finishDate.compareTo(date) < 0)
                    {
                        finishDate = date;
                    }
                }
            }
            if(finishDate == null)
                finishDate = activity.getPlannedFinish();
        }
        else
        {
            finishDate = activity.getPlannedFinish();
        }
        return finishDate;
    }

    /**
     * Gets the remaining finish, using the latest previous working finish of the
     * driving assignments if the remaining finish has changed.
     */
    private Date getRemainingFinishForDriving(Activity activity) throws PhoenixException
    {
        Date finishDate = null;
        if (activity.isFieldChanged(ActivityDef.ID_RemainingFinish) &&
            activityAssignments.length > 0)
        {
            Date activityFinish = activity.getRemainingFinish();

            for (Assignment task : activityAssignments)
            {
                if (task.getDriveActivityDates())
                {
                    CalendarFacade calendar = getCalendar3(task);
                    Date date = CalendarUtil.getPrevWorkingFinishDate(calendar, activityFinish);
                    if (finishDate == null || finishDate.compareTo(date) < 0)
                    {
                        finishDate = date;
                    }
                }
            }
            if(finishDate == null)
                finishDate = activity.getRemainingFinish();
        }
        else
        {
            finishDate = activity.getRemainingFinish();
        }
        return finishDate;
    }

    /**
     * Computes the duration percent complete from the planned and remaining
     * durations, recalculating them from the dates if those have changed.
     */
    protected Percent computePercentComplete(Activity activity)
    throws PhoenixException
    {
        // With neither planned nor remaining finish changed, stored durations are used, and a
        // duration percent entered directly is returned unchanged.
        if (!activity.isFieldChanged(ActivityDef.ID_RemainingFinish) && !activity.isFieldChanged(ActivityDef.ID_PlannedFinish))
        {
            if (activity.isFieldChanged(ActivityDef.ID_PercentComplete) &&
                activity.getPercentCompleteType() == PercentCompleteType.DURATION)
            {
                return activity.getPercentComplete();
            }

            Duration pDur = activity.getPlannedDuration();
            Duration rDur = activity.getRemainingDuration();
            if (rDur == null)
                rDur = Duration.ZERO_DURATION;

            if (pDur != null && pDur.compareTo(0) > 0)
            {
                Percent percent = null;
                // Percent is elapsed over planned duration, clamped to 0..1; e.g. planned 10 and
                // remaining 4 give 60%.
                double pct = (pDur.doubleValue() - rDur.doubleValue()) / pDur.doubleValue();

                if (DoubleType.LT(pct, 0.0))
                    percent = Percent.ZERO_PERCENT;
                else if (DoubleType.GT(pct, 1.0))
                    percent = Percent.HUNDRED_PERCENT;
                else
                    percent = new Percent(pct);

                return(percent);
            }
            return Percent.ZERO_PERCENT;
        }

        Duration pDur = null;
        Duration rDur = null;

        if (!activity.isFieldChanged(ActivityDef.ID_PlannedFinish))
        {
            pDur = activity.getPlannedDuration();
        }
        else
        {
            Date pStart = activity.getPlannedStart();
            Date pFinish = null;
            if (activity.getActivityType() != ActivityType.RESOURCE_DEPENDENT)
                pFinish = activity.getPlannedFinish();
            else
                pFinish = getPlannedFinishForDriving(activity);
            CalendarFacade calendar = getCalendar2(activity);
            pDur = ActivityAssignmentDatesUtil.getDuration(calendar,
                ActivityStatus.NULL,
                pStart,
                pFinish,
                null,
                null,
                ActivityAssignmentDatesUtil.PLANNED);
        }

        if (!activity.isFieldChanged(ActivityDef.ID_RemainingFinish))
        {
            rDur = activity.getRemainingDuration();
            if (rDur == null)
                rDur = Duration.ZERO_DURATION;
        }
        else
        {
            Date rStart = activity.getRemainingStart();
            Date rFinish = null;
            if (activity.getActivityType() != ActivityType.RESOURCE_DEPENDENT)
                rFinish = activity.getRemainingFinish();
            else
                rFinish = getRemainingFinishForDriving(activity);
            CalendarFacade calendar = getCalendar2(activity);
            rDur = ActivityAssignmentDatesUtil.getDuration(calendar,
                activity.getActivityStatus(),
                rStart,
                rFinish,
                activity.getSuspendDate(),
                activity.getResumeDate(),
                ActivityAssignmentDatesUtil.REMAINING);
        }

        // A remaining duration longer than planned yields zero percent here instead of being
        // clamped.
        if (pDur != null && pDur.compareTo(0) > 0 && rDur.compareTo(pDur) <= 0)
        {
            Percent percent = null;
            double pct = (pDur.doubleValue() - rDur.doubleValue()) / pDur.doubleValue();

            if (DoubleType.LT(pct, 0.0))
                percent = Percent.ZERO_PERCENT;
            else if (DoubleType.GT(pct, 1.0))
                percent = Percent.HUNDRED_PERCENT;
            else
                percent = new Percent(pct);

            return(percent);
        }
        return Percent.ZERO_PERCENT;
    }

    /**
     * Clears the planned, actual and remaining curves of the assignment.
     * @param assignment
     * @throws PhoenixException
     */
    protected void clearCurves(Assignment assignment) throws PhoenixException
    {
        assignment.setPlannedCurve(null);
        assignment.setActualCurve(null);
        assignment.setRemainingCurve(null);
    }

    /**
    * Perform null check and (if not null) get doubleValue from input PrmNumber.
    * @param  v PrmNumber to check and convert.
    * @return double value of input number or 0 if input was null.
    */
    protected static double toDouble (PrmNumber v)
    {
        return (v == null ? 0 : v.doubleValue ());
    }
}
