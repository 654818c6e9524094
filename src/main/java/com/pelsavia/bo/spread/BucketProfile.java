package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.util.PrmDateUtil;
import com.pelsavia.bo.rules.BucketProfileFormatStringHelper;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Bucketed spread profile of units over a date range,
 * built from "units:duration" entries.
 */

public class BucketProfile {

  /**
   * DecimalFormat is not thread-safe, and this single shared instance is used by static and
   * instance methods alike, so concurrent profile building must not share it without external
   * synchronization.
   */
  private static final DecimalFormat profileFormat =
    new DecimalFormat(BucketProfileFormatStringHelper.getBucketProfileFormatString());
  
  private CalendarFacade calendar;
  private Date activityStart;
  private Date startDate;
  private Date endDate;
  
  // Bucket boundaries used to walk the spread.
  private SpreadBucketDates bucketDates = null;
  
  private DateMgr dateMgr;
  
  private StringLocalizer localizer;
  
  private double totalUnits;

  private SpreadBucketType bucketType;

  /**
   * Basic constructor for usual execution.
   *
   * @param calendar Calendar for activity.
   * @param spreadDates Bucket dates used for the spread.
   * @param activityStartDate Start date of the activity.
   * @param startDate  Start date of spread bucket profile
   * @param endDate  End date of spread bucket profile
   * @param bucketType Week, month, etc.
   * @param userPreferenceBucketType Bucket type used to walk the profile.
   * @param dateMgr Holder of the bucket values and total units.
   * @param stringLocalizer Message string localizer.
   */
  public BucketProfile(
    CalendarFacade calendar,
    SpreadBucketDates spreadDates,
    Date activityStartDate,
    Date startDate,
    Date endDate,
    SpreadBucketType bucketType,
    SpreadBucketType userPreferenceBucketType,
    DateMgr dateMgr,
    StringLocalizer stringLocalizer) {
    
    this.calendar = calendar;
    
    // Each profile keeps its own bucket boundaries.
    bucketDates = spreadDates;
    this.activityStart = activityStartDate;
    this.startDate = startDate;
    this.endDate = endDate;

    // The bucketType parameter is ignored; all bucket walking uses the user preference bucket
    // type.
    this.bucketType = userPreferenceBucketType;

    localizer = stringLocalizer;
    this.dateMgr = dateMgr;
    // totalUnits is captured once here and later kept in step by setTotalUnits; dateMgr totals are
    // not re-read, so edits to dateMgr made outside this class are not reflected.
    this.totalUnits = this.dateMgr.getSum();
  }

  /**
   * Convenience method to create profile.
   *
   * @param units If null, or 0, returns null.
   * @param duration If null, or <= 0, returns null.
   * @return Start/end range profile.
   */
  public static String createProfile(Unit units, Duration duration) {

    String result = null;
    
    // Negative units are accepted and only zero is rejected, while duration must be strictly
    // positive; the result is "units:duration" with both parts in the shared format.
    if (units == null
        || units.compareTo(0.0) == 0
        || duration == null
        || duration.compareTo(0.0) <= 0) {
      
      return null;
    }

    final StringBuilder sb = new StringBuilder();
    sb.append(profileFormat.format(units.doubleValue()));
    sb.append(':');
    sb.append(profileFormat.format(duration.doubleValue()));

    result = sb.toString();

    return result;
  }

  /**
   * Convenience method to get Lag profile.
   * @param lag If null, or <= 0, returns null.
   */
  public static String createLagProfile(Duration lag) {

    String result = null;

    if (lag == null || lag.compareTo(0.0) <= 0) {
      return result;
    }
    final StringBuilder sb = new StringBuilder();

    // A lag profile is zero units over the lag duration, so concatenating it before a units
    // profile delays the spread without adding units.
    sb.append(profileFormat.format(0.0));
    sb.append(':');
    sb.append(profileFormat.format(lag.doubleValue()));

    result = sb.toString();

    return result;
  }
  
