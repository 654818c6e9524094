/*
 * Formats a date as a localized quarter header. It picks one of four templates from the quarter
 * the date's month falls in and passes the year as the only template argument. A null date gives
 * an empty string.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.formatters;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;

import java.util.Calendar;
import java.util.Date;

public class DateQtrHeaderFormatter extends DateHeaderFormatter
{
   private static final int QUARTER1 = 0;
   private static final int QUARTER2 = 1;
   private static final int QUARTER3 = 2;
   private static final int QUARTER4 = 3;
   
   public DateQtrHeaderFormatter() { }
   
   @Override
   public String format(Date dateToFormat)
   {
      if (dateToFormat == null) { return ""; }
      Calendar cal = Calendar.getInstance();
      cal.setTime(dateToFormat);
      // Integer division of the zero-based month groups months in threes: May is month 4, and 4 /
      // 3 = 1, which matches QUARTER2 and selects txt.quarter2.
      int iQtr = cal.get(Calendar.MONTH) / 3;
      switch (iQtr)
      {
      case QUARTER1: return RsrcPlanApplicationFactory.getInstance().getLocalizer()
            .getFormattedLocalString("txt.quarter1", new String[]{String.valueOf(cal.get(Calendar.YEAR))});
      case QUARTER2: return RsrcPlanApplicationFactory.getInstance().getLocalizer()
            .getFormattedLocalString("txt.quarter2", new String[]{String.valueOf(cal.get(Calendar.YEAR))});
      case QUARTER3: return RsrcPlanApplicationFactory.getInstance().getLocalizer()
            .getFormattedLocalString("txt.quarter3", new String[]{String.valueOf(cal.get(Calendar.YEAR))});
      case QUARTER4: return RsrcPlanApplicationFactory.getInstance().getLocalizer()
            .getFormattedLocalString("txt.quarter4", new String[]{String.valueOf(cal.get(Calendar.YEAR))});
      // This is reached only if the quotient falls outside 0 to 3, and it yields an empty header.
      default: return "";
      }
   }

}
