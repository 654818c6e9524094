/*
 * Lists eight data types a user-defined field can hold, plus a NULL fallback, each with an integer
 * code and a label key. typeCode selects the label from labelKeys. The label is returned by
 * toString, parsed case-insensitively by getUDFDataType through codeLookup, and prefixed for
 * localization. The CSV methods use constant names, keeping that form separate from labels.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * UDF Data Types
 */
public enum UDFDataType
{
  TEXT(0),
  START_DATE(1),
  END_DATE(2),
  COST(3),
  NUMBER(4),
  INTEGER(5),
  INDICATOR(6),
  CODE(7),
  NULL(-1);

  
  private int typeCode = -1;
  /**
   * Labels are not constant names: COST(3) reads "FT_MONEY" and NUMBER(4) reads
   * "FT_FLOAT_2_DECIMALS".
   */
  private final static String[] labelKeys = {"FT_TEXT", "FT_START_DATE", "FT_END_DATE", "FT_MONEY", "FT_FLOAT_2_DECIMALS", "FT_INT", "FT_STATICTYPE", "FT_CODE"};
  private static Map<String,UDFDataType> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("ft_text",TEXT);
    codeLookup.put("ft_start_date",START_DATE);
    codeLookup.put("ft_end_date",END_DATE);
    codeLookup.put("ft_money",COST);
    codeLookup.put("ft_float_2_decimals",NUMBER);
    codeLookup.put("ft_int",INTEGER);
    codeLookup.put("ft_statictype",INDICATOR);
    codeLookup.put("ft_code",CODE);
  }

  
  UDFDataType(int t)
  {
    // Bound 8 equals labelKeys.length, so every non-NULL code is a valid index.
    if(t >= 0 && t < 8)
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
      return stringLocalizer.getLocalString("enm.UDFDataType." + labelKeys[typeCode]);
    }
    return "";
  }
  
  
  /**
   * Get UDFDataType from String
   */
  public static UDFDataType getUDFDataType(String enumerationValue)
  {
    UDFDataType result = null; 
    if (enumerationValue != null)
    {
      // Underscores already separate label words, so replacing spaces lets "ft start date" reach
      // START_DATE.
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
    // The copy keeps the shared array from being changed by callers.
    String[] copy = new String[labelKeys.length];
    System.arraycopy( labelKeys, 0, copy, 0, labelKeys.length );
    return copy;
  }
  
  
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] result = new String[labelKeys.length];
    for(int i = 0; i < labelKeys.length; i++)
      result[i] = sl.getLocalString("enm.UDFDataType." + labelKeys[i]);
    return result;
  }
  
  
  public static UDFDataType[] csvToUDFDataTypeArray(String csv)
  {
    String[] values = csv.split(",");
    UDFDataType[] result = new UDFDataType[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        // Enum.valueOf wants exact names such as "INTEGER"; "integer" or "FT_INT" become NULL.
        result[i] = Enum.valueOf(UDFDataType.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String uDFDataTypeArrayToCsv(UDFDataType[] enums)
  {
    // Ten characters per entry is only a starting capacity; the builder grows for longer names.
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(UDFDataType e : enums)
    {
      buf.append(sep);
      buf.append(e.name());
      sep = ",";
    }
    return buf.toString();
  }

}
