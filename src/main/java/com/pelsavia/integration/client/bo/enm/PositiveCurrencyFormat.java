package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Values and descriptions are the same format patterns, where "#" marks where the symbol goes. A
 * value and a description at the same index must stay paired with the constant that has that
 * index.
 */
public class PositiveCurrencyFormat
  extends EnumType
{
  // Underlying string values
  //
  private final static String [] values = {
    "#1.1", // Symbol before currency, no space
    "1.1#", // Symbol after currency, no space
    "# 1.1", // Symbol before currency, space between symbol and currency
    "1.1 #" // Symbol after currency, space between symbol and currency
  };

  // String descriptions
  //
  private final static String [] descriptions = {
    "#1.1",
    "1.1#",
    "# 1.1",
    "1.1 #"
  };

  // Null - Represents an empty enumeration value
  public static final PositiveCurrencyFormat NULL                  = new PositiveCurrencyFormat(-1);
  // Symbol before currency, no space
  public static final PositiveCurrencyFormat SYMBOL_NUMBER         = new PositiveCurrencyFormat(0);
  // Symbol after currency, no space
  public static final PositiveCurrencyFormat NUMBER_SYMBOL         = new PositiveCurrencyFormat(1);
  // Symbol before currency, space between symbol and currency
  public static final PositiveCurrencyFormat SYMBOL_SPACE_NUMBER   = new PositiveCurrencyFormat(2);
  // Symbol after currency, space between symbol and currency
  public static final PositiveCurrencyFormat NUMBER_SPACE_SYMBOL   = new PositiveCurrencyFormat(3);

  // Lookup map for case-insensitive access (by both value and description)
  private static Map<String, PositiveCurrencyFormat> lookup = 
    new HashMap<String, PositiveCurrencyFormat>();

  /**
   * The values contain no letters, so lower-casing the input leaves them unchanged. Each value is
   * also its own description, so every key appears twice. The second put replaces the entry with
   * the same constant, which leaves the map with four keys.
   */
  static
  {
    // Keys are the lower-case string values and descriptions
    lookup.put("#1.1", SYMBOL_NUMBER);
    lookup.put("#1.1", SYMBOL_NUMBER);
    lookup.put("1.1#", NUMBER_SYMBOL);
    lookup.put("1.1#", NUMBER_SYMBOL);
    lookup.put("# 1.1", SYMBOL_SPACE_NUMBER);
    lookup.put("# 1.1", SYMBOL_SPACE_NUMBER);
    lookup.put("1.1 #", NUMBER_SPACE_SYMBOL);
    lookup.put("1.1 #", NUMBER_SPACE_SYMBOL);
  }

  // Constructor
  private PositiveCurrencyFormat(int type)
  {
    // Only indexes inside the arrays are stored. NULL passes -1, which is not stored, and the
    // getters then treat the index as the empty value.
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
    // NULL reports a null string value but an empty description, so printing NULL gives "".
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
   * Returns an PositiveCurrencyFormat object whose string value matches the one 
   * specified; NULL is returned if the specified string does not match
   * any enumeration value
   * <p>In this method the string values or descriptions are not case-sensitive
   *
   * @param sPositiveCurrencyFormat (String) String value or description corresponding to
   *     the desired enum value.
   * @return         The corresponding enum value, or NULL if none matches
   */
  public static PositiveCurrencyFormat getPositiveCurrencyFormat(String sPositiveCurrencyFormat)
  {
    // Matching is exact apart from case, so the spaces count. "# 1.1" gives SYMBOL_SPACE_NUMBER,
    // but "#  1.1" with two spaces, or a null string, gives NULL.
    PositiveCurrencyFormat    type = null;

    if (sPositiveCurrencyFormat != null)
    {
      // Lookup based on string value or description
      type = lookup.get(sPositiveCurrencyFormat.toLowerCase());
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
   * Returns an PositiveCurrencyFormat object based on underlying integer value
   *
   * @param iPositiveCurrencyFormat   Integer value corresponding to object
   * @return       Object corresponding to the integer value
   */
  public static PositiveCurrencyFormat getPositiveCurrencyFormat(int iPositiveCurrencyFormat)
  {
    PositiveCurrencyFormat type = null;

    // The integer is the array index, from 0 to 3. Any other value, including -1, gives NULL.
    switch (iPositiveCurrencyFormat)
    {
      case 0:
        type = SYMBOL_NUMBER;
        break;

      case 1:
        type = NUMBER_SYMBOL;
        break;

      case 2:
        type = SYMBOL_SPACE_NUMBER;
        break;

      case 3:
        type = NUMBER_SPACE_SYMBOL;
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
