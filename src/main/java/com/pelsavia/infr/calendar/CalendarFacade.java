/*
 * Declares calendar operations over work time: totals and maps for a given date or weekday, a
 * weekly total, a continuous flag, work time between two days, and start or finish days computed
 * from a duration. Implementations must be Serializable and any method may throw PhoenixException.
 */
package com.pelsavia.infr.calendar;

import com.pelsavia.PhoenixException;

import java.io.Serializable;
import java.util.Calendar;

/** 
 * CalendarFacade is an interface for miscellaneous calendar operations
 */
public interface CalendarFacade extends Serializable
{
	int getDayWorkTime(Calendar day) throws PhoenixException;

	int getWeekWorkTime(Calendar date) throws PhoenixException;

	WorkTimeMap getDayWorkMap(Calendar day) throws PhoenixException;

	int getDailyWorkTime(int dayOfWeek) throws PhoenixException;

	WorkTimeMap getDailyWorkMap(int dayOfWeek) throws PhoenixException;

	int getWeeklyWorkTime() throws PhoenixException;

	boolean getContinuousFlag() throws PhoenixException;

	/**
	 * Overload over a span from startDay to finishDay, returned as a long unlike the single-day
	 * int form.
	 */
	long getDayWorkTime(Calendar startDay, Calendar finishDay) throws PhoenixException;

	long calculateFinishDay(Calendar startDay, long duration) throws PhoenixException;

	long calculateStartDay(Calendar finishDay, long duration) throws PhoenixException;

	/**
	 * Write counterparts of getDayWorkMap and getDailyWorkMap, keyed the same way by date or by
	 * weekday.
	 */
	void setDayWorkMap(Calendar day, WorkTimeMap workTimeMap) throws PhoenixException;
	
	void setDailyWorkMap(int dayOfWeek, WorkTimeMap workTimeMap) throws PhoenixException;
}
