package com.pelsavia.bo.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;

/**
 * Computes activity and assignment dates and durations, taking suspend and
 * resume dates into account.
 */
public class ActivityAssignmentDatesUtil
{
  /**
   * DEFAULT and PLANNED share the value 1, so a caller passing DEFAULT gets the planned behaviour:
   * the whole duration with no suspend/resume adjustment.
   */
  public static final int DEFAULT = 1;
  public static final int PLANNED = 1;
  public static final int REMAINING = 2;
  public static final int ACTUAL = 3;
  public static final int TOTAL = 4;

  /**
   * java.sql.Date overload: delegates to the java.util.Date version and rewraps the result,
   * keeping null as null.
   */
  public static Date getStartDate(CalendarFacade calendar,
    ActivityStatus status, Date finishDate, Duration units,
    java.util.Date suspendDate, java.util.Date resumeDate, int durationType)
    throws PhoenixException
  {
    java.util.Date start = getStartDate(calendar, status,
      (java.util.Date) finishDate, units, suspendDate, resumeDate, durationType);

    if (start == null)
    {
      return null;
    }

    return new Date(start.getTime());
  }

  /**
   * Walks back from finishDate by units of work time. When the activity is started, not PLANNED,
   * and both suspend and resume are set, work time lost in the suspend/resume gap is added back so
   * the start lands earlier.
   */
  public static java.util.Date getStartDate(CalendarFacade calendar,
    ActivityStatus status, java.util.Date finishDate, Duration units,
    java.util.Date suspendDate, java.util.Date resumeDate, int durationType)
    throws PhoenixException
  {
    java.util.Date startDate = null;

    // Returns null when there is no finish date or no duration.
    if ((finishDate == null) || (units == null))
    {
      return startDate;
    }

    // Copies units so the later setDoubleValue never changes the caller's Duration.
    Duration durationLeft = new Duration(units.doubleValue());

    // A zero duration starts and finishes at the same moment, so there is no calendar lookup.
    if (durationLeft.compareTo(0d) == 0)
    {
      startDate = finishDate;
    }
    else
    {
      if ((durationType == PLANNED) || (status == ActivityStatus.NOT_STARTED)
        || (suspendDate == null) || (resumeDate == null))
      // use the whole duration
      {
        startDate = new BeginDate(CalendarUtil.getStartDate(calendar,
          finishDate, durationLeft));
      }
      // remaining, actual or total duration && started && suspend && resume
      // dates
      //
      else
      {
        // check is finishDate will bound outside of
        // resume
        //
        java.util.Date refMoment = finishDate;

        // A finish that falls inside the suspension is moved to the resume date before walking
        // back.
        if ((finishDate.compareTo(suspendDate) >= 0)
          && (resumeDate.compareTo(finishDate) >= 0))
        {
          refMoment = resumeDate;
        }

        // first let's just find the date corresponding
        // to this duration
        //
        java.util.Date candidateStartDate = CalendarUtil.getStartDate(calendar,
          refMoment, durationLeft);

        // check where suspend & resume bounds
        //
        if ((suspendDate.compareTo(candidateStartDate) >= 0)
          && (resumeDate.compareTo(refMoment) <= 0))
        {
          // suspend and resume date can interrupt the
          // starting date...we need to consider the
          // downtime contained by this gap
          //
          Duration inBetweenDuration = CalendarUtil.getDuration(calendar,
            suspendDate, resumeDate);

          // Example: 16 hours of work with a 8-hour gap of calendar work time between suspend and
          // resume gives 24 hours, measured back from refMoment.
          durationLeft.setDoubleValue(durationLeft.doubleValue()
            + inBetweenDuration.doubleValue());

          candidateStartDate = CalendarUtil.getStartDate(calendar, refMoment,
            durationLeft);
        }

        startDate = candidateStartDate;
      }
    }

    return startDate;
  }

  /**
   * java.sql.Date overload of getFinishDate. Its null handling matches the start-date overload.
   */
  public static Date getFinishDate(CalendarFacade calendar,
    ActivityStatus status, Date startDate, Duration units,
    java.util.Date suspendDate, java.util.Date resumeDate, int durationType)
    throws PhoenixException
  {
    java.util.Date finish = getFinishDate(calendar, status,
      (java.util.Date) startDate, units, suspendDate, resumeDate, durationType);

    if (finish == null)
    {
      return null;
    }

    return new Date(finish.getTime());
  }

