package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.datemgr.DateMgrFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.util.Date;

/**
 * This class is used to manage calculation of a DateMgr object from a set
 * of date bounds and a cumulative curve.
 */
public class SpreadDateMgrCalculator
{
    CalendarFacade calendar = null;
    ActivityStatus activityStatus;
    Date suspendDate;
    Date resumeDate;
    SpreadBucketDates spreadDates = null;
    SpreadBucketType bucketType;

    
    public SpreadDateMgrCalculator(CalendarFacade calendar, ActivityStatus activityStatus,
        Date suspendDate, Date resumeDate, 
        SpreadBucketDates spreadDates, SpreadBucketType bucketType)
    {
        this.calendar = calendar;
        this.activityStatus = activityStatus;
        this.suspendDate = suspendDate;
        this.resumeDate = resumeDate;
        this.spreadDates = spreadDates;
        this.bucketType = bucketType;
    }
    
    /**
     * Calculates a DateMgr for the planned, actual, remaining, or at complete value based
     * on the passed cumulative curve.  
     * @param startDate Start date of the entire value range.
     * @param endDate End date of the entire value range.
     * @param curve CumulativeCurve that represents how the curve looks across the entire value
     * range.
     * @param value The total quantity to be spread.
     * @param calcType Either PLANNED, REMAINING or ACTUAL of ActivityAssignmentDatesUtil.
     * @return Resulting Datemgr
     * @throws PhoenixException
     */
    public DateMgr calculateDateMgrFromCurveProfile(Date startDate, Date endDate,
        CumulativeCurve curve, double value, int calcType)
        throws PhoenixException 
    {
        // The calcType is passed through so the duration is measured the way that value type is
        // measured, with suspend and resume honored.
        Duration valueDuration = ActivityAssignmentDatesUtil.getDuration(calendar, 
            activityStatus, startDate, endDate, suspendDate, resumeDate, calcType);
        // Passing the duration as the slice being spread, with nothing on the other side, makes
        // the curve span only this range, so the whole curve maps onto startDate to endDate.
        double drtn = valueDuration.doubleValue();
        return calculateDateMgrFromCurve(calcType == ActivityAssignmentDatesUtil.ACTUAL ? drtn : 0.0, calcType == ActivityAssignmentDatesUtil.ACTUAL ? 0.0 : drtn,
            startDate, endDate, curve, value, calcType);
    }
    
    /**
     * Calculates a DateMgr for the planned value based
     * on the passed global cumulative curve.  Suspend/resume is honored.
     * @param startDate Start date of the entire value range.
     * @param endDate End date of the entire value range.
     * @param curve CumulativeCurve that represents how the curve looks across the entire value
     * range.
     * @param value The total quantity to be spread.
     * @return Resulting Datemgr
     * @throws PhoenixException
     */
    public DateMgr calculatePlannedDateMgrFromGlobalCurve(Date startDate, Date endDate,
        CumulativeCurve curve, double value) throws PhoenixException {
        Duration plannedDuration = ActivityAssignmentDatesUtil.getDuration(calendar, 
            activityStatus, startDate, endDate, suspendDate, resumeDate, ActivityAssignmentDatesUtil.PLANNED);
        // Planned values always use PLANNED and treat the full range as remaining work on the
        // curve.
        return calculateDateMgrFromCurve(0.0, plannedDuration.doubleValue(), startDate, 
            endDate, curve, value, ActivityAssignmentDatesUtil.PLANNED);
    }
    