  /**
   * Concatenates two bucket profiles as follows:
   * 1) If any profile is null or empty, the other profile is returned.
   * 2) Both profiles are concatenated with a ';' separator char.
   */
  public static String concatProfiles(String profileOne, String profileTwo) {
    if (profileOne == null || profileOne.length() == 0) {
      return profileTwo;
    }
    else if (profileTwo == null || profileTwo.length() == 0) {
      return profileOne;
    }
    
    // Entries are separated by ';' and each entry holds ':' between units and duration, matching
    // appendProfileEntry.
    return (profileOne + ';' + profileTwo);
  }
  
  /**
   * Gets duration between two dates using calendar,
   * clipped to the profile's start and end dates.
   */
  private double getBucketDuration(Date bucketStart, Date bucketEnd)
    throws PhoenixException {
    
    // Clipping keeps partial first and last buckets from counting calendar time outside the
    // profile range; a bucket entirely outside yields zero or negative duration depending on
    // CalendarUtil.
    if (PrmDateUtil.compareTwoDates(bucketStart, startDate) < 0) {
      bucketStart = startDate;
    }
    if (PrmDateUtil.compareTwoDates(bucketEnd, endDate) > 0) {
      bucketEnd = endDate;
    }
    return CalendarUtil.getDuration(calendar, bucketStart,
        bucketEnd).doubleValue();
  }


  /**
   * Appends "units:duration" to given buffer
   * with separator where appropriate.
   * Profile is not appended if duration is 0.
   */
  private StringBuilder appendProfileEntry(
    StringBuilder sProfile,
    double units, double drtn) {

    if (DoubleType.GT(drtn, 0.0)) {

      if (sProfile.length() > 0) {
        sProfile.append(';');
      }
      // Units are written as absolute values, so a negative-unit profile is serialized with
      // positive units and the sign must be held elsewhere.
      sProfile.append(profileFormat.format(Math.abs(units)));
      sProfile.append(':');
      sProfile.append(profileFormat.format(drtn));

    }
    return sProfile;
  }

  /**
   * Trims the profile to an earlier end date.
   * @param newEndDate New end date, which is earlier than the current
   * end date.
   */
  private void spreadToEnd(Date newEndDate) throws PhoenixException{
    
    if (calendar == null) {
      return;
    }
    if (startDate == null || endDate == null) {
      return;
    }

    double newTotal = 0.0;
    double cumDrtn = 0.0;
    double cumUnits = 0.0;
    double cumUPT = 0.0;

    Date lastNZStart = null;
    Date lastNZEnd = null;
    Date itemStart;
    Date itemEnd;

    // Buckets are walked from the bucket containing startDate up to newEndDate; itemStart is left
    // at the first bucket start on or after newEndDate, which the extension step below relies on.
    for (itemStart = bucketDates.getBucketStart(startDate, bucketType);
         PrmDateUtil.compareTwoDates(itemStart, newEndDate) < 0;
         itemStart = itemEnd) {

      itemEnd = bucketDates.getNextBucketStart(itemStart, bucketType);
      
      if (PrmDateUtil.compareTwoDates(endDate, itemEnd) < 0) {
        itemEnd = endDate;
      }
      
      double itemUnits = dateMgr.getValueByDate(itemStart);
      double itemDrtn = getBucketDuration(itemStart, itemEnd);
      newTotal += itemUnits;
      
      if (DoubleType.GT(itemDrtn, 0.0)) {
        double itemUPT = itemUnits / itemDrtn;
        // Consecutive buckets with equal units per time form one run; cumUnits and cumDrtn
        // describe only the last run, and lastNZStart marks where it began.
        if (DoubleType.EQ(cumUPT, itemUPT)) {
          cumUnits += itemUnits;
          cumDrtn += itemDrtn;
        }
        else {
          cumUnits = itemUnits;
          cumDrtn = itemDrtn;
          cumUPT = itemUPT;
          lastNZStart = itemStart;
        }
        if (DoubleType.NE(itemUnits, 0.0)) {
          lastNZEnd = itemEnd;
          // lastNZEnd is capped at newEndDate so the fallback end date never lies beyond the
          // trimmed range.
          if (PrmDateUtil.compareTwoDates(lastNZEnd, newEndDate) > 0) {
            lastNZEnd = newEndDate;
          }
        }
      }
    } // for each item
    
    double extDrtn = 0.0;
    double extUnits = 0.0;
    
    // Units of the last bucket that lie beyond the new end date.
    if (lastNZStart != null) {
    
      // extDrtn spans from newEndDate to the next bucket boundary, the part of the last walked
      // bucket that is cut off. For example, with a run at 8 units over 4 days, a 1-day cut gives
      // extUnits 2.
      extDrtn = CalendarUtil.getDuration(
        calendar, newEndDate, itemStart).doubleValue();
      extUnits = (cumUnits / cumDrtn) * extDrtn;

    } // if some extended dates
        
    // Trim units for extended spread using closest avail. UPT
    newTotal -= extUnits; 
    
    // dateMgr is asked to drop the difference between the previous and the new total; it runs
    // before totalUnits is updated so the old value is still available.
    dateMgr.subtractValuesFromEnd(totalUnits - newTotal);
        
    // If no units remain in the last stretch, end at the
    // last non-zero bucket.
    if (DoubleType.NE(newTotal, 0.0)
        && DoubleType.EQ(cumUnits - extUnits, 0.0)) {
      // If the trimmed tail carries no units, the end moves back to the working finish before the
      // last non-zero bucket end. lastNZEnd is only null when no bucket had units, and then
      // newTotal is zero and this branch is skipped.
      newEndDate =
        CalendarUtil.getPrevWorkingFinishDate(calendar, lastNZEnd);
    }

    // Commit the updates for dates and total units
    setEndDate(newEndDate);
    setTotalUnits(newTotal);
  }


