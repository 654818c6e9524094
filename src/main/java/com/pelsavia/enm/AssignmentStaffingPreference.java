package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum AssignmentStaffingPreference {
   NEW(0),
   EXISTING(1),
   ASKME(2),
   /**
    * NULL keeps value -1: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private AssignmentStaffingPreference(int type) {
      // Only 0..2 are stored, because value indexes codes.
      if ((type >= 0) && (type <= 2)) {
         value = type;
      }
   }

   /**
    * Returns the actual value of the enum
    */
   public String toString() {
      if (value >= 0) {
         // Here the code equals the constructor number: NEW(0) gives "0" and ASKME(2) gives "2".
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.AssignmentStaffingPreference." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static AssignmentStaffingPreference getAssignmentStaffingPreference(String assignmentStaffingPreferenceEnumeration) {
      AssignmentStaffingPreference type = null;
      if (assignmentStaffingPreferenceEnumeration != null) {
         assignmentStaffingPreferenceEnumeration = assignmentStaffingPreferenceEnumeration.replace(' ', '_');
         // Input is normalised by turning spaces into underscores and lowercasing; the digit keys
         // are unaffected. Null or unknown input gives NULL.
         type = lookup.get(assignmentStaffingPreferenceEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"0",
                                          "1",
                                          "2"};

   /**
    * Keys must equal the codes so that the lookup inverts toString.
    */
   private static Map<String, AssignmentStaffingPreference> lookup =
         new HashMap<String, AssignmentStaffingPreference>();

   static {
      lookup.put("0",    NEW);
      lookup.put("1",    EXISTING);
      lookup.put("2",    ASKME);
   }

   /**
    * Returns an array of enum-values of this class
    * @return array of enum-values
    */
   public static String[] getEnumValues() {
      String[] fields = new String[codes.length];
      System.arraycopy(codes, 0, fields, 0, codes.length);
      return fields;
   }

   /**
    * Returns an array of localized descriptions of the enum-values
    * @param sl StringLocalizer instance used to retrieve field descriptions
    * @return string array containing descriptions
    */
   public static String[] getEnumDescriptions(StringLocalizer sl) {
      String[] fields = new String[codes.length];
      for (int i = 0; i < codes.length; i++) {
         fields[i] = sl.getLocalString("enm.AssignmentStaffingPreference." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of AssignmentStaffingPreference enum names
    * to an array of AssignmentStaffingPreference enums
    * @param s a comma separated list of AssignmentStaffingPreference enum names
    * @return an array of AssignmentStaffingPreference enums
    */
   public static AssignmentStaffingPreference[] csvToAssignmentStaffingPreferenceArray(String s) {
      // This matches constant names such as ASKME, not codes like "2"; unmatched or untrimmed
      // parts become NULL.
      String[] ss = s.split(",");
      AssignmentStaffingPreference[] preferences = new AssignmentStaffingPreference[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            preferences[i] = Enum.valueOf(AssignmentStaffingPreference.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            preferences[i] = AssignmentStaffingPreference.NULL;
         }
      }
      return preferences;
   }

   /**
    * Converts an array of AssignmentStaffingPreference enums to a comma separated list of
    * AssignmentStaffingPreference enum names
    * @param enms an array of AssignmentStaffingPreference enum
    * @return a comma separated list of AssignmentStaffingPreference enum names
    */
   public static String assignmentStaffingPreferenceArrayToCsv(AssignmentStaffingPreference[] enms) {
      // Writes name() so the CSV round-trips through csvToAssignmentStaffingPreferenceArray.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (AssignmentStaffingPreference e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
