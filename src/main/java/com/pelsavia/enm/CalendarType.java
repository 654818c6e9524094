package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum CalendarType {
   GLOBAL(0),
   PROJECT(1),
   RESOURCE(2),
   /**
    * NULL keeps value -1: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private CalendarType(int type) {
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
         // GLOBAL(0) gives "CA_Base", so the code text differs from the constant name.
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.CalendarType." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static CalendarType getCalendarType(String calendarTypeEnumeration) {
      CalendarType type = null;
      if (calendarTypeEnumeration != null) {
         calendarTypeEnumeration = calendarTypeEnumeration.replace(' ', '_');
         // Input is lowercased, so "CA_Base" finds GLOBAL; null or unknown input gives NULL.
         type = lookup.get(calendarTypeEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"CA_Base",
                                          "CA_Project",
                                          "CA_Rsrc"};

   /**
    * Keys must be the lowercased codes, because the input is lowercased before the lookup.
    */
   private static Map<String, CalendarType> lookup =
         new HashMap<String, CalendarType>();

   static {
      lookup.put("ca_base",    GLOBAL);
      lookup.put("ca_project", PROJECT);
      lookup.put("ca_rsrc",    RESOURCE);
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
         fields[i] = sl.getLocalString("enm.CalendarType." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of CalendarType enum names
    * to an array of CalendarType enums
    * @param s a comma separated list of CalendarType enum names
    * @return an array of CalendarType enums
    */
   public static CalendarType[] csvToCalendarTypeArray(String s) {
      // This matches constant names such as GLOBAL, not codes like "CA_Base", which become NULL
      // here.
      String[] ss = s.split(",");
      CalendarType[] types = new CalendarType[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            types[i] = Enum.valueOf(CalendarType.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            types[i] = CalendarType.NULL;
         }
      }
      return types;
   }

   /**
    * Converts an array of CalendarType enums to a comma separated list of
    * CalendarType enum names
    * @param enms an array of CalendarType enum
    * @return a comma separated list of CalendarType enum names
    */
   public static String calendarTypeArrayToCsv(CalendarType[] enms) {
      // Writes name() so csvToCalendarTypeArray can parse the result back.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (CalendarType e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
