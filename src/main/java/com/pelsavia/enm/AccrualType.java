package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each constant's code is its index into labels, so the constant order and the labels order must
 * stay in step. toString and getAccrualType work on those labels, while the CSV methods work on
 * the constant names.
 */
public enum AccrualType
{
    /**
     * {@code AccrualType} value represents "Accrue at Start".
     */
    START_OF_ACTIVITY(0),
    
    /**
     * {@code AccrualType} value represents "Accrue at End".
     */
    END_OF_ACTIVITY(1),
    
    /**
     * {@code AccrualType} value represents "Accrual Throughout".
     */
    UNIFORM_OVER_ACTIVITY(2),
    
    /**
     * Represents an invalid or null value for the enum type.
     */
    NULL(-1);
    
    
	private AccrualType(int type)
	{
		// Codes outside 0..2 leave code at -1, so NULL never indexes labels. Widening the range
		// needs a matching new entry in labels.
		if(type >= 0 && type <= 2) { code = type; }
	}
	
	
	/**
	 * @return the code name, for example "CL_Start", or null for NULL.
	 */
	@Override
	public String toString()
	{
		// Returns the label, not name(): START_OF_ACTIVITY prints "CL_Start", and NULL prints
		// null.
		if(code >= 0) { return labels[code]; }
		else { return null; }
	}
	
	/**
	 * @param sl the language to render the description in.
	 * @return a localized description of this value, or an empty string for NULL.
	 */
	public String getDescription(StringLocalizer sl)
	{
		// Key example: "enm.AccrualType.CL_Start". Renaming a label changes the resource key.
		if(code >= 0) { return sl.getLocalString("enm." + this.getClass().getSimpleName() + "." + labels[code]);	}
		else { return ""; }
	}
	
	/**
	 * @param accrualTypeEnumeration the string to convert to an enum value.
	 * @return the enum represented by the string, or NULL if none matches.
	 */
	public static AccrualType getAccrualType(String accrualTypeEnumeration)
	{
		AccrualType type = null;
		if(accrualTypeEnumeration != null)
		{
			// A space becomes an underscore before lookup, so "CL Start" and "cl_start" both find
			// START_OF_ACTIVITY.
			accrualTypeEnumeration = accrualTypeEnumeration.replace(' ', '_');
			// Locale.ENGLISH keeps lowercasing the same under any default locale. The map keys are
			// stored lowercase for this match.
			type = valuesByName.get(accrualTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null input and unknown text both give NULL, never a Java null.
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
		// Returns a copy so callers cannot alter labels. NULL has no entry.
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
			fields[i] = sl.getLocalString("enm." + AccrualType.class.getSimpleName() + "." + labels[i]);
		}
		return fields;
	}

	/**
	 * Convert Comma Separated Values of {@link AccrualType}
	 * to an array of accrual types.
	 *
	 * @return an array of accrual types.
	 */
	public static AccrualType[] csvToAccrualTypeArray(String s)
	{
		// No trimming is done and valueOf is case-sensitive, so " END_OF_ACTIVITY" becomes NULL.
		// An empty string gives one NULL, trailing commas are dropped by split, and null input
		// throws.
		String[] ss = s.split(",");
		AccrualType[] types = new AccrualType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try
			{
				types[i] = Enum.valueOf(AccrualType.class, ss[i]);
			}
			catch (IllegalArgumentException e)
			{
				// We didn't understand the value, so just make it NULL
				types[i] = AccrualType.NULL;
			}
		}
		return types;
	}

	/**
	 * Convert an array of {@link AccrualType} to Comma Separated Values.
	 *
	 * @param enms the enums to convert
	 * @return a string of Comma Separated Values
	 */
	public static String accrualTypeArrayToCsv(AccrualType[] enms)
	{
		// The capacity is only a sizing hint. A null element throws, and NULL is written as
		// "NULL", which parses back to NULL.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for(AccrualType accrualType: enms)
		{
			csv.append(comma);
			csv.append(accrualType.name());
			comma = ",";
		}
		return csv.toString();
	}


	
	private static final String[] labels = { "CL_Start", "CL_End", "CL_Uniform" };
	private static Map<String, AccrualType> valuesByName = new HashMap<String,AccrualType>();
	
	private int code = -1;
	
	/**
	 * Keys must equal the lowercased labels, because getAccrualType lowercases its input before
	 * lookup.
	 */
	static
	{
		// Set up some mappings for easy construction.
		valuesByName.put("cl_start", AccrualType.START_OF_ACTIVITY);
		valuesByName.put("cl_end", AccrualType.END_OF_ACTIVITY);
		valuesByName.put("cl_uniform", AccrualType.UNIFORM_OVER_ACTIVITY);
	}
}
