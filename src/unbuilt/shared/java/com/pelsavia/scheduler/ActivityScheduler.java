package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.TaskResource;

import java.sql.Date;
import java.util.Calendar;

/**
 * Schedules a single resource assignment of an activity.
 */

public class ActivityScheduler implements SchedulerConstants
{
  private TaskResource      assignment;
  private ScheduleContext   context;
  
  
  public ActivityScheduler( ScheduleContext context, TaskResource assignment )
  {
    this.context = context;
    this.assignment = assignment;
  }
  

  @Override
  public String toString()
  {
    return "[" + assignment.getResourceId() + ":" + assignment.getTaskResourceId() + "]";
  }
  
  
  public TaskResource getAssignment() { return assignment; }
  
  
  /**
   * The checks run in order: the project default calendar for complete assignments, then the
   * resource calendar, then the activity calendar. The result can still be null if the activity's
   * calendar id is not in the map.
   */
  public Calendar2 resolveCalendar( ActivityScheduler2 as )
  {
    // Complete assignments of non-WBS activities use the project default
    // calendar, unless the options say complete assignments keep the
    // resource calendar.
    if (context.isAssignmentBased() && getStatus().equals("TK_Complete") &&
        !as.getTask().getTaskType().equals( "TT_WBS") && !context.getOptions().useResourceCalendarForComplete())
      return context.getDefaultCalendar();
    
    // Resource dependent activities with a resource use the resource's
    // calendar, if there is one.
    if (as.getTask().getTaskType().equals( "TT_Rsrc") && assignment.getResourceId() != null) {
      
      Calendar2 calendar = (Calendar2) context.getCalendars().get(
          assignment.getResourceCalendarId());
      // A resource calendar id that is not in the map falls through to the activity's calendar.
      if (calendar != null)
        return calendar;
    }
    
    // Otherwise use the activity's calendar.
    return (Calendar2) context.getCalendars().get(
        as.getTask().getCalendarId());
  }
  
  
  /**
   * Calculates the remaining start and finish dates. 
   * 
   */
  public void calculateFinishDates( ActivityScheduler2 as )
    throws PhoenixException
  {
    String actStatus = as.getTask().getStatusCode();
    if (actStatus.equals( "TK_NotStart") || actStatus.equals( "TK_Active"))
    {
      Calendar2 calendar = resolveCalendar( as );
      
      Double remainingDuration = getCurrentDuration( as );
      
      Date dataDate = as.getDataDate();
      
      // For a locked start, the remaining start is the remaining duration after the activity
      // start, rounded to the next working start.
      if (as.isStartLocked())
      {
        // start after the remaining duration from the activity start, finish
        // after the current duration from there
        assignment.setRemainingStartDate(
            CalendarUtil.getFinishDate( calendar, as.getTask().getStartDate(),
                new Duration( getRemainingDuration())));
        // Rounds the computed start to the next working start before the finish is counted from
        // it.
        assignment.setRemainingStartDate(
            CalendarUtil.getNextWorkingStartDate(
                calendar, assignment.getRemainingStartDate()));
        
        assignment.setRemainingFinishDate(
            CalendarUtil.getFinishDate(calendar, assignment.getRemainingStartDate(), 
                       new Duration(remainingDuration)));
      }
      else if (dataDate.before(assignment.getRemainingFinishDate()))
      {
          assignment.setRemainingStartDate(
              CalendarUtil.getFinishDate(
                  calendar, as.getTask().getStartDate(),
                  new Duration( getRemainingDuration())));
          assignment.setRemainingStartDate(
              CalendarUtil.getNextWorkingStartDate(
                  calendar, assignment.getRemainingStartDate()));
          
        // recompute the units from the span between the remaining dates
        applyFixedUnits(
            as,
            new Double(
                CalendarUtil.getDuration(
                    calendar, assignment.getRemainingStartDate(),
                    assignment.getRemainingFinishDate()).doubleValue()));
      }
      else
      {
        // keep the duration, but finish on the data date
        Double duration
          = new Double(
              CalendarUtil.getDuration(
                  calendar, assignment.getRemainingStartDate(),
                  assignment.getRemainingFinishDate()).doubleValue());
        assignment.setRemainingStartDate(
            CalendarUtil.getStartDate(
                calendar, dataDate, new Duration( duration)));
        assignment.setRemainingFinishDate( dataDate);
        
        // The rate is recomputed only for a positive span, so a zero span never divides.
        if (duration > 0.0)
          assignment.setRemainingUnitsPerTime(
              assignment.getRemainingUnits() / duration);
      }
    }
    else if (actStatus.equals( "TK_Complete"))
    {
      // complete: no remaining dates and no remaining units
      assignment.setRemainingStartDate( null);
      assignment.setRemainingFinishDate( null);
            
      setActualDuration( as, ZeroDouble, true);
    }
    
    // with auto computed actuals, the cost is the units times the effective
    // cost per quantity
    if (isAutoComputed())
    {
      // Remaining cost is the remaining units times the effective cost per quantity, with nulls
      // counting as zero, so 10 units at 25 give 250.
      Double costPerQty   = getUnitsPerTime();
      if (costPerQty == null)
        costPerQty = ZeroDouble;
      
      Double actualUnits  = assignment.getRemainingUnits();
      if (actualUnits == null)
        actualUnits = ZeroDouble;
      
      assignment.setRemainingCost( new Double( actualUnits * costPerQty));
    }
  }
  
  
  /**
   * Calculates the remaining start and finish dates backwards from the
   * activity's planned finish. 
   * 
   */
  public void calculateStartDates( ActivityScheduler2 as )
    throws PhoenixException
  {
    String actStatus = as.getTask().getStatusCode();
    if (actStatus.equals( "TK_NotStart") || actStatus.equals( "TK_Active"))
    {
      // A null remaining duration is replaced by zero before scheduling.
      if (assignment.getRemainingDuration() == null)
        assignment.setRemainingDuration( ZeroDouble);
      
      Double remainingDuration = getBudgetDuration();
      
      // the assignment finishes with the activity's planned finish
      assignment.setRemainingFinishDate(
          as.getTask().getPlannedFinishDate());
      
        // move the finish to the previous working finish
      assignment.setRemainingFinishDate(
          CalendarUtil.getPrevWorkingFinishDate(
              resolveCalendar(as), assignment.getRemainingFinishDate()));
      
        // start the duration before the finish
      assignment.setRemainingStartDate(
          CalendarUtil.getStartDate(
              resolveCalendar(as), assignment.getRemainingFinishDate(), new Duration( remainingDuration)));
    }
    else if (actStatus.equals( "TK_Complete"))
    {
      // complete: no remaining dates and no remaining units
      assignment.setRemainingStartDate( null);
      assignment.setRemainingFinishDate( null);
      setActualDuration( as, ZeroDouble, false);
    }
  }

  
  public void setRemainingDuration( ActivityScheduler2 as, Double remainingDuration)
  {
    // A positive remaining duration reopens a complete activity as active.
    if (remainingDuration > 0.0
        && as.getTask().getStatusCode().equals( "TK_Complete"))
    {
      as.setStatus( "TK_Active");
    }
    
    assignment.setRemainingDuration( remainingDuration);
  }
  
  
  public Double getCurrentDuration( ActivityScheduler2 as) throws PhoenixException
  {
    // units divided by units per time, else the calendar span between the
    // remaining start and finish
    Double totalQuantity = assignment.getRemainingUnitsPerTime();
    if (totalQuantity != null && totalQuantity > 0.0) {
      return ActivityScheduler2.roundToPrecision( assignment.getRemainingUnits().doubleValue()
          / totalQuantity.doubleValue());
    }
    else {
      return CalendarUtil.getDuration( 
          resolveCalendar( as), assignment.getRemainingStartDate(),
          assignment.getRemainingFinishDate()).doubleValue();
    }
  }


