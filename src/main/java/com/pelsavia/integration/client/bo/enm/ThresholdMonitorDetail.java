package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Threshold monitor detail constants: ACTIVITY at 0 and WBS at 1. Unmatched input maps to NULL.
 */
public class ThresholdMonitorDetail extends EnumType 
{
	/**
	 * Order sets the int value of each constant. It must stay in step with descriptionNames and
	 * the switch.
	 */
	private static final  String valueNames [] = {
		"TM_Task" ,
		"TM_WBS" ,
	};
	private static final  String descriptionNames [] = {
		"Activity" ,
		"WBS" ,
	};

	public static final ThresholdMonitorDetail NULL = new ThresholdMonitorDetail(-1);
	public static final ThresholdMonitorDetail ACTIVITY = new ThresholdMonitorDetail(0);
	public static final ThresholdMonitorDetail WBS = new ThresholdMonitorDetail(1);

	private static Map<String, ThresholdMonitorDetail> lookupMap = new HashMap<String, ThresholdMonitorDetail>();

	/**
	 * Each constant is reachable by its lower-cased value name or description. For example,
	 * "TM_Task" and "Activity" both reach ACTIVITY.
	 */
	static
	{
		lookupMap.put("tm_task", ACTIVITY);
		lookupMap.put("activity", ACTIVITY);

		lookupMap.put("tm_wbs", WBS);
		lookupMap.put("wbs", WBS);

	}

	private ThresholdMonitorDetail(int i)
	{
		// The range check keeps NULL's -1 out of type. Negative types give a null value and an
		// empty description.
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
	 * Converts an object string value into a ThresholdMonitorDetail object
	 * 
	 * @param sThresholdMonitorDetail An object field string value
	 * @return A ThresholdMonitorDetail object that matches the object string value
	 */
	public static ThresholdMonitorDetail getThresholdMonitorDetail(String sThresholdMonitorDetail)
	{
		ThresholdMonitorDetail theThresholdMonitorDetail = null;
		if (sThresholdMonitorDetail != null)
		{
			// Keys are lower-case, so the input is lower-cased before the lookup, and "WBS"
			// matches the "wbs" key.
			theThresholdMonitorDetail = lookupMap.get(sThresholdMonitorDetail.toLowerCase());
		}

		// Null or unmatched input becomes NULL rather than a Java null.
		if (theThresholdMonitorDetail == null)
		{
			theThresholdMonitorDetail = NULL;
		}

		return theThresholdMonitorDetail;

	}
	
	/**
	 * Converts an object constant value into a ThresholdMonitorDetail object
	 * 
	 * @param iThresholdMonitorDetail An object constant value
	 * @return A ThresholdMonitorDetail object that matches the object constant value
	 */
	public static ThresholdMonitorDetail getThresholdMonitorDetail(int iThresholdMonitorDetail)
	{
		ThresholdMonitorDetail theThresholdMonitorDetail = null;
		switch(iThresholdMonitorDetail)
		{ 
			case 0 : 
				theThresholdMonitorDetail = ACTIVITY;
				break;

			case 1 : 
				theThresholdMonitorDetail = WBS;
				break;

		}
		// Ints outside 0..1 produce NULL.
		if (theThresholdMonitorDetail == null)
		{
			theThresholdMonitorDetail = NULL;
		}

		return theThresholdMonitorDetail;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Returns a copy so the private array stays unchanged.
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
