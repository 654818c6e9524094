/*
 * Models one link between a predecessor and a successor task, and derives the link's dates, lag
 * and float values from the tasks, projects, calendars and settings held by the Scheduler2 passed
 * in at construction. The ids, the type code and the lag hours are fixed at construction, while
 * mutable fields cache the last value each compute method wrote. calculate() runs the
 * duration-delta, lag-duration, free-float-delta and total-float computations once per instance.
 * Almost every method branches on the type code (PR_FS, PR_FF, PR_SS, PR_SF) and on schedule-wide
 * flags read from schedule.getCalendar(): retained logic, actual dates, progress override and SS
 * lag from actual start. getDriving reports whether the link drives its successor through
 * computeFreeFloat, which returns the float and sets a flag in a one-element array.
 * assignFloatPath stamps a float path on the link and on both of its tasks.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.Calendar2;

import java.sql.Date;
import java.util.Map;

/**
 * Implements SchedulerConstants so that ZERO_DOUBLE and ZERO_INT can be used unqualified
 * throughout.
 */
public class TaskRelationship implements SchedulerConstants
{
    /**
     * Lag in hours as supplied. It may be null, which computeRemainingLag treats the same as zero
     * lag.
     */
    private final Double               lagHours;
    /**
     * Id of the relationship record itself, separate from the two task ids that follow.
     */
    private final Integer              taskPredId;
    private final Integer              predTaskId;
    private final Integer              succTaskId;
    private final Integer              predProjId;
    private final Integer              succProjId;
    /**
     * Every task, project, calendar and setting lookup goes through this scheduler, so the link
     * holds no task objects of its own.
     */
    private final Scheduler2           schedule;
    /**
     * Expected to be PR_FS, PR_FF, PR_SS or PR_SF. For any other code, computeReleaseDate throws
     * and most other compute methods leave their result null.
     */
    private final String               predType;

    /**
     * Fields from here to nextWorkingStart hold the last value written by the matching compute
     * method. They stay null until that method runs, and some methods keep the old value when
     * their inputs are missing.
     */
    private Double                     durationDelta;
    private Double                     lagDuration;
    private Double                     freeFloat;
    private Double                     totalFloat;
    private Date                       lagAdjustedDate;
    private Date                       linkStartDate;
    private Date                       earlyDate;
    private Date                       startDate;
    private Date                       lateDate;
    private Date                       startAdjusted;
    private Date                       nextWorkingStart;
    /**
     * Null until assignFloatPath or clearFloatPath runs. After clearing it holds NO_FLOAT_PATH
     * rather than null.
     */
    private Integer                    floatPathId;
    /**
     * Guards calculate() so its four computations run once per instance. Nothing in this class
     * sets it back to false.
     */
    private boolean                    calculated;

    
    /**
     * Only stores the arguments. No task is looked up until a compute method or toString runs, so
     * ids that are missing from the schedule go unnoticed here.
     */
    public TaskRelationship(Scheduler2 scheduler, 
            Integer taskPredIdIn, 
            Integer predTaskIdIn, 
            Integer succTaskIdIn, 
            Integer predProjIdIn,  
            Integer succProjIdIn, 
            String predTypeIn, 
            Double lagHrCnt)
    {
        schedule = scheduler;
        taskPredId = taskPredIdIn;
        predTaskId = predTaskIdIn;
        succTaskId = succTaskIdIn;
        predProjId = predProjIdIn;
        succProjId = succProjIdIn;
        predType   = predTypeIn;
        lagHours   = lagHrCnt;
        calculated = false;
    }
    
    
    /**
     * Both tasks must be present in the schedule, because their names are read directly. Example
     * output: [Design<--PR_FS:8.0-->Build].
     */
    @Override
    public String toString()
    {
        TaskLogic pred = schedule.getTask(getPredTaskId());
        TaskLogic succ = schedule.getTask(getSuccTaskId());
        return "[" + pred.getTaskData().getName() + "<--" + this.predType + ":" + this.lagHours + "-->" + succ.getTaskData().getName() + "]";
    }
    
    public Integer getTaskPredId()
    {
        return this.taskPredId;
    }
    
    public Integer getPredTaskId()
    {
        return this.predTaskId;
    }
    
    public Integer getSuccTaskId()
    {
        return this.succTaskId;
    }
    
    public Integer getPredProjId()
    {
        return this.predProjId;
    }
    
    public Integer getSuccProjId()
    {
        return this.succProjId;
    }
    
    public String getPredType()
    {
        return this.predType;
    }
    
    public Double getLagHours()
    {
        return this.lagHours;
    }
    
    /**
     * Returns Y only when computeFreeFloat marks the link as driving and the successor's first
     * constraint is not a mandatory start or finish. In every other case it returns N.
     */
    public String getDriving() throws PhoenixException
    {
        // A one-element array lets computeFreeFloat return the float value and the driving flag
        // together.
        boolean [] driving = {false};
        //Calc the free float which will set driving true as side effect if relation needs to be driving
        this.computeFreeFloat(driving);
        //A driving relationship into a mandatory start or finish constraint is reported as N
        if(driving[0])
        {
            TaskLogic succTask = this.schedule.getTask(this.getSuccTaskId());
            // A null constraint type is treated as unconstrained, so a driving link into such a
            // task reports Y.
            String succCstr = succTask.getTaskData().getConstraintType1();
            if(succCstr != null && (succCstr.equals("CS_MANDSTART") || succCstr.equals("CS_MANDFIN")))
            {
                return "N";
            }
            return "Y";
        }
        return "N";
    }
    
