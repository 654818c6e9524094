/*
 * Spreads an activity row set's field values, both units and costs, over the time buckets of a
 * Spread, one rollup kind at a time. distributeActuals, distributeActualsClamped and
 * distributeRemainingLate each choose a curve span and a window of dates and pass them to
 * spreadPeriodValues. spreadPeriodValues walks the buckets from the spread start to the spread
 * finish and writes each field's share, weighted by working duration or by a bin curve through
 * computeBucketFraction. spreadTimesheetHours books timesheet hours into per-date
 * RateAccumulators, caps them at the row set's actual totals, prices them with computeCost, and
 * then writes the actual fields bucket by bucket. sumDerivedColumns reads values already in the
 * spread, so its sums reflect only what was written before it runs.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.shiftrate.RateAccumulator;
import com.pelsavia.bo.base.shiftrate.ResourceShiftMgr;
import com.pelsavia.bo.base.shiftrate.SPRateMgr2;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.BinCurve;
import com.pelsavia.bo.schema.server.ResourceHour;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Spreads the values of the spreadable fields of an activity row set
 * over the buckets of a <code>Spread</code>.
 */
public class SpreadDistributor
{
  /**
   * Spreads fields of rollup kind 1 over startDate to finishDate. The same range is passed as both
   * the curve span and the window being filled, so with no curve the total weight is 1 and each
   * bucket gets its plain share of working time. Durations use calendar type 1.
   */
  public static void distributeActuals( PrmRowSet activityRS, Spread spread, SpreadFieldInfo[] fields, CalendarFacade calFacade, BinCurve binCurve, ResourceShiftMgr shftMgr, Date startDate, Date finishDate, Date spreadStartDate, Date spreadFinishDate, int calType, Date dataDate )
      throws PhoenixException, SQLException
  {
    spreadPeriodValues( activityRS, spread, fields, 1, calFacade, binCurve, shftMgr, startDate, finishDate, startDate, finishDate, spreadStartDate, spreadFinishDate, calType, dataDate );
  }
  
  /**
   * Spreads fields of rollup kind 2, the actuals. The four dates handed on are, in order, the
   * curve span start, the curve span end, the window start and the window end. The window starts
   * at planFinishDate, which begins equal to startDate. It ends at a split date chosen from the
   * data date, the finish date, the old data date or the data date again.
   */
  public static void distributeActualsClamped( PrmRowSet activityRS, Spread spread, SpreadFieldInfo[] fields, CalendarFacade calFacade, BinCurve binCurve, ResourceShiftMgr shftMgr, double taskPct, Date startDate, Date finishDate, Date lateStartDate, Date lateFinishDate, Date spreadStartDate, Date spreadFinishDate, int calType, Date dataDate, Date oldDataDate )
      throws PhoenixException, SQLException
  {
    Date planStartDate = startDate;
    Date startSplitDate = null;
    Date planFinishDate = startDate;
    Date finishSplitDate = null;

    // Not started: every date collapses to dataDate. The window then has no duration, so
    // spreadPeriodValues puts the whole actual value in the bucket holding the data date, and in a
    // cumulative spread also in every later bucket.
    if (startDate == null)
    {
      planStartDate = dataDate;
      finishSplitDate = startSplitDate = planFinishDate = dataDate;
    }
    else
    {
      // A start on or after the data date sets both split dates to startDate. The check below then
      // moves everything to the data date when the start is strictly later, so a start equal to
      // the data date keeps a zero-length window on that date.
      if (startDate.compareTo( dataDate ) >= 0)
      {
        finishSplitDate = startSplitDate = startDate;
      }
      else if (finishDate != null)
      {
        // Started before the data date with a known finish: both the curve span and the window run
        // from startDate to finishDate.
        finishSplitDate = startSplitDate = finishDate;
      }
      else
      {
        // Started but not finished and no curve: the window ends at oldDataDate rather than at the
        // current data date.
        if (binCurve == null)
        {
          finishSplitDate = startSplitDate = oldDataDate;
        }
        else
        {
          // With a curve, the curve span ends at lateFinishDate while the window stops at the data
          // date. The full actual value is therefore spread from the start to the data date,
          // following the shape of the early part of the curve.
          startSplitDate = lateFinishDate;
          finishSplitDate = dataDate;
        }
      }
    }

    // A start later than the data date overrides every branch above and pins all four dates to the
    // data date.
    if ((startDate != null) && (startDate.after( dataDate )))
    {
      finishSplitDate = planFinishDate = startSplitDate = planStartDate = dataDate;
    }

    spreadPeriodValues( activityRS, spread, fields, 2, calFacade, binCurve, shftMgr, planStartDate, startSplitDate, planFinishDate, finishSplitDate, spreadStartDate, spreadFinishDate, calType, dataDate );
  }


