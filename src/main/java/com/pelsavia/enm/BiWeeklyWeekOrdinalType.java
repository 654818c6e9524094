package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum BiWeeklyWeekOrdinalType {
   WO_FIRST(0),
   WO_LAST(1),
   /**
    * NULL keeps value -1: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private BiWeeklyWeekOrdinalType(int type) {
      // Only 0..1 are stored, because value indexes the two-entry codes array.
      if ((type >= 0) && (type <= 1)) {
         value = type;
      }
   }

   /**
    * Returns the actual value of the enum
    */
   public String toString() {
      if (value >= 0) {
         // The codes are not consecutive: WO_FIRST(0) gives "1" and WO_LAST(1) gives "5".
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.BiWeeklyWeekOrdinalType." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static BiWeeklyWeekOrdinalType getBiWeeklyWeekOrdinalType(String biWeeklyWeekOrdinalTypeEnumeration) {
      BiWeeklyWeekOrdinalType type = null;
      if (biWeeklyWeekOrdinalTypeEnumeration != null) {
         biWeeklyWeekOrdinalTypeEnumeration = biWeeklyWeekOrdinalTypeEnumeration.replace(' ', '_');
         // Only "1" and "5" match; any other value, including "2".."4", gives NULL.
         type = lookup.get(biWeeklyWeekOrdinalTypeEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"1", "5"};

   /**
    * Keys must equal the codes so that the lookup inverts toString.
    */
   private static Map<String, BiWeeklyWeekOrdinalType> lookup =
         new HashMap<String, BiWeeklyWeekOrdinalType>();

   static {
      lookup.put("1", WO_FIRST);
      lookup.put("5", WO_LAST);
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
         fields[i] = sl.getLocalString("enm.BiWeeklyWeekOrdinalType." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of BiWeeklyWeekOrdinalType enum names
    * to an array of BiWeeklyWeekOrdinalType enums
    * @param s a comma separated list of BiWeeklyWeekOrdinalType enum names
    * @return an array of BiWeeklyWeekOrdinalType enums
    */
   public static BiWeeklyWeekOrdinalType[] csvToBiWeeklyWeekOrdinalTypeArray(String s) {
      // This matches constant names such as WO_LAST, not the codes "1" or "5"; anything else
      // becomes NULL.
      String[] ss = s.split(",");
      BiWeeklyWeekOrdinalType[] types = new BiWeeklyWeekOrdinalType[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            types[i] = Enum.valueOf(BiWeeklyWeekOrdinalType.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            types[i] = BiWeeklyWeekOrdinalType.NULL;
         }
      }
      return types;
   }

   /**
    * Converts an array of BiWeeklyWeekOrdinalType enums to a comma separated list of
    * BiWeeklyWeekOrdinalType enum names
    * @param enms an array of BiWeeklyWeekOrdinalType enum
    * @return a comma separated list of BiWeeklyWeekOrdinalType enum names
    */
   public static String biWeeklyWeekOrdinalTypeArrayToCsv(BiWeeklyWeekOrdinalType[] enms) {
      // Writes name() so csvToBiWeeklyWeekOrdinalTypeArray can parse the result back.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (BiWeeklyWeekOrdinalType e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
