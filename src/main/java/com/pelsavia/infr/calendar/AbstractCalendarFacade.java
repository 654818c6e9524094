package com.pelsavia.infr.calendar;

import com.pelsavia.PhoenixException;

import java.util.Calendar;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Implements CalendarFacade methods which are not dependent on a particular calendar
 * data store. Subclasses should implement and cache data from their backing
 * implementation's calendar data store.
 * 
 */
public abstract class AbstractCalendarFacade implements CalendarFacade {
  /**
   * Returns the work for the week containing (i.e. starting on) that date.
   * 
   * @param cal the weekday Calendar day reference point.
   * @return the work time.
   * 
   * @throws PhoenixException general error.
   */
  public int getWeekWorkTime(Calendar cal) throws PhoenixException
  {
    int weekTime = 0;
    int firstDay = CalendarUtil.getDayIndex(cal); // fISO index of first day in work week

    // add time for each day of work week
    for (int i = 0; i < 7; i++)
    {
      // Day indexes run on from firstDay, so the seven days cross week and month edges and each
      // one still picks up its exception.
      weekTime += this.getDayWorkTime(firstDay + i);
    }

    return weekTime;
  }

  /**
   * @return the regular weekly work time.
   * @throws PhoenixException general error.
   */
  public int getWeeklyWorkTime() throws PhoenixException
  {
    int weeklyWorkTime = 0;
    for (int i = 0; i < 7; i++)
    {
      weeklyWorkTime += this.getDailyWorkTime(i);
    }
    return weeklyWorkTime;
  }

  /**
   * Returns the work for that day.
   * 
   * @param cal the weekday
   * @return the work time.
   * 
   * @throws PhoenixException general error.
   */
  public int getDayWorkTime(Calendar cal) throws PhoenixException
  {
    int fISODay = CalendarUtil.getDayIndex(cal);

    return getDayWorkTime(fISODay);
  }

  /**
   * Returns the work time map for that day.
   * 
   * @param cal the weekday
   * @return the work time.
   * 
   * @throws PhoenixException general error.
   */
  public WorkTimeMap getDayWorkMap(Calendar cal) throws PhoenixException
  {
    int fISODay = CalendarUtil.getDayIndex(cal);

    return getDayWorkMap(fISODay);
  }

  /**
   * Returns the work for that day.
   * 
   * @param fISODay ISO-formatted day index,
   * @return the work time.
   * 
   * @throws PhoenixException general error.
   */
  public int getDayWorkTime(int fISODay) throws PhoenixException
  {
    CalendarDelta delta = findDayDelta(fISODay);
    if (delta != null)
    {
      return delta.m_DayWorkTime;
    }

    // return base work day
    return getDailyWorkTime(CalendarUtil.getDayOfWeek(fISODay));
  }

  /**
   * Returns the work time map for that day.
   * 
   * @param fISODay ISO-formatted day index,
   * @return the work time map.
   * 
   * @throws PhoenixException general error.
   */
  public WorkTimeMap getDayWorkMap(int fISODay) throws PhoenixException
  {
    CalendarDelta delta = findDayDelta(fISODay);
    if (delta != null)
    {
      return delta.m_DayWorkMap;
    }

    // return base work day
    return getDailyWorkMap(CalendarUtil.getDayOfWeek(fISODay));
  }

  /**
   * Returns a delta for that specific day. Returns the base calendar delta if it exists and there
   * isn't one for that day. Returns null if neither exists.
   * 
   * @param fISODay ISO-formatted day index,
   * @return the calendar delta.
   * 
   * @throws PhoenixException general error.
   */
  protected CalendarDelta findDayDelta(int fISODay) throws PhoenixException
  {
    Integer iISODay = Integer.valueOf(fISODay);
    Map<Integer, CalendarDelta> deltaMap = this.getCalendarDeltaMap();
    // Exceptions on this calendar take priority over those of the base calendar.
    if (deltaMap != null)
    {
      CalendarDelta delta = deltaMap.get(iISODay);
      if (delta != null)
      {
        return delta;
      }
    }

    // now check base calendar exceptions
    deltaMap = this.getBaseCalendarDeltaMap();
    if (deltaMap != null)
    {
      CalendarDelta delta = deltaMap.get(iISODay);
      if (delta != null)
      {
        return delta;
      }
    }

    // not found in either place
    return null;
  }

