/*
 * Handles initiation statuses, translating between enum constants, IT_ string codes, localized
 * descriptions and CSV lists of constant names. Numbers 0..4 index the codes array. The static
 * lookup map resolves normalized codes back to constants. Unmatched text resolves to NULL.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum InitiationStatus {

  /**
   * Constant names and codes differ in form: IN_REVIEW pairs with IT_InReview.
   */
  INITIATED(0), SUBMITTED(1), IN_REVIEW(2), APPROVED(3), REJECTED(4), NULL(-1);

  private int value = -1;

  private static final String[] codes = {
    "IT_Initiated",
    "IT_Submitted",
    "IT_InReview",
    "IT_Approved",
    "IT_Rejected"
  };

  private static Map<String, InitiationStatus> lookup = new HashMap<String, InitiationStatus>();

  static {
    lookup.put("it_initiated", INITIATED);
    lookup.put("it_submitted", SUBMITTED);
    lookup.put("it_inreview", IN_REVIEW);
    lookup.put("it_approved", APPROVED);
    lookup.put("it_rejected", REJECTED);
  }

  /**
   * An argument outside 0..4 leaves value at -1, the marker that makes the other methods treat a
   * constant as NULL.
   */
  InitiationStatus(int type) {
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
      return sl.getLocalString("enm.InitiationStatus." + codes[value]);
    }
    return "";
  }

  public static InitiationStatus getInitiationStatus(String initiationStatusEnumeration) {
    InitiationStatus type = null;
    // Spaces become underscores before lookup, so "IT In Review" becomes "it_in_review". That key
    // is not in the map and yields NULL, while "IT_InReview" yields IN_REVIEW.
    if (initiationStatusEnumeration != null) {
      initiationStatusEnumeration = initiationStatusEnumeration.replace(' ', '_');
      type = lookup.get(initiationStatusEnumeration.toLowerCase(Locale.ENGLISH));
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

  /**
   * One localizer call per code, in rawValue order, with no entry for NULL.
   */
  public static String[] getEnumDescriptions(StringLocalizer sl) {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      fields[i] = sl.getLocalString("enm.InitiationStatus." + codes[i]);
    }
    return fields;
  }

  public static InitiationStatus[] csvToInitiationStatusArray(String s) {
      String[] ss = s.split(",");
      InitiationStatus[] statuss = new InitiationStatus[ss.length];
      for(int i=0; i<ss.length; i++) {
          // valueOf is case-sensitive, so "approved" becomes NULL while "APPROVED" gives APPROVED.
          try {   statuss[i] = Enum.valueOf(InitiationStatus.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              statuss[i] = InitiationStatus.NULL;
          }
      }
      return statuss;
  }

  public static String initiationStatusArrayToCsv(InitiationStatus[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(InitiationStatus i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
