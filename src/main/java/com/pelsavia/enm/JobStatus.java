/*
 * Converts job statuses between constants, JS_ codes, localized descriptions and CSV text. The
 * constant's number indexes codes. The lookup map resolves lowercased codes back to constants.
 * NULL marks anything unknown.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum JobStatus {

  /**
   * Order matters: the argument of each constant must equal the position of its code.
   */
  PENDING(0), RUNNING(1), COMPLETE(2), FAILED(3), CANCELLED(4), NULL(-1);

  private int value = -1;

  private static final String[] codes = {
    "JS_Pending",
    "JS_Running",
    "JS_Complete",
    "JS_Failed",
    "JS_Cancelled"
  };

  private static Map<String, JobStatus> lookup = new HashMap<String, JobStatus>();

  static {
    lookup.put("js_pending", PENDING);
    lookup.put("js_running", RUNNING);
    lookup.put("js_complete", COMPLETE);
    lookup.put("js_failed", FAILED);
    lookup.put("js_cancelled", CANCELLED);
  }

  /**
   * Keeps -1 for arguments outside 0..4. Widening this bound without extending codes would break
   * toString.
   */
  JobStatus(int type) {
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
      return sl.getLocalString("enm.JobStatus." + codes[value]);
    }
    return "";
  }

  /**
   * "JS Failed" becomes "js_failed" and returns FAILED; null returns NULL.
   */
  public static JobStatus getJobStatus(String jobStatusEnumeration) {
    JobStatus type = null;
    if (jobStatusEnumeration != null) {
      jobStatusEnumeration = jobStatusEnumeration.replace(' ', '_');
      type = lookup.get(jobStatusEnumeration.toLowerCase(Locale.ENGLISH));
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
   * Builds one localized description per code, in rawValue order.
   */
  public static String[] getEnumDescriptions(StringLocalizer sl) {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      fields[i] = sl.getLocalString("enm.JobStatus." + codes[i]);
    }
    return fields;
  }

  /**
   * Unknown or differently cased names, such as "Running", become NULL instead of throwing.
   */
  public static JobStatus[] csvToJobStatusArray(String s) {
      String[] ss = s.split(",");
      JobStatus[] statuss = new JobStatus[ss.length];
      for(int i=0; i<ss.length; i++) {
          try {   statuss[i] = Enum.valueOf(JobStatus.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              statuss[i] = JobStatus.NULL;
          }
      }
      return statuss;
  }

  /**
   * Produces text that csvToJobStatusArray reads back unchanged, including "NULL".
   */
  public static String jobStatusArrayToCsv(JobStatus[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(JobStatus i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