    /**
     * Returns the calendar used to apply the relationship lag.
     */
    public Calendar2 getCalendar()
    {
        // Both tasks come from the critical-task map rather than getTask, so the link's tasks must
        // be in that map for the branches that read them.
        Map<Integer, TaskLogic> tasks = schedule.getCriticalTasks();
        TaskLogic               predTask = tasks.get(this.predTaskId);
        TaskLogic               succTask = tasks.get(this.succTaskId);
        // The schedule setting chooses the lag calendar: the predecessor's calendar, the schedule
        // default, the calendar of the predecessor's project, or otherwise the successor's
        // calendar.
        String lagCalendarType = schedule.getCalendar().getRelationshipLagCalendar();

        if(lagCalendarType.equals("rcal_Predecessor"))
        {
            return predTask.getCalendar();
        }
        else if(lagCalendarType.equals("rcal_24Hour"))
        {
            return schedule.getDefaultCalendar();
        }
        else if(lagCalendarType.equals("rcal_ProjDefault"))
        {
            Project2 proj = schedule.getProjects().get(predTask.getTaskData().getProjectId());
            if(proj != null)
            {
               // A project's calendar id is resolved through the schedule's resources map, not
               // through a task calendar.
               return schedule.getResources().get(proj.getCalendarId());
            }
            return succTask.getCalendar(); //fall back to the successor calendar if there is no project
        }
        // Any setting value not matched above also uses the successor's calendar.
        return succTask.getCalendar();
    }
    
