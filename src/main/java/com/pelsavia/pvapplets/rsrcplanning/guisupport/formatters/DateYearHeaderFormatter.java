/*
 * Formats year column headers as the calendar year of the date, prefixed by two spaces.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.formatters;

import java.util.Calendar;
import java.util.Date;

public class DateYearHeaderFormatter extends DateHeaderFormatter
{
   public DateYearHeaderFormatter() { }
   
   @Override
   public String format(Date p_dateToFormat)
   {
      Calendar cal = Calendar.getInstance();
      cal.setTime(p_dateToFormat);
      return "  " + Integer.toString(cal.get(Calendar.YEAR));
   }
}
