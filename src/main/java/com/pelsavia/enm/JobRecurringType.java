/*
 * Translates job recurrence settings between constants, RT_ codes, localized descriptions and CSV
 * lists of names. The number passed to each constant indexes codes. The lookup map reverses that
 * for normalized codes. NULL is returned for unmatched input.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum JobRecurringType {

  /**
   * NONE is a real value (4) with its own code, distinct from NULL (-1). Names ENABLED and
   * DISABLED pair with codes RT_RecurEnabled and RT_RecurDisabled.
   */
  ASAP(0), ENABLED(1), DISABLED(2), WEBASAP(3), NONE(4), NULL(-1);

  private int value = -1;

  private static final String[] codes = {
    "RT_ASAP",
    "RT_RecurEnabled",
    "RT_RecurDisabled",
    "RT_WebASAP",
    "RT_None"
  };

  private static Map<String, JobRecurringType> lookup = new HashMap<String, JobRecurringType>();

  static {
    lookup.put("rt_asap", ASAP);
    // "RT Recur Enabled" normalizes to "rt_recur_enabled", which is not a key; only
    // "RT_RecurEnabled" in any case reaches ENABLED.
    lookup.put("rt_recurenabled", ENABLED);
    lookup.put("rt_recurdisabled", DISABLED);
    lookup.put("rt_webasap", WEBASAP);
    lookup.put("rt_none", NONE);
  }

  /**
   * Outside 0..4, value keeps its default -1.
   */
  JobRecurringType(int type) {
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

  /**
   * NULL skips the localizer and returns an empty string.
   */
  public String getDescription(StringLocalizer sl) {
    if (value >= 0) {
      return sl.getLocalString("enm.JobRecurringType." + codes[value]);
    }
    return "";
  }

  public static JobRecurringType getJobRecurringType(String jobRecurringTypeEnumeration) {
    JobRecurringType type = null;
    if (jobRecurringTypeEnumeration != null) {
      jobRecurringTypeEnumeration = jobRecurringTypeEnumeration.replace(' ', '_');
      type = lookup.get(jobRecurringTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null) {
      type = NULL;
    }
    return type;
  }

  public int rawValue() {
    return value;
  }

  /**
   * Copies the five codes so callers cannot change the shared array.
   */
  public static String[] getEnumValues() {
    String[] fields = new String[codes.length];
    System.arraycopy(codes, 0, fields, 0, codes.length);
    return fields;
  }

  public static String[] getEnumDescriptions(StringLocalizer sl) {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      fields[i] = sl.getLocalString("enm.JobRecurringType." + codes[i]);
    }
    return fields;
  }

  /**
   * Uses names, so "ENABLED" parses but "RT_RecurEnabled" gives NULL.
   */
  public static JobRecurringType[] csvToJobRecurringTypeArray(String s) {
      String[] ss = s.split(",");
      JobRecurringType[] types = new JobRecurringType[ss.length];
      for(int i=0; i<ss.length; i++) {
          try {   types[i] = Enum.valueOf(JobRecurringType.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              types[i] = JobRecurringType.NULL;
          }
      }
      return types;
  }

  public static String jobRecurringTypeArrayToCsv(JobRecurringType[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(JobRecurringType i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
