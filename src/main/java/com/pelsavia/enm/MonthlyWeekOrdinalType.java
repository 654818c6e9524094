/*
 * Lists five ordinal positions, first to fourth and last, with raw values 0 to 4 and code strings
 * 1 to 5. Raw values index codes for toString and description keys, lookupByKey turns code strings
 * back into constants, and the comma-separated helpers use constant names. NULL has raw value -1.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for Monthly Week Ordinal Types.
 *
 */
public enum MonthlyWeekOrdinalType
{
  WO_FIRST(0),
  WO_SECOND(1),
  WO_THIRD(2),
  WO_FOURTH(3),
  WO_LAST(4),
  NULL(-1);

  /**
   * The code is one more than the raw value: WO_THIRD has raw value 2 and returns 3, and WO_LAST
   * returns 5; NULL returns null.
   */
  public String toString()
  {
    if (code >= 0)
      return codes[code];
    return null;
  }

  /**
   * WO_LAST looks up enm.MonthlyWeekOrdinalType.5; NULL returns an empty string.
   */
  public String getDescription(StringLocalizer sl)
  {
    if (code >= 0)
      return sl.getLocalString("enm.MonthlyWeekOrdinalType." + codes[code]);
    return "";
  }

  public int rawValue()
  {
    return code;
  }

  /**
   * Returns a copy of the five code strings.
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
      fields[i] = sl.getLocalString("enm.MonthlyWeekOrdinalType." + codes[i]);
    }
    return fields;
  }

  /**
   * Expects the code string, so 1 gives WO_FIRST and 5 gives WO_LAST; 0, 6, a constant name or
   * null gives NULL.
   */
  public static MonthlyWeekOrdinalType getMonthlyWeekOrdinalType(String monthlyWeekOrdinalTypeEnumeration)
  {
    MonthlyWeekOrdinalType type = null;
    if (monthlyWeekOrdinalTypeEnumeration != null)
    {
      monthlyWeekOrdinalTypeEnumeration = monthlyWeekOrdinalTypeEnumeration.replace(' ', '_');
      type = lookupByKey.get(monthlyWeekOrdinalTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null)
    {
      type = MonthlyWeekOrdinalType.NULL;
    }
    return type;
  }

  /**
   * Converts from comma-separated. Unknown names become NULL.
   *
   * @param s           the comma separated constant names
   * @return            the array of MonthlyWeekOrdinalType values
   */
  public static MonthlyWeekOrdinalType[] csvToMonthlyWeekOrdinalTypeArray(String s)
  {
    // A null argument throws NullPointerException; trailing empty parts are dropped.
    String[] ss = s.split(",");
    MonthlyWeekOrdinalType[] types = new MonthlyWeekOrdinalType[ss.length];

    for (int i = 0; i < ss.length; i++)
    {
      try
      {
        // Needs constant names such as WO_FIRST, so the code 1 becomes NULL here.
        types[i] = Enum.valueOf(MonthlyWeekOrdinalType.class, ss[i]);
      }
      catch (IllegalArgumentException e)
      {
        types[i] = MonthlyWeekOrdinalType.NULL;
      }
    }

    return types;
  }


  /**
   * Converts to comma-separated.
   *
   * @param enms        the MonthlyWeekOrdinalType values
   * @return            the comma separated constant names
   */
  public static String monthlyWeekOrdinalTypeArrayToCsv(MonthlyWeekOrdinalType[] enms)
  {
    StringBuilder csv = new StringBuilder(enms.length*10);
    String comma = "";

    for (MonthlyWeekOrdinalType monthlyWeekOrdinalType : enms)
    {
      csv.append(comma);
      // Writes constant names, not the numeric codes, so the result reads back only through
      // csvToMonthlyWeekOrdinalTypeArray.
      csv.append(monthlyWeekOrdinalType.name());
      comma = ",";
    }

    return csv.toString();
  }


  MonthlyWeekOrdinalType(int type)
  {
    // Accepts 0 to 4, the indexes of codes.
    if (type >= 0 && type <= 4)
      code = type;
  }

  private int code = -1;
  /**
   * Entry i is the text of i + 1.
   */
  private static final String[] codes = { "1","2","3","4","5" };

// Maps ordinal codes to MonthlyWeekOrdinalType values
  private static Map<String, MonthlyWeekOrdinalType> lookupByKey = new HashMap<String, MonthlyWeekOrdinalType>();

  // ---  populate Map during static initialization  ---
  static
  {
    // Keys equal codes exactly; lower-casing in the lookup leaves digits unchanged.
    lookupByKey.put("1", MonthlyWeekOrdinalType.WO_FIRST);
    lookupByKey.put("2", MonthlyWeekOrdinalType.WO_SECOND);
    lookupByKey.put("3", MonthlyWeekOrdinalType.WO_THIRD);
    lookupByKey.put("4", MonthlyWeekOrdinalType.WO_FOURTH);
    lookupByKey.put("5", MonthlyWeekOrdinalType.WO_LAST);
  }

}
