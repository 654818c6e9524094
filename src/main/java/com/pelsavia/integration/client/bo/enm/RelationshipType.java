package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The two letters of each value give the predecessor end, then the successor end. For example,
 * "PR_SF" is Start to Finish, and it must stay at the same index as its description.
 */
public class RelationshipType
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "PR_FS",
    "PR_FF",
    "PR_SS",
    "PR_SF"
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "Finish to Start",
    "Finish to Finish",
    "Start to Start",
    "Start to Finish"
  };

  // Null - Represents an empty enumeration value
  public static final RelationshipType NULL              = new RelationshipType(-1);
  // Finish to Start
  public static final RelationshipType FINISH_TO_START   = new RelationshipType(0);
  // Finish to Finish
  public static final RelationshipType FINISH_TO_FINISH  = new RelationshipType(1);
  // Start to Start
  public static final RelationshipType START_TO_START    = new RelationshipType(2);
  // Start to Finish
  public static final RelationshipType START_TO_FINISH   = new RelationshipType(3);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, RelationshipType> lookup = 
    new HashMap<String, RelationshipType>();

  /**
   * Keys are lower case because the input is lower-cased before the lookup. Both the value code
   * and the spelled-out description resolve to the same constant.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("pr_fs", FINISH_TO_START);
    lookup.put("finish to start", FINISH_TO_START);
    lookup.put("pr_ff", FINISH_TO_FINISH);
    lookup.put("finish to finish", FINISH_TO_FINISH);
    lookup.put("pr_ss", START_TO_START);
    lookup.put("start to start", START_TO_START);
    lookup.put("pr_sf", START_TO_FINISH);
    lookup.put("start to finish", START_TO_FINISH);
  }

  // Constructor
  private RelationshipType(int type)
  {
    // Only indexes from 0 to 3 are stored. NULL passes -1, which is not stored, and the getters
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
   * Returns an RelationshipType object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sRelationshipType (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static RelationshipType getRelationshipType(String sRelationshipType)
  {
    // "PR_SS" and "start to start" both give START_TO_START. Abbreviations such as "SS", and a
    // null string, give NULL.
    RelationshipType    type = null;

    if (sRelationshipType != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sRelationshipType.toLowerCase());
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
   * Returns an RelationshipType object based on underlying integer value
   *
   * @param iRelationshipType   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static RelationshipType getRelationshipType(int iRelationshipType)
  {
    RelationshipType type = null;

    // The integer is the array index from 0 to 3. Any other value gives NULL.
    switch (iRelationshipType)
    {
      case 0:
        type = FINISH_TO_START;
        break;

      case 1:
        type = FINISH_TO_FINISH;
        break;

      case 2:
        type = START_TO_START;
        break;

      case 3:
        type = START_TO_FINISH;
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