  /**
   * Moves the calendar forward day by day until the remaining work fits into a day.
   * 
   * @param calStart calendar starting reference point,
   * @param lWorkMS work time amount.
   * @return the work time remaining on the finish day.
   * 
   * @throws PhoenixException general error or date/time out-of-range error.
   */
  public long calculateFinishDayReference(Calendar calStart, long lWorkMS) throws PhoenixException
  {
    // start at the day where calStart falls
    int iStartAvail = this.getDayWorkTime(calStart);
    // calStart is changed in place; the loop ends on the day whose available time covers the rest,
    // and that remainder is returned. A run of zero-work days is skipped over.
    while (iStartAvail < lWorkMS)
    {
      // start at beginning of next day
      lWorkMS -= iStartAvail;
      calStart.add(Calendar.DATE, 1);
      iStartAvail = this.getDayWorkTime(calStart);
    }

    return lWorkMS;
  }

  public long calculateFinishDay(Calendar calStart, long lWorkMS) throws PhoenixException {
    int dayNum = CalendarUtil.getDayIndex(calStart);
    ForwardDateCalculator calculator = new ForwardDateCalculator();

    calculator.calculateFinishDate(dayNum, lWorkMS);

    // Update the calendar reference date
    int finishDay = calculator.getFinishDay();
    // The caller's Calendar is moved by the number of days the calculator advanced.
    calStart.add(Calendar.DATE, finishDay - dayNum);

    return calculator.getRemainingWorkTime();
  }
  
  /**
   * Moves the calendar back day by day until the remaining work fits into a day.
   * 
   * @param calEnd calendar ending reference point,
   * @param lWorkMS work time amount.
   * @return the work time remaining on the start day.
   * 
   * @throws PhoenixException general error or date/time out-of-range error.
   */
  public long calculateStartDayReference(Calendar calEnd, long lWorkMS) throws PhoenixException
  {
    // end at the day where calEnd falls
    int iEndAvail = this.getDayWorkTime(calEnd);
    while (iEndAvail < lWorkMS)
    {
      // end at end of previous day
      lWorkMS -= iEndAvail;
      calEnd.add(Calendar.DATE, -1);
      iEndAvail = this.getDayWorkTime(calEnd);
    }

    return lWorkMS;
  }

  public long calculateStartDay(Calendar calEnd, long lWorkMS) throws PhoenixException {
    StartDateCalculator calculator = new StartDateCalculator();
    int dayNum = CalendarUtil.getDayIndex(calEnd);

    calculator.calculateStartDate(dayNum, lWorkMS);

    int startDay = calculator.getStartDay();

    calEnd.add(Calendar.DATE, startDay - dayNum);

    return calculator.getRemainingWorkTime();
  }
  
  /**
   * Returns the amount of work between the two reference dates. The current implementation sums up
   * time day by day.
   * 
   * It doesn't account for work time of the final day after the beginning time of day of
   * calBeginningOfLastDay.
   * 
   * @param calFromTime the beginning reference day and/or time of day
   * @param calBeginningOfLastDay the ending reference day which starting point into the last day
   *          for the remaining amount of work.
   * @return the total remaining amount of work in milliseconds.
   * 
   * @throws PhoenixException general error or date/time out-of-range error.
   */
  public long getDayWorkTimeReference(Calendar calFromTime, Calendar calBeginningOfLastDay)
    throws PhoenixException
  {
    long lWorkMS = 0;

    // start at the day where calFromTime falls
    while (calBeginningOfLastDay.after(calFromTime))
    {
      lWorkMS += this.getDayWorkTime(calFromTime);
      calFromTime.add(Calendar.DATE, 1);
    }

    return lWorkMS;
  }

  public long getDayWorkTime(Calendar calFromTime, Calendar calBeginningOfLastDay) throws PhoenixException {
    int startDay = CalendarUtil.getDayIndex(calFromTime);
    int endDay = CalendarUtil.getDayIndex(calBeginningOfLastDay);
    
    ForwardDateCalculator calculator = new ForwardDateCalculator();
    
    calculator.calculateDuration(startDay, endDay);
    return calculator.getUsedWorkTime();
  }
  
