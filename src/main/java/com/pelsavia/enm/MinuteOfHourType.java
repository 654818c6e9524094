/*
 * Represents minute marks in five-minute steps from 0 to 55, each with a raw value from 0 to 11
 * and a code string holding the minute itself. Raw values index codes for toString and description
 * keys, lookupByKey turns minute strings back into constants, and the comma-separated helpers use
 * constant names. NULL has raw value -1.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for Minute of Hour Types.
 * 
 */
public enum MinuteOfHourType
{
  MINUTE_ZERO(0),
  MINUTE_FIVE(1),
  MINUTE_TEN(2),
  MINUTE_FIFTEEN(3),
  MINUTE_TWENTY(4),
  MINUTE_TWENTYFIVE(5),
  MINUTE_THIRTY(6),
  MINUTE_THIRTYFIVE(7),
  MINUTE_FORTY(8),
  MINUTE_FORTYFIVE(9),
  MINUTE_FIFTY(10),
  MINUTE_FIFTYFIVE(11),
  NULL(-1);

  /**
   * Returns the minute text, not the raw value: MINUTE_FIFTEEN has raw value 3 and returns 15;
   * NULL returns null.
   */
  public String toString()
  {
    if (code >= 0)
      return codes[code];
    return null;
  }

  /**
   * MINUTE_THIRTY looks up enm.MinuteOfHourType.30; NULL returns an empty string.
   */
  public String getDescription(StringLocalizer sl)
  {
    if (code >= 0)
      return sl.getLocalString("enm.MinuteOfHourType." + codes[code]);
    return "";
  }

  /**
   * The raw value counts five-minute steps, so the minute is five times it: MINUTE_FORTY returns
   * 8.
   */
  public int rawValue()
  {
    return code;
  }

  /**
   * Returns a copy of the twelve minute strings in raw-value order.
   */
  public static String[] getEnumValues()
  {
    String[] fields = new String[codes.length];
    System.arraycopy(codes, 0, fields, 0, codes.length);
    return fields;
  }

   public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++)
    {
      fields[i] = sl.getLocalString("enm.MinuteOfHourType." + codes[i]);
    }
    return fields;
  }

  /**
   * Space replacement and lower-casing change nothing in plain digits, so the input must equal a
   * minute string: 15 gives MINUTE_FIFTEEN, while 7, 015 or 15 with a leading space gives NULL.
   */
  public static MinuteOfHourType getMinuteOfHourType(String minuteOfHourTypeEnumeration)
  {
    MinuteOfHourType type = null;
    if (minuteOfHourTypeEnumeration != null)
    {
      minuteOfHourTypeEnumeration = minuteOfHourTypeEnumeration.replace(' ', '_');
      type = lookupByKey.get(minuteOfHourTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null)
    {
      type = MinuteOfHourType.NULL;
    }
    return type;
  }

  /**
   * Converts from comma-separated. Unknown names become NULL.
   *
   * @param s           the comma separated constant names
   * @return            the array of MinuteOfHourType values
   */
  public static MinuteOfHourType[] csvToMinuteOfHourTypeArray(String s)
  {
    // A null argument throws NullPointerException; trailing empty parts are dropped.
    String[] ss = s.split(",");
    MinuteOfHourType[] types = new MinuteOfHourType[ss.length];

    for (int i = 0; i < ss.length; i++)
    {
      try
      {
        // Parses constant names such as MINUTE_FIVE, not minute numbers, so 5 becomes NULL.
        types[i] = Enum.valueOf(MinuteOfHourType.class, ss[i]);
      }
      catch (IllegalArgumentException e)
      {
        types[i] = MinuteOfHourType.NULL;
      }
    }

    return types;
  }


  /**
   * Converts to comma-separated.
   *
   * @param enms        the MinuteOfHourType values
   * @return            the comma separated constant names
   */
  public static String minuteOfHourTypeArrayToCsv(MinuteOfHourType[] enms)
  {
    StringBuilder csv = new StringBuilder(enms.length*10);
    String comma = "";

    for (MinuteOfHourType minuteOfHourType : enms)
    {
      csv.append(comma);
      // Writes constant names, e.g. MINUTE_ZERO,MINUTE_THIRTY, matching what
      // csvToMinuteOfHourTypeArray parses.
      csv.append(minuteOfHourType.name());
      comma = ",";
    }

    return csv.toString();
  }


  MinuteOfHourType(int type)
  {
    // Accepts 0 to 11, the indexes of codes; other values leave code at -1.
    if (type >= 0 && type <= 11)
      code = type;
  }

  private int code = -1;
  /**
   * Entry i is the minute 5 × i, e.g. index 9 is 45.
   */
  private static final String[] codes = { "0","5","10","15","20","25","30","35","40","45","50","55" };

// Maps minute codes to MinuteOfHourType values
  private static Map<String, MinuteOfHourType> lookupByKey = new HashMap<String, MinuteOfHourType>();

  // ---  populate Map during static initialization  ---
  static
  {
    // Keys equal codes exactly, since digit strings have no case to lower.
    lookupByKey.put("0", MinuteOfHourType.MINUTE_ZERO);
    lookupByKey.put("5", MinuteOfHourType.MINUTE_FIVE);
    lookupByKey.put("10", MinuteOfHourType.MINUTE_TEN);
    lookupByKey.put("15", MinuteOfHourType.MINUTE_FIFTEEN);
    lookupByKey.put("20", MinuteOfHourType.MINUTE_TWENTY);
    lookupByKey.put("25", MinuteOfHourType.MINUTE_TWENTYFIVE);
    lookupByKey.put("30", MinuteOfHourType.MINUTE_THIRTY);
    lookupByKey.put("35", MinuteOfHourType.MINUTE_THIRTYFIVE);
    lookupByKey.put("40", MinuteOfHourType.MINUTE_FORTY);
    lookupByKey.put("45", MinuteOfHourType.MINUTE_FORTYFIVE);
    lookupByKey.put("50", MinuteOfHourType.MINUTE_FIFTY);
    lookupByKey.put("55", MinuteOfHourType.MINUTE_FIFTYFIVE);
  }

}
