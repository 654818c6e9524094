package com.pelsavia.bo.base.shiftrate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ShiftPeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * <p>
 * Title: ResourceShiftMgr
 * </p>
 * <p>
 * Description: Holds the shift period rate managers of a resource and
 * determines when its rate changes, based on time and shift period
 * </p>
 */

public class ResourceShiftMgr
{
	private String resourceId = null;

	private String shiftId = null;

	private List rateMgrs = null;

	private String rateType = null;

	public ResourceShiftMgr(PTransaction transaction, String resourceId, String rateType) throws PhoenixException
	{
		// Only the first matching Resource row is read; if none is found, rateMgrs stays null, so
		// every method but rateMgrCount will throw on size().
		this.resourceId = resourceId;
		this.rateType = rateType;

		// Get ShiftID from Resource
		Resource[] resource = Resource.load(transaction,
				"ShiftId",
				"ResourceId=" + this.resourceId);
		if (resource != null && resource.length > 0)
		{
			// The list is created even when the shift has no periods, so an empty list here means
			// "resource found, no shift periods" and findPeriodIndex returns -1.
			rateMgrs = new ArrayList();

			if (resource[0].getShiftId() != null)
				shiftId = resource[0].getShiftId().toString();

			// A missing or empty shift id falls through to one manager for rates with no shift
			// period, so a shift-less resource always has exactly one entry.
			if (shiftId != null && shiftId.length() != 0)
			{
				// Get Shift Period Ids from ShiftPeriod table, order by ShiftStartTime in ascending order
				ShiftPeriod[] shiftPeriod = ShiftPeriod.load(transaction,
						"ShiftPeriodId, ShiftStartTime",
						"ShiftId=" + shiftId + " ORDER BY ShiftStartTime");

				// Managers are added in ShiftStartTime order; findPeriodIndex and
				// getNextChangeDate depend on this ascending order.
				if (shiftPeriod != null && shiftPeriod.length > 0)
				{
					String shiftPeriodId = null;
					double shiftStartTime;

					// create an SPRateMgr for each shiftPeriodId
					for (int spIdx = 0; spIdx < shiftPeriod.length; spIdx++)
					{
						shiftPeriodId = shiftPeriod[spIdx].getShiftPeriodId().toString();
						shiftStartTime = shiftPeriod[spIdx].getShiftStartTime();
						SPRateMgr2 rateMgr = new SPRateMgr2(transaction,
								shiftId,
								shiftPeriodId,
								shiftStartTime,
								this.resourceId,
								this.rateType);

						rateMgrs.add(rateMgr);
					}
				}
			}
			else // shift Id is null, then create a rateMgr with shiftPeriodId being null
			{
				SPRateMgr2 rateMgr = new SPRateMgr2(transaction,
						this.shiftId,
						null,  // shiftPeriodId
						0.0,  // shiftStartTime
						this.resourceId,
						this.rateType);

				rateMgrs.add(rateMgr);
			}
		}
	}

	public ResourceShiftMgr(PSessionCommands commands, String resourceId, String rateType) throws PhoenixException
	{
		// Client-side twin of the transaction constructor; both must build the same list of
		// managers in the same order.
		this.resourceId = resourceId;
		this.rateType = rateType;

		// Get ShiftID from Resource
		com.pelsavia.bo.schema.client.Resource[] resource = com.pelsavia.bo.schema.client.Resource.load(commands,
				"ShiftId",
				"ResourceId=" + this.resourceId);
		if (resource != null && resource.length > 0)
		{
			rateMgrs = new ArrayList();

			if (resource[0].getShiftId() != null)
				shiftId = resource[0].getShiftId();

			if (shiftId != null && shiftId.length() != 0)
			{
				// Get Shift Period Ids from ShiftPeriod table, order by ShiftStartTime in ascending order

				com.pelsavia.bo.schema.client.ShiftPeriod[] shiftPeriod = com.pelsavia.bo.schema.client.ShiftPeriod.load(commands,
						"ShiftPeriodId, ShiftStartTime",
						"ShiftId=" + shiftId + " ORDER BY ShiftStartTime");

				if (shiftPeriod != null && shiftPeriod.length > 0)
				{
					String shiftPeriodId = null;
					double shiftStartTime;

					// create an SPRateMgr for each shiftPeriodId
					for (int spIdx = 0; spIdx < shiftPeriod.length; spIdx++)
					{
						shiftPeriodId = shiftPeriod[spIdx].getShiftPeriodId();

						// The client value is boxed and unboxed here; like the server path it is
						// taken as an hour of the day.
						shiftStartTime = new Double(shiftPeriod[spIdx].getShiftStartTime()).doubleValue();

						SPRateMgr2 rateMgr = new SPRateMgr2(commands,
								shiftId,
								shiftPeriodId,
								shiftStartTime,
								this.resourceId,
								this.rateType);

						rateMgrs.add(rateMgr);
					}
				}
			}
			else // shift Id is null, then create a rateMgr with shiftPeriodId being null
			{
				SPRateMgr2 rateMgr = new SPRateMgr2(commands,
						this.shiftId,
						null,  // shiftPeriodId
						0.0,   // shiftStartTime
						this.resourceId,
						this.rateType);

				rateMgrs.add(rateMgr);
			}
		}
	}


