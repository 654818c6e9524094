package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum AssignmentProficiency {
   MASTER(0),
   EXPERT(1),
   SKILLED(2),
   PROFICIENT(3),
   INEXPERIENCED(4),
   /**
    * NULL keeps value -1, so it has no code: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private AssignmentProficiency(int type) {
      // Only 0..4 are stored, because value indexes codes.
      if ((type >= 0) && (type <= 4)) {
         value = type;
      }
   }

   /**
    * Returns the actual value of the enum
    */
   public String toString() {
      if (value >= 0) {
         // The code is one higher than the constructor number: MASTER(0) gives "1",
         // INEXPERIENCED(4) gives "5".
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.AssignmentProficiency." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static AssignmentProficiency getAssignmentProficiency(String assignmentProficiencyEnumeration) {
      AssignmentProficiency type = null;
      if (assignmentProficiencyEnumeration != null) {
         assignmentProficiencyEnumeration = assignmentProficiencyEnumeration.replace(' ', '_');
         // Codes are digits, so lowercasing changes nothing; input such as "3" gives SKILLED, and
         // anything else gives NULL.
         type = lookup.get(assignmentProficiencyEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"1", "2", "3", "4", "5"};

   /**
    * Keys must equal the codes so that the lookup inverts toString.
    */
   private static Map<String, AssignmentProficiency> lookup =
         new HashMap<String, AssignmentProficiency>();

   static {
      lookup.put("1", MASTER);
      lookup.put("2", EXPERT);
      lookup.put("3", SKILLED);
      lookup.put("4", PROFICIENT);
      lookup.put("5", INEXPERIENCED);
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
         fields[i] = sl.getLocalString("enm.AssignmentProficiency." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of AssignmentProficiency enum names
    * to an array of AssignmentProficiency enums
    * @param s a comma separated list of AssignmentProficiency enum names
    * @return an array of AssignmentProficiency enums
    */
   public static AssignmentProficiency[] csvToAssignmentProficiencyArray(String s) {
      // This matches constant names such as EXPERT, not the digit codes, so "2" becomes NULL here.
      String[] ss = s.split(",");
      AssignmentProficiency[] proficiencys = new AssignmentProficiency[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            proficiencys[i] = Enum.valueOf(AssignmentProficiency.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            proficiencys[i] = AssignmentProficiency.NULL;
         }
      }
      return proficiencys;
   }

   /**
    * Converts an array of AssignmentProficiency enums to a comma separated list of
    * AssignmentProficiency enum names
    * @param enms an array of AssignmentProficiency enum
    * @return a comma separated list of AssignmentProficiency enum names
    */
   public static String assignmentProficiencyArrayToCsv(AssignmentProficiency[] enms) {
      // Writes name() so csvToAssignmentProficiencyArray can parse the result back.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (AssignmentProficiency e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
