/*
 * Defines two color themes, PASTEL and PRIMARY, with NULL for anything unrecognized, each tied to
 * an index and a localization key. The index picks the themeKeys entry used by toString and
 * getDescription; getColorTheme maps key strings back through themeLookup, and the CSV pair uses
 * constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *  Purpose:
 *    Encapsulates colorTheme theme in an Enumerated Type (enm).
 *
 */
public enum ColorTheme {
   PASTEL(0),
   PRIMARY(1),
   NULL(-1);

   /**
    * Only 0 and 1 are stored; NULL keeps themeIndex at -1.
    */
   private ColorTheme(int type) {
      if (type >= 0 && type <= 1) {
         themeIndex = type;
      }
   }

   public String toString() {
      if (themeIndex >= 0) {
         return themeKeys[themeIndex];
      }
      else {
         return null;
      }
   }

   public String getDescription(StringLocalizer sl) {
      if (themeIndex >= 0) {
         return sl.getLocalString("enm.ColorTheme." + themeKeys[themeIndex]);
      }
      else {
         return "";
      }
   }

   /**
    * Looks up key strings, not constant names: "Th Pastel" becomes "th_pastel" and yields PASTEL,
    * whereas "PASTEL", null or any unknown text yields NULL.
    */
   public static ColorTheme getColorTheme(String colorThemeEnumeration) {
      ColorTheme type = null;

      if (colorThemeEnumeration != null) {
         colorThemeEnumeration = colorThemeEnumeration.replace(' ', '_');
         type = themeLookup.get(colorThemeEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = ColorTheme.NULL;
      }

      return type;
   }

   public int rawValue() {
      return themeIndex;
   }

   /**
    * Returns a copy with no NULL entry, in rawValue order.
    */
   static public String[] getEnumValues() {
      String[] fields = new String[themeKeys.length];
      System.arraycopy(themeKeys, 0, fields, 0, themeKeys.length);
      return fields;
   }

   static public String[] getEnumDescriptions( StringLocalizer sl ) {
      String[] fields = new String[themeKeys.length];

      for( int i = 0; i < themeKeys.length; i++ )
         fields[i] = sl.getLocalString( "enm.ColorTheme." + themeKeys[i] );

      return fields;
   }

   /**
    * Matches constant names case-sensitively, so "PASTEL,primary" gives PASTEL and then NULL,
    * since "primary" is not a constant name.
    */
   public static ColorTheme[] csvToColorThemeArray (String s) {
      String [] ss = s.split(",");
      ColorTheme [] themes = new ColorTheme [ss.length];
      for (int i=0; i<ss.length; i++) {
         try {
            themes[i] = Enum.valueOf(ColorTheme.class, ss[i]);
         } catch (IllegalArgumentException e) {
            themes[i]= ColorTheme.NULL;
         }
      }
      return themes;
   }

   public static String colorThemeArrayToCsv (ColorTheme [] enms) {
      StringBuilder csv = new StringBuilder(enms.length*10);
      String comma = "";
      for (ColorTheme colorTheme : enms) {
         csv.append(comma); csv.append(colorTheme.name());
         comma=",";
      }
      return csv.toString();
   }

   private int themeIndex = -1;
   private static final String [] themeKeys =
   {
      "TH_PASTEL",
      "TH_PRIMARY"
   };
   private static Map<String, ColorTheme> themeLookup = new HashMap<String, ColorTheme>();
  	static {
      themeLookup.put("th_pastel", PASTEL);
      themeLookup.put("th_primary", PRIMARY);
	}
}
