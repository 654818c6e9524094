package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enums for integrated object types.
 *
 */

public class IntegratedObjectType extends EnumType {

   /**
	* Enum values, indexed by type
	*/
   private static final String[] values = {
	   "ERP",
	   "Fusion",
	   "Gateway",
	   "PrimeScope"
   };
   
   /**
    * Aligned with values by position. Here every entry equals its value.
    */
   private static final String[] descriptions = {
	   "ERP",
	   "Fusion",
	   "Gateway",
	   "PrimeScope"
   };
   
   /**
    * NULL
    */
   public static final IntegratedObjectType NULL = new IntegratedObjectType(-1);
   /*
    * ERP integrated object type.
    */
   public static final IntegratedObjectType ERP = new IntegratedObjectType(0);

   /**
    * Fusion integrated object type.
    */
   public static final IntegratedObjectType FUSION = new IntegratedObjectType(1);

   /**
    * Gateway integrated object type.
    */
   public static final IntegratedObjectType GATEWAY = new IntegratedObjectType(2);
   
   /**
    * PrimeScope integrated object type.
    */
   public static final IntegratedObjectType PRIMESCOPE = new IntegratedObjectType(3);

   /**
    * Keys are the lowercased names. Because values equal descriptions, each constant has a single
    * key.
    */
   private static Map<String,IntegratedObjectType> byName = new HashMap<String, IntegratedObjectType>();
   static {
	   // Repeating the put with the same key leaves the map unchanged.
	   byName.put("erp", ERP);
	   byName.put("erp", ERP);
	   byName.put("fusion", FUSION);
	   byName.put("fusion", FUSION);
	   byName.put("gateway", GATEWAY);
	   byName.put("gateway", GATEWAY);
	   byName.put("primescope", PRIMESCOPE);
	   byName.put("primescope", PRIMESCOPE);
   }

   /**
	* Private constructor
	*
	*/
   private IntegratedObjectType(int type) {
	   // Out-of-range numbers leave index unset. NULL is built with -1 and relies on this to keep
	   // getValue and getDescription on their negative-index branch.
	   if (type >= 0 && type < values.length) {
		   index = type;
	   }
   }

   /**
	*
	* @return string representation of object
	*/
   public String toString() {
	   return getDescription();
   }

   /**
	* Returns the value of the Enum
	* @return value
	*/
   public String getValue() {
	   // NULL returns null here but returns an empty string from getDescription.
	   if (index >= 0) {
		   return values[index];
	   } else {
		   return null;
	   }
   }

   /**
	* Returns the description of the Enum
	* @return description 
	*/
   public String getDescription() {
	   if (index >= 0) {
		   return descriptions[index];
	   } else {
		   return "";
	   }
   }
   
	/**
	 * Getter method
	 * @param	sIntegratedObjectType
	 * @return IntegratedObjectType
	 */
	public static IntegratedObjectType getIntegratedObjectType(String sIntegratedObjectType) {
		// Matching ignores case. A null, unknown or empty name yields NULL rather than null.
		IntegratedObjectType type = null;
		if (sIntegratedObjectType != null) {
			type = IntegratedObjectType.byName.get(sIntegratedObjectType.toLowerCase());
		}
		if (type == null) {
			type = IntegratedObjectType.NULL;
		}
		return type;
	}	

   /**
	* Getter method 
	* @param	iIntegratedObjectType
	* @return IntegratedObjectType
	*/
   public static IntegratedObjectType getIntegratedObjectType(int iIntegratedObjectType) {
	   IntegratedObjectType type = null;
	   // The case numbers must match the constructor arguments of the constants. Any other number
	   // maps to NULL.
	   switch (iIntegratedObjectType) {
		   case 0:
			   type = IntegratedObjectType.ERP;
			   break;
		   case 1:
			   type = IntegratedObjectType.FUSION;
			   break;
		   case 2:
			   type = IntegratedObjectType.GATEWAY;
			   break;
		   case 3:
			   type = IntegratedObjectType.PRIMESCOPE;
			   break;
		   default:
			   break;
	   }
	   if (type == null) {
		   type = IntegratedObjectType.NULL;
	   }
	   return type;
   }

   /**
	* Returns all the enum values
	* @return All enum values
	*/
   public static String[] getEnumValues() {
	   // Returns a copy, so callers cannot alter the shared table.
	   String[] fields = new String[values.length];
	   System.arraycopy(values, 0, fields, 0, values.length);
	   return fields;
   }

   /**
	* Returns all the enum descriptions (NULL not included)
	* @return All enum descriptions
	*/
   public static String[] getEnumDescriptions() {
	   String[] fields = new String[descriptions.length];
	   System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
	   return fields;
   }
}