  /**
   * Assign units to a later end date using last unit/duration ratio.
   * @param newEndDate New end date, which is later than the current
   * end date.
   */
  private void spreadToLaterEnd(Date newEndDate) throws PhoenixException{

    if (calendar == null) {
      return;
    }

    if (startDate == null || endDate == null) {
      return;
    }

    // The preceding working period must be used.
    newEndDate = CalendarUtil.getPrevWorkingFinishDate(calendar, newEndDate);  

    double newTotal = 0.0;

    double cumDrtn = 0.0;
    double cumUnits = 0.0;
    double cumUPT = 0.0;

    Date lastNZStart = null;
    Date itemStart;
    Date itemEnd;

    for (itemStart = bucketDates.getBucketStart(startDate, bucketType);
         PrmDateUtil.compareTwoDates(itemStart, endDate) < 0;
         itemStart = itemEnd) {

      itemEnd = bucketDates.getNextBucketStart(itemStart, bucketType);
      if (PrmDateUtil.compareTwoDates(endDate, itemEnd) < 0) {
        itemEnd = endDate;
      }
      double itemUnits = dateMgr.getValueByDate(itemStart);
      double itemDrtn = getBucketDuration(itemStart, itemEnd);
      newTotal += itemUnits;
      if (DoubleType.GT(itemDrtn, 0.0)) {
        double itemUPT = itemUnits / itemDrtn;
        if (DoubleType.EQ(cumUPT, itemUPT)) {
          cumUnits += itemUnits;
          cumDrtn += itemDrtn;
        }
        else {
          cumUnits = itemUnits;
          cumDrtn = itemDrtn;
          cumUPT = itemUPT;
          lastNZStart = itemStart;
        }
      }
    } // for each item

    double extDrtn = 0.0;
    double extUnits = 0.0;

    // Extend units beyond the current end date.
    if (lastNZStart != null && DoubleType.GT(cumDrtn, 0.0)) {

      extDrtn =
        CalendarUtil.getDuration(calendar, endDate, newEndDate).doubleValue();
        
      if (DoubleType.GT(extDrtn, 0.0)) {
        // Extend units using final non-zero unit/duration ratio
        extUnits = (cumUnits / cumDrtn) * extDrtn;
        for (itemStart = bucketDates.getBucketStart(endDate, bucketType);
             PrmDateUtil.compareTwoDates(itemStart, newEndDate) < 0;
             itemStart = itemEnd) {
          itemEnd = bucketDates.getNextBucketStart(itemStart, bucketType);
          if (PrmDateUtil.compareTwoDates(newEndDate, itemEnd) < 0) {
            itemEnd = newEndDate;
          }
          Date shareStart = itemStart;
          double prevUnits = 0.0;
          if (PrmDateUtil.compareTwoDates(itemStart, endDate) < 0) {
            shareStart = endDate;
            prevUnits = dateMgr.getValueByDate(itemStart);
          }
          double itemDrtn =
            CalendarUtil.getDuration(calendar, shareStart, itemEnd).doubleValue();
          // Each new bucket receives its share of extUnits by working duration, so new bucket
          // values add up to extUnits.
          dateMgr.setValueByDate(itemStart, prevUnits + (extUnits / extDrtn) * itemDrtn);
        }
      }
    } // If some extended units
    newTotal += extUnits;

    // Commit updates for new end date and total units
    setEndDate(newEndDate);
    setTotalUnits(newTotal);
  }


