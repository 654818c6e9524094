/*
 * Translates issue priorities between constants, PT_ codes, localized descriptions and CSV lists
 * of names. The constant's number indexes codes. The lookup map resolves normalized codes back to
 * constants. Unmatched input resolves to NULL.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum IssuePriority {

  /**
   * rawValue rises from TOP (0) to LOWEST (4).
   */
  TOP(0), HIGH(1), NORMAL(2), LOW(3), LOWEST(4), NULL(-1);

  private int value = -1;

  private static final String[] codes = {
    "PT_Top",
    "PT_High",
    "PT_Normal",
    "PT_Low",
    "PT_Lowest"
  };

  private static Map<String, IssuePriority> lookup = new HashMap<String, IssuePriority>();

  static {
    lookup.put("pt_top", TOP);
    lookup.put("pt_high", HIGH);
    lookup.put("pt_normal", NORMAL);
    lookup.put("pt_low", LOW);
    lookup.put("pt_lowest", LOWEST);
  }

  /**
   * Values outside 0..4 stay -1. The bound must match the length of codes, or toString would index
   * past the array.
   */
  IssuePriority(int type) {
    if (type < 0 || type > 4) {
      return;
    }
    value = type;
  }

  @Override
  public String toString() {
    if (value >= 0) {
      return codes[value];
    }
    return null;
  }

  public String getDescription(StringLocalizer sl) {
    if (value >= 0) {
      return sl.getLocalString("enm.IssuePriority." + codes[value]);
    }
    return "";
  }

  public static IssuePriority getIssuePriority(String issuePriorityEnumeration) {
    IssuePriority type = null;
    // "PT Lowest" is normalized to "pt_lowest" and returns LOWEST; null or unknown text returns
    // NULL.
    if (issuePriorityEnumeration != null) {
      issuePriorityEnumeration = issuePriorityEnumeration.replace(' ', '_');
      type = lookup.get(issuePriorityEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null) {
      type = NULL;
    }
    return type;
  }

  /**
   * Returns -1 for NULL, so a caller comparing priorities numerically must handle it apart.
   */
  public int rawValue() {
    return value;
  }

  public static String[] getEnumValues() {
    String[] fields = new String[codes.length];
    System.arraycopy(codes, 0, fields, 0, codes.length);
    return fields;
  }

  public static String[] getEnumDescriptions(StringLocalizer sl) {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      fields[i] = sl.getLocalString("enm.IssuePriority." + codes[i]);
    }
    return fields;
  }

/**
 * split drops trailing empty pieces, so "TOP,HIGH," gives two elements, but ",TOP" gives a leading
 * NULL.
 */
public static IssuePriority[] csvToIssuePriorityArray(String s) {
      String[] ss = s.split(",");
      IssuePriority[] prioritys = new IssuePriority[ss.length];
      for(int i=0; i<ss.length; i++) {
          try {   prioritys[i] = Enum.valueOf(IssuePriority.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              prioritys[i] = IssuePriority.NULL;
          }
      }
      return prioritys;
  }

  /**
   * A null element in enms throws when name() is called.
   */
  public static String issuePriorityArrayToCsv(IssuePriority[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(IssuePriority i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
