package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0..5 index labels in declaration order. Lookup by text uses labels like "PercentComplete",
 * while CSV uses constant names like "PERCENT_COMPLETE".
 */
public enum ActivitySortType
{
    /**
     * {@code ActivitySortType} value represents "Start Date".
     */
    START_DATE(0),
    
    /**
     * {@code ActivitySortType} value represents "Activity Name".
     */
    ACTIVITY_NAME(1),
    
    /**
     * {@code ActivitySortType} value represents "Finish Date".
     */
    FINISH_DATE(2),
    
    /**
     * {@code ActivitySortType} value represents "Remaining Duration".
     */
    REMAINING_DURATION(3),
    
    /**
     * {@code ActivitySortType} value represents "% Complete".
     */
    PERCENT_COMPLETE(4),
    
    /**
     * {@code ActivitySortType} value represents "Primary Resource Name".
     */
    PRIMARY_RESOURCE_NAME(5),
    
    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);
    
    
	private ActivitySortType(int type)
	{
		// Any code outside 0..5 keeps -1, which toString and getDescription treat as NULL.
		if(type >= 0 && type <= 5) { code = type; }
	}
	
	
	/**
	 * @return the code name, for example "StartDate", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Returns the label: PERCENT_COMPLETE prints "PercentComplete", and NULL prints null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Key example: "enm.ActivitySortType.StartDate".
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param activitySortTypeEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static ActivitySortType getActivitySortType(String activitySortTypeEnumeration)
	{
		ActivitySortType type = null;
		if(activitySortTypeEnumeration != null)
		{
			// Spaces become underscores, and these labels have none. So "Start Date" yields NULL,
			// while "startdate" or "StartDate" matches.
			activitySortTypeEnumeration = activitySortTypeEnumeration.replace(' ', '_');
			// Matching ignores case through Locale.ENGLISH lowercasing.
			type = valuesByName.get(activitySortTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unmatched input returns NULL instead of a Java null.
		if(type == null)	{	type = NULL;	}
		return type;
	}
	
	/**
	 * Returns the raw integer value.
	 * @return the raw integer value, or -1 for null.
	 */
	public int rawValue()
	{ return code; }

	/**
	 * Returns a string array of enumeration values.
	 * @return a string array of enumeration values.
	 */
	public static String[] getEnumValues()
	{
		String[] fields = new String[labels.length];
		// A copy of the six labels is returned, without NULL, so the shared array cannot be
		// changed.
		System.arraycopy(labels, 0, fields, 0, labels.length);
		return fields;
	}

	/**
	 * Returns a string array of enumeration value descriptions.
	 * @return a string array of enumeration value descriptions.
	 */
	public static String[] getEnumDescriptions(StringLocalizer sl)
	{
		String[] fields = new String[labels.length];
		for(int i = 0; i < labels.length; i++)
		{
			fields[i] = sl.getLocalString("enm." + ActivitySortType.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link ActivitySortType}
	 * to an array of activity sort type.
	 *
	 * @return an array of activity sort type.
	 */
	public static ActivitySortType[] csvToActivitySortTypeArray(String s)
	{
		// Each entry must exactly equal a constant name. "StartDate" or " START_DATE" parse to
		// NULL. An empty string gives one NULL element, trailing empty entries are dropped by
		// split, and null input throws.
		String[] ss = s.split(",");
		ActivitySortType[] types = new ActivitySortType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				types[i] = Enum.valueOf(ActivitySortType.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				types[i] = ActivitySortType.NULL;
			}
		}
		return types;
	}

	/**
	 * Convert an array of {@link ActivitySortType} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String activitySortTypeArrayToCsv(ActivitySortType[] enms)
	{
		// Writes constant names, which round-trip through csvToActivitySortTypeArray. A null
		// element throws.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(ActivitySortType activitySortType: enms)
		{
			csv.append(comma);
			csv.append(activitySortType.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "StartDate", "ActivityName", "FinishDate", "RemainingDuration", "PercentComplete", "PrimaryResourceName" };
	private static Map<String, ActivitySortType> valuesByName = new HashMap<String,ActivitySortType>();
	
	private int code = -1;
	
	/**
	 * Keys are the labels lowercased to match the normalised input of getActivitySortType.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("startdate", ActivitySortType.START_DATE);
		valuesByName.put("activityname", ActivitySortType.ACTIVITY_NAME);
		valuesByName.put("finishdate", ActivitySortType.FINISH_DATE);
		valuesByName.put("remainingduration", ActivitySortType.REMAINING_DURATION);
		valuesByName.put("percentcomplete", ActivitySortType.PERCENT_COMPLETE);
		valuesByName.put("primaryresourcename", ActivitySortType.PRIMARY_RESOURCE_NAME);
	}
}
