package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing HistoryLevels

 */
public enum HistoryLevel
{
  /**
   * Each constant's number is its index into labels, so the order of labels must follow these
   * numbers.
   */
  NONE(0),
  PROJECT(1),
  WBS(2),
  ACTIVITY(3),
  /**
   * NULL differs from NONE: NONE is a real value with a label and description, while NULL means no
   * match.
   */
  NULL(-1);

  /**
   * Stays -1 unless the constructor accepts the number, so NULL keeps -1 and every label-based
   * method treats it as unmatched.
   */
  private              int                            level   = -1;
  private static final String[]                       labels  =
  {
    "HL_None",
    "HL_Project",
    "HL_WBS",
    "HL_Task"
  };
  /**
   * Keys are the labels lower-cased; ACTIVITY is found only through "hl_task".
   */
  private static       Map<String, HistoryLevel> lookup  = new HashMap<String, HistoryLevel>();

  static
  {
    lookup.put("hl_none", NONE);
    lookup.put("hl_project", PROJECT);
    lookup.put("hl_wbs", WBS);
    lookup.put("hl_task", ACTIVITY);
  }

  HistoryLevel(int type)
  {
    // The upper bound must equal labels.length - 1; a number outside the range leaves level at -1.
    if(type >= 0 && type <= 3)
      level = type;
  }

  /**
   USE THIS ONLY FOR DEBUGGING.  USE getDescription() FOR USER VISIBLE MESSAGES.

   @see   #getDescription

   */
  @Override
  public String toString()
  {
    // NULL gives Java null here, not a string.
    if(level >= 0)
      return labels[level];
    else
      return null;
  }

  /**
   Get description for a given HistoryLevel.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.HistoryLevel." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the HistoryLevel

   @return   the matching HistoryLevel, or NULL if none matches

   */
  public static HistoryLevel getHistoryLevel(String historyLevelEnumeration)
  {
    HistoryLevel type = null;

    if (historyLevelEnumeration != null)
    {
      historyLevelEnumeration = historyLevelEnumeration.replace(' ', '_');

      // Locale.ENGLISH keeps lower-casing the same in every default locale.
      type = lookup.get(historyLevelEnumeration.toLowerCase(Locale.ENGLISH));
    }

    // A null argument or an unknown string gives NULL, never Java null.
    if (type == null)
    {
      type = NULL;
    }

    return (type);
  }

  /**
   Get the raw value of this enum.

   @return   the enum value as an int

   */
  public int rawValue()
  {
    return level;
  }

  /**
   Method for retrieving an array of this enumeration's values

   @return   a String array containing this enumeration's values

   */
  public static String[] getEnumValues()
  {
    // Returns a copy so callers can't change the shared labels; NULL is not included.
    String[] fields = new String[labels.length];

    System.arraycopy(labels, 0, fields, 0, labels.length);

    return (fields);
  }

  /**
   Method for retrieving this enumeration's localized descriptions

   @return   a String array containing this enumeration's descriptions

   */
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[labels.length];

    for (int i = 0; i < labels.length; i++)
    {
      fields[i] = sl.getLocalString("enm.HistoryLevel." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of HistoryLevel values to an array.  Returns an array with HistoryLevel - NULL when cannot convert CSV to HistoryLevel.

   @param csv CSV string of HistoryLevel values
   @return HistoryLevel[]
   */
  public static HistoryLevel[] csvToHistoryLevelArray(String csv)
  {
    // Entries are matched by constant name, so "ACTIVITY" matches but "HL_Task" becomes NULL. The
    // match is case-sensitive, and a null csv throws.
    String[] types = csv.split(",");
    HistoryLevel[] historyLevels = new HistoryLevel[types.length];
    HistoryLevel t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(HistoryLevel.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = HistoryLevel.NULL;
      }
      historyLevels[i++] = t;
    }

    return historyLevels;
  }

  /**
   Convert an array of HistoryLevel values to a CSV string

   @param enms HistoryLevel values to convert
   @return CSV string of HistoryLevel values
   */
  public static String historyLevelArrayToCsv(HistoryLevel... enms)
  {
    // Writes constant names so csvToHistoryLevelArray can read them back; a null element throws,
    // and an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(HistoryLevel at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
