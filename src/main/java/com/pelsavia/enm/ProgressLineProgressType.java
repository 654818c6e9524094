package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0 and 1 index storedNames, so the two lists must stay aligned. NULL (-1) has no entry.
 */
public enum ProgressLineProgressType {
	REMAINING_DURATION(0), PERCENT_COMPLETE(1), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "PLP_REMAINING_DURATION", "PLP_PERCENT_COMPLETE" };

	/**
	 * Keys are the stored names in lower case, so lookups of any case resolve.
	 */
	private static Map<String, ProgressLineProgressType> typesByKey = new HashMap<String, ProgressLineProgressType>();

	static {
		typesByKey.put("plp_remaining_duration", REMAINING_DURATION);
		typesByKey.put("plp_percent_complete", PERCENT_COMPLETE);
	}

	/**
	 * The range check must cover every real code. A code outside it stays at -1 and the constant
	 * behaves as NULL.
	 */
	private ProgressLineProgressType(int type) {
		if (type >= 0 && type <= 1)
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
	 * @param progressLineProgressTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static ProgressLineProgressType getProgressLineProgressType(
			String progressLineProgressTypeEnumeration) {
		ProgressLineProgressType type = null;
		if (progressLineProgressTypeEnumeration != null) {
			// Spaces become underscores, so "plp percent complete" gives PERCENT_COMPLETE.
			progressLineProgressTypeEnumeration = progressLineProgressTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(progressLineProgressTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unrecognised text gives NULL rather than a Java null.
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
			fields[i] = sl.getLocalString("enm." + ProgressLineProgressType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static ProgressLineProgressType[] csvToProgressLineProgressTypeArray(String s) {
		String[] ss = s.split(",");
		ProgressLineProgressType[] types = new ProgressLineProgressType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// This parses constant names such as "REMAINING_DURATION", not
				// "PLP_REMAINING_DURATION". The match is exact and case sensitive, and a miss
				// gives NULL.
				types[i] = Enum.valueOf(ProgressLineProgressType.class, ss[i]);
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
	public static String progressLineProgressTypeArrayToCsv(ProgressLineProgressType[] enms) {
		// The capacity of ten characters per entry is an estimate; longer names grow the builder.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (ProgressLineProgressType progressLineProgressType : enms) {
			csv.append(comma);
			csv.append(progressLineProgressType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
