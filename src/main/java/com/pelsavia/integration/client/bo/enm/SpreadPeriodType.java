package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed set of spread period constants, each holding an index into valueNames and
 * descriptionNames. Unknown or missing input resolves to NULL.
 */
public class SpreadPeriodType extends EnumType 
{
	/**
	 * Position defines the constant's index: entry i pairs with descriptionNames[i] and with the
	 * case i in the int lookup. Reordering changes every mapping.
	 */
	private static final  String valueNames [] = {
		"Hour" ,
		"Day" ,
		"Week" ,
		"Month" ,
		"Quarter" ,
		"Year" ,
		"FinancialPeriod" ,
	};
	private static final  String descriptionNames [] = {
		"Hour" ,
		"Day" ,
		"Week" ,
		"Month" ,
		"Quarter" ,
		"Year" ,
		"Financial Period" ,
	};

	/**
	 * Constructor skips assigning type for -1, so NULL keeps the inherited type value. getValue
	 * and getDescription treat any negative type as "no value".
	 */
	public static final SpreadPeriodType NULL = new SpreadPeriodType(-1);
	public static final SpreadPeriodType HOUR = new SpreadPeriodType(0);
	public static final SpreadPeriodType DAY = new SpreadPeriodType(1);
	public static final SpreadPeriodType WEEK = new SpreadPeriodType(2);
	public static final SpreadPeriodType MONTH = new SpreadPeriodType(3);
	public static final SpreadPeriodType QUARTER = new SpreadPeriodType(4);
	public static final SpreadPeriodType YEAR = new SpreadPeriodType(5);
	public static final SpreadPeriodType FINANCIALPERIOD = new SpreadPeriodType(6);

	/**
	 * Keys are lower-cased, so a value name or a description, in any letter case, resolves to its
	 * constant.
	 */
	private static Map<String, SpreadPeriodType> lookupMap = new HashMap<String, SpreadPeriodType>();

	static
	{
		lookupMap.put("hour", HOUR);
		lookupMap.put("hour", HOUR);

		lookupMap.put("day", DAY);
		lookupMap.put("day", DAY);

		lookupMap.put("week", WEEK);
		lookupMap.put("week", WEEK);

		lookupMap.put("month", MONTH);
		lookupMap.put("month", MONTH);

		lookupMap.put("quarter", QUARTER);
		lookupMap.put("quarter", QUARTER);

		lookupMap.put("year", YEAR);
		lookupMap.put("year", YEAR);

		// Only this constant has a description that differs from its value name, so it needs two
		// distinct keys: "financialperiod" and "financial period".
		lookupMap.put("financialperiod", FINANCIALPERIOD);
		lookupMap.put("financial period", FINANCIALPERIOD);

	}

	private SpreadPeriodType(int i)
	{
		// Out-of-range indexes leave type unset rather than risking an out-of-bounds read in
		// getValue or getDescription.
		if(i >= 0 && i < valueNames.length)
			index = i;
	}

	@Override
	public String toString()
	{
		return getDescription();
	}

	@Override
	public String getValue()
	{
		// A negative type yields null here, while getDescription yields "" for the same case.
		if(index >= 0)
			return valueNames[index];
		return null;
	}

	@Override
	public String getDescription()
	{
		if(index >= 0)
			return descriptionNames[index];
		return "";
	}

	/**
	 * Converts an object string value into a SpreadPeriodType object
	 * 
	 * @param sSpreadPeriodType An object field string value
	 * @return A SpreadPeriodType object that matches the object string value
	 */
	public static SpreadPeriodType getSpreadPeriodType(String sSpreadPeriodType)
	{
		SpreadPeriodType theSpreadPeriodType = null;
		if (sSpreadPeriodType != null)
		{
			// Input is lower-cased to match the keys. For example, "Financial Period" and
			// "FINANCIALPERIOD" both resolve to FINANCIALPERIOD.
			theSpreadPeriodType = lookupMap.get(sSpreadPeriodType.toLowerCase());
		}

		// Null input and unmatched strings both end up as the NULL constant, so callers never
		// receive a Java null.
		if (theSpreadPeriodType == null)
		{
			theSpreadPeriodType = NULL;
		}

		return theSpreadPeriodType;

	}
	
	/**
	 * Converts an object constant value into a SpreadPeriodType object
	 * 
	 * @param iSpreadPeriodType An object constant value
	 * @return A SpreadPeriodType object that matches the object constant value
	 */
	public static SpreadPeriodType getSpreadPeriodType(int iSpreadPeriodType)
	{
		SpreadPeriodType theSpreadPeriodType = null;
		switch(iSpreadPeriodType)
		{ 
			case 0 : 
				theSpreadPeriodType = HOUR;
				break;

			case 1 : 
				theSpreadPeriodType = DAY;
				break;

			case 2 : 
				theSpreadPeriodType = WEEK;
				break;

			case 3 : 
				theSpreadPeriodType = MONTH;
				break;

			case 4 : 
				theSpreadPeriodType = QUARTER;
				break;

			case 5 : 
				theSpreadPeriodType = YEAR;
				break;

			case 6 : 
				theSpreadPeriodType = FINANCIALPERIOD;
				break;

		}
		// Any int outside 0..6, including -1, maps to NULL.
		if (theSpreadPeriodType == null)
		{
			theSpreadPeriodType = NULL;
		}

		return theSpreadPeriodType;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Returns a copy, so callers cannot alter the private name table.
		String fields[] = new String[valueNames.length];

		System.arraycopy(valueNames, 0, fields, 0, valueNames.length);

		return fields;
	}

	/**
	* Returns a String[] array that represents all enumerated descriptions,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumDescriptions()
	{
		String fields[] = new String[descriptionNames.length];

		System.arraycopy(descriptionNames, 0, fields, 0, descriptionNames.length);

		return fields;
	}
}
