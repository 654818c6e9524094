package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes index storedNames, so the constants and that array must stay in the same order. NULL's -1
 * has no entry.
 */
public enum PriorityType {
	TOP(0), NORMAL(1), LOW(2), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "PT_Top", "PT_Normal", "PT_Low" };

	/**
	 * Keys are the stored names in lower case, so lookups are case insensitive; "PT_Normal" is
	 * found through "pt_normal".
	 */
	private static Map<String, PriorityType> typesByKey = new HashMap<String, PriorityType>();

	static {
		typesByKey.put("pt_top", TOP);
		typesByKey.put("pt_normal", NORMAL);
		typesByKey.put("pt_low", LOW);
	}

	/**
	 * A code outside 0..2 leaves rawCode at -1, and the constant then acts as NULL.
	 */
	private PriorityType(int type) {
		if (type >= 0 && type <= 2)
			rawCode = type;
	}

	/**
	 * Returns the internal string value represented by this enumeration, or
	 * null for NULL.
	 */
	@Override
	public String toString() {
		if (rawCode >= 0)
			return storedNames[rawCode];

		return null;
	}

	/**
	 * Retrieves a localized description of this enumeration.
	 * 
	 * @param sl
	 *            The string localizer to use
	 * @return the localized description
	 */
	public String getDescription(StringLocalizer sl) {
		if (rawCode >= 0)
			return sl.getLocalString("enm." + this.getClass().getSimpleName()
					+ '.' + storedNames[rawCode]);

		return "";
	}

	/**
	 * Retrieves an enumerated value based on the string it represents.
	 * 
	 * @param priorityTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static PriorityType getPriorityType(String priorityTypeEnumeration) {
		PriorityType type = null;
		if (priorityTypeEnumeration != null) {
			// A space is read as an underscore, so "PT Top" gives TOP.
			priorityTypeEnumeration = priorityTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(priorityTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unknown text gives NULL, not a Java null.
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Retrieves the underlying value of this enumeration
	 * 
	 * @return the value of this enumeration
	 */
	public int rawValue() {
		return rawCode;
	}

	/**
	 * Gets the all the string values for this enumeration.
	 * 
	 * @return the previously defined string values of this enumeration
	 */
	public static String[] getEnumValues() {
		String[] fields = new String[storedNames.length];
		System.arraycopy(storedNames, 0, fields, 0, storedNames.length);
		return fields;
	}

	/**
	 * Retrieves a list of all enumeration's descriptions.
	 * 
	 * @param sl
	 *            the interface to use to get the description
	 * @return an array of descriptions of this enumeration
	 */
	public static String[] getEnumDescriptions(StringLocalizer sl) {
		String[] fields = new String[storedNames.length];
		for (int i = 0; i < storedNames.length; i++)
			fields[i] = sl.getLocalString("enm." + PriorityType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static PriorityType[] csvToPriorityTypeArray(String s) {
		String[] ss = s.split(",");
		PriorityType[] types = new PriorityType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// Only exact constant names such as "TOP" match, with case kept and no trimming;
				// stored names such as "PT_Top" give NULL.
				types[i] = Enum.valueOf(PriorityType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return types;
	}

	/**
	 * Converts an enum array into a string of comma-delimited enum constant names.
	 * 
	 * @param enms The array of enums
	 * @return ASCII string containing comma-delimited enum constant names
	 */
	public static String priorityTypeArrayToCsv(PriorityType[] enms) {
		// Ten characters per entry is just an initial capacity.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (PriorityType priorityType : enms) {
			csv.append(comma);
			csv.append(priorityType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