  /**
   * Sets a new end date for this E/F.
   * If the new end date is less than the original end date,
   * that much units is trimmed from the profile.
   * If the new end date is more than the original end date,
   * that much units is added to the profile.
   * @param newEndDate New end date for spread range.
   */
  public void setBucketNewEndDate(Date newEndDate) throws PhoenixException {
    // An equal end date takes the later-end path, which still snaps it to the previous working
    // finish.
    if (PrmDateUtil.compareTwoDates(newEndDate, endDate) < 0) {
      spreadToEnd(newEndDate);
    }
    else {
      spreadToLaterEnd(newEndDate);
    }
  }


  /**
   * Sets the given value over all buckets of the range, scaling the
   * existing bucket units, or spreading by duration if the range is empty.
   */
  private void setRangeValue(
    Date tsStartDate,
    Date tsEndDate, double value)
    throws PhoenixException {
      
    // Edits ending at or before activity start are rejected; a range that only starts earlier is
    // clipped to the activity start.
    if (PrmDateUtil.compareTwoDates(tsEndDate, activityStart) <= 0) {
      String sError =
        localizer.getLocalString(
            "err.editbucketbeforeactivitystart");
      throw new BusinessRuleException(sError);
    }
    if (PrmDateUtil.compareTwoDates(tsStartDate, activityStart) < 0) {
      tsStartDate = activityStart;
    }
    
    // Clip the range end to the profile end date
    if (PrmDateUtil.compareTwoDates(tsStartDate, endDate) < 0
        && PrmDateUtil.compareTwoDates(tsEndDate, endDate) > 0) {
      tsEndDate = endDate;
    }
    
    Date itemStart =
      bucketDates.getBucketStart(tsStartDate, bucketType);
    
    double tsBucketUnits =
      dateMgr.getDateRangeValue(DateMgr.AGGR_MODE_SUM, itemStart, tsEndDate);
    double tsBucketDrtn = CalendarUtil.getDuration(calendar,
        tsStartDate, tsEndDate).doubleValue();
    
    // The sign of value is made to match totalUnits, so entered values follow the profile's sign.
    // When totalUnits is zero the sign is kept.
    if (value * totalUnits < 0.0) {
      value = -value;
    }
    double nvFactor;
    // Existing units are scaled proportionally; an empty range gets value spread by working
    // duration. For example, setting 12 over buckets holding 2 and 4 gives factor 2, so 4 and 8.
    if (DoubleType.NE(tsBucketUnits, 0.0)) {
      nvFactor = value / tsBucketUnits;
    }
    else {
      nvFactor = value / tsBucketDrtn;
    }
    
    while (PrmDateUtil.compareTwoDates(itemStart, tsEndDate) < 0) {
      Date itemEnd =
        bucketDates.getNextBucketStart(itemStart, bucketType);
      Date itemNext = itemEnd;
      if (PrmDateUtil.compareTwoDates(tsEndDate, itemEnd) < 0) {
        itemEnd = tsEndDate;
      }
      
      double itemUnits = dateMgr.getValueByDate(itemStart);
      double itemDrtn;
      
      // A bucket that starts before the activity counts only time from activity start.
      if (PrmDateUtil.compareTwoDates(itemStart, activityStart) < 0) {
        itemDrtn =
          CalendarUtil.getDuration(calendar, activityStart, itemEnd).doubleValue();
      }
      else {
        itemDrtn =
          CalendarUtil.getDuration(calendar, itemStart, itemEnd).doubleValue();
      }
      
      if (DoubleType.GT(itemDrtn, 0.0)) {
        if (DoubleType.NE(tsBucketUnits, 0.0)) {
          dateMgr.setValueByDate(itemStart, itemUnits * nvFactor);
        }
        else {
          dateMgr.setValueByDate(itemStart, itemDrtn * nvFactor);
        }
      }
      
      itemStart = itemNext;
    } // for each bucket in the range
    
    // The total changes by the difference between the new range value and the units it replaced.
    setTotalUnits(totalUnits + value - tsBucketUnits);
    
    // Zeroing a range can leave empty buckets at either end, so the start and end dates are shrunk
    // to the remaining non-zero buckets.
    if (DoubleType.EQ(value, 0.0)) {
      refreshDateRange();  // Trim new E/F dates
    }
  }


