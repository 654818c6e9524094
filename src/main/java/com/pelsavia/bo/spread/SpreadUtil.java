/*
 * Spreads a row's unit, cost and similar field values over the time buckets of a Spread, for
 * planned, actual, remaining, remaining-late, value and summed targets. The public entry methods
 * work out a curve range, a value range and actual and remaining durations, pack them into a
 * SpreadParameters and pass it to spreadPeriodFieldsCommon. That routine walks the buckets from
 * spreadStart to spreadEnd, finds each bucket's cumulative share from a resource curve or from its
 * share of working duration, and adds the scaled field value. spreadAssignmentActualFieldsWithTS
 * instead builds per-day totals from timesheet hours, caps them at the row's actual totals, prices
 * them with sumShiftCost and then fills the buckets. spreadSumFields only adds values already in
 * the spread, so it must run after the fields it sums have been spread.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.datemgr.DateMgrFactory;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.bo.base.datemgr.SPRateMgr;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.ManualCurve;
import com.pelsavia.bo.schema.server.ResourceHour;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.RateSource;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpreadUtil
{
    /**
     * Spreads the PLANNED target over the planned dates. The curve range and the value range are
     * both plannedStart..plannedFinish, and the actual duration is zero. The whole planned
     * duration is therefore passed as the remaining duration, and the curve lookups in
     * spreadPeriodFieldsCommon start at a zero fraction of that duration.
     */
    public static void spreadAssignmentPlannedFields(
        PrmRowSet prs,
        Spread spread,
        SpreadFieldDef[] spreadFields,
        CalendarFacade cal,
        CumulativeCurve rsrcCurve,
        ResourceShiftMgr shiftMgr,
        Date plannedStart,
        Date plannedFinish,
        Date spreadStart,
        Date spreadEnd,
        SpreadBucketType bucketType,
        Date dataDate
    )
        throws PhoenixException, SQLException
    {
        SpreadParameters params = new SpreadParameters();
        params.setPrmRowSet( prs );
        params.setSpread( spread );
        params.setSpreadFields( spreadFields );
        params.setSpreadTarget( SpreadTarget.PLANNED );
        params.setCalendar( cal );
        params.setRsrcCurve( rsrcCurve );
        params.setShiftMgr( shiftMgr );
        params.setCurveStart( plannedStart );
        params.setCurveEnd( plannedFinish );
        params.setValueStart( plannedStart );
        params.setValueEnd( plannedFinish );
        params.setSpreadStart( spreadStart );
        params.setSpreadEnd( spreadEnd );
        params.setBucketType( bucketType );
        params.setDataDate( dataDate );
        params.setSpreadAssignmentFields( true );
        params.setCalcLiveCost( false );
        params.setActualDuration( Duration.ZERO_DURATION );

        // The suspend and resume dates and the status are passed to every getDuration call, so
        // suspended time is measured the same way here and inside the common routine.
        Date suspendDate = prs.getDate( "SuspendDate" );
        Date resumeDate = prs.getDate( "ResumeDate" );
        ActivityStatus status = ActivityStatus.getActivityStatus(
            prs.getString("ActivityStatus"));

        // Calculation code 1 is the code getCalcType returns for PLANNED. This keeps the total
        // duration on the same basis as the per-bucket durations that the common routine measures
        // later.
        Duration plannedDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            plannedStart,
            plannedFinish,
            suspendDate,
            resumeDate,
            1);
        params.setRemainingDuration( plannedDuration );

        String sResourceId = prs.getString(
            "ResourceId");
        // A resource counts as assigned only when ResourceId is non-null and non-empty. This flag
        // drives the STAFFED_ONLY and UNSTAFFED_ONLY field filters in spreadPeriodFieldsCommon.
        boolean bResourceAssigned = (sResourceId != null &&
            (sResourceId.length() > 0));
        params.setResourceAssigned( bResourceAssigned );

        spreadPeriodFieldsCommon( params );
    }

    /**
     * Spreads the ACTUAL target. The curve and value ranges are chosen from how far the row has
     * progressed relative to the data date, then handed to spreadPeriodFieldsCommon together with
     * the actual and remaining durations.
     */
    public static void spreadAssignmentActualFields(
        PrmRowSet prs ,
        Spread spread,
        SpreadFieldDef[] spreadFields,
        CalendarFacade cal,
        CumulativeCurve rsrcCurve,
        ResourceShiftMgr shiftMgr,
        double otFactor,
        Date actualStart,
        Date actualFinish,
        Date remainingStart,
        Date remainingFinish,
        Date spreadStart,
        Date spreadEnd,
        SpreadBucketType bucketType,
        Date dataDate,
        Date actProgressDate
    )
        throws PhoenixException, SQLException
    {
        Date curveStart = actualStart;
        Date curveEnd = null;
        Date valueStart = actualStart;
        Date valueEnd = null;

        // The cases are checked in order. A row that has not started collapses all four dates onto
        // the data date. A row that started on or after the data date ends at its actual start. A
        // finished row ends at its actual finish. A started row without a curve ends at
        // actProgressDate. A started row with a curve has its curve run to the remaining finish
        // while its values stop at the data date.
        if (actualStart == null) // not started
        {
            curveStart = dataDate;
            curveEnd = dataDate;
            valueStart = dataDate;
            valueEnd = dataDate;
        }
        else if (actualStart.compareTo(dataDate) >= 0)
        {
            curveEnd = actualStart;
            valueEnd = actualStart;
        }
        else if (actualFinish != null)
        {
            curveEnd = actualFinish;
            valueEnd = actualFinish;
        }
        else if (rsrcCurve == null)
        {
            curveEnd = actProgressDate;
            valueEnd = actProgressDate;
        }
        else
        {
            // Example: actual start on the 1st, data date on the 10th, remaining finish on the
            // 20th. The curve spans the 1st to the 20th, but actual values are spread only over
            // the 1st to the 10th, so actuals take the early part of the curve.
            curveEnd = remainingFinish;
            valueEnd = dataDate;
        }

        // A start strictly after the data date overrides the on-or-after branch above and puts all
        // four dates on the data date. A start exactly on the data date keeps the range
        // actualStart..actualStart.
        if ((actualStart != null) && actualStart.after(dataDate))
        {
            valueStart = dataDate;
            valueEnd = dataDate;
            curveEnd = dataDate;
            curveStart = dataDate;
        }
        // For a manual curve the curve range is narrowed to the value range. The curve is then
        // read only over the span being spread and is not tied to the remaining finish.
        if (isManualCurve( rsrcCurve ))
        {
            curveStart = valueStart;
            curveEnd = valueEnd;
        }

        SpreadParameters params = new SpreadParameters();
        params.setPrmRowSet( prs );
        params.setSpread( spread );
        params.setSpreadFields( spreadFields );
        params.setSpreadTarget( SpreadTarget.ACTUAL );
        params.setCalendar( cal );
        params.setRsrcCurve( rsrcCurve );
        params.setShiftMgr( shiftMgr );
        params.setCurveStart( curveStart );
        params.setCurveEnd( curveEnd );
        params.setValueStart( valueStart );
        params.setValueEnd( valueEnd );
        params.setSpreadStart( spreadStart );
        params.setSpreadEnd( spreadEnd );
        params.setBucketType( bucketType );
        params.setDataDate( dataDate );
        params.setSpreadAssignmentFields( true );
        params.setCalcLiveCost( false );

        Date suspendDate = prs.getDate( "SuspendDate" );
        Date resumeDate = prs.getDate( "ResumeDate" );
        ActivityStatus status = ActivityStatus.getActivityStatus(
            prs.getString("ActivityStatus"));

        // The actual duration uses code 3, which is what getCalcType gives ACTUAL, over the value
        // range. The remaining duration uses code 2 over the remaining dates. With a non-manual
        // curve both are added to form curveDrtn.
        Duration actualDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            valueStart,
            valueEnd,
            suspendDate,
            resumeDate,
            3);
        params.setActualDuration( actualDuration );

        Duration remainingDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            remainingStart,
            remainingFinish,
            suspendDate,
            resumeDate,
            2);
        params.setRemainingDuration( remainingDuration );

        // The resource check is repeated in every entry method because each one builds its own
        // SpreadParameters from the row.
        String sResourceId = prs.getString(
            "ResourceId");
        boolean bResourceAssigned = (sResourceId != null &&
            (sResourceId.length() > 0));
        params.setResourceAssigned( bResourceAssigned );

        spreadPeriodFieldsCommon( params );
    }

    /**
     * Spreads the REMAINING target over remainingStart..remainingFinish. When any field has the
     * REMAINING_LATE target, it then makes a second pass over the remaining late dates, reusing
     * the same parameters.
     */
    public static void spreadAssignmentRemainingFields(
        PrmRowSet prs,
        Spread spread,
        SpreadFieldDef[] spreadFields,
        CalendarFacade cal,
        CumulativeCurve rsrcCurve,
        ResourceShiftMgr shiftMgr,
        Date actualStart,
        Date actualFinish,
        Date remainingStart,
        Date remainingFinish,
        Date spreadStart,
        Date spreadEnd,
        SpreadBucketType bucketType,
        Date dataDate
    )
        throws PhoenixException, SQLException
    {
        Date curveStart = null;
        Date curveEnd = remainingFinish;
        Date valueStart = remainingStart;
        Date valueEnd = remainingFinish;

        // With a curve and actuals, the curve starts at the actual start, so remaining values
        // continue the curve past the part used by actuals. Otherwise the curve starts at the
        // remaining start.
        if (rsrcCurve != null &&
            (actualStart != null) )
        {
           curveStart = actualStart;
        }
        else
        {
           curveStart = remainingStart;
           if (actualStart == null)
           {
               // For a row that has not started, the data date is replaced by remainingStart. The
               // replaced date goes into params and into actProgressDate below.
               dataDate = remainingStart;
           }
        }

        if (isManualCurve( rsrcCurve ))
        {
            curveStart = valueStart;
            curveEnd = valueEnd;
        }

        // set params
        SpreadParameters params = new SpreadParameters();
        params.setPrmRowSet( prs );
        params.setSpread( spread );
        params.setSpreadFields( spreadFields );
        params.setSpreadTarget( SpreadTarget.REMAINING );
        params.setCalendar( cal );
        params.setRsrcCurve( rsrcCurve );
        params.setShiftMgr( shiftMgr );
        params.setCurveStart( curveStart );
        params.setCurveEnd( curveEnd );
        params.setValueStart( valueStart );
        params.setValueEnd( valueEnd );
        params.setSpreadStart( spreadStart );
        params.setSpreadEnd( spreadEnd );
        params.setBucketType( bucketType );
        params.setDataDate( dataDate );
        params.setSpreadAssignmentFields( true );
        params.setCalcLiveCost( false );

        Date suspendDate = prs.getDate( "SuspendDate" );
        Date resumeDate = prs.getDate( "ResumeDate" );
        ActivityStatus status = ActivityStatus.getActivityStatus(
            prs.getString("ActivityStatus"));

        // get actProgressDate
        Date actProgressDate;

        // Actual progress ends at the actual finish if there is one, otherwise at the data date.
        if (actualFinish != null)
        {
            actProgressDate = actualFinish;
        }
        else
        {
            actProgressDate = dataDate;
        }

        Duration actualDuration = Duration.ZERO_DURATION;

        // The actual duration is measured only when a curve exists and the row has started. In
        // every other case it stays zero, so the curve offset for remaining values in the common
        // routine is zero.
        if( rsrcCurve != null &&
            actualStart != null )
        {
            actualDuration = ActivityAssignmentDatesUtil.getDuration(
                cal,
                status,
                actualStart,
                actProgressDate,
                suspendDate,
                resumeDate,
                3);
        }
        params.setActualDuration( actualDuration );

        Duration remainingDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            remainingStart,
            remainingFinish,
            suspendDate,
            resumeDate,
            2);
        params.setRemainingDuration( remainingDuration );

        String sResourceId = prs.getString("ResourceId");
        boolean bResourceAssigned = (sResourceId != null &&
            (sResourceId.length() > 0));
        params.setResourceAssigned( bResourceAssigned );

        // The first pass spreads fields whose target is REMAINING. The late pass below mutates
        // this same params object, overwriting the target, dates and remaining duration but
        // keeping the actual duration set above.
        spreadPeriodFieldsCommon( params );

        // spread remaining late start through finish
        if (hasRemainingLateField( spreadFields ) &&
            (remainingStart != null))
        {
            valueStart = prs.getDate(
                "RemainingLateStart" );
            valueEnd = prs.getDate(
                "RemainingLateFinish" );

            if ((valueStart != null) && (valueEnd != null))
            {
                // with a curve and actuals, widen the curve to
                // include the remaining late dates
                if (rsrcCurve != null &&
                    (actualStart != null))
                {
                    // The curve range is widened to take in the late dates. Example: a curve from
                    // the 1st to the 20th with late dates from the 5th to the 25th becomes the 1st
                    // to the 25th, so the actual part of the curve keeps its position.
                    if (valueStart.before(curveStart))
                    {
                        curveStart = valueStart;
                    }
                    if (valueEnd.after(curveEnd))
                    {
                        curveEnd = valueEnd;
                    }
                }
                else
                {
                    // Without a curve or without actuals, the curve range is simply the late
                    // range.
                    curveStart = valueStart;
                    curveEnd = valueEnd;
                }
                // The late duration uses code 2, the same code getCalcType gives REMAINING_LATE
                // inside the common routine.
                Duration remDur = ActivityAssignmentDatesUtil.getDuration(
                    cal,
                    status,
                    valueStart,
                    valueEnd,
                    suspendDate,
                    resumeDate,
                    2);
                // A manual curve is narrowed to the late range after the widening, so the widening
                // has no effect for manual curves.
                if (isManualCurve( rsrcCurve ))
                {
                    curveStart = valueStart;
                    curveEnd = valueEnd;
                }

                params.setSpreadTarget( SpreadTarget.REMAINING_LATE );
                params.setCurveStart( curveStart );
                params.setCurveEnd( curveEnd );
                params.setValueStart( valueStart );
                params.setValueEnd( valueEnd );
                params.setRemainingDuration( remDur );

                spreadPeriodFieldsCommon( params );
            }
        }
    }

    /**
     * True only for a ManualCurve instance; a null curve gives false. Callers use this to skip the
     * actual and remaining offset logic, because a manual curve is read only over the range being
     * spread.
     */
    private static boolean isManualCurve( CumulativeCurve rsrcCurve )
    {
        if ((rsrcCurve != null) &&
            (rsrcCurve instanceof ManualCurve))
        {
            return true;
        }
        return false;
    }

    //////////////////////////////////////////////////////////////////////////
    // Spread Period Fields
    //////////////////////////////////////////////////////////////////////////

    public static void spreadPeriodRegularFields(
        PrmRowSet prs,
        Spread spread,
        SpreadFieldDef[] spreadFields,
        SpreadTarget spreadTarget,
        CalendarFacade cal,
        CumulativeCurve rsrcCurve,
        ResourceShiftMgr shiftMgr,
        Date curveStart,
        Date curveEnd,
        Date valueStart,
        Date valueEnd,
        Date spreadStart,
        Date spreadEnd,
        SpreadBucketType bucketType,
        Date dataDate
    )
        throws PhoenixException, SQLException
    {
        // Generic entry point in which the caller supplies the target and both date ranges
        // directly. The value-range duration is computed with the target's calculation code and
        // stored as the actual duration for ACTUAL, or as the remaining duration otherwise.
        SpreadParameters params = new SpreadParameters();
        params.setPrmRowSet( prs );
        params.setSpread( spread );
        params.setSpreadFields( spreadFields );
        params.setSpreadTarget( spreadTarget );
        params.setCalendar( cal );
        params.setRsrcCurve( rsrcCurve );
        params.setShiftMgr( shiftMgr );
        params.setCurveStart( curveStart );
        params.setCurveEnd( curveEnd );
        params.setValueStart( valueStart );
        params.setValueEnd( valueEnd );
        params.setSpreadStart( spreadStart );
        params.setSpreadEnd( spreadEnd );
        params.setBucketType( bucketType );
        params.setDataDate( dataDate );
        params.setSpreadAssignmentFields( true );
        params.setCalcLiveCost( false );

        String sResourceId = prs.getString("ResourceId");
        boolean bResourceAssigned = (sResourceId != null &&
            (sResourceId.length() > 0));
        params.setResourceAssigned( bResourceAssigned );

        Date suspendDate = prs.getDate( "SuspendDate" );
        Date resumeDate = prs.getDate( "ResumeDate" );
        ActivityStatus status = ActivityStatus.getActivityStatus(
            prs.getString("ActivityStatus"));
        // The same code that spreadPeriodFieldsCommon derives from the target, so the total
        // duration and the per-bucket durations agree.
        int calcType = getCalcType( spreadTarget );

        Duration valueDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            valueStart,
            valueEnd,
            suspendDate,
            resumeDate,
            calcType);
        // The other duration is zero, so for a non-manual curve curveDrtn in the common routine
        // equals this value duration. The curve then spans only the caller's range.
        if( spreadTarget == SpreadTarget.ACTUAL )
        {
            params.setActualDuration( valueDuration );
            params.setRemainingDuration( Duration.ZERO_DURATION );
        }
        else
        {
            params.setActualDuration( Duration.ZERO_DURATION );
            params.setRemainingDuration( valueDuration );
        }
        spreadPeriodFieldsCommon( params );
    }

    /**
     * Core bucket loop. It finds the share of the value range each bucket holds, as cumulative
     * fractions startPct and endPct, either linearly by working duration or from the resource
     * curve. It then adds each matching field's row value times that share, divided by valuePct,
     * to the bucket. ACTUAL fields get special placement around the data date, and zero-duration
     * ranges put the whole value into one bucket.
     */
    public static void spreadPeriodFieldsCommon( SpreadParameters params )
        throws PhoenixException, SQLException
    {
        PrmRowSet prs = params.getPrmRowSet();
        Spread spread = params.getSpread();
        SpreadFieldDef[] spreadFields = params.getSpreadFields();
        SpreadTarget spreadTarget = params.getSpreadTarget();
        CalendarFacade cal = params.getCalendar();
        CumulativeCurve rsrcCurve = params.getRsrcCurve();
        ResourceShiftMgr shiftMgr = params.getShiftMgr();
        Date curveStart = params.getCurveStart();
        Date curveEnd = params.getCurveEnd();
        Date valueStart = params.getValueStart();
        Date valueEnd = params.getValueEnd();
        Date spreadStart = params.getSpreadStart();
        Date spreadEnd = params.getSpreadEnd();
        SpreadBucketType bucketType = params.getBucketType();
        Date dataDate = params.getDataDate();
        boolean bResourceAssigned = (params.isResourceAssigned());
        boolean spreadAssignmentFields = params.isSpreadAssignmentFields();
        boolean calcLiveCost = params.isCalcLiveCost();

        // If any of the six range dates is null, the routine returns before adding any period or
        // value.
        if ((curveStart == null) || (curveEnd == null) ||
            (valueStart == null) || (valueEnd == null) ||
            (spreadStart == null) || (spreadEnd == null))
        {
            return;
        }

        Date suspendDate = prs.getDate("SuspendDate");
        Date resumeDate = prs.getDate("ResumeDate");
        ActivityStatus status = ActivityStatus.getActivityStatus(prs.getString(
            "ActivityStatus"));

        // Code 3 for ACTUAL and AT_COMPLETION, 2 for REMAINING and REMAINING_LATE, 1 otherwise; it
        // is used for every duration measured below.
        int type = getCalcType(spreadTarget);

        // With a manual curve, curveDrtn is the value duration alone, actPct is not read from the
        // curve and no actual offset is applied.
        boolean isManualCurve = isManualCurve( rsrcCurve );

        // start of the bucket containing the value start
        Date valueBucketStart = spread.getBucketStart(valueStart, bucketType);
        // These are read once. valueDuration below takes whichever of the two matches the target.
        Duration actualDuration = params.getActualDuration();
        Duration remainingDuration = params.getRemainingDuration();

        // duration already elapsed between value start and spread start
        double elapsedDrtn = 0;

        // elapsedDrtn starts as the working duration from the value start to the spread start. A
        // spread window that opens partway through the value range therefore begins at the right
        // fraction instead of at zero.
        Duration elapsedValueDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            valueStart,
            spreadStart,
            suspendDate,
            resumeDate,
            type);
        elapsedDrtn += elapsedValueDuration.doubleValue();

        Duration valueDuration = null;
        // Only ACTUAL uses the actual duration as its own span; every other target, PLANNED
        // included, uses the remaining duration.
        if (spreadTarget == SpreadTarget.ACTUAL)
        {
            valueDuration = actualDuration;
        }
        else
        {
            valueDuration = remainingDuration;
        }

        // calculate from resource curve
        // else from the value duration
        double curveDrtn = 0;

        // With a non-manual curve, positions on the curve are measured over actual plus remaining
        // duration, so the actual and remaining passes share one curve. Otherwise the target's own
        // duration is the whole span.
        if ((rsrcCurve != null) && (isManualCurve == false))
        {
            curveDrtn = (actualDuration.doubleValue() + remainingDuration.doubleValue());
        }
        else  // don't curve it
        {
                curveDrtn = valueDuration.doubleValue();
        }

        double valueDrtn = valueDuration.doubleValue();
        double actDrtn = actualDuration.doubleValue();
        double actPct = 0; // actualPercentage
        // actPct is the curve's cumulative value at the end of the actual duration, converted from
        // percent to a fraction. Example: actDrtn 20 and curveDrtn 80 look up 0.25; a curve value
        // of 10 gives actPct 0.1. Without a usable curve, ACTUAL gets 1 and other targets get 0.
        if ((rsrcCurve != null) &&
            (DoubleType.GT(curveDrtn, 0.0)) &&
            (isManualCurve == false))
        {
            actPct = ( 
            rsrcCurve.getCumBinValueByPctDuration(
                               actDrtn / curveDrtn) / 100);
        }
        else if (spreadTarget == SpreadTarget.ACTUAL)
        {
            actPct = ( (double) 1) ;
        }

        double valuePct = 1;

        // valuePct is the share of the curve this target covers: actPct for ACTUAL, 1 - actPct
        // otherwise. With actPct 0.3, remaining values cover 0.7 of the curve, and bucket shares
        // are later divided by it.
        if(spreadTarget == SpreadTarget.ACTUAL)
        {
            valuePct = actPct;
        }
        else
        {
            valuePct = (1 - actPct);
        }

        /////////////////////////////
        // Get value for every period
        /////////////////////////////
        for (Date bucketStart = spreadStart;
            bucketStart.before(spreadEnd); )
        {
            // Each bucket runs from bucketStart to the start of the next bucket of bucketType.
            // That end is exclusive, as the data-date tests below show.
            Date nextBucketStart =
                spread.getNextBucketStart( bucketStart, bucketType );
            // A period is added for every bucket in the window before any filtering, so skipped
            // buckets still exist in the spread with no value added.
            int index = spread.addPeriod( bucketStart.getTime() );

            // if not actual, only worry about buckets with value
            if((spreadTarget == SpreadTarget.ACTUAL) ||
               (! ( (nextBucketStart.before(valueStart)) ||
                  ((  bucketStart.after(valueEnd)) &&
                        ( spread.isCumulativeData() == false )  )
                  ) )
               )
            {
            } // good case
            else // no value in this bucket
            {
                // jump to next bucket
                bucketStart = nextBucketStart;
                // Buckets that are skipped are ones that end before the value start, and, for
                // non-cumulative spreads, ones that start after the value end; ACTUAL targets
                // never skip. elapsedDrtn is not advanced for a skipped bucket.
                continue;
            }

              // bAfterDataDate means the whole bucket lies after the data date. bInDataDate means
              // the data date falls in [bucketStart, nextBucketStart). Example: monthly buckets
              // and a data date on 15 March mark March as in and April as after.
              boolean bAfterDataDate =
                  ( (dataDate.before(bucketStart)) ?  true  : false);
              boolean bInDataDate =
                  (( dataDate.compareTo( bucketStart ) >= 0 &&
                  dataDate.before( nextBucketStart ))
                  ?  true  : false);

            // clip the bucket to the value range
            Date bucketValueStart = bucketStart;
            // The bucket is clipped to the value range. Example: a month bucket with values from
            // the 10th to the 20th measures only the 10th to the 20th.
            Date bucketValueEnd = nextBucketStart;
            if (bucketValueStart.before(valueStart))
            {
                bucketValueStart = valueStart;
            }
            if (bucketValueEnd.after(valueEnd))
            {
                bucketValueEnd = valueEnd;
            }
            // Working duration of the clipped span. It supplies this bucket's slice of the
            // fraction and is added to elapsedDrtn at the end of the loop.
            Duration bucketValueDuration=
                ActivityAssignmentDatesUtil.getDuration(
                    cal,
                    status,
                    bucketValueStart,
                    bucketValueEnd,
                    suspendDate,
                    resumeDate,
                    type);

            double startPct = 0;
            double endPct = 0;
            // A zero or negative value duration cannot be split by proportion. endPct becomes 1
            // only in the bucket holding curveEnd (non-cumulative), or in any bucket ending at or
            // past that bucket's end (cumulative); startPct stays 0.
            if (DoubleType.LE(valueDrtn, 0))
            {
                if (((! spread.isCumulativeData()) &&
                     (bucketStart.equals( spread.getBucketStart(
                            curveEnd, bucketType) )) ) ||
                    ((   spread.isCumulativeData()) &&
                     (nextBucketStart.compareTo(
                            spread.getNextBucketStart(
                            curveEnd, bucketType)) >= 0 ) ) )
                {
                    endPct=1;
                }
            }
            else if( nextBucketStart.after( valueStart ) )
            {
                // cumulative percent complete at bucket start and end
                if (rsrcCurve == null)
                {
                    // Linear split without a curve. Example: valueDrtn 40, elapsedDrtn 8 and a
                    // bucket duration of 16 give startPct 0.2 and endPct 0.6, so a non-cumulative
                    // bucket receives 0.4 of the value.
                    startPct = elapsedDrtn / valueDrtn;
                    endPct = startPct +
                        (bucketValueDuration.doubleValue() / valueDrtn);
                }
                else
                {
                    // For remaining targets on a non-manual curve, positions are offset by the
                    // actual duration, so remaining buckets continue along the curve from where
                    // actuals ended.
                    double usedActDrtn = 0.0;
                    if( isManualCurve == false &&
                        ( spreadTarget == SpreadTarget.REMAINING ||
                          spreadTarget == SpreadTarget.REMAINING_LATE ) )
                    {
                        // remaining values continue the curve after the actual duration
                        usedActDrtn = actDrtn;
                    }
                    // The curve returns cumulative percent at a fraction of curveDrtn; dividing by
                    // 100 turns it into a fraction comparable with actPct.
                    startPct = rsrcCurve
                                .getCumBinValueByPctDuration(
                                ((usedActDrtn + elapsedDrtn) / curveDrtn) ) / 100.0;
                    endPct = rsrcCurve.getCumBinValueByPctDuration(
                               ((usedActDrtn + elapsedDrtn
                                 + bucketValueDuration.doubleValue())
                                / curveDrtn)) / 100.0;

                    // exclude the part of the curve already covered by actuals
                    if( isManualCurve == false &&
                        ( spreadTarget == SpreadTarget.REMAINING ||
                          spreadTarget == SpreadTarget.REMAINING_LATE ) )
                    {
                        // The part already used by actuals is removed, so remaining fractions
                        // start near zero. Example: actPct 0.3 and curve values 0.3 and 0.5 become
                        // 0 and 0.2.
                        startPct -= actPct;
                        endPct -= actPct;
                    }
                }
            }

            //////////////////////////////////////////////////
            // Calculate the value for this time period
            //////////////////////////////////////////////////
            for( int j = 0; j < spreadFields.length; j++ )
            {
                // Every field is visited for every bucket; the tests below decide which fields
                // take a value from this target.
                SpreadFieldDef sfDef = spreadFields[j];
                boolean bIsActualField = false;
                // A field is handled as an actual field only when both the pass and the field have
                // the ACTUAL target.
                if ((spreadTarget == SpreadTarget.ACTUAL) &&
                (sfDef.getSpreadTarget() == SpreadTarget.ACTUAL) )
                {
                     bIsActualField = true;
                }

                int fieldIndex = spread.findField( sfDef.getSpreadFieldName() );

                if( bIsActualField)
                {
                    // When values start after the data date, or valueStart is null, the whole
                    // actual value goes into the data-date bucket, and also into each later bucket
                    // if the spread is cumulative. No other bucket gets anything for this field.
                    if( valueStart == null || dataDate.before( valueStart ) )
                    {
                        if( bInDataDate ||
                            (bAfterDataDate && spread.isCumulativeData()) )
                        {
                            double dValue = prs.getDouble( sfDef.getValueFieldName() );
                            spread.addValue( index, fieldIndex , dValue);
                        }
                        continue;
                    }
                    else if( dataDate.before( valueEnd ) &&
                            ( bInDataDate || bAfterDataDate) )
                    {
                        // When the data date lies inside the value range, cumulative buckets from
                        // the data date on carry the full actual value.
                        if( spread.isCumulativeData() )
                        {
                            double dValue = prs.getDouble( sfDef.getValueFieldName() );
                            spread.addValue( index, fieldIndex , dValue);
                        }
                        else if( bInDataDate  )
                        {
                            // In a non-cumulative spread, the data-date bucket takes everything
                            // not yet placed, (1 - startPct) / valuePct of the value. Example:
                            // startPct 0.6 and valuePct 1 place 0.4 of the value here.
                            // Non-cumulative buckets after the data date get nothing.
                            double dPct = 1;
                            if( valueDuration.compareTo( 0.0 ) > 0 &&
                                valuePct > 0.0 )
                            {
                                dPct = 1 - startPct;
                                dPct = dPct / valuePct;
                            }
                            double dValue = prs.getDouble( sfDef.getValueFieldName() );
                            dValue = dValue * dPct;
                            spread.addValue( index, fieldIndex , dValue);
                        }
                        continue;
                    }
                }

                // actual costs spread after dataDate non-cumulative
                if( bAfterDataDate && bIsActualField &&
                       spread.isCumulativeData() == false )
                {
                    // Actual fields that reach this point in a non-cumulative bucket after the
                    // data date get an explicit zero.
                    spread.addValue( index, fieldIndex , 0 );
                }
                else if( !(valuePct > 0.0) && valueDuration.compareTo(0.0) != 0 )
                {
                    // This branch catches a non-positive valuePct with a non-zero duration and
                    // keeps the division by valuePct further down from seeing it. Any value placed
                    // here is the field's whole value in a single bucket.
                    if ((spreadTarget == SpreadTarget.ACTUAL) &&
                        (sfDef.getSpreadTarget() == SpreadTarget.ACTUAL))
                    { // no rsrc curve
                        double dValue = 0;
                        if (rsrcCurve == null)
                        {
                            if ((curveStart.compareTo( dataDate ) < 0) &&
                                (actualDuration.compareTo(0.0) != 0))
                             {
                                // only put the actual value in the first bucket between
                                // curveStart and curveEnd, the other buckets get nothing
                                if (DoubleType.EQ(valueDrtn, 0.0))
                                {
                                if (curveEnd.compareTo(dataDate) < 0)
                                    {
                                    if( ((bucketStart.compareTo(curveStart) <= 0) &&
                                    (nextBucketStart.compareTo(curveStart) > 0) &&
                                    (spread.isCumulativeData() == false) )
                                    || ((nextBucketStart.compareTo(curveStart) > 0) &&
                                    (spread.isCumulativeData() == true)) )
                                        {
                                            // The whole value goes only into the bucket holding
                                            // curveStart (non-cumulative), or into each bucket
                                            // ending after curveStart (cumulative).
                                            dValue = prs.getDouble( sfDef.getValueFieldName() );
                                        spread.addValue( index, fieldIndex , dValue );
                                    }
                                    }
                                }
                            }
                            else if (((bucketStart.compareTo(dataDate) <= 0) &&
                                (nextBucketStart.compareTo(dataDate) > 0) &&
                                (spread.isCumulativeData() == false))
                            || ((nextBucketStart.compareTo(dataDate) > 0) &&
                                (spread.isCumulativeData() == true)) )
                            {
                                // The whole value goes into the bucket holding the data date, or
                                // into each bucket ending after it when the spread is cumulative.
                                dValue = prs.getDouble( sfDef.getValueFieldName() );
                                spread.addValue( index, fieldIndex , dValue);
                            }
                        }
                    }
                }
                else
                {
              // spread only fields of this target and staffing
              SpreadStaff staffTarget=sfDef.getSpreadStaffTarget();
              // Only fields whose target matches the pass are spread. Staffing must match as well:
              // BOTH always, STAFFED_ONLY only with an assigned resource, UNSTAFFED_ONLY only
              // without one.
              if ((sfDef.getSpreadTarget() == spreadTarget) &&
                  ((staffTarget == SpreadStaff.BOTH) ||
                      ((staffTarget == SpreadStaff.STAFFED_ONLY) &&
                          bResourceAssigned) ||
                           ((staffTarget == SpreadStaff.UNSTAFFED_ONLY) &&
                           (bResourceAssigned == false))))
              {
                // With a zero duration, the whole value lands in the bucket holding valueEnd.
                // Earlier buckets get zero, and later buckets get the value only in a cumulative
                // spread, so running totals carry on.
                if (valueDuration.compareTo(0.0) == 0)
                {
                    double dSpreadedValue = 0.0;
                    if (valueEnd.compareTo(bucketStart) >= 0 &&
                    valueEnd.compareTo(nextBucketStart) < 0)
                    {
                        dSpreadedValue =
                            prs.getDouble(sfDef.getValueFieldName());
                    }
                    else if (valueEnd.compareTo(nextBucketStart) >= 0)
                    {
                        dSpreadedValue = 0.0;
                    }
                    else if (valueEnd.compareTo(bucketStart) < 0)
                    {
                        if (spread.isCumulativeData())
                        {
                            dSpreadedValue =
                            prs.getDouble( sfDef.getValueFieldName() );
                        }
                        else
                        {
                            dSpreadedValue = 0.0;
                        }
                    }
                    spread.addValue( index, fieldIndex , dSpreadedValue);
                }
                else
                {
                    // A bucket takes a value only if it is at or after the bucket holding
                    // valueStart. A non-cumulative bucket must also start before valueEnd, while
                    // cumulative buckets after valueEnd keep repeating the total.
                    int spreadStartComparedToValueBucketStart
                        = bucketStart.compareTo( valueBucketStart );
                    if (((spread.isCumulativeData() == false &&
                        spreadStartComparedToValueBucketStart >= 0) &&
                       (bucketStart.compareTo(valueEnd) < 0)) ||
                    ((spread.isCumulativeData() &&
                       spreadStartComparedToValueBucketStart >= 0)))
                    {
                        double dSpreadedValue = 0.0;

                        // cumStart and cumEnd are used only by spreadLiveCost. In cumulative
                        // spreads they run from the later of valueStart and curveStart up to the
                        // bucket end clipped to valueEnd. In non-cumulative spreads they run over
                        // the bucket clipped to the value range.
                        Date cumStart = null, cumEnd = null;
                        if( spread.isCumulativeData() )
                        {
                            if( valueStart.after( curveStart ) )
                            {
                                cumStart = valueStart;
                            }
                            else
                            {
                                cumStart = curveStart;
                            }

                            if( bIsActualField && bInDataDate )
                            {
                                cumEnd = valueEnd;
                            }
                            else if( valueEnd.before( curveEnd ) &&
                                bucketStart.after( valueEnd ) )
                            {
                                cumEnd = valueEnd;
                            }
                            else if( valueEnd.before( nextBucketStart ) )
                            {
                                cumEnd = valueEnd;
                            }
                            else
                            {
                                cumEnd = nextBucketStart;
                            }
                        }
                        else
                        {
                            if( valueStart.after( bucketStart ) )
                            {
                                cumStart = valueStart;
                            }
                            else
                            {
                                cumStart = bucketStart;
                            }

                            if( bIsActualField && bInDataDate )
                            {
                                cumEnd = valueEnd;
                            }
                            else if( valueEnd.before( bucketStart ) ||
                                     valueEnd.before( nextBucketStart ) )
                            {
                                cumEnd = valueEnd;
                            }
                            else
                            {
                                cumEnd = nextBucketStart;
                            }
                        }

                        // Live cost spreads the units of cost fields and converts them to
                        // cost through spreadLiveCost.
                        String sFieldName = null;
                        // live cost is calculated from the units
                        if( spreadAssignmentFields &&
                            calcLiveCost &&
                            sfDef.getSpreadFieldType() == FieldType.COST )
                        {
                            // For live cost the field's unit value is spread, and spreadLiveCost
                            // turns the spread units into cost using the rates in force over
                            // cumStart..cumEnd.
                            sFieldName = sfDef.getUnitFieldName();
                        }
                        else
                        {
                            sFieldName = sfDef.getValueFieldName();
                        }
                        double dValue = prs.getDouble( sFieldName );

                        // A non-cumulative bucket gets its slice, endPct - startPct; a cumulative
                        // bucket gets everything up to its end, endPct. With value 100, startPct
                        // 0.2 and endPct 0.6, that is 40 or 60.
                        double dPct = endPct - startPct;
                        if( spread.isCumulativeData() )
                        {
                            dPct = endPct;
                        }
                        // The share is then divided by valuePct so the target's own total is
                        // spread across its part of the curve. Example: value 100, slice 0.2 and
                        // valuePct 0.7 give about 28.6.
                        dSpreadedValue = dValue * dPct;

                        // scale by value range.
                        dSpreadedValue = dSpreadedValue /  valuePct;

                        if( spreadAssignmentFields &&
                            calcLiveCost &&
                            sfDef.getSpreadFieldType() == FieldType.COST )
                        {
                            // spreadLiveCost returns a cost for the scaled units, and that cost
                            // replaces the unit amount before it is added.
                            dSpreadedValue = spreadLiveCost( spread, prs, rsrcCurve,
                                cal, shiftMgr, cumStart, cumEnd,
                                curveStart, curveEnd,
                                spread.isCumulativeData(),
                                bucketType, dSpreadedValue, spreadTarget );
                        }
                        // addValue is called per field and bucket, and each pass over the same
                        // spread adds to what is already there.
                        spread.addValue( index, fieldIndex , dSpreadedValue );
                    }
                } // not zero duration
                } // sfDef targetTest
                }
            } //fields

        // jump to next bucket
        bucketStart = nextBucketStart;
        // Advancing elapsedDrtn by the clipped duration makes the next bucket's startPct equal
        // this bucket's endPct, so the slices join with no gap or overlap.
        elapsedDrtn += bucketValueDuration.doubleValue();
        } // bucket loop
    }

    /**
     * Maps a target to the calculation code passed to ActivityAssignmentDatesUtil.getDuration: 3
     * for ACTUAL and AT_COMPLETION, 2 for REMAINING and REMAINING_LATE, and 1 for every other
     * target including null.
     */
    private static int getCalcType( SpreadTarget spreadTarget )
    {
        int type = 1;

        if ( (spreadTarget == SpreadTarget.ACTUAL) ||
        (spreadTarget == SpreadTarget.AT_COMPLETION))
        {
            type = 3;
        }
        else if ((spreadTarget == SpreadTarget.REMAINING) ||
                 (spreadTarget == SpreadTarget.REMAINING_LATE))
        {
            type = 2;
        }
        return type;
    }

    //////////////////////////////////////////////////////////////////////////
    // Spread actual dates/quantities
    //////////////////////////////////////////////////////////////////////////
    public static void spreadAssignmentActualFieldsWithTS(PrmRowSet prs,
                                                          Spread spread,
                                                          SpreadFieldDef[] spreadFields,
                                                          CalendarFacade cal,
                                                          CumulativeCurve rsrcCurve,
                                                          ResourceShiftMgr
                                                          shiftMgr,
                                                          double otFactor,
                                                          Date actualStart,
                                                          Date actualFinish,
                                                          Date remainingStart,
                                                          Date remainingFinish,
                                                          Date spreadStart,
                                                          Date spreadEnd,
                                                          SpreadBucketType
                                                          bucketType,
                                                          Date dataDate,
                                                          Date actProgressDate,
                                                          ResourceHour[]
                                                          rsrcHours,
                                                          int weekStart
        )
        throws PhoenixException, SQLException
    {

        // Spreads ACTUAL fields from timesheet hours instead of a curve. Timesheet units are
        // collected per day, capped at the row's actual totals and priced, and the leftovers are
        // spread after the last timesheet. The buckets are then filled from these per-day totals.
        // Nothing is added unless actualStart, dataDate, spreadStart and spreadEnd are all set.
        if ((actualStart != null) && (dataDate != null) &&
            (spreadStart != null) && (spreadEnd != null))
        {

            /////////////////////////////
            // adjust actualStart and actualFinish based on timesheet dates,
            // this means we need to consider the case where timesheet start date
            // is before the actual start date and the timesheet
            // finish date is after the actual finish date
            /////////////////////////////
            Date rsrcHourEarliestDate = rsrcHours[0].getWorkDate();
            // The actual dates are widened to include timesheet work dates outside them. The first
            // entry is read as the earliest and the last as the latest, so the array is taken to
            // be in work-date order.
            if (rsrcHourEarliestDate.before(actualStart))
            {
                actualStart = rsrcHourEarliestDate;
            }

            if (actualFinish != null)
            {
                Date rsrcHourLatestDate = rsrcHours[rsrcHours.length -
                    1].getWorkDate();
                if (rsrcHourLatestDate.after(actualFinish))
                {
                    actualFinish = rsrcHourLatestDate;
                }
            }

            // Code 3 is what getCalcType gives ACTUAL.
            int type = 3;

            Date suspendDate = prs.getDate("SuspendDate");
            Date resumeDate = prs.getDate("ResumeDate");
            ActivityStatus status = ActivityStatus.getActivityStatus(prs.getString(
                    "ActivityStatus"));

            boolean bSpreadActualCostField = false;
            boolean bSpreadActualRegCostField = false;
            boolean bSpreadActualOtCostField = false;

            // ActualCost needs both parts, so it sets all three flags and stops the scan.
            // ActualRegularCost and ActualOvertimeCost each set only their own flag.
            for (SpreadFieldDef spreadField : spreadFields) {
                String sFieldName = spreadField.getSpreadFieldName();
                if (sFieldName.equals("ActualCost")) {
                    bSpreadActualCostField = true;
                    bSpreadActualRegCostField = true;
                    bSpreadActualOtCostField = true;
                    break;
                } else if (sFieldName.equals("ActualRegularCost")) {
                    bSpreadActualRegCostField = true;
                } else if (sFieldName.equals("ActualOvertimeCost")) {
                    bSpreadActualOtCostField = true;
                }
            }

            ////////////////////////////////////////////////////////////////
            // figure out timesheet units and costs details
            ////////////////////////////////////////////////////////////////
            Date lastTSDate = null;
            // Four day-keyed accumulators: regular and overtime hours, and regular and overtime
            // cost. The cost ones are replaced by priced clones further down when their costs are
            // needed.
            DateMgr regHourDateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(null, SpreadBucketType.SBT_DAY, weekStart);
            DateMgr otHourDateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(null, SpreadBucketType.SBT_DAY, weekStart);
            DateMgr regCostDateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(null, SpreadBucketType.SBT_DAY, weekStart);
            DateMgr otCostDateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(null, SpreadBucketType.SBT_DAY, weekStart);

            // Row totals that cap the timesheet sums and define the leftovers spread after the
            // last timesheet.
            double dActRegUnits = prs.getDouble("ActualRegularUnits");
            double dActOtUnits = prs.getDouble("ActualOvertimeUnits");
            double dActRegCost = prs.getDouble("ActualRegularCost");
            double dActOtCost = prs.getDouble("ActualOvertimeCost");

            double dSumRegTSUnits = 0.0;
            double dSumOtTSUnits = 0.0;
            double dSumRegTSCost = 0.0;
            double dSumOtTSCost = 0.0;

            // Sums every entry's regular and overtime hours before any capping, then books the
            // hours by date.
            for (ResourceHour rsrcHour : rsrcHours) {
                double dRegTSUnits = rsrcHour.getHourCount();
                double dOtTSUnits = rsrcHour.getOverTimeHourCount();
                dSumRegTSUnits += dRegTSUnits;
                dSumOtTSUnits += dOtTSUnits;

                // get the range for rsrcHour
                if (YesNo.NO.toString().equals(rsrcHour.getTimesheetDailyFlag())) {
                    // A non-daily timesheet covers a date range, so its hours are spread over the
                    // working time in that range.
                    Date tsStart = rsrcHour.getTimesheetStartDate();
                    Date tsEnd = rsrcHour.getTimesheetEndDate();

                    // lastTSDate takes a copy of the latest timesheet end. The copy matters
                    // because tsEnd is pushed forward by one day next, to make the range end
                    // exclusive.
                    if (lastTSDate == null || (tsEnd.after(lastTSDate))) {
                        lastTSDate = new Date(tsEnd.getTime());
                    }
                    // finished date is exclusive
                    tsEnd.setTime(tsEnd.getTime() + 86400000);

                    // if both regularUnits and overtimeUnits is 0, we don't need to distribute them
                    if ((DoubleType.NE(dRegTSUnits, 0.0) ||
                         (DoubleType.NE(dOtTSUnits, 0.0)))) {
                        // Working duration of the whole timesheet range, used below as the
                        // denominator of each bucket's share.
                        Duration tsDur = ActivityAssignmentDatesUtil.getDuration(
                                cal,
                                status,
                                tsStart,
                                tsEnd,
                                suspendDate,
                                resumeDate,
                                type);
                        // valid range
                        if (tsDur.compareTo(0.0) > 0) {
                            // Hour buckets are kept; any other bucket type is broken down by day.
                            SpreadBucketType tempBucketType = bucketType;
                            if (bucketType != SpreadBucketType.SBT_HOUR) {
                                tempBucketType = SpreadBucketType.SBT_DAY;
                            }

                            // distribute timesheet values into each period/bucket
                            Date nextBucketStart;
                            // Each bucket in the range gets units times its share of working time.
                            // Example: a range with duration 40 and a bucket with duration 8 gives
                            // a ratio of 0.2, so 30 regular units put 6 on that day.
                            for (tsStart = spread.getBucketStart(tsStart,
                                      tempBucketType);
                                 tsStart.compareTo(tsEnd) < 0;
                                 tsStart = nextBucketStart) {
                                nextBucketStart = spread.getNextBucketStart(tsStart,
                                        tempBucketType);
                                Duration bucketDur = ActivityAssignmentDatesUtil.getDuration(cal,
                                                                       status,
                                                                       tsStart,
                                                                       nextBucketStart,
                                                                       suspendDate,
                                                                       resumeDate,
                                                                       type);
                                if (bucketDur.compareTo(0.0) > 0) {
                                    double ratio = bucketDur.doubleValue() /
                                            tsDur.doubleValue();
                                    regHourDateMgr.addValueToDate(tsStart,
                                            dRegTSUnits * ratio);
                                    otHourDateMgr.addValueToDate(tsStart,
                                             dOtTSUnits * ratio);
                                }
                            }
                        }
                        // no working time in the timesheet range, book it on the work date
                        else {
                            // A range with no working time books the whole entry on its work date.
                            Date tsDate = rsrcHour.getWorkDate();
                            regHourDateMgr.addValueToDate(tsDate, dRegTSUnits);
                            otHourDateMgr.addValueToDate(tsDate, dOtTSUnits);
                        }
                    }
                } else {
                    // Daily entries are booked as a whole on their work date, which also moves
                    // lastTSDate forward.
                    Date tsDate = rsrcHour.getWorkDate();
                    regHourDateMgr.addValueToDate(tsDate, dRegTSUnits);
                    otHourDateMgr.addValueToDate(tsDate, dOtTSUnits);

                    if (lastTSDate == null || (tsDate.after(lastTSDate))) {
                        lastTSDate = new Date(tsDate.getTime());
                    }
                }
            }

            // Rate used for pricing: the project default parsed from a string, replaced by
            // CostPerQuantity when the rate source is not RESOURCE and that value is not null.
            double defCostPerQty = 0.0;
            String sCostPerQty = prs.getString("ProjectDefaultCostPerQty");
            if (!prs.wasNull()) {
                defCostPerQty = Double.parseDouble(sCostPerQty);
            }

            // CostPerQuantity replaces the default unless the rate source is the resource
            RateSource rateSource = RateSource.getRateSource(prs.getString(
                    "RateSource"));
            if (rateSource != RateSource.RESOURCE) {
                double costPerQty = prs.getDouble("CostPerQuantity");
                if (!prs.wasNull()) {
                    defCostPerQty = costPerQty;
                }
            }

            ////////////////////////////////////////////////////////////////////
            // make sure dSumUnits is not larger than dActUnits
            if ((
                        (DoubleType.GE(dActRegUnits, 0.0) &&
                         DoubleType.GE(dSumRegTSUnits, 0.0)) &&
                        (DoubleType.LT(dActRegUnits, dSumRegTSUnits))) ||
                ((DoubleType.LE(dActRegUnits, 0.0) &&
                  DoubleType.LE(dSumRegTSUnits, 0.0)) &&
                 (DoubleType.GT(dActRegUnits, dSumRegTSUnits)))) {
                // When the actual total and the timesheet sum have the same sign and the sum is
                // larger in magnitude, the excess is removed from the latest dates. Example: 30
                // actual and 36 timesheet units removes 6 and sets the sum to 30. Negative totals
                // are handled as the mirror case.
                regHourDateMgr.subtractValuesFromEnd(dSumRegTSUnits - dActRegUnits);
                dSumRegTSUnits = dActRegUnits;
            }

            if ((
                        (DoubleType.GE(dActOtUnits, 0.0) &&
                         DoubleType.GE(dSumOtTSUnits, 0.0)) &&
                        (DoubleType.LT(dActOtUnits, dSumOtTSUnits))) ||
                ((DoubleType.LE(dActOtUnits, 0.0) &&
                  DoubleType.LE(dSumOtTSUnits, 0.0)) &&
                 (DoubleType.GT(dActOtUnits, dSumOtTSUnits)))) {
                // The same cap, applied to overtime units.
                otHourDateMgr.subtractValuesFromEnd(dSumOtTSUnits - dActOtUnits);
                dSumOtTSUnits = dActOtUnits;
            }

            ////////////////////////////////////////////////////////////////////
            // costs
            ////////////////////////////////////////////////////////////////////
            if (bSpreadActualRegCostField && regHourDateMgr.getCount() > 0) {
                // Costs are derived from the capped hours: the hour manager is cloned, and
                // sumShiftCost overwrites each day's units with their cost and returns the total.
                regCostDateMgr = (DateMgr) regHourDateMgr.clone();
                dSumRegTSCost = sumShiftCost(shiftMgr, regCostDateMgr, 1,
                                             defCostPerQty);
            }

            // Overtime cost is priced with otFactor as a multiplier, and only when that factor is
            // positive. Otherwise the overtime cost manager stays empty and its sum stays 0.
            if (bSpreadActualOtCostField && otHourDateMgr.getCount() > 0 &&
                DoubleType.GT(otFactor, 0)) {
                otCostDateMgr = (DateMgr) otHourDateMgr.clone();
                dSumOtTSCost = sumShiftCost(shiftMgr, otCostDateMgr, otFactor,
                                            defCostPerQty);
            }

            ////////////////////////////////////////////////////////////////////
            // make sure dSumCost is not larger than dActCost
            if ((
                        (DoubleType.GE(dActRegCost, 0.0) &&
                         DoubleType.GE(dSumRegTSCost, 0.0)) &&
                        (DoubleType.LT(dActRegCost, dSumRegTSCost))) ||
                ((DoubleType.LE(dActRegCost, 0.0) &&
                  DoubleType.LE(dSumRegTSCost, 0.0)) &&
                 (DoubleType.GT(dActRegCost, dSumRegTSCost)))) {
                // The same cap is applied to costs, so timesheet cost never exceeds the row's
                // actual cost in magnitude.
                regCostDateMgr.subtractValuesFromEnd(dSumRegTSCost - dActRegCost);
                dSumRegTSCost = dActRegCost;
            }

            if ((
                        (DoubleType.GE(dActOtCost, 0.0) &&
                         DoubleType.GE(dSumOtTSCost, 0.0)) &&
                        (DoubleType.LT(dActOtCost, dSumOtTSCost))) ||
                ((DoubleType.LE(dActOtCost, 0.0) &&
                  DoubleType.LE(dSumOtTSCost, 0.0)) &&
                 (DoubleType.GT(dActOtCost, dSumOtTSCost)))) {
                // The same cost cap, applied to overtime cost.
                otCostDateMgr.subtractValuesFromEnd(dSumOtTSCost - dActOtCost);
                dSumOtTSCost = dActOtCost;
            }

            ////////////////////////////////////////////////////////////////////
            // calculate actual time duration without timesheet
            ////////////////////////////////////////////////////////////////////
            // lastTSDate is set by the timesheet loop above
            lastTSDate.setTime(lastTSDate.getTime() + 86400000);
            // Leftovers are spread from the day after the last timesheet up to the actual finish,
            // or up to the data date if the row has not finished.
            Date valueEnd = dataDate;
            if (actualFinish != null) {
                valueEnd = actualFinish;
            }

            Duration durWithoutTS = ActivityAssignmentDatesUtil.getDuration(
                    cal,
                    status,
                    lastTSDate,
                    valueEnd,
                    suspendDate,
                    resumeDate,
                    type);

            // When that span has no working time and the data date is later, the span is extended
            // to the data date so leftovers still get spread over time.
            if (durWithoutTS.compareTo(0.0) == 0 && dataDate.after(valueEnd)) {
                valueEnd = dataDate;
                durWithoutTS = ActivityAssignmentDatesUtil.getDuration(cal,
                        status,
                        lastTSDate,
                        valueEnd,
                        suspendDate,
                        resumeDate,
                        type);
            }

            // Leftovers are the row totals minus the capped timesheet sums. After the caps they
            // share the sign of the totals.
            double dActRegUnitsLeft = dActRegUnits - dSumRegTSUnits;
            double dActOtUnitsLeft = dActOtUnits - dSumOtTSUnits;
            double dActRegCostLeft = dActRegCost - dSumRegTSCost;
            double dActOtCostLeft = dActOtCost - dSumOtTSCost;

            if (DoubleType.NE(dActRegUnitsLeft, 0) ||
                DoubleType.NE(dActOtUnitsLeft, 0) ||
                DoubleType.NE(dActRegCostLeft, 0) ||
                DoubleType.NE(dActOtCostLeft, 0)) {
                ////////////////////////////////////////////////////////////////////
                // spread the units and costs left after the last timesheet
                if (durWithoutTS.compareTo(0.0) > 0) {
                    SpreadBucketType tempBucketType = bucketType;
                    if (bucketType != SpreadBucketType.SBT_HOUR) {
                        tempBucketType = SpreadBucketType.SBT_DAY;
                    }

                    // Walks the buckets after the last timesheet. The last bucket is clipped to
                    // the span end, and each bucket gets leftover times its share of working time,
                    // e.g. 8 of 32 gives a quarter.
                    Date nonTSSpreadStart = new Date(lastTSDate.getTime());
                    Date nonTSSpreadEnd = valueEnd;
                    while (nonTSSpreadStart.compareTo(nonTSSpreadEnd) < 0) {
                        Date nonTSNextBucketStart = spread.getNextBucketStart(
                                nonTSSpreadStart, tempBucketType);
                        if (nonTSNextBucketStart.compareTo(nonTSSpreadEnd) > 0) {
                            nonTSNextBucketStart = new Date(nonTSSpreadEnd.
                                    getTime());
                        }
                        Duration periodDur = ActivityAssignmentDatesUtil.
                                getDuration(cal,
                                            status,
                                            nonTSSpreadStart,
                                            nonTSNextBucketStart,
                                            suspendDate,
                                            resumeDate,
                                            type);

                        if (periodDur.compareTo(0.0) > 0) {
                            double periodPct = periodDur.doubleValue() /
                                    durWithoutTS.doubleValue();
                            if (DoubleType.NE(dActRegUnitsLeft, 0)) {
                                regHourDateMgr.addValueToDate(nonTSSpreadStart,
                                        dActRegUnitsLeft * periodPct);
                            }
                            // Leftover costs are booked only when their cost field was asked for;
                            // leftover units are always booked.
                            if (bSpreadActualRegCostField &&
                                DoubleType.NE(dActRegCostLeft, 0)) {
                                regCostDateMgr.addValueToDate(nonTSSpreadStart,
                                        dActRegCostLeft * periodPct);
                            }
                            if (DoubleType.NE(dActOtUnitsLeft, 0)) {
                                otHourDateMgr.addValueToDate(nonTSSpreadStart,
                                        dActOtUnitsLeft * periodPct);
                            }
                            if (bSpreadActualOtCostField &&
                                DoubleType.NE(dActOtCostLeft, 0)) {
                                otCostDateMgr.addValueToDate(nonTSSpreadStart,
                                        dActOtCostLeft * periodPct);
                            }

                        }
                        nonTSSpreadStart = nonTSNextBucketStart;
                    }
                }
                ////////////////////////////////////////////////////////////////////
                // no duration left after the last timesheet, put the rest on the dataDate
                else {
                    // With no working time left, all leftovers are booked on the data date.
                    if (DoubleType.NE(dActRegUnitsLeft, 0)) {
                        regHourDateMgr.addValueToDate(dataDate, dActRegUnitsLeft);
                    }
                    if (bSpreadActualRegCostField &&
                        DoubleType.NE(dActRegCostLeft, 0)) {
                        regCostDateMgr.addValueToDate(dataDate, dActRegCostLeft);
                    }
                    if (DoubleType.NE(dActOtUnitsLeft, 0)) {
                        otHourDateMgr.addValueToDate(dataDate, dActOtUnitsLeft);
                    }
                    if (bSpreadActualOtCostField &&
                        DoubleType.NE(dActOtCostLeft, 0)) {
                        otCostDateMgr.addValueToDate(dataDate, dActOtCostLeft);
                    }
                }
            }

            // Cost managers are packed only when their cost field was asked for; hour managers are
            // always packed.
            regHourDateMgr.packValuesToDate(dataDate);
            otHourDateMgr.packValuesToDate(dataDate);
            if (bSpreadActualRegCostField) {
                regCostDateMgr.packValuesToDate(dataDate);
            }

            if (bSpreadActualOtCostField) {
                otCostDateMgr.packValuesToDate(dataDate);
            }

            // ActualUnits reads regular plus overtime hours from a clone, so the regular manager
            // itself is left unchanged for ActualRegularUnits.
            DateMgr actHourDateMgr = (DateMgr) (regHourDateMgr.clone());
            actHourDateMgr.addDateMgr(otHourDateMgr);

            DateMgr actCostDateMgr = null;
            // A combined cost manager is built only for ActualCost. Before that it is null, and
            // only the ActualCost field maps to it.
            if( bSpreadActualCostField)
            {
                actCostDateMgr = (DateMgr)(regCostDateMgr.clone());
                actCostDateMgr.addDateMgr(otCostDateMgr);
            }

            Date valueBucketStart = spread.getBucketStart(spreadStart,
                    bucketType);

            // Each ACTUAL field is mapped to its accumulator by name. Its running total is seeded
            // with the sum before spreadStart, taken from the earlier of actualStart and
            // spreadStart, so cumulative buckets include earlier work.
            Map<SpreadFieldDef, Double> hmSpreadedValueMap = new HashMap<SpreadFieldDef, Double>();
            Map<SpreadFieldDef, DateMgr> hmDateMgrMap = new HashMap<SpreadFieldDef, DateMgr>();

            for (SpreadFieldDef sfDef : spreadFields) {
                if (sfDef.getSpreadTarget() == SpreadTarget.ACTUAL) {
                    if (sfDef.getSpreadFieldName().equals("ActualRegularUnits")) {
                        hmDateMgrMap.put(sfDef, regHourDateMgr);
                    } else if (sfDef.getSpreadFieldName().equals("ActualOvertimeUnits")) {
                        hmDateMgrMap.put(sfDef, otHourDateMgr);
                    } else if (sfDef.getSpreadFieldName().equals("ActualUnits")) {
                        hmDateMgrMap.put(sfDef, actHourDateMgr);
                    } else if (sfDef.getSpreadFieldName().equals("ActualRegularCost")) {
                        hmDateMgrMap.put(sfDef, regCostDateMgr);
                    } else if (sfDef.getSpreadFieldName().equals("ActualOvertimeCost")) {
                        hmDateMgrMap.put(sfDef, otCostDateMgr);
                    } else if (sfDef.getSpreadFieldName().equals("ActualCost")) {
                        hmDateMgrMap.put(sfDef, actCostDateMgr);
                    }

                    DateMgr dateMgr = hmDateMgrMap.get(sfDef);
                    double dSpreadedValue = dateMgr.getDateRangeValue(DateMgr.AGGR_MODE_SUM,
                            actualStart.before(spreadStart) ? actualStart : spreadStart,
                            spreadStart);
                    hmSpreadedValueMap.put(sfDef, dSpreadedValue);
                }
            }

            // Adds a period for each bucket. A non-cumulative bucket gets the sum over
            // [spreadStart, nextBucketStart); a cumulative bucket gets the running total, which
            // grows by that sum.
            while (spreadStart.before(spreadEnd)) {
                Date nextBucketStart = spread.getNextBucketStart(spreadStart,
                        bucketType);
                int index = spread.addPeriod(spreadStart.getTime());

                for (SpreadFieldDef sfDef : spreadFields) {
                    if (sfDef.getSpreadTarget() != SpreadTarget.ACTUAL) {
                        continue;
                    }

                    int spreadStartComparedToValueBucketStart
                        = spreadStart.compareTo( valueBucketStart );
                    // A non-cumulative bucket takes a value only when it starts at or before
                    // valueEnd or the data date. Cumulative buckets only need to be at or after
                    // the first bucket.
                    if(
                        (
                          (spread.isCumulativeData() == false &&
                                spreadStartComparedToValueBucketStart >= 0
                            ) &&
                           (
                              (spreadStart.compareTo(valueEnd) <= 0 ) ||
                               (spreadStart.compareTo(dataDate) <= 0)
                            )
                          ) ||
                        (
                           (spread.isCumulativeData() &&
                             spreadStartComparedToValueBucketStart >= 0)
                            )
                        )
                    {
                        DateMgr dateMgr = hmDateMgrMap.get(sfDef);

                        double dTSUnitsInBucket = 0;
                        dTSUnitsInBucket = dateMgr.getDateRangeValue(DateMgr.AGGR_MODE_SUM,
                                spreadStart, nextBucketStart);

                        Double spreadedUnits = hmSpreadedValueMap.get(sfDef);
                        // The running total is written back after each cumulative bucket, so the
                        // next bucket starts from it.
                        double dSpreadedUnits = (double) (spreadedUnits);
                        if (spread.isCumulativeData()) {
                            dSpreadedUnits += dTSUnitsInBucket;
                            hmSpreadedValueMap.remove(sfDef);
                            hmSpreadedValueMap.put(sfDef, dSpreadedUnits);
                        }
                        int fieldIndex = spread.findField(sfDef.getSpreadFieldName());
                        spread.addValue(index, fieldIndex,
                                        spread.isCumulativeData() ? dSpreadedUnits :
                                        dTSUnitsInBucket);
                    }
                }
                spreadStart = nextBucketStart;
            }
        }
    }

    /**
     * Converts each date's units into cost in place and returns the total. Without a shift manager
     * the default rate is used. With one, the rate manager of shift period 0 is read again each
     * time a date reaches the previous rate's end: the default rate if that date is inactive,
     * otherwise its own rate. Example: 8 units at rate 50 with factor 1.5 give 600.
     */
    private static double sumShiftCost(ResourceShiftMgr shiftMgr, DateMgr costDateMgr, double otFactor,
                                       double defCostPerQty)
    {
        double dSumTotalCost = 0;
        SPRateMgr tmpSPMgr = null;
        if (shiftMgr != null)
        {
            tmpSPMgr = shiftMgr.getShiftPeriodRate(0);
        }

        if (costDateMgr != null)
        {
            double dPartialCostPerUnit = 0;
            Date dtRateEnd = null;
            for (int i = 0; i < costDateMgr.getCount(); i++)
            {
                Date date = costDateMgr.getDate(i);

                if (shiftMgr == null)
                {
                    // without shiftMgr, just use the defaultCostPerQty
                    dPartialCostPerUnit = defCostPerQty;
                }
                else if ((dtRateEnd == null) || (!dtRateEnd.after(date)))
                {
                    // The next rate change marks how long the rate just read stays valid, so later
                    // dates before it reuse that rate.
                    dtRateEnd = tmpSPMgr.getNextRateChange(date);
                    if (tmpSPMgr.getRateMgr().isInactive(date))
                    {
                        dPartialCostPerUnit = defCostPerQty;
                    }
                    else
                    {
                        dPartialCostPerUnit = tmpSPMgr.getRateMgr().getRate(date);
                    }
                }

                // Each priced date overwrites its unit value with cost = units times rate times
                // otFactor and adds to the total.
                if (shiftMgr == null || date.before(dtRateEnd))
                {
                    double cost = costDateMgr.getValue(i) * dPartialCostPerUnit * otFactor;
                    dSumTotalCost += cost;
                    costDateMgr.setValue(i, cost);
                }
            }
        }

        return dSumTotalCost;
    }

    //////////////////////////////////////////////////////////////////////////
    // Add sums
    //////////////////////////////////////////////////////////////////////////


    public static void spreadSumFields(
        Spread spread,
        SpreadFieldDef[] spreadFields)
    {
        // loop over fields
        // pick fields that are sum

        for (SpreadFieldDef spreadField : spreadFields) {
            // For each SUM field, every period is set to the sum of its dependent fields' values
            // in that period, overwriting any earlier value. The dependents are read as they
            // stand, in spreadFields order, so they must be spread first.
            if (spreadField.getSpreadTarget() == SpreadTarget.SUM) {
                String[] depFields = spreadField.getDependentFields();

                int fieldId = spread.findField(spreadField.getSpreadFieldName());
                int[] depFieldIds = new int[depFields.length];

                for (int j = 0; j < depFields.length; j++) {
                    depFieldIds[j] = spread.findField(depFields[j]);
                }

                for (int periodIndex = 0;
                             periodIndex < spread.getPeriodNum();
                             periodIndex++) {
                    double sum = 0;

                    for (int depFieldId : depFieldIds) {
                        sum += spread.getValue(periodIndex, depFieldId);
                    }

                    spread.setValue(periodIndex, fieldId, sum);
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Spread valued dates/quantities
    //////////////////////////////////////////////////////////////////////////
    public static void spreadValueFields(PrmRowSet prs,
                                         Spread spread,
                                         SpreadFieldDef[] spreadFields,
                                         SpreadTarget spreadTarget,
                                         CalendarFacade cal,
                                         Date valueStart,
                                         Date valueEnd,
                                         Date spreadStart,
                                         Date spreadEnd,
                                         SpreadBucketType bucketType,
                                         Date dataDate)
        throws PhoenixException, SQLException
    {
        // Linear spread of a value range with no curve and no shift manager. The curve range
        // equals the value range, and assignment-field handling is turned off.
        SpreadParameters params = new SpreadParameters();
        params.setPrmRowSet( prs );
        params.setSpread( spread );
        params.setSpreadFields( spreadFields );
        params.setSpreadTarget( spreadTarget );
        params.setCalendar( cal );
        params.setCurveStart( valueStart );
        params.setCurveEnd( valueEnd );
        params.setValueStart( valueStart );
        params.setValueEnd( valueEnd );
        params.setSpreadStart( spreadStart );
        params.setSpreadEnd( spreadEnd );
        params.setBucketType( bucketType );
        params.setDataDate( dataDate );
        params.setSpreadAssignmentFields( false );
        params.setCalcLiveCost( false );

        Date suspendDate = prs.getDate( "SuspendDate" );
        Date resumeDate = prs.getDate( "ResumeDate" );
        ActivityStatus status = ActivityStatus.getActivityStatus(
            prs.getString("ActivityStatus"));

        int calcType = getCalcType( spreadTarget );
        Duration valueDuration = ActivityAssignmentDatesUtil.getDuration(
            cal,
            status,
            valueStart,
            valueEnd,
            suspendDate,
            resumeDate,
            calcType );
        // As in spreadPeriodRegularFields, the value duration becomes the actual or the remaining
        // duration according to the target, and the other one is zero.
        if( spreadTarget == SpreadTarget.ACTUAL )
        {
            params.setActualDuration( valueDuration );
            params.setRemainingDuration( Duration.ZERO_DURATION );
        }
        else
        {
            params.setActualDuration( Duration.ZERO_DURATION );
            params.setRemainingDuration( valueDuration );
        }

        spreadPeriodFieldsCommon( params );
    }

    /**
     * Prices units spread over dtStartDate..dtEndDate. Each rate period gets a share of the units
     * equal to its curve usage divided by the usage of the whole range. Returns 0 if any of the
     * four dates is null.
     */
    private static double spreadLiveCost( Spread spread, PrmRowSet prs, CumulativeCurve resCurve,
                                   CalendarFacade calendar, ResourceShiftMgr shiftMgr,
                                   Date dtStartDate, Date dtEndDate,
                                   Date dtCurveStart, Date dtCurveEnd,
                                   boolean bCumulative, SpreadBucketType bucketType,
                                   double dUnits, SpreadTarget spreadTarget )
        throws PhoenixException, SQLException
    {
        Date dtRateStart;
        Date dtRateEnd;
        Date dtShiftEnd;
        double dRate = 0;
        Cost costPerQty;
        double dTotalCost = 0;
        double dDuration = 0;
        double dUsagePct;
        double dRangeUsagePct;

        if ((dtStartDate == null) || (dtEndDate == null) ||
            (dtCurveStart == null) || (dtCurveEnd == null))

        {
            return 0;
        }

        Date suspendDate = prs.getDate("SuspendDate");
        Date resumeDate = prs.getDate("ResumeDate");
        ActivityStatus status = ActivityStatus.getActivityStatus(prs.getString(
            "ActivityStatus"));

        int type = getCalcType( spreadTarget );

        // A zero duration sends the call to the single-rate path below.
        dDuration = ActivityAssignmentDatesUtil.getDuration(
            calendar,
            status,
            dtStartDate,
            dtEndDate,
            suspendDate,
            resumeDate,
            type).doubleValue();

        // get default rate
        costPerQty = null;
        // Default rate: the project value, replaced by CostPerQuantity when the rate source is not
        // RESOURCE and that value is not null; it stays null if neither is present.
        String s = prs.getString("ProjectDefaultCostPerQty");
        if (!prs.wasNull())
        {
            costPerQty = new Cost( Double.parseDouble(s));
        }

        // CostPerQuantity replaces the default unless the rate source is the resource
        RateSource rs = RateSource.getRateSource( prs.getString(
            "RateSource" ) );
        if( rs != RateSource.RESOURCE )
        {
            double costPerQuantity = prs.getDouble(
                        "CostPerQuantity");
            if( !prs.wasNull() )
            {
                costPerQty = new Cost( costPerQuantity );
            }
        }

        // With zero duration, no shift manager or no rate change in the range, one rate is applied
        // to all units. The default rate is used when there is no manager or dtStartDate is
        // working time, and the shift rate otherwise; a missing default gives rate 0.
        if ((dDuration == 0) || (shiftMgr == null) ||
            (shiftMgr.hasRateChangeBetween( dtStartDate, dtEndDate, false )
                == false ))
        {
            if (shiftMgr == null || shiftMgr.isWorkingTime( dtStartDate ))
            {
                if (costPerQty == null)
                {
                    dRate = 0;
                }
                else
                {
                    dRate = costPerQty.doubleValue();
                }
            }
            else
            {
                dRate = shiftMgr.getRate( dtStartDate );
            }

            // rate * units
            dTotalCost = dRate * dUnits;
            return dTotalCost;
        }

        // find the cumulative usage percentage for the entire date range
        dtRateStart = null;
        dtRateEnd = null;
        dtShiftEnd = null;
        double dCost = 0;
        dUsagePct = 0;
        // Usage of the whole range, the denominator for each piece. If it is not positive, no
        // piece adds cost and the result is 0.
        dRangeUsagePct = getCumulativeBucketPercentage(spread, resCurve,
            calendar, dtStartDate, dtEndDate, dtCurveStart, dtCurveEnd,
            bCumulative, bucketType, status, suspendDate, resumeDate, type);


        for (dtRateStart = dtStartDate; dtRateStart.before(dtEndDate);
                 dtRateStart = dtShiftEnd)
        {
            // Walks the range shift by shift, clipping the last shift to dtEndDate.
            dtShiftEnd = shiftMgr.getNextShiftStart( dtRateStart );
            if (dtShiftEnd.after(dtEndDate))
            {
                dtShiftEnd = dtEndDate;
            }

            // Within a shift, each rate change splits off a piece, and dtRateStart moves to the
            // change so the next lookup starts after it.
            for (dtRateEnd = shiftMgr.getNextRateChange( dtRateStart, true );
                     dtRateEnd.before(dtShiftEnd);
                     dtRateEnd = shiftMgr.getNextRateChange( dtRateStart, true ))
            {
                dUsagePct = getCumulativeBucketPercentage(spread,
                    resCurve, calendar, dtRateStart, dtRateEnd, dtCurveStart,
                    dtCurveEnd, bCumulative, bucketType, status, suspendDate,
                    resumeDate, type);

                if( dRangeUsagePct > 0.0 )
                {
                    if (shiftMgr.isWorkingTime( dtRateStart ))
                    {
                        if (costPerQty == null)
                        {
                            dRate = 0;
                        }
                        else
                        {
                            dRate = costPerQty.doubleValue();
                        }
                    }
                    else
                    {
                        dRate = shiftMgr.getRate( dtRateStart );
                    }
                    // Example: usage 0.2 of a range total of 0.5, 10 units and rate 3 cost 0.2
                    // times 10 times 3 divided by 0.5, which is 12.
                    dCost = (dRate * dUsagePct * dUnits) / dRangeUsagePct;
                    dTotalCost += dCost;
                }
                dtRateStart = dtRateEnd;
            }

            // The piece from the last rate change to the end of the shift is priced the same way.
            dUsagePct = getCumulativeBucketPercentage(spread,
                resCurve, calendar, dtRateStart, dtShiftEnd, dtCurveStart,
                dtCurveEnd, bCumulative, bucketType, status, suspendDate,
                resumeDate, type);

            if( dRangeUsagePct > 0.0 )
            {
                if (shiftMgr.isWorkingTime( dtRateStart ))
                {
                    if (costPerQty == null)
                    {
                        dRate = 0;
                    }
                    else
                    {
                        dRate = costPerQty.doubleValue();
                    }
                }
                else
                {
                    dRate = shiftMgr.getRate( dtRateStart );
                }
                dCost = (dRate * dUsagePct * dUnits) / dRangeUsagePct;
                dTotalCost += dCost;
            }
        }

        return dTotalCost;
    }

    /**
     * Returns the fraction of the curve range's value that falls in bucketStart..bucketEnd: from
     * the resource curve if there is one, otherwise linear by working duration.
     */
    public static double getCumulativeBucketPercentage(Spread spread,
        CumulativeCurve rsrcCurve, CalendarFacade cal, Date bucketStart,
        Date bucketEnd, Date curveStart, Date curveEnd, boolean bCumulative,
        SpreadBucketType bucketType, ActivityStatus status, Date suspendDate,
        Date resumeDate, int type)
            throws PhoenixException
    {
        double dPct = 0;
        Duration totalDrtn = ActivityAssignmentDatesUtil.getDuration(cal,
            status, curveStart, curveEnd, suspendDate, resumeDate, type);

        // A curve range with no duration gives 1 to a single bucket (the one holding curveEnd)
        // when non-cumulative, or to every bucket ending at or past that bucket's end when
        // cumulative, and 0 elsewhere.
        if( totalDrtn.compareTo(0.0) <= 0 ) // no drtn
        {
            if (((bCumulative == false) &&
                 (bucketStart.equals( spread.getBucketStart(
                                 curveEnd, bucketType) )) ) ||
                ((bCumulative == true) &&
                 (bucketEnd.compareTo(
                        spread.getNextBucketStart(
                        curveEnd, bucketType)) >= 0 ) ) )
            {
                dPct=1;
            }
            else
            {
                dPct=0;
            }
        }
        else if (rsrcCurve == null)
        {
            // Without a curve the bucket is clipped to the curve range. Example: a range of
            // duration 40 and a clipped bucket of 10 give 0.25; buckets wholly outside give 0.
            if (bucketStart.after( curveEnd ))
            {
                dPct = 0;
            }
            else if (bucketEnd.before( curveStart ))
            {
                dPct = 0;
            }
            else
            {
                if (bucketStart.before( curveStart ))
                {
                    bucketStart = curveStart;
                }
                if (bucketEnd.after( curveEnd ))
                {
                    bucketEnd = curveEnd;
                }
                Duration bucketDrtn = ActivityAssignmentDatesUtil.getDuration(
                    cal, status, bucketStart, bucketEnd,
                    suspendDate, resumeDate, type);
                dPct = bucketDrtn.doubleValue()
                    / totalDrtn.doubleValue();
            }
        }
        else
        {
            // The curve reports percent, so dividing by 100 gives a fraction.
            dPct = rsrcCurve.getCumBinValueByDateRange(
                cal, bucketStart, bucketEnd, curveStart, curveEnd) / 100;
        }
        return dPct;
    }

    // check if spread array includes a remaining late field
    private static boolean hasRemainingLateField( SpreadFieldDef[] spreadFields )
    {
        // True as soon as one field has the REMAINING_LATE target; null or empty arrays give
        // false.
        if (spreadFields == null || spreadFields.length == 0)
        {
            return false;
        }

        for (SpreadFieldDef spreadField : spreadFields) {
            if (spreadField.getSpreadTarget() ==
                SpreadTarget.REMAINING_LATE) {
                return true;
            }
        }

        return false;
    }

    /**
     * Swaps each field for its planned-value counterpart, looked up by field name, and drops
     * fields without one. Null input returns null, and no matches return an empty array.
     */
    public static SpreadFieldDef[] getPlannedValueSpreadFields(
        Map<String, SpreadFieldDef> plannedValueFieldMap,
        SpreadFieldDef[] fieldDef)
    {
        if (fieldDef == null)
        {
            return null;
        }

        List<SpreadFieldDef> blFields = new ArrayList<SpreadFieldDef>();

        for( SpreadFieldDef sfd : fieldDef)
        {
            if(plannedValueFieldMap.containsKey( sfd.getSpreadFieldName() ))
            {
                blFields.add( plannedValueFieldMap.get( sfd.getSpreadFieldName() ));
            }
        }
        return blFields.toArray( new SpreadFieldDef[ blFields.size() ]);
    }

    /**
     * Mutable holder that carries every input of spreadPeriodFieldsCommon. Each entry method
     * builds a new one, except that the remaining pass reuses its holder for the late pass.
     */
    private static class SpreadParameters
    {
        private PrmRowSet prmRowSet = null;
        private Spread spread = null;
        private SpreadFieldDef[] spreadFields = null;
        private SpreadTarget spreadTarget = null;
        private CalendarFacade calendar = null;
        private CumulativeCurve rsrcCurve = null;
        private ResourceShiftMgr shiftMgr = null;
        private Date curveStart = null;
        private Date curveEnd = null;
        private Date valueStart = null;
        private Date valueEnd = null;
        private Date spreadStart = null;
        private Date spreadEnd = null;
        /**
         * Defaults apply to any setter a caller skips: month buckets, null dates, which make the
         * common routine return at once, and zero durations.
         */
        private SpreadBucketType bucketType = SpreadBucketType.SBT_MONTH;
        private Date dataDate = null;
        private boolean resourceAssigned = false;
        private boolean spreadAssignmentFields = false;
        private boolean calcLiveCost = false;
        private Duration actualDuration = Duration.ZERO_DURATION;
        private Duration remainingDuration = Duration.ZERO_DURATION;

        public SpreadParameters()
        {
        }

        public SpreadBucketType getBucketType()
        {
            return bucketType;
        }

        public void setBucketType(SpreadBucketType bucketType)
        {
            this.bucketType = bucketType;
        }

        public CalendarFacade getCalendar()
        {
            return calendar;
        }

        public void setCalendar(CalendarFacade calendar)
        {
            this.calendar = calendar;
        }

        public Date getCurveEnd()
        {
            return curveEnd;
        }

        public void setCurveEnd(Date curveEnd)
        {
            this.curveEnd = curveEnd;
        }

        public Date getCurveStart()
        {
            return curveStart;
        }

        public void setCurveStart(Date curveStart)
        {
            this.curveStart = curveStart;
        }

        public Date getDataDate()
        {
            return dataDate;
        }

        public void setDataDate(Date dataDate)
        {
            this.dataDate = dataDate;
        }

        public PrmRowSet getPrmRowSet()
        {
            return prmRowSet;
        }

        public void setPrmRowSet(PrmRowSet prmRowSet)
        {
            this.prmRowSet = prmRowSet;
        }

        public CumulativeCurve getRsrcCurve()
        {
            return rsrcCurve;
        }

        public void setRsrcCurve(CumulativeCurve rsrcCurve)
        {
            this.rsrcCurve = rsrcCurve;
        }

        public ResourceShiftMgr getShiftMgr()
        {
            return shiftMgr;
        }

        public void setShiftMgr(ResourceShiftMgr shiftMgr)
        {
            this.shiftMgr = shiftMgr;
        }

        public Spread getSpread()
        {
            return spread;
        }

        public void setSpread(Spread spread)
        {
            this.spread = spread;
        }

        public Date getSpreadEnd()
        {
            return spreadEnd;
        }

        public void setSpreadEnd(Date spreadEnd)
        {
            this.spreadEnd = spreadEnd;
        }

        public SpreadFieldDef[] getSpreadFields()
        {
            return spreadFields;
        }

        public void setSpreadFields(SpreadFieldDef[] spreadFields)
        {
            this.spreadFields = spreadFields;
        }

        public Date getSpreadStart()
        {
            return spreadStart;
        }

        public void setSpreadStart(Date spreadStart)
        {
            this.spreadStart = spreadStart;
        }

        public SpreadTarget getSpreadTarget()
        {
            return spreadTarget;
        }

        public void setSpreadTarget(SpreadTarget spreadTarget)
        {
            this.spreadTarget = spreadTarget;
        }

        public Date getValueEnd()
        {
            return valueEnd;
        }

        public void setValueEnd(Date valueEnd)
        {
            this.valueEnd = valueEnd;
        }

        public Date getValueStart()
        {
            return valueStart;
        }

        public void setValueStart(Date valueStart)
        {
            this.valueStart = valueStart;
        }

        public boolean isResourceAssigned()
        {
            return resourceAssigned;
        }

        public void setResourceAssigned( boolean resourceAssigned )
        {
            this.resourceAssigned = resourceAssigned;
        }

        public boolean isSpreadAssignmentFields()
        {
            return spreadAssignmentFields;
        }

        public void setSpreadAssignmentFields(boolean spreadAssignmentFields)
        {
            this.spreadAssignmentFields = spreadAssignmentFields;
        }

        public boolean isCalcLiveCost()
        {
            return calcLiveCost;
        }

        public void setCalcLiveCost(boolean calcLiveCost)
        {
            this.calcLiveCost = calcLiveCost;
        }

        public Duration getActualDuration()
        {
            return actualDuration;
        }

        public void setActualDuration(Duration actualDuration)
        {
            this.actualDuration = actualDuration;
        }

        public Duration getRemainingDuration()
        {
            return remainingDuration;
        }

        public void setRemainingDuration(Duration remainingDuration)
        {
            this.remainingDuration = remainingDuration;
        }
    }

}
