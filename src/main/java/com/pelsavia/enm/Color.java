/*
 * Maps sixteen colors to fixed indices 0 to 15 and to localization keys, with NULL standing for
 * anything unrecognized. An index selects the entry in colorKeys that toString returns and that
 * getDescription looks up under "enm.Color."; getColor resolves key strings back through
 * colorLookup, while the CSV methods use constant names instead.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *  Purpose:
 *    Encapsulates colors in an Enumerated Type (enm).
 *
 */
public enum Color {
   RED(0),
   MAROON(1),
   PURPLE(2),
   MAGENTA(3),
   NAVY(4),
   BLUE(5),
   CYAN(6),
   TEAL(7),
   GREEN(8),
   LIME(9),
   YELLOW(10),
   OLIVE(11),
   SILVER(12),
   GRAY(13),
   BLACK(14),
   WHITE(15),
   NULL(-1);

   /**
    * NULL passes -1, fails the range check and keeps the initial -1, which the other methods treat
    * as having no key.
    */
   private Color(int type) {
      if (type >= 0 && type <= 15) {
         colorIndex = type;
      }
   }

   /**
    * Returns the key, such as "CO_RED" for RED; NULL gives null.
    */
   public String toString() {
      if (colorIndex >= 0) {
         return colorKeys[colorIndex];
      }
      else {
         return null;
      }
   }

   public String getDescription(StringLocalizer sl) {
      if (colorIndex >= 0) {
         return sl.getLocalString("enm.Color." + colorKeys[colorIndex]);
      }
      else {
         return "";
      }
   }

   /**
    * Never returns null: "co red" becomes "co_red" and yields RED, while "RED" or null yield NULL.
    * Locale.ENGLISH keeps the lowercasing independent of the default locale.
    */
   public static Color getColor(String colorEnumeration) {
      Color type = null;

      if (colorEnumeration != null) {
         colorEnumeration = colorEnumeration.replace(' ', '_');
         type = colorLookup.get(colorEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = Color.NULL;
      }

      return type;
   }

   public int rawValue() {
      return colorIndex;
   }

   static public String[] getEnumValues() {
      String[] fields = new String[colorKeys.length];
      System.arraycopy(colorKeys, 0, fields, 0, colorKeys.length);
      return fields;
   }

   static public String[] getEnumDescriptions( StringLocalizer sl ) {
      String[] fields = new String[colorKeys.length];

      for( int i = 0; i < colorKeys.length; i++ )
         fields[i] = sl.getLocalString( "enm.Color." + colorKeys[i] );

      return fields;
   }

   /**
    * Needs exact constant names with no trimming, so "RED, BLUE" gives RED and then NULL for "
    * BLUE"; an empty string gives one NULL.
    */
   public static Color[] csvToColorArray (String s) {
      String [] ss = s.split(",");
      Color [] colors = new Color [ss.length];
      for (int i=0; i<ss.length; i++) {
         try {
            colors[i] = Enum.valueOf(Color.class, ss[i]);
         } catch (IllegalArgumentException e) {
            colors[i]= Color.NULL;
         }
      }
      return colors;
   }

   /**
    * Writes name(), so the result reads back through csvToColorArray; an empty array gives "".
    */
   public static String colorArrayToCsv (Color [] enms) {
      StringBuilder csv = new StringBuilder(enms.length*10);
      String comma = "";
      for (Color color : enms) {
         csv.append(comma); csv.append(color.name());
         comma=",";
      }
      return csv.toString();
   }

   private int colorIndex = -1;
   /**
    * Order must match the constructor arguments, since colorIndex indexes this array directly.
    */
   private static final String [] colorKeys =
   {
      "CO_RED",
      "CO_MAROON",
      "CO_PURPLE",
      "CO_MAGENTA",
      "CO_NAVY",
      "CO_BLUE",
      "CO_CYAN",
      "CO_TEAL",
      "CO_GREEN",
      "CO_LIME",
      "CO_YELLOW",
      "CO_OLIVE",
      "CO_SILVER",
      "CO_GRAY",
      "CO_BLACK",
      "CO_WHITE"
   };
   private static Map<String, Color> colorLookup = new HashMap<String, Color>();
   static {
      colorLookup.put("co_red", RED);
      colorLookup.put("co_maroon", MAROON);
      colorLookup.put("co_purple", PURPLE);
      colorLookup.put("co_magenta", MAGENTA);
      colorLookup.put("co_navy", NAVY);
      colorLookup.put("co_blue", BLUE);
      colorLookup.put("co_cyan", CYAN);
      colorLookup.put("co_teal", TEAL);
      colorLookup.put("co_green", GREEN);
      colorLookup.put("co_lime", LIME);
      colorLookup.put("co_yellow", YELLOW);
      colorLookup.put("co_olive", OLIVE);
      colorLookup.put("co_silver", SILVER);
      colorLookup.put("co_gray", GRAY);
      colorLookup.put("co_black", BLACK);
      colorLookup.put("co_white", WHITE);
   }
}