  /**
   * Set value for timescale bucket.
   * @param tsStartDate Start date of the bucket.
   * @param tsEndDate End date of the bucket.
   * @param value Value to set to the bucket.
   */
  public void setTimescaleBucketValue(Date tsStartDate,
      Date tsEndDate, double value)
      throws PhoenixException {
      
    // The start or end date passed to this method
    //   might not be at the bucket start date.
    //   So check and use the bucket start date instead.
    if (bucketType == SpreadBucketType.SBT_WEEK
        || bucketType == SpreadBucketType.SBT_MONTH) {
      // For week and month buckets a partial start is moved forward to the next boundary and a
      // partial end is moved out to the end of its bucket, so edits always cover whole buckets.
      Date spreadUnitStart =
        bucketDates.getBucketStart(tsStartDate, bucketType);
      if (PrmDateUtil.compareTwoDates(spreadUnitStart, tsStartDate) < 0) {
        tsStartDate =
          bucketDates.getNextBucketStart(spreadUnitStart, bucketType);
      }
      else {
        tsStartDate = spreadUnitStart;
      }
      spreadUnitStart =
        bucketDates.getBucketStart(tsEndDate, bucketType);
      if (PrmDateUtil.compareTwoDates(spreadUnitStart, tsEndDate) < 0) {
        tsEndDate =
          bucketDates.getNextBucketStart(spreadUnitStart, bucketType);
      }
    }
    
    // Reject non-zero edits on non-working time
    double tsBucketDrtn = CalendarUtil.getDuration(
        calendar, tsStartDate, tsEndDate).doubleValue();
    // Zero on non-working time is allowed so clearing still works.
    if (DoubleType.LE(tsBucketDrtn, 0.0) && DoubleType.NE(value, 0.0)) {
      String sError =
        localizer.getFormattedLocalString(
            "err.editbucketonnonworkingtime",
            new Object[]{tsStartDate, tsEndDate});
      throw new BusinessRuleException(sError);
    }
    if (PrmDateUtil.compareTwoDates(tsEndDate, activityStart) <= 0) {
      if (DoubleType.NE(value, 0.0)) {
        String sError =
          localizer.getLocalString(
              "err.editbucketbeforeactivitystart");
        throw new BusinessRuleException(sError);
      }
      else {
        return;
      }
    }
    if (DoubleType.EQ(value, 0.0)) {
      setRangeValue(tsStartDate, tsEndDate, 0.0);
      return;
    }
    // With no buckets stored, a later edit becomes the profile range so the leading gap is not
    // counted.
    if (dateMgr.getCount() == 0
        // No buckets yet: start the profile at the edited bucket
        && PrmDateUtil.compareTwoDates(startDate, tsStartDate) < 0) {
      startDate = tsStartDate;
      endDate = tsEndDate;
    }
    setRangeValue(tsStartDate, tsEndDate, value);
    Date newStartDate = startDate;
    Date newEndDate = endDate;
    
    // A range with no working duration is replaced by the edited bucket.
    if (DoubleType.LE(
          CalendarUtil.getDuration(calendar, startDate, endDate), 0.0)) {
      
      startDate = tsStartDate;
      newStartDate = tsStartDate;
      newEndDate = tsEndDate;
      
      endDate = newEndDate;
    }
    else {
      // An edit before the current range moves the start back, but not before activity start.
      if (PrmDateUtil.compareTwoDates(tsEndDate, startDate) <= 0) {
        if (PrmDateUtil.compareTwoDates(tsStartDate, activityStart) < 0) {
          newStartDate = activityStart;
        }
        else {
          newStartDate = tsStartDate;
        }
        startDate = newStartDate;
      }
      // An edit at or after the current end extends the end; a zero-length range also takes the
      // edit's start.
      if (PrmDateUtil.compareTwoDates(tsStartDate, endDate) >= 0) {
        if (PrmDateUtil.compareTwoDates(startDate, endDate) == 0) {
          newStartDate = tsStartDate;
          startDate = newStartDate;
        }
        newEndDate = tsEndDate;
        endDate = newEndDate;
      }
    }
    setStartDate(newStartDate);
    setEndDate(newEndDate);
  }