	// get how many rateMgrs exist under this resource
    public int rateMgrCount()
    {
    	if (this.rateMgrs == null)
    		return 0;
    	else
    		return this.rateMgrs.size();
    }

	/**
	 * Returns true as soon as any period's next rate date falls before analysisTo, or two periods
	 * give different rates at startTime. A null rateType always gives false.
	 */
	public boolean isRateBefore(Date startTime, Date analysisTo, boolean ignoreVariableSPCost){
		SPRateMgr2 rateMgr = null;
		boolean isBefore = false;
		double rateValue = -1f;

		if(rateType==null)
		{
			return isBefore;
		}

		if (!ignoreVariableSPCost)  {
			for( int i=0; i < rateMgrs.size(); i++)
			{
				rateMgr = (SPRateMgr2) rateMgrs.get(i);
				if (rateMgr!=null)
				{
					Date nextDate = rateMgr.getNextDate(startTime);
					if (nextDate != null && analysisTo != null)
					{
						isBefore = nextDate.before(analysisTo);
					}

					if (isBefore)
						return isBefore;

					// -1 marks "no rate read yet", so a real rate of exactly -1 would be taken as
					// unset and the next manager's value compared against nothing.
					if (rateValue == -1)
					{
						rateValue = rateMgr.getRateItems().getValue(startTime);
						continue;
					}

					if (rateValue != rateMgr.getRateItems().getValue(startTime))
						return true;
				}
			}
		}
		else{
			// With ignoreVariableSPCost only the period holding startTime is checked, so differing
			// rates between periods do not count.
			Date date = getNextRateDate(startTime,true);
			if (date != null && analysisTo != null)
			{
				isBefore = date.before(analysisTo);
			}
		}

		return isBefore;
	}


	// find out which index of the sp spShiftPeriodId array this date belongs to
    // return -1 means no use of shiftPeriodId at all
	// return 0 means only one shiftPeriodId, and the date belongs to that period

	public int findPeriodIndex(Date date)
	{
		// -1 means no periods at all; with a single manager it always covers the whole day and
		// index 0 is returned without reading the hour.
		int idx = -1;
		// there is no shiftPeriod or only one shiftPeriod (meaning the whole day)
		if (this.rateMgrs.size() <= 0)
		{
	    	return idx;
		}
		else if (this.rateMgrs.size() == 1)
		{
			idx = 0;
			return idx;
		}

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Only whole hours are compared: start times are cut to int, so a start of 6.5 acts as 6.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		for (idx = 0; idx < this.rateMgrs.size(); idx ++)
		{
			// Stops at the first period that starts after the date's hour; the period just before
			// it holds the date.
			if ((int) ((SPRateMgr2)this.rateMgrs.get(idx)).getShiftStartTime() > hour)
				break;
		}

		// If no period has started yet that day, the date belongs to the last period, which runs
		// over midnight. For starts {6, 14, 22} and hour 3, index 2 is returned.
		if (idx == 0) // this date belongs to the period of 0:00 - the startTime of the first period
		{
			idx = this.rateMgrs.size() - 1;
		}
		else
		{
			idx--;
		}

		return idx;
	}

	public SPRateMgr2 getRateMgr(int index)
	{
		if(index>=0 && index < rateMgrs.size())
			return (SPRateMgr2) rateMgrs.get(index);
		return null;
	}

	public SPRateMgr2 getRateMgrForDate(Date startTime)
	{
		int index = findPeriodIndex(startTime);
		return getRateMgr(index);
	}

