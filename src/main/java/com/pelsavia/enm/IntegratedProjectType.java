/*
 * Converts the integrated project types ERP and FUSION to and from codes, localized descriptions
 * and CSV text. The constant's number indexes codes. The lookup map, keyed by lowercased code,
 * resolves text back to a constant. NULL (-1) is the result for anything unrecognized.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum IntegratedProjectType {

  ERP(0), FUSION(1), NULL(-1);

  private int value = -1;

  /**
   * Codes carry no prefix, so toString for FUSION returns "Fusion" while name() returns "FUSION".
   */
  private static final String[] codes = {
    "ERP",
    "Fusion"
  };

  private static Map<String, IntegratedProjectType> lookup = new HashMap<String, IntegratedProjectType>();

  static {
    // Lookup input is lowercased first, so "ERP", "Erp" and "erp" all resolve to ERP.
    lookup.put("erp", ERP);
    lookup.put("fusion", FUSION);
  }

  IntegratedProjectType(int type) {
    if (type < 0 || type > 1) {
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

  /**
   * Produces keys enm.IntegratedProjectType.ERP or enm.IntegratedProjectType.Fusion; NULL returns
   * an empty string.
   */
  public String getDescription(StringLocalizer sl) {
    if (value >= 0) {
      return sl.getLocalString("enm.IntegratedProjectType." + codes[value]);
    }
    return "";
  }

  public static IntegratedProjectType getIntegratedProjectType(String integratedProjectTypeEnumeration) {
    IntegratedProjectType type = null;
    if (integratedProjectTypeEnumeration != null) {
      integratedProjectTypeEnumeration = integratedProjectTypeEnumeration.replace(' ', '_');
      type = lookup.get(integratedProjectTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null) {
      type = NULL;
    }
    return type;
  }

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
      fields[i] = sl.getLocalString("enm.IntegratedProjectType." + codes[i]);
    }
    return fields;
  }

/**
 * Matches exact constant names, so "ERP,FUSION" gives [ERP, FUSION] but "Fusion" gives NULL.
 */
public static IntegratedProjectType[] csvToIntegratedProjectTypeArray(String s) {
      String[] ss = s.split(",");
      IntegratedProjectType[] types = new IntegratedProjectType[ss.length];
      for(int i=0; i<ss.length; i++) {
          try {   types[i] = Enum.valueOf(IntegratedProjectType.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              types[i] = IntegratedProjectType.NULL;
          }
      }
      return types;
  }

  /**
   * Ten characters per element is only the starting capacity; longer names just grow the builder.
   */
  public static String integratedProjectTypeArrayToCsv(IntegratedProjectType[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(IntegratedProjectType i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
