/*
 * Lists eleven timesheet states plus a NULL fallback, each tied to an integer code and a label
 * key. The code indexes labelKeys. The label key is what toString returns, what getTimesheetStatus
 * accepts through the lowercased entries in codeLookup, and the suffix of the localization key.
 * The CSV methods write and read constant names instead, so text from toString does not parse
 * there.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A model for Timesheet Status
 */
public enum TimesheetStatus
{
  SUBMITTED(0),
  APPROVED(1),
  RM_APPROVED(2),
  PM_APPROVED(3),
  ACTIVE(4),
  REJECTED(5),
  NOTSTARTED(6),
  RESUBMITTED(7),
  REACTIVE(8),
  SUBMITTEDRM(9),
  RESUBMITTEDRM(10),
  NULL(-1);

  
  private int typeCode = -1;
  /**
   * Positions equal the constructor codes 0..10; adding a status means extending this array,
   * codeLookup and the constructor's upper bound together.
   */
  private final static String[] labelKeys = {"TS_Review", "TS_Approv", "TS_RMApprov", "TS_PMApprov", "TS_Active", "TS_Reject", "TS_NotStarted", "TS_ReSubmit", "TS_ReActive", "TS_ReviewRM", "TS_ReSubmitRM"};
  private static Map<String,TimesheetStatus> codeLookup = new HashMap();
  
  static
  {
    codeLookup.put("ts_review",SUBMITTED);
    codeLookup.put("ts_approv",APPROVED);
    codeLookup.put("ts_rmapprov",RM_APPROVED);
    codeLookup.put("ts_pmapprov",PM_APPROVED);
    codeLookup.put("ts_active",ACTIVE);
    codeLookup.put("ts_reject",REJECTED);
    codeLookup.put("ts_notstarted",NOTSTARTED);
    codeLookup.put("ts_resubmit",RESUBMITTED);
    codeLookup.put("ts_reactive",REACTIVE);
    codeLookup.put("ts_reviewrm",SUBMITTEDRM);
    codeLookup.put("ts_resubmitrm",RESUBMITTEDRM);
  }

  
  TimesheetStatus(int t)
  {
    // Only NULL fails this range check and keeps -1.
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
      return labelKeys[typeCode]; 
    }
    return null;
  }
  
  
  public String getDescription(StringLocalizer stringLocalizer)
  {
    if(typeCode >= 0)
    {
      // For example, REJECTED reads "TS_Reject" and asks for "enm.TimesheetStatus.TS_Reject".
      return stringLocalizer.getLocalString("enm.TimesheetStatus." + labelKeys[typeCode]);
    }
    return "";
  }
  
  
  /**
   * Get TimesheetStatus from String
   */
  public static TimesheetStatus getTimesheetStatus(String enumerationValue)
  {
    TimesheetStatus result = null; 
    if (enumerationValue != null)
    {
      enumerationValue = enumerationValue.replace(' ' , '_');
      // Case-insensitive on label keys: "TS_ReviewRM" and "ts reviewrm" both become "ts_reviewrm"
      // and return SUBMITTEDRM.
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
    // One entry per label in code order, so index i describes the status with rawValue i; NULL is
    // excluded.
    for(int i = 0; i < labelKeys.length; i++)
      result[i] = sl.getLocalString("enm.TimesheetStatus." + labelKeys[i]);
    return result;
  }
  
  
  public static TimesheetStatus[] csvToTimesheetStatusArray(String csv)
  {
    String[] values = csv.split(",");
    TimesheetStatus[] result = new TimesheetStatus[values.length];
    for(int i = 0; i < values.length; i++)
    {
      try
      {
        // Expects constant names such as "PM_APPROVED", case-sensitive and untrimmed; any other
        // token, including a label key, is stored as NULL instead of failing the call.
        result[i] = Enum.valueOf(TimesheetStatus.class, values[i]);
      }
      catch(IllegalArgumentException ex)
      {
        result[i] = NULL;
      }
    }
    return result;
  }
  
  
  public static String timesheetStatusArrayToCsv(TimesheetStatus[] enums)
  {
    StringBuilder buf = new StringBuilder(enums.length * 10);
    String sep = "";
    for(TimesheetStatus e : enums)
    {
      buf.append(sep);
      buf.append(e.name());
      sep = ",";
    }
    return buf.toString();
  }

}
