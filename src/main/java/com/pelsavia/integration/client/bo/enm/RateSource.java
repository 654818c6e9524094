package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The value "ST_Custom" pairs with the description "Override". Its constant is named after the
 * description, not the value.
 */
public class RateSource
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "ST_Rsrc",
    "ST_Role",
    "ST_Custom"
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "Resource",
    "Role",
    "Override"
  };

  // Null - Represents an empty enumeration value
  public static final RateSource NULL              = new RateSource(-1);
  // Resource
  public static final RateSource RESOURCE          = new RateSource(0);
  // Role
  public static final RateSource ROLE              = new RateSource(1);
  // Override
  public static final RateSource OVERRIDE          = new RateSource(2);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, RateSource> lookup = 
    new HashMap<String, RateSource>();

  /**
   * Keys are lower case because the input is lower-cased before the lookup. "ST_Custom" and
   * "override" both reach OVERRIDE.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("st_rsrc", RESOURCE);
    lookup.put("resource", RESOURCE);
    lookup.put("st_role", ROLE);
    lookup.put("role", ROLE);
    lookup.put("st_custom", OVERRIDE);
    lookup.put("override", OVERRIDE);
  }

  // Constructor
  private RateSource(int type)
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
   * Returns an RateSource object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sRateSource (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static RateSource getRateSource(String sRateSource)
  {
    // A null string or an unknown string gives NULL. "Custom" does not match, because only
    // "st_custom" and "override" are keys.
    RateSource    type = null;

    if (sRateSource != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sRateSource.toLowerCase());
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
   * Returns an RateSource object based on underlying integer value
   *
   * @param iRateSource   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static RateSource getRateSource(int iRateSource)
  {
    RateSource type = null;

    // The integer is the array index from 0 to 2. Any other value gives NULL.
    switch (iRateSource)
    {
      case 0:
        type = RESOURCE;
        break;

      case 1:
        type = ROLE;
        break;

      case 2:
        type = OVERRIDE;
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
