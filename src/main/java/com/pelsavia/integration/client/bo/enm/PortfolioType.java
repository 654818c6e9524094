package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant holds an index into the parallel values and descriptions arrays, so entries at the
 * same position must stay in step. For example, index 1 gives "PT_AUTO" and "Auto-Maintained".
 */
public class PortfolioType
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "PT_MAN",       // Manual
    "PT_AUTO",      // Auto-Maintained
    "PT_FLT"        // Filtered
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "Manual",
    "Auto-Maintained",
    "Filtered"
  };

  // Null - Represents an empty enumeration value
  public static final PortfolioType NULL              = new PortfolioType(-1);
  // Manual
  public static final PortfolioType MANUAL            = new PortfolioType(0);
  // Auto-Maintained
  public static final PortfolioType AUTOMAINTAINED    = new PortfolioType(1);
  // Filtered
  public static final PortfolioType FILTERED          = new PortfolioType(2);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, PortfolioType> lookup = 
    new HashMap<String, PortfolioType>();

  /**
   * Every key must be lower case, because lookups lower-case their input before searching. A
   * mixed-case key here could never be found.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("pt_man", MANUAL);
    lookup.put("manual", MANUAL);
    lookup.put("pt_auto", AUTOMAINTAINED);
    lookup.put("auto-maintained", AUTOMAINTAINED);
    lookup.put("pt_flt", FILTERED);
    lookup.put("filtered", FILTERED);
  }

  // Constructor
  private PortfolioType(int type)
  {
    // Only indexes inside the arrays are stored. NULL passes -1, which is not stored, and the
    // getters treat a negative index as the empty value.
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
    // The empty value reports a null string value but an empty description, so toString on NULL
    // gives "".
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
   * Returns an PortfolioType object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sPortfolioType (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static PortfolioType getPortfolioType(String sPortfolioType)
  {
    // A null string, an unknown string, or an empty string all resolve to NULL rather than null.
    // For example, "Pt_Auto" and "AUTO-MAINTAINED" both give AUTOMAINTAINED.
    PortfolioType    type = null;

    if (sPortfolioType != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sPortfolioType.toLowerCase());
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
   * Returns an PortfolioType object based on underlying integer value
   *
   * @param iPortfolioType   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static PortfolioType getPortfolioType(int iPortfolioType)
  {
    PortfolioType type = null;

    // The integer is the array index, not the string value. Any value outside 0 to 2 gives NULL.
    switch (iPortfolioType)
    {
      case 0:
        type = MANUAL;
        break;

      case 1:
        type = AUTOMAINTAINED;
        break;

      case 2:
        type = FILTERED;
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
    // A copy is returned so that callers cannot change the shared array that getValue reads from.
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
    // A copy is returned so that callers cannot change the shared array that getDescription reads
    // from.
    String [] fields = new String [descriptions.length];

    System.arraycopy(descriptions, 0, fields, 0, descriptions.length);

    return fields;
  }
}
