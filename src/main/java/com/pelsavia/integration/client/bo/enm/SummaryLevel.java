package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Summary level constants. Index 0 is WBS level and index 1 is assignment level. Unmatched input
 * maps to NULL.
 */
public class SummaryLevel extends EnumType 
{
	/**
	 * Array order fixes each constant's index. It must match descriptionNames and the int switch.
	 */
	private static final  String valueNames [] = {
		"SL_Wbsrsrc" ,
		"SL_Taskrsrc" ,
	};
	private static final  String descriptionNames [] = {
		"WBS Level" ,
		"Assignment Level" ,
	};

	public static final SummaryLevel NULL = new SummaryLevel(-1);
	public static final SummaryLevel WBSLEVEL = new SummaryLevel(0);
	public static final SummaryLevel ASSIGNMENTLEVEL = new SummaryLevel(1);

	private static Map<String, SummaryLevel> lookupMap = new HashMap<String, SummaryLevel>();

	/**
	 * Both the value name and the description are registered, lower-cased, so either form converts
	 * back in any letter case.
	 */
	static
	{
		lookupMap.put("sl_wbsrsrc", WBSLEVEL);
		lookupMap.put("wbs level", WBSLEVEL);

		lookupMap.put("sl_taskrsrc", ASSIGNMENTLEVEL);
		lookupMap.put("assignment level", ASSIGNMENTLEVEL);

	}

	private SummaryLevel(int i)
	{
		// -1 is not assigned here, leaving NULL with the inherited type. Negative types make
		// getValue return null and getDescription return "".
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
	 * Converts an object string value into a SummaryLevel object
	 * 
	 * @param sSummaryLevel An object field string value
	 * @return A SummaryLevel object that matches the object string value
	 */
	public static SummaryLevel getSummaryLevel(String sSummaryLevel)
	{
		SummaryLevel theSummaryLevel = null;
		if (sSummaryLevel != null)
		{
			// The lookup is case-insensitive. For example, "WBS Level" and "sl_wbsrsrc" both
			// resolve to WBSLEVEL.
			theSummaryLevel = lookupMap.get(sSummaryLevel.toLowerCase());
		}

		// Null or unknown strings resolve to NULL, not to a Java null.
		if (theSummaryLevel == null)
		{
			theSummaryLevel = NULL;
		}

		return theSummaryLevel;

	}
	
	/**
	 * Converts an object constant value into a SummaryLevel object
	 * 
	 * @param iSummaryLevel An object constant value
	 * @return A SummaryLevel object that matches the object constant value
	 */
	public static SummaryLevel getSummaryLevel(int iSummaryLevel)
	{
		SummaryLevel theSummaryLevel = null;
		switch(iSummaryLevel)
		{ 
			case 0 : 
				theSummaryLevel = WBSLEVEL;
				break;

			case 1 : 
				theSummaryLevel = ASSIGNMENTLEVEL;
				break;

		}
		// Ints other than 0 and 1 fall through the switch and become NULL.
		if (theSummaryLevel == null)
		{
			theSummaryLevel = NULL;
		}

		return theSummaryLevel;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Returns a fresh copy to protect the private array.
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
