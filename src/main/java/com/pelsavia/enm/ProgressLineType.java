package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0 and 1 index storedNames, so the order must match that array. NULL's -1 has no stored
 * name.
 */
public enum ProgressLineType {
	VARIANCE(0), PROGRESS_POINTS(1), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "PL_VARIANCE", "PL_PROGRESS_POINTS" };

	/**
	 * Keys are the lower-cased stored names, to match the lower-cased lookup.
	 */
	private static Map<String, ProgressLineType> typesByKey = new HashMap<String, ProgressLineType>();

	static {
		typesByKey.put("pl_variance", VARIANCE);
		typesByKey.put("pl_progress_points", PROGRESS_POINTS);
	}

	/**
	 * A code above 1 would stay at -1 and make its constant behave as NULL.
	 */
	private ProgressLineType(int type) {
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
	 * @param progressLineTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static ProgressLineType getProgressLineType(
			String progressLineTypeEnumeration) {
		ProgressLineType type = null;
		if (progressLineTypeEnumeration != null) {
			// A space is taken as an underscore, so "PL Variance" gives VARIANCE.
			progressLineTypeEnumeration = progressLineTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(progressLineTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unknown input gives NULL.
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
			fields[i] = sl.getLocalString("enm." + ProgressLineType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static ProgressLineType[] csvToProgressLineTypeArray(String s) {
		String[] ss = s.split(",");
		ProgressLineType[] types = new ProgressLineType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// Only exact constant names such as "VARIANCE" match; "PL_VARIANCE", lower-case
				// text or padded text all give NULL.
				types[i] = Enum.valueOf(ProgressLineType.class, ss[i]);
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
	public static String progressLineTypeArrayToCsv(ProgressLineType[] enms) {
		// Ten characters per entry only sets the initial capacity.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (ProgressLineType progressLineType : enms) {
			csv.append(comma);
			csv.append(progressLineType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
