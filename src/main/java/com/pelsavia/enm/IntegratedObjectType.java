package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing IntegratedObjectTypes

 */
public enum IntegratedObjectType
{
  /**
   * Each constant's number is its index into labels, so the order of labels must follow these
   * numbers.
   */
  ERP(0),
  FUSION(1),
  GATEWAY(2),
  PRIMESCOPE(3),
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
    "ERP",
    "Fusion",
    "Gateway",
    "PrimeScope"
  };
  /**
   * Keys are the labels lower-cased. PRIMESCOPE's key here is "primescope", while
   * IntegratedProjectType uses "primesc".
   */
  private static       Map<String, IntegratedObjectType> lookup  = new HashMap<String, IntegratedObjectType>();

  static
  {
    lookup.put("erp", ERP);
    lookup.put("fusion", FUSION);
    lookup.put("gateway", GATEWAY);
    lookup.put("primescope", PRIMESCOPE);
  }

  IntegratedObjectType(int type)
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
   Get description for a given IntegratedObjectType.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.IntegratedObjectType." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the IntegratedObjectType

   @return   the matching IntegratedObjectType, or NULL if none matches

   */
  public static IntegratedObjectType getIntegratedObjectType(String integratedObjectTypeEnumeration)
  {
    IntegratedObjectType type = null;

    if (integratedObjectTypeEnumeration != null)
    {
      integratedObjectTypeEnumeration = integratedObjectTypeEnumeration.replace(' ', '_');

      // Locale.ENGLISH keeps lower-casing the same in every default locale, so "PrimeScope" always
      // becomes "primescope".
      type = lookup.get(integratedObjectTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
      fields[i] = sl.getLocalString("enm.IntegratedObjectType." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of IntegratedObjectType values to an array.  Returns an array with IntegratedObjectType - NULL when cannot convert CSV to IntegratedObjectType.

   @param csv CSV string of IntegratedObjectType values
   @return IntegratedObjectType[]
   */
  public static IntegratedObjectType[] csvToIntegratedObjectTypeArray(String csv)
  {
    // Entries are matched by constant name, so "FUSION" matches but "Fusion" becomes NULL. Spaces
    // are not trimmed, and a null csv throws.
    String[] types = csv.split(",");
    IntegratedObjectType[] integratedObjectTypes = new IntegratedObjectType[types.length];
    IntegratedObjectType t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(IntegratedObjectType.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = IntegratedObjectType.NULL;
      }
      integratedObjectTypes[i++] = t;
    }

    return integratedObjectTypes;
  }

  /**
   Convert an array of IntegratedObjectType values to a CSV string

   @param enms IntegratedObjectType values to convert
   @return CSV string of IntegratedObjectType values
   */
  public static String integratedObjectTypeArrayToCsv(IntegratedObjectType... enms)
  {
    // Writes constant names so csvToIntegratedObjectTypeArray can read them back; a null element
    // throws, and an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(IntegratedObjectType at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
