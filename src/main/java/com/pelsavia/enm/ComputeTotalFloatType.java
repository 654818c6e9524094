/*
 * Lists the three ways total float can be computed, plus NULL for an undefined choice, each with
 * an index 0 to 2 and a localization key. The index selects the computeTotalFloatTypeKeys entry
 * that toString returns and getDescription looks up under "enm.ComputeTotalFloatType.";
 * getComputeTotalFloatType reverses that through the lowercase lookup map, and the two CSV methods
 * convert arrays to and from constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Float path definition for the Schedule. <br/>
 */
public enum ComputeTotalFloatType {
   /**
	 * SF = LS - ES. Float is calculated only on the Start dates of the
	 * activities.
	 */
   START_FLOAT(0),
   /**
	 * FF = LF - EF. Float is calculated only on the Finish dates of the
	 * activities.
	 */
   FINISH_FLOAT(1),
   /** Float is the lower of SF or FF. */
   SMALLEST_OF_ABOVE(2),
   /** Undefined Float-path option. */
   NULL(-1);

   /**
    * Values outside 0 to 2, that is NULL's -1, leave the index at its initial -1.
    */
   private ComputeTotalFloatType( int type )
   {
      if( type >= 0 && type <= 2 )
         this.computeTotalFloatTypeIndex = type;
   }

   /**
    * START_FLOAT gives "StartFloat"; NULL gives null rather than its name.
    */
   public String toString()
   {
      if( this.computeTotalFloatTypeIndex >= 0 )
         return ComputeTotalFloatType.computeTotalFloatTypeKeys[
			   this.computeTotalFloatTypeIndex];

      return null;
   }

   /**
    * For NULL this returns "" without calling the localizer.
    */
   public String getDescription( StringLocalizer sl )
   {
      if( this.computeTotalFloatTypeIndex >= 0 )
         return sl.getLocalString(
			   "enm.ComputeTotalFloatType." +
				ComputeTotalFloatType.computeTotalFloatTypeKeys[
					this.computeTotalFloatTypeIndex]);

      return "";
   }

   /**
    * Always returns a constant, never null: "STARTFLOAT" lowercases to "startfloat" and yields
    * START_FLOAT, but "Start Float" turns into "start_float", which has no entry, so it yields
    * NULL, as do null and constant names such as "START_FLOAT".
    */
   public static ComputeTotalFloatType getComputeTotalFloatType(
         String computeTotalFloatTypeEnumeration )
   {
      ComputeTotalFloatType type = null;
      if( computeTotalFloatTypeEnumeration != null ) {
         // Spaces become underscores before the case-insensitive key lookup.
         computeTotalFloatTypeEnumeration =
			   computeTotalFloatTypeEnumeration.replace(' ', '_');
         type = computeTotalFloatTypeLookup.get(
			   computeTotalFloatTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
      
      if( type == null )
			type = ComputeTotalFloatType.NULL;
			
      return type;
   }

   public int rawValue()
   {
      return this.computeTotalFloatTypeIndex;
   }

   static public String[] getEnumValues()
   {
      String[] fields =
         new String[ComputeTotalFloatType.computeTotalFloatTypeKeys.length];
      System.arraycopy(computeTotalFloatTypeKeys,
         0,
         fields,
         0,
         computeTotalFloatTypeKeys.length);
      return fields;
   }

   static public String[] getEnumDescriptions( StringLocalizer sl )
   {
      String[] fields =
         new String[ComputeTotalFloatType.computeTotalFloatTypeKeys.length];

      for( int i = 0; i < ComputeTotalFloatType.computeTotalFloatTypeKeys.length; i++ ) {
         fields[i] =
		      sl.getLocalString("enm.ComputeTotalFloatType."+
					                       ComputeTotalFloatType.computeTotalFloatTypeKeys[i]);
		}

      return fields;
   }

   /**
    * Parses constant names exactly: "START_FLOAT,FINISH_FLOAT" gives both, "StartFloat" gives
    * NULL, and a trailing comma adds no element because split drops trailing empty strings.
    */
   public static ComputeTotalFloatType[] csvToComputeTotalFloatTypeArray (String s)
   {
      String [] ss = s.split(",");
      ComputeTotalFloatType [] types =
            new ComputeTotalFloatType [ss.length];
      for (int i=0; i<ss.length; i++) {
         try {
            types[i] = Enum.valueOf(
               ComputeTotalFloatType.class, ss[i]);
         } catch (IllegalArgumentException e) {
            types[i]= ComputeTotalFloatType.NULL;
         }
      }
      return types;
   }

   /**
    * Writes name(), matching what csvToComputeTotalFloatTypeArray parses; a null element throws
    * NullPointerException.
    */
   public static String computeTotalFloatTypeArrayToCsv (
      ComputeTotalFloatType [] enms)
   {
      StringBuilder csv = new StringBuilder(enms.length*10);
      String comma = "";
      for (ComputeTotalFloatType computeTotalFloatType : enms) {
         csv.append(comma); csv.append(computeTotalFloatType.name());
         comma=",";
      }
      return csv.toString();
   }

   private int computeTotalFloatTypeIndex = -1;
   /**
    * Order must match the constructor indices, because computeTotalFloatTypeIndex indexes this
    * array directly.
    */
   private static final String [] computeTotalFloatTypeKeys =
   {
      "StartFloat",
      "FinishFloat",
      "SmallestOfStartFinishFloat"
   };
   private static Map<String, ComputeTotalFloatType> computeTotalFloatTypeLookup = new HashMap<String, ComputeTotalFloatType>();
  	static {
      computeTotalFloatTypeLookup.put("startfloat", START_FLOAT);
      computeTotalFloatTypeLookup.put("finishfloat", FINISH_FLOAT);
      computeTotalFloatTypeLookup.put("smallestofstartfinishfloat", SMALLEST_OF_ABOVE);
   }
}