    /**
     * Computes the free float of this relationship and sets driving[0]
     * when the relationship is driving.
     */
    public Double computeFreeFloat(boolean [] driving) throws PhoenixException
    {
        Double freeFloat = null;
        TaskLogic predTask = null;
        TaskLogic succTask = null;
        // The flag is cleared first, so every early return that does not set it leaves the link
        // non-driving.
        driving[0] = false;
        succTask = schedule.getTask(this.getSuccTaskId());

        //WBS summary successors have no free float
        String taskType = succTask.getTaskData().getTaskType();
        // Calling equals on the constant means a null task type does not throw and falls through
        // to the general path.
        if("TT_WBS".equals(taskType))
        {
            return 0d;
        }
        // When retained logic is off and actual dates are on, float is measured against the
        // successor's current start or end dates and the method returns inside this block. Every
        // other setting combination takes the general path below.
        if(!schedule.getCalendar().isRetainedLogic())
        {
            boolean actualDates = schedule.getCalendar().isActualDates();
            if(actualDates)
            {
                predTask = schedule.getTask(this.getPredTaskId());
                // An out-of-scope predecessor yields zero float, and the driving flag stays false.
                if(predTask.isOutOfScope())
                {
                    return ZERO_DOUBLE;
                }
                succTask = schedule.getTask(succTaskId);
                String depType = TaskLogic.getDependencyType(this, predTask, succTask);
                Date dates[] = new Date[2];
                // dates[1] non-null is read as a finish-side dependency date and dates[0] as a
                // start-side one. The null checks below choose the comparison from whichever is
                // filled.
                TaskLogic.computeDependencyDates(predTask, succTask, this, depType, dates, false);

                if(dates[1] != null)
                {
                    //Finish dependency: measure against the successor end date
                    Date taskEndDate = succTask.getEndDate();
                    freeFloat = CalendarUtil.getDurationDelta(succTask.getSchedulingCalendar(), dates[1], taskEndDate).doubleValue();
                }
                else
                {
                    if(dates[0] != null)
                    {
                        Date taskStartDate = succTask.getStartDate();
                        freeFloat = CalendarUtil.getDurationDelta(succTask.getSchedulingCalendar(), dates[0], taskStartDate).doubleValue();
                    }
                    else
                    {
                        driving[0] = false; 
                        return ZERO_DOUBLE;
                    }
                }
                // Negative deltas are clamped to zero, so a successor that is already past its
                // dependency date still counts as driving below.
                if(freeFloat < 0d)
                {
                    freeFloat = ZERO_DOUBLE;
                }
                driving[0] = freeFloat.doubleValue() == 0d;
                return freeFloat;
            }
        }
        
        predTask = schedule.getTask(this.getPredTaskId());
        succTask = schedule.getTask(this.getSuccTaskId());
        
        // Under retained logic, a task with an actual end and no remaining end date counts as
        // complete. An out-of-scope predecessor linked to an in-scope successor then gives zero,
        // non-driving. The next block repeats the same test with the successor as the completed
        // task.
        if(schedule.getCalendar().isRetainedLogic() && predTask.getTaskData().getActualEnd() != null && predTask.getTaskData().getReendDate() == null)
        {
            if(predTask.isOutOfScope() && !succTask.isOutOfScope())
            {
                driving[0] = false;
                return ZERO_DOUBLE;
            }
        }
        if(schedule.getCalendar().isRetainedLogic() && succTask.getTaskData().getActualEnd() != null && succTask.getTaskData().getReendDate() == null)
        {
            if(predTask.isOutOfScope() && !succTask.isOutOfScope())
            {
                driving[0] = false;
                return ZERO_DOUBLE;
            }
        }
        // Without retained logic, any actual end on the predecessor ends the calculation here.
        // With retained logic, it ends here only when no remaining end date is left. The driving
        // flag copies the retained-logic setting, so a completed predecessor is driving with zero
        // float only under retained logic.
        if(predTask.getTaskData().getActualEnd() != null && (!schedule.getCalendar().isRetainedLogic() || predTask.getTaskData().getReendDate() == null))
        {
            driving[0] = schedule.getCalendar().isRetainedLogic();
            return ZERO_DOUBLE;
        }
        if(succTask.getTaskData().getActualEnd() != null && (!schedule.getCalendar().isRetainedLogic() || succTask.getTaskData().getReendDate() == null))
        {
            driving[0] = schedule.getCalendar().isRetainedLogic();
            return ZERO_DOUBLE;
        }

        // These per-type checks apply only when retained logic is off. Each returns zero,
        // non-driving, once the task ends that the type links already carry actual dates. This
        // local shadows the field with the same value.
        String predType = getPredType();
        if(predType.equals("PR_FS"))
        {
            if(!schedule.getCalendar().isRetainedLogic())
            {
                if(predTask.getTaskData().getActualEnd() != null || succTask.getTaskData().getActualStart() != null)
                {
                    driving[0] = false;
                    return ZERO_DOUBLE;
                }
            }
        }
        else if(predType.equals("PR_FF"))
        {
            if(!schedule.getCalendar().isRetainedLogic())
            {
                if(predTask.getTaskData().getActualEnd() != null || succTask.getTaskData().getActualEnd() != null)
                {
                    driving[0] = false;
                    return ZERO_DOUBLE;
                }
            }
        }
        else if(predType.equals("PR_SF"))
        {
            if(!schedule.getCalendar().isRetainedLogic())
            {
                if(predTask.getTaskData().getActualStart() != null || succTask.getTaskData().getActualEnd() != null)
                {
                    driving[0] = false;
                    return ZERO_DOUBLE;
                }
            }
        }
        else if(predType.equals("PR_SS"))
        {
            if(!schedule.getCalendar().isRetainedLogic())
            {
                if(predTask.getTaskData().getActualStart() != null || succTask.getTaskData().getActualStart() != null)
                {
                    driving[0] = false;
                    return ZERO_DOUBLE;
                }
            }
        }
        

        // Derives the same dependency dates as the actual-dates branch, but compares them with the
        // successor's remaining start rather than its current dates.
        String depType = TaskLogic.getDependencyType(this, predTask, succTask);
        Date dates[] = new Date[2];
        TaskLogic.computeDependencyDates(predTask, succTask, this, depType, dates, false);
        
        if(dates[1] != null)
        {
            //For finish dependencies, offset the finish date by the successor's
            //...remaining duration to establish the start.
            dates[0] = CalendarUtil.getStartDate(succTask.getSchedulingCalendar(), new Date(dates[1].getTime()),
                                     new Duration(succTask.getTaskData().getRemainingDuration()));
        }
        if(dates[0] != null)
        {
            // Measured on the successor's scheduling calendar up to its remaining start date, and
            // clamped to zero just below.
            freeFloat = CalendarUtil.getDurationDelta(succTask.getSchedulingCalendar(), dates[0], succTask.getTaskData().getRestartDate()).doubleValue();
            if(freeFloat < 0d)
            {
                freeFloat = ZERO_DOUBLE;
            }
            // Under retained logic with SS lag not counted from actual start, a started
            // predecessor makes the link zero and non-driving. Otherwise a started successor
            // forces the link to driving and keeps whatever float was computed, even a nonzero
            // one.
            if(predType.equals("PR_SS") && schedule.getCalendar().isRetainedLogic() && !schedule.getCalendar().isSsLagFromActualStart())
            {
                if(predTask.getTaskData().getActualStart() != null)
                {
                    driving[0] = false;
                    return ZERO_DOUBLE;
                }
                else if(succTask.getTaskData().getActualStart() != null)
                {
                    driving[0] = true;
                    return freeFloat;
                }
            }

            // In all other cases the link is driving exactly when the clamped float is zero.
            driving[0] = freeFloat.doubleValue() == 0d;
            return freeFloat;
        }
        // With no dependency date on either side, the link has zero float and is not driving.
        driving[0] = false;
        return ZERO_DOUBLE;
    }
    