  /**
   * Sets the remaining units and, if asked, recomputes the units per time.
   * @param as
   * @param duration
   * @param updateUnits
   * @throws PhoenixException
   */
  public void setActualDuration( ActivityScheduler2 as, Double duration,
      boolean updateUnits ) throws PhoenixException 
  {
    
    // If the value already equals the remaining units, nothing changes: no status, finish or rate
    // update.
    if (duration.equals( assignment.getRemainingUnits()))
      return;
    
    // Positive work reopens a complete activity.
    if (duration > 0.0 && as.getTask().getStatusCode().equals( "TK_Complete"))
      as.getTask().setStatusCode( "TK_Active");
    // Read before the remaining units are replaced, because getCurrentDuration divides the
    // remaining units by the rate.
    Double currentDuration = getCurrentDuration( as);
    assignment.setRemainingUnits( duration);
    // Positive remaining units mean the assignment is not finished, so the actual finish is
    // cleared.
    if (duration > 0.0) 
      assignment.setActualFinishDate( null);
    if (updateUnits) {
      String type = as.getTask().getDurationType();
      // Fixed-duration types keep the duration and recompute the rate, so 40 units over a 10-hour
      // duration give 4 units per time. A zero duration leaves the rate as it was, which avoids a
      // division by zero.
      if ((type.equals( "DT_FixedDrtn") || type
          .equals( "DT_FixedDUR2"))
          && (currentDuration) > 0.0)
          assignment.setRemainingUnitsPerTime( duration / currentDuration);
    }
  }

  
  public void setPlannedDuration( ActivityScheduler2 as, Double duration, 
      boolean updateUnits ) throws PhoenixException
  {
    // If the value equals the current planned units, the call has no effect.
    if (duration.equals( assignment.getPlannedUnits()))
      return;
    
    if (duration > 0.0 && as.getTask().getStatusCode().equals( "TK_Complete")) 
      as.getTask().setStatusCode( "TK_Active");
    
    // Measured before the planned units change, because it divides the planned units by the
    // planned rate.
    Double currentDuration = getUnitsBasedDuration( as); 
    assignment.setPlannedUnits( duration);
    if (updateUnits) {
      String type = as.getTask().getDurationType();
      if ((type.equals( "DT_FixedDrtn") || type
          .equals( "DT_FixedDUR2"))
          && (currentDuration) > 0.0)
          assignment.setPlannedUnitsPerTime( duration / currentDuration);
    }
  }

  
  /**
   * Determines whether the assignment's actual units and costs are auto computed.
   * 
   * @return true if assignment's actual units and costs are auto computed.
   */
  public boolean isAutoComputed() 
  {
    return !context.getOptions().isAutoComputeDisabled()
        && assignment.getAutoComputeActualsFlag().equals( "Y");
  }
  
  
  /**
   * Returns the effective cost per quantity: the assignment's override if set,
   * otherwise the default cost per quantity.
   * @return the effective cost per quantity.
   */
  public Double getUnitsPerTime()
  {
    // The project must be present in the map whenever the assignment has no cost override, since
    // its default is read directly.
    Project2 p = (Project2)context.getProjects().get(assignment.getProjectId());
    if (assignment.getCostPerQuantity() == null)
      return p.getDefaultCostPerQuantity();
    else
      return assignment.getCostPerQuantity();
  }
  
  
  /**
   * Copies the assignment's remaining values to its planned values.
   */
  public void copyToSchedule()
  {
    // Remaining values are copied over the planned values one field at a time. The order does not
    // matter because no field depends on another.
    assignment.setPlannedStartDate( assignment.getRemainingStartDate());
    assignment.setPlannedFinishDate( assignment.getRemainingFinishDate());
    assignment.setPlannedDuration( assignment.getRemainingDuration());
    assignment.setPlannedUnitsPerTime( assignment.getRemainingUnitsPerTime());
    assignment.setPlannedUnits( assignment.getRemainingUnits());
    assignment.setPlannedCost( assignment.getRemainingCost());
  }

  
  /**
   * Updates assignment's actual start date
   * 
   * @param as
   * @param start
   * @throws PhoenixException
   */
  public void setActualStart( ActivityScheduler2 as, java.util.Date start)
    throws PhoenixException
  {
    String     actStatus  = as.getTask().getStatusCode();
    Date     dataDate   = as.getDataDate();
    
    // A null start clears the remaining dates only when the activity is neither not started nor
    // active. For those two statuses it returns without any change.
    if (start == null)
    {
      // clear dates only if complete
      if (actStatus.equals( "TK_NotStart")
          || actStatus.equals( "TK_Active"))
      {
        return;
      }
      
      assignment.setRemainingStartDate( null);
      assignment.setRemainingFinishDate( null);
    }
    else if (start.before( dataDate)
             && context.getOptions().restrictToDataDate())
    {
      return;
    }
    
    // assignment should not start before its actual start or actual finish
    if (start != null)
    {
      // A start earlier than the existing actual start or actual finish is ignored.
      if ( assignment.getActualStartDate() != null
          && start.before( assignment.getActualStartDate()))
      {
        return;
      }
      
      if (assignment.getActualFinishDate() != null
          && start.before( assignment.getActualFinishDate()))
        return;
    }
    
    if (actStatus.equals( "TK_Complete"))
      as.setStatus( "TK_Active");
    
    // if start date is before activity start date, move activity start to the
    // new assignment start
    if (start != null
        && start.before( as.getTask().getStartDate()))
    {
      // An earlier start is taken only if the activity can start there. Otherwise nothing changes.
      if (!as.canStartAt( start))
      {
        // activity cannot start that early
        return;
      }
      else
      {
        // Every assignment's work done is recomputed as the span from the new start to its own
        // remaining start, on its own calendar. Assignments with no remaining start are skipped.
        applyWorkDone( as, ZeroDouble);
        
        // recompute the work done of every assignment from the new start
        ActivityScheduler[] assignments
          = as.getAssignments();
        
        for (int i = 0; i < assignments.length; ++i)
        {
          ActivityScheduler sc = assignments[i];
          
          if (sc.getAssignment().getRemainingStartDate() != null)
            sc.applyWorkDone( 
                as, CalendarUtil.getDuration(
                    sc.resolveCalendar( as), start,
                    sc.getAssignment().getRemainingStartDate()).doubleValue());
        }
        
        // The activity start is moved last, because the loop above measures from the new start
        // while the old activity start is still in place.
        as.getTask().setStartDate(
            new Date( start.getTime()));
      }
    }
    else
    {
      // work done is the span from the activity start to the new start
      applyWorkDone( 
          as, CalendarUtil.getDuration(
              resolveCalendar( as), as.getTask().getStartDate(), start).doubleValue());
    }
  }

  
  public void applyWorkDone( ActivityScheduler2 as, Double duration)
    throws PhoenixException
  {
    // LOE
    if (as.getTask().getTaskType().equals( "TT_LOE"))
    {
      setRemainingDuration( as, duration);
    }
    else {
      String actStatus = as.getTask().getStatusCode();
      
      // A not-started activity stores the duration as given, since nothing has elapsed.
      if (actStatus.equals( "TK_NotStart"))
      {
        setRemainingDuration( as, duration);
      }
      else if (actStatus.equals( "TK_Active"))
      {
        Double d = null;
        Date statusDate = as.getDataDate();
        Date assignActualStart = assignment.getActualStartDate();
        
        // elapsed time only counts once the data date is past the actual start
        if (assignActualStart != null && statusDate.after(assignActualStart)) {
          d = CalendarUtil.getDuration( as.getCalendar(),
                                        as.getTask().getActualStartDate(), as.getElapsedEndDate()).doubleValue();
        } else {
            d = 0.0;
        }

        // no work done and remaining duration below the elapsed time: keep it
        if (duration <= 0.0d &&
            assignment.getRemainingDuration().compareTo(d) < 0) 
        {
          return;
        }
 
        // the new duration plus the elapsed time
        setRemainingDuration( as, duration + d);
      }
    }
  }

  
  /**
   * Returns true if the activity is a WBS activity and the data date is before
   * its actual start date.
   * 
   * @param as
   *          the activity scheduler
   * @return true if the activity is a WBS activity and the data date is before
   *         its actual start date.
   */
  private boolean isWbsBeforeDate(ActivityScheduler2 as)
  {
    Date dataDate = as.getDataDate();
    
    Date baselineDate = as.getTask().getActualStartDate();
    
    return "TT_WBS".equals( as.getTask().getTaskType())
      && baselineDate != null && dataDate.before( baselineDate);
  }

  
  /**
   * Sets the remaining finish date of the assignment, recomputing the units
   * from the new span where needed.
   * 
   * @param as
   * @param finish the new finish date for this assignment
   * 
   * @throws PhoenixException
   */
  public void setFinishDate( ActivityScheduler2 as, java.util.Date finish)
    throws PhoenixException
  {
    String    actStatus = as.getTask().getStatusCode();
    Date dataDate   = as.getDataDate();
    
    if (finish == null)
    {
      // clear date only if complete
      if (actStatus.equals( "TK_NotStart")
          || actStatus.equals( "TK_Active"))
        return;
      
      assignment.setRemainingFinishDate( null);
    }
    else
    {
      // A finish before the data date, before the actual start (except for WBS activities whose
      // data date is before their actual start), or before the remaining start is ignored.
      if (finish.before( dataDate))
      {
        return;
      }
      
      Date actualStart = assignment.getActualStartDate();
      if (!isWbsBeforeDate( as))
      {
        if (actualStart != null && finish.before( actualStart))
          return;
      }
      Date actualFinish = assignment.getActualFinishDate();
      if (actualFinish != null && finish.before( actualFinish))
      {
        // a finish before the actual finish is tolerated
      }
      
      Date relStart = assignment.getRemainingStartDate();
      if (relStart != null && finish.before( relStart))
        return;
      
      if (actStatus.equals( "TK_Complete"))
        as.getTask().setStatusCode( "TK_Active");
      
      Calendar2 calendar = resolveCalendar( as);
      
      // span between the remaining finish and the activity's planned finish
      Date remainingFinish = assignment.getRemainingFinishDate();
      Date start, end;
      // The two dates are ordered so the earlier one is measured first. The span is between the
      // remaining finish and the activity's planned finish.
      if (remainingFinish != null
          && !as.getTask().getPlannedFinishDate().after( remainingFinish)) {
        start = remainingFinish;
        end = as.getTask().getPlannedFinishDate();
      } else {
        start = as.getTask().getPlannedFinishDate();
        end = remainingFinish;
      }
      
      double budDur = CalendarUtil.getDuration( calendar,
                                                start,
                                                end).doubleValue();
      
      // Units are recomputed from the remaining start to the new finish when that span is zero, or
      // when a driving assignment's finish moves earlier.
      if (budDur == 0.0d
          || (assignment.getRemainingFinishDate()
            .after( finish) && assignment.getDrivingFlag().equals( "Y")))
      {
        applyFixedUnits(
            as,
            new Double(
                CalendarUtil.getDuration(
                    calendar, assignment.getRemainingStartDate(),
                    finish).doubleValue()));
      }
      
      // A copy is stored as java.sql.Date, so the caller's java.util.Date is not kept.
      assignment.setRemainingFinishDate( new Date( finish.getTime()));
    }
  }

  
  /**
   * Applies the duration between the planned start and the given date.
   * 
   * @param as
   * @param start the new start date for this assignment
   * 
   * @throws PhoenixException
   */
  public void setRemainingStart( ActivityScheduler2 as,
      java.util.Date start) throws PhoenixException
  {
    Date  dataDate = as.getDataDate();
    Date  curAStart
      = assignment.getPlannedStartDate();
    
    if (start == null)
      return;
    
    if (start.before( dataDate)
             && context.getOptions().restrictToDataDate())
      return;
    
    if (start.before( curAStart))
      return;
    
    Calendar2 calendar = resolveCalendar( as);
    
    double rDur 
      = CalendarUtil.getDuration( calendar, curAStart, start).doubleValue();
    
    applyFixedDuration( as, rDur);
  }

  
  public void applyFixedDuration( ActivityScheduler2 as,
      Double duration)
    throws PhoenixException
  {
    Double newDuration = duration;
    String type = as.getTask().getDurationType();
    Calendar2 calendar = resolveCalendar( as);
    
    // fixed units: recompute the units per time from the duration.
    // fixed duration or rate: recompute the planned units.
    if (type.equals( "DT_FixedQty")
        || type.equals( "DT_FixedDUR2"))
    {
        // Fixed-units types recompute the rate from the duration: 40 planned units over 8 hours
        // give 5.
        if (newDuration > 0.0d) 
          {
          assignment.setPlannedUnitsPerTime(
              assignment.getPlannedUnits() / newDuration);
          
          // With no units and no rate, the finish is set to the duration in hours after the
          // planned start, converted to milliseconds by 3.6E06.
          if (assignment.getPlannedUnitsPerTime().doubleValue() == 0.0d
              && assignment.getPlannedUnits().doubleValue() == 0.0d)
          {
            // no units: the finish is the duration after the planned start
            assignment.setPlannedFinishDate(
                new Date( CalendarUtil.getFinishDate(
                    calendar, assignment.getPlannedStartDate(), 
                    (long) (duration.doubleValue()
                        * 3.6E06))
                    .getTime()));
          }
        }
        else 
        {
          // A zero or negative duration zeroes the units and makes the finish equal to the start.
          assignment.setPlannedUnits( 0.0);
          assignment.setPlannedFinishDate(
              assignment.getPlannedStartDate());
        }
      }
    else if (type.equals( "DT_FixedDrtn")
        || type.equals( "DT_FixedRate"))
    {
      // A zero planned rate is derived from the planned units first, so the units are not zeroed
      // by the multiplication below.
      if ((newDuration > 0.0d) && 
          (assignment.getPlannedUnitsPerTime().doubleValue() == 0.0d)
          && (assignment.getPlannedUnits() > 0.0d)) {
          assignment.setPlannedUnitsPerTime(
              assignment.getPlannedUnits() / newDuration);
      }
      
      // Planned units become duration times rate, so 8 hours at 5 units per time gives 40. Passing
      // false keeps the rate as it is.
      setPlannedDuration(
          as, newDuration * assignment.getPlannedUnitsPerTime(),
          false);
      
      if ((newDuration > 0.0d) && 
          (assignment.getPlannedUnitsPerTime().doubleValue() == 0.0d)
          && (assignment.getPlannedUnits().doubleValue() == 0.0d)) {
        // no units: the finish is the duration after the planned start
        assignment.setPlannedFinishDate(
            new Date( CalendarUtil.getFinishDate(
                calendar, assignment.getPlannedStartDate(), 
                (long) (duration.doubleValue()
                    * 3.6E06))
                .getTime()));
      }
    }
  }
  
