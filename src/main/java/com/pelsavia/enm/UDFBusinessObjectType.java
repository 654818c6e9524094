/*
 * Enumerates eleven kinds of business object a user-defined field can attach to, plus a NULL
 * fallback, pairing each with an integer code and a short label key. The label key is the text
 * form used by toString, by getUDFBusinessObjectType through the lowercased codeLookup, and in
 * localization keys. The constant name is the text form used by the CSV methods. typeCode ties
 * each constant to its labelKeys slot.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Business object types that user defined fields can belong to
 */
public enum UDFBusinessObjectType
{
  ACTIVITY(0),
  ACTIVITY_EXPENSE(1),
  ACTIVITY_STEP(2),
  PROJECT(3),
  PROJECT_ISSUE(4),
  PROJECT_RISK(5),
  RESOURCE(6),
  ASSIGNMENT(7),
  WBS(8),
  WORK_PRODUCTS_AND_DOCUMENTS(9),
  ACTIVITY_STEP_TEMPLATE_ITEM(10),
  NULL(-1);

  
  /**
   * Stays -1 for NULL because the constructor sets it only for codes 0..10.
   */
  private int typeCode = -1;
  /**
   * Labels differ from constant names, e.g. ASSIGNMENT(7) reads "TASKRSRC" and WBS(8) reads
   * "PROJWBS"; order must match the constructor codes.
   */
  private final static String[] labelKeys = {"TASK", "PROJCOST", "TASKPROC", "PROJECT", "PROJISSU", "PROJRISK", "RSRC", "TASKRSRC", "PROJWBS", "DOCUMENT", "PROCITEM"};
  private static Map<String,UDFBusinessObjectType> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("task",ACTIVITY);
    codeLookup.put("projcost",ACTIVITY_EXPENSE);
    codeLookup.put("taskproc",ACTIVITY_STEP);
    codeLookup.put("project",PROJECT);
    codeLookup.put("projissu",PROJECT_ISSUE);
    codeLookup.put("projrisk",PROJECT_RISK);
    codeLookup.put("rsrc",RESOURCE);
    codeLookup.put("taskrsrc",ASSIGNMENT);
    codeLookup.put("projwbs",WBS);
    codeLookup.put("document",WORK_PRODUCTS_AND_DOCUMENTS);
    codeLookup.put("procitem",ACTIVITY_STEP_TEMPLATE_ITEM);
  }

  
  UDFBusinessObjectType(int t)
  {
    if(t >= 0 && t < 11)
    {
      typeCode = t;
    }
  }
  
  
  @Override
  public String toString()
  {
    if(typeCode >= 0)
    {
      // NULL skips this branch and yields null rather than a label.
      return labelKeys[typeCode]; 
    }
    return null;
  }
  
  
  public String getDescription(StringLocalizer stringLocalizer)
  {
    if(typeCode >= 0)
    {
      return stringLocalizer.getLocalString("enm.UDFBusinessObjectType." + labelKeys[typeCode]);
    }
    // NULL yields an empty description without calling the localizer.
    return "";
  }
  
  
  /**
   * Get UDFBusinessObjectType from String
   */
  public static UDFBusinessObjectType getUDFBusinessObjectType(String enumerationValue)
  {
    UDFBusinessObjectType result = null; 
    if (enumerationValue != null)
    {
      // Only spaces are replaced, so "proj wbs" becomes "proj_wbs", matches nothing and returns
      // NULL, while "PROJWBS" returns WBS.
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
      result[i] = sl.getLocalString("enm.UDFBusinessObjectType." + labelKeys[i]);
    return result;
  }
  
  
  public static UDFBusinessObjectType[] csvToUDFBusinessObjectTypeArray(String csv)
  {
    // A csv such as "PROJECT,RSRC" gives PROJECT followed by NULL, since "RSRC" is a label key,
    // not a constant name.
    String[] values = csv.split(",");
    UDFBusinessObjectType[] result = new UDFBusinessObjectType[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        result[i] = Enum.valueOf(UDFBusinessObjectType.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String uDFBusinessObjectTypeArrayToCsv(UDFBusinessObjectType[] enums)
  {
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(UDFBusinessObjectType e : enums)
    {
      buf.append(sep);
      // Writing name() lets csvToUDFBusinessObjectTypeArray read the result back; a null element
      // throws NullPointerException here.
      buf.append(e.name());
      sep = ",";
    }
    return buf.toString();
  }

}
