/*
 * Lists five time units, hour to year, plus a NULL fallback, each with an integer code and a label
 * key. typeCode indexes labelKeys. The label serves as the toString text, as input to getUnitType
 * through the lowercased codeLookup, and as the suffix of the localization key. The CSV methods
 * write and read constant names, and text matching neither form maps to NULL.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Time unit type
 */
public enum UnitType
{
  HOUR(0),
  DAY(1),
  WEEK(2),
  MONTH(3),
  YEAR(4),
  NULL(-1);

  
  private int typeCode = -1;
  /**
   * Order matches codes 0..4, so HOUR reads "QT_Hour" and YEAR reads "QT_Year".
   */
  private final static String[] labelKeys = {"QT_Hour", "QT_Day", "QT_Week", "QT_Month", "QT_Year"};
  private static Map<String,UnitType> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("qt_hour",HOUR);
    codeLookup.put("qt_day",DAY);
    codeLookup.put("qt_week",WEEK);
    codeLookup.put("qt_month",MONTH);
    codeLookup.put("qt_year",YEAR);
  }

  
  UnitType(int t)
  {
    if(t >= 0 && t < 5)
    {
      typeCode = t;
    }
  }
  
  
  @Override
  public String toString()
  {
    if(typeCode >= 0)
    {
      return labelKeys[typeCode]; 
    }
    return null;
  }
  
  
  public String getDescription(StringLocalizer stringLocalizer)
  {
    if(typeCode >= 0)
    {
      return stringLocalizer.getLocalString("enm.UnitType." + labelKeys[typeCode]);
    }
    return "";
  }
  
  
  /**
   * Get UnitType from String
   */
  public static UnitType getUnitType(String enumerationValue)
  {
    UnitType result = null; 
    if (enumerationValue != null)
    {
      enumerationValue = enumerationValue.replace(' ' , '_');
      // For example, "QT_MONTH" becomes "qt_month" and returns MONTH; "month" matches no label and
      // returns NULL.
      result = codeLookup.get(enumerationValue.toLowerCase(Locale.ENGLISH));
    }
    if (result == null)
    {
      result = NULL;
    }
    return result;
  }
  
  
  public int rawValue()
  {
    // Returns -1 for NULL and 0..4 otherwise.
    return typeCode;
  }
  
  
  public static String[] getEnumValues()
  {
    String[] copy = new String[labelKeys.length];
    System.arraycopy( labelKeys, 0, copy, 0, labelKeys.length );
    return copy;
  }
  
  
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] result = new String[labelKeys.length];
    for(int i = 0; i < labelKeys.length; i++)
      result[i] = sl.getLocalString("enm.UnitType." + labelKeys[i]);
    return result;
  }
  
  
  public static UnitType[] csvToUnitTypeArray(String csv)
  {
    // "DAY,WEEK" gives DAY then WEEK; "DAY, WEEK" gives DAY then NULL because the space is kept.
    String[] values = csv.split(",");
    UnitType[] result = new UnitType[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        result[i] = Enum.valueOf(UnitType.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String unitTypeArrayToCsv(UnitType[] enums)
  {
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(UnitType e : enums)
    {
      buf.append(sep);
      buf.append(e.name());
      // Set after the first entry so commas fall only between names: [HOUR, DAY] gives "HOUR,DAY".
      sep = ",";
    }
    return buf.toString();
  }

}