  /**
   * Applies a remaining duration to the assignment, updating the units per
   * time or the remaining units depending on the duration type.
   * 
   * @param as
   * @param budgeted the duration to apply
   * @throws PhoenixException
   */
  public void applyFixedUnits( ActivityScheduler2 as, Double budgeted)
    throws PhoenixException
  {
    double duration = budgeted;
    if (duration > 0.0d && as.getTask().getStatusCode().equals( "TK_Complete"))
      as.getTask().setStatusCode( "TK_Active");
    
    Calendar2 calendar = resolveCalendar( as);
    String type = as.getTask().getDurationType();
    
    if (type.equals( "DT_FixedQty")
        || type.equals( "DT_FixedDUR2"))
    {
        // Same rule for remaining values: 40 remaining units over 8 hours give 5 units per time.
        if (duration > 0.0) 
        {
          assignment.setRemainingUnitsPerTime(
              assignment.getRemainingUnits() / duration);
        
          // no units: the finish is the duration after the remaining start
          if (assignment.getRemainingUnitsPerTime()
              .doubleValue() == 0.0d && 
              assignment.getRemainingUnits().doubleValue() == 0.0d) {
            assignment.setRemainingFinishDate( 
                new Date( CalendarUtil.getFinishDate(
                    calendar, assignment.getRemainingStartDate(), 
                    (long) (budgeted.doubleValue() * 3.6E06))
                    .getTime()));
            }
          }
        else 
        {
          // A non-positive duration zeroes the remaining units and collapses the finish onto the
          // remaining start.
          assignment.setRemainingUnits( ZeroDouble);
                  
          assignment.setRemainingFinishDate(
              assignment.getRemainingStartDate()); 
        }
    }
    else if (type.equals( "DT_FixedDrtn")
        || type.equals( "DT_FixedRate"))
    {
        // Remaining units become duration times the remaining rate, so 8 at 5 gives 40. The rate
        // is not recomputed.
        setActualDuration(
            as, Double.valueOf(
                duration * assignment.getRemainingUnitsPerTime().doubleValue()),
                false);
        
        if (assignment.getRemainingUnits() > 0.0d) 
          assignment.setActualFinishDate( null);
        
          // no units: the finish is the duration after the remaining start
        if ((duration > 0.0d) && 
              (assignment.getRemainingUnitsPerTime().
                  doubleValue() == 0.0d) && 
              assignment.getRemainingUnits().
                  doubleValue() == 0.0d) {
            assignment.setRemainingFinishDate( 
                new Date( CalendarUtil.getFinishDate(
                    calendar, assignment.getRemainingStartDate(), 
                    (long) (budgeted.doubleValue() * 3.6E06)).
                    getTime()));
          }
    }
  }

  
  /**
   * Rounds the specified date to work time. With work time rounding, a date
   * that follows non-work time is moved to the next work time; otherwise the
   * date is moved past the next working start, or, for a milestone start, to
   * the next working start.
   * 
   * @param s Calendar to use for translating a date to a work date. 
   * @param date
   * @param actTyp
   * @param atFinish
   * @throws PhoenixException
   * @return date
   */
  public Date roundToWorkTime( Calendar2 s, Date date,
      String actTyp, boolean atFinish)
    throws PhoenixException
  {
    if (date == null)
      return null;
    
    Calendar dateCal = null;
    try {
      dateCal = CalendarUtil
        .CALENDAR_POOL.pop();
    
      if (context.getOptions().useWorkTimeRounding())
      {
          // a date right after work time stays as it is
          dateCal.setTime( date);
          // Steps one minute back to test whether the minute just before the date is work time. A
          // date right after a work period is returned as it is.
          dateCal.add( Calendar.MINUTE, -1);
          if (!CalendarUtil.isWork( s, dateCal.getTime()))
          {
            // A date in non-work time first moves to the next work time, searching no further than
            // Calendar2.MAX_DATE.
            if (!CalendarUtil.isWork( s, date))
              date = CalendarUtil.getNextWorkTime( s, date, Calendar2.MAX_DATE);
            
            // This repeats the outer rounding check, so under work-time rounding the date always
            // comes back one minute past the work time it moved to, and the day-based steps below
            // it are not reached.
            if (context.getOptions().useWorkTimeRounding()) {
              // one minute past the work time
              dateCal.setTime( date);
              dateCal.add( Calendar.MINUTE, 1);
              return new Date( dateCal.getTime().getTime());
            }            

              dateCal.setTime( date);
              dateCal.add( Calendar.DATE, 1);
            CalendarUtil
                .rollBackToBeginningOfDay( dateCal);
              
              java.util.Date prevWorkMin = CalendarUtil.getPreviousWorkTime(
                  s, dateCal.getTime(), date);
              
              Date nextWorkMin = new Date( prevWorkMin .getTime());
            
              if (nextWorkMin.equals( date)) {
                nextWorkMin = new Date( dateCal.getTime().getTime());
              }

            date = nextWorkMin;
          }

          return date;
      }
          
      // A milestone start, outside work-time rounding, goes to the next working start instead of
      // the day-based rounding.
      if (!atFinish && actTyp.equals( "TT_Mile"))
      {
        date = nextWorkStart( s, date);
      } else {
        
        // a date at the beginning of a day counts as the previous day
        dateCal.setTime( date);
        CalendarUtil.rollBackToBeginningOfDay( dateCal);
        
        Date from;
        if (dateCal.getTime().equals( date))
        {
          dateCal.setTime( date);
          dateCal.add( Calendar.DATE, -1);
          from = new Date( dateCal.getTime().getTime());
        }
        else
        {
          from = date;
        }
        
        Date nextStart = CalendarUtil.getNextWorkingStartDate(
            s, from);
          
        // When the next working start is not after the reference date, the date is returned
        // unchanged.
        if (!nextStart.after( from))
          return date;

        // one day past the next working start
        dateCal.setTime( nextStart);
        
        // Otherwise the result is one calendar day past the next working start. That day is added
        // with java.util.Calendar, not with the work calendar.
        dateCal.add( Calendar.DATE, 1);
        
        return new Date( dateCal.getTime().getTime());
      }
    } finally {
      // The pooled Calendar is pushed back on every path, including the early returns and any
      // exception, so it must not be kept or used once this method returns.
      CalendarUtil.CALENDAR_POOL.push( dateCal);
    }
    
    return date;
  }
  
  
  /**
   * Returns the next working start for the date.
   * 
   * @param s Calendar to check.
   * @param date Date to check.
   * @throws PhoenixException
   * @return the next working start, or null if date is null
   */
  private Date nextWorkStart( Calendar2 s, Date date)
    throws PhoenixException
  {
    if (date == null)
      return date;
    
    return CalendarUtil.getNextWorkingStartDate(
        s, date);
  }


