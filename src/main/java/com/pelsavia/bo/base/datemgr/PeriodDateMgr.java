package com.pelsavia.bo.base.datemgr;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.log.LogFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * PeriodDateMgr is a DateMgr whose buckets are the periods of a financial calendar.
 * <p> The time portion of the dates handled in this class is cleared before they are
 * looked up in this manager.
 */
public class PeriodDateMgr extends AbstractDateMgr implements
  java.io.Serializable, Cloneable
{
  /* package */PeriodDateMgr(int weekStart, String id, String name, String customString, String unitType, String unitAbbrev)
  {
    super(weekStart, id, name, customString, unitType, unitAbbrev);
  }

  /* package */void setPeriods(java.util.List<FinancialPeriod> periods) 
  {
    this.periods = periods;
  }

  public Object clone()
  {
    return super.clone();
  }

  /**
     * Adds the given DateMgr to this DateMgr. The semantics of this method are specific to the
     * date manager type and the extended type of date manager with which it is used.
     * @param mgr The DateMgr to add to this DateMgr.
     * @param bAddOrSubstract If false, it adds to this DateMgr; if true, it substracts from this DateMgr.
     */
  public void addDateMgr(DateMgr mgr, boolean bAddOrSubstract)
  {
    try
    {
      if (mgr != null)
      {
        Date minDate = null;
        Date maxDate = null;

        if (getCount() > 0)
        {
          minDate = getMinDate();
          maxDate = getMaxDate();
        }

        if (mgr.getCount() > 0)
        {
          Date mgrMinDate = mgr.getMinDate();
          Date mgrMaxDate = mgr.getMaxDate();
          // The range to combine runs from the earlier minimum to the later maximum of both
          // managers.
          if (minDate == null || minDate.after(mgrMinDate))
            minDate = mgrMinDate;

          if (maxDate == null || maxDate.before(mgrMaxDate))
            maxDate = mgrMaxDate;
        }

        if (minDate != null && maxDate != null)
        {
          // Both bounds are period indexes, so every period between them gets an item, even when
          // neither manager has a value for it.
          int startIndex = DateMgrUtil.findPeriodIndex(this.periods, minDate);
          int endIndex = DateMgrUtil.findPeriodIndex(this.periods, maxDate);

          for (int i = startIndex; i <= endIndex; i++)
          {
            FinancialPeriod period = periods.get(i);
            Date startDate = (Date)period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
            // Mode 3 makes sure the period start exists as an item before its value is set by
            // index.
            int itemIndex = findDateItem(startDate, 3);
            if (!bAddOrSubstract)
            {
              // getValueByDate uses an exact match, so a date the other manager lacks counts as
              // 0.0.
              setValue(itemIndex, getValueByDate(startDate) +
                       mgr.getValueByDate(startDate));
            }
            else
            {
              setValue(itemIndex, getValueByDate(startDate) -
                       mgr.getValueByDate(startDate));
            }
          }
        }

        String oldUnitType = getUnitType();
        String addedUnitType = mgr.getUnitType();

        // A manager without a unit type takes on the units of the one being added.
        if (oldUnitType == null || oldUnitType.equals(""))
        {
          //end case: adding a mgr with units to a mgr without them
          setUnitType(addedUnitType);
          setUnitAbbrev(mgr.getUnitAbbrev());
        }
        else if (addedUnitType !=
                 null &&
                 !addedUnitType.equals(""))
        {
          // Mixing different units, or either side having "1", sets the type to "2" and clears the
          // abbreviation.
          if (!oldUnitType.equals(addedUnitType) || oldUnitType.equals("1") ||
              addedUnitType.equals("1"))
          {
            //end case: adding a mgr with new units to another mgr with other units
            //properties of the mgr have to change to show that.
            setUnitType("2");
            setUnitAbbrev(null);
          }
        }
      }
    }
    catch (PhoenixException ex)
    {
      LogFactory.getLogger(PeriodDateMgr.class).error(ex);
    }
    return;
  }

  /**
     * This method returns the start of the spread bucket that contains the given date, based on the given bucket type.
     * @param date1 - The date to find the bucket start for
     * @param iBucketType - The type of the bucket
     * @return The start of the bucket.
     */
  public Date getBucketStart(Date date1, SpreadBucketType iBucketType)
  {
    if (date1 == null)
    {
      return null;
    }

    // clone so we do not modify caller's Date
    Date date = new Date(date1.getTime());

    CalendarPool calendarPool = CalendarPool.getCalendarPool();
    Calendar poolCal = calendarPool.pop();
    try
    {
      poolCal.setTime(date);
      // Dates are matched by midnight time, so the time of day is cleared before the lookup.
      poolCal = CalendarUtil.clearTime(poolCal);
      date = poolCal.getTime();
    }
    finally
    {
      CalendarPool.getCalendarPool().push(poolCal);
    }

    // Mode 3 adds the day as a new item when it is absent, so this call can grow the list.
    int curMgrPeriod = findDateItem(date, 3);
    Date perStart = getDate(curMgrPeriod);
    return new Date(perStart.getTime());
  }

  /**
     * This method returns the start of the spread bucket next to the one that contains the given date, based on the given bucket type.
     * @param date - The date to find the next bucket start for
     * @param iBucketType - The type of the bucket
     * @return The start of the next bucket.
     */
  public Date getNextBucketStart(Date date, SpreadBucketType iBucketType)
  {
    Date nextBuckStart = null;

    if (date == null)
    {
      return null;
    }

    Date startDate = getBucketStart(date, iBucketType);

    //convert to a calendar
    CalendarPool calendarPool = CalendarPool.getCalendarPool();
    Calendar result = null;
    try
    {
      result = calendarPool.pop();
      result.setTime(date);
      result = CalendarUtil.clearTime(result);
      date = result.getTime();

      // An exact match is followed by the next item; on a miss, -1 stays, getDate gives null and
      // the cleared date is used.
      int curMgrPeriod = findDateItem(date, 0);
      if (curMgrPeriod != -1)
      {
        curMgrPeriod++;
      }

      Date perStart = getDate(curMgrPeriod);
      if (perStart != null)
      {
        // Got it.
        result.setTime(perStart);
      }
      else
      {
        // Vector boundary exceeded.
        result.setTime(date);
      }
      //make sure this is next interval
      Date nextDate = getBucketStart(result.getTime(), iBucketType);
      // If the chosen date falls in the same bucket, one hour is added so the result differs from
      // the bucket start.
      if (perStart != null && nextDate.getTime() == startDate.getTime())
      {
        //still the same bucket
        result.add(Calendar.HOUR_OF_DAY, 1); //add one hour, make same day.
      }

      nextBuckStart = result.getTime();

    }
    finally
    {
      calendarPool.push(result);
    }
    return nextBuckStart;
  }

  /**
     * This method returns the start of the spread bucket next to the one that contains the given date, based on the given bucket type (without considering the time values).
     * @param date - The date to find the next bucket start for
     * @param iBucketType - The type of the bucket
     * @return The start of the next bucket.
     */
  public Date getNextBucketStartDate(Date date, SpreadBucketType iBucketType)
  {
    if (date == null)
    {
      return null;
    }

    Calendar result = null;
    CalendarPool calendarPool = CalendarPool.getCalendarPool();
    try
    {
      result = new GregorianCalendar();
      result.setTime(date);
      result.set(Calendar.MILLISECOND, 0);
      result.set(Calendar.SECOND, 0);
      result.set(Calendar.MINUTE, 0);
      date = result.getTime();

      // Mode 1 takes the item on or before the date, and its successor is the next bucket start.
      int curMgrPeriod = findDateItem(date, 1);
      if (curMgrPeriod != -1)
      {
        curMgrPeriod++;
      }

      Date perStart = getDate(curMgrPeriod);

      if (perStart != null)
      {
        // Got it.
        result.setTime(perStart);
      }

      return result.getTime();

    }//end of try
    finally
    {
      if (result != null)
        calendarPool.push(result);
    }

  }

  /**
     * This method returns the start of the spread bucket previous to the one that contains the given date, based on the given bucket type.
     * @param date - The date to find the previous bucket start for
     * @param iBucketType - The type of the bucket
     * @return The start of the previous bucket.
     */
  public Date getPrevBucketStart(Date date, SpreadBucketType iBucketType)
  {

    if (date == null)
    {
      return null;
    }

    Date startDate = this.getBucketStart(date, iBucketType);

    Calendar clndr = new GregorianCalendar();
    clndr.setTime(startDate);

    int iDay = clndr.get(Calendar.DAY_OF_MONTH); // day of month
    int iMonth = clndr.get(Calendar.MONTH); // month
    int iYear = clndr.get(Calendar.YEAR); // year

    Calendar result = new GregorianCalendar(iYear, iMonth, iDay);

    int curMgrPeriod = findDateItem(date, 1);

    // The first item has no earlier one, so index 0 is kept and its own date is returned.
    if (curMgrPeriod > 0)
    {
      curMgrPeriod--;
    }

    if (curMgrPeriod >= 0)
    {
      result.setTime(getDate(curMgrPeriod));
      // Got it.
    }
    return result.getTime();
  }

  /**
     * This method returns the start of the spread bucket, specified by the bucket number, from the one that contains the given date,
     * based on the given bucket type.
     * @param date - The date to find the next bucket start for
     * @param iBucketType - The type of the bucket
     * @param iNum - The bucket number
     * @return The start of the next bucket.
     */
  public Date getNextNumBucketStart(Date date, SpreadBucketType iBucketType,
                                    int iNum)
  {
    if (date == null)
    {
      return null;
    }

    // makes sure the bucket containing the date is in the list
    this.getBucketStart(date, iBucketType);

    int curMgrPeriod = findDateItem(date, 1);

    if (curMgrPeriod >= 0)
    {
      curMgrPeriod = curMgrPeriod + iNum;
    }

    // The result is capped at the last item, so a large iNum gives the latest date.
    curMgrPeriod = Math.min(curMgrPeriod, this.getCount() - 1);
    date = getDate(curMgrPeriod);

    return new Date(date.getTime());
  }

  /**
     * This method returns the end of the spread bucket that contains the given date, based on the given bucket type.
     * @param date - The date to find the bucket end for
     * @param iBucketType - The type of the bucket
     * @return The end of the bucket.
     */
  public Date getBucketEnd(Date date, SpreadBucketType iBucketType)
  {
    if (date == null)
    {
      return null;
    }

    Date retDate = null;
    try
    {
      int periodIndex = DateMgrUtil.findPeriodIndex(periods, date);
      FinancialPeriod currentPeriod = periods.get(periodIndex);
      retDate = (Date) currentPeriod.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodEndDate);
    }
    catch (PhoenixException ex)
    {
      // If the period lookup fails, the bucket start is returned as the end.
      retDate = getBucketStart(date, iBucketType);
    }
    return retDate;
  }

  private static final long serialVersionUID = -8110367205435315745L;
  /**
   * Periods are transient, so a deserialized manager has none until setPeriods is called again.
   */
  private transient java.util.List<FinancialPeriod> periods;
}
