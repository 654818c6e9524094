/*
 * Formats a date as a localized month-and-year header by filling the txt.month_year template with
 * the locale's short month name and the year. A null date gives an empty string.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.formatters;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class DateMonthHeaderFormatter extends DateHeaderFormatter
{
   public DateMonthHeaderFormatter() { }
   
   @Override
   public String format(Date dateToFormat)
   {
      if (dateToFormat == null) { return ""; }

      DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
      String[] sMonthNames = dateFormatSymbols.getShortMonths();

      Calendar cal = Calendar.getInstance();
      cal.setTime(dateToFormat);
      // Calendar.MONTH is zero-based, matching the getShortMonths array, so a March date gives
      // index 2 and that entry's short name.
      int iMonthIndex = cal.get(Calendar.MONTH);
      
      String[] params = {sMonthNames[iMonthIndex], String.valueOf(cal.get(Calendar.YEAR))};

      return RsrcPlanApplicationFactory.getInstance().getLocalizer()
            .getFormattedLocalString("txt.month_year", params);
   }

}