  /**
   * Computes the resource assignment's remaining duration from the activity
   * status and the elapsed time.
   * 
   * @return the resource assignment's remaining duration.
   * @throws PhoenixException
   */
  public Double getRemainingDuration() throws PhoenixException
  {
    ActivityScheduler2 as 
    = context.getActivityScheduler(assignment.getTaskId());

    // Level of effort activities return the stored remaining duration whatever their status.
    if (as.getTask().getTaskType().equals( "TT_LOE"))
    {
      return assignment.getRemainingDuration();
    }
    
    String    actStatus = as.getTask().getStatusCode();
    // not started
    if (actStatus.equals( "TK_NotStart"))
    {
      return assignment.getRemainingDuration();
    }
    else if (actStatus.equals( "TK_Complete"))
    {
      return ZeroDouble;
    }
    // started
    else if (actStatus.equals( "TK_Active"))
    {
      Duration d = null;
      // Elapsed time counts only when the data date is after the activity's actual start.
      // Remaining is the stored remaining duration minus the elapsed time, floored at zero, so 40
      // remaining with 16 elapsed gives 24.
      if (as.getDataDate().after( as.getTask().getActualStartDate()))
        d = DurationCalculator.computeDuration( 
          resolveCalendar( as), as.getTask().getActualStartDate(),
          as.getElapsedEndDate(), as, false);
      else
        d = new Duration( 0.0);

      // remaining = d - elapsed
      if (assignment.getRemainingDuration() > d.doubleValue())
        return assignment.getRemainingDuration() - d.doubleValue();
      else
        return 0.0d;
    }
      else
    {
        return ZeroDouble;
    }
  }
  
  
  /**
   * Returns the actual start date, or the remaining start date if there is no
   * actual start.
   */
  public Date getActualStart() {
    if (getAssignment().getActualStartDate() != null) {
      return assignment.getActualStartDate();
    } else {
      return assignment.getRemainingStartDate();
    }
  }

  
  /**
   * Returns the actual finish date, or the remaining finish date if there is
   * no actual finish.
   */
  public Date getActualFinish() { 
    if (getAssignment().getActualFinishDate() != null) {
      return assignment.getActualFinishDate();
    } else {
      return assignment.getRemainingFinishDate();
    }
  }
  
  
  /**
   * Computes the duration from the planned units and planned units per time,
   * or from the planned dates if there are no units per time.
   * 
   * @return the resource assignment's planned duration.
   */
  public Double getUnitsBasedDuration( ActivityScheduler2 as) 
    throws PhoenixException 
  {
    Double units = assignment.getPlannedUnitsPerTime();
    if (assignment.getPlannedUnitsPerTime() == null
        || units.doubleValue() == 0.0) {
      return CalendarUtil.getDuration(
          resolveCalendar( as), assignment.getPlannedStartDate(),
          assignment.getPlannedFinishDate()).doubleValue();
    } else {
      return ActivityScheduler2.roundToPrecision(
          assignment.getPlannedUnits().doubleValue() / 
            units.doubleValue());
    }
  }
  
  
  /**
   * This function computes the resource assignment's budget duration.
   * 
   * @return the resource assignment's budget duration.
   */
  public Double getBudgetDuration() throws PhoenixException 
  {
    Double totalQuantity = assignment
        .getRemainingUnitsPerTime();
    // With a positive rate the duration is units over rate, rounded by roundToPrecision, so 40
    // over 5 gives 8. Otherwise it is the calendar span between the remaining dates.
    if (totalQuantity != null && 
        totalQuantity > 0.0) {
      return ActivityScheduler2.roundToPrecision(
          assignment.getRemainingUnits().
              doubleValue() / totalQuantity.doubleValue());
    } else {
      return CalendarUtil.getDuration( 
        resolveCalendar( 
            context.getActivityScheduler(assignment.getTaskId())),
              assignment.getRemainingStartDate(),
              assignment.getRemainingFinishDate()).doubleValue();
    }
  }

  
  /**
   * Computes the status of this resource assignment.
   * 
   * @return TK_NotStart, TK_Active, or TK_Complete.
   */
  public String getStatus()
  {
    // an actual finish means complete, an actual start means active
    if (assignment.getActualFinishDate() != null)
    {
      // An actual finish takes precedence, so an assignment with both dates reports as complete.
      return "TK_Complete";
    }
    if (assignment.getActualStartDate() != null)
    {
      return "TK_Active";
    }
    
    // if neither complete nor active, it's not started.
    return "TK_NotStart";
  }
  
  
  /**
   * Returns the resource assignment's elapsed duration.
   * 
   * @return the resource assignment's elapsed duration.
   * @throws PhoenixException
   */
  public Double getElapsedDuration() throws PhoenixException
  {
    String actStatus = getStatus();
    double dur = 0.0d;
    if (actStatus.equals( "TK_Active")
        || actStatus.equals( "TK_Complete")) {
        ActivityScheduler2 as 
        = context.getActivityScheduler(assignment.getTaskId());
      Calendar2 calendar = resolveCalendar( as);
  
      // The elapsed span is counted from the assignment's actual start to the data date. A data
      // date before the actual start gives a negative span, which is clamped to zero.
      dur = CalendarUtil.getDuration( calendar, assignment.getActualStartDate(), as.getDataDate()).doubleValue(); 
    }
    if (dur < 0.0d) {
      dur = 0.0d;
    }
    
    return dur;
  }

  
  /**
   * This function computes the total duration as the budget duration plus the
   * elapsed duration.
   * 
   * @return the total duration for this assignment
   * @throws PhoenixException
   */
  public Double getTotalDuration() throws PhoenixException
  {
    return new Double( 
        getElapsedDuration().doubleValue() + getBudgetDuration().doubleValue());
  }
  
  
  /**
   * Returns the percent complete for this resource assignment.
   */
  public Double getPercentComplete()
  {
    // The percent is actual units over actual plus remaining units, so 30 actual and 70 remaining
    // give 30.0. A null remaining count adds nothing to the denominator. Zero actual units return
    // zero before any division, and the result is clamped to the range 0 to 100.
    double numerator = getTotalQuantity();
    double denominator = numerator;
    
    if (assignment.getRemainingUnits() != null)
    {
      denominator += assignment.getRemainingUnits();
    }
    
    if (numerator == 0)
    {
      return ZeroDouble;
    }
    
    if (denominator == 0)
    {
        return ZeroDouble;
    }
    
    double result = ((numerator * 100d) / denominator);
    if (result < 0.0d)
    {
      result = 0.0d;
    }
    if (result > 100.0d)
    {
      result = 100.0d;
    }
    
    return new Double( result);
  }
  
  
  /**
   * Returns the sum of the assignment's actual regular and overtime units.
   * 
   * @return the total quantity for this assignment.
   */
  public Double getTotalQuantity()
  {
    // Sums actual regular and actual overtime units, with a null field counting as zero, so 6
    // regular and 2 overtime give 8.0.
    double remainingQty = 0.0;
    if (assignment.getActualRegularUnits() != null)
    {
        remainingQty = assignment.getActualRegularUnits();
    }
    
    double actualQty = 0.0;
    if (assignment.getActualOvertimeUnits() != null)
    {
      actualQty = assignment.getActualOvertimeUnits();
    }
    
    return new Double( remainingQty + actualQty);
  }
  
  
  /**
   * Performs automatic updates of status dates based on the current values of
   * status and actual dates.
   * 
   * @param as 
   */
  public void updateStatusDates( ActivityScheduler2 as)
  {
    String    actStatus      = as.getTask().getStatusCode();
    
    // Not-started activities drop both actual dates.
    if (actStatus.equals( "TK_NotStart"))
    {
      // If not started, null out any status dates.
      assignment.setActualStartDate( null);
      assignment.setActualFinishDate( null);
    }
    else if (actStatus.equals( "TK_Active"))
    {
      // Default actual start from remaining start if there are actual units
      // and no actual start yet, and null out actual finish date if
      // remaining units are greater than 0.
      if (getTotalQuantity() > 0.0
          && assignment.getActualStartDate() == null)
        assignment.setActualStartDate( assignment.getRemainingStartDate());
            
      if (assignment.getRemainingUnits() > 0.0)
        assignment.setActualFinishDate( null);
    }
    else if (actStatus.equals( "TK_Complete"))
    {
      // Default actual start from actual finish and actual finish from
      // remaining finish; the finish is not before the start.
      if (assignment.getActualStartDate() == null) 
        assignment.setActualStartDate( assignment.getActualFinishDate());
      if (assignment.getActualFinishDate() == null)  
        assignment.setActualFinishDate( assignment.getRemainingFinishDate());
      if (assignment.getActualStartDate() != null
          && assignment.getActualFinishDate() != null
          && assignment.getActualFinishDate()
              .before(
                  assignment.getActualStartDate()))
        assignment.setActualFinishDate( assignment.getActualStartDate());
    }
  }

  
  /**
   * Recalculates the planned dates of the assignment from the activity's
   * start date, the lag and the planned duration.
   * 
   * @param as
   * @throws PhoenixException
   */
  public void recalculateDates( ActivityScheduler2 as) throws PhoenixException
  {
    Calendar2 calendar = resolveCalendar( as);
    // The duration is read before the planned dates change, because with no planned rate it is
    // measured between the current planned dates.
    Double budgetedDur = getUnitsBasedDuration( as);
    
    // The lag is taken as hours and multiplied by 3.6E06 to get milliseconds, so a 2-hour lag is
    // 7,200,000 ms of work time after the schedule start.
    Date nextEnd =
        new Date( CalendarUtil.getFinishDate(
            calendar, as.getTask().getScheduleStartDate(),
            (long)(assignment.getLagHours()
                .doubleValue() * 3.6E06))
            .getTime());
    
    assignment.setPlannedStartDate(
        CalendarUtil.getNextWorkingStartDate( 
            calendar, nextEnd));
    
    // The finish is counted from the lagged date, not from the rounded planned start set just
    // above. The duration in hours becomes milliseconds, so 8 hours is 28,800,000 ms.
    assignment.setPlannedFinishDate(
        new Date( CalendarUtil.getFinishDate(
            calendar, nextEnd,
            (long)(budgetedDur.doubleValue()
                * 3.6E06))
            .getTime()));
  }
  
  
  public void clearDates()
  {
    assignment.setRemainingStartDate( null);
    assignment.setRemainingFinishDate( null);
    assignment.setLateStartDate( null);
    assignment.setLateFinishDate( null);
  }
}
