package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Here the string values "0" to "2" equal the indexes. The integer lookup and the string lookup of
 * the same digit therefore agree.
 */
public class RateSourcePreference
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "0",
    "1",
    "2"
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "Resource",
    "Role",
    "Ask Me"
  };

  // Null - Represents an empty enumeration value
  public static final RateSourcePreference NULL              = new RateSourcePreference(-1);
  // Resource
  public static final RateSourcePreference RESOURCE          = new RateSourcePreference(0);
  // Role
  public static final RateSourcePreference ROLE              = new RateSourcePreference(1);
  // Ask Me
  public static final RateSourcePreference ASKME             = new RateSourcePreference(2);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, RateSourcePreference> lookup = 
    new HashMap<String, RateSourcePreference>();

  /**
   * Keys are lower case because the input is lower-cased before the lookup. The description "Ask
   * Me" is stored as "ask me", with its space.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("0", RESOURCE);
    lookup.put("resource", RESOURCE);
    lookup.put("1", ROLE);
    lookup.put("role", ROLE);
    lookup.put("2", ASKME);
    lookup.put("ask me", ASKME);
  }

  // Constructor
  private RateSourcePreference(int type)
  {
    // Only indexes from 0 to 2 are stored. NULL passes -1, which is not stored, and the getters
    // treat a negative index as the empty value.
    if ((type >= 0) && (type < values.length))
    {
      index = type;
    }
  }

  /** 
   * Returns a string representation of this object, which is its description.
   *
   * @return - Description corresponding to this value
   */
  @Override
  public String toString()
  {
    return getDescription();
  }

  /** 
   * Returns the string value corresponding to this object
   *
   * @see EnumType#getDescription()
   *
   * @return - Underlying string value
   */
  @Override
  public String getValue()
  {
    // NULL reports a null string value but an empty description.
    String value = null;

    if (index >= 0)
    {
      value = values[index];
    }

    return value;
  }

  /** 
   * Returns the description corresponding to this object
   *
   * @see EnumType#getValue()
   *
   * @return - description
   */
  @Override
  public String getDescription()
  {
    String description = "";

    if (index >= 0)
    {
      description = descriptions[index];
    }

    return description;
  }

  /**
   * Returns an RateSourcePreference object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sRateSourcePreference (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static RateSourcePreference getRateSourcePreference(String sRateSourcePreference)
  {
    // "2", "ASK ME" and "Ask Me" all give ASKME. "AskMe" without the space, or a null string,
    // gives NULL.
    RateSourcePreference    type = null;

    if (sRateSourcePreference != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sRateSourcePreference.toLowerCase());
    }

    if (type == null)
    {
      // Set to empty enum value when specified string does not match a 
      // known enum value
      type = NULL;
    }

    return type;
  }

  /**
   * Returns an RateSourcePreference object based on underlying integer value
   *
   * @param iRateSourcePreference   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static RateSourcePreference getRateSourcePreference(int iRateSourcePreference)
  {
    RateSourcePreference type = null;

    // The integer matches the string value, so getRateSourcePreference(2) and
    // getRateSourcePreference("2") both give ASKME. Any value outside 0 to 2 gives NULL.
    switch (iRateSourcePreference)
    {
      case 0:
        type = RESOURCE;
        break;

      case 1:
        type = ROLE;
        break;

      case 2:
        type = ASKME;
        break;

      default:
        break;
    }

    if (type == null)
    {
      type = NULL;
    }

    return type;
  }

  /**
   * Returns an array containing the string values for this type
   *
   * @return - Underlying string values
   * @see #getEnumDescriptions()
   */
  public static String[] getEnumValues()
  {
    // A copy is returned so that callers cannot change the shared values array.
    String [] fields = new String [values.length];

    System.arraycopy(values, 0, fields, 0, values.length);

    return fields;
  }

  /**
   * Returns an array containing the descriptions for this type
   *
   * @return - Descriptions of the enumerated values
   * @see #getEnumValues()
   */
  public static String[] getEnumDescriptions()
  {
    // A copy is returned so that callers cannot change the shared descriptions array.
    String [] fields = new String [descriptions.length];

    System.arraycopy(descriptions, 0, fields, 0, descriptions.length);

    return fields;
  }
}