    /**
     * Calculates a DateMgr for the actual value based
     * on the passed global cumulative curve.  Suspend/resume is honored.
     * The remaining dates set the remaining part of the curve range.
     * @param startDate Actual start date.
     * @param endDate Actual finish date / dataDate
     * @param curve CumulativeCurve that represents how the curve looks across the entire value
     * range.
     * @param value The total quantity to be spread.
     * @return Resulting Datemgr
     * @throws PhoenixException
     */
    public DateMgr calculateActualDateMgrFromGlobalCurve(Date startDate, Date endDate,
        Date remaintingStartDate, Date remainingEndDate,
        CumulativeCurve curve, double value) throws PhoenixException {
        Duration actualDuration = ActivityAssignmentDatesUtil.getDuration(calendar, 
            activityStatus, startDate, endDate, suspendDate, resumeDate, ActivityAssignmentDatesUtil.ACTUAL);
        // Both durations are needed because the curve spans actual plus remaining work, and the
        // actual part is only a slice of it.
        Duration remainingDuration = ActivityAssignmentDatesUtil.getDuration(calendar, 
            activityStatus, remaintingStartDate, remainingEndDate, suspendDate, resumeDate, ActivityAssignmentDatesUtil.REMAINING);
        // The loop walks only the actual dates, but the curve is scaled over actual plus remaining
        // duration.
        return calculateDateMgrFromCurve(actualDuration.doubleValue(), 
            remainingDuration.doubleValue(), startDate, endDate,
            curve, value, ActivityAssignmentDatesUtil.ACTUAL);
    }
    
    /**
     * Calculates a DateMgr for the remaining value based
     * on the passed global cumulative curve.  Suspend/resume is honored.
     * Actual date bounds still need to be passed because they 
     * act as an anchor to the curve.
     * @param startDate Actual start date.
     * @param endDate Actual finish date / dataDate
     * @param curve CumulativeCurve that represents how the curve looks across the entire value
     * range.
     * @param value The total quantity to be spread.
     * @return Resulting Datemgr
     * @throws PhoenixException
     */
    public DateMgr calculateRemainingDateMgrFromGlobalCurve(Date startDate, Date endDate,
        Date remaintingStartDate, Date remainingEndDate,
        CumulativeCurve curve, double value) throws PhoenixException {
        Duration actualDuration = ActivityAssignmentDatesUtil.getDuration(calendar, 
            activityStatus, startDate, endDate, suspendDate, resumeDate, ActivityAssignmentDatesUtil.ACTUAL);
        Duration remainingDuration = ActivityAssignmentDatesUtil.getDuration(calendar, 
            activityStatus, remaintingStartDate, remainingEndDate, suspendDate, resumeDate, ActivityAssignmentDatesUtil.REMAINING);
        // Unlike the actual case, the loop walks the remaining dates, while the actual duration
        // still offsets the curve position.
        return calculateDateMgrFromCurve(actualDuration.doubleValue(), 
            remainingDuration.doubleValue(), remaintingStartDate, remainingEndDate,
            curve, value, ActivityAssignmentDatesUtil.REMAINING);
    }    
    
