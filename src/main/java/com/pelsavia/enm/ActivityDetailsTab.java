package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0..9 index labels, so constants and labels must stay in the same order. Label and constant
 * name can differ: DOCUMENTS has the label "Docs" and USERDEF has "UserDefined". Text lookup uses
 * the label, while CSV uses the constant name.
 */
public enum ActivityDetailsTab
{
    /**
     * {@code ActivityDetailsTab} value represents "General".
     */
    GENERAL(0),
    
    /**
     * {@code ActivityDetailsTab} value represents "Steps".
     */
    STEPS(1),
    
    /**
     * {@code ActivityDetailsTab} value represents "Status".
     */
    STATUS(2),
    
    /**
     * {@code ActivityDetailsTab} value represents "Resources".
     */
    RESOURCES(3),
    
    /**
     * {@code ActivityDetailsTab} value represents "Notebook".
     */
    NOTEBOOK(4),
    
    /**
     * {@code ActivityDetailsTab} value represents "Relationships".
     */
    RELATIONSHIPS(5),
    
    /**
     * {@code ActivityDetailsTab} value represents "Codes".
     */
    CODES(6),
    
    /**
     * {@code ActivityDetailsTab} value represents "Expenses".
     */
    EXPENSES(7),
    
    /**
     * {@code ActivityDetailsTab} value represents "Docs".
     */
    DOCUMENTS(8),
    
    /**
     * {@code ActivityDetailsTab} value represents "User Defined".
     */
    USERDEF(9),
    
    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);
    
    
	private ActivityDetailsTab(int type)
	{
		// Codes outside 0..9 leave code at -1. Adding a tab means raising this bound and adding a
		// label in the same position.
		if(type >= 0 && type <= 9) { code = type; }
	}
	
	
	/**
	 * @return the code name, for example "General", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Prints the label: DOCUMENTS gives "Docs", and NULL gives null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Key example: "enm.ActivityDetailsTab.Docs", built from the label, not the constant name.
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param activityDetailsTabEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static ActivityDetailsTab getActivityDetailsTab(String activityDetailsTabEnumeration)
	{
		ActivityDetailsTab type = null;
		if(activityDetailsTabEnumeration != null)
		{
			// A space becomes an underscore, and these labels hold no underscore. So text with a
			// space matches no tab and yields NULL.
			activityDetailsTabEnumeration = activityDetailsTabEnumeration.replace(' ', '_');
			// Matching ignores case. "DOCS" and "docs" both give DOCUMENTS.
			type = valuesByName.get(activityDetailsTabEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unmatched input returns NULL rather than a Java null.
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
		// A copy is returned so the shared labels stay unchanged. It holds ten labels and no entry
		// for NULL.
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
			fields[i] = sl.getLocalString("enm." + ActivityDetailsTab.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link ActivityDetailsTab}
	 * to an array of activity details tabs.
	 *
	 * @return an array of activity details tabs.
	 */
	public static ActivityDetailsTab[] csvToActivityDetailsTabArray(String s)
	{
		// Parsing uses constant names exactly: "DOCUMENTS" works, "Docs" or " DOCUMENTS" becomes
		// NULL. An empty string gives one NULL, and null input throws.
		String[] ss = s.split(",");
		ActivityDetailsTab[] tabs = new ActivityDetailsTab[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				tabs[i] = Enum.valueOf(ActivityDetailsTab.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				tabs[i] = ActivityDetailsTab.NULL;
			}
		}
		return tabs;
	}

	/**
	 * Convert an array of {@link ActivityDetailsTab} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String activityDetailsTabArrayToCsv(ActivityDetailsTab[] enms)
	{
		// Writes constant names, so the output round-trips through csvToActivityDetailsTabArray. A
		// null element throws.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(ActivityDetailsTab activityDetailsTab: enms)
		{
			csv.append(comma);
			csv.append(activityDetailsTab.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "General", "Steps", "Status", "Resources", "Notebook", "Relationships", "Codes", "Expenses", "Docs", "UserDefined" };
	private static Map<String, ActivityDetailsTab> valuesByName = new HashMap<String,ActivityDetailsTab>();
	
	private int code = -1;
	
	/**
	 * Each key is its label lowercased. A key that differs from the lowercased label cannot be
	 * reached through getActivityDetailsTab.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("general", ActivityDetailsTab.GENERAL);
		valuesByName.put("steps", ActivityDetailsTab.STEPS);
		valuesByName.put("status", ActivityDetailsTab.STATUS);
		valuesByName.put("resources", ActivityDetailsTab.RESOURCES);
		valuesByName.put("notebook", ActivityDetailsTab.NOTEBOOK);
		valuesByName.put("relationships", ActivityDetailsTab.RELATIONSHIPS);
		valuesByName.put("codes", ActivityDetailsTab.CODES);
		valuesByName.put("expenses", ActivityDetailsTab.EXPENSES);
		valuesByName.put("docs", ActivityDetailsTab.DOCUMENTS);
		valuesByName.put("userdefined", ActivityDetailsTab.USERDEF);
	}
}
