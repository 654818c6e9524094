package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum BandDisplayType {
   ID(0),
   NAME(1),
   IDANDNAME(2),
   /**
    * NULL keeps value -1: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private BandDisplayType(int type) {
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
         // IDANDNAME(2) gives "BDV_ID_AND_NAME", so codes order must match the constructor
         // numbers.
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.BandDisplayType." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static BandDisplayType getBandDisplayType(String bandDisplayTypeEnumeration) {
      BandDisplayType type = null;
      if (bandDisplayTypeEnumeration != null) {
         // Spaces become underscores, so "bdv id and name" also finds IDANDNAME.
         bandDisplayTypeEnumeration = bandDisplayTypeEnumeration.replace(' ', '_');
         type = lookup.get(bandDisplayTypeEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"BDV_ID",
                                          "BDV_NAME",
                                          "BDV_ID_AND_NAME"};

   /**
    * Keys must be the lowercased codes, because the input is lowercased before the lookup.
    */
   private static Map<String, BandDisplayType> lookup =
         new HashMap<String, BandDisplayType>();

   static {
      lookup.put("bdv_id",         ID);
      lookup.put("bdv_name",       NAME);
      lookup.put("bdv_id_and_name",IDANDNAME);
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
         fields[i] = sl.getLocalString("enm.BandDisplayType." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of BandDisplayType enum names
    * to an array of BandDisplayType enums
    * @param s a comma separated list of BandDisplayType enum names
    * @return an array of BandDisplayType enums
    */
   public static BandDisplayType[] csvToBandDisplayTypeArray(String s) {
      // This matches constant names such as IDANDNAME, not codes; unmatched or untrimmed parts
      // become NULL.
      String[] ss = s.split(",");
      BandDisplayType[] types = new BandDisplayType[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            types[i] = Enum.valueOf(BandDisplayType.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            types[i] = BandDisplayType.NULL;
         }
      }
      return types;
   }

   /**
    * Converts an array of BandDisplayType enums to a comma separated list of
    * BandDisplayType enum names
    * @param enms an array of BandDisplayType enum
    * @return a comma separated list of BandDisplayType enum names
    */
   public static String bandDisplayTypeArrayToCsv(BandDisplayType[] enms) {
      // Writes name() so csvToBandDisplayTypeArray can parse the result back.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (BandDisplayType e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
