package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Threshold status constants: ENABLED at 0 and DISABLED at 1. NULL stands for absent or unknown
 * input.
 */
public class ThresholdStatus extends EnumType 
{
	/**
	 * Order gives each constant its int value. It must match descriptionNames and the switch
	 * cases.
	 */
	private static final  String valueNames [] = {
		"TS_Enable" ,
		"TS_Disable" ,
	};
	private static final  String descriptionNames [] = {
		"Enabled" ,
		"Disabled" ,
	};

	public static final ThresholdStatus NULL = new ThresholdStatus(-1);
	public static final ThresholdStatus ENABLED = new ThresholdStatus(0);
	public static final ThresholdStatus DISABLED = new ThresholdStatus(1);

	private static Map<String, ThresholdStatus> lookupMap = new HashMap<String, ThresholdStatus>();

	/**
	 * Both the value name and the description of each constant are keys, lower-cased. For example,
	 * "TS_Enable" and "Enabled" both map to ENABLED.
	 */
	static
	{
		lookupMap.put("ts_enable", ENABLED);
		lookupMap.put("enabled", ENABLED);

		lookupMap.put("ts_disable", DISABLED);
		lookupMap.put("disabled", DISABLED);

	}

	private ThresholdStatus(int i)
	{
		// NULL's -1 fails this check and is never stored. Negative types make getValue return null
		// and getDescription return "".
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
	 * Converts an object string value into a ThresholdStatus object
	 * 
	 * @param sThresholdStatus An object field string value
	 * @return A ThresholdStatus object that matches the object string value
	 */
	public static ThresholdStatus getThresholdStatus(String sThresholdStatus)
	{
		ThresholdStatus theThresholdStatus = null;
		if (sThresholdStatus != null)
		{
			// Matching is case-insensitive because the input is lower-cased before the lookup.
			theThresholdStatus = lookupMap.get(sThresholdStatus.toLowerCase());
		}

		// Null or unknown input yields NULL rather than a Java null.
		if (theThresholdStatus == null)
		{
			theThresholdStatus = NULL;
		}

		return theThresholdStatus;

	}
	
	/**
	 * Converts an object constant value into a ThresholdStatus object
	 * 
	 * @param iThresholdStatus An object constant value
	 * @return A ThresholdStatus object that matches the object constant value
	 */
	public static ThresholdStatus getThresholdStatus(int iThresholdStatus)
	{
		ThresholdStatus theThresholdStatus = null;
		switch(iThresholdStatus)
		{ 
			case 0 : 
				theThresholdStatus = ENABLED;
				break;

			case 1 : 
				theThresholdStatus = DISABLED;
				break;

		}
		// Any int other than 0 or 1 becomes NULL.
		if (theThresholdStatus == null)
		{
			theThresholdStatus = NULL;
		}

		return theThresholdStatus;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Hands back a copy, so the private array cannot be altered through it.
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
