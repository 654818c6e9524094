package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.TaskData;
import com.pelsavia.scheduler.inf.TaskResource;

import java.sql.Date;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *
 * This class is the base class for Task-based logics.
 *
 */
public class TaskLogic
    implements SchedulerConstants
{

    /**
     * Test whether the {@code ScheduleWithOneMinuteOffset} system
     * property is set, and if so whether its value starts with "true" or "1".
     * If so, the scheduling algorithm will use a one minute adjustment
     * offset in certain places.
     *
     * @return {@code true} if the scheduling algorithm should use a one minute
     * offset adjustment in certain places
     */
    public static boolean isOneMinuteOffset()
    {
      // The flag is read from the holder's single instance, so the system property is looked up
      // only once per class loading; setting or changing the property after the first call does
      // not change this result.
      return OffsetFlag.getInstance().oneMinuteOffset;
    }

    /**
     * Holder class: the JVM builds INSTANCE when OffsetFlag is first used, which is the first
     * isOneMinuteOffset call, and the language runs a class's static initialisation once even when
     * several threads reach it together, so no locking is needed here.
     */
    private static class OffsetFlag
    {
      static OffsetFlag getInstance()
      {
        return INSTANCE;
      }

      final static OffsetFlag INSTANCE = new OffsetFlag();

      /**
       * Stays false when the property is missing or when its value starts with anything other than
       * "1" or "true".
       */
      boolean oneMinuteOffset = false;

      private OffsetFlag()
      {
        // The property name is fixed; its value is tested by prefix and case-sensitively, so "1",
        // "10", "true" and "truex" all set the flag, while "TRUE", "yes" or " true" with a leading
        // blank leave it false.
        String value = System.getProperty("ScheduleWithOneMinuteOffset");

        if (value == null)
          return;

        if (value.startsWith("1") || value.startsWith("true"))
          oneMinuteOffset = true;
      }
    }
    /**
     * Shared zero-length array handed out by getPredecessors and getSuccessors when no
     * relationship was ever added, so callers can loop over the result without a null check; it
     * has no elements, so sharing it among all instances exposes nothing that could be altered.
     */
    private final static TaskRelationship[] EMPTY_DEPS = new TaskRelationship[0];

    /**
     * Task calendar looked up once in the constructor; getEffectiveCalendar may return the
     * scheduler's default calendar instead, and the two float-delta methods deliberately read this
     * field directly.
     */
    private Calendar2 calendar = null;
    private final TaskData taskData;
    /**
     * Not final: scheduleForward and scheduleBackward overwrite it with the Scheduler2 they
     * receive, and every later calendar option, project lookup and task-map lookup in this object
     * uses whichever one was stored last.
     */
    private Scheduler2 schedulerInfo;
    /**
     * Created lazily on the first add; null means nothing was ever added. Several methods test
     * only for null, not emptiness, so an existing but empty set can take a different branch than
     * a null one, for example in computeLateFinish and getDrivingPredStart.
     */
    private Set<TaskRelationship> predecessors = null;
    private Set<TaskRelationship> successors = null;
    /**
     * Set from outside through setResources; most methods accept null, some also check for a zero
     * length, and the array is used as given without copying.
     */
    private TaskResourceScheduler[] resources = null;
    /**
     * Turned on only by pause and never turned off in this class; read by the bound getters, the
     * LOE-skipping checks and the alias getters at the end.
     */
    private boolean paused = false;
    /**
     * Counters bumped from outside; the getters add the current sizes of the relationship sets on
     * top of them.
     */
    private int predDoneCount = 0;
    private int succDoneCount = 0;
    /**
     * Set by applyFinishDrivingPred when it snapped the early finish onto a driving date;
     * restorePlanned reads it to decide whether to put the saved early end back after rebuilding.
     */
    private boolean finishMoved = false;


    public TaskLogic(Scheduler2 schedulerInfo, TaskData taskData)
    {
        this.schedulerInfo = schedulerInfo;
        this.taskData = taskData;
        // The calendar is fetched under the task's calendar id from the map returned by
        // getResources; the value found is kept for the life of this object, even when a later
        // scheduleForward call swaps in another Scheduler2.
        this.calendar = this.schedulerInfo.getResources().get(this.taskData.getCalendarId());
    }


    @Override
    public String toString()
    {
      // Example: task code A100, id 42 and name Pour slab give "[A100:42] Pour slab".
      return "[" + taskData.getTaskCode() + ":" + taskData.getTaskId() + "] " + taskData.getTaskName();
    }


    /**
     * Returns the task's own calendar whatever its status or the reschedule state;
     * getFreeFloatDelta and getTotalFloatDelta measure with this one rather than with
     * getEffectiveCalendar.
     */
    public Calendar2 getCalendar()
    {
        return calendar;
    }


    /**
     * Determine the effective calendar: if we're rescheduling, the task is
     * completed, and the task is not a WBS, then use the default
     * calendar to schedule.
     * @return the calendar
     */
    public Calendar2 getEffectiveCalendar()
    {
        // if we are rescheduling, and the activity is completed,
        // and it's not a WBS, then use the default calendar
        // to schedule it.
        if (this.schedulerInfo.isDirty() && taskData.getStatusCode().equals("TK_Complete") &&
            !taskData.getTaskType().equals("TT_WBS") &&
            // when driven by actuals, use the task calendar always
            ! this.schedulerInfo.getCalendar().isDrivenByActuals() )
            return this.schedulerInfo.getDefaultCalendar();
        else
            return calendar;
    }


    /**
     * Pause logic.
     */
    public void pause()
    {
        // One-way switch: nothing in this class sets paused back to false.
        paused = true;
    }


    /**
     * Test whether this logic is paused.
     * @return {@code true} if logic is paused.
     */
    public boolean isPaused()
    {
        return paused;
    }


    /**
     * Get the task
     * @return the task
     */
    public TaskData getTaskData()
    {
        return taskData;
    }


    /**
     * Set the resources.
     * @param resources
     */
    public void setResources(TaskResourceScheduler[] resources)
    {
        this.resources = resources;
    }


    /**
     * Increment the number of predecessors that have been evaluated.
     */
    public void incPredDoneCount()
    {
        predDoneCount++;
    }


    /**
     * Add a predecessor.
     * @param predDependency the predecessor
     */
    public void addPredecessor(TaskRelationship predDependency)
    {
        // The set is created on the first call; a relationship equal to one already held is not
        // stored again, so duplicates do not raise getPredDoneCount or add a second pass over the
        // same relationship.
        if (predecessors == null)
            this.predecessors = new HashSet<TaskRelationship>();

        predecessors.add(predDependency);
    }


    /**
     * Get the evaluated-predecessor counter plus the number of predecessors.
     * @return the done count
     */
    public int getPredDoneCount() {
        // The result is the counter plus the set size, for example two added relationships and
        // three incPredDoneCount calls give 5; without a set only the counter is returned.
        return predDoneCount + (predecessors != null ? this.predecessors.size() : 0);
    }


    /**
     * Increment the number of successors that have been evaluated.
     */
    public void incSuccDoneCount()
    {
        succDoneCount++;
    }


    /**
     * Add a successor.
     * @param succDependency the successor
     */
    public void addSuccessor(TaskRelationship succDependency)
    {
        // Created on first use, like the predecessor set; equal relationships are stored once.
        if (successors == null)
           successors = new HashSet<TaskRelationship>();

        successors.add(succDependency);
    }


    /**
     * Get the evaluated-successor counter plus the number of successors.
     * @return the done count
     */
    public int getSuccDoneCount()
    {
        // Example: one successor and no incSuccDoneCount call give 1.
        return succDoneCount + (successors != null ? successors.size() : 0);
    }


    /**
     * Get this logic's predecessors
     * @return predecessors
     */
    public TaskRelationship[] getPredecessors()
    {
        // Returns a new array filled from the set, so callers can change the array without
        // touching the relationships held here; the element order follows HashSet iteration and is
        // unspecified.
        if (this.predecessors == null)
            return EMPTY_DEPS;
        else
            return predecessors.toArray(new TaskRelationship[predecessors.size()]);
    }


    /**
     * Get this logic's successors
     * @return successors
     */
    public TaskRelationship[] getSuccessors()
    {
        // Same rules as getPredecessors: the shared empty array when nothing was added, otherwise
        // a new array in HashSet order.
        if (successors == null)
            return EMPTY_DEPS;
        else
            return successors.toArray(new TaskRelationship[successors.size()]);
    }


    /**
     * Determine whether there are unscheduled predecessors.
     * @param unscheduledTasks the unscheduled tasks
     * @return true if we have a predecessor that has not been scheduled
     */
    public boolean hasUnscheduledPred(Map<Integer, TaskLogic> unscheduledTasks)
    {
        // A task whose predecessor set was never created is never blocked.
        if (this.predecessors == null)
            return false;

        Iterator<TaskRelationship> predIt = this.predecessors.iterator();

        while (predIt.hasNext())
        {
            TaskRelationship dependency = predIt.next();

            // Only the key is tested, so any predecessor id still present in the map counts as
            // unscheduled, whatever value it maps to; the first hit ends the scan.
            if (unscheduledTasks.containsKey(dependency.getPredTaskId()))
                return true;
        }

        return false;
    }


    /**
     * Determine whether there are unscheduled successors.
     * @param unscheduledTasks the unscheduled tasks
     * @return true if we have a successor that has not been scheduled
     */
    public boolean hasUnscheduledSucc(Map<Integer, TaskLogic> unscheduledTasks)
    {
        // A task with no successor set is never blocked on the backward side.
        if (this.successors == null)
            return false;

        Iterator<TaskRelationship> succIt = successors.iterator();

        while (succIt.hasNext())
        {
            TaskRelationship dependency = succIt.next();

            // Tested by successor task id; the first id still present in the map returns true.
            if (unscheduledTasks.containsKey(dependency.getSuccTaskId()))
                return true;
        }

        return false;
    }


    /**
     * Schedule forward for this task. Determine the early start.
     * @param schedulerInfo scheduling information
     * @throws PhoenixException if there is an error
     */
    public void scheduleForward(Scheduler2 schedulerInfo)
        throws PhoenixException
    {
        // The given Scheduler2 replaces the stored one before the computation, so the constraint,
        // project and task-map lookups in computeEarlyStart all use this call's object.
        this.schedulerInfo = schedulerInfo;
        computeEarlyStart();
    }


    /**
     * Schedule backward for this task. Determine the late finish.
     * @param schedulerInfo scheduling information
     * @throws PhoenixException if there is an error
     */
    public void scheduleBackward(Scheduler2 schedulerInfo)
        throws PhoenixException
    {
        // Same replacement as the forward pass, then the late finish is computed into the
        // early-date fields.
        this.schedulerInfo = schedulerInfo;
        computeLateFinish();
    }


    /**
     * Determine and assign predecessor free float.
     * @param schedulerInfo scheduling information
     * @throws PhoenixException if there is an error
     */
    public void propagateLagToPreds(Scheduler2 schedulerInfo)
        throws PhoenixException
    {
        // A null free float is treated as zero, and then nothing is recomputed, not even
        // this task's own free float.
        Double ffhc = taskData.getFreeFloat();
        // The float read here only decides whether the block runs; the date calculation below
        // reads getFreeFloat again directly.
        if (ffhc == null)
            ffhc = ZERO_DOUBLE;

        // A negative stored float also skips the whole block, so only a strictly positive float
        // moves this task and touches its predecessors.
        if (ffhc > 0.0)
        {
            // The effective calendar is used, so a completed task in a dirty reschedule measures
            // the shift on the scheduler's default calendar.
            Calendar2 cal = getEffectiveCalendar();

            // Free float hours are turned into milliseconds (1 h = 3.6E06 ms); for example 2.5 h
            // adds 9,000,000 ms of working time from the early finish.
            Date endDate = new Date(CalendarUtil.getFinishDate(cal, taskData.getEarlyFinish(),
                                                              (long)(taskData.getFreeFloat().doubleValue()*3.6E06)).getTime());

            // The shifted end only feeds a start: this call works the early start back from
            // endDate by the remaining duration and offers it to setRestartIfChanged, which may
            // refuse it; the early finish is then rebuilt from whatever start is in place by the
            // next call.
            setEarlyFinishFromDuration(endDate);
            updateRestartAndResources();
            // The shifted early window is recorded through setReviewStart and setReviewDate right
            // after it is rebuilt.
            this.taskData.setReviewStart(this.taskData.getEarlyStart());
            this.taskData.setReviewDate(this.taskData.getEarlyFinish());
            // Total float is recomputed here because the early dates it measures from have just
            // moved.
            computeTotalFloat();

            if (this.predecessors != null)
            {
                Iterator<TaskRelationship> it = this.predecessors.iterator();

                while (it.hasNext())
                {
                    TaskRelationship dependency = it.next();
                    // The predecessor is looked up through getTask on the Scheduler2 passed to
                    // this method, which shadows the stored field inside this method.
                    TaskLogic predTask = schedulerInfo.getTask(dependency.getPredTaskId());
                    // When neither actuals option is on, every predecessor is refreshed. Otherwise
                    // the relationship must have no actual date on either touching end: FS looks
                    // at this task's actual start and the predecessor's actual end, SS at both
                    // actual starts, SF at this task's actual end and the predecessor's actual
                    // start, FF at both actual ends, and any other type always passes.
                    String predType = dependency.getRelationType();

                    // with actuals-based scheduling, only relationships whose
                    // ends have no actuals contribute to the predecessor's float
                    if (! schedulerInfo.getCalendar().isActualsOnly() && ! schedulerInfo.getCalendar().isDrivenByActuals()
                        || ("PR_FS".equals(predType) ? taskData.getActualStart() == null && predTask.getTaskData().getActualEnd() == null
                             : "PR_SS".equals(predType) ? taskData.getActualStart() == null && predTask.getTaskData().getActualStart() == null
                             : "PR_SF".equals(predType) ? taskData.getActualEnd() == null && predTask.getTaskData().getActualStart() == null
                             : !"PR_FF".equals(predType) || taskData.getActualEnd() == null && predTask.getTaskData().getActualEnd() == null))
                    {
                        // The predecessor's free float becomes the working time on its own
                        // effective calendar from its early finish to getSuccessorDrivenFinish,
                        // which now sees this task's moved dates; setFreeFloat stores a negative
                        // delta as zero.
                        Calendar2 predCal = predTask.getEffectiveCalendar();

                        // compute free float
                        predTask.setFreeFloat(Double.valueOf(CalendarUtil.getDurationDelta(predCal, predTask.taskData.getEarlyFinish(),
                                                                                           predTask.getSuccessorDrivenFinish())
                                                            .doubleValue()));
                    }
                }
            }

            // This task's own float has been spent by the shift, so it is zeroed last, after the
            // predecessors were measured against the new dates.
            setFreeFloat(ZERO_DOUBLE);
        }
    }


    /**
     * Test whether this task is a mandatory start
     * @return {@code true} if task is a mandatory start
     */
    public boolean isMandatoryStart()
    {
        String cType = taskData.getConstraintType1();

        // A mandatory finish gives way to an expected finish when useExpectedFinish holds, so such
        // a task is never reported as a mandatory start.
        if ("CS_MANDFIN".equals(cType) && useExpectedFinish())
        {
          return false;
        }

        // Only a not-started task qualifies; an active or complete task with CS_MANDSTART returns
        // false. Example: TK_NotStart with CS_MANDFIN and no expected finish in use returns true.
        if (taskData.getStatusCode().equals("TK_NotStart") &&
                (cType != null &&
                    (cType.equals("CS_MANDSTART") ||
                     cType.equals("CS_MANDFIN"))))
        {
            return true;
        }

        return false;
    }


    /**
     * Determine if this task is an LOE or not.
     * @return {@code true} if task is an LOE
     */
    public boolean isLoe()
    {
        // Compared with equals on the task type, so the type is expected to be non-null.
        return taskData.getTaskType().equals("TT_LOE");
    }


    /**
     * Determine if this task is a WBS or not.
     * @return {@code true} if task is a WBS
     */
    public boolean isWbs()
    {
        return taskData.getTaskType().equals("TT_WBS");
    }

    /**
     * Compute the early start of the activity.
     *
     * @throws PhoenixException if there is an error
     */
    private void computeEarlyStart()
        throws PhoenixException
    {
        // Each candidate start is kept apart; a null means that source imposes no bound, and the
        // latest of the non-null ones becomes the early start.
        Date cstrEarlyRestart = null;
        Date dependRestart = null;
        // One-element arrays serve as out-parameters so getDrivingPredStart can report the
        // relationship type and the finish date that drove the start; they stay null when there is
        // no predecessor set.
        String[] drivingDepType = new String[1];
        Date[] drivingFinishDate = new Date[1];

        String cType = taskData.getConstraintType1();
        String cType2 = taskData.getConstraintType2();

        // AS-LATE-AS-POSSIBLE means do not apply the constraints forwards
        if (cType != null && !cType.equals("CS_ALAP") ||
             cType2 != null)
        {
            // By operator precedence the constraints are evaluated when the first type is set and
            // is not CS_ALAP, or whenever a second type is set, even with CS_ALAP in the first
            // slot; the calendar's expected-finish option is passed so finish-type constraints can
            // give way to an expected finish.
            cstrEarlyRestart = computeEarlyConstraint(schedulerInfo.getCalendar().isUseExpectedFinish());
        }

        // compute driving predecessor
        if (predecessors != null)
            dependRestart = getDrivingPredStart(schedulerInfo.getCriticalTasks(), drivingDepType, drivingFinishDate);

        Date restart;
        // The restart begins at the project restart, and every check below only moves it later, so
        // the result is the latest of the project restart, the constraint, the driving
        // predecessor, the external early start and, where they apply, the actual start and the
        // resume date.
        Date projRestart = restart = getProjectRestart();

        // Expected finish: started activities ignore the early constraint
        // when the expected finish is after the actual start
        boolean useExpFinish = useExpectedFinish();
        // An active task whose expected finish lies after its actual start drops its early
        // constraint, leaving applyDrivingRestart to place the finish at the expected finish.
        if (useExpFinish)
        {
          Date asDate = taskData.getActualStart();

          // useExpectedFinish has already checked that the expected finish is non-null, so after
          // is called on it without a further check.
          if ((asDate != null) && taskData.getExpectedFinish().after(asDate))
            cstrEarlyRestart = null;
        }

        // if we have a constrained restart date, use it as the drive
        if (cstrEarlyRestart != null && cstrEarlyRestart.after(restart))
            restart = cstrEarlyRestart;

        // test for the driving predecessor
        if (dependRestart != null && dependRestart.after(restart))
            restart = dependRestart;

        // Honor the External Early Start date
        if (!"SD_None".equals(schedulerInfo.getCalendar().getScheduleDateType()))
        {
          // The external early start counts for every schedule date type except SD_None.
          Date extEarlyStartDate = taskData.getExternalEarlyStart();

          if ((extEarlyStartDate != null) && extEarlyStartDate.after(restart))
            restart = extEarlyStartDate;
        }

        // never start before the project restart
        if (restart.before(projRestart))
            restart = projRestart;

        // when driven by actuals, never start before the actual start
        Date asDate = taskData.getActualStart();

        // Only when the schedule is driven by actuals does the actual start act as a floor;
        // otherwise the actual start plays no part in this maximum.
        if (schedulerInfo.getCalendar().isDrivenByActuals() && asDate != null && restart.before(asDate))
            restart = asDate;

        // if the resume date is not null, and the early date is BEFORE the resume date,
        // then move the restart date to the resume date.
        Date resumeDate = taskData.getResumeDate();

        if (resumeDate != null && restart.before(resumeDate))
            restart = resumeDate;

        // The raw maximum is stored before any snapping; updateRestartAndResources moves it onto
        // working time and derives the early finish and the resource remaining dates from it.
        taskData.setEarlyStart(restart);

        updateRestartAndResources();

        // Finish snapping runs first and the expected-finish step second, and applyDrivingRestart
        // skips PR_FF and PR_SF drives; a null driving type, left when there is no predecessor
        // set, passes the type tests in both helpers as no type.
        applyFinishDrivingPred(drivingDepType[0], drivingFinishDate[0]);
        applyDrivingRestart(drivingDepType[0]);
    }


    /**
     * Compute the backwards pass for this task.
     *
     * @throws PhoenixException if there is an error
     */
    private void computeLateFinish()
        throws PhoenixException
    {
        // Candidate finishes: the earliest of the non-null ones wins, starting from the project
        // end.
        Date cstrLateReend = null;
        Date dependReend = null;

        String cType = taskData.getConstraintType1();

        // AS-LATE-AS-POSSIBLE means do not apply the constraints
        if ((cType != null && !cType.equals("CS_ALAP") ||
            taskData.getConstraintType2() != null) && cType != null)
        {
            // The test needs a first constraint type, and then applies unless that type is CS_ALAP
            // with no second type; with a null first type, no constraint is applied on this pass
            // even when a second type is set.
            cstrLateReend = computeLateConstraintFinish();
        }

        // Out-parameters filled by getDrivingSuccessorStart with the type and start date of a
        // start-type driving successor.
        String[] drivingDepType = new String[1];
        Date[] drivingEndDate = new Date[1];

        // Only an existing successor set is scanned; the helper turns a start-type drive into a
        // finish through the driving resources.
        if (successors != null)
            dependReend = getDrivingSuccessorStart(drivingDepType, drivingEndDate);

        // The project end, or the data date when the project has no end; null only when the
        // project is not found.
        Date reend = getProjectReend();

        // A task whose successor set was never created, when float dates are allowed, starts from
        // its own early finish if that is earlier than the project end, so its late finish never
        // lies past its early finish on this basis.
        if (successors == null && schedulerInfo.getCalendar().isAllowFloatDates() &&
                (reend == null || taskData.getEarlyFinish().before(reend)))
            reend = taskData.getEarlyFinish();

        // if we have a constrained finish date, use it as the drive
        if (cstrLateReend != null && (reend == null || cstrLateReend.before(reend)))
            reend = cstrLateReend;

        // test for the driving successor
        if (dependReend != null && dependReend.before(reend))
            reend = dependReend;

        // Honor the External Late Finish date
        if (!"SD_None".equals(schedulerInfo.getCalendar().getScheduleDateType()))
        {
          // Every schedule date type except SD_None lets the external late finish pull the finish
          // earlier.
          Date extLateFinishDate = taskData.getExternalLateFinish();

          if ((extLateFinishDate != null) && extLateFinishDate.before(reend))
            reend = extLateFinishDate;
        }

        // The backward result is written into the early finish field, and computeResourceDates
        // then works the early start and the resource remaining dates back from it, so during this
        // pass the early-date fields carry the backward-pass result.
        assignFinish(reend);
        computeResourceDates();

        // Finally a start-type driving successor may pull the early start onto its driving date
        // when no working time lies between the two.
        applyStartDrivingPred(drivingDepType[0], drivingEndDate[0]);
    }


    /**
     * Compute forward scheduling for partly-complete tasks.
     *
     * @param ignoreLOEPreds {@code true} to ignore LOE predecessors
     * @param ignoreLOESuccs {@code true} to ignore LOE successors
     *
     * @throws PhoenixException if there is an error
     */
    public void scheduleStartedTask(boolean ignoreLOEPreds,
                                    boolean ignoreLOESuccs)
        throws PhoenixException
    {
        // Both sides are scanned with the forward flag set, giving the earliest lagged start and
        // the latest lagged end over all relationships.
        Date[] dependDates = getDependencyDates(ignoreLOEPreds, ignoreLOESuccs, true);
        Date dependStart;
        Date dependEnd;

        // A null array means neither relationship set has an entry, so only the project restart
        // shapes the task.
        if (dependDates != null)
        {
            dependStart = dependDates[0];
            dependEnd = dependDates[1];
        }
        else
        {
            dependStart = null;
            dependEnd = null;
        }

        Date restart = getProjectRestart();
        Date reend = restart;

        if (dependStart != null)
        {
            reend = dependStart;

            // A dependency start after the data date means the task cannot have begun yet, so it
            // is sent back to not started and both candidates move to that date; changeStatus
            // keeps the current status when actual quantities exist.
            if (dependStart.after(restart))
            {
                // We have a dependency after the data date, therefore it's not started
                changeStatus("TK_NotStart");
                restart = dependStart;
                reend = dependStart;
            }
            else
            {
                // without predecessors, a dependent date equal to the restart
                // also marks the actual start
                boolean noPredecessors = (predecessors == null || predecessors.isEmpty());

                if (dependStart.before(restart) || (noPredecessors && dependStart.equals(restart)))
                    setActualStart(dependStart);
            }
        }

        // The early start is placed at the chosen restart with zero remaining duration, so
        // updateRestartAndResources derives the early finish from a zero-length span.
        taskData.setEarlyStart(restart);
        taskData.setRemainingDuration(ZERO_DOUBLE);
        updateRestartAndResources();

        // The finish candidate begins at that derived early finish, and restart is read from the
        // project again because the branch above may have moved the local copy to the dependency
        // start.
        reend = taskData.getEarlyFinish();
        restart = getProjectRestart();

        // A dependency end becomes the finish, but never one before the dependency start; without
        // a dependency start it is used as given. Example: start day 12 and end day 11 give day
        // 12.
        if (dependEnd != null)
        {
            if (dependStart != null)
            {
                // there's a start, but we want the end to be after the start
                if (!dependEnd.before(dependStart))
                    reend = dependEnd;
                else
                    reend = dependStart;
            }
            else
            {
                reend = dependEnd;
            }
        }

        // if restart is not after reend date, the activity is finished
        // unless it has successors and the finish equals the data date
        boolean haveSuccessors = (successors != null && successors.size() > 0);

        // The task counts as finished when the finish candidate is not after the data date, except
        // when it falls exactly on the data date and successors exist. Example with the data date
        // on day 10: a finish on day 9 completes it, one on day 10 completes it only without
        // successors, and one on day 11 keeps it active.
        if (!reend.after(restart) && (!haveSuccessors || !reend.equals(restart)))
        {
            // activity is finished
            setActualEnd(reend);

            // A finished task collapses its early dates and every resource's remaining dates onto
            // the data date, after setActualEnd has moved the status to complete and rolled up the
            // actuals.
            taskData.setEarlyStart(restart);
            taskData.setEarlyFinish(restart);

            if (resources != null)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    tr.getTaskRsrcData().setRemainingStart(restart);
                    tr.getTaskRsrcData().setRemainingEnd(restart);
                }
            }
        }
        else
        {
            // activity is active on the finish
            setActualEnd(null);
            // The actual end was cleared just before, which turns a complete status back to
            // active; setFinishDate then places the remaining work up to the finish candidate,
            // provided isValidFinish accepts it.
            setFinishDate(reend);
            updateRestartAndResources();
        }
    }


    /**
     * Compute backward scheduling for partly-complete tasks.
     *
     * @param ignoreLOEPreds {@code true} to ignore LOE predecessors
     * @param ignoreLOESuccs {@code true} to ignore LOE successors
     *
     * @throws PhoenixException if there is an error
     */
    public void scheduleStartedTaskBackward(boolean ignoreLOEPreds,
                                            boolean ignoreLOESuccs)
        throws PhoenixException
    {
        // Backward variant: predecessor bounds are read with forward set to false, so paused
        // predecessors report late dates, while successor bounds are always read with forward set
        // to true.
        Date[] dependDates = getDependencyDates(ignoreLOEPreds, ignoreLOESuccs, false);
        Date reend = getProjectReend();
        Date restart = reend;
        Date dependStart;
        Date dependEnd;

        if (dependDates != null)
        {
            dependStart = dependDates[0];
            dependEnd = dependDates[1];
        }
        else
        {
            dependStart = null;
            dependEnd = null;
        }

        Calendar2 taskCal = getEffectiveCalendar();

        // Completed tasks are left unchanged on this pass.
        if (!taskData.getStatusCode().equals("TK_Complete"))
        {
            // The finish is the project end, or an earlier dependency end.
            if (dependEnd != null && dependEnd.before(reend))
                reend = dependEnd;

            taskData.setEarlyFinish(reend);
            restart = reend;

            if (resources != null)
            {
                // Each resource's remaining end is set to the task finish and its remaining lag is
                // worked back from there; the earliest of those lagged dates becomes the start
                // candidate, which can only be earlier than the finish.
                for (TaskResourceScheduler tr : resources)
                {
                    tr.getTaskRsrcData().setRemainingEnd(reend);
                    Double remainLagDrtnHrCnt = tr.getRemainingLag();
                    Date candidateStart;

                    // A zero lag skips the calendar call and leaves the candidate at the finish;
                    // getRemainingLag is unboxed directly, so it must return a value here.
                    if (remainLagDrtnHrCnt.doubleValue() != 0.0)
                        candidateStart = CalendarUtil.getStartDate(tr.getCalendar(this), reend, new Duration(remainLagDrtnHrCnt));
                    else
                        candidateStart = reend;

                    if (candidateStart != null && candidateStart.before(restart))
                        restart = candidateStart;
                }
            }

            taskData.setEarlyStart(restart);

            // An earlier dependency start replaces that candidate.
            if (dependStart != null && dependStart.before(restart))
                restart = dependStart;

            // The finish is pulled back onto the previous working finish, and the start is then
            // derived again so that the working duration between the candidate start and the old
            // finish is kept. Example: 16 working hours between them give a start 16 working hours
            // before the snapped finish.
            taskData.setEarlyFinish(getPrevFinishFor(taskCal, taskData.getEarlyFinish(), false));
            Duration duration = CalendarUtil.getDuration(taskCal, restart, reend);
            restart = CalendarUtil.getStartDate(taskCal, taskData.getEarlyFinish(), duration);
            taskData.setEarlyStart(restart);

            if (resources != null)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    Calendar2 rsrcCal = tr.getCalendar(this);
                    Double remainLagDrtnHrCnt = tr.getRemainingLag();
                    Date candidateStart;

                    // Here the remaining lag is carried forward from the task start in
                    // milliseconds at 3,600,000 per hour; a 2-hour lag adds 7,200,000 ms.
                    if (remainLagDrtnHrCnt.doubleValue() != 0.0)
                        candidateStart = new Date(CalendarUtil.getFinishDate(rsrcCal, restart,
                                (long) (remainLagDrtnHrCnt.doubleValue() * 3600000L)).getTime());
                    else
                        candidateStart = restart;

                    // Resources flagged Y run from the lagged start to the task finish, or
                    // collapse onto the finish when the lagged start is not before it; every other
                    // resource keeps its own remaining hours, counted back from the finish on its
                    // calendar.
                    if (tr.getTaskRsrcData().getDriving().equals("Y"))
                    {
                        if (candidateStart != null && candidateStart.before(reend))
                        {
                            tr.getTaskRsrcData().setRemainingStart(candidateStart);
                            tr.getTaskRsrcData().setRemainingEnd(reend);
                        }
                        else
                        {
                            tr.getTaskRsrcData().setRemainingStart(reend);
                            tr.getTaskRsrcData().setRemainingEnd(reend);
                        }
                    }
                    else
                    {
                        tr.getTaskRsrcData().setRemainingEnd(reend);
                        tr.getTaskRsrcData().setRemainingStart(CalendarUtil.getStartDate(rsrcCal, reend, new Duration(tr.getRemainingDurationHrs())));
                    }
                }
            }
        }
    }


    /**
     * Apply the given target, actual and remaining dates to the task.
     *
     * @return the resulting status code
     * @throws PhoenixException if there is an error
     */
    public String applyDates(String statusCode, Date targetStartDate, Date targetEndDate, Date actStartDate,
                             Date actEndDate, Date restartDate, Date reendDate)
        throws PhoenixException
    {
        // The effective calendar is used for both zero-length tests below.
        Calendar2 cal = getEffectiveCalendar();

        // zero-duration ranges are moved onto the next working start
        if (targetStartDate != null && targetEndDate != null)
        {
            // A target range with no working time between its ends is collapsed onto the next
            // working start, so both ends become that single instant.
            Duration dur = CalendarUtil.getDuration(cal, targetStartDate, targetEndDate);
            if (dur.doubleValue() == 0.0)
            {
                targetStartDate = CalendarUtil.getNextWorkingStartDate(cal, targetStartDate);
                targetEndDate = targetStartDate;
            }
        }

        if (restartDate != null && reendDate != null)
        {
            // The remaining range gets the same treatment before it is applied.
            Duration dur = CalendarUtil.getDuration(cal, restartDate, reendDate);
            if (dur.doubleValue() == 0.0)
            {
                restartDate = CalendarUtil.getNextWorkingStartDate(cal, restartDate);
                reendDate = restartDate;
            }
        }

        // The target start is applied first, then target dates and actuals are rebuilt from it; a
        // null target start skips all three calls.
        if (targetStartDate != null)
        {
            setTargetStart(targetStartDate);
            updateTargetDates();
            updateActualsFromResources();
        }

        // The actual quantities are truncated to whole numbers only for the non-zero test below;
        // 0.4 truncates to 0 and counts as no quantity.
        int actWorkQty = taskData.getActualWorkQty() == null ? 0 : taskData.getActualWorkQty().intValue();
        int actEquipQty = taskData.getActualEquipQty() == null ? 0 : taskData.getActualEquipQty().intValue();
        int actMatQty = taskData.getActualMatQty() == null ? 0 : taskData.getActualMatQty().intValue();

        // Quantities without a new actual start: a task that has no actual start either loses its
        // quantities, while one that already has one keeps it and the returned status becomes
        // TK_Active.
        if (actStartDate == null && (actWorkQty != 0 || actEquipQty != 0 || actMatQty != 0))
        {
            if (taskData.getActualStart() == null)
            {
                taskData.setActualWorkQty(ZERO_DOUBLE);
                taskData.setActualEquipQty(ZERO_DOUBLE);
                taskData.setActualMatQty(ZERO_DOUBLE);
            }
            else
                statusCode = "TK_Active";
        }
        else
        {
            // Otherwise the given actual start, or null, goes through applyActualStart, which can
            // change the status, and the actuals are rolled up again.
            applyActualStart(actStartDate);
            updateActualsFromResources();
        }

        // The remaining start is offered to the validity checks before the resources are derived
        // again; a refused date leaves the current early start.
        setRestartIfChanged(restartDate);
        updateRestartAndResources();

        // Target end, actual end and then remaining finish are applied in that order, so the
        // finish step validates against the status and actual start set just before it.
        if (targetEndDate != null)
            applyTargetEnd(targetEndDate);

        setActualEnd(actEndDate);
        setFinishDate(reendDate);
        // The returned code is the one passed in unless the quantity branch replaced it; status
        // changes made through changeStatus along the way are stored on the task, not reported in
        // this value.
        return statusCode;
    }


    /**
     * Set the remaining late dates of the resources from the given remaining late end.
     *
     * @param remLateEndDate the remaining late end date
     * @throws PhoenixException if there is an error
     */
    public void setResourceLateDates(Date remLateEndDate)
        throws PhoenixException
    {
        // Each resource's late end is the previous working finish on the task's effective
        // calendar, and its late start is counted back from there by the resource's remaining
        // hours, also on the task calendar rather than the resource calendar.
        Calendar2 cal = getEffectiveCalendar();

        if (resources != null)
        {
            for (TaskResourceScheduler tr : resources)
            {
                tr.getTaskRsrcData().setRemainingLateEnd(CalendarUtil.getPrevWorkingFinishDate(cal, remLateEndDate));
                tr.getTaskRsrcData().setRemainingLateStart(CalendarUtil.getStartDate(cal, tr.getTaskRsrcData().getRemainingLateEnd(),
                                                                                     new Duration(tr.getRemainingDurationHrs().doubleValue())));
            }
        }
    }


    /**
     * Compute the dependency start and end dates from predecessors and successors.
     *
     * @param ignoreLOEPreds {@code true} to ignore LOE predecessors
     * @param ignoreLOESuccs {@code true} to ignore LOE successors
     * @param forwardPass {@code true} on the forward pass
     * @return the start and end dates, or null if there are no relationships
     * @throws PhoenixException if there is an error
     */
    public Date[] getDependencyDates(boolean ignoreLOEPreds, boolean ignoreLOESuccs, boolean forwardPass)
        throws PhoenixException
    {
        // Predecessors supply the earliest lagged start and the latest lagged end; successors then
        // lower the start and raise the end by the same rules, so the returned pair spans every
        // relationship that contributes.
        Date dependRestart = null;
        Date dependReend = null;
        Date restartDate = null;
        Date reendDate = null;

        // A null result means neither set has an entry; non-null sets that are empty are treated
        // like null ones here.
        if (predecessors != null && !predecessors.isEmpty() || successors != null && !successors.isEmpty())
        {
            if (predecessors != null)
            {
                Iterator<TaskRelationship> it = predecessors.iterator();

                while (it.hasNext())
                {
                    TaskRelationship dependency = it.next();
                    // Neighbours are looked up in the critical-task map, so every related id must
                    // be present there for the type lookup on the next line to work.
                    TaskLogic predTask = schedulerInfo.getCriticalTasks().get(dependency.getPredTaskId());
                    String depType = getDependencyType(dependency, predTask, this);
                    Date startDate = null;
                    Date endDate = null;

                    // Paused neighbours that isSkippableLoe accepts, and LOE predecessors when
                    // ignoreLOEPreds is set, contribute nothing.
                    if (predTask.paused && isSkippableLoe(predTask) ||
                        ignoreLOEPreds && predTask.getTaskData().getTaskType().equals("TT_LOE"))
                        continue;

                    // Predecessor dates by type: FS, empty or null feed the actual or late-bound
                    // end into the start; SS feeds the actual or early-bound start into the start;
                    // FF feeds the actual or late-bound end into the end; SF feeds the actual or
                    // early-bound start into the end; any other type contributes nothing.
                    if (depType != null && depType.length() != 0 && !depType.equals("PR_FS"))
                    {
                        if (depType.equals("PR_SS"))
                        {
                            if (predTask.getTaskData().getActualStart() != null)
                                startDate = predTask.getTaskData().getActualStart();
                            else
                                startDate = predTask.getEarlyBound(forwardPass);
                        }
                        else if (depType.equals("PR_FF"))
                        {
                            if (predTask.getTaskData().getActualEnd() != null)
                                endDate = predTask.getTaskData().getActualEnd();
                            else
                                endDate = predTask.getLateBound(forwardPass);
                        }
                        else if (depType.equals("PR_SF"))
                        {
                            if (predTask.getTaskData().getActualStart() != null)
                                endDate = predTask.getTaskData().getActualStart();
                            else
                                endDate = predTask.getEarlyBound(forwardPass);
                        }
                    }
                    else if (predTask.getTaskData().getActualEnd() != null)
                        startDate = predTask.getTaskData().getActualEnd();
                    else
                        startDate = predTask.getLateBound(forwardPass);

                    if (startDate != null)
                    {
                        // computeLagDate is called with computeForLOEs true, so a non-zero lag is
                        // added in full on the lag calendar and no elapsed-lag handling is done.
                        restartDate = computeLagDate(dependency, predTask, this, startDate, true);
                        // Running minimum of the lagged starts; a null lagged start is kept only
                        // while no start is known yet.
                        if (dependRestart == null || restartDate != null && restartDate.before(dependRestart))
                            dependRestart = restartDate;
                    }

                    if (endDate != null)
                    {
                        reendDate = computeLagDate(dependency, predTask, this, endDate, true);
                        // Running maximum of the lagged ends; a null lagged end never replaces a
                        // known one.
                        if (dependReend != null && (reendDate == null || !reendDate.after(dependReend)))
                            continue;
                        dependReend = reendDate;
                    }
                }
            }

            if (successors != null)
            {
                Iterator<TaskRelationship> it = successors.iterator();

                while (it.hasNext())
                {
                    TaskRelationship dependency = it.next();
                    // Successors come from the same critical-task map.
                    TaskLogic succTask = schedulerInfo.getCriticalTasks().get(dependency.getSuccTaskId());
                    String depType = getDependencyType(dependency, this, succTask);
                    Date startDate = null;
                    Date endDate = null;

                    if (succTask.paused && isSkippableLoe(succTask) ||
                        ignoreLOESuccs && succTask.getTaskData().getTaskType().equals("TT_LOE"))
                        continue;

                    // Successor dates by type: FS, empty or null feed the successor's actual or
                    // early start into the end; FF its actual or late end into the end; SF its
                    // actual or late end into the start; SS its actual or early start into the
                    // start. Successor bounds are always read forward.
                    if (depType != null && depType.length() != 0 && !depType.equals("PR_FS"))
                    {
                        if (depType.equals("PR_FF"))
                        {
                            if (succTask.getTaskData().getActualEnd() != null)
                                endDate = succTask.getTaskData().getActualEnd();
                            else
                                endDate = succTask.getLateBound(true);
                        }
                        else if (depType.equals("PR_SF"))
                        {
                            if (succTask.getTaskData().getActualEnd() != null)
                                startDate = succTask.getTaskData().getActualEnd();
                            else
                                startDate = succTask.getLateBound(true);
                        }
                        else if (depType.equals("PR_SS"))
                        {
                            if (succTask.getTaskData().getActualStart() != null)
                                startDate = succTask.getTaskData().getActualStart();
                            else
                                startDate = succTask.getEarlyBound(true);
                        }
                    }
                    else if (succTask.getTaskData().getActualStart() != null)
                        endDate = succTask.getTaskData().getActualStart();
                    else
                        endDate = succTask.getEarlyBound(true);

                    if (startDate != null)
                    {
                        // applyLag is called with computeForLOEs true, so a non-zero lag goes in
                        // full through CalendarUtil.getStartDate on the lag calendar.
                        restartDate = applyLag(dependency, this, succTask, startDate, true, true);
                        if (dependRestart == null || restartDate.before(dependRestart))
                            dependRestart = restartDate;
                    }

                    if (endDate != null)
                    {
                        reendDate = applyLag(dependency, this, succTask, endDate, true, true);
                        if (dependReend != null && !reendDate.after(dependReend))
                            continue;
                        dependReend = reendDate;
                    }
                }
            }

            // Slot 0 holds the start and slot 1 the end; either can be null when no relationship
            // of that kind contributed.
            Date[] dependDates = new Date[2];
            dependDates[0] = dependRestart;
            dependDates[1] = dependReend;
            return dependDates;
        }

        return null;
    }


    /**
     * Set the actual start of the task and adjust the status and resources.
     *
     * @param actualStart the actual start, or null to reset to not started
     */
    public void setActualStart(Date actualStart)
    {
        String taskType = taskData.getTaskType();

        // A null date asks changeStatus for not started, which changeStatus ignores when actual
        // quantities exist and for milestones.
        if (actualStart == null)
        {
            changeStatus("TK_NotStart");
        }
        else
        {
            // Milestones complete at once with equal actual dates, and the method then goes on, so
            // a milestone also runs the resource loop and the roll-up below.
            if (taskType.equals("TT_Mile") || taskType.equals("TT_FinMile"))
            {
                taskData.setActualStart(actualStart);
                taskData.setActualEnd(actualStart);
                changeStatus("TK_Complete");
            }

            // A not-started task becomes active; changeStatus copies the early start into the
            // actual start, and that interim value is what the resource loop below compares with.
            String statusCode = taskData.getStatusCode();
            if (statusCode.equals("TK_NotStart"))
                changeStatus("TK_Active");

            if (resources != null && resources.length > 0)
            {
                // The comparison base is the task's actual start before this change, or the early
                // start just copied in by changeStatus.
                Date curActStartDate = taskData.getActualStart();

                for (TaskResourceScheduler tr : resources)
                {
                    Date trActStart = tr.getTaskRsrcData().getActualStart();

                    // Resources with no actual start are left alone. Moving earlier pulls along
                    // only resources that started on or before the old task start; moving later
                    // pushes earlier-starting resources up to the new start and lifts any actual
                    // end that would fall before it. Example: old start day 10, new day 12, a
                    // resource started and ended on day 11 moves to 12 for both.
                    if (trActStart != null)
                    {
                        if (actualStart.before(curActStartDate))
                        {
                            if (!curActStartDate.before(trActStart))
                                tr.getTaskRsrcData().setActualStart(actualStart);
                        }
                        else
                        {
                            if (trActStart.before(actualStart))
                                tr.getTaskRsrcData().setActualStart(actualStart);

                            if (tr.getTaskRsrcData().getActualEnd() != null && tr.getTaskRsrcData().getActualEnd().before(actualStart))
                                tr.getTaskRsrcData().setActualEnd(actualStart);
                        }
                    }
                }

                // Does nothing in this class; it is reached only when at least one resource
                // exists.
                afterResourceActualStart();
            }

            taskData.setActualStart(actualStart);

            // With any resource but none flagged Y, an actual end earlier than the new start is
            // lifted onto the start.
            if (hasResourceType(null, true) && !hasDrivingResource() && taskData.getActualEnd() != null &&
                actualStart.after(taskData.getActualEnd()))
                taskData.setActualEnd(actualStart);

            updateActualsFromResources();

            // A later actual start pushes the early start forward to it; a null early start stays
            // null.
            if (taskData.getEarlyStart() != null && taskData.getActualStart().after(taskData.getEarlyStart()))
                taskData.setEarlyStart(taskData.getActualStart());
        }
    }


    /**
     * Apply a new target end to the task and its resources.
     *
     * @param targetEnd the new target end
     * @throws PhoenixException if there is an error
     */
    public void applyTargetEnd(Date targetEnd)
        throws PhoenixException
    {
        // A null target end is a no-op.
        if (targetEnd == null)
            return;

        String taskType = taskData.getTaskType();
        Date maxFinishDate = null;
        Date curtargetEndDate = taskData.getTargetEnd();

        // An unchanged target end is also a no-op, and so is one before the project restart while
        // project start is enforced.
        if (targetEnd.equals(curtargetEndDate))
            return;

        if (schedulerInfo.getCalendar().isEnforceProjectStart() && targetEnd.before(getProjectRestart()))
            return;

        // Non-milestones adjust their resources; a resource is touched when it has a target end
        // and is either not flagged N or shares the task's current target end.
        if (!taskType.equals("TT_Mile") && !taskType.equals("TT_FinMile"))
        {
            if (resources != null && resources.length > 0)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    Date trTargetEndDate = tr.getTaskRsrcData().getTargetEnd();

                    if (trTargetEndDate != null &&
                        (!tr.getTaskRsrcData().getDriving().equals("N") || trTargetEndDate.equals(curtargetEndDate)))
                    {
                        // Extending moves only resources that ended on or after the old task end;
                        // shortening trims only resources ending after the new end. Example: old
                        // end day 20, new end day 18, a resource ending day 19 is trimmed to 18
                        // and one ending day 17 stays.
                        if (targetEnd.after(curtargetEndDate))
                        {
                            if (!trTargetEndDate.before(curtargetEndDate))
                                tr.setTargetEndDate(this, targetEnd);
                        }
                        else if (trTargetEndDate.after(targetEnd))
                            tr.setTargetEndDate(this, targetEnd);

                        trTargetEndDate = tr.getTaskRsrcData().getTargetEnd();

                        // The task end becomes the latest end among the touched resources after
                        // adjustment.
                        if (maxFinishDate == null || maxFinishDate.before(trTargetEndDate))
                            maxFinishDate = trTargetEndDate;
                    }
                }

                Calendar2 cal = getEffectiveCalendar();

                // With no touched resource the requested end is stored; otherwise the latest
                // touched end is, and in both cases the target duration is measured again from the
                // target start on the effective calendar.
                if (maxFinishDate == null)
                {
                    taskData.setTargetEnd(targetEnd);
                    Duration duration = CalendarUtil.getDuration(cal, taskData.getTargetStart(), taskData.getTargetEnd());
                    taskData.setTargetDuration(Double.valueOf(duration.doubleValue()));
                }
                else
                {
                    taskData.setTargetEnd(maxFinishDate);
                    Duration duration = CalendarUtil.getDuration(cal, taskData.getTargetStart(), taskData.getTargetEnd());
                    taskData.setTargetDuration(Double.valueOf(duration.doubleValue()));
                }
            }

            // updateTargetDates then rebuilds the target range from the resources; without
            // resources the requested end is never stored here, and updateTargetDates derives the
            // end from the target start and target duration.
            updateTargetDates();
            return;
        }

        // Milestones take the new date as both target start and target end.
        taskData.setTargetStart(targetEnd);
        taskData.setTargetEnd(targetEnd);
    }


    /**
     * Called after the resources' actual dates were adjusted to a new actual
     * start; does nothing here.
     */
    public void afterResourceActualStart()
    {
    }


    /**
     * Roll the resources' actual quantities and dates up to the task.
     */
    public void updateActualsFromResources()
    {
        String taskType = taskData.getTaskType();

        if (!taskType.equals("TT_Mile") && !taskType.equals("TT_FinMile"))
        {
            Date minActStart = null;
            Date maxActEnd = null;
            // Totals start at ZERO_DOUBLE and are summed per resource type; a resource of any
            // other type still takes part in the date bounds.
            Double totActWork = ZERO_DOUBLE;
            Double totActEquip = ZERO_DOUBLE;
            Double totActMat = ZERO_DOUBLE;
            Double totActThisPerWork = ZERO_DOUBLE;
            Double totActThisPerEquip = ZERO_DOUBLE;
            Double totActThisPerMat = ZERO_DOUBLE;

            if (resources != null)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    // Each resource first recomputes its own actuals for this task, so the totals
                    // reflect its current dates.
                    tr.computeActuals(this);
                    Double actThisPerQty = tr.getTaskRsrcData().getActualThisPeriodQty();

                    if (actThisPerQty == null)
                        actThisPerQty = ZERO_DOUBLE;

                    // getResourceType and getActualQty are used without null checks, so each
                    // resource must carry a type and an actual quantity.
                    if (tr.getTaskRsrcData().getResourceType().equals("RT_Labor"))
                    {
                        totActWork = totActWork + tr.getActualQty();
                        totActThisPerWork = totActThisPerWork + actThisPerQty;
                    }
                    else if (tr.getTaskRsrcData().getResourceType().equals("RT_Equip"))
                    {
                        totActEquip = totActEquip + tr.getActualQty();
                        totActThisPerEquip = totActThisPerEquip + actThisPerQty;
                    }
                    else if (tr.getTaskRsrcData().getResourceType().equals("RT_Mat"))
                    {
                        totActMat = totActMat + tr.getActualQty();
                        totActThisPerMat = totActThisPerMat + actThisPerQty;
                    }

                    // The earliest resource actual start and the latest resource actual end are
                    // tracked for the status-specific step below.
                    if (tr.getTaskRsrcData().getActualStart() != null &&
                        (minActStart == null || tr.getTaskRsrcData().getActualStart().before(minActStart)))
                        minActStart = tr.getTaskRsrcData().getActualStart();

                    if (tr.getTaskRsrcData().getActualEnd() != null &&
                        (maxActEnd == null || tr.getTaskRsrcData().getActualEnd().after(maxActEnd)))
                        maxActEnd = tr.getTaskRsrcData().getActualEnd();
                }
            }

            // A negative total, for example labour of 10 and -15 on two resources, is stored as
            // zero.
            if (totActWork != null && totActWork < 0.0)
                totActWork = ZERO_DOUBLE;
            if (totActEquip != null && totActEquip < 0.0)
                totActEquip = ZERO_DOUBLE;
            if (totActMat != null && totActMat < 0.0)
                totActMat = ZERO_DOUBLE;

            if (totActWork != null)
                taskData.setActualWorkQty(totActWork);
            if (totActEquip != null)
                taskData.setActualEquipQty(totActEquip);
            if (totActMat != null)
                taskData.setActualMatQty(totActMat);
            if (totActThisPerWork != null)
                taskData.setActualThisPerWorkQty(totActThisPerWork);
            if (totActThisPerEquip != null)
                taskData.setActualThisPerEquipQty(totActThisPerEquip);
            if (totActThisPerMat != null)
                taskData.setActualThisPerMatQty(totActThisPerMat);

            // The status decides what the roll-up keeps; a not-started task has every actual value
            // wiped, whatever the resources hold.
            String statusCode = taskData.getStatusCode();

            if (statusCode.equals("TK_NotStart"))
            {
                taskData.setActualStart((Date)null);
                taskData.setActualEnd((Date)null);
                taskData.setActualWorkQty(ZERO_DOUBLE);
                taskData.setActualEquipQty(ZERO_DOUBLE);
                taskData.setActualMatQty(ZERO_DOUBLE);
                taskData.setActualThisPerWorkQty(ZERO_DOUBLE);
                taskData.setActualThisPerEquipQty(ZERO_DOUBLE);
                taskData.setActualThisPerMatQty(ZERO_DOUBLE);
            }
            else if (statusCode.equals("TK_Active"))
            {
                // Active: the earliest resource start can only move the task's actual start
                // earlier; with no start at all the early start is used, and the actual end is
                // always cleared.
                if (minActStart != null && (taskData.getActualStart() == null || taskData.getActualStart().after(minActStart)))
                    taskData.setActualStart(minActStart);

                if (taskData.getActualStart() == null)
                    taskData.setActualStart(taskData.getEarlyStart());

                taskData.setActualEnd((Date)null);
            }
            else if (statusCode.equals("TK_Complete"))
            {
                // Complete: the resource extremes replace the task's actual dates whenever they
                // differ, in either direction, with the early dates as fallback, and an end before
                // the start is raised to the start.
                if (minActStart != null && (taskData.getActualStart() == null || !taskData.getActualStart().equals(minActStart)))
                    taskData.setActualStart(minActStart);

                if (taskData.getActualStart() == null)
                    taskData.setActualStart(taskData.getEarlyStart());

                if (maxActEnd != null && (taskData.getActualEnd() == null || !taskData.getActualEnd().equals(maxActEnd)))
                    taskData.setActualEnd(maxActEnd);

                if (taskData.getActualEnd() == null)
                    taskData.setActualEnd(taskData.getEarlyFinish());

                if (taskData.getActualEnd().before(taskData.getActualStart()))
                    taskData.setActualEnd(taskData.getActualStart());

                // A completed task then drops its early dates and its remaining duration, work and
                // equipment; the remaining material quantity is not touched here.
                taskData.setEarlyStart((Date)null);
                taskData.setEarlyFinish((Date)null);
                taskData.setRemainingDuration(ZERO_DOUBLE);
                taskData.setRemainingWorkQty(ZERO_DOUBLE);
                taskData.setRemainingEquipQty(ZERO_DOUBLE);
            }

            return;
        }

        // milestones carry no quantities
        taskData.setActualWorkQty(ZERO_DOUBLE);
        taskData.setActualEquipQty(ZERO_DOUBLE);
        taskData.setActualMatQty(ZERO_DOUBLE);
        taskData.setActualThisPerWorkQty(ZERO_DOUBLE);
        taskData.setActualThisPerEquipQty(ZERO_DOUBLE);
        taskData.setActualThisPerMatQty(ZERO_DOUBLE);

        // A milestone with either actual date copies it into the other and completes; with
        // neither, its actual end is cleared and its status is left as it is.
        if (taskData.getActualStart() != null)
        {
            taskData.setActualEnd(taskData.getActualStart());
            changeStatus("TK_Complete");
        }
        else if (taskData.getActualEnd() != null)
        {
            taskData.setActualStart(taskData.getActualEnd());
            changeStatus("TK_Complete");
        }
        else
        {
            taskData.setActualEnd((Date)null);
        }
    }


    /**
     * Apply the relationship lag to a date, taking into account the lag that
     * has already expired for started or finished predecessors.
     *
     * @return the amended date
     * @throws PhoenixException if there is an error
     */
    Date applyLag(TaskRelationship dependency, TaskLogic predTask, TaskLogic succTask, Date startDate,
                  boolean usePredCal, boolean computeForLOEs)
        throws PhoenixException
    {
        Calendar2 lagCal = null;
        Date lagDate = startDate;
        // A null lag counts as zero, which returns the input date unchanged.
        Double lag = dependency.getLag();

        if (lag == null)
            lag = ZERO_DOUBLE;

        if (lag.doubleValue() != 0.0)
        {
            lagCal = dependency.getLagCalendar();

            // With computeForLOEs set, or when the schedule is driven by actuals, the full lag
            // goes through CalendarUtil.getStartDate on the lag calendar with no elapsed-lag
            // handling.
            if (computeForLOEs)
                return CalendarUtil.getStartDate(lagCal, startDate, new Duration(lag));

            if (schedulerInfo.getCalendar().isDrivenByActuals())
                return CalendarUtil.getStartDate(lagCal, startDate, new Duration(lag));

            String depType = getDependencyType(dependency, predTask, succTask);

            // A started predecessor on SS or SF loses the lag already elapsed between its actual
            // start and the data date. Example: lag 16 h with 10 working hours elapsed leaves 6 h;
            // 20 h elapsed would give -4, stored as 0.
            if (predTask.taskData.getActualStart() != null && (depType.equals("PR_SS") || depType.equals("PR_SF")))
            {
                // Elapsed time is measured on the lag calendar; a data date before the actual
                // start gives a negative span, floored at zero so the whole lag stays.
                double expiredLag = CalendarUtil.getDuration(lagCal, predTask.taskData.getActualStart(), getProjectRestart()).doubleValue();
                if (expiredLag < 0.0)
                    expiredLag = 0.0;

                double remLag = lag - expiredLag;
                if (remLag < 0.0)
                    remLag = 0.0;

                // usePredCal makes the remaining lag count on the predecessor's effective calendar
                // instead of the lag calendar.
                if (usePredCal)
                {
                    Calendar2 predCal = predTask.getEffectiveCalendar();
                    lagDate = CalendarUtil.getStartDate(predCal, startDate, new Duration(remLag));
                }
                else
                    lagDate = CalendarUtil.getStartDate(lagCal, startDate, new Duration(remLag));
            }
            else if (predTask.taskData.getActualEnd() != null)
            {
                // Otherwise a predecessor with an actual end measures the elapsed lag from that
                // end, with the same flooring and the same calendar choice.
                double expiredLag = CalendarUtil.getDuration(lagCal, predTask.taskData.getActualEnd(), getProjectRestart()).doubleValue();
                if (expiredLag < 0.0)
                    expiredLag = 0.0;

                double remLag = lag - expiredLag;
                if (remLag < 0.0)
                    remLag = 0.0;

                if (usePredCal)
                {
                    Calendar2 predCal = predTask.getEffectiveCalendar();
                    lagDate = CalendarUtil.getStartDate(predCal, startDate, new Duration(remLag));
                }
                else
                    lagDate = CalendarUtil.getStartDate(lagCal, startDate, new Duration(remLag));
            }
            else if (lag < 0.0)
                lagDate = CalendarUtil.getFinishDate(lagCal, startDate, new Duration(-lag.doubleValue()));
            else
                lagDate = CalendarUtil.getStartDate(lagCal, startDate, new Duration(lag.doubleValue()));
        }

        // lagDate is still the input date when the lag was zero; with no actual date on the
        // predecessor, a negative lag is passed to getFinishDate as a positive duration and a
        // positive lag to getStartDate.
        return lagDate;
    }


    /**
     * Set the early start from the early constraint, bounded by the project restart.
     * @throws PhoenixException if there is an error
     */
    public void applyEarlyConstraintStart()
        throws PhoenixException
    {
        // The constraints are evaluated without the expected-finish override; a null result or one
        // before the project restart falls back to the project restart.
        Date restart = computeEarlyConstraint(false);
        Date projRestart = getProjectRestart();

        if (restart == null || restart.before(projRestart))
            restart = projRestart;

        taskData.setEarlyStart(restart);
        updateRestartAndResources();
        // The empty driving type lets applyDrivingRestart place the finish at an expected finish
        // when one is in use.
        applyDrivingRestart("");
    }


    /**
     * Set the early finish from the late constraint, bounded by the project end.
     * @throws PhoenixException if there is an error
     */
    public void applyLateConstraintFinish()
        throws PhoenixException
    {
        // A null constraint finish, or one after the project end, falls back to the project end;
        // computeResourceDates then rebuilds the start and the resource dates backwards from this
        // finish.
        Date reend = computeLateConstraintFinish();
        Date projReend = getProjectReend();

        if (reend == null || reend.after(projReend))
            reend = projReend;

        taskData.setEarlyFinish(reend);
        computeResourceDates();
    }


    /**
     * Compute the restart date imposed by one constraint.
     *
     * @param cstrType the constraint type
     * @param cstrDate the constraint date
     * @param useExpectedFinish {@code true} if the expected finish is honored
     * @return the constrained restart, or null
     * @throws PhoenixException if there is an error
     */
    private Date computeConstraintRestart(String cstrType, Date cstrDate, boolean useExpectedFinish)
        throws PhoenixException
    {
        Date result = null;
        Calendar2 cal = getEffectiveCalendar();
        // Both of the task's constraint types are read here, apart from cstrType, because the
        // milestone checks below look at both slots; null types become CS_NONE.
        String cstrType1 = this.taskData.getConstraintType1();
        String cstrType2 = this.taskData.getConstraintType2();

        if (cstrType1 == null)
            cstrType1 = "CS_NONE";

        if (cstrType2 == null)
            cstrType2 = "CS_NONE";

        // Finish-type codes give way to an expected finish when the caller asks for that and the
        // task has one.
        if (useExpectedFinish && this.taskData.getExpectedFinish() != null &&
            (cstrType.equals("CS_MANDFIN") || cstrType.equals("CS_MEO") ||
             cstrType.equals("CS_MEOA") || cstrType.equals("CS_MEOB")))
            return null;

        // Only CS_MSO, CS_MSOA, CS_MEO, CS_MEOA, CS_MANDSTART and CS_MANDFIN produce a date here;
        // every other code, including CS_MSOB and CS_MEOB, returns null.
        if (!cstrType.equals("CS_MSO") && !cstrType.equals("CS_MSOA") && !cstrType.equals("CS_MEO") &&
            !cstrType.equals("CS_MEOA") && !cstrType.equals("CS_MANDSTART") && !cstrType.equals("CS_MANDFIN"))
            return null;

        // milestones ignore the constraints that don't apply to them
        if (this.taskData.getTaskType().equals("TT_Mile") &&
            (cstrType1.equals("CS_MANDFIN") || cstrType2.equals("CS_MANDFIN") ||
             cstrType1.equals("CS_MEO") || cstrType2.equals("CS_MEO") ||
             cstrType1.equals("CS_MEOA") || cstrType2.equals("CS_MEOA")))
            return null;

        // Both slots are checked, so a start-type code in either slot makes a TT_FinMile return
        // null whichever code is being evaluated, just as a finish-type code in either slot does
        // for a TT_Mile above.
        if (this.taskData.getTaskType().equals("TT_FinMile") &&
            (cstrType1.equals("CS_MANDSTART") || cstrType2.equals("CS_MANDSTART") ||
             cstrType1.equals("CS_MSO") || cstrType2.equals("CS_MSO") ||
             cstrType1.equals("CS_MSOA") || cstrType2.equals("CS_MSOA")))
            return null;

        if (!cstrType.equals("CS_MSO") && !cstrType.equals("CS_MSOA") && !cstrType.equals("CS_MANDSTART"))
        {
            // Finish-type codes apply only to a not-started task: the finish is snapped and the
            // remaining duration counted back to get the restart.
            if ((cstrType.equals("CS_MEO") || cstrType.equals("CS_MEOA") || cstrType.equals("CS_MANDFIN")) &&
                this.taskData.getStatusCode().equals("TK_NotStart"))
            {
                // Non-resource tasks snap the shifted date with earlyRestartFor on daily
                // schedules, while TT_Rsrc tasks use lateReendFor in both modes.
                if (!this.taskData.getTaskType().equals("TT_Rsrc"))
                {
                    if (schedulerInfo.getCalendar().isHourly())
                    {
                        // Hourly: the constraint date itself is snapped as a finish, with no day
                        // shift.
                        result = lateReendFor(cal, cstrDate, false);
                        result = CalendarUtil.getStartDate(cal, result, new Duration(this.taskData.getRemainingDuration()));
                    }
                    else
                    {
                        // Daily: the constraint date is moved one calendar day later before
                        // snapping. The Calendar comes from CalendarUtil.CALENDAR_POOL and is
                        // pushed back in finally, so it returns to the pool even when a
                        // calculation throws.
                        Calendar gc = null;
                        try
                        {
                            gc = CalendarUtil.CALENDAR_POOL.pop();
                            gc.setTime(cstrDate);
                            gc.add(Calendar.DATE, 1);
                            result = earlyRestartFor(cal, new Date(gc.getTime().getTime()), false);
                            result = CalendarUtil.getStartDate(cal, result, new Duration(this.taskData.getRemainingDuration()));
                        }
                        finally
                        {
                            CalendarUtil.CALENDAR_POOL.push(gc);
                        }
                    }
                }
                else if (schedulerInfo.getCalendar().isHourly())
                {
                    result = lateReendFor(cal, cstrDate, false);
                    result = CalendarUtil.getStartDate(getEffectiveCalendar(), result, new Duration(this.taskData.getRemainingDuration()));
                }
                else
                {
                    Calendar gc = null;
                    try
                    {
                        gc = CalendarUtil.CALENDAR_POOL.pop();
                        gc.setTime(cstrDate);
                        gc.add(Calendar.DATE, 1);
                        result = lateReendFor(cal, new Date(gc.getTime().getTime()), false);
                        result = CalendarUtil.getStartDate(getEffectiveCalendar(), result, new Duration(this.taskData.getRemainingDuration()));
                    }
                    finally
                    {
                        CalendarUtil.CALENDAR_POOL.push(gc);
                    }
                }
            }
        }
        else if (this.taskData.getStatusCode().equals("TK_NotStart"))
        {
            // Start-type codes on a not-started task use the constraint date itself; a started
            // task gets null from them.
            result = cstrDate;
        }

        // Whatever was derived is finally moved onto working time by earlyRestartFor, which passes
        // TT_FinMile tasks on to lateReendFor.
        if (result != null)
            result = earlyRestartFor(cal, result, false);

        return result;
    }


    /**
     * Compute the early restart imposed by both constraints.
     *
     * @param useExpectedFinish {@code true} if the expected finish is honored
     * @return the later of the two constrained restarts, or null
     * @throws PhoenixException if there is an error
     */
    private Date computeEarlyConstraint(boolean useExpectedFinish)
        throws PhoenixException
    {
        String cstr1 = taskData.getConstraintType1();
        String cstr2 = taskData.getConstraintType2();

        if (cstr1 == null)
            cstr1 = "CS_NONE";

        if (cstr2 == null)
            cstr2 = "CS_NONE";

        // No constraint in either slot, or an actual end, means no early bound.
        if (cstr1.equals("CS_NONE") && cstr2.equals("CS_NONE"))
            return null;

        if (taskData.getActualEnd() != null)
            return null;

        // A started task ignores the mandatory codes, the start codes and CS_MEOA outright; CS_MEO
        // still reaches computeConstraintRestart, which gives null for it because that method only
        // produces dates for TK_NotStart.
        if (taskData.getActualStart() != null &&
            (cstr1.equals("CS_MANDSTART") || cstr2.equals("CS_MANDSTART") ||
             cstr1.equals("CS_MANDFIN") || cstr2.equals("CS_MANDFIN") ||
             cstr1.equals("CS_MSO") || cstr2.equals("CS_MSO") ||
             cstr1.equals("CS_MSOA") || cstr2.equals("CS_MSOA") ||
             cstr1.equals("CS_MEOA") || cstr2.equals("CS_MEOA")))
            return null;

        // Each slot is evaluated with its own date, and the later of the two non-null results
        // wins; for example day 4 and day 7 give day 7.
        Date cstrDate1 = computeConstraintRestart(cstr1, taskData.getConstraintDate1(), useExpectedFinish);
        Date cstrDate2 = computeConstraintRestart(cstr2, taskData.getConstraintDate2(), useExpectedFinish);

        if (cstrDate2 == null)
            return cstrDate1;

        if (cstrDate1 == null)
            return cstrDate2;

        if (cstrDate2.after(cstrDate1))
            return cstrDate2;

        return cstrDate1;
    }


    /**
     * Compute late finish constraint
     * @return the late finish
     * @throws PhoenixException
     */
    private Date computeLateConstraintFinish()
        throws PhoenixException
    {
        String cstrType = taskData.getConstraintType1();
        String cstrType2 = taskData.getConstraintType2();

        if (cstrType == null)
            cstrType = "CS_NONE";

        if (cstrType2 == null)
            cstrType2 = "CS_NONE";

        // No constraint in either slot means no late bound.
        if (cstrType.equals("CS_NONE") &&
            cstrType2.equals("CS_NONE"))
            return null;

        if (taskData.getActualEnd() != null)
            return null;

        // A started task ignores the mandatory codes and CS_MSOB; the finish codes still apply
        // while the status is TK_NotStart or TK_Active.
        if ( taskData.getActualStart() != null &&
            (cstrType.equals("CS_MANDSTART") || cstrType.equals("CS_MANDFIN") || cstrType.equals("CS_MSOB") ||
             cstrType2.equals("CS_MANDSTART") || cstrType2.equals("CS_MANDFIN") || cstrType2.equals("CS_MSOB")))
            return null;


        // The earlier of the two slot finishes wins; day 12 and day 9 give day 9, and a single
        // null slot yields the other slot's value.
        Date firstCstr = computeFinishConstraint(true);
        Date secondCstr = computeFinishConstraint(false);

        // Get the constraint with the earliest date
        if (firstCstr == null)
            firstCstr = secondCstr;

        if (secondCstr != null && secondCstr.before(firstCstr))
            firstCstr = secondCstr;

        return firstCstr;
    }


    /**
     * Compute finish constraint
     * @param useCstr1 {@code true} if first constraint is to be used
     * @return date of constraint
     * @throws PhoenixException
     */
    private Date computeFinishConstraint(boolean useCstr1)
        throws PhoenixException
    {
        Date reendDate = null;
        Calendar2 cal = getEffectiveCalendar();
        String cstrType;
        Date cstrDate;

        if (useCstr1)
        {
            cstrType = taskData.getConstraintType1();
            cstrDate = taskData.getConstraintDate1();
        }
        else
        {
            cstrType = taskData.getConstraintType2();
            cstrDate = taskData.getConstraintDate2();
        }

        // Codes that bound the late side are CS_MSO, CS_MSOB, CS_MEO, CS_MEOB, CS_MANDSTART and
        // CS_MANDFIN; any other code returns null.
        if (cstrType != null &&
            (cstrType.equals("CS_MSO") || cstrType.equals("CS_MSOB") ||
             cstrType.equals("CS_MEO") || cstrType.equals("CS_MEOB") ||
             cstrType.equals("CS_MANDSTART") || cstrType.equals("CS_MANDFIN")))
        {
            // milestones ignore the constraints that don't apply to them
            String tType = taskData.getTaskType();
            // Milestone filtering here checks only the slot being evaluated, so the other slot's
            // code has no effect.
            if (tType.equals("TT_Mile") &&
               (cstrType.equals("CS_MANDFIN") ||
                cstrType.equals("CS_MEO") ||
                cstrType.equals("CS_MEOB")))
                return null;

            if (tType.equals("TT_FinMile") &&
                    (cstrType.equals("CS_MANDSTART") ||
                     cstrType.equals("CS_MSO") ||
                     cstrType.equals("CS_MSOB")))
                return null;

            if (!cstrType.equals("CS_MSO") && !cstrType.equals("CS_MSOB") && !cstrType.equals("CS_MANDSTART"))
            {
                // Finish codes apply to not-started and active tasks: the constraint date itself
                // is the finish, moved one calendar day later on daily schedules.
                if (cstrType.equals("CS_MEO") || cstrType.equals("CS_MEOB") || cstrType.equals("CS_MANDFIN"))
                {
                    String sCode = taskData.getStatusCode();
                    if (sCode.equals("TK_NotStart") ||
                         sCode.equals("TK_Active"))
                    {
                        reendDate = cstrDate;

                        if (!schedulerInfo.getCalendar().isHourly())
                        {
                            Calendar gc = null;
                            try
                            {
                                gc = CalendarUtil.CALENDAR_POOL.pop();
                                gc.setTime(reendDate);
                                gc.add(Calendar.DATE, 1);
                                reendDate = new Date(gc.getTime().getTime());
                            }
                            finally
                            {
                                CalendarUtil.CALENDAR_POOL.push(gc);
                            }
                        }
                    }
                }
            }
            else if (taskData.getStatusCode().equals("TK_NotStart"))
            {
                // Start codes apply only to a not-started task: the constraint date is snapped
                // back to working time and the remaining duration added in milliseconds, so 8 h
                // adds 28,800,000 ms.
                Date restartDate = lateRestartFor(cal, cstrDate, false);
                reendDate = new Date(CalendarUtil.getFinishDate(cal, restartDate,
                                           (long)(taskData.getRemainingDuration().doubleValue()*3.6E06)).getTime());
            }

            // Every result is finally moved back onto the previous working finish, or through
            // lateRestartFor for a TT_Mile.
            if (reendDate != null)
                reendDate = getPrevFinishFor(cal, reendDate, false);

            return reendDate;
        }

        return null;
    }

    /**
     * Compute the latest restart allowed by the first constraint.
     *
     * @param hourly {@code true} if the schedule is hourly
     * @return the constrained restart
     * @throws PhoenixException if there is an error
     */
    private Date computeHourlyConstraint(boolean hourly)
        throws PhoenixException
    {
        // Only the first constraint slot is considered; isRestartValid uses the result as the
        // latest acceptable start.
        String cstrType = taskData.getConstraintType1();
        String statusCode = taskData.getStatusCode();
        Calendar2 cal = getEffectiveCalendar();
        Date restart = null;

        if (cstrType != null)
        {
            // Finish codes on a not-started or active task give a latest start: the finish is
            // snapped and the remaining duration counted back from it.
            if (!cstrType.equals("CS_MSO") &&
                !cstrType.equals("CS_MSOB") &&
                !cstrType.equals("CS_MANDSTART"))
            {
                if ((cstrType.equals("CS_MEO") ||
                     cstrType.equals("CS_MEOB") ||
                     cstrType.equals("CS_MANDFIN")) &&
                    (statusCode.equals("TK_NotStart") ||
                     statusCode.equals("TK_Active")))
                {
                    // The hourly argument comes from the caller, which passes the calendar's
                    // isHourly value.
                    if (hourly)
                    {
                        restart = lateReendFor(cal, taskData.getConstraintDate1(), false);
                        restart = CalendarUtil.getStartDate(
                                cal,
                                restart,
                                new Duration(taskData.getRemainingDuration())
                        );
                    }
                    else
                    {
                        // daily: the constraint date finishes at the start of the next day
                        Calendar gc = null;
                        try
                        {
                          gc = CalendarUtil.CALENDAR_POOL.pop();
                          gc.setTime(taskData.getConstraintDate1());
                          gc.add(Calendar.DATE, 1);

                          restart = lateReendFor(cal, new Date(gc.getTime().getTime()), false);
                          restart = CalendarUtil.getStartDate(cal, restart, new Duration(taskData.getRemainingDuration()));
                        }
                        finally
                        {
                          CalendarUtil.CALENDAR_POOL.push(gc);
                        }
                    }
                }
            }
            else if (statusCode.equals("TK_NotStart"))
            {
                // Start codes on a not-started task use the constraint date directly.
                restart = taskData.getConstraintDate1();
            }
        }

        // The result is snapped back with lateRestartFor, so isRestartValid compares against a
        // working instant.
        if (restart != null)
            restart = lateRestartFor(cal, restart, false);

        return restart;
    }


    /**
     * Get the driving successor date, if applicable.
     * @param drivingDepType the dependency type
     * @param drivingStartDate the start date
     * @return the driving successor date
     * @throws PhoenixException if we encounter an error
     */
    private Date getDrivingSuccessorStart(String[] drivingDepType,
                                          Date[] drivingStartDate)
        throws PhoenixException
    {
        Date dependRestart = null;
        Date dependReend = null;
        Date startDate = null;
        Date endDate = null;
        Date restartDate = null;
        Date reendDate = null;
        String depType1 = "";
        String depType2 = "";

        // Cleared first, so no stale date survives when no start-type successor drives.
        drivingStartDate[0] = null;

        Iterator<TaskRelationship> it = successors.iterator();

        while (it.hasNext())
        {
            TaskRelationship dependency = it.next();
            TaskLogic succTask =
                    schedulerInfo.getCriticalTasks().get(dependency.getSuccTaskId());

            String depType = getDependencyType(dependency, this, succTask);

            startDate = null;
            endDate = null;

            // LOE successors are always skipped here, paused or not, as are paused successors that
            // isSkippableLoe accepts.
            if (succTask.paused && isSkippableLoe(succTask) ||
                succTask.taskData.getTaskType().equals("TT_LOE"))
                    continue;

            // From each successor: FF gives its late-side date as an end, SF its late-side date as
            // a start, SS its early-side date as a start, and FS or null its early-side date as an
            // end; an empty type contributes nothing. Bounds are read with forward false, so
            // paused successors report late dates.
            if (depType != null && !depType.equals("PR_FS"))
            {
                if (depType.equals("PR_FF"))
                    endDate = succTask.getLateBound(false);
                else if (depType.equals("PR_SF"))
                    startDate = succTask.getLateBound(false);
                else if (depType.equals("PR_SS"))
                    startDate = succTask.getEarlyBound(false);
            }
            else
            {
                endDate = succTask.getEarlyBound(false);
            }

            if (startDate != null)
            {
                // applyLag runs without the LOE shortcut, so lag already elapsed since this task's
                // actual dates is removed; the lagged start is then snapped back with
                // lateRestartFor.
                restartDate = applyLag(dependency, this, succTask, startDate, false, false);
                restartDate = lateRestartFor(getEffectiveCalendar(), restartDate, false);

                // The earliest start wins and records its type and date in the out-parameters.
                if (dependRestart == null || restartDate.before(dependRestart))
                {
                    dependRestart = restartDate;
                    depType1 = depType;
                    drivingStartDate[0] = dependRestart;
                }
            }

            if (endDate != null)
            {
                reendDate = applyLag(dependency, this, succTask, endDate, false, false);

                // The earliest lagged end wins, together with its type.
                if (dependReend != null && !reendDate.before(dependReend))
                    continue;

                dependReend = reendDate;
                depType2 = depType;
            }
        }

        // convert a driving start into a finish through the resources
        if (dependReend == null && dependRestart != null)
        {
            dependReend = getResourceFinish(dependRestart);
            drivingDepType[0] = depType1;
        }
        else if (dependRestart != null && dependReend != null)
        {
            // With both kinds present, the start-derived finish wins only when it is earlier; an
            // end drive on day 20 and a start drive whose resources finish on day 18 give day 18
            // and the start's type.
            Date depStartEnd = getResourceFinish(dependRestart);
            drivingDepType[0] = depType2;

            if (dependReend.after(depStartEnd))
            {
                dependReend = depStartEnd;
                drivingDepType[0] = depType1;
            }
        }
        else if (dependReend != null)
            drivingDepType[0] = depType2;

        // Null when no successor contributed.
        return dependReend;
    }


    /**
     * Get the date that the driving resources will finish.
     * @param startDate the start of the item
     * @return the date the driving resources will finish
     * @throws PhoenixException if we encounter an error
     */
    private Date getResourceFinish(Date startDate)
            throws PhoenixException
    {
            // Seeded with Calendar2.MAX_DATE as a sentinel; the count check below lets the first
            // driving resource overwrite it.
            Date maxEndDate = Calendar2.MAX_DATE;

            int numDrivingResources = 0;
            if (resources != null)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    // Only resources flagged Y drive, each on its own calendar for this task.
                    if (tr.getTaskRsrcData().getDriving().equals("Y"))
                    {
                        Calendar2 cal = tr.getCalendar(this);
                        Date newStartDate;

                        // back up to last working finish
                        if (schedulerInfo.getCalendar().isHourly())
                            newStartDate = lateRestartFor(cal, startDate, true);
                        else
                        {
                            // Daily: a working start is kept, otherwise it moves to the previous
                            // working finish, and when that moved it earlier it steps one more
                            // calendar day back.
                            if (CalendarUtil.isWork(cal, startDate))
                                newStartDate = startDate;
                            else
                                newStartDate = CalendarUtil.getPrevWorkingFinishDate(cal, startDate);

                            if (newStartDate.before(startDate))
                            {
                                Calendar gc = null;

                                try
                                {
                                    gc = CalendarUtil.CALENDAR_POOL.pop();
                                    gc.setTime(newStartDate);
                                    gc.add(Calendar.DATE, -1);
                                    newStartDate = new Date(gc.getTime().getTime());
                                }
                                finally
                                {
                                    CalendarUtil.CALENDAR_POOL.push(gc);
                                }
                            }
                        }

                        // add any remaining lag hours to the remaining hours
                        Double remainDrtn = tr.getRemainingDuration(this);

                        // A null remaining lag is written back as ZERO_DOUBLE on the resource
                        // record, so this lookup also normalises that field.
                        if (tr.getTaskRsrcData().getRemainLag() == null)
                          tr.getTaskRsrcData().setRemainLag(ZERO_DOUBLE);

                        // Remaining hours and lag are added: 24 h plus 8 h gives 32 h, which
                        // becomes 115,200,000 ms below.
                        remainDrtn = remainDrtn + tr.getTaskRsrcData().getRemainLag();

                        Date newEndDate = new Date(CalendarUtil.getFinishDate( cal,
                                                                 newStartDate,
                                                                 (long) (remainDrtn.doubleValue()* 3.6E06 )).getTime() );

                        // The latest resource finish wins.
                        if (numDrivingResources == 0 ||
                            newEndDate.after(maxEndDate))
                        {
                            maxEndDate = newEndDate;
                        }
                        numDrivingResources++;
                    }
                }
            }

            // Without driving resources, the task's remaining duration on the effective calendar
            // decides the finish.
            if (numDrivingResources == 0)
            {
                maxEndDate = CalendarUtil.getFinishDate(getEffectiveCalendar(), startDate, new Duration(taskData.getRemainingDuration()));
            }

            // A result still equal to the sentinel is reported as an exception.
            if (maxEndDate.equals(Calendar2.MAX_DATE))
                throw new PhoenixException("TaskLogic.getRsrcReendDate: EndDate not set");

            return maxEndDate;
    }


    /**
     * Return the current start of the activity - the actual/planned start date
     *
     * @return the actual (or planned) start date, depending on the task status
     */
    public Date getActualOrPlannedStart()
    {
        // Any status other than TK_NotStart, including an unknown code, returns the actual start.
        if (taskData.getStatusCode().equals("TK_NotStart"))
            return taskData.getEarlyStart();
        else
            return taskData.getActualStart();
    }


    /**
     * Return the current end of the activity - the actual/planned finish date.
     *
     * @return the actual (or planned) finish date, depending on the task status
     */
    public Date getActualOrPlannedEnd()
    {
        // Any status other than TK_Complete returns the early finish.
        if (taskData.getStatusCode().equals("TK_Complete"))
            return taskData.getActualEnd();
        else
            return taskData.getEarlyFinish();
    }


    /**
     * Get the start bound of the activity.
     *
     * @param forward {@code true} if we are using forward logic
     *
     * @return the time boundary of this activity
     */
    public Date getEarlyBound(boolean forward)
    {
        // A paused task under retained logic exposes its planned window, the late start when read
        // backward and the early start when read forward, or nothing once it has an actual end.
        if (paused && this.schedulerInfo.getCalendar().isRetainedLogic())
        {
            if (taskData.getActualEnd() == null)
            {
                if (!forward)
                    return taskData.getLateStart();
                else
                    return taskData.getEarlyStart();
            }
            else
                return null;
        }
        else if (taskData.getActualStart() != null && !this.schedulerInfo.getCalendar().isRetainedLogic())
        {
            // Outside retained logic a started task exposes its actual start, or nothing under
            // actuals-only.
            if (this.schedulerInfo.getCalendar().isActualsOnly())
                return null;
            else
                return taskData.getActualStart();
        }
        else
        {
            // Otherwise the early start, except that a paused task read backward gives its late
            // start.
            if (!forward && paused)
                return taskData.getLateStart();
            else
                return taskData.getEarlyStart();
        }
    }


    /**
     * Get the finish bound of the activity.
     *
     * @param forward {@code true} if we are using forward logic
     *
     * @return the bound of this activity
     */
    public Date getLateBound(boolean forward)
    {
        // Same paused, retained-logic rule as getEarlyBound, applied to finish dates.
        if (paused && this.schedulerInfo.getCalendar().isRetainedLogic())
        {
            if (taskData.getActualEnd() == null)
            {
                if (!forward)
                    return taskData.getLateFinish();
                else
                    return taskData.getEarlyFinish();
            }
            else
            {
                    return null;
            }
        }
        else
        {
            // A finished task outside retained logic exposes its actual end only when driven by
            // actuals and gives null otherwise, so in a plain schedule a finished neighbour
            // imposes no finish-side date.
            if (taskData.getActualEnd() != null && !this.schedulerInfo.getCalendar().isRetainedLogic())
            {
                if(this.schedulerInfo.getCalendar().isActualsOnly())
                    return null;
                else if (this.schedulerInfo.getCalendar().isDrivenByActuals())
                    return taskData.getActualEnd();
                else
                    return null;
            }
            else
            {
                if (!forward && paused)
                    return taskData.getLateFinish();
                else
                    return taskData.getEarlyFinish();
            }
        }
    }


    /**
     * Set the early finish and return it.
     *
     * @param reendDate the early end date
     * @return the early finish
     */
    private Date assignFinish(Date reendDate)
    {
        taskData.setEarlyFinish(reendDate);
        return taskData.getEarlyFinish();
    }


    /**
     * Reverse-set the early start from the duration. For resource-type tasks,
     * the non-"N" driving resources define the start.
     *
     * @param reendDate the early end date
     * @throws PhoenixException if a calculation problem occurs.
     */
    private void setEarlyFinishFromDuration(Date reendDate)
        throws PhoenixException
    {

        Date restart;
        Calendar2 cal = getEffectiveCalendar();

        // TT_Rsrc tasks with resources take the earliest start among resources not flagged N, each
        // counted back by its remaining hours and then by its remaining lag on its own calendar.
        if (taskData.getTaskType().equals("TT_Rsrc") &&
                resources != null && resources.length != 0)
        {
            restart = null;

            for (TaskResourceScheduler taskRsrc : resources)
            {
                if (!(taskRsrc.getTaskRsrcData().getDriving().equals("N")))
                {
                    Calendar2 rsrcCal = taskRsrc.getCalendar(this);

                    Date taskRsrcRestart = CalendarUtil.getStartDate(
                            rsrcCal,
                            reendDate,
                            new Duration(taskRsrc.getRemainingDurationHrs())
                    );

                    // add the resource lag, if any
                    Date taskRestart = CalendarUtil.getStartDate(
                            rsrcCal,
                            taskRsrcRestart,
                            new Duration(taskRsrc.getTaskRsrcData().getRemainLag())
                    );

                    // is this the earliest we have?
                    if (restart == null || restart.after(taskRestart))
                    {
                        restart = taskRestart;
                    }
                }
            }

            // if we have no restart set, use the task duration
            if (restart == null)
                restart = CalendarUtil.getStartDate(cal,
                                                    reendDate,
                                                    new Duration(taskData.getRemainingDuration())
                );
        }
        else
            restart = CalendarUtil.getStartDate(cal,
                                                reendDate,
                                                new Duration(taskData.getRemainingDuration())
            );

        // Only the derived start is offered, through setRestartIfChanged; the early finish is not
        // written here.
        setRestartIfChanged(restart);
    }


    /**
     * Set the restart value if it differs from the current value and is valid.
     *
     * @param restart the new restart date
     */
    void setRestartIfChanged(Date restart)
        throws PhoenixException
    {
        // An equal date returns at once; a null date skips that shortcut and goes to
        // isRestartValid, which refuses it for not-started and active tasks.
        if ((restart != null) && restart.equals(taskData.getEarlyStart()))
          return;

        if (!isRestartValid(restart))
          return;

        taskData.setEarlyStart(restart);
    }


    /**
     * Validate the restart date. Certain conditions invalidate an attempt to set
     * the restart date.
     * @param restart the new restart date
     * @return true the restart date is valid
     */
    private boolean isRestartValid(Date restart)
      throws PhoenixException
    {
        String statusCode = taskData.getStatusCode();

        // Null is accepted only for statuses other than TK_NotStart and TK_Active.
        if (("TK_NotStart".equals(statusCode) ||
            "TK_Active".equals(statusCode)) &&
          (restart == null))
            return false;

        // The project is looked up first; its first date is read only in the WBS exception below.
        Project2 pr = this.schedulerInfo
                                    .getProjects().get(taskData.getProjectId());
        // A start before the actual start is refused for active or complete tasks, except for a
        // WBS whose project first date lies before its actual start.
        if ((statusCode.equals("TK_Active") || statusCode.equals("TK_Complete")) &&
            restart != null && restart.before(taskData.getActualStart())
            && !(taskData.getTaskType().equals("TT_WBS") && pr.getProjectFirstDate().before(taskData.getActualStart())))
        {
            return false;
        }

        // With project start enforced, a start before the project restart is refused.
        if (schedulerInfo.getCalendar().isEnforceProjectStart() &&
            restart.before(getProjectRestart()))
        {
            return false;
        }

        // With constraints not respected, a date that passed the checks above is valid; otherwise
        // it must lie between the early constraint bound and the slot-1 latest start. Example:
        // bounds day 4 and day 9 refuse day 3 and day 10 and accept day 6.
        if (!schedulerInfo.getCalendar().isRespectConstraints())
          return true;

        Date earlyDate = computeEarlyConstraint(schedulerInfo.getCalendar().isUseExpectedFinish());

        if (earlyDate != null && restart.before(earlyDate))
          return false;

        Date lateDate = computeHourlyConstraint(schedulerInfo.getCalendar().isHourly());

        if (lateDate != null && restart.after(lateDate))
          return false;

        return true;
    }


    /**
     * Determines whether this TaskLogic can change its restart and
     * finish dates.
     *
     * @return {@code true} if this TaskLogic can change its
     *         restart and finish dates
     */
    boolean canMoveFinish()
    {
      // Always true in this class; setFinishDate branches on it.
      return true;
    }


    /**
     * Stores a new target start unless it is null, unchanged, or before the project start while
     * project start is enforced; the target end is not recomputed here.
     */
    void setTargetStart(Date targetStartDate)
    {
      if (targetStartDate == null)
        return;

      if (targetStartDate.equals(taskData.getTargetStart()))
        return;

      Project2 pr = this.schedulerInfo
              .getProjects().get(taskData.getProjectId());
      if (targetStartDate.before(pr.getProjectStart()) &&
          schedulerInfo.getCalendar().isEnforceProjectStart())
          return;

      taskData.setTargetStart(targetStartDate);
    }

    /**
     * Routes an actual start by status: an unchanged date is a no-op, null resets progress,
     * not-started and active tasks go through setActualStart, a complete task keeps its actual
     * duration by moving its actual end along, and any other status code is ignored.
     */
    void applyActualStart(Date actStartDate)
        throws PhoenixException
    {
        if (taskData.getActualStart() != null &&
            taskData.getActualStart().equals(actStartDate))
        {
            return;
        }

        if (actStartDate == null)
        {
            setActualStart(null);
            return;
        }

        if (!taskData.getStatusCode().equals("TK_NotStart") &&
            !taskData.getStatusCode().equals("TK_Active"))
        {
            if (taskData.getStatusCode().equals("TK_Complete"))
            {
                // keep the actual duration when moving the actual start
                Double duration = getActualDuration();

                // The duration was read before the start moves, because getActualDuration measures
                // from the current actual start; 40 h actual places the new end 40 working hours,
                // 144,000,000 ms, after the new start.
                this.setActualStart(actStartDate);
                this.setActualEnd(new Date(CalendarUtil.getFinishDate(getEffectiveCalendar(),
                                                                       actStartDate,
                                                                       (long)(duration.doubleValue()*3.6E06)).getTime()));
            }
        }
        else
        {
            setActualStart(actStartDate);
        }
    }

    /**
     * Compute the early start and the resource dates from the early finish.
     *
     * @throws PhoenixException if a calculation fault occurs.
     */
    private void computeResourceDates()
        throws PhoenixException
    {
        // Complete: the start is set equal to the finish and every resource's remaining dates
        // collapse onto it.
        if (taskData.getStatusCode().equals("TK_Complete"))
        {
            Date endDate = taskData.getEarlyFinish();
            taskData.setEarlyStart(endDate);

            if (resources != null)
            {
                for (TaskResourceScheduler taskRsrc : resources)
                {
                    taskRsrc.getTaskRsrcData().setRemainingStart(endDate);
                    taskRsrc.getTaskRsrcData().setRemainingEnd(endDate);
                }
            }
            return;
        }

        String tType = taskData.getTaskType();

        if (!tType.equals("TT_Mile") && !tType.equals("TT_FinMile"))
        {
            if (resources != null)
            {
                Date minRestartDate = null;
                Date maxReendDate = null;
                Date rsrcStart = null;
                boolean hasDriving = false;

                // Non-milestones with resources first snap the finish back onto the previous
                // working finish.
                taskData.setEarlyFinish(getPrevFinishFor(getEffectiveCalendar(), taskData.getEarlyFinish(), false));

                for (TaskResourceScheduler taskRsrc : resources)
                {
                    // Driving resources update their dates for this task and supply the earliest
                    // lag-adjusted start and the latest remaining end.
                    if (taskRsrc.getTaskRsrcData().getDriving().equals("Y"))
                    {
                        hasDriving = true;
                        Calendar2 cal = taskRsrc.getCalendar(this);

                        taskRsrc.updateActualDates(this);

                        rsrcStart = CalendarUtil.getStartDate(cal, taskRsrc.getTaskRsrcData().getRemainingStart(), new Duration(taskRsrc.getRemainingLag()));
                        if (rsrcStart != null &&
                            (minRestartDate == null || rsrcStart.before(minRestartDate)))
                            minRestartDate = rsrcStart;

                        if (taskRsrc.getTaskRsrcData().getRemainingEnd() != null &&
                            (maxReendDate == null || taskRsrc.getTaskRsrcData().getRemainingEnd().after(maxReendDate)))
                            maxReendDate = taskRsrc.getTaskRsrcData().getRemainingEnd();
                    }
                }

                String sType = taskData.getStatusCode();
                if (!sType.equals("TK_NotStart") && !sType.equals("TK_Active"))
                {
                    if (sType.equals("TK_Complete"))
                    {
                        taskData.setEarlyStart((Date)null);
                        taskData.setEarlyFinish((Date)null);
                        taskData.setRemainingDuration(ZERO_DOUBLE);
                    }
                }
                else if (!hasDriving)
                {
                    // Without a driving resource, the start is counted back from the finish by the
                    // task's remaining duration.
                    taskData.setEarlyStart(CalendarUtil.getStartDate(getEffectiveCalendar(), taskData.getEarlyFinish(),
                                                                     new Duration(taskData.getRemainingDuration())));
                }
                else
                {
                    // With driving resources, the latest resource end and the earliest lagged
                    // start replace the task dates, and the remaining duration is measured again
                    // between them; resources ending on day 15 and day 17 make day 17 the finish.
                    if (maxReendDate != null && !taskData.getEarlyFinish().equals(maxReendDate))
                        taskData.setEarlyFinish(maxReendDate);

                    if (minRestartDate != null && taskData.getEarlyStart() != minRestartDate)
                        taskData.setEarlyStart(minRestartDate);
                    else if (minRestartDate == null)
                    {
                        taskData.setEarlyStart(CalendarUtil.getStartDate(getEffectiveCalendar(), taskData.getEarlyFinish(),
                                                                         new Duration(taskData.getRemainingDuration())));
                    }

                    taskData.setRemainingDuration(Double.valueOf(CalendarUtil.getDuration(getEffectiveCalendar(), taskData.getEarlyStart(),
                                                                                          taskData.getEarlyFinish()).doubleValue()));
                }

                minRestartDate = null;
                maxReendDate = null;
                // Non-driving resources update last, once the task dates are settled.
                for (TaskResourceScheduler taskRsrc : resources)
                {
                    if (taskRsrc.getTaskRsrcData().getDriving().equals("N"))
                    {
                        taskRsrc.updateActualDates(this);
                    }
                }
            }
            else
            {
                // Without resources the same snap is done, and a not-started or active task's
                // start is counted back by its remaining duration.
                taskData.setEarlyFinish(getPrevFinishFor(getEffectiveCalendar(), taskData.getEarlyFinish(), false));

                String sType = taskData.getStatusCode();
                if (!sType.equals("TK_NotStart") && !sType.equals("TK_Active"))
                {
                    if (sType.equals("TK_Complete"))
                    {
                        taskData.setEarlyStart((Date)null);
                        taskData.setEarlyFinish((Date)null);
                        taskData.setRemainingDuration(ZERO_DOUBLE);
                        taskData.setTotalFloat(null);
                        setFreeFloat(null);
                    }
                }
                else
                {
                    taskData.setEarlyStart(CalendarUtil.getStartDate(getEffectiveCalendar(), taskData.getEarlyFinish(),
                                                                     new Duration(taskData.getRemainingDuration())));
                }
            }
        }
        else
        {
            // Milestones: a TT_Mile snaps with lateRestartFor, a TT_FinMile with getPrevFinishFor;
            // a null result hands the milestone to changeStatus with TK_Complete.
            if (tType.equals("TT_Mile"))
                taskData.setEarlyFinish(lateRestartFor(getEffectiveCalendar(), taskData.getEarlyFinish(), false));
            else
                taskData.setEarlyFinish(getPrevFinishFor(getEffectiveCalendar(), taskData.getEarlyFinish(), false));

            if (taskData.getEarlyFinish() != null)
            {
                taskData.setEarlyStart(taskData.getEarlyFinish());
                changeStatus("TK_NotStart");
            }
            else
            {
                taskData.setEarlyStart((Date)null);
                changeStatus("TK_Complete");
            }
        }
    }


    /**
     * Compute the dates a predecessor imposes on a successor.
     *
     * @param predTask the predecessor
     * @param succTask the successor
     * @param dependency the relationship
     * @param depType the dependency type
     * @param dates receives the start date and the finish date
     * @param computeForLOEs true if considering as LOEs
     *
     * @throws PhoenixException if they are encountered
     */
    public static void computeDependencyDates(TaskLogic predTask,
                                              TaskLogic succTask,
                                              TaskRelationship dependency,
                                              String depType,
                                              Date[] dates,
                                              boolean computeForLOEs)
        throws PhoenixException
    {
        // Both slots are cleared first, so every early return means the relationship imposes
        // nothing.
        dates[0] = null;
        dates[1] = null;
        Double lag = dependency.getLag();

        if (lag == null)
            lag = ZERO_DOUBLE;

        if (predTask.paused && succTask.isSkippableLoe(predTask))
          return;

        // Without computeForLOEs, a paused successor that isSkippableLoe accepts is ignored; with
        // it, LOE predecessors are ignored instead.
        if (!computeForLOEs)
        {
          if (succTask.paused && predTask.isSkippableLoe(succTask))
            return;
        }
        else if (predTask.taskData.getTaskType().equals("TT_LOE"))
        {
          return;
        }

        // Slot 0 is a start bound and slot 1 a finish bound: SS reads the predecessor's early
        // bound into the start, FF its late bound into the finish, SF its early bound into the
        // finish, and FS or null its late bound into the start. Under actuals-only, a successor
        // that already has the matching actual date gets nothing.
        if (depType != null && !"PR_FS".equals(depType))
        {
            if ("PR_SS".equals(depType))
            {
                // computeLagDate is called with false here whatever computeForLOEs is, so
                // elapsed-lag handling always applies; SS goes through it even with zero lag,
                // which under actuals-only returns the data date for a started predecessor.
                if (succTask.schedulerInfo.getCalendar().isActualsOnly() && succTask.taskData.getActualStart() != null)
                    dates[0] = null;
                else
                    dates[0] = computeLagDate(dependency, predTask, succTask, predTask.getEarlyBound(true), false);
            }
            else if ("PR_FF".equals(depType))
            {
                if (succTask.schedulerInfo.getCalendar().isActualsOnly() && succTask.taskData.getActualEnd() != null)
                    dates[1] = null;
                else
                {
                    dates[1] = predTask.getLateBound(true);

                    if (lag.doubleValue() != 0.0)
                        dates[1] = computeLagDate(dependency, predTask, succTask, dates[1], false);

                    // A finish bound that does not pass the successor's expected finish is
                    // dropped: with the expected finish on day 20, a bound on day 18 is dropped
                    // and one on day 22 is kept.
                    if (isExpectedBlocked(succTask, dates[1]))
                        dates[1] = null;
                }
            }
            else if ("PR_SF".equals(depType))
            {
                if (succTask.schedulerInfo.getCalendar().isActualsOnly() && succTask.taskData.getActualEnd() != null)
                    dates[1] = null;
                else
                {
                    // SF always passes through computeLagDate, even with zero lag.
                    dates[1] = predTask.getEarlyBound(true);
                    dates[1] = computeLagDate(dependency, predTask, succTask, dates[1], false);

                    if (isExpectedBlocked(succTask, dates[1]))
                        dates[1] = null;
                }
            }
        }
        else if (predTask.schedulerInfo.getCalendar().isActualsOnly() && succTask.taskData.getActualStart() != null)
        {
            dates[0] = null;
        }
        else
        {
            // FS adds lag only when it is non-zero.
            dates[0] = predTask.getLateBound(true);

            if (lag.doubleValue() != 0.0)
                dates[0] = computeLagDate(dependency, predTask, succTask, dates[0], false);
        }
    }

    /**
     * Returns whether the successor's expected finish is not before the given date.
     */
    private static boolean isExpectedBlocked(TaskLogic succTask, Date date)
    throws PhoenixException
    {
        // True when the successor uses its expected finish and that finish is on or after the
        // date; useExpectedFinish guarantees the expected finish is non-null.
        if (date != null && succTask.useExpectedFinish())
          return !succTask.taskData.getExpectedFinish().before(date);

        return false;
    }


   /**
    * Get the driving predecessor start of the activity.
    *
    * @param tasks  tasks with values that we're calculation on
    * @param drivingDepType dependent type of the driving predecessor
    * @param drivingFinishDate driving finish date
    * @return date of the driving predecessor start
    *
    * @throws PhoenixException if an error occurs
    */
    public Date getDrivingPredStart(Map<Integer, TaskLogic> tasks,
                                    String[] drivingDepType,
                                    Date[] drivingFinishDate)
        throws PhoenixException
    {
        String depType1 = "";
        String depType2 = "";
        // Preset to empty, so the type reported here is never null.
        drivingDepType[0] = "";

        // no predecessors, no restart...
        if ( predecessors == null)
            return null;

        Date dependRestart = null;
        Date depEndStart = null;
        Date dependReend = null;

        Iterator<TaskRelationship> predIt = predecessors.iterator();

        while (predIt.hasNext())
        {
            TaskRelationship dependency = predIt.next();
            // Predecessors come from the passed map; computeForLOEs is true, so LOE predecessors
            // contribute nothing.
            TaskLogic predTask = tasks.get(dependency.getPredTaskId());
            String depType = getDependencyType(dependency, predTask, this);
            Date[] dates = new Date[2];

            computeDependencyDates(predTask, this, dependency, depType, dates, true);

            // The latest start bound wins, together with its type.
            if (dates[0] != null &&
                    (dependRestart == null ||
                            dates[0].after(dependRestart)))
            {
                    dependRestart = dates[0];
                    depType1 = depType;
            }

            if (dates[1] != null)
            {
                Calendar2 cal = getEffectiveCalendar();
                // Each finish bound is first snapped with lateReendFor on this task's effective
                // calendar; the latest one wins and is also reported through drivingFinishDate.
                dates[1] = lateReendFor(cal, dates[1], false);

                if (dependReend != null &&
                    !dates[1].after(dependReend))
                    continue;

                dependReend = dates[1];
                depType2 = depType;
                drivingFinishDate[0] = dependReend;
            }
        }

        // convert a driving finish into a start through the resources
        if (dependRestart == null && dependReend != null)
        {
            // A finish-only drive becomes a start through getResourcePredStart.
            dependRestart = getResourcePredStart(dependReend);
            drivingDepType[0] = depType2;
        }
        else if (dependRestart != null && dependReend != null)
        {
            // With both kinds, the finish-derived start wins only when it is later; a start bound
            // on day 6 and a finish bound whose resources must start on day 8 give day 8 and the
            // finish's type.
            depEndStart = getResourcePredStart(dependReend);
            drivingDepType[0] = depType1;

            if (dependRestart.before(depEndStart))
            {
                dependRestart = depEndStart;
                drivingDepType[0] = depType2;
            }
        }
        else if (dependRestart != null)
            drivingDepType[0] = depType1;

        return dependRestart;
    }

    /**
     * Get the start date at which the driving resources must start to finish
     * at the given date.
     *
     * @param endDate the date that we want the resources to work computed from
     * @return the restart date for the resources
     * @throws PhoenixException if we have a calendar conflict
     */
    private Date getResourcePredStart(Date endDate)
        throws PhoenixException
    {
        Date minStartDate = null;
        Date newEndDate = null;
        Date newStartDate = null;

        // The pooled Calendar is borrowed only when resources exist and is pushed back in finally,
        // including on the return inside the try.
        if (resources != null && resources.length != 0)
        {
            Calendar tmpCal = null;

            try
            {
                tmpCal = CalendarUtil.CALENDAR_POOL.pop();
                int numDrivingResources = 0;

                for (TaskResourceScheduler taskRsrc : resources)
                {
                    if (taskRsrc.getTaskRsrcData().getDriving().equals("Y"))
                    {
                        Calendar2 rsrcCal = taskRsrc.getCalendar(this);

                        // Hourly: the resource moves the end onto its working time for this task
                        // type.
                        if (schedulerInfo.getCalendar().isHourly())
                            newEndDate = taskRsrc.adjustToWorkTime(rsrcCal, endDate, taskData.getTaskType(), true);
                        else
                        {
                            // Daily: an end at the very beginning of its day is stepped back one
                            // day, other ends are kept; the result moves to the next working
                            // start, and when that lies after the end it is pushed one more day.
                            tmpCal.setTime(new Date(endDate.getTime()));
                            CalendarUtil.rollBackToBeginningOfDay(tmpCal);
                            newEndDate = new Date(tmpCal.getTime().getTime());

                            // at 0:00, roll back to the previous day
                            if (newEndDate.equals(endDate))
                            {
                              tmpCal.add(Calendar.DATE, -1);
                              newEndDate = new Date(tmpCal.getTime().getTime());
                            }
                            else
                              newEndDate = endDate;

                            newEndDate = CalendarUtil.getNextWorkingStartDate(rsrcCal, newEndDate);

                            if (newEndDate.after(endDate))
                            {
                                tmpCal.setTime(newEndDate);
                                tmpCal.add(Calendar.DATE, 1);
                                newEndDate = new Date(tmpCal.getTime().getTime());
                            }
                            else
                              newEndDate = endDate;
                        }

                        // A complete task needs no working time, so its start equals the adjusted
                        // end.
                        if ("TK_Complete".equals(taskData.getStatusCode()))
                        {
                            newStartDate = newEndDate;
                        }
                        else
                        {
                            // Remaining hours plus remaining lag are counted back; 16 h plus 4 h
                            // lag gives 20 h.
                            double remainDrtn = taskRsrc.getRemainingDuration(this);
                            remainDrtn += taskRsrc.getRemainingLag();

                            newStartDate = CalendarUtil.getStartDate(rsrcCal,
                                                                newEndDate,
                                                                new Duration(remainDrtn));
                        }

                        // The earliest resource start wins; the counter covers the first
                        // comparison, while minStartDate is still null.
                        if (numDrivingResources == 0 ||
                            newStartDate.before(minStartDate))
                        {
                            minStartDate = newStartDate;
                        }

                        numDrivingResources++;
                    }
                }

                // With resources but none flagged Y, the task's remaining duration is counted back
                // from the unadjusted end.
                if (numDrivingResources == 0)
                {
                    Calendar2 cal = getEffectiveCalendar();
                    minStartDate = CalendarUtil.getStartDate(cal, endDate, new Duration(taskData.getRemainingDuration()));
                }

                return minStartDate;
            }
            finally
            {
                CalendarUtil.CALENDAR_POOL.push(tmpCal);
            }
        }

        // With no resources at all the same rule applies.
        Calendar2 cal = getEffectiveCalendar();
        return CalendarUtil.getStartDate(cal, endDate, new Duration(taskData.getRemainingDuration()));
    }


    /**
     * Move a restart date onto the next working start; finish milestones use
     * the late reend rule instead.
     *
     * @param cal a valid calendar
     * @param restartDate the restart date
     * @param ignoreMilestones {@code true} if ignoring milestones
     *
     * @return the adjusted restart
     * @throws PhoenixException if there is an error
     */
    private Date earlyRestartFor(Calendar2 cal,
                                 Date restartDate,
                                 boolean ignoreMilestones)
        throws PhoenixException
    {
      // A TT_FinMile is handed to lateReendFor with ignoreMilestones passed through; lateReendFor
      // calls back here only for a TT_Mile, so the two methods never call each other more than
      // once in a row.
      if (this.taskData.getTaskType().equals("TT_FinMile"))
      {
        return lateReendFor(cal, restartDate, ignoreMilestones);
      }

      if (restartDate == null)
        return restartDate;

      // Any other type moves onto the next working start.
      return CalendarUtil.getNextWorkingStartDate(cal, restartDate);
    }

    /**
     * Find the most recent working date/time not later than the given date.
     * @param cal a valid calendar
     * @param restartDate the requested Late date
     * @param ignoreMilestones {@code true} if ignoring milestones
     * @return the adjusted date
     * @throws PhoenixException
     */
    private Date lateRestartFor(Calendar2 cal,
                                Date restartDate,
                                boolean ignoreMilestones)
        throws PhoenixException
    {
      if (restartDate == null)
        return null;
      Calendar workCal = null;

      try
      {
        // The pooled Calendar is borrowed before the mode test and pushed back in finally, also on
        // every early return.
        workCal = CalendarUtil.CALENDAR_POOL.pop();
        // If it's an hourly calendar, test for working time - round down if not
        if (schedulerInfo.getCalendar().isHourly())
        {
            // Hourly: a working instant is kept, otherwise the previous work time is taken.
            if (!CalendarUtil.isWork(cal, restartDate))
            {
                restartDate = CalendarUtil.getPreviousWorkTime(cal, restartDate);

                // With the one-minute offset, if the minute after that instant is not work the
                // result steps back one minute.
                if (isOneMinuteOffset())
                {
                    // if the next minute is not work, step back one minute
                    workCal.setTime(restartDate);
                    workCal.add(Calendar.MINUTE, 1);
                    if (!CalendarUtil.isWork(cal, workCal.getTime()))
                    {
                        workCal.setTime(restartDate);
                        workCal.add(Calendar.MINUTE, -1);
                        restartDate = new Date(workCal.getTime().getTime());
                    }
                }
            }

            return restartDate;
        }

        String tType = this.taskData.getTaskType();

        // Daily: milestone types follow their own rules unless ignoreMilestones is set.
        if (!ignoreMilestones && tType.equals("TT_FinMile"))
        {
            return getPrevFinishFor(cal, restartDate, true);
        }

        if (!ignoreMilestones && tType.equals("TT_Mile"))
        {
            if (CalendarUtil.isWork(cal, restartDate))
                return restartDate;

            return CalendarUtil.getPrevWorkingFinishDate(cal, restartDate);
        }

        // A date at the beginning of its day is probed from the following day; other dates are
        // probed as they are.
        workCal.setTime(restartDate);
        CalendarUtil.rollBackToBeginningOfDay(workCal);

        Date workDate;
        if (restartDate.equals(workCal.getTime()))
        {
            // at the beginning of the day, move forward one day
            workCal.add(Calendar.DATE, 1);
            workDate = new Date(workCal.getTime().getTime());
        }
        else
            workDate = restartDate;

        Date startDate = CalendarUtil.getPrevWorkingFinishDate(cal, workDate);

        // When the previous working finish is not before the probe, the original date is returned;
        // otherwise the result is one calendar day before that previous finish.
        if (!startDate.before(workDate))
        {
            startDate = restartDate;
            return startDate;
        }

        workCal.setTime(startDate);
        workCal.add(Calendar.DATE, -1);
        return new Date(workCal.getTime().getTime());
      }
      finally
      {
        CalendarUtil.CALENDAR_POOL.push(workCal);
      }
    }

    /**
     * Find the earliest working date/time after a given reendDate.
     * @param cal a valid calendar
     * @param reendDate the requested early date
     * @param ignoreMilestones {@code true} if ignoring milestones
     * @return the adjusted date
     * @throws PhoenixException
     */
    private Date lateReendFor(Calendar2 cal,
                              Date reendDate,
                              boolean ignoreMilestones)
        throws PhoenixException
    {
      if (reendDate == null)
        return null;
      Calendar workCal = null;
      try
      {
        workCal = CalendarUtil.CALENDAR_POOL.pop();
        // Hourly: if the minute before the date is working time the date is returned as it is;
        // otherwise it moves to the next work time, searched up to Calendar2.MAX_DATE.
        if (this.schedulerInfo.getCalendar().isHourly())
        {
          // check whether the minute before is working time
          workCal.setTime(reendDate);
          workCal.add(Calendar.MINUTE, -1);

          if (! CalendarUtil.isWork(cal, workCal.getTime()))
          {
              // With the one-minute offset, the date is first moved onto work if it is not
              // already, and then one minute later.
              if (isOneMinuteOffset())
              {
                  // If we're sitting on non-work, then go forward to the next
                  // working date
                  if (! CalendarUtil.isWork(cal, reendDate))
                    reendDate = CalendarUtil.getNextWorkTime(cal, reendDate, Calendar2.MAX_DATE);

                  workCal.setTime(reendDate);
                  workCal.add(Calendar.MINUTE, 1);
                  reendDate = new Date(workCal.getTime().getTime());
                  return reendDate;
              }

              reendDate = CalendarUtil.getNextWorkTime(cal, reendDate, Calendar2.MAX_DATE);
          }

          return reendDate;
        }

        // Daily TT_Mile goes through earlyRestartFor with milestones ignored.
        if (!ignoreMilestones && this.taskData.getTaskType().equals("TT_Mile"))
            return earlyRestartFor(cal, reendDate, true);

        // A date at the beginning of its day is probed from the previous day; if the next working
        // start from the probe is not after the probe, the original date stands, else the result
        // is one calendar day after that working start.
        workCal.setTime(reendDate);
        CalendarUtil.rollBackToBeginningOfDay(workCal);

        Date workDate;
        if (workCal.getTime().equals(reendDate))
        {
            // at the beginning of the day, roll back one day
            workCal.setTime(reendDate);
            workCal.add(Calendar.DATE, -1);
            workDate = new Date(workCal.getTime().getTime());
        }
        else
            workDate = reendDate;

        Date endDate = CalendarUtil.getNextWorkingStartDate(cal, workDate);

        if (!endDate.after(workDate))
        {
          return reendDate;
        }

        workCal.setTime(endDate);
        workCal.add(Calendar.DATE, 1);
        return new Date(workCal.getTime().getTime());
      }
      finally
      {
        CalendarUtil.CALENDAR_POOL.push(workCal);
      }
    }

    /**
     * Move an end date back onto the previous working finish.
     * Start milestones use the late restart rule.
     * @param cal calendar to use
     * @param reendDate the early end date
     * @return the adjusted date
     * @throws PhoenixException
     */
    private Date getPrevFinishFor(Calendar2 cal,
                                  Date reendDate,
                                  boolean ignoreMilestones)
        throws PhoenixException
    {
      if (reendDate == null)
        return null;

      // TT_Mile is checked before anything else, so ignoreMilestones only reaches lateRestartFor
      // and never stops this redirection.
      if (this.taskData.getTaskType().equals("TT_Mile"))
        return lateRestartFor(cal, reendDate, ignoreMilestones);

      if (this.schedulerInfo.getCalendar().isHourly())
        return CalendarUtil.getPreviousWorkTime(cal, reendDate);

      return CalendarUtil.getPrevWorkingFinishDate(cal, reendDate);
    }


    /**
     * Get the dependency type, but determine whether we also need to consider
     * the predecessor and successor tasks types in case we have a milestone involved.
     *
     * @param dependency the relationship
     * @param predTask the predecessor
     * @param succTask the successor
     *
     * @return the dependency type
     */
    public static String
        getDependencyType(TaskRelationship dependency, TaskLogic predTask,
                          TaskLogic succTask)
    {
        // Milestone ends reshape the relationship type; with no milestone on either end the stored
        // type is returned unchanged.
        String predTType = predTask.taskData.
                getTaskType();
        String succTType = succTask.taskData.
                getTaskType();

        // standard no milestone case
        if (!(predTType.equals("TT_Mile")) &&
					 !(predTType.equals("TT_FinMile")) &&
                     !(succTType.equals("TT_Mile")) &&
                     !(succTType.equals("TT_FinMile")))
            return dependency.getRelationType();

        String predType = dependency.getRelationType();

        // Start-milestone predecessor: to a TT_Mile SS, to a TT_FinMile SF, FF becomes SF, empty
        // or FS becomes SS, and SS or SF stays.
        if (predTType.equals("TT_Mile"))
        {
            if (succTType.equals("TT_Mile"))
                return "PR_SS";
            else if (succTType.equals("TT_FinMile"))
                return "PR_SF";
            else if (predType.equals("PR_FF"))
                return "PR_SF";
            else if (predType.length() == 0 || predType.equals("PR_FS"))
                return "PR_SS";
        }

        else if (predTType.equals("TT_FinMile"))
        {
            // Finish-milestone predecessor: to a TT_Mile FS, to a TT_FinMile FF, SF becomes FF, SS
            // becomes FS, and FS or FF stays.
            if (succTType.equals("TT_Mile"))
                return "PR_FS";
            else if (succTType.equals("TT_FinMile"))
                return "PR_FF";
            else if (predType.equals("PR_SF"))
                return "PR_FF";
            else if (predType.equals("PR_SS"))
                return "PR_FS";
        }
        else if (succTType.equals("TT_Mile"))
        {
            // Normal predecessor to a TT_Mile: SF becomes SS and FF becomes FS, others stay.
            if (predType.equals("PR_SF"))
                return "PR_SS";
            else if (predType.equals("PR_FF"))
                return "PR_FS";
        }
        else if (succTType.equals("TT_FinMile"))
        {
            // Normal predecessor to a TT_FinMile: null or FS becomes FF and SS becomes SF, others
            // stay.
            if (predType == null ||
                predType.equals("PR_FS"))
              return "PR_FF";
            else if (predType.equals("PR_SS"))
              return "PR_SF";
        }

        return predType;
    }


    /**
     * Apply the relationship lag to a predecessor date. If the predecessor has
     * an actual date, only the remaining (not yet expired) lag is applied.
     *
     * @param dependency relationship
     * @param predTask predecessor
     * @param succTask successor
     * @param startDate the date the lag applies to
     * @param computeForLOEs computed for LOE tasks
     * @return the amended date
     * @throws PhoenixException if they are encountered
     */
    private static Date
        computeLagDate(TaskRelationship dependency, TaskLogic predTask,
                       TaskLogic succTask, Date startDate,
                       boolean computeForLOEs)
        throws PhoenixException
    {
        String depType = getDependencyType(dependency, predTask, succTask);

        if (dependency.getLag() != null && dependency.getLag().doubleValue() != 0.0)
        {
            Calendar2 lagCal = dependency.getLagCalendar();

            // Elapsed-lag handling runs only when computeForLOEs is false and the schedule is not
            // driven by actuals; otherwise the full lag is added on the lag calendar.
            if (!computeForLOEs && !predTask.schedulerInfo.getCalendar().isDrivenByActuals())
            {
                if (predTask.taskData.getActualStart() != null &&
                    (depType.equals("PR_SS") || depType.equals("PR_SF")))
                {
                    Date lagExpiryDate = predTask.getProjectRestart();

                    // Started predecessor on SS or SF: the elapsed lag is the suspend-aware
                    // working time from its actual start to the data date, truncated by longValue,
                    // so 5.75 becomes 5.
                    double expiredLag = SuspendAwareDuration.calculateWorkingDuration(lagCal, predTask.taskData.getActualStart(), lagExpiryDate, predTask, false).longValue();

                    if (expiredLag < 0.0)
                        expiredLag = 0.0;

                    double remainingLag;

                    // A successor that already has an actual end gets no lag at all.
                    if (succTask.taskData.getActualEnd() != null)
                        remainingLag = 0.0;
                    else
                        remainingLag = dependency.getLag() - expiredLag;

                    if (remainingLag < 0.0)
                        remainingLag = 0.0;

                    // SS under retained logic adds the remaining lag to the predecessor's early
                    // start when target starts are used, else to the data date; remaining hours
                    // become milliseconds, 6 h being 21,600,000 ms.
                    if (depType.equals("PR_SS") &&
                        succTask.schedulerInfo.getCalendar().isRetainedLogic())
                    {
                        java.util.Date fDate;

                        if (succTask.schedulerInfo.getCalendar().isUseTargetStart())
                        {
                          fDate = CalendarUtil.getFinishDate(lagCal,
                                                             predTask.taskData.getEarlyStart(),
                                                             (long)(remainingLag*3.6E06));
                        }
                        else
                        {
                          fDate = CalendarUtil.getFinishDate(lagCal,
                                                             predTask.getProjectRestart(),
                                                             (long)(remainingLag*3.6E06));
                        }

                        // A null finish from the calendar is passed on as null.
                        if (fDate == null)
                          return null;

                        return new Date(fDate.getTime());
                    }

                    java.util.Date fDate;

                    // Other retained-logic cases measure from the predecessor's early start,
                    // non-retained ones from the data date.
                    if (succTask.schedulerInfo.getCalendar().isRetainedLogic())
                    {
                        fDate = CalendarUtil.getFinishDate(lagCal,
                                                           predTask.taskData.getEarlyStart(),
                                                           (long)(remainingLag*3.6E06));
                    }
                    else
                    {
                        fDate = CalendarUtil.getFinishDate(lagCal,
                                                           predTask.getProjectRestart(),
                                                           (long)(remainingLag*3.6E06));
                    }

                    if (fDate == null)
                      return null;

                    return new Date(fDate.getTime());
                }

                if (predTask.taskData.getActualEnd() != null &&
                    (depType.equals("PR_FS") || depType.equals("PR_FF")))
                {
                    // Finished predecessor on FS or FF: elapsed lag runs from its actual end to
                    // the data date on the lag calendar, without the suspend-aware calculation.
                    double expiredLag = CalendarUtil.getDuration(lagCal, predTask.taskData.getActualEnd(), predTask.getProjectRestart()).doubleValue();

                    if (expiredLag < 0.0)
                        expiredLag = 0.0;

                    double remainingLag;

                    if (succTask.taskData.getActualEnd() != null)
                        remainingLag = 0.0;
                    else
                        remainingLag = dependency.getLag() - expiredLag;

                    if (remainingLag < 0.0)
                        remainingLag = 0.0;

                    java.util.Date fDate;

                    // Under retained logic the remaining lag is added to the predecessor's early
                    // finish, otherwise to the data date.
                    if (succTask.schedulerInfo.getCalendar().isRetainedLogic())
                        fDate = CalendarUtil.getFinishDate(lagCal, predTask.taskData.getEarlyFinish(), (long)(remainingLag*3.6E06));
                    else
                        fDate = CalendarUtil.getFinishDate(lagCal, predTask.getProjectRestart(), (long)(remainingLag*3.6E06));

                    if (fDate == null)
                      return null;

                    return new Date(fDate.getTime());
                }

                // With no actual date involved, the full lag is added to the given date.
                java.util.Date fDate = CalendarUtil.getFinishDate(lagCal, startDate,
                                                                  (long)(dependency.getLag().doubleValue()*3.6E06));

                if (fDate == null)
                  return null;

                return new Date(fDate.getTime());
            }

            return CalendarUtil.getFinishDate(lagCal, startDate, new Duration(dependency.getLag()));
        }

        // Do not apply lag for LOEs
        if (computeForLOEs)
            return startDate;

        // With zero lag under actuals-only, a started predecessor on SS or SF drives from the data
        // date rather than from the given date.
        if (predTask.taskData.getActualStart() != null &&
            succTask.schedulerInfo.getCalendar().isActualsOnly() &&
            (depType.equals("PR_SS") || depType.equals("PR_SF")))
        {
            return predTask.getProjectRestart();
        }

        return startDate;
    }

    /**
     * Get the project restart: the later of the project restart and the
     * project start.
     *
     * @return the project restart
     */
    public Date getProjectRestart()
    {
        Project2 pr = schedulerInfo.getProjects().get(taskData.getProjectId());

        // A project missing from the map yields null.
        if (pr == null)
            return null;

        // Example: restart day 12 and start day 3 give day 12; a restart before the start, or no
        // restart, gives the start.
        if (pr.getProjectRestart() != null &&
            (pr.getProjectStart() == null ||
             !(pr.getProjectRestart().before(pr.getProjectStart()))))
            return pr.getProjectRestart();
        else
            return pr.getProjectStart();
    }


    /**
     * Return the project end, or the data date if there is no end.
     * @return the project reend
     */
    private Date getProjectReend()
    {
        Project2 pr = schedulerInfo.getProjects().get(taskData.getProjectId());

        if (pr == null)
            return null;

        Date endDate = pr.getProjectEnd();

        // A project with no end uses its data date.
        if (endDate == null)
            return pr.getProjectDataDate();
        else
            return endDate;
    }

    /**
     * Determines whether this TaskLogic will use the expected
     * finish date during the scheduling process.
     *
     * @return {@code true} if this TaskLogic will use
     *         the expected finish date during the scheduling process
     */
    private boolean useExpectedFinish()
    {
      // Three conditions must all hold: the calendar option is on, the task has an expected
      // finish, and its first constraint is not CS_ALAP.
      if (!schedulerInfo.getCalendar().isUseExpectedFinish())
        return false;

      if (taskData.getExpectedFinish() == null)
        return false;

      String cstrType = taskData.getConstraintType1();
      if (cstrType != null && cstrType.equals("CS_ALAP"))
        return false;

      return true;
    }

    /**
     * Compute the early finish and the resource remaining dates from the
     * early start.
     */
    void updateRestartAndResources()
            throws PhoenixException
    {
        // Forward counterpart of computeResourceDates: the early start is snapped forward and the
        // finish and the resource remaining dates are derived from it.
        Calendar2 cal = this.getEffectiveCalendar();
        String sCode= taskData.getStatusCode();

        // if the activity is finished, the finish equals the start
        if (sCode.equals("TK_Complete"))
        {
            // A complete task's finish is set to its start, and every resource's remaining dates
            // collapse onto it.
            Date startDate = taskData.getEarlyStart();
            this.taskData.setEarlyFinish(startDate);
            if (resources != null)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    tr.getTaskRsrcData().setRemainingStart(startDate);
                    tr.getTaskRsrcData().setRemainingEnd(startDate);
                }
            }
        }
        else
        {
            String tType = this.taskData.getTaskType();

            if (!tType.equals("TT_Mile") && !tType.equals("TT_FinMile"))
            {
                if (resources != null)
                {
                    // Non-milestones with resources snap the start onto working time before the
                    // resources read it.
                    taskData.setEarlyStart(earlyRestartFor(cal, taskData.getEarlyStart(), false));
                    Date minRestartDate = null;
                    Date maxReendDate = null;
                    Double remainWorkQty = null;
                    Double remainEquipQty = null;
                    boolean hasDriving = false;

                    for (TaskResourceScheduler tr : resources)
                    {
                        // Driving resources recompute their remaining dates from the task, supply
                        // the earliest lag-adjusted start and the latest end, and add their
                        // remaining labour and equipment quantities to the totals.
                        if (tr.getTaskRsrcData().getDriving().equals("Y"))
                        {
                            hasDriving = true;
                            Calendar2 rsrcCal = tr.getCalendar(this);

                            tr.updateRemainingDates(this);

                            if (tr.getTaskRsrcData().getResourceType().equals("RT_Labor"))
                            {
                              if (remainWorkQty == null)
                                remainWorkQty = tr.getTaskRsrcData().getRemainingQty();
                              else
                                remainWorkQty = remainWorkQty + tr.getTaskRsrcData().getRemainingQty();
                            }
                            else if (tr.getTaskRsrcData().getResourceType().equals("RT_Equip"))
                            {
                              if (remainEquipQty == null)
                                remainEquipQty = tr.getTaskRsrcData().getRemainingQty();
                              else
                                remainEquipQty = remainEquipQty + tr.getTaskRsrcData().getRemainingQty();
                            }

                            // Apply the relevant resource lag, too
                            Date rsrcStart = CalendarUtil.getStartDate(rsrcCal, tr.getTaskRsrcData().getRemainingStart(), new Duration(tr.getRemainingLag()));
                            // The lagged start is computed before this null check, and the minimum
                            // uses the lagged value.
                            if (tr.getTaskRsrcData().getRemainingStart() != null &&
                                (minRestartDate == null || rsrcStart.before(minRestartDate)))
                                minRestartDate = rsrcStart;

                            if (tr.getTaskRsrcData().getRemainingEnd() != null &&
                                (maxReendDate == null || tr.getTaskRsrcData().getRemainingEnd().after(maxReendDate)))
                                maxReendDate = tr.getTaskRsrcData().getRemainingEnd();
                        }
                    }

                    if (!sCode.equals("TK_NotStart") && !sCode.equals("TK_Active"))
                    {
                        if (sCode.equals("TK_Complete"))
                        {
                            taskData.setEarlyStart((Date)null);
                            taskData.setEarlyFinish((Date)null);
                            taskData.setRemainingDuration(ZERO_DOUBLE);
                        }
                    }
                    else if (!hasDriving)
                    {
                        // Without a driving resource the finish is the snapped start plus the
                        // task's remaining duration.
                        taskData.setEarlyStart(earlyRestartFor(cal, taskData.getEarlyStart(), false));
                        taskData.setEarlyFinish(CalendarUtil.getFinishDate(cal, taskData.getEarlyStart(),
                                                 new Duration(taskData.getRemainingDuration())));
                    }
                    else
                    {
                        // With driving resources their extremes replace the task dates; when only
                        // a start came back, the finish is that start plus the remaining duration,
                        // and the remaining duration is then measured again from the final pair.
                        if (minRestartDate != null && !taskData.getEarlyStart().equals(minRestartDate))
                            taskData.setEarlyStart(minRestartDate);

                        if (maxReendDate != null && !maxReendDate.equals(taskData.getEarlyFinish()))
                            taskData.setEarlyFinish(maxReendDate);
                        else if (minRestartDate != null && maxReendDate == null)
                            taskData.setEarlyFinish(CalendarUtil.getFinishDate(cal, taskData.getEarlyStart(), new Duration(taskData.getRemainingDuration())));

                        taskData.setRemainingDuration(Double.valueOf(CalendarUtil.getDuration(cal, taskData.getEarlyStart(),
                                                                                              taskData.getEarlyFinish()).doubleValue()));
                    }

                    // Non-driving resources update afterwards and add their quantities to the same
                    // totals.
                    for (TaskResourceScheduler tr : resources)
                    {
                        if (tr.getTaskRsrcData().getDriving().equals("N"))
                        {
                            Calendar2 rsrcCal = tr.getCalendar(this);
                            tr.updateRemainingDates(this);

                            if (tr.getTaskRsrcData().getResourceType().equals("RT_Labor"))
                            {
                                if (remainWorkQty == null)
                                    remainWorkQty = tr.getTaskRsrcData().getRemainingQty();
                                else
                                    remainWorkQty = remainWorkQty + tr.getTaskRsrcData().getRemainingQty();
                            }
                            else if (tr.getTaskRsrcData().getResourceType().equals("RT_Equip"))
                            {
                                if (remainEquipQty == null)
                                    remainEquipQty = tr.getTaskRsrcData().getRemainingQty();
                                else
                                    remainEquipQty = remainEquipQty + tr.getTaskRsrcData().getRemainingQty();
                            }

                            Date rsrcStart = CalendarUtil.getStartDate(rsrcCal, tr.getTaskRsrcData().getRemainingStart(), new Duration(tr.getRemainingLag()));
                            if (tr.getTaskRsrcData().getRemainingStart() != null &&
                                (minRestartDate == null || rsrcStart.before(minRestartDate)))
                                minRestartDate = rsrcStart;

                            if (tr.getTaskRsrcData().getRemainingEnd() != null &&
                                (maxReendDate == null || tr.getTaskRsrcData().getRemainingEnd().after(maxReendDate)))
                                maxReendDate = tr.getTaskRsrcData().getRemainingEnd();
                        }
                    }

                    // If this isn't a completed activity, roll up the remaining quantities
                    if (!sCode.equals("TK_Complete"))
                    {
                      // A null total means no resource of that type, so the task quantity keeps
                      // its value.
                      if (remainWorkQty != null)
                        taskData.setRemainingWorkQty(remainWorkQty);

                      if (remainEquipQty != null)
                        taskData.setRemainingEquipQty(remainEquipQty);
                    }
                }
                else
                {
                    // Without resources the start is snapped, and a not-started or active task's
                    // finish is the start plus the remaining duration, with null counted as zero;
                    // 8 h adds 28,800,000 ms.
                    taskData.setEarlyStart(earlyRestartFor(cal, taskData.getEarlyStart(), false));

                    if (!sCode.equals("TK_NotStart") && !sCode.equals("TK_Active"))
                    {
                        if (sCode.equals("TK_Complete"))
                        {
                            taskData.setEarlyStart((Date)null);
                            taskData.setEarlyFinish((Date)null);
                            taskData.setRemainingWorkQty(ZERO_DOUBLE);
                            taskData.setRemainingEquipQty(ZERO_DOUBLE);
                            taskData.setRemainingDuration(ZERO_DOUBLE);
                            taskData.setTotalFloat(null);
                            setFreeFloat(null);
                        }
                    }
                    else
                    {
                        double rdhc;

                        if (taskData.getRemainingDuration() == null)
                            rdhc = 0.0;
                        else
                            rdhc = taskData.getRemainingDuration();

                        this.taskData.setEarlyFinish(new Date(CalendarUtil.getFinishDate(cal, taskData.getEarlyStart(),
                                                       (long)(rdhc*3.6E06)).getTime()));
                    }
                }
            }
            else
            {
                // Milestones: a TT_Mile snaps forward, a TT_FinMile through lateReendFor;
                // quantities are zeroed and the status is set directly, bypassing changeStatus, to
                // TK_NotStart for a non-null start and TK_Complete otherwise.
                if (tType.equals("TT_Mile"))
                    taskData.setEarlyStart(earlyRestartFor(cal, taskData.getEarlyStart(), false));
                else
                    taskData.setEarlyStart(lateReendFor(cal, taskData.getEarlyStart(), false));

                taskData.setRemainingWorkQty(ZERO_DOUBLE);
                taskData.setRemainingEquipQty(ZERO_DOUBLE);

                if (taskData.getEarlyStart() != null)
                {
                    this.taskData.setEarlyFinish(taskData.getEarlyStart());
                    taskData.setStatusCode("TK_NotStart");
                }
                else
                {
                    this.taskData.setEarlyFinish((Date)null);
                    taskData.setStatusCode("TK_Complete");
                }
            }
        }
    }


    /**
     * Recompute the target dates, durations and quantities from the resources.
     */
    public void updateTargetDates()
            throws PhoenixException
    {
        Calendar2 cal = getEffectiveCalendar();
        String tType = this.taskData.getTaskType();

        if (!tType.equals("TT_Mile") && !tType.equals("TT_FinMile"))
        {
            if (resources != null && resources.length > 0)
            {
                // Non-TT_Rsrc tasks snap their target start onto working time before the resources
                // reschedule.
                if (!tType.equals("TT_Rsrc") && taskData.getTargetStart() != null)
                {
                    this.taskData.setTargetStart(CalendarUtil.getNextWorkingStartDate(cal, this.taskData.getTargetStart()));
                }

                Date minTargetStartDate = null;
                Date maxTargetEndDate = null;
                Double targetWorkQty = null;
                Double targetEquipQty = null;

                for (TaskResourceScheduler tr : resources)
                {
                    Calendar2 rsrcCal = tr.getCalendar(this);

                    // Each resource reschedules its target for this task first; its type, target
                    // quantity and target dates are read afterwards.
                    tr.rescheduleTarget(this);

                    String rsrcType = tr.getTaskRsrcData().getResourceType();
                    Double targetQty = tr.getTaskRsrcData().getTargetQty();

                    if (targetQty == null)
                        targetQty = ZERO_DOUBLE;

                    if (rsrcType.equals("RT_Labor"))
                    {
                        if (targetWorkQty == null)
                        {
                            targetWorkQty = ZERO_DOUBLE;
                        }

                        targetWorkQty = targetWorkQty + targetQty;
                    }
                    else if (rsrcType.equals("RT_Equip"))
                    {
                        if (targetEquipQty == null)
                            targetEquipQty = ZERO_DOUBLE;

                        targetEquipQty = targetEquipQty + targetQty;
                    }

                    Date targetStartDate = tr.getTaskRsrcData().getTargetStart();
                    Date targetEndDate = tr.getTaskRsrcData().getTargetEnd();
                    // The resource's target hours come from its target qty and rate, or its target dates.
                    Date rsrcStart = CalendarUtil.getStartDate(rsrcCal, targetStartDate, new Duration(tr.getTargetDurationHrs().doubleValue()));

                    // activity target start = min(resource targets)
                    if (targetStartDate != null && (minTargetStartDate == null || rsrcStart.before(minTargetStartDate)))
                        minTargetStartDate = rsrcStart;

                    // activity target end = max(driving resource target ends)
                    if (targetEndDate != null && tr.getTaskRsrcData().getDriving().equals("Y") &&
                        (maxTargetEndDate == null || targetEndDate.after(maxTargetEndDate)))
                        maxTargetEndDate = targetEndDate;
                }

                // Quantities are stored only when at least one resource of that type exists.
                if (targetWorkQty != null)
                    this.taskData.setTargetWorkQty(targetWorkQty);

                if (targetEquipQty != null)
                    this.taskData.setTargetEquipQty(targetEquipQty);

                if (minTargetStartDate != null && taskData.getTargetStart() != minTargetStartDate)
                    taskData.setTargetStart(minTargetStartDate);

                // The task target end becomes the latest target end among Y-flagged resources;
                // without one it is the target start plus the target duration, and the target
                // duration is then measured again.
                if (maxTargetEndDate != null && taskData.getTargetEnd() != maxTargetEndDate)
                    taskData.setTargetEnd(maxTargetEndDate);
                else if (minTargetStartDate != null && maxTargetEndDate == null)
                    taskData.setTargetEnd(new Date(CalendarUtil.getFinishDate(cal, taskData.getTargetStart(),
                                            (long)(taskData.getTargetDuration().doubleValue() * 3.6E06)
                             ).getTime()));

                this.taskData.setTargetDuration(Double.valueOf(
                         CalendarUtil.getDuration(cal, taskData.getTargetStart(), taskData.getTargetEnd()).doubleValue()));
            }
            else if (taskData.getTargetStart() != null)
            {
                // Without resources the start is snapped and the target duration, null counted as
                // zero, is added.
                double targetDrtnHrCnt;

                if (taskData.getTargetDuration() == null)
                    targetDrtnHrCnt = 0.0;
                else
                    targetDrtnHrCnt = taskData.getTargetDuration();

                taskData.setTargetStart(CalendarUtil.getNextWorkingStartDate(cal, taskData.getTargetStart()));

                taskData.setTargetEnd(new Date(CalendarUtil.getFinishDate(
                                                cal,
                                                taskData.getTargetStart(),
                                                (long)(targetDrtnHrCnt*3.6E06)
                    ).getTime()));
            }
        }
        else
        {
            // Milestones: only a TT_Mile snaps its target start; the duration becomes zero and the
            // end equals the start.
            if (tType.equals("TT_Mile"))
                taskData.setTargetStart(CalendarUtil.getNextWorkingStartDate(cal, taskData.getTargetStart()));

            taskData.setTargetDuration(ZERO_DOUBLE);

            this.taskData.setTargetEnd(taskData.getTargetStart());
        }
    }


    /**
    * Test whether a new finish date is valid for this task.
    * @return {@code true} if the finish date is valid
    */
    public boolean isValidFinish(Date reendDate)
    {
        String sCode = taskData.getStatusCode();
        String tType = this.taskData.getTaskType();

        // Active and not-started tasks need a finish, and one not before the early start unless
        // the task is a TT_FinMile.
        if ( (sCode.equals("TK_NotStart") ||
            sCode.equals("TK_Active")))
        {
            if (reendDate == null)
                return false;
            else if (!tType.equals("TT_FinMile") && reendDate.before(taskData.getEarlyStart()))
                return false;
        }

        // The project is read for the WBS exception below, which mirrors the one in
        // isRestartValid.
        Project2 pr = schedulerInfo.getProjects().get(taskData.getProjectId());

        // finishing before the actual start is not valid
        if (( sCode.equals("TK_Active") || sCode.equals("TK_Complete"))
                && reendDate != null && reendDate.before(taskData.getActualStart())
				&& !(tType.equals("TT_WBS") && pr.getProjectFirstDate().before(taskData.getActualStart())))
            return false;

        // With project start enforced, a finish before the project restart is refused.
        if (schedulerInfo.getCalendar().isEnforceProjectStart() &&
            reendDate.before(getProjectRestart()))
        {
            return false;
        }

        if (!schedulerInfo.getCalendar().isRespectConstraints())
          return true;

        String cType = taskData.getConstraintType1();

        // Only the first slot is checked; no code, CS_NONE or CS_ALAP accept any finish.
        if (cType == null ||
            cType.equals("CS_NONE") ||
            cType.equals("CS_ALAP"))
            return true;

        if (sCode.equals("TK_NotStart") ||
            sCode.equals("TK_Active"))
        {
            Calendar cal1 = null;
            try
            {
              cal1 = CalendarUtil.CALENDAR_POOL.pop();
              cal1.setTime(taskData.getConstraintDate1());

              // On daily schedules the constraint date moves one day later; then CS_MEO and
              // CS_MANDFIN need an exact match, CS_MEOB refuses later finishes, and CS_MEOA,
              // CS_MSO and CS_MSOA refuse earlier ones. Example: a constraint on day 5 becomes day
              // 6, so CS_MEOB accepts day 6 and refuses day 7.
              if (!(schedulerInfo.getCalendar().isHourly()))
                  cal1.add(Calendar.DATE, 1);

              if (cType.equals("CS_MEO") ||
                  cType.equals("CS_MANDFIN"))
              {
                  if (!(reendDate.equals(cal1.getTime())))
                      return false;
              }
              else if (cType.equals("CS_MEOB"))
              {
                  if (reendDate.after(cal1.getTime()))
                      return false;
              }
              else if ((cType.equals("CS_MEOA") ||
                       cType.equals("CS_MSO") ||
                       cType.equals("CS_MSOA")) &&
                       reendDate.before(cal1.getTime()))
              {
                  return false;
              }
            }
            finally
            {
              CalendarUtil.CALENDAR_POOL.push(cal1);
            }
        }

        return true;
    }

    /**
     * Checks if the specified Actual End date is valid.
     * The Actual End date is invalid if there is no resume date but an
     * actual duration, or if it is before the resume date or the actual start.
     *
     * @param actEndDate new date
     * @return true if the Actual End date is valid
     */
    public boolean isValidActualEnd(Date actEndDate)
    {
        // A null end is always valid.
        if (actEndDate == null)
          return true;

        Date resumeDate = taskData.getResumeDate();
        // Without a resume date, a suspended task cannot have an actual end.
        if (resumeDate == null && taskData.getSuspendDate() != null)
            return false;

        // Example: resume day 8 refuses an end on day 7; with no resume date, start day 3 refuses
        // an end on day 2.
        if (resumeDate != null && actEndDate.before(resumeDate))
            return false;

        Date actStartDate = taskData.getActualStart();
        if (actStartDate != null && actEndDate.before(actStartDate))
            return false;

        return true;
    }

    /**
     * Test whether the activity has a resource of the given type.
     *
     * @param rsrcType the resource type
     * @param ignore {@code true} to accept any resource
     * @return {@code true} if a matching resource is assigned
     */
    public boolean hasResourceType(String rsrcType, boolean ignore)
    {
        if (resources == null || resources.length == 0)
            return false;

        // With ignore set, any resource counts and rsrcType is never looked at; setActualStart
        // calls it that way with null.
        if(ignore) return true;

        for (TaskResourceScheduler tr : resources)
        {
            if (tr.getTaskRsrcData().getResourceType().equals(rsrcType))
                return true;
        }
        return false;
    }

    /**
     * Test for the presence of a driving resource on an activity.
     * @return true if the logic has a driving resource
     */
    public boolean hasDrivingResource()
    {
        if (resources == null || resources.length == 0)
            return false;

        // Only the exact flag Y counts here, while setFinishDate, applyTargetEnd and setActualEnd
        // treat any flag other than N as driving.
        for (TaskResourceScheduler tr : resources)
        {
            if (tr.getTaskRsrcData().getDriving().equals("Y"))
                return true;
        }
        return false;
    }


    /**
    * Updates the finish date for activity and its resources.
    */
    public void setFinishDate(Date reendDate)
        throws PhoenixException
    {
        // A finish refused by isValidFinish is ignored without notice.
        if (! isValidFinish(reendDate))
            return;

        String tType = taskData.getTaskType();

        // Milestones take the finish as both early dates before the resource step.
        if (tType.equals("TT_Mile") ||
            tType.equals("TT_FinMile"))
        {
            taskData.setEarlyStart(reendDate);
            taskData.setEarlyFinish(reendDate);
        }

        Double remainDrtn = ZERO_DOUBLE;
        Date maxFinishDate = null;
        Date finishDate = null;

        if (resources != null && resources.length != 0)
        {
            boolean canMoveFinish = canMoveFinish();
            Date curReendDate = taskData.getEarlyFinish();
            for (TaskResourceScheduler tr : resources)
            {
                // A resource is moved when it is not flagged N, has no remaining end, or ends
                // exactly with the task.
                if (! (tr.getTaskRsrcData().getDriving().equals("N")) ||
                    tr.getTaskRsrcData().getRemainingEnd() == null ||
                    tr.getTaskRsrcData().getRemainingEnd().equals(curReendDate))
                {
                    // In a dirty reschedule the resource just takes the new end; otherwise
                    // canMoveFinish decides whether its end moves, and its finish is recomputed
                    // from its remaining start.
                    if (schedulerInfo.isDirty())
                        tr.setRemainingEndDate(this, reendDate);
                    else
                    {
                        Calendar2 cal = tr.getCalendar(this);

                        if (canMoveFinish)
                        {
                            tr.setRemainingEndDate(this, reendDate);
                            remainDrtn = tr.getRemainingDuration(this);
                            finishDate = new Date(CalendarUtil.getFinishDate(cal, tr.getTaskRsrcData().getRemainingStart(), remainDrtn.longValue()).getTime());
                        }
                        else
                        {
                            remainDrtn = CalendarUtil.getDuration(cal, tr.getTaskRsrcData().getRemainingStart(),
                                                         tr.getTaskRsrcData().getRemainingEnd()).doubleValue();
                            finishDate = new Date(CalendarUtil.getFinishDate(cal, tr.getTaskRsrcData().getRemainingStart(), remainDrtn.longValue()).getTime());
                        }

                        if (maxFinishDate == null ||
                            finishDate.after(maxFinishDate))
                        {
                            maxFinishDate = finishDate;
                        }
                    }
                }
            }

            if (maxFinishDate != null)
            {
                remainDrtn = CalendarUtil.getDuration(getEffectiveCalendar(), taskData.getEarlyStart(), maxFinishDate).doubleValue();
            }
        }

        // without a driving resource, the finish is taken as given
        if (! hasDrivingResource())
        {
            // Without a Y-flagged resource the finish is stored as given and the remaining
            // duration is measured from the early start to it.
            taskData.setEarlyFinish(reendDate);
            remainDrtn = CalendarUtil.getDuration(getEffectiveCalendar(), taskData.getEarlyStart(), reendDate).doubleValue();
            taskData.setRemainingDuration(remainDrtn);
        }

        // The early finish and resource dates are then derived again from the early start, which
        // can replace the finish stored above.
        updateRestartAndResources();
    }


    /**
     * Sets or clears the actual end and keeps status and resources in step: null reopens a
     * complete task and resets milestones, while a date completes the task and adjusts resource
     * actual ends before the roll-up.
     */
    public void setActualEnd(Date actEndDate)
    {
        String tType = this.taskData.getTaskType();

        if (actEndDate == null)
        {
            // Clearing on a milestone wipes both actual dates and sets not started directly.
            if (tType.equals("TT_Mile") ||
                tType.equals("TT_FinMile"))
            {
                this.taskData.setActualStart((Date)null);
                this.taskData.setActualEnd((Date)null);
                taskData.setStatusCode("TK_NotStart");
                return;
            }

            // For other tasks, clearing only turns a complete status into active; the actual end
            // field itself is not written here.
            if ("TK_Complete".equals(taskData.getStatusCode()))
                taskData.setStatusCode("TK_Active");
        }
        else
        {
            // Non-milestones must pass isValidActualEnd; refused dates are ignored.
            if (!tType.equals("TT_Mile") && !tType.equals("TT_FinMile") && !isValidActualEnd(actEndDate))
                return;

            if (tType.equals("TT_Mile") ||
                    tType.equals("TT_FinMile"))
            {
                this.taskData.setActualStart(actEndDate);
                this.taskData.setActualEnd(actEndDate);
                changeStatus("TK_Complete");
                return;
            }

            // changeStatus fills a missing actual end from the early dates, so the resource
            // comparison below has a current end to measure against.
            if (!"TK_Complete".equals(taskData.getStatusCode()))
                changeStatus("TK_Complete");

            if (resources != null && resources.length != 0)
            {
                for (TaskResourceScheduler tr : resources)
                {
                    Date curActEndDate = taskData.getActualEnd();
                    Date trActEndDate = tr.getTaskRsrcData().getActualEnd();

                    // As in applyTargetEnd, resources not flagged N or ending with the task move:
                    // extending lifts only those ending on or after the old end, and shortening
                    // trims only those ending after the new end.
                    if (trActEndDate != null && (!tr.getTaskRsrcData().getDriving().equals("N") ||
                                tr.getTaskRsrcData().getActualEnd().equals(curActEndDate)))
                    {
                        if (actEndDate.after(curActEndDate))
                        {
                            if (!trActEndDate.before(curActEndDate))
                                tr.getTaskRsrcData().setActualEnd(actEndDate);
                        }
                        else if (trActEndDate.after(actEndDate))
                            tr.getTaskRsrcData().setActualEnd(actEndDate);
                    }
                }
            }

            this.taskData.setActualEnd(actEndDate);

            // The roll-up may then replace the actual dates with the resource extremes.
            updateActualsFromResources();
        }
    }

    /**
     *  change activity status
     */
    public void changeStatus(String newStatus)
    {
        if (newStatus.equals("TK_NotStart"))
        {
            // tasks with actual quantities keep their status
            Double actWorkQty = taskData.getActualWorkQty();
            if (actWorkQty == null)
                actWorkQty = ZERO_DOUBLE;
            Double actEquipQty = taskData.getActualEquipQty();
            if (actEquipQty == null)
                actEquipQty = ZERO_DOUBLE;
            Double actMatQty = taskData.getActualMatQty();
            if (actMatQty == null)
                actMatQty = ZERO_DOUBLE;
            // Example: 0 labour, 2.5 equipment and 0 material sum to 2.5, so the request is
            // ignored, and because the method returns here the status code is not changed either.
            if (actWorkQty + actEquipQty + actMatQty > 0.0)
                return;

            // Milestones are never set to not started through this method.
            String taskTypeCode = this.taskData.getTaskType();
            if (taskTypeCode.equals("TT_Mile") || taskTypeCode.equals("TT_FinMile"))
                return;

        	// From active: actual dates, resume start and external late finish are cleared, status
        	// RV_OK is set, percent complete is zeroed unless the project's driving flag is Y, and
        	// resource actual dates are wiped.
        	if (this.taskData.getStatusCode().equals("TK_Active"))
        	{
            	this.taskData.setActualStart((Date)null);
                this.taskData.setActualEnd((Date)null);

                this.taskData.setResumeStart((Date)null);
                this.taskData.setExternalLateFinish((Date)null);
                this.taskData.setReviewStatus("RV_OK");

                if (!this.schedulerInfo.getProjects().get(taskData.getProjectId()).getDrivingFlag().equals("Y"))
                  this.taskData.setPercentComplete(ZERO_DOUBLE);

            	if (this.resources != null)
            	{
                    for (TaskResourceScheduler taskRsrc : resources)
                    {
                        taskRsrc.getTaskRsrcData().setActualStart((Date)null);
                        taskRsrc.getTaskRsrcData().setActualEnd((Date)null);
                    }
            	}
            }
            else if (this.taskData.getStatusCode().equals("TK_Complete"))
            {
                // From complete: the old actual end, or the data date, becomes both early dates
                // and both constraint dates, and resources collapse their remaining and late dates
                // onto it.
                Date date;
                if (this.taskData.getActualEnd() != null)
                    date = this.taskData.getActualEnd();
                else
                    date = this.getProjectRestart();

                this.taskData.setEarlyStart(date);
                this.taskData.setEarlyFinish(date);
                this.taskData.setConstraintDate2(date);
                this.taskData.setConstraintDate1(date);
                this.taskData.setActualStart((Date)null);
                this.taskData.setActualEnd((Date)null);

                this.taskData.setResumeStart((Date)null);
                this.taskData.setExternalLateFinish((Date)null);
                this.taskData.setReviewStatus("RV_OK");

                if (!this.schedulerInfo.getProjects().get(taskData.getProjectId()).getDrivingFlag().equals("Y"))
                  this.taskData.setPercentComplete(ZERO_DOUBLE);

                if (this.resources != null)
                {
                    for (TaskResourceScheduler taskRsrc : resources)
                    {
                        taskRsrc.getTaskRsrcData().setActualStart((Date)null);
                        taskRsrc.getTaskRsrcData().setActualEnd((Date)null);
                        Date date1 = this.taskData.getEarlyStart();
                        taskRsrc.getTaskRsrcData().setRemainingStart(date1);
                        taskRsrc.getTaskRsrcData().setRemainingEnd(date1);
                        taskRsrc.getTaskRsrcData().setRemainingLateStart(date1);
                        taskRsrc.getTaskRsrcData().setRemainingLateEnd(date1);
                    }
                }
            }
        }
        else if (newStatus.equals("TK_Active"))
        {
            // Only a not-started task is activated; milestones go straight to complete instead,
            // and other tasks take their early start as actual start.
            if (this.taskData.getStatusCode().equals("TK_NotStart"))
            {
                String taskTypeCode = taskData.getTaskType();
                if (taskTypeCode.equals("TT_Mile") ||
                    taskTypeCode.equals("TT_FinMile"))
                {
                    changeStatus("TK_Complete");
                    return;
                }

                // the actual start defaults to the early start
                this.taskData.setActualStart(this.taskData.getEarlyStart());
                this.taskData.setActualEnd((Date)null);

                Date date = this.taskData.getEarlyStart();

                if (this.resources != null)
                {
                    for (TaskResourceScheduler taskRsrc : resources)
                    {
                        // Resources whose remaining start is not after the task's early start take
                        // their remaining start as actual start.
                        Date date1 = taskRsrc.getTaskRsrcData().getRemainingStart();
                        if (!(date.before(date1)))
                            taskRsrc.getTaskRsrcData().setActualStart(date1);

                        this.taskData.setActualEnd((Date)null);
                    }
                }
            }
        }

        else if (newStatus.equals("TK_Complete"))
        {
            Project2 pr = this.schedulerInfo.
                getProjects().get(taskData.getProjectId());

            // a reviewed task keeps its status when review is not allowed
            if ("N".equals(pr.getReviewFlag()) && "RV_Review".equals(
                taskData.getReviewStatus()) && taskData.getReviewDate() != null)
            {
                // A project that disallows it leaves a task with status RV_Review and a set date
                // unchanged, including its status code.
                return;
            }

            // A missing actual start takes the early start, and a missing actual end takes the
            // later of the early finish and the actual start.
            if (taskData.getActualStart() == null)
                taskData.setActualStart(taskData.getEarlyStart());

            if (taskData.getActualEnd() == null)
            {
                Date date = taskData.getEarlyFinish();
                Date date1 = taskData.getActualStart();

                if (!date.before(date1))
                    taskData.setActualEnd(date);
                else
                    taskData.setActualEnd(date1);
            }

            // Percent complete becomes 100 unless the project's driving flag is Y.
            if (!"Y".equals(pr.getDrivingFlag()))
              taskData.setPercentComplete(Double.valueOf(100.0));

            // clear the remaining fields as it makes no sense to have
            // remaining numbers on a completed activity.
            taskData.setRemainingDuration(ZERO_DOUBLE);
            taskData.setRemainingWorkQty(ZERO_DOUBLE);
            taskData.setRemainingEquipQty(ZERO_DOUBLE);
            // The early start is saved before clearing, so resources without an actual start can
            // take it.
            Date earlyStart = taskData.getEarlyStart();
            taskData.setEarlyStart((Date)null);
            taskData.setEarlyFinish((Date)null);
            taskData.setConstraintDate2((Date)null);
            taskData.setConstraintDate1((Date)null);
            taskData.setResumeStart((Date)null);

            taskData.setTotalFloat(null);
            setFreeFloat(null);

            taskData.setReviewStart((Date)null);
            taskData.setReviewDate((Date)null);
            taskData.setPlannedStart((Date)null);
            taskData.setPlannedEnd((Date)null);

            taskData.setReviewStatus("RV_OK");

            if (this.resources != null)
            {
                for (TaskResourceScheduler taskRsrc : resources)
                {
                    // set the start if not there
                    if (taskRsrc.getTaskRsrcData().getActualStart() == null)
                        taskRsrc.getTaskRsrcData().setActualStart(earlyStart);

                    // set the end if not there
                    if (taskRsrc.getTaskRsrcData().getActualEnd() == null)
                    {
                        // A resource without an actual end takes the later of its actual start and
                        // remaining end, or whichever of the two is known.
                        Date date = taskRsrc.getTaskRsrcData().getActualStart();
                        Date date1 = taskRsrc.getTaskRsrcData().getRemainingEnd();

                        if (date != null && (date1 == null || !date.before(date1)))
                            taskRsrc.getTaskRsrcData().setActualEnd(date);
                        else
                            taskRsrc.getTaskRsrcData().setActualEnd(date1);
                    }

                    // clears the remaining information for every resource.
                    taskRsrc.getTaskRsrcData().setRemainingStart((Date)null);
                    taskRsrc.getTaskRsrcData().setRemainingEnd((Date)null);
                    taskRsrc.getTaskRsrcData().setRemainingLateStart((Date)null);
                    taskRsrc.getTaskRsrcData().setRemainingLateEnd((Date)null);
                    taskRsrc.getTaskRsrcData().setRemainingQty(ZERO_DOUBLE);
                    taskRsrc.getTaskRsrcData().setRemainingFlag((String)null);
                }
            }
        }

        // Reached for every request that did not return early, including unknown codes, which are
        // stored as given.
        this.taskData.setStatusCode(newStatus);
    }


    /**
     * Set the target values from the early dates, the remaining duration
     * and the remaining quantities.
     */
    public void resetToTarget()
    {
        // Resources reset first, then the task copies its early dates, remaining duration and
        // remaining quantities into its target fields.
        if (resources != null)
        {
            for (TaskResourceScheduler tr : resources)
                tr.resetDates();
        }
        taskData.setTargetStart(taskData.getEarlyStart());
        taskData.setTargetEnd(taskData.getEarlyFinish());
        taskData.setTargetDuration(taskData.getRemainingDuration());
        taskData.setTargetWorkQty(taskData.getRemainingWorkQty());
        taskData.setTargetEquipQty(taskData.getRemainingEquipQty());
    }


    /**
     * Save the current early dates and rebuild the early dates from the
     * saved restart.
     *
     * @throws PhoenixException if there is an error
     */
    public void restorePlanned()
        throws PhoenixException
    {
        // The current early window is saved in the planned fields before anything is rebuilt.
        taskData.setPlannedStart(this.taskData.getEarlyStart());
        taskData.setPlannedEnd(this.taskData.getEarlyFinish());
        // The late dates take the current (backward pass) dates.
        taskData.setConstraintDate2(this.taskData.getEarlyStart());
        taskData.setConstraintDate1(this.taskData.getEarlyFinish());

        // Each resource copies its remaining dates into its remaining late dates.
        if (resources != null)
        {
            for (TaskResourceScheduler resource : resources)
            {
                TaskResource taskRsrcData = resource.getTaskRsrcData();

                taskRsrcData.setRemainingLateStart(taskRsrcData.getRemainingStart());
                taskRsrcData.setRemainingLateEnd(taskRsrcData.getRemainingEnd());
            }
        }

        // The early finish is temporarily set to the saved forward finish before
        // updateRestartAndResources; it is restored only when finishMoved is set.
        taskData.setEarlyFinish(this.taskData.getEarlyEndDate());

        // The rebuild starts from the saved early start, or from the project first date when none
        // was saved.
        Date restart = this.taskData.getEarlyStartDate();

        if (restart == null)
        {
            Project2 pr = this.schedulerInfo
                                  .getProjects().get(taskData.getProjectId());
            restart = pr.getProjectFirstDate();
        }

        this.taskData.setEarlyStart(restart);

        updateRestartAndResources();

        // The saved early end is put back only when the last applyFinishDrivingPred call moved the
        // finish.
        if (this.finishMoved)
        {
            taskData.setEarlyFinish(this.taskData.getEarlyEndDate());
        }

        // Resources restore their saved dates last, after the task dates were rebuilt.
        for (int i = 0; resources != null && i < resources.length; i++)
        {
            resources[i].restoreSavedDates();
        }
    }

    /**
     * Compute the free float of this logic. LOE tasks, tasks using the expected
     * finish and mandatory dated tasks get zero float.
     *
     * @exception PhoenixException is there is a calculation error
     */
    public void computeFreeFloat()
        throws PhoenixException
    {

        String taskType = taskData.getTaskType();

        // LOE tasks, tasks using an expected finish and mandatory-dated tasks get zero float.
        if (!"TT_LOE".equals(taskType) && !useExpectedFinish() && !isMandatoryDated())
        {
            // Double.MAX_VALUE is only a starting value; the smallest relationship lag duration
            // among successors replaces it.
            double freeFloat = Double.MAX_VALUE;
            TaskRelationship[] successors = getSuccessors();

            boolean ffSet = false;

            // go through the successors and find the smallest float.
            for (TaskRelationship successor : successors)
            {
              // Null results are skipped, so 6, null and 3 give 3.
              Double relFF = successor.computeLagDuration();

              if ((relFF != null) && (relFF < freeFloat))
              {
                freeFloat = relFF;
                ffSet = true;
              }
            }

            // without successor floats, measure up to the project data date.
            if (!ffSet)
            {
              // The span is measured on the effective calendar from the early finish to the
              // project data date.
              Calendar2 cal = getEffectiveCalendar();
              Project2 proj = schedulerInfo.getProjects().get(taskData.getProjectId());
              freeFloat = CalendarUtil.getDurationDelta(cal, taskData.getEarlyFinish(), proj.getProjectDataDate()).doubleValue();
            }

            // setFreeFloat stores a negative float as zero.
            setFreeFloat(Double.valueOf(freeFloat));
            return;
        }

        setFreeFloat(ZERO_DOUBLE);
    }


    /**
     * Compute the total float of this logic according to the float type.
     *
     * @throws PhoenixException if there is a calculation error
     */
    public void computeTotalFloat()
        throws PhoenixException
    {
        // FT_SS uses start float, FT_MIN the smaller of start float and finish float (start 5 and
        // finish 3 give 3), and any other type uses finish float.
        if ("FT_SS".equals(schedulerInfo.getCalendar().getFloatType()))
        {
          taskData.setTotalFloat(getTotalFloatDelta());
        }
        else if ("FT_MIN".equals(schedulerInfo.getCalendar().getFloatType()))
        {
          if ((schedulerInfo.getCalendar().isDrivenByActuals() ||
              schedulerInfo.getCalendar().isActualsOnly()) && taskData.getActualStart() != null)
          {
            taskData.setTotalFloat(getFreeFloatDelta());
          }

          Double d1 = getTotalFloatDelta();
          Double d2 = getFreeFloatDelta();

          if (d1.compareTo(d2) < 0)
            taskData.setTotalFloat(d1);
          else
            taskData.setTotalFloat(d2);
        }
        else
        {
          taskData.setTotalFloat(getFreeFloatDelta());
        }
    }

    /**
     * Mark this task as driving and recursively mark its driving predecessors.
     */
    public void markCritical() throws PhoenixException
    {
        // The flag doubles as a visited mark, so a task reached twice, or a relationship cycle,
        // stops the recursion.
        if (taskData.getDrivingPathFlag().equals("Y"))
          return;

        taskData.setDrivingPathFlag("Y");

        if (this.predecessors != null)
        {
            Iterator<TaskRelationship> it= this.predecessors.iterator();
            while (it.hasNext())
            {
                TaskRelationship dependency = it.next();

                Integer predTaskID = dependency.getPredTaskId();
                // Only predecessors present in the task-id map and whose relationship is flagged Y
                // are followed; the recursion depth equals the length of the driving chain.
                if (schedulerInfo.getTasksById().containsKey(predTaskID) &&
                        dependency.getDrivingFlag().equals("Y"))
                {
                    TaskLogic predTask = schedulerInfo.getCriticalTasks().get(predTaskID);

                    predTask.markCritical();
                }
            }
        }
    }


    /**
     * Clear the early, late and float values of the activity and the
     * resources' actual dates.
     */
    public void clearActuals()
    {
        // Early, constraint-date, resume and float fields are cleared.
        taskData.setEarlyStart((Date)null);
        taskData.setEarlyFinish((Date)null);
        taskData.setConstraintDate2((Date)null);
        taskData.setConstraintDate1((Date)null);
        taskData.setResumeStart((Date)null);

        taskData.setTotalFloat(null);
        setFreeFloat(null);

        // The review and planned dates survive only under retained logic; resources then clear
        // their actual dates.
        if (! schedulerInfo.getCalendar().isRetainedLogic())
        {
            taskData.setReviewStart((Date)null);
            taskData.setReviewDate((Date)null);
            taskData.setPlannedStart((Date)null);
            taskData.setPlannedEnd((Date)null);
        }

        if (resources != null && resources.length > 0)
        {
            for (TaskResourceScheduler tr : resources)
                tr.clearActualDates();
        }
    }


    /**
     * Select the finish date based on the successor driving dependencies.
     */
    public Date getSuccessorDrivenFinish()
        throws PhoenixException
    {
        java.util.Date dependRestart = null;
        java.util.Date dependReend = null;

        // Null when there is no successor or none gives a bound.
        if (successors != null && !successors.isEmpty())
        {
            Iterator<TaskRelationship> it = successors.iterator();

            while (it.hasNext())
            {
                TaskRelationship dependency = it.next();
                TaskLogic succTask =
                        schedulerInfo.getCriticalTasks().get(dependency.getSuccTaskId());

                // ignore LOEs for the pass
                if (succTask.taskData.getTaskType().equals("TT_LOE") ||
                      succTask.isPaused() && isSkippableLoe(succTask))
                    continue;

                String depType = getDependencyType(dependency, this, succTask);

                Date startDate = null;
                Date endDate = null;
                // The lag is unboxed without a null check, so each relationship must carry a lag
                // here.
                Double lag = dependency.getLag();

                // Each successor gives a lagged bound: FF its late-side date as an end, SF its
                // late-side date as a start, SS its early-side date as a start, FS or null its
                // early-side date as an end; under actuals-only a successor that already has the
                // relevant actual date gives nothing.
                if (depType != null && !depType.equals("PR_FS"))
                {
                    if (depType.equals("PR_FF"))
                    {
                        if (!schedulerInfo.getCalendar().isActualsOnly() ||
                                succTask.taskData.getActualEnd() == null)
                        {
                            endDate = succTask.getLateBound(true);

                            if (lag.doubleValue() != 0.0)
                                endDate = applyLag(dependency, this, succTask, endDate, false, false);
                        }
                    }
                    else if (depType.equals("PR_SF"))
                    {
                        if (!schedulerInfo.getCalendar().isActualsOnly() ||
                             succTask.taskData.getActualEnd() == null)
                        {
                            startDate = succTask.getLateBound(true);

                            if (lag.doubleValue() != 0.0)
                                startDate = applyLag(dependency, this, succTask, startDate, false, false);
                        }
                    }
                    else if (depType.equals("PR_SS") &&
                             (!schedulerInfo.getCalendar().isActualsOnly() ||
                              succTask.taskData.getActualStart() == null))
                    {
                        startDate = succTask.getEarlyBound(true);

                        if (lag.doubleValue() != 0.0)
                            startDate = applyLag(dependency, this, succTask, startDate, false, false);
                    }
                }
                else if (!schedulerInfo.getCalendar().isActualsOnly() ||
                         succTask.taskData.getActualStart() == null)
                {
                    endDate = succTask.getEarlyBound(true);

                    if (lag.doubleValue() != 0.0)
                        endDate = applyLag(dependency, this, succTask, endDate, false, false);
                }

                // Running minima of the start and end bounds.
                if (startDate != null && (dependRestart == null || startDate.before(dependRestart)))
                    dependRestart = startDate;

                if (endDate != null && (dependReend == null || endDate.before(dependReend)))
                    dependReend = endDate;

                Calendar2 cal = getEffectiveCalendar();

                // convert a driving start into a finish through the duration
                if (dependReend == null && dependRestart != null)
                {
                    dependReend = CalendarUtil.getFinishDate(cal, dependRestart, (long)(taskData.getRemainingDuration().doubleValue()*3.6E06));
                    continue;
                }

                if (dependRestart != null && dependReend != null)
                {
                    java.util.Date depStartEnd = CalendarUtil.getFinishDate(cal, dependRestart,
                                                                            (long)(taskData.getRemainingDuration().doubleValue()*3.6E06));

                    if (dependReend.after(depStartEnd))
                    {
                        dependReend = depStartEnd;
                    }
                }
            }

            if (dependReend == null)
                return null;

            // A new Date is built from the time value of the result.
            return new Date(dependReend.getTime());
        }

        return null;
    }

    /**
     * A paused task is skippable depending on the schedule date type.
     *
     * @param pred is the task to test
     * @return true if scheduler settings indicate that we must skip the task
     */
    public boolean isSkippableLoe(TaskLogic pred)
    {
        // A task that is not paused is never skippable.
        if (! pred.paused)
            return false;

        // A paused task is skippable under every schedule date type except SD_Both.
        if (! schedulerInfo.getCalendar().getScheduleDateType().equals("SD_Both"))
          return true;

        Project2 pr = schedulerInfo
                            .getProjects().get(taskData.getProjectId());

        if (!pr.getWorkStatus().equals("WS_Whatif") &&
            !pr.getWorkStatus().equals("WS_Requested"))
          return false;

        return false;
    }


   /**
    * Returns the working duration between the actual (or planned) start and
    * the actual (or planned) end.
    *
    * @return the duration
    */
    public Double getCompletionDuration()
        throws PhoenixException
    {
      // Suspend-aware working time on the effective calendar between the status-dependent start
      // and end.
      return SuspendAwareDuration.calculateWorkingDuration(getEffectiveCalendar(),
            getActualOrPlannedStart(), getActualOrPlannedEnd(), this, false).doubleValue();
    }


    /**
     * Get the date up to which the activity has progressed.
     *
     * @return the progress date, or null if not started
     */
    public Date getActualDate()
    {
        String status = taskData.getStatusCode();

        // Active: the data date when the task started before it but its early start lies after it,
        // otherwise the early start. Example: actual start day 3, data date day 10, early start
        // day 12 give day 10.
        if(status.equals("TK_Active"))
        {
            Date dt = getProjectRestart();
            if (taskData.getActualStart().before(dt) && taskData.getEarlyStart().after(dt))
                return dt;

            return taskData.getEarlyStart();
        }

        // Complete gives the actual end; any other status gives null.
        if (status.equals("TK_Complete"))
            return taskData.getActualEnd();

        return null;
    }

    /**
     * Get the working duration from the actual start to the progress date.
     *
     * @return the actual duration
     */
    public Double getActualDuration()
        throws PhoenixException
    {
      String status = taskData.getStatusCode();

      // Other statuses report zero.
      if (!(status.equals("TK_Active")) &&
          (!(status.equals("TK_Complete"))))
      {
        return ZERO_DOUBLE;
      }

      // The span runs from the actual start to getActualDate, and negative results are floored at
      // zero.
      double dur = SuspendAwareDuration.calculateWorkingDuration(getEffectiveCalendar(),
          taskData.getActualStart(), getActualDate(), this, true).doubleValue();

      if (dur < 0.0)
        dur = 0.0;

      return dur;
    }

    /**
     * Compute the duration variance between the early finish and the baseline finish.
     **/
    public Double getVarianceDuration()
        throws PhoenixException
    {
      // Signed working-time delta from the early finish to the baseline finish on the effective
      // calendar; null when either date is missing.
      if (taskData.getEarlyFinish() != null &&
          taskData.getBaselineFinish() != null)
      {
        return CalendarUtil.getDurationDelta(getEffectiveCalendar(),
            taskData.getEarlyFinish(), taskData.getBaselineFinish()).doubleValue();
      }
      return null;
    }


    /**
     * Get the percent complete according to the status.
     *
     * @return the percent complete
     */
    public Double getStatusPercent()
    {
        String status = taskData.getStatusCode();

        if (status.equals("TK_NotStart"))
            return ZERO_DOUBLE;

        // Active tasks use computePercent on remaining against target duration; 30 remaining of
        // 120 gives 75.
        if (status.equals("TK_Active"))
            return computePercent(taskData.getRemainingDuration(), taskData.getTargetDuration());

        if (status.equals("TK_Complete"))
            return 100.0;

        return ZERO_DOUBLE;
    }

    /**
     * Return the actual duration as a percentage of the target duration.
     *
     * @return the duration percent complete
     */
    public Double getDurationPercent()
        throws PhoenixException
    {
      Double actDrtn = getActualDuration();
      Double baseDrtn = taskData.getTargetDuration();

      // Example: 12 h actual over a 48 h target gives 25; there is no clamp, so 60 over 48 gives
      // 125.
      if (baseDrtn != null && !baseDrtn.equals(ZERO_DOUBLE))
      {
        if (actDrtn == null)
          return ZERO_DOUBLE;

        return actDrtn * 100.0 / baseDrtn;
      }

      return ZERO_DOUBLE;
    }


    /**
     *  return the units percent complete (labor and equipment)
     */
    public Double getUnitsPercent()
    {
        Double actWorkQty = taskData.getActualWorkQty();
        Double actEquipQty = taskData.getActualEquipQty();
        Double remainWorkQty = taskData.getRemainingWorkQty();
        Double remainEquipQty = taskData.getRemainingEquipQty();

        actWorkQty = (actWorkQty == null) ? ZERO_DOUBLE : actWorkQty;
        actEquipQty = (actEquipQty == null) ? ZERO_DOUBLE : actEquipQty;
        remainWorkQty = (remainWorkQty == null) ? ZERO_DOUBLE : remainWorkQty;
        remainEquipQty = (remainEquipQty == null) ? ZERO_DOUBLE : remainEquipQty;

        // Labour and equipment are pooled and material is left out: actual 30 and 10 with
        // remaining 60 and 0 give 40 of 100, that is 40.
        return computeUnitsPercent(Double.valueOf(actWorkQty.doubleValue() + actEquipQty.doubleValue()),
                                   Double.valueOf(remainWorkQty.doubleValue() + remainEquipQty.doubleValue()));
    }

    /**
     * Compute the consumed part of a total as a percentage, clamped
     * between 0 and 100. Returns 0 if the remaining value is not below the total.
     *
     * @param remainValue the remaining quantity
     * @param totalValue the total quantity
     *
     * @return  the % value of the quantity consumed
     */
    public Double computePercent(Double remainValue, Double totalValue)
    {
        double remain = 0.0;

        if (remainValue == null)
            remainValue = ZERO_DOUBLE;

        if (totalValue == null)
            totalValue = ZERO_DOUBLE;

        // Remaining at or above the total gives zero, which also covers a zero total with nothing
        // remaining.
        if (remainValue >= totalValue)
            return ZERO_DOUBLE;

        if (totalValue.doubleValue() == 0.0)
            return ZERO_DOUBLE;

        // Example: remaining 30 of 120 gives (120 - 30) * 100 / 120 = 75; a negative remaining can
        // push the result past 100, which is clamped below.
        remain = (totalValue - remainValue) * 100.0 / totalValue;

        if (remain < 0.0)
            remain = 0.0;

        if (remain > 100.0)
            remain = 100.0;

        return remain;
    }



    /**
     * Compute the units-based % complete from actual and remaining quantities.
     *
     * @param actValue act Quantity
     * @param remainValue remain quantity
     * @return  the % value of the quantity consumed
     */
    public Double computeUnitsPercent(Double actValue, Double remainValue)
    {
        // The total is actual plus remaining; both values are unboxed, so neither may be null.
        return clampPercent(actValue, Double.valueOf(actValue.doubleValue() + remainValue.doubleValue()));
    }

    /**
     * Clamps the percent-based value to be between 0.0 and 100.
     *
     * @param actValue actual Quantity
     * @param totalValue total Quantity
     *
     * @return  the % value of the quantity consumed
     */

    public Double clampPercent(Double actValue, Double totalValue)
    {
        double cmpPct;

        // Example: 50 of 40 gives 125, clamped to 100; a zero total gives 0.
        if (totalValue.doubleValue() == 0.0)
            cmpPct = 0.0;
        else
           cmpPct = actValue * 100.0 / totalValue;

        if (cmpPct < 0.0)
            cmpPct = 0.0;
        else if (cmpPct > 100.0)
            cmpPct = 100.0;

        return cmpPct;
    }

    /**
     *  get the time-based % complete
     */
    public Double getTimePercent()
        throws PhoenixException
    {
        Date start = taskData.getTargetStart();
        Date end = taskData.getTargetEnd();
        Date data = this.getProjectRestart();

        if (start != null && end != null && data != null)
        {
            // A start after the end is treated as a zero-length range at the start.
            if (start.after(end))
                end = start;

            // A data date on or after the end gives 100 and one on or before the start gives 0; in
            // between, the working hours elapsed over the total are used, so 10 of 40 gives 25.
            if (!data.before(end))
                return 100.0;

            if (!data.after(start))
                return ZERO_DOUBLE;

            if (!start.equals(end))
            {
                Calendar2 cal = getEffectiveCalendar();
                double totDrtn = CalendarUtil.getDuration(cal, start, end).doubleValue();

                if (totDrtn > 0.0)
                {
                    double curDrtn = CalendarUtil.getDuration(cal, start, data).doubleValue();
                    return curDrtn * 100.0 / totDrtn;
                }

                return ZERO_DOUBLE;
            }
        }

        return ZERO_DOUBLE;
    }

    /**
     * get the percent complete of the selected percent complete type
     */
    public Double getCpPercent()
    {
        // The code from getConstraintCode selects the percent type: CP_Drtn uses the status-based
        // percent, CP_Units the units percent, any other code the stored value.
        String s = taskData.getConstraintCode();
        if (s.equals("CP_Drtn"))
            return getStatusPercent();
        if (s.equals("CP_Units"))
            return getUnitsPercent();
        return taskData.getCpPercentValue();
    }


    /**
     * Test whether this activity is critical
     * @return a Y/N value
     */
    public String getCriticalFlag()
    {
        // LOE tasks, a missing total float, a complete status or a missing project give N.
        if (taskData.getTaskType().equals("TT_LOE"))
          return "N";

        if (taskData.getTotalFloat() == null)
          return "N";

        // Completed activities cannot be on the Critical Path
        if ("TK_Complete".equals(taskData.getStatusCode()))
            return "N";

        Project2 pr = schedulerInfo
                                   .getProjects().get(taskData.getProjectId());
        if (pr == null)
            return "N";

        // Projects with critical type CT_DrivPath return the flag set by markCritical.
        if (pr.getCriticalType().equals("CT_DrivPath"))
        {
          return taskData.getDrivingPathFlag();
        }

        // Other projects compare total float with the project threshold: float 0 with threshold 0
        // gives Y, float 8 gives N.
        if (taskData.getTotalFloat() <= pr.getCriticalThreshold())
            return "Y";

        return "N";
    }

    public static double roundTo(double value)
    {
        // Multiplies by THOUSAND, rounds to the nearest long with Math.round, which rounds halves
        // upward, and divides back by THOUSAND.
        return Math.round( value * THOUSAND ) / THOUSAND;
    }

    /**
     * Get task resource schedulers for this task
     *
     * @return task resource schedulers
     */
    public TaskResourceScheduler[] getResources()
    {
        return resources;
    }

    /**
     * Apply the expected finish date after the forward pass, unless the
     * driving dependency is a finish relationship.
     *
     * @param drivingDepType  dependency type of the driving predecessor
     *
     * @throws PhoenixException if we encounter a calc problem.
     */
    private void applyDrivingRestart(String drivingDepType)
            throws PhoenixException
    {
        // Runs only when the expected finish is in use and the driving type is not PR_FF or PR_SF;
        // a null or empty type passes.
        if (useExpectedFinish() && !"PR_FF".equals(drivingDepType) && !"PR_SF".equals(drivingDepType))
        {
            // an expected finish not after the early start is applied at the
            // early start when there are no driving resources
            boolean processExpEndBeforeDD = false;
            Date expectedEnd = taskData.getExpectedFinish();

            // An expected finish not after the early start, with no Y-flagged resource, places the
            // finish at the early start; otherwise the finish goes to the expected finish.
            if (expectedEnd != null && ! expectedEnd.after(taskData.getEarlyStart()) && ! hasDrivingResource())
                processExpEndBeforeDD = true;

            if (processExpEndBeforeDD)
            {
              // Constraint checks are switched off on the shared calendar object around
              // setFinishDate, so the expected finish can pass isValidFinish, and the previous
              // setting is put back right after.
              boolean respectCstr = schedulerInfo.getCalendar().isRespectConstraints();
              this.schedulerInfo.getCalendar().setRespectConstraints(false);
              setFinishDate(taskData.getEarlyStart());
              this.schedulerInfo.getCalendar().setRespectConstraints(respectCstr);

              updateRestartAndResources();
            }
            else
            {
              boolean respectCstr = schedulerInfo.getCalendar().isRespectConstraints();
              this.schedulerInfo.getCalendar().setRespectConstraints(false);
              setFinishDate(taskData.getExpectedFinish());
              this.schedulerInfo.getCalendar().setRespectConstraints(respectCstr);

              updateRestartAndResources();
            }
        }
    }

    /**
     * Recompute the free float.
     *
     * @throws PhoenixException if a calculation error occurs.
     */
    public void recalcFloat()
        throws PhoenixException
    {
        computeFreeFloat();
    }

    /**
     * Set the float path values if not yet set
     *
     * @param floatPath the float path
     * @param floatPathOrder the order within the float path
     *
     * @return the updated order
     */
    public Integer setFloatPathValues(Integer floatPath, Integer floatPathOrder)
    {
        // Only a task whose path id equals ZERO_INT is assigned; it returns the next order number,
        // so order 4 gives 5, while an already assigned task returns the order unchanged.
        if (ZERO_INT.equals(taskData.getFloatPathId()))
        {
            taskData.setFloatPathId(floatPath);
            taskData.setFloatPathOrder(floatPathOrder);

            if (floatPathOrder != null)
              return floatPathOrder.intValue() + 1;
        }

        return floatPathOrder;
    }

    /**
    * Get the smallest total float of the predecessor relationships.
    */
    public Double getMinDependencyFloat()
    {
      String taskType = taskData.getTaskType();
      if ("TT_LOE".equals(taskType))
        return ZERO_DOUBLE;

      Double bff = null;
      TaskRelationship[] dependencies = getPredecessors();

      for (int i = 0; i < dependencies.length; i++)
      {
        TaskRelationship dependency = dependencies[i];

        // The smallest non-null relationship total float among predecessors wins; the result is
        // null when none has one.
        if ((dependency.getTotalFloat() != null) &&
            (i == 0 || (bff == null || dependency.getTotalFloat().compareTo(bff) < 0)))
        {
          bff = dependency.getTotalFloat();
        }
      }

      return bff;
    }

    /**
     * Compute the float between the early finish and the late finish.
     * Finished tasks get zero float when scheduling by actuals.
     *
     * @return the finish float
     */
    public Double getFreeFloatDelta()
        throws PhoenixException
    {
      // By operator precedence the delta is measured unless an actuals option is on and the task
      // has an actual end; it runs on the task's own calendar from the early finish to the late
      // finish.
      if ( !schedulerInfo.getCalendar().isDrivenByActuals() &&
          !schedulerInfo.getCalendar().isActualsOnly() || taskData.getActualEnd() == null)
      {
        Calendar2 cal = getCalendar();
        return CalendarUtil.getDurationDelta(cal, taskData.getEarlyFinish(), taskData.getLateFinish())
                      .doubleValue();
      }

      return ZERO_DOUBLE;
    }

    /**
     * Compute the float between the early start and the late start.
     *
     * @return the start float
     */
    public Double getTotalFloatDelta()
        throws PhoenixException
    {
      // Measured on the task's own calendar, not the effective one, from the early start to the
      // late start.
      Calendar2 cal = getCalendar();
      return CalendarUtil.getDurationDelta(cal, taskData.getEarlyStart(), taskData.getLateStart()).doubleValue();
    }


    /**
     * Determine whether the activity has a mandatory date: a mandatory start
     * or finish constraint without an actual start. A mandatory finish
     * does not count when the expected finish is used.
     *
     * @return {@code true} if the activity has a mandatory date
     */
    public boolean isMandatoryDated()
    {
        String cstr = this.getTaskData().getConstraintType1();
        // Only CS_MANDSTART or CS_MANDFIN in the first slot count, and only without an actual
        // start.
        if (!"CS_MANDSTART".equals(cstr) && !"CS_MANDFIN".equals(cstr))
          return false;

        if (this.getTaskData().getActualStart() != null)
          return false;

        if (useExpectedFinish() && "CS_MANDFIN".equals(cstr))
        {
          return false;
        }
        return true;
    }


    /**
     * Determine whether the task is an LOE or a WBS
     * @return true for an LOE or WBS task
     */
    public boolean isLoeOrWbs()
    {
        String taskType = getTaskData().getTaskType();
        return "TT_LOE".equals(taskType) ||
               "TT_WBS".equals(taskType);
    }


    /**
     * Set the free float of this logic. Negative values are set to zero.
     *
     * @param freeFloat the float value
     **/
    public void setFreeFloat(Double freeFloat)
    {
        // Null passes through unchanged; -3 is stored as ZERO_DOUBLE.
        if (freeFloat != null && freeFloat < 0.0)
            freeFloat = ZERO_DOUBLE;

        taskData.setFreeFloat(freeFloat);
    }

    /**
     * Move the early start back onto the driving start date when the
     * working duration between them is zero.
     */
    private void applyStartDrivingPred(String drivingDepType, Date drivingDepDate) throws PhoenixException
    {
        // The snap is skipped entirely when the one-minute offset is on.
        if (isOneMinuteOffset())
            return;

        // An SF drive, or an SS drive with a date, that lies before the early start with zero
        // working time in between pulls the early start back onto the driving date, and each
        // resource shifts its start the same way.
        if (( "PR_SF".equals(drivingDepType) ||
            ("PR_SS".equals(drivingDepType) && (drivingDepDate != null)) ) &&
            taskData.getEarlyStart().after(drivingDepDate))
        {
            Calendar2 cal = getEffectiveCalendar();
            Duration dur = CalendarUtil.getDuration(cal, drivingDepDate, taskData.getEarlyStart());

            // Should only do adjustment if there is no change in duration
            if (dur.doubleValue() == 0.0)
            {
                Date oldStartDate = taskData.getEarlyStart();

                taskData.setEarlyStart(drivingDepDate);
                if (resources != null)
                {
                    for (TaskResourceScheduler tr : resources)
                    {
                        tr.adjustStartToDriver(oldStartDate, drivingDepDate);
                    }
                }
            }
        }
    }

    /**
     * Move the early finish forward onto the driving finish date when the
     * working duration between them is zero.
     */
    private void applyFinishDrivingPred(String drivingDepType, Date drivingDepDate)
        throws PhoenixException
    {
        if (isOneMinuteOffset())
            return;

        // Reset on every call, so restorePlanned sees only the latest pass.
        finishMoved = false;

        // An SF drive, or an FF drive with a date, that lies after the early finish with zero
        // working time in between lifts the finish onto the driving date, and each resource shifts
        // its end the same way.
        if ("PR_SF".equals(drivingDepType) ||
            ("PR_FF".equals(drivingDepType) && drivingDepDate != null))
        {
            Date reendDate = taskData.getEarlyFinish();

            if (reendDate.before(drivingDepDate))
            {
                // Should get a zero duration between this and the driving dep date
                Calendar2 cal = getEffectiveCalendar();
                Duration dur = CalendarUtil.getDuration(cal, reendDate, drivingDepDate);

                if (dur.doubleValue() == 0.0)
                {
                    finishMoved = true;

                    Date oldReendDate = reendDate;

                    taskData.setEarlyFinish(drivingDepDate);
                    if (resources != null)
                    {
                        for (TaskResourceScheduler tr : resources)
                        {
                            tr.adjustEndToDriver(oldReendDate, drivingDepDate);
                        }
                    }
                }
            }
        }
    }

    /**
     * Let every resource save its dates.
     */
    public void clearResourceFlags()
    {
        // Each resource is asked to save its dates; restorePlanned later calls restoreSavedDates
        // on each resource.
        if (resources != null)
        {
            for (TaskResourceScheduler tr : resources)
                tr.saveDates();
        }
    }

    // Under the names the other engine files use. A paused task belongs to a project that is
    // not scheduled in this run: it is out of scope and inactive.
    public boolean isOutOfScope() { return paused; }
    public boolean isLagIgnored() { return paused; }
    /**
     * N when paused, Y otherwise.
     */
    public String getActiveFlag() { return paused ? "N" : "Y"; }
    public TaskResourceScheduler[] getTaskResources() { return getResources(); }
    public Calendar2 getSchedulingCalendar() { return getEffectiveCalendar(); }
    public Date getStartDate() { return getActualOrPlannedStart(); }
    public Date getEndDate() { return getActualOrPlannedEnd(); }
    public Date getDataDate() { return getProjectRestart(); }
    public Double getTotalDuration() throws PhoenixException { return getCompletionDuration(); }
    /**
     * Reruns the forward pass with the stored Scheduler2.
     */
    public void rescheduleForward() throws PhoenixException { scheduleForward(schedulerInfo); }
    public void rescheduleBackward() throws PhoenixException { scheduleBackward(schedulerInfo); }
    /**
     * The started-task forward pass under another name.
     */
    public void scheduleRemainingTask(boolean ignoreLOEPreds, boolean ignoreLOESuccs) throws PhoenixException
    {
        scheduleStartedTask(ignoreLOEPreds, ignoreLOESuccs);
    }
    public void updateRemainingResourceDates(Date remLateEndDate) throws PhoenixException
    {
        setResourceLateDates(remLateEndDate);
    }
    /**
     * Same arguments and result as applyDates.
     */
    public String applyProgressUpdate(String statusCode, Date targetStartDate, Date targetEndDate, Date actStartDate,
                                      Date actEndDate, Date restartDate, Date reendDate) throws PhoenixException
    {
        return applyDates(statusCode, targetStartDate, targetEndDate, actStartDate, actEndDate, restartDate, reendDate);
    }
}
