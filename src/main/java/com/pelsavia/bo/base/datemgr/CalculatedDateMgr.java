package com.pelsavia.bo.base.datemgr;

import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.common.value.SpreadBucketType;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * A DateMgr object whose values have been computed by a combination of one or
 * more DateMgr objects.
 * <p>
 * Since CalculatedDateMgrs can be computed, a CalculatedDateMgr can be just a
 * place holder for information.  In other words, all values are not
 * necessarily populated.
 */
public class CalculatedDateMgr
   extends AbstractDateMgr
   implements Serializable
{  

   /**
    * Create an Empty CalculatedDateMgr.  Call this constructor when creating
    * DateMgr information from non user input.
    *
    * @param weekStart Start day for a week.
    * @param id the id of this DateMgr.
    * @param name the name of this DateMgr.
    * @param customInterval this should be passed in as null or emptyString when not from
    * user input.
    * @param unitType this should be passed in as null or emptyString when not from
    * user input.
    * @param unitAbbrev this should be passed in as null or emptyString when not from
    * user input.
    */
   CalculatedDateMgr(int weekStart, String id, String name,
                     String customInterval, String unitType, String unitAbbrev)
   {
      super(weekStart, id, name, customInterval, unitType, unitAbbrev);
   }


   /**
    * Return a shallow clone of this AbstractDateMgr object.
    *
    * @return a shallow clone of this AbstractDateMgr object.
    */
   
   public Object clone()
   {
      return super.clone();
   }

   @Override
   public void addDateMgr(DateMgr mgr, boolean subtract)
   {
      // A null mgr leaves this object unchanged, including its unit type.
      if (mgr != null)
      {
         int size = mgr.getCount();
         for (int i = 0; i < size; i++)
         {
            // Before adding, subtracting must find time value: 
            int index = findDateItem(mgr.getDate(i), 3);
            if (!subtract)
               setValue(index, getValue(index) + mgr.getValue(i));
            else
               setValue(index, getValue(index) - mgr.getValue(i));
         }
      
         // Set the unit type properties.
         String srcType = getUnitType();
         String mgrType = mgr.getUnitType();
         // An empty or null own unit type takes the other manager's type and abbreviation, so the
         // first operand decides the units.
         if (srcType == null || srcType.equals(""))
         {
            setUnitType(mgrType);
            setUnitAbbrev(mgr.getUnitAbbrev());
         }
         else if (mgrType != null && !mgrType.equals(""))
         {
            // If the unit types differ, or either of them is "1" - unit -
            // the result becomes an expression ("2") without an abbreviation.
            if (!srcType.equals(mgrType) || (srcType.equals("1")  ||  mgrType.equals("1")))
            {
               setUnitType("2");
               setUnitAbbrev(null);
            }
         }
      }
   }

   public Date getBucketStart(Date date, SpreadBucketType iBucketType)
   {
      return addBuckets(date, iBucketType, 0);
   }

   public Date getNextBucketStart(Date date, SpreadBucketType iBucketType)
   {
      return addBuckets(date, iBucketType, 1);
   }

   /** Calendar buckets have no time part to ignore, so this is the next bucket start. */
   public Date getNextBucketStartDate(Date date, SpreadBucketType iBucketType)
   {
      return addBuckets(date, iBucketType, 1);
   }

   public Date getPrevBucketStart(Date date, SpreadBucketType iBucketType)
   {
      return addBuckets(date, iBucketType, -1);
   }

   public Date getNextNumBucketStart(Date date, SpreadBucketType iBucketType, int iNum)
   {
      return addBuckets(date, iBucketType, iNum);
   }

   /**
    * Start of the calendar bucket holding date, moved by iNum buckets; weeks begin on weekStart,
    * and day, none and financial-period types count in days.
    */
   private Date addBuckets(Date date, SpreadBucketType iBucketType, int iNum)
   {
      if (date == null)
      {
         return null;
      }
      CalendarPool calendarPool = CalendarPool.getCalendarPool();
      Calendar cal = calendarPool.pop();
      try
      {
         cal.setTime(date);
         switch (iBucketType)
         {
            case SBT_HOUR:
               cal.set(Calendar.MINUTE, 0);
               cal.set(Calendar.SECOND, 0);
               cal.set(Calendar.MILLISECOND, 0);
               cal.add(Calendar.HOUR_OF_DAY, iNum);
               break;
            case SBT_WEEK:
               CalendarUtil.rollBackToBeginningOfWeek(cal, weekStart);
               cal.add(Calendar.DAY_OF_MONTH, 7 * iNum);
               break;
            case SBT_MONTH:
               CalendarUtil.rollBackToBeginningOfMonth(cal);
               cal.add(Calendar.MONTH, iNum);
               break;
            case SBT_QUARTER:
               CalendarUtil.rollBackToBeginningOfQuarter(cal);
               cal.add(Calendar.MONTH, 3 * iNum);
               break;
            case SBT_YEAR:
               CalendarUtil.rollBackToBeginningOfYear(cal);
               cal.add(Calendar.YEAR, iNum);
               break;
            default:
               CalendarUtil.rollToBeginningOfDay(cal);
               cal.add(Calendar.DAY_OF_MONTH, iNum);
         }
         return cal.getTime();
      }
      finally
      {
         calendarPool.push(cal);
      }
   }
}
