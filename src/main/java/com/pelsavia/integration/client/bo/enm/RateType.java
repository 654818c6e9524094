package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The first entry has no numeric suffix, and the later entries are numbered 2 to 5. The suffix is
 * therefore one more than the index, from index 1 onward.
 */
public class RateType
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "COST_PER_QTY",
    "COST_PER_QTY2",
    "COST_PER_QTY3",
    "COST_PER_QTY4",
    "COST_PER_QTY5"
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "Price / Unit",
    "Price / Unit 2",
    "Price / Unit 3",
    "Price / Unit 4",
    "Price / Unit 5"
  };

  // Null - Represents an empty enumeration value
  public static final RateType NULL              = new RateType(-1);
  // Price / Unit
  public static final RateType COSTPERQTY        = new RateType(0);
  // Price / Unit 2
  public static final RateType COSTPERQTY2       = new RateType(1);
  // Price / Unit 3
  public static final RateType COSTPERQTY3       = new RateType(2);
  // Price / Unit 4
  public static final RateType COSTPERQTY4       = new RateType(3);
  // Price / Unit 5
  public static final RateType COSTPERQTY5       = new RateType(4);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, RateType> lookup = 
    new HashMap<String, RateType>();

  /**
   * Keys are lower case because the input is lower-cased before the lookup. Descriptions keep
   * their spaces around "/", so "price/unit" without the spaces does not match.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("cost_per_qty", COSTPERQTY);
    lookup.put("price / unit", COSTPERQTY);
    lookup.put("cost_per_qty2", COSTPERQTY2);
    lookup.put("price / unit 2", COSTPERQTY2);
    lookup.put("cost_per_qty3", COSTPERQTY3);
    lookup.put("price / unit 3", COSTPERQTY3);
    lookup.put("cost_per_qty4", COSTPERQTY4);
    lookup.put("price / unit 4", COSTPERQTY4);
    lookup.put("cost_per_qty5", COSTPERQTY5);
    lookup.put("price / unit 5", COSTPERQTY5);
  }

  // Constructor
  private RateType(int type)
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
   * Returns an RateType object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sRateType (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static RateType getRateType(String sRateType)
  {
    // Matching is exact apart from case. "COST_PER_QTY3" gives COSTPERQTY3, while "cost_per_qty1"
    // and a null string give NULL.
    RateType    type = null;

    if (sRateType != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sRateType.toLowerCase());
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
   * Returns an RateType object based on underlying integer value
   *
   * @param iRateType   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static RateType getRateType(int iRateType)
  {
    RateType type = null;

    // The integer is the array index. getRateType(2) gives COSTPERQTY3, not COSTPERQTY2.
    switch (iRateType)
    {
      case 0:
        type = COSTPERQTY;
        break;

      case 1:
        type = COSTPERQTY2;
        break;

      case 2:
        type = COSTPERQTY3;
        break;

      case 3:
        type = COSTPERQTY4;
        break;

      case 4:
        type = COSTPERQTY5;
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
