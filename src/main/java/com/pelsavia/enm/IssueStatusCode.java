/*
 * Maps issue status constants to IS_ codes, localized descriptions and CSV text, and back. The
 * constant's number indexes codes. The lookup map resolves lowercased codes to constants. NULL
 * represents every unmatched or null input.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum IssueStatusCode {

  OPEN(0), ON_HOLD(1), CLOSED(2), NULL(-1);

  private int value = -1;

  /**
   * IS_On_Hold keeps its underscore. Because input spaces become underscores, "IS On Hold" still
   * matches.
   */
  private static final String[] codes = {
    "IS_Open",
    "IS_On_Hold",
    "IS_Closed"
  };

  private static Map<String, IssueStatusCode> lookup = new HashMap<String, IssueStatusCode>();

  static {
    lookup.put("is_open", OPEN);
    lookup.put("is_on_hold", ON_HOLD);
    lookup.put("is_closed", CLOSED);
  }

  /**
   * Any argument other than 0..2 leaves the -1 default.
   */
  IssueStatusCode(int type) {
    if (type < 0 || type > 2) {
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
      return sl.getLocalString("enm.IssueStatusCode." + codes[value]);
    }
    return "";
  }

  /**
   * Returns NULL rather than null when nothing matches.
   */
  public static IssueStatusCode getIssueStatusCode(String issueStatusCodeEnumeration) {
    IssueStatusCode type = null;
    if (issueStatusCodeEnumeration != null) {
      issueStatusCodeEnumeration = issueStatusCodeEnumeration.replace(' ', '_');
      type = lookup.get(issueStatusCodeEnumeration.toLowerCase(Locale.ENGLISH));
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
   * Keys are enm.IssueStatusCode plus the code, such as enm.IssueStatusCode.IS_Closed.
   */
  public static String[] getEnumDescriptions(StringLocalizer sl) {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      fields[i] = sl.getLocalString("enm.IssueStatusCode." + codes[i]);
    }
    return fields;
  }

public static IssueStatusCode[] csvToIssueStatusCodeArray(String s) {
      String[] ss = s.split(",");
      // This local array shadows the static codes field within this method.
      IssueStatusCode[] codes = new IssueStatusCode[ss.length];
      for(int i=0; i<ss.length; i++) {
          // Expects constant names such as ON_HOLD; the code text IS_On_Hold gives NULL.
          try {   codes[i] = Enum.valueOf(IssueStatusCode.class, ss[i]);
          }  catch (IllegalArgumentException e) {
              codes[i] = IssueStatusCode.NULL;
          }
      }
      return codes;
  }

  /**
   * Joins name() values, so [OPEN, CLOSED] becomes "OPEN,CLOSED".
   */
  public static String issueStatusCodeArrayToCsv(IssueStatusCode[] enms) {
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for(IssueStatusCode i : enms) {
          csv.append(comma).append(i.name());
          comma = ",";
      }
      return csv.toString();
  }
}
