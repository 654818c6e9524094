package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0..4 are indices into labels and follow declaration order from TOP to LOWEST. Reordering
 * constants changes each constant's code and label.
 */
public enum ActivityPriority
{
    /**
     * {@code ActivityPriority} value represents "Top".
     */
    TOP(0),
    
    /**
     * {@code ActivityPriority} value represents "High".
     */
    HIGH(1),
    
    /**
     * {@code ActivityPriority} value represents "Normal".
     */
    NORMAL(2),
    
    /**
     * {@code ActivityPriority} value represents "Low".
     */
    LOW(3),
    
    /**
     * {@code ActivityPriority} value represents "Lowest".
     */
    LOWEST(4),
    
    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);
    
    
	private ActivityPriority(int type)
	{
		// Out-of-range codes stay -1, so NULL never indexes labels.
		if(type >= 0 && type <= 4) { code = type; }
	}
	
	
	/**
	 * @return the code name, for example "PT_Top", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Prints the label: HIGH gives "PT_High", and NULL gives null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Resource key example: "enm.ActivityPriority.PT_Normal".
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param activityPriorityEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static ActivityPriority getActivityPriority(String activityPriorityEnumeration)
	{
		ActivityPriority type = null;
		if(activityPriorityEnumeration != null)
		{
			// "PT Low" becomes "PT_Low" here, then lowercases to "pt_low", which is LOW.
			activityPriorityEnumeration = activityPriorityEnumeration.replace(' ', '_');
			// Lowercasing with Locale.ENGLISH gives a case-insensitive match that does not depend
			// on the server locale.
			type = valuesByName.get(activityPriorityEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Unknown or null text gives NULL, so callers never receive a Java null.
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
		// A copy keeps callers from altering the shared labels. NULL is excluded.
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
			fields[i] = sl.getLocalString("enm." + ActivityPriority.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link ActivityPriority}
	 * to an array of activity priorities.
	 *
	 * @return an array of activity priorities.
	 */
	public static ActivityPriority[] csvToActivityPriorityArray(String s)
	{
		// Entries must be exact constant names such as "HIGH". "PT_High", "high" or " HIGH" become
		// NULL. An empty string yields a single NULL, and null input throws.
		String[] ss = s.split(",");
		ActivityPriority[] prioritys = new ActivityPriority[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				prioritys[i] = Enum.valueOf(ActivityPriority.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				prioritys[i] = ActivityPriority.NULL;
			}
		}
		return prioritys;
	}

	/**
	 * Convert an array of {@link ActivityPriority} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String activityPriorityArrayToCsv(ActivityPriority[] enms)
	{
		// A null element throws. NULL is written as "NULL" and parses back to NULL.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(ActivityPriority activityPriority: enms)
		{
			csv.append(comma);
			csv.append(activityPriority.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "PT_Top", "PT_High", "PT_Normal", "PT_Low", "PT_Lowest" };
	private static Map<String, ActivityPriority> valuesByName = new HashMap<String,ActivityPriority>();
	
	private int code = -1;
	
	/**
	 * Keys mirror the labels in lowercase. "pt_low" and "pt_lowest" are distinct exact keys, so no
	 * prefix confusion arises.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("pt_top", ActivityPriority.TOP);
		valuesByName.put("pt_high", ActivityPriority.HIGH);
		valuesByName.put("pt_normal", ActivityPriority.NORMAL);
		valuesByName.put("pt_low", ActivityPriority.LOW);
		valuesByName.put("pt_lowest", ActivityPriority.LOWEST);
	}
}
