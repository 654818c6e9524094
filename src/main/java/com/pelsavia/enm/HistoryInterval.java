package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing HistoryIntervals

 */
public enum HistoryInterval
{
  /**
   * Each constant's number is its index into labels, so the order of labels must follow these
   * numbers.
   */
  MONTH(0),
  WEEK(1),
  QUARTER(2),
  YEAR(3),
  FINANCIAL_PERIOD(4),
  DAILY(5),
  /**
   * NULL stands for "no match" and has no label, description or lookup key.
   */
  NULL(-1);

  /**
   * Stays -1 unless the constructor accepts the number, so NULL keeps -1 and every label-based
   * method treats it as unmatched.
   */
  private              int                            level   = -1;
  private static final String[]                       labels  =
  {
    "Month",
    "Week",
    "Quarter",
    "Year",
    "FP",
    "Daily"
  };
  /**
   * Keys are the labels lower-cased; FINANCIAL_PERIOD is found only through "fp".
   */
  private static       Map<String, HistoryInterval> lookup  = new HashMap<String, HistoryInterval>();

  static
  {
    lookup.put("month", MONTH);
    lookup.put("week", WEEK);
    lookup.put("quarter", QUARTER);
    lookup.put("year", YEAR);
    lookup.put("fp", FINANCIAL_PERIOD);
    lookup.put("daily", DAILY);
  }

  HistoryInterval(int type)
  {
    // The upper bound must equal labels.length - 1; a number outside the range leaves level at -1.
    if(type >= 0 && type <= 5)
      level = type;
  }

  /**
   USE THIS ONLY FOR DEBUGGING.  USE getDescription() FOR USER VISIBLE MESSAGES.

   @see   #getDescription

   */
  @Override
  public String toString()
  {
    // NULL gives Java null here, not a string.
    if(level >= 0)
      return labels[level];
    else
      return null;
  }

  /**
   Get description for a given HistoryInterval.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.HistoryInterval." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the HistoryInterval

   @return   the matching HistoryInterval, or NULL if none matches

   */
  public static HistoryInterval getHistoryInterval(String historyIntervalEnumeration)
  {
    HistoryInterval type = null;

    if (historyIntervalEnumeration != null)
    {
      historyIntervalEnumeration = historyIntervalEnumeration.replace(' ', '_');

      // Locale.ENGLISH keeps lower-casing the same in every default locale, so "Quarter" always
      // becomes "quarter".
      type = lookup.get(historyIntervalEnumeration.toLowerCase(Locale.ENGLISH));
    }

    // A null argument or an unknown string gives NULL, never Java null.
    if (type == null)
    {
      type = NULL;
    }

    return (type);
  }

  /**
   Get the raw value of this enum.

   @return   the enum value as an int

   */
  public int rawValue()
  {
    return level;
  }

  /**
   Method for retrieving an array of this enumeration's values

   @return   a String array containing this enumeration's values

   */
  public static String[] getEnumValues()
  {
    // Returns a copy so callers can't change the shared labels; NULL is not included.
    String[] fields = new String[labels.length];

    System.arraycopy(labels, 0, fields, 0, labels.length);

    return (fields);
  }

  /**
   Method for retrieving this enumeration's localized descriptions

   @return   a String array containing this enumeration's descriptions

   */
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[labels.length];

    for (int i = 0; i < labels.length; i++)
    {
      fields[i] = sl.getLocalString("enm.HistoryInterval." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of HistoryInterval values to an array.  Returns an array with HistoryInterval - NULL when cannot convert CSV to HistoryInterval.

   @param csv CSV string of HistoryInterval values
   @return HistoryInterval[]
   */
  public static HistoryInterval[] csvToHistoryIntervalArray(String csv)
  {
    // Entries are matched by constant name, so "FINANCIAL_PERIOD" matches but "FP" or "Month"
    // becomes NULL. The match is case-sensitive, and a null csv throws.
    String[] types = csv.split(",");
    HistoryInterval[] historyIntervals = new HistoryInterval[types.length];
    HistoryInterval t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(HistoryInterval.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = HistoryInterval.NULL;
      }
      historyIntervals[i++] = t;
    }

    return historyIntervals;
  }

  /**
   Convert an array of HistoryInterval values to a CSV string

   @param enms HistoryInterval values to convert
   @return CSV string of HistoryInterval values
   */
  public static String historyIntervalArrayToCsv(HistoryInterval... enms)
  {
    // Writes constant names so csvToHistoryIntervalArray can read them back; a null element
    // throws, and an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(HistoryInterval at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
