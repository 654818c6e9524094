package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0..10 index labels in declaration order. Several labels differ from the constant names:
 * MILESTONES_ONLY has "MilestoneOnly", CRITICAL_PATH_ACTIVITIES_BEHIND_SCHEDULE_ONLY has
 * "CriticalPathActivitiesOnly", and ACTIVITIES_EXPECTING_TO_FINISH_IN_SPECIFIED_DAYS_ONLY has
 * "ActivitiesFinishingSoon". Text lookup takes labels, while CSV takes constant names.
 */
public enum ActivityFilterType
{
    /**
     * {@code ActivityFilterType} value represents "All Activities".
     */
    ALL_ACTIVITIES(0),
    
    /**
     * {@code ActivityFilterType} value represents "My Activities".
     */
    MY_ACTIVITIES(1),
    
    /**
     * {@code ActivityFilterType} value represents "Completed Activities".
     */
    COMPLETED_ACTIVITIES_ONLY(2),
    
    /**
     * {@code ActivityFilterType} value represents "Milestones".
     */
    MILESTONES_ONLY(3),
    
    /**
     * {@code ActivityFilterType} value represents "Critical Path Activities".
     */
    CRITICAL_PATH_ACTIVITIES_BEHIND_SCHEDULE_ONLY(4),
    
    /**
     * {@code ActivityFilterType} value represents "Activities Finishing Soon".
     */
    ACTIVITIES_EXPECTING_TO_FINISH_IN_SPECIFIED_DAYS_ONLY(5),
    
    /**
     * {@code ActivityFilterType} value represents "In Progress Activities".
     */
    IN_PROGRESS_ACTIVITIES_ONLY(6),
    
    /**
     * {@code ActivityFilterType} value represents "Not Started Activities".
     */
    NOT_STARTED_ACTIVITIES_ONLY(7),
    
    /**
     * {@code ActivityFilterType} value represents "Not Finished Activities".
     */
    NOT_FINISHED_ACTIVITIES_ONLY(8),
    
    /**
     * {@code ActivityFilterType} value represents "Activities Progressing".
     */
    ACTIVITIES_PROGRESSING_IN_SPECIFIED_DAYS(9),
    
    /**
     * {@code ActivityFilterType} value represents "Custom Filter".
     */
    CUSTOM_FILTER(10),
    
    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);
    
    
	private ActivityFilterType(int type)
	{
		// Values outside 0..10 leave code at -1. The upper bound must track the labels length.
		if(type >= 0 && type <= 10) { code = type; }
	}
	
	
	/**
	 * @return the code name, for example "AllActivities", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Returns the label: MILESTONES_ONLY prints "MilestoneOnly", not its constant name. NULL
		// prints null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Key example: "enm.ActivityFilterType.CustomFilter".
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param activityFilterTypeEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static ActivityFilterType getActivityFilterType(String activityFilterTypeEnumeration)
	{
		ActivityFilterType type = null;
		if(activityFilterTypeEnumeration != null)
		{
			// Spaces turn into underscores, and no label here contains one. So "Custom Filter"
			// finds nothing and yields NULL, while "CustomFilter" matches.
			activityFilterTypeEnumeration = activityFilterTypeEnumeration.replace(' ', '_');
			// Case is ignored via Locale.ENGLISH lowercasing, so "MILESTONEONLY" gives
			// MILESTONES_ONLY.
			type = valuesByName.get(activityFilterTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null input and unmatched text both produce NULL.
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
		// Returns a fresh copy of the eleven labels, without NULL.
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
			fields[i] = sl.getLocalString("enm." + ActivityFilterType.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link ActivityFilterType}
	 * to an array of activity filter types.
	 *
	 * @return an array of activity filter types.
	 */
	public static ActivityFilterType[] csvToActivityFilterTypeArray(String s)
	{
		// Each entry must be an exact constant name such as "MILESTONES_ONLY". A label like
		// "MilestoneOnly", surrounding spaces, or any other case gives NULL. An empty string gives
		// one NULL, and null input throws.
		String[] ss = s.split(",");
		ActivityFilterType[] types = new ActivityFilterType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				types[i] = Enum.valueOf(ActivityFilterType.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				types[i] = ActivityFilterType.NULL;
			}
		}
		return types;
	}

	/**
	 * Convert an array of {@link ActivityFilterType} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String activityFilterTypeArrayToCsv(ActivityFilterType[] enms)
	{
		// Output uses constant names, so it parses back with csvToActivityFilterTypeArray. A null
		// element throws.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(ActivityFilterType activityFilterType: enms)
		{
			csv.append(comma);
			csv.append(activityFilterType.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "AllActivities", "MyActivities", "CompletedActivitiesOnly", "MilestoneOnly", "CriticalPathActivitiesOnly", "ActivitiesFinishingSoon", "InProgressActivitiesOnly", "NotStartedActivitiesOnly", "NotFinishedActivitiesOnly", "ActivitiesProgressing", "CustomFilter" };
	private static Map<String, ActivityFilterType> valuesByName = new HashMap<String,ActivityFilterType>();
	
	private int code = -1;
	
	/**
	 * Keys are the lowercased labels, so they must change whenever a label changes.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("allactivities", ActivityFilterType.ALL_ACTIVITIES);
		valuesByName.put("myactivities", ActivityFilterType.MY_ACTIVITIES);
		valuesByName.put("completedactivitiesonly", ActivityFilterType.COMPLETED_ACTIVITIES_ONLY);
		valuesByName.put("milestoneonly", ActivityFilterType.MILESTONES_ONLY);
		valuesByName.put("criticalpathactivitiesonly", ActivityFilterType.CRITICAL_PATH_ACTIVITIES_BEHIND_SCHEDULE_ONLY);
		valuesByName.put("activitiesfinishingsoon", ActivityFilterType.ACTIVITIES_EXPECTING_TO_FINISH_IN_SPECIFIED_DAYS_ONLY);
		valuesByName.put("inprogressactivitiesonly", ActivityFilterType.IN_PROGRESS_ACTIVITIES_ONLY);
		valuesByName.put("notstartedactivitiesonly", ActivityFilterType.NOT_STARTED_ACTIVITIES_ONLY);
		valuesByName.put("notfinishedactivitiesonly", ActivityFilterType.NOT_FINISHED_ACTIVITIES_ONLY);
		valuesByName.put("activitiesprogressing", ActivityFilterType.ACTIVITIES_PROGRESSING_IN_SPECIFIED_DAYS);
		valuesByName.put("customfilter", ActivityFilterType.CUSTOM_FILTER);
	}
}