	public Date getNextChangeDate(Date date)
	{
		Date nextChangeDate = null;
	    // there is no shiftPeriod
		if (this.rateMgrs.size() <= 0)
		{
	    	nextChangeDate = null;
		}
		else if (this.rateMgrs.size() == 1) // there is only one shiftPeriod (meaning the whole day)
		{
			// One period covering the whole day never changes, so the far-future date stands for
			// "no change".
			nextChangeDate = new Date(Long.MAX_VALUE);
		}
		else
		{
			int index = findPeriodIndex(date);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int month = calendar.get(Calendar.MONTH);
			int year = calendar.get(Calendar.YEAR);
			// Start of the date's day at midnight, in the default time zone; the period start hour
			// is set on it below.
			Calendar calendarNew = new GregorianCalendar(year, month, day);

			// It's the last one in the array, meaning 23:59 - startTime of the first Period in the next day
			if (index == (this.rateMgrs.size()-1))
			{
				int hour = (int)((SPRateMgr2)this.rateMgrs.get(0)).getShiftStartTime();
				int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
				// In the last period, the next change is the first period's start: tomorrow if the
				// hour is already past it, otherwise later today. For starts {6, 22} and 23:00 it
				// is 06:00 the next day; at 03:00 it is 06:00 today.
				if (hour2 > hour) // belongs to next day too
				{
				  calendarNew.add(Calendar.DAY_OF_MONTH, 1);
				}
			  calendarNew.set(Calendar.HOUR_OF_DAY, hour);
			}
			else // change date is this period's end time
			{
				int hour = (int)((SPRateMgr2)this.rateMgrs.get(index + 1)).getShiftStartTime();
			    calendarNew.set(Calendar.HOUR_OF_DAY, hour);
			}

			nextChangeDate = calendarNew.getTime();
		}

		return nextChangeDate;
	}

	public Date getNextRateDate(Date date, boolean ignoreVariableSPCost)
	{
		// Stays Long.MAX_VALUE when no manager has a later rate date.
		Date nextDate = new Date(Long.MAX_VALUE);
		SPRateMgr2 rateMgr = null;

	    // there is no shiftPeriod
		if (this.rateMgrs.size() <= 0)
		{
	    	return null;
		}

		int startIndex = 0;
		int endIndex = this.rateMgrs.size()-1;

		// When variable shift costs are ignored, only the manager for the date's own period is
		// checked, not the earliest date over all of them.
		if(ignoreVariableSPCost){
			int index = findPeriodIndex(date);
			startIndex = endIndex = index;
		}


		for (int index = startIndex; index <= endIndex; index++)
		{
			rateMgr = (SPRateMgr2) rateMgrs.get(index);
			if (rateMgr!=null)
			{
				Date spRateDate = rateMgr.getNextDate(date);
				if (spRateDate != null && spRateDate.before(nextDate))
				{
					nextDate = spRateDate;
				}
			}
		}

		return nextDate;
	}

	public boolean hasNoValue(Date date){
		boolean hasNoValue = true;
		SPRateMgr2 rateMgr = getRateMgrForDate(date);
		if (rateMgr!=null)
			hasNoValue = rateMgr.getRateItems().getFlag(date);
		return hasNoValue;
	}

	public double getRateValue(Date date){
		double res = 0.0d;
		SPRateMgr2 rateMgr = getRateMgrForDate(date);
		if (rateMgr!=null)
			res = rateMgr.getRateItems().getValue(date);
		return res;
	}

	public String toString()
	{
		StringBuilder strBuilder = new StringBuilder(64);
		SPRateMgr2 rateMgr = null;

		strBuilder.append(">>>> ResourceShiftMgr Content: >>>>> \n");
		strBuilder.append("ResourceId = ").append(this.resourceId).append("\n");
		strBuilder.append("ShiftId = ").append(this.shiftId).append("\n");
		strBuilder.append("RateType = ").append(this.rateType).append("\n");
		// rateMgrs is null when the resource was not found, and this line then throws.
		strBuilder.append("SPRateMgrs = ").append(this.rateMgrs.size()).append("\n");
		for (int i = 0; i < this.rateMgrs.size(); i++)
		{
			rateMgr = (SPRateMgr2)this.rateMgrs.get(i);
			strBuilder.append("SPRateMgr ").append(i).append(": \n");
			strBuilder.append( rateMgr.toString() );
		}

		strBuilder.append("<<<< ResourceShiftMgr <<<< \n");

		return strBuilder.toString();
	}


}
