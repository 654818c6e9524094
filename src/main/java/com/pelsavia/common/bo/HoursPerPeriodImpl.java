/*
 * Holds four hour counts, one per period, supplied at construction and returned unchanged by the
 * HoursPerPeriod getters; the fields are final, so an instance never changes once built, and it
 * can be serialized with its four doubles.
 */
package com.pelsavia.common.bo;

import java.io.Serializable;

public class HoursPerPeriodImpl implements HoursPerPeriod, Serializable {
	private final double hoursPerDay;
	private final double hoursPerWeek;
	private final double hoursPerMonth;
	private final double hoursPerYear;
	
	/**
	 * Arguments are stored as given with no checks, so zero or negative counts pass straight
	 * through to callers.
	 */
	public HoursPerPeriodImpl(double hrsPerDay, double hrsPerWeek, double hrsPerMonth, double hrsPerYear) {
		hoursPerDay = hrsPerDay;
		hoursPerWeek = hrsPerWeek;
		hoursPerMonth = hrsPerMonth;
		hoursPerYear = hrsPerYear;
	}
	
	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerDay
	*/
	@Override
	public double getHoursPerDay() {
		return hoursPerDay;
	}

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerWeek
	*/
	@Override
	public double getHoursPerWeek() {
		return hoursPerWeek;
	}

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerMonth
	*/
	@Override
	public double getHoursPerMonth() {
		return hoursPerMonth;
	}

	/**
	* @see com.pelsavia.common.bo.HoursPerPeriod#getHoursPerYear
	*/
	@Override
	public double getHoursPerYear() {
		return hoursPerYear;
	}

}
