package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum ActivityType {
   TASK_DEPENDENT(0),
   RESOURCE_DEPENDENT(1),
   LEVEL_OF_EFFORT(2),
   MILESTONE(3),
   FINISH_MILESTONE(4),
   WBS_SUMMARY(5),
   /**
    * NULL is the fallback for unknown codes; the constructor leaves its value at -1, so toString
    * returns null and getDescription returns an empty string.
    */
   NULL(-1);

   private int value = -1;
   private ActivityType(int type) {
      // Only 0..5 are stored, because value indexes codes; a new constant needs a matching codes
      // entry and a wider bound here.
      if ((type >= 0) && (type <= 5)) {
         value = type;
      }
   }

   /**
    * Returns the actual value of the enum
    */
   public String toString() {
      if (value >= 0) {
         // codes order must match the constructor numbers: TASK_DEPENDENT(0) gives "TT_Task",
         // WBS_SUMMARY(5) gives "TT_WBS".
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.ActivityType." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static ActivityType getActivityType(String activityTypeEnumeration) {
      ActivityType type = null;
      if (activityTypeEnumeration != null) {
         // Spaces become underscores and the key is lowercased in the English locale, so
         // "TT_FinMile" and "tt finmile" both find FINISH_MILESTONE.
         activityTypeEnumeration = activityTypeEnumeration.replace(' ', '_');
         type = lookup.get(activityTypeEnumeration.toLowerCase(Locale.ENGLISH));
      }

      // Null or unmatched input yields NULL, never a Java null.
      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"TT_Task",
                                          "TT_Rsrc",
                                          "TT_LOE",
                                          "TT_Mile",
                                          "TT_FinMile",
                                          "TT_WBS"};

   /**
    * Keys must be the lowercased codes, because getActivityType lowercases its input before
    * looking it up.
    */
   private static Map<String, ActivityType> lookup =
         new HashMap<String, ActivityType>();

   static {
      lookup.put("tt_task",    TASK_DEPENDENT);
      lookup.put("tt_rsrc",    RESOURCE_DEPENDENT);
      lookup.put("tt_loe",     LEVEL_OF_EFFORT);
      lookup.put("tt_mile",    MILESTONE);
      lookup.put("tt_finmile", FINISH_MILESTONE);
      lookup.put("tt_wbs",     WBS_SUMMARY);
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
         fields[i] = sl.getLocalString("enm.ActivityType." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of ActivityType enum names
    * to an array of ActivityType enums
    * @param s a comma separated list of ActivityType enum names
    * @return an array of ActivityType enums
    */
   public static ActivityType[] csvToActivityTypeArray(String s) {
      // The parts are matched against constant names such as MILESTONE, not codes, and they are
      // not trimmed, so " MILESTONE" becomes NULL.
      String[] ss = s.split(",");
      ActivityType[] types = new ActivityType[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            types[i] = Enum.valueOf(ActivityType.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            types[i] = ActivityType.NULL;
         }
      }
      return types;
   }

   /**
    * Converts an array of ActivityType enums to a comma separated list of
    * ActivityType enum names
    * @param enms an array of ActivityType enum
    * @return a comma separated list of ActivityType enum names
    */
   public static String activityTypeArrayToCsv(ActivityType[] enms) {
      // Writes name(), not toString(), so the result can be read back by csvToActivityTypeArray; a
      // null element throws.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (ActivityType e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
