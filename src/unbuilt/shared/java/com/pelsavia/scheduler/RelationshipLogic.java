/*
 * Models one dependency link between a predecessor task and a successor task, and derives the
 * link's scheduling figures from task data held in a ScheduleContext. Each computation looks both
 * tasks up by id through context.getTask. It picks a predecessor-side drive date and a
 * successor-side linked or late date by relation type (PR_FS, PR_FF, PR_SS, PR_SF) and by
 * scheduling options, then measures or shifts dates with CalendarUtil. calculate runs the
 * start-delta, remaining-lag, finish-delta and finish-duration steps once and caches them in
 * fields that the getters read. computeLag and getDrivingFlag report, through a one-element
 * boolean array, whether the link is open.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.Project2;

import java.sql.Date;

@SuppressWarnings("nls")
public class RelationshipLogic implements SchedulerConstants
{
  /**
   * Lag as given at construction. computeTotalFloat reduces it by elapsed time, and the
   * date-shifting methods multiply that result by 3600000 to get milliseconds.
   */
  private Double lag;
  private Integer predecessorId;
  private Integer successorId;
  private Integer linkId;
  private Integer projectId;
  private Integer calendarId;
  /**
   * Source of both tasks, the options, the calendars and the project info; every computation reads
   * through it.
   */
  private ScheduleContext context;
  private String relationType;
  /**
   * These fields hold the last results of the compute methods and are overwritten on each call.
   * startDelta, remainingLag, finishDelta and finishDuration are also exposed through getters.
   */
  private Double startDelta;
  private Double remainingLag;
  private Double finishDelta;
  private Double finishDuration;
  private Date finishDate;
  private Date linkedDate;
  private Date driveDate;
  private Date startDate;
  private Date lateDate;
  private Date lateStart;
  private Date nextWorkingDate;
  /**
   * Set by computeFloat and reset to MinInteger by resetFloat.
   */
  private Integer floatValue;
  /**
   * Guards calculate so its four steps run once per instance; no method in this class sets it back
   * to false.
   */
  private boolean calculated;

  public RelationshipLogic(ScheduleContext context, Integer linkId, Integer predId, Integer succId, Integer projectId,
      Integer calendarId, String relationType, Double lag)
  {
    this.context = context;
    this.linkId = linkId;
    this.predecessorId = predId;
    this.successorId = succId;
    this.projectId = projectId;
    this.calendarId = calendarId;
    this.relationType = relationType;
    this.lag = lag;
    calculated = false;
  }

  @Override
  public String toString()
  {
    // Both ids must resolve through the context, because the task codes are read without null
    // checks.
    ActivityScheduler2 predTask = context.getTask(getPredecessorId());
    ActivityScheduler2 succTask = context.getTask(getSuccessorId());

    return "[" + predTask.getTaskData().getTaskCode() + "<--" + relationType + ":" + lag + "-->" + succTask.getTaskData().getTaskCode() + "]"; //$NON-NLS-3$
  }

  public Integer getLinkId()
  {
    return linkId;
  }

  public Integer getPredecessorId()
  {
    return predecessorId;
  }

  public Integer getSuccessorId()
  {
    return successorId;
  }

  public Integer getProjectId()
  {
    return projectId;
  }

  public Integer getCalendarId()
  {
    return calendarId;
  }

  public String getRelationType()
  {
    return relationType;
  }

  public Double getLag()
  {
    return lag;
  }

  public String getDrivingFlag() throws PhoenixException
  {
    // computeLag is called here only for the open-link flag it writes into this one-element array;
    // the lag it returns is ignored.
    boolean isOpenLink[] = new boolean[1];
    computeLag(isOpenLink);

    if (isOpenLink[0])
    {
      String constraint = context.getTask(getSuccessorId()).getTaskData().getConstraintType();
      // An open link is reported as driving unless the successor carries a CS_MANDSTART or
      // CS_MANDFIN constraint. A null constraint counts as unconstrained.
      if (constraint == null || (!constraint.equals("CS_MANDSTART") && !constraint.equals("CS_MANDFIN")))
      {
        return "Y";
      }
    }

    return "N";
  }

  // calendar used for the lag, chosen by the scheduling option
  public Calendar2 getCalendar()
  {
    ActivityScheduler2 predTask = context.getTask(predecessorId);
    ActivityScheduler2 succTask = context.getTask(successorId);

    // The option must be non-null, because equals is called on it. Any value other than the three
    // named ones falls through to the successor calendar.
    String calendarOption = context.getOptions().getCurrency();

    if (calendarOption.equals("rcal_Predecessor"))
    {
      return predTask.getCalendar();
    }
    else if (calendarOption.equals("rcal_24Hour"))
    {
      return context.getDefaultCalendar();
    }
    else if (calendarOption.equals("rcal_ProjDefault"))
    {
      // The predecessor's project decides the calendar: the project map entry is cast to Project2,
      // and its calendar id is looked up in the calendar map. If the project is absent, the
      // successor calendar is used instead.
      Project2 project = (Project2) context.getProjectDataMap().get(predTask.getTaskData().getProjectId());
      if (project != null)
      {
        return (Calendar2) context.getCalendarMap().get(project.getCalendarId());
      }
      else
      {
        return succTask.getCalendar();
      }
    }
    else // successor calendar
    {
      return succTask.getCalendar();
    }
  }

  public Double computeLag(boolean isOpenLink[]) throws PhoenixException
  {
    Date predecessorDate = null;
    Date successorDate = null;
    Date linkedDate = null;
    // The flag is reset first, so every return leaves it false unless a branch sets it.
    isOpenLink[0] = false;

    // A WBS successor returns 0.0 before any option is read, so the link is never open in that
    // case.
    if ("TT_WBS".equals(context.getTask(getSuccessorId()).getTaskData().getTaskType())) //successor is not a driving link if it's a wbs
    {
      return 0.0;
    }

    // Leveling without expected finish compares the dates from computeRelationDates against the
    // successor's displayed dates instead of its early dates, and a predecessor with a mandatory
    // constraint ends the calculation at once.
    if (!context.getOptions().isUseExpectedFinish() && context.getOptions().isLevelResources())
    {
      ActivityScheduler2 predecessor = context.getTask(getPredecessorId());
      if (predecessor.hasMandatoryConstraint())
      {
        return ZeroDouble;
      }

      ActivityScheduler2 successor = context.getTask(successorId);
      String type = ActivityScheduler2.getRelationType(this, predecessor, successor);

      Date[] relationDate = new Date[2];
      // Slot 1 is measured against the successor's display finish and slot 0 against its display
      // start. Slot 1 wins when both are set, and when neither is set the link is closed with
      // ZeroDouble.
      ActivityScheduler2.computeRelationDates(predecessor, successor, this, type, relationDate, false);

      Double lag;
      if (relationDate[1] != null)
      {
        Date successorDisplayFinish = successor.getDisplayFinish();
        lag = CalendarUtil.getDurationDelta(successor.getEffectiveCalendar(), relationDate[1], successorDisplayFinish).doubleValue();
      }
      else
      {
        if (relationDate[0] != null)
        {
          Date successorDisplayStart = successor.getDisplayStart();
          lag = CalendarUtil.getDurationDelta(successor.getEffectiveCalendar(), relationDate[0], successorDisplayStart).doubleValue();
        }
        else
        {
          isOpenLink[0] = false;
          return ZeroDouble;
        }
      }

      // A negative delta, such as -3, is replaced by ZeroDouble before the open-link test.
      if (lag < 0.0)
      {
        lag = ZeroDouble;
      }

      isOpenLink[0] = lag.doubleValue() == 0;
      return lag;
    }
    else
    {
      ActivityScheduler2 predecessor = context.getTask(getPredecessorId());
      ActivityScheduler2 successor = context.getTask(getSuccessorId());

      // Under expected finish, these two checks close the link when one task has an actual finish
      // but no early finish and the status flags are N on the predecessor and Y on the successor.
      // They must run first, because the checks after them would mark the same case open. Both
      // status flags must be non-null.
      if (context.getOptions().isUseExpectedFinish() && predecessor.getTaskData().getActualFinish() != null && predecessor.getTaskData().getEarlyFinish() == null
          && predecessor.getTaskData().getStatusFlag().equals("N") && successor.getTaskData().getStatusFlag().equals("Y"))
      {
        isOpenLink[0] = false;
        return ZeroDouble;
      }
      if (context.getOptions().isUseExpectedFinish() && successor.getTaskData().getActualFinish() != null && successor.getTaskData().getEarlyFinish() == null
          && predecessor.getTaskData().getStatusFlag().equals("N") && successor.getTaskData().getStatusFlag().equals("Y"))
      {
        isOpenLink[0] = false;
        return ZeroDouble;
      }

      // A finished task ends the calculation with ZeroDouble, and the link stays open only when
      // the expected-finish option is on. Under expected finish, a task that still has an early
      // finish skips this check and is measured normally.
      if (predecessor.getTaskData().getActualFinish() != null && (!context.getOptions().isUseExpectedFinish() || predecessor.getTaskData().getEarlyFinish() == null))
      {
        isOpenLink[0] = context.getOptions().isUseExpectedFinish() ? true : false;
        return ZeroDouble;
      }
      else if (successor.getTaskData().getActualFinish() != null && (!context.getOptions().isUseExpectedFinish() || successor.getTaskData().getEarlyFinish() == null))
      {
        isOpenLink[0] = context.getOptions().isUseExpectedFinish() ? true : false;
        return ZeroDouble;
      }

      String relationType = getRelationType();

      // Without expected finish, each relation type closes the link once either task has recorded
      // the actual date at its end of the link. For example, PR_FS checks the successor's actual
      // start and PR_FF checks the successor's actual finish.
      if (relationType.equals("PR_FS"))
      {
        if (!context.getOptions().isUseExpectedFinish() && (predecessor.getTaskData().getActualFinish() != null || successor.getTaskData().getActualStart() != null))
        {
          isOpenLink[0] = false;
          return ZeroDouble;
        }
      }
      else if (relationType.equals("PR_FF"))
      {
        if (!context.getOptions().isUseExpectedFinish() && (predecessor.getTaskData().getActualFinish() != null || successor.getTaskData().getActualFinish() != null))
        {
          isOpenLink[0] = false;
          return ZeroDouble;
        }
      }
      else if (relationType.equals("PR_SF"))
      {
        if (!context.getOptions().isUseExpectedFinish() && (predecessor.getTaskData().getActualStart() != null || successor.getTaskData().getActualFinish() != null))
        {
          isOpenLink[0] = false;
          return ZeroDouble;
        }
      }
      else if (relationType.equals("PR_SS"))
      {
        if (!context.getOptions().isUseExpectedFinish() && (predecessor.getTaskData().getActualStart() != null || successor.getTaskData().getActualStart() != null))
        {
          isOpenLink[0] = false;
          return ZeroDouble;
        }
      }

      String type = ActivityScheduler2.getRelationType(this, predecessor, successor);

      Date[] relationDate = new Date[2];
      ActivityScheduler2.computeRelationDates(predecessor, successor, this, type, relationDate, false);

      // A finish-side date is turned into a start-side date with CalendarUtil.getStartDate over
      // the successor's remaining duration, so both cases are compared with the successor's early
      // start.
      if (relationDate[1] != null)
      {
        relationDate[0] = CalendarUtil.getStartDate(successor.getEffectiveCalendar(), new Date(relationDate[1].getTime()),
            new Duration(successor.getTaskData().getRemainingDuration()));
      }

      if (relationDate[0] != null)
      {
        Double lag = CalendarUtil.getDurationDelta(successor.getEffectiveCalendar(), relationDate[0], successor.getTaskData().getEarlyStart()).doubleValue();

        if (lag < 0.0)
        {
          lag = ZeroDouble;
        }

        // For PR_SS under expected finish without priority leveling, a started predecessor closes
        // the link with ZeroDouble. A started successor instead keeps the computed lag and marks
        // the link open even when that lag is not zero.
        if (relationType.equals("PR_SS") && context.getOptions().isUseExpectedFinish() && !context.getOptions().isLevelPriority())
        {
          if (predecessor.getTaskData().getActualStart() != null)
          {
            isOpenLink[0] = false;
            return ZeroDouble;
          }
          else if (successor.getTaskData().getActualStart() != null)
          {
            isOpenLink[0] = true;
            return lag;
          }
        }

        isOpenLink[0] = (lag.doubleValue() == 0);
        return lag;
      }
    }

    // Reached only when the second branch finds no relation date; the first branch always returns
    // before this point.
    isOpenLink[0] = false;
    return ZeroDouble;
  }

  public String getBothActive()
  {
    ActivityScheduler2 predNode = context.getTask(predecessorId);
    ActivityScheduler2 succNode = context.getTask(successorId);

    // Returns Y only when both tasks' critical flags are exactly Y; both flags must be non-null.
    if (predNode.getCriticalFlag().equals("Y") && succNode.getCriticalFlag().equals("Y"))
    {
      return "Y";
    }
    return "N";
  }

  // lag left after the time elapsed since the predecessor's actual date
  public Double computeTotalFloat() throws PhoenixException
  {
    Double totalFloat;
    Date comparisonDate;
    Double elapsedDuration;
    // The configured lag must be non-null, because Double.compareTo throws NullPointerException on
    // null.
    Double duration = getLag();

    if (ZeroDouble.compareTo(duration) == 0)
    {
      totalFloat = ZeroDouble;
      return totalFloat;
    }

    // Under resource leveling the full lag is returned, with no elapsed time subtracted.
    if (context.getOptions().isLevelResources())
    {
      totalFloat = duration;
      return totalFloat;
    }

    String relType = getRelationType();

    // Start-based links measure elapsed time from the predecessor's actual start, and finish-based
    // links from its actual finish, in both cases up to the project info start date. For example,
    // a lag of 40 with 16 elapsed leaves 24. Results below ZeroDouble, for either the elapsed time
    // or the remainder, are raised to ZeroDouble. A predecessor without the actual date keeps the
    // full lag.
    if ("PR_SS".equals(relType) || "PR_SF".equals(relType))
    {
      ActivityScheduler2 pred = context.getTask(predecessorId);

      comparisonDate = pred.getTaskData().getActualStart();
      if (comparisonDate != null)
      {
        Date statusDate = context.getProjectInfo().getStartDate();
        // Start-based links compute elapsed time with DurationCalculator and pass the predecessor
        // in, while finish-based links below use CalendarUtil.getDuration. Both measure on this
        // link's calendar from getCalendar.
        elapsedDuration = DurationCalculator.computeDuration(getCalendar(), comparisonDate, statusDate, pred, true).doubleValue();
        if (elapsedDuration.compareTo(ZeroDouble) < 0)
        {
          elapsedDuration = ZeroDouble;
        }

        ActivityScheduler2 succ = context.getTask(successorId);
        // A successor with an actual finish sets the result to ZeroDouble, whatever the elapsed
        // time.
        if (succ.getTaskData().getActualFinish() != null)
        {
          totalFloat = ZeroDouble;
        }
        else
        {
          totalFloat = duration - elapsedDuration;
        }
        if (totalFloat.compareTo(ZeroDouble) < 0)
        {
          totalFloat = ZeroDouble;
        }
      }
      else
      {
        totalFloat = duration;
      }
    }
    else if ("PR_FS".equals(relType) || "PR_FF".equals(relType))
    {
      comparisonDate = context.getTask(predecessorId).getTaskData().getActualFinish();
      if (comparisonDate != null)
      {
        Date statusDate = context.getProjectInfo().getStartDate();
        elapsedDuration = CalendarUtil.getDuration(getCalendar(), comparisonDate, statusDate).doubleValue();
        if (elapsedDuration.compareTo(ZeroDouble) < 0)
        {
          elapsedDuration = ZeroDouble;
        }

        totalFloat = duration - elapsedDuration;
        if (totalFloat.compareTo(ZeroDouble) < 0)
        {
          totalFloat = ZeroDouble;
        }
      }
      else
      {
        totalFloat = duration;
      }
    }
    else
    {
      // An unrecognised relation type returns the lag unchanged.
      totalFloat = duration;
    }

    return totalFloat;
  }

  public void calculate() throws PhoenixException
  {
    // Results are computed only once; later calls return at once, even if task dates have changed
    // since.
    if (calculated)
    {
      return;
    }

    // Each step recomputes the dates it needs rather than reading another step's field, so no
    // result passes from one step to the next.
    computeStartDelta();
    computeRemainingLag();
    computeFinishDelta();
    computeFinishDuration();

    calculated = true;
  }

  public Integer computeFloat(Integer possibleValue, Integer displaySeq)
  {
    // The candidate value is stored first. It then goes to the successor's updateSequence with
    // displaySeq, and the sequence that call returns is passed to the predecessor's
    // updateSequence, whose result is returned.
    floatValue = possibleValue;
    ActivityScheduler2 predTask = context.getTask(predecessorId);
    ActivityScheduler2 succTask = context.getTask(successorId);
    Integer predEarlyStartSeq = succTask.updateSequence(possibleValue, displaySeq);
    return predTask.updateSequence(possibleValue, predEarlyStartSeq);
  }

  public Integer getFloatValue()
  {
    return floatValue;
  }

  public void resetFloat()
  {
    floatValue = MinInteger;
  }

  public Double computeStartDelta() throws PhoenixException
  {
    // The delta runs from the drive date to the lag-adjusted late start on the predecessor's
    // calendar, and is null when either date is missing.
    Date dateA = computeDriveDate();
    Date dateB = computeLateStart();
    if (dateA == null || dateB == null)
    {
      startDelta = null;
    }
    else
    {
      ActivityScheduler2 pred = context.getTask(predecessorId);
      Calendar2 cal = pred.getCalendar();
      startDelta = CalendarUtil.getDurationDelta(cal, dateA, dateB).doubleValue();
    }
    return startDelta;
  }

  public Double computeRemainingLag() throws PhoenixException
  {
    // Reset first, so every early return yields null rather than a previous result.
    remainingLag = null;

    Date date = computeStartDate();
    if (date == null)
    {
      return remainingLag;
    }

    ActivityScheduler2 succTask = context.getTask(successorId);
    String succType = succTask.getTaskData().getTaskType();
    if ("TT_LOE".equals(succType) || "TT_WBS".equals(succType))
    {
      return remainingLag;
    }

    ActivityScheduler2 predTask = context.getTask(predecessorId);

    // Under leveling or total-float computation there is no remaining lag when the predecessor has
    // finished, when the successor has finished, or when a start-based link's predecessor has
    // started. Leveling also skips predecessors with a mandated start or finish.
    if (context.getOptions().isLevelResources())
    {
      if (predTask.isStartFinishMandated())
      {
        return remainingLag;
      }
      else if (predTask.getTaskData().getActualFinish() != null)
      {
        return remainingLag;
      }
      else if (succTask.getTaskData().getActualFinish() != null)
      {
        return remainingLag;
      }
      else if (("PR_SF".equals(relationType) || "PR_SS".equals(relationType)) && predTask.getTaskData().getActualStart() != null)
      {
        return remainingLag;
      }
    }

    if (context.getOptions().isComputeTotalFloat())
    {
      if (predTask.getTaskData().getActualFinish() != null)
      {
        return remainingLag;
      }
      else if (succTask.getTaskData().getActualFinish() != null)
      {
        return remainingLag;
      }
      else if (("PR_SF".equals(relationType) || "PR_SS".equals(relationType)) && predTask.getTaskData().getActualStart() != null)
      {
        return remainingLag;
      }
    }

    Calendar2 cal = predTask.getCalendar();
    // The remaining lag is the duration on the predecessor's calendar from its early finish
    // (finish-based links) or early start (start-based links) to the lag-adjusted start date. Once
    // the successor has an actual finish, the remaining early dates are used instead. Any other
    // relation type leaves null.
    if ("PR_FS".equals(relationType) || "PR_FF".equals(relationType))
    {
      if (succTask.getTaskData().getActualFinish() == null)
      {
        remainingLag = CalendarUtil.getDuration(cal, predTask.getTaskData().getEarlyFinish(), date).doubleValue();
      }
      else
      {
        remainingLag = CalendarUtil.getDuration(cal, predTask.getTaskData().getRemainingEarlyFinish(), date).doubleValue();
      }
    }
    else if ("PR_SF".equals(relationType) || "PR_SS".equals(relationType))
    {
      if (succTask.getTaskData().getActualFinish() == null)
      {
        remainingLag = CalendarUtil.getDuration(cal, predTask.getTaskData().getEarlyStart(), date).doubleValue();
      }
      else
      {
        remainingLag = CalendarUtil.getDuration(cal, predTask.getTaskData().getRemainingEarlyStart(), date).doubleValue();
      }
    }

    return remainingLag;
  }

  public Double computeFinishDelta() throws PhoenixException
  {
    // finishDelta keeps its previous value when the finish date is null or the relation type is
    // unrecognised, because only the matching branches assign it.
    Date date = computeFinishDate();

    if (date != null)
    {
      ActivityScheduler2 succTask = context.getTask(successorId);
      Calendar2 cal = succTask.getCalendar();
      // PR_FS and PR_SS compare with the successor's late start, and PR_SF and PR_FF compare with
      // its late finish, on the successor's calendar.
      if ("PR_FS".equals(relationType) || "PR_SS".equals(relationType))
      {
        finishDelta = CalendarUtil.getDurationDelta(cal, date, succTask.getTaskData().getLateStart()).doubleValue();
      }
      else if ("PR_SF".equals(relationType) || "PR_FF".equals(relationType))
      {
        finishDelta = CalendarUtil.getDurationDelta(cal, date, succTask.getTaskData().getLateFinish()).doubleValue();
      }
    }

    return finishDelta;
  }

  public Double computeFinishDuration() throws PhoenixException
  {
    Date date = computeFinishDate();

    if (date != null)
    {
      ActivityScheduler2 succTask = context.getTask(successorId);
      Calendar2 cal = succTask.getCalendar();
      // Same split as computeFinishDelta, but measured as a duration to the successor's remaining
      // early start or finish. The field likewise keeps its old value when nothing matches.
      if ("PR_FS".equals(relationType) || "PR_SS".equals(relationType))
      {
        finishDuration = CalendarUtil.getDuration(cal, date, succTask.getTaskData().getRemainingEarlyStart()).doubleValue();
      }
      else if ("PR_SF".equals(relationType) || "PR_FF".equals(relationType))
      {
        finishDuration = CalendarUtil.getDuration(cal, date, succTask.getTaskData().getRemainingEarlyFinish()).doubleValue();
      }
    }

    return finishDuration;
  }

  public Date computeFinishDate() throws PhoenixException
  {
    // The drive date is pushed forward by the remaining lag from computeTotalFloat on the link
    // calendar. With zero lag or no drive date, the drive date is returned as is.
    Date date = computeDriveDate();
    Double lag = computeTotalFloat();
    if (date == null || 0 == lag.doubleValue())
    {
      finishDate = date;
    }
    else
    {
      Calendar2 cal = getCalendar();
      // longValue drops the fraction, so a lag of 8.0 becomes 28,800,000 ms and a lag of 1.5
      // becomes 3,600,000 ms.
      Date finishDate = CalendarUtil.getFinishDate(cal, date, lag.longValue() * 3600000L); //convert hours to milli-seconds
      this.finishDate = new Date(finishDate.getTime());
    }
    return finishDate;
  }

  Date computeStartDate() throws PhoenixException
  {
    Date date = null;
    startDate = null;
    // The successor-side linked date is passed through CalendarUtil.getStartDate with the
    // remaining lag in milliseconds. When there is no linked date, the result is null.
    date = computeLinkedDate();

    if (date == null)
    {
      return startDate;
    }

    startDate = date;
    Double lag = computeTotalFloat();
    if (lag == null || 0 == lag.doubleValue())
    {
      // no lag
    }
    else
    {
      Calendar2 cal = getCalendar();
      Date newStart = CalendarUtil.getStartDate(cal, date, lag.longValue() * 3600000L);
      startDate = new Date(newStart.getTime());
    }

    return startDate;
  }

  Date computeLinkedDate()
  {
    linkedDate = null;
    ActivityScheduler2 predTask = context.getTask(predecessorId);
    ActivityScheduler2 succTask = context.getTask(successorId);

    //  Do not compute relationship date if the successor is a
    //  level of effort or a wbs summary

    String succType = succTask.getTaskData().getTaskType();
    if ("TT_LOE".equals(succType) || "TT_WBS".equals(succType))
    {
      linkedDate = null;
      return linkedDate;
    }

    // Pairs that the predecessor's isExcludedFrom rejects get no linked date.
    if (predTask.isExcludedFrom(succTask))
    {
      linkedDate = null;
      return linkedDate;
    }

    // Each type picks a successor date: PR_FS and PR_SS use the early start, and PR_FF and PR_SF
    // use the early finish, switching to the remaining early dates once the successor has an
    // actual finish. The option checks before that form an else-if chain, so only the first
    // enabled option among total float, expected finish and leveling is consulted. PR_FS has no
    // expected-finish case.
    if ("PR_FS".equals(relationType))
    {
      if (context.getOptions().isComputeTotalFloat())
      {
        if (predTask.getTaskData().getActualFinish() != null || succTask.getTaskData().getActualStart() != null)
        {
          linkedDate = null;
          return linkedDate;
        }
      }
      else if (context.getOptions().isLevelResources())
      {
        if (succTask.getTaskData().getActualStart() != null)
        {
          linkedDate = succTask.getTaskData().getActualStart();
          return linkedDate;
        }
      }

      if (succTask.getTaskData().getActualFinish() == null)
      {
        linkedDate = succTask.getTaskData().getEarlyStart();
      }
      else
      {
        linkedDate = succTask.getTaskData().getRemainingEarlyStart();
      }
    }
    else if ("PR_FF".equals(relationType))
    {
      if (context.getOptions().isComputeTotalFloat())
      {
        if (predTask.getTaskData().getActualFinish() != null || succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = null;
          return linkedDate;
        }
      }
      else if (context.getOptions().isUseExpectedFinish())
      {
        if (succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = succTask.getTaskData().getRemainingEarlyFinish();
          return linkedDate;
        }
      }
      else if (context.getOptions().isLevelResources())
      {
        if (succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = succTask.getTaskData().getActualFinish();
          return linkedDate;
        }
      }

      if (succTask.getTaskData().getActualFinish() == null)
      {
        linkedDate = succTask.getTaskData().getEarlyFinish();
      }
      else
      {
        linkedDate = succTask.getTaskData().getRemainingEarlyFinish();
      }
    }
    else if ("PR_SS".equals(relationType))
    {
      if (context.getOptions().isComputeTotalFloat())
      {
        if (predTask.getTaskData().getActualStart() != null || succTask.getTaskData().getActualStart() != null)
        {
          linkedDate = null;
          return linkedDate;
        }
      }
      else if (context.getOptions().isUseExpectedFinish())
      {
        if (succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = succTask.getTaskData().getRemainingEarlyStart();
          return linkedDate;
        }
      }
      else if (context.getOptions().isLevelResources())
      {
        if (succTask.getTaskData().getActualStart() != null)
        {
          linkedDate = succTask.getTaskData().getActualStart();
          return linkedDate;
        }
      }

      if (succTask.getTaskData().getActualFinish() == null)
      {
        linkedDate = succTask.getTaskData().getEarlyStart();
      }
      else
      {
        linkedDate = succTask.getTaskData().getRemainingEarlyStart();
      }
    }
    else if ("PR_SF".equals(relationType))
    {
      if (context.getOptions().isComputeTotalFloat())
      {
        if (predTask.getTaskData().getActualFinish() != null || succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = null;
          return linkedDate;
        }
      }
      else if (context.getOptions().isUseExpectedFinish())
      {
        if (succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = succTask.getTaskData().getRemainingEarlyFinish();
          return linkedDate;
        }
      }
      else if (context.getOptions().isLevelResources())
      {
        if (succTask.getTaskData().getActualFinish() != null)
        {
          linkedDate = succTask.getTaskData().getActualFinish();
          return linkedDate;
        }
      }

      if (succTask.getTaskData().getActualFinish() == null)
      {
        linkedDate = succTask.getTaskData().getEarlyFinish();
      }
      else
      {
        linkedDate = succTask.getTaskData().getRemainingEarlyFinish();
      }
    }

    // An unknown relation type falls through with the null set at the start.
    return linkedDate;
  }

  public Date computeDriveDate()
  {
    ActivityScheduler2 predTask = context.getTask(predecessorId);

    String type = predTask.getTaskData().getTaskType();
    // Cleared before the WBS check, so a WBS predecessor does not leave a stale drive date in the
    // field.
    driveDate = null;

    // do not compute link to/through wbs summaries
    if ("TT_WBS".equals(type))
    {
      return null;
    }

    ActivityScheduler2 succTask = context.getTask(successorId);

    String relType = getRelationType();

    // By default the drive date is the predecessor's remaining early finish for PR_FS and PR_FF
    // and its remaining early start for PR_SS and PR_SF. Under total float, a successor with the
    // relevant actual date yields null, and a predecessor with one uses the project info start
    // date. Under leveling, the predecessor's actual date is used.
    if ("PR_FS".equals(relType))
    {
      Date predDate = predTask.getTaskData().getActualFinish();
      Date succDate = succTask.getTaskData().getActualStart();

      if (context.getOptions().isComputeTotalFloat() && succDate != null)
      {
        // no driving link given succ start set
        return null;
      }
      else if (context.getOptions().isComputeTotalFloat() && predDate != null)
      {
        // given total float and null succDate, the link is driving by default
        driveDate = context.getProjectInfo().getStartDate();
      }
      else if (context.getOptions().isLevelResources() && predDate != null)
      {
        driveDate = predDate;
      }
      else
      {
        driveDate = predTask.getTaskData().getRemainingEarlyFinish();
      }
    }
    else if ("PR_FF".equals(relType))
    {
      Date predDate = predTask.getTaskData().getActualFinish();
      Date succDate = succTask.getTaskData().getActualFinish();

      if (context.getOptions().isComputeTotalFloat() && succDate != null)
      {
        // no driving link given succ finish set
        return null;
      }
      else if (context.getOptions().isComputeTotalFloat() && predDate != null)
      {
        // given total float and null succDate, the link is driving by default
        driveDate = context.getProjectInfo().getStartDate();
      }
      else if (context.getOptions().isLevelResources() && predDate != null)
      {
        driveDate = predDate;
      }
      else
      {
        driveDate = predTask.getTaskData().getRemainingEarlyFinish();
      }
    }
    else if ("PR_SS".equals(relType))
    {
      Date predDate = predTask.getTaskData().getActualStart();
      Date succDate = succTask.getTaskData().getActualStart();

      if (context.getOptions().isComputeTotalFloat() && succDate != null)
      {
        // no driving link given succ start set
        return null;
      }
      else if (context.getOptions().isComputeTotalFloat() && predDate != null)
      {
        // given total float and null succDate, the link is driving by default
        driveDate = context.getProjectInfo().getStartDate();
      }
      else if (context.getOptions().isLevelResources() && predDate != null)
      {
        driveDate = predDate;
      }
      else if (context.getOptions().isUseExpectedFinish() && !context.getOptions().isLevelPriority() && predDate != null)
      {
        driveDate = context.getProjectInfo().getStartDate();
      }
      else
      {
        driveDate = predTask.getTaskData().getRemainingEarlyStart();
      }
    }
    else if ("PR_SF".equals(relType))
    {
      Date predDate = predTask.getTaskData().getActualStart();
      Date succDate = succTask.getTaskData().getActualFinish();

      if (context.getOptions().isComputeTotalFloat() && succDate != null)
      {
        // no driving link given succ finish set
        return null;
      }
      else if (context.getOptions().isComputeTotalFloat() && predDate != null)
      {
        // given total float and null succDate, the link is driving by default
        driveDate = context.getProjectInfo().getStartDate();
      }
      else if (context.getOptions().isLevelResources() && predDate != null)
      {
        driveDate = predDate;
      }
      else
      {
        driveDate = predTask.getTaskData().getRemainingEarlyStart();
      }
    }

    // An unknown relation type returns null.
    return driveDate;
  }

  public Date computeLateStart() throws PhoenixException
  {
    // The successor's late date is shifted by the remaining lag through CalendarUtil.getStartDate.
    // A lag equal to ZeroDouble returns the late date unchanged, including a null one.
    Date lf = computeLateDate();

    Date date = null;
    Double lag = computeTotalFloat();
    if (ZeroDouble.compareTo(lag) == 0)
    {
      date = lf;
    }
    else
    {
      Calendar2 cal = getCalendar();
      date = CalendarUtil.getStartDate(cal, lf, lag.longValue() * 3600000L);
      date = new Date(date.getTime());
    }
    lateStart = date;

    return lateStart;
  }

  public Date computeLateDate() throws PhoenixException
  {
    ActivityScheduler2 succTask = context.getTask(successorId);

    // do not compute link to/through wbs summaries
    if (succTask.getTaskData().getTaskType().equals("TT_WBS"))
    {
      // Returns null for a WBS successor without clearing lateDate, so that field keeps its
      // previous value.
      return null;
    }

    if ("PR_FS".equals(relationType) || "PR_SS".equals(relationType))
    {
      lateDate = succTask.getTaskData().getLateStart();
    }
    else if ("PR_FF".equals(relationType) || "PR_SF".equals(relationType))
    {
      lateDate = succTask.getTaskData().getLateFinish();
    }
    else
    {
      // Any other relation type throws here, and so also from computeLateStart and
      // computeStartDelta.
      throw new PhoenixException("Invalid relationship type");
    }
    return lateDate;
  }

  public Date computeNextWorkingDate() throws PhoenixException
  {
    Date date = computeFinishDate();
    ActivityScheduler2 succTask = context.getTask(successorId);
    Calendar2 cal = succTask.getCalendar();
    // The finish date is passed to the successor calendar's next-working-start lookup, and the
    // result is also stored in nextWorkingDate.
    Date nextWorkingStartDate = CalendarUtil.getNextWorkingStartDate(cal, date);
    nextWorkingDate = nextWorkingStartDate;
    return nextWorkingStartDate;
  }

  public Double getFinishDuration()
  {
    return finishDuration;
  }

  public Double getFinishDelta()
  {
    return finishDelta;
  }

  public Double getStartDelta()
  {
    return startDelta;
  }

  public Double getRemainingLag()
  {
    return remainingLag;
  }
}