    /**
     * Returns Y when both the predecessor and the successor are active.
     */
    public String isLinkActive()
    {
        // Both tasks must have non-null active flags, and only the exact value Y counts as active.
        TaskLogic predTask = this.schedule.getTask(this.predTaskId);
        TaskLogic succTask = this.schedule.getTask(this.succTaskId);
        if(predTask.getActiveFlag().equals("Y") && succTask.getActiveFlag().equals("Y"))
        {
            return "Y";
        }
        return "N";
    }
    
    /**
     * Returns the lag still to elapse after the predecessor's actual start or finish.
     */
    public Double computeRemainingLag() throws PhoenixException
    {
        //Result of lag cannot be negative
        Double lag = this.getLagHours();
        // A null or zero lag returns ZERO_DOUBLE at once, so callers never receive null from this
        // method.
        if(lag == null || ZERO_DOUBLE.compareTo(lag) == 0)
        {
            return ZERO_DOUBLE;
        }
        // In actual-dates mode the full lag is returned with nothing counted as used up.
        if(schedule.getCalendar().isActualDates())
        {
            return lag;
        }
        String predType = this.getPredType();
        // For start-based links, lag is used up from the predecessor's actual start to its
        // project's data date. The project must exist in getProjects once an actual start is
        // present.
        if("PR_SS".equals(predType) || "PR_SF".equals(predType))
        {
            TaskLogic predTask = this.schedule.getTask(this.predTaskId);
            Date actStartDate = predTask.getTaskData().getActualStart();
            if(actStartDate != null)
            {
                Project2 pr = schedule.getProjects().get(predTask.getTaskData().getProjectId());
                Date lagExpDate = pr.getDataDate();
                Calendar2 cal = getCalendar(); 
                // Uses the suspend-aware working duration on the lag calendar. Example: a lag of
                // 16 with 10 expired leaves 6, while 20 expired gives -4, which is clamped to 0
                // below.
                Double expiredLag = SuspendAwareDuration.calculateWorkingDuration(cal, actStartDate, lagExpDate, predTask, true).doubleValue();
                if(expiredLag.compareTo(ZERO_DOUBLE) < 0)
                {
                    expiredLag = ZERO_DOUBLE;
                }
                Double remainingLag;
                TaskLogic succTask = this.schedule.getTask(this.succTaskId);
                // A successor with an actual end consumes the whole remaining lag.
                if(succTask.getTaskData().getActualEnd() != null)
                {
                    remainingLag = ZERO_DOUBLE;
                }
                else
                {
                    remainingLag = lag - expiredLag;
                }
                if(remainingLag.compareTo(ZERO_DOUBLE) < 0)
                {
                    remainingLag = ZERO_DOUBLE;
                }
                return remainingLag;
            }
        }
        else if("PR_FS".equals(predType) || "PR_FF".equals(predType))
        {
            TaskLogic predTask = this.schedule.getTask(this.predTaskId);
            Date actEndDate = predTask.getTaskData().getActualEnd();
            if(actEndDate != null)
            {
                Project2 proj = schedule.getProjects().get(predTask.getTaskData().getProjectId());
                Date lagExpDate = proj.getDataDate();
                Calendar2 cal = this.getCalendar();
                Double expiredLag = CalendarUtil.getDuration(cal, actEndDate, lagExpDate).doubleValue();
                if(expiredLag.compareTo(ZERO_DOUBLE) < 0)
                {
                    expiredLag = ZERO_DOUBLE;
                }
                Double remainingLag = lag - expiredLag;
                if(remainingLag.compareTo(ZERO_DOUBLE) < 0)
                {
                    remainingLag = ZERO_DOUBLE;
                }
                return remainingLag;
            }
        }
        // The full lag is returned when the predecessor has no actual date at the end the type
        // uses, and for any unrecognised type code.
        return lag;
    }
    
    /**
     * Computes the relationship's duration, lag and float values once.
     * @throws PhoenixException 
     */
    public void calculate() throws PhoenixException
    {
        // Each of the four calls derives its own dates from the tasks rather than reading
        // another's cached field. If one of them throws, the flag stays false and the next call
        // repeats all four.
        if(calculated)
        {
            //Already calculated
            return;
        }
        this.computeDurationDelta();
        this.computeLagDuration();
        this.computeFreeFloatDelta();
        this.computeTotalFloatDuration();
        calculated = true;
    }
    
    /**
     * Assigns the float path to this relationship and to both of its tasks.
     * @param floatPath
     * @return the path order returned by the predecessor task
     */
    public Integer assignFloatPath(Integer floatPath, Integer floatPathOrder)
    {
        // The successor is stamped first, and the order value it returns is passed on to the
        // predecessor. The predecessor's result is what the caller receives as the next order to
        // use.
        this.floatPathId = floatPath;
        TaskLogic predTask = this.schedule.getTask(this.predTaskId);
        TaskLogic succTask = this.schedule.getTask(this.succTaskId);
        floatPathOrder = succTask.setFloatPathValues(floatPath, floatPathOrder); //next value to use for the path order
        return predTask.setFloatPathValues(floatPath, floatPathOrder);
    }
    
    public Integer getFloatPathId()
    {
        return this.floatPathId;
    }
    