  /**
   * Synchronizes current start/end dates of E/F with the
   * non-zero buckets of the profile, if nonzero units are found.
   * Otherwise sets start & end dates to activity start date.
   */
  private void refreshDateRange() throws PhoenixException {
    
    double cumDrtn = 0.0;
    double cumUnits = 0.0;
    double cumUPT = 0.0;
    Date nzStartDate = null;
    Date nzEndDate = null;
    Date itemEnd;
    for (Date itemStart = bucketDates.getBucketStart(startDate, bucketType);
        PrmDateUtil.compareTwoDates(itemStart, endDate) < 0;
         itemStart = itemEnd) {
      // getBucketEnd is used here, unlike the other walks, and the loop advances to itemEnd, so
      // the two bucket methods must agree on boundaries.
      itemEnd = bucketDates.getBucketEnd(itemStart, bucketType);
      if (PrmDateUtil.compareTwoDates(endDate, itemEnd) < 0) {
        itemEnd = endDate;
      }
      double itemUnits = dateMgr.getValueByDate(itemStart);
      if (DoubleType.NE(itemUnits, 0.0)) {
        // The run accumulators reset at the first non-zero bucket.
        if (nzStartDate == null) {
          nzStartDate = itemStart;
          cumUnits = 0.0;
          cumDrtn = 0.0;
          cumUPT = 0.0;
        }
        nzEndDate = itemEnd;
      }
      double itemDrtn = getBucketDuration(itemStart, itemEnd);
      if (DoubleType.GT(itemDrtn, 0.0)) {
        double itemUPT = itemUnits / itemDrtn;
        if (DoubleType.EQ(cumUPT, itemUPT)) {
          cumUnits += itemUnits;
          cumDrtn += itemDrtn;
        }
        else {
          cumUnits = itemUnits;
          cumDrtn = itemDrtn;
          cumUPT = itemUPT;
        }
      }
    } // for each bucket
    
    Date newStartDate = startDate;
    Date newEndDate = endDate;

    // With no non-zero bucket the range collapses to the activity start. nzStartDate and nzEndDate
    // are set together, so both checks agree.
    if (nzStartDate == null) {
      // No non-zero units: reset to activity start date.
      newStartDate = activityStart;
      newEndDate = activityStart;
      
    }
    else if (PrmDateUtil.compareTwoDates(nzStartDate, startDate) < 0) {
      newStartDate = startDate;
    }
    else {
      newStartDate = nzStartDate;
    }
    
    if (nzEndDate == null) {
      // No non-zero units: reset to activity start date.
      newStartDate = activityStart;
      newEndDate = activityStart;
    }
    else if (PrmDateUtil.compareTwoDates(nzEndDate, endDate) > 0) {
      newEndDate = endDate;
    }
    else {
      newEndDate = nzEndDate;
    }
    
    setStartDate(newStartDate);
    setEndDate(newEndDate);
  }


