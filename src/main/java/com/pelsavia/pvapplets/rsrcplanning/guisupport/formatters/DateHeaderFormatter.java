/*
 * Looks up which header formatter subclass handles a timescale type and returns a new instance of
 * it; callers then pass each column date to format. The type-to-class map is built lazily on the
 * first getInstance call and then shared by all later calls. Subclasses may read the inherited
 * locale field, which starts as the JVM default locale.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.formatters;

import com.pelsavia.to.treetable.data.TimescaleType;

import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date formatter for time columns.
 */
public abstract class DateHeaderFormatter
{
   /** Locale used when formatting dates */
   protected Locale locale = Locale.getDefault();

   public abstract String format(Date dateToFormat);

   /** Returns a DateHeaderFormatter for the given timescale type */
   public static DateHeaderFormatter getInstance(TimescaleType tsType)
   {
      DateHeaderFormatter ret = null;
      // The map is filled only once, when it is still null at the first lookup.
      if (m_hDateHdrMap == null) { initHdrMap(); }

      @SuppressWarnings("rawtypes")
      Class formatterClass = null;
      try
      {
         // A type with no entry gives a null class, so the next line throws; the trace is printed
         // and null is returned.
         formatterClass = m_hDateHdrMap.get(tsType);
         // Each call builds a separate formatter through the public no-argument constructor that
         // every mapped subclass declares.
         ret = (DateHeaderFormatter)formatterClass.newInstance();
      } catch (Exception e)
      {
         e.printStackTrace();
      }
      return ret;
   }


   /***
    * Populates the map of TimescaleType - DateHeaderFormatter subClass
    */
   private static void initHdrMap()
   {
      // Only four timescale types receive a formatter class.
      m_hDateHdrMap = new EnumMap<TimescaleType, Class<?>>(TimescaleType.class);
      m_hDateHdrMap.put(TimescaleType.WEEK, DateWeekHeaderFormatter.class);
      m_hDateHdrMap.put(TimescaleType.MONTH, DateMonthHeaderFormatter.class);
      m_hDateHdrMap.put(TimescaleType.QUARTER, DateQtrHeaderFormatter.class);
      m_hDateHdrMap.put(TimescaleType.YEAR, DateYearHeaderFormatter.class);
   }
   
   
   /** Private Static fields */
   private static Map<TimescaleType, Class<?>> m_hDateHdrMap;
}
