/*
 * Converts initiation-stage statuses between constants, string codes, localized descriptions and
 * CSV text. The constant's number is its index into codes. The lookup map reverses that, resolving
 * a code back to a constant. NULL carries value -1 and is what every failed parse yields.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum InitiationStageStatus {

  PENDING(0), INPROCESS(1), COMPLETED(2), REJECTED(3), NULL(-1);

  /**
   * A value of -1 marks NULL; toString, getDescription and rawValue all branch on it.
   */
  private int value = -1;

  private static final String[] codes = {
    "ISS_Pending",
    "ISS_InProcess",
    "ISS_Completed",
    "ISS_Rejected"
  };

  /**
   * Holds lowercased codes only, so only code text reaches a constant here, not names such as
   * INPROCESS.
   */
  private static Map<String, InitiationStageStatus> lookup = new HashMap<String, InitiationStageStatus>();

  static {
    lookup.put("iss_pending", PENDING);
    lookup.put("iss_inprocess", INPROCESS);
    lookup.put("iss_completed", COMPLETED);
    lookup.put("iss_rejected", REJECTED);
  }

  InitiationStageStatus(int type) {
    if (type < 0 || type > 3) {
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
      return sl.getLocalString("enm.InitiationStageStatus." + codes[value]);
    }
    return "";
  }

  public static InitiationStageStatus getInitiationStageStatus(String initiationStageStatusEnumeration) {
    // Null input skips the map and falls through to NULL, so this method never returns a Java
    // null.
    InitiationStageStatus type = null;
    if (initiationStageStatusEnumeration != null) {
      initiationStageStatusEnumeration = initiationStageStatusEnumeration.replace(' ', '_');
      type = lookup.get(initiationStageStatusEnumeration.toLowerCase(Locale.ENGLISH));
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
    // Returns a copy, so a caller that changes the result leaves codes intact. NULL has no entry.
    String[] fields = new String[codes.length];
    System.arraycopy(codes, 0, fields, 0, codes.length);
    return fields;
  }

  public static String[] getEnumDescriptions(StringLocalizer sl) {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      fields[i] = sl.getLocalString("enm.InitiationStageStatus." + codes[i]);
    }
    return fields;
  }

  /**
   * A null s throws. An empty s splits into one empty piece and yields [NULL].
   */
  public static InitiationStageStatus[] csvToInitiationStageStatusArray(String s) {
      String[] ss = s.split(",");
      InitiationStageStatus[] statuss = new InitiationStageStatus[ss.length];
      for(int i=0; i<ss.length; i++) {
          try {   statuss[i] = Enum.valueOf(InitiationStageStatus.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              statuss[i] = InitiationStageStatus.NULL;
          }
      }
      return statuss;
  }

  /**
   * Writes name(), so NULL is written as "NULL" and parses back to NULL, keeping the two methods
   * round-trip compatible.
   */
  public static String initiationStageStatusArrayToCsv(InitiationStageStatus[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(InitiationStageStatus i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