  /**
   * Returns the delta map for the underlying calendar.
   * 
   * @return a map of delta exceptions.
   * 
   * @throws PhoenixException if an error occurs.
   */
  protected abstract Map<Integer, CalendarDelta> getCalendarDeltaMap() throws PhoenixException;

  /**
   * Returns the delta map for the project's base calendar.
   * 
   * @return a map of delta exceptions.
   * 
   * @throws PhoenixException if an error occurs.
   */
  protected abstract Map<Integer, CalendarDelta> getBaseCalendarDeltaMap() throws PhoenixException;
  
  private class DateCalculator {
    protected long weeklyWorkTime;
    protected SortedSet<Integer> exceptionDays;

    DateCalculator() throws PhoenixException {
      // The exception set is the union of days from both delta maps, so whole weeks with no
      // exception can use the regular weekly total.
      exceptionDays = buildExceptionSet();
      weeklyWorkTime = getWeeklyWorkTime();
    }
    
    private SortedSet<Integer> buildExceptionSet() throws PhoenixException {
      SortedSet<Integer> exSet = new TreeSet<Integer>();
      Map<Integer, CalendarDelta> deltaMap = getCalendarDeltaMap();
      
      if (deltaMap != null) {
        exSet.addAll(deltaMap.keySet());
      }

      // now check base calendar exceptions
      deltaMap = getBaseCalendarDeltaMap();
      if (deltaMap != null) {
        exSet.addAll(deltaMap.keySet());
      }
      
      return exSet;
    }
  }
  
  public class ForwardDateCalculator extends DateCalculator{
    protected int finishDay;
    protected long usedWorkTime;
    protected long totalWorkTime;
    protected int endDay;
    
    ForwardDateCalculator() throws PhoenixException {
      super();
      
      reset();
    }
    
    private void reset() {
      finishDay = 1;
      // The defaults leave no work limit and no end day, so each method sets only the bound it
      // needs.
      totalWorkTime = Long.MAX_VALUE;
      usedWorkTime = 0;
      endDay = Integer.MAX_VALUE;
    }

    public long getRemainingWorkTime() {
      return totalWorkTime - usedWorkTime;
    }

    public int getFinishDay() {
      return finishDay;
    }

    public long getUsedWorkTime() {
      return usedWorkTime;
    }

    public int getNextException(int startDate) {
      SortedSet<Integer> tailSet = exceptionDays.tailSet(startDate);
    
      if (tailSet.isEmpty()) {
        return Integer.MAX_VALUE;
      }
      
      Integer nextException = tailSet.first();
      
      return nextException;
    }

    protected void advanceDays() throws PhoenixException {
      int dayWorkTime = getDayWorkTime(finishDay);
      
      // A day is counted only if the total stays below the target, so the finish day is the one
      // that reaches or passes it.
      while (usedWorkTime + dayWorkTime < totalWorkTime && finishDay < endDay) {
        usedWorkTime += dayWorkTime;
        finishDay++;
        dayWorkTime = getDayWorkTime(finishDay);
      }      
    }

    protected void advanceOneWeekDays() throws PhoenixException {
      int dayWorkTime = getDayWorkTime(finishDay);
      int dayIndex = 0;
      
      while (usedWorkTime + dayWorkTime < totalWorkTime && finishDay < endDay && dayIndex < 7) {
        usedWorkTime += dayWorkTime;
        finishDay++;
        dayWorkTime = getDayWorkTime(finishDay);
        dayIndex++;
      }      
    }

    public void calculateDuration(int startDay, int endDay) throws PhoenixException {
      reset();
      finishDay = startDay; // inclusively
      this.endDay  = endDay; // exclusively
      
      // Whole weeks are summed from the weekly total plus, for each exception inside them, its
      // difference from the regular day, e.g. 20 days gives 2 weeks then 6 days walked one by one.
      int weeksToTraverse = (this.endDay - finishDay) / 7;
      int wholeWeeksEndDay = finishDay + 7*weeksToTraverse;
      int nextExceptionDay;
      long exceptionsTotalExtraWorkTime = 0;
      
      for (nextExceptionDay = getNextException(finishDay); 
           finishDay < wholeWeeksEndDay && nextExceptionDay < wholeWeeksEndDay; 
           nextExceptionDay = getNextException(finishDay + 1)) {
        
        exceptionsTotalExtraWorkTime += getDayWorkTime(nextExceptionDay) - 
          getDailyWorkTime( CalendarUtil.getDayOfWeek(nextExceptionDay));
        finishDay = nextExceptionDay;
      }
      
      finishDay = wholeWeeksEndDay;
      usedWorkTime = weeklyWorkTime*weeksToTraverse + exceptionsTotalExtraWorkTime;
      
      advanceDays(); // Walk the remaining days one by one
    }
    
