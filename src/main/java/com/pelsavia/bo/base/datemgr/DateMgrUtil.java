package com.pelsavia.bo.base.datemgr;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.util.FinancialPeriodCache;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.FormattedSpread;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.log.LogFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateMgrUtil {

	/**
	 * Creates a DateMgr from a Spread
	 * 
	 * @param session the PSessionCommands
	 * @param spread the Spread to convert
	 * @param iFieldIndex the field number to include in the DateMgr
	 * @return a DateMgr that provides the specified field index
	 */
    public static DateMgr getDateMgrFromSpread(PSessionCommands session, Spread spread, int iFieldIndex)
    {
		if (spread == null) {
		    return null;
		}
        DateMgr dateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(
        		session,
        		SpreadBucketType.SBT_DAY, 
        		spread.getStartDayOfWeek());
        Date date;
        double value;
	    // Each spread period is snapped to its day start before it is stored, so two periods on
	    // the same day write to the same key.
	    for (int i = 0; i < spread.getPeriodNum(); i++)
	    {
	        date = spread.getDate(i);
	        value = spread.getValue(i, iFieldIndex);
	        
            date = dateMgr.getBucketStart(date, SpreadBucketType.SBT_DAY);
            dateMgr.setValueByDate(date, value);
	    }
	    
	    return dateMgr;
    }
    
    /**
     * Creates a DateMgr from a Spread
     * 
     * @param session the PSessionCommands
     * @param spread the Spread to convert
     * @param sFieldName the field to include in the DateMgr
     * @return a DateMgr that provides the specified field
     */
    public static DateMgr getDateMgrFromSpread(PSessionCommands session, Spread spread, String sFieldName)
    {
        if (spread == null)
        {
            return null;
        }
        // The index from findField is passed on without any check.
        int iFieldIndex = spread.findField(sFieldName);
        
        return getDateMgrFromSpread(session, spread, iFieldIndex);
    }
    
	/**
	 * Creates a DateMgr from a FormattedSpread
	 * 
	 * @param session the PSessionCommands
	 * @param fsSpread the FormattedSpread to convert
	 * @param iFieldIndex the field number to include in the DateMgr
	 * @return a DateMgr that provides the specified field index
	 */
    public static DateMgr getDateMgrFromFormattedSpread(PSessionCommands session, FormattedSpread fsSpread, int iFieldIndex)
    {
		if (fsSpread == null) {
		    return null;
		}
       
        return getDateMgrFromSpread(session, fsSpread.getSpread(), iFieldIndex);
    }
    
    /**
     * Creates a DateMgr from a FormattedSpread
     * 
     * @param session the PSessionCommands
     * @param fsSpread the FormattedSpread to convert
     * @param sFieldName the field to include in the DateMgr
     * @return a DateMgr that provides the specified field
     */
    public static DateMgr getDateMgrFromFormattedSpread(PSessionCommands session, 
                                                        FormattedSpread fsSpread, String sFieldName)
    {
        if (fsSpread == null)
        {
            return null;
        }
        Spread tmpSpread = fsSpread.getSpread();
        int iFieldIndex = tmpSpread.findField(sFieldName);
       
        return getDateMgrFromSpread(session, tmpSpread, iFieldIndex);
    }

    /**
     * Maps a spread interval mode to its bucket type.
     */
    public static SpreadBucketType modeToBucketType(int mode){
        // Modes 0-1 map to day, 3-4 to month and 7 to financial period; any other value maps to
        // SBT_NONE.
        switch(mode)
        {
        case 0:
        case 1:
            return  SpreadBucketType.SBT_DAY;
        case 2:
            return  SpreadBucketType.SBT_WEEK;
        case 3:
        case 4:
        	return  SpreadBucketType.SBT_MONTH;
        case 5:
        	return  SpreadBucketType.SBT_QUARTER;
        case 6:
        	return  SpreadBucketType.SBT_YEAR;
        case 7:
        	return  SpreadBucketType.SBT_FINANCIAL_PERIOD;
        default:
        	return  SpreadBucketType.SBT_NONE;
        }
    }
    
	/**
	 * Produces one daily value, work hours times rate, for every day from startDate to finishDate
	 * inclusive. Without a calendar, hours stay 0 and every value is 0.
	 */
	public static DateMgr getDateMgrFromRateMgr(
            PSessionCommands session,
			RateMgr rateMgr, 
			Date startDate,
			Date finishDate,
			CalendarFacade clndr) throws PhoenixException {
		
		DateMgr dateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(
    			session,
				SpreadBucketType.SBT_DAY,
				Calendar.SUNDAY);

		Date date;
		double dHours = 0.0D;
		double dValue = 0.0D;
		
		for (date = dateMgr.getBucketStart(startDate,
				SpreadBucketType.SBT_DAY);
		date.getTime() <= finishDate.getTime();
		date = dateMgr.getNextBucketStart(date,
				SpreadBucketType.SBT_DAY))
		{	
			if (clndr != null) {
				dHours = CalendarUtil.getDayWorkDuration(clndr, date).doubleValue();
			}
			dValue = dHours * rateMgr.getValueByDate(date);
			dateMgr.setValueByDate(date, dValue);
		}
		return dateMgr;
	}
	
	public static DateMgr getDateMgrFromRateMgrForBucketType(
	        PSessionCommands session,
	        RateMgr rateMgr,
	        Date startDate,
	        Date finishDate,
	        CalendarFacade clndr,
	        SpreadBucketType iBucketType) throws PhoenixException {
	    return getDateMgrFromRateMgrForBucketType(session, Calendar.SUNDAY, rateMgr, 
	            startDate, finishDate, clndr, iBucketType);
	}
	
	public static DateMgr getDateMgrFromRateMgrForBucketType(
            PSessionCommands session,
            int weekStart,
			RateMgr rateMgr, 
			Date startDate,
			Date finishDate,
			CalendarFacade clndr,
			SpreadBucketType iBucketType) throws PhoenixException {
		
		// Two managers are built: result holds the requested buckets, and dailyDateMgr is used
		// only to step day by day through each bucket.
		DateMgr result = DateMgrFactory.getDateMgrFactory().createDateMgr(session, iBucketType, weekStart);
		
		DateMgr dailyDateMgr = DateMgrFactory.getDateMgrFactory().createDateMgr(session, SpreadBucketType.SBT_DAY, weekStart);

		double dHours = 0.0D;
		double dValue = 0.0D;
		double dRate = 0.0D;
		
		
		// if the bucket type is FIN period and the result period is empty fill
        // it with values
        boolean padded = false;
        // An empty financial-period manager has no buckets to walk. It is filled for the range and
        // padded by one period on each side so the edge buckets resolve, then cut back to the
        // range after the loop.
        if (iBucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD && result.isEmpty())
        {
           fillFinancialPeriods(session, result, startDate, finishDate);  
           padFinancialPeriodBuckets(session, result, 1);
           padded = true;
        }
		Date start = result.getBucketStart(startDate, iBucketType);
		Date end = result.getBucketEnd(finishDate, iBucketType);
		Date bucketStart = start;
		Date bucketEnd;
		Date date;
		
		// Buckets are half-open, [bucketStart, bucketEnd), so each day is counted in exactly one
		// bucket.
		while (bucketStart.getTime() < end.getTime()){
		    
		    bucketEnd = result.getNextBucketStartDate(bucketStart, iBucketType);
		    date = bucketStart;
		    
		    dValue = 0.0D;
		    dHours = 0.0D;
		    
		    // For the last financial period, the next start equals the current start. Stretching
		    // the bucket end to the last period's end lets that period's days be summed.
		    if (iBucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD && bucketStart.getTime() == bucketEnd.getTime()) { //Last financial period bucket: extend it to the end of the last period
		        Date fpEnd = result.getLastFPendDate();
		        if (fpEnd != null) { bucketEnd = fpEnd; }
            }
            
			while (date.getTime() < bucketEnd.getTime()) { //Calculate values for all dates contained in bucket
				dRate = rateMgr.getValueByDate(date);
				// Days with a zero rate skip the calendar lookup, since they add nothing.
				if (dRate != 0.0) {
					if (clndr != null){
						// If clndr is null, dHours stays 0 for the whole bucket, so the bucket sum
						// is 0.
						dHours = CalendarUtil.getDayWorkDuration(clndr, date).doubleValue();
					}
					dValue += dHours * dRate;
				}				
				date = dailyDateMgr.getNextBucketStartDate(date, SpreadBucketType.SBT_DAY);
			}
			result.setValueByDate(bucketStart, dValue);
			// This guards against a bucket that does not advance and would otherwise loop forever.
			if (bucketStart.getTime() == bucketEnd.getTime()) { //Stop loop if the bucket did not advance
			    break;
			} else {
			    bucketStart = bucketEnd;
			}
		}
		if (padded) { //restrict the padded buckets back to the requested range
		    result = DateMgrFactory.getDateMgrFactory().getDateMgrForBucketType(result, startDate, finishDate, iBucketType);
		}
		return result;
	}
	
	public static DateMgr getDateMgrFromRateMgrForMode(
            PSessionCommands session,
            int weekStart,
			RateMgr rateMgr,
			Date startDate, 
			Date finishDate, 
			CalendarFacade clndr, int mode) throws PhoenixException
	{
		return getDateMgrFromRateMgrForBucketType(session, weekStart, rateMgr, startDate, finishDate, 
				clndr, modeToBucketType(mode));
	}

	public static DateMgr getDateMgrFromRateMgrForMode(
            PSessionCommands session,
			RateMgr rateMgr,
			Date startDate, 
			Date finishDate, 
			CalendarFacade clndr, int mode) throws PhoenixException
	{
		return getDateMgrFromRateMgrForMode(session, Calendar.SUNDAY, rateMgr, startDate, finishDate, 
				clndr, mode);
	}
	
	public static DateMgr getDateMgrForMode(int mode, DateMgr dateMgr, Date startDate, Date finishDate)
    {
        return DateMgrFactory.getDateMgrFactory().getDateMgrForBucketType(dateMgr, 
                                                                 startDate, 
                                                                 finishDate, 
                                                                 modeToBucketType(mode));
    }
	
	public static DateMgr getDateMgrForMode(PSessionCommands psession, DateMgr dateMgr, Date startDate, Date finishDate, int mode)
   {
       SpreadBucketType bucketType = modeToBucketType(mode);
	   DateMgr dm = DateMgrFactory.getDateMgrFactory().getDateMgrForBucketType(dateMgr, 
                                                                 startDate, 
                                                                 finishDate, 
                                                                 bucketType);
	   
	   // The resampled financial-period manager can lack periods in which the source had no dates,
	   // so every period in the range is added as a zero bucket.
	   if (SpreadBucketType.SBT_FINANCIAL_PERIOD == bucketType) {
	       // need to create new buckets to fill this spread
	       fillFinancialPeriods(psession, dm, startDate, finishDate);
	   }
	   return dm;
   }
	
	public static PRequestOptions getRequestOptionForMode(int mode) {
	    SpreadParam spCurrentMode = new SpreadParam(modeToBucketType(mode));
	    return new PRequestOptions(PRequestOptionItem.SPREAD_PARAM, spCurrentMode);
	}
    
    public static DateMgr getEmptyDateMgr( PSessionCommands psession, int weekstart, Date start, Date finish, int mode )
    {
        DateMgr mgr = DateMgrFactory.getDateMgrFactory().createDateMgr(psession, SpreadBucketType.fromInt(mode), weekstart);
        return DateMgrUtil.getDateMgrForMode(psession, mgr, start, finish, mode);
    }
    
    /**
     * Returns the index of the first positive value, moved back by bufferSize but not below 0.
     * Example: first positive at 5 with buffer 2 gives 3. With no positive value it returns the
     * last index, which is -1 when the manager is empty.
     */
    public static int findStartBucket(OrderedDateItemList dm, int bufferSize)
    {
        for (int i = 0; i < dm.getCount(); i++)
        {
            if (dm.getValue(i) > 0.0)
            {
                return Math.max(0, i - bufferSize);
            }
        }
        return dm.getCount() - 1;
    }
    
    /**
     * Mirrors findStartBucket: last positive index plus bufferSize, capped at count-1. With no
     * positive value it returns 0.
     */
    public static int findEndBucket(OrderedDateItemList dm, int bufferSize)
    {
        for (int i = dm.getCount() - 1; i >= 0; i--)
        {
            if (dm.getValue(i) > 0.0)
            {
                return Math.min(dm.getCount() - 1, i + bufferSize);
            }
        }
        return 0;
    }
    
    /**
     * Pads a DateMgr with <code>bucketsToAdd</code> empty Dates/Values both
     * before and after the current range.
     */
    public static void padFinancialPeriodBuckets(PSessionCommands commands, DateMgr mgr, int bucketsToAdd)
    {
        try
        {
            int size = mgr.getCount();
            // An empty manager has no range to extend, so nothing is padded.
            if (size > 0)
            {
                // now we want to add a buffer of 'bucketsToAdd' periods to each side of start 
                // and finish (if necessary)
                FinancialPeriod period;
                List financialPeriods = FinancialPeriodCache.getFinancialPeriods(commands);
                Date startDate    = mgr.getDate(0);
                Date finishDate = mgr.getDate(size - 1);
                
                // locations within the period list
                int start = 0;
                int end = financialPeriods.size() - 1;
                
                // the index of the current start and finish FPs
                int iStart = findPeriodIndex(financialPeriods,startDate);
                int iFinish = findPeriodIndex(financialPeriods,finishDate);
                    
                int remaining = bucketsToAdd;
                // Each side gains at most bucketsToAdd periods and stops at the ends of the period
                // list. The start side only moves while iStart > 0, and the finish side only while
                // iFinish < size-1.
                while (remaining-- > 0)
                {
                    if (iStart > start)
                    {
                        iStart --;
                        period = (FinancialPeriod)financialPeriods.get(iStart);
                        startDate  = (Date)period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
                        // adding a zero value has the effect of adding a period
                        mgr.addValueToDate(startDate, 0.0);
                    }
                }
                remaining = bucketsToAdd;
                while (remaining-- > 0)
                {
                    if (iFinish < end)
                    {
                    	iFinish++;
                        period = (FinancialPeriod)financialPeriods.get(iFinish);
                        finishDate  = (Date)period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
                        // adding a zero value has the effect of adding a period
                        mgr.addValueToDate(finishDate, 0.0);
                    }
                }
            }
        } catch (PhoenixException pe) {
            String msg = "Failed appending Financial buckets";
            LogFactory.getLogger(DateMgrUtil.class).error(msg,pe);
        }


    }    
    
    /**
     * Adds up to N empty financial period buckets to the DateMgr, beginning
     * with the period that contains <code>date</code>.
     * 
     * @param commands the PSessionCommands
     * @param date the date whose financial period is the first bucket
     * @param mgr the DateMgr to add the buckets to
     * @param N  the number of buckets to add
     * @return the start dates of the first and the last added period
     */
    public static Date[] padFinancialPeriodToNBuckets(PSessionCommands commands, Date date, DateMgr mgr, int N)
    {
        Date[] dateRange = new Date[2]; // start, finish
        dateRange[0] = date;
        dateRange[1] = date;
        
        try
        {
            FinancialPeriod period;
            List financialPeriods = FinancialPeriodCache.getFinancialPeriods(commands);
            int end = financialPeriods.size() - 1;
        
            // With no periods at all, both returned dates stay equal to the input date.
            if (end < 0)
            {
                return dateRange;
            }
            int index = findPeriodIndex(financialPeriods, date);
            
            int iFinish;
            int iNew = index;
			// The last period in the list, at index end, is never added here. If the date falls in
			// the last period, no bucket is added and iFinish stays at index.
			while (N-- > 0 && iNew < end) {
			    period = (FinancialPeriod)financialPeriods.get(iNew);
                // add a bucket (zero value) this will get us an added line without
                // having to manage the spread object.
                mgr.addValueToDate((Date)period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate), 0.0);
			    iNew++;
			}
            iFinish = Math.max(index, iNew - 1);
            period = (FinancialPeriod)financialPeriods.get(index);
            dateRange[0] = (Date) period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
            period = (FinancialPeriod)financialPeriods.get(iFinish);
            dateRange[1] = (Date) period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
        } catch (PhoenixException pe) {
            String msg = "Failed appending Financial buckets";
            LogFactory.getLogger(DateMgrUtil.class).error(msg,pe);
        }
            
        return dateRange;
    }
    
    /**
     * Fill the DateMgr with all FP dates between start/finish and set the
     * day after the last period's end as its last FP end date.
     * @param commands
     * @param dm
     * @param start
     * @param finish
     */
    public static void fillFinancialPeriods(PSessionCommands commands, DateMgr dm, Date start, Date finish)
    {
        // the approach is to fill all of the values with zero
     
        List fp;
        try
        {
            fp = FinancialPeriodCache.getFinancialPeriods(commands);

            if (fp.isEmpty())
            {
                // do nothing
                return;
            }
            // now figure out where start belongs

            int iStart = findPeriodIndex(fp,start);
            int iFinish = findPeriodIndex(fp,finish);
            FinancialPeriod period = null;
            Date date;
            // Adds a zero bucket at the start of every period from the one holding start through
            // the one holding finish, inclusive.
            for (int i = iStart; i <= iFinish; i++)
            {
                period = (FinancialPeriod)fp.get(i);
                date = (Date)period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
                dm.addValueToDate(date,0.0);
            }
            period = (FinancialPeriod)fp.get(iFinish);
            Date d = (Date)period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodEndDate);
            CalendarPool calPool = CalendarPool.getCalendarPool();
            Calendar cal = calPool.pop();
            cal.setTime(d);
            // The stored last end is the day after the final period's end date, giving an
            // exclusive bound like the other bucket ends.
            cal.add(Calendar.DATE, 1);
            
            dm.setLastFPendDate(cal.getTime());
            // The Calendar is taken from the pool and returned after use. If an exception is
            // thrown between pop and push, it is not returned.
            calPool.push(cal); //Return to pool
        }
        catch (PhoenixException pe)
        {
            String msg = "Failed appending Financial buckets";
            LogFactory.getLogger(DateMgrUtil.class).error(msg,pe);
            
        }

    }
    /**
     * Given a start date, find a date P that occurs prior to or equal to 
     * <code>start</code> such that P.getTime() <= start.getTime().
     * see <code>java.util.Arrays.binarySearch</code> for more information about
     * an issue of this type.
     */
    static int findPeriodIndex(List<FinancialPeriod> fp, Date start) throws PhoenixException
    {
        int sz = fp.size();
        int low = 0;
        int high = sz  - 1;
        int mid = -1;
        // This is a binary search by period start date, so the list must be sorted ascending by
        // start date.
        while (low <= high)
        {
            mid = (low + high) >> 1;
            int result = start.compareTo((Date)fp.get(mid).getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate));
            // break on equal condition
            if (result == 0)
            {
                return mid;
            }
            // downshift if the start date is before the current comparison date
            if (result < 0)
            {
                high = mid -1;
            } else {
                // upshift if the start date is after the current comparison date
                if (result > 0)
                {
                    low = mid+1;
                } 
            }
        }
        
        // if we are here, then we didn't find an exact match.  low now
        // represents the date whose value is higher than start (if it exists),
        // high represents the date whose value is lower than start (if it exists).
        // return the minimum, but never below 0.
        low = Math.max(0,Math.min(low,high));
        return low;
    }
    
}
