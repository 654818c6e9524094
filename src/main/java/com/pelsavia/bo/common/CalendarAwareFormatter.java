/*
 * Formats values through UserFormatter, but takes hours per day, week, month and year from a
 * calendar HoursPerPeriod when one is set and the UseCalendarTimePeriodsFlag global preference is
 * true. A calendar value of zero or less falls back to the user-formatter value. setHoursPerPeriod
 * can replace or clear the calendar at any time.
 */
package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.bo.HoursPerPeriod;

/**
 * User formatter that uses project/calendar HoursPerPeriod. 
 */
public class CalendarAwareFormatter extends UserFormatter {

	private HoursPerPeriod m_hrsPerPeriod;
	
	public CalendarAwareFormatter(GlobalPreferences globalPreferences, User user, PrmCurrency currency, 
							HoursPerPeriod hrsPerPeriod) 
	{
		super(globalPreferences, user, currency);
		
		m_hrsPerPeriod = hrsPerPeriod;
	}	
	
	public double hoursPerDay() 
		throws PhoenixException
	{	
		// The calendar value is used only if it is positive. For example, a getHoursPerDay of 0
		// returns super.hoursPerDay().
		if(useCalendarHoursPerPeriod() && m_hrsPerPeriod.getHoursPerDay() > 0)				
			return m_hrsPerPeriod.getHoursPerDay();
		else	
			return super.hoursPerDay();
	}	
	
	public double hoursPerWeek() 
		throws PhoenixException
	{	
		if(useCalendarHoursPerPeriod() && m_hrsPerPeriod.getHoursPerWeek() > 0)				
			return m_hrsPerPeriod.getHoursPerWeek();
		else	
			return super.hoursPerWeek();
	}	
	
	public double hoursPerMonth() 
		throws PhoenixException
	{	
		if(useCalendarHoursPerPeriod() && m_hrsPerPeriod.getHoursPerMonth() > 0)				
			return m_hrsPerPeriod.getHoursPerMonth();
		else	
			return super.hoursPerMonth();
	}	
	
	public double hoursPerYear() 
		throws PhoenixException
	{	
		if(useCalendarHoursPerPeriod() && m_hrsPerPeriod.getHoursPerYear() > 0)				
			return m_hrsPerPeriod.getHoursPerYear();
		else	
			return super.hoursPerYear();
	}
	
	private boolean useCalendarHoursPerPeriod() 
			throws PhoenixException { 
		
		// The null check comes first, so the preference is read only when a calendar is set. A
		// PhoenixException from reading the preference propagates to the caller.
		return (m_hrsPerPeriod != null && 
				m_GlobalPref.getRawBoolean(GlobalPreferencesDef.FLD_UseCalendarTimePeriodsFlag));
	}
	
	/**
	 * Sets the HoursPerPeriod to be used for formatting/parsing data
	 * 
	 * @param hrsPerPeriod the hoursPerPeriod
	 */
	public void setHoursPerPeriod(HoursPerPeriod hrsPerPeriod){
		m_hrsPerPeriod = hrsPerPeriod;
	}
}
