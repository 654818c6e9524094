package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Summary spread interval constants: MONTH at index 0 and WEEK at index 1. NULL covers unmatched
 * input.
 */
public class SummarySpreadInterval extends EnumType 
{
	/**
	 * The array index is the constant's int value. Keep it aligned with descriptionNames and the
	 * switch cases.
	 */
	private static final  String valueNames [] = {
		"SP_Month" ,
		"SP_Week" ,
	};
	private static final  String descriptionNames [] = {
		"Month" ,
		"Week" ,
	};

	public static final SummarySpreadInterval NULL = new SummarySpreadInterval(-1);
	public static final SummarySpreadInterval MONTH = new SummarySpreadInterval(0);
	public static final SummarySpreadInterval WEEK = new SummarySpreadInterval(1);

	private static Map<String, SummarySpreadInterval> lookupMap = new HashMap<String, SummarySpreadInterval>();

	/**
	 * Keys are the lower-cased value names and descriptions. For example, "SP_Month" and "Month"
	 * both map to MONTH.
	 */
	static
	{
		lookupMap.put("sp_month", MONTH);
		lookupMap.put("month", MONTH);

		lookupMap.put("sp_week", WEEK);
		lookupMap.put("week", WEEK);

	}

	private SummarySpreadInterval(int i)
	{
		// Only indexes within the table are stored. NULL's -1 is skipped, so its getValue returns
		// null and its getDescription returns "".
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
	 * Converts an object string value into a SummarySpreadInterval object
	 * 
	 * @param sSummarySpreadInterval An object field string value
	 * @return A SummarySpreadInterval object that matches the object string value
	 */
	public static SummarySpreadInterval getSummarySpreadInterval(String sSummarySpreadInterval)
	{
		SummarySpreadInterval theSummarySpreadInterval = null;
		if (sSummarySpreadInterval != null)
		{
			// Lower-casing makes matching case-insensitive against the lower-case keys.
			theSummarySpreadInterval = lookupMap.get(sSummarySpreadInterval.toLowerCase());
		}

		// A null argument or an unknown string yields NULL, never a Java null.
		if (theSummarySpreadInterval == null)
		{
			theSummarySpreadInterval = NULL;
		}

		return theSummarySpreadInterval;

	}
	
	/**
	 * Converts an object constant value into a SummarySpreadInterval object
	 * 
	 * @param iSummarySpreadInterval An object constant value
	 * @return A SummarySpreadInterval object that matches the object constant value
	 */
	public static SummarySpreadInterval getSummarySpreadInterval(int iSummarySpreadInterval)
	{
		SummarySpreadInterval theSummarySpreadInterval = null;
		switch(iSummarySpreadInterval)
		{ 
			case 0 : 
				theSummarySpreadInterval = MONTH;
				break;

			case 1 : 
				theSummarySpreadInterval = WEEK;
				break;

		}
		// Any int other than 0 or 1 maps to NULL.
		if (theSummarySpreadInterval == null)
		{
			theSummarySpreadInterval = NULL;
		}

		return theSummarySpreadInterval;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Callers receive a copy, so the private table cannot be changed through it.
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
