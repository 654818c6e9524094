/*
 * Checks that financial-period bucket lookups return consistent boundaries while walking bucket by
 * bucket from early October 2006 to September 2008. Before each test the bucket-date object gets
 * the ten periods built by getFinancialPeriodDates. Each test steps from one bucket's end to the
 * next and compares the start, end, previous-start and next-start results. The first test also
 * checks each length against finPrdDrtn, and the other two repeat the lookups for a random point
 * inside the bucket. Calendars are borrowed from a shared pool and pushed back after use.
 */
package com.pelsavia.common.value;

import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.spread.FinancialPeriodDates;
import com.pelsavia.common.value.spread.SpreadBucketDates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SpreadBucketDatesTest {

	
	private SpreadBucketDates spreadDates = null;
	
	private CalendarPool calendarPool = CalendarPool.getCalendarPool();
	
	/**
	 * Expected bucket lengths in days, in walk order. The period lengths from
	 * getFinancialPeriodDates appear in order, and the values between them add up to the gap after
	 * each period: 2+30+31+6 = 69, 20+31+23 = 74, 5+30+1 = 36, 23+30+31+11 = 95.
	 */
	private int[] finPrdDrtn = {31, 11, 23, 28, 39, 20, 28, 2, 30, 31, 6, 
		4, 20, 31, 23, 3, 5, 30, 1, 7, 23, 30, 31, 11, 42, 120, 9, 31, 31, 30};

	@Before
	public void setUp() throws Exception {
		spreadDates = new SpreadBucketDates(1);
		spreadDates.setFinancialPeriodDates(getFinancialPeriodDates());
	}

	@Test
	public void testDateInFinancialPeriod(){
		
		Calendar cal = calendarPool.pop(); 
		cal.set(2006, Calendar.OCTOBER, 4);
		Date date = cal.getTime();

		Calendar cal2 = calendarPool.pop(); 
		cal2.set(2008, Calendar.SEPTEMBER, 1);
		Date end = cal2.getTime();
		calendarPool.push(cal2);

		int index = 0;

		Date savedPrevStart = null;

		// for each bucket, check its length in days and that it links to the next and previous buckets
		while (date.before(end)){
			
			Date start = spreadDates.getBucketStart(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date end2 = spreadDates.getBucketEnd(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date prevDate = spreadDates.getPreviousBucketStart(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date nextDate = spreadDates.getNextBucketStart(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			
			// Rounding to whole days absorbs spans that are an hour short or long because they
			// cross a daylight-saving change in the default time zone.
			long drtn = Math.round(((end2.getTime() - start.getTime()) / 24d / 3600 / 1000));
			Assert.assertEquals(drtn, finPrdDrtn[index++]);
			// Each bucket's end must equal the next bucket's start, so buckets neither overlap nor
			// leave gaps; the walk then resumes from that end.
			Assert.assertEquals(end2, nextDate);
			// On the first pass no earlier bucket has been seen, so the previous-start check
			// begins with the second bucket.
			if (savedPrevStart != null){
				Assert.assertEquals(savedPrevStart, prevDate);
			}
			date = end2;
			savedPrevStart = (Date) start.clone();
		}
		calendarPool.push(cal);
	}

	
	@Test
	public void testGetBucketDates(){
		
		Calendar cal = calendarPool.pop(); 
		cal.set(2006, Calendar.OCTOBER, 4);
		Date date = cal.getTime();

		Calendar cal2 = calendarPool.pop(); 
		cal2.set(2008, Calendar.SEPTEMBER, 1);
		Date end = cal2.getTime();
		calendarPool.push(cal2);


		Date savedPrevStart = null;

		while (date.before(end)){

			Date start = spreadDates.getBucketStart(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date end2 = spreadDates.getBucketEnd(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			// get random hour offset
			int amt = (int) Math.floor(Math.random() * (end2.getTime() - start.getTime()) / 3600d);
			// The millisecond span divided by 3600 is hours times 1000, so dividing by 2000 and
			// adding 1 gives 1 hour up to about half the bucket; for a 2-day bucket, 172800000 ms
			// gives at most 47999 / 2000 + 1 = 24 hours.
			amt = amt / 2000 + 1;
			Calendar c2 = calendarPool.pop();
			c2.setTime(start);
			c2.add(Calendar.HOUR, amt);
			Date date3 = c2.getTime();
			calendarPool.push(c2);


			// test the bucket dates for a date offset from the bucket start
			Date start1 = spreadDates.getBucketStart(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date end1 = spreadDates.getBucketEnd(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date prevDate = spreadDates.getPreviousBucketStart(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date nextDate = spreadDates.getNextBucketStart(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);

			Assert.assertEquals(start1, start);
			Assert.assertEquals(end1, end2);
			Assert.assertEquals(nextDate, end2);
			if (savedPrevStart != null){
				Assert.assertEquals(prevDate, savedPrevStart);
			}
			
			date = end2;
			savedPrevStart = (Date) start.clone();
		}
		
		calendarPool.push(cal);

	}

	@Test
	public void testGetBucketDates2(){
		
		Calendar cal = calendarPool.pop(); 
		cal.set(2006, Calendar.OCTOBER, 4);
		Date date = cal.getTime();

		Calendar cal2 = calendarPool.pop(); 
		cal2.set(2008, Calendar.SEPTEMBER, 1);
		Date end = cal2.getTime();
		calendarPool.push(cal2);


		Date savedPrevStart = null;

		while (date.before(end)){

			Date start = spreadDates.getBucketStart(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date end2 = spreadDates.getBucketEnd(date, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			// get random hour offset
			int amt = (int) Math.floor(Math.random() * (end2.getTime() - start.getTime()) / 3600d);
			amt = amt / 2000 + 1;
			Calendar c2 = calendarPool.pop();
			c2.setTime(end2);
			// Stepping back from the end by at most about half the bucket keeps date3 inside the
			// same bucket, so its lookups must match those made for the bucket's start.
			c2.add(Calendar.HOUR, -amt);
			Date date3 = c2.getTime();
			calendarPool.push(c2);


			// test the bucket dates for a date offset back from the bucket end
			Date start1 = spreadDates.getBucketStart(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date end1 = spreadDates.getBucketEnd(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date prevDate = spreadDates.getPreviousBucketStart(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);
			Date nextDate = spreadDates.getNextBucketStart(date3, SpreadBucketType.SBT_FINANCIAL_PERIOD);

			Assert.assertEquals(start1, start);
			Assert.assertEquals(end1, end2);
			Assert.assertEquals(nextDate, end2);
			if (savedPrevStart != null){
				Assert.assertEquals(prevDate, savedPrevStart);
			}
			
			date = end2;
			savedPrevStart = (Date) start.clone();
		}
		
		calendarPool.push(cal);

	}

	
	
	private List<FinancialPeriodDates> getFinancialPeriodDates(){

		// financial periods
		int [] finDrtn = { 23, 28, 39, 20, 28, 4, 3, 7, 42, 120 };
		// days from end of one period to start of next
		int [] skipDrtn = { 0, 0, 0, 0, 69, 74, 36, 95, 0, 0};

		List<FinancialPeriodDates> list = new ArrayList<FinancialPeriodDates>();

		Calendar cal = calendarPool.pop(); 
		// Periods start at midnight with milliseconds cleared, so their boundaries fall exactly on
		// day starts.
		cal.set(2006, Calendar.NOVEMBER, 12, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);

		try {

			for (int i = 0; i < finDrtn.length; i++){

				Date start = cal.getTime();
				// move to the last day of the period
				cal.add(Calendar.DATE, finDrtn[i] - 1);
				Date end = cal.getTime();
				// add the period
				list.add(new FinancialPeriodDates(start, end));
				// The stored end is the period's last day; adding one day and then any gap moves
				// the calendar to the next period's start.
				cal.add(Calendar.DATE, 1);
				if (skipDrtn[i] > 0){
					cal.add(Calendar.DATE, skipDrtn[i]);
				}
			}
			calendarPool.push(cal);
		} catch (Exception e) {
			
		}

		return list;
	}

}
