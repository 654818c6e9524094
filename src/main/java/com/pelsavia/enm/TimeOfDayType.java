package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration for the hour of day a recurring job runs at, stored as "0.00" to "23.00"; the
 * minute is a MinuteOfHourType of its own.
 */
public enum TimeOfDayType
{
  HOUR_0(0), HOUR_1(1), HOUR_2(2), HOUR_3(3), HOUR_4(4), HOUR_5(5), HOUR_6(6), HOUR_7(7),
  HOUR_8(8), HOUR_9(9), HOUR_10(10), HOUR_11(11), HOUR_12(12), HOUR_13(13), HOUR_14(14),
  HOUR_15(15), HOUR_16(16), HOUR_17(17), HOUR_18(18), HOUR_19(19), HOUR_20(20), HOUR_21(21),
  HOUR_22(22), HOUR_23(23),
  /**
   * getEnumValues reads the first 24 constants as the hours in order, so NULL and any new constant
   * must come after HOUR_23.
   */
  NULL(-1);

  private int code = -1;
  private static final Map<String, TimeOfDayType> lookupByKey = new HashMap<String, TimeOfDayType>();
  static
  {
    // Keys are the toString text, which has no leading zero: "9.00" finds HOUR_9, but "09.00" and
    // "9:00" give NULL.
    for (TimeOfDayType t : values())
      if (t.code >= 0)
        lookupByKey.put(t.toString(), t);
  }

  private TimeOfDayType(int hour)
  {
    if (hour >= 0 && hour <= 23)
      code = hour;
  }

  /**
   * Returns the hour as text, e.g. "13.00" for HOUR_13, or null for NULL.
   */
  public String toString()
  {
    return code >= 0 ? code + ".00" : null;
  }

  public String getDescription(StringLocalizer sl)
  {
    return code >= 0 ? sl.getLocalString("enm.TimeOfDayType." + toString()) : "";
  }

  public int rawValue()
  {
    return code;
  }

  public static String[] getEnumValues()
  {
    String[] fields = new String[24];
    for (int i = 0; i < fields.length; i++)
      fields[i] = values()[i].toString();
    return fields;
  }

  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    // The array from getEnumValues is overwritten in place with the localized texts.
    String[] fields = getEnumValues();
    for (int i = 0; i < fields.length; i++)
      fields[i] = sl.getLocalString("enm.TimeOfDayType." + fields[i]);
    return fields;
  }

  /**
   * Accepts "0.00" to "23.00"; anything else, and null, yields NULL.
   */
  public static TimeOfDayType getTimeOfDayType(String timeOfDayTypeEnumeration)
  {
    TimeOfDayType type = timeOfDayTypeEnumeration == null ? null : lookupByKey.get(timeOfDayTypeEnumeration.trim());
    return type == null ? NULL : type;
  }
}
