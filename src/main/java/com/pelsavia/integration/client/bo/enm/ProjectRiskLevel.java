package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The string values run from "1" to "5", while the indexes run from 0 to 4. Risk decreases as the
 * index rises, so 0 is Very High and 4 is Very Low.
 */
public class ProjectRiskLevel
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
    "Very High",
    "High",
    "Medium",
    "Low",
    "Very Low"
  };

  // Null - Represents an empty enumeration value
  public static final ProjectRiskLevel NULL              = new ProjectRiskLevel(-1);
  // Very High
  public static final ProjectRiskLevel VERY_HIGH         = new ProjectRiskLevel(0);
  // High
  public static final ProjectRiskLevel HIGH              = new ProjectRiskLevel(1);
  // Medium
  public static final ProjectRiskLevel MEDIUM            = new ProjectRiskLevel(2);
  // Low
  public static final ProjectRiskLevel LOW               = new ProjectRiskLevel(3);
  // Very Low
  public static final ProjectRiskLevel VERY_LOW          = new ProjectRiskLevel(4);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, ProjectRiskLevel> lookup = 
    new HashMap<String, ProjectRiskLevel>();

  /**
   * Keys are lower case to match the lower-cased input. "high" and "very high" are separate keys,
   * so an exact match is needed to pick between them.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("1", VERY_HIGH);
    lookup.put("very high", VERY_HIGH);
    lookup.put("2", HIGH);
    lookup.put("high", HIGH);
    lookup.put("3", MEDIUM);
    lookup.put("medium", MEDIUM);
    lookup.put("4", LOW);
    lookup.put("low", LOW);
    lookup.put("5", VERY_LOW);
    lookup.put("very low", VERY_LOW);
  }

  // Constructor
  private ProjectRiskLevel(int type)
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
   * Returns an ProjectRiskLevel object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sProjectRiskLevel (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static ProjectRiskLevel getProjectRiskLevel(String sProjectRiskLevel)
  {
    // Input is matched only by case-insensitive equality. "Very High" gives VERY_HIGH, while "very
    // high" with two spaces, or a null string, gives NULL.
    ProjectRiskLevel    type = null;

    if (sProjectRiskLevel != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sProjectRiskLevel.toLowerCase());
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
   * Returns an ProjectRiskLevel object based on underlying integer value
   *
   * @param iProjectRiskLevel   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static ProjectRiskLevel getProjectRiskLevel(int iProjectRiskLevel)
  {
    ProjectRiskLevel type = null;

    // The integer is the array index, which is one less than the string value.
    // getProjectRiskLevel(1) gives HIGH, but getProjectRiskLevel("1") gives VERY_HIGH.
    switch (iProjectRiskLevel)
    {
      case 0:
        type = VERY_HIGH;
        break;

      case 1:
        type = HIGH;
        break;

      case 2:
        type = MEDIUM;
        break;

      case 3:
        type = LOW;
        break;

      case 4:
        type = VERY_LOW;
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
