/*
 * Supplies fixed hour counts: 8 per day, while the week, month and year values equal 24 hours
 * times 7, 30 and 365 days.
 */
package com.pelsavia.common.bo;

public class FullTimeHoursPerPeriod implements HoursPerPeriod {

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerDay
	*/
	@Override
	public double getHoursPerDay() {
		return 8.0;
	}

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerMonth
	*/
	@Override
	public double getHoursPerMonth() {
		return 720.0;
	}

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerWeek
	*/
	@Override
	public double getHoursPerWeek() {
		return 168.0;
	}

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerYear
	*/
	@Override
	public double getHoursPerYear() {
				return 8760.0;
	}

}
