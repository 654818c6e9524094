package com.pelsavia.integration.client.xml.exporter;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class to expedite the writing of spaces to
 * exporter output streams.
 * 
 */
public class SpacingCache
{
   protected Map<Integer, String> cache;
   protected String spacing;
   protected String separator;

   public SpacingCache (String spacing, String separator)
   {
      this.cache = new HashMap<Integer, String>();
      this.spacing = spacing;
      this.separator = separator;
   }

   public String getSeparator()
   {
      return separator;
   }

   public String getSpacing()
   {
      return spacing;
   }

   /**
    * Get the String containing <i>n</i> repetitions of this 
    * cache's spacing string. Spacing Strings are cached for 
    * reuse. If the String is not already in the cache, it will be constructed 
    * and added to the cache.
    *
    * @param spacingMultiple an <b>int</b> primitive indicating the desired
    * number of repetitions of the spacing string
    * 
    * @return the completed spacing string
    */
   public String repeatSpacing(int spacingMultiple)
   {
      Integer val = Integer.valueOf(spacingMultiple);
      // The cache key is the repetition count, so each distinct depth is built once and reused;
      // the map is not synchronized, so one cache should not be shared across threads.
      String result = cache.get(val);

      if (result == null)
      {
         StringBuilder sb = new StringBuilder();
         
         // A count of zero or below skips the loop and caches an empty string for that key.
         for (int i=0; i < spacingMultiple; i++)
         {
            sb.append(spacing);
         }

         result = sb.toString();

         cache.put(val, result);
      }

      return result;
   }
}
