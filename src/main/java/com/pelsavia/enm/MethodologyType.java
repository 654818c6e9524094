/*
 * Converts between three methodology kinds, their integer codes, code strings and localized
 * labels, plus NULL with code -1. Raw values index codes for toString and description keys,
 * lookupByKey resolves lower-cased code strings, and the comma-separated helpers use constant
 * names, so TP_Base and BASE are not accepted interchangeably.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
* Methodology type enumeration.
*
*/
public enum MethodologyType
{
  BASE(0),
  PLUG_IN(1),
  ACTIVITY_LIBRARY(2),
  NULL(-1);

  /**
   * BASE returns TP_Base, PLUG_IN returns TP_Plugin and ACTIVITY_LIBRARY returns TP_Pool; NULL
   * returns null.
   */
  public String toString()
  {
    if (code >= 0)
      return codes[code];
    return null;
  }

  /**
   * ACTIVITY_LIBRARY looks up enm.MethodologyType.TP_Pool; NULL returns an empty string.
   */
  public String getDescription(StringLocalizer sl)
  {
    if (code >= 0)
      return sl.getLocalString("enm.MethodologyType." + codes[code]);
    return "";
  }

  public int rawValue()
  {
    return code;
  }

  /**
   * Returns a copy of the three codes in raw-value order.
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
      fields[i] = sl.getLocalString("enm.MethodologyType." + codes[i]);
    }
    return fields;
  }

  /**
   * TP Plugin becomes tp_plugin and gives PLUG_IN; the constant name PLUG_IN matches no key and
   * gives NULL, as do null and unknown text.
   */
  public static MethodologyType getMethodologyType(String methodologyTypeEnumeration)
  {
    MethodologyType type = null;
    if (methodologyTypeEnumeration != null)
    {
      methodologyTypeEnumeration = methodologyTypeEnumeration.replace(' ', '_');
      type = lookupByKey.get(methodologyTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null)
    {
      type = MethodologyType.NULL;
    }
    return type;
  }

  /**
   * Converts from comma-separated. Unknown names become NULL.
   *
   * @param s           the comma separated constant names
   * @return            the array of MethodologyType values
   */
  public static MethodologyType[] csvToMethodologyTypeArray(String s)
  {
    // A null argument throws NullPointerException; trailing empty parts are dropped.
    String[] ss = s.split(",");
    MethodologyType[] types = new MethodologyType[ss.length];

    for (int i = 0; i < ss.length; i++)
    {
      try
      {
        // Case-sensitive and untrimmed, so base or TP_Base becomes NULL.
        types[i] = Enum.valueOf(MethodologyType.class, ss[i]);
      }
      catch (IllegalArgumentException e)
      {
        types[i] = MethodologyType.NULL;
      }
    }

    return types;
  }


  /**
   * Converts to comma-separated.
   *
   * @param enms        the MethodologyType values
   * @return            the comma separated constant names
   */
  public static String methodologyTypeArrayToCsv(MethodologyType[] enms)
  {
    StringBuilder csv = new StringBuilder(enms.length*10);
    String comma = "";

    for (MethodologyType methodologyType : enms)
    {
      csv.append(comma);
      // name() output such as BASE,PLUG_IN reads back through csvToMethodologyTypeArray.
      csv.append(methodologyType.name());
      comma = ",";
    }

    return csv.toString();
  }


  MethodologyType(int type)
  {
    // Accepts 0 to 2, the indexes of codes; anything else leaves code at -1.
    if (type >= 0 && type <= 2)
      code = type;
  }

  private int code = -1;
  /**
   * Order matches raw values: index 2 is ACTIVITY_LIBRARY, whose code is TP_Pool.
   */
  private static final String[] codes = { "TP_Base","TP_Plugin","TP_Pool" };

  // Maps lower-case codes to MethodologyType values
  private static Map<String, MethodologyType> lookupByKey = new HashMap<String, MethodologyType>();

  // ---  populate Map during static initialization  ---
  static
  {
    // Keys are the lower-cased codes so getMethodologyType can find them after lower-casing its
    // input.
    lookupByKey.put("tp_base", MethodologyType.BASE);
    lookupByKey.put("tp_plugin", MethodologyType.PLUG_IN);
    lookupByKey.put("tp_pool", MethodologyType.ACTIVITY_LIBRARY);
  }

}
