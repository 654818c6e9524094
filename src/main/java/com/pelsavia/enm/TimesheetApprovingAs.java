/*
 * Names four roles a timesheet approval can be made in, plus a NULL fallback, each with an integer
 * code and a label key. typeCode indexes labelKeys, and codeLookup maps lowercased label keys back
 * to constants for getTimesheetApprovingAs. getDescription and getEnumDescriptions prefix the same
 * keys to build localization keys. CSV conversion uses constant names rather than label keys.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A model for different approving roles on a timesheet
 */
public enum TimesheetApprovingAs
{
  APPROVINGASPM(0),
  APPROVINGASRM(1),
  APPROVINGASPMDELEGATE(2),
  APPROVINGASRMDELEGATE(3),
  NULL(-1);

  
  private int typeCode = -1;
  /**
   * Order must follow the constructor codes: APPROVINGASRMDELEGATE(3) reads index 3,
   * "ApproveAsRMDelegate".
   */
  private final static String[] labelKeys = {"ApproveAsPM", "ApproveAsRM", "ApproveAsPMDelegate", "ApproveAsRMDelegate"};
  private static Map<String,TimesheetApprovingAs> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("approveaspm",APPROVINGASPM);
    codeLookup.put("approveasrm",APPROVINGASRM);
    codeLookup.put("approveaspmdelegate",APPROVINGASPMDELEGATE);
    codeLookup.put("approveasrmdelegate",APPROVINGASRMDELEGATE);
  }

  
  TimesheetApprovingAs(int t)
  {
    if(t >= 0 && t < 4)
    {
      typeCode = t;
    }
  }
  
  
  @Override
  public String toString()
  {
    if(typeCode >= 0)
    {
      // Returns the label key, not the constant name; NULL returns null here.
      return labelKeys[typeCode]; 
    }
    return null;
  }
  
  
  public String getDescription(StringLocalizer stringLocalizer)
  {
    if(typeCode >= 0)
    {
      return stringLocalizer.getLocalString("enm.TimesheetApprovingAs." + labelKeys[typeCode]);
    }
    return "";
  }
  
  
  /**
   * Get TimesheetApprovingAs from String
   */
  public static TimesheetApprovingAs getTimesheetApprovingAs(String enumerationValue)
  {
    TimesheetApprovingAs result = null; 
    if (enumerationValue != null)
    {
      enumerationValue = enumerationValue.replace(' ' , '_');
      // Label keys are mixed case but codeLookup holds lowercase keys, so "ApproveAsPM" becomes
      // "approveaspm" and returns APPROVINGASPM; null or unmatched input falls through to NULL.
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
    // Returns a copy so callers cannot change the shared label array; NULL has no entry, giving
    // four values.
    String[] copy = new String[labelKeys.length];
    System.arraycopy( labelKeys, 0, copy, 0, labelKeys.length );
    return copy;
  }
  
  
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] result = new String[labelKeys.length];
    for(int i = 0; i < labelKeys.length; i++)
      result[i] = sl.getLocalString("enm.TimesheetApprovingAs." + labelKeys[i]);
    return result;
  }
  
  
  public static TimesheetApprovingAs[] csvToTimesheetApprovingAsArray(String csv)
  {
    // String.split drops trailing empty strings, so "APPROVINGASPM," yields one element; an empty
    // csv yields one empty element, which becomes NULL, and a null csv throws
    // NullPointerException.
    String[] values = csv.split(",");
    TimesheetApprovingAs[] result = new TimesheetApprovingAs[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        result[i] = Enum.valueOf(TimesheetApprovingAs.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String timesheetApprovingAsArrayToCsv(TimesheetApprovingAs[] enums)
  {
    // sep starts empty so commas are added only between entries; an empty array gives an empty
    // string.
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(TimesheetApprovingAs e : enums)
    {
      buf.append(sep);
      buf.append(e.name());
      sep = ",";
    }
    return buf.toString();
  }

}