  /**
   * Mirror of getStartDate: walks forward from startDate. If the suspension falls between the
   * start and the first candidate finish, the gap's work time is added and the finish is
   * recomputed. Returns null when startDate or units is null.
   */
  public static java.util.Date getFinishDate(CalendarFacade calendar,
    ActivityStatus status, java.util.Date startDate, Duration units,
    java.util.Date suspendDate, java.util.Date resumeDate, int durationType)
    throws PhoenixException
  {
    java.util.Date finishDate = null;

    if ((startDate == null) || (units == null))
    {
      return finishDate;
    }

    Duration durationLeft = new Duration(units.doubleValue());

    if ((durationType == PLANNED) || (status == ActivityStatus.NOT_STARTED)
      || (suspendDate == null) || (resumeDate == null))
    // use the whole duration
    {
      finishDate = new EndDate(CalendarUtil.getFinishDate(calendar, startDate,
        durationLeft));
    }
    // remaining, actual or total duration && started && suspend && resume
    // dates
    //
    else
    {
      // first let's just find the date corresponding
      // to this duration
      //
      java.util.Date candidateFinishDate = CalendarUtil.getFinishDate(calendar,
        startDate, durationLeft);

      // check where suspend & resume bounds
      //
      if ((suspendDate.compareTo(startDate) >= 0)
        && (resumeDate.compareTo(candidateFinishDate) <= 0))
      {
        // suspend and resume date can interrupt the finish date...we
        // need to consider the suspend/remaining gap
        //
        Duration inBetweenDuration = CalendarUtil.getDuration(calendar,
          suspendDate, resumeDate);

        durationLeft.setDoubleValue(durationLeft.doubleValue()
          + inBetweenDuration.doubleValue());

        candidateFinishDate = CalendarUtil.getFinishDate(calendar, startDate,
          durationLeft);
      }

      finishDate = candidateFinishDate;
    }

    return finishDate;
  }

  /**
   * Returns ZERO_DURATION when either date is null. For ACTUAL or TOTAL on a started activity with
   * a suspend date, work inside the suspend/resume window is left out.
   */
  public static Duration getDuration(CalendarFacade calendar,
    ActivityStatus status, java.util.Date startDate, java.util.Date endDate,
    java.util.Date suspendDate, java.util.Date resumeDate, int durationType)
    throws PhoenixException
  {
    Duration duration = Duration.ZERO_DURATION;

    if ((startDate == null) || (endDate == null))
    {
      return duration;
    }

    if ((durationType == PLANNED) || (durationType == REMAINING)
      || (status == ActivityStatus.NOT_STARTED) || (suspendDate == null))
    // if we don't want the actual duration or if we want the planned
    // or remaining and we haven't started yet
    // we must have a suspend date
    //
    {
      duration = CalendarUtil.getDuration(calendar, startDate, endDate);
    }
    else if (resumeDate == null)
    // started work but we haven't yet resumed
    //
    {
      // With no resume date, ACTUAL stops counting at the suspend date unless the end comes first.
      // TOTAL counts through to the end.
      if (durationType == ACTUAL)
      // we've started but not yet resumed
      // so we have worked up until now
      // except if we've finished the activity before we've suspended
      // we need to take it into account
      //
      {
        if (suspendDate.before(endDate))
        {
          duration = CalendarUtil.getDuration(calendar, startDate, suspendDate);
        }
        else
        {
          duration = CalendarUtil.getDuration(calendar, startDate, endDate);
        }
      }
      else
      // durationType = total
      {
        duration = CalendarUtil.getDuration(calendar, startDate, endDate);
      }
    }
    else if (startDate.compareTo(suspendDate) >= 0
      && endDate.compareTo(resumeDate) <= 0)
    // the whole duration happened during the suspend
    {
      // duration set to zero
    }
    else if (startDate.before(suspendDate))
    {
      // Example: 3 work days before suspend plus 2 after resume gives 5.
      if (endDate.after(resumeDate))
      // the duration is split in two
      {
        duration = new Duration(CalendarUtil.getDuration(calendar, startDate,
          suspendDate).doubleValue()
          + CalendarUtil.getDuration(calendar, resumeDate, endDate)
            .doubleValue());
      }
      else if (endDate.after(suspendDate))
      {
        duration = CalendarUtil.getDuration(calendar, startDate, suspendDate);
      }
      else
      // all the duration happened before the suspend
      {
        duration = CalendarUtil.getDuration(calendar, startDate, endDate);
      }
    }
    else if (startDate.after(resumeDate))
    {
      duration = CalendarUtil.getDuration(calendar, startDate, endDate);
    }
    else
    {
      // The start falls inside the suspension, so counting begins at the resume date.
      duration = CalendarUtil.getDuration(calendar, resumeDate, endDate);
    }

    return duration;
  }
}
