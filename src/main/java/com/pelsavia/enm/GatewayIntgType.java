package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing GatewayIntgTypes

 */
public enum GatewayIntgType
{
  /**
   * Each constant's number is its index into labels, so all nine labels must stay in this order.
   */
  IMPORTUNIFIERCBS(0),
  EXPORTUNIFIERSPREAD(1),
  EXPORTUNIFIERWBS(2),
  EXPORTUNIFIERSPREADWBS(3),
  EXPORTUNIFIER(4),
  IMPORTPRIME(5),
  EXPORTPRIME(6),
  IMPORTERP(7),
  EXPORTERP(8),
  /**
   * NULL stands for "no match" and has no label, description or lookup key.
   */
  NULL(-1);

  /**
   * Stays -1 unless the constructor accepts the number, so NULL keeps -1 and every label-based
   * method treats it as unmatched.
   */
  private              int                            level   = -1;
  private static final String[]                       labels  =
  {
    "IMPORT_UNIFIER_CBS",
    "EXPORT_UNIFIER_SPREAD",
    "EXPORT_UNIFIER_WBS",
    "EXPORT_UNIFIER_SPREAD_WBS",
    "EXPORT_UNIFIER",
    "IMPORT_PRIME",
    "EXPORT_PRIME",
    "IMPORT_ERP",
    "EXPORT_ERP"
  };
  /**
   * Keys are the labels lower-cased. The match is exact, so "export_unifier" and
   * "export_unifier_spread" never clash.
   */
  private static       Map<String, GatewayIntgType> lookup  = new HashMap<String, GatewayIntgType>();

  static
  {
    lookup.put("import_unifier_cbs", IMPORTUNIFIERCBS);
    lookup.put("export_unifier_spread", EXPORTUNIFIERSPREAD);
    lookup.put("export_unifier_wbs", EXPORTUNIFIERWBS);
    lookup.put("export_unifier_spread_wbs", EXPORTUNIFIERSPREADWBS);
    lookup.put("export_unifier", EXPORTUNIFIER);
    lookup.put("import_prime", IMPORTPRIME);
    lookup.put("export_prime", EXPORTPRIME);
    lookup.put("import_erp", IMPORTERP);
    lookup.put("export_erp", EXPORTERP);
  }

  GatewayIntgType(int type)
  {
    // The upper bound 8 must equal labels.length - 1; adding a constant means raising it, or the
    // new constant keeps -1.
    if(type >= 0 && type <= 8)
      level = type;
  }

  /**
   USE THIS ONLY FOR DEBUGGING.  USE getDescription() FOR USER VISIBLE MESSAGES.

   @see   #getDescription

   */
  @Override
  public String toString()
  {
    // NULL gives Java null here, not a string.
    if(level >= 0)
      return labels[level];
    else
      return null;
  }

  /**
   Get description for a given GatewayIntgType.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.GatewayIntgType." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the GatewayIntgType

   @return   the matching GatewayIntgType, or NULL if none matches

   */
  public static GatewayIntgType getGatewayIntgType(String gatewayIntgTypeEnumeration)
  {
    GatewayIntgType type = null;

    if (gatewayIntgTypeEnumeration != null)
    {
      // Spaces become underscores first, so "import prime" finds IMPORTPRIME.
      gatewayIntgTypeEnumeration = gatewayIntgTypeEnumeration.replace(' ', '_');

      type = lookup.get(gatewayIntgTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }

    // A null argument or an unknown string gives NULL, never Java null.
    if (type == null)
    {
      type = NULL;
    }

    return (type);
  }

  /**
   Get the raw value of this enum.

   @return   the enum value as an int

   */
  public int rawValue()
  {
    return level;
  }

  /**
   Method for retrieving an array of this enumeration's values

   @return   a String array containing this enumeration's values

   */
  public static String[] getEnumValues()
  {
    // Returns a copy so callers can't change the shared labels; NULL is not included.
    String[] fields = new String[labels.length];

    System.arraycopy(labels, 0, fields, 0, labels.length);

    return (fields);
  }

  /**
   Method for retrieving this enumeration's localized descriptions

   @return   a String array containing this enumeration's descriptions

   */
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[labels.length];

    for (int i = 0; i < labels.length; i++)
    {
      fields[i] = sl.getLocalString("enm.GatewayIntgType." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of GatewayIntgType values to an array.  Returns an array with GatewayIntgType - NULL when cannot convert CSV to GatewayIntgType.

   @param csv CSV string of GatewayIntgType values
   @return GatewayIntgType[]
   */
  public static GatewayIntgType[] csvToGatewayIntgTypeArray(String csv)
  {
    // Entries are matched by constant name, which has no underscores, so "IMPORTPRIME" matches but
    // "IMPORT_PRIME" becomes NULL. The match is case-sensitive, and a null csv throws.
    String[] types = csv.split(",");
    GatewayIntgType[] gatewayIntgTypes = new GatewayIntgType[types.length];
    GatewayIntgType t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(GatewayIntgType.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = GatewayIntgType.NULL;
      }
      gatewayIntgTypes[i++] = t;
    }

    return gatewayIntgTypes;
  }

  /**
   Convert an array of GatewayIntgType values to a CSV string

   @param enms GatewayIntgType values to convert
   @return CSV string of GatewayIntgType values
   */
  public static String gatewayIntgTypeArrayToCsv(GatewayIntgType... enms)
  {
    // Writes constant names so csvToGatewayIntgTypeArray can read them back; a null element
    // throws, and an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(GatewayIntgType at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
