package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing AlertTypes

 */
public enum AlertType
{
  /**
   * Each constant's number is its index into labels, so the order of labels must follow these
   * numbers.
   */
  OVERALLOCATION(0),
  STATUSUPDATE(1),
  JOBSERVICE(2),
  /**
   * NULL stands for "no match" and has no label, description or lookup key.
   */
  NULL(-1);

  /**
   * Stays -1 unless the constructor accepts the number, so NULL keeps -1 and every label-based
   * method treats it as unmatched.
   */
  private              int                            level   = -1;
  private static final String[]                       labels  =
  {
    "AT_Overalloc",
    "AT_StatusUpdate",
    "AT_JobService"
  };
  /**
   * Keys are the labels lower-cased, because getAlertType lower-cases its input before the lookup.
   */
  private static       Map<String, AlertType> lookup  = new HashMap<String, AlertType>();

  static
  {
    lookup.put("at_overalloc", OVERALLOCATION);
    lookup.put("at_statusupdate", STATUSUPDATE);
    lookup.put("at_jobservice", JOBSERVICE);
  }

  AlertType(int type)
  {
    // The upper bound must equal labels.length - 1; a number outside the range leaves level at -1.
    if(type >= 0 && type <= 2)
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
   Get description for a given AlertType.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.AlertType." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the AlertType

   @return   the matching AlertType, or NULL if none matches

   */
  public static AlertType getAlertType(String alertTypeEnumeration)
  {
    AlertType type = null;

    if (alertTypeEnumeration != null)
    {
      alertTypeEnumeration = alertTypeEnumeration.replace(' ', '_');

      // Locale.ENGLISH keeps lower-casing the same whatever the default locale is, so
      // "AT_Overalloc" always becomes "at_overalloc".
      type = lookup.get(alertTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
      fields[i] = sl.getLocalString("enm.AlertType." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of AlertType values to an array.  Returns an array with AlertType - NULL when cannot convert CSV to AlertType.

   @param csv CSV string of AlertType values
   @return AlertType[]
   */
  public static AlertType[] csvToAlertTypeArray(String csv)
  {
    // Entries are matched by constant name, such as "STATUSUPDATE", not by label; the match is
    // case-sensitive and spaces are not trimmed. Empty entries and unknown names become NULL, and
    // a null csv throws.
    String[] types = csv.split(",");
    AlertType[] alertTypes = new AlertType[types.length];
    AlertType t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(AlertType.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = AlertType.NULL;
      }
      alertTypes[i++] = t;
    }

    return alertTypes;
  }

  /**
   Convert an array of AlertType values to a CSV string

   @param enms AlertType values to convert
   @return CSV string of AlertType values
   */
  public static String alertTypeArrayToCsv(AlertType... enms)
  {
    // Writes constant names so the result can be read back by csvToAlertTypeArray; a null element
    // throws, and an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(AlertType at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