    /**
     * Spreads value across buckets from startDate to endDate using the curve positioned by actDrtn
     * within actDrtn plus remDrtn. ACTUAL gives the actual slice, REMAINING the remaining slice; any
     * other type keeps a factor of 1.
     */
    public DateMgr calculateDateMgrFromCurve(double actDrtn, double remDrtn, 
        Date startDate, Date endDate,
        CumulativeCurve curve, double value, int calcType)
        throws PhoenixException {

        DateMgr dateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(spreadDates.getStartDayOfWeek());

        // A missing date or zero value yields an empty DateMgr rather than an error.
        if (startDate == null || endDate == null || DoubleType.EQ(value, 0.0))
            return dateMgr;

        // This is the first point in our DateMgr that will be set.
        // We are going to walk the DateMgr along, summing the values
        // until we get to endDate.
        Date bucketStart = spreadDates.getBucketStart(startDate, bucketType);

        // Work time from the start date to the current bucket start.
        double startDrtn = 0.0;
        
        // Total work time: for any period, start measuring in relation to this date.
        // For actual activities, this is the total work time including actual 
        // times.
        final double curveDrtn = actDrtn + remDrtn;
        
        // The interval range for which values are summed for linear distribution.
        final double valueDrtn = (calcType == ActivityAssignmentDatesUtil.ACTUAL) ? actDrtn : remDrtn;

        // Portion of the curve covered by the value; bucket values are
        // divided by it so that they scale to the whole value again.
        double normalizationFactor = 1.0;
        
        // With no total duration the factor stays 1.0, which avoids dividing by zero below.
        if (DoubleType.GT(curveDrtn, 0.0)) {
            // The curve spans the actual and remaining work time,
            // so the percent value at the actual duration splits it.
            double normalizedPos = actDrtn / curveDrtn;
            if (curve != null)
                normalizedPos = curve.getCumBinValueByPctDuration(normalizedPos) / 100.0;

            // Example: if the curve reaches 40% at the actual duration, actual buckets are divided
            // by 0.4 and remaining buckets by 0.6, so each slice sums back to value. Each keeps
            // 1.0 when its slice of the curve is empty, which avoids dividing by zero.
            if (calcType == ActivityAssignmentDatesUtil.ACTUAL && DoubleType.GT(normalizedPos, 0.0))
                normalizationFactor = normalizedPos;
            else if (calcType == ActivityAssignmentDatesUtil.REMAINING && DoubleType.LT(normalizedPos, 1.0))
                normalizationFactor = 1.0 - normalizedPos;
        }

        // Actual values are measured from the start of the curve.
        if (calcType == ActivityAssignmentDatesUtil.ACTUAL)
            actDrtn = 0.0;
        
        // The first bucket may begin before startDate and is clipped below, so its value is stored
        // at the bucket start.
        while (bucketStart.before(endDate)) {
            // Clip the bucket to the start and end dates.
            Date nextBucketStart = spreadDates.getNextBucketStart(bucketStart, bucketType);
            
            Date bucketValueStart = bucketStart;
            Date bucketValueEnd = nextBucketStart;
            
            if (bucketValueStart.before(startDate))
                bucketValueStart = startDate;
            
            if (bucketValueEnd.after(endDate))
                bucketValueEnd = endDate;

            // Duration for the current time interval.
            Duration bucketValueDrtn = ActivityAssignmentDatesUtil.getDuration(
                calendar, activityStatus, bucketValueStart, bucketValueEnd,
                suspendDate, resumeDate, calcType);

            // startDrtn and endDrtn are work time measured from startDate, not from the curve
            // start.
            double endDrtn = startDrtn + bucketValueDrtn.doubleValue();
            // Acquire start, end CurveValue.
            double startPct = 0.0; 
            double endPct = 0.0;
            
            // Both percents stay 0 for every other bucket, so those buckets get zero value.
            if (DoubleType.EQ(valueDrtn, 0.0)) {
                // With no duration, the whole value goes into the last bucket.
                if (bucketStart.equals(spreadDates.getBucketStart(endDate, bucketType))) {
                    endPct = 1.0;
                }
            } else {
                // Example: actDrtn 10, curveDrtn 40, bucket from 5 to 15 of remaining work gives
                // 0.375 to 0.625 of the curve.
                startPct = (startDrtn + actDrtn) / curveDrtn;
                endPct = (endDrtn + actDrtn) / curveDrtn;
                
                if (curve != null) {
                    startPct = curve.getCumBinValueByPctDuration(startPct) / 100.0;
                    endPct = curve.getCumBinValueByPctDuration(endPct) / 100.0;
                }
            }   

            // Each bucket holds only its share of the curve, so the bucket values sum to value
            // once normalized.
            double bucketValue = (value * (endPct - startPct)) / normalizationFactor;
            dateMgr.setValueByDate(bucketStart, bucketValue);
            
            // Set up for the next time through the loop.
            bucketStart = nextBucketStart;
            // Carrying endDrtn forward keeps consecutive buckets contiguous on the curve with no
            // gaps or overlap.
            startDrtn = endDrtn;
        }
        return dateMgr;        
    }
}