    /**
     * Resets the float path id.
     */
    public void clearFloatPath()
    {
        // The zero value matches NO_FLOAT_PATH, so a cleared link reads back 0, while a link never
        // assigned a path reads back null.
        this.floatPathId = NO_FLOAT_PATH;
    }
    
    /**
     * @throws PhoenixException
     */
    public Double computeDurationDelta() throws PhoenixException
    {
        // Measures from the predecessor-side early date to the successor's late date on the
        // predecessor's calendar. The result is null when either date is null, for example with a
        // WBS task or a link dropped by progress override.
        Date res = this.computeEarlyDate();
        Date rls = this.computeReleaseDate();
        if(res == null || rls == null)
        {
            this.durationDelta = null;
        }
        else
        {
            TaskLogic predTask = this.schedule.getTask(this.predTaskId);
            Calendar2 cal = predTask.getCalendar();
            this.durationDelta = CalendarUtil.getDurationDelta(cal, res, rls).doubleValue();
        }
        return this.durationDelta;
    }
    
    /**
     * Positive or Negative
     * @throws PhoenixException
     */
    public Double computeLagDuration() throws PhoenixException
    {
        // Reset first, so every early return below reports no lag duration rather than a stale
        // value.
        this.lagDuration = null;
        // bres is the successor link date moved back by the remaining lag. It is null when
        // computeLinkStart ignores the link.
        Date bres = this.computeStartDate();
        if(bres == null)
        {
            return this.lagDuration;
        }

        //Skip LOE and WBS successors
        TaskLogic succTask = this.schedule.getTask(this.succTaskId);
        String succTaskType = succTask.getTaskData().getTaskType();
        if("TT_LOE".equals(succTaskType) || "TT_WBS".equals(succTaskType))
        {
            return this.lagDuration;
        }
        
        TaskLogic predTask = this.schedule.getTask(this.predTaskId);

        // In actual-dates mode, no lag duration is produced once the predecessor ignores lag,
        // either task has finished, or a start-based predecessor has started.
        if(this.schedule.getCalendar().isActualDates())
        {
            if(predTask.isLagIgnored())
            {
                return this.lagDuration;
            }
            if(predTask.getTaskData().getActualEnd() != null)
            {
               return this.lagDuration;
            }
            if(succTask.getTaskData().getActualEnd() != null)
            {
               return this.lagDuration;
            }
            if("PR_SF".equals(this.predType) || "PR_SS".equals(this.predType))
            {
                if(predTask.getTaskData().getActualStart() != null)
                {
                   return this.lagDuration;
                }
            }
        }
        // Progress override applies the same actual-date skips as actual-dates mode, apart from
        // the lag-ignored check.
        if(this.schedule.getCalendar().isProgressOverride())
        {
            if(predTask.getTaskData().getActualEnd() != null)
            {
                return this.lagDuration;
            }
            if(succTask.getTaskData().getActualEnd() != null)
            {
                return this.lagDuration;
            }
            if("PR_SF".equals(this.predType) || "PR_SS".equals(this.predType))
            {
                if(predTask.getTaskData().getActualStart() != null)
                {
                   return this.lagDuration;
                }
            }
        }
        
        //Now compute the lag duration
        Calendar2 predCal = predTask.getCalendar();
        // Measures from the predecessor's remaining end to bres on the predecessor's calendar, or
        // from its early end once the successor has finished. Start-based types use the start
        // dates instead, and any other type code leaves the result null.
        if("PR_FS".equals(this.predType) || "PR_FF".equals(this.predType))
        {
            if(succTask.getTaskData().getActualEnd() == null)
            {
                this.lagDuration = CalendarUtil.getDuration(predCal, predTask.getTaskData().getReendDate(), bres).doubleValue();
            }
            else
            {
                this.lagDuration = CalendarUtil.getDuration(predCal, predTask.getTaskData().getEarlyEndDate(), bres).doubleValue();
            }
        }
        else if("PR_SF".equals(this.predType) || "PR_SS".equals(this.predType))
        {
            if(succTask.getTaskData().getActualEnd() == null)
            {
                this.lagDuration =  CalendarUtil.getDuration(predCal, predTask.getTaskData().getRestartDate(), bres).doubleValue(); 
            }
            else
            {
                this.lagDuration =  CalendarUtil.getDuration(predCal, predTask.getTaskData().getEarlyStartDate(), bres).doubleValue(); 
            }

        }
        return this.lagDuration;
    }
    
    /**
     * @throws PhoenixException
     */
    public Double computeFreeFloatDelta() throws PhoenixException
    {
        // Compares the lag-adjusted early date with the successor's late start for start-target
        // types or its late finish for finish-target types. A null ref leaves the previous value
        // in place. computeFreeFloat never writes this field, so getFreeFloat returns only this
        // method's result.
        Date ref = this.computeLagAdjustedDate();
        if(ref != null)
        {
            TaskLogic succTask = this.schedule.getTask(this.succTaskId);
            Calendar2 succCal = succTask.getCalendar();
            if("PR_FS".equals(this.predType) || "PR_SS".equals(this.predType))
            {
                this.freeFloat =  CalendarUtil.getDurationDelta(succCal, ref, succTask.getTaskData().getLateStart()).doubleValue();
            }
            else if("PR_SF".equals(this.predType) || "PR_FF".equals(this.predType))
            {
                this.freeFloat =  CalendarUtil.getDurationDelta(succCal, ref, succTask.getTaskData().getLateFinish()).doubleValue();
            }
        }
        return this.freeFloat;
    }
    
