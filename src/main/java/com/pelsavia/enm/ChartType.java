package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum ChartType {
   HISTOGRAM(0),
   STACKED_HISTOGRAM(1),
   AREA_CHART(2),
   PIE_CHART(3),
   /**
    * NULL keeps value -1: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private ChartType(int type) {
      // Only 0..3 are stored, because value indexes codes.
      if ((type >= 0) && (type <= 3)) {
         value = type;
      }
   }

   /**
    * Returns the actual value of the enum
    */
   public String toString() {
      if (value >= 0) {
         // HISTOGRAM(0) gives "CT_BAR", so codes order must match the constructor numbers.
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.ChartType." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static ChartType getChartType(String chartTypeEnumeration) {
      ChartType type = null;
      if (chartTypeEnumeration != null) {
         // Spaces become underscores, so "ct stacked bar" finds STACKED_HISTOGRAM; null or unknown
         // input gives NULL.
         chartTypeEnumeration = chartTypeEnumeration.replace(' ', '_');
         type = lookup.get(chartTypeEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"CT_BAR",
                                          "CT_STACKED_BAR",
                                          "CT_AREA",
                                          "CT_PIE"};

   /**
    * Keys must be the lowercased codes, because the input is lowercased before the lookup.
    */
   private static Map<String, ChartType> lookup =
         new HashMap<String, ChartType>();

   static {
      lookup.put("ct_bar",         HISTOGRAM);
      lookup.put("ct_stacked_bar", STACKED_HISTOGRAM);
      lookup.put("ct_area",        AREA_CHART);
      lookup.put("ct_pie",         PIE_CHART);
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
         fields[i] = sl.getLocalString("enm.ChartType." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of ChartType enum names
    * to an array of ChartType enums
    * @param s a comma separated list of ChartType enum names
    * @return an array of ChartType enums
    */
   public static ChartType[] csvToChartTypeArray(String s) {
      // This matches constant names such as PIE_CHART, not codes like "CT_PIE"; unmatched or
      // untrimmed parts become NULL.
      String[] ss = s.split(",");
      ChartType[] types = new ChartType[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            types[i] = Enum.valueOf(ChartType.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            types[i] = ChartType.NULL;
         }
      }
      return types;
   }

   /**
    * Converts an array of ChartType enums to a comma separated list of
    * ChartType enum names
    * @param enms an array of ChartType enum
    * @return a comma separated list of ChartType enum names
    */
   public static String chartTypeArrayToCsv(ChartType[] enms) {
      // Writes name() so csvToChartTypeArray can parse the result back.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (ChartType e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
