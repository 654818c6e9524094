/*
 * Maps each review-type constant to a string code, a localized description and a comma-separated
 * list of constant names. Each constant's number indexes the codes array, which toString,
 * getDescription and the array helpers read. The lookup map goes the other way, from a code to a
 * constant. NULL stands for any input that matches nothing.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum InitiationStageReviewType {

  ANYONE(0), EVERYONE(1), SEQUENTIAL(2), NULL(-1);

  /**
   * Stays -1 for NULL, so every method that indexes codes checks value >= 0 first.
   */
  private int value = -1;

  private static final String[] codes = {
    "RT_Anyone",
    "RT_Everyone",
    "RT_Sequential"
  };

  /**
   * Keys are the codes in lower case, which is the form getInitiationStageReviewType reduces its
   * input to.
   */
  private static Map<String, InitiationStageReviewType> lookup = new HashMap<String, InitiationStageReviewType>();

  static {
    lookup.put("rt_anyone", ANYONE);
    lookup.put("rt_everyone", EVERYONE);
    lookup.put("rt_sequential", SEQUENTIAL);
  }

  /**
   * An argument outside 0..2 leaves value at -1. Adding a constant means widening this bound, the
   * codes array and the lookup map together.
   */
  InitiationStageReviewType(int type) {
    if (type < 0 || type > 2) {
      return;
    }
    value = type;
  }

  /**
   * Returns null, not a code, for NULL.
   */
  @Override
  public String toString() {
    if (value >= 0) {
      return codes[value];
    }
    return null;
  }

  /**
   * Builds a key such as enm.InitiationStageReviewType.RT_Anyone for the localizer; NULL gets an
   * empty string without a localizer call.
   */
  public String getDescription(StringLocalizer sl) {
    if (value >= 0) {
      return sl.getLocalString("enm.InitiationStageReviewType." + codes[value]);
    }
    return "";
  }

  public static InitiationStageReviewType getInitiationStageReviewType(String initiationStageReviewTypeEnumeration) {
    InitiationStageReviewType type = null;
    if (initiationStageReviewTypeEnumeration != null) {
      // "RT Sequential" becomes "rt_sequential" and yields SEQUENTIAL. Locale.ENGLISH keeps the
      // lowercasing independent of the default locale.
      initiationStageReviewTypeEnumeration = initiationStageReviewTypeEnumeration.replace(' ', '_');
      type = lookup.get(initiationStageReviewTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
      fields[i] = sl.getLocalString("enm.InitiationStageReviewType." + codes[i]);
    }
    return fields;
  }

/**
 * Parses constant names, not codes, so "ANYONE,EVERYONE" works but "RT_Anyone" gives NULL. Pieces
 * are not trimmed.
 */
public static InitiationStageReviewType[] csvToInitiationStageReviewTypeArray(String s) {
      String[] ss = s.split(",");
      InitiationStageReviewType[] types = new InitiationStageReviewType[ss.length];
      for(int i=0; i<ss.length; i++) {
          try {   types[i] = Enum.valueOf(InitiationStageReviewType.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              types[i] = InitiationStageReviewType.NULL;
          }
      }
      return types;
  }

  public static String initiationStageReviewTypeArrayToCsv(InitiationStageReviewType[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(InitiationStageReviewType i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
