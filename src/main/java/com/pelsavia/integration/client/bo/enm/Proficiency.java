package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The string values run from "1" to "5", but the indexes run from 0 to 4. The string value is
 * always one more than the index.
 */
public class Proficiency
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "1",
    "2",
    "3",
    "4",
    "5"
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "1 - Master",
    "2 - Expert",
    "3 - Skilled",
    "4 - Proficient",
    "5 - Inexperienced"
  };

  // Null - Represents an empty enumeration value
  public static final Proficiency NULL              = new Proficiency(-1);
  // Master
  public static final Proficiency MASTER            = new Proficiency(0);
  // Expert
  public static final Proficiency EXPERT            = new Proficiency(1);
  // Skilled
  public static final Proficiency SKILLED           = new Proficiency(2);
  // Proficient
  public static final Proficiency PROFICIENT        = new Proficiency(3);
  // Inexperienced
  public static final Proficiency INEXPERIENCED     = new Proficiency(4);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, Proficiency> lookup = 
    new HashMap<String, Proficiency>();

  /**
   * Keys are lower case because the input is lower-cased before the lookup. Both the bare digit
   * and the full description resolve to the same constant.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("1", MASTER);
    lookup.put("1 - master", MASTER);
    lookup.put("2", EXPERT);
    lookup.put("2 - expert", EXPERT);
    lookup.put("3", SKILLED);
    lookup.put("3 - skilled", SKILLED);
    lookup.put("4", PROFICIENT);
    lookup.put("4 - proficient", PROFICIENT);
    lookup.put("5", INEXPERIENCED);
    lookup.put("5 - inexperienced", INEXPERIENCED);
  }

  // Constructor
  private Proficiency(int type)
  {
    // Only indexes from 0 to 4 are stored. NULL passes -1, which is not stored, and the getters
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
   * Returns an Proficiency object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sProficiency (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static Proficiency getProficiency(String sProficiency)
  {
    // Only the exact digit or the whole description matches. "3" and "3 - SKILLED" both give
    // SKILLED, but "Skilled" alone, or a null string, gives NULL.
    Proficiency    type = null;

    if (sProficiency != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sProficiency.toLowerCase());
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
   * Returns an Proficiency object based on underlying integer value
   *
   * @param iProficiency   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static Proficiency getProficiency(int iProficiency)
  {
    Proficiency type = null;

    // This switch takes the index, not the string value. getProficiency(1) gives EXPERT, while
    // getProficiency("1") gives MASTER. The value 5 gives NULL.
    switch (iProficiency)
    {
      case 0:
        type = MASTER;
        break;

      case 1:
        type = EXPERT;
        break;

      case 2:
        type = SKILLED;
        break;

      case 3:
        type = PROFICIENT;
        break;

      case 4:
        type = INEXPERIENCED;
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
