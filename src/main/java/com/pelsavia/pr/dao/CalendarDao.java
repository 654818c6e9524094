/*
 * Calendar data access, adding a lookup of the default global calendar.
 */
package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.Calendar;

public interface CalendarDao extends GenericDao {

	public Calendar loadDefaultGlobalCalendar();
}
