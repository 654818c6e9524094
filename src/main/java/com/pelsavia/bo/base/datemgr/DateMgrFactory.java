/*
 * Creates DateMgr instances and derives re-bucketed copies of existing ones, through one shared
 * instance. The createDateMgr overloads all funnel into the eight-argument version, filling each
 * omitted argument with null; financial-period mode builds a PeriodDateMgr seeded from
 * FinancialPeriodCache, and any other mode builds a CalculatedDateMgr. getDateMgrForBucketType
 * clones the source, clears the clone and refills it, either by summing the source over each
 * bucket or, for financial periods, by copying the source's own entries inside a clamped range.
 * The list helpers find the earliest and latest date across several managers and give them all one
 * unit type.
 */
package com.pelsavia.bo.base.datemgr;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.util.FinancialPeriodCache;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.common.value.SpreadBucketType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DateMgrFactory {

	/**
	 * Created eagerly when the class loads; because the constructor is private, this is the only
	 * instance and getDateMgrFactory always returns it.
	 */
	private static DateMgrFactory instance = new DateMgrFactory();
	public static DateMgrFactory getDateMgrFactory(){
		return instance;
	}
	
	private DateMgrFactory(){
	}
	/**
	 * A null calculation mode fails the financial-period check below, so this overload always
	 * yields a CalculatedDateMgr with a null session.
	 */
	public DateMgr createDateMgr(int iWeekStart){
		return createDateMgr(null, null, iWeekStart, null);
	}
	public DateMgr createDateMgr(PSessionCommands session, SpreadBucketType iCalculationMode, int iWeekStart){
		return createDateMgr(session, iCalculationMode, iWeekStart, null);
	}
	public DateMgr createDateMgr(PSessionCommands session, SpreadBucketType iCalculationMode, int iWeekStart, String sName){
		return createDateMgr(session, iCalculationMode, iWeekStart, sName, null);
	}
	public DateMgr createDateMgr(PSessionCommands session, SpreadBucketType iCalculationMode, int iWeekStart, String sName, String sCustomString){
		return createDateMgr(session, iCalculationMode, iWeekStart, null, sName, sCustomString);
	}
	public DateMgr createDateMgr(PSessionCommands session, SpreadBucketType iCalculationMode, int iWeekStart, String sId, String sName, String sCustomString){
		return createDateMgr(session, iCalculationMode, iWeekStart, sId, sName, sCustomString, null);
	}
    public DateMgr createDateMgr(PSessionCommands session, SpreadBucketType iCalculationMode,
            int iWeekStart, String sId, String sName, String sCustomString, String sUnitType)
    {
        return createDateMgr(session,iCalculationMode,iWeekStart,sId, sName, sCustomString, sUnitType, null);
    }
    public DateMgr createDateMgr(PSessionCommands session, SpreadBucketType iCalculationMode,
            int iWeekStart, String sId, String sName, String sCustomString, String sUnitType, String sUnitAbbrev)
    {
        DateMgr dmReturnMe;
        // Only SBT_FINANCIAL_PERIOD selects PeriodDateMgr; every other value, null included, falls
        // to CalculatedDateMgr.
        if (iCalculationMode == SpreadBucketType.SBT_FINANCIAL_PERIOD)
        {
            dmReturnMe = new PeriodDateMgr(iWeekStart, sId, sName, sCustomString, sUnitType, sUnitAbbrev);
            List<FinancialPeriod> periods = null;
            try {
				periods = FinancialPeriodCache.getFinancialPeriods(session);
			} catch (Exception e) {
				// fall back to no financial periods if they cannot be loaded
				periods = new ArrayList<>();
			}
            ((PeriodDateMgr)dmReturnMe).setPeriods(periods);
        } else {
            dmReturnMe = new CalculatedDateMgr(iWeekStart, sId, sName, sCustomString, sUnitType, sUnitAbbrev);
        }
        return dmReturnMe;
    }
    
    public DateMgr getDateMgrForBucketType(DateMgr dateMgr, 
                                            SpreadBucketType iBucketType)
    {
        // A null source gives null rather than an exception, and SBT_NONE returns a plain clone
        // with no re-bucketing.
        if (dateMgr == null)
        {
            return null;
        }
        else if (SpreadBucketType.SBT_NONE == iBucketType)
        {
            return (DateMgr) dateMgr.clone();
        }
        // The range defaults to the source's own minimum and maximum dates before delegating to
        // the four-argument version.
        Date startDate = dateMgr.getMinDate();
        Date finishDate = dateMgr.getMaxDate();
        return getDateMgrForBucketType(dateMgr, 
                                       startDate,
                                       finishDate, 
                                       iBucketType);
    }
    
    public DateMgr getDateMgrForBucketType(DateMgr dateMgr, 
                                            Date startDate, 
                                            Date finishDate,
                                            SpreadBucketType iBucketType)
    {
        if (dateMgr == null)
        {
            return null;
        }
        else if (SpreadBucketType.SBT_NONE == iBucketType)
        {
            return (DateMgr) dateMgr.clone();
        }
        else if (SpreadBucketType.SBT_FINANCIAL_PERIOD == iBucketType)
        {
            return getFinancialPeriodDateMgr(dateMgr, 
                                             startDate,
                                             finishDate);
        }
        // Clearing the clone leaves an empty manager of the source's kind, which receives one
        // summed value per bucket.
        DateMgr newDateMgr = (DateMgr)dateMgr.clone();
        newDateMgr.clear();
        
        Date start = dateMgr.getBucketStart(startDate, iBucketType);
        Date end;
        double dValue = 0.0;
        // The comparison is inclusive, so a bucket that starts exactly at finishDate is still
        // summed.
        while (start.getTime() <= finishDate.getTime())
        {
            end = dateMgr.getBucketEnd(start, iBucketType);
            dValue = dateMgr.getDateRangeValue(DateMgr.AGGR_MODE_SUM, 
                                               start, 
                                               end);
            newDateMgr.setValueByDate(start, dValue);
            // Each bucket's end becomes the next bucket's start, so getBucketEnd must return a
            // later date or this loop never ends.
            start = end;
        }
        return newDateMgr;
    }
    
    /**
     * Returns a copy of the given DateMgr restricted to the specified date
     * range.  The range is first constrained to the dates of the DateMgr, and
     * all dates outside of it will not be contained in the output of this
     * method.
     * 
     * @param dateMgr the <code>DateMgr</code>.
     * @param rangeStart the start of the range
     * @param rangeFinish the finish of the range
     * @return a new DateMgr holding the values within the range
     */
    private DateMgr getFinancialPeriodDateMgr(DateMgr dateMgr, 
                                              Date rangeStart, 
                                              Date rangeFinish)
    {
        DateMgr newDateMgr = (DateMgr)dateMgr.clone();
        newDateMgr.clear();

        // An empty source returns the empty clone at once, which also avoids calling getDate(0) on
        // a manager with no entries.
        if (dateMgr.isEmpty())
        {
            return newDateMgr;
        }

        // set up the start and finish dates
        Date startDate = new Date(rangeStart.getTime());
        // Both dates are copies, so the setHours calls below never change the caller's Date
        // objects.
        Date finishDate = new Date(rangeFinish.getTime());
        // Only the hour field is zeroed; minutes and seconds are kept.
        startDate.setHours(0);
        finishDate.setHours(0);
		
		// if range exceeds DateMgr range constrain it by taking the date that is
        // within.
		Date bucketStart = dateMgr.getDate(0);
		// Clamps the range to the source's first and last stored dates. For example, a request
		// starting before the first stored date starts at that first date instead.
		if (startDate.before(bucketStart)) {
		    startDate = bucketStart;
		}
		Date bucketFinish = dateMgr.getDate(dateMgr.getCount() - 1);
		if (finishDate.after(bucketFinish)) {
		    finishDate = bucketFinish;
		}
		
		// get the indices for the start and finish dates
        int startIndex = dateMgr.findDateItem(startDate, 1);
        // Entries from startIndex to endIndex, both inclusive, are copied unchanged with no
        // summing. If startIndex exceeds endIndex, the result stays empty.
        int endIndex = dateMgr.findDateItem(finishDate, 1);
        
        // now fill our new DateMgr
        for (int i = startIndex; i <= endIndex; i++) {
            newDateMgr.setValueByDate(dateMgr.getDate(i), dateMgr.getValue(i));
        }
		return newDateMgr;
	}
    
    public Date getMinDateForDateMgrList(List<DateMgr> list)
    {
        Date result = null;
        if (list != null)
        {
            Date minDate;
            for (Iterator i = list.iterator(); i.hasNext(); )
            {
            	minDate = ((DateMgr)i.next()).getMinDate();
            	// A null result accepts the next date, even a null one, so later non-null dates
            	// still replace it. For example, dates of 5 Jan, null and 2 Jan give 2 Jan.
            	if (result == null || (minDate != null && result.getTime() > minDate.getTime()))
            	{
                    result = minDate;
            	}
            }
        }
        // A null list, an empty list, or a list whose managers all report null falls back to the
        // current time.
        if (result == null)
        {
            result = new Date();
        }
        return result;
    }
    
    public Date getMaxDateForDateMgrList(List<DateMgr> list)
    {
        Date result = null;
        if (list != null)
        {
            Date maxDate;
            for (Iterator i = list.iterator(); i.hasNext(); )
            {
            	maxDate = ((DateMgr)i.next()).getMaxDate();
            	// Mirrors the minimum search with the comparison reversed, so the latest non-null
            	// maximum date wins.
            	if (result == null || (maxDate != null && result.getTime() < maxDate.getTime()))
            	{
                    result = maxDate;
            	}
            }
        }
        if (result == null)
        {
            result = new Date();
        }
        return result;
    }
    
    public void syncUnitTypeForDateMgrList(List<DateMgr> list)
    {
        String defUnitType = null;
        String defUnitAbbrev = null;
        String unitType = null;
        String unitAbbrev = null;
        if (list != null)
        {
            for (Iterator i = list.iterator(); i.hasNext(); )
            {
                DateMgr dateMgr = (DateMgr)i.next();
                unitType = dateMgr.getUnitType();
                unitAbbrev = dateMgr.getUnitAbbrev();
                
                // The first non-empty unit type found fixes the default type, together with that
                // manager's abbreviation, even if the abbreviation is null.
                if ((defUnitType == null || defUnitType.equals("")) && (unitType != null && !unitType.equals("")))
                {
                    defUnitType = unitType;
                    defUnitAbbrev = unitAbbrev;
                }
                else if ((defUnitType != null && !defUnitType.equals("")) 
                        && (unitType != null && !unitType.equals("")))
                {
                    // differing unit types, or unit type "1", fall back to the mixed unit type "2"
                    if (!defUnitType.equals(unitType) || defUnitType.equals("1") 
                            || unitType.equals("1"))
                    {
                        // For example, types "h","h" keep "h" and its first abbreviation; "h","d"
                        // or "1","1" become "2" with a null abbreviation. A lone "1" stays "1",
                        // because this branch needs a second non-empty type.
                        defUnitType = "2";
                        defUnitAbbrev = null;
                    }
                }
                if (defUnitType != null && defUnitType.equals("2"))
                {
                    // Once the mixed type "2" is chosen, no later value can change it, so scanning
                    // stops early.
                    break;
                }
            }
            // Every manager is then overwritten with the chosen type and abbreviation. If none had
            // a non-empty type, all of them receive null.
            for (Iterator i = list.iterator(); i.hasNext(); )
            {
                DateMgr dateMgr = (DateMgr)i.next();
                dateMgr.setUnitType(defUnitType);
                dateMgr.setUnitAbbrev(defUnitAbbrev);
            }
        }
    }
}
