/*
 * Enumerates sixteen negative-amount layouts, each with a raw value 0 to 15 and a pattern string
 * such as (#1.1) or 1.1- #. Raw values index codes for toString and description keys, lookupByKey
 * maps the exact pattern strings back to constants, and the comma-separated helpers use constant
 * names. getNegativeCurrencyFormat does not turn spaces into underscores, because several patterns
 * contain spaces. NULL has raw value -1.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Constant order must match codes: the constant with raw value i uses codes[i] and the key holding
 * the same string in lookupByKey.
 */
public enum NegativeCurrencyFormat
{
  PARENTHESIS_SYMBOL_NUMBER(0),
  SIGN_SYMBOL_NUMBER(1),
  SYMBOL_SIGN_NUMBER(2),
  SYMBOL_NUMBER_SIGN(3),
  PARENTHESIS_NUMBER_SYMBOL(4),
  SIGN_NUMBER_SYMBOL(5),
  NUMBER_SIGN_SYMBOL(6),
  NUMBER_SYMBOL_SIGN(7),
  SIGN_NUMBER_SPACE_SYMBOL(8),
  SIGN_SYMBOL_SPACE_NUMBER(9),
  NUMBER_SPACE_SYMBOL_SIGN(10),
  SYMBOL_SPACE_NUMBER_SIGN(11),
  SYMBOL_SPACE_SIGN_NUMBER(12),
  NUMBER_SIGN_SPACE_SYMBOL(13),
  PARENTHESIS_SYMBOL_SPACE_NUMBER(14),
  PARENTHESIS_NUMBER_SPACE_SYMBOL(15),
  NULL(-1);

  /**
   * PARENTHESIS_SYMBOL_NUMBER returns (#1.1); NULL returns null.
   */
  public String toString()
  {
    if (code >= 0)
      return codes[code];
    return null;
  }

  /**
   * The pattern becomes part of the key with spaces and parentheses kept, e.g.
   * SIGN_NUMBER_SPACE_SYMBOL looks up enm.NegativeCurrencyFormat.-1.1 #.
   */
  public String getDescription(StringLocalizer sl)
  {
    if (code >= 0)
      return sl.getLocalString("enm.NegativeCurrencyFormat." + codes[code]);
    return "";
  }

  public int rawValue()
  {
    return code;
  }

  /**
   * Returns a copy of the sixteen patterns in raw-value order.
   */
  public static String[] getEnumValues()
  {
    String[] fields = new String[codes.length];
    System.arraycopy(codes, 0, fields, 0, codes.length);
    return fields;
  }

