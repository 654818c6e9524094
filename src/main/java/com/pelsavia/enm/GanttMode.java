package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing GanttModes

 */
public enum GanttMode
{
  /**
   * Each constant's number is its index into labels, so the order of labels must follow these
   * numbers.
   */
  BARS(0),
  TABLE(1),
  SPREAD(2),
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
    "GM_BARS",
    "GM_TABLES",
    "GM_SPREAD"
  };
  /**
   * Keys are the labels lower-cased; TABLE is found through "gm_tables", not through its constant
   * name.
   */
  private static       Map<String, GanttMode> lookup  = new HashMap<String, GanttMode>();

  static
  {
    lookup.put("gm_bars", BARS);
    lookup.put("gm_tables", TABLE);
    lookup.put("gm_spread", SPREAD);
  }

  GanttMode(int type)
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
   Get description for a given GanttMode.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.GanttMode." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the GanttMode

   @return   the matching GanttMode, or NULL if none matches

   */
  public static GanttMode getGanttMode(String ganttModeEnumeration)
  {
    GanttMode type = null;

    if (ganttModeEnumeration != null)
    {
      ganttModeEnumeration = ganttModeEnumeration.replace(' ', '_');

      // Locale.ENGLISH keeps lower-casing the same in every default locale.
      type = lookup.get(ganttModeEnumeration.toLowerCase(Locale.ENGLISH));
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
      fields[i] = sl.getLocalString("enm.GanttMode." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of GanttMode values to an array.  Returns an array with GanttMode - NULL when cannot convert CSV to GanttMode.

   @param csv CSV string of GanttMode values
   @return GanttMode[]
   */
  public static GanttMode[] csvToGanttModeArray(String csv)
  {
    // Entries are matched by constant name, so "TABLE" matches but "GM_TABLES" becomes NULL. The
    // match is case-sensitive, and a null csv throws.
    String[] types = csv.split(",");
    GanttMode[] ganttModes = new GanttMode[types.length];
    GanttMode t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(GanttMode.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = GanttMode.NULL;
      }
      ganttModes[i++] = t;
    }

    return ganttModes;
  }

  /**
   Convert an array of GanttMode values to a CSV string

   @param enms GanttMode values to convert
   @return CSV string of GanttMode values
   */
  public static String ganttModeArrayToCsv(GanttMode... enms)
  {
    // Writes constant names so csvToGanttModeArray can read them back; a null element throws, and
    // an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(GanttMode at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