    /**
     * @throws PhoenixException
     */
    public Double computeTotalFloatDuration() throws PhoenixException
    {
        // Same structure as computeFreeFloatDelta, but uses getDuration up to the successor's
        // early start or early end.
        Date ref = this.computeLagAdjustedDate();
        if(ref != null)
        {
            TaskLogic succTask = this.schedule.getTask(this.succTaskId);
            Calendar2 succCal = succTask.getCalendar();
            if("PR_FS".equals(this.predType) || "PR_SS".equals(this.predType))
            {
                this.totalFloat =  CalendarUtil.getDuration(succCal, ref, succTask.getTaskData().getEarlyStartDate()).doubleValue();
            }
            else if("PR_SF".equals(this.predType) || "PR_FF".equals(this.predType))
            {
                this.totalFloat =  CalendarUtil.getDuration(succCal, ref, succTask.getTaskData().getEarlyEndDate()).doubleValue();
            }
        }
        return this.totalFloat;
    }
    
    /**
     * Returns the early date moved forward by the remaining lag.
     * @throws PhoenixException
     */
    public Date computeLagAdjustedDate() throws PhoenixException
    {
        // Moves the predecessor-side early date forward by the remaining lag on the lag calendar.
        Date res = this.computeEarlyDate();
        Double lag = this.computeRemainingLag();
        // Lag in hours is converted to milliseconds keeping any fraction. Example: 1.5 hours is
        // 5,400,000 ms.
        if(res != null && lag != 0d)
        {
            Calendar2 cal = this.getCalendar();
            this.lagAdjustedDate = new Date(CalendarUtil.getFinishDate(cal, res, Math.round(lag.doubleValue() * 60 * 60 * 1000)).getTime());
        }
        else
        {
            this.lagAdjustedDate = res;
        }
        return this.lagAdjustedDate;
    }
    
    /**
     * Returns the link start date moved back by the remaining lag.
     * @throws PhoenixException
     */
     Date computeStartDate() throws PhoenixException
     {
        // Reset first, so a link ignored by computeLinkStart reports a null start date.
        this.startDate = null;

        Date bref = this.computeLinkStart();
        if(bref == null)
        {
            return this.startDate;
        }
        // Stored before the lag is applied, so zero lag returns the link date itself.
        this.startDate = bref;
 
        Double lag = this.computeRemainingLag();
        // Moves back from the link date by the remaining lag, mirroring computeLagAdjustedDate's
        // forward move. It converts hours to milliseconds the same way.
        if(lag != null && lag != 0d)
        {
            Calendar2 cal = this.getCalendar();
           this.startDate = new Date(CalendarUtil.getStartDate(cal, bref, Math.round(lag.doubleValue() * 60 * 60 * 1000)).getTime());
        }
        return this.startDate;
     }
     