  /**
   * @return Compacted string profile of "units:duration" entries,
   * without leading zero buckets.
   */
  public String getProfileString() throws PhoenixException {

    if (calendar == null) {
      return "";
    }
    if (startDate == null || endDate == null) {
      return "";
    }

    StringBuilder sbProfile = new StringBuilder();
    boolean leadingZeroBucketsRemoved = false;
    
    double cumDrtn = 0.0;
    double cumUnits = 0.0;
    double cumUPT = 0.0;

    // Buckets with equal units per time are merged into one entry.
    for (Date itemStart = bucketDates.getBucketStart(startDate, bucketType);
         PrmDateUtil.compareTwoDates(itemStart, endDate) < 0;
         ) {

      Date itemEnd =
        bucketDates.getNextBucketStart(itemStart, bucketType);
      if (PrmDateUtil.compareTwoDates(endDate, itemEnd) < 0) {
        itemEnd = endDate;
      }
      
      double itemUnits = dateMgr.getValueByDate(itemStart);
      double itemDrtn = getBucketDuration(itemStart, itemEnd);
      itemStart = itemEnd;
      // itemStart has already advanced, so continue moves safely to the next bucket. Trailing zero
      // buckets are kept and merged as zero-rate runs.
      if (!leadingZeroBucketsRemoved) {
        // Exclude leading 0s in profile
        if (DoubleType.EQ(itemUnits, 0.0)) {
          continue;
        }
        leadingZeroBucketsRemoved = true;
      }
      
      if (DoubleType.GT(itemDrtn, 0.0)) {
        double itemUPT = itemUnits / itemDrtn;
        if (DoubleType.EQ(cumUPT, itemUPT)) {
          cumUnits += itemUnits;
          cumDrtn += itemDrtn;
        }
        else {
          // Runs are written only when the rate changes; the first call receives an empty run with
          // zero duration, which appendProfileEntry skips.
          appendProfileEntry(sbProfile, cumUnits, cumDrtn);
          cumUnits = itemUnits;
          cumDrtn = itemDrtn;
          cumUPT = itemUPT;
        }
      }
    } // for each bucket
    // The final run has no following change, so it is flushed here.
    appendProfileEntry(sbProfile, cumUnits, cumDrtn);
    return sbProfile.toString();
  }


  private void setStartDate(Date startDate) {
    this.startDate = startDate;
  }


  private void setEndDate(Date endDate) {
    this.endDate = endDate;
  }


  private void setTotalUnits(double totalUnits) {
    this.totalUnits = totalUnits;
  }


  /**
   * Returns the start date moved to the next working start date.
   */
  public Date getStartDate() throws PhoenixException {

    return CalendarUtil.getNextWorkingStartDate(calendar, startDate);
  }

  /**
   * Returns the end date adjusted to the previous working finish,
   * never before the adjusted start date.
   */
  public Date getEndDate() throws PhoenixException {
    // Adjust start and end dates for working period
    startDate = CalendarUtil.getNextWorkingStartDate(calendar, startDate);
    endDate =  CalendarUtil.getPrevWorkingFinishDate(calendar, endDate);
    // If the snapped end falls before the snapped start, as in a range that lies wholly in
    // non-working time, both end up equal.
    if (endDate.before(startDate)) {
      endDate = startDate;
    }
    return endDate;
  }


  public double getTotalUnits() {
    return totalUnits;
  }
}
