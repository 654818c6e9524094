/*
 * Defines a fixed set of fourteen threshold parameter constants, each tied by its position to a
 * code in valueNames and a display text in descriptionNames. A single private static map, filled
 * once at class load, resolves either a code or a description, in any letter case, back to the
 * shared constant instance. The int and String lookups never return a Java null; anything
 * unmatched yields the NULL sentinel. Callers compare against these singletons, since the
 * constructor is private and no other instances can be made.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class ThresholdParameterType extends EnumType 
{
	/**
	 * Parallel to descriptionNames: position i holds the code for the constant built with i. These
	 * arrays must stay declared above the constants, because static fields initialise in textual
	 * order and the constructor reads valueNames.length.
	 */
	private static final  String valueNames [] = {
		"AV" ,
		"CV" ,
		"SV" ,
		"VAC" ,
		"act_pct_spent" ,
		"CPI" ,
		"CVI" ,
		"SPI" ,
		"SVI" ,
		"drtn_pct_spent" ,
		"var_start_date_drtn_hr_cnt" ,
		"var_end_date_drtn_hr_cnt" ,
		"total_float_hr_cnt" ,
		"free_float_hr_cnt" ,
	};
	/**
	 * Must keep the same length and order as valueNames; getDescription indexes both with the same
	 * index.
	 */
	private static final  String descriptionNames [] = {
		"AV - Accounting Variance (Cost)" ,
		"CV - Cost Variance (Cost)" ,
		"SV - Schedule Variance (Cost)" ,
		"VAC - Variance at Completion (Cost)" ,
		"Cost Percent of Planned (Percent)" ,
		"CPI - Cost Performance Index (Ratio)" ,
		"CVI - Cost Variance Index (Ratio)" ,
		"SPI - Schedule Performance Index (Ratio)" ,
		"SVI - Schedule Variance Index (Ratio)" ,
		"Duration Percent of Planned (Percent)" ,
		"Start Date Variance (In Days)" ,
		"Finish Date Variance (In Days)" ,
		"Total Float (In Days)" ,
		"Free Float (In Days)" ,
	};

	/**
	 * -1 fails the constructor's range check, so index is not assigned here; this sentinel is what
	 * the lookups return for unknown input.
	 */
	public static final ThresholdParameterType NULL = new ThresholdParameterType(-1);
	/**
	 * The constructor argument is the array position, so 5 gives "CPI" and "CPI - Cost Performance
	 * Index (Ratio)".
	 */
	public static final ThresholdParameterType AV_ACCOUNTING_VARIANCE = new ThresholdParameterType(0);
	public static final ThresholdParameterType CV_COST_VARIANCE = new ThresholdParameterType(1);
	public static final ThresholdParameterType SV_SCHEDULE_VARIANCE = new ThresholdParameterType(2);
	public static final ThresholdParameterType VAC_VARIANCE_AT_COMPLETION = new ThresholdParameterType(3);
	public static final ThresholdParameterType COST_PERCENT_OF_PLANNED = new ThresholdParameterType(4);
	public static final ThresholdParameterType CPI_COST_PERFORMANCE_INDEX = new ThresholdParameterType(5);
	public static final ThresholdParameterType CVI_COST_VARIANCE_INDEX = new ThresholdParameterType(6);
	public static final ThresholdParameterType SPI_SCHEDULE_PERFORMANCE_INDEX = new ThresholdParameterType(7);
	public static final ThresholdParameterType SVI_SCHEDULE_VARIANCE_INDEX = new ThresholdParameterType(8);
	public static final ThresholdParameterType DURATION_PERCENT_OF_PLANNED = new ThresholdParameterType(9);
	public static final ThresholdParameterType START_DATE_VARIANCE = new ThresholdParameterType(10);
	public static final ThresholdParameterType FINISH_DATE_VARIANCE = new ThresholdParameterType(11);
	public static final ThresholdParameterType TOTAL_FLOAT = new ThresholdParameterType(12);
	public static final ThresholdParameterType FREE_FLOAT = new ThresholdParameterType(13);

	/**
	 * Keys must be lowercase, because lookups lowercase their input before calling get; a
	 * mixed-case key would never match.
	 */
	private static Map<String, ThresholdParameterType> lookupMap = new HashMap<String, ThresholdParameterType>();

	/**
	 * Runs after the constants and the map exist, registering each constant under its lowercased
	 * code and its lowercased description.
	 */
	static
	{
		lookupMap.put("av", AV_ACCOUNTING_VARIANCE);
		lookupMap.put("av - accounting variance (cost)", AV_ACCOUNTING_VARIANCE);

		lookupMap.put("cv", CV_COST_VARIANCE);
		lookupMap.put("cv - cost variance (cost)", CV_COST_VARIANCE);

		lookupMap.put("sv", SV_SCHEDULE_VARIANCE);
		lookupMap.put("sv - schedule variance (cost)", SV_SCHEDULE_VARIANCE);

		lookupMap.put("vac", VAC_VARIANCE_AT_COMPLETION);
		lookupMap.put("vac - variance at completion (cost)", VAC_VARIANCE_AT_COMPLETION);

		// The code here is a column-style name, not an abbreviation, so "ACT_PCT_SPENT" and "Cost
		// Percent of Planned (Percent)" both resolve to COST_PERCENT_OF_PLANNED.
		lookupMap.put("act_pct_spent", COST_PERCENT_OF_PLANNED);
		lookupMap.put("cost percent of planned (percent)", COST_PERCENT_OF_PLANNED);

		lookupMap.put("cpi", CPI_COST_PERFORMANCE_INDEX);
		lookupMap.put("cpi - cost performance index (ratio)", CPI_COST_PERFORMANCE_INDEX);

		lookupMap.put("cvi", CVI_COST_VARIANCE_INDEX);
		lookupMap.put("cvi - cost variance index (ratio)", CVI_COST_VARIANCE_INDEX);

		lookupMap.put("spi", SPI_SCHEDULE_PERFORMANCE_INDEX);
		lookupMap.put("spi - schedule performance index (ratio)", SPI_SCHEDULE_PERFORMANCE_INDEX);

		lookupMap.put("svi", SVI_SCHEDULE_VARIANCE_INDEX);
		lookupMap.put("svi - schedule variance index (ratio)", SVI_SCHEDULE_VARIANCE_INDEX);

		lookupMap.put("drtn_pct_spent", DURATION_PERCENT_OF_PLANNED);
		lookupMap.put("duration percent of planned (percent)", DURATION_PERCENT_OF_PLANNED);

		lookupMap.put("var_start_date_drtn_hr_cnt", START_DATE_VARIANCE);
		lookupMap.put("start date variance (in days)", START_DATE_VARIANCE);

		lookupMap.put("var_end_date_drtn_hr_cnt", FINISH_DATE_VARIANCE);
		lookupMap.put("finish date variance (in days)", FINISH_DATE_VARIANCE);

		lookupMap.put("total_float_hr_cnt", TOTAL_FLOAT);
		lookupMap.put("total float (in days)", TOTAL_FLOAT);

		lookupMap.put("free_float_hr_cnt", FREE_FLOAT);
		lookupMap.put("free float (in days)", FREE_FLOAT);

	}

	/**
	 * Only 0 to 13 (valueNames.length is 14) are stored; any other value leaves index as EnumType
	 * sets it.
	 */
	private ThresholdParameterType(int i)
	{
		if(i >= 0 && i < valueNames.length)
			index = i;
	}

	/**
	 * Returns the readable text, for example "Free Float (In Days)" for FREE_FLOAT, not the code.
	 */
	@Override
	public String toString()
	{
		return getDescription();
	}

	@Override
	public String getValue()
	{
		// A negative index has no code, so null is returned rather than risking an out-of-bounds
		// read.
		if(index >= 0)
			return valueNames[index];
		return null;
	}

	@Override
	public String getDescription()
	{
		// Unlike getValue, a negative index gives an empty string, so toString never returns null.
		if(index >= 0)
			return descriptionNames[index];
		return "";
	}

	/**
	 * Converts an object string value into a ThresholdParameterType object
	 * 
	 * @param sThresholdParameterType An object field string value
	 * @return A ThresholdParameterType object that matches the object string value
	 */
	public static ThresholdParameterType getThresholdParameterType(String sThresholdParameterType)
	{
		ThresholdParameterType theThresholdParameterType = null;
		// Null input skips the map and falls through to the NULL sentinel below.
		if (sThresholdParameterType != null)
		{
			// Lowercasing makes matching case-insensitive: "Spi" becomes "spi" and finds
			// SPI_SCHEDULE_PERFORMANCE_INDEX.
			theThresholdParameterType = lookupMap.get(sThresholdParameterType.toLowerCase());
		}

		// Covers both null input and strings with no key in the map.
		if (theThresholdParameterType == null)
		{
			theThresholdParameterType = NULL;
		}

		return theThresholdParameterType;

	}
	
	/**
	 * Converts an object constant value into a ThresholdParameterType object
	 * 
	 * @param iThresholdParameterType An object constant value
	 * @return A ThresholdParameterType object that matches the object constant value
	 */
	public static ThresholdParameterType getThresholdParameterType(int iThresholdParameterType)
	{
		ThresholdParameterType theThresholdParameterType = null;
		// Case numbers mirror the constructor arguments; adding a constant needs a new case here
		// as well as new array entries and map keys.
		switch(iThresholdParameterType)
		{ 
			case 0 : 
				theThresholdParameterType = AV_ACCOUNTING_VARIANCE;
				break;

			case 1 : 
				theThresholdParameterType = CV_COST_VARIANCE;
				break;

			case 2 : 
				theThresholdParameterType = SV_SCHEDULE_VARIANCE;
				break;

			case 3 : 
				theThresholdParameterType = VAC_VARIANCE_AT_COMPLETION;
				break;

			case 4 : 
				theThresholdParameterType = COST_PERCENT_OF_PLANNED;
				break;

			case 5 : 
				theThresholdParameterType = CPI_COST_PERFORMANCE_INDEX;
				break;

			case 6 : 
				theThresholdParameterType = CVI_COST_VARIANCE_INDEX;
				break;

			case 7 : 
				theThresholdParameterType = SPI_SCHEDULE_PERFORMANCE_INDEX;
				break;

			case 8 : 
				theThresholdParameterType = SVI_SCHEDULE_VARIANCE_INDEX;
				break;

			case 9 : 
				theThresholdParameterType = DURATION_PERCENT_OF_PLANNED;
				break;

			case 10 : 
				theThresholdParameterType = START_DATE_VARIANCE;
				break;

			case 11 : 
				theThresholdParameterType = FINISH_DATE_VARIANCE;
				break;

			case 12 : 
				theThresholdParameterType = TOTAL_FLOAT;
				break;

			case 13 : 
				theThresholdParameterType = FREE_FLOAT;
				break;

		}
		// Values outside 0 to 13, such as 14 or -1, reach here and map to NULL.
		if (theThresholdParameterType == null)
		{
			theThresholdParameterType = NULL;
		}

		return theThresholdParameterType;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Returns a new array so callers cannot change the private valueNames contents.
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
		// Same copying as getEnumValues, in the same order, so index i of both results describes
		// the same constant.
		String fields[] = new String[descriptionNames.length];

		System.arraycopy(descriptionNames, 0, fields, 0, descriptionNames.length);

		return fields;
	}
}