    /**
     * Returns the successor date this relationship links to,
     * or null when the link is ignored.
     */
    Date computeLinkStart()
    {       
       // Picks the successor date this link attaches to. Start-target types (PR_FS, PR_SS) use
       // start dates and finish-target types use end dates. Under progress override the link is
       // dropped once the relevant actual dates exist.
       this.linkStartDate = null;

       TaskLogic predTask = this.schedule.getTask(this.predTaskId);
       TaskLogic succTask = this.schedule.getTask(this.succTaskId);
       //Skip LOE and WBS successors
       String succTaskType = succTask.getTaskData().getTaskType();
       if("TT_LOE".equals(succTaskType) || "TT_WBS".equals(succTaskType))
       {
           return this.linkStartDate;
       }
       
       // A predecessor that can skip this successor as LOE also drops the link.
       if(predTask.isSkippableLoe(succTask))
       {
           return this.linkStartDate;
       }
       
       // PR_FS has no retained-logic branch. Only progress override or actual dates can change its
       // date before the general rule.
       if("PR_FS".equals(this.predType))
       {
           if(this.schedule.getCalendar().isProgressOverride())
           {
               if(predTask.getTaskData().getActualEnd() != null || succTask.getTaskData().getActualStart() != null)
               {
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isActualDates())
           {
               if(succTask.getTaskData().getActualStart() != null)
               {
                   this.linkStartDate = succTask.getTaskData().getActualStart();
                   return this.linkStartDate;
               }
           }

           // An unfinished successor links at its remaining start, and a finished one at its early
           // start.
           if(succTask.getTaskData().getActualEnd() == null)
           {
              this.linkStartDate = succTask.getTaskData().getRestartDate();
           }
           else
           {
              this.linkStartDate = succTask.getTaskData().getEarlyStartDate();
           }
       }
       else if("PR_FF".equals(this.predType))
       {
           if(this.schedule.getCalendar().isProgressOverride())
           {
               if(predTask.getTaskData().getActualEnd() != null || succTask.getTaskData().getActualEnd() != null)
               {
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isRetainedLogic())
           {
               if(succTask.getTaskData().getActualEnd() != null)
               {
                   
                   this.linkStartDate = succTask.getTaskData().getEarlyEndDate();
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isActualDates())
           {
               if(succTask.getTaskData().getActualEnd() != null)
               {
                   this.linkStartDate = succTask.getTaskData().getActualEnd();
                   return this.linkStartDate;
               }
           }
           if(succTask.getTaskData().getActualEnd() == null)
           {
               this.linkStartDate = succTask.getTaskData().getReendDate();
           }
           else
           {
               this.linkStartDate = succTask.getTaskData().getEarlyEndDate();           
           }
       }
       else if("PR_SS".equals(this.predType))
       {
           if(this.schedule.getCalendar().isProgressOverride())
           {
               if(predTask.getTaskData().getActualStart() != null || succTask.getTaskData().getActualStart() != null)
               {
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isRetainedLogic())
           {
               if(succTask.getTaskData().getActualEnd() != null)
               {
                   this.linkStartDate = succTask.getTaskData().getEarlyStartDate();
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isActualDates())
           {
               if(succTask.getTaskData().getActualStart() != null)
               {
                   this.linkStartDate = succTask.getTaskData().getActualStart();
                   return this.linkStartDate;
               }
           }
           
           
           if(succTask.getTaskData().getActualEnd() == null)
           {
              this.linkStartDate = succTask.getTaskData().getRestartDate(); 
           }
           else
           {
               this.linkStartDate = succTask.getTaskData().getEarlyStartDate();
           }
       }
       else if("PR_SF".equals(this.predType))
       {
           if(this.schedule.getCalendar().isProgressOverride())
           {
               if(predTask.getTaskData().getActualStart() != null || succTask.getTaskData().getActualEnd() != null)
               {
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isRetainedLogic())
           {
               if(succTask.getTaskData().getActualEnd() != null)
               {
                   this.linkStartDate = succTask.getTaskData().getEarlyEndDate();
                   return this.linkStartDate;
               }
           }
           else if(schedule.getCalendar().isActualDates())
           {
               if(succTask.getTaskData().getActualEnd() != null)
               {
                   this.linkStartDate = succTask.getTaskData().getActualEnd();
                   return this.linkStartDate;
               }
           }
           if(succTask.getTaskData().getActualEnd() == null)
           {
              this.linkStartDate = succTask.getTaskData().getReendDate();
           }
           else
           {
               this.linkStartDate = succTask.getTaskData().getEarlyEndDate();
           }
           
       }
       return this.linkStartDate;
      }
    
     /**
      * Returns the predecessor date this relationship starts from.
      */
      public Date computeEarlyDate()
      {
          TaskLogic predTask = this.schedule.getTask(this.predTaskId);
          //Skip WBS predecessors
          String predTaskType = predTask.getTaskData().getTaskType();
          // Reset before the WBS check, so a WBS predecessor leaves the cached early date null.
          this.earlyDate = null;
          if("TT_WBS".equals(predTaskType))
          {
              return null;
          }
          TaskLogic succTask = this.schedule.getTask(this.succTaskId);
          String predType = this.getPredType();
          // The project is read only for its data date, so it is needed only in the
          // progress-override and retained-logic branches that use that date.
          Project2 pr = schedule.getProjects().get(predTask.getTaskData().getProjectId());  
          
          if("PR_FS".equals(predType))
          {
              Date predActDate = predTask.getTaskData().getActualEnd();
              Date succActDate = succTask.getTaskData().getActualStart();
              // Progress override drops the link once the successor's relevant actual exists.
              // Example: PR_FS with override on, a predecessor actual end and a successor not yet
              // started gives the project data date. With actual dates on, it gives the
              // predecessor's actual end instead.
              if(schedule.getCalendar().isProgressOverride() && succActDate != null)
              {
                  return null;
              }
              if(schedule.getCalendar().isProgressOverride() && predActDate != null)
              {
                  this.earlyDate = pr.getDataDate();
              }
              else if(schedule.getCalendar().isActualDates() && predActDate != null)
              {
                  this.earlyDate = predActDate;
              }
              else
              {
                  this.earlyDate = predTask.getTaskData().getEarlyEndDate();
              }
          }
          else if("PR_FF".equals(predType))
          {
              Date predActDate = predTask.getTaskData().getActualEnd();
              Date succActDate = succTask.getTaskData().getActualEnd();
              if(schedule.getCalendar().isProgressOverride() && succActDate != null)
              {
                  return null;
              }
              if(schedule.getCalendar().isProgressOverride() && predActDate != null)
              {
                  this.earlyDate = pr.getDataDate();
              }
              else if(schedule.getCalendar().isActualDates() && predActDate != null)
              {
                  this.earlyDate = predActDate;
              }
              else
              {
                  this.earlyDate = predTask.getTaskData().getEarlyEndDate();
              }
          }
          else if("PR_SS".equals(predType))
          {
              Date predActDate = predTask.getTaskData().getActualStart();
              Date succActDate = succTask.getTaskData().getActualStart();
              if(schedule.getCalendar().isProgressOverride() && succActDate != null)
              {
                  return null;
              }
              if(schedule.getCalendar().isProgressOverride() && predActDate != null)
              {
                  this.earlyDate = pr.getDataDate();
              }
              else if(schedule.getCalendar().isActualDates() && predActDate != null)
              {
                  this.earlyDate = predActDate;
              }
              else if(schedule.getCalendar().isRetainedLogic() && !schedule.getCalendar().isSsLagFromActualStart())
              {
                  if(predActDate != null)
                  {
                      this.earlyDate = pr.getDataDate();
                  }
                  else
                  {
                      this.earlyDate = predTask.getTaskData().getEarlyStartDate();
                  }
              }
              else
              {
                  this.earlyDate = predTask.getTaskData().getEarlyStartDate();
              }
          }
          else if("PR_SF".equals(predType))
          {
              Date predActDate = predTask.getTaskData().getActualStart();
              Date succActDate = succTask.getTaskData().getActualEnd();
              if(schedule.getCalendar().isProgressOverride() && succActDate != null)
              {
                  return null;
              }
              if(schedule.getCalendar().isProgressOverride() && predActDate != null)
              {
                  this.earlyDate = pr.getDataDate();
              }
              else if(schedule.getCalendar().isActualDates() && predActDate != null)
              {
                  this.earlyDate = predActDate;
              }
              else
              {
                  this.earlyDate = predTask.getTaskData().getEarlyStartDate();
              }
          }
          return this.earlyDate;
      }    
      
      public Date computeStartAdjusted() throws PhoenixException
      {
          // Moves the successor's late date back by the remaining lag. When there is no late date
          // it returns null without updating the cached field.
          Date rlf = this.computeReleaseDate();
          if(rlf == null)
          {
              return null;
          }
          Double lag = this.computeRemainingLag();
          if(ZERO_DOUBLE.compareTo(lag) != 0)
          {
              Calendar2 cal = this.getCalendar();
              this.startAdjusted = new Date(CalendarUtil.
                   getStartDate(cal, rlf, Math.round(lag.doubleValue() * 60 * 60 * 1000)).getTime());
          }
          else
          {
              this.startAdjusted = rlf;
          }
          return this.startAdjusted;
      }
      
      /**
       * Returns the successor late date this relationship links to.
       */
      public Date computeReleaseDate() throws PhoenixException
      {
          // The successor's task type must be non-null, because equals is called on it directly.
          TaskLogic succTask = this.schedule.getTask(this.succTaskId);
          //Skip WBS successors
          if(succTask.getTaskData().getTaskType().equals("TT_WBS"))
          {
              return null;
          }
          if("PR_FS".equals(this.predType) || "PR_SS".equals(this.predType))
          {
              this.lateDate = succTask.getTaskData().getLateStart();
          }
          else if("PR_FF".equals(this.predType) || "PR_SF".equals(this.predType))
          {
              this.lateDate = succTask.getTaskData().getLateFinish();    
          }
          else
          {
              // Any type code outside the four known values is rejected here. computeDurationDelta
              // and computeStartAdjusted propagate this exception.
              throw new PhoenixException("Invalid relationship type");
          }
          return this.lateDate;
      }
      
      /**
       * Returns the next working start on the successor calendar
       * from the lag adjusted date.
       */
      public Date computeNextWorkingStart() throws PhoenixException
      {
          // ref is null when the predecessor is WBS or progress override drops the link, and it is
          // passed to the calendar unchanged.
          Date ref = this.computeLagAdjustedDate();
          TaskLogic succTask = this.schedule.getTask(this.succTaskId);
          Calendar2 succCal = succTask.getCalendar();
          this.nextWorkingStart = CalendarUtil.getNextWorkingStartDate(succCal, ref);
          return this.nextWorkingStart;
      }
      
      /**
       * Null until computeTotalFloatDuration, directly or through calculate, finds a lag-adjusted
       * date and a known type code.
       */
      public Double getTotalFloat()
      {
          return this.totalFloat;
      }
      
      public Double getFreeFloat()
      {
          return this.freeFloat;
      }
      
      /**
       * Null until computeDurationDelta runs, and also when either of its dates was missing.
       */
      public Double getDurationDelta()
      {
          return this.durationDelta;
      }
      
      public Double getLagDuration()
      {
          return this.lagDuration;
      }
      
      // Under the names the other engine files use
      /** The zero path: not on a path yet, so the walk may take the relationship again. */
      private static final Integer NO_FLOAT_PATH = ZERO_INT;
      /**
       * These aliases delegate unchanged, so each always returns the same value as the method it
       * wraps.
       */
      public Double getLag() { return getLagHours(); }
      public String getRelationType() { return getPredType(); }
      public Calendar2 getLagCalendar() { return getCalendar(); }
      public String getDrivingFlag() throws PhoenixException { return getDriving(); }
}
