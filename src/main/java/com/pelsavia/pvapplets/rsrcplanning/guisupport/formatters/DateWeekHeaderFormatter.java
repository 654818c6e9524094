/*
 * Formats week column headers as the day number, short month name and full year, joined by
 * hyphens. A null date gives an empty string.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.formatters;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateWeekHeaderFormatter extends DateHeaderFormatter
{
   public DateWeekHeaderFormatter() { }
   
   /**
    * The pattern takes the default locale when the class loads, not the inherited locale field.
    */
   public static final SimpleDateFormat s_dateFormat = new SimpleDateFormat("d-MMM-yyyy");

   @Override
   public String format(Date dateToFormat)
   {
      if (dateToFormat == null) { return ""; }
      return s_dateFormat.format(dateToFormat);
   }

}
