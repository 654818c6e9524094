/*
 * Holds five graded values from UDF_NONE to UDF_BLUE, plus a NULL fallback, each with an integer
 * code and a label key. typeCode indexes labelKeys, and codeLookup holds the lowercased labels for
 * getUDF_RAGType. The same labels build localization keys. CSV conversion reads and writes
 * constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * UDF RAG type
 */
public enum UDF_RAGType
{
  UDF_NONE(0),
  UDF_RED(1),
  UDF_YELLOW(2),
  UDF_GREEN(3),
  UDF_BLUE(4),
  /**
   * NULL differs from UDF_NONE: NULL has code -1 and no label, while UDF_NONE has code 0.
   */
  NULL(-1);

  
  private int typeCode = -1;
  private final static String[] labelKeys = {"", "UDF_G1", "UDF_G2", "UDF_G3", "UDF_G4"};
  private static Map<String,UDF_RAGType> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("",UDF_NONE);
    codeLookup.put("udf_g1",UDF_RED);
    codeLookup.put("udf_g2",UDF_YELLOW);
    codeLookup.put("udf_g3",UDF_GREEN);
    codeLookup.put("udf_g4",UDF_BLUE);
  }

  
  UDF_RAGType(int t)
  {
    // Bound 5 matches the five labels; NULL keeps -1.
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
      return stringLocalizer.getLocalString("enm.UDF_RAGType." + labelKeys[typeCode]);
    }
    return "";
  }
  
  
  /**
   * Get UDF_RAGType from String
   */
  public static UDF_RAGType getUDF_RAGType(String enumerationValue)
  {
    UDF_RAGType result = null; 
    if (enumerationValue != null)
    {
      enumerationValue = enumerationValue.replace(' ' , '_');
      // For example, "UDF_G3" becomes "udf_g3" and returns UDF_GREEN; null input skips the lookup
      // and returns NULL.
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
    // Index i holds the description of the constant whose rawValue is i.
    String[] result = new String[labelKeys.length];
    for(int i = 0; i < labelKeys.length; i++)
      result[i] = sl.getLocalString("enm.UDF_RAGType." + labelKeys[i]);
    return result;
  }
  
  
  public static UDF_RAGType[] csvToUDF_RAGTypeArray(String csv)
  {
    String[] values = csv.split(",");
    UDF_RAGType[] result = new UDF_RAGType[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        // Constant names are matched, so "UDF_RED" parses and "UDF_G1" becomes NULL.
        result[i] = Enum.valueOf(UDF_RAGType.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String uDF_RAGTypeArrayToCsv(UDF_RAGType[] enums)
  {
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(UDF_RAGType e : enums)
    {
      buf.append(sep);
      // name() keeps the output readable by csvToUDF_RAGTypeArray.
      buf.append(e.name());
      sep = ",";
    }
    return buf.toString();
  }

}