  /**
   * Spreads fields of rollup kind 3 over the late window from lateStartDate to lateFinishDate,
   * using duration calendar type 2. When some field has rollup kind 4, it then spreads those
   * fields over a window of the same working length that starts at the row set's
   * RemainingLateStart.
   */
  public static void distributeRemainingLate( PrmRowSet activityRS, Spread spread, SpreadFieldInfo[] fields, CalendarFacade calFacade, BinCurve binCurve, ResourceShiftMgr shftMgr, Date startDate, Date finishDate, Date lateStartDate, Date lateFinishDate, Date spreadStartDate, Date spreadFinishDate, int calType, Date dataDate )
      throws PhoenixException, SQLException
  {
    Date startSplitDate = null;
    Date planStartDate = lateFinishDate;
    Date planFinishDate = lateStartDate;
    Date finishSplitDate = lateFinishDate;
    // Without a curve, or when the activity has no start, the curve span starts at lateStartDate
    // and matches the window. With both a curve and a start, the span starts at startDate, so the
    // late window takes only its slice of a curve that began at the actual start.
    if ( (binCurve == null) || (startDate == null) )
    {
      startSplitDate = lateStartDate;
    }
    else
    {
      startSplitDate = startDate;
    }

    spreadPeriodValues( activityRS, spread, fields, 3, calFacade, binCurve, shftMgr, startSplitDate, planStartDate, planFinishDate, finishSplitDate, spreadStartDate, spreadFinishDate, calType, dataDate );

    // Rollup kind 4 is only spread when a field of that kind is requested

    if (containsCostColumn( fields ))
    {
      java.sql.Date actualStartDate;
      Duration remDuration;
                  
      // The kind 4 spread needs both lateStartDate and a RemainingLateStart value in the row set;
      // otherwise nothing of kind 4 is placed. The assignment inside the test also sets
      // actualStartDate for the rest of the block.
      if ((lateStartDate != null) && ((actualStartDate = activityRS.getDate( "RemainingLateStart" )) != null))
      {
        java.sql.Date suspDate = activityRS.getDate( "SuspendDate" );
        java.sql.Date resumeDate = activityRS.getDate( "ResumeDate" );
        ActivityStatus actStatus = ActivityStatus.getActivityStatus( activityRS.getString( "ActivityStatus" ) );

        // With a curve and a start, the working duration from startDate to lateStartDate is
        // measured. It is passed to getStartDate together with RemainingLateStart, so the curve
        // start keeps that same offset from the new window. Otherwise the curve starts where the
        // window starts.
        if ((binCurve != null) && (startDate != null))
        {
          remDuration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, startDate, lateStartDate, suspDate, resumeDate, 2 );
          startSplitDate= ActivityAssignmentDatesUtil.getStartDate( calFacade, actStatus, actualStartDate, remDuration, suspDate, resumeDate, 2 );
        }
        else
        {
          startSplitDate = actualStartDate;
        }

        // The new window keeps the working length of lateStartDate to lateFinishDate, measured
        // with calendar type 2 as for kind 3. getFinishDate then places its end that far from
        // RemainingLateStart.
        remDuration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, lateStartDate, lateFinishDate, suspDate, resumeDate, 2 );
        finishSplitDate = ActivityAssignmentDatesUtil.getFinishDate( calFacade, actStatus, actualStartDate, remDuration, suspDate, resumeDate, 2 );
        planStartDate = actualStartDate;
        planFinishDate = finishSplitDate;

        // Unlike the kind 3 call, the curve span here runs from startSplitDate to finishSplitDate,
        // and the window runs from RemainingLateStart to that same finish.
        spreadPeriodValues( activityRS, spread, fields, 4, calFacade, binCurve, shftMgr, startSplitDate, finishSplitDate, planStartDate, planFinishDate, spreadStartDate, spreadFinishDate, calType, dataDate );
      }
    }
  }


  /**
   * Fills the rollup-kind-2 actual unit and cost fields from timesheet hours. Entries in resHours
   * are booked in array order into four date-keyed accumulators, each capped at the row set's
   * actual total. Whatever the caps leave over is then spread over the working time from the day
   * after the last timesheet date to the earlier of finishDate and dataDate. Any rest after that
   * lands on the data date. Finally each requested kind-2 field is summed per bucket from its
   * accumulator and written to the spread.
   */
  public static void spreadTimesheetHours( PrmRowSet activityRS, Spread spread, SpreadFieldInfo[] fields, CalendarFacade calFacade,
                                           BinCurve binCurve, ResourceShiftMgr shftMgr, double overTimeFactor,
                                           Date startDate, Date finishDate, Date arStartDate, Date arFinishDate,
                                           Date spreadStartDate, Date spreadFinishDate, int calType,
                                           Date dataDate, Date oldDataDate, ResourceHour[] resHours, int rateType )
      throws PhoenixException, SQLException
  {
    // If any of these four dates is missing, the call ends before a single period is added to the
    // spread.
    if ((startDate == null) || (dataDate == null) || (spreadStartDate == null) || (spreadFinishDate == null))
    {
      return;
    }

    java.sql.Date arSuspDate = activityRS.getDate( "SuspendDate" );
    java.sql.Date arResumeDate = activityRS.getDate( "ResumeDate" );
    ActivityStatus actStatus = ActivityStatus.getActivityStatus( activityRS.getString( "ActivityStatus" ) );
    // Every duration in this method uses calendar type 3, the same type that mapCalendarType gives
    // rollup kind 2.
    final int duCalType = 3;

    // A field named ActualCost turns on all three cost flags and stops the scan. Otherwise only
    // the regular or overtime flag named by a field is set. setActCost alone decides whether a
    // total cost accumulator is built further down.
    boolean setActCost = false, setActRegCost = false, setActOTCost = false;
    for (int i = 0; i < fields.length; i++)
    {
      String name = fields[i].getName();
      if (name.equals( "ActualCost" ))
      {
        setActCost = setActRegCost = setActOTCost = true;
        break;
      }
      if (name.equals( "ActualRegularCost" ))
        setActRegCost = true;
      else if (name.equals( "ActualOvertimeCost" ))
        setActOTCost = true;
    }

    Date prevWorkDate = null;
    // Remaining actuals must not run past the data date. The split date is finishDate when it is
    // before dataDate, and dataDate otherwise, including when finishDate is null.
    final Date splitFinishDate = (finishDate != null && finishDate.before( dataDate )) ? finishDate : dataDate;
    // These accumulators hold amounts keyed by date. sumWithin later reads them per bucket, and
    // computeCost reads the unit accumulators per rate interval.
    final RateAccumulator actRegUnitsAcc = new RateAccumulator( rateType );
    final RateAccumulator actOTUnitsAcc = new RateAccumulator( rateType );
    final RateAccumulator actRegCostAcc = new RateAccumulator( rateType );
    final RateAccumulator actOTCostAcc = new RateAccumulator( rateType );
    // The row set totals cap everything that gets booked. The sum variables count how much of each
    // total has been booked so far.
    double rsActRegUnits = activityRS.getDouble( "ActualRegularUnits" );
    double rsActOTUnits = activityRS.getDouble( "ActualOvertimeUnits" );
    double rsActRegCost = activityRS.getDouble( "ActualRegularCost" );
    double rsActOTCost = activityRS.getDouble( "ActualOvertimeCost" );
    double sumActRegUnits = 0;
    double sumActOTUnits = 0;
    double sumActRegCost = 0;
    double sumActOTCost = 0;

    for (int curRHIdx = 0; curRHIdx < resHours.length; curRHIdx++)
    {
      final double regHours = resHours[curRHIdx].getHourCount();
      final double otHours = resHours[curRHIdx].getOverTimeHourCount();
      double spreadableRegUnits;
      double spreadableOTUnits;

      // An entry is booked in full while the running total stays within the row set total, and the
      // entry that would cross the total books only the rest. Example: with a total of 10 and 8
      // already booked, an entry of 5 hours books 2 and the sum becomes 10. Every later entry then
      // books 0.
      if (DoubleType.LE( sumActRegUnits + regHours, rsActRegUnits ))
      {
        spreadableRegUnits = regHours;
        sumActRegUnits += regHours;
      }
      else
      {
        spreadableRegUnits = rsActRegUnits - sumActRegUnits;
        sumActRegUnits = rsActRegUnits;
      }

      if (DoubleType.LE( sumActOTUnits + otHours, rsActOTUnits ))
      {
        spreadableOTUnits = otHours;
        sumActOTUnits += otHours;
      }
      else
      {
        spreadableOTUnits = rsActOTUnits - sumActOTUnits;
        sumActOTUnits = rsActOTUnits;
      }

      // An entry whose daily flag equals the NO text covers a whole timesheet period. Any other
      // flag value is treated as a single work date.
      if (YesNo.NO.toString().equals( resHours[curRHIdx].getTimesheetDailyFlag() ))
      {
        // These hours cover a whole timesheet period.
        java.sql.Date timesheetStartDate = resHours[curRHIdx].getTimesheetStartDate();
        Date timesheetEndDate = resHours[curRHIdx].getTimesheetEndDate();
        // prevWorkDate tracks the latest date already covered. A new Date object is made so that
        // later setTime calls on either object do not affect the other.
        if ((prevWorkDate == null) || (timesheetEndDate.after( prevWorkDate )))
        {
          prevWorkDate = new Date( timesheetEndDate.getTime() );
        }
        // The end is moved one day forward so that its inclusive last day is counted by the
        // half-open duration and the bucket loop below. prevWorkDate already holds the unshifted
        // end.
        timesheetEndDate.setTime( timesheetEndDate.getTime() + 24 * 60 * 60 * 1000 );

        // An entry with nothing left under either cap books nothing, but its period end has
        // already counted toward prevWorkDate.
        if (DoubleType.NE( spreadableRegUnits, 0.0 ) || DoubleType.NE( spreadableOTUnits, 0.0 ))
        {
          // We need to split up the hours spent so far amongst the buckets from Start
          // to last daily hour recorded.
          // Also, we need to blow up the timsheet period (both bounds inclusive)
          //  and get the correct days for the periods.

          Duration totalTSDuration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, timesheetStartDate, timesheetEndDate, arSuspDate, arResumeDate, duCalType );
          // A period with working time is split across buckets in proportion to the working time
          // in each.
          if (totalTSDuration.compareTo( 0.0 ) > 0)
          {
            // Calendar type 1 keeps its own buckets; any other type is bucketed with type 2 here.
            int adCalType = calType;

            if (calType != 1)
            {
              adCalType = 2;
            }

            Date nextTSDate;
            // Walks bucket by bucket, from the bucket holding the period start until the shifted
            // end. A bucket's share is its working duration over the period's working duration.
            // Example: 10 hours over a period of 4 working days with daily buckets gives each
            // working day 2.5 hours.
            for (Date tempDate = spread.getBucketStart( timesheetStartDate, adCalType ); tempDate.compareTo( timesheetEndDate ) < 0; tempDate = nextTSDate)
            {
              nextTSDate = spread.getNextBucketStart( tempDate, adCalType );
              Duration durationInBucket = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, tempDate, nextTSDate, arSuspDate, arResumeDate, duCalType );
              if (durationInBucket.compareTo( 0.0 ) > 0)
              {
                double fractionInBucket = durationInBucket.doubleValue() / totalTSDuration.doubleValue();

                if (spreadableRegUnits > 0)
                {
                  // Units are added before computeCost runs, so the accumulator already holds them
                  // when they are priced for this bucket.
                  actRegUnitsAcc.add( tempDate, spreadableRegUnits * fractionInBucket );

                  if (setActRegCost)
                  {
                    // Cost is capped the same way as units. Once the running cost would pass the
                    // row set total, the bucket gets only the rest and the sum is set to the
                    // total. Example: with a total of 100 and 90 booked, a computed 15 books 10.
                    double costForUnits = computeCost( activityRS, calFacade, shftMgr, actRegUnitsAcc, tempDate, nextTSDate, spreadableRegUnits * fractionInBucket, 2 );
                    if (DoubleType.GT( sumActRegCost + costForUnits, rsActRegCost ))
                    {
                      costForUnits = rsActRegCost - sumActRegCost;
                      sumActRegCost = rsActRegCost;
                    }
                    else
                    {
                      sumActRegCost += costForUnits;
                    }
                    actRegCostAcc.add( tempDate, costForUnits );
                  }
                }

                if (spreadableOTUnits > 0)
                {
                  actOTUnitsAcc.add( tempDate, spreadableOTUnits * fractionInBucket );

                  if (setActOTCost)
                  {
                    // Overtime cost is the computeCost result for the overtime accumulator
                    // multiplied by overTimeFactor. For example, a factor of 1.5 and a computed
                    // cost of 40 gives 60 before the cap is applied.
                    double costForUnits = overTimeFactor * computeCost( activityRS, calFacade, shftMgr, actOTUnitsAcc, tempDate, nextTSDate, spreadableOTUnits * fractionInBucket, 2 );
                    if (DoubleType.GT( sumActOTCost + costForUnits, rsActOTCost ))
                    {
                      costForUnits = rsActOTCost - sumActOTCost;
                      sumActOTCost = rsActOTCost;
                    }
                    else
                    {
                      sumActOTCost += costForUnits;
                    }
                    actOTCostAcc.add( tempDate, costForUnits);
                  }
                }
              }
            }
          }
          else
          {
            // The timesheet period has no working time: book the hours on the work date.
            Date wrkDate = resHours[curRHIdx].getWorkDate();
            // Both unit sums were already advanced when the spreadable amounts were taken, so only
            // the accumulators change here.
            actRegUnitsAcc.add( wrkDate, spreadableRegUnits );
            actOTUnitsAcc.add( wrkDate, spreadableOTUnits );
            // Pricing uses the window from the work date to 24 hours later.
            Date tempDate = new Date( wrkDate.getTime() + 24 * 60 * 60 * 1000 );

            if (setActRegCost)
            {
              double costForUnits = computeCost( activityRS, calFacade, shftMgr, actRegUnitsAcc, wrkDate, tempDate, spreadableRegUnits, 2 );
              if (DoubleType.GT( sumActRegCost + costForUnits, rsActRegCost ))
              {
                costForUnits = rsActRegCost - sumActRegCost;
                sumActRegCost = rsActRegCost;
              }
              else
              {
                sumActRegCost += costForUnits;
              }
              actRegCostAcc.add( wrkDate, costForUnits );
            }
            if (setActOTCost)
            {
              double costForUnits = overTimeFactor * computeCost( activityRS, calFacade, shftMgr, actOTUnitsAcc, wrkDate, tempDate, spreadableOTUnits, 2 );
              if (DoubleType.GT( sumActOTCost + costForUnits, rsActOTCost ))
              {
                costForUnits = rsActOTCost - sumActOTCost;
                sumActOTCost = rsActOTCost;
              }
              else
              {
                sumActOTCost += costForUnits;
              }
              actOTCostAcc.add( wrkDate, costForUnits );
            }
          }
        }
      }
      else
      {
        // Daily entries book on their work date and are priced over the following 24 hours.
        Date wrkDate = resHours[curRHIdx].getWorkDate();

        if (DoubleType.NE( spreadableRegUnits, 0.0 ) || DoubleType.NE( spreadableOTUnits, 0.0 ))
        {
          // These hours belong to a single work date
          actRegUnitsAcc.add( wrkDate, spreadableRegUnits );
          actOTUnitsAcc.add( wrkDate, spreadableOTUnits );
          Date tempDate = new Date( wrkDate.getTime() + 24 * 60 * 60 * 1000 );

          if (setActRegCost)
          {
            double costForUnits = computeCost( activityRS, calFacade, shftMgr, actRegUnitsAcc, wrkDate, tempDate, spreadableRegUnits, 2 );
            if (DoubleType.GT( sumActRegCost + costForUnits, rsActRegCost ))
            {
              costForUnits = rsActRegCost - sumActRegCost;
              sumActRegCost = rsActRegCost;
            }
            else
            {
              sumActRegCost += costForUnits;
            }
            actRegCostAcc.add( wrkDate, costForUnits );
          }

          if (setActOTCost)
          {
            double costForUnits = overTimeFactor * computeCost( activityRS, calFacade, shftMgr, actOTUnitsAcc, wrkDate, tempDate, spreadableOTUnits, 2 );
            if (DoubleType.GT( sumActOTCost + costForUnits, rsActOTCost ))
            {
              costForUnits = rsActOTCost - sumActOTCost;
              sumActOTCost = rsActOTCost;
            }
            else
            {
              sumActOTCost += costForUnits;
            }
            actOTCostAcc.add( wrkDate, costForUnits );
          }
        }

        // Add the work date, even if the hours are zero.

        if ((prevWorkDate == null) || (wrkDate.after( prevWorkDate )))
        {
          prevWorkDate = new Date( wrkDate.getTime() );
        }
      }
    } // of resHours loop

    // We have all the hours happened. Time to figure out the remaining hours (including those which appeared in the last timesheet)

    prevWorkDate.setTime( prevWorkDate.getTime() + 24 * 60 * 60 * 1000 );

    // The remaining working time runs from there to splitFinishDate. It is zero when the
    // timesheets already reach that date.
    Duration remDuration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, prevWorkDate, splitFinishDate, arSuspDate, arResumeDate, duCalType );

    // These are the amounts the caps left over. remTotalUnits decides below whether cost follows
    // the units or is spread on its own.
    double remRegUnits = rsActRegUnits - sumActRegUnits;
    double remOTUnits = rsActOTUnits - sumActOTUnits;
    double remTotalUnits = remRegUnits + remOTUnits;
    double remRegCost = rsActRegCost - sumActRegCost;
    double remOTCost = rsActOTCost - sumActOTCost;

    // Spreading happens when there is remaining working time and cost left over, or when any units
    // are left over, whatever the remaining duration.
    if (((remDuration.compareTo( 0.0 ) > 0) && (DoubleType.GT( rsActRegCost, sumActRegCost ) || DoubleType.GT( rsActOTCost, sumActOTCost ))) || (DoubleType.GT( rsActRegUnits, sumActRegUnits ) || DoubleType.GT( rsActOTUnits, sumActOTUnits )))
    {
      // We have either some remaining duration or some remaining units/cost to spread across remaining buckets!

      int adCalType = calType;

      if (calType != 1)
      {
        adCalType = 2;
      }

      Date nextTSDate;
      // The loop starts at prevWorkDate rather than at a bucket start, and clips the last piece's
      // end to splitFinishDate so no share lands past it.
      for (Date tempDate = new Date( prevWorkDate.getTime() ); tempDate.compareTo( splitFinishDate ) < 0; tempDate = nextTSDate)
      {
        nextTSDate  = spread.getNextBucketStart( tempDate, adCalType );
        
        if (nextTSDate.compareTo( splitFinishDate ) > 0)
        {
          nextTSDate = new Date( splitFinishDate.getTime() );
        }
        Duration durationInBucket = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, tempDate, nextTSDate, arSuspDate, arResumeDate, duCalType );
        if (durationInBucket.compareTo( 0.0 ) > 0)
        {
          // This is the fraction of the remaining working time that falls in this piece. Example:
          // 2 of 8 remaining days gives 0.25, so 4 leftover regular units add 1 unit here.
          double fractionInBucket = durationInBucket.doubleValue() / remDuration.doubleValue();

          if ((DoubleType.GT( rsActRegUnits, sumActRegUnits )) || (DoubleType.GT( rsActRegCost, sumActRegCost )))
          {
            double spreadableRegUnits = 0.0;
            // Regular units are spread only when some units of either kind remain and some regular
            // units remain.
            if (DoubleType.GT( remTotalUnits, 0.0 ) && DoubleType.GT( remRegUnits, 0.0 ))
            {
              // we have remaining units to spread
              spreadableRegUnits = remRegUnits * fractionInBucket;
              actRegUnitsAcc.add( tempDate, spreadableRegUnits );
              sumActRegUnits += spreadableRegUnits;
            }

            if (setActRegCost && (DoubleType.GT( rsActRegCost, sumActRegCost )))
            {
              // While units are left, regular cost follows the units just booked through
              // computeCost, under the same cap as before. With no units left, the leftover
              // regular cost is spread by fraction alone and is not counted in sumActRegCost.
              if (DoubleType.GT( remTotalUnits, 0.0 ))
              {
                // we have units to spread, so we should determine the cost from units first.
                if (DoubleType.GT( spreadableRegUnits, 0.0 ))
                {
                  double costForUnits = computeCost( activityRS, calFacade, shftMgr, actRegUnitsAcc, tempDate, nextTSDate, spreadableRegUnits, 2 );
                  if (DoubleType.GT( sumActRegCost + costForUnits, rsActRegCost ))
                  {
                    costForUnits = rsActRegCost - sumActRegCost;
                    sumActRegCost = rsActRegCost;
                  }
                  else
                  {
                    sumActRegCost += costForUnits;
                  }
                  // A capped cost of zero, which is what remains once the cap is already reached,
                  // is not added.
                  if (DoubleType.GT( costForUnits, 0.0))
                    actRegCostAcc.add( tempDate, costForUnits );
                }
              }
              else
              {
                // no units left to spread, so the remaining cost is spread directly.
                actRegCostAcc.add( tempDate, remRegCost * fractionInBucket );
              }
            }
          }

          if ((DoubleType.GT( rsActOTUnits, sumActOTUnits )) || (DoubleType.GT( rsActOTCost, sumActOTCost )))
          {
            double spreadableOTUnits = 0.0;
            // Overtime follows the same rules as regular: units first, then cost priced from those
            // units, or cost by fraction when no units are left.
            if (DoubleType.GT( remTotalUnits, 0.0 ))
            {
              if (DoubleType.GT( remOTUnits, 0.0 ))
              {
                // we have units to spread
                spreadableOTUnits = remOTUnits * fractionInBucket;
                actOTUnitsAcc.add( tempDate, spreadableOTUnits );
                sumActOTUnits += spreadableOTUnits;
              }
            }

            if (setActOTCost && (DoubleType.GT( rsActOTCost, sumActOTCost )))
            {
              if (DoubleType.GT( remTotalUnits, 0.0 ))
              {
                // we have units to spread, so we should determine the cost from units first.
                if (DoubleType.GT( spreadableOTUnits, 0.0 ))
                {
                  double costForUnits = overTimeFactor * computeCost( activityRS, calFacade, shftMgr, actOTUnitsAcc, tempDate, nextTSDate, spreadableOTUnits, 2 );
                  if (DoubleType.GT( sumActOTCost + costForUnits, rsActOTCost ))
                  {
                    costForUnits = rsActOTCost - sumActOTCost;
                    sumActOTCost = rsActOTCost;
                  }
                  else
                  {
                    sumActOTCost += costForUnits;
                  }
                  if (DoubleType.GT( costForUnits, 0.0))
                    actOTCostAcc.add( tempDate, costForUnits );
                }
              }
              else
              {
                // no units left to spread, so the remaining cost is spread directly.
                actOTCostAcc.add( tempDate, remOTCost * fractionInBucket );
              }
            }
          }
        }
      }

      // When no units remained, cost was spread directly and never counted in the sums. The sums
      // are therefore set to the totals, which keeps the data-date step from adding that cost a
      // second time.
      if (DoubleType.EQ( remTotalUnits, 0.0 ))
      {
        sumActRegCost = rsActRegCost;
        sumActOTCost = rsActOTCost;
      }
    }

    // Put whatever is still left on the data date
    if ((DoubleType.GT( rsActRegCost, sumActRegCost)) || (DoubleType.GT( rsActOTCost, sumActOTCost)) || (DoubleType.GT( rsActRegUnits, sumActRegUnits)) || (DoubleType.GT( rsActOTUnits, sumActOTUnits)))
    {
      // Each leftover amount is booked on the data date; costs are booked only when their flag is
      // set.
      if (DoubleType.GT( rsActRegUnits, sumActRegUnits))
      {
        actRegUnitsAcc.add( dataDate, rsActRegUnits - sumActRegUnits );
      }

      if ((setActRegCost) && (DoubleType.GT( rsActRegCost, sumActRegCost)))
      {
        actRegCostAcc.add( dataDate, rsActRegCost - sumActRegCost );
      }

      if (DoubleType.GT( rsActOTUnits, sumActOTUnits))
      {
        actOTUnitsAcc.add( dataDate, rsActOTUnits - sumActOTUnits );
      }

      if ((setActOTCost) && (DoubleType.GT( rsActOTCost, sumActOTCost)))
      {
        actOTCostAcc.add( dataDate, rsActOTCost - sumActOTCost );
      }
    }

    // Total units are regular plus overtime. Total cost is built only when ActualCost was
    // requested and stays null otherwise.
    final RateAccumulator actTotalUnitsAcc = actRegUnitsAcc.copy();
    actTotalUnitsAcc.addAll( actOTUnitsAcc );
    RateAccumulator actTotalCostAcc = null;

    if (setActCost)
    {
      actTotalCostAcc = actRegCostAcc.copy();
      actTotalCostAcc.addAll( actOTCostAcc );
    }

    // Now, put in the values in the fields!
    Date tAnchorDate = spread.getBucketStart( spreadStartDate, calType );
    // bucketToDateMap holds each field's running amount written so far; fieldToArMap holds the
    // accumulator each field reads from.
    Map bucketToDateMap = new HashMap();
    Map fieldToArMap = new HashMap();

    for (int i = 0; i < fields.length; i++)
    {
      SpreadFieldInfo sField = fields[i];

      if (sField.getRollupKind() == 2)
      {
        // The field name chooses the accumulator. Only fields of rollup kind 2 are mapped and
        // written.
        if (sField.getName().equals( "ActualRegularUnits" ))
          fieldToArMap.put( sField, actRegUnitsAcc );
        else if (sField.getName().equals( "ActualOvertimeUnits" ))
          fieldToArMap.put( sField, actOTUnitsAcc );
        else if (sField.getName().equals( "ActualUnits" ))
          fieldToArMap.put( sField, actTotalUnitsAcc );
        else if (sField.getName().equals( "ActualRegularCost" ))
          fieldToArMap.put( sField, actRegCostAcc );
        else if (sField.getName().equals( "ActualOvertimeCost" ))
          fieldToArMap.put( sField, actOTCostAcc );
        else if (sField.getName().equals( "ActualCost" ))
          fieldToArMap.put( sField, actTotalCostAcc );

        bucketToDateMap.put( sField, ((RateAccumulator) fieldToArMap.get( sField )).sumWithin( 2, tAnchorDate, spreadStartDate ) );
      }
    }

    // Cumulative spreads begin one bucket before the requested start, as spreadPeriodValues does.
    if (spread.isCumulativeData())
    {
      spreadStartDate = spread.getPreviousBucketStart( spreadStartDate, calType );
    }

    while (spreadStartDate.before( spreadFinishDate ))
    {
      Date nextTSDate = spread.getNextBucketStart( spreadStartDate, calType );
      int periodIndex = spread.addPeriod( spreadStartDate.getTime() );
      for (int i = 0; i < fields.length; i++)
      {
        SpreadFieldInfo sField = fields[i];
        if (sField.getRollupKind() == 2)
        {
          int comparePeriodWithBucketDate = spreadStartDate.compareTo( tAnchorDate );
          // Non-cumulative spreads write only the buckets from the anchor up to the one starting
          // at splitFinishDate. Cumulative spreads write every bucket from the anchor on.
          if ( (!spread.isCumulativeData() && comparePeriodWithBucketDate >= 0  && spreadStartDate.compareTo( splitFinishDate ) <= 0) ||
               (spread.isCumulativeData() && comparePeriodWithBucketDate >= 0)   )
          {
            // fieldActual is the field's row set value, which caps the running total.
            double fieldActual = activityRS.getDouble( sField.getDbColumn() );
            double spreadableValueForPeriod = ((RateAccumulator)fieldToArMap.get( sField )).sumWithin( 2, spreadStartDate, nextTSDate );
            double bucketForField = (Double) bucketToDateMap.get( sField );

            // Non-cumulative buckets are written only while the running total is below the cap;
            // cumulative buckets are always written.
            if (DoubleType.LT( bucketForField, fieldActual ) || spread.isCumulativeData())
            {
              double cValue = 0.0;
              // This applies only to the bucket that starts exactly on splitFinishDate.
              if ( (spreadStartDate.compareTo( splitFinishDate ) == 0) && (DoubleType.GT( fieldActual, bucketForField )))
              {
                // The last period takes whatever part of the actual value has not been spread yet.
                spreadableValueForPeriod = fieldActual - bucketForField;
              }
              if (DoubleType.LT( bucketForField, fieldActual ))
              {
                // Example: with an actual of 10, a running total of 7 and a bucket sum of 5, the
                // bucket writes 3 and the running total becomes 10.
                if (DoubleType.LE( bucketForField + spreadableValueForPeriod, fieldActual ))
                {
                  cValue = spreadableValueForPeriod;
                  bucketForField += spreadableValueForPeriod;
                }
                else
                {
                  cValue = fieldActual - bucketForField;
                  bucketForField = fieldActual;
                }

                bucketToDateMap.remove( sField );
                bucketToDateMap.put( sField, bucketForField );
              }

              // Cumulative spreads write the running total; other spreads write the bucket's
              // increment. With bucket sums of 4 and 6 against an actual of 10, the writes are 4
              // then 6, or 4 then 10.
              spread.addValue( periodIndex, spread.findField( sField.getName() ), (spread.isCumulativeData() ? bucketForField : cValue) );
            }
          }
        }
      }
      spreadStartDate = nextTSDate;
    }

  }


  /**
   * Spreads the values of the fields of the given rollup kind over the
   * buckets between the spread start and finish dates.
   *
   * @param activityRS Row set of the activity.
   * @param spread The spread receiving the values.
   * @param fields The spread fields.
   * @param rollupKind The rollup kind to spread.
   * @param startDate
   * @param finishDate
   * @param actualStartDate
   * @param actualFinishDate
   * @param spreadStartDate
   * @param spreadFinishDate
   * @param calType
   * @param dataDate
   */
  public static void spreadPeriodValues( PrmRowSet activityRS,
                                         Spread spread, SpreadFieldInfo[] fields, int rollupKind,
                                         CalendarFacade calFacade, BinCurve curve, ResourceShiftMgr shftMgr,
                                         Date startDate, Date finishDate, Date actualStartDate, Date actualFinishDate,
                                         Date spreadStartDate, Date spreadFinishDate, int calType,
                                         Date dataDate )
      throws PhoenixException, SQLException
  {
    // If any of these dates is missing, the call ends before a period is added.
    if (startDate == null || finishDate == null
        || actualStartDate == null || actualFinishDate == null
        || spreadStartDate == null || spreadFinishDate == null)
    {
      return;
    }

    java.sql.Date arSuspDate = activityRS.getDate( "SuspendDate" );
    java.sql.Date arResumeDate = activityRS.getDate( "ResumeDate" );
    ActivityStatus actStatus = ActivityStatus.getActivityStatus( activityRS.getString( "ActivityStatus" ) );
    final boolean cumulatives = spread.isCumulativeData();

    // Each period also represents a time delta between the start of the bucket
    // and the start of the next bucket. It is set as the time in milliseconds
    // since beginning of epoch.

    if (cumulatives)
    {
      // Cumulative spreads begin one bucket before the requested start.
      spreadStartDate = spread.getPreviousBucketStart( spreadStartDate, calType );
    }

    // Kind 2 measures durations with calendar type 3, kinds 3 and 4 with type 2, and every other
    // kind with type 1.
    final int durCalType = mapCalendarType( rollupKind );

    // Calculate weights for total duration:
    Duration totalDuration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, actualStartDate, actualFinishDate, arSuspDate, arResumeDate, durCalType );
    String resourceId = activityRS.getString( "ResourceId" );
    // A non-empty ResourceId counts as a resource assignment. Fields of subtype 1 are spread only
    // when there is one, subtype 2 only when there is none, and subtype 0 always.
    boolean hasResourceAssignment = resourceId != null && resourceId.length() > 0;
    // totalWeight is the share of the curve span, startDate to finishDate, that falls inside the
    // window, actualStartDate to actualFinishDate. Each bucket's share is later divided by it, so
    // the window alone carries the full field value. Example: a window holding 4 of the span's 10
    // working days gives 0.4, and a bucket holding 2 of those days gets 0.2 / 0.4, which is half.
    double totalWeight = computeBucketFraction(spread, curve, calFacade, actualStartDate, actualFinishDate, startDate, finishDate, false,calType,actStatus,arSuspDate, arResumeDate, durCalType);
    // Buckets that start before the bucket holding the window start receive nothing.
    Date tAnchorDate = spread.getBucketStart( actualStartDate, calType );

    while (spreadStartDate.before( spreadFinishDate ))
    {
      Date nextTSDate = spread.getNextBucketStart( spreadStartDate, calType );
      int periodIndex = spread.addPeriod( spreadStartDate.getTime() );

      // noSpreadForActuals marks buckets that start after the data date.
      // thisPeriodContainsDataDate marks the one bucket whose range holds the data date.
      boolean noSpreadForActuals = dataDate.before( spreadStartDate );
      boolean thisPeriodContainsDataDate = dataDate.compareTo( spreadStartDate) >= 0 && dataDate.before( nextTSDate );
 
      for (int i = 0; i < fields.length; i++)
      {
        SpreadFieldInfo sField = fields[i];
        // Actual-spread handling applies only when spreading rollup kind 2 and the field itself is
        // of that kind.
        boolean isActualSpread = (rollupKind == 2 && sField.getRollupKind() == 2);
        int fieldIndex = spread.findField( sField.getName() );
        // Actual fields get zero for periods after the data date
        if ( noSpreadForActuals && isActualSpread )
        {
          // Non-cumulative actual fields get an explicit 0 after the data date. Cumulative ones
          // fall through, so their running total carries on.
          if ( !spread.isCumulativeData() )
          {
            spread.addValue( periodIndex, fieldIndex,  0.0);
            continue;
          }
        }
        // The normal path needs a positive weight or a zero-length window. Otherwise only actuals
        // are placed, in the fallback below.
        if (totalWeight > 0.0 || totalDuration.doubleValue() == 0.0)
        {
          int subtype = sField.getRollupSubtype();
          if ( sField.getRollupKind() == rollupKind && 
            ( (subtype == 0) || (subtype == 1 && hasResourceAssignment) 
              || (subtype == 2 && !hasResourceAssignment) ))
          {
            // A zero-length window puts the full value in the bucket holding actualFinishDate.
            // Cumulative spreads also repeat it in every later bucket, and earlier buckets get 0.
            if (totalDuration.doubleValue() == 0.0)
            {
              // the activity must be zdur
              double activityAtCompletionValue = 0.0;
              if ((actualFinishDate.compareTo( spreadStartDate ) >= 0) && (actualFinishDate.compareTo( nextTSDate ) < 0))
              {
                activityAtCompletionValue = activityRS.getDouble( sField.getDbColumn() );
              }
              else if (actualFinishDate.compareTo( nextTSDate ) >= 0)
              {
                activityAtCompletionValue = 0.0;
              }
              else if (actualFinishDate.compareTo( spreadStartDate ) < 0)
              {
                if (cumulatives)
                  activityAtCompletionValue = activityRS.getDouble( sField.getDbColumn() );
                else
                  activityAtCompletionValue = 0.0;
              }

              spread.addValue( periodIndex, fieldIndex, activityAtCompletionValue );
            }
            else
            {
              int comparePeriodWithBucketDate = spreadStartDate.compareTo( tAnchorDate );

              // Non-cumulative buckets are filled from the anchor bucket until the bucket that
              // starts at or after actualFinishDate. Cumulative buckets are filled from the anchor
              // on.
              if ((!cumulatives && comparePeriodWithBucketDate >= 0 && spreadStartDate.compareTo( actualFinishDate ) < 0) || 
                  (cumulatives && comparePeriodWithBucketDate >= 0) )
              {
                // The spread period might overlap w/ more than one factoryspread period
                // In these cases, we should account for the fraction of the period within that
                // spread period, relative to the period.

                Date durationDetermStartDate = null;
                Date durationDetermFinishDate = null;
                
                // For cumulative spreads the measured range starts at the later of actualStartDate
                // and startDate, not at the bucket start. The fraction is therefore the running
                // total from the beginning up to the end of this bucket.
                if (cumulatives)
                {
                  if (actualStartDate.after( startDate ))
                  {
                    durationDetermStartDate = actualStartDate;
                  }
                  else
                  {
                    // actualStartDate is before or equal to startDate
                    durationDetermStartDate = startDate;
                  }

                  // The bucket holding the data date measures up to actualFinishDate, even past
                  // its own end, so that bucket takes every remaining share of the window.
                  if (isActualSpread && thisPeriodContainsDataDate)
                  {
                    durationDetermFinishDate = actualFinishDate;
                  }
                  else if (actualFinishDate.before( finishDate ))
                  {
                    // If the bucket starts after the actual finish date, use the actual finish date.
                    if (spreadStartDate.after( actualFinishDate ))
                    {
                      durationDetermFinishDate = actualFinishDate;
                    }
                    else if (actualFinishDate.before( nextTSDate ))
                    {
                      durationDetermFinishDate = actualFinishDate;
                    }
                    else
                    {
                      durationDetermFinishDate = nextTSDate;
                    }
                  }
                  else if (actualFinishDate.before( nextTSDate ))
                  {
                    durationDetermFinishDate = actualFinishDate;
                  }
                  else
                  {
                    // the bucket ends before the actual finish date.
                    durationDetermFinishDate = nextTSDate;
                  }
                }
                else
                {
                  // Non-cumulative spreads measure only this bucket: from the later of
                  // actualStartDate and the bucket start, to the earlier of actualFinishDate and
                  // nextTSDate.
                  if (actualStartDate.after( spreadStartDate ))
                  {
                    durationDetermStartDate = actualStartDate;
                  }
                  else
                  {
                    // actualStartDate is before or equal to spreadStartDate
                    durationDetermStartDate = spreadStartDate;
                  }

                  if (isActualSpread && thisPeriodContainsDataDate)
                  {
                    durationDetermFinishDate = actualFinishDate;
                  }
                  else if (actualFinishDate.before( spreadStartDate ))
                  {
                    durationDetermFinishDate = actualFinishDate;
                  }
                  else if (actualFinishDate.before( nextTSDate ))
                  {
                    durationDetermFinishDate = actualFinishDate;
                  }
                  else
                  {
                    // the bucket ends before the actual finish date.
                    durationDetermFinishDate = nextTSDate;
                  }
                }

                // The value is the field's row set value times this bucket's fraction, divided by
                // totalWeight. Example: 100 with a fraction of 0.2 and a weight of 0.4 gives 50.
                double activityAtCompletionValue = activityRS.getDouble( sField.getDbColumn() ) * computeBucketFraction(spread, curve, calFacade, durationDetermStartDate, durationDetermFinishDate, startDate, finishDate, spread.isCumulativeData(), calType,actStatus,arSuspDate, arResumeDate, durCalType)/ totalWeight;
                spread.addValue( periodIndex, fieldIndex, activityAtCompletionValue );
              }
            } // of additional duration check
          }  // if values needed to be spread
        }
        else
        {
          // No weight although the activity has duration: only actual values
          // are placed, in the bucket in which they occurred.
          
          if ((rollupKind == 2) && (sField.getRollupKind() == 2) && curve == null)
          {
            // Only actuals with no curve reach this point. If the start is before the data date
            // and working time lies between them, the value goes to the start's bucket only when
            // start-to-finish has no working time and the finish is before the data date. In every
            // other started case nothing is written.
            if (startDate.compareTo( dataDate ) < 0 && ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, startDate, dataDate, arSuspDate, arResumeDate, durCalType ).compareTo( 0.0 ) != 0)
            {
              // Activity started before data date and has duration in the progressed range.
              if (ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, startDate, finishDate, arSuspDate, arResumeDate, durCalType ).compareTo( 0.0 ) == 0 && finishDate.compareTo( dataDate ) < 0
                  && (( (spreadStartDate.compareTo( startDate ) <= 0 && nextTSDate.compareTo( startDate ) > 0) && !cumulatives) || 
                      (nextTSDate.compareTo( startDate ) > 0 && cumulatives)))
              {
                // Activity without working time finished before dataDate: assign the actual to its start bucket
                double actualValue = activityRS.getDouble( sField.getDbColumn() );
                // In a cumulative spread, every bucket that ends after the start gets the full
                // value.
                spread.addValue( periodIndex, fieldIndex, actualValue );
              }
            }
            else if ((spreadStartDate.compareTo( dataDate) <= 0 && nextTSDate.compareTo( dataDate) > 0) && !cumulatives ||
                     (nextTSDate.compareTo( dataDate ) > 0 && cumulatives) )
            {
              // Assign the actual to the data date
              double dbValue = activityRS.getDouble( sField.getDbColumn() );
              // Reached when the start is not before the data date, or when no working time lies
              // between them. Cumulative spreads repeat the value in every bucket that ends after
              // the data date.
              spread.addValue( periodIndex, fieldIndex,  dbValue );
            }
          }
        } // of zero duration check
      }

      // nextTSDate comes from the spread, so the buckets follow the spread's calendar type and not
      // the duration calendar.
      spreadStartDate = nextTSDate;
    }
  }

  /**
   * Maps a rollup kind to the calendar type used for duration calculations.
   *
   * @param rollupKind
   * @return the calendar type
   */
  private static int mapCalendarType( int rollupKind )
  {
    // Examples: kind 2 gives 3, kind 4 gives 2, and kind 5 gives 1.
    int result = 1;

    if (rollupKind == 2)
    {
      result = 3;
    }
    else if ((rollupKind == 3) || (rollupKind == 4))
    {
      result = 2;
    }

    return result;
  }

  /**
   * Every field of rollup kind 5 in <code>fields</code> is set to the sum
   * of the fields named by its allowed values, period by period.
   *
   * @param spread
   * @param fields
   */
  public static void sumDerivedColumns( Spread spread, SpreadFieldInfo[] fields )
  {
    for (int i = 0; i < fields.length; i++)
    {
      if (fields[i].getRollupKind() == 5)
      {
        // The allowed values of a kind 5 field hold the names of its source fields.
        String[] rollups = fields[i].getAllowedValues();
        int valueFieldIndex = spread.findField( fields[i].getName() );
        int[] rollupFieldIndexes = new int[ rollups.length ];

        for (int j = 0; j < rollups.length; j++)
        {
          rollupFieldIndexes[j] = spread.findField( rollups[j] );
        }

        // setValue replaces whatever the derived field held, in every period. Fields are handled
        // in array order, so a derived field that names another derived field reads that field's
        // value as it stands at that moment.
        for (int curPeriod = 0; curPeriod < spread.getPeriodNum(); curPeriod++)
        {
          double fieldSum = 0.0;
          for (int bR = 0; bR < rollupFieldIndexes.length; bR++)
          {
            fieldSum += spread.getValue( curPeriod, rollupFieldIndexes[bR] );
          }

          spread.setValue( curPeriod, valueFieldIndex, fieldSum );
        }
      }
    }
  }

  /**
   * Calculates the cost due to resource shifts for the given time period
   * using the accumulator.  If the accumulator does not account for the total
   * number of units in the period, the rest of the units are assumed to be
   * evenly spread across the rate intervals in the shift rate manager.
   *
   * Where no rate applies, the project default cost per quantity is used.
   *
   * @param activityRS - ResultSet for the current activity.
   * @param calFacade - Calendar Facade.
   * @param shiftManager - Rate Manager.
   * @param accumulator - The spreadable units.
   * @param bucketStartDate - Start of bucket.
   * @param bucketFinishDate - Finish of bucket.
   * @param spreadedUnits - Total units available for period.
   * @param calType - Rollup kind used to choose the duration calendar type.
   * @return double - The total cost of the units.
   */
  private static double computeCost( PrmRowSet activityRS, CalendarFacade calFacade, ResourceShiftMgr shiftManager, RateAccumulator accumulator, Date bucketStartDate, Date bucketFinishDate, double spreadedUnits, int calType )
      throws PhoenixException,
             SQLException
  {

    // Without a shift manager every cost is 0, whatever the units.
    if (shiftManager == null) return 0.0;

    // actFinish holds SuspendDate and actStart holds ResumeDate. They fill the suspend and resume
    // arguments of getDuration.
    java.sql.Date actFinish = activityRS.getDate( "SuspendDate" );
    java.sql.Date actStart = activityRS.getDate( "ResumeDate" );
    ActivityStatus actStatus = ActivityStatus.getActivityStatus( activityRS.getString( "ActivityStatus" ) );
    // The calType argument is a rollup kind. Every caller here passes 2, which gives duration
    // calendar type 3.
    int durCalType = mapCalendarType( calType );

    double totalCost = 0.0;
    double accumulatedUnits = 0.0;
    Cost costPerQty = null;

    // wasNull refers to this getString, so a null column leaves costPerQty null and default-rate
    // intervals cost 0. Non-numeric text makes parseDouble throw a NumberFormatException.
    String prodCostPerQty = activityRS.getString( "ProjectDefaultCostPerQty" );

    if (!activityRS.wasNull())
      costPerQty = new Cost( Double.parseDouble( prodCostPerQty ) );

    Date tempDate = bucketStartDate;
    Date tempEnd = tempDate;
    // Only the rate manager at index 0 is used.
    SPRateMgr2 rateMgr = shiftManager.getRateMgr( 0 );
    double tempUnits = 0.0;

    // First pass: each rate interval inside the bucket prices the units the accumulator holds
    // there, capped so the priced total does not pass spreadedUnits. Example: with spreadedUnits
    // of 6 and intervals holding 4 and 5 units, it prices 4 and then 2.
    if ((rateMgr != null) && (accumulator != null))
    {
      Date prevTempDate = null;
      while (tempDate.before( bucketFinishDate ))
      {
        tempEnd = rateMgr.getNextRateChange( tempDate );
        if (tempEnd.after( bucketFinishDate ))
          tempEnd = bucketFinishDate;

        tempUnits = 0.0;
        double tempCost = 0.0;

        // Default-rate intervals use the project default cost per quantity, or 0 when that is
        // null.
        if (rateMgr.getRateTable().usesDefaultRate( tempDate ))
        {
          if (costPerQty == null)
            tempCost = 0.0;
          else
            tempCost = costPerQty.doubleValue();
        }
        else
          tempCost = rateMgr.getRateTable().getRate( tempDate );

        tempUnits = accumulator.sum( tempDate, tempEnd );

        if (accumulatedUnits + tempUnits > spreadedUnits)
          tempUnits = spreadedUnits - accumulatedUnits;
        if (tempUnits < 0.0)
          tempUnits = 0.0;

        totalCost += tempUnits * tempCost;
        accumulatedUnits += tempUnits;

        // If the next rate change does not move past the last interval end, the loop stops instead
        // of pricing the same interval over and over.
        if (tempEnd.equals( prevTempDate ))
        {
          break;
        }
        tempDate = prevTempDate = tempEnd;
      }
    }

    // Units the accumulator did not account for are priced over the working time from the
    // accumulator's first date, or from the bucket start when there is no accumulator, up to the
    // bucket finish.
    if (accumulatedUnits < spreadedUnits)
    {
      // Spread the units not covered by the accumulator evenly over the
      // working time from the first accumulated date to the bucket finish.

      tempUnits = 0.0;
      double tempCost = 0.0;
      Duration sigaduration;
      double duration = 0.0;
      double sigadurationInDays = 0.0;
      double computedQuantity = 0.0;
      double unitsPerDay = 0.0;
      Date sigaStartDate = bucketStartDate;

      if (accumulator != null)
        sigaStartDate = accumulator.getFirstDate();

      sigaduration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, sigaStartDate, bucketFinishDate, actFinish, actStart, durCalType );
      duration = sigaduration.doubleValue();

      if ((rateMgr != null) && !(duration <= 0.0))
      {
        // There are still some units spreadable, and the rate manager exists,
        // evenly spread the spreadable units between the remaining rates;
        double allocationPerDay = (spreadedUnits - accumulatedUnits) / duration;

        tempDate = sigaStartDate;
        while (tempDate.before( bucketFinishDate ) && accumulatedUnits < spreadedUnits)
        {
          tempEnd = rateMgr.getNextRateChange( tempDate );
          if (tempEnd.after( bucketFinishDate ))
            tempEnd = bucketFinishDate;

          sigaduration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, tempDate, tempEnd, actFinish, actStart, durCalType );
          sigadurationInDays = sigaduration.doubleValue();

          if (rateMgr.getRateTable().usesDefaultRate( tempDate ))
          {
            if (costPerQty == null)
              tempCost = 0.0;
            else
              tempCost = costPerQty.doubleValue();
          }
          else
            tempCost = rateMgr.getRateTable().getRate( tempDate );

          computedQuantity = allocationPerDay * sigadurationInDays;
          accumulatedUnits += computedQuantity;
          totalCost += tempCost * computedQuantity;

          tempDate = tempEnd;
        } // of accumulatedQty check
      }
      else
      {
        // No rate manager or duration is zero.
        // No way to compute spread; apply the rate at the start date to all remaining units.
        if ( (rateMgr == null) || (rateMgr.getRateTable().usesDefaultRate( sigaStartDate )))
        {
          if (costPerQty == null)
            tempCost = 0.0;
          else
            tempCost = costPerQty.doubleValue();
        }
        else
          tempCost = rateMgr.getRateTable().getRate( sigaStartDate );

        totalCost += tempCost * (spreadedUnits - accumulatedUnits);
      }
    }

    return totalCost;
  }

  /**
   * Computes the cost of the given units within a bucket, weighting the rate of
   * every shift interval by its fraction of the bucket.
   *
   * @return double - The cost of the units, 0 if a date or the shift manager is missing.
   */
  private static double computeShiftCost( Spread spread, PrmRowSet activityRS, BinCurve binCurve, CalendarFacade calFacade,
                                          ResourceShiftMgr shiftManager, Date bucketStartDate, Date bucketFinishDate,
                                          Date spanStartDate, Date spanEndDate, boolean cumulatives, int calType,
                                          double units, int rollupKind )
      throws PhoenixException,
             SQLException
  {
    double totalCost = 0.0;

    if ((bucketStartDate == null) || (bucketFinishDate == null) || (spanStartDate == null) || (spanEndDate == null) || (shiftManager == null))
    {
      return 0.0;
    }

    java.sql.Date suspDate = activityRS.getDate( "SuspendDate" );
    java.sql.Date resumeDate = activityRS.getDate( "ResumeDate" );
    ActivityStatus actStatus = ActivityStatus.getActivityStatus( activityRS.getString( "ActivityStatus" ) );
    int durCalType = mapCalendarType( rollupKind );
    double bucketDuration = ActivityAssignmentDatesUtil.getDuration( calFacade, actStatus, bucketStartDate, bucketFinishDate, suspDate, resumeDate, durCalType ).doubleValue();
    Cost costPerQty = null;

    String prodCostPerQty = activityRS.getString( "ProjectDefaultCostPerQty" );

    if (!activityRS.wasNull())
      costPerQty = new Cost( Double.parseDouble( prodCostPerQty ) );

    if ((bucketDuration != 0.0) && shiftManager.hasShiftChanges( bucketStartDate, bucketFinishDate, false ))
    {
      double totalFraction = computeBucketFraction( spread, binCurve, calFacade, bucketStartDate, bucketFinishDate, spanStartDate, spanEndDate, cumulatives, calType, actStatus, suspDate, resumeDate, durCalType );
      Date rateEnd;
      for (Date tempDate = bucketStartDate; tempDate.before( bucketFinishDate ); tempDate = rateEnd)
      {
        rateEnd = shiftManager.getNextRateChange( tempDate );
        if (rateEnd.after( bucketFinishDate ))
          rateEnd = bucketFinishDate;

        // Every shift inside the rate interval is weighted on its own
        for (Date shiftEnd = shiftManager.getNextShiftChange( tempDate, true ); shiftEnd.before( rateEnd ); shiftEnd = shiftManager.getNextShiftChange( tempDate, true ))
        {
          double shiftFraction = computeBucketFraction( spread, binCurve, calFacade, tempDate, shiftEnd, spanStartDate, spanEndDate, cumulatives, calType, actStatus, suspDate, resumeDate, durCalType );
          if (totalFraction > 0.0)
          {
            double rate;
            if (shiftManager.usesDefaultRate( tempDate ))
            {
              if (costPerQty == null)
                rate = 0.0;
              else
                rate = costPerQty.doubleValue();
            }
            else
              rate = shiftManager.getRate( tempDate );

            totalCost += rate * shiftFraction * units / totalFraction;
          }
          tempDate = shiftEnd;
        }

        double rateFraction = computeBucketFraction( spread, binCurve, calFacade, tempDate, rateEnd, spanStartDate, spanEndDate, cumulatives, calType, actStatus, suspDate, resumeDate, durCalType );
        if (totalFraction > 0.0)
        {
          double rate;
          if (shiftManager.usesDefaultRate( tempDate ))
          {
            if (costPerQty == null)
              rate = 0.0;
            else
              rate = costPerQty.doubleValue();
          }
          else
            rate = shiftManager.getRate( tempDate );

          totalCost += rate * rateFraction * units / totalFraction;
        }
      }
    }
    else
    {
      double rate;
      if (shiftManager.usesDefaultRate( bucketStartDate ))
      {
        if (costPerQty == null)
          rate = 0.0;
        else
          rate = costPerQty.doubleValue();
      }
      else
        rate = shiftManager.getRate( bucketStartDate );

      totalCost = rate * units;
    }

    return totalCost;
  }

  /**
   * Computes the fraction of the span [spanStartDate, spanEndDate] that falls
   * into the bucket [bucketStartDate, bucketFinishDate].
   *
   * When the span has no duration, the fraction is 1 for the bucket holding
   * the span end (non-cumulative) or for every bucket reaching past the bucket
   * of the span end (cumulative), else 0.  With a bin curve, the cumulative
   * curve value for the bucket is used.
   *
   * @param spread - The spread defining the buckets.
   * @param binCurve - Optional distribution curve.
   * @param calFacade - Calendar Facade.
   * @param bucketStartDate - Date marking the start of the current bucket.
   * @param bucketFinishDate - Date marking the end of the current bucket.
   * @param spanStartDate - Date marking the start of the span.
   * @param spanEndDate - Date marking the end of the span.
   * @param cumulatives - Whether the current spread is cumulative.
   * @param calType - calType used for the bucket boundaries.
   * @param actStatus - Activity status.
   * @param actSuspDate - Suspend date.
   * @param actResumeDate - Resume date.
   * @param durCalType - calType used for the durations.
   * @return double - The fraction of the span within the bucket.
   * @exception PhoenixException
   */
  public static double computeBucketFraction(Spread spread, BinCurve binCurve, CalendarFacade calFacade,
               Date bucketStartDate, Date bucketFinishDate,
               Date spanStartDate, Date spanEndDate, boolean cumulatives,
               int calType, ActivityStatus actStatus, Date actSuspDate, Date actResumeDate,
               int durCalType)
    throws PhoenixException
  {
    double fraction=0.0;
    
    // The span's working time is the denominator in the linear case and the test for the
    // zero-length case.
    Duration totalTSDuration = ActivityAssignmentDatesUtil.getDuration( calFacade,
                                                                        actStatus, 
                                                                        spanStartDate, 
                                                                        spanEndDate, 
                                                                        actSuspDate, 
                                                                        actResumeDate, 
                                                                        durCalType );
    
    if (totalTSDuration.compareTo(0.0) > 0)
    {
      if (binCurve == null)
      {
        // A bucket that misses the span gives 0. A bucket that touches the span only at an end
        // passes this test but measures no working time.
        if (bucketStartDate.after(spanEndDate) || (bucketFinishDate.before(spanStartDate)))
        {
          fraction = 0.0;
        }
        else
        {
          // Clipping reassigns only the local parameters; the caller's dates are unchanged.
          if (bucketStartDate.before(spanStartDate))
          {
            bucketStartDate = spanStartDate;
          }
          
          if (bucketFinishDate.after(spanEndDate))
          {
            bucketFinishDate = spanEndDate;
          }
          Duration durationInBucket = ActivityAssignmentDatesUtil.getDuration( calFacade,
                                                                               actStatus, 
                                                                               bucketStartDate, 
                                                                               bucketFinishDate, 
                                                                               actSuspDate, 
                                                                               actResumeDate, 
                                                                               durCalType );
          // Example: a bucket holding 3 of a span's 10 working days gives 0.3.
          fraction = durationInBucket.doubleValue() / totalTSDuration.doubleValue();
        }           
      }
      else
      {
        // The curve value is divided by 100, so it is read as a percentage of the span's total.
        fraction = binCurve.getCumBinValueByDateRange( calFacade, bucketStartDate, bucketFinishDate, spanStartDate, spanEndDate)/100.0;            
      }
    }
    else
    {
      // In the non-cumulative case the bucket must start exactly on the bucket boundary holding
      // the span end. A range that begins elsewhere gives 0.
      if ((!cumulatives && bucketStartDate.equals(spread.getBucketStart(spanEndDate, calType))) || 
          (cumulatives && bucketFinishDate.compareTo(spread.getNextBucketStart(spanEndDate, calType)) >= 0) )
      {
        fraction = 1.0;
      }
      else
      {
        fraction = 0.0;
      }
    }
    return fraction;
  }
  /**
   * Tests rollup kinds only, not field names. Returns true as soon as any field has rollup kind 4;
   * a null or empty array gives false.
   */
  private static boolean containsCostColumn( SpreadFieldInfo[] fields )
  {
    if (fields == null || fields.length == 0)
    {
      return false;
    }
    for (int i = 0; i < fields.length; i++)
    {
      if (fields[i].getRollupKind() == 4)
      {
        return true;
      }
    }
    return false;
  }
}
