/*
 * Maps seven view time-scale choices, plus a NULL fallback, to integer codes and short label keys.
 * Each constant's typeCode indexes labelKeys, and the label is its toString text, the suffix of
 * its localization key and, lowercased in codeLookup, the input getTimescale parses. The CSV pair
 * uses constant names instead. Parsing that finds nothing returns NULL rather than null.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * View time unit type
 */
public enum Timescale
{
  YEAR_MONTH(0),
  YEAR_QUARTER(1),
  QUARTER_MONTH(2),
  MONTH_WEEK(3),
  DECADE_YEAR(4),
  WEEK_DAY(5),
  YEAR_PERIOD(6),
  NULL(-1);

  
  private int typeCode = -1;
  private final static String[] labelKeys = {"TS_YM", "TS_YQ", "TS_QM", "TS_MW", "TS_DY", "TS_WD", "TS_YP"};
  private static Map<String,Timescale> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("ts_ym",YEAR_MONTH);
    codeLookup.put("ts_yq",YEAR_QUARTER);
    codeLookup.put("ts_qm",QUARTER_MONTH);
    codeLookup.put("ts_mw",MONTH_WEEK);
    codeLookup.put("ts_dy",DECADE_YEAR);
    codeLookup.put("ts_wd",WEEK_DAY);
    codeLookup.put("ts_yp",YEAR_PERIOD);
  }

  
  /**
   * Codes outside 0..6 leave typeCode at its initial -1; only NULL takes that path, so toString
   * and getDescription treat it as having no label.
   */
  Timescale(int t)
  {
    if(t >= 0 && t < 7)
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
      return stringLocalizer.getLocalString("enm.Timescale." + labelKeys[typeCode]);
    }
    return "";
  }
  
  
  /**
   * Get Timescale from String
   */
  public static Timescale getTimescale(String enumerationValue)
  {
    Timescale result = null; 
    if (enumerationValue != null)
    {
      // Spaces become underscores before the lowercase lookup, so "TS YM" and "ts_ym" both reach
      // YEAR_MONTH; Locale.ENGLISH keeps lowercasing independent of the default locale.
      enumerationValue = enumerationValue.replace(' ' , '_');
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
      result[i] = sl.getLocalString("enm.Timescale." + labelKeys[i]);
    return result;
  }
  
  
  public static Timescale[] csvToTimescaleArray(String csv)
  {
    String[] values = csv.split(",");
    Timescale[] result = new Timescale[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        // Matches constant names exactly, with no trimming or case folding: "WEEK_DAY" parses,
        // while "TS_WD" or " WEEK_DAY" become NULL.
        result[i] = Enum.valueOf(Timescale.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String timescaleArrayToCsv(Timescale[] enums)
  {
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(Timescale e : enums)
    {
      buf.append(sep);
      // Writes name(), not the label key from toString(), so the output parses back through
      // csvToTimescaleArray.
      buf.append(e.name());
      sep = ",";
    }
    return buf.toString();
  }

}
