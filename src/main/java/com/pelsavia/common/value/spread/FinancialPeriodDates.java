package com.pelsavia.common.value.spread;

import com.pelsavia.common.util.CalendarPool;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class defines start and end date for processing of financial period type
 * spread.
 * <p>
 * The start date is inclusive. The end date passed to the constructor is
 * inclusive and is kept internally as an exclusive end date.
 * 
 * @see TimePhasedDataManager
 */
public class FinancialPeriodDates implements Serializable, Cloneable {
	private static final long serialVersionUID = -6043522867985473143L;

	private Date m_startDate;

	private Date m_endDate;

	/**
	 * Constructor that takes in the starting and ending date for a financial
	 * period. The start is incusive, as is the end date. In internals, the
	 * inclusive end date is converted into exclusive end date.
	 * 
	 * @param start
	 *            the start date of the financial period, inclusive
	 * @param end
	 *            the end date of the financial period, Note this end date is
	 *            inclusive
	 */
	public FinancialPeriodDates(Date start, Date end) {
		m_startDate = start;

		// we convert the inclusive end date into an exclusive one, for internal
		// use.
		CalendarPool calendarPool = CalendarPool.getCalendarPool();
		// The calendar is taken from the shared pool and must be pushed back after use. Adding one
		// day turns the inclusive end into an exclusive one, so an end of the 31st is stored as
		// the 1st of the next month.
		Calendar endCal = calendarPool.pop();
		endCal.setTime(end);
		endCal.add(Calendar.DATE, 1);
		m_endDate = endCal.getTime();
		calendarPool.push(endCal);
	}

	/**
	 * Clone method, deep copies the date components.
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Both dates come back as copies from the getters, so the clone shares no Date with the
		// original.
		FinancialPeriodDates clone = (FinancialPeriodDates) super.clone();
		clone.m_startDate = getStartDate();
		clone.m_endDate = getEndDate();
		return clone;
	}

	/**
	 * Gets the start date of the financial period. The start date is closed.
	 * 
	 * @return the start date (closed)
	 */
	public Date getStartDate() {
		return (Date) m_startDate.clone();
	}

	/**
	 * Gets the end date of the financial period as kept internally, that is
	 * one day after the inclusive end date passed to the constructor.
	 * 
	 * @return the end date (open and exclusive)
	 */
	public Date getEndDate() {
		return (Date) m_endDate.clone();
	}

	/**
	 * Util to show both start and end date
	 * 
	 * @return the date strings for this financial period
	 */
	@Override
	public String toString() {
		DateFormat df = DateFormat.getInstance();

		// This prints the stored exclusive end, which is one day after the end passed to the
		// constructor.
		return "FinancialPeriodDates[" + df.format(m_startDate) + " - "
				+ df.format(m_endDate) + "]";
	}

}
