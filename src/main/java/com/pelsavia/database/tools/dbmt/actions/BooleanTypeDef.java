/*
 * Type definition for boolean values, used through a single shared instance. Reading accepts
 * "true" or "false" in any letter case and rejects anything else. Normalizing rewrites those two
 * words to upper case and leaves other strings alone.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.TypedTypeDef;

public class BooleanTypeDef extends TypedTypeDef<Boolean>
{
   private BooleanTypeDef()
   {
      super(Boolean.class);
   }

   public static BooleanTypeDef inst()
   {
      // Always returns the one instance created at class load; the constructor is private.
      return s_instance;
   }

   @Override
   protected Boolean readValue(String value) throws InvalidValueString
   {
      // Matching ignores case, so "tRuE" reads as true and "False" as false.
      if (value.toUpperCase().equals(Boolean.TRUE.toString().toUpperCase()))
         return new Boolean(true);

      if (value.toUpperCase().equals(Boolean.FALSE.toString().toUpperCase()))
         return new Boolean(false);

      // Any other text, such as "yes" or "1", fails with the not-boolean message key.
      throw new InvalidValueString(this, value, "dbmt.typedef.error.notboolean");
   }
   
   @Override
   public String getNomalizedString(String value)
   {
      // A null value passes through unchanged.
      if (value == null) return value;
      
      if (value.toUpperCase().equals(Boolean.TRUE.toString().toUpperCase()))
         return "TRUE";
      
      if (value.toUpperCase().equals(Boolean.FALSE.toString().toUpperCase()))
         return "FALSE";
      
      // Unrecognized strings are returned as given; rejecting them is left to readValue.
      return value;
   }

   private static final BooleanTypeDef s_instance = new BooleanTypeDef();
}
