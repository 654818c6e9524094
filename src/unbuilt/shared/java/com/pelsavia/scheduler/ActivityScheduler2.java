/*
 * Schedules one activity (a TaskData) inside a ScheduleContext. It keeps the activity's
 * predecessor and successor relationship sets, its resource assignment schedulers and a removed
 * flag. From these it computes early dates in a forward pass, late dates in a backward pass,
 * progress-driven start and finish updates, float and percent figures. Results are written back
 * into the activity's baseline, target, late, actual-start and expected-finish fields and into
 * each resource assignment, so the TaskData and the assignments reached through the
 * ActivityScheduler array are the shared state. Neighbouring schedulers are looked up in the
 * context's unlinked-task map by relationship id, link types are normalised for milestones by
 * getRelationType, and lag is applied by computeLagDate or computeLinkedDate on the link's own
 * calendar. Relationships and resources must be registered before the passes read them.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.TaskData;
import com.pelsavia.scheduler.inf.TaskResource;

import java.sql.Date;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Implements SchedulerConstants, and its ZeroDouble, ZeroInteger and PRECISION_FACTOR members are
 * used throughout as substitutes for null numbers and as the rounding scale.
 */
public class ActivityScheduler2
  implements SchedulerConstants
{
  /**
   * Shared zero-length result for getPredecessors and getSuccessors when no set has been created,
   * so callers can loop over the result without a null check and no array is allocated for the
   * empty case.
   */
  private static final RelationshipLogic[] EMPTY_RELATIONS = new RelationshipLogic[0];

  /**
   * Looked up once in the constructor; getEffectiveCalendar may hand out the project default
   * calendar instead, and getCalendar returns this field unchanged.
   */
  private Calendar2 calendar = null;
  private TaskData activity;
  /**
   * Replaced by forwardPass and backwardPass with the context they receive, so options, calendars
   * and task maps read by later helpers come from the most recent pass.
   */
  private ScheduleContext project;
  /**
   * Both sets are created lazily on first add, so null means that no relationship object was
   * added. They are filled through raw Set casts with RelationshipLogic objects, and every reader
   * casts back through a raw Set before iterating.
   */
  private Set<DependencyLogic> predecessors = null;
  private Set<DependencyLogic> successors = null;
  /**
   * Null until setResources is called; most methods test for null before looping, and an empty
   * array is handled separately in several places.
   */
  private ActivityScheduler[] resources = null;
  /**
   * Set by markRemoved. A removed neighbour changes what getStartBound and getFinishBound return
   * and, through isExcludedFrom, whether its links are skipped.
   */
  private boolean removed = false;
  /**
   * Counts links recorded without a relationship object; getPredecessorCount and getSuccessorCount
   * add these counts to the set sizes.
   */
  private int basePredecessorCount = 0;
  private int baseSuccessorCount = 0;

  /**
   * The context must already hold its calendar map, because the calendar is resolved here from the
   * activity's status code rather than during a pass.
   */
  public ActivityScheduler2(ScheduleContext project, TaskData activity)
  {
    this.project = project;
    this.activity = activity;
    calendar =
        (Calendar2) this.project.getCalendarMap().get(this.activity.getStatusCode());
  }

  @Override
  public String toString()
  {
    return "[" + activity.getCalendarId() + ":" + activity.getTaskCode() + "] " +
        activity.getNotes();
  }

  public Calendar2 getCalendar()
  {
    return calendar;
  }

  /**
   * The project default calendar replaces the activity's own calendar only while the project is
   * busy, the activity's task note is TK_Complete, the task is not TT_WBS and retained logic is
   * off. In every other case the calendar stored at construction is returned.
   */
  public Calendar2 getEffectiveCalendar()
  {
    if (project.isBusy() &&
        activity.getTaskNote().equals("TK_Complete") &&
        !activity.getTaskName().equals("TT_WBS") &&
        !project.getOptions().isRetainedLogic())
    {
      return project.getDefaultCalendar();
    }
    return calendar;
  }

  public void markRemoved()
  {
    removed = true;
  }

  public boolean isRemoved()
  {
    return removed;
  }

  public TaskData getActivity()
  {
    return activity;
  }

  public boolean isSchedulable()
  {
    return true;
  }

  /**
   * A null task note counts as not complete, so only an explicit TK_Complete returns false.
   */
  public boolean isNotComplete()
  {
    String note = activity.getTaskNote();
    if (note == null)
      return true;
    return !note.equals("TK_Complete");
  }

  /**
   * Stores the array reference as given; later loops read and modify the assignments through it.
   */
  public void setResources(ActivityScheduler[] resources)
  {
    this.resources = resources;
  }

  public void addBasePredecessor()
  {
    basePredecessorCount++;
  }

  /**
   * Relations go into a HashSet, so adding an equal relation twice leaves the size, and so
   * getPredecessorCount, unchanged.
   */
  public void addPredecessor(RelationshipLogic relation)
  {
    if (predecessors == null)
      predecessors = new HashSet<>();
    ((Set) predecessors).add(relation);
  }

  /**
   * Example: two base predecessors plus three relation objects in the set give a count of 5.
   */
  public int getPredecessorCount()
  {
    return basePredecessorCount +
        (predecessors != null ? predecessors.size() : 0);
  }

  public void addBaseSuccessor()
  {
    baseSuccessorCount++;
  }

  public void addSuccessor(RelationshipLogic relation)
  {
    if (successors == null)
      successors = new HashSet<>();
    ((Set) successors).add(relation);
  }

  public int getSuccessorCount()
  {
    return baseSuccessorCount +
        (successors != null ? successors.size() : 0);
  }

  /**
   * Returns a fresh array on each call; its order follows HashSet iteration and is not stable
   * across runs.
   */
  public RelationshipLogic[] getPredecessors()
  {
    if (predecessors == null)
      return EMPTY_RELATIONS;
    return predecessors.toArray(
        new RelationshipLogic[predecessors.size()]);
  }

  public RelationshipLogic[] getSuccessors()
  {
    if (successors == null)
      return EMPTY_RELATIONS;
    return successors.toArray(new RelationshipLogic[successors.size()]);
  }

  /**
   * True as soon as any predecessor id is a key of the given map; with no predecessor set the
   * answer is false without reading the map.
   */
  public boolean hasPredecessorIn(Map map)
  {
    if (predecessors == null)
      return false;

    for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) predecessors)
    {
      if (map.containsKey(relation.getPredecessorId()))
        return true;
    }
    return false;
  }

  /**
   * Mirror of hasPredecessorIn that tests successor ids.
   */
  public boolean hasSuccessorIn(Map map)
  {
    if (successors == null)
      return false;

    for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) successors)
    {
      if (map.containsKey(relation.getSuccessorId()))
        return true;
    }
    return false;
  }

  /**
   * Swaps in the pass's context before calcEarlyDates, so option reads during the pass use it.
   */
  public void forwardPass(ScheduleContext project) throws PhoenixException
  {
    this.project = project;
    calcEarlyDates();
  }

  /**
   * Same context swap as forwardPass, followed by calcLateDates.
   */
  public void backwardPass(ScheduleContext project) throws PhoenixException
  {
    this.project = project;
    calcLateDates();
  }

  /**
   * Runs only when the activity's actual-cost field holds a positive number of hours. It schedules
   * from the baseline finish moved by those hours, re-derives the dates, saves plan dates, applies
   * the float type, refreshes the predecessors' same field and finally resets this activity's
   * field to ZeroDouble.
   */
  public void scheduleFromDuration(ScheduleContext context)
      throws PhoenixException
  {
    Calendar2 cal = getEffectiveCalendar();
    // A null value is replaced by ZeroDouble before the positive test.
    Double duration = activity.getActualCost();
    if (duration == null)
      duration = SchedulerConstants.ZeroDouble;

    if (duration > 0.0D)
    {
      // Hours become milliseconds by multiplying by 3,600,000, so 8.0 hours become 28,800,000 ms
      // added on the effective calendar from the baseline finish.
      scheduleFromStart(new Date(CalendarUtil.getFinishDate(cal,
          activity.getBaselineFinish(), (long)(activity.getActualCost().doubleValue() * 3600000.0D)).getTime()));

      // scheduleFromStart only moves the baseline start; recalcTimes is needed to rebuild the
      // baseline finish and assignment dates from it.
      recalcTimes();
      // Copies the new baseline start and finish into the plan-finish and actual-plan-start
      // fields, the same pairing that savePlanDates uses.
      activity.setPlanFinish(activity.getBaselineStart());
      activity.setActualPlanStart(activity.getBaselineFinish());

      applyFloatType();

      // refresh the float of the predecessors whose dates are not fixed by progress
      if (predecessors != null)
      {
        for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) predecessors)
        {
          // Predecessors are looked up in the context passed in, not in the unlinked-task map used
          // elsewhere.
          ActivityScheduler2 other = context.getTask(relation.
              getPredecessorId());
          String relationType = relation.getRelationType();

          // Under progress override or retained logic, a link is skipped when the progress date
          // that the link type ties together already exists on either side: FS checks this start
          // and the predecessor's finish, SS both starts, SF this finish and the predecessor's
          // start, FF both finishes.
          if (context.getOptions().isProgressOverride() ||
              context.getOptions().isRetainedLogic())
          {
            if ("PR_FS".equals(relationType))
            {
              if ((activity.getTargetStart() != null) ||
                  (other.getActivity().getTargetFinish() != null))
              {
                continue;
              }
            }
            else if ("PR_SS".equals(relationType))
            {
              if ((activity.getTargetStart() != null) ||
                  (other.getActivity().getTargetStart() != null))
              {
                continue;
              }
            }
            else if ("PR_SF".equals(relationType))
            {
              if ((activity.getTargetFinish() != null) ||
                  (other.getActivity().getTargetStart() != null))
              {
                continue;
              }
            }
            else if (("PR_FF".equals(relationType)) &&
                     ((activity.getTargetFinish() != null) ||
                      (other.getActivity().getTargetFinish() != null)))
            {
              continue;
            }
          }

          // The predecessor's actual-cost field is overwritten with the calendar delta between its
          // baseline finish and the finish its successors allow, measured on the predecessor's own
          // effective calendar.
          Calendar2 otherCal = other.getEffectiveCalendar();
          other.
              activity.setActualCost(Double.valueOf(CalendarUtil.
              getDurationDelta(otherCal,
                               other.activity.
                               getBaselineFinish(),
                               other.
                               getFinishFromSuccessors()).
                                   doubleValue()));
        }
      }
      // Cleared after the loop, so the positive value is consumed once per call.
      activity.setActualCost(SchedulerConstants.ZeroDouble);
    }
  }

  /**
   * A CS_MANDFIN activity that is backward bounded by a resume date is not treated as mandatory.
   * Otherwise the answer is true only for a not-started activity whose duration type is
   * CS_MANDSTART or CS_MANDFIN.
   */
  public boolean hasMandatoryConstraint()
  {
    String constraint = activity.getDurationType();
    if (("CS_MANDFIN".equals(constraint)) && (isBackwardBounded()))
      return false;
    if (activity.getTaskNote().equals("TK_NotStart"))
    {
      if ((constraint != null) &&
          ((constraint.equals("CS_MANDSTART")) || (constraint.equals("CS_MANDFIN"))))
        return true;
    }
    return false;
  }

  public boolean isLevelOfEffort()
  {
    return activity.getTaskName().equals("TT_LOE");
  }

  public boolean isWbs()
  {
    return activity.getTaskName().equals("TT_WBS");
  }

  /**
   * Forward pass for one activity. The early start is the latest of the data date, the start
   * constraint, the predecessor-driven date, the restart date and, under retained logic, the
   * actual start; it is then stored as the baseline start and the finish is derived from it.
   */
  private void calcEarlyDates()
      throws PhoenixException
  {
    // calc early dates
    Date earlyFinish = null;
    Date date = null;
    String[] restartDateType = new String[1];

    // Two constraint fields are read: the duration type and the task type. The constraint date is
    // only looked up when at least one of them is set to something other than an ALAP duration
    // type.
    String constraint = activity.getDurationType();
    String constraint1 = activity.getTaskType();
    if (((constraint == null) || (constraint.equals("CS_ALAP"))) &&
        (constraint1 == null))
    {
      earlyFinish = null;
    }
    else {
      // Holds a constraint-derived start despite the variable's name; it is overwritten with a
      // different value further down.
      earlyFinish = getStartConstraintDate(project.getOptions().
                                           isUseResumeDate());
    }

    // getEarliestDate also fills restartDateType with the link type that produced the winning
    // date, which applyAlapFinish reads at the end.
    if (predecessors != null) {
      date = getEarliestDate(project.getUnlinkedTasks(),
                             restartDateType);
    }
    // Starts from the data date, so the early start can never fall before it; statDate keeps that
    // floor for the check below.
    Date earlyStart = getExpectedFinishDate();
    Date statDate = earlyStart;

    // When the resume date lies after an existing actual start, the constraint date is dropped so
    // that the resume date rather than the constraint governs.
    if (isBackwardBounded()) {
      Date targetStart = activity.getTargetStart();
      if ((targetStart != null) &&
          (activity.getResumeDate().after(targetStart)))
        earlyFinish = null;
    }

    // Example: data date day 10, constraint day 12 and predecessor date day 14; the constraint
    // lifts the start to day 12 and the predecessor then lifts it to day 14.
    if ((earlyFinish != null) && (earlyFinish.after(earlyStart)))
      earlyStart = earlyFinish;

    if ((date != null) && (date.after(earlyStart))) {
      earlyStart = date;
    }

    // The restart date only takes part when the project's start-date option is not SD_None, and
    // like the other candidates it can only move the start later.
    if (!"SD_None".equals(project.getOptions().getStartDateOption())) {
      Date expectedStart = activity.getRestartDate();
      if ((expectedStart != null) && (expectedStart.after(earlyStart))) {
        earlyStart = expectedStart;
      }
    }

    if (earlyStart.before(statDate))
      earlyStart = statDate;

    Date targetStart = activity.getTargetStart();
    // With retained logic an actual start later than the computed date wins.
    if ((project.getOptions().isRetainedLogic()) && (targetStart != null) &&
        (earlyStart.before(targetStart)))
    {
      earlyStart = targetStart;
    }

    // The early-finish field is reused here as one more lower bound for the start.
    earlyFinish = activity.getEarlyFinish();
    if ((earlyFinish != null) && (earlyStart.before(earlyFinish))) {
      earlyStart = earlyFinish;
    }

    // The forward-pass result lives in the baseline start field; recalcTimes then derives the
    // baseline finish from it.
    activity.setBaselineStart(earlyStart);

    recalcTimes();
    // Passes the winning link type, so an FF or SF driven start skips the resume-date adjustment.
    applyAlapFinish(restartDateType[0]);
  }

  /**
   * Backward pass for one activity. The late finish is the earliest of the project's latest date,
   * the finish-side constraint, the successor-driven finish and the latest-finish limit, and it is
   * written into the baseline finish before finalizeDates derives the start.
   */
  private void calcLateDates()
      throws PhoenixException
  {
    // calc late dates
    Date lateStart = null;
    Date lateFinish = null;
    Date date = null;

    String constraint = activity.getDurationType();
    String constraint1 = activity.getTaskType();
    // Same constraint gate as the forward pass; an activity without a real constraint gets no late
    // limit from it.
    if (((constraint == null) || (constraint.equals("CS_ALAP"))) &&
        (constraint1 == null))
    {
      lateStart = null;
    }
    else
    {
      lateStart = getLateStartLimit();
    }

    // Successor-driven late finish; LOE successors and excluded removed successors are ignored
    // inside the helper.
    if (successors != null) {
      date = getLateFinishFromSuccessors();
    }
    // Starts from the project plan finish, falling back to its scheduled end date.
    lateFinish = getLatestDate();

    // With the make-open-ends-critical option, an activity without successors is pinned to its own
    // early finish, which leaves it no finish float.
    if ((successors == null) && (project.getOptions().isMakeOpenEndsCritical()) &&
        ((lateFinish == null) ||
         (activity.getBaselineFinish().before(lateFinish))))
    {
      lateFinish = activity.getBaselineFinish();
    }

    // Example: project finish day 30, constraint day 27 and successor limit day 25; the constraint
    // lowers the finish to day 27 and the successor limit then lowers it to day 25.
    if ((lateStart != null) &&
        ((lateFinish == null) || (lateStart.before(lateFinish))))
    {
      lateFinish = lateStart;
    }

    if ((date != null) && (date.before(lateFinish))) {
      lateFinish = date;
    }

    // The latest-finish limit applies under the same start-date-option gate as the restart date in
    // the forward pass.
    if (!"SD_None".equals(project.getOptions().getStartDateOption())) {
      Date lateOffset = activity.getLatestFinishLimit();
      if ((lateOffset != null) && (lateOffset.before(lateFinish)))
      {
        lateFinish = lateOffset;
      }
    }

    // The late finish goes into the baseline finish field; finalizeDates snaps it to working time
    // and back-calculates the start.
    assignFinish(lateFinish);
    finalizeDates();
  }

  /**
   * Progress update driven by neighbours' dates. The start side decides whether the activity has
   * started, and the finish side decides whether it has finished by the data date. When it has,
   * both baseline dates collapse to the data date; otherwise the remaining work is re-planned from
   * the derived finish.
   */
  public void updateStartDates(boolean skipPredecessorLoe, boolean skipSuccessorLoe)
      throws PhoenixException
  {
    // Index 0 is the start-side date and index 1 the finish-side date; null means the activity has
    // no links at all.
    Date[] relDates = getRelatedDates(skipPredecessorLoe,
                                      skipSuccessorLoe, true);
    Date earlyStart = null;
    Date earlyFinish = null;
    if (relDates != null)
    {
      earlyStart = relDates[0];
      earlyFinish = relDates[1];
    }

    // The data date of the activity's project.
    Date statusDate = getExpectedFinishDate();
    if (earlyStart != null) {
      // A start date after the data date means not yet started, and the baseline start moves to
      // that date.
      if (earlyStart.after(statusDate)) {
        setStatus("TK_NotStart");
        statusDate = earlyStart;
      }
      else {
        // With no predecessors, a start equal to the data date also counts as started; with
        // predecessors it must be strictly earlier.
        boolean useScdFinish = (predecessors == null) ||
            (predecessors.size() == 0);
        if ((earlyStart.before(statusDate)) ||
            ((useScdFinish) && (earlyStart.equals(statusDate))))
        {
          applyStartDate(earlyStart);
        }
      }
    }

    // Baseline start is written after any applyStartDate call, so applyStartDate's own update of
    // the baseline start is overridden here.
    activity.setBaselineStart(statusDate);

    // Remaining units are reset before recalcTimes rebuilds the baseline finish from them.
    activity.setRemainingUnits(SchedulerConstants.ZeroDouble);

    recalcTimes();

    // Default finish is the recalculated baseline start; a finish-side date wins, but it is never
    // allowed before the start-side date.
    Date finish = activity.getBaselineStart();
    Date dataDate = getExpectedFinishDate();
    // Example: start-side day 8 and finish-side day 6 give day 8, while start-side day 8 and
    // finish-side day 9 give day 9.
    if (earlyFinish != null)
    {
      if (earlyStart != null)
      {
        if (!earlyFinish.before(earlyStart))
          finish = earlyFinish;
        else
          finish = earlyStart;
      }
      else
        finish = earlyFinish;
    }

    boolean hasSuccessors = (successors != null) && (successors.size() > 0);
    // Finished when the finish is on or before the data date, except that an activity with
    // successors must finish strictly before it.
    if ((!finish.after(dataDate)) &&
        ((!hasSuccessors) || (!finish.equals(dataDate))))
    {
      // the activity finishes by the data date
      setFinishStatus(finish);
      // A finished activity's baseline dates collapse onto the data date, and each assignment's
      // start and finish are moved there too.
      activity.setBaselineStart(dataDate);
      activity.setBaselineFinish(dataDate);
      if (resources != null)
      {
        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          other.moveStartDate(this, dataDate);
          other.moveFinishDate(this, dataDate);
        }
      }
    }
    else
    {
      // Otherwise the finish status is cleared and the baseline finish is moved to the derived
      // date through moveFinish, which also validates it.
      setFinishStatus(null);
      moveFinish(finish);
      recalcTimes();
    }
  }

  /**
   * Backward counterpart of updateStartDates. It plans the activity to end at the latest allowed
   * finish, pulls the start back by the resources' remaining work and the neighbours' dates, and
   * then places each assignment inside that window.
   */
  public void updateFinishDates(boolean skipPredecessorLoe, boolean skipSuccessorLoe)
      throws PhoenixException
  {
    // Passing false makes the neighbour bounds use late dates for removed activities.
    Date[] relDates = getRelatedDates(skipPredecessorLoe,
                                      skipSuccessorLoe,
                                      false);
    // The project's latest date is the upper limit; the finish-side neighbour date can only make
    // it earlier.
    Date scheduledFinish = getLatestDate();
    Date orphanStartDate = null;
    Date orphanFinishDate = null;
    if (relDates != null)
    {
      orphanStartDate = relDates[0];
      orphanFinishDate = relDates[1];
    }

    Calendar2 cal = getEffectiveCalendar();
    // Finished activities are left untouched; the calendar has already been read but nothing is
    // written.
    if (activity.getTaskNote().equals("TK_Complete"))
      return;
    if ((orphanFinishDate != null) &&
        (orphanFinishDate.before(scheduledFinish))) {
      scheduledFinish = orphanFinishDate;
    }

    // Written before the resource loop because each assignment's target finish is set from it.
    activity.setBaselineFinish(scheduledFinish);

    Date projectFinish = scheduledFinish;
    // projectFinish becomes the earliest start among the assignments when each is back-calculated
    // from the finish by its remaining duration; a resource with zero remaining duration
    // contributes the finish itself.
    if (resources != null) {
      for (int i = 0; i < resources.length; i++) {
        ActivityScheduler other = resources[i];
        other.getAssignment().setTargetFinish(scheduledFinish);

        // Compared against 0.0 after unboxing the Double.
        Double otherDuration = other.getRemainingDuration();
        Date start = scheduledFinish;
        if (otherDuration != 0.0D) {
          Calendar2 otherCalendar =
              other.resolveCalendar(this);
          start = CalendarUtil.getStartDate(otherCalendar,
                                            scheduledFinish,
                                            new Duration(otherDuration));
        }
        // Example: finish day 20 and two assignments needing 3 and 5 days give starts of day 17
        // and day 15, so projectFinish is day 15.
        if (start.before(projectFinish))
          projectFinish = start;
      }
    }
    activity.setBaselineStart(projectFinish);

    // A start-side neighbour date earlier than the resource-driven start pulls it further back.
    if (orphanStartDate != null) {
      if (orphanStartDate.before(projectFinish)) {
        projectFinish = orphanStartDate;
      }
    }
    // The finish is snapped to the previous working date before the duration is measured, so the
    // start is counted back from working time.
    activity.setBaselineFinish(previousWorkingDate(cal, activity.getBaselineFinish(), false));
    // The span from the chosen start to the unsnapped finish is measured on the activity calendar
    // and then laid back from the snapped finish to give the stored start.
    Duration delay = CalendarUtil.getDuration(cal,
                                              projectFinish,
                                              scheduledFinish);
    Date start = CalendarUtil.getStartDate(cal, activity.getBaselineFinish(),
                                           delay);
    activity.setBaselineStart(start);

    // Second pass over assignments once the activity's start is known.
    if (resources != null)
    {
      for (int i = 0; i < resources.length; i++)
      {
        ActivityScheduler other = resources[i];

        Calendar2 otherCal = other.resolveCalendar(this);

        Double otherDuration = other.getRemainingDuration();
        Date otherFinish = start;
        // Remaining hours become milliseconds with the 3,600,000 factor; zero remaining duration
        // keeps the finish at the start.
        if (otherDuration != 0.0D) {
          otherFinish = new Date(
              CalendarUtil.getFinishDate(otherCal,
                                         start,
                                         (long)(otherDuration.doubleValue() *
                                                3600000.0D)).getTime());
        }

        // Assignments whose notes are Y end at the activity finish and start at their own computed
        // finish when that is earlier, otherwise both dates sit at the activity finish.
        if (other.getAssignment().getNotes().equals("Y"))
        {
          if (otherFinish.before(scheduledFinish))
          {
            other.getAssignment().setTargetStart(otherFinish);
            other.getAssignment().setTargetFinish(scheduledFinish);
          }
          else
          {
            other.getAssignment().setTargetStart(scheduledFinish);
            other.getAssignment().setTargetFinish(scheduledFinish);
          }
        }
        else
        {
          // Other assignments are laid back from the activity finish by their budget duration.
          other.getAssignment().setTargetFinish(scheduledFinish);
          other.getAssignment().setTargetStart(CalendarUtil.getStartDate(
              otherCal, scheduledFinish,
              new Duration(other.getBudgetDuration())));
        }
      }
    }
  }

  /**
   * Applies externally supplied early, actual and late dates to the activity and returns the
   * status, which changes to TK_Active when units exist without an actual start but a target start
   * is present.
   */
  public String applyActualDates(String status, Date earlyStart, Date earlyFinish, Date actualStart, Date actualFinish, Date lateStart, Date lateFinish)
      throws PhoenixException
  {
    Calendar2 actualStartDate = getEffectiveCalendar();
    // A zero-length early window on the effective calendar is replaced by the next working start
    // for both ends, so a start and finish falling in the same non-working gap become one working
    // instant.
    if ((earlyStart != null) && (earlyFinish != null)) {
      Duration delay = CalendarUtil.getDuration(actualStartDate, earlyStart,
                                                earlyFinish);
      if (delay.doubleValue() == 0.0D)
      {
        earlyFinish = CalendarUtil.getNextWorkingStartDate(actualStartDate,
                                                           earlyStart);
        earlyStart = earlyFinish;
      }
    }
    // Same collapse for the late window.
    if ((lateStart != null) && (lateFinish != null)) {
      Duration delay = CalendarUtil.getDuration(actualStartDate, lateStart,
                                                lateFinish);
      if (delay.doubleValue() == 0.0D)
      {
        lateFinish = CalendarUtil.getNextWorkingStartDate(actualStartDate,
                                                          lateStart);
        lateStart = lateFinish;
      }
    }

    // The early start goes into the actual-start field, then durations and resource totals are
    // rebuilt from it.
    if (earlyStart != null)
    {
      setRemainingStart(earlyStart);
      recalcDurations();
      updateResourceTotals();
    }

    // The three unit fields are truncated to int, so a value of 0.5 becomes 0 and counts as no
    // progress.
    int remainingDuration = activity.getPlannedUnits() == null ? 0 :
        activity.getPlannedUnits().intValue();
    int remainingCost = activity.getActualNonLaborUnits() == null ? 0 :
        activity.getActualNonLaborUnits().intValue();
    int actualUnits = activity.getRemainingCost() == null ? 0 :
        activity.getRemainingCost().intValue();
    // With units but no actual start, the units are zeroed when there is no target start, and
    // otherwise the status becomes TK_Active.
    if ((actualStart == null) &&
        ((remainingDuration != 0) || (remainingCost != 0) || (actualUnits != 0)))
    {
      if (actualStart == null) {
        if (activity.getTargetStart() == null) {
          activity.setPlannedUnits(SchedulerConstants.ZeroDouble);
          activity.setActualNonLaborUnits(SchedulerConstants.ZeroDouble);
          activity.setPlannedNonLaborUnits(SchedulerConstants.ZeroDouble);
        } else {
          status = "TK_Active";
        }
      }

    }
    else
    {
      // With an actual start, setActualFinish receives that start date and routes it through
      // applyStartDate.
      setActualFinish(actualStart);
      updateResourceTotals();
    }

    // Order matters: the start is set first, recalcTimes rebuilds the finish, then the early
    // finish, the actual finish and the late finish are applied in that order.
    setStartIfChanged(lateStart);
    recalcTimes();
    if (earlyFinish != null) {
      applyFinishDate(earlyFinish);
    }
    setFinishStatus(actualFinish);
    moveFinish(lateFinish);
    return status;
  }

  /**
   * Places each assignment's late finish on the previous working finish at or before the status
   * date and its late start back by the assignment's budget duration, both on the activity's
   * calendar rather than the resource's.
   */
  public void adjustResourceDates(Date statusDate)
      throws PhoenixException
  {
    Calendar2 cal = getEffectiveCalendar();
    if (resources != null)
    {
      for (int i = 0; i < resources.length; i++)
      {
        ActivityScheduler other = resources[i];
        other.getAssignment().
            setLateFinish(
            CalendarUtil.getPrevWorkingFinishDate(cal, statusDate));
        other.getAssignment().
            setLateStart(
            CalendarUtil.getStartDate(cal, other.getAssignment().
                                      getLateFinish(), new Duration(other.getBudgetDuration().doubleValue())));
      }
    }
  }

  /**
   * Collects neighbour-driven dates into a two-element array, or returns null when the activity
   * has no relationship objects. From predecessors, FS and SS links yield start candidates and FF
   * and SF links yield finish candidates; from successors, SF and SS links yield start candidates
   * and FS and FF links yield finish candidates.
   */
  public Date[] getRelatedDates(boolean skipPredecessorLoe, boolean skipSuccessorLoe, boolean considerIncomplete)
      throws PhoenixException
  {
    Date early = null;
    Date late = null;
    String type = null;
    ActivityScheduler2 other = null;
    Date startDate = null;
    Date scdFinish = null;
    Date actualStart = null;
    Date la = null;
    // The && binds tighter than ||, so the test is true when either set is non-empty.
    if ((predecessors != null) &&
        (predecessors.size() != 0) ||
        (successors != null) && (successors.size() != 0))
    {
      if (predecessors != null)
      {
        for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) predecessors)
        {
          // Neighbours come from the context's unlinked-task map, so every predecessor id must be
          // a key there.
          other =
              (ActivityScheduler2)
              project.getUnlinkedTasks().
              get(relation.getPredecessorId());
          // Milestone endpoints can change the link type, so the normalised type is used rather
          // than the stored one.
          type = getRelationType(relation, other, this);

          startDate = null;
          scdFinish = null;

          // A removed predecessor is skipped only when isExcludedFrom says so.
          if (other.removed)
          {
            if (isExcludedFrom(other))
              continue;
          }
          if ((skipPredecessorLoe) &&
              (other.getActivity().getTaskName().equals("TT_LOE")))
          {
            continue;
          }

          // A null or empty type is handled as FS.
          if ((type == null) ||
              (type.length() == 0) || (type.equals("PR_FS")))
          {
            // An actual date on the predecessor takes precedence over its scheduled bound.
            if (other.getActivity().getTargetFinish() != null)
            {
              startDate = other.getActivity().getTargetFinish();
            }
            else
              startDate = other.getFinishBound(considerIncomplete);
          }
          else if (type.equals("PR_SS"))
          {
            if (other.getActivity().getTargetStart() != null)
            {
              startDate = other.getActivity().getTargetStart();
            }
            else
              startDate = other.getStartBound(considerIncomplete);
          }
          else if (type.equals("PR_FF"))
          {
            if (other.getActivity().getTargetFinish() != null)
            {
              scdFinish = other.getActivity().getTargetFinish();
            }
            else
              scdFinish = other.getFinishBound(considerIncomplete);
          }
          else if (type.equals("PR_SF"))
          {
            if (other.getActivity().getTargetStart() != null)
            {
              scdFinish = other.getActivity().getTargetStart();
            }
            else
              scdFinish = other.getStartBound(considerIncomplete);
          }
          // Predecessor lag is applied with ignoreFutureProgress set, so consumed-lag rules do not
          // shorten it here.
          if (startDate != null)
          {
            la = computeLagDate(relation, other, this,
                                startDate,
                                true);

            // Start candidates keep the earliest date and finish candidates keep the latest; the
            // first candidate of each kind is taken as found.
            if ((early == null) ||
                ((la != null) && (la.before(early))))
              early = la;

          }
          if (scdFinish != null)
          {
            la = computeLagDate(relation, other, this,
                                scdFinish,
                                true);

            if ((late == null) ||
                ((la != null) && (la.after(late))))
              late = la;
          }
        }
      }
      if (successors != null)
      {
        // Successor links use computeLinkedDate in the forward direction with future progress
        // ignored, and successor bounds are always read with considerIncomplete true.
        for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) successors)
        {
          other =
              (ActivityScheduler2)
              project.getUnlinkedTasks().
              get(relation.getSuccessorId());
          // The normalised type is computed with this activity as predecessor and the neighbour as
          // successor.
          type = getRelationType(relation, this, other);
          scdFinish = null;
          actualStart = null;

          if (other.removed)
          {
            if (isExcludedFrom(other))
              continue;
          }
          if ((skipSuccessorLoe) &&
              (other.getActivity().getTaskName().equals("TT_LOE")))
          {
            continue;
          }

          // FS and FF successor links feed the finish-side result at index 1, while SF and SS feed
          // the start-side result at index 0.
          if ((type == null) ||
              (type.length() == 0) || (type.equals("PR_FS")))
          {
            if (other.getActivity().getTargetStart() != null)
            {
              actualStart = other.getActivity().getTargetStart();
            }
            else
              actualStart = other.getStartBound(true);
          }
          else if (type.equals("PR_FF"))
          {
            if (other.getActivity().getTargetFinish() != null)
            {
              actualStart = other.getActivity().getTargetFinish();
            }
            else
              actualStart = other.getFinishBound(true);
          }
          else if (type.equals("PR_SF"))
          {
            if (other.getActivity().getTargetFinish() != null)
            {
              scdFinish = other.getActivity().getTargetFinish();
            }
            else
              scdFinish = other.getFinishBound(true);
          }
          else if (type.equals("PR_SS"))
          {
            if (other.getActivity().getTargetStart() != null)
            {
              scdFinish = other.getActivity().getTargetStart();
            }
            else
              scdFinish = other.getStartBound(true);
          }
          if (scdFinish != null)
          {
            la = computeLinkedDate(relation, this, other,
                                   scdFinish,
                                   true,
                                   true);

            if ((early == null) ||
                (la.before(early)))
              early = la;
          }
          if (actualStart != null)
          {
            la = computeLinkedDate(relation, this, other,
                                   actualStart,
                                   true,
                                   true);

            if ((late == null) ||
                (la.after(late)))
              late = la;
          }
        }
      }
      // Index 0 is the earliest start-side date, index 1 the latest finish-side date; either can
      // be null when no link of that kind applied.
      Date[] relDates = new Date[2];
      relDates[0] = early;
      relDates[1] = late;
      return relDates;
    }
    return null;
  }

  /**
   * Marks the activity as started at the given date and keeps assignment starts consistent with
   * it. A null date reverts the activity to not started instead.
   */
  public void applyStartDate(Date earlyStart)
  {
    String taskName = activity.getTaskName();
    if (earlyStart == null)
    {
      setStatus("TK_NotStart");
    }
    else
    {
      // Milestones are completed on the spot with both actual dates at the start date, and
      // processing continues below.
      if ((taskName.equals("TT_Mile")) ||
          (taskName.equals("TT_FinMile")))
      {
        activity.setTargetStart(earlyStart);
        activity.setTargetFinish(earlyStart);
        setStatus("TK_Complete");
      }

      // An existing actual finish later than the new start stops the update here, so nothing else
      // is changed.
      if ((activity.getTargetFinish() != null) &&
          (earlyStart.before(activity.getTargetFinish()))) {
        return;
      }
      // A not-started activity becomes active before its dates are rewritten; setStatus copies the
      // baseline start into the target start, which is replaced below.
      if (activity.getTaskNote().equals("TK_NotStart"))
        setStatus("TK_Active");
      // start holds the activity's current actual start before it is replaced.
      if ((resources != null) && (resources.length > 0))
      {
        Date start = activity.getTargetStart();

        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          Date otherStart =
              other.getAssignment().getStartDate();
          if (otherStart != null)
          {
            // When the start moves earlier, only assignments that began at or before the old start
            // follow it. When it moves later, assignment starts are pushed up to the new start and
            // finishes are kept no earlier than it.
            if (earlyStart.before(start))
            {
              if (!start.before(otherStart))
                other.getAssignment().setStartDate(earlyStart);
            }
            else {
              if (otherStart.before(earlyStart))
              {
                other.getAssignment().setStartDate(earlyStart);
              }
              if ((other.getAssignment().getFinishDate() != null) &&
                  (other.getAssignment().getFinishDate().before(
                  earlyStart)))
              {
                other.getAssignment().setFinishDate(earlyStart);
              }
            }
          }

        }

        // Hook called after assignment starts change; its body here is empty.
        onScheduleChanged();
      }

      activity.setTargetStart(earlyStart);

      // Without a driving assignment (notes Y), an actual finish left before the new start is
      // moved up to the start.
      if ((hasResourceOfType(null, true)) &&
          (!hasDriverResource()) &&
          (activity.getTargetFinish() != null) &&
          (earlyStart.after(activity.getTargetFinish())))
      {
        activity.setTargetFinish(earlyStart);
      }

      updateResourceTotals();
      // A scheduled baseline start earlier than the new actual start is pulled up to it.
      if ((activity.getBaselineStart() != null) &&
          (activity.getTargetStart().after(activity.getBaselineStart())))
      {
        activity.setBaselineStart(activity.getTargetStart());
      }

    }

  }

  /**
   * Moves the activity's expected finish to the given date and stretches or trims assignment
   * finishes with it. It returns without change for a null date, for a date equal to the current
   * expected finish, and for a date before the data date when that restriction is on.
   */
  public void applyFinishDate(Date earlyFinish)
      throws PhoenixException
  {
    if (earlyFinish == null) {
      return;
    }

    String taskName = activity.getTaskName();
    Date earliestStart = null;
    Date expectedFinish = activity.getExpectedFinish();

    if (earlyFinish.equals(expectedFinish)) {
      return;
    }
    if ((project.getOptions().isRestrictToDataDate()) &&
        (earlyFinish.before(getExpectedFinishDate()))) {
      return;
    }
    // Milestones take the date as both actual start and expected finish.
    if ((taskName.equals("TT_Mile")) ||
        (taskName.equals("TT_FinMile")))
    {
      activity.setActualStart(earlyFinish);
      activity.setExpectedFinish(earlyFinish);
    }
    else {
      // Without resources the expected finish is not written here; only recalcDurations runs.
      if ((resources != null) && (resources.length > 0))
      {
        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          Date otherFinish =
              other.getAssignment().getActualFinishDate();
          // Assignments that have an actual finish take part when their notes are not N or when
          // they currently end together with the activity.
          if ((otherFinish != null) &&
              ((!other.getAssignment().getNotes().equals("N")) ||
               (otherFinish.equals(expectedFinish))))
          {
            // Example: old expected finish day 20, new day 22. Assignments finishing on day 20 or
            // later move to day 22, while one finishing on day 18 stays. When the new date is
            // earlier, only assignments ending after it are trimmed.
            if (earlyFinish.after(expectedFinish))
            {
              if (!otherFinish.before(expectedFinish))
                other.setFinishDate(this, earlyFinish);
            }
            else if (otherFinish.after(earlyFinish)) {
              other.setFinishDate(this, earlyFinish);
            }
            // Re-read after the move; earliestStart keeps the latest of these finishes, which
            // becomes the activity's expected finish.
            otherFinish =
                other.getAssignment().getActualFinishDate();
            if ((earliestStart == null) ||
                (earliestStart.before(otherFinish))) {
              earliestStart = otherFinish;
            }
          }
        }

        Calendar2 cal = getEffectiveCalendar();
        // Planned labor units become the calendar duration from actual start to expected finish,
        // whichever source set the finish.
        if (earliestStart == null)
        {
          activity.setExpectedFinish(earlyFinish);
          Duration duration =
              CalendarUtil.getDuration(cal,
                                       activity.getActualStart(),
                                       activity.getExpectedFinish());
          activity.setPlannedLaborUnits(duration.doubleValue());
        }
        else
        {
          activity.setExpectedFinish(earliestStart);
          Duration duration =
              CalendarUtil.getDuration(cal,
                                       activity.
                                       getActualStart(),
                                       activity.getExpectedFinish());
          activity.setPlannedLaborUnits(
              duration.doubleValue());
        }
      }

      // Called for every non-milestone activity, with or without resources.
      recalcDurations();
    }
  }

  /**
   * Empty extension point; applyStartDate calls it after changing assignment starts.
   */
  public void onScheduleChanged()
  {
  }

  /**
   * Rolls assignment quantities and dates up to the activity. Milestones have their quantities
   * cleared and their actual dates mirrored; other activities get per-rate-type totals, and then
   * fields are cleared or filled according to the current status.
   */
  public void updateResourceTotals()
  {
    String taskName = activity.getTaskName();
    // A milestone with one actual date copies it into the other and is completed; with neither
    // date the actual finish is cleared.
    if ((taskName.equals("TT_Mile")) ||
        (taskName.equals("TT_FinMile")))
    {
      activity.setPlannedUnits(SchedulerConstants.ZeroDouble);
      activity.setActualNonLaborUnits(SchedulerConstants.ZeroDouble);
      activity.setPlannedNonLaborUnits(SchedulerConstants.ZeroDouble);
      activity.setActualLaborUnits(SchedulerConstants.ZeroDouble);
      activity.setActualUnits(SchedulerConstants.ZeroDouble);
      activity.setActualMaterialUnits(SchedulerConstants.ZeroDouble);
      if (activity.getTargetStart() != null) {
        activity.setTargetFinish(activity.getTargetStart());
        setStatus("TK_Complete");
      } else if (activity.getTargetFinish() != null) {
        activity.setTargetStart(activity.getTargetFinish());
        setStatus("TK_Complete");
      } else {
        activity.setTargetFinish(null);
      }
    }
    else
    {
      Date targetStart = null;
      Date targetFinish = null;
      Double totalLabor = SchedulerConstants.ZeroDouble;
      Double totalEquip = SchedulerConstants.ZeroDouble;
      Double totalMaterial = SchedulerConstants.ZeroDouble;
      Double totalLaborQty = SchedulerConstants.ZeroDouble;
      Double totalEquipQty = SchedulerConstants.ZeroDouble;
      Double totalMaterialQty = SchedulerConstants.ZeroDouble;
      // Totals start from ZeroDouble, so an activity without resources writes ZeroDouble into
      // every quantity field.
      if (resources != null)
      {
        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          // Each assignment refreshes its status dates before its quantities and dates are read.
          other.updateStatusDates(this);
          Double cost = other.getAssignment().getRemainingQty();
          if (cost == null)
            cost = SchedulerConstants.ZeroDouble;
          // Rate types other than RT_Labor, RT_Equip and RT_Mat add nothing to the totals but
          // still take part in the date extremes. Example: two labor assignments with total
          // quantities 16 and 8 give planned units of 24.
          if (other.getAssignment().getRateType().equals(
              "RT_Labor"))
          {
            totalLabor = Double.valueOf(totalLabor.doubleValue() +
                                        other.getTotalQuantity().doubleValue());
            totalLaborQty = Double.valueOf(totalLaborQty.doubleValue() +
                                           cost.doubleValue());
          }
          else if (other.getAssignment().getRateType().equals(
              "RT_Equip"))
          {
            totalEquip = Double.valueOf(totalEquip.doubleValue() +
                                        other.getTotalQuantity().doubleValue());
            totalEquipQty = Double.valueOf(totalEquipQty.doubleValue() +
                                           cost.doubleValue());
          }
          else if (other.getAssignment().getRateType().equals(
              "RT_Mat"))
          {
            totalMaterial = Double.valueOf(totalMaterial.doubleValue() +
                                           other.getTotalQuantity().doubleValue());
            totalMaterialQty = Double.valueOf(
                totalMaterialQty.doubleValue() +
                cost.doubleValue());
          }

          // targetStart collects the earliest assignment start and targetFinish the latest
          // assignment finish.
          if (other.getAssignment().getStartDate() != null)
          {
            if ((targetStart == null) ||
                (other.getAssignment().getStartDate().before(targetStart)))
            {
              targetStart = other.getAssignment().getStartDate();
            }
          }
          if (other.getAssignment().getFinishDate() != null)
          {
            if ((targetFinish == null) ||
                (other.getAssignment().getFinishDate().after(targetFinish)))
            {
              targetFinish = other.getAssignment().getFinishDate();
            }
          }
        }
      }
      // Negative sums are replaced by ZeroDouble before being written.
      if ((totalLabor != null) && (totalLabor < 0.0D)) {
        totalLabor = SchedulerConstants.ZeroDouble;
      }

      if ((totalEquip != null) && (totalEquip < 0.0D)) {
        totalEquip = SchedulerConstants.ZeroDouble;
      }

      if ((totalMaterial != null) && (totalMaterial < 0.0D)) {
        totalMaterial = SchedulerConstants.ZeroDouble;
      }

      if (totalLabor != null) {
        activity.setPlannedUnits(totalLabor);
      }

      if (totalEquip != null) {
        activity.setActualNonLaborUnits(totalEquip);
      }

      if (totalMaterial != null) {
        activity.setPlannedNonLaborUnits(totalMaterial);
      }

      if (totalLaborQty != null) {
        activity.setActualLaborUnits(totalLaborQty);
      }

      if (totalEquipQty != null) {
        activity.setActualUnits(totalEquipQty);
      }

      if (totalMaterialQty != null) {
        activity.setActualMaterialUnits(totalMaterialQty);
      }

      // The task note must be set here; each status branch below reshapes the actual dates
      // differently.
      String actType1 = activity.getTaskNote();
      // A not-started activity keeps no actual dates or quantities, whatever the assignments hold.
      if (actType1.equals("TK_NotStart"))
      {
        activity.setTargetStart(null);
        activity.setTargetFinish(null);
        activity.setPlannedUnits(SchedulerConstants.ZeroDouble);
        activity.setActualNonLaborUnits(
            SchedulerConstants.ZeroDouble);
        activity.setPlannedNonLaborUnits(
            SchedulerConstants.ZeroDouble);
        activity.setActualLaborUnits(SchedulerConstants.ZeroDouble);
        activity.setActualUnits(SchedulerConstants.ZeroDouble);
        activity.setActualMaterialUnits(SchedulerConstants.ZeroDouble);
      }
      else if (actType1.equals("TK_Active"))
      {
        // An active activity's actual start only moves earlier, to the earliest assignment start,
        // and falls back to the baseline start; its actual finish is cleared.
        if ((targetStart != null) &&
            ((activity.getTargetStart() == null) ||
             (activity.getTargetStart().after(
             targetStart)))) {
          activity.setTargetStart(targetStart);
        }

        if (activity.getTargetStart() == null) {
          activity.setTargetStart(activity.getBaselineStart());
        }

        activity.setTargetFinish(null);
      }
      else if (actType1.equals("TK_Complete"))
      {
        // A complete activity's actual dates are replaced by any differing assignment extremes,
        // fall back to the baseline dates, and the finish is kept no earlier than the start.
        if ((targetStart != null) &&
            ((activity.getTargetStart() == null) ||
             (!activity.getTargetStart().equals(
             targetStart)))) {
          activity.setTargetStart(targetStart);
        }

        if (activity.getTargetStart() == null) {
          activity.setTargetStart(activity.getBaselineStart());
        }

        if ((targetFinish != null) &&
            ((activity.getTargetFinish() == null) ||
             (!activity.getTargetFinish().equals(
             targetFinish)))) {
          activity.setTargetFinish(targetFinish);
        }

        if (activity.getTargetFinish() == null) {
          activity.setTargetFinish(activity.getBaselineFinish());
        }

        if (activity.getTargetFinish().before(activity.getTargetStart())) {
          activity.setTargetFinish(activity.getTargetStart());
        }

        // Completion removes the remaining schedule: baseline dates are cleared and the remaining
        // quantities are set to ZeroDouble.
        activity.setBaselineStart(null);
        activity.setBaselineFinish(null);
        activity.setRemainingUnits(SchedulerConstants.ZeroDouble);
        activity.setRemainingLaborCost(SchedulerConstants.ZeroDouble);
        activity.setRemainingEquipCost(SchedulerConstants.ZeroDouble);
      }
    }
  }

  /**
   * Applies a relationship's lag to a date taken from the other end of a link. Lag elapsed since
   * the predecessor's actual start or finish is removed first, unless future progress is ignored
   * or retained logic is on. A zero or null lag returns the date unchanged.
   */
  Date computeLinkedDate(RelationshipLogic relation, ActivityScheduler2 pred, ActivityScheduler2 succ, Date startDate, boolean forward, boolean ignoreFutureProgress)
      throws PhoenixException
  {
    Date la = startDate;
    String linkType = getRelationType(relation, pred, succ);

    // A null lag is replaced by ZeroDouble.
    Double lag = relation.getLag();
    if (lag == null) {
      lag = SchedulerConstants.ZeroDouble;
    }
    // Positive lag goes through getStartDate and negative lag, when neither progress branch
    // applies, goes through getFinishDate with the magnitude, both on the relation's calendar.
    if (lag.doubleValue() != 0.0D)
    {
      Calendar2 cal =
          relation.getCalendar();
      if (ignoreFutureProgress)
      {
        la = CalendarUtil.getStartDate(cal, startDate,
                                       new Duration(lag));
      }
      else if (project.getOptions().isRetainedLogic()) {
        la = CalendarUtil.getStartDate(cal, startDate,
                                       new Duration(lag));
      }
      else if ((pred.activity.getTargetStart() != null) &&
               ((linkType.equals("PR_SS")) ||
                (linkType.equals("PR_SF"))))
      {
        // the lag already elapsed since the actual start is consumed
        double dlag = lag.doubleValue();
        Duration statusDelta = CalendarUtil.getDuration(cal,
            pred.activity.getTargetStart(), getExpectedFinishDate());
        double durDelta = statusDelta.doubleValue();

        // Negative elapsed time, when the data date precedes the actual start, is treated as none.
        if (durDelta < 0.0D) {
          durDelta = 0.0D;
        }
        // Example: lag 16 hours and 10 working hours elapsed since the actual start leave 6 hours;
        // 20 elapsed hours leave 0 after the floor below.
        dlag -= durDelta;

        if (dlag < 0.0D) {
          dlag = 0.0D;
        }
        // Forward use measures the remaining lag on the predecessor's effective calendar, backward
        // use on the relation's calendar.
        if (forward)
          la = CalendarUtil.getStartDate(pred.
                                         getEffectiveCalendar(),
                                         startDate,
                                         new Duration(dlag));
        else
          la = CalendarUtil.getStartDate(cal,
                                         startDate,
                                         new Duration(dlag));

      }
      else if (pred.activity.getTargetFinish() != null)
      {
        // Finished-predecessor branch, reached for any link type: the lag elapsed between the
        // actual finish and the data date is removed in the same way.
        double dlag = lag.doubleValue();
        Duration statusDelta = CalendarUtil.getDuration(cal,
            pred.activity.getTargetFinish(), getExpectedFinishDate());
        double durDelta = statusDelta.doubleValue();

        if (durDelta < 0.0D) {
          durDelta = 0.0D;
        }
        dlag -= durDelta;

        if (dlag < 0.0D) {
          dlag = 0.0D;
        }
        if (forward)
          la = CalendarUtil.getStartDate(pred.
                                         getEffectiveCalendar(),
                                         startDate,
                                         new Duration(dlag));
        else
          la = CalendarUtil.getStartDate(cal,
                                         startDate,
                                         new Duration(dlag));

      }
      else if (lag.doubleValue() < 0.0D)
        la = CalendarUtil.getFinishDate(cal,
                                        startDate,
                                        new Duration(-lag.doubleValue()));
      else
        la = CalendarUtil.getStartDate(cal,
                                       startDate,
                                       new Duration(lag.doubleValue()));

    }

    return la;
  }

  /**
   * Forward scheduling for an activity without predecessor logic: the start is the later of its
   * start constraint (evaluated without resume offsets) and the data date, then the finish is
   * derived.
   */
  public void applyEarliestStart()
      throws PhoenixException
  {
    Date earlyStart = getStartConstraintDate(false);
    Date statDate = getExpectedFinishDate();

    if ((earlyStart == null) || (earlyStart.before(statDate))) {
      earlyStart = statDate;
    }
    activity.setBaselineStart(earlyStart);

    recalcTimes();
    // An empty link type means no FF or SF exemption applies in applyAlapFinish.
    applyAlapFinish("");
  }

  /**
   * Backward counterpart of applyEarliestStart: the finish is the earlier of the late constraint
   * and the project's latest date.
   */
  public void applyLatestFinish()
      throws PhoenixException
  {
    Date lateFinish = getLateStartLimit();
    Date lateLimit = getLatestDate();

    if ((lateFinish == null) || (lateFinish.after(lateLimit))) {
      lateFinish = lateLimit;
    }
    activity.setBaselineFinish(lateFinish);

    finalizeDates();
  }

  /**
   * Converts one constraint code and its date into an earliest start. Returns null when the code
   * is not a start or finish constraint, when the milestone kind cannot carry the constraint, or
   * when the activity has already started.
   */
  private Date getConstrainedStart(String constraint, Date backwardBound, boolean applyOffsets)
      throws PhoenixException
  {
    Date earlyStart = null;
    Calendar2 cal = getEffectiveCalendar();

    String durationConstraint = activity.getDurationType();
    String taskConstraint = activity.getTaskType();
    if (durationConstraint == null) {
      durationConstraint = "CS_NONE";
    }
    if (taskConstraint == null) {
      taskConstraint = "CS_NONE";
    }
    // With resume offsets in use, a resume date disables finish-type constraints for this
    // calculation.
    if ((applyOffsets) && (activity.getResumeDate() != null) &&
        ((constraint.equals("CS_MANDFIN")) ||
         (constraint.equals("CS_MEO")) ||
         (constraint.equals("CS_MEOA")) ||
         (constraint.equals("CS_MEOB"))))
    {
      return null;
    }
    // Only the codes CS_MSO, CS_MSOA, CS_MEO, CS_MEOA, CS_MANDSTART and CS_MANDFIN produce a date;
    // anything else returns null.
    if ((!constraint.equals("CS_MSO")) &&
        (!constraint.equals("CS_MSOA")) &&
        (!constraint.equals("CS_MEO")) &&
        (!constraint.equals("CS_MEOA")) &&
        (!constraint.equals("CS_MANDSTART")) &&
        (!constraint.equals("CS_MANDFIN")))
    {
      return null;
    }

    // A TT_Mile activity ignores finish constraints found in either constraint field, not only in
    // the code being evaluated.
    if (activity.getTaskName().equals("TT_Mile"))
    {
      if ((durationConstraint.equals("CS_MANDFIN")) ||
          (taskConstraint.equals("CS_MANDFIN")) ||
          (durationConstraint.equals("CS_MEO")) ||
          (taskConstraint.equals("CS_MEO")) ||
          (durationConstraint.equals("CS_MEOA")) ||
          (taskConstraint.equals("CS_MEOA")))
      {
        return null;
      }
    }
    // A TT_FinMile activity likewise ignores start constraints in either field.
    if (activity.getTaskName().equals("TT_FinMile"))
    {
      if ((durationConstraint.equals("CS_MANDSTART")) ||
          (taskConstraint.equals("CS_MANDSTART")) ||
          (durationConstraint.equals("CS_MSO")) ||
          (taskConstraint.equals("CS_MSO")) ||
          (durationConstraint.equals("CS_MSOA")) ||
          (taskConstraint.equals("CS_MSOA")))
      {
        return null;
      }
    }
    // A start constraint gives its date directly, but only while the activity is not started.
    if ((constraint.equals("CS_MSO")) || (constraint.equals("CS_MSOA")) ||
        (constraint.equals("CS_MANDSTART")))
    {
      if (activity.getTaskNote().equals("TK_NotStart"))
      {
        earlyStart = backwardBound;
      }
    }
    else if (((constraint.equals("CS_MEO")) ||
              (constraint.equals("CS_MEOA")) ||
              (constraint.equals("CS_MANDFIN"))) &&
             (activity.getTaskNote().equals("TK_NotStart")))
    {
      // A finish constraint is turned into a start by moving to working time at the finish and
      // stepping back by the remaining units.
      if (!activity.getTaskName().equals("TT_Rsrc"))
      {
        // With time of day the date is used as an instant; without it the date is taken as a whole
        // day.
        if (project.getOptions().isUseTimeOfDay())
        {
          earlyStart = nextWorkingFinish(cal, backwardBound, false);

          earlyStart = CalendarUtil.getStartDate(cal,
                                                 earlyStart,
                                                 new Duration(activity.
              getRemainingUnits()));
        }
        else
        {
          Calendar calendar = null;
          try
          {
            // A pooled java.util.Calendar is borrowed and returned in the finally block, so it
            // goes back to the pool even when a calendar call throws.
            calendar = CalendarUtil.CALENDAR_POOL
                .pop();
            calendar.setTime(backwardBound);
            // Field 5 is Calendar.DATE, so one day is added and a day-only finish date covers that
            // whole day.
            calendar.add(5, 1);
            earlyStart = new Date(calendar.getTime().getTime());
            earlyStart = nextWorkingStart(cal, earlyStart,
                                          false);
            earlyStart =
                CalendarUtil.getStartDate(cal, earlyStart,
                                          new Duration(activity.getRemainingUnits()));
          }
          finally
          {
            CalendarUtil.CALENDAR_POOL.push(calendar);
          }
        }
      }
      else if (project.getOptions().isUseTimeOfDay())
      {
        // TT_Rsrc activities snap to the next working finish instead of the next working start
        // before stepping back.
        Date act_finish = nextWorkingFinish(cal, backwardBound, false);

        earlyStart = CalendarUtil.getStartDate(
            getEffectiveCalendar(), act_finish,
            new Duration(activity.getRemainingUnits()));
      }
      else
      {
        Calendar calendar = null;
        try
        {
          calendar = CalendarUtil.CALENDAR_POOL
              .pop();
          calendar.setTime(backwardBound);
          calendar.add(5, 1);
          Date act_finish = new Date(calendar.getTime().getTime());
          act_finish = nextWorkingFinish(cal,
                                         act_finish,
                                         false);
          earlyStart = CalendarUtil.getStartDate(
              getEffectiveCalendar(), act_finish,
              new Duration(activity.getRemainingUnits()));
        }
        finally {
          CalendarUtil.CALENDAR_POOL.push(calendar);
        }
      }
    }
    // Whichever branch produced a date, it ends on the next working start of the effective
    // calendar.
    if (earlyStart != null)
    {
      earlyStart =
          nextWorkingStart(cal, earlyStart, false);
    }
    return earlyStart;
  }

  /**
   * Earliest start imposed by the activity's two constraint fields, or null. The duration-type
   * constraint is dated by the actual-finish field and the task-type constraint by the early-start
   * field, and the later of the two results wins.
   */
  private Date getStartConstraintDate(boolean applyOffsets)
      throws PhoenixException
  {
    String durationConstraint = activity.getDurationType();
    String taskConstraint = activity.getTaskType();

    if (durationConstraint == null) {
      durationConstraint = "CS_NONE";
    }
    if (taskConstraint == null) {
      taskConstraint = "CS_NONE";
    }
    // No constraint at all means no limit.
    if ((durationConstraint.equals("CS_NONE")) &&
        (taskConstraint.equals("CS_NONE"))) {
      return null;
    }

    // A finished activity has no start limit.
    if (activity.getTargetFinish() != null) {
      return null;
    }
    // A started activity loses its mandatory, start-on and CS_MEOA limits.
    if ((activity.getTargetStart() != null) &&
        ((durationConstraint.equals("CS_MANDSTART")) ||
         (taskConstraint.equals("CS_MANDSTART")) ||
         (durationConstraint.equals("CS_MANDFIN")) ||
         (taskConstraint.equals("CS_MANDFIN")) ||
         (durationConstraint.equals("CS_MSO")) ||
         (taskConstraint.equals("CS_MSO")) ||
         (durationConstraint.equals("CS_MSOA")) ||
         (taskConstraint.equals("CS_MSOA")) ||
         (durationConstraint.equals("CS_MEOA")) ||
         (taskConstraint.equals("CS_MEOA"))))
    {
      return null;
    }
    Date earlyStart1 = getConstrainedStart(durationConstraint,
                                           activity.getActualFinish(),
                                           applyOffsets);
    Date earlyStart2 = getConstrainedStart(taskConstraint,
                                           activity.getEarlyStart(),
                                           applyOffsets);

    // Example: duration constraint gives day 12 and task constraint gives day 15, so day 15 is
    // returned; a null on one side returns the other.
    if (earlyStart2 == null) {
      return earlyStart1;
    }
    if (earlyStart1 == null)
      return earlyStart2;
    if (earlyStart2.after(earlyStart1)) {
      return earlyStart2;
    }
    return earlyStart1;
  }

  /**
   * Latest start permitted by the duration-type constraint, used by canSetStart as an upper bound.
   * Start-type codes give their date only while not started; finish-type codes give the finish
   * date minus the remaining units while not started or active.
   */
  private Date getResourceStartConstraint(boolean applyOffsets)
      throws PhoenixException
  {
    String durationConstraint = activity.getDurationType();
    // Here the status is read from the task note rather than the task-type constraint field.
    String taskConstraint = activity.getTaskNote();

    Calendar2 cal = getEffectiveCalendar();
    Date backwardBound = null;

    if (durationConstraint != null) {
      if ((durationConstraint.equals("CS_MSO")) ||
          (durationConstraint.equals("CS_MSOB")) ||
          (durationConstraint.equals("CS_MANDSTART")))
      {
        if (taskConstraint.equals("TK_NotStart"))
          backwardBound = activity.getActualFinish();
      }
      else if (((durationConstraint.equals("CS_MEO")) ||
                (durationConstraint.equals("CS_MEOB")) ||
                (durationConstraint.equals("CS_MANDFIN"))) &&
               ((taskConstraint.equals("TK_NotStart")) ||
                (taskConstraint.equals("TK_Active"))))
      {
        // The flag selects instant handling; canSetStart passes the time-of-day option in.
        if (applyOffsets)
        {
          backwardBound = nextWorkingFinish(cal,
              activity.getActualFinish(),
              false);
          backwardBound =
              CalendarUtil.getStartDate(cal, backwardBound,
                                        new Duration(activity.
              getRemainingUnits()));
        }
        else
        {
          Calendar calendar = null;
          try
          {
            calendar = CalendarUtil.CALENDAR_POOL
                .pop();
            calendar.setTime(activity.getActualFinish());
            // Field 5 is Calendar.DATE; the day is advanced so the whole constraint day counts as
            // available.
            calendar.add(5, 1);
            backwardBound = new Date(calendar.getTime().
                                     getTime());
            backwardBound = nextWorkingFinish(cal,
                                              backwardBound,
                                              false);

            backwardBound = CalendarUtil.getStartDate(
                cal, backwardBound,
                new Duration(activity.getRemainingUnits()));
          }
          finally {
            CalendarUtil.CALENDAR_POOL.push(calendar);
          }
        }

      }

    }
    // The result is snapped back to the previous working finish.
    if (backwardBound != null) {
      backwardBound = previousWorkingFinish(cal, backwardBound,
                                            false);
    }

    return backwardBound;
  }

  /**
   * Latest finish allowed by successors in the backward pass. Links that bound this activity's
   * finish give candidates directly, links that bound its start are turned into finishes through
   * getFinishFromResources, and the earliest candidate wins.
   */
  private Date getLateFinishFromSuccessors()
      throws PhoenixException
  {
    Date la = null;

    Date driverFinish = null;
    Date earliestDate = null;
    // Requires a non-null successor set; calcLateDates only calls this when one exists.
    for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) successors)
    {
      ActivityScheduler2 other =
          (ActivityScheduler2)
          project.getUnlinkedTasks().get(relation.
                                         getSuccessorId());
      String type = getRelationType(relation, this, other);

      Date asf = null;
      Date asl = null;

      // Removed successors are skipped only when excluded; LOE successors are always skipped.
      if (other.removed)
      {
        if (isExcludedFrom(other)) {
          continue;
        }
      }
      if (other.activity.getTaskName().equals("TT_LOE")) {
        continue;
      }

      // FS and FF bound this activity's finish; SF and SS bound its start. A null type is handled
      // as FS, but an empty type matches none of the branches.
      if ((type == null) || (type.equals("PR_FS")))
      {
        asf = other.getStartBound(false);
      }
      else if (type.equals("PR_FF"))
      {
        asf = other.getFinishBound(false);
      }
      else if (type.equals("PR_SF"))
      {
        asl = other.getFinishBound(false);
      }
      else if (type.equals("PR_SS"))
      {
        asl = other.getStartBound(false);
      }

      // Start-bounding dates are lag-adjusted backward and snapped to the previous working finish,
      // and the earliest is kept.
      if (asl != null)
      {
        la = computeLinkedDate(relation, this, other,
                               asl,
                               false, false);

        Date lastWorkingFinish = previousWorkingFinish(
            getEffectiveCalendar(), la, false);

        if ((earliestDate == null) || (lastWorkingFinish.before(
            earliestDate))) {
          earliestDate = lastWorkingFinish;
        }
      }
      if (asf != null)
      {
        la = computeLinkedDate(relation, this, other, asf,
                               false, false);

        if ((driverFinish == null) || (la.before(driverFinish)))
          driverFinish = la;
      }
    }
    // Example: finish candidate day 25 and start candidate day 20 that needs 4 days of work give
    // day 24 and then the earlier, day 24; with only the start candidate the result is day 24.
    if ((driverFinish == null) && (earliestDate != null)) {
      driverFinish = getFinishFromResources(earliestDate);
    }
    else if ((earliestDate != null) && (driverFinish != null)) {
      Date resourceFinish = getFinishFromResources(earliestDate);
      if (driverFinish.after(resourceFinish)) {
        driverFinish = resourceFinish;
      }
    }
    return driverFinish;
  }

  /**
   * Turns a latest start into a finish by adding work. With resources the latest resource finish
   * wins; without them the remaining units are added on the activity calendar.
   */
  private Date getFinishFromResources(Date earliestDate) throws PhoenixException
  {
    ActivityScheduler other;
    Calendar2 otherCalendar;
    Date otherEarliestDate;
    Double total;
    // Calendar2.MAX_DATE is replaced by the first resource's finish; an empty resources array
    // leaves it as the result.
    Date finish = Calendar2.MAX_DATE;

    if (resources != null) {
      for (int i = 0; i < resources.length; i++) {
        other = resources[i];
        otherCalendar = other.resolveCalendar(this);
        // The start is first placed on the resource's calendar: as an instant with time of day,
        // otherwise as a day, stepping one day back (field 5 is Calendar.DATE) when the date had
        // to move to an earlier working finish.
        if (project.getOptions().isUseTimeOfDay()) {
          otherEarliestDate = previousWorkingFinish(otherCalendar,
              earliestDate,
              true);
        } else {
          if (CalendarUtil.isWork(otherCalendar, earliestDate))
            otherEarliestDate = earliestDate;
          else {
            otherEarliestDate = CalendarUtil.
                                getPrevWorkingFinishDate(otherCalendar, earliestDate);
          }
          if (otherEarliestDate.before(earliestDate))
          {
            Calendar calendar = null;
            try {
              calendar = CalendarUtil.CALENDAR_POOL.pop();
              calendar.setTime(otherEarliestDate);
              calendar.add(5, -1);
              otherEarliestDate = new Date(calendar.
                  getTime().getTime());
            }
            finally {
              CalendarUtil.CALENDAR_POOL.push(calendar);
            }
          }
        }

        // The resource's current duration and the assignment's planned cost are both treated as
        // hours.
        total = other.getCurrentDuration();
        // A null planned cost is written back to the assignment as ZeroDouble, a lasting side
        // effect.
        if (other.getAssignment().getPlannedCost() == null) {
          other.getAssignment().setPlannedCost(SchedulerConstants.ZeroDouble);
        }

        total =
            Double.valueOf(total.doubleValue() +
                           other.getAssignment().getPlannedCost().doubleValue());
        // Example: current duration 6 plus planned cost 2 gives 8 hours, or 28,800,000 ms from the
        // adjusted start.
        Date linkReourceFinish = new Date(CalendarUtil.
                                          getFinishDate(otherCalendar,
                                                        otherEarliestDate,
                                                        (long)(total.doubleValue() *
            3600000.0D)).getTime());

        if ((i == 0) ||
            (linkReourceFinish.after(finish)))
          finish = linkReourceFinish;
      }

    }
    else {
      finish = CalendarUtil.getFinishDate(getEffectiveCalendar(),
                                              earliestDate,
                                              new Duration(activity.getRemainingUnits()));
    }
    return finish;

  }

  /**
   * Baseline start while not started, otherwise the actual start.
   */
  public Date getStatusDate()
  {
    if (activity.getTaskNote().equals("TK_NotStart"))
    {
      return activity.getBaselineStart();
    }
    return activity.getTargetStart();
  }

  /**
   * Actual finish once complete, otherwise the scheduled finish.
   */
  public Date getDisplayFinish()
  {
    if (activity.getTaskNote().equals("TK_Complete")) {
      return activity.getTargetFinish();
    }
    return activity.getBaselineFinish();
  }

  /**
   * The start date that links read from this activity, or null when the link should be ignored.
   * considerIncomplete picks the scheduled rather than the late start for removed activities.
   */
  public Date getStartBound(boolean considerIncomplete)
  {
    // A removed activity in scheduled-dates mode offers its late or scheduled start while
    // unfinished and nothing once finished.
    if ((removed) && (project.getOptions().isUseScheduledDates()))
    {
      if (activity.getTargetFinish() == null) {
        if (!considerIncomplete)
          return activity.getLateStart();
        return activity.getBaselineStart();
      }

      return null;
    }
    // An actual start is offered unless scheduled dates are in use; progress override makes the
    // link offer nothing instead.
    if ((activity.getTargetStart() != null) &&
        (!project.getOptions().isUseScheduledDates()))
    {
      if (project.getOptions().isProgressOverride()) {
        return null;
      }
      return activity.getTargetStart();
    }
    // A removed activity outside scheduled-dates mode falls back to its late start for backward
    // use.
    if ((!considerIncomplete) && (removed))
    {
      return activity.getLateStart();
    }
    return activity.getBaselineStart();
  }

  /**
   * Finish counterpart of getStartBound.
   */
  public Date getFinishBound(boolean considerIncomplete)
  {
    if ((removed) && (project.getOptions().isUseScheduledDates()))
    {
      if (activity.getTargetFinish() == null) {
        if (!considerIncomplete)
          return activity.getLateFinish();
        return activity.getBaselineFinish();
      }

      return null;
    }
    // An actual finish is offered only under retained logic and only when scheduled dates are not
    // in use; otherwise a finished activity offers null.
    if ((activity.getTargetFinish() != null) &&
        (!project.getOptions().isUseScheduledDates()))
    {
      if (project.getOptions().isProgressOverride()) {
        return null;
      }
      if (project.getOptions().isRetainedLogic()) {
        return activity.getTargetFinish();
      }
      return null;
    }
    if ((!considerIncomplete) && (removed))
    {
      return activity.getLateFinish();
    }
    return activity.getBaselineFinish();
  }

  /**
   * Latest finish imposed by the constraint fields for the backward pass, or null. Finished
   * activities, and started activities with mandatory or CS_MSOB constraints, have no limit;
   * otherwise the earlier of the duration-type and task-type limits is returned.
   */
  private Date getLateStartLimit()
      throws PhoenixException
  {
    String durationConstraint = activity.getDurationType();
    String taskConstraint = activity.getTaskType();

    if (durationConstraint == null) {
      durationConstraint = "CS_NONE";
    }
    if (taskConstraint == null) {
      taskConstraint = "CS_NONE";
    }
    if ((durationConstraint.equals("CS_NONE")) &&
        (taskConstraint.equals("CS_NONE"))) {
      return null;
    }

    if (activity.getTargetFinish() != null) {
      return null;
    }
    if ((activity.getTargetStart() != null) &&
        ((durationConstraint.equals("CS_MANDSTART")) ||
         (durationConstraint.equals("CS_MANDFIN")) ||
         (durationConstraint.equals("CS_MSOB")) ||
         (taskConstraint.equals("CS_MANDSTART")) ||
         (taskConstraint.equals("CS_MANDFIN")) ||
         (taskConstraint.equals("CS_MSOB"))))
    {
      return null;
    }
    // true evaluates the duration-type constraint against the actual-finish field, false the
    // task-type constraint against the early-start field.
    Date actualFinishDate = getLateConstraint(true);
    Date earlyFinishDate = getLateConstraint(false);

    if (actualFinishDate == null) {
      actualFinishDate = earlyFinishDate;
    }
    // Example: day 22 from one field and day 19 from the other give day 19; a null on one side
    // yields the other.
    if ((earlyFinishDate != null) &&
        (earlyFinishDate.before(actualFinishDate)))
    {
      actualFinishDate = earlyFinishDate;
    }
    return actualFinishDate;
  }

  /**
   * Turns one constraint into a latest finish. Start-type codes give the constraint date plus the
   * remaining units while not started; finish-type codes give the constraint date itself while not
   * started or active. Milestones skip constraints their kind cannot carry, and the result is
   * snapped to the previous working date.
   */
  private Date getLateConstraint(boolean forRemainingDuration)
      throws PhoenixException
  {
    Calendar2 cal = getEffectiveCalendar();

    String constraint = null;
    Date startDate = null;

    Date optimistic = null;
    // The flag chooses which constraint field and which date field are read, matching
    // getStartConstraintDate's pairing.
    if (forRemainingDuration)
    {
      constraint = activity.getDurationType();
      startDate = activity.getActualFinish();
    }
    else
    {
      constraint = activity.getTaskType();
      startDate = activity.getEarlyStart();
    }

    if ((constraint != null) &&
        ((constraint.equals("CS_MSO")) || (constraint.equals("CS_MSOB")) ||
         (constraint.equals("CS_MEO")) ||
         (constraint.equals("CS_MEOB")) ||
         (constraint.equals("CS_MANDSTART")) || (constraint.equals("CS_MANDFIN"))))
    {
      String taskName = activity.getTaskName();
      if (taskName.equals("TT_Mile"))
      {
        if ((constraint.equals("CS_MANDFIN")) ||
            (constraint.equals("CS_MEO")) ||
            (constraint.equals("CS_MEOB")))
        {
          return null;
        }
      }
      if (taskName.equals("TT_FinMile"))
      {
        if ((constraint.equals("CS_MANDSTART")) ||
            (constraint.equals("CS_MSO")) ||
            (constraint.equals("CS_MSOB")))
        {
          return null;
        }
      }
      if ((constraint.equals("CS_MSO")) || (constraint.equals("CS_MSOB")) ||
          (constraint.equals("CS_MANDSTART")))
      {
        if (activity.getTaskNote().equals("TK_NotStart"))
        {
          // The start is snapped back to working time before the work is added.
          Date pf = previousWorkingFinish(cal,
                                          startDate,
                                          false);

          // Remaining units are hours; 16 units add 57,600,000 ms on the effective calendar.
          optimistic = new Date(CalendarUtil.getFinishDate(cal,
              pf,
              (long)(activity.getRemainingUnits().doubleValue() *
                       3600000.0D)).getTime());
        }

      }
      else if (((constraint.equals("CS_MEO")) ||
                (constraint.equals("CS_MEOB")) ||
                (constraint.equals("CS_MANDFIN"))) &&
               ((activity.getTaskNote().equals("TK_NotStart")) ||
                (activity.getTaskNote().equals("TK_Active"))))
      {
        optimistic = startDate;
        // Without time of day one day is added (field 5 is Calendar.DATE), so the finish falls at
        // the end of the constraint day.
        if (!project.getOptions().isUseTimeOfDay())
        {
          Calendar calendar = null;
          try {
            calendar = CalendarUtil.CALENDAR_POOL.pop();
            calendar.setTime(optimistic);
            calendar.add(5, 1);
            optimistic = new Date(calendar.
                                  getTime().
                                  getTime());
          }
          finally {
            CalendarUtil.CALENDAR_POOL.push(calendar);
          }
        }

      }

      if (optimistic != null)
      {
        optimistic =
            previousWorkingDate(cal, optimistic, false);
      }
      return optimistic;
    }
    return null;
  }

  /**
   * Writes the baseline finish and returns what the activity reports back for it.
   */
  private Date assignFinish(Date finish)
  {
    activity.setBaselineFinish(finish);
    return activity.getBaselineFinish();
  }

  /**
   * Derives a new baseline start from the given date and offers it through setStartIfChanged,
   * which may refuse it.
   */
  private void scheduleFromStart(Date start)
      throws PhoenixException
  {
    ActivityScheduler other;
    Date finish;

    Calendar2 cal = getEffectiveCalendar();
    // TT_Rsrc activities with resources use the earliest start their non-N assignments need: the
    // budget duration and then the planned cost are stepped back on each resource calendar.
    if ((activity.getTaskName().equals("TT_Rsrc")) &&
        (resources != null) && (resources.length != 0))
    {
      finish = null;
      for (int i = 0; i < resources.length; i++) {
        other = resources[i];
        if (!other.getAssignment().getNotes().equals("N")) {
          Calendar2 otherCal = other.resolveCalendar(this);
          Date otherStart =
              CalendarUtil.getStartDate(otherCal,
                                        CalendarUtil.getStartDate(otherCal,
                                                                  start,
                                                                  new Duration(other.getBudgetDuration())),
                                        new Duration(other.getAssignment().
              getPlannedCost()));

          if ((finish == null) ||
              (finish.after(otherStart)))
            finish = otherStart;
        }
      }
      // No qualifying assignment, or any other activity kind, steps back by the activity's
      // remaining units.
      if (finish == null) {
        finish = CalendarUtil.getStartDate(cal, start,
                                           new Duration(activity.getRemainingUnits()));
      }
    }
    else {
      finish = CalendarUtil.getStartDate(cal, start,
                                         new Duration(activity.getRemainingUnits()));
    }

    setStartIfChanged(finish);
  }

  /**
   * Writes a new baseline start only when it differs from the current one and canSetStart accepts
   * it; a rejected date leaves the old start silently.
   */
  void setStartIfChanged(Date start)
      throws PhoenixException
  {
    if ((start != null) &&
        (start.equals(activity.getBaselineStart()))) {
      return;
    }
    if (!canSetStart(start)) {
      return;
    }
    activity.setBaselineStart(start);
  }

  /**
   * Decides whether a proposed start is acceptable: a start is required while not started or
   * active, a started activity cannot move before its actual start, the data-date restriction
   * applies, and with constraint checking on the start must lie between the start-constraint date
   * and the resource-start constraint.
   */
  private boolean canSetStart(Date start)
      throws PhoenixException
  {
    String note = activity.getTaskNote();
    if ((("TK_NotStart".equals(note)) || ("TK_Active".equals(note))) &&
        (start == null))
    {
      return false;
    }
    // A started summary may still move back while the project start precedes its actual start.
    if ((note.equals("TK_Active")) || (note.equals("TK_Complete")))
    {
      if ((start != null) && (start.before(activity.getTargetStart())))
      {
        // a started summary may still move while the project starts before its actual start
        if (!((activity.getTaskName().equals("TT_WBS")) &&
              (project.getProjectInfo().getStartDate().
               before(activity.getTargetStart()))))
        {
          return false;
        }
      }

    }

    // With the data-date restriction the start cannot fall before the data date.
    if ((project.getOptions().isRestrictToDataDate()) &&
        (start.before(getExpectedFinishDate()))) {
      return false;
    }
    // With constraint checking off, the constraint bounds below are skipped.
    if (!project.getOptions().isCheckConstraints()) {
      return true;
    }
    // Uses the same lower bound as the forward pass, honouring the resume-date option.
    Date earlyStart = getStartConstraintDate(project.getOptions().
                                   isUseResumeDate());

    if ((earlyStart != null) && (start.before(earlyStart)))
    {
      return false;
    }
    // The time-of-day option selects instant handling for the upper bound.
    Date lateFinish = getResourceStartConstraint(project.getOptions().
                                 isUseTimeOfDay());

    if ((lateFinish != null) && (start.after(lateFinish))) {
      return false;
    }
    return true;
  }

  /**
   * Always true here, so moveFinish takes its fixed-duration branch.
   */
  boolean isFixedDuration()
  {
    return true;
  }

  /**
   * Writes the actual start unless the data-date restriction is on and the date precedes the
   * project's plan start; null and unchanged dates are ignored.
   */
  void setRemainingStart(Date start)
  {
    if (start == null) {
      return;
    }
    if (!start.equals(activity.getActualStart()))
    {
      // Reads the WBS project's plan start directly, not the data date from getExpectedFinishDate.
      Date statusDate =
          ((Project2)project.getProjectDataMap().
           get(activity.getWbsId())).getPlanStart();
      if ((!start.before(statusDate)) ||
          (!project.getOptions().isRestrictToDataDate()))
        activity.setActualStart(start);
    }
  }

  /**
   * Receives a start date and re-applies it according to status; for a complete activity it also
   * re-derives the actual finish so the progressed span is preserved.
   */
  void setActualFinish(Date finish)
      throws PhoenixException
  {
    // Nothing to do when the date matches the current actual start.
    if (activity.getTargetStart() != null) {
      if (activity.getTargetStart().equals(finish)) {
        return;
      }

    }

    if (finish == null)
    {
      applyStartDate(null);
    }
    else if ((activity.getTaskNote().equals("TK_NotStart")) ||
             (activity.getTaskNote().equals("TK_Active")))
    {
      applyStartDate(finish);
    }
    else if (activity.getTaskNote().equals("TK_Complete"))
    {
      // The progressed hours are captured before applyStartDate moves the start, because
      // getPercentDone measures from the current actual start.
      Double durDelta = getPercentDone();
      applyStartDate(finish);
      // Example: 24 progressed hours give a finish 86,400,000 ms after the new start on the
      // effective calendar.
      Date actualFinish = new Date(CalendarUtil.getFinishDate(getEffectiveCalendar(),
                                                       finish,
                                                       (long)(durDelta.doubleValue() *
          3600000.0D)).getTime());

      setFinishStatus(actualFinish);
    }
  }

  /**
   * Backward-pass counterpart of recalcTimes. Starting from the baseline finish, it snaps to
   * working time and derives the baseline start from the remaining work or the driving
   * assignments.
   */
  private void finalizeDates()
      throws PhoenixException
  {
    // A complete activity collapses its baseline start onto the finish, and each assignment's
    // target dates follow.
    if (activity.getTaskNote().equals("TK_Complete"))
    {
      Date date = activity.getBaselineFinish();

      activity.setBaselineStart(date);
      if (resources != null) {
        for (int i = 0; i < resources.length; i++) {
          ActivityScheduler other = resources[i];

          other.getAssignment().setTargetStart(date);
          other.getAssignment().setTargetFinish(date);
        }
      }

      return;
    }
    String taskName = activity.getTaskName();

    // TT_Mile snaps with previousWorkingFinish, TT_FinMile with previousWorkingDate; a non-null
    // finish makes the milestone not started and a null one completes it.
    if ((taskName.equals("TT_Mile")) ||
        (taskName.equals("TT_FinMile")))
    {
      if (taskName.equals("TT_Mile"))
      {
        activity.
            setBaselineFinish(
            previousWorkingFinish(
            getEffectiveCalendar(), activity.
            getBaselineFinish(), false));
      }
      else
      {
        activity.
            setBaselineFinish(
            previousWorkingDate(
            getEffectiveCalendar(),
            activity.getBaselineFinish(),
            false));
      }

      if (activity.getBaselineFinish() != null) {
        activity.setBaselineStart(activity.getBaselineFinish());
        setStatus("TK_NotStart");
      }
      else {
        activity.setBaselineStart(null);
        setStatus("TK_Complete");
      }
    }
    else
    {
      if (resources != null)
      {
        Date agFinish = null;
        Date scFinish = null;
        boolean isCritical = false;

        activity.
            setBaselineFinish(
            previousWorkingDate(
            getEffectiveCalendar(),
            activity.getBaselineFinish(),
            false));
        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          // Only assignments whose notes are Y drive the activity's dates.
          if (other.getAssignment().getNotes().equals("Y"))
          {
            isCritical = true;
            Calendar2 otherCal = other.resolveCalendar(this);

            // The assignment recomputes its start dates before they are read.
            other.calculateStartDates(this);

            // agFinish keeps the earliest date derived from an assignment's target start and
            // remaining duration; scFinish keeps the latest assignment target finish.
            Date actStart = CalendarUtil.getStartDate(otherCal,
                other.getAssignment().
                getTargetStart(),
                new Duration(other.getRemainingDuration()));

            if ((actStart != null) &&
                ((agFinish == null) ||
                 (actStart.before(agFinish))))
            {
              agFinish = actStart;
            }
            if ((other.getAssignment().getTargetFinish() != null) &&
                ((scFinish == null) ||
                 (other.getAssignment().getTargetFinish().after(scFinish))))
            {
              scFinish = other.getAssignment().getTargetFinish();
            }
          }
        }
        String actType = activity.getTaskNote();

        if ((actType.equals("TK_NotStart")) || (actType.equals("TK_Active")))
        {
          // Without driving assignments the start is laid back from the finish by the remaining
          // units.
          if (!isCritical)
          {
            activity.
                setBaselineStart(
                CalendarUtil.getStartDate(getEffectiveCalendar(),
                                          activity.getBaselineFinish(),
                                          new Duration(activity.getRemainingUnits())));
          }
          else
          {
            // With driving assignments the finish becomes the latest assignment finish, the start
            // their earliest derived date, and the remaining units are re-measured between them.
            if ((scFinish != null) &&
                (!activity.getBaselineFinish().equals(scFinish)))
            {
              activity.setBaselineFinish(scFinish);
            }
            if ((agFinish != null) &&
                (activity.getBaselineStart() != agFinish))
            {
              activity.setBaselineStart(agFinish);
            }
            else if (agFinish == null)
            {
              activity.
                  setBaselineStart(
                  CalendarUtil.getStartDate(getEffectiveCalendar(),
                                            activity.getBaselineFinish(),
                                            new Duration(activity.getRemainingUnits())));
            }
            activity
                .setRemainingUnits(
                Double.
                valueOf(CalendarUtil.getDuration(
                getEffectiveCalendar(), activity
                .getBaselineStart(), activity.
                getBaselineFinish())
                        .doubleValue()));
          }
        } else if (actType.equals("TK_Complete"))
        {
          activity.setBaselineStart(null);
          activity.setBaselineFinish(null);
          activity.setRemainingUnits(SchedulerConstants.ZeroDouble);
        }
        // Assignments with notes N are recalculated after the activity's dates are set.
        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          if (other.getAssignment().getNotes().equals("N"))
          {
            other.calculateStartDates(this);
          }
        }
      }
      else
      {
        activity.
            setBaselineFinish(
            previousWorkingDate(
            getEffectiveCalendar(),
            activity.getBaselineFinish(),
            false));
        String actType = activity.getTaskNote();
        if ((actType.equals("TK_NotStart")) || (actType.equals("TK_Active")))
        {
          activity.
              setBaselineStart(
              CalendarUtil.getStartDate(getEffectiveCalendar(),
                                        activity.getBaselineFinish(),
                                        new Duration(activity.getRemainingUnits())));
        } else if (actType.equals("TK_Complete"))
        {
          activity.setBaselineStart(null);
          activity.setBaselineFinish(null);
          activity.setRemainingUnits(SchedulerConstants.ZeroDouble);
          activity.setFreeFloat(null);
          activity.setActualCost(null);
        }
      }
    }
  }

  /**
   * Fills driverDates for one link: index 0 is the earliest start the predecessor imposes on the
   * successor, index 1 the earliest finish. Entries stay null when the link is excluded or
   * ignored.
   */
  public static void computeRelationDates(ActivityScheduler2 pred, ActivityScheduler2 succ, RelationshipLogic relation, String relationType, Date[] driverDates, boolean ignoreFuture)
      throws PhoenixException
  {
    // The array is reused by callers, so both entries are cleared first.
    driverDates[0] = null;
    driverDates[1] = null;

    Double lag = relation.getLag();
    if (lag == null) {
      lag = SchedulerConstants.ZeroDouble;
    }
    // Links from an excluded removed predecessor give nothing; with ignoreFuture, LOE predecessors
    // give nothing; without it, links to an excluded removed successor give nothing.
    if ((pred.removed) && (succ.isExcludedFrom(pred))) {
      return;
    }
    if (!ignoreFuture)
    {
      if ((succ.removed) && (pred.isExcludedFrom(succ))) {
        return;
      }
    }
    else if (pred.activity.getTaskName().equals("TT_LOE")) {
      return;
    }
    // A null type is handled as FS, but an empty type matches no branch here.
    if ((relationType == null) ||
        ("PR_FS".equals(relationType)))
    {
      // Under progress override an already-started successor is not driven by FS logic.
      if ((pred.project.getOptions().isProgressOverride()) &&
          (succ.activity.getTargetStart() != null))
      {
        driverDates[0] = null;
      }
      else {
        driverDates[0] = pred.getFinishBound(true);
        if (lag
            .doubleValue() != 0.0D) {
          driverDates[0] =
              computeLagDate(relation, pred, succ, driverDates[0], false);
        }
      }
    }
    else if ("PR_SS".equals(relationType))
    {
      if ((succ.project.getOptions().isProgressOverride()) &&
          (succ.activity.getTargetStart() != null))
      {
        driverDates[0] = null;
      }
      else
      {
        // SS applies computeLagDate even for a zero lag, so the progress-override substitution in
        // that method can still apply.
        driverDates[0] = computeLagDate(relation, pred, succ,
                                        pred.
                                        getStartBound(true),
                                        false);
      }
    }
    else if ("PR_FF".equals(relationType))
    {
      if ((succ.project.getOptions().isProgressOverride()) &&
          (succ.activity.getTargetFinish() != null))
      {
        driverDates[1] = null;
      }
      else
      {
        // Lag is added through computeLagDate with ignoreFutureProgress false in every branch,
        // regardless of this method's ignoreFuture flag.
        driverDates[1] = pred.getFinishBound(true);
        if (lag
            .doubleValue() != 0.0D) {
          driverDates[1] =
              computeLagDate(relation, pred, succ, driverDates[1], false);
        }
      }
    }
    else if ("PR_SF".equals(relationType))
    {
      if ((succ.project.getOptions().isProgressOverride()) &&
          (succ.activity.getTargetFinish() != null))
      {
        driverDates[1] = null;
      }
      else
      {
        driverDates[1] = pred.getStartBound(true);
        driverDates[1] =
            computeLagDate(relation, pred, succ,
                           driverDates[1], false);
      }
    }
  }

  /**
   * Forward-pass date imposed by all predecessors: the latest start-side date, or a finish-side
   * date converted to a start through getResourceStart if that is later. The link type that
   * produced the result is returned through the one-element restartDateType array.
   */
  public Date getEarliestDate(Map activityMap, String[] restartDateType)
      throws PhoenixException
  {
    String fsType = "";
    String fsFsType = "";
    // Cleared first, so it holds the empty string when no link gives a date.
    restartDateType[0] = "";

    if (predecessors == null) {
      return null;
    }
    Date earliestDate = null;
    Date earliestFsFsDate = null;
    Date[] dates = null;
    // Predecessors are looked up in the map passed in, which must contain every predecessor id.
    for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) predecessors)
    {
      ActivityScheduler2 other =
          (ActivityScheduler2)activityMap.get(relation.getPredecessorId());
      String type = getRelationType(relation, other, this);
      dates = new Date[2];
      computeRelationDates(other, this, relation, type, dates, true);

      // Ties keep the first link found, since only a strictly later date replaces the current one.
      if ((dates[0] != null) &&
          ((earliestDate == null) || (dates[0].after(earliestDate))))
      {
        earliestDate = dates[0];
        fsType = type;
      }
      if (dates[1] != null)
      {
        // Finish-side dates are first moved to the next working finish of the effective calendar.
        dates[1] =
            nextWorkingFinish(getEffectiveCalendar(), dates[1], false);

        if ((earliestFsFsDate == null) ||
            (dates[1].after(earliestFsFsDate)))
        {
          earliestFsFsDate = dates[1];
          fsFsType = type;
        }
      }
    }

    // Example: an FS link gives day 12, and an FF link gives finish day 20 which needs a start of
    // day 14; day 14 wins and the reported type is the FF link's.
    if ((earliestDate == null) && (earliestFsFsDate != null)) {
      earliestDate = getResourceStart(earliestFsFsDate);
      restartDateType[0] = fsFsType;
    }
    else if ((earliestDate != null) && (earliestFsFsDate != null))
    {
      Date resourceEarlyDate = getResourceStart(earliestFsFsDate);
      restartDateType[0] = fsType;
      if (earliestDate.before(resourceEarlyDate)) {
        earliestDate = resourceEarlyDate;
        restartDateType[0] = fsFsType;
      }
    }
    else if (earliestDate != null)
    {
      restartDateType[0] = fsType;
    }

    return earliestDate;
  }

  /**
   * Converts a required finish into the start it implies by stepping back by the work. With
   * resources the earliest start among them is kept; an empty array or no array uses the
   * activity's remaining units.
   */
  private Date getResourceStart(Date earliestFsFsDate)
      throws PhoenixException
  {
    Date lastFinishDate = null;
    Date adjustedDate = null, preAdjustedDate = null;

    if (resources != null)
    {
      if (resources.length == 0) {
        return CalendarUtil.getStartDate(getEffectiveCalendar(),
                                         earliestFsFsDate,
                                         new Duration(activity.getRemainingUnits()));
      }
      Calendar cal = null;

      try
      {
        cal = CalendarUtil.CALENDAR_POOL.pop();

        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          Calendar2 otherCal = other.resolveCalendar(this);

          // With time of day the resource's calcTotalLagDate adjusts the date; otherwise the day
          // logic below places it.
          if (project.getOptions().isUseTimeOfDay())
          {
            adjustedDate = other.calcTotalLagDate(otherCal,
                earliestFsFsDate,
                activity
                    .getTaskName(),
                true);
          }
          else
          {
            cal.setTime(new Date(earliestFsFsDate
                                     .getTime()));
            // A date exactly at midnight steps back one day (field 5 is Calendar.DATE), so a
            // day-only finish is read as the end of the previous day.
            CalendarUtil.rollBackToBeginningOfDay(cal);
            preAdjustedDate = new Date(cal.getTime().getTime());
            if (preAdjustedDate.equals(earliestFsFsDate))
            {
              cal.add(5, -1);
              preAdjustedDate = new Date(cal.getTime().getTime());
            }
            else {
              preAdjustedDate = earliestFsFsDate;
            }
            preAdjustedDate = CalendarUtil.getNextWorkingStartDate(otherCal, preAdjustedDate);

            // If the resource's next working start lies after the required finish, the day after
            // that start is used, otherwise the finish itself.
            if (preAdjustedDate.after(
                earliestFsFsDate))
            {
              cal.setTime(preAdjustedDate);
              cal.add(5, 1);
              adjustedDate = new Date(cal.getTime().getTime());
            }
            else {
              adjustedDate = earliestFsFsDate;
            }
          }
          // Current plus remaining duration is stepped back from the adjusted date on the resource
          // calendar.
          double otherDuration = other.getCurrentDuration() +
              other.getRemainingDuration();
          Date otherFinish = CalendarUtil.getStartDate(otherCal,
              adjustedDate,
              new Duration(otherDuration));
          // The earliest start across resources is kept; the first resource always sets it.
          if ((i == 0) || (otherFinish.before(lastFinishDate)))
            lastFinishDate = otherFinish;
        }
      }
      finally
      {
        CalendarUtil.CALENDAR_POOL.push(cal);
      }
    }
    else {
      lastFinishDate = CalendarUtil.getStartDate(getEffectiveCalendar(),
                                                 earliestFsFsDate,
                                                 new Duration(activity.
          getRemainingUnits()));
    }
    return lastFinishDate;
  }

  /**
   * Moves a date forward to working time; TT_FinMile activities use the finish rule instead, and
   * null passes through.
   */
  private Date nextWorkingStart(Calendar2 cal, Date start, boolean ignoreNBD)
      throws PhoenixException
  {
    if (activity.getTaskName().equals("TT_FinMile"))
    {
      return nextWorkingFinish(cal, start, ignoreNBD);
    }
    if (start == null)
    {
      return start;
    }
    return CalendarUtil.getNextWorkingStartDate(cal, start);

  }

  /**
   * Moves a finish back to working time on the given calendar, keeping it unchanged when it
   * already lies on working time. The rule depends on the time-of-day option and the milestone
   * kind; ignoreNDB switches off the milestone rules.
   */
  private Date previousWorkingFinish(Calendar2 earlyCal, Date finish, boolean ignoreNDB)
      throws PhoenixException
  {
    Date prevFinish = finish;
    if (finish == null) {
      return null;
    }

    Calendar cal = null;
    try
    {
      cal = CalendarUtil.CALENDAR_POOL.pop();
      if (project.getOptions().isUseTimeOfDay())
      {
        // With time of day, a finish in non-working time goes to the previous work time, and one
        // minute (field 12 is Calendar.MINUTE) is checked after it.
        if (!CalendarUtil.isWork(earlyCal, finish))
        {
          Date lastDate = CalendarUtil.getPreviousWorkTime(
              earlyCal,
              finish);
          cal.setTime(lastDate);
          cal.add(12, 1);

          if (!CalendarUtil.isWork(earlyCal, cal.getTime()))
          {
            if (project.getOptions().isUseTimeOfDay())
            {
              cal.setTime(lastDate);
              cal.add(12, -1);
              prevFinish = new Date(cal.getTime()
                                        .getTime());
            }
            else
            {
              cal.setTime(lastDate);
              CalendarUtil.rollBackToBeginningOfDay(cal);
              Date dayStart = new Date(cal.getTime()
                                           .getTime());
              if (CalendarUtil.getNextWorkTime(earlyCal,
                  dayStart,
                  lastDate).equals(lastDate)) {
                prevFinish = dayStart;
              } else {
                prevFinish = lastDate;
              }

            }

          }
          else
          {
            // If the minute after is working, the previous work time is used as it is.
            prevFinish = lastDate;
          }
        }
        else
        {
          prevFinish = finish;
        }
      }
      else
      {
        String finishType = activity.getTaskName();

        // In day mode a TT_FinMile goes through previousWorkingDate with milestone rules switched
        // off there.
        if ((!ignoreNDB) && (finishType.equals("TT_FinMile")))
        {
          prevFinish = previousWorkingDate(earlyCal, finish, true);
        }
        else if ((!ignoreNDB) && (finishType.equals("TT_Mile")))
        {
          // In day mode a TT_Mile keeps a working finish and otherwise takes the previous working
          // finish date.
          if (CalendarUtil.isWork(earlyCal, finish))
          {
            prevFinish = finish;
          }
          else
          {
            prevFinish = CalendarUtil.getPrevWorkingFinishDate(
                earlyCal, finish);
          }
        }
        else
        {
          // Other activities read a midnight finish as the end of the previous day, so the next
          // midnight is the day end to search from.
          cal.setTime(finish);
          CalendarUtil.rollBackToBeginningOfDay(cal);
          Date dayFinish = finish;
          if (finish
                  .equals(cal.getTime())) {
            cal.add(5, 1);
            dayFinish = new Date(cal.getTime().getTime());
          }

          prevFinish = CalendarUtil.getPrevWorkingFinishDate(earlyCal,
              dayFinish);
          // If the working finish found is earlier than that day end, the result is one day before
          // it; otherwise the original finish stands.
          if (prevFinish.before(dayFinish))
          {
            cal.setTime(prevFinish);
            cal.add(5, -1);
            prevFinish = new Date(cal.getTime().getTime());
          }
          else {
            prevFinish = finish;
          }
        }

      }

    }
    finally
    {
      CalendarUtil.CALENDAR_POOL.push(cal);
    }
    return prevFinish;
  }

  /**
   * Forward counterpart of previousWorkingFinish: moves a finish onto working time, leaving it
   * unchanged when the minute before it is working.
   */
  private Date nextWorkingFinish(Calendar2 earlyCal, Date finish, boolean ignoreNDB)
      throws PhoenixException
  {
    Date nextFinish = finish;
    if (finish == null) {
      return null;
    }

    Calendar cal = null;
    try
    {
      cal = CalendarUtil.CALENDAR_POOL.pop();
      if (project.getOptions().isUseTimeOfDay())
      {
        cal.setTime(finish);
        // With time of day, the minute before the finish (field 12 is Calendar.MINUTE) decides
        // whether the finish already ends working time.
        cal.add(12, -1);

        if (!CalendarUtil.isWork(
            earlyCal, cal.getTime())) {
          // A finish in non-working time first moves to the next work time and is then advanced by
          // one minute.
          if (!CalendarUtil.isWork(earlyCal, finish))
          {
            finish =
                CalendarUtil.getNextWorkTime(earlyCal,
                                             finish,
                                             Calendar2.MAX_DATE);
          }

          if (project.getOptions().isUseTimeOfDay())
          {
            cal.setTime(finish);
            cal.add(12, 1);
            nextFinish = new Date(cal.getTime().getTime());
          }
          else
          {
            cal.setTime(finish);
            cal.add(5, 1);
            CalendarUtil.rollBackToBeginningOfDay(cal);
            nextFinish = new Date(CalendarUtil.getPreviousWorkTime(earlyCal,
                cal.getTime(),
                finish).getTime());

            if (nextFinish.equals(finish))
              nextFinish = new Date(cal.getTime()
                                        .getTime());
          }
        }
        else {
          return finish;
        }
      }
      else
      {
        String finishType = activity.getTaskName();

        // In day mode a TT_Mile uses the next working start with milestone rules off.
        if ((!ignoreNDB) && (finishType.equals("TT_Mile")))
        {
          nextFinish = nextWorkingStart(earlyCal, finish, true);
        }
        else
        {
          cal.setTime(finish);
          CalendarUtil.rollBackToBeginningOfDay(cal);

          Date dayStart = finish;
          // A midnight finish steps back one day before searching, so the search starts from the
          // day it closes.
          if (cal.getTime().equals(finish)) {
            cal.setTime(finish);
            cal.add(5, -1);
            dayStart = new Date(cal.getTime().getTime());
          }

          nextFinish =
              CalendarUtil.getNextWorkingStartDate(earlyCal, dayStart);

          // When the next working start is later, the day after it is used; otherwise the finish
          // stands.
          if (nextFinish.after(dayStart))
          {
            cal.setTime(nextFinish);
            cal.add(5, 1);
            nextFinish = new Date(cal.getTime().getTime());
          }
          else {
            nextFinish = finish;
          }
        }
      }
    }
    finally
    {
      CalendarUtil.CALENDAR_POOL.push(cal);
    }
    return nextFinish;
  }

  /**
   * Previous working point for a finish: TT_Mile uses previousWorkingFinish; others use the
   * previous work time with time of day, or the previous working finish date without it. Null
   * passes through.
   */
  private Date previousWorkingDate(Calendar2 earlyCal, Date finish, boolean ignoreNDB)
      throws PhoenixException
  {
    String finishType;
    Date prevFinish = finish;
    if (finish == null) {
      return null;
    }
    finishType = activity.getTaskName();

    if (finishType.equals("TT_Mile"))
    {
      prevFinish =
          previousWorkingFinish(earlyCal, finish, ignoreNDB);
    }
    else if (project.getOptions().isUseTimeOfDay())
    {
      prevFinish =
          CalendarUtil.getPreviousWorkTime(earlyCal, finish);
    }
    else {
      prevFinish =
          CalendarUtil.getPrevWorkingFinishDate(earlyCal, finish);
    }
    return prevFinish;
  }

  /**
   * Normalises a link type when either end is a milestone, because a TT_Mile has only a start to
   * link to and a TT_FinMile only a finish. Example: an FS link from an ordinary task into a
   * TT_FinMile becomes FF, and an FF link from a TT_Mile into an ordinary task becomes SF.
   */
  public static String getRelationType(RelationshipLogic relation, ActivityScheduler2 pred, ActivityScheduler2 succ)
  {
    String relationType;
    String predType = pred.activity.getTaskName();
    String succType = succ.activity.getTaskName();

    if ((predType.equals("TT_Mile")) ||
        (predType.equals("TT_FinMile")) ||
        (succType.equals("TT_Mile")) ||
        (succType.equals("TT_FinMile")))
    {
      // milestones only have a start or a finish to link to
      relationType = relation.getRelationType();
      // Predecessor kind is tested first, so a TT_Mile predecessor decides the mapping even when
      // the successor is also a milestone.
      if (predType.equals("TT_Mile"))
      {
        if (succType.equals("TT_Mile"))
          return "PR_SS";
        if (succType.equals("TT_FinMile"))
          return "PR_SF";
        if (relationType.equals("PR_FF"))
          return "PR_SF";
        if ((relationType.length() == 0) || (relationType.equals("PR_FS")))
          return "PR_SS";
      }
      else if (predType.equals("TT_FinMile"))
      {
        if (succType.equals("TT_Mile"))
          return "PR_FS";
        if (succType.equals("TT_FinMile"))
          return "PR_FF";
        if (relationType.equals("PR_SF"))
          return "PR_FF";
        if (relationType.equals("PR_SS"))
          return "PR_FS";
      }
      else if (succType.equals("TT_Mile"))
      {
        if (relationType.equals("PR_SF"))
          return "PR_SS";
        if (relationType.equals("PR_FF"))
          return "PR_FS";
      }
      else if (succType.equals("TT_FinMile"))
      {
        if ((relationType == null) || (relationType.equals("PR_FS")))
          return "PR_FF";
        if (relationType.equals("PR_SS")) {
          return "PR_SF";
        }
      }
      // Combinations without a rule keep the stored type.
      return relationType;
    }
    return relation.getRelationType();
  }

  /**
   * Adds a relationship's lag to a date on the relation's calendar. Unless future progress is
   * ignored or retained logic is on, the part of the lag already elapsed since the predecessor's
   * actual date up to its data date is removed first and the remainder is counted from a
   * progress-based anchor.
   */
  private static Date computeLagDate(RelationshipLogic relation, ActivityScheduler2 pred, ActivityScheduler2 succ, Date startDate, boolean ignoreFutureProgress)
      throws PhoenixException
  {
    Calendar2 cal =
        relation.getCalendar();
    String linkType = getRelationType(relation, pred, succ);

    if ((relation.getLag() != null) &&
        (relation.getLag().doubleValue() != 0.0D))
    {
      if ((!ignoreFutureProgress) && (!pred.project.getOptions().isRetainedLogic()))
      {
        // SS and SF links from a started predecessor count elapsed time from its actual start.
        if ((pred.activity.getTargetStart() != null) &&
            ((linkType.equals("PR_SS")) ||
             (linkType.equals("PR_SF"))))
        {
          Date statDate = pred.getExpectedFinishDate();
          // DurationCalculator's result is truncated by longValue, so 3.7 elapsed hours count as
          // 3.
          double statDelta =
              DurationCalculator.computeDuration(cal,
                                                 pred.
                                                 activity.
                                                 getTargetStart(),
                                                 statDate,
                                                 pred,
                                                 false)
                  .longValue();

          if (statDelta < 0.0D) {
            statDelta = 0.0D;
          }
          double remainder;
          // A finished successor gets no remaining lag.
          if (succ.activity.getTargetFinish() != null)
          {
            remainder = 0.0D;
          }
          else {
            remainder = relation.getLag() - statDelta;
          }
          // Example: lag 8 hours with 3 elapsed leaves 5 hours, 18,000,000 ms after the anchor; 10
          // elapsed hours leave 0.
          if (remainder < 0.0D) {
            remainder = 0.0D;
          }

          // For SS in scheduled-dates mode the anchor is the predecessor's baseline start when the
          // SS-lag-from-start option is on, otherwise its data date.
          if ((linkType.equals("PR_SS")) &&
              (succ.project.getOptions().isUseScheduledDates()))
          {
            java.util.Date la;
            if (succ.project.getOptions().isSsLagFromStart())
            {
              la = CalendarUtil.getFinishDate(cal,
                  pred.activity.getBaselineStart(),
                  (long)(remainder *
                           3600000.0D));
            }
            else
            {
              la = CalendarUtil.getFinishDate(cal, pred.getExpectedFinishDate(),
                                              (long)(remainder *
                  3600000.0D));
            }
            if (la == null) {
              return null;
            }
            return new Date(la.getTime());
          }
          // Other cases anchor on the baseline start in scheduled-dates mode and on the data date
          // otherwise.
          java.util.Date la;
          if (succ.project.getOptions().isUseScheduledDates())
          {
            la = CalendarUtil.getFinishDate(cal,
                pred.activity.getBaselineStart(),
                (long)(remainder *
                         3600000.0D));
          }
          else
          {
            la = CalendarUtil.getFinishDate(cal, pred.getExpectedFinishDate(),
                                            (long)(remainder *
                3600000.0D));
          }
          if (la == null) {
            return null;
          }
          return new Date(la.getTime());
        }
        // FS and FF links from a finished predecessor count elapsed time from its actual finish
        // and anchor on its baseline finish or data date.
        if ((pred.activity.getTargetFinish() != null) &&
            ((linkType.equals("PR_FS")) ||
             (linkType.equals("PR_FF"))))
        {
          double durDelta =
              CalendarUtil.getDuration(cal,
                                       pred.activity.getTargetFinish(),
                                       pred.getExpectedFinishDate()).doubleValue();

          if (durDelta < 0.0D) {
            durDelta = 0.0D;
          }
          double dlag;
          if (succ.activity.getTargetFinish() != null)
          {
            dlag = 0.0D;
          }
          else
            dlag = relation.getLag() - durDelta;

          if (dlag < 0.0D) {
            dlag = 0.0D;
          }
          java.util.Date la;
          if (succ.project.getOptions().isUseScheduledDates())
          {
            la =
                CalendarUtil.getFinishDate(
                cal, pred.activity.getBaselineFinish(),
                (long)(dlag *
                         3600000.0D));
          }
          else {
            la = CalendarUtil.getFinishDate(cal,
                                            pred.getExpectedFinishDate(),
                                            (long)(dlag * 3600000.0D));
          }

          if (la == null) {
            return null;
          }
          return new Date(la.getTime());
        }
        // No progress adjustment applies: the full lag, in hours, is added to the given date.
        java.util.Date la = CalendarUtil.getFinishDate(cal, startDate,
                                                       (long)(relation.getLag().
            doubleValue() *
            3600000.0D));

        if (la == null) {
          return null;
        }
        return new Date(la.getTime());
      }
      // Ignored future progress or retained logic adds the full lag as a Duration.
      return CalendarUtil.getFinishDate(cal,
                                        startDate,
                                        new Duration(relation.getLag()));
    }
    // Zero lag with future progress ignored returns the date unchanged.
    if (ignoreFutureProgress) {
      return startDate;
    }
    // Zero lag under progress override makes a started predecessor's SS and SF links count from
    // its data date.
    if ((pred.activity.getTargetStart() != null) &&
        (succ.project.getOptions().isProgressOverride()) &&
        ((linkType.equals("PR_SS")) || (linkType.equals("PR_SF"))))
    {
      return pred.getExpectedFinishDate();
    }
    return startDate;
  }

  /**
   * The data date of the activity's WBS project: the later of its last recalculation date and its
   * plan start, the plan start when no recalculation date exists, and null when the project is not
   * in the map.
   */
  public Date getExpectedFinishDate()
  {
    Project2 wbs =
        (Project2)project.getProjectDataMap().get(activity.getWbsId());
    if (wbs == null)
    {
      return null;
    }

    // Example: recalculated on day 5 with plan start day 8 gives day 8; recalculated on day 9
    // gives day 9.
    if ((wbs.getLastRecalcDate() == null) ||
        ((wbs.getPlanStart() != null) &&
         (wbs.getLastRecalcDate().before(wbs.getPlanStart()))))
    {
      return wbs.getPlanStart();
    }
    return wbs.getLastRecalcDate();
  }

  /**
   * Plan finish of the WBS project, falling back to its scheduled end date, which savePlanDates
   * keeps extending; null when the project is missing.
   */
  private Date getLatestDate()
  {
    Project2 wbs = (Project2)project.getProjectDataMap().
                   get(activity.getWbsId());
    if (wbs == null) {
      return null;
    }
    Date latestDate = wbs.getPlanFinish();

    if (latestDate == null)
      latestDate = wbs.getScdEndDate();
    return latestDate;
  }

  /**
   * True only when the resume-date option is on, the activity has a resume date and its duration
   * type is not ALAP.
   */
  private boolean isBackwardBounded()
  {
    if ((project.getOptions().isUseResumeDate()) &&
        (activity.getResumeDate() != null))
    {
      String constraint = activity.getDurationType();
      return (constraint == null) || (!constraint.equals("CS_ALAP"));
    }
    return false;
  }

  /**
   * Rebuilds the baseline finish from the baseline start, snapping the start to working time.
   * Milestones, resource-driven activities and plain activities each take their own path, and
   * completed activities collapse onto the start.
   */
  void recalcTimes() throws PhoenixException
  {
    Calendar2 cal = getEffectiveCalendar();

    String actType = activity.getTaskNote();
    // For a complete activity, the finish and every assignment's target dates are set to the
    // baseline start.
    if (actType.equals("TK_Complete"))
    {
      Date date = activity.getBaselineStart();

      activity.setBaselineFinish(date);
      if (resources != null) {
        for (int i = 0; i < resources.length; i++) {
          ActivityScheduler other = resources[i];

          other.getAssignment().setTargetStart(date);
          other.getAssignment().setTargetFinish(date);
        }
      }

    }
    else
    {
      String taskType = activity.getTaskName();
      // TT_Mile snaps forward with nextWorkingStart and TT_FinMile with nextWorkingFinish. The
      // status code is then set directly, bypassing setStatus and its field clean-up.
      if ((taskType.equals("TT_Mile")) ||
          (taskType.equals("TT_FinMile")))
      {
        if (taskType.equals("TT_Mile"))
        {
          activity.
              setBaselineStart(
              nextWorkingStart(cal,
                               activity.getBaselineStart(),
                               false));
        }
        else
        {
          activity.
              setBaselineStart(
              nextWorkingFinish(cal,
                                activity.getBaselineStart(),
                                false));
        }
        activity.setRemainingLaborCost(SchedulerConstants.ZeroDouble);
        activity.setRemainingEquipCost(SchedulerConstants.ZeroDouble);
        if (activity.getBaselineStart() != null) {
          activity.setBaselineFinish(activity.getBaselineStart());
          activity.setStatusCode("TK_NotStart");
        }
        else {
          activity.setBaselineFinish(null);
          activity.setStatusCode("TK_Complete");
        }
      }
      else if (resources != null)
      {
        // The start is snapped once before the assignments are read and again below when no
        // assignment drives.
        activity.
            setBaselineStart(
            nextWorkingStart(cal,
                             activity.getBaselineStart(),
                             false));
        Date start = null;
        Date finish = null;
        Double laborCost = null;
        Double equipCost = null;
        boolean isCritical = false;
        // First pass over driving assignments (notes Y): each recalculates its finish dates, its
        // actual cost is summed by rate type, and the earliest derived start and latest target
        // finish are collected.
        for (int i = 0; i < resources.length; i++) {
          ActivityScheduler other = resources[i];
          if (other.getAssignment().getNotes().equals("Y"))
          {
            isCritical = true;
            Calendar2 otherCal = other.resolveCalendar(this);

            other.calculateFinishDates(this);
            if (other.getAssignment().getRateType().equals(
                "RT_Labor"))
            {
              if (laborCost == null)
              {
                laborCost = other.getAssignment().getActualCost();
              }
              else {
                laborCost =
                    Double.valueOf(laborCost.doubleValue() +
                    other.getAssignment().
                    getActualCost()
                    .doubleValue());
              }
            }
            else if (other.getAssignment().getRateType().equals(
                "RT_Equip"))
            {
              if (equipCost == null)
              {
                equipCost =
                    other.getAssignment().getActualCost();
              }
              else {
                equipCost =
                    Double.valueOf(equipCost.doubleValue() +
                    other.getAssignment().
                    getActualCost()
                    .doubleValue());
              }
            }
            Date otherStart =
                CalendarUtil.getStartDate(otherCal,
                                          other.getAssignment()
                                                       .
                                                        getTargetStart(),
                                          new Duration(
                                              other.getRemainingDuration()));
            if ((other.getAssignment().getTargetStart() != null) &&
                ((start == null) || (otherStart.before(start))))
            {
              start = otherStart;
            }
            if ((other.getAssignment().getTargetFinish() != null) &&
                ((finish == null) ||
                 (other.getAssignment().getTargetFinish().
                  after(finish))))
              finish = other.getAssignment().getTargetFinish();
          }
        }
        // Without a driving assignment the finish is the start plus the remaining units; with one,
        // the activity takes the assignments' extremes.
        if ((actType.equals("TK_NotStart")) || (actType.equals("TK_Active")))
        {
          if (!isCritical)
          {
            activity.
                setBaselineStart(
                nextWorkingStart(
                getEffectiveCalendar(),
                activity.getBaselineStart(),
                false));
            activity.
                setBaselineFinish(
                CalendarUtil.getFinishDate(getEffectiveCalendar(),
                                           activity.getBaselineStart(),
                                           new Duration(activity.getRemainingUnits())));
          }
          else
          {
            if ((start != null) &&
                (!activity.getBaselineStart().equals(start)))
            {
              activity.setBaselineStart(start);
            }
            // When only the start came from assignments, the finish is computed from it with the
            // remaining units; the remaining units are then re-measured between the dates.
            if ((finish != null) &&
                (!finish.equals(activity.getBaselineFinish())))
            {
              activity.setBaselineFinish(finish);
            }
            else if ((start != null) && (finish == null))
            {
              activity.
                  setBaselineFinish(
                  CalendarUtil.getFinishDate(cal,
                                             activity.getBaselineStart(),
                                             new Duration(activity.getRemainingUnits())));
            }

            activity
                .setRemainingUnits(
                Double.
                valueOf(CalendarUtil.getDuration(cal, activity
                .getBaselineStart(), activity.
                getBaselineFinish())
                        .doubleValue()));
          }
        }
        else if (actType.equals("TK_Complete"))
        {
          activity.setBaselineStart(null);
          activity.setBaselineFinish(null);
          activity.setRemainingUnits(SchedulerConstants.ZeroDouble);
        }
        // Second pass for assignments with notes N; they are recalculated and their costs added,
        // and their dates do not reach the activity. Assignments with other notes are skipped by
        // both passes.
        for (int i = 0; i < resources.length; i++) {
          ActivityScheduler other = resources[i];
          if (other.getAssignment().getNotes().equals("N"))
          {
            Calendar2 otherCal = other.resolveCalendar(this);

            other.calculateFinishDates(this);
            if (other.getAssignment().getRateType().equals(
                "RT_Labor"))
            {
              if (laborCost == null)
              {
                laborCost = other.getAssignment().getActualCost();
              }
              else {
                laborCost =
                    Double.valueOf(laborCost.doubleValue() +
                    other.getAssignment().
                    getActualCost()
                    .doubleValue());
              }
            }
            else if (other.getAssignment().getRateType().equals(
                "RT_Equip"))
            {
              if (equipCost == null)
              {
                equipCost =
                    other.getAssignment().getActualCost();
              }
              else {
                equipCost =
                    Double.valueOf(equipCost.doubleValue() +
                    other.getAssignment().
                    getActualCost()
                    .doubleValue());
              }
            }
            Date otherStart =
                CalendarUtil.getStartDate(otherCal,
                                          other.getAssignment()
                                                       .
                                                        getTargetStart(),
                                          new Duration(
                                              other.getRemainingDuration()));
            if ((other.getAssignment().getTargetStart() != null) &&
                ((start == null) || (otherStart.before(start))))
            {
              start = otherStart;
            }
            if ((other.getAssignment().getTargetFinish() != null) &&
                ((finish == null) ||
                 (other.getAssignment().getTargetFinish().
                  after(finish))))
              finish = other.getAssignment().getTargetFinish();
          }
        }
        // Summed costs are written only for unfinished activities and only for rate types that had
        // an assignment.
        if (!actType.equals("TK_Complete"))
        {
          if (laborCost != null) {
            activity.setRemainingLaborCost(laborCost);
          }
          if (equipCost != null) {
            activity.setRemainingEquipCost(equipCost);
          }
        }
      }
      else {
        activity.
            setBaselineStart(
            nextWorkingStart(cal,
                             activity.getBaselineStart(),
                             false));
        if ((actType.equals("TK_NotStart")) || (actType.equals("TK_Active")))
        {
          // A null remaining value counts as 0 hours, which makes the finish equal the snapped
          // start.
          double targetComplete = (activity.getRemainingUnits() == null) ? 0.0D :
              activity.getRemainingUnits().doubleValue();
          activity.setBaselineFinish(
              new Date(CalendarUtil.getFinishDate(cal,
                                                  activity.getBaselineStart(),
                                                  (long)(targetComplete * 3600000.0D)).getTime()));
        }
        else if (actType.equals("TK_Complete"))
        {
          activity.setBaselineStart(null);
          activity.setBaselineFinish(null);
          activity.setRemainingLaborCost(SchedulerConstants.ZeroDouble);
          activity.setRemainingEquipCost(SchedulerConstants.ZeroDouble);
          activity.setRemainingUnits(SchedulerConstants.ZeroDouble);
          activity.setFreeFloat(null);
          activity.setActualCost(null);
        }
      }
    }
  }

  /**
   * Rebuilds the actual-start and expected-finish pair and the planned labor units from
   * assignments or from the budget duration, the progress-side counterpart of recalcTimes.
   */
  public void recalcDurations() throws PhoenixException
  {
    Calendar2 cal = getEffectiveCalendar();

    String taskType = activity.getTaskName();
    // Milestones have no duration: TT_Mile snaps its actual start and both kinds set the expected
    // finish equal to it.
    if ((taskType.equals("TT_Mile")) ||
        (taskType.equals("TT_FinMile")))
    {
      if (taskType.equals("TT_Mile")) {
        activity.setActualStart(CalendarUtil.getNextWorkingStartDate(cal, activity.getActualStart()));
      }

      activity.setPlannedLaborUnits(SchedulerConstants.ZeroDouble);
      activity.setExpectedFinish(activity.getActualStart());
    }
    else if ((resources != null) && (resources.length > 0))
    {
      Date totalActualFinish = null;
      Date totalFinish = null;
      Double actualCost = null;
      Double actualLaborCost = null;

      // TT_Rsrc activities keep their actual start unsnapped.
      if ((!taskType.equals("TT_Rsrc")) && (activity.getActualStart() != null)) {
        activity.setActualStart(CalendarUtil.getNextWorkingStartDate(cal, activity.getActualStart()));
      }

      for (int i = 0; i < resources.length; i++) {
        ActivityScheduler other = resources[i];
        Calendar2 otherCal = other.resolveCalendar(this);

        // Each assignment recalculates its dates before they are read.
        other.recalculateDates(this);

        String moneyType = other.getAssignment().getRateType();
        // Actual durations are summed by rate type: labor into the remaining-cost field and
        // equipment into the remaining-labor-units field.
        Double cost = other.getAssignment().getActualDuration();
        if (cost == null) {
          cost = SchedulerConstants.ZeroDouble;
        }
        if (moneyType.equals("RT_Labor"))
        {
          if (actualCost == null) {
            actualCost = SchedulerConstants.ZeroDouble;
          }
          actualCost = Double.valueOf(actualCost
                  .doubleValue() + cost.doubleValue());
        }
        else if (moneyType.equals("RT_Equip"))
        {
          if (actualLaborCost == null) {
            actualLaborCost = SchedulerConstants.ZeroDouble;
          }
          actualLaborCost = Double.valueOf(actualLaborCost
                  .doubleValue() + cost.doubleValue());
        }

        Date lf = other.getAssignment().getActualStartDate();
        Date lff = other.getAssignment().getActualFinishDate();

        // The start is derived from each assignment's actual start and planned duration; the
        // earliest becomes the activity's actual start.
        Date otherFinish =
            CalendarUtil.getStartDate(otherCal, lf,
                                      new Duration(other
                                       .getAssignment().getPlannedDuration().
                                       doubleValue()));

        if ((lf != null) && ((totalActualFinish == null) ||
                             (otherFinish.before(totalActualFinish))))
        {
          totalActualFinish = otherFinish;
        }
        // Only assignments with notes Y set the expected finish, using their latest actual finish.
        if ((lff != null) && (other.getAssignment().getNotes().equals("Y")) &&
            ((totalFinish == null) || (lff.after(totalFinish))))
        {
          totalFinish = lff;
        }

      }

      if (actualCost != null) {
        activity.setRemainingCost(actualCost);
      }
      if (actualLaborCost != null) {
        activity.setRemainingLaborUnits(actualLaborCost);
      }

      if ((totalActualFinish != null) &&
          (activity.getActualStart() != totalActualFinish))
      {
        activity.setActualStart(totalActualFinish);
      }

      // Without a driving finish, the expected finish is the actual start plus the budget duration
      // in hours.
      if ((totalFinish != null) &&
          (activity.getExpectedFinish() != totalFinish))
      {
        activity.setExpectedFinish(totalFinish);
      }
      else if ((totalActualFinish != null) && (totalFinish == null))
      {
        activity.
            setExpectedFinish(
            new Date(
            CalendarUtil.getFinishDate(
            cal, activity.getActualStart(),
            (long)(activity.
                     getBudgetDuration().
                     doubleValue() *
                     3600000.0D)).getTime()));
      }

      // Planned labor units are re-measured between the final actual start and expected finish.
      activity.setPlannedLaborUnits(
          CalendarUtil.getDuration(
          cal, activity.getActualStart(),
          activity.getExpectedFinish())
          .doubleValue());
    } else if (activity.getActualStart() != null)
    {
      // Without resources a null budget duration counts as 0 hours.
      double targetComplete = (activity.getBudgetDuration() == null) ? 0.0D :
          activity.getBudgetDuration().doubleValue();
      activity.setActualStart(CalendarUtil.getNextWorkingStartDate(cal, activity.getActualStart()));
      activity.setExpectedFinish(new Date(
              CalendarUtil.getFinishDate(cal,
                                         activity.getActualStart(),
                                         (long)(targetComplete * 3600000.0D)).getTime()));
    }
  }

  /**
   * Checks a proposed start against status, the data-date restriction and, when constraint
   * checking is on, the duration-type constraint date held in the actual-finish field.
   */
  public boolean isValidStartDate(java.util.Date date)
  {
    String note = activity.getTaskNote();
    if ((date == null) &&
        ((note.equals("TK_NotStart")) || (note.equals("TK_Active"))))
    {
      return false;
    }
    // A started or complete activity cannot move before its actual start.
    if (((note.equals("TK_Active")) || (note.equals("TK_Complete"))) &&
        (date.before(activity.getTargetStart())))
    {
      return false;
    }
    if ((project.getOptions().isRestrictToDataDate()) &&
        (date.before(getExpectedFinishDate()))) {
      return false;
    }
    if (!project.getOptions().isCheckConstraints()) {
      return true;
    }
    String constraint = activity.getDurationType();
    if (constraint == null) {
      constraint = "CS_NONE";
    }
    if ((constraint.equals("CS_NONE")) || (constraint.equals("CS_ALAP"))) {
      return true;
    }
    // For a not-started activity: CS_MSO and CS_MANDSTART need the exact constraint date, CS_MSOB
    // and CS_MEOB forbid later dates, CS_MSOA forbids earlier ones, and CS_MEO needs
    // getConstraintFinish.
    if (note.equals("TK_NotStart"))
    {
      if (constraint.equals("CS_MSO"))
      {
        if (!date.equals(activity.getActualFinish()))
          return false;
      }
      else if (constraint.equals("CS_MSOB"))
      {
        if (date.after(activity.getActualFinish()))
          return false;
      }
      else if (constraint.equals("CS_MSOA"))
      {
        if (date.before(activity.getActualFinish()))
          return false;
      }
      else if (constraint.equals("CS_MEO"))
      {
        if (!date.equals(getConstraintFinish()))
          return false;
      }
      else if (constraint.equals("CS_MEOB"))
      {
        if (date.after(activity.getActualFinish()))
          return false;
      }
      else if ((constraint.equals("CS_MANDSTART")) &&
               (!date.equals(activity.getActualFinish())))
      {
        return false;
      }
    }
    else if (note.equals("TK_Active"))
    {
      // For an active activity only CS_MEO and CS_MEOB still restrict the start.
      if (constraint.equals("CS_MEO"))
      {
        if (!date.equals(getConstraintFinish()))
          return false;
      }
      else if ((constraint.equals("CS_MEOB")) &&
               (date.after(activity.getActualFinish())))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Constraint date used for CS_MEO checks; without time of day one hour is added (field 10 is
   * Calendar.HOUR).
   */
  private Date getConstraintFinish()
  {
    Date constraintDate = activity.getActualFinish();
    if (!project.getOptions().isUseTimeOfDay())
    {
      Calendar calendar = null;
      try
      {
        calendar = CalendarUtil.CALENDAR_POOL.pop();
        calendar.setTime(constraintDate);
        calendar.add(10, 1);
        constraintDate = new Date(calendar.getTime().getTime());
      }
      finally
      {
        CalendarUtil.CALENDAR_POOL.push(calendar);
      }
    }
    return constraintDate;
  }

  /**
   * Checks a proposed finish against status, the actual start, the data-date restriction and, with
   * constraint checking, the duration-type constraint date.
   */
  public boolean isValidFinishDate(Date date)
  {
    String note = activity.getTaskNote();
    String taskName = activity.getTaskName();
    if ((note.equals("TK_NotStart")) || (note.equals("TK_Active")))
    {
      if (date == null) {
        return false;
      }
      // TT_FinMile activities may finish before their baseline start; others may not.
      if ((!taskName.equals("TT_FinMile")) &&
          (date.before(activity.getBaselineStart()))) {
        return false;
      }
    }
    // The summary exemption matches the one in canSetStart.
    if (((note.equals("TK_Active")) || (note.equals("TK_Complete"))) &&
        (date != null) && (date.before(activity.getTargetStart())) &&
        (!((taskName.equals("TT_WBS")) &&
           (project.getProjectInfo().getStartDate().before(activity.getTargetStart())))))
    {
      return false;
    }
    if ((project.getOptions().isRestrictToDataDate()) &&
        (date.before(getExpectedFinishDate()))) {
      return false;
    }
    if (!project.getOptions().isCheckConstraints()) {
      return true;
    }
    String constraint = activity.getDurationType();
    if (constraint == null) {
      constraint = "CS_NONE";
    }
    if ((constraint.equals("CS_NONE")) || (constraint.equals("CS_ALAP"))) {
      return true;
    }
    if ((note.equals("TK_NotStart")) || (note.equals("TK_Active")))
    {
      Calendar calendar = null;
      try
      {
        calendar = CalendarUtil.CALENDAR_POOL.pop();
        // The constraint date is advanced one day (field 5 is Calendar.DATE) without time of day,
        // so day-only constraints refer to the end of the day.
        calendar.setTime(activity.getActualFinish());
        if (!project.getOptions().isUseTimeOfDay()) {
          calendar.add(5, 1);
        }
        // CS_MEO and CS_MANDFIN need that exact date, CS_MEOB forbids later dates, and CS_MEOA,
        // CS_MSO and CS_MSOA forbid earlier ones; completed activities skip these checks.
        if ((constraint.equals("CS_MEO")) || (constraint.equals("CS_MANDFIN")))
        {
          if (!date.equals(calendar.getTime()))
            return false;
        }
        else if (constraint.equals("CS_MEOB"))
        {
          if (date.after(calendar.getTime()))
            return false;
        }
        else if (((constraint.equals("CS_MEOA")) || (constraint.equals("CS_MSO")) ||
                  (constraint.equals("CS_MSOA"))) &&
                 (date.before(calendar.getTime())))
        {
          return false;
        }
      }
      finally
      {
        CalendarUtil.CALENDAR_POOL.push(calendar);
      }
    }
    return true;
  }

  /**
   * A null actual finish is accepted. A finish is rejected when it precedes the early finish or
   * the actual start, or when an external finish exists without an early finish.
   */
  public boolean isValidActualFinish(Date date)
  {
    if (date == null) {
      return true;
    }
    Date earlyFinish = activity.getEarlyFinish();
    if ((earlyFinish == null) && (activity.getExternalFinish() != null)) {
      return false;
    }
    if ((earlyFinish != null) && (date.before(earlyFinish))) {
      return false;
    }
    Date targetStart = activity.getTargetStart();
    if ((targetStart != null) && (date.before(targetStart))) {
      return false;
    }
    return true;
  }

  /**
   * With anyType true any resource satisfies the test and rateType is ignored; otherwise an
   * assignment rate type must equal it.
   */
  public boolean hasResourceOfType(String rateType, boolean anyType)
  {
    if ((resources != null) && (resources.length != 0))
    {
      if (anyType) {
        return true;
      }
      for (int i = 0; i < resources.length; i++)
      {
        if (resources[i].getAssignment().getRateType().equals(rateType)) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  /**
   * True when at least one assignment's notes are Y.
   */
  public boolean hasDriverResource()
  {
    if ((resources != null) && (resources.length != 0))
    {
      for (int i = 0; i < resources.length; i++)
      {
        if (resources[i].getAssignment().getNotes().equals("Y")) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  /**
   * Moves the baseline finish to the given date after validation, carries assignments along, and
   * re-derives the dates through recalcTimes.
   */
  public void moveFinish(Date finish)
      throws PhoenixException
  {
    // Invalid dates are ignored, so callers get no error.
    if (!isValidFinishDate(finish)) {
      return;
    }
    String taskName = activity.getTaskName();
    if ((taskName.equals("TT_Mile")) || (taskName.equals("TT_FinMile")))
    {
      activity.setBaselineStart(finish);
      activity.setBaselineFinish(finish);
    }
    if ((resources != null) && (resources.length != 0))
    {
      Date latestFinish = null;
      boolean fixedDuration = isFixedDuration();
      Date currentFinish = activity.getBaselineFinish();
      for (int i = 0; i < resources.length; i++)
      {
        ActivityScheduler other = resources[i];
        // Assignments follow when their notes are not N, when they have no target finish, or when
        // they currently end with the activity.
        if ((!other.getAssignment().getNotes().equals("N")) ||
            (other.getAssignment().getTargetFinish() == null) ||
            (other.getAssignment().getTargetFinish().equals(currentFinish)))
        {
          // While the project is busy, assignments are moved without the finish recalculation
          // below.
          if (project.isBusy())
          {
            other.moveFinishDate(this, finish);
          }
          else
          {
            Calendar2 otherCal = other.resolveCalendar(this);
            Date otherFinish;
            if (fixedDuration)
            {
              other.moveFinishDate(this, finish);
              Double duration = other.getCurrentDuration();
              otherFinish = new Date(CalendarUtil.getFinishDate(otherCal,
                  other.getAssignment().getTargetStart(),
                  duration.longValue()).getTime());
            }
            else
            {
              Double duration = CalendarUtil.getDuration(otherCal,
                  other.getAssignment().getTargetStart(),
                  other.getAssignment().getTargetFinish()).doubleValue();
              otherFinish = new Date(CalendarUtil.getFinishDate(otherCal,
                  other.getAssignment().getTargetStart(),
                  duration.longValue()).getTime());
            }
            if ((otherFinish != null) &&
                ((latestFinish == null) || (otherFinish.after(latestFinish))))
            {
              latestFinish = otherFinish;
            }
          }
        }
      }
      if (latestFinish != null) {
        Double.valueOf(CalendarUtil.getDuration(getEffectiveCalendar(),
            activity.getBaselineStart(), latestFinish).doubleValue());
      }
    }
    // Without a driving assignment the finish is set directly and the remaining units become the
    // calendar span from the baseline start to it.
    if (!hasDriverResource())
    {
      activity.setBaselineFinish(finish);
      Double duration = CalendarUtil.getDuration(getEffectiveCalendar(),
          activity.getBaselineStart(), finish).doubleValue();
      activity.setRemainingUnits(duration);
    }
    // recalcTimes re-derives the finish from the start and remaining units, so the written finish
    // is rebuilt from them.
    recalcTimes();
  }

  /**
   * Records or clears an actual finish. Null reverts a complete activity to active, and a
   * milestone to not started; a date completes the activity and aligns assignment finishes with
   * it.
   */
  public void setFinishStatus(Date finish)
  {
    String taskName = activity.getTaskName();
    if (finish == null)
    {
      if ((taskName.equals("TT_Mile")) || (taskName.equals("TT_FinMile")))
      {
        activity.setTargetStart(null);
        activity.setTargetFinish(null);
        activity.setStatusCode("TK_NotStart");
        return;
      }
      // Only the status code changes here; setStatus's clean-up is bypassed.
      if ("TK_Complete".equals(activity.getTaskNote())) {
        activity.setStatusCode("TK_Active");
      }
    }
    else
    {
      // Non-milestones must pass isValidActualFinish or the call does nothing.
      if ((!taskName.equals("TT_Mile")) && (!taskName.equals("TT_FinMile")) &&
          (!isValidActualFinish(finish)))
      {
        return;
      }
      if ((taskName.equals("TT_Mile")) || (taskName.equals("TT_FinMile")))
      {
        activity.setTargetStart(finish);
        activity.setTargetFinish(finish);
        setStatus("TK_Complete");
        return;
      }
      // setStatus runs first, so a missing actual finish is filled from the baseline finish before
      // assignments are compared with it.
      if (!"TK_Complete".equals(activity.getTaskNote())) {
        setStatus("TK_Complete");
      }
      if ((resources != null) && (resources.length != 0))
      {
        for (int i = 0; i < resources.length; i++)
        {
          Date targetFinish = activity.getTargetFinish();
          ActivityScheduler other = resources[i];
          Date otherFinish = other.getAssignment().getFinishDate();
          if ((otherFinish != null) &&
              ((!other.getAssignment().getNotes().equals("N")) ||
               (other.getAssignment().getFinishDate().equals(targetFinish))))
          {
            // Example: old actual finish day 20, new day 23. Assignments finishing on day 20 or
            // later move to day 23; when the new date is earlier, only later assignments are
            // trimmed to it.
            if (finish.after(targetFinish))
            {
              if (!otherFinish.before(targetFinish))
                other.getAssignment().setFinishDate(finish);
            }
            else if (otherFinish.after(finish)) {
              other.getAssignment().setFinishDate(finish);
            }
          }
        }
      }
      activity.setTargetFinish(finish);
      updateResourceTotals();
    }
  }

  /**
   * Changes status and makes the activity's dates and quantities consistent with the new status.
   * Several early returns leave the status code unchanged, because it is written only at the end.
   */
  public void setStatus(String status)
  {
    // Reverting to not started clears actual dates, suspension, resume and review state, and
    // percent complete unless the project uses manual percent.
    if (status.equals("TK_NotStart"))
    {
      Double plannedUnits = activity.getPlannedUnits();
      if (plannedUnits == null) {
        plannedUnits = SchedulerConstants.ZeroDouble;
      }
      Double nonLaborUnits = activity.getActualNonLaborUnits();
      if (nonLaborUnits == null) {
        nonLaborUnits = SchedulerConstants.ZeroDouble;
      }
      Double materialUnits = activity.getRemainingCost();
      if (materialUnits == null) {
        materialUnits = SchedulerConstants.ZeroDouble;
      }
      // an activity with progressed units stays started
      if (plannedUnits + nonLaborUnits + materialUnits > 0.0D) {
        return;
      }
      // Milestones cannot be reverted to not started here.
      String taskName = activity.getTaskName();
      if ((taskName.equals("TT_Mile")) || (taskName.equals("TT_FinMile"))) {
        return;
      }
      if (activity.getTaskNote().equals("TK_Active"))
      {
        activity.setTargetStart(null);
        activity.setTargetFinish(null);
        activity.setSuspendDate(null);
        activity.setResumeDate(null);
        activity.setReviewStatus("RV_OK");
        // The WBS project must be in the map, and its manual-percent flag must be set.
        if (!((Project2) project.getProjectDataMap().get(activity.getWbsId())).
            getManualPercentFlag().equals("Y"))
        {
          activity.setPercentComplete(SchedulerConstants.ZeroDouble);
        }
        if (resources != null)
        {
          for (int i = 0; i < resources.length; i++)
          {
            ActivityScheduler other = resources[i];
            other.getAssignment().setStartDate(null);
            other.getAssignment().setFinishDate(null);
          }
        }
      }
      else if (activity.getTaskNote().equals("TK_Complete"))
      {
        // Reverting a complete activity places its schedule and late dates on its old actual
        // finish, or on the data date when it had none, and points every assignment there.
        Date date;
        if (activity.getTargetFinish() != null) {
          date = activity.getTargetFinish();
        } else {
          date = getExpectedFinishDate();
        }
        activity.setBaselineStart(date);
        activity.setBaselineFinish(date);
        activity.setLateStart(date);
        activity.setLateFinish(date);
        activity.setTargetStart(null);
        activity.setTargetFinish(null);
        activity.setSuspendDate(null);
        activity.setResumeDate(null);
        activity.setReviewStatus("RV_OK");
        if (!((Project2) project.getProjectDataMap().get(activity.getWbsId())).
            getManualPercentFlag().equals("Y"))
        {
          activity.setPercentComplete(SchedulerConstants.ZeroDouble);
        }
        if (resources != null)
        {
          for (int i = 0; i < resources.length; i++)
          {
            ActivityScheduler other = resources[i];
            other.getAssignment().setStartDate(null);
            other.getAssignment().setFinishDate(null);
            Date start = activity.getBaselineStart();
            other.getAssignment().setTargetStart(start);
            other.getAssignment().setTargetFinish(start);
            other.getAssignment().setLateStart(start);
            other.getAssignment().setLateFinish(start);
          }
        }
      }
    }
    else if (status.equals("TK_Active"))
    {
      // Starting only acts on a not-started activity; a milestone is completed instead and returns
      // before the status code is written.
      if (activity.getTaskNote().equals("TK_NotStart"))
      {
        String taskName = activity.getTaskName();
        if ((taskName.equals("TT_Mile")) || (taskName.equals("TT_FinMile")))
        {
          setStatus("TK_Complete");
          return;
        }
        activity.setTargetStart(activity.getBaselineStart());
        activity.setTargetFinish(null);
        Date start = activity.getBaselineStart();
        if (resources != null)
        {
          for (int i = 0; i < resources.length; i++)
          {
            ActivityScheduler other = resources[i];
            Date otherStart = other.getAssignment().getTargetStart();
            // An assignment whose target start is not after the activity's start takes that target
            // start as its actual start.
            if (!start.before(otherStart)) {
              other.getAssignment().setStartDate(otherStart);
            }
            activity.setTargetFinish(null);
          }
        }
      }
    }
    else if (status.equals("TK_Complete"))
    {
      Project2 wbs = (Project2) project.getProjectDataMap().get(activity.getWbsId());
      // an activity waiting for review cannot be completed here
      if (("N".equals(wbs.getCompleteWithoutReviewFlag())) &&
          ("RV_Review".equals(activity.getReviewStatus())) &&
          (activity.getReviewDate() != null))
      {
        return;
      }
      // Missing actual dates are filled from the baseline, with the finish kept no earlier than
      // the start.
      if (activity.getTargetStart() == null) {
        activity.setTargetStart(activity.getBaselineStart());
      }
      if (activity.getTargetFinish() == null)
      {
        Date finish = activity.getBaselineFinish();
        Date start = activity.getTargetStart();
        if (!finish.before(start)) {
          activity.setTargetFinish(finish);
        } else {
          activity.setTargetFinish(start);
        }
      }
      // Percent complete becomes 100 unless the project uses manual percent.
      if (!"Y".equals(wbs.getManualPercentFlag())) {
        activity.setPercentComplete(Double.valueOf(100.0D));
      }
      activity.setRemainingUnits(SchedulerConstants.ZeroDouble);
      activity.setRemainingLaborCost(SchedulerConstants.ZeroDouble);
      activity.setRemainingEquipCost(SchedulerConstants.ZeroDouble);
      // The baseline start is saved before the schedule fields are cleared, so assignments without
      // an actual start can still be given one.
      Date earlyStart = activity.getBaselineStart();
      activity.setBaselineStart(null);
      activity.setBaselineFinish(null);
      activity.setLateStart(null);
      activity.setLateFinish(null);
      activity.setSuspendDate(null);
      activity.setFreeFloat(null);
      activity.setActualCost(null);
      activity.setPlanFinish(null);
      activity.setActualPlanStart(null);
      activity.setScheduledStart(null);
      activity.setScheduledFinish(null);
      activity.setReviewStatus("RV_OK");
      if (resources != null)
      {
        for (int i = 0; i < resources.length; i++)
        {
          ActivityScheduler other = resources[i];
          // Assignments receive actual dates, and then their targets, late dates and remaining
          // quantity are cleared.
          if (other.getAssignment().getStartDate() == null) {
            other.getAssignment().setStartDate(earlyStart);
          }
          // A missing assignment finish becomes its start when that start is not before its target
          // finish or no target finish exists; otherwise it becomes the target finish.
          if (other.getAssignment().getFinishDate() == null)
          {
            Date otherStart = other.getAssignment().getStartDate();
            Date otherFinish = other.getAssignment().getTargetFinish();
            if ((otherStart != null) &&
                ((otherFinish == null) || (!otherStart.before(otherFinish)))) {
              other.getAssignment().setFinishDate(otherStart);
            } else {
              other.getAssignment().setFinishDate(otherFinish);
            }
          }
          other.getAssignment().setTargetStart(null);
          other.getAssignment().setTargetFinish(null);
          other.getAssignment().setLateStart(null);
          other.getAssignment().setLateFinish(null);
          other.getAssignment().setRemainingQty(SchedulerConstants.ZeroDouble);
        }
      }
    }
    activity.setStatusCode(status);
  }

  /**
   * Seeds the progress fields from the schedule: each assignment copies its own values, then the
   * activity's actual start, expected finish and quantities take the baseline counterparts.
   */
  public void initRemainingFromSchedule()
  {
    if (resources != null)
    {
      for (int i = 0; i < resources.length; i++) {
        resources[i].copyToRemaining();
      }
    }
    activity.setActualStart(activity.getBaselineStart());
    activity.setExpectedFinish(activity.getBaselineFinish());
    activity.setPlannedLaborUnits(activity.getRemainingUnits());
    activity.setRemainingCost(activity.getActualLaborUnits());
    activity.setRemainingLaborUnits(activity.getActualUnits());
  }

  /**
   * Saves the baseline dates into the plan fields and extends the WBS project's scheduled end date
   * to this finish, which getLatestDate and calcTotalFloat read later. LOE and WBS activities do
   * not extend it.
   */
  public void savePlanDates()
  {
    activity.setPlanFinish(activity.getBaselineStart());
    activity.setActualPlanStart(activity.getBaselineFinish());
    if ((!activity.getTaskName().equals("TT_LOE")) &&
        (!activity.getTaskName().equals("TT_WBS")))
    {
      Project2 wbs = (Project2) project.getProjectDataMap().get(activity.getWbsId());
      Date scdEnd = wbs.getScdEndDate();
      Date finish = activity.getBaselineFinish();
      if ((finish != null) && ((scdEnd == null) || (scdEnd.before(finish)))) {
        wbs.setScdEndDate(finish);
      }
    }
  }

  /**
   * Copies baseline dates into the scheduled and late fields, the assignments' targets into their
   * late dates, then restarts the baseline from the plan start date (or the project start) and
   * rebuilds the finish.
   */
  public void resetToPlannedDates()
      throws PhoenixException
  {
    activity.setScheduledStart(activity.getBaselineStart());
    activity.setScheduledFinish(activity.getBaselineFinish());
    activity.setLateStart(activity.getBaselineStart());
    activity.setLateFinish(activity.getBaselineFinish());
    if (resources != null)
    {
      for (int i = 0; i < resources.length; i++)
      {
        TaskResource assignment = resources[i].getAssignment();
        assignment.setLateStart(assignment.getTargetStart());
        assignment.setLateFinish(assignment.getTargetFinish());
      }
    }
    Date start = activity.getPlanStartDate();
    if (start == null) {
      start = project.getProjectInfo().getStartDate();
    }
    activity.setBaselineStart(start);
    recalcTimes();
  }

  /**
   * Total float is stored in the actual-cost field. LOE, backward-bounded and mandated activities
   * get ZeroDouble; others take the smallest relation float among successors, or, when none has
   * one, the calendar delta from the baseline finish to the project's scheduled end.
   */
  public void calcTotalFloat()
      throws PhoenixException
  {
    if ((!"TT_LOE".equals(activity.getTaskName())) && (!isBackwardBounded()) &&
        (!isStartFinishMandated()))
    {
      double totalFloat = Double.MAX_VALUE;
      RelationshipLogic[] relations = getSuccessors();
      boolean found = false;
      // Example: successor relation floats of 16, 4 and null give 4.
      for (int i = 0; i < relations.length; i++)
      {
        Double relationFloat = relations[i].getRelationFloat();
        if ((relationFloat != null) && (relationFloat < totalFloat))
        {
          totalFloat = relationFloat;
          found = true;
        }
      }
      if (!found)
      {
        Calendar2 cal = getEffectiveCalendar();
        Project2 wbs = (Project2) project.getProjectDataMap().get(activity.getWbsId());
        totalFloat = CalendarUtil.getDurationDelta(cal, activity.getBaselineFinish(),
                                                   wbs.getScdEndDate()).doubleValue();
      }
      activity.setActualCost(Double.valueOf(totalFloat));
      return;
    }
    activity.setActualCost(SchedulerConstants.ZeroDouble);
  }

  /**
   * Chooses the free-float field from start float under FT_SS, the smaller of start and finish
   * float under FT_MIN, and finish float otherwise.
   */
  public void applyFloatType()
      throws PhoenixException
  {
    if ("FT_SS".equals(project.getOptions().getFloatType()))
    {
      activity.setFreeFloat(getStartFloat());
    }
    else if ("FT_MIN".equals(project.getOptions().getFloatType()))
    {
      if (((project.getOptions().isRetainedLogic()) ||
           (project.getOptions().isProgressOverride())) &&
          (activity.getTargetStart() != null))
      {
        activity.setFreeFloat(getFinishFloat());
      }
      Double startFloat = getStartFloat();
      Double finishFloat = getFinishFloat();
      // compareTo puts the smaller value in; on a tie finish float is used.
      if (startFloat.compareTo(finishFloat) < 0) {
        activity.setFreeFloat(startFloat);
      } else {
        activity.setFreeFloat(finishFloat);
      }
    }
    else
    {
      activity.setFreeFloat(getFinishFloat());
    }
  }

  /**
   * Marks this activity and, recursively, every active predecessor reached through driving links.
   * An activity already flagged Y stops the walk, which also ends cycles.
   */
  public void markDrivingPath()
      throws PhoenixException
  {
    if (activity.getDrivingPathFlag().equals("Y")) {
      return;
    }
    activity.setDrivingPathFlag("Y");
    if (predecessors != null)
    {
      for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) predecessors)
      {
        Integer predecessorId = relation.getPredecessorId();
        // A predecessor is followed only when it is in the active task map and its link's driving
        // flag is Y.
        if ((project.getActiveTaskMap().keySet().contains(predecessorId)) &&
            (relation.getDrivingFlag().equals("Y")))
        {
          ((ActivityScheduler2) project.getUnlinkedTasks().get(predecessorId)).markDrivingPath();
        }
      }
    }
  }

  /**
   * Clears computed schedule fields; the plan and scheduled copies are kept in scheduled-dates
   * mode, and each assignment clears its own dates.
   */
  public void clearScheduleDates()
  {
    activity.setBaselineStart(null);
    activity.setBaselineFinish(null);
    activity.setLateStart(null);
    activity.setLateFinish(null);
    activity.setSuspendDate(null);
    activity.setFreeFloat(null);
    activity.setActualCost(null);
    if (!project.getOptions().isUseScheduledDates())
    {
      activity.setPlanFinish(null);
      activity.setActualPlanStart(null);
      activity.setScheduledStart(null);
      activity.setScheduledFinish(null);
    }
    if ((resources != null) && (resources.length > 0))
    {
      for (int i = 0; i < resources.length; i++) {
        resources[i].clearDates();
      }
    }
  }

  /**
   * Earliest finish allowed by successors, used to refresh a predecessor's float. Finish-bounding
   * links (FS, FF) give candidates directly, start-bounding links (SF, SS) are converted by adding
   * the remaining units, and the earliest candidate wins; with no usable link the result is null.
   */
  public Date getFinishFromSuccessors()
      throws PhoenixException
  {
    Date earliestStart = null;
    java.util.Date earliestFinish = null;
    if ((successors != null) && (successors.size() != 0))
    {
      for (RelationshipLogic relation : (Set<RelationshipLogic>) (Set) successors)
      {
        ActivityScheduler2 other =
            (ActivityScheduler2) project.getUnlinkedTasks().get(relation.getSuccessorId());
        // LOE successors and excluded removed successors are ignored.
        if ((other.activity.getTaskName().equals("TT_LOE")) ||
            ((other.isRemoved()) && (isExcludedFrom(other))))
        {
          continue;
        }
        String type = getRelationType(relation, this, other);
        Date startLimit = null;
        Date finishLimit = null;
        Double lag = relation.getLag();
        if (lag == null) {
          lag = SchedulerConstants.ZeroDouble;
        }
        // A null or FS type takes the final else branch, reading the successor's start bound as a
        // finish limit.
        if ((type != null) && (!type.equals("PR_FS")))
        {
          if (type.equals("PR_FF"))
          {
            // Under progress override, links to successors with the relevant actual date give no
            // limit.
            if ((project.getOptions().isProgressOverride()) &&
                (other.activity.getTargetFinish() != null))
            {
              finishLimit = null;
            }
            else
            {
              finishLimit = other.getFinishBound(true);
              if (lag.doubleValue() != 0.0D) {
                finishLimit = computeLinkedDate(relation, this, other, finishLimit, false, false);
              }
            }
          }
          else if (type.equals("PR_SF"))
          {
            if ((project.getOptions().isProgressOverride()) &&
                (other.activity.getTargetFinish() != null))
            {
              startLimit = null;
            }
            else
            {
              startLimit = other.getFinishBound(true);
              if (lag.doubleValue() != 0.0D) {
                startLimit = computeLinkedDate(relation, this, other, startLimit, false, false);
              }
            }
          }
          else if (type.equals("PR_SS"))
          {
            if ((project.getOptions().isProgressOverride()) &&
                (other.activity.getTargetStart() != null))
            {
              startLimit = null;
            }
            else
            {
              startLimit = other.getStartBound(true);
              if (lag.doubleValue() != 0.0D) {
                startLimit = computeLinkedDate(relation, this, other, startLimit, false, false);
              }
            }
          }
        }
        else if ((project.getOptions().isProgressOverride()) &&
                 (other.activity.getTargetStart() != null))
        {
          finishLimit = null;
        }
        else
        {
          finishLimit = other.getStartBound(true);
          if (lag.doubleValue() != 0.0D) {
            finishLimit = computeLinkedDate(relation, this, other, finishLimit, false, false);
          }
        }
        if ((startLimit != null) &&
            ((earliestStart == null) || (startLimit.before(earliestStart)))) {
          earliestStart = startLimit;
        }
        if ((finishLimit != null) &&
            ((earliestFinish == null) || (finishLimit.before(earliestFinish)))) {
          earliestFinish = finishLimit;
        }
        Calendar2 cal = getEffectiveCalendar();
        // The conversion happens inside the loop, after each link. Example: an SS limit of day 10
        // with 16 remaining units gives a finish 57,600,000 ms later, which then competes with any
        // FS or FF limit.
        if ((earliestFinish == null) && (earliestStart != null))
        {
          earliestFinish = CalendarUtil.getFinishDate(cal, earliestStart,
              (long)(activity.getRemainingUnits().doubleValue() * 3600000.0D));
          continue;
        }
        if ((earliestStart != null) && (earliestFinish != null))
        {
          java.util.Date finish = CalendarUtil.getFinishDate(cal, earliestStart,
              (long)(activity.getRemainingUnits().doubleValue() * 3600000.0D));
          if (earliestFinish.after(finish)) {
            earliestFinish = finish;
          }
        }
      }
      // The result is rebuilt as a java.sql.Date from the millisecond value.
      if (earliestFinish == null) {
        return null;
      }
      return new Date(earliestFinish.getTime());
    }
    return null;
  }

  /**
   * Decides whether links to a removed neighbour are ignored: a neighbour that is not removed is
   * never excluded, and a removed one is excluded unless the start-date option is SD_Both. Under
   * SD_Both the method reads the workspace type and returns false.
   */
  public boolean isExcludedFrom(ActivityScheduler2 other)
  {
    if (!other.removed) {
      return false;
    }
    if (!project.getOptions().getStartDateOption().equals("SD_Both")) {
      return true;
    }
    Project2 wbs = (Project2) project.getProjectDataMap().get(activity.getWbsId());
    if ((!wbs.getWorkspaceType().equals("WS_Whatif")) &&
        (!wbs.getWorkspaceType().equals("WS_Requested")))
    {
      return false;
    }
    return false;
  }

  /**
   * Duration from the status date to the display finish on the effective calendar.
   */
  public Double getScheduledDuration()
      throws PhoenixException
  {
    return DurationCalculator.computeDuration(getEffectiveCalendar(), getStatusDate(),
                                              getDisplayFinish(), this, false).doubleValue();
  }

  /**
   * End of the progressed span: for active activities the data date when it lies between the
   * actual start and a later remaining start, otherwise the baseline start; for complete ones the
   * actual finish; null otherwise.
   */
  public Date getProgressEndDate()
  {
    String note = activity.getTaskNote();
    if (note.equals("TK_Active"))
    {
      Date dataDate = getExpectedFinishDate();
      if ((activity.getTargetStart().before(dataDate)) &&
          (activity.getBaselineStart().after(dataDate)))
      {
        return dataDate;
      }
      return activity.getBaselineStart();
    }
    if (note.equals("TK_Complete")) {
      return activity.getTargetFinish();
    }
    return null;
  }

  /**
   * Returns progressed hours, not a ratio: the duration from the actual start to the progress end,
   * floored at 0, and ZeroDouble for not-started activities.
   */
  public Double getPercentDone()
      throws PhoenixException
  {
    String note = activity.getTaskNote();
    if ((!note.equals("TK_Active")) && (!note.equals("TK_Complete"))) {
      return SchedulerConstants.ZeroDouble;
    }
    double done = DurationCalculator.computeDuration(getEffectiveCalendar(),
        activity.getTargetStart(), getProgressEndDate(), this, true).doubleValue();
    if (done < 0.0D) {
      done = 0.0D;
    }
    return done;
  }

  /**
   * Calendar delta between the baseline finish and the comparison finish, or null when either is
   * missing.
   */
  public Double getFinishVariance()
      throws PhoenixException
  {
    if ((activity.getBaselineFinish() != null) && (activity.getComparisonFinish() != null))
    {
      return CalendarUtil.getDurationDelta(getEffectiveCalendar(),
          activity.getBaselineFinish(), activity.getComparisonFinish()).doubleValue();
    }
    return null;
  }

  /**
   * Duration-based percent: 0 for not started, 100 for complete, and for active activities the
   * share of budget duration no longer remaining.
   */
  public Double getPercentByStatus()
  {
    String actType = activity.getTaskNote();
    if (actType.equals("TK_NotStart")) {
      return SchedulerConstants.ZeroDouble;
    }
    if (actType.equals("TK_Active")) {
      return calcPercent(activity.getRemainingUnits(),
                         activity.getBudgetDuration());
    }
    if (actType.equals("TK_Complete")) {
      return Double.valueOf(100.0D);
    }
    return SchedulerConstants.ZeroDouble;
  }

  /**
   * Example: 20 progressed hours against a budget duration of 80 give 25 percent; a missing budget
   * duration gives ZeroDouble.
   */
  public Double getPhysicalPercent()
      throws PhoenixException
  {
    Double phys = getPercentDone();

    Double dur = activity.getBudgetDuration();
    if ((dur == null) || (dur.equals(SchedulerConstants.ZeroDouble))) {
      return SchedulerConstants.ZeroDouble;
    }
    if (phys == null) {
      return SchedulerConstants.ZeroDouble;
    }
    return Double.valueOf(phys.doubleValue() * 100.0D / dur.doubleValue());
  }

  /**
   * Units percent: planned plus actual non-labor units measured against that sum plus actual labor
   * units and actual units. Example: 30 and 10 give 75 percent.
   */
  public Double getUnitsPercent()
  {
    Double actPlan = activity.getPlannedUnits();
    Double remPlan = activity.getActualNonLaborUnits();
    Double actPlanCost = activity.getActualLaborUnits();
    Double remPlanCost = activity.getActualUnits();
    if (actPlan == null) {
      actPlan = SchedulerConstants.ZeroDouble;
    }
    if (remPlan == null) {
      remPlan = SchedulerConstants.ZeroDouble;
    }
    if (actPlanCost == null) {
      actPlanCost = SchedulerConstants.ZeroDouble;
    }
    if (remPlanCost == null) {
      remPlanCost = SchedulerConstants.ZeroDouble;
    }

    return calcPercentOfTotal(Double.valueOf(actPlan.doubleValue() + remPlan.doubleValue()),
                              Double.valueOf(actPlanCost.doubleValue() + remPlanCost.doubleValue()));
  }

  /**
   * Percent complete from what remains: current 25 of total 100 gives 75. Current at or above the
   * total, or a zero total, gives ZeroDouble.
   */
  public Double calcPercent(Double current, Double total)
  {
    if (current == null) {
      current = SchedulerConstants.ZeroDouble;
    }
    if (total == null) {
      total = SchedulerConstants.ZeroDouble;
    }
    if ((current >= total) || (total.doubleValue() == 0.0D)) {
      return SchedulerConstants.ZeroDouble;
    }
    double pct = 100.0D * (total.doubleValue() - current.doubleValue()) / total.doubleValue();

    if (pct < 0.0D) {
      pct = 0.0D;
    }
    if (pct > 100.0D) {
      pct = 100.0D;
    }
    return Double.valueOf(pct);
  }

  /**
   * Share of current in current plus remaining, clamped to the 0 to 100 range.
   */
  public Double calcPercentOfTotal(Double current, Double remaining)
  {
    Double total = Double.valueOf(current.doubleValue() +
                                  remaining.doubleValue());
    return calcPercentClamped(current, total);
  }

  /**
   * A zero total gives 0 instead of dividing.
   */
  public Double calcPercentClamped(Double current, Double total)
  {
    double pct;
    if (total.doubleValue() == 0.0D) {
      pct = 0.0D;
    } else {
      pct = 100.0D * current.doubleValue() / total.doubleValue();
    }
    if (pct < 0.0D) {
      pct = 0.0D;
    } else if (pct > 100.0D) {
      pct = 100.0D;
    }

    return Double.valueOf(pct);
  }

  /**
   * Elapsed-time percent between the actual start and the expected finish at the data date; any
   * missing date gives ZeroDouble.
   */
  public Double getTimePercent()
      throws PhoenixException
  {
    Date actualFinish = activity.getActualStart();
    Date finish = activity.getExpectedFinish();
    Date statDate = getExpectedFinishDate();

    if ((actualFinish == null) || (finish == null) || (statDate == null)) {
      return SchedulerConstants.ZeroDouble;
    }
    // An expected finish before the actual start is raised to it.
    if (actualFinish.after(finish)) {
      finish = actualFinish;
    }
    // A data date at or past the finish is 100 percent, and one at or before the start is 0.
    if (!statDate.before(finish))
      return Double.valueOf(100.0D);
    if (!statDate.after(actualFinish))
      return SchedulerConstants.ZeroDouble;
    if (!actualFinish.equals(finish))
    {
      Calendar2 calendar = getEffectiveCalendar();
      double dur = CalendarUtil.getDuration(calendar,
                                            actualFinish,
                                            finish).doubleValue();
      double durComplete = CalendarUtil.getDuration(calendar,
          actualFinish,
          statDate).doubleValue();

      // Example: a 40-hour span with 10 hours elapsed gives 25 percent.
      if (dur > 0.0D)
        return Double.valueOf(100.0D * durComplete / dur);
      return SchedulerConstants.ZeroDouble;
    }
    return SchedulerConstants.ZeroDouble;
  }

  /**
   * CP_Drtn uses the status percent, CP_Units the units percent, and any other method returns the
   * activity's float field.
   */
  public Double getPercentByMethod()
  {
    String percent_based_on = activity.getActivityType();
    if (percent_based_on.equals("CP_Drtn"))
      return getPercentByStatus();
    if (percent_based_on.equals("CP_Units")) {
      return getUnitsPercent();
    }
    return activity.getFloat();
  }

  /**
   * Critical flag: LOE, activities without planned cost and completed activities are not critical.
   * A driving-path project copies the driving-path flag; otherwise planned cost at or below the
   * project's critical duration hours is critical.
   */
  public String getCriticalFlag()
  {
    if (activity.getTaskName().equals("TT_LOE"))
      return "N";
    if (activity.getPlannedCost() == null)
      return "N";
    if ("TK_Complete".equals(activity.getTaskNote()))
      return "N";
    Project2 wbs =
        (Project2)project.getProjectDataMap().get(activity.getWbsId());
    if (wbs == null)
      return "N";
    if (wbs.getCriticalPathType().equals("CT_DrivPath"))
      return activity.getDrivingPathFlag();
    // Example: with a critical threshold of 0 hours, a value of -8 is critical and 4 is not.
    if (activity.getPlannedCost() <=
        wbs.getCriticalDurationHours())
      return "Y";
    return "N";
  }

  /**
   * Scales by PRECISION_FACTOR, rounds with Math.round, whose halves go toward positive infinity,
   * and divides back by the factor.
   */
  public static double roundToPrecision(double dur)
  {
    return Math.round(dur * SchedulerConstants.PRECISION_FACTOR) / SchedulerConstants.PRECISION_FACTOR;
  }

  /**
   * Returns the stored array itself, so changes made through it affect this scheduler.
   */
  public ActivityScheduler[] getResources()
  {
    return resources;
  }

  /**
   * For backward-bounded activities whose forward date did not come from an FF or SF link, moves
   * the finish to the resume date. A resume date on or before the baseline start, with no driving
   * assignment, moves it to the baseline start instead.
   */
  private void applyAlapFinish(String restartDateType)
      throws PhoenixException
  {
    if ((isBackwardBounded()) &&
        (!"PR_FF".equals(restartDateType)) &&
        (!"PR_SF".equals(restartDateType)))
    {
      boolean afterSusp = false;
      Date resDate = activity.getResumeDate();
      if ((resDate != null) && (!resDate.after(activity.getBaselineStart())))
      {
        if (!hasDriverResource())
          afterSusp = true;
      }

      // constraints are not checked while moving to the resume date
      if (afterSusp)
      {
        // The constraint-checking option is saved and restored around the move because moveFinish
        // validates through isValidFinishDate.
        boolean useTargetCalc = project.getOptions().isCheckConstraints();
        project.getOptions().setCheckConstraints(false);
        moveFinish(activity.getBaselineStart());
        project.getOptions().setCheckConstraints(useTargetCalc);
        recalcTimes();
      }
      else
      {
        boolean useTargetCalc = project.getOptions().isCheckConstraints();
        project.getOptions().setCheckConstraints(false);
        moveFinish(activity.getResumeDate());
        project.getOptions().setCheckConstraints(useTargetCalc);
        recalcTimes();
      }

    }

  }

  /**
   * Recomputes total float.
   */
  public void refreshFloat()
      throws PhoenixException
  {
    calcTotalFloat();
  }

  /**
   * Assigns outline level and sort key only when the current outline level equals ZeroInteger, and
   * returns the next sequence value. Example: parent value 3 is stored as the sort key and 4 is
   * returned; an activity already numbered returns the value unchanged.
   */
  public Integer updateSequence(Integer outlineLevel, Integer parentOutlineLevel)
  {

    if (SchedulerConstants.ZeroInteger.equals(activity.getOutlineLevel()))
    {
      activity.setOutlineLevel(outlineLevel);
      activity.setSortKey(parentOutlineLevel);

      if (parentOutlineLevel != null)
        parentOutlineLevel =
            Integer.valueOf(parentOutlineLevel.intValue() + 1);
    }
    return parentOutlineLevel;
  }

  /**
   * Smallest finish duration among predecessor links, skipping nulls; LOE activities return
   * ZeroDouble and an activity with no such value returns null.
   */
  public Double getMinRelationLag()
  {
    Double min = null;
    if ("TT_LOE".equals(activity.getTaskName()))
    {
      return SchedulerConstants.ZeroDouble;
    }

    RelationshipLogic[] relation = getPredecessors();
    for (int i = 0; i < relation.length; i++)
    {
      RelationshipLogic predLink = relation[i];
      if (predLink.getFinishDuration() == null)
        continue;
      if ((i == 0) || (min == null) ||
          (predLink.getFinishDuration().compareTo(min) < 0))
      {
        min = predLink.getFinishDuration();
      }
    }

    return min;
  }

  /**
   * Finish float as the delta from baseline finish to late finish on the activity's own calendar,
   * not the effective one. It is ZeroDouble for a finished activity under retained logic or
   * progress override.
   */
  public Double getFinishFloat()
      throws PhoenixException
  {
    if (((!project.getOptions().isRetainedLogic()) &&
         (!project.getOptions().isProgressOverride())) ||
        (activity.getTargetFinish() == null)) {
      return CalendarUtil.getDurationDelta(
          getCalendar(),
          activity.getBaselineFinish(),
          activity.getLateFinish())
              .doubleValue();
    }
    return SchedulerConstants.ZeroDouble;
  }

  /**
   * Start float measured the same way between the baseline start and the late start.
   */
  public Double getStartFloat()
      throws PhoenixException
  {
    return CalendarUtil.getDurationDelta(
        getCalendar(),
        activity.getBaselineStart(),
        activity.getLateStart())
            .doubleValue();
  }

  /**
   * True for CS_MANDSTART and CS_MANDFIN duration types, except once the activity has started or
   * when a CS_MANDFIN activity is backward bounded.
   */
  public boolean isStartFinishMandated()
  {
    String type = getActivity().getDurationType();
    if (("CS_MANDSTART".equals(type)) || ("CS_MANDFIN".equals(type)))
    {
      if (getActivity().getTargetStart() != null) {
        return false;
      }
      if ((isBackwardBounded()) && ("CS_MANDFIN".equals(type))) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * True for LOE and WBS task kinds, the two kinds that savePlanDates leaves out of the project
   * end date.
   */
  public boolean isSummaryOrLoe() {
    String taskName = getActivity().getTaskName();
    return ("TT_LOE".equals(taskName)) || ("TT_WBS".equals(taskName));
  }
}
