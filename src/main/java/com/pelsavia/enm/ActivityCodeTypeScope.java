package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each constant's code is its index into labels, so the constant order and the labels order must
 * match. Lookup by text uses the labels, while the CSV methods use the constant names, such as
 * "EPS".
 */
public enum ActivityCodeTypeScope
{
    /**
     * {@code ActivityCodeTypeScope} value represents "Global Activity Codes".
     */
    GLOBAL(0),

    /**
     * {@code ActivityCodeTypeScope} value represents "EPS-Specific Activity Codes".
     */
    EPS(1),

    /**
     * {@code ActivityCodeTypeScope} value represents "Project-Specific Activity Codes".
     */
    PROJECT(2),

    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);


	private ActivityCodeTypeScope(int type)
	{
		// Any value outside 0..2 leaves code at -1. This keeps NULL from indexing labels in
		// toString or getDescription.
		if(type >= 0 && type <= 2) { code = type; }
	}

	
	/**
	 * @return the code name, for example "AS_Global", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Gives the label, not name(): PROJECT prints "AS_Project", and NULL prints null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Resource key example: "enm.ActivityCodeTypeScope.AS_Global". Changing a label changes
		// the key looked up.
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param activityCodeTypeScopeEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static ActivityCodeTypeScope getActivityCodeTypeScope(String activityCodeTypeScopeEnumeration)
	{
		ActivityCodeTypeScope type = null;
		if(activityCodeTypeScopeEnumeration != null)
		{
			// Spaces become underscores first, so "AS Global" matches GLOBAL as "as_global" does.
			activityCodeTypeScopeEnumeration = activityCodeTypeScopeEnumeration.replace(' ', '_');
			// Lowercasing with Locale.ENGLISH makes the match case-insensitive and independent of
			// the default locale.
			type = valuesByName.get(activityCodeTypeScopeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Both null input and unmatched text map to NULL rather than a Java null.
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
		// Hands out a copy, so the shared labels array cannot be changed by callers. NULL is not
		// listed.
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
			fields[i] = sl.getLocalString("enm." + ActivityCodeTypeScope.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link ActivityCodeTypeScope}
	 * to an array of activity code type scopes.
	 *
	 * @return an array of activity code type scopes.
	 */
	public static ActivityCodeTypeScope[] csvToActivityCodeTypeScopeArray(String s)
	{
		// Entries are not trimmed and must match a constant name exactly, so "eps" or " EPS"
		// becomes NULL. An empty string yields one NULL, and null input throws.
		String[] ss = s.split(",");
		ActivityCodeTypeScope[] scopes = new ActivityCodeTypeScope[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				scopes[i] = Enum.valueOf(ActivityCodeTypeScope.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				scopes[i] = ActivityCodeTypeScope.NULL;
			}
		}
		return scopes;
	}

	/**
	 * Convert an array of {@link ActivityCodeTypeScope} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String activityCodeTypeScopeArrayToCsv(ActivityCodeTypeScope[] enms)
	{
		// A null array element throws. NULL is written as "NULL" and reads back as NULL.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(ActivityCodeTypeScope activityCodeTypeScope: enms)
		{
			csv.append(comma);
			csv.append(activityCodeTypeScope.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "AS_Global", "AS_EPS", "AS_Project" };
	private static Map<String, ActivityCodeTypeScope> valuesByName = new HashMap<String,ActivityCodeTypeScope>();
	
	private int code = -1;
	
	/**
	 * Keys are the labels lowercased, matching how getActivityCodeTypeScope normalises its input.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("as_global", ActivityCodeTypeScope.GLOBAL);
		valuesByName.put("as_eps", ActivityCodeTypeScope.EPS);
		valuesByName.put("as_project", ActivityCodeTypeScope.PROJECT);
	}
}
