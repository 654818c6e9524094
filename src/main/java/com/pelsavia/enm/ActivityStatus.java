package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0..2 index labels, so NOT_STARTED, IN_PROGRESS and COMPLETED must keep this order. Text
 * lookup uses labels like "TK_Active", while CSV uses constant names like "IN_PROGRESS".
 */
public enum ActivityStatus
{
    /**
     * {@code ActivityStatus} value represents "Not Started".
     */
    NOT_STARTED(0),
    
    /**
     * {@code ActivityStatus} value represents "In Progress".
     */
    IN_PROGRESS(1),
    
    /**
     * {@code ActivityStatus} value represents "Completed".
     */
    COMPLETED(2),

    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);
    

	private ActivityStatus(int type)
	{
		// Codes outside 0..2 leave -1, so NULL is never used as a labels index.
		if(type >= 0 && type <= 2) { code = type; }
	}

	
	/**
	 * @return the code name, for example "TK_NotStart", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Prints the label: IN_PROGRESS gives "TK_Active", and NULL gives null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Key example: "enm.ActivityStatus.TK_Complete".
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param activityStatusEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static ActivityStatus getActivityStatus(String activityStatusEnumeration)
	{
		ActivityStatus type = null;
		if(activityStatusEnumeration != null)
		{
			// "TK NotStart" becomes "TK_NotStart" and then matches NOT_STARTED after lowercasing.
			activityStatusEnumeration = activityStatusEnumeration.replace(' ', '_');
			type = valuesByName.get(activityStatusEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unknown text returns NULL, not a Java null.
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
		// Returns a copy, so the shared labels cannot be modified. NULL has no entry.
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
			fields[i] = sl.getLocalString("enm." + ActivityStatus.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link ActivityStatus}
	 * to an array of activity statuses.
	 *
	 * @return an array of activity statuses.
	 */
	public static ActivityStatus[] csvToActivityStatusArray(String s)
	{
		// Entries must match constant names exactly. "TK_Active", "in_progress" or padded text
		// give NULL. An empty string gives one NULL, and null input throws.
		String[] ss = s.split(",");
		ActivityStatus[] statuss = new ActivityStatus[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				statuss[i] = Enum.valueOf(ActivityStatus.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				statuss[i] = ActivityStatus.NULL;
			}
		}
		return statuss;
	}

	/**
	 * Convert an array of {@link ActivityStatus} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String activityStatusArrayToCsv(ActivityStatus[] enms)
	{
		// A null element throws. NULL is written as "NULL" and reads back as NULL.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(ActivityStatus activityStatus: enms)
		{
			csv.append(comma);
			csv.append(activityStatus.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "TK_NotStart", "TK_Active", "TK_Complete" };
	private static Map<String, ActivityStatus> valuesByName = new HashMap<String,ActivityStatus>();
	
	private int code = -1;
	
	/**
	 * Keys must equal the lowercased labels, for example "tk_active" for IN_PROGRESS.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("tk_notstart", ActivityStatus.NOT_STARTED);
		valuesByName.put("tk_active", ActivityStatus.IN_PROGRESS);
		valuesByName.put("tk_complete", ActivityStatus.COMPLETED);
	}
}