   public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++)
    {
      fields[i] = sl.getLocalString("enm.NegativeCurrencyFormat." + codes[i]);
    }
    return fields;
  }

  /**
   * The pattern must match exactly: -1.1 # gives SIGN_NUMBER_SPACE_SYMBOL, while -1.1_# or extra
   * spaces give NULL. The patterns hold no letters, so lower-casing only alters letters in the
   * input, and null or unknown text gives NULL.
   */
  public static NegativeCurrencyFormat getNegativeCurrencyFormat(String negativeCurrencyFormatEnumeration)
  {
    NegativeCurrencyFormat type = null;
    if (negativeCurrencyFormatEnumeration != null)
    {
      type = lookupByKey.get(negativeCurrencyFormatEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null)
    {
      type = NegativeCurrencyFormat.NULL;
    }
    return type;
  }

  /**
   * Converts from comma-separated. Unknown names become NULL.
   *
   * @param s           the comma separated constant names
   * @return            the array of NegativeCurrencyFormat values
   */
  public static NegativeCurrencyFormat[] csvToNegativeCurrencyFormatArray(String s)
  {
    // Splitting on commas works because entries are constant names, which contain no commas; a
    // null argument throws NullPointerException.
    String[] ss = s.split(",");
    NegativeCurrencyFormat[] formats = new NegativeCurrencyFormat[ss.length];

    for (int i = 0; i < ss.length; i++)
    {
      try
      {
        // Needs names such as SIGN_SYMBOL_NUMBER; a pattern like -#1.1 becomes NULL here.
        formats[i] = Enum.valueOf(NegativeCurrencyFormat.class, ss[i]);
      }
      catch (IllegalArgumentException e)
      {
        formats[i] = NegativeCurrencyFormat.NULL;
      }
    }

    return formats;
  }


  /**
   * Converts to comma-separated.
   *
   * @param enms        the NegativeCurrencyFormat values
   * @return            the comma separated constant names
   */
  public static String negativeCurrencyFormatArrayToCsv(NegativeCurrencyFormat[] enms)
  {
    StringBuilder csv = new StringBuilder(enms.length*10);
    String comma = "";

    for (NegativeCurrencyFormat negativeCurrencyFormat : enms)
    {
      csv.append(comma);
      // Writes constant names rather than patterns, so the commas never clash with pattern text.
      csv.append(negativeCurrencyFormat.name());
      comma = ",";
    }

    return csv.toString();
  }


  NegativeCurrencyFormat(int type)
  {
    // Accepts 0 to 15, the indexes of codes.
    if (type >= 0 && type <= 15)
      code = type;
  }

  private int code = -1;
  /**
   * Entry i is the pattern for raw value i; some pairs differ only by a space, e.g. index 5 is
   * -1.1# and index 8 is -1.1 #.
   */
  private static final String[] codes = { "(#1.1)", "-#1.1", "#-1.1", "#1.1-", "(1.1#)", "-1.1#", "1.1-#", "1.1#-", "-1.1 #", "-# 1.1", "1.1 #-", "# 1.1-", "# -1.1", "1.1- #", "(# 1.1)", "(1.1 #)" };

// mapping strings to enumerators
  private static Map<String, NegativeCurrencyFormat> lookupByKey = new HashMap<String, NegativeCurrencyFormat>();

  // ---  populate Map during static initialization  ---
  static
  {
    // Keys repeat codes verbatim, since the lookup only lower-cases its input and these patterns
    // have no letters.
    lookupByKey.put("(#1.1)", NegativeCurrencyFormat.PARENTHESIS_SYMBOL_NUMBER);
    lookupByKey.put("-#1.1", NegativeCurrencyFormat.SIGN_SYMBOL_NUMBER);
    lookupByKey.put("#-1.1", NegativeCurrencyFormat.SYMBOL_SIGN_NUMBER);
    lookupByKey.put("#1.1-", NegativeCurrencyFormat.SYMBOL_NUMBER_SIGN);
    lookupByKey.put("(1.1#)", NegativeCurrencyFormat.PARENTHESIS_NUMBER_SYMBOL);
    lookupByKey.put("-1.1#", NegativeCurrencyFormat.SIGN_NUMBER_SYMBOL);
    lookupByKey.put("1.1-#", NegativeCurrencyFormat.NUMBER_SIGN_SYMBOL);
    lookupByKey.put("1.1#-", NegativeCurrencyFormat.NUMBER_SYMBOL_SIGN);
    lookupByKey.put("-1.1 #", NegativeCurrencyFormat.SIGN_NUMBER_SPACE_SYMBOL);
    lookupByKey.put("-# 1.1", NegativeCurrencyFormat.SIGN_SYMBOL_SPACE_NUMBER);
    lookupByKey.put("1.1 #-", NegativeCurrencyFormat.NUMBER_SPACE_SYMBOL_SIGN);
    lookupByKey.put("# 1.1-", NegativeCurrencyFormat.SYMBOL_SPACE_NUMBER_SIGN);
    lookupByKey.put("# -1.1", NegativeCurrencyFormat.SYMBOL_SPACE_SIGN_NUMBER);
    lookupByKey.put("1.1- #", NegativeCurrencyFormat.NUMBER_SIGN_SPACE_SYMBOL);
    lookupByKey.put("(# 1.1)", NegativeCurrencyFormat.PARENTHESIS_SYMBOL_SPACE_NUMBER);
    lookupByKey.put("(1.1 #)", NegativeCurrencyFormat.PARENTHESIS_NUMBER_SPACE_SYMBOL);
  }

}
