/*
 * Converts between two methodology availability states, their integer codes, code strings and
 * localized labels, plus NULL with code -1. Raw values index codes for toString and description
 * keys, lookupByKey resolves lower-cased codes, and the comma-separated helpers use constant names
 * instead.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
* Methodology status enumeration.
*
*/
public enum MethodologyStatus
{
  AVAILABLE(0),
  UNAVAILABLE(1),
  NULL(-1);

  /**
   * AVAILABLE returns TSC_Available; NULL returns null.
   */
  public String toString()
  {
    if (code >= 0)
      return codes[code];
    return null;
  }

  /**
   * The key is enm.MethodologyStatus. plus the code, e.g. enm.MethodologyStatus.TSC_Unavailable;
   * NULL returns an empty string without calling the localizer.
   */
  public String getDescription(StringLocalizer sl)
  {
    if (code >= 0)
      return sl.getLocalString("enm.MethodologyStatus." + codes[code]);
    return "";
  }

  public int rawValue()
  {
    return code;
  }

  /**
   * Returns a copy of both codes; NULL is not included.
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
      fields[i] = sl.getLocalString("enm.MethodologyStatus." + codes[i]);
    }
    return fields;
  }

  /**
   * Input such as TSC Available becomes tsc_available and resolves to AVAILABLE; the constant name
   * AVAILABLE, null and unknown text all give NULL.
   */
  public static MethodologyStatus getMethodologyStatus(String methodologyStatusEnumeration)
  {
    MethodologyStatus type = null;
    if (methodologyStatusEnumeration != null)
    {
      methodologyStatusEnumeration = methodologyStatusEnumeration.replace(' ', '_');
      type = lookupByKey.get(methodologyStatusEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null)
    {
      type = MethodologyStatus.NULL;
    }
    return type;
  }

  /**
   * Converts from comma-separated. Unknown names become NULL.
   *
   * @param s           the comma separated constant names
   * @return            the array of MethodologyStatus values
   */
  public static MethodologyStatus[] csvToMethodologyStatusArray(String s)
  {
    // Trailing empty parts are dropped by split; a null argument throws NullPointerException.
    String[] ss = s.split(",");
    MethodologyStatus[] statuss = new MethodologyStatus[ss.length];

    for (int i = 0; i < ss.length; i++)
    {
      try
      {
        // Needs exact constant names, so available, or UNAVAILABLE with a leading space, becomes
        // NULL.
        statuss[i] = Enum.valueOf(MethodologyStatus.class, ss[i]);
      }
      catch (IllegalArgumentException e)
      {
        statuss[i] = MethodologyStatus.NULL;
      }
    }

    return statuss;
  }


  /**
   * Converts to comma-separated.
   *
   * @param enms        the MethodologyStatus values
   * @return            the comma separated constant names
   */
  public static String methodologyStatusArrayToCsv(MethodologyStatus[] enms)
  {
    StringBuilder csv = new StringBuilder(enms.length*10);
    String comma = "";

    for (MethodologyStatus methodologyStatus : enms)
    {
      csv.append(comma);
      // Uses name(), giving output like AVAILABLE,UNAVAILABLE that csvToMethodologyStatusArray
      // reads back.
      csv.append(methodologyStatus.name());
      comma = ",";
    }

    return csv.toString();
  }


  MethodologyStatus(int type)
  {
    // Only 0 and 1 index codes; other values keep code at -1.
    if (type >= 0 && type <= 1)
      code = type;
  }

  private int code = -1;
  private static final String[] codes = { "TSC_Available","TSC_Unavailable" };

  // Maps lower-case codes to MethodologyStatus values
  private static Map<String, MethodologyStatus> lookupByKey = new HashMap<String, MethodologyStatus>();

  // ---  populate Map during static initialization  ---
  static
  {
    // Keys must be the lower-cased entries of codes to match what getMethodologyStatus looks up.
    lookupByKey.put("tsc_available", MethodologyStatus.AVAILABLE);
    lookupByKey.put("tsc_unavailable", MethodologyStatus.UNAVAILABLE);
  }

}
