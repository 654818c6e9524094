package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The string values and the descriptions differ in wording. "WS_Open" pairs with "Active" and
 * "WS_Closed" pairs with "Inactive", so both arrays must keep the same order.
 */
public class ProjectStatus
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "WS_Planned",
    "WS_Open",
    "WS_Closed",
    "WS_Whatif",
    "WS_Requested"
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "Planned",
    "Active",
    "Inactive",
    "What-If",
    "Requested"
  };

  // Null - Represents an empty enumeration value
  public static final ProjectStatus NULL              = new ProjectStatus(-1);
  // Planned
  public static final ProjectStatus PLANNED           = new ProjectStatus(0);
  // Active
  public static final ProjectStatus ACTIVE            = new ProjectStatus(1);
  // Inactive
  public static final ProjectStatus INACTIVE          = new ProjectStatus(2);
  // What-If
  public static final ProjectStatus WHAT_IF           = new ProjectStatus(3);
  // Requested
  public static final ProjectStatus REQUESTED         = new ProjectStatus(4);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, ProjectStatus> lookup = 
    new HashMap<String, ProjectStatus>();

  /**
   * The mixed-case values are stored in lower case, because the input is lower-cased before the
   * lookup. "WS_Planned" is looked up as "ws_planned".
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("ws_planned", PLANNED);
    lookup.put("planned", PLANNED);
    lookup.put("ws_open", ACTIVE);
    lookup.put("active", ACTIVE);
    lookup.put("ws_closed", INACTIVE);
    lookup.put("inactive", INACTIVE);
    lookup.put("ws_whatif", WHAT_IF);
    lookup.put("what-if", WHAT_IF);
    lookup.put("ws_requested", REQUESTED);
    lookup.put("requested", REQUESTED);
  }

  // Constructor
  private ProjectStatus(int type)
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
   * Returns an ProjectStatus object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sProjectStatus (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static ProjectStatus getProjectStatus(String sProjectStatus)
  {
    // Either form matches, regardless of case. "ws_open", "WS_OPEN" and "Active" all give ACTIVE,
    // while "Open" and a null string give NULL.
    ProjectStatus    type = null;

    if (sProjectStatus != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sProjectStatus.toLowerCase());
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
   * Returns an ProjectStatus object based on underlying integer value
   *
   * @param iProjectStatus   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static ProjectStatus getProjectStatus(int iProjectStatus)
  {
    ProjectStatus type = null;

    // The integer is the array index from 0 to 4. Any other value gives NULL.
    switch (iProjectStatus)
    {
      case 0:
        type = PLANNED;
        break;

      case 1:
        type = ACTIVE;
        break;

      case 2:
        type = INACTIVE;
        break;

      case 3:
        type = WHAT_IF;
        break;

      case 4:
        type = REQUESTED;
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
