/*
 * Converts among an int index, a stored value string, a display description and a case-insensitive
 * name for six history interval kinds, with one shared instance per kind. Each constant stores its
 * position in the parallel values and descriptions arrays in the inherited index field. The
 * constructor sets index only for 0 to 5, so NULL keeps the field's starting value, and the
 * getters treat a negative index as "no value". The string and int lookups never return null;
 * input they cannot match falls back to NULL.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class HistoryInterval extends EnumType
{

    /**
     * Enum values, indexed by type
     */
    private static final String[] values = {
            "Month",
            "Week",
            "Quarter",
            "Year",
            "FP",
            "Daily"
    };

    /**
     * This array runs parallel to values. Only index 4 differs: stored value "FP", shown as
     * "Financial Period".
     */
    private static final String[] descriptions = {
            "Month",
            "Week",
            "Quarter",
            "Year",
            "Financial Period",
            "Daily"
    };

   /**
    * NULL
    */
   public static final HistoryInterval NULL = new HistoryInterval(-1);

   /**
    * MONTH
    */
   public static final HistoryInterval MONTH = new HistoryInterval(0);

   /**
    * WEEK
    */
   public static final HistoryInterval WEEK = new HistoryInterval(1);

   /**
    * QUARTER
    */
   public static final HistoryInterval QUARTER = new HistoryInterval(2);

   /**
    * YEAR
    */
   public static final HistoryInterval YEAR = new HistoryInterval(3);

   /**
    * FINANCIAL_PERIOD
    */
   public static final HistoryInterval FINANCIAL_PERIOD = new HistoryInterval(4);

   /**
    * DAILY
    */
   public static final HistoryInterval DAILY = new HistoryInterval(5);

   /**
    * All keys are lowercase because lookups lowercase their input first. For FINANCIAL_PERIOD both
    * "fp" and "financial period" are keys, so either its stored value or its description parses
    * back to it.
    */
   private static Map<String,HistoryInterval> byName = new HashMap<String, HistoryInterval>();
   static
   {
		// For kinds whose value and description match, the second put writes the same key again
		// and leaves one entry.
		byName.put("month", HistoryInterval.MONTH);
		byName.put("month", HistoryInterval.MONTH);
		
		byName.put("week", HistoryInterval.WEEK);
		byName.put("week", HistoryInterval.WEEK);
		
		byName.put("quarter", HistoryInterval.QUARTER);
		byName.put("quarter", HistoryInterval.QUARTER);
		
		byName.put("year", HistoryInterval.YEAR);
		byName.put("year", HistoryInterval.YEAR);
		
		byName.put("fp", HistoryInterval.FINANCIAL_PERIOD);
		byName.put("financial period", HistoryInterval.FINANCIAL_PERIOD);
		
		byName.put("daily", HistoryInterval.DAILY);
		byName.put("daily", HistoryInterval.DAILY);
    }

    /**
     * Private constructor
     *
     */
    private HistoryInterval(int type)
    {
        // Out-of-range input, such as NULL's -1, leaves index untouched rather than failing.
        if (type>=0 && type<values.length)
            index=type;
    }

    /**
     *
     * @return string representation of object
     */
    public String toString()
    {
        // FINANCIAL_PERIOD prints as "Financial Period", not "FP", and NULL prints as an empty
        // string.
        return getDescription();
    }

    /**
     * Returns the value of the Enum
     * @return value
     */
    public String getValue()
    {
        // Returns the stored form, e.g. "FP" for FINANCIAL_PERIOD, or null for NULL.
        if (index>=0)
            return values[index];
        else
            return null;
    }

    /**
     * Returns the description of the Enum
     * @return description
     */
    public String getDescription()
    {
        if (index>=0)
            return descriptions[index];
        else
            return "";
    }

    /**
     * Getter method
     * @param	sHistoryInterval
     * @return HistoryInterval
     */
    public static HistoryInterval getHistoryInterval(String sHistoryInterval) {
    	HistoryInterval type = null;
    	// Null input skips the lookup. Other input is only lowercased, not trimmed, so "Fp"
    	// matches but " fp" yields NULL.
    	if (sHistoryInterval != null)
    		type = HistoryInterval.byName.get(sHistoryInterval.toLowerCase());
        if (type == null)
            type = HistoryInterval.NULL;
        return type;
    }	

    /**
     * Getter method 
     * @param	iHistoryInterval
     * @return HistoryInterval
     */
    public static HistoryInterval getHistoryInterval(int iHistoryInterval)
    {
    	HistoryInterval type = null;
        // Cases follow the constructor indexes, e.g. 4 gives FINANCIAL_PERIOD; 6 or -1 falls to
        // default and becomes NULL.
        switch(iHistoryInterval)
        {
            case 0: type = HistoryInterval.MONTH; break;
            case 1: type = HistoryInterval.WEEK; break;
            case 2: type = HistoryInterval.QUARTER; break;
            case 3: type = HistoryInterval.YEAR; break;
            case 4: type = HistoryInterval.FINANCIAL_PERIOD; break;
            case 5: type = HistoryInterval.DAILY; break;
            default: break;
        }
        if (type == null)
            type = HistoryInterval.NULL;
        return type;
    }

    /**
     * Returns all the enum values
     * @return All enum values
     */
    public static String[] getEnumValues()
    {
        // Returns a copy, so a caller writing into the result cannot change the private array.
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