    public void calculateFinishDate(int startDay, long workTime) throws PhoenixException {
      reset();
      
      finishDay = startDay;
      totalWorkTime = workTime;
      
      while (getRemainingWorkTime() > weeklyWorkTime) 
      {
        // Subtracting 1 keeps at least part of a week for the final walk, e.g. 80 hours at 40 per
        // week crosses 1 week, not 2.
        int weeksToTraverse = (int)((getRemainingWorkTime() - 1) / weeklyWorkTime);
        int nextException = getNextException(finishDay);
        // A jump never crosses an exception day, because whole-week sums assume regular days only.
        int numWeeksTillException = (nextException - finishDay) / 7;
        int oldCurrentDay = finishDay;

        weeksToTraverse = Math.min(numWeeksTillException, weeksToTraverse);

        usedWorkTime += weeklyWorkTime*weeksToTraverse;
        finishDay += 7*weeksToTraverse;
      
        // Stepping at most a week day by day moves past an exception that blocked the jump.
        advanceOneWeekDays();

        // sanity check
        if (oldCurrentDay == finishDay)
          break;
      }
    
      advanceDays(); // Walk the remaining days one by one
    }
 }
  
  public class StartDateCalculator extends DateCalculator {
    private int startDay;
    private long remainingWorkTime;
    
    StartDateCalculator() throws PhoenixException {
      super();
      
      startDay = 1;
      remainingWorkTime = 0;
    }
    
    public int getPreviousException(int startDate) {
      Integer iStartDate = Integer.valueOf(startDate);
      
      // An exception on the start day allows zero whole weeks, so that day is walked singly.
      if (exceptionDays.contains(iStartDate)) {
        // If startDate is an exception return immediately.
        return startDate;
      }

      SortedSet<Integer> headSet = exceptionDays.headSet(iStartDate);
      
      if (headSet.isEmpty()) {
        // Day 1 is used as the lower bound when there is no earlier exception.
        return 1;
      }
      
      Integer previousException = headSet.last();
      
      return previousException;
    }

    public long getRemainingWorkTime() {
      return remainingWorkTime;
    }

    public int getStartDay() {
      return startDay;
    }

    public void calculateStartDate(int endDay, long workTime) throws PhoenixException {
      startDay = endDay;
      remainingWorkTime = workTime;
      
      while (remainingWorkTime > weeklyWorkTime) 
      {
        int weeksToTraverse = (int)((remainingWorkTime - 1) / weeklyWorkTime);
        int previousException = getPreviousException(startDay);
        int numWeeksTillException = (startDay - previousException) / 7;
        int oldCurrentDay = startDay;

        weeksToTraverse = Math.min(numWeeksTillException, weeksToTraverse);

        remainingWorkTime -= weeklyWorkTime*weeksToTraverse;
        startDay -= 7*weeksToTraverse;
              
        // The backward walk stops just past the previous exception so the next pass can measure
        // again from there.
        advanceBackTo(previousException - 1);

        // sanity check
        if (oldCurrentDay == startDay)
          break;
      }
      
      advanceBack(); // Walk the remaining days back one by one
    }
    
    private void advanceBack() throws PhoenixException {
      advanceBackTo(1);
    }
    
    private void advanceBackTo(int minDay) throws PhoenixException {
      int dayWorkTime = getDayWorkTime(startDay);
      
      // Walking back stops once the current day can hold the rest, or at minDay.
      while (dayWorkTime < remainingWorkTime && startDay > minDay) {
        remainingWorkTime -= dayWorkTime;
        startDay--;
        dayWorkTime = getDayWorkTime(startDay);
      }
    }
  }
  
}
